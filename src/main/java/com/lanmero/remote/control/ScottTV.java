/*
 * Runs a full-screen TV remote. onCreate applies a saved theme, wires a flipping button layout,
 * sets up native and interstitial ads, and converts each button's hex IR code once into a comma
 * separated string stored in irCodes by view id. A press goes to irSend. On API 19 and newer it
 * splits that string into a carrier frequency and pulse pattern for ConsumerIrManager; below API
 * 19 it passes the whole string to a write_irsend method found by reflection on the "irda" system
 * service. hasIrEmitter, irCodes and either consumerIrManager or irSendMethod are all set in
 * onCreate before a press can send anything.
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

public class ScottTV extends Activity {

	/**
	 * Three separately loaded interstitials. Each one's onAdClosed listener requests a new ad, so
	 * a fresh one is loading after every showing.
	 */
	InterstitialAd interstitialAd, videoAd, triggerAd;
	int noAdsState;
	FirebaseAnalytics analytics;
	/**
	 * Counts irSend calls. On API 19 and newer it goes back to 0 at the seventh press, when the
	 * analytics event is logged; below API 19 it is only incremented.
	 */
	int pressCount;
	Animation fadeInAnimation, fadeOutAnimation;
	Button viewFlipperButton;
	ViewFlipper viewFlipper;
	/**
	 * Maps a button's view id to the string parseIrCode built from its hex code. Ids with no entry
	 * make both send methods do nothing.
	 */
	SparseArray<String> irCodes;
	int counter = 0;

	// variable to hold a reference to the irda service
	Object irdaService;

	// variable for accessing the irda service by reflections
	Method irSendMethod;

	// variables for handling the IR transmitter API
	Boolean hasIrEmitter;
	/**
	 * Set by initConsumerIr only when onCreate runs on API 19 or newer, which is also the only
	 * case in which irSend reaches transmitIr.
	 */
	ConsumerIrManager consumerIrManager;

	@TargetApi(Build.VERSION_CODES.M)
	public void initConsumerIr() {
		// Called at the end of onCreate on API 19 and newer. The system service is fetched once
		// and reused for every press.
		consumerIrManager =
				(ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
	}



	// This code is for sending using the new API (for Kitkat and newer!)
	@TargetApi(Build.VERSION_CODES.M)
	private void transmitIr(View view){
		// look up the converted code of the pressed button

		String irsend_code = irCodes.get(view.getId());
		// hasIrEmitter is a Boolean unboxed here, so it must already have been assigned in
		// onCreate. A null code means the pressed view has no IR entry, and then nothing is sent.
		if((irsend_code!=null) && hasIrEmitter) {
			/*
			 * Split the IR code string into an array of separate strings
			 * Then create and populate the pattern array with the values
			 * from the split string
			 */
			String[] item = irsend_code.split(",");
			// Element 0 is the carrier frequency, so the pattern is one shorter than the split
			// array. parseIrCode ends its string with a comma, but String.split drops trailing
			// empty strings, so no empty field reaches parseInt. Example: "38028,8918,4472,546,"
			// gives four items and the pattern {8918, 4472, 546}.
			int[] pattern = new int[item.length - 1];
			for (int i = 0; i < pattern.length; i++) {

				pattern[i] = Integer.parseInt(item[i + 1]);
				Log.d("PATTERN", Integer.toString(pattern[i]));
			}
			// The frequency comes from item[0] and the pattern is the one built above. A
			// NumberFormatException from parsing item[0] is a subclass of
			// IllegalArgumentException, so it is caught here along with any
			// IllegalArgumentException from transmit; either way only a stack trace is printed.
			try{
				// Send the pattern to the phones IR transmitter with the specified freq
				consumerIrManager.transmit(Integer.parseInt(item[0]), pattern);

				// Log the freq being sent to debug
				Log.d("FREQ", item[0]);

			}catch (IllegalArgumentException e){
				e.printStackTrace();
			}
		}
	}



	/**
	 * Assigns the headline, call to action, price, star rating and media views inside the inflated
	 * app install layout, then fills the text and visibility of each from the ad.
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
		final MediaView adMediaView = (MediaView) adView.findViewById(R.id.appinstall_media_lg);
		adView.setMediaView(adMediaView);

		((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
		((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

		if (vc.hasVideoContent()) {
			vc.getAspectRatio();
		}
		// INVISIBLE hides the view but keeps its space in the layout, so the other asset views do
		// not shift when the ad has no price or no rating.
		if (nativeAppInstallAd.getPrice() == null) {
			adView.getPriceView().setVisibility(View.INVISIBLE);
		} else {
			adView.getPriceView().setVisibility(View.VISIBLE);
			((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
		}
		// no store view is assigned, so it may be missing
		if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
			adView.getStoreView().setVisibility(View.INVISIBLE);
		}

		// The star rating is a boxed number that may be null. floatValue converts it for
		// RatingBar.setRating.
		if (nativeAppInstallAd.getStarRating() == null) {
			adView.getStarRatingView().setVisibility(View.INVISIBLE);
		} else {
			((RatingBar) adView.getStarRatingView()).setRating(nativeAppInstallAd.getStarRating().floatValue());
			adView.getStarRatingView().setVisibility(View.VISIBLE);
		}

		// The ad is registered with the view only after every asset view has been assigned and
		// filled above.
		adView.setNativeAd(nativeAppInstallAd);
	}

	/**
	 * Assigns the image, body and call to action views of the content ad layout and fills them
	 * from the ad.
	 */
	private void populateContentAd(NativeContentAd nativeContentAd, NativeContentAdView adView) {


		adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
		adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
		adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));


		((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
		((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

		List<NativeAd.Image> images = nativeContentAd.getImages();

		// Only the first image is shown. An empty list leaves the image view as the layout
		// inflated it.
		if (images.size() > 0) {
			((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
		}

		adView.setNativeAd(nativeContentAd);
	}

	/**
	 * Requests one native ad from the unit in R.string.native_advanced_remote, accepting app
	 * install ads, content ads or both. Whichever type arrives is inflated into its own layout and
	 * put into the fl_adplaceholder_lg frame; onCreate calls this with both flags true.
	 */
	public void loadNativeAds(boolean appinstall, boolean content) {
		// With neither format requested there is nothing to build a loader for, so a Toast is
		// shown and no request is made.
		if (!appinstall && !content) {
			Toast.makeText(this, "At least one ad format must be checked to request an ad.", Toast.LENGTH_SHORT).show();
			return;
		}

		AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

		if (appinstall) {
			builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
				@Override
				public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
					FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
					NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
							.inflate(R.layout.native_adv_app_install_lg, null);
					populateAppInstallAd(appInstallAd, adView);
					// Clearing the frame first keeps at most one ad view in it, so a newly loaded
					// ad replaces the previous one instead of stacking.
					frameLayout.removeAllViews();
					frameLayout.addView(adView);
				}
			});
		}

		if (content) {
			builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
				@Override
				public void onContentAdLoaded(NativeContentAd contentAd) {

					// Uses the same placeholder as the app install branch, so a content ad
					// replaces an app install ad and the other way round.
					FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
					NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
							.inflate(R.layout.native_adv_ad_content_lg, null);
					populateContentAd(contentAd, adView);
					frameLayout.removeAllViews();
					frameLayout.addView(adView);
				}
			});
		}


		// Video assets in native ads start muted.
		VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true)
				.build();
		NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
		builder.withNativeAdOptions(adOptions);

		AdLoader adLoader = builder.withAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {

			}
		}).build();

		// The request is asynchronous: the placeholder is only touched when one of the loaded
		// listeners above runs.
		adLoader.loadAd(new AdRequest.Builder().build());
	}

	// Initialize irda API. Find the IRDA system service and save a reference to the object
	public void initIrdaService() {
		// get a reference to the irda service (which should be running)
		irdaService = getSystemService("irda");

		// This code finds the write_irsend method (which is hidden and cannot be called directly ...
		// using reflection to bypass )
		Class irdaClass = irdaService.getClass();
		// onCreate calls this only when hasIrEmitter is true, which below API 19 means
		// getSystemService("irda") returned an object, so getClass above has something to act on.
		// The parameter list holds just String, matching write_irsend(String).
		Class[] cArg = new Class[1];
		cArg[0] = String.class;
		try {
			// getMethod only finds a public method with this name and one String parameter. If
			// there is none, the exception is printed and irSendMethod stays null, which
			// sendIrViaReflection checks before invoking.
			irSendMethod = irdaClass.getMethod("write_irsend", cArg);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	// This code will call write_irsend method with the value
	private void sendIrViaReflection(View view){

		// look up the converted code of the pressed button

		String irsend_code = irCodes.get(view.getId());
		// irSendMethod is null when initIrdaService never ran or found no write_irsend; in both
		// cases the press sends nothing. The whole comma string from parseIrCode, frequency first,
		// is passed as the single argument.
		if((irsend_code!=null) && hasIrEmitter && irSendMethod != null) {
			try {
				// Reflection errors, and exceptions thrown inside write_irsend (which arrive
				// wrapped in InvocationTargetException), are only printed, so the user gets no
				// sign that a send failed.
				irSendMethod.invoke(irdaService, irsend_code);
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
	 * These loaders each build a new default AdRequest. They run from the onAdClosed listeners set
	 * in onCreate, so the next showing has a freshly requested ad.
	 */
	private void loadVideoAd(){
		//Request new Interstitial Ad
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		videoAd.loadAd(adRequest);
	}

	private void loadInterstitialAd(){
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		interstitialAd.loadAd(adRequest);
	}


	private void loadTriggerAd(){
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		triggerAd.loadAd(adRequest);
	}

	private void showTriggerAd(){
		// If the trigger ad has not finished loading, the button press does nothing and no later
		// show is queued.
		if(triggerAd.isLoaded()){
			triggerAd.show();
		}
	}

	// Converts a Pronto hex code into a comma separated string:
	// the carrier frequency first, then the pattern values.
	protected String parseIrCode(String irCode){

		// example of hex input
		// 0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016
		// 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016
		// 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016
		// 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041
		// 0015 0689 0157 0056 0015 0E94

		// split by spaces into string array
		String[] array =irCode.split(" ");
		// convert to array list as it's easier to work with
		List<String> list = new ArrayList<String>(Arrays.asList(array));
		// The first four hex words are not pattern values. The first, third and fourth are
		// discarded and only the second is kept as the frequency word. With the example above,
		// 0000 is dropped, 006D is parsed in radix 16 as 109, and 0022 and 0002 are dropped,
		// leaving only pattern words in the list.
		list.remove(0);
		int frequency = Integer.parseInt(list.remove(0), 16);
		list.remove(0);
		list.remove(0);

		// the pattern values are converted differently depending on API level and manufacturer
		for (int i = 0; i < list.size(); i++)
		{

			// On API 19 before 4.4.3 (not HTC) the hex values are only converted to decimal counts:
			// 0015 becomes 21.
			if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
				// Build.VERSION.RELEASE is compared as a string, character by character, so
				// "4.4.2" sorts before "4.4.3" and takes this branch. The condition does not
				// depend on i, so every word in one call gets the same conversion.
				int temp = Integer.parseInt(list.get(i), 16);
				list.set(i, Integer.toString(temp));
			}
			else {
				// On KitKat 4.4.3 and newer, and on HTC devices, each count is multiplied by 26. For
				// example, 0015 becomes 21 * 26 = 546 and 0016 becomes 22 * 26 = 572. On any other
				// device below KitKat the values are only converted to decimal counts.
				if ( (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) || (Build.MANUFACTURER.equalsIgnoreCase("HTC")) ) {
					// The product always fits in an int: the largest four-digit word, FFFF =
					// 65535, times 26 is 1703910.
					int temp = (Integer.parseInt(list.get(i), 16) * 26);
					list.set(i, Integer.toString(temp));
				}
				else {
					int temp = Integer.parseInt(list.get(i), 16);
					list.set(i, Integer.toString(temp));
				}

			}
		}


		// Convert the frequency word into the carrier frequency
		double temp_double=1000000 / (0.241246 * frequency);
		// The cast truncates toward zero. For 006D: 0.241246 * 109 = 26.295814, and 1000000 /
		// 26.295814 ≈ 38028.87, giving 38028. A frequency word of 0000 makes the double division
		// yield Infinity, which the cast turns into Integer.MAX_VALUE.
		int carrier_freq = (int) temp_double;


		// Put the carrier frequency in front of the pattern values
		list.add(0, Integer.toString(carrier_freq));

		// Build the string of comma separated values
		String dataAsString = "";
		Iterator<String> iterator = list.iterator();

		// Iterate through the list and build the string with comma separated values
		while (iterator.hasNext())
		{
			// Every value, the last included, is followed by a comma. With the multiply branch the
			// example becomes "38028,8918,4472,546,572,...," since 0157 = 343 * 26 = 8918 and 00AC
			// = 172 * 26 = 4472; with the decimal-only branch it starts "38028,343,172,21,22,".
			dataAsString += iterator.next() + ",";
		}
		// return string
		return dataAsString;

	}


	/**
	 * Handles a remote button press, using the clicked view's id to pick the code. API 19 and
	 * newer send through ConsumerIrManager and count presses for analytics; older versions go
	 * through the reflected irda method.
	 */
	public void irSend(View view) {
		pressCount++;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			transmitIr(view);
			// Trace: starting from 0 after onCreate, presses 1 to 6 only count. The 7th logs a
			// join_group event with group_id Remote_Button_Clicks and item_id set to the local
			// class name plus "_SRC", then resets, so the 14th, 21st and later multiples of seven
			// log again.
			if (pressCount == 7) {
				pressCount = 0;
				Bundle params = new Bundle();
				params.putString("group_id", "Remote_Button_Clicks");
				params.putString("item_id", this.getLocalClassName() + "_SRC");
				analytics.logEvent("join_group", params);
			}
		} else{
			sendIrViaReflection(view);
		}
	}


	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//Load theme from settings sharedpreferences file
		SharedPreferences sharedPreferences =
				getSharedPreferences("SelectThemePrefsFile", Context.MODE_PRIVATE);
		// setTheme runs before super.onCreate and setContentView so the theme applies to the
		// inflated views. An unset preference defaults to themeBlack and gives BlackTheme; any
		// other unknown value matches no branch and leaves the activity's default theme.
		if ( sharedPreferences.getString("selected_theme", "themeBlack").equals("themeChoco")) {
			setTheme(R.style.ChocoTheme);
		}else if ( sharedPreferences.getString("selected_theme", "themeBlack").equals("themeGray")) {
			setTheme(R.style.GrayTheme);
		}else if ( sharedPreferences.getString("selected_theme", "themeBlack").equals("themePink")) {
			setTheme(R.style.PinkTheme);
		}else if ( sharedPreferences.getString("selected_theme", "themeBlack").equals("themeBlack")) {
			setTheme(R.style.BlackTheme);
		}

		// Only an exact SCREENLAYOUT_SIZE_LARGE match forces landscape; XLARGE and smaller sizes
		// keep the default orientation.
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
				== Configuration.SCREENLAYOUT_SIZE_LARGE) {
			// on a large screen device ...
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.full_remote_viewflipper);

		analytics = FirebaseAnalytics.getInstance(this);

		pressCount=0;

		// Native ads are requested before the rest of the UI is wired, and the result lands in the
		// placeholder later.
		loadNativeAds(true, true);


		viewFlipperButton = (Button)findViewById(R.id.view_flipper_button);
		viewFlipper = (ViewFlipper)findViewById(R.id.viewflipper);
		fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
		fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
		// The ViewFlipper fades between its pages. Each tap of the flipper button advances one
		// page, and showNext wraps from the last page back to the first.
		viewFlipper.setInAnimation(fadeInAnimation);
		viewFlipper.setOutAnimation(fadeOutAnimation);
		viewFlipperButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				viewFlipper.showNext();
			}
		});


		// check for IR emitter and save result
		hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getSystemService("irda") != null;


		// Restore preferences
		SharedPreferences settings = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
		noAdsState = settings.getInt("noAds_KEY", 0);


		//Create a video interstitial ad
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

		//Create Trigger Ad
		Button trigger = (Button)findViewById(R.id.trigger_ad);
		triggerAd =
				new InterstitialAd(this);
		triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
		loadTriggerAd();
		triggerAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				loadTriggerAd();
			}
		});

		trigger.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showTriggerAd();
			}
		});




		//Create and load interstitial ad
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
		loadInterstitialAd();
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				loadInterstitialAd();
			}
		});


		// Each hex code is converted once here, using the device's API level and manufacturer, so
		// a press only needs a SparseArray lookup. Keys are view ids from the layout; irSend on
		// any other view finds no entry and sends nothing.
		irCodes = new SparseArray<String>();
		irCodes.put(R.id.powerOnOff, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.mute, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.buttonAV, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.button1, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.button2, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.button3, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.button4, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.button5, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.button6, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.button7, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.button8, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.button9, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.button0, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.volume_UP, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.volume_DOWN, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.channel_UP, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.channel_DOWN, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.menu_full, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.Ok, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.Ok_left, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.Ok_right, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.Ok_Up, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.OK_Down, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.red, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.green, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.blue, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.yellow, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));


		// Check API lvl >=19 and call initConsumerIr();  (for K)
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			// The send service is set up last, after hasIrEmitter and irCodes. API 19 and newer
			// always get a ConsumerIrManager, even without an emitter, while older versions look
			// up the irda method only when an emitter was found.
			initConsumerIr();
			// for all other versions where ir is not supported, but phone still has IR transmitter, do the following
		} else if ((android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) && hasIrEmitter){
			// Below API 19 without an emitter neither service is set up, and the hasIrEmitter and
			// irSendMethod checks in sendIrViaReflection keep presses from sending.
			initIrdaService();
		}

	}
}
