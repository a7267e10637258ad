/*
 * Sets up a tabbed screen of Magnavox model pages, with ads unless a stored flag turns them off.
 * onCreate runs in a fixed order. It applies the theme and orientation before super.onCreate and
 * the layout. Then it builds the ads or strips the banner according to the flag. Last, it links
 * five tabs both ways to a ViewPager whose adapter gets the tab count. loadInterstitialAd and both
 * close listeners share the interstitialAd field and request a fresh ad each time one is closed.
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

public class MagnavoxTV_Models extends AppCompatActivity {

    Boolean hasIrBlaster;
    /**
     * 0 builds the ads, 1 removes the banner, and any other value leaves the banner view unloaded.
     */
    int noAdsFlag;
    int selectedTab =0;


    RemotePagerAdapter15 rAdapter;
    /**
     * videoAd is created on every launch, but interstitialAd only in the ad branch.
     */
    InterstitialAd interstitialAd, videoAd;

    private TabLayout tabLayout;
    /**
     * Builds a fresh AdRequest per call, so interstitialAd must already be assigned.
     */
    private void loadInterstitialAd() {
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialAdRequest);

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Closes the activity after the default back handling.
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView to affect inflated views;
        // the default is "themeBlack".
        SharedPreferences preTheme = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);

        String selectedThemeStr = preTheme.getString("selected_theme", "themeBlack");
        // An unknown stored name calls no setTheme, so the default theme stays.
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
        // Masking isolates the size bits, and only LARGE screens are forced to landscape.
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

        // The video ad is loaded regardless of the flag; its close listener reloads the
        // interstitial.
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
            // Each close requests a new interstitial so one is ready next time.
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
            // Removing adView2 from adsContainer gives its space to the rest of the layout.
            LinearLayout adsContainer = (LinearLayout) findViewById(R.id.adsContainer);
            View adsView = findViewById(R.id.adView2);
            adsContainer.removeView(adsView);
        }

        tabLayout = (TabLayout)findViewById(R.id.tab_layout);

        // Tab positions 0 to 4 follow this order, and pager page i matches tab i.
        tabLayout.addTab(tabLayout.newTab().setText("Generic"));
        tabLayout.addTab(tabLayout.newTab().setText("15Mf050v17"));
        tabLayout.addTab(tabLayout.newTab().setText("15MF605T"));
        tabLayout.addTab(tabLayout.newTab().setText("42MF230A37"));
        tabLayout.addTab(tabLayout.newTab().setText("37MF337B"));
        // Tabs are centered rather than stretched across the width.
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // The tab count is read after all five tabs are added, so the adapter is sized to 5.
        rAdapter = new RemotePagerAdapter15(getSupportFragmentManager(),tabLayout.getTabCount());
        viewPager.setAdapter(rAdapter);
        // Swipes update the tab indicator, and the listener below moves the pager; tapping
        // "42MF230A37" at position 3 calls setCurrentItem(3).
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
