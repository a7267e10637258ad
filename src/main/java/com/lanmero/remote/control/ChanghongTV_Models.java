/*
 * Model-picker screen: it applies the saved theme, locks large screens to landscape and sets up
 * ads. It then shows two tabs whose pages come from SecondaryPagerAdapter in a ViewPager. A saved
 * noAds flag picks between loading an interstitial plus a banner, or removing the banner view from
 * its container. Two listeners keep the tabs and the pager in step in both directions.
 */
package com.lanmero.remote.control;

import android.content.Context;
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

public class ChanghongTV_Models extends AppCompatActivity {

    Boolean hasIrEmitter;
    SecondaryPagerAdapter pagerAdapter;
    private TabLayout tabLayout;

    InterstitialAd interstitialAd, videoAd;
    int noAdsFlag;

    /**
     * Sends a fresh request on interstitialAd, which exists only when noAdsFlag was 0 in onCreate.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    int spareCounter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // As in the other screens, the theme is applied before super.onCreate so the layout
        // inflates with it.
        SharedPreferences prefs = getSharedPreferences("SelectThemePrefsFile", Context.MODE_PRIVATE);
        if (prefs.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (prefs.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (prefs.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (prefs.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }
        if ((getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // on a large screen device ...
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
        SharedPreferences preferences = getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE);
        noAdsFlag = preferences.getInt("noAds_KEY", 0);

        videoAd = new InterstitialAd(this);
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        videoAd.loadAd(adRequest);
        videoAd.setAdListener(new AdListener() {
                      @Override
                      public void onAdClosed() {
                          loadInterstitialAd();
                      }
                  }

        );

        // A flag of 0 loads ads and a flag of 1 removes the banner. Any other value does neither,
        // and interstitialAd stays null.
        if (noAdsFlag == 0) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
            loadInterstitialAd();
            interstitialAd.setAdListener(new AdListener() {
                                  @Override
                                  public void onAdClosed() {
                                      loadInterstitialAd();
                                  }
                              }

            );
            AdRequest adRequest1 = new AdRequest.Builder().build();
            AdView adView2 = (AdView) findViewById(R.id.adView2);
            adView2.loadAd(adRequest1);
        } else if (noAdsFlag == 1) {
            LinearLayout adsContainer = (LinearLayout) findViewById(R.id.adsContainer);
            View adView2 = findViewById(R.id.adView2);
            adsContainer.removeView(adView2);
        }

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // Tab order sets the page positions the adapter is asked for: 0 is Generic, 1 is the first
        // model.
        tabLayout.addTab(tabLayout.newTab().setText("Changhong Generic"));
        tabLayout.addTab(tabLayout.newTab().setText("Changhong 1"));

        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);

        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // The adapter gets the tab count (2), so pages and tabs match one to one.
        pagerAdapter = new SecondaryPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // Swiping the pager moves the selected tab.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Picking a tab moves the pager; reselecting the current tab does nothing.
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
