/*
 * Runs one TV remote screen: at creation it turns each button's space-separated hex-word string
 * into a comma-separated pattern and stores it by view id in buttonCodes. A click passes through
 * irSend, which looks up the pattern and sends it with ConsumerIrManager on API 19 and later, or
 * with a reflected irda write method below that. onCreate must finish before any click, because it
 * sets hasIrEmitter, buttonCodes and the sender object that the send paths read. The same screen
 * also applies a saved theme, fills a native-ad placeholder, keeps interstitial ads reloaded after
 * each close, and logs an analytics event every seventh press.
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
import java.util.Iterator;
import java.util.List;

public class Continental extends Activity{

    /******************Ads******************************/
    InterstitialAd videoAd;
    /**
     * Shown only from the trigger button; its close listener reloads it so the next click can find
     * a loaded ad.
     */
    InterstitialAd triggerAd;
    InterstitialAd interstitialAd;
    int counter = 0;
    /**
     * Counts irSend calls; on API 19 and later it goes back to 0 right after the seventh call logs
     * an analytics event.
     */
    int pressCount;

    Button viewFlipperButton;
    /**
     * The button cycles this flipper's pages with the fade animations set in onCreate.
     */
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    /**
     * Boxed and null until onCreate assigns it; both send paths unbox it once a pattern is found,
     * so they depend on onCreate having run.
     */
    Boolean hasIrEmitter;
    int noAdsFlag;
    /**
     * Keys are view ids; values come from buildIrPattern: the derived leading value, then one
     * number per pattern word, with a comma after every element.
     */
    SparseArray<String> buttonCodes;
    FirebaseAnalytics mFirebaseAnalytics;

    /*****Variables declared for emitting the IR code******/
    ConsumerIrManager irManager;
    /**
     * Set, together with writeIrsendMethod, only below API 19 and only when an irda service was
     * found.
     */
    Object irService;
    Method writeIrsendMethod;

    /**
     * The annotation only affects lint; at runtime this is reached only through irSend's API 19
     * branch, where onCreate has already assigned irManager.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v) {

        // A view id with no entry gives null, and then nothing is sent.
        String patternStr = buttonCodes.get(v.getId());

        if ((patternStr != null) && hasIrEmitter) {

            // split drops trailing empty strings, so the final comma adds no empty element;
            // element 0 is the leading value and the rest are durations.
            String[] patternArr = patternStr.split(",");
            // One slot fewer because element 0 is left out; "41451,884,884," splits into three
            // elements and gives a two-element array {884, 884}.
            int[] patternIntArr = new int[patternArr.length-1];

            for (int i = 0; i < patternIntArr.length; i++) {
                patternIntArr[i] = Integer.parseInt(patternArr[i+1]);
                Log.d("PATTERN", Integer.toString(patternIntArr[i]));
            }

            try {
                // Element 0 is passed as the carrier frequency. NumberFormatException extends
                // IllegalArgumentException, so a bad value here is caught too, while a parse
                // failure in the loop above leaves the method.
                irManager.transmit(Integer.parseInt(patternArr[0]), patternIntArr);

                Log.d("FREQ", patternArr[0]);
            }
            catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        }
        else if (!hasIrEmitter) {
        }
    }

    /******************Ads******************************/

    /**
     * Populates a {@link NativeAppInstallAdView} object with data from a given
     * {@link NativeAppInstallAd}.
     *
     */
    private void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd,
                                      NativeAppInstallAdView adView) {
        // The callback only defers to the default end-of-video behaviour.
        VideoController vc = nativeAppInstallAd.getVideoController();

        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {

            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        // Asset views are registered by id from the large layout first, so the getters below
        // return them for filling.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));

        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));

        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());

        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        // Acts on the controller only when vc.hasVideoContent() reports true.
        if (vc.hasVideoContent()) {
            vc.getAspectRatio();
        }

        // INVISIBLE rather than GONE keeps the price view's space in the layout when the ad has no
        // price.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // No store view is registered in this method, so getStoreView can return null and is
        // checked before use.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // With no rating the bar is hidden; otherwise the Double is turned into the float that
        // RatingBar takes.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Called last, after every asset view above has been registered and filled, so the ad is
        // tied to the finished view.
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
        // Only image, body and call-to-action are registered and filled here; no headline view is
        // set.
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));

        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());


        // Only the first image is shown; an empty list leaves the image view as the layout defined
        // it.
        List<NativeAd.Image> images = nativeContentAd.getImages();

        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }


        // Assign native ad object to the native view.
        adView.setNativeAd(nativeContentAd);
    }

    /***************Build the IR Blaster pattern****************/
    protected String buildIrPattern(String encodedIR) {
        // Copied into an ArrayList because the fixed-size list from Arrays.asList throws on
        // remove. Fewer than four space-separated fields make the header removals below throw
        // IndexOutOfBoundsException.
        List<String> patternArray = new ArrayList<String>(Arrays.asList(encodedIR.split(" ")));

        // removing first field (IR TYPE) from Array
        patternArray.remove(0);

        // reading actual frequency from IR encoding
        int frequency = Integer.parseInt(patternArray.remove(0), 16);

        // removing the next two fields from IR encoding
        patternArray.remove(0);
        patternArray.remove(0);

        // Words are decoded from hex. API 19 before 4.4.3 (not HTC) keeps carrier-cycle counts;
        // later API 19 releases, API 20+ and HTC multiply by 26, so 0x22 = 34 becomes 884. Before
        // 19 on other makers the words become plain cycle counts too.
        for (int i = 0; i < patternArray.size(); i++) {
            //KitKat IR Blaster Fix
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // String compareTo is lexicographic, so a release of "4.4.2" or "4.4" sorts before
                // "4.4.3" and takes this branch.
                patternArray.set(i, Integer.toString(Integer.parseInt(patternArray.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                patternArray.set(i, Integer.toString(Integer.parseInt(patternArray.get(i), 16) * 26));
            } else if (Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                patternArray.set(i, Integer.toString(Integer.parseInt(patternArray.get(i), 16) * 26));
            } else {
                patternArray.set(i, Integer.toString(Integer.parseInt(patternArray.get(i), 16)));
            }
        }

        // Taken from the hex frequency field just parsed: a field worth 100 gives 1000000 /
        // 24.1246 ≈ 41451.46, stored as 41451. A field of 0 divides by 0.0, giving Infinity, which
        // the int cast turns into Integer.MAX_VALUE.
        double spc = 1000000 / (frequency * 0.241246);

        // Put at index 0, where transmitIr reads it as the frequency and sendIrViaReflection
        // passes it on inside the whole string.
        patternArray.add(0, Integer.toString((int) spc));
        String pattern = "";
        for (String s: patternArray) {
            // A comma follows every element, the last one too: elements 41451 and 884 give
            // "41451,884,".
            pattern += s + ",";
        }
        return pattern;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initIrManager() {
        // "consumer_ir" is the value of Context.CONSUMER_IR_SERVICE; onCreate calls this only on
        // API 19 and later.
        irManager = (ConsumerIrManager) getSystemService("consumer_ir");
    }


    /******************Ads******************************/
    private void loadVideoAd() {
        // Used by videoAd's close listener to fetch the next ad; the first load happens inline in
        // onCreate.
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
     * Shows the ad only when triggerAd.isLoaded() reports true; otherwise the click does nothing.
     */
    private void showTriggerAd() {
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }

    /**
     * Asks for either or both native formats; whichever one loads replaces what the placeholder is
     * showing.
     */
    public void requestNativeAds(boolean shouldRequestAppInstallAds,
                                 boolean shouldRequestContentAds) {


        // With both flags false no loader is built, and a toast is shown instead.
        if (!shouldRequestAppInstallAds && !shouldRequestContentAds) {

            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;

        }

        // The ad unit id comes from string resources.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

        if (shouldRequestAppInstallAds) {

            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {

                    FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater().inflate(R.layout.native_adv_app_install_lg, null);
                    populateAppInstallAd(appInstallAd, adView);
                    // Both format listeners fill the same placeholder, so clearing it first leaves
                    // only the most recently loaded ad on screen.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);

                }
            });

        }

        if (shouldRequestContentAds) {

            builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd contentAd) {

                    FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    NativeContentAdView adView = (NativeContentAdView) getLayoutInflater().inflate(R.layout.native_adv_ad_content_lg, null);
                    populateContentAd(contentAd, adView);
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


        // Failures are ignored, so the placeholder keeps whatever it last showed.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();

        AdRequest mAdRequest = new AdRequest.Builder()
                .build();

        adLoader.loadAd(mAdRequest);
    }

    public void initIrdaService() {
        // onCreate calls this only below API 19 after checking that getSystemService("irda") is
        // non-null, so getClass here has an object to work on.
        irService = getSystemService("irda");
        Class irdaClass = irService.getClass();
        Class[] paramTypes = new Class[1];
        // Looks up a public method named write_irsend that takes a single String.
        paramTypes[0] = String.class;
        try {
            // A missing method leaves writeIrsendMethod null, and sendIrViaReflection then sends
            // nothing.
            writeIrsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e1) {
            e1.printStackTrace();
        }
    }

    public void irSend(View v) {

        // Counted on every path, but only the API 19 branch resets it or logs the event.
        pressCount++;

        // API 19 and later use ConsumerIrManager; older devices go through the reflected irda
        // method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(v);
            // Presses 1 to 6 only send; the seventh also logs the event and resets the counter, so
            // the fourteenth logs again.
            if (pressCount == 7) {

                pressCount = 0;

                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is this activity's class name relative to the package, plus "_SRC".
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getLocalClassName() + "_SRC");
                mFirebaseAnalytics.logEvent("join_group", bundle);
            }
        }
        else {
            sendIrViaReflection(v);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void sendIrViaReflection(View v) {
        String patternStr = buttonCodes.get(v.getId());

        // All three must hold: a mapped id, an emitter, and a write_irsend method that was found.
        if ((patternStr != null) && hasIrEmitter && (writeIrsendMethod != null)) {
            try {
                // The whole stored string is passed as it is, leading value and trailing comma
                // included, unlike transmitIr, which splits it.
                writeIrsendMethod.invoke(irService, patternStr);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        else if (!hasIrEmitter) {
        }
    }

    /**
     * Order matters: theme and orientation come before super.onCreate and setContentView, views
     * are looked up after the layout is set, and the IR sender is chosen last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //get the selected theme's preferences
        SharedPreferences sharedTheme = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        //compare it with the predefined name and apply the customized theme!
        if (!sharedTheme.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            // A missing preference reads as "themeBlack"; a stored value matching none of the four
            // names calls no setTheme and keeps the manifest theme.
            if (!sharedTheme.getString("selected_theme", "themeBlack").equals("themeGray")) {
                if (!sharedTheme.getString("selected_theme", "themeBlack").equals("themePink")) {
                    if (sharedTheme.getString("selected_theme", "themeBlack").equals("themeBlack"))
                        setTheme(R.style.BlackTheme);
                }
                else
                    //pink theme
                    setTheme(R.style.PinkTheme);
            }
            else
                //gray theme
                setTheme(R.style.GrayTheme);
        }
        else
            //choco theme
            setTheme(R.style.ChocoTheme);
        //Lock landscape for tablets
        if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE){
            // Only the LARGE size class matches the masked value, so other size classes, XLARGE
            // included, keep the default orientation.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        // Runs after setTheme so the chosen theme applies to the views created from here on.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        pressCount = 0;
        // Called after setContentView; the load callbacks look up the placeholder in this layout.
        requestNativeAds(true, true);
        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper)findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        viewFlipperButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });

        // Below API 19 the feature is never reported, so the irda service is looked for instead.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getSystemService("irda") != null;
        noAdsFlag = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE).getInt("noAds_KEY", 0);

        /******************Ads******************************/
        videoAd = new InterstitialAd(this);
        // Loaded once here; its close listener calls loadVideoAd to fetch the next ad.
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
        // A click shows triggerAd only if a load has finished.
        triggerAdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTriggerAd();
            }
        });

        interstitialAd = new InterstitialAd(this);
        // Loaded here, and loaded again each time it closes.
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        loadInterstitialAd();
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });

        // Every pattern is converted once, here; a click only looks up its view id and splits the
        // stored string.
        buttonCodes = new SparseArray<String>();

        buttonCodes.put(R.id.powerOnOff,
                buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0A40"));
        buttonCodes.put(R.id.mute,
                buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0A40"));

        buttonCodes.put(R.id.buttonAV,
                buildIrPattern("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));

        buttonCodes.put(R.id.button1,
                buildIrPattern("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0A40"));
        buttonCodes.put(R.id.button2,
                buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0A40"));
        buttonCodes.put(R.id.button3,
                buildIrPattern("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0A40"));
        buttonCodes.put(R.id.button4,
                buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0A40"));
        buttonCodes.put(R.id.button5,
                buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0A40"));
        buttonCodes.put(R.id.button6,
                buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0A40"));
        buttonCodes.put(R.id.button7,
                buildIrPattern("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0A40"));
        buttonCodes.put(R.id.button8,
                buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0A40"));

        buttonCodes.put(R.id.button9,
                buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0A40"));
        buttonCodes.put(R.id.button0,
                buildIrPattern("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
        buttonCodes.put(R.id.index,
                buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0044 0A40"));
        buttonCodes.put(R.id.Ch_list,
                buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0044 0A40"));

        buttonCodes.put(R.id.volume_UP,
                buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0A40"));
        buttonCodes.put(R.id.volume_DOWN,
                buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0A40"));
        buttonCodes.put(R.id.channel_UP,
                buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
        buttonCodes.put(R.id.channel_DOWN,
                buildIrPattern("0000 006D 000B 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0A40"));

        buttonCodes.put(R.id.menu_full,
                buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0022 0022 0022 0A40"));

        buttonCodes.put(R.id.Ok,
                buildIrPattern("0000 006D 000B 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0022 0022 0022 0A40"));
        buttonCodes.put(R.id.Ok_left,
                buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0022 0A40"));
        buttonCodes.put(R.id.Ok_right,
                buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0044 0A40"));
        buttonCodes.put(R.id.Ok_Up,
                buildIrPattern("0000 006D 000B 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0A40"));
        buttonCodes.put(R.id.OK_Down,
                buildIrPattern("0000 006D 000B 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0A40"));

        buttonCodes.put(R.id.red,
                buildIrPattern("0000 006D 000A 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0022 0022 0022 0A40"));
        buttonCodes.put(R.id.green,
                buildIrPattern("0000 006D 000A 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0044 0022 0022 0A40"));
        buttonCodes.put(R.id.blue,
                buildIrPattern("0000 006D 000A 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0022 0022 0044 0A40"));
        buttonCodes.put(R.id.yellow,
                buildIrPattern("0000 006D 000A 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0044 0044 0022 0A40"));

        // On API 19 and later the manager is fetched whether or not an emitter was found, since
        // transmitIr checks hasIrEmitter on each press.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initIrManager();
        }
        else if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) && hasIrEmitter){
            // Below API 19, hasIrEmitter being true means the irda service was non-null, which
            // initIrdaService relies on.
            initIrdaService();
        }

    }

}
