/*
 * Turns taps on a grid of remote-control buttons into infrared transmissions. When the view is
 * created, each button id is mapped to a comma-separated pattern that buildPattern makes from a
 * space-separated hex string. The IR backend is then picked by platform level: ConsumerIrManager
 * from KitKat on, or an "irda" system service reached by reflection below it. onClick routes the
 * tapped view to transmitIr or sendIrdaCommand, which look its id up in the shared buttonPatterns
 * map and send only if an emitter was detected. A ViewFlipper pages between button layouts, and
 * every seventh click on KitKat and later logs a Firebase Analytics event.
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
 * Serves as the click listener for every remote button, so one onClick handles all ids; the state
 * a click needs is built in onCreateView before the view is returned.
 */
public class RemoteControlFragment54 extends Fragment implements View.OnClickListener {

    /**
     * Maps a button view id to the string from buildPattern, where element 0 is the carrier
     * frequency and the rest are durations; ids with no entry return null.
     */
    SparseArray<String> buttonPatterns;
    /**
     * Set once in onCreateView: from KitKat on by the consumer-IR feature check, below it by
     * whether the "irda" service exists. Both senders test it, and initIrda runs only when it is
     * true.
     */
    Boolean hasIrEmitter;
    /**
     * Obtained in initConsumerIr and used only by transmitIr.
     */
    ConsumerIrManager consumerIrManager;

    /**
     * Reflective handle to write_irsend(String) on irdaService; it stays null unless initIrda runs
     * and the lookup succeeds.
     */
    Method writeIrsendMethod;
    /**
     * Target object for writeIrsendMethod; set only by initIrda.
     */
    Object irdaService;

    View rootView;
    Button flipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    FirebaseAnalytics analytics;
    /**
     * Counts remote-button clicks since the last analytics event; set to 0 in onCreateView and
     * after every seventh click on KitKat and later.
     */
    int clickCount;

    /**
     * Sends the tapped button's pattern through ConsumerIrManager. The stored string is split on
     * commas, and Java's split drops the trailing empty piece left by buildPattern's final comma,
     * so every element parses as an int.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View view) {
        // The view id is the key; an id never put into the map returns null, and nothing is sent.
        String pattern = buttonPatterns.get(view.getId());

        if(pattern != null && hasIrEmitter){
            // For example "41451,416,208," yields three elements, the first being the frequency.
            String[] patternArray = pattern.split(",");
            // One slot fewer than the split array because element 0 is the frequency, not a
            // duration; with the example above the durations are 416 and 208.
            int[] convertedPattern = new int[patternArray.length - 1];

            for(int i=0; i<convertedPattern.length; i++){
                // Offset by one to skip the frequency element; a non-numeric element would throw
                // NumberFormatException, which is not caught here.
                convertedPattern[i] = Integer.parseInt(patternArray[i+1]);

                //PATTERN LOG
                Log.d("PATTERN", patternArray[i+1]);
            }

            try {
                // Carrier frequency comes from element 0 and the on/off durations from the
                // converted array.
                consumerIrManager.transmit(Integer.parseInt(patternArray[0]), convertedPattern);

                //FREQ. LOG
                Log.d("FREQ", patternArray[0]);
            } catch (IllegalArgumentException e) {
                // An IllegalArgumentException from transmit is only printed, so the click handler
                // returns normally and nothing is sent.
                e.printStackTrace();
            }
        }
    }

    /**
     * Path used below KitKat: hands the whole comma-separated pattern string, frequency first, to
     * the reflectively found write_irsend method on the irda service object.
     */
    private void sendIrdaCommand(View view){
        String pattern = buttonPatterns.get(view.getId());

        // Also requires a mapped id and a detected emitter; unlike transmitIr, nothing is parsed
        // here, so the string goes to the service exactly as buildPattern produced it.
        if(pattern != null && hasIrEmitter && writeIrsendMethod != null){
            try {
                // If initIrda did not run or the lookup failed, writeIrsendMethod is null and the
                // guard above skips this call.
                writeIrsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                // All three reflection failures are only printed, and the click is dropped without
                // feedback.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Converts a space-separated hex code into the comma-separated decimal string the senders
     * expect. The first token is dropped, the second is the modulation value, the next two are
     * dropped, and every remaining token is a duration. The result starts with a computed
     * frequency and ends with a trailing comma. Fewer than four tokens make remove(0) throw
     * IndexOutOfBoundsException, and a non-hex token throws NumberFormatException.
     */
    protected String buildPattern(String pattern){
        // Get raw values from String
        List<String> tempRawValues = new ArrayList<>(Arrays.asList(pattern.split(" ")));

        // Always remove the first value in row
        tempRawValues.remove(0);

        // Get modulation frequency value
        int modulationFrequency = Integer.parseInt(tempRawValues.remove(0), 16);

        // Always remove next two values (additional information for understanding raw value sequence)
        tempRawValues.remove(0);
        // After these four removals index 0 holds the first duration, which the loop below relies
        // on.
        tempRawValues.remove(0);

        /*
            Cycle through and convert the hex values to decimal. On KitKat from 4.4.3 on
            (or on HTC devices) the values are additionally multiplied by 26.
         */
        int tempConvertedValue;
        // Each duration is rewritten in place, so the list keeps its size and order while the loop
        // runs.
        for (int i = 0; i < tempRawValues.size(); i++) {
            // On KitKat before 4.4.3 (not HTC), values are converted to decimal with no scaling.
            // For example, "0010" becomes "16".
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT  && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // The release check above compares strings character by character: "4.4.2" is
                // below "4.4.3" and lands here, while "4.4.4" falls through to the next branch.
                tempConvertedValue = Integer.parseInt(tempRawValues.get(i), 16);
                tempRawValues.set(i, Integer.toString(tempConvertedValue));

            } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                // Reached on every level from KitKat up that the first branch did not take, and on
                // HTC devices at any level; for example "0010" is 16 and becomes 416.
                tempConvertedValue = Integer.parseInt(tempRawValues.get(i), 16);
                tempRawValues.set(i, Integer.toString(tempConvertedValue * 26));
            } else {
                // Below KitKat on non-HTC devices values are only converted from hex, the same
                // result as the first branch.
                tempRawValues.set(i, Integer.toString(Integer.parseInt(tempRawValues.get(i), 16)));
            }
        }

        // Add frequency as first value of the pattern - used by ConsumerIrManager
        tempConvertedValue = (int) (1000000 / (modulationFrequency * .241246));
        // For example a modulation value of 100 gives 1000000 / 24.1246, about 41451.46, which the
        // int cast truncates to 41451. A value of 0 makes the double division yield Infinity,
        // which the cast clamps to Integer.MAX_VALUE. Inserting at index 0 is what lets transmitIr
        // read it as patternArray[0].
        tempRawValues.add(0, Integer.toString(tempConvertedValue));

        // Repackage extracted values into a comma-separated String to be transmitted
        String result = "";
        for (Iterator<String> iterator = tempRawValues.iterator(); iterator.hasNext(); ) {
            // Every value, including the last, is followed by a comma; transmitIr's split ignores
            // the trailing one.
            result += iterator.next() + ",";
        }

        return result;
    }

    /**
     * Fetches the ConsumerIrManager; onCreateView calls this on KitKat and later before returning
     * the view, so transmitIr has it once clicks arrive.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up the "irda" system service and, by reflection, its public write_irsend method taking
     * one String. onCreateView calls this only below KitKat when hasIrEmitter is true, which there
     * means the service lookup returned an object, so getClass() has something to work on.
     */
    public void initIrda(){
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class cArgs[] = new Class[1];
        cArgs[0] = String.class;

        try {
            writeIrsendMethod =  irdaClass.getMethod("write_irsend", cArgs);
        } catch (NoSuchMethodException e) {
            // A missing method is only printed; writeIrsendMethod stays null and sendIrdaCommand
            // then sends nothing.
            e.printStackTrace();
        }
    }

    /**
     * Shared handler for the remote buttons registered in onCreateView; the flipper button has its
     * own listener and never reaches here.
     */
    @Override
    public void onClick(View view) {
        // Counted before the level check, so clicks on unmapped ids or on devices without an
        // emitter still count.
        clickCount++;

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            transmitIr(view);

            // Clicks one through six only transmit; the seventh also logs one event and resets the
            // count, so the eighth starts a new run of seven.
            if(clickCount == 7){
                clickCount = 0;

                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                // The item id is the hosting activity's class name relative to its package, with
                // an _RC suffix.
                params.putString("item_id", getActivity().getLocalClassName()+"_RC");
                analytics.logEvent("join_group", params);
            }

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            // Below KitKat clicks go to the reflective irda path, and no analytics event is
            // logged.
            sendIrdaCommand(view);
        }
    }

    /**
     * Builds the screen state in a fixed order: inflate, analytics and counter, flipper, emitter
     * detection, listener registration, pattern map, then backend setup. Every field a click reads
     * is set before rootView is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance){
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        analytics =  FirebaseAnalytics.getInstance(getContext());
        // Reset on each view creation, so the count toward seven restarts when the view is
        // rebuilt.
        clickCount = 0;

        //VIEWFLIPPER
        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both fade animations come from the platform's built-in resources and are attached to the
        // flipper, so each showNext fades out the current child and fades in the next.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        flipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showNext wraps from the last child back to the first, so this one button cycles
                // through all pages.
                viewFlipper.showNext();
            }
        });

        // Computed before the listeners and the backend setup below; both senders unbox it. Below
        // KitKat the same service lookup is repeated by initIrda.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;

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

        // Created fresh on each view creation, replacing any earlier map.
        buttonPatterns = new SparseArray<>();

        // Each hex code is converted once here rather than on every click, so the stored strings
        // already reflect this device's level and manufacturer rules in buildPattern.
        buttonPatterns.put(R.id.powerOnOff,buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.mute,buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 06F8 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.button1,buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.button2,buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06F8 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.button3,buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.button4,buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06F8 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.button5,buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.button6,buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.button7,buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.button8,buildPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.button9,buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.button0,buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.index,buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 06F8 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.Ch_list,buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 06F8 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.volume_UP,buildPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.volume_DOWN,buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 06F8 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.channel_UP,buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06F8 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.channel_DOWN,buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.menu_full,buildPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.Ok,buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.Ok_left,buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));
        // This code has more tokens than the others; buildPattern handles any length after the
        // first four tokens, so it simply produces a longer duration list.
        buttonPatterns.put(R.id.Ok_right,buildPattern("0000 006D 004A 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49 0155 0055 0015 0E49 0155 0055 0015 34E1 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.Ok_Up,buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06F8 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.OK_Down,buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.red,buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.green,buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 06F8 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.blue,buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.yellow,buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 06F8 0155 0055 0015 0E49"));

        // The IR backend is chosen by release. The older path also requires the "irda" service to
        // exist, while the newer path initializes regardless.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter){
            // Skipped when no service was found, which keeps initIrda from calling getClass() on
            // null.
            initIrda();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        // Only defers to Fragment's default; the IR state built in onCreateView is kept as it is.
        super.onResume();
    }
}
