/*
 * Turns button taps on a flipping remote-control layout into infrared transmissions. onCreateView
 * must run before any click: it sets hasConsumerIr, fills patternsByButtonId with Pronto hex codes
 * converted by convertPronto into comma-separated strings, and sets up one sender. On API 19+
 * onClick hands the tapped view to transmitIr, which parses the string and calls
 * ConsumerIrManager.transmit. Below API 19 sendIrdaCommand passes the same string to a
 * "write_irsend" method found by reflection on the "irda" system service. On API 19+ every seventh
 * click also logs an analytics event.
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
 * Acts as the click listener for every remote button in its layout, so one onClick serves them
 * all.
 */
public class RemoteControlFragment24 extends Fragment implements View.OnClickListener {
    /**
     * Set once in onCreateView. On API 19+ it holds whether the package manager reports the
     * consumer IR feature; below that, whether getSystemService("irda") returned non-null.
     */
    Boolean hasConsumerIr;
    ConsumerIrManager consumerIrManager;

    /**
     * The "irda" system service object. It is only fetched below API 19 and is the receiver for
     * writeIrsendMethod.
     */
    Object irdaManager;
    // Some devices do not have a consumerIrManager because they do not have a compatible hardware.
    // consumerIrManager is only supported on some Android 4.4+ devices
    SparseArray<String> patternsByButtonId;
    /**
     * Stays null unless initIrda finds a public write_irsend(String) on the irda service class;
     * sendIrdaCommand checks for null before invoking it.
     */
    Method writeIrsendMethod;
    View rootView;
    ViewFlipper viewFlipper;
    Button flipperButton;
    Animation fadeInAnimation, fadeOutAnimation;
    /**
     * Counts clicks toward the analytics event. onCreateView resets it, and so does onClick each
     * time it reaches 7.
     */
    int clickCount;
    FirebaseAnalytics analytics;

    @Override
    public void onClick(View v) {
        // Incremented for every routed button, including ones with no pattern. Below API 19
        // nothing resets it.
        this.clickCount = this.clickCount + 1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(v);
            // With the counter starting at 0, clicks 7, 14, 21 and so on each log one JOIN_GROUP
            // event, and the count restarts after each.
            if (this.clickCount == 7) {
                this.clickCount = 0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the hosting activity's local class name with "_RC" appended.
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                this.analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                sendIrdaCommand(v);
            }
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        //Firebase analytics
        this.analytics = FirebaseAnalytics.getInstance(getContext());
        // Restarts the analytics count each time the view is recreated.
        this.clickCount = 0;


        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Declare in and out animations and load them using AnimationUtils class
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        // set the animation type's to ViewFlipper
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flipper button has its own listener, so it only changes the page and never reaches
        // onClick or the click count.
        flipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // next screen will come with fade in animation
                viewFlipper.showNext();
            }
        });


        // Checked before any pattern is sent. Both send paths require it, so devices without an
        // IR emitter get no transmission.
        hasConsumerIr = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getActivity().getSystemService("irda") != null;


        // One local is reused to register this fragment on each button. Ids without an entry in
        // patternsByButtonId, such as the digits, AV, index, channel list, channel up/down and
        // colour keys, still count clicks but send nothing.
        Button devices = (Button) rootView.findViewById(R.id.mute);
        devices.setOnClickListener(this);
        devices = (Button) rootView.findViewById(R.id.powerOnOff);
        devices.setOnClickListener(this);
        devices = (Button) rootView.findViewById(R.id.buttonAV);
        devices.setOnClickListener(this);
        devices = (Button) rootView.findViewById(R.id.button0);
        devices.setOnClickListener(this);
        devices = (Button) rootView.findViewById(R.id.button1);
        devices.setOnClickListener(this);
        devices = (Button) rootView.findViewById(R.id.button2);
        devices.setOnClickListener(this);
        devices = (Button) rootView.findViewById(R.id.button3);
        devices.setOnClickListener(this);
        devices = (Button) rootView.findViewById(R.id.button4);
        devices.setOnClickListener(this);
        devices = (Button) rootView.findViewById(R.id.button5);
        devices.setOnClickListener(this);
        devices = (Button) rootView.findViewById(R.id.button6);
        devices.setOnClickListener(this);
        devices = (Button) rootView.findViewById(R.id.button7);
        devices.setOnClickListener(this);
        devices = (Button) rootView.findViewById(R.id.button8);
        devices.setOnClickListener(this);
        devices = (Button) rootView.findViewById(R.id.button9);
        devices.setOnClickListener(this);
        devices = (Button) rootView.findViewById(R.id.index);
        devices.setOnClickListener(this);
        devices = (Button) rootView.findViewById(R.id.Ch_list);
        devices.setOnClickListener(this);
        devices = (Button) rootView.findViewById(R.id.Ok_Up);
        devices.setOnClickListener(this);
        devices = (Button) rootView.findViewById(R.id.volume_UP);
        devices.setOnClickListener(this);
        devices = (Button) rootView.findViewById(R.id.channel_UP);
        devices.setOnClickListener(this);
        devices = (Button) rootView.findViewById(R.id.Ok_left);
        devices.setOnClickListener(this);
        devices = (Button) rootView.findViewById(R.id.Ok);
        devices.setOnClickListener(this);
        devices = (Button) rootView.findViewById(R.id.Ok_right);
        devices.setOnClickListener(this);
        devices = (Button) rootView.findViewById(R.id.volume_DOWN);
        devices.setOnClickListener(this);
        devices = (Button) rootView.findViewById(R.id.channel_DOWN);
        devices.setOnClickListener(this);
        devices = (Button) rootView.findViewById(R.id.OK_Down);
        devices.setOnClickListener(this);
        devices = (Button) rootView.findViewById(R.id.menu_full);
        devices.setOnClickListener(this);
        devices = (Button) rootView.findViewById(R.id.red);
        devices.setOnClickListener(this);
        devices = (Button) rootView.findViewById(R.id.green);
        devices.setOnClickListener(this);
        devices = (Button) rootView.findViewById(R.id.blue);
        devices.setOnClickListener(this);
        devices = (Button) rootView.findViewById(R.id.yellow);
        devices.setOnClickListener(this);

        // Keyed by view id. Each value is the output of convertPronto, so the device-specific
        // scaling is fixed once, when the view is created.
        patternsByButtonId = new SparseArray<>();
        // All ten codes share the header "0000 006D 0022 0022", so all get the same converted
        // frequency. Only the later count pairs differ between buttons.
        patternsByButtonId.put(R.id.powerOnOff, convertPronto("0000 006D 0022 0022 0156 00A9 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 05A4 0156 00A9"));
        patternsByButtonId.put(R.id.mute, convertPronto("0000 006D 0022 0022 0156 00A9 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 05A3 0156 00A9"));
        patternsByButtonId.put(R.id.volume_UP, convertPronto("0000 006D 0022 0022 0156 00A9 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 05A4 0156 00A9"));
        patternsByButtonId.put(R.id.volume_DOWN, convertPronto("0000 006D 0022 0022 0156 00A9 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 05A4 0156 00A9"));
        patternsByButtonId.put(R.id.menu_full, convertPronto("0000 006D 0022 0022 0156 00A9 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 05A4 0156 00A9"));
        patternsByButtonId.put(R.id.Ok, convertPronto("0000 006D 0022 0022 0156 00A9 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 05A4 0156 00A9"));
        patternsByButtonId.put(R.id.Ok_left, convertPronto("0000 006D 0022 0022 0156 00A9 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 05A4 0156 00A9"));
        patternsByButtonId.put(R.id.Ok_right, convertPronto("0000 006D 0022 0022 0156 00A9 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 05A4 0156 00A9"));
        patternsByButtonId.put(R.id.Ok_Up, convertPronto("0000 006D 0022 0022 0156 00A9 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 05A3 0156 00A9"));
        patternsByButtonId.put(R.id.OK_Down, convertPronto("0000 006D 0022 0022 0156 00A9 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 05A4 0156 00A9"));

        // Runs after hasConsumerIr is set, so below API 19 initIrda, which dereferences the
        // service, is only reached when the service exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else {
            // The SDK check repeats the else branch's condition. Only devices that have the
            // "irda" service get the reflective irda setup.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && this.hasConsumerIr) {
                // get an irdaManager and try to find the available methods using reflection
                initIrda();
            }
        }
        return rootView;
    }
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View button) {
        // A null result means the button has no code, and nothing is sent.
        String pattern = patternsByButtonId.get(button.getId());
        if (pattern != null && this.hasConsumerIr) {
            // prepare the pattern to send
            String[] values = pattern.split(",");
            // The converted string ends with a comma, but String.split drops trailing empty
            // strings. A string of a frequency plus 68 counts therefore yields 69 parts, and
            // newValues gets 68 ints.
            int[] newValues = new int[values.length - 1];
            // First item in the values array is the pattern frequency
            // So it has to be skipped
            for (int i = 0; i < newValues.length; i++) {
                newValues[i] = Integer.parseInt(values[i + 1]);
                Log.d("PATTERN", values[i + 1]);
            }
            try {
                // send the pattern
                consumerIrManager.transmit(Integer.parseInt(values[0]), newValues);
                Log.d("FREQ", values[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    private void sendIrdaCommand(View button) {
        // Looks up the same map as transmitIr, so the command is a comma-separated string, not the
        // Pronto hex.
        String command = patternsByButtonId.get(button.getId());
        // This path is only reached below API 19 and only when hasConsumerIr is set (the
        // "irda" service exists), which mirrors the condition under which initIrda runs.
        if (command != null && this.hasConsumerIr && writeIrsendMethod != null) {
            // send the command
            try {
                // The pattern passed here is the same comma-separated string built for
                // ConsumerIrManager, not raw Pronto. If initIrda failed to find the method,
                // writeIrsendMethod is null and the guard above skips this call.
                writeIrsendMethod.invoke(irdaManager, command);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    protected String convertPronto(String pattern) {
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and the
        // remove calls below would throw UnsupportedOperationException.
        List<String> values = new ArrayList(Arrays.asList(pattern.split(" ")));
        // Drops the leading "0000" token. The pattern must have at least four space-separated hex
        // tokens, or a later remove throws.
        values.remove(0);
        // Get the frequency code (first item in the array)
        int frequencyCode = Integer.parseInt(values.remove(0), 16);
        // Remove the next two values they are not used in the conversion
        values.remove(0);
        values.remove(0);
        // Calculate the convested frequency
        double convertedFrequency = 1000000 / (frequencyCode * 0.241246);
        for (int i = 0; i < values.size(); i++) {
            // On API 19 before 4.4.3 (not HTC) the hex counts are written as plain decimal counts.
            // On later API 19 releases, API 20+ and HTC devices each count is multiplied by 26. On
            // other pre-19 devices they are written as plain decimal counts too.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Every token is parsed as hex. For example "0156" becomes 342 and "0014" becomes
                // 20; a non-hex token throws NumberFormatException out of onCreateView.
                values.set(i, Integer.toString(Integer.parseInt(values.get(i), 16)));
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    // With the 26 multiplier, "0156" becomes 8892, "00A9" 4394, "0014" 520 and
                    // "0040" 1664.
                    values.set(i, Integer.toString(Integer.parseInt(values.get(i), 16) * 26));
                } else {
                    values.set(i, Integer.toString(Integer.parseInt(values.get(i), 16)));
                }
            }
        }
        // Add the converted frequency once again as the first value
        values.add(0, Integer.toString((int) convertedFrequency));
        // Concatenate result with a comma as the separator
        String newPattern = "";
        for (String value : values) {
            // Each value, the last included, is followed by a comma. The sample header gives
            // "38028,8892,4394,520,..." ending in ",".
            newPattern += value + ",";
        }
        return newPattern;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Fetched on API 19+ whether or not hasConsumerIr is true; transmitIr only uses it when
        // the flag is set.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }


    public void initIrda() {
        // Only called when getSystemService("irda") was non-null in onCreateView, so getClass
        // below has an object to work on.
        irdaManager = getActivity().getSystemService("irda");
        Class irdaClass = irdaManager.getClass();
        Class[] irdaArgs = new Class[1];
        irdaArgs[0] = String.class;
        try {
            // getMethod only finds public methods, including inherited ones, taking exactly one
            // String. On NoSuchMethodException the field stays null and no IR is ever sent on that
            // device.
            writeIrsendMethod = irdaClass.getMethod("write_irsend", irdaArgs);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // Only defers to the base class; all setup happens in onCreateView.
        super.onResume();
    }
}
