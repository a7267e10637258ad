/*
 * Runs a two-tab remote screen for GoldStar TV models. onCreate resolves the theme and, on large
 * screens, a landscape lock before inflation. A saved preference then decides whether ads load or
 * the banner is removed, and the tabs are created before the pager adapter so it receives their
 * count. Two listeners keep the TabLayout and the ViewPager on the same position.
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

public class GoldStarTV_Models extends AppCompatActivity {

    int selectedTab = 0;

    private TabLayout tabLayout;
    /**
     * Given the tab count when onCreate builds it.
     */
    RemotePagerAdapter6 pagerAdapter;
    Boolean hasIrBlaster;
    /**
     * Holds the stored no-ads value. Code branches only on 0 and 1.
     */
    int noAdsFlag;
    InterstitialAd interstitialAd;
    InterstitialAd videoAd;

    /**
     * Each call issues a new request on interstitialAd. The object exists only if onCreate took
     * the noAdsFlag 0 path.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // After super handles back, finish makes sure the activity ends.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences sharedPref = this.getSharedPreferences(
                "SelectThemePrefsFile", Context.MODE_PRIVATE);
        // Compared against four theme names, with themeBlack as the default. Because setTheme
        // precedes super.onCreate, the inflated views use the chosen style.
        if (sharedPref.getString("selected_theme", "themeBlack").equals("themeChoco"))
            this.setTheme(R.style.ChocoTheme);
        else if (sharedPref.getString("selected_theme", "themeBlack").equals("themeGray"))
            this.setTheme(R.style.GrayTheme);
        else if (sharedPref.getString("selected_theme", "themeBlack").equals("themePink"))
            this.setTheme(R.style.PinkTheme);
        else if (sharedPref.getString("selected_theme", "themeBlack").equals("themeBlack"))
            this.setTheme(R.style.BlackTheme);

            // The size mask excludes the other screenLayout bits, so only the LARGE category is
            // compared.
            if ((this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                    Configuration.SCREENLAYOUT_SIZE_LARGE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        PackageManager pm = getApplicationContext().getPackageManager();
        // Set from the consumer infrared system feature each time the activity is created.
        hasIrBlaster = pm.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);


        SharedPreferences noAdsSP = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        noAdsFlag = noAdsSP.getInt("noAds_KEY",0);

        // Loaded whether or not ads are disabled. Its onAdClosed calls loadInterstitialAd.
        videoAd = new InterstitialAd(this);
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
// Load ads into Interstitial Ads
        videoAd.loadAd(adRequest);
        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });

        // Default flag 0 wires the interstitial to reload after each close and loads the adView2
        // banner.
        if(noAdsFlag == 0)
        {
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
            AdRequest adRequest2 = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest2);
        }
        else if(noAdsFlag == 1)
        {

            // Flag 1 detaches adView2 so no banner space remains in adsContainer.
            LinearLayout layAdContainer = (LinearLayout) findViewById(R.id.adsContainer);
            layAdContainer.removeView(findViewById(R.id.adView2));
        }

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // GoldStar-1 is page 0 and GoldStar-2 page 1. The call order defines the mapping.
        tabLayout.addTab(tabLayout.newTab().setText("GoldStar-1"));
        tabLayout.addTab(tabLayout.newTab().setText("GoldStar-2"));
        // FILL stretches the two tabs evenly across the width.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // The count is read after both addTab calls, so it is 2.
        pagerAdapter = new RemotePagerAdapter6
                (getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // Feeds page scrolls back to the tab strip.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab tap selects the pager item at the same index.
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
