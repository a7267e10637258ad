/*
 * An Android activity that sends infrared signals when on-screen buttons are pressed, and shows
 * Google Mobile Ads next to them. onCreate applies a saved theme and inflates a ViewFlipper
 * layout. It then starts native, video and interstitial ad loads and decides whether the device
 * has an IR emitter. It converts one Pronto hex string per button into a comma-separated pattern
 * keyed by view id, and last prepares one IR transport. A press goes through irSend, which uses
 * ConsumerIrManager on API 19 and later or a reflected irda method below that. All send state is
 * assigned only in onCreate, so sends depend on it having run.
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

public class EchoStar extends Activity {

    /**
     * Counts irSend calls. On API 19 and later it goes back to 0 each time it reaches 7, right
     * after one analytics event is logged.
     */
    int clickCount;
    /**
     * Maps a button's view id to its prepared pattern: carrier frequency first, then durations,
     * each followed by a comma. It is filled once in onCreate, and a view id with no entry makes
     * both send paths do nothing.
     */
    SparseArray<String> irCodes;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    Button viewFlipperButton;

    int noAdsFlag;
    /**
     * Boxed flag assigned in onCreate. The send methods compare it with == true or == false, which
     * unboxes it, so it has to be assigned before any press is handled.
     */
    Boolean hasIrEmitter;
    /**
     * irdaService and irsendMethod are filled only by initIrdaService, below API 19. irsendMethod
     * stays null if the method lookup fails.
     */
    Object irdaService;
    Method irsendMethod;
    /**
     * Assigned only on API 19 and later, by initConsumerIr.
     */
    ConsumerIrManager consumerIrManager;
    FirebaseAnalytics analytics;
    /**
     * Each of the three interstitials is loaded in onCreate and reloaded from its own onAdClosed
     * listener, so a closed ad is followed by a fresh request.
     */
    InterstitialAd interstitialAd;
    InterstitialAd videoAd;
    InterstitialAd triggerAd;
    int pendingCount = 0;



    @TargetApi(Build.VERSION_CODES.M)
    private void sendIrCode(View v){
        // The pressed view's id selects the pattern. An id without an entry gives null, and
        // nothing is sent.
        String pattern = irCodes.get(v.getId());
        if (pattern != null && hasIrEmitter == true) {
            // The stored pattern ends with a comma, and String.split drops the trailing empty
            // element. So parts holds the frequency at index 0 and then only durations:
            // "38028,312,624," gives three parts and pat = {312, 624}.
            String[] parts = pattern.split(",");
            int[] pat = new int[(parts.length - 1)];
            for (int i = 0; i < pat.length; i++) {
                pat[i] = Integer.parseInt(parts[i + 1]);
                Log.d("PATTERN", Integer.toString(pat[i]));
            }
            try {
                // The try also covers parsing parts[0], because NumberFormatException is an
                // IllegalArgumentException. Either failure is printed and the press is dropped.
                // Parsing the durations in the loop above is outside the try.
                consumerIrManager.transmit(Integer.parseInt(parts[0]), pat);
                Log.d("FREQ", parts[0]);
            } catch(IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        else if (hasIrEmitter == false) {
            // device does not have an ir emitter
        }
    }

    //add native ad placeholder to linear layout
    private void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {
        VideoController vc = nativeAppInstallAd.getVideoController();

        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });
        // Asset views are looked up by their ids in native_adv_app_install_lg and registered on
        // the ad view before any text is filled in and before setNativeAd binds the ad.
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

        // These assets may be missing, so check them before displaying.
        if (nativeAppInstallAd.getPrice() == null) {
            // INVISIBLE keeps the price view's space, so the layout does not shift between ads
            // with and without a price.
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // This method never registers a store view. The store is hidden only when the ad has no
        // store and a store view was set, so setVisibility is never called on a missing view.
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
        // Binding comes last, so every asset view and text set above is in place when the ad is
        // attached.
        adView.setNativeAd(nativeAppInstallAd);
    }

    private void populateContentAd(NativeContentAd nativeContentAd, NativeContentAdView adView) {
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));

        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        // Only the first image is shown. An empty list leaves the image view as it was inflated.
        List<NativeAd.Image> images = nativeContentAd.getImages();
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Path for devices below API 19. It passes the stored pattern string unchanged to the
     * reflected write_irsend method. irsendMethod stays null if the lookup in initIrdaService
     * failed or was never run, and then nothing is sent.
     */
    private void sendIrViaReflection(View v) {
        String irCode = irCodes.get(v.getId());
        if (irCode != null && hasIrEmitter == true && irsendMethod != null) {
            try {
                // irdaService is the receiver of the reflected call. Failures in the reflection
                // itself, or thrown inside write_irsend, are printed and the press is dropped.
                irsendMethod.invoke(irdaService, irCode);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        else if (hasIrEmitter == false) {
            // device does not have an ir emitter
        }
    }

    /**
     * Each load uses a new default AdRequest. This one is called from the video ad's onAdClosed
     * listener, so another video ad is requested once the current one closes.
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
     * If the trigger ad has not finished loading, the tap does nothing and starts no new load.
     * Only the reload after a close keeps it ready.
     */
    private void showTriggerAd() {
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }

    /**
     * Expects space-separated hex words with at least four header words; a word that is not hex
     * throws NumberFormatException out of onCreate. Header word 0 is dropped and word 1 is the
     * frequency. Words 2 and 3 are the burst-pair counts; they are dropped and not checked against
     * how many words follow.
     */
    protected String buildTimingPattern(String pronto) {
        List<String> timings = new ArrayList<String>(Arrays.asList(pronto.split(" ")));
        timings.remove(0);
        // For every button in onCreate this word is 006D, which parses to 109.
        int freq = Integer.parseInt(timings.remove(0), 16);
        timings.remove(0);
        timings.remove(0);
        for (int i = 0; i < timings.size(); i++) {
            // On API 19 before 4.4.3 (not HTC) each Pronto word is kept as a plain carrier-cycle
            // count. On later API 19 releases, API 20 and later, and on HTC devices, it is
            // multiplied by 26 instead. With 000C = 12 that gives 312, and with 0018 = 24 it gives
            // 624. Below 19 on any other maker the entries are plain carrier-cycle counts too.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // The release is compared as a string. "4.4.2" and "4.4" sort before "4.4.3" and
                // take this branch; "4.4.4" does not.
                timings.set(i, Integer.toString(Integer.parseInt(timings.get(i), 16)));
            }
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // The trailing word 0D36 is 3382, which becomes 87932 here.
                timings.set(i, Integer.toString(Integer.parseInt(timings.get(i), 16) * 26));
            }
            else {
                timings.set(i, Integer.toString(Integer.parseInt(timings.get(i), 16)));
            }
        }
        // With 109: 1000000 / (109 * 0.241246) = 1000000 / 26.2958 ≈ 38028.9, which the cast
        // truncates to 38028. Index 0 puts the frequency ahead of the durations, and it is
        // computed the same way on every branch.
        timings.add(0, Integer.toString((int) (1000000 / (freq * 0.241246))));
        // Every entry gets a comma after it, the last one included, giving e.g.
        // "38028,312,312,...,87932,". sendIrCode's split handles the trailing comma.
        String pattern = "";
        for (String s : timings) {
            pattern = pattern + s + ",";
        }
        return pattern;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Stored for sendIrCode. onCreate calls this only on API 19 and later.
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void requestNativeAds(boolean requestAppInstall, boolean requestContent) {
        // With both flags false no format listener would be registered, so the method shows a
        // toast and builds no loader. onCreate passes true, true.
        if (!requestAppInstall && !requestContent) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

        if (requestAppInstall) {
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                    // Each loaded ad replaces whatever fl_adplaceholder_lg holds. With both
                    // formats requested, the placeholder shows whichever format arrives.
                    FrameLayout frameLayout =
                            (FrameLayout)findViewById(R.id.fl_adplaceholder_lg);
                    NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_app_install_lg, null);
                    populateAppInstallAd(ad, adView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        if (requestContent) {
            builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd ad) {
                    FrameLayout frameLayout =
                            (FrameLayout)findViewById(R.id.fl_adplaceholder_lg);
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

        // Load failures are ignored.
        AdLoader refreshAdLoader = builder.withAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();

        // Request the next ad.
        refreshAdLoader.loadAd(new AdRequest.Builder().build());
    }


    public void initIrdaService() {
        // This runs only when hasIrEmitter is true. Below API 19 that means this same lookup
        // already returned non-null, so getClass is not called on null.
        irdaService = getSystemService("irda");
        Class<?> serviceClass = irdaService.getClass();
        Class<?>[] mSig = { String.class };
        try {
            // getMethod finds only public methods. If write_irsend(String) is not found, the
            // exception is printed and irsendMethod stays null, which makes sendIrViaReflection
            // send nothing.
            irsendMethod = serviceClass.getMethod("write_irsend", mSig);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    public void irSend(View v) {
        // The counter grows on both paths, but only the API 19+ branch checks and resets it. So
        // every 7th press there, such as presses 7, 14 and 21, logs one event.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendIrCode(v);
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                // item_id is the activity's local class name with "_SRC" appended.
                bundle.putString("item_id", getLocalClassName() + "_SRC");
                analytics.logEvent("join_group", bundle);
            }

        } else {
            sendIrViaReflection(v);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so the layout inflates
        // with it. If nothing is stored, the default "themeBlack" applies. A stored value other
        // than the four listed leaves the activity's own theme.
        SharedPreferences settings = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        String selection = settings.getString("selected_theme", "themeBlack");
        if(selection.equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        }
        else if(selection.equals("themeGray")){
            setTheme(R.style.GrayTheme);
        }
        else if(selection.equals("themePink")) {
            setTheme(R.style.PinkTheme);
        }
        else if(selection.equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }
        //lock orientation on large screens
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_LARGE)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // The size bits must equal SCREENLAYOUT_SIZE_LARGE exactly, so xlarge screens are not
        // locked by the test above.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);
        analytics = FirebaseAnalytics.getInstance(this);
        // Reset on every creation, so the seven-press count starts over when the activity is
        // recreated.
        clickCount = 0;
        //NATIVE ADS
        requestNativeAds(true, true);

        //inicializare viewflipper si butonul sau handler
        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        viewFlipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap fades to the next page. showNext wraps from the last child back to the
                // first.
                viewFlipper.showNext();
            }
        });

        // This is read after the native ad request has started but before the IR setup below,
        // which depends on it.
        // Below KitKat the feature is never reported, so the irda service is looked for instead.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getSystemService("irda") != null;

        SharedPreferences reading = getSharedPreferences("noAds_KEY_SP", 0); //read key status
        // Reads 0 when the key was never written.
        noAdsFlag = reading.getInt("noAds_KEY", 0);

        //begin video ad
        videoAd = new InterstitialAd(this);
        //inject real add unit id
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        //load first ad
        AdRequest adRequest = new AdRequest.Builder().build();
        videoAd.loadAd(adRequest);
        // The listener is attached after the first load. It reacts only to onAdClosed, requesting
        // the next video ad each time one closes.
        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadVideoAd();
            }
        });

        //Load ad on startup and again from the ad listener
        Button triggerButton = (Button) findViewById(R.id.trigger_ad);
        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();
        triggerAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                //Request another ad so that it's immediately ready
                loadTriggerAd();

            }
        });

        //end video ad, initiate interstitial ads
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


        // Patterns are built once here, so the version branch in buildTimingPattern is fixed for
        // the life of the activity. Every string below starts with "0000 006D", so every pattern
        // begins with 38028.
        irCodes = new SparseArray<String>();
        // POWER ON OFF
        irCodes.put(R.id.powerOnOff, buildTimingPattern("0000 006D 0000 000E 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 000C 000C 0018 0018 0018 000C 000C 0018 000C 0D36"));
        // MUTE
        irCodes.put(R.id.mute, buildTimingPattern("0000 006D 0000 000D 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 0018 0018 0018 0018 000C 000C 0018 0018 000C 0D36"));
        // AV
        irCodes.put(R.id.buttonAV, buildTimingPattern("0000 006D 0000 000D 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 0018 0018 0018 000C 000C 0018 000C 000C 0018 0D42"));
        // 1
        irCodes.put(R.id.button1, buildTimingPattern("0000 006D 0000 000F 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 000C 000C 000C 000C 000C 000C 000C 000C 0018 0018 000C 0D36"));
        // 2
        irCodes.put(R.id.button2, buildTimingPattern("0000 006D 0000 000E 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 000C 000C 000C 000C 000C 000C 0018 0018 0018 0D42"));
        //3
        irCodes.put(R.id.button3, buildTimingPattern("0000 006D 0000 000F 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 000C 000C 000C 000C 000C 000C 0018 000C 000C 0018 000C 0D36"));
        // 4
        irCodes.put(R.id.button4, buildTimingPattern("0000 006D 0000 000E 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 000C 000C 000C 000C 0018 0018 000C 000C 0018 0D42"));
        // 5
        irCodes.put(R.id.button5, buildTimingPattern("0000 006D 0000 000E 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 000C 0D36"));
        //6
        irCodes.put(R.id.button6, buildTimingPattern("0000 006D 0000 000E 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 000C 000C 000C 000C 0018 000C 000C 0018 0018 0D42"));
        //7
        irCodes.put(R.id.button7, buildTimingPattern("0000 006D 0000 000F 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 0018 000C 0D36"));
        //8
        irCodes.put(R.id.button8, buildTimingPattern("0000 006D 0000 000E 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 000C 000C 0018 0018 000C 000C 000C 000C 0018 0D42"));
        //9
        irCodes.put(R.id.button9, buildTimingPattern("0000 006D 0000 000E 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 000C 000C 0018 0018 000C 000C 0018 0018 000C 0D36"));
        //0
        irCodes.put(R.id.button0, buildTimingPattern("0000 006D 0000 000D 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 000C 000C 0018 0018 0018 0018 0018 0D42"));
        //INDEX
        irCodes.put(R.id.index, buildTimingPattern("0000 006D 0000 000D 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 0018 0018 0018 0018 0018 000C 000C 0018 000C 0D36"));
        //CH LIST
        irCodes.put(R.id.Ch_list, buildTimingPattern("0000 006D 0000 000E 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 0018 0018 000C 000C 000C 000C 0018 0018 000C 0D36"));
        //VOL UP
        irCodes.put(R.id.volume_UP, buildTimingPattern("0000 006D 0000 000E 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 0018 0018 000C 000C 0018 000C 000C 0018 000C 0D36"));
        //VOL DOWN
        irCodes.put(R.id.volume_DOWN, buildTimingPattern("0000 006D 0000 000D 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 0018 0018 0018 0018 0018 0018 000C 0D36"));
        //CH UP
        irCodes.put(R.id.channel_UP, buildTimingPattern("0000 006D 0000 000D 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 0018 0018 0018 0018 000C 000C 0018 0D42"));
        //CH DOWN
        irCodes.put(R.id.channel_DOWN, buildTimingPattern("0000 006D 0000 000D 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 0018 0018 0018 000C 000C 0018 0018 0D42"));
        //MENU
        irCodes.put(R.id.menu_full, buildTimingPattern("0000 006D 0000 000D 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 0018 0018 0018 000C 000C 0018 0018 0018 000C 0D36"));
        // OK
        irCodes.put(R.id.Ok, buildTimingPattern("0000 006D 0000 000F 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 000C 0D36"));
        // OK_LEFT
        irCodes.put(R.id.Ok_left, buildTimingPattern("0000 006D 0000 000E 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 000C 000C 0018 000C 000C 000C 000C 0018 0018 0D42"));
        // OK_RIGHT
        irCodes.put(R.id.Ok_right, buildTimingPattern("0000 006D 0000 000E 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 0018 0018 000C 000C 000C 000C 000C 000C 0018 0D42"));
        // OK_UP
        irCodes.put(R.id.Ok_Up, buildTimingPattern("0000 006D 0000 000E 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 000C 000C 0018 000C 000C 0018 000C 000C 0018 0D42"));
        // OK_DOWN
        irCodes.put(R.id.OK_Down, buildTimingPattern("0000 006D 0000 000E 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 000C 000C 0018 000C 000C 0018 0018 0018 000C 0D36"));
        //COLOR BUTTONS
        // RED
        irCodes.put(R.id.red, buildTimingPattern("0000 006D 0000 000D 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 0018 0018 000C 000C 0018 0018 0018 0018 000C 0D36"));
        // GREEN
        irCodes.put(R.id.green, buildTimingPattern("0000 006D 0000 000D 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 0018 0018 000C 000C 0018 000C 000C 0018 0018 0D42"));
        // BLUE
        irCodes.put(R.id.blue, buildTimingPattern("0000 006D 0000 000D 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 0018 0018 0018 0018 000C 000C 000C 000C 0018 0D42"));
        // YELLOW
        irCodes.put(R.id.yellow, buildTimingPattern("0000 006D 0000 000E 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 0018 0018 000C 000C 0018 000C 000C 000C 000C 0018 000C 0D36"));


        // Exactly one transport is set up: ConsumerIrManager on API 19 and later, or the irda
        // service below that, and only when that service is present. This must run after
        // hasIrEmitter is assigned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and later the manager is fetched even when hasIrEmitter is false. The flag
            // check in sendIrCode then keeps it unused.
            initConsumerIr();
        }
        // older devices send through the vendor irda service via reflection
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter == true) {
            initIrdaService();
        }
    }
}
