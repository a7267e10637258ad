/*
 * Shows a TV remote on screen and sends infrared codes when its buttons are pressed, along with
 * ads, a saved colour theme and a ViewFlipper whose pages change with a fade. onCreate converts
 * each button's Pronto hex string once into a comma string (carrier frequency, then burst lengths)
 * stored in irCodes under the button's view id. On API 19 and later irSend passes that string to
 * sendIrCode, which splits it and calls ConsumerIrManager.transmit. Below 19 it passes the string
 * unchanged to a write_irsend method found by reflection on the "irda" system service.
 * hasIrEmitter, consumerIrManager, irdaService and writeIrsendMethod are all set in onCreate, so
 * sending works only after onCreate has finished.
 */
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
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RemoteControlActivity2 extends Activity { 
	/**
	 * Counts irSend calls. On API 19 and later it goes back to 0 each time it reaches 7. Below 19
	 * it only grows.
	 */
	int clickCount;
    ConsumerIrManager consumerIrManager;
    /**
     * Maps a button's view id to the string encodePattern returned for it. It is filled once in
     * onCreate, so the Build checks inside encodePattern run only at that time.
     */
    SparseArray<String> irCodes;
    /**
     * Set once in onCreate. On API 19 and later it reflects the consumerir system feature; below
     * 19 it is true exactly when getSystemService("irda") is non-null. The send paths unbox it, so
     * it must be read only after onCreate.
     */
    Boolean hasIrEmitter;
    /**
     * Set only below API 19 by initIrdaService, and used as the receiver of the reflective
     * write_irsend call.
     */
    Object irdaService;
    int unusedCount = 0;
    Button viewFlipperButton;
    /**
     * Each of the three interstitials reloads itself from its onAdClosed listener, so a new
     * request goes out after every close.
     */
    InterstitialAd videoAd;
    InterstitialAd triggerAd;
    InterstitialAd interstitialAd;
    int noAdsFlag;
    FirebaseAnalytics analytics;
    /**
     * Pages are advanced one at a time by viewFlipperButton, using the fade animations below.
     */
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    /**
     * Stays null on API 19 and later, and also when initIrdaService cannot find
     * write_irsend(String). sendIrViaReflection checks it before invoking.
     */
    Method writeIrsendMethod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Handle Changing Theme
        SharedPreferences settings = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        // The theme has to be set before super.onCreate and setContentView so that the inflated
        // views take its attributes. A missing key reads as "themeBlack". A stored value matching
        // none of the four names leaves the theme declared for the activity.
        if (settings.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (settings.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (settings.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (settings.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }
        // END

        // Force landscape orientation if the screen is large
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 3) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);
        // Used only by irSend to log the every-seventh-press event.
        analytics = FirebaseAnalytics.getInstance(this);

        clickCount = 0;

        // Asks for both native formats. Both load handlers fill the same placeholder, so the ad
        // that arrives last is the one that stays visible.
        loadNativeAds(true, true);

        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        // Every page change fades the incoming page in and the outgoing page out.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        viewFlipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ViewAnimator wraps around, so pressing on the last page returns to the first.
                viewFlipper.showNext();
            }
        });


        // Check whether the device has an IR emitter
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? RemoteControlActivity2.this.getApplicationContext()
                .getPackageManager().hasSystemFeature("android.hardware.consumerir") : getSystemService("irda") != null;

        SharedPreferences noAdsSettings = getSharedPreferences("noAds_KEY_SP", 0);
        // Reads 0 when the key has never been written.
        noAdsFlag = noAdsSettings.getInt("noAds_KEY", 0);

        // create the next video ad
        videoAd = new InterstitialAd(this);
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));

        // Request a video ad
        AdRequest adRequest2 = new AdRequest.Builder().build();
        // The listener is attached after loadAd. That order is harmless because onAdClosed can
        // only fire after the ad has been shown.
        videoAd.loadAd(adRequest2);

        // Reload the video ad from the listener callback
        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Requests the next ad right after a close, so a later show has content ready.
                loadVideoAd();
            }
        });


        Button trigger_ad = (Button) findViewById(R.id.trigger_ad);
        
        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        // The first request happens here. Later requests come from the onAdClosed listener below.
        loadTriggerAd();
        
        triggerAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadTriggerAd();
            }
        });

        trigger_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks arriving before the ad has loaded are dropped by showTriggerAd.
                showTriggerAd();
            }
        });


        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        // Loaded here and reloaded on every close, using the same pattern as triggerAd.
        loadInterstitialAd();
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });


        // Each entry passes through encodePattern immediately, so its hex words are parsed here. A
        // malformed word would throw NumberFormatException during onCreate. Calling put again with
        // the same id would replace the earlier entry.
        irCodes = new SparseArray<>();
        irCodes.put(R.id.powerOnOff,
                encodePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FB 0155 0055 0015 0E4A"));
        irCodes.put(R.id.mute,
                encodePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4B"));
        irCodes.put(R.id.buttonAV,
                encodePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4A"));
        irCodes.put(R.id.button1,
                encodePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4B"));
        irCodes.put(R.id.button2,
                encodePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FB 0155 0055 0015 0E4B"));
        irCodes.put(R.id.button3,
                encodePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FB 0155 0055 0015 0E4B"));
        irCodes.put(R.id.button4,
                encodePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FB 0155 0055 0015 0E4B"));
        irCodes.put(R.id.button5,
                encodePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4B"));
        irCodes.put(R.id.button6,
                encodePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FB 0155 0055 0015 0E4B"));
        irCodes.put(R.id.button7,
                encodePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FB 0155 0055 0015 0E4B"));
        irCodes.put(R.id.button8,
                encodePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FB 0155 0055 0015 0E4A"));
        irCodes.put(R.id.button9,
                encodePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FB 0155 0055 0015 0E4B"));
        irCodes.put(R.id.button0,
                encodePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FB 0155 0055 0015 0E4B"));
        irCodes.put(R.id.index,
                encodePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FB 0155 0055 0015 0E4B"));
        irCodes.put(R.id.Ch_list,
                encodePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FB 0155 0055 0015 0E4B"));
        irCodes.put(R.id.volume_UP,
                encodePattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4A"));
        irCodes.put(R.id.volume_DOWN,
                encodePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FB 0155 0055 0015 0E4B"));
        irCodes.put(R.id.channel_UP,
                encodePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FC 0155 0055 0015 0E4B"));
        irCodes.put(R.id.channel_DOWN,
                encodePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FB 0155 0055 0015 0E4B"));
        irCodes.put(R.id.menu_full,
                encodePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FB 0155 0055 0015 0E4B"));
        irCodes.put(R.id.Ok,
                encodePattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FC 0155 0055 0015 0E4A"));
        irCodes.put(R.id.Ok_left,
                encodePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FB 0155 0055 0015 0E4B"));
        irCodes.put(R.id.Ok_right,
                encodePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FB 0155 0055 0015 0E4B"));
        irCodes.put(R.id.Ok_Up,
                encodePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FC 0155 0055 0015 0E4A"));
        irCodes.put(R.id.red,
                encodePattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FC 0155 0055 0015 0E4A"));
        irCodes.put(R.id.green,
                encodePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FB 0155 0055 0015 0E4B"));
        irCodes.put(R.id.blue,
                encodePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FB 0155 0055 0015 0E4B"));
        irCodes.put(R.id.yellow,
                encodePattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FB 0155 0055 0015 0E4B"));

        // Devices on 19 and up use ConsumerIrManager. Below 19 the irda service is looked up only
        // when the irda service is present, which matches the checks in sendIrViaReflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            initIrdaService();
        }
    }

    /**
     * Builds a new AdRequest on every call, both from onCreate and from the onAdClosed listener.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
    }
    
    /**
     * Called once from onCreate and again after each close of triggerAd.
     */
    private void loadTriggerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        triggerAd.loadAd(adRequest);
    }
    
    /**
     * Called only from videoAd's onAdClosed listener. The first load in onCreate builds its own
     * request.
     */
    private void loadVideoAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        videoAd.loadAd(adRequest);
    }
    
    private void showTriggerAd() {
        // A press before loading finishes, or while a reload after a close is still pending, does
        // nothing.
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }
    
    // Converts a Pronto hex code into "frequency,pattern..." as a comma separated string
    protected String encodePattern(String irFreqAndPattern) {
        // Words must be separated by exactly one space. A double space would produce an empty
        // token, and parseInt would then throw NumberFormatException.
        String[] pattern = irFreqAndPattern.split(" ");
        // The tokens are copied into an ArrayList because the list from Arrays.asList has a fixed
        // size, and remove on it would throw UnsupportedOperationException.
        ArrayList<String> irSequence = new ArrayList<>(Arrays.asList(pattern));
        // The first header word is discarded without being read.
        irSequence.remove(0);
        // Pronto frequency code
        int IR_FREQUENCY = Integer.parseInt(irSequence.remove(0), 16);
        // The two Pronto burst-pair count words are dropped without being checked. Every remaining
        // word, including both the once and the repeat sequences, is therefore converted as one
        // flat on/off list.
        irSequence.remove(0);
        irSequence.remove(0);
        String oString;

        // Convert the pattern to decimal; on KitKat from 4.4.3 and later or on HTC devices also multiply by 26
        for (int i = 0; i < irSequence.size(); i++) {
            // Only on SDK 19 before 4.4.3, and not on HTC, are burst values just converted from hex
            // to decimal.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // The release check is a String comparison, not a numeric one. For example,
                // "4.4.2" compares below "4.4.3" and takes this branch, while "4.4.4" does not.
                // Here a word "000A" becomes "10".
                irSequence.set(i, Integer.toString(Integer.parseInt(irSequence.get(i), 16)));
            }
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || (Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {   //KitKat is 19
                // Reached on API 19 and later outside the case above, and on HTC devices at any
                // level. For example, "000A" gives 10 × 26 = 260.
                irSequence.set(i, Integer.toString(Integer.parseInt(irSequence.get(i), 16)*26));
            }
            else {
                // Reached only below API 19 on devices that are not HTC, and converts hex to
                // decimal without scaling.
                irSequence.set(i, Integer.toString(Integer.parseInt(irSequence.get(i), 16)));
            }
        }
        // Carrier frequency in Hz: (int) (1000000 / (freq * .241246))
        irSequence.add(0, Integer.toString((int) (1000000 / (IR_FREQUENCY * .241246))));

        // Converting ArrayList/List to String;
        oString = "";
        // Every value, including the last, is followed by a comma, for example "41451,10,10,".
        // String.split in sendIrCode drops the trailing empty piece, but write_irsend receives the
        // string with the comma included.
        for (String string : irSequence) {
            oString += string + ",";
        }
        // The result holds one element more than the burst list: the frequency in first position.
        return oString;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Called from onCreate on API 19 and later. sendIrCode transmits through this manager.
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void loadNativeAds(final boolean needsAppInstallAds,
                              final boolean needsContentAds) {
        // With both flags false, a toast appears and no request is made. onCreate passes true for
        // both.
        if (!needsAppInstallAds && !needsContentAds) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // The builder is tied to the native ad unit from resources. Each format added below
        // registers its own load handler.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

        if (needsAppInstallAds) {
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                    // The app-install ad is inflated into the shared large placeholder.
                    FrameLayout frameLayout =
                            (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    // The view is inflated with a null parent because it is attached by hand to
                    // the placeholder below.
                    NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_app_install_lg, null);
                    populateInstallAdView(ad, adView);
                    // Clearing the placeholder first leaves at most one native ad view in it.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        if (needsContentAds) {
            builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd ad) {
                    // The content-ad handler uses the same placeholder as the app-install handler,
                    // so each replaces whatever the other added.
                    FrameLayout frameLayout =
                            (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_ad_content_lg, null);
                    populateContentAdView(ad, adView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        // Video assets in native ads start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                        .setStartMuted(true)
                        .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        // Load failures are ignored. Nothing is retried, and the placeholder keeps what it already
        // held.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();

        // Sends a single request, covering every format added to the builder.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    private void populateInstallAdView(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {
        final VideoController vc = nativeAppInstallAd.getVideoController();

        // The callback only delegates to the default implementation, so the end of a video
        // triggers no extra behaviour.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        // Asset views are registered before setNativeAd so the ad SDK knows which views belong to
        // the ad when it is attached.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));


        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        if (vc.hasVideoContent()) {
            vc.getAspectRatio();
        }

        // INVISIBLE rather than GONE keeps the price slot's space in the layout, so the card does
        // not shift when there is no price.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // No store view is registered in this method, so the null check prevents a
        // NullPointerException when the layout has none.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // A null rating hides the stars. Otherwise the Double is narrowed to float for the
        // RatingBar.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Called last, after every asset view is registered and filled.
        adView.setNativeAd(nativeAppInstallAd);
    }

    private void populateContentAdView(NativeContentAd nativeContentAd,
                                       NativeContentAdView adView) {

        // Only the image, body and call-to-action views are registered for content ads. No
        // headline is set here.
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));

        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        List<NativeAd.Image> images = nativeContentAd.getImages();
        // Only the first image is used. An empty list leaves the image view showing whatever the
        // layout gave it.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }
        // Attaches the ad once its assets are in place, in the same order as
        // populateInstallAdView.
        adView.setNativeAd(nativeContentAd);
    }


    /**
     * Called only below API 19 when hasIrEmitter is true. That check is the same non-null test on
     * the "irda" service, so getClass below has a receiver.
     */
    public void initIrdaService() {
        // Getting a reference to the IR service
        irdaService = this.getSystemService("irda");
        Class<?> irdaClass = irdaService.getClass();
        String methodName = "write_irsend";
        Class<?>[] paramTypes = new Class[1];
        paramTypes[0] = java.lang.String.class;
        try {
            // getMethod finds only public methods, inherited ones included, taking exactly one
            // String parameter.
            writeIrsendMethod = irdaClass.getMethod(methodName, paramTypes);
        } catch (NoSuchMethodException e) {
            // On failure the stack trace is printed and writeIrsendMethod stays null, so every
            // later reflective send does nothing.
            e.printStackTrace();
        }
    }

    public void irSend(View view) {
        // Counted for every press on every API level, whether or not a code is found.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendIrCode(view);
			
			//////////////////////////////////////////////////
            //Tracking Events in Firebase Analytics
            if(clickCount == 7) {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getLocalClassName() + "_SRC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
                //////////////////////////////////////////////////
            }
        } else {
            // This path neither logs analytics nor resets clickCount.
            sendIrViaReflection(view);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void sendIrCode(View view) {
        // Buttons whose id has no entry in irCodes get a null here and send nothing.
        String pattern = irCodes.get(view.getId());
        if (pattern != null) {
            if (hasIrEmitter) {
                String[] irSequence = pattern.split(",");
                // The array length excludes element 0, the frequency, and the trailing comma adds
                // no element because split drops it. For example, "41451,10,10," gives the array
                // [10, 10].
                int convertedfrequency[] = new int[irSequence.length - 1];
                for (int i = 0; i < convertedfrequency.length; i++) {
                    // The offset of one skips the frequency. Values are already decimal strings,
                    // so they are parsed in base 10.
                    convertedfrequency[i] = Integer.parseInt(irSequence[i + 1]);
                    Log.d("PATTERN", Integer.toString(convertedfrequency[i]));
                }
                try {
                    // The carrier in Hz comes from element 0. A pattern that ConsumerIrManager
                    // rejects raises IllegalArgumentException, which is printed and then dropped.
                    consumerIrManager.transmit(Integer.parseInt(irSequence[0]), convertedfrequency);
                    Log.d("FREQ", irSequence[0]);
                } catch (IllegalArgumentException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    private void sendIrViaReflection(View view) {
        String pattern = irCodes.get(view.getId());
        // Here the whole comma string, with the frequency first, goes to write_irsend unchanged.
        // Nothing is sent when the button has no code, the device reports no IR emitter, or
        // write_irsend was not found.
        if (pattern != null && hasIrEmitter && writeIrsendMethod != null) {
            try {
                // Failures from the call, or thrown inside write_irsend, are printed below and
                // never shown to the user.
                writeIrsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Calls finish after the default back handling to end this activity.
        finish();
    }
}
