/*
 * Shows a page of TV remote buttons and turns each press into an infrared transmission.
 * onCreateView first builds a map from button view id to a comma-separated string of carrier
 * frequency and pulse durations, each converted once from Pronto hex by encodePattern, and then
 * sets up the IR route that matches the API level. From KitKat on, onClick parses that string and
 * calls ConsumerIrManager.transmit, and it logs an analytics event on every seventh press. Below
 * KitKat it passes the string unchanged to a write_irsend method found by reflection on the "irda"
 * system service. hasIrEmitter is set before either route is set up and is checked by both send
 * paths, so a device without an emitter ignores presses.
 */
package com.lanmero.remote.control;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ViewFlipper;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class RemoteControlFragment8 extends Fragment implements View.OnClickListener {

    /**
     * Keyed by button view id; each value has the form "frequency,duration,duration,...," as
     * produced by encodePattern. It is filled in onCreateView, and any id without an entry makes
     * both send paths do nothing.
     */
    SparseArray<String> patterns;
    FirebaseAnalytics analytics;
    /**
     * Counts presses since the last analytics event. It is reset in onCreateView and reset again
     * each time it reaches 7 on the KitKat path.
     */
    int clickCount;

    /**
     * Set only by initIrdaService, on devices below KitKat that report an emitter.
     * writeIrsendMethod stays null when the service has no write_irsend(String) method, and
     * invokeIrda checks for that.
     */
    Object systemIrService;
    Method writeIrsendMethod;

    /**
     * Used only from KitKat on. It is obtained in initConsumerIr after patterns has been filled.
     */
    ConsumerIrManager irManager;
    /**
     * Boxed, and unboxed in every send check, so it must be assigned in onCreateView before any
     * click can arrive.
     */
    Boolean hasIrEmitter;
    View rootView;
    Button flipButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    @TargetApi(Build.VERSION_CODES.M)
    private void sendPattern(View v) {

        // Buttons with no entry in patterns, such as the five Ok and direction keys, get null here
        // and send nothing.
        String patternString = patterns.get(v.getId());

        if (patternString != null && hasIrEmitter) {

            // encodePattern ends its string with a comma, but String.split drops trailing empty
            // strings, so "41451,21,21," gives three tokens and not four.
            String[] fullHexString = patternString.split(",");

            // Token 0 is the frequency, so the duration array is one shorter than the token list:
            // three tokens give two durations.
            int[] pattern = new int[fullHexString.length - 1];

            for (int cnt = 0; cnt < pattern.length; cnt++) {

                // Throws NumberFormatException if encodePattern left a token in hex.
                pattern[cnt] = Integer.parseInt(fullHexString[cnt + 1]);
                // Logs each duration before the transmit call, so the log shows the parsed values
                // even when transmit rejects them.
                Log.d("PATTERN", fullHexString[cnt + 1]);
            }


            // NumberFormatException is a subclass of IllegalArgumentException, so a bad frequency
            // token is caught here too. A bad duration token, parsed above and outside the try, is
            // not caught.
            try {
                //First element is frequency
                irManager.transmit(Integer.parseInt(fullHexString[0]), pattern);
                Log.d("FREQ", fullHexString[0]);
            } catch (IllegalArgumentException i) {
                i.printStackTrace();
            }

        } else {
            // This branch is reached both when the id has no pattern and when the device has no
            // emitter; in either case the press ends with no output.
            if (!hasIrEmitter) {
                // device without an IR emitter: nothing is sent
            }
        }


    }

    /**
     * The route used below KitKat. The whole pattern string, frequency first and trailing comma
     * included, is passed unparsed as the single String argument of write_irsend.
     */
    private void invokeIrda(View v) {
        String patternString = patterns.get(v.getId());
        if (patternString != null && hasIrEmitter && writeIrsendMethod != null)

            try {
                // writeIrsendMethod and systemIrService are only set when initIrdaService ran and
                // found the method; otherwise the check above skips this call.
                writeIrsendMethod.invoke(systemIrService, patternString);
            } catch (IllegalArgumentException e) {

                // Each reflection failure is printed and swallowed, so a failed send never reaches
                // the click handler. InvocationTargetException wraps whatever write_irsend itself
                // threw.
                e.printStackTrace();
            } catch (IllegalAccessException e) {

                e.printStackTrace();
            } catch (InvocationTargetException e) {

                e.printStackTrace();
            }

        else if (!hasIrEmitter) {

        }
    }

    /**
     * Turns a space-separated Pronto hex string into "frequency,duration,...," in decimal. The
     * four header words are consumed first; every word after them, from both sequences, becomes a
     * duration in the same order. Tokens must be separated by exactly one space: a double space
     * yields an empty token and a NumberFormatException. Fewer than four tokens makes remove(0)
     * throw IndexOutOfBoundsException.
     */
    protected String encodePattern(String rawDataString) {
/*
* Pronto Hex: The first four digits are preamble.
The second four digits are the frequency code
The third four digits are quantity (or pairs) in sequence 1
The fourth four digits are quantity (or pairs) in sequence 2
*/


        /* fix Pronto HEX data */
        List<String> tokens = new ArrayList<String>(Arrays.asList(rawDataString.split(" ")));

        // remove prefix
        tokens.remove(0);

        // Kept from the second header word and converted to Hz after the loop. The first, third
        // and fourth words are dropped, so the counts of pairs are never checked against the
        // number of durations.
        int timer_time = Integer.parseInt(tokens.remove(0), 16); // timer time

        // remove length of burst pairs
        tokens.remove(0);

        // remove length of no of burst pairs
        tokens.remove(0);

        // Rewrites each remaining token in place from hex to decimal, so the list keeps its order
        // and its length.
        int idx = 0; // list index
        while (idx < tokens.size()) {
            // On API 19 before 4.4.3 (not HTC) timings stay as raw counts (0x15 becomes 21); from
            // 4.4.3 or on HTC they are multiplied by 26 (0x15 becomes 546).
            if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                // Build.VERSION.RELEASE is compared as a string, so "4.4" and "4.4.2" both sort
                // before "4.4.3" and take this branch.
                tokens.set(idx, Integer.toString(Integer.parseInt(tokens.get(idx), 16)));
            } else {
                // On API below 19 on non-HTC devices tokens become raw counts as well.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC"))
                    tokens.set(idx, Integer.toString(Integer.parseInt(tokens.get(idx), 16) * 26));
                else
                    tokens.set(idx, Integer.toString(Integer.parseInt(tokens.get(idx), 16)));
            }

            // Always advances, and each token is parsed exactly once. With the ×26 branch, "000A"
            // becomes "260"; with a raw branch it becomes "10".
            idx++;

        }

        // carrier frequency, in Hz
        double p = 1000 * 1000 / (timer_time * 0.241246);

        // The frequency goes in at index 0 because sendPattern reads token 0 as the frequency. The
        // cast truncates: a timer word of 100 gives 1000000 / 24.1246 ≈ 41451.5, stored as 41451.
        // A timer word of 0 divides by a double 0.0, which gives Infinity, and the cast turns that
        // into Integer.MAX_VALUE.
        tokens.add(0, Integer.toString((int) p));

        Iterator<String> it = tokens.iterator();

        String carrierString = "";

        while (it.hasNext()) {

            // Every token, the last one included, is followed by a comma, so the result always
            // ends with ",". split in sendPattern drops that empty tail.
            carrierString = carrierString + it.next() + ",";
        }

        return carrierString;
    }

    /**
     * Called from onCreateView on KitKat and later, whether or not hasIrEmitter is true;
     * sendPattern checks the flag before using irManager.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {


        irManager = (ConsumerIrManager) getActivity()
                .getSystemService(Context.CONSUMER_IR_SERVICE);

    }


    public void initIrdaService() {
        // Called only when hasIrEmitter is true below KitKat, which means this same lookup already
        // returned non-null in onCreateView, so getClass below has an object to work on.
        systemIrService = getActivity().getSystemService("irda");

        Class<?> irdaService = systemIrService.getClass();
        Class<?>[] types = {String.class};
        try {
            // getMethod finds only public methods, and only with exactly one String parameter. If
            // it fails, the exception is printed and writeIrsendMethod stays null, which makes
            // invokeIrda skip every press.
            writeIrsendMethod = irdaService.getMethod("write_irsend", types);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {

        // Counted before the version check, so presses below KitKat also raise the count, but only
        // the KitKat branch resets it or logs.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendPattern(v);
            // Presses 1 to 6 only transmit. Press 7 also logs one JOIN_GROUP event and resets the
            // count, so the next event comes at press 14.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // getActivity() is called here, so this line expects the fragment to be attached
                // when a button is pressed.
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {

            invokeIrda(v);
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
// Inflate the layout for this fragment
        rootView = inflater.inflate(
                R.layout.view_flipper, container, false);
        // Created on every view creation, together with resetting clickCount, so a rebuilt view
        // starts a fresh count of 7.
        analytics = FirebaseAnalytics.getInstance(getContext());

        clickCount=0;


        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flip button has its own listener rather than this fragment, so flipping pages
        // neither transmits nor counts toward analytics.
        flipButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                viewFlipper.showNext();

            }
        });


        // Decided once per view creation: from KitKat on it uses the declared consumer IR feature;
        // below KitKat it is true when the "irda" system service exists.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;

        final Button muteButton1 = (Button) rootView.findViewById(R.id.mute);
        // All remote keys share this fragment as listener, so onClick tells them apart only by
        // view id through the patterns map.
        muteButton1.setOnClickListener(this);

        final Button powerButton1 = (Button) rootView.findViewById(R.id.powerOnOff);
        powerButton1.setOnClickListener(this);

        final Button av_button1 = (Button) rootView.findViewById(R.id.buttonAV);
        av_button1.setOnClickListener(this);

        final Button m_0 = (Button) rootView.findViewById(R.id.button0);
        m_0.setOnClickListener(this);

        final Button m_1 = (Button) rootView.findViewById(R.id.button1);
        m_1.setOnClickListener(this);

        final Button m_2 = (Button) rootView.findViewById(R.id.button2);
        m_2.setOnClickListener(this);
        final Button m_3 = (Button) rootView.findViewById(R.id.button3);
        m_3.setOnClickListener(this);
        final Button m_4 = (Button) rootView.findViewById(R.id.button4);
        m_4.setOnClickListener(this);
        final Button m_5 = (Button) rootView.findViewById(R.id.button5);
        m_5.setOnClickListener(this);
        final Button m_6 = (Button) rootView.findViewById(R.id.button6);
        m_6.setOnClickListener(this);
        final Button m_7 = (Button) rootView.findViewById(R.id.button7);
        m_7.setOnClickListener(this);
        final Button m_8 = (Button) rootView.findViewById(R.id.button8);
        m_8.setOnClickListener(this);
        final Button m_9 = (Button) rootView.findViewById(R.id.button9);
        m_9.setOnClickListener(this);
        final Button m_index = (Button) rootView.findViewById(R.id.index);
        m_index.setOnClickListener(this);
        final Button m_chlist = (Button) rootView.findViewById(R.id.Ch_list);
        m_chlist.setOnClickListener(this);
        final Button m_ok_up = (Button) rootView.findViewById(R.id.Ok_Up);
        m_ok_up.setOnClickListener(this);
        final Button m_volume_up = (Button) rootView.findViewById(R.id.volume_UP);
        m_volume_up.setOnClickListener(this);
        final Button m_channel_up = (Button) rootView.findViewById(R.id.channel_UP);
        m_channel_up.setOnClickListener(this);
        final Button m_ok_left = (Button) rootView.findViewById(R.id.Ok_left);
        m_ok_left.setOnClickListener(this);
        final Button m_ok = (Button) rootView.findViewById(R.id.Ok);
        m_ok.setOnClickListener(this);
        final Button m_ok_right = (Button) rootView.findViewById(R.id.Ok_right);
        m_ok_right.setOnClickListener(this);
        final Button m_volume_down = (Button) rootView.findViewById(R.id.volume_DOWN);
        m_volume_down.setOnClickListener(this);
        final Button m_channel_down = (Button) rootView.findViewById(R.id.channel_DOWN);
        m_channel_down.setOnClickListener(this);
        final Button m_ok_down = (Button) rootView.findViewById(R.id.OK_Down);
        m_ok_down.setOnClickListener(this);
        final Button m_menu = (Button) rootView.findViewById(R.id.menu_full);
        m_menu.setOnClickListener(this);
        final Button m_red = (Button) rootView.findViewById(R.id.red);
        m_red.setOnClickListener(this);
        final Button green = (Button) rootView.findViewById(R.id.green);
        green.setOnClickListener(this);
        final Button blue = (Button) rootView.findViewById(R.id.blue);
        blue.setOnClickListener(this);
        final Button yellow = (Button) rootView.findViewById(R.id.yellow);
        yellow.setOnClickListener(this);
        // Built after every listener is attached but before onCreateView returns, so it is ready
        // before any click can be delivered. Each encodePattern call runs here once, and its
        // result for the current device is stored.
        patterns = new SparseArray<String>();

        patterns.put(R.id.powerOnOff, encodePattern("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0665"));

        patterns.put(R.id.mute, encodePattern("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
        patterns.put(R.id.buttonAV, encodePattern("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0664"));
        patterns.put(R.id.button1, encodePattern("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
        patterns.put(R.id.button2, encodePattern("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
        patterns.put(R.id.button3, encodePattern("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
        patterns.put(R.id.button4, encodePattern("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
        patterns.put(R.id.button5, encodePattern("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
        patterns.put(R.id.button6, encodePattern("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
        patterns.put(R.id.button7, encodePattern("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
        patterns.put(R.id.button8, encodePattern("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
        patterns.put(R.id.button9, encodePattern("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
        patterns.put(R.id.button0, encodePattern("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
        patterns.put(R.id.index, encodePattern("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0664"));
        patterns.put(R.id.Ch_list, encodePattern("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0664"));
        patterns.put(R.id.volume_UP, encodePattern("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
        patterns.put(R.id.volume_DOWN, encodePattern("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
        patterns.put(R.id.channel_UP, encodePattern("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
        patterns.put(R.id.channel_DOWN, encodePattern("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
        patterns.put(R.id.menu_full, encodePattern("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0664"));
        patterns.put(R.id.red, encodePattern("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0664"));
        patterns.put(R.id.green, encodePattern("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0664"));
        patterns.put(R.id.blue, encodePattern("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0664"));
        patterns.put(R.id.yellow, encodePattern("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0664"));
        // The two branches cover every API level, but the second one also requires an emitter, so
        // systemIrService is never looked up when hasIrEmitter is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            initIrdaService();
        }

        return rootView;
    }

    /**
     * Only calls the base class; the IR handles and the pattern map are not rebuilt on resume.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

}
