/*
 * Runs a TV remote screen. onCreate applies a saved theme, shows a ViewFlipper of remote layouts,
 * starts native, interstitial, video and trigger ad loads, converts a fixed table of hex IR
 * strings into comma-separated patterns keyed by button view id, and prepares an IR backend.
 * irSend takes a clicked view. On KitKat and newer it sends through transmitIr and the
 * ConsumerIrManager; below that it sends through sendIrdaCommand, which calls a method found by
 * reflection on the "irda" system service. Both paths look up irCodes by the view's id and send
 * nothing when there is no code or hasIrEmitter is false. Those fields must be set in onCreate
 * before any send, since the send methods use them without null checks.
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
 * The fields below are filled in onCreate in a fixed order. The ad and IR helpers use them without
 * null checks, so each object must exist before its load, show or send helper runs.
 */
public class KonkaTV extends Activity {

    // General
    int spareCounter = 0;
    int noAdsCount;                                //Ad-free state read from the preferences
    /**
     * Counts sends in irSend. It is reset to zero only in the KitKat-and-newer branch, after the
     * seventh send.
     */
    int clickCount;
    /**
     * Platform fade-in and fade-out animations, loaded once in onCreate and handed to viewFlipper
     * for every layout change.
     */
    Animation inAnimation, outAnimation;
    // Used for switching between the remote layouts
    Button flipperButton;
    /**
     * Holds the remote layouts. Each tap on flipperButton advances it by one child.
     */
    ViewFlipper viewFlipper;
    // Used for Interstitial, Video and Trigger Ad display
    InterstitialAd interstitialAd, videoAd, triggerAd;
    // Used for Analytics
    FirebaseAnalytics analytics;
    // For IR hardware
    Object irService;
    // Boolean for device IR hardware
    Boolean hasIrEmitter;
    // Container for IR codes
    SparseArray<String> irCodes;
    // For Android built-in IR service
    Method irsendMethod;
    // For 4.4+ API IR service
    ConsumerIrManager irManager;

    /**
     * Transmits an IR command via the 4.4+ API.
     *
     * @param view Used for retrieving the IR code and than convert to IR pattern.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View view) {
        // The key is the clicked view's id. Views with no entry in irCodes get null, and the
        // method returns without sending.
        String code = irCodes.get(view.getId());

        if (code != null) {

            if (hasIrEmitter) {

                // The string comes from toIrPattern, so element 0 is the carrier frequency and the
                // rest are durations. For example "41451,260,520," splits into three elements,
                // because String.split drops the trailing empty string left by the final comma.
                String[] pattArray = code.split(",");

                // One slot fewer than the split result, because element 0 is the frequency. A code
                // holding only the frequency gives an empty pattern array.
                int[] patternArray = new int[pattArray.length - 1];

                for (int i = 0; i < patternArray.length; i++) {

                    // The offset of one skips the frequency. A non-numeric element throws
                    // NumberFormatException here, outside the try block, so this method does not
                    // catch it.
                    patternArray[i] = Integer.parseInt(pattArray[i + 1]);
                    Log.d("PATTERN", Integer.toString(patternArray[i]));
                }

                try {
                    // The catch also covers a NumberFormatException from parsing the frequency,
                    // because that exception extends IllegalArgumentException. In either case the
                    // failure is only printed and nothing is sent.
                    irManager.transmit(Integer.parseInt(pattArray[0]), patternArray);
                    Log.d("FREQ", pattArray[0]);

                } catch (IllegalArgumentException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Populates a NativeAppInstallAdView
     */
    private void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd,
                                      NativeAppInstallAdView adView) {

        // Taken from the ad before any views are bound. The lifecycle callback set below only
        // calls the superclass method.
        VideoController vc = nativeAppInstallAd.getVideoController();


        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();

            }
        });


        // Each asset view is registered on adView by id from the inflated
        // native_adv_app_install_lg layout. The casts below need the headline to be a TextView and
        // the call to action a Button, or they throw ClassCastException.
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


        // A missing price hides the view with INVISIBLE rather than GONE, so the layout still
        // keeps its space. A present price is set and shown.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }


        // The store view is never set on adView in this method. It is hidden here only when the
        // inflated layout has supplied one, otherwise getStoreView returns null and nothing is
        // done.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }


        // Same rule for the rating: null hides the bar; otherwise the Double is narrowed to float
        // for RatingBar.setRating.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }


        // Called last, after every registered asset view has been filled, so the ad is attached to
        // a completed view.
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Populates a NativeContentAdView
     */

    private void populateContentAd(NativeContentAd nativeContentAd,
                                   NativeContentAdView adView) {


        // Only three asset views are registered, all from native_adv_ad_content_lg. The body and
        // call-to-action views must be TextViews for the casts below.
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));

        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        List<NativeAd.Image> Images = nativeContentAd.getImages();

        // Only the first image is shown. With an empty list the image view keeps whatever the
        // layout inflated.
        if (Images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(Images.get(0).getDrawable());
        }

        // Attached after the views are filled, in the same order as populateAppInstallAd.
        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Sends an IR command via built-in IR service api
     *
     * @param view Used to retrieve the IR code string
     */
    private void sendIrdaCommand(View view) {
        // This path runs only below KitKat, from irSend. The stored string was built by
        // toIrPattern's last branch unless the maker is HTC, so its durations are the plain
        // decimal values of the hex words, not multiplied by 26.
        String code = irCodes.get(view.getId());
        if (code != null) {
            // hasIrEmitter is a Boolean that onCreate must already have set. It is unboxed here
            // and would throw NullPointerException if still null.
            if (hasIrEmitter && irsendMethod != null) {
                try {
                    // The code string is passed through unchanged as the single String argument of
                    // the reflected method. If initIrdaService did not find that method,
                    // irsendMethod is null and this call is skipped.
                    irsendMethod.invoke(irService, code);
                } catch (IllegalArgumentException e) {
                    // All three reflection failures are only printed to the stack trace. A send
                    // that fails gives the user no feedback.
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Loads a Video Ad
     */

    private void loadVideoAd() {
        // A fresh request is built on each call. The video ad's close listener calls this method,
        // so a new ad is fetched after each one is dismissed.
        AdRequest vdReq = new AdRequest.Builder()
                .build();
        videoAd.loadAd(vdReq);

    }

    /**
     * Loads an Interstitial Ad
     */

    private void loadInterstitialAd() {
        AdRequest interReq = new AdRequest.Builder()
                .build();
        // Same pattern as loadVideoAd. The interstitial's close listener calls this again so
        // another ad is ready after each one closes.
        interstitialAd.loadAd(interReq);

    }

    /**
     * Called once in onCreate and again from triggerAd's onAdClosed listener. triggerAd must
     * already be constructed with its unit id set.
     */
    private void loadTriggerAd() {
        AdRequest triggerReq = new AdRequest.Builder()
                .build();
        triggerAd.loadAd(triggerReq);
    }

    private void showTriggerAd() {
        // A tap before the ad has loaded does nothing. The show is not queued and not retried.
        if (triggerAd.isLoaded())
            triggerAd.show();
    }

    /**
     * Transforms a raw string representation of an IR code into an IR pattern.
     * The string is a sequence of 4 character hexadecimal words separated by spaces.
     * It first removes the leading "0000" word, then reads the frequency code and removes the
     * two following words, which are not used. On KitKat before 4.4.3, on non-HTC devices, the
     * remaining words are converted to decimal; on later KitKat releases and newer or on HTC
     * devices they are converted to decimal and multiplied by 26. Finally the carrier frequency
     * is put in front of the comma separated pattern.
     *
     * @param pattern A raw string IR pattern
     * @return An IR pattern
     */
    protected String toIrPattern(String pattern) {

        // Wrapped in an ArrayList because Arrays.asList returns a fixed-size list, whose remove
        // would throw UnsupportedOperationException.
        List<String> patternArray = new ArrayList<>(Arrays.asList(pattern.split(" ")));


        int freqCode;

        // The four header removals assume at least four words; a shorter string throws
        // IndexOutOfBoundsException. Each remove(0) shifts the list, so the same index reads the
        // next word each time.
        patternArray.remove(0);
        // The second word of the original string is the frequency code, parsed as base 16. A word
        // that is not hex throws NumberFormatException.
        freqCode = Integer.parseInt(patternArray.remove(0), 16);
        patternArray.remove(0);
        patternArray.remove(0);

        // The version test runs inside the loop, so every word gets the same conversion. On builds
        // that are neither KitKat nor Lollipop or newer, and not made by HTC, the words are only
        // converted to decimal.
        for (int i = 0; i < patternArray.size(); i++) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT
                    && Build.VERSION.RELEASE.compareTo("4.4.3") < 0
                    && !Build.MANUFACTURER.equalsIgnoreCase("HTC"))
            {
                patternArray.set(i, Integer.toString(Integer.parseInt(patternArray.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // For example, the word 000A becomes 10 in the other two branches and 260 in this
                // one.
                patternArray.set(i, Integer.toString(Integer.parseInt(patternArray.get(i), 16) * 26));
            } else {
                patternArray.set(i, Integer.toString(Integer.parseInt(patternArray.get(i), 16)));
            }
        }

        // Worked example: a frequency code of 0x0064 (100) gives 1000000 / 24.1246 ≈ 41451.46,
        // which the int cast truncates to 41451. A code of 0 makes the double division yield
        // infinity, and the cast turns that into Integer.MAX_VALUE.
        int frequency = (int) (1000000 / (freqCode * 0.241246));
        // Inserted at index 0 so that transmitIr and sendIrdaCommand find the frequency as the
        // first comma-separated element.
        patternArray.add(0, Integer.toString(frequency));

        // Built by repeated concat, with each element followed by a comma, so the result always
        // ends in a comma. A header plus the words 000A and 0014 gives "41451,260,520," on the
        // multiply-by-26 branch.
        String finalIr = "";
        for (String data : patternArray) {
            finalIr = finalIr.concat(data + ",");
        }

        return finalIr;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Stores the system ConsumerIrManager that transmitIr uses. onCreate calls this on KitKat
        // and newer whether or not an emitter exists, so the hasIrEmitter check in transmitIr is
        // what guards its use.
        irManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
    }

    /**
     * Builds an Ad {@link AdLoader}.
     */
    public void requestAds(boolean appInstall, boolean content) {
        // If neither format is requested, a toast is shown and the method returns before any
        // loader is built.
        if (!(appInstall || content)) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // The ad unit id comes from a string resource. Each enabled format gets its own listener
        // on the same builder.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

        if (appInstall) {
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
                    // Each loaded ad inflates a fresh view, fills it, then replaces whatever the
                    // placeholder held. A later load of either format therefore overwrites an
                    // earlier one.
                    FrameLayout frameLayout =
                            (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_app_install_lg, null);
                    populateAppInstallAd(nativeAppInstallAd, adView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        if (content) {
            builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd nativeContentAd) {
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

        // Video assets inside native ads start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);
        // Failures are ignored, and the placeholder keeps its current contents.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();

        // Starts an asynchronous load. The format listeners above run when an ad arrives.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public void initIrdaService() {

        // Only called below KitKat when hasIrEmitter is true. onCreate sets that flag from this
        // same lookup returning non-null, so getClass does not meet a null service.
        irService = getSystemService("irda");
        Class IrdaClass = irService.getClass();
        Class[] parameterTypes = {String.class};
        try {
            // getMethod finds only public methods, inherited ones included. On
            // NoSuchMethodException the stack trace is printed and irsendMethod keeps its previous
            // value.
            irsendMethod = IrdaClass.getMethod("write_irsend", parameterTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the IR code of the clicked view, via the 4.4+ API or via the built-in
     * IR service on older versions.
     *
     * @param view The clicked view
     */
    public void irSend(View view) {


        // Incremented on every send, but checked and reset only in the KitKat-and-newer branch.
        // Below KitKat it keeps growing and no event is logged.
        clickCount++;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(view);

            // Log every seventh button click to Analytics
            if (clickCount == 7) {
                // Example: sends one to six only count. The seventh logs one join_group event and
                // resets the count to 0, so the fourteenth logs again.
                clickCount = 0;
                Bundle gBundle = new Bundle();
                gBundle.putString("group_id", "Remote_Button_Clicks");
                // item_id joins the activity's class name, relative to the package, with the _SRC
                // suffix.
                gBundle.putString("item_id", this.getLocalClassName() + "_SRC");
                analytics.logEvent("join_group", gBundle);
            }

        } else {
            sendIrdaCommand(view);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme must be set before super.onCreate and setContentView, because views are
        // inflated with whatever theme is active at that moment.
        SharedPreferences getPrefs = getSharedPreferences(
                "SelectThemePrefsFile", Context.MODE_PRIVATE);
        String selectedTheme = getPrefs.getString("selected_theme",
                "themeBlack");


        // A stored value that matches no branch leaves the theme from the manifest in place. When
        // nothing is stored, the default "themeBlack" selects BlackTheme.
        if (selectedTheme.equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (selectedTheme.equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (selectedTheme.equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (selectedTheme.equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        //Large screens are shown in landscape mode

        if (((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE)) {
            // Only SCREENLAYOUT_SIZE_LARGE matches the equality test. Extra-large and smaller
            // screens keep the default orientation.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        // The content view must exist before requestAds, the flipper lookups and the trigger
        // button lookup below, since they all rely on findViewById.
        setContentView(R.layout.full_remote_viewflipper);

        // Init Analytics
        analytics = FirebaseAnalytics.getInstance(this);

        // Starts the seven-send logging count at zero for this activity instance.
        clickCount = 0;

        // Requests both native formats. Whichever arrives last ends up in fl_adplaceholder_lg.
        requestAds(true, true);

        //Remote Select via ViewFlipper.
        flipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);

        inAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        viewFlipper.setInAnimation(inAnimation);
        viewFlipper.setOutAnimation(outAnimation);

        flipperButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // showNext wraps from the last child back to the first, so repeated taps cycle
                // through every layout.
                viewFlipper.showNext();
            }
        });

        // Get if the phone has built-in IR hardware
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? getApplicationContext().getPackageManager().hasSystemFeature(
                "android.hardware.consumerir")
                : getSystemService("irda") != null;

        // Get the state of Ad-Free package for the current remote
        SharedPreferences getnoAdsCount = getSharedPreferences(
                "noAds_KEY_SP", Context.MODE_PRIVATE);
        // Defaults to 0 when the key has never been stored.
        noAdsCount = getnoAdsCount.getInt("noAds_KEY", 0);


        // Always load a videoAd
        videoAd = new InterstitialAd(this);
        // The unit id is set before loadAd, which needs it. The close listener is attached after
        // this first load has started.
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        AdRequest vdReq = new AdRequest.Builder()
                .build();
        // Same request as loadVideoAd builds, written inline here.
        videoAd.loadAd(vdReq);
        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadVideoAd();
            }
        });


        // Tapping this button calls showTriggerAd, which shows triggerAd only if it has loaded.
        Button showTrigger = (Button) findViewById(R.id.trigger_ad);
        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        // Runs after the constructor and setAdUnitId on the two lines above, which loadTriggerAd
        // relies on.
        loadTriggerAd();

        triggerAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadTriggerAd();
            }
        });

        showTrigger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTriggerAd();
            }
        });

        //Create the Interstitial ad
        interstitialAd = new InterstitialAd(this);
        // Same construct, set unit id, load and reload-on-close sequence as the trigger ad.
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        loadInterstitialAd();
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });

        // Init the container for the IR codes and the IR codes themselves
        irCodes = new SparseArray<>();

        // Each raw string passes through toIrPattern once at startup, so the map holds ready
        // comma-separated patterns keyed by button view id. The conversion depends on the running
        // Android version and device maker, so the stored durations differ between devices.
        irCodes.put(R.id.powerOnOff, toIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));

        irCodes.put(R.id.mute, toIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 036E 014F 00A7 0015 0D7B"));

        irCodes.put(R.id.buttonAV, toIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 036E 014F 00A7 0015 0D7B"));

        irCodes.put(R.id.button1, toIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));

        irCodes.put(R.id.button2, toIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));

        irCodes.put(R.id.button3, toIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));

        irCodes.put(R.id.button4, toIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));

        irCodes.put(R.id.button5, toIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));

        irCodes.put(R.id.button6, toIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));

        irCodes.put(R.id.button7, toIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));

        irCodes.put(R.id.button8, toIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 036E 014F 00A7 0015 0D7B"));

        irCodes.put(R.id.button9, toIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 036E 014F 00A7 0015 0D7B"));

        irCodes.put(R.id.button0, toIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));

        irCodes.put(R.id.volume_UP, toIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));

        irCodes.put(R.id.volume_DOWN, toIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));


        irCodes.put(R.id.channel_UP, toIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));

        irCodes.put(R.id.channel_DOWN, toIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));

        irCodes.put(R.id.menu_full, toIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 036E 014F 00A7 0015 0D7B"));

        irCodes.put(R.id.Ok, toIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 036E 014F 00A7 0015 0D7B"));

        irCodes.put(R.id.Ok_left, toIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));

        irCodes.put(R.id.Ok_right, toIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));

        irCodes.put(R.id.Ok_Up, toIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));

        // A button whose id is missing from this map makes both send paths return without sending
        // anything.
        irCodes.put(R.id.OK_Down, toIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));

        // Init the ir service
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 4.4+
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // The reflected service is set up only when the "irda" service exists.
            // Without it, irsendMethod stays null and sendIrdaCommand returns early, because
            // hasIrEmitter is false.
            if (hasIrEmitter) {

                // Init the built-in IR service
                initIrdaService();
            }
        }
    }
}
