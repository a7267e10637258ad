/*
 * Drives a full-screen TV remote. onCreate applies the saved theme, requests native, video,
 * trigger and interstitial ads, and fills buttonCodes with one comma-separated pulse string per
 * button id, each built by buildIrPattern from a space-separated hex code. A button click reaches
 * irSend with the clicked view. On API 19+ irSend sends through ConsumerIrManager in transmitIr;
 * on older devices sendViaIrda passes the string to a reflected write_irsend method of the "irda"
 * system service. Both send paths read buttonCodes and hasIrEmitter, plus irManager or irdaService
 * and writeIrsendMethod, which onCreate sets as its last step.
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
import android.view.View.OnClickListener;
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

public class Kendo extends Activity {

    /**
     * Maps a button's view id to its pattern string: the carrier value first, then the durations,
     * each followed by a comma. Both send paths do nothing for an id that has no entry.
     */
    SparseArray<String> buttonCodes;

    /**
     * Set by initConsumerIr on API 19+ and used only by transmitIr.
     */
    ConsumerIrManager irManager;
    /**
     * irdaService and writeIrsendMethod are set by initIrda on older devices. writeIrsendMethod
     * stays null if the lookup fails, and sendViaIrda checks for that.
     */
    Object irdaService;
    Method writeIrsendMethod;

    /**
     * Boxed and null until onCreate assigns it; both send paths unbox it, so it must be set before
     * any click is handled.
     */
    Boolean hasIrEmitter;
    int noAdsFlag;

    /**
     * pressCount counts irSend calls; on the API 19+ path it is reset to 0 after every seventh
     * press.
     */
    int pressCount, adRequestCount = 0;

    /**
     * Each of these interstitials reloads from its own onAdClosed listener, so a fresh ad is
     * requested after every close.
     */
    InterstitialAd videoAd, triggerAd, interstitialAd;
    FirebaseAnalytics analytics;

    ViewFlipper viewFlipper;
    Button viewFlipperButton;
    Animation fadeInAnimation, fadeOutAnimation;

    /**
     * Looks up the clicked view's pattern and splits it on commas. Token 0 is passed to transmit
     * as the carrier frequency, and the remaining tokens are parsed into the duration array. For
     * example, "41451,16,16," splits into three tokens, because String.split drops the trailing
     * empty piece, giving frequency 41451 and pattern {16, 16}.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View view) {


        String pattern = buttonCodes.get(view.getId());

        if (pattern != null && hasIrEmitter) {
            String[] ptn = pattern.split(",");

            // The array is one shorter than the token count because token 0 is the frequency, so
            // index i reads token i + 1.
            int[] intPtn = new int[ptn.length - 1];
            for (int i = 0; i < intPtn.length; ++i) {
                intPtn[i] = Integer.parseInt(ptn[i + 1]);
                Log.d("PATTERN", Integer.toString(intPtn[i]));
            }
            // Only the frequency parse and transmit are inside the try. NumberFormatException
            // extends IllegalArgumentException, so a bad frequency token is caught and printed
            // here along with a pattern that transmit rejects.
            try {
                irManager.transmit(Integer.parseInt(ptn[0]), intPtn);
                Log.d("FREQ", ptn[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Binds a loaded app-install ad to the inflated layout. It registers which child views hold
     * the headline, call to action, price, stars and media, fills in the text, and hides price and
     * stars when the ad has none. setNativeAd is called last, after every asset view has been
     * registered and filled.
     */
    private void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd,
                                      NativeAppInstallAdView adView) {
        VideoController vc = nativeAppInstallAd.getVideoController();

        // The callback only forwards onVideoEnd to super, so the app takes no action when the
        // video ends.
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
        adView.setMediaView((com.google.android.gms.ads.formats.MediaView) adView.findViewById(R.id.appinstall_media_lg));


        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());


        // Acts on the video controller only when its hasVideoContent() check is true.
        if (vc.hasVideoContent()) {
            vc.getAspectRatio();
        }
        // Populate other fields as needed.
        if (nativeAppInstallAd.getPrice() == null) {
            // INVISIBLE keeps the view's space in the layout, so the other assets do not shift
            // when the price is missing.
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // No store view is registered on this layout, so it may be absent.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // getStarRating returns a Double that is null when the ad has no rating; floatValue
        // converts it for the RatingBar.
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

    /**
     * Binds a content ad to its layout by registering the image, body and call-to-action views,
     * then filling them. If the image list is empty, the image view keeps whatever the layout
     * inflated with.
     */
    private void populateContentAd(NativeContentAd nativeContentAd,
                                   NativeContentAdView adView) {
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));

        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        // Show the first image, if the ad has any.
        List<NativeAd.Image> images = nativeContentAd.getImages();

        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }
        // Assign native ad object to the native view.
        adView.setNativeAd(nativeContentAd);

    }


    /**
     * Pre-API-19 path: passes the whole comma-separated pattern, carrier value included, to the
     * reflected write_irsend method. Nothing is sent when the id has no pattern, no emitter was
     * detected, or the method lookup in initIrda failed. Reflection errors are printed and then
     * swallowed.
     */
    private void sendViaIrda(View view) {

        String pattern = buttonCodes.get(view.getId());

        if (pattern != null && hasIrEmitter && writeIrsendMethod != null) {
            try {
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

    /**
     * Each load helper builds a fresh default request. They are called once during setup and again
     * from the onAdClosed listeners.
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
     * The trigger button does nothing until an ad has finished loading.
     */
    private void showTriggerAd() {
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }


    /**
     * Turns a space-separated hex code into the comma string used by both send paths. It drops the
     * first token, reads the second as a hex frequency word, drops the two count tokens, and
     * converts each remaining token from hex with device-dependent scaling. It then prepends a
     * carrier value derived from the frequency word. The input needs at least four tokens, and
     * every token must be valid hex, or remove or parseInt throws.
     */
    protected String buildIrPattern(String ptn) {

        List<String> list = new ArrayList<String>(Arrays.asList(ptn.split(" ")));

        list.remove(0); //remove header
        // Parsed in base 16, so a token "0064" yields 100.
        int frequency = Integer.parseInt(list.remove(0), 16); // read frequency
        list.remove(0); //remove number of repeated 1st seq
        list.remove(0); //remove number of repeated 2nd seq

        // On API 19 before 4.4.3, on non-HTC devices, each hex token becomes its decimal value,
        // e.g. "0010" becomes 16. On later API 19 releases, API 20+ or HTC it is also multiplied
        // by 26, e.g. "0010" becomes 416. On other devices the tokens only become decimal.
        for (int i = 0; i < list.size(); ++i) {
            // Build.VERSION.RELEASE is compared as text, so "4.4" and "4.4.2" both sort before
            // "4.4.3".
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
            } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) || (Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16) * 26));
            } else {
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
            }
        }


        // Derives the carrier value from the frequency word. For a word of 100, 1000000 / (100 ×
        // 0.241246) ≈ 41451.46, and the int cast truncates it to 41451. A zero word makes the
        // double division infinite, and the cast then yields Integer.MAX_VALUE.
        double code = 1000000.0 / (frequency * 0.241246);
        int correctionFactor = (int) code;

        // Inserted at index 0 so that transmitIr reads it as ptn[0], the frequency argument.
        list.add(0, Integer.toString(correctionFactor));


        // Every value, including the last, gets a trailing comma. For example, [41451, 16, 416]
        // becomes "41451,16,416,", and the split in transmitIr discards the final empty piece.
        String pattern = "";
        for (String s : list)
            pattern += s + ",";

        return pattern;
    }



    /**
     * onCreate calls this only on API 19+, before any click can reach transmitIr.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Builds one AdLoader for the requested native formats. Whichever format loads is inflated
     * from its layout, populated, and placed into the fl_adplaceholder_lg frame. With both flags
     * false it shows a toast and requests nothing; onCreate passes true for both.
     */
    public void requestNativeAds(boolean wantAppInstallAd, boolean wantContentAd) {


        if (!wantAppInstallAd && !wantContentAd) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.", Toast.LENGTH_SHORT).show();
            return;
        }

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

        if (wantAppInstallAd) {
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                    // The listener looks up the placeholder at load time, so the content view set
                    // in onCreate must already contain it.
                    FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_app_install_lg, null);

                    populateAppInstallAd(ad, adView);

                    // Clearing the frame first keeps only one native ad in the placeholder when a
                    // later ad replaces an earlier one.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        if (wantContentAd) {
            builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd ad) {
                    FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_ad_content_lg, null);

                    populateContentAd(ad, adView);

                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }


        // Native video ads start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        // Load failures are ignored, so the placeholder keeps whatever it held before.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Fetches the "irda" system service and looks up its public write_irsend(String) method by
     * reflection, for devices below API 19. onCreate calls it only when hasIrEmitter is true,
     * which on those devices means getSystemService("irda") returned non-null. If the method is
     * missing, the stack trace is printed and writeIrsendMethod stays null.
     */
    public void initIrda() {
        irdaService = getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] params = new Class[1];
        params[0] = String.class;
        try {
            writeIrsendMethod = irdaClass.getMethod("write_irsend", params);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the send path by API level. On API 19+ it also logs a join_group analytics event on
     * every seventh press. For example, presses 1 to 6 only transmit, while press 7 transmits,
     * logs an item_id made of the local class name plus "_SRC", and resets pressCount to 0.
     */
    public void irSend(View view) {

        pressCount++;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(view);


            if (pressCount == 7) {


                pressCount = 0;

                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                bundle.putString("item_id", getLocalClassName() + "_SRC");
                analytics.logEvent("join_group", bundle);

            }
        } else {
            sendViaIrda(view);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Reads the saved theme name, defaulting to themeBlack; a name that matches none of the
        // four leaves the activity's default theme. setTheme runs before super.onCreate and
        // setContentView so that the inflated views pick it up.
        SharedPreferences mSharedPref = getSharedPreferences("SelectThemePrefsFile", Context.MODE_PRIVATE);
        String selectedTheme = mSharedPref.getString("selected_theme",
                "themeBlack");

        if (selectedTheme.equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (selectedTheme.equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (selectedTheme.equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (selectedTheme.equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        // Only the LARGE size bucket is locked to landscape; other sizes, XLARGE included, keep
        // the default orientation.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);
        analytics = FirebaseAnalytics.getInstance(this);

        pressCount = 0; //initialize count

        // Requested after setContentView because the load listeners look up the placeholder inside
        // this layout.
        requestNativeAds(true, true);


        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);


        // Each tap shows the next child of the flipper, with the fade animations set above.
        viewFlipperButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });


        // On API 19+ the emitter check is the consumer-IR system feature; on older devices it is
        // whether the "irda" service exists. The result gates both send paths and the call to
        // initIrda.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? getApplicationContext().getPackageManager().
                hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)
                : getSystemService("irda") != null;


        // Defaults to 0 when the preference was never written.
        noAdsFlag = getSharedPreferences("noAds_KEY_SP", 0).getInt("noAds_KEY", 0);

        ////////////////// VIDEO AD - START /////////////////////


        videoAd = new InterstitialAd(this);
        // The video ad is loaded once here, and its listener reloads it after each close.
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        AdRequest adRequest_Video = new AdRequest.Builder().build();
        videoAd.loadAd(adRequest_Video);

        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadVideoAd();

            }
        });

        ////////////////// VIDEO AD - END /////////////////////

        ////////////////// TRIGGER AD - START /////////////////////

        Button tAd = (Button) findViewById(R.id.trigger_ad);

        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();

        triggerAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadTriggerAd();
            }
        });


        // The trigger_ad button shows the trigger interstitial only if it has finished loading.
        tAd.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                showTriggerAd();
            }
        });

        ////////////////// TRIGGER AD - END /////////////////////

        ////////////////// INTERSTITIAL AD - START /////////////////////


        interstitialAd = new InterstitialAd(this);
        // The interstitial is loaded here and reloaded by its close listener.
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        loadInterstitialAd();

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });
////////////////// INTERSTITIAL AD - END /////////////////////


        buttonCodes = new SparseArray<String>();

        // Each pattern is built once at startup, so device-dependent scaling in buildIrPattern is
        // applied before any press.
        buttonCodes.put(R.id.powerOnOff, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
        buttonCodes.put(R.id.mute, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0020 0CA8"));
        buttonCodes.put(R.id.buttonAV, buildIrPattern("0000 0073 0000 000A 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0CC8"));
        buttonCodes.put(R.id.button1, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA8"));
        buttonCodes.put(R.id.button2, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0CC8"));
        buttonCodes.put(R.id.button3, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0020 0CA8"));
        buttonCodes.put(R.id.button4, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0CC8"));
        buttonCodes.put(R.id.button5, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0CA8"));
        buttonCodes.put(R.id.button6, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0CC8"));
        buttonCodes.put(R.id.button7, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 0CA8"));
        buttonCodes.put(R.id.button8, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0CC8"));
        buttonCodes.put(R.id.button9, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0020 0CA8"));
        buttonCodes.put(R.id.button0, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC8"));
        buttonCodes.put(R.id.index, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0040 0020 0CA8"));
        buttonCodes.put(R.id.Ch_list, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0020 0020 0020 0CA8"));
        buttonCodes.put(R.id.volume_UP, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0CC8"));
        buttonCodes.put(R.id.volume_DOWN, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0040 0020 0CA8"));
        buttonCodes.put(R.id.channel_UP, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0CC8"));
        buttonCodes.put(R.id.channel_DOWN, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 0CA8"));
        buttonCodes.put(R.id.menu_full, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 0CA8"));
        buttonCodes.put(R.id.Ok, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0CC8"));
        buttonCodes.put(R.id.Ok_left, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0040 0020 0CA8"));
        buttonCodes.put(R.id.Ok_right, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0CC8"));
        buttonCodes.put(R.id.Ok_Up, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0CC8"));
        buttonCodes.put(R.id.OK_Down, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 0CA8"));
        buttonCodes.put(R.id.red, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0CC8"));
        buttonCodes.put(R.id.green, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0CC8"));
        buttonCodes.put(R.id.blue, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0020 0020 0020 0CA8"));
        buttonCodes.put(R.id.yellow, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0040 0CC8"));


        // API 19+ uses ConsumerIrManager. Older devices use the reflected irda service, and only
        // when that service exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)) {
            if (hasIrEmitter)
                initIrda();
        }
    }
}
