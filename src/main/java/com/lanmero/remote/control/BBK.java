/*
 * Shows a TV-style remote whose buttons send stored infrared patterns, with native and
 * interstitial ads and analytics around it. onCreate applies the saved theme, builds the layout
 * and ads, decides hasIrEmitter, parses every button's hex code once into a
 * "frequency,duration,...," string in irCodes, and then sets up one IR backend. A button press
 * goes through irSend to transmitIr (ConsumerIrManager, API 19 and up) or to sendIrViaReflection
 * (the "irda" service's write_irsend, below 19). Both senders read irCodes, hasIrEmitter and their
 * backend field, so onCreate must fill these before any click arrives.
 */
package com.lanmero.remote.control;

import android.annotation.TargetApi;
import android.app.Activity;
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

/**
 * Remote Control class for handling IR output of the device.
 */

public class BBK extends Activity {

    /**
     * Maps a button's view id to its parsed pattern string, for example "41451,416,832,", with the
     * frequency first and a trailing comma. A view id with no entry returns null, and both senders
     * then send nothing.
     */
    SparseArray<String> irCodes;
    /**
     * Set only on API 19 and up by initConsumerIr; transmitIr dereferences it without a null
     * check.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * The public write_irsend(String) method found on the irda service object, or null when the
     * lookup failed. sendIrViaReflection checks it for null before invoking it.
     */
    Method writeIrsendMethod;
    /**
     * Receiver for writeIrsendMethod.invoke. initIrda sets it only below API 19, and only when
     * hasIrEmitter is true.
     */
    Object irdaService;
    /**
     * A boxed Boolean that stays null until onCreate assigns it, so comparing it with true before
     * then throws NullPointerException.
     */
    Boolean hasIrEmitter;

    /**
     * Each tap calls showNext on viewFlipper, which cycles through the remote's pages using the
     * two fade animations as in and out transitions.
     */
    Button viewFlipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    // currently not in use
    int unusedCounter = 0;
    /**
     * Counts presses since the last analytics event. irSend resets it to 0 at 7, but only on API
     * 19 and up.
     */
    int pressCount;
    // no-ads preference
    int noAdsFlag;

    // AdMob
    InterstitialAd videoAd;
    /**
     * Reloaded from its onAdClosed listener so that another ad is ready after each close. No code
     * shown here displays it.
     */
    InterstitialAd interstitialAd;
    /**
     * Shown only from the trigger_ad button, and only once an ad has finished loading. It reloads
     * after each close.
     */
    InterstitialAd triggerAd;

    // Firebase
    FirebaseAnalytics analytics;

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v) {
        // Looks up the pattern prepared by parseIrCode for the pressed view's id. Views without a
        // code give null and are skipped.
        String p = irCodes.get(v.getId());

        if (p != null && hasIrEmitter == true) {
            // String.split drops trailing empty strings, so the trailing comma from parseIrCode
            // adds no token. For "41451,416,832," this yields three tokens.
            String[] pat = p.split(",");

            // One element shorter than the token array because token 0 is the carrier frequency.
            // With three tokens, the pattern holds two durations.
            int[] irEmitPattern = new int[pat.length - 1];

            for (int i = 0; i < irEmitPattern.length; i++) {
                // Shifts the index by one to skip the frequency. A token that is not a decimal
                // integer throws NumberFormatException, and nothing here catches it.
                irEmitPattern[i] = Integer.parseInt(pat[i + 1]);
                Log.d("PATTERN", Integer.toString(irEmitPattern[i]));
            }

            try {
                // ConsumerIrManager.transmit takes the carrier frequency in hertz and a pattern of
                // alternating on and off durations in microseconds. It throws
                // IllegalArgumentException for a pattern it rejects; that exception is printed and
                // the press sends nothing.
                consumerIrManager.transmit(Integer.parseInt(pat[0]), irEmitPattern);
                Log.d("FREQ", pat[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            // no IR emitter on this device, nothing is sent

        }
    }

    /**
     * Fills the app-install layout from the loaded ad. Each asset view is first registered with
     * adView, then given its text, and setNativeAd comes last, once every asset view is in place.
     */
    private void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd,
                                      NativeAppInstallAdView adView) {

        VideoController vc = nativeAppInstallAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        // These ids belong to native_adv_app_install_lg, which loadNativeAds inflates. If that
        // layout lacks one of them, the later casts or setVisibility calls fail on null.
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

        // A missing price hides the view with INVISIBLE, not GONE, so the view keeps its space in
        // the layout.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // Unlike the price and rating views, no store view is registered above, so getStoreView
        // may be null. The second check keeps a null view from being touched.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // When the ad has no rating the stars are hidden. Otherwise the Double rating is narrowed
        // to float for RatingBar and the view is shown again, because a reused layout could still
        // be invisible from an earlier ad.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Binds the ad to the view after every asset view has been set.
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

        // Registers only the image, body and call-to-action views from native_adv_ad_content_lg.
        // Other assets of the content ad are not shown.
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));

        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        List<NativeAd.Image> images = nativeContentAd.getImages();
        // Only the first image is displayed. With an empty list, the image view keeps whatever the
        // layout gave it.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        // Binds the ad to the view once its asset views are registered.
        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Below API 19, passes the whole comma string unchanged to the irda service's write_irsend,
     * with no splitting into numbers.
     */
    private void sendIrViaReflection(View v) {
        String p = irCodes.get(v.getId());

        // The method check covers the case where initIrda could not find write_irsend; the press
        // is then silently dropped.
        if (p != null && hasIrEmitter == true && writeIrsendMethod != null) {
            try {
                // Reflection errors are only printed, and any exception thrown inside write_irsend
                // arrives wrapped in InvocationTargetException, so a failed send never reaches the
                // user.
                writeIrsendMethod.invoke(irdaService, p);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            // no IR emitter on this device, nothing is sent

        }
    }

    /**
     * Each call builds a fresh AdRequest. onAdClosed calls this so that the next show has an ad
     * ready.
     */
    private void loadVideoAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        videoAd.loadAd(adRequest);
    }


    /**
     * Called once from onCreate and again after every close, keeping an ad loaded for the next
     * show.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }


    /**
     * Same reload pattern as loadInterstitialAd, but for the ad behind the trigger_ad button.
     */
    private void loadTriggerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        triggerAd.loadAd(adRequest);
    }

    /**
     * A tap before the ad finishes loading does nothing and gives no feedback.
     */
    private void showTriggerAd() {
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }


    /**
     * Takes an IR code string of space separated hex values, parses it for
     * the IR frequency and signal pattern, returns the same as a comma
     * separated string, frequency first.
     *
     * @param irCode the space separated hex IR code
     */
    protected String parseIrCode(String irCode) {
        // Splits on single spaces, so a doubled space gives an empty token and parseInt throws
        // NumberFormatException. The list is copied into an ArrayList because the fixed-size list
        // from Arrays.asList would throw UnsupportedOperationException on remove.
        List<String> code = new ArrayList<String>(Arrays.asList(irCode.split(" ")));

        // Discards the first token. After this, index 0 holds the frequency word, so the removals
        // must run in exactly this order. Input with fewer than four tokens throws
        // IndexOutOfBoundsException during these removals.
        code.remove(0);

        // get the frequency value, parsing it from hex, after we remove it
        // from the list
        int freq = Integer.parseInt(code.remove(0), 16);

        // drop the next two header values
        code.remove(0);
        // After the four removals, only the pattern durations remain, so the loop below scales
        // every token that is left.
        code.remove(0);

        // convert each value in the pattern from hex, scaling it by 26 on
        // KitKat 4.4.3 and later or on HTC devices
        for (int i = 0; i < code.size(); i++) {
            // Values are unscaled only on SDK 19 before 4.4.3 (not HTC). They are multiplied by 26
            // on later SDK 19 releases, SDK 20+ or on any HTC device. On other devices below 19
            // they are unscaled too, for example 0015 becomes 21.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // we'll assume it's Kitkat
                code.set(i, Integer.toString(Integer.parseInt(code.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // we'll assume it's Lollipop
                code.set(i, Integer.toString(Integer.parseInt(code.get(i), 16) * 26));
            } else {
                // On builds below API 19, from any manufacturer other than HTC, values are copied
                // unscaled. For example, "0010" becomes 16 here and 416 on the scaled branch.
                code.set(i, Integer.toString(Integer.parseInt(code.get(i), 16)));
            }
        }

        // add the carrier frequency to the front of the pattern
        code.add(0, Integer.toString((int) (1000000 / (freq * 0.241246))));

        // prime a string to hold our final returned signal pattern
        String codeString = "";

        // loop: add each value in the pattern to a comma separated string
        for (String num : code) {
            // Each value is followed by a comma, so the result always ends with one. The split in
            // transmitIr relies on String.split dropping that trailing empty token.
            codeString += num + ',';
        }

        // Example with a scaling device: "0000 0064 0001 0000 0010 0020" leaves the pattern "0010"
        // and "0020", which become 416 and 832. The frequency 0x64 = 100 gives (int)(1000000 /
        // 24.1246) = 41451, so the result is "41451,416,832,".
        return codeString;
    }

    /**
     * Called from onCreate on API 19 and up, even when hasIrEmitter is false; transmitIr's own
     * check then blocks sending.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // CONSUMER_IR_SERVICE is a static Context constant, reached here through the instance.
        consumerIrManager = (ConsumerIrManager) this.getSystemService(this.CONSUMER_IR_SERVICE);
    }

    /**
     * Creates a request for a Native Ad and refreshes the layout to display a new Ad.
     */
    public void loadNativeAds(boolean requestAppInstall, boolean requestContent ) {

        // When both ad formats are false, no loader is built; only a short toast appears.
        if (!(requestAppInstall || requestContent)) {
            Toast.makeText(
                    this,
                    "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        // The AdLoader asks for whichever formats are registered below, and the ad unit id comes
        // from string resources.
        AdLoader.Builder builder = new AdLoader.Builder(this,
                getString(R.string.native_advanced_remote));

        if (requestAppInstall) {
            // Runs when an app-install ad arrives. It inflates a new ad view for each ad, fills
            // it, and replaces the placeholder's contents.
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
                    FrameLayout frameLayout =
                            (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_app_install_lg, null);
                    populateAppInstallAd(nativeAppInstallAd, adView);
                    // Clearing first keeps at most one ad in the placeholder, whichever format
                    // arrived most recently.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        if (requestContent) {
            // Same replace-in-placeholder flow as the app-install listener, but using the content
            // ad layout and populateContentAd.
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

        // Video assets in native ads start muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        // Load failures are ignored. The placeholder keeps what the layout or an earlier ad put
        // there.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
            }).build();

        // Starts one asynchronous request; the listeners above run later, when an ad arrives.
        adLoader.loadAd(new AdRequest.Builder().build());

    }


    /**
     * Called from onCreate only below API 19 when hasIrEmitter is true. There, hasIrEmitter means
     * getSystemService("irda") returned non-null, so getClass below has an object to work on.
     */
    public void initIrda() {
        irdaService = this.getSystemService("irda");
        Class<?> irdaClass = irdaService.getClass();
        Class<?>[] paramStringString = new Class<?>[1];
        paramStringString[0] = String.class;
        try {
            // getMethod finds only public methods, including inherited ones, that take exactly one
            // String. If none is found the field stays null and sends are skipped.
            writeIrsendMethod = irdaClass.getMethod("write_irsend", paramStringString);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }

    /**
     * Picks the sender by API level and does not check hasIrEmitter itself; both senders do that.
     */
    public void irSend(View v) {
        pressCount++;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            transmitIr(v);

            // On API 19 and up, every seventh press logs one analytics event, tagged with this
            // activity's local class name, and restarts the count. Presses 1 through 6 log
            // nothing.
            if (pressCount == 7) {
                pressCount = 0;

                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getLocalClassName() + "_SRC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);

            }

        } else {
            sendIrViaReflection(v);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed normally finishes the activity already; finish is then called on it
        // again.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The preference defaults to "themeBlack". An unknown stored value matches no branch and
        // leaves the manifest theme in place.
        SharedPreferences SelectThemePrefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        String theme_id_selection = SelectThemePrefs.getString("selected_theme", "themeBlack");
        if (theme_id_selection.equals("themeChoco"))
            setTheme(R.style.ChocoTheme);
        else if (theme_id_selection.equals("themeGray"))
            setTheme(R.style.GrayTheme);
        else if (theme_id_selection.equals("themePink"))
            setTheme(R.style.PinkTheme);
        else if (theme_id_selection.equals("themeBlack"))
            setTheme(R.style.BlackTheme);

        // Screen size class 3 (Configuration.SCREENLAYOUT_SIZE_LARGE) forces landscape. Smaller
        // screens and xlarge screens keep the default orientation.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 3) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        // setTheme runs before super.onCreate and setContentView, so the layout is inflated with
        // the chosen theme.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);

        // The analytics instance must exist before the first press reaches irSend, which logs
        // through it.
        analytics = FirebaseAnalytics.getInstance(this);
        pressCount = 0;

        //load the native ad
        loadNativeAds(true, true);
        // Both views come from full_remote_viewflipper and are null if that layout lacks these
        // ids.
        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        // Android's built-in fade animations, used as the flipper's page transitions.
        fadeInAnimation = AnimationUtils.loadAnimation(BBK.this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(BBK.this, android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        viewFlipperButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });

        // This must run before any click can reach transmitIr or sendIrViaReflection, because both
        // unbox this field.
        // Below API 19 the feature is never reported, so the irda service is looked for instead.
        hasIrEmitter = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT ? getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getSystemService("irda") != null;

        //Initialize shared preferences for noAds
        SharedPreferences noAdsPrefs = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        // Defaults to 0 when no value has been stored yet.
        noAdsFlag = noAdsPrefs.getInt("noAds_KEY", 0);

        //videoAd instance
        videoAd = new InterstitialAd(this);
        // The unit id is set before loadAd, because a load needs it. The close listener is
        // attached after the first load starts.
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        videoAd.loadAd(adRequest);
        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadVideoAd();
            }
        });

        //Trigger Ad instance
        Button triggerAdbutton = (Button) findViewById(R.id.trigger_ad);
        // The trigger button's listener only shows an ad that has already loaded; its close
        // listener starts the next load.
        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();
        triggerAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadTriggerAd();
            }
        });
        triggerAdbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTriggerAd();
            }
        });

        //Interstitial ad instance
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        loadInterstitialAd();
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });

        // Built on every onCreate, and so again whenever the activity is recreated. Each code is
        // parsed only once per build, so per-device scaling happens once rather than on each
        // press.
        irCodes = new SparseArray<String>();

        // IR codes for each remote button
        irCodes.put(R.id.powerOnOff, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.mute, parseIrCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0627 0155 0055 0015 0E4C"));
        irCodes.put(R.id.buttonAV, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.button1, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0627 0155 0055 0015 0E4C"));
        irCodes.put(R.id.button2, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E4C"));
        irCodes.put(R.id.button3, parseIrCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0627 0155 0055 0015 0E4C"));
        irCodes.put(R.id.button4, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0627 0155 0055 0015 0E4C"));
        irCodes.put(R.id.button5, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E4C"));
        irCodes.put(R.id.button6, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E4C"));
        irCodes.put(R.id.button7, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0627 0155 0055 0015 0E4C"));
        irCodes.put(R.id.button8, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0627 0155 0055 0015 0E4C"));
        irCodes.put(R.id.button9, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E4C"));
        irCodes.put(R.id.button0, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0627 0155 0055 0015 0E4C"));
        irCodes.put(R.id.index, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0627 0155 0055 0015 0E4C"));

        // A malformed string in any of these calls would throw during onCreate and stop the
        // activity from starting.
        irCodes.put(R.id.Ch_list, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0627 0156 0055 0015 0E4C"));
        irCodes.put(R.id.volume_UP, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0627 0155 0055 0015 0E4C"));
        irCodes.put(R.id.volume_DOWN, parseIrCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0627 0155 0055 0015 0E4C"));
        irCodes.put(R.id.channel_UP, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E4C"));
        irCodes.put(R.id.channel_DOWN, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0627 0155 0055 0015 0E4C"));
        irCodes.put(R.id.menu_full, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0627 0155 0055 0015 0E4C"));
        irCodes.put(R.id.Ok, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E4C"));
        irCodes.put(R.id.Ok_left, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0627 0155 0055 0015 0E4C"));
        irCodes.put(R.id.Ok_right, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0627 0155 0055 0015 0E4C"));
        irCodes.put(R.id.Ok_Up, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E4C"));
        irCodes.put(R.id.OK_Down, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0627 0155 0055 0015 0E4C"));
        irCodes.put(R.id.red, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.green, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.blue, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.yellow, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));


        // Only one IR backend is initialised. The reflected service is set up only when the device
        // has the irda service.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // On API 19 and up the manager is fetched whether or not hasIrEmitter is true.
            this.initConsumerIr();
        } else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT && hasIrEmitter == true) {
            // The hasIrEmitter condition here keeps initIrda from calling getClass on a null irda
            // service.
            this.initIrda();
        }

    }
}
