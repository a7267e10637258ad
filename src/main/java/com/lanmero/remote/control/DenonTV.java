/*
 * Turns a screen of remote-control buttons into infrared signals and surrounds that screen with
 * ads and analytics. At creation it applies the saved theme and builds a map from button view id
 * to a converted IR command string. It also picks a send path by API level: ConsumerIrManager from
 * API 19 up, or a reflected "write_irsend" method on the "irda" system service below it. A press
 * goes through irSend, which looks up the pressed view's id in that map and hands the command to
 * the chosen path, with hasIrEmitter gating both paths. Native, interstitial and video ads are
 * requested in onCreate, and the two interstitial ads reload after each close.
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

public class DenonTV extends Activity {

	/**
	 * Service object returned for "irda"; set only by initIrda and used as the target of the
	 * reflected call in sendViaIrda.
	 */
	Object irdaService;
	/**
	 * Set by initIrManager on API 19 and above; only transmitButtonIr uses it, behind the
	 * hasIrEmitter check.
	 */
	ConsumerIrManager irManager;
	/**
	 * The reflected write_irsend(String) of irdaService; null until initIrda finds it.
	 */
	Method writeIrsendMethod;
	/**
	 * Keyed by button view id; each value is the output of convertCode: the frequency first, then
	 * the pattern values, every one followed by a comma.
	 */
	SparseArray<String> buttonCodes;
	int pendingCount = 0;
	Button viewFlipperButton;
	ViewFlipper viewFlipper;
	Animation fadeInAnimation;
	Animation fadeOutAnimation;
	/**
	 * Presses since the last analytics event; only the API 19 and above path resets it.
	 */
	int pressCount;
	int noAdsFlag;
	Boolean hasIrEmitter;
	/**
	 * Reloaded by its close listener so a new ad is requested after each close; videoAd follows
	 * the same pattern through loadVideoAd.
	 */
	InterstitialAd interstitialAd;
	InterstitialAd videoAd;
	/**
	 * Set in onCreate before any press can reach irSend, which logs through it.
	 */
	FirebaseAnalytics analytics;
	
	/**
	 * Splits the stored command at commas: element 0 is the carrier frequency passed to transmit,
	 * and the rest form the pattern array. String.split drops trailing empty strings, so the
	 * trailing comma from convertCode adds no element; for "41451,260,780," the pattern has length
	 * 2, holding 260 and 780. A view with no map entry gets null from the SparseArray, and nothing
	 * is sent.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	private void transmitButtonIr(View viewPressed){
		String buttonCommand = buttonCodes.get(viewPressed.getId());
		if(buttonCommand!=null && hasIrEmitter){
			String[] commandSplit = buttonCommand.split(",");
			// One less than the token count because the first token is the frequency, not a
			// pattern entry.
			int[] irCodeArray = new int[commandSplit.length-1];
			for (int i = 0; i < irCodeArray.length; i++) {
				irCodeArray[i] = Integer.parseInt(commandSplit[i+1]);
				Log.d("PATTERN", Integer.toString(irCodeArray[i]));
			}
			// The frequency is parsed inside the try, so a malformed value there throws
			// NumberFormatException, a subclass of IllegalArgumentException, and is caught too. A
			// malformed value in the pattern loop above is not caught. A caught exception is
			// printed and the press is dropped without a retry.
			try {
				irManager.transmit(Integer.parseInt(commandSplit[0]), irCodeArray);
				Log.d("FREQ", commandSplit[0]);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}else if(!hasIrEmitter){
		}
		
	}

	//Refresh Ad view
	private void populateAppInstallAd(NativeAppInstallAd nativeAd,
                                      NativeAppInstallAdView adView) {
		// Fills an inflated app-install ad view: it registers the asset views, sets the headline
		// and call-to-action text, shows or hides price and star rating, then binds the ad. The
		// video callback only runs the default onVideoEnd.
		VideoController vc = nativeAd.getVideoController();
		vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
			@Override
			public void onVideoEnd() {
				super.onVideoEnd();
			}
		});

		// The ids come from the layout inflated in onAppInstallAdLoaded; the casts below expect a
		// TextView headline, a Button call to action and a RatingBar for stars.
		adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
		adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
		adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
		adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));

		// Some assets are guaranteed to be in every NativeAppInstallAd.
		adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));
		((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
		((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

		if (vc.hasVideoContent()) {
			vc.getAspectRatio();
		}

		// Some aren't guaranteed, however, and should be checked.
		if (nativeAd.getPrice() == null) {
			adView.getPriceView().setVisibility(View.INVISIBLE);
		} else {
			adView.getPriceView().setVisibility(View.VISIBLE);
			((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
		}

		// The store view is never assigned in this method, so it may be null and is only hidden
		// when present.
		if (nativeAd.getStore() == null && adView.getStoreView() != null) {
			adView.getStoreView().setVisibility(View.INVISIBLE);
		}

		// getStarRating returns a Double whose floatValue feeds the RatingBar; a null rating hides
		// the bar instead.
		if (nativeAd.getStarRating() == null) {
			adView.getStarRatingView().setVisibility(View.INVISIBLE);
		} else {
			((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
			adView.getStarRatingView().setVisibility(View.VISIBLE);
		}

		adView.setNativeAd(nativeAd);
	}

	/**
	 * Registers and fills the image, body and call-to-action views of a content ad view, then
	 * binds the ad. Only the first image of the list is shown, and no headline or media view is
	 * set here.
	 */
	private void populateContentAd(NativeContentAd nativeAd,
                                   NativeContentAdView adView) {
		adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
		adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
		adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));

		((TextView) adView.getBodyView()).setText(nativeAd.getBody());
		((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

		// The image list may be empty, so check before trying to display it.
		List<NativeAd.Image> images = nativeAd.getImages();

		if (images.size() > 0) {
			((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
		}

		// Assign native ad object to the native view.
		adView.setNativeAd(nativeAd);
	}

	/**
	 * Hands the whole converted command string, frequency first and comma-separated, to the
	 * reflected method as its one argument. Reflection failures and exceptions thrown inside the
	 * service (wrapped in InvocationTargetException) are printed, and the press is dropped.
	 */
	private void sendViaIrda(View viewPressed){
		String buttonCommand = buttonCodes.get(viewPressed.getId());
		if(buttonCommand!=null && hasIrEmitter && writeIrsendMethod!=null){
			try {
				// writeIrsendMethod is only set by initIrda, which runs only when hasIrEmitter is
				// true, and stays null if the lookup failed. The guard above checks both.
				writeIrsendMethod.invoke(irdaService, buttonCommand);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}else if(!hasIrEmitter){
		}
	}

	/**
	 * Builds a new default request on each call; the video ad's close listener calls it so another
	 * ad loads after every close.
	 */
	private void loadVideoAd(){
		AdRequest adRequest = new AdRequest.Builder().build();
		videoAd.loadAd(adRequest);
	}

	/**
	 * Same as loadVideoAd, for the interstitial ad; it is called once from onCreate and again from
	 * the close listener.
	 */
	private void loadInterstitialAd(){
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}
	//cnf : Raw hex IR code
	//Return the converted command which consists of Frequency as first element followed by Pattern
	protected String convertCode(String cnf){

		// Splits on single spaces, so the input must separate its hex words with exactly one
		// space. The first four words are a header: words one, three and four are dropped and word
		// two sets the frequency. Fewer than four words makes a remove(0) throw
		// IndexOutOfBoundsException.
		String cnf1 = "";
		List<String> cnfArrayList = new ArrayList<String>(Arrays.asList(cnf.split(" ")));
		cnfArrayList.remove(0);
		// The arithmetic is done in double and then cast to int. For a second word of 0064 (100):
		// 100 * 0.241246 = 24.1246, and 1000000 / 24.1246 ≈ 41451.46, truncated to 41451. A second
		// word of 0000 divides by 0.0, giving Infinity, which casts to Integer.MAX_VALUE.
		int freq2 = (int) (1000000 / (Integer.parseInt(cnfArrayList.remove(0), 16) * 0.241246));
		cnfArrayList.remove(0);
		cnfArrayList.remove(0);
		// Every remaining word is parsed as hex and stored back as a decimal string. The release
		// check compares strings lexically, so "4.4" and "4.4.2" both sort before "4.4.3" and take
		// the raw-count branch.
		for (int i = 0; i < cnfArrayList.size(); i++) {
			// On API 19 before 4.4.3 (not HTC) each value stays a raw count. On later API 19
			// releases, 20 and above, or on HTC devices, it is multiplied by 26. For example, 0x1E
			// is 30 counts, which becomes 780. On other devices below 19 each value stays a raw
			// count too.
			if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
				cnfArrayList.set(i, Integer.toString(Integer.parseInt(cnfArrayList.get(i), 16)));
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
				cnfArrayList.set(i, Integer.toString(Integer.parseInt(cnfArrayList.get(i), 16) * 26));
			} else {
				cnfArrayList.set(i, Integer.toString(Integer.parseInt(cnfArrayList.get(i), 16)));
			}
		}
		// The frequency is inserted at index 0 only after the loop, so the scaling above never
		// touches it.
		cnfArrayList.add(0, Integer.toString(freq2));
		// Every element, the last included, is followed by a comma. The header 0000 0064 0000 0001
		// with words 000a 001e on API 20 gives "41451,260,780,", and transmitButtonIr's split
		// ignores the final comma.
		Iterator<String> iterator = cnfArrayList.iterator();
		while (iterator.hasNext()){
			cnf1 = cnf1 + iterator.next()+",";
		}
		return cnf1;
	}

	/**
	 * Only fetches the service handle. Whether an emitter exists is held separately in
	 * hasIrEmitter, and onCreate calls this on API 19 and above whatever that flag says.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	public void initIrManager(){
		irManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
	}

	/**
	 * Builds one AdLoader for the requested formats. Each loaded ad is inflated into its own
	 * layout and replaces whatever the placeholder frame holds, so the ad that arrives last is the
	 * one shown. Native video starts muted, and a failed load is ignored, leaving the placeholder
	 * as it was. onCreate asks for both formats.
	 */
	public void loadNativeAds(boolean isInstallAd, boolean isContentAd) {

		// With neither format requested, the loader would have nothing to return, so a toast is
		// shown and no request is made.
		if (!isInstallAd && !isContentAd) {
			Toast.makeText(this, "At least one ad format must be checked to request an ad.",
					Toast.LENGTH_SHORT).show();
			return;
		}

		AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

		if (isInstallAd) {
			builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
				@Override
				public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
					FrameLayout frameLayout =
							(FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
					NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
							.inflate(R.layout.native_adv_app_install_lg, null);
					populateAppInstallAd(ad, adView);
					// Clearing first keeps a single ad in the frame when a later ad replaces an
					// earlier one.
					frameLayout.removeAllViews();
					frameLayout.addView(adView);
				}
			});
		}

		if (isContentAd) {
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

	/**
	 * getSystemService("irda") is not a platform constant. The code calls getClass on the result,
	 * so a device without that service would throw here. It is only called when that service is
	 * present.
	 */
	public void initIrda(){
		irdaService = getSystemService("irda");
		Class irdaServiceClass = irdaService.getClass();
		Class[] irsendArgs = {String.class};
		try {
			// getMethod matches only a public method named write_irsend with exactly one String
			// parameter, searched on the runtime class of the service object.
			writeIrsendMethod = irdaServiceClass.getMethod("write_irsend", irsendArgs);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Handles a button press: the pressed view's id selects the command. On API 19 and above the
	 * press goes through ConsumerIrManager, and every seventh press logs a "join_group" event.
	 * Presses 1 to 6 only count; press 7 logs and resets the count to 0. Below API 19 the irda
	 * path is used and the counter grows without being reset.
	 */
	public void irSend(View ir_Button) {
		pressCount++;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			transmitButtonIr(ir_Button);
			if (pressCount == 7) {
				pressCount = 0;
				Bundle bundle = new Bundle();
				bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
				// getLocalClassName gives the class name relative to the package, so this screen
				// reports an item id such as "DenonTV_SRC".
				bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getLocalClassName() + "_SRC");
				analytics.logEvent("join_group", bundle);
			}
		} else {
			sendViaIrda(ir_Button);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		DenonTV.this.finish();
	}

	/**
	 * The theme and orientation are set before super.onCreate and setContentView so the layout
	 * inflates with the chosen theme. hasIrEmitter and buttonCodes are filled before the IR
	 * handles are created at the end.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		//Setting appropriate theme like choco or black
		SharedPreferences shared = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
		// A missing preference reads as "themeBlack". A stored value that matches none of the four
		// names makes no setTheme call, so the activity's current theme stays.
		if (shared.getString("selected_theme", "themeBlack").equals("themeChoco")) {
			this.setTheme(R.style.ChocoTheme);
		} else if (shared.getString("selected_theme", "themeBlack").equals("themeGray")) {
			this.setTheme(R.style.GrayTheme);
		} else if (shared.getString("selected_theme", "themeBlack").equals("themePink")) {
			this.setTheme(R.style.PinkTheme);
		} else if (shared.getString("selected_theme", "themeBlack").equals("themeBlack")) {
			this.setTheme(R.style.BlackTheme);
		}

		// Large screens are switched to landscape mode
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}

		super.onCreate(savedInstanceState);
		setContentView(R.layout.poweronoff_seperate);

		// Requested right after setContentView, because both load listeners look up the
		// placeholder frame in this layout.
		loadNativeAds(true, true);

		analytics = FirebaseAnalytics.getInstance(this);
		pressCount = 0;

		viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
		viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
		fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
		fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
		viewFlipper.setInAnimation(fadeInAnimation);
		viewFlipper.setOutAnimation(fadeOutAnimation);

		// Each tap moves to the next page with the fade animations set above; after the last page
		// ViewFlipper wraps to the first.
		viewFlipperButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				viewFlipper.showNext();
			}
		});

		// This must be set before any button press, because both send paths unbox it. Below API 19
		// the feature is never reported, so the irda service is looked for instead.
		hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getSystemService("irda") != null;
		noAdsFlag = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE).getInt("noAds_KEY", 0);
		// The first request goes out before the close listener is attached. The listener only acts
		// on a close, so every later request goes through loadVideoAd.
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
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
		loadInterstitialAd();
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				loadInterstitialAd();
			}
		});

		// Each raw hex code is converted once here at startup, so a press only has to split the
		// stored string. Ids without an entry map to null, and both send paths then do nothing.
		buttonCodes = new SparseArray<String>();
		//Put all the button resource id as key and IR code as value.
		buttonCodes.put(R.id.powerOn,convertCode("0000 006c 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 06d2 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 06d2"));
		buttonCodes.put(R.id.powerOff, convertCode("0000 006d 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 06d2 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 06d2"));
		buttonCodes.put(R.id.mute, convertCode("0000 006d 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 06d2 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 06d2"));
		buttonCodes.put(R.id.buttonAV, convertCode("0000 006d 0000 0020 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 0682 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 0682"));
		buttonCodes.put(R.id.button1, convertCode("0000 006d 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 06aa 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 06aa"));
		buttonCodes.put(R.id.button2, convertCode("0000 006d 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 06d2 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 06d2"));
		buttonCodes.put(R.id.button3, convertCode("0000 006d 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 06d2 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 06d2"));
		buttonCodes.put(R.id.button4, convertCode("0000 006d 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 06d2 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 06d2"));
		buttonCodes.put(R.id.button5, convertCode("0000 006d 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 06d2 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 06d2"));
		buttonCodes.put(R.id.button6, convertCode("0000 006d 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 06d2 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 06d2"));
		buttonCodes.put(R.id.button7, convertCode("0000 006d 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 06aa 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 06aa"));
		buttonCodes.put(R.id.button8, convertCode("0000 006d 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 06fa 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 06fa"));
		buttonCodes.put(R.id.button9, convertCode("0000 006d 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 06d2 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 06d2"));
		buttonCodes.put(R.id.button0, convertCode("0000 006d 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 0682 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 0682"));
		buttonCodes.put(R.id.index, convertCode("0000 006c 0000 0020 000b 001e 000b 001e 000b 0047 000b 0047 000b 001e 000b 001e 000b 001e 000b 001e 000b 0047 000b 0047 000b 001e 000b 0047 000b 0047 000b 001e 000b 001e 000b 066b 000b 001e 000b 001e 000b 0047 000b 0047 000b 001e 000b 0047 000b 0047 000b 0047 000b 001e 000b 001e 000b 0047 000b 001e 000b 001e 000b 0047 000b 0047 000b 066b"));
		buttonCodes.put(R.id.Ch_list, convertCode("0000 006c 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 0682 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 0682"));
		buttonCodes.put(R.id.volume_UP, convertCode("0000 006d 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 06aa 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 06aa"));
		buttonCodes.put(R.id.Ok_Up, convertCode("0000 006c 0000 0020 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 06aa 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 06aa"));
		buttonCodes.put(R.id.channel_UP, convertCode("0000 006c 0000 0020 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 0682 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 0682"));
		buttonCodes.put(R.id.Ok_left, convertCode("0000 006c 0000 0020 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0632 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 0632"));
		buttonCodes.put(R.id.Ok, convertCode("0000 006c 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 06fa 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 06fa"));
		buttonCodes.put(R.id.Ok_right, convertCode("0000 006c 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 0682 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 0682"));
		buttonCodes.put(R.id.volume_DOWN, convertCode("0000 006d 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 06aa 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 06aa"));
		buttonCodes.put(R.id.OK_Down, convertCode("0000 006c 0000 0020 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 06d2 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 06d2"));
		buttonCodes.put(R.id.channel_DOWN, convertCode("0000 006c 0000 0020 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 0682 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 0682"));
		buttonCodes.put(R.id.menu_full, convertCode("0000 006c 0000 0020 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 06d2 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 06d2"));

		// Runs last, so the send paths already find buttonCodes and hasIrEmitter set. Below API
		// 19, initIrda runs only when the irda service exists. Without it, no handle is set and
		// sendViaIrda's guard skips every press.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			initIrManager();
		} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
			initIrda();
		}
	}

}
