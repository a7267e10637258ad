/*
 * Runs an on-screen remote for a set-top box, turning button presses into infrared signals, and
 * also fills the screen with ads. onCreate sets the saved theme, builds the layout and the ad
 * objects, and converts each hex pattern string with parseIrPattern into a comma-separated
 * "frequency,timing,timing,..." string. It stores these in irCodeMap, keyed by button view id, and
 * last of all chooses the IR backend. irSend then sends each press through ConsumerIrManager on
 * API 19 and up, or through a reflected write_irsend method on the "irda" service below that. Both
 * send paths read irCodeMap and hasConsumerIr, so onCreate must finish before any press is
 * handled.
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
import java.util.Iterator;
import java.util.List;

/**
 * One activity holds the IR send state, the ad objects and the page-flipping UI; all fields are
 * set in onCreate or the init methods it calls, not in constructors.
 */
public class Orange_STB extends Activity {
    /**
     * Receiver object for the reflective write_irsend call; set only by initIrda, so it stays null
     * on API 19 and up.
     */
    Object irService;
    /**
     * Reflected write_irsend(String) method; it stays null when lookup fails or initIrda never
     * runs, and sendIrViaReflection tests for that.
     */
    Method irWriteMethod;
    /**
     * Maps a button's view id to its converted pattern string; a press on a view whose id has no
     * entry sends nothing.
     */
    SparseArray<String> irCodeMap;
    /**
     * Platform IR transmitter, fetched only on API 19 and up by initConsumerIr.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Boxed flag set in onCreate: on API 19 and up it says whether the package manager reports the
     * consumerir feature, and below API 19 whether an "irda" service exists. Both send paths unbox
     * it, so it must be set before the first press.
     */
    Boolean hasConsumerIr;
    /**
     * Stored purchase-style flag read from its own preferences file in onCreate, with 0 when
     * nothing is saved.
     */
    int noAdsState;
    InterstitialAd interstitialAd;
    /**
     * Interstitial shown on demand by the trigger button and reloaded each time it closes.
     */
    InterstitialAd triggerAd;
    InterstitialAd videoAd;
    Button viewFlipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Counts presses on the API 19 and up path; when it reaches 7 it is reset to 0 and one
     * analytics event is logged.
     */
    int pressCount;
    FirebaseAnalytics analytics;
    int flag = 0;

    /**
     * Sends a stored pattern through ConsumerIrManager. The pattern string splits into the carrier
     * frequency followed by the timing values. Because Java's split drops trailing empty strings,
     * the trailing comma parseIrPattern leaves produces no empty element. The loop therefore fills
     * an array one shorter than the parts, shifted by one to skip the frequency.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendIrCode(View view)
    {
        String pattern = irCodeMap.get(view.getId());
        // Returns quietly for unmapped buttons and for devices without IR, so every button can
        // share this handler.
        if(pattern == null || !hasConsumerIr)
                return;

        String[] irPatternStrs = pattern.split(",");
        int[] irPattern = new int[irPatternStrs.length - 1];

        for(int i=0;i<irPattern.length;i++)
        {

            // Throws NumberFormatException on a non-numeric part; no catch covers this loop.
            irPattern[i] = Integer.parseInt(irPatternStrs[i+1]);
            Log.d("PATTERN",Integer.toString(irPattern[i]));
        }
        try
        {
            // transmit takes the carrier frequency in Hz and the on/off timing array. An
            // IllegalArgumentException from it is only logged, so a rejected pattern drops that
            // one press without ending the activity.
            consumerIrManager.transmit(Integer.parseInt(irPatternStrs[0]), irPattern);
            Log.d("FREQ",irPatternStrs[0]);
        }
        catch (IllegalArgumentException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Fills an app-install native ad view. Each asset view is found in the inflated layout and
     * registered on adView first. Text, price and rating are then copied from the ad. setNativeAd
     * comes last so that it sees views already registered and filled.
     */
    private void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd,
                                      NativeAppInstallAdView adView) {

        VideoController vc = nativeAppInstallAd.getVideoController();
        // The callback only forwards onVideoEnd to the default, so video end changes nothing on
        // screen.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {

                super.onVideoEnd();
            }
        });

        // The view ids here must exist in native_adv_app_install_lg, the layout requestNativeAds
        // inflates for this ad type; if an id is missing, the casts below act on null.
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

        // A null price hides the price view with INVISIBLE rather than GONE, so the layout keeps
        // its space and does not shift between ads.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }


        // No store view is registered in this method, so getStoreView is tested for null before it
        // is hidden.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // A null rating hides the bar; otherwise the Double rating is converted to the float
        // RatingBar takes, and the bar is made visible in case an earlier ad hid it.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }


        // Registering the ad last attaches it to a view whose asset views are already set and
        // filled.
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Fills a content native ad view the same way: the image, body and call-to-action views are
     * registered, their text and first image are copied in, and setNativeAd is called last.
     */
    private void populateContentAd(NativeContentAd nativeContentAd,
                                   NativeContentAdView adView) {

        // Set the ad asset views.
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        // These ids must exist in native_adv_ad_content_lg, the layout inflated for content ads.
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));

        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        // Only the first image is shown; with an empty list the image view keeps whatever the
        // layout gives it.
        List<NativeAd.Image> images = nativeContentAd.getImages();
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        adView.setNativeAd(nativeContentAd);


    }
    /**
     * Below API 19, sends the whole converted pattern string as one argument to the reflected
     * write_irsend method. That string includes the leading frequency and the trailing comma.
     * Errors from reflection or from inside the call are logged and the press is dropped.
     */
    private void sendIrViaReflection(View view)
    {
        String pattern = irCodeMap.get(view.getId());
        // All three conditions are needed: the button must be mapped, the irda service must exist,
        // and the method lookup must have worked.
        if(pattern == null || !hasConsumerIr || irWriteMethod == null)
                return;

        try {
            // irWriteMethod stays null when initIrda found no write_irsend method, or when
            // initIrda never ran; nothing is sent then.
            irWriteMethod.invoke(irService, pattern);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }


    /**
     * Each load builds a fresh default AdRequest. The onAdClosed listeners call these load
     * methods, so a closed interstitial is loaded again for its next show.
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
     * Shows the trigger interstitial only once it has finished loading; a press before then, or
     * while a reload runs after a close, does nothing.
     */
    private void showTriggerAd(){
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }
    /**
     * Converts a space-separated hex pattern into the "frequency,t1,t2,...," form the send paths
     * read. The first word is dropped, the second is read as the frequency word, and the third and
     * fourth are dropped unused. Every later word is converted according to device and release.
     * Input with fewer than four words throws IndexOutOfBoundsException, and a non-hex word throws
     * NumberFormatException, both inside onCreate.
     */
    protected String parseIrPattern(String irPattern)
    {
        List<String> commands = new ArrayList<String>(Arrays.asList(irPattern.split(" ")));
        commands.remove(0);

        // For the patterns in onCreate, "006D" parses as 109.
        int irFreq = Integer.parseInt(commands.remove(0), 16);

        commands.remove(0);
        commands.remove(0);

        // Below API 19 on a non-HTC device the words are turned into plain decimal counts, and
        // that form is what the reflection path receives.
        for(int i=0;i<commands.size();i++)
        {
            // On API 19 releases before 4.4.3, except on HTC, the words are only turned from hex to
            // decimal, so 0016 becomes 22, a count of carrier cycles rather than a time.
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && (Build.VERSION.RELEASE.equals("4.4")
                    || Build.VERSION.RELEASE.equals("4.4.1") || Build.VERSION.RELEASE.equals("4.4.2"))
                    && !Build.MANUFACTURER.equalsIgnoreCase("HTC"))
            {
                commands.set(i, Integer.toString(Integer.parseInt(commands.get(i), 16)));
            }
            else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC"))
            {
                commands.set(i, Integer.toString(Integer.parseInt(commands.get(i), 16) * 26));
            }
            else
            {
                commands.set(i, Integer.toString(Integer.parseInt(commands.get(i), 16)));
            }
        }

        // carrier frequency in Hz from the Pronto frequency word
        double irMagicNumber = 1000000 / (irFreq * 0.241246);

        // The frequency goes in front as a truncated int (38028 in the example), which sendIrCode
        // later reads back as part 0.
        commands.add(0, Integer.toString((int)irMagicNumber));

        Iterator<String> it = commands.iterator();
        String irpPattern = new String();

        while(it.hasNext())
        {
            // Every value, the last one included, gets a comma after it, so the result looks like
            // "38028,8866,4446,572,...,". The consumers depend on split ignoring that final empty
            // piece.
            irpPattern += it.next() + ",";
        }


        return irpPattern;
    }

    /**
     * Must run before the first sendIrCode on API 19 and up; onCreate calls it only on that
     * branch, so consumerIrManager stays null below API 19.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){
        consumerIrManager = (ConsumerIrManager)getSystemService(Context.CONSUMER_IR_SERVICE);
    }

     /**
      * Builds one AdLoader that asks for app-install ads, content ads, or both, according to the
      * two flags. Asking for neither shows a toast and returns without a request. Either kind of
      * ad, once loaded, replaces whatever the fl_adplaceholder_lg frame held.
      */
     public void requestNativeAds(boolean requestAppInstall, boolean requestContentAd) {
        if (!requestAppInstall && !requestContentAd) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));
        if (requestAppInstall)
        {
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                    FrameLayout frameLayout =
                            (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_app_install_lg, null);
                    populateAppInstallAd(ad, adView);
                    // Removing the old views first keeps at most one native ad in the placeholder
                    // when a later ad arrives.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }
        if (requestContentAd)
        {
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
            // Video in native ads starts muted.
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

            builder.withNativeAdOptions(adOptions);

        // The empty failure callback leaves the placeholder unchanged when no ad loads.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

        /**
         * Looks up write_irsend(String) by reflection on the object behind the "irda" system
         * service. A missing method is only logged, leaving irWriteMethod null, which makes later
         * presses no-ops. onCreate calls this only after finding that service non-null, so
         * getClass here does not act on null.
         */
        public void initIrda(){
        irService = getSystemService("irda");
        Class irClass = irService.getClass();
        Class[] paramWriteIr = new Class[1];
        paramWriteIr[0] = String.class;

        try {
            irWriteMethod = irClass.getMethod("write_irsend", paramWriteIr);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared press handler: counts the press, then sends through the platform API on API 19 and up
     * or through reflection below it.
     */
    public void irSend(View view)
    {
        pressCount = pressCount + 1;
        // Only this branch logs analytics; below API 19 the counter still rises but no event is
        // sent.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            sendIrCode(view);
            if (pressCount == 7) {
                pressCount = 0;
                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                // The item id joins the activity's local class name with "_SRC", so events from
                // each remote screen can be told apart.
                params.putString("item_id", getLocalClassName() + "_SRC");
                analytics.logEvent("join_group", params);
            }
        }
        else
            sendIrViaReflection(view);
    }

    /**
     * After the default back handling, finish is called explicitly to close this activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    /**
     * Order matters here. The theme and orientation are set before super.onCreate and
     * setContentView so the inflated views pick them up. The ad objects are then created and
     * loaded. Every IR pattern is converted once, and the IR backend is chosen last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences settings = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);

        // When no theme is stored, the "themeBlack" default picks BlackTheme; an unrecognised
        // stored value matches no branch, and the activity keeps the theme it was declared with.
        if (settings.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (settings.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (settings.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (settings.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }
        Configuration configuration = getResources().getConfiguration();
        // Only the size bits of screenLayout are compared, so large screens are locked to
        // landscape, while normal and xlarge screens keep the default orientation.
        if((configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);

        analytics = FirebaseAnalytics.getInstance(this);
        pressCount=0;

        // The native ads are requested as soon as the layout exists, because the load callbacks
        // look up fl_adplaceholder_lg in it.
        requestNativeAds(true, true);

        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);

        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        viewFlipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap moves to the next page of the flipper, using the fade animations set
                // above; past the last page, ViewFlipper returns to the first.
                viewFlipper.showNext();

            }
        });

        // This value holds only on API 19 and up; the lower-API branch at the end of this method
        // overwrites it.
        hasConsumerIr = getApplicationContext()
                    .getPackageManager()
                    .hasSystemFeature("android.hardware.consumerir");

        SharedPreferences settings2 = getSharedPreferences("noAds_KEY_SP", 0);
        noAdsState = settings2.getInt("noAds_KEY", 0);

        // Unlike the other two interstitials, this one loads inline before its listener is
        // attached; the close listener then reloads it through loadVideoAd.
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

        // The trigger ad gets its unit id, its first load and its reload-on-close listener before
        // its button can show it.
        Button triggerButton = (Button) findViewById(R.id.trigger_ad);
        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();
        triggerAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadTriggerAd();
            }
        });

        triggerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        // Each pattern is converted here once, using the current device's API level, release and
        // manufacturer. Presses only look up the finished strings. A malformed pattern would make
        // onCreate throw.
        irCodeMap = new SparseArray<String>();
        irCodeMap.put(R.id.powerOnOff,parseIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 064B 0156 0055 0016 064B"));
        irCodeMap.put(R.id.mute,parseIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 064C 0155 0055 0016 064C"));
        irCodeMap.put(R.id.buttonAV,parseIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 064C 0155 0055 0016 064C"));
        irCodeMap.put(R.id.button1,parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 064B 0155 0055 0016 064B"));
        irCodeMap.put(R.id.button2,parseIrPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 064B 0155 0055 0016 064B"));
        irCodeMap.put(R.id.button3,parseIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 064B 0156 0055 0016 064B"));
        irCodeMap.put(R.id.button4,parseIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 064D 0157 0055 0016 064D"));
        irCodeMap.put(R.id.button5, parseIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 064D 0157 0055 0015 064D"));
        irCodeMap.put(R.id.button6,parseIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 064C 0157 0055 0015 064C"));
        irCodeMap.put(R.id.button7,parseIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 064D 0157 0055 0015 064D"));
        irCodeMap.put(R.id.button8,parseIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0015 0040 0015 0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 064C 0157 0054 0016 064C"));
        irCodeMap.put(R.id.button9,parseIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0015 0040 0015 0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 064C 0157 0054 0016 064C"));
        irCodeMap.put(R.id.button0,parseIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 064D 0156 0055 0015 0E47"));
        irCodeMap.put(R.id.index,parseIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 064C 0156 0055 0015 064C"));
        irCodeMap.put(R.id.Ch_list, parseIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 064B 0156 0055 0015 064B"));
        irCodeMap.put(R.id.volume_UP,parseIrPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 064A 0155 0055 0016 064A"));
        irCodeMap.put(R.id.volume_DOWN,parseIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 064B 0156 0055 0016 064B"));
        irCodeMap.put(R.id.channel_UP,parseIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0015 064C 0157 0055 0015 064C"));
        irCodeMap.put(R.id.channel_DOWN,parseIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 064D 0157 0055 0015 064D"));
        irCodeMap.put(R.id.menu_full,parseIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0015 0040 0015 0040 0015 0649 0156 0055 0015 0649"));
        irCodeMap.put(R.id.Ok,parseIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 064D 0157 0055 0015 064D"));
        irCodeMap.put(R.id.Ok_left,parseIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 064D 0156 0055 0016 064D"));
        irCodeMap.put(R.id.Ok_right,parseIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 064C 0155 0055 0016 064C"));
        irCodeMap.put(R.id.Ok_Up,parseIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 064B 0155 0055 0016 0E41"));
        irCodeMap.put(R.id.OK_Down,parseIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 064D 0157 0055 0015 064D"));
        irCodeMap.put(R.id.red, parseIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 064C 0155 0055 0016 064C"));
        irCodeMap.put(R.id.green,parseIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 064D 0156 0055 0016 064D"));
        irCodeMap.put(R.id.blue,parseIrPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 064C 0156 0055 0016 064C"));
        irCodeMap.put(R.id.yellow,parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 064A 0155 0055 0016 064A"));
        // API 19 and up uses ConsumerIrManager; below that, hasConsumerIr is redefined as the
        // presence of an "irda" service, and only then is the reflective method looked up.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            initConsumerIr();
        }
        else
        {
            // The SDK check repeats the branch condition; the reflection service is only looked up
            // when an irda service is present.
            hasConsumerIr = getSystemService("irda") != null;
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasConsumerIr)
                initIrda();
        }
    }
}
