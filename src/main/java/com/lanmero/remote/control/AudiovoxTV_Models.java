/*
 * Shows a three-tab model picker whose TabLayout and ViewPager follow each other, after applying
 * the saved theme and orientation and setting up ads. onCreate reads the no-ads flag: 0 loads an
 * interstitial and the adView2 banner, 1 removes the banner from adsContainer, and any other value
 * does neither. The pager's pages come from GuidePagerAdapter, which is given the tab count.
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

public class AudiovoxTV_Models extends AppCompatActivity {

    int tabPosition = 0;

    private TabLayout tabLayout;
    GuidePagerAdapter pagerAdapter;

    InterstitialAd videoAd;

    Boolean hasIrEmitter;

    int adsRemoved;
    InterstitialAd interstitialAd;

    private void loadInterstitialAd() {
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

        // The style is set before super.onCreate so it applies to the inflated layout; an unknown
        // stored name keeps the default theme.
        SharedPreferences settings = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        if (settings.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (settings.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (settings.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (settings.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        int screenLayout = getResources().getConfiguration().screenLayout;

        // Only the large size class is forced into landscape.
        if ((screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        hasIrEmitter = getApplicationContext().getPackageManager()
                .hasSystemFeature("android.hardware.consumerir");

        adsRemoved = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE)
                .getInt("noAds_KEY", 0);
        // videoAd is created and loaded regardless of adsRemoved.
        videoAd = new InterstitialAd(this);
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        videoAd.loadAd(adRequest);
        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });
        // interstitialAd is only created on this branch and reloads itself each time it is closed.
        if (adsRemoved == 0) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
            loadInterstitialAd();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    loadInterstitialAd();
                }
            });

            AdView mAdView2 = (AdView) findViewById(R.id.adView2);
            AdRequest adRequest2 = new AdRequest.Builder().build();
            mAdView2.loadAd(adRequest2);
        } else if (adsRemoved == 1) {
            LinearLayout adsLayout = (LinearLayout) findViewById(R.id.adsContainer);
            View adView = findViewById(R.id.adView2);
            // The banner view is taken out of adsContainer, so no request is made for it.
            adsLayout.removeView(adView);
        }

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);

        tabLayout.addTab(tabLayout.newTab().setText("AudioVox-Generic"));
        tabLayout.addTab(tabLayout.newTab().setText("AudioVox-1"));
        tabLayout.addTab(tabLayout.newTab().setText("AudioVox-2"));

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final ViewPager pager = (ViewPager) findViewById(R.id.pager);
        // The adapter receives the tab count, 3 here, so pages and tabs line up by position.
        pagerAdapter = new GuidePagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());

        pager.setAdapter(pagerAdapter);
        // Page swipes select the matching tab here, and onTabSelected below moves the pager on tab
        // taps, so tab i always shows page i.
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
