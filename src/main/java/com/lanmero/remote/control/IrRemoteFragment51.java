/*
 * Drives a fragment that shows a flippable TV remote layout and sends an infrared pattern when one
 * of its keys is tapped. onCreateView inflates the layout and decides once whether IR output is
 * available. It registers this fragment as the click listener on the remote keys, fills irCodes by
 * converting each hex code string through parseIrCode, and then opens either ConsumerIrManager
 * (KitKat and later) or a reflected "irda" system service (earlier releases). onClick routes each
 * tap by SDK level either to transmitIr, which splits the stored string into a carrier frequency
 * and a pulse array, or to sendIrViaService, which hands the whole string to the service's
 * write_irsend method. The fields carry this shared state, so onCreateView must run before any key
 * tap is handled, and on KitKat and later every seventh tap also logs a Firebase Analytics event.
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
import java.util.List;

/**
 * Serves as the single click listener for all remote keys, so the keys are told apart only by view
 * id, which is also the key into irCodes.
 */
public class IrRemoteFragment51 extends Fragment implements View.OnClickListener {
    /**
     * Set by initConsumerIr on KitKat and later; left null on earlier releases, where onClick
     * never reaches transmitIr.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * The object returned for the "irda" system service; set only by initIrdaService, which runs
     * only before KitKat and only when hasConsumerIr found that service.
     */
    Object irdaService;
    /**
     * The write_irsend(String) method found by reflection on irdaService's class; stays null when
     * the lookup throws NoSuchMethodException, and sendIrViaService then sends nothing.
     */
    Method writeIrsendMethod;
    /**
     * Maps a key's view id to its converted code in "frequency,pulse,pulse,...," form, trailing
     * comma included; keys with no entry send nothing.
     */
    SparseArray<String> irCodes;
    /**
     * Boxed flag computed once in onCreateView and unboxed in both send paths, so it has to be set
     * before any key listener can fire; onCreateView sets it before attaching those listeners.
     */
    Boolean hasConsumerIr;
    View rootView;
    Button flipButton;
    /**
     * Holds the remote's pages; flipButton moves through them, and the fade animations below are
     * applied on every page change.
     */
    ViewFlipper viewFlipper;
    Animation fadeInAnimation, fadeOutAnimation;
    /**
     * Counts key taps since the view was created; onCreateView resets it to zero, and only the
     * KitKat branch of onClick resets it again.
     */
    int clickCount;
    FirebaseAnalytics analytics;

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View view) {
        // A null lookup means the tapped key has no code, and the method returns without sending.
        String stringPattern = irCodes.get(view.getId());
        if (stringPattern != null && hasConsumerIr) {
            // The stored string ends in a comma, and String.split drops trailing empty strings, so
            // "37343,8710,4368," gives three elements, not four.
            String[] stringPatternArray = stringPattern.split(",");
            // Element 0 is the carrier frequency, so the pulse array is one shorter and takes
            // elements 1 to n-1 of the split result.
            int[] frequencyPattern = new int[stringPatternArray.length - 1];
            for (int i = 0; i < frequencyPattern.length; i++) {
                // This parse sits outside the try, so a non-numeric pulse throws out of onClick;
                // the frequency parse below is inside it, and NumberFormatException extends
                // IllegalArgumentException, so a bad frequency is only printed.
                frequencyPattern[i] = Integer.parseInt(stringPatternArray[i + 1]);
                Log.d("PATTERN", stringPatternArray[i + 1]);
            }
            try {
                // transmit takes the frequency in hertz and the pattern as alternating on and off
                // durations in microseconds; an IllegalArgumentException from it is printed and
                // the tap is dropped.
                consumerIrManager.transmit(Integer.parseInt(stringPatternArray[0]), frequencyPattern);
                Log.d("FREQ", stringPatternArray[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Used below KitKat: passes the whole converted string, trailing comma included, to
     * write_irsend without splitting it.
     */
    private void sendIrViaService(View view) {
        String stringPattern = irCodes.get(view.getId());
        // writeIrsendMethod is null when the reflected lookup failed, so this check keeps invoke
        // from running without a method.
        if (stringPattern != null && hasConsumerIr && writeIrsendMethod != null) {
            try {
                // invoke wraps anything thrown inside write_irsend in InvocationTargetException;
                // each of the three caught exceptions is printed and the tap ends there.
                writeIrsendMethod.invoke(irdaService, stringPattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    // True when the release is KitKat before 4.4.3, which takes pulses as cycle counts
    private static boolean usesCycleCounts() {
        // RELEASE is split on dots: "4.4" gives two parts and answers true, "4.4.2" has patch 2
        // and answers true, and "4.4.4" answers false.
        String[] parts = Build.VERSION.RELEASE.split("\\.");
        if (parts.length < 3) {
            return true;
        }
        try {
            // A non-numeric patch part such as "2a" throws, and the catch also answers true.
            return Integer.parseInt(parts[2]) < 3;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    // Converts a hex IR code into "frequency,pulse,pulse,..." form
    protected String parseIrCode(String irCode) {
        // Tokens are split on single spaces, so a doubled space yields an empty token that
        // parseInt rejects, and fewer than four tokens make remove(0) throw
        // IndexOutOfBoundsException.
        List<String> result = new ArrayList<>(Arrays.asList(irCode.split(" ")));
        result.remove(0);
        // Token 0 is discarded and token 1 is read as the hex reference value, e.g. "006F" gives
        // 111.
        int refFreq = Integer.parseInt(result.remove(0), 16);
        // Tokens 2 and 3 are dropped unread, so from here on the list holds only the pulse values.
        result.remove(0);
        result.remove(0);
        // The branch test is re-evaluated for each pulse but depends only on the device, so every
        // pulse of one code gets the same conversion.
        for (int i = 0; i < result.size(); i++) {
            // On KitKat builds before 4.4.3 each pulse is written as its plain decimal value:
            // "0014" becomes "20".
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && usesCycleCounts() && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                result.set(i, Integer.toString(Integer.parseInt(result.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // On 4.4.3 and later, or on HTC devices, each pulse is scaled by 26 to give the
                // time unit ConsumerIrManager expects: "0014" becomes 20 × 26 = 520. On builds
                // matching neither branch, the entries become plain decimal values.
                result.set(i, Integer.toString((int) (Integer.parseInt(result.get(i), 16) * 1.0 * 26)));
            } else {
                // Reached only below KitKat on devices whose manufacturer is not HTC.
                result.set(i, Integer.toString(Integer.parseInt(result.get(i), 16)));
            }
        }
        // The frequency is put in front of the pulses: 111 × 0.241246 ≈ 26.778, and 1,000,000 /
        // 26.778 ≈ 37343 after the cast truncates. A reference value of 0 divides by 0.0, giving
        // Infinity, which the cast turns into Integer.MAX_VALUE.
        result.add(0, Integer.toString((int) (1000 * 1000 / (refFreq * 0.241246))));
        // Each value is appended with a comma after it, so the result always ends in ",";
        // transmitIr depends on split dropping that trailing empty field.
        String parsedIrCode = "";
        for (String s : result) {
            parsedIrCode += s + ",";
        }
        return parsedIrCode;
    }

    /**
     * Context.CONSUMER_IR_SERVICE exists from KitKat on, and onCreateView calls this only on those
     * releases, while the fragment is attached and getActivity is non-null.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up the "irda" service by name and finds write_irsend(String) on its runtime class; it
     * calls getClass on the service, so it must run only after the service has been found.
     */
    public void initIrdaService() {
        irdaService = getActivity().getSystemService("irda");
        Class cService = irdaService.getClass();
        Class[] cArg = {String.class};
        try {
            // getMethod finds only public methods, inherited ones included; on failure the stack
            // trace is printed and writeIrsendMethod stays null.
            writeIrsendMethod = cService.getMethod("write_irsend", cArg);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Counts every tap on the registered keys, including keys with no IR code such as index,
        // Ch_list and the four colour keys; the flip button has its own listener and is not
        // counted.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(view);
            // On the seventh tap the counter returns to 0 and one event is logged, so events fire
            // on taps 7, 14, 21 and so on, whether or not a code was sent.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id","Remote_Button_Clicks");
                // item_id is the hosting activity's local class name plus "_RC", so events from
                // different screens carry different ids.
                bundle.putString("item_id",this.getActivity().getLocalClassName()+"_RC");
                analytics.logEvent("join_group", bundle);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrViaService(view);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Everything the click paths read is set up here, so recreating the view resets
        // clickCount, rebuilds irCodes and reopens the IR handles.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flip button gets its own listener instead of this fragment, so page changes never
        // reach onClick or its counter.
        flipButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // showNext wraps from the last page back to the first.
                viewFlipper.showNext();
            }
        });
        // KitKat and later ask the package manager for the consumer IR feature; earlier releases
        // count IR as present only when an "irda" service object exists. The result stays fixed
        // until the view is created again.
        hasConsumerIr = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getActivity().getSystemService("irda") != null;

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


        // Each code is converted once here, so the device checks in parseIrCode run when the view
        // is created, not on each tap.
        irCodes = new SparseArray<>();

        // For this code on a device taking the ×26 branch, "014F 00A8" becomes 8710,4368 and each
        // "0014 003F" pair becomes 520,1638, all behind the frequency 37343.
        irCodes.put(R.id.powerOnOff, parseIrCode("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 05D1 014F 0054 0014 0E05"));

        irCodes.put(R.id.mute, parseIrCode("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 05D1 014F 0054 0014 0E05"));

        irCodes.put(R.id.buttonAV, parseIrCode("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));

        irCodes.put(R.id.button1, parseIrCode("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));

        irCodes.put(R.id.button2, parseIrCode("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));

        irCodes.put(R.id.button3, parseIrCode("0000 006F 0022 0002 014F 00A7 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 05CE 014F 0054 0014 0E02"));

        irCodes.put(R.id.button4, parseIrCode("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));

        irCodes.put(R.id.button5, parseIrCode("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));

        irCodes.put(R.id.button6, parseIrCode("0000 006F 0022 0002 014F 00A7 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 05CF 014F 0054 0014 0E03"));

        irCodes.put(R.id.button7, parseIrCode("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));

        irCodes.put(R.id.button8, parseIrCode("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));

        irCodes.put(R.id.button9, parseIrCode("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 05CE 014F 0054 0014 0E02"));

        irCodes.put(R.id.button0, parseIrCode("0000 006F 0022 0002 014F 00A7 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));

        irCodes.put(R.id.volume_UP, parseIrCode("0000 006F 0022 0002 014F 00A7 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));

        irCodes.put(R.id.volume_DOWN, parseIrCode("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));

        irCodes.put(R.id.channel_UP, parseIrCode("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 05CE 014F 0054 0014 0E02"));

        irCodes.put(R.id.channel_DOWN, parseIrCode("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 05CE 014F 0054 0014 0E02"));

        irCodes.put(R.id.menu_full, parseIrCode("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));

        irCodes.put(R.id.Ok, parseIrCode("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));

        irCodes.put(R.id.Ok_left, parseIrCode("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));

        irCodes.put(R.id.Ok_right, parseIrCode("0000 006F 0022 0002 014F 00A7 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05D1 014F 0054 0014 0E05"));

        irCodes.put(R.id.Ok_Up, parseIrCode("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 05CE 014F 0054 0014 0E02"));

        irCodes.put(R.id.OK_Down, parseIrCode("0000 006F 0022 0002 014F 00A8 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 05CE 014F 0054 0014 0E02"));


        // The same SDK split as in onClick: ConsumerIrManager from KitKat on, the reflected irda
        // service before that, and only when that service exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Only fetches the manager; whether IR is present was already decided by
            // hasConsumerIr, which transmitIr checks on every tap.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasConsumerIr) {
            // The reflected lookup runs once here, and the Method it stores is reused for every
            // later tap.
            initIrdaService();
        }

        return rootView;
    }

    @Override
    public void onResume() {
        // Adds nothing to Fragment's own onResume; the IR handles and codes are not refreshed when
        // the fragment comes back to the foreground.
        super.onResume();
    }
}
