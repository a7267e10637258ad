/*
 * Shows a remote-control screen whose buttons send infrared codes. It uses the platform
 * ConsumerIrManager on KitKat and later, and a system service named "irda", reached by reflection,
 * on older releases. When the view is built, each button id is mapped to a pattern string made by
 * toIrPattern from a Pronto hex code, so each click only looks up and sends a string that was
 * converted once. onClick picks transmitPattern or sendIrda by SDK level. Both read patternsById
 * and hasIrSupport, so onCreateView must run before any click is handled. A separate button cycles
 * the pages of a ViewFlipper, and on KitKat and later every seventh remote click logs a Firebase
 * Analytics event.
 */
package com.lanmero.remote.control;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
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
 * The fragment is itself the click listener for every remote button, so one onClick handles them
 * all and tells them apart by view id.
 */
public class RemoteControlFragment74 extends android.support.v4.app.Fragment implements View.OnClickListener{

    /**
     * The framework re-creates fragments through a public no-argument constructor, so this must
     * stay even though it is empty; all setup happens in onCreateView.
     */
    public RemoteControlFragment74(){}
    FirebaseAnalytics analytics;
    /**
     * Counts remote-button clicks since the last analytics event; onCreateView resets it each time
     * the view is built, and onClick resets it to zero on reaching 7, but only on KitKat and
     * later.
     */
    int clickCount;
    View rootView;
    /**
     * irService and irWriteMethod are set only by initIrda on releases before KitKat;
     * irWriteMethod stays null if the service has no public write_irsend(String) method, and
     * sendIrda checks for that before invoking.
     */
    Object irService;
    Method irWriteMethod;

    ViewFlipper viewFlipper;
    Button flipButton;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    /**
     * Set by initConsumerIr on KitKat and later; transmitPattern uses it with no null check of its
     * own and relies on hasIrSupport to keep it from being used when the device lacks the feature.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Maps a button's view id to its pattern string: carrier frequency first, then durations, all
     * comma-separated, with the trailing comma left by toIrPattern.
     */
    SparseArray<String> patternsById;

    /**
     * Boxed Boolean that stays null until onCreateView; both send methods unbox it, so it must be
     * set before any click reaches them.
     */
    Boolean hasIrSupport;

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View view) {
        // An id with no entry gives null here, and the click then sends nothing.
        String stringPattern = patternsById.get(view.getId());
        if (stringPattern != null) {
            if (hasIrSupport) {
                // String.split drops trailing empty strings, so the trailing comma adds no empty
                // token; token 0 is the frequency and the rest form the pattern, hence length - 1.
                // Example: "41451,546,572," gives tokens ["41451","546","572"], pattern {546, 572}
                // and frequency 41451.
                String[] irPatternTokens = stringPattern.split(",");
                int[] irPattern = new int[irPatternTokens.length - 1];
                for (int i = 0; i < irPattern.length; i++) {
                    // The index is shifted by one to skip the frequency token; a non-numeric token
                    // throws NumberFormatException here, outside the try below.
                    irPattern[i] = Integer.parseInt(irPatternTokens[i + 1]);
                    Log.d("PATTERN", irPatternTokens[i + 1]);
                }
                try {
                    // The frequency is parsed inside the try, so an IllegalArgumentException from
                    // that parse or from transmit is printed and swallowed, and the click handler
                    // carries on.
                    consumerIrManager.transmit(Integer.parseInt(irPatternTokens[0]), irPattern);
                    Log.d("FREQ", irPatternTokens[0]);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void sendIrda(View view) {
        String stringPattern = patternsById.get(view.getId());
        if (stringPattern != null) {
            // The whole converted string, trailing comma included, is passed as the single String
            // argument; nothing is sent when initIrda found no write_irsend method.
            if (hasIrSupport && irWriteMethod != null) {
                try {
                    // irService is the object returned by getSystemService("irda"); reflection
                    // failures and any exception thrown inside the called method, wrapped as
                    // InvocationTargetException, are printed and dropped.
                    irWriteMethod.invoke(irService, stringPattern);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." form
    protected String toIrPattern(String pronto) {
        // Words are split on a single space, so the code must use exactly one space between words;
        // copying into an ArrayList allows the removes and sets below, which the fixed-size list
        // from Arrays.asList does not.
        List<String> list = new ArrayList<>(Arrays.asList(pronto.split(" ")));

        list.remove(0); // Discard prefix

        int frequency = Integer.parseInt(list.remove(0), 16); // Parse frequency

        // Turns the frequency word into the number written at the head of the result. Example:
        // word 0064 (100) gives 1000000.0 / (100 * 0.241246), about 41451.46, cast down to 41451.
        // A zero word divides by zero in floating point, and the cast of Infinity gives
        // Integer.MAX_VALUE.
        frequency = (int)(1000000.0 / (frequency * 0.241246) );

        list.remove(0);list.remove(0); // Discard both burst pair counts

        // Every word left after the four header words is a duration and is rewritten in place, so
        // the list keeps its length; the platform tests give the same branch for every word.
        for (int i = 0; i < list.size(); i++) {
            // On SDK 19 before 4.4.3 (not HTC) the duration is kept as a count of carrier cycles,
            // only converted from hex to decimal, e.g. 0015 becomes 21.
            if ( Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC") ) {
                list.set(i, Integer.toString((Integer.parseInt(list.get(i), 16))) );
            }else if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                list.set(i, Integer.toString((Integer.parseInt(list.get(i), 16)*26)) );
            }else {
                list.set(i, Integer.toString((Integer.parseInt(list.get(i), 16))) );
            }
        }
        // The frequency is inserted only after the loop so that it is not itself rescaled.
        list.add(0, Integer.toString(frequency));

        // Every element, the last included, is followed by a comma, so ["41451","546","572"]
        // becomes "41451,546,572,". A code with only its four header words yields just the
        // frequency and a comma, which transmitPattern turns into an empty pattern.
        Iterator<String> it = list.iterator();
        String result = "";
        while(it.hasNext()){
            result = result + it.next() + ",";
        }
        return result;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Called from onCreateView on KitKat and later whether or not the feature exists;
        // getActivity must be non-null, so the fragment has to be attached.
        consumerIrManager = (ConsumerIrManager)getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrda() {
        // Only called before KitKat and when hasIrSupport is true, which there means this same
        // lookup returned non-null, so getClass has an object to work on.
        irService = getActivity().getSystemService("irda");
        Class<?> irDevice = irService.getClass();
        Class<?>[] parameter = new Class<?>[1];
        parameter[0] = String.class;
        try {
            // getMethod finds public methods only, inherited ones included; on
            // NoSuchMethodException the field keeps its earlier value, which is null unless an
            // earlier view creation found the method.
            irWriteMethod = irDevice.getMethod("write_irsend", parameter);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Counted on every release, but only the KitKat branch below resets it, so before KitKat
        // it only grows.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The code is sent before the analytics check, so logging never delays or blocks the
            // transmission.
            transmitPattern(view);
            // Clicks 1 to 6 only transmit; the 7th transmits, logs one JOIN_GROUP event whose item
            // id is the activity's local class name followed by "_RC", and resets the count, so
            // the 14th click logs again.
            if ( clickCount == 7){
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, this.getActivity().getLocalClassName() + "_" + "RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                this.sendIrda(view);
            }
        }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(
                R.layout.view_flipper, container, false);

        // Obtained before any button gets a listener, so onClick can always log.
        analytics = FirebaseAnalytics.getInstance(getContext());

        clickCount = 0;

        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both animations are set on the flipper below, so every page change fades the old page
        // out and the new one in.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // The flip button has its own listener, not this fragment, so its clicks are not counted
        // and send no IR code; showNext wraps from the last child back to the first.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });


        // On KitKat and later, support means the package manager reports the consumer IR feature;
        // before KitKat it means an "irda" system service exists. The value decides both the setup
        // at the end of this method and whether any click sends.
        hasIrSupport = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;

        // Every remote button shares this fragment as listener; a button added here also needs a
        // matching entry in patternsById below, or its clicks are counted but send nothing.
        Button myButton = (Button)rootView.findViewById(R.id.mute);
        myButton.setOnClickListener(this);

        myButton = (Button)rootView.findViewById(R.id.powerOnOff);
        myButton.setOnClickListener(this);

        myButton = (Button)rootView.findViewById(R.id.buttonAV);
        myButton.setOnClickListener(this);

        myButton = (Button)rootView.findViewById(R.id.button0);
        myButton.setOnClickListener(this);

        myButton = (Button)rootView.findViewById(R.id.button1);
        myButton.setOnClickListener(this);

        myButton = (Button)rootView.findViewById(R.id.button2);
        myButton.setOnClickListener(this);

        myButton = (Button)rootView.findViewById(R.id.button3);
        myButton.setOnClickListener(this);

        myButton = (Button)rootView.findViewById(R.id.button4);
        myButton.setOnClickListener(this);

        myButton = (Button)rootView.findViewById(R.id.button5);
        myButton.setOnClickListener(this);

        myButton = (Button)rootView.findViewById(R.id.button6);
        myButton.setOnClickListener(this);

        myButton = (Button)rootView.findViewById(R.id.button7);
        myButton.setOnClickListener(this);

        myButton = (Button)rootView.findViewById(R.id.button8);
        myButton.setOnClickListener(this);

        myButton = (Button)rootView.findViewById(R.id.button9);
        myButton.setOnClickListener(this);

        myButton = (Button)rootView.findViewById(R.id.index);
        myButton.setOnClickListener(this);

        myButton = (Button)rootView.findViewById(R.id.Ch_list);
        myButton.setOnClickListener(this);

        myButton = (Button)rootView.findViewById(R.id.Ok_Up);
        myButton.setOnClickListener(this);

        myButton = (Button)rootView.findViewById(R.id.volume_UP);
        myButton.setOnClickListener(this);

        myButton = (Button)rootView.findViewById(R.id.channel_UP);
        myButton.setOnClickListener(this);

        myButton = (Button)rootView.findViewById(R.id.Ok_left);
        myButton.setOnClickListener(this);

        myButton = (Button)rootView.findViewById(R.id.Ok);
        myButton.setOnClickListener(this);

        myButton = (Button)rootView.findViewById(R.id.Ok_right);
        myButton.setOnClickListener(this);

        myButton = (Button)rootView.findViewById(R.id.volume_DOWN);
        myButton.setOnClickListener(this);

        myButton = (Button)rootView.findViewById(R.id.channel_DOWN);
        myButton.setOnClickListener(this);

        myButton = (Button)rootView.findViewById(R.id.OK_Down);
        myButton.setOnClickListener(this);

        myButton = (Button)rootView.findViewById(R.id.menu_full);
        myButton.setOnClickListener(this);

        myButton = (Button)rootView.findViewById(R.id.red);
        myButton.setOnClickListener(this);

        myButton = (Button)rootView.findViewById(R.id.green);
        myButton.setOnClickListener(this);

        myButton = (Button)rootView.findViewById(R.id.blue);
        myButton.setOnClickListener(this);

        myButton = (Button)rootView.findViewById(R.id.yellow);
        myButton.setOnClickListener(this);

        // Rebuilt each time the view is created; every code is converted here, on the main thread,
        // rather than on each click.
        patternsById = new SparseArray<>();

        // Each code in this block goes through toIrPattern, so all share its header handling and
        // per-release scaling; a replacement code must be a Pronto string in the same
        // single-space-separated form.
        patternsById.put(R.id.powerOnOff,toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsById.put(R.id.mute,toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsById.put(R.id.buttonAV,toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsById.put(R.id.button1,toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsById.put(R.id.button2,toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsById.put(R.id.button3,toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsById.put(R.id.button4,toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsById.put(R.id.button5,toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsById.put(R.id.button6,toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsById.put(R.id.button7,toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsById.put(R.id.button8,toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsById.put(R.id.button9,toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsById.put(R.id.button0,toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsById.put(R.id.index,toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsById.put(R.id.Ch_list,toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsById.put(R.id.volume_UP,toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsById.put(R.id.volume_DOWN,toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsById.put(R.id.channel_UP,toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsById.put(R.id.channel_DOWN,toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsById.put(R.id.menu_full,toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsById.put(R.id.Ok,toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsById.put(R.id.Ok_left,toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsById.put(R.id.Ok_right,toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsById.put(R.id.Ok_Up,toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsById.put(R.id.OK_Down,toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsById.put(R.id.red,toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsById.put(R.id.green,toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsById.put(R.id.blue,toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsById.put(R.id.yellow,toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // At most one IR back end is set up per view. On KitKat and later the manager is fetched
        // even without the feature, but hasIrSupport then stays false and no click sends. Before
        // KitKat the reflected service is set up only when it exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrSupport) {
            initIrda();
        }

        // The listeners, patterns and IR back end are all in place before the view is returned,
        // which is what onClick and the send methods rely on.
        return rootView;
    }

    @Override
    public void onResume(){
        // Only the superclass runs here; no IR or analytics state is refreshed on resume, since
        // onCreateView builds all of it.
        super.onResume();
    }
}
