/*
 * A fragment that shows a remote-control keypad inside a view flipper, where each keypad button
 * sends a fixed infrared code. During onCreateView each button's code, a space-separated hex
 * string, is converted once by buildPattern into a comma-separated string of carrier frequency
 * followed by durations, and stored in buttonPatterns under the button's view id. On a click,
 * onClick on SDK 19 and above parses that string back into ints for ConsumerIrManager.transmit.
 * Below SDK 19 it passes the whole string to a write_irsend method found by reflection on the
 * "irda" system service. Both senders rely on hasIrEmitter and on the service objects that
 * onCreateView sets up, so onCreateView must run before any click.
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
 * Acts as the click listener for every keypad button; the flip button has its own anonymous
 * listener, so it never reaches onClick below.
 */
public class IrRemoteFragment4 extends Fragment implements View.OnClickListener{
    /**
     * Holds the inflated view_flipper layout, so onCreateView can look up its buttons and then
     * return it.
     */
    View rootView;

    /**
     * Maps a button's view id to its built pattern string. It is filled in onCreateView and read
     * on each click; an id with no entry yields null, which both senders treat as nothing to send.
     */
    SparseArray<String> buttonPatterns;


    /**
     * Expects at least four space-separated hex words, with the frequency word second. With fewer
     * words a remove(0) throws IndexOutOfBoundsException, and a non-hex word makes parseInt throw
     * NumberFormatException. The two length words are dropped without being checked against how
     * many words follow. The result is the decimal frequency and then each remaining word in
     * decimal, each followed by a comma, so the string ends in a comma.
     */
    protected String buildPattern(String irCode) { //takes Pronto Hex Code and build patternString for ConsumerIrManager.transmit()
        List<String> patternList = new ArrayList<String>(Arrays.asList(irCode.split(" ")));
        // Drops the leading word, whose value is never read.
        patternList.remove(0);
        //Get IR frequency in Hz
        int frequency = Integer.parseInt(patternList.remove(0), 16);
        // For 006D (109) this gives 1000000 / (109 * 0.241246) = 1000000 / 26.2958, which the cast
        // truncates to 38028. A zero word divides by 0.0 in floating point, and the cast turns the
        // resulting infinity into Integer.MAX_VALUE.
        frequency = (int) (1000000 / (frequency * 0.241246));
        //remove the two sequence length entries
        patternList.remove(0);
        // After these removals, index 0 of the list holds the first duration word, which is what
        // the loop below relies on.
        patternList.remove(0);
        
        // Which branch runs is fixed when the patterns are built in onCreateView. Below SDK 19 on
        // a non-HTC device, the last branch turns the entries into plain decimal counts.
        for (int i = 0; i < patternList.size(); i++) {
            //SDK 19 and 20 before 4.4.3 use the raw values, later releases and HTC devices multiply them by 26
            if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT || Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT_WATCH)
                    && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // The release check compares strings character by character, so "4.4.2" and "4.4"
                // both sort before "4.4.3". On this branch 0015 simply becomes 21.
                patternList.set(i, Integer.toString(Integer.parseInt(patternList.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Example: 0015 (21) becomes 546, 0040 (64) becomes 1664 and 0155 (341) becomes
                // 8866. For any word of up to four hex digits the product stays within int range,
                // since 0xFFFF * 26 = 1703910.
                patternList.set(i, Integer.toString(Integer.parseInt(patternList.get(i), 16) * 26));
            } else {
                // Reached only below SDK 19 on a device whose manufacturer is not HTC. Below SDK
                // 19 the string is sent through sendIrdaCommand, so on those devices the irda
                // service receives plain decimal counts.
                patternList.set(i, Integer.toString(Integer.parseInt(patternList.get(i), 16)));
            }
        }
        // The frequency goes back to index 0 only after the loop, so the conversion above never
        // scales it.
        patternList.add(0, Integer.toString(frequency));
        Iterator<String> iterator = patternList.iterator();
        String pattern = "";
        String nextItem;
        // Appends a comma after every entry, the last one included. For powerOnOff on the ×26
        // branch the string starts "38028,8866,4420,546,546,546,1664,". The trailing comma does
        // not disturb transmitPattern, because String.split drops trailing empty strings.
        while (iterator.hasNext()) {
            nextItem = iterator.next();
            pattern = pattern + nextItem + ",";
        }
        return pattern;
    }

    /**
     * Sends the clicked button's stored pattern through consumerIrManager, which initConsumerIr
     * must already have set. It is called only from the SDK 19+ branch of onClick, and it does
     * nothing when the id has no pattern or hasIrEmitter is false.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View v) {
        // Checks whether there is a pattern associated with the button pressed
        String patternString = buttonPatterns.get(v.getId());
        if (patternString != null && hasIrEmitter) {
            // Converts pattern back to int[]
            String[] patternStringArray = patternString.split(",");
            // Index 0 of the split string is the frequency, so the array is one element shorter
            // and is filled from index 1 on. Example: "38028,8866,4420," splits into three
            // strings, since the trailing empty one is dropped, giving {8866, 4420}.
            int[] pattern = new int[patternStringArray.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                pattern[i] = Integer.parseInt(patternStringArray[i+1]);
                // Writes one log line per duration as it is parsed.
                Log.d("PATTERN", patternStringArray[i + 1]);
            }
            try {
                // the first item of the pattern string is the carrier frequency
                consumerIrManager.transmit(Integer.parseInt(patternStringArray[0]), pattern);
                Log.d("FREQ", patternStringArray[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {// no IR emitter: nothing is sent
        }
    }

    /**
     * Set in onCreateView. onClick uses it without a null check, so it depends on that order.
     */
    FirebaseAnalytics analytics;


    /**
     * Adds nothing beyond Fragment's own onResume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }


    //Legacy IrDA transmission through the "irda" system service
    Object hTCLegacyService;
    /**
     * Stays null when initIrda is not run or cannot find write_irsend; sendIrdaCommand then sends
     * nothing.
     */
    Method writeIrsendMethod;


    /**
     * Passes the stored string unchanged, leading frequency and trailing comma included, as the
     * single String argument of write_irsend on hTCLegacyService. Each of the three reflection
     * exceptions is printed and swallowed, so a failed send changes no state in this fragment.
     */
    private void sendIrdaCommand(View v) {
        String patternString = buttonPatterns.get(v.getId());
        if (patternString != null && hasIrEmitter && writeIrsendMethod != null) {
            try {
                // Whatever write_irsend returns is discarded.
                writeIrsendMethod.invoke(hTCLegacyService, patternString);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {// no IR emitter: nothing is sent
        }
    }

    /**
     * Called from onCreateView on SDK 19 and above. It stores the service without consulting
     * hasIrEmitter; transmitPattern checks that flag before each use.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }


    /**
     * Called only below SDK 19, and only when getSystemService("irda") returned non-null, which
     * keeps getClass() from running on null. getMethod looks for a public write_irsend that takes
     * one String. If none exists, the exception is printed and writeIrsendMethod stays null.
     */
    public void initIrda() {
        hTCLegacyService = getActivity().getSystemService("irda");
        Class<?> IrdaServiceClass = hTCLegacyService.getClass();
        Class<?>[] writeIrsendParamTypes = new Class[]{String.class};
        try {
            writeIrsendMethod =
                    IrdaServiceClass.getMethod("write_irsend", writeIrsendParamTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }
    /**
     * Counts keypad clicks since the last analytics event; it is reset to 0 in onCreateView and
     * after each event.
     */
    int clickCount;
    @Override
    public void onClick(View v) {
        // Incremented on every keypad click but reset only in the SDK 19+ branch, so below SDK 19
        // the count keeps rising and no event is ever logged.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitPattern(v);
            // Clicks 1 to 6 only transmit. The 7th transmits, logs and resets the count, so the
            // 14th logs again. The event is logged whether or not the transmit went out.
            if (clickCount == 7) {// log an analytics event every seventh button click
                clickCount=0;

                Bundle analyticsBundle = new Bundle();
                analyticsBundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // ITEM_ID joins the hosting activity's local class name with "_RC".
                analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_ID,getActivity().getLocalClassName()+"_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, analyticsBundle);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrdaCommand(v);
        }
    }
    /**
     * Set once in onCreateView: on SDK 19+ by the FEATURE_CONSUMER_IR check, otherwise by whether
     * the "irda" service exists. Both senders unbox this Boolean, so it must be set before the
     * first click.
     */
    Boolean hasIrEmitter;


    /**
     * Set only on SDK 19+ by initConsumerIr; it stays null below that.
     */
    ConsumerIrManager consumerIrManager;

    /**
     * The flip button steps the flipper through its child views, fading the old one out and the
     * new one in.
     */
    Button flipButton;
    ViewFlipper viewFlipper;
    android.view.animation.Animation  fadeInAnimation, fadeOutAnimation;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false, since the fragment manager attaches the view this
        // method returns.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics =FirebaseAnalytics.getInstance(getContext());
        // Restarting the count here means a recreated view counts from zero again.
        clickCount=0;
        flipButton =(Button)rootView.findViewById(R.id.view_flipper_button);
        viewFlipper=(ViewFlipper)rootView.findViewById(R.id.viewflipper);
        // Both animations are the platform's built-in fade resources, loaded with the application
        // context.
        fadeInAnimation=AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation=AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // This listener is separate from the fragment's onClick, so flipping pages is neither
        // counted nor transmitted.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });
        PackageManager manager = getActivity().getApplicationContext().getPackageManager();
        // FEATURE_CONSUMER_IR does not exist before SDK 19, so the lower branch checks whether the
        // irda service is present instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            hasIrEmitter = manager.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        } else {
            hasIrEmitter = getActivity().getSystemService("irda") != null;
        }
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

        // The map is filled before the view is returned, so no click can arrive before it is
        // complete. Every button given this fragment as listener above also gets an entry below.
        buttonPatterns = new SparseArray<>();
        
        // Each code below is converted once here; which scaling applies depends only on the
        // device's SDK, release and manufacturer.
        buttonPatterns.put(R.id.powerOnOff, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));

        buttonPatterns.put(R.id.mute, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 068A 0155 0055 0015 0E52"));

        buttonPatterns.put(R.id.buttonAV, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));


        buttonPatterns.put(R.id.button1, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));


        // This code opens with 0154 00AB instead of 0155 00AA, which gives 8840 and 4446 on the
        // ×26 branch.
        buttonPatterns.put(R.id.button2, buildPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0154 0055 0015 0E52"));


        buttonPatterns.put(R.id.button3, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));


        buttonPatterns.put(R.id.button4, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));


       

        buttonPatterns.put(R.id.button5, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));


        buttonPatterns.put(R.id.button6, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));


        buttonPatterns.put(R.id.button7, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));


        buttonPatterns.put(R.id.button8, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));


        buttonPatterns.put(R.id.button9, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));
       
        buttonPatterns.put(R.id.button0, buildPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0154 0055 0015 0E52"));


        buttonPatterns.put(R.id.index, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 068A 0155 0055 0015 0E52"));


        buttonPatterns.put(R.id.Ch_list, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));

        // Its last word 0E51 becomes 95290 on the ×26 branch, against 95316 for the 0E52 ending
        // that most codes use.
        buttonPatterns.put(R.id.volume_UP, buildPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0154 0055 0015 0E51"));


        buttonPatterns.put(R.id.volume_DOWN, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 068A 0155 0055 0015 0E52"));

       


        buttonPatterns.put(R.id.channel_UP, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));
      

        buttonPatterns.put(R.id.channel_DOWN, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));
      

        buttonPatterns.put(R.id.menu_full, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));
      

        buttonPatterns.put(R.id.Ok, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));
      

        buttonPatterns.put(R.id.Ok_left, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0689 0155 0055 0015 0E52"));


        buttonPatterns.put(R.id.Ok_right, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0689 0155 0055 0015 0E52"));

        buttonPatterns.put(R.id.Ok_Up, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));
      

        
        buttonPatterns.put(R.id.OK_Down, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));
       

        // Its final word 0E50 (3664) becomes 95264 on the ×26 branch.
        buttonPatterns.put(R.id.red, buildPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0689 0154 0055 0015 0E50"));


        buttonPatterns.put(R.id.green, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));

        buttonPatterns.put(R.id.blue, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0689 0155 0055 0015 0E51"));


        buttonPatterns.put(R.id.yellow, buildPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0689 0155 0055 0015 0E52"));


        // The service is set up only after the map is built. On SDK 19+ the manager is fetched
        // even when hasIrEmitter is false; below SDK 19 initIrda runs only when the irda service
        // was found.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            initIrda();
        }
        // Returns the same view that is kept in rootView.
        return rootView;
    }
}
