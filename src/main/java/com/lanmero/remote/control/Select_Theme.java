/*
 * Lets the user pick one of four color themes by tapping an image button, stores the choice under
 * "selected_theme" in the "SelectThemePrefsFile" preferences, and then returns to _FirstScreen.
 * The same preference is read at the start of onCreate, here and in Singer, to choose the style
 * before any view is inflated. An interstitial ad is loaded on creation and requested again each
 * time one is closed.
 */
package com.lanmero.remote.control;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Select_Theme extends Activity implements View.OnClickListener
{
    InterstitialAd interstitialAd;

    private void requestAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes this activity; _FirstScreen is then started
        // explicitly, so leaving by back also lands there.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), _FirstScreen.class));
    }

    @Override
    public void onClick(View v) {

        // One editor serves all four branches; at most one branch writes, since a click comes from
        // a single view.
        SharedPreferences.Editor spEdit = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE).edit();

        if (v == findViewById(R.id.imageButton))
        {
            // commit writes synchronously, so the value is stored before the next screen's
            // onCreate reads it.
            spEdit.putString("selected_theme", "themeBlack").commit();
        }

        if (v == findViewById(R.id.imageButton2))
        {
            spEdit.putString("selected_theme", "themeChoco").commit();
        }

        if (v == findViewById(R.id.imageButton3))
        {
            spEdit.putString("selected_theme", "themeGray").commit();
        }

        if (v == findViewById(R.id.imageButton4))
        {
            spEdit.putString("selected_theme", "themePink").commit();
        }

        // Runs for any clicked view, even one matching no branch, in which case the stored theme
        // is left unchanged; finish removes this screen from the back stack.
        startActivity(new Intent(getApplicationContext(), _FirstScreen.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // ****************** Theme **************************
        SharedPreferences sharedPreference = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        // A missing key yields "themeBlack", and that or any unrecognized value falls through to
        // BlackTheme; setTheme runs before super.onCreate and setContentView so the inflated views
        // get the style.
        if (sharedPreference.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        }
        else if(sharedPreference.getString("selected_theme", "themeBlack").equals("themeGray")){
            setTheme(R.style.GrayTheme);
        }
        else if(sharedPreference.getString("selected_theme", "themeBlack").equals("themePink")){
            setTheme(R.style.PinkTheme);
        }
        else {
            setTheme(R.style.BlackTheme);
        }

        // ******************* Landscape orientation on large screens *******************
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==  Configuration.SCREENLAYOUT_SIZE_LARGE )
        {
            // Only the LARGE size class matches the masked value; small, normal and xlarge screens
            // keep the default orientation.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_theme);

        ImageButton bT1 = (ImageButton) findViewById(R.id.imageButton);
        bT1.setOnClickListener(this);

        ImageButton bT2 = (ImageButton) findViewById(R.id.imageButton2);
        bT2.setOnClickListener(this);

         ImageButton bT3 = (ImageButton) findViewById(R.id.imageButton3);
         bT3.setOnClickListener(this);

        ImageButton bT4 = (ImageButton) findViewById(R.id.imageButton4);
        bT4.setOnClickListener(this);


        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        requestAd();
        // Requesting again from onAdClosed keeps a fresh ad loading after each one is dismissed.
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed(){
                requestAd();
            }
        });

    }
}
