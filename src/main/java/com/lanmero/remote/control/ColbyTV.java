/*
 * Runs a TV remote screen whose buttons send infrared codes, and which also shows native and
 * interstitial ads. onCreate picks the theme, inflates a flipper of remote pages, starts the ads,
 * and maps each button id to a pattern string built from a Pronto hex code. It then prepares
 * either ConsumerIrManager on SDK 19 and later, or a reflected irda write method below that. A
 * press reaches irSend, which hands the view to transmitButtonPattern or sendIrByReflection; both
 * look the pattern up by view id. Both senders read irPatterns and hasIrEmitter, so they rely on
 * onCreate having set these first. Each interstitial is loaded again after it closes.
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
import java.util.Iterator;
import java.util.List;

/**
 * One remote screen: fields are set in onCreate and then read by the press handlers and the ad
 * callbacks, all on the activity's main thread.
 */
public class ColbyTV extends Activity {

    /**
     * Fade animations the flipper plays in and out when the visible remote page changes.
     */
    Animation inAnimation;
    Animation outAnimation;
    ViewFlipper viewFlipper;

    /**
     * Set only by initConsumerIr, which runs only on SDK 19 and later; it stays null otherwise,
     * and only transmitButtonPattern reads it.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Key is a button's view id, value is the comma separated "frequency,count,count,..." string
     * made by buildIrPattern; a missing id gives null and nothing is sent.
     */
    SparseArray<String> irPatterns;

    /**
     * Reflection target for devices below SDK 19; both fields stay null unless initIrdaService
     * runs, and writeIrsendMethod also stays null when the method lookup fails.
     */
    Object irdaService;
    Method writeIrsendMethod;

    /**
     * Boxed and null until onCreate assigns it, so unboxing it in a sender before that point would
     * throw NullPointerException.
     */
    Boolean hasIrEmitter;

    int placeholderValue = 0;

    FirebaseAnalytics analytics;

    Button viewFlipperButton;
    int noAdsFlag;
    /**
     * Counts IR presses so that an analytics event is logged once per seven presses on the SDK 19
     * path.
     */
    int irPressCount;

    /**
     * Three separate interstitial slots, each with its own ad unit id and its own reload-on-close
     * listener set in onCreate.
     */
    InterstitialAd interstitialAd;
    InterstitialAd videoAd, triggerAd;

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitButtonPattern(View aView) {
        // The stored string starts with the carrier frequency in Hz, followed by the timing
        // counts.
        String stringPattern = irPatterns.get(aView.getId());
        if (stringPattern == null) {
            // This key is unsupported.

        } else {
            if (hasIrEmitter) {
                // split drops the trailing empty piece left by buildIrPattern's final comma, so
                // "41451,416,832," gives three pieces: one frequency and two timings.
                String[] pattern = stringPattern.split(",");
                int[] timings = new int[pattern.length - 1];
                for (int i = 0; i < timings.length; i++) {
                    // Index is shifted by one because pattern[0] is the frequency, not a timing.
                    timings[i] = Integer.parseInt(pattern[i + 1]);
                    Log.d("PATTERN", String.valueOf(Integer.toString(timings[i])));
                }
                try {
                    // pattern[0] is parsed inside the try, so a bad frequency's
                    // NumberFormatException, itself an IllegalArgumentException, is caught here
                    // along with any pattern transmit rejects. Either way it is only printed and
                    // the press sends nothing.
                    consumerIrManager.transmit(Integer.parseInt(pattern[0]), timings);
                    Log.d("FREQ", pattern[0]);
                } catch (IllegalArgumentException x) {
                    x.printStackTrace();
                }
            } else {
                // Infrared blaster not available.
            }
        }
    }

    /**
     * Binds an app-install ad's assets to the inflated layout: each asset view is registered by
     * id, filled from the ad, and hidden when its value is null. setNativeAd comes last, once
     * every view is in place.
     */
    private void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {
        VideoController vc = nativeAppInstallAd.getVideoController();


        VideoController.VideoLifecycleCallbacks videoLifecycleCallbacks =
                new VideoController.VideoLifecycleCallbacks() {
                    @Override
                    public void onVideoEnd() {
                        super.onVideoEnd();
                    }
                };
        vc.setVideoLifecycleCallbacks(videoLifecycleCallbacks);
        // Assign views to adView.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));

        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));

        // Only registered here; no image or video is set on the media view in this method.
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());

        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        if (vc.hasVideoContent()) {
            vc.getAspectRatio();
        }
        // INVISIBLE hides the price but keeps its space, so the rest of the layout does not shift.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // No store view is assigned above, so it may be null.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // The rating arrives as a Double and is narrowed to float for the RatingBar; a missing
        // rating hides the bar.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Binds a content ad's image, body and call-to-action views in the same register-then-fill
     * order, then attaches the ad to its view.
     */
    private void populateContentAd(NativeContentAd nativeContentAd, NativeContentAdView contentAdView) {
        // Set ad assets.
        contentAdView.setImageView(contentAdView.findViewById(R.id.contentad_image_lg));

        contentAdView.setBodyView(contentAdView.findViewById(R.id.contentad_body_lg));
        contentAdView.setCallToActionView(contentAdView.findViewById(
                R.id.contentad_call_to_action_lg));

        ((TextView) contentAdView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) contentAdView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        List<NativeAd.Image> images = nativeContentAd.getImages();
        // Only the first image is shown; with an empty list the image view keeps whatever the
        // layout gave it.
        if (images.size() > 0) {
            ((ImageView) contentAdView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        contentAdView.setNativeAd(nativeContentAd);
    }

    /**
     * Below SDK 19 the whole pattern string is passed unchanged to the reflected write_irsend
     * method. buildIrPattern leaves the counts as plain decimals there, except on HTC devices,
     * where they are multiplied by 26.
     */
    private void sendIrByReflection(View aView) {
        String irSend =  irPatterns.get(aView.getId());
        if (irSend == null) {
            // This key is unsupported.

        } else {
            // Both checks are needed: hasIrEmitter can be true while the reflected lookup failed
            // and left the method null.
            if (hasIrEmitter && writeIrsendMethod != null) {
                try {
                    // Nothing is sent if initIrdaService did not run or the method lookup failed.
                    writeIrsendMethod.invoke(irdaService, irSend);
                } catch (IllegalArgumentException e) {
                    // Failures from the reflective call are printed and swallowed, so a press
                    // simply sends nothing.
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }

            } else {
                // Infrared blaster not available.
            }
        }
    }

    /**
     * Each loader builds a fresh AdRequest. The onAdClosed listeners in onCreate call these again
     * so that a shown interstitial is replaced by a newly loaded one.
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
     * A press while the ad is still loading, or after it failed, does nothing; there is no queued
     * show.
     */
    private void showTriggerAd() {
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }

    /**
     * Turns a Pronto hex string into "frequency,count,count,...," form. The input must hold at
     * least four space separated hex words: fewer makes a remove(0) throw
     * IndexOutOfBoundsException, and a non-hex word throws NumberFormatException. Example with SDK
     * 20: "0000 0064 0001 0000 0010 0020" drops "0000", reads 0x64 = 100 as the frequency word,
     * and drops "0001" and "0000". It turns 0x10 and 0x20 into 416 and 832, and returns
     * "41451,416,832,".
     */
    protected String buildIrPattern(String aServerCommand) {
        // Copied into an ArrayList because the list from Arrays.asList is fixed size, and remove
        // on it would throw UnsupportedOperationException.
        List<String> commandList = new ArrayList<String>(Arrays.asList(aServerCommand.split(" ")));
        // removes the first element in the list.
        commandList.remove(0);
        // Radix 16, so "0064" reads as 100, not 64.
        int irFrequency = Integer.parseInt(commandList.remove(0), 16);
        // Convert the Pronto frequency word to the carrier frequency in Hz.
        // Frequency in Hz = 1000000 / (irFrequency * 0.241246)
        irFrequency = (int) (1000000 / (irFrequency * 0.241246));
        // removes the two burst pair count words.
        commandList.remove(0);
        commandList.remove(0);

        // Each remaining word is replaced in place by its decimal string, so indices stay aligned
        // with the input order.
        for (int i = 0; i < commandList.size(); i++) {
            // On SDK 19 before 4.4.3 (not HTC) each word becomes its plain decimal count. On later
            // SDK 19 releases, 20 or later, or on any HTC device, it is multiplied by 26. Otherwise
            // it becomes its plain decimal count too.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.KITKAT || Build.VERSION.RELEASE.compareTo("4.4.3") >= 0 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    // Example: "0010" is 16, and 16 * 26 gives "416".
                    commandList.set(i, Integer.toString(Integer.parseInt(commandList.get(i), 16) * 26));
                } else {
                    commandList.set(i, Integer.toString(Integer.parseInt(commandList.get(i), 16)));
                }
            } else {
                commandList.set(i, Integer.toString(Integer.parseInt(commandList.get(i), 16)));

            }
        }

        // The frequency goes back in at index 0 so the result always reads frequency first, which
        // transmitButtonPattern expects.
        commandList.add(0, Integer.toString(irFrequency));
        Iterator<String> iterator = commandList.iterator();
        StringBuilder irPattern = new StringBuilder();

        // Every element, the last included, is followed by a comma; the senders tolerate this
        // because String.split discards a trailing empty piece.
        while (iterator.hasNext()) {
            irPattern.append(iterator.next()).append(",");
        }
        return irPattern.toString();
    }

    /**
     * Called only from onCreate on SDK 19 and later, where CONSUMER_IR_SERVICE exists.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Get instance of Consumer IR service.
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Requests one native ad of the checked formats and shows it in the fl_adplaceholder_lg frame.
     * The loaded callbacks call findViewById, so the content view must already be set, as onCreate
     * does before calling this.
     */
    public void requestNativeAds(boolean appInstallCheck, boolean contentCheck) {
        // With neither format checked there is nothing to request, so the user gets a toast and no
        // loader is built.
        if (!appInstallCheck && !contentCheck) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // The ad unit id comes from a string resource; the same builder carries both format
        // listeners.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

        if (appInstallCheck) {
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
                    FrameLayout frameLayout =
                            (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_app_install_lg, null);
                    populateAppInstallAd(appInstallAd, adView);
                    // removeAllViews first keeps at most one ad in the frame, so a later load
                    // replaces the earlier one instead of stacking.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        if (contentCheck) {
            builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd contentAd) {
                    FrameLayout frameLayout =
                            (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_ad_content_lg, null);
                    populateContentAd(contentAd, adView);
                    // Same replacement rule as the app-install branch, so whichever format loads
                    // last is the one shown.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);

                }
            });
        }

        // Native video assets start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        // The failure callback is empty, so on a failed load the placeholder frame keeps its
        // inflated contents.
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Precondition: the "irda" service must exist, or getClass throws NullPointerException.
     * onCreate only calls this below SDK 19 when hasIrEmitter is true, which there means the
     * service lookup returned non-null.
     */
    public void initIrdaService() {
        // Get irda object
        irdaService = getSystemService(("irda"));
        Class irCls = irdaService.getClass();
        Class[] paramString = new Class[1];
        paramString[0] = String.class;

        try {
            // The lookup wants one String parameter, matching the single pattern string that
            // sendIrByReflection passes. If the lookup fails the stack trace is printed and the
            // field stays null.
            writeIrsendMethod = irCls.getMethod("write_irsend", paramString);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * The pressed view's id selects the pattern. The SDK level decides the sender, matching the
     * transport that onCreate set up.
     */
    public void irSend(View aView) {
        // Counted on both paths, but reset and reported only on the SDK 19 path; below that the
        // count just keeps rising.
        irPressCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitButtonPattern(aView);
            // Presses one to six log nothing; the seventh logs one JOIN_GROUP event and resets the
            // count to 0, and the cycle repeats.
            if (irPressCount == 7) {
                irPressCount = 0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getLocalClassName() + "_SRC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }

        } else {
            sendIrByReflection(aView);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Order matters here: theme and orientation come before super.onCreate and inflation, the
     * layout comes before any findViewById, hasIrEmitter comes before the patterns and IR setup,
     * and the IR setup comes last.
     */
    @Override
    protected void onCreate(Bundle aSavedInstanceState) {
        // The theme must be applied before setContentView so the inflated views take its
        // attributes. An unset preference means "themeBlack"; any other unknown value calls no
        // setTheme and leaves the manifest theme.
        SharedPreferences sharedPreferences =
                getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        if (sharedPreferences.getString("selected_theme", "themeBlack")
                .equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (sharedPreferences.getString("selected_theme", "themeBlack")
                .equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (sharedPreferences.getString("selected_theme", "themeBlack")
                .equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (sharedPreferences.getString("selected_theme", "themeBlack")
                .equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }
        // Only the exact LARGE size class is forced to landscape; other sizes, including xlarge,
        // keep their default orientation.
        if ((this.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(aSavedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);

        analytics = FirebaseAnalytics.getInstance(this);
        irPressCount = 0;
        // Safe to call here because setContentView has run, so the ad callbacks can find the
        // placeholder frame.
        requestNativeAds(true, true);
        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        inAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        viewFlipper.setInAnimation(inAnimation);
        viewFlipper.setOutAnimation(outAnimation);

        // showNext wraps from the last page back to the first, so a single button cycles through
        // every remote page.
        viewFlipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewFlipper.showNext();
            }
        });

        // This must be set before any button press and before the IR initialisation at the end,
        // which depends on it.
        // Below API 19 the feature is never reported, so the irda service is looked for instead.
        hasIrEmitter =  Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? this.getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getSystemService("irda") != null;
        noAdsFlag =
                getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE)
                        .getInt("noAds_KEY", 0);
        // Create video ad.
        videoAd = new InterstitialAd(this);
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading starts before the listener is attached; the listener only acts on close, which
        // cannot come before a show.
        videoAd.loadAd(adRequest);
        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadVideoAd();
            }
        });

        // Trigger ad.
        Button triggerAdButton = (Button) findViewById(R.id.trigger_ad);
        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        // The trigger ad is loaded once here and then again after every close, so the trigger
        // button can show it repeatedly.
        loadTriggerAd();
        triggerAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadTriggerAd();
            }
        });
        // The button only asks for a show; nothing happens if no ad has loaded yet.
        triggerAdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTriggerAd();
            }
        });
        // Create the interstitial ad.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        // Load ads into Interstitial Ads
        loadInterstitialAd();

        // As with the other two slots, closing the ad starts the next load.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });


        // Create a SparseArray (cool data structure) to map GUI button ids to Pronto
        // codes. Later we'll be able to retrieve the byte sequence based on the id of
        // a button that was pressed.
        irPatterns = new SparseArray<String>();
        // Fill SparseArray with id-Pronto pairs.
        irPatterns.put(R.id.powerOnOff, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        // Like powerOnOff above, each code is converted by buildIrPattern once, for the running
        // device and SDK, so a press only has to split or forward the stored string.
        irPatterns.put(R.id.mute, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.buttonAV, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button1, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button2, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button3, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button4, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button5, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button6, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button7, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button8, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button9, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button0, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.index, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.Ch_list, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.volume_UP, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.volume_DOWN, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.channel_UP, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.channel_DOWN, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.menu_full, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.Ok, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.Ok_left, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.Ok_right, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.Ok_Up, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.OK_Down, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // On SDK 19 and later the reflection path is never set up. Below 19 it is set up only when
        // the irda service is present.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On SDK 19 and later the manager is fetched even when hasIrEmitter is false;
            // transmitButtonPattern checks the flag before using it.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            // The hasIrEmitter guard means the irda service was found, which initIrdaService needs
            // to avoid a NullPointerException.
            initIrdaService();
        }
    }
}
