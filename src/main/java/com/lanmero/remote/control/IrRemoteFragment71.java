/*
 * Shows a TV remote layout inside a view flipper and sends an infrared code when a remote button
 * is pressed. When the view is created, each button id is mapped to a comma-joined string built by
 * toPulseTimings from a space-separated hex code: the carrier frequency first, then the on/off
 * durations. A click looks up that string by view id. On SDK 19 and above it is parsed into ints
 * and sent through ConsumerIrManager; below 19 the string is passed unchanged to a write_irsend
 * method found by reflection on the "irda" system service. onCreateView must run before any click,
 * because it sets the code map, the support flag and the IR handle that the click path reads.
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
import java.util.List;

/**
 * Acts as the click listener for every remote button, so one onClick routes all of them and picks
 * the code by the clicked view's id.
 */
public class IrRemoteFragment71 extends android.support.v4.app.Fragment implements View.OnClickListener {

    View rootView;
    /**
     * Keyed by button view id; each value is toPulseTimings output, such as "32638,306,2083,...,",
     * with the frequency in Hz first.
     */
    SparseArray<String> commandCodes;
    /**
     * Set only on SDK 19 and above, by initConsumerIr at the end of onCreateView; transmitPattern
     * uses it without a null check.
     */
    ConsumerIrManager consumerIrManager;

    /**
     * Set only below SDK 19, and only when the irda service exists; writeIrsendMethod is invoked
     * on this object.
     */
    Object irdaService;
    Method writeIrsendMethod;

    /**
     * Boxed flag that stays null until onCreateView assigns it; both send methods unbox it, so
     * they need onCreateView to have run.
     */
    Boolean hasIrSupport;

    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    Button flipperButton;
    ViewFlipper viewFlipper;

    FirebaseAnalytics analytics;

    /**
     * Presses counted since the last analytics event; only the SDK 19+ branch of onClick resets
     * it.
     */
    int clickCount;

    /**
     * SDK 19+ send path: splits the stored string and sends element 0 as the carrier frequency and
     * the remaining elements as the timing array. A view with no entry in commandCodes, or a
     * device without IR support, makes the press do nothing.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View v) {
        String id = commandCodes.get(v.getId());
        if (id != null && hasIrSupport) {
            // String.split drops the empty field left by the trailing comma, so "32638,306,2083,"
            // gives three elements and no empty one.
            String[] pattern = id.split(",");
            // One shorter than pattern because element 0 is the frequency, which transmit takes as
            // its own argument.
            int[] intarrayPatern = new int[pattern.length - 1];
            for (int i = 0; i < intarrayPatern.length; i++) {
                intarrayPatern[i] = Integer.parseInt(
                        pattern[i + 1]);
                Log.d("PATTERN", pattern[i + 1]);
            }
            try {
                // The same frequency and timings are sent twice back to back, so one press emits
                // the code twice.
                consumerIrManager.transmit(Integer.parseInt(pattern[0]),
                        intarrayPatern);
                consumerIrManager.transmit(Integer.parseInt(pattern[0]),
                        intarrayPatern);
                Log.d("FREQ", pattern[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pre-KitKat send path: hands the whole stored string, trailing comma included, to
     * write_irsend. A null writeIrsendMethod means the lookup failed or never ran, and the press
     * is ignored. Reflection failures are only printed, never rethrown.
     */
    private void sendIrdaCommand(View v) {
        String id = commandCodes.get(v.getId());
        if (id != null && hasIrSupport && writeIrsendMethod != null) {
            try {
                writeIrsendMethod.invoke(irdaService, id);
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
     * Drops the four header words, reads word 2 as a hex carrier code, converts each remaining hex
     * count to decimal (scaled to microseconds on some devices), then prepends the frequency in
     * Hz. For "0000 007F 0000 0011 000A 0044 ..." on an SDK 20 device, the result starts
     * "32638,306,2083,". Words that are not valid hex throw NumberFormatException, and fewer than
     * four words throws IndexOutOfBoundsException.
     */
    protected String toPulseTimings(String pattern) {

        // splitting pattern by spaces
        List<String> patternTiming = new ArrayList<String>(
                Arrays.asList(pattern.split(" ")));

        // remove first parameter "0000"
        patternTiming.remove(0);

        // remove and parse the modulation frequency code, e.g. "007F"
        Integer modulationFrequencyRating = Integer.parseInt(patternTiming.remove(0), 16);

        // drop the next two parameters (sequence lengths)
        patternTiming.remove(0);
        patternTiming.remove(0);
        // The branch depends only on the device, not on the word, so every count in one code is
        // converted the same way.
        for (int i = 0; i < patternTiming.size(); i++) {
            // Only SDK 19 releases before 4.4.3 on non-HTC devices get plain decimal counts
            // without scaling, as do other makers on SDK below 19.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {

                // Unscaled count, for example 0x000A gives "10" and 0x030F gives "783".
                patternTiming.set(i,
                        Integer.toString(Integer.parseInt(patternTiming.get(i), 16)
                        ));

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {

                // On later SDK 19 releases, SDK 20+ or HTC devices each count is scaled by the
                // carrier period, 127 * 0.241246 ≈ 30.64 microseconds for 0x7F. For example,
                // 0x0A = 10 becomes 306, 0x44 = 68 becomes 2083, 0x1D = 29 becomes 888, and
                // 0x30F = 783 becomes 23989.
                patternTiming.set(i,
                        Integer.toString((int) (Integer.parseInt(patternTiming.get(i), 16)
                                * modulationFrequencyRating * 0.241246)));

            } else {
                // SDK below 19 on a non-HTC device also gets the plain decimal count, the same as
                // the first branch.
                patternTiming.set(i,
                        Integer.toString(Integer.parseInt(patternTiming.get(i), 16)));
            }

        }

        // Carrier period in microseconds: 0.241246 * 127 = 30.638242 for 0x7F, so the value
        // inserted below is (int)(1000000 / 30.638242) = 32638.
        double modulationFrequency = 0.241246 * modulationFrequencyRating;

        // translating "007F" modulation frequency value into Hz
        patternTiming.add(0,
                Integer.toString((int) (1000000 / modulationFrequency)));

        // A comma follows every value, so the result always ends in ','. transmitPattern depends
        // on split discarding that empty tail.
        String strModFreq = "";
        for (String pat : patternTiming)
            strModFreq = strModFreq + pat + ",";

        return strModFreq;
    }

    /**
     * Fetches the consumer IR service; transmitPattern needs this field set, so onCreateView calls
     * it on SDK 19 and above before returning.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Precondition: the "irda" service must exist, because getClass is called on it directly;
     * onCreateView calls this only when hasIrSupport is true.
     */
    public void initIrdaService() {
        irdaService = getActivity().getSystemService("irda");

        Class irdaClass = irdaService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            // getMethod finds only a public write_irsend taking a single String. If it is absent,
            // the exception is printed and the field stays null, which sendIrdaCommand checks.
            writeIrsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts every press, then sends through ConsumerIrManager on SDK 19+ or the reflected irda
     * method below 19. The flipper button has its own listener, so it never reaches this method.
     */
    @Override
    public void onClick(View v) {
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitPattern(v);

            // report every seventh button press
            if (clickCount == 7) {
                clickCount= 0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the activity's class name relative to the package, with "_RC"
                // appended.
                params.putString(FirebaseAnalytics.Param.ITEM_ID, this.getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }


        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrdaCommand(v);
        }
    }

    /**
     * Builds the remote UI and all IR state in a fixed order: views and animations, support flag,
     * listeners, code map, then the IR handle. Clicks read all of this state.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        // Analytics needs to be ready before onClick can reach the seventh press.
        analytics = FirebaseAnalytics.getInstance(getContext());

        clickCount = 0;

        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper= (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        // Fade animations come from the application context; both are attached to the flipper so
        // each page change cross-fades.
        fadeInAnimation= AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation= AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // Cycles the flipper to its next page; this button has no IR code and does not count as a
        // press.
        flipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });


        // On SDK 19+ support means the consumer IR system feature; below 19 it means the "irda"
        // service exists. This flag also gates initIrdaService below.
        hasIrSupport = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? getActivity().getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)
                : getActivity().getSystemService("irda") != null;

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



        // Filled once per view creation, so recreating the view rebuilds every code string with
        // the device's current conversion.
        commandCodes = new SparseArray<String>();


            // Every code shares the same header and carrier word 007F and differs only in its
            // timing words. The power code has 17 timing pairs, so toPulseTimings returns 35
            // values: the frequency plus 34 durations.
            commandCodes
                    .put(R.id.powerOnOff,
                            toPulseTimings("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
            commandCodes
                    .put(R.id.mute,
                            toPulseTimings("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 030F"));
            commandCodes
                    .put(R.id.buttonAV,
                            toPulseTimings("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 030F"));
            commandCodes
                    .put(R.id.button1,
                            toPulseTimings("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
            commandCodes
                    .put(R.id.button2,
                            toPulseTimings("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
            commandCodes
                    .put(R.id.button3,
                            toPulseTimings("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 030F"));
            commandCodes
                    .put(R.id.button4,
                            toPulseTimings("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 030F"));
            commandCodes
                    .put(R.id.button5,
                            toPulseTimings("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 030F"));
            commandCodes
                    .put(R.id.button6,
                            toPulseTimings("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 030F"));
            commandCodes
                    .put(R.id.button7,
                            toPulseTimings("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 030F"));
            commandCodes
                    .put(R.id.button8,
                            toPulseTimings("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 030F"));
            commandCodes
                    .put(R.id.button9,
                            toPulseTimings("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
            commandCodes
                    .put(R.id.button0,
                            toPulseTimings("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
            commandCodes
                    .put(R.id.index,
                            toPulseTimings("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 030F"));
            commandCodes
                    .put(R.id.Ch_list,
                            toPulseTimings("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 030F"));
            commandCodes
                    .put(R.id.volume_UP,
                            toPulseTimings("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 030F"));
            commandCodes
                    .put(R.id.volume_DOWN,
                            toPulseTimings("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 030F"));
            commandCodes
                    .put(R.id.channel_UP,
                            toPulseTimings("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
            commandCodes
                    .put(R.id.channel_DOWN,
                            toPulseTimings("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 030F"));
            commandCodes
                    .put(R.id.menu_full,
                            toPulseTimings("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 030F"));
            commandCodes
                    .put(R.id.Ok,
                            toPulseTimings("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 030F"));
            commandCodes
                    .put(R.id.Ok_left,
                            toPulseTimings("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 030F"));
            commandCodes
                    .put(R.id.Ok_right,
                            toPulseTimings("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 030F"));
            commandCodes
                    .put(R.id.Ok_Up,
                            toPulseTimings("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 030F"));
            commandCodes
                    .put(R.id.OK_Down,
                            toPulseTimings("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 030F"));
            commandCodes
                    .put(R.id.red,
                            toPulseTimings("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 0044 000A 0044 000A 0044 000A 001D 000A 0044 000A 001D 000A 030F"));
            commandCodes
                    .put(R.id.green,
                            toPulseTimings("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 030F"));
            commandCodes
                    .put(R.id.blue,
                            toPulseTimings("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 030F"));
            commandCodes
                    .put(R.id.yellow,
                            toPulseTimings("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 030F"));


        // The IR handle is set last, after the support flag and the code map exist. Below 19 the
        // irda lookup is skipped when the service is missing, which leaves writeIrsendMethod null
        // so presses are ignored.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // The irda service is set up only when it exists, since its reflection result is
            // needed only then.
            if(hasIrSupport)
                initIrdaService();
        }


        // Returned view is also kept in rootView, which holds the inflated layout.
        return rootView;
    }

    /**
     * Only delegates to the superclass; no IR or analytics state is refreshed on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }


}
