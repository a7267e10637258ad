/*
 * Shows a remote-control screen whose pages a ViewFlipper cycles through, and sends a fixed
 * infrared code for each remote button pressed. onCreateView wires the views, converts every hex
 * code string into a comma-separated "frequency,value,value,..." string keyed by button id, and
 * prepares one of two transmitters depending on the API level. onClick then looks up the pressed
 * button's string and either sends it through ConsumerIrManager (API 19 and up) or hands it to the
 * "irda" system service through reflection (below API 19). The fields set in onCreateView are
 * shared state that both send paths read, so clicks rely on onCreateView having run first.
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

/**
 * The fragment is itself the click listener for all 29 remote buttons, so a single onClick
 * dispatches every press by reading the view's id.
 */
public class RemoteControlFragment21 extends Fragment implements View.OnClickListener {
    ViewFlipper viewFlipper;
    Button flipperButton;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Object returned by getSystemService("irda"); it is the target when irWriteMethod is invoked
     * and is only set below API 19.
     */
    Object irService;
    /**
     * Maps a button's view id to its converted code string, with the carrier frequency first and
     * pattern values after it. A button id with no entry makes both send paths return without
     * doing anything.
     */
    SparseArray<String> irPatterns;
    /**
     * Set by initConsumerIr on API 19 and up; transmitPattern only reaches it after its
     * hasIrHardware check.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Reflected write_irsend(String) method of irService. It stays null when initIrda is not run
     * or the method lookup fails, and sendIrdaCommand checks for that.
     */
    Method irWriteMethod;
    /**
     * Boxed flag set once in onCreateView; both send paths unbox it, so it must be assigned before
     * the first click.
     */
    Boolean hasIrHardware;
    View rootView;
    FirebaseAnalytics analytics;
    /**
     * Counts remote-button clicks so that an analytics event is logged on every seventh click on
     * API 19 and up.
     */
    int clickCount;

    /**
     * Builds the view and then fills in, in order, the hardware flag, the code table and the
     * transmitter. This order matters because the pre-KitKat branch at the end reads hasIrHardware
     * before it calls initIrda.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Reset each time the view is recreated, so the seven-click count starts over with the new
        // view.
        clickCount = 0;
        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);


        // find the ViewFlipper
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Set in/out flipping animations
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        // Both animations come from the platform's stock fade resources, loaded with the
        // application context.
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);


        // The flipper button has its own anonymous listener rather than this, so it only changes
        // the page: it sends no IR code and does not advance clickCount.
        flipperButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // showNext goes back to the first child after the last one, so repeated taps cycle
                // through the pages.
                viewFlipper.showNext();

            }
        });


        // From API 19 on, the flag comes from the consumer-IR system feature. Below that it is
        // true only when getSystemService("irda") returns a non-null object.
        hasIrHardware = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;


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



        // The table is rebuilt on each onCreateView. Each parseIrCode call reads Build values, so
        // the stored strings are already in this device's format when a button is clicked.
        irPatterns = new SparseArray<String>();
        irPatterns.put(R.id.powerOnOff,parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
        irPatterns.put(R.id.mute,parseIrCode("0000 006D 0022 0002 0153 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F9 0153 0055 0015 0E2F"));
        irPatterns.put(R.id.buttonAV,parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
        irPatterns.put(R.id.button1,parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
        irPatterns.put(R.id.button2,parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
        irPatterns.put(R.id.button3,parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
        irPatterns.put(R.id.button4,parseIrCode("0000 006D 0022 0002 0153 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F9 0153 0055 0015 0E2F"));
        irPatterns.put(R.id.button5,parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
        irPatterns.put(R.id.button6,parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
        irPatterns.put(R.id.button7,parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
        irPatterns.put(R.id.button8,parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
        irPatterns.put(R.id.button9,parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
        irPatterns.put(R.id.button0,parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
        irPatterns.put(R.id.index,parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
        irPatterns.put(R.id.Ch_list,parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F"));

        irPatterns.put(R.id.volume_UP,parseIrCode("0000 006D 0022 0002 0153 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F9 0153 0055 0015 0E2F"));
        irPatterns.put(R.id.volume_DOWN,parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
        irPatterns.put(R.id.channel_UP,parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
        irPatterns.put(R.id.channel_DOWN,parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));

        irPatterns.put(R.id.menu_full,parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
        irPatterns.put(R.id.Ok,parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
        irPatterns.put(R.id.Ok_left,parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
        irPatterns.put(R.id.Ok_right,parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
        irPatterns.put(R.id.Ok_Up,parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
        irPatterns.put(R.id.OK_Down,parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05F9 0154 0055 0015 0E2F"));
        // These four codes have different header words, but parseIrCode treats every entry the
        // same way: it drops four header words, keeps only the second as the frequency, and
        // converts each remaining word alike.
        irPatterns.put(R.id.red,parseIrCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 06EB"));
        irPatterns.put(R.id.green,parseIrCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 06EC"));
        irPatterns.put(R.id.blue,parseIrCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 06ED"));
        irPatterns.put(R.id.yellow,parseIrCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 06EC"));

        // prepare the transmitter: ConsumerIrManager from Android 4.4 KitKat on, the "irda" service before that
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {   // 4.4 KitKat and above
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrHardware) {    // below 4.4 KitKat
            // The irda service is looked up only when the flag is set, that is when the service
            // exists, because initIrda calls getClass() on the returned service object.
            initIrda();
        }

        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Incremented on every remote-button click, whatever the API level; only the API 19 branch
        // below checks it and resets it.
        clickCount++;

        // The API level is tested again on each click and must match the branch taken in
        // onCreateView, because each send method relies on the transmitter that branch prepared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {                                   // start transmit with ConsumerIr
            transmitPattern(v);
            // On the seventh click the counter returns to zero before logging, so events fire on
            // clicks 7, 14, 21 and so on.
            if(clickCount==7){
                clickCount=0;
                Bundle bundle = new Bundle();
                // Item id is the activity's class name relative to the package, with "_RC"
                // appended, so events from different host activities can be told apart.
                String itemId = getActivity().getLocalClassName() + "_RC";
                String groupId = "Remote_Button_Clicks";

                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, groupId);
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);

                // Logged under the stock JOIN_GROUP event name, with the group and item ids set
                // above as its parameters.
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);

            }


        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {                      // start transmit with Irda
            // Below API 19 the stored string is passed unchanged to the irda service.
            sendIrdaCommand(v);
        }
    }


    // use only on devices with Android 4.4 KitKat and above
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View v) {
        // Turns the stored string back into a frequency and an int array. For example
        // "41451,416,832," splits into three parts, because String.split drops the trailing empty
        // part. The frequency is 41451 and the pattern is {416, 832}, so the pattern always has
        // one element fewer than the split result.
        String irCode;

        irCode = irPatterns.get(v.getId());     // obtain the right IR code from SparseArray for the pressed button

        if (irCode == null || hasIrHardware == false)           // just some safety checks
            return;

        // split the String: index 0 holds the frequency, the rest are the pattern values
        String[] irCodeComponents = irCode.split(",");

        // construct the int array to store the pattern
        int[] irPattern = new int[irCodeComponents.length - 1];

        // fill the array
        for (int i = 0; i < irPattern.length; i++) {
            // Each value is parsed as decimal, since parseIrCode already rewrote the hex words in
            // decimal.
            irPattern[i] = Integer.parseInt(irCodeComponents[i + 1]);           // +1 to jump the first index which contains the frequency
            Log.d("PATTERN", irCodeComponents[i + 1]);
        }

        // transmit the IR using ConsumerIrManager
        try {
            // The first component is passed as the carrier frequency. An IllegalArgumentException
            // from transmit is caught and printed, so a rejected pattern does not crash the click
            // handler.
            consumerIrManager.transmit(Integer.parseInt(irCodeComponents[0]), irPattern);
            Log.d("FREQ", irCodeComponents[0]);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

    }

    // use only on devices prior Android 4.4 KitKat (API 19)
    private void sendIrdaCommand(View v) {
        // Sends the whole stored string, frequency first and with its trailing comma, as the
        // single String argument of write_irsend. Below API 19 on non-HTC devices the values are
        // plain pulse counts; on HTC they are multiplied by 26.
        String irCode;

        irCode = irPatterns.get(v.getId());     // obtain the right IR code from SparseArray for the pressed button

        // irWriteMethod is null when initIrda never ran, which happens on API 19 and up or without
        // hardware, or when the method lookup failed.
        if (irCode == null || hasIrHardware == false || irWriteMethod == null)           // just some safety checks
            return;

        try {
            // The three reflection failures are each caught and printed. InvocationTargetException
            // wraps any exception thrown inside write_irsend itself.
            irWriteMethod.invoke(irService, irCode);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

    }

    // converts a space-separated hex IR code into a comma-separated string: frequency first, then the pattern values
    protected String parseIrCode(String irCodeString) {
        // Expects single-space-separated hex words, at least four of them. Fewer words make
        // remove(0) throw IndexOutOfBoundsException. A non-hex word, or an empty word produced by
        // a double space, makes parseInt throw NumberFormatException.
        int frequency;

        // The list is wrapped in an ArrayList because the fixed-size list from Arrays.asList would
        // throw UnsupportedOperationException on the remove and add calls below.
        ArrayList<String> irCodeComponents = new ArrayList<String>(Arrays.asList(irCodeString.split(" ")));

        irCodeComponents.remove(0);        // throw away the '0000'
        // The second header word is read as hex, for example "0064" gives 100.
        frequency = Integer.parseInt(irCodeComponents.remove(0), 16);       // get the frequency value
        irCodeComponents.remove(0);        // throw away the first component of the sequence length
        irCodeComponents.remove(0);        // throw away the second component of the sequence length

        // calculate the future delays (originally pulse counts)
        for (int i = 0; i < irCodeComponents.size(); i++) {
            // Each remaining word is a hex count that is rewritten in place; on API 19 before 4.4.3
            // (not HTC) it stays a plain count in decimal, for example "0010" becomes "16".
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // The order of the branches matters. The second condition also matches SDK_INT
                // equal to KITKAT, so the before-4.4.3 case has to be tested first. RELEASE is
                // compared as a string, lexicographically. Devices on 4.4.3 and later, newer APIs,
                // and HTC devices of any version get counts multiplied by 26, for example "0010"
                // gives 16 * 26 = 416.
                irCodeComponents.set(i, Integer.toString(Integer.parseInt(irCodeComponents.get(i), 16)));                   // for KitKat before 4.4.3
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC"))
                irCodeComponents.set(i, Integer.toString(Integer.parseInt(irCodeComponents.get(i), 16) * 26));                 // for KitKat 4.4.3 and above, or HTC
            else
                irCodeComponents.set(i, Integer.toString(Integer.parseInt(irCodeComponents.get(i), 16)));                   // for below KitKat
        }

        // calculate the first absolute value
        irCodeComponents.add(0, Integer.toString((int) ((1000000) / (frequency * 0.241246))));

        // Worked example on an API 19, 4.4.3 or newer device: "0000 0064 0001 0000 0010 0020"
        // keeps ["0010","0020"], which become ["416","832"]. The frequency 100 gives 1000000 /
        // 24.1246 ≈ 41451.46, truncated to 41451, so the result is "41451,416,832,". A frequency
        // word of zero divides by zero in double arithmetic, and the cast of Infinity gives
        // Integer.MAX_VALUE.
        String irPattern = "";                        // this will hold the complete IR pattern

        // create the string
        for (String value : irCodeComponents) {
            // Every value gets a trailing comma, including the last one. transmitPattern can
            // ignore it because split drops trailing empty strings.
            irPattern += value + ",";
        }


        return irPattern;
    }


    // use only on devices with Android 4.4 KitKat and above
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Called on API 19 and up whatever the value of hasIrHardware; transmitPattern's flag
        // check runs before this manager is used.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up the irda service and finds its public write_irsend(String) method by reflection,
     * keeping both for sendIrdaCommand. If the lookup fails, the NoSuchMethodException is printed
     * and irWriteMethod stays null, so every later press returns early without sending.
     */
    public void initIrda() {
        irService = getActivity().getSystemService("irda");
        Class<?> irClass = irService.getClass();
        Class<?> partypes[] = new Class[1];
        partypes[0] = String.class;

        try {
            irWriteMethod = irClass.getMethod("write_irsend", partypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }
}
