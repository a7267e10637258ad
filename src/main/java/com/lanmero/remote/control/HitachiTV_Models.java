/*
 * Shows a paged set of Hitachi TV remotes: one tab per model group, each mapped to a page of
 * HitachiPagerAdapter in a ViewPager. In onCreate the stored theme and the tablet orientation are
 * applied first, then the layout is inflated. The stored no-ads flag then decides whether the
 * banner and interstitial load or the banner is removed. Tabs and pager are linked both ways: a
 * swipe moves the tab indicator, and a tap moves the pager. The video ad is always loaded, and
 * closing it starts a new interstitial load through loadInterstitial.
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
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class HitachiTV_Models extends AppCompatActivity {
    private TabLayout tabLayout;
    /**
     * Created only after every tab is added, so the page count it gets matches the five tabs.
     */
    HitachiPagerAdapter pagerAdapter;
    Boolean hasIrBlaster;
    int pendingCount = 0;
    /**
     * Read from noAds_KEY; 0 (also the result when the key is absent) shows ads, 1 strips the
     * banner, and any other value does neither.
     */
    int noAdsFlag;
    /**
     * videoAd is created on every onCreate; interstitialAd is created only in the noAdsFlag == 0
     * branch.
     */
    InterstitialAd interstitialAd, videoAd;

    /**
     * Builds a new default request on each call, so each reload after a close is a separate
     * request; interstitialAd must already be created.
     */
    private void loadInterstitial() {
        // Create ad request
        AdRequest adRequest = new AdRequest.Builder().build();
        // Begin loading your interstitial
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, finish() closes this activity.
        super.onBackPressed();
            finish();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Theme selection has to happen before super.onCreate and setContentView, or the inflated
        // views would not use the chosen style.
        SharedPreferences prefs = getSharedPreferences(
                "SelectThemePrefsFile", 0);

        // Every branch reads selected_theme with default themeBlack, so a missing key gives
        // BlackTheme; an unknown stored value matches no branch and leaves the theme unchanged.
        if (prefs.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);

        } else if (prefs.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);

        } else if (prefs.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);

        } else if (prefs.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);

        }

        // The mask keeps only the size bits of screenLayout; only SIZE_LARGE forces landscape, so
        // XLARGE and smaller sizes keep their normal orientation.
        int screenSize = (getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK);

        if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // device is a tablet
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // Records whether the device reports a consumer infrared transmitter.
        hasIrBlaster = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        SharedPreferences remFlag = getSharedPreferences("noAds_KEY_SP", 0);

        noAdsFlag = remFlag.getInt("noAds_KEY", 0);

        // Initialize the Video Ad
        videoAd = new InterstitialAd(this);

        // Defined in res/values/strings.xml
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));

        AdRequest adRequestVideoAd = new AdRequest.Builder().build();

        videoAd.loadAd(adRequestVideoAd);

        // Closing the video ad reloads interstitialAd, not videoAd, through the shared
        // loadInterstitial.
        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                loadInterstitial();
            }

        });

        if(noAdsFlag == 0) {
            // Create the interstitial
            interstitialAd = new InterstitialAd(this);

            // Defined in res/values/strings.xml
            interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));

            // The first load starts before the listener is attached; later loads come from
            // onAdClosed.
            loadInterstitial();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Load the next interstitial.
                    loadInterstitial();
                }

            });

            // Set the AdView
            AdView adView = (AdView) findViewById(R.id.adView2);
            AdRequest adRequest = new AdRequest.Builder().build();
            // The banner shares activity_main with the no-ads branch below, where the same adView2
            // is removed instead of loaded.
            adView.loadAd(adRequest);

        } else if(noAdsFlag == 1) {


            LinearLayout layout = (LinearLayout) findViewById(R.id.adsContainer);

            View adView = findViewById(R.id.adView2);

            // Removing the view from adsContainer frees its space, so the tabs and pager can use
            // it.
            layout.removeView(adView);
        }

        this.tabLayout = (TabLayout) findViewById(R.id.tab_layout);

        // Tab order sets the page index: HDTV is 0 through LE32H405 at 4, and the adapter must
        // return pages in the same order.
        this.tabLayout.addTab(this.tabLayout.newTab().setText("Hitachi HDTV"));
        this.tabLayout.addTab(this.tabLayout.newTab().setText("Hitachi UK"));
        this.tabLayout.addTab(this.tabLayout.newTab().setText("Hitachi Ultravision"));
        this.tabLayout.addTab(this.tabLayout.newTab().setText("Hitachi LCD"));
        this.tabLayout.addTab(this.tabLayout.newTab().setText("Hitachi LE32H405"));
        this.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        this.pagerAdapter = new HitachiPagerAdapter(getSupportFragmentManager(), this.tabLayout.getTabCount());
        viewPager.setAdapter(this.pagerAdapter);
        // Pager swipes update the selected tab, the reverse of the listener below.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
        this.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position maps directly to pager item, e.g. tapping "Hitachi LCD" (position
                // 3) shows page 3.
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
