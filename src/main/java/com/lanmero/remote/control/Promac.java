/*
 * Runs a remote-control screen whose buttons send infrared codes, next to native, interstitial and
 * on-demand ads and a click counter reported to Firebase Analytics. onCreate applies the saved
 * theme, builds the views and ads, and detects an IR emitter. It then converts each button's hex
 * pulse code with buildPatternString and stores the result in commandCodes under the button's view
 * id, and prepares the transmitter for the running API level. irSend, the remote buttons' click
 * handler, looks up the stored string and sends it through ConsumerIrManager on API 19 and up, or
 * through the reflected write_irsend method below that. The fields onCreate fills (hasIrEmitter,
 * commandCodes, the transmitter objects and the ad objects) must be set before any click handler
 * runs.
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
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The activity keeps all of its state in fields. irSend reads commandCodes, hasIrEmitter and
 * whichever transmitter object onCreate set up. Each ad object is loaded once at start and then
 * reloaded from its own close listener.
 */
public class Promac extends Activity {

    // Sends the pattern stored for the clicked button through the ConsumerIrManager
    private void transmitIrCode(View v) {

        // A view id with no entry in commandCodes gives null, so such a click sends nothing. The
        // stored string holds the carrier frequency first and the pulse values after it, in the
        // form buildPatternString produces.
        String value = commandCodes.get(v.getId());
        // hasIrEmitter is a Boolean assigned in onCreate and unboxed here, so this method must not
        // run before onCreate has set it.
        if (value != null && hasIrEmitter) {
            // buildPatternString ends its output with a comma, and String.split drops the trailing
            // empty element. For example, "41451,546,546," gives a ca of three entries and a
            // pattern of two.
            String[] ca = value.split(",");
            // The first entry is the frequency, so the pattern has one slot fewer than ca and is
            // filled from ca[1] onward.
            int[] pattern = new int[ca.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                pattern[i] = Integer.parseInt(ca[i + 1]);
                Log.d("PATTERN", Integer.toString(pattern[i]));
            }
            try {
                // transmit takes the carrier frequency in hertz and the alternating on/off times
                // in microseconds. An IllegalArgumentException from it is only printed, and that
                // click is dropped.
                consumerIrManager.transmit(Integer.parseInt(ca[0]), pattern);
                Log.d("FREQ", ca[0]);
            } catch (IllegalArgumentException le) {
                le.printStackTrace();
            }
        }
    }

    // Sends the code stored for the clicked button through the irda service's write_irsend method
    private void invokeIrdaWrite(View view) {
        int vId = view.getId();
        // An id that is missing from commandCodes yields null, and nothing is sent.
        String buttonValue = commandCodes.get(vId);

        // irsendMethod stays null when initIrda never ran (no emitter) or could not find
        // write_irsend. In both cases the click does nothing.
        if(buttonValue != null && hasIrEmitter && irsendMethod != null) {
            try {
                // Unlike transmitIrCode, this passes the whole comma string, frequency included,
                // as the single String argument. Each of the three exceptions reflection can raise
                // is printed and swallowed.
                irsendMethod.invoke(irdaService, buttonValue);
            }
            catch(IllegalArgumentException le) {
                le.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }
    // START VIEWFLIPPER DEFINITIONS
    ViewFlipper v_flipper;
    /**
     * flipButton moves v_flipper to its next child on each click; the listener is wired in
     * onCreate.
     */
    Button flipButton;
    /**
     * fadeIn and fadeOut are the platform fade animations that onCreate sets as the flipper's in
     * and out transitions, so each flip cross-fades the pages.
     */
    Animation fadeIn;
    Animation fadeOut;
    // END VIEWFLIPPER DEFINITIONS

    // START NATIVE ADS
    int clickCount;
    /**
     * onCreate sets analytics and zeroes clickCount. irSend counts every remote click in
     * clickCount and logs an event through analytics on every seventh click on API 19 and up.
     */
    FirebaseAnalytics analytics;
    /**
     * Binds the app-install asset views from native_adv_app_install_lg to the ad and fills the
     * headline, call to action, price and rating. It hides the price, store and rating views when
     * the ad has no value for them, and calls setNativeAd only after every view is registered and
     * filled.
     */
    private void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd,
                                          NativeAppInstallAdView adView) {
        VideoController vc = nativeAppInstallAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });
        // Each id must exist in the inflated layout. A missing one gives null, and the casts and
        // setText calls below then fail.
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
        // between ads with and without a price.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // This method registers no store view, so the null check on getStoreView keeps this line
        // from failing when none is set.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }
        // getStarRating is a Double; its floatValue is what the RatingBar takes.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // setNativeAd comes last, once every asset view above is registered and filled.
        adView.setNativeAd(nativeAppInstallAd);
    }
    /**
     * Content-ad counterpart of the method above. It binds the image, body and call-to-action
     * views from native_adv_ad_content_lg and fills them from the ad.
     */
    private void populateContentAdView(NativeContentAd nativeContentAd,
                                       NativeContentAdView adView) {
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        List<NativeAd.Image> images = nativeContentAd.getImages();

        // Only the first image is shown. With an empty list, the image view keeps whatever the
        // layout gave it.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).
                    setImageDrawable(images.get(0).getDrawable());
        }
        adView.setNativeAd(nativeContentAd);
    }
    /**
     * Requests one native ad through AdLoader for the enabled formats. Whichever format arrives is
     * inflated into its own layout and swapped into fl_adplaceholder_lg. onCreate calls this with
     * both formats on.
     */
    public void loadNativeAds(boolean checkAppInstallOn,
                              boolean checkContentInstallOn) {

        // With both formats off there is nothing to request, so a toast is shown and the method
        // returns before building a loader.
        if (!checkAppInstallOn && !checkContentInstallOn) {
            Toast.makeText(Promac.this, "At least one ad format must be " +
                    "checked to request an ad.", Toast.LENGTH_SHORT).show();
            return;
        }
        // The ad unit id comes from the native_advanced_remote string resource.
        AdLoader.Builder builder = new AdLoader.Builder(this,
                getString(R.string.native_advanced_remote));
        if (checkAppInstallOn) {
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                    FrameLayout frameLayout =
                            (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_app_install_lg, null);
                    populateAppInstallAdView(ad, adView);
                    // Clearing the placeholder before adding keeps a single ad in it, so a later
                    // loaded ad replaces the earlier one instead of stacking.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }
        if (checkContentInstallOn) {
            builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd ad) {
                    FrameLayout frameLayout =
                            (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_ad_content_lg, null);
                    populateContentAdView(ad, adView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        // Any video assets in the native ads start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);
        // Load failures are ignored: nothing is retried, and the placeholder keeps its current
        // content.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();
        // Results arrive later on the listeners above, which call findViewById. The content view
        // must therefore already be set, as onCreate does before calling this.
        adLoader.loadAd(new AdRequest.Builder().build());
    }
    //END NATIVE ADS

    //START ADS
    int noAdsState;
    /**
     * noAdsState, declared above, is filled in onCreate from the noAds_KEY preference and is 0
     * when that key is absent.
     */
    int state = 0;
    /**
     * onCreate creates each InterstitialAd with its own ad unit id and loads it once. Its
     * onAdClosed listener reloads it, so a fresh ad is ready after every close.
     */
    InterstitialAd videoAd;
    InterstitialAd interstitialAd;
    InterstitialAd triggerAd;
    /**
     * Each loader builds a new AdRequest. The matching field must already have been created in
     * onCreate, or the call throws a NullPointerException.
     */
    private void loadVideoAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        videoAd.loadAd(adRequest);
    }
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }
    private void loadTriggerAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        triggerAd.loadAd(adRequest);
    }
    /**
     * If the trigger ad has not finished loading, the click is ignored and no request is queued.
     */
    private void showTriggerAd(){
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }
    //END ADS

    // START REMOTE CODES
    // regular remote codes
    SparseArray<String> commandCodes;

    // API specific remote methods
    // Vars used below API 19
    Object irdaService;
    /**
     * irdaService and irsendMethod are filled only by initIrda, below API 19, and stay null on
     * newer levels.
     */
    Method irsendMethod;

    // API 19 and up
    ConsumerIrManager consumerIrManager;

    // does the phone have an IR emitter?
    Boolean hasIrEmitter;

    /**
     * Looks up the consumer IR service. onCreate calls this only on API 19 and up, and
     * transmitIrCode relies on the field it sets.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    // method used for converting pronto code into a comma separated frequency and pulse list
    protected String buildPatternString(String irCode) {

        // Words are split on single spaces, so the input needs exactly one space between hex
        // words. A doubled space makes an empty token, which parseInt rejects.
        String[] stringArray = irCode.split(" ");
        List<String> array;

        array = new ArrayList<>(Arrays.asList(stringArray));
        // The first word is dropped, the second is parsed as hex into base_freq, and the third and
        // fourth are dropped, leaving only the burst values in array. Input shorter than four
        // words makes remove throw.
        array.remove(0);
        int base_freq = Integer.parseInt(array.remove(0), 16);
        array.remove(0);
        array.remove(0);

        // For example, a second word of "0064" (100) gives 1E06 / (100 × 0.241246) ≈ 41451.46,
        // which the int cast truncates to 41451. A second word of "0000" divides by zero in double
        // arithmetic, giving Infinity, and the int cast turns that into Integer.MAX_VALUE.
        double base_freq_f = 1E06 / (base_freq * 0.241246);
        int base_freq_int = (int) base_freq_f;


        // Each burst value is converted from hex to decimal. At API 19 from 4.4.3, API 20 and above,
        // or on HTC devices, it is also multiplied by 26, for example hex 15 (21) becomes 546.
        for (int i = 0; i < array.size(); i++) {

            // API 19 before 4.4.3 (not HTC) takes the pulse counts as they are; later ones and HTC devices scale them by 26
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    // RELEASE is compared as a string, so "4.4.2" and "4.4" both sort before
                    // "4.4.3" and take this unscaled branch.
                    array.set(i, Integer.toString(Integer.parseInt(array.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    array.set(i, Integer.toString( (Integer.parseInt(array.get(i), 16)) *26 ));
            } else {
                    // Below API 19 on non-HTC devices the values also stay unscaled. On those
                    // levels, irSend hands the finished string to write_irsend whole.
                    array.set(i, Integer.toString(Integer.parseInt(array.get(i), 16)));
            }
        }
        // The frequency is inserted at the front after the loop, so it is never scaled by 26.
        array.add(0, Integer.toString(base_freq_int));
        String conccode = "";

        // Every value is followed by a comma, the last one included, so ["41451","546","546"]
        // becomes "41451,546,546,". transmitIrCode's split tolerates that trailing comma.
        for (String s : array) {
            conccode += s + ",";
        }
        return conccode;

    }
    //END REMOTE CODES

    // START method needed below API 19
    public void initIrda() {
        // Get an instance of the service
        irdaService = getSystemService("irda");
        // Get a class reference to the service
        Class irdaClass = irdaService.getClass();
        // Create an array that tells what type of parameters the method we want to use expects,
        // in this case it expects one single argument of type String
        Class[] paramTypes = new Class[1];
        // getClass needs a non-null irdaService. onCreate calls this only when hasIrEmitter is
        // true, which below API 19 means the "irda" lookup returned an object.
        paramTypes[0] = String.class;
        // getMethod finds only public methods, inherited ones included. If no write_irsend(String)
        // exists, irsendMethod stays null and invokeIrdaWrite skips every send.
        try {
            // Assign to our instance of the method the actual method we want to use
            irsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
        }
        catch(NoSuchMethodException e) {
            e.printStackTrace();
        }
    }
     //END method needed below API 19

    // OnClick event handler for all buttons
    public void irSend(View v) {

            // The counter grows on every click at any API level, but only the API 19 branch
            // compares it with 7 and resets it.
            clickCount++;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                transmitIrCode(v);
	            // The code is sent before counting, so the seventh click still transmits. The
	            // counter then resets and one event is logged, giving events at clicks 7, 14, 21
	            // and so on.
	            if(clickCount == 7){
	                clickCount = 0;

		            Bundle bundleRemote = new Bundle();
		            bundleRemote.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
		            // getLocalClassName gives the class name without the package prefix, so the
		            // item id reads "Promac_SRC".
		            bundleRemote.putString(FirebaseAnalytics.Param.ITEM_ID, this.getLocalClassName() + "_SRC");
		            analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP,bundleRemote);
	            }
            }
            else {
                // Below API 19 initConsumerIr is never called, so consumerIrManager is null here
                // and only the irda path may be used.
                invokeIrdaWrite(v);
            }
    }

    @Override
    public void onBackPressed (){
		// After the default back handling runs, finish is called to end this activity.
		super.onBackPressed();
		finish();
    }
    //END generic functions

    // onCreate starts here : Lifecycle event
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is chosen from the selected_theme preference before super.onCreate and
        // setContentView, because views inflated earlier would not pick it up. A missing key
        // counts as themeBlack. A value outside the four names matches no branch and leaves the
        // activity's default theme.
        SharedPreferences settings = this.getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        if (settings.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (settings.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (settings.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (settings.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }
        final int screenLayout = getResources().getConfiguration().screenLayout;
        // Only screens classed exactly as LARGE are locked to landscape. XLARGE and smaller
        // screens keep their default orientation.
        if ((screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);
        // Firebase GA
	    analytics = FirebaseAnalytics.getInstance(this);
	    // The counter starts from zero on each creation, so a recreated activity counts toward the
	    // seventh click afresh.
	    clickCount = 0;
        //Native Ads
		loadNativeAds(true, true);
	    //Button for viewflipper
	    flipButton = (Button) findViewById(R.id.view_flipper_button);
	    //Viewflipper
	    v_flipper = (ViewFlipper) findViewById(R.id.viewflipper);
	    //Animation for viewflipper
	    fadeIn = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
	    // Platform fade animations, so each flip fades the old page out and the new one in.
	    fadeOut = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
	    //Animation for viewflipper
	    v_flipper.setInAnimation(fadeIn);
	    v_flipper.setOutAnimation(fadeOut);
	    //Onclick definition for flipper
	    flipButton.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
			    // showNext wraps around to the first child after the last one, so repeated taps
			    // cycle through all pages.
			    v_flipper.showNext();
		    }
	    });

	    // does the phone have an IR emitter?
	    PackageManager packageManager = getApplicationContext().getPackageManager();
	    // Emitter detection differs by level. API 19 and up asks the package manager for the
	    // consumer IR feature, while older levels treat a non-null "irda" service as an emitter.
	    // The transmitter setup at the end of this method reads this value.
	    hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
			    ? packageManager.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)
			    : getSystemService("irda") != null;
	    SharedPreferences sp = getSharedPreferences("noAds_KEY_SP",MODE_PRIVATE);
	    // The preference is read with a default of 0 when the key has never been written.
	    noAdsState = sp.getInt("noAds_KEY", 0);
	    // Video Ad
	    videoAd = new InterstitialAd(this);
	    videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
	    AdRequest adRequest = new AdRequest.Builder().build();
	    // The video ad is loaded here directly; afterwards its close listener reloads it through
	    // loadVideoAd.
	    videoAd.loadAd(adRequest);
	    // Reload video ad for next button click
	    videoAd.setAdListener(new AdListener() {
		    @Override
		    public void onAdClosed() {
			    loadVideoAd();
		    }
	    });
	    // Trigger ad button
	    Button triggerAds = (Button) findViewById(R.id.trigger_ad);

	    triggerAd = new InterstitialAd(this);
	    triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
	    // The ad is loaded before its listener is attached. The listener only reacts to closes and
	    // reloads after each one, so the next tap on the trigger button finds a fresh ad.
	    loadTriggerAd();
	    triggerAd.setAdListener(new AdListener() {
		    @Override
		    public void onAdClosed() {
			    loadTriggerAd();
		    }
	    });
	    // Tapping the trigger button shows the ad only if it has finished loading.
	    triggerAds.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
			    showTriggerAd();
		    }
	    });
	    // Interstitial Ad
	    interstitialAd = new InterstitialAd(this);
	    interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
	    // The interstitial follows the same pattern: one load now and a reload after every close.
	    loadInterstitialAd();
	    // Reload interstitial ad for next button click
	    interstitialAd.setAdListener(new AdListener() {
		    @Override
		    public void onAdClosed() {
			    loadInterstitialAd();
		    }
	    });
	    // END ADS


	    //START REMOTE CODES
	    // regular remote codes
	    commandCodes = new SparseArray<>();
	    // Each hex string is converted once, here, and the resulting comma string is stored under
	    // the button's id. A button reaches its entry only if its click calls irSend and its id
	    // matches the key used here.
	    commandCodes.put(R.id.powerOnOff,buildPatternString("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FF 0156 0055 0015 0E51"));
	    commandCodes.put(R.id.mute,buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E51"));
	    commandCodes.put(R.id.buttonAV,buildPatternString("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FF 0156 0055 0015 0E51"));
	    commandCodes.put(R.id.button1,buildPatternString("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FF 0156 0055 0015 0E51"));
	    commandCodes.put(R.id.button2,buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E51"));
	    commandCodes.put(R.id.button3,buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E51"));
	    commandCodes.put(R.id.button4,buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FE 0156 0055 0015 0E51"));
	    commandCodes.put(R.id.button5,buildPatternString("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FF 0156 0055 0015 0E51"));
	    commandCodes.put(R.id.button6,buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FE 0156 0055 0015 0E51"));
	    commandCodes.put(R.id.button7,buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FE 0156 0055 0015 0E51"));
	    commandCodes.put(R.id.button8,buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FE 0156 0055 0015 0E51"));
	    commandCodes.put(R.id.button9,buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FE 0156 0055 0015 0E51"));
	    commandCodes.put(R.id.button0,buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FF 0156 0055 0015 0E51"));
	    commandCodes.put(R.id.index,buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FF 0156 0055 0015 0E51"));
	    commandCodes.put(R.id.Ch_list,buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FF 0156 0055 0015 0E51"));
	    commandCodes.put(R.id.volume_UP,buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FF 0156 0055 0015 0E51"));
	    commandCodes.put(R.id.volume_DOWN,buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E51"));
	    commandCodes.put(R.id.channel_UP,buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FE 0156 0055 0015 0E51"));
	    commandCodes.put(R.id.channel_DOWN,buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FE 0156 0055 0015 0E51"));
	    commandCodes.put(R.id.menu_full,buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FE 0156 0055 0015 0E51"));
	    commandCodes.put(R.id.Ok,buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E51"));
	    commandCodes.put(R.id.Ok_left,buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FE 0156 0055 0015 0E51"));
	    commandCodes.put(R.id.Ok_right,buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FE 0156 0055 0015 0E51"));
	    commandCodes.put(R.id.Ok_Up,buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FE 0156 0055 0015 0E51"));
	    commandCodes.put(R.id.OK_Down,buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FE 0156 0055 0015 0E51"));
	    commandCodes.put(R.id.red,buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FF 0156 0055 0015 0E51"));
	    commandCodes.put(R.id.green,buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FE 0156 0055 0015 0E51"));
	    commandCodes.put(R.id.blue,buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E51"));
	    commandCodes.put(R.id.yellow,buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FF 0156 0055 0015 0E51"));

        // Set up the IR transmitter for this API level
	    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
		    // On API 19 and up, only the consumer IR service is prepared, which is what
		    // transmitIrCode uses.
		    initConsumerIr();
        } else {
		    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
			    // initIrda runs only when an emitter was detected, which on these levels means the
			    // "irda" lookup was non-null, as initIrda requires. Without an emitter
			    // irsendMethod stays null, and clicks send nothing.
			    if(hasIrEmitter) {
				    initIrda();
			    }
		    }
	    }

    }
    // END onCreate
}
