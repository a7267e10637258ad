/*
 * Runs an IR remote-control screen. Each button's view id maps to a pre-converted IR code. A press
 * sends that code through ConsumerIrManager on API 19+, or below that through a "write_irsend"
 * method found by reflection on the "irda" service. onCreate applies the saved theme and
 * orientation, builds the layout, starts native, video, trigger and interstitial ads, fills the
 * code table through parseIrCode, and only then sets up the IR path for the device. irSend relies
 * on that order, since it reads irCodes, hasConsumerIr and the manager or reflected method that
 * onCreate leaves behind.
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
 * An Activity whose fields are all filled in onCreate; nothing here saves them, so a recreated
 * instance rebuilds the code table and reloads every ad.
 */
public class Sansui extends Activity
{
    /**
     * Set only on API 19+ by initConsumerIr at the end of onCreate; transmitIr calls transmit on
     * it.
     */
    ConsumerIrManager consumerIrManager;

    /**
     * Set only by initIrda below API 19; irsendMethod stays null if the service has no public
     * String-taking write_irsend, and sendIrViaReflection checks that before invoking.
     */
    Object irdaService;
    Method irsendMethod;

    /**
     * On API 19+ this holds whether the package manager reports FEATURE_CONSUMER_IR; below it,
     * whether the "irda" service exists. Both send paths do nothing unless it is true.
     */
    Boolean hasConsumerIr;

    /**
     * Keyed by button view id, holding the "frequency,value,value," strings from parseIrCode; an
     * id with no entry reads as null and makes either send path do nothing.
     */
    SparseArray<String> irCodes;

    /**
     * Each interstitial is reloaded from its own onAdClosed listener, so a fresh ad is requested
     * as soon as one is dismissed.
     */
    InterstitialAd videoAd;
    InterstitialAd interstitialAd;
    InterstitialAd triggerAd;

    int noAdsFlag;
    int counter = 0;
    /**
     * Counts presses in irSend; only the API 19+ branch checks it, resetting it to 0 when it
     * reaches 7.
     */
    int pressCount;

    FirebaseAnalytics analytics;

    /**
     * Its children are the remote's pages; the flipper button steps through them with the fade
     * animations below.
     */
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    Button viewFlipperButton;

    /**
     * Sends the clicked view's code. The string is split on commas: index 0 is the carrier
     * frequency and the rest fill patternInt, which is one shorter than the token count.
     * String.split drops the empty token after parseIrCode's final comma, so "38000,100,200,"
     * gives the pattern {100, 200} sent at 38000.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View view)
    {
        String irCode = irCodes.get(view.getId());
        // Unboxes hasConsumerIr, which onCreate sets before any button can be pressed.
        if(irCode != null && hasConsumerIr)
        {
            String pattern[] = irCode.split(",");
            int patternInt[] = new int[pattern.length - 1];

            for(int i = 0; i < patternInt.length; i++)
            {
                // This parse sits outside the try, so a non-numeric value throws out of transmitIr
                // and irSend instead of being caught.
                patternInt[i] = Integer.parseInt(pattern[i+1]);

                Log.d("PATTERN", Integer.toString(patternInt[i]));
            }

            // The try covers the frequency parse as well as transmit. NumberFormatException is a
            // subclass of IllegalArgumentException, so a bad frequency token is caught here too,
            // as is transmit rejecting its input; either way only a stack trace is printed and the
            // user sees nothing.
            try
            {
                consumerIrManager.transmit(Integer.parseInt(pattern[0]), patternInt);

                Log.d("FREQ", pattern[0]);

            } catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            }
        }
    }

    // Converts a hex IR code into a "frequency,pattern..." string
    protected String parseIrCode(String irCode)
    {
        // Words are split on single spaces, so two spaces in a row give an empty token that
        // parseInt rejects with NumberFormatException. The first four words are header: format,
        // frequency and two length words. Fewer than four words throw IndexOutOfBoundsException
        // here. The length words are dropped without being checked, so every remaining word is
        // converted, however many there are.
        List<String> intrinsicCodes = new ArrayList(Arrays.asList(irCode.split(" ")));
        intrinsicCodes.remove(0); //remove format
        // The frequency word is read as hex and only used after the loop, where its computed value
        // goes at the front of the list.
        int frequency = Integer.parseInt(intrinsicCodes.remove(0), 16);
        intrinsicCodes.remove(0); //remove length
        intrinsicCodes.remove(0); //remove length

        // Each word is replaced in place by a decimal string. The build test repeats on each pass
        // but gives the same answer, so all words of one code take the same branch. RELEASE is
        // compared as a string, so "4.4.2" counts as below "4.4.3". Below API 19, HTC devices take
        // the second branch and are scaled by 26, while other devices take the last branch and
        // keep plain decimals: "000A" becomes "10" unscaled or "260" scaled.
        for (int i = 0; i < intrinsicCodes.size(); i++)
        {
            // On API 19 before 4.4.3 (not HTC) each hex word becomes its decimal value with no
            // scaling.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC"))
                intrinsicCodes.set(i, Integer.toString(Integer.parseInt(intrinsicCodes.get(i),16)));

            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC"))
                intrinsicCodes.set(i, Integer.toString(Integer.parseInt(intrinsicCodes.get(i),16) * 26));

            else
                intrinsicCodes.set(i, Integer.toString(Integer.parseInt(intrinsicCodes.get(i),16)));
        }

        // The computed value is put first, so transmitIr reads index 0 as the frequency. For
        // example, "0000 0064 0000 0001 0010 0020" gives 1000000 / (100 * 0.241246) = 41451, and
        // on API 19 from 4.4.3 and on API 21+ "41451,416,832,".
        intrinsicCodes.add(0, Integer.toString((int) (1000000.0 / (frequency * 0.241246))));

        // Every value, the frequency included, is followed by a comma, so the result always ends
        // in one and always holds at least the frequency.
        String consumerCode = "";

        for (String iC: intrinsicCodes)
        { consumerCode += iC + ","; }

        return consumerCode;
    }

    /**
     * Called from onCreate only on API 19+, after irCodes is built; until then consumerIrManager
     * is null.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr()
    {
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Registers the inflated layout's headline, call-to-action, price, rating and media views with
     * the ad view, fills them from the ad, and then hands the ad over.
     */
    private void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd,
                                      NativeAppInstallAdView adView)
    {
        VideoController vc = nativeAppInstallAd.getVideoController();

        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks(){ @Override public void onVideoEnd() { super.onVideoEnd(); } });

        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        if (vc.hasVideoContent())
        {
            vc.getAspectRatio();
        }

        // A missing price or rating is hidden with INVISIBLE rather than GONE, so its space stays
        // and the layout does not shift between ads.
        if (nativeAppInstallAd.getPrice() == null)
        {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        }
        else
        {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // No store view is registered in this method, so getStoreView is checked for null before
        // it is hidden.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null)
        {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        if (nativeAppInstallAd.getStarRating() == null)
        {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        }
        else
        {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Called after every asset view is registered, so the SDK binds the ad to the views set
        // above.
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Registers only the image, body and call-to-action views, and fills the body and button text
     * from the ad.
     */
    private void populateContentAd(NativeContentAd nativeContentAd,
                                   NativeContentAdView adView)
    {
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));

        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());

        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        List<NativeAd.Image> images = nativeContentAd.getImages();

        // Only the first image is drawn; with an empty list the image view keeps whatever the
        // inflated layout gave it.
        if (images.size() > 0)
        {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeContentAd);
    }

    /**
     * onCreate calls this with both formats enabled. If neither flag is set, a toast is shown and
     * no request is made. Each format gets its own listener, and both replace the same
     * placeholder's children, so only the most recently loaded ad is shown.
     */
    public void loadNativeAds(final boolean isAppInstallAdRequested, boolean isContentAdRequested)
    {
        if (!isAppInstallAdRequested && !isContentAdRequested)
        {
            // The toast text refers to checkboxes, but this method only takes the two booleans.
            Toast.makeText(this, "At least one ad format must be checked to request an ad.", Toast.LENGTH_SHORT).show();
            return;
        }


        // The native ad unit id comes from a string resource, so it can change without changes to
        // this code.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

        if (isAppInstallAdRequested)
        {
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd ad)
                {
                    // The placeholder is looked up in the activity's current content view, so
                    // setContentView must already have run.
                    FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    // The view is inflated with no parent and then added to the FrameLayout, after
                    // the old children are cleared.
                    NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater().inflate(R.layout.native_adv_app_install_lg, null);
                    populateAppInstallAd(ad, adView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        if (isContentAdRequested)
        {
            builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener()
            {
                @Override
                public void onContentAdLoaded(NativeContentAd ad)
                {
                    FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    NativeContentAdView adView = (NativeContentAdView) getLayoutInflater().inflate(R.layout.native_adv_ad_content_lg, null);
                    populateContentAd(ad, adView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        // Video assets in native ads start muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        // Load failures are ignored: there is no retry, and the placeholder keeps its earlier
        // content.
        AdLoader adLoader = builder.withAdListener(new AdListener()
        {
            @Override
            public void onAdFailedToLoad(int errorCode)
            {
            }
        })
        .build();

        AdRequest adRequest = new AdRequest.Builder().build();

        // One request goes out; the loader may return either format registered above.
        adLoader.loadAd(adRequest);
    }

    /**
     * Used only below API 19 when the irda service is present. It finds a String-taking
     * "write_irsend" on the "irda" service by reflection.
     */
    public void initIrda()
    {
        Class<?> irsendClass;

        // Only called when hasConsumerIr is true below API 19, which means this service was
        // non-null in onCreate, so getClass has an object to act on.
        irdaService = getSystemService("irda");

        irsendClass = irdaService.getClass();

        // getMethod needs the exact parameter types, so it looks only for a public write_irsend
        // taking one String.
        Class<?>[] paramString = new Class<?>[1];

        paramString[0] = String.class;
        try
        {
            // If the method is missing, the exception is printed and irsendMethod stays null,
            // which turns sendIrViaReflection into a no-op.
            irsendMethod = irsendClass.getMethod("write_irsend", paramString);
        } catch (NoSuchMethodException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The stored string, already converted by parseIrCode at startup, is passed to write_irsend as
     * it is.
     */
    private void sendIrViaReflection(View view)
    {
        String irCode = irCodes.get(view.getId());
        if(irCode != null && hasConsumerIr && irsendMethod != null)
        {
            try
            {
                // Any exception thrown inside write_irsend arrives wrapped in
                // InvocationTargetException. All three failures only print a stack trace.
                irsendMethod.invoke(irdaService, irCode);

            } catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            } catch (IllegalAccessException e)
            {
                e.printStackTrace();
            } catch (InvocationTargetException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Public and takes the pressed View, whose id selects the code. The API-level test here
     * matches the one at the end of onCreate, so each branch uses the path set up for this device.
     */
    public void irSend(View view)
    {
        pressCount++;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            transmitIr(view);

            // pressCount rises by one on each press, so presses 7, 14, 21 and so on log a
            // "join_group" event. The item id is the local class name plus "_SRC", and the counter
            // then goes back to 0.
            if (pressCount == 7)
            {
                pressCount = 0;

                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getLocalClassName() + "_SRC");
                analytics.logEvent("join_group", bundle);
            }
        }

        else
            sendIrViaReflection(view);
    }

    /**
     * Each request helper builds a new default AdRequest and loads it into its own InterstitialAd.
     */
    private void requestVideoAd()
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        videoAd.loadAd(adRequest);
    }

    private void requestInterstitialAd()
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    private void requestTriggerAd()
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        triggerAd.loadAd(adRequest);
    }

    /**
     * If the trigger ad has not finished loading, the click does nothing and is not queued.
     */
    private void showTriggerAd()
    {
        if (triggerAd.isLoaded())
        { triggerAd.show(); }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The theme is chosen before super.onCreate and setContentView so the inflated views use
        // it. A missing key reads as "themeBlack". A value matching none of the four branches
        // keeps the manifest's theme. Each branch reads the preference again.
        SharedPreferences selectedTheme = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);

        if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeChoco"))
        { setTheme(R.style.ChocoTheme); }

        else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeGray"))
        { setTheme(R.style.GrayTheme); }

        else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themePink"))
        { setTheme(R.style.PinkTheme); }

        else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeBlack"))
        { setTheme(R.style.BlackTheme); }

        // Only the exact LARGE size class is forced to landscape; normal and xlarge screens keep
        // their default orientation.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE)
        { setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.full_remote_viewflipper);

        analytics = FirebaseAnalytics.getInstance(Sansui.this);

        // Reset on each creation, so the count of seven presses starts again with a new instance.
        pressCount = 0;

        /** Native Ads **/
        loadNativeAds(true, true);

        /** View Flipper Controller **/
        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);

        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // showNext wraps from the last child back to the first, so one button cycles through all
        // pages.
        viewFlipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewFlipper.showNext();
            }
        });


        // Computed before the code table and the IR setup below, both of which depend on it; the
        // API 19+ check asks the application context's package manager.
        hasConsumerIr = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getSystemService("irda") != null;

        SharedPreferences noAdsPreference = getSharedPreferences("noAds_KEY_SP", 0);
        noAdsFlag = noAdsPreference.getInt("noAds_KEY", 0);

        // The video ad's first load starts here; its close listener then requests the next one.
        videoAd = new InterstitialAd(this);
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        videoAd.loadAd(adRequest);

        videoAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdClosed()
            { requestVideoAd(); }
        });

        /** Trigger Ad Listener**/
        Button triggerAdButton = (Button) findViewById(R.id.trigger_ad);
        // The trigger ad is loaded right away, so it can be ready by the time its button is
        // pressed.
        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        requestTriggerAd();
        triggerAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdClosed()
            { requestTriggerAd(); }
        });

        // A press shows the trigger ad only if it has loaded; closing it starts the next load.
        triggerAdButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            { showTriggerAd(); }

        });

        /** Interstitial Ad Listener **/
        interstitialAd = new InterstitialAd(this);
        // Loaded now and reloaded from onAdClosed.
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        requestInterstitialAd();
        interstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdClosed()
            { requestInterstitialAd(); }
        });

        // Every code is converted once here with this device's build checks, so both send paths
        // read ready-made strings. All entries share the same header words and differ only in
        // their values.
        irCodes = new SparseArray<String>();

        irCodes.put(R.id.powerOnOff, parseIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689"));
        irCodes.put(R.id.mute, parseIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689"));
        irCodes.put(R.id.buttonAV, parseIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689"));
        irCodes.put(R.id.button1, parseIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        irCodes.put(R.id.button2, parseIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        irCodes.put(R.id.button3, parseIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        irCodes.put(R.id.button4, parseIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        irCodes.put(R.id.button5, parseIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        irCodes.put(R.id.button6, parseIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        irCodes.put(R.id.button7, parseIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        irCodes.put(R.id.button8, parseIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        irCodes.put(R.id.button9, parseIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        irCodes.put(R.id.button0, parseIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        irCodes.put(R.id.index, parseIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        irCodes.put(R.id.Ch_list, parseIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689"));
        irCodes.put(R.id.volume_UP, parseIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        irCodes.put(R.id.Ok_Up, parseIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689"));
        irCodes.put(R.id.channel_UP, parseIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        irCodes.put(R.id.Ok_left, parseIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689"));
        irCodes.put(R.id.Ok, parseIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689"));
        irCodes.put(R.id.Ok_right, parseIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689"));
        irCodes.put(R.id.volume_DOWN, parseIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        irCodes.put(R.id.OK_Down, parseIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689"));
        irCodes.put(R.id.channel_DOWN, parseIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        irCodes.put(R.id.menu_full, parseIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689"));
        irCodes.put(R.id.red, parseIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689"));
        irCodes.put(R.id.green, parseIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        irCodes.put(R.id.blue, parseIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689"));
        irCodes.put(R.id.yellow, parseIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));


        // The IR service is set up last, after hasConsumerIr and the code table exist. Below 19
        // without the irda service neither path is set up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            initConsumerIr();

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasConsumerIr)
        {
            initIrda();

        }
    }
}
