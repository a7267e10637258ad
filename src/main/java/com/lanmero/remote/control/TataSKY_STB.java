/*
 * Turns each button press on an infrared remote screen into an infrared signal, and surrounds that
 * screen with native and interstitial ads. onCreate sets the theme and orientation, inflates a
 * flipper layout, starts every ad load, and fills a SparseArray that maps each button's view id to
 * a comma-separated pattern built by buildIrPattern. On a press, irSend sends Android 4.4+ devices
 * through transmitIr, which parses the pattern and calls ConsumerIrManager.transmit. Older devices
 * go through sendIrdaCommand, which passes the whole string to a write_irsend method found by
 * reflection on the "irda" system service. Both paths rely on onCreate having set irCodes,
 * hasIrEmitter and the matching IR handle before any press arrives.
 */
package com.lanmero.remote.control;

import android.annotation.TargetApi;
import android.app.Activity;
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
import java.util.List;

public class TataSKY_STB extends Activity{
    //Global Initializations
    SparseArray<String> irCodes;
    /**
     * Reflective handle and target for the pre-4.4 path. Both are set only by initIrda, and the
     * method handle stays null when the lookup fails.
     */
    Method writeIrsendMethod;
    Object irdaService;
    /**
     * Boxed Boolean assigned in onCreate. It is unboxed in both send paths, so it must be set
     * before any button press is handled.
     */
    Boolean hasIrEmitter;
    int noAdsFlag;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    Button flipperButton;
    /**
     * Three separate interstitial units. Each listener reloads its own unit when an ad is closed,
     * so the next show has a fresh ad.
     */
    InterstitialAd interstitialAd, videoAd, mInterstitialAd;
    /**
     * Button presses since the last analytics event. It is reset to zero only in the 4.4+ branch
     * of irSend.
     */
    int clickCount;
    /**
     * Set by initConsumerIr on 4.4+ only. It is read only in transmitIr, after the hasIrEmitter
     * check.
     */
    ConsumerIrManager consumerIrManager;
    FirebaseAnalytics analytics;
    int pendingCount = 0;


	//CALLS METHOD TO SEND IR USING INPUT
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View view){
    	//Getting the button pressed
        String pattern = irCodes.get(view.getId());
        // The map returns null for a view id with no entry, and such presses send nothing. A
        // device without an emitter also skips sending here.
        if (pattern != null && hasIrEmitter) {
        	//Splits the string to int array pattern
            String irDataAsString[] = pattern.split(",");
            // The first comma field is the frequency, so the duration array is one shorter than
            // the field list. String.split drops the trailing empty field left by buildIrPattern's
            // final comma, so no blank entry reaches parseInt.
            int irData[] = new int[irDataAsString.length - 1];
            for (int i = 0; i < irData.length; i++) {
                // This parse is outside the try, so a malformed duration token throws out of the
                // click handler instead of being caught below.
                irData[i] = Integer.parseInt(irDataAsString[i + 1]);              
                Log.d("PATTERN",Integer.toString(irData[i]));        
            }
            // transmit takes the carrier frequency first and then the on/off durations.
            // NumberFormatException from the frequency parse is an IllegalArgumentException, so it
            // is caught here too, and a rejected pattern is only printed and the press is dropped.
            try {
            	//Frequency of the pattern
            	consumerIrManager.transmit(Integer.parseInt(irDataAsString[0]), irData);   
            	Log.d("FREQ",irDataAsString[0]);
            }
            catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Populates a {@link NativeAppInstallAdView} object with data from a given
     * {@link NativeAppInstallAd}.
     *
     * @param nativeAppInstallAd the object containing the ad's assets
     * @param adView             the view to be populated
     */
    private void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd,
                                      NativeAppInstallAdView adView) {
        // The controller is taken before the views are bound so the video checks below can use it.
        VideoController vc = nativeAppInstallAd.getVideoController();

        // Create a new VideoLifecycleCallbacks object and pass it to the VideoController. The
        // VideoController will call methods on this object when events occur in the video
        // lifecycle.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        // Some assets are guaranteed to be in every NativeAppInstallAd.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        // The asset views must be registered on the ad view before setNativeAd at the end, so the
        // SDK can attach clicks and impressions to them.
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        // Apps can check the VideoController's hasVideo property to determine if the
        // NativeAppInstallAd has a video asset.
        if (vc.hasVideoContent()) {
            vc.getAspectRatio();
        }

        // INVISIBLE rather than GONE keeps the price slot's space, so the layout does not shift
        // between ads with and without a price.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // The store view is never assigned in this method, so it is only hidden when present.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // The rating comes as a Double and is converted to float for the RatingBar. A missing
        // rating hides the bar but keeps its space.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // Called last so every view registered above is already filled when the ad is attached.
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
        // Some assets are guaranteed to be in every NativeContentAd.
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        // The headline is not bound for content ads; only the image, body and call-to-action views
        // are registered.
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));

        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        // Some aren't guaranteed, however, and should be checked.
        List<NativeAd.Image> images = nativeContentAd.getImages();

        // Only the first image is shown. An empty list leaves the image view with whatever
        // drawable the inflated layout gave it.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(
                    images.get(0).getDrawable());
        }

        // Attaching the ad after binding links the registered views to this content ad.
        adView.setNativeAd(nativeContentAd);
    }
    //CALLS A METHOD TO SEND IRDA COMMANDS USING INPUTS
    private void sendIrdaCommand(View view){

    	// The stored value is the same frequency-first, comma-terminated pattern, and it is passed
    	// whole as the single String argument of write_irsend.
    	String irString = irCodes.get(view.getId());
        // writeIrsendMethod stays null if initIrda was not run or the method was not found, and
        // the check below then skips the invoke.
        if (irString != null && hasIrEmitter && writeIrsendMethod != null) {
        	
            try {
            	// Reflection failures and exceptions thrown inside the service method are printed
            	// and swallowed, so a failed send is silent to the user.
            	writeIrsendMethod.invoke(irdaService, irString);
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
     * Each loader builds a fresh AdRequest. The onAdClosed listeners set in onCreate call these so
     * a unit is reloaded after every display.
     */
    private void loadVideoAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        videoAd.loadAd(adRequest);
    }

    private void loadInterstitialAd() {
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialRequest);
    }

    private void loadTriggerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
    private void showTriggerAd() {
        // When no ad has finished loading, the trigger button tap does nothing.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    //HELPER METHOD TO RE-BUILD THE RAW IR DATA TO A PATTERN USEABLE FOR THE API
	protected String buildIrPattern(String irData_) {

		// Arrays.asList returns a fixed-size list that rejects remove, so it is copied into an
		// ArrayList first. Tokens must be separated by single spaces, because a double space would
		// yield an empty token.
		List<String> irData = new ArrayList (Arrays.asList(irData_.split(" ")));

		/* ALWAYS REMOVE INDEX 0*/
		irData.remove(0);
		
		// After the first token is dropped, the next one is the hex frequency word. It is removed
		// and parsed in the same step so that index 0 then points at the next header word.
		int frequency = Integer.parseInt(irData.remove(0), 16);
		
		//REMOVE INDEX 0 again
		irData.remove(0);
		irData.remove(0);//index 1 now, is the second frame length.


		// Each remaining entry is a hex duration. On API 19 before 4.4.3 (not HTC) the parsed value
		// is kept as is; on other API 19+ or HTC devices it is multiplied by 26, so 0x0010 (16)
		// becomes 416 and 0x09B7 (2487) becomes 64662. Other devices get the parsed value as is.
		for(int i = 0; i<irData.size(); i++){
			if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")){
				irData.set(i,Integer.toString(Integer.parseInt(irData.get(i), 16)));
			}
			else if((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)||(Build.MANUFACTURER.equalsIgnoreCase("HTC"))){
				irData.set(i,Integer.toString(Integer.parseInt(irData.get(i), 16) * 26));
			}
			else{
				irData.set(i,Integer.toString(Integer.parseInt(irData.get(i), 16)));
			}
			
		}

		// The converted value goes in front of the durations. For a hypothetical frequency word of
		// 0064 (100): 1000000 / (100 × 0.241246) = 41451.4, truncated to 41451. A zero word gives
		// a double Infinity, which the int cast turns into Integer.MAX_VALUE instead of throwing.
		irData.add(0, Integer.toString((int)(1000*1000/(frequency * 0.241246))));

		// Every element, the last included, gets a trailing comma. transmitIr's split ignores it,
		// but the IrDA path receives it unchanged.
		String pattern_Str = "";
		for (String s : irData) {
			pattern_Str += s + ",";
		}
			/*
			 * COMMA SEPARATED STRING: THE FREQUENCY FIRST, THEN THE IR DATA
			 */
		return pattern_Str;

	}

		//HELPER TO START CONSUMER IR REFERENCE	
		@TargetApi(Build.VERSION_CODES.M)
		public void initConsumerIr()
		{
			// This is called on every 4.4+ device, with or without an emitter. transmitIr reads
			// the manager only when hasIrEmitter is true.
			consumerIrManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
		} 


		/**
		 * Populates a {@link NativeContentAdView} and {@link NativeAppInstallAdView} with the results of
		 * an ad request.
		 */
		public void loadNativeAds(boolean requestAppInstallAds, boolean requestContentAds) {

			// With both formats off, no AdLoader is built and a toast explains why.
			if (!requestAppInstallAds && !requestContentAds) {
				Toast.makeText(this, "At least one ad format must be checked to request an ad.",
						Toast.LENGTH_SHORT).show();
				return;
			}
			AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

			if (requestAppInstallAds) {
				builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
					@Override
					public void onAppInstallAdLoaded(NativeAppInstallAd NativeAppInstallAd) {
						// The placeholder is looked up when the ad arrives. That requires
						// setContentView to have run, and each loaded ad replaces whatever the
						// placeholder held before.
						FrameLayout frameLayout =
								(FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
						NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
								.inflate(R.layout.native_adv_app_install_lg, null);
						// The view is inflated with a null parent and then filled before it is
						// added. This works because populateAppInstallAd finds its children inside
						// the ad view itself.
						populateAppInstallAd(NativeAppInstallAd, adView);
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
						// Same flow as the app-install branch, using the content-ad layout. When
						// both formats are requested, whichever ad arrives last stays in the
						// placeholder.
						NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
								.inflate(R.layout.native_adv_ad_content_lg, null);
						populateContentAd(nativeContentAd, adView);
						frameLayout.removeAllViews();
						frameLayout.addView(adView);
					}
				});
			}

			// Native video assets start muted.
			VideoOptions videoOptions = new VideoOptions.Builder()
					.setStartMuted(true)
					.build();

			NativeAdOptions adOptions = new NativeAdOptions.Builder()
					.setVideoOptions(videoOptions)
					.build();

			builder.withNativeAdOptions(adOptions);

			// Load failures are ignored, so the placeholder keeps its current content.
			AdLoader adLoader = builder.withAdListener(new AdListener() {
				@Override
				public void onAdFailedToLoad(int errorCode) {
				}
			}).build();

			// One request serves both registered formats, and the matching listener runs when an
			// ad arrives.
			adLoader.loadAd(new AdRequest.Builder().build());
		}


		/***************************for OS<4.4************************************/	
		//HELPER TO START IRDA REFERENCE****** 
		public void initIrda() {
			// onCreate calls this only below 4.4 and only when this same service lookup returned
			// non-null, so getClass is not reached on null there.
			irdaService = getSystemService("irda"); 
			Class irdaClass; 
			irdaClass = irdaService.getClass(); 
			Class[] parameter = new Class[1]; 
			parameter[0] = String.class; 
			try {
				// getMethod finds only public methods, inherited ones included, with exactly one
				// String parameter. If it fails, the handle stays null.
				writeIrsendMethod = irdaClass.getMethod("write_irsend", parameter);
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} 
		} 

		//SENDS THE CODE OF THE PRESSED BUTTON, ConsumerIrManager ON 4.4+ AND IRDA BELOW
		public void irSend(View view){
			// Every press counts, including ones where no pattern or emitter exists and nothing is
			// sent.
			clickCount++;

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
				transmitIr(view);
				// On 4.4+, every seventh press logs one JOIN_GROUP event. The event is tagged with
				// the activity's class name plus "_SRC", and then the count restarts.
				if (clickCount == 7) {
					clickCount = 0;
					Bundle bundle = new Bundle();
					bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
					bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getLocalClassName() + "_SRC");
					analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
				}
			}
			else{
				// Below 4.4 the count keeps growing, because no event is logged on this branch.
				sendIrdaCommand(view);
			}
		}



		@Override
		public void onBackPressed() {
			super.onBackPressed();
			// Ends the activity once the default back handling has run.
			finish();
		}


		@Override
		protected void onCreate(Bundle savedInstanceState) {
			
			// The same stored value is read for each comparison, and "themeBlack" is used when
			// nothing is stored.
			SharedPreferences settings = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);

		    // setTheme must run before super.onCreate and setContentView so the inflated views
		    // pick up the style. An unrecognised value leaves the manifest theme in place.
		    if (settings.getString("selected_theme", "themeBlack").equals("themeChoco"))
			{
				setTheme(R.style.ChocoTheme);
			}
			else if (settings.getString("selected_theme", "themeBlack").equals("themeGray"))
			{
				setTheme(R.style.GrayTheme);
			}
			else if (settings.getString("selected_theme", "themeBlack").equals("themePink"))
			{
				setTheme(R.style.PinkTheme);
			}
			else if (settings.getString("selected_theme", "themeBlack").equals("themeBlack"))
			{
				setTheme(R.style.BlackTheme);
			}
			
			 // Only screens in the large size class are locked to landscape. Other sizes keep the
			 // default orientation.
			 if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
		            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		        }
			super.onCreate(savedInstanceState);
			// The layout must be set before loadNativeAds and the findViewById calls below,
			// because they read views from it.
			setContentView(R.layout.full_remote_viewflipper);

			analytics = FirebaseAnalytics.getInstance(this);
          
			clickCount = 0;
			// Both native formats are requested, and the result replaces the ad placeholder in
			// this layout.
			loadNativeAds(true,true);//(appinstall,content)

			flipperButton = (Button) findViewById(R.id.view_flipper_button);
			viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
			fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
			fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
			viewFlipper.setInAnimation(fadeInAnimation);
			viewFlipper.setOutAnimation(fadeOutAnimation);

			// Each tap moves the flipper to its next child with the fade animations set above.
			this.flipperButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						viewFlipper.showNext();
					}
				});
			
				// On 4.4+ the emitter is detected through the consumerir system feature. Below 4.4
				// it is detected by whether an "irda" system service exists.
				hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getSystemService("irda") != null;
			SharedPreferences sp = getSharedPreferences("noAds_KEY_SP",0);
				noAdsFlag = sp.getInt("noAds_KEY", 0);

				// Unlike the other two units, this one loads inline and its listener is attached
				// after loadAd. In the shown code it is only reloaded, never shown.
				videoAd = new InterstitialAd(this);
				videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
			AdRequest adRequestV = new AdRequest.Builder().build(); 
			videoAd.loadAd(adRequestV); 
			videoAd.setAdListener(new AdListener() {             
				@Override             
				public void onAdClosed() {   
						loadVideoAd();               
				}         
			});
					
				Button triggerAd = (Button) findViewById(R.id.trigger_ad);

				// This is the only unit that is shown, and only from the trigger button below.
				mInterstitialAd = new InterstitialAd(this);
				mInterstitialAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
				loadTriggerAd();

				mInterstitialAd.setAdListener(new AdListener() {
						@Override             
						public void onAdClosed() {
							loadTriggerAd();
						}
					});

			// A tap shows the preloaded ad if one is ready. Closing it triggers loadTriggerAd
			// through the listener above.
			triggerAd.setOnClickListener(new View.OnClickListener() { 
					@Override 
					public void onClick(View view) {
						showTriggerAd();
					} });

          interstitialAd = new InterstitialAd(this);
				interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
				loadInterstitialAd();

				interstitialAd.setAdListener(new AdListener() {
						@Override             
						public void onAdClosed() {
							loadInterstitialAd();

						}
					});
		

				
			// The map is filled once per onCreate, so buildIrPattern's device-dependent scaling is
			// fixed at this point. Any button id missing from the map sends nothing.
			irCodes = new SparseArray<String>();

			//POWER ON OFF
			String rawIrData = "0000 0073 0019 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 09B7";
			// Each raw string is a list of four-digit hex words separated by single spaces.
			// buildIrPattern drops its first, third and fourth words and uses the second as the
			// frequency.
			irCodes.put(R.id.powerOnOff, buildIrPattern(rawIrData));

			// Mute
			rawIrData = "0000 0073 0018 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0020 09B7";
			irCodes.put(R.id.mute, buildIrPattern(rawIrData));
			
			// AV(Source)
			rawIrData = "0000 0073 0018 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0010 09B7";
			irCodes.put(R.id.buttonAV, buildIrPattern(rawIrData));

			// 1
			rawIrData = "0000 0073 0019 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 09B7";
			irCodes.put(R.id.button1, buildIrPattern(rawIrData));

			// 2
			rawIrData = "0000 0073 0019 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 09B7";
			irCodes.put(R.id.button2, buildIrPattern(rawIrData));

			// 3
			rawIrData = "0000 0073 0019 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 09B7";
			irCodes.put(R.id.button3, buildIrPattern(rawIrData));
			
			// 4
			rawIrData = "0000 0073 0019 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0010 09B7";
			irCodes.put(R.id.button4, buildIrPattern(rawIrData));

			// 5
			rawIrData = "0000 0073 0018 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0020 09B7";
			irCodes.put(R.id.button5, buildIrPattern(rawIrData));

			// 6
			rawIrData = "0000 0073 0019 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 09B7";
			irCodes.put(R.id.button6, buildIrPattern(rawIrData));
		
			// 7
			rawIrData = "0000 0073 0019 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 09B7";
			irCodes.put(R.id.button7, buildIrPattern(rawIrData));
			
			// 8
			rawIrData = "0000 0073 0019 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0010 0010 0010 09B7";
			irCodes.put(R.id.button8, buildIrPattern(rawIrData));

			// 9
			rawIrData = "0000 0073 0018 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0020 09B7";
			irCodes.put(R.id.button9, buildIrPattern(rawIrData));

			// 0
			rawIrData = "0000 0073 001A 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 09B7";
			irCodes.put(R.id.button0, buildIrPattern(rawIrData));
			
			//Index
			rawIrData = "0000 0073 0018 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0020 0010 0010 09B7";
			irCodes.put(R.id.index, buildIrPattern(rawIrData));
			
			//Channel List
			rawIrData = "0000 0073 0018 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 09B7";
			irCodes.put(R.id.Ch_list, buildIrPattern(rawIrData));
			
			// VOLUME (+)
			rawIrData = "0000 0073 0019 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 09B7";
			irCodes.put(R.id.volume_UP, buildIrPattern(rawIrData));		

			// VOLUME(-)
			rawIrData = "0000 0073 0018 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0010 0010 0020 09B7";
			irCodes.put(R.id.volume_DOWN, buildIrPattern(rawIrData));

			// Channel (+)
			rawIrData = "0000 0073 0019 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 09B7";
			irCodes.put(R.id.channel_UP, buildIrPattern(rawIrData));

			// Channel (-)
			rawIrData = "0000 0073 0017 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0020 0020 0020 0010 0010 0020 0010 0010 0020 09B7";
			irCodes.put(R.id.channel_DOWN, buildIrPattern(rawIrData));

			// Menu
			rawIrData = "0000 0073 0017 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0020 0020 0020 09B7";
			irCodes.put(R.id.menu_full, buildIrPattern(rawIrData));

			// OK
			rawIrData = "0000 0073 0018 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0020 0020 0020 0010 0010 0010 0010 0020 0010 0010 0010 09B7";
			irCodes.put(R.id.Ok, buildIrPattern(rawIrData));

			// OK Left 
			rawIrData = "0000 0073 0017 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0020 0020 0020 0010 0010 0020 0020 0020 0010 09B7";
			irCodes.put(R.id.Ok_left, buildIrPattern(rawIrData));

			// OK Right
			rawIrData = "0000 0073 0017 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0020 0020 0020 0010 0010 0020 0020 0010 0010 09B7";
			irCodes.put(R.id.Ok_right, buildIrPattern(rawIrData));

			// Ok Up
			rawIrData = "0000 0073 0018 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0020 0020 0020 0010 0010 0020 0010 0010 0010 0010 0010 09B7";
			irCodes.put(R.id.Ok_Up, buildIrPattern(rawIrData));

			// OK Down
			rawIrData = "0000 0073 0017 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0020 0020 0020 0010 0010 0020 0010 0010 0020 09B7";
			irCodes.put(R.id.OK_Down, buildIrPattern(rawIrData));

			// red
			rawIrData = "0000 0073 0019 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 09B7";
			irCodes.put(R.id.red, buildIrPattern(rawIrData));

			// green
			rawIrData = "0000 0073 0019 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 09B7";
			irCodes.put(R.id.green, buildIrPattern(rawIrData));

			// blue
			rawIrData = "0000 0073 0018 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 09B7";
			irCodes.put(R.id.blue, buildIrPattern(rawIrData));

			// Yellow
			rawIrData = "0000 0073 0018 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0020 0010 0010 0020 0010 0010 0020 0010 0010 0020 0010 0010 0010 09B7";
			// This is the last mapping. The emitter handles are created only after the map is
			// complete.
			irCodes.put(R.id.yellow, buildIrPattern(rawIrData));

			// Check if this device can use ConsumerIrManager to send IR data
			// and init it if it is available
			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT)
		  	{
				// The manager is created on every 4.4+ device. Sending still depends on
				// hasIrEmitter.
				initConsumerIr(); 
			}
			//IF ANDROID IS BELOW 4.4 INIT AN IR SERVICE INSTANCE USiNG IRDA
			if(Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT){
				// Without a detected IrDA service, initIrda is skipped and the reflective handle
				// stays null.
				if(hasIrEmitter){ 
					initIrda(); 
				}}
		}
	}
