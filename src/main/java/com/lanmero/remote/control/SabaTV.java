/*
 * Runs a full TV remote screen. At creation it fills irCodes, a map from button view ids to
 * comma-separated IR strings made by buildIrCode, and prepares one sender for the device's API
 * level. Each press goes through irSend, which looks up the view's id. It sends through
 * ConsumerIrManager on API 19 and later, or through a reflected write_irsend method on the irda
 * system service below that. The same activity loads native, interstitial and button-triggered
 * ads, fades between remote pages, and logs an analytics event every seventh press on API 19 and
 * later.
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

public class SabaTV  extends Activity{

    /**
     * True when the device reports an IR emitter: the consumer IR feature on API 19 and later, or
     * an irda service below that. Both send paths check it before sending.
     */
    Boolean hasIrBlaster;
    private ConsumerIrManager consumerIrManager;
    /**
     * Keyed by button view id. Each value holds the carrier value first, then the durations, each
     * followed by a comma.
     */
    SparseArray<String> irCodes;
    Animation fadeInAnimation, fadeOutAnimation;
    Button viewFlipperButton;
    ViewFlipper viewFlipper;

    InterstitialAd videoAd;
    InterstitialAd interstitialAd;

    InterstitialAd triggerAd;

    private FirebaseAnalytics analytics;
    /**
     * Counts irSend calls; it is reset to 0 on reaching 7, but only on the API 19 and later path.
     */
    int clickCount;

    int noAdsFlag;

    /**
     * Set by initIrda and read only by sendIrCodeViaReflection; both fields stay null on API 19
     * and later, where initIrda is not called.
     */
    Object irdaService;
    Method writeIrsendMethod;
    int flag = 0;

    //-----------------CONSUMER IR------------------//
    @TargetApi(Build.VERSION_CODES.M)
    private void sendIrCode(View v){
        // Item 0 of the split string is the carrier frequency and the rest are durations, so the
        // pattern array is one shorter. String.split drops the empty item after the final comma.
        // Example: a code built from 26 duration words splits into 27 items and gives a 26-entry
        // pattern.
        String test = irCodes.get(v.getId());
        if(test != null && hasIrBlaster) {
            String[] pattern_irCode = test.split(",");
            int[] irPattern = new int[pattern_irCode.length-1];
            for (int i = 0; i < irPattern.length; i++) {
                irPattern[i] = Integer.parseInt(pattern_irCode[i + 1]);
                Log.d("PATTERN", Integer.toString((irPattern[i])));
            }
            try{
                // consumerIrManager is set by initConsumerIr, which onCreate calls only on API 19
                // and later, the same condition under which irSend calls this method. transmit
                // takes the frequency in hertz and the durations in microseconds. An
                // IllegalArgumentException from it is logged instead of ending the press.
                consumerIrManager.transmit(Integer.parseInt(pattern_irCode[0]), irPattern);
                Log.d("FREQ", pattern_irCode[0]);
            }
            catch(IllegalArgumentException e){
                e.printStackTrace();
            }
        }
    }

    private void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {
        // Binds the headline, call-to-action, price, star-rating and media child views to the ad
        // view and fills them from the ad. Price and rating are hidden when the ad has none.
        // setNativeAd comes last, after every asset view is bound.
        final VideoController vc = nativeAppInstallAd.getVideoController();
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
        adView.setMediaView((MediaView)adView.findViewById(R.id.appinstall_media_lg));
        ((TextView)adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button)adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        if(vc.hasVideoContent()){
            vc.getAspectRatio();
        }
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView)adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }
        // No store view is bound in this method, so the getStoreView null check keeps this line
        // from calling a missing view.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Binds the image, body and call-to-action views and fills them. Only the first image is used,
     * and with an empty image list the image view keeps its layout content.
     */
    private void populateContentAd(NativeContentAd nativeContentAd, NativeContentAdView contentAdView) {
        contentAdView.setImageView(contentAdView.findViewById(R.id.contentad_image_lg));
        contentAdView.setBodyView(contentAdView.findViewById(R.id.contentad_body_lg));
        contentAdView.setCallToActionView(contentAdView.findViewById(R.id.contentad_call_to_action_lg));
        ((TextView)contentAdView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView)contentAdView.getCallToActionView()).setText(nativeContentAd.getCallToAction());


        List<NativeAd.Image> images = nativeContentAd.getImages();
        if(images.size()>0)
            ((ImageView)contentAdView.getImageView()).setImageDrawable(
                    images.get(0).getDrawable());

        contentAdView.setNativeAd(nativeContentAd);
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){
        // CONSUMER_IR_SERVICE exists only from API 19, and onCreate calls this method only under
        // that check.
        consumerIrManager = (ConsumerIrManager)getSystemService(CONSUMER_IR_SERVICE);
    }
    //-----------------CONSUMER IR------------------//


    private void sendIrCodeViaReflection(View v){
        // Passes the whole string from buildIrCode, frequency first and trailing comma included,
        // to write_irsend without splitting it. If initIrda found no such method,
        // writeIrsendMethod is null and the press is ignored. Reflection errors are logged, not
        // rethrown.
        String test = irCodes.get(v.getId());
        if(test != null && hasIrBlaster && writeIrsendMethod != null){
            try {
                // Needs initIrda to have run. It is only called when the API level is below 19 and
                // the irda service is present.
                writeIrsendMethod.invoke(irdaService, test);
            }
            catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * An InterstitialAd shows a loaded ad once, so these loaders run from onAdClosed to fetch the
     * next ad.
     */
    private void loadVideoAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        videoAd.loadAd(adRequest);
    }

    private void loadInterstitialAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    private void loadTriggerAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        triggerAd.loadAd(adRequest);
    }

    private void showTriggerAd(){
        // A tap before the request has finished, or after a failed load, shows nothing.
        if(triggerAd.isLoaded()){
            triggerAd.show();
        }

    }


    /**
     * Turns space-separated hex words into the comma-separated form the senders use: the carrier
     * value first, then each remaining word as a decimal duration.
     */
    protected String buildIrCode(String irCode){
        String result = "";

        List<String> irValue = new ArrayList<>(Arrays.asList(irCode.split(" ")));

        // drop the first word, read the frequency word, then drop the next two words
        irValue.remove(0);
        // Read as hex, so 007E becomes 126; this one value sets the carrier value for the whole
        // code.
        int frequency = Integer.parseInt(irValue.remove(0), 16);
        irValue.remove(0);
        irValue.remove(0);

        // Each remaining word is replaced in place, so the list keeps its length; for the codes in
        // onCreate that is 26 words after the 4 header words are removed. RELEASE is compared as
        // text, so for example "4.4.2" sorts before "4.4.3".
        for(int i = 0; i<irValue.size(); i++){
            // On API 19 before 4.4.3 (not HTC), durations stay as carrier-cycle counts
            // (0011 → "17").
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                irValue.set(i, Integer.toString(Integer.parseInt(irValue.get(i), 16)));
            }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                // On any other API 19 or later device, or on HTC devices, counts are scaled by the
                // carrier period in µs, word × 0.241246 (0011 → 17*126*0.241246 = 516).
                irValue.set(i, Integer.toString((int)(Integer.parseInt(irValue.get(i), 16)*frequency*0.241246)));
            }else{
                // Reached only below API 19 on non-HTC devices, where the counts are also left
                // unscaled.
                irValue.set(i, Integer.toString(Integer.parseInt(irValue.get(i), 16)));
            }
        }

        // The carrier value is 1000000 / (word × 0.241246). For 126 that is 1000000 / 30.397 =
        // 32898 after the int cast. It is prepended after the loop so the loop converts only
        // durations.
        int tempFreq = (int)(1000000/(frequency*0.241246));
        irValue.add(0, Integer.toString(tempFreq));

        // Every item, the last included, gets a trailing comma, so the output ends with ",".
        Iterator<String> iter = irValue.iterator();
        while (iter.hasNext()) {
            result = result + iter.next() + ",";
        }
        return result;
    }

    //------CUSTOM NATIVE ADS---------//
    @SuppressWarnings("ResourceType")
    public void loadNativeAds(boolean appInstall, boolean contentAd) {
        // With both formats off there is nothing to request, so a toast is shown and no loader is
        // built.
        if (!appInstall && !contentAd) {
            Toast.makeText(SabaTV.this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // One loaded listener is registered for each requested format, so either kind of ad can
        // arrive and fill the placeholder.
        AdLoader.Builder builder = new AdLoader.Builder(SabaTV.this, getString(R.string.native_advanced_remote));

        if (appInstall) {
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {

                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
                    FrameLayout frameLayout = (FrameLayout)findViewById(R.id.fl_adplaceholder_lg);
                    NativeAppInstallAdView adView =
                            (NativeAppInstallAdView) getLayoutInflater()
                                    .inflate(R.layout.native_adv_app_install_lg, null);
                    populateAppInstallAd(nativeAppInstallAd, adView);
                    // Clearing first makes each newly loaded ad replace the previous one instead
                    // of stacking beside it.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        if (contentAd) {
            builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd nativeContentAd) {
                    FrameLayout frameLayout = (FrameLayout)findViewById(R.id.fl_adplaceholder_lg);
                    NativeContentAdView adView = null;
                    adView = (NativeContentAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_ad_content_lg, null);
                    populateContentAd(nativeContentAd, adView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        // Video assets in native ads start muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);
        // Load failures are ignored, and the placeholder keeps whatever it already shows.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }



    @SuppressWarnings("deprecation")
    public void initIrda(){
        // onCreate calls this only below API 19 when hasIrBlaster is true, which means this lookup
        // returned a service, so irdaService is not null here. If the service class has no public
        // write_irsend(String), writeIrsendMethod stays null.
        irdaService = getSystemService("irda");
        Class<?> irdaClass = irdaService.getClass();
        Class[] params = new Class[] { String.class };
        try {
            writeIrsendMethod = irdaClass.getMethod("write_irsend", params);

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }


    public void irSend(View view){
        // Incremented on every press at every API level, but only the API 19 and later branch
        // checks and resets it.
        clickCount++;

        // ConsumerIrManager exists from API 19, so older devices use the reflected irda method
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendIrCode(view);    //-------------CONSUMER IR-------------//

            // On the seventh press the counter goes back to 0 and one join_group event is logged,
            // with the local class name plus "_SRC" as item id. analytics is set in onCreate
            // before any press can happen.
            if(clickCount==7){
                clickCount=0;

                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getLocalClassName()+"_SRC");

                analytics.logEvent("join_group", bundle);
            }

        }
        else {
            sendIrCodeViaReflection(view);
        }
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // As in the other screen, setTheme runs before super.onCreate, and a stored name matching
        // no branch leaves the manifest theme in place.
        SharedPreferences sharedPreferencesSelectTheme_SP = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        if(sharedPreferencesSelectTheme_SP.getString("selected_theme", "themeBlack").equals("themeChoco"))
            setTheme(R.style.ChocoTheme);
        else if(sharedPreferencesSelectTheme_SP.getString("selected_theme", "themeBlack").equals("themeGray"))
            setTheme(R.style.GrayTheme);
        else if(sharedPreferencesSelectTheme_SP.getString("selected_theme", "themeBlack").equals("themePink"))
            setTheme(R.style.PinkTheme);
        else if(sharedPreferencesSelectTheme_SP.getString("selected_theme", "themeBlack").equals("themeBlack"))
            setTheme(R.style.BlackTheme);

        // Only the LARGE size class is forced to landscape.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);

        analytics = FirebaseAnalytics.getInstance(this);
        clickCount = 0;
        //-------------CUSTOM ADS------------//
        loadNativeAds(true, true);
        //-------------CUSTOM ADS------------//

        viewFlipperButton  = (Button)findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper)findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // Each tap shows the next child with the fade animations set above; showNext wraps from
        // the last child back to the first.
        viewFlipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });

        // The consumer IR feature flag is checked only from API 19. Below that, the device counts
        // as having a blaster when getSystemService("irda") returns a service.
        hasIrBlaster = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getSystemService("irda") != null;

        SharedPreferences sharedPreferenceNoAdsFlag = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        noAdsFlag = sharedPreferenceNoAdsFlag.getInt("noAds_KEY", 0);

        videoAd = new InterstitialAd(this);
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        AdRequest adRequestVideo = new AdRequest.Builder().build();
        videoAd.loadAd(adRequestVideo);
        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadVideoAd();
            }
        });


        // The trigger_ad button shows triggerAd only after it has loaded, and onAdClosed reloads
        // it for the next tap.
        Button button = (Button)findViewById(R.id.trigger_ad);
        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();
        triggerAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadTriggerAd();
            }
        });

        button.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showTriggerAd();
                    }
                }
        );

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        loadInterstitialAd();
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });

        // Must be filled before any press, since both send paths look codes up here. A button
        // whose id has no entry sends nothing.
        irCodes = new SparseArray<String>();


        //HEX


        irCodes.put(R.id.powerOnOff, buildIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0473"));
        // Every code here starts with the same four header words, so each gets the carrier value
        // 32898; buttons differ only in their durations.
        irCodes.put(R.id.mute, buildIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0042 0011 0095 0011 0042 0011 0095 0011 04C5"));
        irCodes.put(R.id.buttonAV, buildIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 04C5"));

        irCodes.put(R.id.button1, buildIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0042 0011 0042 0011 0042 0011 0042 0011 056A"));
        irCodes.put(R.id.button2, buildIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0095 0011 0042 0011 0042 0011 0042 0011 0518"));
        irCodes.put(R.id.button3, buildIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0095 0011 0042 0011 0042 0011 0042 0011 0042 0011 0518"));
        irCodes.put(R.id.button4, buildIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0042 0011 0042 0011 0042 0011 0095 0011 0518"));
        irCodes.put(R.id.button5, buildIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0095 0011 0042 0011 0042 0011 0095 0011 04C5"));
        irCodes.put(R.id.button6, buildIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0095 0011 0042 0011 0042 0011 0042 0011 0095 0011 04C5"));
        irCodes.put(R.id.button7, buildIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0042 0011 0042 0011 0095 0011 0042 0011 0518"));
        irCodes.put(R.id.button8, buildIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0095 0011 0042 0011 0095 0011 0042 0011 04C5"));
        irCodes.put(R.id.button9, buildIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0095 0011 0042 0011 0042 0011 0095 0011 0042 0011 04C5"));
        irCodes.put(R.id.button0, buildIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0473"));


        irCodes.put(R.id.index, buildIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0095 0011 0042 0011 0095 0011 0042 0011 0095 0011 0473"));
        irCodes.put(R.id.Ch_list, buildIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0042 0011 0095 0011 0042 0011 0042 0011 0042 0011 04C5"));
        irCodes.put(R.id.volume_UP, buildIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0042 0011 0095 0011 0042 0011 0042 0011 0095 0011 0473"));
        irCodes.put(R.id.volume_DOWN, buildIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0042 0011 0095 0011 0042 0011 0095 0011 0042 0011 0473"));
        irCodes.put(R.id.channel_UP, buildIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0042 0011 0042 0011 0095 0011 0042 0011 0095 0011 0473"));
        irCodes.put(R.id.channel_DOWN, buildIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0420"));
        irCodes.put(R.id.menu_full, buildIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0095 0011 0473"));

        irCodes.put(R.id.Ok, buildIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0095 0011 0095 0011 0042 0011 0042 0011 04C5"));
        irCodes.put(R.id.Ok_left, buildIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0095 0011 0042 0011 0095 0011 0095 0011 0095 0011 03CE"));
        irCodes.put(R.id.Ok_right, buildIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0095 0011 0042 0011 0095 0011 0095 0011 0042 0011 0420"));
        irCodes.put(R.id.Ok_Up, buildIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0095 0011 0042 0011 0095 0011 0095 0011 0473"));
        irCodes.put(R.id.OK_Down, buildIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0095 0011 0095 0011 0042 0011 0095 0011 0473"));


        irCodes.put(R.id.red, buildIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0095 0011 0420"));
        irCodes.put(R.id.green, buildIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0095 0011 03CE"));
        irCodes.put(R.id.blue, buildIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0095 0011 0042 0011 0095 0011 0042 0011 0095 0011 0473"));
        irCodes.put(R.id.yellow, buildIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0473"));


        // Initialises only the sender that irSend will use at this API level. The reflective
        // service is also skipped when there is no irda service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        }

        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrBlaster) { initIrda();}
    }
}
