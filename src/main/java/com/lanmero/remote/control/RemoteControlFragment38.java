/*
 * Shows a remote control layout on a view flipper and sends an infrared code when one of its
 * buttons is pressed. onCreateView binds every button to onClick, converts a fixed hex code per
 * button with convertPronto into a comma-separated list of frequency then durations, stores it in
 * buttonCommands keyed by view id, and prepares the IR backend for the running Android version.
 * onClick then sends through transmitIrPattern and ConsumerIrManager on KitKat and newer, or
 * through invokeIrdaCommand and the reflected irda method on older releases. hasIrEmitter,
 * buttonCommands and the backend fields are all set in onCreateView, before any click can be
 * handled.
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

public class RemoteControlFragment38 extends Fragment implements View.OnClickListener {
    // For Android version 4.4 and higher
    ConsumerIrManager consumerIrManager;

    // For Android version 4.3 and lower
    Object irdaService;
    /**
     * The reflected write_irsend(String) of irdaService; it stays null when the lookup fails or
     * initIrdaService never ran, and invokeIrdaCommand checks for that.
     */
    Method irsendMethod;

    /**
     * Boxed flag assigned in onCreateView; both click paths unbox it, so it must be set before the
     * first click arrives.
     */
    Boolean hasIrEmitter;
    /**
     * Maps a button's view id to its converted command string of the form "frequency,d1,d2,...,";
     * an id with no entry sends nothing.
     */
    SparseArray<String> buttonCommands;
    ViewFlipper viewFlipper;
    Button flipButton;
    View rootView;
    Animation fadeInAnimation, fadeOutAnimation;
    /**
     * Presses since the last analytics event; on KitKat and newer it goes back to 0 on every
     * seventh press.
     */
    int clickCount;
    FirebaseAnalytics analytics;


    /**
     * Splits the converted string: token 0 is the carrier frequency in hertz and the rest form the
     * on/off pattern. String.split drops the trailing empty token left by the final comma, so
     * "41451,832,832," gives three tokens and the pattern {832, 832}, which is why the length is
     * tokens.length - 1.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIrPattern(View v) {
        String irString = buttonCommands.get(v.getId());
        if (irString != null && hasIrEmitter) {
            String[] tokens = irString.split(",");

            int[] pattern = new int[tokens.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                pattern[i] = Integer.parseInt(tokens[i + 1]);

                Log.d("PATTERN", tokens[i + 1]);
            }

            // NumberFormatException from parsing tokens[0] extends IllegalArgumentException, so it
            // lands in this catch too.
            try {
                consumerIrManager.transmit(Integer.parseInt(tokens[0]), pattern);
                consumerIrManager.transmit(Integer.parseInt(tokens[0]), pattern); //transmit twice
                Log.d("FREQ", tokens[0]);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Pre-KitKat path: the converted string is passed unchanged to write_irsend. If
     * initIrdaService found no such method, irsendMethod stays null and the call is skipped.
     */
    private void invokeIrdaCommand(View v) {
        String irString = buttonCommands.get(v.getId());

        if (irString != null && hasIrEmitter && irsendMethod != null) {
            try {
                irsendMethod.invoke(irdaService, irString);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            } catch (IllegalAccessException ex) {
                ex.printStackTrace();
            } catch (InvocationTargetException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Turns a space-separated hex code into "frequency,d1,d2,...," for both backends. Word 0 is
     * dropped, word 1 becomes the frequency, words 2 and 3 are dropped, and each later word is a
     * duration. Each remove(0) shifts the list, so it always takes the next header word; a code
     * with fewer than four words throws IndexOutOfBoundsException. A frequency word of 0064 (100)
     * gives 1000000 / (100 * 0.241246) = 41451 after the int cast, while a word of 0 divides by
     * 0.0 and the cast yields Integer.MAX_VALUE.
     */
    protected String convertPronto(String irCode) {
        String[] irCodeArr = irCode.split(" ");
        List<String> modifiedIrCodeArr = new ArrayList<>(Arrays.asList(irCodeArr));
        modifiedIrCodeArr.remove(0);

        int frequencyWord = Integer.parseInt(modifiedIrCodeArr.remove(0), 16);

        // word2 is the no. of intro pairs, word 3 is
        // the no. of repeat pairs
        modifiedIrCodeArr.remove(0);
        modifiedIrCodeArr.remove(0);

        // On KitKat before 4.4.3 (not HTC) durations stay as carrier-cycle counts, so "0020"
        // becomes 32. On later KitKat releases, 4.4W and newer, or on HTC devices, each count is
        // multiplied by 26, so "0020" becomes 832 and "0040" becomes 1664. That is roughly
        // microseconds at about 38 kHz. Below KitKat on other makers they stay plain decimal
        // counts.
        for (int i = 0; i < modifiedIrCodeArr.size(); i++) {
            // RELEASE is compared as text, so "4.4.2" and also "4.4" sort before "4.4.3".
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT &&
                    Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                modifiedIrCodeArr.set(i, Integer.toString(Integer.parseInt(modifiedIrCodeArr.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ||
                    Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                modifiedIrCodeArr.set(i, Integer.toString(Integer.parseInt(modifiedIrCodeArr.get(i), 16) * 26));
            } else {
                modifiedIrCodeArr.set(i, Integer.toString(Integer.parseInt(modifiedIrCodeArr.get(i), 16)));
            }
        }

        // The frequency is put in front only after the loop, so the loop converts durations alone
        // and never scales the frequency.
        modifiedIrCodeArr.add(0, Integer.toString((int) (1000000 / (frequencyWord * 0.241246))));
        Iterator<String> iterator = modifiedIrCodeArr.iterator();
        // The comma after the last value is kept; the split in transmitIrPattern ignores it.
        String irdbFromBuffer = "";
        while (iterator.hasNext()) {
            irdbFromBuffer += iterator.next() + ",";
        }
        return irdbFromBuffer;
    }

    /**
     * Needs getActivity() to be non-null, as it is while onCreateView runs.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIrManager() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up the hidden "irda" system service and its write_irsend method,
     * which is used to transmit IR signals on older devices.
     */
    public void initIrdaService() {
        // If the device has no "irda" service, getSystemService returns null and getClass below
        // throws NullPointerException. The caller only runs this when that service
        // exists.
        irdaService = getActivity().getSystemService("irda");

        // getMethod finds only a public method with exactly one String parameter.
        Class<?> irdaClass = irdaService.getClass();

        Class<?>[] args = new Class[1];
        args[0] = String.class;

        try {
            // On failure the stack trace is printed and irsendMethod is left as it was, null on
            // the first run.
            irsendMethod = irdaClass.getMethod("write_irsend", args);
        } catch (NoSuchMethodException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shared handler for every remote button. Each press increments clickCount; on KitKat and
     * newer the code is sent first, and then each seventh press logs one JOIN_GROUP event whose
     * item id is the activity's local class name plus "_RC" and resets the count. Below KitKat the
     * count only grows and nothing is logged.
     */
    @Override
    public void onClick(View v) {
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIrPattern(v);
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            invokeIrdaCommand(v);
        }
    }


    /**
     * Inflates the flipper layout, sets up analytics and the fade animations, decides
     * hasIrEmitter, binds the buttons, fills buttonCommands and last opens the IR backend. The map
     * and every conversion are rebuilt each time the view is created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);


        // The flip button only steps the flipper to its next child with the fades set above; it
        // sends no IR code.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });

        // KitKat and newer check the consumer-IR system feature; older releases treat a non-null
        // "irda" service as an emitter.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().
                hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;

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

        // Buttons bound above without an entry here, namely index, Ch_list and the four colour
        // keys, get null from the map and send nothing, though on KitKat and newer a press still
        // counts toward analytics.
        buttonCommands = new SparseArray<String>();

        buttonCommands.put(R.id.powerOnOff, convertPronto("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0CC5"));
        buttonCommands.put(R.id.mute, convertPronto("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0CA4"));
        buttonCommands.put(R.id.buttonAV, convertPronto("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0CC5"));
        buttonCommands.put(R.id.button1, convertPronto("0000 0073 0000 000D 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA4"));
        buttonCommands.put(R.id.button2, convertPronto("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0CC5"));
        buttonCommands.put(R.id.button3, convertPronto("0000 0073 0000 000D 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA4"));
        buttonCommands.put(R.id.button4, convertPronto("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0CC5"));
        buttonCommands.put(R.id.button5, convertPronto("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0CA4"));
        buttonCommands.put(R.id.button6, convertPronto("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0CC5"));
        buttonCommands.put(R.id.button7, convertPronto("0000 0073 0000 000D 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA4"));
        buttonCommands.put(R.id.button8, convertPronto("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0CC5"));
        buttonCommands.put(R.id.button9, convertPronto("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0CA4"));
        buttonCommands.put(R.id.button0, convertPronto("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0CC5"));

        buttonCommands.put(R.id.volume_UP, convertPronto("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC5"));
        buttonCommands.put(R.id.volume_DOWN, convertPronto("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA4"));
        buttonCommands.put(R.id.channel_UP, convertPronto("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC5"));
        buttonCommands.put(R.id.channel_DOWN, convertPronto("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0CA4"));
        buttonCommands.put(R.id.menu_full, convertPronto("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0CC5"));
        buttonCommands.put(R.id.Ok, convertPronto("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 0CA4"));
        buttonCommands.put(R.id.Ok_left, convertPronto("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC5"));
        buttonCommands.put(R.id.Ok_right, convertPronto("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA4"));
        buttonCommands.put(R.id.Ok_Up, convertPronto("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC5"));
        buttonCommands.put(R.id.OK_Down, convertPronto("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0CA4"));

        // On KitKat and newer the manager is fetched even without an emitter; the hasIrEmitter
        // check in transmitIrPattern keeps it unused in that case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIrManager();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            initIrdaService();
        }

        return rootView;
    }

    /**
     * Adds nothing beyond the framework's own resume handling.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
