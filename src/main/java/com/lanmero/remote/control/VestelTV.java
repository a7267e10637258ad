/*
 * Turns each remote button press into an infrared transmission and surrounds the remote with AdMob
 * ads. onCreate applies the saved theme, lays out a ViewFlipper of button pages, and starts the
 * native, interstitial and trigger ads. It then runs each hard-coded Pronto hex string through
 * parsePattern and stores the resulting comma string in irCodes under its button's view id. Every
 * IR button calls irSend, which uses the ConsumerIrManager sender on KitKat and later and the
 * reflected irda write_irsend method below it. Both senders look up the pressed view's id in
 * irCodes and read the shared hasConsumerIr flag, so onCreate must have finished first.
 */
package com.lanmero.remote.control;

import android.annotation.SuppressLint;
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

public class VestelTV extends Activity {

    // GOOGLE ADs
    InterstitialAd interstitialAd, videoAd, triggerAd;

    // consumer IR variables
    SparseArray<String> irCodes;
    /**
     * Read from the "android.hardware.consumerir" system feature in onCreate (below KitKat, from
     * the presence of the "irda" service); both IR send paths do nothing while this is false.
     */
    Boolean hasConsumerIr;
    /**
     * Set only by initConsumerIr on KitKat and later; sendIrCode touches it only after
     * hasConsumerIr has passed.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * The object returned for the "irda" service below KitKat; it is the receiver passed to
     * writeIrSendMethod.invoke.
     */
    Object irService;
    /**
     * Public write_irsend(String) found by reflection in initIrReflection; sendIrReflect checks it
     * for null before invoking.
     */
    Method writeIrSendMethod;

    Button viewFlipperButton;
    /**
     * Holds the remote's button pages; viewFlipperButton advances it using the fade animations set
     * up in onCreate.
     */
    ViewFlipper viewFlipper;
    Animation inAnimation;
    Animation outAnimation;

    /**
     * pressCount counts irSend calls; on the KitKat path it goes back to 0 each time it reaches 7
     * and an analytics event is logged.
     */
    int pressCount, startCount = 0;
    FirebaseAnalytics analytics;
    /**
     * Read from the noAds_KEY preference in onCreate, 0 when nothing has been saved.
     */
    int noAdsState;

    @SuppressLint("DefaultLocale")
    @TargetApi(Build.VERSION_CODES.M)
    private void sendIrCode(View v) {
        // The string from parsePattern ends with a comma, and String.split drops the trailing
        // empty field. So arr[0] is the carrier frequency and arr[1..] are the durations, which is
        // why newArr is one shorter than arr. Example: "38000,832,832," splits into three fields
        // and transmits at 38000 Hz with the pattern [832, 832].
        String irPattern = irCodes.get(v.getId());
        if (irPattern != null && hasConsumerIr) {
            String[] arr = irPattern.split(",");
            int[] newArr = new int[arr.length - 1];
            int i = 0;
            while (i < newArr.length) {
                newArr[i] = Integer.parseInt(arr[i + 1]);
                Log.d("PATTERN", Integer.toString(newArr[i]));
                i++;
            }
            try {
                // transmit throws IllegalArgumentException for a pattern it rejects; the exception
                // is printed and the press simply sends nothing.
                consumerIrManager.transmit(Integer.parseInt(arr[0]), newArr);
                Log.d("FREQ", arr[0]);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Binds an app-install ad to its inflated view: the layout's views are first registered as
     * asset views, then filled from the ad, and setNativeAd comes last with every asset in place.
     * A missing price or star rating is hidden with INVISIBLE, which keeps its space in the
     * layout.
     */
    private void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {
        VideoController vc = nativeAppInstallAd.getVideoController();
        // The end-of-video callback only defers to the default behaviour; nothing extra happens
        // when the video finishes.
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
        adView.setMediaView((MediaView)adView.findViewById(R.id.appinstall_media_lg));

        ((TextView)adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button)adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        // Runs only when the video controller reports true from hasVideoContent(); the result is not used.
        if (vc.hasVideoContent()) {
            vc.getAspectRatio();
        }

        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // the store view is never assigned, so it may be missing
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // getStarRating gives a boxed number, converted with floatValue for the RatingBar.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar)adView.getStarRatingView()).setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Fills a content ad view with the body, call-to-action and first image only; the headline and
     * other assets are not set. With an empty image list the image view keeps whatever the layout
     * gave it. As with app-install ads, setNativeAd is called after the views are filled.
     */
    private void populateContentAd(NativeContentAd nativeContentAd, NativeContentAdView adView) {

        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));

        ((TextView)adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView)adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        List<NativeAd.Image> images = nativeContentAd.getImages();

        if (images.size() > 0) {
            ((ImageView)adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        adView.setNativeAd(nativeContentAd);
    }

    // consumer IR SENDER for API 18 and lower
    private void sendIrReflect(View v) {
        // Passes the whole parsePattern string, frequency first and trailing comma included, to
        // the vendor write_irsend method on irService. All three reflection exceptions are printed
        // and ignored, so a failed press sends nothing.
        String irCode = irCodes.get(v.getId());
        if (irCode != null && hasConsumerIr && writeIrSendMethod != null) {
            try {
                writeIrSendMethod.invoke(irService, irCode);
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
     * Each load builds a fresh AdRequest; videoAd's onAdClosed listener calls this to queue the
     * next video.
     */
    private void loadVideoAd() {
        AdRequest adRequestVideo = new AdRequest.Builder().build();
        videoAd.loadAd(adRequestVideo);
    }

    /**
     * Called once from onCreate and again from interstitialAd's onAdClosed listener.
     */
    private void loadInterstitialAd() {
        AdRequest adRequestInterstitial = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequestInterstitial);
    }

    /**
     * Called once from onCreate and again after every close, so showTriggerAd usually finds a
     * loaded ad.
     */
    private void loadTriggerAd() {
        AdRequest adRequestTrigger = new AdRequest.Builder().build();
        triggerAd.loadAd(adRequestTrigger);
    }

    private void showTriggerAd() {
        // A tap before the first load completes, or while the reload after a close is still
        // pending, shows nothing.
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }

    // Irkit input string input parse for Consumer Ir only.
    @SuppressLint("DefaultLocale")
    protected String parsePattern(String pattern) {
        // Takes a Pronto hex code and returns "frequency,duration1,duration2,...," with a trailing
        // comma, the form sendIrCode splits. Words must be separated by exactly one space, because
        // a double space yields an empty field that Integer.parseInt rejects.
        ArrayList<String> arr = new ArrayList<>(Arrays.asList(pattern.split(" ")));

        // drop the Pronto header: format word, frequency word and the two sequence lengths
        arr.remove(0);
        // The frequency word is parsed as hex here and turned into the Hz value added at the front
        // below.
        int frequency = Integer.parseInt(arr.remove(0), 16);
        arr.remove(0);
        arr.remove(0);

        // Each duration is turned into decimal. On KitKat before 4.4.3 (not HTC) the count is kept as
        // is. On later KitKat and on Lollipop and later, or on HTC, it is multiplied by 26: "0020"
        // becomes 32 * 26 = 832. On other builds the count is kept as is.
        for (int i = 0; i < arr.size(); ++i) {
            // Build.VERSION.RELEASE is compared as a string, so "4.4.2" sorts before "4.4.3" and
            // takes this branch. The build checks give the same answer for every word, so all
            // durations get the same treatment. Every word after the header is converted, whatever
            // lengths the header states.
            if (Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                //KitKat before 4.4.3
                arr.set(i, Integer.toString(Integer.parseInt(arr.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                //KitKat 4.4.3 and newer, or HTC
                arr.set(i, Integer.toString(Integer.parseInt(arr.get(i), 16) * 26));
            } else {
                //older, not HTC
                arr.set(i, Integer.toString(Integer.parseInt(arr.get(i), 16)));
            }
        }

        // carrier frequency computed from the Pronto frequency word
        int delay = (int) (1000000 / (frequency * 0.241246));
        // Placed at index 0 so sendIrCode reads it as the carrier frequency. Example: a frequency
        // word "0064" (100) gives 1000000 / (100 * 0.241246) = 41451.46, truncated by the cast to
        // 41451. A word of "0000" makes the double division infinite, and the int cast then yields
        // Integer.MAX_VALUE.
        arr.add(0, Integer.toString(delay));

        pattern = "";

        // A comma is appended after every value, the last one included, so the result always ends
        // with ','.
        for (String code : arr) {
            pattern += code + ",";
        }

        return pattern;
    }

    // InitConsumer IR transmitter for API 19 and higher
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Runs on every KitKat-or-later device whether or not hasConsumerIr is true; sendIrCode
        // checks that flag before using the manager.
        consumerIrManager = (ConsumerIrManager)getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Requests a native ad of the enabled formats from the native_advanced_remote unit; with both
     * flags false it shows a toast and requests nothing. Whichever format arrives is inflated into
     * a fresh view that replaces everything in fl_adplaceholder_lg, so only the latest ad is
     * shown. Video assets start muted. A load failure is ignored and leaves the placeholder as it
     * was.
     */
    public void loadNativeAds(boolean appInstall, boolean content) {

        if (!appInstall && !content) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.", Toast.LENGTH_SHORT).show();
            return;
        }

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

        if (appInstall) {
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                    FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    // Inflated with a null parent; it is attached by addView only after it has
                    // been populated.
                    NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_app_install_lg, null);
                    populateAppInstallAd(ad, adView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        if (content) {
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

        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    // IR sender looked up by reflection on the vendor "irda" service
    public void initIrReflection() {
        // Only called when the device has an "irda" service. A missing write_irsend method
        // leaves writeIrSendMethod null.
        irService = getSystemService("irda");
        // getMethod matches only a public method, inherited ones included, whose single parameter
        // is exactly String.
        Class<?> irServiceClass = irService.getClass();
        Class<?>[] paramTypes = new Class<?>[1];

        paramTypes[0] = String.class;
        try {
            writeIrSendMethod = irServiceClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException ex) {
            ex.printStackTrace();
        }
    }

    // All buttons used for sending IR command
    public void irSend(View v) {
        // The counter goes up on both paths but is reset only on the KitKat path. There, presses 1
        // to 6 log nothing, and press 7 logs one join_group event and sets the count back to 0.
        pressCount++;

        // The sender is chosen by SDK version alone; hasConsumerIr is checked inside each sender.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //Consumer IR API
            sendIrCode(v);
            if (pressCount == 7) {
                pressCount = 0;
                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                // getLocalClassName gives this activity's class name relative to the package,
                // followed here by the _SRC suffix.
                params.putString("item_id", getLocalClassName()+"_SRC");
                analytics.logEvent("join_group", params);
            }
        } else {
            sendIrReflect(v);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // THIS IS TO APPLY SELECTED THEME FROM SELECT THEME DIALOG -------------------------------
        SharedPreferences mySPR = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        // setTheme runs before super.onCreate and setContentView so the chosen style applies to
        // the inflated layout. The preference is read again in each test with themeBlack as the
        // default; an unknown stored value sets no theme, and the manifest theme stays.
        if (mySPR.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (mySPR.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (mySPR.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (mySPR.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        // Large-size screens are locked to landscape; other sizes keep their current orientation
        // behaviour.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);
        analytics = FirebaseAnalytics.getInstance(this);

        pressCount = 0;

        // Called with both formats enabled, so the toast branch in loadNativeAds is never reached
        // from here; the listeners fill the placeholder later, once an ad loads.
        loadNativeAds(true, true);

        viewFlipperButton = (Button)findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        this.inAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        this.outAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        viewFlipper.setInAnimation(this.inAnimation);
        viewFlipper.setOutAnimation(this.outAnimation);

        // Each tap shows the next page, and ViewFlipper wraps from the last page back to the
        // first.
        viewFlipperButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewFlipper.showNext();
                    }
                }
        );

        // Must be set before any button can reach irSend, since both senders unbox it. Below
        // KitKat it is true whenever getSystemService("irda") returns an object.
        hasConsumerIr = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getSystemService("irda") != null;
        SharedPreferences adFreePrefs = getSharedPreferences("noAds_KEY_SP", 0);
        noAdsState = adFreePrefs.getInt("noAds_KEY", 0);

        // std video ad
        videoAd = new InterstitialAd(this);
        // Unit ids come from string resources; videoAd is loaded inline here with the same kind of
        // fresh request that loadVideoAd builds.
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        AdRequest adRequestVideo = new AdRequest.Builder().build();
        videoAd.loadAd(adRequestVideo);
        // Each listener's onAdClosed() callback reloads its own ad, so the next show has one ready.
        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadVideoAd();
            }
        });

        // trigger ad
        Button trigger_ad = (Button) findViewById(R.id.trigger_ad);
        // The trigger ad is shown only from the trigger_ad button, through showTriggerAd.
        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();
        // Each listener's onAdClosed() callback reloads its own ad, so the next show has one ready.
        triggerAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadTriggerAd();
            }
        });
        trigger_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTriggerAd();
            }
        });

        // std interstitial ad
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        loadInterstitialAd();
        // Each listener's onAdClosed() callback reloads its own ad, so the next show has one ready.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });

        /* Consumer IR SparseArray button list */
        irCodes = new SparseArray<String>();

        // POWER, MUTE
        irCodes.put(R.id.powerOnOff, parsePattern(
                "0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 0CC5"));
        // Each pattern is parsed once at startup, and a malformed string would throw from
        // parsePattern during onCreate. Keys are view ids, so a button with no entry sends
        // nothing, because irCodes.get returns null.
        irCodes.put(R.id.mute, parsePattern(
                "0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0040 0020 0CA4"));

        // AV
        irCodes.put(R.id.buttonAV, parsePattern(
                "0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0CC5"));

        // NUMS 1 - 9, 0
        irCodes.put(R.id.button1,parsePattern(
                "0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA4"));
        irCodes.put(R.id.button2, parsePattern(
                "0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0040 0CC5"));
        irCodes.put(R.id.button3, parsePattern(
                "0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA4"));
        irCodes.put(R.id.button4,parsePattern(
                "0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0040 0020 0020 0CC5"));
        irCodes.put(R.id.button5, parsePattern(
                "0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0040 0040 0020 0CA4"));
        irCodes.put(R.id.button6, parsePattern(
                "0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0CC5"));
        irCodes.put(R.id.button7, parsePattern(
                "0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA4"));
        irCodes.put(R.id.button8, parsePattern(
                "0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0020 0020 0CC5"));
        irCodes.put(R.id.button9, parsePattern(
                "0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0040 0020 0CA4"));
        irCodes.put(R.id.button0, parsePattern(
                "0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0CC5"));

        // VOLUME +|-
        irCodes.put(R.id.volume_UP, parsePattern(
                "0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0020 0020 0CC5"));
        irCodes.put(R.id.volume_DOWN, parsePattern(
                "0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0040 0020 0CA4"));

        // PROGRAM +|-
        irCodes.put(R.id.channel_UP,parsePattern(
                "0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0020 0020 0040 0CC5"));
        irCodes.put(R.id.channel_DOWN, parsePattern(
                "0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0CA4"));

        // MENU
        irCodes.put(R.id.menu_full, parsePattern(
                "0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0CC5"));

        // OK and Arrows
        irCodes.put(R.id.Ok,parsePattern(
                "0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0CA4"));
        // parsePattern ignores the header's length words, so the number of durations sent is just
        // the number of words after the four-word header.
        irCodes.put(R.id.Ok_left, parsePattern(
                "0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0040 0020 0CA4"));
        irCodes.put(R.id.Ok_right, parsePattern(
                "0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0040 0CC5"));
        irCodes.put(R.id.Ok_Up, parsePattern(
                "0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0020 0020 0CC5"));
        irCodes.put(R.id.OK_Down, parsePattern(
                "0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 0020 0020 0CA4"));

        // COLOR BUTTONS
        irCodes.put(R.id.red, parsePattern(
                "0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0CA4"));
        irCodes.put(R.id.green, parsePattern(
                "0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0040 0020 0CA4"));
        irCodes.put(R.id.blue, parsePattern(
                "0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0040 0020 0020 0020 0CA4"));
        irCodes.put(R.id.yellow, parsePattern(
                "0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0040 0020 0020 0CC5"));

        // The reflection path needs both an older SDK and the irda service. Without them no
        // sender is set up, and the send calls stay guarded by hasConsumerIr.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { initConsumerIr(); }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasConsumerIr){ initIrReflection(); }

    } // END ON_CREATE
}
