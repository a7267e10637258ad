package com.lanmero.remote.control;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class AtecTV extends Activity {

    Button flipperButton;
    ViewFlipper viewFlipper;
    Animation inAnimation;
    Animation outAnimation;
    int counter = 0;
    int pressCount;                 //counter for FULL remote
    int noAdsFlag;             //to check if user purchased NO ADS item
    SparseArray<String> buttonPatterns;
    ConsumerIrManager consumerIrManager;    //for android new API
    Object irdaService;         //for older Android APIs, uses the "irda" system service
    Method irWriteMethod;       //for older API (we will use reflective way to call irda service hidden method)
    Boolean hasIrEmitter;

    //Analytics
    FirebaseAnalytics analytics;


    //ADS
    InterstitialAd videoAd;
    InterstitialAd interstitialAd;
    InterstitialAd triggerAd;


    //---------------------------------------------------------------------------------------------------
    //       Override onCreate
    //---------------------------------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //Set Selected Theme Colour
        SharedPreferences settings = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        String theme = settings.getString("selected_theme", "themeBlack");

        // setTheme has to run before super.onCreate and setContentView, or the inflated views keep
        // the old theme.
        if (theme.equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (theme.equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (theme.equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (theme.equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }


        // Check to see if this is a tablet device which has a large screen
        if (((getResources().getConfiguration().screenLayout) & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // Large-screen devices are held in landscape. This is asked before the content view is
            // set, so the layout is inflated once in the locked orientation.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);

        //Analytics
        analytics = FirebaseAnalytics.getInstance(this);

        // Counts IR button presses. irSend resets it every seventh press so one analytics event
        // stands for seven presses.
        pressCount = 0;   //press counter for Analytics tracker events


        //INITIALIZE Advanced Native ADS

        requestNativeAds(true, true);

      /*
         View Flipper context
	  */
        flipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        inAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        viewFlipper.setInAnimation(inAnimation);
        viewFlipper.setOutAnimation(outAnimation);


        flipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();


            }
        });

        //Lets check it here one time if our clients device has IR emitter at all
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");       //API 19


        //get NO ADS flag from SharedPreferences
        SharedPreferences settingsNoAds = getSharedPreferences("noAds_KEY_SP", 0);
        // Read but not used in the shown code. A value of 0 is the default when the key was never
        // written.
        noAdsFlag = settingsNoAds.getInt("noAds_KEY", 0);

        //Call for Ad
      /*
        LOAD AD 1
		*/
        videoAd = new InterstitialAd(this);               //initiate Interstitial Ad
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        AdRequest adVideoRequest = new AdRequest.Builder().build();
        videoAd.loadAd(adVideoRequest);

        // Once this ad's listener callback fires, a fresh request is made so the ad object has new
        // content for the next show.
        videoAd.setAdListener(new AdListener() {        //load a new ad when the listener fires
            @Override
            public void onAdClosed() {
                loadVideoAd();
            }
        });


        //LOAD AD 2 (trigger one)
        Button triggerAdButton = (Button) findViewById(R.id.trigger_ad);
        triggerAd = new InterstitialAd(this);               //initiate Interstitial Ad
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));

        // Loaded before the listener is attached. The listener only handles later reloads.
        loadTriggerAd();

        triggerAd.setAdListener(new AdListener() {        //load a new ad when the listener fires
            @Override
            public void onAdClosed() {
                loadTriggerAd();
            }
        });

        // Call showTriggerAd() here to show interstitial ad when button is clicked
        triggerAdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the ad only when one has finished loading; a click before that does
                // nothing.
                showTriggerAd();
            }
        });


        //LOAD AD 3 ("interstitial" ad type)
        interstitialAd = new InterstitialAd(this);               //initiate Interstitial Ad
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));

        loadInterstitialAd();

        interstitialAd.setAdListener(new AdListener() {        //load a new ad when the listener fires
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });

       /*
         * create new list of Ir patterns
		 */
        buttonPatterns = new SparseArray<String>();

		/*
         * Convert each button's IR code (Pronto hex) with convertIrCode function
		 * and store the Pattern to the "buttonPatterns" list
		 */


        buttonPatterns.put(R.id.powerOnOff, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E50"));
        buttonPatterns.put(R.id.mute, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FF 0156 0055 0015 0E51"));
        buttonPatterns.put(R.id.buttonAV, convertIrCode("0000 006D 0022 0002 0157 00AB 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FE 0157 0055 0015 0E50"));

        buttonPatterns.put(R.id.button1, convertIrCode("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FF 0156 0055 0015 0E51"));
        buttonPatterns.put(R.id.button2, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E51"));
        buttonPatterns.put(R.id.button3, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FF 0156 0055 0015 0E51"));
        buttonPatterns.put(R.id.button4, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E51"));
        buttonPatterns.put(R.id.button5, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E51"));
        buttonPatterns.put(R.id.button6, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FF 0156 0055 0015 0E51"));
        buttonPatterns.put(R.id.button7, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E51"));
        buttonPatterns.put(R.id.button8, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E51"));
        buttonPatterns.put(R.id.button9, convertIrCode("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FF 0156 0055 0015 0E51"));
        buttonPatterns.put(R.id.button0, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E51"));


        buttonPatterns.put(R.id.index, convertIrCode("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FF 0156 0055 0015 0E51"));
        buttonPatterns.put(R.id.Ch_list, convertIrCode("0000 006D 0022 0002 0157 00AB 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FE 0157 0055 0015 0E51"));

        buttonPatterns.put(R.id.volume_UP, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FF 0156 0055 0015 0E51"));
        buttonPatterns.put(R.id.volume_DOWN, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FE 0156 0055 0015 0E51"));
        buttonPatterns.put(R.id.channel_UP, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FE 0156 0055 0015 0E51"));
        buttonPatterns.put(R.id.channel_DOWN, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FF 0156 0055 0015 0E51"));

        buttonPatterns.put(R.id.menu_full, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FE 0156 0055 0015 0E51"));

        buttonPatterns.put(R.id.Ok, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E51"));
        buttonPatterns.put(R.id.Ok_left, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FE 0156 0055 0015 0E51"));
        buttonPatterns.put(R.id.Ok_right, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FF 0156 0055 0015 0E51"));
        buttonPatterns.put(R.id.Ok_Up, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FE 0156 0055 0015 0E51"));
        buttonPatterns.put(R.id.OK_Down, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FF 0156 0055 0015 0E51"));

		/*
         * Initialize IrDa according to API version
	 	 */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) initConsumerIr();                     //API 19
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            hasIrEmitter = getSystemService("irda") != null;    //the consumer IR feature is not reported below API 19
            if (hasIrEmitter) initIrda();       //older APIs
        }

    }  //  END OF ON CREATE
//------------------------------------------------------------------------------------------------------------------------------


    @TargetApi(Build.VERSION_CODES.M)
    private void sendIrPattern(View v) {
        // what pattern we'll be sending?
        String pattern = buttonPatterns.get(v.getId());

        // hasIrEmitter is a Boolean and is unboxed here. It is always set in onCreate before any
        // click can arrive.
        if (pattern != null && hasIrEmitter) {       //if has IR transmitter
            // first value is the carrier frequency, the rest is the pattern
            String[] values = pattern.split(",");
            // convertIrCode ends its string with a comma. String.split drops the trailing empty
            // entry, so every element parses as an int. Element 0 is the frequency and is excluded
            // from the pattern array.
            int[] frequencyAndPattern = new int[values.length - 1];
            for (int i = 0; i < frequencyAndPattern.length; i++) {
                frequencyAndPattern[i] = Integer.parseInt(values[i + 1]);
                Log.d("PATTERN", Integer.toString(frequencyAndPattern[i]));
            }
            try {
                // ConsumerIrManager rejects patterns it cannot send with IllegalArgumentException.
                // That is only logged, so a failed send is silent to the user.
                consumerIrManager.transmit(Integer.parseInt(values[0]), frequencyAndPattern);
                Log.d("FREQ", values[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (hasIrEmitter == false) {
        }
    }

    /**
     * Populates a {@link NativeAppInstallAdView} object with data from a given
     * {@link NativeAppInstallAd}.
     *
     * @param nativeAppInstallAd the object containing the ad's assets
     * @param adView             the view to be populated
     */
    private void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd,
                                      NativeAppInstallAdView adView) {
        // A video controller is taken from the ad whether or not the ad holds video. The check
        // further down decides whether video handling applies.
        com.google.android.gms.ads.VideoController videoController = nativeAppInstallAd.getVideoController();

        videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        // Asset views must be registered on the ad view before setNativeAd, so the SDK can track
        // clicks on them.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));


        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());

        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        if (videoController.hasVideoContent()) {
            videoController.getAspectRatio();
        }


        // These assets aren't guaranteed to be in every NativeAppInstallAd, so it's important to
        // check before trying to display them.
        if (nativeAppInstallAd.getPrice() == null) {
            // The price view is hidden with INVISIBLE, not GONE, so the layout keeps its size when
            // the asset is absent.
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }


        // no store view is registered on this ad view, so it may be null
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            // No store view is registered in this method, so getStoreView can return null. The
            // extra null check keeps this line from throwing.
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        if (nativeAppInstallAd.getStarRating() == null) {
            // Without a rating the star bar is hidden instead of showing zero stars.
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }


        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad. The SDK will populate the adView's MediaView
        // with the media content from this native ad.
        adView.setNativeAd(nativeAppInstallAd);
    }



    /**
     * Populates a {@link NativeContentAdView} object with data from a given
     * {@link NativeContentAd}.
     *
     * @param nativeContentAd the object containing the ad's assets
     * @param adView          the view to be populated
     */
    private void populateContentAd(NativeContentAd nativeContentAd,
                                   NativeContentAdView adView) {
        // The same registration-before-setNativeAd order applies here as for app install ads.
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));

        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        // Show the first image, if there is one
        List<NativeAd.Image> images = nativeContentAd.getImages();

        // Only the first image is used. With an empty list the image view keeps whatever its
        // layout sets.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeContentAd);
    }


    private void sendIrReflective(View v) {        //for api < 19
        // what pattern we'll be sending?
        String pattern = buttonPatterns.get(v.getId());

        if (pattern != null && hasIrEmitter && irWriteMethod != null) {      //if has IR transmitter
            // call hidden method
            try {
                // Takes the pattern string as stored, in the format convertIrCode gives for this
                // API level. Failures are only logged. If initIrda did not find the method,
                // nothing is sent.
                irWriteMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (hasIrEmitter == false) {
        }
    }

    private void loadVideoAd() {      //new video Ad
        // Each reload builds a new request; the listener in onCreate calls this.
        AdRequest adRequest = new AdRequest.Builder().build();
        videoAd.loadAd(adRequest);
    }

    private void loadInterstitialAd() {      //new interstitial Ad
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    private void loadTriggerAd() {      //new trigger Ad
        AdRequest adRequest = new AdRequest.Builder().build();
        triggerAd.loadAd(adRequest);
    }

    private void showTriggerAd() {   //new trigger Ad
        // Checks whether an ad is ready before showing it, so an early click does nothing.
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }


    /*
     * Convert IR pattern from Pronto hex to a comma separated string:
     * carrier frequency first, then the pattern values.
     * @param pattern Pattern to be converted.
     * @return Pattern as a comma separated string.
     */
    protected String convertIrCode(String pattern) {
        // Expects Pronto hex: one space between words. The first four words are the leading 0000,
        // the frequency word and two sequence lengths, then the timing words follow.
        String startSeparator = " ";
        //splitting data to list
        List<String> codes = new ArrayList<String>(Arrays.asList(pattern.split(startSeparator)));
        // Every remove(0) shifts the list, so these four removes have to stay in this order.
        codes.remove(0);    //first one is 0000 - remove it

        // second one is frequency - (Format): carrierFreq = 1000000 / (value * 0.241246)
        int frequency = (int) (1000000 / (Integer.parseInt(codes.remove(0), 16) * 0.241246));
        // The sequence lengths are dropped, not used. All remaining words become one flat pattern,
        // including both sequences.
        codes.remove(0);        //remove first sequence length
        codes.remove(0);        //remove second sequence length

        for (int i = 0; i < codes.size(); i++) {
            String value;
            // API 19 before 4.4.3 (not HTC) gets the raw cycle count in decimal, for example "0015"
            // becomes 21.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.KITKAT || Build.VERSION.RELEASE.compareTo("4.4.3") >= 0 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    // API 19 from 4.4.3, API 20 and later, and HTC devices get the count times 26.
                    // For example, "0015" is 21, and 21 * 26 = 546.
                    value = Integer.toString((Integer.parseInt(codes.get(i), 16) * 26));
                } else {
                    // Any other device below 19 gets the plain decimal count, which the
                    // reflective sender takes.
                    value = Integer.toString(Integer.parseInt(codes.get(i), 16));
                }
            } else {
                value = Integer.toString(Integer.parseInt(codes.get(i), 16));
            }
            codes.set(i, value);
        }

        //adding frequency value to list (start value)
        codes.add(0, Integer.toString(frequency));

        String values = "";
        // Every value, the last one included, is followed by a comma. Callers splitting on comma
        // rely on trailing empty strings being dropped.
        for (String value : codes) values = values + value + ",";
        return values;
    }


    /*
     * Initialize ConsumerIrManager: keep in mind that that this is specific to Android
     * versions starting from KitKat! For older versions see initIrda().
     */
    @TargetApi(Build.VERSION_CODES.M)         //API19
    public void initConsumerIr() {
        // Called only on API 19 and up. The result is used by sendIrPattern without a null check.
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }


    /*
     * Advanced Native Ads
     * Requests app install and/or content ads and shows the loaded ad in fl_adplaceholder_lg.
     */
    public void requestNativeAds(boolean requestAppInstallAds,
                                 boolean requestContentAd) {
        // With neither format asked for, no loader is built and no request is sent.
        if (!requestAppInstallAds && !requestContentAd) {        //at least one format is required
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // The ad unit id comes from resources, so changing units needs no code change.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

        if (requestAppInstallAds) {
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                    // The callback looks up the placeholder each time, so it needs the content
                    // view already set. onCreate calls this after setContentView.
                    FrameLayout frameLayout =
                            (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    // Inflated with a null parent, so the layout's own root params are not applied
                    // until it is added to the frame.
                    NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_app_install_lg, null);
                    populateAppInstallAd(ad, adView);

                    // Clears any earlier ad so that only one native ad is shown at a time.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        if (requestContentAd) {
            builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd ad) {
                    FrameLayout frameLayout =
                            (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_ad_content_lg, null);
                    populateContentAd(ad, adView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });

        }
        // The boolean option set on the video options applies to every video native ad this loader
        // returns.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().
                setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        };

        AdLoader adLoader = builder.withAdListener(adListener).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }


    /*
   * Initialize reflective method.
   * NOTE! This is for API lower than KitKat.
   */
    public void initIrda() {
        // The "irda" service name is passed as a string because it has no public constant. On
        // devices without it the service can be null and getClass would throw.
        irdaService = getSystemService("irda");                      //get the irda system service
        Class<?> irdaServiceClass = irdaService.getClass();                        //class of the irda service
        Class<?>[] innerClass = new Class[1];
        innerClass[0] = String.class;
        try {   //get our necessary method
            // write_irsend is found by name with a single String parameter. If it is not found the
            // error is only logged and irWriteMethod stays null.
            irWriteMethod = irdaServiceClass.getMethod("write_irsend", innerClass);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }





        /*
         * Send IR pattern via button ids.
         *  @param v View from which the click came.
	 	 */

    public void irSend(View v) {
        pressCount++;

        // Uses the same API split as onCreate, so each send path uses the object that was set up
        // for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {     //API19
            sendIrPattern(v);                 //send via newer KitKat API


            // The analytics event is sent only on this branch, once per seven presses, and the
            // counter then starts over.
            if (pressCount == 7) {
                pressCount = 0;

                //Analytics event
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                // The item id combines the activity's class name with a fixed suffix.
                bundle.putString("item_id", getLocalClassName() + "_SRC");
                analytics.logEvent("join_group", bundle);
            }

        } else sendIrReflective(v);     //send via older API using reflection


    }


        /*
         * Override back button behavior
		 */

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Calling finish after super.onBackPressed ends this activity even when the default back
        // handling would not.
        finish();
    }

}
