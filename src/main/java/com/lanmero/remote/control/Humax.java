/*
 * Runs a TV remote activity that sends infrared codes, with native ads, interstitial ads and a
 * button-triggered ad around it. onCreate applies a stored theme and sets up the flipper pages and
 * ad objects. It then converts each Pronto hex string into a comma list of a frequency and pulse
 * values, keyed by button view id, and prepares one transmit backend chosen by platform version.
 * irSend handles key presses: on KitKat and later it looks up the pressed view in irCodes and
 * hands the numbers to ConsumerIrManager. Otherwise it passes the same string to an irda service's
 * write_irsend, found by reflection. Each of the three interstitials reloads from its close
 * listener, so a fresh ad is requested after every showing.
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
 * Activity holding all the remote's state. The fields are filled in onCreate and read afterwards
 * by the transmit helpers, so none of them is usable before onCreate has run.
 */
public class Humax extends Activity {
    /**
     * Value of noAds_KEY in the noAds_KEY_SP preferences, or 0 when the key was never written.
     */
    int noAdsValue;
    /**
     * Three separate interstitial units. triggerAd is shown from the trigger_ad button, and each
     * of the three is created, loaded and given a reload-on-close listener in onCreate.
     */
    InterstitialAd videoAd;
    InterstitialAd triggerAd;
    InterstitialAd interstitialAd;
    Button viewFlipperButton;
    ViewFlipper viewFlipper;
    Animation inAnimation;
    Animation outAnimation;
    /**
     * Maps a button view id to its converted code, a string of the form frequency,pulse,pulse,...,
     * ending with a trailing comma; ids with no entry send nothing.
     */
    SparseArray<String> irCodes;
    FirebaseAnalytics analytics;
    /**
     * Boxed flag, null until onCreate sets it. The transmit methods unbox it, so they depend on
     * onCreate having run. Below KitKat, onCreate may force it to true when an irda service
     * exists.
     */
    Boolean hasIrEmitter;
    /**
     * write_irsend(String), found by reflection on irService in initIrda. It stays null when the
     * lookup fails, and then transmitWithIrda sends nothing.
     */
    Method irSendMethod;
    Object irService; // Irda service
    /**
     * Counts presses since the last analytics event; irSend resets it to 0 after the seventh.
     */
    int pressCount = 0;
    int tapCount = 0;
    /**
     * Set by initConsumerIr only on KitKat and later, where irSend routes presses through
     * transmitWithConsumerIr.
     */
    ConsumerIrManager consumerIrManager;


    @TargetApi(Build.VERSION_CODES.M)
    private void transmitWithConsumerIr(View view) {

        // A button with no entry in irCodes gives null here and falls through with nothing sent.
        String rawIrCode = irCodes.get(view.getId());

        if ((rawIrCode != null) && (hasIrEmitter)) {

            // The stored string ends with a comma, and split drops the trailing empty element, so
            // the array holds the frequency followed by exactly the pulse values. For example,
            // "38028,546,546," splits into three items, giving a two-element pattern.
            String[] stringArray = rawIrCode.split(",");
            // The pattern is one shorter than the split array because element 0 is the carrier
            // frequency, not a duration.
            int[] intArray = new int[stringArray.length - 1];
            for (int i = 0; i < intArray.length; i++) {
                intArray[i] = Integer.parseInt(stringArray[i + 1]);
                Log.d("PATTERN", Integer.toString(intArray[i]));
            }
            try {
                // The frequency parse sits inside the try, and NumberFormatException extends
                // IllegalArgumentException, so a bad frequency is only logged. The same holds for
                // an argument transmit itself rejects, so neither crashes the press handler.
                consumerIrManager.transmit(Integer.parseInt(stringArray[0]), intArray);
                Log.d("FREQ", stringArray[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Registers the app install ad's asset views from the inflated native_adv_app_install_lg
     * layout and fills them from the ad. It hides price and rating when the ad lacks them. Called
     * from the loader's app install listener before the view is placed in the frame.
     */
    private void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {
        com.google.android.gms.ads.VideoController vC = nativeAppInstallAd.getVideoController();

        // The callback only defers to the default onVideoEnd, so the end of a video triggers
        // nothing here.
        vC.setVideoLifecycleCallbacks(new com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        // Each asset view must be registered on the ad view before the getters below read it back;
        // those getters return what these calls set.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));

         /*
         * populate the views with data from the ad
         */
        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        if (vC.hasVideoContent()) {
            vC.getAspectRatio();
        }
        // Price is optional. INVISIBLE keeps the view's space in the layout, unlike GONE, so the
        // other assets do not shift when the price is missing.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // No store view is assigned in this method, so the view returned here is only hidden when
        // it has been set somewhere else.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }
        /*
         * these assets aren't guaranteed to be in every NativeAppInstallAd
         * check before using
         */
        if (nativeAppInstallAd.getStarRating() == null) {
            // A missing rating hides the bar. Otherwise the Double rating is narrowed to float for
            // RatingBar and the bar is made visible.
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(RatingBar.VISIBLE);
        }
         /*
         * set the app install ad
         */
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Same steps as populateAppInstallAd, for content ads. It registers the image, body and
     * call-to-action views from native_adv_ad_content_lg, fills the text, then attaches the ad.
     */
    private void populateContentAd(NativeContentAd nativeContentAd, NativeContentAdView adView) {
        /*
         * set the view references in the view
         */
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
         /*
         * populate the views with data from the ad
         */
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
         /*
         * populate the imageview
         */
        List<NativeAd.Image> images = nativeContentAd.getImages();
        // Only the first image is shown; with an empty list the image view keeps whatever the
        // layout gave it.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }
        /*
         * set the content ad
         */
        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Pre-KitKat path: passes the whole converted string, commas included, to the irda service's
     * write_irsend. It needs a code for the id, hasIrEmitter true and the reflected method found;
     * otherwise nothing happens.
     */
    private void transmitWithIrda(View view) {
        String rawIrCode = irCodes.get(view.getId());
        if (rawIrCode != null && hasIrEmitter && irSendMethod != null) {
            //the irda write method takes the code string as argument
            try {
                // invoke wraps any exception thrown inside write_irsend in
                // InvocationTargetException. That exception and the reflection errors are only
                // logged.
                irSendMethod.invoke(irService, rawIrCode);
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
     * Each loader builds a new AdRequest per call. They are called from the onAdClosed listeners,
     * so the unit has a fresh ad waiting after each showing.
     */
    private void loadVideoAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        videoAd.loadAd(adRequest);
    }

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Also called once in onCreate, right after the ad unit id is set, since loadAd needs the id
     * to be set first.
     */
    private void loadTriggerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        triggerAd.loadAd(adRequest);
    }

    /**
     * A tap before the ad has loaded does nothing, and no load is started here. Loading relies on
     * onCreate and the close listener.
     */
    private void showTriggerAd() {
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }

    /**
     * Turns a space-separated Pronto hex code into frequency,d1,d2,..., with a trailing comma, the
     * form transmitWithConsumerIr splits. Token 0 is dropped, token 1 is the timebase and tokens 2
     * and 3 are dropped. Every remaining token becomes a decimal number, scaled by the rules
     * below.
     */
    protected String convertIrCode(String rawNEC) {
        // Wrapped in an ArrayList because the list from Arrays.asList has a fixed size and would
        // throw on remove.
        List<String> irDataList = new ArrayList<>(Arrays.asList(rawNEC.split(" ")));
        irDataList.remove(0);  //Remove pronto prefix
        int timeBase = Integer.parseInt(irDataList.remove(0), 16); //extract timebase
        // These two removals drop the two header words that follow the timebase, so only burst
        // values remain in the list.
        irDataList.remove(0);
        irDataList.remove(0);
        // Each remaining entry is a hex count of carrier cycles. On KitKat before 4.4.3 on non-HTC
        // devices the counts are passed through as decimal. On later KitKat releases, KitKat Watch,
        // Lollipop and later, or on HTC devices, each count is multiplied by 26, so 0015 (21)
        // becomes 546. On any other device below KitKat the counts are passed through as decimal.
        for (int i = 0; i < irDataList.size(); i++) {
            // RELEASE is compared as text, so "4.4" and "4.4.2" both sort before "4.4.3" and take
            // this branch.
            if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) && (Build.VERSION.RELEASE.compareTo("4.4.3") < 0) && !(Build.MANUFACTURER.equalsIgnoreCase("HTC"))){
                irDataList.set(i, Integer.toString(Integer.parseInt(irDataList.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || (Build.MANUFACTURER.equalsIgnoreCase("HTC"))){
                irDataList.set(i, Integer.toString(Integer.parseInt(irDataList.get(i), 16) * 26));
            } else {
                irDataList.set(i, Integer.toString(Integer.parseInt(irDataList.get(i), 16)));
            }
        }
        // Frequency in Hz from the timebase. Hex 6D (109) gives 1000000 / (109 × 0.241246) ≈
        // 38028.9, which the cast truncates to 38028.
        double freq = 1000000 / (timeBase * 0.241246);                  //calculate frequency
        // Inserted at index 0 only after the loop, so the frequency is not scaled like the burst
        // values.
        irDataList.add(0, Integer.toString((int) freq));                //inserting frequency to corresponding position
        String collect = "";
        // Every value, the last one included, is followed by a comma.
        for (String s : irDataList) collect += s + ",";         //code string
        return collect;
    }

    /**
     * Caches the system ConsumerIrManager for transmitWithConsumerIr; onCreate calls this on
     * KitKat and later.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Creates a request for a new native ad based on the boolean parameters and calls the
     * corresponding "populate" method when one is successfully returned.
     *
     * @param withAppInstallAds indicates whether app install ads should be added to the request.
     * @param withContentAds    indicates whether content ads should be added to the request.
     */
    public void loadNativeAds(boolean withAppInstallAds, boolean withContentAds) {
        // With neither format requested there is nothing to build, so a toast is shown and no
        // request is made.
        if (!withAppInstallAds && !withContentAds) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // The loader targets the native_advanced_remote unit, and each enabled format adds its own
        // load listener.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

        if (withAppInstallAds) {
            // Both listeners clear the same fl_adplaceholder_lg frame before adding their view, so
            // only the most recently loaded ad of either format is shown.
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                    // Show the app install ad.
                    FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    // Inflating with a null parent discards the layout root's own layout params,
                    // so addView gives the view the frame's defaults.
                    NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_app_install_lg, null);
                    populateAppInstallAd(ad, adView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        if (withContentAds) {
            builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd ad) {
                    // Show the content ad.
                    FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_ad_content_lg, null);
                    populateContentAd(ad, adView);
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
        // Load failures are ignored, so the frame keeps whatever it held before, which is nothing
        // on the first load.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                //do nothing
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Finds the irda system service and its write_irsend(String) method by reflection, leaving
     * irSendMethod null if the method is absent. onCreate calls this only below KitKat.
     */
    public void initIrda() {
        irService = getSystemService("irda");
        Class irServiceClass = irService.getClass();
        Class[] c = new Class[1];
        c[0] = String.class;
        try {
            irSendMethod = irServiceClass.getMethod("write_irsend", c);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Press handler for the remote keys, and the counter rises on every call. On KitKat and later
     * the code goes through ConsumerIrManager, and every seventh press logs an event and resets
     * the counter, so presses 7, 14 and 21 each log once. Below KitKat the irda path is used and
     * no event is logged.
     */
    public void irSend(View view) {
        pressCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitWithConsumerIr(view);

            if (pressCount == 7) //log an analytics event every 7 presses
            {
                pressCount = 0;
                // The event is join_group, with group id Remote_Button_Clicks and an item id made
                // of the activity's local class name plus _SRC.
                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                params.putString("item_id", this.getLocalClassName() + "_SRC");
                analytics.logEvent("join_group", params);
            }

        } else {
            transmitWithIrda(view);
        }
    }

    @Override
    public void onBackPressed() {
        // finish is called after the default back handling.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme must be applied before super.onCreate and setContentView, since views inflated
        // afterwards use it. An unset preference reads as themeBlack, and an unrecognized stored
        // value leaves the manifest theme in place.
        SharedPreferences getPrefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        if (getPrefs.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (getPrefs.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (getPrefs.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (getPrefs.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }
        // Only screens in the large size class are locked to landscape; the equality test leaves
        // out small, normal and extra-large screens.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        // The layout must supply every id looked up below. findViewById returns null for a missing
        // id, and the calls that follow would then throw.
        setContentView(R.layout.full_remote_viewflipper);
        analytics = FirebaseAnalytics.getInstance(this);
        pressCount = 0;

        //native ads
        final boolean gotAppInstallAd = true;
        final boolean gotContentAd = true;
        // Both formats are requested, and whichever arrives is shown in the placeholder frame.
        loadNativeAds(gotAppInstallAd, gotContentAd);

        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        inAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        viewFlipper.setInAnimation(inAnimation);
        viewFlipper.setOutAnimation(outAnimation);
        // Each tap moves to the next page with the fade animations; ViewFlipper wraps back to the
        // first page after the last.
        viewFlipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });

        // Read once here. Below KitKat it can be overridden further down when an irda service is
        // found.
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        SharedPreferences prefs = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        noAdsValue = prefs.getInt("noAds_KEY", 0);
        //full screen video ad
        videoAd = new InterstitialAd(this);
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        // This unit loads inline here, while loadVideoAd repeats the same request after each
        // close.
        videoAd.loadAd(adRequest);
        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadVideoAd();
            }
        });

        // triggerAd is created before the button listener is attached, so a tap always finds a
        // non-null ad object.
        Button triggerAdButton = (Button) findViewById(R.id.trigger_ad);
        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();
        triggerAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadTriggerAd();
            }
        });


        triggerAdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTriggerAd();
            }
        });

        //interstitial ad
        interstitialAd = new InterstitialAd(this);
        // Set up like the other two units: the unit id comes first, then a load, then a listener
        // that reloads after each close.
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        loadInterstitialAd();
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });
        /////////////////////////////////////////////////////////////
        // Pronto codes, converted for the IR emitter
        irCodes = new SparseArray<>();

        irCodes.put(R.id.powerOnOff,                convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 071E 0156 0055 0016 071E"));
        irCodes.put(R.id.mute,                      convertIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0720 0156 0055 0016 0E46"));
        irCodes.put(R.id.buttonAV,                  convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0016 0016 0016 0016 0015 0015 0016 0016 0016 0015 0016 0015 0015 0016 0016 0015 0016 0016 0015 0016 0016 0016 0016 0016 0015 0017 0015 0016 0016 0040 0016 0015 0016 0016 0015 0016 0016 0016 0016 0040 0016 0015 0015 0041 0015 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0015 0015 0041 0015 0726 0156 0056 0016 0726"));

        irCodes.put(R.id.button1,                   convertIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0721 0156 0055 0015 0E4"));
        irCodes.put(R.id.button2,                   convertIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 071F 0156 0055 0015 0E47"));
        irCodes.put(R.id.button3,                   convertIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 071F 0156 0055 0015 0E46"));
        irCodes.put(R.id.button4,                   convertIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 071F 0156 0055 0015 0E43"));
        irCodes.put(R.id.button5,                   convertIrCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 071F 0156 0055 0015 0E47"));
        irCodes.put(R.id.button6,                   convertIrCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0720 0155 0055 0015 0E45"));
        irCodes.put(R.id.button7,                   convertIrCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 071E 0156 0055 0015 0E45"));
        irCodes.put(R.id.button8,                   convertIrCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 071E 0156 0055 0016 0E43"));
        irCodes.put(R.id.button9,                   convertIrCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 071E 0156 0055 0015 0E44"));
        irCodes.put(R.id.button0,                   convertIrCode("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0720 0156 0055 0015 0E48"));


        irCodes.put(R.id.index,                     convertIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0720 0156 0055 0016 0E47"));
        irCodes.put(R.id.Ch_list,                   convertIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 071E 0155 0055 0015 0E45"));


        irCodes.put(R.id.volume_UP,                 convertIrCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0721 0156 0055 0015 0E4A"));
        irCodes.put(R.id.volume_DOWN,               convertIrCode("0000 006D 0022 0002 0155 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0720 0155 0055 0015 0E43"));

        irCodes.put(R.id.channel_UP,                convertIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0722 0156 0055 0015 0E49"));
        irCodes.put(R.id.channel_DOWN,              convertIrCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0720 0156 0055 0015 0E48"));

        irCodes.put(R.id.menu_full,                 convertIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0721 0156 0055 0015 0E44"));
        irCodes.put(R.id.Ok,                        convertIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0720 0156 0055 0015 0E48"));
        irCodes.put(R.id.Ok_left,                   convertIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0015 0040 0015 0721 0156 0055 0015 0E46"));
        irCodes.put(R.id.Ok_right,                  convertIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0720 0156 0055 0015 0E49"));
        irCodes.put(R.id.Ok_Up,                     convertIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0722 0156 0055 0015 0E46"));
        irCodes.put(R.id.OK_Down,                   convertIrCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 071F 0156 0055 0015 0E47"));

        irCodes.put(R.id.red,                       convertIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0721 0156 0055 0016 0721"));
        irCodes.put(R.id.green,                     convertIrCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 071E 0156 0055 0016 071E"));
        irCodes.put(R.id.blue,                      convertIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0040 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0721 0157 0055 0015 0721"));
        irCodes.put(R.id.yellow,                    convertIrCode("0000 006D 0022 0002 0156 00AC 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0041 0015 0016 0015 0040 0015 0015 0016 0040 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0040 0016 0015 0015 0016 0016 003F 0016 003F 0016 003F 0016 0722 0157 0055 0015 0722"));

        // Exactly one transmit backend is prepared, and the choice matches the version test in
        // irSend. Below KitKat without the feature or an irda service, neither is set up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && (hasIrEmitter || getSystemService("irda") != null)) {
            // Forcing the flag lets transmitWithIrda pass its emitter check when only the irda
            // service is present.
            hasIrEmitter = true;
            initIrda();
        }

    }
}
