/*
 * Shows a paged remote-control layout and sends an infrared code when one of its buttons is
 * tapped. When the view is created, it checks for an IR emitter and builds a table that maps each
 * button id to a comma-separated string made by convertToPulses. It also binds a sender:
 * ConsumerIrManager on KITKAT and later, or the write_irsend method of the "irda" service, found
 * by reflection, on older versions. Clicks are routed by API level, either to transmitIrPattern,
 * which splits the string into a frequency and a pulse array, or to sendIrdaCommand, which passes
 * the string on unchanged. The click handlers read fields set in onCreateView, so that method must
 * run before any click is handled.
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
 * Serves as the click listener for every remote button it registers, so one onClick handles all of
 * them. The flip button has its own anonymous listener.
 */
public class RemoteControlFragment27 extends Fragment implements View.OnClickListener {

    /**
     * Set only by initConsumerIr on KITKAT and later. On older versions it stays null and is never
     * read, because that path sends through the reflected method instead.
     */
    ConsumerIrManager mCIR;
    /**
     * Boxed flag that both transmit methods unbox in their guards. It is assigned in onCreateView,
     * so a click arriving before that would hit a null unboxing.
     */
    Boolean hasEmitter;
    /**
     * Keyed by button view id. Each value is the string returned by convertToPulses, in the form
     * "FREQ,P1,P2,...,Pn," with a trailing comma.
     */
    SparseArray<String> patterns;
    ViewFlipper vF;
    Button btnFlip;
    View v;
    FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Counts clicks so that analytics are logged only periodically. It restarts at 0 each time the
     * view is created.
     */
    int clickNr;
    Animation inAni, outAni;
    /**
     * Receiver object for the reflective write_irsend call. It is only set on the pre-KITKAT path
     * when the irda service exists.
     */
    Object irsvc;
    /**
     * Stays null if the reflective lookup in initIrda fails, and sendIrdaCommand checks for that
     * before invoking it.
     */
    Method writeIrsend;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself. All later findViewById calls search this view.
        v  =  inflater.inflate(R.layout.view_flipper,container,false);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.getContext());

        // Reset here, so a recreated view begins a fresh seven-click cycle.
        clickNr = 0;

        btnFlip = (Button) v.findViewById(R.id.view_flipper_button);
        vF = (ViewFlipper) v.findViewById(R.id.viewflipper);

        // Create the animations.
        inAni = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAni = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        // The fade animations are applied each time the flipper changes its displayed child,
        // including from showNext.
        vF.setInAnimation(inAni);
        vF.setOutAnimation(outAni);

        // The flip button only changes the visible page of the flipper. It sends no IR code and
        // does not pass through onClick, so it never increments clickNr.
        btnFlip.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // showNext wraps back to the first child after the last, so repeated taps cycle
                // through the pages.
                vF.showNext();
            }
        });

        // The emitter is checked once per view creation and reused by both transmit paths.
        hasEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getActivity().getSystemService("irda") != null;

        ((Button)v.findViewById(R.id.mute)).setOnClickListener(this);
        ((Button)v.findViewById(R.id.powerOnOff)).setOnClickListener(this);
        ((Button)v.findViewById(R.id.buttonAV)).setOnClickListener(this);

        ((Button)v.findViewById(R.id.button0)).setOnClickListener(this);
        ((Button)v.findViewById(R.id.button1)).setOnClickListener(this);
        ((Button)v.findViewById(R.id.button2)).setOnClickListener(this);
        ((Button)v.findViewById(R.id.button3)).setOnClickListener(this);
        ((Button)v.findViewById(R.id.button4)).setOnClickListener(this);
        ((Button)v.findViewById(R.id.button5)).setOnClickListener(this);
        ((Button)v.findViewById(R.id.button6)).setOnClickListener(this);
        ((Button)v.findViewById(R.id.button7)).setOnClickListener(this);
        ((Button)v.findViewById(R.id.button8)).setOnClickListener(this);
        ((Button)v.findViewById(R.id.button9)).setOnClickListener(this);
        ((Button)v.findViewById(R.id.index)).setOnClickListener(this);
        ((Button)v.findViewById(R.id.Ch_list)).setOnClickListener(this);
        ((Button)v.findViewById(R.id.Ok_Up)).setOnClickListener(this);
        ((Button)v.findViewById(R.id.volume_UP)).setOnClickListener(this);
        ((Button)v.findViewById(R.id.channel_UP)).setOnClickListener(this);

        ((Button)v.findViewById(R.id.Ok_left)).setOnClickListener(this);
        ((Button)v.findViewById(R.id.Ok)).setOnClickListener(this);
        ((Button)v.findViewById(R.id.Ok_right)).setOnClickListener(this);

        ((Button)v.findViewById(R.id.volume_DOWN)).setOnClickListener(this);
        ((Button)v.findViewById(R.id.channel_DOWN)).setOnClickListener(this);
        ((Button)v.findViewById(R.id.OK_Down)).setOnClickListener(this);

        ((Button)v.findViewById(R.id.menu_full)).setOnClickListener(this);
        ((Button)v.findViewById(R.id.red)).setOnClickListener(this);
        ((Button)v.findViewById(R.id.green)).setOnClickListener(this);
        ((Button)v.findViewById(R.id.blue)).setOnClickListener(this);
        ((Button)v.findViewById(R.id.yellow)).setOnClickListener(this);

        // Filled after the listeners are set, which still happens before any click can be
        // delivered, because clicks are dispatched on the same main thread once onCreateView
        // returns. Each of the 29 buttons registered above has an entry, and every string is
        // converted again each time the view is created.
        patterns = new SparseArray<String>();
        // Each source string is a space-separated list of four-digit hex fields. convertToPulses
        // ignores the first field, reads the second as the frequency word, skips the third and
        // fourth, and turns every remaining field into one pulse value.
        patterns.put(R.id.powerOnOff, convertToPulses("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.mute, convertToPulses("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.buttonAV, convertToPulses("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(R.id.button1, convertToPulses("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button2, convertToPulses("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button3, convertToPulses("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button4, convertToPulses("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button5, convertToPulses("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button6, convertToPulses("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button7, convertToPulses("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button8, convertToPulses("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button9, convertToPulses("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button0, convertToPulses("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(R.id.index, convertToPulses("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(R.id.Ch_list, convertToPulses("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));

        patterns.put(R.id.volume_UP, convertToPulses("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.volume_DOWN, convertToPulses("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.channel_UP, convertToPulses("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.channel_DOWN, convertToPulses("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(R.id.menu_full, convertToPulses("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.Ok, convertToPulses("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.Ok_left, convertToPulses("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.Ok_right, convertToPulses("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.Ok_Up, convertToPulses("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.OK_Down, convertToPulses("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patterns.put(R.id.red, convertToPulses("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.green, convertToPulses("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.blue, convertToPulses("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.yellow, convertToPulses("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));




        // The KITKAT path picks its service without checking hasEmitter. The transmit path checks
        // hasEmitter before using mCIR. Older versions bind the irda service only when it
        // exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            // Called regardless of hasEmitter, so mCIR may be bound even on a device without an
            // emitter. In that case transmitIrPattern still refuses to send.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasEmitter) {
            // Initialise the necessary references to the Irda service and write_irsend() method
            initIrda();
        }


        // The fields set above are now in place for onClick, transmitIrPattern and
        // sendIrdaCommand.
        return v;
    }

    @Override
    public void onClick(View v) {
        // Incremented on both branches, but it is only compared and reset on the KITKAT branch.
        clickNr++;
        // The API level cannot change while the app runs, so a given device always takes the same
        // branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            transmitIrPattern(v);
            // Log an analytics event every seventh click
            if(clickNr == 7){
                // Resetting to zero makes the event fire again on the 14th, 21st and later clicks,
                // rather than only once.
                clickNr = 0;

                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                // The item id is the hosting activity's local class name with "_RC" appended, so
                // events from different activities can be told apart.
                bundle.putString("item_id", this.getActivity().getLocalClassName() + "_RC");
                // Logging happens after transmitIrPattern returns, so it runs whether or not a
                // code was actually sent.
                mFirebaseAnalytics.logEvent("join_group", bundle);

            }
        }else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            // No analytics are logged on this path.
            sendIrdaCommand(v);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Transmit the Ir code of the respective button
     * @param v - the button being clicked
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIrPattern(View v) {
        // Returns null for any view id without an entry, and such a click is silently ignored.
        String code = patterns.get(v.getId());
        if(code != null && hasEmitter) {

            // String.split drops trailing empty strings, so the trailing comma adds no extra
            // element. For example, "40000,100,200," gives the fields 40000, 100 and 200.
            String[] fields = code.split(",");
            // One slot fewer than the field count, because the first field is the frequency. In
            // the example above, sequence becomes {100, 200}.
            int[] sequence = new int[fields.length-1];
            for(int i=0;i<sequence.length;i++) {
                // Offset by one so the frequency field is skipped. A non-numeric field would throw
                // NumberFormatException, which is not caught here.
                sequence[i] = Integer.parseInt(fields[i+1]);
                Log.d("PATTERN",fields[i+1]);
            }
            try {
                // ConsumerIrManager.transmit takes the carrier frequency in hertz and alternating
                // on and off durations.
                mCIR.transmit(Integer.parseInt(fields[0]), sequence);
                Log.d("FREQ",fields[0]);
            } catch (IllegalArgumentException e) {
                // A rejected pattern is printed and the click has no other effect.
                e.printStackTrace();
            }
        }
    }

    /**
     * Transmit the converted code of the respective button through the Irda service
     * @param view the button clicked
     */
    private void sendIrdaCommand(View view) {
        // Looked up by view id, just as transmitIrPattern does.
        String code = patterns.get(view.getId());
        // All three conditions must hold: an entry exists, the emitter was found, and initIrda
        // managed to resolve write_irsend.
        if(code != null && hasEmitter && writeIrsend != null) {
            try {
                // The whole comma string, including its frequency and trailing comma, is passed as
                // the single String argument, with irsvc as the receiver.
                writeIrsend.invoke(irsvc,code);
            } catch (IllegalArgumentException e) {
                // Each reflection failure is printed and the command is dropped. Nothing is
                // retried or reported to the user.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Converts a hex formatted IR code string to a pulses string
     * @param irCode the space separated hex code
     * @return the converted IR code string to pulses in the format FREQ,P1,P2,P3,...
     */
    protected String convertToPulses(String irCode) {
        // The split result is copied into an ArrayList because the list from Arrays.asList has a
        // fixed size, and the remove calls below would throw UnsupportedOperationException on it.
        // Splitting on a single space means a doubled space would give an empty field, and
        // parseInt would reject it.
        List<String> pattern = new ArrayList<String>(Arrays.asList(irCode.split(" ")));
        // The leading field is discarded without being read. An input with fewer than four fields
        // would throw IndexOutOfBoundsException in these removals.
        pattern.remove(0);
        // After the first removal, the frequency word sits at index 0. It is parsed as hex, so
        // "0064" gives 100.
        double freq = Integer.parseInt(pattern.remove(0),16);
        // Skip the two sequence length fields
        pattern.remove(0);
        pattern.remove(0);

        // Each remaining field is replaced in place, so the list keeps its order and length.
        for(int i = 0;i<pattern.size();i++) {
            // Pulse values are rescaled only on these branches. On KITKAT before 4.4.3 (not HTC)
            // each hex field becomes its decimal count, so 0015 becomes "21". On later KITKAT
            // releases, KITKAT_WATCH and later, or on any HTC device, it becomes that count times
            // 26, so 0015 becomes "546". On other devices each field becomes its decimal count.
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC"))
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC"))
                pattern.set(i,Integer.toString((int)(Integer.parseInt(pattern.get(i),16)*26.0)));
            else
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
        }

        // Converts the frequency word to an integer frequency. For a word of 100, the result is
        // 1000000 / (100 × 0.241246) = 1000000 / 24.1246 ≈ 41451.8, truncated to 41451. A word of
        // 0 divides by zero in double arithmetic, giving Infinity, which the cast turns into
        // Integer.MAX_VALUE.
        int frequency = (int)(1000*1000/(freq*0.241246));
        // Inserted at index 0 so the output starts with the frequency, which transmitIrPattern
        // reads as fields[0].
        pattern.add(0,Integer.toString(frequency));

        String patternList = "";
        for(String s:pattern) {
            // Every element, including the last, gets a comma after it, which produces the
            // trailing comma that both consumers tolerate.
            patternList+=s+",";
        }
        return patternList;
    }

    /**
     * Initialise the ConsumerIrManager service
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Only binds the service reference. Whether an emitter exists is decided separately by
        // hasEmitter.
        mCIR = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrda() {
        // initIrda is only called when hasEmitter was true on the pre-KITKAT path, which required
        // this same lookup to be non-null just before.
        irsvc = getActivity().getSystemService("irda");
        Class<? extends Object> irdaservClass = irsvc.getClass();

        // A single-element parameter-type array, so getMethod finds only the write_irsend overload
        // that takes one String.
        @SuppressWarnings("rawtypes")
        Class[] parameter = new Class[1];
        parameter[0] = String.class;

        try {
            // getMethod returns only public methods, including inherited ones. If none matches,
            // writeIrsend stays null and every later sendIrdaCommand call does nothing.
            writeIrsend = irdaservClass.getMethod("write_irsend", parameter);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }
}
