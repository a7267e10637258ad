/*
 * Runs a TV remote screen: onCreate applies a saved theme, inflates a view-flipper layout,
 * requests native and interstitial ads, checks for an IR emitter, and converts one Pronto hex
 * string per button into a comma-separated pattern stored in irPatterns under that button's view
 * id. A press goes through irSend. On API 19+ it calls transmitIr, which parses the pattern and
 * hands it to ConsumerIrManager. Below API 19 it calls sendIrViaReflection, which passes the raw
 * string to a write_irsend method found on the "irda" service. Both paths read hasIrEmitter,
 * irPatterns and the IR service fields, which onCreate sets. Native ads fill one placeholder
 * frame, and each interstitial starts a new load when it is closed.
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

public class ChallengerTV extends Activity{
    /**
     * Maps a button's view id to the string built by buildPattern: the carrier frequency first,
     * then the durations, comma-separated with a trailing comma. An id with no entry returns null,
     * and both transmit paths treat that as nothing to send.
     */
    SparseArray<String> irPatterns;

    /**
     * viewFlipperButton cycles viewFlipper through its child layouts, using the two fade
     * animations loaded in onCreate.
     */
    Button viewFlipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation, fadeOutAnimation;

    /**
     * Boxed, so it stays null until onCreate assigns it; the unboxing in both transmit checks
     * expects that assignment to have run.
     */
    Boolean hasIrEmitter;
    /**
     * pressCount counts irSend calls. On the API 19+ path it goes back to 0 after every seventh
     * press, which is when the analytics event is logged.
     */
    int adFreeState, pressCount;
    //Legacy IR service accessed via reflection (before API 19)
    Object irService;
    /**
     * Handle to write_irsend(String) on irService, set by initIrda. It stays null when the lookup
     * fails or initIrda never runs.
     */
    Method irSendMethod;

    //Firebase instance
    FirebaseAnalytics analytics;

    //Consumer IR service (API 19+)
    ConsumerIrManager consumerIrManager;

    //Interstitial ads
    InterstitialAd videoAd, interstitialAd, triggerAd;

    int counter = 0;

    /**
     * Parses a stored pattern such as "41451,416,416," by splitting on commas. String.split drops
     * the trailing empty field, so the tokens are [41451, 416, 416]: token 0 becomes the carrier
     * frequency and the rest become the int pattern. Does nothing when the id has no pattern or no
     * emitter was detected.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v) {
        //Search for code in array of Ir codes of button pressed
        final String pattern = irPatterns.get(v.getId());
        if (pattern != null && hasIrEmitter) {
            final String[] ptrn_array = pattern.split(",");
            // The array is one shorter than the tokens because token 0 is the frequency, so token
            // i+1 is stored at index i; for three tokens the pattern holds two values.
            final int[] code_array = new int[ptrn_array.length - 1];
            for (int i = 0; i < code_array.length; i++) {
                // A malformed duration throws NumberFormatException here, outside the try below,
                // so this failure is not caught in this method.
                code_array[i] = Integer.parseInt(ptrn_array[i + 1]);
                Log.d("PATTERN", Integer.toString(code_array[i]));
            }

            try {
                // The frequency parse sits inside the try. NumberFormatException is a subclass of
                // IllegalArgumentException, so a bad frequency is printed and swallowed in the
                // same way as a pattern the manager rejects.
                consumerIrManager.transmit(Integer.parseInt(ptrn_array[0]), code_array);
                Log.d("FREQ", ptrn_array[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        } else if (!hasIrEmitter) {
            // no IR emitter available
        }
    }

    /**
     * Populates a {@link NativeAppInstallAdView} object with data from a given
     * {@link NativeAppInstallAd}.
     *
     * @param nativeAppInstallAd the object containing the ad's assets
     * @param adView             the view to be populated
     */
    private void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd,
                                      NativeAppInstallAdView adView) {
        // Get the video controller for the ad.
        VideoController vc = nativeAppInstallAd.getVideoController();

        // Pass lifecycle callbacks to the VideoController.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });
        // Connect the asset views to the ad view.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));

        // Each setter registers a child of the inflated layout as an asset view, and the getters
        // below return those same views. The casts to TextView, Button and RatingBar therefore
        // depend on the view types in the layout.
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));

        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));

        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));
        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        if (vc.hasVideoContent()) {
            vc.getAspectRatio();
        }

        // Hide optional assets the ad does not provide.
        if (nativeAppInstallAd.getPrice() == null) {
            // INVISIBLE rather than GONE keeps the view's space, so the layout does not shift when
            // an ad has no price.
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // No store view is assigned in this method, so getStoreView can return null; the second
        // check avoids calling setVisibility on null.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // The star rating is a nullable Double. When it is present it is converted with floatValue
        // for the RatingBar, and the view is shown only after the rating is set.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Registers the ad with the view only after every asset view above has been set and
        // filled.
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Populates a {@link NativeContentAdView} object with data from a given
     * {@link NativeContentAd}.
     *
     * @param nativeContentAd the object containing the ad's assets
     * @param adView          the view to be populated
     */
    private void populateContentAd(NativeContentAd nativeContentAd, NativeContentAdView adView) {
        // Only three asset views are registered for content ads: image, body and call to action.
        // The TextView casts below depend on the layout's view types.
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));

        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        List<NativeAd.Image> images = nativeContentAd.getImages();

        // Only the first image is shown. With an empty list the image view keeps whatever the
        // inflated layout gave it.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Path for devices below API 19. It passes the whole stored pattern string, frequency first
     * and trailing comma included, unchanged to write_irsend. Each reflection failure is printed
     * and swallowed, so a failed press sends nothing and does not end the activity.
     */
    private void sendIrViaReflection(View v) {
        final String pattern = irPatterns.get(v.getId());
        if (pattern != null && hasIrEmitter && irSendMethod != null) {
            try {
                // A null irSendMethod is checked above, so a failed lookup sends nothing.
                irSendMethod.invoke(irService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            // no IR emitter available
        }
    }

    /**
     * Loads a video ad.
     */
    private void loadVideoAd() {
        // Each loader builds a fresh AdRequest. The close listeners set in onCreate call these
        // loaders, so the next ad is fetched after the current one is dismissed.
        AdRequest adRequest = new AdRequest.Builder().build();
        videoAd.loadAd(adRequest);
    }

    /**
     * Loads an interstitial ad.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    private void loadTriggerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        triggerAd.loadAd(adRequest);
    }

    /**
     * Shows the trigger ad only after one has finished loading. A click before that does nothing,
     * and no load is started here.
     */
    private void showTriggerAd() {
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }

    /**
     * Converts a Pronto hex string of space-separated words into "frequency,value,value," form.
     * The first word is dropped, the second gives the frequency, the next two are discarded, and
     * each remaining word is parsed as hex and scaled according to the Android version and
     * manufacturer. Fewer than four words throws IndexOutOfBoundsException; a non-hex word throws
     * NumberFormatException.
     */
    protected String buildPattern(String irr) {
        // Copied into an ArrayList because the Arrays.asList view has a fixed size and would
        // reject the remove calls below.
        List<String> pattern_long_array = new ArrayList<String>(Arrays.asList(irr.split(" ")));
        String mark_count_input;
        int mark_count;
        int pattern_index = 0;

        //drop the Pronto format word
        pattern_long_array.remove(0);

        //read carrier frequency code
        mark_count_input = pattern_long_array.remove(0);
        // Worked example: the word 0064 parses to 100, and the frequency inserted below is
        // (int)(1000000 / (100 * 0.241246)) = (int)(1000000 / 24.1246) = 41451. A word of 0000
        // divides a double by zero, giving Infinity, and the int cast turns that into
        // Integer.MAX_VALUE.
        mark_count = Integer.parseInt(mark_count_input, 16);

        //drop the two sequence lengths
        pattern_long_array.remove(0);
        pattern_long_array.remove(0);

        /// Perform pattern correction

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
            // First branch: API 19 with a release string that sorts before "4.4.3", on a device
            // not made by HTC. Each word becomes its plain decimal count, for example 0010 becomes
            // 16. The comparison is on strings, so "4.4.2" and "4.4" both sort before "4.4.3".
            for (pattern_index = 0; pattern_index < pattern_long_array.size(); pattern_index++) {
                pattern_long_array.set((pattern_index), Integer.toString(Integer.parseInt((pattern_long_array.get(pattern_index)), 16)));
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
            // Second branch: any other API 19+ device, or an HTC device on any version. Each word
            // is multiplied by 26, for example 0010 becomes 16 * 26 = 416. The first branch is
            // tested first, so early API 19 releases on non-HTC devices never reach this one.
            for (pattern_index = 0; pattern_index < pattern_long_array.size(); pattern_index++) {
                pattern_long_array.set((pattern_index), Integer.toString(Integer.parseInt((pattern_long_array.get(pattern_index)), 16) * 26));
            }
        } else {
            // Remaining case: below API 19 on a non-HTC device. It uses the same plain decimal
            // conversion as the first branch.
            for (pattern_index = 0; pattern_index < pattern_long_array.size(); pattern_index++) {
                pattern_long_array.set((pattern_index), Integer.toString(Integer.parseInt((pattern_long_array.get(pattern_index)), 16)));
            }
        }

        //insert frequency to array
        pattern_long_array.add(0, Integer.toString((int) ((1000000) / (mark_count * 0.241246))));

        //join into a comma separated string
        Iterator<String> iterator = pattern_long_array.iterator();
        // Concatenation leaves a comma after the last value, so [41451, 416] becomes "41451,416,".
        // transmitIr's split ignores it, while the reflection path passes it on unchanged.
        String pattern_complete = "";
        while (iterator.hasNext()) {
            pattern_complete = pattern_complete + iterator.next() + ",";
        }

        return pattern_complete;
    }

    /**
     * Looks up the system ConsumerIrManager that transmitIr uses; onCreate calls this only on API
     * 19+.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {

        consumerIrManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
    }

    /**
     * Builds one AdLoader for the requested native formats, and each format's listener inflates
     * its own layout into the same placeholder frame. With both flags false it shows a toast and
     * returns without loading. Load failures are ignored, so the placeholder keeps what it showed
     * before.
     */
    public void requestNativeAds(boolean requestAppInstallAds, boolean requestContentAds) {
        if (!requestAppInstallAds && !requestContentAds) {
            Toast.makeText(ChallengerTV.this,
                    "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        AdLoader.Builder builder = new AdLoader.Builder(ChallengerTV.this,
                getString(R.string.native_advanced_remote));

        if (requestAppInstallAds) {
            builder.forAppInstallAd(
                    new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                        @Override
                        public void onAppInstallAdLoaded(NativeAppInstallAd ad) {

                            // The frame is looked up on the activity each time an ad arrives, so
                            // it must be in the current content view when the callback runs.
                            FrameLayout frameLayout =
                                    (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                            // Inflated with a null parent and then added to the frame below.
                            NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                                    .inflate(R.layout.native_adv_app_install_lg, null);

                            populateAppInstallAd(ad, adView);
                            // Clearing the frame first means only the most recently loaded ad, of
                            // either format, is displayed.
                            frameLayout.removeAllViews();
                            frameLayout.addView(adView);

                        }
                    });
        }

        if (requestContentAds) {
            builder.forContentAd(
                    new NativeContentAd.OnContentAdLoadedListener() {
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

        // The muted-start video options are attached to the builder and apply to both formats.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();

        // The load is asynchronous; the listeners above run when an ad arrives, after
        // requestNativeAds has returned.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Below API 19, fetches the "irda" system service and uses reflection to look up a public
     * write_irsend(String) on its runtime class. A missing method is printed and leaves
     * irSendMethod null, which makes sendIrViaReflection send nothing. onCreate calls this only
     * when hasIrEmitter is true.
     */
    public void initIrda() {
        irService = this.getSystemService("irda");
        // getMethod searches the concrete runtime class and its supertypes, and matches only
        // public methods with a single String parameter.
        Class<? extends Object> irClass = irService.getClass();
        Class<?>[] paramTypes = new Class<?>[1];
        paramTypes[0] = String.class;
        try {
            irSendMethod = irClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a remote button press; the view's id selects the pattern. On API 19+ it transmits
     * through ConsumerIrManager and logs an analytics event. For example, presses one to six log
     * nothing, and the seventh logs and resets the count. Below API 19 it uses the reflection
     * path, and pressCount only grows.
     */
    public void irSend(View view) {
        pressCount = pressCount + 1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(view);
            //analytics
            if (pressCount == 7) {
                pressCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // ITEM_ID is the activity's class name relative to its package, followed by
                // "_SRC".
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getLocalClassName() + "_SRC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }

        } else {
            sendIrViaReflection(view);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Sets up the screen in a fixed order: theme and orientation before the layout is inflated,
     * then the views, ads, emitter detection and pattern table, and last the IR service for the
     * running API level.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //Set theme
        SharedPreferences sharedPreferences = getSharedPreferences("SelectThemePrefsFile", Context.MODE_PRIVATE);
        // A missing preference falls back to themeBlack. A stored value that matches none of the
        // four names applies no theme here. Each condition reads the preference again and gets the
        // same value.
        if (sharedPreferences.getString("selected_theme", "themeBlack").equals("themeChoco"))
            setTheme(R.style.ChocoTheme);
        else if (sharedPreferences.getString("selected_theme", "themeBlack").equals("themeGray"))
            setTheme(R.style.GrayTheme);
        else if (sharedPreferences.getString("selected_theme", "themeBlack").equals("themePink"))
            setTheme(R.style.PinkTheme);
        else if (sharedPreferences.getString("selected_theme", "themeBlack").equals("themeBlack"))
            setTheme(R.style.BlackTheme);

        //force landscape orientation on large screens
        if ((getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE)

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // setTheme above runs before setContentView inflates the views, so the theme applies to
        // them. The landscape request applies only when the size bits equal
        // SCREENLAYOUT_SIZE_LARGE exactly, so extra-large screens are not forced.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);

        //initiate analytics
        analytics = FirebaseAnalytics.getInstance(this);
        pressCount = 0;

        // Requests both native formats once the layout exists, because their listeners look up the
        // placeholder frame inside it.
        requestNativeAds(true, true);

        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // Each click advances to the flipper's next child, fading the old one out and the new one
        // in; after the last child it wraps back to the first.
        viewFlipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });
        //Check for an IR emitter
        final String PackageFeature = "android.hardware.consumerir";
        PackageManager packageManager = getApplicationContext().getPackageManager();
        // This flag gates both transmit paths and the legacy initIrda call below. Below API 19 the
        // feature flag does not exist, so the presence of the "irda" service is used as well.
        hasIrEmitter = packageManager.hasSystemFeature(PackageFeature)
                || (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getSystemService("irda") != null);

        //Read ad free state
        SharedPreferences sharedPreferencesAd = getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE);
        adFreeState = sharedPreferencesAd.getInt("noAds_KEY", 0);

        // The video ad's first load starts before its listener is set; the listener only acts once
        // the ad has been shown and closed.
        videoAd = new InterstitialAd(this);
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        videoAd.loadAd(adRequest);
        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadVideoAd();
            }
        });

        // The trigger_ad button shows this ad once it has loaded, and closing the ad starts the
        // next load.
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

        interstitialAd = new InterstitialAd(ChallengerTV.this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        loadInterstitialAd();
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });

        // Every pattern is converted once here, using the Build values of the running device, so a
        // malformed Pronto string throws from buildPattern during onCreate. Any view whose id is
        // not stored here has no pattern, so pressing it sends nothing.
        irPatterns = new SparseArray<>();
        //Pronto hex codes for each remote button
        irPatterns.put(R.id.powerOnOff, buildPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FF 0156 0055 0015 0E52"));
        irPatterns.put(R.id.mute, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FF 0156 0055 0015 0E52"));
        irPatterns.put(R.id.buttonAV, buildPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FF 0156 0055 0015 0E52"));
        irPatterns.put(R.id.button1, buildPattern("0000 006D 0022 0002 0156 00AC 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0600 0156 0055 0015 0E52"));
        irPatterns.put(R.id.button2, buildPattern("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FE 0156 0055 0015 0E52"));
        irPatterns.put(R.id.button3, buildPattern("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FF 0156 0055 0015 0E52"));
        irPatterns.put(R.id.button4, buildPattern("0000 006D 0022 0002 0156 00AC 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FF 0156 0055 0015 0E52"));
        irPatterns.put(R.id.button5, buildPattern("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FF 0156 0055 0015 0E52"));
        irPatterns.put(R.id.button6, buildPattern("0000 006D 0022 0002 0156 00AC 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0600 0156 0055 0015 0E52"));
        irPatterns.put(R.id.button7, buildPattern("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FF 0156 0055 0015 0E52"));
        irPatterns.put(R.id.button8, buildPattern("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0600 0156 0055 0015 0E52"));
        irPatterns.put(R.id.button9, buildPattern("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FF 0156 0055 0015 0E52"));
        irPatterns.put(R.id.button0, buildPattern("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FF 0156 0055 0015 0E52"));
        irPatterns.put(R.id.index, buildPattern("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0600 0156 0055 0015 0E52"));
        irPatterns.put(R.id.Ch_list, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FF 0156 0055 0015 0E52"));
        irPatterns.put(R.id.volume_UP, buildPattern("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0600 0156 0055 0015 0E52"));
        irPatterns.put(R.id.volume_DOWN, buildPattern("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FF 0156 0055 0015 0E52"));
        irPatterns.put(R.id.channel_UP, buildPattern("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FF 0156 0055 0015 0E52"));
        irPatterns.put(R.id.channel_DOWN, buildPattern("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0600 0156 0055 0015 0E52"));
        irPatterns.put(R.id.menu_full, buildPattern("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0600 0156 0055 0015 0E52"));
        irPatterns.put(R.id.Ok, buildPattern("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FF 0156 0055 0015 0E52"));
        irPatterns.put(R.id.Ok_left, buildPattern("0000 006D 0022 0002 0156 00AC 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FF 0156 0055 0015 0E52"));
        irPatterns.put(R.id.Ok_right, buildPattern("0000 006D 0022 0002 0156 00AC 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0600 0156 0055 0015 0E52"));
        irPatterns.put(R.id.Ok_Up, buildPattern("0000 006D 0022 0002 0156 00AC 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FF 0156 0055 0015 0E52"));
        irPatterns.put(R.id.OK_Down, buildPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FF 0156 0055 0015 0E52"));
        irPatterns.put(R.id.red, buildPattern("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FF 0156 0055 0015 0E52"));
        irPatterns.put(R.id.green, buildPattern("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FF 0156 0055 0015 0E52"));
        irPatterns.put(R.id.blue, buildPattern("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0600 0156 0055 0015 0E52"));
        irPatterns.put(R.id.yellow, buildPattern("0000 006D 0022 0002 0156 00AC 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FF 0156 0055 0015 0E52"));

        // The IR service is initialised after the patterns are stored. Below API 19 it is
        // initialised only when hasIrEmitter reports an emitter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            initIrda();
        }
    }
}
