/*
 * Turns taps on a remote-control page into infrared sends. onCreateView inflates the two-page
 * ViewFlipper layout, wires the flip button to the flipper and every remote key to this fragment,
 * reads the IR feature flag, and prepares one emitter based on API level. onClick then looks up
 * the tapped key's view id in irCodes. It hands the code to ConsumerIrManager on KitKat and later,
 * or to a reflected write_irsend method on the "irda" service object on older releases.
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

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Prima page, tab "Prima 0" of Prima_Models (RemotePagerAdapter25 position 1).
 * No IR codes are known for this page: the project and the public IR database (irdb) have none
 * for it, so its code table is empty and its keys send nothing.
 */
public class RemotePageFragment extends Fragment implements View.OnClickListener {

    View rootView;

    /**
     * Keyed by button view id. The ConsumerIrManager path splits each value on commas into a
     * frequency followed by durations, while the irda path sends the value as is.
     */
    SparseArray<String> irCodes;

    Boolean hasIrEmitter;

    ConsumerIrManager irManager;   // This is only available on kitkat or higher.

    /**
     * Pre-KitKat emitter only: the "irda" service object and the write_irsend(String) method found
     * on it, both set by initIrda and null otherwise.
     */
    Object irdaService;
    Method writeIrsend;

    Button flipButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        flipButton =  (Button)rootView.findViewById(R.id.view_flipper_button);
        viewFlipper =(ViewFlipper)rootView.findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        flipButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                viewFlipper.showNext();
            }
        });
        // This string is the consumer IR feature name. It is read before the emitter setup below,
        // whose pre-KitKat branch depends on it.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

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


        // Initialize the infrared emitter
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The manager is obtained on KitKat and later whether or not the feature exists; the
            // send path checks hasIrEmitter before using it.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            // The version check repeats what the first branch already ruled out, so only
            // hasIrEmitter decides whether initIrda runs.
            initIrda();
        }

        return rootView;
    }

    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(v);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            invokeIrsend(v);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitConsumerIr(View v) {
        String irPattern = irCodes.get(v.getId());

        if (irPattern != null && hasIrEmitter) {
            // Example: "38000,9000,4500,560" splits into four tokens. 38000 becomes the carrier
            // frequency in hertz and [9000, 4500, 560] the pattern of alternating on and off
            // microseconds.
            String[] irSignal = irPattern.split(",");
            // Sized one below the token count because token 0 holds the frequency; a code with one
            // token yields an empty pattern.
            int[] pattern = new int[irSignal.length - 1];

            // Create an array of the IR pattern required by ConsumerIrManager
            for (int i = 0; i < pattern.length; i++) {
                // A duration that is not a decimal integer throws NumberFormatException here,
                // before the try.
                pattern[i] = Integer.parseInt(irSignal[i + 1]);
                Log.d("PATTERN", irSignal[i + 1]);
            }

            // Transmit the infrared signal
            try {
                // NumberFormatException from parsing the frequency is an IllegalArgumentException,
                // so it shares the catch with values transmit refuses.
                irManager.transmit(Integer.parseInt(irSignal[0]), pattern);
                // Logged only once transmit returns, so a failed send leaves PATTERN lines without
                // a FREQ line.
                Log.d("FREQ", irSignal[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pre-KitKat send: the full code string is handed to write_irsend without splitting or
     * parsing.
     */
    private void invokeIrsend(View v) {
        String irData = irCodes.get(v.getId());

        if (irData != null && hasIrEmitter) {
            try {
                writeIrsend.invoke(irdaService, irData);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                // InvocationTargetException carries any exception thrown inside write_irsend; all
                // three failures are just printed.
                e.printStackTrace();
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Resolves write_irsend(String) on the runtime class of the "irda" service object, so it can
     * be called without a compile-time reference to that class.
     */
    public void initIrda() {
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] writeiirsend_param = new Class[]{String.class};

        try {
            writeIrsend = irdaClass.getMethod("write_irsend", writeiirsend_param);
        } catch (NoSuchMethodException e) {
            // If the method is absent, writeIrsend stays null and the failure is only printed.
            e.printStackTrace();
        }
    }

}
