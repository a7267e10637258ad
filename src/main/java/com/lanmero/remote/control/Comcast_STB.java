/*
 * Turns this activity into an infrared remote. onCreate applies the stored theme, inflates a
 * flipper layout, starts native and interstitial ad loads, turns one hex code per button into a
 * "frequency,burst,burst,..." string keyed by view id, and then readies one of two senders
 * according to API level. A button press enters irSend, which looks up the pressed view's id in
 * irPatterns. On API 19 and later it sends through ConsumerIrManager; below that it calls the
 * reflected write_irsend method of the "irda" service. irPatterns, hasIrEmitter and the chosen
 * sender are all set in onCreate, so presses rely on it having completed, and each interstitial
 * reloads itself when closed.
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
import java.util.Iterator;
import java.util.List;

public class Comcast_STB extends Activity{
   
	/**
	 * Maps a button's view id to the string built by buildIrPattern; a view with no entry yields
	 * null and nothing is sent for it.
	 */
	SparseArray<String> irPatterns;
	ConsumerIrManager consumerIrManager;
	Method writeIrsendMethod;
	/**
	 * Instance returned for the "irda" system service; initIrda sets it and sendIrReflective
	 * invokes writeIrsendMethod on it.
	 */
	Object irdaService;
	Boolean hasIrEmitter;

	int pendingCount=0;
	/**
	 * Stored no-ads setting read in onCreate, 0 when it was never saved.
	 */
	int noAdsFlag;

    ViewFlipper viewFlipper;
	/** Flipper Button */
	Button flipButton;

	/** Fade in Animation **/
	Animation fadeInAnimation;


	/**************** ad components declaration *****************
	 * 1. Interstitial Ad
	 * 2. Trigger Ad
	 * 3. Video Ad
	 *******************************************************/
	InterstitialAd videoAd;
	/**
	 * Shown only from the trigger button and reloaded after each close.
	 */
	InterstitialAd triggerAd;
	InterstitialAd interstitialAd;

	/** Fade out Animation **/
	Animation fadeOutAnimation;

	/**
	 * Counts irSend calls; on API 19 and later it is reset after reaching 7, while below API 19 it
	 * only grows.
	 */
	int pressCount;
	//Firebase Analytics Instance
	FirebaseAnalytics analytics;

	/** Converts a Pronto hex code into a comma-separated "frequency,pattern..." string. */
	protected String buildIrPattern(String pronto){
		// Splits on single spaces, so words must be separated by exactly one space, since an empty
		// word would make parseInt throw NumberFormatException. The copy into an ArrayList is
		// needed because the list from Arrays.asList cannot shrink.
		List<String> list = new ArrayList<String>
		(Arrays.asList(pronto.split(" ")));
		// The first word is dropped unread; a code with fewer than four words makes one of these
		// removes throw IndexOutOfBoundsException.
		list.remove(0);
		// The second word is read as hex, e.g. "0064" parses to 100.
		int freq  = Integer.parseInt(list.remove(0),16);
		// The third and fourth words are discarded too, so every word left is converted as a burst
		// length.
		list.remove(0);
	   list.remove(0);
		
		// Example: a word of 100 gives 1000000 / (0.241246 * 100) = 41451.5..., truncated by the
		// int cast to 41451. A word of zero makes the double division give Infinity, which the
		// cast turns into Integer.MAX_VALUE.
		int frequency = (int) (1000000/ (0.241246 * freq));
		
		// Each remaining word is a burst length in carrier cycles, in hex. API 19 before 4.4.3 (not
		// HTC) gets plain decimal cycle counts, later API 19 releases, API 20 and later or HTC get
		// cycles times 26, which is roughly microseconds at 38 kHz (one cycle is about 26.3 us). Any
		// other device gets plain decimal cycle counts too.
		for (int i=0; i < list.size(); ++i) {
			// RELEASE is compared as text, so "4.4.2" and "4.4" both sort before "4.4.3" and take
			// this branch.
			if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT)&&
				(Build.VERSION.RELEASE.compareTo("4.4.3") < 0) && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
			    list.set(i, Integer.toString
				(Integer.parseInt(list.get(i),16)));
			}
			else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)||
				    (Build.MANUFACTURER.equalsIgnoreCase("HTC")) ) {
			    // Example: "0022" is 34 cycles and becomes "884".
			    list.set(i, Integer.toString
			    (Integer.parseInt(list.get(i),16) * 26)); 
			}
			else {
			    list.set(i, Integer.toString
				(Integer.parseInt(list.get(i),16)));
			}
		}
		// The frequency is inserted at index 0 only after the loop, so the loop converts burst
		// words alone.
		list.add(0,Integer.toString(frequency));
		
		Iterator<String> iterator = list.iterator();
		// Every element, the last included, is followed by a comma, e.g. ["41451","884"] becomes
		// "41451,884,".
		String pattern = "";
		while(iterator.hasNext()) {
			pattern += iterator.next() + ",";
		}
		return pattern;
	}
    @TargetApi(Build.VERSION_CODES.M)
	private void sendIrPattern(View v){
		// Returns null for a view with no entry, which skips sending.
		String pattern = irPatterns.get(v.getId());
		if (pattern != null && hasIrEmitter) {
			// String.split drops trailing empty strings, so the final comma adds no element:
			// "41451,208,884," gives three items, the frequency first.
			String[] nums = pattern.split(",");
			// One slot fewer than nums because nums[0] holds the frequency; for the example above
			// this is {208, 884}.
			int[] irPattern = new int[nums.length - 1];
			for (int i=0; i<irPattern.length; i++) {
				irPattern[i] = Integer.parseInt(nums[i+1]);
				Log.d("PATTERN",Integer.toString(irPattern[i]));
			}
			try
			{
			// consumerIrManager is set by initConsumerIr in onCreate on API 19 and later, the only
			// levels from which irSend reaches this method. An IllegalArgumentException from
			// transmit is caught and printed, so the press is dropped rather than ending the
			// activity.
			consumerIrManager.transmit(Integer.parseInt(nums[0]), irPattern);
			Log.d("FREQ", nums[0]);
			}catch (IllegalArgumentException e)
			{
				e.printStackTrace();
			}
		}
		else if (!hasIrEmitter){
			
		}

	}


	/************** populateAppInstallAd() ***********************
	 * @param nativeAppInstallAd
	 * @param adView
	 *
	 * This method is used to populate the ad with ad's mediaview and
	 * other assets.
	 *********************************************************************/
	private void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd,
									  NativeAppInstallAdView adView) {

		// Get the video controller for the ad.
		VideoController vc = nativeAppInstallAd.getVideoController();

		/* Create a new VideoLifecycleCallbacks object and pass it to the
		VideoController.
		 */
		vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
			@Override
			public void onVideoEnd() {
				super.onVideoEnd();
			}
		});

		// Each asset view is registered with the ad view before its text is filled, so the getters
		// below return the views found here. They must exist in the inflated layout, or the
		// setText calls throw NullPointerException.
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

		// INVISIBLE rather than GONE keeps the view's space, so the layout does not shift when an
		// ad has no price.
		if (nativeAppInstallAd.getPrice() == null) {
			adView.getPriceView().setVisibility(View.INVISIBLE);
		} else {
			adView.getPriceView().setVisibility(View.VISIBLE);
			((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
		}

		// Only hides the store view when one is bound; it is never made visible again and is not
		// bound in this method.
		if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
			adView.getStoreView().setVisibility(View.INVISIBLE);
		}

		// The rating is shown only when the ad supplies one, and the Double is narrowed to float
		// for RatingBar.
		if (nativeAppInstallAd.getStarRating() == null) {
			adView.getStarRatingView().setVisibility(View.INVISIBLE);
		} else {
			((RatingBar) adView.getStarRatingView()).setRating(
					nativeAppInstallAd.getStarRating().floatValue());
			adView.getStarRatingView().setVisibility(View.VISIBLE);
		}

		// Registers the ad with its view after all assets are bound and filled.
		adView.setNativeAd(nativeAppInstallAd);

	}


	/************* populateContentAd() *******************************
	 * @param nativeContentAd
	 * @param adView
	 *
	 * This method is used to populate the ad with media components and
	 * different assets.
	 ************************************************************/
	private void populateContentAd(NativeContentAd nativeContentAd,
								   NativeContentAdView adView) {

		// Registers the image, body and call-to-action views; no headline view is bound for
		// content ads here.
		adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
		adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
		adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));

		((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
		((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

		List<NativeAd.Image> images = nativeContentAd.getImages();

		// With no images the image view keeps whatever the layout gave it; when several are
		// returned only the first is used.
		if(images.size() > 0 ){
			((ImageView)adView.getImageView()).setImageDrawable(
					images.get(0).getDrawable()
			);
		}

		adView.setNativeAd(nativeContentAd);
	}


	
	/**
	 * Sends through the vendor "irda" service found by reflection in initIrda. writeIrsendMethod
	 * is null if that lookup failed or initIrda never ran; hasIrEmitter is then false, so invoke
	 * is not reached.
	 */
	private void sendIrReflective(View v){
		String pattern = irPatterns.get(v.getId());

		if (pattern != null && hasIrEmitter) {

			try
			{
			  // The whole string, frequency and trailing comma included, is passed as the single
			  // String argument, unlike sendIrPattern, which splits it into numbers. Each
			  // reflective exception below is printed and the press is dropped.
			  writeIrsendMethod.invoke(irdaService, pattern);
			}catch (IllegalArgumentException e)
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
		else if (!hasIrEmitter){

		}

	}

	/********************* loadVideoAd() ********************************
	 * Method used to Load Video Ad
	 ********************************************************************/
	private void loadVideoAd(){

		// A default request with no extra settings; each load method builds a fresh one per call.
		AdRequest adRequest = new AdRequest.Builder()
				.build();

		videoAd.loadAd(adRequest);
	}

	/******************* loadInterstitialAd() ************************
	 * Method to load Interstitial Ad
	 *****************************************************************/
	private void loadInterstitialAd(){

		AdRequest adRequest = new AdRequest.Builder()
				.build();

		interstitialAd.loadAd(adRequest);
	}


	/**************** loadTriggerAd() *******************************
	 * Method to Load Trigger Ad
	 *****************************************************************/
	private void loadTriggerAd(){

		AdRequest adRequest = new AdRequest.Builder()
				.build();

		triggerAd.loadAd(adRequest);
	}


	/************** showTriggerAd() ******************************
	 * This method is used to Display the Trigger Ad to the User
	 ********************************************************************/
	private void showTriggerAd(){
		// A press before the ad has loaded, or while the reload after a close is still pending,
		// does nothing.
		if(triggerAd.isLoaded()){
			triggerAd.show();
		}
	}


	/********************** loadNativeAds() **************************
	 * This method requests native ads in App Install and/or Content
	 * Ad mode and populates the placeholder with the loaded ad.
	 *****************************************************************/
	public void loadNativeAds(boolean requestAppInstallAds, boolean requestContentAds) {
		// Requesting neither format would leave the builder with no ad listener, so the call stops
		// here with a toast.
		if (!requestAppInstallAds && !requestContentAds) {
			Toast.makeText(this, "At least one ad format must be checked to request an ad.",
					Toast.LENGTH_SHORT).show();
			return;
		}
		AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

		if (requestAppInstallAds) {
			// Each loaded ad is inflated into a new view that replaces whatever the placeholder
			// held, so with both formats requested the last ad to arrive is the one shown.
			builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
			@Override
				public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
					// findViewById relies on setContentView having run, as onCreate does before
					// calling this method.
					FrameLayout frameLayout =
							(FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
					NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
							.inflate(R.layout.native_adv_app_install_lg , null);
					populateAppInstallAd(nativeAppInstallAd,adView);
					frameLayout.removeAllViews();
					frameLayout.addView(adView);
				}
			});
		}

		if (requestContentAds) {
			builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
				@Override
				public void onContentAdLoaded(NativeContentAd nativeContentAd) {
					FrameLayout frameLayout =
							(FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
					NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
							.inflate(R.layout.native_adv_ad_content_lg, null);
					populateContentAd( nativeContentAd, adView);
					frameLayout.removeAllViews();
					frameLayout.addView(adView);
				}
			});
		}

		// Video assets in native ads start muted.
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

		adLoader.loadAd(new AdRequest.Builder().build());
	}

	public void initIrda()
	{
		// onCreate calls this only below API 19 and after getSystemService("irda") returned
		// non-null, so getClass is not reached on null there.
		irdaService = getSystemService("irda"); 
		Class<?> irdaClass = irdaService.getClass();
		
		 // The single String parameter type selects write_irsend(String) exactly.
		 Class<?>[] cArg = new Class<?>[1];
		   cArg[0] = String.class;
		   
		try
		{
			// Looks up write_irsend(String); on failure the field stays null, a stack trace is
			// printed and the emitter is treated as absent.
			writeIrsendMethod = irdaClass.getMethod("write_irsend", cArg);
		} catch (NoSuchMethodException e)
		{
			e.printStackTrace(); 
			hasIrEmitter = false;
		}
	}

	@TargetApi(Build.VERSION_CODES.M)
	public void initConsumerIr()
	{
		// "consumer_ir" is the value of Context.CONSUMER_IR_SERVICE.
		consumerIrManager = (ConsumerIrManager)getSystemService("consumer_ir");
	}

	public void irSend(View v) {
		//Increment the button press Count by 1.
		pressCount = pressCount + 1;
		// Uses the same API test as onCreate, so each branch reaches the sender that onCreate set
		// up.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
		{
			sendIrPattern(v);
			// Example: presses 1 to 6 only send IR; press 7 sends, logs one event and resets the
			// count, so press 14 logs the next one.
			if(pressCount==7){
				//Reset the count and send the Analytics event.
				pressCount=0;
							Bundle bundle=new Bundle();
				bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
				// getLocalClassName gives the activity name relative to the package, so the item
				// id is that name plus "_SRC".
				bundle.putString(FirebaseAnalytics.Param.ITEM_ID,  getLocalClassName()+"_SRC");
				analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);

			}
		}
		else
		{
			sendIrReflective(v);
		}
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The theme must be applied before super.onCreate and setContentView so the inflated views
		// pick it up; an unrecognised stored value leaves the manifest theme in place.
		SharedPreferences prefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
		String whichTheme =  prefs.getString( "selected_theme", "themeBlack");

		if (whichTheme.equals("themeChoco"))
		{
			setTheme(R.style.ChocoTheme);
		}
		else if (whichTheme.equals("themeGray"))
		{
			setTheme(R.style.GrayTheme);
		}
		else if (whichTheme.equals("themePink"))
		{
			setTheme(R.style.PinkTheme);
		}
		else if (whichTheme.equals("themeBlack"))
		{
			setTheme(R.style.BlackTheme);
		}

	      // Only the LARGE size class matches; smaller and XLARGE screens keep their default
	      // orientation.
	      if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE)
			{
				this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}

		super.onCreate(savedInstanceState);
		// The layout must be set before loadNativeAds and the findViewById calls below.
		setContentView(R.layout.full_remote_viewflipper);
		//Init Firebase Analytics Instance
		analytics=FirebaseAnalytics.getInstance(this);
		//Set the press count value to 0 initially.
		pressCount=0;
		//nativeAdsCall

		loadNativeAds(true,true);

        // call animation and bind them with the buttons
        flipButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);

        fadeInAnimation = AnimationUtils.loadAnimation(Comcast_STB.this,
                android.R.anim.fade_in);

        fadeOutAnimation = AnimationUtils.loadAnimation(Comcast_STB.this,
                android.R.anim.fade_out);

        /*******************Bind the Animations with the Viewflipper for Displaying the Animation ************/
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
		/*******************Bind the Button Onclick events with the Viewflipper to show the Codes or Remote *********/
        flipButton.setOnClickListener(new View.OnClickListener()
		{
            public void onClick(View v)
            {
                // Each press fades the current child out and the next one in; showNext wraps from
                // the last child back to the first.
                viewFlipper.showNext();
            }
        });
		
		// Must run before any irSend call, because the senders unbox hasIrEmitter and a null value
		// would throw.
		// Below API 19 the feature is never reported, so the irda service is looked for instead.
		hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getApplicationContext().getPackageManager().hasSystemFeature(PackageManager
		  .FEATURE_CONSUMER_IR) : getSystemService("irda") != null;
		
        /**************** Read the stored no-ads flag *************/
        noAdsFlag = getSharedPreferences("noAds_KEY_SP",0).
                getInt("noAds_KEY",0);
		
		/************** Initialize the Video Ad  Object *****************/
		videoAd = new InterstitialAd(this);
		// The unit id has to be set before loadAd is called.
		videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));

		/** Load the adRequest***/
		AdRequest adRequest = new AdRequest.Builder()
				.build();

		// The listener is attached after the first load; it acts only on close, requesting a fresh
		// ad after any close.
		videoAd.loadAd(adRequest);

		/*************** Ad Listener that requests a new Video Ad ********************************************/
		videoAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
					loadVideoAd();
			}
		});

		/****************** Initialize the Trigger Button ************************/
		Button triggerAdButton;

		triggerAdButton = (Button)findViewById(R.id.trigger_ad);

		/*********************** Initialize the Trigger Ad Object ***************/
		triggerAd = new InterstitialAd(this);
		triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));

		/*************** Load the Trigger Ad *********************/
		loadTriggerAd();

		// An interstitial can be shown once, so reloading on close keeps an ad ready for the next
		// trigger press.
		triggerAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				loadTriggerAd();
			}
		});

		/******************* OnClick Listener to the Trigger Button***************/
		triggerAdButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showTriggerAd();
			}
		});

	/********************* Initialize Interstitial Ad Object *****************************/
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));

		/**************** Load Interstitial Ad ************************/
		loadInterstitialAd();

		interstitialAd.setAdListener(new AdListener() {
					@Override
					public void onAdClosed() {
						loadInterstitialAd();
					}
				}
	);

		// Each code is converted once here, on the current device's API level and maker, so the
		// stored strings already carry that device's unit scaling; a malformed code would throw
		// here and stop onCreate.
		irPatterns=new SparseArray<String>();
		irPatterns.put(R.id.powerOnOff, buildIrPattern("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 001D 0008 001D 0008 001D 0008 001D 0008 006A 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0046 0008 0046 0008 001D 0008 001D 0008 006A 0008 001D 0008 001D 0008 0BF2"));
		irPatterns.put(R.id.mute,buildIrPattern("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 002C 0008 001D 0008 001D 0008 001D 0008 005B 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0056 0008 0046 0008 001D 0008 001D 0008 005B 0008 001D 0008 001D 0008 0BF2"));
		irPatterns.put(R.id.buttonAV,buildIrPattern("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0037 0008 001D 0008 001D 0008 0046 0008 0027 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0060 0008 0046 0008 001D 0008 0046 0008 0027 0008 001D 0008 001D 0008 0BF2"));
		irPatterns.put(R.id.button1,buildIrPattern("0000 006D 0000 0024 0008 0022 0008 0041 0008 001D 0008 006B 0008 0032 0008 0031 0008 002D 0008 0066 0008 01EF 0008 0022 0008 003C 0008 0046 0008 001D 0008 001D 0008 0022 0008 001D 0008 001D 0008 0C1B 0008 0022 0008 0041 0008 001D 0008 006B 0008 0031 0008 0032 0008 002C 0008 0065 0008 01F0 0008 0022 0008 003C 0008 0047 0008 001D 0008 001D 0008 0022 0008 001D 0008 001D 0008 0C19"));
		irPatterns.put(R.id.button2,buildIrPattern("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0060 0008 001D 0008 001D 0008 001D 0008 0027 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0037 0008 0046 0008 001D 0008 001D 0008 0027 0008 001D 0008 001D 0008 0BF2"));
		irPatterns.put(R.id.button3,buildIrPattern("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 005B 0008 001D 0008 001D 0008 001D 0008 002C 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0032 0008 0046 0008 001D 0008 001D 0008 002C 0008 001D 0008 001D 0008 0BF2"));
		irPatterns.put(R.id.button4,buildIrPattern("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0056 0008 001D 0008 001D 0008 001D 0008 0032 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 002C 0008 0046 0008 001D 0008 001D 0008 0032 0008 001D 0008 001D 0008 0BF2"));
		irPatterns.put(R.id.button5,buildIrPattern("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0051 0008 001D 0008 001D 0008 001D 0008 0037 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0027 0008 0046 0008 001D 0008 001D 0008 0037 0008 001D 0008 001D 0008 0BF2"));
		irPatterns.put(R.id.button6,buildIrPattern("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 004B 0008 001D 0008 001D 0008 001D 0008 003C 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0022 0008 0046 0008 001D 0008 001D 0008 003C 0008 001D 0008 001D 0008 0BF2"));
		irPatterns.put(R.id.button7,buildIrPattern("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0046 0008 001D 0008 001D 0008 001D 0008 0041 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 001D 0008 0046 0008 001D 0008 001D 0008 0041 0008 001D 0008 001D 0008 0BF2"));
		irPatterns.put(R.id.button8,buildIrPattern("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0041 0008 001D 0008 001D 0008 001D 0008 0046 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 006A 0008 0046 0008 001D 0008 001D 0008 0046 0008 001D 0008 001D 0008 0BF2"));
		irPatterns.put(R.id.button9,buildIrPattern("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 003C 0008 001D 0008 001D 0008 001D 0008 004B 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0065 0008 0046 0008 001D 0008 001D 0008 004B 0008 001D 0008 001D 0008 0BF2"));
		irPatterns.put(R.id.button0,buildIrPattern("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 006A 0008 001D 0008 001D 0008 001D 0008 001D 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0041 0008 0046 0008 001D 0008 001D 0008 001D 0008 001D 0008 001D 0008 0BF2"));
		irPatterns.put(R.id.index,buildIrPattern("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0041 0008 001D 0008 001D 0008 0027 0008 003C 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 006A 0008 0046 0008 001D 0008 0027 0008 003C 0008 001D 0008 001D 0008 0BF2"));
		irPatterns.put(R.id.Ch_list,buildIrPattern("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 004B 0008 001D 0008 001D 0008 0037 0008 0022 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0022 0008 0046 0008 001D 0008 0037 0008 0022 0008 001D 0008 001D 0008 0BF2"));
		irPatterns.put(R.id.volume_UP,buildIrPattern("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0037 0008 001D 0008 001D 0008 001D 0008 0051 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0060 0008 0046 0008 001D 0008 001D 0008 0051 0008 001D 0008 001D 0008 0BF2"));
		irPatterns.put(R.id.volume_DOWN,buildIrPattern("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0032 0008 001D 0008 001D 0008 001D 0008 0056 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 005B 0008 0046 0008 001D 0008 001D 0008 0056 0008 001D 0008 001D 0008 0BF2"));
		irPatterns.put(R.id.channel_UP,buildIrPattern("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0027 0008 001D 0008 001D 0008 001D 0008 0060 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0051 0008 0046 0008 001D 0008 001D 0008 0060 0008 001D 0008 001D 0008 0BF2"));
		irPatterns.put(R.id.channel_DOWN,buildIrPattern("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0022 0008 001D 0008 001D 0008 001D 0008 0065 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 004B 0008 0046 0008 001D 0008 001D 0008 0065 0008 001D 0008 001D 0008 0BF2"));
		irPatterns.put(R.id.Ok,buildIrPattern("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0046 0008 001D 0008 001D 0008 0027 0008 0037 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 001D 0008 0046 0008 001D 0008 0027 0008 0037 0008 001D 0008 001D 0008 0BF2"));

		// API 19 and later use the public ConsumerIrManager. Older devices use the reflective irda
		// path only when the irda service is present, so an old device without IR initialises
		// neither.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
		{
		  initConsumerIr();
		}
		else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter)
		{
		  // initIrda relies on the non-null irda service that hasIrEmitter being true guarantees
		  // below API 19.
		  initIrda();
		}
	  }
}
