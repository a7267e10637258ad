/*
 * Turns a grid of on-screen buttons into an infrared remote, where each button's click sends a
 * stored pulse pattern through the device's IR hardware. onCreateView inflates the layout, wires
 * each IR button to this fragment's onClick, converts one hex code string per button into a
 * comma-separated pattern with buildPatternString, and then picks an IR backend by API level. On
 * API 19 and up onClick parses that string into a frequency and an int array for
 * ConsumerIrManager; below 19 it hands the string unchanged to a reflected write_irsend method on
 * the "irda" service. A separate button only flips pages of the ViewFlipper, and every seventh IR
 * press on API 19 and up logs an analytics event.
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
 * Implements OnClickListener so one handler serves all IR buttons, using the clicked view's id as
 * the key into patternMap.
 */
public class RemoteControlFragment88 extends Fragment implements View.OnClickListener {

    View rootView;
    Button flipperButton;
    /**
     * Set once in onCreateView and checked by both send methods, so a false value makes every IR
     * button do nothing beyond the click counting and analytics.
     */
    Boolean hasIrEmitter;
    /**
     * Maps a button's view id to its converted pattern, a comma-terminated decimal list whose
     * first value is the carrier frequency.
     */
    SparseArray<String> patternMap;
    ConsumerIrManager consumerIrManager;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    ViewFlipper viewFlipper;
    FirebaseAnalytics analytics;
    /**
     * Counts IR button presses; only the API 19 and up branch of onClick resets it, at 7.
     */
    int clickCount;
    /**
     * This and writeIrsendMethod stay null on API 19 and up; below 19 initIrdaService sets them,
     * and writeIrsendMethod stays null if its lookup fails.
     */
    Object irdaService;
    Method writeIrsendMethod;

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
        // Page flips use their own listener, so they never reach onClick, never count toward the
        // analytics tally and send no IR.
        flipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });

        // On 19 and up the emitter is detected through the package manager feature flag; below 19
        // it counts as present only when the "irda" system service exists, which is the
        // precondition initIrdaService relies on, since it dereferences that service without a
        // null check.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getActivity().getSystemService("irda") != null;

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

        // Each button registered above has an entry here under the same view id;
        // buildPatternString reads the API level and manufacturer as it runs, so the stored values
        // already suit this device.
        patternMap = new SparseArray<String>();
        // Traced on API 19 from 4.4.3 on: the four header tokens are dropped, 0073 = 115 becomes
        // the frequency 36044, each 0020 becomes 832, each 0040 becomes 1664 and the final 0CC8
        // becomes 85072, giving "36044,832,832,...,85072,".
        patternMap.put(R.id.powerOnOff, buildPatternString("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0CC8"));
        patternMap.put(R.id.mute, buildPatternString("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0CA8"));
        patternMap.put(R.id.buttonAV, buildPatternString("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0CC8"));
        patternMap.put(R.id.button1, buildPatternString("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));
        patternMap.put(R.id.button2, buildPatternString("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0CC8"));
        patternMap.put(R.id.button3, buildPatternString("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA8"));
        patternMap.put(R.id.button4, buildPatternString("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0CC8"));
        patternMap.put(R.id.button5, buildPatternString("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0CA8"));
        patternMap.put(R.id.button6, buildPatternString("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0CC8"));
        patternMap.put(R.id.button7, buildPatternString("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA8"));
        patternMap.put(R.id.button8, buildPatternString("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0CC8"));
        patternMap.put(R.id.button9, buildPatternString("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0CA8"));
        patternMap.put(R.id.button0, buildPatternString("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
        patternMap.put(R.id.index, buildPatternString("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0CA8"));
        // Entries differ in length; the fourth token (000B, 000C or 000D here) is dropped without
        // being checked, so every token after the header is converted whatever that value is.
        patternMap.put(R.id.Ch_list, buildPatternString("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0040 0CC8"));
        patternMap.put(R.id.volume_UP, buildPatternString("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC8"));
        patternMap.put(R.id.volume_DOWN, buildPatternString("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA8"));
        patternMap.put(R.id.channel_UP, buildPatternString("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
        patternMap.put(R.id.channel_DOWN, buildPatternString("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));
        patternMap.put(R.id.menu_full, buildPatternString("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0040 0CC8"));
        patternMap.put(R.id.Ok, buildPatternString("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 0020 0020 0CA8"));
        patternMap.put(R.id.Ok_left, buildPatternString("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0040 0CC8"));
        patternMap.put(R.id.Ok_right, buildPatternString("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0040 0020 0020 0CC8"));
        patternMap.put(R.id.Ok_Up, buildPatternString("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0040 0CC8"));
        patternMap.put(R.id.OK_Down, buildPatternString("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0040 0040 0020 0CA8"));
        patternMap.put(R.id.red, buildPatternString("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0CC8"));
        patternMap.put(R.id.green, buildPatternString("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0CC8"));
        patternMap.put(R.id.blue, buildPatternString("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0CA8"));
        patternMap.put(R.id.yellow, buildPatternString("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0CC8"));

        // API 19 and up use the public ConsumerIrManager. Older devices that have the "irda"
        // system service fall back to it, reached by reflection. If neither branch
        // runs, both IR fields stay null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            initConsumerIr();

        } else if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) && hasIrEmitter) {

            initIrdaService();

        }

        return rootView;
    }

    @Override
    public void onClick(View v) {

        // Incremented before the API check, so presses on any level are counted.
        clickCount++;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // The pattern is sent before the counter check, so the analytics event on the seventh
            // press follows that press's transmission.
            sendConsumerIrPattern(v);

            // Resetting to 0 here gives one event per seven presses: presses 7, 14 and 21 each log
            // once.
            if (clickCount == 7) {

                clickCount = 0;

                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                bundle.putString("item_id", getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", bundle);
            }

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {

            // Below 19 the string from patternMap goes to the reflected method as is, leading
            // frequency and trailing comma included, and no analytics event is logged.
            sendIrdaCommand(v);
        }
    }

    @Override
    public void onResume() {
        // Only defers to the base class; nothing IR-related is refreshed on resume, so the backend
        // chosen in onCreateView stays in use.
        super.onResume();
    }

    /**
     * Resolves the "irda" service and its write_irsend(String) method once, so sendIrdaCommand can
     * call it on each press; it must run only when that service exists.
     */
    public void initIrdaService() {

        irdaService = getActivity().getSystemService("irda");

        Class irdaClass = irdaService.getClass();

        // Prepare the parameter types passed to the write_irsend method
        Class[] writeIrsendParamTypes = new Class[1];
        writeIrsendParamTypes[0] = String.class;

        try {

            // Class.getMethod finds only public methods, inherited ones included; when it fails,
            // writeIrsendMethod stays null and sendIrdaCommand sends nothing.
            writeIrsendMethod = irdaClass.getMethod(
                    "write_irsend", writeIrsendParamTypes);

        } catch (NoSuchMethodException e) {

            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {

        // "consumer_ir" is the value of Context.CONSUMER_IR_SERVICE, so this yields the platform
        // ConsumerIrManager that sendConsumerIrPattern uses.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");
    }

    private void sendIrdaCommand(View v) {

        // Views without an entry give null, and all three guards must pass; any exception thrown
        // inside the service arrives wrapped in InvocationTargetException and is only logged.
        String pattern = patternMap.get(v.getId());

        if (pattern != null && hasIrEmitter && writeIrsendMethod != null) {

            try {

                writeIrsendMethod.invoke(irdaService, pattern);

            } catch (IllegalArgumentException e) {

                e.printStackTrace();

            } catch (IllegalAccessException e) {

                e.printStackTrace();

            } catch (InvocationTargetException e) {

                e.printStackTrace();
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIrPattern(View v) {

        // Same lookup as sendIrdaCommand; presses on views without an entry, or on a device
        // without an emitter, do nothing.
        String pattern = patternMap.get(v.getId());

        if (pattern != null && hasIrEmitter) {

            // split drops the trailing empty string left by the final comma, so the powerOnOff
            // string yields 25 parts: the frequency and 24 durations.
            String[] numbers = pattern.split(",");
            // extract carrier frequency from the beginning of the pattern string
            String frequencyStr = numbers[0];
            // the remaining elements after the first one are the actual
            // pattern values.
            // transmit() needs an int array,
            // but since we're coming from a String, it has to be converted.
            // First by parsing the String values into int.
            int[] patternInts = new int[numbers.length - 1];
            // and now parse the string array into an int array
            for (int j = 0; j < patternInts.length; j++) {

                // This throws NumberFormatException if any element is not decimal.
                patternInts[j] = Integer.parseInt(numbers[j + 1]);
                // log the individual elements of the pattern
                Log.d("PATTERN", numbers[j + 1]);

            }

            // now with our pattern array and the carrier frequency, finally
            // we can transmit.
            // but first convert the frequency string into an int.
            try {

                // ConsumerIrManager.transmit takes the carrier frequency in hertz and alternating
                // on/off durations in microseconds; an IllegalArgumentException, including a
                // NumberFormatException from parseInt here, is caught and only logged.
                consumerIrManager.transmit(Integer.parseInt(frequencyStr),
                        patternInts);
                // The same pattern is transmitted a second time right after the first, so each
                // press emits it twice.
                consumerIrManager.transmit(Integer.parseInt(frequencyStr),
                        patternInts);
                // Logged only after both transmissions return without an exception.
                Log.d("FREQ", frequencyStr);

            } catch (IllegalArgumentException e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Converts a space-separated hex code into the comma list that both send paths use: frequency
     * first, then one decimal duration per remaining token. The input needs at least four tokens,
     * each valid hex, or remove or parseInt throws.
     */
    protected String buildPatternString(String plainPattern) {

        // create pattern array list
        List<String> patternArrayList = new ArrayList<String>(Arrays.asList(plainPattern.split(" ")));
        // drop the first row (type, e.g. 0000 = normal)
        patternArrayList.remove(0);
        // save modulator speed from the IR Coder pattern and remove
        // it from the ArrayList
        int modulatorSpeed = Integer.parseInt(patternArrayList.remove(0), 16);
        // drop unwanted rows
        patternArrayList.remove(0);
        // After these four removals only durations remain, for example 24 tokens for powerOnOff.
        patternArrayList.remove(0);

        // Durations are scaled by API level. On 19 before 4.4.3 (not HTC) each value stays in
        // carrier cycles, converted only from hex to decimal, so 0020 becomes 32. On later
        // releases, or on any HTC device, it is multiplied by 26, so 0020 becomes 832 and 0040
        // becomes 1664. On other devices below 19 the value stays in carrier cycles.
        int i = 0;
        // the target pattern must be in the frequency-off-frequency-off
        // format
        // but already is in that format,
        // so we just fill all values to the ArrayList, turning from hex to
        // int in the process
        while (i < patternArrayList.size()) {

            // RELEASE is compared as text, so "4.4.2" and "4.4" sort before "4.4.3" and keep the
            // raw values, while "4.4.3" and "4.4.4" do not.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {

                patternArrayList.set(i, Integer.toString(Integer.parseInt(patternArrayList.get(i), 16)));

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || (Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {

                // Reached on 19 from 4.4.3 onward, on any later API, and on HTC devices at any
                // level, since the branch above excludes HTC.
                patternArrayList.set(i, Integer.toString(Integer.parseInt(patternArrayList.get(i), 16) * 26));

            } else {
                patternArrayList.set(i, Integer.toString(Integer.parseInt(patternArrayList.get(i), 16)));
            }

            i++;
        }

        // add the carrier frequency derived from the modulator speed at the
        // very beginning
        patternArrayList.add(0, Integer.toString((int) (1000000 / (modulatorSpeed * 0.241246))));

        // The list now starts with the frequency added just above: 0073 = 115 gives 1000000 / (115
        // * 0.241246), about 36044.75, which the int cast truncates to 36044.
        String patternString = "";

        for (String element : patternArrayList) {

            // Every element, the last one included, is followed by a comma, so the string ends in
            // ","; String.split in sendConsumerIrPattern discards the resulting empty tail.
            patternString += element + ",";

        }

        // For an input of exactly four tokens the loop does nothing and the result is only the
        // frequency and one comma.
        return patternString;
    }
}
