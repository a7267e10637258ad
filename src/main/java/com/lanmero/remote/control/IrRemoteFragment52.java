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

public class IrRemoteFragment52 extends Fragment implements View.OnClickListener {

    View rootView;
    Button flipButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation, fadeOutAnimation;
    int clickCount;

    SparseArray<String> irCodes;
    Boolean irSupported;


    ConsumerIrManager consumerIrManager;
    Object irdaService;
    Method irsendMethod;

    FirebaseAnalytics analytics;

    /**
     * Sends the code assigned to the clicked button through the ConsumerIrManager.
     * The stored code is a comma separated list: the carrier frequency first,
     * followed by the transmit pattern.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIr(View view) {

        /* Try to retrieve the code from the SparseArray via
         * the ID of the button we clicked. */
        String irCode = irCodes.get(view.getId());

        /* Skip buttons without an assigned code and devices
         * without infrared hardware. */

        if (irCode != null && irSupported == true) {

            /* Split the string at the delimiter, storing
             * the values in a new array of strings. */
            String[] irCodePatternStr = irCode.split(",");

            /* Create a raw pattern from the string values.
             * It must be one element less than irCodePatternStr,
             * which stores the frequency as first element. */
            int[] irCodePatternInt = new int[irCodePatternStr.length - 1];

            /* Parse all strings to integer, storing the matching
             * values in irCodePatternInt. */
            for (int i = 0; i < irCodePatternInt.length; i++) {
                // Index i + 1 skips the leading frequency value. Any value that is not a decimal
                // integer throws NumberFormatException, which nothing here catches. The trailing
                // comma left by parseProntoCode yields no empty element, because String.split
                // drops trailing empty strings.
                irCodePatternInt[i] = Integer.parseInt(irCodePatternStr[i + 1]);

                Log.d("PATTERN", irCodePatternStr[i + 1]);
            }

            // Only IllegalArgumentException is caught here. consumerIrManager is only set when
            // initConsumerIr ran at API level 19 or higher, which matches the only caller path in
            // onClick.
            try {

                // Send the transmit pattern consisting of integers.
                consumerIrManager.transmit(Integer.parseInt(irCodePatternStr[0]), irCodePatternInt);

                // This log line is reached only after transmit returns without throwing.
                Log.d("FREQ", irCodePatternStr[0]);

            } catch (IllegalArgumentException e) {
                // A failed transmit is only printed to the log, and the click still counts toward
                // analytics.
                e.printStackTrace();
            }
        }
    }


    /**
     * Sends the code assigned to the clicked button through the "irda"
     * system service, using its write_irsend method via reflection.
     */
    private void sendIrdaCommand(View view) {

        /* Try to retrieve the code from the SparseArray via
         * the ID of the button we clicked. */
        String irCode = irCodes.get(view.getId());

        /* Skip buttons without an assigned code and devices
         * without infrared hardware. */
        if (irCode != null && irSupported && irsendMethod != null) {

            // The raw string from parseProntoCode, including its trailing comma, is passed
            // unchanged to the service. Below API level 19 the bursts are plain decimal counts,
            // scaled by 26 only if the device reports HTC as its manufacturer.
            try {

                // Now send the IR signal using the service object.
                irsendMethod.invoke(irdaService, irCode);

            } catch (IllegalArgumentException e) {
                // All reflection failures are only logged. The button press then has no effect.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }


    /* This method takes IR codes in Pronto hex format and returns them as
     * a comma separated string with a leading frequency value, followed by
     * the converted burst values. */

    protected String parseProntoCode(String irCodesStr) {
        // First step: Split values at spaces.
        List<String> irCodesList = new ArrayList<String>(Arrays.asList(irCodesStr.split(" ")));

        // Second step: drop the leading format word.
        irCodesList.remove(0);

        // Third step: Read the frequency word as hex integer.
        int irCodeCarrierfreq = Integer.parseInt(irCodesList.remove(0), 16);

        // Fourth step: drop the two sequence length words.
        irCodesList.remove(0);
        // Two separate removes are needed because each remove(0) shifts the list. After these
        // removals, index 0 is the first burst value.
        irCodesList.remove(0);

        // Fifth step: convert the burst values depending on SDK level and manufacturer.
        for (int i = 0; i < irCodesList.size(); i++) {
            // Each burst word is rewritten in place, so after this loop the list holds decimal
            // strings. At API level 19 before 4.4.3 (not HTC) the value is the plain count, for example "0015"
            // becomes "21". From 4.4.3 on, or on HTC devices, it becomes the count times
            // 26, for example "0015" becomes "546". On any other device below level 19 the hex
            // word becomes the plain count.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Android 4.4 KitKat before 4.4.3 (API Level 19): plain hex value.
                irCodesList.set(i, Integer.toString(Integer.parseInt(irCodesList.get(i), 16)));

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // 4.4.3 and later, or HTC devices: hex value scaled by 26.
                irCodesList.set(i, Integer.toString(
                        Integer.parseInt(irCodesList.get(i), 16) * 26));
            } else {
                irCodesList.set(i, Integer.toString(Integer.parseInt(irCodesList.get(i), 16)));
            }
        }

        // Carrier frequency in Hz derived from the Pronto frequency word.
        int irCodesCarrierFreqHz = (int) (1000000 / (irCodeCarrierfreq * 0.241246));

        // Put the frequency at the start of the codes.
        irCodesList.add(0, Integer.toString(irCodesCarrierFreqHz));

        // Join all values, each followed by a comma.
        Iterator<String> i = irCodesList.iterator();
        // The result always ends with a comma, for example "38029,8892,4446,...,". Callers rely on
        // split(",") dropping the empty tail. A reader that keeps empty fields would see one extra
        // value.
        String irCodesComplete = "";

        while (i.hasNext()) {
            // String concatenation in a loop is quadratic, but the codes here have only about
            // seventy values each.
            irCodesComplete += i.next() + ",";
        }

        return irCodesComplete;
    }


    /**
     * Obtains the ConsumerIrManager system service.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }


    /**
     * Obtains the "irda" system service and looks up its
     * write_irsend(String) method via reflection.
     */
    public void initIrda() {
        // The "irda" service name is not one of the Context constants. The object is used
        // directly, so a null return would throw NullPointerException from getClass below.
        irdaService = getActivity().getSystemService("irda");

        // Get the write_irsend method from the service object.
        Class<?> irdaClass = irdaService.getClass();
        Class<?>[] signature = new Class<?>[]{String.class};

        try {
            // If the method is missing, irsendMethod stays null, and sendIrdaCommand then skips
            // the invoke.
            irsendMethod = irdaClass.getMethod("write_irsend", signature);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }


    /**
     * Called for each remote button. From API level 19 on the ConsumerIrManager
     * is used and every seventh click is logged to analytics; below that
     * the IrDA service is used.
     */
    @Override
    public void onClick(View view) {
        ++clickCount;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendConsumerIr(view);

            // The counter is only reset on the API 19+ path. Below level 19 it keeps growing and
            // never triggers the analytics event. Any click on a listened button counts, including
            // buttons that have no code or that are pressed on devices without infrared hardware.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id combines the hosting activity's local class name with "_RC", so the
                // same fragment reports differently under different activities.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // irSupported is checked inside the send method. The service fields are only set when
            // it was true during onCreateView.
            sendIrdaCommand(view);
        }
    }


    /**
     * Loads the layout from R.layout.view_flipper and initiates the infrared control.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /* Inflate the layout for this fragment without
         * attaching it to the parent. */
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        // The Firebase instance is needed before any click, because onClick logs through it
        // without a null check.
        analytics = FirebaseAnalytics.getInstance(getContext());

        // The count restarts whenever the view is recreated, so partial counts from an earlier
        // view are lost.
        clickCount = 0;

        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // The flip button is not in irCodes and uses its own listener, so it never sends IR and
        // never adds to clickCount.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });

        // Check if our main Infrared-feature is available on the current device.
        irSupported = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        // Set the layout buttons to listen.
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


        /* Pronto hex code for each button, converted for transmission. */
        irCodes = new SparseArray<String>();
        // Every code below is parsed once per view creation. Each string must hold a format word,
        // a frequency word, two length words and then an even run of burst words, or the frequency
        // and pairing shift.
        irCodes.put(R.id.powerOnOff, parseProntoCode(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"
        ));

        irCodes.put(R.id.mute, parseProntoCode(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05D4 0156 0055 0015 0E4F"
        ));

        irCodes.put(R.id.buttonAV, parseProntoCode(
                "0000 006D 0022 0002 0156 00AC 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"
        ));

        // 1
        irCodes.put(R.id.button1, parseProntoCode(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));

        // 2
        irCodes.put(R.id.button2, parseProntoCode(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F"));

        // 3
        irCodes.put(R.id.button3, parseProntoCode(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));

        // 4
        irCodes.put(R.id.button4,
                parseProntoCode(
                        "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));

        // 5
        irCodes.put(R.id.button5, parseProntoCode(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F"));

        // 6
        irCodes.put(R.id.button6, parseProntoCode(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));

        // 7
        irCodes.put(R.id.button7, parseProntoCode(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));

        // 8
        irCodes.put(R.id.button8, parseProntoCode(
                "0000 006D 0022 0002 0156 00AC 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F"));

        // 9
        irCodes.put(R.id.button9, parseProntoCode(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));

        // 0
        irCodes.put(R.id.button0, parseProntoCode(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));

        irCodes.put(R.id.volume_UP, parseProntoCode(
                "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D1 0155 0055 0015 0E4A"));

        irCodes.put(R.id.volume_DOWN, parseProntoCode(
                "0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D1 0155 0055 0015 0E4A"));

        irCodes.put(R.id.channel_UP, parseProntoCode(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));

        irCodes.put(R.id.channel_DOWN, parseProntoCode(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F"));

        irCodes.put(R.id.menu_full, parseProntoCode(
                "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D1 0155 0055 0015 0E4A"));

        irCodes.put(R.id.Ok, parseProntoCode(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F"
        ));


        irCodes.put(R.id.Ok_left, parseProntoCode(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F"
        ));

        irCodes.put(R.id.Ok_right, parseProntoCode(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"
        ));

        irCodes.put(R.id.Ok_Up, parseProntoCode(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"
        ));

        irCodes.put(R.id.OK_Down, parseProntoCode(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"
        ));

        // Color buttons.
        irCodes.put(R.id.red, parseProntoCode(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D1 0156 0055 0015 0E4A"
        ));

        irCodes.put(R.id.green, parseProntoCode(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D1 0156 0055 0015 0E4A"
        ));

        irCodes.put(R.id.blue, parseProntoCode(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D1 0156 0055 0015 0E4A"
        ));

        irCodes.put(R.id.yellow, parseProntoCode(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D1 0156 0055 0015 0E4A"
        ));


        // Choose init method depending on API Level
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // This runs after irCodes is filled, but clicks can only arrive after onCreateView
            // returns, so the order here does not matter for sending. At API level 19 and above,
            // the manager is fetched even when irSupported is false. Sending is still gated by
            // irSupported.
            initConsumerIr();

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {

            // The consumer infrared feature is not declared below level 19, so support is taken
            // from the presence of the "irda" service instead.
            // irdaService and irsendMethod stay null when that service is missing. sendIrdaCommand
            // is gated by the same flag, so they are never used in that case.
            irSupported = getActivity().getSystemService("irda") != null;
            if (irSupported) {
                initIrda();
            }
        }

        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
    }


}
