/*
 * Runs a full-screen TV remote: each button press looks up a prebuilt IR signal by view id and
 * sends it through ConsumerIrManager or, below SDK 19, through a method found by reflection on the
 * "irda" service. onCreate must run before any press, because it applies the stored theme, fills
 * irCodes through buildIrSignal, sets hasIrBlaster and sets up the IR path that matches the SDK
 * level, and irSend relies on all of that state. The same activity loads native ads into a
 * placeholder frame and creates three interstitial ads that reload after every close, one of them
 * shown from a dedicated button. On the SDK 19+ path a press counter logs an analytics event every
 * seventh press.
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

public class UMC extends Activity {

    /**
     * Maps a button's view id to the string buildIrSignal returned for it: the carrier frequency
     * first, then the durations, comma separated with a trailing comma. It is filled once in
     * onCreate, and a view id with no entry makes a press do nothing on both send paths.
     */
    SparseArray<String> irCodes;

    Button viewFlipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    int spareCounter = 0;
    /**
     * Presses since the last analytics event. irSend resets it to zero when it reaches 7, but only
     * on SDK 19 and above; on older SDKs it is only incremented.
     */
    int pressCount;

    FirebaseAnalytics analytics;

    /**
     * Read in onCreate from the "noAds_KEY_SP" preferences, with 0 when the key is absent.
     */
    int noAdsFlag;

    /** IrDa Related Members */
    Boolean hasIrBlaster;
    /**
     * Set by initConsumerIr only on SDK 19 and above and read only by transmitIr, so it stays null
     * on older devices.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Whatever getSystemService("irda") returned below SDK 19; irSendMethod is invoked on this
     * object.
     */
    Object irService;
    /**
     * Stays null until initIrService finds the method, and also if that lookup fails, in which
     * case every reflective send returns early.
     */
    Method irSendMethod;


    /** The adView to show the ad. */
    InterstitialAd triggerAd;
    /**
     * Each interstitial is created in onCreate and reloads itself from its onAdClosed listener, so
     * a new ad starts loading as soon as the shown one is dismissed.
     */
    InterstitialAd interstitialAd;
    InterstitialAd videoAd;

    /**
     * Sends the signal for the pressed view through ConsumerIrManager. The stored string is split
     * on commas: token 0 is the carrier frequency and the rest form the pattern, so
     * "38028,8918,4472," gives frequency 38028 and pattern {8918, 4472}. The trailing comma adds
     * no token because String.split drops trailing empty strings.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View view) {
        String irCodeString = irCodes.get(view.getId());
        if((irCodeString == null) || (!hasIrBlaster))	return;
        String[] originalPattern = irCodeString.split(",");
        // One slot fewer than the tokens, because token 0 holds the frequency rather than a
        // duration.
        int[] ConsumerIRPattern = new int[originalPattern.length-1];
        for (int i = 0; i < ConsumerIRPattern.length; i++) {
            ConsumerIRPattern[i] = Integer.parseInt(originalPattern[i+1]);
            Log.d("PATTERN", Integer.toString(ConsumerIRPattern[i]));
        }
        try {
            // transmit takes the frequency in hertz and the pattern as alternating on and off
            // times. An IllegalArgumentException from it is only logged, so a rejected signal ends
            // the press with no feedback.
            consumerIrManager.transmit(Integer.parseInt(originalPattern[0]), ConsumerIRPattern);
            Log.d("FREQ", originalPattern[0]);
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }
    }

    /**
     * Binds an app install ad to its inflated view. Each asset view is first registered on adView
     * by id, then filled from the ad, and setNativeAd is called last, after every asset view is
     * registered and filled. A missing price or rating hides that view rather than leaving it
     * empty.
     */
    private void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd,
                                      NativeAppInstallAdView adView) {
        VideoController videoController = nativeAppInstallAd.getVideoController();
        videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));

        // The media view is registered here so any video or main image of the ad has a place to
        // render.
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        if (videoController.hasVideoContent()) {
            videoController.getAspectRatio();
        }

        // INVISIBLE rather than GONE keeps the price slot's space, so the layout does not shift
        // between ads with and without a price.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // No store view is registered in this method, so getStoreView could be null; the view is
        // only hidden when present.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // The rating arrives as a Double and RatingBar takes a float, hence floatValue.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Binds a content ad, with only the image, body and call to action views registered. Only the
     * first entry from getImages is shown; an empty list leaves the image view as the layout
     * inflated it.
     */
    private void populateContentAd(NativeContentAd nativeContentAd,
                                   NativeContentAdView adView) {

        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));

        ((TextView)adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView)adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        List<NativeAd.Image> images = nativeContentAd.getImages();

        if (images.size() > 0) {
            ((ImageView)adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Path used below SDK 19. It passes the whole built string to the method found by
     * initIrService. irSendMethod stays null if that lookup failed, and the press then sends
     * nothing.
     */
    private void sendIrReflective(View view) {
        String irCodeString = irCodes.get(view.getId());
        if((irCodeString == null) || (!hasIrBlaster) || (irSendMethod == null))	return;
        try {
            irSendMethod.invoke(irService, irCodeString);
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }catch (IllegalAccessException e){
            e.printStackTrace();
        }catch (InvocationTargetException e){
            e.printStackTrace();
        }
    }

    /** Called when leaving the activity. */
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Each load method builds a fresh default AdRequest. They are called from the onAdClosed
     * listeners set in onCreate, and loadTriggerAd and loadInterstitialAd also run there for the
     * first load.
     */
    private void loadVideoAd() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        videoAd.loadAd(adRequest);
    }

    private void loadInterstitialAd() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    private void loadTriggerAd() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        triggerAd.loadAd(adRequest);
    }

    /**
     * Shows the trigger ad only once a load has finished; a tap before then, or while the reload
     * after a close is still pending, does nothing.
     */
    private void showTriggerAd() {
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }

    /**
     * Turns a space-separated hex code into the comma string that irCodes stores. For "0000 006D
     * 0022 0002 0157 00AC ..." the first token is dropped, 0x6D = 109 becomes the frequency, the
     * next two tokens are dropped, and on the scaling branch 0x157 = 343 becomes 8918 and 0xAC =
     * 172 becomes 4472, so the result starts "38028,8918,4472,". A token that is not hex throws
     * NumberFormatException, which is not caught here or in onCreate.
     */
    protected String buildIrSignal(String irCode){
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size, and the
        // remove and add calls below would throw UnsupportedOperationException on it.
        List<String> irList = new ArrayList<String>(Arrays.asList(irCode.split(" ")));
        irList.remove(0);
        // The second token is read as hex and kept aside. It is used only after the loop, for the
        // frequency put at the front.
        int freq = Integer.parseInt(irList.remove(0),16);
        irList.remove(0);
        irList.remove(0);
        // On SDK 19 before 4.4.3 (not HTC) each count becomes its decimal value unchanged. On other
        // SDK 19 and above, or on HTC, it is multiplied by 26, so 0x15 = 21 becomes 546. Below 19
        // on other makers the hex token only becomes its decimal value.
        for (int i = 0; i<irList.size(); i++ ){
            // API 19 before 4.4.3 (not HTC) takes the counts as they are
            if(android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.KITKAT && android.os.Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                // RELEASE is compared as text, so "4.4" and "4.4.2" both sort before "4.4.3". The
                // Build checks give the same branch for every token of one call, so all counts in
                // a signal are converted the same way.
                irList.set(i, Integer.toString(Integer.parseInt(irList.get(i),16)));
            }
            else
            // other API 19+ and HTC devices scale each count by 26
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT || android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                irList.set(i, Integer.toString(Integer.parseInt(irList.get(i),16) * 26));
            }
            else{
                irList.set(i, Integer.toString(Integer.parseInt(irList.get(i),16)));
            }
        }
        // Added last but inserted at index 0, so the frequency leads the string. With freq 109:
        // 109 * 0.241246 = 26.2958, and 1000000 / 26.2958 = 38028.8, which the int cast truncates
        // to 38028. A zero frequency divides a double by zero, and the cast of the resulting
        // Infinity gives Integer.MAX_VALUE.
        irList.add(0, Integer.toString((int) (1000000 / (freq * 0.241246))));
        Iterator<String> iterator = irList.iterator();
        // Every token, the last one too, is followed by a comma. transmitIr's split ignores that
        // trailing comma, while the reflective path passes the string on with it.
        String out = "";
        while (iterator.hasNext()) {
            String i = iterator.next();
            out += i;
            out += ",";
        }
        return out;
    }

    /**
     * Fetches the ConsumerIrManager that transmitIr uses; onCreate calls it only on SDK 19 and
     * above.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){
        consumerIrManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
    }

    /**
     * Requests one native ad for the placeholder frame, accepting app install ads, content ads or
     * both. With both flags false it only shows a toast and sends no request.
     */
    public void loadNativeAds(boolean forAppInstall, boolean forContent) {
        if (!forAppInstall && !forContent) {
            Toast.makeText(this,
                    "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        // The ad unit id comes from the native_advanced_remote string resource.
        AdLoader.Builder builderLG = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

        if (forAppInstall) {
            builderLG.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
                    // Whichever format loads replaces the frame's content. removeAllViews runs
                    // before addView, so the frame only ever holds the latest ad.
                    FrameLayout frameLayout =
                            (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_app_install_lg, null);
                    populateAppInstallAd(appInstallAd, adView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        if (forContent) {
            builderLG.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd contentAd) {
                    FrameLayout frameLayout =
                            (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_ad_content_lg, null);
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

        builderLG.withNativeAdOptions(adOptions);

        // The listener overrides only onAdFailedToLoad, with an empty body, so a failed load
        // leaves the placeholder frame unchanged.
        AdLoader adLoaderLG = builderLG.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Load failures are ignored.
            }
        }).build();

        adLoaderLG.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Looks up a public "write_irsend(String)" method by reflection on whatever object the "irda"
     * service returns. It runs only when that service is present.
     */
    public void initIrService() {
        irService = getSystemService("irda");
        // getSystemService returns null when the service is absent, and getClass would then throw
        // NullPointerException. onCreate calls this method only when hasIrBlaster is true, which
        // below SDK 19 means the service was found.
        Class cls = irService.getClass();
        Class[] irparam = new Class[1];
        irparam[0] = String.class;
        try {
            // getMethod finds only public methods, inherited ones included, whose single parameter
            // is a String. On NoSuchMethodException the trace is printed and irSendMethod keeps
            // its earlier value.
            irSendMethod = cls.getMethod("write_irsend", irparam);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a button press with the pressed view. The view id selects the signal in irCodes on
     * both paths, and the counter goes up even when that id has no signal.
     */
    public void irSend(View view){
        pressCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(view);
            // On each seventh press the counter goes back to zero and one "join_group" event is
            // logged, so seven presses give one event.
            if (pressCount == 7){
                pressCount = 0;
                Bundle params = new Bundle();
                params.putString("group_id","Remote_Button_Clicks");
                // ITEM_ID carries the activity's local class name with "_SRC" appended.
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getLocalClassName()+"_SRC");
                analytics.logEvent("join_group", params);

            }
        }
        else {
            sendIrReflective(view);
        }
    }


    /**
     * The order matters: the theme and orientation are set before super.onCreate and
     * setContentView, the views are looked up after the layout is inflated, and irCodes,
     * hasIrBlaster and the IR service are all ready before the method returns and a press can
     * reach irSend.
     */
    protected void onCreate(Bundle savedInstanceState) {
        //SharedPreferences storing the selected theme
        SharedPreferences chosenTheme = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);

        // getString defaults to "themeBlack", so a missing preference gives BlackTheme. A stored
        // value matching none of the four names sets no theme, and the activity keeps its default
        // one.
        if(chosenTheme.getString("selected_theme", "themeBlack").equals("themeChoco")) this.setTheme(R.style.ChocoTheme);
        else if(chosenTheme.getString("selected_theme", "themeBlack").equals("themeGray")) this.setTheme(R.style.GrayTheme);
        else if(chosenTheme.getString("selected_theme", "themeBlack").equals("themePink")) this.setTheme(R.style.PinkTheme);
        else if(chosenTheme.getString("selected_theme", "themeBlack").equals("themeBlack")) this.setTheme(R.style.BlackTheme);

        // Only the LARGE size bucket matches the mask check, so SMALL, NORMAL and XLARGE screens
        // keep their default orientation.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_LARGE) {
            //We're on a  tablet
            this.setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // super.onCreate runs only after setTheme, so the layout inflated next picks up the chosen
        // theme.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);
        analytics = FirebaseAnalytics.getInstance(this);
        pressCount = 0;
        loadNativeAds(true, true);
        viewFlipperButton = (Button) this.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) this.findViewById(R.id.viewflipper);

        fadeInAnimation = AnimationUtils.loadAnimation(UMC.this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(UMC.this, android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        viewFlipperButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // showNext moves to the following child of the flipper with the fade animations
                // set above, and after the last child it returns to the first.
                viewFlipper.showNext();


            }
        });
        // On SDK 19 and above this reads the consumer IR feature flag; below 19 it is true only
        // when an "irda" system service exists.
        hasIrBlaster = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getSystemService("irda") != null;
        noAdsFlag = getSharedPreferences("noAds_KEY_SP", 0).getInt("noAds_KEY", 0);

        // The video ad is loaded here before its listener is attached, and the listener then
        // reloads it after every close.
        videoAd = new InterstitialAd(this);
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        videoAd.loadAd(adRequest);
        videoAd.setAdListener(new AdListener() {
            @Override public void onAdClosed() { loadVideoAd(); }
        });

        // The trigger ad's button shows it only when loaded, through showTriggerAd.
        Button triggerAdButton = (Button) findViewById(R.id.trigger_ad);
        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();
        triggerAd.setAdListener(new AdListener() {
            @Override public void onAdClosed() { loadTriggerAd(); } });

        triggerAdButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { showTriggerAd(); } });

        // Create the InterstitialAd and set the adUnitId (defined in values/strings.xml  ).
        interstitialAd = new InterstitialAd(this);
        // The unit id is read from the interstitial_ad_unit_id string resource; the first load
        // starts right away.
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        loadInterstitialAd();
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });

        // Each put below runs buildIrSignal once at startup, so presses only look up finished
        // strings and never parse hex.
        irCodes = new SparseArray<String>();

        // Keys are view ids from the layout. A view id used twice would keep only the last signal
        // put for it, since SparseArray.put replaces any existing entry.
        irCodes.put(R.id.powerOnOff, buildIrSignal("0000 006D 0022 0002 0157 00AC 0015 0015 0016 0015 0016 0016 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0041 0015 0041 0015 0015 0016 0040 0016 0015 0016 0015 0015 0041 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0040 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0041 0015 05FC 0157 0055 0015 0E4B"));
        irCodes.put(R.id.mute, buildIrSignal("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0015 0E48"));

        irCodes.put(R.id.buttonAV, buildIrSignal("0000 006D 0022 0002 0158 00AC 0016 0015 0015 0016 0016 0016 0016 0016 0016 0015 0015 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0015 0041 0015 0041 0015 0016 0016 0040 0016 0015 0016 0016 0015 0015 0016 0040 0016 0015 0016 0016 0015 0041 0015 0016 0015 0041 0015 0040 0016 0040 0016 0016 0016 0040 0016 05FC 0157 0056 0016 0E4F"));

        irCodes.put(R.id.button1, buildIrSignal("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 05FB 0156 0055 0015 0E48"));

        irCodes.put(R.id.button2, buildIrSignal("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E44"));

        irCodes.put(R.id.button3, buildIrSignal("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 05FB 0156 0055 0015 0E47"));

        irCodes.put(R.id.button4, buildIrSignal("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0016 0E45"));

        irCodes.put(R.id.button5, buildIrSignal("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F8 0156 0055 0015 0E45"));

        irCodes.put(R.id.button6, buildIrSignal("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0015 0E46"));

        irCodes.put(R.id.button7, buildIrSignal("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0015 0E47"));

        irCodes.put(R.id.button8, buildIrSignal("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0055 0015 0E47"));

        irCodes.put(R.id.button9, buildIrSignal("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E45"));

        irCodes.put(R.id.button0, buildIrSignal("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E45"));

        irCodes.put(R.id.index, buildIrSignal("0000 006D 0022 0002 0157 00AC 0015 0017 0015 0016 0016 0016 0016 0016 0015 0016 0016 0016 0016 0040 0016 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0015 0016 0016 0015 0016 0040 0016 0016 0016 0040 0016 0015 0015 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 05FC 0157 0056 0015 0E4F"));

        irCodes.put(R.id.Ch_list, buildIrSignal("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0016 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0040 0016 003F 0016 0040 0016 003F 0015 05FB 0156 0055 0015 0E49"));

        irCodes.put(R.id.volume_UP, buildIrSignal("0000 006D 0022 0002 0157 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0040 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0040 0016 0015 0015 0041 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FC 0156 0055 0015 0E4A"));

        irCodes.put(R.id.volume_DOWN, buildIrSignal("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05FA 0156 0055 0015 0E49"));

        irCodes.put(R.id.channel_UP, buildIrSignal("0000 006D 0022 0002 0157 00AC 0016 0015 0015 0016 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0041 0015 0040 0015 0040 0015 0040 0015 0041 0015 0015 0016 003F 0016 0040 0016 003F 0016 0040 0016 0015 0016 0040 0016 0016 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0040 0016 003F 0016 0040 0016 05FA 0156 0055 0015 0E4A"));

        irCodes.put(R.id.channel_DOWN, buildIrSignal("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0040 0016 003F 0016 0015 0015 0041 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0041 0015 05FA 0156 0055 0015 0E4A"));

        irCodes.put(R.id.menu_full, buildIrSignal("0000 006D 0022 0002 0157 00AC 0016 0015 0015 0015 0016 0015 0016 0016 0015 0015 0016 0016 0016 0040 0016 0016 0015 0041 0015 0040 0015 0041 0015 0041 0015 0041 0015 0041 0015 0015 0016 0040 0016 0040 0016 0015 0016 0016 0015 0017 0015 0041 0015 0015 0016 0015 0016 0015 0015 0015 0016 0040 0016 003F 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 05FB 0156 0055 0015 0E4B"));

        irCodes.put(R.id.Ok_left, buildIrSignal("0000 006D 0022 0002 0157 00AC 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0040 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0040 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05FA 0156 0055 0015 0E49"));

        irCodes.put(R.id.Ok_right, buildIrSignal("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0016 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0016 0E48"));

        irCodes.put(R.id.Ok_Up, buildIrSignal("0000 006D 0022 0002 0157 00AB 0015 0016 0016 0015 0016 0015 0015 0016 0015 0016 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0041 0015 0041 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0041 0015 0040 0015 0040 0015 05FC 0156 0055 0015 0E49"));

        irCodes.put(R.id.OK_Down, buildIrSignal("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0015 0E48"));


        // The SDK < 19 check in the else branch is redundant. The reflective service is set up
        // only when the irda service is present, which matches the guard in sendIrReflective.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // transmitIr depends on the manager set here. The reflective setup in the other branch
            // runs only when hasIrBlaster is true.
            initConsumerIr();
        } else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrBlaster)
            initIrService();
    }

}
