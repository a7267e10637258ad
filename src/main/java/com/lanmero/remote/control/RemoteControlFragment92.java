/*
 * Shows a remote-control keypad inside a ViewFlipper and sends an infrared code when a key is
 * pressed. onCreateView wires every key to this fragment, converts each hex code string with
 * buildPatternString into a comma-separated pattern stored in patternsByButtonId, decides
 * hasIrEmitter, and then prepares either the ConsumerIrManager (API 19 and later) or the
 * reflective "irda" service (earlier releases). onClick looks up the pressed view's pattern and
 * hands it to the sender for the running API level; both senders need the map, hasIrEmitter and
 * their transmitter handle, so onCreateView must have run before any click arrives. On API 19 and
 * later, every seventh click also logs an analytics event.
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


public class RemoteControlFragment92 extends Fragment implements View.OnClickListener {
    /**
     * Transmitter handle for the API 19+ path, set by initConsumerIr and used only by
     * transmitPattern.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Object returned by getSystemService("irda") on pre-KitKat devices; it is the receiver for
     * irdaWriteMethod.invoke.
     */
    Object irdaService;
    /**
     * Reflective handle to the service's write_irsend(String) method; it stays null when the
     * lookup fails, and sendViaIrdaService then sends nothing.
     */
    Method irdaWriteMethod;
    /**
     * Maps a key's view id to its converted pattern: the carrier frequency first, then the timing
     * values, each followed by a comma.
     */
    SparseArray<String> patternsByButtonId;
    /**
     * Decided in onCreateView from the consumer-IR system feature on API 19+, or from whether the
     * "irda" service exists on older releases; both senders check it before transmitting.
     */
    Boolean hasIrEmitter;
    View rootView;
    Button flipButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Clicks counted since the last analytics event; onClick resets it at 7 only on the API 19+
     * branch.
     */
    int clickCount;

    /**
     * Obtained in onCreateView and used by onClick to report key usage.
     */
    FirebaseAnalytics analytics;

    /**
     * Sends the pressed key's pattern through ConsumerIrManager; nothing happens when the view has
     * no pattern or the device reported no emitter.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View v) {

        String pattern = patternsByButtonId.get(v.getId());
        if ((pattern != null) && hasIrEmitter) {

            // The stored pattern ends with a comma, and String.split drops trailing empty strings,
            // so tokens holds the frequency followed by exactly one entry per timing value; hence
            // irValues is one shorter than tokens.
            String[] tokens = pattern.split(",");
            int[] irValues = new int[tokens.length - 1];
            for (int i = 0; i < irValues.length; i++) {
                // Timing values start at tokens[1]; tokens[0] is the carrier frequency, parsed
                // separately for transmit.
                irValues[i] = Integer.parseInt(tokens[i + 1]);
                Log.d("PATTERN", tokens[i + 1]);
            }
            try {
                // transmit throws IllegalArgumentException for a pattern the hardware rejects; it
                // is caught below so a bad code does not crash the click handler.
                consumerIrManager.transmit(Integer.parseInt(tokens[0]), irValues);
                Log.d("FREQ", tokens[0]);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
                // Ignore - the pattern was malformed, erroneous or
                // too long for the start frequency
            }
        }
    }


    /**
     * Pre-KitKat sender: passes the whole comma-separated pattern string, frequency included, to
     * the vendor write_irsend method by reflection. It needs a pattern for the view, a detected
     * emitter and a resolved method; otherwise it does nothing.
     */
    private void sendViaIrdaService(View v) {
        String pattern = patternsByButtonId.get(v.getId());

        if ((pattern != null) && hasIrEmitter && irdaWriteMethod != null) {
            try {
                // Each reflective failure is caught and printed separately, so a missing or
                // failing vendor method never reaches the click handler.
                irdaWriteMethod.invoke(irdaService, pattern);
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
     * Converts a space-separated hex code string into the comma-separated form the senders use.
     * The first word is dropped, the second is parsed as hex into the frequency value, the next
     * two are dropped, and every remaining word is a timing that is rewritten in decimal according
     * to the device branch below. The carrier frequency in Hz is then put in front. Input with
     * fewer than four words makes remove(0) throw IndexOutOfBoundsException, and a non-hex word
     * makes parseInt throw NumberFormatException.
     */
    protected String buildPatternString(String originalPattern) {
        // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList to allow the
        // remove and add calls that follow.
        List<String> timingValues = new ArrayList<>(Arrays.asList(originalPattern.split(" ")));
        timingValues.remove(0);
        int frequency = Integer.parseInt(timingValues.remove(0), 16);
        timingValues.remove(0);
        timingValues.remove(0);

        for (int i = 0; i < timingValues.size(); i++) {
            // Branch order matters: early KitKat releases (RELEASE comparing below "4.4.3" as a
            // string, e.g. "4.4.2") on non-HTC devices are caught first, so the broader API 19+
            // test below sees only later KitKat releases, newer API levels and HTC devices at any
            // level. A KitKat device reporting "4.4.4" falls through to the multiplied branch.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // On KitKat before 4.4.3 the timings become plain decimal carrier-cycle counts. For
                // example, 0157 becomes 343 and 0015 becomes 21.
                timingValues.set(i, Integer.toString(Integer.parseInt(timingValues.get(i), 16)));
            }
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
            // On KitKat 4.4.3 and later, and on HTC devices, each cycle count is multiplied by 26.
            // This is about one period of the 38 kHz carrier in microseconds, so 0157 becomes 8918
            // and 0015 becomes 546. On any other device below KitKat the timings become plain
            // decimal carrier-cycle counts.
            timingValues.set(i,Integer.toString(Integer.parseInt(timingValues.get(i), 16) * 26));
        } else {
            // Pre-KitKat, non-HTC case; these plain counts are what sendViaIrdaService passes on
            // to the vendor method.
            timingValues.set(i,Integer.toString(Integer.parseInt(timingValues.get(i), 16)));
        }
        }
        // Turns the parsed frequency word into Hz and inserts it at the front. For the constants
        // below, 006D is parsed as 109, 109 * 0.241246 = 26.2958, and 1000000 / 26.2958 truncates
        // to 38028. A frequency word of 0000 would divide by zero in double arithmetic, and the
        // int cast of Infinity gives Integer.MAX_VALUE.
        timingValues.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));
        String recombined = "";
        // Every value, the last one included, is followed by a comma; transmitPattern relies on
        // split discarding the trailing empty token.
        for (String timingValue : timingValues) {
            recombined += timingValue + ",";
        }
        return recombined;
    }


    /**
     * Fetches the consumer IR service from the hosting activity; it needs an attached activity, so
     * it is called from onCreateView.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {

        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up the "irda" system service and resolves its write_irsend(String) method by
     * reflection. onCreateView calls it only when hasIrEmitter is true, which on these releases
     * means getSystemService("irda") returned non-null, so getClass does not run on null there.
     */
    public void initIrda() {
        irdaService = getActivity().getSystemService("irda");
        Class irdaService_class = irdaService.getClass();
        Class[] filesParameterTypes = new Class[1];
        filesParameterTypes[0] = String.class;
        try {
            // getMethod finds only public methods; if none matches, the exception is printed and
            // irdaWriteMethod stays null.
            irdaWriteMethod = irdaService_class.getMethod("write_irsend", filesParameterTypes);
        } catch (NoSuchMethodException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shared handler for every keypad button; the flip button has its own listener and never comes
     * here.
     */
    @Override
    public void onClick(View view) {

        // The counter grows on every click, including keys without a pattern and clicks on
        // pre-KitKat devices.
        clickCount++;
        // The API level chooses the sender here, matching the choice made in onCreateView between
        // initConsumerIr and initIrda.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitPattern(view);
            // After the seventh click the counter returns to 0, so one event is logged per seven
            // key presses, e.g. clicks 7, 14 and 21.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                // The item id combines the host activity's local class name with "_RC", so the
                // same fragment reports separately per hosting screen.
                bundle.putString("item_id", getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", bundle); }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendViaIrdaService(view);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates the flipper layout without attaching it; the fragment manager adds the returned
        // view to the container.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        analytics = FirebaseAnalytics.getInstance(getContext());
        // Resetting here starts the seven-click analytics count afresh each time the view is
        // created.
        clickCount = 0;

        flipButton = (Button)rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper)rootView.findViewById(R.id.viewflipper);

        // Both animations come from the platform's own fade resources, so the pages cross-fade
        // when the flipper advances.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // The flip button only moves to the next child of the flipper; showNext wraps from the
        // last child back to the first.
        flipButton.setOnClickListener( new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });

        PackageManager manager = getActivity().getApplicationContext().getPackageManager();
        // On API 19+ this asks the package manager for the consumer IR feature; on older releases
        // it counts the emitter as present if the "irda" service exists. The senders and the
        // choice to call initIrda all depend on this value.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? manager.hasSystemFeature("android.hardware.consumerir") : getActivity().getSystemService("irda") != null;

        // Each keypad button routes to onClick; the view id later selects the pattern, so a button
        // must have an entry in patternsByButtonId to transmit anything.
        Button muteBtn = (Button) rootView.findViewById(R.id.mute);
        muteBtn.setOnClickListener(this);
        Button powerOnOffBtn = (Button) rootView.findViewById(R.id.powerOnOff);
        powerOnOffBtn.setOnClickListener(this);
        Button AVBtn = (Button) rootView.findViewById(R.id.buttonAV);
        AVBtn.setOnClickListener(this);
        Button button0Btn = (Button) rootView.findViewById(R.id.button0);
        button0Btn.setOnClickListener(this);
        Button button1Btn = (Button) rootView.findViewById(R.id.button1);
        button1Btn.setOnClickListener(this);
        Button button2Btn = (Button) rootView.findViewById(R.id.button2);
        button2Btn.setOnClickListener(this);
        Button button3Btn = (Button) rootView.findViewById(R.id.button3);
        button3Btn.setOnClickListener(this);
        Button button4Btn = (Button) rootView.findViewById(R.id.button4);
        button4Btn.setOnClickListener(this);
        Button button5Btn = (Button) rootView.findViewById(R.id.button5);
        button5Btn.setOnClickListener(this);
        Button button6Btn = (Button) rootView.findViewById(R.id.button6);
        button6Btn.setOnClickListener(this);
        Button button7Btn = (Button) rootView.findViewById(R.id.button7);
        button7Btn.setOnClickListener(this);
        Button button8Btn = (Button) rootView.findViewById(R.id.button8);
        button8Btn.setOnClickListener(this);
        Button button9Btn = (Button) rootView.findViewById(R.id.button9);
        button9Btn.setOnClickListener(this);
        // The index button is registered here but gets no pattern below, so clicking it sends
        // nothing although onClick still counts the click.
        Button indexBtn = (Button) rootView.findViewById(R.id.index);
        indexBtn.setOnClickListener(this);
        Button Ch_listBtn = (Button) rootView.findViewById(R.id.Ch_list);
        Ch_listBtn.setOnClickListener(this);
        Button OkBtn_Up = (Button) rootView.findViewById(R.id.Ok_Up);
        OkBtn_Up.setOnClickListener(this);
        Button Volume_Btn_UP = (Button) rootView.findViewById(R.id.volume_UP);
        Volume_Btn_UP.setOnClickListener(this);
        Button button_Ch_UP = (Button) rootView.findViewById(R.id.channel_UP);
        button_Ch_UP.setOnClickListener(this);
        Button okBtn_left = (Button) rootView.findViewById(R.id.Ok_left);
        okBtn_left.setOnClickListener(this);
        Button OkBtn = (Button) rootView.findViewById(R.id.Ok);
        OkBtn.setOnClickListener(this);
        Button OkBtn_right = (Button) rootView.findViewById(R.id.Ok_right);
        OkBtn_right.setOnClickListener(this);
        Button Volume_Btn_DOWN = (Button) rootView.findViewById(R.id.volume_DOWN);
        Volume_Btn_DOWN.setOnClickListener(this);
        Button button_Ch_DOWN = (Button) rootView.findViewById(R.id.channel_DOWN);
        button_Ch_DOWN.setOnClickListener(this);
        Button OkBtn_Down = (Button) rootView.findViewById(R.id.OK_Down);
        OkBtn_Down.setOnClickListener(this);
        Button menuBtn_full = (Button) rootView.findViewById(R.id.menu_full);
        menuBtn_full.setOnClickListener(this);
        Button redBtn = (Button) rootView.findViewById(R.id.red);
        redBtn.setOnClickListener(this);
        Button greenBtn = (Button) rootView.findViewById(R.id.green);
        greenBtn.setOnClickListener(this);
        Button blueBtn = (Button) rootView.findViewById(R.id.blue);
        blueBtn.setOnClickListener(this);
        Button yellowBtn = (Button) rootView.findViewById(R.id.yellow);
        yellowBtn.setOnClickListener(this);

        // Filled once per view creation; keys are view ids, so a key's pattern is found from
        // whichever view object is clicked.
        patternsByButtonId = new SparseArray<>();



        // Every constant shares the same four leading words, so buildPatternString computes the
        // same carrier frequency for all keys; only the timing words differ between keys.
        final String POWERONOFF92 = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
        final String MUTE92 = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94";
        final String Btn_AV = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94";
        final String Button1_92 = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
        final String Button2_92 = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
        final String Button3_92 = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
        final String Button4_92 = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
        final String Button5_92 = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
        final String Button6_92 = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
        final String Button7_92 = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94";
        final String Button8_92 = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94";
        final String Button9_92 = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94";
        final String Button0_92 = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
        final String Ch_List92 = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
        final String Volume_UP92 = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
        final String Volume_DOWN92 = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
        final String Ch_Btn_UP = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
        final String Ch_Btn_DOWN = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
        final String MENU92 = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94";
        final String OK92 = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94";
        final String OK_left92 = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
        final String OK_right92 = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94";
        final String OK_Up92 = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94";
        final String OK_Down92 = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
        final String RED92 = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94";
        final String GREEN92 = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
        final String BLUE92 = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";
        final String YELLOW92 = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94";

        // Each constant is converted once here rather than on every click; the branch inside
        // buildPatternString depends only on the device and release, so the stored result stays
        // valid while the view exists.
        patternsByButtonId.put(R.id.powerOnOff, buildPatternString(POWERONOFF92));
        patternsByButtonId.put(R.id.mute, buildPatternString(MUTE92));
        patternsByButtonId.put(R.id.buttonAV, buildPatternString(Btn_AV));
        patternsByButtonId.put(R.id.button1, buildPatternString(Button1_92));
        patternsByButtonId.put(R.id.button2, buildPatternString(Button2_92));
        patternsByButtonId.put(R.id.button3, buildPatternString(Button3_92));
        patternsByButtonId.put(R.id.button4, buildPatternString(Button4_92));
        patternsByButtonId.put(R.id.button5, buildPatternString(Button5_92));
        patternsByButtonId.put(R.id.button6, buildPatternString(Button6_92));
        patternsByButtonId.put(R.id.button7, buildPatternString(Button7_92));
        patternsByButtonId.put(R.id.button8, buildPatternString(Button8_92));
        patternsByButtonId.put(R.id.button9, buildPatternString(Button9_92));
        patternsByButtonId.put(R.id.button0, buildPatternString(Button0_92));
        patternsByButtonId.put(R.id.Ch_list, buildPatternString(Ch_List92));
        patternsByButtonId.put(R.id.volume_UP, buildPatternString(Volume_UP92));
        patternsByButtonId.put(R.id.volume_DOWN, buildPatternString(Volume_DOWN92));
        patternsByButtonId.put(R.id.channel_UP, buildPatternString(Ch_Btn_UP));
        patternsByButtonId.put(R.id.channel_DOWN, buildPatternString(Ch_Btn_DOWN));
        patternsByButtonId.put(R.id.menu_full, buildPatternString(MENU92));
        patternsByButtonId.put(R.id.Ok, buildPatternString(OK92));
        patternsByButtonId.put(R.id.Ok_left, buildPatternString(OK_left92));
        patternsByButtonId.put(R.id.Ok_right, buildPatternString(OK_right92));
        patternsByButtonId.put(R.id.Ok_Up, buildPatternString(OK_Up92));
        patternsByButtonId.put(R.id.OK_Down,buildPatternString(OK_Down92));
        patternsByButtonId.put(R.id.red, buildPatternString(RED92));
        patternsByButtonId.put(R.id.green, buildPatternString(GREEN92));
        patternsByButtonId.put(R.id.blue, buildPatternString(BLUE92));
        patternsByButtonId.put(R.id.yellow, buildPatternString(YELLOW92));

        // Sets up the transmitter only after the patterns exist; on older releases initIrda runs
        // only when the "irda" service was found, because it calls getClass on that service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            if (hasIrEmitter) {
                initIrda();
            }
        }
        return rootView;
    }

    /**
     * Adds nothing beyond the superclass; the patterns and transmitter handles from onCreateView
     * are kept as they are across pause and resume.
     */
    @Override
    public void onResume() {

        super.onResume();
    }
}
