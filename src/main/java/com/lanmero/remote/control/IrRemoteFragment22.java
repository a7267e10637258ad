/*
 * Shows a two-page remote control whose buttons send fixed infrared codes, choosing how to send by
 * platform level. onCreateView builds all state in order: it inflates the flipper layout, decides
 * whether an emitter exists, registers this fragment as click listener for the key buttons,
 * converts each stored hex table with toFrequencyPattern into a comma-separated
 * "frequency,duration,...," string keyed by button id, then binds the platform IR manager on API
 * 19 and later or finds the vendor irda service by reflection below it. onClick reads that shared
 * map and flag: sendConsumerIrPattern splits the string into a carrier frequency and an int
 * pattern, while sendIrdaCommand passes the string unchanged. On API 19 and later every seventh
 * click also logs an analytics event.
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
import java.util.Iterator;
import java.util.List;

/**
 * The fragment itself is the listener for every remote key, so a single onClick serves them all
 * and tells them apart only by view id.
 */
public class IrRemoteFragment22 extends Fragment implements View.OnClickListener {

    /**
     * Maps a button's view id to its converted code string. Registered buttons with no entry (red,
     * green, blue, yellow, index and Ch_list) get null from get, so both send paths do nothing for
     * them.
     */
    SparseArray<String> irCodesByButtonId;
    /**
     * Boxed flag set once in onCreateView, before any send can run; both send paths read it on
     * each click.
     */
    Boolean hasIrEmitter;

    /**
     * Bound by initConsumerIr on API 19 and later only; sendConsumerIrPattern is its only user and
     * calls transmit on it directly.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Service object found under the name "irda" below API 19; it is the receiver for the
     * reflected write_irsend call.
     */
    Object irdaService;

    /**
     * Stays null unless initIrda finds a public write_irsend(String) on the service class.
     */
    Method writeIrsendMethod;
    View rootView;
    FirebaseAnalytics analytics;
    /**
     * Clicks since the last analytics event: reset to 0 in onCreateView and after each seventh
     * click on API 19 and later, and only ever incremented below API 19.
     */
    int clickCount;
    /**
     * Only pages viewFlipper; it has its own listener, so it never sends a code or adds to
     * clickCount.
     */
    Button flipButton;
    ViewFlipper viewFlipper;
    /**
     * Loaded from the platform fade animations and applied to every page change of viewFlipper.
     */
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    /**
     * Empty public no-argument constructor, which the fragment framework needs to re-create the
     * fragment.
     */
    public IrRemoteFragment22() {
    }

    /**
     * Sends the clicked view's code through ConsumerIrManager. String.split drops the trailing
     * empty field left by the final comma, so field 0 is the carrier frequency and the remaining
     * fields fill pattern, which is one shorter than the field array.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIrPattern(View v) {
        final String irCode = irCodesByButtonId.get(v.getId());
        // A missing map entry or a false emitter flag leaves the click silent.
        if (irCode != null && hasIrEmitter) {
            String[] IrValues = irCode.split(",");
            // For the power table, 72 durations plus the frequency give 73 fields, so pattern
            // holds 72 ints.
            int[] pattern = new int[(IrValues.length) - 1];
            for (int i = 0; i < pattern.length; i++) {
                // Every field after the first must parse as a decimal int; any other field throws
                // NumberFormatException before anything is sent.
                pattern[i] = Integer.parseInt(IrValues[i + 1]);
                Log.d("PATTERN", IrValues[i + 1]);
            }
            try {
                // Integer.parseInt on the frequency sits inside the try, and NumberFormatException
                // is a subclass of IllegalArgumentException, so a bad frequency is caught here,
                // unlike the parses in the loop above. transmit can also raise
                // IllegalArgumentException for a pattern it rejects; either way the trace is
                // printed and the click does not crash.
                consumerIrManager.transmit(Integer.parseInt(IrValues[0]), pattern);
                Log.d("FREQ", IrValues[0]);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Sends the code below API 19 through the vendor irda service, with the same map lookup and
     * emitter check as sendConsumerIrPattern plus a check that reflection found the method.
     */
    private void sendIrdaCommand(View v) {
        final String irCode = irCodesByButtonId.get(v.getId());
        if (irCode != null && hasIrEmitter && writeIrsendMethod != null) {
            // Every reflection failure is only printed, including an exception thrown inside
            // write_irsend itself, which arrives wrapped in InvocationTargetException.
            try {
                // The raw comma-joined text is passed as it is to the reflected write_irsend
                // method. If the lookup in initIrda failed, this method is null and the condition
                // above skips the call.
                writeIrsendMethod.invoke(irdaService, irCode);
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
     * Turns a space-separated hex table into the comma-separated string both send paths read. The
     * first four tokens are header words; the two pair counts are discarded, so the output length
     * comes only from how many tokens follow. Tokens must be single-space separated valid hex or
     * Integer.parseInt throws, and fewer than four tokens make remove(0) throw
     * IndexOutOfBoundsException. The version test compares RELEASE strings by character order, so
     * "4.4.2" takes the unscaled branch and "4.4.4" the scaled one.
     */
    protected String toFrequencyPattern(String raw) {
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and the
        // remove and add calls below would throw on it.
        List<String> rawTokens = new ArrayList<>(Arrays.asList(raw.split(" ")));

        // remove the format marker
        rawTokens.remove(0);

        // get the frequency
        int frequency = Integer.parseInt(rawTokens.remove(0), 16);

        // skip the two burst pair counts
        rawTokens.remove(0);
        // After these four removals, index 0 holds the first duration and the loop below touches
        // only durations.
        rawTokens.remove(0);

        // convert the durations from hex, scaled on API 19 from 4.4.3, API 20+ or HTC devices
        for (int i = 0; i < rawTokens.size(); i++) {
            // Below API 19 on a device from any other maker, the tokens are only converted from
            // hex to decimal.
            if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.KITKAT && android.os.Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // On API 19 before 4.4.3 on non-HTC devices the durations stay as plain cycle
                // counts, only converted from hex, so the same table gives different numbers
                // depending on the platform version.
                rawTokens.set(i, Integer.toString((Integer.parseInt(rawTokens.get(i), 16))));
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // On later API 19 releases, API 20 and later, and on HTC devices, each duration
                // word is multiplied by 26 to turn carrier-cycle counts into the microsecond units
                // the sender passes on; 0x0015 = 21 becomes 546 and 0x0041 = 65 becomes 1690.
                rawTokens.set(i, Integer.toString((Integer.parseInt(rawTokens.get(i), 16) * 26)));
            } else {
                rawTokens.set(i, Integer.toString((Integer.parseInt(rawTokens.get(i), 16))));
            }
        }

        // Add header containing frequency information
        double intDiv = 0.241246;
        // Worked through for the tables here: 0x006D = 109, 109 × 0.241246 = 26.295814, and
        // 1000000 / 26.295814 ≈ 38028.9, which the int cast truncates to 38028. A carrier word of
        // 0 makes the divisor 0.0, so the double division gives Infinity and the cast yields
        // Integer.MAX_VALUE instead of throwing.
        int payloadFrequency = (int) (1000000 / (frequency * intDiv));
        // Put at index 0 so the frequency becomes the first comma field, which is where both send
        // paths look for it.
        rawTokens.add(0, Integer.toString(payloadFrequency));

        // Convert list to string
        String tokenedString = "";
        // Every token, the last included, gets a trailing comma; on the scaled branch the power
        // table starts "38028,8918,4472,546," since 0x0157 = 343 and 343 × 26 = 8918. The irda
        // path receives this string with its trailing comma unchanged.
        Iterator<String> iterator = rawTokens.iterator();
        while (iterator.hasNext()) {
            tokenedString += iterator.next() + ",";
        }
        return tokenedString;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Must run before the first click on API 19 and later, since sendConsumerIrPattern uses
        // the manager directly; getActivity() is non-null here because it is called from
        // onCreateView.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * onCreateView calls this only when hasIrEmitter is true, which below API 19 means the "irda"
     * service lookup returned non-null, so getClass() has an object to act on.
     */
    public void initIrda() {
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        // getMethod finds only a public method whose single parameter type is exactly String.
        Class[] argTypes = {String.class};
        try {
            // If the method is missing, writeIrsendMethod stays null and clicks send nothing.
            writeIrsendMethod = irdaClass.getMethod("write_irsend", argTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles every remote key; clickCount rises on each click, including keys with no code in the
     * map and clicks that send nothing.
     */
    @Override
    public void onClick(View v) {
        clickCount = clickCount + 1;
        // The else-if test is the exact complement of this one, so each click takes exactly one
        // route, the same route that onCreateView initialised.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendConsumerIrPattern(v);

            {
                // Counts to seven and resets, so one JOIN_GROUP event is logged for clicks 7, 14,
                // 21 and so on, whether or not those clicks sent anything.
                if (clickCount == 7) {
                    clickCount = 0;
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                    // The item id is the host activity's local class name with "_RC" appended.
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() +
                            "_RC");
                    analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);

                }
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrdaCommand(v);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        // Every field that onClick reads is set in this method, so clicks are handled correctly
        // only after it has run.
        analytics = FirebaseAnalytics.getInstance(getContext());

        // Reset on each view creation, so a re-created view starts a fresh count toward the
        // seventh click.
        clickCount = 0;

        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        // Set once here; every later showNext call fades the old page out and the new page in.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // A separate listener keeps paging out of onClick, so flipping neither sends a code nor
        // counts as a click.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });


        // On API 19 and later this tests the FEATURE_CONSUMER_IR system feature; below that it is
        // true only when a service named "irda" exists. The same flag later decides whether
        // initIrda runs.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;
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


        // Every table below starts with the header words 0000 006D 0022 0002, so each converts to
        // the same frequency field 38028; the tables differ only in their duration words.
        // Conversion runs each time the view is created.
        irCodesByButtonId = new SparseArray<>();
        //POWER
        irCodesByButtonId.put(R.id.powerOnOff, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        //Mute
        irCodesByButtonId.put(R.id.mute, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        //Source
        irCodesByButtonId.put(R.id.buttonAV, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        //1
        irCodesByButtonId.put(R.id.button1, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        //2
        irCodesByButtonId.put(R.id.button2, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        //3
        irCodesByButtonId.put(R.id.button3, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        //4
        irCodesByButtonId.put(R.id.button4, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        //5
        irCodesByButtonId.put(R.id.button5, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        //6
        irCodesByButtonId.put(R.id.button6, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        //7
        irCodesByButtonId.put(R.id.button7, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        //8
        irCodesByButtonId.put(R.id.button8, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        //9
        irCodesByButtonId.put(R.id.button9, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        //0
        irCodesByButtonId.put(R.id.button0, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        //Volume increase
        irCodesByButtonId.put(R.id.volume_UP, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        //Volume decrease
        irCodesByButtonId.put(R.id.volume_DOWN, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        //channel_UP
        irCodesByButtonId.put(R.id.channel_UP, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        //channel_DOWN
        irCodesByButtonId.put(R.id.channel_DOWN, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        //menu
        irCodesByButtonId.put(R.id.menu_full, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        //Ok
        irCodesByButtonId.put(R.id.Ok, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        //okleft
        irCodesByButtonId.put(R.id.Ok_left, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        //okright
        irCodesByButtonId.put(R.id.Ok_right, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        //oktop
        irCodesByButtonId.put(R.id.Ok_Up, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        //OK_down
        irCodesByButtonId.put(R.id.OK_Down, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));


        // The init step runs after the map is filled and the listeners are set, but no click can
        // happen until the view is shown, so the order does not matter. Below API 19 the IrDA
        // service is looked up only when it exists, which matches the check in sendIrdaCommand.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The manager is bound whatever hasIrEmitter says; the send path checks that flag on
            // every click instead.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            if (hasIrEmitter) {
                initIrda();
            }
        }
        // The returned view holds every registered button; the fragment framework attaches it to
        // the container.
        return rootView;
    }

    /**
     * Only calls the superclass; hasIrEmitter, the map and the services keep the values set in
     * onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
