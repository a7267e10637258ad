/*
 * Shows a two-tab screen whose pages come from InputPagerAdapter, after applying the saved colour
 * theme and, on large screens, forcing landscape. onCreate reads a stored ads flag: 0 loads a
 * banner and an interstitial, and 1 removes the banner from its container. A separate video
 * interstitial is loaded in every case. Tab taps and page swipes are wired to each other so the
 * tab strip and the pager show the same position.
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

public class Bahun_Models extends AppCompatActivity {

    InterstitialAd interstitialAd;
    InterstitialAd videoAd;
    int counter = 0;
    InputPagerAdapter pagerAdapter;
    private TabLayout tabLayout;

    Boolean hasConsumerIr;

    int noAdsStatus;

    /**
     * Builds a fresh request for interstitialAd, so that field must already be assigned when this
     * runs. Both close listeners in onCreate call it.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //SelectThemePrefsFile = name of the sharedPreferences file to save the selected theme
        //selected_theme = key name to be used in to obtain the selected app's theme
        SharedPreferences prefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);

        // The theme is set before super.onCreate and setContentView so the inflated views pick it
        // up. A stored value matching none of the four names leaves the activity's current theme
        // in place.
        if(prefs.getString("selected_theme", "themeBlack").equals("themeChoco")){
            setTheme(R.style.ChocoTheme);
        }else if(prefs.getString("selected_theme", "themeBlack").equals("themeGray")){
            setTheme(R.style.GrayTheme);
        }else if(prefs.getString("selected_theme", "themeBlack").equals("themePink")){
            setTheme(R.style.PinkTheme);
        }else if(prefs.getString("selected_theme", "themeBlack").equals("themeBlack")){
            setTheme(R.style.BlackTheme);
        }

        // Masking screenLayout keeps only the size class. Only SIZE_LARGE is matched, so every
        // other size class, extra-large included, keeps the default orientation.
        int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        hasConsumerIr = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        // 0 = ads enabled, 1 = ads removed
        noAdsStatus = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE).getInt
                ("noAds_KEY", 0);

        // The video interstitial is created and loaded whatever noAdsStatus holds. Its close
        // listener calls loadAd, which reloads interstitialAd rather than videoAd.
        videoAd = new InterstitialAd(this);
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        AdRequest videoAdRequest = new AdRequest.Builder().build();

        videoAd.loadAd(videoAdRequest);
        videoAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                loadAd();

            }

        });

        // Status 0 creates the interstitial with a listener that requests a new ad after each
        // close, so one is ready next time, and then loads the banner. Status 1 removes the banner
        // view. Any other value does neither.
        if(noAdsStatus == 0){
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
            loadAd();
            interstitialAd.setAdListener(new AdListener() {

                @Override
                public void onAdClosed() {
                    loadAd();

                }

            });
            AdView mAdView = (AdView) findViewById(R.id.adView2);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }else if(noAdsStatus == 1){
            LinearLayout adsContainer = (LinearLayout) findViewById(R.id.adsContainer);
            adsContainer.removeView(findViewById(R.id.adView2));
        }

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);

        // The adapter below receives getTabCount(), so the tabs added here decide how many pages
        // it is given: two at present.
        tabLayout.addTab(tabLayout.newTab().setText("Bahun Generic"));
        tabLayout.addTab(tabLayout.newTab().setText("Bahun 0"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);

        final ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pagerAdapter = new InputPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        pager.setAdapter(pagerAdapter);
        // The page-change listener moves the tab indicator when the user swipes, and the tab
        // listener below moves the pager when a tab is tapped. Together they keep both on the same
        // position.
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pager.setCurrentItem(tab.getPosition());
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
