/*
 * Shows a remote-control layout inside a ViewFlipper and turns button taps into infrared
 * transmissions. onCreateView passes one hex code string per button through buildPattern, which
 * turns it into a comma-separated pattern. It stores the results in commandCodes keyed by view id,
 * checks for IR hardware and prepares the sending path for the running API level. onClick then
 * looks up the tapped view's pattern and sends it through ConsumerIrManager on API 19 and above,
 * or through a reflected method on the "irda" system service below that. onClick reads fields that
 * onCreateView fills, so the view must be created before any tap is handled.
 */
package com.lanmero.remote.control;

import android.annotation.TargetApi;
import android.content.Context;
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
 * Acts as the shared click listener for the command buttons it registers, so one onClick serves
 * all of them and tells them apart only by view id.
 */
public class RemoteControlFragment7 extends Fragment implements View.OnClickListener {

    /**
     * Maps a button's view id to the string buildPattern made for it: the carrier value first,
     * then the durations, each followed by a comma. It is filled once in onCreateView, and get
     * returns null for an id with no entry, which both send paths treat as nothing to send.
     */
    SparseArray<String> commandCodes;

    /**
     * Set once in onCreateView, from the consumer IR system feature on API 19 and above and from
     * whether the "irda" service exists below that. Both send paths unbox this Boolean, so it must
     * be assigned before any click arrives.
     */
    Boolean hasIrEmitter;
    View rootView;
    ViewFlipper viewFlipper;
    Button flipButton;
    Animation fadeInAnimation, fadeOutAnimation;
    /**
     * Obtained in onCreateView and used only by onClick for the seventh-tap event.
     */
    FirebaseAnalytics analytics;
    /**
     * Counts taps handled by onClick; on API 19 and above it goes back to zero each time it
     * reaches 7.
     */
    int clickCount;
    /**
     * Assigned only on API 19 and above, by initConsumerIr.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Both stay null on API 19 and above. Below that, initIrda sets them, and irsendMethod also
     * stays null if the service has no public write_irsend(String) method.
     */
    Method irsendMethod;
    Object irdaService;

    /**
     * Only delegates to the superclass; patterns and IR handles are built in onCreateView and are
     * not refreshed here.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sends the tapped button's pattern through ConsumerIrManager. The stored string is split on
     * commas: the first token is the carrier frequency and each later token becomes one entry of
     * the int array passed to transmit. Nothing is sent when no emitter was detected.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View view) {

        // Looks up the pattern by the tapped view's id. For a view with no entry this is null, and
        // the method returns without sending.
        String command = commandCodes.get(view.getId());
        if (command != null && hasIrEmitter) {
            int i = 0;
            // The trailing comma from buildPattern leaves no empty last token, because
            // String.split drops trailing empty strings. For example, "38028,546,1664," gives
            // three tokens, so finalPattern holds 546 and 1664.
            String pattern[] = command.split(",");
            int patternLength = pattern.length - 1;
            int[] finalPattern = new int[patternLength];
            // Copies the tokens shifted by one, so index 0 of finalPattern takes token 1 and the
            // frequency is skipped. A non-numeric token here throws NumberFormatException, which
            // the try below does not catch.
            while (i < finalPattern.length) {
                finalPattern[i] = Integer.parseInt(pattern[i + 1]);
                Log.d("PATTERN", pattern[i + 1]);
                i++;
            }
            // This catch handles a NumberFormatException from parsing the frequency, which is a
            // subclass of IllegalArgumentException, as well as any IllegalArgumentException from
            // transmit. Either one is printed and the tap is dropped.
            try {
                // transmit takes the carrier frequency in hertz and the durations as alternating
                // on and off times in microseconds, starting with on.
                consumerIrManager.transmit(Integer.parseInt(pattern[0]), finalPattern);
                Log.d("FREQ", pattern[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
        }


    }

    /**
     * Below API 19 this passes the stored pattern string unchanged, commas included, as the single
     * String argument of the reflected write_irsend method on irdaService. It sends only when the
     * view has a pattern, an emitter was detected and initIrda found the method.
     */
    private void invokeIrda(View view) {

        String command = commandCodes.get(view.getId());
        if (command != null && hasIrEmitter && irsendMethod != null) {
            try {
                // initIrda ran and found the method, or the check above skips this call.
                irsendMethod.invoke(irdaService, command);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                // InvocationTargetException wraps any exception thrown inside write_irsend itself;
                // like the other two, it is printed and the tap has no further effect.
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
        }


    }

    /* This method converts the raw IR signal issued by the remote control to the
    * code that can put to call ConsumerIrManager.transmit() method. */
    protected String buildPattern(String rawPattern) {
        /* Result format -- carrierFreq,duration,duration,...,  (each value followed by ",") */

        // Create a List of numbers from the bitstream
        List<String> buildPattern = new ArrayList<String>(Arrays.asList(rawPattern.split(" ")));

        // dump the leading bitstreamPrefix
        buildPattern.remove(0);

        // Frequency
        int carrierFreq = Integer.parseInt(buildPattern.remove(0), 16);

        // no. of leading pulses
        buildPattern.remove(0);

        // no. of trailing pulses
        buildPattern.remove(0);

        // convert string to playable values
        for (int i = 0; i < buildPattern.size(); i++) {
            // Each duration token is parsed as hex. On API 19 before 4.4.3 (not HTC) it is kept as
            // that count, so "0015" becomes "21". On later releases or HTC devices it is multiplied
            // by 26, so "0015" becomes 546. Below API 19 on other makers it is kept as that count
            // too. The carrier word "006D" (109) becomes 1000000 / (109 * 0.241246),
            // truncated to 38028.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                buildPattern.set(i, Integer.toString(Integer.parseInt(buildPattern.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // A four-digit hex token is at most 65535, so the product stays below 1,703,911
                // and fits in an int.
                buildPattern.set(i, Integer.toString(Integer.parseInt(buildPattern.get(i), 16) * 26));
            } else {
                buildPattern.set(i, Integer.toString(Integer.parseInt(buildPattern.get(i), 16)));
            }
        }
        // calculated frequency
        String calculatedFreq = Integer.toString((int) (1000000 / (carrierFreq * 0.241246)));
        // Add carrier frequency to the beginning of bitstream
        buildPattern.add(0, calculatedFreq);

        // iterating and adding ","
        String rawPattern2 = "";
        // Puts a comma after each converted value, the last one included; transmitPattern's split
        // ignores the empty piece this leaves at the end.
        for (String s : buildPattern) {
            rawPattern2 = rawPattern2 + s + ",";
        }

        // Trace for the input "p 006D a b 0015 0040" on API 21. "p" is dropped, 006D is parsed as
        // the carrier, "a" and "b" are dropped without parsing, and 0015 and 0040 become 546 and
        // 1664, giving "38028,546,1664,". Fewer than four tokens make remove(0) throw
        // IndexOutOfBoundsException, and a double space yields an empty token that parseInt
        // rejects. A carrier word of zero makes the division give Infinity, which the int cast
        // turns into Integer.MAX_VALUE.
        return rawPattern2;

    }

    /**
     * Fetches the ConsumerIrManager used by transmitPattern. getActivity() must be non-null here,
     * so this runs only while the fragment is attached, as it is during onCreateView.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);

    }

    /**
     * Looks up the "irda" system service, then uses reflection on its runtime class to find the
     * public write_irsend method that takes one String. onCreateView calls this only when the same
     * service name resolved to a non-null object, so getClass has something to work on. If the
     * method is absent, the exception is printed and irsendMethod keeps its value, which is null
     * on a fresh fragment, so invokeIrda sends nothing.
     */
    public void initIrda() {
        // obtains the irda service
        irdaService = getActivity().getSystemService("irda");

        Class irDevice = irdaService.getClass();
        // With this parameter array, getMethod matches only an overload whose single parameter is
        // exactly String.
        Class[] params = new Class[1];
        // irsend takes a string parameter representing irSignal
        params[0] = String.class;
        try {
            // Get a Method descriptor for the irsend method
            irsendMethod = irDevice.getMethod("write_irsend", params);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles each command button tap. On API 19 and above it sends via transmitPattern and, on
     * every seventh tap, logs one "join_group" analytics event. Below API 19 it sends via
     * invokeIrda and logs nothing. Taps are counted before any check, so taps on buttons with no
     * pattern, or on devices with no emitter, still move the count toward 7.
     */
    @Override
    public void onClick(View view) {
        clickCount++;

        // Call transmitPattern() on phones which support the ConsumerIrManager way of transmitting IR Signals
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            transmitPattern(view);

            // Example: starting from 0, taps one to six only send. The seventh sends, resets the
            // count to 0 and logs once, so the eighth starts a new cycle.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                // getLocalClassName gives the hosting activity's class name relative to the app
                // package, so the item_id records which screen hosted this fragment.
                params.putString("item_id", getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", params);

            }
        }
        // else call invokeIrda() which uses the irda service through reflection
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // The else-if condition is the exact complement of the one above, so each tap takes
            // exactly one of the two paths.
            invokeIrda(view);
        }
    }

    /**
     * Inflates the layout, sets up the flipper, registers this fragment as the command buttons'
     * listener, then builds commandCodes and the IR handle for the API level. All of this finishes
     * before the view is returned, so onClick never sees these fields unset. Patterns are rebuilt
     * on each call and depend on the device's API level, release and maker, because buildPattern
     * reads them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // The counter restarts at zero whenever the view is recreated, so any partial count toward
        // 7 is lost.
        clickCount = 0;

        // view flipper configured with animation
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);    // button to flip the view
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // to put fade in / fade out animations
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flip button gets its own listener rather than this fragment, so flipping pages never
        // sends IR or counts toward the analytics tally.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // showNext wraps from the last child back to the first, so repeated taps cycle
                // through the pages.
                viewFlipper.showNext();
            }
        });

        // check for hardware
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getActivity().getSystemService("irda") != null;

        // mute
        ((Button) rootView.findViewById(R.id.mute)).setOnClickListener(this);
        // power on/off
        ((Button) rootView.findViewById(R.id.powerOnOff)).setOnClickListener(this);
        // AV
        ((Button) rootView.findViewById(R.id.buttonAV)).setOnClickListener(this);
        // 0
        ((Button) rootView.findViewById(R.id.button0)).setOnClickListener(this);
        // 1
        ((Button) rootView.findViewById(R.id.button1)).setOnClickListener(this);
        // 2
        ((Button) rootView.findViewById(R.id.button2)).setOnClickListener(this);
        // 3
        ((Button) rootView.findViewById(R.id.button3)).setOnClickListener(this);
        // 4
        ((Button) rootView.findViewById(R.id.button4)).setOnClickListener(this);
        // 5
        ((Button) rootView.findViewById(R.id.button5)).setOnClickListener(this);
        // 6
        ((Button) rootView.findViewById(R.id.button6)).setOnClickListener(this);
        // 7
        ((Button) rootView.findViewById(R.id.button7)).setOnClickListener(this);
        // 8
        ((Button) rootView.findViewById(R.id.button8)).setOnClickListener(this);
        // 9
        ((Button) rootView.findViewById(R.id.button9)).setOnClickListener(this);
        // index
        ((Button) rootView.findViewById(R.id.index)).setOnClickListener(this);
        // CH. lIST
        ((Button) rootView.findViewById(R.id.Ch_list)).setOnClickListener(this);
        // OK UP like button
        ((Button) rootView.findViewById(R.id.Ok_Up)).setOnClickListener(this);
        // VOLUME UP like button
        ((Button) rootView.findViewById(R.id.volume_UP)).setOnClickListener(this);
        // Channel UP like button
        ((Button) rootView.findViewById(R.id.channel_UP)).setOnClickListener(this);
        // OK left like button
        ((Button) rootView.findViewById(R.id.Ok_left)).setOnClickListener(this);
        // OK like button
        ((Button) rootView.findViewById(R.id.Ok)).setOnClickListener(this);
        // OK right like button
        ((Button) rootView.findViewById(R.id.Ok_right)).setOnClickListener(this);
        // VOLUME DOWN like button
        ((Button) rootView.findViewById(R.id.volume_DOWN)).setOnClickListener(this);
        // CHANNEL DOWN like button
        ((Button) rootView.findViewById(R.id.channel_DOWN)).setOnClickListener(this);
        // OK DOWN like button
        ((Button) rootView.findViewById(R.id.OK_Down)).setOnClickListener(this);
        // MENU FULL like button
        ((Button) rootView.findViewById(R.id.menu_full)).setOnClickListener(this);
        // Red
        ((Button) rootView.findViewById(R.id.red)).setOnClickListener(this);
        // Green
        ((Button) rootView.findViewById(R.id.green)).setOnClickListener(this);
        // Blue
        ((Button) rootView.findViewById(R.id.blue)).setOnClickListener(this);
        // Yellow
        ((Button) rootView.findViewById(R.id.yellow)).setOnClickListener(this);

        // All the command codes are stored to the commandCodes SparseArray.
        commandCodes = new SparseArray<>();
        //POWER ON
        commandCodes.put(R.id.powerOnOff, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0040 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0041 0015 0016 0015 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0624 0156 0055 0016 0624"));

        //Mute
        commandCodes.put(R.id.mute, buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0621 0156 0055 0015 0621"));

        //AV
        commandCodes.put(R.id.buttonAV, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0624 0156 0055 0016 0624"));

        //1
        commandCodes.put(R.id.button1, buildPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0623 0156 0055 0015 0E48"));

        //2
        commandCodes.put(R.id.button2, buildPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0622 0157 0055 0015 0622"));

        //3
        commandCodes.put(R.id.button3, buildPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0622 0156 0055 0016 0622"));

        //4
        commandCodes.put(R.id.button4, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0622 0156 0055 0016 0622"));

        //5
        commandCodes.put(R.id.button5, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0016 0622"));

        //6
        commandCodes.put(R.id.button6, buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0623 0156 0055 0016 0623"));

        //7
        commandCodes.put(R.id.button7, buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0622 0157 0055 0015 0622"));

        //8
        commandCodes.put(R.id.button8, buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0623 0157 0055 0015 0623"));

        //9
        commandCodes.put(R.id.button9, buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0015 0622"));

        //0
        commandCodes.put(R.id.button0, buildPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0621 0155 0055 0016 0E44"));

        //Index
        commandCodes.put(R.id.index, buildPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0622 0156 0054 0016 0622"));

        //Ch. List
        commandCodes.put(R.id.Ch_list, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0623 0156 0055 0015 0E48"));

        //Ok UP
        commandCodes.put(R.id.Ok_Up, buildPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0623 0156 0055 0016 0623"));

        //Ok
        commandCodes.put(R.id.Ok, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0622 0156 0055 0016 0622"));

        //Ok Left
        commandCodes.put(R.id.Ok_left, buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0622 0156 0055 0016 0622"));

        //Ok Right
        commandCodes.put(R.id.Ok_right, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0622 0156 0055 0016 0622"));

        //Ok Down
        commandCodes.put(R.id.OK_Down, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0621 0155 0055 0016 0621"));

        //Volume up
        commandCodes.put(R.id.volume_UP, buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0623 0157 0055 0015 0623"));

        //Volume DOWN
        commandCodes.put(R.id.volume_DOWN, buildPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0622 0157 0055 0015 0622"));

        //Channel Up
        commandCodes.put(R.id.channel_UP, buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0623 0157 0055 0016 0623"));

        //Channel DOWN
        commandCodes.put(R.id.channel_DOWN, buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0623 0157 0055 0015 0623"));

        //MENU
        commandCodes.put(R.id.menu_full, buildPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0623 0156 0055 0015 0E48"));

        //RED
        commandCodes.put(R.id.red, buildPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0015 0622 0157 0055 0015 0622"));

        //GREEN
        commandCodes.put(R.id.green, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0623 0156 0055 0016 0623"));


        // depending on the build version irDa is initialized differently
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // Runs after hasIrEmitter is computed, whatever its value, so consumerIrManager is
            // fetched even on devices without the feature; transmitPattern then skips sending
            // because hasIrEmitter is false.
            initConsumerIr();

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // On this branch hasIrEmitter is true only when the "irda" service was found, which
            // initIrda relies on because it calls getClass on that service without a null check.
            if (hasIrEmitter) {

                initIrda();
            }
        }

        return rootView;
    }
}
