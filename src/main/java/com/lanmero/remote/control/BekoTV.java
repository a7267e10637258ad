/*
 * Shows a TV remote whose button layout can be flipped between views, and sends infrared codes for
 * the pressed button. onCreate converts a fixed table of hex pattern strings with buildPattern
 * into codesByButton, keyed by view id. It then sets up the transmitter that matches the API
 * level. irSend takes the pressed view and sends through ConsumerIrManager on KitKat and later, or
 * through a reflected irda service method below that. onCreate also loads native ads into a
 * placeholder and prepares three interstitials, one shown by its own button. codesByButton,
 * hasConsumerIr and the transmitter are all set in onCreate, and irSend relies on them.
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

public class BekoTV extends Activity {

    /**
     * Counts irSend calls. On KitKat and later it is reset to 0 when it reaches 7, at which point
     * one analytics event is logged.
     */
    int pressCount;
    FirebaseAnalytics analytics;

    ConsumerIrManager consumerIr;
    /**
     * Filled by initIrdaService with the irda service's public write_irsend(String). It stays null
     * if the lookup fails or on KitKat and later, and sendViaIrdaService then sends nothing.
     */
    Method writeIrsendMethod;
    Object irService;

    /**
     * Maps a button's view id to a comma-joined string, frequency first and then timings, as
     * produced by buildPattern. A view id without an entry gets null, and both send methods then
     * do nothing.
     */
    SparseArray<String> codesByButton;

    Button flipButton;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    ViewFlipper flipper;

    InterstitialAd interstitialAd;
    int counter = 0;

    InterstitialAd videoAd;
    InterstitialAd triggerAd;
    Boolean hasConsumerIr;

    int noAdsStatus;

    @TargetApi(Build.VERSION_CODES.M)
    private void sendIrPattern(
            View v) {
        // Needs consumerIr from initConsumerIr and hasConsumerIr set in onCreate. A false
        // hasConsumerIr or an unmapped view skips the send.
        String pattern = codesByButton.get(v.getId());

        if (pattern != null && hasConsumerIr) {
            // buildPattern ends the string with a comma, and String.split drops trailing empty
            // strings. Element 0 is therefore the frequency and the rest are timings, which is why
            // irData has one slot fewer than data.
            String[] data = pattern.split(",");
            int[] irData = new int[data.length - 1];

            for(int i = 0; i < irData.length; i++) {
                irData[i] = Integer.parseInt(data[i + 1]);
                Log.d("PATTERN",Integer.toString(irData[i]));
            }

            try {
                // Frequency and timings are both parsed as decimal, matching what buildPattern
                // produced. An IllegalArgumentException from transmit is only printed.
                consumerIr.transmit(Integer.parseInt(data[0]), irData);
                Log.d("FREQ",data[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasConsumerIr){
        }
    }

    /**
     * Registers each asset view with the ad view before filling it, and calls setNativeAd last so
     * the SDK sees the finished layout.
     */
    private void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {

        VideoController vc = nativeAppInstallAd.getVideoController();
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
        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        if (vc.hasVideoContent()) {
            vc.getAspectRatio();
        }

        // INVISIBLE rather than GONE keeps the slot's space, so the layout does not shift between
        // ads with and without a price.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }
        // No store view is registered above, so getStoreView can be null; the check avoids calling
        // setVisibility on it.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // The star rating is an object that may be null, so it is checked before floatValue is
        // called.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAppInstallAd);
    }

    private void populateContentAd(NativeContentAd nativeContentAd,
                                   NativeContentAdView adView) {
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));

        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        // Only the first image is shown. An empty list leaves the image view as inflated.
        List<com.google.android.gms.ads.formats.NativeAd.Image> images = nativeContentAd.getImages();
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Passes the whole converted string, frequency included, to write_irsend through reflection.
     * Any reflection or invocation failure is printed and the press is dropped.
     */
    private void sendViaIrdaService(View v) {
        String pattern = codesByButton.get(v.getId());

        if (pattern != null && hasConsumerIr && writeIrsendMethod != null) {
            try {
                // If initIrdaService failed to find the method, nothing is sent.
                writeIrsendMethod.invoke(irService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasConsumerIr){
        }
    }

    private void loadVideoAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        videoAd.loadAd(adRequest);
    }

    private void loadInterstitial(){
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    private void loadTriggerAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        triggerAd.loadAd(adRequest);
    }

    /**
     * Does nothing if no ad has finished loading, so early or repeated taps on the trigger button
     * are ignored until the reload after a close completes.
     */
    private void showTriggerAd(){
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }

    /**
     * Takes a space-separated hex string, drops its first four tokens, converts the remaining
     * timings for this device, and prepends a frequency in Hz. The result is joined with commas
     * and ends with a trailing comma.
     */
    protected String buildPattern(String nBitPattern) {
        List<String> pattvalues = new ArrayList(Arrays.asList(nBitPattern.split(" ")));
        String convertedPattern = "";
        int freq;
        // The header is type, frequency code, then two sequence lengths. All four are removed, so
        // every remaining token is treated as a timing, whatever the lengths say.
        pattvalues.remove(0); // remove type element

        // The second argument is base. In this case, 16 (hexadecimal).
        freq = Integer.parseInt(pattvalues.remove(0),16); // get frequency code and remove it from the list
        pattvalues.remove(0); //remove seq1 length
        pattvalues.remove(0); //remove seq2 length

        // On API 19 before 4.4.3 (not HTC) the timings are only converted from hex to decimal.
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT &&
                Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")){
            // RELEASE is compared as a string, so "4.4.2" sorts before "4.4.3" and takes this
            // branch, while "4.4.4" does not. Example: token "000A" is stored as "10".
            for(int i = 0; i < pattvalues.size(); i++){
                pattvalues.set(i, Integer.toString((Integer.parseInt(pattvalues.get(i),16))));
            }

        // Otherwise the timings found on the pattern string are scaled by 26.
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")){
            // Example: token "000A" parses to 10 and is stored as "260".
            for(int i = 0; i < pattvalues.size(); i++){
                pattvalues.set(i, Integer.toString(Integer.parseInt(pattvalues.get(i),16)*26));
            }
        } else {
            // Reached only below KitKat on non-HTC devices. The conversion is the same as in the
            // first branch.
            for(int i = 0; i < pattvalues.size(); i++){
                pattvalues.set(i, Integer.toString((Integer.parseInt(pattvalues.get(i),16))));
            }
        }

        // put the carrier frequency in Hz, derived from the frequency code, in front of the list.
        pattvalues.add(0, Integer.toString((int) (1000000 / (freq * 0.241246))));

        // Frequency example: code "0064" is 100, 100 × 0.241246 = 24.1246, and 1000000 / 24.1246 ≈
        // 41451.3, cast down to 41451. Each value is then followed by a comma, the last one
        // included.
        for(String t:pattvalues){
            convertedPattern +=  t + ",";
        }
        return convertedPattern;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){
        // consumerIr stays null until this runs, and sendIrPattern calls transmit on it.
        consumerIr = (ConsumerIrManager)getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * With both flags false, a toast is shown and nothing is requested. Otherwise one loader is
     * built for the requested formats and starts a single request.
     */
    public void requestNativeAds(boolean requestAppInstallAds, boolean requestContentAds) {
        if (!requestAppInstallAds && !requestContentAds) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

        if (requestAppInstallAds) {
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd ad) {

                    // Both loaded listeners clear fl_adplaceholder_lg before adding their view, so
                    // the placeholder holds at most one native ad at a time.
                    FrameLayout frameLayout =
                            (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_app_install_lg, null);
                    populateAppInstallAd(ad, adView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }

            });
        }

        if (requestContentAds) {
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

            // Native video assets start muted.
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        // Load failures are ignored, and the placeholder keeps whatever it already shows.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public void initIrdaService(){
        Class irServiceClass;
        Class[] parameters;
        // Calling getClass on a null service would throw. onCreate only calls this below KitKat
        // when hasConsumerIr is true, which there means getSystemService("irda") returned
        // non-null.
        irService = getSystemService("irda");
        irServiceClass = irService.getClass();
        parameters = new Class[1];
        parameters[0] = String.class;
        try {
            // getMethod finds only a public method taking exactly one String. If there is none,
            // the exception is printed and writeIrsendMethod stays null.
            writeIrsendMethod = irServiceClass.getMethod("write_irsend", parameters);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    public void irSend(View v) {

        // Incremented on every call, but it is only checked and reset on KitKat and later. Below
        // that it keeps growing and no event is logged.
        pressCount++;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendIrPattern(v);

            // Example: presses 1 to 6 log nothing; press 7 logs one join_group event and resets
            // the count, so press 14 logs the next one.
            if(pressCount == 7) {
                pressCount = 0;

                Bundle locationBundle = new Bundle();
                locationBundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is this activity's local class name with "_SRC" appended, so events
                // from different remote screens can be told apart.
                locationBundle.putString(FirebaseAnalytics.Param.ITEM_ID, getLocalClassName() + "_SRC");
                analytics.logEvent("join_group", locationBundle);
            }

        } else {
            // Below KitKat only the irda path is used, which needs initIrdaService to have run.
            sendViaIrdaService(v);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //SelectThemePrefsFile = name of the sharedPreferences file to save the selected theme
        //selected_theme = key name to be used in to obtain the selected app's theme
        SharedPreferences prefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);

        if(prefs.getString("selected_theme", "themeBlack").equals("themeChoco")){
            setTheme(R.style.ChocoTheme);
        }else if(prefs.getString("selected_theme", "themeBlack").equals("themeGray")){
            setTheme(R.style.GrayTheme);
        }else if(prefs.getString("selected_theme", "themeBlack").equals("themePink")){
            setTheme(R.style.PinkTheme);
        }else if(prefs.getString("selected_theme", "themeBlack").equals("themeBlack")){
            setTheme(R.style.BlackTheme);
        }

        int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        // Ads are requested after setContentView because the load listeners look up
        // fl_adplaceholder_lg in this layout.
        setContentView(R.layout.full_remote_viewflipper);

        analytics = FirebaseAnalytics.getInstance(this);
        pressCount = 0;

        requestNativeAds(true, true);

        flipButton = (Button) findViewById(R.id.view_flipper_button);
        flipper = (ViewFlipper) findViewById(R.id.viewflipper);

        fadeInAnimation = AnimationUtils.loadAnimation(this,
                android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this,
                android.R.anim.fade_out);

        // Every showNext call fades the old child out and the new one in.
        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);

        // showNext moves to the next child in the ViewFlipper on each tap, letting the user cycle
        // through the remote's views.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipper.showNext();
            }
        });

        // This must be set before any irSend call, because the send methods unbox it. Below KitKat
        // the feature is never reported, so the irda service is looked for instead.
        hasConsumerIr = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getSystemService("irda") != null;

        noAdsStatus = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE).getInt
                ("noAds_KEY", 0);

        // Reloaded by its own listener after each close so another ad is ready.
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

        Button btnTriggerAd;

        btnTriggerAd = (Button) findViewById(R.id.trigger_ad);

        // Loaded now so that a tap on the trigger button can show it; showTriggerAd ignores taps
        // until loading is done.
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

        btnTriggerAd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showTriggerAd();
            }
        });

        // Reloaded after every close, like the other two interstitials.
        interstitialAd = new InterstitialAd(this);

        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        loadInterstitial();
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                loadInterstitial();
            }
        });

        // Each pattern is converted once here using this device's build values, so a press only
        // has to split and parse the stored string.
        this.codesByButton = new SparseArray<>();

        codesByButton.put(R.id.powerOnOff, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0CC5"));
        codesByButton.put(R.id.mute, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0CA4"));
        codesByButton.put(R.id.buttonAV, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0CC5"));

        codesByButton.put(R.id.button1, buildPattern("0000 0073 0000 000D 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA4"));
        codesByButton.put(R.id.button2, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0CC5"));

        codesByButton.put(R.id.button3, buildPattern("0000 0073 0000 000D 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA4"));
        codesByButton.put(R.id.button4, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0CC5"));

        codesByButton.put(R.id.button5, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0CA4"));
        codesByButton.put(R.id.button6, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0CC5"));

        codesByButton.put(R.id.button7, buildPattern("0000 0073 0000 000D 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA4"));
        codesByButton.put(R.id.button8, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0CC5"));

        codesByButton.put(R.id.button9, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0CA4"));
        codesByButton.put(R.id.button0, buildPattern("0000 0073 0000 000D 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0CC5"));

        codesByButton.put(R.id.index, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0020 0020 0020 0CA4"));

        codesByButton.put(R.id.volume_UP, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC5"));
        codesByButton.put(R.id.volume_DOWN, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA4"));

        codesByButton.put(R.id.channel_UP, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC5"));
        codesByButton.put(R.id.channel_DOWN, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0CA4"));

        codesByButton.put(R.id.menu_full, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0020 0CA4"));

        codesByButton.put(R.id.Ok, buildPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0040 0040 0020 0CA4"));

        codesByButton.put(R.id.Ok_left, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0020 0CA4"));
        codesByButton.put(R.id.Ok_right, buildPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0CC5"));
        codesByButton.put(R.id.Ok_Up, buildPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0CC5"));
        codesByButton.put(R.id.OK_Down, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 0CA4"));

        codesByButton.put(R.id.red, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 0020 0020 0CA4"));
        codesByButton.put(R.id.green, buildPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0040 0CC5"));
        codesByButton.put(R.id.blue, buildPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0040 0020 0020 0CC5"));
        codesByButton.put(R.id.yellow, buildPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0040 0CC5"));

        // Which transmitter gets initialised depends on the same API split that irSend uses. The
        // irda service is only looked up when hasConsumerIr says it is present.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            // Matches the API split in irSend, so the ConsumerIrManager path always has its
            // manager. Below KitKat, the irda lookup only happens when hasConsumerIr is true.
            initConsumerIr();

        } else {
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
                if(hasConsumerIr){
                    initIrdaService();
                }
            }
        }
    }
}
