/*
 * Implements a remote-control screen that turns each button's Pronto hex code into a carrier
 * frequency and pulse list and sends it through the device's infrared emitter, while native and
 * interstitial ads load around it. onCreate applies a theme from preferences, sets up the page
 * flipper, analytics and three interstitial units, and works out whether IR hardware is present.
 * It then fills irCodes by running every hex code through buildIrPattern once, so a press only
 * looks up a ready string. A press reaches irSend. On API 19 and above, transmitIr splits the
 * string and hands it to ConsumerIrManager. Below 19, sendIrdaCommand passes the whole string to a
 * write_irsend method found by reflection on the "irda" service.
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

/**
 * Single activity that owns all the IR state. The send path only works after onCreate has set
 * hasConsumerIr, irCodes and either consumerIrManager or the reflected irda method.
 */
public class Hisense extends Activity {

  // Ads stuff.
  int noAdsState;
  /**
   * Loaded once in onCreate before its listener is attached. After that, each close requests a new
   * ad through loadVideoAd.
   */
  InterstitialAd videoAd;
  /**
   * Shown only from the trigger button through showTriggerAd, and reloaded on every close so a
   * later press can show another.
   */
  InterstitialAd triggerAd;
  /**
   * Loaded in onCreate and reloaded by loadInterstitialAd each time it is closed.
   */
  InterstitialAd interstitialAd;

  /**
   * Maps a button's view id to its converted code, written as "frequency,word,word,...," with a
   * trailing comma. Entries are added only in onCreate. A view id without an entry makes a press
   * do nothing.
   */
  SparseArray<String> irCodes;
  /**
   * Assigned only on API 19 and above, by initConsumerIr. transmitIr is the only reader.
   */
  ConsumerIrManager consumerIrManager;
  /**
   * Set only below API 19, and only when getSystemService("irda") returned something. It is the
   * target object for writeIrsendMethod.
   */
  Object irdaService;
  /**
   * Boxed and null until onCreate assigns it. The send methods unbox it, so a press handled before
   * that assignment would throw.
   */
  Boolean hasConsumerIr;
  /**
   * Stays null if initIrda never ran or the write_irsend(String) lookup failed. sendIrdaCommand
   * checks for that before invoking.
   */
  Method writeIrsendMethod;
  /**
   * Counts presses since the last analytics event. The reset to zero happens only on the API 19+
   * path, after the seventh press.
   */
  int clickCount;
  int clickTotal = 0;
  /**
   * Each click on viewFlipperButton moves it to its next child, using the fade animations set in
   * onCreate.
   */
  ViewFlipper viewFlipper;
  Animation fadeInAnimation;
  Animation fadeOutAnimation;
  Button viewFlipperButton;
  FirebaseAnalytics analytics;

  /**
   * Each load helper builds a fresh default AdRequest for its own unit. The close listeners in
   * onCreate call them so a closed ad is replaced by a newly requested one.
   */
  private void loadVideoAd() {
    AdRequest videoAdRequest = new AdRequest.Builder().build();
    videoAd.loadAd(videoAdRequest);
  }
  private void loadInterstitialAd() {
    AdRequest interstitialAdRequest = new AdRequest.Builder().build();
    interstitialAd.loadAd(interstitialAdRequest);
  }
  private void loadTriggerAd() {
    AdRequest interstitialAdRequest = new AdRequest.Builder().build();
    triggerAd.loadAd(interstitialAdRequest);
  }

  /**
   * Wired to the trigger button's click listener in onCreate.
   */
  private void showTriggerAd() {
    // Only shows the ad if isLoaded() reports it ready. A press before loading finishes does nothing.
    if (triggerAd.isLoaded()) {
      triggerAd.show();
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    finish();
  }

  /**
   * Converts one Pronto hex code into the comma string stored in irCodes. It drops the four header
   * words and keeps only the frequency word. Every remaining word is converted from hex, scaled or
   * not depending on the device. The carrier frequency in Hz is put in front. For a code of 4
   * header words plus 72 data words, the result has 73 comma-terminated fields.
   */
  protected String buildIrPattern(String s) {
    // Splits on single spaces. The codes in onCreate put exactly one space between words,
    // including across the appended chunks. Two spaces in a row would give an empty word, and
    // parseInt would then throw NumberFormatException.
    List<String> irStringList = new ArrayList<String>(Arrays.asList(s.split(" ")));
    int freqInt;
    int wordIndex;

    // The header words are removed from the front in order. The two pair counts are thrown away
    // and never checked against the words left, so every word after the header is treated as a
    // duration.
    irStringList.remove(0); // Format type.
    // Parsed as hex. For example, 006D gives 109.
    freqInt = Integer.parseInt(irStringList.remove(0), 16); // Frequency Word.
    irStringList.remove(0); // Number of pairs in the Once sequence.
    irStringList.remove(0); // Number of pairs in the Burst sequence.

    // The branch depends only on build constants, so every word in one code takes the same branch.
    // RELEASE is compared as text: "4.4.2" and "4.4" sort before "4.4.3", while "4.4.3" and
    // "4.4.4" do not.
    for (wordIndex = 0; wordIndex < irStringList.size(); wordIndex++) {
      // API 19 before 4.4.3 on non-HTC phones gets the burst words as plain decimal carrier-cycle
      // counts. Later releases and levels, and HTC, get durations in microseconds.
      if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
        // Hex to decimal with no scaling, so 0155 becomes 341 and 00AB becomes 171.
        irStringList.set(wordIndex, Integer.toString(Integer.parseInt(irStringList.get(wordIndex),16)));
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
        // Each count is scaled by 26, which is about one carrier period in µs near 38 kHz. For
        // example 0015 = 21 cycles becomes 546. On the other API 19+ devices, or on HTC, the
        // pattern is therefore in µs.
        irStringList.set(wordIndex, Integer.toString(Integer.parseInt(irStringList.get(wordIndex),16) * 26));
      } else {
        // Below 19 on other makers the irda service takes plain decimal carrier-cycle counts.
        irStringList.set(wordIndex, Integer.toString(Integer.parseInt(irStringList.get(wordIndex),16)));
      }
    }

    // Inserted at index 0 so transmitIr finds the frequency in field 0. With freqInt 109, 109 ×
    // .241246 is about 26.2958, and 1000000 divided by that is about 38028.9. The int cast
    // truncates it to 38028.
    irStringList.add(0, Integer.toString((int)(1000000 / (freqInt * .241246))));

    // Reuses the parameter as the output. Each field is followed by a comma, so on the scaled
    // branch the result starts "38028,8866,4446," and ends with ",94900,". 0E42 is 3650, and 3650
    // × 26 is 94900.
    s = "";
    for (String appendString : irStringList) {
      s += appendString + ",";
    }
    return s;
  }

  @TargetApi(Build.VERSION_CODES.M)
  private void transmitIr(View v) {
    // The pressed view's id is the key. Unmapped ids give null, and the press is ignored.
    String irString = irCodes.get(v.getId());

    if (irString != null && hasConsumerIr) {
      String[] irStringArray = irString.split(",");
      // One slot shorter than the field count because field 0 is the frequency. split(",") drops
      // the trailing empty field, so 73 fields give a 72-entry pattern.
      int[] irPatternArray = new int[irStringArray.length - 1];
      for (int i = 0; i < irPatternArray.length; i++) {
        // Values are read in stored order, so the first hex word after the header becomes the
        // first pattern entry.
        irPatternArray[i] = Integer.parseInt(irStringArray[i + 1]);
        Log.d("PATTERN", Integer.toString(irPatternArray[i]));
      }
      try {
        // ConsumerIrManager.transmit takes the carrier frequency in Hz and the pattern of
        // alternating on and off durations. An IllegalArgumentException from it is printed, and
        // the press ends without a retry.
        consumerIrManager.transmit(Integer.parseInt(irStringArray[0]), irPatternArray);
        Log.d("FREQ", irStringArray[0]);
      } catch (IllegalArgumentException excep) {
        excep.printStackTrace();
      }
    }
  }

  /**
   * Fetches the system IR service into consumerIrManager. onCreate calls this only on API 19 and
   * above, before any press can reach transmitIr.
   */
  @TargetApi(Build.VERSION_CODES.M)
  public void initConsumerIr() {
    consumerIrManager = (ConsumerIrManager)getSystemService(Context.CONSUMER_IR_SERVICE);
  }

  /**
   * Fills an inflated install-ad view from the loaded ad. It assigns the headline, call-to-action,
   * price, star-rating and media views by their ids in the layout. It sets their text or
   * visibility and finally attaches the ad. The casts assume those ids are a TextView, a Button, a
   * TextView, a RatingBar and a MediaView.
   */
  private void populateAppInstallAd(NativeAppInstallAd appInstallAd,
                                    NativeAppInstallAdView appInstallAdView) {

    VideoController videoController = appInstallAd.getVideoController();

    // The callback only defers to the default onVideoEnd, so the end of a video changes nothing
    // here.
    videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
      @Override
      public void onVideoEnd() {
        super.onVideoEnd();
      }
    });
    // The asset views are assigned before the getters below are used. Each getter returns what was
    // set here, and a missing id would make the later calls fail on null.
    appInstallAdView.setHeadlineView(appInstallAdView.findViewById(R.id.appinstall_headline_lg));
    appInstallAdView.setCallToActionView(appInstallAdView.findViewById(R.id.appinstall_call_to_action1_lg));
    appInstallAdView.setPriceView(appInstallAdView.findViewById(R.id.appinstall_price1_lg));
    appInstallAdView.setStarRatingView(appInstallAdView.findViewById(R.id.appinstall_stars_lg));
    appInstallAdView.setMediaView((MediaView) appInstallAdView.findViewById(R.id.appinstall_media_lg));

    ((TextView) appInstallAdView.getHeadlineView()).setText(appInstallAd.getHeadline());
    ((Button) appInstallAdView.getCallToActionView()).setText(appInstallAd.getCallToAction());
    // Calls getAspectRatio() only when hasVideoContent() on the controller returns true.
    if (videoController.hasVideoContent()) {
      videoController.getAspectRatio();
    }
    // A null price hides the price view but keeps its space, because INVISIBLE rather than GONE is
    // used. Otherwise the view is shown with the text.
    if (appInstallAd.getPrice() == null) {
      appInstallAdView.getPriceView().setVisibility(View.INVISIBLE);
    } else {
      appInstallAdView.getPriceView().setVisibility(View.VISIBLE);
      ((TextView) appInstallAdView.getPriceView()).setText(appInstallAd.getPrice());
    }

    // This method never assigns a store view. The null check keeps the call from failing when the
    // ad view has none.
    if (appInstallAd.getStore() == null && appInstallAdView.getStoreView() != null) {
      appInstallAdView.getStoreView().setVisibility(View.INVISIBLE);
    }

    // A null rating hides the stars. Otherwise the Double rating is turned into a float for the
    // RatingBar.
    if (appInstallAd.getStarRating() == null) {
      appInstallAdView.getStarRatingView().setVisibility(View.INVISIBLE);
    } else {
      ((RatingBar) appInstallAdView.getStarRatingView()).
          setRating(appInstallAd.getStarRating().floatValue());
      appInstallAdView.getStarRatingView().setVisibility(View.VISIBLE);
    }

    // Called last, after every asset view is assigned and filled.
    appInstallAdView.setNativeAd(appInstallAd);
  }
  /**
   * Same job for content ads. Only the image, body and call-to-action views are assigned, and the
   * body and button texts are filled.
   */
  private void populateContentAd(NativeContentAd contentAd, NativeContentAdView contentAdView) {

    contentAdView.setImageView(contentAdView.findViewById(R.id.contentad_image_lg));
    contentAdView.setBodyView(contentAdView.findViewById(R.id.contentad_body_lg));
    contentAdView.setCallToActionView(contentAdView.findViewById(R.id.contentad_call_to_action_lg));

    ((TextView) contentAdView.getBodyView()).setText(contentAd.getBody());
    ((TextView) contentAdView.getCallToActionView()).setText(contentAd.getCallToAction());
    List<NativeAd.Image> images = contentAd.getImages();

    // Only the first image is used. With an empty list the image view keeps whatever the inflated
    // layout holds.
    if (images.size() > 0) {
      ((ImageView) contentAdView.getImageView()).setImageDrawable(images.get(0).getDrawable());
    }
    // Attaches the ad after its asset views are set, as in populateAppInstallAd.
    contentAdView.setNativeAd(contentAd);
  }


  /**
   * Requests one native ad for the placeholder frame. isInstall and isContent choose which formats
   * the loader accepts, and a listener is registered for each one chosen. onCreate calls it with
   * both true.
   */
  public void loadNativeAds(boolean isInstall, boolean isContent) {

    // With neither format chosen there is nothing to request, so the user sees a short toast and
    // the method returns before any loader is built.
    if (!isInstall && !isContent) {
      Toast.makeText(this, "At least one ad format must be checked to request an ad.",
          Toast.LENGTH_SHORT).show();
      return;
    }

    // The ad unit id comes from a string resource.
    AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

    if (isInstall) {
      // When an install ad arrives, a new view is inflated without a parent, filled, and swapped
      // into the placeholder frame.
      builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
        @Override
        public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
            FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
            NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                .inflate(R.layout.native_adv_app_install_lg, null);
            populateAppInstallAd(appInstallAd, adView);
            // removeAllViews before addView keeps at most one ad in the frame. A later load of
            // either format replaces the earlier one.
            frameLayout.removeAllViews();
            frameLayout.addView(adView);
        }
      });
    }

    if (isContent) {
      builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
        @Override
        public void onContentAdLoaded(NativeContentAd contentAd) {
          FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder_lg);
          NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
              .inflate(R.layout.native_adv_ad_content_lg, null);
          populateContentAd(contentAd, adView);
          frameLayout.removeAllViews();
          frameLayout.addView(adView);
        }
      });
    }

    // Video assets in native ads start muted.
    VideoOptions videoOptions =
        new VideoOptions.Builder().setStartMuted(true).build();
    NativeAdOptions adOptions =
        new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
    builder.withNativeAdOptions(adOptions);

    // The failure callback is empty. A failed load leaves the placeholder as it was, and nothing
    // retries.
    AdLoader adLoader =
        builder.withAdListener(new AdListener() {
          @Override
          public void onAdFailedToLoad(int errorCode) {
          }
        }).build();
    // A single default request. Whichever registered format the response holds decides which
    // listener runs.
    adLoader.loadAd(new AdRequest.Builder().build());
  }


  /**
   * Looks up the "irda" service and its public write_irsend(String) method by reflection. onCreate
   * calls this only below API 19 and only when hasConsumerIr is true, which on that path means the
   * service was found, so getClass has an object to act on.
   */
  public void initIrda() {
    @SuppressWarnings("rawtypes")
    Class[] irdaCommandClass = new Class[1];

    // Fetched again rather than reused from onCreate, so irdaService holds the instance the method
    // will be invoked on.
    irdaService = getSystemService("irda");
    @SuppressWarnings("rawtypes")
    Class irdaClass = irdaService.getClass();
    irdaCommandClass[0] = String.class;
    try {
      // If the method is missing, the exception is printed and writeIrsendMethod stays null, which
      // makes sendIrdaCommand skip every press.
      writeIrsendMethod = irdaClass.getMethod("write_irsend", irdaCommandClass);
    } catch (NoSuchMethodException excep) {
      excep.printStackTrace();
    }
  }

  /**
   * Below-API-19 send path. It looks up the pressed view's stored string and invokes the reflected
   * method with it.
   */
  private void sendIrdaCommand(View v) {
    String irString = irCodes.get(v.getId());

    // All three conditions must hold. No mapping, no IR service, or no write_irsend method means
    // the press sends nothing.
    if (irString != null && hasConsumerIr && writeIrsendMethod != null) {
      try {
        // The code string is passed exactly as buildIrPattern produced it, trailing comma
        // included. Below 19 that text carries the burst words as decimal counts, except on HTC,
        // where they are scaled.
        writeIrsendMethod.invoke(irdaService, irString);
      } catch (IllegalArgumentException excep) {
        // Each reflection failure is only printed. The press is dropped, and the next press tries
        // again.
        excep.printStackTrace();
      } catch (IllegalAccessException excep) {
        excep.printStackTrace();
      } catch (InvocationTargetException excep) {
        excep.printStackTrace();
      }
    }
  }

  /**
   * Entry point for a button press. The view's id selects the code. Only the API 19+ path logs
   * analytics.
   */
  public void irSend(View v) {
    // Counted before the branch, so below API 19 the count keeps rising with no reset and no
    // event.
    clickCount++;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      transmitIr(v);
      // Fires on every seventh press. For example, presses 7 and 14 each log one "join_group"
      // event with a group id and the activity's local class name plus "_SRC", and the count then
      // starts again from zero.
      if (clickCount == 7) {
        clickCount = 0;
        Bundle bundle = new Bundle();
        bundle.putString("group_id", "Remote_Button_Clicks");
        bundle.putString("item_id", getLocalClassName() + "_SRC");
        analytics.logEvent("join_group", bundle);
      }
    } else {
      // Below API 19 the press goes to the reflected irda method instead of ConsumerIrManager.
      sendIrdaCommand(v);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The theme has to be applied before super.onCreate and setContentView so the inflated views
    // use it. The stored key defaults to "themeBlack" when missing. Any other stored value matches
    // no branch, and no theme is set here.
    SharedPreferences getColorTheme =  getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
    if (getColorTheme.getString("selected_theme", "themeBlack").equals("themeChoco")) {
      this.setTheme(R.style.ChocoTheme);
    } else if (getColorTheme.getString("selected_theme", "themeBlack").equals("themeGray")) {
      this.setTheme(R.style.GrayTheme);
    } else if (getColorTheme.getString("selected_theme", "themeBlack").equals("themePink")) {
      this.setTheme(R.style.PinkTheme);
    } else if (getColorTheme.getString("selected_theme", "themeBlack").equals("themeBlack")) {
      this.setTheme(R.style.BlackTheme);
    }
    // The size is compared for equality with SCREENLAYOUT_SIZE_LARGE. Only that size class is
    // locked to landscape, and small, normal and xlarge screens keep the default.
    if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
        == Configuration.SCREENLAYOUT_SIZE_LARGE) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    } // Large screens are forced to landscape.
    super.onCreate(savedInstanceState);
    // The layout must be set before the findViewById calls below and before loadNativeAds, whose
    // listeners look up the placeholder frame.
    setContentView(R.layout.full_remote_viewflipper);
    analytics = FirebaseAnalytics.getInstance(this);
    clickCount = 0;
    // Both native formats are requested. Whichever arrives is placed in the placeholder frame by
    // the listeners in loadNativeAds.
    loadNativeAds(true, true);

    // The flipper button cycles the remote's pages. Each showNext uses the fade-in for the
    // incoming page and the fade-out for the outgoing one.
    viewFlipperButton = findViewById(R.id.view_flipper_button);
    viewFlipper = findViewById(R.id.viewflipper);
    fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
    fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
    viewFlipper.setInAnimation(fadeInAnimation);
    viewFlipper.setOutAnimation(fadeOutAnimation);
    viewFlipperButton.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        viewFlipper.showNext();
      }
    });

    // This must be set before any button can call irSend or sendIrdaCommand, since both read it as
    // an unboxed Boolean. Below 19 the feature is never reported, so the irda service decides.
    hasConsumerIr = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getApplicationContext().getPackageManager()
        .hasSystemFeature("android.hardware.consumerir") : getSystemService("irda") != null;

    // Read the no-ads flag from shared preferences.
    SharedPreferences getNoAdsState = getSharedPreferences("noAds_KEY_SP", 0);
    // Reads an int flag that defaults to 0 when the key was never written.
    noAdsState = getNoAdsState.getInt("noAds_KEY", 0);

    // Init the video interstitial ad unit.
    videoAd = new InterstitialAd(this);
    // The unit id must be set before loadAd. The same order is used for the other two units.
    videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
    AdRequest videoAdRequest = new AdRequest.Builder().build();
    // Loaded before the listener is attached. The listener only handles closes, so this first load
    // is not affected.
    videoAd.loadAd(videoAdRequest);
    // The listener's onAdClosed() callback loads a fresh request, so the unit keeps a loaded ad for the
    // next time it is shown.
    videoAd.setAdListener(new AdListener() {
      @Override
      public void onAdClosed() {
        com.lanmero.remote.control.Hisense.this.loadVideoAd();
      }
    });

    // The trigger ad and button for video ads.
    Button triggerAdButton = findViewById(R.id.trigger_ad);
    // Created, loaded, then given a reloading close listener. The trigger button can only show it
    // once isLoaded() is true.
    triggerAd = new InterstitialAd(this);
    triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
    loadTriggerAd();
    triggerAd.setAdListener(new AdListener() {
      @Override
      public void onAdClosed() {
        com.lanmero.remote.control.Hisense.this.loadTriggerAd();
      }
    });
    // Each click tries to show the trigger ad through showTriggerAd.
    triggerAdButton.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        showTriggerAd();
      }
    });

    // Init the small interstitial ad unit.
    interstitialAd = new InterstitialAd(this);
    // Same setup as the other units: id, first load, and a close listener that requests the next
    // ad.
    interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
    loadInterstitialAd();
    interstitialAd.setAdListener(new AdListener() {
      @Override
      public void onAdClosed() {
        com.lanmero.remote.control.Hisense.this.loadInterstitialAd();
      }
    });

    // One builder is reused for every code. setLength(0) before each one clears the previous text.
    StringBuilder irStringBuilder = new StringBuilder();

    // Hisense IR codes in Pronto hex format, building the IR database.
    irCodes = new SparseArray<String>(); // Making mapping between ids and strings.

    // Power ON/OFF button.
    irStringBuilder.setLength(0);
    // Every code here has the same layout: a 4-word header of 0000, 006D, 0022 and 0002, then 72
    // hex words. 0022 is 34 pairs and 0002 is 2 pairs, and 34 plus 2 pairs is 36 pairs, or 72
    // words. Each appended chunk but the last ends with a space, so the joined text keeps single
    // spaces.
    irStringBuilder.append ("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 ")
        .append ("0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 ")
        .append ("0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 ")
        .append ("0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 ")
        .append ("0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E42");
    // Stored already converted. On the scaled branch this entry begins "38028,8866,4446,546,546,"
    // because 0155, 00AB and 0015 times 26 give 8866, 4446 and 546.
    irCodes.put(R.id.powerOnOff, buildIrPattern(irStringBuilder.toString()));

    // Mute button.
    irStringBuilder.setLength(0);
    irStringBuilder.append ("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 ")
        .append ("0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 ")
        .append ("0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 ")
        .append ("0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 ")
        .append ("0015 0040 0015 0040 0015 0040 0015 05EB 0155 0056 0015 0E42");
    // Each entry is keyed by the view id of its button. A button whose id has no entry sends
    // nothing.
    irCodes.put(R.id.mute, buildIrPattern(irStringBuilder.toString()));

    // Set AV input button.
    irStringBuilder.setLength(0);
    irStringBuilder.append ("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 ")
            .append ("0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 ")
            .append ("0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 ")
            .append ("0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 ")
            .append ("0015 0040 0015 0015 0015 0040 0015 05EB 0155 0056 0015 0E42");
    irCodes.put(R.id.buttonAV, buildIrPattern(irStringBuilder.toString()));

    // Button 1.
    irStringBuilder.setLength(0);
    irStringBuilder.append ("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 ")
            .append ("0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 ")
            .append ("0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 ")
            .append ("0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 ")
            .append ("0015 0040 0015 0040 0015 0040 0015 05EC 0155 0056 0015 0E42");
    irCodes.put(R.id.button1, buildIrPattern(irStringBuilder.toString()));

    // Button 2.
    irStringBuilder.setLength(0);
    irStringBuilder.append ("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 ")
            .append ("0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 ")
            .append ("0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 ")
            .append ("0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 ")
            .append ("0015 0040 0015 0040 0015 0040 0015 05EC 0155 0056 0015 0E42");
    irCodes.put(R.id.button2, buildIrPattern(irStringBuilder.toString()));

    // Button 3.
    irStringBuilder.setLength(0);
    irStringBuilder.append ("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 ")
            .append ("0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 ")
            .append ("0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 ")
            .append ("0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 ")
            .append ("0015 0040 0015 0040 0015 0040 0015 05EB 0155 0056 0015 0E42");
    irCodes.put(R.id.button3, buildIrPattern(irStringBuilder.toString()));

    // Button 4.
    irStringBuilder.setLength(0);
    irStringBuilder.append ("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 ")
            .append ("0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 ")
            .append ("0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 ")
            .append ("0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 ")
            .append ("0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E42");
    irCodes.put(R.id.button4, buildIrPattern(irStringBuilder.toString()));

    // Button 5.
    irStringBuilder.setLength(0);
    irStringBuilder.append ("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 ")
            .append ("0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 ")
            .append ("0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 ")
            .append ("0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 ")
            .append ("0015 0040 0015 0040 0015 0040 0015 05EC 0155 0056 0015 0E42");
    irCodes.put(R.id.button5, buildIrPattern(irStringBuilder.toString()));

    // Button 6.
    irStringBuilder.setLength(0);
    irStringBuilder.append ("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 ")
            .append ("0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 ")
            .append ("0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 ")
            .append ("0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 ")
            .append ("0015 0040 0015 0040 0015 0040 0015 05EB 0155 0056 0015 0E42");
    irCodes.put(R.id.button6, buildIrPattern(irStringBuilder.toString()));

    // Button 7.
    irStringBuilder.setLength(0);
    irStringBuilder.append ("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 ")
            .append ("0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 ")
            .append ("0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 ")
            .append ("0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 ")
            .append ("0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E42");
    irCodes.put(R.id.button7, buildIrPattern(irStringBuilder.toString()));

    // Button 8.
    irStringBuilder.setLength(0);
    irStringBuilder.append ("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 ")
            .append ("0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 ")
            .append ("0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 ")
            .append ("0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 ")
            .append ("0015 0040 0015 0040 0015 0040 0015 05EC 0155 0056 0015 0E42");
    irCodes.put(R.id.button8, buildIrPattern(irStringBuilder.toString()));

    // Button 9.
    irStringBuilder.setLength(0);
    irStringBuilder.append ("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 ")
            .append ("0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 ")
            .append ("0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 ")
            .append ("0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 ")
            .append ("0015 0040 0015 0040 0015 0040 0015 05EB 0155 0056 0015 0E42");
    irCodes.put(R.id.button9, buildIrPattern(irStringBuilder.toString()));

    // Button 0.
    irStringBuilder.setLength(0);
    irStringBuilder.append ("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 ")
            .append ("0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 ")
            .append ("0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 ")
            .append ("0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 ")
            .append ("0015 0040 0015 0040 0015 0040 0015 05EB 0155 0056 0015 0E42");
    irCodes.put(R.id.button0, buildIrPattern(irStringBuilder.toString()));

    // Index button.
    irStringBuilder.setLength(0);
    // The header words and the lead and trailing words differ slightly from the others, but
    // buildIrPattern treats them the same way. For example, 0154 becomes 340 unscaled or 8840
    // scaled.
    irStringBuilder.append ("0000 006D 0022 0002 0154 00AD 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 ")
            .append ("0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 ")
            .append ("0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 ")
            .append ("0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 ")
            .append ("0015 0040 0015 0015 0015 0040 0015 0604 0154 0055 0015 0E61");
    irCodes.put(R.id.index, buildIrPattern(irStringBuilder.toString()));

    // Channel list button.
    irStringBuilder.setLength(0);
    irStringBuilder.append ("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 ")
            .append ("0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 ")
            .append ("0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 ")
            .append ("0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 ")
            .append ("0015 0040 0015 0015 0015 0040 0015 05EB 0155 0056 0015 0E42");
    irCodes.put(R.id.Ch_list, buildIrPattern(irStringBuilder.toString()));

    // Volume UP button.
    irStringBuilder.setLength(0);
    // A different second word, 00AC, gives 172, or 4472 once scaled, and it goes through the same
    // conversion as every other word.
    irStringBuilder.append ("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 ")
            .append ("0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 ")
            .append ("0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 ")
            .append ("0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 ")
            .append ("0015 0040 0015 0040 0015 0040 0015 05EC 0155 0056 0015 0E42");
    irCodes.put(R.id.volume_UP, buildIrPattern(irStringBuilder.toString()));

    // Volume DOWN button.
    irStringBuilder.setLength(0);
    irStringBuilder.append ("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 ")
            .append ("0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 ")
            .append ("0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 ")
            .append ("0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 ")
            .append ("0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E42");
    irCodes.put(R.id.volume_DOWN, buildIrPattern(irStringBuilder.toString()));

    // Channel UP button.
    irStringBuilder.setLength(0);
    irStringBuilder.append ("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 ")
            .append ("0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 ")
            .append ("0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 ")
            .append ("0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 ")
            .append ("0015 0040 0015 0040 0015 0040 0015 05EC 0155 0056 0015 0E42");
    irCodes.put(R.id.channel_UP, buildIrPattern(irStringBuilder.toString()));

    // Channel DOWN button.
    irStringBuilder.setLength(0);
    irStringBuilder.append ("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 ")
            .append ("0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 ")
            .append ("0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 ")
            .append ("0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 ")
            .append ("0015 0040 0015 0040 0015 0040 0015 05EB 0155 0056 0015 0E42");
    irCodes.put(R.id.channel_DOWN, buildIrPattern(irStringBuilder.toString()));

    // Menu button.
    irStringBuilder.setLength(0);
    irStringBuilder.append ("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 ")
            .append ("0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 ")
            .append ("0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 ")
            .append ("0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 ")
            .append ("0015 0040 0015 0015 0015 0040 0015 05EB 0155 0056 0015 0E42");
    irCodes.put(R.id.menu_full, buildIrPattern(irStringBuilder.toString()));

    // OK Center button.
    irStringBuilder.setLength(0);
    irStringBuilder.append ("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 ")
            .append ("0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 ")
            .append ("0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 ")
            .append ("0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 ")
            .append ("0015 0040 0015 0015 0015 0040 0015 05EC 0155 0056 0015 0E42");
    irCodes.put(R.id.Ok, buildIrPattern(irStringBuilder.toString()));

    // OK Left button.
    irStringBuilder.setLength(0);
    irStringBuilder.append ("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 ")
            .append ("0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 ")
            .append ("0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 ")
            .append ("0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 ")
            .append ("0015 0040 0015 0015 0015 0040 0015 05EC 0155 0056 0015 0E42");
    irCodes.put(R.id.Ok_left, buildIrPattern(irStringBuilder.toString()));

    // OK Right button.
    irStringBuilder.setLength(0);
    irStringBuilder.append ("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 ")
            .append ("0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 ")
            .append ("0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 ")
            .append ("0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 ")
            .append ("0015 0040 0015 0015 0015 0040 0015 05EC 0155 0055 0015 0E42");
    irCodes.put(R.id.Ok_right, buildIrPattern(irStringBuilder.toString()));

    // OK Up button.
    irStringBuilder.setLength(0);
    irStringBuilder.append ("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 ")
            .append ("0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 ")
            .append ("0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 ")
            .append ("0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 ")
            .append ("0015 0040 0015 0015 0015 0040 0015 05EC 0155 0055 0015 0E42");
    irCodes.put(R.id.Ok_Up, buildIrPattern(irStringBuilder.toString()));

    // OK Down button.
    irStringBuilder.setLength(0);
    irStringBuilder.append ("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 ")
            .append ("0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 ")
            .append ("0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 ")
            .append ("0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 ")
            .append ("0015 0040 0015 0015 0015 0040 0015 05EC 0155 0056 0015 0E42");
    irCodes.put(R.id.OK_Down, buildIrPattern(irStringBuilder.toString()));

    // redIrCommand button.
    irStringBuilder.setLength(0);
    // Uses 0014 where most codes use 0015. Scaled, that is 20 × 26 = 520 instead of 546.
    irStringBuilder.append ("0000 006D 0022 0002 0155 00AB 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 ")
            .append ("0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 ")
            .append ("0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 ")
            .append ("0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 ")
            .append ("0014 0040 0014 0014 0014 0040 0014 05EB 0155 0056 0014 0E42");
    irCodes.put(R.id.red, buildIrPattern(irStringBuilder.toString()));

    // greenIrCommand button.
    irStringBuilder.setLength(0);
    irStringBuilder.append ("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 ")
            .append ("0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 ")
            .append ("0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 ")
            .append ("0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 ")
            .append ("0015 0040 0015 0015 0015 0040 0015 05EB 0155 0056 0015 0E42");
    irCodes.put(R.id.green, buildIrPattern(irStringBuilder.toString()));

    // blueIrCommand button.
    irStringBuilder.setLength(0);
    irStringBuilder.append ("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 ")
            .append ("0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 ")
            .append ("0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 ")
            .append ("0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 ")
            .append ("0015 0040 0015 0015 0015 0040 0015 05EB 0155 0055 0015 0E42");
    irCodes.put(R.id.blue, buildIrPattern(irStringBuilder.toString()));

    // yellowIrCommand button.
    irStringBuilder.setLength(0);
    irStringBuilder.append ("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 ")
            .append ("0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 ")
            .append ("0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 ")
            .append ("0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 ")
            .append ("0015 0040 0015 0015 0015 0040 0015 05EB 0155 0055 0015 0E42");
    // The last mapping. All entries are in place before onCreate returns and the user can press
    // anything.
    irCodes.put(R.id.yellow, buildIrPattern(irStringBuilder.toString()));

    // API 19 and above use ConsumerIrManager. Older devices use the reflected irda service only
    // when that service exists. Otherwise neither is set, and the hasConsumerIr checks keep
    // the send methods from using them.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      // On API 19 and above, only the ConsumerIrManager path is prepared. The irda fields stay
      // null and are read only by sendIrdaCommand, which irSend does not call here.
      initConsumerIr();
    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasConsumerIr) {
      // Below API 19, hasConsumerIr was set from getSystemService("irda") != null. This guard
      // therefore means initIrda only runs when that service exists.
      initIrda();
    }
  }
}
