/*
 * Runs a full-screen TV remote. Each button press looks up a pulse string that was prepared at
 * startup for that button's view id. On SDK 19 and up the string goes through the platform
 * infrared manager; on older releases it goes through a reflected irda service method. onCreate
 * must run first: it applies the saved theme, inflates the layout, sets hasConsumerIr, builds the
 * id-to-pattern map through buildIrPattern and picks the IR backend. It also starts loading native
 * ads into a placeholder frame and three interstitials, each reloaded from its close listener, and
 * wires a view flipper.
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

/**
 * Holds all remote state; the fields are filled in onCreate, so none of the IR or ad methods here
 * work before it has run.
 */
public class Ecco extends Activity {

	Button viewFlipperButton;
	ViewFlipper viewFlipper;
	Animation fadeInAnimation;
	Animation fadeOutAnimation; // VIEWFLIPPER
	FirebaseAnalytics analytics;// FIREBASE ANALYTICS
	/**
	 * Presses since the last analytics event; it is reset to 0 at the seventh press only on SDK 19
	 * and up, so on older releases it only grows.
	 */
	int pressCount;// FIREBASE ANALYTICS COUNTER
	/**
	 * Three separate interstitials, each given its own unit id and a reload-on-close listener in
	 * onCreate.
	 */
	InterstitialAd videoAd; // VIDEO AD
	InterstitialAd interstitialAd; // INTERSTITIAL AD
	InterstitialAd triggerAd;

	// hardware IR transmitter variables
	ConsumerIrManager consumerIrManager;
	/**
	 * The object returned by getSystemService("irda"), used as the receiver when irsendMethod is
	 * invoked; it is set only below SDK 19 and only when that service exists.
	 */
	Object irdaService;
	Method irsendMethod;
	/**
	 * Set in onCreate from the consumerir feature check, and replaced below SDK 19 by whether an
	 * irda service exists; it is unboxed in both send paths, so it must be set before any press.
	 */
	Boolean hasConsumerIr;
	/**
	 * Keys are button view ids; values are buildIrPattern output: a carrier frequency followed by
	 * pulse times, comma separated, with a trailing comma.
	 */
	SparseArray<String> irPatterns;
	int noAdsFlag; // no-ads preference value
	int retryCount = 0;

	// code for sending hardware IR pulses
	@TargetApi(Build.VERSION_CODES.M)
	private void transmitIr(View view) {
		// A button whose id has no entry gets null here and sends nothing.
		String pattern = irPatterns.get(view.getId());
		if (pattern != null && (hasConsumerIr)) {

			// parse the raw pattern into a format consumable by the
			// transmit() call

			String[] pulses = pattern.split(",");

			// Element 0 of the split holds the carrier frequency, so the pulse array is one
			// shorter than the split. The trailing comma adds no empty element because split drops
			// trailing empty strings. For "38028,884,884," this gives frequency 38028 and pulses
			// {884, 884}.
			int[] intPulses = new int[pulses.length - 1];
			for (int j = 0; j < intPulses.length; j++) {
				intPulses[j] = Integer.parseInt(pulses[j + 1]);
				Log.d("PATTERN", Integer.toString(intPulses[j]));
			}

			try {
				// transmit takes the carrier frequency in hertz and alternating on/off durations;
				// an IllegalArgumentException from it is only printed, so a rejected pattern fails
				// silently.
				consumerIrManager.transmit(Integer.parseInt(pulses[0]),
						intPulses);
				Log.d("FREQ", pulses[0]);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		} else {
			if (!hasConsumerIr) {
			}
		}
	}

	/**
	 * Binds an app-install ad to the inflated view. It registers the asset views by id, fills the
	 * headline and call to action, then hides or fills price, store and rating before attaching
	 * the ad.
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
		adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
		adView.setCallToActionView(adView
				.findViewById(R.id.appinstall_call_to_action1_lg));
		adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
		adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
		adView.setMediaView((MediaView) adView
				.findViewById(R.id.appinstall_media_lg));
		((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd
				.getHeadline());
		((Button) adView.getCallToActionView())
				.setText(nativeAppInstallAd.getCallToAction());

		if (vc.hasVideoContent()) {
			vc.getAspectRatio();
		}
		// INVISIBLE rather than GONE keeps the layout space when the ad has no price; the rating
		// below is handled the same way.
		if (nativeAppInstallAd.getPrice() == null) {
			adView.getPriceView().setVisibility(View.INVISIBLE);
		} else {
			adView.getPriceView().setVisibility(View.VISIBLE);
			((TextView) adView.getPriceView())
					.setText(nativeAppInstallAd.getPrice());
		}
		// no store view is registered on this ad view
		if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
			adView.getStoreView().setVisibility(View.INVISIBLE);
		}
		if (nativeAppInstallAd.getStarRating() == null) {
			adView.getStarRatingView().setVisibility(View.INVISIBLE);
		} else {
			((RatingBar) adView.getStarRatingView())
					.setRating(nativeAppInstallAd.getStarRating()
							.floatValue());
			adView.getStarRatingView().setVisibility(View.VISIBLE);
		}
		// setNativeAd is called last, so it is made with every asset view already registered and
		// filled.
		adView.setNativeAd(nativeAppInstallAd);
	}

	/**
	 * Binds a content ad using only its image, body and call to action; no other asset of the ad
	 * is shown.
	 */
	private void populateContentAd(NativeContentAd nativeContentAd,
			NativeContentAdView adView) {
		adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
		adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
		adView.setCallToActionView(adView
				.findViewById(R.id.contentad_call_to_action_lg));
		((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
		((TextView) adView.getCallToActionView()).setText(nativeContentAd
				.getCallToAction());
		List<NativeAd.Image> images = nativeContentAd.getImages();
		// Only the first image is used; with an empty list the image view keeps whatever the
		// layout gave it.
		if (images.size() > 0) {
			((ImageView) adView.getImageView()).setImageDrawable(images
					.get(0).getDrawable());
		}

		adView.setNativeAd(nativeContentAd);
	}

	// below KitKat, we use a hook into the IRDA manager to get IR
	// functionality
	private void sendIrViaReflection(View view) {
		String pattern = irPatterns.get(view.getId());
		if (pattern != null && (hasConsumerIr) && irsendMethod != null) {
			try {
				// The pattern string is passed to write_irsend as built, commas included.
				// irsendMethod stays null if the lookup in initIrda failed, and nothing is sent.
				irsendMethod.invoke(irdaService, pattern);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		} else {
			if (!hasConsumerIr) {

			}
		}
	}

	/**
	 * Each load method builds a fresh default request for its interstitial. onCreate calls them
	 * first and each close listener calls them again, since a shown interstitial must be loaded
	 * anew before it can show again.
	 */
	private void loadVideoAd() {
		AdRequest videoAdRequest = new AdRequest.Builder()
				.build();
		videoAd.loadAd(videoAdRequest);
	}

	private void loadInterstitialAd() {
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		interstitialAd.loadAd(adRequest);
	}

	private void loadTriggerAd()  {
		AdRequest triggerRequest = new AdRequest.Builder()
				.build();
		triggerAd.loadAd(triggerRequest);
	}

	/**
	 * A tap before triggerAd has finished loading, or after a show and before the reload
	 * completes, does nothing.
	 */
	private void showTriggerAd() {
		if (triggerAd.isLoaded()) {
			triggerAd.show();
		}
	}

	// helper to parse a pattern string into a hex array, remove the beginning
	// frequency word, add the carrier frequency derived from it to the front
	// of the array, and return that new pattern
	protected String buildIrPattern(String input) {
		// Splits on single spaces, so the input must be hex words separated by exactly one space,
		// with at least four words; a doubled space or non-hex word throws NumberFormatException,
		// and too few words throw IndexOutOfBoundsException.
		List<String> input_list = new ArrayList<String>(
				Arrays.asList(input.split(" ")));
		// Of the four leading words only the second is kept, as frequencyWord; every word left
		// after them is a pulse time.
		input_list.remove(0);
		// frequency generation
		int frequencyWord = Integer.parseInt(input_list.remove(0), 16);
		// don't need sequence numbers
		input_list.remove(0);
		input_list.remove(0);
		// convert all pulse times to decimal
		for (int i = 0; i < input_list.size(); i++) {
			// On SDK 19 before 4.4.3 (not HTC) the pulse times are only turned from hex into
			// decimal. On later SDK 19 releases, SDK 20 or later, or on HTC devices, each one is
			// also multiplied by 26, so a word of 22 hex (34) becomes 884. On other devices the
			// words are only turned into decimal too.
			if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT)
					&& (Build.VERSION.RELEASE.compareTo("4.4.3") < 0) && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
				input_list.set(i,
						Integer.toString(Integer.parseInt(input_list.get(i), 16)));
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
					|| Build.MANUFACTURER.equalsIgnoreCase("HTC")) {

				input_list.set(
						i,
						Integer.toString(Integer.parseInt(
								input_list.get(i), 16) * 26));
			} else {
				input_list.set(i,
						Integer.toString(Integer.parseInt(input_list.get(i), 16)));
			}
		}
		// add to front of array
		input_list.add(0,
				Integer.toString((int) (1000000 / (frequencyWord * .241246))));

		// The frequency put first is 1000000 / (frequencyWord × 0.241246), truncated, so a word of
		// 6D (109) gives 38028. Every element, the last included, gets a comma after it;
		// split(",") in transmitIr drops the empty tail this leaves.
		String outputPattern = "";
		for (String s : input_list) {
			outputPattern = outputPattern + s + ",";
		}
		return outputPattern;
	}// END PATTERN BUILD

	@TargetApi(Build.VERSION_CODES.M)
	public void initConsumerIr() {
		// Called from onCreate only on SDK 19 and up, the only case where irSend goes through
		// transmitIr.
		consumerIrManager = (ConsumerIrManager) getSystemService(
				Context.CONSUMER_IR_SERVICE);
	}

	/**
	 * Asks for native ads of the enabled formats; with neither enabled it only shows a toast. Each
	 * loaded ad is inflated into its own layout and replaces whatever the placeholder frame held,
	 * so the frame shows only the latest ad. The frame is looked up when an ad arrives, so the
	 * layout must already be set, as onCreate does before calling this.
	 */
	public void requestNativeAds(boolean anInstall, boolean aContent)  {

		if (!(anInstall || aContent)) {
			Toast.makeText(this, "At least one ad format must be checked to request an ad.",
					Toast.LENGTH_SHORT).show();
			return;
		}
		AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote) );
		if (anInstall) {
			builder.forAppInstallAd(

					new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
						@Override
						public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
							FrameLayout frameLayout =
									(FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
							NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
									.inflate(R.layout.native_adv_app_install_lg, null);
							populateAppInstallAd(appInstallAd, adView);

							frameLayout.removeAllViews();
							frameLayout.addView(adView);
						}
					});
		}
		if (aContent) {
			builder.forContentAd(

					new NativeContentAd.OnContentAdLoadedListener() {
						@Override
						public void onContentAdLoaded(NativeContentAd contentAd) {
							FrameLayout frameLayout =
									(FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
							NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
									.inflate(R.layout.native_adv_ad_content_lg, null);
							populateContentAd(contentAd, adView);

							frameLayout.removeAllViews();
							frameLayout.addView(adView);
						}
					});
		}

		// NATIVE ADS VIDEO ASSETS OPTIONS
		VideoOptions videoOptions = new VideoOptions.Builder()
				.setStartMuted(true).build();
		// Video assets in the native ads start muted.
		NativeAdOptions adOptions = new NativeAdOptions.Builder()
				.setVideoOptions(videoOptions).build();
		builder.withNativeAdOptions(adOptions);

		AdLoader adLoader = builder.withAdListener(

				new AdListener() {
					@Override
					public void onAdFailedToLoad(int errorCode) {
					}
				}).build();

		// Loading is asynchronous: the listeners above run later when an ad arrives, and a failure
		// is ignored.
		adLoader.loadAd(new AdRequest.Builder()
				.build());

	}// END BUILDER FORMAT

	// get the hardware infrared manager by reflection
	public void initIrda() {
		// The caller must already know that the irda service exists, as onCreate checks, because
		// getClass is called on the result directly.
		irdaService = getSystemService("irda");
		// get a reference to the irsend method for reuse
		Class irdaClass = irdaService.getClass();
		Class[] paramTypes = new Class[1];
		paramTypes[0] = String.class;
		try {
			// Looks up a public write_irsend(String) on the service's runtime class; if there is
			// none, irsendMethod stays null.
			irsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	// the button's onclick calls this method which will invoke the method
	// necessary for IR pulses per API Level compatibility
	public void irSend(View view) {
		// Every press is counted on any release, but only the SDK 19 branch resets the counter and
		// logs.
		pressCount++;
		// The branch matches the backend onCreate set up: the platform manager from initConsumerIr
		// on SDK 19 and up, and the reflected method from initIrda below it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			transmitIr(view);

			if (pressCount == 7) {
				// log an analytics event every seventh press
				pressCount = 0;
				Bundle bundle = new Bundle();
				bundle.putString("group_id", "Remote_Button_Clicks");
				bundle.putString("item_id", this.getLocalClassName() + "_SRC");
				analytics.logEvent("join_group", bundle);
			}
		} else {
			sendIrViaReflection(view);
		}
	}

	@Override
	public void onBackPressed() { // FOLLOWS BACK BUTTON ON THE SCREEN
		super.onBackPressed();
		this.finish();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// check for shared preferences and switch themes as necessary
		SharedPreferences prefs = getSharedPreferences("SelectThemePrefsFile",
				MODE_PRIVATE);
		// setTheme runs before super.onCreate and setContentView, as it must to affect the
		// inflated views. A missing key reads as themeBlack; any other stored value matches no
		// branch and leaves the manifest theme in place.
		if (prefs.getString("selected_theme", "themeBlack").equals("themeChoco")) {
			setTheme(R.style.ChocoTheme);
		} else if (prefs.getString("selected_theme", "themeBlack")
				.equals("themeGray")) {
			setTheme(R.style.GrayTheme);
		} else if (prefs.getString("selected_theme", "themeBlack")
				.equals("themePink")) {
			setTheme(R.style.PinkTheme);
		} else if (prefs.getString("selected_theme", "themeBlack")
				.equals("themeBlack")) {
			setTheme(R.style.BlackTheme);
		}
			// large screens are locked to landscape
			if (((getResources().getConfiguration().screenLayout) & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}


		super.onCreate(savedInstanceState);
		setContentView(R.layout.full_remote_viewflipper);

		// Obtain the FirebaseAnalytics instance.
		analytics = FirebaseAnalytics.getInstance(this);
		// The counter starts at 0 on each creation, so the seven-press count restarts when the
		// activity is recreated.
		pressCount = 0;

		// NATIVE ADVANCED ADMOB AD 
		this.requestNativeAds(true, true);

		// Locate the Button in the layout
		viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);

		// Locate the ViewFlipper in the layout
		viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);

		// Load the animation
		fadeInAnimation = AnimationUtils.loadAnimation(this,
				android.R.anim.fade_in);
		fadeOutAnimation = AnimationUtils.loadAnimation(this,
				android.R.anim.fade_out);

		// Set animation for ViewFlipper
		viewFlipper.setInAnimation(fadeInAnimation);
		viewFlipper.setOutAnimation(fadeOutAnimation);

		// showNext cycles through the flipper's children, returning to the first after the last.
		viewFlipperButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Flip the view
				viewFlipper.showNext();

			}
		});

		// INPUT DEV OPTION
		hasConsumerIr = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
		// DEV ADS OPTIONS
		SharedPreferences pref = getSharedPreferences("noAds_KEY_SP",
				Context.MODE_PRIVATE);
		noAdsFlag = pref.getInt("noAds_KEY", 0);

		// INTERSTITIAL VIDEO AD
		videoAd = new InterstitialAd(this);
		// Each interstitial's unit id comes from a string resource and is set before its first
		// load.
		videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
		AdRequest videoAdRequest = new AdRequest.Builder().build();
		videoAd.loadAd(videoAdRequest);
		videoAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				loadVideoAd();
			}
		});

		// TRIGGER_AD

		Button triggerButton = (Button) findViewById(R.id.trigger_ad);
		// The trigger button shows this ad only if it is loaded, and the close listener reloads it
		// for the next tap.
		triggerAd = new InterstitialAd(this);
		triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
		loadTriggerAd();
		triggerAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				loadTriggerAd();
			}
		});
		triggerButton.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View view) {
				showTriggerAd();
			}
		});

		// INTERSTITIAL MAIN SCREEN AD
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
		loadInterstitialAd();
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				loadInterstitialAd();
			}
		});

		// map some generic buttons to pre-defined IR patterns which will fire
		// when the buttons are pressed
		irPatterns = new SparseArray<String>();
		// Each pattern is converted once here, so the SDK and maker checks inside buildIrPattern
		// fix the pulse scaling at startup. Any button not put in this map sends nothing.
		irPatterns.put(
				R.id.powerOnOff,
				buildIrPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0021 0022 0D78"));
		irPatterns.put(
				R.id.mute,
				buildIrPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0043 0022 0D56")); //LOW
		irPatterns.put(
				R.id.buttonAV,
				buildIrPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0022 0022 0044 0021 0022 0022 0022 0D78"));
		irPatterns.put(R.id.button1, buildIrPattern(
				"0000 006D 0000 000D 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0D56") //LOW
		);
		irPatterns.put(R.id.button2, buildIrPattern(
				"0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0D78") // HIGH
		);
		irPatterns.put(R.id.button3, buildIrPattern(
				"0000 006D 0000 000D 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0022 0D56") // LOW
		);
		irPatterns
				.put(R.id.button4, buildIrPattern(
						"0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0D78")) // HIGH
		;
		irPatterns.put(R.id.button5, buildIrPattern(
				"0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0043 0022 0D56") // LOW
		);
		irPatterns.put(R.id.button6, buildIrPattern(
				"0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0D78") // HIGH
		);
		irPatterns.put(R.id.button7, buildIrPattern(
				"0000 006D 0000 000D 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0022 0022 0022 0D56"
		)); // LOW
		irPatterns.put(R.id.button8, buildIrPattern(
				"0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0D78") // HIGH
		);
		irPatterns.put(R.id.button9, buildIrPattern(
				"0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0043 0022 0D56")// LOW
		);
		irPatterns.put(R.id.button0, buildIrPattern(
				"0000 006D 0000 000D 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0D78")// HIGH
		);

		irPatterns.put(R.id.index,
				buildIrPattern("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0044 0043 0022 0022 0044 0043 0022 0D56") // LOW
		);
		irPatterns.put(R.id.Ch_list,
				buildIrPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0043 0022 0022 0022 0022 0022 0D56")// HIGH
		);
		irPatterns.put(R.id.volume_UP,
				buildIrPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0D78") // HIGH
		);
		irPatterns.put(R.id.volume_DOWN,
				buildIrPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0043 0022 0D56") // LOW
		);
		irPatterns.put(R.id.channel_UP,
				buildIrPattern("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0043 0022 0022 0044 0D78") // HIGH
		);
		irPatterns.put(R.id.channel_DOWN,
				buildIrPattern("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0043 0044 0043 0022 0D56") // LOW
		);
		irPatterns.put(R.id.menu_full,
				buildIrPattern("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0043 0044 0D78") // HIGH
		);
		irPatterns.put(R.id.Ok,
				buildIrPattern("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0044 0043 0022 0022 0022 0022 0044 0D78") // HIGH
		);
		irPatterns.put(R.id.Ok_left,
				buildIrPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0043 0022 0D56") // LOW
		);
		irPatterns.put(R.id.Ok_right,
				buildIrPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0D78") // HIGH
		);
		irPatterns.put(R.id.Ok_Up,
				buildIrPattern("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0043 0022 0022 0044 0D78") // HIGH
		);
		irPatterns.put(R.id.OK_Down,
				buildIrPattern("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0043 0044 0043 0022 0D56") // LOW
		);
		irPatterns.put(R.id.red,
				buildIrPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0043 0022 0D56") // LOW
		);
		irPatterns.put(R.id.green,
				buildIrPattern("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0044 0043 0044 0043 0022 0022 0022 0D56") // LOW
		);
		irPatterns.put(R.id.blue,
				buildIrPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0043 0022 0022 0022 0D56") // LOW
		);
		irPatterns.put(R.id.yellow,
				buildIrPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0021 0022 0043 0022 0D56")

		);// LOW

		// The matching IR backend is set up after the patterns are built. Below SDK 19 the irda
		// hook is obtained only when the device returns an irda service.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// hasConsumerIr already holds the feature check for this branch; only the manager
			// still needs fetching.
			initConsumerIr();
		}
		else {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
				// Below SDK 19 the feature result is replaced by whether an irda service exists.
				// initIrda runs only when it does, since it calls getClass on that service.
				hasConsumerIr = getSystemService("irda") != null;
				if (hasConsumerIr)
					initIrda();
			}
		}

	}
}
