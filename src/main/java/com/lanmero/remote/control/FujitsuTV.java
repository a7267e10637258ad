/*
 * Runs a TV remote screen that sends infrared codes and shows ads around the buttons. onCreate
 * applies the saved theme, inflates a view flipper layout, and requests native and interstitial
 * ads. It then fills patternByViewId with one "frequency,duration,...," string per button, built
 * by buildPattern. Finally it picks an IR back end: ConsumerIrManager on API 19 and later, or a
 * reflected write_irsend method on an "irda" system service below that. Each press goes through
 * irSend, which looks up the pressed view's id in that map, so onCreate must have run before any
 * press.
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

public class FujitsuTV extends Activity {


    FirebaseAnalytics analytics;
    int pendingCount = 0;
    InterstitialAd interstitialAd;
    InterstitialAd triggerAd;
    InterstitialAd videoAd;
    /**
     * Loaded from the noAds_KEY_SP preferences in onCreate, defaulting to 0 when the key is
     * absent.
     */
    int noAdsCount;
    /**
     * Starts as the package manager's consumer IR feature check in onCreate. Below API 19, when an
     * irda service exists, it is replaced by whether write_irsend was found. Both transmit paths
     * send nothing while it is false.
     */
    Boolean hasIrEmitter;
    ConsumerIrManager consumerIrManager;
    /**
     * Keys are button view ids and values are buildPattern output: the carrier frequency first,
     * then durations, each followed by a comma.
     */
    SparseArray<String> patternByViewId;
    /**
     * Set only by initIrda and used only by transmitViaReflection, the path taken below API 19.
     */
    Object irdaService;
    Method writeIrsendMethod;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    ViewFlipper viewFlipper;
    Button viewFlipperButton;
    /**
     * Counts irSend calls. It is reset to 0 on the seventh call, but only in the API 19 and later
     * branch.
     */
    int clickCount;





    /**
     * Builds one AdLoader for the native unit id and registers a listener for each requested
     * format. Both listeners render into the same fl_adplaceholder_lg frame, so whichever ad loads
     * last is the one shown. With both flags false it shows a toast and requests nothing.
     */
    public void loadNativeAds(boolean isAppInstallAdRequested, boolean isContentAdRequested) {

        if (!isAppInstallAdRequested && !isContentAdRequested) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

        if (isAppInstallAdRequested) {
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
                    // Show the app install ad.
                    FrameLayout frameLayout =
                            findViewById(R.id.fl_adplaceholder_lg);
                    NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_app_install_lg, null);
                    populateAppInstallAd(appInstallAd, adView);
                    // Clearing the frame first keeps exactly one ad view in the placeholder when a
                    // later load replaces an earlier one.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }
        if (isContentAdRequested) {
            builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd contentAd) {
                    // Show the content ad.
                    FrameLayout frameLayout =
                            findViewById(R.id.fl_adplaceholder_lg);
                    NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_ad_content_lg, null);
                    populateContentAd(contentAd, adView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }
        // Any video in a native ad starts muted.
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(new VideoOptions.Builder()
                        .setStartMuted(true)
                        .build())
                .build();
        builder.withNativeAdOptions(adOptions);

        // The failure callback is empty, so a failed load leaves whatever the placeholder already
        // held.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder()
                .build());
    }

    /**
     * Populates an {@link NativeAppInstallAdView} object with data from a given
     * {@link NativeAppInstallAd}.
     *
     * @param nativeAppInstallAd the object containing the ad's assets
     * @param adView             the view to be populated
     */
    private void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd,
                                      NativeAppInstallAdView adView) {

        // Get the video controller for the ad.
        VideoController vc = nativeAppInstallAd.getVideoController();

        // Pass a VideoLifecycleCallbacks object to the VideoController.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        // Asset views are registered and filled first, and setNativeAd is called last at the end
        // of the method, once every view is in place.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        // Check whether the ad has video content.
        if (vc.hasVideoContent()) {
            vc.getAspectRatio();
        }

        // INVISIBLE rather than GONE keeps the price view's space in the layout, so the row does
        // not shift between ads with and without a price.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());

        }

        // A null store hides the store view. getStoreView is never assigned in this method, so
        // it is only hidden when a store view has been set.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // The rating arrives as a Double and is narrowed to float for the RatingBar. A missing
        // rating hides the bar but keeps its space.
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
     * Populates a {@link NativeContentAdView} object with data from a given
     * {@link NativeContentAd}.
     *
     * @param nativeContentAd the object containing the ad's assets
     * @param adView          the view to be populated
     */
    private void populateContentAd(NativeContentAd nativeContentAd,
                                   NativeContentAdView adView) {
        // Only the image, body and call-to-action views are bound here; the content ad's headline
        // and other assets are not set.
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));

        //Content Ad.
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        List<NativeAd.Image> images = nativeContentAd.getImages();

        // Only the first image is shown. An empty list leaves the image view with whatever the
        // layout gave it.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        adView.setNativeAd(nativeContentAd);

    }

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View v) {
        // The lookup is null for a view id with no pattern in the map, and then the press sends
        // nothing.
        String pattern = patternByViewId.get(v.getId());

        if (pattern != null) {
            // Transmit the pattern if it exists
            if (hasIrEmitter) {
                // buildPattern ends the string with a comma, and String.split drops the trailing
                // empty piece, so chunks holds only the frequency followed by the durations.
                String[] chunks = pattern.split(",");
                // The array is one shorter than chunks because chunks[0] is the frequency. For
                // example, "41451,390,1196," gives chunks of length 3 and irData = {390, 1196},
                // sent at 41451.
                int[] irData = new int[chunks.length-1];

                for (int i = 0; i < irData.length; i++) {
                    irData[i] = Integer.parseInt(chunks[i + 1]);
                    Log.d("PATTERN",Integer.toString(irData[i]));
                }

                // An IllegalArgumentException from transmit is only printed as a stack trace, so
                // that press sends nothing and the activity keeps running.
                try {
                    // Transmit the data
                    consumerIrManager.transmit(Integer.parseInt(chunks[0]), irData);
                    Log.d("FREQ",chunks[0]);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            } else {
            }
        }
    }

    /**
     * Runs below API 19 and passes the whole stored string, frequency and trailing comma included,
     * to the reflected write_irsend method on irdaService.
     */
    private void transmitViaReflection(View v) {

        String pattern = patternByViewId.get(v.getId());

        if (pattern != null) {
            // Transmit the pattern if it exists
            if (hasIrEmitter) {
                // Any of the three reflection exceptions is printed and ignored, so a failed call
                // leaves the screen as it was.
                try {
                    // If initIrda did not run or the lookup failed, hasIrEmitter is false and this
                    // is not reached.
                    writeIrsendMethod.invoke(irdaService, pattern);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            } else {
            }
        }
    }
    /**
     * Used as the video ad's onAdClosed handler, so a fresh ad is requested each time one is
     * dismissed.
     */
    private void loadVideoAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        videoAd.loadAd(adRequest);
    }
    /**
     * Called once in onCreate and again from onAdClosed, keeping a newly requested ad behind each
     * dismissal.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder()
               .build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Called at setup and after each close, so the trigger button normally has an ad ready to
     * show.
     */
    private void loadTriggerAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        triggerAd.loadAd(adRequest);
    }

    /**
     * A tap before the ad has finished loading is ignored rather than queued.
     */
    private void showTriggerAd() {
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }


    // Converts a hex IR code into "frequency,pattern,..." form.
    protected String buildPattern(String fHex) {

        // Tokens must be separated by single spaces, and at least four are needed. With fewer, the
        // remove(0) calls throw IndexOutOfBoundsException, and a non-hex token throws
        // NumberFormatException.
        List<String> x = new ArrayList<>(Arrays.asList(fHex.split(" ")));
        // The first token is discarded unread.
        x.remove(0);

        // The second token is the hex frequency value. A value of 0 makes the divisor 0.0, so the
        // double division gives Infinity and the int cast yields Integer.MAX_VALUE.
        int freq = Integer.parseInt(x.remove(0), 16);
        // The result is truncated toward zero. For example, 0x0064 = 100 gives 1000000 / 24.1246 ≈
        // 41451.5, stored as 41451.
        int frequency = (int) (1000000 / (freq * 0.241246));
        // The third and fourth tokens are also dropped, leaving only duration tokens in x.
        x.remove(0);
        x.remove(0);

        for (int i = 0; i < x.size(); i++) {
            // On API 19 before 4.4.3 (not HTC) the durations stay as raw cycle counts, while on
            // later API 19 releases, API 20 and later each count is multiplied by 26, e.g. 0x000F =
            // 15 becomes 390. On API 18 and below, other than on HTC, the durations stay as raw
            // cycle counts too.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                x.set(i, Integer.toString(Integer.parseInt(x.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                x.set(i, Integer.toString(Integer.parseInt(x.get(i), 16) * 26));
            } else {
                x.set(i, Integer.toString(Integer.parseInt(x.get(i), 16)));
            }
        }

        // The frequency goes in front so consumers can read it as element 0.
        x.add(0, Integer.toString(frequency));
        String y = "";

        // Every element, including the last, gets a trailing comma. For example, "0000 0064 0000
        // 0002 000F 002E" on API 20 becomes "41451,390,1196,", and with no duration tokens the
        // result is just "41451,".
        for (String aX : x) {
            y += aX + ",";
        }
        return y;

    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Called from onCreate only on API 19 and later, which is also the only branch where
        // transmitPattern uses this field.
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrda() {
        // onCreate calls this only after checking that getSystemService("irda") is not null, so
        // getClass does not run on a null service there.
        irdaService = getSystemService("irda");
        Class c = irdaService.getClass();
        Class[] p = {String.class};

        try {
            // The method is looked up on the service's runtime class. If it is absent, the field
            // stays null and onCreate then sets hasIrEmitter to false.
            writeIrsendMethod = c.getMethod("write_irsend", p);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }
    /**
     * Takes the pressed view and chooses the transmit path by API level. The view's id is the key
     * into patternByViewId.
     */
    public void irSend(View v) {

        clickCount++;
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ) {
            transmitPattern(v);
            // With the reset, this logs one analytics event for every seven presses on API 19 and
            // later; presses below API 19 are never logged.
            if (clickCount == 7) {
                clickCount = 0;
                //Button buttonClick Count
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id combines the activity's local class name with a fixed suffix, so
                // events from different remote screens can be told apart.
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getLocalClassName() + "_SRC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }
        } else {
            transmitViaReflection(v);
        }

    }

    @Override
    public void onBackPressed() {
        
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be applied before super.onCreate and setContentView so the inflated
        // views pick it up. A stored value matching none of the four names leaves the manifest
        // theme in place.
        SharedPreferences theme = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        String selectedTheme = theme.getString("selected_theme", "themeBlack");
        if (selectedTheme.equals("themeChoco")){
            setTheme(R.style.ChocoTheme);
        } else if (selectedTheme.equals("themeGray")){
            setTheme(R.style.GrayTheme);
        }else if (selectedTheme.equals("themePink")){
            setTheme(R.style.PinkTheme);
        }else if (selectedTheme.equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }
        // Only the LARGE size class is forced to landscape; XLARGE is a separate value under the
        // mask and keeps the default orientation.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_LARGE) {
       setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);
        analytics = FirebaseAnalytics.getInstance(this);

        // Resetting here starts every new instance of the activity at zero presses.
        clickCount = 0;

        // Requests both native formats, so either kind may end up in the placeholder.
        loadNativeAds(true, true);

       viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
       viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
       fadeInAnimation = AnimationUtils.loadAnimation(this,android.R.anim.fade_in);
       fadeOutAnimation = AnimationUtils.loadAnimation(this,android.R.anim.fade_out);
       // Each showNext fades the current page out and the next one in.
       viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        viewFlipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // ViewFlipper wraps from the last child back to the first, so one button cycles
                // through every page.
                viewFlipper.showNext();
            }
        });



        // Check whether the device has an IR emitter.
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        //GET DATA FROM SHARED PREFERENCE
        SharedPreferences prefsNoAds = getSharedPreferences("noAds_KEY_SP", 0);
        noAdsCount = prefsNoAds.getInt("noAds_KEY", 0);

        // The video interstitial is loaded inline here rather than through loadVideoAd; its close
        // listener is attached right after the request.
        videoAd = new InterstitialAd(this);
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        videoAd.loadAd(adRequest);
        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadVideoAd();
            }
        });

        // The trigger button shows triggerAd on click, only when showTriggerAd finds it loaded.
        Button triggerBtn = (Button) findViewById(R.id.trigger_ad);
        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();
        triggerAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadTriggerAd();
            }
        });

        triggerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTriggerAd();
            }
        });

        // Prepare the Interstitial Ad
        interstitialAd = new InterstitialAd(this);
        // Insert the Ad Unit ID
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        // This interstitial is loaded and reloaded after each close, but nothing in this activity
        // calls show on it.
        loadInterstitialAd();

        // AdListener
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });

        patternByViewId = new SparseArray<>();

        patternByViewId = new SparseArray<>();

        // Every pattern is converted once at startup, so buildPattern's API and manufacturer
        // branch is evaluated here rather than on each press. A button whose id has no entry sends
        // nothing.
        patternByViewId.put(R.id.powerOnOff, buildPattern("0000 006D 0000 0032 007A 003D 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 0689"));
        patternByViewId.put(R.id.mute, buildPattern("0000 006D 0000 0032 007A 003D 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 0689"));
        patternByViewId.put(R.id.volume_UP, buildPattern("0000 006D 0000 0032 007A 003D 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 0689"));
        patternByViewId.put(R.id.volume_DOWN, buildPattern("0000 006D 0000 0032 007A 003D 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 0689"));
        patternByViewId.put(R.id.channel_UP, buildPattern("0000 006D 0000 0032 007A 003D 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 0689"));
        patternByViewId.put(R.id.channel_DOWN, buildPattern("0000 006D 0000 0032 007A 003D 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 0689"));
        patternByViewId.put(R.id.menu_full, buildPattern("0000 006D 0000 0032 007A 003D 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 0689"));
        patternByViewId.put(R.id.Ok, buildPattern("0000 006D 0000 0032 007A 003D 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 0689"));
        patternByViewId.put(R.id.Ok_left, buildPattern("0000 006D 0000 0032 007A 003D 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 0689"));
        patternByViewId.put(R.id.Ok_right, buildPattern("0000 006D 0000 0032 007A 003D 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 0689"));
        patternByViewId.put(R.id.Ok_Up, buildPattern("0000 006D 0000 0032 007A 003D 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 0689"));
        patternByViewId.put(R.id.OK_Down, buildPattern("0000 006D 0000 0032 007A 003D 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 0689"));
        patternByViewId.put(R.id.red, buildPattern("0000 006D 0000 0032 007A 003D 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 0689"));
        patternByViewId.put(R.id.green, buildPattern("0000 006D 0000 0032 007A 003D 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 0689"));
        patternByViewId.put(R.id.blue, buildPattern("0000 006D 0000 0032 007A 003D 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 0689"));
        patternByViewId.put(R.id.yellow, buildPattern("0000 006D 0000 0032 007A 003D 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 0689"));




        // Reflection method for lower API less than 4.4
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and later, hasIrEmitter keeps the package manager's feature result.
            initConsumerIr();
        }  else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getSystemService("irda") != null){
            initIrda();
            hasIrEmitter = writeIrsendMethod != null;

        }
    }
}
