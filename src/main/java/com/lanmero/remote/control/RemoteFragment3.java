/*
 * Turns taps on a remote-control page into infrared transmissions. onCreateView inflates the
 * layout and wires a flipper button plus the listed keys to this fragment. It then fills
 * buttonPatterns with comma-separated strings that convertToPattern builds from hex codes, and
 * picks a sender: ConsumerIrManager on API 19 and later, or the reflected write_irsend method of
 * the "irda" service below that. onClick routes each tap to transmitPattern or sendIrdaCommand by
 * the same API check, and both look up the tapped view's id in buttonPatterns. On API 19 and later
 * every seventh tap also logs a Firebase Analytics event.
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

public class RemoteFragment3 extends Fragment implements View.OnClickListener{

View rootView;
/**
 * Keyed by button view id; each value is the string from convertToPattern, with the carrier value
 * first and the durations after it. Ids with no entry return null, and nothing is sent for them.
 */
SparseArray<String> buttonPatterns;
/**
 * Assigned only by initConsumerIr, so it stays null below API 19.
 */
ConsumerIrManager irManager;
/**
 * Object returned for the "irda" system service below API 19; its write_irsend method is called
 * through reflection.
 */
Object irdaService;
/**
 * Set by initIrda only when getMethod succeeds. It stays null on API 19 and later, on devices
 * without the service, or when the method is absent, and sendIrdaCommand sends nothing while it is
 * null.
 */
Method irWriteMethod;
/**
 * Set once in onCreateView from the consumer IR system feature (below API 19, from the "irda"
 * service); both send paths check it before transmitting.
 */
Boolean hasIrEmitter;
Button flipperButton;
ViewFlipper viewFlipper;
/**
 * Loaded once in onCreateView and handed to the flipper as its in and out transitions.
 */
Animation fadeInAnimation,fadeOutAnimation;

    /**
     * Counts taps handled by onClick. On API 19 and later it is reset to 0 when it reaches 7;
     * below that it only grows.
     */
    int clickCount;
    FirebaseAnalytics analytics;
/**
 * Must finish before any tap is handled, because it fills buttonPatterns and sets irManager, or
 * irdaService and irWriteMethod, which the send paths read.
 */
@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.view_flipper, container, false);
    analytics=FirebaseAnalytics.getInstance(this.getContext());
    clickCount=0;
    flipperButton = (Button)rootView.findViewById(R.id.view_flipper_button);
    viewFlipper = (ViewFlipper)rootView.findViewById(R.id.viewflipper);
    fadeInAnimation = AnimationUtils.loadAnimation(this.getContext().getApplicationContext(),android.R.anim.fade_in);
    fadeOutAnimation = AnimationUtils.loadAnimation(this.getContext().getApplicationContext(), android.R.anim.fade_out);
    viewFlipper.setInAnimation(fadeInAnimation);
    viewFlipper.setOutAnimation(fadeOutAnimation);
    // The flipper button only advances the ViewFlipper to its next child with the fades set above.
    // It does not go through onClick, so it neither sends IR nor counts toward clickCount.
    flipperButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            viewFlipper.showNext();
        }
    });
    //check whether the device has an IR emitter
    hasIrEmitter=Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? this.getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : this.getActivity().getSystemService("irda") != null;

    // Each key registers this fragment as its listener, so all of them share onClick. One Button
    // variable is reused for every lookup.
    Button btn=(Button)rootView.findViewById(R.id.mute);
    btn.setOnClickListener(this);

    btn=(Button)rootView.findViewById(R.id.powerOnOff);
    btn.setOnClickListener(this);

    btn=(Button)rootView.findViewById(R.id.buttonAV);
    btn.setOnClickListener(this);

    btn=(Button)rootView.findViewById(R.id.button0);
    btn.setOnClickListener(this);

    btn=(Button)rootView.findViewById(R.id.button1);
    btn.setOnClickListener(this);

    btn=(Button)rootView.findViewById(R.id.button2);
    btn.setOnClickListener(this);

    btn=(Button)rootView.findViewById(R.id.button3);
    btn.setOnClickListener(this);

    btn=(Button)rootView.findViewById(R.id.button4);
    btn.setOnClickListener(this);

    btn=(Button)rootView.findViewById(R.id.button5);
    btn.setOnClickListener(this);

    btn=(Button)rootView.findViewById(R.id.button6);
    btn.setOnClickListener(this);

    btn=(Button)rootView.findViewById(R.id.button7);
    btn.setOnClickListener(this);

    btn=(Button)rootView.findViewById(R.id.button8);
    btn.setOnClickListener(this);

    btn=(Button)rootView.findViewById(R.id.button9);
    btn.setOnClickListener(this);




    btn=(Button)rootView.findViewById(R.id.index);
    btn.setOnClickListener(this);

    btn=(Button)rootView.findViewById(R.id.Ch_list);
    btn.setOnClickListener(this);

    btn=(Button)rootView.findViewById(R.id.Ok_Up);
    btn.setOnClickListener(this);

    btn=(Button)rootView.findViewById(R.id.volume_UP);
    btn.setOnClickListener(this);

    btn=(Button)rootView.findViewById(R.id.channel_UP);
    btn.setOnClickListener(this);

    btn=(Button)rootView.findViewById(R.id.Ok_left);
    btn.setOnClickListener(this);

    btn=(Button)rootView.findViewById(R.id.Ok);
    btn.setOnClickListener(this);

    btn=(Button)rootView.findViewById(R.id.Ok_right);
    btn.setOnClickListener(this);

    btn=(Button)rootView.findViewById(R.id.volume_DOWN);
    btn.setOnClickListener(this);

    btn=(Button)rootView.findViewById(R.id.channel_DOWN);
    btn.setOnClickListener(this);

    btn=(Button)rootView.findViewById(R.id.OK_Down);
    btn.setOnClickListener(this);

    btn=(Button)rootView.findViewById(R.id.menu_full);
    btn.setOnClickListener(this);



    // Like Ch_list, the four colour keys are wired to onClick but get no entry in buttonPatterns
    // below, so a tap on them only raises clickCount.
    btn=(Button)rootView.findViewById(R.id.red);
    btn.setOnClickListener(this);

    btn=(Button)rootView.findViewById(R.id.green);
    btn.setOnClickListener(this);

    btn=(Button)rootView.findViewById(R.id.blue);
    btn.setOnClickListener(this);

    btn=(Button)rootView.findViewById(R.id.yellow);
    btn.setOnClickListener(this);




    // Each hex code is converted once here, so the device and release checks inside
    // convertToPattern are fixed at view creation. A second put with the same id would replace the
    // earlier string.
    buttonPatterns = new SparseArray<String>();
    buttonPatterns.put(R.id.powerOnOff,convertToPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 064C 0155 0056 0015 0E46"));
    buttonPatterns.put(R.id.mute,convertToPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 064C 0155 0056 0015 0E46"));
    buttonPatterns.put(R.id.buttonAV,convertToPattern("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 064C 0155 0056 0014 0E46"));
    buttonPatterns.put(R.id.button1,convertToPattern("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 064C 0155 0056 0014 0E46"));
    buttonPatterns.put(R.id.button2,convertToPattern("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 064C 0155 0056 0014 0E46"));
    buttonPatterns.put(R.id.button3,convertToPattern("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 064C 0155 0056 0014 0E46"));
    buttonPatterns.put(R.id.button4,convertToPattern("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 064C 0155 0056 0014 0E46"));
    buttonPatterns.put(R.id.button5,convertToPattern("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 064C 0155 0056 0014 0E46"));
    buttonPatterns.put(R.id.button6,convertToPattern("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 064C 0155 0056 0014 0E46"));
    buttonPatterns.put(R.id.button7,convertToPattern("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 064C 0155 0056 0014 0E46"));
    buttonPatterns.put(R.id.button8,convertToPattern("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 064C 0155 0056 0014 0E46"));
    buttonPatterns.put(R.id.button9,convertToPattern("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 064C 0155 0056 0014 0E46"));
    buttonPatterns.put(R.id.button0,convertToPattern("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 064C 0155 0056 0014 0E46"));

    buttonPatterns.put(R.id.index,convertToPattern("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 064C 0155 0056 0014 0E46"));

    buttonPatterns.put(R.id.volume_UP,convertToPattern("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 064C 0155 0056 0014 0E46"));
    buttonPatterns.put(R.id.volume_DOWN,convertToPattern("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 064C 0155 0056 0014 0E46"));

    buttonPatterns.put(R.id.channel_UP,convertToPattern("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 064C 0155 0056 0014 0E46"));
    buttonPatterns.put(R.id.channel_DOWN,convertToPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 064C 0155 0056 0015 0E46"));

    buttonPatterns.put(R.id.menu_full,convertToPattern("0000 006D 0022 0002 0155 00AB 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 064C 0155 0056 0014 0E46"));


    buttonPatterns.put(R.id.Ok,convertToPattern("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 064C 0155 0056 0014 0E46"));

    buttonPatterns.put(R.id.Ok_left,convertToPattern("0000 006D 0022 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 064C 0155 0056 0014 0E46"));

    buttonPatterns.put(R.id.Ok_right,convertToPattern("0000 006D 0046 0002 0155 00AC 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 064C 0155 0056 0014 0E46"));

    buttonPatterns.put(R.id.Ok_Up,convertToPattern("0000 006D 0022 0002 0155 00AB 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 064C 0155 0056 0014 0E46"));

    buttonPatterns.put(R.id.OK_Down,convertToPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 064C 0155 0056 0015 0E46"));




    // Chooses the sender once. On API 19 and later irManager is fetched even when hasIrEmitter is
    // false. Below API 19 initIrda runs only when the "irda" service exists, since it calls
    // getClass on the service object and would fail on null.
    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
        //initialize the ConsumerIrManager
        initConsumerIr();
    }
    else if((Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT&&hasIrEmitter))
    {
        //initialize the IRDA service
        initIrda();
    }

    return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    // Transmit the IR pattern for a given ConsumerIR remote control button.
    // Gets the pattern for the button from a SparseArray.
    // The SparseArray is filled in onCreateView()
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View view) {
        // Retrieve the desired pattern
        String pattern = buttonPatterns.get(view.getId());
        // If there's a pattern and we have an IR Emitter then transmit it.
        if ((pattern != null) && (hasIrEmitter)) {
            // split the comma delimited pattern
            String[] items = pattern.split(",");
            // pattern2[] is everything but items[0]
            int[] pattern2 = new int[(items.length - 1)];

            //NOTE: the first array index value, items[0], contains the IR frequency
            for (int i = 0; i < pattern2.length; i++) {
                // parseInt without a radix reads the decimal strings written by convertToPattern.
                // String.split drops the trailing empty field left by its final comma, so items
                // holds the carrier value plus one entry per duration; for example,
                // "41451,416,208," gives three items and pattern2 {416, 208}.
                pattern2[i] = Integer.parseInt(items[i + 1]);
                Log.d("PATTERN", items[i + 1]);
            }

            // An IllegalArgumentException from transmit is printed and the tap is dropped; other
            // exceptions reach the caller.
            try {
                // freq is the int value of items[0]
                irManager.transmit(Integer.parseInt(items[0]), pattern2);
                // Logged only after transmit returns, so a failed transmit leaves no FREQ entry.
                Log.d("FREQ", items[0]);
            }
            catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        } else if (!hasIrEmitter) {
        }
    }


    // Send a code to the IRDA service to use the IR blaster
    private void sendIrdaCommand(View view) {
        // Retrieve the desired pattern
        String pattern = buttonPatterns.get(view.getId());
        // If there's a pattern and we have an IR Emitter then transmit it.
        if ((pattern != null) && (hasIrEmitter) && (irWriteMethod != null)) {
            try {
                // Passes the whole comma-separated string, carrier value included, as the single
                // String argument of the method that initIrda looked up. Each reflection failure
                // below is printed and the tap is dropped.
                irWriteMethod.invoke(irdaService, pattern);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();

            } catch (IllegalAccessException e) {
                e.printStackTrace();

            } catch (InvocationTargetException e) {
                e.printStackTrace();

            }

        } else if (!hasIrEmitter) {
        }

    }


    // Convert a hex IR code in Global Cache format into a calculated frequency and
    // ON-OFF pattern series.
    // Sample input string: 0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 064C 0155 0056 0015 0E46
    // Output as a string delimited CSV
    protected String convertToPattern (String irCode) {
        // The first word is discarded, the second is parsed as hex into gcFreq, and the third and
        // fourth are discarded, so their values never reach the output; every word left is a
        // duration. The input needs at least four space-separated words, or remove(0) throws
        // IndexOutOfBoundsException.
        List<String> tempIrPatternList;
        // convert the input string into a List<String>
        tempIrPatternList = new ArrayList<String>(Arrays.asList(irCode.split(" ")));
        // Remove the first entry in the list
        // In this case always 0000
        tempIrPatternList.remove(0);
        // Parsed as base 16; for example, "0064" gives 100.
        int gcFreq = Integer.parseInt(tempIrPatternList.remove(0),16);
        // Drop the next two header entries
        tempIrPatternList.remove(0);
        tempIrPatternList.remove(0);
        // Carrier frequency computed from the frequency word
        double onePeriod= (1000000 / (gcFreq * .241246));
        // Convert hex pattern entries to decimal
        for (int i = 0; i < tempIrPatternList.size(); i++) {
            // On API 19 before 4.4.3 (not HTC) patterns don't require adjustment
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // On API 19 before 4.4.3 the durations are passed through as decimal counts. For
                // example, "0015" becomes "21".
                tempIrPatternList.set(i, Integer.toString(Integer.parseInt(tempIrPatternList.get(i), 16)));
            }
            // On later releases and HTC devices the values are scaled by 26
            else if((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                // This branch takes any release from API 19 on that the first test rejected, plus
                // HTC devices below API 19. The release test is a plain string comparison, so
                // "4.4.2" sorts before "4.4.3". For example, "0010" is 16, and times 26 gives
                // "416".
                tempIrPatternList.set(i, Integer.toString(Integer.parseInt(tempIrPatternList.get(i), 16)*26));
            }
            else {
                // Reached only by non-HTC devices below API 19, which get the plain decimal count,
                // the same as the first branch.
                tempIrPatternList.set(i, Integer.toString(Integer.parseInt(tempIrPatternList.get(i), 16)));
            }
        }
        // The computed value is truncated to an int and put first. With gcFreq 100 it is 1000000 /
        // 24.1246 ≈ 41451.9, stored as "41451". A zero word makes the division yield Infinity,
        // which the cast turns into Integer.MAX_VALUE.
        tempIrPatternList.add(0, Integer.toString((int)onePeriod));
        // Build a comma delimited string of entries from the new list
        String irCodeListStr = "";
        for (String item : tempIrPatternList) {
            // Every entry, the last included, is followed by a comma, so the result ends in ",".
            // transmitPattern depends on split dropping that trailing empty field.
            irCodeListStr += item + ",";
        }

        return irCodeListStr;
    }




    // Instantiate a ConsumerIrManager
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Uses getActivity, so it needs an attached activity. onCreateView calls it only on API 19
        // and later.
        irManager = (ConsumerIrManager) this.getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    // Instantiate a IRDAService
    public void initIrda() {
        irdaService = this.getActivity().getSystemService("irda");

        // getClass would throw on a null service, which is why onCreateView calls this only when
        // the "irda" lookup was non-null.
        Class<?> irdaClass = irdaService.getClass();
        Class<?>[] paramString = new Class[1];
        paramString[0] = String.class;
        try {
            // Looks up a public write_irsend method that takes one String. If it is absent, the
            // exception is printed and irWriteMethod stays null, which turns every later
            // sendIrdaCommand into a no-op.
            irWriteMethod = irdaClass.getMethod("write_irsend", paramString);


        } catch (NoSuchMethodException e) {
            e.printStackTrace();

        }
    }



    @Override
    public void onClick(View v) {

        // Counted before the API check, so taps on keys with no pattern and taps below API 19 also
        // raise it.
        clickCount=clickCount+1;
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
            transmitPattern(v);

            // Every seventh tap (taps 7, 14, 21 and so on) logs one JOIN_GROUP event whose item id
            // is the host activity's local class name plus "_RC". The count then starts again from
            // 0.
            if(clickCount==7)
            {
                clickCount=0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                params.putString(FirebaseAnalytics.Param.ITEM_ID,getActivity().getLocalClassName()+ "_RC");

                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP,params);
            }

        }
        else if((Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT))
        {
            // Below API 19 taps go to the reflected service and are never reported to analytics.
            sendIrdaCommand(v);
        }

    }
}
