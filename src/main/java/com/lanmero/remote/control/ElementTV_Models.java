/*
 * Shows a model picker with two tabs. It first applies the saved theme and, on large screens,
 * landscape orientation. It then loads a video interstitial and, depending on the no-ads
 * preference, either loads an interstitial and a bottom banner or removes the banner. A TabLayout
 * and a ViewPager backed by ControlFragmentPagerAdapter are linked in both directions, so swiping
 * moves the tab indicator and tapping a tab changes the page.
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

public class ElementTV_Models extends AppCompatActivity {

    private TabLayout tabLayout;
    /**
     * Created in onCreate with the tab count, so its page count follows the tabs added before it.
     */
    ControlFragmentPagerAdapter fragmentPagerAdapter;
    /**
     * Set from the consumer IR system feature only, with no fallback for older releases.
     */
    Boolean hasIrEmitter;
    int flag = 0;
    InterstitialAd videoAd;
    InterstitialAd interstitialAd;
    /**
     * It is 0 when the key is absent. A value of 0 enables the interstitial and banner, and 1
     * removes the banner. Any other value does neither, leaving the banner in the layout but never
     * loaded.
     */
    int noAdsFlag;



    /**
     * Requests a new interstitial; interstitialAd must already exist, and onCreate creates it only
     * when noAdsFlag is 0.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build(); // creating a new ad request
        interstitialAd.loadAd(adRequest);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme must be set before super.onCreate and setContentView; an unmatched stored
        // value leaves the declared theme.
        SharedPreferences appTheme = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        if (appTheme.getString("selected_theme", "themeBlack").equals("themeChoco"))
            this.setTheme(R.style.ChocoTheme);
        else if (appTheme.getString("selected_theme", "themeBlack").equals("themeGray"))
            this.setTheme(R.style.GrayTheme);
        else if (appTheme.getString("selected_theme", "themeBlack").equals("themePink"))
            this.setTheme(R.style.PinkTheme);
        else if(appTheme.getString("selected_theme", "themeBlack").equals("themeBlack"))
            this.setTheme(R.style.BlackTheme);

        if (((this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_LARGE)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        SharedPreferences OptSettings = getSharedPreferences("noAds_KEY_SP", 0);
        noAdsFlag = OptSettings.getInt("noAds_KEY", 0);
/*****
/*Installing video ad
 **/
        videoAd = new InterstitialAd(this);
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        AdRequest adRequestVideo = new AdRequest.Builder().build(); // creating a new ad request

        videoAd.loadAd(adRequestVideo);

        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                loadInterstitialAd(); // load a new interstitial ad
            }

        });
/*****
 /*Installing interstitial ad
 **/
        if(noAdsFlag ==0) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
            loadInterstitialAd();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {

                    loadInterstitialAd(); // load a new interstitial ad
                }

            });
            /*****
             /*Installing Bottom Banner ad
             **/
            AdView adView = (AdView) findViewById(R.id.adView2);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
        else if (noAdsFlag==1){
            // Removing the banner from its container takes it out of the layout, so it neither
            // loads nor takes up space.
            View bannerView = (View)findViewById(R.id.adView2);
            LinearLayout bannerAdContainer=(LinearLayout)findViewById(R.id.adsContainer);
            bannerAdContainer.removeView(bannerView);
        }

        // Find the tab layout
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        /*
         * Add the View Pager Tabs
         */
        tabLayout.addTab(tabLayout.newTab().setText("Element_FLX_O"));
        tabLayout.addTab(tabLayout.newTab().setText("Element_FLX_E"));
        /*
         * Set the tab gravity
         */
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);

        /*
         * Add an instance of our custom pager adapter which
         * will hold our fragments
         */
        fragmentPagerAdapter = new ControlFragmentPagerAdapter(getSupportFragmentManager(),tabLayout.getTabCount());
        viewPager.setAdapter(fragmentPagerAdapter);

        /*
         * Required to update selected tab
         */
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        /*
         * Switch pages when a tab is selected
         */
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab taps drive the pager; the page-change listener above covers the other
                // direction.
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
