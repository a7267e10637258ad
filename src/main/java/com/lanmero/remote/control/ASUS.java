/*
 * Shows a TV remote screen whose buttons send infrared patterns, with interstitial and native ads
 * around it. onCreate sets the theme and layout, starts the ad loads, detects IR hardware and
 * fills irCodes by running each button's hex code through buildIrCode. It then sets up either the
 * ConsumerIrManager path (API 19 and up) or the reflective irda path (below API 19). A button
 * press enters irSend, which picks transmitIrCode or sendIrCode by API level; both look up the
 * pressed view's id in irCodes and send nothing when no code is stored. Each interstitial reloads
 * itself after it is closed, and onBackPressed picks one to show from noAdsFlag and hasIrEmitter
 * before finishing.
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

public class ASUS extends Activity {
	
	//declare and initialize layout view variables and lists
	Button viewFlipperButton;
	/**
	 * Pages between the remote layouts; each press of viewFlipperButton shows the next child with
	 * the fade animations below.
	 */
	ViewFlipper viewFlipper;
	Animation fadeInAnimation, fadeOutAnimation;
	//declare Services
	FirebaseAnalytics analytics;
	//declare and initialize objects
	int clickCount;
	/**
	 * Read in onCreate from the "noAds_KEY" preference, default 0; onBackPressed shows the
	 * interstitial only while it is 0.
	 */
	int noAdsFlag;
	/**
	 * Three separate interstitials: videoAd is shown on back press when there is no IR emitter,
	 * triggerAd by the trigger button, and interstitialAd on back press when ads are allowed and
	 * an emitter exists.
	 */
	InterstitialAd interstitialAd, videoAd, triggerAd;
	/**
	 * Set once in onCreate, before any click can arrive; both send paths and onBackPressed read
	 * it.
	 */
	Boolean hasIrEmitter;
	/**
	 * Maps a button view id to the comma-separated pattern built by buildIrCode, so a click is
	 * resolved by the id of the view that was pressed.
	 */
	SparseArray<String> irCodes;
	
	/**
	 * Both of these are set only by initIrda, through reflection on the irda system service.
	 */
	Object irService;
	Method writeIrsendMethod;
	/**
	 * Set only by initConsumerIr on API 19 and up; transmitIrCode is reached only on that branch
	 * of irSend.
	 */
	ConsumerIrManager consumerIrManager;
	int pendingFlag = 0;
	
	/**
	 * Turns a space-separated hex code into "frequency,burst,burst,...," with a trailing comma.
	 * The first token is dropped, the second gives the frequency and the third and fourth are
	 * dropped, so every token after that becomes one burst; a code with fewer than four tokens
	 * throws from list.remove.
	 */
	protected String buildIrCode(String code) {
		String[] bursts = code.split(" ");
		List<String> list = new ArrayList<String>(Arrays.asList(bursts));
		list.remove(0);
		// The frequency token is read as hex, e.g. "006D" gives 109.
		int frequency = Integer.parseInt(list.remove(0), 16);
		list.remove(0);
		list.remove(0);
		for (int i = 0; i < list.size(); i++) {
		    // On API 19 before 4.4.3 (not HTC) each burst is written as its plain decimal count, so
		    // "0010" becomes "16".
		    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) { 
		        list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
		    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) { 
		        list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16) * 26));
		    } else {
		        // Below API 19 on other makers the plain decimal count is kept, as in the first
		        // branch.
		        list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
		    }
		}
		// Worked through with "006D": 109 * .241246 = 26.2958, and 1000000 / 26.2958 truncates to
		// 38028, which goes first in the list and is later passed to transmit as the carrier
		// frequency.
		int freq = (int) (1000000 / (frequency * .241246));
		list.add(0, Integer.toString(freq));

		// The join leaves a comma after the last burst; String.split in transmitIrCode drops that
		// trailing empty piece, so it does not become an extra pattern entry.
		String irPattern = "";

		for (String burst : list) {
		   irPattern = irPattern + burst + ",";
		}
		return irPattern;
	}
	
	/**
	 * Only looks up the consumer IR service and stores it. transmitIrCode sends through it.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	public void initConsumerIr() {
	  consumerIrManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
	}
	
	/**
	 * Splits the stored string back apart: the first value becomes the carrier frequency and the
	 * rest become the int pattern. For "38028,546,1066," the frequency is 38028 and the pattern is
	 * {546, 1066}.
	 */
	private void transmitIrCode(View view) {
		String irCode = irCodes.get(view.getId());
		// A view id with no code, or a device without an emitter, sends nothing.
		if ((irCode != null) && hasIrEmitter) {
			String[] values = irCode.split(",");
			int[] pattern = new int[values.length - 1];
			for (int i = 0; i < pattern.length; i++) {
				pattern[i] = Integer.parseInt(values[i + 1]);
			}
			// An IllegalArgumentException from the transmit call, or a NumberFormatException from
			// parsing the first value, is only printed and the press is dropped.
			try {
				consumerIrManager.transmit(Integer.parseInt(values[0]), pattern);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Below API 19 the whole comma-separated string from irCodes is handed unchanged to the
	 * reflected write_irsend method; unlike transmitIrCode, nothing is split or parsed here.
	 */
	private void sendIrCode(View view) {

		String irCode = irCodes.get(view.getId());
		if ((irCode != null) && hasIrEmitter && writeIrsendMethod != null) {
		try {
		   // writeIrsendMethod and irService are only assigned by initIrda, which runs only below
		   // API 19 when the device has the irda service; a missing method sends nothing.
		   writeIrsendMethod.invoke(irService, new Object[] {irCode});
		} catch (IllegalArgumentException e) {
		   e.printStackTrace();
		} catch (IllegalAccessException e) {
		   e.printStackTrace();
		} catch (InvocationTargetException e) {
		   e.printStackTrace();
		}
		} else if (!hasIrEmitter) {
		
		}
		
		}
	
	/**
	 * Each ad has a load/show pair; the show methods do nothing until the matching load has
	 * finished, so a show that comes too early is skipped.
	 */
	private void loadVideoAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
		videoAd.loadAd(adRequest);
	}

	/**
	 * Called from onBackPressed when the device has no IR emitter.
	 */
	private void showVideoAd() {
		if (videoAd.isLoaded()) {
			videoAd.show();
		}
	}

	private void loadInterstitialAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}

	private void showInterstitialAd() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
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

	/**
	 * Click handler for the remote buttons. On API 19 and up it sends through transmitIrCode and
	 * logs an analytics event every seventh click; below API 19 it calls sendIrCode.
	 */
	public void irSend(View view) {
		// Counted on every press, but it is reset only on the API 19 and up branch below.
		clickCount++;
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			transmitIrCode(view);
			// Every seventh press on API 19 and up logs one JOIN_GROUP analytics event and starts
			// the count again.
			if (clickCount == 7) {
			clickCount = 0;
			Bundle bundle = new Bundle();
			bundle.putString(FirebaseAnalytics.Param.GROUP_ID,
					"Remote_Button_Clicks");
			// The item id is the activity's local class name with "_SRC" appended, so events from
			// different remote screens can be told apart.
			bundle.putString(FirebaseAnalytics.Param.ITEM_ID,
					getLocalClassName()+"_SRC");
			analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
			}
			
		} else {

			 // Below API 19 no analytics event is logged.
			 sendIrCode(view);
			
		
					
		}

	}

	/**
	 * Looks up the "irda" system service and, through reflection, its public write_irsend(String)
	 * method. onCreate calls this only below API 19 and only when hasIrEmitter is true, and that
	 * flag is set below API 19 when this same service is non-null.
	 */
	public void initIrda() {
		
	irService =  getSystemService("irda");
	Class irdaClass = irService.getClass();
	Class partypes[] = new Class[1];
	partypes[0] = String.class;
	
	try {
		// If the method is missing, writeIrsendMethod stays null and sendIrCode skips every send.
		writeIrsendMethod = irdaClass.getMethod("write_irsend", partypes);
	
	} catch (NoSuchMethodException e) {
		e.printStackTrace();
	}
	
	
	
	}
	
	/**
	 * Binds the views of the inflated install-ad layout to the ad's assets, hides the optional
	 * ones the ad lacks, and registers the ad last.
	 */
	private void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd,
			NativeAppInstallAdView adView) {
		VideoController vc = nativeAppInstallAd.getVideoController();
		// The callback only calls the superclass, so the end of a video triggers nothing here.
		vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
			@Override
			public void onVideoEnd() {

				super.onVideoEnd();
			}
		});

		// The asset views must be registered with the ad view before the getters below can return
		// them.
		adView.setHeadlineView(adView
				.findViewById(R.id.appinstall_headline_lg));
		adView.setCallToActionView(adView
				.findViewById(R.id.appinstall_call_to_action1_lg));
		adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
		adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
		adView.setMediaView((MediaView) adView
				.findViewById(R.id.appinstall_media_lg));

		// Some assets are guaranteed to be in every NativeAppInstallAd.
		((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd
				.getHeadline());
		((Button) adView.getCallToActionView()).setText(nativeAppInstallAd
				.getCallToAction());

		if (vc.hasVideoContent()) {
			vc.getAspectRatio();
		}

		// Some assets are not guaranteed to be in every NativeAppInstallAd.
		if (nativeAppInstallAd.getPrice() == null) {
			adView.getPriceView().setVisibility(View.INVISIBLE);
		} else {
			adView.getPriceView().setVisibility(View.VISIBLE);
			((TextView) adView.getPriceView())
					.setText(nativeAppInstallAd.getPrice());
		}

		// the store view is never registered, so it may be absent
		if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
			adView.getStoreView().setVisibility(View.INVISIBLE);
		}

		// The star rating is shown only when the ad provides one, and it is set as a float on the
		// RatingBar.
		if (nativeAppInstallAd.getStarRating() == null) {
			adView.getStarRatingView().setVisibility(View.INVISIBLE);
		} else {
			((RatingBar) adView.getStarRatingView())
					.setRating(nativeAppInstallAd.getStarRating().floatValue());
			adView.getStarRatingView().setVisibility(View.VISIBLE);
		}

		// Registering the ad comes after all assets are bound, so the ad view is complete when it
		// is attached.
		adView.setNativeAd(nativeAppInstallAd);

	}
	
	/**
	 * Populates a {@link NativeContentAdView} object with data from a given
	 * {@link NativeContentAd}.
	 *
	 * @param nativeContentAd the object containing the ad's assets
	 * @param adView          the view to be populated
	 */
	private void populateContentAd(NativeContentAd nativeContentAd,
	                               NativeContentAdView adView) {
	    // Only the image, body and call-to-action views are bound, so only those assets are filled
	    // in.
	    adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
	    adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
	    adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));

	    ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
	    ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

	    // Only the first image is used; an empty list leaves the image view as the layout inflated
	    // it.
	    List<NativeAd.Image> images = nativeContentAd.getImages();

        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }
	    
	    	// Registers the ad with its view once the assets have been filled in.
	    	adView.setNativeAd(nativeContentAd);
	}
	
	
	
	
	

		/**
		 * Creates a request for a new native ad based on the boolean parameters
		 * and calls the corresponding "populate" method when one is successfully
		 * returned.
		 *
		 * @param requestAppInstall
		 * @param requestContentAd
		 */
		public void requestNativeAds(boolean requestAppInstall , boolean requestContentAd){
		    // With both formats off, only a toast is shown and no request is sent.
		    if (!requestAppInstall && !requestContentAd){
		        Toast.makeText(this, "At least one ad format must be checked to request an ad.",Toast.LENGTH_SHORT).show();
		        return;
		    }

		    // The native ad unit id comes from a string resource.
		    AdLoader.Builder builder = new AdLoader.Builder(this,
		            getString(R.string.native_advanced_remote));

		    if (requestAppInstall) {
		        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
		            @Override
					public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
		            	// Runs when an install ad arrives. The placeholder is looked up here, so
		            	// the content view must already be set, which onCreate ensures by calling
		            	// requestNativeAds after setContentView.
		            	FrameLayout frameLayout =
				                (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);

						NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater().inflate(R.layout.native_adv_app_install_lg, null);
				        populateAppInstallAd(ad, adView);
				        // The placeholder is cleared first so that only the latest ad view is
				        // shown in it.
				        frameLayout.removeAllViews();
				        frameLayout.addView(adView);
		            }
		        });
		    }

		    if (requestContentAd) {
		        builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
		            @Override
					public void onContentAdLoaded(NativeContentAd ad) {
		            	
		            	// Same placement as the install-ad listener, using the content-ad layout.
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

		    // Video assets in native ads start muted.
		    VideoOptions videoOptions = new VideoOptions.Builder()
		            .setStartMuted(true)
		            .build();

		    NativeAdOptions adOptions = new NativeAdOptions.Builder()
		            .setVideoOptions(videoOptions)
		            .build();

		    builder.withNativeAdOptions(adOptions);

		    // A failed load is ignored, so the placeholder keeps whatever it held before.
		    AdLoader adLoader = builder.withAdListener(new AdListener() {
		            @Override
		            public void onAdFailedToLoad(int errorCode) {
		            }
		    }).build();
		    adLoader.loadAd(new AdRequest.Builder().build());
		}

			@Override
			public void onBackPressed() {
				// The superclass handles the back press first, then an interstitial may be shown,
				// and finish() closes the activity.
				super.onBackPressed();

				// With the no-ads flag set and an emitter present, no ad is shown.
				if (noAdsFlag == 0 && hasIrEmitter) {

					showInterstitialAd();

				} else if (!hasIrEmitter ){

					// Without an emitter the video ad is shown whatever the no-ads flag holds.
					showVideoAd();

				}
				finish();
				
			}

	/**
	 * Sets the theme and orientation before super.onCreate and setContentView, because a theme has
	 * to be in place before views are built.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Checks the last saved theme state if available
		SharedPreferences siPrefs = getSharedPreferences(
				"SelectThemePrefsFile", Context.MODE_PRIVATE);
		// A missing preference counts as "themeBlack"; any value other than the four checked
		// leaves the manifest theme unchanged.
		if ((siPrefs.getString("selected_theme", "themeBlack"))
				.equals("themeChoco")) {
			setTheme(R.style.ChocoTheme);
		} else if ((siPrefs.getString("selected_theme", "themeBlack"))
				.equals("themeGray")) {
			setTheme(R.style.GrayTheme);
		} else if ((siPrefs.getString("selected_theme", "themeBlack"))
				.equals("themePink")) {
			setTheme(R.style.PinkTheme);
		} else if ((siPrefs.getString("selected_theme", "themeBlack"))
				.equals("themeBlack")) {
			setTheme(R.style.BlackTheme);
		}
		// check if the current layout size is large to fix orientation in
		// landscape mode
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) { 
        	// Large screens are fixed to landscape; other sizes keep the default orientation.
        	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } 
		super.onCreate(savedInstanceState);
		// The content view has to be set before requestNativeAds and the findViewById calls below.
		setContentView(R.layout.full_remote_viewflipper);

		// Used by irSend for the every-seventh-click event.
		analytics = FirebaseAnalytics.getInstance(this);
		clickCount = 0;
		
		// Both native formats are requested.
		requestNativeAds(true,true);

		viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
		viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);

		fadeInAnimation = AnimationUtils.loadAnimation(this,
				android.R.anim.fade_in);
		fadeOutAnimation = AnimationUtils.loadAnimation(this,
				android.R.anim.fade_out);

		viewFlipper.setInAnimation(fadeInAnimation);
		viewFlipper.setOutAnimation(fadeOutAnimation);

		// Each press moves the flipper to the next page.
		viewFlipperButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				viewFlipper.showNext();

			}
		});

		// Checks if consumer IR facility is available in the device. Below API 19 that feature is
		// never reported, so the irda service is looked for instead.
		hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getApplicationContext().getPackageManager()
				.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getSystemService("irda") != null;

		// no-ads purchase flag
		noAdsFlag = getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE)
				.getInt("noAds_KEY", 0);

		
		// Initiate Full Video Ads
		videoAd = new InterstitialAd(this);
		// The video interstitial is loaded right away; its listener reloads it after each close so
		// a later back press can show it again.
		videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
		AdRequest adRequest = new AdRequest.Builder().build();
		videoAd.loadAd(adRequest);
		// The listener is attached after loadAd; it only handles onAdClosed.
		videoAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				loadVideoAd();
			}
		});

		// TriggerInterstitialAdView
		Button triggerButton = (Button) findViewById(R.id.trigger_ad);

		// Create a full screen Interstitial Ad and get ready to display the ad
		triggerAd = new InterstitialAd(this);
		// The trigger ad is loaded now and reloaded after every close, so the trigger button can
		// show it more than once.
		triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
		loadTriggerAd();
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

		// GetRealIntersetitalAdsPrepare
		interstitialAd = new InterstitialAd(this);
		// The back-press interstitial follows the same load-then-reload-on-close cycle.
		interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
		loadInterstitialAd();
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				loadInterstitialAd();
			}
		});
		

		
	
		// Filled after hasIrEmitter is known but before the IR backend is set up. Each buildIrCode
		// call converts once at startup using this device's API level and manufacturer, so every
		// click sends a string that is already prepared.
		irCodes = new SparseArray<String>();
		// In these codes the second token "006D" gives the frequency (one code uses "006E"), and
		// buildIrCode ignores the third and fourth tokens.
		irCodes.put(R.id.powerOnOff, buildIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0040 0015 0016 0015 003F 0016 003F 0016 0040 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 0016 0015 0041 0015 0015 0016 0040 0016 0015 0016 0040 0016 05FA 0156 0055 0016 05FA"));
		irCodes.put(R.id.mute, buildIrCode("0000 006D 0022 0002 0156 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 05F6 0155 0055 0015 0E41"));
		irCodes.put(R.id.buttonAV, buildIrCode("0000 006D 0022 0002 0157 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 05FB 0156 0055 0016 05FB"));
		irCodes.put(R.id.button1, buildIrCode("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0040 0015 0041 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0016 0015 0016 0016 0015 0016 0040 0016 0015 0015 0016 0015 0016 0016 0040 0016 0015 0016 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0040 0016 003F 0016 0015 0016 0040 0016 0015 0015 0040 0015 0041 0015 0041 0015 05FD 0156 0055 0015 0E4C"));
		irCodes.put(R.id.button2, buildIrCode("0000 006D 0022 0002 0157 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E46"));
		irCodes.put(R.id.button3, buildIrCode("0000 006D 0022 0002 0154 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F2 0155 0055 0016 0E38"));
		irCodes.put(R.id.button4, buildIrCode("0000 006D 0022 0002 0155 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F5 0155 0055 0015 0E3F"));
		irCodes.put(R.id.button5, buildIrCode("0000 006D 0022 0002 0157 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E46"));
		irCodes.put(R.id.button6, buildIrCode("0000 006D 0022 0002 0156 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E45"));
		irCodes.put(R.id.button7, buildIrCode("0000 006D 0022 0002 0157 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E45"));
		irCodes.put(R.id.button8, buildIrCode("0000 006D 0022 0002 0157 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E47"));
		irCodes.put(R.id.button9, buildIrCode("0000 006D 0022 0002 0155 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F6 0155 0055 0015 0E40"));
		irCodes.put(R.id.button0, buildIrCode("0000 006D 0022 0002 0156 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0016 0E48"));
		irCodes.put(R.id.index, buildIrCode("0000 006D 0022 0002 0157 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F8 0156 0055 0015 0E47"));
		irCodes.put(R.id.Ch_list, buildIrCode("0000 006D 0022 0002 0156 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0157 0055 0015 05F8"));
		irCodes.put(R.id.volume_UP, buildIrCode("0000 006D 0022 0002 0156 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E45"));
		irCodes.put(R.id.volume_DOWN, buildIrCode("0000 006D 0022 0002 0155 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 05F4 0155 0055 0016 0E3D"));
		irCodes.put(R.id.channel_UP, buildIrCode("0000 006D 0022 0002 0156 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0055 0015 0E47"));
		irCodes.put(R.id.channel_DOWN, buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F4 0155 0055 0016 0E3D"));
		irCodes.put(R.id.menu_full, buildIrCode("0000 006D 0022 0002 0155 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E44"));
		irCodes.put(R.id.Ok, buildIrCode("0000 006D 0022 0002 0157 00AC 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0040 0016 0015 0016 0040 0016 0015 0015 0015 0016 003F 0016 0015 0016 0016 0015 0015 0016 0040 0016 0015 0016 003F 0016 05FA 0156 0055 0015 0E4A"));
		irCodes.put(R.id.Ok_left, buildIrCode("0000 006D 0022 0002 0155 00AA 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 05F1 0154 0055 0015 0E36"));
		irCodes.put(R.id.Ok_right, buildIrCode("0000 006D 0022 0002 0156 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 05F3 0155 0055 0016 0E39"));
		irCodes.put(R.id.Ok_Up, buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 05F7 0155 0055 0015 0E43"));
		irCodes.put(R.id.OK_Down, buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0040 0015 0016 0015 0040 0015 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 05F6 0155 0055 0016 0E40"));
		irCodes.put(R.id.red, buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 05F8 0155 0055 0016 05F8"));
		irCodes.put(R.id.green, buildIrCode("0000 006D 0022 0002 0155 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 05F4 0154 0055 0016 05F4"));
		irCodes.put(R.id.blue, buildIrCode("0000 006E 0022 0002 0154 00AA 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0016 0015 003F 0016 05F0 0155 0055 0016 05F0"));
		irCodes.put(R.id.yellow, buildIrCode("0000 006D 0022 0002 0154 00AA 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 05F3 0154 0055 0016 05F3"));
		
		
		// Only one IR backend is set up: the consumer IR manager on API 19 and up, or irda below
		// API 19 when the device reports it. Below API 19 without the service, neither is set, and
		// sendIrCode then skips every send.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // CheckAndroid Version

			initConsumerIr();

		} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {

			initIrda();
		
	}

	}

}
