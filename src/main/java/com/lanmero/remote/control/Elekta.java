/*
 * Turns taps on on-screen remote buttons into infrared commands, and also hosts native,
 * interstitial and trigger ads. onCreate applies the saved theme and builds the layout. It then
 * starts the ad loads, detects an IR emitter and fills buttonCodes with comma-separated patterns
 * that buildIrPattern produces from space-separated hex words. A tap reaches irSend. On API 19 and
 * later, irSend splits the view's pattern into a frequency plus int durations for
 * ConsumerIrManager. Below API 19, it hands the whole string to a write_irsend method found by
 * reflection on the "irda" system service. buttonCodes, hasIrEmitter and the matching IR handle
 * must all be set in onCreate before any send.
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

public class Elekta extends Activity {
    //ConsumerIr receiver
    ConsumerIrManager consumerIr;
    /**
     * Set once in onCreate: on API 19 and later from the consumer IR system feature, below that
     * from whether an "irda" service exists. Both send paths do nothing while it is false.
     */
    Boolean hasIrEmitter;
    int flag = 0;
    /**
     * Read from the noAds_KEY preference in onCreate; it is 0 when the key has never been written.
     */
    int noAdsFlag;
    /**
     * Each of the three interstitials reloads from its own onAdClosed listener, so a new ad is
     * requested after every close.
     */
    InterstitialAd videoAd;
    InterstitialAd interstitialAd;
    InterstitialAd triggerAd;
    //ViewFlipper stuff
    ViewFlipper viewFlipper;
    /**
     * Button whose click advances viewFlipper to its next child, using the fade animations below.
     */
    Button viewFlipperButton;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    //Firebase
    int clickCount;
    /**
     * Created in onCreate; irSend logs one group event through it for every seventh press on API
     * 19 and later.
     */
    FirebaseAnalytics analytics;

    /**
     * Irda stuff
     */
    Object irdaService;
    /**
     * Public write_irsend(String) method that initIrda looks up on irdaService's runtime class. It
     * stays null when the lookup fails or initIrda never runs, and sendIrdaCommand then sends
     * nothing.
     */
    Method writeIrsendMethod;

    /**
     * Mapping between a UI button and an IR emitter pattern
     */
    SparseArray<String> buttonCodes;

    /**
     * Looks up the tapped view's pattern and splits it on commas. Element 0 goes to
     * ConsumerIrManager.transmit as the carrier frequency and the rest as int durations. It needs
     * consumerIr from initConsumerIr, which onCreate calls on API 19 and later, the same range in
     * which irSend calls this method. A view without an entry sends nothing.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v) {
        String pattern = buttonCodes.get(v.getId());
        if (pattern != null && hasIrEmitter) {
            // buildIrPattern output ends with a comma, and String.split drops trailing empty
            // strings, so the array holds only the frequency and the values. For example,
            // "100,200,300," gives three elements and a two-entry duration array.
            String[] irFrequencyPattern = pattern.split(",");
            int[] pattern1 = new int[irFrequencyPattern.length - 1];
            /**
             * Convert the strings to int
             */
            for (int i = 0; i < pattern1.length; i++) {
                // The index is shifted by one because element 0 is the frequency. A non-numeric
                // element throws NumberFormatException, which the catch below does not handle.
                pattern1[i] = Integer.parseInt(irFrequencyPattern[i + 1]);
                Log.d("PATTERN",Integer.toString(pattern1[i]));
            }
            /**
             * Transmit the pattern
             */
            try {
                // An IllegalArgumentException from transmit is only printed, so the press has no
                // visible effect.
                consumerIr.transmit(Integer.parseInt(irFrequencyPattern[0]), pattern1);
                Log.d("FREQ",irFrequencyPattern[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            // nothing is sent without an IR emitter
        }
    }

    /**
     * Binds an app-install ad's fields to views inside the inflated layout. It first registers the
     * headline, call-to-action, price, star and media views with adView, then fills them. It hides
     * price or stars when the ad lacks them, and attaches the ad last with setNativeAd.
     */
    private void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {
        VideoController vc = nativeAppInstallAd.getVideoController();

        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });
        // The getters used below return exactly the views registered here, so these assignments
        // must come first.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        // Acts on the video controller only when the controller's hasVideoContent() check passes.
        if (vc.hasVideoContent()) {
            vc.getAspectRatio();
        }

        // INVISIBLE rather than GONE keeps the price view's space, so the layout does not shift
        // between ads with and without a price.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // getStoreView is never assigned in this method, so this branch only acts when a store
        // view is already registered.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // A null rating hides the stars; otherwise the Double is narrowed to float for RatingBar
        // and the view is made visible.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // The ad is attached only after every asset view is assigned, so the SDK sees the complete
        // set of views for this ad.
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Binds a content ad to image, body and call-to-action views and shows only the first image.
     * With an empty image list, the image view keeps whatever the inflated layout gave it.
     */
    private void populateContentAd(NativeContentAd nativeContentAd, NativeContentAdView adView) {
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));

        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        List<NativeAd.Image> images = nativeContentAd.getImages();

        if (images.size() > 0) {

            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());

        }

        // As in populateAppInstallAd, the ad is attached only after its views are assigned.
        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Send path used below API 19. It invokes the reflected write_irsend with the same
     * comma-separated string that transmitIr splits, frequency first and trailing comma included.
     * All three reflection exceptions are printed and swallowed. A view without a pattern, a
     * missing emitter or a failed method lookup sends nothing.
     */
    private void sendIrdaCommand(View v){
        String pattern = buttonCodes.get(v.getId());
        if (pattern != null && hasIrEmitter && writeIrsendMethod != null) {
            /**
             * Send the command
             */
            try {
                writeIrsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            // nothing is sent without an IR emitter
        }
    }

    /**
     * Requests a fresh video interstitial; videoAd's onAdClosed calls it, so a new ad starts
     * loading after each one is shown.
     */
    private void loadVideoAd() {
        AdRequest adRequestVideo = new AdRequest.Builder().build(); // creating a new ad request

        videoAd.loadAd(adRequestVideo);

    }

    /**
     * Called from interstitialAd's onAdClosed and once in onCreate, so a new ad is always being
     * requested after a close.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build(); // creating a new ad request

        interstitialAd.loadAd(adRequest);

    }
    /**
     * Called once in onCreate and again from triggerAd's onAdClosed, which keeps a next trigger ad
     * loading.
     */
    private void loadTriggerAd() {
        AdRequest adRequestTrigger = new AdRequest.Builder().build(); // creating a new ad request

        triggerAd.loadAd(adRequestTrigger);

    }
    /**
     * Shows the trigger ad only if a load has finished. A tap before that, or while the next ad
     * loads after a close, does nothing.
     */
    private void showTriggerAd(){
        if (triggerAd.isLoaded()) {  // checks if your ad is loaded
            triggerAd.show(); // here is where your ads gets displayed
        }
    }

    /**
     * Converts a space-separated hex pattern into the comma-separated decimal string the send
     * paths expect: a computed frequency first, then each burst value converted for the device.
     * The input needs at least four header words, or remove(0) throws IndexOutOfBoundsException. A
     * non-hex word throws NumberFormatException.
     */
    protected String buildIrPattern(String irPattern) {
        /**
         * Convert to a list to remove the first element
         */
        List<String> promacIRpattern = new ArrayList<>(Arrays.asList(irPattern.split(" ")));
        promacIRpattern.remove(0); // the first word is not used
        // Parsed in base 16, like every word after the header.
        int irFreq = Integer.parseInt(promacIRpattern.remove(0), 16); // the second word is the frequency code
        promacIRpattern.remove(0); // the third and fourth words are not used
        promacIRpattern.remove(0);

        for (int i = 0; i < promacIRpattern.size(); i++) {

            // On API 19 before 4.4.3 (not HTC) each value is passed as the plain decimal of the hex
            // word, e.g. "0013" becomes 19. On later API 19 releases, API 20 and later, or on HTC,
            // the value is multiplied by 26, e.g. "0013" becomes 494. Devices matching neither test
            // get the plain decimal too.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) { // API 19 before 4.4.3 takes the raw values
                promacIRpattern.set(i, Integer.toString(Integer.parseInt(promacIRpattern.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) { // later versions and HTC take the values scaled by 26
                promacIRpattern.set(i, Integer.toString(Integer.parseInt(promacIRpattern.get(i), 16) * 26));
            } else {
                promacIRpattern.set(i, Integer.toString(Integer.parseInt(promacIRpattern.get(i), 16)));
            }
        }

        // Example: an irFreq of 100 gives 1000000 / 24.1246 ≈ 41451.46, which the int cast
        // truncates to 41451. An irFreq of 0 divides by zero in double arithmetic, giving
        // Infinity, which the cast turns into Integer.MAX_VALUE. The result is inserted at index 0
        // because transmitIr reads the frequency from the first element.
        int patternTime = (int) (1000000 / (irFreq * .241246));
        promacIRpattern.add(0, Integer.toString(patternTime));

        /**
         * Convert from list to string concatenating each element and separating with a comma
         */
        String arrayListToString = "";
        // Every element, including the last, is followed by a comma, so [41451, 494] becomes
        // "41451,494,". The += on tmpStr changes only the loop variable, not the list.
        for (String tmpStr : promacIRpattern) {
            arrayListToString += tmpStr += ",";
        }
        return arrayListToString;
    }
    /**
     * Fetches the ConsumerIrManager that transmitIr uses. onCreate calls this only on API 19 and
     * later, where this service constant exists.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){
        consumerIr = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }
    /**
     * Builds one AdLoader for the requested native formats and makes a single request. Whichever
     * format arrives is inflated, filled and swapped into the fl_adplaceholder_lg container.
     * Passing false for both formats shows a toast and requests nothing.
     */
    public void requestNativeAds(boolean requestAppInstall, boolean requestContentAd) {

        if (!requestAppInstall && !requestContentAd) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.", Toast.LENGTH_SHORT).show();
            return;
        }

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));
        if (requestAppInstall) {
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                    // The placeholder is looked up when the ad arrives, so the content view must
                    // already be set. removeAllViews runs first so only the newest ad is shown.
                    FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_app_install_lg, null);

                    populateAppInstallAd(ad, adView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        if (requestContentAd) {
            builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd ad) {

                    // Same replacement as the install-ad branch, so a content ad and an install ad
                    // never appear together.
                    FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    NativeContentAdView adView = (NativeContentAdView) getLayoutInflater().inflate(R.layout.native_adv_ad_content_lg, null);
                    populateContentAd(ad, adView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        // Video assets in either format start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        // Load failures are ignored, leaving the placeholder as the layout defined it.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }
    /**
     * Looks up a public write_irsend(String) on the runtime class of the "irda" service. onCreate
     * calls this only below API 19 and only when hasIrEmitter is true. On those releases that flag
     * means the same service lookup returned non-null, so getClass is not called on null. A
     * missing method is printed and leaves writeIrsendMethod null.
     */
    public void initIrda(){
        irdaService = getSystemService("irda");
        Class serviceClass = irdaService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            writeIrsendMethod = serviceClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a remote-button press for the given view: API 19 and later go through transmitIr,
     * older releases through sendIrdaCommand. clickCount rises on every press. On the API 19+
     * path, reaching 7 resets it and logs one JOIN_GROUP event tagged with this activity's class
     * name plus "_SRC", so one event stands for seven presses.
     */
    public void irSend(View v){
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(v);
            if (clickCount == 7) {
                clickCount = 0;
                Bundle group = new Bundle();
                group.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                group.putString(FirebaseAnalytics.Param.ITEM_ID, getLocalClassName() + "_SRC");

                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, group);
            }

        } else {
            sendIrdaCommand(v);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme is applied before super.onCreate and setContentView so the inflated views use
        // it. A missing preference counts as themeBlack. Any other stored value matches no branch
        // and leaves the activity's declared theme.
        SharedPreferences appTheme = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        if (appTheme.getString("selected_theme", "themeBlack").equals("themeChoco"))
            this.setTheme(R.style.ChocoTheme);
        else if (appTheme.getString("selected_theme", "themeBlack").equals("themeGray"))
            this.setTheme(R.style.GrayTheme);
        else if (appTheme.getString("selected_theme", "themeBlack").equals("themePink"))
            this.setTheme(R.style.PinkTheme);
        else if(appTheme.getString("selected_theme", "themeBlack").equals("themeBlack"))
            this.setTheme(R.style.BlackTheme);


        // Only the LARGE size bucket is locked to landscape; SMALL, NORMAL and XLARGE keep the
        // default orientation.
        if (((this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_LARGE)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);
        analytics = FirebaseAnalytics.getInstance(this);
        clickCount = 0;

        // Requested after setContentView because the load listeners look up the placeholder in
        // this layout.
        requestNativeAds(true,true);
        viewFlipperButton = (Button)findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper)findViewById(R.id.viewflipper);

        // The same fade pair is used for every flip.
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

        // This must be read before any send, because both send paths check hasIrEmitter. Below API
        // 19 the feature is never reported, so the irda service is looked for instead.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getSystemService("irda") != null;

        // Defaults to 0 when the key was never written.
        SharedPreferences OptSettings = getSharedPreferences("noAds_KEY_SP", 0);
        noAdsFlag = OptSettings.getInt("noAds_KEY", 0);

//Installing video ad
        videoAd = new InterstitialAd(this);
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        // The first load is made inline here; the listener added afterwards requests the next ad
        // after each close.
        AdRequest adRequestVideo = new AdRequest.Builder().build(); // creating a new ad request

        videoAd.loadAd(adRequestVideo);

        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                loadVideoAd(); // load a new video ad
            }

        });
 //Installing trigger ad
        final Button buttonTriggerAd = (Button)findViewById(R.id.trigger_ad);
        // This ad is shown only from the trigger_ad button, through showTriggerAd.
        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
         loadTriggerAd();

        triggerAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                loadTriggerAd(); // load a new trigger ad
            }

        });

        buttonTriggerAd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showTriggerAd();
            }
        });
 //Installing interstitial ad
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
              loadInterstitialAd();
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                loadInterstitialAd(); // load a new interstitial ad
            }

        });
        //Installing mapping between a UI button and an IR emitter pattern
        buttonCodes = new SparseArray<>();
        //Mapping power toggle button to an IR pattern
        buttonCodes.put(R.id.powerOnOff, buildIrPattern("0000 006D 0000 0013 0131 0098 0013 0014 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0014 0098 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0389"));
        // Keys are view ids that transmitIr and sendIrdaCommand match against the tapped view.
        // Each hex pattern is converted once here, so buildIrPattern's device test runs at startup
        // rather than on each press.
        buttonCodes.put(R.id.mute, buildIrPattern("0000 006D 0000 0013 0130 0099 0013 0014 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0099 0013 003A 0013 0039 0013 0039 0013 003A 0013 0014 0013 0014 0013 0014 0013 0014 0013 031A"));
        buttonCodes.put(R.id.buttonAV, buildIrPattern("0000 006D 0000 0013 0131 0099 0013 0014 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0014 0099 0013 003A 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0014 038B"));
        buttonCodes.put(R.id.button1, buildIrPattern("0000 006D 0000 0013 0130 0099 0013 0014 0013 0014 0013 003A 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0099 0013 0014 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0389"));
        buttonCodes.put(R.id.button2, buildIrPattern("0000 006D 0000 0013 0130 0099 0013 0014 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0098 0013 0039 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0364"));
        buttonCodes.put(R.id.button3, buildIrPattern("0000 006D 0000 0013 0130 0099 0013 0014 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0099 0013 0014 0013 003A 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0364"));
        buttonCodes.put(R.id.button4, buildIrPattern("0000 006D 0000 0013 0130 0099 0013 0014 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0099 0013 0014 0013 0014 0013 0014 0013 003A 0013 0014 0013 0014 0013 0014 0013 0014 0013 0389"));
        buttonCodes.put(R.id.button5, buildIrPattern("0000 006D 0000 0013 0130 0099 0013 0014 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0099 0013 003A 0013 0014 0013 0014 0013 003A 0013 0014 0013 0014 0013 0014 0013 0014 0013 0364"));
        buttonCodes.put(R.id.button6, buildIrPattern("0000 006D 0000 0013 0130 0099 0013 0014 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0099 0013 0014 0013 003A 0013 0014 0013 003A 0013 0014 0013 0014 0013 0014 0013 0014 0013 0364"));
        buttonCodes.put(R.id.button7, buildIrPattern("0000 006D 0000 0013 0130 0099 0013 0014 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0099 0013 0014 0013 0014 0013 0039 0013 003A 0013 0014 0013 0014 0013 0014 0013 0014 0013 0364"));
        buttonCodes.put(R.id.button8, buildIrPattern("0000 006D 0000 0013 0130 0099 0013 0014 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0099 0013 003A 0013 0014 0013 0039 0013 003A 0013 0014 0013 0014 0013 0014 0013 0014 0013 0340"));
        buttonCodes.put(R.id.button9, buildIrPattern("0000 006D 0000 0013 0130 0099 0013 0014 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0099 0013 0014 0013 0039 0013 0039 0013 003A 0013 0014 0013 0014 0013 0014 0013 0014 0013 033F"));
        buttonCodes.put(R.id.button0, buildIrPattern("0000 006D 0000 0013 0130 0099 0013 0014 0013 0014 0013 003A 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0099 0013 003A 0013 0014 0013 0014 0013 0014 0013 003A 0013 0014 0013 0014 0013 0014 0013 0364"));
        buttonCodes.put(R.id.index, buildIrPattern("0000 006D 0000 0013 0130 0099 0013 0014 0013 0014 0013 003A 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0099 0013 0014 0013 0014 0013 003A 0013 0039 0013 003A 0013 0014 0013 0014 0013 0014 0013 0341"));
        buttonCodes.put(R.id.Ch_list, buildIrPattern("0000 006D 0000 0013 0131 0098 0013 0014 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0098 0013 003A 0013 0014 0013 0039 0013 0014 0013 0039 0014 0014 0013 0014 0013 0014 0013 0340"));
        buttonCodes.put(R.id.volume_UP, buildIrPattern("0000 006D 0000 0013 0130 0099 0013 0014 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0099 0013 003A 0013 0039 0013 003A 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0340"));
        buttonCodes.put(R.id.volume_DOWN, buildIrPattern("0000 006D 0000 0013 0130 0099 0013 0014 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0099 0013 003A 0013 0039 0013 0014 0013 003A 0013 0014 0013 0014 0013 0014 0013 0014 0013 0340"));
        buttonCodes.put(R.id.channel_UP, buildIrPattern("0000 006D 0000 0013 0131 0099 0013 0014 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0099 0013 0014 0013 0039 0013 0014 0013 0014 0013 003A 0013 0014 0013 0014 0013 0014 0013 0366"));
        buttonCodes.put(R.id.channel_DOWN, buildIrPattern("0000 006D 0000 0013 0130 0099 0013 0014 0013 0014 0013 003A 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0099 0013 0014 0013 0014 0013 0014 0013 0014 0013 003A 0013 0014 0013 0014 0013 0014 0013 0389"));
        buttonCodes.put(R.id.menu_full, buildIrPattern("0000 006D 0000 0013 0130 0099 0013 0014 0013 0014 0013 003A 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0099 0013 003A 0013 0014 0013 0039 0013 003A 0013 003A 0013 0014 0013 0014 0013 0014 0013 031B"));
        buttonCodes.put(R.id.Ok_Up, buildIrPattern("0000 006D 0000 0013 0130 0099 0013 0014 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0099 0013 0039 0013 003A 0013 0039 0013 0014 0013 003A 0013 0014 0013 0014 0013 0014 0013 031A"));
        buttonCodes.put(R.id.OK_Down, buildIrPattern("0000 006D 0000 0013 0130 0099 0013 0014 0013 0014 0013 003A 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0099 0013 003A 0013 003A 0013 0014 0013 003A 0013 003A 0013 0014 0013 0014 0013 0014 0013 031A"));
        // The IR handle is chosen last, after hasIrEmitter is known. Below API 19, initIrda runs
        // only when an irda service was found, because it dereferences that service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            initIrda();
        }
    }

}
