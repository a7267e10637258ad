/*
 * Runs an infrared remote screen. onCreate applies a saved theme, fills irPatterns, which maps
 * button view ids to pulse strings built by parseIrPattern, and picks one of two IR back ends by
 * API level: ConsumerIrManager from API 19 on, or a write_irsend method found by reflection on the
 * "irda" system service below it. irSend takes a pressed view, looks up its id and sends through
 * whichever back end onCreate prepared, counting presses for a periodic analytics event. The same
 * activity loads three interstitial ads that reload after closing, and native ads that fill a
 * placeholder frame. A button pages a ViewFlipper with fades.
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
 * The IR and ad fields are assigned in onCreate, and the methods below rely on that having run
 * before any button press.
 */
public class Shivaki extends Activity {
    /**
     * Set only on API 19 and above, by initIrManager. transmitIr uses it without a null check, so
     * it must be set before any press on those versions.
     */
    ConsumerIrManager irManager;
    /**
     * Used only below API 19: the "irda" service object and its reflected write_irsend(String)
     * method. irsendMethod stays null if the lookup fails, and transmitIrReflective then sends
     * nothing.
     */
    Object irdaService;
    Method irsendMethod;
    /**
     * Maps a view id to its comma-separated pulse string from parseIrPattern. An id with no entry
     * makes both transmit paths do nothing.
     */
    SparseArray<String> irPatterns;
    /**
     * A boxed Boolean that both transmit checks unbox, so it must be assigned in onCreate before
     * any press reaches them, or the unboxing throws NullPointerException.
     */
    Boolean hasIrEmitter;
    FirebaseAnalytics analytics;
    /**
     * Presses since the last analytics event. Only the API 19+ branch of irSend resets it to 0.
     */
    int pressCount;

    int spare = 0;

    /**
     * Each interstitial gets its own ad unit id in onCreate and is reloaded from its onAdClosed
     * listener, so a new ad starts loading after each one is closed.
     */
    InterstitialAd videoAd;
    int noAdsState;
    InterstitialAd triggerAd;
    InterstitialAd interstitialAd;

    /**
     * Fade-in and fade-out animations used by viewFlipper. viewFlipperButton moves it forward one
     * page per tap.
     */
    Animation inAnimation;
    Animation outAnimation;
    Button viewFlipperButton;
    ViewFlipper viewFlipper;

    /**
     * Sends through ConsumerIrManager. The stored string is split on commas: token 0 is the
     * carrier frequency in hertz and the rest are pulse durations. For "41451,546,1664," the split
     * gives three tokens, because String.split drops the trailing empty piece, so transmit
     * receives 41451 and {546, 1664}.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v){
        String irPattern = irPatterns.get(v.getId());
        if (irPattern != null && hasIrEmitter){
            String irPatternSplit[] = irPattern.split(",");
            // irFilter leaves out token 0, the frequency, so slot i is filled from index i+1 of
            // the split array.
            int irFilter[] = new int[irPatternSplit.length-1];
            for (int i=0;i<irFilter.length;i++){
                // Parsed as decimal, so this path depends on parseIrPattern having already
                // converted the hex tokens. A non-numeric token would throw
                // NumberFormatException here, and that exception is not caught.
                irFilter[i] = Integer.parseInt(irPatternSplit[i+1]);
                Log.d("PATTERN", Integer.toString(irFilter[i]));
            }
            try{
                // transmit reports bad arguments with IllegalArgumentException, which is only
                // printed here, so a failed send gives the user no feedback.
                irManager.transmit(Integer.parseInt(irPatternSplit[0]), irFilter);
                Log.d("FREQ",irPatternSplit[0] );
            }catch (IllegalArgumentException IAE){IAE.printStackTrace();}
        }
    }

    /**
     * Turns a space-separated string of hex tokens into the comma form that transmitIr reads.
     * Token 0 is dropped, token 1 gives the frequency, tokens 2 and 3 are dropped, and each later
     * token becomes a decimal duration. The frequency is then put back at the front, and every
     * element, the last one included, is followed by a comma. A non-hex token throws
     * NumberFormatException, and fewer than four tokens throws IndexOutOfBoundsException from
     * remove(0).
     */
    protected String parseIrPattern(String irp){
        List<String> irPattern = new ArrayList<String>(Arrays.asList(irp.split(" ")));
        irPattern.remove(0);
        int freq1 = Integer.parseInt(irPattern.remove(0),16);

        // The divisor is a double, so this is floating-point division, and the cast below
        // truncates. Example: token "0064" gives freq1 = 100, and 1000000 / 24.1246 = 41451.46, so
        // freq = 41451.
        double ticks = 1000000 / (freq1*0.241246);
        int freq = (int)ticks;
        irPattern.remove(0);
        irPattern.remove(0);
        // The branch is chosen again for each token even though it depends only on the device, so
        // all durations in one string get the same scaling.
        for (int i=0; i<irPattern.size(); i++) {
            // On API 19 before 4.4.3 (not HTC), each duration is kept as its plain hex value, so
            // "0015" becomes 21.
            if(android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.KITKAT && android.os.Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                // The release test uses String.compareTo, which compares the version strings
                // character by character rather than as numbers; "4.4.2" sorts before "4.4.3" that
                // way.
                irPattern.set(i, Integer.toString(Integer.parseInt(irPattern.get(i), 16)));
            }else if ((android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) || android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                // Multiplies by 26, so "0040" (64) becomes 1664. This branch runs only when the
                // first test failed, so it covers every API above 19, API 19 at release "4.4.3" or
                // later by string order, API 19 HTC devices, and HTC devices below 19.
                irPattern.set(i, Integer.toString(Integer.parseInt(irPattern.get(i), 16) * 26));
            }else{
                // Reached only below API 19 on non-HTC devices, and keeps the plain hex value like
                // the first branch.
                irPattern.set(i, Integer.toString(Integer.parseInt(irPattern.get(i), 16)));
            }
        }
        // Putting the frequency back in front places it at index 0, where transmitIr reads it.
        irPattern.add(0, Integer.toString(freq));
        //Code to form IR Test Strings
        String pattern = "";
        // Every element gets a comma after it, which leaves a trailing comma; transmitIr's split
        // discards the empty piece that follows it.
        for(String element:irPattern){
            pattern = pattern + element + ",";
        }
        return pattern;
    }

    /**
     * Fetches the consumer IR service. onCreate calls this only on API 19 or higher.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initIrManager(){
        irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up a public write_irsend(String) method on the runtime class of the "irda" service
     * object. getClass would throw NullPointerException if the service were absent, which is why
     * onCreate calls this only when hasIrEmitter is true; below API 19 that flag is true only when
     * the service exists. A missing method is only printed, and irsendMethod stays null.
     */
    public void initIrdaService(){
        irdaService = this.getSystemService("irda");
        Class<?> irdaServiceProto = irdaService.getClass();
        Class<?>[] irdaTypes = new Class<?> []{String.class};
        try {
            irsendMethod = irdaServiceProto.getMethod("write_irsend",irdaTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * The pre-API-19 path. It passes the whole stored pulse string, trailing comma included, to
     * write_irsend in one reflective call. Each reflection failure is printed and swallowed, so
     * nothing reaches the caller.
     */
    private void transmitIrReflective(View v){
        String irPattern = irPatterns.get(v.getId());
        if (irPattern != null && hasIrEmitter && irsendMethod != null){
            try {
                irsendMethod.invoke(irdaService, irPattern);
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
     * Handles a remote button, given the pressed view. Every call raises pressCount, but only the
     * API 19+ branch checks it and resets it. On the seventh press that branch logs a JOIN_GROUP
     * event whose item id is the activity's local class name plus "_SRC", then counts from zero
     * again. Below API 19 the count keeps growing and no event is logged.
     */
    public void irSend(View v){
        pressCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            transmitIr(v);
            if(pressCount == 7){  //set counter click reset value here
                pressCount = 0;
                Bundle param1 = new Bundle();
                param1.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                param1.putString(FirebaseAnalytics.Param.ITEM_ID, this.getLocalClassName()+ "_SRC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, param1);
            }
        }else{
            transmitIrReflective(v);
        }
    }

    /**
     * Each load helper builds a new default AdRequest. They are called from onAdClosed, so a new
     * ad begins loading once the shown one is dismissed.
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

    /**
     * Shows the ad only when loading has finished. Otherwise the tap does nothing, and no new load
     * is started here.
     */
    private void showTriggerAd() {
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme has to be set before super.onCreate and setContentView for it to apply to the
        // inflated views. A missing key counts as "themeBlack"; any other stored value matches no
        // branch, so setTheme is skipped and the activity keeps the theme it already has.
        SharedPreferences prefs = getSharedPreferences("SelectThemePrefsFile",MODE_PRIVATE);
        if (prefs.getString("selected_theme","themeBlack").equals("themeChoco")){
            setTheme(R.style.ChocoTheme);
        }else if (prefs.getString("selected_theme","themeBlack").equals("themeGray")){
            setTheme(R.style.GrayTheme);
        }else if (prefs.getString("selected_theme","themeBlack").equals("themePink")){
            setTheme(R.style.PinkTheme);
        }else if (prefs.getString("selected_theme","themeBlack").equals("themeBlack")){
            setTheme(R.style.BlackTheme);
        }

        // Only the LARGE size class equals the masked value, so small, normal and extra-large
        // screens keep their default orientation.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.full_remote_viewflipper);



        analytics = FirebaseAnalytics.getInstance(this);
        pressCount = 0;
        // Both native formats are requested, so the empty-selection toast in requestNativeAds is
        // never reached from this call.
        requestNativeAds(true, true);


        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        inAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        viewFlipper.setInAnimation(inAnimation);viewFlipper.setOutAnimation(outAnimation);

        // Each tap shows the next child using the fades set above. ViewFlipper wraps from the last
        // child back to the first.
        viewFlipperButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });

        // From API 19 on, the package manager's consumer IR feature decides. Below that, an
        // emitter is assumed whenever the "irda" system service exists. This has to run before the
        // IR setup at the end of onCreate, which depends on it.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? this.getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getSystemService("irda") != null;

        SharedPreferences prefs1 = getSharedPreferences("noAds_KEY_SP",MODE_PRIVATE);
        // Defaults to 0 when the preference file holds no value for the key.
        noAdsState = prefs1.getInt("noAds_KEY",0);

        // videoAd loads here with its own request before its listener is attached. Later reloads
        // go through loadVideoAd.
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

        Button triggerAdbutton = (Button) findViewById(R.id.trigger_ad);
        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        // The first load starts before the close listener is attached. After that, each close
        // triggers loadTriggerAd again.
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

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        loadInterstitialAd();
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });

    // Rebuilt on every onCreate. Each put parses a hex string through parseIrPattern, so a
    // malformed string throws inside onCreate and the activity fails to start.
    irPatterns = new SparseArray<String>();


        irPatterns.put(R.id.powerOnOff, parseIrPattern("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0748 00AA 00AA 0015 0040 0015 0E20"));

        irPatterns.put(R.id.mute, parseIrPattern("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0748 00AA 00AA 0015 0040 0015 0E20"));
        irPatterns.put(R.id.buttonAV, parseIrPattern("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0748 00AA 00AA 0015 0040 0015 0E20"));


        irPatterns.put(R.id.button1, parseIrPattern("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0749 00AA 00AA 0015 0040 0015 0E20"));

        irPatterns.put(R.id.button2, parseIrPattern("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0749 00AA 00AA 0015 0040 0015 0E20"));

        irPatterns.put(R.id.button3, parseIrPattern("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0749 00AA 00AA 0015 0040 0015 0E20"));

        irPatterns.put(R.id.button4, parseIrPattern("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0749 00AA 00AA 0015 0040 0015 0E20"));

        irPatterns.put(R.id.button5, parseIrPattern("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0749 00AA 00AA 0015 0040 0015 0E20"));

        irPatterns.put(R.id.button6, parseIrPattern("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0749 00AA 00AA 0015 0040 0015 0E20"));

        irPatterns.put(R.id.button7, parseIrPattern("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0749 00AA 00AA 0015 0040 0015 0E20"));

        irPatterns.put(R.id.button8, parseIrPattern("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0749 00AA 00AA 0015 0040 0015 0E20"));

        irPatterns.put(R.id.button9, parseIrPattern("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0749 00AA 00AA 0015 0040 0015 0E20"));

        irPatterns.put(R.id.button0, parseIrPattern("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0749 00AA 00AA 0015 0040 0015 0E20"));


        irPatterns.put(R.id.index, parseIrPattern("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0748 00AA 00AA 0015 0040 0015 0E20"));

        irPatterns.put(R.id.volume_UP, parseIrPattern("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0748 00AA 00AA 0015 0040 0015 0E20"));

        irPatterns.put(R.id.volume_DOWN, parseIrPattern("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0748 00AA 00AA 0015 0040 0015 0E20"));

        irPatterns.put(R.id.channel_UP, parseIrPattern("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0749 00AA 00AA 0015 0040 0015 0E20"));

        irPatterns.put(R.id.channel_DOWN, parseIrPattern("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0749 00AA 00AA 0015 0040 0015 0E20"));

       irPatterns.put(R.id.menu_full, parseIrPattern("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0748 00AA 00AA 0015 0040 0015 0E20"));

        irPatterns.put(R.id.Ok, parseIrPattern("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0749 00AA 00AA 0015 0040 0015 0E20"));

        irPatterns.put(R.id.Ok_left, parseIrPattern("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0749 00AA 00AA 0015 0040 0015 0E20"));

        irPatterns.put(R.id.Ok_right, parseIrPattern("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0749 00AA 00AA 0015 0040 0015 0E20"));

        irPatterns.put(R.id.Ok_Up, parseIrPattern("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0749 00AA 00AA 0015 0040 0015 0E20"));

        irPatterns.put(R.id.OK_Down, parseIrPattern("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0749 00AA 00AA 0015 0040 0015 0E20"));

       irPatterns.put(R.id.red, parseIrPattern("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0748 00AA 00AA 0015 0040 0015 0E20"));


        // At most one IR back end is prepared: ConsumerIrManager from API 19, or otherwise the
        // irda service, and that one only when the service exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            initIrManager();
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter)
            initIrdaService();
    }

    /**
     * Builds one AdLoader for the requested native formats. Whichever format arrives is inflated
     * from its own layout and placed in fl_adplaceholder_lg. Calling with both flags false shows a
     * toast and loads nothing.
     */
    public void requestNativeAds(boolean wantAppInstallAd, boolean wantContentAd) {
        if (!wantAppInstallAd && !wantContentAd) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.", Toast.LENGTH_SHORT).show();
            return;
        }

        // Creates a request for a Native Advanced ad.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));
        if (wantAppInstallAd) {
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
                    FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_app_install_lg, null);
                    populateAppInstallAdView(appInstallAd, adView);
                    // Clearing the frame first makes a later ad replace the earlier one instead of
                    // stacking beside it.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        if (wantContentAd) {
            builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd contentAd) {
                    FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_ad_content_lg, null);
                    populateContentAdView(contentAd, adView);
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

        // Load failures are ignored, so the placeholder keeps whatever it already held.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Registers the headline, call-to-action, price, star-rating and media views with the ad view,
     * fills them from the ad, and calls setNativeAd only at the end, so every asset view is
     * registered before the ad is bound.
     */
    private void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView){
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

        // INVISIBLE rather than GONE keeps the price view's space in the layout, so the card does
        // not shift when an ad has no price.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // This method never registers a store view, so getStoreView can return null; the second
        // check guards against that before hiding it.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // The rating bar is shown only when the ad carries a rating, and its Double is converted
        // to float for the RatingBar.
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
     * Registers the image, body and call-to-action views, sets the two texts, and binds the ad
     * last. Only the ad's first image is shown, and an empty image list leaves the image view as
     * it was inflated.
     */
    private void populateContentAdView(NativeContentAd nativeContentAd, NativeContentAdView adView) {

        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));

        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        List<com.google.android.gms.ads.formats.NativeAd.Image> images = nativeContentAd.getImages();

        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());

        }
        adView.setNativeAd(nativeContentAd);

    }
}
