/*
 * Shows a TV remote-control screen whose buttons send infrared bursts through the device's IR
 * hardware. onCreateView inflates a two-page flipper layout and registers this fragment as the
 * click listener for the remote buttons. It then converts one hex code string per button with
 * parseIrPattern into a comma-separated frequency-and-durations string kept in commandPatterns,
 * and acquires the transmitter. On a click, onClick looks up the button's string by view id and
 * passes it either to ConsumerIrManager.transmit on KitKat and later, or to a reflectively found
 * write_irsend method on the irda service on earlier releases. hasIrEmitter gates both send paths,
 * and sending relies on onCreateView having filled commandPatterns and the transmitter fields
 * first.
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
 * Every field is filled in onCreateView or in the init methods it calls, not in a constructor, so
 * the click handlers depend on the view having been created first.
 */
public class IrRemoteFragment24 extends Fragment implements View.OnClickListener {
    /**
     * Boxed flag, null until onCreateView sets it; initIrdaService may later clear it, and both
     * send methods send only while it is true.
     */
    Boolean hasIrEmitter;
    /**
     * Keyed by button view id; each value is parseIrPattern output, the decimal frequency followed
     * by the durations, each element ending in a comma. The red, green, blue and yellow buttons
     * are registered for clicks but have no entry, so get returns null and nothing is sent for
     * them.
     */
    SparseArray<String> commandPatterns;
    View rootView;

    /**
     * Used only below KitKat, where it is invoked on irService with the stored pattern string as
     * its one argument.
     */
    Method writeIrsendMethod;
    Object irService;
    /**
     * Used only from KitKat on; obtained in initConsumerIr and read by sendConsumerIrPattern.
     */
    ConsumerIrManager consumerIrManager;

    Button flipButton;
    ViewFlipper viewFlipper;

    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    FirebaseAnalytics analytics;

    /**
     * Counts remote-button clicks. Only the KitKat-and-later branch of onClick resets it, back to
     * 0 after each seventh click, when it logs an analytics event.
     */
    int clickCount;

    /**
     * Builds everything the click handlers read. Clicks are delivered on the main thread only
     * after this returns the view, so registering the listeners before commandPatterns is filled
     * does not let a click see an empty map.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        // Used only in onClick's KitKat-and-later branch.
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Restarts the seven-click cycle whenever the view is recreated.
        clickCount = 0;

        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        // Both animations load from the application context and are applied to the flipper as its
        // in and out transitions, so page changes cross-fade.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // The flip button gets its own listener instead of this fragment, so it changes the page
        // without going through onClick or sending IR.
        flipButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // showNext wraps from the last child back to the first, so repeated presses cycle
                // through the pages.
                viewFlipper.showNext();
            }
        });

        // From KitKat on, the emitter is detected through the FEATURE_CONSUMER_IR system feature.
        // Earlier, it is detected by whether getSystemService("irda") returns non-null, and that
        // result also decides whether initIrdaService runs.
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




        // SparseArray maps int view ids to strings without boxing the keys.
        commandPatterns = new SparseArray<String>();

        // Each code is space-separated four-digit hex words. parseIrPattern drops the first, reads
        // the second as the carrier word, drops the third and fourth, and converts the rest into
        // durations. For example, a second word of 006E yields 37683 Hz.
        commandPatterns.put(R.id.powerOnOff, parseIrPattern("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0056 0015 0E41"));
        commandPatterns.put(R.id.mute, parseIrPattern("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E40"));
        commandPatterns.put(R.id.buttonAV, parseIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EC 0154 0056 0015 0E41"));
        commandPatterns.put(R.id.button1, parseIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EC 0154 0056 0015 0E41"));
        commandPatterns.put(R.id.button2, parseIrPattern("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0056 0015 0E41"));
        commandPatterns.put(R.id.button3, parseIrPattern("0000 006E 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0056 0015 0E41"));
        commandPatterns.put(R.id.button4, parseIrPattern("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E40"));
        commandPatterns.put(R.id.button5, parseIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0154 0056 0015 0E41"));
        commandPatterns.put(R.id.button6, parseIrPattern("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E40"));
        commandPatterns.put(R.id.button7, parseIrPattern("0000 006E 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E40"));
        commandPatterns.put(R.id.button8, parseIrPattern("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E40"));
        commandPatterns.put(R.id.button9, parseIrPattern("0000 006E 0022 0002 0155 00AB 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 05EB 0155 0056 0014 0E41"));
        commandPatterns.put(R.id.button0, parseIrPattern("0000 006E 0022 0002 0155 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 05EB 0155 0056 0014 0E41"));
        commandPatterns.put(R.id.index, parseIrPattern("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E40"));
        commandPatterns.put(R.id.Ch_list, parseIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EC 0154 0056 0015 0E41"));
        commandPatterns.put(R.id.volume_UP, parseIrPattern("0000 006E 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E40"));
        commandPatterns.put(R.id.volume_DOWN, parseIrPattern("0000 006E 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0056 0015 0E41"));
        commandPatterns.put(R.id.channel_UP, parseIrPattern("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E40"));
        commandPatterns.put(R.id.channel_DOWN, parseIrPattern("0000 006E 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E40"));
        commandPatterns.put(R.id.menu_full, parseIrPattern("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E40"));
        commandPatterns.put(R.id.Ok, parseIrPattern("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0056 0015 0E41"));
        commandPatterns.put(R.id.Ok_left, parseIrPattern("0000 006E 0022 0002 0154 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EC 0154 0056 0015 0E41"));
        commandPatterns.put(R.id.Ok_right, parseIrPattern("0000 006E 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E40"));
        commandPatterns.put(R.id.Ok_Up, parseIrPattern("0000 006E 0022 0002 0155 00AB 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 05EB 0155 0056 0014 0E41"));
        commandPatterns.put(R.id.OK_Down, parseIrPattern("0000 006E 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0154 0056 0015 0E41"));

        // From KitKat on, the public ConsumerIrManager is always obtained, even without an
        // emitter. Below KitKat, the reflective irda lookup runs only when the service exists,
        // because it dereferences the service without a null check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            if (hasIrEmitter) {
                initIrdaService();
            }
        }

        // Returned without a parent attachment, because inflate was called with attachToRoot
        // false.
        return rootView;
    }

    /**
     * Splits the stored string on commas: element 0 is the frequency and the rest are durations.
     * String.split drops trailing empty strings, so the trailing comma adds no element. For
     * example, "37683,546,546," gives frequency 37683 and pattern {546, 546}.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIrPattern(View view) {
        String pattern = commandPatterns.get(view.getId());

        if (pattern != null && hasIrEmitter) {
            String[] burstPattern = pattern.split(",");

            // One shorter than the split array, because element 0 is the frequency and not a
            // duration.
            int[] newPat = new int[burstPattern.length - 1];
            for (int i = 0; i < newPat.length; i++) {
                newPat[i] = Integer.parseInt(burstPattern[i + 1]);
                Log.d("PATTERN", burstPattern[i + 1]);
            }
            try {
                // An IllegalArgumentException thrown by transmit is caught and printed, so the
                // click then has no further effect.
                consumerIrManager.transmit(Integer.parseInt(burstPattern[0]), newPat);
                Log.d("FREQ", burstPattern[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Passes the whole stored string unchanged, leading frequency and trailing comma included, as
     * the single String argument of write_irsend. Any of the three reflective failures is printed
     * and the click does nothing more.
     */
    private void sendIrdaCommand(View view) {
        String pattern = commandPatterns.get(view.getId());

        if (pattern != null && hasIrEmitter) {
            try {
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

    /**
     * Splits on single spaces, so the words must be separated by exactly one space. The list is
     * copied into an ArrayList because the list from Arrays.asList is fixed-size and its remove
     * would throw. Input needs at least four words, or a remove throws IndexOutOfBoundsException;
     * a non-hex word throws NumberFormatException. Returns the frequency and durations as decimal
     * text, each followed by a comma.
     */
    protected String parseIrPattern(String pattern) {
        List<String> patternInHex = new ArrayList<>(Arrays.asList(pattern.split(" ")));
        int freq;

        //Remove the "0000"
        patternInHex.remove(0);

        //Get frequency
        freq = Integer.parseInt(patternInHex.remove(0), 16);
        // Treats the word as a carrier period in units of 0.241246 µs and inverts it to hertz.
        // Example: 0x006E = 110; 110 × 0.241246 ≈ 26.537 µs; 1000000 / 26.537 ≈ 37683.2, truncated
        // by the cast to 37683.
        freq = (int) (1000000 / (freq * 0.241246));

        //Remove the burst pair count
        patternInHex.remove(0);

        //Remove the repeat pair count
        patternInHex.remove(0);

        //Convert hex durations to decimal values
        for (int i = 0; i < patternInHex.size(); i++) {
            // On KitKat before 4.4.3 and below KitKat, on non-HTC devices, the durations stay as
            // carrier-cycle counts in decimal. For example, 0015 becomes 21.
            if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT
                    && Build.VERSION.RELEASE.compareTo("4.4.3") < 0
                    && !Build.MANUFACTURER.equalsIgnoreCase("HTC"))
                    || (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT
                            && !Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                // RELEASE is compared as a string: "4.4.2" and the prefix "4.4" both compare below
                // "4.4.3" and take this branch. The two branch conditions together cover every
                // device, so each word is converted exactly once.
                patternInHex.set(i, Integer.toString((Integer.parseInt(patternInHex.get(i), 16))));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    || (Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                // On later KitKat releases and above, or on HTC devices, each count is multiplied
                // by 26, which is roughly one carrier period in µs at about 38 kHz. This makes the
                // value approximately microseconds. For example, 0015 = 21 gives 546. Other devices
                // below KitKat take the first branch.
                patternInHex.set(i, Integer.toString((Integer.parseInt(patternInHex.get(i), 16) * 26)));
            }
        }

        //Put the frequency at the beginning of the pattern string
        patternInHex.add(0, Integer.toString(freq));

        String finalPattern = "";
        // Appends every element followed by a comma, so a non-empty result always ends with one.
        // For example, ["37683", "546", "546"] becomes "37683,546,546,".
        for (String burst : patternInHex) {
            finalPattern = finalPattern + burst + ",";
        }

        return finalPattern;
    }

    /**
     * Called on every KitKat-or-later device regardless of hasIrEmitter. sendConsumerIrPattern
     * uses the manager only when that flag is true.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);

    }

    /**
     * The method is looked up reflectively by name, with a single String parameter. If it is not
     * found, writeIrsendMethod stays null and hasIrEmitter is cleared, so sendIrdaCommand sends
     * nothing.
     */
    public void initIrdaService() {
        // Its caller runs this only when this same lookup returned non-null in onCreateView.
        irService = getActivity().getSystemService("irda");
        Class<?> irService_Stub = irService.getClass();
        // Parameter type list for the lookup: exactly one String.
        Class<?>[] param = new Class<?>[1];
        param[0] = String.class;
        try {
            // getMethod finds only public methods, inherited ones included.
            writeIrsendMethod = irService_Stub.getMethod("write_irsend", param);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            hasIrEmitter = false;
        }
    }

    /**
     * Handles every remote button registered in onCreateView. clickCount rises on each click on
     * every release, but only from KitKat on is it checked and reset. Below KitKat the click goes
     * to the irda path and no analytics event is logged.
     */
    @Override
    public void onClick(View view) {
        clickCount++;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendConsumerIrPattern(view);
            // The event is logged after the send attempt whether or not a pattern existed or
            // transmit failed. For example, seven clicks of any registered buttons give one
            // JOIN_GROUP event.
            if (clickCount == 7) {
                clickCount = 0;

                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // Identifies the screen by the hosting activity's class name, with "_RC" appended.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");

                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrdaCommand(view);
        }
    }

    /**
     * Only delegates to the superclass; it neither reacquires the transmitter nor resets
     * clickCount.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
