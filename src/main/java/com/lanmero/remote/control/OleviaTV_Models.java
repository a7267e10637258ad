/*
 * Shows a themed screen with two tabs, "Olevia-Generic" and "Olevia-1", whose pages come from
 * ConfigPagerAdapter inside a ViewPager, with tab taps and swipes kept in step. onCreate applies
 * the saved theme and orientation before inflating. It loads a video interstitial in every case,
 * then reads the no-ads preference to either load a banner and interstitial or remove the banner
 * view.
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

public class OleviaTV_Models extends AppCompatActivity {

    private TabLayout tabLayout;
    /**
     * Built with the tab count, so it supplies one page per tab added in onCreate.
     */
    ConfigPagerAdapter pagerAdapter;
    Boolean hasIrEmitter;
    int noAdsSetting;
    InterstitialAd interstitialAd;
    InterstitialAd videoAd;
    int pendingCount = 0;


    /**
     * Sends a default request; interstitialAd is created only in the noAdsSetting == 0 branch of
     * onCreate.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate; a missing key counts as themeBlack, and an
        // unknown value keeps the manifest theme.
        SharedPreferences settings = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);

        if (settings.getString("selected_theme", "themeBlack").equals("themeChoco")) {

            setTheme(R.style.ChocoTheme);
        } else if (settings.getString("selected_theme", "themeBlack").equals("themeGray")) {

            setTheme(R.style.GrayTheme);
        } else if (settings.getString("selected_theme", "themeBlack").equals("themePink")) {

            setTheme(R.style.PinkTheme);
        } else if (settings.getString("selected_theme", "themeBlack").equals("themeBlack")) {

            setTheme(R.style.BlackTheme);
        }


        // Only large screens are forced to landscape.
        int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        switch (screenSize) {
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        SharedPreferences noAds_settings = getSharedPreferences("noAds_KEY_SP", 0);
        // A missing key reads as 0, which shows ads.
        noAdsSetting = noAds_settings.getInt("noAds_KEY", 0);
        videoAd = new InterstitialAd(this);
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        videoAd.loadAd(adRequest);
        // Closing the video ad reloads interstitialAd, not videoAd.
        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });

        // A value of 0 loads the interstitial and the adView2 banner, and 1 removes the banner
        // from adsContainer. Any other value does neither, leaving the banner in the layout
        // unloaded.
        if (noAdsSetting == 0) {

            /**********************************
             * Create the "interstitial" ad.     *
             **********************************/
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
            loadInterstitialAd();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    loadInterstitialAd();
                }
            });


            AdView mAdView = (AdView) findViewById(R.id.adView2);
            AdRequest adRequest2 = new AdRequest.Builder()
                    .build();
            mAdView.loadAd(adRequest2);
        } else if (noAdsSetting == 1) {
            LinearLayout layout = (LinearLayout) findViewById(R.id.adsContainer);
            layout.removeView(findViewById(R.id.adView2));

        }

        //Initializing the tablayout
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // Both tabs are added before the adapter is built, so getTabCount passes it 2.
        tabLayout.addTab(tabLayout.newTab().setText("Olevia-Generic"));

        tabLayout.addTab(tabLayout.newTab().setText("Olevia-1"));

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        //Initializing ViewPager
        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);

        //Creating our pager adapter
        pagerAdapter = new ConfigPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());

        //Adding adapter to pager
        viewPager.setAdapter(pagerAdapter);

        //Keeping the selected tab in sync with swipes
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        //Adding onTabSelectedListener to swipe views
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Tab positions map straight to page indices because the adapter has one page per
                // tab.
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


}
