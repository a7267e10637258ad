/*
 * Builds a TV remote screen whose buttons send infrared patterns. onCreateView inflates a flipper
 * layout, makes the fragment the click listener for each remote button, and uses parseIrCode to
 * turn one hex code string per button into a "frequency,count,count,...," string stored in irCodes
 * under the button's view id. It then prepares either the ConsumerIrManager (API 19 and up) or the
 * "irda" service reached by reflection. onClick picks the sender by API level: transmitIr splits
 * the stored string back into a carrier frequency and an int pattern, while sendViaIrda hands the
 * whole string to the service's write_irsend method. hasIrSupport, irCodes and the sender fields
 * must be set by onCreateView before any click arrives.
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
 * Acts as the click listener for the remote buttons; the flip button gets its own anonymous
 * listener, so page flips never reach onClick or clickCount.
 */
public class RemoteControlFragment97 extends Fragment implements
        View.OnClickListener {

    /**
     * Boxed flag set once in onCreateView; transmitIr and sendViaIrda unbox it, so it must be
     * assigned before any remote button is clicked.
     */
    Boolean hasIrSupport;
    /**
     * Keyed by button view id; both senders return early for an id with no entry.
     */
    SparseArray<String> irCodes;
    View rootView;
    Button flipButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    FirebaseAnalytics analytics;
    /**
     * Counts remote-button clicks; it is reset to 0 only on the API 19+ path, after the seventh
     * click.
     */
    int clickCount;

    /**
     * Assigned only on API 19 and up, by initConsumerIr.
     */
    ConsumerIrManager irManager;
    /**
     * Assigned only below API 19 and only when the "irda" service exists; writeIrsendMethod stays
     * null if that service has no public write_irsend(String).
     */
    Object irService;
    Method writeIrsendMethod;

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View view) {
        String ircode = irCodes.get(view.getId());
        if (ircode == null) {
            return;
        }
        if (hasIrSupport) {
            // The stored string ends with a comma, and String.split drops trailing empty strings,
            // so for powerOnOff this yields 25 fields (the frequency plus 24 counts), not 26.
            String irCodeValues[] = ircode.split(",");
            // Field 0 is the carrier frequency, so the pattern array is one element shorter than
            // the field list.
            int irData[] = new int[irCodeValues.length - 1];
            for (int i = 0; i < irData.length; i++) {
                irData[i] = Integer.parseInt(irCodeValues[i + 1]);
                Log.d("PATTERN", irCodeValues[i + 1]);
            }
            try {
                // Each click transmits the same frequency and pattern twice, back to back.
                irManager.transmit(Integer.parseInt(irCodeValues[0]), irData);
                irManager.transmit(Integer.parseInt(irCodeValues[0]), irData);
                Log.d("FREQ", irCodeValues[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    private void sendViaIrda(View v) {
        String irCode = irCodes.get(v.getId());
        if (irCode == null) {
            return;
        }
        // writeIrsendMethod is null when initIrda did not find the method or never ran, and then
        // nothing is sent.
        if (hasIrSupport && writeIrsendMethod != null) {
            try {
                // Passes the whole comma string, frequency first, as write_irsend's single String
                // argument, on the same service object the method was looked up on.
                writeIrsendMethod.invoke(irService, irCode);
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
     * Converts a space-separated hex code into "frequency,count,...," with a trailing comma. The
     * second word becomes the frequency divisor, the other three header words are discarded, and
     * each remaining word becomes a decimal count whose scaling depends on the device. Example for
     * powerOnOff: divisor 0x006E = 110, so the frequency is (int)(1000000 / (110 * 0.241246)) =
     * (int)(1000000 / 26.53706) = 37683.
     */
    protected String parseIrCode(String irCodeString) {

        // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and the
        // remove(0) calls below would throw UnsupportedOperationException on it.
        List<String> intCodeList = new ArrayList<>(
                Arrays.asList(irCodeString.split(" ")));
        intCodeList.remove(0); // Remove the first element, which is always
        // '0000'
        int frequencyDivisor = Integer.parseInt(intCodeList.remove(0), 16);
        intCodeList.remove(0); // Remove the next two elements, trailing value
        intCodeList.remove(0); // of the header

        // The branch is chosen per word, but it depends only on the device, so every word in one
        // call gets the same conversion.
        for (int i = 0; i < intCodeList.size(); i++) {
            // On API 19 before 4.4.3 (not HTC), each word is converted from hex to decimal with no
            // scaling. For example, 0022 becomes 34.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                intCodeList.set(
                        i,
                        Integer.toString(Integer.parseInt(intCodeList.get(i),
                                16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // On API 19 from 4.4.3 and later, and on HTC devices, each hex count is multiplied
                // by 26. For example, 0022 becomes 34 * 26 = 884 and 0DCA becomes 3530 * 26 =
                // 91780. Other devices below API 19 get the plain decimal counts.
                intCodeList.set(i, Integer.toString(
                        Integer.parseInt(intCodeList.get(i), 16) * 26));
            } else {
                // Reached only below API 19 on non-HTC devices, giving the same plain decimal
                // count as the first branch.
                intCodeList.set(i, Integer.toString(
                        Integer.parseInt(intCodeList.get(i), 16)));
            }
        }
        // Inserted at index 0 after the loop, so the frequency itself is never scaled; both
        // senders read it as the first comma field.
        intCodeList.add(
                0,
                Integer.toString((int) (1000000 / (frequencyDivisor * 0.241246))));

        // Join frequency and pattern into a comma-separated string
        String decimalNumbers = "";
        // Every element, including the last, is followed by a comma; transmitIr relies on split
        // discarding the resulting trailing empty field.
        for (String c : intCodeList) {
            decimalNumbers += c + ",";
        }
        return decimalNumbers;

    }

    /**
     * onCreateView calls this on API 19 and up whether or not hasIrSupport is true; the guard in
     * transmitIr keeps a device without the feature from transmitting.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // ----------- For KitKat Support ----------------

        irManager = (ConsumerIrManager) getActivity().getSystemService(
                Context.CONSUMER_IR_SERVICE);
    }

    public void initIrda() {
        // onCreateView calls this only when hasIrSupport is true, which below API 19 means this
        // same lookup already returned non-null, so getClass is not called on null.
        irService = getActivity().getSystemService("irda");
        Class irClass = irService.getClass();
        Class[] paramString = new Class[1];
        paramString[0] = String.class;
        try {
            // If the method is absent, the exception is printed and writeIrsendMethod stays null,
            // which makes sendViaIrda do nothing.
            writeIrsendMethod = irClass
                    .getMethod("write_irsend", paramString);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the IR code of the clicked button
     */

    @Override
    public void onClick(View v) {
        // Incremented on every API level, but only the API 19 branch checks it and resets it.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(v);
            // Clicks one to six only count; the seventh resets the counter and logs one
            // "join_group" event whose item_id is the activity's local class name plus "_RC".
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                bundle.putString("item_id", getActivity().getLocalClassName()
                        + "_RC");
                analytics.logEvent("join_group", bundle);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // The else-if condition is the negation of the first test, so each click takes exactly
            // one of the two senders.
            sendViaIrda(v);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment returns rootView and its
        // container attaches it.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;

        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        // animations
        fadeInAnimation = AnimationUtils.loadAnimation(getContext()
                .getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext()
                .getApplicationContext(), android.R.anim.fade_out);

        // setting animations
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // on button click
        flipButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Advances to the flipper's next child using the fade animations set above;
                // ViewFlipper wraps from the last child back to the first.
                viewFlipper.showNext();

            }
        });


        // This checks the consumer IR feature from API 19 on, and the "irda" service below that.
        hasIrSupport = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext()
                .getPackageManager()
                .hasSystemFeature("android.hardware.consumerir")
                : getActivity().getSystemService("irda") != null;

        ((Button) rootView.findViewById(R.id.mute)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.powerOnOff))
                .setOnClickListener(this);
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


        // Filled after the listeners are attached but before the view is returned, so the map is
        // complete before any click can reach onClick.
        irCodes = new SparseArray<>();

        // Each entry is converted once, here, for the current device; on an API 19+ device the
        // powerOnOff entry begins "37683,884,884,1742," and ends with a comma.
        irCodes.put(R.id.powerOnOff, parseIrCode("0000 006E 0000 000C 0022 0022 0043 0022 0022 0022 0022 0023 0022 0023 0021 0023 0021 0023 0021 0022 0022 0045 0021 0022 0044 0022 0021 0DCA"));
        irCodes.put(R.id.mute, parseIrCode("0000 006E 0000 000C 0022 0022 0022 0023 0043 0022 0022 0022 0022 0022 0022 0023 0021 0045 0022 0022 0021 0023 0043 0022 0022 0044 0022 0DA9"));
        irCodes.put(R.id.buttonAV, parseIrCode("0000 006E 0000 000D 0043 0023 0021 0022 0022 0022 0022 0023 0022 0044 0022 0022 0022 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0DA9"));
        irCodes.put(R.id.button1, parseIrCode("0000 006E 0000 000D 0022 0022 0043 0022 0022 0022 0022 0023 0022 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0044 0022 0DA9"));
        irCodes.put(R.id.button2, parseIrCode("0000 006E 0000 000C 0022 0022 0043 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0023 0021 0023 0021 0023 0021 0022 0022 0045 0043 0DCC"));
        irCodes.put(R.id.button3, parseIrCode("0000 006E 0000 000D 0021 0023 0043 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0021 0023 0021 0045 0021 0023 0021 0F6E"));
        irCodes.put(R.id.button4, parseIrCode("0000 006E 0000 000C 0022 0022 0043 0022 0022 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0044 0043 0023 0021 0DC5"));
        irCodes.put(R.id.button5, parseIrCode("0000 006E 0000 000C 0022 0022 0022 0022 0043 0022 0022 0022 0022 0022 0022 0022 0022 0022 0021 0023 0021 0023 0021 0045 0043 0044 0022 0DA3"));
        irCodes.put(R.id.button6, parseIrCode("0000 006E 0000 000C 0021 0022 0022 0022 0043 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0023 0022 0022 0021 0045 0022 0022 0043 0DCB"));
        irCodes.put(R.id.button7, parseIrCode("0000 006E 0000 000D 0021 0023 0021 0023 0043 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0021 0DA9"));
        irCodes.put(R.id.button8, parseIrCode("0000 006E 0000 000C 0022 0022 0021 0023 0043 0022 0022 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0043 0022 0022 0022 0021 0DC8"));
        irCodes.put(R.id.button9, parseIrCode("0000 006E 0000 000C 0022 0022 0022 0022 0043 0022 0022 0022 0022 0022 0022 0022 0022 0022 0021 0023 0021 0045 0043 0022 0022 0044 0022 0DA3"));
        irCodes.put(R.id.button0, parseIrCode("0000 006E 0000 000D 0021 0023 0021 0023 0043 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0021 0023 0021 0023 0021 0DC5"));
        irCodes.put(R.id.index, parseIrCode("0000 006E 0000 000B 0021 0023 0021 0022 0044 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0044 0043 0023 0021 0045 0043 0DCB"));
        irCodes.put(R.id.Ch_list, parseIrCode("0000 006E 0000 000B 0021 0023 0043 0023 0022 0023 0022 0022 0021 0023 0021 0023 0021 0045 0043 0023 0022 0023 0021 0045 0043 0DCC"));
        irCodes.put(R.id.volume_UP, parseIrCode("0000 006E 0000 000C 0022 0022 0043 0022 0022 0022 0022 0023 0022 0022 0022 0022 0021 0023 0021 0045 0043 0022 0022 0022 0022 0044 0022 0DAA"));
        irCodes.put(R.id.volume_DOWN, parseIrCode("0000 006E 0000 000C 0021 0022 0043 0023 0021 0023 0021 0022 0022 0022 0022 0023 0022 0023 0022 0045 0043 0023 0021 0022 0022 0045 0021 0DAB"));
        irCodes.put(R.id.channel_UP, parseIrCode("0000 006E 0000 000C 0022 0023 0043 0022 0022 0022 0022 0023 0022 0022 0021 0023 0021 0045 0043 0022 0022 0023 0022 0023 0021 0023 0021 0DCC"));
        irCodes.put(R.id.channel_DOWN, parseIrCode("0000 006E 0000 000C 0043 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0044 0043 0023 0021 0022 0022 0045 0021 0DA8"));
        irCodes.put(R.id.menu_full, parseIrCode("0000 006E 0000 000C 0022 0022 0043 0023 0021 0022 0022 0022 0022 0023 0022 0022 0022 0044 0022 0023 0022 0022 0043 0045 0021 0022 0022 0DA8"));
        irCodes.put(R.id.Ok, parseIrCode("0000 006E 0000 000C 0043 0023 0021 0022 0022 0022 0022 0022 0022 0023 0021 0023 0021 0023 0021 0045 0043 0044 0022 0022 0022 0023 0022 0DAB"));
        irCodes.put(R.id.Ok_right, parseIrCode("0000 006E 0000 000B 0022 0022 0043 0023 0021 0022 0022 0022 0022 0022 0022 0023 0022 0022 0021 0045 0043 0045 0043 0044 0022 0DA7"));
        irCodes.put(R.id.Ok_Up, parseIrCode("0000 006E 0000 000C 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0023 0021 0023 0021 0023 0021 0DCD"));
        // channel_DOWN and OK_Down carry identical code strings, so both buttons send the same
        // pattern.
        irCodes.put(R.id.OK_Down, parseIrCode("0000 006E 0000 000C 0043 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0044 0043 0023 0021 0022 0022 0045 0021 0DA8"));
        irCodes.put(R.id.red, parseIrCode("0000 006E 0000 000B 0043 0022 0022 0022 0022 0022 0022 0023 0021 0023 0021 0023 0021 0045 0043 0044 0044 0045 0022 0023 0022 0DAB"));
        irCodes.put(R.id.green, parseIrCode("0000 006E 0000 000B 0043 0023 0021 0022 0022 0022 0022 0023 0022 0022 0022 0022 0021 0045 0043 0045 0021 0023 0043 0023 0021 0DCC"));
        irCodes.put(R.id.blue, parseIrCode("0000 006E 0000 000B 0043 0022 0022 0023 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0043 0045 0022 0023 0022 0022 0043 0DCC"));
        irCodes.put(R.id.yellow, parseIrCode("0000 006E 0000 000B 0044 0023 0021 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0045 0043 0045 0022 0022 0043 0045 0021 0DA9"));

        // Runs after hasIrSupport is set, because the initIrda branch depends on it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrSupport) {
            // The SDK check repeats the negation of the first test, so only hasIrSupport decides
            // whether initIrda runs.
            initIrda();
        }

        return rootView;
    }
}
