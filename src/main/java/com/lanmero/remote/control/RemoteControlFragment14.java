/*
 * Shows a remote-control screen whose buttons send infrared codes, plus a ViewFlipper paged by its
 * own button. onCreateView inflates the layout and registers this fragment as the click listener
 * of every remote button. It then converts one Pronto hex code per button with buildPatternString
 * into a comma-separated pattern, stores it in patternsByButtonId, and prepares one transmit
 * backend chosen by SDK level. onClick routes each press by the same SDK split: SDK 19 and up go
 * through transmitIrPattern and ConsumerIrManager, older SDKs through sendViaIrda and an irda
 * method found by reflection. hasConsumerIr, the pattern table and the backend fields are all set
 * in onCreateView before it returns the view whose buttons deliver the clicks.
 */
package com.lanmero.remote.control;

import android.annotation.TargetApi;
import android.content.Context;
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
 * Serves as the one click listener for all remote buttons and tells them apart only by view id,
 * which is the key into patternsByButtonId.
 */
public class RemoteControlFragment14 extends Fragment implements View.OnClickListener {
    View rootView;

    /**
     * The flipper pages between the layout's children; flipperButton has its own listener, so its
     * presses never reach onClick or send IR.
     */
    ViewFlipper viewFlipper;
    Button flipperButton;
    Animation inAnimation;
    Animation outAnimation;

    FirebaseAnalytics analytics;
    /**
     * Counts remote presses since the last analytics event; onClick resets it to 0 on the seventh
     * press on SDK 19 and up.
     */
    int clickCount;


    /**
     * Looks up the converted pattern for the pressed button's id, splits it on commas, and uses
     * the first field as the carrier frequency in Hz and the rest as the int array for
     * ConsumerIrManager.transmit. Example: "36682,128,128," splits into three fields, because
     * split drops the trailing empty string, giving frequency 36682 and the array {128, 128}. An
     * id with no entry, or hasConsumerIr being false, sends nothing.
     */
    @TargetApi(Build.VERSION_CODES.M)          // KitKat specific method
    private void transmitIrPattern(View pButton) {
        String pattern = patternsByButtonId.get(pButton.getId());

        if (pattern != null) {
            if (hasConsumerIr) { //it checks if the hardware has IR transmitter

                // Pattern string: carrier frequency followed by the on/off durations, comma-separated
                String[] elements = pattern.split(",");
                // One slot fewer than the fields, because elements[0] is the frequency and is
                // passed separately to transmit.
                int[] pattern_array = new int[elements.length - 1];
                for (int i = 0; i < pattern_array.length; i++) {
                    pattern_array[i] = Integer.parseInt(elements[i + 1]);
                    Log.d("PATTERN", elements[i + 1]);
                }

                try {
                    // transmit raises IllegalArgumentException for a pattern it rejects; the catch
                    // only prints it, so the press is silently dropped.
                    consumerIrManager.transmit(Integer.parseInt(elements[0]), pattern_array);
                    Log.d("FREQ", elements[0]);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            } else {

            }
        }
    }

    /**
     * Set only by initConsumerIrManager, which runs on SDK 19 and up; it stays null on older SDKs,
     * where onClick never calls transmitIrPattern.
     */
    ConsumerIrManager consumerIrManager;

    /**
     * Means different things per SDK: on 19 and up it is the consumerir system feature flag, below
     * 19 it is whether an "irda" system service exists. It is assigned in onCreateView and unboxed
     * by both send paths.
     */
    Boolean hasConsumerIr;

    /**
     * Target object for irsendMethod; set only by initIrdaService on SDKs below 19.
     */
    Object irdaService;
    // Sends the pattern through the irda service's write_irsend method
    private void sendViaIrda(View pButton){
        // Unlike transmitIrPattern, this path does not split the pattern; the stored string,
        // trailing comma included, is sent as is.
        String code = patternsByButtonId.get(pButton.getId());

        if (code != null) {
            // A null irsendMethod, left when the lookup failed or never ran, makes the press a
            // no-op.
            if (hasConsumerIr && irsendMethod != null) {

                try{
                    // The whole comma-separated pattern string is passed as one argument, since
                    // the looked-up method takes a single String. irsendMethod and irdaService are
                    // set only by initIrdaService, which runs below SDK 19 when the irda service
                    // exists.
                    irsendMethod.invoke(irdaService, code);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            } else {

            }
        }
    }

    /**
     * Holds the irda service's public write_irsend(String) method; null unless initIrdaService
     * found it.
     */
    Method irsendMethod;
    /**
     * Keys are button view ids and values are buildPatternString results, so conversion happens
     * once per screen creation and a click only looks up, splits and parses.
     */
    SparseArray<String> patternsByButtonId;

    /**
     * Converts a pronto code to a pattern.
     *
     * @param pString
     *            string of the pronto code
     * @return carrier frequency followed by the durations, each followed by a comma
     */
    protected String buildPatternString(String pString) {
        // The result is built by concatenation, with a comma after every element.
        String pattern = "";
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and the
        // remove calls below would throw UnsupportedOperationException. Tokens must be
        // single-space separated hex words and there must be at least four; a double space yields
        // an empty token that fails parseInt.
        List<String> elements = new ArrayList<String>(Arrays.asList(pString.split(" ")));
        // remove pronto header
        elements.remove(0);
        // read + remove carrier frequency code
        int frequency = Integer.parseInt(elements.remove(0), 16);

        // skip
        elements.remove(0);
        // The two words after the frequency are dropped unread, so every remaining word is taken
        // as a duration with no check against any count.
        elements.remove(0);

        // overwrite rest of elements with converted times
        String el;
        // The conversion depends on the platform. On non-HTC SDK 19 builds before 4.4.3, and on
        // every other device below SDK 19 that is not HTC, each hex value is only rewritten in
        // decimal, so "0010" becomes "16". On later SDK 19 builds, SDK 20 and up, or on any HTC
        // device, it is also multiplied by 26, so "0010" becomes "416".
        for (int i = 0; i < elements.size(); i++) {
            // None of the conditions depend on i, so every element in one call takes the same
            // branch.
            if (transmitTakesCycles() && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                el = Integer.toString(Integer.parseInt(elements.get(i), 16));
                elements.set(i, el );
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                el = Integer.toString(26*Integer.parseInt(elements.get(i), 16));
                elements.set(i, el );
            } else {
                el = Integer.toString(Integer.parseInt(elements.get(i), 16));
                elements.set(i, el );
            }
        }
        // prepend carrier frequency in Hz
        elements.add(0, Integer.toString((int) (1000000/(frequency*0.241246))));
        // Joins frequency and durations, each followed by a comma, so on the decimal path the
        // shared header yields "36682,128,128,...". The trailing comma is harmless in
        // transmitIrPattern because split drops the trailing empty string.
        for (String s : elements) {
            // add another element to the pattern string
            pattern += s + ",";
        }

        return pattern;
    }

    // True only on SDK 19 builds before 4.4.3, where transmit takes cycle counts.
    private static boolean transmitTakesCycles() {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.KITKAT) {
            return false;
        }
        // The dot is escaped because split takes a regex, and an unescaped "." would match every
        // character and leave an empty array.
        String[] parts = Build.VERSION.RELEASE.split("\\.");
        try {
            // Examples: "4.4.2" gives parts {4,4,2} and 2 < 3 is true; "4.4" has only two parts
            // and counts as early; "4.4.4" is false. A third part that is not a plain number falls
            // to the catch and also counts as early.
            return parts.length < 3 || Integer.parseInt(parts[2]) < 3;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /**
     * Obtains the ConsumerIrManager system service.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIrManager() {
        // Called from onCreateView on SDK 19 and up, so getActivity() is attached there.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Obtains the irda service and looks up its write_irsend method.
     */
    public void initIrdaService() {
        // Called only when this service was non-null during the hasConsumerIr check just before,
        // so getClass below has an object to work on.
        irdaService = getActivity().getSystemService("irda");

        Class irdaServiceClass = irdaService.getClass();
        Class[] argTypes = {String.class};

        try {
            // getMethod finds only public methods, including inherited ones, taking exactly one
            // String; on failure irsendMethod keeps its previous value, null on first creation.
            irsendMethod = irdaServiceClass.getMethod("write_irsend", argTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }

    /**
     * Every press is counted first, including on older SDKs, though only the SDK 19+ branch logs
     * and resets the counter, so below 19 it just keeps rising.
     */
    @Override
    public void onClick(View v) {
        clickCount++;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIrPattern(v);
            // Fires on every seventh press, because the counter is zeroed right after reaching 7.
            if (7 == clickCount) {
                clickCount = 0;

                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                // The item id is the hosting activity's class name relative to its package, plus
                // "_RC".
                params.putString("item_id", getActivity().getLocalClassName() + "_RC");

                analytics.logEvent("join_group", params);
            }
        }

        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // The test on the line above is the exact negation of the first branch, so every press
            // takes one of the two paths.
            sendViaIrda(v);
        }
    }

    /**
     * Builds the whole screen state in one pass: view lookups and animations, the flipper
     * listener, hasConsumerIr, the remote listeners, the pattern table and finally the backend,
     * and returns the view only after all of it is set.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_flipper, container, false);


        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;

        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        // Both animations use the platform fade resources and are loaded from the application
        // context rather than the fragment's context.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(inAnimation);
        viewFlipper.setOutAnimation(outAnimation);

        flipperButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // showNext steps to the next child and wraps from the last back to the first.
                viewFlipper.showNext();
            }
        });


        // On SDK 19 and up only the package manager feature is consulted; below 19 the same
        // service lookup later repeated in initIrdaService decides.
        hasConsumerIr = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager()
                .hasSystemFeature("android.hardware.consumerir") : getActivity().getSystemService("irda") != null;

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




        // A fresh table replaces any from an earlier view creation, and is filled before the view
        // is returned, so no click can find it empty.
        patternsByButtonId = new SparseArray<String>();

        // Every code here starts with the same four header words, so all buttons get the same
        // carrier frequency and differ only in their durations.
        patternsByButtonId.put(R.id.powerOnOff,buildPatternString(
                "0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 04DF"));
        patternsByButtonId.put(R.id.mute,buildPatternString(
                "0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 04DF"));
        patternsByButtonId.put(R.id.buttonAV,buildPatternString(
                "0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 04DF"));

        patternsByButtonId.put(R.id.button1,buildPatternString(
                "0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        patternsByButtonId.put(R.id.button2,buildPatternString(
                "0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        patternsByButtonId.put(R.id.button3,buildPatternString(
                "0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        patternsByButtonId.put(R.id.button4,buildPatternString(
                "0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        patternsByButtonId.put(R.id.button5,buildPatternString(
                "0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        patternsByButtonId.put(R.id.button6,buildPatternString(
                "0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        patternsByButtonId.put(R.id.button7,buildPatternString(
                "0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        patternsByButtonId.put(R.id.button8,buildPatternString(
                "0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        patternsByButtonId.put(R.id.button9,buildPatternString(
                "0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        patternsByButtonId.put(R.id.button0,buildPatternString(
                "0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        patternsByButtonId.put(R.id.index,buildPatternString(
                "0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 04DF"));
        patternsByButtonId.put(R.id.Ch_list,buildPatternString(
                "0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 04DF"));

        patternsByButtonId.put(R.id.volume_UP,buildPatternString(
                "0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 04DF"));
        patternsByButtonId.put(R.id.volume_DOWN,buildPatternString(
                "0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 04DF"));
        patternsByButtonId.put(R.id.channel_UP,buildPatternString(
                "0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 04DF"));
        patternsByButtonId.put(R.id.channel_DOWN,buildPatternString(
                "0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 04DF"));

        patternsByButtonId.put(R.id.menu_full,buildPatternString(
                "0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));

        patternsByButtonId.put(R.id.Ok,buildPatternString(
                "0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));
        patternsByButtonId.put(R.id.Ok_left,buildPatternString(
                "0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));
        patternsByButtonId.put(R.id.Ok_right,buildPatternString(
                "0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));
        patternsByButtonId.put(R.id.Ok_Up,buildPatternString(
                "0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));
        patternsByButtonId.put(R.id.OK_Down,buildPatternString(
                "0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));
        patternsByButtonId.put(R.id.red,buildPatternString(
                "0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 04DF"));
        patternsByButtonId.put(R.id.green,buildPatternString(
                "0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 04DF"));
        patternsByButtonId.put(R.id.blue,buildPatternString(
                "0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));
        patternsByButtonId.put(R.id.yellow,buildPatternString(
                "0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 04DF"));

        // Exactly one backend is prepared. SDK 19+ always gets ConsumerIrManager, whatever the
        // feature flag says. Older SDKs get the irda service only when that service exists.
        // This split must match the one in onClick.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIrManager();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasConsumerIr == true) {
            initIrdaService();
        }

        // Returned only after the listeners, the table and the backend are in place.
        return rootView;
    }

    /**
     * Adds nothing to the base behaviour; the backend and pattern table built in onCreateView are
     * left untouched on resume.
     */
    @Override
    public void onResume()
    {
        super.onResume();
    }

}
