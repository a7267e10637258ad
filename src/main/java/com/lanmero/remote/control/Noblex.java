/*
 * Drives a remote-control screen that sends infrared patterns when its buttons are pressed, and
 * shows several ad placements beside them. onCreate picks a theme, builds the layout and a
 * ViewFlipper, and starts loading native and interstitial ads. It then turns each hex code string
 * into a comma-separated pattern with parseIrCode and stores it in irCodes under its button's view
 * id. irSend takes the pressed view: on SDK 19 and up it hands the pattern to ConsumerIrManager
 * via transmitIr, and below SDK 19 it passes the whole string to a write_irsend method found by
 * reflection on the "irda" service. The IR handle each path needs is created at the end of
 * onCreate, so both send paths rely on onCreate having run first.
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

public class Noblex extends Activity {
    /**
     * Keyed by button view id; each value is the output of parseIrCode: the carrier value first,
     * then the pulse counts, each followed by a comma.
     */
    SparseArray<String> irCodes;
    ViewFlipper viewFlipper;
    InterstitialAd interstitialAd;
    InterstitialAd triggerAd;
    /**
     * Set in onCreate from the consumer IR system feature on SDK 19 and up, or from whether an
     * "irda" service exists below that; both send paths skip sending while it is false.
     */
    Boolean hasConsumerIr;
    InterstitialAd videoAd;
    /**
     * Read in onCreate from the "noAds_KEY_SP" preferences, giving 0 when the key is absent.
     */
    int noAdsFlag;
    /**
     * Assigned only by initIrdaService, so it stays null on SDK 19 and up and when the reflective
     * lookup fails.
     */
    Method writeIrsendMethod;
    Button viewFlipperButton;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    FirebaseAnalytics analytics;
    /**
     * Counts presses in irSend; on SDK 19 and up it goes back to 0 each time it reaches 7.
     */
    int clickCount;
    /**
     * Holds the object returned for the "irda" system service; writeIrsendMethod is invoked on it.
     */
    Object irService;
    int placeholderCount = 0;
    /**
     * Obtained in onCreate only on SDK 19 and up, which is the same branch of irSend that leads to
     * transmitIr.
     */
    ConsumerIrManager consumerIrManager;

    /**
     * Turns a space-separated hex code into "carrier,count,count,...,". The first token is
     * dropped, the second is read as the frequency word, and the third and fourth are dropped
     * unread, so the pattern length comes only from how many tokens follow. Fewer than four tokens
     * throws IndexOutOfBoundsException and a non-hex token throws NumberFormatException, either of
     * which propagates out of onCreate.
     */
    protected String parseIrCode(String code) {
        // A mutable copy is needed because the header tokens are removed from it in place.
        List<String> entries = new ArrayList<String>(
                Arrays.asList(code.split(" "))
        );
        entries.remove(0);
        // Parsed as hex, so 0073 gives 115. A zero word makes the double divisor below 0.0; the
        // division then yields Infinity, which the int cast turns into Integer.MAX_VALUE.
        int frequencyWord = Integer.parseInt(entries.remove(0), 16);
        entries.remove(0);
        entries.remove(0);
        // The platform checks are repeated for each entry but pick the same branch for every entry
        // on one device. A four-token input leaves the list empty, so the result is only the
        // carrier value and a comma.
        for (int i = 0; i < entries.size(); i++) {
//KitKat devices before 4.4.3 (not HTC) take the pulse counts as they are, later ones (and HTC) take them in microseconds
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // On SDK 19 before 4.4.3 each pulse becomes its decimal count, e.g. "0020" becomes "32".
                entries.set(i, Integer.toString(Integer.parseInt(entries.get(i), 16)));
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Other pre-KitKat devices get the plain decimal counts.
                entries.set(i, Integer.toString(Integer.parseInt(entries.get(i), 16)));
            } else {
                // On SDK 19 from 4.4.3, SDK 20 and up, and on HTC, each count is scaled by 26 to
                // give microseconds, e.g. "0020" is 32 * 26 = 832.
                entries.set(i, Integer.toString(Integer.parseInt(entries.get(i), 16) * 26));
            }
        }
//The first entry indicate the "carrier frequency"
        entries.add(0, Integer.toString(
                (int) (1000000 / (frequencyWord * 0.241246))));
        // Entries now start with the carrier value inserted above: a frequency word of 0073 is
        // 115, 115 * 0.241246 = 27.74329, 1000000 / 27.74329 = 36044.75, and the cast truncates
        // this to 36044.
        String pattern = "";
        for (String entry : entries) {
            pattern += entry + ",";
        }
        // Every entry, including the last, is followed by a comma; transmitIr tolerates this
        // because String.split drops trailing empty strings.
        return pattern;
    }

    /**
     * Sends the pattern stored for the pressed view through ConsumerIrManager. A view with no
     * entry in irCodes, or a device without the IR feature, sends nothing.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View view) {
        String code = irCodes.get(view.getId()); // Look up the pattern in our data structure
        if (code != null && hasConsumerIr) {
            // Piece 0 is the carrier value and the rest are durations, so the data array is one
            // shorter than the split result; e.g. "36044,832,832," splits into 3 pieces and gives
            // a 2-element array.
            String[] irPattern = code.split(",");
            int[] irData = new int[irPattern.length - 1];
            for (int i = 0; i < irData.length; i++) {
                irData[i] = Integer.parseInt(irPattern[i + 1]);
                Log.d("PATTERN", Integer.toString(irData[i]));
            }
            try {
                // The carrier value from parseIrCode is passed as the frequency. An
                // IllegalArgumentException from transmit is only printed, so that press is
                // dropped.
                consumerIrManager.transmit((Integer.parseInt(irPattern[0])), irData);
                Log.d("FREQ", irPattern[0]);
            } catch (IllegalArgumentException ipex) {
                ipex.printStackTrace();
            }
        }
    }


    /**
     * Below SDK 19, passes the whole comma string from irCodes, carrier value included, to the
     * reflected write_irsend method. Any failure of the reflective call is printed and the press
     * is otherwise dropped.
     */
    private void sendIrReflective(View view) {
        String code = irCodes.get(view.getId()); // Look up the pattern in our data structure
        if (code != null && hasConsumerIr && writeIrsendMethod != null) {
            try {
                // writeIrsendMethod stays null if the lookup failed, and onCreate sets it only
                // below SDK 19 when hasConsumerIr is true; nothing is sent then.
                writeIrsendMethod.invoke(irService, code);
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
     * Fetches the consumer IR service; onCreate calls this only on SDK 19 and up, and transmitIr
     * uses the result.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up a public write_irsend(String) method on the "irda" service object. onCreate calls
     * this only when that service was non-null, so getClass has an object to work on. If the
     * method is absent, the exception is printed and writeIrsendMethod stays null.
     */
    public void initIrdaService() {
        irService = getSystemService("irda");
        Class c = irService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            writeIrsendMethod = c.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each interstitial is loaded with a fresh AdRequest. These helpers are also called from the
     * onAdClosed listeners, so a new ad is fetched after each one is dismissed.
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
        AdRequest triggerAdRequest = new AdRequest.Builder().build();
        triggerAd.loadAd(triggerAdRequest);
    }

    /**
     * Shows the trigger interstitial only once one has finished loading; otherwise the tap does
     * nothing.
     */
    private void showTriggerAd() {
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }

    /**
     * On SDK 19 and up, every seventh press logs one JOIN_GROUP analytics event tagged with this
     * activity's class name plus "_SRC". Below SDK 19 the counter still rises, but no event is
     * logged and it is not reset.
     */
    public void irSend(View view) {
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(view);
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, this.getLocalClassName() + "_SRC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        } else {
            sendIrReflective(view);
        }
    }


    /**
     * Requests native ads for the fl_adplaceholder_lg frame. Passing false for both formats shows
     * a toast and makes no request; otherwise only the requested formats get a listener.
     */
    public void loadNativeAds(boolean setAppInstallAdRequested, boolean setContentAdRequested) {
        boolean isAppInstallAdRequested = setAppInstallAdRequested;
        boolean isContentAdRequested = setContentAdRequested;
        if (!isAppInstallAdRequested && !isContentAdRequested) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
        } else {
            AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));
            if (isAppInstallAdRequested) {
                builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                    @Override
                    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                        FrameLayout frameLayout =
                                (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                        NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                                .inflate(R.layout.native_adv_app_install_lg, null);
                        populateAppInstallAd(ad, adView);
                        // Clearing the frame before adding keeps a single ad in it, so whichever
                        // ad loads last replaces the previous one; the content-ad listener does
                        // the same.
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    }
                });
            }

            if (isContentAdRequested) {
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

            // Load failures are ignored, leaving the frame with whatever it held before.
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                }
            }).build();

            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Binds an app-install ad into its layout. Views are registered on adLayout first because the
     * getters used below return those registered views, and setNativeAd comes last, after every
     * asset is in place.
     */
    private void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd,
                                      NativeAppInstallAdView adView) {
        NativeAppInstallAd ad = nativeAppInstallAd;
        NativeAppInstallAdView adLayout = adView;
        // Get the video controller for the ad.
        VideoController vc = ad.getVideoController();

        // Pass a VideoLifecycleCallbacks object to the VideoController.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }

        });

        adLayout.setHeadlineView(adLayout.findViewById(R.id.appinstall_headline_lg));
        adLayout.setCallToActionView(adLayout.findViewById(R.id.appinstall_call_to_action1_lg));
        adLayout.setPriceView(adLayout.findViewById(R.id.appinstall_price1_lg));
        adLayout.setStarRatingView(adLayout.findViewById(R.id.appinstall_stars_lg));
        adLayout.setMediaView((MediaView) adLayout.findViewById(R.id.appinstall_media_lg));


        ((TextView) adLayout.getHeadlineView()).setText(ad.getHeadline());
        ((Button) adLayout.getCallToActionView()).setText(ad.getCallToAction());


        if (vc.hasVideoContent()) {
            vc.getAspectRatio();
        }


        // A missing price hides the view with INVISIBLE, so it keeps its space in the layout; the
        // star rating below is handled the same way.
        if (ad.getPrice() == null) {
            adLayout.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adLayout.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adLayout.getPriceView()).setText(ad.getPrice());
        }

        // The store view is not registered in this method, so it is checked for null before being
        // hidden.
        if (ad.getStore() == null && adLayout.getStoreView() != null) {
            adLayout.getStoreView().setVisibility(View.INVISIBLE);
        }

        if (ad.getStarRating() == null) {
            adLayout.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adLayout.getStarRatingView())
                    .setRating(ad.getStarRating().floatValue());
            adLayout.getStarRatingView().setVisibility(View.VISIBLE);
        }


        // Assign native ad object to the native view.
        adLayout.setNativeAd(ad);
    }

    /**
     * Binds a content ad: body and call-to-action text are set unconditionally, and the image only
     * when the ad has at least one, using the first.
     */
    private void populateContentAd(NativeContentAd nativeContentAd,
                                   NativeContentAdView adView) {
        NativeContentAd ad = nativeContentAd;
        NativeContentAdView adLayout = adView;
        adLayout.setImageView(adLayout.findViewById(R.id.contentad_image_lg));
        adLayout.setBodyView(adLayout.findViewById(R.id.contentad_body_lg));
        adLayout.setCallToActionView(adLayout.findViewById(R.id.contentad_call_to_action_lg));
        ((TextView) adLayout.getBodyView()).setText(ad.getBody());
        ((TextView) adLayout.getCallToActionView()).setText(ad.getCallToAction());
        List<NativeAd.Image> images = ad.getImages();
        if (images.size() > 0) {
            ((ImageView) adLayout.getImageView()).setImageDrawable(
                    images.get(0).getDrawable());
        }
        adLayout.setNativeAd(ad);
    }

    /**
     * Calls finish after the default back handling so the activity closes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so that it takes effect.
        // When no value is stored, themeBlack is assumed; a stored value matching none of the four
        // names calls no setTheme.
        SharedPreferences preferences = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        if (preferences.getString("selected_theme", "themeBlack").equals("themeChoco"))
            setTheme(R.style.ChocoTheme);
        else if (preferences.getString("selected_theme", "themeBlack").equals("themeGray"))
            setTheme(R.style.GrayTheme);
        else if (preferences.getString("selected_theme", "themeBlack").equals("themePink"))
            setTheme(R.style.PinkTheme);
        else if (preferences.getString("selected_theme", "themeBlack").equals("themeBlack"))
            setTheme(R.style.BlackTheme);
        // Large screens are locked to landscape.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);

        // Obtain the FirebaseAnalytics instance.
        analytics = FirebaseAnalytics.getInstance(this);
        clickCount = 0;
        // Both native formats are requested, so the toast branch of loadNativeAds is not reached
        // from here.
        loadNativeAds(true, true);

        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);

        viewFlipper = (ViewFlipper) this
                .findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(this,
                android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this,
                android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // Each tap moves the flipper to its next child, using the fade animations set above.
        viewFlipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });
        // On SDK 19 and up the consumer IR feature flag decides; below that, the presence of an
        // "irda" service does, and initIrdaService relies on that check.
        hasConsumerIr = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getApplicationContext()
                .getPackageManager()
                .hasSystemFeature("android.hardware.consumerir") : getSystemService("irda") != null;
        noAdsFlag = this.getSharedPreferences("noAds_KEY_SP", 0)
                .getInt("noAds_KEY", 0);
        // The ad unit ids come from string resources. This video interstitial is loaded directly
        // here, and its listener reloads it each time it is closed.
        videoAd = new InterstitialAd(this);
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        AdRequest request = new AdRequest.Builder().build();
        videoAd.loadAd(request);
        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadVideoAd();
            }
        });
        // The trigger_ad button shows triggerAd once it is ready.
        final Button triggerButton = (Button) findViewById(R.id.trigger_ad);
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
            public void onClick(View v) {
                showTriggerAd();
            }
        });
// Prepare the interstitial ad.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        loadInterstitialAd();
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });
// Map each button to its IR pattern.
        irCodes = new SparseArray<String>();
        // Codes are parsed once here, so the platform branch taken in parseIrCode holds for the
        // life of the activity. Some buttons share identical strings, e.g. Ok_right and volume_UP,
        // and Ok_Up and channel_UP, so they send the same pattern.
        irCodes.put(R.id.powerOnOff, parseIrCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0CC8"));
        irCodes.put(R.id.mute, parseIrCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0CA8"));
        irCodes.put(R.id.buttonAV, parseIrCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.button1, parseIrCode("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));
        irCodes.put(R.id.button2, parseIrCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0CC8"));
        irCodes.put(R.id.button3, parseIrCode("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA8"));
        irCodes.put(R.id.button4, parseIrCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0CC8"));
        irCodes.put(R.id.button5, parseIrCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0CA8"));
        irCodes.put(R.id.button6, parseIrCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0CC8"));
        irCodes.put(R.id.button7, parseIrCode("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA8"));
        irCodes.put(R.id.button8, parseIrCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.button9, parseIrCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0CA8"));
        irCodes.put(R.id.button0, parseIrCode("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.Ch_list, parseIrCode("0000 0073 0000 000A 0040 0040 0040 0020 0020 0040 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.volume_UP, parseIrCode("0000 0073 0000 000A 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0CC8"));
        irCodes.put(R.id.volume_DOWN, parseIrCode("0000 0073 0000 000A 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0CA8"));
        irCodes.put(R.id.channel_UP, parseIrCode("0000 0073 0000 000B 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.channel_DOWN, parseIrCode("0000 0073 0000 000B 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA8"));
        irCodes.put(R.id.menu_full, parseIrCode("0000 0073 0000 000A 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0CC8"));
        irCodes.put(R.id.Ok, parseIrCode("0000 0073 0000 000B 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 0CA8"));
        irCodes.put(R.id.Ok_left, parseIrCode("0000 0073 0000 000A 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0CA8"));
        irCodes.put(R.id.Ok_right, parseIrCode("0000 0073 0000 000A 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0CC8"));
        irCodes.put(R.id.Ok_Up, parseIrCode("0000 0073 0000 000B 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.OK_Down, parseIrCode("0000 0073 0000 000B 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA8"));
        irCodes.put(R.id.red, parseIrCode("0000 0073 0000 000A 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0020 0CA8"));
        irCodes.put(R.id.green, parseIrCode("0000 0073 0000 000A 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0CC8"));
        irCodes.put(R.id.blue, parseIrCode("0000 0073 0000 000A 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0040 0CC8"));
        irCodes.put(R.id.yellow, parseIrCode("0000 0073 0000 000A 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0040 0020 0CA8"));

        // The IR handle is set up last, after the code table. Below SDK 19 nothing is set up when
        // no irda service was found; hasConsumerIr is false then, so sendIrReflective sends
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasConsumerIr) {
            initIrdaService();
        }
    }
}
