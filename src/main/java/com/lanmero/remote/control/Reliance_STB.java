/*
 * Turns the phone into an infrared remote for a set-top box and surrounds it with ad placements.
 * onCreate applies a saved theme, builds the layout, starts native and interstitial ad loads and
 * works out whether the device can send infrared. It then fills irCodes by converting one Pronto
 * hex string per button view id through buildIrCommand. A button press reaches irSend, which looks
 * up the code for that view and sends it through ConsumerIrManager on KitKat and later, or through
 * a reflected "write_irsend" call on an "irda" system service on older releases. Sending depends
 * on onCreate having set hasIrEmitter, irCodes and the matching sender first.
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

public class Reliance_STB extends Activity {

    /**
     * Set once in onCreate before any send, and every send path returns early when it is false.
     * Below KitKat it is true only if an "irda" system service exists.
     */
    Boolean hasIrEmitter;
    /**
     * Maps a button's view id to its "frequency,duration,duration,...," string; views without an
     * entry send nothing.
     */
    SparseArray<String> irCodes;
    /**
     * Held with writeIrsendMethod so sendIrByReflection can invoke write_irsend on it; both stay
     * null on KitKat and later because initIrda is not called there.
     */
    Object irdaService;
    Method writeIrsendMethod;
    /**
     * Three separate interstitial slots, each given its own ad unit id in onCreate and reloaded
     * after it is closed.
     */
    InterstitialAd interstitialAd;
    InterstitialAd videoAd;
    InterstitialAd triggerAd;
    /**
     * Read from shared preferences in onCreate; 0 when nothing was stored.
     */
    int noAdsFlag;
    ViewFlipper viewFlipper;
    Button viewFlipperButton;
    int spareCounter = 0;
    com.google.firebase.analytics.FirebaseAnalytics analytics;
    /**
     * Counts IR presses so that analytics logs one event per seven presses on KitKat and later.
     */
    int pressCount;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    /**
     * Set by initConsumerIr on KitKat and later; sendIrPattern transmits through it.
     */
    ConsumerIrManager consumerIrManager;


    /**
     * Sends the pressed button's code through ConsumerIrManager. The stored string is split on
     * commas: the first field is the carrier frequency in Hz and the rest become the alternating
     * on/off pattern in microseconds. For "38028,208,884," the split gives three fields, because
     * String.split drops trailing empty strings, so transmit gets 38028 and the pattern {208,
     * 884}. Unknown views and devices without an emitter return before any parsing.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendIrPattern(View v){
        String irData = irCodes.get(v.getId());

        if ((irData == null) || (!hasIrEmitter)) {
            return;
        }

        String[] irSignal = irData.split(",");

        // One slot fewer than the fields, because field 0 is the frequency, not a duration.
        int[] pattern = new int[irSignal.length - 1];

        for (int i = 0; i < pattern.length; i++) {
            pattern[i] = Integer.parseInt(irSignal[i + 1]);
            Log.d("PATTERN", Integer.toString(pattern[i]));

        }
        // An IllegalArgumentException from transmit is only logged, so the press is dropped
        // without telling the user.
        try {
            consumerIrManager.transmit(Integer.parseInt(irSignal[0]), pattern);
            Log.d("FREQ", irSignal[0]);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds a loaded app-install ad to its inflated view. Asset views are registered by id first
     * and then filled from the ad. Price and star rating are hidden when the ad has none, and
     * INVISIBLE keeps their space in the layout so the other assets do not shift. setNativeAd runs
     * last, after every asset view is registered and filled.
     */
    private void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd,
                                          NativeAppInstallAdView adView) {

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
        adView.setMediaView((MediaView)adView.findViewById(R.id.appinstall_media_lg));

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        if (vc.hasVideoContent()) {
            vc.getAspectRatio();
        }

        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // The store view is only touched when one was registered on adView, since getStoreView is
        // checked for null first.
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
     * Binds a loaded content ad: registers the image, body and call-to-action views by id, sets
     * the two texts and shows only the first image of the ad. If the ad has no images, the image
     * view keeps whatever the layout gives it. setNativeAd is called last, after the asset views
     * are set.
     */
    private void populateContentAdView(NativeContentAd nativeContentAd,
                                       NativeContentAdView adView) {
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));

        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        List<NativeAd.Image> images = nativeContentAd.getImages();

        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }


        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Sender for releases before KitKat. It passes the whole stored string, frequency first and
     * trailing comma included, to the write_irsend method found by initIrda. It returns early for
     * views without a code, when no emitter was detected, or when the method lookup failed.
     */
    private void sendIrByReflection(View v){
        String irData = irCodes.get(v.getId());

        if ((irData == null) || (!hasIrEmitter) || (writeIrsendMethod == null)) {
            return;
        }

        // Reflection failures are logged and ignored. If getMethod failed in initIrda,
        // writeIrsendMethod is still null and nothing is sent.
        try {
            writeIrsendMethod.invoke(irdaService, irData);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

    }

    /**
     * Each of the three load helpers builds a default AdRequest and loads it into its slot. The
     * slot's ad unit id must already be set, and onCreate sets it before the first load.
     */
    private void loadVideoAd() {
        AdRequest videoRequest = new AdRequest.Builder()
                .build();
        videoAd.loadAd(videoRequest);
    }

    private void loadInterstitialAd() {
        AdRequest interstitialRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(interstitialRequest);
    }

    private void loadTriggerAd() {
        AdRequest triggerRequest = new AdRequest.Builder()
                .build();
        triggerAd.loadAd(triggerRequest);
    }

    /**
     * Shows the trigger interstitial only when one has finished loading. A tap before that, or
     * while the reload after a close is still running, does nothing.
     */
    private void showTriggerAd() {
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }

    /**
     * Returns a comma-separated string: the carrier frequency in Hz, then every remaining word
     * converted to decimal and, under the rule below, possibly scaled by 26. Any word that is not
     * hex makes Integer.parseInt throw NumberFormatException, which is not caught here. Fewer than
     * four words make the remove calls throw. Every entry in irCodes is built through this method
     * in onCreate, so the device checks are fixed for the life of the activity.
     */
    protected String buildIrCommand(String raw_ircmd) {
        // Converts a Pronto hex code into "frequency,duration,duration,..."
        List<String> hexWords = new ArrayList<String>(Arrays.asList(raw_ircmd
                .split(" ")));
        // The first word is dropped without being read.
        hexWords.remove(0);
        // The second word is the carrier frequency word, read as hex, so "006D" gives 109.
        int frequency = Integer.parseInt(hexWords.remove(0), 16);
        hexWords.remove(0); //remove the 16 bit sequence notyfing number of sequences to process.
        hexWords.remove(0); //remove the 16 bit sequence notyfing number of sequences to process.

        // Scaling by 0.241246 gives the carrier period in microseconds: 109 * 0.241246 ≈ 26.2958.
        double frequencyNew = frequency * .241246 ;

        // The conversion rule depends on the platform level. On API 19 before 4.4.3 (not HTC) each
        // word becomes its plain decimal value. On later API 19 releases, API 20 and up, or on any
        // HTC device, it becomes the decimal value times 26, so "0022" (34) becomes "884".
        // Anywhere else each word becomes its plain decimal value too.
        for (int i = 0; i < hexWords.size(); i++) {
            // Only early KitKat releases on devices other than HTC take the unscaled branch.
            if((Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                hexWords.set(i, Integer.toString(Integer.parseInt(hexWords.get(i), 16)));
            }
            else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) || (Build.MANUFACTURER.equalsIgnoreCase("HTC")))
            {
                hexWords.set(i, Integer.toString((Integer.parseInt(hexWords.get(i), 16) * 26)));

            }
            else {
                hexWords.set(i, Integer.toString(Integer.parseInt(hexWords.get(i), 16)));
            }
        }

        // Carrier frequency in Hz from the Pronto frequency word
        int p = (int) ((1000000.0) / frequencyNew);

        // Prepend the carrier frequency to the pattern
        hexWords.add(0, Integer.toString(p));
        // Joining puts a comma after every field, the last one included, so the result ends in
        // ",". For the frequency traced above, 1000000 / 26.2958 ≈ 38028.87, which the cast
        // truncates to 38028. On a device taking the scaled branch, the string then starts
        // "38028,208,884,".
        String irCommand = "";

        for (String em : hexWords) {
            irCommand += (em + ",");
        }

        return irCommand;
    }

    /**
     * Gets the ConsumerIrManager system service. onCreate calls this only on KitKat and later,
     * before any press can reach sendIrPattern.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }



    /**
     * Starts one native ad load for the placeholder frame, accepting app-install ads, content ads
     * or both. With both flags false it shows a toast and requests nothing. Whichever format
     * arrives, its listener inflates the matching layout, fills it and replaces every child of
     * fl_adplaceholder_lg, so only the latest ad is shown. Video in native ads starts muted, and a
     * failed load leaves the placeholder as it is.
     */
    public void requestNativeAds(boolean AppInstall, boolean Content) {
        if (!AppInstall && !Content) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }


        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

        if (AppInstall) {
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                    FrameLayout frameLayout =
                            (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_app_install_lg, null);
                    populateAppInstallAdView(ad, adView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        if (Content) {
            builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd ad) {
                    FrameLayout frameLayout =
                            (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_ad_content_lg, null);
                    populateContentAdView(ad, adView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);


        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Looks up a public write_irsend(String) method on the "irda" system service by reflection.
     * onCreate calls this only below KitKat when hasIrEmitter is true, which there means
     * getSystemService("irda") returned non-null, so irdaService is set. If the method is missing,
     * the exception is logged and writeIrsendMethod stays null, which makes sendIrByReflection
     * return early.
     */
    public void initIrda(){
        irdaService = getSystemService("irda");
        Class irdaService_Class = irdaService.getClass();
        Class[] paramterSet = { String.class };

        try {
            writeIrsendMethod = irdaService_Class.getMethod("write_irsend", paramterSet);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Entry point for a pressed remote button; it picks the sender by platform level. pressCount
     * rises on every call but is only checked and reset on KitKat and later. There, presses 7, 14,
     * 21 and so on each log one JOIN_GROUP event whose item id is this activity's local class name
     * plus "_SRC".
     */
    public void irSend(View v){
        pressCount++;
        // ConsumerIrManager is used from KitKat on; older releases go through the reflected irda
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendIrPattern(v);

            if(pressCount == 7){
                pressCount = 0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                params.putString(FirebaseAnalytics.Param.ITEM_ID, this.getLocalClassName()+"_SRC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }

        } else {
            sendIrByReflection(v);
        }

    }

    /**
     * Back first runs the default handling, then finish() ends this activity.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();
        finish();


    }

    /**
     * Sets up everything the IR and ad paths rely on, in an order that matters. The theme is
     * applied before super.onCreate and setContentView so the views are built with it. The
     * findViewById calls only work after setContentView. hasIrEmitter is set before irCodes, and
     * both are set before the IR sender is prepared at the end.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences stp = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        // The saved theme name defaults to "themeBlack". A name matching none of the four branches
        // leaves the activity's default theme.
        if (stp.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (stp.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (stp.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (stp.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        // Only screens classed as large are forced to landscape; other sizes keep the default
        // orientation.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);

        // Obtain the FirebaseAnalytics instance.
        analytics = FirebaseAnalytics.getInstance(this);
        pressCount = 0;

        // Its listeners look up fl_adplaceholder_lg, which exists once the content view is set.
        requestNativeAds(true, true);

        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);

        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // Each tap moves to the next page with the fade animations set above, wrapping from the
        // last page back to the first.
        viewFlipperButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });

        // KitKat and later check the consumer IR system feature. Older releases treat the presence
        // of an "irda" system service as an emitter.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? Reliance_STB.this.getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getSystemService("irda") != null;
        //GetNoAdsFlagValue
        SharedPreferences mPrefs2 = getSharedPreferences("noAds_KEY_SP", 0);
        noAdsFlag = mPrefs2.getInt("noAds_KEY", 0); //0 is the default value

        // Prepare an Interstitial Ad for video displaying
        videoAd = new InterstitialAd(this);
        // The video slot starts loading at once, and its listener reloads it after every close so
        // the next show finds a fresh ad.
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));

        // Create an ad request for Video Interstitial Ad.
        AdRequest videoRequest = new AdRequest.Builder()
                .build();

        // Begin loading  Video
        videoAd.loadAd(videoRequest);

        // Set the AdListener.
        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadVideoAd();
            }
        });

        final Button trigger = (Button) findViewById(R.id.trigger_ad);


        // Prepare an Interstitial Ad Trigger for displaying
        triggerAd = new InterstitialAd(this);
        // The trigger slot loads now and again after each close; the trigger_ad button shows it
        // through showTriggerAd.
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));

        // Create ad request for the Trigger.
        loadTriggerAd();


        // Set the AdListener.
        triggerAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadTriggerAd();
            }
        });


        // Trigger for the interstitial ad
        trigger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTriggerAd();
            }
        });


        // Prepare an Interstitial Ad for displaying
        interstitialAd = new InterstitialAd(this);
        // Same cycle as the other two slots: load now, reload after each close.
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));

        // Create ad request for Interstitial Ad.
        loadInterstitialAd();

        // Set the AdListener.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });



        // Keys are button view ids. Each value is converted once here, so changing a button's
        // signal means changing its Pronto string below.
        irCodes = new SparseArray<>();
        irCodes.put(R.id.powerOnOff, buildIrCommand("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0046 0008 001D 0008 003C 0008 001D 0008 0022 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 001D 0008 0046 0008 003C 0008 001D 0008 0022 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.mute, buildIrCommand("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0022 0008 001D 0008 003C 0008 0032 0008 0032 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 004B 0008 0046 0008 003C 0008 0032 0008 0032 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.buttonAV, buildIrCommand("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 005B 0008 001D 0008 003C 0008 0032 0008 004B 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0032 0008 0046 0008 003C 0008 0032 0008 004B 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.button1, buildIrCommand("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0060 0008 001D 0008 003C 0008 001D 0008 005B 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0037 0008 0046 0008 003C 0008 001D 0008 005B 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.button2, buildIrCommand("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0022 0008 001D 0008 003C 0008 0037 0008 002C 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 004B 0008 0046 0008 003C 0008 0037 0008 002C 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.button3, buildIrCommand("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0037 0008 001D 0008 003C 0008 0032 0008 001D 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0060 0008 0046 0008 003C 0008 0032 0008 001D 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.button4, buildIrCommand("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0032 0008 001D 0008 003C 0008 0032 0008 0022 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 005B 0008 0046 0008 003C 0008 0032 0008 0022 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.button5, buildIrCommand("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 002C 0008 001D 0008 003C 0008 0032 0008 0027 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0056 0008 0046 0008 003C 0008 0032 0008 0027 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.button6, buildIrCommand("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0027 0008 001D 0008 003C 0008 0032 0008 002C 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0051 0008 0046 0008 003C 0008 0032 0008 002C 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.button7, buildIrCommand("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 003C 0008 001D 0008 003C 0008 002C 0008 001D 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0065 0008 0046 0008 003C 0008 002C 0008 001D 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.button8, buildIrCommand("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0037 0008 001D 0008 003C 0008 002C 0008 0022 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0060 0008 0046 0008 003C 0008 002C 0008 0022 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.button9, buildIrCommand("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0032 0008 001D 0008 003C 0008 002C 0008 0027 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 005B 0008 0046 0008 003C 0008 002C 0008 0027 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.button0, buildIrCommand("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 002C 0008 001D 0008 003C 0008 002C 0008 002C 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0056 0008 0046 0008 003C 0008 002C 0008 002C 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.index, buildIrCommand("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 002C 0008 001D 0008 003C 0008 001D 0008 003C 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0056 0008 0046 0008 003C 0008 001D 0008 003C 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.Ch_list, buildIrCommand("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0032 0008 001D 0008 003C 0008 0027 0008 002C 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 005B 0008 0046 0008 003C 0008 0027 0008 002C 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.volume_UP, buildIrCommand("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0022 0008 001D 0008 003C 0008 001D 0008 0046 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 004B 0008 0046 0008 003C 0008 001D 0008 0046 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.volume_DOWN, buildIrCommand("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 006A 0008 001D 0008 003C 0008 0027 0008 0046 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0041 0008 0046 0008 003C 0008 0027 0008 0046 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.channel_UP, buildIrCommand("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 001D 0008 001D 0008 003C 0008 001D 0008 004B 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0046 0008 0046 0008 003C 0008 001D 0008 004B 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.channel_DOWN, buildIrCommand("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0041 0008 001D 0008 003C 0008 0027 0008 001D 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 006A 0008 0046 0008 003C 0008 0027 0008 001D 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.menu_full, buildIrCommand("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0037 0008 001D 0008 003C 0008 0027 0008 0027 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0060 0008 0046 0008 003C 0008 0027 0008 0027 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.Ok, buildIrCommand("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0027 0008 001D 0008 003C 0008 0027 0008 0037 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0051 0008 0046 0008 003C 0008 0027 0008 0037 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.Ok_left, buildIrCommand("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 002C 0008 001D 0008 003C 0008 0037 0008 0022 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0056 0008 0046 0008 003C 0008 0037 0008 0022 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.Ok_right, buildIrCommand("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0032 0008 001D 0008 003C 0008 0037 0008 001D 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 005B 0008 0046 0008 003C 0008 0037 0008 001D 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.Ok_Up, buildIrCommand("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0027 0008 001D 0008 003C 0008 001D 0008 0041 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0051 0008 0046 0008 003C 0008 001D 0008 0041 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.OK_Down, buildIrCommand("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 003C 0008 001D 0008 003C 0008 0027 0008 0022 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0065 0008 0046 0008 003C 0008 0027 0008 0022 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.red, buildIrCommand("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0060 0008 001D 0008 003C 0008 0032 0008 0046 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0037 0008 0046 0008 003C 0008 0032 0008 0046 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.green, buildIrCommand("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0065 0008 001D 0008 003C 0008 002C 0008 0046 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 003C 0008 0046 0008 003C 0008 002C 0008 0046 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.blue, buildIrCommand("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0060 0008 001D 0008 003C 0008 002C 0008 004B 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0037 0008 0046 0008 003C 0008 002C 0008 004B 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.yellow, buildIrCommand("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0065 0008 001D 0008 003C 0008 002C 0008 0046 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 003C 0008 0046 0008 003C 0008 002C 0008 0046 0008 001D 0008 001D 0008 0BEF"));


        // At most one sender is prepared: ConsumerIrManager on KitKat and later, or the reflected
        // irda method below KitKat with an emitter. With neither, hasIrEmitter is false and both
        // send paths return early.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){ //Build.VERSION_CODES.KITKAT
            initConsumerIr();
        } else if((Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) && hasIrEmitter) {
            initIrda();
        }


    }


}
