/*
 * Drives a TV remote-control screen in which each button's view id maps to an IR code. onCreate
 * prebuilds every code from Pronto hex into a comma-separated frequency-and-durations string with
 * buildPattern. When a button calls irSend, devices on API 19 and later send the code through
 * ConsumerIrManager in transmitIr, and older devices call a write_irsend method, found by
 * reflection, on the "irda" system service. onCreate must run first: it applies the saved theme,
 * sets hasConsumerIr, fills the pattern map and prepares the IR path that fits the device. The
 * activity also loads a native ad into a placeholder frame with requestAds and keeps three
 * interstitials that reload themselves whenever they are closed, one of them shown from a
 * dedicated button.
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
import com.google.android.gms.ads.NativeExpressAdView;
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

/**
 * The click handlers read fields that only onCreate fills (the pattern map, the IR flag, the IR
 * objects and the interstitials), so they rely on onCreate having completed.
 */
public class Acer extends Activity {

    FirebaseAnalytics analytics;
    /**
     * Maps a button view id to the string buildPattern returned for it, shaped
     * "frequency,duration,duration,...," with a trailing comma; an id with no entry makes both
     * send paths do nothing.
     */
    SparseArray <String> irPatterns;
    /**
     * Set only by initIrda, which onCreate calls only below API 19 and only when the irda service
     * exists; otherwise it and writeIrsendMethod stay null and sendIrda skips every press.
     */
    Object irdaService;
    Method writeIrsendMethod;
    /**
     * Set by initConsumerIr, which onCreate calls on API 19 and later; transmitIr dereferences it
     * without a null check.
     */
    ConsumerIrManager consumerIrManager;
    Boolean hasConsumerIr;
    NativeExpressAdView blackAdView,chocoAdView,greyAdView,pinkAdView;
    InterstitialAd interstitialAd;
    InterstitialAd triggerAd;
    InterstitialAd videoAd;
    int noAdsFlag;
    /**
     * Counts irSend calls; on API 19 and later it is reset to zero each time it reaches 7.
     */
    int clickCount;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    ViewFlipper viewFlipper;
    Button flipperButton;

    /**
     * Splits the stored string on commas; Java's split drops the trailing empty piece left by
     * buildPattern's final comma, so "40000,546,546," yields ["40000","546","546"], where element
     * 0 is the carrier frequency and the remaining two are durations.
     */
    @TargetApi(Build.VERSION_CODES.M)
	private void transmitIr(View v){
        String irPattern = irPatterns.get(v.getId());
		if (irPattern != null && hasConsumerIr){
			String [] separatedIrPattern =  irPattern.split(",");

            // The first element is the frequency, so the durations array is one shorter than the
            // split result, and the loop copies element i+1 into slot i.
            int[] pattern = new int[separatedIrPattern.length-1];

				for(int i = 0; i < pattern.length; i++){
						pattern[i] = Integer.parseInt(separatedIrPattern[i+1]);
					 Log.d("PATTERN", Integer.toString(pattern[i]));
				}

            try {
                // ConsumerIrManager.transmit takes the carrier in hertz and alternating on/off
                // durations in microseconds; if the platform rejects the pattern with
                // IllegalArgumentException, the trace is printed and the press sends nothing.
                consumerIrManager.transmit(Integer.parseInt(separatedIrPattern[0]), pattern);
                Log.d("FREQ", separatedIrPattern[0]);
            }
            catch (IllegalArgumentException e) {
			e.printStackTrace();
            	}

			}

		}

    /**
     * Binds an app-install ad to its view: each asset view is looked up in the inflated layout and
     * registered, the text, price and rating are filled in, and setNativeAd comes last so the ad
     * is attached only after all its asset views are registered.
     */
    private void populateAppInstallAd(NativeAppInstallAd appinstallad, NativeAppInstallAdView appinstallAdView) {
        VideoController videoController = appinstallad.getVideoController();
        videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });


        appinstallAdView.setHeadlineView(appinstallAdView.findViewById(R.id.appinstall_headline_lg));
        appinstallAdView.setCallToActionView(appinstallAdView.findViewById(R.id.appinstall_call_to_action1_lg));
        appinstallAdView.setPriceView(appinstallAdView.findViewById(R.id.appinstall_price1_lg));
        appinstallAdView.setStarRatingView(appinstallAdView.findViewById(R.id.appinstall_stars_lg));
        appinstallAdView.setMediaView((MediaView) appinstallAdView.findViewById(R.id.appinstall_media_lg));

        ((TextView) appinstallAdView.getHeadlineView()).setText(appinstallad.getHeadline());
        ((Button) appinstallAdView.getCallToActionView()).setText(appinstallad.getCallToAction());


        if (videoController.hasVideoContent()) {
            videoController.getAspectRatio();
        }

        // Price and rating use INVISIBLE rather than GONE, so their space in the layout is kept
        // when the ad has no value for them.
        if (appinstallad.getPrice() == null) {
            appinstallAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            appinstallAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) appinstallAdView.getPriceView()).setText(appinstallad.getPrice());
        }

        // The store view is never registered in this method, so it is hidden only if it was set
        // elsewhere and the ad has no store.
        if (appinstallad.getStore() == null && appinstallAdView.getStoreView() != null) {
            appinstallAdView.getStoreView().setVisibility(View.INVISIBLE);
        }


        if (appinstallad.getStarRating() == null) {
            appinstallAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) appinstallAdView.getStarRatingView()).setRating(appinstallad.getStarRating().floatValue());
            appinstallAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        appinstallAdView.setNativeAd(appinstallad);
    }

    /**
     * Binds a content ad in the same way: the image, body and call-to-action views are registered
     * and filled, and setNativeAd is called after them.
     */
    private void populateContentAd(NativeContentAd contentad, NativeContentAdView contentAdView) {
        contentAdView.setImageView(contentAdView.findViewById(R.id.contentad_image_lg));
        contentAdView.setBodyView(contentAdView.findViewById(R.id.contentad_body_lg));
        contentAdView.setCallToActionView(contentAdView.findViewById(R.id.contentad_call_to_action_lg));

        ((TextView) contentAdView.getBodyView()).setText(contentad.getBody());
        ((TextView) contentAdView.getCallToActionView()).setText(contentad.getCallToAction());
        List<NativeAd.Image> images = contentad.getImages();

        // Only the first image is shown; with an empty list the image view keeps whatever the
        // layout gave it.
        if (images.size() > 0) {
            ((ImageView) contentAdView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        contentAdView.setNativeAd(contentad);
    }

    /**
     * Pre-KitKat path: hands the whole stored string, frequency first and comma-separated, to the
     * irda service's write_irsend by reflection; any of the three reflection exceptions is printed
     * and the press is dropped.
     */
    private void sendIrda(View v){

    	String irPattern = irPatterns.get(v.getId());
    	if (irPattern != null && hasConsumerIr && writeIrsendMethod != null){

        	try {
				// If the lookup in initIrda failed or never ran, nothing is sent.
				writeIrsendMethod.invoke(irdaService, irPattern);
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
	  * Each loader builds a fresh request; the onAdClosed listeners set in onCreate call these
	  * again so a new ad is loading as soon as the previous one is dismissed.
	  */
	 private void loadVideoAd(){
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

    /**
     * If the trigger interstitial has not finished loading, a tap does nothing and no new load is
     * started here.
     */
    private void showTriggerAd(){
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }

	 // Converts a Pronto hex code into "frequency,duration,duration,..."
	 protected String buildPattern(String rawPattern){

		 List<String> irPattern =  new ArrayList<String>(Arrays.asList(rawPattern.split(" ")));
         //removing the first list element, which is "0000"       
        irPattern.remove(0);

        // The frequency word is parsed as hex while the header is being stripped, so "0064" gives
        // 100; the two length words that follow are then discarded.
        int frequency = Integer.parseInt(irPattern.remove(0), 16);

        //removing the two sequence length fields
        irPattern.remove(0);
        irPattern.remove(0);

        // The Build checks are fixed for a device, so every duration in one call takes the same
        // branch.
        for (int i = 0; i < irPattern.size(); i++){
        	
        	// On API 19 before 4.4.3 (not HTC) the durations stay as carrier cycle counts. For
        	// example, "0015" becomes "21".
        	if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT)
			&& (Build.VERSION.RELEASE.compareTo("4.4.3") < 0) && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
            	
            		irPattern.set(i,Integer.toString(Integer.parseInt(irPattern.get(i), 16)));
            		} else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) 
            				|| Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
    			// Scale carrier cycle counts to microseconds (API 19 from 4.4.3, API 20+ or HTC devices)
            		irPattern.set(i,Integer.toString(Integer.parseInt(irPattern.get(i), 16) * 26));
            			
            	} else {
            		// Reached only below API 19 on non-HTC devices, where durations are passed on
            		// as raw cycle counts, as in the first branch.
            		irPattern.set(i,Integer.toString(Integer.parseInt(irPattern.get(i), 16)));
            	}
            	}
        // The frequency is 1000000 / (word * 0.241246), truncated to int. Example: word 100 gives
        // 100 * 0.241246 = 24.1246, and 1000000 / 24.1246 ≈ 41451.46, stored as "41451". A zero
        // word divides by 0.0, giving Infinity, which the int cast turns into Integer.MAX_VALUE.
        irPattern.add(0, Integer.toString((int)(1000000 / (frequency*0.241246))));

        String irPatternString = "";
        
            // Every element, the last included, is followed by a comma; transmitIr's split ignores
            // the trailing empty piece this leaves.
            for (String elementStr : irPattern){
            	irPatternString = irPatternString + elementStr + ",";
            	}

        return irPatternString;
	 	}



    /**
     * Stores the platform IR service for transmitIr; onCreate calls this only on API 19 and later,
     * where ConsumerIrManager exists.
     */
    @TargetApi(Build.VERSION_CODES.M)
	 public void initConsumerIr(){
			this.consumerIrManager = (ConsumerIrManager) getSystemService(Acer.CONSUMER_IR_SERVICE);
		 }

    /**
     * At least one format must be requested; with neither, a toast is shown and nothing loads.
     * Each delivered ad is inflated into its own layout and replaces everything in the placeholder
     * frame, so the frame shows only the most recent ad. The listeners look the frame up in the
     * current content view, so this must run after setContentView.
     */
    public void requestAds(boolean requestAppInstallAd, boolean requestContentAd) {

        if (!requestAppInstallAd && !requestContentAd) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.", Toast.LENGTH_SHORT).show();
            return;

        }
        AdLoader.Builder builder = new AdLoader.Builder(this, "ca-app-pub-XXXXXXXXXXXXXXXX/NNNNNNNNNN");

        if (requestAppInstallAd) {
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {

                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd appinstallad) {
                    FrameLayout frameLayout = (FrameLayout)
                            findViewById(R.id.fl_adplaceholder_lg);
                    NativeAppInstallAdView adView = (NativeAppInstallAdView)
                            getLayoutInflater().inflate(R.layout.native_adv_app_install_lg, null);
                    populateAppInstallAd(appinstallad, adView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        if (requestContentAd) {
            builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd contentad) {
                    FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    NativeContentAdView adView = (NativeContentAdView) getLayoutInflater().inflate(R.layout.native_adv_ad_content_lg, null);
                    populateContentAd(contentad, adView);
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

	 /**
	  * irdaService.getClass() needs a non-null service; onCreate calls this only when
	  * hasConsumerIr is true, which below API 19 means getSystemService("irda") returned
	  * something. If no public write_irsend(String) exists, writeIrsendMethod stays null and
	  * sendIrda skips every press.
	  */
	 public void initIrda(){
		 this.irdaService = getSystemService("irda");
		 
		 Class<?> irdaClass = irdaService.getClass();
		 Class<?>[] parameter = new Class[] {String.class};
		 try {
				this.writeIrsendMethod =irdaClass.getMethod("write_irsend", parameter);
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			}	 
	 }

    /**
     * Every press increments the counter. On API 19 and later the code is transmitted and, on
     * every seventh press, the counter resets and a Firebase JOIN_GROUP event is logged with group
     * "Remote_Button_Clicks" and an item id built from the activity's local class name plus
     * "_SRC". Below API 19 the press goes to sendIrda and the counter is never checked or reset.
     */
    public void irSend(View v){
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            transmitIr(v);
            if (clickCount == 7) {
                clickCount = 0;
                Bundle analyticsBundle = new Bundle();
                analyticsBundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_ID, getLocalClassName() + "_SRC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, analyticsBundle);
            }
        }
    	else {
    		sendIrda(v);
    		
    	}
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        // finish() is called explicitly after the default back handling.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView for the inflated layout
        // to use it; a missing key reads as "themeBlack", and any other unrecognised value skips
        // every setTheme call and leaves the manifest theme.
        SharedPreferences themePref = getSharedPreferences("SelectThemePrefsFile",MODE_PRIVATE);
        if(themePref.getString("selected_theme","themeBlack").equals("themeChoco")) setTheme(R.style.ChocoTheme);
        else if (themePref.getString("selected_theme","themeBlack").equals("themeGray")) setTheme(R.style.GrayTheme);
        else if (themePref.getString("selected_theme","themeBlack").equals("themePink")) setTheme(R.style.PinkTheme);
        else if (themePref.getString("selected_theme","themeBlack").equals("themeBlack")) setTheme(R.style.BlackTheme);
        // Only screens reporting exactly SCREENLAYOUT_SIZE_LARGE are locked to landscape; other
        // size classes, xlarge included, keep the default orientation.
        if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
        // Names the preferences file from which noAdsFlag is read further down.
        final String SP_KEY = "noAds_KEY_SP";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);

        analytics = FirebaseAnalytics.getInstance(this);
        clickCount = 0;
        // Runs after setContentView because the ad-loaded listeners look up the placeholder frame
        // in this layout.
        requestAds(true,true);

        flipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // Each tap moves the flipper to its next child with the fade animations set above;
        // ViewFlipper wraps from the last child back to the first.
        flipperButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                viewFlipper.showNext();
            }
        });
        blackAdView = (NativeExpressAdView) findViewById(R.id.adView_black);
        chocoAdView = (NativeExpressAdView) findViewById(R.id.adView_choco);
        greyAdView = (NativeExpressAdView) findViewById(R.id.adView_grey);
        pinkAdView = (NativeExpressAdView) findViewById(R.id.adView_pink);
        // This flag gates both IR paths. It must be set before any button can call irSend, because
        // the Boolean is unboxed there.
        // Below KitKat the feature is never reported, so the irda service is looked for instead.
        hasConsumerIr = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getSystemService("irda") != null;
        SharedPreferences sharedPreferences = getSharedPreferences(SP_KEY, MODE_PRIVATE);
        noAdsFlag = sharedPreferences.getInt("noAds_KEY", 0);

        // The first video load is started here, and the listener attached after it requests a new
        // ad each time this interstitial is closed.
        videoAd = new InterstitialAd(this);
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        videoAd.loadAd(adRequest);
        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed(){
                loadVideoAd();
            }
        });

        // The trigger interstitial is loaded once now and again after each close; this button
        // shows it only when a load has finished.
        Button triggerAdButton = (Button) findViewById(R.id.trigger_ad);
        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
     loadTriggerAd();
        triggerAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadTriggerAd();
            }
        });
        triggerAdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTriggerAd();
            }
        });
        // The general interstitial follows the same cycle: it loads now and reloads in onAdClosed.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        loadInterstitialAd();

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });

         // Every pattern is built once here at startup, so the device-specific scaling in
         // buildPattern is decided by this device's Build values, and a press only looks up an
         // already built string.
         irPatterns = new SparseArray<String>();

          irPatterns.put(R.id.powerOnOff, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0624 0156 0055 0016 0624"));
         irPatterns.put(R.id.mute, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0040 0015 0015 0016 0016 0016 0015 0015 0015 0016 0040 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0017 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0041 0015 0040 0015 0040 0015 0040 0015 0016 0016 0015 0016 0015 0015 0041 0015 0015 0016 0016 0016 0016 0015 0016 0015 0040 0015 003F 0016 003F 0016 0625 0156 0056 0015 0E4A"));
         irPatterns.put(R.id.buttonAV, buildPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0040 0016 0015 0015 0040 0015 0040 0015 0015 0016 0016 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0624 0157 0055 0015 0624"));
         irPatterns.put(R.id.button1, buildPattern("0000 006D 0022 0002 0156 00AC 0016 0040 0016 0015 0016 0015 0015 0015 0016 0015 0016 0040 0016 003F 0016 0015 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 0040 0016 0016 0015 0041 0015 0015 0016 0015 0016 0015 0015 0041 0015 0016 0016 0016 0016 0016 0015 0017 0015 0040 0015 0040 0016 0040 0016 0015 0016 003F 0016 0040 0016 0040 0016 0625 0156 0055 0016 0E4B"));
         irPatterns.put(R.id.button2, buildPattern("0000 006D 0022 0002 0157 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0624 0156 0055 0015 0E48"));
         irPatterns.put(R.id.button3, buildPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0623 0156 0055 0015 0E45"));
         irPatterns.put(R.id.button4, buildPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0623 0156 0055 0015 0E46"));
         irPatterns.put(R.id.button5, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0016 0015 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0623 0156 0055 0015 0E47"));
         irPatterns.put(R.id.button6, buildPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0040 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0624 0156 0055 0015 0E49"));
         irPatterns.put(R.id.button7, buildPattern("0000 006D 0022 0002 0157 00AB 0016 003F 0016 0015 0015 0015 0016 0016 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0016 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0624 0156 0055 0015 0E48"));
         irPatterns.put(R.id.button8, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0040 0016 0015 0016 003F 0016 0040 0016 0015 0015 0016 0015 0016 0016 003F 0016 0040 0016 0015 0016 0015 0015 0015 0016 0015 0016 0040 0016 003F 0016 0015 0015 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0015 0015 0016 003F 0016 0040 0016 0040 0016 0625 0156 0056 0015 0E4B"));
         irPatterns.put(R.id.button9, buildPattern("0000 006D 0022 0002 0157 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0016 0015 0040 0015 0040 0015 0015 0016 0040 0016 003F 0016 0015 0016 0016 0015 0017 0015 0040 0016 003F 0016 0015 0016 003F 0016 0016 0016 0015 0015 0041 0015 0041 0015 0015 0016 0016 0016 0015 0015 0016 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0624 0156 0055 0015 0E49"));
         irPatterns.put(R.id.button0, buildPattern("0000 006D 0022 0002 0156 00AC 0016 0040 0016 0016 0016 0015 0015 0015 0016 0016 0016 0040 0016 0040 0016 0016 0015 0041 0015 0041 0015 0016 0016 0015 0016 0016 0016 0040 0016 0040 0015 0016 0015 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0015 0015 0015 0016 0015 0016 0040 0016 0015 0015 0041 0015 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0626 0156 0056 0015 0E4D"));
         irPatterns.put(R.id.index, buildPattern("0000 006D 0022 0002 0156 00AC 0016 003F 0016 0015 0016 0015 0015 0016 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0041 0015 0015 0016 0015 0016 0015 0015 0041 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0041 0015 0015 0016 0016 0016 003F 0016 0015 0015 0015 0016 003F 0016 0040 0016 0015 0016 003F 0016 0625 0156 0056 0015 0E4A"));
         irPatterns.put(R.id.Ch_list, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0624 0156 0055 0016 0624"));
         irPatterns.put(R.id.volume_UP, buildPattern("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0623 0156 0055 0015 0E47"));
         irPatterns.put(R.id.volume_DOWN, buildPattern("0000 006D 0022 0002 0156 00AC 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0041 0015 0040 0015 0015 0016 0016 0016 0015 0015 0040 0015 0040 0015 0016 0016 003F 0016 0016 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0040 0016 003F 0016 0040 0016 0624 0156 0055 0015 0E49"));
         irPatterns.put(R.id.channel_UP, buildPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0040 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0624 0156 0055 0015 0E49"));
         irPatterns.put(R.id.channel_DOWN, buildPattern("0000 006D 0022 0002 0157 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0016 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0624 0156 0055 0015 0E48"));
         irPatterns.put(R.id.menu_full, buildPattern("0000 006D 0022 0002 0156 00AC 0016 0040 0016 0015 0016 0015 0015 0015 0016 0015 0016 0040 0016 003F 0016 0015 0015 0041 0015 0041 0015 0015 0016 0015 0016 0015 0016 0040 0016 003F 0015 0016 0015 0041 0015 0040 0015 0041 0015 0040 0015 0040 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0016 0015 0015 0016 0016 0016 0040 0016 0040 0016 0040 0016 0625 0156 0056 0015 0E4B"));
         irPatterns.put(R.id.Ok, buildPattern("0000 006D 0022 0002 0157 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0623 0156 0055 0015 0E47"));
         irPatterns.put(R.id.Ok_left, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0015 0016 0015 0016 0016 0016 0015 0015 0040 0015 0041 0015 0015 0016 003F 0016 0040 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0016 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0040 0016 003F 0016 0040 0016 0015 0015 0041 0015 0625 0156 0055 0015 0E4A"));
         irPatterns.put(R.id.Ok_right, buildPattern("0000 006D 0022 0002 0156 00AC 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0041 0015 0040 0015 0016 0015 0015 0016 0016 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 003F 0016 003F 0016 0015 0016 0040 0016 0625 0156 0055 0016 0E4A"));
         irPatterns.put(R.id.Ok_Up, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0015 0016 0015 0016 0015 0015 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 003F 0016 0015 0015 0016 0015 0015 0016 0040 0016 0040 0016 0015 0016 0015 0015 0015 0016 0016 0016 0015 0015 0016 0016 0015 0016 0040 0016 0015 0016 003F 0016 003F 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 003F 0016 0626 0156 0055 0015 0E4C"));
         irPatterns.put(R.id.OK_Down, buildPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0041 0015 0016 0016 0016 0016 0015 0015 0040 0015 0041 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0016 0016 0016 0016 003F 0016 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0040 0016 0015 0016 003F 0016 0624 0156 0055 0015 0E49"));
        irPatterns.put(R.id.red, buildPattern("0000 006D 0022 0002 0156 00AC 0016 0040 0016 0015 0016 0015 0015 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0015 0015 0016 0015 0016 0040 0016 003F 0016 0015 0015 0015 0016 0040 0016 0015 0016 003F 0016 0040 0016 0040 0016 0015 0015 0015 0016 0040 0016 0015 0016 0040 0016 0015 0015 0016 0015 0015 0016 0040 0016 0040 0016 0625 0157 0056 0016 0625"));
        irPatterns.put(R.id.green, buildPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0623 0157 0055 0015 0623"));
        irPatterns.put(R.id.blue, buildPattern("0000 006D 0022 0002 0157 00AC 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0015 0041 0015 0040 0015 0015 0016 0015 0016 0015 0015 0041 0015 0040 0015 0015 0016 003F 0016 0015 0016 0040 0016 0040 0016 0040 0016 003F 0016 0015 0015 0015 0016 0015 0016 0040 0016 0015 0015 0016 0015 0015 0016 0016 0016 0040 0016 003F 0016 0625 0157 0056 0015 0625"));
        irPatterns.put(R.id.yellow, buildPattern("0000 006D 0022 0002 0156 00AC 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0040 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0624 0157 0055 0015 0624"));
          // On API 19+ the ConsumerIrManager path is prepared. Older devices use the reflective
          // irda service, and only if that service is present.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        }   else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            // Below API 19, hasConsumerIr is true only when the irda service was found, so
            // initIrda's getClass call has a service to inspect.
            if(hasConsumerIr) {
                initIrda();
            }
        }
        
        
    }
}
