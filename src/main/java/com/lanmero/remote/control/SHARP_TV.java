/*
 * Drives a phone's infrared emitter as a TV remote and fills the screen with ads. onCreate applies
 * the saved theme, sets up the flipping remote layout, and requests native ads and three
 * interstitials. It then converts each button's hex pulse string with buildIrSignal into a
 * comma-separated carrier-and-durations string, stored under the button's view id. When a button
 * calls irSend, the view id picks that string. On API 19 and above transmitIr parses it and sends
 * it through ConsumerIrManager; below that sendViaIrda passes it by reflection to the irda
 * service's write_irsend method. irCodes, hasIrEmitter and the IR service objects are all set in
 * onCreate, so sending relies on onCreate having finished.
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

@SuppressWarnings("deprecation")
public class SHARP_TV extends Activity {

/**
 * Set only by initConsumerIr at the end of onCreate on API 19 and above; transmitIr reads it, so
 * it stays null on older devices.
 */
ConsumerIrManager consumerIrManager;


/**
 * Maps a button's view id to the comma-separated string from buildIrSignal: the carrier value
 * first, then the pulse durations. Filled near the end of onCreate; an id with no entry makes both
 * send paths do nothing.
 */
SparseArray<String> irCodes;

/**
 * Boxed flag set in onCreate; both send paths unbox it, so it must be assigned before any button
 * press reaches them.
 */
Boolean hasIrEmitter;

// Interstitial ad.
InterstitialAd interstitialAd;
//video ad full screen
InterstitialAd videoAd;

/**
 * Read in onCreate from the noAds_KEY_SP preferences, defaulting to 0 when the key is absent.
 */
int adFreeFlag;
int counter = 0;

/**
 * Interstitial shown on demand from the trigger button; its close listener loads a replacement.
 */
InterstitialAd triggerAd;

/**
 * Counts IR button presses; on API 19 and above irSend resets it to 0 on the seventh press, when
 * it reports an analytics event.
 */
int pressCount;

/**
 * Each tap on this button advances viewFlipper to its next child, fading out the old child and
 * fading in the new one.
 */
Button flipButton;
ViewFlipper viewFlipper;
Animation fadeInAnimation;
Animation fadeOutAnimation;

/**
 * Created in onCreate and used by irSend to log the periodic press event.
 */
FirebaseAnalytics analytics;

/**
 * Parses the stored string: the first field is the carrier frequency and the rest become the pulse
 * pattern. Example: "41451,416,400," splits into three fields because String.split drops the
 * trailing empty field, giving frequency 41451 and pattern [416, 400]. A view without a code, or a
 * device without an emitter, sends nothing. An IllegalArgumentException from transmit is only
 * printed.
 */
@TargetApi(Build.VERSION_CODES.M)
private void transmitIr(View v){
    String irCode = irCodes.get(v.getId());
    if (irCode != null) {
        if (hasIrEmitter) { // Consumer IR API (API 19 and above).
            String[] irCodeFragments = irCode.split(",");
            int frequency = Integer.parseInt(irCodeFragments[0]);
            // One shorter than the field count because the first field is the frequency, not a
            // pulse.
            int[] pattern = new int[irCodeFragments.length-1];
            for (int i=0;i<pattern.length;i++)  {
                pattern[i] = Integer.parseInt(irCodeFragments[i+1]);
                Log.d("PATTERN",Integer.toString(pattern[i]));
            }
            // transmit throws IllegalArgumentException for patterns it rejects; catching it keeps
            // a bad code from crashing the press handler.
            try {
                consumerIrManager.transmit(frequency, pattern);
                Log.d("FREQ", irCodeFragments[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }
}

/**
 * Binds an app-install native ad to the inflated layout. Asset views are registered first, then
 * filled, and the optional assets (price, store, rating) are hidden when the ad lacks them.
 * INVISIBLE rather than GONE keeps their space, so the layout does not shift between ads.
 */
private void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd,
                                      NativeAppInstallAdView adView) {
    VideoController vc = nativeAppInstallAd.getVideoController();
    // The video callback only passes the end event on to the default handler.
    vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
        @Override
        public void onVideoEnd() {
            super.onVideoEnd();
        }
    });

    // Set the appropriate ad assets
    adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
    adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
    adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
    adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
    adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));

    ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
    ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

    if (vc.hasVideoContent())

    {
        vc.getAspectRatio();
    }

    if (nativeAppInstallAd.getPrice() == null)

    {
        adView.getPriceView().setVisibility(View.INVISIBLE);
    }

    else

    {
        adView.getPriceView().setVisibility(View.VISIBLE);
        ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
    }

    // The store view is never registered in this method, so getStoreView can be null; the second
    // check keeps the hide call from dereferencing it.
    if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null)

    {
        adView.getStoreView().setVisibility(View.INVISIBLE);
    }


    // A null rating hides the bar; otherwise the Double rating is narrowed to float for the
    // RatingBar.
    if (nativeAppInstallAd.getStarRating() == null)

    {
        adView.getStarRatingView().setVisibility(View.INVISIBLE);
    }

    else

    {
        ((RatingBar) adView.getStarRatingView()).setRating(nativeAppInstallAd.getStarRating().floatValue());
        adView.getStarRatingView().setVisibility(View.VISIBLE);
    }

    // Called after every asset view is registered and filled, so the ad is bound to the finished
    // view.
    adView.setNativeAd(nativeAppInstallAd);
}


/**
 * Binds a content native ad: the image, body and call-to-action views are registered, then filled.
 * Only the first image is shown; with an empty image list the image view is left as the layout
 * inflated it.
 */
private void populateContentAdView(NativeContentAd nativeContentAd,
                                   NativeContentAdView adView) {
    adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
    adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
    adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
    ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
    ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

    List<NativeAd.Image> images = nativeContentAd.getImages();

    if (images.size() > 0) {
        ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
    }
    adView.setNativeAd(nativeContentAd);
}

    /**
     * Sends an IR signal through the IRDA service via reflection.
     */
    private void sendViaIrda(View v) {
        // The stored string is passed whole to write_irsend, already in the form buildIrSignal
        // produced.
        String irCode = irCodes.get(v.getId());
        if (irCode != null) {
            try {
                // irSendMethod stays null when initIrda was never called or its lookup failed; the
                // null check then skips sending instead of throwing.
                if (hasIrEmitter && irSendMethod != null) { // IRDA API (API 18 and below).
                    // irService, from getSystemService("irda") in initIrda, is the receiver of the
                    // reflective call.
                    irSendMethod.invoke(irService, irCode);
                }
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
 * Loads the next video interstitial; the close listener set in onCreate calls this so a fresh ad
 * is pending after each one is dismissed.
 */
private void loadVideoAd() {
    // Create an ad request
    AdRequest adRequest = new AdRequest.Builder()
            .build();

    // Start loading the ad.
    videoAd.loadAd(adRequest);
}


/**
 * onCreate calls this once after setting the unit id, and the close listener calls it again after
 * each close.
 */
private void loadInterstitialAd() {
    // Create an ad request
    AdRequest adRequest = new AdRequest.Builder()
            .build();

    // Start loading the ad.
    interstitialAd.loadAd(adRequest);
}

/**
 * Used both for the first load in onCreate and, after each close, for the replacement; setAdUnitId
 * has to run before the first call.
 */
private void loadTriggerAd() {

    // Create an ad request
    AdRequest adRequest = new AdRequest.Builder()
            .build();

    // Start loading the ad.
    triggerAd.loadAd(adRequest);
}
/**
 * Shows the trigger ad only once it has loaded; a tap while it is loading, or after a failed load,
 * does nothing.
 */
private void showTriggerAd() {
    if (triggerAd.isLoaded()) {
        triggerAd.show();
    }
}



/**
 * Converts a space-separated hex pulse string into the comma-separated form that transmitIr reads.
 * The first token is dropped, the second is the carrier value, and the third and fourth are
 * sequence counts that are dropped, so the input needs at least four tokens or remove throws. Each
 * remaining pulse is converted from hex, and on one branch multiplied by 26. The carrier is then
 * turned into the leading field. The result ends in a trailing comma.
 */
protected String buildIrSignal(String irCodeString) {
    List<String> pulses = new ArrayList<String>(Arrays.asList(irCodeString.split(" ")));
    pulses.remove(0);
    // Parsed as hex, so "0064" gives 100.
    int frequency = Integer.parseInt(pulses.remove(0), 16);
    pulses.remove(0); // Oneshot code sequence (not used here).
    pulses.remove(0); // Repeat code sequence (not used here).
    for (int i=0;i<pulses.size();i++) {
        // The first branch wins whenever it matches, so the later KITKAT test only sees API 20 and
        // up, API 19 at release 4.4.3 or later, or HTC devices. RELEASE is compared as text,
        // character by character.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
            // On API 19 before 4.4.3 (not HTC) each pulse stays a raw count, converted from hex to
            // decimal only: "0010" becomes "16".
            pulses.set(i,Integer.toString(Integer.parseInt(pulses.get(i),16)));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
            // Example: "0010" is 16, and 16 times 26 gives "416".
            pulses.set(i,Integer.toString(Integer.parseInt(pulses.get(i),16)*26));
        } else {
            // Below API 19 on non-HTC devices, pulses stay raw counts, as in the first branch.
            pulses.set(i,Integer.toString(Integer.parseInt(pulses.get(i),16)));
        }
    }
    // Inserted at index 0 so the carrier comes first. Worked example: a carrier of 100 gives 100 *
    // 0.241246 = 24.1246, and 1000000 / 24.1246 is about 41451.46, which the int cast truncates to
    // 41451.
    pulses.add(0,Integer.toString((int)(1000000/(frequency*0.241246))));
    Iterator i = pulses.iterator();
    // Built by concatenation with a comma after every field, including the last; the split in
    // transmitIr drops the resulting empty field.
    String newIrSignal = "";
    while (i.hasNext()) {
        String pulse = (String) i.next();
        newIrSignal += pulse+",";
    }
    return newIrSignal;
}

/**
 * Set by initIrda only on devices below API 19 that report an irda service; sendViaIrda invokes
 * irSendMethod on this object.
 */
Object irService;
/**
 * Looked up by name with a single String parameter; stays null if the lookup throws
 * NoSuchMethodException.
 */
Method irSendMethod;

/**
 * Fetches the system ConsumerIrManager that transmitIr sends through.
 */
@TargetApi(Build.VERSION_CODES.M)
public void initConsumerIr() {
    consumerIrManager = (ConsumerIrManager) SHARP_TV.this.getSystemService(Context.CONSUMER_IR_SERVICE);
}

/**
 * Builds one AdLoader for the requested native formats. Each loaded ad is inflated into a fresh
 * view and replaces whatever the placeholder frame holds, so only the latest ad is visible.
 * Passing false for both formats shows a toast and returns without loading; onCreate passes true
 * for both.
 */
public void requestAds(boolean requestAppInstallAds, boolean requestContentAds) {
    // Checks to see that the user has checked off at least one layout.
    if (!requestAppInstallAds && !requestContentAds) {
        Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                Toast.LENGTH_SHORT).show();
        return;
    }

    AdLoader.Builder builder = new AdLoader.Builder(this,
            getString(R.string.native_advanced_remote));

    if (requestAppInstallAds) {
        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
                FrameLayout frameLayout =
                        (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                NativeAppInstallAdView adView = (NativeAppInstallAdView) SHARP_TV.this.getLayoutInflater()
                        .inflate(R.layout.native_adv_app_install_lg, null);
                populateAppInstallAdView(nativeAppInstallAd, adView);
                // Clearing first keeps the frame to a single ad view when a later ad replaces an
                // earlier one.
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
                NativeContentAdView adView = (NativeContentAdView) SHARP_TV.this.getLayoutInflater()
                        .inflate(R.layout.native_adv_ad_content_lg, null);
                populateContentAdView(nativeContentAd, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });
    }

    // Video inside the native ads starts muted.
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
            // Load failures are ignored.
        }
    }).build();

    // Load failures reach the empty onAdFailedToLoad above, so a failed request leaves the
    // placeholder unchanged.
    adLoader.loadAd(new AdRequest.Builder().build());

}


/**
 * Gets the irda service and looks up write_irsend(String) on its runtime class by reflection.
 * onCreate calls this only below API 19, and only when getSystemService("irda") returned non-null,
 * so irService is non-null at the getClass call. A missing method is only printed and leaves
 * irSendMethod null.
 */
public void initIrda() {
    irService = getSystemService("irda");
    Class<?> irServiceClass = irService.getClass();
    Class<?>[] paramTypes = new Class[1];
    paramTypes[0] = String.class;
    try {
        irSendMethod = irServiceClass.getMethod("write_irsend", paramTypes);
    } catch (NoSuchMethodException e) {
        e.printStackTrace();
    }
}

	/**
	 * Handles an IR button press; the view's id selects the code. pressCount rises on every press
	 * on all API levels, but the seventh-press check runs only on API 19 and above. Example:
	 * presses one to six log nothing, and the seventh logs one join_group event and resets the
	 * count to 0.
	 */
	public void irSend(View v) {
        pressCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // Consumer IR API (API 19 and above).
            transmitIr(v);

            if (pressCount == 7) {
                pressCount = 0;
                // Report every seventh button press.
                Bundle remoteClicks = new Bundle();
                remoteClicks.putString("group_id", "Remote_Button_Clicks");
                // The item id is the activity's class name relative to the package plus a fixed
                // suffix, so it differs per activity.
                remoteClicks.putString("item_id", getLocalClassName() + "_SRC");
                analytics.logEvent("join_group", remoteClicks);
            }

        } else { // IRDA API (API 18 and below).
            sendViaIrda(v);
        }
    }


@Override
public void onBackPressed() {
    super.onBackPressed();
    finish();
}

	        /**
	         * Runs theme, orientation, layout, ads and IR codes in that order. The IR service is
	         * initialised last, so the send paths depend on this method having returned.
	         */
	        @Override
            protected void onCreate(Bundle savedInstanceState) {

                // Setting Theme Choice set by the User.
                SharedPreferences prefsTheme = this.getSharedPreferences
                        ("SelectThemePrefsFile", MODE_PRIVATE);
                // Reads selected_theme, defaulting to themeBlack; a stored value other than the
                // four names leaves the activity's existing theme. setTheme runs before
                // super.onCreate and setContentView so the chosen theme applies when the layout is
                // inflated.
                if ((prefsTheme.getString("selected_theme", "themeBlack")).equals("themeChoco")) {
                    setTheme(R.style.ChocoTheme);
                } else if ((prefsTheme.getString("selected_theme", "themeBlack")).equals("themeGray")) {
                    setTheme(R.style.GrayTheme);
                } else if ((prefsTheme.getString("selected_theme", "themeBlack")).equals("themePink")) {
                    setTheme(R.style.PinkTheme);
                } else if ((prefsTheme.getString("selected_theme", "themeBlack")).equals("themeBlack")) {
                    setTheme(R.style.BlackTheme);
                }


                // Directing the device to Landscape mode if it's a Tablet.
                int screenSize = getResources().getConfiguration().screenLayout &
                        Configuration.SCREENLAYOUT_SIZE_MASK;
                // Only the LARGE size class forces landscape; XLARGE and smaller screens keep
                // their default orientation.
                if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }

                super.onCreate(savedInstanceState);

                setContentView(R.layout.full_remote_viewflipper);


                // Analytics for button-press events.
                analytics = FirebaseAnalytics.getInstance(this);
                // Reset on each creation, so the seven-press count does not survive the activity
                // being recreated.
                pressCount = 0;


                // Requested after setContentView because the load listeners look up
                // fl_adplaceholder_lg in this layout.
                requestAds(true, true);


                flipButton = (Button) findViewById(R.id.view_flipper_button);
                viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
                fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
                fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
                viewFlipper.setInAnimation(fadeInAnimation);
                viewFlipper.setOutAnimation(fadeOutAnimation);
                flipButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewFlipper.showNext();
                    }
                });

                // On API 19 and above the flag comes from the consumerir system feature. Below
                // that it is true when getSystemService("irda") returns non-null, which is also
                // what gates initIrda at the end of onCreate.
                hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getSystemService("irda") != null;

                // Getting the NoADs Choice set by the User.
                SharedPreferences noAdsPrefs = this.getSharedPreferences
                        ("noAds_KEY_SP", MODE_PRIVATE);
                adFreeFlag = noAdsPrefs.getInt("noAds_KEY", 0);

                // The video interstitial is loaded inline here; later loads happen only through
                // loadVideoAd after each close.
                videoAd = new InterstitialAd(this);
                videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                videoAd.loadAd(adRequest);
                videoAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        loadVideoAd();
                        // Load the next video ad.

                    }
                });

                // Create an ad.
                Button triggerButton = (Button) findViewById(R.id.trigger_ad);

                // setAdUnitId comes before loadTriggerAd because the request is made for that unit
                // id.
                triggerAd = new InterstitialAd(this);
                triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
                loadTriggerAd();
                triggerAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        loadTriggerAd();
                        // Load the next interstitial.
                    }
                });

                triggerButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showTriggerAd();
                    }
                });


                // Create the interstitial.
                interstitialAd = new InterstitialAd(this);
                interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
                loadInterstitialAd();
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        loadInterstitialAd();
                        // Load the next interstitial.
                    }
                });


                // Each code is converted once here at start-up; buildIrSignal picks its branch
                // from the device, so the stored strings can differ between devices.
                irCodes = new SparseArray<String>();
                irCodes.put(R.id.powerOnOff,
                        buildIrSignal("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
                irCodes.put(R.id.mute,
                        buildIrSignal("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
                irCodes.put(R.id.buttonAV,
                        buildIrSignal("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
                irCodes.put(R.id.button1,
                        buildIrSignal("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
                irCodes.put(R.id.button2,
                        buildIrSignal("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
                irCodes.put(R.id.button3,
                        buildIrSignal("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
                irCodes.put(R.id.button4,
                        buildIrSignal("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
                irCodes.put(R.id.button5,
                        buildIrSignal("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
                irCodes.put(R.id.button6,
                        buildIrSignal("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
                irCodes.put(R.id.button7,
                        buildIrSignal("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
                irCodes.put(R.id.button8,
                        buildIrSignal("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
                irCodes.put(R.id.button9,
                        buildIrSignal("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
                irCodes.put(R.id.button0,
                        buildIrSignal("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
                irCodes.put(R.id.index,
                        buildIrSignal("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
                irCodes.put(R.id.Ch_list,
                        buildIrSignal("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 001E 000A 001E 000A 0046 000A 0679"));
                irCodes.put(R.id.volume_UP,
                        buildIrSignal("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
                irCodes.put(R.id.Ok_Up,
                        buildIrSignal("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 0679"));
                irCodes.put(R.id.channel_UP,
                        buildIrSignal("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
                irCodes.put(R.id.Ok_left,
                        buildIrSignal("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0679"));
                irCodes.put(R.id.Ok,
                        buildIrSignal("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 0679"));
                irCodes.put(R.id.Ok_right,
                        buildIrSignal("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0679"));
                irCodes.put(R.id.volume_DOWN,
                        buildIrSignal("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
                irCodes.put(R.id.OK_Down,
                        buildIrSignal("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 0679"));
                irCodes.put(R.id.channel_DOWN,
                        buildIrSignal("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
                irCodes.put(R.id.menu_full,
                        buildIrSignal("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 0679"));
                irCodes.put(R.id.red,
                        buildIrSignal("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 0679"));
                irCodes.put(R.id.green,
                        buildIrSignal("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 0679"));
                irCodes.put(R.id.blue,
                        buildIrSignal("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 0679"));
                irCodes.put(R.id.yellow,
                        buildIrSignal("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 0679"));
                // API 19+ always initialises ConsumerIrManager, even without an emitter. Below 19,
                // IRDA is set up only when the irda service is present.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    initConsumerIr(); // API 19 and above.
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
                    initIrda(); // IRDA API (API 18 and below).
                }
            }
}
