/*
 * Turns this screen into an infrared remote for a set-top box. onCreate applies the saved theme,
 * shows a view flipper of button pages, starts the native and interstitial ad loads, then fills
 * irCodes with one decimal pattern string per button id, each built by buildIrPattern from a
 * space-separated hex code. irSend takes the pressed view. On API 19 and later it hands the view
 * to transmitIr, which sends through ConsumerIrManager; below that it hands it to
 * sendIrViaReflection, which passes the same string to write_irsend on the "irda" system service.
 * Both paths read irCodes, hasIrEmitter and the service fields, which onCreate sets only at its
 * end. Loaded native ads are bound into a placeholder frame, and each interstitial reloads itself
 * after it is closed.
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
import android.view.View.OnClickListener;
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
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * A button's view id is the only key to its IR string, so a view passed to irSend whose id has no
 * entry in irCodes sends nothing on either path.
 */
public class ChallengerSTB extends Activity {

	/**
	 * Maps a view id to the string from buildIrPattern: the carrier frequency first, then the
	 * durations, each value followed by a comma. It is filled once in onCreate and only read
	 * afterwards.
	 */
	SparseArray<String> irCodes;
	/**
	 * Counts irSend calls. On API 19 and later it is reset to 0 after the seventh press logs an
	 * analytics event; below API 19 it is incremented but never reset.
	 */
	int pressCount;

	/**
	 * Looks up the pressed view's string and sends it. For a stored "41451,260,520,", String.split
	 * drops the trailing empty piece and gives ["41451","260","520"], so the carrier frequency is
	 * 41451 and the pattern is {260, 520}. Nothing is sent when the id has no entry or
	 * hasIrEmitter is false.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	private void transmitIr(View view){
		String irString = irCodes.get(view.getId());
		if(irString != null && hasIrEmitter){
			String[] split = irString.split(",");
			// One slot fewer than the split, because split[0] holds the frequency rather than a
			// duration.
			int[] pattern = new int[split.length-1];

			for(int i = 0; i < pattern.length; i++){
				// The stored durations are already decimal, so no radix is given here. A
				// non-numeric token would throw NumberFormatException, and this parse sits outside
				// the try below.
				pattern[i] = Integer.parseInt(split[i+1]);
				Log.d("PATTERN", Integer.toString(pattern[i]));
			}

			try{
				// transmit throws IllegalArgumentException for a pattern it rejects. That
				// exception, and a NumberFormatException from parsing split[0] (a subclass), are
				// caught and printed, so the click handler returns normally.
				consumerIrManager.transmit(Integer.parseInt(split[0]), pattern);
				Log.d("FREQ", split[0]);
			}catch(IllegalArgumentException e){
				e.printStackTrace();
			}
		}else if(!hasIrEmitter){

		}
	}

	/**
	 * Binds an app-install ad to a freshly inflated layout. Each asset view is first registered on
	 * adView by its id, then read back through the getters to set the text, price and rating;
	 * setNativeAd is called last, once every view is bound.
	 */
	private void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {
		VideoController vc = nativeAppInstallAd.getVideoController();

		// The callback only defers to the default onVideoEnd, so the end of a video triggers
		// nothing here.
		vc.setVideoLifecycleCallbacks(new com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks(){
			@Override
			public void onVideoEnd() {
				super.onVideoEnd();
			}
		});

		// These ids must exist in native_adv_app_install_lg. The casts below depend on the
		// layout's view types: the headline must be a TextView, the call to action a Button, the
		// price a TextView and the stars a RatingBar.
		adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
		adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
		adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
		adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
		adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));

		((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
		((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

		// When the ad carries video, VideoController.getAspectRatio() is called on it before the remaining
		// assets are bound.
		if (vc.hasVideoContent()) {
			vc.getAspectRatio();
		}

		// Price, store and rating are optional assets. When one is null its view is set INVISIBLE,
		// which keeps its space in the layout instead of collapsing it.
		if (nativeAppInstallAd.getPrice() == null) {
			adView.getPriceView().setVisibility(View.INVISIBLE);
		} else {
			adView.getPriceView().setVisibility(View.VISIBLE);
			((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
		}

		// Nothing on this page sets a store view, so getStoreView() may return null and is
		// checked first.
		if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
			adView.getStoreView().setVisibility(View.INVISIBLE);
		}

		// getStarRating returns a Double, and floatValue converts it for RatingBar.setRating.
		if (nativeAppInstallAd.getStarRating() == null) {
			adView.getStarRatingView().setVisibility(View.INVISIBLE);
		} else {
			((RatingBar) adView.getStarRatingView()).setRating(nativeAppInstallAd.getStarRating().floatValue());
			adView.getStarRatingView().setVisibility(View.VISIBLE);
		}

		// Assign native ad object to the native view.
		adView.setNativeAd(nativeAppInstallAd);
	}

	/**
	 * Populates a {@link NativeContentAdView} object with data from a given
	 * {@link NativeContentAd}.
	 * @param nativeContentAd  the object containing the ad's assets
	 * @param adView           the view to be populated
	 */
	private void populateContentAd(NativeContentAd nativeContentAd, NativeContentAdView adView) {
		// Only the image, body and call-to-action assets are registered and filled. The content
		// ad's headline and its other assets are not bound by this method.
		adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
		adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
		adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));

		((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
		((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

		// Only the first image is shown. With an empty list the ImageView keeps whatever the
		// layout gives it.
		List<NativeAd.Image> images = nativeContentAd.getImages();
		if(images.size() > 0){
			((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
		}

		// Assign native ad object to the native view.
		adView.setNativeAd(nativeContentAd);
	}

	/**
	 * The path used below API 19. The whole stored string, trailing comma included, goes unchanged
	 * to write_irsend on the service found by initIrda. Each of the three reflection failures is
	 * only printed, so a failed call leaves the click with no effect.
	 */
	private void sendIrViaReflection(View view){
		String irString  = irCodes.get(view.getId());
		if(irString != null && hasIrEmitter){
			try{
				// When write_irsend was not found, hasIrEmitter is false and this is not reached.
				writeIrsendMethod.invoke(irdaService, irString);
			}catch(IllegalArgumentException e){
				e.printStackTrace();
			}catch(IllegalAccessException e){
				e.printStackTrace();
			}catch(InvocationTargetException e){
				e.printStackTrace();
			}
		}else if(!hasIrEmitter){
		}
	}

	/**
	 * Boxed Boolean that stays null until onCreate sets it. On API 19 and later it comes from the
	 * consumer-IR system feature, below that from whether write_irsend was resolved. Both send
	 * methods unbox it.
	 */
	Boolean hasIrEmitter;
	int unusedCount = 0;

	/**
	 * Set by initConsumerIr, which runs only on API 19 and later; below that this field stays
	 * null.
	 */
	ConsumerIrManager consumerIrManager;

	/**
	 * The object returned by getSystemService("irda"). Only sendIrViaReflection uses it, together
	 * with writeIrsendMethod.
	 */
	Object irdaService;
	/**
	 * Resolved by initIrda as a public write_irsend(String). It stays null when the service or the
	 * method is missing.
	 */
	Method writeIrsendMethod;
	/**
	 * Receives the join_group event that irSend logs on every seventh press.
	 */
	FirebaseAnalytics analytics;
	/**
	 * Three interstitials, each with its own ad unit id from resources. Each is loaded in onCreate
	 * and loaded again by its own onAdClosed listener.
	 */
	InterstitialAd triggerAd;
	InterstitialAd videoAd;
	InterstitialAd interstitialAd;
	/**
	 * Read in onCreate from the noAds_KEY preference, and 0 when the key is absent.
	 */
	int noAdsFlag;

	/**
	 * Each loader builds a fresh default AdRequest. They run from onCreate and from onAdClosed, so
	 * a new ad is requested as soon as the previous one is dismissed.
	 */
	private void loadVideoAd(){
		AdRequest adRequest = new AdRequest.Builder().build();
		videoAd.loadAd(adRequest);
	}

	private void loadInterstitialAd(){
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}

	private void loadTriggerAd(){
		AdRequest adRequest = new AdRequest.Builder().build();
		triggerAd.loadAd(adRequest);
	}

	/**
	 * Does nothing while triggerAd is still loading or after its load failed, so a tap before an
	 * ad arrives is ignored.
	 */
	private void showTriggerAd(){
		if(triggerAd.isLoaded()){
			triggerAd.show();
		}
	}

	/**
	 * Converts a space-separated hex code into the decimal string stored in irCodes. The first
	 * four tokens are removed; the second of them is the frequency word, and every remaining token
	 * is a hex duration. For "0000 0064 0001 0000 000A 0014" on API 19 running 4.4.3 or later, the
	 * durations become 10*26=260 and 20*26=520, and 0x64=100 gives 1000000/(100*0.241246), which
	 * truncates to 41451. The result is "41451,260,520,".
	 */
	protected String buildIrPattern(String irCode_str){
		// Copied into an ArrayList because the list from Arrays.asList has a fixed size, and its
		// remove would throw UnsupportedOperationException.
		List<String> irCode = new ArrayList<String>(Arrays.asList(irCode_str.split(" ")));

		// Input with fewer than four tokens makes these removes throw IndexOutOfBoundsException. A
		// double space yields an empty token, which parseInt rejects with NumberFormatException.
		irCode.remove(0);
		// Removing index 0 four times walks the header in order: after the first remove, the
		// frequency word is at index 0.
		int frequency = Integer.parseInt(irCode.remove(0), 16);
		irCode.remove(0);
		irCode.remove(0);

		// Tokens are converted in place, so after the loop every entry is a decimal string and the
		// order of the durations is kept.
		for(int i = 0; i < irCode.size(); i++){

			// On API 19 before 4.4.3 (not HTC) the values are sent as raw cycle counts. On later
			// API 19 releases, API 20+ and on HTC devices they are scaled to microseconds. Any
			// other device below 19 gets raw cycle counts too.
			if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT &&
					Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")){

				// RELEASE is compared as text, so "4.4.2" sorts before "4.4.3" and stays raw here,
				// while "4.4.4" falls through to the scaled branch.
				irCode.set(i, Integer.toString(Integer.parseInt(irCode.get(i), 16)));
			}else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")){

				// Convert the pattern from carrier cycles to microseconds
				irCode.set(i, Integer.toString(Integer.parseInt(irCode.get(i), 16)*26));
			}else{
				// Reached only below API 19 on non-HTC devices. There irSend uses the reflection
				// path, so this raw string goes to write_irsend.
				irCode.set(i, Integer.toString(Integer.parseInt(irCode.get(i), 16)));
			}
		}

		// Inserted after the loop so the frequency is not scaled along with the durations. The int
		// cast truncates, for example 41451.46 becomes 41451. A frequency word of 0 divides by
		// 0.0, which gives Infinity, and the cast turns that into Integer.MAX_VALUE.
		irCode.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));

		// Every value, the last one included, gets a trailing comma; transmitIr relies on
		// String.split dropping the empty piece that follows it.
		String pattern = "";
		Iterator<String> iterator = irCode.iterator();
		while (iterator.hasNext()){
			pattern += iterator.next() + ",";
		}

		return pattern;
	}

	/**
	 * Called only from onCreate on API 19 and later, because CONSUMER_IR_SERVICE is an API 19
	 * constant.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	public void initConsumerIr(){
		consumerIrManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
	}

	/**
	 * Requests native ads and shows a loaded {@link NativeAppInstallAd} or
	 * {@link NativeContentAd} in the ad placeholder.
	 *
	 * @param requestInstallAds  boolean indicating whether to request native install ads
	 * @param requestContentAds  boolean indicating whether to request native content ads
	 */
	public void requestNativeAds(boolean requestInstallAds, boolean requestContentAds) {
		// Show a Toast to the user if no ad format is chosen.
		if (!requestContentAds && !requestInstallAds) {
			Toast.makeText(this, "At least one ad format must be checked to request an ad.",
					Toast.LENGTH_SHORT).show();
			return;
		}

		// One listener is added per requested format. Whichever format is returned is inflated
		// into a new view and swapped into fl_adplaceholder_lg, replacing any ad that was shown
		// there before.
		AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

		if (requestInstallAds) {
			builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
				@Override
				public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
					// Clearing the placeholder before adding keeps at most one ad view in it.
					// Inflating with a null parent means the root's layout params from the XML are
					// not applied.
					FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
					NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
							.inflate(R.layout.native_adv_app_install_lg, null);
					populateAppInstallAd(nativeAppInstallAd, adView);
					frameLayout.removeAllViews();
					frameLayout.addView(adView);
				}
			});
		}

		if (requestContentAds) {
			builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
				@Override
				public void onContentAdLoaded(NativeContentAd nativeContentAd) {
					FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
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



		// Load failures are ignored, so the placeholder keeps whatever it already showed.
		AdLoader adLoader = builder.withAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {
			}
		}).build();

		adLoader.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Looks up the vendor service by name and resolves write_irsend(String) by reflection. When
	 * the service or the method is missing, the method field stays null.
	 */
	public void initIrda(){
		irdaService = getSystemService("irda");
		if(irdaService == null){
			return;
		}
		Class<?> irdaClass = irdaService.getClass();
		Class<?>[] parameter = new Class[1];
		parameter[0] = String.class;
		try{
			// getMethod finds only public methods, inherited ones included, whose single parameter
			// is a String. On NoSuchMethodException the error is printed and the field stays null.
			writeIrsendMethod = irdaClass.getMethod("write_irsend", parameter);
		}catch(NoSuchMethodException e){
			e.printStackTrace();
		}
	}

	/**
	 * A tap on flipperButton moves viewFlipper to its next page, using the fade animations that
	 * onCreate sets.
	 */
	Button flipperButton;
	ViewFlipper viewFlipper;
	Animation fadeInAnimation, fadeOutAnimation;

	/**
	 * Takes the pressed button view. The API check matches the one at the end of onCreate, so the
	 * service used here is the one initialized there. The count rises for every view, even one
	 * with no code. On API 19 and later, presses 1 to 6 only transmit, while press 7 transmits,
	 * logs a join_group event whose item_id is the local class name plus "_SRC", and resets the
	 * count.
	 */
	public void irSend(View view){
		pressCount++;
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			transmitIr(view);
			if(pressCount == 7){
				pressCount = 0;
				Bundle b = new Bundle();
				b.putString("group_id", "Remote_Button_Clicks");
				b.putString("item_id", this.getLocalClassName() + "_SRC");
				analytics.logEvent("join_group", b);
			}
		}else{
			sendIrViaReflection(view);
		}
	}

	@Override
	public void onBackPressed(){
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){

		// The theme is applied before super.onCreate and setContentView so the inflated views pick
		// up its style. A missing preference falls back to themeBlack; a stored value that matches
		// none of the four names leaves the current theme in place.
		final SharedPreferences sharedPref = this.getSharedPreferences("SelectThemePrefsFile", Context.MODE_PRIVATE);

		String selectedTheme_FromPrefs = sharedPref.getString("selected_theme", "themeBlack");
		if(selectedTheme_FromPrefs.equals("themeChoco")){
			setTheme(R.style.ChocoTheme);
		}else if(selectedTheme_FromPrefs.equals("themeGray")){
			setTheme(R.style.GrayTheme);
		}else if(selectedTheme_FromPrefs.equals("themePink")){
			setTheme(R.style.PinkTheme);
		}else if(selectedTheme_FromPrefs.equals("themeBlack")){
			setTheme(R.style.BlackTheme);
		}

		// Large screens are forced into landscape; other screen sizes are left as they are.
		if ((this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}

		super.onCreate(savedInstanceState);
		setContentView(R.layout.full_remote_viewflipper);

		analytics = FirebaseAnalytics.getInstance(this);
		pressCount = 0;

		// Only fl_adplaceholder_lg from the layout set just above is needed here, and the ad
		// callbacks arrive later.
		requestNativeAds(true, true);

		flipperButton = (Button) findViewById(R.id.view_flipper_button);
		viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);

		fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
		fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);


		viewFlipper.setInAnimation(fadeInAnimation);
		viewFlipper.setOutAnimation(fadeOutAnimation);

		flipperButton.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0){
				viewFlipper.showNext();
			}
		});

		// Below API 19 this value is replaced at the end of onCreate, from whether write_irsend
		// could be resolved.
		hasIrEmitter = getApplicationContext().getPackageManager()
				.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR); // API 19 ++

		SharedPreferences prefs = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
		noAdsFlag = prefs.getInt("noAds_KEY", 0); //0 is the default value.

		// Each InterstitialAd gets its ad unit id before its first loadAd call.
		videoAd = new InterstitialAd(this);
		videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));

		// The listener is attached after the load starts. In each listener, onAdClosed() reloads the same
		// interstitial so a fresh ad is ready for its next show.
		AdRequest adRequest = new AdRequest.Builder().build();
		videoAd.loadAd(adRequest);
		videoAd.setAdListener(new AdListener(){
			@Override
			public void onAdClosed(){
				loadVideoAd();
			}
		});

		// A tap shows triggerAd if it has loaded; closing the ad then starts the next load through
		// its listener.
		final Button triggerAdButton = (Button) findViewById(R.id.trigger_ad);
		triggerAd = new InterstitialAd(this);
		triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));

		loadTriggerAd();
		triggerAd.setAdListener(new AdListener(){
			@Override
			public void onAdClosed(){
				loadTriggerAd();
			}

		});

		triggerAdButton.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v){
				showTriggerAd();
			}
		});

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));

		loadInterstitialAd();

		interstitialAd.setAdListener(new AdListener(){
			@Override
			public void onAdClosed(){
				loadInterstitialAd();
			}
		});

		// Every code is converted once here, so the device-dependent branch in buildIrPattern is
		// fixed for the life of the activity; irSend only looks strings up.
		irCodes = new SparseArray<String>();

		// Every code here starts with the same four header tokens, so all buttons share one
		// frequency value; only the duration tokens differ from button to button.
		irCodes.put(R.id.powerOnOff, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0626 0156 0055 0015 0E4A"));// Power ON/OFF Code
		irCodes.put(R.id.mute, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 0E4A"));// MUTE Code
		irCodes.put(R.id.buttonAV, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0626 0156 0055 0015 0E4A"));// AV SOURCE Code
		irCodes.put(R.id.button1, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E4A"));// 1 Code
		irCodes.put(R.id.button2, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E4A"));// 2 Code
		irCodes.put(R.id.button3, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E4A"));// 3 Code
		irCodes.put(R.id.button4, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E4A"));// 4 Code
		irCodes.put(R.id.button5, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E4A"));// 5 Code
		irCodes.put(R.id.button6, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E4A"));// 6 Code
		irCodes.put(R.id.button7, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E4A"));// 7 Code
		irCodes.put(R.id.button8, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0625 0155 0055 0015 0E4A"));// 8 Code
		irCodes.put(R.id.button9, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E4A")); // 9 Code
		irCodes.put(R.id.button0, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0625 0155 0055 0015 0E4A")); // 0 Code
		irCodes.put(R.id.index, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E4A")); // Index Code
		irCodes.put(R.id.Ch_list, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0626 0156 0055 0015 0E4A")); // CH List Code
		irCodes.put(R.id.channel_UP, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E4A")); // CH UP Code
		irCodes.put(R.id.channel_DOWN, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E4A")); // CH DOWN Code
		irCodes.put(R.id.menu_full, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0625 0155 0055 0015 0E4A")); // MENU Code
		irCodes.put(R.id.Ok, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E4A")); // OK Code
		irCodes.put(R.id.Ok_left, buildIrPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E4A")); // LEFT Code
		irCodes.put(R.id.Ok_right, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E4A")); // RIGHT Code
		irCodes.put(R.id.Ok_Up, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E4A")); // UP Code
		irCodes.put(R.id.OK_Down, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0625 0155 0055 0015 0E4A")); // DOWN Code
		irCodes.put(R.id.red, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 0E4A")); // RED Code
		irCodes.put(R.id.green, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0625 0156 0055 0015 0E4A")); // GREEN Code
		irCodes.put(R.id.blue, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0626 0156 0055 0015 0E4A")); // BLUE Code
		irCodes.put(R.id.yellow, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0625 0156 0055 0015 0E4A")); // YELLOW Code

		// The IR path is chosen here the same way irSend chooses it. Below API 19 the feature
		// flag does not exist, so the emitter is taken to be present when write_irsend resolves.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			initConsumerIr();
		}else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
			initIrda();
			hasIrEmitter = writeIrsendMethod != null;
		}
	}
}
