/*
 * Turns the buttons of a two-page on-screen remote into infrared signals sent by the phone's IR
 * emitter. When the view is created, it checks for an emitter, maps each button id to a signal
 * string converted from space-separated hex words, and acquires the platform's transmitter. A
 * click looks up the clicked view's string and sends it. On KitKat and later it goes through
 * ConsumerIrManager as a frequency plus a duration array, and on older devices it goes through a
 * reflected write_irsend(String) call on the "irda" service. A click counter sends one Firebase
 * Analytics event for every seventh button press on the KitKat path.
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
 * Registered as the single click listener for every remote button, so onClick dispatches purely on
 * the clicked view's id through irCodes.
 */
public class RemoteControlFragment10 extends Fragment implements View.OnClickListener {

    /**
     * Inflated layout that holds the flipper and all remote buttons, and is returned from
     * onCreateView.
     */
    View rootView;

    /**
     * Keyed by button view id; each value is the comma-separated "frequency,duration,..." string
     * built by parseIrCode, and a button with no entry sends nothing.
     */
    SparseArray<String> irCodes;

    /**
     * Set once in onCreateView before any emitter setup, and checked again on every transmit so
     * devices without an emitter send nothing.
     */
    Boolean hasIrEmitter;

    ConsumerIrManager irManager;   // This is only available on kitkat or higher.

    /**
     * The object returned by getSystemService("irda"), used as the receiver when writeIrsend is
     * invoked; set only by initIrda.
     */
    Object irdaService;
    /**
     * Reflected write_irsend(String) method; stays null if the lookup fails, which makes
     * invokeIrsend skip sending.
     */
    Method writeIrsend;

    /**
     * Button that pages the flipper; it has its own listener, so its clicks never reach onClick or
     * clickCount.
     */
    Button flipButton;
    /**
     * Holds the pages of remote buttons, switched with the fade animations below.
     */
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    /**
     * Counts remote-button clicks since the last analytics event; reset to zero on creation and
     * after each event.
     */
    int clickCount ;

    /**
     * Analytics instance obtained in onCreateView and used only by the seven-click event in
     * onClick.
     */
    FirebaseAnalytics analytics;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        // Fetched here rather than at construction because the fragment needs a context, which it
        // has by the time the view is created.
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;
        flipButton =  (Button)rootView.findViewById(R.id.view_flipper_button);
        viewFlipper =(ViewFlipper)rootView.findViewById(R.id.viewflipper);
        // Both fades are loaded with the application context and set as the flipper's in and out
        // animations, so every page switch fades.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // Anonymous listener only pages the flipper and sends no IR signal.
        flipButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // showNext wraps from the last page back to the first, so a single button cycles
                // through all pages.
                viewFlipper.showNext();
            }
        });
        // On KitKat and later the emitter is detected from the consumer IR system feature; on
        // older versions it is taken as present when an "irda" system service exists. This must
        // run before the setup at the end of the method, because initIrda depends on that service
        // being non-null.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getActivity().getSystemService("irda") != null;

        ((Button)rootView.findViewById(R.id.mute)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.powerOnOff)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.buttonAV)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button0)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button1)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button2)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button3)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button4)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button5)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button6)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button7)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button8)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button9)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.index)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ch_list)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok_Up)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.volume_UP)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.channel_UP)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok_left)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok_right)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.volume_DOWN)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.channel_DOWN)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.OK_Down)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.menu_full)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.red)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.green)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.blue)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.yellow)).setOnClickListener(this);

        // Initialize the values
        irCodes = new SparseArray<>();
        // Every code string is converted once here, so the device-specific duration format chosen
        // in parseIrCode is fixed for the life of the view.
        irCodes.put(R.id.powerOnOff, parseIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        irCodes.put(R.id.mute, parseIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        irCodes.put(R.id.buttonAV, parseIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        irCodes.put(R.id.button1, parseIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        irCodes.put(R.id.button2, parseIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        irCodes.put(R.id.button3, parseIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        irCodes.put(R.id.button4, parseIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        irCodes.put(R.id.button5, parseIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        irCodes.put(R.id.button6, parseIrCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0671 0154 0056 0015 0E3E"));
        irCodes.put(R.id.button7, parseIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        irCodes.put(R.id.button8, parseIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        irCodes.put(R.id.button9, parseIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        irCodes.put(R.id.button0, parseIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        irCodes.put(R.id.index, parseIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        irCodes.put(R.id.Ch_list, parseIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 066F 0154 0056 0014 0E3B"));
        irCodes.put(R.id.volume_UP, parseIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        irCodes.put(R.id.volume_DOWN, parseIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        irCodes.put(R.id.channel_UP, parseIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        irCodes.put(R.id.channel_DOWN, parseIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        irCodes.put(R.id.menu_full, parseIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        irCodes.put(R.id.Ok, parseIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        irCodes.put(R.id.Ok_left, parseIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        irCodes.put(R.id.Ok_right, parseIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0671 0154 0056 0014 0E3E"));
        irCodes.put(R.id.Ok_Up, parseIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 066F 0154 0056 0014 0E3C"));
        irCodes.put(R.id.OK_Down, parseIrCode("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 066D 0154 0056 0014 0E3A"));
        irCodes.put(R.id.red, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 066C 0156 0056 0015 0E47"));
        irCodes.put(R.id.green, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 066C 0156 0056 0015 0E47"));
        irCodes.put(R.id.blue, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 066C 0156 0056 0015 0E47"));
        irCodes.put(R.id.yellow, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 066C 0156 0055 0015 0E47"));


        // Initialize the infrared emitter
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Runs on every KitKat-or-later device, even without an emitter; sending stays blocked
            // by the hasIrEmitter check in transmitConsumerIr.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            // Reached only when the "irda" service was found at detection time, which keeps
            // initIrda from calling getClass on a null service.
            initIrda();
        }

        // The view returned here already has every listener and IR code in place.
        return rootView;
    }

    @Override
    public void onResume() {
        // Only defers to the superclass; nothing is refreshed on resume, so the emitter setup from
        // onCreateView is reused.
        super.onResume();
    }

    /**
     * The API branch here matches the one used for initialization, so each path uses the
     * transmitter that was set up for it.
     */
    @Override
    public void onClick(View v) {
        // Counted before the API check, so every button press is counted, including buttons
        // without an IR code.
        clickCount += 1;
        // On KitKat and later the signal goes through ConsumerIrManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(v);
            // Reset and log happen together, so exactly one event goes out per seven counted
            // clicks, e.g. clicks 7 and 14 each log once.
            if(clickCount==7) {
                clickCount=0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the hosting activity's local class name with "_RC" appended, so
                // events can be told apart by screen.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName()+"_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Older devices use the reflected irda call, which takes the whole comma string as it
            // is.
            invokeIrsend(v);
        }
    }

    /**
     * Called only from the KitKat-or-later branch of onClick, so the ConsumerIrManager calls never
     * run on older versions.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitConsumerIr(View v) {
        // A clicked id with no entry returns null, which skips sending entirely.
        String irPattern = irCodes.get(v.getId());

        if (irPattern != null && hasIrEmitter) {
            // The string ends in a comma, but split drops trailing empty strings, e.g.
            // "41451,520,520," gives three items: the frequency and two durations.
            String[] irSignal = irPattern.split(",");
            // One slot smaller than the split result because item 0 is the carrier frequency,
            // passed separately to transmit.
            int[] pattern = new int[irSignal.length - 1];

            // Create an array of the IR pattern required by ConsumerIrManager
            for (int i = 0; i < pattern.length; i++) {
                // Items shift by one so that pattern[0] is the first duration, e.g. item 1 "520"
                // becomes pattern[0] = 520.
                pattern[i] = Integer.parseInt(irSignal[i + 1]);


                // Logs every duration as it is copied, one log line per pattern entry.
                Log.d("PATTERN", irSignal[i + 1]);
            }

            // Transmit the infrared signal
            try {
                // Frequency in hertz and the duration array are passed together; irManager was set
                // by initConsumerIr during onCreateView.
                irManager.transmit(Integer.parseInt(irSignal[0]), pattern);
                Log.d("FREQ", irSignal[0]);
            } catch (IllegalArgumentException e) {
                // A pattern the manager rejects is only printed, so the click does not crash the
                // fragment.
                e.printStackTrace();
            }
        } else if (hasIrEmitter==false) {
        }
    }

    /**
     * Pre-KitKat counterpart of transmitConsumerIr; it passes the stored string unsplit to the
     * reflected method.
     */
    private void invokeIrsend(View v) {
        String irData = irCodes.get(v.getId());

        // All three conditions must hold: a code for this button, a detected emitter, and a
        // successful reflective lookup in initIrda.
        if (irData != null && hasIrEmitter && writeIrsend != null) {

            // Transmit the infrared signal
            try {
                // Invokes write_irsend on the irda service object with the full
                // "frequency,durations," string built by parseIrCode.
                writeIrsend.invoke(irdaService, irData);
            } catch (IllegalArgumentException e) {
                // Each reflection failure is printed and ignored, so a failing send leaves the
                // click without effect instead of crashing.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (hasIrEmitter==false) {
        }
    }

    /**
     * Expects space-separated hex words with at least four header words; fewer words would throw
     * IndexOutOfBoundsException, and non-hex words would throw NumberFormatException. The first
     * word is dropped, the second gives the carrier frequency, and the third and fourth are
     * dropped. Every word after that becomes a decimal duration in the device's expected unit, and
     * the result is returned as a comma string with the frequency first.
     */
    protected String parseIrCode(String irCode) {
        // Copied into an ArrayList because the fixed-size list from Arrays.asList would not allow
        // the removals below.
        List<String> irList = new ArrayList<String>(Arrays.asList(irCode.split(" ")));

        // Remove first value (some arbitrary value).
        irList.remove(0);

        // Get the frequency from the second value.
        int frequency = Integer.parseInt(irList.remove(0), 16);
        // Convert frequency to Hz.
        frequency = (int) (1000000 / (frequency * 0.241246));

        // Remove old values from index positions 0 and 1.
        irList.remove(0);
        // Once the second-position value and these two are removed, only the duration words
        // remain, so the loop converts every remaining entry.
        irList.remove(0);

        // Convert the values to decimal from hexadecimal.
        for (int i = 0; i < irList.size(); i++) {

            // On API 19 before 4.4.3 (not HTC), durations are passed on as carrier-cycle counts in
            // decimal. For example, 0x0014 becomes "20".
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) { // If device is early kitkat.
                // The RELEASE check is a string comparison, e.g. "4.4.2" and "4.4" both sort
                // before "4.4.3", so both keep the plain decimal count.
                irList.set(i, Integer.toString(Integer.parseInt(irList.get(i), 16)));
            } else { // If device is not early kitkat.
                // On API 19 from 4.4.3, API 20 and later, and on HTC, each count is multiplied by
                // 26, which is about one carrier period in microseconds at roughly 38 kHz. For
                // example, 0x0014 = 20 becomes 520.
                // Other devices below API 19 get the plain decimal count.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) { // Try fix HTC issue
                    // Reached when the early-KitKat test fails; on API 19 or later, or on HTC, the
                    // count is scaled here.
                    irList.set(i, Integer.toString(Integer.parseInt(irList.get(i), 16) * 26));
                } else {
                    // Reached only on non-HTC devices below API 19, so the irda path receives
                    // unscaled counts.
                    irList.set(i, Integer.toString(Integer.parseInt(irList.get(i), 16)));
                }
            }

        }

        // Add the frequency into the first index position.
        irList.add(0, Integer.toString(frequency));

        // Convert the result into a string separated by commas.
        String output = "";

        // Frequency first, then durations. For example, the words "0000 0064 0001 0000 0014 0014"
        // on a device that multiplies by 26 give a frequency of 1000000 / (100 * 0.241246) = 41451
        // after truncation, and output "41451,520,520,".
        for (String string : irList) {
            // A comma follows each item, including the last, which transmitConsumerIr's split
            // tolerates.
            output += string + ",";
        }

        // Callers store this string in irCodes; it is not parsed back into numbers until a button
        // is sent.
        return output;
    }

    /**
     * Called from onCreateView only on KitKat or later, which keeps the ConsumerIrManager class
     * off older versions.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Must run before any click on the KitKat path, because transmitConsumerIr uses irManager
        // without its own null check.
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Pre-KitKat setup, called only when the "irda" service was detected, so irdaService is
     * non-null here.
     */
    public void initIrda() {
        // The service object is kept in a field because each later invoke needs it as the
        // receiver.
        irdaService = getActivity().getSystemService("irda");
        // The method is looked up on the runtime class of the service, since no compile-time type
        // for it is used here.
        Class irdaClass = irdaService.getClass();
        // The parameter list must match exactly: a single String argument.
        Class[] writeiirsend_param = new Class[]{String.class};

        try {
            // getMethod finds only public methods, including inherited ones, with this exact name
            // and parameter list.
            writeIrsend = irdaClass.getMethod("write_irsend", writeiirsend_param);
        } catch (NoSuchMethodException e) {
            // A missing method is only printed and leaves writeIrsend null, which later makes
            // every invokeIrsend call a no-op.
            e.printStackTrace();
        }
    }

}
