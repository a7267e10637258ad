/*
 * Offers seven Sony remote tabs, from "Universal" through "RM-Y114A", each linked to a ViewPager
 * page served by RemotePagerAdapter29. onCreate applies the saved theme and a landscape lock for
 * large screens before super.onCreate and setContentView. It then reads the no-ads flag to either
 * load the interstitial and banner or remove the banner, and finally adds the tabs and builds the
 * adapter from their count. The interstitialAd field is shared between requestInterstitialAd and
 * both ad listeners.
 */
package com.lanmero.remote.control;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class SonyTV_Models extends AppCompatActivity {
    // 0 shows ads, 1 removes the banner
    int noAdsState;
    /**
     * Supplies one page per tab; its count comes from the seven tabs added in onCreate.
     */
    RemotePagerAdapter29 pagerAdapter;
    /**
     * Whether the device offers consumer infrared; queried once at start.
     */
    Boolean hasIrBlaster;
    int unusedCounter=0;
    /**
     * Constructed only on the noAdsState 0 path; reloaded after each close.
     */
    InterstitialAd interstitialAd;
    /**
     * Created and loaded on every start, before the ads flag is consulted.
     */
    InterstitialAd videoAd;


    /**
     * Loads a fresh default request into interstitialAd. This needs the field to exist, and only
     * the noAdsState 0 branch of onCreate creates it.
     */
    private void requestInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme name defaults to themeBlack when absent. A name outside the four checked here
        // leaves the theme from the manifest.
        SharedPreferences mPrefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);

        // Must precede super.onCreate and setContentView, or the layout inflates with the previous
        // theme.
        if(mPrefs.getString("selected_theme","themeBlack").equals("themeChoco")){
            setTheme(R.style.ChocoTheme);
        }
        else if(mPrefs.getString("selected_theme","themeBlack").equals("themeGray")){
            setTheme(R.style.GrayTheme);
        }
        else if(mPrefs.getString("selected_theme","themeBlack").equals("themePink")){
            setTheme(R.style.PinkTheme);
        }
        else if(mPrefs.getString("selected_theme","themeBlack").equals("themeBlack")){
            setTheme(R.style.BlackTheme);
        }

        // The AND with SCREENLAYOUT_SIZE_MASK leaves just the size class. Only LARGE locks
        // landscape; XLARGE and smaller sizes do not match.
        int size = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        if (size == Configuration.SCREENLAYOUT_SIZE_LARGE)
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        hasIrBlaster=getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        // The default 0 keeps ads on. Stored values other than 0 and 1 skip both branches below,
        // leaving the banner in place but never loaded.
        noAdsState=getSharedPreferences("noAds_KEY_SP",0).getInt("noAds_KEY",0);

        // This ad is set up before the no-ads check, so it loads in both modes.
        videoAd = new InterstitialAd(this);
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        videoAd.loadAd(adRequest);
        // Its close handler reloads the interstitial field, not this video ad.
        videoAd.setAdListener(new AdListener()

        {
            @Override
            public void onAdClosed() {
                requestInterstitialAd();
            }
        });

        if(noAdsState==0){
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
            // Starts the first load. The listener below reloads after each dismissal, since a
            // shown interstitial has to be loaded again before reuse.
            requestInterstitialAd();
            interstitialAd.setAdListener(new AdListener()
            {
                @Override
                public void onAdClosed() {
                    requestInterstitialAd();
                }
            });

            AdView adView = (AdView) findViewById(R.id.adView2);
            AdRequest adRequest2 = new AdRequest.Builder().build();
            adView.loadAd(adRequest2);

        }
        else if(noAdsState==1){
            // Removing the banner lets the container collapse when ads are disabled.
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.adsContainer);
            linearLayout.removeView(findViewById(R.id.adView2));
        }
        // The order here defines page indices: Universal is 0 and RM-Y114A is 6, so the adapter
        // gets a count of 7.
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("Universal"));
        tabLayout.addTab(tabLayout.newTab().setText("RM-Y118"));
        tabLayout.addTab(tabLayout.newTab().setText("RM-921"));
        tabLayout.addTab(tabLayout.newTab().setText("RM-724"));
        tabLayout.addTab(tabLayout.newTab().setText("RM-Y128A"));
        tabLayout.addTab(tabLayout.newTab().setText("RM-Y128B"));
        tabLayout.addTab(tabLayout.newTab().setText("RM-Y114A"));
        // GRAVITY_FILL divides the width among all seven tabs.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // final so the tab listener below can use it.
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);

        pagerAdapter = new RemotePagerAdapter29(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // Swipes update the selected tab; onTabSelected handles taps in the other direction.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position maps directly to page index, e.g. RM-921 at position 2 opens page 2.
                viewPager.setCurrentItem(tab.getPosition());
            }

            // Nothing to do on unselect or reselect.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {


            }
        });

    }

    /**
     * Set during onCreate before either listener can run.
     */
    private TabLayout tabLayout;



}
