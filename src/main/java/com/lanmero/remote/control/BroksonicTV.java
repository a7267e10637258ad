/*
 * Runs a full-screen TV remote. onCreate picks a theme and orientation, builds the layout and its
 * view flipper, and starts loading one native ad and three interstitial ads. It then runs each
 * button's hex IR code through parsePattern and stores the resulting comma-separated string in
 * IRpatterns under that button's view id. A press reaches irSend, which looks the string up by
 * view id and sends it through ConsumerIrManager on KitKat and newer, or through a write_irsend
 * method found by reflection on the irda service on older releases. The transmitter fields and
 * irSupported are set in onCreate and must exist before any send; both send paths check
 * irSupported again, and every seventh press on the KitKat path logs an analytics event.
 */
package com.lanmero.remote.control;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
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
import java.util.List;

/**
 * Activity holding one remote's IR codes, ad slots and send logic; all of its state lives in
 * instance fields that onCreate sets up.
 */
public class BroksonicTV extends Activity {


    Button viewFlipperButton;
    ViewFlipper viewFlipper;
    /**
     * Fade animations applied to every page change of the flipper.
     */
    Animation out, in;

    /**
     * Boolean object set once in onCreate and read by both send paths, so a send before onCreate
     * has run would unbox null.
     */
    Boolean irSupported;
    /**
     * Presses counted by irSend; it is reset to zero after the seventh press, but only on the
     * KitKat path, when the analytics event is logged.
     */
    int count;

    /**
     * Three independent interstitials; each one requests a new ad from its own onAdClosed
     * listener, so a fresh ad is pending after every close.
     */
    InterstitialAd videoAd, interstitialAd, triggerAd;

    int noAdsFlag;
    /**
     * Platform IR transmitter, set only on KitKat and newer, by initConsumerIr.
     */
    ConsumerIrManager ir;
    /**
     * Maps a button's view id to the string made by parsePattern: carrier frequency first, then
     * durations, each followed by a comma. A view whose id has no entry sends nothing.
     */
    SparseArray<String> IRpatterns;

    /**
     * Used only below KitKat: the irda system service object and its write_irsend(String) method,
     * both found in initIrda.
     */
    Object irService;
    Method writeIRSend;
    int spareCount = 0;

    FirebaseAnalytics mFirebaseAnalytics;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme choice comes from its own preferences file and defaults to themeBlack when
        // nothing is stored.
        SharedPreferences prefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        String themeName = prefs.getString("selected_theme", "themeBlack");

        // The theme has to be applied before super.onCreate and setContentView inflate the views;
        // a saved name matching no branch leaves the manifest theme in place.
        if (themeName.equals("themeChoco")) setTheme(R.style.ChocoTheme);
        else if (themeName.equals("themeGray")) setTheme(R.style.GrayTheme);
        else if (themeName.equals("themePink")) setTheme(R.style.PinkTheme);
        else if (themeName.equals("themeBlack")) setTheme(R.style.BlackTheme);

        // The mask isolates the size bits and only an exact match with large locks the screen to
        // landscape; small, normal and xlarge screens keep the default orientation.
        if ((getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Restarts the press counter for this activity instance.
        count = 0;

        // Both native formats are requested, so the toast branch in loadNativeAds is never reached
        // from here.
        loadNativeAds(true,true);

        viewFlipperButton = (Button)findViewById(R.id.view_flipper_button);

        viewFlipper = (ViewFlipper)findViewById(R.id.viewflipper);
        in = AnimationUtils.loadAnimation(this,android.R.anim.fade_in);
        out = AnimationUtils.loadAnimation(this,android.R.anim.fade_out);
        viewFlipper.setInAnimation(in);
        viewFlipper.setOutAnimation(out);

        // Each tap advances the flipper to its next child; ViewFlipper wraps from the last child
        // back to the first.
        viewFlipperButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                viewFlipper.showNext();
                }
        });

        // Below KitKat the feature is never reported, so the irda service is looked for instead.
        irSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getSystemService("irda") != null;
        // The no-ads flag is read with 0 as the default when no value has been stored.
        SharedPreferences sharedPreferences = getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE);
        noAdsFlag = sharedPreferences.getInt("noAds_KEY", 0);

        videoAd = new InterstitialAd(this);
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        videoAd.loadAd(adRequest);
        // The listener is attached after the first load request; on close it asks loadVideoAd for
        // the next ad.
        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadVideoAd();
            }
        });

        // The trigger ad is shown only when this button is tapped, and only if it has already
        // loaded (see showTriggerAd).
        final Button triggerButton = (Button) findViewById(R.id.trigger_ad);
        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();
        triggerAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadTriggerAd();
            }
        });
        triggerButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTriggerAd();
            }
        });

        // Loaded once here and reloaded on every close, the same way as the other two
        // interstitials.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        loadInterstitialAd();
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });



        // Filled once per onCreate; parsePattern runs on every entry here, so the per-device
        // duration conversion is fixed at this point, before any send.
        IRpatterns = new SparseArray<String>();

        // For each code, parsePattern keeps the second header word as the carrier and drops the
        // other three header words, so every word after the fourth becomes a duration, whatever
        // counts the header words give.
        IRpatterns.put(R.id.powerOnOff, parsePattern("0000 006c 0000 0022 0152 00aa 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0670"));
        IRpatterns.put(R.id.mute, parsePattern("0000 006c 0000 0022 0152 00aa 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0670"));
        // This code has different third and fourth header words; parsePattern discards them too,
        // so every word after them, to the end of the string, goes out in one pattern.
        IRpatterns.put(R.id.buttonAV, parsePattern("0000 006c 0022 0002 0153 00aa 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 05ca 0153 0055 0015 0e3a"));
        IRpatterns.put(R.id.button1, parsePattern("0000 006c 0000 0022 0152 00aa 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0670"));
        IRpatterns.put(R.id.button2, parsePattern("0000 006c 0000 0022 0152 00aa 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0670"));
        IRpatterns.put(R.id.button3, parsePattern("0000 006c 0000 0022 0152 00aa 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0670"));
        IRpatterns.put(R.id.button4, parsePattern("0000 006c 0000 0022 0152 00aa 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0670"));
        IRpatterns.put(R.id.button5, parsePattern("0000 006c 0000 0022 0152 00aa 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0670"));
        IRpatterns.put(R.id.button6, parsePattern("0000 006c 0000 0022 0152 00aa 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0670"));
        IRpatterns.put(R.id.button7, parsePattern("0000 006c 0000 0022 0152 00aa 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0670"));
        IRpatterns.put(R.id.button8, parsePattern("0000 006c 0000 0022 0152 00aa 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0670"));
        IRpatterns.put(R.id.button9, parsePattern("0000 006c 0000 0022 0152 00aa 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0670"));
        IRpatterns.put(R.id.button0, parsePattern("0000 006c 0000 0022 0152 00aa 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0670"));
        IRpatterns.put(R.id.volume_UP, parsePattern("0000 006c 0000 0022 0152 00aa 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0670"));
        IRpatterns.put(R.id.Ok_Up, parsePattern("0000 006c 0022 0002 0153 00aa 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ca 0153 0055 0015 0e3a"));
        IRpatterns.put(R.id.channel_UP, parsePattern("0000 006c 0000 0022 0152 00aa 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0670"));
        IRpatterns.put(R.id.Ok_left, parsePattern("0000 006c 0022 0002 0153 00aa 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ca 0153 0055 0015 0e3a"));
        IRpatterns.put(R.id.Ok, parsePattern("0000 006c 0000 0022 0152 00aa 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0670"));
        IRpatterns.put(R.id.Ok_right, parsePattern("0000 006c 0022 0002 0153 00aa 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ca 0153 0055 0015 0e3a"));
        IRpatterns.put(R.id.volume_DOWN, parsePattern("0000 006c 0000 0022 0152 00aa 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0670"));
        IRpatterns.put(R.id.OK_Down, parsePattern("0000 006c 0022 0002 0153 00aa 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ca 0153 0055 0015 0e3a"));
        IRpatterns.put(R.id.channel_DOWN, parsePattern("0000 006c 0000 0022 0152 00aa 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0670"));
        IRpatterns.put(R.id.menu_full, parsePattern("0000 006c 0022 0002 0153 00aa 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 05ca 0153 0055 0015 0e3a"));


        // On KitKat and newer the platform ConsumerIrManager is used even if the feature flag is
        // false; sends are still gated on irSupported. Older devices use the reflective path, and
        // only when the irda service is present.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) initConsumerIr();
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && irSupported) initIrda();
    }


    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){
        // Set on every KitKat-or-newer start; sendConsumerIrPattern calls transmit on it only
        // while irSupported is true.
        ir = (ConsumerIrManager)getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Builds one AdLoader for the enabled native formats and inflates whichever format is served
     * into fl_adplaceholder_lg. With both flags false it only shows a toast and sends no request.
     */
    public void loadNativeAds(boolean enableAppInstalledAds, boolean enableContentAds) {
        if (!enableAppInstalledAds && !enableContentAds) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));
        if (enableAppInstalledAds) {
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                    // removeAllViews before addView keeps a single ad in the placeholder if more
                    // than one load completes.
                    FrameLayout frameLayout =
                            (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_app_install_lg, null);
                    populateAppInstallAd(ad, adView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }
        if (enableContentAds) {
            builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd ad) {
                    // Same placeholder as the app-install branch, so a content ad replaces an
                    // app-install ad and the reverse.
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
        // Native video assets start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(adOptions);
        // Load failures are ignored, and the placeholder keeps whatever it showed before.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();

        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);

    }

    /**
     * Registers the layout's asset views with adView, fills them from the ad, hides the price,
     * store and rating views when the ad has no value for them, and binds the ad last with
     * setNativeAd.
     */
    private void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd,
                                      NativeAppInstallAdView adView) {
        VideoController vc = nativeAppInstallAd.getVideoController();
        // The end-of-video callback only defers to the default behavior.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }

        });
        // Each asset view has to be registered with adView before the getters below return it; the
        // casts assume the layout's view types.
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
        // INVISIBLE rather than GONE keeps the price view's space in the layout.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }
        // No store view is registered in this method, so the null check on getStoreView avoids
        // touching an unset view.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }
        // The rating arrives as a Double; floatValue converts it for RatingBar.setRating.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // The ad is bound only after every asset view has been set and filled.
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Registers the image, body and call-to-action views, fills the text from the ad, shows its
     * first image and then binds the ad.
     */
    private void populateContentAd(NativeContentAd nativeContentAd,
                                   NativeContentAdView adView) {
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        List<NativeAd.Image> images = nativeContentAd.getImages();

        // Only the first image is used; an empty list leaves the inflated image view unchanged.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(
                    images.get(0).getDrawable());
        }

        adView.setNativeAd(nativeContentAd);
    }


    // Turns a hex IR code into a comma-separated list: frequency first, then the durations.
    protected String parsePattern(String input){
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and remove
        // would throw on it. Words must be separated by single spaces: a double space gives an
        // empty word that parseInt rejects with NumberFormatException.
        List<String> splitted = new ArrayList<String> (Arrays.asList(input.split(" ")));
        // The first header word is dropped without being read.
        splitted.remove(0);
        // The second word is the carrier value in hex, for example 006c = 108.
        int frequency = Integer.parseInt(splitted.remove(0), 16);
        // The third and fourth header words are discarded.
        splitted.remove(0);
        splitted.remove(0);

        for (int i = 0; i < splitted.size(); i++) {
            // On KitKat before 4.4.3 (not HTC) the durations stay in carrier cycles, converted from
            // hex to decimal only.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.KITKAT
                    || Build.VERSION.RELEASE.compareTo("4.4.3") >= 0 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Otherwise, each duration is multiplied by 26 only on KitKat or newer or
                // on HTC and LG devices, turning cycles into microseconds at about 38 kHz (26 µs
                // per cycle). Example: 0x0015 = 21 becomes 546.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                        || Build.MANUFACTURER.equalsIgnoreCase("HTC")
                        || Build.MANUFACTURER.equalsIgnoreCase("LG"))
                    splitted.set(i, Integer.toString(Integer.parseInt(splitted.get(i), 16) * 26));
                else
                    splitted.set(i, Integer.toString(Integer.parseInt(splitted.get(i), 16)));
            }
            else
                splitted.set(i, Integer.toString(Integer.parseInt(splitted.get(i), 16)));
        }
        // The result goes first in the output, and sendConsumerIrPattern passes it to transmit as
        // the carrier frequency. For 108: 108 × 0.241246 = 26.054568, and 1000000 / 26.054568 =
        // 38380.98, which truncates to 38380.
        int one_period_us = (int) (1000000.0 / (frequency * 0.241246));
        // Index 0 is where both send paths expect the frequency.
        splitted.add(0, Integer.toString(one_period_us));
        String output = "";
        // Every value, the last included, gets a trailing comma, and String.split drops the empty
        // piece after it. Example: frequency 38380 with durations 0015 and 00aa on a
        // KitKat-or-newer device gives "38380,546,4420,".
        for (String s :splitted) output += s + ",";
        return output;
    }


    /**
     * Splits the stored string, takes item 0 as the carrier frequency in hertz and the remaining
     * items, in order, as the alternating on and off durations handed to transmit.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIrPattern(View view) {

        String cmd = IRpatterns.get(view.getId());
        int[] pattern;

        // An id with no stored pattern, or a device without IR support, sends nothing.
        if (cmd != null && irSupported) {
            String[] items = cmd.split(",");
            // One slot fewer than the items, because item 0 is the frequency.
            pattern = new int[items.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                pattern[i] = Integer.parseInt(items[i + 1]);
                Log.d("PATTERN", Integer.toString(pattern[i]));
            }
            // An IllegalArgumentException from transmit is printed and that press is dropped.
            try {
                ir.transmit(Integer.parseInt(items[0]), pattern);
                Log.d("FREQ", items[0]);
            } catch (IllegalArgumentException e) {e.printStackTrace();}
        }
        else if (!irSupported){
        }

    }

    // Looks up the vendor "irda" service and its write_irsend(String) method by reflection.
    public void initIrda() {
        // Called only when irSupported is true, which below KitKat means getSystemService returned
        // non-null, so getClass is not called on null.
        irService = getSystemService("irda");
        Class c = irService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            // getMethod finds only public methods; when write_irsend is absent the exception is
            // printed and writeIRSend stays null.
            writeIRSend = c.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }


    /**
     * Passes the whole stored string, frequency first and trailing comma included, as the single
     * String argument of write_irsend. Below KitKat the durations were multiplied by 26 only on
     * HTC or LG devices; elsewhere they are the plain decimal values.
     */
    private void sendIrdaCode(View view){

        String cmd = IRpatterns.get(view.getId());

        // writeIRSend is null if initIrda failed to find the method, and the press then sends
        // nothing.
        if (cmd != null && irSupported && writeIRSend != null) {
            try {
                // The first argument is the receiver instance for the reflective call; cmd is its
                // only parameter.
                writeIRSend.invoke(irService, cmd);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        else if (!irSupported){
        }

    }


    /**
     * Handles a button press: the view's id selects the stored code. It branches on SDK level the
     * same way onCreate chose which transmitter to set up.
     */
    public void irSend(View view) {
        // Counted before the branch, so presses on both paths increment it, but only the KitKat
        // branch checks and resets it.
        count++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {sendConsumerIrPattern(view);
            // Example: the seventh press sends its code, then logs one join_group event whose
            // item_id is this activity's local class name followed by _SRC; the next press brings
            // the count back to 1.
            if (count == 7)
            {
                count = 0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                bundle.putString("item_id", getLocalClassName() + "_SRC");
                mFirebaseAnalytics.logEvent("join_group", bundle);
            }
        }
        else sendIrdaCode(view);

    }
    /**
     * Called from videoAd's onAdClosed to queue a fresh ad.
     */
    private void loadVideoAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        videoAd.loadAd(adRequest);
    }


    /**
     * Called once from onCreate and again from each onAdClosed of interstitialAd.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }


    /**
     * Called once from onCreate and again after each close, so a tap normally finds a loaded ad
     * unless the request is still pending or failed.
     */
    private void loadTriggerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        triggerAd.loadAd(adRequest);
    }


    /**
     * A tap before the trigger ad has loaded does nothing, and nothing is queued to show later.
     */
    private void showTriggerAd() {
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }


}
