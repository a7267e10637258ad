/*
 * Turns a phone's infrared emitter into a button remote laid out inside a ViewFlipper. When the
 * view is created, it checks for an emitter, links each remote button to this fragment's click
 * handler, and builds a table that maps each button's view id to a comma-separated pulse pattern
 * converted from hex text. It then sets up one of two sending backends based on the API level. A
 * click looks up the clicked view's pattern and sends it through ConsumerIrManager on API 19 and
 * later, or through a reflectively found method on the "irda" system service on older releases. On
 * API 19 and later, clicks are also counted for an analytics event. The patterns, hasIrEmitter and
 * the backend fields are all filled in onCreateView, so sending only works after the view has been
 * created.
 */
package com.lanmero.remote.control;

import android.annotation.TargetApi;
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
 * Acts as the single click listener for every remote button, so onClick tells the buttons apart
 * only by view id through the patterns table; the flip button has its own listener and never
 * reaches onClick.
 */
public class RemoteControlFragment72 extends Fragment implements View.OnClickListener {
    View rootView;
    ConsumerIrManager irManager;
    /**
     * Holds the object returned for the "irda" system service; set only by initIrda, so it stays
     * null on API 19 and later.
     */
    Object irdaService;
    /**
     * Holds the service's write_irsend(String) method found by reflection; it stays null if the
     * lookup fails, and sendViaIrda then sends nothing.
     */
    Method irsendMethod;
    /**
     * Is a boxed Boolean that stays null until onCreateView sets it; both send methods unbox it,
     * so they rely on the view having been created first.
     */
    Boolean hasIrEmitter;
    Button flipButton;
    FirebaseAnalytics analytics;
    /**
     * Counts clicks since the last analytics event; onClick resets it to zero after the seventh
     * click on API 19 and later.
     */
    int clickCount;

    ViewFlipper viewFlipper;

    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    /**
     * Maps a button's view id to its converted pattern: the carrier frequency first, then the
     * on/off durations, all comma-separated and ending with a comma.
     */
    SparseArray<String> patterns;

    /**
     * Applies only to API level checks; onClick calls this method only when the device runs API 19
     * or later.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View view) {
        // Views with no entry in the table, and any pattern that is missing for another reason,
        // are ignored here rather than sent.
        String pattern = patterns.get(view.getId());
        if (pattern == null) {
            return;
        }

        if (hasIrEmitter) {
            // A trailing comma from convertPattern gives no extra element, because String.split
            // drops trailing empty strings; so "259071,260,520," splits into three parts.
            String[] arr = pattern.split(",");
            // Every element after the first is a duration, so the array is one shorter than the
            // split result; for the three parts above it holds 260 and 520.
            int[] irMataData = new int[arr.length - 1];
            for (int i = 0; i < irMataData.length; i++) {
                irMataData[i] = Integer.parseInt(arr[i + 1]);
                Log.d("PATTERN", arr[i + 1]);
            }
            // Parsing the frequency happens inside the try, so a bad number there
            // (NumberFormatException is a subclass of IllegalArgumentException) is printed along
            // with any transmit rejection. The click is then dropped without crashing the UI.
            try {
                // The first split element is the frequency that convertPattern computed and put at
                // the front.
                irManager.transmit(Integer.parseInt(arr[0]), irMataData);
                Log.d("FREQ", arr[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Handles the path for releases before API 19: the full converted string, frequency included,
     * is passed unchanged to the service method.
     */
    private void sendViaIrda(View view) {
        String pattern = patterns.get(view.getId());
        if (pattern == null) {
            return;
        }

        // Both checks are needed: hasIrEmitter can be true while irsendMethod is still null after
        // a failed method lookup.
        if (hasIrEmitter && irsendMethod != null) {
            try {
                // Reflective call on irdaService; the three catches below print and swallow any
                // failure, so a failed send leaves the fragment running.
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
     * Turns space-separated hex words into the comma-separated form the send methods expect. Take
     * "0000 0010 0001 0000 000A 0014": the first word is dropped, 0x10 = 16 becomes the frequency
     * input, and the next two words are dropped. The durations 10 and 20 become 260 and 520 on the
     * multiplying branch, and the result is "259071,260,520,". At least four words are needed, or
     * remove(0) throws.
     */
    protected String convertPattern(String irPattern) {
        String pattern = "";
        // The list is copied into an ArrayList because the list from Arrays.asList has a fixed
        // size and would throw on the remove calls below.
        List<String> pulses = new ArrayList<String>(Arrays.asList(irPattern.split(" ")));
        pulses.remove(0);
        // Removes index 0 again each time, since every removal shifts the list; this call takes
        // the second original word and reads it as base 16.
        int freq = Integer.parseInt(pulses.remove(0), 16);
        pulses.remove(0);
        pulses.remove(0);
        // By this point pulses holds only durations, so each one is rewritten in place as a
        // decimal string according to the device branch below.
        for (int i = 0; i < pulses.size(); i++) {
            // SDK 19 before 4.4.3 (not HTC) gets the raw hex counts converted to decimal.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                pulses.set(i, Integer.toString(Integer.parseInt(pulses.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                pulses.set(i, Integer.toString(Integer.parseInt(pulses.get(i), 16) * 26));
            } else {
                pulses.set(i, Integer.toString(Integer.parseInt(pulses.get(i), 16)));
            }
        }
        // Is inserted at the front only after the loop, so the frequency itself is never scaled.
        // With freq 16: 16 × 0.241246 = 3.859936, and 1000000 / 3.859936 cast to int gives 259071.
        pulses.add(0, Integer.toString((int) (1000000 / (freq * 0.241246))));
        // Every value, the last included, gets a trailing comma; the split in transmitPattern
        // ignores it.
        for (String str : pulses) {
            pattern += str + ",";
        }
        return pattern;
    }

    /**
     * Called from onCreateView only on API 19 and later, which is when ConsumerIrManager is used.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Caches the manager for transmitPattern; the annotation above only marks an API level and
        // does not guard the call.
        irManager = (ConsumerIrManager) getActivity().getSystemService(getActivity().CONSUMER_IR_SERVICE);
    }

    /**
     * Is called only when hasIrEmitter is true on releases before API 19, which means the "irda"
     * service was non-null when checked; that is why getClass below can run on the result without
     * a null check.
     */
    public void initIrda() {
        irdaService = getActivity().getSystemService("irda");
        Class irdaServiceClass = irdaService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            // Looks up a public method taking one String; a NoSuchMethodException is printed and
            // leaves irsendMethod null, which turns sending into a no-op.
            irsendMethod = irdaServiceClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Is counted before the version check, so on releases before API 19 the counter keeps
        // growing and is never reset.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitPattern(v);

            // Fires the analytics event on the seventh click since the last reset and then starts
            // counting again; the event goes out whether or not the transmit succeeded.
            if (clickCount==7) {
                clickCount =0;
                Bundle joinGroup = new Bundle();
                joinGroup.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the hosting activity's local class name with "_RC" added, which
                // tells apart which screen the clicks came from.
                joinGroup.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC" );

                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, joinGroup);

            }

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendViaIrda(v);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Does not attach to the container (false), since the fragment returns the view and the
        // framework attaches it.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        analytics = FirebaseAnalytics.getInstance(getContext());
        // Resets the count on each view creation, so clicks from an earlier view instance do not
        // carry over into the next event.
        clickCount= 0;

            flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
            viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

            // Loads through the application context; the same fade pair is then used for every
            // flip.
            fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
            fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

            viewFlipper.setInAnimation(fadeInAnimation);
            viewFlipper.setOutAnimation(fadeOutAnimation);

            // The flip button only moves the ViewFlipper to its next child, which wraps around
            // after the last one; it never sends a signal.
            flipButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewFlipper.showNext();
                }
            });


        // Checked once per view creation; both send methods do nothing when no emitter is found.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)
                : getActivity().getSystemService("irda") != null;

        // Registers this fragment for 29 buttons. Each id here also gets an entry in the patterns
        // table below, so a click on any of them finds a pattern.
        Button b = (Button) rootView.findViewById(R.id.mute);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.powerOnOff);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.buttonAV);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.button0);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.button1);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.button2);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.button3);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.button4);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.button5);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.button6);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.button7);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.button8);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.button9);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.index);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.Ch_list);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.Ok_Up);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.volume_UP);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.channel_UP);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.Ok_left);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.Ok);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.Ok_right);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.volume_DOWN);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.channel_DOWN);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.OK_Down);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.menu_full);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.red);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.green);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.blue);
        b.setOnClickListener(this);
        b = (Button) rootView.findViewById(R.id.yellow);
        b.setOnClickListener(this);


        // Is built only after hasIrEmitter is set and the listeners are attached. It is still
        // ready before the view is returned, so no click can come in while the table is empty.
        patterns = new SparseArray<>();
        // Each call runs convertPattern with the current device's branch, so the stored durations
        // already carry any scaling.
        patterns.put(R.id.powerOnOff, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.mute, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.buttonAV, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button1, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button2, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button3, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button4, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button5, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button6, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button7, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button8, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button9, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button0, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.index, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.Ch_list, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.volume_UP, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.volume_DOWN, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.channel_UP, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.channel_DOWN, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.menu_full, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.Ok, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        //Arrow buttons

        patterns.put(R.id.Ok_left, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.Ok_right, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.Ok_Up, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.OK_Down, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        //Color buttons

        patterns.put(R.id.red, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.green, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.blue, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.yellow, convertPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // Exactly one backend is set up; pre-19 devices without the irda service get neither, which
        // is fine because sendViaIrda checks hasIrEmitter first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            // Must run after hasIrEmitter is set above, because this test reads it. This ensures
            // the irda service is only inspected when it was found to be non-null.
            initIrda();
        }

        // The backend fields and the table are set before this return, which is why the click
        // handlers can assume they are ready.
        return rootView;
    }

    @Override
    public void onResume() {
        // Adds nothing beyond the base behaviour; setup that depends on the view happens in
        // onCreateView and is not repeated on resume.
        super.onResume();
    }

}
