/*
 * Turns the buttons of a flippable remote-control layout into infrared transmissions. onCreateView
 * inflates the layout and decides whether an emitter is present. It makes the fragment the click
 * listener for each remote button and fills buttonCodes by converting one Pronto hex code per
 * button with parseProntoCode. It then prepares either the ConsumerIrManager service (API 19 and
 * up) or a reflected irda write method (older releases). onClick looks up the pressed view's id in
 * buttonCodes and sends the stored comma-separated string through the path that matches the
 * running API level. All of this state lives in fields set in onCreateView, so clicks rely on that
 * method having run first.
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

public class RemoteControlFragment6 extends Fragment implements View.OnClickListener {

    View rootView;

    /**
     * Switches between the layout's panels; flipButton advances it one step at a time, using the
     * fade animations below.
     */
    ViewFlipper viewFlipper;
    Button flipButton;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    /**
     * Set once in onCreateView, and true only when the device reports the consumer IR feature (API
     * 19+) or when an irda system service exists (older releases); both send methods do nothing
     * while it is false.
     */
    Boolean hasIrEmitter;
    /**
     * Keyed by button view id; each value is the "frequency,duration,...," string built by
     * parseProntoCode, and it ends with a comma.
     */
    SparseArray<String> buttonCodes;

    /* --- API 19 specific */
    ConsumerIrManager consumerIrManager;

    /* --- legacy method for pre-API 19 devices */
    Object irdaService;
    /**
     * Stays null if the irda service object has no public write_irsend(String), and
     * sendIrdaCommand then skips sending.
     */
    Method irsendMethod;

    FirebaseAnalytics analytics;


    /**
     * Counts remote-button presses since the last analytics event; it is reset to 0 in
     * onCreateView and after each logged event.
     */
    int clickCount;

    /**
     * Takes part 0 of the stored string as the carrier frequency in hertz and the remaining parts
     * as the on/off pattern, then sends the same frame twice back to back. For "36044,832,832,"
     * the split gives three parts, because the trailing empty part is dropped, so the frequency is
     * 36044 and the pattern is {832, 832}.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitConsumerIr(View v) {
        // A view with no entry in buttonCodes yields null here, and nothing is sent.
        String irCode = buttonCodes.get(v.getId());

        if ((irCode != null) && hasIrEmitter) {
            String[] irPatternStr = irCode.split(",");
            // The length is one less than the part count because part 0 is the frequency; a
            // malformed number throws NumberFormatException, which is not caught here.
            int[] irPattern = new int[irPatternStr.length - 1];

            for (int i = 0; i < irPattern.length; i++) {
                irPattern[i] = Integer.parseInt(irPatternStr[i + 1]);
                Log.d("PATTERN", irPatternStr[i + 1]);
            }

            // If the first transmit throws IllegalArgumentException, the second one is skipped and
            // the exception is only printed, so the click sends nothing more.
            try {
                consumerIrManager.transmit(Integer.parseInt(irPatternStr[0]), irPattern);
                consumerIrManager.transmit(Integer.parseInt(irPatternStr[0]), irPattern);
                Log.d("FREQ", irPatternStr[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else {
            if (!hasIrEmitter) {
            }
        }
    }

    /**
     * Pre-API-19 path: passes the whole stored string, trailing comma included, to the reflected
     * write_irsend on the irda service object. It sends nothing when there is no code, no emitter,
     * or when initIrda did not find the method.
     */
    private void sendIrdaCommand(View v) {
        String irCode = buttonCodes.get(v.getId());

        if ((irCode != null) && hasIrEmitter && irsendMethod != null) {
            // Any failure of the reflective call is printed and otherwise ignored, including an
            // exception thrown inside write_irsend, which arrives wrapped as
            // InvocationTargetException.
            try {
                irsendMethod.invoke(irdaService, irCode);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            if (!hasIrEmitter) {
            }
        }
    }

    /*
     * Converts a Pronto hex code into "frequency,duration,duration,..." form.
     */
    protected String parseProntoCode(String code) {
        // Words must be separated by single spaces, and at least four header words are needed or
        // the removes below throw IndexOutOfBoundsException; any word that is not hex throws
        // NumberFormatException.
        List<String> frequencyPair = new ArrayList<>(Arrays.asList(code.split(" ")));
        String customCode = "";
        int frequencyCode;

        frequencyPair.remove(0); // pronto code indicator (always '0000')
        frequencyCode = Integer.parseInt(frequencyPair.remove(0), 16); // carrier frequency code
        frequencyPair.remove(0); // once sequence length
        frequencyPair.remove(0); // repeat sequence length

        // Every word after the four header words is converted, so the once and repeat parts become
        // a single pattern, kept in order. On the multiplying branch, word 0020 is 32 and becomes
        // 32 * 26 = 832, and word 0040 is 64 and becomes 1664.
        for (int i = 0; i < frequencyPair.size(); i++) {
            // On API 19 before 4.4.3 (not HTC) durations stay as raw Pronto counts, while on later
            // API 19 releases, API 20 and later, or on HTC at any level, they are multiplied; below
            // 19 on other makers they stay raw counts in decimal.
            if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) && (Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                frequencyPair.set(i, Integer.toString(Integer.parseInt(frequencyPair.get(i), 16)));
            } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) || (Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                // The factor uses integer division: 4145146 / 159000 = 26, with the fraction
                // dropped before the cast, so each count is scaled by exactly 26.
                frequencyPair.set(i, Integer.toString(Integer.parseInt(frequencyPair.get(i), 16) * (int) (4145146 / 159000)));
            } else {
                frequencyPair.set(i, Integer.toString(Integer.parseInt(frequencyPair.get(i), 16)));
            }
        }

        // Puts the frequency first. For header word 0073 (115), 115 * 0.241246 = 27.743, and
        // 1000000 / 27.743 = 36044.6, which the cast truncates to 36044. A frequency word of 0
        // makes the double division infinite, and the cast then gives Integer.MAX_VALUE.
        frequencyPair.add(0, Integer.toString((int) (1000000 / (frequencyCode * 0.241246))));

        // Each component gets a comma after it, so the result always ends with one, e.g.
        // "36044,832,832,"; transmitConsumerIr's split drops the empty tail, while sendIrdaCommand
        // passes it on unchanged.
        for (String component : frequencyPair) {
            customCode = customCode + component + ",";
        }

        return customCode;
    }


    /**
     * Caches the platform consumer IR service. onCreateView calls this on API 19 and up whatever
     * hasIrEmitter says, and transmitConsumerIr uses it only when that flag is true.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(getActivity().CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up, by reflection, a public write_irsend(String) on the object returned for the "irda"
     * service name. onCreateView calls this only below API 19 and only when hasIrEmitter is true,
     * which on those levels means the same lookup returned non-null.
     */
    public void initIrda() {
        irdaService = getActivity().getSystemService("irda");
        Class<?> irdaClass = irdaService.getClass();
        Class<?>[] irdaWriteIrsendParams = new Class<?>[1];
        irdaWriteIrsendParams[0] = String.class;

        try {
            irsendMethod = irdaClass.getMethod("write_irsend", irdaWriteIrsendParams);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each press raises clickCount, but only the API 19+ branch resets it and logs an event; below
     * API 19 the count just keeps rising. On API 19+, presses 1 to 6 only transmit, while press 7
     * transmits, logs one JOIN_GROUP event and sets the count back to 0.
     */
    @Override
    public void onClick(View v) {
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(v);

            if (clickCount == 7) {

                clickCount = 0;

                Bundle bundle = new Bundle(); // локальная переменная, автоматом уничтожится

                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the activity's class name relative to its package, followed by
                // "_RC".
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");

                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);

            }

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrdaCommand(v);

        }
    }

    /**
     * The order of steps matters: hasIrEmitter must be set before the init calls that test it, and
     * buttonCodes must be filled before clicks are handled. All of this happens before the view is
     * returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        // This is the analytics instance onClick uses for its event on every seventh press.
        analytics = FirebaseAnalytics.getInstance(getContext());

        // Reset on each view creation, so counting toward the next event starts over whenever the
        // view is rebuilt.
        clickCount = 0;

        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        // Both animations are loaded from the application context and set as the flipper's in and
        // out animations, so each showNext fades between panels.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);


        // The flip button has its own listener and no entry in buttonCodes, so it only changes the
        // visible panel and never transmits.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewFlipper.showNext();
            }
        });

        // The same emitter flag gates both transmit paths, so without it clicks are counted but
        // nothing is sent.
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


        // Each code is converted once, here. Because the branch taken in parseProntoCode depends
        // on the device, the stored durations do too, and a malformed code would throw out of
        // onCreateView.
        buttonCodes = new SparseArray<>();
        buttonCodes.put(R.id.powerOnOff, parseProntoCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0CC8"));
        buttonCodes.put(R.id.mute, parseProntoCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0CA8"));
        buttonCodes.put(R.id.buttonAV, parseProntoCode("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0CC8"));
        buttonCodes.put(R.id.button1, parseProntoCode("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));
        buttonCodes.put(R.id.button2, parseProntoCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0CC8"));
        buttonCodes.put(R.id.button3, parseProntoCode("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA8"));
        buttonCodes.put(R.id.button4, parseProntoCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0CC8"));
        buttonCodes.put(R.id.button5, parseProntoCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0CA8"));
        buttonCodes.put(R.id.button6, parseProntoCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0CC8"));
        buttonCodes.put(R.id.button7, parseProntoCode("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA8"));
        buttonCodes.put(R.id.button8, parseProntoCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0CC8"));
        buttonCodes.put(R.id.button9, parseProntoCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0CA8"));
        buttonCodes.put(R.id.button0, parseProntoCode("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
        buttonCodes.put(R.id.index, parseProntoCode("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0CC8"));
        buttonCodes.put(R.id.Ch_list, parseProntoCode("0000 0073 0000 000B 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0CC8"));

        buttonCodes.put(R.id.volume_UP, parseProntoCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC8"));
        buttonCodes.put(R.id.volume_DOWN, parseProntoCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA8"));
        buttonCodes.put(R.id.channel_UP, parseProntoCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
        buttonCodes.put(R.id.channel_DOWN, parseProntoCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));


        buttonCodes.put(R.id.menu_full, parseProntoCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0020 0CA8"));

        buttonCodes.put(R.id.Ok, parseProntoCode("0000 0073 0000 000B 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 0CA8"));
        buttonCodes.put(R.id.Ok_left, parseProntoCode("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0CA8"));
        buttonCodes.put(R.id.Ok_right, parseProntoCode("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0CC8"));
        buttonCodes.put(R.id.Ok_Up, parseProntoCode("0000 0073 0000 000B 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC8"));
        buttonCodes.put(R.id.OK_Down, parseProntoCode("0000 0073 0000 000B 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA8"));

        buttonCodes.put(R.id.red, parseProntoCode("0000 0073 0000 000A 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0020 0CA8"));
        buttonCodes.put(R.id.green, parseProntoCode("0000 0073 0000 000A 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0CC8"));
        buttonCodes.put(R.id.blue, parseProntoCode("0000 0073 0000 000A 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0040 0CC8"));
        buttonCodes.put(R.id.yellow, parseProntoCode("0000 0073 0000 000A 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0040 0020 0CA8"));


        // Only the legacy path also checks the emitter flag; on API 19+ the service is fetched
        // even when no emitter was reported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) && hasIrEmitter) {
            initIrda();
        }

        return rootView;
    }

    /**
     * Adds nothing beyond the superclass call.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
