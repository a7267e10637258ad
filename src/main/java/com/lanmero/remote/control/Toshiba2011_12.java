/*
 * Runs a remote-control screen that sends infrared codes for the buttons on its layout and shows
 * ads around them. onCreate picks a theme, inflates the layout, starts the native and interstitial
 * ad loads, detects an IR emitter, and fills irCodes by passing each hex code string through
 * convertPattern, which returns a comma-separated string with the carrier frequency first. A
 * button press reaches irSend. On API 19 and later it parses that string in sendIrCode and hands
 * it to ConsumerIrManager, and below API 19 it passes the string unchanged to a write_irsend
 * method found by reflection on the irda system service.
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

public class Toshiba2011_12 extends Activity {
	/**
	 * Object returned by getSystemService("irda"). It is set only by initIrda, so it stays null on
	 * API 19 and later and on older devices without that service.
	 */
	Object irdaService;
	/**
	 * Maps a button view id to its converted code string, frequency first and then the scaled
	 * counts. It is filled once in onCreate, and any view id that is not a key sends nothing.
	 */
	SparseArray<String> irCodes;
	/**
	 * Set by initConsumerIr only on API 19 and later, which is also the only path on which
	 * sendIrCode runs.
	 */
	ConsumerIrManager consumerIrManager;
	/**
	 * Public write_irsend(String) method looked up on irdaService's class. It stays null if the
	 * lookup fails or initIrda never runs.
	 */
	Method writeIrsendMethod;
	int noAdsState;
	/**
	 * Computed once in onCreate before any send. It is a boxed Boolean that both send paths unbox
	 * in their checks, so it must be assigned before the first press.
	 */
	Boolean hasIrEmitter;
	/**
	 * Counts presses across all irSend calls. It is reset to 0 only in the API 19+ branch, after
	 * the seventh press.
	 */
	int clickCount;
	int ultimate=0;
	InterstitialAd videoAd;
	InterstitialAd interstitialAd;
	FirebaseAnalytics analytics;
	Button viewFlipperButton;
	ViewFlipper viewFlipper;
	Animation fadeInAnimation, fadeOutAnimation;


	/**
	 * Takes the clicked view, looks up its converted code and splits it on commas. Element 0 is
	 * the frequency and the rest is the pattern. For "41451,260,520," the split gives three
	 * elements, because String.split drops the trailing empty string, so the device gets frequency
	 * 41451 and pattern [260, 520].
	 */
	@TargetApi(Build.VERSION_CODES.M)
	private void sendIrCode(View button) {
		String irCodeStr = irCodes.get(button.getId());
		if(irCodeStr != null) {
			if (hasIrEmitter) {
				String[] stringArrCode = irCodeStr.split(",");
				// One slot fewer than the split array, because element 0 holds the frequency and
				// not a pattern entry.
				int[] intArrCode = new int[stringArrCode.length - 1];
				for (int i = 0; i < intArrCode.length; i++) {
					// Offset by one to skip the frequency. A token that is not a decimal integer
					// throws NumberFormatException here, outside the try block below.
					intArrCode[i] = Integer.parseInt(stringArrCode[i+1]);
					Log.d ("PATTERN", Integer.toString(intArrCode[i]));
				}
				try {
					// transmit takes the carrier frequency in hertz and alternating on and off
					// durations in microseconds. An IllegalArgumentException from it, or from
					// parsing the frequency, is only printed and the press sends nothing.
					consumerIrManager.transmit(Integer.parseInt(stringArrCode[0]), intArrCode);
					Log.d ("FREQ", stringArrCode[0]);

				} catch(IllegalArgumentException e) {
					e.printStackTrace();
				}
			}
		}
	}
	/**
	 * Binds the app-install ad's assets to the views in the inflated layout. Views are registered
	 * with the ad view before their text, price and rating are set, and the ad itself is attached
	 * last.
	 */
	private void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {
		VideoController vc = nativeAppInstallAd.getVideoController();
		// This callback adds nothing beyond the base class behaviour when the video ends.
		vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
			@Override
			public void onVideoEnd() {
				super.onVideoEnd ();
			}
		});
		// Each set*View call registers a child found by id so that the later get*View calls return
		// it. The casts below assume these layout ids are a TextView, a Button and a RatingBar.
		adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
		adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
		adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
		adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));


		// The media view is registered but filled by the ad itself once setNativeAd runs.
		adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));
		((TextView) (adView.getHeadlineView())).setText(nativeAppInstallAd.getHeadline());
		((Button)adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

		// Calls getAspectRatio() on the video controller only when hasVideoContent() reports true.
		if (vc.hasVideoContent()) {
			vc.getAspectRatio();
		}
		// INVISIBLE rather than GONE keeps the price slot's space in the layout when the ad has no
		// price.
		if (nativeAppInstallAd.getPrice() == null) {
			adView.getPriceView().setVisibility(View.INVISIBLE);
		} else {
			adView.getPriceView().setVisibility(View.VISIBLE);
			((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
		}
		// getStoreView is never registered in this method, so this branch acts only if the layout
		// or ad view supplies one. The null check avoids calling setVisibility on a missing view.
		if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
			adView.getStoreView().setVisibility(View.INVISIBLE);
		}
		// A null rating hides the stars. Otherwise the Double rating is narrowed to float, which
		// is what RatingBar.setRating takes.
		if (nativeAppInstallAd.getStarRating() == null) {
			adView.getStarRatingView().setVisibility(View.INVISIBLE);
		} else {
			((RatingBar) adView.getStarRatingView())
					.setRating(nativeAppInstallAd.getStarRating().floatValue());
			adView.getStarRatingView().setVisibility(View.VISIBLE);
		}
		// Called after every asset view is registered and filled, so the ad is attached to a fully
		// populated view.
		adView.setNativeAd(nativeAppInstallAd);
	}
	/**
	 * Fills a content ad's body and call-to-action text and shows only the first of its images.
	 * With an empty image list the ImageView keeps whatever the inflated layout gave it.
	 */
	private void populateContentAd(NativeContentAd nativeContentAd, NativeContentAdView adView) {
		adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
		adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
		adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
		((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
		((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
		List<NativeAd.Image> images = nativeContentAd.getImages();
		if (images.size() > 0) {
			((ImageView) adView.getImageView()).setImageDrawable(images.get(0)
					.getDrawable());
		}

		adView.setNativeAd(nativeContentAd);
	}
	
	/**
	 * Pre-API 19 send path. The converted string is passed unchanged to the reflected method, and
	 * the call only happens when an emitter was detected and the method lookup succeeded.
	 */
	private void sendIrCodeReflective(View button) {
		String irCodeStr = irCodes.get(button.getId());
		if(irCodeStr != null) {
			if (hasIrEmitter && writeIrsendMethod != null) {
				try {
					// If initIrda could not find the method, writeIrsendMethod is null and this
					// call is skipped by the check above.
					writeIrsendMethod.invoke(irdaService, irCodeStr );
				} catch(IllegalArgumentException e) {
					// Each reflection failure, including an exception thrown inside write_irsend
					// and wrapped in InvocationTargetException, is printed and ignored, so a
					// failed press sends nothing.
					e.printStackTrace();
				} catch(IllegalAccessException e) {
					e.printStackTrace();
				} catch(InvocationTargetException e) {
					e.printStackTrace();
				}
			}
		}
	}
	/**
	 * Builds a new empty AdRequest on each call. It is used by the videoAd close listener to queue
	 * the next ad.
	 */
	private void loadVideoAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
		videoAd.loadAd(adRequest);
	}
	/**
	 * Same as loadVideoAd but for interstitialAd. Its unit id was already set in onCreate before
	 * the first call.
	 */
	private void loadInterstitialAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}
	/**
	 * Expects space-separated hex tokens. The first token is discarded, the second is the
	 * frequency factor, the third and fourth are discarded, and the rest are counts. Trace for
	 * "0000 0064 0001 0000 000a 0014" on an API 19+ device with release 4.4.3 or later: the factor
	 * is 0x64 = 100, and the counts 10 and 20 become 260 and 520. The frequency is 1000000 / (100
	 * * 0.241246) = 41451.46, truncated to 41451, so the result is "41451,260,520,".
	 */
	protected String convertPattern(String irCodeStr) {
		List<String> list = new ArrayList<String>(Arrays.asList(irCodeStr
				.split(" ")));
		// Removes the first token without parsing it. The next remove(0) then reads the frequency
		// factor, so the order of these removals matters.
		list.remove(0);

		// Get frequency unit factor
		int frequencyFactor = Integer.parseInt(list.remove(0), 16);

		// Drop the two sequence length fields
		list.remove(0);
		// After the fourth token is gone, the list holds only counts, so the loop below converts
		// every remaining element.
		list.remove(0);

		// The build checks run for every element, but their result is the same for all of them, so
		// a code is scaled uniformly. Because irCodes is built in onCreate, the scaling is fixed
		// for the device at that point.
		for (int i = 0; i < list.size(); i++) {

			// Is it Android 4.4 before 4.4.3 (not HTC)?
			if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) && (Build.VERSION.RELEASE.compareTo("4.4.3") < 0) && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
				// There the hex counts are only converted to decimal, not scaled. For
				// example, 0015 becomes 21.
				list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
			}

			// Is it Android 4.4.3 or above?
			else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				// On any other API 19 or later device each count is multiplied by 26, so 0015 becomes
				// 21 * 26 = 546. sendIrCode passes these numbers to ConsumerIrManager.transmit unchanged.
				list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16) * 26));
			}

			// Is it HTC ?
			else if ((Build.MANUFACTURER).equalsIgnoreCase("HTC")) {
				// Reached only below API 19, since every API 19+ device is taken by one of the two
				// earlier branches. HTC devices there get the same times-26 scaling.
				list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16) * 26));
			}

			// Older Android, not HTC
			else {
				// Below API 19 on non-HTC devices the counts stay as plain decimal, and the string
				// goes to the reflective write_irsend path.
				list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
			}

		}

		// Inserted at index 0 after the loop, so the frequency is never scaled. A factor of 0
		// would divide by zero in floating point and give Integer.MAX_VALUE after the int cast.
		list.add(0, Integer.toString((int) (1000000 / (frequencyFactor * 0.241246))));

		// Builds "a,b,c," with a trailing comma. Parsing in sendIrCode still works because
		// String.split discards trailing empty strings.
		String irCodeStrFinal = "";
		for (String s : list) {
			irCodeStrFinal += s + ",";
		}

		return irCodeStrFinal;
	}
	@TargetApi(Build.VERSION_CODES.M)
	public void initConsumerIr() {
		consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
	}
	/**
	 * Loads at most one native ad into fl_adplaceholder_lg. If both flags are false, it shows a
	 * toast and makes no request.
	 */
	public void requestNativeAds(boolean requestAppInstall, boolean requestContent) {
		if (!requestAppInstall && !requestContent) {
			Toast.makeText(this, "At least one ad format must be checked to request an ad.", Toast.LENGTH_SHORT).show();
			return;
		}

		// The ad unit id comes from the string resource native_advanced_remote.
		AdLoader.Builder builder =
				new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

		if (requestAppInstall) {
			// Registers a handler only for the formats requested. With both flags true the loader
			// may deliver either format, and each handler builds its own layout.
			builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
				@Override
				public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
					FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
					NativeAppInstallAdView adView
							= (NativeAppInstallAdView) getLayoutInflater()
							.inflate(R.layout.native_adv_app_install_lg, null);
					populateAppInstallAd(ad, adView);
					// Clearing the placeholder first means only the most recently loaded ad view
					// is shown.
					frameLayout.removeAllViews();
					frameLayout.addView(adView);
				}
			});
		}

		if (requestContent) {
			// Same flow as the app-install handler, using the content layout and
			// populateContentAd.
			builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
				@Override
				public void onContentAdLoaded(NativeContentAd ad) {
					FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
					NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
							.inflate(R.layout.native_adv_ad_content_lg, null);
					populateContentAd(ad, adView);
					frameLayout.removeAllViews();
					frameLayout.addView(adView);
				}
			});
		}

		// Video in native ads starts muted. These options apply to both formats through
		// withNativeAdOptions.
		VideoOptions videoOptions = new VideoOptions.Builder()
				.setStartMuted(true)
				.build();

		NativeAdOptions adOptions = new NativeAdOptions.Builder()
				.setVideoOptions(videoOptions)
				.build();

		builder.withNativeAdOptions(adOptions);

		// The failure callback is empty, so on a failed load the placeholder keeps whatever it
		// already contained.
		AdLoader adLoader = builder.withAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {
			}
		}).build();

		adLoader.loadAd(new AdRequest.Builder().build());
	}
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void initIrda() {
		// Looks the service up by the string name "irda". onCreate calls this only when that same
		// lookup returned non-null, so getClass below has an object.
		irdaService = getSystemService("irda");
		Class irClass = irdaService.getClass();
		Class[] paramTypes = new Class[1];
		paramTypes[0] = String.class;
		try {
			// getMethod finds only public methods, including inherited ones. If none named
			// write_irsend takes a single String, the exception is printed and writeIrsendMethod
			// stays null.
			writeIrsendMethod = irClass.getMethod("write_irsend", paramTypes);
		} catch(NoSuchMethodException e) {
			e.printStackTrace();
		}
	}	


	public void irSend(View v) {
		// Incremented on every press, before the version check, so presses on older devices are
		// counted too but never reset.
		clickCount++;
		// The API level decides both the send path and whether analytics are logged. This matches
		// the choice between initConsumerIr and initIrda in onCreate.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			sendIrCode(v);
			// On the seventh press the counter returns to 0 and one event is logged, so presses 7,
			// 14, 21 and so on each produce an event.
			if (clickCount == 7) {
				clickCount = 0;
				Bundle params = new Bundle();
				params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
				// The item id is the activity's local class name followed by "_SRC", which tells
				// apart events from different remote screens.
				params.putString(FirebaseAnalytics.Param.ITEM_ID, getLocalClassName()+"_SRC");
				analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP,params);
			}
		} else {
			sendIrCodeReflective(v);
		}

	}
	@Override
	public void onBackPressed() {
		// After the default back handling, finish() closes the activity explicitly.
		super.onBackPressed();
		finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is applied before super.onCreate and setContentView, so the inflated views
		// pick it up. An absent key falls back to "themeBlack", and an unrecognised value leaves
		// the manifest theme in place.
		SharedPreferences settingsMemory = getSharedPreferences("SelectThemePrefsFile", Context.MODE_PRIVATE);
		if (settingsMemory.getString("selected_theme", "themeBlack").equals("themeChoco")){
			setTheme(R.style.ChocoTheme);
		}else if (settingsMemory.getString("selected_theme", "themeBlack").equals("themeGray")) {
			setTheme(R.style.GrayTheme);
		}else if (settingsMemory.getString("selected_theme", "themeBlack").equals("themePink")) {
			setTheme(R.style.PinkTheme);
		}else if (settingsMemory.getString("selected_theme", "themeBlack").equals("themeBlack")) {
			setTheme(R.style.BlackTheme);
		}

		// The mask isolates the screen-size bits of screenLayout. Only large screens are forced to
		// landscape, and small, normal and xlarge screens are left unchanged.
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		super.onCreate(savedInstanceState);
		// Must come before the findViewById calls below. It also provides fl_adplaceholder_lg,
		// which the native ad callbacks look up when an ad arrives.
		setContentView(R.layout.poweronoff_seperate);
		requestNativeAds(true, true);
		// Assigned here, and irSend uses it on the seventh press.
		analytics = FirebaseAnalytics.getInstance(this);
		clickCount = 0;

		viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
		viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
		fadeInAnimation = AnimationUtils.loadAnimation(this,
				android.R.anim.fade_in);
		fadeOutAnimation = AnimationUtils.loadAnimation(this,
				android.R.anim.fade_out);
		viewFlipper.setInAnimation(fadeInAnimation);
		viewFlipper.setOutAnimation(fadeOutAnimation);
		// Each tap advances the flipper to its next child, using the fade-in and fade-out
		// animations set just above.
		viewFlipperButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				viewFlipper.showNext();
			}
		});
		//IR
		PackageManager packageManager = getApplicationContext().getPackageManager();
		// On API 19 and later, the package manager's consumer IR feature flag decides. Below that,
		// an emitter is assumed whenever getSystemService("irda") returns non-null.
		hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? packageManager.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getSystemService("irda") != null;

		SharedPreferences noAds_KEYSharedPreferences = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
		// Reads the stored value with 0 as the default when the key has never been written.
		noAdsState = noAds_KEYSharedPreferences.getInt("noAds_KEY", 0);
		// Each interstitial is loaded once here. Its listener starts a fresh load whenever the
		// ad's onAdClosed() callback fires, so the next show has an ad ready.
		videoAd = new InterstitialAd(this);
		// The unit id is set before loadAd, which InterstitialAd requires.
		videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
		AdRequest adRequest = new AdRequest.Builder().build();
		videoAd.loadAd(adRequest);
		videoAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				loadVideoAd();
			}
		});
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
		loadInterstitialAd();
		interstitialAd.setAdListener(new AdListener(){
			public void onAdClosed()
			{
				loadInterstitialAd();
			}
		});
		// Every entry is converted once, here, using this device's build values. A layout button
		// whose id is not added below sends nothing when pressed.
		irCodes = new SparseArray<String>();
		irCodes.put(R.id.powerOn, convertPattern("0000 006b 0022 0002 015b 00b1 0014 0018 0014 001a 0012 0019 0013 0018 0016 0017 0014 0018 0013 0044 0013 0018 0015 0042 0014 0043 0014 0043 0014 0043 0013 0043 0015 0042 0014 0018 0014 0043 0014 001a 0012 0043 0016 0042 0013 0043 0015 0042 0014 0043 0014 0043 0016 0016 0014 0042 0014 0019 0015 0017 0014 0018 0014 0018 0014 001a 0012 0018 0014 0043 0015 061a 015b 0059 0014 0e93"));						
		irCodes.put(R.id.powerOff, convertPattern("0000 006b 0022 0002 015b 00b1 0016 0016 0015 0019 0013 0018 0014 0017 0017 0016 0015 0017 0014 0043 0014 0017 0017 0040 0016 0040 0014 0044 0014 0044 0012 0044 0015 0043 0014 0018 0014 0043 0014 0043 0013 0043 0014 0043 0016 0041 0014 0043 0014 0043 0012 0044 0014 001a 0012 0018 0014 0019 0016 0016 0014 0018 0014 0018 0014 001a 0012 0018 0014 0043 0016 0619 015b 0059 0014 0e93"));
		irCodes.put(R.id.mute, convertPattern("0000 006b 0022 0002 015b 00b1 0015 0017 0014 0017 0015 0019 0013 0018 0014 0018 0017 0014 0015 0043 0014 0017 0017 0040 0014 0043 0015 0042 0015 0042 0014 0042 0016 0041 0016 0017 0014 0042 0015 0019 0013 0017 0016 0015 0018 0014 0015 0042 0015 0017 0016 0017 0014 0017 0015 0042 0015 0042 0015 0042 0014 0042 0016 0015 0015 0043 0016 0040 0015 0043 0015 061a 015b 0059 0015 0e92"));

		irCodes.put(R.id.buttonAV, convertPattern("0000 006b 0022 0002 015b 00b1 0014 0018 0014 001b 0011 0019 0013 0018 0016 0017 0015 0017 0013 0044 0013 0018 0015 0042 0014 0043 0014 0043 0014 0043 0013 0043 0015 0042 0014 0018 0014 0043 0014 0043 0014 0042 0014 0043 0016 0041 0014 0018 0014 0018 0014 0018 0015 0017 0014 0018 0014 001a 0012 0019 0013 0019 0013 0043 0014 0043 0014 0043 0014 0043 0016 0619 015b 0059 0014 0e93"));
		irCodes.put(R.id.button1, convertPattern("0000 006b 0022 0002 015b 00b1 0014 0018 0014 0018 0014 0019 0013 0018 0016 0017 0014 0018 0013 0044 0013 0018 0016 0041 0014 0043 0014 0043 0014 0043 0013 0043 0015 0042 0014 0018 0014 0043 0014 0043 0015 0017 0014 0018 0015 0017 0014 0018 0014 001a 0012 0019 0013 0018 0016 0016 0015 0042 0014 0043 0014 0043 0013 0043 0014 0043 0015 0042 0014 0043 0014 061b 015b 0059 0014 0e94"));
		irCodes.put(R.id.button2, convertPattern("0000 006b 0022 0002 015c 00b0 0016 0016 0016 0016 0016 0018 0014 0017 0014 0018 0016 0016 0015 0042 0015 0016 0017 0040 0016 0041 0016 0041 0016 0041 0015 0041 0017 0040 0016 0017 0015 0041 0016 0018 0014 0041 0016 0016 0017 0015 0016 0016 0016 0016 0016 0018 0014 0016 0016 0041 0016 0018 0014 0041 0016 0041 0015 0041 0016 0041 0017 0040 0016 0041 0016 0619 015c 0058 0016 0e91"));
		irCodes.put(R.id.button3, convertPattern("0000 006b 0022 0002 015c 00b0 0016 0016 0016 0016 0016 0018 0014 0016 0016 0017 0017 0015 0016 0041 0015 0016 0018 003f 0016 0041 0016 0041 0016 0041 0015 0042 0017 0040 0016 0016 0016 0041 0016 0041 0017 003f 0016 0017 0015 0018 0014 0017 0016 0016 0018 0014 0016 0016 0016 0016 0016 0018 0014 0041 0016 0041 0015 0041 0016 0041 0017 0040 0016 0041 0016 0619 015d 0057 0016 0e91"));
		irCodes.put(R.id.button4, convertPattern("0000 006b 0022 0002 015b 00b1 0014 0018 0015 0019 0013 0018 0014 0017 0017 0016 0015 0017 0014 0044 0015 0016 0017 0040 0015 0043 0015 0041 0016 0041 0014 0042 0017 0041 0015 0017 0016 0040 0015 0018 0014 0016 0015 0043 0016 0015 0016 0016 0016 0018 0012 0018 0014 0017 0017 0040 0015 0041 0015 0017 0016 0041 0014 0042 0016 0042 0014 0044 0014 0043 0014 061c 015b 0059 0015 0e92"));
		irCodes.put(R.id.button5, convertPattern("0000 006b 0022 0002 015d 00af 0016 0016 0016 0016 0016 0018 0014 0017 0015 0017 0016 0016 0015 0042 0014 0017 0017 0040 0016 0041 0016 0041 0016 0041 0014 0042 0017 0040 0016 0016 0016 0041 0016 0041 0017 0015 0016 0041 0014 0019 0014 0017 0016 0016 0017 0015 0016 0016 0016 0018 0014 0041 0016 0016 0016 0041 0014 0042 0016 0041 0017 0040 0016 0041 0016 0619 015d 0057 0016 0e91"));
		irCodes.put(R.id.button6, convertPattern("0000 006b 0022 0002 015b 00b1 0015 0016 0016 0016 0015 0018 0015 0016 0014 0018 0016 0016 0015 0042 0014 0017 0017 0040 0016 0041 0015 0042 0016 0041 0014 0041 0016 0042 0016 0016 0015 0041 0015 0019 0013 0043 0015 0042 0013 001b 0010 001b 0012 0018 0014 0018 0015 0017 0014 0043 0014 0018 0014 0018 0014 0043 0012 0044 0014 0043 0014 0043 0014 0044 0014 061b 015b 0059 0013 0e94"));
		irCodes.put(R.id.button7, convertPattern("0000 006b 0022 0002 015c 00b0 0014 0018 0016 0016 0016 0016 0015 0017 0015 0018 0014 0018 0014 0043 0014 0017 0015 0042 0017 0040 0014 0043 0015 0042 0014 0042 0015 0042 0015 0017 0015 0042 0015 0042 0015 0041 0015 0042 0015 0017 0017 0015 0017 0015 0017 0016 0015 0017 0016 0016 0016 0016 0016 0016 0014 0043 0016 0040 0015 0042 0015 0042 0015 0042 0015 061a 015b 0059 0015 0e92"));
		irCodes.put(R.id.button8, convertPattern("0000 006b 0022 0002 015b 00b1 0014 0018 0013 0019 0014 001a 0012 0019 0012 001a 0014 0018 0012 0045 0012 0019 0016 0041 0014 0043 0013 0044 0014 0043 0012 0044 0014 0043 0014 0018 0013 0044 0014 001a 0011 0019 0014 0018 0016 0041 0014 0018 0014 0018 0014 0019 0012 0019 0014 0043 0014 0043 0014 0043 0014 0018 0013 0043 0014 0043 0016 0041 0014 0043 0017 0618 015b 0059 0014 0e93"));
		irCodes.put(R.id.button9, convertPattern("0000 006b 0022 0002 015b 00b1 0014 0018 0014 0018 0014 001a 0012 0019 0013 0019 0015 0017 0013 0044 0014 0017 0017 0040 0014 0043 0015 0042 0015 0042 0014 0042 0016 0041 0014 0019 0014 0042 0014 0043 0016 0016 0015 0017 0016 0041 0014 0018 0015 0017 0015 0017 0017 0015 0016 0016 0015 0042 0016 0041 0014 0018 0014 0042 0015 0042 0016 0041 0016 0041 0016 0619 015c 0058 0014 0e93"));
		irCodes.put(R.id.button0, convertPattern("0000 006b 0022 0002 015c 00b0 0016 0016 0016 0015 0016 0016 0015 0017 0015 0018 0014 0018 0014 0043 0015 0016 0016 0041 0017 0040 0015 0042 0015 0042 0014 0042 0015 0042 0016 0016 0015 0042 0016 0016 0016 0016 0016 0016 0016 0016 0015 0019 0013 0017 0015 0017 0015 001a 0012 0042 0015 0042 0015 0042 0016 0041 0014 0042 0015 0042 0015 0042 0015 0042 0016 0619 015b 0059 0015 0e92"));
		irCodes.put(R.id.index, convertPattern("0000 006c 0022 0002 0157 00ab 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 05f0 0157 0055 0016 0e52"));
		irCodes.put(R.id.volume_UP, convertPattern("0000 006b 0022 0002 015d 00af 0016 0016 0016 0018 0014 0017 0015 0016 0018 0015 0015 0017 0014 0043 0015 0016 0018 003f 0016 0041 0016 0041 0016 0041 0014 0042 0017 0040 0016 0016 0016 0041 0016 0017 0014 0042 0016 0016 0016 0041 0014 0042 0016 0016 0016 0018 0014 0017 0014 0042 0016 0018 0013 0042 0016 0016 0016 0019 0012 0042 0017 0041 0016 0041 0016 0619 015d 0057 0016 0e91"));
		irCodes.put(R.id.Ok_Up, convertPattern("0000 006b 0022 0002 015d 00af 0017 0015 0016 0016 0017 0015 0016 0016 0016 0017 0014 0018 0015 0042 0016 0015 0017 0040 0017 0040 0016 0041 0016 0041 0014 0042 0016 0041 0016 0016 0016 0041 0016 0016 0017 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0018 0014 0016 0041 0014 0042 0016 0041 0016 0041 0016 0041 0015 0017 0016 0619 015d 0057 0016 0e91"));
		irCodes.put(R.id.channel_UP, convertPattern("0000 006b 0022 0002 015c 00b0 0016 0016 0016 0016 0016 0017 0015 0017 0014 0018 0016 0016 0015 0042 0014 0017 0017 0040 0016 0041 0016 0041 0016 0041 0015 0041 0017 0040 0016 0017 0014 0042 0016 0041 0017 003f 0016 0017 0015 0041 0017 0040 0016 0016 0016 0016 0018 0014 0016 0016 0016 0016 0016 0041 0017 0015 0016 0016 0016 0041 0016 0041 0016 0041 0016 0619 015d 0057 0016 0e92"));

		irCodes.put(R.id.Ok_left, convertPattern("0000 006d 0000 0022 0158 00ac 0015 0016 0015 0016 0014 0017 0015 0016 0015 0016 0014 0017 0015 0042 0014 0017 0015 0042 0014 0042 0016 0040 0016 0041 0014 0042 0016 0040 0016 0015 0016 0040 0016 0041 0014 0042 0015 0016 0014 0017 0015 0016 0015 0016 0014 0017 0015 0042 0014 0017 0015 0016 0016 0040 0016 0041 0015 0041 0016 0040 0016 0041 0014 0017 0015 05f4"));
		irCodes.put(R.id.Ok, convertPattern("0000 006b 0022 0002 015d 00af 0016 0016 0016 0018 0014 0017 0015 0016 0018 0015 0016 0016 0015 0042 0014 0016 0018 003f 0016 0041 0016 0041 0016 0041 0015 0041 0017 0040 0016 0016 0016 0041 0016 0041 0017 0015 0016 0016 0016 0041 0014 0018 0016 0016 0017 0015 0016 0041 0015 0017 0016 0040 0016 0041 0016 0016 0016 0041 0018 003f 0016 0041 0014 0018 0016 0619 015d 0057 0016 0e91"));
		irCodes.put(R.id.Ok_right, convertPattern("0000 006c 0022 0002 015a 00ae 0015 0017 0014 0017 0015 0017 0015 0017 0014 0017 0015 0017 0015 0042 0015 0017 0015 0042 0015 0042 0014 0042 0015 0042 0015 0042 0014 0043 0015 0017 0014 0043 0015 0017 0014 0043 0015 0017 0013 0018 0014 0018 0015 0017 0013 0018 0014 0043 0013 0044 0014 0018 0013 0044 0014 0042 0014 0043 0013 0044 0014 0043 0014 0018 0014 0604 015a 0058 0014 0e78"));
		irCodes.put(R.id.volume_DOWN, convertPattern("0000 006b 0022 0002 015b 00b1 0014 0018 0016 0016 0015 0017 0014 0018 0014 001b 0011 0019 0013 0044 0013 001a 0012 0043 0014 0043 0014 0043 0014 0043 0015 0041 0014 0043 0014 0018 0015 0042 0015 0017 0015 0042 0015 0042 0016 0040 0015 0042 0014 0018 0015 0019 0013 0017 0014 0043 0015 0017 0014 0019 0014 0017 0015 0017 0016 0041 0015 0042 0015 0042 0014 061b 015c 0058 0017 0e90"));
		irCodes.put(R.id.OK_Down, convertPattern("0000 006b 0022 0002 015c 00b0 0016 0016 0016 0016 0016 0017 0014 0018 0014 0018 0016 0016 0014 0043 0015 0016 0018 003f 0016 0041 0016 0041 0016 0041 0014 0042 0017 0040 0016 0016 0016 0041 0016 0041 0017 003f 0016 0017 0015 0018 0014 0017 0016 0016 0017 0015 0016 0041 0014 0018 0017 0015 0016 0041 0015 0041 0016 0041 0016 0041 0016 0041 0015 0017 0016 0619 015d 0057 0016 0e91"));

		irCodes.put(R.id.channel_DOWN, convertPattern("0000 006b 0022 0002 015d 00af 0016 0016 0016 0016 0016 0017 0014 0018 0015 0017 0017 0015 0014 0043 0014 0017 0017 0040 0016 0041 0016 0041 0016 0041 0015 0041 0018 003f 0016 0017 0015 0041 0016 0041 0017 003f 0016 0041 0016 0041 0016 0041 0017 0015 0016 0016 0016 0018 0014 0017 0015 0016 0018 0014 0017 0015 0016 0016 0016 0041 0017 0040 0016 0041 0016 0619 015d 0057 0016 0e91"));
		irCodes.put(R.id.menu_full, convertPattern("0000 006b 0022 0002 015d 00af 0016 0016 0016 0016 0016 0016 0015 0017 0016 0017 0015 0017 0014 0043 0015 0016 0016 0041 0018 003f 0016 0041 0016 0041 0015 0041 0016 0041 0016 0016 0016 0041 0017 0015 0016 0016 0016 0016 0016 0016 0016 0016 0016 0018 0014 0019 0012 0042 0016 0041 0016 0041 0017 0041 0014 0042 0016 0041 0016 0041 0016 0041 0015 0017 0016 0619 015c 0058 0016 0e91"));
		irCodes.put(R.id.red, convertPattern("0000 0067 0022 0002 0156 00ab 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 003f 0016 0016 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 0016 0016 003f 0016 003f 0016 0016 0016 0016 0016 0016 0016 0016 0016 003f 0016 0016 0016 0016 0016 0016 0016 003f 0016 003f 0016 003f 0016 003f 0016 0016 0016 003f 0016 003f 0016 0593 0160 0058 0016 0dc0"));
		irCodes.put(R.id.green, convertPattern("0000 0067 0022 0002 0156 00ab 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 003f 0016 0016 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 0016 0016 003f 0016 0016 0016 003f 0016 0016 0016 0016 0016 0016 0016 003f 0016 0016 0016 0016 0016 003f 0016 0016 0016 003f 0016 003f 0016 003f 0016 0016 0016 003f 0016 003f 0016 0593 0160 0058 0016 0dc0"));
		irCodes.put(R.id.blue, convertPattern("0000 0067 0022 0002 0156 00ab 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 003f 0016 0016 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 0016 0016 003f 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 003f 0016 0016 0016 0016 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 0016 0016 003f 0016 003f 0016 0593 0160 0058 0016 0dc0"));
		irCodes.put(R.id.yellow, convertPattern("0000 0067 0022 0002 0156 00ab 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 003f 0016 0016 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 0016 0016 003f 0016 003f 0016 003f 0016 0016 0016 0016 0016 0016 0016 003f 0016 0016 0016 0016 0016 0016 0016 0016 0016 003f 0016 003f 0016 003f 0016 0016 0016 003f 0016 003f 0016 0593 0160 0058 0016 0dc0"));
		// From API 19, transmission goes through ConsumerIrManager. Below that, the reflective
		// service is set up only when the irda service is present; otherwise irdaService stays
		// null and sends are skipped by the hasIrEmitter check.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// sendIrCode uses this manager. It is only reached through irSend's API 19+ branch, so
			// the two version checks must stay in agreement.
			initConsumerIr();
		} else {
			// Below API 19, hasIrEmitter is true only if the irda lookup succeeded, so initIrda
			// runs only when the service exists.
			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
				if(hasIrEmitter)
					initIrda();
			}
		}
	}
}
