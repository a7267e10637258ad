/*
 * Activity that acts as an infrared TV remote and also hosts ads. onCreate must run first: it
 * picks a theme, works out whether the device can emit IR, converts every hex key code into a
 * "frequency,count,count," string keyed by button view id, and prepares either ConsumerIrManager
 * (API 19+) or the reflective "irda" service (older builds). A button press then goes through
 * irSend, which looks up the pressed view's id in buttonCodes and sends that string through
 * transmitIr or invokeIrsend. The same onCreate requests a native ad into a placeholder frame and
 * sets up three interstitials, each reloaded from its own onAdClosed listener, plus a ViewFlipper
 * whose button cycles through its pages. On API 19+ every seventh press also logs an analytics
 * event.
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
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.VideoOptions;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Remote for Celera TV
 */

public class CeleraTV extends Activity {

    /**
     * Maps button view ids to strings built by buildIrCode; a press on any id not in this map
     * sends nothing.
     */
    SparseArray<String> buttonCodes;
    /**
     * Boxed flag that both send paths unbox, so it must be assigned (onCreate does this) before
     * any press reaches them.
     */
    Boolean hasIrEmitter;
    int noAdsState;
    /**
     * Set only by initIrdaService on builds below API 19; irsendMethod is looked up on its runtime
     * class.
     */
    Object irdaService;
    Method irsendMethod;
    /**
     * Set only on API 19 and above by initConsumerIr; transmitIr is the only reader.
     */
    ConsumerIrManager consumerIrManager;

    InterstitialAd interstitialAd, videoAd, triggerAd;
    /**
     * Counts remote button presses for the analytics event sent on every seventh press.
     */
    int clickCount;
    FirebaseAnalytics firebaseAnalytics;

    ViewFlipper viewFlipper;
    Button viewFlipperButton;

    Animation fadeInAnimation, fadeOutAnimation;
    int counter=0;

    // Converts a Pronto hex code into "frequency,pattern..." form for the IR APIs
    protected String buildIrCode(String irCode) {
        // Splits on single spaces, so the code must be single-space separated; a doubled space
        // yields an empty word and parseInt throws NumberFormatException.
        List<String> parts = new ArrayList<String>(Arrays.asList(irCode.split(" ")));
        // The first word is discarded without being read.
        parts.remove(0);
        // The second word, read as hex, becomes the carrier value used for the first field of the
        // output.
        int freq = Integer.parseInt(parts.remove(0), 16);
        // The third and fourth words are dropped unread, so every remaining word is converted
        // whatever those two say; a code with fewer than four words throws
        // IndexOutOfBoundsException here or above.
        parts.remove(0);
        parts.remove(0);
        for (int i = 0; i < parts.size(); ++i) {
            // On API 19 before 4.4.3 (not HTC) each word is written as a plain decimal count of
            // carrier cycles. For example, 0x0015 becomes 21.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                parts.set(i, Integer.toString(Integer.parseInt(parts.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC") ) {
                // Taken on API 19 from release 4.4.3 on, on every later API, and on HTC devices of
                // any API: each word is multiplied by 26, so 0x0010 becomes 16 * 26 = 416.
                parts.set(i, Integer.toString(Integer.parseInt(parts.get(i), 16) * 26));
            } else {
                // Taken below API 19 on non-HTC devices; these decimal counts are what
                // invokeIrsend passes to the irda service.
                parts.set(i, Integer.toString(Integer.parseInt(parts.get(i), 16)));
            }
        }
        // Added after the loop so the loop does not convert it. With a frequency word of 0x0064
        // (100), 1000000 / (100 * 0.241246) = 41451.46, truncated to 41451. A word of 0 divides by
        // 0.0, giving Infinity, which the int cast turns into Integer.MAX_VALUE.
        parts.add(0, Integer.toString((int) (1000000 / (freq * 0.241246))));
        String ircode = "";
        for (String s : parts) {
            // Every field, the last included, gets a trailing comma, for example "41451,416,416,";
            // transmitIr relies on String.split dropping that trailing empty field.
            ircode += s + ",";
        }
        return ircode;
    }

    @TargetApi(Build.VERSION_CODES.M)

    public void initConsumerIr(){
        // Only onCreate calls this, and only on API 19 and above, so the manager exists before
        // transmitIr can run there.
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View  view) {
        // Unmapped ids give null and the press is ignored.
        String irSignal = buttonCodes.get(view.getId());
        if (irSignal != null && hasIrEmitter) {
            String[] pattern = irSignal.split(",");
            // One shorter than the split result because field 0 is the frequency. "41451,416,416,"
            // splits into three fields (the trailing empty one is dropped), so ir gets the two
            // counts.
            int[] ir = new int[pattern.length - 1];
            for (int i = 0; i < ir.length; ++i) {
                // This parse sits outside the try, so a malformed count throws
                // NumberFormatException to the caller.
                ir[i] = Integer.parseInt(pattern[i + 1]);
                Log.d("PATTERN", Integer.toString(ir[i]));
            }
            try {
                // The frequency parse is inside the try; NumberFormatException is an
                // IllegalArgumentException, so a bad frequency is caught here just like a pattern
                // that transmit rejects, and the press is dropped after printing the trace.
                consumerIrManager.transmit(Integer.parseInt(pattern[0]), ir);
                Log.d("FREQ", pattern[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter){
        }

    }

    private void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {
        // The controller is fetched before the views are bound so the lifecycle callbacks are in
        // place when the ad is attached.
        com.google.android.gms.ads.VideoController vc = nativeAppInstallAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });
        // Each asset view is found inside the inflated ad layout and registered on the ad view;
        // the casts below assume the headline is a TextView, the call to action a Button and the
        // stars a RatingBar.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        adView.setMediaView((com.google.android.gms.ads.formats.MediaView) adView.findViewById(R.id.appinstall_media_lg));
        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        if (vc.hasVideoContent()) {
            vc.getAspectRatio();
        }
        if (nativeAppInstallAd.getPrice() == null) {
            // INVISIBLE rather than GONE, so the price slot keeps its space and the layout does
            // not shift between ads with and without a price.
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }
        // This method registers no store view, so the null check keeps the visibility call from
        // throwing when none has been set on the view.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }
        if (nativeAppInstallAd.getStarRating() == null) {
            // With no rating the bar is hidden, and VISIBLE is set again below when there is one,
            // since the view may be reused.
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // Called last, after every asset view is registered and filled, so the ad is bound to the
        // finished view.
        adView.setNativeAd(nativeAppInstallAd);
    }

    private void populateContentAd(NativeContentAd nativeContentAd, NativeContentAdView adView) {
        // Only image, body and call to action are registered; the content ad's other assets are
        // not shown.
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        List<NativeAd.Image> images = nativeContentAd.getImages();
        // With an empty image list the image view is left as the layout inflated it; otherwise
        // only the first image is used.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }
        // Binding comes after the views are filled, as in populateAppInstallAd.
        adView.setNativeAd(nativeContentAd);
    }

    public void requestNativeAds(boolean appInstall, boolean contentAds) {
        // With both formats off no loader is built; a toast reports it and nothing is requested.
        if (!(appInstall || contentAds)) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // The ad unit id comes from a string resource, so changing units needs no code change.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

        if (appInstall) {
            // Each loaded ad inflates a fresh view; whichever format arrives is shown in the same
            // placeholder.
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
                    FrameLayout frameLayout =
                            (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_app_install_lg, null);
                    populateAppInstallAd(appInstallAd, adView);
                    // Clearing first keeps only the newest ad in the frame, whichever format it
                    // is.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        if (contentAds) {
            builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd contentAd) {
                    FrameLayout frameLayout =
                            (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_ad_content_lg, null);
                    populateContentAd(contentAd, adView);
                    // Same replacement as for app-install ads, so the two formats never stack.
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


        // Load failures are ignored, so the placeholder keeps whatever it showed before.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // One request; onCreate calls this once, and nothing here reloads the native ad.
        adLoader.loadAd(adRequest);
    }



    /**
     * Looks up the vendor "irda" system service and its write_irsend(String) method by reflection.
     * If the method is absent, irsendMethod stays null. onCreate calls this only below API 19, and
     * only when the irda service is present.
     */
    public void initIrdaService(){
        // Returns null when the device has no such service; getClass would then throw, which is
        // why onCreate only calls this after finding the service.
        irdaService = getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        // One String parameter, matching the signature write_irsend(String) looked up below.
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;

        try {
            // getMethod finds public methods only, inherited ones included.
            irsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
        }catch (NoSuchMethodException e){
            // On failure irsendMethod stays null, and invokeIrsend then sends nothing.
            e.printStackTrace();
        }

    }

    public void irSend(View view) {

        // Incremented on every press on both paths, but only the API 19+ branch checks and resets
        // it.
        clickCount+=1;

        // API 19 and above use ConsumerIrManager. Older builds fall back to the reflective "irda"
        // service, which receives the code string with plain decimal counts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(view);
            // On the seventh press the count resets and the event is logged, so presses 7, 14, 21
            // each log once.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                bundle.putString("item_id", getLocalClassName() + "_SRC");
                // Logged as "join_group", with group and item ids carried in the bundle.
                firebaseAnalytics.logEvent("join_group", bundle);
                }
        } else {
            // Below API 19 the counter keeps rising and no analytics event is sent.
            invokeIrsend(view);
        }
    }

    private void invokeIrsend(View view){
        String irSignal = buttonCodes.get(view.getId());
        // All three must hold: a mapped id, an emitter found in onCreate, and the reflected method
        // found by initIrdaService.
        if(irSignal != null && hasIrEmitter && irsendMethod != null){
            try{
                // Passes the whole comma-joined string from buildIrCode, trailing comma included;
                // each reflection failure below only prints its trace and drops the press.
                irsendMethod.invoke(irdaService, irSignal);
            }catch (IllegalArgumentException e){
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            } else if (!hasIrEmitter){
        }

    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
    }

    private void loadVideoAd() {
        // Each load builds a new request; onAdClosed calls this so another video ad is fetched
        // once the previous one closes.
        AdRequest adRequest = new AdRequest.Builder().build();
        videoAd.loadAd(adRequest);
    }

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Called once from onCreate and again from onAdClosed, so a fresh interstitial is
        // requested after each close.
        interstitialAd.loadAd(adRequest);
    }

    private void loadTriggerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Same reload pattern as the other interstitials, used for the ad shown by the trigger
        // button.
        triggerAd.loadAd(adRequest);
    }

    private void showTriggerAd() {
        // A tap before the ad has loaded does nothing; after it is closed, its listener requests
        // the next one.
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme is read and set before super.onCreate and setContentView, so the chosen style
        // applies to the inflated layout.
        SharedPreferences selectedTheme = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        // The preference defaults to "themeBlack"; any value other than the four listed leaves the
        // theme from the manifest in place.
        if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        // Matches SIZE_LARGE exactly, so only large screens are forced to landscape; xlarge is a
        // different value and keeps its orientation.
        if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE){
            setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);

        // Every later findViewById depends on this layout being set first.
        setContentView(R.layout.full_remote_viewflipper);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        clickCount = 0;

        // Final reference to this activity, used below to reach the package manager for the
        // emitter check.
        final CeleraTV ceraTvClass = this;

        // Requested after the layout is set, since the load listeners look up the placeholder
        // frame by id.
        requestNativeAds(true, true);

        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);

        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);

        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        // Fades between pages, applied to every showNext.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        viewFlipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showNext moves past the last page back to the first, so the single button cycles
                // all pages.
                viewFlipper.showNext();
            }
        });

        // This flag gates both send paths. It must be assigned before any button can fire irSend.
        // Below KitKat the feature is never reported, so the irda service is looked for instead.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? ceraTvClass.getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getSystemService("irda") != null;

        // Mode 0 is MODE_PRIVATE.
        SharedPreferences NOAD_SP = getSharedPreferences("noAds_KEY_SP", 0);

        // Defaults to 0 when the key has never been written.
        noAdsState = NOAD_SP.getInt("noAds_KEY", 0);

        // Created and loaded here, then reloaded from its own onAdClosed listener.
        videoAd = new InterstitialAd(this);
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));

        AdRequest videoAdRequest = new AdRequest.Builder()
                .build();

        videoAd.loadAd(videoAdRequest);

        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next video ad.
                loadVideoAd();
            }
        });

        // The trigger button shows triggerAd only if it has already loaded.
        final Button button_triggerAd = (Button) findViewById(R.id.trigger_ad);
        triggerAd = new InterstitialAd(this);

        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();
        triggerAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                loadTriggerAd();
            }
        });

        button_triggerAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTriggerAd();
            }
        });

        // A third interstitial, loaded now and reloaded from onAdClosed after each close.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        loadInterstitialAd();
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                loadInterstitialAd();
            }
        });

        // Built after hasIrEmitter is set; each buildIrCode call picks its branch from the running
        // device, so the converted strings stay fixed for the whole session.
        buttonCodes = new SparseArray<>();
        // Each entry pairs a button view id with its hex code converted once, here, by
        // buildIrCode.
        buttonCodes.put(R.id.powerOnOff, buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
        buttonCodes.put(R.id.mute, buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
        buttonCodes.put(R.id.buttonAV, buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4D"));
        buttonCodes.put(R.id.button1, buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4D"));
        buttonCodes.put(R.id.button2, buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4D"));
        buttonCodes.put(R.id.button3, buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4D"));
        buttonCodes.put(R.id.button4, buildIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4D"));
        buttonCodes.put(R.id.button5, buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4E"));
        buttonCodes.put(R.id.button6, buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0156 0055 0015 0E4D"));
        buttonCodes.put(R.id.button7, buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
        buttonCodes.put(R.id.button8, buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4D"));
        buttonCodes.put(R.id.button9, buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4D"));
        buttonCodes.put(R.id.button0, buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        buttonCodes.put(R.id.index, buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
        buttonCodes.put(R.id.Ch_list, buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
        buttonCodes.put(R.id.volume_UP, buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
        buttonCodes.put(R.id.volume_DOWN, buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4D"));
        buttonCodes.put(R.id.channel_UP, buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        buttonCodes.put(R.id.channel_DOWN, buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        buttonCodes.put(R.id.menu_full, buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
        buttonCodes.put(R.id.Ok, buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E4D"));
        buttonCodes.put(R.id.Ok_left, buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4D"));
        buttonCodes.put(R.id.Ok_right, buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
        buttonCodes.put(R.id.Ok_Up, buildIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E4D"));
        buttonCodes.put(R.id.OK_Down, buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
        buttonCodes.put(R.id.red, buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4D"));
        buttonCodes.put(R.id.green, buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
        buttonCodes.put(R.id.blue, buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FC 0156 0055 0015 0E4D"));
        buttonCodes.put(R.id.yellow, buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4D"));
        // API 19 and above use ConsumerIrManager without checking the emitter flag. Older builds
        // initialise the reflective service only when the irda service is present, and so leave
        // irsendMethod null otherwise.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            initConsumerIr();
        } else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter){
            initIrdaService();
        }
    }
}
