/*
 * Drives a television remote screen in which each button's view ID maps to an infrared pattern.
 * The pattern is sent through the platform ConsumerIrManager on KitKat and later, or through a
 * vendor "irda" service's write_irsend method reached by reflection on older releases. onCreate
 * applies the saved theme, inflates the flipper layout, starts the native and interstitial ad
 * loads, converts every Pronto code once with buildIrCommand into a "frequency,duration,...,"
 * string, and finally picks the IR back end, which settles hasIrEmitter. Button presses then go
 * through irSend, which chooses transmitIr or sendIrWriteReflect by release and counts presses for
 * analytics. Each interstitial reloads itself when closed, and each loaded native ad replaces
 * whatever the placeholder frame shows.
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

public class BlaupunktTV extends Activity {

    /**
     * Shown only through showTriggerAd; its close listener starts the next load so a later tap can
     * show a fresh ad.
     */
    InterstitialAd triggerAd;
    /**
     * Loaded in onCreate, and reloaded by its close listener whenever it is dismissed.
     */
    InterstitialAd interstitialAd;
    InterstitialAd videoAd;

    int noAdsCount;

    /**
     * Keyed by button view ID. Each value is the comma-terminated string from buildIrCommand: the
     * first entry is the carrier frequency in hertz, and the rest are durations in whatever unit
     * buildIrCommand picked for this device.
     */
    SparseArray<String> irPatterns;
    ConsumerIrManager irManager;
    /**
     * Set only by initIrda, on releases below KitKat that expose an irda service.
     */
    Object irdaService;
    /**
     * Stays null when initIrda's lookup fails, and onCreate then turns that into hasIrEmitter =
     * false.
     */
    Method writeIrsendMethod;
    /**
     * Boxed flag first set from the consumer-IR system feature in onCreate and, on the irda path,
     * replaced by whether write_irsend was found. Both send methods unbox it, so it must be set
     * before any button press.
     */
    Boolean hasIrEmitter;

    ViewFlipper viewFlipper;
    Button viewFlipperButton;

    FirebaseAnalytics analytics;
    /**
     * Counts presses in irSend; on KitKat and later it returns to zero after every seventh press.
     */
    int clickCount;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    int pendingFlag = 0;



    /**
     * Splits the stored pattern on commas. String.split drops the empty piece after
     * buildIrCommand's final comma, so values[0] is the frequency and the rest fill pt. For
     * example "30479,492,2493," gives freq 30479 and pt {492, 2493}. Nothing is sent if the view
     * has no pattern or the device reports no emitter.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v) {
        if (irPatterns.get(v.getId()) != null && hasIrEmitter) {
            String pattern = irPatterns.get(v.getId());
            String[] values = pattern.split(",");
            int[] pt = new int[values.length - 1];
            for (int i = 0; i < pt.length; i++) {
                pt[i] = Integer.parseInt(values[i + 1]);
                Log.d("PATTERN", Integer.toString(pt[i]));
            }
            int freq = 0;
            // NumberFormatException is an IllegalArgumentException, so a bad frequency word is
            // caught here along with ConsumerIrManager rejecting the pattern. A bad duration word
            // in the loop above is outside this try and reaches the caller.
            try {
                freq = Integer.parseInt(values[0]);
                irManager.transmit(freq, pt);
                Log.d("FREQ", values[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
        }
    }

    /**
     * Binds the app-install ad into its inflated view. Asset views are looked up by ID and
     * registered, headline and call to action are copied, and price and star rating are shown only
     * when the ad carries them. setNativeAd comes last so the ad is attached after every asset
     * view is assigned and filled.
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

        // INVISIBLE rather than GONE keeps the price view's space, so the layout does not shift
        // between ads with and without a price.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // No store view is registered above, so getStoreView may return null; it is only hidden
        // when one is present.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // Same rule as the price: a missing rating hides the bar but keeps its space; otherwise
        // the Double rating is narrowed to the float a RatingBar takes.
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
     * Binds the content ad's image, body and call to action into its view. Only the first image is
     * used, and with an empty image list the ImageView keeps whatever the layout gave it. As with
     * app-install ads, setNativeAd follows the asset setup.
     */
    private void populateContentAd(NativeContentAd nativeContentAd, NativeContentAdView adView) {
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));

        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        List<NativeAd.Image> images = nativeContentAd.getImages();

        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Hands the whole pattern string, trailing comma included, to the vendor write_irsend method.
     * Below KitKat on a non-HTC device it reads like "30479,15,76,15,...," because buildIrCommand
     * leaves durations as carrier-cycle counts there; on HTC they are microseconds. Reflection
     * failures are only printed to the log.
     */
    private void sendIrWriteReflect(View v) {
        String pattern = irPatterns.get(v.getId());
        // If initIrda did not run or found no method, hasIrEmitter is false and nothing is sent.
        if (pattern != null && hasIrEmitter) {
            try {
                writeIrsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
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
     * Each of these loaders builds a default AdRequest with no extra targeting; the close
     * listeners call them so a consumed interstitial is replaced before its next show.
     */
    private void loadVideoAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        videoAd.loadAd(adRequest);
    }

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);
    }

    private void loadTriggerAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        triggerAd.loadAd(adRequest);
    }

    /**
     * A tap before the load has finished does nothing and is not queued for later.
     */
    private void showTriggerAd() {
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }

    // Converts a Pronto hex code into a "frequency,duration,duration,..." string.
    protected String buildIrCommand(String commandString) {

        // The list must be mutable for the removals below. Fewer than four words makes a removal
        // throw, and any non-hex word throws NumberFormatException back into onCreate.
        List<String> listOfTimeIntervals = new ArrayList<>(Arrays.asList(commandString.split(" ")));

        // The leading word is discarded unread; the second word is the frequency word.
        listOfTimeIntervals.remove(0);
        String s = listOfTimeIntervals.remove(0);
        // Each frequency unit counts as 0.241246 microseconds, so the product is the carrier
        // period in microseconds: 0x0088 = 136 gives 136 × 0.241246 ≈ 32.809.
        double period = (double) Integer.parseInt(s, 16) * 0.241246;
        // The int 1,000,000 divided by the double period is truncated to whole hertz: 1,000,000 /
        // 32.809 ≈ 30479.02, so fr = 30479.
        int fr = (int) (1000 * 1000 / period);
        // The next two words are dropped without being checked against how many words follow, so
        // every remaining word is treated as a duration. The buttons here carry differing values
        // such as 000A, 000B, 0009 and 0008 in this position.
        listOfTimeIntervals.remove(0);
        listOfTimeIntervals.remove(0);

        // Words are converted in place; below KitKat on non-HTC devices they become plain decimal
        // counts for the reflective IrDA path.
        for (int i = 0; i < listOfTimeIntervals.size(); i++) {
            // On KitKat before 4.4.3 the durations are passed on as carrier-cycle counts, while the
            // branch below turns them into microseconds.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // RELEASE is compared as a string. "4.4" and "4.4.2" sort before "4.4.3" while
                // "4.4.4" does not, so only early KitKat builds land here.
                int val = Integer.parseInt(listOfTimeIntervals.get(i), 16);
                listOfTimeIntervals.set(i, Integer.toString(val));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // With the 0x0088 carrier used by every code below, 0x000F becomes 492, 0x004C
                // becomes 2493 and 0x01AB becomes 14009, each truncated toward zero.
                int val = Integer.parseInt(listOfTimeIntervals.get(i), 16);
                // Multiplies cycles by the parsed carrier period in microseconds; with 0x006D,
                // 0x000F (15) becomes 394.
                val = (int) (val * period);
                listOfTimeIntervals.set(i, Integer.toString(val));
            } else {
                int val = Integer.parseInt(listOfTimeIntervals.get(i), 16);
                listOfTimeIntervals.set(i, Integer.toString(val));
            }
        }

        // The frequency is inserted after the loop so it is not itself converted as a duration.
        listOfTimeIntervals.add(0, Integer.toString(fr));

        // Every entry, the last included, is followed by a comma, giving "30479,492,2493,...,".
        // Both send paths take this shape as is.
        String ret = "";
        for (String curr : listOfTimeIntervals) {
            ret += curr + ",";
        }
        return ret;
    }

    /**
     * Fetches the platform IR service that transmitIr uses; onCreate calls this only on KitKat and
     * later.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Requests native ads from the native_advanced_remote unit for the chosen formats. Each format
     * gets a listener that builds a fresh view and swaps it into fl_adplaceholder_lg. Asking for
     * neither format shows a toast and requests nothing.
     */
    public void loadNativeAds(boolean requestAppInstallAds, boolean requestContentAds) {
        if (!requestAppInstallAds && !requestContentAds) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }


        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

        if (requestAppInstallAds) {
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                    FrameLayout frameLayout =
                            (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    // Inflated with no parent, so the layout root's own layout params are not
                    // applied before addView.
                    NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_app_install_lg, null);
                    populateAppInstallAd(ad, adView);
                    // Clearing the frame first keeps only the most recently loaded ad on screen,
                    // whichever format it is.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        if (requestContentAds) {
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

        // A failed load does nothing, leaving the placeholder with whatever it already holds.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());

    }


    // Looks up the vendor IrDA service's write_irsend method via reflection.
    public void initIrda() {
        // Called only after onCreate has seen a non-null irda service, so getClass below does not
        // meet null on that path.
        irdaService = getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] args = new Class[1];
        args[0] = String.class;
        try {
            // getMethod finds only public methods, here one taking a single String. If it is
            // absent, the exception is printed and the field stays null.
            writeIrsendMethod = irdaClass.getMethod("write_irsend", args);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Entry point for a remote button press; the pressed view's ID selects the pattern. On KitKat
     * and later it sends through transmitIr and, on every seventh press, logs a join_group
     * analytics event and restarts the count. Older releases use the reflective path and log
     * nothing, though the counter still grows.
     */
    public void irSend(View v) {
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(v);
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                // getLocalClassName drops the application package prefix, so the item ID names
                // this activity with an _SRC suffix.
                bundle.putString("item_id", getLocalClassName() + "_SRC");
                analytics.logEvent("join_group", bundle);
            }
        } else {
            sendIrWriteReflect(v);
        }
    }

    /**
     * Runs the default back handling and then calls finish, so back closes this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Sets up the screen in a fixed order. Theme and orientation come before super.onCreate and
     * setContentView so the layout inflates with them. Views, analytics and ads follow, then every
     * IR pattern, and last the IR back end, which may overwrite hasIrEmitter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // An absent key counts as themeBlack. A stored value matching none of the four names
        // leaves the theme the manifest declares.
        SharedPreferences getPrefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        if (getPrefs.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (getPrefs.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (getPrefs.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (getPrefs.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        // Only the large size class is locked to landscape; this equality test does not match
        // normal or xlarge screens.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            this.setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);

        analytics = FirebaseAnalytics.getInstance(this);
        clickCount = 0;

        loadNativeAds(true, true);

        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // showNext wraps from the last child back to the first, so one button cycles through every
        // remote page with the fades set above.
        viewFlipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });

        // Decided before the back end is chosen at the end of onCreate, where the irda path
        // replaces it.
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        SharedPreferences prefs;
        prefs = getSharedPreferences("noAds_KEY_SP", 0);
        noAdsCount = prefs.getInt("noAds_KEY", 0);

        // Loaded directly here; later reloads go through loadVideoAd from the close listener.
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

        Button triggerVideoBtn = (Button) findViewById(R.id.trigger_ad);
        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();
        triggerAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadTriggerAd();
            }
        });
        triggerVideoBtn.setOnClickListener(new View.OnClickListener() {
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


        // Each Pronto string is converted once here, so the device branch inside buildIrCommand is
        // fixed for the life of the activity. A view ID not put here has no pattern, and both send
        // paths ignore its press.
        irPatterns = new SparseArray<>();

        // Every code here uses the 0x0088 frequency word, so every stored string begins with
        // 30479.
        irPatterns.put(R.id.powerOnOff, buildIrCommand("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 001E 001F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irPatterns.put(R.id.mute, buildIrCommand("0000 0088 000B 000B 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 001F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irPatterns.put(R.id.buttonAV, buildIrCommand("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 001F 001E 0010 000F 000F 000F 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irPatterns.put(R.id.button1, buildIrCommand("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 001F 000F 000F 000F 000F 001E 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irPatterns.put(R.id.button2, buildIrCommand("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 001E 001F 000F 000F 001E 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irPatterns.put(R.id.button3, buildIrCommand("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 000F 000F 001F 000F 000F 001E 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irPatterns.put(R.id.button4, buildIrCommand("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 000F 000F 001E 001F 001E 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irPatterns.put(R.id.button5, buildIrCommand("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 001F 001E 001F 001E 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irPatterns.put(R.id.button6, buildIrCommand("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 001E 0010 000F 001F 001E 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irPatterns.put(R.id.button7, buildIrCommand("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 000F 000F 000F 000F 001F 001E 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irPatterns.put(R.id.button8, buildIrCommand("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 000F 000F 000F 000F 001E 0010 000F 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irPatterns.put(R.id.button9, buildIrCommand("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 001F 000F 000F 001E 0010 000F 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irPatterns.put(R.id.button0, buildIrCommand("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 000F 000F 000F 000F 000F 000F 001E 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irPatterns.put(R.id.index, buildIrCommand("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 001E 001F 001E 0010 000F 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irPatterns.put(R.id.volume_UP, buildIrCommand("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 000F 000F 000F 000F 001E 001F 000F 000F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irPatterns.put(R.id.volume_DOWN, buildIrCommand("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 001F 000F 000F 001E 001F 000F 000F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irPatterns.put(R.id.channel_UP, buildIrCommand("0000 0088 000B 0008 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 001E 001F 001E 001F 001E 001F 000F 000F 000F 000F 000F 019C"));
        irPatterns.put(R.id.channel_DOWN, buildIrCommand("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 000F 000F 001F 001E 001F 001E 001F 000F 000F 000F 000F 000F 019C"));
        irPatterns.put(R.id.menu_full, buildIrCommand("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 001F 001E 001F 001E 0010 000F 001F 000F 000F 000F 000F 000F 019C"));
        irPatterns.put(R.id.Ok, buildIrCommand("0000 0088 000B 000B 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irPatterns.put(R.id.Ok_left, buildIrCommand("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 001E 0010 000F 000F 000F 001F 000F 000F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irPatterns.put(R.id.Ok_right, buildIrCommand("0000 0088 000B 000B 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 001F 000F 000F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irPatterns.put(R.id.Ok_Up, buildIrCommand("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 000F 000F 001E 0010 000F 001F 001E 001F 000F 000F 000F 000F 000F 019C"));
        irPatterns.put(R.id.OK_Down, buildIrCommand("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 001F 001E 001F 000F 000F 000F 000F 000F 019C"));
        irPatterns.put(R.id.red, buildIrCommand("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 001F 000F 000F 001E 0010 000F 000F 000F 001F 000F 000F 000F 000F 000F 019C"));
        irPatterns.put(R.id.green, buildIrCommand("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 001F 000F 000F 000F 000F 001E 0010 000F 001F 000F 000F 000F 000F 000F 019C"));
        irPatterns.put(R.id.blue, buildIrCommand("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 000F 000F 000F 000F 000F 000F 001E 0010 000F 001F 000F 000F 000F 000F 000F 019C"));
        irPatterns.put(R.id.yellow, buildIrCommand("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 001E 001F 001E 0010 000F 000F 000F 001F 000F 000F 000F 000F 000F 019C"));

        // KitKat and later keep the feature flag and only fetch ConsumerIrManager. Older releases
        // with an irda service rely on whether write_irsend was found instead. Without an irda
        // service, hasIrEmitter keeps the feature result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getSystemService("irda") != null) {
            initIrda();
            hasIrEmitter = writeIrsendMethod != null;
        }

    }
}
