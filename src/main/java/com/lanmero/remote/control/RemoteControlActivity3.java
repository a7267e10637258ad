/*
 * Turns the screen into an infrared TV remote. onCreate applies a saved colour theme, sets up ads,
 * converts a fixed set of space-separated hex code strings with convertIrCode, and stores the
 * results in irCodes keyed by button view id. A press goes through irSend. On API 19 and up it
 * splits the stored string and hands it to ConsumerIrManager.transmit; below that it passes the
 * string to a "write_irsend" method found by reflection on the "irda" system service.
 * hasIrEmitter, set in onCreate, gates both paths, and on Back it also decides with the ad-free
 * flag whether an ad is shown before the activity finishes.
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
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every field is filled in onCreate, and the send and back-press methods read them without null
 * checks, so they rely on onCreate having run first.
 */
public class RemoteControlActivity3 extends Activity {

    /**
     * All four views are looked up, but only the one matching the saved theme is loaded; the other
     * three are set to GONE.
     */
    NativeExpressAdView blackAdView, pinkAdView, chocoAdView, greyAdView;
    /**
     * Read from "noAds_KEY" with default 0. With 0 and an emitter present, Back shows the
     * interstitial; any other value suppresses it.
     */
    int adFree;
    Button flipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    ConsumerIrManager consumerIrManager;
    Method irsendMethod;
    Object irdaService;
    /**
     * Keys are button view ids and values are convertIrCode output, for example
     * "38380,8866,4420,...," with a trailing comma.
     */
    SparseArray<String> irCodes;
    /**
     * A boxed Boolean that stays null until onCreate; it is unboxed in the send and back paths. On
     * API 19+ it is the consumer IR feature flag; below that it is true only when the irda service
     * exists and write_irsend was found.
     */
    Boolean hasIrEmitter;
    /**
     * videoAd is shown on Back only when there is no emitter, whatever adFree holds.
     */
    InterstitialAd interstitialAd, videoAd;
    int counter = 0;



    /**
     * Rebuilds numbers from the stored string: field 0 is the carrier frequency and each later
     * field is one duration. On API 20+, "38380,8866,4420," splits into three fields (String.split
     * drops the trailing empty one), giving frequency 38380 and pattern {8866, 4420}.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendIrPattern(View view) {
        // A view with no entry in irCodes gets null here, and nothing is sent.
        String selectedButton = irCodes.get(view.getId());
        if (selectedButton != null) {
            if (hasIrEmitter) {
                String[] s = selectedButton.split(",");
                // One slot fewer than the field count, because field 0 is the frequency.
                int[] pattern = new int[s.length - 1];

                for (int i = 0; i < pattern.length; i++) {
                    // This parse sits outside the try, so a non-numeric duration field is not
                    // caught by the handler below.
                    pattern[i] = Integer.parseInt(s[i + 1]);
                    Log.d("PATTERN", Integer.toString(pattern[i]));
                }
                try {
                    // A failure reported as IllegalArgumentException, including a
                    // NumberFormatException from parsing the frequency field, is only printed, and
                    // that press sends nothing.
                    consumerIrManager.transmit(Integer.parseInt(s[0]), pattern);
                    Log.d("FREQ", s[0]);
                } catch (IllegalArgumentException ill) {
                    ill.printStackTrace();

                }
            }

        }
    }

    /**
     * Used only below API 19. The whole converted string, trailing comma included, is passed
     * unchanged to write_irsend. Each of the three reflective failures is printed and ignored.
     */
    private void sendIrdaString(View view) {
        String selectedButton = irCodes.get(view.getId());
        if ((selectedButton != null)) {
            if (hasIrEmitter) {
                try {
                    // irsendMethod is non-null here because onCreate clears hasIrEmitter when the
                    // lookup failed.
                    irsendMethod.invoke(irdaService, selectedButton);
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

    private void showInterstitialAd() {
        // If no interstitial has finished loading yet, nothing is shown and nothing waits for it.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Sends a fresh empty request for interstitialAd. It is called once in onCreate and again
     * whenever that ad closes, so a later Back press can find one loaded.
     */
    private void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    private void showVideoAd() {
        if (videoAd.isLoaded()) {
            videoAd.show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Three cases: adFree 0 with an emitter shows the interstitial; no emitter shows the video
        // ad whatever adFree holds; a non-zero adFree with an emitter shows nothing. The activity
        // is finished in every case.
        if (adFree == 0 && hasIrEmitter) {
            showInterstitialAd();
        } else if (!hasIrEmitter) {
            showVideoAd();
        }
        finish();
    }


    // Converts a hex code string into "frequency,duration,duration,..." for transmitting
    protected String convertIrCode(String conversionString) {

        // The split is on single spaces. The list is copied into an ArrayList because the list
        // from Arrays.asList is fixed-size and remove would throw on it.
        List<String> convertedIr = new ArrayList<>(Arrays.asList(conversionString.split(" ")));
        // The first token is dropped without being read.
        convertedIr.remove(0);
        // The second token is the frequency word in hex: "006c" gives 108 and "0066" gives 102.
        int frequency = Integer.parseInt(convertedIr.remove(0), 16);
        // The third and fourth tokens are dropped unused, so every token after them becomes a
        // duration; the list length is never checked against them.
        convertedIr.remove(0);
        convertedIr.remove(0);
        // On API 19 before 4.4.3 (not HTC) each hex count is kept as a plain decimal count ("0015"
        // becomes 21). On later API 19, API 20+ or on HTC devices it is multiplied by 26 ("0015"
        // becomes 546). Below API 19 on other makers each token is kept as a plain decimal count
        // too.
        for (int i = 0; i < convertedIr.size(); i++) {
            // RELEASE is compared as a string, so "4.4.2" and "4.4" sort before "4.4.3" while
            // "4.4.4" does not. The test gives the same answer on every pass of the loop.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                convertedIr.set(i, Integer.toString(Integer.parseInt(convertedIr.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                convertedIr.set(i, Integer.toString(Integer.parseInt(convertedIr.get(i), 16) * 26));
            } else {
                convertedIr.set(i, Integer.toString(Integer.parseInt(convertedIr.get(i), 16)));
            }
        }
        String reverse = "";
        // The frequency is inserted at index 0 after the loop, so it is never scaled. For 108:
        // 1000000 / (0.241246 * 108) = 1000000 / 26.0546 ≈ 38380.98, truncated to 38380. For 102
        // the result is 40638.
        convertedIr.add(0, Integer.toString((int) (1000000 / (0.241246 * frequency))));
        // A comma follows every element, the last one included; the split in sendIrPattern
        // discards the resulting empty field.
        for (String str : convertedIr) {
            reverse += str;
            reverse += ",";
        }
        return reverse;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Looked up by the literal "consumer_ir". The result is not checked here; sendIrPattern
        // touches it only when hasIrEmitter is true.
        consumerIrManager = (ConsumerIrManager) getSystemService("consumer_ir");
    }

    public void initIrda() {
        // getSystemService returns null for a name it does not know, and getClass would then
        // throw. onCreate therefore calls this only after seeing a non-null "irda" service.
        irdaService = getSystemService("irda");
        Class irdaCls = irdaService.getClass();
        Class[] paramsCls = {String.class};
        try {
            // The method must be public and take exactly one String. If it is absent, irsendMethod
            // stays null, and onCreate reads that null to clear hasIrEmitter.
            irsendMethod = irdaCls.getMethod("write_irsend", paramsCls);
        } catch (NoSuchMethodException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Uses the same API 19 boundary as onCreate, so each device takes the path its setup prepared.
     * The pressed view's id selects the code.
     */
    public void irSend(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendIrPattern(view);
        } else {
            sendIrdaString(view);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The same preference is read again further down to pick the ad view. When the key is
        // unset it falls back to "themeBlack".
        final SharedPreferences pref = getSharedPreferences("SelectThemePrefsFile", Context.MODE_PRIVATE);
        // setTheme runs before super.onCreate and setContentView so the inflated layout picks up
        // the theme. A value matching none of the four leaves the activity's default theme.
        if (pref.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (pref.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (pref.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (pref.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        // Only the exact LARGE size class matches after masking; XLARGE and smaller screens keep
        // the default orientation.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        // The layout must contain every id looked up below, including the four ad views and all
        // the button ids used as irCodes keys.
        setContentView(R.layout.full_remote_viewflipper);

        flipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);

        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        flipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showNext moves to the next child and wraps from the last child back to the
                // first.
                viewFlipper.showNext();
            }
        });

        blackAdView = (NativeExpressAdView) findViewById(R.id.adView_black);
        chocoAdView = (NativeExpressAdView) findViewById(R.id.adView_choco);
        greyAdView = (NativeExpressAdView) findViewById(R.id.adView_grey);
        pinkAdView = (NativeExpressAdView) findViewById(R.id.adView_pink);
        // This feature flag is final only on API 19+; below that, the end of onCreate replaces it.
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
        SharedPreferences noAds = getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE);
        adFree = noAds.getInt("noAds_KEY", 0);

        videoAd = new InterstitialAd(this);
        videoAd.setAdUnitId(getString(R.string.video_ad_unit_id));
        AdRequest videoAdRequest = new AdRequest.Builder().build();
        // videoAd is requested only here in onCreate.
        videoAd.loadAd(videoAdRequest);
        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadAdRequest();
            }
        });

        interstitialAd = new InterstitialAd(this);
        // The ad unit id is set before loadAdRequest runs, because a load needs the unit id
        // already in place.
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        loadAdRequest();
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadAdRequest();
            }
        });

        // A preference value that matches none of the four themes hides no view and loads no ad.
        if (pref.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            blackAdView.setVisibility(View.GONE);
            greyAdView.setVisibility(View.GONE);
            pinkAdView.setVisibility(View.GONE);
            // Logs the unit id and size of the chosen view for debugging.
            Log.d("AdID", chocoAdView.getAdUnitId());
            Log.d("sizeAD", String.valueOf(chocoAdView.getAdSize()));
            AdRequest chocoAdRequest = new AdRequest.Builder().build();
            chocoAdView.loadAd(chocoAdRequest);
        } else if (pref.getString("selected_theme", "themeBlack").equals("themeGray")) {
            blackAdView.setVisibility(View.GONE);
            chocoAdView.setVisibility(View.GONE);
            pinkAdView.setVisibility(View.GONE);
            Log.d("AdID", greyAdView.getAdUnitId());
            Log.d("sizeAD", String.valueOf(greyAdView.getAdSize()));
            AdRequest greyAdRequest = new AdRequest.Builder().build();
            greyAdView.loadAd(greyAdRequest);
        } else if (pref.getString("selected_theme", "themeBlack").equals("themePink")) {
            blackAdView.setVisibility(View.GONE);
            greyAdView.setVisibility(View.GONE);
            chocoAdView.setVisibility(View.GONE);
            Log.d("AdID", pinkAdView.getAdUnitId());
            Log.d("sizeAD", String.valueOf(pinkAdView.getAdSize()));
            AdRequest pinkAdRequest = new AdRequest.Builder().build();
            pinkAdView.loadAd(pinkAdRequest);
        } else if (pref.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            chocoAdView.setVisibility(View.GONE);
            greyAdView.setVisibility(View.GONE);
            pinkAdView.setVisibility(View.GONE);
            Log.d("AdID", blackAdView.getAdUnitId());
            Log.d("sizeAD", String.valueOf(blackAdView.getAdSize()));
            AdRequest blackAdRequest = new AdRequest.Builder().build();
            blackAdView.loadAd(blackAdRequest);
        }

        // Each code is converted once at startup, and only the converted form is kept. Tokens must
        // be separated by single spaces: a double space yields an empty token, which parseInt
        // rejects.
        String powerOn = convertIrCode("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e");
        String muteCode = convertIrCode("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e");
        String AV_SRC = convertIrCode("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e");
        String number_1 = convertIrCode("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e");
        String number_2 = convertIrCode("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e");
        String number_3 = convertIrCode("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e");
        String number_4 = convertIrCode("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e");
        String number_5 = convertIrCode("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e");
        String number_6 = convertIrCode("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e");
        String number_7 = convertIrCode("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e");
        String number_8 = convertIrCode("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e");
        String number_9 = convertIrCode("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e");
        String number_0 = convertIrCode("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e");
        // In this layout every other token after the header is "0000", so the converted durations
        // alternate between 0 and the other counts; the frequency word "0066" gives 40638.
        String volUP = convertIrCode("0000 0066 0000 0011 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A5 0000 0013 0000 00A5 0000 00CE 0000 00CE 0000 0013 0000 00A6 0000 0013 0000 00A6 0000 00CE 0000 00CE 0000 0013 0000 0B7F");
        String info = convertIrCode("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e");
        String chUP = convertIrCode("0000 0066 0000 0011 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A5 0000 0013 0000 00A6 0000 00CE 0000 00CE 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A6 0000 0013 0000 00A6 0000 0BA7");
        String ok_left = convertIrCode("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e");
        String ok_enter = convertIrCode("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05ea 0155 0055 0015 0e3e");
        String ok_right = convertIrCode("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e");
        String volDOWN = convertIrCode("0000 0066 0000 0011 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A5 0000 00CE 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A6 0000 0013 0000 00A6 0000 00CE 0000 00CE 0000 0013 0000 0B7F");
        String tools = convertIrCode("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e");
        String chDOWN = convertIrCode("0000 0066 0000 0011 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A5 0000 00CE 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A6 0000 0013 0000 00A6 0000 0BA7");
        String menuFull = convertIrCode("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05ea 0155 0055 0015 0e3e");


        // Views with ids not put here find no entry and send nothing when pressed.
        irCodes = new SparseArray<>();
        irCodes.put(R.id.powerOnOff, powerOn);
        irCodes.put(R.id.mute, muteCode);
        irCodes.put(R.id.buttonAV, AV_SRC);
        irCodes.put(R.id.button1, number_1);
        irCodes.put(R.id.button2, number_2);
        irCodes.put(R.id.button3, number_3);
        irCodes.put(R.id.button4, number_4);
        irCodes.put(R.id.button5, number_5);
        irCodes.put(R.id.button6, number_6);
        irCodes.put(R.id.button7, number_7);
        irCodes.put(R.id.button8, number_8);
        irCodes.put(R.id.button9, number_9);
        irCodes.put(R.id.button0, number_0);
        irCodes.put(R.id.volume_UP, volUP);
        irCodes.put(R.id.Ok_Up, info);
        irCodes.put(R.id.channel_UP, chUP);
        irCodes.put(R.id.Ok_left, ok_left);
        irCodes.put(R.id.Ok, ok_enter);
        irCodes.put(R.id.Ok_right, ok_right);
        irCodes.put(R.id.volume_DOWN, volDOWN);
        irCodes.put(R.id.OK_Down, tools);
        irCodes.put(R.id.channel_DOWN, chDOWN);
        irCodes.put(R.id.menu_full, menuFull);



        // The else-if test is always true once the first test fails, so every device runs exactly
        // one of the two setups.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below API 19 the system feature flag is ignored; the presence of the irda service
            // decides instead.
            hasIrEmitter = getSystemService("irda") != null;
            if (hasIrEmitter) {
                initIrda();
                // Clearing the flag when the lookup failed keeps sendIrdaString from invoking a
                // null Method.
                hasIrEmitter = irsendMethod != null;
            }
        }

    }

}
