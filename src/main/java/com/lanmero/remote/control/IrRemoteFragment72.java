/*
 * Shows a two-page remote-control layout whose buttons each send a fixed infrared pattern when
 * tapped. onCreateView inflates the layout, points every remote button at onClick, converts each
 * space-separated hex pattern with parseIrPattern into a comma list of frequency then durations,
 * and stores it by view id before setting up one transmit route chosen by API level. onClick sends
 * the stored string through ConsumerIrManager on Android 4.4 and later, or through a reflected
 * irda service method on older releases. The pattern map, emitter flag and service handles are all
 * filled in onCreateView, so clicks rely on it having run first.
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
 * Remote control fragment that sends an IR pattern for each button.
 */
public class IrRemoteFragment72 extends Fragment implements View.OnClickListener{

    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    View rootView;
    /**
     * Maps a button's view id to the comma string from parseIrPattern: carrier frequency first,
     * then the durations, with a trailing comma.
     */
    SparseArray<String> patternsByButton;
    Button flipButton;
    /**
     * Boxed flag set once in onCreateView; both send paths require it to be true before
     * transmitting.
     */
    Boolean hasIrEmitter;
    /**
     * Counts remote button taps so an analytics event can be sent on every seventh one on Android
     * 4.4 and later.
     */
    int clickCount;
    /**
     * Filled by initConsumerIr on Android 4.4 and later; transmitPattern calls it directly with no
     * null check.
     */
    ConsumerIrManager irManager;
    /**
     * Service object and its write_irsend(String) method, both found by initIrda on older
     * releases; sendIrdaCommand skips sending while the method is null.
     */
    Object irdaService;
    Method irsendMethod;
    FirebaseAnalytics analytics;


    @Override
    public void onClick(View v) {
        // The count rises before any check, so taps on devices without an emitter still count
        // toward the analytics event.
        clickCount++;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitPattern(v);
            // Resetting to zero makes the event fire on taps 7, 14, 21 and so on, rather than
            // once.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                // The item id is the host activity's local class name with "_RC" appended, so
                // events from different host activities can be told apart.
                params.putString("item_id", getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", params);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // No analytics event is sent on this route.
            sendIrdaCommand(v);
        }

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);

        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        //making animation for flipperView
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        // Both animations are set once here, so each showNext call below fades the current page
        // out and the next one in.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);


        // The flip button has its own listener rather than this fragment, so page changes are
        // neither counted nor sent as infrared.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });

        // This is checked before the services are initialised, because initIrda is only attempted
        // when the irda service is present. The transmit paths read this value on every click.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)
                : getActivity().getSystemService("irda") != null;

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

        // Rebuilt on every onCreateView, and the device checks inside parseIrPattern run again
        // each time, so the stored durations always match the current device.
        patternsByButton = new SparseArray<>();

        patternsByButton.put(R.id.powerOnOff, parseIrPattern(
                "0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 04DF"));

        patternsByButton.put(R.id.mute, parseIrPattern(
                "0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 04DF"));

        patternsByButton.put(R.id.buttonAV, parseIrPattern(
                "0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 050c"));

        patternsByButton.put(R.id.button1, parseIrPattern(
                "0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));

        patternsByButton.put(R.id.button2, parseIrPattern(
                "0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 04DF"));

        patternsByButton.put(R.id.button3, parseIrPattern(
                "0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 04DF"));

        patternsByButton.put(R.id.button4, parseIrPattern(
                "0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 04DF"));

        patternsByButton.put(R.id.button5, parseIrPattern(
                "0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 04DF"));

        patternsByButton.put(R.id.button6, parseIrPattern(
                "0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 04DF"));

        patternsByButton.put(R.id.button7, parseIrPattern(
                "0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 04DF"));

        patternsByButton.put(R.id.button8, parseIrPattern(
                "0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 04DF"));

        patternsByButton.put(R.id.button9, parseIrPattern(
                "0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 04DF"));

        patternsByButton.put(R.id.button0, parseIrPattern(
                "0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 04DF"));

        patternsByButton.put(R.id.index, parseIrPattern(
                "0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 04DF"));

        patternsByButton.put(R.id.Ch_list, parseIrPattern(
                "0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 04DF"));

        patternsByButton.put(R.id.volume_UP, parseIrPattern(
                "0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 04DF"));

        patternsByButton.put(R.id.volume_DOWN, parseIrPattern(
                "0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 04DF"));

        patternsByButton.put(R.id.channel_UP, parseIrPattern(
                "0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 04DF"));

        patternsByButton.put(R.id.channel_DOWN, parseIrPattern(
                "0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 04DF"));

        patternsByButton.put(R.id.menu_full, parseIrPattern(
                "0000 0071 0000 001A 0080 0080 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 04DF"));

        patternsByButton.put(R.id.Ok, parseIrPattern(
                "0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 050c"));

        patternsByButton.put(R.id.Ok_left, parseIrPattern(
                "0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0061 0020 050c"));

        patternsByButton.put(R.id.Ok_right, parseIrPattern(
                "0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0061 0020 050b"));

        patternsByButton.put(R.id.Ok_Up, parseIrPattern(
                "0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 050b"));


        patternsByButton.put(R.id.OK_Down, parseIrPattern(
                "0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 050b"));

        patternsByButton.put(R.id.red, parseIrPattern(
                "0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 050c"));

        patternsByButton.put(R.id.green, parseIrPattern(
                "0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 050b"));

        patternsByButton.put(R.id.blue, parseIrPattern(
                "0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 050b"));

        patternsByButton.put(R.id.yellow, parseIrPattern(
                "0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 050b"));

        // Use the Consumer Infrared service on Android 4.4+, otherwise the irda service if an IR emitter exists
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Runs after the patterns are stored; until it returns, irManager is null.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            // Called only when the irda service was found above, because initIrda calls getClass
            // on the looked-up service and would throw on null.
            initIrda();
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Reads the stored comma string for the tapped view and turns it into the frequency and int
     * duration array that ConsumerIrManager.transmit expects.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View v) {
        // Get the appropriate pattern from the SparseArray and transmit it
        String patternStr = patternsByButton.get(v.getId());
        // A view id with no stored pattern, or a device without the consumer IR feature, makes the
        // tap do nothing.
        if (patternStr != null && hasIrEmitter==true) {
            // String.split drops the trailing empty string left by the final comma, so every part
            // is a number: part 0 is the frequency and the rest are durations.
            String[] patternParts = patternStr.split(",");
            // One element shorter than the parts, because part 0 holds the frequency rather than a
            // duration.
            int pattern[] = new int[patternParts.length-1];
            for (int i=0;i<pattern.length;i++) {
                // Shifted by one to skip the frequency; for "41451,832,1664," this gives the array
                // {832, 1664}.
                pattern[i] = Integer.parseInt(patternParts[i+1]);
                Log.d("PATTERN",patternParts[i+1]);
                }
            try {
                // For the same example the call is transmit(41451, {832, 1664}); parseInt cannot
                // fail here because parseIrPattern only writes decimal integers.
                irManager.transmit(Integer.parseInt(patternParts[0]), pattern);
                Log.d("FREQ",patternParts[0]);
            } catch (IllegalArgumentException e) {
                // The exception is only printed, so a rejected pattern silently drops the tap.
                e.printStackTrace();
            }
        }
    }

    /**
     * Passes the stored comma string, unsplit and trailing comma included, to the reflected
     * write_irsend method.
     */
    private void sendIrdaCommand(View v) {
        String patternStr = patternsByButton.get(v.getId());
        // Three guards: the view has a pattern, the service was found, and initIrda located the
        // method; if any fails, the tap does nothing.
        if (patternStr != null && hasIrEmitter == true && irsendMethod != null) {
            try {
                // The string passed here is the comma form built by parseIrPattern. Reflection
                // failures are only printed, so the click is silently dropped.
                irsendMethod.invoke(irdaService, patternStr);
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
     * Converts a space-separated hex command into a comma list: the carrier frequency computed
     * from the second token, then each remaining token converted to decimal and scaled by the
     * device rule below. Example with the made-up input "0000 0064 0000 0001 0020 0040" on a later
     * release: 0x64 is 100, the durations become 32*26=832 and 64*26=1664, and the result is
     * "41451,832,1664,".
     */
    protected String parseIrPattern(String irCommand)
    {
        // Split the string on spaces
        List<String> patternSplit = new ArrayList<String>(Arrays.asList(
                irCommand.split(" ")));

        // Remove the first element
        patternSplit.remove(0);

        // Get the carrier frequency code, not part of the pattern
        int carrierFreqVal = Integer.parseInt(patternSplit.remove(0), 16);

        // Remove the next two elements
        patternSplit.remove(0);
        // The third and fourth tokens are also dropped unread, so every token after them is
        // treated as a duration whatever their values say.
        patternSplit.remove(0);

        // Parse the rest
        for (int i = 0; i < patternSplit.size(); i++) {
            // The units depend on the platform. On API 19 before 4.4.3, on non-HTC devices, the raw
            // count is kept, so 0020 becomes 32. On later API 19 releases, API 20+ or on HTC devices
            // it is multiplied by 26, so 0020 becomes 832. On any other device below API 19 the raw
            // count is kept too, and that is what sendIrdaCommand passes on.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Parse the next value and save the parsed value
                String val = patternSplit.get(i);
                // Consecutive spaces in the input would leave empty tokens here, and parseInt
                // would throw on them.
                patternSplit.set(i, Integer.toString(Integer.parseInt(val, 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {

                // Parse the next value and save the parsed value
                String val = patternSplit.get(i);
                // Decimal value times 26; for "0020" this stores "832", the example in the comment
                // above.
                patternSplit.set(i, Integer.toString(Integer.parseInt(val, 16) *26));
            } else {
                String val = patternSplit.get(i);
                // Same conversion as the first branch, kept separate for devices before API 19
                // that are not HTC.
                patternSplit.set(i, Integer.toString(Integer.parseInt(val, 16)));
            }
        }

        // Add the carrier frequency information at index zero
        patternSplit.add(0, Integer.toString((int) (1000000 / (carrierFreqVal * .241246))));


        //return frequency and patterns

        String newPatternString = "";
        // Each value is appended with a comma after it, so the result always ends in a comma;
        // transmitPattern's split ignores it, while the irda path passes it on unchanged.
        Iterator<String> iter = patternSplit.iterator();
        while (iter.hasNext()) {
            newPatternString += iter.next() + ",";
        }
        return newPatternString;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Needs the fragment to be attached, since getActivity is used; the handle is kept for
        // every later transmitPattern call.
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrda() {
        // The irda service is looked up by name and its write_irsend(String) method is found by
        // reflection. If the lookup returns null, getClass throws. If the method is missing,
        // irsendMethod stays null and sendIrdaCommand then skips the call.
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        @SuppressWarnings("rawtypes")
        Class[] paramtype = new Class[1];
        // getMethod finds only a public method whose single parameter is exactly String, matching
        // the one-string call in sendIrdaCommand.
        paramtype[0] = String.class;

        try {
            irsendMethod = irdaClass.getMethod("write_irsend", paramtype);
        } catch (NoSuchMethodException e) {
            // A missing method is only printed, which leaves irsendMethod null so every tap on
            // this route is skipped.
            e.printStackTrace();
        }
    }



}
