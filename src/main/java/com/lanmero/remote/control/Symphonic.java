/*
 * Drives a full-screen infrared remote: a button press looks up a prebuilt code string by the
 * pressed view's id and sends it through one of two transmit paths chosen by API level. onCreate
 * applies the saved theme, inflates the flipping layout and starts ad loading. It then detects an
 * IR emitter, converts every hex code once through buildIrPattern into irCodes, and only after
 * that opens the matching IR service. From API 19 irSend goes through transmitIr and
 * ConsumerIrManager and counts presses for analytics; below that it hands the stored string to a
 * method found by reflection on the "irda" service.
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
import java.util.List;

public class Symphonic extends Activity {

    Button viewFlipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;


    /**
     * Boxed flag assigned in onCreate before any press can arrive; transmitIr and sendIrViaIrda
     * both read it, and an unassigned null would throw when unboxed.
     */
    Boolean hasIrEmitter;
    int adsDisabled;
    /**
     * Presses since the last analytics event; the API 19+ branch of irSend resets it to zero at
     * seven, while the older branch only increments it.
     */
    int pressCount;
    int counter = 0;
    /**
     * Maps a button's view id to the comma-separated string produced by buildIrPattern; an id with
     * no entry yields null, and both send paths then do nothing.
     */
    SparseArray<String> irCodes;
    /**
     * Set by initConsumerIr, which onCreate calls only on API 19 and above; transmitIr touches it
     * only when hasIrEmitter is true.
     */
    ConsumerIrManager consumerIrManager;

    /**
     * Both are filled by initIrda on older devices; writeIrsendMethod stays null in every other
     * case, and sendIrViaIrda checks for that before invoking.
     */
    Object irdaService;
    Method writeIrsendMethod;


    /**
     * Three separately loaded interstitials; onCreate gives each a listener that requests a fresh
     * ad as soon as the current one is closed.
     */
    InterstitialAd interstitialAd;
    InterstitialAd triggerAd;
    InterstitialAd videoAd;

    FirebaseAnalytics analytics;


    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v) {
        String irCode;
        irCode = irCodes.get(v.getId());
        if (irCode != null)
            if (hasIrEmitter) {
                // Every field must parse as a decimal int; a malformed field throws
                // NumberFormatException, which the try block below does not cover.
                String[] irCodeParts = irCode.split(",");

                //construct pattern from string
                int[] pattern = new int[irCodeParts.length - 1];   // one less element in pattern than in irCode
                for (int i = 0; i < pattern.length; i++) {
                    pattern[i] = Integer.parseInt(irCodeParts[i + 1]);
                    Log.d("PATTERN", Integer.toString(pattern[i]));
                }
                // transmit rejects an invalid frequency or pattern with IllegalArgumentException;
                // catching it means a rejected code only prints a stack trace and the press is
                // otherwise ignored.
                try {
                    consumerIrManager.transmit(Integer.parseInt(irCodeParts[0]), pattern);
                    Log.d("FREQ", irCodeParts[0]);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
    }

    /**
     * Runs once from onCreate on API 19 and above, after irCodes has been filled.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }


    /**
     * Converts a Pronto hex IR code into a comma-separated string: the
     * carrier frequency first, followed by the burst durations.
     *
     * @param IRDA_code_string space-separated hex words of the IR code
     * @return comma-separated frequency and pattern values
     */
    protected String buildIrPattern(String IRDA_code_string) {

        // Copied into an ArrayList because the list from Arrays.asList has a fixed size, and the
        // remove calls below would throw UnsupportedOperationException on it. Words must be
        // separated by single spaces; a double space produces an empty word that parseInt rejects.
        List<String> IR = new ArrayList<String>(Arrays.asList(IRDA_code_string.split(" ")));
        //eliminate first string, should be 0000
        IR.remove(0);

        int sequenceGap;
        // The second word, read as hex, is kept for the frequency that is prepended at the end;
        // removing it here keeps it out of the duration loop below.
        sequenceGap = Integer.parseInt(IR.remove(0), 16);


        // The third and fourth words are dropped without being read, so every word after them is
        // treated as a duration.
        IR.remove(0);
        IR.remove(0);

        // Rewrites each remaining hex word in place as a decimal string. One device gives the same
        // branch for every word of a call. The release check compares strings lexicographically,
        // so "4.4" and "4.4.2" both sort before "4.4.3". Example: the word 0020 becomes "32" on
        // the raw branches and "832" on the scaled one.
        for (int i = 0; i < IR.size(); i++) {

            // API 19 before 4.4.3 (not HTC) keeps the values in carrier periods; other API 19+ and HTC
            // devices scale them by 26
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                IR.set(i, Integer.toString(Integer.parseInt(IR.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                IR.set(i, Integer.toString(Integer.parseInt(IR.get(i), 16) * 26));
            } else {
                IR.set(i, Integer.toString(Integer.parseInt(IR.get(i), 16)));
            }
        }

        // prepend the carrier frequency derived from the second hex word
        IR.add(0, Integer.toString((int) (1E6 / (sequenceGap * .241246))));
        // A comma is appended after every value, so the result always ends in a comma, which
        // String.split discards in transmitIr. Example: "0000 006D 0000 0002 0010 0020" on a
        // scaling device gives sequenceGap 109, frequency (int)(1E6 / 26.295814) = 38028 and the
        // string "38028,416,832,". A second word of zero makes the division infinite, and the int
        // cast then yields Integer.MAX_VALUE.
        String constructedIrPattern = "";
        for (String aString : IR) {
            constructedIrPattern += aString + ",";
        }
        return constructedIrPattern;
    }

    public void initIrda() {
        // Only called below API 19 when the "irda" service is present. The "irda" service is
        // looked up by name and reached through reflection, because no public API exposes it.
        irdaService = getSystemService("irda");

        // hasIrEmitter was derived from this same lookup returning non-null, so when onCreate is
        // the caller getClass has an object to work on.
        Class<? extends Object> irdaServiceClass = irdaService.getClass();
        // The lookup asks for a public method taking exactly one String, which matches the single
        // code string sendIrViaIrda passes.
        Class<?>[] paramTypes = new Class<?>[1];
        paramTypes[0] = String.class;

        try {
            // If the method is missing, writeIrsendMethod stays null, and sendIrViaIrda then sends
            // nothing.
            writeIrsendMethod = irdaServiceClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the whole stored string from buildIrPattern, frequency first and trailing comma
     * included, to write_irsend unchanged; nothing is parsed on this path. A press sends nothing
     * unless the id has a code, an emitter was found and the method was resolved.
     */
    private void sendIrViaIrda(View v) {
        String irCode;
        irCode = irCodes.get(v.getId());
        if (irCode != null && hasIrEmitter && writeIrsendMethod != null) {
            // Reflection failures, including an exception thrown inside write_irsend itself and
            // wrapped in InvocationTargetException, are only printed.
            try {
                writeIrsendMethod.invoke(irdaService, irCode);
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
     * Entry point for a remote button: the view passed in is the pressed button, and its id
     * selects the code. The branch depends only on SDK level and mirrors the setup choice at the
     * end of onCreate, so each path finds the service it needs.
     */
    public void irSend(View v) {
        pressCount++;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(v);
            // log an analytics event on every seventh press
            if (pressCount == 7) {
                pressCount = 0;
                // Counting starts at one, so the seventh press logs a "join_group" event and
                // resets the count; fourteen presses therefore log two events. The item id is the
                // activity's local class name followed by "_SRC".
                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                params.putString("item_id", getLocalClassName() + "_SRC");
                analytics.logEvent("join_group", params);
            }
        } else {
            sendIrViaIrda(v);
        }
    }


    /**
     * Native App Installation Ad Implementation
     */

    private void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd,
                                      NativeAppInstallAdView adView) {
        // The lifecycle callback only defers to the default onVideoEnd; hasVideoContent is checked
        // further down, but nothing is changed in the layout for video ads.
        com.google.android.gms.ads.VideoController vc = nativeAppInstallAd.getVideoController();
        // The VideoController calls methods on this object when the video state changes
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });
        // findViewById returns null for any id that is missing from native_adv_app_install_lg, and
        // the casts and setText calls below would then throw. Each asset view has to be registered
        // before setNativeAd binds the ad at the end.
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
        // Price is optional: when it is absent the view is set INVISIBLE, so it keeps its space in
        // the layout; otherwise it is made visible and given the text.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            // getStoreView is never registered above, so this call only runs when the view is
            // present.
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // The star rating follows the same rule as price; when present it arrives as a Double and
        // is narrowed to float for the RatingBar.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // Called last, after every asset view has been registered and filled.
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Native Content Implementation
     */

    private void populateContentAd(NativeContentAd nativeContentAd,
                                   NativeContentAdView adView) {
        // Only the image, body and call-to-action views are registered, so these are the only
        // content-ad assets this screen shows.
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));

        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        // Only the first image is used; with an empty list the image view keeps whatever the
        // layout gives it.
        List<NativeAd.Image> images = nativeContentAd.getImages();
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }
        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Each flag adds one ad format to a single loader; with both set, whichever format comes back
     * fills the placeholder. With neither set, a toast is shown and no request is made. onCreate
     * passes true for both.
     */
    public void loadNativeAds(boolean checked1, boolean checked2) {
        int checks = 0;
        if (checked1) checks++;
        if (checked2) checks++;

        if (checks == 0) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        } else {
            AdLoader.Builder builder = new AdLoader.
                    Builder(this, getString(R.string.native_advanced_remote));

            if (checked1) {
                builder.forAppInstallAd(
                        new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                            @Override
                            public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                                // Each loaded ad inflates a fresh view with no parent and replaces
                                // whatever fl_adplaceholder_lg holds, so a later ad takes the
                                // place of an earlier one instead of stacking.
                                FrameLayout fp = (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                                NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                                        .inflate(R.layout.native_adv_app_install_lg, null);
                                populateAppInstallAd(ad, adView);
                                fp.removeAllViews();
                                fp.addView(adView);
                            }
                        });
            }
            if (checked2) {
                builder.forContentAd(new NativeContentAd
                        .OnContentAdLoadedListener() {
                    @Override
                    public void onContentAdLoaded(NativeContentAd ad) {
                        // Same replace-in-place handling as the app install listener, using the
                        // content ad layout.
                        FrameLayout fp =
                                (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                        NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
                                .inflate(R.layout.native_adv_ad_content_lg, null);
                        populateContentAd(ad, adView);
                        fp.removeAllViews();
                        fp.addView(adView);

                    }
                });
            }
            // Video creatives in native ads start muted.
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();

            builder.withNativeAdOptions(adOptions);
            // A failed load leaves fl_adplaceholder_lg unchanged, since only the success listeners
            // touch it.
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // load failures are ignored
                }
            }).build();
            // Every call makes a new request with a fresh default AdRequest; nothing from an
            // earlier call is reused.
            adLoader.loadAd(new AdRequest.Builder().build());

        }
    }

    /**
     * The load helpers build a fresh default AdRequest on each call, and the onAdClosed listeners
     * set up in onCreate also call them to refill an ad right after it is dismissed.
     */
    private void loadVideoAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        videoAd.loadAd(adRequest);
    }
    private void loadTriggerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        triggerAd.loadAd(adRequest);
    }

    /**
     * Nothing is shown while no ad is loaded, so the trigger button has no effect until
     * loadTriggerAd's request completes.
     */
    private void showTriggerAd() {
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView so that the inflated
        // views pick it up. A missing key counts as "themeBlack"; a stored value outside the four
        // names sets no theme here, which leaves the activity's default theme in place.
        SharedPreferences sharedPref = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        if (sharedPref.getString("selected_theme", "themeBlack").equals("themeChoco"))
            setTheme(R.style.ChocoTheme);
        else if (sharedPref.getString("selected_theme", "themeBlack").equals("themeGray"))
            setTheme(R.style.GrayTheme);
        else if (sharedPref.getString("selected_theme", "themeBlack").equals("themePink"))
            setTheme(R.style.PinkTheme);
        else if (sharedPref.getString("selected_theme", "themeBlack").equals("themeBlack"))
            setTheme(R.style.BlackTheme);

        // The mask isolates the size bits of screenLayout, so only the large size class is forced
        // to landscape; xlarge and smaller screens keep their default orientation.
        if ((getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);

        // analytics has to exist before any press, because irSend logs through it on the seventh
        // press on API 19+.
        analytics = FirebaseAnalytics.getInstance(this);
        pressCount = 0;

        // Native ads are requested before the views are looked up; the placeholder itself is only
        // fetched once an ad arrives.
        loadNativeAds(true, true);     //Native Advanced Ads
        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        // The fade animations apply to every change of child, and each button click advances to
        // the next child, wrapping from the last back to the first.
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        viewFlipperButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });


        // This value gates every transmit path. It is read from the package manager; below API 19,
        // where that feature is never reported, from whether the irda service object exists.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getApplicationContext().getPackageManager().
                hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getSystemService("irda") != null;

        SharedPreferences sharedPrefs = getSharedPreferences("noAds_KEY_SP", 0);
        // Defaults to 0 when the preference has never been written.
        adsDisabled = sharedPrefs.getInt("noAds_KEY", 0);

//		Load video ad
        videoAd = new InterstitialAd(this);
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        // The first request for videoAd goes out before its listener is attached; the listener
        // only matters for reloads after the ad is closed.
        videoAd.loadAd(adRequest);

        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadVideoAd();
            }
        });

        // The trigger button only ever shows triggerAd, and only when that ad has finished
        // loading.
        Button btnTriggerAd = (Button) findViewById(R.id.trigger_ad);
        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();

        triggerAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadTriggerAd();
            }
        });
        btnTriggerAd.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTriggerAd();
            }
        });


        //INTERSTITIAL ALERT
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        loadInterstitialAd();
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }

        });

        // Every code is converted once here, so the device-dependent scaling chosen in
        // buildIrPattern stays fixed for the life of the activity. Each key is a button view id,
        // and irSend looks it up with the id of the view that was pressed.
        irCodes = new SparseArray<String>();

        irCodes.put(R.id.powerOnOff, buildIrPattern("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 050E"));

        irCodes.put(R.id.mute, buildIrPattern("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 050D"));

        irCodes.put(R.id.buttonAV, buildIrPattern("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 050E"));

        irCodes.put(R.id.button1, buildIrPattern("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 050E"));

        irCodes.put(R.id.button2, buildIrPattern("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 050E"));

        irCodes.put(R.id.button3, buildIrPattern("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 050E"));

        irCodes.put(R.id.button4, buildIrPattern("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 050E"));

        irCodes.put(R.id.button5, buildIrPattern("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 050E"));

        irCodes.put(R.id.button6, buildIrPattern("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 050E"));

        irCodes.put(R.id.button7, buildIrPattern("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 050E"));

        irCodes.put(R.id.button8, buildIrPattern("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 050E"));

        irCodes.put(R.id.button9, buildIrPattern("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 050E"));

        irCodes.put(R.id.button0, buildIrPattern("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 050E"));

        irCodes.put(R.id.index, buildIrPattern("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 050D"));

        irCodes.put(R.id.Ch_list, buildIrPattern("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 050D"));

        irCodes.put(R.id.volume_UP, buildIrPattern("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 050D"));

        irCodes.put(R.id.volume_DOWN, buildIrPattern("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 050D"));

        irCodes.put(R.id.channel_UP, buildIrPattern("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 050D"));

        irCodes.put(R.id.channel_DOWN, buildIrPattern("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 050D"));

        irCodes.put(R.id.menu_full, buildIrPattern("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 050D"));

        irCodes.put(R.id.Ok, buildIrPattern("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 050D"));

        irCodes.put(R.id.Ok_left, buildIrPattern("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0061 0020 050E"));

        irCodes.put(R.id.Ok_right, buildIrPattern("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0061 0020 050D"));

        irCodes.put(R.id.Ok_Up, buildIrPattern("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 050D"));

        irCodes.put(R.id.OK_Down, buildIrPattern("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 050D"));

        irCodes.put(R.id.red, buildIrPattern("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 050E"));

        irCodes.put(R.id.green, buildIrPattern("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 050D"));

        irCodes.put(R.id.blue, buildIrPattern("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 050E"));

        irCodes.put(R.id.yellow, buildIrPattern("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 050E"));

        // The IR setup runs after irCodes is filled, and it matches the branch chosen in irSend.
        // Below API 19 without the irda service, nothing is initialised, and sendIrViaIrda skips all
        // sends because of hasIrEmitter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            if (hasIrEmitter) {
                //initialize IR service through IRDA library
                initIrda();
            }

        }
    }
}
