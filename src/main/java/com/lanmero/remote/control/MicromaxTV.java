/*
 * Runs a TV remote screen that sends infrared codes and shows ads. onCreate applies the saved
 * theme, then builds a table that maps each button view id to an IR pattern string. buildIrPattern
 * makes each string from Pronto hex. onCreate also prepares one IR backend: ConsumerIrManager on
 * API 19 and later, or a reflected write_irsend method on the "irda" service below that. irSend
 * takes a pressed view and hands it to sendIrPattern or sendIrByReflection, which both rely on
 * hasIrEmitter and irPatterns having been set by onCreate first. Three interstitial ads are loaded
 * and reloaded after each close, and native ads fill a placeholder frame as they arrive.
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
import java.util.Iterator;
import java.util.List;

/**
 * Keeps all of its state in instance fields that onCreate sets up; the IR send paths read those
 * fields only after onCreate has filled irPatterns and hasIrEmitter.
 */
public class MicromaxTV extends Activity{

    /**
     * Object returned by getSystemService("irda"); set only below API 19 when an emitter was
     * found, and used as the receiver when writeIrsendMethod is invoked.
     */
    Object irdaService;
    Method writeIrsendMethod;
    /**
     * Maps a button view id to its comma separated pattern, carrier frequency first; a view id
     * with no entry sends nothing.
     */
    SparseArray<String> irPatterns;
    /**
     * Boxed flag that is unboxed in both send checks, so it must be assigned in onCreate before
     * any press reaches irSend, or the unboxing throws.
     */
    Boolean hasIrEmitter;
    /**
     * Set by initConsumerIr on API 19 and later; sendIrPattern, its only user, is reached only on
     * those levels.
     */
    ConsumerIrManager consumerIr;
    InterstitialAd interstitialAd;

    InterstitialAd videoAd;
    /**
     * Interstitial shown by the trigger_ad button; reloaded after every close.
     */
    InterstitialAd triggerAd;
    Button viewFlipperButton;

    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    int noAdsCount;
    /**
     * Counts presses handled by irSend; on API 19 and later it goes back to zero on every seventh
     * press.
     */
    int pressCount;
    int spareCount = 0;

    FirebaseAnalytics analytics;

    @TargetApi(Build.VERSION_CODES.M)
    private void sendIrPattern(View view) {
        String pattern = irPatterns.get(view.getId());
        if (pattern != null && hasIrEmitter) {
            String[] values = pattern.split(",");
            // buildIrPattern ends the string with a comma, but String.split drops trailing empty
            // strings, so the array holds exactly the values after the frequency.
            int[] pattern2 = new int[values.length - 1];
            for (int i = 0; i < pattern2.length; i++) {
                pattern2[i] = Integer.parseInt(values[i + 1]);
                Log.d("PATTERN", Integer.toString(pattern2[i]));
            }
            try {
                consumerIr.transmit(Integer.parseInt(values[0]), pattern2);
                Log.d("FREQ", values[0]);
            } catch (IllegalArgumentException i) {
                i.printStackTrace();
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Called from onCreate only on API 19 and later, where CONSUMER_IR_SERVICE exists.
        consumerIr = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
    }

    /**
     * Converts a Pronto hex IR pattern into a comma separated string whose
     * first value is the carrier frequency, followed by the pattern values.
     */
    protected String buildIrPattern(String irPattern) {

		/*
         * expected pattern:
		 * "0000 FREQ INTRO_PAIRS REPEAT_PAIRS BURST_PAIRS1 BURST_PAIRS2...."
		 */
        ArrayList<String> values = new ArrayList<String>(Arrays.asList(irPattern.split(" ")));
        values.remove(0); // "0000"
        String freq = "";
        // The second word is the frequency code in hex, turned into a decimal string here and into
        // hertz further down; "006D", for example, becomes "109".
        freq = values.remove(0);
        freq = Integer.toString(Integer.parseInt(freq, 16));

        values.remove(0); // "0000"
        values.remove(0); // number of burst pairs
        // After the four header words are removed, only the burst words remain, and each is
        // converted in place according to the platform checks below.
        for (int i = 0; i < values.size(); i++) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) { /* 4.4 to 4.4.2 */
                // On API 19 before 4.4.3, on non-HTC devices, the values stay in carrier cycles
                // and are only converted from hex to decimal, as on an API level below 19 that is
                // not HTC.
                values.set(i, Integer.toString(Integer.parseInt(values.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {  /* >= 4.4.3 */
                // On later API 19 releases, API 20 and later, and on HTC devices, each burst count
                // becomes microseconds by multiplying by 26. For example 0x0006 gives 6 * 26 = 156
                // and 0x011B gives 283 * 26 = 7358.
                values.set(i, Integer.toString(Integer.parseInt(values.get(i), 16) * 26));
            } else {
                values.set(i, Integer.toString(Integer.parseInt(values.get(i), 16)));
            }
        }
        //0.241246 uSeconds is the clock tick
        double tickTime = 0.241246;
        // Turns the frequency code into hertz; with 109, 1000000 / (109 * 0.241246) = 1000000 /
        // 26.2958, about 38028.9, which the int cast below truncates to 38028.
        double frequency = (1000000.0 / ((double) Integer.parseInt(freq) * tickTime));
        freq = Integer.toString((int) frequency);
        // The frequency goes to index 0 so that sendIrPattern and write_irsend both receive it
        // first.
        values.add(0, freq);
        String pattern = "";
        // Each value, the last one included, gets a comma after it, so the result always ends with
        // a comma.
        for (String val : values) {
            pattern += val + ",";
        }
        return pattern;
    }

    private void sendIrByReflection(View view) {
        // Unlike sendIrPattern, this passes the whole string unsplit, frequency first and trailing
        // comma included, to write_irsend.
        final String pattern = irPatterns.get(view.getId());
        if (pattern != null && hasIrEmitter && writeIrsendMethod != null) {
            try {
                // On API levels below 19, writeIrsendMethod and irdaService are set by
                // initIrdaService only when hasIrEmitter was true. If the getMethod lookup failed,
                // writeIrsendMethod is null and this call is skipped.
                writeIrsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                // Each reflective failure is only logged, and the press sends nothing.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a fresh default request on each call; also called from onAdClosed so a new ad is
     * loading right after one is closed.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    private void loadVideoAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        videoAd.loadAd(adRequest);

    }

    private void loadTriggerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        triggerAd.loadAd(adRequest);
    }

    /**
     * Shows only when a load has finished; a tap while loading or after a failed load does
     * nothing.
     */
    private void showTriggerAd() {
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }

    /**
     * Counts every press before dispatch, then sends through ConsumerIrManager on API 19 and later
     * or through the reflected irda method below that.
     */
    public void irSend(View view){
        pressCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendIrPattern(view);
            // On the seventh counted press the counter resets and one analytics event is logged
            // with the activity's class name plus "_SRC", so each event stands for seven presses
            // on API 19 and later.
            if(pressCount == 7){

                pressCount = 0;

                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getLocalClassName()+"_SRC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        } else {
            sendIrByReflection(view);
        }

    }

    /**
     * Registers the headline, call to action, price, rating and media views from the inflated
     * layout, fills the texts, then hides or shows price, store and rating by whether the ad
     * supplies them. setNativeAd comes last, after every asset view is registered and filled.
     */
    private void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView){
        VideoController videoController = nativeAppInstallAd.getVideoController();
        videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        if(videoController.hasVideoContent()){
            videoController.getAspectRatio();
        }
        // INVISIBLE rather than GONE keeps the layout space of a missing price.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // No store view is registered in this method, so getStoreView may return null; the second
        // check keeps that case from being dereferenced.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // A rating is shown only when the ad has one, set on the RatingBar as a float.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Registers the image, body and call to action views and fills the texts. Only the first image
     * is shown, and only when the ad has at least one; an empty list leaves the image view as
     * inflated.
     */
    private void populateContentAd(NativeContentAd contentAd, NativeContentAdView adView) {
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));

        ((TextView) adView. getBodyView()).setText(contentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(contentAd.getCallToAction());


        List<NativeAd.Image> images = contentAd.getImages();
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable( images.get(0).getDrawable());
        }

        adView.setNativeAd(contentAd);
    }

    /**
     * Registers one listener per requested format on a single AdLoader for the native ad unit,
     * then sends one request. Each ad that arrives is inflated and replaces everything in the
     * placeholder frame, so a later ad replaces an earlier one.
     */
    public void requestNativeAds(boolean installAds,boolean contentAds) {

        // With both formats off there is nothing to load, so a toast is shown and no request is
        // made.
        if (!installAds && !contentAds) {
            Toast.makeText(MicromaxTV.this, "At least one ad format must be checked to request an ad."
                    , Toast.LENGTH_SHORT).show();
            return;
        }

        AdLoader.Builder builder = new AdLoader.Builder(this,getString(R.string.native_advanced_remote));

        if (installAds) {
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                    FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);

                    // Inflated with a null parent so it can be added to the placeholder frame
                    // below.
                    NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_app_install_lg, null);
                    populateAppInstallAd(ad,adView);

                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        if (contentAds) {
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

        // Video assets inside native ads start muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // load failures are ignored
            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Looks up a public write_irsend(String) method on the runtime class of the irda service
     * object. onCreate calls this only below API 19 when hasIrEmitter is true, which on those
     * levels means getSystemService("irda") returned an object, so getClass has something to act
     * on.
     */
    public void initIrdaService() {
        //get system service, receive object returned
        irdaService = getSystemService("irda");
        // get java.lang.class object from object
        Class<?> irdaClass = irdaService.getClass();
        // get stuff needed to find the correct method
        Class<?>[] writeIrsendArgs = new Class<?>[1];
        writeIrsendArgs[0] = String.class;
        try {
            // get the actual method
            writeIrsendMethod = irdaClass.getMethod("write_irsend", writeIrsendArgs);
        } catch (NoSuchMethodException e) {
            // On failure writeIrsendMethod stays null, and sendIrByReflection then sends nothing.
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Calls finish after the default back handling so the activity always closes.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
       SharedPreferences sharedPreferences = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        // The saved theme name defaults to themeBlack; a name that matches none of the four checks
        // calls no setTheme, so the activity keeps its default theme.
        if(sharedPreferences.getString("selected_theme","themeBlack").equals("themeChoco")){
            setTheme(R.style.ChocoTheme);
        }
        else if(sharedPreferences.getString("selected_theme","themeBlack").equals("themeGray")){
            setTheme(R.style.GrayTheme);
        }

        else if(sharedPreferences.getString("selected_theme","themeBlack").equals("themePink")){
            setTheme(R.style.PinkTheme);
        }

        else if(sharedPreferences.getString("selected_theme","themeBlack").equals("themeBlack")){
            setTheme(R.style.BlackTheme);
        }

        // Only screens whose size class is exactly large are locked to landscape; extra large and
        // smaller sizes keep their default orientation.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // on a large screen device ...
            setRequestedOrientation
                    (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.full_remote_viewflipper);

        //Analytics initialisation
        analytics = FirebaseAnalytics.getInstance(this);
        pressCount = 0;

        //Native ad content loader
        requestNativeAds(true,true);

        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);

        //Defining the effect
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // Each tap moves the flipper to its next child with the fade animations set above,
        // wrapping from the last child to the first.
        viewFlipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });

        // API 19 and later ask the package manager for the consumer IR feature; older levels count
        // any non-null irda service as an emitter.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir")
                : getSystemService("irda") != null;

        //Read shared preference
        SharedPreferences noAdsSharedPref = getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE);
        noAdsCount = noAdsSharedPref.getInt("noAds_KEY", 0);

        //Video ad
        videoAd = new InterstitialAd(this);
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        // The first load starts before the listener is attached, which only matters for
        // onAdClosed, where the listener reloads after each close.
        videoAd.loadAd(adRequest);

        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadVideoAd();
            }
        });

        //Trigger ad
        Button button = (Button) findViewById(R.id.trigger_ad);
        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();

        triggerAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                loadTriggerAd();
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTriggerAd();
            }
        });

        //Interstitial ad
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        loadInterstitialAd();

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });

        // Pronto IR codes for each remote button
        irPatterns = new SparseArray<String>();

        irPatterns.put(R.id.powerOnOff, buildIrPattern( "0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 06AA"));
        irPatterns.put(R.id.mute, buildIrPattern( "0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 011B 0006 064A"));
        irPatterns.put(R.id.buttonAV, buildIrPattern( "0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 011B 0006 011B 0006 011B 0006 011B 0006 06AA"));
        irPatterns.put(R.id.button1, buildIrPattern( "0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 011B 0006 00BB 0006 00BB 0006 00BB 0006 07CB"));
        irPatterns.put(R.id.button2, buildIrPattern( "0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 00BB 0006 00BB 0006 00BB 0006 00BB 0006 07CB"));
        irPatterns.put(R.id.button3, buildIrPattern( "0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 00BB 0006 00BB 0006 00BB 0006 011B 0006 07CB"));
        irPatterns.put(R.id.button4, buildIrPattern( "0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 011B 0006 00BB 0006 00BB 0006 011B 0006 076A"));
        irPatterns.put(R.id.button5, buildIrPattern( "0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 00BB 0006 00BB 0006 00BB 0006 011B 0006 076A"));
        irPatterns.put(R.id.button6, buildIrPattern( "0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 00BB 0006 00BB 0006 011B 0006 00BB 0006 07CB"));
        irPatterns.put(R.id.button7, buildIrPattern( "0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 011B 0006 00BB 0006 011B 0006 00BB 0006 076A"));
        irPatterns.put(R.id.button8, buildIrPattern( "0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 00BB 0006 00BB 0006 011B 0006 00BB 0006 076A"));
        irPatterns.put(R.id.button9, buildIrPattern( "0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 070A"));
        irPatterns.put(R.id.button0, buildIrPattern( "0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 00BB 0006 076A"));
        irPatterns.put(R.id.index, buildIrPattern( "0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 011B 0006 011B 0006 064A"));
        irPatterns.put(R.id.Ch_list, buildIrPattern( "0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 00BB 0006 011B 0006 00BB 0006 011B 0006 076A"));
        irPatterns.put(R.id.volume_UP, buildIrPattern( "0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 064A"));
        irPatterns.put(R.id.volume_DOWN, buildIrPattern( "0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 00BB 0006 011B 0006 00BB 0006 00BB 0006 076A"));
        irPatterns.put(R.id.channel_UP, buildIrPattern( "0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 070A"));
        irPatterns.put(R.id.channel_DOWN, buildIrPattern( "0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B 0006 00BB 0006 011B 0006 06AA"));
        irPatterns.put(R.id.menu_full, buildIrPattern( "0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 00BB 0006 011B 0006 011B 0006 00BB 0006 070A"));
        irPatterns.put(R.id.Ok, buildIrPattern( "0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 00BB 0006 011B 0006 00BB 0006 011B 0006 070A"));
        irPatterns.put(R.id.Ok_left, buildIrPattern( "0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 00BB 0006 011B 0006 00BB 0006 00BB 0006 076A"));
        irPatterns.put(R.id.Ok_right, buildIrPattern( "0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 064A"));
        irPatterns.put(R.id.Ok_Up, buildIrPattern( "0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 070A"));
        irPatterns.put(R.id.OK_Down, buildIrPattern( "0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B 0006 00BB 0006 011B 0006 06AA"));
        irPatterns.put(R.id.red, buildIrPattern( "0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 011B 0006 011B 0006 06AA"));

        irPatterns.put(R.id.green, buildIrPattern( "0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 011B 0006 070A"));
        irPatterns.put(R.id.blue, buildIrPattern( "0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 011B 0006 00BB 0006 06AA"));
        irPatterns.put(R.id.yellow, buildIrPattern( "0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B 0006 00BB 0006 011B 0006 00BB 0006 070A"));

        // At most one IR backend is prepared: ConsumerIrManager on API 19 and later, or the irda
        // reflection below 19, and then only when an emitter was found.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            initIrdaService();
        }
    }
}
