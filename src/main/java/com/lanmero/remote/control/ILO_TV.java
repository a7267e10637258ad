/*
 * Turns the activity into a TV remote: each button's view id maps to an infrared pattern, and a
 * press sends that pattern. The patterns are built once in onCreate by converting space-separated
 * hex strings into comma-separated decimal strings with the carrier frequency first. On API 19 and
 * up the pattern is split again and sent through ConsumerIrManager; below 19 the whole string goes
 * by reflection to a write_irsend method of the "irda" system service. The same screen also fills
 * a native ad placeholder, keeps three interstitial ads loaded, flips between remote pages, and
 * logs a Firebase event every seventh press on the API 19+ path.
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

public class ILO_TV extends Activity {
    /**
     * Maps a button's view id to a string like "41451,416,832," from buildIrPattern; a button with
     * no entry gets null, and both send paths then do nothing.
     */
    SparseArray<String> irPatterns;
    /**
     * Set once in onCreate, before any press can arrive: on API 19+ from the consumer IR system
     * feature, below 19 from whether an "irda" system service exists. Both send paths unbox it, so
     * it must be set before irSend runs.
     */
    Boolean hasIrEmitter;
    /**
     * Only set below API 19, and only when hasIrEmitter is true; it is the target object for the
     * reflective irSendMethod call.
     */
    Object irService;
    /**
     * Stays null if write_irsend is not found; sendIrViaService checks it before invoking.
     */
    Method irSendMethod;

    /**
     * Obtained in initConsumerIr on API 19+ whatever hasIrEmitter says; transmitIr uses it only
     * when hasIrEmitter is true.
     */
    ConsumerIrManager consumerIrManager;

    int adCount = 0;
    int noAdsState;
    /**
     * Each of these three interstitials is reloaded from its own onAdClosed listener, so once the
     * first request succeeds a fresh ad is requested each time one is dismissed.
     */
    InterstitialAd videoAd;
    InterstitialAd interstitialAd;
    InterstitialAd triggerAd;

    Button viewFlipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    /**
     * Counts every irSend call; on the API 19+ path it goes back to 0 after the seventh press,
     * which logs one analytics event.
     */
    int clickCount;
    FirebaseAnalytics analytics ;

    /**
     * Sends the pattern for the pressed button through ConsumerIrManager. The stored string is
     * split on commas: the first value is the carrier frequency and the rest are the durations.
     * Example: "38000,416,416," splits into three values, so the duration array has two entries,
     * 416 and 416, sent at 38000.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v) {
        String irPatternString = irPatterns.get(v.getId());

        if (irPatternString != null && hasIrEmitter) {
            // String.split drops trailing empty strings, so the trailing comma that buildIrPattern
            // leaves adds no empty element that Integer.parseInt would reject.
            String[] patternSplit = irPatternString.split(",");
            // One slot fewer than the split values, because index 0 holds the frequency; the loop
            // reads from i + 1.
            int[] irPattern = new int[patternSplit.length - 1];
            for (int i = 0; i < irPattern.length; i++) {
                irPattern[i] = Integer.parseInt(patternSplit[i + 1]);

                Log.d("PATTERN", Integer.toString(irPattern[i]));
            }
            // If transmit throws IllegalArgumentException, the stack trace is printed and the
            // press sends nothing; the user sees no error.
            try {
                // The frequency is parsed only here, after every duration has parsed, so a bad
                // duration value throws before anything is sent.
                consumerIrManager.transmit(Integer.parseInt(patternSplit[0]), irPattern);
                Log.d("FREQ", patternSplit[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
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

        // Register video lifecycle callbacks.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        // The ids refer to the inflated native_adv_app_install_lg layout; each asset view must be
        // assigned before its getter is cast and filled below.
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

        // INVISIBLE rather than GONE keeps the price view's space, so the layout does not shift
        // when an ad has no price.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            // getStoreView is read here but is never assigned in this method, so it is used only
            // when the inflated view already has one.
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // A null rating hides the bar. Otherwise the Double is narrowed to float for RatingBar and
        // the bar is made visible again, which matters if the view had been hidden before.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Called after every asset view is assigned and filled, so the ad view knows all its asset
        // views when the ad is attached.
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
        // The content ad binds only image, body and call-to-action; no headline view is set for
        // this format.
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        // Only the first image is shown; with an empty list the image view keeps whatever the
        // layout gave it.
        List<NativeAd.Image> images = nativeContentAd.getImages();

        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        // Attaches the ad last, after the asset views are set, as in populateAppInstallAd.
        adView.setNativeAd(nativeContentAd);
    }

    /**
     * The path used below API 19. It passes the whole stored string, frequency first and trailing
     * comma included, unchanged to the service's write_irsend method.
     */
    private void sendIrViaService(View v) {
        String irPatternString = irPatterns.get(v.getId());
        if (irPatternString != null && hasIrEmitter && irSendMethod != null) {
            // irSendMethod stays null if initIrService could not find write_irsend. It is also
            // never set when the device lacks the irda service, but then hasIrEmitter is false and
            // this line is not reached.
            try {
                // An invoke failure of any of the three caught kinds only prints a stack trace;
                // the press is then silently lost.
                irSendMethod.invoke(irService, irPatternString);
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
     * Converts a space-separated hex code into the comma-separated form stored in irPatterns.
     * Trace for "0000 0064 0001 0000 0010 0020" on API 20+: the first token is dropped, "0064"
     * gives freq 100, the next two tokens are dropped, "0010" and "0020" become 416 and 832, and
     * the frequency value becomes 1000000 / (100 * 0.241246) = 41451.46, truncated to 41451,
     * giving "41451,416,832,". The API 19 release test is a string comparison, so "4.4.2" and
     * "4.4" both sort before "4.4.3".
     */
    protected String buildIrPattern(String receivedPattern) {
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and the
        // remove calls below would throw UnsupportedOperationException. The input needs at least
        // four tokens or the removals throw IndexOutOfBoundsException.
        List<String> codeList = new ArrayList(Arrays.asList(receivedPattern.split(" ")));
        // The first token is discarded without being checked.
        codeList.remove(0);
        // Read as hex. Later it becomes 1000000 / (freq * 0.241246), truncated to int. A zero
        // field divides by 0.0, giving Infinity, which the int cast turns into 2147483647.
        int freq = Integer.parseInt(codeList.remove(0),16);

        // These two tokens are discarded without use, so every remaining token is converted,
        // whatever counts they hold.
        codeList.remove(0);
        codeList.remove(0);

        // The loop converts every value from hex to decimal. Only later API 19 releases, API 20
        // and up, and HTC devices also scale it by 26.
        for (int i = 0; i < codeList.size(); i++) {
            // API 19 before 4.4.3, not HTC: plain values
            if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                // On API 19 before 4.4.3 on non-HTC devices each value is converted from hex to
                // decimal unchanged, for example "0010" becomes "16".
                codeList.set(i, Integer.toString(Integer.parseInt(codeList.get(i), 16)));
            }
            // Later API 19 releases, API 20 and up, or HTC: values scaled by 26
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // On later API 19 releases, API 20 and up, or on HTC, each value is multiplied by
                // 26, for example "0010" gives 16 * 26 = 416.
                codeList.set(i, Integer.toString((Integer.parseInt(codeList.get(i), 16)) * 26));
            }
            // Below 19, not HTC: plain values
            else {
                // Reached only below API 19 on non-HTC devices; on HTC below 19 the previous
                // branch scales by 26 instead.
                codeList.set(i, Integer.toString(Integer.parseInt(codeList.get(i), 16)));
            }
        }

        // Carrier frequency goes first
        codeList.add(0, Integer.toString((int)(1000000/(freq*0.241246))));

        // Joins the values with a comma after each one, including the last; transmitIr relies on
        // split dropping that trailing empty part.
        Iterator idIterator = codeList.iterator();
        String patternString = "";
        while (idIterator.hasNext()) {
            patternString += idIterator.next() + ",";
        }

        return patternString;
    }



    /**
     * Must run before transmitIr on API 19+; onCreate calls it last, after irPatterns is filled.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager)getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /************NATIVE_ADVANCED_AD*************/
    public void loadNativeAds(boolean advanced, boolean contents) {

        // With both formats off no request is made and the user sees a toast instead.
        if (!advanced && !contents) {
            Toast.makeText(this,
                    "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // The ad unit id comes from a string resource; the formats registered below decide which
        // ad types the loader may return.
        AdLoader.Builder builder =
                new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

        if (advanced) {
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                    // Runs when an ad arrives, after setContentView, so the placeholder can be
                    // found in the current layout.
                    FrameLayout frameLayout =
                            (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_app_install_lg, null);
                    populateAppInstallAd(ad, adView);
                    // Clearing first means each loaded ad replaces the previous one rather than
                    // stacking in the placeholder.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        if (contents) {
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

        // Video in native ads starts muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        // A failed load does nothing, so the placeholder keeps whatever it showed before.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();
        // Loading is asynchronous; the listeners above run later, when an ad arrives.
        adLoader.loadAd(new AdRequest.Builder().build());
    }
    /*****************NATIVE_ADVANCED_AD******************/

    private void loadVideoAd() {
        // Issues a new request on the existing videoAd; it is called from that ad's onAdClosed
        // listener.
        AdRequest videoAdRequest = new AdRequest.Builder().build();
        videoAd.loadAd(videoAdRequest);
    }

    private void loadInterstitialAd() {
        // Reloads interstitialAd; called once in onCreate and again after each close.
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    private void loadTriggerAd() {
        // Reloads triggerAd; called once in onCreate and again after each close.
        AdRequest triggerAdRequest = new AdRequest.Builder().build();
        triggerAd.loadAd(triggerAdRequest);
    }

    private void showTriggerAd() {
        // If no ad has finished loading yet, the tap does nothing.
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }

    /**
     * Reflection path for devices below API 19. onCreate calls it only when hasIrEmitter is true,
     * which there means the "irda" service was found, so getClass is not called on null.
     */
    public void initIrService() {
        irService = getSystemService("irda");
        Class<?> irServiceClass = irService.getClass();
        Class<?>[] irSendArgs = {String.class};
        try {
            // getMethod finds only a public method with exactly one String parameter; on failure
            // irSendMethod stays null and presses are ignored.
            irSendMethod = irServiceClass.getMethod("write_irsend", irSendArgs);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared press handler: the pressed view's id picks the pattern. API 19+ goes through
     * ConsumerIrManager; older versions go through the reflective service.
     */
    public void irSend(View v) {
        // Counted on both paths, but reset and logged only on the API 19+ path.
        clickCount ++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(v);
            // Each seventh press logs "join_group" with the activity's local class name plus
            // "_SRC" as item_id, then starts the count again.
            if (clickCount ==7){
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                params.putString("item_id", getLocalClassName()+"_SRC");
                analytics.logEvent("join_group", params);
            }
        } else {
            // Below API 19 no analytics event is logged.
            sendIrViaService(v);
        }

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Order matters here: theme and orientation are requested before super.onCreate and
     * setContentView so the layout inflates with them. The IR backend is set up last, after
     * irPatterns is filled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //Theme Setup
        SharedPreferences sharedPref = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        // With no stored choice the black theme is applied; a stored value matching none of the
        // four names applies no theme here.
        String defaultColor = "themeBlack";
        String selected_theme = sharedPref.getString("selected_theme", defaultColor);
        if (selected_theme.equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (selected_theme.equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (selected_theme.equals("themePink")) {
            setTheme(R.style.PinkTheme);
        }else if (selected_theme.equals("themeBlack")){
            setTheme(R.style.BlackTheme);
        }

        //Landscape on large screens only
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // Only screens whose size class is exactly LARGE are locked to landscape; XLARGE and
            // smaller classes keep the default orientation.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        // Runs after setTheme so the chosen theme is in place before the content view is inflated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);

        // Needed before irSend can log its seventh-press event.
        analytics = FirebaseAnalytics.getInstance(this);
        clickCount = 0;

        /****************************FULL REMOTE VIEW FLIPPED***********************************************************/
        loadNativeAds(true, true);

        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        // Both pages use the platform fade animations when the flipper changes page.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        viewFlipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap moves to the next child; after the last one the flipper wraps back to
                // the first.
                viewFlipper.showNext();
            }
        });
        /****************************FULL REMOTE VIEW FLIPPED***********************************************************/

        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getSystemService("irda") != null;

        /****************************VIDEO AD****************************************/
        SharedPreferences noAdsPref = getSharedPreferences("noAds_KEY_SP",MODE_PRIVATE);
        final String noAdsKEY = "noAds_KEY";
        noAdsState = noAdsPref.getInt(noAdsKEY, 0);
        // The first request is made directly here; the onAdClosed listener then requests a new ad
        // after each close.
        videoAd = new InterstitialAd(this);
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        AdRequest videoAdRequest = new AdRequest.Builder().build();
        videoAd.loadAd(videoAdRequest);
        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadVideoAd();
            }
        });
        /****************************Trigger AD****************************************/

        //Init Trigger bar
        Button triggerPlusButton = (Button) findViewById(R.id.trigger_ad);
        // The trigger ad is shown only from the trigger button; loadTriggerAd makes the first
        // request.
        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();
        triggerAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadTriggerAd();
            }
        });
        // Each tap shows the trigger ad only if it has finished loading.
        triggerPlusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTriggerAd();
            }
        });
        /****************************Trigger AD END****************************************/
        /****************************INTERSTIAL AD****************************************/
        interstitialAd = new InterstitialAd(this);
        // Same load-and-reload-on-close cycle as the other two interstitials.
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        loadInterstitialAd();
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });

        /****************************INTERSTITIAL AD END****************************************/

        // Button id -> IR pattern
        irPatterns = new SparseArray<String>();
        // Every entry goes through buildIrPattern here once, so each press only reads a ready
        // string. Every string has the same header tokens, so all buttons share one carrier
        // frequency. A button id added to the layout without an entry here sends nothing.
        irPatterns.put(R.id.powerOnOff, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.mute, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.buttonAV, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button1, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button2, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button3, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button4, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button5, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button6, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button7, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button8, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button9, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button0, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.Ch_list, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.volume_UP, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.volume_DOWN, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.channel_UP, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.channel_DOWN, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.menu_full, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.Ok, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.Ok_left, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.Ok_right, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.Ok_Up, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.OK_Down, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.red, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.green, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.blue, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.yellow, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));


        // On API 19+ the manager is obtained whether or not the emitter feature exists; transmitIr
        // checks hasIrEmitter before using it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            initIrService();
        }

    }
}
