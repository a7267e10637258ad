/*
 * Turns button presses on a TV remote screen into infrared transmissions. When the view is
 * created, each button id is mapped in patterns to a comma-separated string that toPatternString
 * builds from a Pronto hex code. The same step detects the emitter and sets up one sending
 * backend, chosen by API level. On API 19 and above, onClick sends through ConsumerIrManager and
 * logs an analytics event every seventh click. Below 19, it hands the string to a write_irsend
 * method found by reflection on the "irda" system service. Both click paths read patterns and
 * hasIrEmitter, so onCreateView must run before any click.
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

public class RemoteControlFragment83 extends Fragment
implements View.OnClickListener {

    /**
     * Keyed by button view id and built once in onCreateView; each value is shaped
     * "frequency,duration,...,". A view id with no entry sends nothing.
     */
    SparseArray<String> patterns;

    View rootView;
    /**
     * Clicks since the last analytics event; reset in onCreateView and after each seventh click on
     * API 19 and above.
     */
    int countRC = 0;
    ConsumerIrManager consumerIrManager;
    /**
     * Boxed flag assigned in onCreateView; both send methods unbox it, so they rely on it being
     * assigned first.
     */
    Boolean hasIrEmitter;

    /**
     * Reflected write_irsend(String) of the irda service; while it is null, sendIrda does nothing.
     */
    Method irsendMethod;
    Object irdaService;

    /**
     * Sends the clicked view's stored pattern through ConsumerIrManager, with the first field as
     * the carrier frequency and the rest as durations, and sends the same burst twice in a row.
     * Does nothing when the view has no pattern or no emitter was found.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View view) {
        String pattern = patterns.get(view.getId());

        if (pattern != null && hasIrEmitter) {
            // toPatternString leaves a trailing comma, and split drops the trailing empty string,
            // so "40244,96,24," gives three fields, not four.
            String[] strings = pattern.split(",");
            // One slot fewer than the field count, because index 0 is the frequency; fields 1..n
            // shift down by one. A parse failure in this loop is outside the try and propagates to
            // onClick.
            int[] temp_int = new int[strings.length - 1];
            for (int i = 0; i < temp_int.length; i++) {
                temp_int[i] = Integer.parseInt(strings[i + 1]);
                Log.d("PATTERN", strings[i + 1]);
            }

            try {
                // The frequency parse is inside the try, so a bad value is caught as
                // NumberFormatException, which extends IllegalArgumentException.
                consumerIrManager.transmit(Integer.parseInt(strings[0]),
                        temp_int);
                consumerIrManager.transmit(Integer.parseInt(strings[0]),
                        temp_int);
                Log.d("FREQ", strings[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Below API 19 the whole converted string goes to the reflected method as one argument:
     * frequency, durations and trailing comma together, with nothing parsed here. Skips when there
     * is no pattern, no emitter or no method, and reflection failures are only printed.
     */
    private void sendIrda(View view) {
        String freq = patterns.get(view.getId());

        if (freq != null && hasIrEmitter && irsendMethod != null) {

            try {
                irsendMethod.invoke(irdaService, freq);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." form
    protected String toPatternString(String data) {
        // Works on a mutable copy, because a list from Arrays.asList alone is fixed-size and would
        // reject the remove calls below. The input needs at least four space-separated words, or
        // the removals throw.
        List<String> regularCode = new ArrayList<String>(
                Arrays.asList(data.split(" ")));
        regularCode.remove(0);

        // The second word, read as hex, becomes the frequency code; for "0067" that is 103.
        int frequency = Integer.parseInt(regularCode.remove(0), 16);
        // With the next two words dropped, the list holds only durations; for the power code it
        // starts "0060", "0018".
        regularCode.remove(0);
        regularCode.remove(0);
        String pattern = "";
        // The branch is re-evaluated for each element but depends only on build constants, so
        // every duration gets the same treatment. RELEASE is compared as a string: "4.4" sorts
        // before "4.4.3" because it is a prefix, so it counts as earlier.
        for (int i = 0; i < regularCode.size(); i++) {
            // On API 19 before 4.4.3 (not HTC) the durations only go from hex to decimal, for
            // example "0018" becomes "24". Below 19 on a device whose manufacturer is not HTC,
            // the last branch does the same.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                regularCode.set(i,
                        Integer.toString(Integer.parseInt(regularCode.get(i),
                                16)));

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {

                // On API 19 from 4.4.3 and above, or on any HTC device, each duration is also
                // scaled by 26. For example "0018" becomes 24 * 26 = 624.
                regularCode.set(
                        i,
                        Integer.toString(Integer.parseInt(regularCode.get(i),
                                16) * 26));

            } else {
                regularCode.set(i,
                        Integer.toString(Integer.parseInt(regularCode.get(i),
                                16)));
            }
        }

        // The frequency goes first. For 103: 103 * 0.241246 = 24.848..., and 1000000 / 24.848... =
        // 40244.1, which the int cast truncates to 40244. A code of 0 divides by zero in double
        // arithmetic, giving Infinity, which the cast turns into Integer.MAX_VALUE.
        regularCode.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));

        // Every element, the last included, is followed by a comma, as in "40244,96,24,...,";
        // transmitPattern depends on split discarding the resulting empty field.
        for (String hex : regularCode) {
            pattern += hex + ",";
        }

        return pattern;
    }

    /**
     * Fetches the ConsumerIrManager by its service name string and needs the fragment to be
     * attached to an activity. onCreateView calls it only on API 19 and above.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");
    }

    /**
     * Looks up write_irsend(String) on the "irda" service object by reflection. It dereferences
     * the service, so onCreateView calls it only when hasIrEmitter is true, which below API 19
     * means the service was non-null.
     */
    public void initIrda() {
        irdaService = getActivity().getSystemService("irda");

        Class<? extends Object> irdaServiceClass = irdaService.getClass();
        Class[] classArgs = new Class[1];
        classArgs[0] = String.class;
        try {
            // getMethod finds only public methods, inherited ones included. On
            // NoSuchMethodException, irsendMethod keeps its current value, which is null on first
            // use.
            irsendMethod = irdaServiceClass.getMethod("write_irsend",
                    classArgs);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared handler for every remote button. The count grows on every click, even for a button
     * with no pattern or when nothing is sent.
     */
    @Override
    public void onClick(View v) {
        countRC=countRC+1;
        // The else-if condition is the exact complement, so exactly one backend is tried per
        // click.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            transmitPattern(v);
            // For example, clicks one to six only transmit; the seventh also logs one "join_group"
            // event and resets the count, so the next event comes on the fourteenth click. Below
            // API 19 the count keeps rising and never resets.
            if (countRC==7) {
                countRC = 0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                // item_id is the activity's class name without its package, followed by "_RC".
                bundle.putString("item_id", getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", bundle);
            }
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrda(v);
        }

    }

    /**
     * Analytics instance set in onCreateView and used by onClick.
     */
    FirebaseAnalytics analytics;
    Button flipButton;
    /**
     * Paged container for the button layout; the flip button moves through its pages.
     */
    ViewFlipper vf;
    Animation flip_in;
    Animation flip_out;

    /**
     * Builds the remote's view, wires the listeners, fills patterns and then sets up the IR
     * backend. Listeners are set before patterns is filled, which works because no click can
     * arrive before the view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(
                R.layout.view_flipper, container, false);

        analytics = FirebaseAnalytics.getInstance(getContext());
        // The counter is reset here because a fragment instance and its fields can outlive its
        // view.
        countRC = 0;

        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        vf = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        flip_in = AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_in);
        flip_out = AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_out);
        vf.setInAnimation(flip_in);
        vf.setOutAnimation(flip_out);

        // showNext wraps to the first child after the last one, so repeated taps cycle through the
        // pages.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vf.showNext();
            }
        });

        // On API 19 and above this checks the consumer IR system feature; below that, a non-null
        // "irda" service counts as an emitter. The flag also decides whether initIrda runs.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext()
                .getPackageManager()
                .hasSystemFeature("android.hardware.consumerir")
                : getActivity().getSystemService("irda") != null;

        ((Button) rootView.findViewById(R.id.mute)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.powerOnOff))
                .setOnClickListener(this);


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

        // Rebuilt on each onCreateView, with the conversion rules of the current build. The red,
        // green, blue and yellow buttons have listeners but get no entry here, so their clicks
        // send nothing.
        patterns = new SparseArray<String>();

        // Each code is converted once here. This power code becomes "40244,96,24,48,24,..." under
        // the plain-decimal branches, or "40244,2496,624,1248,624,..." under the branch that
        // multiplies by 26.
        patterns.put(
                R.id.powerOnOff,
                toPatternString("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0031 0017 0018 0018 0018 0017 0019 0017 0019 0406"));

        patterns.put(
                R.id.mute,
                toPatternString("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0031 0017 0018 0018 0018 0018 0018 0017 0019 041e"));

        patterns.put(
                R.id.buttonAV,
                toPatternString("0000 0067 0000 000d 0060 0018 0031 0017 0019 0017 0031 0017 0019 0017 0019 0017 0031 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03fc"));

        patterns.put(
                R.id.button1,
                toPatternString("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0017 0019 0017 0019 0017 0018 044f"));

        patterns.put(
                R.id.button2,
                toPatternString("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0017 0019 0017 0019 0017 0019 0436"));

        patterns.put(
                R.id.button3,
                toPatternString("0000 0067 0000 000d 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0031 0017 0019 0017 0018 0018 0018 0017 0019 0436"));

        patterns.put(
                R.id.button4,
                toPatternString("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0017 0019 0017 0019 0017 0018 0018 0018 041f"));

        patterns.put(
                R.id.button5,
                toPatternString("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0017 0019 0017 0019 0017 0018 0437"));

        patterns.put(
                R.id.button6,
                toPatternString("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0031 0017 0019 0017 0018 0018 0018 0017 0019 041e"));

        patterns.put(
                R.id.button7,
                toPatternString("0000 0067 0000 000d 0060 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0031 0017 0018 0018 0018 0018 0018 0017 0019 041e"));

        patterns.put(
                R.id.button8,
                toPatternString("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0031 0017 0018 0018 0018 0017 0019 0017 0019 0406"));

        patterns.put(
                R.id.button9,
                toPatternString("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0017 0019 0017 0018 0018 0018 0018 0018 0436"));

        patterns.put(
                R.id.button0,
                toPatternString("0000 0067 0000 000d 005f 0019 002f 0019 0017 0019 0017 0019 002f 0019 0017 0019 0017 0019 0017 001a 002f 0019 0017 0019 0017 0019 0017 0019 0017 041d"));

        // This code carries a 0010 count word and 32 durations, while the 000d codes carry 26.
        // toPatternString discards the count words, so the length of the result comes only from
        // the words present.
        patterns.put(
                R.id.index,
                toPatternString("0000 0067 0000 0010 0060 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 02b7"));

        patterns.put(
                R.id.Ch_list,
                toPatternString("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0407"));

        patterns.put(
                R.id.volume_UP,
                toPatternString("0000 0067 0000 000d 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0031 0017 0018 0018 0018 0018 0018 0017 0019 041e"));


        patterns.put(
                R.id.Ok_Up,
                toPatternString("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 002f 0018 0030 0018 0030 0018 0018 0018 0018 0017 0019 0017 0019 03ee"));


        patterns.put(
                R.id.channel_UP,
                toPatternString("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0017 0019 0017 0018 0018 0018 0018 0018 0436"));


        patterns.put(
                R.id.Ok_left,
                toPatternString("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0017 0019 0017 0019 0017 0018 0018 0018 03d7"));


        patterns.put(
                R.id.Ok,
                toPatternString("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03ef"));


        patterns.put(
                R.id.Ok_right,
                toPatternString("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 002f 0018 0030 0018 0030 0018 0018 0018 0018 0017 0019 0017 0019 03ee"));

        patterns.put(
                R.id.volume_DOWN,
                toPatternString("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0031 0017 0018 0018 0018 0018 0018 0017 0019 0406"));

        patterns.put(
                R.id.OK_Down,
                toPatternString("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0017 0019 0017 0019 0017 0018 0018 0018 03d7"));

        patterns.put(
                R.id.channel_DOWN,
                toPatternString("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0017 0019 0017 0019 0017 0018 041f"));


        patterns.put(
                R.id.menu_full,
                toPatternString("0000 0067 0000 000d 0061 0017 0019 0017 0019 0017 0019 0017 0019 0017 0019 0017 0031 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 041e"));

        // Only one backend is initialised, chosen by API level, and it matches the branch that
        // onClick uses. Below 19, the reflection lookup runs only when the "irda" service is
        // present.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            if (hasIrEmitter) {
                initIrda();
            }
        }

        return rootView;
    }

    /**
     * Adds nothing to the base behaviour; the backend is set up only in onCreateView, not on
     * resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
