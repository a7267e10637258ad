/*
 * Shows a two-tab screen whose tabs and ViewPager pages stay in step: selecting a tab moves the
 * pager, and swiping the pager moves the tab indicator through TabLayoutOnPageChangeListener.
 * onCreate first applies the saved theme and the large-screen landscape lock, the same way Nikai
 * does. It then builds the tabs and passes their count to ListPagerAdapter.
 */
package com.lanmero.remote.control;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

public class NikoTV_Models extends AppCompatActivity {

	private TabLayout tabLayout;
	ListPagerAdapter pagerAdapter;
	Boolean hasIrEmitter;
	int noAdsValue;
	int tabIndex = 0;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		SharedPreferences selectTheme = getSharedPreferences(
				"SelectThemePrefsFile", 0);
		if ((selectTheme.getString("selected_theme", "themeBlack")
				.equals("themeChoco"))) {
			setTheme(R.style.ChocoTheme);
		} else if (selectTheme.getString("selected_theme", "themeBlack")
				.equals("themeGray")) {
			setTheme(R.style.GrayTheme);
		} else if (selectTheme.getString("selected_theme", "themeBlack")
				.equals("themePink")) {
			setTheme(R.style.PinkTheme);
		} else if (selectTheme.getString("selected_theme", "themeBlack")
				.equals("themeBlack")) {
			setTheme(R.style.BlackTheme);
		}
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Unlike Nikai, this checks only the consumerir feature, with no irda fallback.
		hasIrEmitter = getApplicationContext().getPackageManager()
				.hasSystemFeature("android.hardware.consumerir");
		SharedPreferences sp = getSharedPreferences("noAds_KEY_SP", 0);
		noAdsValue = sp.getInt("noAds_KEY", 0);

		tabLayout = (TabLayout) findViewById(R.id.tab_layout);

		tabLayout.addTab(tabLayout.newTab().setText("Niko Generic"));
		tabLayout.addTab(tabLayout.newTab().setText("Niko 1"));
		tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
		final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
		// The adapter is built after both tabs are added, so getTabCount returns 2.
		pagerAdapter = new ListPagerAdapter(getSupportFragmentManager(),
				tabLayout.getTabCount());
		viewPager.setAdapter(pagerAdapter);
		viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
		// Reselecting or unselecting a tab does nothing; only selection moves the pager.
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
