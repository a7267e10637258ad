/*
 * Shows the remote-control screens for three Wharfedale models as pages that swipe under a tab
 * strip. Before the layout is inflated, onCreate applies the colour theme saved in preferences and
 * forces landscape on large screens. It then reads the no-ads flag to decide which ads to load or
 * remove, and last wires the tabs and ViewPager to follow each other. Closing any interstitial
 * triggers loadInterstitial, so a new ad is requested for the next showing.
 */
package com.lanmero.remote.control;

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

public class WharfedaleTV_Models extends AppCompatActivity {
    private TabLayout tabLayout;
    int tabIndex = 0;


    /**
     * Built with the tab count, so it serves exactly as many pages as there are tabs.
     */
    RemotePagerAdapter34 pagerAdapter;
    InterstitialAd interstitialAd;
    Boolean hasIrEmitter;
    /**
     * 0 (the default) enables ads, 1 removes the banner, and any other stored number leaves both
     * ad branches untouched.
     */
    int noAdsState;
    InterstitialAd videoAd;


    /**
     * Loads a fresh request into interstitialAd, which exists only after the noAdsState 0 branch
     * in onCreate has run.
     */
    private void loadInterstitial(){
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

        // setTheme has to run before super.onCreate and setContentView, or the inflated views
        // would use the previous theme. With no saved key the value is themeBlack, and an
        // unrecognised name applies no theme here.
        SharedPreferences pref = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE); // 0 - for private mode
        if (pref.getString("selected_theme", "themeBlack").equals("themeChoco")){
            setTheme(R.style.ChocoTheme);
        } else if (pref.getString("selected_theme", "themeBlack").equals("themeGray")){
            setTheme(R.style.GrayTheme);
        } else if (pref.getString("selected_theme", "themeBlack").equals("themePink")){
            setTheme(R.style.PinkTheme);
        } else if (pref.getString("selected_theme", "themeBlack").equals("themeBlack")){
            setTheme(R.style.BlackTheme);
        }


        //Set landscape only on large screens
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // Only a size class of exactly LARGE locks landscape; a normal or extra-large screen
            // is left free to rotate.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        //Set landscape only end

        super.onCreate(savedInstanceState);
        // The views looked up below (adView2, adsContainer, tab_layout, pager) must all exist in
        // this layout.
        setContentView(R.layout.activity_main);

        //ad mob adds start
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        //check if purchased no ads
        SharedPreferences prefs = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        noAdsState = prefs.getInt("noAds_KEY", 0); //0 is the default, the app will have ads preference not purchased

        // Loaded regardless of the no-ads flag; closing it requests a new interstitial through
        // loadInterstitial.
        videoAd = new InterstitialAd((this));
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));

        AdRequest adRequest = new AdRequest.Builder().build();
        videoAd.loadAd(adRequest);


        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitial();
            }
        });


        // Creates the interstitial, loads it immediately, and sets a listener so each close loads
        // the next one before the banner is requested.
        if (noAdsState==0) {
            //ad mob adds start
            interstitialAd = new InterstitialAd((this));
            interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
            loadInterstitial();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    loadInterstitial();
                }
            });

            AdView mAdView = (AdView) findViewById(R.id.adView2);
            mAdView.loadAd(new AdRequest.Builder().build());
        } else if (noAdsState==1){
            //remove add from the view
            LinearLayout ll = (LinearLayout) findViewById(R.id.adsContainer);
            // Removing adView2 from adsContainer makes the layout collapse the banner area.
            ll.removeView(findViewById(R.id.adView2));


        }
        //ad mob adds end



        //Add Tab layout start
        tabLayout = (TabLayout)findViewById(R.id.tab_layout);

        // The generic remote is added first, so it sits at position 0 and shows on launch; the
        // adapter's page order must match.
        tabLayout.addTab(tabLayout.newTab().setText("Wharfedale-Generic"));
        tabLayout.addTab(tabLayout.newTab().setText("Wharfedale-1"));
        tabLayout.addTab(tabLayout.newTab().setText("Wharfedale-2"));

        // GRAVITY_FILL stretches the three tabs to share the strip's full width.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);


        // Tabs are all added by now, so getTabCount() passes 3 to the adapter.
        pagerAdapter = new RemotePagerAdapter34(getSupportFragmentManager() , tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);


        // Page swipes update the selected tab, and the tab listener updates the page, so the two
        // indices never drift apart.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // For example, tapping Wharfedale-2 gives position 2 and the pager shows page 2.
                viewPager.setCurrentItem(tab.getPosition());

            }

            // No work is needed when a tab loses or regains selection; the pager is already on the
            // right page.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //Add Tab layout end


    }
}
