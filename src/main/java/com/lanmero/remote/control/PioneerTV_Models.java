/*
 * Displays seven tabbed Pioneer Elite remote pages under the saved theme and sets up the ads.
 * onCreate applies the theme and any landscape lock before inflating the layout. It reads the
 * no-ads flag next: 0 means a banner and an interstitial are loaded, and 1 means the banner is
 * removed. Tab taps and pager swipes drive each other through two listeners, and the adapter's
 * page count comes from the tab count. Both the video ad and the interstitial reload
 * interstitialAd when closed, through loadInterstitialAd.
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

public class PioneerTV_Models extends AppCompatActivity {

    private TabLayout tabLayout;
    RemotePagerAdapter23 pagerAdapter;
    /**
     * Built only inside the noAdsFlag == 0 branch; loadInterstitialAd dereferences it, so that
     * branch must run first.
     */
    InterstitialAd interstitialAd;
    InterstitialAd videoAd;
    /**
     * Reads 0 when no value was stored; 1 removes the banner, and any other number skips both
     * branches, so the banner remains but never loads.
     */
    int noAdsFlag;
    int adRetryCount = 0;
    Boolean hasIrEmitter;

    // Called when leaving the activity
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Applied ahead of super.onCreate and setContentView because setTheme only influences
        // views inflated later.
        SharedPreferences getPrefs1 = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        // Check if theme has been changed and applies it if any
        if (getPrefs1.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (getPrefs1.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (getPrefs1.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (getPrefs1.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        // Set landscape mode for large screens
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        hasIrEmitter = PioneerTV_Models.this.getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        SharedPreferences getPrefs2 = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        // Check no ads flag
        noAdsFlag = getPrefs2.getInt("noAds_KEY", 0);

        // Requested before the flag check and regardless of its value.
        videoPreloadAd();

        if (noAdsFlag == 0) {
            //Create the interstitialAd and set it to our interstitial unit id
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
            loadInterstitialAd();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Each loaded interstitial is good for one showing, so closing it triggers the
                    // next request.
                    loadInterstitialAd();
                }
            });
            AdView adView = (AdView) findViewById(R.id.adView2);
            AdRequest adRequest2 = new AdRequest.Builder().build();
            adView.loadAd(adRequest2);

        } else if (noAdsFlag == 1) {
            // Ads disabled: remove the banner from its container
            LinearLayout adsContainer = (LinearLayout) findViewById(R.id.adsContainer);
            // Removing, rather than just not loading, lets the layout reuse the banner's space.
            adsContainer.removeView(findViewById(R.id.adView2));
        }

        // Initialising the tab layout
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("Elite-Pro107"));
        tabLayout.addTab(tabLayout.newTab().setText("Elite-Pro117"));
        tabLayout.addTab(tabLayout.newTab().setText("Elite-Pro119"));
        tabLayout.addTab(tabLayout.newTab().setText("Elite-Pro510"));
        tabLayout.addTab(tabLayout.newTab().setText("Elite-Pro610"));
        tabLayout.addTab(tabLayout.newTab().setText("Elite-Pro620"));
        tabLayout.addTab(tabLayout.newTab().setText("Elite-Pro1000"));
        // FILL stretches the tabs to share the bar's width evenly.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // Initializing tab pager
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);

        // getTabCount() is 7 here, so the adapter offers one page per tab.
        pagerAdapter = new RemotePagerAdapter23
                (getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // Pager swipes select the matching tab, and the listener below turns tab taps into page
        // moves.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Indexes follow the order of addTab: "Elite-Pro510" is fourth, giving position 3
                // and page 3.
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

    /**
     * Reached from both ad close handlers; interstitialAd must be non-null by then.
     */
    private  void loadInterstitialAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    private void videoPreloadAd(){
        videoAd = new InterstitialAd(this);
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        videoAd.loadAd(adRequest);
        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Only interstitialAd is reloaded, so videoAd loads once each time the activity is
                // created.
                loadInterstitialAd();
            }
        });
    }
}
