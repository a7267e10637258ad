/*
 * Builds a tabbed screen of Logik model pages, with ads unless the ad-free preference is set.
 * onCreate does everything, in a fixed order. First it sets the theme and orientation ahead of
 * super.onCreate and the layout. Then the stored flag decides whether ads are built or the banner
 * is removed. Last, six tabs are linked both ways to a ViewPager whose adapter gets the tab count.
 * The interstitialAd field is shared by loadInterstitialAd and both close listeners, which request
 * a fresh ad after each close.
 */
package com.lanmero.remote.control;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class LogikTV_Models extends AppCompatActivity {

    Boolean hasIrBlaster;
    /**
     * Read in onCreate: 0 builds the ads, 1 removes the banner, and any other value takes neither
     * branch.
     */
    int noAdsFlag;
    int selectedTab =0;


    RemotePagerAdapter14 rAdapter;
    /**
     * videoAd is always created, but interstitialAd is created only when noAdsFlag is 0.
     */
    InterstitialAd interstitialAd, videoAd;

    private TabLayout tabLayout;
    /**
     * Sends a new AdRequest each call, so interstitialAd must already be assigned.
     */
    private void loadInterstitialAd() {
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialAdRequest);

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Ends the activity after the default back handling.
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so the views inflate with
        // it; a missing key falls back to "themeBlack".
        SharedPreferences preTheme = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);

        String selectedThemeStr = preTheme.getString("selected_theme", "themeBlack");
        // A stored name matching no branch skips setTheme, leaving the default theme in place.
        if (selectedThemeStr.equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        }
        else if (selectedThemeStr.equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        }
        else if (selectedThemeStr.equals("themePink")) {
            setTheme(R.style.PinkTheme);
        }
        else if (selectedThemeStr.equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }
        // The mask keeps only the size bits of screenLayout, and only the LARGE bucket is locked
        // to landscape.
        int mScreenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (mScreenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        hasIrBlaster = getApplicationContext().getPackageManager().hasSystemFeature(
                "android.hardware.consumerir");
        SharedPreferences sp = getSharedPreferences("noAds_KEY_SP", 0);
        noAdsFlag = sp.getInt("noAds_KEY", 0);

        // The video ad loads whatever the flag holds; closing it reloads the interstitial.
        videoAd = new InterstitialAd(this);
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        AdRequest videoAdRequest = new AdRequest.Builder().build();
        videoAd.loadAd(videoAdRequest);
        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });
        if (noAdsFlag == 0) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
            loadInterstitialAd();
            // Reloading on each close keeps a fresh interstitial ready.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    loadInterstitialAd();
                }
            });
            AdView mAdView = (AdView) findViewById(R.id.adView2);

            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
        else if (noAdsFlag == 1){
            // Taking adView2 out of its container frees the banner's space.
            LinearLayout adsContainer = (LinearLayout) findViewById(R.id.adsContainer);
            View adsView = findViewById(R.id.adView2);
            adsContainer.removeView(adsView);
        }

        tabLayout = (TabLayout)findViewById(R.id.tab_layout);
        // Positions 0 to 5 follow the order of these calls, and pager page i belongs to tab i.
        tabLayout.addTab(tabLayout.newTab().setText("Logik-Generic"));
        tabLayout.addTab(tabLayout.newTab().setText("Logik-1"));
        tabLayout.addTab(tabLayout.newTab().setText("Logik-2"));
        tabLayout.addTab(tabLayout.newTab().setText("Logik-3"));
        tabLayout.addTab(tabLayout.newTab().setText("Logik-4"));
        tabLayout.addTab(tabLayout.newTab().setText("Logik-5"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // The tab count is read after every addTab, so the adapter gets 6.
        rAdapter = new RemotePagerAdapter14(getSupportFragmentManager(),tabLayout.getTabCount());
        viewPager.setAdapter(rAdapter);
        // Swipes move the tab indicator, and the listener below moves the pager; tapping "Logik-3"
        // at position 3 calls setCurrentItem(3).
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            // Unselect and reselect need no action.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

}
