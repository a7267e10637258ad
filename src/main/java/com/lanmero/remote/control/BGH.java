/*
 * Shows a TV remote screen whose buttons send fixed infrared codes, alongside native and
 * interstitial ads. onCreate applies the saved theme, builds the layout and requests ads. It then
 * decides whether the device can emit IR and converts each hex code once into a comma-separated
 * frequency-and-durations string, stored in buttonPatterns by view ID. A press goes to irSend,
 * which on API 19 and later splits that string and calls ConsumerIrManager.transmit; on older
 * devices it hands the whole string to a write_irsend method found by reflection on the irda
 * system service. The three interstitials reload themselves after each close so the next show has
 * fresh content.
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

/**
 * All state lives in instance fields filled during onCreate, so the IR and ad methods below assume
 * onCreate has already run.
 */
public class BGH extends Activity {
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    InterstitialAd interstitialAd;
    /**
     * Boxed flag set in onCreate before any button can be pressed; both send paths unbox it to
     * decide whether to transmit.
     */
    Boolean hasIrEmitter;
    /**
     * Used only on the pre-API-19 path; filled by initIrda and left null when the reflective
     * lookup fails.
     */
    Method irsendMethod;
    Object irdaService;
    /**
     * Used only on the API 19 and later path; filled by initConsumerIr.
     */
    ConsumerIrManager consumerIrManager;
    int noAdsFlag;
    /**
     * Keys are button view IDs and values are parsePatternString output; a pressed button with no
     * entry sends nothing on either path.
     */
    SparseArray<String> buttonPatterns;
    int spareCount = 0;
    FirebaseAnalytics analytics;
    InterstitialAd videoAd;
    InterstitialAd triggerAd;
    Button viewFlipperButton;
    ViewFlipper viewFlipper;
    /**
     * Counts presses handled by irSend; it is reset to 0 only inside the API 19 and later branch,
     * when it reaches 7.
     */
    int clickCount;



    /**
     * Looks up the pressed view's pattern and sends it through ConsumerIrManager. Field 0 is the
     * carrier frequency in hertz and the rest are durations, so the int array is one shorter than
     * the split. Example: "41451,16,32," splits into three fields because String.split drops the
     * trailing empty field, giving frequency 41451 and pattern {16, 32}.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIrPattern(View v){
        String patternString = buttonPatterns.get(v.getId());
        if (patternString != null && hasIrEmitter) {
            String[] patternStrX = patternString.split(",");
            int[] patternInt = new int[patternStrX.length - 1];
            for (int i = 0; i < patternInt.length; i++){
                // Fields are decimal here because parsePatternString already converted them from
                // hex; the loop shifts by one to skip the frequency field.
                patternInt[i] = Integer.parseInt(patternStrX[i + 1]);
                Log.d("PATTERN",Integer.toString(patternInt[i]));
            }
            try {
                // An IllegalArgumentException from transmit is printed and the press is dropped
                // with no retry.
                consumerIrManager.transmit(Integer.parseInt(patternStrX[0]) , patternInt);
                Log.d("FREQ", patternStrX[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
           } else if (!hasIrEmitter){

        }
    }

    /**
     * Binds an app-install native ad to its inflated view in three steps: asset views are
     * registered on adView, filled from the ad, and setNativeAd runs last, once every asset view
     * is in place. The store view is never registered here, so the store check further down only
     * acts if the layout path registers one elsewhere.
     */
    private void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd,
                                      NativeAppInstallAdView adView){


        VideoController vc = nativeAppInstallAd.getVideoController();

        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        //Map assets with views
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));

        //Populate views with the ad data
        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        if(vc.hasVideoContent()){
            vc.getAspectRatio();
        }
        // INVISIBLE rather than GONE keeps the price slot's space, so the layout keeps the same
        // shape for ads with and without a price.
        if(nativeAppInstallAd.getPrice()==null){

            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else{
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        if(nativeAppInstallAd.getStore()==null && adView.getStoreView()!=null){
            // This method never maps a store view, so the view is only hidden when one has been
            // registered.
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // The rating is a Double on the ad and is converted to float for the RatingBar; when it is
        // absent, the bar is hidden but keeps its space.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        //Register the ad with its view
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Same pattern for a content ad, with only the image, body and call-to-action views registered
     * and filled before setNativeAd.
     */
    private void populateContentAd(NativeContentAd nativeContentAd, NativeContentAdView adView) {

        //Map assets with views
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));

        //Populate views with the ad data
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        //Get the image and populate the view
        List<NativeAd.Image> images = nativeContentAd.getImages();
        // Only the first image is shown; with an empty list, the image view keeps whatever the
        // inflated layout gave it.
        if(images.size()>0){
            ((ImageView)adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        //Register the ad with its view
        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Pre-API-19 path: passes the whole pattern string, trailing comma included, to the reflected
     * write_irsend method on the irda service object. Any reflective failure, including an
     * exception thrown inside write_irsend and wrapped in InvocationTargetException, is printed
     * and the press is dropped.
     */
    private void sendIrViaService(View v){
        String patternString = buttonPatterns.get(v.getId());
            if (patternString != null && hasIrEmitter && irsendMethod != null) {
                try {
                    // irsendMethod stays null if initIrda failed to find the method or was never
                    // called. initIrda is only called when the irda service is present, which
                    // matches the hasIrEmitter check above.
                    irsendMethod.invoke(irdaService,patternString);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            } else if (!hasIrEmitter){
            }
    }

    /**
     * These three loaders each build a fresh default request; the close listeners set in onCreate
     * call them, so an interstitial that has just been shown is replaced for next time.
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

    /**
     * Shows the trigger ad only once it has loaded; a press before loading finishes, or while a
     * reload is still running, does nothing.
     */
    private void showTriggerAd(){
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }

    // Converts a hex IR code into a comma-separated list: frequency first, then the durations
    protected String parsePatternString(String patternStringInput) {
        // Input is space-separated hex words. The first word is dropped, the second is the
        // frequency word, and the third and fourth are dropped; the remaining words are the
        // durations. Fewer than four words makes remove(0) throw IndexOutOfBoundsException, and a
        // non-hex word makes parseInt throw NumberFormatException.
        String[] tempStringArray = patternStringInput.split(" ");
        String patternOutput = "";
        List<String> myStringList = new ArrayList<String>(Arrays.asList(tempStringArray));
        myStringList.remove(0);
        // Read as base 16, so a word such as "0064" gives 100.
        int patternFrequency = Integer.parseInt(myStringList.remove(0),16);
        myStringList.remove(0);
        myStringList.remove(0);

        // Durations are rewritten in place. On API 19 before 4.4.3 (not HTC) the hex value is kept
        // as a count, so "0010" becomes 16. On later API 19 releases, API 20 and later, or on HTC
        // devices, it is multiplied by 26, so "0010" becomes 416. On any other device the hex value
        // is kept as a count too.
        for (int i = 0; i < myStringList.size(); i++) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    myStringList.set(i, Integer.toString(Integer.parseInt(myStringList.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT | Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                    myStringList.set(i, Integer.toString(Integer.parseInt(myStringList.get(i), 16)*26));
            } else {
                    myStringList.set(i, Integer.toString(Integer.parseInt(myStringList.get(i), 16)));
            }
        }

        // The frequency word becomes hertz as 1000000 / (0.241246 × word), truncated by the int
        // cast. Example: word 0x64 = 100 gives 1000000 / 24.1246 ≈ 41451.46, stored as 41451. A
        // word of 0 would give a double infinity, which the cast turns into Integer.MAX_VALUE.
        int parsedPatternFrequency = (int) ((1000000) / (0.241246 * patternFrequency));
        // Inserted at index 0 so transmitIrPattern finds the frequency in field 0 and the
        // durations after it.
        myStringList.add(0,Integer.toString(parsedPatternFrequency));
        // Every value, the last one included, is followed by a comma. For example, frequency 41451
        // and converted durations 16 and 32 give "41451,16,32,".
        for (String values : myStringList) {
            patternOutput = patternOutput + values + ",";
        }
        return patternOutput;
    }

    /**
     * Fetches the system ConsumerIrManager into the field that transmitIrPattern uses; onCreate
     * calls it on API 19 and later, after buttonPatterns is filled.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Builds one AdLoader for the requested formats. Each loaded ad is inflated into a new view
     * that replaces whatever the fl_adplaceholder_lg frame held, so only the latest ad stays on
     * screen. With both flags false, it shows a toast and requests nothing.
     */
    public void requestAds(boolean app, boolean content){
        if (!app && !content) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.", Toast.LENGTH_SHORT).show();

        } else {
            // A native ad loader for app install and content ads
            AdLoader.Builder builder = new AdLoader.Builder(BGH.this,getString(R.string.native_advanced_remote));
            if (app) {
                builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                    @Override
                    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                        FrameLayout frameLayout =
                                (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                        // Inflated with a null parent, so the view only gets layout params from
                        // the frame when addView attaches it.
                        NativeAppInstallAdView adView =
                                (NativeAppInstallAdView) getLayoutInflater()
                                        .inflate(R.layout.native_adv_app_install_lg, null);
                        populateAppInstallAd(ad, adView);
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    }
                });
            }

            if(content) {
                builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                    @Override
                    public void onContentAdLoaded(NativeContentAd ad) {
                        FrameLayout frameLayout =
                                (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                        NativeContentAdView adView =
                                (NativeContentAdView) getLayoutInflater()
                                        .inflate(R.layout.native_adv_ad_content_lg, null);
                        populateContentAd(ad, adView);
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    }
                });
            }
            // Video creatives in these native ads start muted.
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();

            builder.withNativeAdOptions(adOptions);
            // Load failures are ignored, and the placeholder keeps its previous content.
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    //Request failed
                }
            }).build();
            // Sends one request; whichever registered format comes back fires the matching
            // listener above.
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Finds a public write_irsend(String) method by reflection on the object behind the "irda"
     * system service. If no such method exists, the exception is printed and irsendMethod stays
     * null, so sendIrViaService sends nothing. getClass needs a non-null service; below API 19,
     * onCreate calls this only when hasIrEmitter is true, which there means the service was found.
     */
    public void initIrda(){
        irdaService = getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] paraIrda = new Class[1];
        paraIrda[0] = String.class;
        try {
            irsendMethod = irdaClass.getMethod("write_irsend", paraIrda);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Entry point for each remote button; its public void (View) shape is the one Android requires
     * for a click handler named in a layout. API 19 and later transmit through ConsumerIrManager
     * and count presses for analytics; older versions use the irda service and leave the count
     * growing.
     */
    public void irSend(View v){
        clickCount++;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            transmitIrPattern(v);
            // Example: presses 1 to 6 only transmit. Press 7 transmits, logs join_group with the
            // activity's local class name plus "_SRC" as item id, and sets the count back to 0.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                bundle.putString("item_id", getLocalClassName() + "_SRC");
                analytics.logEvent("join_group", bundle);
            }
        } else {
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
        // The theme has to be set before super.onCreate and setContentView so that inflated views
        // pick up its attributes. A missing key falls back to "themeBlack", and a stored value
        // other than the four names leads to no setTheme call at all.
        SharedPreferences prefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        if(prefs.getString("selected_theme","themeBlack").equals("themeChoco")){
            setTheme(R.style.ChocoTheme);
        } else if (prefs.getString("selected_theme","themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (prefs.getString("selected_theme","themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (prefs.getString("selected_theme","themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        //Large screens run in landscape
        if ((this.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // The masked comparison matches only the LARGE size class, so extra-large screens keep
            // their default orientation.
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);
        // Created before any button can be pressed, because irSend logs through it on the seventh
        // press.
        analytics = FirebaseAnalytics.getInstance(this);
        clickCount = 0;

        // Called after setContentView because the load listeners look up fl_adplaceholder_lg in
        // this layout.
        requestAds(true,true);

        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);

        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // Each tap advances to the next child of the flipper, wrapping around at the end, with the
        // fade animations set above.
        viewFlipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });

        // The flag is taken from the package manager feature list, or below API 19 (where that
        // feature is never reported) from the irda service. It decides whether any IR code is sent
        // at all.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getSystemService("irda") != null;
        final SharedPreferences noAdsSharedPref = getSharedPreferences("noAds_KEY_SP",MODE_PRIVATE);
        // Reads 0 when the key was never stored.
        noAdsFlag = noAdsSharedPref.getInt("noAds_KEY",0);

        // The video interstitial is first loaded with an inline request, then reloaded by
        // loadVideoAd after each close.
        videoAd = new InterstitialAd(this);
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        videoAd.loadAd(adRequest);
        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadVideoAd();
            }
        });

        // The trigger ad is loaded at once and reloaded after each close; the button shows it only
        // when a load has completed.
        Button triggerAdbutton = (Button) findViewById(R.id.trigger_ad);
        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();
        triggerAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadTriggerAd();
            }
        });

        triggerAdbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTriggerAd();
            }
        });

        // The general interstitial follows the same load-then-reload-on-close cycle as the other
        // two.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        loadInterstitialAd();

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });

        // Filled once per activity creation. Every code passes through parsePatternString, so the
        // device checks there fix the stored durations for the life of the activity.
        buttonPatterns = new SparseArray<String>();

        // All codes in this map begin with the same four header words, so every button ends up
        // with the same carrier frequency after conversion; the codes differ only in their
        // durations.
        buttonPatterns.put(R.id.powerOnOff,parsePatternString("0000 006E 0000 0022 0153 00AA 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05C4"));
        // Mute
        buttonPatterns.put(R.id.mute,parsePatternString("0000 006E 0000 0022 0153 00AA 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05C4"));
        //AV
        buttonPatterns.put(R.id.buttonAV,parsePatternString("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 05C4"));
        //1
        buttonPatterns.put(R.id.button1,parsePatternString("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 05C4"));
        //2
        buttonPatterns.put(R.id.button2,parsePatternString("0000 006E 0000 0022 0153 00AA 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05C4"));
        //3
        buttonPatterns.put(R.id.button3,parsePatternString("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 05C4"));
        //4
        buttonPatterns.put(R.id.button4,parsePatternString("0000 006E 0000 0022 0153 00AA 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05C4"));
        //5
        buttonPatterns.put(R.id.button5,parsePatternString("0000 006E 0000 0022 0153 00A9 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05C4"));
        //6
        buttonPatterns.put(R.id.button6,parsePatternString("0000 006E 0000 0022 0153 00AA 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05C4"));
        //7
        buttonPatterns.put(R.id.button7,parsePatternString("0000 006E 0000 0022 0153 00AA 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05C4"));
        //8
        buttonPatterns.put(R.id.button8,parsePatternString("0000 006E 0000 0022 0153 00AA 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05C4"));
        //9
        buttonPatterns.put(R.id.button9,parsePatternString("0000 006E 0000 0022 0153 00AA 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05C4"));
        //0
        buttonPatterns.put(R.id.button0,parsePatternString("0000 006E 0000 0022 0153 00A9 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 05C4"));
        // Index-Back
        buttonPatterns.put(R.id.index,parsePatternString("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C4"));
        //Ch List
        buttonPatterns.put(R.id.Ch_list,parsePatternString("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 05C4"));
        // Volume +
        buttonPatterns.put(R.id.volume_UP,parsePatternString("0000 006E 0000 0022 0153 00A9 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05C4"));
        // Volume -
        buttonPatterns.put(R.id.volume_DOWN,parsePatternString("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 05C4"));
        // Channel +
        buttonPatterns.put(R.id.channel_UP,parsePatternString("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 05C4"));
        // Channel -
        buttonPatterns.put(R.id.channel_DOWN,parsePatternString("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 05C4"));
        // MENU
        buttonPatterns.put(R.id.menu_full,parsePatternString("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 05C4"));
        // OK
        buttonPatterns.put(R.id.Ok,parsePatternString("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C4"));


        buttonPatterns.put(R.id.Ok_left,parsePatternString("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 05C4"));
        buttonPatterns.put(R.id.Ok_right,parsePatternString("0000 006E 0000 0022 0153 00AA 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05C4"));
        buttonPatterns.put(R.id.Ok_Up,parsePatternString("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 05C4"));
        buttonPatterns.put(R.id.OK_Down,parsePatternString("0000 006E 0000 0022 0153 00AA 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05C4"));
        // Red
        buttonPatterns.put(R.id.red,parsePatternString("0000 006E 0000 0022 0153 00A9 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05C4"));
        // Green
        buttonPatterns.put(R.id.green,parsePatternString("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C4"));
        // Blue
        buttonPatterns.put(R.id.blue,parsePatternString("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 05C4"));
        // Yellow
        buttonPatterns.put(R.id.yellow,parsePatternString("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C4"));
        // On API 19 and later the manager is fetched whether or not hasIrEmitter is set. Below 19,
        // initIrda runs only when the irda service was found, because it calls getClass on that
        // service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT <Build.VERSION_CODES.KITKAT && hasIrEmitter){
            initIrda();
        }
    }
}
