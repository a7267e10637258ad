/*
 * Shows a TV remote layout inside a ViewFlipper and sends an infrared pulse train when one of its
 * remote buttons is clicked. onCreateView inflates the layout and wires the flip button and the
 * remote buttons. It decides whether an emitter is present, fills the id-to-pattern map by passing
 * each Pronto hex string through toPulseString, and then sets up one of two send backends chosen
 * by SDK level. onClick routes each press by that same SDK test, either to the ConsumerIrManager
 * path or to the reflective irda path. Both paths read the shared patterns map and the
 * hasIrEmitter flag, which exist only after onCreateView has run.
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
 * The fragment is itself the click listener for the remote buttons, so one onClick serves them all
 * and picks the pattern by the clicked view's id. The flip button has its own anonymous listener
 * instead.
 */
public class IrRemoteFragment42 extends Fragment implements View.OnClickListener {

    /**
     * Holds the inflated layout, so child views can be looked up while wiring listeners; the same
     * object is returned to the host.
     */
    View rootView;
    /**
     * Boxed Boolean, so it is null until onCreateView assigns it. The send methods unbox it in
     * their guards, which makes onCreateView a precondition for sending.
     */
    Boolean hasIrEmitter;
    /**
     * Incremented on every click on every SDK level. It is reset to zero only in the KitKat branch
     * of onClick when it reaches 7, and in onCreateView.
     */
    int clickCount;
    /**
     * Holds the remote's pages; flipButton advances it one child at a time.
     */
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    Button flipButton;

    // KitKat IR blaster
    ConsumerIrManager irManager;

    // Android 4.3 and lower IR blaster
    Method irsendMethod;
    /**
     * Object returned for the service name irda; irsendMethod is invoked on it, so initIrda sets
     * both together.
     */
    Object irdaService;

    /* IR pulse patterns by button id */
    SparseArray<String> patterns;

    /**
     * Created in onCreateView and used by onClick without a null check, so it must exist before
     * any click on KitKat and later.
     */
    FirebaseAnalytics analytics;

    /* KitKat */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v) {
        // Looks up the pulse string stored under the clicked view's id. A view whose id has no
        // entry returns null, and nothing is sent.
        String patternString = patterns.get(v.getId());
        // Because the null check comes first and || short-circuits, hasIrEmitter is unboxed only
        // for ids that have a pattern.
        if (patternString == null || !hasIrEmitter) {
            return;
        }
        // toPulseString ends its output with a comma. String.split drops trailing empty strings,
        // so "38000,546,546," splits into [38000, 546, 546] with no empty last element.
        String[] pattern = patternString.split(",");
        // Index 0 holds the carrier frequency, so the duration buffer is one element shorter:
        // three elements give a buffer of 2. A string holding only the frequency gives an empty
        // buffer.
        int[] buffer = new int[pattern.length - 1];
        for (int i = 0; i < buffer.length; i++) {
            // Copies element i+1 into slot i, so the buffer keeps the on/off alternation starting
            // with the first duration. A non-numeric value makes parseInt throw
            // NumberFormatException, which is not caught here.
            buffer[i] = Integer.parseInt(pattern[i + 1]);
            Log.d("PATTERN",pattern[i+1]);
        }
        try {
            // The value at index 0 becomes the carrier argument in hertz and the buffer becomes
            // the alternating on/off pattern. irManager is set only by initConsumerIr, which
            // onCreateView calls under the same KitKat test that leads onClick here.
            irManager.transmit(Integer.parseInt(pattern[0]), buffer);
            Log.d("FREQ",pattern[0]);
        } catch (IllegalArgumentException e) {
            // Only IllegalArgumentException is caught. The stack trace is printed and the click
            // otherwise has no effect.
            e.printStackTrace();
        }
    }

    /* Android 4.3 and lower */
    private void sendIrdaCommand(View v) {
        String hexcmd = patterns.get(v.getId());
        // Same guard as transmitIr plus the reflected method. On this path hasIrEmitter comes from
        // the irda service lookup in onCreateView, not from the package feature.
        if (hexcmd == null || !hasIrEmitter || irsendMethod == null) {
            return;
        }
        try {
            // The stored string is passed as it is, after toPulseString conversion, to
            // write_irsend on the vendor service. If initIrda never ran or the method lookup
            // failed, irsendMethod is null and the check above returns first.
            irsendMethod.invoke(irdaService, hexcmd);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            // invoke wraps anything thrown inside write_irsend in InvocationTargetException. Each
            // of the three failures is only printed, so a failed send gives the user no sign.
            e.printStackTrace();
        }
    }

    /* Convert a Pronto hex command to a comma separated string: carrier frequency first, then the pulse/space values. */
    protected String toPulseString(String hexirCmdString) {
        // Splits on single spaces, so words must be separated by exactly one space; a double space
        // yields an empty token that parseInt rejects. The ArrayList wrapper is needed because the
        // list from Arrays.asList cannot remove elements.
        List<String> cmds = new ArrayList<String>(Arrays.asList(hexirCmdString.split(" ")));
        String pulseTrainStr = "";
        cmds.remove(0); /* start-of-text indicator should always be 0000. Skipping. */
        // After the first remove, the period word sits at index 0 and is parsed as hex. With fewer
        // than four words, one of these header removes throws IndexOutOfBoundsException.
        int ONE_PULSE_PERIOD_US = Integer.parseInt(cmds.remove(0), 16);
        // The two pair counts are read off and dropped. The loop then converts every word that is
        // left, so the output length follows the string rather than these counts.
        cmds.remove(0); /* Burst pair count */
        cmds.remove(0); /* One-data-pair count */
        // Each word is replaced in place at index i, so positions and the on/off alternation are
        // kept.
        for (int i = 0; i < cmds.size(); i++) {
            // The branch depends on the running device, so the same hex string converts to
            // different numbers on different phones. RELEASE is compared as text, not numerically:
            // "4.4.2" and "4.4" both sort before "4.4.3", the latter because it is a prefix.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT
                    && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // On KitKat before 4.4.3 (not HTC) the counts stay in carrier cycles and are only turned
                // from hex to decimal. Other versions below KitKat, except HTC, get the same
                // conversion in the last branch.
                cmds.set(i, Integer.toString(Integer.parseInt(cmds.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // On 4.4.3 and later, and on HTC devices, each Pronto count
                // becomes microseconds by multiplying by 26, about one 38 kHz carrier period;
                // 0x0015 (21) becomes 546. The fixed 26 is used whatever the parsed carrier
                // frequency is.
                cmds.set(i, Integer.toString(Integer.parseInt(cmds.get(i), 16) * 26));
            } else {
                // Reached only below KitKat on non-HTC devices. It gives a plain hex to decimal
                // conversion, for example 0x0010 becomes 16.
                cmds.set(i, Integer.toString(Integer.parseInt(cmds.get(i), 16)));
            }
        }
        // The frequency is inserted at the front after the loop, so no branch scales it. Worked
        // example: a period word of 100 gives 100 * 0.241246 = 24.1246, and 1000000 / 24.1246 is
        // about 41451.5, which the int cast truncates to 41451. A period word of 0 divides by 0.0,
        // giving Infinity, which the cast turns into Integer.MAX_VALUE.
        cmds.add(0, Integer.toString( (int) (1000000 / (ONE_PULSE_PERIOD_US * 0.241246)) ));
        for (String s : cmds) {
            // A comma follows every value, including the last. transmitIr's split discards the
            // resulting empty tail.
            pulseTrainStr += s+",";
        }
        return pulseTrainStr;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // The ConsumerIrManager is fetched from the hosting activity and cast without a null
        // check. It is called from onCreateView, while the fragment is attached, so getActivity is
        // non-null there.
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrda() {
        // The "irda" service name is not a platform constant, so getSystemService can return null
        // on devices without it; getClass() would then throw. onCreateView calls this only when
        // the service is present.
        irdaService = getActivity().getSystemService("irda");
        // The lookup uses the runtime class of the returned service object, whatever concrete type
        // the device provides.
        Class writeRaw = irdaService.getClass();
        Class[] types = new Class[1];
        types[0] = String.class;
        try {
            // Looks for a public write_irsend(String) method. If it is absent, irsendMethod stays
            // null and sendIrdaCommand returns before invoking.
            irsendMethod = writeRaw.getMethod("write_irsend", types);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Counted before routing and whether or not anything is actually transmitted.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(v);
            // Reaching 7 resets the counter to 0, so one event is logged on the 7th, 14th, 21st
            // and later multiples of seven clicks while the view lives.
            if (clickCount== 7){
                clickCount = 0;
                Bundle gb = new Bundle();
                gb.putString("group_id", "Remote_Button_Clicks");
                // Joins the hosting activity's local class name with _RC, so the event records
                // which screen the presses came from.
                gb.putString("item_id", getActivity().getLocalClassName()+"_RC");
                // Logged under the predefined join_group event name, with the group_id and item_id
                // parameters set above.
                analytics.logEvent("join_group", gb);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below KitKat the reflective irda backend sends. No analytics event is logged on this
            // path, and clickCount keeps growing without reset.
            sendIrdaCommand(v);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Reset on each view creation, so the seven-click cycle restarts whenever the view is
        // rebuilt.
        clickCount = 0;
        flipButton = (Button)rootView.findViewById(R.id.view_flipper_button);
        // Set the View Flipper effects.
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both fades are loaded from the application context. The ViewFlipper plays fade-out on
        // the leaving child and fade-in on the entering one.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // Add ViewFlipper click listener
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // showNext wraps to the first child after the last, so repeated presses cycle
                // through the pages.
                viewFlipper.showNext();
            }
        });

        // On KitKat and later this package feature check is the final value. Below KitKat the next
        // block overwrites it.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // The consumer IR feature is only reported from KitKat, so older devices are
            // checked for the vendor "irda" service instead.
            hasIrEmitter = getActivity().getSystemService("irda") != null;
        }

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

            /* POWER ON OFF */
        patterns = new SparseArray<String>();
        // Each string is converted once, here, for the current device, and the map is rebuilt from
        // scratch each time onCreateView runs. The key is the button's view id, the same value
        // onClick passes on through v.getId().
        patterns.put(R.id.powerOnOff, toPulseString(
                "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
            /* VOLUME MUTE */
        patterns.put(R.id.mute, toPulseString(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0629 0156 0055 0015 0E52"));
            /* BUTTON AV */
        patterns.put(R.id.buttonAV, toPulseString(
                "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

            /* BUTTON 1 */
        patterns.put(R.id.button1, toPulseString(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 062A 0156 0055 0015 0E52"));
            /* BUTTON 2 */
        patterns.put(R.id.button2, toPulseString(
                "0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 062A 0156 0055 0015 0E52"));
            /* BUTTON 3 */
        patterns.put(R.id.button3, toPulseString(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 062A 0156 0055 0015 0E52"));
            /* BUTTON 4 */
        patterns.put(R.id.button4, toPulseString(
                "0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0629 0156 0055 0015 0E52"));
            /* BUTTON 5 */
        patterns.put(R.id.button5, toPulseString(
                "0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0629 0156 0055 0015 0E52"));
            /* BUTTON 6 */
        patterns.put(R.id.button6, toPulseString(
                "0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0629 0156 0055 0015 0E52"));
            /* BUTTON 7 */
        patterns.put(R.id.button7, toPulseString(
                "0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0629 0156 0055 0015 0E52"));
            /* BUTTON 8 */
        patterns.put(R.id.button8, toPulseString(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 062A 0156 0055 0015 0E52"));
            /* BUTTON 9 */
        patterns.put(R.id.button9, toPulseString(
                "0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0629 0156 0055 0015 0E52"));
            /* BUTTON 0 */
        patterns.put(R.id.button0, toPulseString(
                "0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0629 0156 0055 0015 0E52"));
            /* BUTTON INDEX MENU */
        patterns.put(R.id.index, toPulseString(
                "0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 062A 0156 0055 0015 0E52"));
            /* BUTTON CH LIST */
        patterns.put(R.id.Ch_list, toPulseString(
                "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
            /* BUTTON VOLUME UP */
        patterns.put(R.id.volume_UP, toPulseString(
                "0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0629 0156 0055 0015 0E52"));
            /* BUTTON VOLUME DOWN */
        patterns.put(R.id.volume_DOWN, toPulseString(
                "0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 062A 0156 0055 0015 0E52"));
            /* BUTTON CHANNEL UP */
        patterns.put(R.id.channel_UP, toPulseString(
                "0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0629 0156 0055 0015 0E52"));
            /* BUTTON CHANNEL DOWN */
        patterns.put(R.id.channel_DOWN, toPulseString(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 062A 0156 0055 0015 0E52"));
            /* BUTTON MENU FULL */
        patterns.put(R.id.menu_full, toPulseString(
                "0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0629 0156 0055 0015 0E52"));
            /* BUTTON Ok */
        patterns.put(R.id.Ok, toPulseString(
                "0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 062A 0156 0055 0015 0E52"));
            /* BUTTON Ok left */
        patterns.put(R.id.Ok_left, toPulseString(
                "0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 062A 0156 0055 0015 0E52"));
            /* BUTTON Ok Right */
        patterns.put(R.id.Ok_right, toPulseString(
                "0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0629 0156 0055 0015 0E52"));
            /* BUTTON Ok UP */
        patterns.put(R.id.Ok_Up, toPulseString(
                "0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 062A 0156 0055 0015 0E52"));
            /* BUTTON OK DOWN */
        patterns.put(R.id.OK_Down, toPulseString(
                "0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0629 0156 0055 0015 0E52"));
            /* BUTTON RED */
        patterns.put(R.id.red, toPulseString(
                "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
            /* BUTTON GREEN */
        patterns.put(R.id.green, toPulseString(
                "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
            /* BUTTON BLUE */
        patterns.put(R.id.blue, toPulseString(
                "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
            /* BUTTON YELLOW */
        patterns.put(R.id.yellow, toPulseString(
                "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // The IR backend is picked by the same SDK test as onClick, so the branch that sends
        // always matches the one that was set up. The older path is set up only when the irda
        // service is present.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Runs after the map is filled. initConsumerIr does not check hasIrEmitter, so the
            // manager is fetched even without the feature, and transmitIr's flag check then blocks
            // sends.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            // If the method lookup fails inside initIrda, hasIrEmitter stays true but irsendMethod
            // is null, and sendIrdaCommand's guard stops every send.
            initIrda();
        }

        // The host attaches this view; rootView keeps the same reference for the fragment's own
        // lookups.
        return rootView;
    }

    @Override
    public void onResume() {
        // Only delegates to the superclass. Nothing is refreshed on resume, so the patterns and
        // backend from onCreateView stay in use.
        super.onResume();
    }
}
