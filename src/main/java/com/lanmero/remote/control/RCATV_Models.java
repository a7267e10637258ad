/*
 * Shows a themed screen with six tabs, labelled with RCA model names, over a swipeable ViewPager,
 * with ads that depend on a saved flag. onCreate applies the saved theme and the large-screen
 * orientation before super.onCreate and setContentView. It then reads the no-ads flag and either
 * loads a banner and an interstitial or removes the banner view. Last, it links the tab strip and
 * the pager so that tapping a tab and swiping a page keep each other on the same position.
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

public class RCATV_Models extends AppCompatActivity {

    private TabLayout tabLayout;
    RemotePagerAdapter26 adapter;
    Boolean hasConsumerIr;
    int noAdsFlag;
    int pendingCount = 0;
    com.google.android.gms.ads.InterstitialAd videoAd;
    /**
     * Created only when noAdsFlag is 0, so it stays null for any other flag value.
     */
    com.google.android.gms.ads.InterstitialAd interstitialAd;

    /**
     * Builds a fresh default request on each call; it runs once at creation and again from the
     * close listeners, so a dismissed ad is followed by a new fetch.
     */
    private void loadInterstitialAd() {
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

        SharedPreferences prefs = null;
        prefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        // Each branch rereads "selected_theme" with the default "themeBlack"; a stored value
        // matching none of the four names sets no theme here and the activity keeps its default
        // one. setTheme must come before super.onCreate and setContentView so the views are
        // inflated with it.
        if(prefs.getString("selected_theme", "themeBlack").equals("themeChoco"))
            setTheme(R.style.ChocoTheme);
        else if(prefs.getString("selected_theme", "themeBlack").equals("themeGray"))
            setTheme(R.style.GrayTheme);
        else if(prefs.getString("selected_theme", "themeBlack").equals("themePink"))
            setTheme(R.style.PinkTheme);
        else if(prefs.getString("selected_theme", "themeBlack").equals("themeBlack"))
            setTheme(R.style.BlackTheme);

        //Force landscape mode on large screens (tablets)
        if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // The orientation check above matches SCREENLAYOUT_SIZE_LARGE exactly, so small, normal
        // and xlarge screens keep their orientation.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //BEGIN – NO ADS STUFF//
        PackageManager packageManager = getApplicationContext().getPackageManager();
        hasConsumerIr = packageManager.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        SharedPreferences preferenceManager2 = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        // The flag is 0 when nothing is stored; 0 loads ads, 1 removes the banner, and any other
        // value does neither, leaving the banner view in place with no request.
        noAdsFlag = preferenceManager2.getInt("noAds_KEY", 0);

        // The video ad is created and requested whatever the flag is.
        videoAd = new com.google.android.gms.ads.InterstitialAd(this);
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));

        AdRequest adRequest = new AdRequest.Builder().build();
        videoAd.loadAd(adRequest);

        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });

        if(noAdsFlag == 0) {
            interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
            loadInterstitialAd();

            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    loadInterstitialAd();
                }
            });

            AdView mAdView = (AdView) findViewById(R.id.adView2);
            AdRequest adRequestBS = new AdRequest.Builder().build();
            mAdView.loadAd(adRequestBS);
        }
        else if(noAdsFlag == 1) {
            LinearLayout parentLayout = (LinearLayout)findViewById(R.id.adsContainer);
            View childlayout = findViewById(R.id.adView2);
            // Removing adView2 from adsContainer takes the banner out of the layout, so it no
            // longer takes space, instead of only hiding it.
            parentLayout.removeView(childlayout);
        }
        //END – NO ADS STUFF//

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("RCA-Generic"));
        tabLayout.addTab(tabLayout.newTab().setText("RCA-TV"));
        tabLayout.addTab(tabLayout.newTab().setText("RCA-DTV"));
        tabLayout.addTab(tabLayout.newTab().setText("RCA-42PA30RQ"));
        tabLayout.addTab(tabLayout.newTab().setText("RCA-RLDED3258A-B"));
        tabLayout.addTab(tabLayout.newTab().setText("RCA-RLDED3258A-C"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);

        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // The adapter gets the tab count, six here, so adding or removing an addTab call also
        // changes the count passed to it.
        adapter = new RemotePagerAdapter26 (getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Swipes update the selected tab through this listener; the tab listener below does the
        // reverse, so both follow the same position index.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // Only selection moves the pager; unselect and reselect do nothing, so tapping the current
        // tab again keeps the page.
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
