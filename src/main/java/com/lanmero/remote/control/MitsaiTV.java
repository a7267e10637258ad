/*
 * Runs a single TV remote screen where each remote button's view id maps to an IR code. onCreate
 * converts every code from Pronto hex text into a comma-separated frequency-and-pulse string and
 * stores it in irCodes. A press goes through irSend: on KitKat and later it parses that string and
 * hands it to ConsumerIrManager, and on older systems it passes the string unchanged to a
 * reflected write_irsend method of the "irda" system service. onCreate must run first, because it
 * sets the theme, the emitter flag, the code table and the transmitter handle that every press
 * reads. It also loads native ads into a placeholder frame and keeps three interstitials loading
 * again after each is closed, one of them shown by a trigger button.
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

public class MitsaiTV extends Activity {

    FirebaseAnalytics analytics;
    /**
     * Incremented on every press, but only the KitKat-and-later path in irSend checks it,
     * resetting it to 0 when it reaches 7.
     */
    int pressCount;
    ViewFlipper viewFlipper;
    Button viewFlipperButton;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Set once in onCreate. On KitKat and later it comes from the consumer IR system feature,
     * before that from whether an "irda" system service exists. Both send paths transmit nothing
     * when it is false.
     */
    Boolean hasIrEmitter;
    InterstitialAd triggerAd;
    InterstitialAd videoAd;
    InterstitialAd interstitialAd;
    int noAdsState;
    /**
     * Keyed by button view id. Each value is the "frequency,pulse,pulse,...," string built by
     * buildIrPattern, so a view with no entry transmits nothing.
     */
    SparseArray<String> irCodes;
    /**
     * Filled only below KitKat and only when an emitter was found. irdaWriteMethod stays null if
     * the service class has no write_irsend(String), and then sendIrViaService does nothing.
     */
    Object irdaService;
    Method irdaWriteMethod;
    int spareCounter=0;

    /**
     * Obtained in onCreate on KitKat and later only, which is the only path that reaches
     * sendIrCode, so it is set before any transmit.
     */
    ConsumerIrManager consumerIrManager;

    @TargetApi(Build.VERSION_CODES.M)
    private void sendIrCode(View v){
        String pattern=irCodes.get(v.getId());

        if(pattern!=null && hasIrEmitter) {

            // The stored pattern ends with a comma, but String.split drops trailing empty strings,
            // so the array holds the frequency followed by exactly the pulse values.
            String[] strPattern = pattern.split(",");
            // One slot shorter than the split array because element 0 is the carrier frequency,
            // not a pulse. For example, "38028,832,832," gives the two-element pattern {832, 832}.
            int[] intPattern = new int[strPattern.length - 1];

            for (int i = 0; i < intPattern.length; i++) {
                intPattern[i] = Integer.parseInt(strPattern[i + 1]);
                Log.d("PATTERN", Integer.toString(intPattern[i]));
            }

            try {
                // transmit takes the carrier in hertz and the pulses as alternating on/off
                // durations in microseconds. An IllegalArgumentException from it is only logged,
                // so a rejected code sends nothing and the user gets no message.
                consumerIrManager.transmit(Integer.parseInt(strPattern[0]), intPattern);
                Log.d("FREQ", strPattern[0]);
            } catch (IllegalArgumentException illegalArgumentException) {
                illegalArgumentException.printStackTrace();
            }
        }
    }

    /**
     * Binds an app-install native ad to its inflated view. Each asset view is looked up by id,
     * registered with the ad view, filled from the ad, and hidden when the ad has no value for it.
     * setNativeAd runs last, once every asset view is in place.
     */
    private void populateInstallAd(NativeAppInstallAd adAppinstall, NativeAppInstallAdView adview){
        VideoController vc= adAppinstall.getVideoController();
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });
        adview.setHeadlineView(adview.findViewById(R.id.appinstall_headline_lg));
        adview.setCallToActionView(adview.findViewById(R.id.appinstall_call_to_action1_lg));
        adview.setPriceView(adview.findViewById(R.id.appinstall_price1_lg));
        adview.setStarRatingView(adview.findViewById(R.id.appinstall_stars_lg));
        adview.setMediaView((MediaView) adview.findViewById(R.id.appinstall_media_lg));
        ((TextView)adview.getHeadlineView()).setText(adAppinstall.getHeadline());
        ((Button)adview.getCallToActionView()).setText(adAppinstall.getCallToAction());
        if (vc.hasVideoContent()){
            vc.getAspectRatio();
        }
        // Price and star rating are optional in the ad. Their views are made INVISIBLE rather than
        // GONE, so they keep their space in the layout.
        if (adAppinstall.getPrice() == null) {
            adview.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adview.getPriceView().setVisibility(View.VISIBLE);
            ((TextView)adview.getPriceView()).setText(adAppinstall.getPrice());
        }
        // No store view is registered in this method, so the second check keeps the hide from
        // running when getStoreView has nothing to return.
        if (adAppinstall.getStore()==null && adview.getStoreView()!=null){
            adview.getStoreView().setVisibility(View.INVISIBLE);
        }
        if (adAppinstall.getStarRating() == null) {
            adview.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar)adview.getStarRatingView()).setRating(adAppinstall.getStarRating().floatValue());
            adview.getStarRatingView().setVisibility(View.VISIBLE);
        }
        adview.setNativeAd(adAppinstall);
    }


    /**
     * Binds a content native ad. Body and call-to-action text are set, the image view shows only
     * the first image, and setNativeAd comes after the views are filled.
     */
    private void populateContentAd(NativeContentAd adContent,NativeContentAdView adView) {
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        ((TextView) adView.getBodyView()).setText(adContent.getBody());
        ((TextView) adView.getCallToActionView()).setText(adContent.getCallToAction());
        List<NativeAd.Image> images = adContent.getImages();
        // With an empty image list, the image view keeps whatever the layout gave it.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }
        adView.setNativeAd(adContent);
    }

    /**
     * Transmit path below KitKat: the stored pattern string goes unchanged to the reflected
     * write_irsend method. Nothing is sent when there is no code, no emitter or no method, and
     * reflection failures are only logged.
     */
    private void sendIrViaService(View v){

        String s=irCodes.get(v.getId());

        if(s!=null && hasIrEmitter && irdaWriteMethod!=null) {
            try {
                irdaWriteMethod.invoke(irdaService,s);
            } catch (IllegalArgumentException illegalArgumentException) {
                illegalArgumentException.printStackTrace();
            } catch (IllegalAccessException illegalAccessException) {
                illegalAccessException.printStackTrace();
            } catch (InvocationTargetException invocationTargetException) {
                invocationTargetException.printStackTrace();
            }
        }
    }

    /**
     * Each load method sends a fresh default request. The onAdClosed listeners in onCreate call
     * them, so an ad starts loading again as soon as one is dismissed.
     */
    private void loadVideoAd(){
        AdRequest adRequest=new AdRequest.Builder().build();
        videoAd.loadAd(adRequest);
    }


    private void loadInterstitialAd(){
        AdRequest adRequest=new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    private void loadTriggerAd(){
        AdRequest adRequest=new AdRequest.Builder().build();
        triggerAd.loadAd(adRequest);
    }

    /**
     * Shows nothing while the trigger ad has not finished loading, so taps during a reload are
     * ignored.
     */
    private void showTriggerAd(){
        if(triggerAd.isLoaded()){
            triggerAd.show();
        }
    }

    // Converts a Pronto hex code into a "frequency,pulse,pulse,...," string
    protected String buildIrPattern(String stringIrPattern){

        // Words are split on single spaces. The first is dropped, the second is the frequency
        // word, and the third and fourth are dropped, leaving only the burst words. For example,
        // "0000 006D 0000 000C 0020 ..." leaves "0020" first, with irFreq = 0x6D = 109.
        List<String> listPattern=new ArrayList<String>(Arrays.asList(stringIrPattern.split(" ")));
        listPattern.remove(0);
        int irFreq=Integer.parseInt(listPattern.remove(0),16);
        listPattern.remove(0);
        listPattern.remove(0);
        for (int j = 0; j <listPattern.size(); j++) {
            // On KitKat (API 19) before 4.4.3, on non-HTC devices, each pulse stays as a plain
            // count. On later KitKat releases and later, and on HTC devices, each pulse is scaled by
            // 26. For example, "0020" gives 32 * 26 = 832 and "0040" gives 1664.
            if (!(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                // This branch is also reached below KitKat. There, only HTC devices get the *26
                // scaling, and all others take the plain count in the else.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    listPattern.set(j, Integer.toString(Integer.parseInt(listPattern.get(j), 16) * 26));
                } else {
                    listPattern.set(j, Integer.toString(Integer.parseInt(listPattern.get(j), 16)));
                }
            }
            else{
                listPattern.set(j, Integer.toString(Integer.parseInt(listPattern.get(j), 16)));
            }
        }
        // Carrier in hertz from the frequency word: 109 gives 1e6 / (109 * 0.241246) = 1e6 /
        // 26.2958 ≈ 38028.87, truncated to 38028 by the int cast. It is inserted ahead of the
        // pulses.
        listPattern.add(0, Integer.toString((int) (1E06/(irFreq*0.241246))));
        // Every element, including the last, gets a comma after it, e.g. "38028,832,832,...,".
        // sendIrCode relies on split discarding the resulting trailing empty field.
        String irPatternString="";
        for(String s:listPattern){
            irPatternString+=s+",";
        }
        return irPatternString;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){
        // Called from onCreate only on KitKat and later. The handle is kept for every later
        // sendIrCode.
        consumerIrManager = (ConsumerIrManager)getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Builds one AdLoader for the native ad unit with a listener for each requested format.
     * Whichever format arrives is inflated and placed in the placeholder frame. Passing false for
     * both shows a toast and requests nothing.
     */
    public void  requestAds(boolean installAd, boolean contentAd)
    {
        if (!installAd&&!contentAd) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",Toast.LENGTH_SHORT).show();
            return;
        }
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

        if (installAd){
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
                    FrameLayout frameLayout=(FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    NativeAppInstallAdView adView=(NativeAppInstallAdView) getLayoutInflater().inflate(R.layout.native_adv_app_install_lg,null);
                    populateInstallAd(nativeAppInstallAd,adView);
                    // Clearing the frame first means only the most recently loaded ad is shown,
                    // whatever its format.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        if(contentAd) {
            builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd nativeContentAd) {
                    FrameLayout frameLayout=(FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    NativeContentAdView adView=(NativeContentAdView) getLayoutInflater().inflate(R.layout.native_adv_ad_content_lg,null);
                    populateContentAd(nativeContentAd,adView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        // Video assets inside native ads start muted.
        VideoOptions videoOptions=new VideoOptions.Builder().setStartMuted(true).build();

        NativeAdOptions adOptions=new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader=builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Looks up write_irsend(String) by reflection on the runtime class of the "irda" service.
     * onCreate calls this only below KitKat and only when that service was non-null, so getClass
     * has an object to work on. A missing method is logged and leaves irdaWriteMethod null.
     */
    public void initIrdaService(){
        irdaService=getSystemService("irda");
        Class<?> irdaClass = irdaService.getClass();
        Class<?> params[] = new Class<?>[1];
        params[0] = String.class;
        try {
            irdaWriteMethod = irdaClass.getMethod("write_irsend", params);
        } catch (NoSuchMethodException noSuchMethodException) {
            noSuchMethodException.printStackTrace();
        }
    }

    /**
     * Public with a single View argument, the shape a layout onClick handler needs. It picks the
     * transmit path by API level.
     */
    public void irSend(View v){

        pressCount++;

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
            sendIrCode(v);
            // Log an analytics event every seventh press
            if(pressCount==7){
                // The counter resets before logging, so the next event comes seven presses later.
                // Below KitKat this branch is never reached and the counter only grows.
                pressCount=0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                bundle.putString("item_id", getLocalClassName() + "_SRC");
                analytics.logEvent("join_group", bundle);
            }
        }
        else {
            sendIrViaService(v);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme must be set before super.onCreate and setContentView inflate any views. A
        // missing key reads as themeBlack, and an unknown stored name matches no branch and keeps
        // the manifest theme.
        SharedPreferences sp=getSharedPreferences("SelectThemePrefsFile",MODE_PRIVATE);
        if(sp.getString("selected_theme","themeBlack").equals("themeChoco")){
            setTheme(R.style.ChocoTheme);
        }
        else if(sp.getString("selected_theme","themeBlack").equals("themeGray")){
            setTheme(R.style.GrayTheme);
        }
        else if(sp.getString("selected_theme","themeBlack").equals("themePink")){
            setTheme(R.style.PinkTheme);
        }
        else if(sp.getString("selected_theme","themeBlack").equals("themeBlack")){
            setTheme(R.style.BlackTheme);
        }

        // Only large screens are locked to landscape. Other sizes keep the default orientation.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);

        analytics=FirebaseAnalytics.getInstance(this);
        pressCount=0;
        // Requested after setContentView because the load callbacks look up fl_adplaceholder_lg in
        // this layout.
        requestAds(true,true);

        viewFlipperButton=(Button) findViewById(R.id.view_flipper_button);
        viewFlipper=(ViewFlipper)findViewById(R.id.viewflipper);

        fadeInAnimation= AnimationUtils.loadAnimation(this,android.R.anim.fade_in);
        fadeOutAnimation=AnimationUtils.loadAnimation(this,android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // Each tap moves the flipper to its next child using the fade animations set above.
        viewFlipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });

        hasIrEmitter=Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT
                ? getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)
                : getSystemService("irda")!=null;

        SharedPreferences sharedPreferences=getSharedPreferences("noAds_KEY_SP",MODE_PRIVATE);
        noAdsState=sharedPreferences.getInt("noAds_KEY",0);


        // The video interstitial is requested here and requested again each time one is closed.
        videoAd=new InterstitialAd(this);
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        AdRequest videoAdRequest = new AdRequest.Builder().build();
        videoAd.loadAd(videoAdRequest);
        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadVideoAd();
            }
        });

        // This button shows triggerAd only if it is loaded. Closing the ad starts the next load.
        Button adTrigger=(Button) findViewById(R.id.trigger_ad);

        triggerAd=new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();

        triggerAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadTriggerAd();
            }
        });

        adTrigger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTriggerAd();
            }
        });

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        loadInterstitialAd();
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });

        // Each button's code is converted once here, so a press only looks up and parses the
        // stored string. A button id missing from this table sends nothing.
        irCodes=new SparseArray<String>();
        irCodes.put(R.id.powerOnOff,
                buildIrPattern("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0CC8"));
        irCodes.put(R.id.mute,
                buildIrPattern("0000 006D 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0CA8"));
        irCodes.put(R.id.buttonAV,
                buildIrPattern("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0CC8"));
        irCodes.put(R.id.button1,
                buildIrPattern("0000 006D 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));
        irCodes.put(R.id.button2,
                buildIrPattern("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0CC8"));
        irCodes.put(R.id.button3,
                buildIrPattern("0000 006D 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA8"));
        irCodes.put(R.id.button4,
                buildIrPattern("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0CC8"));
        irCodes.put(R.id.button5,
                buildIrPattern("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0CA8"));
        irCodes.put(R.id.button6,
                buildIrPattern("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0CC8"));
        irCodes.put(R.id.button7,
                buildIrPattern("0000 006D 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA8"));
        irCodes.put(R.id.button8,
                buildIrPattern("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.button9,
                buildIrPattern("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0CA8"));
        irCodes.put(R.id.button0,
                buildIrPattern("0000 006D 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.index,
                buildIrPattern("0000 006D 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0CC8"));

        irCodes.put(R.id.Ch_list,
                buildIrPattern("0000 006D 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0CC8"));

        irCodes.put(R.id.volume_UP,
                buildIrPattern("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.volume_DOWN,
                buildIrPattern("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA8"));
        irCodes.put(R.id.channel_UP,
                buildIrPattern("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.channel_DOWN,
                buildIrPattern("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));

        irCodes.put(R.id.menu_full,
                buildIrPattern("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0CA8"));
        irCodes.put(R.id.Ok,
                buildIrPattern("0000 006D 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0CC8"));
        irCodes.put(R.id.Ok_left,
                buildIrPattern("0000 006D 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0040 0CC8"));

        irCodes.put(R.id.Ok_right,
                buildIrPattern("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0020 0CA8"));
        irCodes.put(R.id.Ok_Up,
                buildIrPattern("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 0CA8"));
        irCodes.put(R.id.OK_Down,
                buildIrPattern("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0CC8"));

        irCodes.put(R.id.red,
                buildIrPattern("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0CA8"));
        irCodes.put(R.id.green,
                buildIrPattern("0000 006D 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.blue,
                buildIrPattern("0000 006D 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0040 0020 0020 0CC8"));
        irCodes.put(R.id.yellow,
                buildIrPattern("0000 006D 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0040 0CC8"));

        // Picks the transmitter by API level: ConsumerIrManager on KitKat and later, and the
        // reflected irda service before that only when one exists. Below KitKat without it,
        // neither handle is set and sendIrViaService stops at the hasIrEmitter check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter){
            initIrdaService();
        }

    }
}
