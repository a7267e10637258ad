/*
 * Shows a flippable remote-control screen whose buttons send fixed infrared codes through the
 * phone's IR emitter. onCreateView wires each remote button to onClick, detects an emitter, turns
 * every hard-coded hex code into a "frequency,duration,..." string with parseSignal and stores it
 * by view id, then opens the IR service that fits the API level. onClick looks the clicked id up
 * and sends the string with ConsumerIrManager on API 19 and later, or through a reflected
 * write_irsend method of the "irda" service on older releases. Both send paths depend on
 * onCreateView having run, since the pattern map, emitter flag and service handles are only filled
 * there.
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

public class IrRemoteFragment80 extends Fragment implements View.OnClickListener {
    /**
     * Maps a button's view id to the string built by parseSignal, frequency first and durations
     * after; filled once in onCreateView, and an unknown id yields null so the click sends
     * nothing.
     */
    SparseArray<String> buttonPatterns;
    /**
     * Sender for API 19 and later, set by initConsumerIr.
     */
    ConsumerIrManager irManager;
    /**
     * Service object for releases below API 19, set only by initIrda, which runs only when an
     * emitter was detected.
     */
    Object irdaService;
    /**
     * Set in onCreateView before any button can be clicked; both send paths check it and do
     * nothing when it is false.
     */
    Boolean hasIrEmitter;
    /**
     * Stays null if the lookup in initIrda fails or initIrda never ran, and sendViaReflection
     * checks for that.
     */
    Method writeIrsendMethod;
    View rootView;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation, fadeOutAnimation;
    Button flipButton;
    FirebaseAnalytics analytics;
    /**
     * Counts button clicks toward the analytics event logged in onClick; reset to zero in
     * onCreateView.
     */
    int clickCount;

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View view) {
        // Keyed by the clicked view's id, so only buttons given a pattern in onCreateView produce
        // anything.
        String pattern = buttonPatterns.get(view.getId());

        if (pattern != null && hasIrEmitter) {
            // Splitting "259071,260,520," gives three items, because String.split drops the empty
            // entry after parseSignal's final comma; item 0 is the frequency.
            String[] values = pattern.split(",");
            // One slot fewer than values because the frequency is passed separately; in the
            // example this array holds 260 and 520.
            int[] transferPattern = new int[values.length - 1];

            // A non-numeric duration throws NumberFormatException here, outside the try below, so
            // it propagates out of onClick.
            for (int a = 0; a < transferPattern.length; a++) {
                transferPattern[a] = Integer.parseInt(values[a + 1]);
                Log.d("PATTERN", values[a + 1]);
            }

            try {
                // Sends at values[0] as the carrier frequency with the alternating durations; an
                // invalid argument or a non-numeric frequency (NumberFormatException extends
                // IllegalArgumentException) is caught and printed, so the click sends nothing.
                irManager.transmit(Integer.parseInt(values[0]), transferPattern);
                Log.d("FREQ", values[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Send path below API 19: hands the stored string unchanged, frequency first and trailing
     * comma included, to the service's write_irsend method.
     */
    private void sendViaReflection(View view) {
        String pattern = buttonPatterns.get(view.getId());

        // writeIrsendMethod is null when its lookup failed, and this guard keeps invoke from
        // running without a method.
        if (pattern != null && hasIrEmitter && writeIrsendMethod != null) {
            try {

                // The pattern is the single String argument; an exception thrown inside the
                // service arrives wrapped in InvocationTargetException.
                this.writeIrsendMethod.invoke(irdaService, pattern);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();

            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..."
    protected String parseSignal(String input) {
        // Words are split on single spaces, so every hex word must be separated by exactly one
        // space; the list is copied into an ArrayList because the Arrays.asList view cannot
        // shrink.
        List<String> list = new ArrayList<String>(Arrays.asList(input.split(" ")));
        // Drops the first word; of the four leading words only the second is used.
        list.remove(0);

        // For "0000 0010 0001 0000 000A 0014" the divisor is 0x10 = 16; input with fewer than four
        // words throws IndexOutOfBoundsException in these removals.
        int frequencyDivisor = Integer.parseInt(list.remove(0), 16);
        // Discards the third and fourth words, leaving only duration words in the list.
        list.remove(0);
        list.remove(0);

        // Rewrites each remaining word in place from hex to a decimal string, running the Build
        // checks once per word.
        for (int index = 0; index < list.size(); index++) {
            // API 19 before 4.4.3 keeps the raw tick count on non-HTC devices, while later API 19
            // releases, API 20+ or an HTC device scale each count by 26. Below 19 on other makers
            // the raw tick count is kept in decimal as well.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                list.set(index, Integer.toString(Integer.parseInt(list.get(index), 16)));
            } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // In the example, 000A and 0014 become 260 and 520 here, or stay 10 and 20 in the
                // other two branches.
                list.set(index, Integer.toString(Integer.parseInt(list.get(index), 16) * 26));
            } else {
                list.set(index, Integer.toString(Integer.parseInt(list.get(index), 16)));
            }
        }

        // For divisor 16, 16 * 0.241246 = 3.859936 and 1000000 / 3.859936 is about 259071.6, which
        // the int cast below truncates to 259071; a divisor of zero gives Infinity, which the cast
        // turns into Integer.MAX_VALUE.
        double frequency = 1000000 / (frequencyDivisor * .241246);
        // Put in front so the frequency is element 0, which transmitPattern reads as values[0].
        list.add(0, Integer.toString((int) frequency));
        // Every item, the last included, gets a trailing comma, so the example yields
        // "259071,260,520,"; transmitPattern copes because split drops the final empty entry.
        String pattern = "";
        for (String item : list) {
            pattern += (item + ",");
        }
        return pattern;
    }

    /**
     * Called from onCreateView on API 19 and later; "consumer_ir" is the name behind
     * Context.CONSUMER_IR_SERVICE, and transmitPattern sends through the result.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        this.irManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");
    }

    /**
     * Called from onCreateView only below API 19 and only when hasIrEmitter is true, which there
     * means the "irda" service was found, so irdaService is non-null when getClass runs.
     */
    public void initIrda() {
        this.irdaService = getActivity().getSystemService("irda");
        Class<?> irdaClass = irdaService.getClass();
        Class<?>[] cArg = new Class[1];
        cArg[0] = String.class;

        try {
            // The one-String parameter list selects a public write_irsend(String); if none exists
            // the exception is printed and writeIrsendMethod stays null, which makes
            // sendViaReflection do nothing.
            this.writeIrsendMethod = irdaClass.getMethod("write_irsend", cArg);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        // Incremented on every click at every API level, but reset only in the API 19 branch
        // below.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitPattern(v);
            // On API 19 and later every seventh click logs one join_group event and restarts the
            // count, so clicks 7, 14 and 21 each produce one event.
            if(clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                // item_id joins the hosting activity's local class name with "_RC".
                bundle.putString("item_id", getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", bundle);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendViaReflection(v);
        }
    }

    /**
     * Builds the view and all state the click paths read; hasIrEmitter must be set before the
     * service choice at the end, and the pattern map is complete before the view is returned and
     * can take clicks.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;

        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both fades come from the application context and animate the flipper's page changes.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // Moves the flipper to its next child, and a ViewFlipper wraps from the last child back to
        // the first; this listener is separate from onClick.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });
        PackageManager packageManager = getActivity().getApplicationContext().getPackageManager();
        // API 19 and later rely on the consumer IR feature flag; older releases count an emitter
        // as present when a system service named "irda" exists.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? packageManager.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)
                : getActivity().getSystemService("irda") != null;

        // All these buttons share onClick, and every id registered here has a matching entry in
        // buttonPatterns below.
        Button button = (Button) rootView.findViewById(R.id.mute);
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

        // Each code is converted once here, so parseSignal's Build checks apply at view creation
        // and later clicks reuse the stored strings.
        buttonPatterns = new SparseArray<String>();
        buttonPatterns.put(R.id.powerOnOff, parseSignal("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        buttonPatterns.put(R.id.mute, parseSignal("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        buttonPatterns.put(R.id.buttonAV, parseSignal("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));

        buttonPatterns.put(R.id.button1, parseSignal("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        buttonPatterns.put(R.id.button2, parseSignal("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        buttonPatterns.put(R.id.button3, parseSignal("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        buttonPatterns.put(R.id.button4, parseSignal("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        buttonPatterns.put(R.id.button5, parseSignal("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        buttonPatterns.put(R.id.button6, parseSignal("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        buttonPatterns.put(R.id.button7, parseSignal("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        buttonPatterns.put(R.id.button8, parseSignal("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        buttonPatterns.put(R.id.button9, parseSignal("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        buttonPatterns.put(R.id.button0, parseSignal("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));

        // parseSignal reads only the second word and the words after the fourth, so the differing
        // header words in these codes do not change how they are converted.
        buttonPatterns.put(R.id.index, parseSignal("0000 0067 0000 0011 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 0014 0014 00A4 0014 00CC 0014 00CC 0014 0014 0014 00A4 0014 0014 0014 00A4 0014 1333"));
        buttonPatterns.put(R.id.Ch_list, parseSignal("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));
        buttonPatterns.put(R.id.volume_UP, parseSignal("0000 0066 0000 0011 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A5 0000 0013 0000 00A5 0000 00CE 0000 00CE 0000 0013 0000 00A6 0000 0013 0000 00A6 0000 00CE 0000 00CE 0000 0013 0000 0B7F"));
        buttonPatterns.put(R.id.Ok_Up, parseSignal("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        buttonPatterns.put(R.id.channel_UP, parseSignal("0000 0066 0000 0011 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A5 0000 0013 0000 00A6 0000 00CE 0000 00CE 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A6 0000 0013 0000 00A6 0000 0BA7"));

        buttonPatterns.put(R.id.Ok_left, parseSignal("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        buttonPatterns.put(R.id.Ok, parseSignal("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        buttonPatterns.put(R.id.Ok_right, parseSignal("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));

        buttonPatterns.put(R.id.volume_DOWN, parseSignal("0000 0066 0000 0011 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A5 0000 00CE 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A6 0000 0013 0000 00A6 0000 00CE 0000 00CE 0000 0013 0000 0B7F"));
        buttonPatterns.put(R.id.OK_Down, parseSignal("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));
        buttonPatterns.put(R.id.channel_DOWN, parseSignal("0000 0066 0000 0011 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A5 0000 00CE 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A6 0000 00CE 0000 0013 0000 00A6 0000 0013 0000 00A6 0000 0BA7"));

        buttonPatterns.put(R.id.menu_full, parseSignal("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05ea 0155 0055 0015 0e3e"));

        buttonPatterns.put(R.id.red, parseSignal("0000 0067 0000 0011 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 1333"));
        buttonPatterns.put(R.id.green, parseSignal("0000 0067 0000 0016 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 00CC 0014 0014 0014 0F8A"));
        buttonPatterns.put(R.id.blue, parseSignal("0000 0067 0000 0011 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 0014 0014 00A4 0014 00CC 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 130B"));
        buttonPatterns.put(R.id.yellow, parseSignal("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));

        // Opens only the service that onClick's matching send path uses; below API 19 with no
        // emitter nothing is opened, and sendViaReflection stays inert because writeIrsendMethod
        // is null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            initIrda();
        }

        return rootView;
    }

    /**
     * Adds nothing to the superclass; emitter detection and service setup happen only in
     * onCreateView, not on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
