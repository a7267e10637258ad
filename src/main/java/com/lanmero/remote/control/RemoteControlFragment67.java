/*
 * Turns on-screen remote buttons into infrared transmissions. onCreateView inflates a ViewFlipper
 * layout, decides whether an emitter exists, routes the remote buttons' clicks to onClick, and
 * fills patterns by passing each button's hex code through buildPattern, which yields a
 * comma-separated string with the carrier frequency first. It then prepares one backend:
 * ConsumerIrManager on KitKat and later, or a reflective write_irsend call on the older "irda"
 * service. onClick sends through transmitIr or sendIrda depending on the API level, and on newer
 * releases logs a Firebase Analytics event every seventh click. patterns, hasIrEmitter and the
 * backend fields are all set in onCreateView, so clicks rely on it having run first.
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
 * The fragment is itself the click listener for every remote button, so onClick tells the buttons
 * apart only by view id, through patterns.
 */
public class RemoteControlFragment67 extends Fragment implements View.OnClickListener {
    /**
     * Keyed by button view id. Each value is buildPattern output: the decimal carrier frequency,
     * then decimal durations, each followed by a comma. SparseArray.get returns null for an id
     * with no entry.
     */
    SparseArray<String> patterns;
    ConsumerIrManager consumerIrManager;
    /**
     * Boxed, and null until onCreateView sets it; transmitIr and sendIrda unbox it, so they must
     * not run before that.
     */
    Boolean hasIrEmitter;
    /**
     * Holds the object returned for the "irda" system service and, below, its write_irsend method.
     * Both are set only by initIrda, and irsendMethod stays null if the lookup fails.
     */
    Object irdaService;
    Method irsendMethod;
    View rootView;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    Button flipperButton;
    FirebaseAnalytics analytics;
    /**
     * Clicks since the last analytics event; set to 0 in onCreateView and reset after the seventh
     * click in onClick.
     */
    int clickCount;

    /**
     * Sends the pattern for v's id through ConsumerIrManager, and does nothing if the id has no
     * entry or hasIrEmitter is false. String.split drops the empty field after buildPattern's
     * trailing comma, so for the power code "40638,8918,4446,572,...,26416," every element after
     * the first is a duration and none is blank. Called only from onClick on KitKat and later,
     * after initConsumerIr has run.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v) {
        String rawPattern = patterns.get(v.getId());
        if (rawPattern != null) {
            if (hasIrEmitter) {
                String[] pattern = rawPattern.split(",");
                // One slot fewer than the split, because element 0 is the frequency and is passed
                // to transmit separately.
                int[] finalPattern = new int[pattern.length - 1];
                for (int i = 0; i < finalPattern.length; i++) {
                    // Parsed as decimal because buildPattern already converted the hex words; the
                    // i + 1 offset skips the frequency.
                    finalPattern[i] = Integer.parseInt(pattern[i + 1]);
                    Log.d("PATTERN", pattern[i + 1]);
                }
                try {
                    // An IllegalArgumentException from transmit is printed and swallowed, so a
                    // rejected pattern makes the press do nothing instead of crashing.
                    consumerIrManager.transmit(Integer.parseInt(pattern[0]), finalPattern);
                    Log.d("FREQ", pattern[0]);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * The pre-KitKat path hands the whole comma string, frequency first and trailing comma
     * included, to write_irsend on the service object. It is skipped when the id is unmapped,
     * hasIrEmitter is false, or initIrda found no method. Reflection errors, and exceptions thrown
     * inside write_irsend (wrapped as InvocationTargetException), are printed and the press is
     * dropped.
     */
    private void sendIrda(View v) {
        String rawPattern = patterns.get(v.getId());
        if (rawPattern != null) {
            if (hasIrEmitter && irsendMethod != null) {
                try {
                    irsendMethod.invoke(irdaService, rawPattern);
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
     * Converts a Pronto hex string into the comma string that transmitIr and sendIrda read. The
     * input needs at least four space-separated words, all hex: with fewer, remove(0) throws
     * IndexOutOfBoundsException, and a non-hex word throws NumberFormatException. The two count
     * words are thrown away, so every word after them is converted, whatever the counts say.
     * Called only from onCreateView, so the device checks are applied once, when patterns is
     * built.
     */
    protected String buildPattern(String irCmdEncoded) {
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and its
        // remove would throw UnsupportedOperationException.
        List<String> data = new ArrayList<String>(Arrays.asList(irCmdEncoded.split(" ")));
        // Pronto hex: skip the first word, read the frequency word, skip the two sequence counts
        data.remove(0);
        // Every code in onCreateView has 0066 here, so p is 102.
        int p = Integer.parseInt(data.remove(0), 16);
        data.remove(0);
        data.remove(0);
        // The tests inside depend only on Build values, so every word in one call takes the same
        // branch.
        for (int i = 0; i < data.size(); i++) {
            // KitKat before 4.4.3 takes raw counts; later releases and HTC get them scaled by 26
            if ((Build.VERSION.SDK_INT != Build.VERSION_CODES.KITKAT)
                    || (Build.VERSION.RELEASE.compareTo("4.4.3") >= 0) || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Inside the outer branch, this holds on any release above KitKat, on KitKat 4.4.3
                // or later, and on HTC, so only pre-KitKat non-HTC devices reach the raw else
                // below. RELEASE is compared as a string: "4.4.4" passes, while "4.4.2" and "4.4"
                // sort below "4.4.3".
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) ||
                        (Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                    // Example: 0016 is 22 and is stored as 572; 0040 is 64 and becomes 1664; 0157
                    // is 343 and becomes 8918; 03f8 is 1016 and becomes 26416.
                    data.set(i, Integer.toString(Integer.parseInt(data.get(i), 16) * 26));
                } else {
                    data.set(i, Integer.toString(Integer.parseInt(data.get(i), 16)));
                }
            } else {
                // Reached only on KitKat with a release string below "4.4.3" on a non-HTC device.
                data.set(i, Integer.toString(Integer.parseInt(data.get(i), 16)));
            }
        }
        // Inserted at index 0 after the loop, so the frequency is never scaled. With p = 102: 102
        // * 0.241246 = 24.607, and 1E06 / 24.607 = 40638.7, which the int cast truncates to 40638.
        // A frequency word of 0000 divides by zero in double, and the cast turns the resulting
        // infinity into Integer.MAX_VALUE rather than throwing.
        data.add(0, Integer.toString((int) (1E06 / (p * 0.241246))));
        String finalData = "";
        // Every element, the last included, gets a comma after it; transmitIr depends on split
        // dropping the final empty field.
        for (String s : data) {
            finalData += s + ",";
        }
        return finalData;
    }

    /**
     * Caches the system ConsumerIrManager for transmitIr. onCreateView calls this on KitKat and
     * later even when hasIrEmitter is false, but transmitIr checks hasIrEmitter before touching
     * the manager. getActivity must be attached, which holds while onCreateView runs.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up write_irsend(String) once, so later clicks only need Method.invoke. It runs only
     * when onCreateView found the "irda" service on a pre-KitKat device.
     */
    public void initIrda() {
        // onCreateView calls this only after finding this service non-null, and the getClass call
        // below depends on that.
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] paramSig = { String.class };
        try {
            // getMethod finds only public methods, inherited ones included. If none matches, the
            // exception is printed, irsendMethod stays null, and sendIrda then does nothing.
            irsendMethod = irdaClass.getMethod("write_irsend", paramSig);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts every click from the remote buttons, including those with no pattern, before choosing
     * a sender by API level.
     */
    @Override
    public void onClick(View v) {
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(v);
            // The count is checked and reset only on KitKat and later, so on older releases
            // clickCount only grows. Example: seven presses log one event, and the eighth press
            // starts the count again at 1.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // getLocalClassName gives the host activity's class name relative to its package,
                // so the item id tells which screen's remote produced the clicks.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrda(v);
        }
    }

    /**
     * Builds all of the fragment's state each time its view is created: clickCount restarts at 0,
     * and patterns and the IR backend are rebuilt. Every field that onClick reads is ready only
     * after this returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;
        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // The fade in and fade out pair gives a cross-fade each time the flipper button advances
        // to another screen.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // Assign the Button, the use of the ViewFlipper
        flipperButton.setOnClickListener(new View.OnClickListener() {
            // showNext wraps from the last child back to the first, so the one button cycles
            // through every screen.
            @Override
            public void onClick(View view) {
                // Show the next screen
                viewFlipper.showNext();
            }
        });

        // The test differs by API level: from KitKat it reads the package manager's consumer IR
        // feature flag, and before that it checks whether an "irda" system service exists. The
        // result gates each send in transmitIr and sendIrda and decides whether initIrda runs.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager()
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

        // Only the ids below get a code. The red, green, blue and yellow buttons registered above
        // have none, so their clicks still count in onClick but send nothing.
        patterns = new SparseArray<String>();
        // Each code is converted once, here, so buildPattern's device-dependent scaling is fixed
        // into the stored string. On a device that scales by 26, the power code becomes
        // "40638,8918,4446,572,572,572,1664,...", ending with 03f8 as 26416 and a trailing comma.
        patterns.put(R.id.powerOnOff, buildPattern(
                "0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 03f8"));
        // The mute code differs from power only in its data words; its last word, 03f9 (1017),
        // becomes 26442 when scaled.
        patterns.put(R.id.mute, buildPattern(
                "0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 03f9"));
        patterns.put(R.id.buttonAV, buildPattern(
                "0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f9"));
        patterns.put(R.id.button1, buildPattern(
                "0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f8"));
        patterns.put(R.id.button2, buildPattern(
                "0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f9"));
        patterns.put(R.id.button3, buildPattern(
                "0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f9"));
        patterns.put(R.id.button4, buildPattern(
                "0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f9"));
        patterns.put(R.id.button5, buildPattern(
                "0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f9"));
        patterns.put(R.id.button6, buildPattern(
                "0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f8"));
        patterns.put(R.id.button7, buildPattern(
                "0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f8"));
        patterns.put(R.id.button8, buildPattern(
                "0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f8"));
        patterns.put(R.id.button9, buildPattern(
                "0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f8"));
        patterns.put(R.id.button0, buildPattern(
                "0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f8"));
        patterns.put(R.id.index, buildPattern(
                "0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 03f8"));
        // Unlike the others, this string has a count word of 0044 and two 0157 00ab header pairs.
        // buildPattern ignores the counts and converts every word, so both parts go out in one
        // transmit.
        patterns.put(R.id.Ch_list, buildPattern(
                "0000 0066 0000 0044 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 03f8 0157 00ab 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 03f8"));
        patterns.put(R.id.volume_UP, buildPattern(
                "0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f8"));
        patterns.put(R.id.Ok_Up, buildPattern(
                "0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 03f9"));
        patterns.put(R.id.channel_UP, buildPattern(
                "0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 03f9"));
        patterns.put(R.id.Ok_left, buildPattern(
                "0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 03f9"));
        patterns.put(R.id.Ok, buildPattern(
                "0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 03f9"));
        patterns.put(R.id.Ok_right, buildPattern(
                "0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 03f8"));
        patterns.put(R.id.volume_DOWN, buildPattern(
                "0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 03f9"));
        patterns.put(R.id.OK_Down, buildPattern(
                "0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 03f9"));
        patterns.put(R.id.channel_DOWN, buildPattern(
                "0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 03f9"));
        patterns.put(R.id.menu_full, buildPattern(
                "0000 0066 0000 0022 0157 00ab 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 03f9"));
        // Exactly one backend is prepared. On pre-KitKat devices without the service, neither is
        // set up, and sendIrda's hasIrEmitter check keeps presses silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) && (hasIrEmitter)) {
            initIrda();
        }

        // Listeners and patterns are tied to this rootView; if the view is recreated, all of the
        // setup above runs again.
        return rootView;


    }

    @Override
    public void onResume() {
        // Only defers to Fragment: resuming neither re-checks the emitter nor rebuilds patterns,
        // so state from onCreateView carries over.
        super.onResume();
    }
}
