/*
 * Hosts a screen of two tabbed remote pages. It applies the saved colour theme, locks large
 * screens to landscape, and sets up ads according to a stored no-ads flag. It then links a
 * TabLayout to a ViewPager whose pages come from RemoteTwoPageAdapter. Tab taps and page swipes
 * are kept in step through two listeners. Closing either interstitial starts a fresh interstitial
 * request.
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
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class VioreTV_Models extends AppCompatActivity {

    /**
     * noAdsState holds the flag read in onCreate: 0 shows the interstitial and banner, and 1
     * removes the banner view.
     */
    int noAdsState, counter = 0;
    /**
     * interstitialAd is only created when noAdsState is 0. requestInterstitial dereferences it, so
     * that setup must have run before requestInterstitial is called.
     */
    InterstitialAd videoAd, interstitialAd;
    Boolean hasConsumerIr;
    RemoteTwoPageAdapter pagerAdapter;

    private TabLayout tabLayout;

    /**
     * Builds a default AdRequest and starts loading into interstitialAd. It is called once at
     * setup and again from onAdClosed, so a new ad is loading after each showing.
     */
    private void requestInterstitial() {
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

        // The stored theme name picks one of four styles, and an unset key reads as themeBlack.
        // Any other stored value matches no branch and leaves the manifest theme. setTheme runs
        // before super.onCreate and setContentView so the style is in place when the layout is
        // inflated.
        SharedPreferences settings = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        if (settings.getString("selected_theme", "themeBlack").equals("themeChoco"))
            setTheme(R.style.ChocoTheme);
        else if (settings.getString("selected_theme", "themeBlack").equals("themeGray"))
            setTheme(R.style.GrayTheme);
        else if (settings.getString("selected_theme", "themeBlack").equals("themePink"))
            setTheme(R.style.PinkTheme);
        else if (settings.getString("selected_theme", "themeBlack").equals("themeBlack"))
            setTheme(R.style.BlackTheme);
        // lock orientation to landscape for tablets

        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // The mask keeps only the screen-size bits, and the test matches
            // SCREENLAYOUT_SIZE_LARGE exactly, so XLARGE and smaller screens are not locked here.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        hasConsumerIr = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        SharedPreferences sharedPref = getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE);
        // A missing key reads as 0, so ads are shown until a 1 has been stored.
        noAdsState = sharedPref.getInt("noAds_KEY", 0);
        videoAd = new InterstitialAd(this);
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        AdRequest adRequest2 = new AdRequest.Builder().build();
        videoAd.loadAd(adRequest2);
        videoAd.setAdListener(new AdListener() {
                      @Override
                      public void onAdClosed() {
                          requestInterstitial();
                      }
                  }
        );
        // Create an banner view.

        if (noAdsState == 0) {
            // A value other than 0 or 1 skips both branches, so the adView2 banner stays in the
            // layout but is never loaded.
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
            requestInterstitial();
            interstitialAd.setAdListener(new AdListener() {
                                  @Override
                                  public void onAdClosed() {
                                      requestInterstitial();

                                  }
                              }
            );
            AdView mAdView2 = (AdView) findViewById(R.id.adView2);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView2.loadAd(adRequest);
        } else if (noAdsState == 1) {
            // With the no-ads flag set, the banner is removed from its container so it takes no
            // space.
            LinearLayout layout = (LinearLayout) findViewById(R.id.adsContainer);
            layout.removeView(findViewById(R.id.adView2));
        }


        // Create the tabs
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("Viore 08"));

        tabLayout.addTab(tabLayout.newTab().setText("Viore 15"));

        // Center the tabs horizontally
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);

        // Setup the ViewPager
        final ViewPager pager = (ViewPager) findViewById(R.id.pager);
        // The adapter is built after both tabs are added, so getTabCount() passes 2 and the page
        // count matches the tabs.
        pagerAdapter = new RemoteTwoPageAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        pager.setAdapter(pagerAdapter);

        // Synchronize the ViewPager with the TabLayout
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Selecting a tab moves the pager to the same index, and the page-change listener above
        // does the reverse. Unselect and reselect need no action.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab arg0) {
                pager.setCurrentItem(arg0.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab arg0) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab arg0) {
            }
        });
    }

}
