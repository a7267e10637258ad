/*
 * Turns the screen into a TV remote that sends infrared codes, and shows ads around the remote's
 * buttons. onCreate applies a saved theme, inflates a layout with pages in a ViewFlipper, starts
 * the ad loads and fills irCodes, which maps button view ids to comma-separated strings that
 * buildIrPattern makes from space-separated hex codes. irSend receives a tapped view, looks up its
 * string and sends it: on SDK 19 and up transmitIrCode uses ConsumerIrManager, and below that
 * sendIrdaCode calls a method found by reflection on the "irda" system service. The last steps of
 * onCreate set hasConsumerIr, irCodes and either consumerIrManager or the irda fields, so sending
 * works only after onCreate has run. Three interstitial ads each load a fresh ad when one is
 * closed, and a native ad fills a placeholder frame.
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
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * All state lives in instance fields that onCreate sets; the IR helpers and ad callbacks read them
 * later on the UI thread.
 */
public class VeonTV extends Activity {

    /**
     * Set once in onCreate: on SDK 19 and up from the consumer IR system feature, and below that
     * from whether an "irda" service exists. It is a boxed Boolean, so unboxing it in the send
     * checks before onCreate sets it would throw a NullPointerException.
     */
    Boolean hasConsumerIr;
    /**
     * Each of the three interstitials is created in onCreate with its own ad unit id and reloads
     * in onAdClosed, so another ad is requested after each one is dismissed.
     */
    com.google.android.gms.ads.InterstitialAd videoAd;
    com.google.android.gms.ads.InterstitialAd triggerAd;
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    /**
     * Read in onCreate from the "noAds_KEY_SP" preferences, with 0 when the key is absent.
     */
    int noAdsFlag;
    /**
     * Its pages change only through flipperButton, which advances it with fade animations.
     */
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    Button flipperButton;
    /**
     * irdaService and irSendMethod are set only by initIrda, which runs only below SDK 19;
     * irSendMethod stays null if the reflective lookup fails.
     */
    Object irdaService;
    Method irSendMethod;
    /**
     * Keys are button view ids. Values have the form "frequency,d1,d2,...," as built by
     * buildIrPattern, and are parsed again on every press.
     */
    SparseArray<String> irCodes;
    /**
     * Assigned only on SDK 19 and up, by initConsumerIr at the end of onCreate.
     */
    ConsumerIrManager consumerIrManager;
    FirebaseAnalytics analytics;
    /**
     * Incremented on every irSend; on SDK 19 and up it returns to 0 on the seventh press, right
     * after an analytics event is logged.
     */
    int pressCount;
    int counter = 0;

    /**
     * Sends the code stored for the tapped view through ConsumerIrManager. It splits the stored
     * string on commas, uses element 0 as the carrier frequency and the rest as the pattern. For
     * example, "41451,416,416," splits into three elements because Java's split drops the trailing
     * empty string, giving frequency 41451 and pattern [416, 416].
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIrCode(View v) {

        String irCode = irCodes.get(v.getId());

        // A view with no entry in irCodes returns null and sends nothing, so buttons that have no
        // code can share irSend safely.
        if (irCode != null && hasConsumerIr) {

            String[] patternStrings = irCode.split(",");

            // One slot fewer than the tokens, because the first token is the frequency, not a
            // duration.
            int[] pattern = new int[patternStrings.length - 1];

            for (int i = 0; i < pattern.length; i++) {
                // Offset by one to skip the frequency token. A token that is not an integer throws
                // NumberFormatException here, which is not caught.
                pattern[i] = Integer.parseInt(patternStrings[i + 1]);
                Log.d("PATTERN", Integer.toString(pattern[i]));
            }

            try {
                // The frequency is parsed only here, after the pattern has been built and logged.
                consumerIrManager.transmit(Integer.parseInt(patternStrings[0]), pattern);
                Log.d("FREQ", patternStrings[0]);
            } catch (IllegalArgumentException e) {
                // An IllegalArgumentException from transmit is only printed, so the tap gives the
                // user no feedback.
                e.printStackTrace();
            }

        }

    }

    /**
     * Binds an app install ad's assets into a NativeAppInstallAdView. Each asset view must be
     * registered before setNativeAd at the end, which hands the filled view to the ads SDK.
     */
    private void populateAppInstallAd(
            com.google.android.gms.ads.formats.NativeAppInstallAd nativeAppInstallAd,
            NativeAppInstallAdView adView) {

        // Fetched before any asset is bound so a lifecycle callback can be attached; the
        // onVideoEnd override only calls the parent.
        com.google.android.gms.ads.VideoController vc = nativeAppInstallAd.getVideoController();

        vc.setVideoLifecycleCallbacks(new com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        // Register the views that show the ad's assets.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        // The casts below expect these layout ids to be a Button for the call to action, a
        // TextView for the price and a RatingBar for the stars.
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));

        // Cast to MediaView, so the view with this id in the inflated layout must be a MediaView.
        MediaView mediaView = (MediaView) adView.findViewById(R.id.appinstall_media_lg);

        adView.setMediaView(mediaView);

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        // Only query the video controller further when the ad has video content.
        if (vc.hasVideoContent()) {
            vc.getAspectRatio();
        }

        // These assets may be missing, so check before trying to display them.
        if (nativeAppInstallAd.getPrice() == null) {
            // INVISIBLE rather than GONE keeps the price's space in the layout, so the other
            // assets do not shift.
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // No store view is registered in this method, so it is only hidden when present.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        if (nativeAppInstallAd.getStarRating() == null) {
            // The rating is a Double from the ad, turned into the float that RatingBar takes;
            // without a rating the bar is hidden but still takes its space.
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Tells the ads SDK that the native ad view has been populated with this ad.
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Populates a {@link NativeContentAdView} with data from a given content ad.
     *
     * @param nativeContentAd the object containing the ad's assets
     * @param adView          the view to be populated
     */
    private void populateContentAd(com.google.android.gms.ads.formats.NativeContentAd nativeContentAd,
                                   NativeContentAdView adView) {

        // A content ad binds only an image, a body and a call to action; other assets are not
        // registered, so they are not shown.
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));

        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());


        // Only the first image is shown. With an empty list the ImageView keeps whatever the
        // layout gives it.
        List<com.google.android.gms.ads.formats.NativeAd.Image> images = nativeContentAd.getImages();
        if (images.size() > 0) {
            ((ImageView) adView.getImageView())
                    .setImageDrawable(images.get(0).getDrawable());
        }

        // Assign native ad object to the native view.

        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Creates a request for a new native ad based on the boolean parameters and calls the
     * corresponding "populate" method when one is successfully returned.
     *
     * @param requestAppInstallAds indicates whether app install ads should be requested
     * @param requestContentAds    indicates whether content ads should be requested
     */
    public void loadNativeAds(boolean requestAppInstallAds, boolean requestContentAds) {

        // With both flags false no loader is built and only a toast is shown.
        if (!requestAppInstallAds && !requestContentAds) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.", Toast.LENGTH_SHORT).show();
            return;
        }

        // One AdLoader.Builder can register both formats; whichever format the server returns
        // calls its own listener below.
        AdLoader.Builder refreshAdBuilder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

        if (requestAppInstallAds) {
            refreshAdBuilder.forAppInstallAd(
                    new com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                        @Override
                        public void onAppInstallAdLoaded(com.google.android.gms.ads.formats.NativeAppInstallAd nativeAppInstallAd) {

                            // Both listeners fill the same placeholder frame, and removeAllViews
                            // before addView ensures it holds only the latest ad.
                            FrameLayout frameLayout =
                                    (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                            // Inflated with a null parent, so the view is not attached until
                            // addView below.
                            NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                                    .inflate(R.layout.native_adv_app_install_lg, null);

                            populateAppInstallAd(nativeAppInstallAd, adView);
                            frameLayout.removeAllViews();
                            frameLayout.addView(adView);
                        }
                    });
        }

        if (requestContentAds) {
            refreshAdBuilder.forContentAd(
                    new com.google.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener() {
                        @Override
                        public void onContentAdLoaded(com.google.android.gms.ads.formats.NativeContentAd nativeContentAd) {

                            FrameLayout frameLayout =
                                    (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                            NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
                                    .inflate(R.layout.native_adv_ad_content_lg, null);

                            populateContentAd(nativeContentAd, adView);
                            frameLayout.removeAllViews();
                            frameLayout.addView(adView);
                        }
                    });

        }

        // Video in native ads starts muted, and these options apply to every format registered on
        // this builder.
        com.google.android.gms.ads.VideoOptions videoOptions = new com.google.android.gms.ads.VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        com.google.android.gms.ads.formats.NativeAdOptions adOptions = new com.google.android.gms.ads.formats.NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        refreshAdBuilder.withNativeAdOptions(adOptions);

        AdRequest adRequest =
                new AdRequest.Builder()
                        .build();

        // A failed load is ignored, so the placeholder keeps whatever it held before.
        AdLoader adLoader = refreshAdBuilder.withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                    }
                })
                .build();

        adLoader.loadAd(adRequest);
    }

    /**
     * Sends on devices below SDK 19 by calling irSendMethod on irdaService with the whole stored
     * string, frequency first, exactly as buildIrPattern produced it.
     */
    private void sendIrdaCode(View v) {

        String irCode = irCodes.get(v.getId());

        // When initIrda did not run, or getMethod failed, irSendMethod is null. In that case
        // nothing is sent.
        if (irCode != null && hasConsumerIr && irSendMethod != null) {

            try {
                // Exceptions from the reflective call, including ones raised inside the service
                // method, are only printed.
                irSendMethod.invoke(irdaService, irCode);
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
     * Each of these three helpers builds a fresh AdRequest with no targeting and loads it into its
     * own interstitial; the onAdClosed listeners in onCreate call them to get the next ad.
     */
    private void loadVideoAd() {
        AdRequest adRequest =
                new AdRequest.Builder()
                        .build();
        videoAd.loadAd(adRequest);
    }

    private void loadInterstitialAd() {
        AdRequest adRequest =
                new AdRequest.Builder()
                        .build();
        interstitialAd.loadAd(adRequest);
    }

    private void loadTriggerAd() {
        AdRequest adRequest =
                new AdRequest.Builder()
                        .build();
        triggerAd.loadAd(adRequest);
    }

    /**
     * Shows the trigger ad only once loading has finished; a tap while it is still loading or
     * after a failed load does nothing.
     */
    private void showTriggerAd() {

        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }

    /**
     * Converts a space-separated hex code into "frequency,duration,...," form. Tokens 0, 2 and 3
     * are dropped, token 1 becomes the frequency, and each remaining token is converted to a
     * decimal duration. A string with fewer than four tokens makes remove(0) throw
     * IndexOutOfBoundsException.
     */
    protected String buildIrPattern(String codeString) {

        // Copied into an ArrayList because the list from Arrays.asList has a fixed size and its
        // remove would throw.
        List<String> patternList = new ArrayList<String>(Arrays.asList(codeString.split(" ")));

        patternList.remove(0);

        // Frequency is 1000000 divided by (hex value × 0.241246), truncated. For token "0064"
        // (100): 100 × 0.241246 = 24.1246 and 1000000 / 24.1246 ≈ 41451.5, giving 41451. A token
        // of "0000" divides by 0.0, and the resulting infinity casts to Integer.MAX_VALUE.
        int frequency = (int) (1000000 / (Integer.parseInt(patternList.remove(0), 16) * 0.241246));

        // After these two removals only durations are left. The removed tokens do not limit how
        // many durations are kept: every remaining token is converted.
        patternList.remove(0);
        patternList.remove(0);

        // The device test runs once per token but gives the same branch every time, so the whole
        // pattern uses one unit.
        for (int i = 0; i < patternList.size(); i++) {
            // On SDK 19 before 4.4.3 (not HTC) the raw hex value is kept as a count, so 0x0015
            // becomes 21.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                patternList.set(i, Integer.toString(Integer.parseInt(patternList.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || (Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                // On SDK 19 and up, and on HTC devices, the count is multiplied by 26: token
                // "0010" is 16, and 16 × 26 gives 416.
                patternList.set(i, Integer.toString(Integer.parseInt(patternList.get(i), 16) * 26));
            } else {
                // Devices below SDK 19 that are not HTC keep the raw count.
                patternList.set(i, Integer.toString(Integer.parseInt(patternList.get(i), 16)));
            }

        }

        // The frequency goes back at index 0 because both senders read it from the front of the
        // string.
        patternList.add(0, Integer.toString(frequency));

        Iterator<String> iterator = patternList.iterator();

        String codePattern = "";

        while (iterator.hasNext()) {
            // Every element, the last included, is followed by a comma. transmitIrCode's split
            // drops the trailing empty element, so the extra comma adds no pattern entry.
            codePattern += (iterator.next() + ",");
        }

        return codePattern;
    }

    /**
     * Runs only on SDK 19 and up, from onCreate; until it has run, consumerIrManager is null.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {

        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);

    }

    /**
     * Looks up a public method named "write_irsend" that takes one String on the runtime class of
     * the "irda" service, so sendIrdaCode can call it by reflection.
     */
    public void initIrda() {

        irdaService = this.getSystemService("irda");
        // The service is not null here: hasConsumerIr below SDK 19 means it is present.
        Class irdaClass = irdaService.getClass();
        Class[] params = new Class[1];
        params[0] = String.class;

        try {
            // getMethod finds only public methods. If none matches, the exception is printed and
            // irSendMethod stays null, which turns sendIrdaCode into a no-op.
            irSendMethod = irdaClass.getMethod("write_irsend", params);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Single handler for every IR button: the tapped view's id chooses the code, and the SDK level
     * chooses the sending path.
     */
    public void irSend(View view) {


        // Counted before the SDK branch, so presses below SDK 19 also increase it, but only the
        // SDK 19 branch resets it.
        pressCount++;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIrCode(view);

            // Every seventh press on SDK 19 and up logs one JOIN_GROUP event whose item id is the
            // local class name plus "_SRC".
            if (pressCount == 7) {
            pressCount = 0;
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getLocalClassName() + "_SRC");
            analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);

            }

        } else {
            sendIrdaCode(view);
        }

    }


    /**
     * Calls finish after the parent back handling, so this activity is closed as soon as back is
     * pressed.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The order matters: the theme is set before super.onCreate and setContentView so inflated
     * views use it, and the IR fields are set last, so sends depend on onCreate having completed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The stored key is read up to four times. A value that matches none of the four names
        // leaves the theme from the manifest, and "themeBlack" is the default when the key is
        // missing.
        SharedPreferences sharedPreferencesSTP = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        if(sharedPreferencesSTP.getString("selected_theme", "themeBlack").equals("themeChoco")){setTheme(R.style.ChocoTheme);} else
        if(sharedPreferencesSTP.getString("selected_theme", "themeBlack").equals("themeGray")){setTheme(R.style.GrayTheme);} else
        if(sharedPreferencesSTP.getString("selected_theme", "themeBlack").equals("themePink")){setTheme(R.style.PinkTheme);} else
        if(sharedPreferencesSTP.getString("selected_theme", "themeBlack").equals("themeBlack")){setTheme(R.style.BlackTheme);}

        // Force landscape on large screens
        if ((this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);

        analytics = FirebaseAnalytics.getInstance(this);
        pressCount = 0;

        // Requests both native formats right after the layout exists, since the load callbacks
        // look up the placeholder frame in it.
        loadNativeAds(true, true);

        flipperButton = (Button) findViewById(R.id.view_flipper_button);

        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        // These platform fade animations are set as the flipper's in and out animations, so every
        // showNext cross-fades pages.
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        flipperButton.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        viewFlipper.showNext();
                    }
                });

        // Below SDK 19 the service is only checked for null here and fetched again in initIrda.
        hasConsumerIr = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getSystemService("irda") != null;

        SharedPreferences noAds_KEY_SP = getSharedPreferences("noAds_KEY_SP", 0);
        noAdsFlag = noAds_KEY_SP.getInt("noAds_KEY", 0);


        // Loaded inline instead of through loadVideoAd; its listener is attached after the first
        // loadAd, and later loads come from onAdClosed.
        videoAd = new com.google.android.gms.ads.InterstitialAd(this);
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));

        AdRequest adRequestVA =
                new AdRequest.Builder()
                        .build();
        videoAd.loadAd(adRequestVA);

        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadVideoAd();
            }
        });

        // The trigger ad is shown only from this button's click; the interstitial ad is loaded
        // here and then reloaded after each close.
        Button triggerAdButton = (Button) findViewById(R.id.trigger_ad);

        triggerAd = new com.google.android.gms.ads.InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();
        triggerAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadTriggerAd();
            }
        });

        triggerAdButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showTriggerAd();
                    }
                });

        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));

        loadInterstitialAd();

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });

        // Each code is converted once here, so the device-specific units in buildIrPattern are
        // fixed for the life of the activity.
        irCodes = new SparseArray<String>();
        // Every string here starts with the same four tokens, so every entry gets the same
        // frequency; only the durations differ from button to button.
        irCodes.put(R.id.powerOnOff, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.mute, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.buttonAV, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.button1, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.button2, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.button3, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.button4, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 05FE 0156 0055 0015 0E4E"));
        irCodes.put(R.id.button5, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 05FE 0156 0055 0015 0E4E"));
        irCodes.put(R.id.button6, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.button7, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.button8, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.button9, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.button0, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 05FE 0156 0055 0015 0E4E"));
        irCodes.put(R.id.index, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.Ch_list, buildIrPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 05FE 0156 0055 0015 0E4E"));
        irCodes.put(R.id.volume_UP, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.volume_DOWN, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.channel_UP, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.channel_DOWN, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.menu_full, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.Ok, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.Ok_left, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FE 0156 0055 0015 0E4E"));
        irCodes.put(R.id.Ok_right, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.Ok_Up, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.OK_Down, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.red, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 05FE 0156 0055 0015 0E4E"));
        irCodes.put(R.id.green, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 05FE 0156 0055 0015 0E4E"));
        irCodes.put(R.id.blue, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.yellow, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4E"));

        // The else-if's SDK_INT < 19 test always holds at that point. In effect, initIrda runs
        // only below 19 when the irda service is present.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Runs after irCodes is filled; until this point transmitIrCode would find
            // consumerIrManager null.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasConsumerIr) {
            initIrda();
        }

    }

}
