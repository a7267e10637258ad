/*
 * Shows a tabbed remote-control screen for four Coby model groups, with ads controlled by a stored
 * flag. onCreate applies the saved colour theme, may lock large screens to landscape, and then
 * inflates the layout. With the no-ads flag at 0, it loads an interstitial and a banner; with 1,
 * it removes the banner. A video interstitial is loaded either way. The tabs and a view pager
 * backed by RemotePagerAdapter are wired so that picking a tab or swiping a page keeps both on the
 * same position.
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
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class CobyTV_Models extends AppCompatActivity {

    RemotePagerAdapter pagerAdapter;
    Boolean hasIrEmitter;
    InterstitialAd interstitialAd;
    InterstitialAd videoAd;
    /**
     * Read from noAds_KEY, with 0 when unset. 0 shows the interstitial and banner, 1 removes the
     * banner, and any other value does neither.
     */
    int noAdsState;
    private TabLayout tabLayout;
    /**
     * interstitialAd must already exist and have its unit id before this runs. Both ad listeners
     * call it after an ad closes so another ad is loading.
     */
    private void requestAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Ends this activity after the default back handling.
        finish();
    }

    int currentTab = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the views are inflated with
        // it. A missing key falls back to themeBlack, and an unrecognised stored value leaves the
        // activity's declared theme in place.
        SharedPreferences prefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        if (prefs.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            this.setTheme(R.style.ChocoTheme);
        } else if (prefs.getString("selected_theme", "themeBlack").equals("themeGray")) {
            this.setTheme(R.style.GrayTheme);
        } else if (prefs.getString("selected_theme", "themeBlack").equals("themePink")) {
            this.setTheme(R.style.PinkTheme);
        } else if (prefs.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            this.setTheme(R.style.BlackTheme);
        }

        // Masking screenLayout keeps only the size bits, so only screens classed exactly as large
        // are locked to landscape; small, normal and xlarge keep the default orientation.
        if ((this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Records whether the device has a consumer infrared transmitter.
        hasIrEmitter = this.getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        SharedPreferences noAds;
        noAds = this.getSharedPreferences("noAds_KEY_SP", 0);
        noAdsState = noAds.getInt("noAds_KEY", 0);

        // Create an ad
        videoAd = new InterstitialAd(CobyTV_Models.this);
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));

        // Specify AdRequest parameters here
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Load ad with the specified AdRequest
        videoAd.loadAd(adRequest);


        // Set an AdListener.
        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Reload the interstitial ad
                requestAd();
            }
        });

        if (noAdsState == 0) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
            requestAd();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    requestAd();
                }
            });

            // The banner in adView2 is requested only while ads are enabled.
            AdRequest.Builder adRequestBuilder2= new AdRequest.Builder();
            AdView mAdView2= (AdView) findViewById(R.id.adView2);
            mAdView2.loadAd(adRequestBuilder2.build());
        } else if (noAdsState == 1) {
            // With ads disabled, the banner is taken out of its container so it leaves no empty
            // space.
            LinearLayout adsContainer = (LinearLayout) findViewById(R.id.adsContainer);
            AdView mAdView= (AdView) findViewById(R.id.adView2);
            adsContainer.removeView(mAdView);
        }
        //Initializing the tablayout
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);

        //Adding the tabs using addTab() method
        tabLayout.addTab(tabLayout.newTab().setText("Coby-Generic"));
        tabLayout.addTab(tabLayout.newTab().setText("Coby-1"));
        tabLayout.addTab(tabLayout.newTab().setText("Coby-2"));
        tabLayout.addTab(tabLayout.newTab().setText("Coby-3"));

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        
        //Initializing viewPager
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);

        //Creating our pager adapter
        pagerAdapter = new RemotePagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());

        //Adding adapter to pager
        viewPager.setAdapter(pagerAdapter);

        //Keeping the tabs in sync with swiped pages and selected tabs
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Together with the page-change listener this makes the link two-way: tapping a tab moves
        // the pager, and swiping a page moves the tab indicator.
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
