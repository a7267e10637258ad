/*
 * Drives a TV-remote screen: a ViewFlipper of button pages whose key presses are sent as infrared
 * bursts. onCreateView inflates the layout, detects an emitter, wires each key to onClick, and
 * converts one hex code per key into a comma-separated frequency-and-durations string. It stores
 * these in irPatterns by view id, then opens the matching platform channel. On API 19 and up,
 * onClick parses that string for ConsumerIrManager and logs an analytics event every seventh
 * press. Below 19 the string goes unchanged to a method looked up by reflection on the "irda"
 * system service. All fields are filled in onCreateView and must be set before any click arrives.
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

public class IrRemoteFragment39 extends Fragment implements View.OnClickListener {
    View rootView;

    Animation fadeOutAnimation, fadeInAnimation;
    ViewFlipper viewFlipper;
    /**
     * Reset to zero after each seventh press on API 19 and up; on older devices it is incremented
     * but never reset.
     */
    int clickCount; //counts button clicks for analytics
    Button flipButton;
    /**
     * Boxed, so it is null until onCreateView assigns it; the checks in transmitIr and sendViaIrda
     * unbox it and rely on that assignment having happened first.
     */
    Boolean hasIrEmitter;
    /**
     * This and irsendMethod are set only by initIrdaService on pre-19 devices; irsendMethod stays
     * null if the reflective lookup fails, and sendViaIrda then does nothing.
     */
    Object irdaService;
    Method irsendMethod;
    /**
     * Keyed by button view id; each value is the converted form from convertPattern, with the
     * frequency first, then the durations, each followed by a comma.
     */
    SparseArray<String> irPatterns;
    /**
     * Created in onCreateView and used only by the API 19+ branch of onClick.
     */
    FirebaseAnalytics analytics;

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v) {
        // A view with no entry in irPatterns sends nothing.
        String irPattern = irPatterns.get(v.getId());
        if (irPattern != null) {
            if (hasIrEmitter) {
                // split drops trailing empty strings, so the final comma from convertPattern adds
                // no element: "38028,8866,4446," gives three elements, element 0 is the frequency
                // and pattern gets length 2.
                String[] irPatternArray = irPattern.split(",");
                int i = 0;
                int len = irPatternArray.length - 1;
                int[] pattern = new int[len];
                while (i < pattern.length) {
                    // Offset by one to skip the frequency in element 0.
                    pattern[i] = Integer.parseInt(irPatternArray[i + 1]);
                    Log.d("PATTERN", irPatternArray[i + 1]);
                    i++;
                }
                try {
                    // consumerIrManager is set by initConsumerIrManager, which onCreateView calls
                    // on API 19 and up, the same branch onClick takes before calling here. An
                    // IllegalArgumentException from transmit is caught and printed, so a rejected
                    // pattern only logs a stack trace.
                    consumerIrManager.transmit(Integer.parseInt(irPatternArray[0]), pattern);
                    Log.d("FREQ", irPatternArray[0]);

                } catch (IllegalArgumentException iae) {
                    iae.printStackTrace();
                }
            }
        }
    }

    /**
     * Pre-19 path: hands the stored string, unsplit and with its trailing comma, to the reflected
     * write_irsend on the irda service object.
     */
    private void sendViaIrda(View v) {
        String irPattern = irPatterns.get(v.getId());
        if (irPattern != null) {
            if (hasIrEmitter && irsendMethod != null) {
                try {
                    // Method.invoke wraps anything thrown inside write_irsend in
                    // InvocationTargetException; each of the three reflective failures is printed
                    // and the press is dropped.
                    irsendMethod.invoke(irdaService, irPattern);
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

    /**
     * Converts a Pronto hex IR code into a comma-separated string made of the
     * carrier frequency followed by the burst durations.
     *
     * @param pattern the Pronto hex code, words separated by spaces
     * @return the frequency and durations, each followed by a comma
     */
    protected String convertPattern(String pattern) {
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and the
        // remove calls below would throw on it.
        List<String> elements = new ArrayList<>(
                Arrays.asList(pattern.split(" ")));
        // The leading word is discarded without being read.
        elements.remove(0);
        // The second word is the carrier word in hex; 006D gives 109, used after the loop.
        int freq = Integer.parseInt(elements.remove(0), 16);
        elements.remove(0); // length of 1st half of pattern
        elements.remove(0); // length of 2nd half
        // Every remaining word, including the halves' lead-in and trailing gap words, is converted
        // the same way, in place.
        for (int i = 0; i < elements.size(); i++) {
            // On API 19 before 4.4.3 the durations are kept as hex parsed into plain counts. From
            // 4.4.3 on, or on HTC devices, each count is multiplied by 26. Example: a word of 0015
            // becomes 21 on 4.4.2 and 546 on API 21. On other devices below 19 the words become
            // plain counts too.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Release strings compare lexicographically, so "4.4.2" sorts before "4.4.3". An
                // HTC phone on 4.4.2 skips this branch and is scaled in the next one.
                elements.set(i, Integer.toString(Integer.parseInt(elements.get(i), 16)));
            }
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Example: 0155 is 341, giving 8866; 00AB is 171, giving 4446.
                elements.set(
                        i,
                        Integer.toString(Integer.parseInt(elements.get(i), 16) * 26));
            }
            else {
                elements.set(i, Integer.toString(Integer.parseInt(elements.get(i), 16)));
            }
        }

        // Inserted at index 0 only after the loop so it is not itself rescaled. For 006D: 109 ×
        // 0.241246 = 26.2958, and 1000000 / 26.2958 ≈ 38028.9, which the int cast truncates to
        // 38028.
        elements.add(0, Integer.toString((int) (1000000 / (freq * .241246))));
        // Every element, the last included, gets a trailing comma; transmitIr depends on split
        // discarding the empty tail this leaves.
        String converted = "";
        for (String s : elements)
            converted += s + ",";

        return converted;
    }


    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIrManager() {
        // Called from onCreateView on API 19 and up; transmitIr reads the result.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    ConsumerIrManager consumerIrManager;

    public void initIrdaService() {
        // Only called when hasIrEmitter is true on a pre-19 device, which there means this same
        // lookup already returned non-null, so getClass has an object to work on.
        irdaService = getActivity().getSystemService("irda");
        Class c = irdaService.getClass();
        // getMethod matches a public method named write_irsend that takes exactly one String.
        Class[] paramString = new Class[1];
        paramString[0] = String.class;
        try {
            irsendMethod = c.getMethod("write_irsend", paramString);
        } catch (NoSuchMethodException e) {
            // On failure irsendMethod stays null, and sendViaIrda checks for that and sends
            // nothing.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        clickCount++; //this integer counts how often a button is pushed

        // Chooses the send path by API level, matching how onCreateView initialised the IR
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(v);
            // The counter reaches 7 on the seventh press, is reset, and the next press starts a
            // new run at 1, so one event is logged per seven presses.
            if (clickCount == 7) { //if the buttons has been clicked 7 times ...
                clickCount = 0;
                Bundle groupBundle = new Bundle();
                groupBundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the host activity's class name relative to its package, followed
                // by _RC.
                groupBundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, groupBundle);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // No analytics event is logged on this path.
            sendViaIrda(v);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        //all Firebase Analytics initializations
        analytics = FirebaseAnalytics.getInstance(this.getContext());
        // Restarts the press count whenever the view is recreated.
        clickCount = 0;
        //create your animations
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        //set out your animations as indended.
        viewFlipper.setInAnimation(fadeInAnimation);
        // Each showNext fades the current page out while the next one fades in.
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flip button has its own listener and no entry in irPatterns, so it never reaches
        // onClick or the IR code.
        flipButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // ViewFlipper wraps from its last child back to the first.
                viewFlipper.showNext();
            }
        });

        // On API 19 and up, asks PackageManager for the consumer IR feature; below 19, presence
        // means the irda system service is non-null. It must be computed before the init calls at
        // the end, which depend on it below 19.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;
        Button button;
        button = (Button) rootView.findViewById(R.id.mute);
        // Every remote key shares this fragment as listener, and onClick tells them apart only
        // through irPatterns lookup by view id, so a key added here needs a matching put below or
        // it sends nothing.
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.powerOnOff);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.buttonAV);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.button0);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.button1);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.button2);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.button3);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.button4);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.button5);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.button6);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.button7);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.button8);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.button9);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.index);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.Ch_list);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.Ok_Up);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.volume_UP);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.channel_UP);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.Ok_left);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.Ok);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.Ok_right);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.volume_DOWN);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.channel_DOWN);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.OK_Down);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.menu_full);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.red);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.green);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.blue);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.yellow);
        button.setOnClickListener(this);

        // Rebuilt each time the view is created; every code is converted once here, using the
        // device's API level, release and manufacturer at that moment, rather than on each press.
        irPatterns = new SparseArray<>();
        irPatterns.put(R.id.channel_UP, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0627 0155 0055 0015 0E4C"));
        irPatterns.put(R.id.channel_DOWN, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0627 0155 0055 0015 0E4C"));
        irPatterns.put(R.id.index, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0627 0155 0055 0015 0E4C"));
        irPatterns.put(R.id.mute, convertPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0627 0155 0055 0015 0E4C"));
        // This code has a zero third word and 0024 as its fourth; convertPattern discards both
        // length words, so how the code is split into halves does not change what is sent.
        irPatterns.put(R.id.powerOnOff, convertPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0626 0156 0055 0015 04D7"));
        irPatterns.put(R.id.buttonAV, convertPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0627 0156 0055 0015 04D7"));
        irPatterns.put(R.id.button1, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0627 0155 0055 0015 0E4C"));
        irPatterns.put(R.id.button2, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E4C"));
        irPatterns.put(R.id.button3, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0627 0155 0055 0015 0E4C"));
        irPatterns.put(R.id.button4, convertPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0627 0155 0055 0015 0E4C"));
        irPatterns.put(R.id.button5, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E4C"));
        irPatterns.put(R.id.button6, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0627 0155 0055 0015 0E4C"));
        irPatterns.put(R.id.button7, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0627 0155 0055 0015 0E4C"));
        irPatterns.put(R.id.button8, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E4C"));
        irPatterns.put(R.id.button9, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0627 0155 0055 0015 0E4C"));
        irPatterns.put(R.id.button0, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E4C"));
        irPatterns.put(R.id.Ch_list, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0626 0155 0055 0015 0E4C"));
        irPatterns.put(R.id.volume_UP, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0627 0155 0055 0015 0E4C"));
        irPatterns.put(R.id.volume_DOWN, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E4C"));
        irPatterns.put(R.id.menu_full, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0627 0155 0055 0015 0E4C"));
        irPatterns.put(R.id.Ok, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E4C"));
        irPatterns.put(R.id.Ok_left, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E4C"));
        irPatterns.put(R.id.Ok_right, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0627 0155 0055 0015 0E4C"));
        irPatterns.put(R.id.Ok_Up, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E4C"));
        irPatterns.put(R.id.OK_Down, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0627 0155 0055 0015 0E4C"));
        irPatterns.put(R.id.red, convertPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 04D7"));
        irPatterns.put(R.id.green, convertPattern("0000 006D 0000 0024 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0627 0155 0055 0015 04D7"));
        irPatterns.put(R.id.blue, convertPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0627 0156 0055 0015 04D7"));
        irPatterns.put(R.id.yellow, convertPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 04D7"));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { //getting access to the IR emitter implemented differently with API 19
            initConsumerIrManager();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            // Below 19 the irda service is touched only when hasIrEmitter found it; otherwise
            // irdaService and irsendMethod stay null and presses send nothing.
            initIrdaService();
        }
        return rootView;
    }
}
