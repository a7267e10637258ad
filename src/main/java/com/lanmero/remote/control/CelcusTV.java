/*
 * Turns a phone with an IR emitter into a TV remote, with ads and a themed, page-flipping button
 * layout. onCreate applies the saved theme and sets up the ViewFlipper, three interstitials and
 * native ads. It then fills irCodes by running each Global Cache string through buildIrPattern,
 * keyed by button view id, and prepares the device's IR path. irSend takes the pressed view and
 * looks up its code. On SDK 19 and later, transmitIr splits the code and calls
 * ConsumerIrManager.transmit; on older devices, sendViaIrdaService passes the whole string to a
 * reflected write_irsend method. irCodes, hasIrEmitter and the IR handles are only filled in
 * onCreate, so sends rely on it having run first.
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
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.VideoController;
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

public class CelcusTV extends Activity {

    ViewFlipper viewFlipper;
    Button viewFlipperButton;
    Animation fadeInAnimation, fadeOutAnimation;
    /**
     * Set once in onCreate. The send methods unbox it, so they must not run before onCreate has
     * assigned it.
     */
    Boolean hasIrEmitter;

    /**
     * Counts irSend calls. On SDK 19 and later it goes back to 0 after the seventh press; below
     * SDK 19 it is never reset.
     */
    int pressCount;
    int spareCounter = 0;
    int noAdsFlag;

    /**
     * Each of these is reloaded from its own onAdClosed listener set in onCreate, so after a close
     * the next ad is already loading.
     */
    InterstitialAd interstitalAd, triggerAd, videoAd;

    // view id -> IR code ("frequency,pattern")
    SparseArray<String> irCodes;

    /**
     * Filled only by initIrda, and only below SDK 19 when the irda service exists; read by
     * sendViaIrdaService.
     */
    Object irdaService;
    Method writeIrsendMethod;

    /**
     * Set by initConsumerIr on SDK 19 and later; transmitIr uses it.
     */
    ConsumerIrManager consumerIrManager;
    FirebaseAnalytics analytics;

    /**
     * Sends the pressed button's code through ConsumerIrManager. The stored string is
     * "frequency,d1,d2,...": the first value goes in as the carrier frequency and the rest become
     * the pulse and space array.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v) {
        /*"...transmit() method, which specifies the carrier frequency
        and a pattern of pulses and spaces (array of ints)."... */
        String irCode = irCodes.get(v.getId());
        // A view with no entry in irCodes, or a device without an emitter, sends nothing.
        if (irCode != null && hasIrEmitter) {
            String[] irStringsTemp = irCode.split(",");
            // One slot fewer than the split parts, because part 0 is the frequency. For example,
            // "36044,832,1664," splits into three parts, so the array is {832, 1664}.
            int[] irInt = new int[irStringsTemp.length - 1];

            for (int i = 0; i < irInt.length; i++) {
                // Index i + 1 skips the frequency. A part that is not a decimal integer throws
                // NumberFormatException here, and nothing catches it.
                irInt[i] = Integer.parseInt(irStringsTemp[i + 1]);
                Log.d("PATTERN", Integer.toString(irInt[i]));
            }
            try {
                // If transmit rejects the pattern, the IllegalArgumentException is only printed
                // and this press is dropped.
                consumerIrManager.transmit(Integer.parseInt(irStringsTemp[0]), irInt);
                // Logged after transmit, so it shows up only when transmit did not throw.
                Log.d("FREQ", irStringsTemp[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (hasIrEmitter == false) {
        }
    }

    /**
     * Fills an inflated app-install layout from the loaded ad and hands the ad to the view. The
     * asset views are registered first, because the getters below return whatever was registered.
     */
    private void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd,
                                      NativeAppInstallAdView adView) {
        // Media and video assets are handled through this controller. When the ad carries video,
        // the branch below calls getAspectRatio() on it.
        VideoController videoController = nativeAppInstallAd.getVideoController();

        // The end-of-video callback does nothing beyond the default.
        videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });


        // Register the view used for each individual asset.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        // The media view must be registered for the SDK to draw the ad's image or video in it.
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));


        // Populate the App Install Ad view with the app install ad assets.
        // Some assets are guaranteed to be in every NativeAppInstallAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        if (videoController.hasVideoContent()) {
            videoController.getAspectRatio();
        }

        // INVISIBLE rather than GONE, so the empty price still keeps its space in the layout.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE); //if empty
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // No store view is registered in this method, so the null check keeps this from failing
        // when the layout or SDK gives none.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // Ads without a rating hide the RatingBar. A rating that is present is shown as a float.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.

        adView.setNativeAd(nativeAppInstallAd);


    }

    /**
     * Same pattern as populateAppInstallAd, for content ads: register the views, set the text,
     * then set the one optional image.
     */
    private void populateContentAd(NativeContentAd nativeContentAd,
                                   NativeContentAdView adView) {
        // Some assets are guaranteed to be in every NativeContentAd.
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        // Some aren't guaranteed, however, and should be checked.
        List<NativeAd.Image> images = nativeContentAd.getImages();

        // Only the first image is used. When the list is empty, the image view keeps whatever the
        // layout inflated.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }


        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeContentAd);


    }

    /**
     * Sends the raw stored string through the reflected "write_irsend" method. writeIrsendMethod
     * is null if the lookup in initIrda failed or never ran, and then nothing is sent.
     */
    private void sendViaIrdaService(View v) {
        String irCode = irCodes.get(v.getId());
        if (irCode != null && hasIrEmitter && writeIrsendMethod != null) {
            try {
                // Unlike transmitIr, the whole buildIrPattern string is passed through, leading
                // frequency and trailing comma included.
                writeIrsendMethod.invoke(irdaService, irCode);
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

    /**
     * Called from videoAd's onAdClosed to queue the next video interstitial with a fresh request.
     */
    private void loadVideoAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        videoAd.loadAd(adRequest);
    }

    /**
     * Called once in onCreate and again from the interstitial's onAdClosed.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitalAd.loadAd(adRequest);
    }

    /**
     * Called once in onCreate and again whenever the trigger ad closes.
     */
    private void loadTriggerAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        triggerAd.loadAd(adRequest);
    }

    /**
     * A tap before the ad has finished loading does nothing and is not queued.
     */
    private void showTriggerAd(){
        if(triggerAd.isLoaded()){
            triggerAd.show();
        }
    }

    /**
     * Worked example for "0000 0073 0000 000B 0020 ... 0040 ... 0CC8" on SDK 20: frequency is 0x73
     * = 115, and the durations become 832, 1664 and 3272*26 = 85072. The prefix is (int)(1000000 /
     * (115 * 0.241246)) = 36044, so the result is "36044,832,...,85072,". Input must be hex tokens
     * separated by single spaces, with at least four header tokens. Otherwise parseInt or
     * remove(0) throws.
     */
    protected String buildIrPattern(String rawPattern) {
        // Translate Global Cache format to Consumer IR format
        // Global Cache format: "0000 0067 0000 0015 0060 0018 0018 ... 0018 03f9"
        // Consumer IR format: "frequency,pattern"
        // pattern alternates on (high) and off (low) durations: +ON,-OFF,+ON,-OFF,...,+ON
        List<String> pattern = new ArrayList<String>(
                Arrays.asList(rawPattern.split(" ")));
        // Each remove(0) shifts the list left, so the repeated remove(0) calls take header tokens
        // 1, 2, 3 and 4 in order.
        pattern.remove(0);

        // Frequency code - 2nd value, converted from hex
        int frequency = Integer.parseInt(pattern.remove(0), 16);

        // Drop the two burst pair count values
        pattern.remove(0);
        // After this, only durations remain, and they alternate on and off starting with on.
        pattern.remove(0);

        // On SDK 19 before 4.4.3 (not HTC) the durations stay as carrier-cycle counts converted to
        // decimal. On later SDK 19 releases, SDK 20 and later, or on HTC, each count is multiplied
        // by 26, so hex 0020 (32) becomes 832.
        // On any other device the durations are plain decimal carrier-cycle counts too.
        for (int i = 0; i < pattern.size(); i++) {
            // For KitKat devices before 4.4.3 (not HTC)
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) 
			{
				// Converts hex to a decimal string without scaling.
				pattern.set(i, Integer.toString(Integer.parseInt(
                                pattern.get(i), 16)));
			}
			// For newer devices (KitKat 4.4.3 or later) and HTC: durations in microseconds
			else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // This branch also catches HTC devices below SDK 19, since the condition is an OR.
                pattern.set(i, Integer.toString(
                        Integer.parseInt(pattern.get(i), 16) * 26));
            } else {
                // Reached only below SDK 19 on non-HTC devices.
                pattern.set(i, Integer.toString(Integer.parseInt(
                                pattern.get(i), 16)));
            }
        }

        // The frequency goes in at index 0, which transmitIr later reads as part 0. A frequency
        // code of 0 gives 1000000 / 0.0 = Infinity, and the int cast turns that into
        // Integer.MAX_VALUE.
        pattern.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));

        // Every value, the last one included, gets a trailing comma. String.split drops the
        // trailing empty part, so transmitIr sees no extra element.
        String irPattern = "";
        for (String aPattern : pattern) {
            irPattern += aPattern + ",";
        }
        return irPattern;
    }

    /**
     * Fetches the platform IR service that transmitIr sends through; onCreate calls this only on
     * SDK 19 and later.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Asks for native ads in the chosen formats and puts whichever loads into fl_adplaceholder_lg.
     * Passing false for both shows a toast and requests nothing.
     */
    public void loadNativeAds(boolean requestAppInstallAds, boolean requestContentAds) {
        if (!requestAppInstallAds && !requestContentAds) {
            Toast.makeText(this,
                    "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // The ad unit id comes from a string resource.
        AdLoader.Builder builder =
                new AdLoader.Builder(this, getString(R.string.native_advanced_remote));


        if (requestAppInstallAds) {
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                    // Looked up in the callback, after setContentView in onCreate has run.
                    FrameLayout frameLayout =
                            (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_app_install_lg, null);
                    populateAppInstallAd(ad, adView);
                    // Clears the placeholder first, so only the most recently loaded ad is shown.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        if (requestContentAds) {
            builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd ad) {
                    // Same as the app-install handler, but with the content-ad layout and
                    // populateContentAd.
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


        // Video assets start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();


        builder.withNativeAdOptions(adOptions);

        // A load failure does nothing, so the placeholder keeps what the layout gave it.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

        }).build();


        //Load the Native ads

        adLoader.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Reflectively finds a public write_irsend(String) on the irda system service. If it is
     * missing, writeIrsendMethod stays null and sendViaIrdaService does nothing. onCreate calls
     * this only when getSystemService("irda") returned non-null, so getClass() has an object to
     * work on.
     */
    public void initIrda() {
        irdaService = getSystemService("irda");
        Class<?> partypes[] = new Class[1];
        partypes[0] = String.class;
        try {
            writeIrsendMethod = irdaService.getClass().getMethod(
                    "write_irsend", partypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Entry point for IR buttons. It picks the send path by SDK level and, on SDK 19 and later,
     * logs every seventh press to Firebase.
     */
    public void irSend(View view) {
        pressCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(view);
            // The event is "join_group", with group_id Remote_Button_Clicks and item_id set to the
            // activity's class name plus "_SRC".
            if (pressCount == 7) {
                pressCount = 0;
                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                params.putString("item_id", getLocalClassName() + "_SRC");
                analytics.logEvent("join_group", params);
            }
        } else {
            sendViaIrdaService(view);
        }

    }


    /**
     * finish() runs after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Sets up theme, orientation, layout, ads, IR codes and the IR path, in that order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be applied before super.onCreate and setContentView to take effect. Any
        // unrecognised saved value leaves the manifest theme in place.
        SharedPreferences prefs = getSharedPreferences("SelectThemePrefsFile", Context.MODE_PRIVATE);
        if (prefs.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (prefs.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (prefs.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (prefs.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }
        // Only screens in the large size class are forced to landscape.
        if ((getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // on a large screen device ...
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);

        analytics = FirebaseAnalytics.getInstance(this);
        pressCount = 0;

        // Called after setContentView, because the ad callbacks look up the placeholder view.
        loadNativeAds(true, true);

        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // Each tap moves to the next page; ViewFlipper wraps from the last page back to the first.
        viewFlipperButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                viewFlipper.showNext();

            }
        });

        // Below KitKat the feature is never reported, so the irda service is looked for instead.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getSystemService("irda") != null;
        SharedPreferences preferences = getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE);
        noAdsFlag = preferences.getInt("noAds_KEY", 0);

        // Each interstitial is reloaded from its own close callback onAdClosed(), so the next show has a
        // fresh ad ready.
        videoAd = new InterstitialAd(this);
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        videoAd.loadAd(adRequest);
        videoAd.setAdListener(new AdListener() {
                      @Override
                      public void onAdClosed() {
                          loadVideoAd();
                      }
                  }

        );

        // The trigger button shows triggerAd only when it has loaded (see showTriggerAd).
        Button buttonTriggerAd = (Button) findViewById(R.id.trigger_ad);
        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();
        triggerAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            loadTriggerAd();
                        }
                    }

        );

        buttonTriggerAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTriggerAd();

            }
        });

        interstitalAd = new InterstitialAd(this);
        interstitalAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        loadInterstitialAd();
        interstitalAd.setAdListener(new AdListener() {
                          @Override
                          public void onAdClosed() {
                              loadInterstitialAd();
                          }
                      }

        );

        // Keys are view ids, so the same ids must reach irSend as the pressed views.
        irCodes = new SparseArray<String>();

        // Each string is converted once here, and the result depends on the device's SDK level and
        // maker (see buildIrPattern).
        irCodes.put(R.id.powerOnOff, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 0CC8"));
        irCodes.put(R.id.mute, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0040 0020 0CA8"));
        irCodes.put(R.id.buttonAV, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0CC"));
        irCodes.put(R.id.button1, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));
        irCodes.put(R.id.button2, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0040 0CC8"));
        irCodes.put(R.id.button3, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA8"));
        irCodes.put(R.id.button4, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0040 0020 0020 0CC8"));
        irCodes.put(R.id.button5, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0040 0040 0020 0CA8"));
        irCodes.put(R.id.button6, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0CC8"));

        irCodes.put(R.id.button7, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA8"));
        irCodes.put(R.id.button8, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.button9, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0040 0020 0CA8"));
        irCodes.put(R.id.button0, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.index, buildIrPattern("0000 0073 0000 000A 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0040 0CC8"));
        irCodes.put(R.id.Ch_list, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0040 0040 0CC8"));
        irCodes.put(R.id.volume_UP, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.volume_DOWN, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0040 0020 0CA8"));
        irCodes.put(R.id.channel_UP, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.channel_DOWN, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));
        irCodes.put(R.id.menu_full, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.Ok, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0CA8"));
        irCodes.put(R.id.Ok_left, buildIrPattern("0000 0073 0000 000A 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0040 0020 0CA8"));
        irCodes.put(R.id.Ok_right, buildIrPattern("0000 0073 0000 000A 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0040 0CC8"));
        irCodes.put(R.id.Ok_Up, buildIrPattern("0000 0073 0000 000A 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0020 0020 0CC8"));
        irCodes.put(R.id.OK_Down, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 0020 0020 0CA"));
        irCodes.put(R.id.red, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0CA8"));
        irCodes.put(R.id.green, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0040 0CC8"));
        irCodes.put(R.id.blue, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0CC8"));
        irCodes.put(R.id.yellow, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0040 0040 0CC8"));

        // SDK 19 and later use ConsumerIrManager; older devices use the reflected irda service,
        // and only when that service is present.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Sets consumerIrManager even when hasIrEmitter is false; transmitIr then does nothing
            // because of its emitter check.
            initConsumerIr();

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {

            // Below SDK 19, hasIrEmitter already means the irda service exists, so initIrda is not
            // given a null service.
            if (hasIrEmitter) {
                initIrda();
            }
        }
    }
}
