/*
 * Presents a tabbed screen of Mascom model pages, showing ads unless a stored flag disables them.
 * Everything happens in onCreate, in order. The theme and orientation come before super.onCreate
 * and the layout. Next, the ad-free flag decides whether ads are created or the banner is removed.
 * Finally, five tabs and a ViewPager are linked both ways, with a DevicePagerAdapter sized by the
 * tab count. The interstitialAd field is shared by loadInterstitialAd and both close listeners,
 * which reload it after each close.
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

public class MascomTV_Models extends AppCompatActivity {

    Boolean hasIrBlaster;
    /**
     * 0 means ads, 1 means the banner is removed, and any other value runs neither branch.
     */
    int noAdsFlag;
    int selectedTab =0;


    DevicePagerAdapter pagerAdapter;
    /**
     * videoAd is always built, but interstitialAd only when noAdsFlag is 0.
     */
    InterstitialAd interstitialAd, videoAd;

    private TabLayout tabLayout;
    /**
     * Issues a new AdRequest each call, so interstitialAd must already be assigned.
     */
    private void loadInterstitialAd() {
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialAdRequest);

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Finishes the activity after the default back behaviour.
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Setting the theme before super.onCreate and setContentView makes the inflated views use
        // it; a missing key means "themeBlack".
        SharedPreferences preTheme = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);

        String selectedThemeStr = preTheme.getString("selected_theme", "themeBlack");
        // If no branch matches, setTheme is not called and the default theme remains.
        if (selectedThemeStr.equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        }
        else if (selectedThemeStr.equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        }
        else if (selectedThemeStr.equals("themePink")) {
            setTheme(R.style.PinkTheme);
        }
        else if (selectedThemeStr.equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }
        // The mask keeps just the size bits of screenLayout, and only the LARGE bucket is set to
        // landscape.
        int mScreenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (mScreenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        hasIrBlaster = getApplicationContext().getPackageManager().hasSystemFeature(
                "android.hardware.consumerir");
        SharedPreferences sp = getSharedPreferences("noAds_KEY_SP", 0);
        noAdsFlag = sp.getInt("noAds_KEY", 0);

        // The video ad loads whatever the flag is; its close reloads the interstitial.
        videoAd = new InterstitialAd(this);
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        AdRequest videoAdRequest = new AdRequest.Builder().build();
        videoAd.loadAd(videoAdRequest);
        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });
        if (noAdsFlag == 0) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
            loadInterstitialAd();
            // Reloading after each close keeps the next interstitial prepared.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    loadInterstitialAd();
                }
            });
            AdView mAdView = (AdView) findViewById(R.id.adView2);

            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
        else if (noAdsFlag == 1){
            // Dropping adView2 from adsContainer removes the banner's space.
            LinearLayout adsContainer = (LinearLayout) findViewById(R.id.adsContainer);
            View adsView = findViewById(R.id.adView2);
            adsContainer.removeView(adsView);
        }

        tabLayout = (TabLayout)findViewById(R.id.tab_layout);
        // Tabs get positions 0 to 4 in this order, each matching the pager page with the same
        // index.
        tabLayout.addTab(tabLayout.newTab().setText("Mascom-Generic"));
        tabLayout.addTab(tabLayout.newTab().setText("Mascom-1"));
        tabLayout.addTab(tabLayout.newTab().setText("Mascom-2"));
        tabLayout.addTab(tabLayout.newTab().setText("Mascom-3"));
        tabLayout.addTab(tabLayout.newTab().setText("Mascom-4"));
        // GRAVITY_FILL stretches the tabs across the available width.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // getTabCount() runs after all five addTab calls, so the adapter receives 5.
        pagerAdapter = new DevicePagerAdapter(getSupportFragmentManager(),tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // Swipes move the tab indicator, and the listener below moves the pager; selecting
        // "Mascom-2" at position 2 calls setCurrentItem(2).
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            // Unselect and reselect need no action.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

}
