/*
 * Shows a remote-control layout with several pages and sends a fixed infrared code when one of its
 * keys is tapped. onCreateView inflates the layout and wires the flip button to page through a
 * ViewFlipper. It routes every key to this fragment's onClick and sets hasIrEmitter. It then
 * converts each Pronto-style hex string with parseIrCode into a "frequency,value,...," string
 * stored in irCodes under the key's view id, and prepares either ConsumerIrManager (API 19+) or a
 * reflected write_irsend method. onClick picks a sender by API level: transmitConsumerIr splits
 * the string into a frequency and an int pattern, while invokeIrsend passes the whole string on.
 * Both senders read fields that only onCreateView fills, so it must run first.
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

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Daewoo page, tab "Daewoo Generic" of DaewooTV_Models (RemotePagerAdapter2 position 0).
 * Codes: irdb Daewoo/Unknown_R-43A08/20,-1.csv (protocol Proton, device 20, subdevice -1),
 * encoded as Pronto hex.
 * Buttons: 20 of 29; left out (no such function in the irdb set): Ok Ok_left Ok_right Ok_Up OK_Down red green blue yellow.
 */
public class FirstPageFragment2 extends Fragment implements View.OnClickListener {

    /**
     * Inflated layout that onCreateView returns; every key lookup searches inside it.
     */
    View rootView;

    /**
     * Maps a key's view id to its converted code string. A key registered with onClick but never
     * put here gets null from get, so tapping it sends nothing.
     */
    SparseArray<String> irCodes;

    /**
     * Set once in onCreateView and checked by both senders. On API 19+ it reflects the consumer-IR
     * system feature; below that it is true when an "irda" system service exists.
     */
    Boolean hasIrEmitter;

    /**
     * Filled by initConsumerIr on every API 19+ device, whether or not hasIrEmitter is true.
     */
    ConsumerIrManager irManager;   // This is only available on kitkat or higher.

    /**
     * Service object found under the name "irda" on older devices; it is the target object passed
     * to writeIrsend.invoke.
     */
    Object irdaService;
    /**
     * Found by reflection in initIrda. It stays null when initIrda is skipped or the lookup fails,
     * and invokeIrsend checks for that.
     */
    Method writeIrsend;

    Button flipButton;
    /**
     * Holds the layout's pages; the two fade animations below are attached to it once and play on
     * every page switch.
     */
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        flipButton =  (Button)rootView.findViewById(R.id.view_flipper_button);
        viewFlipper =(ViewFlipper)rootView.findViewById(R.id.viewflipper);
        // Both animations are loaded once per view creation, and the same objects are reused for
        // each flip.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // The flip button gets its own listener because it changes pages instead of sending a
        // code; showNext wraps from the last page back to the first.
        flipButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                viewFlipper.showNext();
            }
        });
        // Must be computed before the emitter setup further down, whose pre-KitKat branch reads
        // it.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getActivity().getSystemService("irda") != null;

        ((Button)rootView.findViewById(R.id.mute)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.powerOnOff)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.buttonAV)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button0)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button1)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button2)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button3)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button4)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button5)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button6)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button7)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button8)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button9)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.index)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ch_list)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok_Up)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.volume_UP)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.channel_UP)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok_left)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok_right)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.volume_DOWN)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.channel_DOWN)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.OK_Down)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.menu_full)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.red)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.green)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.blue)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.yellow)).setOnClickListener(this);

        // Initialize the values
        irCodes = new SparseArray<>();
        // Every string is converted once here, so each stored value already carries the
        // device-specific scaling chosen in parseIrCode, and a tap does no conversion.
        irCodes.put(R.id.powerOnOff, parseIrCode("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 03B7"));
        irCodes.put(R.id.mute, parseIrCode("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0039 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 03DD"));
        irCodes.put(R.id.buttonAV, parseIrCode("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0039 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 03B7"));
        irCodes.put(R.id.button1, parseIrCode("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0403"));
        irCodes.put(R.id.button2, parseIrCode("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0403"));
        irCodes.put(R.id.button3, parseIrCode("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 03DD"));
        irCodes.put(R.id.button4, parseIrCode("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0403"));
        irCodes.put(R.id.button5, parseIrCode("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 03DD"));
        irCodes.put(R.id.button6, parseIrCode("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 03DD"));
        irCodes.put(R.id.button7, parseIrCode("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 03B7"));
        irCodes.put(R.id.button8, parseIrCode("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0403"));
        irCodes.put(R.id.button9, parseIrCode("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 03DD"));
        irCodes.put(R.id.button0, parseIrCode("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0429"));
        irCodes.put(R.id.index, parseIrCode("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0013 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 03DD"));
        irCodes.put(R.id.Ch_list, parseIrCode("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 0403"));
        irCodes.put(R.id.volume_UP, parseIrCode("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0039 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 03B7"));
        irCodes.put(R.id.volume_DOWN, parseIrCode("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 03DD"));
        irCodes.put(R.id.channel_UP, parseIrCode("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0039 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0391"));
        irCodes.put(R.id.channel_DOWN, parseIrCode("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 03DD"));
        irCodes.put(R.id.menu_full, parseIrCode("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 03DD"));

        // Initialize the infrared emitter
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Runs on all API 19+ devices even without the IR feature; transmitConsumerIr checks
            // hasIrEmitter before it touches irManager.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            // Only with a detected emitter, because initIrda calls getClass on the service object.
            // Otherwise writeIrsend stays null.
            initIrda();
        }

        return rootView;
    }

    /**
     * Shared by every IR key. The API test matches the one used for setup in onCreateView, so each
     * sender only uses the fields its own init method filled.
     */
    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(v);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            invokeIrsend(v);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitConsumerIr(View v) {
        // A key without an entry yields null and the method returns without sending.
        String irPattern = irCodes.get(v.getId());

        if (irPattern != null && hasIrEmitter) {
            // The stored string ends with a comma, and String.split drops the trailing empty
            // piece. For example, "40000,100,200," gives three elements: the frequency plus a
            // two-value pattern.
            String[] irSignal = irPattern.split(",");
            int[] pattern = new int[irSignal.length - 1];

            // Create an array of the IR pattern required by ConsumerIrManager
            for (int i = 0; i < pattern.length; i++) {
                // Offset by one so index 0, the frequency, is skipped.
                pattern[i] = Integer.parseInt(irSignal[i + 1]);
                Log.d("PATTERN", irSignal[i + 1]);
            }

            // Transmit the infrared signal
            try {
                // Sends at the frequency in hz with durations in whatever unit parseIrCode picked
                // for this device. An IllegalArgumentException from transmit is only printed, and
                // the tap is dropped.
                irManager.transmit(Integer.parseInt(irSignal[0]), pattern);
                Log.d("FREQ", irSignal[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Older-device path: it passes the whole comma-separated string, frequency included, as the
     * single String argument of write_irsend. Any reflection failure is printed and ignored.
     */
    private void invokeIrsend(View v) {
        String irData = irCodes.get(v.getId());

        // writeIrsend is null when initIrda was skipped or the method lookup failed.
        if (irData != null && hasIrEmitter && writeIrsend != null) {
            try {
                writeIrsend.invoke(irdaService, irData);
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
     * Converts a Pronto-style hex code into "frequency,value,value,...," for the transmit methods.
     */
    protected String parseIrCode(String irCode) {
        // The list is copied into an ArrayList because the list from Arrays.asList has a fixed
        // size, and the remove and add calls below would throw on it. Four header words go in
        // order: the first word, the frequency word, then the two counts. Worked frequency: a word
        // of 0064 is 100, and 1000000 / (100 × 0.241246) ≈ 41451.5, which truncates to 41451.
        List<String> irList = new ArrayList<String>(Arrays.asList(irCode.split(" ")));

        // Remove first value (some arbitrary value).
        irList.remove(0);

        // Get the frequency from the second value.
        int frequency = Integer.parseInt(irList.remove(0), 16);
        // Convert frequency to Hz.
        frequency = (int) (1000000 / (frequency * 0.241246));

        // Remove the two burst-pair counts.
        irList.remove(0);
        // After this second removal only durations remain. The removed counts are not used to
        // check the length, so every remaining word is kept.
        irList.remove(0);

        // Convert the values to decimal from hexadecimal.
        for (int i = 0; i < irList.size(); i++) {
            // Picks the duration unit for this device; the test is repeated per word but gives the
            // same answer for each. This branch is API 19 with a release string that sorts before
            // "4.4.3" as text, from a manufacturer other than the named one, and it keeps plain
            // decimal counts.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) { // If device is kitkat before 4.4.3.
                irList.set(i, Integer.toString(Integer.parseInt(irList.get(i), 16)));
            } else { // If device is not kitkat before 4.4.3.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) { // Try fix HTC issue
                    // Reached on every other API 19+ device, and below API 19 only for the named
                    // manufacturer. Each count is multiplied by 26, so for example 0010 becomes 16
                    // and then 416.
                    irList.set(i, Integer.toString(Integer.parseInt(irList.get(i), 16) * 26));
                } else {
                    // Older devices from other manufacturers keep plain decimal counts; this is
                    // the form invokeIrsend hands to write_irsend.
                    irList.set(i, Integer.toString(Integer.parseInt(irList.get(i), 16)));
                }
            }
        }

        // Add the frequency into the first index position.
        irList.add(0, Integer.toString(frequency));

        // Convert the result into a string separated by commas.
        String output = "";
        // Each element, the last included, gets a trailing comma; transmitConsumerIr's split
        // discards the final empty piece.
        for (String string : irList) {
            output += string + ",";
        }

        // Shape: "frequency,d1,d2,...,dn,", with the frequency in hz and the durations scaled as
        // chosen above.
        return output;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Requested from the hosting activity, so the fragment must be attached when onCreateView
        // calls this.
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrda() {
        // Looked up again rather than reusing the check in onCreateView. getClass needs this
        // second lookup to return non-null too.
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] writeiirsend_param = new Class[]{String.class};

        try {
            // Finds a public method named write_irsend taking one String on the service's runtime
            // class. On NoSuchMethodException writeIrsend stays null, and taps then send nothing.
            writeIrsend = irdaClass.getMethod("write_irsend", writeiirsend_param);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

}
