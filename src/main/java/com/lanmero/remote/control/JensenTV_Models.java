/*
 * Displays the Jensen remote pages, two in all, as tabs over a ViewPager fed by
 * JensenPagerAdapter. onCreate first applies the saved theme and the large-screen landscape lock,
 * then calls super.onCreate and inflates activity_main. The no-ads flag from preferences decides
 * between loading a banner plus interstitial and removing the banner. A video ad is always
 * requested, and its close callback reloads the interstitial. Tab taps and pager swipes are
 * cross-wired so both show the same index.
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

public class JensenTV_Models extends AppCompatActivity {
    private TabLayout tabLayout;
    /**
     * Created once both tabs exist, so its page count is two.
     */
    JensenPagerAdapter pagerAdapter;
    Boolean hasIrBlaster;
    int pendingCount = 0;
    /**
     * 0 (also the missing-key default) enables ads, 1 drops the banner, and other values leave the
     * banner unloaded in place.
     */
    int noAdsFlag;
    /**
     * videoAd is created on each start; interstitialAd only when noAdsFlag is 0.
     */
    InterstitialAd interstitialAd, videoAd;

    /**
     * Builds a fresh request on every call; interstitialAd must be created beforehand.
     */
    private void loadInterstitial() {
        // Create ad request
        AdRequest adRequest = new AdRequest.Builder().build();
        // Begin loading your interstitial
        interstitialAd.loadAd(adRequest);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
            // Closes the activity after the superclass back handling.
            finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must precede super.onCreate and setContentView so the chosen theme styles the inflated
        // views.
        SharedPreferences prefs = getSharedPreferences(
                "SelectThemePrefsFile", 0);

        // No stored key means themeBlack; a stored value outside the four names leaves setTheme
        // uncalled.
        if (prefs.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);

        } else if (prefs.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);

        } else if (prefs.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);

        } else if (prefs.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);

        }

        // Only the SIZE_LARGE class forces landscape; XLARGE is a different value and is not
        // matched.
        int screenSize = (getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK);

        if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // device is a tablet
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // Stores whether the device reports a consumer IR transmitter.
        hasIrBlaster = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        SharedPreferences remFlag = getSharedPreferences("noAds_KEY_SP", 0);
        noAdsFlag = remFlag.getInt("noAds_KEY", 0);

        // Initialize the Video Ad
        videoAd = new InterstitialAd(this);

        // Defined in res/values/strings.xml
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        AdRequest adRequestVideoAd = new AdRequest.Builder().build();
        videoAd.loadAd(adRequestVideoAd);

        // The video ad's close event reloads interstitialAd, not videoAd.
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
            // Starts the first interstitial load before its reload listener is attached.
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
            // Banner request, made only when ads are enabled.
            adView.loadAd(adRequest);
        } else if(noAdsFlag == 1) {


            LinearLayout layout = (LinearLayout) findViewById(R.id.adsContainer);
            View adView = findViewById(R.id.adView2);
            // Removing adView2 from adsContainer collapses the banner space.
            layout.removeView(adView);
        }

        this.tabLayout = (TabLayout) findViewById(R.id.tab_layout);

        // Index 0 is Jensen-Generic and 1 is Jensen-1; the adapter's pages must follow this order.
        this.tabLayout.addTab(this.tabLayout.newTab().setText("Jensen-Generic"));
        this.tabLayout.addTab(this.tabLayout.newTab().setText("Jensen-1"));
        this.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        this.pagerAdapter = new JensenPagerAdapter(getSupportFragmentManager(), this.tabLayout.getTabCount());
        viewPager.setAdapter(this.pagerAdapter);
        // Keeps the tab strip in step with swipes.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
        this.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // E.g. tapping "Jensen-1" (position 1) shows pager page 1.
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
