/*
 * Shows a tabbed screen of Atlanta set-top remote layouts in the shared activity_main layout.
 * onCreate applies the saved colour theme and large-screen landscape orientation before inflating
 * the view. It then reads the stored ads setting to either load banner and interstitial ads or
 * drop the banner. Four tabs drive a ViewPager backed by KeypadPagerAdapter, and each side listens
 * to the other so the selected tab and page always match.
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

public class AtlantaDTH_Models extends AppCompatActivity {

    KeypadPagerAdapter pagerAdapter;
    /**
     * Only instantiated when adsMode is 0. That branch also makes the first loadInterstitialAd
     * call.
     */
    InterstitialAd interstitialAd;
    /**
     * Set up and loaded on each onCreate independent of the ads setting, with the video ad unit
     * id.
     */
    InterstitialAd videoAd;
    private TabLayout tabLayout;
    int pageIndex = 0;
    Boolean hasConsumerIr;
    /**
     * Taken from noAds_KEY in the noAds_KEY_SP preferences. 0, also the value when unset, enables
     * ads; 1 removes the banner; other numbers leave the banner view in place without loading it.
     */
    int adsMode;

    /**
     * Builds a new request and loads it into interstitialAd. The close listeners call it again so
     * a replacement ad starts loading after every dismissal.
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

        // setTheme only affects views inflated afterwards, so it runs before super.onCreate and
        // setContentView. Without a stored key the default themeBlack is used. An unrecognised
        // stored string applies no theme here.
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

        // For example, a large tablet gives SCREENLAYOUT_SIZE_LARGE after masking and is locked to
        // landscape. An xlarge screen yields a different value and is left alone.
        int screenSize = getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;
        if(screenSize==Configuration.SCREENLAYOUT_SIZE_LARGE){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // True when the device declares the consumer IR feature.
        hasConsumerIr = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        SharedPreferences pref = this.getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE);
        adsMode = pref.getInt("noAds_KEY", 0);

        videoAd = new InterstitialAd(this);
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        AdRequest request = new AdRequest.Builder().build();
        videoAd.loadAd(request);
        // After the video ad closes, the standard interstitial is requested again.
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
            // Taking the banner out of adsContainer reclaims its space when ads are disabled.
            LinearLayout adsContainer = (LinearLayout)findViewById(R.id.adsContainer);
            adsContainer.removeView(findViewById(R.id.adView2));
        }

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("Atlanta-Generic"));
        tabLayout.addTab(tabLayout.newTab().setText("Atlanta-1"));
        tabLayout.addTab(tabLayout.newTab().setText("Atlanta-2"));
        tabLayout.addTab(tabLayout.newTab().setText("Atlanta-3"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // The adapter receives the tab count, 4 here, so it creates exactly one page per tab added
        // above.
        pagerAdapter = new KeypadPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // Swipes update the highlighted tab through this listener. Taps on a tab update the pager
        // through the listener that follows.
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
