/*
 * Runs a remote-control screen that sends infrared commands when its buttons are pressed, and
 * shows native and interstitial ads around them. onCreate picks a theme, sets up a ViewFlipper and
 * the ads, and converts each button's hex code into a "frequency,duration,..." string stored in
 * commandCodes under the button's view id. It then binds whichever IR backend the API level
 * allows. A press reaches irSend, which sends the stored string through ConsumerIrManager on API
 * 19 and up, or through a reflected write_irsend method on an "irda" system service below that.
 * commandCodes and the backend are both built inside onCreate, so they exist before any press can
 * arrive.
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

public class NFusionSTB extends Activity {

    /**
     * Shown only when the trigger button is pressed and already loaded; its listener reloads it
     * after every close.
     */
    InterstitialAd triggerAd;
    InterstitialAd interstitialAd;
    InterstitialAd videoAd;
    /**
     * Assigned in initConsumerIr, which runs only on API 19 and up; its one reader, transmitCode,
     * runs only on that same path.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Keys are button view ids and values are the comma strings from buildPatternString; a view id
     * with no entry makes both send methods do nothing.
     */
    SparseArray<String> commandCodes;
    ViewFlipper viewFlipper;
    Button flipButton;
    Animation fadeInAnimation, fadeOutAnimation;
    FirebaseAnalytics analytics;
    /**
     * clickCount counts irSend calls; on the API 19+ path it goes back to 0 after every seventh
     * press.
     */
    int noAdsFlag,clickCount;
    /**
     * writeIrsendMethod and irdaService are filled by initIrda only below API 19 and only when an
     * irda service exists; in every other case both stay null.
     */
    Method writeIrsendMethod;
    Object irdaService;
    /**
     * A boxed Boolean set in onCreate and unboxed by both send methods, so they depend on onCreate
     * having run first.
     */
    Boolean hasIrEmitter;
    int adFlags = 0;

   

    /**
     * Splits the stored string on commas: the first item becomes the carrier frequency passed to
     * transmit and the rest become the on/off pattern. Java's split drops trailing empty strings,
     * so the trailing comma from buildPatternString adds no empty item: "41451,546,1664," yields
     * three items, frequency 41451 and pattern {546, 1664}. The method does nothing when the view
     * id has no code or the device reports no emitter. It is only called from irSend on API 19 and
     * up, where consumerIrManager has been set.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitCode(View button) {

        String hexString = commandCodes.get(button.getId());
        if (hexString != null && hasIrEmitter) {
            String[] strings = hexString.split(",");
            int[] pattern = new int[strings.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                pattern[i] = Integer.parseInt(strings[i + 1]);
                Log.d("PATTERN",Integer.toString(pattern[i]));
            }

            try {
                // The catch covers transmit rejecting its arguments, and also a
                // NumberFormatException from this parse, since that class extends
                // IllegalArgumentException; either is printed and the press sends nothing.
                consumerIrManager.transmit(Integer.parseInt(strings[0]), pattern);
                Log.d("FREQ",strings[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Assigns the inflated layout's child views to the ad view's slots, fills them from the ad,
     * hides price and rating when the ad has none, and registers the ad with setNativeAd only
     * after every slot is assigned and filled.
     */
    private void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {
        VideoController vc = nativeAppInstallAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });


        // The casts below expect these ids in native_adv_app_install_lg to be a TextView, Button,
        // TextView, RatingBar and MediaView; any other widget type throws ClassCastException when
        // the ad loads.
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

        // INVISIBLE keeps the slot's space in the layout, so the other views stay in place whether
        // or not a given ad carries a price.
        if(nativeAppInstallAd.getPrice()==null){
            adView.getPriceView().setVisibility(View.INVISIBLE);
        }else{
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView)adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        if(nativeAppInstallAd.getStore()==null && adView.getStoreView()!=null){
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }
        // getStarRating returns a Double, and floatValue narrows it for RatingBar.setRating.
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
     * Fills the body, call to action and image slots of the content layout. Only the first image
     * is shown; with an empty image list the image view keeps whatever its layout gives it.
     */
    private void populateContentAd(NativeContentAd nativeContentAd, NativeContentAdView adView) {
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));

        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView())
                .setText(nativeContentAd.getCallToAction());

        List<NativeAd.Image> images = nativeContentAd.getImages();

        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        adView.setNativeAd(nativeContentAd);

    }

    /**
     * The path used below API 19: the whole stored comma string is passed unchanged as the single
     * String argument of the reflected write_irsend. Any reflection or call failure is printed and
     * dropped, so a failed press just sends nothing.
     */
    private void sendViaIrda(View view){
        String hexCode = commandCodes.get(view.getId());
        if (hexCode != null && hasIrEmitter && writeIrsendMethod != null) {

            try {
                // If the method lookup in initIrda failed, writeIrsendMethod is null and this is
                // skipped.
                writeIrsendMethod.invoke(irdaService,hexCode);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Each of these loaders builds a fresh empty AdRequest; they run at startup and again from
     * onAdClosed, so a shown interstitial is replaced by a newly requested one.
     */
    private void loadVideoAd() {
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
     * When the trigger ad has not finished loading, a press of the trigger button does nothing.
     */
    private void showTriggerAd(){
        if(triggerAd.isLoaded()){
            triggerAd.show();
        }
    }

    // Converts a Pronto hex code into a "frequency,duration,duration,..." string.
    protected String buildPatternString(String rawString) {
        // The input is space-separated four-digit hex words. The first word is dropped, the second
        // is read as the frequency word, and the third and fourth are dropped; every word after
        // that becomes a duration, so the counts in words three and four are never checked against
        // the list length. Trace for "0000 0064 0000 0001 0015 0040" on a typical API 19+ device:
        // frequency word 100, durations 21*26 = 546 and 64*26 = 1664, result "41451,546,1664,".
        List<String> patternStringList = new ArrayList<>(Arrays.asList(rawString.split(" ")));
        patternStringList.remove(0);


        // T is used only at the end, as 1000000 / (frequencyWord * T): for word 0x0064 (100) that
        // is 1000000 / 24.1246 = 41451.46, which the int cast truncates to 41451.
        final double T = 0.241246;
        int patternFreq = Integer.parseInt(patternStringList.remove(0), 16);
        patternStringList.remove(0);
        patternStringList.remove(0);



        // The branch is picked per word, but it depends only on the device, so every duration in
        // one call is scaled the same way.
        for (int i = 0; i < patternStringList.size(); i++) {
            // On API 19 before 4.4.3, on non-HTC devices, durations stay as carrier-cycle counts,
            // only converted from hex to decimal. For example, 0x0015 becomes 21.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                patternStringList.set(i, Integer.toString(Integer.parseInt(patternStringList.get(i), 16)));
            }
            else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT || (Build.MANUFACTURER).equalsIgnoreCase("HTC")){
                patternStringList.set(i, Integer.toString(Integer.parseInt(patternStringList.get(i), 16)*26));
                
            }
            else {
                // Non-HTC devices below API 19 keep counts unscaled, exactly as in the first
                // branch.
                patternStringList.set(i, Integer.toString(Integer.parseInt(patternStringList.get(i), 16)));
            }
           
        }

        // Inserted at index 0 so it comes out as the first comma item, which is where transmitCode
        // reads the frequency.
        patternStringList.add(0, Integer.toString((int) (1000000 / (patternFreq * T))));

        // Every item, the last one included, gets a trailing comma; transmitCode and split
        // tolerate that.
        String output = "";
        for (String code : patternStringList) {
            output = output + code + ",";
        }
        return output;
    }

    /**
     * Only called from onCreate on API 19 and up, the level where CONSUMER_IR_SERVICE exists.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Needs at least one format; with neither it shows a toast and returns without building a
     * loader. Each format's listener inflates its own layout and replaces the placeholder's
     * contents, so only one native ad is on screen at a time. onCreate calls this with both
     * formats enabled.
     */
    public void requestNativeAds(boolean withAppInstallAd, boolean withContentAd) {

        if (!withAppInstallAd && !withContentAd) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

        if (withAppInstallAd) {
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
                    FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_app_install_lg, null);
                    populateAppInstallAd(nativeAppInstallAd, adView);
                    // Clearing the placeholder first stops successive loads from stacking ad views
                    // inside it.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }
// Register a callback for successful content ad loads.
        if (withContentAd) {
            builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd nativeContentAd) {
                    FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_ad_content_lg, null);
                    populateContentAd(nativeContentAd, adView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        // Video assets inside native ads start muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);


        // A failed load is received here with no action, so the placeholder keeps whatever it held
        // before.
        com.google.android.gms.ads.AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Reached only below API 19 when hasIrEmitter is true, which on that path means
     * getSystemService("irda") returned an object, so getClass below has a receiver. It looks up a
     * public write_irsend(String) method by reflection for sendViaIrda to call.
     */
    public void initIrda(){
        irdaService = getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] param = {String.class};
        try {
            writeIrsendMethod = irdaClass.getMethod("write_irsend",param);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Setup order matters: theme before the layout, layout before any findViewById, and
     * commandCodes and the IR backend last, so both are ready once the screen can take presses.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // setTheme runs before super.onCreate and setContentView because a theme only affects
        // views inflated after it is set. A missing key falls back to "themeBlack"; a stored value
        // matching no branch sets no theme here.
        SharedPreferences preferences = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        if (preferences.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (preferences.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (preferences.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (preferences.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }
        // Masks out the size bits of screenLayout; only the LARGE size class is forced to
        // landscape, so smaller and xlarge screens are left as they are.
        if ((getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
          
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);

        analytics = FirebaseAnalytics.getInstance(this);
        clickCount =0;

        requestNativeAds(true, true);



        flipButton = (Button) findViewById(R.id.view_flipper_button);

        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });
        // On API 19 and up this reads the consumer IR feature flag; below it, the mere presence of
        // an "irda" system service counts as an emitter.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)
                : getSystemService("irda") != null;

        SharedPreferences sp = getSharedPreferences("noAds_KEY_SP", 0);
        noAdsFlag = sp.getInt("noAds_KEY", 0);






        // videoAd is requested once here and, through its listener, again after each close.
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

        // The trigger button is the only shown caller of showTriggerAd.
        Button triggerBtn = (Button) findViewById(R.id.trigger_ad);

        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();
        triggerAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadTriggerAd();
            }
        });

        triggerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTriggerAd();
            }
        });

        //interstitial
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));


        // Request for Ads
        loadInterstitialAd();

        // Prepare an Interstitial Ad Listener
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });




        // Every code is converted once here. Because buildPatternString reads Build values, the
        // stored strings already suit this device and are not rebuilt on each press.
        commandCodes = new SparseArray<>();
        commandCodes.put(R.id.powerOnOff, buildPatternString("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 04D8"));
        commandCodes.put(R.id.mute, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FC 0155 0055 0015 0E49"));
        commandCodes.put(R.id.buttonAV, buildPatternString("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 05FD 0156 0055 0015 04D8"));
        commandCodes.put(R.id.button1, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4F"));
        commandCodes.put(R.id.button2, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        commandCodes.put(R.id.button3, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        commandCodes.put(R.id.button4, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        commandCodes.put(R.id.button5, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4F"));
        commandCodes.put(R.id.button6, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
        commandCodes.put(R.id.button7, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4F"));
        commandCodes.put(R.id.button8, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        commandCodes.put(R.id.button9, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
        commandCodes.put(R.id.button0, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));

        commandCodes.put(R.id.index, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E4F"));
        commandCodes.put(R.id.Ch_list, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
        commandCodes.put(R.id.volume_UP, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0155 0055 0015 0E49"));
        commandCodes.put(R.id.volume_DOWN, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FB 0155 0055 0015 0E49"));
        commandCodes.put(R.id.channel_UP, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
        commandCodes.put(R.id.channel_DOWN, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4F"));
        commandCodes.put(R.id.menu_full, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
        commandCodes.put(R.id.Ok, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
        commandCodes.put(R.id.Ok_left, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        commandCodes.put(R.id.Ok_right, buildPatternString("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E4F"));
        commandCodes.put(R.id.Ok_Up, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        commandCodes.put(R.id.OK_Down, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        commandCodes.put(R.id.red, buildPatternString("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 04D8"));
        commandCodes.put(R.id.green, buildPatternString("0000 006D 0000 0024 0157 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0157 0054 0015 04D8"));
        commandCodes.put(R.id.blue, buildPatternString("0000 006D 0000 0024 0157 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0157 0055 0015 04D8"));
        commandCodes.put(R.id.yellow, buildPatternString("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FE 0156 0055 0015 04D8"));
        // API 19 and up use the public ConsumerIrManager. Older devices use the reflected irda
        // service, and only when that service exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter){
            initIrda();
        }
    }


    /**
     * Its public (View) signature is the form Android requires for a handler named in a layout's
     * onClick attribute; the view's id selects the code. clickCount rises on every call, but the
     * seven-press analytics reset only happens on the API 19+ branch.
     */
    public void irSend(View button) {
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitCode(button);
            // Presses one to six log nothing; the seventh resets the counter to 0 and logs one
            // JOIN_GROUP event whose item id is the activity's local class name followed by
            // "_SRC".
            if(clickCount==7){
                clickCount =0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID,"Remote_Button_Clicks");
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID,(this.getLocalClassName()+"_SRC"));
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP,bundle);
            }
        }
        else{
            // Below API 19 the reflected irda service is used in place of ConsumerIrManager.
            sendViaIrda(button);

        }

        
        

    }
}
