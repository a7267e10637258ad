/*
 * Shows a tabbed screen of Apex remote layouts inside the shared activity_main layout. onCreate
 * first applies the saved colour theme and, on large screens, landscape orientation, both before
 * the view is inflated. It then reads the stored ads setting and either loads a banner and an
 * interstitial or removes the banner view. A TabLayout with three tabs and a ViewPager backed by
 * TabPagerAdapter are wired to follow each other, so swiping and tapping select the same page.
 */
package com.lanmero.remote.control;

import android.content.Context;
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

public class ApexTV_Models extends AppCompatActivity {

    TabPagerAdapter pagerAdapter;
    /**
     * Created and loaded only in the adsMode 0 branch of onCreate, which is also where
     * loadInterstitialAd is first called.
     */
    InterstitialAd interstitialAd;
    /**
     * Built and loaded on every onCreate whatever adsMode holds, using its own ad unit id.
     */
    InterstitialAd videoAd;
    private TabLayout tabLayout;
    int pageIndex = 0;
    Boolean hasConsumerIr;
    /**
     * Read from noAds_KEY in onCreate. 0, the default when nothing is stored, shows ads; 1 removes
     * the banner; any other value skips both branches.
     */
    int adsMode;

    /**
     * Requests a fresh ad for interstitialAd. It runs once at setup and again from the close
     * listeners, so a new ad is loading after each one is dismissed.
     */
    private void loadInterstitialAd() {
        AdRequest interstitialAdRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(interstitialAdRequest);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme must be set before super.onCreate and setContentView, or the inflated views
        // keep the manifest theme. A missing key reads as themeBlack. A stored value matching none
        // of the four names leaves the theme unchanged.
        SharedPreferences preferences = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        if (preferences.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        }
        else if (preferences.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        }
        else if (preferences.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        }
        else if (preferences.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        // Masking screenLayout keeps only the size bits. Only SCREENLAYOUT_SIZE_LARGE forces
        // landscape, so small, normal and xlarge screens keep their default orientation.
        int screenSize = getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;
        if(screenSize==Configuration.SCREENLAYOUT_SIZE_LARGE){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Records whether the device reports a consumer infrared emitter.
        hasConsumerIr = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        SharedPreferences pref = this.getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE);
        adsMode = pref.getInt("noAds_KEY", 0);

        videoAd = new InterstitialAd(this);
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        AdRequest request = new AdRequest.Builder().build();
        videoAd.loadAd(request);
        // Dismissing the video ad triggers a reload of the regular interstitial through
        // loadInterstitialAd.
        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });
        if (adsMode == 0) {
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
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView.loadAd(adRequest);
        }else if (adsMode == 1){
            // With ads turned off, the banner view is removed from its container so it takes no
            // space.
            LinearLayout adsContainer = (LinearLayout)findViewById(R.id.adsContainer);
            adsContainer.removeView(findViewById(R.id.adView2));
        }

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("Apex-Generic"));
        tabLayout.addTab(tabLayout.newTab().setText("Apex-1"));
        tabLayout.addTab(tabLayout.newTab().setText("Apex-2"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // Passing the tab count, 3 here, keeps the adapter's page count in step with the tabs
        // added above.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // This listener moves the tab indicator on a swipe. The tab listener below moves the pager
        // on a tap, so the two stay in sync.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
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
