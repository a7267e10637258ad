/*
 * Drives an on-screen TV remote that sends infrared codes when its buttons are tapped. When the
 * view is created, toPatternString converts each button's hex code once into a comma-joined
 * "frequency,duration,..." string, which is stored in buttonPatterns under the button's view id.
 * The IR sender that matches the API level is also set up then. Each tap goes through onClick: on
 * API 19 and later it parses the stored string and sends it through ConsumerIrManager, and below
 * API 19 it hands the whole string to a write_irsend method found by reflection on the "irda"
 * system service. hasIrEmitter is set in onCreateView before any listener can fire, and it gates
 * both routes.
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
 * Every remote button uses this class as its click listener. The flip button has its own listener,
 * which only advances the ViewFlipper.
 */
public class RemoteControlFragment12 extends Fragment implements View.OnClickListener {
    View rootView;
    /**
     * Set only by initIrManager, which runs only on API 19 and later, so it stays null on older
     * devices.
     */
    ConsumerIrManager irManager;
    /**
     * Maps a button's view id to its converted pattern string. Ids with no entry make a tap send
     * nothing; these are buttonAV, Ok_left, Ok_right and the four colour buttons.
     */
    SparseArray<String> buttonPatterns;
    Button flipButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation, fadeOutAnimation;
    /**
     * irdaService and irsendMethod are set only by initIrdaService below API 19, and only when an
     * emitter was detected.
     */
    Object irdaService;
    Method irsendMethod;
    FirebaseAnalytics analytics;
    /**
     * Counts taps so that analytics is logged once per seven taps rather than on every tap.
     */
    int clickCount;
    /**
     * This is a Boolean object, null until onCreateView runs. The checks in transmitIr and
     * invokeWriteIrsend unbox it, so it must be set before any click arrives.
     */
    Boolean hasIrEmitter;

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v) {
        String carrierFrequencyAndPattern = buttonPatterns.get(v.getId());

        if (carrierFrequencyAndPattern != null && hasIrEmitter) {
            // The stored string ends with a comma, but String.split drops trailing empty strings.
            // For "36682,3328,3328,832," it yields four tokens: the frequency and three durations.
            String[] split = carrierFrequencyAndPattern.split(",");
            // One slot fewer than the token count, because split[0] is the carrier frequency and
            // is passed to transmit separately.
            int[] patternIr = new int[split.length - 1];
            for (int i = 0; i < patternIr.length; i++) {
                patternIr[i] = Integer.parseInt(split[i + 1]);
                Log.d("PATTERN", split[i + 1]);
            }
            try {
                // transmit rejects a bad frequency or pattern with IllegalArgumentException.
                // NumberFormatException from the parse on this line is a subclass, so it is caught
                // too; either way it is printed and the tap sends nothing.
                irManager.transmit(Integer.parseInt(split[0]), patternIr);
                Log.d("FREQ", split[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
        }
    }

    /**
     * Route for devices below API 19: passes the whole comma-joined string to write_irsend through
     * reflection. Requires initIrdaService to have found the method, otherwise irsendMethod is
     * null and nothing is sent.
     */
    private void invokeWriteIrsend(View v) {
        String carrierFrequencyAndPattern = buttonPatterns.get(v.getId());
        // All three must hold: a known pattern, a detected emitter, and a write_irsend method
        // resolved by initIrdaService.
        if (carrierFrequencyAndPattern != null && hasIrEmitter && irsendMethod != null) {
            try {
                // The whole stored string is passed unchanged, including the leading frequency and
                // the trailing comma.
                irsendMethod.invoke(irdaService, carrierFrequencyAndPattern);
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

    /**
     * Takes space-separated hex words. The first word is dropped, the second is the carrier in
     * hex, the third and fourth are dropped, and the rest are durations. It returns
     * "frequency,d1,d2,...," with a trailing comma. Fewer than four words throw
     * IndexOutOfBoundsException from remove(0), and a non-hex word throws NumberFormatException.
     */
    protected String toPatternString(String irdata) {
        List<String> tokens = new ArrayList<String>(Arrays.asList(irdata.split(" ")));

        // skip the leading word, read the frequency word, then skip the two pair-count words
        tokens.remove(0);

        // For every code in this class the second word is "0071", which parses to 113.
        int frequency = Integer.parseInt(tokens.remove(0), 16);

        tokens.remove(0);

        tokens.remove(0);

        // Devices below KitKat that are not HTC get plain decimal cycle counts; invokeWriteIrsend
        // passes the string on unchanged in that case.
        for (int i = 0; i < tokens.size(); i++) {
            // The condition reads only build constants, so every token takes the same branch.
            // RELEASE is compared as a string: "4.4.2" and "4.4" sort before "4.4.3" and take this
            // branch, while "4.4.4" takes the scaled one.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // On KitKat before 4.4.3, except on HTC, the counts are passed as plain decimal cycle counts without scaling,
                // so the same pattern string carries different units depending on API level.
                tokens.set(i, Integer.toString(Integer.parseInt(tokens.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // On 4.4.3 and later, or on HTC devices, each hex count is scaled by 26 to
                // approximate microseconds; 0x0020 = 32 becomes 832.
                tokens.set(i, Integer.toString(Integer.parseInt(tokens.get(i), 16) * 26));
            } else {
                // Reached only below API 19 on non-HTC devices, where 0x0080 stays 128 and 0x0020
                // stays 32.
                tokens.set(i, Integer.toString(Integer.parseInt(tokens.get(i), 16)));
            }
        }

        // For 113: 113 * 0.241246 = 27.2608, and 1000000 / 27.2608 ≈ 36682.7. The int cast
        // truncates that to 36682, and inserting at index 0 makes it the first value in the
        // string.
        tokens.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));

        String patternString = "";

        // Each token is followed by a comma, so a scaled code reads
        // "36682,3328,3328,832,...,32422,". The last value comes from 0x04DF = 1247 times 26.
        for (String s : tokens) {
            patternString += s + ",";
        }
        return patternString;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initIrManager() {
        // Called from onCreateView only on API 19 and later; transmitIr depends on it having run
        // first.
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrdaService() {
        // Called only below API 19 when hasIrEmitter is true. There, hasIrEmitter means this same
        // lookup returned non-null, so getClass is not reached with null.
        irdaService = getActivity().getSystemService("irda");
        Class IrdaManager = irdaService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            // getMethod finds only a public method taking exactly one String. If it is missing,
            // irsendMethod stays null and invokeWriteIrsend sends nothing without any error.
            irsendMethod = IrdaManager.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Incremented on every tap at any API level, but only the API 19 branch resets it. Below
        // API 19 it keeps growing and nothing is logged.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(v);
            // Logs once per seven taps, whether or not those taps sent anything. The item id is
            // the hosting activity's local class name followed by "_RC".
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_" + "RC");
                this.analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // The two conditions are complements, so exactly one sender route runs per tap.
            invokeWriteIrsend(v);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment framework attaches the returned view to the
        // container.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        this.analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both fade animations are attached to the ViewFlipper, so each page change fades the old
        // page out and the new one in.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // Cycles the flipper's pages; it goes through no IR path and does not count toward
        // clickCount.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                viewFlipper.showNext();
            }
        });
        // On API 19 and later this asks the package manager for the consumer IR feature. Below
        // that it treats a non-null "irda" system service as the emitter.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;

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

        // Built once per view creation. toPatternString reads the Build values, so the stored
        // strings already carry this device's units: scaled on newer or HTC devices, raw counts
        // otherwise.
        buttonPatterns = new SparseArray<String>();
        // hex IR codes per button, converted to "frequency,pattern..." strings
        buttonPatterns.put(R.id.powerOnOff, toPatternString("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 04DF"));
        buttonPatterns.put(R.id.mute, toPatternString("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 04DF"));
        buttonPatterns.put(R.id.button1, toPatternString("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        buttonPatterns.put(R.id.button2, toPatternString("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        buttonPatterns.put(R.id.button3, toPatternString("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        buttonPatterns.put(R.id.button4, toPatternString("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        buttonPatterns.put(R.id.button5, toPatternString("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 04DF"));
        buttonPatterns.put(R.id.button6, toPatternString("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 04DF"));
        buttonPatterns.put(R.id.button7, toPatternString("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 04DF"));
        buttonPatterns.put(R.id.button8, toPatternString("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 04DF"));
        buttonPatterns.put(R.id.button9, toPatternString("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 04DF"));
        buttonPatterns.put(R.id.button0, toPatternString("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 04DF"));
        buttonPatterns.put(R.id.index, toPatternString("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));
        buttonPatterns.put(R.id.Ch_list, toPatternString("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 04DF"));
        buttonPatterns.put(R.id.volume_UP, toPatternString("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 04DF"));
        buttonPatterns.put(R.id.Ok_Up, toPatternString("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 04DF"));
        buttonPatterns.put(R.id.channel_UP, toPatternString("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 04DF"));
        buttonPatterns.put(R.id.Ok, toPatternString("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 04DF"));
        buttonPatterns.put(R.id.volume_DOWN, toPatternString("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 04DF"));
        buttonPatterns.put(R.id.OK_Down, toPatternString("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 04DF"));
        buttonPatterns.put(R.id.channel_DOWN, toPatternString("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 04DF"));
        buttonPatterns.put(R.id.menu_full, toPatternString("0000 0071 0000 001A 0080 0080 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 04DF"));

        // The branch chosen here must match onClick: API 19 and later use irManager, while earlier
        // versions use the reflective service. The reflective service is looked up only when it
        // exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initIrManager();
        } else if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) && hasIrEmitter) {
            // If no emitter was found below API 19, neither sender is set. invokeWriteIrsend then
            // skips sending because of its own checks.
            initIrdaService();
        }


        // All listeners and patterns are in place before the view is returned, so no tap can
        // arrive earlier.
        return rootView;
    }

    /**
     * Adds nothing to the base behaviour. All setup is in onCreateView, so it runs again only when
     * the view is recreated, not on each resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
