/*
 * Runs a full-screen TV remote. onCreate applies the saved theme, lays out a ViewFlipper of button
 * pages, starts the native and interstitial ads, and fills irCodes with one converted pattern per
 * button view id. Each pattern goes through parseIrCode once at startup, so a button press only
 * splits a ready comma string. irSend picks the sender by API level: from API 19 transmitIr posts
 * through ConsumerIrManager, and below it sendIrViaIrda calls write_irsend reflectively on the
 * irda service. Both senders read hasIrEmitter and irCodes, which onCreate sets, together with the
 * matching service handle, before any press can arrive.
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

public class BushTV extends Activity {

    // for posting ir code patterns
    ConsumerIrManager consumerIrManager;
    /**
     * Maps a button's view id to its pattern string as built by parseIrCode: the frequency, then
     * the durations, each followed by a comma. A view id with no entry makes a press send nothing.
     */
    SparseArray<String> irCodes;

    // for the legacy irda service emitting ir patterns
    Object irdaService;
    /**
     * Found by reflection in initIrdaService; it stays null when the service has no such method,
     * and sendIrViaIrda checks for that before invoking.
     */
    Method writeIrsendMethod;

    Button viewFlipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Counts button presses for analytics; on the API 19+ path irSend resets it to 0 each time it
     * reaches 7.
     */
    int pressCount;

    /**
     * A boxed Boolean, so the && checks in the send methods unbox it and would throw
     * NullPointerException if it were read before onCreate sets it.
     */
    Boolean hasIrEmitter;

    FirebaseAnalytics firebaseAnalytics;

    InterstitialAd videoAd, interstitialAd;
    int pendingCount = 0;
    /**
     * Read from the noAds_KEY_SP preferences in onCreate; it is 0 when nothing has been stored.
     */
    int noAdsFlag;

    /**
     * The interstitial shown only from the trigger_ad button, loaded in onCreate and loaded again
     * after each close.
     */
    InterstitialAd triggerAd;

    /**
     * Converts a hex button code into a comma separated string:
     * the carrier frequency first, then the pattern values.
     */
    protected String parseIrCode(String encodedButtonCode){
        // Splits on single spaces, so the tokens must be separated by exactly one space; a double
        // space yields an empty token, and parseInt then throws NumberFormatException. The result
        // is copied into an ArrayList because the list from Arrays.asList cannot shrink, so remove
        // would throw.
        List<String> newButtonCode = new ArrayList<>(Arrays.asList(encodedButtonCode.split(" ")));
        // The leading token is discarded without being read.
        newButtonCode.remove(0);

        // The second token, read as hex, is the carrier word used for the frequency below; input
        // with fewer than four tokens makes one of these removes throw IndexOutOfBoundsException.
        int carrierFreq = Integer.parseInt(newButtonCode.remove(0), 16);
        // The third and fourth tokens are also dropped, so only the timing values remain for the
        // loop.
        newButtonCode.remove(0);
        newButtonCode.remove(0);

        // convert to period and base 10
        for (int item = 0; item < newButtonCode.size(); item++) {
            // On API 19 before 4.4.3 (not HTC) the hex values are passed as pulse counts
            // unchanged, which is what transmit takes there.
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // RELEASE is compared as text, character by character, so 4.4.2 sorts before 4.4.3
                // and takes this branch.
                newButtonCode.set(item, Integer.toString((Integer.parseInt(newButtonCode.get(item), 16))));
            } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // From API 19 (4.4.3 on), or on HTC devices, each count is multiplied by 26 to
                // approximate microseconds at roughly 38 kHz, e.g. hex 0020 becomes 32 * 26 = 832.
                // Below API 19 on non-HTC devices the values are passed as plain pulse counts.
                newButtonCode.set(item, Integer.toString((Integer.parseInt(newButtonCode.get(item), 16)) * 26));
            } else {
                // Reached only below API 19 on a device whose manufacturer is not HTC.
                newButtonCode.set(item, Integer.toString((Integer.parseInt(newButtonCode.get(item), 16))));
            }
        }

        // convert frequency
        newButtonCode.add(0, Integer.toString((int)(1000000/(carrierFreq * 0.241246))));

        // commaSeparate the code into a string to then be split into int array for use with the transmit method
        Iterator<String> iterator = newButtonCode.iterator();
        // By this point the frequency sits at index 0: 1000000 / (carrier * 0.241246), truncated
        // to int, so a carrier word of hex 64 (100) gives 1000000 / 24.1246 = 41451. Every value,
        // the last one included, is followed by a comma, for example 41451,832,832, and transmitIr
        // relies on String.split dropping the trailing empty piece.
        String irCodeCommaSeparated = "";
        while (iterator.hasNext()) {
            irCodeCommaSeparated = irCodeCommaSeparated + iterator.next() + ",";
        }

        // A carrier word of 0 does not throw: the double division gives Infinity, which the int
        // cast turns into Integer.MAX_VALUE.
        return irCodeCommaSeparated;
    }

    /**
     * Stores the ConsumerIrManager handle that transmitIr sends through; onCreate calls this only
     * on API 19 and above, so on older devices consumerIrManager stays null.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Get a handle to the Consumer IR (Infra Red) system service
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up the irda service and its write_irsend(String) method once, so that each later press
     * only needs invoke.
     */
    public void initIrdaService() {
        // This is only called below API 19 when the "irda" service exists. If the "irda" service is
        // missing, getSystemService returns null and getClass throws.
        irdaService = getSystemService("irda");
        Class irdaServiceClass = irdaService.getClass();

        // get the service's write_irsend method
        Class[] writeIrsendMethodArgs = { String.class };
        try {
            // If the method is absent, writeIrsendMethod stays null and a later sendIrViaIrda call
            // sends nothing.
            writeIrsendMethod = irdaServiceClass.getMethod("write_irsend", writeIrsendMethodArgs);
        } catch (NoSuchMethodException e) {
            // The failure is only printed; nothing is rethrown to onCreate.
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds an int array from the stored string on every press: piece 0 is the frequency in
     * hertz, and the remaining pieces are the durations passed as the pattern.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v) {
        String irCode = irCodes.get(v.getId());
        // don't transmit if button pressed has no ir code or there is no ir emitter
        if(irCode != null && hasIrEmitter) {
            String[] irCodePatternArray = irCode.split(",");

            // Because the first element is the frequency parse from index 1
            int[] pattern = new int[irCodePatternArray.length - 1];
            // With a stored string of 41451,832,832, split gives three pieces, the array holds 832
            // and 832, and 41451 goes to transmit as the frequency.
            for (int item = 0; item < pattern.length; item++) {
                pattern[item] = Integer.parseInt(irCodePatternArray[item + 1]);
                // Writes one debug log line per duration on every press.
                Log.d("PATTERN", Integer.toString(pattern[item]));
            }
            try {
                // Transmit the values
                consumerIrManager.transmit(Integer.parseInt(irCodePatternArray[0]), pattern);
                Log.d("FREQ", irCodePatternArray[0]);
            } catch (IllegalArgumentException e) {
                // If transmit rejects the arguments, the trace is printed, the press sends
                // nothing, and FREQ is not logged.
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
        }
    }

    /**
     * Passes the whole stored string, frequency first, unchanged as the single String argument to
     * write_irsend on the irda service object.
     */
    private void sendIrViaIrda(View v) {
        String irCode = irCodes.get(v.getId());
        if(irCode != null  && hasIrEmitter && writeIrsendMethod != null) {
            try {
                writeIrsendMethod.invoke(irdaService, irCode);
            } catch (IllegalArgumentException e) {
                // Each reflective failure is printed and the press is dropped; none of them is
                // rethrown.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
        }
    }

    /**
     * Reuses the single videoAd object for each load; it runs once in onCreate and again from its
     * close listener.
     */
    private void loadVideoAd() {
        AdRequest videoAdRequest = new AdRequest.Builder().build();
        videoAd.loadAd(videoAdRequest);
    }

    private void loadInterstitialAd() {
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialAdRequest);
    }

    private void loadTriggerAd() {
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        triggerAd.loadAd(interstitialAdRequest);
    }

    /**
     * A press before loading finishes does nothing, and no show is queued for later.
     */
    private void showTriggerAd() {
        // show ad only if ready
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }

    /**
     * Binds the layout's headline, call-to-action, price, star-rating and media views to adView,
     * fills them from the ad, and registers the ad with setNativeAd as the last step, once every
     * view is bound.
     */
    private void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {
        VideoController vc = nativeAppInstallAd.getVideoController();

        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        // Each id must exist in the inflated native_adv_app_install_lg layout; the casts and
        // setText calls below fail if a view is missing or has another type.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));

        // Some assets are guaranteed to be in every NativeAppInstallAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        if (vc.hasVideoContent()) {
            vc.getAspectRatio();
        }

        // INVISIBLE rather than GONE keeps the price view's space, so the card's layout does not
        // shift with the optional assets an ad carries.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            // No store view is ever set on this adView, so getStoreView may return null and the
            // view is only hidden when there is one.
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // getStarRating returns a Double, so the null check must come before floatValue, which
        // would otherwise throw.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Binds only the image, body and call-to-action views of the content layout, fills the two
     * texts, and registers the ad with setNativeAd after binding.
     */
    private void populateContentAd(NativeContentAd nativeContentAd, NativeContentAdView adView) {
        // Bind the views of the content ad.
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        // show the first image if there is one
        List<NativeAd.Image> contentImages = nativeContentAd.getImages();

        // With no images, the image view keeps whatever the layout gives it; when there are
        // several, only the first is shown.
        if(contentImages.size() > 0){
            ((ImageView)adView.getImageView()).setImageDrawable(contentImages.get(0).getDrawable());
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeContentAd);
    }


    /**
     * Requests one native ad from the native_advanced_remote unit and accepts app-install ads,
     * content ads or both; whichever type arrives is inflated and replaces the contents of
     * fl_adplaceholder_lg.
     */
    public void loadAds(boolean useAppInstalls, boolean useContent) {

        if (!useAppInstalls && !useContent) {
            // With both formats off there is nothing to request, so a toast is shown and no loader
            // is built.
            Toast.makeText(this, "At least one ad format must be checked to request an ad.", Toast.LENGTH_SHORT).show();
            return;
        }

        // Ad loader builder for the native ad unit from strings xml
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

        if (useAppInstalls) {
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                    FrameLayout frameLayout =
                            (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_app_install_lg, null);
                    populateAppInstallAd(ad, adView);
                    // Clearing the placeholder first lets a later ad replace the earlier one
                    // instead of being added beside it.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        if (useContent) {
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

        // Video in a native ad starts muted.
        VideoOptions videoOptions =
                new VideoOptions.Builder()
                        .setStartMuted(true)
                        .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);
        // Load failures are ignored, so the placeholder keeps whatever it showed before.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
        return;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Ends the activity explicitly after the default back handling.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so that the inflated
        // views use it. Each branch reads the preference again with themeBlack as the default, so
        // a missing value selects BlackTheme, while an unknown stored value leaves the manifest
        // theme in place.
        SharedPreferences SelectedThemePrefs = getSharedPreferences("SelectThemePrefsFile",MODE_PRIVATE);
        if (SelectedThemePrefs.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (SelectedThemePrefs.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (SelectedThemePrefs.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (SelectedThemePrefs.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }
        // Only SCREENLAYOUT_SIZE_LARGE is matched, so extra-large screens keep the default
        // orientation.
        if((this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);

        // firebase analytics logger
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        pressCount = 0;

        // This has to come after setContentView, because the load callbacks look up
        // fl_adplaceholder_lg in this layout when an ad arrives.
        loadAds(true, true);

        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        viewFlipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press moves to the next page with the fade animations; after the last page,
                // ViewFlipper wraps around to the first.
                viewFlipper.showNext();
            }
        });

        //check if there is an infrared emitter (below KitKat the feature is never reported, so look for the irda service)
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getSystemService("irda") != null;

        // Shared prefs for if "Disable Ads" has been Pressed
        SharedPreferences noAdsSP = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        // flag from Shared Preferences whether ads have been disabled
        noAdsFlag = noAdsSP.getInt("noAds_KEY", 0);

        /** for InterstitialAd; full screen ad */

        videoAd = new InterstitialAd(this);

        // The unit id is set before the first load of this ad object.
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        loadVideoAd();

        // The listener is attached after the first load; closing the ad starts the next load, so
        // one can be ready for the next show.
        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadVideoAd();
            }
        });

        /** Trigger Interstitial Ad */
        final Button triggerAdButton = (Button) findViewById(R.id.trigger_ad);
        // Create the trigger InterstitialAd and set the adUnitId.
        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();
        // in case ad closed after showing load another
        triggerAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadTriggerAd();
            }
        });
        // Tapping trigger_ad shows the trigger interstitial only if one has finished loading.
        triggerAdButton.setOnClickListener(new View.OnClickListener() {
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

        // Each button code is converted once here with parseIrCode and stored under its view id;
        // any button left out of this map sends nothing when pressed.
        irCodes = new SparseArray<String>();

        irCodes.put(R.id.powerOnOff,
                parseIrCode("0000 0073 0000 000B 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0CC5"));

        irCodes.put(R.id.mute,
                parseIrCode("0000 0073 0000 000B 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0CA4"));

        irCodes.put(R.id.buttonAV,
                parseIrCode("0000 0073 0000 000A 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0040 0040 0020 0020 0040 0040 0020 0CA4"));

        irCodes.put(R.id.button1,
                parseIrCode("0000 0073 0000 000A 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0CA4"));

        irCodes.put(R.id.button2,
                parseIrCode("0000 0073 0000 000A 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0CC5"));

        irCodes.put(R.id.button3,
                parseIrCode("0000 0073 0000 000B 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 0CA4"));

        irCodes.put(R.id.button4,
                parseIrCode("0000 0073 0000 000B 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0CC5"));

        irCodes.put(R.id.button5,
                parseIrCode("0000 0073 0000 000B 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0020 0CA4"));

        irCodes.put(R.id.button6,
                parseIrCode("0000 0073 0000 000A 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0040 0040 0040 0CC5"));

        irCodes.put(R.id.button7,
                parseIrCode("0000 0073 0000 000B 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 0CA4"));

        irCodes.put(R.id.button8,
                parseIrCode("0000 0073 0000 000B 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0CC5"));

        irCodes.put(R.id.button9,
                parseIrCode("0000 0073 0000 000B 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0CA4"));

        irCodes.put(R.id.button0,
                parseIrCode("0000 0073 0000 000A 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0CC5"));

        irCodes.put(R.id.volume_UP,
                parseIrCode("0000 0073 0000 000B 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC5"));

        irCodes.put(R.id.volume_DOWN,
                parseIrCode("0000 0073 0000 000B 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0CA4"));

        irCodes.put(R.id.channel_UP,
                parseIrCode("0000 0073 0000 000B 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 0020 0020 0CA4"));

        irCodes.put(R.id.channel_DOWN,
                parseIrCode("0000 0073 0000 000A 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0040 0040 0020 0020 0CC5"));

        irCodes.put(R.id.menu_full,
                parseIrCode("0000 0073 0000 000B 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0020 0020 0040 0020 0020 0020 0CA4"));

        irCodes.put(R.id.Ok,
                parseIrCode("0000 0073 0000 000B 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0020 0CA4"));

        irCodes.put(R.id.Ok_left,
                parseIrCode("0000 0073 0000 000B 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0CA4"));

        irCodes.put(R.id.Ok_right,
                parseIrCode("0000 0073 0000 000A 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0CC5"));

        irCodes.put(R.id.Ok_Up,
                parseIrCode("0000 0073 0000 000A 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0040 0040 0040 0020 0CA4"));

        irCodes.put(R.id.OK_Down,
                parseIrCode("0000 0073 0000 000A 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0CC5"));

        irCodes.put(R.id.red,
                parseIrCode("0000 0073 0000 000A 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0CC5"));

        irCodes.put(R.id.green,
                parseIrCode("0000 0073 0000 000B 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0CC5"));

        irCodes.put(R.id.blue,
                parseIrCode("0000 0073 0000 000B 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0CC5"));

        irCodes.put(R.id.yellow,
                parseIrCode("0000 0073 0000 000B 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0CA4"));

        // initialise apis to send ir commands on the right device
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and up the manager handle is fetched even when hasIrEmitter is false;
            // transmitIr checks the flag before sending.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            initIrdaService();
        }
    }

    /**
     * Shared entry point for every remote button press; the sender is chosen per press by API
     * level, matching the service that onCreate set up.
     */
    public void irSend(View v) {
        // firebase log for user engagement on every 7th press
        pressCount++;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(v);
            // The event is logged on the seventh press counted since the last reset, whether or
            // not that button had a code, and the count then restarts from zero.
            if(pressCount == 7){
                pressCount = 0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getLocalClassName() + "_SRC");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }
        } else {
            // Below API 19 presses go to the irda path and no analytics event is logged.
            sendIrViaIrda(v);
        }
    }

}
