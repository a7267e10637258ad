/*
 * Runs a full-screen TV remote whose buttons send infrared codes, and fills the screen with
 * native, interstitial and trigger ads. onCreate sets the theme and orientation and builds the
 * views. It then starts every ad load and turns each button's hex code with parseIrCode into a
 * "frequency,duration,...," string, stored in buttonCodes under the button's view ID. Last, it
 * prepares one IR backend chosen by API level. A press goes through irSend. On KitKat and later,
 * irSend uses ConsumerIrManager via sendIrCode and counts presses for analytics; on older devices
 * it calls a vendor "irda" service by reflection via sendIrCodeViaReflection.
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
import java.util.Iterator;
import java.util.List;

public class OKI extends Activity {

    /**
     * irdaService and writeIrsendMethod are set only by initIrda, which onCreate calls only before
     * KitKat on devices with an emitter.
     */
    Object irdaService;
    Method writeIrsendMethod;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Maps a button's view ID to its parsed code string; a view ID with no entry makes both send
     * paths skip the transmit.
     */
    SparseArray<String> buttonCodes;
    /**
     * Set only on KitKat and later, by initConsumerIr; sendIrCode transmits through it.
     */
    ConsumerIrManager consumerIrManager;
    Button viewFlipperButton;
    ViewFlipper viewFlipper;
    int noAdsSetting;
    InterstitialAd interstitialAd;
    InterstitialAd videoAd;
    InterstitialAd triggerAd;
    int pendingCount = 0;
    FirebaseAnalytics analytics;
    /**
     * Boxed and unboxed in both send paths, so onCreate must set it before any press arrives.
     */
    Boolean hasIrEmitter;
    /**
     * Counts presses between analytics events; irSend resets it to 0 after the seventh.
     */
    int irPressCount;

    // Tell android studio to ignore the required API Level. We will check it in the code
    @TargetApi(Build.VERSION_CODES.M)
    private void sendIrCode(View clickedView) {
        // Looks up the code for the pressed view's ID; with no entry or no emitter the press does
        // nothing and, unlike the reflection path, shows no toast.
        String irCode = buttonCodes.get(clickedView.getId());


        if (irCode != null && (hasIrEmitter)) {
            // The stored string ends in a comma, but split drops trailing empty strings, so
            // pattern holds the frequency followed only by durations; for "38028,884,68224,"
            // pattern has 3 entries and buffer gets 884 and 68224.
            String[] pattern = irCode.split(",");
            int[] buffer = new int[pattern.length - 1];

            for (int i = 0; i < buffer.length; i++) {
                buffer[i] = Integer.parseInt(pattern[i + 1]);
                Log.d("PATTERN", Integer.toString((buffer[i])));
            }

            try {
                // irSend calls this only on KitKat and later, where onCreate has set
                // consumerIrManager. A pattern the manager rejects raises
                // IllegalArgumentException, which is logged, so that press sends nothing.
                consumerIrManager.transmit(Integer.parseInt(pattern[0]), buffer);
                Log.d("FREQ", (pattern[0]));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Binds an app-install ad's assets into the inflated view; headline, call to action, price,
     * rating and media views are registered with adView first, so the getters used below return
     * them.
     */
    private void populateInstallAd(NativeAppInstallAd nativeAd, NativeAppInstallAdView adView) {
        VideoController vc = nativeAd.getVideoController();


        // Create a new VideoLifecycleCallbacks object and pass it to the VideoController. The
        // VideoController will call methods on this object when events occur in the video
        // lifecycle.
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
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        if (vc.hasVideoContent()) {
            vc.getAspectRatio();
        }


        // Price and rating are optional in the ad; missing ones are hidden with INVISIBLE, so the
        // layout keeps their space.
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        // No store view is registered in this method, so the null check guards against
        // getStoreView returning nothing.
        if (nativeAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }


        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);

    }

    /**
     * Binds a content ad's image, body and call to action; only the first image is shown, and with
     * an empty image list the image view keeps what the layout gives it.
     */
    private void populateContentAd(NativeContentAd nativeAd, NativeContentAdView adView) {

        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));

        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());


        List<NativeAd.Image> images = nativeAd.getImages();

        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);
    }


    /**
     * Pre-KitKat send path: passes the whole stored string, frequency first, to the vendor method
     * found by initIrda. Reflection failures, including an exception thrown inside that method,
     * are caught and logged. The toast appears only when the device has no emitter; with an
     * emitter, a missing code or method does nothing.
     */
    private void sendIrCodeViaReflection(View clickedView) {
        String irCode = buttonCodes.get(clickedView.getId());
        if (irCode != null && (hasIrEmitter) && writeIrsendMethod != null) {

            try {
                // writeIrsendMethod stays null if the lookup in initIrda failed, and then nothing
                // is sent. It is also never set when the device has no emitter.
                writeIrsendMethod.invoke(irdaService, irCode);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast.makeText(getApplicationContext(), getString(R.string.toast), Toast.LENGTH_LONG).show();

        }
    }


    /**
     * Each load method sends a fresh default request; they serve as onAdClosed handlers, so a
     * shown interstitial is replaced by a newly loaded one.
     */
    private void loadVideoAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        videoAd.loadAd(adRequest);
    }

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
     * Shows the trigger ad only after a load has finished; clicks before then, or after a failed
     * load, do nothing.
     */
    private void showTriggerAd() {
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }

    }


    /**
     * Turns a space-separated hex code into the comma-joined string the send paths use. The first
     * word is dropped, the second is read as the frequency divisor, and the next two are dropped,
     * leaving only durations. The input needs at least four words, all valid hex, or remove or
     * parseInt throws. Example: "0000 006D 0002 0000 0022 0A40" gives divisor 0x6D = 109 and
     * durations 0x22 = 34 and 0x0A40 = 2624, which become 884 and 68224 on Lollipop.
     */
    protected String parseIrCode(String irCode) {

        List<String> list = new ArrayList<String>(Arrays.asList(irCode.split(" ")));
        list.remove(0);
        int irFrequency = Integer.parseInt(list.remove(0), 16);
        list.remove(0);
        list.remove(0);

        // Only the duration words are left here. On KitKat before 4.4.3 (not HTC) each word becomes
        // its decimal value. On later KitKat releases, KitKat watch, Lollipop and later, or on HTC
        // devices, the value is multiplied by 26. On any other device each word becomes its
        // decimal value as well.
        for (int i = 0; i < list.size(); i++) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || (Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                list.set(i, Integer.toString((Integer.parseInt(list.get(i), 16)) * 26));
            } else {
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
            }
        }

        // For divisor 109: 109 × 0.241246 = 26.2958, and 1000000 / 26.2958 truncates to 38028,
        // inserted as the first element. A divisor of 0 makes the double division infinite, and
        // the int cast then yields Integer.MAX_VALUE.
        double irFrequencyKHz = 0.241246;
        int khzFrequency = (int) (1000000 / (irFrequency * irFrequencyKHz));
        list.add(0, Integer.toString(khzFrequency));

        Iterator<String> listIterator = list.iterator();
        // Every element, the last included, is followed by a comma, so the example yields
        // "38028,884,68224,"; sendIrCode relies on split ignoring that trailing comma.
        String irTransmit = "";

        while (listIterator.hasNext()) {
            String irTransmitTemp = listIterator.next();
            irTransmit = irTransmit + irTransmitTemp + ",";
        }
        return irTransmit;

    }


    /**
     * onCreate calls this only on KitKat and later.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }


    /**
     * Requests native ads of the chosen formats under the native_advanced_remote unit. Each
     * listener inflates its layout, fills it and replaces whatever the placeholder frame showed,
     * so a later ad swaps out an earlier one. The placeholder is looked up when an ad arrives, so
     * setContentView must already have run.
     */
    public void requestNativeAds(boolean requestApps, boolean requestContentAds) {

        // With both formats off, the call ends after a toast and sends no request.
        if (!requestApps && !requestContentAds) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.", Toast.LENGTH_SHORT).show();
            return;
        }


        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

        if (requestApps) {
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd ad) {


                    FrameLayout frameLayout =
                            (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_app_install_lg, null);

                    populateInstallAd(ad, adView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);

                }


            });
        }

        if (requestContentAds) {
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

        // Video assets in native ads start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        // Load failures are ignored, so the placeholder keeps its layout content.
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

        }).build()
                .loadAd(new AdRequest.Builder()
                        .build());
    }


    /**
     * Finds the vendor write_irsend(String) method on the "irda" service by reflection. onCreate
     * calls this only when hasIrEmitter is true, which before KitKat means that service was
     * non-null, so getClass does not fail. A missing method is logged, and writeIrsendMethod stays
     * null.
     */
    public void initIrda() {
        irdaService = getSystemService("irda");
        Class irdClass = irdaService.getClass();
        Class[] paramSendIRS = new Class[1];
        paramSendIRS[0] = String.class;
        try {
            writeIrsendMethod = irdClass.getMethod("write_irsend", paramSendIRS);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }


    /**
     * Entry point for a press, given the pressed View. On KitKat and later, every seventh press
     * logs one analytics event and restarts the count: presses 1 to 6 only send, and press 7
     * sends, logs and sets the count back to 0.
     */
    public void irSend(View clickedView) {
        irPressCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {


            sendIrCode(clickedView);

            if (irPressCount == 7) {

                irPressCount = 0;
                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                params.putString("item_id",
                        getLocalClassName() + "_SRC");
                analytics.logEvent("join_group", params);

            }

        } else {
            // On older devices the counter still grows on this path, but it is neither checked nor
            // reset.
            sendIrCodeViaReflection(clickedView);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the views inflate with it.
        // A missing key counts as themeBlack; any other stored value keeps the manifest theme.
        SharedPreferences settings = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);

        if (settings.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (settings.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (settings.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (settings.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }


        // Only SCREENLAYOUT_SIZE_LARGE matches; xlarge and smaller sizes keep the default
        // orientation.
        int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        switch (screenSize) {
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
        }


        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);

        analytics = FirebaseAnalytics.getInstance(this);
        irPressCount = 0;


        // Requested after setContentView because the ad listeners look up the placeholder frame.
        requestNativeAds(true, true);


        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // Each click shows the next page with the fade animations; ViewFlipper wraps to the first
        // page after the last.
        viewFlipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });


        // Before KitKat no feature flag is read; a non-null irda service counts as having an
        // emitter, and initIrda depends on that.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getSystemService("irda") != null;
        SharedPreferences noAds_settings = getSharedPreferences("noAds_KEY_SP", 0);
        noAdsSetting = noAds_settings.getInt("noAds_KEY", 0);
        // Each interstitial here is loaded once now and, through its onAdClosed handler, again
        // after every close, so the next show has a fresh ad.
        videoAd = new InterstitialAd(this);
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        videoAd.loadAd(adRequest);
        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadVideoAd();
            }
        });

        Button button = (Button) findViewById(R.id.trigger_ad);

        /**********************************
         * Create the "Trigger" ad.       *
         **********************************/
        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();
        triggerAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadTriggerAd();
            }
        });


        // Handle the clicking of the ad trigger button
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTriggerAd();
            }
        });


        /**********************************
         * Create the "interstitial" ad.     *
         **********************************/
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        loadInterstitialAd();
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });


        // Each code is parsed once here; parseIrCode checks the API level and maker, so the stored
        // strings already match this device.
        buttonCodes = new SparseArray<String>();


        buttonCodes.put(R.id.powerOnOff, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0A40"));
        buttonCodes.put(R.id.mute, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0A40"));
        buttonCodes.put(R.id.buttonAV, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0022 0022 0A40"));
        buttonCodes.put(R.id.button1, parseIrCode("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0A40"));
        buttonCodes.put(R.id.button2, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0A40"));
        buttonCodes.put(R.id.button3, parseIrCode("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0A40"));
        buttonCodes.put(R.id.button4, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0A40"));
        buttonCodes.put(R.id.button5, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0A40"));
        buttonCodes.put(R.id.button6, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0A40"));
        buttonCodes.put(R.id.button7, parseIrCode("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0A40"));
        buttonCodes.put(R.id.button8, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0A40"));
        buttonCodes.put(R.id.button9, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0A40"));
        buttonCodes.put(R.id.button0, parseIrCode("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
        buttonCodes.put(R.id.index, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0044 0A40"));
        buttonCodes.put(R.id.Ch_list, parseIrCode("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
        buttonCodes.put(R.id.volume_UP, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0A40"));
        buttonCodes.put(R.id.volume_DOWN, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0A40"));
        buttonCodes.put(R.id.channel_UP, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
        buttonCodes.put(R.id.channel_DOWN, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0044 0022 0A40"));
        buttonCodes.put(R.id.menu_full, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0022 0022 0022 0022 0A40"));
        buttonCodes.put(R.id.Ok, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0044 0044 0022 0A40"));
        buttonCodes.put(R.id.Ok_left, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0022 0A40"));
        buttonCodes.put(R.id.Ok_right, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0044 0A40"));
        buttonCodes.put(R.id.Ok_Up, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0A40"));
        buttonCodes.put(R.id.OK_Down, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0022 0022 0A40"));
        buttonCodes.put(R.id.red, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0022 0022 0022 0022 0A40"));
        buttonCodes.put(R.id.green, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0022 0044 0A40"));
        buttonCodes.put(R.id.blue, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0044 0022 0022 0A40"));
        buttonCodes.put(R.id.yellow, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0044 0044 0A40"));


        // One backend at most is prepared: ConsumerIrManager on KitKat and later, or the reflected
        // irda method on older devices with an emitter. Older devices without an emitter get
        // neither, and their presses only show the toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && (hasIrEmitter)) {
            initIrda();
        }

    }


}
