/*
 * Sends infrared codes from a remote-control screen: each button's view id maps to a pattern
 * string that is transmitted when the button is tapped. onCreate applies the saved theme, builds
 * the layout, detects an IR emitter, converts every hex code through buildIrPattern into irCodes,
 * and last sets up the transmitter: ConsumerIrManager on API 19 and up, or a reflected
 * write_irsend method of the "irda" service below that. irSend routes each tap to sendIrConsumer
 * or sendIrReflect by API level and, on newer devices, logs a Firebase event every seventh tap.
 * Native ads fill a placeholder frame, and three interstitials are loaded and reloaded after each
 * close.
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
import java.util.List;

public class Singer extends Activity
{
    // AdMob Interstitial Ads
    InterstitialAd interstitialAd, videoAd, triggerAd;


    // View flipper switching between remote pages
    Animation fadeInAnimation, fadeOutAnimation;
    /**
     * Holds the remote's pages; the flipper button steps through them with fade animations.
     */
    ViewFlipper viewFlipper;
    Button viewFlipperButton;

    // Firebase Analytics
    FirebaseAnalytics analytics;

    // ****************** Emitter **************************
    // consumerIrManager used for api >=19    sendIrReflect used for api< 19
    ConsumerIrManager consumerIrManager;
    /**
     * Found by reflection in initIrda; stays null when that lookup fails or never runs, which
     * makes sendIrReflect do nothing.
     */
    Method irSendMethod;
    /**
     * The "irda" system service object that irSendMethod is invoked on.
     */
    Object irdaService;
    /**
     * Assigned in onCreate before any tap can arrive; both send paths unbox it in their guard.
     */
    Boolean hasIrEmitter;
    /**
     * Keyed by button view id; each value is a buildIrPattern result, the carrier value first and
     * then the durations, every one followed by a comma.
     */
    SparseArray<String> irCodes;

    // No Ads option
    int noAdsState;

    // Data for gathering information about button clicks in Remote section
    int clickCount;
    int buttonCount = 0;


    /**
     * Looks up the tapped view's pattern and does nothing for views with no entry or when no
     * emitter was detected. Example: "41451,260,520," splits into three tokens, because split
     * drops the trailing empty one, giving frequency 41451 and pattern {260, 520}.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendIrConsumer(View view) {
        String IRcodes = irCodes.get(view.getId());
        if (IRcodes != null && hasIrEmitter) {
            // freq, followed by the pulse/pause durations
            String[] splitIrCodes = IRcodes.split(",");
            // One slot fewer than the tokens, because token 0 is the frequency, which is read
            // separately below.
            int[] irPattern = new int[(splitIrCodes.length - 1)];
            for (int i = 0; i < irPattern.length; i++) {
                irPattern[i] = Integer.parseInt(splitIrCodes[i + 1]);
                Log.d("PATTERN", Integer.toString(irPattern[i]));
            }
            try {
                // This parseInt sits inside the try, so a malformed frequency token
                // (NumberFormatException is an IllegalArgumentException) is caught and only
                // printed, and the tap sends nothing; a bad duration token above is not caught.
                consumerIrManager.transmit(Integer.parseInt(splitIrCodes[0]), irPattern);
                Log.d("FREQ", splitIrCodes[0]);
            } catch (IllegalArgumentException iae) {
                iae.printStackTrace();
            }
        }
    }

    /**
     * Asset views are assigned first, then filled from the ad, optional assets are hidden when the
     * ad lacks them, and setNativeAd is called last, once every asset view is in place.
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

        // INVISIBLE rather than GONE keeps the price slot's space, so the layout does not shift
        // between ads.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // No store view is assigned in this method, so getStoreView can return null; the second
        // check keeps the call from reaching it then.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // The rating is a boxed Double; the null check must come before floatValue, which would
        // throw on null.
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
     * Same flow as the app-install ad, with only image, body and call-to-action views; no headline
     * view is set.
     */
    private void populateContentAd(NativeContentAd nativeContentAd, NativeContentAdView adView) {
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));

        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));

        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));

        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());

        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        List<NativeAd.Image> images = nativeContentAd.getImages();
        // Only the first image is shown; an empty list leaves the image view as it was inflated.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Pre-API-19 path: passes the whole comma string to the vendor method rather than splitting
     * it. Any reflective failure, including an exception thrown inside the method and wrapped as
     * InvocationTargetException, is printed and otherwise ignored.
     */
    private void sendIrReflect(View view) {
        String IRcodes = irCodes.get(view.getId());
        // irSendMethod is null when initIrda was not called or its lookup failed, so that case
        // sends nothing.
        if (IRcodes != null && hasIrEmitter && irSendMethod != null) {
            try {
                irSendMethod.invoke(irdaService, IRcodes);
            } catch (IllegalArgumentException iae) {
                iae.printStackTrace();
            } catch (IllegalAccessException iae) {
                iae.printStackTrace();
            } catch (InvocationTargetException ite) {
                ite.printStackTrace();
            }
        }
    }

    /**
     * Each request builds a fresh AdRequest; the onAdClosed listeners in onCreate call these
     * helpers so a new ad loads after each one is dismissed.
     */
    private void requestVideoAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        videoAd.loadAd(adRequest);
    }

    private void requestInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    private void requestTriggerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        triggerAd.loadAd(adRequest);
    }

    /**
     * While the ad is still loading or failed to load, the tap is dropped silently and not queued.
     */
    private void showTriggerAd() {
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }

    // Converts a hex IR code into "frequency,duration,duration,...,"
    protected String buildIrPattern(String irCode) {
        // Tokens are space-separated hex words; a string with fewer than four tokens makes
        // remove(0) throw IndexOutOfBoundsException, and a non-hex token throws
        // NumberFormatException.
        String[] splitIrCode = irCode.split(" ");
        List<String> IrCode_List = new ArrayList<String>(Arrays.asList(splitIrCode));
        // Each remove(0) shifts the list, so these four calls consume tokens 0 to 3 in order:
        // token 1 becomes Freq and tokens 0, 2 and 3 are dropped; reordering them changes which
        // token is read as the frequency.
        IrCode_List.remove(0);
        int Freq = Integer.parseInt(IrCode_List.remove(0), 16);
        IrCode_List.remove(0);
        IrCode_List.remove(0);
        for (int i = 0; i < IrCode_List.size(); ++i) {
            // The device checks do not depend on i, so every duration in one call takes the same
            // branch; RELEASE is compared as a string, so "4.4.2" sorts before "4.4.3". Example:
            // word 000A is 10, or 260 when scaled by 26.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // API 19 before 4.4.3, not HTC: values are kept as they are; other API 19+ and HTC:
                // multiplied by 26
                IrCode_List.set(i, Integer.toString(Integer.parseInt(IrCode_List.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                IrCode_List.set(i, Integer.toString(26 * Integer.parseInt(IrCode_List.get(i), 16)));
            } else {
                IrCode_List.set(i, Integer.toString(Integer.parseInt(IrCode_List.get(i), 16)));
            }
        }
        // Truncated by the int cast; e.g. a frequency word 0064 (100) gives 1e6 / 24.1246 =
        // 41451.46, stored as 41451. A word of 0000 yields Infinity, which the cast turns into
        // Integer.MAX_VALUE.
        IrCode_List.add(0, Integer.toString((int) (1e6 / (Freq * 0.241246))));

        // Every value, the last included, gets a trailing comma, so the example becomes
        // "41451,260,520,"; sendIrConsumer relies on split discarding the empty token after it.
        String IrCode = "";
        for (String s : IrCode_List) {
            IrCode += (s + ",");
        }
        return IrCode;
    }

    // ******************************* Setup for api 19>= *******************************************
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Called from onCreate on API 19 and up whether or not an emitter exists; sendIrConsumer
        // checks hasIrEmitter before using the manager.
        consumerIrManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
    }

    /**
     * Builds one AdLoader for app-install ads, content ads or both; with both flags false it only
     * shows a toast and requests nothing. Whichever ad arrives is inflated from its own layout,
     * populated, and replaces everything in the placeholder frame, so the most recently loaded ad
     * is the one shown.
     */
    public void requestNativeAds(boolean requestAppInstall, boolean requestContentAd) {
        if (!requestAppInstall && !requestContentAd) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        AdLoader.Builder builder =
                new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

        if (requestAppInstall) {
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
                    FrameLayout frameLayout =
                            (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    // Inflated with a null parent because the view is added to the frame by hand
                    // below.
                    NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_app_install_lg, null);
                    populateAppInstallAd(nativeAppInstallAd, adView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        if (requestContentAd) {
            builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd nativeContentAd) {
                    FrameLayout frameLayout =
                            (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_ad_content_lg, null);
                    populateContentAd(nativeContentAd, adView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        // Video assets in native ads begin playing muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        // Load failures reach this listener but are ignored, leaving the placeholder as it was.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
        }).build();

        AdRequest.Builder builder1 = new AdRequest.Builder();
        adLoader.loadAd(builder1.build());
    }

    // ******************************* Setup for api < 19        *************************************
    public void initIrda() {
        // onCreate calls this only when this service lookup returned non-null. getMethod finds
        // public methods only and needs an exact single String parameter; on NoSuchMethodException
        // irSendMethod stays null.
        irdaService = getSystemService("irda");
        Class irdaCls = irdaService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            irSendMethod = irdaCls.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    // ------------------------- this event called when clicking on ImageButton ------------------
    public void irSend(final View view) {
        // Counts every tap, including taps on views without a code, but only the API 19+ branch
        // checks and resets the count, so the event fires on taps 7, 14, 21 and so on; below API
        // 19 the counter just keeps growing.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendIrConsumer(view);
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle
                        .putString(
                                FirebaseAnalytics.Param.GROUP_ID,
                                "Remote_Button_Clicks");
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getLocalClassName()+"_SRC");
                analytics.logEvent("join_group", bundle);
            }
        } else {
            sendIrReflect(view);
        }
    }

    /**
     * Unlike Select_Theme, back only closes this screen and starts no other.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ****************** Theme **************************
        SharedPreferences sharedPreference = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        // Reads the same preference Select_Theme writes; here an unrecognized stored value matches
        // no branch, so setTheme is skipped and the activity's default theme stays in effect. It
        // must run before super.onCreate.
        if (sharedPreference.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (sharedPreference.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (sharedPreference.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (sharedPreference.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        // ******************* Landscape orientation on large screens *******************
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // Only the LARGE size class is forced to landscape.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        // ******************************************************
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);

        // Obtain the FirebaseAnalytics instance.
        analytics = FirebaseAnalytics.getInstance(this);

        // Measure Remote clicks
        clickCount = 0;

        // Load native ads
        requestNativeAds(true, true);

        // View flipper switching between remote pages
        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // Each tap moves to the next page; ViewFlipper wraps back to the first after the last.
        viewFlipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });

        // API 19+ asks the package manager for the consumer IR feature, while older versions count
        // a non-null "irda" service as an emitter; this must be set before any tap, since both
        // send paths unbox it.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getApplicationContext().getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CONSUMER_IR) : getSystemService("irda") != null;

        // ----------------------------- No Ads option --------------------------------------------------------------------
        noAdsState = getSharedPreferences("noAds_KEY_SP", 0).getInt("noAds_KEY", 0);

        // ----------------------------- Video AdMob  --------------------------------------------------------------------
        videoAd = new InterstitialAd(this);
        // The first load is requested inline; later loads go through requestVideoAd from
        // onAdClosed.
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        AdRequest adRequest1 = new AdRequest.Builder().build();
        videoAd.loadAd(adRequest1);
        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestVideoAd();
            }
        });

        // ---------------------------- Trigger AdMob --------------------------------------------------------------------
        Button requestTriggerAdButton = (Button) findViewById(R.id.trigger_ad);
        // Shown only from the trigger button; a tap while no ad is ready does nothing, and closing
        // one requests the next.
        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        requestTriggerAd();

        triggerAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        requestTriggerAd();
                    }
                }
        );

        requestTriggerAdButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showTriggerAd();
                    }
                }
        );

        // ---------------------------- Interstitial Ad --------------------------------------------------------------------
        // AdMob Interstitial ad
        interstitialAd = new InterstitialAd(this);
        // The first load is requested before the listener is attached; every later load is
        // triggered by onAdClosed.
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        requestInterstitialAd();

        interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        requestInterstitialAd();
                    }
                }
        );

        // ---------------------------- Code --------------------------------------------------------------------
        irCodes = new SparseArray<String>();

        // power on
        irCodes.put(R.id.powerOnOff, buildIrPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0021 0022 0D78"));
        // mute
        irCodes.put(R.id.mute, buildIrPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0043 0022 0D56"));
        // AV
        irCodes.put(R.id.buttonAV, buildIrPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0022 0022 0044 0021 0022 0022 0022 0D78"));
        // ......................................................................................................
        // 1
        irCodes.put(R.id.button1, buildIrPattern("0000 006D 0000 000D 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0D56"));
        // 2
        irCodes.put(R.id.button2, buildIrPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0D78"));
        // 3
        irCodes.put(R.id.button3, buildIrPattern("0000 006D 0000 000D 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0022 0D56"));
        // 4
        irCodes.put(R.id.button4, buildIrPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0D78"));
        // 5
        irCodes.put(R.id.button5, buildIrPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0043 0022 0D56"));
        // 6
        irCodes.put(R.id.button6, buildIrPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0D78"));
        // 7
        irCodes.put(R.id.button7, buildIrPattern("0000 006D 0000 000D 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0022 0022 0022 0D56"));
        // 8
        irCodes.put(R.id.button8, buildIrPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0D78"));
        // 9
        irCodes.put(R.id.button9, buildIrPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0043 0022 0D56"));
        // 0
        irCodes.put(R.id.button0, buildIrPattern("0000 006D 0000 000D 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0D78"));
        // ......................................................................................................
        // Index
        irCodes.put(R.id.index, buildIrPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0022 0022 0022 0022 0022 0022 0044 0D78"));
        // Ch_list
        irCodes.put(R.id.Ch_list, buildIrPattern("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0043 0044 0D78"));
        // ......................................................................................................
        // Vol+
        irCodes.put(R.id.volume_UP, buildIrPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0D78"));
        // Vol-
        irCodes.put(R.id.volume_DOWN, buildIrPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0043 0022 0D56"));
        // Ch+
        irCodes.put(R.id.channel_UP, buildIrPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0022 0022 0D78"));
        // Ch-
        irCodes.put(R.id.channel_DOWN, buildIrPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0043 0022 0D56"));
        // menu
        irCodes.put(R.id.menu_full, buildIrPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0022 0022 0044 0043 0022 0022 0022 0D56"));
        // ......................................................................................................
        // Ok
        irCodes.put(R.id.Ok, buildIrPattern("0000 006D 0000 000A 0044 0043 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0043 0044 0D78"));
        // Ok_left
        irCodes.put(R.id.Ok_left, buildIrPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0043 0022 0D56"));
        // Ok_right
        irCodes.put(R.id.Ok_right, buildIrPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0D78"));
        // Ok_up
        irCodes.put(R.id.Ok_Up, buildIrPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0022 0022 0D78"));
        // OK_Down
        irCodes.put(R.id.OK_Down, buildIrPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0043 0022 0D56"));
        // ......................................................................................................
        // Red
        irCodes.put(R.id.red, buildIrPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0043 0022 0022 0022 0022 0022 0D56"));
        // Green
        irCodes.put(R.id.green, buildIrPattern("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0043 0022 0022 0044 0D78"));
        // Blue
        irCodes.put(R.id.blue, buildIrPattern("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0043 0044 0021 0022 0D78"));
        // Yellow
        irCodes.put(R.id.yellow, buildIrPattern("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0021 0022 0043 0044 0D78"));


        // ---------------------------- Init for <19 and >=19 ------------------------------------------------------------------
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Runs after irCodes and hasIrEmitter are set. On API 19+ the manager is fetched even
            // without an emitter; below that, the reflective lookup runs only when an irda service
            // exists. In the table above, Ok_left, Ok_right, Ok_Up and OK_Down use the same hex
            // strings as Vol-, Vol+, Ch+ and Ch-.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            initIrda();
        }
    }

}
