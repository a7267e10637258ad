/*
 * Runs a full-screen TV remote: each button view ID maps to an infrared code that onCreate
 * converts once, through parseIrCode, from a space-separated hex list into a comma-separated
 * string holding a frequency and then durations. Button clicks go to irSend. On KitKat and later
 * it sends the pattern through ConsumerIrManager and logs an analytics event every seventh press.
 * On older builds it calls a write_irsend method found by reflection on the "irda" system service.
 * onCreate must run before any send, since it applies the saved theme, fills irCodes, sets
 * hasIrEmitter and prepares the IR backend the build uses. The screen also hosts native ads in a
 * placeholder frame, three interstitials that reload after closing, and a flipper that moves
 * between remote pages with fades.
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

public class TCL extends Activity{

    Animation fadeInAnimation, fadeOutAnimation;
    Button viewFlipperButton;
    ViewFlipper viewFlipper;
    FirebaseAnalytics analytics;
    int noAdsState;

    /**
     * Maps a button's view ID to its converted code string: the carrier frequency comes first,
     * then the durations, each followed by a comma. It is filled once in onCreate.
     */
    SparseArray<String> irCodes;
    InterstitialAd videoAd, triggerAd, interstitialAd;
    /**
     * Boxed, so it must be set in onCreate before any send method reads it; unboxing a null
     * Boolean in the send checks would throw.
     */
    Boolean hasIrEmitter;
    /**
     * irPressCount counts presses in irSend; only the KitKat-and-later branch there reads and
     * resets it.
     */
    int pendingCount = 0, irPressCount;
    ConsumerIrManager consumerIrManager;
    /**
     * irService and irSendMethod are set only by initIrService, on pre-KitKat builds where an irda
     * service exists; otherwise both stay null.
     */
    Object irService;
    Method irSendMethod;


    @TargetApi(Build.VERSION_CODES.M)
    private void sendIrPattern(View v) {
        // A view with no entry in irCodes gets null here, and nothing is sent.
        String ircode = irCodes.get(v.getId());
         if (ircode != null && hasIrEmitter) {
            // The stored string ends with a comma, but String.split drops trailing empty strings.
            // For "38000,494,1976," split therefore has three entries: the frequency and two
            // durations.
            String split[] = ircode.split(",");
             // The pattern takes every entry after the frequency, so its length is one less than
             // split's.
             int pattern[] = new int[split.length - 1];
             for (int i = 0; i < pattern.length; i++) {
                 pattern[i] = Integer.parseInt(split[i + 1]);
                 Log.d("PATTERN", Integer.toString(pattern[i]));
             }
             // The catch also covers a NumberFormatException from parsing the frequency, since
             // that class extends IllegalArgumentException. The durations are parsed above,
             // outside the try, so a bad duration propagates instead.
             try { consumerIrManager.transmit(Integer.parseInt(split[0]), pattern); Log.d("FREQ", split[0]); }
             catch (IllegalArgumentException e) { e.printStackTrace(); }
         }
    }


    /**
     * Binds an app-install ad to its inflated view. Each asset view is registered on the ad view
     * and filled from the ad, and the ad is attached last with setNativeAd so the registered views
     * are in place when it is bound.
     */
    private void populateAppInstallAd(NativeAppInstallAd appInstallAd, NativeAppInstallAdView adView) {
        VideoController vc = appInstallAd.getVideoController();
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
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));
        ((TextView) adView.getHeadlineView()).setText(appInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(appInstallAd.getCallToAction());
        if (vc.hasVideoContent())
            vc.getAspectRatio();

        // INVISIBLE rather than GONE keeps the price slot's space, so the layout does not shift
        // when an ad has no price.
        if (appInstallAd.getPrice() == null)
            adView.getPriceView().setVisibility(View.INVISIBLE);
        else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(appInstallAd.getPrice());
        }
        // no store view is assigned above, so it may be null
        if (appInstallAd.getStore() == null && adView.getStoreView() != null)
            adView.getStoreView().setVisibility(View.INVISIBLE);
        // The rating arrives as a Double and is narrowed to float for the RatingBar; a missing
        // rating hides the stars but keeps their space.
        if (appInstallAd.getStarRating() == null)
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        else {
            ((RatingBar) adView.getStarRatingView()).setRating(appInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(appInstallAd);
    }

    /**
     * Content ads follow the same order: register the image, body and call-to-action views, fill
     * them, then attach the ad.
     */
    private void populateContentAd(NativeContentAd contentAd, NativeContentAdView adView) {
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        ((TextView) adView.getBodyView()).setText(contentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(contentAd.getCallToAction());
        List<NativeAd.Image> images = contentAd.getImages();
        // Only the first image is shown. With an empty list, the image view keeps whatever the
        // layout inflated it with.
        if (images.size() > 0)
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        adView.setNativeAd(contentAd);
    }

      /**
       * Passes the whole converted string to the reflected write_irsend method. irSendMethod stays
       * null if the lookup in initIrService failed, and the null check here then skips the call.
       */
      private void sendIrViaMethod(View v) {
        String ircode = irCodes.get(v.getId());
         if (ircode != null && hasIrEmitter && irSendMethod != null) {
             try { irSendMethod.invoke(irService, ircode); }
             catch (IllegalArgumentException e) { e.printStackTrace(); }
             catch (IllegalAccessException e) { e.printStackTrace(); }
             catch (InvocationTargetException e) { e.printStackTrace(); }
         }
    }

    /**
     * Each load method issues a fresh default request. The close listeners set in onCreate call
     * these, so an interstitial starts loading again as soon as it is dismissed.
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

    private void showTriggerAd() {
        // A press before the ad has loaded, or while it is reloading after a close, does nothing.
        if (triggerAd.isLoaded())
            triggerAd.show();  /* AD TO BE DISPLAYED AFTER CK ON TRIGGER AD BUTTON */
    }

    /**
     * Splits the code on spaces and drops the first token. It reads the second token as a hex
     * frequency word, then drops the third and fourth tokens. Each remaining token becomes a
     * decimal duration, scaled per platform. It returns "frequency,duration,duration,...," as one
     * string.
     */
    protected String parseIrCode(String ircode) {
        List<String> code = new ArrayList<String>(Arrays.asList(ircode.split(" ")));
        code.remove(0);
        // Read as hex; it becomes the leading frequency entry at the end of the method.
        int IrPatternFreq = Integer.parseInt(code.remove(0), 16);

        code.remove(0);
        code.remove(0);

        // Burst values are rescaled per platform: on KitKat before 4.4.3 (not HTC) they stay as
        // carrier-cycle counts (converted only from hex to decimal), while on later KitKat and on
        // Lollipop and later, or on HTC devices, each count is multiplied by 26 to approximate
        // microseconds, so 0x13 = 19 becomes 494. On any other build the entries are only converted
        // from hex to decimal.
        for (int i = 0; i < code.size(); i++) {
            // RELEASE is compared as text, so "4.4.2" and "4.4" sort below "4.4.3" and take this
            // branch, while "4.4.4" does not.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC"))
                code.set(i, Integer.toString(Integer.parseInt(code.get(i), 16)));
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) /* HTC DEVICES HACK */
                code.set(i, Integer.toString(Integer.parseInt(code.get(i), 16) * 26));
            else
                code.set(i, Integer.toString(Integer.parseInt(code.get(i), 16)));
        }
        // Turns the frequency word into the value sendIrPattern later passes to transmit as the
        // carrier frequency, and puts it first. A word of 100 gives 1000000 / (100 * 0.241246) =
        // 1000000 / 24.1246, about 41451.46, which the int cast truncates to 41451.
        code.add(0, Integer.toString((int)(1000000 / (IrPatternFreq * 0.241246))));

        String converted = "";
        // Every entry, the last included, is followed by a comma; sendIrPattern's split discards
        // the trailing empty piece.
        for(String s : code)
            converted += s + ',';
        return converted;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Called from onCreate only on KitKat and later. The manager is stored even when the
        // device reports no emitter; sends are then skipped by the hasIrEmitter check.
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Requests native ads of either or both formats. With both flags false it shows a toast and
     * returns without building a loader.
     */
    public void requestNativeAds(boolean requestAppInstallAds, boolean requestContentAds) {
        if (!requestAppInstallAds && !requestContentAds) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.", Toast.LENGTH_SHORT).show();
            return;
        }
        // The ad unit ID comes from a string resource; each format enabled below adds its own
        // loaded-ad listener to the same builder.
        AdLoader.Builder nBuilder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

        if (requestAppInstallAds) { nBuilder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                // Each loaded ad replaces the placeholder's children, so only the most recently
                // loaded ad is shown, whichever format it has.
                FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater().inflate(R.layout.native_adv_app_install_lg, null);
                populateAppInstallAd(ad, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        }); }
        if (requestContentAds) { nBuilder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
            @Override
            public void onContentAdLoaded(NativeContentAd ad) {
                FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                NativeContentAdView adView = (NativeContentAdView) getLayoutInflater().inflate(R.layout.native_adv_ad_content_lg, null);
                populateContentAd(ad, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        }); }
        // Video content in native ads starts muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        nBuilder.withNativeAdOptions(adOptions);
        AdLoader adLoader = nBuilder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) { }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Looks up a public write_irsend(String) method on the object returned for the "irda" service.
     * onCreate calls this only when that service was non-null, so getClass has an object to work
     * on. If the method is missing, irSendMethod stays null and sendIrViaMethod skips sending.
     */
    public void initIrService() {
        irService = getSystemService("irda");
        Class<? extends Object> irClass = irService.getClass();
        Class<?>[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try { irSendMethod = irClass.getMethod("write_irsend", paramTypes); }
        catch (NoSuchMethodException e) { e.printStackTrace(); }
    }

    public void irSend(View v) {
        // Counted on every press, on both branches.
        ++irPressCount;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendIrPattern(v);
        // Every seventh press on this branch logs one join-group event naming this activity, then
        // the count starts over. Presses 1 to 6 log nothing; press 7 logs and resets the count to
        // 0.
        if (irPressCount == 7) {
            irPressCount = 0;
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getLocalClassName() + "_" + "SRC");
            analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
        } }
        else
            sendIrViaMethod(v);
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
    }


    /**
     * Theme and orientation are requested before super.onCreate and setContentView so the inflated
     * layout uses the chosen theme. The IR setup comes last, after hasIrEmitter and irCodes are
     * ready.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        SharedPreferences selectThemePrefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);

        // A missing preference reads as themeBlack. A stored value that matches no branch leaves
        // the activity's declared theme in place.
        if (selectThemePrefs.getString("selected_theme", "themeBlack").equals("themeChoco"))
            setTheme(R.style.ChocoTheme);
        else if (selectThemePrefs.getString("selected_theme", "themeBlack").equals("themeGray"))
            setTheme(R.style.GrayTheme);
        else if (selectThemePrefs.getString("selected_theme", "themeBlack").equals("themePink"))
            setTheme(R.style.PinkTheme);
        else if (selectThemePrefs.getString("selected_theme", "themeBlack").equals("themeBlack"))
            setTheme(R.style.BlackTheme);
		
        // Only screens classed exactly as large are forced to landscape; other size classes, such
        // as xlarge, do not match the masked value.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);

        analytics = FirebaseAnalytics.getInstance(this);
        irPressCount = 0;

        // Both native formats are requested, so whichever ad loads fills the placeholder frame.
        requestNativeAds(true, true);

        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        // Page changes in the flipper fade the old page out and the new one in.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // Each press advances to the next page; ViewFlipper wraps from the last page back to the
        // first.
        viewFlipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });

        // On KitKat and later the package manager's consumer-IR feature flag decides. On older
        // builds, the presence of an "irda" system service counts as an emitter.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getSystemService("irda") != null;

        SharedPreferences preferences = getSharedPreferences("noAds_KEY_SP", 0);
        noAdsState = preferences.getInt("noAds_KEY", 0);

        // The video interstitial is loaded now and reloaded through loadVideoAd each time it is
        // closed.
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

        // The trigger button shows the trigger interstitial only if it has finished loading;
        // closing it starts a new load.
        Button triggerButton = (Button) findViewById(R.id.trigger_ad);
        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();

        triggerAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                loadTriggerAd();
            }
        });

        triggerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTriggerAd();
            }
        });

        // The plain interstitial follows the same load-then-reload-on-close cycle as the other
        // two.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        loadInterstitialAd();

        interstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });

        // Codes are converted once here, so the stored strings already carry the duration scaling
        // chosen for this device's build and manufacturer.
        irCodes = new SparseArray<String>();
        //power TCL button pulse
        irCodes.put(R.id.powerOnOff, parseIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 004C 0013 0156"));
        //mute TCL button
        irCodes.put(R.id.mute, parseIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0152"));
        //AV TCL button
        irCodes.put(R.id.buttonAV, parseIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 0156"));
        //1 TCL button
        irCodes.put(R.id.button1, parseIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 004C 0013 0026 0013 0153"));
        //2 TCL button
        irCodes.put(R.id.button2, parseIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 0154"));
        //3 TCL button
        irCodes.put(R.id.button3, parseIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0154"));
        //4 TCL button
        irCodes.put(R.id.button4, parseIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 004C 0013 0154"));
        //5 TCL button
        irCodes.put(R.id.button5, parseIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 0158"));
        //6 TCL button
        irCodes.put(R.id.button6, parseIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 0026 0013 004C 0013 0154"));
        //7 TCL button
        irCodes.put(R.id.button7, parseIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0152"));
        //8 TCL button
        irCodes.put(R.id.button8, parseIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 004C 0013 0154"));
        //9 TCL button
        irCodes.put(R.id.button9, parseIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0158"));
        //0 TCL button
        irCodes.put(R.id.button0, parseIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 004C 0013 004C 0013 0157"));
        //INDEX TCL button
        irCodes.put(R.id.index, parseIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0158"));
        //Ch.list TCL button
        irCodes.put(R.id.Ch_list, parseIrCode("0000 006C 0000 001A 0098 0098 0013 004D 0013 004D 0013 004D 0013 004D 0013 0026 0013 0026 0013 0026 0013 004D 0013 004D 0013 0026 0013 004D 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004D 0013 004D 0013 004D 0013 0026 0013 0026 0013 004D 0013 0026 0013 004D 0013 0159"));
        //volume UP TCL button
        irCodes.put(R.id.volume_UP, parseIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0152"));
        //volume DOWN TCL button
        irCodes.put(R.id.volume_DOWN, parseIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 004C 0013 0152"));
        //channel UP TCL button
        irCodes.put(R.id.channel_UP, parseIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 0159"));
        //channel DOWN TCL button
        irCodes.put(R.id.channel_DOWN, parseIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0154"));
        //menu TCL button
        irCodes.put(R.id.menu_full, parseIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 004C 0013 004C 0013 004C 0013 0152"));
        //Ok TCL Button
        irCodes.put(R.id.Ok, parseIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 004C 0013 0152"));
        //Ok left TCL Button
        irCodes.put(R.id.Ok_left, parseIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 004C 0013 0152"));
        //Ok right TCL Button
        irCodes.put(R.id.Ok_right, parseIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0154"));
        //Ok up TCL Button
        irCodes.put(R.id.Ok_Up, parseIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0152"));
        //Ok down TCL Button
        irCodes.put(R.id.OK_Down, parseIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 004C 0013 0154"));

        // KitKat and later always use ConsumerIrManager, even without an emitter; sends are then
        // skipped by the hasIrEmitter check. Pre-KitKat devices set up the reflective service only
        // when the irda service is present.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            initConsumerIr();
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter)
            initIrService();
    }
}
