/*
 * Drives a set-top-box remote screen. Each button's view id maps to an IR code that onCreate
 * converts once from space-separated hex words into a comma-separated string: the frequency first,
 * then the timings. irSend sends the code for the pressed view. On API 19 and later the string is
 * split into an int pattern for ConsumerIrManager; below 19 it is handed whole, by reflection, to
 * a write_irsend method on the "irda" system service. onCreate must run before any press, since it
 * picks the theme, fills irCodes, sets hasIrBlaster and initializes the sender for the running API
 * level, while also loading native and interstitial ads.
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

/**
 * Single activity holding all remote state; the send paths read fields that only onCreate and the
 * init methods assign.
 */
public class TelStarSTB extends Activity {

    /**
     * Maps a button's view id to the string built by parseIrCode: entry 0 is the frequency and the
     * rest are timings, all comma-separated with a trailing comma. It is filled once in onCreate,
     * and an id without an entry makes both send paths do nothing.
     */
    SparseArray<String> irCodes;

    /**
     * Reflected write_irsend(String) method of the irda service. It stays null when initIrda never
     * runs or the lookup fails, and invokeIrSend then skips sending.
     */
    Method irSendMethod;
    /**
     * Object returned by getSystemService("irda"), used as the receiver when irSendMethod is
     * invoked; assigned only on API levels below 19.
     */
    Object irdaService;
    /**
     * Assigned in onCreate before any sending can happen. It is a boxed Boolean, so the unboxing
     * in the send paths would throw NullPointerException if it were read before that assignment.
     */
    Boolean hasIrBlaster;
    /**
     * Pressing flipperButton advances viewFlipper to its next child, with the fade animations that
     * onCreate installs on the flipper.
     */
    Button flipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    // remove ad code
    int noAdsState;

    /**
     * Three separate interstitials created in onCreate, each with its own ad unit id. Each one's
     * close listener reloads it, so a fresh ad is requested after every showing.
     */
    InterstitialAd videoAd, triggerAd, interstitialAd;

    /**
     * Assigned by initConsumerIr on API 19 and later. transmitIr uses it without a null check, so
     * it must be set before a send on those levels.
     */
    ConsumerIrManager consumerIrManager;
    int counter =0;

    /**
     * Counts irSend calls. On API 19 and later it is reset to 0 when it reaches 7, and an
     * analytics event is logged at that point.
     */
    int clickCount;
    /**
     * Analytics instance obtained in onCreate and used only by irSend.
     */
    FirebaseAnalytics analytics;


    /**
     * Splits the view's stored code on commas. Entry 0 is the carrier frequency in hertz, and the
     * rest become the pattern in microseconds passed to ConsumerIrManager.transmit. String.split
     * drops the trailing empty piece left by parseIrCode's final comma, so a code "38000,100,200,"
     * gives frequency 38000 and pattern [100, 200]. Nothing is sent when the view has no code or
     * no blaster was detected.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v){

        String irCode = irCodes.get(v.getId());

        if (irCode != null)
            if(hasIrBlaster){
                String[] ir = irCode.split(",");
                // One slot fewer than the split result, because entry 0 is the frequency rather
                // than a timing.
                int[] patern = new int[ir.length - 1];

                for(int i = 0; i < patern.length; i++)
                {
                    // The index is shifted by one so that pattern[0] takes the first timing after
                    // the frequency.
                    patern[i] = Integer.parseInt(ir[i+1]);
                    Log.d("PATTERN", Integer.toString(patern[i]));
                }
                try
                {
                    // An IllegalArgumentException from transmit is only logged, so that press
                    // sends nothing and the activity keeps running.
                    consumerIrManager.transmit(Integer.parseInt(ir[0]), patern);
                    Log.d("FREQ", ir[0]);
                }
                catch (IllegalArgumentException e)
                {
                    e.printStackTrace();
                }
            }
    }

    //NativeLayout Populator
    private void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView){
        // Binds the install ad to the freshly inflated layout. Each asset view is first registered
        // on adView, then filled from the ad, or hidden when the ad lacks that asset. setNativeAd
        // comes last so the ad is attached after every asset view is in place.
        VideoController vc = nativeAppInstallAd.getVideoController();
        // The video callback only forwards the end event to the default implementation.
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

        ((TextView)adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button)adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        if(vc.hasVideoContent())
            vc.getAspectRatio();



        // Price is optional. INVISIBLE rather than GONE keeps the view's space, so the rest of the
        // layout does not move.
        if(nativeAppInstallAd.getPrice() == null)
            adView.getPriceView().setVisibility(View.INVISIBLE);
        else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // The store view is never assigned in this method, so getStoreView may return null; it is
        // only hidden when present.
        if(nativeAppInstallAd.getStore() == null && adView.getStoreView() != null)
            adView.getStoreView().setVisibility(View.INVISIBLE);


        // A null rating hides the bar. Otherwise the Double rating is narrowed to float for
        // RatingBar.setRating before the bar is shown.
        if(nativeAppInstallAd.getStarRating() == null)
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Body and call-to-action are filled straight from the ad. Only the first of the ad's images
     * is shown, and an empty image list leaves the image view as it was inflated.
     */
    private void populateContentAd(NativeContentAd nativeContentAd, NativeContentAdView contentAdView){
        contentAdView.setImageView(contentAdView.findViewById(R.id.contentad_image_lg));
        contentAdView.setBodyView(contentAdView.findViewById(R.id.contentad_body_lg));
        contentAdView.setCallToActionView(contentAdView.findViewById(R.id.contentad_call_to_action_lg));

        ((TextView)contentAdView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView)contentAdView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        List<NativeAd.Image> images = nativeContentAd.getImages();

        if(images.size()>0)
            ((ImageView)contentAdView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        // As in populateAppInstallAd, the ad is attached only after its asset views are assigned
        // and filled.
        contentAdView.setNativeAd(nativeContentAd);
    }

    /**
     * Sends through the reflected irda service on API levels below 19. It only runs when the irda
     * service is present and the view has a code.
     */
    private void invokeIrSend(View v){

        // invoke write_irsend on the irda service if api level < 19
        String irCode = irCodes.get(v.getId());

        // Nothing happens unless there is a stored code, a detected irda service and a resolved
        // method.
        if (irCode != null)
            if(hasIrBlaster && irSendMethod != null){
                try
                {
                    // The stored code is passed to the method found by initIrda as one
                    // comma-separated string. If that lookup failed, irSendMethod is unset and
                    // this call is skipped.
                    irSendMethod.invoke(irdaService, irCode);
                }
                catch(IllegalArgumentException e){e.printStackTrace();}
                catch(IllegalAccessException e){e.printStackTrace();}
                catch(InvocationTargetException e){e.printStackTrace();}
            }
    }


    /**
     * Each load builds a fresh default request. These helpers are called from the close listeners,
     * so every showing is followed by a new load.
     */
    private void loadVideoAd(){
        AdRequest ar = new AdRequest.Builder().build();
        videoAd.loadAd(ar);
    }
    private void loadInterstitialAd(){
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialAdRequest);
    }
    private void loadTriggerAd(){
        AdRequest triggerAdRequest = new AdRequest.Builder().build();
        triggerAd.loadAd(triggerAdRequest);
    }
    /**
     * Shows the ad only once it has finished loading; a press before then does nothing.
     * triggerAd's close listener then starts the next load.
     */
    private void showTriggerAd() {
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }

    /**
     * Converts a space-separated hex code into the comma string used by both send paths. Word 0 is
     * discarded, word 1 gives the frequency, words 2 and 3 are discarded, and every remaining word
     * becomes a timing whose conversion depends on API level and maker. The frequency is put back
     * in front and every entry is followed by a comma, so the result always ends with one. The
     * input needs at least four words, or remove throws IndexOutOfBoundsException.
     */
    protected String parseIrCode(String code)
    {
        List<String> irCode=new ArrayList<>(
                Arrays.asList(code.split(" ")));
        irCode.remove(0);
        // Word 1 is read as hex, scaled by 0.241246, and divided into 1000000; the int cast
        // truncates. For example, 0x0064 = 100 gives 1000000 / 24.1246 ≈ 41451.46, stored as
        // 41451. A zero word divides by 0.0, giving Infinity, which the cast turns into
        // Integer.MAX_VALUE.
        int CF = (int) (1000000 / (Integer.parseInt(irCode.remove(0),16) *.241246));



        // After the two earlier removals, these two drop what were words 2 and 3, so index 0 now
        // holds the first timing word.
        irCode.remove(0);
        irCode.remove(0);

        // Each remaining word is replaced in place, so the timings keep their original order.
        for (int i = 0; i< irCode.size(); i++)
        {

            // On API 19 before 4.4.3 (not HTC) the entry is passed on as a plain count converted
            // from hex, e.g. 0x0015 becomes 21.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC"))
            {
                int microSeconds = Integer.parseInt(irCode.get(i),16);
                irCode.set(i, Integer.toString(microSeconds));
            }
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ||
                    Build.MANUFACTURER.equalsIgnoreCase("HTC"))
            {
                // pulse count to microseconds, fixed factor of 26
                int pulseNumbers = Integer.parseInt(irCode.get(i),16);
                // Reached on API 19 and later outside the case above, and on HTC devices at any
                // level. The hex count is multiplied by 26, so 0x0015 = 21 becomes 546.
                irCode.set(i, Integer.toString((pulseNumbers * 26)));
            }
            else
            {
                // Remaining case, below API 19 on other makers: the word is only converted from
                // hex to decimal, as in the first branch.
                irCode.set(i, Integer.toString(Integer.parseInt(irCode.get(i),16)));
            }
        }

        // The frequency goes back to the front so it is entry 0 when transmitIr splits the string.
        irCode.add(0, Integer.toString(CF));
        String finalCode = "";
        for(String s : irCode)
        {
            // Every entry, the last included, gets a trailing comma. transmitIr's split drops the
            // final empty piece, while invokeIrSend passes the string with the comma intact.
            finalCode += s + ",";
        }
        return finalCode;
    }
    /**
     * Looks up the consumer IR service by its name string. onCreate calls this only on API 19 and
     * later, which is where transmitIr uses the result.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr()
    {
        consumerIrManager = ((ConsumerIrManager) getSystemService("consumer_ir"));
    }

    /**
     * Builds one AdLoader for the native ad unit, with a listener for each requested format.
     * Whichever format loads replaces everything in fl_adplaceholder_lg. With both flags false it
     * only shows a toast and returns. onCreate calls it with both true after setContentView, which
     * the listeners need because they look up the placeholder frame.
     */
    public void requestAds(boolean requestAppInstallAds,
                            boolean requestContentAds)
    {
        if (!requestAppInstallAds && !requestContentAds) {
            Toast.makeText(this,
                    "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;

        }
        AdLoader.Builder builder =
                new AdLoader.Builder(this,
                        getString(R.string.native_advanced_remote));

        if (requestAppInstallAds) {

            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
                    FrameLayout frameLayout =
                            (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    // Inflated with a null parent, so the view is attached to the frame only after
                    // populateAppInstallAd has filled it.
                    NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater().inflate(R.layout.native_adv_app_install_lg, null);

                    populateAppInstallAd(appInstallAd, adView);
                    // Old content is cleared first so the frame holds only the newest ad,
                    // whichever format it is.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        if (requestContentAds) {
            builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd contentAd) {
                    FrameLayout frameLayout =
                            (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_ad_content_lg, null);

                    populateContentAd(contentAd, adView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        // Video in native ads starts muted, through the options attached to the builder below.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        // A failed load is ignored, so the placeholder keeps whatever it showed before.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();


        // A single request; the loader reports back through the format listeners registered above.
        adLoader.loadAd(new AdRequest.Builder().build());
    }
    /**
     * Resolves write_irsend(String) on the runtime class of the irda service by reflection.
     * getClass would throw on a null service, so onCreate calls this only below API 19 when
     * hasIrBlaster is true, which on those levels means the service exists. A missing method is
     * logged and leaves irSendMethod null.
     */
    public void initIrda()
    {
        irdaService = getSystemService("irda");
        Class irdaMgrClass = irdaService.getClass();
        // Parameter type list for getMethod: a single String, matching the code string that
        // invokeIrSend passes.
        Class[] string = new Class[1];
        string[0] = String.class;
        try
        {
            irSendMethod = irdaMgrClass.getMethod("write_irsend", string);
        }
        catch (NoSuchMethodException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Sends the code of the pressed view through the path for the running API level: transmitIr on
     * 19 and later, invokeIrSend below. clickCount rises on every call, but only the API 19+
     * branch checks it.
     */
    public void irSend(View v)
    {
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            transmitIr(v);
            // The reset right after keeps the count at most 7 on this path, so the event fires on
            // presses 7, 14, 21 and so on. The event is tagged with this activity's local class
            // name.
            if (clickCount == 7) {
                clickCount=0;
                Bundle bundle= new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID,"Remote_Button_Clicks");
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID,getLocalClassName() + "_SRC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP,bundle);
            }
        }
        else
            invokeIrSend(v);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Order matters here. Theme and orientation are set before super.onCreate and setContentView
     * so the views are built with them. The layout must exist before requestAds and the
     * findViewById calls. hasIrBlaster is assigned before the guard that decides whether initIrda
     * runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // theme setting

        SharedPreferences sharedPref = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);

        // A missing preference falls back to themeBlack. A stored value matching no branch leaves
        // the activity's default theme.
        if(sharedPref.getString("selected_theme","themeBlack").equals("themeChoco"))
        {
            setTheme(R.style.ChocoTheme);
        }
        else if(sharedPref.getString("selected_theme","themeBlack").equals("themeGray"))
        {
            setTheme(R.style.GrayTheme);
        }
        else if(sharedPref.getString("selected_theme","themeBlack").equals("themePink"))
        {
            setTheme(R.style.PinkTheme);
        }
        else if(sharedPref.getString("selected_theme","themeBlack").equals("themeBlack"))
        {

            setTheme(R.style.BlackTheme);

        }

        // Masks out the size bits of screenLayout. Only the LARGE size class is locked to
        // landscape, so XLARGE and smaller screens keep their default orientation.
        if ((getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_LARGE){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);
        analytics=FirebaseAnalytics.getInstance(this);

        clickCount =0;

        // Called once the layout is set, since the ad listeners look up fl_adplaceholder_lg in it.
        requestAds(true, true);

        flipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        fadeInAnimation =AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation= AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        // Every showNext from the flipper button fades the old child out and the new one in.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        flipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });

        // On API 19 and later, presence comes from the consumer IR system feature. Below that, it
        // comes from whether an irda service exists, which initIrda relies on.
        hasIrBlaster = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? (getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)) : getSystemService("irda") != null;

        // Mode 0 is MODE_PRIVATE, and a missing key reads as 0.
        SharedPreferences noAdsPref =  getSharedPreferences("noAds_KEY_SP",0);
        noAdsState = noAdsPref.getInt("noAds_KEY",0);

        videoAd = new InterstitialAd(this);
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));

        AdRequest ad = new AdRequest.Builder().build();
        // Initial load for the video ad; later loads happen from onAdClosed through loadVideoAd.
        videoAd.loadAd(ad);

        videoAd.setAdListener(new AdListener(){
            public void onAdClosed(){
                loadVideoAd();
            }
        });

        //TRIGGERAD
        final Button triggerAdButton = (Button) findViewById(R.id.trigger_ad);
        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();

        triggerAd.setAdListener(new AdListener(){
            public void onAdClosed(){
                loadTriggerAd();
            }

        });
        // The trigger button shows the trigger ad only if a load has completed.
        triggerAdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTriggerAd();
            }

        });

        //INTERSTITIAL AD
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        loadInterstitialAd();

        interstitialAd.setAdListener(new AdListener(){
            public void onAdClosed(){
                loadInterstitialAd();
            }

        });

        // Every code is converted once here, so parseIrCode's API and maker checks apply to all
        // buttons up front, and nothing is parsed per press.
        irCodes = new SparseArray<>();

        // Codes are given as space-separated hex words, in the word layout parseIrCode expects. A
        // button id without an entry here sends nothing.
        irCodes.put(R.id.powerOnOff, parseIrCode("0000 006D 0000 0024 0156 00AC 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 062A 0156 0055 0015 04DA"));
        irCodes.put(R.id.mute, parseIrCode("0000 006D 0000 0024 0157 00AB 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0629 0157 0055 0015 04DA"));
        irCodes.put(R.id.buttonAV, parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0629 0156 0055 0015 0E52"));
        irCodes.put(R.id.button1, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 062A 0156 0055 0015 0E53"));
        irCodes.put(R.id.button2, parseIrCode("0000 006D 0022 0002 0156 00AD 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 062A 0156 0055 0015 0E54"));
        irCodes.put(R.id.button3, parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0629 0156 0055 0015 0E54"));
        irCodes.put(R.id.button4, parseIrCode("0000 006D 0022 0002 0156 00AC 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 062A 0156 0055 0015 0E54"));
        irCodes.put(R.id.button5, parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 062A 0156 0055 0015 0E54"));
        irCodes.put(R.id.button6, parseIrCode("0000 006D 0022 0002 0156 00AC 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0629 0156 0055 0015 0E54"));
        irCodes.put(R.id.button7, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 062A 0156 0055 0015 0E54"));
        irCodes.put(R.id.button8, parseIrCode("0000 006D 0022 0002 0156 00AD 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 062A 0156 0055 0015 0E54"));
        irCodes.put(R.id.button9, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0629 0156 0055 0015 0E53"));
        irCodes.put(R.id.button0, parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0629 0156 0055 0015 0E53"));
        irCodes.put(R.id.index, parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0629 0156 0055 0015 0E52"));
        irCodes.put(R.id.Ch_list, parseIrCode("0000 006D 0000 0024 0156 00AC 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 062A 0156 0055 0015 04DA"));
        irCodes.put(R.id.volume_UP, parseIrCode("0000 006D 0000 0024 0157 00AD 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 062C 0157 0055 0015 04DB"));
        irCodes.put(R.id.volume_DOWN, parseIrCode("0000 006D 0000 0024 0157 00AC 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 062A 0157 0055 0015 04DA"));
        irCodes.put(R.id.channel_UP, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 062C 0157 0055 0015 0E57"));
        irCodes.put(R.id.channel_DOWN, parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 062A 0156 0055 0015 0E54"));
        irCodes.put(R.id.menu_full, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 062A 0156 0055 0015 0E53"));
        irCodes.put(R.id.Ok, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0629 0156 0055 0015 0E53"));
        irCodes.put(R.id.Ok_left, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 062A 0156 0055 0015 0E54"));
        irCodes.put(R.id.Ok_right, parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0629 0156 0055 0015 0E54"));
        irCodes.put(R.id.Ok_Up, parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 062A 0156 0055 0015 0E54"));
        irCodes.put(R.id.OK_Down, parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 062A 0156 0055 0015 0E54"));
        irCodes.put(R.id.red, parseIrCode("0000 006D 0000 0024 0157 00AC 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0629 0157 0055 0015 04DA"));
        irCodes.put(R.id.green, parseIrCode("0000 006D 0000 0024 0157 00AC 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0629 0157 0055 0015 04DA"));
        irCodes.put(R.id.blue, parseIrCode("0000 006D 0000 0024 0157 00AC 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0629 0157 0055 0015 04DA"));
        irCodes.put(R.id.yellow, parseIrCode("0000 006D 0000 0024 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 062A 0156 0055 0015 04DA"));

        // Only one sender is prepared: ConsumerIrManager on 19 and later, or the reflected irda
        // method below 19. The else-if condition is the exact complement, so it always holds when
        // reached.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            initConsumerIr();
        }
        else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
        {
            // This guard is needed because initIrda dereferences the service, which exists on
            // these levels only when hasIrBlaster is true.
            if(hasIrBlaster)
            {
                initIrda();
            }
        }
    }
}
