/*
 * Turns a grid of TV remote buttons, laid out in a view flipper, into infrared transmissions.
 * onCreateView inflates the layout, registers this fragment as the click listener of each remote
 * button, and fills irPatterns with each button's hex code after parseIrPattern converts it to a
 * "frequency,duration,..." string. On a click, onClick picks the transmit path by API level: from
 * KitKat on, sendConsumerIr splits the stored string and passes it to ConsumerIrManager; below
 * KitKat, sendIrdaWrite passes the whole string to a write_irsend method found by reflection.
 * onCreateView sets up the matching service using the same KitKat test, so the transmit path and
 * the prepared service stay in step. Every seventh click on the KitKat path also logs a Firebase
 * Analytics event.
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
 * The fragment is the shared listener for all remote buttons, so one onClick handles every press
 * and finds the code to send from the clicked view's id.
 */
public class IrRemoteFragment47 extends Fragment implements View.OnClickListener {


    /**
     * Set in onCreateView from the consumer-IR system feature. It is unboxed in sendConsumerIr,
     * so it must be assigned before any button click is handled.
     */
    Boolean hasConsumerIr;
    /**
     * Object returned by getSystemService("irda"), used as the receiver when irsendWriteMethod is
     * invoked; stays null unless initIrda has run.
     */
    Object irdaService;
    /**
     * The write_irsend(String) method resolved by initIrda; stays null if the lookup fails or
     * initIrda never runs, and sendIrdaWrite checks for that before invoking it.
     */
    Method irsendWriteMethod;
    /**
     * Maps a button's view id to the string built by parseIrPattern; buttons without an entry give
     * null from get, which both send methods treat as "send nothing".
     */
    SparseArray<String> irPatterns;
    View rootView;
    ViewFlipper flipper;
    Button flipperButton;
    Animation fadeInAnimation, fadeOutAnimation;
    /**
     * Assigned only by initConsumerIr, which onCreateView calls from KitKat on; sendConsumerIr
     * relies on it being set whenever hasConsumerIr is true.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Counts clicks handled by onClick; reset to zero in onCreateView and, on the KitKat path,
     * after each seventh click.
     */
    int clickCount;
    FirebaseAnalytics analytics;


    /**
     * Adds no behaviour of its own; it only calls through to the superclass.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIr(View view) {

        // Lookup is by the clicked view's id, so a view with no stored pattern gets null and is
        // skipped by the check below.
        String pattern = irPatterns.get(view.getId());

        // pattern is checked first, and the check short-circuits, so hasConsumerIr is unboxed only
        // when a pattern exists.
        if (pattern != null && hasConsumerIr) {

            // The string ends with a trailing comma, but split drops trailing empty strings, so
            // "259071,260,520," gives three parts, not four.
            String[] parts = pattern.split(",");
            // The first part is the carrier frequency, so the duration array is one shorter than
            // parts; with three parts it holds two durations.
            int[] irValues = new int[parts.length - 1];

            for (int i = 0; i < irValues.length; i++) {
                // Offset by one to skip the frequency at parts[0]; a non-numeric part would throw
                // NumberFormatException here, outside the try below.
                irValues[i] = Integer.parseInt(parts[i + 1]);
                Log.d("PATTERN", parts[i + 1]);
            }
            try {
                // parts[0] is passed as the carrier frequency and irValues as the on/off
                // durations; only IllegalArgumentException is caught, so the click is dropped
                // after a stack trace if the manager rejects the values.
                consumerIrManager.transmit(Integer.parseInt(parts[0]), irValues);
                Log.d("FREQ", parts[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    private void sendIrdaWrite(View view) {
        // Below KitKat the whole comma-separated string, frequency first and trailing comma
        // included, is sent as one argument with no splitting.
        String pattern = irPatterns.get(view.getId());
        // irsendWriteMethod is null when the "irda" service was missing or had no write_irsend
        // method, so the click then sends nothing.
        if (pattern != null && irsendWriteMethod != null) {
            try {
                // Any of the three reflective failures is logged and ignored, so a failed send
                // never propagates to the click handler.
                irsendWriteMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

        }

    }

    // Turns a space-separated hex IR code into "frequency,duration,duration,..." form;
    // how the durations are scaled depends on the Android version and manufacturer.
    protected String parseIrPattern(String IrString) {
        // Tokens are split on single spaces, so the input must use exactly one space between hex
        // words or empty tokens will fail the hex parse below.
        String[] parts = IrString.split(" ");
        String result = "";
        List<String> parsedPattern = new ArrayList<String>(Arrays.asList(parts));
        // The first token is discarded; a string with fewer than four tokens makes one of these
        // remove calls throw IndexOutOfBoundsException.
        parsedPattern.remove(0);

        // The second token is read as hex and kept as the frequency input; for an input of "0000
        // 0010 0001 0001 000A 0014" this gives 16.
        int frequency = Integer.parseInt(parsedPattern.remove(0), 16);

        // The third and fourth tokens are dropped too, leaving only the durations; in the example
        // above that leaves "000A" and "0014".
        parsedPattern.remove(0);
        parsedPattern.remove(0);


        // The build checks are repeated for each element but give the same branch every time, so
        // all durations in one pattern are scaled the same way.
        for (int i = 0; i < parsedPattern.size(); i++) {
            // On API 19 before 4.4.3 (not HTC) each duration is converted from hex to decimal without scaling;
            // "000A" becomes "10".
            if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.KITKAT && android.os.Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                parsedPattern.set(i, Integer.toString(Integer.parseInt(parsedPattern.get(i), 16)));
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // The multiplication is done on int values, so a very large hex word times 26
                // could overflow silently.
                parsedPattern.set(i, Integer.toString(Integer.parseInt(parsedPattern.get(i), 16) * (26)));
            } else {
                // Reached only below API 19 on non-HTC devices, where each duration is just
                // converted from hex to decimal.
                parsedPattern.set(i, Integer.toString(Integer.parseInt(parsedPattern.get(i), 16)));
            }

        }


        // The frequency is put at index 0, ahead of the durations, which is where sendConsumerIr
        // expects it. For 16 the step is 1000000 / (16 * 0.241246) = 1000000 / 3.859936 ≈
        // 259071.7, cut to 259071. A zero frequency would divide by zero in double arithmetic, and
        // the int cast turns the resulting Infinity into Integer.MAX_VALUE.
        parsedPattern.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));

        // Each value gets a trailing comma, so the example result is "259071,260,520,"; the split
        // in sendConsumerIr drops the final empty entry.
        for (String part : parsedPattern) {
            result += part + ",";
        }

        return result;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Fetches the platform consumer-IR service; must run before any click that reaches
        // sendConsumerIr, which onCreateView ensures from KitKat on.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrda() {

        // Fetched again here, after onCreateView has already checked it; if the service were null,
        // the getClass call below would throw NullPointerException.
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass;
        Class[] params = new Class[1];
        params[0] = String.class;
        irdaClass = irdaService.getClass();
        try {
            // The lookup uses the service object's runtime class and a single String parameter; a
            // NoSuchMethodException is logged and leaves irsendWriteMethod null.
            irsendWriteMethod = irdaClass.getMethod("write_irsend", params);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // The count goes up on every API level, but only the KitKat branch checks it and resets
        // it.
        clickCount++;
        // The same KitKat threshold is used in onCreateView to choose which service to set up, so
        // changing one check without the other would send through an uninitialised path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendConsumerIr(v);
            // On the KitKat path, clicks 7, 14, 21 and so on each log one analytics event, and the
            // counter starts again from zero.
            if(clickCount==7){
                clickCount=0;
                Bundle analyticsPar = new Bundle();
                analyticsPar.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id combines the host activity's local class name with an "_RC" suffix.
                analyticsPar.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, analyticsPar);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrdaWrite(v);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false, so the container only supplies layout
        // parameters and the fragment framework adds the view.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        // The analytics instance must exist before the first click, since onClick uses it without
        // a null check.
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;
        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        flipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        // Both animations are loaded from the platform fade resources and shared by the flipper
        // for every page change.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);

        // The flipper button only cycles to the next page; it is not wired to this fragment's
        // onClick and sends no IR code.
        flipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipper.showNext();
            }
        });

        // Must be assigned before any remote button can be clicked, because sendConsumerIr unboxes
        // it; the feature check is separate from the API-level check, so a KitKat device without
        // an IR emitter skips transmission here.
        hasConsumerIr = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);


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


        // The map is filled after the listeners are set; no click is delivered before the view is
        // returned at the end of this method, so the order does not matter.
        irPatterns = new SparseArray<String>();

        // Each code is parsed once, here, so the per-device scaling in parseIrPattern is fixed at
        // view creation rather than on each click.
        irPatterns.put(R.id.powerOnOff, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0627 0156 0055 0015 0E4D"));
        irPatterns.put(R.id.mute, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0627 0156 0055 0015 0E4D"));
        irPatterns.put(R.id.buttonAV, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0628 0156 0055 0015 0E4D"));
        irPatterns.put(R.id.button1, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0627 0156 0055 0015 0E4D"));
        irPatterns.put(R.id.button2, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0627 0156 0055 0015 0E4E"));
        irPatterns.put(R.id.button3, parseIrPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0627 0156 0055 0015 0E4D"));
        irPatterns.put(R.id.button4, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0628 0156 0055 0015 0E4E"));
        irPatterns.put(R.id.button5, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0627 0156 0055 0015 0E4D"));
        irPatterns.put(R.id.button6, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0628 0156 0055 0015 0E4D"));
        irPatterns.put(R.id.button7, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0628 0156 0055 0015 0E4D"));
        irPatterns.put(R.id.button8, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0627 0156 0055 0015 0E4E"));
        irPatterns.put(R.id.button9, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0628 0156 0055 0015 0E4D"));
        irPatterns.put(R.id.button0, parseIrPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0628 0156 0055 0015 0E4D"));
        irPatterns.put(R.id.index, parseIrPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0628 0156 0055 0015 0E4D"));
        irPatterns.put(R.id.Ch_list, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0627 0156 0055 0015 0E4D"));
        irPatterns.put(R.id.volume_UP, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0627 0156 0055 0015 0E4D"));
        irPatterns.put(R.id.volume_DOWN, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0628 0156 0055 0015 0E4D"));
        irPatterns.put(R.id.channel_UP, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0628 0156 0055 0015 0E4E"));
        irPatterns.put(R.id.channel_DOWN, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0627 0156 0055 0015 0E4E"));
        irPatterns.put(R.id.menu_full, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0628 0156 0055 0015 0E4E"));
        irPatterns.put(R.id.Ok, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0627 0156 0055 0015 0E4E"));
        irPatterns.put(R.id.Ok_left, parseIrPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0628 0156 0055 0015 0E4D"));
        irPatterns.put(R.id.Ok_right, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0627 0156 0055 0015 0E4D"));
        irPatterns.put(R.id.Ok_Up, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0627 0156 0055 0015 0E4E"));
        irPatterns.put(R.id.OK_Down, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0628 0156 0055 0015 0E4D"));
        irPatterns.put(R.id.red, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0627 0156 0055 0015 0E4D"));
        irPatterns.put(R.id.green, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0627 0156 0055 0015 0E4D"));
        irPatterns.put(R.id.blue, parseIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0626 0156 0055 0015 0E4D"));
        irPatterns.put(R.id.yellow, parseIrPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0628 0156 0055 0015 0E4D"));

        // From KitKat on, only the consumer-IR manager is set up, which matches the onClick branch
        // that calls sendConsumerIr.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {

            // Below KitKat the reflective lookup runs only when the "irda" service exists, and
            // sendIrdaWrite sends only once the method has been found.
            if (getActivity().getSystemService("irda") != null) {
                // When the "irda" service is absent, both irdaService and irsendWriteMethod stay
                // null, and sendIrdaWrite then does nothing.
                initIrda();
            }
        }
        // The inflated root is also kept in rootView so the button lookups above can reach its
        // children.
        return rootView;
    }


}
