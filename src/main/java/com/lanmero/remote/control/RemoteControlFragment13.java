/*
 * Inflates a remote-control layout held in a ViewFlipper, maps each key's view id to an infrared
 * pattern string, and sends the matching pattern when a key is tapped. onCreateView must run
 * first: it wires the listeners, decides hasIrEmitter, fills the patterns map through
 * convertToPattern, and sets up either the ConsumerIrManager (API 19 and up) or the reflective
 * irda service (below 19). onClick then routes each tap by API level to transmitIr, which splits
 * the stored comma string into a carrier value and an int array, or to sendViaIrdaService, which
 * hands the whole string to the service's write_irsend method. On API 19 and up a shared tap
 * counter also triggers a Firebase Analytics event.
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

/**
 * Displays a remote control inside a view flipper and sends its IR patterns
 */
public class RemoteControlFragment13 extends Fragment implements View.OnClickListener {
    //Reference variable of Firebase Analytics
    FirebaseAnalytics analytics;
    //ViewFlipper Reference Variable
    ViewFlipper viewFlipper;
    //Flipper Button
    Button flipperButton;
    /**
     * Counts key taps handled by onClick; taps on the flip button are not counted. It is set to
     * zero in onCreateView and, on API 19 and up, again each time it reaches 7.
     */
    int clickCount;
    //Animation library for flipping
    Animation fadeInAnimation, fadeOutAnimation;
    View rootView;
    /**
     * Set only on API 19 and up, by initConsumerIrManager; transmitIr uses it, and below 19 it
     * stays null.
     */
    ConsumerIrManager irManager;
    // We use reflection to get IrSend methods.
    Method irsendMethod;
    /**
     * The object returned by getSystemService("irda"), used as the receiver when irsendMethod is
     * invoked; assigned only below API 19 when an emitter was found.
     */
    Object irdaService;
    // Indicates the existence of ir emitter.
    Boolean hasIrEmitter;
    /**
     * Maps a key's view id to the comma-separated string built by convertToPattern, with the
     * carrier value first and the durations after it. A key with no entry gets null back and sends
     * nothing.
     */
    SparseArray<String> patterns;

    /**
     * Set Up the first slide of View Flipper and Load the Flipping Animation
     **/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Restarts the analytics tap count each time the view is rebuilt.
        clickCount = 0;
        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both are the standard platform fade animations, loaded once here and reused for every
        // flip.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flip button has its own listener, so flipping pages sends no IR and does not touch
        // clickCount.
        flipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View rootView) {
                // showNext moves to the next child page and wraps back to the first after the last
                // one.
                viewFlipper.showNext();
            }
        });
        // On API 19 and up the emitter test is the consumer IR system feature; below 19 it is
        // whether an "irda" system service exists. The result gates both send paths and whether
        // initIrdaService runs.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;
        Button muteButton = (Button) rootView.findViewById(R.id.mute);
        muteButton.setOnClickListener(this);
        Button power = (Button) rootView.findViewById(R.id.powerOnOff);
        power.setOnClickListener(this);
        // buttonAV, Ok_left, Ok_right and the four colour keys are wired to onClick but get no
        // entry in patterns, so tapping them sends nothing, though each tap still counts toward
        // clickCount.
        Button button0 = (Button) rootView.findViewById(R.id.buttonAV);
        button0.setOnClickListener(this);
        Button button1 = (Button) rootView.findViewById(R.id.button0);
        button1.setOnClickListener(this);
        Button button2 = (Button) rootView.findViewById(R.id.button1);
        button2.setOnClickListener(this);
        Button button3 = (Button) rootView.findViewById(R.id.button2);
        button3.setOnClickListener(this);
        Button button4 = (Button) rootView.findViewById(R.id.button3);
        button4.setOnClickListener(this);
        Button button5 = (Button) rootView.findViewById(R.id.button4);
        button5.setOnClickListener(this);
        Button button6 = (Button) rootView.findViewById(R.id.button5);
        button6.setOnClickListener(this);
        Button button7 = (Button) rootView.findViewById(R.id.button6);
        button7.setOnClickListener(this);
        Button button8 = (Button) rootView.findViewById(R.id.button7);
        button8.setOnClickListener(this);
        Button button9 = (Button) rootView.findViewById(R.id.button8);
        button9.setOnClickListener(this);
        Button button10 = (Button) rootView.findViewById(R.id.button9);
        button10.setOnClickListener(this);
        Button button11 = (Button) rootView.findViewById(R.id.index);
        button11.setOnClickListener(this);
        Button button12 = (Button) rootView.findViewById(R.id.Ch_list);
        button12.setOnClickListener(this);
        Button button13 = (Button) rootView.findViewById(R.id.Ok_Up);
        button13.setOnClickListener(this);
        Button button14 = (Button) rootView.findViewById(R.id.volume_UP);
        button14.setOnClickListener(this);
        Button button15 = (Button) rootView.findViewById(R.id.channel_UP);
        button15.setOnClickListener(this);
        Button button16 = (Button) rootView.findViewById(R.id.Ok_left);
        button16.setOnClickListener(this);
        Button button17 = (Button) rootView.findViewById(R.id.Ok);
        button17.setOnClickListener(this);
        Button button18 = (Button) rootView.findViewById(R.id.Ok_right);
        button18.setOnClickListener(this);
        Button button19 = (Button) rootView.findViewById(R.id.volume_DOWN);
        button19.setOnClickListener(this);
        Button button20 = (Button) rootView.findViewById(R.id.channel_DOWN);
        button20.setOnClickListener(this);
        Button button21 = (Button) rootView.findViewById(R.id.OK_Down);
        button21.setOnClickListener(this);
        Button button22 = (Button) rootView.findViewById(R.id.menu_full);
        button22.setOnClickListener(this);
        Button button23 = (Button) rootView.findViewById(R.id.red);
        button23.setOnClickListener(this);
        Button button24 = (Button) rootView.findViewById(R.id.green);
        button24.setOnClickListener(this);
        Button button25 = (Button) rootView.findViewById(R.id.blue);
        button25.setOnClickListener(this);
        Button button26 = (Button) rootView.findViewById(R.id.yellow);
        button26.setOnClickListener(this);

        // Declare the different IR patterns
        patterns = new SparseArray<String>();
        // 	Power On/Off
        patterns.put(R.id.powerOnOff,
                convertToPattern("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 04DF"));
        // Mute Button
        patterns.put(R.id.mute,
                convertToPattern("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 04DF"));
        //Button no 2
        patterns.put(R.id.button1,
                convertToPattern("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        //Button no 3
        patterns.put(R.id.button2,
                convertToPattern("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        //Button no 4
        patterns.put(R.id.button3,
                convertToPattern("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        //Button no 5
        patterns.put(R.id.button4,
                convertToPattern("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        //Button no 6
        patterns.put(R.id.button5,
                convertToPattern("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 04DF"));
        //Button no 7
        patterns.put(R.id.button6,
                convertToPattern("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 04DF"));
        //Button no 8
        patterns.put(R.id.button7,
                convertToPattern("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 04DF"));
        //Button no 9
        patterns.put(R.id.button8,
                convertToPattern("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 04DF"));
        //Button no 10
        patterns.put(R.id.button9,
                convertToPattern("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 04DF"));
        //Button no 1
        patterns.put(R.id.button0,
                convertToPattern("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 04DF"));
        //Index Button
        patterns.put(R.id.index,
                convertToPattern("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));
        // Channel List Button
        patterns.put(R.id.Ch_list,
                convertToPattern("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 04DF"));
        // Volume up Button
        patterns.put(R.id.volume_UP,
                convertToPattern("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 04DF"));
        //Ok up Button
        patterns.put(R.id.Ok_Up,
                convertToPattern("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 04DF"));
        // Channel up Button
        patterns.put(R.id.channel_UP,
                convertToPattern("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 04DF"));

        //Ok Button
        patterns.put(R.id.Ok,
                convertToPattern("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 04DF"));
        //Volume Down Button
        patterns.put(R.id.volume_DOWN,
                convertToPattern("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 04DF"));
        //Ok Down Button
        patterns.put(R.id.OK_Down,
                convertToPattern("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 04DF"));
        // Channel Down Button
        patterns.put(R.id.channel_DOWN,
                convertToPattern("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 04DF"));
        // Menu Full Button
        patterns.put(R.id.menu_full,
                convertToPattern("0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 04DF"));

        // For devices with API level 19+
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // The manager is fetched whether or not an emitter exists; transmitIr checks
            // hasIrEmitter before using it.
            initConsumerIrManager();
        }
        // For devices with API level lower than 19 (before KitKat)
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            // The reflective irda service is looked up only below API 19 and only when it exists.
            // In every other case irsendMethod and irdaService stay null.
            initIrdaService();
        }
        return rootView;

    }

    /**
     * ir manager for operation
     **/
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIrManager() {
        // The cast is needed because getSystemService returns Object. onClick reaches transmitIr
        // only on API 19 and up, where onCreateView has already called this method.
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up write_irsend(String) by reflection on the runtime class of the irda service. It is
     * called only when that service was found to be non-null, so getClass never runs on null. A
     * missing method is printed and leaves irsendMethod null, and sendViaIrdaService then sends
     * nothing.
     */
    public void initIrdaService() {
        irdaService = getActivity().getSystemService("irda");
        Class irdaServiceClass = irdaService.getClass();
        Class<?>[] irsendMethodParams = new Class<?>[1];
        irsendMethodParams[0] = String.class;
        try {
            // getMethod matches only public methods, declared or inherited, whose single parameter
            // type is exactly String.
            irsendMethod = irdaServiceClass.getMethod("write_irsend", irsendMethodParams);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared handler for every remote key; the flip button has its own listener. The API level
     * picks one of two send paths, and only the API 19+ path reports analytics.
     */
    @Override
    public void onClick(View v) {
        // Incremented on both API paths, but only the API 19+ branch below resets it.
        clickCount = clickCount + 1;
        // For devices with API level 19+
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            transmitIr(v);
            // Every seventh click is reported to analytics
            if (clickCount == 7) {
                // transmitIr has already run, so a tap counts whether or not the send worked.
                // Example: taps 1 through 6 only raise the count; tap 7 logs the event and resets
                // to 0, and tap 14 logs the next one.
                clickCount = 0;
                Bundle params = new Bundle();
                // The item id is the hosting activity's class name without its package prefix,
                // plus "_RC"; the standard JOIN_GROUP event carries it along with a fixed group
                // id.
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().
                        getLocalClassName() + "_RC");
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }

        }

        // For devices with API level lower than 19 (before KitKat)
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            // Below 19 the stored string is handed over whole, trailing comma included, because
            // the service method takes a single String.
            sendViaIrdaService(v);
        }

    }

    /**
     * Turns the stored string back into a carrier value and an int array. Example:
     * "41451,832,2496," splits into three pieces, because split drops the trailing empty string,
     * giving carrier 41451 and the array {832, 2496}.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View view) {
        String pattern = patterns.get(view.getId());
        // Both a pattern and an emitter are required, so a key with no entry, or a device without
        // the feature, does nothing.
        if (pattern != null && hasIrEmitter) {
            String[] patternSequence = pattern.split(",");
            int[] irSequence = new int[patternSequence.length - 1];
            for (int i = 0; i < irSequence.length; i++) {
                // Index i + 1 skips the carrier value in slot 0, so irSequence holds only the
                // durations, and each one is logged under the PATTERN tag. A non-numeric piece
                // would throw NumberFormatException, which is not caught here.
                irSequence[i] = Integer.parseInt(patternSequence[i + 1]);
                Log.d("PATTERN", patternSequence[i + 1]);
            }
            try {
                // Only IllegalArgumentException is caught, which the platform throws for a pattern
                // it rejects; the frequency is logged only after a transmit call that did not
                // throw.
                irManager.transmit(Integer.parseInt(patternSequence[0]), irSequence);
                Log.d("FREQ", patternSequence[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            // No ir emitter: nothing is sent.
        }
    }

    /**
     * Below API 19 the whole comma string, carrier first, goes to write_irsend. A send needs a
     * pattern, an emitter and a resolved method; if initIrdaService never ran or failed,
     * irsendMethod is null and nothing happens.
     */
    private void sendViaIrdaService(View view) {
        // Send id to corresponding IR pattern, and send it out through the irda service.
        String pattern = patterns.get(view.getId());
        if (pattern != null && hasIrEmitter && irsendMethod != null) {
            try {
                // InvocationTargetException wraps anything thrown inside write_irsend; it and the
                // other reflection errors are printed and swallowed, so the tap ends normally with
                // no sign of the failure.
                irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            // No ir emitter: nothing is sent.
        }
    }

    /**
     * Resume the Application for onResume Callback
     **/
    @Override
    public void onResume() {
        // Only delegates to the superclass; no IR state is refreshed on resume.
        super.onResume();
    }

    /**
     * Converts the IR pattern to a format that can be transmitted by the IR blaster on the smartphone/tablet
     **/

    protected String convertToPattern(String irCode) {
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and the
        // remove calls below would throw UnsupportedOperationException. The input needs at least
        // four space-separated words, or a remove throws IndexOutOfBoundsException.
        List<String> patternPieces = new ArrayList<String>(Arrays.asList(irCode.split(" ")));

        // Remove the first value
        patternPieces.remove(0);

        // Save frequency
        int frequency = Integer.parseInt(patternPieces.remove(0), 16);

        // Remove preamble
        patternPieces.remove(0);
        // After this second removal, four header words are gone and every word left is a duration.
        // After the loop, the saved frequency word becomes the leading value: its parsed integer
        // times 0.241246 is divided into 1000000 and truncated, so "0064" (100) gives 41451, while
        // "0000" divides by 0.0, and the int cast turns the resulting Infinity into 2147483647.
        patternPieces.remove(0);

        Iterator iterator;
        // Change elements to decimals
        for (int i = 0; i < patternPieces.size(); i++) {
            // On API 19 before 4.4.3 (not HTC) the durations stay as cycle counts: "0020" becomes
            // 32. On later API 19, 20 and above, or on HTC devices, each count is multiplied by 26 to give
            // microseconds: "0020" becomes 832 and "04DF" becomes 1247 * 26 = 32422. Any other
            // device below 19 gets the plain decimal counts.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Build.VERSION.RELEASE is compared as text, so "4.4" and "4.4.2" fall into this
                // branch and "4.4.4" does not.
                patternPieces.set(i, Integer.toString(Integer.parseInt(patternPieces.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                patternPieces.set(i, Integer.toString(Integer.parseInt(patternPieces.get(i), 16) * 26));
            } else {
                // Every branch parses each word as base 16, so a word that is not hex throws
                // NumberFormatException, and the exception propagates out of onCreateView before
                // the remaining keys are stored.
                patternPieces.set(i, Integer.toString(Integer.parseInt(patternPieces.get(i), 16)));
            }
        }

        // Add frequency to beginning of List
        patternPieces.add(0, Integer.toString((int) (1000000 / (frequency * .241246))));

        // Convert the elements to a comma separated string
        iterator = patternPieces.iterator();
        // Each value is followed by a comma, so the result ends in one, as in "41451,832,2496,";
        // transmitIr relies on String.split dropping that trailing empty piece.
        String pattern = "";
        while (iterator.hasNext()) {
            // The iterator is a raw type, so next() returns Object and needs the String cast.
            pattern += (String) iterator.next() + ",";
        }

        // onCreateView calls this once per key and stores the result unchanged, so each pattern
        // keeps the scaling chosen for the device's API level and maker at that moment.
        return pattern;
    }
}
