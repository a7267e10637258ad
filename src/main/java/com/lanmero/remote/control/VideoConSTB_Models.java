/*
 * Shows a two-tab picker whose pages come from SecondaryPagerAdapter2 in a ViewPager, after
 * applying the saved theme and locking large screens to landscape. onCreate reads the noAds_KEY
 * preference and loads the interstitial and banner only when it is 0, or removes the banner view
 * when it is 1. It then links the tabs and the pager so each follows the other.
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

public class VideoConSTB_Models extends AppCompatActivity {
	
	private TabLayout tabLayout;
	SecondaryPagerAdapter2 pagerAdapter;
	int selectedTab = 0;
	Boolean hasConsumerIr;
	InterstitialAd interstitialAd, videoAd;

	int adFreeMode;

	/**
	 * Requests a new interstitial into interstitialAd; it is called from the adFreeMode 0 setup
	 * and from both ads' onAdClosed listeners.
	 */
	private void loadAds() {
		AdRequest adRequestInterstitial = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequestInterstitial);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.finish();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// THIS IS TO APPLY SELECTED THEME FROM SELECT THEME DIALOG -------------------------------
        SharedPreferences mySPR = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
		// setTheme comes before super.onCreate and setContentView so the layout uses it; an
		// unrecognised stored value sets no theme.
		if (mySPR.getString("selected_theme", "themeBlack").equals("themeChoco")) {
			setTheme(R.style.ChocoTheme);
		} else if (mySPR.getString("selected_theme", "themeBlack").equals("themeGray")) {
			setTheme(R.style.GrayTheme);
		} else if (mySPR.getString("selected_theme", "themeBlack").equals("themePink")) {
			setTheme(R.style.PinkTheme);
		} else if (mySPR.getString("selected_theme", "themeBlack").equals("themeBlack")) {
			setTheme(R.style.BlackTheme);
		}

		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
				== Configuration.SCREENLAYOUT_SIZE_LARGE) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		hasConsumerIr = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
		SharedPreferences adFreePrefs = getSharedPreferences("noAds_KEY_SP", 0);
		adFreeMode = adFreePrefs.getInt("noAds_KEY", 0);

		// std video ad
		videoAd = new InterstitialAd(this);
		videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
		AdRequest adRequestVideo = new AdRequest.Builder().build();
		videoAd.loadAd(adRequestVideo);
		videoAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				loadAds();
			}
		});

		// Values other than 0 and 1 take neither branch: no interstitial is created, and the
		// banner view stays in the layout with no request.
		if (adFreeMode == 0) {
			// std interstitial ad
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
			loadAds();
			interstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					loadAds();
				}
			});

			AdView mAdView = (AdView) findViewById(R.id.adView2);
			mAdView.loadAd(new AdRequest.Builder().build());
		} else if (adFreeMode == 1) {
			LinearLayout adsContainer = (LinearLayout) findViewById(R.id.adsContainer);
			adsContainer.removeView(findViewById(R.id.adView2));
		}

		tabLayout = (TabLayout) findViewById(R.id.tab_layout);
		tabLayout.addTab(tabLayout.newTab().setText("VideoCon-STB 1"));
		tabLayout.addTab(tabLayout.newTab().setText("STB 2"));

		tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);

		final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);

		// The adapter is given the tab count, 2 here, so pages and tabs line up by index.
		pagerAdapter = new SecondaryPagerAdapter2
				(getSupportFragmentManager(), tabLayout.getTabCount());
		viewPager.setAdapter(pagerAdapter);
		// Page swipes update the selected tab through this listener, and onTabSelected below moves
		// the pager when a tab is tapped, keeping both in step.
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
