/*
 * Turns this activity into an infrared remote control page with ads around it. onCreate applies
 * the saved theme and builds the flipper pages. It then starts the native and interstitial ad
 * loads, decides whether the device has an IR emitter, and converts every hex code string once
 * into a comma-separated pattern stored in commandCodes under a view id. A click reaches irSend.
 * From KitKat on, transmitCode splits the pattern into a carrier value and an int array for
 * ConsumerIrManager; below KitKat, invokeIrsend passes the same string to a write_irsend method
 * found by reflection on the "irda" service. irSend depends on the state that onCreate sets up.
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
import com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Wansa extends Activity {

	//Firebase Analytics to track button clicks
	FirebaseAnalytics analytics ;

	//Button clicks since the last analytics event
	int clickCount ;

	/**
	 * Set once in onCreate. From KitKat on it comes from the consumer IR feature flag; below
	 * KitKat it is true when the "irda" system service exists. Both send paths check it, so a
	 * missing emitter turns clicks into no-ops.
	 */
	Boolean hasIrEmitter;
	ConsumerIrManager consumerIrManager;
	/**
	 * Only assigned by initIrda, which onCreate calls below KitKat and only when hasIrEmitter is
	 * true; on newer devices this stays null.
	 */
	Object irdaService;
	/**
	 * Looked up by reflection on irdaService as a public method named write_irsend that takes one
	 * String argument.
	 */
	Method irsendMethod;
	/**
	 * Maps a view id to the pattern string built by toPatternString. The format is the carrier
	 * value first, then one duration per entry, each followed by a comma. A view with no entry is
	 * ignored by both send paths.
	 */
	SparseArray<String> commandCodes;
	int counter=0;
	int noAdsCount;

	ViewFlipper viewFlipper;
	Button flipButton;
	Animation fadeInAnimation;
	Animation fadeOutAnimation;
	InterstitialAd interstitialAd;
	InterstitialAd triggerAd;
	InterstitialAd videoAd;

	/**
	 * Parses the stored pattern for the clicked view and sends it through ConsumerIrManager. This
	 * relies on onCreate having filled commandCodes and called initConsumerIr.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	private void transmitCode(View v) {
		String strPattern = commandCodes.get(v.getId());
		if (strPattern != null) {
			if (hasIrEmitter) {
				// The pattern ends with a comma, but String.split drops trailing empty strings. So
				// "41451,260,520," gives three tokens: index 0 is the carrier and the rest are
				// durations.
				String[] pattern = strPattern.split(",");
				// One slot fewer than the tokens, because the first token is the carrier
				// frequency, not a duration; for the three-token example the array holds 260 and
				// 520.
				int[] pat = new int[pattern.length - 1];
				for (int i=0;i<pat.length;i++) {
					// This throws NumberFormatException if an entry is not decimal text.
					pat[i] = Integer.parseInt(pattern[i + 1]);
					Log.d("PATTERN", Integer.toString(pat[i]));
				}

				// A pattern the IR service rejects is printed and dropped instead of crashing the
				// click handler.
				try {
					consumerIrManager.transmit(Integer.parseInt(pattern[0]), pat);
					Log.d("FREQ", pattern[0]);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Binds the native app-install ad's headline, call-to-action, price, star rating and media
	 * views from the inflated layout. Setters must run before the getters below, since each getter
	 * returns the view registered by its setter.
	 */
	private void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd,

										  NativeAppInstallAdView adView) {

		VideoController vc = nativeAppInstallAd.getVideoController();

		vc.setVideoLifecycleCallbacks(new VideoLifecycleCallbacks() {
			@Override
			public void onVideoEnd() {
				super.onVideoEnd();
			}
		});
		// Each NativeAd must be mapped to at least a View to be shown.
		// To map, call the appropriate setter method on the NativeAdView.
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
		// INVISIBLE rather than GONE keeps the price slot's space, so the layout does not shift
		// between ads with and without a price.
		if (nativeAppInstallAd.getPrice()  == null) {
			adView.getPriceView().setVisibility(View.INVISIBLE);
		} else {
			adView.getPriceView().setVisibility(View.VISIBLE);
			((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
		}

		// No store view is registered in this method, so getStoreView can be null; the second
		// check keeps this line from throwing in that case.
		if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
			adView.getStoreView().setVisibility(View.INVISIBLE);
		}

		// A missing rating hides the bar. Otherwise the Double rating is narrowed to float for
		// RatingBar and the bar is made visible again, because this view may have been hidden for
		// an earlier ad.
		if (nativeAppInstallAd.getStarRating() == null) {
			adView.getStarRatingView().setVisibility(View.INVISIBLE);
		} else {
			((RatingBar) adView.getStarRatingView())
					.setRating(nativeAppInstallAd.getStarRating().floatValue());
			adView.getStarRatingView().setVisibility(View.VISIBLE);
		}
		// This method tells the Google Mobile Ads SDK that you have finished populating
		// your native ad view with this native ad.
		adView.setNativeAd(nativeAppInstallAd);
	}

	/**
	 * Binds only the image, body and call-to-action views of a native content ad, then registers
	 * the ad with the view.
	 */
	private void populateContentAdView(NativeContentAd nativeContentAd,
									   NativeContentAdView adView) {

		adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
		adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
		adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
		((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
		((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
		// Only the first image is shown. An empty list leaves the ImageView with whatever drawable
		// the layout gave it.
		List<NativeAd.Image> images = nativeContentAd.getImages();
		if (images.size() > 0) {
			((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
		}
		adView.setNativeAd(nativeContentAd);
	}

	/**
	 * Send path for devices below KitKat. It hands the whole comma-separated pattern, carrier
	 * included, to the reflected irda method as one String.
	 */
	private void invokeIrsend(View v) {
		String strPattern = commandCodes.get(v.getId());
		// irsendMethod stays null if initIrda did not find write_irsend, or if initIrda never ran
		// because there was no emitter. The checks below cover both cases.
		if (strPattern != null && hasIrEmitter && irsendMethod != null) {
			try {
				// Failures from reflection or from the vendor method itself are printed and
				// swallowed, so a failed send does nothing visible.
				irsendMethod.invoke(irdaService, strPattern);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Starts a new load of the video interstitial. The onAdClosed listener set in onCreate calls
	 * this so a fresh ad is ready for the next show.
	 */
	private void loadVideoAd() {

		//AdMob Video Ad

		AdRequest adRequest = new AdRequest.Builder()
				.build();
		videoAd.loadAd(adRequest);

	}

	private void loadInterstitialAd() {

		//AdMob Interstitial Ad

		AdRequest adRequest = new AdRequest.Builder()
				.build();
		interstitialAd.loadAd(adRequest);

	}

	private void loadTriggerAd() {

		//AdMob Trigger Ad

		AdRequest adRequest = new AdRequest.Builder()
				.build();
		triggerAd.loadAd(adRequest);


	}

	/**
	 * The ad is shown only if the isLoaded() check passes; otherwise the click does nothing.
	 */
	private void showTriggerAd (){
		// Display the ad when loaded.
		if (triggerAd.isLoaded()) {
			triggerAd.show();
		}

	}
	/**
	 * Converts a space-separated hex code string into the pattern format used by commandCodes. It
	 * drops token 0, parses token 1 as the hex frequency value, and drops tokens 2 and 3. The
	 * remaining tokens become durations. The input needs at least four tokens, or remove(0) throws
	 * IndexOutOfBoundsException, and any non-hex token throws NumberFormatException.
	 */
	protected String toPatternString(String irCode) {
		String[] split = irCode.split(" ");
		// Copied into an ArrayList because the list from Arrays.asList is fixed-size and does not
		// support the remove and add calls below.
		List<String> ircode = new ArrayList<>(Arrays.asList(split));
		ircode.remove(0);
		// Parsed as base 16, so a token of "0064" gives a frequency value of 100.
		int frequency = Integer.parseInt(ircode.remove(0), 16);
		ircode.remove(0);
		ircode.remove(0);
		// Every remaining token is a hex duration. The branches below rewrite it; on any other SDK
		// or manufacturer the entry becomes its plain decimal count.
		for (int i=0;i<ircode.size();i++) {
			// Decided per token, but the Build values do not change while the loop runs, so every
			// token takes the same branch. The release check compares version strings
			// lexicographically. Example for the middle branch: token "000A" is 10, times 26 gives
			// "260".
			if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
				//Pulse counts are passed unchanged on KitKat before 4.4.3 (not HTC)
				ircode.set(i, Integer.toString(Integer.parseInt(ircode.get(i), 16)));
			}
			else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
				//Pulse counts converted to microseconds
				ircode.set(i, Integer.toString(Integer.parseInt(ircode.get(i), 16) * 26));
			}
			else {
				//Pulse counts passed unchanged to the irda service
				ircode.set(i, Integer.toString(Integer.parseInt(ircode.get(i), 16)));
			}
		}
		// Inserted at index 0 after the loop so the carrier leads the durations. With frequency
		// value 100: 100 × 0.241246 = 24.1246, and 1000000 / 24.1246 ≈ 41451.5, which truncates to
		// 41451. A frequency value of 0 gives an infinite double, and the int cast turns it into
		// Integer.MAX_VALUE.
		ircode.add(0, Integer.toString((int) (1000000.0d / (((double) frequency) * 0.241246d))));
		String pattern = "";
		// Every entry, including the last, is followed by a comma, e.g. "41451,260,520,";
		// transmitCode depends on split discarding that trailing empty piece.
		for (String entry : ircode) {
			pattern += entry + ",";
		}
		return pattern;
	}

	@TargetApi(Build.VERSION_CODES.M)
	public void initConsumerIr() {
		// Runs from KitKat on regardless of hasIrEmitter; transmitCode checks the flag before
		// using the manager.
		consumerIrManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
	}

	/**
	 * Requests native ads of the checked formats.
	 *
	 * @param appInstall app install check box state.
	 * @param content content check box state.
	 */
	public void requestNativeAds(boolean appInstall, boolean content) {
		// Requesting no format at all is refused with a toast and no ad request is made.
		if (!appInstall && !content) {
			Toast.makeText(this, "At least one ad format must be checked to request an ad.",
					Toast.LENGTH_SHORT).show();
			return;
		}

		// One loader carries a listener for each requested format. Whichever format is served is
		// inflated into the same placeholder.
		AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

		if (appInstall) {
			builder.forAppInstallAd(new OnAppInstallAdLoadedListener() {
				@Override
				public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
					FrameLayout frameLayout =
							(FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
					NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
							.inflate(R.layout.native_adv_app_install_lg, null);
					populateAppInstallAdView(appInstallAd, adView);
					// Clearing first means a newly loaded ad replaces the previous one instead of
					// stacking under it in the FrameLayout.
					frameLayout.removeAllViews();
					frameLayout.addView(adView);
				}
			});
		}

		if (content) {
			// Same placement as the app-install listener. A content ad that loads after an
			// app-install ad replaces it in the placeholder.
			builder.forContentAd(new OnContentAdLoadedListener() {
				@Override
				public void onContentAdLoaded(NativeContentAd contentAd) {
					FrameLayout frameLayout =
							(FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
					NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
							.inflate(R.layout.native_adv_ad_content_lg, null);
					populateContentAdView(contentAd, adView);
					frameLayout.removeAllViews();
					frameLayout.addView(adView);
				}
			});
		}

		// Native video ads start muted, and these options apply to both formats built by this
		// loader.
		VideoOptions videoOptions = new VideoOptions.Builder()
				.setStartMuted(true)
				.build();

		NativeAdOptions adOptions = new NativeAdOptions.Builder()
				.setVideoOptions(videoOptions)
				.build();

		builder.withNativeAdOptions(adOptions);

		AdLoader adLoader = builder.withAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {
			}
		}).build();

		// The load runs asynchronously; the listeners above run later, when an ad arrives.
		adLoader.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Precondition: the "irda" service exists. onCreate calls this only when hasIrEmitter is true
	 * below KitKat, which is exactly the non-null check on this service. Calling it elsewhere with
	 * no such service would throw NullPointerException at getClass.
	 */
	public void initIrda() {
		irdaService = getSystemService("irda");
		// The method is looked up on the runtime class of the service object, since it is not part
		// of a public platform interface in this code.
		Class localClass = irdaService.getClass();
		Class[] arrayOfClass = new Class[1];
		arrayOfClass[0] = String.class;
		try {
			// getMethod finds only public methods, including inherited ones, whose parameter list
			// is exactly one String.
			irsendMethod = localClass.getMethod("write_irsend", arrayOfClass);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Click handler for remote buttons; the clicked view's id selects the pattern in commandCodes.
	 */
	public void irSend(View v) {
		// Incremented on every click before the SDK check, on both send paths.
		clickCount = clickCount+1;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			transmitCode(v);
			// On the KitKat path, every seventh click resets the counter to zero and logs one
			// analytics event. The 7th, 14th, 21st clicks and so on each produce one event.
			if (clickCount==7)
			{clickCount = 0;

				Bundle params1 = new Bundle();
				params1.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
				// The activity's class name plus a suffix identifies which remote screen sent the
				// batch of clicks.
				params1.putString(FirebaseAnalytics.Param.ITEM_ID, getLocalClassName() + "_SRC");
				analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params1);
			}
		}
		else {
			invokeIrsend(v);
		}
	}

	/**
	 * The default back handling runs first, then finish() closes this activity.
	 */
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Theme selection must run before super.onCreate and setContentView, because the theme is
		// read when views are inflated.
		SharedPreferences sharedPreferences_SelectTheme = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
		String checkString = "themeBlack";
		// Defaults to "themeBlack" when nothing was saved. A stored value that matches none of the
		// four names leaves the theme declared for the activity unchanged.
		String prefString = sharedPreferences_SelectTheme.getString("selected_theme",checkString);
		if (prefString.equals("themeChoco")) {
			setTheme(R.style.ChocoTheme);
		}
		else if (prefString.equals("themeGray")) {
			setTheme(R.style.GrayTheme);
		}
		else if (prefString.equals("themePink")) {
			setTheme(R.style.PinkTheme);
		}
		else if (prefString.equals("themeBlack")) {
			setTheme(R.style.BlackTheme);
		}
		// Masking keeps only the screen-size bits of screenLayout. Only LARGE is forced to
		// landscape, so NORMAL, SMALL and XLARGE keep their default orientation.
		int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		if(screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		super.onCreate(savedInstanceState);

		// Must precede every findViewById call below, which would otherwise return null.
		setContentView(R.layout.full_remote_viewflipper);

		//Firebase Analytics Object
		analytics = FirebaseAnalytics.getInstance(Wansa.this);

		//Counter set to zero for every instance of activity
		clickCount = 0;

		//Load native ads
		requestNativeAds(true, true);

		flipButton = (Button) findViewById(R.id.view_flipper_button);
		viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);

		fadeInAnimation = AnimationUtils.loadAnimation(this,
				android.R.anim.fade_in);
		fadeOutAnimation = AnimationUtils.loadAnimation(this,
				android.R.anim.fade_out);

		// Each showNext from the flip button below fades the outgoing page out and the next page
		// in. ViewFlipper wraps from the last page back to the first.
		viewFlipper.setInAnimation(fadeInAnimation);
		viewFlipper.setOutAnimation(fadeOutAnimation);

		flipButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				viewFlipper.showNext();
			}
		});

		PackageManager packageManager = getApplicationContext().getPackageManager();
		// Below KitKat this reuses the same "irda" lookup that initIrda performs later, so a true
		// result guarantees initIrda gets a non-null service.
		hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? packageManager.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getSystemService("irda") != null;

		SharedPreferences noAds_SP = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
		noAdsCount = noAds_SP.getInt("noAds_KEY",0);

		// Unlike the other two interstitials, this one is loaded directly here instead of through
		// its load helper; later reloads go through loadVideoAd.
		videoAd = new InterstitialAd(this);
		videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));

		AdRequest adRequest = new AdRequest.Builder()
				.build();
		videoAd.loadAd(adRequest);
		// The listener is attached after the first loadAd. Its onAdClosed() callback starts a new load of
		// the same unit.
		videoAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				loadVideoAd();
			}
		});

		//Button and Real Trigger Ad
		final Button triggerButton = (Button) findViewById(R.id.trigger_ad);

		// Ad unit id must be set before loadTriggerAd is called, since the request is made against
		// that unit.
		triggerAd = new InterstitialAd(this);
		triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
		loadTriggerAd();

		// Whenever onAdClosed() fires on this listener, the trigger unit is loaded again, so the button can
		// show another ad later.
		triggerAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				loadTriggerAd();
			}
		});

		triggerButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showTriggerAd();
			}
		});

		//AdMob Interstitial

		interstitialAd = new InterstitialAd(this);
		// Set up like the trigger ad: the unit id first, then a load, then a listener that reloads
		// after each close.
		interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));

		loadInterstitialAd();
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				loadInterstitialAd();
			}
		});

		// Filled after the ads are set up but inside onCreate. irSend can therefore use it for
		// every click that arrives after creation.
		commandCodes = new SparseArray<>();
		// Each code string is converted once here, so the pattern reflects the device's Build
		// values at startup. A malformed string throws during onCreate, not at click time.
		commandCodes.put(R.id.powerOnOff, toPatternString("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0016 0E47"));
		commandCodes.put(R.id.mute, toPatternString("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0015 0E43"));
		commandCodes.put(R.id.buttonAV, toPatternString("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0016 0E43"));
		commandCodes.put(R.id.button1, toPatternString("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E43"));
		commandCodes.put(R.id.button2, toPatternString("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F7 0156 0055 0016 0E44"));
		commandCodes.put(R.id.button3, toPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0016 0E43"));
		commandCodes.put(R.id.button4, toPatternString("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0016 0E42"));
		commandCodes.put(R.id.button5, toPatternString("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0015 0E46"));
		commandCodes.put(R.id.button6, toPatternString("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E45"));
		commandCodes.put(R.id.button7, toPatternString("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0016 0E44"));
		commandCodes.put(R.id.button8, toPatternString("0000 006D 0022 0002 0156 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0016 0E43"));
		commandCodes.put(R.id.button9, toPatternString("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0016 0E43"));
		commandCodes.put(R.id.button0, toPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0015 0E43"));
		commandCodes.put(R.id.index, toPatternString("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0016 0015 05F7 0156 0055 0016 0E44"));
		commandCodes.put(R.id.Ch_list, toPatternString("0000 006D 0022 0002 0156 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 05F7 0156 0055 0016 0E42"));
		commandCodes.put(R.id.volume_UP, toPatternString("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 05F7 0156 0055 0015 0E43"));
		commandCodes.put(R.id.volume_DOWN, toPatternString("0000 006D 0022 0002 0155 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0015 0E44"));
		commandCodes.put(R.id.channel_UP, toPatternString("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0015 0040 0015 05FA 0156 0055 0015 0E45"));
		commandCodes.put(R.id.channel_DOWN, toPatternString("0000 006D 0022 0002 0155 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F6 0156 0055 0016 0E41"));
		commandCodes.put(R.id.menu_full, toPatternString("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 05F7 0156 0055 0015 0E43"));
		commandCodes.put(R.id.Ok, toPatternString("0000 006D 0022 0002 0155 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0016 0015 0040 0015 003F 0016 003F 0016 0015 0016 05F7 0156 0055 0016 0E44"));
		commandCodes.put(R.id.Ok_left, toPatternString("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0015 05FA 0156 0055 0015 0E45"));
		commandCodes.put(R.id.Ok_right, toPatternString("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F6 0156 0055 0016 0E42"));
		commandCodes.put(R.id.Ok_Up, toPatternString("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 05F7 0156 0055 0016 0E43"));
		commandCodes.put(R.id.OK_Down, toPatternString("0000 006D 0022 0002 0155 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 05F8 0156 0055 0015 0E42"));
		commandCodes.put(R.id.red, toPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 05F9 0156 0055 0015 0E42"));
		commandCodes.put(R.id.green, toPatternString("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F7 0156 0055 0016 0E43"));
		commandCodes.put(R.id.blue, toPatternString("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 003F 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 05F9 0156 0055 0015 0E44"));
		commandCodes.put(R.id.yellow, toPatternString("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0016 0E43"));

		// On KitKat and later, ConsumerIrManager is always used. The reflected irda service is
		// used only below KitKat and only when the device has the irda service.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// Only one backend is prepared per device: the consumer IR manager from KitKat on, or
			// the reflected irda method below it.
			initConsumerIr();
		} else {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
				initIrda();
			}
		}
	}
}
