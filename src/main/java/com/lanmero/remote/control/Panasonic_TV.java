/*
 * Shows a multi-page TV remote screen that sends infrared codes and shows interstitial and native
 * ads. onCreate applies the saved theme, builds the pages and starts the ad loads. It then turns
 * each button's hex string into a comma list with parseIrCode, stores it in commandCodes by view
 * id, and finally picks the IR backend by API level. A press goes through irSend: on API 19 and
 * up, transmitCode splits the stored list into a frequency and a pattern for ConsumerIrManager,
 * while older devices pass the whole string by reflection to the "irda" service's write_irsend.
 * hasIrEmitter, set in onCreate, gates both send paths, and each interstitial requests a new ad
 * whenever it is closed.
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

public class Panasonic_TV extends Activity{

    /**
     * Maps a button's view id to the comma-separated "frequency,duration,..." string built by
     * parseIrCode; filled once in onCreate and read by both send paths.
     */
    SparseArray<String> commandCodes;
    /**
     * Holds the remote's pages; flipButton steps through them with the fade animations below.
     */
    ViewFlipper viewFlipper;
    Button flipButton;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    int counter = 0;
    int noAdsState;
    InterstitialAd videoAd;
    InterstitialAd interstitialAd;
    InterstitialAd triggerAd;
    /**
     * Counts presses handled by irSend; on API 19 and up it is reset to zero each time it reaches
     * seven and an analytics event is logged.
     */
    int clickCount;

    //...............FIREBASE ANALYTICS.................
    FirebaseAnalytics analytics;
    //............END FIREBASE ANALYTICS.................

    //................BEGIN FOR USE WITH IRDA (versions below KitKat).................................

    Method irsendMethod;
    /**
     * Paired with irsendMethod: both stay null until initIrda runs, which happens only below API
     * 19 when the "irda" service exists.
     */
    Object irdaService;

    //.................................END FOR USE WITH IRDA.................................



    //................BEGIN FOR BUILT IRDA SERVICE  (KitKat and up).................................

    ConsumerIrManager consumerIrManager;
    /**
     * Boxed flag set in onCreate before any code is stored; both send methods unbox it, so it must
     * be assigned before a press can reach them.
     */
    Boolean hasIrEmitter;

    //.................................END FOR BUILT IRDA SERVICE.................................

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitCode(View v) {
        // A view whose id has no stored code gets null here and nothing is sent.
        String code = this.commandCodes.get(v.getId());
        if (code != null && hasIrEmitter) {
            // String.split drops trailing empty strings, so the trailing comma from parseIrCode
            // adds no token: "41451,416,416," gives three parts, a frequency and a pattern of
            // length two.
            String[] freqAndPattern = code.split(",");
            int[] pattern = new int[freqAndPattern.length - 1];
            // Each pattern entry is parsed outside the try block, so a bad duration token throws
            // out of the press handler instead of being caught below.
            for (int i = 0; i < pattern.length; i++) {
                pattern[i] = Integer.parseInt(freqAndPattern[i + 1]);
                Log.d("PATTERN", Integer.toString(pattern[i]));
            }

            try {
                // NumberFormatException is a subclass of IllegalArgumentException, so a bad
                // frequency token is caught here, as is a pattern that transmit rejects; either
                // way the press only prints a stack trace.
                int freq = Integer.parseInt(freqAndPattern[0]);
                consumerIrManager.transmit(freq, pattern);
                Log.d("FREQ", freqAndPattern[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    private void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd,
                                      NativeAppInstallAdView adView) {
        // The controller exists whether or not the ad carries video; hasVideoContent below tells
        // the two cases apart.
        final VideoController vc = nativeAppInstallAd.getVideoController();

        // Create a new VideoLifecycleCallbacks object and pass it to the VideoController. The
        // VideoController will call methods on this object when events occur in the video
        // lifecycle.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();

            }
        });

        // Map the app install ad fields to the app install ad view.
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

        // Optional assets are checked and hidden when missing.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // No store view is registered in this method, so the null check keeps this step from
        // touching a view that was never set.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // The star rating comes back as a Double, and floatValue converts it for the RatingBar; a
        // missing rating hides the bar instead.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAppInstallAd);
    }



    private void populateContentAd(NativeContentAd nativeContentAd,
                                   NativeContentAdView adView) {
        // Content ads bind image, body and call to action only; headline and other assets are not
        // registered here.
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));

        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        List<NativeAd.Image> images = nativeContentAd.getImages();
        // An empty image list leaves the image view as inflated from the layout; when several
        // images arrive only the first is shown.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(
                    images.get(0).getDrawable());
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeContentAd);
    }

    private void sendViaIrda(View v) {
        String code = commandCodes.get(v.getId());
        // All three guards must hold: a code for this view, an emitter, and a write_irsend method
        // found by initIrda; otherwise the press does nothing.
        if (code != null && hasIrEmitter && irsendMethod != null) {
            try {
                // The whole comma-separated string, frequency first, is passed as the single
                // String argument; any failure of the reflective call is printed and dropped.
                irsendMethod.invoke(irdaService, code);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a fresh request each time; onAdClosed calls this again, so a new video ad is fetched
     * after each showing.
     */
    private void loadVideoAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        videoAd.loadAd(adRequest);
    }

    /**
     * Same reload pattern as the video ad; onCreate and the interstitial's onAdClosed listener are
     * its only callers here.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);
    }

    private void loadTriggerAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        triggerAd.loadAd(adRequest);
    }

    /**
     * Checks isLoaded before show, so a tap while the ad is still loading is ignored.
     */
    private void showTriggerAd(){
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }

    /**
     * Input is space-separated four-digit hex tokens: a leading token, a frequency token and two
     * length tokens, then the durations. Fewer than four tokens throws IndexOutOfBoundsException
     * and a non-hex token throws NumberFormatException. The result is "frequency,duration,...,"
     * with a trailing comma, and the duration scaling depends on the device, so the same input can
     * give different output on different phones.
     */
    protected String parseIrCode(String ccfCode){
		/* turn whitespace separated list of hex digits (XXXX XXXX XXXX etc.)
		 * into a comma separated string: the frequency first, then the pulse durations.
		 */
        List<String> Codes = new ArrayList<String>(Arrays.asList(ccfCode.split(" ")));
        Codes.remove(0); // remove the unknown hex code
// Get the frequency code and compute frequency
        int freqCode = Integer.parseInt(Codes.remove(0), 16);
        double freqHz = 1000000 / (freqCode * 0.241246);
// Remove two more codes which are the length of paired sequence (header)
        Codes.remove(0); // hex 1
        Codes.remove(0); // hex 2
// convert the rest to integers
        String noLengthCodes = "";
        // Converts each remaining token in place; the device checks are re-evaluated for every
        // token but give the same branch throughout one call.
        for (int i = 0; i < Codes.size(); i++) {

            // API 19 before 4.4.3 (not HTC) gets the plain hex-to-decimal count, so a token "0010" becomes "16".
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                Codes.set(i, Integer.toString(Integer.parseInt(Codes.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                int hexToInt = Integer.parseInt(Codes.get(i), 16);
                int intToMicroseconds = hexToInt * 26;
                Codes.set(i, Integer.toString(intToMicroseconds));
            } else {
                // Only devices below API 19 that are not HTC reach here, and they get the same
                // plain count as the first branch.
                Codes.set(i, Integer.toString(Integer.parseInt(Codes.get(i), 16)));
            }
        }
// first number is freq, then pairs
        Codes.add(0, Integer.toString((int)freqHz));
// change to comma-separated list
        for (String code : Codes) {
            // Every token, the last included, gets a comma, so two durations of 416 after that
            // frequency give "41451,416,416,".
            noLengthCodes += code + ",";
        }
        return noLengthCodes;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // "consumer_ir" is the value of Context.CONSUMER_IR_SERVICE; onCreate calls this only on
        // API 19 and up, after every code is stored.
        consumerIrManager = (ConsumerIrManager) getSystemService("consumer_ir");
    }

    /**
     * Each true flag registers a listener for that native format on one loader; with both false
     * the user sees a toast and no request is made.
     */
    public void requestNativeAds(boolean nativeAppInstallAd, boolean nativeContentAd) {

        AdLoader.Builder builder;

        if (!nativeAppInstallAd && !nativeContentAd) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        } else {
            // The ad unit id comes from a string resource, so the builder is created only once at
            // least one format is requested.
            builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));
        }

        if (nativeAppInstallAd) {
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                    // The ad is placed in the placeholder FrameLayout fl_adplaceholder_lg.
                    FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);

                    NativeAppInstallAdView adView;
                    // Inflated with a null parent; the view is attached only after population,
                    // when it is added to the placeholder.
                    adView = (NativeAppInstallAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_app_install_lg, null);


                    populateAppInstallAd(ad, adView);

                    // Clearing first means the placeholder shows only the most recently loaded ad,
                    // whichever format it is.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        if (nativeContentAd) {
            builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd ad) {
                    FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    NativeContentAdView adView;
                    adView = (NativeContentAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_ad_content_lg, null);
                    // This method sends the information about the ad to the nested ad view.
                    populateContentAd(ad, adView);

                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        // Configure the ad loader with video and native ad options.

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        // Native video starts muted; these options apply to every format registered on this
        // builder.
        NativeAdOptions mAdOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(mAdOptions);

        // Load failures are ignored, so the placeholder keeps whatever it showed before.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();

        // Loading starts with an empty request; the listeners above run later and need the
        // activity's layout, which onCreate sets before calling this method.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The caller invokes this only below API 19 and only when the "irda" service exists. It looks
     * up "write_irsend(String)" by reflection on whatever object the "irda"
     * service returns. If the lookup fails, irsendMethod keeps its previous value.
     */
    public void initIrda() {

        irdaService = getSystemService("irda");


        Class irdaService_class;
        // The single String parameter matches the one argument sendViaIrda passes through invoke.
        Class[] string_param = {String.class};


        irdaService_class = irdaService.getClass();
        try {
            irsendMethod = irdaService_class.getMethod("write_irsend", string_param);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }

    /**
     * The pressed view's id selects the stored code, so every remote button can share this one
     * handler.
     */
    public void irSend(View view) {
        // Counts presses on both paths, but only the API 19 and up branch checks and resets it, so
        // there an event goes out on every seventh press.
        clickCount++;

        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitCode(view);

            if (clickCount == 7) {
                clickCount = 0;

                Bundle params = new Bundle();
                // Each event reports the fixed group "Remote_Button_Clicks" and an item id made
                // from this activity's local class name plus "_SRC".
                params.putString("group_id", "Remote_Button_Clicks");
                params.putString("item_id", getLocalClassName() + "_SRC");
                analytics.logEvent("join_group" , params);
            }

        } else {
            // Below API 19 the press goes to the reflective "irda" path instead of
            // ConsumerIrManager.
            sendViaIrda(view);
        }

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Ends the activity after the default back handling has run.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be applied before super.onCreate and setContentView so that the views
        // inflate with it.
        SharedPreferences themePrefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);

        // The saved value defaults to "themeBlack"; a stored value that matches none of the four
        // names sets no theme, leaving the activity's default.
        if (themePrefs.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);

        } else if (themePrefs.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);

        } else if (themePrefs.getString("selected_theme", "themeBlack").equals("themePink")){
            setTheme(R.style.PinkTheme);

        } else if (themePrefs.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);

        }

        // Masks out the size bits of screenLayout; only LARGE forces landscape, so normal, small
        // and extra-large screens keep their usual orientation.
        int screenSize = getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;

        if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        // Called after setTheme and the orientation request, so both are in place before the
        // activity creates its window content.
        super.onCreate(savedInstanceState);


        // Must come before findViewById and before requestNativeAds, whose listeners later look up
        // the ad placeholder in this layout.
        setContentView(R.layout.full_remote_viewflipper);

        //CODE FOR FIREBASE

        analytics = FirebaseAnalytics.getInstance(this);

        // Starts the press counter for this instance, so the seven-press cycle begins again
        // whenever the activity is recreated.
        clickCount = 0;

        // END FIREBASE CODE

        requestNativeAds(true, true);

        flipButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);

        fadeInAnimation = AnimationUtils.loadAnimation(this,
                android.R.anim.fade_in);

        fadeOutAnimation = AnimationUtils.loadAnimation(this,
                android.R.anim.fade_out);

        // Each page change fades the old page out while the new one fades in.
        viewFlipper.setInAnimation(fadeInAnimation);

        viewFlipper.setOutAnimation(fadeOutAnimation);

        flipButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // showNext moves on from the last page back to the first, so one button cycles
                // through all pages.
                viewFlipper.showNext();

            }
        });

        // API 19 and up asks the package manager for the consumer IR feature; older versions count
        // the emitter as present when the "irda" service exists. It is set before the codes and
        // the backend so that both send paths see a value.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getSystemService("irda") != null;
        final SharedPreferences sp = getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE);

        // Reads a saved integer with 0 as the default when the key was never written.
        noAdsState = sp.getInt("noAds_KEY", 0);


        //Set Video AdMob Interstitial videoAd
        videoAd = new InterstitialAd(this);
        // Each interstitial takes its unit id from a string resource before its first load.
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // Loading starts before the listener is attached; the listener matters only for
        // onAdClosed, which fires after the ad has been shown.
        videoAd.loadAd(adRequest);
        // The listener reloads after the onAdClosed() callback, so a fresh ad is requested each time that
        // callback fires.
        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadVideoAd();
            }

        });

        //Set Trigger AdMob Interstitial triggerAd

        Button triggerButton = (Button) findViewById(R.id.trigger_ad);

        // The trigger ad is shown only from the trigger button, through showTriggerAd.
        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();
        // The trigger ad reloads in the same way. showTriggerAd only shows it when isLoaded() reports it
        // ready, so a tap before loading finishes does nothing.
        triggerAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadTriggerAd();
            }
        });

        triggerButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showTriggerAd();
            }
        });

        //Set Interstitial AdMob Interstitial interstitialAd
        interstitialAd = new InterstitialAd(this);
        // Loaded here and reloaded on each close, with the same pattern as the other two
        // interstitials.
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        loadInterstitialAd();
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }

        });



        //   End Set Interstitial AdMob

        commandCodes = new SparseArray<String>();// ADD COMMANDS HERE IN FORMAT PROVIDED BY IRDASRC

        // Each button's hex string is converted once here and keyed by its view id; a second put
        // with the same id would replace the first.
        commandCodes.put(R.id.powerOnOff, parseIrCode("0000 0071 0000 0032 0080 0040 0010 0010 0010 0031 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0031 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0031 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0031 0010 0010 0010 0031 0010 0031 0010 0031 0010 0031 0010 0010 0010 0010 0010 0031 0010 0010 0010 0031 0010 0031 0010 0031 0010 0031 0010 0010 0010 0031 0010 0A9E"));

        commandCodes.put(R.id.mute, parseIrCode("0000 0071 0000 0032 0080 0040 0010 0010 0010 0031 0010 0011 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0031 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0031 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0031 0010 0010 0010 0010 0010 0031 0010 0031 0010 0010 0010 0010 0010 0010 0010 0031 0010 0010 0010 0010 0010 0031 0010 0031 0010 0010 0010 0031 0010 0A9E"));

        commandCodes.put(R.id.buttonAV, parseIrCode("0000 0070 0000 0032 0081 0041 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0AB2"));

        commandCodes.put(R.id.button1, parseIrCode("0000 0071 0000 0032 0080 0040 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0030 0010 0A9F"));

        commandCodes.put(R.id.button2, parseIrCode("0000 0071 0000 0032 0080 0040 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0031 0010 0A9E"));

        commandCodes.put(R.id.button3, parseIrCode("0000 0071 0000 0032 0080 0040 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0030 0010 0A9C"));

        commandCodes.put(R.id.button4, parseIrCode("0000 0071 0000 0032 0080 0040 0010 0010 0010 0031 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0031 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0031 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0031 0010 0031 0010 0010 0010 0010 0010 0031 0010 0010 0010 0010 0010 0010 0010 0030 0010 0031 0010 0010 0010 0010 0010 0031 0010 0010 0010 0010 0010 0030 0010 0A9F"));

        commandCodes.put(R.id.button5, parseIrCode("0000 0071 0000 0032 0080 0040 0010 0010 0010 0031 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0031 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0031 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0031 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0031 0010 0010 0010 0031 0010 0010 0010 0010 0010 0030 0010 0A9E"));

        commandCodes.put(R.id.button6, parseIrCode("0000 0071 0000 0032 0080 0040 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0030 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0030 0010 0010 0010 0030 0010 0010 0010 0010 0010 0030 0010 0A9B"));

        commandCodes.put(R.id.button7, parseIrCode("0000 0070 0000 0032 0080 0041 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0031 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0031 0010 0011 0010 0031 0010 0011 0010 0011 0010 0031 0010 0AAA"));

        commandCodes.put(R.id.button8, parseIrCode("0000 0070 0000 0032 0081 0041 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0031 0010 0031 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0031 0010 0031 0010 0031 0010 0011 0010 0031 0010 0011 0010 0011 0010 0031 0010 0AB0"));

        commandCodes.put(R.id.button9, parseIrCode("0000 0070 0000 0032 0081 0041 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0031 0010 0011 0010 0011 0010 0031 0010 0AB2"));

        commandCodes.put(R.id.button0, parseIrCode("0000 0070 0000 0032 0081 0041 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0031 0010 0031 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0031 0010 0031 0010 0011 0010 0011 0010 0031 0010 0AB2"));

        commandCodes.put(R.id.volume_UP, parseIrCode("0000 0070 0000 0032 0080 0040 0010 0010 0010 0031 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0011 0010 0010 0010 0031 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0031 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0031 0010 0010 0010 0010 0010 0010 0010 0010 0010 0011 0010 0010 0010 0010 0010 0031 0010 0010 0010 0031 0010 0AA1"));

        commandCodes.put(R.id.Ok_Up, parseIrCode("0000 0070 0000 0032 0081 0041 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0031 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0031 0010 0011 0010 0031 0010 0011 0010 0011 0010 0031 0010 0031 0010 0AB4"));

        commandCodes.put(R.id.channel_UP, parseIrCode("0000 0070 0000 0032 0081 0041 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0031 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0031 0010 0031 0010 0011 0010 0031 0010 0AB6"));

        commandCodes.put(R.id.Ok_left, parseIrCode("0000 0070 0000 0032 0081 0041 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0031 0010 0031 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0031 0010 0031 0010 0031 0010 0011 0010 0011 0010 0031 0010 0031 0010 0AB4"));

        commandCodes.put(R.id.Ok, parseIrCode("0000 0070 0000 0032 0080 0041 0010 0010 0010 0031 0010 0011 0010 0010 0010 0010 0010 0011 0010 0010 0010 0010 0010 0011 0010 0011 0010 0010 0010 0011 0010 0010 0010 0031 0010 0010 0010 0011 0010 0010 0010 0011 0010 0010 0010 0010 0010 0011 0010 0010 0010 0011 0010 0031 0010 0011 0010 0010 0010 0011 0010 0010 0010 0010 0010 0011 0010 0010 0010 0010 0010 0031 0010 0011 0010 0010 0010 0031 0010 0010 0010 0010 0010 0031 0010 0011 0010 0031 0010 0011 0010 0010 0010 0031 0010 0011 0010 0010 0010 0031 0010 0031 0010 0AA7"));

        commandCodes.put(R.id.Ok_right, parseIrCode("0000 0070 0000 0032 0080 0041 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0031 0010 0031 0010 0031 0010 0011 0010 0011 0010 0031 0010 0011 0010 0031 0010 0031 0010 0031 0010 0031 0010 0011 0010 0011 0010 0031 0010 0031 0010 0AAD"));

        commandCodes.put(R.id.volume_DOWN, parseIrCode("0000 0071 0000 0032 0080 0040 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0030 0010 0A9D"));

        commandCodes.put(R.id.OK_Down, parseIrCode("0000 0070 0000 0032 0081 0041 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0031 0010 0011 0010 0031 0010 0011 0010 0011 0010 0031 0010 0011 0010 0031 0010 0031 0010 0011 0010 0031 0010 0011 0010 0011 0010 0031 0010 0031 0010 0AB5"));

        commandCodes.put(R.id.channel_DOWN, parseIrCode("0000 0070 0000 0032 0081 0041 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0031 0010 0011 0010 0031 0010 0031 0010 0011 0010 0011 0010 0031 0010 0011 0010 0031 0010 0011 0010 0031 0010 0031 0010 0011 0010 0031 0010 0AB4"));

        commandCodes.put(R.id.menu_full, parseIrCode("0000 0071 0000 0032 0080 0040 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0030 0010 0010 0010 0031 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0030 0010 0010 0010 0030 0010 0030 0010 0A9E"));
        commandCodes.put(R.id.red, parseIrCode("0000 0070 0000 0032 0081 0041 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0031 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0031 0010 0031 0010 0031 0010 0AB3"));
        commandCodes.put(R.id.green, parseIrCode("0000 0070 0000 0032 0080 0041 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0031 0010 0031 0010 0031 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0031 0010 0031 0010 0031 0010 0031 0010 0AAE"));
        commandCodes.put(R.id.blue, parseIrCode("0000 0071 0000 0032 0080 0040 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0030 0010 0010 0010 0010 0010 0030 0010 0030 0010 0030 0010 0010 0010 0030 0010 0030 0010 0010 0010 0010 0010 0030 0010 0030 0010 0030 0010 0030 0010 0A9D"));
        commandCodes.put(R.id.yellow, parseIrCode("0000 0070 0000 0032 0081 0041 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0031 0010 0031 0010 0031 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0031 0010 0031 0010 0031 0010 0031 0010 0AB9"));

        // On API 19 and up the ConsumerIrManager is fetched; below that the reflective "irda" path
        // is set up only when hasIrEmitter found the service.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter){
            // initIrda calls getClass on the service object, so it runs only when hasIrEmitter
            // says the service exists.
            initIrda();
        }
    }
}
