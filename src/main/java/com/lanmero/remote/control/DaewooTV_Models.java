/*
 * Shows a two-tab screen, "Daewoo Generic" and "Daewoo CTS2090", whose pages come from
 * RemotePagerAdapter2 inside a ViewPager that stays in step with the tabs both ways. Before the
 * layout is set it applies the saved theme and locks large screens to landscape. The stored
 * noAdsFlag decides whether a banner and an interstitial are loaded or the banner view is removed.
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

public class DaewooTV_Models extends AppCompatActivity{

    /******************Ads******************************/
    InterstitialAd videoAd;
    InterstitialAd interstitialAd;
    int counter = 0;

    private TabLayout tabLayout;
    /**
     * Built with the tab count after both tabs exist, so it is created with a count of 2.
     */
    RemotePagerAdapter2 pagerAdapter;
    Boolean hasIrEmitter;
    int noAdsFlag;

    /******************Ads******************************/
    private void requestAd() {
        // Requires interstitialAd to exist; onCreate creates it only when noAdsFlag is 0.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //get the selected theme's preferences
        SharedPreferences sharedTheme = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        //compare it with the predefined name and apply the customized theme!
        if (!sharedTheme.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            // Same lookup as the other remote screens: default "themeBlack", and an unknown stored
            // value leaves the manifest theme.
            if (!sharedTheme.getString("selected_theme", "themeBlack").equals("themeGray")) {
                if (!sharedTheme.getString("selected_theme", "themeBlack").equals("themePink")) {
                    if (sharedTheme.getString("selected_theme", "themeBlack").equals("themeBlack"))
                        setTheme(R.style.BlackTheme);
                }
                else
                    //pink theme
                    setTheme(R.style.PinkTheme);
            }
            else
                //gray theme
                setTheme(R.style.GrayTheme);
        }
        else
            //choco theme
            setTheme(R.style.ChocoTheme);
        //Lock landscape for tablets
        if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE){
            // Only the LARGE size class is forced to landscape.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        // Called after setTheme so the theme is in place before the layout is inflated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Checks only the consumer-IR feature flag, which is reported only on API 19 and later.
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        noAdsFlag = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE).getInt("noAds_KEY", 0);

        /******************Ads******************************/
        videoAd = new InterstitialAd(this);
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        videoAd.loadAd(adRequest);
        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestAd();
            }
        });
        // 0 means ads are shown: the interstitial is created and loaded, reloads after each close,
        // and the banner is loaded.
        if (noAdsFlag == 0) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
            requestAd();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    requestAd();
                }
            });
            AdView mAdView = (AdView) findViewById(R.id.adView2);
            AdRequest mAdRequest = new AdRequest.Builder()
                    .build();
            mAdView.loadAd(mAdRequest);
        }
        // 1 removes the banner from its container; any other value takes neither branch and leaves
        // the banner in place without loading it.
        if (noAdsFlag == 1)
            ((LinearLayout) findViewById(R.id.adsContainer)).removeView(findViewById(R.id.adView2));

        // Set up the tabs and connect them to the ViewPager
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // The tabs are added before the adapter is built, because the adapter's page count is read
        // from getTabCount.
        tabLayout.addTab(tabLayout.newTab().setText("Daewoo Generic"));
        tabLayout.addTab(tabLayout.newTab().setText("Daewoo CTS2090"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);

        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        pagerAdapter = new RemotePagerAdapter2(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // Swipes update the selected tab through this listener, and the tab listener below moves
        // the pager, keeping the two in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions 0 and 1 map straight onto pager pages 0 and 1.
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
