/*
 * Drives an infrared remote-control screen. onCreate applies the saved theme, inflates a two-page
 * flipping layout, starts three interstitial ads and a native ad, then fills buttonPatterns with
 * one converted IR pattern per button id and picks a transmitter by API level. At API 19 and above
 * it uses ConsumerIrManager; below that it calls a write_irsend method found by reflection on the
 * "irda" system service. irSend handles every button press: it looks up the pattern for the
 * pressed view's id and passes it to sendIrPattern or invokeIrsend. Patterns are built only in
 * onCreate, so both senders depend on it having run.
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
import java.util.Iterator;
import java.util.List;

public class Nikai extends Activity {

	/**
	 * Maps a button view id to the string buildIrPattern returns, "frequency,duration,...," with a
	 * trailing comma. It is filled once in onCreate and read by both senders.
	 */
	SparseArray<String> buttonPatterns;

	ConsumerIrManager consumerIrManager;
	/**
	 * irdaService and irsendMethod are set only by initIrda, below API 19. irsendMethod stays null
	 * if the lookup fails.
	 */
	Object irdaService;
	Method irsendMethod;
	/**
	 * Set in onCreate: true when the device reports the consumerir feature, or, below API 19, when
	 * an "irda" service object exists.
	 */
	Boolean hasIrEmitter;
	InterstitialAd videoAd;
	InterstitialAd triggerAd;
	InterstitialAd interstitialAd;
	/**
	 * Read from the "noAds_KEY" preference and defaults to 0 when the key is absent.
	 */
	int noAdsValue;
	FirebaseAnalytics analytics;
	int counter = 0;
	/**
	 * Counts button presses. Only the API 19+ branch of irSend checks it and resets it to 0 at 7.
	 */
	int pressCount;
	Button flipperButton;
	ViewFlipper viewFlipper;
	Animation fadeInAnimation;
	Animation fadeOutAnimation;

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

	private void showTriggerAd() {
		if (triggerAd.isLoaded()) {
			triggerAd.show();
		}
	}

	// Converts a Pronto hex code into "frequency,duration,duration,..." form
	protected String buildIrPattern(String raw) {
		int freq = 0;
		List<String> uei;
		String pattern = "";

		// The split is on single spaces, so the words must be separated by exactly one space. The
		// result is copied into an ArrayList because the fixed-size list from Arrays.asList would
		// throw on remove.
		uei = new ArrayList<String>(Arrays.asList(raw.split(" ")));
		// Drops the four header words. The first is discarded, the second is parsed as hex into
		// freq (0073 gives 115), and the third and fourth are discarded. The count word is not
		// checked against how many durations remain.
		uei.remove(0);
		freq = Integer.parseInt(uei.remove(0), 16);
		uei.remove(0);
		uei.remove(0);

		for (int i = 0; i < uei.size(); i++) {
			// On API 19 before 4.4.3, on non-HTC devices, the durations stay as carrier cycle
			// counts, for example 0x20 becomes "32". The transmit call expects those counts there.
			if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.KITKAT
					&& isKitkatBeforeMr2()
					&& !android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
				uei.set(i, Integer.toString(Integer.parseInt(uei.get(i), 16)));
			} else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT
					|| android.os.Build.MANUFACTURER
							.equalsIgnoreCase("HTC")) {
				// At API 19 and above outside the first branch, or on HTC at any level, each count
				// is multiplied by 26, so 0x20 = 32 becomes "832".
				uei.set(i, Integer.toString(Integer.parseInt(uei.get(i), 16) * 26));
			} else {
				// Below API 19 on non-HTC devices the counts stay unscaled.
				uei.set(i, Integer.toString(Integer.parseInt(uei.get(i), 16)));
			}
		}

		// Worked example: freq 115 gives 1000000 / (115 × 0.241246) = 1000000 / 27.743 ≈ 36044.7,
		// which the int cast truncates to 36044. A freq of 0 divides by zero in double, and the
		// cast turns the resulting Infinity into Integer.MAX_VALUE.
		freq = (int) (1000000 / (freq * 0.241246));

		// The frequency goes first so that sendIrPattern can take element 0 as the carrier.
		uei.add(0, Integer.toString(freq));
		// Every element, including the last, gets a comma after it. String.split in sendIrPattern
		// drops the resulting trailing empty entry.
		for (String s : uei) {
			pattern += s + ",";
		}
		return pattern;
	}

	/**
	 * Reads Build.VERSION.RELEASE as dotted parts. "4.4" has fewer than three parts and counts as
	 * before (true), "4.4.2" has third part 2 < 3 (true), "4.4.4" gives false, and a non-numeric
	 * third part also gives false.
	 */
	private static boolean isKitkatBeforeMr2() {
		String[] parts = android.os.Build.VERSION.RELEASE.split("\\.");
		if (parts.length < 3) {
			return true;
		}
		try {
			return Integer.parseInt(parts[2]) < 3;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * onCreate calls this only at API 19 and above. sendIrPattern depends on consumerIrManager
	 * being set here.
	 */
	@TargetApi(android.os.Build.VERSION_CODES.M)
	public void initConsumerIr() {

		consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);

	}

	/**
	 * Requests one native ad from the native_advanced_remote unit, accepting the app-install
	 * format, the content format or both according to the flags. When both flags are false it
	 * requests nothing and shows a toast instead.
	 */
	public void loadNativeAds(final boolean bindAppInstallAd,
			final boolean bindContentAd) {
		if (bindAppInstallAd || bindContentAd) {

			AdLoader.Builder builder = new AdLoader.Builder(Nikai.this,
					getString(R.string.native_advanced_remote));

			if (bindAppInstallAd) {
				builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
					@Override
					public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
						FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
						NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
								.inflate(R.layout.native_adv_app_install_lg,
										null);
						bindAppInstallAd(appInstallAd, adView);
						// Clearing the placeholder first leaves only the most recently loaded ad
						// in it, whichever format that ad is.
						frameLayout.removeAllViews();
						frameLayout.addView(adView);
					}
				});
			}

			if (bindContentAd) {
				builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
					@Override
					public void onContentAdLoaded(NativeContentAd adContent) {
						FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
						NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
								.inflate(R.layout.native_adv_ad_content_lg,
										null);
						bindContentAd(adContent, adView);
						frameLayout.removeAllViews();
						frameLayout.addView(adView);
					}
				});
			}

			// Any video in the native ad starts muted.
			VideoOptions videoOptions = new VideoOptions.Builder()
					.setStartMuted(true).build();

			NativeAdOptions adOptions = new NativeAdOptions.Builder()
					.setVideoOptions(videoOptions).build();

			builder.withNativeAdOptions(adOptions);

			// Failures are ignored, so a failed load leaves the placeholder as it was.
			AdListener adListener = new AdListener() {
				@Override
				public void onAdFailedToLoad(int errorCode) {
				}
			};

			AdLoader adLoader = builder.withAdListener(adListener).build();

			AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
			adLoader.loadAd(adRequestBuilder.build());
		} else {
			String toastMsg = "At least one ad format must be checked to request "
					+ "an ad.";
			Toast.makeText(Nikai.this, toastMsg, Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * Each asset view is registered on adView and filled before setNativeAd is called at the end.
	 */
	private void bindAppInstallAd(NativeAppInstallAd appInstallAd,
			NativeAppInstallAdView adView) {

		VideoController vc = appInstallAd.getVideoController();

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

		((TextView) adView.getHeadlineView()).setText(appInstallAd.getHeadline());
		((Button) adView.getCallToActionView())
				.setText(appInstallAd.getCallToAction());

		if (vc.hasVideoContent()) {
			vc.getAspectRatio();
		}

		// Price and star rating are optional. An absent one is made INVISIBLE, which keeps its
		// layout space, rather than GONE.
		if (appInstallAd.getPrice() == null) {
			adView.getPriceView().setVisibility(View.INVISIBLE);
		} else {
			adView.getPriceView().setVisibility(View.VISIBLE);
			((TextView) adView.getPriceView()).setText(appInstallAd
					.getPrice());
		}

		// The null check on getStoreView covers a layout that has no store view registered.
		if (appInstallAd.getStore() == null && adView.getStoreView() != null) {
			adView.getStoreView().setVisibility(View.INVISIBLE);
		}

		if (appInstallAd.getStarRating() == null) {
			adView.getStarRatingView().setVisibility(View.INVISIBLE);
		} else {
			((RatingBar) adView.getStarRatingView())
					.setRating(appInstallAd.getStarRating().floatValue());
			adView.getStarRatingView().setVisibility(View.VISIBLE);
		}

		adView.setNativeAd(appInstallAd);
	}

	/**
	 * Fills the body and call-to-action text and shows only the first image. An empty image list
	 * leaves the ImageView as it was inflated.
	 */
	private void bindContentAd(NativeContentAd adContent,
			NativeContentAdView adView) {

		adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
		adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
		adView.setCallToActionView(adView
				.findViewById(R.id.contentad_call_to_action_lg));

		((TextView) adView.getBodyView()).setText(adContent.getBody());
		((TextView) adView.getCallToActionView())
				.setText(adContent.getCallToAction());

		List<NativeAd.Image> images = adContent.getImages();

		if (images.size() > 0) {
			((ImageView) adView.getImageView()).setImageDrawable(images
					.get(0).getDrawable());
		}

		adView.setNativeAd(adContent);
	}

	/**
	 * Looks up write_irsend(String) by reflection on the object returned for the "irda" service
	 * name. onCreate calls this only below API 19 and only when hasIrEmitter is true.
	 */
	public void initIrda() {

		irdaService = getSystemService("irda");
		Class<? extends Object> irdaServiceClass = irdaService.getClass();
		Class<?>[] paramTypes = { String.class };

		try {
			// If the method is missing, irsendMethod stays null and invokeIrsend sends nothing.
			irsendMethod = irdaServiceClass.getMethod("write_irsend",
					paramTypes);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Splits the stored pattern at commas: element 0 is the carrier frequency and the rest are
	 * durations. For example, "36044,832,832," gives frequency 36044 and pattern {832, 832}. An
	 * IllegalArgumentException from transmit is only printed, so a rejected pattern sends nothing
	 * and the user is not told.
	 */
	@TargetApi(android.os.Build.VERSION_CODES.M)
	private void sendIrPattern(View b) {
		String raw = buttonPatterns.get(b.getId());

		// An id with no stored pattern, or a device without an emitter, results in no
		// transmission.
		if (raw != null && hasIrEmitter) {
			String[] uei = raw.split(",");
			int[] pattern = new int[uei.length - 1];
			for (int i = 0; i < pattern.length; i++) {
				pattern[i] = Integer.parseInt(uei[i + 1]);
				Log.d("PATTERN", Integer.toString(pattern[i]));
			}
			try {
				consumerIrManager.transmit(Integer.parseInt(uei[0]), pattern);
				Log.d("FREQ", uei[0]);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Passes the whole stored string, frequency first and trailing comma included, to
	 * write_irsend. All three reflection failures are only printed. Nothing is sent unless
	 * initIrda found the method.
	 */
	private void invokeIrsend(View b) {
		String raw = buttonPatterns.get(b.getId());

		if (raw != null && hasIrEmitter && irsendMethod != null) {
			try {
				irsendMethod.invoke(irdaService, raw);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
	}

	public void irSend(View b) {
		// The counter increments on both paths but is reset only in the API 19+ branch, so below
		// API 19 it keeps growing.
		pressCount++;
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {

			sendIrPattern(b);

			// Report button usage once every seven presses
			if (pressCount == 7) {
				pressCount = 0;
				Bundle param2 = new Bundle();
				param2.putString("group_id", "Remote_Button_Clicks");
				param2.putString("item_id", this.getLocalClassName() + "_SRC");
				// Logged as a join_group event whose item_id is the activity's local class name
				// with "_SRC" appended.
				analytics.logEvent("join_group", param2);
			}
		} else {
			invokeIrsend(b);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate and setContentView so the layout inflates with
		// it. If the stored value is none of the four names, no theme is set here.
		SharedPreferences selectTheme = getSharedPreferences(
				"SelectThemePrefsFile", 0);
		if ((selectTheme.getString("selected_theme", "themeBlack")
				.equals("themeChoco"))) {
			setTheme(R.style.ChocoTheme);
		} else if (selectTheme.getString("selected_theme", "themeBlack")
				.equals("themeGray")) {
			setTheme(R.style.GrayTheme);
		} else if (selectTheme.getString("selected_theme", "themeBlack")
				.equals("themePink")) {
			setTheme(R.style.PinkTheme);
		} else if (selectTheme.getString("selected_theme", "themeBlack")
				.equals("themeBlack")) {
			setTheme(R.style.BlackTheme);
		}
		// Large screens are locked to landscape.
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}

		super.onCreate(savedInstanceState);

		setContentView(R.layout.full_remote_viewflipper);

		analytics = FirebaseAnalytics.getInstance(this);

		pressCount = 0;

		loadNativeAds(true, true);

		flipperButton = (Button) findViewById(R.id.view_flipper_button);
		viewFlipper = (ViewFlipper) this.findViewById(R.id.viewflipper);
		fadeInAnimation = AnimationUtils.loadAnimation(this,
				android.R.anim.fade_in);
		fadeOutAnimation = AnimationUtils.loadAnimation(this,
				android.R.anim.fade_out);
		viewFlipper.setInAnimation(fadeInAnimation);
		viewFlipper.setOutAnimation(fadeOutAnimation);

		// Each tap moves to the next page, using the fade animations set just above.
		flipperButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				viewFlipper.showNext();

			}
		});

		hasIrEmitter = getApplicationContext().getPackageManager()
				.hasSystemFeature("android.hardware.consumerir")
				|| (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT
						&& getSystemService("irda") != null);
		SharedPreferences sp = getSharedPreferences("noAds_KEY_SP", 0);
		noAdsValue = sp.getInt("noAds_KEY", 0);

		// Three interstitials are created, and each reloads in onAdClosed so a fresh ad is ready
		// for its next show. Only triggerAd is shown here: the trigger_ad button shows it, and
		// only once it has loaded.
		videoAd = new InterstitialAd(this);
		videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
		AdRequest adRequest1 = new AdRequest.Builder().build();
		videoAd.loadAd(adRequest1);

		videoAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				loadVideoAd();
			}
		});

		final Button trigger_ad = (Button) findViewById(R.id.trigger_ad);
		triggerAd = new InterstitialAd(this);
		triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));

		loadTriggerAd();

		triggerAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				loadTriggerAd();
			}
		});

		trigger_ad.setOnClickListener(new View.OnClickListener() {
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

		// All button patterns are converted once here, before the transmitter is initialised
		// below.
		buttonPatterns = new SparseArray<String>();

		// In each code, the words after the four-word header are the durations that buildIrPattern
		// converts for the current device.
		buttonPatterns
				.put(R.id.powerOnOff,
						buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 "
								+ "0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 "
								+ "0040 0020 0020 0040 0020 0020 0CC8"));

		buttonPatterns
				.put(R.id.mute,
						buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 "
								+ "0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 "
								+ "0040 0020 0020 0040 0040 0020 0CA8"));
		buttonPatterns
				.put(R.id.buttonAV,
						buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 "
								+ "0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 "
								+ "0020 0020 0020 0040 0020 0020 0020 0020 0CC8"));
		buttonPatterns
				.put(R.id.button1,
						buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 "
								+ "0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 "
								+ "0020 0020 0020 0020 0020 0040 0020 0CA8"));
		buttonPatterns
				.put(R.id.button5,
						buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 "
								+ "0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 "
								+ "0020 0020 0040 0040 0040 0020 0CA8"));
		buttonPatterns
				.put(R.id.button6,
						buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 "
								+ "0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 "
								+ "0020 0020 0040 0020 0020 0040 0CC8"));

		buttonPatterns
				.put(R.id.button0,
						buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 "
								+ "0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 "
								+ "0020 0020 0020 0020 0020 0020 0020 0CC8"));
		buttonPatterns
				.put(R.id.button4,
						buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 "
								+ "0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 "
								+ "0020 0040 0040 0020 0020 0CC8"));
		buttonPatterns
				.put(R.id.button3,
						buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 "
								+ "0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 "
								+ "0020 0020 0020 0040 0020 0020 0020 0CA8"));
		buttonPatterns
				.put(R.id.button2,
						buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 "
								+ "0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 "
								+ "0020 0020 0020 0040 0040 0CC8"));

		buttonPatterns
				.put(R.id.button9,
						buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 "
								+ "0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 "
								+ "0040 0040 0020 0020 0040 0020 0CA8"));
		buttonPatterns
				.put(R.id.button8,
						buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 "
								+ "0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 "
								+ "0040 0020 0020 0020 0020 0CC8"));
		buttonPatterns
				.put(R.id.button7,
						buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 "
								+ "0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 "
								+ "0020 0040 0020 0020 0020 0020 0020 0CA8"));
		buttonPatterns
				.put(R.id.index,
						buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 "
								+ "0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 "
								+ "0040 0020 0020 0020 0020 0020 0020 0020 0CA8"));

		buttonPatterns
				.put(R.id.Ch_list,
						buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 "
								+ "0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 "
								+ "0020 0020 0020 0020 0040 0CC8"));
		buttonPatterns
				.put(R.id.menu_full,
						buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 "
								+ "0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 "
								+ "0040 0040 0020 0020 0020 0020 0020 0CA8"));

		buttonPatterns
				.put(R.id.volume_UP,
						buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 "
								+ "0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 "
								+ "0020 0020 0020 0020 0020 0020 0CC8"));
		buttonPatterns
				.put(R.id.volume_DOWN,
						buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 "
								+ "0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 "
								+ "0020 0020 0020 0020 0040 0020 0CA8"));
		buttonPatterns
				.put(R.id.channel_UP,
						buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 "
								+ "0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 "
								+ "0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
		buttonPatterns
				.put(R.id.channel_DOWN,
						buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 "
								+ "0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 "
								+ "0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));

		buttonPatterns
				.put(R.id.Ok,
						buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 "
								+ "0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 "
								+ "0040 0040 0040 0040 0020 0CA8"));
		buttonPatterns
				.put(R.id.Ok_left,
						buildIrPattern("0000 0073 0000 000A 0020 0020 0020 0020 0040 "
								+ "0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 "
								+ "0040 0040 0040 0020 0CA8"));
		buttonPatterns
				.put(R.id.Ok_right,
						buildIrPattern("0000 0073 0000 000A 0020 0020 0020 0020 0040 "
								+ "0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 "
								+ "0040 0020 0020 0040 0CC8"));
		buttonPatterns
				.put(R.id.Ok_Up,
						buildIrPattern("0000 0073 0000 000A 0020 0020 0020 0020 0040 "
								+ "0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 "
								+ "0040 0040 0020 0020 0CC8"));
		buttonPatterns
				.put(R.id.OK_Down,
						buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 "
								+ "0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 "
								+ "0020 0040 0020 0020 0020 0CA8"));

		buttonPatterns
				.put(R.id.red,
						buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 "
								+ "0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 "
								+ "0040 0040 0020 0020 0020 0020 0020 0CA8"));
		buttonPatterns
				.put(R.id.green,
						buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 "
								+ "0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 "
								+ "0040 0040 0020 0020 0040 0CC8"));
		buttonPatterns
				.put(R.id.blue,
						buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 "
								+ "0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 "
								+ "0040 0040 0040 0020 0020 0CC8"));
		buttonPatterns
				.put(R.id.yellow,
						buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 "
								+ "0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 "
								+ "0040 0020 0020 0040 0040 0CC8"));

		// Matches the sender that irSend picks: API 19+ uses ConsumerIrManager, and lower levels
		// use the irda reflection only when an emitter was detected. The inner API check repeats
		// the else condition.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
			initConsumerIr();
		} else {
			if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT
					&& hasIrEmitter) {
				initIrda();
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// finish is called after super.onBackPressed so the activity ends.
		finish();
	}
}
