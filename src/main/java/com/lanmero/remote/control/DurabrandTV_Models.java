/*
 * Shows a two-tab remote screen for one brand's models, with ads unless a stored flag turns them
 * off. onCreate applies the saved theme, and landscape on large screens, before it inflates the
 * layout. It then loads a video interstitial and either loads the interstitial and banner or
 * removes the banner. Last it ties two tabs to a ViewPager backed by RemotePagerAdapter3, keeping
 * tab and page in step both ways.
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

public class DurabrandTV_Models extends AppCompatActivity {
    /**
     * Built in onCreate only when noAds is 0, so it stays null for any other stored value.
     */
    InterstitialAd interstitialAd;
    InterstitialAd videoAd;
    RemotePagerAdapter3 pagerAdapter;

    private TabLayout tabLayout;
    Boolean hasIrBlaster;

    int count = 0;

    @Override
        public void onBackPressed() {
        super.onBackPressed();
            finish();
        }

    /**
     * Builds a fresh default request on each call; it runs for the first load and again from
     * onAdClosed, so another ad starts loading after each one is dismissed.
     */
    private void loadInterstitialAd() {
        final AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

        /**
         * Stored ad flag: 0 loads the interstitial and banner, 1 removes the banner view, and any
         * other value does neither.
         */
        int noAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // apply the stored theme choice.
        SharedPreferences themeSelectPrefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        // Runs before super.onCreate and setContentView so the inflated views pick up the theme; a
        // missing key reads as themeBlack and gives BlackTheme, while an unrecognised value leaves
        // the manifest theme in place.
        if (themeSelectPrefs.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (themeSelectPrefs.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (themeSelectPrefs.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (themeSelectPrefs.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        // The mask keeps only the size bits and only SIZE_LARGE matches, so small, normal and
        // extra-large screens keep their default orientation.
        if ((getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // check to make sure the ir blaster exists.
        hasIrBlaster = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        //retrieve saved no ads value
        SharedPreferences SP_noads = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        // Reads 0 when nothing was saved, so a first run shows ads.
        noAds = SP_noads.getInt("noAds_KEY", 0);


        // The video interstitial is loaded whatever noAds holds; closing it starts a load of the
        // regular interstitial, not of itself.
        videoAd = new InterstitialAd(this);
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        final AdRequest adRequest = new AdRequest.Builder().build();
        videoAd.loadAd(adRequest);
        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });

        if (noAds == 0) {
            //setting up interstitial ad
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
            loadInterstitialAd();
            //the listener callback loads a new interstitial
            interstitialAd.setAdListener(new AdListener() {

                @Override
                public void onAdClosed() {
                    loadInterstitialAd();
                }
            });
            //create an ad request and load the banner
            AdView mAdView = (AdView) findViewById(R.id.adView2);
            AdRequest adRequest_bot = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest_bot);
        } else {
            if (noAds == 1) {
                //removing ads
                LinearLayout mainLayout = (LinearLayout) findViewById(R.id.adsContainer);
                View thisView = findViewById(R.id.adView2);
                mainLayout.removeView(thisView);
            }
        }

        // Place tabs
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("Durabrand Generic"));
        tabLayout.addTab(tabLayout.newTab().setText("Durabrand 1"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);

        // Handling ViewPager
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);

        // Creating the pager adapter with the number of tabs
        pagerAdapter = new RemotePagerAdapter3(getSupportFragmentManager(), tabLayout.getTabCount());
        // The adapter was given the tab count, 2 here, so the pager offers one page per tab in the
        // same order.
        viewPager.setAdapter(pagerAdapter);

        // Swiping the pager selects the tab at the same position; the tab listener below covers
        // the other direction.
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
