/*
 * Shows a television remote layout inside a ViewFlipper and sends an infrared code for each remote
 * key that is clicked. onCreateView makes this fragment the click listener of the keys. It
 * converts each key's hex code once through convertPulseCode into a comma separated
 * "frequency,durations" string and stores it in commandCodings under the key's view id. onClick
 * looks that string up: on API 19 and newer transmitPattern sends it through ConsumerIrManager,
 * and below that sendIrsend hands it to a reflected irda method. The send paths read hasIrSupport,
 * mCIR and irsendMethod, which only onCreateView sets, so it must run before any click.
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
 * One onClick serves all remote keys; the flipper button has its own listener and never reaches
 * onClick.
 */
public class RemoteControlFragment80 extends Fragment implements View.OnClickListener {
    /**
     * Inflated in onCreateView and used there for every findViewById lookup.
     */
    View rootView;
    /**
     * Maps a key's view id to its converted "frequency,duration,..." string. It is filled once in
     * onCreateView, and ids with no entry make both send paths return without sending.
     */
    SparseArray<String> commandCodings;
    /**
     * Counts key clicks for the analytics event; it is reset in onCreateView and, on API 19 and
     * newer, after each seventh click.
     */
    int clickCount;
    FirebaseAnalytics mFirebaseAnalytics;

    /**
     * The flipper pages through the key layouts; flipperButton advances it, and fadeIn/fadeOut
     * animate each change.
     */
    ViewFlipper viewFlipper;
    Button flipperButton;
    Animation fadeIn;
    Animation fadeOut;

    // For irsend
    Object irdaService;
    /**
     * Public write_irsend(String) method of the irda service, found by reflection in initIrda. It
     * stays null when the lookup fails or initIrda never runs, and sendIrsend then does nothing.
     */
    Method irsendMethod;

    // For Consumer Ir Manager
    ConsumerIrManager mCIR;

    /**
     * Set in onCreateView, from the consumer IR feature flag on API 19 and newer or from whether
     * an irda service exists below that. Being a boxed Boolean it is null before then, and both
     * send paths unbox it.
     */
    Boolean hasIrSupport;

    /*
    Sends the stored pattern of the clicked button through the ConsumerIrManager.
    The stored pattern is "frequency,pattern...": the first value is the carrier frequency in Hertz,
    the remaining values are the on/off times of the carrier.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View v) {
        // The view id selects the stored string; keys without an entry get null, and nothing is
        // sent.
        String keyPattern = commandCodings.get(v.getId());
        if (keyPattern != null) {
            if (hasIrSupport) {
                // Element 0 is the carrier frequency and the rest are durations. The trailing
                // comma left by convertPulseCode yields no empty element, because split drops
                // trailing empty strings.
                String[] patternArr = keyPattern.split(",");

                // The array has one slot fewer than the split result because the frequency is left
                // out; a string holding only a frequency gives an empty pattern.
                int[] ir_freq_pattern = new int[patternArr.length - 1];
                for (int i=0; i < ir_freq_pattern.length; i++) {
                    // A value that is not a decimal integer throws NumberFormatException here,
                    // outside the try block below.
                    ir_freq_pattern[i] = Integer.parseInt(patternArr[i + 1]);
                    Log.d("PATTERN", patternArr[i +1]);
                }

                try {
                    // mCIR comes from initConsumerIr, which onCreateView calls on API 19 and
                    // newer, the same test onClick makes before calling this method.
                    // NumberFormatException is an IllegalArgumentException, so a bad frequency
                    // word is caught here along with arguments that transmit rejects.
                    mCIR.transmit(Integer.parseInt(patternArr[0]), ir_freq_pattern);
                    Log.d("FREQ", patternArr[0]);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Path used below API 19: hands the whole stored string, frequency first, to the irda
     * service's write_irsend method found by initIrda. It sends only when a pattern exists for the
     * key, IR support was detected and the method lookup succeeded. Reflection failures are
     * printed and swallowed.
     */
    private void sendIrsend(View v) {
        String keyPattern = commandCodings.get(v.getId());
        if (keyPattern != null) {
            if (hasIrSupport && irsendMethod != null) {
                try {
                    // irdaService is the receiver and the comma separated string is the single
                    // argument, matching the String parameter type used in the lookup.
                    irsendMethod.invoke(irdaService, keyPattern);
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
     * Turns a space separated hex code into "frequency,d1,d2,...,", with the first four words
     * consumed as a header. Word 1 is dropped, word 2 becomes the frequency divisor, and words 3
     * and 4 are dropped. Each remaining word is parsed as hex and scaled by a factor picked from
     * the Android release and manufacturer. Input with fewer than four words throws
     * IndexOutOfBoundsException, and a word that is not hex throws NumberFormatException.
     */
    protected String convertPulseCode(String pulse_codes) {
        // Converts a Pronto hex code into a comma separated "frequency,pattern..." string.

        List<String> code_pieces = new ArrayList<String>(Arrays.asList(pulse_codes.split(" ")));
        code_pieces.remove(0); // deleting first index which is 0000
        int freq_div_by_number;
        // Parsed as hex, so "0064" gives 100; it is used only in the frequency formula below.
        freq_div_by_number = Integer.parseInt(code_pieces.remove(0), 16);
        code_pieces.remove(0); // remove third index, not needed
        code_pieces.remove(0); // remove fourth index, not needed

        double freq;

        // API 19 before 4.4.3: durations are used as plain carrier cycle counts.
        if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.KITKAT && android.os.Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
            // The release test compares strings lexicographically, so "4.4.2" and "4.4" both sort
            // below "4.4.3" and select this branch.
            for (int i = 0; i < code_pieces.size(); i++) {
                // The factor 1 keeps the hex words as plain counts; an HTC device on API 19 does
                // not take this branch.
                code_pieces.set(i, Integer.toString(Integer.parseInt(code_pieces.get(i), 16) * 1));
            }
        }
        // API 19 from 4.4.3 and newer, or HTC devices: durations are scaled by 26.
        else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
            // The HTC test only matters below API 19; on API 19 and newer the first condition
            // already holds.
            for (int i = 0; i < code_pieces.size(); i++) {
                // The factor 26 turns each count into an approximate duration, e.g. 0x15 = 21
                // becomes 546. Below API 19 on a non-HTC device the last loop keeps plain counts.
                code_pieces.set(i, Integer.toString(Integer.parseInt(code_pieces.get(i), 16) * 26));
            }
        }
        else {
            // Reached only below API 19 on a non-HTC device, where onClick uses sendIrsend. The
            // irda service there therefore receives plain decimal counts, while an HTC device
            // below API 19 receives values scaled by 26.
            for (int i = 0; i < code_pieces.size(); i++) {
                code_pieces.set(i, Integer.toString(Integer.parseInt(code_pieces.get(i), 16)));
            }
        }

        // carrier frequency in Hertz from the Pronto frequency word
        freq = 1000000/(freq_div_by_number * .241246);
        // The frequency is truncated to int and put first, where transmitPattern reads it. With a
        // divisor of 0x64 = 100, freq = 1000000 / 24.1246 ≈ 41451.46, stored as 41451. A divisor
        // of 0 gives an infinite double, which the cast turns into Integer.MAX_VALUE.
        code_pieces.add(0,Integer.toString((int) freq));

        // Every piece, the last included, is followed by a comma: 41451 with durations 16 and 32
        // scaled by 26 becomes "41451,416,832,".
        String pattern = "";
        for (String piece : code_pieces) {
            pattern += piece + ",";
        }
        return pattern;
    }

    /**
     * Fetches the ConsumerIrManager that transmitPattern uses; onCreateView calls this on API 19
     * and newer, whatever hasIrSupport holds.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        mCIR = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Prepares the path used below API 19: gets the system service named "irda" and looks up its
     * public write_irsend(String) method by reflection, storing it in irsendMethod for sendIrsend.
     */
    public void initIrda() {
        // getClass on a null service would throw, but onCreateView calls this method only when
        // hasIrSupport is true, which below API 19 means this same lookup returned non-null.
        irdaService = getActivity().getSystemService("irda");
        Class<?> c_irdaService = irdaService.getClass();
        Class<?>[] irsendParamType = new Class[1];
        irsendParamType[0] = String.class;
        try {
            // If the method is missing, irsendMethod stays null, and a later sendIrsend call
            // sends nothing.
            irsendMethod = c_irdaService.getMethod("write_irsend", irsendParamType);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles every remote key. On API 19 and newer it transmits through ConsumerIrManager and,
     * each time the counter reaches 7, resets it and logs a Firebase "join_group" event whose item
     * id is the activity's local class name plus "_RC". Below API 19 it sends through the irda
     * service, and the counter only grows. Keys with no stored pattern still count as clicks.
     */
    @Override
    public void onClick(View v) {
        clickCount = clickCount + 1;
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            transmitPattern(v);

            // Clicks 1 to 6 only transmit; click 7 transmits, logs and resets, so click 14 logs
            // again.
            if(clickCount == 7) {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                params.putString("item_id", getActivity().getLocalClassName() + "_RC");
                mFirebaseAnalytics.logEvent("join_group", params);
            }
        }
        else if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            sendIrsend(v);
        }
    }

    /**
     * Inflates the flipper layout, sets up animations and listeners, detects IR support, converts
     * every key's code into commandCodings and finally prepares the sending path for the running
     * API level. hasIrSupport must be set before the init calls at the end, since initIrda is
     * gated on it.
     */
    @Override
    public View onCreateView( final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        /** Inflating the view flipper layout file as root View */
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        // A newly created view starts counting toward the seventh-click event from zero.
        clickCount = 0;

        /** Getting the ViewFlipper from the layout as defined during the inflation (by the root View)*/
        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        /** Setting the Animations for the ViewFlipper */
        fadeIn = AnimationUtils.loadAnimation(this.getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(this.getContext().getApplicationContext(), android.R.anim.fade_out);
        // The same two Animation objects serve every page change.
        viewFlipper.setInAnimation(fadeIn);
        viewFlipper.setOutAnimation(fadeOut);

        /** Setting Button Listener to slide the page on button click */
        flipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /** Now displaying next view with animating it. */
                viewFlipper.showNext();
            }
        });

        // On API 19 and newer the answer comes from the package manager's consumer IR feature
        // flag; below that, from whether an "irda" system service exists. This value gates both
        // send paths and the initIrda call.
        hasIrSupport = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;

        // Each key below uses this fragment as its listener. The channel list and the four colour
        // keys get no entry in commandCodings, so clicking them sends nothing but still counts
        // toward the analytics event.
        Button mute = (Button) rootView.findViewById(R.id.mute);
        mute.setOnClickListener(this);
        Button powerOnOff = (Button) rootView.findViewById(R.id.powerOnOff);
        powerOnOff.setOnClickListener(this);
        Button buttonAV = (Button) rootView.findViewById(R.id.buttonAV);
        buttonAV.setOnClickListener(this);
        Button button0 = (Button) rootView.findViewById(R.id.button0);
        button0.setOnClickListener(this);
        Button button1 = (Button) rootView.findViewById(R.id.button1);
        button1.setOnClickListener(this);
        Button button2 = (Button) rootView.findViewById(R.id.button2);
        button2.setOnClickListener(this);
        Button button3 = (Button) rootView.findViewById(R.id.button3);
        button3.setOnClickListener(this);
        Button button4 = (Button) rootView.findViewById(R.id.button4);
        button4.setOnClickListener(this);
        Button button5 = (Button) rootView.findViewById(R.id.button5);
        button5.setOnClickListener(this);
        Button button6 = (Button) rootView.findViewById(R.id.button6);
        button6.setOnClickListener(this);
        Button button7 = (Button) rootView.findViewById(R.id.button7);
        button7.setOnClickListener(this);
        Button button8 = (Button) rootView.findViewById(R.id.button8);
        button8.setOnClickListener(this);
        Button button9 = (Button) rootView.findViewById(R.id.button9);
        button9.setOnClickListener(this);
        Button index = (Button) rootView.findViewById(R.id.index);
        index.setOnClickListener(this);
        Button Ch_list = (Button) rootView.findViewById(R.id.Ch_list);
        Ch_list.setOnClickListener(this);
        Button Ok_Up = (Button) rootView.findViewById(R.id.Ok_Up);
        Ok_Up.setOnClickListener(this);
        Button volumeUp = (Button) rootView.findViewById(R.id.volume_UP);
        volumeUp.setOnClickListener(this);
        Button channelUp = (Button) rootView.findViewById(R.id.channel_UP);
        channelUp.setOnClickListener(this);
        Button Ok_left = (Button) rootView.findViewById(R.id.Ok_left);
        Ok_left.setOnClickListener(this);
        Button Ok_not = (Button) rootView.findViewById(R.id.Ok);
        Ok_not.setOnClickListener(this);
        Button Ok_right = (Button) rootView.findViewById(R.id.Ok_right);
        Ok_right.setOnClickListener(this);
        Button volume_down = (Button) rootView.findViewById(R.id.volume_DOWN);
        volume_down.setOnClickListener(this);
        Button channel_down = (Button) rootView.findViewById(R.id.channel_DOWN);
        channel_down.setOnClickListener(this);
        Button Ok_down = (Button) rootView.findViewById(R.id.OK_Down);
        Ok_down.setOnClickListener(this);
        Button menu_full = (Button) rootView.findViewById(R.id.menu_full);
        menu_full.setOnClickListener(this);
        Button red = (Button) rootView.findViewById(R.id.red);
        red.setOnClickListener(this);
        Button green = (Button) rootView.findViewById(R.id.green);
        green.setOnClickListener(this);
        Button blue = (Button) rootView.findViewById(R.id.blue);
        blue.setOnClickListener(this);
        Button yellow = (Button) rootView.findViewById(R.id.yellow);
        yellow.setOnClickListener(this);

        // The stored strings are already converted for this device, since convertPulseCode reads
        // the build version and manufacturer. The conversion runs once per view creation, not per
        // click.
        commandCodings = new SparseArray<String>();
        // Power Button
        commandCodings.put(R.id.powerOnOff, convertPulseCode("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 " +
                "0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 " +
                "0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 " +
                "0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F " +
                "0016 003F 0016 05F9 0156 0055 0016 05F9"));
        // Mute Button
        commandCodings.put(R.id.mute, convertPulseCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F " +
                "0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 " +
                "0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 " +
                "0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 " +
                "0156 0055 0015 0E47"));
        // AV Button
        commandCodings.put(R.id.buttonAV, convertPulseCode("0000 0075 0022 0002 0140 00A1 0014 0014 0015 0014 0015 " +
                "003B 0015 003B 0015 003B 0015 0014 0014 0014 0015 0014 0015 003B 0015 003B 0015 0014 0014 0014 0015 " +
                "0014 0015 003B 0015 003B 0015 003B 0015 0014 0014 0015 0014 0014 0015 0014 0015 0014 0014 0014 0015 " +
                "003B 0007 0022 0015 003B 0015 003B 0015 003B 0015 003B 0002 004E 0015 003B 0001 0027 0014 003C 0014 " +
                "0596 0140 004F 0015 0596"));
        // 1 Button
        commandCodings.put(R.id.button1, convertPulseCode("0000 006D 0022 0002 0156 00AC 0016 0015 0016 0015 0015 0040 " +
                "0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0016 0015 " +
                "0016 003F 0016 003F 0016 003F 0016 003F 0016 0016 0015 0015 0016 0016 0016 0015 0015 0015 0016 0015 " +
                "0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FA " +
                "0156 0055 0015 0E4A"));
        // 2 Button
        commandCodings.put(R.id.button2, convertPulseCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 003F " +
                "0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 " +
                "0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 " +
                "0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 " +
                "0015 0E48"));
        // 3 Button
        commandCodings.put(R.id.button3, convertPulseCode("0000 006D 0022 0002 0155 00AC 0015 0015 0016 0015 0016 003F " +
                "0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 " +
                "0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 " +
                "0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 " +
                "05F6 0155 0055 0015 0E41"));
        // 4 Button
        commandCodings.put(R.id.button4, convertPulseCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0016 0015 " +
                "003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 " +
                "0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 " +
                "0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 " +
                "05F9 0156 0055 0015 0E48"));
        // 5 Button
        commandCodings.put(R.id.button5, convertPulseCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0016 0015 " +
                "0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 " +
                "0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 " +
                "0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 " +
                "05F9 0156 0055 0015 0E48"));
        // 6 Button
        commandCodings.put(R.id.button6, convertPulseCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 " +
                "003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 " +
                "0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 " +
                "0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0015 0040 0015 0040 0015 0040 0015 " +
                "05FA 0156 0055 0015 0E49"));
        // 7 Button
        commandCodings.put(R.id.button7, convertPulseCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 " +
                "0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 " +
                "0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 " +
                "0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 " +
                "05F9 0156 0055 0015 0E47"));
        // 8 Button
        commandCodings.put(R.id.button8, convertPulseCode("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 " +
                "003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 " +
                "0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 " +
                "0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 " +
                "05F8 0156 0055 0015 0E45"));
        // 9 Button
        commandCodings.put(R.id.button9, convertPulseCode("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 " +
                "003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 " +
                "0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 " +
                "0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 " +
                "05F9 0156 0055 0015 0E47"));
        // 0 Button
        commandCodings.put(R.id.button0, convertPulseCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 " +
                "003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 " +
                "0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 " +
                "0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 " +
                "05FA 0156 0055 0015 0E49"));
        // Index Button
        commandCodings.put(R.id.index, convertPulseCode("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0040 " +
                "0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 " +
                "0015 0040 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 " +
                "0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F1 " +
                "0155 0055 0015 05F1"));
        // Volume + Button
        commandCodings.put(R.id.volume_UP, convertPulseCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 " +
                "0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 " +
                "0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 " +
                "0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 " +
                "05F7 0155 0055 0015 0E43"));
        // Volume - Button
        commandCodings.put(R.id.volume_DOWN, convertPulseCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 " +
                "0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 0015 " +
                "0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 " +
                "0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F " +
                "0016 05FA 0156 0055 0015 0E4A"));
        // Channel + Button
        commandCodings.put(R.id.channel_UP, convertPulseCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 " +
                "0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 " +
                "0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 " +
                "0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F " +
                "0016 05F8 0157 0055 0015 05F8"));
        // Channel - Button
        commandCodings.put(R.id.channel_DOWN, convertPulseCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 " +
                "0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 0015 " +
                "0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 " +
                "0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F9 " +
                "0157 0055 0015 05F9"));
        // Menu Button
        commandCodings.put(R.id.menu_full, convertPulseCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 " +
                "0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0016 0015 0015 0016 " +
                "0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 " +
                "0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 003F 0016 003F 0016 003F 0016 " +
                "05F8 0156 0055 0016 05F8"));
        //Ok Button
        commandCodings.put(R.id.Ok, convertPulseCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0040 " +
                "0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0016 0015 0015 0016 0015 " +
                "0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 " +
                "0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 003F 0016 003F 0016 003F 0016 05F8 " +
                "0156 0055 0016 05F8"));
        // Arrow Left Button
        commandCodings.put(R.id.Ok_left, convertPulseCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 " +
                "003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 " +
                "0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 " +
                "0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 " +
                "05F9 0156 0055 0016 05F9"));
        // Arrow Right Button
        commandCodings.put(R.id.Ok_right, convertPulseCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 " +
                "003F 0016 0040 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 " +
                "0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 " +
                "0015 0016 0015 0015 0015 0016 0040 0016 0015 0016 0040 0016 0015 0015 0040 0015 0040 0015 0040 0015 " +
                "05FA 0156 0056 0016 05FA"));
        // Arrow Up Button
        commandCodings.put(R.id.Ok_Up, convertPulseCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 " +
                "003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 " +
                "0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 " +
                "0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 " +
                "05F8 0157 0054 0016 05F8"));
        // Arrow Down Button
        commandCodings.put(R.id.OK_Down, convertPulseCode("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 " +
                "003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 " +
                "0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 " +
                "0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 " +
                "05FA 0156 0055 0016 05FA"));

        // On API 19 and newer ConsumerIrManager is fetched whether or not IR support was detected;
        // below that the irda method is looked up only when a service was found. Without IR
        // support, either send path returns before sending.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT && hasIrSupport) {
            initIrda();
        }

        return rootView;
    }

    /**
     * Adds nothing to the default resume behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
