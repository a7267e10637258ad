/*
 * A remote-control screen that sends fixed infrared codes when its key buttons are pressed.
 * onCreateView inflates a ViewFlipper layout and registers this fragment as the click listener on
 * the key buttons. It converts each key's hard-coded Pronto hex text into a
 * "frequency,duration,..." string with toIrPattern and stores it in irCodes by button id, then
 * prepares either the ConsumerIrManager (API 19 and up) or the reflective "irda" service (below
 * API 19). onClick looks up the clicked id in irCodes and sends it through transmitIr or
 * sendIrdaCommand by API level, logging an analytics event on every seventh click on the newer
 * path. hasIrEmitter, irCodes and the chosen transmitter are shared state that onCreateView sets
 * up before any click can arrive.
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
 * Acts as its own OnClickListener, so a single onClick serves every key button; the flipper button
 * has a separate listener.
 */
public class IrRemoteFragment11 extends Fragment implements View.OnClickListener
{
    /**
     * Maps button id to the converted "frequency,duration,...," string; filled once in
     * onCreateView and read on each click.
     */
    SparseArray<String> irCodes;
    ConsumerIrManager consumerIrManager;
    /**
     * The "irda" system service and its write_irsend method, both set by initIrda and used only
     * below API 19.
     */
    Object irdaService;
    Method irsendMethod;
    /**
     * Boxed flag set in onCreateView; both send methods unbox it, so it must be set before the
     * first click, which the listener order in onCreateView ensures.
     */
    Boolean hasIrEmitter;
    View rootView;
    /**
     * Counts key clicks toward the analytics event that onClick logs on every seventh click.
     */
    int clickCount;
    FirebaseAnalytics analytics = null;
    Animation fadeInAnimation, fadeOutAnimation;
    Button flipperButton;
    ViewFlipper viewFlipper;

    /**
     * Splits the stored string back into a carrier frequency (field 0) and an int pattern (the
     * remaining fields), then passes both to ConsumerIrManager.transmit. String.split drops the
     * empty tail left by toIrPattern's final comma, so "38029,546,210," gives three fields:
     * frequency 38029 and pattern {546, 210}. Nothing is sent when the view has no entry or
     * hasIrEmitter is false.
     */
    @TargetApi(Build.VERSION_CODES.M) private void transmitIr(View v) {
        String irCode = irCodes.get(v.getId());
        if (irCode != null && hasIrEmitter) {
            String[] arr = irCode.split(",");
            // One element fewer than the fields, because field 0 is the frequency and is not part
            // of the pattern.
            int[] intArray = new int[arr.length - 1];
            for (int i = 0; i < intArray.length; i++) {
                // Reads field i+1 so the pattern starts after the frequency; a non-numeric field
                // here throws NumberFormatException outside the try below.
                intArray[i] = Integer.parseInt(arr[i + 1]);
                Log.d("PATTERN", arr[i + 1]);
            }
            try
            {
                // Parsing the frequency sits inside the try, so a NumberFormatException from it,
                // being an IllegalArgumentException, is caught along with any
                // IllegalArgumentException from transmit; either failure is only printed and
                // nothing is sent.
                consumerIrManager.transmit(Integer.parseInt(arr[0]), intArray);
                Log.d("FREQ", arr[0]);
            }
            catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            }
        }
        else {
            if (!hasIrEmitter) {
            }
        }
    }
    /**
     * Below API 19, passes the whole stored string, frequency field included, as the single String
     * argument of the write_irsend method that initIrda looked up on the "irda" service. The call
     * is skipped when the view has no entry, there is no emitter, or the method was not found.
     */
    private void sendIrdaCommand(View v)
    {
        String irCode = irCodes.get(v.getId());
        if (irCode != null && hasIrEmitter && irsendMethod != null) {
            try
            {
                // irsendMethod and irdaService are set only when initIrda ran and found the
                // method; otherwise the condition above skips the call.
                irsendMethod.invoke(irdaService, irCode);
            }
            catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            }
            catch (IllegalAccessException e)
            {
                e.printStackTrace();
            }
            catch (InvocationTargetException e)
            {
                // InvocationTargetException wraps whatever write_irsend itself throws; all three
                // failures are only printed, so a failed send gives the user no sign.
                e.printStackTrace();
            }
        }
        else {
            if (!hasIrEmitter) {
            }
        }
    }
    // Converts a Pronto hex code into a "frequency,duration,duration,..." string.
    protected String toIrPattern(String input)
    {
        // Splitting on one space means words must be separated by exactly one space, or empty
        // strings reach parseInt. The ArrayList copy is needed because Arrays.asList is
        // fixed-size, and remove on it would throw UnsupportedOperationException.
        List<String> items = new ArrayList<String>(Arrays.asList(input.split(" ")));
        items.remove(0); // item 0
        // Parses the second word as hex and derives the value that is later inserted as the
        // carrier frequency, despite the variable's name: for 006D (109), 1000000 / (109 *
        // 0.241246) ≈ 38029.2.
        double period = 1000000d / (Integer.parseInt(items.remove(0), 16) * 0.241246); // item 2
        // The third and fourth words are dropped unused, so every remaining word is treated as a
        // duration and is not checked against a count.
        items.remove(0);   // item 3
        items.remove(0);   // item 4
        // Rewrites each remaining hex word in place as a decimal string. The branch depends only
        // on Build values, so every word of every code on one device takes the same branch.
        for (int i = 0; i < items.size(); i++)
        {
            // On API 19 before 4.4.3 on non-HTC devices each duration stays as a count of carrier
            // periods, converted from hex to decimal only.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // RELEASE.compareTo compares strings lexicographically, so "4.4" and "4.4.2" sort
                // below "4.4.3" while "4.4.4" does not; here 0015 becomes 21.
                items.set(i, Integer.toString(Integer.parseInt(items.get(i), 16)));
            }
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Reached on API 19 from 4.4.3 on, on any later API, and on any HTC build: each
                // count is multiplied by 26, so 0015 (21) becomes 546.
                items.set(i, Integer.toString(Integer.parseInt(items.get(i), 16) * 26));
            }
            else {
                // Below API 19 on non-HTC builds the count is only turned into decimal, so 0015
                // stays 21; this is the form sendIrdaCommand passes on.
                items.set(i, Integer.toString(Integer.parseInt(items.get(i), 16)));
            }
        }
        //Insert the carrier frequency at 0.
        items.add(0, Integer.toString((int) (period)));
        // Joins every item with a comma after each one, including the last, which transmitIr's
        // split then discards. The frequency was truncated by the int cast before insertion, so
        // 38029.2 is stored as 38029.
        String result = "";
        for (String temp : items)
        {
            result += temp + ",";
        }
        return result;
    }
    /**
     * Gets the ConsumerIrManager from the host activity, so the fragment must be attached;
     * onCreateView calls it on API 19 and up whether or not an emitter was found.
     */
    @TargetApi(Build.VERSION_CODES.M) public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }
    /**
     * Looks up the "irda" system service and, through reflection, its public write_irsend(String)
     * method. onCreateView calls this only below API 19 when hasIrEmitter is true, which on that
     * path means the service was non-null, so getClass is not called on null. If the method is
     * absent, the exception is printed, irsendMethod stays null, and sendIrdaCommand then does
     * nothing.
     */
    public void initIrda() {
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] intArgsClass = new Class[1];
        intArgsClass[0] = String.class;
        try {
            irsendMethod = irdaClass.getMethod("write_irsend", intArgsClass);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }
    /**
     * Handles every key button. clickCount rises on each click on both paths, even when nothing is
     * sent. It is reset only on the API 19+ path, when the event fires on the seventh click; below
     * API 19 it keeps growing and no event is logged.
     */
    @Override public void onClick(View v) {
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(v);
            if (clickCount == 7) {
                clickCount = 0;
                // The event carries a fixed group id and an item id made of the host activity's
                // local class name plus "_RC". analytics is set in onCreateView before any
                // listener is attached, so it is non-null here.
                Bundle joinGroupParams = new Bundle();
                joinGroupParams.putString("group_id", "Remote_Button_Clicks");
                joinGroupParams.putString("item_id", getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", joinGroupParams);
            }
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrdaCommand(v);
        }
    }

    /**
     * Builds the screen and all IR state in a fixed order: analytics and flipper first, then
     * hasIrEmitter, then the click listeners, then the code table, and last the transmitter for
     * this API level. Clicks are handled only after this returns, so attaching listeners before
     * irCodes is filled does no harm.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;
        flipperButton = rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = rootView.findViewById(R.id.viewflipper);
        // Both fades are loaded from the application context and set as the flipper's in and out
        // transitions, so showNext cross-fades between its child views.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flipper button has its own listener, so pressing it advances the flipper without
        // reaching this fragment's onClick: it counts no click and sends no IR.
        flipperButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                viewFlipper.showNext();
            }
        });
        // On API 19 and up, asks the package manager for the consumer IR feature; below that, an
        // emitter is assumed whenever the "irda" service exists. initIrda relies on this value, so
        // it must be computed before the transmitter setup at the end.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;
        //Reference all the buttons on the screen and add the listener to them.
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
        //Hard code the IR Sequences.
        //Pattern for keys
        irCodes = new SparseArray<>();
        // Every button given this listener above has an entry here, all 29, so no key click finds
        // a null code. Each string is converted once with this device's Build values and stored by
        // button id for transmitIr and sendIrdaCommand.
        irCodes.put(R.id.powerOnOff, toIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0622 0156 0055 0016 0622"));
        irCodes.put(R.id.mute, toIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0016 0E43"));
        irCodes.put(R.id.buttonAV, toIrPattern("0000 006D 0022 0002 0156 00AD 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0040 0016 003F 0016 003F 0016 003F 0016 0016 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0040 0016 003F 0016 003F 0016 0626 0156 0055 0016 0626"));
        irCodes.put(R.id.button1, toIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 162E 0156 0055 0015 0E48"));
        irCodes.put(R.id.button2, toIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0623 0156 0055 0015 0E49"));
        irCodes.put(R.id.button3, toIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0624 0156 0055 0015 0E46"));
        irCodes.put(R.id.button4, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0622 0156 0055 0015 0E45"));
        irCodes.put(R.id.button5, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0015 0E45"));
        irCodes.put(R.id.button6, toIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0623 0156 0055 0016 0E46"));
        irCodes.put(R.id.button7, toIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0015 0040 0015 0016 0015 0040 0015 0623 0156 0055 0015 0E49"));
        irCodes.put(R.id.button8, toIrPattern("0000 006D 0000 0022 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0040 0016 003F 0016 0040 0016 003F 0016 0F78"));
        irCodes.put(R.id.button9, toIrPattern("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0621 0155 0055 0015 0E3F"));
        irCodes.put(R.id.button0, toIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0624 0156 0055 0015 0E46"));
        irCodes.put(R.id.index, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0621 0156 0055 0016 0E43"));
        irCodes.put(R.id.Ch_list, toIrPattern("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 061E 0156 0055 0015 061E"));
        irCodes.put(R.id.volume_UP, toIrPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0624 0156 0055 0016 0E44"));
        irCodes.put(R.id.volume_DOWN, toIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0622 0156 0055 0016 0E46"));
        irCodes.put(R.id.channel_UP, toIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0624 0156 0055 0015 0E46"));
        irCodes.put(R.id.channel_DOWN, toIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0015 0E45"));
        irCodes.put(R.id.menu_full, toIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0015 0E45"));
        irCodes.put(R.id.Ok, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0015 0E45"));
        irCodes.put(R.id.Ok_left, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0621 0155 0055 0016 0E42"));
        irCodes.put(R.id.Ok_right, toIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0624 0156 0055 0016 0E47"));
        irCodes.put(R.id.Ok_Up, toIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0015 0E46"));
        irCodes.put(R.id.OK_Down, toIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0622 0155 0055 0015 0E43"));
        irCodes.put(R.id.red, toIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0622 0157 0055 0015 0622"));
        irCodes.put(R.id.green, toIrPattern("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 061E 0156 0055 0015 061E"));
        irCodes.put(R.id.blue, toIrPattern("0000 006D 0000 0022 0156 00AC 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0041 0015 0040 0015 0040 0015 0041 0015 0040 0015 0015 0016 003F 0016 003F 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0F7A"));
        irCodes.put(R.id.yellow, toIrPattern("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0621 0155 0055 0016 0621"));
        // Prepares one transmitter: ConsumerIrManager on API 19 and up, or the reflective irda
        // method below that, but only when an emitter was found; otherwise irsendMethod stays null
        // and sendIrdaCommand skips every click.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.initConsumerIr();
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            this.initIrda();
        }
        return rootView;
    }
    /**
     * Adds nothing to the base Fragment behaviour; all IR state is built in onCreateView, not on
     * resume.
     */
    @Override public void onResume()
    {
        super.onResume();
    }
}
