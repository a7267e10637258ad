/*
 * Runs a full-screen TV remote. Each button's view id maps to an infrared pattern, and a press
 * sends that pattern through the platform IR manager on API 19 and up, or through a vendor irda
 * service found by reflection below that. onCreate applies the saved colour theme, inflates a
 * flipper of remote pages, starts native and interstitial ad loads and detects the emitter. It
 * then fills the id-to-pattern table by converting hex pulse strings with buildIrPattern and binds
 * the sender. irSend is the common entry for presses and also logs an analytics event every
 * seventh press on newer devices. The table, the emitter flag and the sender objects are fields
 * shared by onCreate and the send paths, so they must be set before any press is handled.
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
 * Holds the emitter state, the id-to-pattern table, the sender objects and three interstitial ads
 * as fields; onCreate sets them all, so it must run before irSend or the ad helpers touch them.
 */
public class TeacTV extends Activity {

	/**
	 * Button that steps viewFlipper to its next page; onCreate wires its click listener after
	 * setContentView.
	 */
	Button flipperButton;
	ViewFlipper viewFlipper;
	/**
	 * Fade animations loaded from the platform resources and set on viewFlipper, so each page
	 * change cross-fades between remote pages.
	 */
	Animation fadeInAnimation;
	Animation fadeOutAnimation;
	int counter = 0;

	/**
	 * Sends the pattern stored for v's id through ConsumerIrManager. The stored string is the
	 * comma list from buildIrPattern: the first entry is the carrier frequency and the rest are
	 * durations, so the int array is one shorter than the split result. Ids with no table entry,
	 * or devices without an emitter, send nothing.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	private void transmitIr(View v) {
		String pattern = null;

		pattern = irCodes.get(v.getId());

		if (pattern != null) {
			if (hasIrEmitter) {
				// split drops the trailing empty entry left by the final comma, so
				// "41451,416,832," yields three elements, not four.
				String[] patternArray = pattern.split(",");
				// Length is the element count minus the frequency slot; for the example above this
				// is 2, holding 416 and 832.
				int[] finalPattern = new int[patternArray.length - 1];
				for (int i = 0; i < finalPattern.length; i++) {
					// The index is shifted by one to skip the frequency at position 0;
					// buildIrPattern emits only decimal integers, so each entry parses as an int.
					finalPattern[i] = Integer.parseInt(patternArray[i + 1]);
					Log.d("PATTERN", Integer.toString(finalPattern[i]));
				}
				try {
					// The frequency is parsed from the first entry at send time. If the platform
					// rejects the frequency or pattern with IllegalArgumentException, the trace is
					// printed and this press sends nothing instead of ending the activity.
					consumerIrManager.transmit(Integer.parseInt(patternArray[0]), finalPattern);
					Log.d("FREQ", patternArray[0]);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}

			}
		}
	}

	/**
	 * Converts a space-separated Pronto-style hex string into the comma list that transmitIr and
	 * sendIrdaCode read: carrier frequency first, then one decimal value per remaining hex word,
	 * each followed by a comma, the last one included. The first four words are header words and
	 * are consumed before the loop. Example: "0000 0064 0000 0001 0010 0020" leaves 0010 and 0020,
	 * which become 416 and 832 in the multiply-by-26 branch. The frequency word 0x64 = 100 gives
	 * (int)(1E06 / 24.1246) = 41451, so the result is "41451,416,832,".
	 */
	protected String buildIrPattern(String patternString) {
		String finalPattern;
		// separate the pattern string
		List<String> pattern = new ArrayList<String>(
				Arrays.asList(patternString.split(" ")));
		// remove the 0000 in the first position
		pattern.remove(0);
		// make the frequency variable = the value in the next position
		// (converted to decimal)
		int frequency = Integer.parseInt(pattern.remove(0), 16);
		// remove the next 2 values (the sequence lengths)
		pattern.remove(0);
		pattern.remove(0);

		// on API 19 before 4.4.3 (not HTC) convert to decimal; on other API 19+ or HTC devices convert
		// to decimal and multiply by 26; otherwise only convert to decimal
		for (int i = 0; i < pattern.size(); i++) {
			// The final else-branch only applies on older builds that are not HTC, where the irda
			// service takes the plain decimal counts.
			if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
				// Plain hex to decimal, so 0010 becomes 16.
				pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
				// Scaled counts, so 0010 becomes 16 * 26 = 416. A four-digit hex word is at most
				// 65535, so the product peaks at 1703910 and stays well inside int range.
				pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16) * 26));
			} else {
				pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
			}
		}

		// carrier frequency in Hz from the Pronto frequency word
		pattern.add(0, Integer.toString((int) (1E06 / (frequency * 0.241246))));

		// The frequency goes in at index 0 only after the loop, so the loop converts duration
		// words alone; the list is now frequency followed by durations.
		finalPattern = "";
		Iterator<String> patternIterator = pattern.iterator();

		while (patternIterator.hasNext()) {
			// Every value, the last included, gets a trailing comma; transmitIr depends on split
			// discarding the empty tail this leaves.
			finalPattern += patternIterator.next() + ",";
		}

		return finalPattern;
	}

	/**
	 * Platform IR transmitter, set by initConsumerIr on API 19 and up and left null on older
	 * builds, where sendIrdaCode is used instead.
	 */
	ConsumerIrManager consumerIrManager;

	/**
	 * Fetches the consumer IR system service into consumerIrManager; onCreate calls this only on
	 * API 19 and up, after irCodes is filled.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	public void initConsumerIr() {
		consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
	}

	/**
	 * Requests native ads for the placeholder frame in the current layout. Each enabled format
	 * gets a listener that inflates that format's layout, fills it and replaces whatever the frame
	 * held, so the most recently loaded ad is the one on screen. With both formats disabled it
	 * shows a toast and makes no request. Video assets start muted, and a failed load leaves the
	 * frame unchanged.
	 */
	public void loadNativeAds(boolean useAppInstall, boolean useContent) {
	    if (!useAppInstall && !useContent) {
	        Toast.makeText(this, "At least one ad format must be checked to request an ad.",
	                Toast.LENGTH_SHORT).show();
	        return;
	    }
	     
	    // One loader, keyed by the ad unit id from a string resource, serves both formats.
	    AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));
	     
	    if (useAppInstall) {
	        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
	            @Override
	            public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
	                FrameLayout frameLayout =
	                (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
	                NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
	                    .inflate(R.layout.native_adv_app_install_lg, null);
	                populateAppInstallAd(ad, adView);
	                // Clearing the frame first keeps exactly one ad view in it even when several
	                // loads complete.
	                frameLayout.removeAllViews();
	                frameLayout.addView(adView);
	            }
	        });
	    }
	     
	    if (useContent) {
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
	     
	    // Muted start is passed to the loader through NativeAdOptions, so it applies to video in
	    // either format.
	    VideoOptions videoOptions = new VideoOptions.Builder()
	        .setStartMuted(true)
	        .build();
	     
	    NativeAdOptions adOptions = new NativeAdOptions.Builder()
	        .setVideoOptions(videoOptions)
	        .build();
	     
	    builder.withNativeAdOptions(adOptions);
	      
	    // A failed load is received here but leaves the placeholder with its previous content.
	    AdLoader adLoader = builder.withAdListener(new AdListener() {
	        @Override
	        public void onAdFailedToLoad(int errorCode) {
	        }
	    }).build();
	     
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adLoader.loadAd(adRequest);
	}
	
	/**
	 * Binds an app-install ad to its inflated view. Each asset view is registered with adView
	 * first, then filled from the ad, and setNativeAd comes last, after every asset is in place. A
	 * missing price or star rating hides its view with INVISIBLE, so the layout keeps its space.
	 */
	private void populateAppInstallAd(NativeAppInstallAd ad, NativeAppInstallAdView adView) {
		VideoController videoController = ad.getVideoController();
        // The callback only defers to the default end-of-video handling.
        videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

		adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
		adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
		adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
		adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
		adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));

		((TextView)adView.getHeadlineView()).setText(ad.getHeadline());
		((Button)adView.getCallToActionView()).setText(ad.getCallToAction());

        if (videoController.hasVideoContent()) {
            videoController.getAspectRatio();
        }
        
		// Visibility is set in both branches, so the price view always matches whether this ad
		// carries a price.
		if (ad.getPrice() == null) {
			adView.getPriceView().setVisibility(View.INVISIBLE);
		} else {
			adView.getPriceView().setVisibility(View.VISIBLE);
			((TextView)adView.getPriceView()).setText(ad.getPrice());
		}

		// No store view is registered above, so getStoreView() may return null; the view is only
		// hidden when it is present.
		if (ad.getStore() == null && adView.getStoreView() != null) {
			adView.getStoreView().setVisibility(View.INVISIBLE);
		}

		// A null rating hides the stars; otherwise the Double is narrowed with floatValue for
		// RatingBar.setRating before the view is shown.
		if (ad.getStarRating() == null) {
			adView.getStarRatingView().setVisibility(View.INVISIBLE);
		} else {
			((RatingBar) adView.getStarRatingView())
					.setRating(ad.getStarRating().floatValue());
			adView.getStarRatingView().setVisibility(View.VISIBLE);
		}

		// Attaches the ad once all asset views are registered and filled.
		adView.setNativeAd(ad);
	}

	/**
	 * Binds a content ad using only its image, body and call-to-action views. Only the first image
	 * is shown, and an empty image list leaves the image view as inflated.
	 */
	private void populateContentAd(NativeContentAd ad, NativeContentAdView adView) {
		adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
		adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
		adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));

		((TextView)adView.getBodyView()).setText(ad.getBody());
		((TextView)adView.getCallToActionView()).setText(ad.getCallToAction());

		List<NativeAd.Image> images = ad.getImages();

		if (images.size() > 0) {
			((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
		}

		adView.setNativeAd(ad);
	}
	
	/**
	 * Vendor irda service object and its write_irsend method, both set by initIrda below API 19;
	 * sendIrdaCode invokes the method on this object.
	 */
	Object irdaService;
	Method writeIrsendMethod;

	/**
	 * Looks up the vendor "irda" service and its write_irsend(String) method by reflection, for
	 * devices below API 19. If the method is missing, writeIrsendMethod stays null and
	 * sendIrdaCode then sends nothing.
	 */
	public void initIrda() {
		// onCreate calls this only after getSystemService("irda") returned non-null, so getClass
		// below has an object to work on.
		irdaService = getSystemService("irda");
		Class irdaClass = irdaService.getClass();
		// getMethod needs the exact parameter list, a single String, to match
		// write_irsend(String).
		Class[] paramTypes = new Class[1];
		paramTypes[0] = String.class;
		try {
			writeIrsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Maps a button's view id to its comma pattern from buildIrPattern; filled once in onCreate
	 * and read on every press by both send paths.
	 */
	SparseArray<String> irCodes;
	/**
	 * True when the device reports an IR transmitter: the consumerir feature on API 19 and up, or
	 * a present irda service below. It is a Boolean object unboxed in the send checks, so it must
	 * be set before any press.
	 */
	Boolean hasIrEmitter;

	/**
	 * Passes the same comma string used by transmitIr, unparsed, to the vendor write_irsend
	 * method. Nothing is sent for ids without a pattern, without an emitter, or when the method
	 * lookup failed; reflection errors are printed and the press is dropped.
	 */
	private void sendIrdaCode(View v) {
		String irIrdaCode = null;
		irIrdaCode = irCodes.get(v.getId());

		if (irIrdaCode != null) {
			if (hasIrEmitter && writeIrsendMethod != null) {
				try {
					writeIrsendMethod.invoke(irdaService, irIrdaCode);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Common handler for remote buttons: it picks the sender by API level and counts presses.
	 * clickCount rises on every press, but only the API 19 branch checks and resets it. There,
	 * presses 1 to 6 only transmit, and press 7 transmits, logs one analytics event and restarts
	 * the count at 0.
	 */
	public void irSend(View v) {

		clickCount++;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			transmitIr(v);
			if (clickCount == 7) {
				clickCount = 0;
				Bundle bundle = new Bundle();
				bundle.putString("group_id", "Remote_Button_Clicks");
				// The item id is this activity's class name relative to the package, with a suffix
				// appended.
				bundle.putString("item_id", getLocalClassName() + "_SRC");
				analytics.logEvent("join_group", bundle);
			}

		} else {
			sendIrdaCode(v);
		}
	}

	/**
	 * Press counter for the analytics event; zeroed in onCreate and again after each logged event.
	 */
	int clickCount;
	/**
	 * Obtained in onCreate before any press can be handled, so irSend can always log through it.
	 */
	FirebaseAnalytics analytics;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	/**
	 * Three separately keyed interstitial ads. Each one's onAdClosed listener reloads it, so a
	 * fresh ad is requested after every close.
	 */
	InterstitialAd interstitialAd;
	InterstitialAd videoAd;
	InterstitialAd triggerAd;
	/**
	 * Read from preferences in onCreate, defaulting to 0 when no value has been saved.
	 */
	int noAdsFlag;

	/**
	 * Each load helper builds a fresh AdRequest; the helpers also serve as the onAdClosed reload
	 * hooks set up in onCreate.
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
	/**
	 * Shows the trigger ad only once it has loaded, so a tap before loading finishes does nothing.
	 */
	private void showTriggerAd() {
		if(triggerAd.isLoaded()){
			triggerAd.show();
		}
	}
	/**
	 * Order matters here. The theme and orientation are applied before super.onCreate and
	 * setContentView, so the inflated views pick them up. Views are looked up only after
	 * setContentView. irCodes and the sender are ready before this method returns, so a button
	 * press finds them in place.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		SharedPreferences theme = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
		// A missing value defaults to themeBlack; a stored value that matches no branch calls no
		// setTheme and keeps the theme the activity already has.
		String curTheme = theme.getString("selected_theme", "themeBlack");

		if (curTheme.equals("themeChoco")) {
			setTheme(R.style.ChocoTheme);
		} else if (curTheme.equals("themeGray")) {
				setTheme(R.style.GrayTheme);
			} else if (curTheme.equals("themePink")) {
			setTheme(R.style.PinkTheme);
		} else if (curTheme.equals("themeBlack")) {
			setTheme(R.style.BlackTheme);
		}
		// Masking keeps only the size bits of screenLayout; large screens are forced to landscape,
		// and all other sizes keep the default orientation.
		int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		super.onCreate(savedInstanceState);

		// Reused below as a temporary holder for view ids while irCodes is filled.
		int i = 0;

		setContentView(R.layout.full_remote_viewflipper);
		
		analytics = FirebaseAnalytics.getInstance(this);
		clickCount=0;
		// Both native formats are requested; the placeholder frame exists because the layout was
		// set above.
		loadNativeAds(true, true);

		flipperButton = (Button) findViewById(R.id.view_flipper_button);
		viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
		fadeInAnimation = AnimationUtils.loadAnimation(this,android.R.anim.fade_in);
		fadeOutAnimation = AnimationUtils.loadAnimation(this,android.R.anim.fade_out);
		viewFlipper.setInAnimation(fadeInAnimation);
		viewFlipper.setOutAnimation(fadeOutAnimation);
		flipperButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				viewFlipper.showNext();
			}

		});
		// The emitter test differs by level: API 19 and up ask the package manager for the
		// consumerir feature, while older builds count a non-null irda service as an emitter.
		hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getSystemService("irda") != null;
		SharedPreferences noAdsSharedPref = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
		noAdsFlag = noAdsSharedPref.getInt("noAds_KEY", 0);

		// videoAd starts loading before its listener is attached; the listener only drives the
		// reload after a close.
		videoAd = new InterstitialAd(this);
		videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
		AdRequest adVideoRequest = new AdRequest.Builder().build();
		videoAd.loadAd(adVideoRequest);
		videoAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				loadVideoAd();
			}
		});

		// The trigger button shows triggerAd on tap, and closing that ad queues the next load.
		Button triggerAdLoadAndShowButton = (Button)findViewById(R.id.trigger_ad);
		 triggerAd = new InterstitialAd(this);
		triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
		loadTriggerAd();
		triggerAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					loadTriggerAd();
					}

		});
		triggerAdLoadAndShowButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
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

		// Each entry converts its hex pulse string once at startup; the stored comma list is what
		// both send paths read on a press.
		irCodes = new SparseArray<String>();
		i = R.id.powerOnOff;
		irCodes.put(i,buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 05F7 0156 0055 0015 05F7"));
		i = R.id.mute;
		irCodes.put(i,buildIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 05F7 0156 0055 0015 05F7"));
		i = R.id.buttonAV;
		irCodes.put(i,buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 05F7 0157 0055 0016 05F7"));
		i = R.id.button1;
		irCodes.put(i,buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 05F7 0156 0054 0016 05F7"));
		i = R.id.button2;
		irCodes.put(i,buildIrPattern("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 05F7 0155 0055 0016 05F7"));
		i = R.id.button3;
		irCodes.put(i,buildIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 05F8 0156 0055 0016 05F8"));
		i = R.id.button4;
		irCodes.put(i,buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 05F7 0155 0055 0016 05F7"));
		i = R.id.button5;
		irCodes.put(i,buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 05F9 0155 0055 0016 05F9"));
		i = R.id.button6;
		irCodes.put(i,buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 05F6 0155 0055 0016 05F6"));
		i = R.id.button7;
		irCodes.put(i,buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 05F5 0156 0055 0016 05F5"));
		i = R.id.button8;
		irCodes.put(i,buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 05F4 0156 0055 0015 05F4"));
		i = R.id.button9;
		irCodes.put(i,buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 05F3 0156 0055 0015 05F3"));
		i = R.id.button0;
		irCodes.put(i,buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 05F8 0157 0055 0015 05F8"));
		i = R.id.index;
		irCodes.put(i,buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0016 0015 05F7 0156 0055 0016 0E43"));
		// From here on, entries pass the view id directly instead of through i; both forms key the
		// table by view id.
		irCodes.put(R.id.Ch_list,buildIrPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 05F9 0156 0055 0016 05F9"));
		irCodes.put(R.id.volume_UP,buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 05F7 0156 0054 0016 05F7"));
		irCodes.put(R.id.volume_DOWN,buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 05F6 0155 0055 0016 05F6"));
		irCodes.put(R.id.channel_UP,buildIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 05F9 0155 0055 0016 05F9"));
		irCodes.put(R.id.channel_DOWN,buildIrPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 05FA 0156 0055 0016 05FA"));
		irCodes.put(R.id.menu_full,buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 05F9 0156 0055 0016 05F9"));
		irCodes.put(R.id.Ok,buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 05F7 0157 0055 0015 05F7"));
		irCodes.put(R.id.Ok_left,buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 05F7 0157 0055 0015 05F7"));
		irCodes.put(R.id.Ok_right,buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 05F7 0156 0055 0016 05F7"));
		irCodes.put(R.id.Ok_Up,buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 05F9 0155 0055 0016 05F9"));
		irCodes.put(R.id.OK_Down,buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0016 0015 05F7 0156 0055 0016 05F7"));
		irCodes.put(R.id.red,buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 05F7 0157 0055 0016 05F7"));
		irCodes.put(R.id.green,buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 05F8 0157 0055 0015 05F8"));
		irCodes.put(R.id.blue,buildIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 05F8 0157 0055 0015 05F8"));
		irCodes.put(R.id.yellow,buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 05F7 0157 0055 0015 05F7"));
		// The transmitter service is chosen after irCodes is filled. On API 19+ the
		// ConsumerIrManager is fetched even without an emitter, and transmitIr then checks
		// hasIrEmitter. Below 19 initIrda runs only when the irda service is present.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			initConsumerIr();
		} else {
			// Below API 19, hasIrEmitter already reflects the irda lookup, so initIrda runs only
			// when that service exists.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
				initIrda();
			}
		}
	}
}
