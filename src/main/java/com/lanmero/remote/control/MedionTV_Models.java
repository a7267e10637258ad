/*
 * Displays a tabbed screen of Medion TV model pages, with ads unless a saved flag turns them off.
 * onCreate runs the setup in sequence. It applies the theme and orientation first, before
 * super.onCreate and the layout. Next it either creates the ads or removes the banner, based on
 * the flag. Last, it connects four tabs both ways to a ViewPager whose adapter takes the tab
 * count. The interstitialAd field is shared by loadInterstitialAd and the two close listeners,
 * which request another ad after each close.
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

public class MedionTV_Models extends AppCompatActivity {

    Boolean hasIrBlaster;
    /**
     * 0 enables ads, 1 removes the banner, and any other value leaves both branches unrun.
     */
    int noAdsFlag;
    int selectedTab =0;


    RemotePagerAdapter17 rAdapter;
    /**
     * videoAd always exists after onCreate, but interstitialAd only when noAdsFlag is 0.
     */
    InterstitialAd interstitialAd, videoAd;

    private TabLayout tabLayout;
    /**
     * Builds a new AdRequest every call, so interstitialAd must already be assigned.
     */
    private void loadInterstitialAd() {
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialAdRequest);

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Closes the activity after the default back handling.
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so inflation uses it; the
        // default is "themeBlack".
        SharedPreferences preTheme = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);

        String selectedThemeStr = preTheme.getString("selected_theme", "themeBlack");
        // A value matching no branch means setTheme is skipped and the default theme stays.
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
        // The mask keeps only the size bits of screenLayout, and only the LARGE size is forced to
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

        // Loaded regardless of the flag; closing this ad reloads the interstitial.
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
            // Every close requests another interstitial so one is ready next time.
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
            // Removing adView2 from adsContainer frees the banner area.
            LinearLayout adsContainer = (LinearLayout) findViewById(R.id.adsContainer);
            View adsView = findViewById(R.id.adView2);
            adsContainer.removeView(adsView);
        }

        tabLayout = (TabLayout)findViewById(R.id.tab_layout);
        // Tabs take positions 0 to 3 in this order, and each maps to the pager page with the same
        // index.
        tabLayout.addTab(tabLayout.newTab().setText("Medion-Generic"));
        tabLayout.addTab(tabLayout.newTab().setText("Medion-1"));
        tabLayout.addTab(tabLayout.newTab().setText("Medion-2"));
        tabLayout.addTab(tabLayout.newTab().setText("Medion-3"));
        // GRAVITY_FILL makes the four tabs share the full width.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // Read after every addTab call, the count passed to the adapter is 4.
        rAdapter = new RemotePagerAdapter17(getSupportFragmentManager(),tabLayout.getTabCount());
        viewPager.setAdapter(rAdapter);
        // Swipes update the tab indicator, and the listener below moves the pager; picking
        // "Medion-1" at position 1 calls setCurrentItem(1).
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
