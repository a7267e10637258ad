/*
 * Runs a full TV remote. Each button's view id maps to an IR string built at startup from a hex
 * timing string. A press sends that string through ConsumerIrManager on API 19 and up, or below
 * that through a vendor irda service reached by reflection. onCreate must run before any press: it
 * applies the theme, inflates the flipper layout, and sets up native, interstitial and trigger
 * ads. It then fills irCodes and finally initialises the IR sender for the running API level.
 * Every seventh press on API 19+ logs an analytics event.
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

public class VivaxTV extends Activity {
    /**
     * Each interstitial reloads itself from its onAdClosed listener, so after one is shown the
     * next begins loading.
     */
    InterstitialAd videoAd, interstitialAd, triggerAd;
    Boolean hasConsumerIr;
    /**
     * irService and method are only set by initIrda, below API 19. method stays null if the
     * service has no write_irsend.
     */
    Object irService;
    Method method;
    Animation fadeInAnimation, fadeOutAnimation;
    /**
     * Maps a button's view id to the comma-separated frequency-and-durations string produced by
     * buildIrCommand.
     */
    SparseArray<String> irCodes;
    FirebaseAnalytics mFirebaseAnalytics;
    /**
     * clickCount counts IR presses toward the analytics event and is reset to 0 only in the API
     * 19+ branch of irSend.
     */
    int clickCount, noAdsState, counter = 0;
    ConsumerIrManager consumerIrManager;
    Button viewFlipperButton;
    ViewFlipper viewFlipper;

    /**
     * Sends the pattern for the pressed view through ConsumerIrManager. It relies on
     * consumerIrManager having been set by initConsumerIr.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v) {
        // A button with no entry gives null, and nothing is sent. The string splits back into the
        // frequency at index 0 and durations after it. The trailing comma left by buildIrCommand
        // adds no element, because String.split drops trailing empty strings.
        String irCode = irCodes.get(v.getId());
        if (irCode != null && hasConsumerIr) {
            String timings[] = irCode.split(",");
            // For example, "41451,494,494," splits into three parts, giving a frequency of 41451
            // and a pattern of length 2.
            int pattern[] = new int[timings.length - 1];

            for (int i = 0; i < pattern.length; i++) {
                pattern[i] = Integer.parseInt(timings[i + 1]);

                Log.d("PATTERN", Integer.toString(pattern[i]));
            }
            try {
                // A NumberFormatException from parsing the frequency is an
                // IllegalArgumentException, so it is caught here along with transmit rejecting the
                // pattern. Either failure only prints a stack trace.
                consumerIrManager.transmit(Integer.parseInt(timings[0]), pattern);
                Log.d("FREQ", timings[0]);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Binds the app-install asset views inside adView before setNativeAd is called. It fills the
     * headline and call to action directly, and shows price and star rating only when the ad
     * supplies them.
     */
    private void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {
        VideoController vc = nativeAppInstallAd.getVideoController();

        // Create a new VideoLifecycleCallbacks object and pass it to the VideoController. The
        // VideoController will call methods on this object when events occur in the video
        // lifecycle.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });


        // The MediaView will display a video asset if one is present in the ad, and the first image
        // asset otherwise.


        // Register the view used for each individual asset.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));


        MediaView mediaView = (MediaView) adView.findViewById(R.id.appinstall_media_lg);
        adView.setMediaView(mediaView);

        // Populate the Ad view with the Ad assets.
        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());


        // Apps can check the VideoController's hasVideoContent property to determine if the
        // NativeAppInstallAd has a video asset.
        if (vc.hasVideoContent()) {
            vc.getAspectRatio();
        }


        // These assets aren't guaranteed to be in every Ad Ad, so it's important to
        // check before trying to display them.
        if (nativeAppInstallAd.getPrice() == null) {
            // INVISIBLE rather than GONE keeps the price slot's space, so the surrounding layout
            // does not move when an ad has no price.
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // setStoreView is never called here, so getStoreView() can be null, and the check avoids
        // calling into it.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }
        if (nativeAppInstallAd.getStarRating() == null) {
            // When a rating is present, the Double is narrowed to float for the RatingBar before
            // the view is made visible.
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Populates a {@link com.google.android.gms.ads.formats.NativeContentAdView} object with data from a given
     * {@link NativeContentAd}.
     *
     * @param nativeContentAd the object containing the ad's assets
     * @param adView          the view to be populated
     */
    private void populateContentAd(NativeContentAd nativeContentAd, NativeContentAdView adView) {
        // Some assets are guaranteed to be in every Ad Ad.
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        // The getters below return these registered views, so registration must come before the
        // text is set.
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));


        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        // Some aren't guaranteed, however, and should be checked.

        if ((nativeContentAd.getImages()).size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(nativeContentAd.getImages().get(0).getDrawable());
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeContentAd);
    }

    /**
     * The send path below API 19 passes the whole comma-separated string from buildIrCommand to
     * the irda service's write_irsend in one reflective call. If any guard fails, nothing is sent.
     * Reflection failures only print a stack trace.
     */
    private void sendIrCodeViaReflection(View v) {
        String irCode = irCodes.get(v.getId());
        if (irCode != null && hasConsumerIr && method != null) {

            try {
                method.invoke(irService, irCode);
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
     * Requests a new video interstitial ad.
     */
    private void loadVideoAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        videoAd.loadAd(adRequest);
    }

    /**
     * Requests a new interstitial ad.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Requests a new trigger ad.
     */
    private void loadTriggerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        triggerAd.loadAd(adRequest);
    }

    /**
     * Displays a trigger ad, if available.
     */
    private void showTriggerAd() {
        // If no trigger ad has finished loading, a tap does nothing, and the load started by
        // loadTriggerAd carries on.
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }

    /**
     * Turns a space-separated hex string into "frequency,d1,d2,...," text. The first four words
     * are a header: only the word at index 1, the frequency value, is kept. Every later word is a
     * hex count converted according to API level and manufacturer. Fewer than four words makes
     * remove(0) throw IndexOutOfBoundsException, and a non-hex word throws NumberFormatException.
     */
    protected String buildIrCommand(String hexCode) {
        // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList to allow the
        // remove calls below.
        List<String> code = new ArrayList<>(Arrays.asList((hexCode.split(" "))));
        String buffer = "";


        // Each remove(0) shifts the list left, so every header word in turn sits at index 0, and
        // the order of these four calls decides which word is read as the frequency.
        code.remove(0);
        int frequency = Integer.parseInt(code.remove(0), 16);
        code.remove(0); // arg2
        code.remove(0); // length
        for (int i = 0; i < code.size(); i++) {
            // On API 19 before 4.4.3 (not HTC) the durations stay as decimal carrier-cycle counts
            // (0x13 gives 19). Otherwise from API 19 on, each count is multiplied by 26 (0x13 gives
            // 494), matching transmit's microsecond pattern.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                code.set(i, (Integer.toString(Integer.parseInt(code.get(i), 16))));
            } else {
                // Below 19 and not HTC, the values are only converted to decimal counts.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || (Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {

                    code.set(i, Integer.toString(Integer.parseInt(code.get(i), 16) * 26));
                } else {
                    code.set(i, (Integer.toString(Integer.parseInt(code.get(i), 16))));
                }
            }
        }

        // The frequency is inserted at the front after the loop, so the loop converts only
        // durations. Worked example: a header value of 0x64 (100) gives 100 * 0.241246 = 24.1246,
        // and 1000000 / 24.1246 ≈ 41451.46, which the int cast truncates to 41451.
        code.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));
        // Convert List to String separated by ,
        for (String s : code) {
            // Every element, the last included, is followed by a comma, so the result always ends
            // with one.
            buffer = buffer + s + ",";
        }

        return buffer;
    }

    /* Method that will be invoked only on Android >= KitKat*/
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Only stores the system ConsumerIrManager that transmitIr uses. onCreate calls this as
        // its last step, so it is set before any press on API 19+.
        consumerIrManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);


    }


    /**
     * Requests native ads of the enabled formats from the native ad unit. When one loads, a new
     * view is inflated, filled and placed in the placeholder frame. Passing false for both flags
     * only shows a toast and requests nothing.
     */
    public void loadNativeAds(boolean installAds, boolean contentAds) {
        // If neither ad format was requested.
        if (!(installAds || contentAds)) {
            String toastText =
                    "At least one ad format must be checked to request an ad.";
            Toast.makeText(this, toastText, Toast.LENGTH_SHORT).show();

            return;
        }
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));


        if (installAds) {
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                    FrameLayout frameLayout =
                            (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);

                    NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_app_install_lg, null);
                    populateAppInstallAd(ad, adView);
                    // Clearing the frame first means only the most recently loaded ad stays on
                    // screen.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        if (contentAds) {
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


        // When the new NativeAd request includes a specific VideoOptions object, include that object
        // in the NativeAdOptions builder.
        VideoOptions videoOptions =
                new VideoOptions.Builder().setStartMuted(true).build();
        // Video assets in native ads start muted.
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader =
                builder.withAdListener(new AdListener() {
                    // Load failures are ignored, so the placeholder keeps whatever it already
                    // held.
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                    }
                }).build();

        adLoader.loadAd(new AdRequest.Builder().build());


    }

    public void initIrda() {
        // A vendor "irda" service; initIrda is only called when the device has it.
        irService = getSystemService("irda");

        // retrieve the write_irsend method from the irda system service
        Class c = irService.getClass();
        // The lookup targets a public write_irsend taking exactly one String, matching the single
        // string that sendIrCodeViaReflection passes.
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            // If the method is missing, method stays null and later sends through
            // sendIrCodeViaReflection are skipped.
            method = c.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }

    /**
     * IR Command Transmission
     *
     * @param v View
     */
    public void irSend(View v) {
        clickCount++;

        // API 19+ sends through ConsumerIrManager, and lower levels through the reflected irda
        // method. Only the API 19+ branch logs analytics and resets clickCount.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(v);
            // Worked example: presses 1 to 6 only send. On the 7th, clickCount returns to 0 and
            // one join_group event is logged, whose item_id is this activity's local class name
            // plus "_SRC".
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle1 = new Bundle();
                bundle1.putString("group_id", "Remote_Button_Clicks");
                bundle1.putString("item_id", getLocalClassName() + "_SRC");
                mFirebaseAnalytics.logEvent("join_group", bundle1);
            }
        } else {
            sendIrCodeViaReflection(v);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Maps the saved theme name to a style before super.onCreate, so the inflated layout uses
        // it. An unset key means themeBlack, and an unknown name leaves the manifest theme.
        SharedPreferences settings = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        if (settings.getString("selected_theme", "themeBlack").equals("themeChoco"))
            setTheme(R.style.ChocoTheme);
        else if (settings.getString("selected_theme", "themeBlack").equals("themeGray"))
            setTheme(R.style.GrayTheme);
        else if (settings.getString("selected_theme", "themeBlack").equals("themePink"))
            setTheme(R.style.PinkTheme);
        else if (settings.getString("selected_theme", "themeBlack").equals("themeBlack"))
            setTheme(R.style.BlackTheme);
        // lock orientation to landscape for tablets

        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // Only an exact SCREENLAYOUT_SIZE_LARGE match locks landscape here. XLARGE and smaller
            // sizes are not locked by this code.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.full_remote_viewflipper);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);


        clickCount = 0;


        // The load listeners look up fl_adplaceholder_lg in the layout set above, so this call
        // must follow setContentView. Both ad formats are enabled.
        loadNativeAds(true, true);
        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        // Each flip fades the outgoing child out and the incoming one in. The button below steps
        // to the next child, wrapping from the last back to the first.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        viewFlipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              viewFlipper.showNext();

            }
        });


        // On API 19+, IR support means the consumerir system feature. Below that, it means the
        // irda service exists. This flag gates both send paths and whether initIrda runs.
        hasConsumerIr = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getSystemService("irda") != null;

        SharedPreferences sharedPref = getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE);
        noAdsState = sharedPref.getInt("noAds_KEY", 0);
        // The video interstitial starts loading now and, once closed, calls loadVideoAd for the
        // next one.
        videoAd = new InterstitialAd(this);
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        AdRequest adRequest2 = new AdRequest.Builder().build();
        videoAd.loadAd(adRequest2);
        videoAd.setAdListener(new AdListener() {
                      @Override
                      public void onAdClosed() {
                          loadVideoAd();
                      }
                  }
        );

        // The trigger button shows triggerAd only when it has loaded, and closing it starts the
        // next load.
        Button triggerButton = (Button) findViewById(R.id.trigger_ad);
        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();
        triggerAd.setAdListener(new AdListener() {
                         @Override
                         public void onAdClosed() {
                             loadTriggerAd();
                         }
                     }

        );
        triggerButton.setOnClickListener(new View.OnClickListener() {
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
                          }
        );
        // Each pattern is built once here, and the result depends on API level and manufacturer,
        // so the strings stay fixed for the life of this activity. A button whose id is not added
        // sends nothing.
        irCodes = new SparseArray<String>();
        irCodes.put(R.id.powerOnOff, buildIrCommand("0000 006D 0000 0013 0072 0073 0013 0039 0013 0039 0013 0039 0013 003A 0013 0039 0013 0039 0013 0060 0013 003A 0013 0039 0013 0039 0013 003A 0013 0039 0013 0060 0013 0039 0013 0060 0013 0060 0013 0095 0013 0369"));
        irCodes.put(R.id.mute, buildIrCommand("0000 006D 0000 0013 0072 0073 0013 0039 0013 003A 0013 0039 0013 003A 0013 0039 0013 003A 0013 005F 0013 003A 0013 0039 0013 003A 0013 0039 0013 0060 0013 0039 0013 0060 0013 0039 0013 003A 0013 0095 0013 036B"));
        irCodes.put(R.id.buttonAV, buildIrCommand("0000 006D 0000 0013 0072 0072 0013 0039 0014 0039 0013 0039 0013 0039 0013 0039 0013 003A 0013 005F 0013 0039 0013 0039 0013 003A 0013 0039 0013 005F 0013 0060 0013 005F 0013 0039 0013 0039 0013 0095 0013 036A"));
        irCodes.put(R.id.button1, buildIrCommand("0000 006D 0000 0013 0072 0073 0013 0039 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0060 0013 003A 0013 003A 0013 003A 0013 0039 0013 003A 0013 003A 0013 003A 0013 003A 0013 0060 0013 0095 0013 036B"));
        irCodes.put(R.id.button2, buildIrCommand("0000 006D 0000 0013 0072 0072 0013 003A 0013 0039 0013 003A 0013 003A 0013 003A 0013 003A 0013 0060 0013 003A 0013 003A 0013 003A 0013 003A 0013 0039 0013 003A 0013 003A 0013 0060 0013 0039 0013 0095 0013 036B"));
        irCodes.put(R.id.button3, buildIrCommand("0000 006D 0000 0013 0072 0073 0013 0039 0013 003A 0013 0039 0013 0039 0013 0039 0013 0039 0013 005F 0013 0039 0013 0039 0013 0039 0013 0039 0013 0039 0013 003A 0013 0039 0013 0060 0013 0060 0013 0095 0013 0368"));
        irCodes.put(R.id.button4, buildIrCommand("0000 006D 0000 0013 0072 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0060 0013 003A 0013 003A 0013 0039 0013 0039 0013 003A 0013 003A 0013 0060 0013 003A 0013 003A 0013 0095 0013 036B"));
        irCodes.put(R.id.button5, buildIrCommand("0000 006D 0000 0013 0072 0072 0013 0039 0013 0039 0013 003A 0013 0039 0013 003A 0013 0039 0013 0060 0013 0039 0013 003A 0013 0039 0013 003A 0013 0039 0013 003A 0013 005F 0013 003A 0013 005F 0013 0095 0013 0368"));
        irCodes.put(R.id.button6, buildIrCommand("0000 006E 0000 0013 0072 0072 0013 003A 0013 0039 0013 003A 0013 0039 0013 003A 0013 0039 0013 0060 0013 0039 0013 003A 0013 0039 0013 003A 0013 0039 0013 0039 0013 005F 0013 0060 0013 0039 0013 0095 0013 0367"));
        irCodes.put(R.id.button7, buildIrCommand("0000 006D 0000 0013 0072 0073 0013 0039 0013 0039 0013 003A 0013 0039 0013 0039 0013 0039 0013 0060 0013 0039 0013 0039 0013 0039 0013 0039 0013 0039 0013 003A 0013 0060 0013 0060 0013 0060 0013 0095 0013 036A"));
        irCodes.put(R.id.button8, buildIrCommand("0000 006D 0000 0013 0072 0073 0013 003A 0013 003A 0013 0039 0013 0039 0013 003A 0013 0039 0013 005F 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0060 0013 003A 0013 0039 0013 003A 0013 0095 0013 0368"));
        irCodes.put(R.id.button9, buildIrCommand("0000 006D 0000 0013 0072 0073 0013 0039 0013 003A 0013 0039 0013 0039 0013 003A 0013 0039 0013 0060 0013 0039 0013 0039 0013 0039 0013 003A 0013 0039 0013 0060 0013 0039 0013 003A 0013 005F 0013 0095 0013 0369"));
        irCodes.put(R.id.button0, buildIrCommand("0000 006D 0000 0013 0072 0073 0013 003A 0013 0039 0013 0039 0013 003A 0013 003A 0013 0039 0013 005F 0013 003A 0013 003A 0013 0039 0013 005F 0013 003A 0013 0060 0013 0039 0013 0060 0013 0060 0013 0095 0013 0369"));
        irCodes.put(R.id.index, buildIrCommand("0000 006D 0000 0013 0072 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0060 0013 003A 0013 003A 0013 003A 0013 0060 0013 003A 0013 003A 0013 003A 0013 0060 0013 003A 0013 0095 0013 036D"));
        irCodes.put(R.id.Ch_list, buildIrCommand("0000 006D 0000 0013 0072 0073 0013 0039 0013 0039 0013 0039 0013 0039 0013 0039 0013 0039 0013 0060 0013 0039 0013 0039 0013 0039 0013 003A 0013 0039 0013 0060 0013 0060 0013 005F 0013 003A 0013 0095 0013 0368"));
        irCodes.put(R.id.volume_UP, buildIrCommand("0000 006D 0000 0013 0072 0072 0013 0039 0013 0039 0013 003A 0013 0039 0013 003A 0013 0039 0013 0060 0013 0039 0013 003A 0013 0039 0013 0039 0013 0060 0013 003A 0013 0039 0013 005F 0013 005F 0013 0095 0013 036A"));
        irCodes.put(R.id.volume_DOWN, buildIrCommand("0000 006D 0000 0013 0072 0073 0013 0039 0013 003A 0013 0039 0013 003A 0013 0039 0013 003A 0013 005F 0013 003A 0013 0039 0013 003A 0013 0039 0013 0060 0013 0039 0013 003A 0013 005F 0013 003A 0013 0095 0013 036B"));
        irCodes.put(R.id.channel_UP, buildIrCommand("0000 006D 0000 0013 0072 0073 0013 0039 0013 003A 0013 0039 0013 0039 0013 0039 0013 0039 0013 0060 0013 0039 0013 0039 0013 0039 0013 003A 0013 0060 0013 0039 0013 0039 0013 0039 0013 0060 0013 0095 0013 0369"));
        irCodes.put(R.id.channel_DOWN, buildIrCommand("0000 006D 0000 0013 0072 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0060 0013 003A 0013 003A 0013 003A 0013 0039 0013 0060 0013 003A 0013 0039 0013 003A 0013 003A 0013 0095 0013 036B"));
        irCodes.put(R.id.menu_full, buildIrCommand("0000 006D 0000 0013 0072 0072 0013 0039 0013 0039 0013 0039 0013 0039 0013 003A 0013 0039 0013 0060 0013 0039 0013 003A 0013 0039 0013 0039 0013 005F 0013 003A 0013 0060 0013 0039 0013 0060 0013 0095 0013 036A"));
        irCodes.put(R.id.Ok, buildIrCommand("0000 006D 0000 0013 0072 0073 0013 0039 0013 0039 0013 0039 0013 003A 0013 0039 0013 0039 0013 0060 0013 003A 0013 0039 0013 0039 0013 0060 0013 003A 0013 0060 0013 005F 0013 0060 0013 005F 0013 0095 0013 0368"));
        irCodes.put(R.id.Ok_left, buildIrCommand("0000 006D 0000 0013 0072 0073 0013 0039 0013 003A 0013 0039 0013 0039 0013 003A 0013 0039 0013 005F 0013 0039 0013 003A 0013 0039 0013 0060 0013 0039 0013 0060 0013 0060 0013 003A 0013 0060 0013 0095 0013 036A"));
        irCodes.put(R.id.Ok_right, buildIrCommand("0000 006D 0000 0013 0071 0073 0013 003A 0013 0039 0013 0039 0013 003A 0013 0039 0013 0039 0013 0060 0013 003A 0013 0039 0013 0039 0013 0060 0013 003A 0013 0060 0013 0060 0013 0060 0013 0039 0013 0095 0013 036A"));
        irCodes.put(R.id.Ok_Up, buildIrCommand("0000 006D 0000 0013 0072 0073 0013 003A 0013 0039 0013 0039 0013 003A 0013 003A 0013 0039 0013 005F 0013 003A 0013 003A 0013 0039 0013 005F 0013 003A 0013 0060 0013 0039 0013 0060 0013 0060 0013 0095 0013 0369"));
        irCodes.put(R.id.OK_Down, buildIrCommand("0000 006D 0000 0013 0072 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0060 0013 003A 0013 0039 0013 003A 0013 0060 0013 003A 0013 0060 0013 0060 0013 003A 0013 003A 0013 0095 0013 0369"));

        // API 19+ uses ConsumerIrManager. Below that, the irda service is set up only if it is
        // present; otherwise sends are skipped by the hasConsumerIr check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // irCodes is filled before the sender is initialised, so both are ready when onCreate
            // returns.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasConsumerIr) {
            initIrda();
        }

    }
}
