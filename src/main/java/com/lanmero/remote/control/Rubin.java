/*
 * Runs a full IR remote screen for one device. onCreate applies the saved theme, loads native and
 * interstitial ads, sets up a fading view flipper, converts a table of hex pulse codes into comma
 * strings keyed by button view id, and then picks a transmit backend. irSend is the tap entry
 * point: on API 19 and up it turns the stored string into a carrier frequency and pattern for
 * ConsumerIrManager.transmit, and below 19 it passes the string to a write_irsend method found by
 * reflection on the "irda" service. buttonCodes, hasIrEmitter and the chosen backend are all set
 * in onCreate and must exist before any tap is handled.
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

public class Rubin extends Activity {

    /**
     * irdaService and writeIrsendMethod are filled only below API 19, by initIrdaReflection;
     * irManager is filled only on 19 and up, by initConsumerIr.
     */
    Object irdaService;
    Method writeIrsendMethod;
    ConsumerIrManager irManager;
    /**
     * Keyed by button view id; each value is the string built by parseIrCode: the frequency first,
     * then the pulse counts, each followed by a comma.
     */
    SparseArray<String> buttonCodes;
    Boolean hasIrEmitter; //full remote
    InterstitialAd videoAd;
    InterstitialAd interstitialAd;
    InterstitialAd triggerAd;
    int noAdsFlag; //full remote
    Button flipperButton; //full remote
    ViewFlipper viewFlipper; //full remote
    Animation fadeInAnimation; //full remote
    Animation fadeOutAnimation; //full remote
    /**
     * Counts irSend calls; on API 19 and up it goes back to 0 each time it reaches 7.
     */
    int clickCount; //full remote
    FirebaseAnalytics analytics; //full remote
    int remoteCount = 0;

    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIrCode(View v){
        // A view with no entry in buttonCodes, or a device without an emitter, sends nothing.
        String btnCode = buttonCodes.get(v.getId());
        if(btnCode != null && hasIrEmitter == true) {
            // The trailing comma from parseIrCode adds no empty field, because String.split drops
            // trailing empty strings; "41451,884,416," splits into three fields and gives a
            // two-element pattern.
            String[] btnCodeArray = btnCode.split(",");
            // Field 0 is the carrier frequency, so the pattern holds all the other fields. A code
            // string with no fields would make the array length -1 and throw
            // NegativeArraySizeException. A non-numeric field throws NumberFormatException, which
            // the catch below does not handle.
            int[] pattern = new int[btnCodeArray.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                pattern[i] = Integer.parseInt(btnCodeArray[i+1]);
                Log.d("PATTERN", Integer.toString(pattern[i]));
            }
            try {
                // Field 0 goes in as the carrier frequency in hertz. A rejected argument raises
                // IllegalArgumentException, which is only printed, so the tap has no visible
                // effect.
                irManager.transmit(Integer.parseInt(btnCodeArray[0]), pattern);
                Log.d("FREQ", btnCodeArray[0]);
            }
            catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    //NATIVE AD LOADING/POPULATING//START//
    private void populateAppInstallAd(NativeAppInstallAd ad, NativeAppInstallAdView view) {

        VideoController vc = ad.getVideoController();
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        // Asset views are registered on the ad view first so that the getters below return them;
        // the headline and call to action are then filled with no null check.
        view.setHeadlineView(view.findViewById(R.id.appinstall_headline_lg));
        view.setCallToActionView(view.findViewById(R.id.appinstall_call_to_action1_lg));
        view.setPriceView(view.findViewById(R.id.appinstall_price1_lg));
        view.setStarRatingView(view.findViewById(R.id.appinstall_stars_lg));
        view.setMediaView((MediaView) view.findViewById(R.id.appinstall_media_lg));

        ((TextView) view.getHeadlineView()).setText(ad.getHeadline());
        ((Button) view.getCallToActionView()).setText(ad.getCallToAction());

        if (vc.hasVideoContent()) {
            vc.getAspectRatio();
        }

        // INVISIBLE rather than GONE, so the price slot keeps its space when the ad has no price.
        if (ad.getPrice() == null) {
            view.getPriceView().setVisibility(View.INVISIBLE);
        }
        else {
            view.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) view.getPriceView()).setText(ad.getPrice());
        }

        // The store view is never assigned in this method, so it is only hidden when present.
        if (ad.getStore() == null && view.getStoreView() != null) {
            view.getStoreView().setVisibility(View.INVISIBLE);
        }

        // The rating arrives as a Double and is converted to float for the RatingBar.
        if (ad.getStarRating() == null) {
            view.getStarRatingView().setVisibility(View.INVISIBLE);
        }
        else {
            ((RatingBar) view.getStarRatingView()).setRating(ad.getStarRating().floatValue());
            view.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // setNativeAd comes last, after every asset view is registered and filled, handing the ad
        // to the view.
        view.setNativeAd(ad);
    }

    private void populateContentAd(NativeContentAd ad,
                                   NativeContentAdView view) {
        // A content ad shows only its body, its call to action and its first image; no headline or
        // logo is set here.
        view.setImageView(view.findViewById(R.id.contentad_image_lg));
        view.setBodyView(view.findViewById(R.id.contentad_body_lg));;
        view.setCallToActionView(view.findViewById(R.id.contentad_call_to_action_lg));

        ((TextView) view.getBodyView()).setText(ad.getBody());
        ((TextView) view.getCallToActionView()).setText(ad.getCallToAction());

        List<NativeAd.Image> images = ad.getImages();

        // With an empty image list the image view keeps whatever the inflated layout gave it.
        if (images.size() > 0) {
            ((ImageView) view.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        view.setNativeAd(ad);
    }

    public void loadNativeAds(boolean requestAppInstallAds, boolean requestContentAds) {
        // With both formats off it shows a toast and requests nothing; onCreate always passes true
        // for both.
        if (!requestAppInstallAds && !requestContentAds) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.", Toast.LENGTH_SHORT).show();
            return;
        }

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

        if (requestAppInstallAds) {
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                    // Both listeners fill the same placeholder and clear it first, so whichever
                    // format arrives replaces any earlier ad instead of stacking beside it.
                    FrameLayout frameLayout =
                            (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    NativeAppInstallAdView adView = (NativeAppInstallAdView)
                            getLayoutInflater()
                                    .inflate(R.layout.native_adv_app_install_lg, null);
                    populateAppInstallAd(ad, adView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        if (requestContentAds) {
            builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd ad) {
                    FrameLayout frameLayout =
                            (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
                    NativeContentAdView adView = (NativeContentAdView)
                            getLayoutInflater()
                                    .inflate(R.layout.native_adv_ad_content_lg, null);
                    populateContentAd(ad, adView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        // Video in a native ad starts muted.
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

        adLoader.loadAd(new AdRequest.Builder().build());
    }
    //NATIVE AD LOADING/POPULATING//END//

    public void initIrdaReflection() {

        // Called only below API 19 when onCreate found the irda service, so irdaService is not
        // null here. getMethod looks up a public write_irsend(String) on the service's runtime
        // class; if there is none, the method field stays null.
        irdaService = getSystemService("irda");
        Class<?> irdaService_cls = irdaService.getClass();
        Class<?>[] paramtype = new Class[1];
        paramtype[0] = String.class;
        try {
            writeIrsendMethod = irdaService_cls.getMethod("write_irsend", paramtype);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    private void sendIrByReflection(View v){
        // The whole stored string, trailing comma included, is handed to the service unchanged; an
        // exception inside the invoked method arrives as InvocationTargetException and is only
        // printed.
        String btnCode = buttonCodes.get(v.getId());
        if(btnCode != null && hasIrEmitter == true && writeIrsendMethod != null) {
            try {
                // writeIrsendMethod is null when initIrdaReflection failed to find the method, and
                // then the guard above skips this call.
                writeIrsendMethod.invoke(irdaService, btnCode);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    public void irSend(View v){

        // The count rises on every tap on both paths.
        clickCount++;

        // The same version test as onCreate, so each path uses the backend that onCreate set up.
        if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.KITKAT) {
            sendConsumerIrCode(v);
            // Every seventh tap on API 19 and up logs one join_group event whose item_id is the
            // activity's local class name plus "_SRC", then restarts the count; taps 1 to 6 only
            // send, and tap 7 sends and logs.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                params.putString("item_id", getLocalClassName() + "_SRC");
                analytics.logEvent("join_group", params);
            }
        }
        else
            sendIrByReflection(v);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    //Full Remote//START//
    private void reloadVideoAd() {
        // Each reload builds a new default request; they run once in onCreate and again from each
        // ad's onAdClosed, so a dismissed ad is replaced.
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        videoAd.loadAd(adRequest);
    }

    private void reloadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        interstitialAd.loadAd(adRequest);
    }

    private void reloadTriggerAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        triggerAd.loadAd(adRequest);
    }

    private void showTriggerAd() {
        // If the trigger ad has not finished loading, the tap is ignored and no new load is
        // started here.
        if (triggerAd.isLoaded())
            triggerAd.show();
    }
    //Full Remote//END//

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences prefs = null;
        prefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        // Same theme choice as before setContentView: the default is "themeBlack", and an unknown
        // value sets no theme.
        if(prefs.getString("selected_theme", "themeBlack").equals("themeChoco"))
            setTheme(R.style.ChocoTheme);
        else if(prefs.getString("selected_theme", "themeBlack").equals("themeGray"))
            setTheme(R.style.GrayTheme);
        else if(prefs.getString("selected_theme", "themeBlack").equals("themePink"))
            setTheme(R.style.PinkTheme);
        else if(prefs.getString("selected_theme", "themeBlack").equals("themeBlack"))
            setTheme(R.style.BlackTheme);

        //Force landscape mode on large screens (tablets)
        if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);

        // analytics must exist before irSend reaches its seventh tap; it is set here together with
        // the count reset.
        analytics = FirebaseAnalytics.getInstance(this); //full remote
        clickCount = 0; //full remote

        loadNativeAds(true , true); //full remote

        flipperButton = (Button)findViewById(R.id.view_flipper_button); //full remote
        viewFlipper = (ViewFlipper)findViewById(R.id.viewflipper); //full remote
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in); //full remote
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out); //full remote
        // Each press of the flipper button fades to the next child; showNext wraps from the last
        // child back to the first.
        viewFlipper.setInAnimation(fadeInAnimation); //full remote
        viewFlipper.setOutAnimation(fadeOutAnimation); //full remote
        flipperButton.setOnClickListener(new View.OnClickListener() { //full remote
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });

        PackageManager packageManager = getApplicationContext().getPackageManager();
        // On API 19 and up this is the FEATURE_CONSUMER_IR check; below 19 it is true when the
        // "irda" service exists. Both send paths read it.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? packageManager.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getSystemService("irda") != null;

        //Full Remote//START//
        SharedPreferences preferenceManager2 = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        noAdsFlag = preferenceManager2.getInt("noAds_KEY", 0);

        //this will not be displayed
        videoAd = new InterstitialAd(this);
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));

        AdRequest adRequest = new AdRequest.Builder().build();
        videoAd.loadAd(adRequest);

        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                reloadVideoAd();
            }
        });

        Button tBtn = (Button) findViewById(R.id.trigger_ad);

        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        // Requested as soon as the unit id is set; the listener added next fetches a new one after
        // each close.
        reloadTriggerAd();

        triggerAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                reloadTriggerAd();
            }
        });

        tBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTriggerAd();
            }
        });

        // Created and loaded whatever noAdsFlag holds.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
           reloadInterstitialAd();

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                reloadInterstitialAd();
            }
        });
        //Full Remote//END//

        buttonCodes = new SparseArray<String>();
        // Every entry goes through parseIrCode here at startup, so the stored strings already hold
        // the counts picked by its version and manufacturer checks.
        buttonCodes.put(R.id.powerOnOff, parseIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0021 0022 0D78"));
        buttonCodes.put(R.id.mute, parseIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0043 0022 0D56"));
        buttonCodes.put(R.id.buttonAV, parseIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0022 0022 0044 0021 0022 0022 0022 0D78"));
        buttonCodes.put(R.id.button1, parseIrCode("0000 006D 0000 000D 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0D56"));
        buttonCodes.put(R.id.button2, parseIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0D78"));
        buttonCodes.put(R.id.button3, parseIrCode("0000 006D 0000 000D 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0022 0D56"));
        buttonCodes.put(R.id.button4, parseIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0D78"));
        buttonCodes.put(R.id.button5, parseIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0043 0022 0D56"));
        buttonCodes.put(R.id.button6, parseIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0D78"));
        buttonCodes.put(R.id.button7, parseIrCode("0000 006D 0000 000D 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0022 0022 0022 0D56"));
        buttonCodes.put(R.id.button8, parseIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0D78"));
        buttonCodes.put(R.id.button9, parseIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0043 0022 0D56"));
        buttonCodes.put(R.id.button0, parseIrCode("0000 006D 0000 000D 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0D78"));
        buttonCodes.put(R.id.index, parseIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0022 0022 0022 0022 0022 0022 0044 0D78"));
        buttonCodes.put(R.id.Ch_list, parseIrCode("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0043 0044 0D78"));
        buttonCodes.put(R.id.volume_UP, parseIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0D78"));
        buttonCodes.put(R.id.volume_DOWN, parseIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0043 0022 0D56"));
        buttonCodes.put(R.id.channel_UP, parseIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0022 0022 0D78"));
        buttonCodes.put(R.id.channel_DOWN, parseIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0043 0022 0D56"));
        buttonCodes.put(R.id.menu_full, parseIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0022 0022 0044 0043 0022 0022 0022 0D56"));
        buttonCodes.put(R.id.Ok_left, parseIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0043 0022 0D56"));
        buttonCodes.put(R.id.Ok_right, parseIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0D78"));
        buttonCodes.put(R.id.Ok_Up, parseIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0022 0022 0D78"));
        buttonCodes.put(R.id.OK_Down, parseIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0043 0022 0D56"));
        buttonCodes.put(R.id.red, parseIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0043 0022 0022 0022 0022 0022 0D56"));
        buttonCodes.put(R.id.green, parseIrCode("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0043 0022 0022 0044 0D78"));
        buttonCodes.put(R.id.blue, parseIrCode("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0043 0044 0021 0022 0D78"));
        buttonCodes.put(R.id.yellow, parseIrCode("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0021 0022 0043 0044 0D78"));

        // Chooses the IR backend once, at creation. The reflection backend is set up only when the
        // device has an IR emitter (below 19, when the irda service is present).
        if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.KITKAT)
            initConsumerIr();
        else if(Build.VERSION.SDK_INT <Build.VERSION_CODES.KITKAT){
            if(hasIrEmitter)
                initIrdaReflection();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Gives the manager that sendConsumerIrCode transmits with; onCreate calls this only on
        // API 19 and up.
        irManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
    }

    protected String parseIrCode(String str) {
        // Input is space-separated hex words. Word 0 is dropped, word 1 is read as the frequency
        // word, words 2 and 3 are dropped, and every later word is a count. The copy into an
        // ArrayList is needed because the list from Arrays.asList has a fixed size and cannot
        // remove elements.
        List<String> irCodeList = new ArrayList<String>(Arrays.asList(str.split(" ")));
        irCodeList.remove(0);
        int frequency = Integer.parseInt(irCodeList.remove(0), 16);
        irCodeList.remove(0);
        irCodeList.remove(0);

        for(int i=0; i<irCodeList.size(); i++) {

            // On API 19 before 4.4.3 (not HTC) the counts are only converted from hex to decimal,
            // for example 0x0022 becomes 34. On any other device below 19 that is not HTC, the
            // last branch does the same for the irda service.
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) //Android KitKat before 4.4.3, not HTC
                irCodeList.set(i, Integer.toString(Integer.parseInt(irCodeList.get(i), 16)));

            else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                int val = Integer.parseInt(irCodeList.get(i), 16);
                // On any other API 19 or later device, or on any HTC device, each count is multiplied
                // by 26, so 0x0022 (34) becomes 884. The factor 26 is a fixed value and is not derived
                // from the frequency word.
                irCodeList.set(i, Integer.toString(val*26));
            }

            else
                irCodeList.set(i, Integer.toString(Integer.parseInt(irCodeList.get(i), 16)));
        }

        // Frequency word to integer: 1E06 / (word × 0.241246), cut down by the cast. For a word of
        // 0x0064 (100): 100 × 0.241246 = 24.1246, and 1E06 / 24.1246 is about 41451.46, stored as
        // 41451. A word of 0 divides by zero as a double, and the cast gives Integer.MAX_VALUE.
        int convertedFrequency = (int) (1E06 / (frequency * 0.241246));
        irCodeList.add(0, Integer.toString(convertedFrequency));

        // Joins the frequency and then the counts, with a comma after each; frequency 41451 with
        // counts 884 and 416 gives "41451,884,416,".
        String parsedString = "";
        Iterator<String> iterator = irCodeList.iterator();
        while (iterator.hasNext())
            parsedString += iterator.next() + ",";

        return parsedString;
    }
}
