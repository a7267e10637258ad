/*
 * Splash screen: applies the saved theme, starts loading an interstitial ad, and after 3.5 seconds
 * opens the first screen, finishes itself and then asks the ad to show.
 */
package com.lanmero.remote.control;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import pl.droidsonroids.gif.GifImageView;

/**@description:
 * to show logo
 * enable interstitial ad
 */

public class _LogoScreen extends Activity {

	GifImageView splashGif;
	InterstitialAd interstitialAd;

    boolean navigated = false;

    /**
     * Created with the activity on the UI thread, so its delayed callback runs there too;
     * onDestroy clears it.
     */
    private final Handler handler = new Handler();

    private void loadInterstitial(){
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        interstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback, so leaving within the 3.5-second delay
        // stops the first screen from being launched later.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


	@Override
	protected void onCreate(final Bundle savedInstanceState) {

        //=================== To set the theme ======================
        final SharedPreferences themePrefs = getSharedPreferences("SelectThemePrefsFile",MODE_PRIVATE);


        // Same lookup as on the first screen: a missing or unknown value falls back to BlackTheme,
        // which is applied before super.onCreate.
        if (themePrefs.getString("selected_theme","themeBlack").equals("themeChoco"))
        {
            this.setTheme(R.style.ChocoTheme);
        } else if (themePrefs.getString("selected_theme","themeBlack").equals("themeGray")){
            this.setTheme(R.style.GrayTheme);
        } else if (themePrefs.getString("selected_theme","themeBlack").equals("themePink")){
            this.setTheme(R.style.PinkTheme);
        } else{
            this.setTheme(R.style.BlackTheme);
        }


        //========================= end to set theme ==========================


		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_logo_screen);

        //add interstitial ad
        interstitialAd =new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_on_app_start));
        // Loading starts at once, so the ad has the whole splash delay to arrive before show() is
        // called.
        loadInterstitial();

		// add gif logo
		splashGif = (GifImageView)findViewById(R.id.gifImageView1);

		//delay for 3500 milliseconds and open first screen

		handler.postDelayed(new Runnable() {
			@Override
            public void run() {

                Intent i = new Intent(_LogoScreen.this,_FirstScreen.class);
                startActivity(i);
                finish();
                interstitialAd.show();


            }
        }, 3500);
	}
}
