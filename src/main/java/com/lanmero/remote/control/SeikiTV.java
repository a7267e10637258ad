/*
 * Runs a TV remote screen: each button's view id maps to an IR pattern string built once in
 * onCreate by buildIrPattern, and irSend sends it through ConsumerIrManager on KitKat and up or
 * through a write_irsend method found by reflection on the irda service below that. onCreate also
 * applies a saved theme, pages through the remote layouts with fade animations, and sets up a
 * native ad placeholder plus three interstitial ads that each reload after being closed. The IR
 * path depends on call order: hasIrEmitter and the service objects are set at the end of onCreate,
 * before any button press can reach transmitIr or sendIrViaReflection. Every seventh press on
 * KitKat and up logs an analytics event.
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

public class SeikiTV extends Activity {
	/**
	 * Maps a button's view id to its comma-separated string, carrier value first and then the
	 * timings, as returned by buildIrPattern; filled once in onCreate.
	 */
	SparseArray<String> irCodes;

    /**
     * Set by initConsumerIr on KitKat and up; transmitIr sends through it.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * The write_irsend(String) method found by initIrda; it stays null if the lookup fails, and
     * then sendIrViaReflection sends nothing.
     */
    Method writeIrsendMethod;
    /**
     * The irda service object that writeIrsendMethod is invoked on.
     */
    Object irdaService;
    /**
     * Set in onCreate; both send paths skip transmission while it is false.
     */
    Boolean hasIrEmitter;
    int noAdsCount;
    InterstitialAd interstitialAd, triggerAd, videoAd;
    Button flipperButton;
    ViewFlipper viewFlipper;
    Animation inAnimation, outAnimation;
    FirebaseAnalytics analytics;
    /**
     * pressCount is raised by irSend and reset to 0 after every seventh press on KitKat and up.
     */
    int pressCount, pendingFlag=0;

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v){
		// The lookup uses the pressed view's id; a view with no entry gets null and nothing is
		// sent.
		String irData = irCodes.get(v.getId());
    	if (irData != null && hasIrEmitter){
    		// buildIrPattern ends its string with a comma, but split drops trailing empty strings,
    		// so the array holds exactly the carrier value followed by the timings.
    		String[] irSequence = irData.split(",");
    		int irDataLength = irSequence.length;
    		// Element 0 is the carrier value, so the pattern is one element shorter than the
    		// array, e.g. "41451,416,832," gives frequency 41451 and pattern {416, 832}.
    		final int[] pattern = new int[irDataLength-1];
    		for (int i=0; i<pattern.length; i++) {
				pattern[i] = Integer.parseInt(irSequence[i+1]);
                Log.d("PATTERN", Integer.toString(pattern[i]));
			}
    		try{
                // The platform can reject a pattern with IllegalArgumentException; it is caught
                // here and only printed, so the press ends without sending and without propagating
                // the error.
                consumerIrManager.transmit(Integer.parseInt(irSequence[0]), pattern);
                Log.d("FREQ", irSequence[0]);
    		}catch(IllegalArgumentException e){
    			e.printStackTrace();
    		}
		}
    }
	
	/**
	 * Registers each asset view on the inflated ad view, fills the headline, call to action, price
	 * and rating, and calls setNativeAd only after every asset view is set and filled.
	 */
	private void populateInstallAd (NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {
		VideoController vc = nativeAppInstallAd.getVideoController();
		vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks(){
			@Override
			public void onVideoEnd(){
				super.onVideoEnd();
			}
		});
		// The asset views are registered first because the getHeadlineView, getPriceView and
		// similar calls below return exactly what is set here.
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

		// INVISIBLE rather than GONE keeps the price's space in the layout, so the other views do
		// not move when an ad has no price.
		if (nativeAppInstallAd.getPrice() == null) {
			adView.getPriceView().setVisibility(View.INVISIBLE);
		} else {
			adView.getPriceView().setVisibility(View.VISIBLE);
			((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
		}

		// No store view is assigned in this method, so the second check keeps this from failing
		// when the layout has none registered.
		if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
			adView.getStoreView().setVisibility(View.INVISIBLE);
		}
		// The rating arrives as a Double; null hides the bar, otherwise the value is converted to
		// float for the RatingBar and the bar is shown.
		if (nativeAppInstallAd.getStarRating() == null) {
			adView.getStarRatingView().setVisibility(View.INVISIBLE);
		} else {
			((RatingBar) adView.getStarRatingView()).setRating(nativeAppInstallAd.getStarRating().floatValue());
			adView.getStarRatingView().setVisibility(View.VISIBLE);
		}
		adView.setNativeAd(nativeAppInstallAd);
	}

	/**
	 * Binds the image, body and call-to-action views of a content ad, fills them, and registers
	 * the ad with the view last.
	 */
	private void populateContentAd(NativeContentAd nativeContentAd, NativeContentAdView adView){
		adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
		adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
		adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
		((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
		((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
		List<NativeAd.Image> images = nativeContentAd.getImages();
		// Only the first image is shown; an empty list leaves the image view as the layout defines
		// it.
		if(images.size() > 0){
			((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
		}
		adView.setNativeAd(nativeContentAd);
	}

    /**
     * Send path below KitKat: the whole stored string, trailing comma included, goes to
     * write_irsend on the irda service. It needs initIrda to have run; with no emitter or no
     * method found it returns without sending, and any reflection failure is printed and
     * swallowed.
     */
    private void sendIrViaReflection(View v){
    	String irData = irCodes.get(v.getId());
    	if(irData != null && hasIrEmitter && writeIrsendMethod != null){
			try {
				writeIrsendMethod.invoke(irdaService, irData);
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
	 * Each load builds a fresh AdRequest; the matching onAdClosed listener calls it again so a new
	 * ad is loading once the shown one is dismissed.
	 */
	private void loadVideoAd() {
		AdRequest videoRequest = new AdRequest.Builder().build();
		videoAd.loadAd(videoRequest);
	}

    /**
     * Same reload pattern as loadVideoAd, for the general interstitial.
     */
    private void loadInterstitialAd(){
        AdRequest InterstitialRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(InterstitialRequest);
    }
	
	/**
	 * Same reload pattern, for the ad shown by the trigger button.
	 */
	private void loadTriggerAd(){
		AdRequest triggerRequest = new AdRequest.Builder().build();
        triggerAd.loadAd(triggerRequest);
    }
    
    /**
     * Shows only an already loaded ad; a press before loading finishes does nothing and is not
     * queued for later.
     */
    private void showTriggerAd(){
    	if (triggerAd.isLoaded()){
    		triggerAd.show();
    	}
    }

    /**
     * Turns a space-separated hex code into the comma-separated string stored in irCodes. The
     * first word is dropped, the second is the carrier value, the third and fourth are dropped,
     * and every remaining word is a hex timing scaled by platform. The input needs at least four
     * words, or remove(0) throws. Example "0000 0064 0001 0000 0010 0020" on a device taking the
     * ×26 branch: carrier 100, timings 416 and 832, result "41451,416,832,".
     */
    protected String buildIrPattern(String irData){
		String[] intpattern = irData.split(" ");
		List<String> timings = new ArrayList<String>(Arrays.asList(intpattern));
		timings.remove(0);
		
		// Parsed in base 16, so "0064" is 100, not 64; removing it shifts the next word to index 0
		// for the two removals that follow.
		int frequency = Integer.parseInt(timings.remove(0), 16);
		timings.remove(0);
		timings.remove(0);
		String pattern = "";		
		for (int i = 0; i < timings.size(); i++) {
			// Timings are scaled by platform. On API 19 before 4.4.3 (not HTC) each hex word becomes its
			// plain decimal count, e.g. "0010" gives 16. On other API 19 and up, or on any HTC device, the
			// count is multiplied by 26, e.g. "0010" gives 416. On any other device the word becomes
			// its plain decimal count.
			if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")){
				timings.set(i, Integer.toString(Integer.parseInt(timings.get(i), 16)));
			}else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")){  //Manufacturer check for HTC devices
				timings.set(i, Integer.toString( Integer.parseInt(timings.get(i),16)*26));				
			}else{
				timings.set(i, Integer.toString(Integer.parseInt(timings.get(i), 16)));
			}
		}	 
		// The carrier value becomes 1000000 / (frequency × 0.241246), truncated: 100 gives 1000000
		// / 24.1246 ≈ 41451.3, so 41451. It goes at index 0, which is where transmitIr reads the
		// frequency. A carrier word of 0 divides by 0.0, giving Infinity, which the int cast turns
		// into Integer.MAX_VALUE.
		timings.add(0,Integer.toString((int) (1000000/(frequency*.241246))));
		// Every value, the last included, is followed by a comma, so the result always ends with
		// one.
		for (String string : timings) {
			pattern = pattern+string+",";
		}
		return pattern;
	}
    
    
	@TargetApi(Build.VERSION_CODES.M)
	public void initConsumerIr(){
        // "consumer_ir" is the name of Context.CONSUMER_IR_SERVICE; transmitIr calls the manager
        // returned here, so this must run before the first press on KitKat and up.
        consumerIrManager = (ConsumerIrManager) getSystemService("consumer_ir");
    }
    
	/**
	 * Requests one native ad in the enabled formats; when one arrives, the matching layout is
	 * inflated, filled and placed in the fl_adplaceholder_lg frame. With both formats off it shows
	 * a toast and requests nothing.
	 */
	public void requestNativeAds(boolean appInstallAds, boolean contentAds){
        if (!appInstallAds && !contentAds){
            Toast.makeText(SeikiTV.this, "At least one ad format must be checked to request an ad.", Toast.LENGTH_SHORT).show();
            return;
        }
        // The ad unit id comes from the native_advanced_remote string resource.
        AdLoader.Builder builder = new AdLoader.Builder(SeikiTV.this, getString(R.string.native_advanced_remote));

        if (appInstallAds) {
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override 
                public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd){
					// The placeholder frame is looked up at the moment the ad arrives, from the
					// activity's current content view.
					FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder_lg);
					NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater().inflate(R.layout.native_adv_app_install_lg, null);
                    populateInstallAd(nativeAppInstallAd, adView);
                    // Clearing the frame first keeps a single ad in the placeholder even if more
                    // than one load completes.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        if (contentAds) {
            builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd nativeContentAd) {
					// Same placement as for install ads, using the content ad layout.
					FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder_lg);
					NativeContentAdView adView = (NativeContentAdView) getLayoutInflater().inflate(R.layout.native_adv_ad_content_lg, null);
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

        // Load failures are ignored: the placeholder keeps whatever it already shows and no retry
        // is made.
        AdLoader adLoader = builder.withAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(int errorCode){
            }
        }).build();

        // A single request is made; the loader delivers whichever enabled format it gets to the
        // listener above.
        adLoader.loadAd(new AdRequest.Builder().build());
    }
    
	/**
	 * Finds write_irsend(String) on the runtime class of the irda service. getSystemService
	 * returning null would make getClass throw, so this runs only after hasIrEmitter has confirmed
	 * the service. A missing method is printed and leaves writeIrsendMethod null.
	 */
	public void initIrda(){
		irdaService = getSystemService("irda");
		Class<?> irdaClass = irdaService.getClass();
		Class<?>[] paramTypes = new Class[1];
		paramTypes[0] = String.class;
		try {
			writeIrsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

    /**
     * Click entry point for the remote buttons: the view's id selects the code. The counter rises
     * on every API level, but only the KitKat branch checks and resets it; e.g. presses 1 to 6 log
     * nothing, and the seventh logs one join_group event and sets the count back to 0.
     */
    public void irSend(View v){
        pressCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
        	transmitIr(v);

        	if (pressCount==7) {
        		pressCount=0;
				Bundle bundle = new Bundle();
				bundle.putString("group_id","Remote_Button_Clicks");
				// The item id is the activity's local class name followed by "_SRC".
				bundle.putString("item_id", getLocalClassName()+"_SRC");
				analytics.logEvent("join_group", bundle);
			}
		} else {
			sendIrViaReflection(v);
		}
    }

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){
		// The theme has to be applied before super.onCreate and setContentView so the inflated
		// views use it. The stored value defaults to themeBlack; a value that matches none of the
		// four names sets no theme, leaving the activity's default.
		SharedPreferences selectedTheme = getSharedPreferences("SelectThemePrefsFile", Context.MODE_PRIVATE);
		if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeChoco")){
			setTheme(R.style.ChocoTheme);
		}else if(selectedTheme.getString("selected_theme", "themeBlack").equals("themeGray")){
			setTheme(R.style.GrayTheme);
		}else if(selectedTheme.getString("selected_theme", "themeBlack").equals("themePink")){
			setTheme(R.style.PinkTheme);
		}else if(selectedTheme.getString("selected_theme", "themeBlack").equals("themeBlack")){
			setTheme(R.style.BlackTheme);
		}

		// 3 is Configuration.SCREENLAYOUT_SIZE_LARGE; only that size is locked to landscape, so
		// small, normal and xlarge screens keep their default orientation.
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 3) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}

		super.onCreate(savedInstanceState);
		setContentView(R.layout.full_remote_viewflipper);
		analytics = FirebaseAnalytics.getInstance(this);
		pressCount = 0;

		// Both native formats are enabled, so either kind may fill the placeholder.
		requestNativeAds(true, true);

		flipperButton = findViewById(R.id.view_flipper_button);
		viewFlipper = findViewById(R.id.viewflipper);
		inAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
		outAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
		viewFlipper.setInAnimation(inAnimation);
		viewFlipper.setOutAnimation(outAnimation);

		// Each press moves the flipper one page forward with the fade animations; showNext wraps
		// from the last page back to the first.
		flipperButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				viewFlipper.showNext();
			}
		});

		// On KitKat and up the package manager's consumer IR feature decides; below that, the
		// presence of an irda system service does. The setup at the end of onCreate and both send
		// paths depend on this value.
		hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getApplicationContext().getPackageManager()
				.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getSystemService("irda") != null;

		SharedPreferences noAdsPref = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
		noAdsCount = noAdsPref.getInt("noAds_KEY", 0);

		String videoAdsUnitID = "";
		videoAdsUnitID = getString(R.string.video_ad_unit_id);
		// The close listener is attached after loadAd, which works because a close can only happen
		// after the ad has been shown.
		videoAd = new InterstitialAd(this);
		videoAd.setAdUnitId(videoAdsUnitID);
		AdRequest vRequest = new AdRequest.Builder().build();
		videoAd.loadAd(vRequest);
		videoAd.setAdListener(new AdListener(){
			@Override
			public void onAdClosed(){
				loadVideoAd();
			}
		});

		// The trigger button shows triggerAd only if it has finished loading.
		Button triggerButton = findViewById(R.id.trigger_ad);
		String triggerAdsUnitID = "";
		triggerAd = new InterstitialAd(this);
		triggerAdsUnitID = getString(R.string.trigger_ad_unit_id);
		triggerAd.setAdUnitId(triggerAdsUnitID);
		loadTriggerAd();
		triggerAd.setAdListener(new AdListener(){
			@Override
			public void onAdClosed(){
				loadTriggerAd();
			}
		});
		triggerButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showTriggerAd();
			}
		});

		String interstitialAdsUnitID = "";
		interstitialAd = new InterstitialAd(this);
		interstitialAdsUnitID = getString(R.string.interstitial_ad_unit_id);
		interstitialAd.setAdUnitId(interstitialAdsUnitID);
		loadInterstitialAd();
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed(){
				loadInterstitialAd();
			}
		});
		// Every pattern is converted once here, so a press only splits a string that is already
		// built. The timing scale in buildIrPattern is fixed by the device at this point.
		irCodes = new SparseArray<>();
		irCodes.put(R.id.powerOnOff, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.mute, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.buttonAV, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.button1, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.button2, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.button3, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.button4, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.button5, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.button6, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.button7, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.button8, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.button9, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.button0, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.index, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.Ch_list, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.volume_UP, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.volume_DOWN, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.channel_UP, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.channel_DOWN, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.menu_full, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.Ok, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.Ok_left, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.Ok_right, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.Ok_Up, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.OK_Down, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.red, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.green, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.blue, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		irCodes.put(R.id.yellow, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		// ConsumerIrManager is used on KitKat and up. Below that the reflection service is set up
		// only when the irda service is present, which matches the hasIrEmitter guard in
		// sendIrViaReflection.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
			initConsumerIr();
		else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
			if (hasIrEmitter)
				initIrda();
		}
	}
}
