/*
 * Runs an infrared remote screen. onCreate applies a saved theme, shows a two-page flipping
 * layout, sets up analytics and ads, and turns hex code strings into comma-separated timing
 * strings keyed by button view id. It then prepares one of two send paths. On SDK 19 and later,
 * irSend goes through sendIrPattern, which splits the stored string into a leading value and the
 * durations and passes them to ConsumerIrManager. Below 19, irSend hands the whole string to a
 * write_irsend method found by reflection on the "irda" service. irPatterns, hasIrEmitter and the
 * chosen sender must all be set by onCreate before any button press arrives.
 */
package com.lanmero.remote.control;

import android.annotation.TargetApi;
import android.app.Activity;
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

public class Horizon_STB extends Activity {

    /**
     * Set only by initConsumerIr, which onCreate calls on SDK 19 and later; sendIrPattern uses it
     * without a null check.
     */
    ConsumerIrManager consumerIrManager;


    /**
     * The "irda" system service object, used only below SDK 19 as the target of writeIrsendMethod.
     */
    Object irdaService;
    /**
     * Stays null when initIrdaReflection is not run or the lookup fails; sendIrViaReflection
     * checks for null before invoking it.
     */
    Method writeIrsendMethod;


    /**
     * Maps a button view id to a string from buildPattern: a leading value that is passed to
     * transmit as the frequency, then the durations, each followed by a comma.
     */
    SparseArray<String> irPatterns;
    /**
     * Boxed Boolean that is unboxed in both send methods, so it must be assigned in onCreate
     * before any press reaches irSend.
     */
    Boolean hasIrEmitter;

    int noAdsFlag;

    Button viewFlipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation, fadeOutAnimation;

    /**
     * Each of these interstitials requests a new ad from its own onAdClosed callback, so another
     * one is loading after every close.
     */
    InterstitialAd videoAd, interstitialAd, triggerAd;

    // Counts button presses; every seventh press logs an analytics event
    int pressCount;

    FirebaseAnalytics analytics;

    int counter = 0;

    /**
     * Looks up the clicked view's stored string and sends it through ConsumerIrManager. An id with
     * no entry gets null from the SparseArray, so nothing is sent. String.split drops the trailing
     * empty field that buildPattern leaves, so "41451,832,1248," splits into three items:
     * patternArray becomes {832, 1248} and 41451 is passed as the frequency.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendIrPattern(View v) {
        String pattern = irPatterns.get(v.getId());

        if (null != pattern && hasIrEmitter) {
            String[] pa = pattern.split(",");

            // A stored string with only the leading value gives an empty array here.
            int[] patternArray = new int[pa.length - 1]; // first value of pattern is frequency

            for(int i = 0; i < patternArray.length; i++) {
                patternArray[i] = Integer.parseInt(pa[i + 1]);
                Log.d("PATTERN", Integer.toString(patternArray[i]));
            }

            // Only IllegalArgumentException is caught; it is logged and the press is dropped
            // instead of crashing the click handler.
            try {
                consumerIrManager.transmit(Integer.parseInt(pa[0]), patternArray);
                Log.d("FREQ", pa[0]);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }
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

        // The callback only forwards onVideoEnd to the superclass, so the end of a video has no
        // effect here.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        // The asset views must be registered with adView first, because the getHeadlineView and
        // similar getters below return exactly these views.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        // Calls getAspectRatio() on the controller only when hasVideoContent() returns true.
        if (vc.hasVideoContent()) {
            vc.getAspectRatio();
        }

        // These assets may be missing, so check them for null.
        if (nativeAppInstallAd.getPrice() == null) {
            // INVISIBLE keeps the view's space, unlike GONE, so the layout does not shift when the
            // ad has no price.
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }


        // The store view is never registered in this method, so getStoreView() may return null;
        // the second check avoids calling setVisibility on null.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // getStarRating returns a Double; it is converted with floatValue because RatingBar takes
        // a float.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());

            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Called last, after every asset view has been registered and filled.
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Populates a {@link NativeContentAdView} object with data from a given
     * {@link NativeContentAd}.
     *
     * @param nativeContentAd the object containing the ad's assets
     * @param adView          the view to be populated
     */
    private void populateContentAd(NativeContentAd nativeContentAd,
                                   NativeContentAdView adView) {

        // Content ads use three views here: image, body and call-to-action.
        adView.setImageView( adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView( adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView( adView.findViewById(R.id.contentad_call_to_action_lg));

        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        // Only show an image if the ad has one.
        List<NativeAd.Image> images = nativeContentAd.getImages();
        // Only the first image is shown. With an empty list, the image view keeps whatever the
        // inflated layout gives it.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Send path below SDK 19. It passes the whole stored string, including the leading value and
     * the trailing comma, to write_irsend on the irda service. Each of the three reflection
     * exceptions is caught and logged, so a failing call only drops that press.
     */
    private void sendIrViaReflection(View v) {
        String pattern = irPatterns.get(v.getId());

        if (null != pattern && hasIrEmitter && null != writeIrsendMethod) {
            try {
                writeIrsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            } catch (IllegalAccessException ex) {
                ex.printStackTrace();
            } catch (InvocationTargetException ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Each load method builds a new empty AdRequest for its own interstitial. They are called from
     * onAdClosed, so a replacement ad starts loading once one is dismissed.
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
     * Shows the trigger interstitial only when a load has completed. Otherwise the press does
     * nothing, and no new load is started here.
     */
    private void showTriggerAd() {

        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }


    /**
     * Turns a space-separated hex code into the comma-separated string stored in irPatterns. The
     * first four fields are removed, and the second of them is parsed as hex into freqInt. The
     * remaining fields become durations, and a value derived from freqInt is placed in front.
     * Fewer than four fields throws IndexOutOfBoundsException, and a non-hex field throws
     * NumberFormatException. Because onCreate calls this for every button, either exception stops
     * the activity from starting.
     */
    protected String buildPattern(String rawCode) {
        String message = "";

        // Copied into an ArrayList because Arrays.asList is fixed-size and the remove and add
        // calls below need a resizable list. The split is on a single space, so a double space
        // yields an empty field, which parseInt rejects.
        List<String> parsedCode = new ArrayList<String>(Arrays.asList(rawCode.split(" ")));

        // The order of the removals matters: after the first remove, index 0 holds the original
        // second field, which is why rawFreq gets it.
        parsedCode.remove(0);
        String rawFreq = parsedCode.remove(0);
        int freqInt = Integer.parseInt(rawFreq, 16);
        parsedCode.remove(0);
        parsedCode.remove(0);

        // On SDK 19 before 4.4.3 on non-HTC devices, each field is only converted from hex to
        // decimal. On later SDK 19 releases, SDK 20 and later, and on HTC, it is also multiplied
        // by 26, so field "0010" (16) becomes "416". On other devices below 19, fields are only
        // converted from hex to decimal.
        for(int i = 0; i < parsedCode.size(); i++) {

            // Convert the pattern

            if((Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) && (Build.VERSION.RELEASE.compareTo("4.4.3") < 0) && !(Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                // The release test is a plain string comparison: "4.4.2" and "4.4" both sort
                // before "4.4.3", while "4.4.4" does not.
                parsedCode.set(i, Integer.toString(Integer.parseInt(parsedCode.get(i), 16)));

            } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) || (Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                // For example, field "0020" is 32 in decimal and becomes "832", and "0030" becomes
                // 48 × 26 = 1248.
                parsedCode.set(i, Integer.toString(Integer.parseInt(parsedCode.get(i), 16) * 26));
            } else {
                // Reached only below SDK 19 on devices whose manufacturer is not HTC.
                parsedCode.set(i, Integer.toString(Integer.parseInt(parsedCode.get(i), 16)));
            }

        }

        // puts the freq at the beginning of the array

        parsedCode.add(0, Integer.toString((int) (1000000 / (freqInt * 0.241246))));

        // Every value, the leading one included, gets a comma after it, so a non-empty result
        // always ends with ",". Take "0000 0064 0000 0001 0020 0030" on the ×26 branch: 0x64 =
        // 100, and 1000000 / (100 × 0.241246) ≈ 41451.8, which the int cast truncates to 41451,
        // giving "41451,832,1248,". A frequency field of "0000" divides a double by zero, and the
        // cast turns the infinite result into Integer.MAX_VALUE instead of throwing.
        for (String s : parsedCode) {
            message += s + ",";
        }
        return message;

    }

    /**
     * Fetches the ConsumerIrManager used by sendIrPattern. The TargetApi annotation only affects
     * lint; it is the version check in onCreate that keeps this call off older devices.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);

    }


    /**
     * Builds one AdLoader for the requested native formats. Whichever ad arrives is inflated and
     * put into the single fl_adplaceholder_lg frame. If both flags are false, it shows a toast and
     * returns without requesting anything; onCreate passes true for both.
     */
    public void loadAds(boolean wantAppInstallAd, boolean wantContentAd) {


        // Determine which ad formats to load.
        boolean shouldLoadAppInstallAds = wantAppInstallAd;
        boolean shouldLoadContentAds = wantContentAd;

        if (!shouldLoadAppInstallAds && !shouldLoadContentAds) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this,
                getString(R.string.native_advanced_remote));

        // Set up ad loader to handle app install ads.
        if (shouldLoadAppInstallAds) {
            adLoaderBuilder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {


                    // The frame is looked up when the ad arrives, so it must be part of the
                    // content view that onCreate sets before calling loadAds.
                    FrameLayout frameLayout =
                            findViewById(R.id.fl_adplaceholder_lg);

                    // Inflate a layout for the ad.
                    NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_app_install_lg, null);

                    // Populate the app install ad view with the app install ad assets.
                    populateAppInstallAd(nativeAppInstallAd, adView);

                    // Place the ad view into the application layout.
                    frameLayout.removeAllViews();
                    // Clearing the frame first means it holds only the most recently loaded ad,
                    // even when both formats arrive.
                    frameLayout.addView(adView);
                }
            });
        }


        // Set up ad loader to handle content ads.
        if (shouldLoadContentAds) {
            // The same placement as for app install ads, but with the content layout and
            // populateContentAd.
            adLoaderBuilder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd nativeContentAd) {
                    // Show the content ad.


                    FrameLayout frameLayout =
                            findViewById(R.id.fl_adplaceholder_lg);

                    // Inflate a layout for the ad.
                    NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_ad_content_lg, null);

                    // Populate the content ad view with the content ad assets.
                    populateContentAd(nativeContentAd, adView);

                    // Place the ad view into the application layout.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }


        // Set video presets and start ad loader.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        // These options make video assets in native ads start muted.
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        adLoaderBuilder.withNativeAdOptions(adOptions);
        // The failure callback does nothing, so a failed load leaves the frame as it was.
        adLoaderBuilder.withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int i) {

                    }
                }).build().loadAd(new AdRequest.Builder().build());
    }


    /**
     * Looks up a public write_irsend(String) method on the class of the "irda" service. onCreate
     * calls this only below SDK 19 when hasIrEmitter is true, which on those versions means
     * getSystemService("irda") returned an object. So getClass() has something to act on. If the
     * method is absent, the exception is logged and writeIrsendMethod stays null, which turns
     * sending into a no-op.
     */
    public void initIrdaReflection() {
        irdaService = getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] paramsIrdaClass = new Class[1];
        paramsIrdaClass[0] = String.class;
        try {
            writeIrsendMethod = irdaClass.getMethod("write_irsend", paramsIrdaClass);
        } catch (NoSuchMethodException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Button entry point: counts the press, then picks the send path by SDK level. The counter is
     * checked and reset only in the SDK 19 branch. Presses one to six log nothing, the seventh
     * logs an event and resets the count to 0, and the fourteenth logs again. On older versions no
     * event is logged.
     */
    public void irSend(View v) {
        pressCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Android KitKat and above
            sendIrPattern(v);

            if (pressCount == 7 ) {
                pressCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // Extra here is the activity name
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getLocalClassName() + "_SRC");
                // The bundle carries the group "Remote_Button_Clicks" and an item id made of
                // getLocalClassName plus "_SRC".
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);

            }


        } else {
            // Android prior to KitKat
            sendIrViaReflection(v);
        }
    }

    /**
     * Calls the default back handling and then finish().
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    /**
     * The order here matters: theme and orientation are set before super.onCreate and
     * setContentView. The layout comes before any findViewById and before loadAds. The IR patterns
     * and hasIrEmitter are filled before the IR init that comes last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // A missing key reads as "themeBlack". A stored value matching none of the four names
        // leads to no setTheme call, so the manifest theme applies.
        SharedPreferences selectedTheme = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);

        if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);

        } else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);

        } else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeBlack")) {

            setTheme(R.style.BlackTheme);

        }
        // The mask keeps only the size bits. Only SCREENLAYOUT_SIZE_LARGE is forced to landscape,
        // so an XLARGE screen keeps its default orientation.
        int screenLayout = getResources().getConfiguration().screenLayout;
        screenLayout &= Configuration.SCREENLAYOUT_SIZE_MASK;

        // Large screens are shown in landscape
        if (screenLayout == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        }
        super.onCreate(savedInstanceState);

        // This layout supplies the flipper, its button, the trigger ad button and the native ad
        // frame looked up later.
        setContentView(R.layout.full_remote_viewflipper);

        // Obtain the FirebaseAnalytics instance.
        analytics = FirebaseAnalytics.getInstance(this);

        // Set to zero on each creation, so a recreated activity starts counting presses again.
        pressCount = 0;

        loadAds(true, true);



        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        // The flipper button shows the next child with showNext, which wraps from the last child
        // back to the first.
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);

        // set fade animation for viewflipper
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // sets on click to flip to the next view
        viewFlipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });

        // Read before the IR init below, which uses it to choose the reflection path. Below SDK 19
        // the feature is never reported, so the irda service decides.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getSystemService("irda") != null;

        // Mode 0 is MODE_PRIVATE, and a missing key reads as 0.
        SharedPreferences s = getSharedPreferences("noAds_KEY_SP", 0);
        noAdsFlag = s.getInt("noAds_KEY", 0);

        // Each interstitial gets a listener whose onAdClosed() callback issues a new request for the same
        // unit. The first request is made here, right after the unit id is set.
        videoAd = new InterstitialAd(this);
        // The first load is started before the listener is attached; the listener only covers
        // reloads after the ad is closed.
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        videoAd.loadAd(adRequest);

        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadVideoAd();
            }
        });


        // Trigger ads are shown only from this button, through showTriggerAd.
        Button triggerAdButton = findViewById(R.id.trigger_ad);
        triggerAd = new InterstitialAd(this);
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
                    public void onClick(View view) {
                        showTriggerAd();
                    }
                });


        // This unit and videoAd are loaded and reloaded in this class but are not shown by any
        // code in it.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        loadInterstitialAd();
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });

        // Every button's string is built at startup, so the device-specific branch in buildPattern
        // is applied once per button. A button id without a put here gets no transmission.
        irPatterns = new SparseArray<String>();

        irPatterns.put(R.id.powerOnOff, buildPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0039 0012 0039 0012 0039 0012 088F"));
        irPatterns.put(R.id.mute, buildPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0039 0012 0039 0012 088F"));
        irPatterns.put(R.id.buttonAV, buildPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 088F"));

        irPatterns.put(R.id.button1, buildPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0039 0012 088F"));
        irPatterns.put(R.id.button2, buildPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0039 0012 088F"));
        irPatterns.put(R.id.button3, buildPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0039 0012 088F"));

        irPatterns.put(R.id.button4, buildPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0039 0012 0039 0012 088F"));
        irPatterns.put(R.id.button5, buildPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0039 0012 0039 0012 088F"));
        irPatterns.put(R.id.button6, buildPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0039 0012 0039 0012 088F"));

        irPatterns.put(R.id.button7, buildPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0039 0012 0039 0012 088F"));
        irPatterns.put(R.id.button8, buildPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0039 0012 088F"));
        irPatterns.put(R.id.button9, buildPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0039 0012 088F"));
        irPatterns.put(R.id.button0, buildPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0039 0012 088F"));
        irPatterns.put(R.id.index, buildPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0039 0012 0039 0012 0012 0012 0039 0012 0039 0012 0039 0012 088F"));
        irPatterns.put(R.id.Ch_list, buildPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0039 0012 088F"));
        irPatterns.put(R.id.channel_UP, buildPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 088F"));
        irPatterns.put(R.id.channel_DOWN, buildPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0039 0012 0039 0012 0012 0012 0039 0012 0039 0012 0039 0012 088F"));
        irPatterns.put(R.id.menu_full, buildPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0039 0012 0039 0012 088F"));
        irPatterns.put(R.id.Ok, buildPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0039 0012 088F"));
        irPatterns.put(R.id.Ok_left, buildPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0012 0012 0039 0012 0039 0012 0039 0012 088F"));
        irPatterns.put(R.id.Ok_right, buildPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0039 0012 0039 0012 0039 0012 088F"));
        irPatterns.put(R.id.Ok_Up, buildPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0039 0012 0039 0012 0012 0012 0039 0012 0039 0012 0039 0012 088F"));
        irPatterns.put(R.id.OK_Down, buildPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0039 0012 0039 0012 0012 0012 0039 0012 0039 0012 0039 0012 088F"));
        irPatterns.put(R.id.red, buildPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0039 0012 088F"));
        irPatterns.put(R.id.green, buildPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 088F"));
        irPatterns.put(R.id.blue, buildPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0039 0012 0012 0012 0039 0012 0039 0012 088F"));
        irPatterns.put(R.id.yellow, buildPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0039 0012 0039 0012 0039 0012 0012 0012 0039 0012 0039 0012 088F"));

        // On SDK 19 and later the manager is fetched even when hasIrEmitter is false;
        // sendIrPattern checks the flag before transmitting. Below 19 with no emitter, neither
        // init runs and writeIrsendMethod stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            initIrdaReflection();
        }
    }


}
