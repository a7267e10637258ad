/*
 * Shows a two-tab screen of remote models. A TabLayout with two fixed tabs drives a ViewPager
 * whose RemotePagerAdapter18 is given the tab count, and listeners keep tab and page in step both
 * ways. Before that, onCreate applies the stored theme, locks large screens to landscape, and
 * reads the stored no-ads flag to decide whether the banner and interstitial load or the banner is
 * removed.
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

public class MitsubishiTV_Models extends AppCompatActivity {

   private TabLayout tabLayout;
   RemotePagerAdapter18 pagerAdapter;
   Boolean hasIrEmitter;
   InterstitialAd videoAd;
   int noAdsState;
   InterstitialAd interstitialAd;
   int selectedTab=0;

   private void loadInterstitialAd(){
       AdRequest adRequest=new AdRequest.Builder().build();
       interstitialAd.loadAd(adRequest);
   }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The same theme choice as the remote screens, made before super.onCreate so the views
        // inflate with it. A missing key reads as themeBlack.
        SharedPreferences sp=getSharedPreferences("SelectThemePrefsFile",MODE_PRIVATE);
        if(sp.getString("selected_theme","themeBlack").equals("themeChoco")){
            setTheme(R.style.ChocoTheme);
        }
        else if(sp.getString("selected_theme","themeBlack").equals("themeGray")){
            setTheme(R.style.GrayTheme);
        }
        else if(sp.getString("selected_theme","themeBlack").equals("themePink")){
            setTheme(R.style.PinkTheme);
        }
        else if(sp.getString("selected_theme","themeBlack").equals("themeBlack")){
            setTheme(R.style.BlackTheme);
        }

        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        hasIrEmitter=getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        noAdsState=getSharedPreferences("noAds_KEY_SP",MODE_PRIVATE).getInt("noAds_KEY",0);
        videoAd=new InterstitialAd(this);
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        AdRequest videoAdRequest = new AdRequest.Builder().build();
        videoAd.loadAd(videoAdRequest);
        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });

        // A flag of 0 loads the interstitial and the banner, and 1 removes the banner view from
        // its container. Any other value does neither, and interstitialAd is left unset for every
        // non-zero value.
        if(noAdsState==0) {

            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
            loadInterstitialAd();
            // Each closed interstitial starts the next load.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    loadInterstitialAd();
                }
            });

            AdView adView=(AdView) findViewById(R.id.adView2);
            AdRequest request = new AdRequest.Builder().build();
            adView.loadAd(request);
        }
        else if(noAdsState==1){
            LinearLayout linearLayout=(LinearLayout) findViewById(R.id.adsContainer);
            linearLayout.removeView(findViewById(R.id.adView2));
        }

        tabLayout=(TabLayout) findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("Mitsubishi_E"));
        tabLayout.addTab(tabLayout.newTab().setText("Mitsubishi_O"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        final ViewPager viewPager=(ViewPager) findViewById(R.id.pager);
        // The adapter is sized from the tab count, so adding a tab changes the number of pages it
        // is told about.
        pagerAdapter=new RemotePagerAdapter18(getSupportFragmentManager(),tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // Swiping the pager updates the selected tab, and selecting a tab below moves the pager,
        // so the two stay in step.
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
