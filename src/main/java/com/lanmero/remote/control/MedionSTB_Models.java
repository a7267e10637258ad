/*
 * Shows a tabbed screen of Medion set-top box model pages, with ads unless the ad-free preference
 * is set. onCreate sets things up in a strict order. Theme and orientation are applied before
 * super.onCreate and the layout. The stored flag then chooses between building ads and removing
 * the banner. After that, seven tabs are tied both ways to a ViewPager whose adapter is given the
 * tab count. loadInterstitialAd and both ad close listeners share interstitialAd, and each close
 * triggers a new load.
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

public class MedionSTB_Models extends AppCompatActivity {

    Boolean hasIrBlaster;
    /**
     * 0 loads ads, 1 removes the banner, and other values match neither branch.
     */
    int noAdsFlag;
    int selectedTab =0;


    RemotePagerAdapter16 rAdapter;
    /**
     * videoAd is created on every launch, but interstitialAd only when ads are on.
     */
    InterstitialAd interstitialAd, videoAd;

    private TabLayout tabLayout;
    /**
     * Uses a new AdRequest per call, so interstitialAd must already be assigned.
     */
    private void loadInterstitialAd() {
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialAdRequest);

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Ends the activity after the default back handling runs.
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView or the views inflate
        // without it; a missing key defaults to "themeBlack".
        SharedPreferences preTheme = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);

        String selectedThemeStr = preTheme.getString("selected_theme", "themeBlack");
        // An unmatched stored value results in no setTheme call, keeping the default theme.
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
        // Only the size bits survive the mask, and only LARGE screens are locked to landscape.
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

        // The video ad is loaded even when ads are off; closing it reloads the interstitial.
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
            // Each close starts a new interstitial load so one is ready later.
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
            // Pulling adView2 out of adsContainer lets the rest of the layout take its space.
            LinearLayout adsContainer = (LinearLayout) findViewById(R.id.adsContainer);
            View adsView = findViewById(R.id.adView2);
            adsContainer.removeView(adsView);
        }

        tabLayout = (TabLayout)findViewById(R.id.tab_layout);
        // Positions 0 to 6 follow these calls, and page i of the pager corresponds to tab i.
        tabLayout.addTab(tabLayout.newTab().setText("MedionSTB-Generic"));
        tabLayout.addTab(tabLayout.newTab().setText("MedionSTB-1"));
        tabLayout.addTab(tabLayout.newTab().setText("MedionSTB-2"));
        tabLayout.addTab(tabLayout.newTab().setText("MedionSTB-3"));
        tabLayout.addTab(tabLayout.newTab().setText("MedionSTB-4"));
        tabLayout.addTab(tabLayout.newTab().setText("MedionSTB-5"));
        tabLayout.addTab(tabLayout.newTab().setText("MedionSTB-6"));
        // GRAVITY_FILL spreads the tabs over the full width.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // The count is taken after all seven tabs exist, so the adapter gets 7.
        rAdapter = new RemotePagerAdapter16(getSupportFragmentManager(),tabLayout.getTabCount());
        viewPager.setAdapter(rAdapter);
        // Swipes select the matching tab, and the listener below moves the pager; tapping
        // "MedionSTB-6" at position 6 calls setCurrentItem(6).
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
