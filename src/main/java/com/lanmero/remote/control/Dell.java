/*
 * Turns the screen into an infrared remote: each remote button's view id maps to a pulse pattern
 * built from a Pronto-style hex string, and a press sends that pattern through ConsumerIrManager
 * on API 19 and above, or on older devices through a write_irsend method found by reflection on
 * the "irda" system service. onCreate sets up all shared state in order: the theme and
 * orientation, the layout and view flipper, the emitter check, the ad objects, the code table, and
 * finally the transmitter. irSend is the per-press entry point and depends on all of that being
 * done. Native ads fill a placeholder frame, and three interstitials each reload themselves
 * whenever they are closed.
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

public class  Dell extends Activity {

    /**
     * Maps a button's view id to its "frequency,duration,...," string from buildIrPattern; ids
     * with no entry send nothing.
     */
    SparseArray<String> irCodes;
    /**
     * Set once in onCreate and unboxed in both send paths, so a press reaching them before
     * onCreate sets it would throw NullPointerException.
     */
    Boolean hasIrEmitter;
    /**
     * Read from preferences in onCreate (0 when never stored); no code in this class reads it
     * afterwards.
     */
    int noAdsFlag;
    InterstitialAd videoAd;
    /**
     * Interstitial shown only from the trigger button, and only once it has finished loading.
     */
    InterstitialAd triggerAd;
    InterstitialAd interstitialAd;
    /**
     * Obtained only on API 19 and above, which is the only case where irSend routes to transmitIr.
     */
    ConsumerIrManager consumerIrManager;
    FirebaseAnalytics analytics;
    int spareCount=0;
    /**
     * Press counter that drives the analytics event in irSend; it is reset only on the API 19+
     * path.
     */
    int irSendCount;
    /**
     * Stays null unless initIrdaService finds the method, and sendIrViaReflection does nothing
     * while it is null.
     */
    Method writeIrsendMethod;
    /**
     * Target object for writeIrsendMethod.invoke, set by initIrdaService on older devices.
     */
    Object irdaService;
    Button viewFlipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation,fadeOutAnimation;

    /**
     * Splits the stored code string on commas and uses the first field as the carrier frequency
     * and the rest as durations, then hands both to ConsumerIrManager.transmit; an unmapped id or
     * a missing emitter sends nothing.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View view) {

        String irCode = irCodes.get(view.getId());

        if (irCode != null && hasIrEmitter) {

            String[] pattern_code = irCode.split(",");
            // One element shorter than the split because index 0 holds the frequency; for
            // "36044,416,2496," split yields three fields (trailing empty strings are dropped), so
            // two durations.
            int[] getPattern = new int[pattern_code.length - 1];

            for (int c = 0; c < getPattern.length; c++) {
                // Offset by one to skip the frequency field; a non-numeric field would throw
                // NumberFormatException here, which is not caught.
                getPattern[c] = Integer.parseInt(pattern_code[c + 1]);
                Log.d("PATTERN", Integer.toString(getPattern[c]));

            }
            try {
                // An IllegalArgumentException from the parse or the transmit is printed and that
                // press is dropped.
                consumerIrManager.transmit(Integer.parseInt(pattern_code[0]), getPattern);
                Log.d("FREQ", pattern_code[0]);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else {

            if (!hasIrEmitter) {
                // no emitter found.
            }

        }
    }

    /**
     * Binds each asset view before setting text, hides optional assets the ad lacks, and calls
     * setNativeAd last so the view is registered with everything already filled in.
     */
    private void populateAppInstallAd(NativeAppInstallAd ad, NativeAppInstallAdView adView) {
        VideoController vc = ad.getVideoController();

        // The callback only passes onVideoEnd to the default implementation; no extra action runs
        // when a video ad ends.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        // The media view is where a video asset plays; the cast assumes the layout's element is a
        // MediaView.
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));

        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
        if (vc.hasVideoContent()) {
            vc.getAspectRatio();
        }

        // Optional assets are hidden when missing.
        if (ad.getPrice() == null) {
            // INVISIBLE rather than GONE keeps the price slot's space, so the layout does not
            // shift between ads with and without a price.
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(ad.getPrice());
        }

        // No store view is assigned in this method, so the null check keeps the call from throwing
        // when the layout has none.
        if (ad.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // Star rating is a Double; it is converted with floatValue because RatingBar takes a
        // float.
        if (ad.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(ad.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Must follow the view assignments so that the ad framework sees the final asset views.
        adView.setNativeAd(ad);
    }

    /**
     * Fills a content ad's body, call-to-action and image into their views and then attaches the
     * ad; no headline view is set here.
     */
    private void populateContentAd(NativeContentAd ad, NativeContentAdView adView) {
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));


        ((TextView) adView.getBodyView()).setText(ad.getBody());

        ((TextView) adView.getCallToActionView()).setText(ad.getCallToAction());

        // Only the first image is shown; with an empty list the image view keeps whatever the
        // inflated layout gave it.
        List<NativeAd.Image> images = ad.getImages();

        if( images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(ad);
    }

    /**
     * Pre-API-19 send path: it passes the same comma-separated string from irCodes unchanged to
     * the reflected write_irsend method, and all three reflection failures are printed and
     * swallowed.
     */
    private void sendIrViaReflection(View view) {

        String irCode = irCodes.get(view.getId());

        if (irCode != null && hasIrEmitter && writeIrsendMethod != null) {
            try {
                // irdaService is the object whose class supplied the method, so invoke runs on the
                // matching instance.
                writeIrsendMethod.invoke(irdaService, irCode);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {

            if (!hasIrEmitter) {
                // no emitter found.
            }
        }
    }

    /**
     * Each load uses a fresh default AdRequest; called again from the close listener so that an ad
     * is ready for the next show.
     */
    private void loadVideoAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        videoAd.loadAd(adRequest);
    }

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    private void loadTriggerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        triggerAd.loadAd(adRequest);
    }

    /**
     * Pressing before the ad has loaded does nothing; there is no queuing or retry here.
     */
    private void showTriggerAd(){

        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }

    }

    /*
     * buildIrPattern - converts a Pronto hex code into "frequency,duration,duration,..."
     */
    protected String buildIrPattern(String irCode) {
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and remove
        // would throw UnsupportedOperationException.
        List<String> irPattern = new ArrayList<String>(Arrays.asList(irCode.split(" ")));
        // Drops the first word, takes the second as the hex frequency word, then drops the third
        // and fourth; for "0000 0073 0000 0022 0060 ..." kFreq becomes 0x73 = 115 and the list
        // starts at "0060".
        irPattern.remove(0);
        int kFreq = Integer.parseInt(irPattern.remove(0), 16);
        irPattern.remove(0);
        irPattern.remove(0);
        // Every remaining word is a hex duration count and is replaced in place with a decimal
        // string; the branch depends only on device build values, so every word takes the same
        // branch.
        for (int i = 0; i < irPattern.size(); i++) {
            // On API 19 before 4.4.3 (not HTC) the durations stay as plain decimal counts, for
            // example "0010" becomes "16".
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                irPattern.set(i, Integer.toString(Integer.parseInt(irPattern.get(i), 16)));

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Count multiplied by 26: "0060" is 96, so it becomes "2496", and "0010" becomes
                // 16 × 26 = 416.
                irPattern.set(i, Integer.toString(Integer.parseInt(irPattern.get(i), 16) * 26));
            } else {
                // Reached only below API 19 on non-HTC devices, where the count stays unscaled
                // like the first branch.
                irPattern.set(i, Integer.toString(Integer.parseInt(irPattern.get(i), 16)));
            }
        }
        // Integer cast truncates: 115 × 0.241246 = 27.743, and 1000000 / 27.743 ≈ 36044.7 gives
        // 36044.
        int frequency = (int) (1000000 / (kFreq * 0.241246));
        // The frequency goes first because transmitIr reads field 0 as the frequency.
        irPattern.add(0, Integer.toString(frequency));
        String condition = "";
        for (String code : irPattern) {
            // Every token, the last included, gets a trailing comma, giving "36044,2496,416,...,";
            // transmitIr's split discards the final empty field.
            condition += code.concat(",");
        }
        return condition;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Called from onCreate only on API 19 and above; before this runs, consumerIrManager is
        // null.
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);

    }

    @Override
    protected void onCreate(Bundle savedinstancestate) {
        //get the saved theme selection
        SharedPreferences settings = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);

        //apply the chosen theme
        if (settings.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            // setTheme is called before super.onCreate and setContentView so that the inflated
            // views use it; a stored value matching none of the four names leaves the manifest
            // theme.
            setTheme(R.style.ChocoTheme);
        } else if (settings.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (settings.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (settings.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        //force landscape mode on large screen android devices
        int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        // Masking screenLayout keeps only the size bits, so only LARGE forces landscape; XLARGE
        // and smaller sizes keep the default orientation.
        if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        // Must come after setTheme and setRequestedOrientation, and before setContentView and
        // every findViewById below.
        super.onCreate(savedinstancestate);
        setContentView(R.layout.full_remote_viewflipper);


        analytics = FirebaseAnalytics.getInstance(this);
        // Starts the press counter at zero for each new activity instance.
        irSendCount=0;


        // Requests both native formats; whichever loads fills R.id.fl_adplaceholder_lg, so
        // setContentView has to have run first.
        requestAds(true, true);

        viewFlipperButton = findViewById(R.id.view_flipper_button);
        viewFlipper = findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(this,android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this,android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        // Both animations are set once, and every showNext from the button reuses them.
        viewFlipper.setOutAnimation(fadeOutAnimation);

        viewFlipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewFlipper.showNext();

            }
        });

        //check for ir blaster availability (below API 19 the feature is never reported, so look for the irda service)
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getSystemService("irda") != null;

        //read the no-ads flag
        SharedPreferences get_noads = getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE);
        // Defaults to 0 when the key has never been written.
        noAdsFlag = get_noads.getInt("noAds_KEY", 0);


        videoAd = new InterstitialAd(this);

        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));

        AdRequest adRequest2 = new AdRequest.Builder().build();
        // The first load happens before the listener is attached; later loads come from the close
        // callback.
        videoAd.loadAd(adRequest2);

        // Load another video ad through the listener.
        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Reloading on close keeps one ad pending after each show.
                loadVideoAd();
            }
        });


        Button triggerButton = findViewById(R.id.trigger_ad);

        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));

        // Loaded before the button is wired, so the button only shows the ad once isLoaded is
        // true.
        loadTriggerAd();

        triggerAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadTriggerAd();
            }
        });

        // The trigger button's only job is to show the trigger interstitial.
        triggerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                  showTriggerAd();
            }
        });

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        // Same load-then-reload-on-close pattern as the other two interstitials.
        loadInterstitialAd();
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });
        // Created here, so irSend calls that run before this point would hit a null map.
        irCodes = new SparseArray<String>();

        // Each entry converts its hex string once at startup; any malformed hex word would throw
        // NumberFormatException inside onCreate.
        irCodes.put(R.id.powerOnOff,buildIrPattern("0000 0073 0000 0022 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 09DD"));
        irCodes.put(R.id.mute,buildIrPattern("0000 0073 0000 0021 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0020 09DD"));
        irCodes.put(R.id.buttonAV,buildIrPattern("0000 0073 0000 0022 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 09DD"));
        irCodes.put(R.id.button1,buildIrPattern("0000 0073 0000 0021 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0020 09DD"));
        irCodes.put(R.id.button2, buildIrPattern("0000 0073 0000 0021 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0020 0020 0010 09CD"));
        irCodes.put(R.id.button3,buildIrPattern("0000 0073 0000 0021 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0020 0010 0010 09DD"));
        irCodes.put(R.id.button4,buildIrPattern("0000 0073 0000 0021 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0020 0020 0010 0010 0010 09CD"));
        irCodes.put(R.id.button5,buildIrPattern("0000 0073 0000 0020 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0020 0020 0020 09DD"));
        irCodes.put(R.id.button6, buildIrPattern("0000 0073 0000 0021 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0020 0010 09CD"));
        irCodes.put(R.id.button7,buildIrPattern("0000 0073 0000 0021 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 09DD"));
        irCodes.put(R.id.button8,buildIrPattern("0000 0073 0000 0022 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0010 0010 0010 09CD"));
        irCodes.put(R.id.button9,buildIrPattern("0000 0073 0000 0021 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 09DD"));
        irCodes.put(R.id.button0,buildIrPattern("0000 0073 0000 0022 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0010 09CD"));
        irCodes.put(R.id.index,buildIrPattern("0000 0073 0000 0021 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0010 0010 0020 0020 0010 09CD"));
        irCodes.put(R.id.Ch_list,buildIrPattern("0000 0073 0000 0021 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0020 0020 0010 09CD"));
        irCodes.put(R.id.volume_UP,buildIrPattern("0000 0073 0000 0021 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0020 09DD"));
        irCodes.put(R.id.volume_DOWN,buildIrPattern("0000 0073 0000 0022 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0010 09CD"));
        irCodes.put(R.id.channel_UP,buildIrPattern("0000 0073 0000 0022 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 09CD"));
        irCodes.put(R.id.channel_DOWN,buildIrPattern("0000 0073 0000 0022 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 09DD"));
        irCodes.put(R.id.menu_full,buildIrPattern("0000 0073 0000 0022 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0010 0010 0010 09CD"));
        irCodes.put(R.id.Ok,buildIrPattern("0000 0073 0000 0022 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 09CD"));
        irCodes.put(R.id.Ok_left,buildIrPattern("0000 0073 0000 0022 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0010 09CD"));
        irCodes.put(R.id.Ok_right,buildIrPattern("0000 0073 0000 0021 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0020 09DD"));
        irCodes.put(R.id.Ok_Up,buildIrPattern("0000 0073 0000 0022 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 09CD"));
        irCodes.put(R.id.OK_Down,buildIrPattern("0000 0073 0000 0022 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 09DD"));
        irCodes.put(R.id.red,buildIrPattern("0000 0073 0000 0021 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0020 09DD"));
        irCodes.put(R.id.green,buildIrPattern("0000 0073 0000 0021 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0020 0020 0010 09CD"));
        irCodes.put(R.id.blue,buildIrPattern("0000 0073 0000 0022 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0010 09CD"));
        irCodes.put(R.id.yellow,buildIrPattern("0000 0073 0000 0021 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 09DD"));


        // KitKat and above use ConsumerIrManager, older devices with an emitter use the irda service
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // Chooses the transmitter to match the routing in irSend: ConsumerIrManager for API 19
            // and above.
            initConsumerIr();

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            // Runs only when the "irda" service was found below API 19; otherwise
            // writeIrsendMethod stays null and presses do nothing.
            initIrdaService();
        }

    }

    /*
     * initIrdaService - looks up the irda service and its write_irsend method
     */
    public void initIrdaService() {
        // Non-null when called from onCreate, because hasIrEmitter below API 19 is true only when
        // this same lookup returned non-null.
        irdaService = getSystemService("irda");

        Class remoteProviderClass = irdaService.getClass();
        Class[] paramString = new Class[1];
        paramString[0] = String.class;

        try {
            // Looks up a public write_irsend(String); if it is absent the exception is printed and
            // writeIrsendMethod stays null.
            writeIrsendMethod = remoteProviderClass.getMethod("write_irsend", paramString);

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    public void requestAds(boolean requestNativeAppInstallAds,
                           boolean requestNativeContentAds) {

        // With both formats off there is nothing to request, so a toast is shown and no loader is
        // built.
        if (!requestNativeAppInstallAds && !requestNativeContentAds) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.", Toast.LENGTH_SHORT).show();
            return;
        }

        // One loader serves both formats; only the listeners registered below decide which ad
        // types are accepted.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

        if (requestNativeAppInstallAds) {
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                    FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder_lg);
                    NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater().inflate(R.layout.native_adv_app_install_lg, null);
                    populateAppInstallAd(ad, adView);
                    // Clearing the frame first means each newly loaded ad replaces the one shown
                    // before instead of stacking on it.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        if (requestNativeContentAds) {
            builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd ad) {
                    FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder_lg);
                    // Inflated without a parent; the view is only added to the frame after it has
                    // been populated.
                    NativeContentAdView adView = (NativeContentAdView) getLayoutInflater().inflate(R.layout.native_adv_ad_content_lg, null);
                    populateContentAd(ad, adView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        // Native video assets start muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        // Load failures are ignored, so the placeholder keeps its earlier contents.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }


    /*
     * irSend - called whenever a user presses a button then transmit each corresponding data.
     */
    public void irSend(View view) {
        // Counts every press on both paths, but the reset at 7 happens only in the API 19+ branch.
        irSendCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(view);
            // log an analytics event on every seventh press
            if(irSendCount ==7){
                irSendCount =0;
                Bundle irSendBundle = new Bundle();
                irSendBundle.putString(FirebaseAnalytics.Param.GROUP_ID,"Remote_Button_Clicks");
                // The item id is the activity's local class name with "_SRC" appended.
                irSendBundle.putString(FirebaseAnalytics.Param.ITEM_ID,getLocalClassName()+"_SRC");

                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP,irSendBundle);
            }
        } else {
            // Below API 19 the press goes through reflection and does not touch analytics.
            sendIrViaReflection(view);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish runs after the default back handling ends the activity.
        finish();
    }

}
