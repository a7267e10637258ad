/*
 * Shows a flippable TV remote layout and sends a stored infrared code for each remote button
 * pressed. onCreateView inflates the layout and decides whether an emitter exists. It wires the
 * buttons to onClick and converts each hex code string through parseIrCode into a comma-separated
 * string, stored in patternsById under the button's view id. It then picks a send backend by SDK
 * version. On KitKat and later, onClick passes the stored string to sendIrPattern, which splits it
 * and calls ConsumerIrManager.transmit; below KitKat, sendIrdaCommand hands the whole string to a
 * "write_irsend" method found by reflection on the "irda" system service.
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
 * The fragment itself is the one click listener shared by every remote button, while the flip
 * button gets its own anonymous listener. A click is therefore told apart only by the view id
 * looked up in patternsById.
 */
public class RemoteControlFragment36 extends Fragment implements View.OnClickListener {
    View rootView;
    FirebaseAnalytics analytics;
    /**
     * Set once in onCreateView: from the consumer-IR system feature on KitKat and later, and from
     * whether the "irda" service exists below it. Both send methods unbox it, so onCreateView must
     * have run before any send.
     */
    Boolean hasIrEmitter;
    /**
     * Maps a button view id to the parseIrCode output: the tick value first, then the converted
     * timing values, each followed by a comma. An id with no entry returns null from get, and both
     * send methods then do nothing.
     */
    SparseArray<String> patternsById;

    /**
     * Assigned only by initConsumerIr, which runs only on KitKat and later; read only by
     * sendIrPattern.
     */
    ConsumerIrManager irManager;

    /**
     * Stays null on KitKat and later, when the "irda" service is absent, or when getMethod throws
     * NoSuchMethodException; sendIrdaCommand treats null as nothing to send.
     */
    Method writeIrsendMethod;
    /**
     * Receiver object passed to writeIrsendMethod.invoke; set together with it in initIrda.
     */
    Object irdaService;
    /**
     * flipButton advances this flipper to its next child, using the fade-in and fade-out
     * animations loaded in onCreateView.
     */
    ViewFlipper flipper;
    Button flipButton;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Counts clicks on remote buttons, including buttons with no stored pattern. On KitKat and
     * later it returns to 0 after reaching 7; below KitKat it only increases.
     */
    int clickCount;

    /**
     * Element 0 of the split string becomes the carrier frequency argument of transmit, and the
     * remaining elements become the on/off pattern array. Example: "38028,8918,4472," splits into
     * three elements, because split drops the trailing empty field left by the final comma, so the
     * frequency is 38028 and pats is {8918, 4472}. An IllegalArgumentException thrown by transmit
     * is printed and swallowed.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendIrPattern(View v)
    {
        String pattern = patternsById.get(v.getId());

        if (pattern != null && hasIrEmitter)
        {
            String[] pat = pattern.split(",");
            // One slot shorter than pat because pat[0] holds the frequency; the loop reads pat[i +
            // 1] to skip past it.
            int[] pats = new int[pat.length - 1];
            for (int i = 0; i < pats.length; i++)
            {
                pats[i] = Integer.parseInt(pat[i + 1]);
                Log.d("PATTERN", pat[i+1]);
            }
            try {
                // A NumberFormatException from this parseInt is an IllegalArgumentException, so
                // the catch below covers it as well as a rejection by transmit.
                irManager.transmit(Integer.parseInt(pat[0]), pats);
                // Logged only after transmit returns without throwing.
                Log.d("FREQ", pat[0]);
            } catch (IllegalArgumentException exception) {
                exception.printStackTrace();
            }
        }
    }
    /**
     * Sends the stored string unchanged, trailing comma included, as the single String argument of
     * write_irsend. The three reflection exceptions are each printed and swallowed, so a failed
     * send leaves only a stack trace in the log.
     */
    private void sendIrdaCommand(View v) {
        String pat = patternsById.get(v.getId());

        // writeIrsendMethod and irdaService are set only by initIrda, and only when the "irda"
        // service is present.
        if(pat != null && hasIrEmitter && writeIrsendMethod != null) {
            try {
                writeIrsendMethod.invoke(irdaService, pat);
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
     * Needs at least four space-separated columns. Columns 0, 2 and 3 are discarded, column 1 is
     * read as hex to compute ticks, and every later column is hex-parsed and, depending on the
     * platform, multiplied by 26. The result is ticks followed by the converted values, each with
     * a trailing comma, which is the format both send methods read.
     */
    protected String parseIrCode(String code) {
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and the
        // remove calls below would throw UnsupportedOperationException on it.
        List<String> parts = new ArrayList<>(Arrays.asList(code.split(" ")));

        // Throw away first column
        parts.remove(0);

        // After the first remove, index 0 holds the second column. Example: "006D" parses as hex
        // to 109.
        int frequency = Integer.parseInt(parts.remove(0), 16);
        double percent = 0.241246;
        // For 109, the divisor is 109 * 0.241246 = 26.2958…, and 1000000 / 26.2958… = 38028.8…,
        // which the int cast truncates to 38028. A second column of 0000 makes the divisor 0.0;
        // the double division then yields Infinity, which the cast turns into Integer.MAX_VALUE.
        int ticks = (int) (1000000 / (frequency * percent));

        // Throw away offset 2
        parts.remove(0);

        // Throw away offset 3
        parts.remove(0);

        // Rewrites each entry in place. The header columns must already be removed at this point
        // so that they are not converted as timings.
        for (int i = 0; i < parts.size(); i++) {


            // On SDK 19 before release 4.4.3 (not HTC), each value is only converted from hex to
            // decimal. For example, 0015 becomes 21.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // RELEASE is compared as a string, so "4.4" and "4.4.2" both sort before "4.4.3"
                // and take this branch.
                parts.set(i, Integer.toString(Integer.parseInt(parts.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Reached on KitKat from release "4.4.3" on, on every later SDK, and on HTC at any
                // version. Example: "0015" becomes 21 * 26 = 546, and "0041" becomes 65 * 26 =
                // 1690.
                parts.set(i,
                        Integer.toString(Integer.parseInt(parts.get(i), 16) * 26));
            } else {
                // Below KitKat on devices from other manufacturers, values are only converted from
                // hex, as in the first branch.
                parts.set(i, Integer.toString(Integer.parseInt(parts.get(i), 16)));
            }
        }
        // Inserted after the loop so the already-decimal tick value is not run through the hex
        // conversion.
        parts.add(0, Integer.toString(ticks));

        // Every entry, the last one included, gets a trailing comma; sendIrPattern depends on
        // split discarding the empty final field.
        String str = "";
        for (String part : parts)
            str += part + ",";
        return str;
    }
    /**
     * Called from onCreateView only on KitKat and later, whether or not an emitter was found;
     * sendIrPattern checks hasIrEmitter on its own. Needs an attached activity for
     * getSystemService.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }
    /**
     * Called from onCreateView only below KitKat and only when hasIrEmitter is true, meaning the
     * same "irda" lookup returned non-null, so getClass has a receiver. getMethod finds only a
     * public method named write_irsend taking one String. On failure, the exception is printed and
     * writeIrsendMethod stays null.
     */
    public void initIrda()
    {
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            writeIrsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException exception) {
            exception.printStackTrace();
        }
    }
    /**
     * The two SDK checks are exclusive, so each click goes to exactly one backend. The analytics
     * counting happens only on the KitKat-and-later path, although clickCount is incremented on
     * both paths.
     */
    @Override
    public void onClick(View view) {
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendIrPattern(view);
            // Clicks 1 to 6 only send. The 7th click also logs one JOIN_GROUP event and resets the
            // counter, so events fire on clicks 7, 14, 21 and so on.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the host activity's local class name with "_RC" appended.
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName()+"_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            sendIrdaCommand(view);

    }
    /**
     * Builds all fragment state in one pass: views and animations, emitter detection, listeners,
     * the id-to-pattern table and finally the IR backend. The layout is inflated with attachToRoot
     * false because the fragment returns the view rather than adding it to container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Reset whenever the view is recreated, so the count toward the next analytics event
        // starts over.
        clickCount = 0;
        flipper = (ViewFlipper)rootView.findViewById(R.id.viewflipper);
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        // Loaded with the application context, and installed on the flipper below so that each
        // showNext fades between children.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flipper.showNext();
            }
        });
        // Below KitKat this performs the same "irda" lookup that initIrda later repeats, and that
        // call relies on this result being non-null.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;

        // Each lookup is cast and used directly, so the inflated layout must contain every one of
        // these ids; otherwise setOnClickListener below would be called on null.
        Button btnMute = (Button) rootView.findViewById(R.id.mute);
        Button btnPowerOnOff = (Button) rootView.findViewById(R.id.powerOnOff);
        Button btnAV = (Button) rootView.findViewById(R.id.buttonAV);
        Button btn0 = (Button) rootView.findViewById(R.id.button0);
        Button btn1 = (Button) rootView.findViewById(R.id.button1);
        Button btn2 = (Button) rootView.findViewById(R.id.button2);
        Button btn3 = (Button) rootView.findViewById(R.id.button3);
        Button btn4 = (Button) rootView.findViewById(R.id.button4);
        Button btn5 = (Button) rootView.findViewById(R.id.button5);
        Button btn6= (Button) rootView.findViewById(R.id.button6);
        Button btn7 = (Button) rootView.findViewById(R.id.button7);
        Button btn8 = (Button) rootView.findViewById(R.id.button8);
        Button btn9 = (Button) rootView.findViewById(R.id.button9);
        Button btnInfo = (Button) rootView.findViewById(R.id.index);
        // Ch_list is wired to onClick but gets no entry in patternsById, so its clicks send
        // nothing while still incrementing clickCount.
        Button btnCh_List = (Button) rootView.findViewById(R.id.Ch_list);
        Button btnOK_Up = (Button) rootView.findViewById(R.id.Ok_Up);
        Button btnV_Up = (Button) rootView.findViewById(R.id.volume_UP);
        Button btnCh_Up = (Button) rootView.findViewById(R.id.channel_UP);
        Button btnOK_left = (Button) rootView.findViewById(R.id.Ok_left);
        Button btnOK = (Button) rootView.findViewById(R.id.Ok);
        Button btnOK_right = (Button) rootView.findViewById(R.id.Ok_right);
        Button btnV_Down = (Button) rootView.findViewById(R.id.volume_DOWN);
        Button btnCh_Down= (Button) rootView.findViewById(R.id.channel_DOWN);
        Button btnOk_Down = (Button) rootView.findViewById(R.id.OK_Down);
        Button btnMenu = (Button) rootView.findViewById(R.id.menu_full);
        Button btnRed = (Button) rootView.findViewById(R.id.red);
        Button btnGreen = (Button) rootView.findViewById(R.id.green);
        Button btnBlue = (Button) rootView.findViewById(R.id.blue);
        Button btnYellow = (Button) rootView.findViewById(R.id.yellow);
        btnMute.setOnClickListener(this);
        btnPowerOnOff.setOnClickListener(this);
        btnAV.setOnClickListener(this);
        btn0.setOnClickListener(this);
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);
        btn4.setOnClickListener(this);
        btn5.setOnClickListener(this);
        btn6.setOnClickListener(this);
        btn7.setOnClickListener(this);
        btn8.setOnClickListener(this);
        btn9.setOnClickListener(this);
        btnInfo.setOnClickListener(this);
        btnCh_List.setOnClickListener(this);
        btnOK_Up.setOnClickListener(this);
        btnV_Up.setOnClickListener(this);
        btnCh_Up.setOnClickListener(this);
        btnOK_left.setOnClickListener(this);
        btnOK.setOnClickListener(this);
        btnOK_right.setOnClickListener(this);
        btnV_Down.setOnClickListener(this);
        btnCh_Down.setOnClickListener(this);
        btnOk_Down.setOnClickListener(this);
        btnMenu.setOnClickListener(this);
        btnRed.setOnClickListener(this);
        btnGreen.setOnClickListener(this);
        btnBlue.setOnClickListener(this);
        btnYellow.setOnClickListener(this);

        // Every code is converted once here, so the platform branch in parseIrCode is evaluated at
        // view creation and not on each click. A second put with the same id would replace the
        // first.
        patternsById = new SparseArray<>();
        //IRCODES
        String powerOnOff = "0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689";
        patternsById.put(R.id.powerOnOff, parseIrCode(powerOnOff));
        //mute
        String mute = "0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689";
        patternsById.put(R.id.mute, parseIrCode(mute));
        //AV
        String btn_av = "0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689";
        patternsById.put(R.id.buttonAV, parseIrCode(btn_av));
        //Button1
        String btn1_st="0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0689";
        patternsById.put(R.id.button1, parseIrCode(btn1_st));
        //Button2
        String btn2_st="0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689";
        patternsById.put(R.id.button2, parseIrCode(btn2_st));
        //Button3
        String btn3_st="0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689";
        patternsById.put(R.id.button3, parseIrCode(btn3_st));
        //Button4
        String btn4_st="0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0689";
        patternsById.put(R.id.button4, parseIrCode(btn4_st));
        //Button5
        String btn5_st="0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689";
        patternsById.put(R.id.button5, parseIrCode(btn5_st));
        //Button6
        String btn6_st="0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689";
        patternsById.put(R.id.button6, parseIrCode(btn6_st));
        //Button7
        String btn7_st="0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0689";
        patternsById.put(R.id.button7, parseIrCode(btn7_st));
        //Button8
        String btn8_st="0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689";
        patternsById.put(R.id.button8, parseIrCode(btn8_st));
        //Button9
        String btn9_st="0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689";
        patternsById.put(R.id.button9, parseIrCode(btn9_st));
        //Button0
        String btn0_st="0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689";
        patternsById.put(R.id.button0, parseIrCode(btn0_st));
        //Button_Info
        String info_st="0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689";
        patternsById.put(R.id.index, parseIrCode(info_st));
        //Volume_Up
        String up_st="0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689";
        patternsById.put(R.id.volume_UP, parseIrCode(up_st));
        //Volume_Down
        String down_st="0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689";
        patternsById.put(R.id.volume_DOWN, parseIrCode(down_st));
        //Channel_Up
        String ch_up_st="0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689";
        patternsById.put( R.id.channel_UP, parseIrCode(ch_up_st));
        //Channel_Down
        String ch_down_st="0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689";
        patternsById.put(R.id.channel_DOWN, parseIrCode(ch_down_st));
        //Menu
        String menu_st="0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689";
        patternsById.put(R.id.menu_full, parseIrCode(menu_st));
        //Ok
        String ok_st="0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4F";
        // This string has different third and fourth columns and more timing values than the
        // others. parseIrCode discards those columns in the same way, so only the length of the
        // resulting list differs.
        patternsById.put(R.id.Ok, parseIrCode(ok_st));
        String ok_left_st = "0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0689";
        patternsById.put(R.id.Ok_left, parseIrCode(ok_left_st));
        String ok_right_st = "0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689";
        patternsById.put(R.id.Ok_right, parseIrCode(ok_right_st));
        String ok_up = "0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689";
        patternsById.put(R.id.Ok_Up, parseIrCode(ok_up));
        String ok_down = "0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689";
        patternsById.put(R.id.OK_Down, parseIrCode(ok_down));
        String red = "0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0689";
        patternsById.put(R.id.red, parseIrCode(red));
        String green = "0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689";
        patternsById.put(R.id.green, parseIrCode(green));
        String blue = "0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689";
        patternsById.put(R.id.blue, parseIrCode(blue));
        String yellow = "0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689";
        patternsById.put(R.id.yellow, parseIrCode(yellow));

        // The IR backend is chosen by SDK version. Below KitKat, initIrda runs only when the
        // "irda" service exists, so both reflection fields stay null otherwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            initConsumerIr();
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter)
            initIrda();
        // The fragment manager attaches this view; the listeners set above keep a reference to
        // this fragment for its lifetime.
        return rootView;
    }
    /**
     * Only defers to Fragment.onResume; the emitter flag, patterns and IR backend set in
     * onCreateView are not re-read here.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
