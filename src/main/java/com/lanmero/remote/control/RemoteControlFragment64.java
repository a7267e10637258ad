/*
 * Shows a flipping remote-control layout and sends a fixed infrared code for each remote button
 * pressed. When the view is created, onCreateView wires the buttons to onClick, decides whether an
 * emitter exists, converts each hex code through parseIrPattern into a "frequency,pulse,...,"
 * string stored in irPatterns by view id, and then prepares either ConsumerIrManager (KitKat and
 * later) or the reflective irda service (earlier releases). On a click, onClick looks the view id
 * up in irPatterns and hands the string to transmitConsumerIr or transmitIrda according to the API
 * level. Both send paths depend on onCreateView having run first, since it fills hasIrEmitter,
 * irPatterns and the IR handles they read.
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

/**
 * Implements View.OnClickListener so that a single onClick method serves every remote button
 * registered in onCreateView.
 */
public class RemoteControlFragment64 extends Fragment implements View.OnClickListener {


    /**
     * Switched to its next child by flipButton, using the fade-in and fade-out animations set in
     * onCreateView.
     */
    ViewFlipper viewFlipper;
    /**
     * Maps a button's view id to its code in the "frequency,pulse,...," form produced by
     * parseIrPattern; an id with no entry yields null and sends nothing.
     */
    SparseArray<String> irPatterns;
    /**
     * Set in onCreateView from the consumer-IR system feature on KitKat and later, or from whether
     * an "irda" service exists before KitKat.
     */
    Boolean hasIrEmitter;
    View rootView;
    Animation fadeInAnimation, fadeOutAnimation;
    Button flipButton;
    /**
     * Counts clicks on the remote buttons; on KitKat and later it is reset to zero each time it
     * reaches 7.
     */
    int clickCount;
    FirebaseAnalytics analytics;
    /**
     * Set only by initIrda; the object on which write_irsend is invoked.
     */
    Object irdaService;
    /**
     * Stays null when initIrda is not run or write_irsend is not found, and transmitIrda then does
     * nothing.
     */
    Method writeIrsendMethod;
    /**
     * Set by initConsumerIr on KitKat and later and used by transmitConsumerIr.
     */
    ConsumerIrManager consumerIrManager;


    /**
     * Sends the code for v through ConsumerIrManager when irPatterns has an entry for v's id and
     * an emitter was detected. The stored string is split on commas; value 0 is the carrier
     * frequency and the rest become the pulse array, so "40244,572,1664," gives transmit(40244,
     * {572, 1664}). The trailing comma adds no element because String.split drops trailing empty
     * strings. An IllegalArgumentException from transmit is printed and the click is otherwise
     * ignored.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitConsumerIr(View v) {
        String irPatternString = irPatterns.get(v.getId());

        // The null check covers buttons with no code, such as the four colour keys.
        if (irPatternString != null && hasIrEmitter) {
            // Convert the pattern string to an integer array
            String patternValues[] = irPatternString.split(",");
            int[] pattern = new int[patternValues.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                pattern[i] = Integer.parseInt(patternValues[i + 1]);
                Log.d("PATTERN", patternValues[i + 1]);
            }
            // Transmit the IR pattern
            try {
                consumerIrManager.transmit(Integer.
                        parseInt(patternValues[0]), pattern);
                Log.d("FREQ", patternValues[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pre-KitKat path: passes the whole stored string, frequency first and with its trailing
     * comma, to write_irsend on the irda service by reflection. It needs a code for v's id, a
     * detected emitter and a method found by initIrda; otherwise nothing is sent. Reflection
     * failures, including exceptions thrown inside write_irsend, are printed and swallowed.
     */
    private void transmitIrda(View v) {
        String irPatternString = irPatterns.get(v.getId());

        if (irPatternString != null && hasIrEmitter && writeIrsendMethod != null) {
// Transmit the IR pattern
            try {
                writeIrsendMethod.invoke(irdaService, irPatternString);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    // Converts a space-separated hex IR code into "frequency,pulse,pulse,...,"
    protected String parseIrPattern(String irPattern) {
        // Wrapping Arrays.asList in an ArrayList is needed because the fixed-size list from asList
        // would throw on the remove and add calls below. Tokens must be separated by single
        // spaces, and fewer than four tokens make one of the remove(0) calls throw.
        List<String> pattern = new ArrayList<String>(Arrays.asList(irPattern.split(" ")));
        int frequency;
        // Get the pulse frequency
        pattern.remove(0);
        // The second token is the frequency word read as hex: "0067" gives 103 and "0066" gives
        // 102. The first token was removed unread just above.
        frequency =
                Integer.parseInt(pattern.remove(0), 16);
// Drop the two sequence length fields
        pattern.remove(0);
        // From here on index 0 is the first pulse, for example "0156" in the codes set in
        // onCreateView.
        pattern.remove(0);
// Convert the pulse lengths from hex
        for (int i = 0; i < pattern.size(); i++) {
            // On KitKat before 4.4.3 (not HTC) the pulses stay as carrier-cycle counts, for example
            // "0016" becomes 22 and "0040" becomes 64.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // RELEASE is compared as text, so "4.4.2" and "4.4" both sort before "4.4.3" and
                // select this branch.
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // On KitKat 4.4.3 and later, or on HTC devices, each count is multiplied by 26. For
                // example "0016" becomes 572 and "0040" becomes 1664.
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16) * 26));
            } else {
                // Releases before KitKat on devices not made by HTC also keep the raw count.
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            }
        }
// Add the leading frequency
        pattern.add(0, Integer.toString(((int) (1000000 /
                (frequency * 0.241246)))));
// Generate the pattern string
        String patternString = "";
        // Every element, the last included, is followed by a comma; for the power code on KitKat
        // 4.4.3 and later the result starts "40244,8892,4420,572,572,572,1664," since 0x156 * 26 =
        // 8892 and 0xaa * 26 = 4420.
        for (String s : pattern)
            patternString += (s + ",");
        return patternString;
    }


    /**
     * Looks up the consumer IR system service and keeps it in consumerIrManager for
     * transmitConsumerIr; onCreateView calls it only on KitKat and later.
     */
    @TargetApi(Build.VERSION_CODES.M)

    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().
                getSystemService(Context.CONSUMER_IR_SERVICE);
    }


    // Pre-KitKat IR access through the hidden "irda" system service
    public void initIrda() {
        // onCreateView calls this only when hasIrEmitter is true, which before KitKat means this
        // same lookup returned non-null, so getClass below has an object to work on.
        irdaService = getActivity().
                getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        // write_irsend is looked up as taking a single String, matching the one string argument
        // transmitIrda passes to invoke.
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            // Use reflection
            writeIrsendMethod =
                    irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            // If the method is missing, writeIrsendMethod stays null and later transmitIrda calls
            // send nothing.
            e.printStackTrace();
        }
    }


    /**
     * Handles every remote button except flipButton, which has its own listener. On KitKat and
     * later it transmits through ConsumerIrManager and, on each seventh counted click, logs one
     * analytics event; below KitKat it uses the irda path and no event is logged.
     */
    @Override
    public void onClick(View v) {
        // Counted before any lookup, so clicks on buttons with no code, or on a device with no
        // emitter, still move the count toward 7.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(v);
            // report every seventh button click to analytics
            if (clickCount == 7) {
                // Reset before logging, so the next event needs seven more clicks.
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // ITEM_ID is the hosting activity's local class name with "_RC" appended, while
                // GROUP_ID is a fixed label.
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            transmitIrda(v);
        }
    }


    /**
     * Builds the view and all state the click handlers read, in this order: analytics and counter,
     * flipper and its animations, emitter detection, button listeners, the code table, and last
     * the IR handle for the running API level. Clicks arrive only after the returned view is
     * shown, so every field onClick uses is set by then.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        rootView = inflater.inflate(
                R.layout.view_flipper, container, false);


        analytics = FirebaseAnalytics.getInstance(getContext());

        clickCount = 0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both animations come from the platform's stock fade resources, loaded through the
        // application context.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flip button gets its own listener instead of this, so flipping pages is neither
        // counted nor transmitted.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });


        // On KitKat and later this asks PackageManager for FEATURE_CONSUMER_IR; earlier, it is
        // true when an "irda" system service is returned.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext()
                .getPackageManager()
                .hasSystemFeature(
                        PackageManager.FEATURE_CONSUMER_IR)
                        : getActivity().getSystemService("irda") != null;


        // Each remote button below routes to onClick, which looks its view id up in irPatterns; a
        // button not registered here never reaches onClick.
        Button mute = (Button) rootView.findViewById(R.id.mute);
        mute.setOnClickListener(this);
        Button powerOnOff = (Button) rootView.findViewById(R.id.powerOnOff);
        powerOnOff.setOnClickListener(this);
        Button buttonAV = (Button) rootView.findViewById(R.id.buttonAV);
        buttonAV.setOnClickListener(this);
        Button button0 = (Button) rootView.findViewById(R.id.button0);
        button0.setOnClickListener(this);
        Button button1 = (Button) rootView.findViewById(R.id.button1);
        button1.setOnClickListener(this);
        Button button2 = (Button) rootView.findViewById(R.id.button2);
        button2.setOnClickListener(this);
        Button button3 = (Button) rootView.findViewById(R.id.button3);
        button3.setOnClickListener(this);
        Button button4 = (Button) rootView.findViewById(R.id.button4);
        button4.setOnClickListener(this);
        Button button5 = (Button) rootView.findViewById(R.id.button5);
        button5.setOnClickListener(this);
        Button button6 = (Button) rootView.findViewById(R.id.button6);
        button6.setOnClickListener(this);
        Button button7 = (Button) rootView.findViewById(R.id.button7);
        button7.setOnClickListener(this);
        Button button8 = (Button) rootView.findViewById(R.id.button8);
        button8.setOnClickListener(this);
        Button button9 = (Button) rootView.findViewById(R.id.button9);
        button9.setOnClickListener(this);
        Button index = (Button) rootView.findViewById(R.id.index);
        index.setOnClickListener(this);
        Button channel_list = (Button) rootView.findViewById(R.id.Ch_list);
        channel_list.setOnClickListener(this);
        Button Ok_Up = (Button) rootView.findViewById(R.id.Ok_Up);
        Ok_Up.setOnClickListener(this);
        Button volume_UP = (Button) rootView.findViewById(R.id.volume_UP);
        volume_UP.setOnClickListener(this);
        Button channel_UP = (Button) rootView.findViewById(R.id.channel_UP);
        channel_UP.setOnClickListener(this);
        Button Ok_left = (Button) rootView.findViewById(R.id.Ok_left);
        Ok_left.setOnClickListener(this);
        Button Ok = (Button) rootView.findViewById(R.id.Ok);
        Ok.setOnClickListener(this);
        Button Ok_right = (Button) rootView.findViewById(R.id.Ok_right);
        Ok_right.setOnClickListener(this);
        Button volume_DOWN = (Button) rootView.findViewById(R.id.volume_DOWN);
        volume_DOWN.setOnClickListener(this);
        Button channel_DOWN = (Button) rootView.findViewById(R.id.channel_DOWN);
        channel_DOWN.setOnClickListener(this);
        Button OK_Down = (Button) rootView.findViewById(R.id.OK_Down);
        OK_Down.setOnClickListener(this);
        Button menu_full = (Button) rootView.findViewById(R.id.menu_full);
        menu_full.setOnClickListener(this);
        // The four colour buttons get listeners but no entry in irPatterns, so clicking them only
        // counts the click.
        Button red = (Button) rootView.findViewById(R.id.red);
        red.setOnClickListener(this);
        Button green = (Button) rootView.findViewById(R.id.green);
        green.setOnClickListener(this);
        Button blue = (Button) rootView.findViewById(R.id.blue);
        blue.setOnClickListener(this);
        Button yellow = (Button) rootView.findViewById(R.id.yellow);
        yellow.setOnClickListener(this);


        // A new table is built each time the view is created; every code is parsed once here so
        // that a click only has to split the stored string.
        irPatterns = new SparseArray<String>();


        // Codes starting "0000 0067" carry frequency 40244 after parsing; those starting "0000
        // 0066", such as the digit keys, carry 40638.
        irPatterns.put(R.id.powerOnOff, parseIrPattern("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 03ff"));

        irPatterns.put(R.id.mute, parseIrPattern("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 03ff"));

        irPatterns.put(R.id.buttonAV, parseIrPattern("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 03ff"));

        irPatterns.put(R.id.button1, parseIrPattern("0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f8"));

        irPatterns.put(R.id.button2, parseIrPattern("0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f9"));

        irPatterns.put(R.id.button3, parseIrPattern("0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f9"));

        irPatterns.put(R.id.button4, parseIrPattern("0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f9"));

        irPatterns.put(R.id.button5, parseIrPattern("0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f9"));

        irPatterns.put(R.id.button6, parseIrPattern("0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f8"));

        irPatterns.put(R.id.button7, parseIrPattern("0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f8"));

        irPatterns.put(R.id.button8, parseIrPattern("0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f8"));

        irPatterns.put(R.id.button9, parseIrPattern("0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f8"));


        irPatterns.put(R.id.button0, parseIrPattern("0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f8"));


        // This code's fourth token, "0044", is dropped unread like the others, so both "0156 00aa"
        // runs and everything after them go out as one pulse sequence.
        irPatterns.put(R.id.index, parseIrPattern("0000 0067 0000 0044 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 03ff 0156 00aa 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 03ff"));


        irPatterns.put(R.id.Ch_list, parseIrPattern("0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 03f8"));

        irPatterns.put(R.id.volume_UP, parseIrPattern("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 03ff"));

        irPatterns.put(R.id.Ok_Up, parseIrPattern("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 03ff"));

        irPatterns.put(R.id.channel_UP, parseIrPattern("0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 03f9"));

        irPatterns.put(R.id.Ok_left, parseIrPattern("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 03ff"));

        irPatterns.put(R.id.Ok, parseIrPattern("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 03ff"));

        irPatterns.put(R.id.Ok_right, parseIrPattern("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 03ff"));

        irPatterns.put(R.id.volume_DOWN, parseIrPattern("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 03ff"));

        irPatterns.put(R.id.OK_Down, parseIrPattern("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 03ff"));

        irPatterns.put(R.id.channel_DOWN, parseIrPattern("0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 03f9"));


        irPatterns.put(R.id.menu_full, parseIrPattern("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 03ff"));

        // Runs after hasIrEmitter is set because the irda branch depends on it; on KitKat and
        // later the manager is fetched whether or not the feature was found, and
        // transmitConsumerIr then checks hasIrEmitter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            initIrda();
        }
        return rootView;
    }

    /**
     * Adds nothing beyond the base class behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
