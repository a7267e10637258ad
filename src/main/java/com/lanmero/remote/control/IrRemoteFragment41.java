/*
 * Shows a TV remote layout in a fragment and sends an infrared pattern for each pressed button.
 * When the view is created, each button id is mapped to a pattern string built from a Pronto hex
 * code by buildPatternFromHex, and the fragment becomes each button's click listener. On API 19
 * and later, onClick splits the pattern into a leading value and durations and hands them to
 * ConsumerIrManager. Below API 19 it passes the whole string to a write_irsend method found by
 * reflection on the "irda" system service. onCreateView must run before any click, because it sets
 * the emitter flag, the pattern map and the IR handles that both send paths read.
 */
package com.lanmero.remote.control;

import android.annotation.TargetApi;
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

public class IrRemoteFragment41 extends Fragment implements View.OnClickListener {

    View rootView;
    /**
     * Keyed by a button's view id; the value is the comma-separated pattern, and ids with no entry
     * send nothing.
     */
    SparseArray<String> patternsById;
    Button flipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Counts clicks toward the analytics event; it is set to zero in onCreateView and after each
     * seventh click on the API 19 and later path.
     */
    int clickCount;

    /**
     * Set once in onCreateView; both send methods unbox it, so they depend on onCreateView having
     * run first.
     */
    Boolean hasIrEmitter;
    /**
     * Object from the "irda" system service on which writeIrsendMethod is invoked below API 19;
     * irManager serves API 19 and later.
     */
    Object irService;
    ConsumerIrManager irManager;

    /**
     * Stays null when the lookup in initIrdaService finds no such method, and sendIrViaService
     * then skips sending.
     */
    Method writeIrsendMethod;

    FirebaseAnalytics analytics;

    @TargetApi(Build.VERSION_CODES.M)
    private void sendIrPattern(View v) {

        // get returns null for views not in patternsById, such as the flipper button, and the
        // check below then skips sending.
        String pattern = patternsById.get(v.getId());

        if (pattern != null && hasIrEmitter) {

            // buildPatternFromHex ends the string with a comma, but split drops trailing empty
            // strings, so values[0] is the leading value and the rest are durations. Example:
            // "259071,832,1664," gives three values and newIr {832, 1664}.
            String[] values = pattern.split(",");

            int[] newIr = new int[values.length - 1];

            for (int s = 0; s < newIr.length; s++) {
                newIr[s] = Integer.parseInt(values[s + 1]);
                Log.d("PATTERN", values[s + 1]);
            }

            try {
                // The leading value is passed to transmit as the carrier frequency, and the same
                // pattern is sent twice in a row. An IllegalArgumentException from transmit is
                // caught and only printed, so the click sends nothing further.
                irManager.transmit(Integer.parseInt(values[0]), newIr);
                irManager.transmit(Integer.parseInt(values[0]), newIr);
                Log.d("FREQ", values[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();

            }
        }
    }

    private void sendIrViaService(View v) {

        String pattern = patternsById.get(v.getId());
        if (pattern != null && hasIrEmitter && writeIrsendMethod != null) {

            try {
                // Passes the full pattern string unchanged, trailing comma included; any
                // reflective failure is printed and the click is dropped.
                writeIrsendMethod.invoke(irService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

        }
    }

    // converts a Pronto hex code into a "frequency,duration,duration,..." pattern string
    protected String buildPatternFromHex(String code) {
        // Accumulates the output one token and comma at a time.
        String buffer = "";
        // drop the header words, keeping the frequency word
        List<String> tokens = new ArrayList<>(
                Arrays.asList(code.split(" ")));
        // The code needs at least four space-separated words; fewer throw
        // IndexOutOfBoundsException, and a word that is not hex throws NumberFormatException.
        tokens.remove(0);
        int frequency = Integer.parseInt(tokens.remove(0), 16);
        tokens.remove(0);
        tokens.remove(0);

        // On a device below API 19 that is not HTC, each hex word becomes a plain decimal count,
        // as on API 19 before 4.4.3.
        for (int k = 0; k < tokens.size(); k++) {

            // On API 19 before 4.4.3 (not HTC), each hex word becomes a plain decimal count. For example, 0020
            // becomes "32".
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {

                tokens.set(k, Integer.toString(Integer.parseInt(tokens.get(k), 16)));

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {

                // 4.4.3 and later, and HTC devices: scale the cycle counts by 26
                tokens.set(k, Integer.toString(Integer.parseInt(tokens.get(k), 16) * 26));

            } else {

                tokens.set(k, Integer.toString(Integer.parseInt(tokens.get(k), 16)));

            }
        }
        // Derived from the frequency word only. Example: word 0010 is 16, and 1000000 / (16 *
        // 0.241246) is about 259071.65. A frequency word of 0000 divides by zero, giving Infinity,
        // which the int cast below turns into Integer.MAX_VALUE.
        double period = 1000000d / (frequency * 0.241246);

        // Truncated and put first, so the string reads period then durations; sendIrPattern passes
        // this first value to transmit as the frequency.
        tokens.add(0, Integer.toString((int) (period)));

        for (String aToken : tokens) {
            // Every token, the last included, is followed by a comma. Example: "0000 0010 0000
            // 0000 0020 0040" on 4.4.3 or later becomes "259071,832,1664,".
            buffer += aToken + ",";
        }
        return buffer;
    }

    public void initIrdaService() {

        // Only called below API 19 when hasIrEmitter is true, which there means this same lookup
        // returned non-null, so getClass is not called on null.
        irService = getActivity().getSystemService("irda");
        Class c = irService.getClass();
        Class[] cArg = new Class[1];
        cArg[0] = String.class;

        try {
            // Finds a public method named write_irsend taking one String; if absent,
            // writeIrsendMethod keeps its null value.
            writeIrsendMethod = c.getMethod("write_irsend", cArg);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initIrManager() {
        // Called only on API 19 and later, from onCreateView; sendIrPattern uses irManager without
        // checking it, so this must run first.
        irManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");
    }

    @Override
    public void onClick(View v) {

        // Every click is counted, but only the API 19 and later branch below sets it back to zero.
        clickCount = clickCount + 1;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            sendIrPattern(v);
            // On this path every seventh click logs one analytics event and restarts the count, so
            // clicks 7, 14 and 21 each log.
            if (clickCount==7){
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id joins the hosting activity's local class name with "_RC".
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName()+ "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrViaService(v);

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate( R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());

        clickCount = 0;
        flipperButton = rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = rootView.findViewById(R.id.viewflipper);

        // Both fade animations are loaded from the application context and reused for every flip.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext()
                .getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext()
                .getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // The flipper button gets its own listener, so it cycles the flipper's children with the
        // fades and never reaches onClick or sends IR.
        flipperButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                viewFlipper.showNext();

            }
        });



        // On API 19 and later this asks the package manager for the consumer IR feature; below, a
        // non-null "irda" system service counts as an emitter.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getActivity().getSystemService("irda") != null;

        Button mute = rootView.findViewById(R.id.mute);
        // Each remote button shares this fragment as listener, and onClick picks the pattern by
        // the clicked view's id.
        mute.setOnClickListener(this);

        Button onoff = rootView.findViewById(R.id.powerOnOff);
        onoff.setOnClickListener(this);

        Button av = rootView.findViewById(R.id.buttonAV);
        av.setOnClickListener(this);

        Button num0 = rootView.findViewById(R.id.button0);
        num0.setOnClickListener(this);

        Button num1 = rootView.findViewById(R.id.button1);
        num1.setOnClickListener(this);

        Button num2 = rootView.findViewById(R.id.button2);
        num2.setOnClickListener(this);

        Button num3 = rootView.findViewById(R.id.button3);
        num3.setOnClickListener(this);

        Button num4 = rootView.findViewById(R.id.button4);
        num4.setOnClickListener(this);

        Button num5 = rootView.findViewById(R.id.button5);
        num5.setOnClickListener(this);

        Button num6 = rootView.findViewById(R.id.button6);
        num6.setOnClickListener(this);

        Button num7 = rootView.findViewById(R.id.button7);
        num7.setOnClickListener(this);

        Button num8 = rootView.findViewById(R.id.button8);
        num8.setOnClickListener(this);

        Button num9 = rootView.findViewById(R.id.button9);
        num9.setOnClickListener(this);

        Button index = rootView.findViewById(R.id.index);
        index.setOnClickListener(this);

        Button ch_List = rootView.findViewById(R.id.Ch_list);
        ch_List.setOnClickListener(this);

        Button ok_up = rootView.findViewById(R.id.Ok_Up);
        ok_up.setOnClickListener(this);

        Button volumeUp = rootView.findViewById(R.id.volume_UP);
        volumeUp.setOnClickListener(this);

        Button channelUp = rootView.findViewById(R.id.channel_UP);
        channelUp.setOnClickListener(this);

        Button ok_left = rootView.findViewById(R.id.Ok_left);
        ok_left.setOnClickListener(this);

        Button ok = rootView.findViewById(R.id.Ok);
        ok.setOnClickListener(this);

        Button ok_right = rootView.findViewById(R.id.Ok_right);
        ok_right.setOnClickListener(this);

        Button volumeDown = rootView.findViewById(R.id.volume_DOWN);
        volumeDown.setOnClickListener(this);

        Button channelDown = rootView.findViewById(R.id.channel_DOWN);
        channelDown.setOnClickListener(this);

        Button ok_Down = rootView.findViewById(R.id.OK_Down);
        ok_Down.setOnClickListener(this);

        Button menuFull = rootView.findViewById(R.id.menu_full);
        menuFull.setOnClickListener(this);

        Button red = rootView.findViewById(R.id.red);
        red.setOnClickListener(this);

        Button green = rootView.findViewById(R.id.green);
        green.setOnClickListener(this);

        Button blue = rootView.findViewById(R.id.blue);
        blue.setOnClickListener(this);

        Button yellow = rootView.findViewById(R.id.yellow);
        yellow.setOnClickListener(this);


        // Each key matches a button wired above, and each code is converted once here, so the
        // device-dependent scaling in buildPatternFromHex is fixed for this view's lifetime.
        patternsById = new SparseArray<>();

        patternsById.put(R.id.powerOnOff, buildPatternFromHex("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 09B7"));
        patternsById.put(R.id.mute, buildPatternFromHex("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0040 0020 09B7"));
        patternsById.put(R.id.buttonAV, buildPatternFromHex("0000 0073 000D 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 09B7"));
        patternsById.put(R.id.button0, buildPatternFromHex("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 09B7"));
        patternsById.put(R.id.button1, buildPatternFromHex("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 09B7"));
        patternsById.put(R.id.button2, buildPatternFromHex("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0040 09B7"));
        patternsById.put(R.id.button3, buildPatternFromHex("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 09B7"));
        patternsById.put(R.id.button4, buildPatternFromHex("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0040 0020 0020 09B7"));
        patternsById.put(R.id.button5, buildPatternFromHex("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0040 0040 0020 09B7"));
        patternsById.put(R.id.button6, buildPatternFromHex("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 09B7"));
        patternsById.put(R.id.button7, buildPatternFromHex("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 09B7"));
        patternsById.put(R.id.button8, buildPatternFromHex("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0020 0020 09B7"));
        patternsById.put(R.id.button9, buildPatternFromHex("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0040 0020 09B7"));

        patternsById.put(R.id.index, buildPatternFromHex("0000 0073 000A 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0040 09B7"));
        patternsById.put(R.id.Ch_list, buildPatternFromHex("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0040 0040 09B7"));

        patternsById.put(R.id.volume_UP, buildPatternFromHex("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0020 0020 09B7"));
        patternsById.put(R.id.volume_DOWN, buildPatternFromHex("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0040 0020 09B7"));
        patternsById.put(R.id.channel_UP, buildPatternFromHex("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 09B7"));
        patternsById.put(R.id.channel_DOWN, buildPatternFromHex("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 09B7"));
        patternsById.put(R.id.menu_full, buildPatternFromHex("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 09B7"));

        patternsById.put(R.id.Ok, buildPatternFromHex("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 09B7"));
        patternsById.put(R.id.Ok_left, buildPatternFromHex("0000 0073 000A 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0040 0020 09B7"));
        patternsById.put(R.id.Ok_right, buildPatternFromHex("0000 0073 000A 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0040 09B7"));
        patternsById.put(R.id.Ok_Up, buildPatternFromHex("0000 0073 000A 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0020 0020 09B7"));
        patternsById.put(R.id.OK_Down, buildPatternFromHex("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 0020 0020 09B7"));

        patternsById.put(R.id.red, buildPatternFromHex("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 09B7"));
        patternsById.put(R.id.green, buildPatternFromHex("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0040 09B7"));
        patternsById.put(R.id.blue, buildPatternFromHex("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 09B7"));
        patternsById.put(R.id.yellow, buildPatternFromHex("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0040 0040 09B7"));



        // Runs after the map is built. Below API 19 without an emitter no service is looked up,
        // and sendIrViaService sends nothing because hasIrEmitter is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initIrManager();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            initIrdaService();
        }

        return rootView;
    }

    /**
     * Adds nothing beyond the base fragment's resume behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
