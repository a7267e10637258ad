/*
 * Runs a TV remote screen: onCreate picks a theme, sets up a ViewFlipper of button pages, loads
 * native and interstitial ads, and fills buttonIrCodes by turning each button's space-separated
 * hex code into a comma-separated frequency-and-durations string with buildIrPattern. irSend takes
 * the pressed view and looks up its string by view ID. On KitKat and later, sendIrViaManager
 * parses the string into ints for ConsumerIrManager. Before KitKat, sendIrViaService passes the
 * string unchanged to a write_irsend method found by reflection. Both senders depend on onCreate
 * having already set hasIrEmitter and buttonIrCodes and chosen the IR backend at its end.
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

@SuppressWarnings("deprecation")
public class Onida extends Activity {

	/**
	 * Set by initIrdaService through reflection, and only before KitKat. It stays null on KitKat
	 * and later or when the lookup fails, and sendIrViaService then sends nothing.
	 */
	Method writeIrsendMethod;
	/**
	 * The object returned by getSystemService("irda"); the reflective write_irsend call is invoked
	 * on it.
	 */
	Object irdaService;
	/**
	 * Maps a button's view ID to the string built by buildIrPattern: frequency first, then
	 * durations, each followed by a comma. It is filled once in onCreate, and view IDs without an
	 * entry send nothing.
	 */
	SparseArray<String> buttonIrCodes;
	/**
	 * Assigned only on KitKat and later, by initConsumerIr at the end of onCreate.
	 */
	ConsumerIrManager consumerIrManager;
	/**
	 * Boxed Boolean set in onCreate before any press. Both senders unbox it, so they rely on
	 * onCreate having run.
	 */
	Boolean hasIrEmitter;
	/**
	 * Three separate interstitial slots. Each slot's own listener in onCreate reloads it when
	 * closed, because a shown interstitial is not shown again.
	 */
	InterstitialAd interstitialAd;
	InterstitialAd videoAd;
	InterstitialAd triggerAd;
	/**
	 * Value of noAds_KEY from the noAds_KEY_SP preferences, or 0 when the key is absent.
	 */
	int noAdsState;
	int unusedCount = 0;
	/**
	 * Counts button presses for analytics. irSend resets it to 0 after the seventh press on KitKat
	 * and later.
	 */
	int pressCount;
	FirebaseAnalytics analytics;

	/**
	 * Fade-in and fade-out used by viewFlipper each time viewFlipperButton moves to the next page.
	 */
	Animation inAnimation;
	Animation outAnimation;
	Button viewFlipperButton;
	ViewFlipper viewFlipper;

	/**
	 * Fills the view of a native app install ad
	 */

	private void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {

		VideoController vc = nativeAppInstallAd.getVideoController();
		vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
			@Override
			public void onVideoEnd() {
				super.onVideoEnd();
			}
		});

		// Each asset view is registered with the ad view before it is filled, so the getters below
		// return these same views and the SDK ties them to this ad.
		adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
		adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
		adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
		adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
		adView.setMediaView((MediaView)adView.findViewById(R.id.appinstall_media_lg));
		((TextView)adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
		((Button)adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

		if (vc.hasVideoContent()) {
			vc.getAspectRatio();
		}

		// INVISIBLE rather than GONE keeps the price slot's space, so the layout does not shift
		// when an ad has no price.
		if (nativeAppInstallAd.getPrice() == null) {
			adView.getPriceView().setVisibility(View.INVISIBLE);
		} else {
			adView.getPriceView().setVisibility(View.VISIBLE);
			((TextView)adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
		}

		// This method never registers a store view, so the null check keeps the hide step from
		// running on an absent view.
		if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
			adView.getStoreView().setVisibility(View.INVISIBLE);
		}

		// The rating is a Double; floatValue converts it for RatingBar. A null rating hides the
		// stars instead.
		if (nativeAppInstallAd.getStarRating() == null) {
			adView.getStarRatingView().setVisibility(View.INVISIBLE);
		} else {
			((RatingBar)adView.getStarRatingView()).setRating(nativeAppInstallAd.getStarRating().floatValue());
			adView.getStarRatingView().setVisibility(View.VISIBLE);
		}

		// Called last, after every asset view is registered and filled, so the ad is bound to the
		// finished view.
		adView.setNativeAd(nativeAppInstallAd);
	}

	/**
	 * Fills the view of a native content ad
	 */

	private void populateContentAd(NativeContentAd nativeContentAd, NativeContentAdView adView) {

		// Same register-then-fill order as the app install ad. No headline, price or rating views
		// are set up for this format.
		adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
		adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
		adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));

		((TextView)adView.getBodyView()).setText(nativeContentAd.getBody());
		((TextView)adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

		List<NativeAd.Image> images = nativeContentAd.getImages();

		// Only the first image is shown. An empty list leaves the image view as it was inflated
		// from the layout.
		if (images.size() > 0) {
			((ImageView)adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
		}

		adView.setNativeAd(nativeContentAd);
	}

	// Pre KitKat way to send IR through the IRDA service
	private void sendIrViaService(View v) {
		// The view ID selects the pattern. A button without a code, a device without an emitter,
		// or a missing write_irsend method each skip sending.
		String pattern1 = buttonIrCodes.get(v.getId());
		if (pattern1 != null && hasIrEmitter && writeIrsendMethod != null) {
			try {
				// The String pattern is handed unchanged to the write_irsend method found in
				// initIrdaService. If that lookup failed, writeIrsendMethod is null and nothing is
				// sent.
				writeIrsendMethod.invoke(irdaService, pattern1);
			} catch (IllegalArgumentException e) {
				// Reflection failures are only printed, so a failed send leaves the press without
				// effect instead of crashing.
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Each load builds a fresh default AdRequest. These three helpers are what the onAdClosed
	 * listeners in onCreate call to refill their slots.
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

	private void showTriggerAd() {
		// The isLoaded guard makes a tap before the trigger ad has loaded, or while it reloads
		// after closing, do nothing.
		if (triggerAd.isLoaded()) {
			triggerAd.show();
		}
	}

	/**
	 * Splits on single spaces and expects at least four hex words. Fewer words make remove(0)
	 * throw, and a non-hex word makes parseInt throw NumberFormatException.
	 */
	protected String buildIrPattern(String hexCode) {
		List<String> ir = new ArrayList<>(Arrays.asList(hexCode.split(" ")));
		ir.remove(0); // 0000
		// The second word is read as hex and turned into a frequency by 1E06 / (value * 0.241246),
		// then truncated by the int cast. For example, the word 0064 gives 100 * 0.241246 =
		// 24.1246, and 1000000 / 24.1246 ≈ 41451.5, stored as 41451.
		int freq = (int) (1E06 / (Integer.parseInt(ir.remove(0), 16) * 0.241246)); //Frequency
		// The third and fourth words are discarded unread, so every remaining word is treated as a
		// duration regardless of the length word.
		ir.remove(0); // ir seq length
		ir.remove(0); // Repeat loop
		// Durations are scaled by API level. On KitKat before 4.4.3 (not HTC) they stay as raw
		// hex-to-decimal counts; on later KitKat, KitKat Watch, Lollipop or later, or on HTC, they
		// are multiplied by 26. For example, 0x0013 = 19 becomes 494. On any other pre-KitKat
		// device they are plain hex-to-decimal counts too.
		for (int i = 0; i < ir.size(); i++) {
			// The API and manufacturer checks are repeated for every word. RELEASE is compared as
			// a string, so "4.4.2" sorts before "4.4.3" and takes this branch.
			if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
				// KitKat before 4.4.3 takes the plain values
				ir.set(i, Integer.toString(Integer.parseInt(ir.get(i), 16))); // Hex to Dec
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
				ir.set(i, Integer.toString(Integer.parseInt(ir.get(i), 16) * 26)); // Hex to Dec
			} else {
				ir.set(i, Integer.toString(Integer.parseInt(ir.get(i), 16))); // Hex to Dec
			}
		}
		// The frequency is inserted at index 0 only after the loop, so it is never scaled by 26.
		ir.add(0, Integer.toString(freq)); // add carrier frequency to arraylist 1st position
		// Every value, the last included, gets a trailing comma, as in "41451,494,494,".
		// String.split in sendIrViaManager drops the empty field this leaves at the end.
		String converted = "";
		for (String s : ir) {
			converted += s + ",";
		}

		return converted;
	}

	@TargetApi(Build.VERSION_CODES.M)
	public void initConsumerIr() {
		// Runs only on KitKat and later, from the end of onCreate. sendIrViaManager uses the
		// result on every press.
		consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
	}

	public void loadNativeAds(boolean appInstall, boolean content) {
		// With both flags false, a toast is shown and no request is made. Otherwise one listener
		// per enabled format is registered on a single AdLoader.
		if (!appInstall && !content) {
			Toast.makeText(this, "At least one ad format must be checked to request an ad.", Toast.LENGTH_SHORT).show();
			return;
		}

		AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

		if (appInstall) {
			builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
				@Override
				public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {

					FrameLayout frameLayout =
							(FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
					NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
							.inflate(R.layout.native_adv_app_install_lg, null);
					populateAppInstallAd(nativeAppInstallAd, adView);

					// Both listeners put their view into the same placeholder, and removeAllViews
					// runs first, so only the most recent ad is shown.
					frameLayout.removeAllViews();
					frameLayout.addView(adView);
				}
			});
		}

		if (content) {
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

		// Native video starts muted. The options go on the shared builder, so they apply to
		// whichever format loads.
		VideoOptions videoOptions = new VideoOptions.Builder()
				.setStartMuted(true)
				.build();

		NativeAdOptions adOptions = new NativeAdOptions.Builder()
				.setVideoOptions(videoOptions)
				.build();

		builder.withNativeAdOptions(adOptions);

		// onAdFailedToLoad does nothing, so a failed request leaves the placeholder with whatever
		// it already held.
		AdLoader adLoader = builder.withAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {
			}
		}).build();

		adLoader.loadAd(new AdRequest.Builder().build());
	}

	// for Android Kitkat and higher APIs
	@TargetApi(Build.VERSION_CODES.M)
	private void sendIrViaManager(View v) {
		final String pattern = buttonIrCodes.get(v.getId());
		if (pattern != null && hasIrEmitter) {
			// Because split drops the trailing empty field left by buildIrPattern, ir holds the
			// frequency followed by exactly the durations.
			String[] ir = pattern.split(",");
			int[] convertedIrPattern = new int[ir.length - 1]; // Length - freq
			for (int i = 0; i < convertedIrPattern.length; i++) {
				convertedIrPattern[i] = Integer.parseInt(ir[i + 1]); // Exclude freq index
				Log.d("PATTERN", Integer.toString(convertedIrPattern[i]));
			}
			try {
				// The frequency is parsed from index 0. An IllegalArgumentException from transmit
				// is printed, and the press then has no effect.
				consumerIrManager.transmit(Integer.parseInt(ir[0]), convertedIrPattern); // freq, pattern
				Log.d("FREQ", ir[0]);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
	}

	// Init the IR Service for pre kitkat
	public void initIrdaService() {
		// Called only before KitKat when hasIrEmitter is true, which onCreate derives from this
		// same call returning non-null, so getClass has an object.
		irdaService = getSystemService("irda");
		Class<?> Cirda = irdaService.getClass();
		Class<?>[] paramClasses = new Class[]{String.class};
		try {
			// Looks up a public write_irsend(String) method. If none exists, the exception is
			// printed and writeIrsendMethod stays null.
			writeIrsendMethod = Cirda.getMethod("write_irsend", paramClasses);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}


	public void irSend(View v) {
		// pressCount rises on every press, but only the KitKat-and-later branch checks and resets
		// it.
		pressCount++;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			sendIrViaManager(v);
			// On the seventh press a join_group event is logged, with the class name plus _SRC as
			// item_id, and the count restarts. So presses 7, 14 and 21 each log one event.
			if (pressCount == 7) {
				pressCount = 0;
				Bundle params = new Bundle();
				params.putString("group_id", "Remote_Button_Clicks");                  // Group ID
				params.putString("item_id", getLocalClassName() + "_SRC");
				analytics.logEvent("join_group", params);

			}
		} else {
			sendIrViaService(v);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Onida.this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		SharedPreferences preferences = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);

		// The theme is chosen before super.onCreate and setContentView so the inflated views use
		// it. A missing selected_theme falls back to themeBlack, and an unrecognised value sets no
		// theme here.
		if (preferences.getString("selected_theme", "themeBlack").equals("themeChoco"))
			setTheme(R.style.ChocoTheme);
		else if (preferences.getString("selected_theme", "themeBlack").equals("themeGray"))
			setTheme(R.style.GrayTheme);
		else if (preferences.getString("selected_theme", "themeBlack").equals("themePink"))
			setTheme(R.style.PinkTheme);
		else if (preferences.getString("selected_theme", "themeBlack").equals("themeBlack"))
			setTheme(R.style.BlackTheme);


		// Only a masked value of SIZE_LARGE matches. Small, normal and xlarge screens keep their
		// default orientation.
		if ((getResources().getConfiguration().screenLayout &
				Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {

			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}

		super.onCreate(savedInstanceState);
		setContentView(R.layout.full_remote_viewflipper);

		analytics = FirebaseAnalytics.getInstance(this);
		pressCount = 0;

		// Native ads are requested before the flipper and IR setup. They fill fl_adplaceholder_lg
		// whenever they arrive.
		loadNativeAds(true, true);

		viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
		viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);

		inAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
		outAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

		viewFlipper.setInAnimation(inAnimation);
		viewFlipper.setOutAnimation(outAnimation);

		/* Set Click Listener */
		viewFlipperButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap moves to the next page, and ViewFlipper wraps from the last page back
				// to the first.
				viewFlipper.showNext();
			}
		});

		// KitKat and later ask the package manager for the consumer IR feature. Earlier versions
		// count the emitter as present when an irda system service exists.
		hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getSystemService("irda") != null;

		SharedPreferences settings1 = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
		noAdsState = settings1.getInt("noAds_KEY", 0);

		// The video ad's first request is sent directly here. Each close then calls loadVideoAd to
		// fetch the next one.
		videoAd = new InterstitialAd(this);
		videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
		AdRequest adRequest = new AdRequest.Builder().build();
		videoAd.loadAd(adRequest);
		videoAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				loadVideoAd();
			}
		});

		// The trigger_ad button shows the trigger interstitial only when one is loaded, and
		// closing it requests another.
		Button trigger = (Button) findViewById(R.id.trigger_ad);
		triggerAd = new InterstitialAd(this);
		triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
		loadTriggerAd();
		triggerAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				loadTriggerAd();
			}
		});
		trigger.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showTriggerAd();
			}
		});

		// Loaded here and reloaded after each close, so a fresh ad is ready for the next show.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
		loadInterstitialAd();
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				loadInterstitialAd();
			}
		});


		// Patterns are built once here, so a press only splits and parses the stored string.
		buttonIrCodes = new SparseArray<>();
		// Each hex string goes through buildIrPattern, whose scaling depends on the device's API
		// level and manufacturer, so the stored strings differ from device to device.
		buttonIrCodes.put(R.id.powerOnOff, buildIrPattern("0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 0013 003D 0013 003D 0013 003D 0013 0013 0013 003D 0013 0013 0013 0013 0013 0013 0013 0341 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 003D 0014 003D 0013 0013 0013 003D 0013 0013 0013 0013 0013 0013 0013 0341"));
		buttonIrCodes.put(R.id.mute, buildIrPattern("0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 0013 0013 0013 0013 0013 0013 003D 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 036C 0012 003D 0013 003D 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 0013 0014 0013 0014 0013 003D 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 036C"));
		buttonIrCodes.put(R.id.buttonAV, buildIrPattern("0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0013 0013 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 003D 0013 0013 0013 0013 0013 003D 0013 0014 0013 0013 0013 0013 0013 0369 0013 003D 0013 003D 0013 0013 0013 0013 0013 0014 0014 0013 0013 0013 0013 0013 0013 003D 0013 003D 0013 0013 0013 0013 0013 003D 0013 0013 0013 0014 0013 0013 0013 0369"));
		buttonIrCodes.put(R.id.button1, buildIrPattern("0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0014 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0014 003C 0014 0013 0013 0013 0013 0393 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0014 0013 0014 0013 0014 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 0014 0013 0014 0013 0393"));
		buttonIrCodes.put(R.id.button2, buildIrPattern("0000 006D 0012 0011 0141 00A1 0013 003E 0013 003E 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0014 0014 0013 0014 0013 003E 0013 0014 0013 0014 0013 0014 0013 003E 0013 0014 0013 0014 0014 0397 0012 003E 0013 003E 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 003E 0013 0014 0013 0014 0013 0014 0013 003E 0013 0014 0013 0014 0013 0397"));
		buttonIrCodes.put(R.id.button3, buildIrPattern("0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0014 003D 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 0369 0012 003D 0013 003D 0013 0014 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 003D 0013 0014 0013 0014 0013 0014 0013 003D 0013 0013 0013 0013 0013 036B"));
		buttonIrCodes.put(R.id.button4, buildIrPattern("0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0013 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0014 0013 0013 003D 0013 0013 0013 0013 0013 0393 0013 003D 0013 003D 0013 0013 0013 0013 0013 0014 0013 0014 0013 0014 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0014 0013 003D 0013 0014 0013 0014 0013 0393"));
		buttonIrCodes.put(R.id.button5, buildIrPattern("0000 006D 0012 0011 0140 00A1 0013 003E 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 0014 0013 0013 003D 0013 0013 0013 003D 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 036C 0012 003D 0013 003D 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 0013 003D 0013 0014 0013 003D 0013 0014 0013 0013 0013 003D 0013 0013 0013 0013 0013 036C"));
		buttonIrCodes.put(R.id.button6, buildIrPattern("0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0014 0013 0013 0013 0013 0013 0013 0013 003D 0013 003D 0013 0013 0013 0013 0013 003D 0013 0013 0013 0014 0013 0369 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 0013 0014 0013 0014 0013 003D 0013 003D 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 036B"));
		buttonIrCodes.put(R.id.button7, buildIrPattern("0000 006D 0012 0011 0141 00A1 0013 003E 0013 003E 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0014 003D 0014 003E 0013 003E 0013 0014 0013 0014 0013 003E 0013 0014 0013 0014 0013 0344 0012 003E 0013 003E 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 003E 0013 003E 0013 003E 0013 0014 0013 0014 0013 003E 0013 0014 0013 0014 0013 0344"));
		buttonIrCodes.put(R.id.button8, buildIrPattern("0000 006D 0012 0011 0140 00A1 0013 003D 0014 003C 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0015 0013 0013 0013 003E 0013 0013 0013 003D 0013 0013 0013 0013 0013 0395 0012 003E 0013 003D 0013 0014 0013 0014 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 0013 003D 0013 0014 0013 003D 0013 0013 0013 0013 0013 0395"));
		buttonIrCodes.put(R.id.button9, buildIrPattern("0000 006D 0012 0011 0140 00A1 0013 003E 0013 003D 0013 0013 0013 0013 0013 0014 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 003E 0013 0013 0013 003D 0013 0014 0013 0013 0013 036A 0013 003E 0013 003E 0013 0013 0013 0013 0013 0013 0013 0014 0013 0014 0013 0014 0013 003E 0013 0013 0013 0013 0013 003E 0013 0013 0013 003E 0013 0013 0013 0014 0013 036A"));
		buttonIrCodes.put(R.id.button0, buildIrPattern("0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 03BE 0012 003D 0013 003D 0013 0014 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 0013 0014 0013 0014 0013 0013 0013 003D 0013 0013 0013 0013 0013 03BE"));
		buttonIrCodes.put(R.id.index, buildIrPattern("0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 003C 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 03BE 0012 003D 0013 003D 0013 0013 0013 0014 0013 0014 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 0014 0013 0014 0013 0014 0013 0013 0013 0013 0013 03BE"));
		buttonIrCodes.put(R.id.Ch_list, buildIrPattern("0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 003D 0013 003D 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 003D 0014 0013 0013 0013 0013 003D 0013 0316 0013 003D 0013 003D 0013 003D 0013 003D 0013 0014 0013 0014 0013 0014 0013 0014 0013 0013 0013 003D 0013 0013 0013 0013 0013 003D 0013 0014 0013 0014 0013 003D 0013 0316"));
		buttonIrCodes.put(R.id.volume_UP, buildIrPattern("0000 006D 0012 0011 013F 00A0 0013 003D 0013 003D 0013 0013 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0014 0013 0013 0013 0013 033E 0013 003D 0013 003D 0013 0013 0013 0013 0013 0014 0013 0014 0013 0014 0013 0013 0013 0013 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 0014 0013 0014 0013 033E"));
		buttonIrCodes.put(R.id.volume_DOWN, buildIrPattern("0000 006E 0012 0011 013F 00A0 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 003C 0014 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0314 0012 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0314"));
		buttonIrCodes.put(R.id.channel_UP, buildIrPattern("0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0014 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0369 0012 003D 0013 003D 0013 0013 0013 0014 0013 0014 0013 0014 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 003D 0013 003D 0013 0014 0013 0014 0013 0013 0013 0369"));
		buttonIrCodes.put(R.id.channel_DOWN, buildIrPattern("0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 003D 0013 0014 0013 0013 0013 0013 0013 0394 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0014 0013 0014 0013 0014 0013 0013 0013 0013 0013 0013 0013 003D 0013 003D 0013 0013 0013 0014 0013 0014 0013 0394"));
		buttonIrCodes.put(R.id.menu_full, buildIrPattern("0000 006D 0012 0011 0140 00A1 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 0013 003D 0013 0013 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 0316 0012 003D 0013 003D 0013 0014 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 0014 0013 003D 0013 003D 0013 003D 0013 003D 0013 0014 0013 0316"));
		buttonIrCodes.put(R.id.Ok, buildIrPattern("0000 006D 0012 0011 013F 00A0 0013 003D 0013 003D 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 003C 0014 003D 0013 003D 0013 003D 0013 0013 0013 0013 0013 033D 0012 003D 0013 003D 0013 0013 0013 0014 0013 0014 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 003D 0013 003D 0013 003D 0013 0014 0013 0014 0013 033D"));
		buttonIrCodes.put(R.id.Ok_left, buildIrPattern("0000 006D 0012 0011 0140 00A0 0014 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 003D 0014 0013 0013 003D 0013 003D 0013 0013 0013 003D 0013 0013 0013 0316 0012 003D 0013 003D 0013 0014 0013 0014 0013 0014 0013 0013 0013 0013 0013 0013 0013 003D 0013 003D 0013 0014 0013 003D 0013 003D 0013 0014 0013 003D 0013 0014 0013 0316"));
		buttonIrCodes.put(R.id.Ok_right, buildIrPattern("0000 006D 0012 0011 0140 00A0 0013 003D 0014 003C 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0014 0013 0013 003D 0013 003D 0013 0013 0013 003D 0013 0013 0013 033E 0012 003D 0013 003D 0013 0014 0013 0014 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 0014 0013 003D 0013 003D 0013 0014 0013 003D 0013 0014 0013 0340"));
		buttonIrCodes.put(R.id.Ok_Up, buildIrPattern("0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 0316 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 0013 0014 0013 0014 0013 0013 0013 003D 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 0316"));
		buttonIrCodes.put(R.id.OK_Down, buildIrPattern("0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 0013 0013 003D 0013 003D 0013 0013 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 02EE 0013 003D 0013 003D 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 0013 003D 0013 003D 0013 0014 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 02EE"));
		buttonIrCodes.put(R.id.red, buildIrPattern("0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 0014 0013 0013 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 0013 0013 0316 0014 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 0013 0013 0014 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 0013 0013 0316"));
		buttonIrCodes.put(R.id.green, buildIrPattern("0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0014 0013 003D 0013 003D 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 0013 0013 02C3 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 003D 0014 003D 0014 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 0013 0013 02C3"));
		buttonIrCodes.put(R.id.yellow, buildIrPattern("0000 006D 0012 0011 0140 00A1 0013 003D 0013 003E 0013 0013 0013 0013 0014 0013 0013 003D 0013 0013 0013 0013 0013 0013 0013 003D 0013 003E 0013 003D 0013 003D 0013 003D 0013 0013 0013 0013 0014 02EC 0013 003D 0013 003D 0013 0013 0013 0013 0013 0014 0014 003D 0014 0013 0013 0013 0013 0013 0013 003E 0013 003D 0013 003E 0013 003D 0013 003D 0013 0013 0013 0013 0013 02EE"));
		// Pick the IR backend for this Android version
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// consumerIrManager is set only in this branch. It must exist before any
			// KitKat-and-later press reaches sendIrViaManager.
			initConsumerIr();
		} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
			initIrdaService();    // If present, init Pre-Kitkat based IRDA service
		}
	}
}
