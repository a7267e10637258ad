/*
 * Shows a page of remote-control buttons inside a view flipper and sends an infrared code for each
 * pressed button. onCreateView registers this fragment as the click listener for the keys. It
 * converts space-separated hex code strings into comma-separated decimal strings with buildPattern
 * and stores them in buttonPatterns by view id. It then prepares one of two senders, depending on
 * the Android release. On KitKat and later, onClick parses the stored string and passes it to
 * ConsumerIrManager, and every seventh click logs an analytics event. On older releases it passes
 * the string unchanged to a write_irsend method found by reflection on the "irda" system service.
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
import java.util.Iterator;
import java.util.List;

/**
 * Each remote key in the inflated layout uses this fragment as its click listener, so onClick
 * receives every key press and looks up the key's code by view id. The flipper button has its own
 * listener and is not routed here.
 */
public class RemoteControlFragment69 extends Fragment implements View.OnClickListener {
    FirebaseAnalytics analytics;
    /**
     * Assigned in onCreateView and read unboxed in both send methods, so those must run after it
     * is set. On KitKat and later it is true when the platform reports the consumer IR feature; on
     * older releases it is true when an "irda" service exists.
     */
    Boolean hasIrEmitter;
    View rootView;
    /**
     * Counts clicks toward the analytics event; only the KitKat branch of onClick resets it, at 7.
     */
    int clickCount;
    ConsumerIrManager irManager;
    /**
     * Found by reflection in initIrda and invoked on irdaService. Both stay null on KitKat and
     * later, where initConsumerIr prepares irManager instead.
     */
    Method irsendMethod;
    Object irdaService;
    /**
     * Maps a button's view id to the string built by buildPattern: decimal numbers, the first a
     * frequency and the rest durations, each followed by a comma. A button with no entry sends
     * nothing.
     */
    SparseArray<String> buttonPatterns;

    /**
     * Turns the stored string back into numbers and transmits it. For "40244,8892,4420,572,…" on a
     * release that scales by 26, index 0 is the frequency and the durations follow. String.split
     * drops trailing empty strings, so the final comma adds no element and patternList holds
     * exactly the durations.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendPattern(View v) {
        String pattern;
        pattern = buttonPatterns.get(v.getId());
        if (pattern != null && hasIrEmitter) {
            String[] numbers = pattern.split(",");
            int frequency;
            int[] patternList = new int[numbers.length - 1];

            for (int i = 0; i < patternList.length; i++) {
                patternList[i] = Integer.parseInt(numbers[i + 1]);
                Log.d("PATTERN", numbers[i + 1]);
            }

                // NumberFormatException is a subclass of IllegalArgumentException, so a bad
                // frequency field is caught here along with any argument transmit rejects. The
                // durations are parsed in the loop above, outside this try.
                try {
                    frequency = Integer.parseInt(numbers[0]);
                    irManager.transmit(frequency, patternList);
                    Log.d("FREQ", numbers[0]);

                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }

    /**
     * Pre-KitKat path. Passes the whole comma-separated string from buildPattern, frequency first,
     * as the single String argument of write_irsend, without parsing it.
     */
    private void sendIrdaCommand(View v) {
        String pattern;
        pattern = buttonPatterns.get(v.getId());
        if (pattern != null && hasIrEmitter && irsendMethod != null) {
            try {
                // irsendMethod and irdaService stay null if initIrda was skipped or the lookup
                // failed; the check above skips the call then.
                irsendMethod.invoke(irdaService, pattern);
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
     * Converts a space-separated hex code into the comma-separated decimal string kept in
     * buttonPatterns. The four header words are consumed from the front, and the second gives the
     * frequency. Every word after them becomes one duration, so the removed length words are never
     * checked against the actual count. Malformed hex throws NumberFormatException back to
     * onCreateView.
     */
    protected String buildPattern(String pronto) {

        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and remove(0)
        // on it would throw.
        List<String> tempPatternList = new ArrayList<String>(Arrays.asList(pronto.split(" ")));

        // Drops the first header word; its value is not used.
        tempPatternList.remove(0);

        // The second word, read as hex: "0067" gives 103.
        int frequency = Integer.parseInt(tempPatternList.remove(0), 16);

        // remove patterns length and sequence2 length before converting to microseconds
        tempPatternList.remove(0);
        tempPatternList.remove(0);

        // The unit of the durations depends on the device. SDK 19 before 4.4.3 keeps the raw
        // counts, while later releases, or HTC devices, multiply each count by 26. For example,
        // 0x0016 is 22 and becomes 572.
        for (int i = 0; i < tempPatternList.size(); i++) {
            // This test comes first because these devices would also satisfy the SDK check of the
            // next branch.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                tempPatternList.set(i, Integer.toString(Integer.parseInt(tempPatternList.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                tempPatternList.set(i, Integer.toString(Integer.parseInt(tempPatternList.get(i), 16) * 26));
            } else {
                // Releases before KitKat from other makers also keep the raw counts.
                tempPatternList.set(i, Integer.toString(Integer.parseInt(tempPatternList.get(i), 16)));
            }

        }

        // Inserted after the loop so it is not scaled as a duration. With 103, the divisor is
        // 24.848338 and the integer result is 40244; sendPattern passes this first value as the
        // frequency. A zero frequency word makes the division infinite, and the cast then yields
        // Integer.MAX_VALUE.
        tempPatternList.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));

        Iterator<String> iterator = tempPatternList.iterator();
        String pattern = "";
        // Every element, the last included, gets a trailing comma, as in "40244,8892,…,572,".
        // sendPattern relies on split discarding the final empty field.
        while (iterator.hasNext()){
            String temp = iterator.next();
            pattern = pattern + temp + ",";
        }
        return pattern;
    }


    /**
     * Must run before the first sendPattern call, which uses irManager without a null check.
     * onCreateView calls it on KitKat and later.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Called only on releases before KitKat when hasIrEmitter is true, which is set from the same
     * "irda" lookup being non-null, so getClass has an object to work on. If write_irsend is
     * absent, irsendMethod stays null and sendIrdaCommand does nothing.
     */
    public void initIrda(){
        irdaService = getActivity().getSystemService("irda");
        Class<?> irdaClass = irdaService.getClass();
        Class<?>[] irsendParamsType = new Class<?>[1];
        irsendParamsType[0] = String.class;
        try {
            irsendMethod = irdaClass.getMethod("write_irsend",irsendParamsType);

        } catch (NoSuchMethodException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Every click is counted, but only KitKat and later send through ConsumerIrManager and report
     * analytics. On the seventh click the counter returns to 0 and one event is logged, with the
     * activity's class name plus "_RC" as the item. Buttons without a pattern, such as the colour
     * keys, still count toward it.
     */
    @Override
    public void onClick(View v) {
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendPattern(v);
            if(clickCount == 7){
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            sendIrdaCommand(v);
        }
    }

    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    ViewFlipper viewFlipper;
    Button flipperButton;

    /**
     * Everything the click handlers read is set up here, so clicks arriving later find analytics,
     * hasIrEmitter, buttonPatterns and the IR sender in place.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;
        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // Only advances the ViewFlipper to its next child with the fade animations set above. It
        // sends no IR code and is not counted.
        flipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });


        // Must be assigned before the initIrda guard below reads it.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getActivity().getSystemService("irda") != null;
        Button mute = (Button) rootView.findViewById(R.id.mute);
        mute.setOnClickListener(this);

        Button powerOnOff = (Button) rootView.findViewById(R.id.powerOnOff);
        powerOnOff.setOnClickListener(this);

        Button av = (Button) rootView.findViewById(R.id.buttonAV);
        av.setOnClickListener(this);

        Button b0 = (Button) rootView.findViewById(R.id.button0);
        b0.setOnClickListener(this);

        Button b1 = (Button) rootView.findViewById(R.id.button1);
        b1.setOnClickListener(this);

        Button b2 = (Button) rootView.findViewById(R.id.button2);
        b2.setOnClickListener(this);

        Button b3 = (Button) rootView.findViewById(R.id.button3);
        b3.setOnClickListener(this);

        Button b4 = (Button) rootView.findViewById(R.id.button4);
        b4.setOnClickListener(this);

        Button b5 = (Button) rootView.findViewById(R.id.button5);
        b5.setOnClickListener(this);

        Button b6 = (Button) rootView.findViewById(R.id.button6);
        b6.setOnClickListener(this);

        Button b7 = (Button) rootView.findViewById(R.id.button7);
        b7.setOnClickListener(this);

        Button b8 = (Button) rootView.findViewById(R.id.button8);
        b8.setOnClickListener(this);

        Button b9 = (Button) rootView.findViewById(R.id.button9);
        b9.setOnClickListener(this);

        Button index = (Button) rootView.findViewById(R.id.index);
        index.setOnClickListener(this);

        Button channel_list = (Button) rootView.findViewById(R.id.Ch_list);
        channel_list.setOnClickListener(this);

        Button Ok_Up = (Button) rootView.findViewById(R.id.Ok_Up);
        Ok_Up.setOnClickListener(this);

        Button volume_UP = (Button) rootView.findViewById(R.id.volume_UP);
        volume_UP.setOnClickListener(this);

        Button channel_UP = (Button) rootView.findViewById(R.id.channel_UP);
        channel_UP.setOnClickListener(this);

        Button Ok_left = (Button) rootView.findViewById(R.id.Ok_left);
        Ok_left.setOnClickListener(this);

        Button Ok = (Button) rootView.findViewById(R.id.Ok);
        Ok.setOnClickListener(this);

        Button Ok_right = (Button) rootView.findViewById(R.id.Ok_right);
        Ok_right.setOnClickListener(this);

        Button volume_DOWN = (Button) rootView.findViewById(R.id.volume_DOWN);
        volume_DOWN.setOnClickListener(this);

        Button channel_DOWN = (Button) rootView.findViewById(R.id.channel_DOWN);
        channel_DOWN.setOnClickListener(this);

        Button OK_Down = (Button) rootView.findViewById(R.id.OK_Down);
        OK_Down.setOnClickListener(this);

        Button menu_full = (Button) rootView.findViewById(R.id.menu_full);
        menu_full.setOnClickListener(this);

        Button red = (Button) rootView.findViewById(R.id.red);
        red.setOnClickListener(this);

        Button green = (Button) rootView.findViewById(R.id.green);
        green.setOnClickListener(this);

        Button blue = (Button) rootView.findViewById(R.id.blue);
        blue.setOnClickListener(this);

        Button yellow = (Button) rootView.findViewById(R.id.yellow);
        yellow.setOnClickListener(this);

        // here are the irda patterns to match with each remote button
        buttonPatterns = new SparseArray<String>();
        // Each string is converted once, at view creation. The red, green, blue and yellow buttons
        // registered above get no entry. The Ch_list code carries a longer list of words than the
        // others, and buildPattern converts all of them.
        buttonPatterns.put(R.id.powerOnOff, buildPattern("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 03f5"));
        buttonPatterns.put(R.id.mute, buildPattern("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 03f5"));
        buttonPatterns.put(R.id.buttonAV, buildPattern("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f5"));
        buttonPatterns.put(R.id.button1, buildPattern("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f5"));
        buttonPatterns.put(R.id.button2, buildPattern("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f5"));
        buttonPatterns.put(R.id.button3, buildPattern("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f5"));
        buttonPatterns.put(R.id.button4, buildPattern("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f5"));
        buttonPatterns.put(R.id.button5, buildPattern("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f5"));
        buttonPatterns.put(R.id.button6, buildPattern("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f5"));
        buttonPatterns.put(R.id.button7, buildPattern("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f5"));
        buttonPatterns.put(R.id.button8, buildPattern("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f5"));
        buttonPatterns.put(R.id.button9, buildPattern("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f5"));
        buttonPatterns.put(R.id.button0, buildPattern("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f5"));
        buttonPatterns.put(R.id.index, buildPattern("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 03f5"));
        buttonPatterns.put(R.id.Ch_list, buildPattern("0000 0067 0000 0044 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 03f5 0156 00aa 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 03f5"));
        buttonPatterns.put(R.id.volume_UP, buildPattern("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f5"));
        buttonPatterns.put(R.id.Ok_Up, buildPattern("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 03f5"));
        buttonPatterns.put(R.id.channel_UP, buildPattern("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 03f5"));
        buttonPatterns.put(R.id.Ok_left, buildPattern("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 03f5"));
        buttonPatterns.put(R.id.Ok, buildPattern("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 03f5"));
        buttonPatterns.put(R.id.Ok_right, buildPattern("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 03f5"));
        buttonPatterns.put(R.id.volume_DOWN, buildPattern("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f5"));
        buttonPatterns.put(R.id.OK_Down, buildPattern("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 03f5"));
        buttonPatterns.put(R.id.channel_DOWN, buildPattern("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 03f5"));
        buttonPatterns.put(R.id.menu_full, buildPattern("0000 0067 0000 0022 0156 00aa 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 03f5"));

        // Only one sender is prepared: ConsumerIrManager on KitKat and later, or the reflective
        // irda method on older releases when an emitter was detected. This matches the branch
        // onClick takes for the same release.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            initConsumerIr();
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter){
            initIrda();
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
