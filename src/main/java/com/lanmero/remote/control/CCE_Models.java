/*
 * Shows a two-tab screen of control pages. onCreate applies the saved theme, starts the
 * full-screen ads, loads or removes the banner according to the stored no-ads flag, and wires a
 * TabLayout to a ViewPager fed by ControlPagerAdapter. Two listeners keep the selected tab and the
 * visible page in step in both directions.
 */
package com.lanmero.remote.control;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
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

public class CCE_Models extends AppCompatActivity {

    /**
     * The adapter that provides the fragments for each tab.
     */
    ControlPagerAdapter tabPagerAdapter;

    Boolean hasIrEmitter;

    int selectedTab = 0;

    InterstitialAd videoAd, interstitialAd;
    /**
     * Read from noAds_KEY in onCreate; it is 0 unless that preference has been written.
     */
    int noAdsFlag;

    private TabLayout tabLayout;

    // load the interstitial ad
    private void loadAd() {
        AdRequest adRequest2 = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest2);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is chosen before super.onCreate and setContentView so that the inflated layout
        // uses it; a missing value selects BlackTheme.
        SharedPreferences SelectedThemePrefs = getSharedPreferences("SelectThemePrefsFile",MODE_PRIVATE);
        if (SelectedThemePrefs.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (SelectedThemePrefs.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (SelectedThemePrefs.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (SelectedThemePrefs.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }
        // Only large screens are forced to landscape; extra-large ones keep the default
        // orientation.
        if((this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //check if there is an infrared emitter
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
        // flag from Shared Preferences whether ads have been disabled
        SharedPreferences noAdsSP = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        // 0 loads the interstitial and the banner, and 1 removes the banner; any other value does
        // neither.
        noAdsFlag = noAdsSP.getInt("noAds_KEY", 0);

        /** for InterstitialAd; full screen ad */
        videoAd = new InterstitialAd(this);
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));

        AdRequest adRequest = new AdRequest.Builder().build();
        videoAd.loadAd(adRequest);

        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadAd();
            }
        });

        /** load interstitial ad and banner while ads are enabled */
        if(noAdsFlag == 0){
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
            loadAd();

            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    loadAd();
                }
            });
            AdView mAdView2 = (AdView) findViewById(R.id.adView2);
            AdRequest adRequest2 = new AdRequest.Builder().build();
            mAdView2.loadAd(adRequest2);
        //remove the ad from its layout
        } else if(noAdsFlag == 1){
            // The banner is removed from adsContainer rather than hidden, so it no longer takes
            // space in the layout.
            LinearLayout adsContainer = (LinearLayout) findViewById(R.id.adsContainer);
            adsContainer.removeView(findViewById(R.id.adView2));
        }

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("CCE Generic"));
        tabLayout.addTab(tabLayout.newTab().setText("CCE 0"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // getTabCount is read after both addTab calls, so the adapter receives 2.
        tabPagerAdapter = new ControlPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(tabPagerAdapter);
        // keep the selected tab in sync with the pager
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Selecting a tab moves the pager to the same position; together with the page listener
        // above, this keeps the tab and the page in step whichever one the user changes.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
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
