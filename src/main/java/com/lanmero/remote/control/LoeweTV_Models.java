/*
 * Shows a two-tab screen for choosing a remote model. onCreate applies the saved theme, locks
 * large screens to landscape, and sets up ads according to the noAdsFlag preference. It then links
 * a TabLayout and a ViewPager so that selecting a tab or swiping a page keeps both on the same
 * position. RemotePagerAdapter13 supplies the pages and receives the tab count.
 */
package com.lanmero.remote.control;

import android.content.Context;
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

public class LoeweTV_Models extends AppCompatActivity {






	/**
	 * interstitialAd is created only when noAdsFlag is 0, and stays null otherwise.
	 */
	InterstitialAd videoAd, interstitialAd;
	Boolean hasIrEmitter;

	int noAdsFlag;

	int selectedTab = 0;
	private TabLayout tabLayout;
	RemotePagerAdapter13 pagerAdapter;



	/**
	 * Loads a fresh request into interstitialAd; it is called right after creation and from both
	 * close listeners.
	 */
	private void requestAd(){

		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);

	}



	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		this.finish();
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Setting the theme before super.onCreate and setContentView lets the inflated views use
		// it; an unknown name keeps the default theme.
		SharedPreferences mSharedPref = getSharedPreferences("SelectThemePrefsFile", Context.MODE_PRIVATE);
		String selectedTheme = mSharedPref.getString("selected_theme",
				"themeBlack");

		if (selectedTheme.equals("themeChoco")) {
			setTheme(R.style.ChocoTheme);
		} else if (selectedTheme.equals("themeGray")) {
			setTheme(R.style.GrayTheme);
		} else if (selectedTheme.equals("themePink")) {
			setTheme(R.style.PinkTheme);
		} else if (selectedTheme.equals("themeBlack")) {
			setTheme(R.style.BlackTheme);
		}

		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
				== Configuration.SCREENLAYOUT_SIZE_LARGE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);


		// Here the emitter check uses only the consumer-IR system feature, with no irda fallback.
		hasIrEmitter = getApplicationContext().getPackageManager().
				hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);


		noAdsFlag = getSharedPreferences("noAds_KEY_SP", 0).getInt("noAds_KEY", 0);


		////////////////// VIDEO AD - START /////////////////////


		videoAd = new InterstitialAd(this);
		videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
		AdRequest adRequest_Video = new AdRequest.Builder().build();
		videoAd.loadAd(adRequest_Video);

		videoAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				requestAd();
			}
		});

		////////////////// VIDEO AD - END /////////////////////


		if (noAdsFlag==0){
			////////////////// INTERSTITIAL AD - START /////////////////////

			interstitialAd = new InterstitialAd(this);
			// The interstitial and banner are set up only when noAdsFlag is 0. A value of 1
			// removes the banner view from its container, and any other value does neither.
			interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
			requestAd();
			interstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					requestAd();
				}
			});
			////////////////// INTERSTITIAL  AD - END /////////////////////

			////////////////// BANNER  AD - START /////////////////////
				AdView adView2 = (AdView) this.findViewById(R.id.adView2);
				AdRequest adRequest2 = new AdRequest.Builder().build();
				adView2.loadAd(adRequest2);
			////////////////// BANNER AD - END /////////////////////
		}else if (noAdsFlag==1){
			LinearLayout layout_b = (LinearLayout) findViewById(R.id.adsContainer);
			View v = (View) findViewById(R.id.adView2);
			layout_b.removeView(v);
		}




		// Tabs are added before the adapter is built, because the adapter receives getTabCount(),
		// which is 2 here.
		tabLayout = (TabLayout) findViewById(R.id.tab_layout);
		tabLayout.addTab(tabLayout.newTab().setText("Loewe Generic"));
		tabLayout.addTab(tabLayout.newTab().setText("Loewe 1"));
		tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);

		final ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pagerAdapter = new RemotePagerAdapter13
				(getSupportFragmentManager(), tabLayout.getTabCount());
		pager.setAdapter(pagerAdapter);
		// Swiping updates the selected tab through this listener, and the tab listener below moves
		// the pager, so the two stay in sync in both directions.
		pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
		tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				pager.setCurrentItem(tab.getPosition());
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
