/*
 * Runs a TV remote screen that turns hex timing strings into comma-separated IR patterns at
 * startup and sends the pattern stored under a pressed view's id. onCreate applies the saved
 * theme, builds the flipper layout, loads native and interstitial ads, and fills irPatterns
 * through buildIrPattern. It then binds either ConsumerIrManager (API 19 and up) or the reflective
 * irda service (below 19, only with an emitter). irSend routes each press to sendIrPattern or
 * sendIrViaIrda by API level. Both read irPatterns and hasIrEmitter, which onCreate sets, so they
 * must only run after it.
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

@SuppressWarnings("deprecation")
public class AudioSonic extends Activity {

    /**
     * Maps a button view id to the string from buildIrPattern: the frequency value first, then the
     * timings, all comma separated and ending with a trailing comma.
     */
    SparseArray<String> irPatterns;

    // Relate ConsumerIrManager for API >=19
    ConsumerIrManager consumerIrManager;

    // Relate IRDA for API < 19
    Object irdaService;
    /**
     * Reflective handle to write_irsend on irdaService; stays null if the lookup in initIrda
     * fails, and sendIrViaIrda checks for that before invoking.
     */
    Method writeIrSendMethod;

    // Check if device has IR-Blaster
    Boolean hasIrEmitter;

    FirebaseAnalytics analytics;
    /**
     * Counts irSend calls; on API 19 and up it returns to zero after each seventh press is logged.
     */
    int pressCount;

    int adsRemoved;
    /**
     * Each of these three interstitials is loaded in onCreate, and its close listener requests a
     * new ad for that same instance.
     */
    InterstitialAd videoAd;
    InterstitialAd interstitialAd;
    InterstitialAd triggerAd;

    Button viewFlipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Looks up the pattern for the view's id and transmits it through consumerIrManager, which
     * onCreate sets on API 19 and up. An id without a pattern, or a device without an emitter,
     * sends nothing and reports nothing.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendIrPattern(View v) {
        String freq_then_pattern = irPatterns.get(v.getId());

        if (freq_then_pattern == null)
            return;

        if (hasIrEmitter) {
            // String.split drops trailing empty strings, so the trailing comma adds no element:
            // values[0] is the frequency and the rest are timings.
            String[] values = freq_then_pattern.split(",");
            // One slot fewer than values because the frequency is not part of the timing array;
            // e.g. "41451,416,520," gives frequency 41451 and pattern {416, 520}.
            int[] pattern = new int[values.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                pattern[i] = Integer.parseInt(values[i + 1]);
                Log.d("PATTERN", Integer.toString(pattern[i]));
            }

            // A NumberFormatException from parsing values[0] also lands in this catch, since it
            // extends IllegalArgumentException; a parse failure in the timing loop above is
            // outside the try and is not caught.
            try {
                consumerIrManager.transmit(Integer.parseInt(values[0]),
                        pattern);
                Log.d("FREQ", values[0]);
            } catch (IllegalArgumentException exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Binds the headline, call-to-action, price, stars and media views of the inflated install
     * template to the ad's assets. Each asset view is registered on adView first and then read
     * back through its getter to set its content.
     */
    private void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd,
                                          NativeAppInstallAdView adView) {
        VideoController vc = nativeAppInstallAd.getVideoController();

        // The end-of-video callback only defers to the default behavior.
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

        // Registering the media view gives the ad's image or video a place inside the template.
        MediaView mediaView = (MediaView) adView.findViewById(R.id.appinstall_media_lg);
        adView.setMediaView(mediaView);

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        if (vc.hasVideoContent()) {
            vc.getAspectRatio();
        }

        // Optional assets are hidden with INVISIBLE rather than GONE, so the template keeps their
        // space; a non-null price is shown with its text.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }
        // No store view is registered, so only hide one if present
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }
        // A null rating hides the bar; otherwise the Double rating is narrowed to float for
        // RatingBar.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Registered last, after every asset view and its content are in place.
        adView.setNativeAd(nativeAppInstallAd);

    }

    /**
     * Content-ad counterpart of populateAppInstallAdView that binds only the image, body and call
     * to action. Only the first entry of getImages is shown, and an empty list leaves the image
     * view as inflated.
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
            NativeAd.Image logoImage = images.get(0);
            ((ImageView) adView.getImageView()).setImageDrawable(logoImage.getDrawable());
        }
        // As with the install ad, the ad is attached only after its views are filled.
        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Builds one AdLoader that asks for each format whose flag is true; with both flags false it
     * only shows a toast and requests nothing. Whichever format loads is inflated and put into the
     * fl_adplaceholder_lg frame of the current layout. onCreate calls this with both flags set.
     */
    public void loadNativeAds(boolean shouldAppInstallTemplateBeFetched,
                              boolean shouldContentTemplateBeFetched) {

        boolean atLeastOne = false;

        if (!shouldAppInstallTemplateBeFetched && !shouldContentTemplateBeFetched) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            atLeastOne = false;
        } else {
            atLeastOne = true;
        }

        if (atLeastOne) {
            AdLoader.Builder builder = new AdLoader.Builder(this,
                    getString(R.string.native_advanced_remote));

            if (shouldAppInstallTemplateBeFetched) {
                builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                    @Override
                    public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
                        FrameLayout frameLayout =
                                (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                        NativeAppInstallAdView adView =
                                (NativeAppInstallAdView) getLayoutInflater()
                                        .inflate(R.layout.native_adv_app_install_lg,
                                                null);
                        populateAppInstallAdView(nativeAppInstallAd, adView);

                        // Clearing first means a later load replaces the previous ad instead of
                        // stacking another view in the frame.
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    }
                });
            }

            if (shouldContentTemplateBeFetched) {
                builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                    @Override
                    public void onContentAdLoaded(NativeContentAd nativeContentAd) {
                        FrameLayout frameLayout =
                                (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                        NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
                                .inflate(R.layout.native_adv_ad_content_lg, null);
                        populateContentAdView(nativeContentAd, adView);

                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    }
                });
            }

            // Video assets in the native ads start muted.
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();

            builder.withNativeAdOptions(adOptions);

            // Load failures are ignored, so the placeholder keeps whatever it held before.
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                }
            }).build();

            // One request covers every format registered on the builder above.
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Converts a space-separated hex code into the comma string stored in irPatterns. Of the first
     * four tokens the second is parsed as hex into frequency and the others are dropped; each
     * remaining token is parsed as hex, scaled per device, and the computed frequency value is put
     * in front. Fewer than four tokens throws IndexOutOfBoundsException, and a non-hex token
     * throws NumberFormatException, both during onCreate.
     */
    protected String buildIrPattern(String code) {
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and remove(0)
        // on it would throw UnsupportedOperationException.
        List<String> patternValues =
                new ArrayList<String>(Arrays.asList(code.split(" ")));

        // Remove 0000
        patternValues.remove(0);

        // Use next value as frequency and remove it
        int frequency = Integer.parseInt(patternValues.remove(0), 16);

        // Ignore next two values
        patternValues.remove(0);
        // After these removals only timing tokens remain. On the times-26 branch a token 0010 (16)
        // becomes 416; on the other branches it stays 16. The front value is int(1000000 /
        // (frequency * 0.241246)), so a frequency token 0064 (100) gives 1000000 / 24.1246 ≈
        // 41451.46, truncated to 41451.
        patternValues.remove(0);

        // Convert pattern to values to Android readable format
        for (int i = 0; i < patternValues.size(); i++) {
            // On API 19 before 4.4.3 (not HTC) the timings are passed as raw counts, and otherwise
            // from API 19 (or on HTC) they are multiplied by 26. For example, 0014 is 20, which
            // gives 520. Below 19 on other makers they are passed as plain decimal counts.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC"))
                patternValues.set(i,
                        Integer.toString(Integer.parseInt(
                                patternValues.get(i), 16)));
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    || Build.MANUFACTURER.equalsIgnoreCase("HTC"))
                patternValues.set(i, Integer.toString(Integer.parseInt(
                        patternValues.get(i), 16) * 26));
            else
                patternValues.set(i, Integer.toString(Integer.parseInt(
                        patternValues.get(i), 16)));
        }

        // Insert frequency to front of pattern
        patternValues.add(0, Integer
                .toString((int) (1000000 / (frequency * 0.241246))));

        // Rebuild value to string
        String result = "";
        // Every value gets a comma after it, so the result always ends with one, e.g.
        // "41451,416,416,". sendIrPattern's split ignores it, while sendIrViaIrda passes the
        // string as is.
        for (String s : patternValues)
            result += s + ",";

        // Built by repeated concatenation, which creates a new string per value.
        return result;
    }

    /**
     * Stores the system consumer IR service. onCreate calls it on API 19 and up whether or not
     * hasIrEmitter is true, and sendIrPattern checks the flag before transmitting.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Get reference to system ConsumerIrManager
        consumerIrManager = (ConsumerIrManager) this
                .getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up the irda service and its write_irsend(String) method by reflection. onCreate calls
     * it only below API 19 when hasIrEmitter is true, which there means getSystemService("irda")
     * returned non-null, so getClass is not called on null. If the method is absent,
     * writeIrSendMethod stays null and sends are skipped.
     */
    @SuppressWarnings("unchecked")
    public void initIrda() {
        // Get reference to system IRDA service
        irdaService = getSystemService("irda");
        // Get write_irsend() method
        Class irdaClass = irdaService.getClass();
        Class[] parameterString = {String.class};
        try {
            writeIrSendMethod = irdaClass.getMethod(
                    "write_irsend", parameterString);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the stored comma string for the view's id unchanged to write_irsend. An unknown id,
     * no emitter or a missing method sends nothing.
     */
    private void sendIrViaIrda(View v) {
        String pattern = irPatterns.get(v.getId());

        if (pattern == null) {
            return;
        }

        if (hasIrEmitter && writeIrSendMethod != null) {
            // Invoke write_irsend and pass pattern
            try {
                // Any reflection failure is only logged, and the press is dropped.
                writeIrSendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme is set before super.onCreate and setContentView so it applies to the inflated
        // views. A missing key falls back to themeBlack, and a stored name matching none of the
        // four leaves the activity's default theme.
        SharedPreferences settings = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        if (settings.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (settings.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (settings.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (settings.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        int screenLayout = getResources().getConfiguration().screenLayout;

        // Only screens in exactly the large size class are locked to landscape; xlarge and smaller
        // screens keep the default orientation.
        if ((screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);

        // The ids looked up below and in the native ad callbacks, such as viewflipper, trigger_ad
        // and fl_adplaceholder_lg, come from this layout.
        setContentView(R.layout.full_remote_viewflipper);

        analytics = FirebaseAnalytics.getInstance(this);
        pressCount = 0;

        loadNativeAds(true, true);

        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) this.findViewById(R.id.viewflipper);

        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        // Each showNext from the button fades the current child out and the next one in, wrapping
        // to the first child after the last.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        viewFlipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                viewFlipper.showNext();
            }
        });

        // Computed before the patterns and IR init, because initIrda is only called when this is
        // true. Below API 19 the feature is never reported, so the irda service is looked for.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getApplicationContext().getPackageManager()
                .hasSystemFeature("android.hardware.consumerir") : getSystemService("irda") != null;

        // Read from its own preferences file and 0 when the key was never written.
        adsRemoved = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE)
                .getInt("noAds_KEY", 0);
        videoAd = new InterstitialAd(this);

        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));

        AdRequest adRequest = new AdRequest.Builder().build();

        // The close listener is attached after loadAd, and closing the ad requests a fresh one
        // through loadVideoAd.
        videoAd.loadAd(adRequest);
        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadVideoAd();
            }
        });

        // The trigger_ad button shows triggerAd only once it has loaded, and closing it loads the
        // next one.
        final Button button = (Button) findViewById(R.id.trigger_ad);

        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();
        triggerAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadTriggerAd();
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTriggerAd();
            }
        });

        // Loaded at start and loaded again each time it is closed.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        loadInterstitialAd();
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });

        // Every pattern is built once here. The keys are view ids that irSend receives, and a
        // pressed view with no entry sends nothing.
        irPatterns = new SparseArray<String>();
        irPatterns.put(R.id.powerOnOff, buildIrPattern(
                "0000 006D 0000 0013 0131 0098 0014 0013 0013 0014 0013 0039 0014 0013 0013 003A 0013 0014 "
                        + "0013 0013 0013 0014 0013 0099 0013 0039 0013 0039 0013 0039 0014 0039 0013 0039 0013 0014 0013 0014 0013 0014 0013 02F5"));
        irPatterns.put(R.id.mute, buildIrPattern(
                "0000 006D 0000 0013 0130 0099 0013 0014 0013 0014 0013 0039 0013 0014 0013 0039 0013 0014 "
                        + "0013 0014 0013 0014 0013 0098 0013 0039 0013 003A 0013 0014 0013 0039 0013 0039 0013 0014 0013 0014 0013 0014 0013 0319"));
        irPatterns.put(R.id.buttonAV, buildIrPattern(
                "0000 006D 0000 0013 0131 0098 0014 0013 0013 0014 0013 003A 0013 0013 0013 003A 0013 0014 "
                        + "0013 0013 0013 0014 0013 0099 0013 0014 0013 0039 0013 0039 0013 0039 0013 003A 0013 0013 0014 0013 0013 0014 0013 031A"));
        irPatterns.put(R.id.button1, buildIrPattern(
                "0000 006D 0000 0013 0131 0098 0013 0014 0013 0014 0013 0039 0013 0014 0013 0039 0013 0014 "
                        + "0013 0014 0013 0014 0013 0098 0013 003A 0013 0014 0013 0013 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 038A"));
        irPatterns.put(R.id.button2, buildIrPattern(
                "0000 006D 0000 0013 0130 0098 0013 0014 0013 0014 0013 0039 0013 0014 0013 003A 0013 0013 "
                        + "0013 0014 0013 0014 0013 0099 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0013 0013 0014 0013 0014 0013 038B"));
        irPatterns.put(R.id.button3, buildIrPattern(
                "0000 006D 0000 0013 0130 0099 0013 0014 0013 0013 0013 003A 0013 0014 0013 0039 0013 0014 "
                        + "0013 0014 0013 0013 0013 0099 0013 0039 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0364"));
        irPatterns.put(R.id.button4, buildIrPattern(
                "0000 006E 0000 0013 012F 0099 0013 0014 0013 0014 0013 0039 0013 0014 0013 0039 0013 0014 "
                        + "0013 0014 0013 0014 0013 0098 0013 0014 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0388"));
        irPatterns.put(R.id.button5, buildIrPattern(
                "0000 006E 0000 0013 012E 0098 0013 0014 0013 0014 0013 0039 0013 0014 0013 0039 0013 0014 "
                        + "0013 0014 0013 0014 0013 0097 0013 0039 0013 0014 0013 0039 0013 0013 0013 0014 0013 0014 0013 0014 0013 0014 0013 0360"));
        irPatterns.put(R.id.button6, buildIrPattern(
                "0000 006D 0000 0013 0131 0098 0013 0014 0013 0014 0013 0039 0013 0014 0013 0039 0013 0014 "
                        + "0013 0014 0013 0014 0013 0098 0013 0014 0013 003A 0013 003A 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0365"));
        irPatterns.put(R.id.button7, buildIrPattern(
                "0000 006E 0000 0013 012F 0098 0013 0014 0013 0014 0013 0039 0013 0014 0013 0039 0013 0014 "
                        + "0013 0014 0013 0014 0013 0099 0013 0039 0013 0039 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 033F"));
        irPatterns.put(R.id.button8, buildIrPattern(
                "0000 006E 0000 0013 012F 0098 0013 0013 0013 0014 0013 0039 0013 0013 0013 003A 0013 0014 "
                        + "0013 0013 0013 0014 0013 0099 0013 0014 0013 0014 0013 0013 0013 0039 0013 0014 0013 0014 0013 0013 0013 0014 0013 0387"));
        irPatterns.put(R.id.button9, buildIrPattern(
                "0000 006E 0000 0013 012F 0099 0013 0014 0013 0014 0013 0039 0013 0014 0013 0039 0013 0014 "
                        + "0013 0014 0013 0014 0013 0098 0013 0039 0013 0014 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0361"));
        irPatterns.put(R.id.button0, buildIrPattern(
                "0000 006E 0000 0013 0130 0098 0013 0014 0013 0014 0013 0039 0013 0014 0013 0039 0013 0014 "
                        + "0013 0014 0013 0014 0013 0098 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0013 0013 03AE"));
        irPatterns.put(R.id.index, buildIrPattern(
                "0000 006D 0000 0013 0131 0099 0013 0013 0013 0014 0013 003A 0013 0013 0013 003A 0013 0014 "
                        + "0013 0013 0014 0014 0013 0099 0013 0014 0013 0039 0013 0014 0013 0039 0013 0039 0013 0014 0013 0014 0013 0014 0013 033E"));
        irPatterns.put(R.id.volume_UP, buildIrPattern(
                "0000 006E 0000 0013 012F 0099 0013 0013 0013 0014 0013 003A 0013 0014 0013 0039 0013 0014 "
                        + "0013 0014 0013 0013 0013 0099 0013 0014 0013 0014 0013 0014 0013 0039 0013 0039 0013 0014 0013 0014 0013 0014 0013 0363"));
        irPatterns.put(R.id.volume_DOWN, buildIrPattern(
                "0000 006E 0000 0013 012E 0097 0013 0014 0013 0014 0013 0039 0013 0014 0013 0039 0013 0014 "
                        + "0013 0014 0013 0014 0013 0097 0013 0014 0013 0014 0013 0039 0013 0039 0013 0039 0013 0014 0013 0014 0013 0013 0013 0339"));
        irPatterns.put(R.id.channel_UP, buildIrPattern(
                "0000 006D 0000 0013 0130 0098 0013 0014 0013 0014 0013 0039 0013 0014 0013 003A 0013 0014 "
                        + "0013 0014 0013 0014 0013 0099 0013 0014 0013 0013 0013 0014 0013 0014 0013 0039 0013 003A 0013 0014 0013 0013 0013 0365"));
        irPatterns.put(R.id.channel_DOWN, buildIrPattern(
                "0000 006D 0000 0013 0130 0098 0013 0014 0013 0014 0013 0039 0013 0014 0013 003A 0013 0014 "
                        + "0013 0014 0013 0014 0013 0099 0013 0014 0013 0013 0013 003A 0013 0014 0013 0039 0013 0039 0013 0014 0013 0014 0013 0341"));

        // API 19 and up always gets the ConsumerIrManager. Below 19 the irda method is looked up
        // only when an emitter was found, so writeIrSendMethod stays null otherwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            initIrda();
        }
    }

    /**
     * Each load helper sends a fresh AdRequest for its own interstitial and is called again from
     * that ad's onAdClosed listener.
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
     * Does nothing while triggerAd is still loading or has failed to load, so a click at that
     * point is ignored.
     */
    private void showTriggerAd() {
        if (triggerAd.isLoaded()) {
            triggerAd.show();

        }
    }

    /**
     * Counts the press and sends the view's pattern by the path for the running API level. This is
     * the same split onCreate used when setting up the IR objects.
     */
    public void irSend(View v) {
        pressCount++;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            sendIrPattern(v);

            // Every seventh press on API 19 and up sends one SELECT_CONTENT event tagged with the
            // activity's local class name; presses below 19 are counted but not logged.
            if (pressCount == 7) {
                pressCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "remote_Click");
                bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY,
                        this.getLocalClassName() + "_RemoteClick");
                analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
            }
        } else {
            sendIrViaIrda(v);
        }
    }
}
