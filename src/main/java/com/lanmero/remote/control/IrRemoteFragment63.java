/*
 * Shows a two-page remote control whose buttons send infrared codes. onCreateView inflates the
 * flipper layout, works out whether IR hardware exists, turns each button's hex code into a
 * comma-joined frequency-and-durations string through buildPatternString, and stores it in
 * codesByButtonId. It then sets up either the ConsumerIrManager (API 19 and up) or a reflected
 * irda service (below 19). Each button press goes through onClick, which picks the send path by
 * API level, and that path looks the view id up in the map. The map, hasConsumerIr and the IR
 * handles are only set once onCreateView has run.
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
 * Acts as the shared click listener for the remote buttons; the flip button has a listener of its
 * own, so it never reaches onClick.
 */
public class IrRemoteFragment63 extends Fragment implements View.OnClickListener{



    FirebaseAnalytics analytics;
    /**
     * Set in onCreateView. On API 19 and up it records whether the device declares the consumer IR
     * feature; below 19 it records whether an "irda" system service exists. Both send methods and
     * the call to initIrdaService require it to be true.
     */
    Boolean hasConsumerIr;
    //To store reference to the system's built-in IR interface (for Consumer IR)
    ConsumerIrManager consumerIrManager;
    /**
     * Maps a button's view id to its "frequency,duration,duration,...," string. An id with no
     * entry gives null, and the press then sends nothing.
     */
    SparseArray<String> codesByButtonId = null;
    //Reference to system's built-in IR interface (for IRDA)
    Object irdaService;
    //Reference to the write_irsend method of the built-in IRDA service
    Method irdaWriteMethod;
    View rootView;
    ViewFlipper viewFlipper;
    Button flipButton;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Counts presses that reach onClick; on API 19 and up it goes back to 0 once the seventh press
     * has been logged.
     */
    int clickCount;
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View v) {
        //Retrieve the IR pattern string associated to the ID of the passed view
        String irPattern = codesByButtonId.get(v.getId());
        //Transmit the pattern using the ConsumerIR Manager API
        if (irPattern != null&&hasConsumerIr) {
            // The stored string ends with a comma, and String.split drops the trailing empty
            // piece. So items holds the frequency followed by exactly the durations:
            // "38028,884,910," gives three items and a two-entry pattern.
            String[] items = irPattern.split(",");
            int[] pattern = new int[items.length - 1];
            // items[0] is the frequency, so the pattern is read from index 1 on
            for (int i = 0; i < pattern.length; i++) {
                pattern[i] = Integer.parseInt(items[i + 1]);
                Log.d("PATTERN",items[i + 1]);
            }
            try {
                // transmit takes the carrier frequency in hertz and alternating on and off
                // durations, beginning with on.
                consumerIrManager.transmit(Integer.parseInt(items[0]), pattern);
                // Sends the identical frame a second time straight after the first.
                consumerIrManager.transmit(Integer.parseInt(items[0]), pattern);

                Log.d("FREQ",items[0]);
            } catch (IllegalArgumentException ex) {
                //The pattern was rejected by the ConsumerIR Manager
                ex.printStackTrace();
            }
        }

    }

    /**
     * Passes the whole comma-joined pattern string, frequency included, to the reflected write
     * method. It relies on initIrdaService having set irdaService and irdaWriteMethod. That only
     * happens below API 19 when the irda service is present, which matches the same hasConsumerIr check
     * used here.
     */
    private void sendIrdaCommand(View v) {
        //Retrieve the IR pattern string associated to the ID of the passed view
        String irPattern = codesByButtonId.get(v.getId());
        //Transmit the pattern using the Android built-in IR interface
        if (irPattern != null&&hasConsumerIr&&irdaWriteMethod != null) {
            try {
                // The reflected method receives the stored string as it is, trailing comma
                // included. An exception thrown inside it arrives wrapped in
                // InvocationTargetException and is only printed.
                irdaWriteMethod.invoke(irdaService, irPattern);
            }
            catch (IllegalArgumentException e) { e.printStackTrace(); }
            catch (IllegalAccessException e) { e.printStackTrace(); }
            catch (InvocationTargetException e) { e.printStackTrace(); }
        }

    }
    /**
     * Converts a space-separated hex code into the comma-joined form kept in codesByButtonId. Of
     * the four header words, the first, third and fourth are dropped and the second sets the
     * carrier. Every remaining word becomes one duration, and the pair count in the fourth word is
     * not used to trim the list. The frequency goes in front, and every value, the last included,
     * is followed by a comma. For the power code on a device in the multiply-by-26 branch, the
     * result starts "38028,884,910,1742," and carries 24 durations.
     */
    protected String buildPatternString(String pSilcronHexCode) {
        // The Arrays.asList view is copied into an ArrayList because the removals below need a
        // resizable list.
        List<String> silcronHexCode = new ArrayList<>(Arrays.asList(pSilcronHexCode.split(" ")));

        // Silcron Codes start with 0000, remove this flag
        silcronHexCode.remove(0);
        // The next four digits are the frequency, calculate the frequency and remove it from the list

        int frequency = Integer.parseInt(silcronHexCode.remove(0), 16);
        // The word is a carrier period in units of 0.241246 microseconds, so a million divided by
        // it gives hertz. For example, 0x006D is 109, 109 * 0.241246 is about 26.30, and 1000000 /
        // 26.30 truncates to 38028. A zero word gives infinity in the double division, which the
        // cast turns into Integer.MAX_VALUE.
        frequency = (int) (1000000 / (frequency * 0.241246));
        // Silcron Codes have two codes in the code length, remove them
        silcronHexCode.remove(0);
        // After these two removals, index 0 holds the first duration.
        silcronHexCode.remove(0);
        // Create a list of the lights/no light combination
        for (int i = 0; i < silcronHexCode.size(); i++) {
            // On API 19 before 4.4.3 (not HTC) the durations are used as they are
            if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {

                // On API 19 before 4.4.3 each duration stays a raw count, e.g. 0x0022 becomes 34.
                silcronHexCode.set(i, Integer.toString(
                        Integer.parseInt(silcronHexCode.get(i), 16))
                );
            } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)||Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // From 4.4.3 on, and on HTC devices, the durations are multiplied by 26
                silcronHexCode.set(i, Integer.toString(
                        Integer.parseInt(silcronHexCode.get(i), 16) * 26)
                );
            } else {
                // Reached only below API 19 on non-HTC devices, because any level of 19 or higher
                // matches one of the branches above. Here too the raw cycle counts are kept, so
                // 0x0022 stays 34.
                silcronHexCode.set(i, Integer.toString(
                        Integer.parseInt(silcronHexCode.get(i), 16))
                );
            }
        }
        // Add the IR code frequency to the front of the list
        silcronHexCode.add(0, Integer.toString(frequency));
        // Concatenation leaves a comma after the last value. transmitPattern's split discards it,
        // while sendIrdaCommand passes it on unchanged.
        String clear_code="";
        for (String num : silcronHexCode) {
            clear_code+=num+",";
        }
        return(clear_code);
    }
    //Initialize the ConsumerIR Manager
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Called only on API 19 and up. The manager is fetched even when hasConsumerIr is false,
        // but transmitPattern then sends nothing.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);

    }
    //Initialize the built-in IRDA Service
    public void initIrdaService() {
        // Reached only below API 19 when hasConsumerIr is true, which there means this same lookup
        // already returned non-null, so getClass below has an object to work on.
        irdaService = getActivity().getSystemService("irda");
        Class<? extends Object> irdaServiceClass = irdaService.getClass();
        Class[] args = { String.class };
        try {
            // Looks up a public write_irsend(String) on the service's runtime class. If it is
            // absent, the exception is printed and irdaWriteMethod stays null, which makes
            // sendIrdaCommand skip sending.
            irdaWriteMethod = irdaServiceClass.getMethod("write_irsend", args);
        } catch (NoSuchMethodException e) { e.printStackTrace(); }
    }

    @Override
    public void onClick(final View v) {
        clickCount ++;
            //Is Consumer Infrared available?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The path is chosen by API level alone; the hasConsumerIr and missing-pattern checks
            // happen inside the send methods.
            transmitPattern(v);
            // On the seventh press, one join-group event is logged, tagged with the hosting
            // activity's class name plus "_RC", and the count starts over.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }
        }
        //Or is the built-in IRDA available?
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrdaCommand(v);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount=0;
            rootView = inflater.inflate(R.layout.view_flipper, container, false);
            flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
            viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
            // The platform fade animations are used for every page change of the flipper.
            fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
            fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
            viewFlipper.setInAnimation(fadeInAnimation);
            viewFlipper.setOutAnimation(fadeOutAnimation);
        // Page changes go through this separate listener, so they neither send IR nor add to
        // clickCount.
        flipButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewFlipper.showNext();
                }

            });
            // Worked out before the code map and the IR setup below, because initIrdaService is
            // only called when this is true.
            hasConsumerIr = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;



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



            //Map the IR patterns to the buttons on the layout
        codesByButtonId = new SparseArray<String>();
        // Each code is converted once, at view creation, so the API-level branch in
        // buildPatternString runs up front and a press only looks up the finished string.
        codesByButtonId.put(R.id.powerOnOff, buildPatternString("0000 006D 0000 000C 0022 0023 0043 0022 0022 0022 0022 0022 0022 0023 0022 0022 0021 0023 0021 0023 0021 0045 0021 0023 0043 0022 0021 0DCC"));
        codesByButtonId.put(R.id.mute, buildPatternString("0000 006D 0000 000C 0021 0023 0021 0023 0043 0022 0021 0022 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0021 0023 0043 0045 0021 0DA9"));
        codesByButtonId.put(R.id.buttonAV, buildPatternString("0000 006D 0000 000C 0022 0022 0043 0023 0021 0022 0022 0022 0022 0023 0022 0023 0021 0045 0022 0023 0021 0023 0043 0023 0022 0023 0022 0DCE"));
        codesByButtonId.put(R.id.button1, buildPatternString("0000 006D 0000 000D 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0021 0DAA"));
        codesByButtonId.put(R.id.button2, buildPatternString("0000 006D 0000 000C 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0DCE"));
        codesByButtonId.put(R.id.button3, buildPatternString("0000 006D 0000 000D 0021 0023 0043 0022 0021 0022 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0021 0023 0021 0DA8"));
        codesByButtonId.put(R.id.button4, buildPatternString("0000 006D 0000 000C 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0023 0021 0DCD"));
        codesByButtonId.put(R.id.button5, buildPatternString("0000 006D 0000 000C 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0045 0021 0DAA"));
        codesByButtonId.put(R.id.button6, buildPatternString("0000 006D 0000 000C 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0021 0023 0043 0DCD"));
        codesByButtonId.put(R.id.button7, buildPatternString("0000 006D 0000 000D 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0021 0023 0021 0023 0021 0DAC"));
        codesByButtonId.put(R.id.button8, buildPatternString("0000 006D 0000 000C 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0022 0021 0045 0043 0023 0021 0023 0021 0DCC"));
        codesByButtonId.put(R.id.button9, buildPatternString("0000 006D 0000 000C 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0023 0021 0045 0021 0DAA"));
        codesByButtonId.put(R.id.button0, buildPatternString("0000 006D 0000 000D 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0DCD"));
        codesByButtonId.put(R.id.index, buildPatternString("0000 006D 0000 000B 0021 0023 0043 0022 0022 0023 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0043 0022 0021 0045 0043 0DD2"));
        codesByButtonId.put(R.id.Ch_list, buildPatternString("0000 006D 0000 000B 0021 0023 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0023 0021 0023 0021 0045 0043 0DCC"));
        codesByButtonId.put(R.id.volume_UP, buildPatternString("0000 006D 0000 000C 0021 0023 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0023 0021 0023 0021 0023 0021 0DCC"));
        codesByButtonId.put(R.id.volume_DOWN, buildPatternString("0000 006D 0000 000C 0021 0023 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0023 0021 0023 0021 0045 0021 0DAC"));
        codesByButtonId.put(R.id.channel_UP, buildPatternString("0000 006D 0000 000C 0021 0023 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0023 0021 0023 0021 0023 0021 0023 0021 0DCD"));
        codesByButtonId.put(R.id.channel_DOWN, buildPatternString("0000 006D 0000 000C 0021 0023 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0023 0021 0023 0021 0023 0021 0045 0021 0DAC"));
        codesByButtonId.put(R.id.menu_full, buildPatternString("0000 006D 0000 000C 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0021 0023 0021 0023 0043 0045 0021 0022 0021 0DA9"));
            codesByButtonId.put(R.id.Ok, buildPatternString("0000 006D 0000 000B 0043 0045 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0045 0021 0023 0021 0023 0021 0DAC"));
            codesByButtonId.put(R.id.Ok_left, buildPatternString("0000 006D 0000 000B 0021 0023 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0045 0043 0045 0021 0DAB"));
            codesByButtonId.put(R.id.Ok_right, buildPatternString("0000 006D 0000 000B 0022 0022 0022 0023 0043 0023 0021 0022 0022 0022 0022 0023 0022 0023 0022 0045 0043 0045 0021 0023 0043 0DCF"));
            codesByButtonId.put(R.id.Ok_Up, buildPatternString("0000 006D 0000 000B 0043 0045 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0023 0021 0023 0021 0023 0021 0DD1"));
            codesByButtonId.put(R.id.OK_Down, buildPatternString("0000 006D 0000 000B 0043 0045 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0023 0021 0023 0021 0045 0021 0DAB"));
            codesByButtonId.put(R.id.red, buildPatternString("0000 006D 0000 000A 0043 0045 0043 0023 0021 0023 0021 0022 0022 0022 0022 0044 0044 0045 0043 0045 0021 0023 0021 0DAB"));
            codesByButtonId.put(R.id.green, buildPatternString("0000 006D 0000 000A 0043 0045 0043 0023 0022 0022 0021 0023 0021 0023 0021 0045 0043 0045 0022 0022 0043 0023 0021 0DCD"));
            codesByButtonId.put(R.id.blue, buildPatternString("0000 006D 0000 000A 0044 0044 0043 0023 0021 0022 0022 0022 0022 0023 0022 0044 0043 0045 0022 0022 0021 0023 0043 0DCD"));
            codesByButtonId.put(R.id.yellow, buildPatternString("0000 006D 0000 000A 0043 0045 0043 0022 0022 0022 0022 0023 0022 0022 0021 0045 0043 0045 0021 0023 0043 0045 0022 0DAA"));
            //Initialize ConsumerIR or IRDA API
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) initConsumerIr();
        //Below API 19 use the IRDA service if it is present
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasConsumerIr) initIrdaService();



        // By this point the listeners, codesByButtonId and the IR handle for this API level are
        // all set.
        return (rootView);
    }
    @Override
    public void onResume() {
        // Adds nothing beyond the superclass behaviour.
        super.onResume();
    }
}
