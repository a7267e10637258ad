/*
 * Shows a two-tab pager screen. It applies a saved colour theme, locks large screens to landscape,
 * and either loads ads or removes the banner according to a stored no-ads flag. It then builds two
 * tabs and a ViewPager whose adapter is sized from the tab count. Tab taps move the pager and
 * pager swipes move the tab selection, so the two stay in step.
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

public class SEG_Models extends AppCompatActivity {

    RemotePagerAdapter27 pagerAdapter;
    Boolean hasConsumerIr;

    InterstitialAd videoAd;
    InterstitialAd interstitialAd;
    int index = 0;
    /**
     * Read from preferences in onCreate: 0 loads ads, 1 removes the banner, and any other value
     * does neither.
     */
    int noAdsFlag;

    /* Android Tab Layout */
    private TabLayout tabLayout;
    /* [1] Android Tab Layout */



    private void requestAd(){
        // Needs interstitialAd to be created with its unit id set first, as done in the noAdsFlag
        // == 0 branch of onCreate.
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

        // setTheme must run before super.onCreate and setContentView so the inflated views use it.
        // A missing preference counts as themeBlack, and a stored name matching no branch leaves
        // the manifest theme in place.
        SharedPreferences sharedPreferencesSelectTheme_SP = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        if(sharedPreferencesSelectTheme_SP.getString("selected_theme", "themeBlack").equals("themeChoco"))
            setTheme(R.style.ChocoTheme);
        else if(sharedPreferencesSelectTheme_SP.getString("selected_theme", "themeBlack").equals("themeGray"))
            setTheme(R.style.GrayTheme);
        else if(sharedPreferencesSelectTheme_SP.getString("selected_theme", "themeBlack").equals("themePink"))
            setTheme(R.style.PinkTheme);
        else if(sharedPreferencesSelectTheme_SP.getString("selected_theme", "themeBlack").equals("themeBlack"))
            setTheme(R.style.BlackTheme);


        // The masked size must equal LARGE exactly, so only that size class is forced to
        // landscape; XLARGE and smaller screens keep their default orientation.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        hasConsumerIr = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        SharedPreferences sharedPreferenceNoAdsFlag = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        // Defaults to 0, so a device with no stored flag gets ads.
        noAdsFlag = sharedPreferenceNoAdsFlag.getInt("noAds_KEY", 0);

        videoAd = new InterstitialAd(this);
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        AdRequest adRequestVideo = new AdRequest.Builder().build();
        videoAd.loadAd(adRequestVideo);
        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestAd();
            }
        });


        // Here the banner is loaded and the interstitial is created. For flag 1 the banner is
        // instead removed from adsContainer so it takes no space.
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

            AdView adView = (AdView)findViewById(R.id.adView2);
            adView.loadAd(new AdRequest.Builder().build());

        }else if(noAdsFlag==1){
            LinearLayout adsContainer = (LinearLayout)findViewById(R.id.adsContainer);
            AdView adView = (AdView)findViewById(R.id.adView2);
            adsContainer.removeView(adView);
        }


        /* Android Tab Layout */
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("SEG Generic"));
        tabLayout.addTab(tabLayout.newTab().setText("SEG 1"));

        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);

        //Creating our pager adapter
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // The adapter gets the tab count (2 here) so the pager has one page per tab; tabs added
        // after this line would not get pages.
        pagerAdapter = new RemotePagerAdapter27(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // Swipes update the selected tab, and the tab listener below does the reverse, so both
        // controls show the same position.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        //Adding onTabSelectedListener to swipe views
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
        /* [1] Android Tab Layout */
    }
}
