package com.lanmero.remote.control;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

/**
 * This screen hosts the Alba remote pages of RemotePagerAdapter5, one page per tab.
 */
public class AlbaTV_Models extends AppCompatActivity {

    RemotePagerAdapter5 pagerAdapter;
    Boolean hasIrEmitter;
    private TabLayout tabLayout;

    @Override
    public void onBackPressed() {
        // The default handling may only pop a fragment back-stack entry. finish() makes Back
        // always leave this screen.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView.
        SharedPreferences prefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        // If no value is stored, themeBlack is used. A value matching no branch keeps the manifest
        // theme.
        if (prefs.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            this.setTheme(R.style.ChocoTheme);
        } else if (prefs.getString("selected_theme", "themeBlack").equals("themeGray")) {
            this.setTheme(R.style.GrayTheme);
        } else if (prefs.getString("selected_theme", "themeBlack").equals("themePink")) {
            this.setTheme(R.style.PinkTheme);
        } else if (prefs.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            this.setTheme(R.style.BlackTheme);
        }

        // Only screens in the large size bucket are locked to landscape.
        if ((this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // The size test is an equality, so xlarge screens are not locked.
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        hasIrEmitter = this.getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        //Initializing the tablayout
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);

        //Adding the tabs using addTab() method
        tabLayout.addTab(tabLayout.newTab().setText("Alba-Generic"));
        // Tab n shows page n of RemotePagerAdapter5. Tabs and adapter pages must change together.
        tabLayout.addTab(tabLayout.newTab().setText("Alba-1"));

        // The adapter is sized from getTabCount() below, so every tab has to exist before that.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        //Initializing viewPager
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);

        //Creating our pager adapter
        pagerAdapter = new RemotePagerAdapter5(getSupportFragmentManager(), tabLayout.getTabCount());

        //Adding adapter to pager
        viewPager.setAdapter(pagerAdapter);

        //Keeping the tabs in sync with swiped pages and selected tabs
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is passed straight through as the page index.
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
