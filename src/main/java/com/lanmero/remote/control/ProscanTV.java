/*
 * Turns a screen of buttons into an infrared remote and also fills several Google Mobile Ads
 * placements. onCreate applies a stored theme, inflates a flipper layout, and starts native,
 * interstitial and video ad loads. It then fills irCodes with one comma-separated pattern per
 * button by passing Pronto hex strings through buildIrPattern. On API 19 and later it sets up the
 * platform ConsumerIrManager, and below that a vendor "irda" service found by reflection. A button
 * press reaches irSend, which looks up the view id in irCodes and hands the pattern to transmitIr
 * or sendViaIrda, so irCodes, hasIrBlaster and the IR service fields must all be set in onCreate
 * before any press.
 */
package com.lanmero.remote.control;

import android.annotation.TargetApi;
import android.app.Activity;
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

/**
 * All state lives in package-visible fields written in onCreate and read by the click handlers;
 * nothing is read back from savedInstanceState, so a recreated activity rebuilds every field from
 * scratch.
 */
public class ProscanTV extends Activity {
    /**
     * Three separate interstitial units, each with its own ad unit id and its own onAdClosed
     * listener that starts the next load, so a fresh ad can be ready for the next show.
     */
    InterstitialAd interstitialAd;
    InterstitialAd triggerAd;
    InterstitialAd videoAd;

    /**
     * Keyed by button view id; each value is the output of buildIrPattern, a carrier frequency
     * followed by pulse lengths, all comma-separated with a trailing comma.
     */
    SparseArray<String> irCodes;
    /**
     * Counts button presses; on API 19 and later it is reset to 0 each time it reaches 7, and an
     * analytics event is logged at that point.
     */
    int pressCount;
    FirebaseAnalytics analytics;
    /**
     * Both are set only by initIrda; irsendMethod stays null if the vendor service has no
     * write_irsend(String), and sendViaIrda then sends nothing.
     */
    Object irda_service;
    Method irsendMethod;
    /**
     * Set in onCreate, from the consumer IR feature flag on API 19 and later, or from whether an
     * "irda" service exists below that; both send paths check it before sending.
     */
    Boolean hasIrBlaster;

    ViewFlipper viewFlipper;
    Button viewFlipButton;
    Animation fade_in;
    Animation fade_out;

    int noAdsFlag;

    int spareCounter = 0;

    /**
     * Splits the stored string on commas. String.split drops the trailing empty element, so
     * parts[0] is the carrier frequency in Hz and the rest is the on/off pattern. For example,
     * "57571,503,..." yields frequency 57571 and pattern {503, ...}. Buttons with no entry in
     * irCodes, and devices without a blaster, send nothing.
     */
    @TargetApi(Build.VERSION_CODES.M)
	private void transmitIr(View view)
	{
		String irCommand = irCodes.get(view.getId());
		if (irCommand != null && hasIrBlaster)
		{
			String[] parts = irCommand.split(",");
			// One shorter than parts because the first element is the frequency, not a pulse.
			int[] pattern = new int[parts.length - 1];
			for (int i = 0; i < pattern.length; i++)
			{
				pattern[i] = Integer.parseInt(parts[i + 1]);
				Log.d("PATTERN", Integer.toString(pattern[i]));
			}
			try
			{
				// ConsumerIrManager reports rejected arguments as IllegalArgumentException. That
				// exception is only printed, so a failed press gives the user no feedback.
				consumerIrManager.transmit(Integer.parseInt(parts[0]), pattern);
				Log.d("FREQ", parts[0]);
			} catch (IllegalArgumentException e)
			{
				e.printStackTrace();
			}
		}
	}

    /**
     * Registers each asset view with the ad view before filling it, and attaches the ad last with
     * setNativeAd so the SDK sees the registered views. Optional assets such as price and star
     * rating are hidden with INVISIBLE when the ad has none, which keeps their layout space.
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

        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // No store view is registered in this method, so the null check on getStoreView is what
        // keeps this line from throwing.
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
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));

        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        // Only the first image is shown; with an empty list the image view keeps whatever the
        // layout gives it.
        List<NativeAd.Image> images = nativeContentAd.getImages();

        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeContentAd);
    }

	/**
	 * Send path below API 19. It hands the same comma-separated string from irCodes to the vendor
	 * service's write_irsend through reflection. Every reflection failure is printed and
	 * swallowed, including exceptions thrown inside the vendor method, which arrive wrapped in
	 * InvocationTargetException.
	 */
	private void sendViaIrda(View view)
	{
		String irCommand = irCodes.get(view.getId());
		if (irCommand != null && hasIrBlaster && irsendMethod != null)
		{
			try
			{
				irsendMethod.invoke(irda_service, irCommand);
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
     * Each load builds a fresh default AdRequest. These helpers are reused by the onAdClosed
     * listeners, so each closed ad is followed by a new load.
     */
    private void loadVideoAd() {

        AdRequest adRequest2 = new AdRequest.Builder().build();
        videoAd.loadAd(adRequest2);
    }

    private void loadInterstitialAd() {

        AdRequest adRequest1 = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest1);
    }

    private void loadTriggerAd() {

        AdRequest adRequest = new AdRequest.Builder().build();
        triggerAd.loadAd(adRequest);
    }


    /**
     * If the trigger ad has not finished loading, a click does nothing and no new load is started
     * here.
     */
    private void showTriggerAd() {
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }


    /**
     * Converts a space-separated Pronto hex code into the comma string stored in irCodes. After
     * the header is consumed, each remaining word becomes a pulse length, and a frequency in Hz is
     * put in front. Words must be separated by single spaces and be valid hex, or Integer.parseInt
     * throws NumberFormatException; fewer than four words throw from List.remove.
     */
    protected String buildIrPattern(String pattern)
	{
		// Pronto hex header: the second word encodes the carrier frequency, the other three are dropped.
		List<String> pulses = new ArrayList<>(Arrays.asList(pattern.split(" ")));
		// Each remove(0) takes the next header word, so these four removes walk the header in
		// order and must stay in this sequence.
		pulses.remove(0);
		// Every code in this file has 0048 here, so frequency is 72.
		int frequency = Integer.parseInt(pulses.remove(0), 16);
		pulses.remove(0);
		pulses.remove(0);
		for (int i = 0; i < pulses.size(); i++)
		{
			// On API 19 before 4.4.3 (not HTC) each pulse is converted from hex to a plain decimal
			// count. On later API 19 releases, API 20 and later, and on HTC devices, it is also
			// multiplied by the carrier period, frequency * 0.241246 microseconds. For example,
			// "001d" becomes 29 in the first case and 503 in the second. Any other device gets the
			// plain decimal count too.
			if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC"))
			{
				pulses.set(i,Integer.toString(Integer.parseInt(pulses.get(i),16)));
			}
			else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC"))
			{
				pulses.set(i,Integer.toString((int) (Integer.parseInt(pulses.get(i), 16) * frequency * 0.241246)));
			}
			else
			{
				pulses.set(i,Integer.toString(Integer.parseInt(pulses.get(i),16)));
			}
		}
		// Prepended after the loop so that this value is not converted as a pulse. With frequency
		// 72, 1E6 / (72 * 0.241246) is about 57571.5, which is truncated to 57571; transmitIr
		// passes it as the carrier frequency in Hz.
		pulses.add(0, Integer.toString((int) (1E6 / (frequency * 0.241246))));
		// Repeated concatenation leaves a trailing comma; the split in transmitIr drops it.
		String out = "";
		for (String p : pulses)
		{
			out = out + p + ",";
		}
		return out;
	}

	/**
	 * Set by initConsumerIr on API 19 and later; transmitIr uses it without a null check, so it
	 * must be set before any press.
	 */
	ConsumerIrManager consumerIrManager;

	@TargetApi(Build.VERSION_CODES.M)
	public void initConsumerIr()
	{
		consumerIrManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
	}

    /**
     * Requests all the custom native ads we're showing in the app.
     */
    public void requestNativeAds(boolean adv_install, boolean adv_content) {

        // With neither format requested, the user gets a toast and no loader is built or started.
        if (!adv_install && !adv_content) {
            Toast.makeText(this,
                    "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        AdLoader.Builder builder = new AdLoader.Builder(this,
                getString(R.string.native_advanced_remote));

        if (adv_install) {
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {

                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                    // The placeholder is looked up in the current content view, which is why
                    // onCreate calls this method only after setContentView.
                    FrameLayout frameLayout =
                            (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    // Inflated without a parent; addView below gives it layout params.
                    NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_app_install_lg, null);
                    populateAppInstallAd(ad, adView);
                    // Each delivered ad replaces whatever the placeholder holds, so only the most
                    // recent ad is shown.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        if (adv_content) {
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
        // Video assets in native ads start muted.
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                // Methods in the NativeAdOptions.Builder class can be
                // used here to specify individual options settings.
                // You can pass the VideoOptions object into the Builder
                .setVideoOptions(new VideoOptions.Builder()
                        .setStartMuted(true)
                        .build())
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // load failures are ignored
            }
        }).build();

        // Loading is asynchronous; the listeners above run later, once for each delivered ad.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

	/**
	 * Looks up the vendor "irda" system service and its write_irsend(String) method by reflection.
	 * onCreate calls this only when that service lookup returned non-null, because
	 * irda_service.getClass() would throw on null. A missing method is printed and leaves
	 * irsendMethod null.
	 */
	public void initIrda()
	{
		irda_service = getSystemService("irda");
		Class<?> irdaService = irda_service.getClass();
		Class<?>[] irdaSendArgs = {String.class};
		try
		{
			irsendMethod = irdaService.getMethod("write_irsend", irdaSendArgs);
		} catch (NoSuchMethodException e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Routes a press to ConsumerIrManager on API 19 and later, and to the vendor service on older
	 * releases. pressCount grows on every press, but only the API 19 branch resets it and logs.
	 * Presses 1 to 6 log nothing, press 7 logs join_group and restarts the count at 0.
	 */
	public void irSend(View v)
	{
		pressCount = pressCount + 1;
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
		{
			transmitIr(v);
			if(pressCount == 7)
			{
				pressCount = 0;
				Bundle bundle = new Bundle();
				bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
				bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getLocalClassName() + "_SRC");

				analytics.logEvent("join_group", bundle);// Record the "join_group" event with a group_id
			}
		}
		else
			sendViaIrda(v);
	}
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
         // A missing preference reads as themeBlack; a stored value matching none of the four
         // names leaves the activity's manifest theme in place.
         SharedPreferences selectedTheme = getSharedPreferences("SelectThemePrefsFile",MODE_PRIVATE);
        // retrieve values
        if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (selectedTheme.getString("selected_theme","themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (selectedTheme.getString("selected_theme","themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (selectedTheme.getString("selected_theme","themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }
		// Only SIZE_LARGE screens are forced to landscape; xlarge and smaller sizes keep the
		// default orientation.
		if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		
		super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);
		analytics = FirebaseAnalytics.getInstance(this);
		pressCount = 0;

        // Relies on the placeholder from the layout set just above.
        requestNativeAds(true, true);




        viewFlipButton=(Button) findViewById(R.id.view_flipper_button);
        viewFlipper=(ViewFlipper) findViewById(R.id.viewflipper);

        // Platform fade animations; the same pair is reused for every flip.
        fade_in= AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fade_out= AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        // set and the Animation on ViewFlipper
        viewFlipper.setInAnimation(fade_in);
        viewFlipper.setOutAnimation(fade_out);

        viewFlipButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // showNext wraps from the last child back to the first, so the button cycles
                // through the pages.
                viewFlipper.showNext();
            }
        });

		// On API 19 and later a device without the feature gets false here, so transmitIr never
		// sends, even though the manager is still created below.
		hasIrBlaster = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getSystemService("irda") != null;

        // Mode 0 is MODE_PRIVATE, the same mode used for the theme preferences above.
        SharedPreferences no_ads_flag = getSharedPreferences("noAds_KEY_SP", 0);
        // noAdsFlag stays '0' when no value is stored
        noAdsFlag = no_ads_flag.getInt("noAds_KEY", 0);

        //  Video Ad in full screen activity
        videoAd = new InterstitialAd(this);
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        AdRequest adIn2Settings = new AdRequest.Builder().build();
        // This unit's first load is started before its listener is attached; the listener only
        // handles reloads after a close.
        videoAd.loadAd(adIn2Settings);

        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadVideoAd();
            }
        });

        // This button shows the trigger interstitial, but only when one is already loaded.
        Button trigger_button = (Button) findViewById(R.id.trigger_ad);

        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();
        triggerAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadTriggerAd();

            }
        });

        trigger_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showTriggerAd();
            }

        });


        // Loaded now and reloaded on each close, in the same way as the other two units.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        loadInterstitialAd();
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();

            }
        });


		// All patterns are converted once at startup. Each Pronto string has the same header
		// words, so every entry gets frequency 57571 and pulses computed with the same device
		// branch, for example 29 or 503 for each "001d".
		irCodes = new SparseArray<>();
       irCodes.put(R.id.powerOnOff,
                // button Power
                buildIrPattern("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0072 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0072 001d 0036 001d 0036 001d 01e0"));
        irCodes.put(R.id.mute,
                //button mute
                buildIrPattern("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 01d8"));
        irCodes.put(R.id.buttonAV,
                //button AV
                buildIrPattern("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0072 001d 0036 001d 0072 001d 01e4"));
        irCodes.put(R.id.button1,
                // button 1
                buildIrPattern("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0072 001d 0036 001d 01de"));
        irCodes.put(R.id.button2,
                // button 2
                buildIrPattern("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0072 001d 01db"));
        irCodes.put(R.id.button3,
                // button 3
                buildIrPattern("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 01d7"));
        irCodes.put(R.id.button4,
                // button 4
                buildIrPattern("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0036 001d 0072 001d 0072 001d 01db"));
        irCodes.put(R.id.button5,
                // button 5
                buildIrPattern("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 01d8"));
        irCodes.put(R.id.button6,
                // button 6
                buildIrPattern("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0036 001d 0036 001d 0072 001d 01d8"));
        irCodes.put(R.id.button7,
                // button 7
                buildIrPattern("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 01dd"));
        irCodes.put(R.id.button8,
               // button 8
                buildIrPattern("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0072 001d 01d8"));
        irCodes.put(R.id.button9,
                // button 9
                buildIrPattern("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 01d5"));
        irCodes.put(R.id.button0,
                // button 0
                buildIrPattern("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0072 001d 0072 001d 01dc"));
        irCodes.put(R.id.index,
                // button index
                buildIrPattern("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0072 001d 0036 001d 01ee"));
        irCodes.put(R.id.Ch_list,
                // button ch_list
                buildIrPattern("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0036 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 01d9"));
        irCodes.put(R.id.volume_UP,
                //button VOL UP
                buildIrPattern("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0036 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 01d6"));
        irCodes.put(R.id.Ok_Up,
                //button up
                buildIrPattern("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 01ea"));
        irCodes.put(R.id.channel_UP,
                //button CH UP
                buildIrPattern("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0036 001d 0072 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0072 001d 0036 001d 01dd"));
        irCodes.put(R.id.Ok_left,
                // button left
                buildIrPattern("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0072 001d 01ea"));
        irCodes.put(R.id.Ok,
                // button OK
                buildIrPattern("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0072 001d 0072 001d 0072 001d 01e2"));
        irCodes.put(R.id.Ok_right,
                //button right
                buildIrPattern("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 01e2"));
        irCodes.put(R.id.volume_DOWN,
                //button VOL DN
                buildIrPattern("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0036 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 0072 001d 01db"));
        irCodes.put(R.id.OK_Down,
                //button Down
                buildIrPattern("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0072 001d 01e3"));
        irCodes.put(R.id.channel_DOWN,
                //button CH DOWN
                buildIrPattern("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 01dd"));
        irCodes.put(R.id.menu_full,
                //button menu
                buildIrPattern("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0072 001d 0072 001d 0072 001d 01e9"));


		// On API 19 and later the platform service is always set up, whatever the feature flag
		// says. Below 19, the vendor service is looked up only when it exists.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
		{
			initConsumerIr();
		}
		else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrBlaster)
		{
			// Reaching this branch means hasIrBlaster found the "irda" service, which initIrda
			// relies on.
			initIrda();
		}
	}
}
