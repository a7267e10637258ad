/*
 * Shows a themed screen for picking among five NEC remote layouts, with ads governed by a stored
 * flag. onCreate applies the saved theme first, locks large screens to landscape, and checks for a
 * consumer-IR transmitter. It then loads a video interstitial. When no-ads is off it also loads a
 * regular interstitial and a banner; when no-ads is on it removes the banner view. Five tabs and a
 * ViewPager are then linked so that each one follows the other.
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

public class NECTV_Models extends AppCompatActivity {

    /**
     * Filled from PackageManager's consumer-IR feature flag during onCreate.
     */
    Boolean hasIrBlaster;
    private TabLayout tabLayout;
    RemotePagerAdapter20 pagerAdapter;

    int counter =0;

    InterstitialAd interstitialAd;
    InterstitialAd videoAd;
    /**
     * 0 (the default when the key is missing) turns ads on and 1 turns the banner off; other
     * values fall through both branches.
     */
    int noAdsFlag;


    /**
     * Builds a fresh request each call. It depends on interstitialAd having been created in the
     * noAdsFlag == 0 branch.
     */
    private void loadInterstitial() {

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Called after super.onBackPressed so the activity is finished once the default back
        // handling completes.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme is chosen before super.onCreate because a theme set after inflation does not
        // restyle the views. Unknown names fall through with no setTheme call.
        SharedPreferences SelectedThemePrefs = getSharedPreferences(
                "SelectThemePrefsFile", MODE_PRIVATE);
        String SelectedTheme = SelectedThemePrefs.getString("selected_theme",
                "themeBlack");

        if (SelectedTheme.equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (SelectedTheme.equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (SelectedTheme.equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (SelectedTheme.equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        // Only SCREENLAYOUT_SIZE_LARGE matches after masking; extra-large screens are not
        // affected.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        PackageManager packageManager = getApplicationContext().getPackageManager();

        hasIrBlaster = packageManager.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        SharedPreferences noAdsSharedPreferences = getSharedPreferences("noAds_KEY_SP",MODE_PRIVATE);
        noAdsFlag = noAdsSharedPreferences.getInt("noAds_KEY",0);

        videoAd = new InterstitialAd(this);
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        AdRequest request = new AdRequest.Builder().build();
        // The video ad loads regardless of noAdsFlag.
        videoAd.loadAd(request);

        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // When the video ad is dismissed, the regular interstitial is requested next.
                loadInterstitial();
            }
        });

        if(noAdsFlag == 0){

            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
            loadInterstitial();

            interstitialAd.setAdListener(new AdListener() {

                @Override
                public void onAdClosed() {
                    // A dismissed interstitial immediately queues the next load.
                    loadInterstitial();
                }

            });

            AdView mAdView = (AdView) findViewById(R.id.adView2);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

        }
        else if(noAdsFlag ==1){
            // No-ads mode removes adView2 from its LinearLayout parent entirely.
            LinearLayout adcontainer = (LinearLayout)findViewById(R.id.adsContainer);
            adcontainer.removeView((View)findViewById(R.id.adView2));
        }

        //Initializing the tablayout
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);

        //Adding the tabs using addTab() method
        tabLayout.addTab(tabLayout.newTab().setText("NEC-1"));
        tabLayout.addTab(tabLayout.newTab().setText("NEC-2"));
        tabLayout.addTab(tabLayout.newTab().setText("NEC-3"));
        tabLayout.addTab(tabLayout.newTab().setText("NEC-4"));
        // There are five tabs, so positions run 0 to 4. The adapter is built with getTabCount(),
        // giving 5.
        tabLayout.addTab(tabLayout.newTab().setText("NEC-5"));

        // GRAVITY_CENTER groups the tabs in the middle of the strip instead of stretching them
        // across it.
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);


        //Initializing ViewPager
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);

        //Creating our pager adapter
        pagerAdapter = new RemotePagerAdapter20(getSupportFragmentManager(), tabLayout.getTabCount());

        //Adding adapter to pager
        viewPager.setAdapter(pagerAdapter);

        //Adding onTabSelectedListener to swipe views
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // The page-change listener moves the tab when the user swipes; this listener moves the
        // pager when the user taps.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab index and pager item match one to one; for example, "NEC-3" is position 2.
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
