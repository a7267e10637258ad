/*
 * Turns taps on a remote-control screen into infrared transmissions. onCreateView inflates a
 * flipper layout and makes this fragment the click listener for each listed remote key. It then
 * decides whether an IR emitter exists and runs each hex code through toPulseTimings into a
 * "frequency,pulse,pulse,..." string, stored in patternCodes under the key's view id. On API 19
 * (KITKAT) and later, onClick splits that string back into integers for ConsumerIrManager. Below
 * API 19 it hands the string unchanged to a write_irsend method found by reflection on the "irda"
 * system service. On the newer path, every seventh tap also logs a Firebase Analytics event.
 */
package com.lanmero.remote.control;

import android.annotation.TargetApi;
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
 * The fragment is itself the listener for the remote keys, so the single onClick routes every key
 * by the id of the view that was tapped.
 */
public class IrRemoteFragment66 extends Fragment implements View.OnClickListener {
    View rootView;
    /**
     * Keyed by button view id. Each value is a string built by toPulseTimings: the carrier
     * frequency first, then the pulses, with a trailing comma. The table is filled once in
     * onCreateView, so the device-dependent scaling is fixed when the view is created.
     */
    SparseArray<String> patternCodes;

    /**
     * Assigned only on API 19 and later by setupConsumerIr, which must run before any click
     * reaches sendConsumerIr.
     */
    ConsumerIrManager consumerIrManager;

    /**
     * Assigned only below API 19 and only when the irda service was found; it is the receiver
     * object for writeIrsendMethod.
     */
    Object irdaService;
    /**
     * Stays null if setupIrdaService never runs or its lookup fails, and sendIrdaCommand then does
     * nothing.
     */
    Method writeIrsendMethod;
    /**
     * A boxed Boolean that is null until onCreateView assigns it; both send methods unbox it, so
     * neither may run before the view is created.
     */
    Boolean hasIrEmitter;



    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    Button flipButton;
    /**
     * Counts taps on the remote keys only, not on the flip button, which has its own listener. It
     * is reset to zero only on the API 19+ path after the seventh tap.
     */
    int clickCount;
    FirebaseAnalytics analytics;


    /**
     * Looks up the tapped key's stored string, splits it on commas and transmits it. String.split
     * drops trailing empty strings, so "41451,416,572," yields three parts: index 0 is the
     * frequency and a two-slot array receives 416 and 572. Unknown ids, or a device without an
     * emitter, fall through silently. onClick calls this only on API 19 and later.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIr(View v) {
        String pulseTiming = patternCodes.get(v.getId());
        //if a pulse timing exists send it, if not do nothing
        if (pulseTiming != null && hasIrEmitter) {
            String[] split = pulseTiming.split(",");

            // One slot per pulse: the part count minus the leading frequency.
            int[] pulsetimings = new int[split.length-1];

            for (int i = 0; i < pulsetimings.length; i++)
            {
            // Offset by one so split[0], the frequency, is skipped.
            pulsetimings[i] = Integer.parseInt(split[i+1]);
            Log.d("PATTERN", split[i+1]);
            }

            try {
                // Parsing happens inside the try, so a NumberFormatException here is caught too,
                // since it is a subclass of IllegalArgumentException.
                int carrierFrequency = Integer.parseInt(split[0]);
                consumerIrManager.transmit(carrierFrequency, pulsetimings);
                Log.d("FREQ", split[0]);

            }
            catch (IllegalArgumentException IfFrequencyOutOfBounds)
            {
                // The failure is only printed. The tap then sends nothing but has already been
                // counted by onClick.
                IfFrequencyOutOfBounds.printStackTrace();
            }
        }
    }

    /**
     * The pre-API 19 path passes the whole stored string, frequency first and trailing comma
     * included, to write_irsend on the irda service object. It needs irdaService and
     * writeIrsendMethod from setupIrdaService; if the method was not found, it is null and the tap
     * is ignored.
     */
    private void sendIrdaCommand(View v) {
        String pulseTiming = patternCodes.get(v.getId());
        //if a pulse timing exists send it, if not do nothing
        if (pulseTiming != null && hasIrEmitter && writeIrsendMethod != null) {
            try
            {
                // A single String argument matches the one-parameter signature looked up in
                // setupIrdaService.
                writeIrsendMethod.invoke(irdaService,pulseTiming);
            }
            catch (IllegalArgumentException iae)
            {
                iae.printStackTrace();
            }
            catch (IllegalAccessException iaae)
            {
                iaae.printStackTrace();
            }
            catch (InvocationTargetException ite)
            {
                // InvocationTargetException wraps whatever write_irsend itself threw. Like the
                // other reflection failures it is printed, and the tap is dropped.
                ite.printStackTrace();
            }
        }
    }

    /**
     * Converts a space-separated hex code into the comma-separated form stored in patternCodes.
     * Token 1 becomes the frequency, tokens 0, 2 and 3 are discarded, and each later token becomes
     * one decimal pulse, scaled per device. On API 19 at 4.4.3 or above, "0000 0064 0000 0000 0010
     * 0016" gives frequency 1000000/(0.241246*100), about 41451.46, truncated to 41451. The pulses
     * become 16*26 = 416 and 22*26 = 572, returning "41451,416,572,". Fewer than four tokens makes
     * a remove throw IndexOutOfBoundsException; a non-hex token throws NumberFormatException.
     */
    protected String toPulseTimings(String intString){
        //Example string: 0000 xxxx yyyy zzzz[...]
        //Goes to frequency,[...],

        List<String> list = new ArrayList<String>(Arrays.asList(intString.split(" ")));
        //Remove "0000" from the front of the list
        list.remove(0);
        //Remove the carrier freq so we can save it off
        int carrierFreq = Integer.parseInt(list.remove(0), 16);
        //Remove the next two header values, they aren't used
        list.remove(0);
        // With this remove, the list now starts at the first pulse token, so the loop below
        // converts only pulses.
        list.remove(0);

        // How pulses are scaled depends on the device. Take 0016 (22): on API 19 before 4.4.3 it becomes
        // "22", on 4.4.3+ or on HTC it becomes 22*26 = "572". On any other device it becomes
        // "22" too.
        for (int i=0; i<list.size(); i++){
            // API 19 before 4.4.3 is tested first; an HTC device skips it and gets the ×26 value.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Version strings are compared as text, so "4.4" and "4.4.2" sort before "4.4.3"
                // and take this unscaled branch.
                list.set(i,Integer.toString(Integer.parseInt(list.get(i), 16)));
            }
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                // Reached on API 20 and later, on API 19 at release 4.4.3 or above, and on
                // manufacturer-matched devices at any API level.
                list.set(i,Integer.toString(Integer.parseInt(list.get(i), 16) * 26));
            }
            else {
                // Only devices below API 19 whose manufacturer does not match land here; they keep
                // the plain decimal value.
                list.set(i,Integer.toString(Integer.parseInt(list.get(i), 16)));
            }
        }

        //Put the carrier frequency back in front
        list.add(0,Integer.toString((int) (1000000/(0.241246*carrierFreq))));

        // Each entry, the last one included, gets a comma after it; sendConsumerIr depends on
        // split discarding the resulting empty tail.
        String s = "";
        for (String p : list) {
            s+=p + ",";
        }
        //return comma-separated frequency and pulse timings
        return s;
    }

    /**
     * The service name matches Context.CONSUMER_IR_SERVICE. onCreateView calls this on the API 19+
     * path whether or not an emitter was detected, and sendConsumerIr uses the result without a
     * null check.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void setupConsumerIr()
    {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");
    }

    /**
     * Resolves a write_irsend(String) method on the runtime class of the irda service, so
     * sendIrdaCommand can call it by reflection.
     */
    public void setupIrdaService()
    {
        // This is dereferenced on the next line, so the "irda" service must exist. The caller only
        // runs this when the irda service is present.
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] parameter = new Class[1];
        parameter[0] = String.class;
        try
        {
            // getMethod finds only public methods, inherited ones included; a miss leaves
            // writeIrsendMethod null.
            writeIrsendMethod = irdaClass.getMethod("write_irsend", parameter);
        }
        catch (NoSuchMethodException nsme)
        {
            nsme.printStackTrace();
        }
    }

    /**
     * Shared handler for every remote key wired up in onCreateView. Each tap is counted before the
     * version check. On API 19+, the tap is transmitted and then the counter is tested: taps 1 to
     * 6 only transmit, while tap 7 transmits, logs a "join_group" event and resets the count to 0.
     * Below API 19 the tap goes through the irda path, and the count is never reset there.
     */
    @Override
    public void onClick(View v) {
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendConsumerIr(v);
            if (clickCount == 7)
            {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks" );
                // The item id joins the hosting activity's local class name with "_RC", so events
                // from different hosting activities stay distinct.
                bundle.putString("item_id", getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", bundle);

            }
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrdaCommand(v);
        }
    }

    /**
     * Builds the remote in one pass: views and animations, the flip button, emitter detection, key
     * wiring, the pattern table and finally the platform IR backend. hasIrEmitter is computed
     * before the backend setup because the pre-API 19 branch depends on it. Keys are wired before
     * patternCodes exists, but taps cannot arrive until the returned view is shown.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        analytics = FirebaseAnalytics.getInstance(getContext());

        // Reset on every view creation, so the seventh-tap count starts over when the view is
        // rebuilt.
        clickCount = 0;

        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_out);

        // Each showNext on the flipper then fades the old page out and the new one in.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // The flip button has its own listener, so its taps skip onClick, are not counted and send
        // no IR.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });

        // On API 19+ the emitter is judged by the package manager's "android.hardware.consumerir"
        // feature; below that, by whether an "irda" system service exists. setupIrdaService relies
        // on this second check having been true.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getActivity().getSystemService("irda") != null;

        // Each remote key below shares this fragment as its listener, and onClick picks the
        // pattern by the key's view id.
        Button mute = ((Button) rootView.findViewById(R.id.mute));
        mute.setOnClickListener(this);
        Button powerOnOff = ((Button) rootView.findViewById(R.id.powerOnOff));
        powerOnOff.setOnClickListener(this);
        Button buttonAV = ((Button) rootView.findViewById(R.id.buttonAV));
        buttonAV.setOnClickListener(this);
        Button button0 = ((Button) rootView.findViewById(R.id.button0));
        button0.setOnClickListener(this);
        Button button1 = ((Button) rootView.findViewById(R.id.button1));
        button1.setOnClickListener(this);
        Button button2 = ((Button) rootView.findViewById(R.id.button2));
        button2.setOnClickListener(this);
        Button button3 = ((Button) rootView.findViewById(R.id.button3));
        button3.setOnClickListener(this);
        Button button4 = ((Button) rootView.findViewById(R.id.button4));
        button4.setOnClickListener(this);
        Button button5 = ((Button) rootView.findViewById(R.id.button5));
        button5.setOnClickListener(this);
        Button button6 = ((Button) rootView.findViewById(R.id.button6));
        button6.setOnClickListener(this);
        Button button7 = ((Button) rootView.findViewById(R.id.button7));
        button7.setOnClickListener(this);
        Button button8 = ((Button) rootView.findViewById(R.id.button8));
        button8.setOnClickListener(this);
        Button button9 = ((Button) rootView.findViewById(R.id.button9));
        button9.setOnClickListener(this);
        Button index = ((Button) rootView.findViewById(R.id.index));
        index.setOnClickListener(this);
        Button chList = ((Button) rootView.findViewById(R.id.Ch_list));
        chList.setOnClickListener(this);
        Button OkUp = ((Button) rootView.findViewById(R.id.Ok_Up));
        OkUp.setOnClickListener(this);
        Button volumeUp = ((Button) rootView.findViewById(R.id.volume_UP));
        volumeUp.setOnClickListener(this);
        Button channelUp = ((Button) rootView.findViewById(R.id.channel_UP));
        channelUp.setOnClickListener(this);
        Button OkLeft = ((Button) rootView.findViewById(R.id.Ok_left));
        OkLeft.setOnClickListener(this);
        Button Ok = ((Button) rootView.findViewById(R.id.Ok));
        Ok.setOnClickListener(this);
        Button OkRight = ((Button) rootView.findViewById(R.id.Ok_right));
        OkRight.setOnClickListener(this);
        Button volumeDown = ((Button) rootView.findViewById(R.id.volume_DOWN));
        volumeDown.setOnClickListener(this);
        Button channelDown = ((Button) rootView.findViewById(R.id.channel_DOWN));
        channelDown.setOnClickListener(this);
        Button OkDown = ((Button) rootView.findViewById(R.id.OK_Down));
        OkDown.setOnClickListener(this);
        Button menuFull = ((Button) rootView.findViewById(R.id.menu_full));
        menuFull.setOnClickListener(this);
        Button red = ((Button) rootView.findViewById(R.id.red));
        red.setOnClickListener(this);
        Button green = ((Button) rootView.findViewById(R.id.green));
        green.setOnClickListener(this);
        Button blue = ((Button) rootView.findViewById(R.id.blue));
        blue.setOnClickListener(this);
        Button yellow = ((Button) rootView.findViewById(R.id.yellow));
        yellow.setOnClickListener(this);

        // Each code is converted once here, so later taps only split and parse a ready string. A
        // key id without an entry sends nothing, because both send methods skip a null lookup.
        patternCodes = new SparseArray<String>();
        patternCodes.put(R.id.powerOnOff, toPulseTimings("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05A3 0156 0055 0015 0E46"));
        patternCodes.put(R.id.mute, toPulseTimings("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0015 0040 0015 05A5 0156 0055 0015 0E47"));
        patternCodes.put(R.id.buttonAV, toPulseTimings("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 05A6 0156 0055 0015 0E48"));
        patternCodes.put(R.id.button1, toPulseTimings("0000 006D 0022 0002 0156 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05A1 0155 0055 0015 0E3E"));
        patternCodes.put(R.id.button2, toPulseTimings("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05A6 0156 0055 0015 0E48"));
        patternCodes.put(R.id.button3, toPulseTimings("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05A5 0156 0055 0015 0E45"));
        patternCodes.put(R.id.button4, toPulseTimings("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0040 0015 0040 0015 0040 0015 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05A3 0156 0055 0015 0E46"));
        patternCodes.put(R.id.button5, toPulseTimings("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05A3 0156 0055 0015 0E46"));
        patternCodes.put(R.id.button6, toPulseTimings("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05A4 0156 0055 0015 0E47"));
        patternCodes.put(R.id.button7, toPulseTimings("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05A2 0155 0055 0015 0E3F"));
        patternCodes.put(R.id.button8, toPulseTimings("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05A6 0156 0055 0015 0E48"));
        patternCodes.put(R.id.button9, toPulseTimings("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05A6 0156 0055 0015 0E49"));
        patternCodes.put(R.id.button0, toPulseTimings("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 05A3 0156 0055 0015 0E47"));
        patternCodes.put(R.id.index, toPulseTimings("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 05A2 0155 0055 0015 0E40"));
        patternCodes.put(R.id.Ch_list, toPulseTimings("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05A6 0156 0055 0015 0E48"));
        patternCodes.put(R.id.volume_UP, toPulseTimings("0000 006D 0022 0002 0153 00AA 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003E 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003E 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0598 0153 0054 0016 0E2A"));
        patternCodes.put(R.id.volume_DOWN, toPulseTimings("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 05A5 0155 0055 0015 0E45"));
        patternCodes.put(R.id.channel_UP, toPulseTimings("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0015 05A6 0156 0055 0015 0E48"));
        patternCodes.put(R.id.channel_DOWN, toPulseTimings("0000 006D 0022 0002 0154 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 059E 0154 0055 0016 0E36"));
        patternCodes.put(R.id.menu_full, toPulseTimings("0000 006D 0022 0002 0155 00AA 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 059B 0154 0055 0016 0E32"));
        patternCodes.put(R.id.Ok, toPulseTimings("0000 006D 0022 0002 0156 00AC 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 05A5 0155 0055 0015 0E43"));
        patternCodes.put(R.id.Ok_left, toPulseTimings("0000 006D 0022 0002 0155 00AC 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 05A3 0155 0055 0016 0E40"));
        patternCodes.put(R.id.Ok_right, toPulseTimings("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 059F 0155 0055 0015 0E3B"));
        patternCodes.put(R.id.Ok_Up, toPulseTimings("0000 006D 0022 0002 0157 00AB 0015 0016 0015 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0016 0015 003F 0016 05A5 0156 0055 0015 0E45"));
        patternCodes.put(R.id.OK_Down, toPulseTimings("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05A3 0156 0055 0015 0E47"));
        patternCodes.put(R.id.red, toPulseTimings("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05A4 0156 0055 0015 0E48"));
        patternCodes.put(R.id.green, toPulseTimings("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05A5 0156 0055 0015 0E47"));
        patternCodes.put(R.id.blue, toPulseTimings("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 05A6 0156 0055 0015 0E48"));
        patternCodes.put(R.id.yellow, toPulseTimings("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 05A3 0156 0055 0015 0E45"));


        // Picks the backend by API level, mirroring the split in onClick. The ConsumerIrManager is
        // fetched even without an emitter, while the irda setup runs only when the service exists,
        // since setupIrdaService dereferences it straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setupConsumerIr();
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            setupIrdaService();
        }

        return rootView;

    }

    /**
     * Only defers to the base Fragment. Nothing is re-detected on resume, so the backend chosen in
     * onCreateView stays in use.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
