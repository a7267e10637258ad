/*
 * Presents a flippable TV remote screen and sends a stored infrared pattern for each tapped
 * button. When the view is created, convertRawPattern turns each hex code string into a
 * comma-separated decimal list. The list is stored in irCodes under the button's view id, and the
 * fragment registers itself as the click listener for the remote buttons. On API 19 and up a click
 * goes through transmitPattern to ConsumerIrManager; below that it goes through sendIrdaCommand to
 * a send method found by reflection on the "irda" system service. hasIrEmitter, irManager and
 * writeIrsendMethod are set during onCreateView and must be in place before any click.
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

public class IrRemoteFragment20 extends Fragment implements View.OnClickListener {

    View rootView;

    ConsumerIrManager irManager;
    /**
     * Set from the consumer IR feature flag, then on API levels below 19 replaced by whether the
     * "irda" service exists. Both send paths unbox it, so onCreateView must set it before any
     * click arrives.
     */
    Boolean hasIrEmitter;
    /**
     * Maps a button's view id to its converted pattern string; an id with no entry gives null and
     * that click sends nothing.
     */
    SparseArray<String> irCodes;
    /**
     * Counts clicks toward the analytics event; it is reset to 0 in onCreateView and again after
     * each logged event on API 19 and up.
     */
    int clickCount;
    Button flipButton;
    ViewFlipper vf;
    Animation in;
    Animation out;


    FirebaseAnalytics mFirebaseAnalytics;

    /**
     * The object returned by getSystemService("irda") and the send method looked up on its class;
     * both stay null on API 19 and up, where initIrda is never called.
     */
    Object irService;
    Method writeIrsendMethod;

    /**
     * Reads the stored string for the clicked view, splits it on commas, and passes the first
     * value as the frequency argument of ConsumerIrManager.transmit and the rest as the int array.
     * For "38000,10,20," split drops the trailing empty field, giving frequency 38000 and pattern
     * {10, 20}.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View buttonView) {

        // Null when the view has no entry in irCodes, as for index, Ch_list and the red, green,
        // blue and yellow buttons, which are registered as listeners but get no code.
        String irCodePatternHz = irCodes.get(buttonView.getId());


        // hasIrEmitter is unboxed here, and irManager is only set on API 19 and up, which is the
        // only path on which onClick calls this method.
        if (irCodePatternHz != null && hasIrEmitter) {
            String[] patternItems = irCodePatternHz.split(",");

            // the frequency is the first item
            // items after the first are intervals of the bursts
            int[] pattern = new int[patternItems.length - 1];


            // Offsets by one to skip the frequency value. These parses sit outside the try; they
            // see only the decimal numbers that convertRawPattern produced.
            for (int i = 0; i < pattern.length; i++) {
                pattern[i] = Integer.parseInt(patternItems[i + 1]);
                Log.d("PATTERN", patternItems[i + 1]);
            }


            try {
                // A NumberFormatException from parsing the frequency extends
                // IllegalArgumentException, so it is caught here along with any
                // IllegalArgumentException from transmit; both are only printed.
                irManager.transmit(Integer.parseInt(patternItems[0]), pattern);
                Log.d("FREQ", patternItems[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Sends on API levels below 19 by invoking the reflected write_irsend method on the irda
     * service object. It passes the same string stored in irCodes, which is the comma-separated
     * decimal output of convertRawPattern, not the raw hex code.
     */
    private void sendIrdaCommand(View buttonView) {

        String irCodeHex = irCodes.get(buttonView.getId());

        if (irCodeHex != null && hasIrEmitter && writeIrsendMethod != null) {
            try {
                // writeIrsendMethod stays null if the lookup in initIrda failed or was skipped,
                // and then the call is skipped. Any invoke failure is only logged.
                writeIrsendMethod.invoke(irService, irCodeHex);


            } catch (IllegalArgumentException e) {
                // Every reflection failure is only printed, so a failed send changes nothing
                // visible and the click still returns normally.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

    }

    // Converts a space-separated hex IR code into "frequency,interval,interval,..."
    protected String convertRawPattern(String pat) {
        // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList to allow the
        // remove and add calls below. The input needs at least four space-separated words, or one
        // of the removes throws IndexOutOfBoundsException.
        List<String> patternItems = new ArrayList<String>(Arrays.asList(pat.split(" ")));

        // Discards the first word without reading it.
        patternItems.remove(0);
        // The second word, parsed as hex, is the only input to the frequency formula below.
        int freq = Integer.parseInt(patternItems.remove(0), 16);
        String key = "";

        // Worked example: a second word of "0010" gives freq 16, 16 * 0.241246 = 3.859936, and
        // 1000000 / 3.859936 truncates to 259071. A freq of 0 divides by zero in double
        // arithmetic, and the cast turns the infinite result into Integer.MAX_VALUE.
        key = Integer.toString((int) (1000000 / (freq * 0.241246)));


        // Discards the third and fourth words, so after these removals index 0 is the first
        // interval to convert.
        patternItems.remove(0);
        patternItems.remove(0);
        String value = "";
        for (int i = 0; i < patternItems.size(); i++) {
            // On API 19 before 4.4.3 on non-HTC devices, each interval is only converted from hex
            // to decimal. On 4.4.3 and later, on API 20 and above, or on any HTC device, it is also
            // multiplied by 26, so 0x0015 becomes 546. On any other device below KitKat it is only
            // converted from hex to decimal.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // RELEASE is compared as a string, character by character, so "4.4.2" and the
                // shorter prefix "4.4" both sort before "4.4.3" and take this branch.
                value = Integer.toString(Integer.parseInt(patternItems.get(i), 16));

                patternItems.set(i, value);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                value = Integer.toString(26 * Integer.parseInt(patternItems.get(i), 16));


                patternItems.set(i, value);

            } else {
                patternItems.set(i, Integer.toString(Integer.parseInt(patternItems.get(i), 16)));
            }
        }
        //adding key to beginning of list
        patternItems.add(0, key);


        // Appends a comma after every item, so a list of 259071 and 546 yields "259071,546,".
        // transmitPattern's split discards the final empty field.
        Iterator patternIterator = patternItems.iterator();

        String frequencyPattern = "";

        while (patternIterator.hasNext()) {
            String item = (String) patternIterator.next();
            frequencyPattern += item + ",";
        }


        return frequencyPattern;
    }

    /**
     * Fetches the ConsumerIrManager that transmitPattern uses. onCreateView calls it only on API
     * 19 and up, and the field stays null otherwise.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {

        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);

    }


    // looks up the send method of the vendor "irda" service by reflection
    public void initIrda() {

        // Only called after onCreateView has found this service to be non-null, so getClass is
        // never reached on null here.
        irService = getActivity().getSystemService("irda");
        Class irdaClass = irService.getClass();
        Class[] param = new Class[1];
        param[0] = String.class;
        try {

            // getMethod finds only a public method, including an inherited one, named write_irsend
            // with a single String parameter. If none exists the exception is printed and
            // writeIrsendMethod stays null, which makes sendIrdaCommand skip every send.
            writeIrsendMethod = irdaClass.getMethod("write_irsend", param);

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }


    }

    /**
     * Handles every registered remote button. On API 19 and up it transmits through
     * ConsumerIrManager and counts toward analytics; below 19 it sends through the irda path.
     */
    @Override
    public void onClick(View v) {

        // Incremented on both paths, but the check and reset below happen only on API 19 and up.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitPattern(v);
            // On the seventh click the counter goes back to 0, so one JOIN_GROUP event is logged
            // per seven clicks. The event is tagged with the activity's local class name plus
            // "_RC_2".
            if (clickCount == 7) {

                clickCount = 0;
                Bundle statBundle = new Bundle();
                statBundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                statBundle.putString(FirebaseAnalytics.Param.ITEM_ID, this.getActivity().getLocalClassName() + "_RC_2");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, statBundle);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // This else-if condition is the exact complement of the first one, so each click takes
            // exactly one of the two send paths.
            sendIrdaCommand(v);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Inflates the flipper layout and wires everything the click handlers rely on: analytics, the
     * flip button, the button listeners, the irCodes table and the platform IR backend. Codes are
     * converted here on every view creation using the device's build info, so the stored strings
     * already carry the interval scaling that convertRawPattern chose.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        // Restarts the analytics count with each new view.
        clickCount = 0;

        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        vf = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        in = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        out = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        // The fade animations play whenever the flipper changes child, including on the showNext
        // calls from flipButton.
        vf.setInAnimation(in);
        vf.setOutAnimation(out);


        // The flip button has its own listener and never reaches onClick, so it sends no IR and is
        // not counted.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vf.showNext();
            }
        });


        // This feature flag is the final value only on API 19 and up; below 19 it is overwritten
        // near the end of this method by the irda service check.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        ((Button) rootView.findViewById(R.id.mute)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.powerOnOff)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.buttonAV)).setOnClickListener(this);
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
        ((Button)rootView.findViewById(R.id.Ch_list)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok_Up)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.volume_UP)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.channel_UP)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok_left)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok_right)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.volume_DOWN)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.channel_DOWN)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.OK_Down)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.menu_full)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.red)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.green)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.blue)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.yellow)).setOnClickListener(this);

        // A new table is built for each created view. SparseArray.put replaces any earlier value
        // for the same id, so an id put twice keeps only the last string.
        irCodes = new SparseArray<String>();

        // Each entry is converted once here, so a click only splits and parses the stored decimal
        // string.
        irCodes.put(R.id.powerOnOff, convertRawPattern(
                "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E40"));
        irCodes.put(R.id.mute, convertRawPattern(
                "0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0056 0015 0E40"));
        irCodes.put(R.id.buttonAV, convertRawPattern(
                "0000 0071 0000 001A 0080 0080 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 04E1"));

        irCodes.put(R.id.button1, convertRawPattern(
                "0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0056 0015 0E40"));
        irCodes.put(R.id.button2, convertRawPattern(
                "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E40"));

        irCodes.put(R.id.button3, convertRawPattern(
                "0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E40"));
        irCodes.put(R.id.button4, convertRawPattern(
                "0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0056 0015 0E40"));
        irCodes.put(R.id.button5, convertRawPattern(
                "0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E3F"));
        irCodes.put(R.id.button6, convertRawPattern(
                "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E40"));
        irCodes.put(R.id.button7, convertRawPattern(
                "0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0056 0015 0E40"));
        irCodes.put(R.id.button8, convertRawPattern(
                "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E3F"));
        irCodes.put(R.id.button9, convertRawPattern(
                "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E40"));
        irCodes.put(R.id.button0, convertRawPattern(
                "0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E3F"));
        irCodes.put(R.id.volume_UP, convertRawPattern(
                        "0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0055 0015 0E40")
        );
        irCodes.put(R.id.volume_DOWN, convertRawPattern(
                        "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E3F")
        );
        irCodes.put(R.id.channel_UP, convertRawPattern(
                "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E40"));
        irCodes.put(R.id.channel_DOWN, convertRawPattern(
                "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E3F"));
        irCodes.put(R.id.menu_full, convertRawPattern(
                "0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EA 0155 0055 0015 0E3F"));
        irCodes.put(R.id.Ok, convertRawPattern(
                "0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EB 0154 0056 0015 0E40"));
        irCodes.put(R.id.Ok_left, convertRawPattern(
                "0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0154 0055 0015 0E40"));
        irCodes.put(R.id.Ok_right, convertRawPattern(
                "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E40"));
        irCodes.put(R.id.Ok_Up, convertRawPattern(
                "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EA 0155 0055 0015 0E40"));
        irCodes.put(R.id.OK_Down, convertRawPattern(
                "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E3F"));

        // if android api 19 - use consumerir, else use irda
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // On API 19 and up hasIrEmitter keeps the feature flag value and only the manager is
            // fetched.
            initConsumerIr();
        } else if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below 19 the emitter flag means only that the irda service exists. The reflective
            // lookup runs only when it does, so without the service writeIrsendMethod stays null.
            hasIrEmitter = getActivity().getSystemService("irda") != null;
            if (hasIrEmitter) {
                initIrda();
            }
        }

        return rootView;
    }
}
