/*
 * Runs a TV remote screen. onCreate applies a saved theme, sets up a ViewFlipper of remote pages
 * and starts the native and interstitial ad loads. It also turns a Pronto hex code for each button
 * into a comma-separated frequency-and-durations string, then chooses an IR back end by SDK level.
 * irSend is the key handler: it looks up the clicked view's id in buttonPatterns and sends through
 * ConsumerIrManager on KitKat and later, or through a reflected vendor "irda" method before that.
 * hasConsumerIr is set during onCreate and gates both send paths, so sending depends on onCreate
 * having run.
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
 * Activity whose IR, ad and flipper state lives in fields filled during onCreate; the send and ad
 * helpers below assume those fields are already assigned.
 */
public class CondorTV extends Activity {

    FirebaseAnalytics analytics;
    //for Ads.
    int counter = 0;
    int noAdsState;
    InterstitialAd videoAd;
    InterstitialAd triggerAd;
    InterstitialAd interstitialAd;
    //for viewflipper
    Button viewFlipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Counts irSend calls; on KitKat and later it returns to 0 after each seventh call, when one
     * analytics event is logged.
     */
    int clickCount;
    //for IR
    ConsumerIrManager consumerIrManager;
    /**
     * Maps a button's view id to the string built by buildPattern: carrier frequency first, then
     * each duration, every value followed by a comma. A view id with no entry makes both send
     * paths do nothing.
     */
    SparseArray<String> buttonPatterns;
    /**
     * Assigned only by initIrda; it stays null if the reflected lookup fails, and onCreate then
     * sets hasConsumerIr to false.
     */
    Method writeIrsendMethod;
    Object irdaService;
    /**
     * Boxed flag set in onCreate from the consumer IR system feature. On pre-KitKat devices with
     * an irda service it is overwritten by whether write_irsend was found. The send methods unbox
     * it, so they depend on onCreate having assigned it.
     */
    Boolean hasConsumerIr;

    @TargetApi(Build.VERSION_CODES.M)
    private void sendIrPattern(View view) {
        // Lookup by the clicked view's id; a null pattern means this view has no IR code and
        // nothing is sent.
        String pattern = buttonPatterns.get(view.getId());
        if (pattern != null && hasConsumerIr) {
            String[] splits = pattern.split(",");
            // String.split drops the trailing empty piece left by buildPattern's final comma, so
            // splits[0] is the frequency and the remaining entries fill irData exactly. For
            // "41451,416,832," splits has 3 entries and irData becomes {416, 832}.
            int[] irData = new int[splits.length - 1];
            for (int i = 0; i < irData.length; i++) {
                irData[i] = Integer.parseInt(splits[i + 1]);
                Log.d("PATTERN", Integer.toString(irData[i]));
            }
            try {
                // consumerIrManager is assigned only by initConsumerIr, which onCreate runs on
                // KitKat and later, the same SDK range on which irSend reaches this method. Only
                // IllegalArgumentException is caught, so a pattern the manager rejects that way is
                // printed and dropped.
                consumerIrManager.transmit(Integer.parseInt(splits[0]), irData);
                Log.d("FREQ", splits[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        } else if (hasConsumerIr == false) {
            //Do nothing
        }
    }

    /**
     * Binds the app install ad assets to the views in native_adv_app_install_lg. The store view is
     * never assigned here, so the check below only hides it if something else has already set it.
     */
    private void populateAppInstallAd(NativeAppInstallAd nativeAd, NativeAppInstallAdView adView) {
        // Some assets are guaranteed to be in every NativeAppInstallAd.
        VideoController vc = nativeAd.getVideoController();
        // The callback only defers to the default onVideoEnd, so the end of a video triggers no
        // extra behaviour here.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });
        // The asset views must be registered on adView before the getters below are used, since
        // those getters return these same views.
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

        // These assets aren't guaranteed to be in every NativeAppInstallAd, so it's important to
        // check before trying to display them.
        if (nativeAd.getPrice() == null) {
            // INVISIBLE rather than GONE keeps the layout space for the missing asset, so the
            // neighbouring views do not shift.
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // getStarRating returns a boxed Double, so it is converted to float only after this null
        // check.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);
    }

    private void populateContentAd(NativeContentAd nativeContentAd, NativeContentAdView adView) {
        // Some assets are guaranteed to be in every NativeContentAd.
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));

        // Populate the Native Ad View.
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        // When the ad carries no images, the image view keeps whatever the inflated layout gave
        // it; otherwise only the first image is shown.
        List<NativeAd.Image> images = nativeContentAd.getImages();
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }
        // Assign native ad object to the native view.
        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Pre-19 path: passes the whole pattern string to the vendor "irda" service method found by
     * initIrda. If initIrda was never run or the lookup failed, hasConsumerIr is false and nothing
     * is sent.
     */
    private void sendIrViaReflection(View view) {
        String pattern = buttonPatterns.get(view.getId());
        if (pattern != null && hasConsumerIr) {
            try {
                // The whole comma-separated string, frequency included, is passed as the single
                // String argument matching the signature looked up in initIrda.
                writeIrsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (hasConsumerIr == false) {
            //Do nothing
        }
    }

    /**
     * Called from videoAd's onAdClosed, so a fresh video ad is requested after each one is
     * dismissed.
     */
    private void loadVideoAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        videoAd.loadAd(adRequest);
    }

    /**
     * Called once from onCreate and again from onAdClosed, so a new interstitial is requested
     * after each dismissal.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Used for the first load in onCreate and again from onAdClosed, so the trigger button has a
     * fresh ad after each dismissal.
     */
    private void loadTriggerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        triggerAd.loadAd(adRequest);
    }

    /**
     * If no trigger ad has finished loading yet, the tap is silently ignored.
     */
    private void showTriggerAd() {
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }

    /**
     * Converts a space-separated Pronto hex code into the "frequency,duration,...," string that
     * both send paths consume. Every word after the first four is treated as a duration; the two
     * pair counts are discarded and never checked against the word count. Fewer than four words
     * makes ArrayList.remove throw IndexOutOfBoundsException, and a non-hex word makes parseInt
     * throw NumberFormatException.
     */
    protected String buildPattern(String file_content) {
        List<String> tempList = new ArrayList<String>(Arrays.asList(file_content.split(" ")));
        tempList.remove(0);//Pronto format word
        String hexFreq = tempList.remove(0);//The in hex representation of frequency.
        int intFreq = Integer.parseInt(hexFreq, 16);//The frequency in integer
        tempList.remove(0);//Burst pair count of sequence 1
        tempList.remove(0);//Burst pair count of sequence 2

        for (int i = 0; i < tempList.size(); i++) {
            // On SDK 19 before 4.4.3 (not HTC) durations stay in carrier cycles; on later SDK 19
            // releases, 20 and later (or HTC) they are multiplied by 26 to approximate
            // microseconds. Example: 0020 is 32 cycles, giving 832.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                tempList.set(i, Integer.toString(Integer.parseInt(tempList.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                tempList.set(i, Integer.toString(Integer.parseInt(tempList.get(i), 16) * 26));
            } else {
                // Reached only below KitKat on non-HTC devices, where the raw cycle count is kept.
                tempList.set(i, Integer.toString(Integer.parseInt(tempList.get(i), 16)));
            }
        }
        //Prepend the carrier frequency in Hz computed from the Pronto frequency word
        tempList.add(0, Integer.toString((int) (1000000 / (intFreq * 0.241246))));
        String irLine = "";
        //rebuild of the code in the correct format
        for (Iterator<String> iterator = tempList.iterator(); iterator.hasNext(); ) {
            String s = iterator.next();
            irLine += s + ",";
        }
        // Example: "0000 0064 0000 0001 0010 0020" on SDK 20 returns "41451,416,832,", with a
        // trailing comma after the last value.
        return irLine;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Builds one AdLoader for the requested native formats and loads a single ad; whichever format
     * arrives is inflated and placed into fl_adplaceholder_lg. With both flags false it only shows
     * a toast and returns without making a request.
     */
    public void requestNativeAds(boolean includeAppInstallAds, boolean includeContentAds) {

        if (!includeAppInstallAds && !includeContentAds) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

        if (includeAppInstallAds) {
            // Register a callback for app install ads to be loaded.
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
                    // Show the app install ad.
                    FrameLayout frameLayout1 =
                            (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    NativeAppInstallAdView adView1 = (NativeAppInstallAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_app_install_lg, null);
                    populateAppInstallAd(nativeAppInstallAd, adView1);
                    // Clearing the placeholder first means a later load replaces the previous ad
                    // instead of stacking beside it.
                    frameLayout1.removeAllViews();
                    frameLayout1.addView(adView1);
                }
            });
        }
        if (includeContentAds) {
            // Register a callback for content ad ads to be loaded.
            builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd nativeContentAd) {
                    // Show the content ad.
                    FrameLayout frameLayout1 =
                            (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    NativeContentAdView adView1 = (NativeContentAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_ad_content_lg, null);
                    populateContentAd(nativeContentAd, adView1);
                    frameLayout1.removeAllViews();
                    frameLayout1.addView(adView1);
                }
            });
        }
        // Create the video options and native ad options.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        // Video assets in native ads start muted through these options.
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);
        // Create AdLoader.
        com.google.android.gms.ads.AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Failures are ignored.
            }
        }).build();

        // Load a single ad.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Looks up a public write_irsend(String) on the object returned for the "irda" system service.
     * It calls getClass on that object without a null check, so callers must make sure the service
     * exists, as onCreate does. A missing method is printed and leaves writeIrsendMethod null.
     */
    public void initIrda() {
        irdaService = getSystemService("irda");
        Class<?> classRemote = irdaService.getClass();
        Class<?> partypes[] = new Class[1];
        partypes[0] = String.class;
        try {
            writeIrsendMethod = classRemote.getMethod("write_irsend", partypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Key handler for every remote button. The SDK level alone picks the send path, and
     * hasConsumerIr inside each path decides whether anything is transmitted.
     */
    public void irSend(View view) {
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendIrPattern(view);
            // Example: the seventh call sends its code, logs one join_group event whose item_id is
            // the local class name plus _SRC, and resets the counter, so the next event comes on
            // the fourteenth call.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                bundle.putString("item_id", getLocalClassName() + "_SRC");
                analytics.logEvent("join_group", bundle);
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be applied before super.onCreate and setContentView so the inflated views
        // pick up its attributes. A stored value matching none of the four names leaves the
        // activity's default theme in place.
        SharedPreferences SelectedTheme = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        if (SelectedTheme.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (SelectedTheme.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (SelectedTheme.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (SelectedTheme.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }
        int screenLayout = getResources().getConfiguration().screenLayout;
        // Only the LARGE size bucket is forced to landscape; XLARGE and smaller screens keep their
        // default orientation.
        if ((screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) { //for large screens
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);

        analytics = FirebaseAnalytics.getInstance(this);
        clickCount = 0;

        // The native ad callbacks look up fl_adplaceholder_lg, so this request has to come after
        // setContentView.
        requestNativeAds(true, true);

        // Initialise ViewFlipper
        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // Header ViewFlipper Button
        viewFlipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap advances one page with the fade animations, and ViewFlipper wraps from
                // the last child back to the first.
                viewFlipper.showNext();
            }
        });
        // Assigned before any send can happen; on pre-KitKat devices with an irda service it is
        // overwritten at the end of onCreate.
        hasConsumerIr = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        SharedPreferences settings2 = getSharedPreferences("noAds_KEY_SP", 0);
        // Falls back to 0 when nothing has been stored under noAds_KEY.
        noAdsState = settings2.getInt("noAds_KEY", 0);

        //VideoAds
        videoAd = new InterstitialAd(this);
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        // The listener is attached after loadAd; its onAdClosed reloads so a new video ad is ready
        // for the next show.
        videoAd.loadAd(adRequest);
        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadVideoAd();
            }
        });

        //Trigger Ads
        Button triggerAdButton = (Button) findViewById(R.id.trigger_ad);
        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        // First load at startup; this ad is shown only through the trigger_ad button's click
        // listener.
        loadTriggerAd();
        triggerAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadTriggerAd();
            }
        });
        // Ad button click listener
        triggerAdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTriggerAd();
            }
        });

        //Interstitial Ads
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        loadInterstitialAd();
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });

        //IR Patterns

        buttonPatterns = new SparseArray<String>();
        buttonPatterns.put(R.id.powerOnOff, buildPattern("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0CC8"));
        buttonPatterns.put(R.id.mute, buildPattern("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0CA8"));
        buttonPatterns.put(R.id.buttonAV, buildPattern("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0CC8"));
        buttonPatterns.put(R.id.button1, buildPattern("0000 006D 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));
        buttonPatterns.put(R.id.button2, buildPattern("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0CC8"));
        buttonPatterns.put(R.id.button3, buildPattern("0000 006D 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA8"));
        buttonPatterns.put(R.id.button4, buildPattern("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0CC8"));
        buttonPatterns.put(R.id.button5, buildPattern("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0CA8"));
        buttonPatterns.put(R.id.button6, buildPattern("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0CC8"));
        buttonPatterns.put(R.id.button7, buildPattern("0000 006D 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA8"));
        buttonPatterns.put(R.id.button8, buildPattern("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0CC8"));
        buttonPatterns.put(R.id.button9, buildPattern("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0CA8"));
        buttonPatterns.put(R.id.button0, buildPattern("0000 006D 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
        buttonPatterns.put(R.id.index, buildPattern("0000 006D 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0CC8"));
        buttonPatterns.put(R.id.Ch_list, buildPattern("0000 006D 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0CC8"));
        buttonPatterns.put(R.id.volume_UP, buildPattern("0000 006D 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0CC8"));
        buttonPatterns.put(R.id.volume_DOWN, buildPattern("0000 006D 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0CA8"));
        buttonPatterns.put(R.id.channel_UP, buildPattern("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC8"));
        buttonPatterns.put(R.id.channel_DOWN, buildPattern("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA8"));
        buttonPatterns.put(R.id.menu_full, buildPattern("0000 006D 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0CC8"));
        buttonPatterns.put(R.id.Ok, buildPattern("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 0CA8"));
        buttonPatterns.put(R.id.Ok_left, buildPattern("0000 006D 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0CA8"));
        buttonPatterns.put(R.id.Ok_right, buildPattern("0000 006D 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0CC8"));
        buttonPatterns.put(R.id.Ok_Up, buildPattern("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC8"));
        buttonPatterns.put(R.id.OK_Down, buildPattern("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA8"));
        buttonPatterns.put(R.id.red, buildPattern("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0CC8"));
        buttonPatterns.put(R.id.green, buildPattern("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0CA8"));
        buttonPatterns.put(R.id.blue, buildPattern("0000 006D 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 0CA8"));
        buttonPatterns.put(R.id.yellow, buildPattern("0000 006D 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0040 0020 0CA8"));

        // KitKat and later use the platform ConsumerIrManager, while older devices fall back to
        // reflection only when an "irda" service is present.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getSystemService("irda") != null) {
            initIrda();
            // A failed method lookup disables sending on this path by setting the flag false.
            hasConsumerIr = writeIrsendMethod != null;
        }
    }
}
