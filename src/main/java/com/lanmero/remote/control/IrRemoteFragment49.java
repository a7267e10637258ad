/*
 * Drives a TV remote screen: the fragment inflates a flipping layout, binds twenty-nine buttons to
 * one click handler and sends each button's infrared code through the device's emitter. At view
 * creation every button id is mapped to a comma-separated decimal string built from a hex Pronto
 * code by buildPulseString. The emitter backend is chosen by API level: ConsumerIrManager from
 * KitKat on, and a reflected write_irsend method on the "irda" service below it. onClick routes by
 * the same API test to transmitPattern or sendViaIrda, both of which look up the pattern by view
 * id and send nothing when it is missing or no emitter was detected. onCreateView must run before
 * any click, since it fills buttonPatterns, hasIrEmitter and the backend fields that the senders
 * read.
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
 * The fragment is the shared listener for all IR buttons, so onClick tells them apart only by view
 * id, through the buttonPatterns table.
 */
public class IrRemoteFragment49 extends Fragment implements View.OnClickListener {

    // For devices supporting ConsumerIrManager
    ConsumerIrManager irManager;

    // Used below KitKat through the "irda" system service
    Object irdaService;
    /**
     * Set by initIrda, and only below KitKat. It stays null if write_irsend is not found, and then
     * sendViaIrda sends nothing.
     */
    Method irsendMethod;

    // This maps buttons to button patterns.
    SparseArray<String> buttonPatterns;

    // Remember if the IR emitter is available
    Boolean hasIrEmitter;
    /**
     * Holds the inflated layout, so onCreateView can both look up the buttons and return it as the
     * fragment's view.
     */
    View rootView;
    /**
     * Obtained once per onCreateView; onClick uses it to log one batched event for every seven
     * presses.
     */
    FirebaseAnalytics analytics;
    /**
     * flipButton has its own anonymous listener that advances viewFlipper one child, so flipping
     * never goes through onClick, never transmits and is not counted.
     */
    ViewFlipper viewFlipper;
    Button flipButton;
    /**
     * Both fade animations are loaded once and attached to viewFlipper as its in and out
     * animations, so every showNext cross-fades.
     */
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Counts IR button presses. On KitKat and later it is reset to 0 when it reaches 7, right
     * after one analytics event is logged.
     */
    int clickCount;

    /**
     * Sends the clicked button's pattern with ConsumerIrManager. The stored string looks like
     * "38028,546,546,"; split(",") drops the trailing empty field, so parts[0] is the carrier
     * frequency in hertz and the rest become the int timing array, here {546,546}. Nothing is sent
     * when the id has no pattern or hasIrEmitter is false.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View view){
        String pattern = buttonPatterns.get(view.getId());
        if (pattern != null && hasIrEmitter) {
            String[] parts = pattern.split(",");
            // One slot shorter than parts, because parts[0] is the frequency and not a timing; the
            // loop reads parts[i+1] to skip it.
            int[] pattParts = new int[parts.length - 1];
            for (int i = 0; i < pattParts.length; i++) {
                pattParts[i] = Integer.parseInt(parts[i+1]);
                Log.d("PATTERN",parts[i+1]);
            }
            // The timings are parsed before this try, but buildPulseString writes them with
            // Integer.toString, so they are always decimal integers. The catch also covers a
            // non-numeric frequency, since NumberFormatException extends IllegalArgumentException.
            try {
                // transmit takes the carrier frequency in hertz and the alternating on/off
                // durations. An IllegalArgumentException it throws is printed and dropped, so a
                // rejected pattern leaves the screen unchanged.
                irManager.transmit(Integer.parseInt(parts[0]), pattParts);
                Log.d("FREQ",parts[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    // Sends the corresponding pattern via IRDA
    private void sendViaIrda(View view) {
        String pattern = buttonPatterns.get(view.getId());
        // Also needs irsendMethod, because initIrda leaves it null when the reflective lookup
        // fails. Unlike transmitPattern, the whole string is passed unchanged: the leading
        // frequency, every timing and the trailing comma.
        if (pattern != null && hasIrEmitter && irsendMethod != null) {
            // All three reflection failures are printed and swallowed, so a failed send has no
            // visible effect and the click is simply lost.
            try {
                irsendMethod.invoke(irdaService,pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    // Converts a hex Pronto code into "frequency,timing,timing,..." in decimal
    protected String buildPulseString(String irCodeString)
    {
        // The input is space-separated hex words. Copying them into an ArrayList is required,
        // because the list from Arrays.asList has a fixed size and the remove calls below would
        // throw UnsupportedOperationException on it.
        List<String> irTimingsList = new ArrayList<>(Arrays.asList(irCodeString.split(" ")));
        // skip the leading value, next comes frequency
        irTimingsList.remove(0);
        // The second word is the frequency code, parsed as hex: "006D" gives 109, which is turned
        // into hertz at the end of the method.
        int frequency  = Integer.parseInt(irTimingsList.remove(0),16); // strip out frequency
        irTimingsList.remove(0); // delete sequence once len
        // After this removal only burst timings remain, in sending order; for the power code they
        // start with 0155 and 00AA. The two length words are thrown away without being checked, so
        // codes whose header counts differ, like the blue and yellow ones, are accepted as they
        // are. In the loop, RELEASE is compared as a string, lexicographically: "4.4.2" and "4.4"
        // sort before "4.4.3" and keep the raw count, while "4.4.4" takes the ×26 branch. HTC
        // devices below KitKat also take the ×26 branch.
        irTimingsList.remove(0); // delete sequence twice len

        // The ConsumerIrManager.transmit needs the hex ir codes in decimal format
        for (int i = 0; i < irTimingsList.size(); i++){
            // The conversion depends on the Android version and manufacturer.

            if(android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && android.os.Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                // On KitKat before 4.4.3 (not HTC) each timing is only converted from hex to decimal and
                // is passed on as a cycle count without scaling.
                irTimingsList.set(i, Integer.toString(Integer.parseInt(irTimingsList.get(i),16)));
            } else if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    || Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                // On 4.4.3 and later, or on HTC devices, each timing is taken as
                // a count of carrier cycles and multiplied by 26, roughly the period in
                // microseconds at 38 kHz. For example 0x15 = 21 becomes 546 and 0x40 = 64 becomes
                // 1664.
                irTimingsList.set(i, Integer.toString(Integer.parseInt(irTimingsList.get(i),16)*26));
            } else {
                // Other devices before KitKat take the timings as decimal cycle counts.
                irTimingsList.set(i, Integer.toString(Integer.parseInt(irTimingsList.get(i),16)));
            }
        }
        // Puts the frequency at the head of the list so it becomes the first field. For 109: 109 ×
        // 0.241246 ≈ 26.2958, and 1000000 / 26.2958 ≈ 38028.9, which the int cast truncates to
        // 38028. The arithmetic is double, so a code of 0 gives Infinity, and the cast turns that
        // into Integer.MAX_VALUE instead of throwing.
        irTimingsList.add(0, Integer.toString((int)(1000000/(frequency*0.241246))));
        // Builds the result by plain concatenation, with a comma after every value, so the string
        // always ends in ",". On the ×26 path the power code begins "38028,8866,4420,546,...",
        // since 0x155 = 341 × 26 and 0xAA = 170 × 26.
        String codeString = "";
        for (String irTiming : irTimingsList)  {
            codeString += irTiming+",";
        }
        // Callers depend on the frequency coming first. transmitPattern splits on commas, and
        // Java's split discards the trailing empty entry.
        return codeString;
    }

    /**
     * Stores the system IR service in irManager. onCreateView calls it on KitKat and later
     * whatever hasIrEmitter says, and it needs the fragment attached, because it goes through
     * getActivity.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    // Look up the irda service's write_irsend method via reflection
    public void initIrda() {
        // Runs only below KitKat when hasIrEmitter is true, and onCreateView sets that flag there
        // only when this same lookup returned non-null. So getClass below has an object to work
        // on.
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        // Looks up the single-String overload, matching the one String argument that sendViaIrda
        // passes to invoke.
        Class[] params = new Class[1];
        params[0] = String.class;
        try {
            // If the method is missing, irsendMethod stays null and sendViaIrda then sends
            // nothing.
            irsendMethod = irdaClass.getMethod("write_irsend",params);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * The shared handler for every IR button. The counter is incremented before the version test,
     * so it grows on all API levels, but it is compared with 7 and reset only in the
     * KitKat-and-later branch. Six presses log nothing; the seventh logs one event and resets to
     * 0, and the fourteenth logs the next.
     */
    @Override
    public void onClick(View view) {
        clickCount++;
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitPattern(view);
            if (clickCount == 7) {
                clickCount = 0;
                // The event goes out as JOIN_GROUP with group "Remote_Button_Clicks" and, as item
                // id, the hosting activity's local class name plus "_RC". Each event therefore
                // stands for seven presses on that activity.
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");

                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }
        } else if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT){
            sendViaIrda(view);
        }
    }

    /**
     * Builds the view and all IR state in a fixed order: inflate, analytics and counter, flipper
     * wiring, emitter detection, button listeners, pattern table, then the backend. The backend
     * step reads hasIrEmitter, so detection must come before it. Every call rebuilds the table and
     * resets clickCount to 0.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.view_flipper,container,false);

        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;

        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        // Both animations come from the framework's stock fade resources and are loaded through
        // the application context, not the fragment's own context.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewFlipper.showNext();
            }
        });

        // Check if this device has an IR emitter.

        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        // Below KitKat the feature-flag result is overwritten. The emitter counts as present only
        // when an "irda" system service exists, which is the same object that initIrda later
        // reflects on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            hasIrEmitter = getActivity().getSystemService("irda") != null;
        }
        // Each of the twenty-nine buttons registered here has a matching entry in buttonPatterns
        // below. A button with no entry would be a silent no-op in both senders.
        Button muteButton = (Button) rootView.findViewById(R.id.mute);
        muteButton.setOnClickListener(this);

        Button powerButton = (Button) rootView.findViewById(R.id.powerOnOff);
        powerButton.setOnClickListener(this);

        Button AVButton = (Button) rootView.findViewById(R.id.buttonAV);
        AVButton.setOnClickListener(this);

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

        Button chList = (Button) rootView.findViewById(R.id.Ch_list);
        chList.setOnClickListener(this);

        // The arrow ids around OK mix cases (Ok_Up, Ok_left, OK_Down). The pattern table uses the
        // same R.id constants, so the lookups by view id still match.
        Button OkUp = (Button) rootView.findViewById(R.id.Ok_Up);
        OkUp.setOnClickListener(this);

        Button volUP = (Button) rootView.findViewById(R.id.volume_UP);
        volUP.setOnClickListener(this);

        Button chUP = (Button) rootView.findViewById(R.id.channel_UP);
        chUP.setOnClickListener(this);

        Button OkLeft = (Button) rootView.findViewById(R.id.Ok_left);
        OkLeft.setOnClickListener(this);

        Button Ok = (Button) rootView.findViewById(R.id.Ok);
        Ok.setOnClickListener(this);

        Button OkRight = (Button) rootView.findViewById(R.id.Ok_right);
        OkRight.setOnClickListener(this);

        Button volDown = (Button) rootView.findViewById(R.id.volume_DOWN);
        volDown.setOnClickListener(this);

        Button chDown = (Button) rootView.findViewById(R.id.channel_DOWN);
        chDown.setOnClickListener(this);

        Button okDown = (Button) rootView.findViewById(R.id.OK_Down);
        okDown.setOnClickListener(this);

        Button menu = (Button) rootView.findViewById(R.id.menu_full);
        menu.setOnClickListener(this);

        Button red = (Button) rootView.findViewById(R.id.red);
        red.setOnClickListener(this);

        Button green = (Button) rootView.findViewById(R.id.green);
        green.setOnClickListener(this);

        Button blue = (Button) rootView.findViewById(R.id.blue);
        blue.setOnClickListener(this);

        // Listeners are attached before buttonPatterns exists. No click reaches onClick until this
        // method has returned the view, and by then the table below is filled.
        Button yellow = (Button) rootView.findViewById(R.id.yellow);
        yellow.setOnClickListener(this);

        // Associate buttons with their IR patterns
        buttonPatterns = new SparseArray<>();

        // Power
        buttonPatterns.put(R.id.powerOnOff,buildPulseString("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 065D 0155 0055 0015 0E4F"));
        // Mute
        buttonPatterns.put(R.id.mute,buildPulseString("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 065E 0154 0055 0015 0E4F"));
        // AV Button
        buttonPatterns.put(R.id.buttonAV,buildPulseString("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 065D 0154 0055 0015 0E4F"));
        // 1
        buttonPatterns.put(R.id.button1,buildPulseString("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 065D 0154 0055 0015 0E4F"));
        // 2
        buttonPatterns.put(R.id.button2,buildPulseString("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 065D 0154 0055 0015 0E4F"));
        // 3
        buttonPatterns.put(R.id.button3,buildPulseString("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 065E 0154 0055 0015 0E4F"));
        // 4
        buttonPatterns.put(R.id.button4,buildPulseString("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 065D 0155 0055 0015 0E4"));
        // 5
        buttonPatterns.put(R.id.button5,buildPulseString("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 065D 0154 0055 0015 0E4F"));
        // 6
        buttonPatterns.put(R.id.button6,buildPulseString("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 065D 0154 0055 0015 0E4F"));
        // 7
        buttonPatterns.put(R.id.button7,buildPulseString("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 065D 0155 0055 0015 0E4F"));
        // 8
        buttonPatterns.put(R.id.button8,buildPulseString("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 065D 0155 0055 0015 0E4F"));
        // 9
        buttonPatterns.put(R.id.button9,buildPulseString("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 065D 0154 0055 0015 0E4F"));
        // 0
        buttonPatterns.put(R.id.button0,buildPulseString("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 065D 0154 0055 0015 0E4F"));
        // Index
        buttonPatterns.put(R.id.index,buildPulseString("000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 064B 0156 0055 0015 0E41"));
        // Channel list
        buttonPatterns.put(R.id.Ch_list,buildPulseString("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 065E 0155 0055 0015 0E4F"));
        // Volume UP
        buttonPatterns.put(R.id.volume_UP,buildPulseString("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 065D 0155 0055 0015 0E4F"));
        // Volume DOWN
        buttonPatterns.put(R.id.volume_DOWN,buildPulseString("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 065D 0154 0055 0015 0E4F"));
        // Channel UP
        buttonPatterns.put(R.id.channel_UP,buildPulseString("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 065E 0155 0055 0015 0E50"));
        // Channel DOWN
        buttonPatterns.put(R.id.channel_DOWN,buildPulseString("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 065E 0155 0055 0015 0E50"));
        // MENU
        buttonPatterns.put(R.id.menu_full,buildPulseString("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 065D 0154 0055 0015 0E4F"));
        // OK
        buttonPatterns.put(R.id.Ok,buildPulseString("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 065E 0155 0055 0015 0E50"));
        // Left
        buttonPatterns.put(R.id.Ok_left,buildPulseString("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 065E 0155 0055 0015 0E50"));
        // Right
        buttonPatterns.put(R.id.Ok_right,buildPulseString("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 065E 0155 0055 0015 0E50"));
        // Up
        buttonPatterns.put(R.id.Ok_Up,buildPulseString("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 065D 0155 0055 0015 0E4F"));
        // Down
        buttonPatterns.put(R.id.OK_Down,buildPulseString("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 065E 0155 0055 0015 0E50"));
        // RED
        buttonPatterns.put(R.id.red,buildPulseString("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 065E 0155 0055 0015 0E4F"));
        // GREEN
        buttonPatterns.put(R.id.green,buildPulseString("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 065D 0155 0055 0015 0E4F"));
        // BLUE
        buttonPatterns.put(R.id.blue,buildPulseString("0000 006D 0024 0000 0157 00AB 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 064F 0157 0055 0015 C760"));
        // YELLOW
        buttonPatterns.put(R.id.yellow,buildPulseString("0000 006D 0024 0000 0157 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 064F 0157 0055 0015 C760"));


        // Initialize the underlying ConsumerIrManager, or the irda service on older versions.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            initConsumerIr();
        else if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            // Skipped when no irda service was found. irdaService and irsendMethod then stay null,
            // and sendViaIrda stops at its hasIrEmitter check.
            initIrda();
        }
        // The same root view that the buttons and flipper were looked up in becomes the fragment's
        // view.
        return rootView;
    }

    /**
     * Only the superclass behaviour runs. Emitter detection, the pattern table and the counter are
     * not refreshed on resume, and they keep the values from the last onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();

    }
}
