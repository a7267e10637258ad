/*
 * Shows one remote page whose buttons send infrared codes, plus a button that fades a view flipper
 * to its next child. onCreateView wires the remote buttons to onClick and converts each hex code
 * with buildIrPattern into a "frequency,value,value,..." string keyed by button id. It then
 * prepares the sender: ConsumerIrManager on API 19 and up, or a reflective write_irsend call on
 * the "irda" service below that. onClick looks up the clicked button's string and sends it by the
 * matching path. All send state is set in onCreateView, so clicks depend on it having run first.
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
import java.util.List;

public class RemoteControlFragment102 extends Fragment implements View.OnClickListener {

    View rootView;
    Button flipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    ConsumerIrManager consumerIrManager;
    /**
     * Maps a view id to the string built by buildIrPattern; a click on an id with no entry sends
     * nothing.
     */
    SparseArray<String> codesByButtonId;
    /**
     * Set together with irdaService, and only by initIrda. It stays null if initIrda never runs or
     * finds no write_irsend, and sendIrdaCommand then sends nothing.
     */
    Method writeIrsendMethod;
    Object irdaService;
    /**
     * Boxed, and null until onCreateView sets it; both send methods unbox it, so they must not run
     * before that.
     */
    Boolean hasIrEmitter;
    int clickCount;
    FirebaseAnalytics analytics;

    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIr(View button) {
        // A code must be stored for the button and an emitter must have been detected, or nothing
        // is sent. The stored string looks like "38028,884,884,...,". String.split drops the
        // trailing empty piece, so pattern[0] is the carrier frequency and the rest are durations.
        String buttonCode = codesByButtonId.get(button.getId());
        if (buttonCode != null && hasIrEmitter) {
            String[] pattern = buttonCode.split(",");
            // One slot fewer than pattern, because the frequency is not part of the on/off array:
            // the power code has 24 burst words, so it splits into 25 pieces and gives a 24-entry
            // array.
            int[] convertedPattern = new int[pattern.length - 1];
            for (int i =0; i < convertedPattern.length; i++) {
                convertedPattern[i] = Integer.parseInt(pattern[i + 1]);
                Log.d("PATTERN", pattern[i + 1]);
            }
            try {
                // The same pattern is transmitted twice back to back on each press. An
                // IllegalArgumentException is caught and printed, so the click ends without
                // crashing; if the first call throws, the second is skipped.
                consumerIrManager.transmit(Integer.parseInt(pattern[0]), convertedPattern);
                consumerIrManager.transmit(Integer.parseInt(pattern[0]), convertedPattern);
                Log.d("FREQ", pattern[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
        }
    }

    private void sendIrdaCommand(View button) {
        String buttonCode = codesByButtonId.get(button.getId());
        if (buttonCode != null && hasIrEmitter && writeIrsendMethod != null) {
            try {
                // Passes the whole comma-separated string from buildIrPattern, not the raw hex, as
                // the single String argument. Reflection failures and exceptions thrown inside the
                // call are caught and printed.
                writeIrsendMethod.invoke(irdaService, buttonCode);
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

    // converts a hex (Pronto) code into "frequency,pulse,pulse,..." form
    protected String buildIrPattern(String hex) {
        // Splits on single spaces, so a doubled space would leave an empty word that parseInt
        // rejects with NumberFormatException. Fewer than four words makes remove(0) throw
        // IndexOutOfBoundsException. Every call runs from onCreateView, so either exception would
        // abort creating the view.
        List<String> hexStrings = new ArrayList<>(Arrays.asList(hex.split(" ")));
        // The first word is discarded, the second is read as the hex frequency word (006D gives
        // 109), and the third and fourth are dropped. Every word left is converted as a duration,
        // and the dropped words are never checked against the number of values.
        hexStrings.remove(0);
        int frequency = Integer.parseInt(hexStrings.remove(0), 16);
        hexStrings.remove(0);
        hexStrings.remove(0);
        for (int i = 0; i < hexStrings.size(); i++) {
            // On API 19 before 4.4.3 (not HTC) the burst values stay in carrier cycles (e.g. "0022"
            // becomes 34); on later API 19, API 20 and up, or on HTC devices, each is multiplied by
            // 26 (34 becomes 884).
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // RELEASE is compared as text, so "4.4" and "4.4.2" sort before "4.4.3", while
                // "4.4.4" does not.
                hexStrings.set(i, Integer.toString(Integer.parseInt(hexStrings.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                hexStrings.set(i, Integer.toString(Integer.parseInt(hexStrings.get(i), 16) * 26));
            } else {
                // Below API 19, on any maker other than HTC, the values are also left in carrier
                // cycles.
                hexStrings.set(i, Integer.toString(Integer.parseInt(hexStrings.get(i), 16)));
            }
        }
        // The frequency is put first as 1000000 / (word × 0.241246), truncated: 109 × 0.241246 ≈
        // 26.296, and 1000000 / 26.296 gives 38028. A word of 0 makes the double division
        // infinite, and the int cast turns that into Integer.MAX_VALUE.
        hexStrings.add(0, Integer.toString((int)(1000000/(frequency * .241246))));
        String codes = "";
        for (String hexString : hexStrings) {
            // Each value, the last included, is followed by a comma; on API 20 and up the power
            // code ends "...,884,68224,".
            codes += hexString + ",";
        }
        return codes;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Runs on API 19 and up whether or not an emitter was found; the manager is only used when
        // hasIrEmitter is true.
        consumerIrManager = (ConsumerIrManager) this.getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrda() {
        // This lookup is reflective and runs only below API 19 when the irda service was found; a
        // null service would fail at getClass.
        irdaService = this.getActivity().getSystemService("irda");
        Class irdaServiceClass = irdaService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            // getMethod finds only a public write_irsend that takes one String. If there is none,
            // the exception is printed and writeIrsendMethod stays null.
            writeIrsendMethod = irdaServiceClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

        // Incremented on every click, but only the API 19+ path below checks and resets it.
        clickCount++;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendConsumerIr(v);

            // Clicks 1 to 6 log nothing extra, click 7 logs a JOIN_GROUP event and resets the
            // count, and click 14 logs again.
            if (clickCount == 7) {
                clickCount = 0;
                // analytics for every seventh button click
                final Bundle analyticSect1 = new Bundle();
                analyticSect1.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                analyticSect1.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, analyticSect1);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below API 19 the click takes the reflective irda path and logs no analytics event.
            sendIrdaCommand(v);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.view_flipper ,container, false);

        // Analytics

        analytics = FirebaseAnalytics.getInstance(getContext());

        // Restarts the seventh-click count whenever the view is recreated.
        clickCount = 0;
        rootView = inflater.inflate(R.layout.view_flipper ,container, false);

        // The layout must hold this id and every remote button id below. findViewById returns null
        // for a missing id, and the call on it would then throw NullPointerException.
        flipperButton = ((Button) rootView.findViewById(R.id.view_flipper_button));
        viewFlipper = ((ViewFlipper) rootView.findViewById(R.id.viewflipper));

        // Set in/out flipping animations
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        flipperButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The flipper button is not given the IR listener and has no code entry, so it
                // only advances the flipper. showNext wraps from the last child back to the first.
                viewFlipper.showNext();
            }
        });

        // On API 19 and up this reads the consumer-IR system feature; below that it is true when
        // an "irda" system service exists. It has to be set here, before the init choice below and
        // before any click, because both read it.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;

        // set the click event handler
        ((Button) rootView.findViewById(R.id.mute)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.powerOnOff)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.buttonAV)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button0)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button1)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button2)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button3)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button4)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button5)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button6)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button7)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button8)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button9)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.index)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Ch_list)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Ok_Up)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.volume_UP)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.channel_UP)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Ok_left)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Ok)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Ok_right)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.volume_DOWN)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.channel_DOWN)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.OK_Down)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.menu_full)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.red)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.green)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.blue)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.yellow)).setOnClickListener(this);

        // store converted IR patterns by button id
        codesByButtonId = new SparseArray<>();
        // Each of the 29 buttons wired above gets a string here, so every remote click finds a
        // pattern. The strings depend on the device's API level and maker.
        codesByButtonId.put(R.id.powerOnOff, buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022" +
                " 0022 0022 0022 0044 0022 0022 0044 0022 0022 0A40"));
        codesByButtonId.put(R.id.mute, buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022" +
                " 0022 0022 0022 0044 0022 0022 0044 0044 0022 0A40"));
        codesByButtonId.put(R.id.buttonAV, buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022" +
                " 0022 0044 0022 0022 0022 0022 0044 0022 0022 0022 0022 0A40"));
        codesByButtonId.put(R.id.button1, buildIrPattern("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022" +
                " 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0A40"));
        codesByButtonId.put(R.id.button2, buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022" +
                " 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0A40"));
        codesByButtonId.put(R.id.button3, buildIrPattern("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022" +
                " 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0A40"));
        codesByButtonId.put(R.id.button4, buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022" +
                " 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0A40"));
        codesByButtonId.put(R.id.button5, buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022" +
                " 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0A40"));
        codesByButtonId.put(R.id.button6, buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022" +
                " 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0A40"));
        codesByButtonId.put(R.id.button7, buildIrPattern("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022" +
                " 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0A40"));
        codesByButtonId.put(R.id.button8, buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022" +
                " 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0A40"));
        codesByButtonId.put(R.id.button9, buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022" +
                " 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0A40"));
        codesByButtonId.put(R.id.button0, buildIrPattern("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022" +
                " 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
        codesByButtonId.put(R.id.index, buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022" +
                " 0022 0022 0022 0044 0044 0022 0022 0044 0044 0A40"));
        codesByButtonId.put(R.id.Ch_list, buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022" +
                " 0022 0044 0044 0022 0022 0022 0022 0044 0044 0A40"));
        codesByButtonId.put(R.id.volume_UP, buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022" +
                " 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0A40"));
        codesByButtonId.put(R.id.volume_DOWN, buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022" +
                " 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0A40"));
        codesByButtonId.put(R.id.channel_UP, buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022" +
                " 0022 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
        codesByButtonId.put(R.id.channel_DOWN, buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022" +
                " 0022 0044 0044 0022 0022 0022 0022 0022 0022 0044 0022 0A40"));
        codesByButtonId.put(R.id.menu_full, buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022" +
                " 0022 0044 0022 0022 0044 0022 0022 0022 0022 0022 0022 0A40"));
        codesByButtonId.put(R.id.Ok, buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022" +
                " 0022 0044 0022 0022 0044 0044 0044 0044 0022 0A40"));
        codesByButtonId.put(R.id.Ok_left, buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022" +
                " 0022 0022 0022 0044 0044 0044 0044 0044 0022 0A40"));
        codesByButtonId.put(R.id.Ok_right, buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022" +
                " 0022 0022 0022 0044 0044 0044 0022 0022 0044 0A40"));
        codesByButtonId.put(R.id.Ok_Up, buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022" +
                " 0022 0022 0022 0044 0044 0044 0044 0022 0022 0A40"));
        codesByButtonId.put(R.id.OK_Down, buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022" +
                " 0022 0022 0022 0044 0044 0022 0022 0044 0022 0022 0022 0A40"));
        codesByButtonId.put(R.id.red, buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022" +
                " 0022 0044 0022 0022 0044 0044 0022 0022 0022 0022 0022 0A40"));
        codesByButtonId.put(R.id.green, buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022" +
                " 0022 0044 0022 0022 0044 0044 0022 0022 0044 0A40"));
        codesByButtonId.put(R.id.blue, buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022" +
                " 0022 0044 0022 0022 0044 0044 0044 0022 0022 0A40"));
        codesByButtonId.put(R.id.yellow, buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022" +
                " 0022 0044 0022 0022 0044 0022 0022 0044 0044 0A40"));

        // use the appropriate method of getting information according to your phone OS type (KitKat and up or KitKat and under)
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Only the sender for this API level is prepared. The irda path also needs
            // hasIrEmitter, which keeps initIrda's getClass call off a missing service.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            initIrda();
        }

        return rootView;
    }

    @Override
    public void onResume() {
        // Nothing is refreshed on resume; the codes and sender from onCreateView stay in use.
        super.onResume();
    }

}
