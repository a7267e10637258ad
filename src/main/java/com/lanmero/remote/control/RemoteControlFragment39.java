/*
 * Turns button presses on a remote-control layout into infrared transmissions. When the view is
 * created, the fragment inflates a flipper layout whose own button pages through it with fades,
 * registers itself as the click listener for the remote keys, and converts a Pronto hex string per
 * key into a comma-separated "frequency,timing,timing,..." string stored by view id. It then
 * prepares one sender by API level: ConsumerIrManager from API 19, otherwise a `write_irsend`
 * method found by reflection on the "irda" system service. Each click looks up the key's string
 * and hands it to the matching sender, and from API 19 also counts clicks for an analytics event.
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
 * All fields are filled in onCreateView; onClick relies on patterns, hasIrSupport and the chosen
 * sender being set there first, which holds because a button cannot be clicked before the view it
 * lives in is returned.
 */
public class RemoteControlFragment39 extends Fragment implements View.OnClickListener{

    //View that is returned from onCreateView
    View rootView;

    //IR patterns keyed by button id, converted from Pronto hex codes to "frequency,timing,timing,..." strings
    SparseArray<String> patterns;

    // On older devices that don't support ConsumerIrService, the "irda" based service is called through reflection.
    Method irsendMethod;
    /**
     * Receiver for irsendMethod; both stay null on API 19 and up, and below it when no "irda"
     * service was found.
     */
    Object irdaService;

    //whether the device reports a consumer IR emitter
    Boolean hasIrSupport;

    // IR transmitter for API 19 and up
    ConsumerIrManager irManager;

    /**
     * Only flipperButton changes the displayed child; the remote keys do not touch the flipper and
     * all route to this fragment's onClick.
     */
    ViewFlipper viewFlipper;
    Button flipperButton;
    /**
     * Loaded anew on every view creation and attached to the flipper as its in and out
     * transitions, so each page change cross-fades.
     */
    Animation fadeInAnimation,fadeOutAnimation;


    /**
     * Used only from onClick, and only on API 19 and up, to log the grouped click event.
     */
    FirebaseAnalytics analytics;
    /**
     * Counts key presses since the last analytics event; zeroed on each view creation and, from
     * API 19, after the seventh press.
     */
    int clickCount;

    //Constructor
    public RemoteControlFragment39(){}

    /**
     * Order matters here: listeners, the pattern table and the sender are all set before the view
     * is returned, so the first click already finds a pattern and a sender.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.view_flipper,container,false);

        // Obtain the FirebaseAnalytics instance.
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Reset here as well as in onClick, so a recreated view starts a fresh run of seven
        // presses.
        clickCount = 0;


        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        // The application context is used to load the stock fade animations, so the animations do
        // not hold the activity.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // The flipper button gets its own listener rather than this fragment, so paging never
        // sends an IR code; showNext wraps back to the first child after the last.
        flipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the fade-in and fade-out set just above as the transition between children.
                viewFlipper.showNext();
            }
        });

        //devices with a consumer IR emitter

        hasIrSupport =  Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getActivity().getSystemService("irda") != null;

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


        // Keyed by view id, so onClick can find a key's code from the clicked view alone; a fresh
        // table is built on every view creation.
        patterns = new SparseArray<String>();

        //Pronto hex codes for each button

        patterns.put(R.id.powerOnOff,this.toPattern( "0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0015 0016 0040 0015 0040 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));
        patterns.put(R.id.mute,this.toPattern( "0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0040 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));
        patterns.put(R.id.buttonAV,this.toPattern( "0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0016 0015 0015 0040 0016 003f 0016 0040 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));
        patterns.put(R.id.button1,this.toPattern("0000 006d 0026 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0040 0015 0015 0016 0015 0016 003f 0016 0040 0015 0040 0016 003f 0016 0040 0015 0015 0016 0040 0015 06eb 0155 0055 0016 0e55 0155 0055 0016 00ac"));
        patterns.put(R.id.button2,this.toPattern("0000 006d 0026 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0040 0015 0015 0016 0040 0015 0015 0016 0040 0015 0040 0016 003f 0016 0040 0015 0015 0016 0040 0015 06eb 0155 0055 0016 0e55 0155 0055 0016 00ac"));
        patterns.put(R.id.button3,this.toPattern("0000 006d 0026 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0040 0016 003f 0016 0040 0015 0015 0016 0040 0015 06eb 0155 0055 0016 0e55 0155 0055 0016 00ac"));
        patterns.put(R.id.button4,this.toPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0040 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 003f 0016 0040 0015 0015 0016 0040 0015 06eb 0155 0055 0016 00ac"));

        patterns.put(R.id.button5,this.toPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 0015 0015 0040 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 0015 0015 0040 0016 003f 0016 0040 0015 0015 0016 0040 0015 06eb 0155 0055 0016 00ac"));
        patterns.put(R.id.button6,this.toPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0015 0016 0040 0015 0040 0016 0015 0015 0040 0016 003f 0016 0040 0015 0015 0016 0040 0015 06eb 0155 0055 0016 00ac"));
        patterns.put(R.id.button7,this.toPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0040 0016 003f 0016 0040 0015 0015 0016 0015 0016 0015 0015 0040 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));
        patterns.put(R.id.button8,this.toPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 0015 0015 0015 0016 0040 0015 0040 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0016 003f 0016 0015 0016 0015 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));
        patterns.put(R.id.button9,this.toPattern("0000 006d 0022 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0040 0016 003f 0016 0015 0016 0015 0015 0040 0016 003f 0016 0040 0015 00ac"));
        patterns.put(R.id.button0,this.toPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0040 0016 003f 0016 0015 0016 0015 0015 0040 0016 0015 0015 0040 0016 0015 0015 0015 0016 0015 0016 003f 0016 0040 0015 0015 0016 0040 0015 06eb 0155 0055 0016 00ac"));


        patterns.put(R.id.index,this.toPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 003f 0016 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0040 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));
        patterns.put(R.id.Ch_list,this.toPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0015 0016 0040 0015 0040 0016 0015 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));
        // The fourth header word here is non-zero, but toPattern drops both count words, so every
        // word after the header is sent once as one flat sequence.
        patterns.put(R.id.volume_UP,this.toPattern("0000 006d 0022 0002 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 003f 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0040 0015 0015 0016 0040 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 0e55"));
        patterns.put(R.id.volume_DOWN,this.toPattern("0000 006d 0022 0002 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 0015 0015 0040 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0016 0015 0015 0015 0016 0040 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 0e55"));
        patterns.put(R.id.channel_UP,this.toPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 003f 0016 0040 0015 0040 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0040 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));
        patterns.put(R.id.channel_DOWN,this.toPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0040 0015 0040 0016 0015 0015 0015 0016 0040 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));
        patterns.put(R.id.menu_full,this.toPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 0015 0015 0040 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 003f 0016 0040 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));
        patterns.put(R.id.Ok,this.toPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 003f 0016 0015 0016 0015 0015 0040 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0040 0015 0040 0016 0015 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));
        patterns.put(R.id.Ok_left,this.toPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 0015 0015 0040 0016 0015 0015 0040 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0016 0015 0015 0040 0016 0015 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));
        patterns.put(R.id.Ok_right,this.toPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0040 0016 0015 0015 0040 0016 0015 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));
        patterns.put(R.id.Ok_Up,this.toPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0040 0015 0040 0016 0015 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));
        patterns.put(R.id.OK_Down,this.toPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0040 0015 0015 0016 0015 0016 0015 0015 0040 0016 003f 0016 0040 0015 0040 0016 0015 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));
        patterns.put(R.id.red,this.toPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 0015 0015 0040 0016 003f 0016 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0040 0015 0015 0016 0015 0016 0015 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));
        patterns.put(R.id.green,this.toPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0040 0015 0015 0016 0040 0015 0040 0016 0015 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));
        patterns.put(R.id.blue,this.toPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0016 003f 0016 0015 0016 003f 0016 0040 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));
        patterns.put(R.id.yellow,this.toPattern("0000 006d 0024 0000 0155 00ac 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003f 0016 0015 0016 0015 0015 0040 0016 003f 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0016 003f 0016 0040 0015 0040 0016 003f 0016 0040 0015 06eb 0155 0055 0016 00ac"));

        //kick it up!
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The manager is fetched from API 19 regardless of hasIrSupport; sendPattern checks
            // that flag before transmitting, so a device without an emitter just sends nothing.
            initIrManager();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrSupport)  {
           // The reflected service is set up only when the device has it. sendIrda
           // checks the same flag, so the null fields are never reached.
           initIrdaService();
        }

        // The same inflated view is kept in rootView and returned; later lookups in this class go
        // through it.
        return rootView;
    }



    /**
     * Reached only from onClick's API 19-and-up branch, where irManager was set in onCreateView.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendPattern(View view) {
        int[] pattern;

        // A view id with no entry yields null and the press is ignored.
        String ir_code = patterns.get(view.getId());

        if (ir_code != null && hasIrSupport) {

            // String.split with no limit drops trailing empty strings, so the trailing comma from
            // toPattern adds no extra element; "38028,546,546," gives three elements and a
            // two-entry pattern.
            String[] numbers = ir_code.split(",");
            // One slot fewer than the split because element zero is the carrier frequency, passed
            // separately to transmit.
            pattern = new int[numbers.length - 1];

            //skip the frequency value
            for (int i = 0; i < pattern.length; i++) {
                pattern[i] = Integer.parseInt(numbers[i + 1]);
                // Logs each timing as it is copied, in the unit toPattern chose for this device.
                Log.d("PATTERN", ""+numbers[i+1]);
            }

            try {
                // ConsumerIrManager.transmit takes the carrier in hertz and alternating on and off
                // durations starting with on; it throws IllegalArgumentException for a pattern it
                // rejects, which is only printed here, so a bad code fails quietly.
                irManager.transmit(Integer.parseInt(numbers[0]), pattern);
                // Logged after the call returns, so a rejected pattern leaves no FREQ line.
                Log.d("FREQ", ""+numbers[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Sender used below API 19; it passes the whole toPattern string, frequency first and trailing
     * comma included, to the reflected method without parsing it.
     */
    private void sendIrda(View view) {
        String ir_code = patterns.get(view.getId());

        // irsendMethod stays null when initIrdaService was skipped or the method lookup failed, so
        // this guard turns either case into a silent no-op.
        if (ir_code != null && hasIrSupport && irsendMethod != null) {
            try {
                // Reflection errors and exceptions thrown inside the service method are caught
                // below and only printed, so the click handler never sees them.
                irsendMethod.invoke(irdaService, ir_code);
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
     * Expects a space-separated Pronto string with at least four header words: a type word, the
     * frequency word, then two count words, each hex. Fewer words make remove throw
     * IndexOutOfBoundsException and a non-hex word makes parseInt throw NumberFormatException,
     * both of which escape to onCreateView.
     */
    protected String toPattern(String lircHexStr) {
        int code;
        // Built up by concatenation below; an input of exactly four words yields only the
        // frequency and one comma.
        String timings = "";
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and would
        // throw UnsupportedOperationException on remove.
        List<String> list = new ArrayList<String>(Arrays.asList(lircHexStr.split(" ")));

        list.remove(0);                                  //remove type
        // Each remove shifts the list, so index 0 is the next header word each time; after the
        // four removals index 0 is the first timing word.
        code = Integer.parseInt(list.remove(0), 16);    //get frequency
        list.remove(0);                                 // ONCE
        list.remove(0);                                 // REPEAT

        // Change hex string to decimal Time value
        for (int i = 0; i < list.size(); i++) {
            // On API 19 before release 4.4.3 (not HTC) the words stay as carrier-cycle counts in
            // decimal. For example, "0015" becomes "21".
            if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT)&&(Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC"))){  //...KitKat
                // RELEASE is compared as a string, so "4.4" and "4.4.2" sort before "4.4.3" and
                // take this branch, while "4.4.4" does not.
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
            } else if(((android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT))||Build.MANUFACTURER.equalsIgnoreCase("HTC")) {        //...KitKat 4.4.3+, HTC
                // On later API 19 releases, API 20 and up, and on HTC devices, counts become
                // microseconds. For example, "0015" is 21 × 26 = 546 µs. On any other device below
                // API 19 the words become plain decimal counts.
                list.set(i, Integer.toString((Integer.parseInt(list.get(i), 16) * 26)));  //26 microseconds per carrier cycle
            } else {
                // Same conversion as the first branch; only the middle branch multiplies by 26.
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
            }
        }

        //carrier frequency in Hz from the Pronto frequency word, for ConsumerIrManager.transmit
        list.add(0, Integer.toString((int) ((1000000d / (code * 0.241246)))));

        // Change ArrayList to String separated by a comma
        for (String str : list) {
            // Every value, the last one included, gets a comma after it; sendPattern relies on
            // split discarding the final empty piece.
            timings = timings + str + ","; // separate values by comma for easy splitting below
        }
        // Result shape is "frequency,t1,t2,...,", e.g. "38028,546,546," for a header followed by
        // two "0015" words on a device that uses microseconds.
        return timings;
    }

    /**
     * The annotation only marks the target API level for the build tools; the call itself is made
     * only from API 19 in onCreateView.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initIrManager() {
        // Initialise the IR emitter
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Must run before sendIrda can send; it is called only below API 19 when the "irda" service
     * was found.
     */
    public void initIrdaService() {
        // Initialise the IR device
        irdaService = getActivity().getSystemService("irda");
        // getMethod finds only public methods, looked up by name and a single String parameter.
        Class irdaServiceClass = irdaService.getClass();
        Class[] args = new Class[1];
        args[0] = String.class;
        try {
            // If the lookup fails, the exception is printed and irsendMethod stays null, which
            // sendIrda treats as no sender.
            irsendMethod = irdaServiceClass.getMethod("write_irsend", args);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every press of a registered key lands here; the SDK check picks the sender that matches the
     * one prepared in onCreateView.
     */
    @Override
    public void onClick(View v) {
        //sends the pattern of the pressed button

        clickCount++;

        // From API 19 the pattern is sent before the counter is checked, so the seventh press both
        // transmits and logs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            sendPattern(v);
            // log an analytics event every seventh click
            if(clickCount == 7) {
                clickCount = 0;
                // The event carries a fixed group id and an item id made from the hosting
                // activity's class name plus "_RC".
                Bundle bundle = new Bundle();

                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName()+"_RC");

                // Logged under the analytics "join_group" event name with the two parameters
                // above.
                analytics.logEvent("join_group", bundle);
            }

        }
        // Below API 19 the counter still rises on every press but is never checked or reset, so no
        // analytics event is logged there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            sendIrda(v);
        }

    }

    /**
     * Adds no behaviour beyond the superclass; the sender and patterns from onCreateView are
     * reused on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
