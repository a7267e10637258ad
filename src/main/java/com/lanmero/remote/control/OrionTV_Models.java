/*
 * Builds a themed screen of five tabbed Orion remote pages and sets up the ads around it. onCreate
 * picks the theme and orientation first, then inflates the layout and reads the no-ads flag from
 * shared preferences. Depending on that flag, it either loads a banner and an interstitial or
 * removes the banner. It then links the tab bar and the ViewPager in both directions, sizing the
 * adapter by the tab count. Both interstitial close handlers call loadInterstitialAd, which acts
 * only on the interstitialAd field.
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

public class OrionTV_Models extends AppCompatActivity {

    private TabLayout tabLayout;
    RemotePagerAdapter21 pagerAdapter;
    /**
     * Created only in the noAdsFlag == 0 branch of onCreate; loadInterstitialAd reads it, so it
     * must be set before that method runs.
     */
    InterstitialAd interstitialAd;
    InterstitialAd videoAd;
    /**
     * Reads as 0 when the preference was never written; 1 removes the banner, and any other value
     * enters neither branch, leaving the banner in place but unloaded.
     */
    int noAdsFlag;
    int adRetryCount = 0;
    Boolean hasIrEmitter;

    // Called when leaving the activity
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme has to be applied before super.onCreate and setContentView, because views
        // inflated afterwards take their styling from the theme in effect at that moment.
        SharedPreferences getPrefs1 = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        // Check if theme has been changed and applies it if any
        if (getPrefs1.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (getPrefs1.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (getPrefs1.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (getPrefs1.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        // Set landscape mode for large screens
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        hasIrEmitter = OrionTV_Models.this.getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        SharedPreferences getPrefs2 = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        // Check no ads flag
        noAdsFlag = getPrefs2.getInt("noAds_KEY", 0);

        // Runs before the flag is checked and regardless of it; its close handler calls
        // loadInterstitialAd.
        videoPreloadAd();

        if (noAdsFlag == 0) {
            //Create the interstitialAd and set it to our interstitial unit id
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
            loadInterstitialAd();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // An interstitial is shown once per load, so closing it requests a fresh ad
                    // for the next showing.
                    loadInterstitialAd();
                }
            });
            AdView adView = (AdView) findViewById(R.id.adView2);
            AdRequest adRequest2 = new AdRequest.Builder().build();
            adView.loadAd(adRequest2);

        } else if (noAdsFlag == 1) {
            // Ads disabled: remove the banner from its container
            LinearLayout parentView = (LinearLayout) findViewById(R.id.adsContainer);
            // Removing the view from the LinearLayout frees the space the banner held.
            parentView.removeView(findViewById(R.id.adView2));
        }

        // Initialising the tab layout
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("Orion-1"));
        tabLayout.addTab(tabLayout.newTab().setText("Orion-2"));
        tabLayout.addTab(tabLayout.newTab().setText("Orion-3"));
        tabLayout.addTab(tabLayout.newTab().setText("Orion-4"));
        tabLayout.addTab(tabLayout.newTab().setText("Orion-5"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);

        // Initializing tab pager
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);

        // The tab count here is 5, which keeps the adapter's page count equal to the number of
        // tabs just added.
        pagerAdapter = new RemotePagerAdapter21
                (getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // Swiping the pager updates the selected tab, and the listener below moves the pager when
        // a tab is tapped, keeping the two in sync.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions follow the addTab order, so tapping "Orion-3" gives position 2 and
                // shows page 2.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
    /**
     * Both ad close handlers lead here; it needs interstitialAd to be non-null.
     */
    private  void loadInterstitialAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    private void videoPreloadAd(){
        videoAd = new InterstitialAd(this);
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        videoAd.loadAd(adRequest);
        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // This reloads interstitialAd, not videoAd, so videoAd is requested again only on
                // the next onCreate.
                loadInterstitialAd();
            }
        });
    }
}
