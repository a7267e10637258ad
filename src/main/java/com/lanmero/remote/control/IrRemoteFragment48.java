/*
 * Shows a TV-style remote inside a ViewFlipper and sends an infrared code for each code button
 * tapped. onCreateView inflates the layout, sends every code button's clicks to onClick, and turns
 * each Pronto hex string into a "frequency,duration,..." string with parseIrCode, stored in
 * irCodes under the button's view id. It then sets up the emitter: ConsumerIrManager on KitKat and
 * later, or a write_irsend method found by reflection on an irda service before that. onClick
 * picks the path by SDK level. transmitIr splits the stored string into a frequency and an int
 * pattern, while sendIrdaCommand hands the stored string over unchanged. Both paths read
 * hasConsumerIr and irCodes, so they depend on onCreateView having completed.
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

/**
 * The fragment itself is the click listener for every code button, so one onClick serves the whole
 * keypad and tells buttons apart only by view id.
 */
public class IrRemoteFragment48 extends Fragment implements View.OnClickListener{

    /**
     * Created in onCreateView and used only in onClick, on KitKat and later, to log one event per
     * seven clicks.
     */
    FirebaseAnalytics analytics;
    /**
     * Set in onCreateView from the consumer IR system feature, or before KitKat from the irda
     * service and its write method. It is unboxed in both send paths,
     * so clicks rely on onCreateView having run first.
     */
    Boolean hasConsumerIr;

    // Pre-KitKat variables
    Object irdaService;
    /**
     * Stays null when getMethod fails in initIrda; onCreateView then turns that null into
     * hasConsumerIr being false.
     */
    Method irsendMethod;

    // KitKat and later variables
    ConsumerIrManager consumerIrManager;

    /**
     * Maps a button view id to its parsed code string and is rebuilt on each onCreateView; a view
     * id with no entry makes both send paths do nothing.
     */
    SparseArray<String> irCodes;
    /**
     * Reset to 0 in onCreateView, and again after each seventh click on KitKat and later; on
     * earlier SDKs it is incremented but never checked or reset.
     */
    int clickCount;// click counter
    View rootView;
    Button flipButton;
    /**
     * Holds the remote's pages; only flipButton moves between them, with the fade animations
     * below.
     */
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;


    /**
     * Adds nothing beyond the Fragment default.
     */
    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Handle button clicks from the UI
     */
    @Override
    public void onClick(View v) {

        //count the clicks
        clickCount = clickCount +1;
        // Devices on KitKat or later use ConsumerIrManager; the counter above runs on every SDK
        // but is only checked in this branch.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            // The code is sent before the analytics check, so the seventh click still transmits
            // before the event is logged.
            transmitIr(v);
            // The count starts at 0 and returns to 0 after each report, so clicks 7, 14, 21 and so
            // on each log one event.
            if(clickCount == 7){

                clickCount= 0;
                // Report every seventh click to analytics
                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                // getLocalClassName gives the activity's class name relative to the app package,
                // so an activity named MainActivity in that package gives the item id
                // MainActivity_RC.
                params.putString("item_id", getActivity().getLocalClassName()+"_RC");
                // The event is logged under the JOIN_GROUP name, carrying the group and item ids
                // above as its parameters.
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }

        }else if (Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT){
            // Before KitKat no analytics event is logged; the click goes straight to the reflected
            // irda call.
            sendIrdaCommand(v);
        }

    }


    /**
     * Sends the IR code bound to the clicked button through ConsumerIrManager.
     * The stored code is "frequency,duration,duration,...".
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v) {

        // The clicked view's id is the key; a view without an entry yields null and nothing is
        // sent.
        String irDataString = irCodes.get(v.getId());

        // On a device without the consumer IR feature hasConsumerIr is false, so every click is
        // dropped here without any message.
        if (irDataString != null && hasConsumerIr) {
            // String.split drops trailing empty fields, so the final comma that parseIrCode
            // appends leaves no empty item; "41451,16,32," yields three items.
            String[] irData = irDataString.split(",");

            // Index 0 is the frequency, so the pattern holds the other length-1 items; for the
            // example above pattern is {16, 32}.
            int[] pattern = new int[irData.length-1];
            for(int i = 0; i < pattern.length; i++) {
                // Reads one item ahead to skip the frequency at index 0.
                pattern[i] = Integer.parseInt(irData[i+1]);
                Log.d("PATTERN", irData[i+1]);
            }

            try {
                // transmit takes the carrier frequency in hertz and alternating on and off
                // durations in microseconds, and throws IllegalArgumentException for a pattern it
                // rejects.
                consumerIrManager.transmit(Integer.parseInt(irData[0]), pattern);
                // Logged only after transmit returns, so a rejected pattern leaves no FREQ entry.
                Log.d("FREQ", irData[0]);
            } catch (IllegalArgumentException e) {
                // Printing the stack trace is the only handling; the click otherwise has no
                // visible effect.
                e.printStackTrace();
            }
        }
    }

    /**
     * Sending commands to an IR emitter on pre-KitKat devices requires reflection magic
     */
    private void sendIrdaCommand(View v) {
        // Same lookup as transmitIr, but the whole parsed string, trailing comma included, goes to
        // the service as the single String argument.
        String irDataString = irCodes.get(v.getId());

        // This path also requires irsendMethod to be non-null. If getMethod failed in initIrda,
        // hasConsumerIr is false, so invoke is never called on null.
        if (irDataString != null && hasConsumerIr) {
            try {
                // irdaService is the receiver; any exception thrown inside the service method
                // arrives wrapped in InvocationTargetException, and all three reflection
                // exceptions only print a stack trace.
                irsendMethod.invoke(irdaService, irDataString);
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
     * Converts a Pronto hex code into a comma separated string:
     * the carrier frequency in Hz followed by the burst durations.
     *
     * Pronto layout: 0000 (raw format), frequency code, number of "once" pairs,
     * number of "repeat" pairs, then the on/off durations.
     * The frequency is 1000000 / (frequency code * 0.241246).
     */
    protected String parseIrCode(String irCode) {

        // Separate each hexadecimal number
        String[] irCodeSplit = irCode.split(" ");
        // Copied into an ArrayList because the fixed-size list from Arrays.asList does not support
        // remove. The input must hold at least four single-space-separated tokens, or the removals
        // below throw IndexOutOfBoundsException.
        List<String> irCodeList = new ArrayList<>(Arrays.asList(irCodeSplit));

        // Delete the first number, it is not important
        irCodeList.remove(0);

        // Get the frequency code and convert it from hexadecimal
        // to decimal. Remove this value from the list.
        int freqq = Integer.parseInt(irCodeList.remove(0), 16);

        // Delete the "once" pair count
        irCodeList.remove(0);
        // Delete the "repeat" pair count
        irCodeList.remove(0);

        // NOW: Convert:
        // From any base (hexadecimal) to decimal (base 10)
        // From numerical to String
        int valueFloat;
        // Only durations remain at this point: the four header tokens are gone and the frequency
        // is inserted after the loop. Each hex token is replaced in place by its decimal text,
        // scaled or not.
        for (int i = 0; i < irCodeList.size(); i++) {
            // On API 19 before 4.4.3 (not HTC) the decimal cycle count is used unscaled. For example, "0010"
            // becomes "16".
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // RELEASE is compared as text, not as a number, so "4.4" and "4.4.2" both sort
                // before "4.4.3" and take this branch, while "4.4.4" does not.
                valueFloat = Integer.parseInt(irCodeList.get(i), 16);
                irCodeList.set(i, Integer.toString(valueFloat));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {

                // From 4.4.3 on, and on HTC devices, the cycle counts are scaled by 26
                valueFloat = Integer.parseInt(irCodeList.get(i), 16);
                // Each value is multiplied by 26, so "0010" (16) becomes "416". On an SDK below
                // KitKat from a maker other than HTC, the last branch gives the decimal count.
                irCodeList.set(i, Integer.toString(valueFloat * 26));
            } else {
                // Same conversion as the first branch; the three branches differ only in whether
                // the value is multiplied by 26.
                valueFloat = Integer.parseInt(irCodeList.get(i), 16);
                irCodeList.set(i, Integer.toString(valueFloat));
            }
        }


        // Add the computed frequency to the start of the string
        irCodeList.add(0, Integer.toString((int) (1000000 / (freqq * .241246))));

        // Create a String object to store the parsed result
        StringBuilder irCodeParsed = new StringBuilder();
        // Index 0 now holds the frequency. A frequency code of 0x0064 (100) gives 100 * 0.241246 =
        // 24.1246 and 1000000 / 24.1246 ≈ 41451.46, which the int cast truncates to 41451. A code
        // of 0 divides by 0.0, giving Infinity, which the cast turns into Integer.MAX_VALUE. Every
        // value, the last included, is followed by a comma, so a frequency of 41451 with durations
        // 16 and 32 gives "41451,16,32,".
        for (String s : irCodeList) {
            irCodeParsed = irCodeParsed.append(s).append(",");
        }
        // Return the parsed code
        return irCodeParsed.toString();

    }

    /**
     * Called from onCreateView only on KitKat and later; "consumer_ir" is the value of
     * Context.CONSUMER_IR_SERVICE. It only fetches the manager, while hasConsumerIr, taken from
     * the feature flag, decides whether transmitIr uses it.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");

    }

    /**
     * Called only before KitKat and only when the irda service is present.
     */
    public void initIrda() {
        // onCreateView calls this only after the same lookup has returned non-null, so getClass
        // below has an object to work on.
        irdaService = getActivity().getSystemService("irda");

        // Get the service class and the write method
        Class ServiceClass = irdaService.getClass();
        // getMethod matches by name and exact parameter types and returns only public methods,
        // declared or inherited, so just a public write_irsend(String) is found.
        Class[] paramStr = new Class[1];
        paramStr[0] = String.class;

        try {
            // On NoSuchMethodException irsendMethod keeps its earlier value, null on the first
            // call, and onCreateView turns that null into hasConsumerIr being false.
            irsendMethod = ServiceClass.getMethod("write_irsend", paramStr);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment framework adds the returned view
        // to its container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        // initiate analytics
        analytics = FirebaseAnalytics.getInstance(getContext());

        // Each newly created view restarts the seven-click analytics count.
        clickCount = 0;

        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both animations come from the platform's fade resources, so each showNext fades the old
        // page out and the new one in.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext(). getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // Uses its own listener instead of the fragment, so a page flip is neither counted nor
        // transmitted.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewFlipper.showNext();
            }
        });

        PackageManager pm = getActivity().getApplicationContext().getPackageManager();
        // On KitKat and later this flag alone gates transmitIr; before KitKat it is overwritten
        // below, but only when an irda service exists.
        hasConsumerIr = pm.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        //
        // Route each Button's clicks to onClick
        //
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

        //
        // Store each IR code with its intended button id
        // The parsed format is:
        // first value = frequency in Hz
        // then alternating "on" and "off" durations
        //
        irCodes = new SparseArray<>();


        // Each code is parsed once here for the device in use, so the stored strings already carry
        // that device's duration scaling and clicks do no hex work.
        irCodes.put(R.id.powerOnOff, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015"
                                                        + " 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015"
                                                        + " 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015"
                                                        + " 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 066B"
                                                        + " 0155 0055 0015 0E41"));

        // Keys are view ids, so put would replace an earlier entry for the same id; each id here
        // is put once, and every button wired to onClick above has an entry.
        irCodes.put(R.id.mute, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015"
                                            + " 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015"
                                            + " 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015"
                                            + " 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 066B"
                                            + " 0155 0055 0015 0E41"));

        irCodes.put(R.id.buttonAV, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015"
                                                        + " 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015"
                                                        + " 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015"
                                                        + " 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 066B"
                                                        + " 0155 0055 0015 0E41"));

        irCodes.put(R.id.button1, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015"
                                                        + " 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015"
                                                        + " 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015"
                                                        + " 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 066B"
                                                        + " 0155 0055 0015 0E41"));

        irCodes.put(R.id.button2, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015"
                                                        + " 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015"
                                                        + " 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015"
                                                        + " 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 066B"
                                                        + " 0155 0055 0015 0E41"));

        irCodes.put(R.id.button3, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015"
                                                    + " 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015"
                                                    + " 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015"
                                                    + " 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 066B"
                                                    + " 0155 0055 0015 0E41"));

        irCodes.put(R.id.button4, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015"
                                                    + " 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015"
                                                    + " 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015"
                                                    + " 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 066B"
                                                    + " 0155 0055 0015 0E41"));

        irCodes.put(R.id.button5, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015"
                                                    + " 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015"
                                                    + " 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015"
                                                    + " 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 066B"
                                                    + " 0155 0055 0015 0E41"));

        irCodes.put(R.id.button6, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015"
                                                    + " 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015"
                                                    + " 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015"
                                                    + " 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 066B"
                                                    + " 0155 0055 0015 0E41"));

        irCodes.put(R.id.button7, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015"
                                                    + " 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015"
                                                    + " 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015"
                                                    + " 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 066B"
                                                    + " 0155 0055 0015 0E41"));

        irCodes.put(R.id.button8, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015"
                                                    + " 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015"
                                                    + " 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015"
                                                    + " 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 066B"
                                                    + " 0155 0055 0015 0E41"));

        irCodes.put(R.id.button9, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015"
                                                            + " 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015"
                                                            + " 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015"
                                                            + " 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 066B"
                                                            + " 0155 0055 0015 0E41"));

        irCodes.put(R.id.button0, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015"
                                                    + " 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015"
                                                    + " 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015"
                                                    + " 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 066B"
                                                    + " 0155 0055 0015 0E41"));

        irCodes.put(R.id.index, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015"
                                                + " 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015"
                                                + " 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015"
                                                + " 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 066B"
                                                + " 0155 0055 0015 0E41"));

        irCodes.put(R.id.Ch_list, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015"
                                                    + " 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015"
                                                    + " 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015"
                                                    + " 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 066B"
                                                    + " 0155 0055 0015 0E41"));

        irCodes.put(R.id.volume_UP, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015"
                                                    + " 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015"
                                                    + " 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015"
                                                    + " 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 066B"
                                                    + " 0155 0055 0015 0E41"));

        irCodes.put(R.id.volume_DOWN, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015"
                                                        + " 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015"
                                                        + " 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015"
                                                        + " 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 066B"
                                                        + " 0155 0055 0015 0E41"));

        irCodes.put(R.id.channel_UP, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015"
                                                            + " 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015"
                                                            + " 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015"
                                                            + " 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 066B"
                                                            + " 0155 0055 0015 0E41"));

        irCodes.put(R.id.channel_DOWN, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015"
                                                            + " 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015"
                                                            + " 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015"
                                                            + " 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 066B"
                                                            + " 0155 0055 0015 0E41"));

        irCodes.put(R.id.menu_full, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015"
                                                        + " 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015"
                                                        + " 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015"
                                                        + " 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 066B"
                                                        + " 0155 0055 0015 0E41"));

        // Its line breaks fall at other token boundaries than the other entries, which does not
        // matter because only the joined string is split.
        irCodes.put(R.id.Ok, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015"
                                                        + " 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015"
                                                        + " 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015"
                                                        + " 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 066B 0155"
                                                        + " 0055 0015 0E41"));

        irCodes.put(R.id.Ok_left, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015"
                                                + " 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015"
                                                + " 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015"
                                                + " 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 066B"
                                                + " 0155 0055 0015 0E41"));

        irCodes.put(R.id.Ok_right, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015"
                                                    + " 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015"
                                                    + " 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015"
                                                    + " 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 066B"
                                                    + " 0155 0055 0015 0E41"));

        irCodes.put(R.id.Ok_Up, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015"
                                                + " 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015"
                                                + " 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015"
                                                + " 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 066B"
                                                + " 0155 0055 0015 0E41"));

        irCodes.put(R.id.OK_Down, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015"
                                                    + " 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015"
                                                    + " 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015"
                                                    + " 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 066B"
                                                    + " 0155 0055 0015 0E41"));

        // These four entries end each piece with the space rather than starting with it. The
        // joined string must keep exactly one space between tokens, because split(" ") turns a
        // double space into an empty token and parseInt throws on it.
        irCodes.put(R.id.red, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 "
                                            + "0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 "
                                            + "0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 "
                                            + "0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 066B "
                                            + "0155 0055 0015 0E41"));

        irCodes.put(R.id.green, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 "
                                              + "0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 "
                                              + "0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 "
                                              + "0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 066B "
                                              + "0155 0055 0015 0E41"));

        irCodes.put(R.id.blue, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 "
                                            + "0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 "
                                            + "0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 "
                                            + "0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 066B "
                                            + "0155 0055 0015 0E41"));

        irCodes.put(R.id.yellow, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 "
                                                + "0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 "
                                                + "0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 "
                                                + "0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 066B 0155 0055 0015 0E41"));

        // The emitter is set up only after irCodes is filled, so the whole send state is in place
        // before the view is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            // Before KitKat the feature flag does not exist, so the irda service is initialised
            // when present, and hasConsumerIr then reflects whether its write method was found.
            initIrda();
            hasConsumerIr = irsendMethod != null;
        }

        // The returned layout already has its listeners, parsed codes and emitter state set.
        return rootView;
    }

}
