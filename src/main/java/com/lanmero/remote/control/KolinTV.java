/*
 * Runs an infrared TV remote whose buttons map to codes that are parsed once at start-up from
 * space-separated hexadecimal strings, and shows native, interstitial and video ads alongside it
 * with Firebase analytics. onCreate applies the saved theme and inflates the flipper layout. It
 * then starts every ad load, fills commandCodes by running parseIrCode on each string, and last
 * picks a transmit backend for the SDK level. A press goes through irSend, which looks the pressed
 * view's id up in commandCodes. It sends the comma-separated result either through
 * ConsumerIrManager (transmitCode) or through a vendor "irda" service method found by reflection
 * (sendViaIrda). The map, the emitter flag and the backend fields are shared state that onCreate
 * must set before any press is handled.
 */
package com.lanmero.remote.control;

import android.annotation.TargetApi;
import android.app.Activity;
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
 * Single-screen remote activity; its IR and ad state lives in the fields below and is built in
 * onCreate.
 */
public class KolinTV extends Activity {

    /**
     * The vendor IR service object and its reflected write_irsend(String) method are used only on
     * devices below KitKat; irsendMethod stays null when the lookup fails.
     */
    Object irdaService;
    Method irsendMethod;
    /**
     * Keyed by button view id; each value is the comma-separated frequency-plus-pattern string
     * from parseIrCode, so the per-device timing format is fixed when onCreate runs.
     */
    SparseArray<String> commandCodes;
    ViewFlipper viewFlipper;
    Button flipButton;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Boxed flag that starts as the consumerir system feature check; on devices below KitKat it
     * may be overwritten with whether write_irsend was found. Both send paths do nothing while it
     * is false.
     */
    Boolean hasIrEmitter;
    int counter = 0;
    ConsumerIrManager consumerIrManager;
    InterstitialAd videoAd;
    InterstitialAd triggerAd;
    InterstitialAd interstitialAd;
    int noAdsFlag;
    FirebaseAnalytics analytics;
    /**
     * Counts presses for analytics; it is reset to zero after each seventh press, on KitKat and
     * later only.
     */
    int clickCount;

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitCode(View v) {
        // A view whose id has no entry yields null, and the press then sends nothing.
        String commCode = commandCodes.get(v.getId());

        if (commCode != null) {
            if (hasIrEmitter) {
                // The string comes from parseIrCode and ends with a comma; String.split drops
                // trailing empty strings, so "41451,416,832," becomes three items, the first being
                // the carrier frequency in hertz.
                String[] patternStr = commCode.split(",");
                // One slot fewer than the split result because item 0 is the frequency, not a
                // pattern entry; in the example above pattern becomes {416, 832}.
                int[] pattern = new int[patternStr.length - 1];

                for (int i = 0; i < pattern.length; i++) {
                    pattern[i] = Integer.parseInt(patternStr[i + 1]);
                    Log.d("PATTERN", Integer.toString(pattern[i]));
                }

                // NumberFormatException is a subclass of IllegalArgumentException, so a bad
                // frequency item is caught here as well as a pattern the IR manager rejects; the
                // press then only logs a stack trace instead of ending the activity.
                try {
                    consumerIrManager.transmit(Integer.parseInt(patternStr[0]), pattern);
                    Log.d("FREQ", patternStr[0]);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }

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
        // Video lifecycle callbacks are attached before any view is filled; the end callback only
        // defers to the default behaviour.
        VideoController vc = nativeAppInstallAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();

            }
        });

        // Every asset view is registered on the ad view first and filled afterwards, and
        // setNativeAd runs last, once all of them are in place. The casts below require the
        // layout's headline to be a TextView, the call-to-action a Button and the star rating a
        // RatingBar; otherwise a ClassCastException is thrown.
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
        // Price is optional: a null price hides the view with INVISIBLE, which keeps its layout
        // space so the ad does not reflow.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // The store view is never registered in this method, so getStoreView can return null; the
        // second test keeps setVisibility from being called on null.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // Same optional-asset rule as the price: the rating bar is set from the double rating and
        // shown only when the ad carries one.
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
     * Populates a {@link NativeContentAdView} object with data from a given
     * {@link NativeContentAd}.
     *
     * @param nativeContentAd the object containing the ad's assets
     * @param adView          the view to be populated
     */
    private void populateContentAd(NativeContentAd nativeContentAd,
                                   NativeContentAdView adView) {
        // Only image, body and call-to-action are registered for content ads; both text views are
        // filled by casting, so those layout ids must be TextViews.
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));

        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        List<NativeAd.Image> images = nativeContentAd.getImages();
        // Only the first image is shown; an empty list leaves whatever the inflated layout already
        // holds.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeContentAd);
    }

    /**
     * The counterpart of transmitCode for releases below KitKat; irSend calls it only when SDK_INT
     * is below 19.
     */
    private void sendViaIrda(View v) {
        String commCode = commandCodes.get(v.getId());
        // Both checks guard the reflected call: below KitKat, onCreate leaves hasIrEmitter true
        // only when write_irsend was found, so irsendMethod is non-null whenever invoke runs.
        if (commCode != null) {
            if (hasIrEmitter) {
                try {
                    // The code string is passed exactly as parseIrCode produced it. Before SDK 19
                    // that is the frequency followed by decimal items.
                    irsendMethod.invoke(irdaService, commCode);
                } catch (IllegalArgumentException e) {
                    // Any failure of the reflective call is logged and the press is dropped. This
                    // includes an exception thrown inside the vendor method, which arrives wrapped
                    // in InvocationTargetException.
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // Request a video ad.
    private void requestVideoAd() {
        // Each request builds a fresh AdRequest. This one is also called from the video ad's close
        // listener, so a new ad starts loading once the shown one is dismissed.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        videoAd.loadAd(adRequest);
    }

    // Request an interstitial ad.
    private void requestInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // Called at start-up and again from onAdClosed, so that after each display a fresh load is
        // already under way for the next one.
        interstitialAd.loadAd(adRequest);
    }

    // Request an interstitial ad.
    private void requestTriggerAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        triggerAd.loadAd(adRequest);
    }

    // Trigger an interstitial ad.
    private void showTriggerAd() {
        // Nothing happens when the ad has not finished loading, so a tap on the trigger button
        // right after start-up or after a failed load is silently ignored.
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }

    /**
     * Expects at least four space-separated hexadecimal words: a leading word that is dropped, the
     * frequency word, two more dropped words, then the timing items. Fewer words make List.remove
     * throw IndexOutOfBoundsException, and a non-hex word makes parseInt throw
     * NumberFormatException.
     */
    protected String parseIrCode(String irCode) {

        // The split is copied into an ArrayList because the fixed-size Arrays.asList view would
        // throw on remove. Worked example on a 4.4.4 device: "0000 0064 0002 0000 0010 0020" drops
        // 0000, reads freq 0x64 = 100, and drops 0002 and 0000. It maps 0010 to 16 * 26 = 416 and
        // 0020 to 32 * 26 = 832, computes (int) (1000000 / 24.1246) = 41451 and returns
        // "41451,416,832,".
        List<String> pattern = new ArrayList<String>(Arrays.asList(irCode.split(" ")));

        //remove the leading format word
        pattern.remove(0);

        //extract the frequency from the 2nd item in the array
        int freq = Integer.parseInt(pattern.remove(0), 16);

        //remove unimportant items
        pattern.remove(0);
        // After these four removals, index 0 holds the first timing item, so the loop below
        // converts only timing values.
        pattern.remove(0);

        //check the SDK version and convert each item to int
        //multiply each value with 26 on SDK 19 from 4.4.3 on, SDK 20 and above or on HTC devices
        for (int i = 0; i < pattern.size(); i++) {
            // On SDK 19 releases before 4.4.3 on non-HTC devices values are only converted from hex
            // to decimal and are never multiplied.
            // Below 19 on a non-HTC device the items are only converted to decimal as well.
            if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.KITKAT && android.os.Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // The version and manufacturer tests are re-evaluated for each item but select the
                // same branch every time, so all items of one code are converted alike. RELEASE is
                // compared as text with String.compareTo, so "4.4.2" sorts before "4.4.3" and
                // takes this branch.
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT || android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // On this branch each hex item is scaled by 26 before it is stored, for example
                // 0x0A = 10 becomes 260.
                int rawValue = Integer.parseInt(pattern.get(i), 16);
                //holds the value for conversion
                int htcValue = rawValue * 26;
                // Integer.toString keeps every item a decimal string, so the list stays a
                // List<String> for the join below.
                pattern.set(i, Integer.toString(htcValue));
            } else {
                // Reached only below SDK 19 on non-HTC devices; it uses the same plain
                // hex-to-decimal conversion as the first branch.
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            }
        }

        //calculate the carrier frequency in hertz from the frequency word and the 0.241246 constant
        //add the calculated frequency to the top of pattern[]
        pattern.add(0, Integer.toString((int) (1000000 / (0.241246 * freq))));

        //create a string from the pattern[] array
        Iterator<String> i = pattern.iterator();
        // Items are joined by repeated concatenation with a comma after each one, including the
        // last. transmitCode relies on split dropping that trailing empty item, while sendViaIrda
        // passes the string on unchanged.
        String patternStr = "";
        while (i.hasNext()) {
            patternStr += i.next() + ","; //separate each item with a comma
        }

        return patternStr;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Looks up the system IR service by its literal name "consumer_ir"; onCreate calls this
        // only on KitKat and later, which is the only path that uses consumerIrManager.
        consumerIrManager = (ConsumerIrManager) getSystemService("consumer_ir");
    }

    /**
     * Requests a native ad based on the boolean parameters and displays the ad.
     *
     * @param requestAppInstallAds indicates whether app install ads should be requested
     * @param requestContentAds    indicates whether content ads should be requested
     */
    public void requestNativeAds(boolean requestAppInstallAds, boolean requestContentAds) {
        // With both formats off there is nothing to load, so the user gets a toast and no AdLoader
        // is built; onCreate passes true for both.
        if (!requestAppInstallAds && !requestContentAds ) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // One loader serves both formats under the native ad unit id from resources; whichever
        // format arrives invokes its own listener below.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));
        if (requestAppInstallAds) {
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                    FrameLayout frameLayout =
                            (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_app_install_lg, null);
                    populateAppInstallAd(ad, adView);
                    // removeAllViews before addView keeps at most one native ad in the
                    // placeholder, so a later load replaces the earlier ad rather than stacking on
                    // it.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);

                }

            });
        }

        if (requestContentAds) {
            // Uses the same placeholder as the app-install listener, so the two formats share one
            // slot and the ad that loads last is the one shown.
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


        // Native video ads start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        // Load failures are ignored, leaving the placeholder with its previous contents, and no
        // new request is made.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();

        // Loading starts at once and results arrive later through the listeners, which look up the
        // placeholder, so setContentView must already have run.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void initIrda() {
        // Asks for a vendor service by the literal name "irda" and finds write_irsend(String) on
        // its runtime class by reflection. A NoSuchMethodException is only logged, leaving
        // irsendMethod null, and onCreate then turns hasIrEmitter off.
        irdaService = getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] paramString = new Class[1];
        paramString[0] = String.class;

        try {
            irsendMethod = irdaClass.getMethod("write_irsend", paramString);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    public void irSend(View v) {

        // The count rises on every press, before the SDK branch.
        clickCount++;

        // KitKat and later use ConsumerIrManager; older releases go through the reflected vendor
        // method.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            transmitCode(v);
           // Every seventh press on this branch logs one analytics event and restarts the count.
           // Presses 1 to 6 only transmit; press 7 transmits, logs and resets; press 14 logs
           // again. The event uses the JOIN_GROUP name with a fixed group id and the activity's
           // local class name plus "_SRC" as item id.
           if (clickCount == 7) {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                params.putString(FirebaseAnalytics.Param.ITEM_ID, this.getLocalClassName() + "_SRC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }
        } else {
            // This branch never resets clickCount or logs an event, so presses below KitKat are
            // not reported.
            sendViaIrda(v);
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Load selected theme
        final SharedPreferences selectedTheme = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        // setTheme runs before super.onCreate and setContentView so the inflated views pick up the
        // chosen style. A missing preference falls back to "themeBlack"; any other stored value
        // matches no branch, and the activity keeps the theme it already has.
        if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeChoco")){
            this.setTheme(R.style.ChocoTheme);
        } else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeGray")){
            this.setTheme(R.style.GrayTheme);
        } else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themePink")){
            this.setTheme(R.style.PinkTheme);
        } else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeBlack")){
            this.setTheme(R.style.BlackTheme);}
        //this line forces landscape orientation on large screens
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE){
            // Only the exact LARGE size class matches the masked test; other sizes keep the
            // default orientation handling.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);}

        super.onCreate(savedInstanceState);
        // The layout must be set before requestNativeAds and the findViewById calls below, because
        // they look up views in it.
        setContentView(R.layout.full_remote_viewflipper);
        // Firebase Analytics
        analytics = FirebaseAnalytics.getInstance(this);
        // Create the button click count
        clickCount = 0;
        // Requesting native ads
        requestNativeAds(true, true);
        flipButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);

        // Fade animations
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        // Each flip fades the outgoing child out and the next one in; showNext moves to the
        // following child and wraps to the first after the last.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        flipButton.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });
        //check if CIR is available
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        // Add No Ads flag so we can use it for checking.
        SharedPreferences sharedPreferences = getSharedPreferences("noAds_KEY_SP",0);
        // Read once here, with 0 as the value when the key is absent.
        noAdsFlag = sharedPreferences.getInt("noAds_KEY", 0);

        // Video ad
        videoAd = new InterstitialAd(this);
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // The video ad is loaded before its listener is set; only onAdClosed is handled, and it
        // starts a reload for the next showing.
        videoAd.loadAd(adRequest);
        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestVideoAd();
            }
        });

        Button showAdTrigger = (Button) findViewById(R.id.trigger_ad);
        // Trigger ad
        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        // Uses the same reload-on-close cycle as the video ad, but this ad is shown only when the
        // trigger button is tapped.
        requestTriggerAd();
        triggerAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestTriggerAd();
            }
        });
        showAdTrigger.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTriggerAd();
            }
        });

        // Interstitial Ads

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        // A third interstitial with the same load-then-reload-on-close cycle.
        requestInterstitialAd();
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestInterstitialAd();
            }
        });


        // Every code is parsed here once during creation, so parseIrCode's device and version
        // checks decide the format for the life of this activity. A malformed string would throw
        // here and stop onCreate before any backend is chosen.
        commandCodes = new SparseArray<String>();

//Onof, MUTE, TV/AV
        commandCodes.put(R.id.powerOnOff, parseIrCode("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F3 0155 0055 0015 0E3C"));
        commandCodes.put(R.id.mute, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0016 05FA"));
        commandCodes.put(R.id.buttonAV, parseIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 05F7"));
        //Numbers
        commandCodes.put(R.id.button1, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F6 0155 0055 0016 05F6"));
        commandCodes.put(R.id.button2, parseIrCode("0000 006E 0022 0002 0155 00AA 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F0 0155 0055 0015 05F0"));
        commandCodes.put(R.id.button3, parseIrCode("0000 006E 0022 0002 0155 00AB 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F2 0155 0054 0016 05F2"));
        commandCodes.put(R.id.button4, parseIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0016 0E44"));
        commandCodes.put(R.id.button5, parseIrCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 05F7"));
        commandCodes.put(R.id.button6, parseIrCode("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F5 0156 0055 0016 05F5"));
        commandCodes.put(R.id.button7, parseIrCode("0000 006E 0022 0002 0154 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F3 0154 0055 0016 05F3"));
        commandCodes.put(R.id.button8, parseIrCode("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F6 0155 0055 0016 05F6"));
        commandCodes.put(R.id.button9, parseIrCode("0000 006E 0022 0002 0155 00AA 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F2 0154 0055 0016 05F2"));
        commandCodes.put(R.id.button0, parseIrCode("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F3 0156 0055 0015 05F3"));

//INDEX, LIST
        commandCodes.put(R.id.index, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0016 05F7"));
        commandCodes.put(R.id.Ch_list, parseIrCode("0000 006D 0022 0002 0155 00AC 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F9 0155 0055 0016 0E43"));

//VOL +/-
        commandCodes.put(R.id.volume_UP, parseIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 05F7"));
        commandCodes.put(R.id.volume_DOWN, parseIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0016 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0155 0055 0016 05F7"));

//Ch UP/DOWN
        commandCodes.put(R.id.channel_UP, parseIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0016 0015 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E48"));
        commandCodes.put(R.id.channel_DOWN, parseIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0155 0055 0016 05F7"));

//Menu, Ok
        commandCodes.put(R.id.menu_full, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0155 0055 0015 0E45"));
        commandCodes.put(R.id.Ok, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F9 0155 0055 0016 05F9"));
        commandCodes.put(R.id.Ok_left, parseIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 003F 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0016 05F9"));
        commandCodes.put(R.id.Ok_right, parseIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0157 0055 0016 05F8"));
        commandCodes.put(R.id.Ok_Up, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0155 0055 0016 05F7"));
        commandCodes.put(R.id.OK_Down, parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0016 05FA"));

//RED,GREEN,BLUE,YELLOW
        commandCodes.put(R.id.red, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F7 0156 0055 0016 05F7"));
        commandCodes.put(R.id.green, parseIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 05F8 0157 0055 0015 05F8"));
        commandCodes.put(R.id.blue, parseIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F6 0156 0055 0015 05F6"));
        commandCodes.put(R.id.yellow, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 05F7 0156 0055 0015 0E46"));

        // The backend is chosen last, after commandCodes exists. On KitKat and later, hasIrEmitter
        // keeps the feature check result. Below KitKat, the reflective path runs only if the
        // feature is reported or an "irda" service exists; otherwise the flag stays false and
        // presses send nothing.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT
                && (hasIrEmitter || getSystemService("irda") != null)) {
            initIrda();
            // Replaces the feature flag with whether write_irsend was found, which is what lets
            // sendViaIrda test only hasIrEmitter before invoking.
            hasIrEmitter = irsendMethod != null;
        }

    }
}
