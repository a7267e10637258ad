/*
 * Turns the remote buttons of a fragment's layout into infrared transmissions. onCreateView
 * inflates the layout and registers this fragment as the click listener of each remote button. It
 * then fills irPatterns with each button's Pronto code, converted once by convertProntoCode into a
 * comma-separated frequency-and-durations string. Last, it prepares either the ConsumerIrManager
 * (API 19 and up) or the reflected irda service (older releases). onClick picks the send path by
 * API level: transmitConsumerIr parses the string into a frequency and an int array, while
 * sendViaIrda hands the string unchanged to the reflected write_irsend method. A separate flip
 * button only pages the ViewFlipper, and every seventh click on API 19 and up is logged to
 * Firebase Analytics.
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
 * One onClick serves every remote button and tells them apart only by view id, through the
 * irPatterns lookup.
 */
public class IrRemoteFragment34 extends Fragment implements View.OnClickListener{
    /**
     * Maps a button's view id to its converted code string; built in onCreateView before the view
     * is returned.
     */
    SparseArray<String> irPatterns;
    /**
     * Only assigned on API 19 and up, by initConsumerIr.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Boxed flag that must be set before either send method runs, since both unbox it;
     * onCreateView sets it before any button can be clicked.
     */
    Boolean hasIrEmitter;
    /**
     * Reflected write_irsend(String) of irdaService; stays null on API 19 and up, and when the
     * lookup in initIrda fails.
     */
    Method writeIrsendMethod;
    View rootView;
    // Declare variables
    Button flipButton;
    /**
     * Holds the layout's pages; the flip button cycles them with the fade animations below.
     */
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Object returned by the "irda" system service; only used through reflection.
     */
    Object irdaService;
    /**
     * Counts remote-button clicks; on API 19 and up it is reset to 0 each time it reaches 7.
     */
    int clickCount;
    FirebaseAnalytics analytics;

    /**
     * Only reached from onClick on API 19 and up.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitConsumerIr(View view) {
        // A view with no entry yields null, and then nothing is sent.
        String iraPattern = irPatterns.get(view.getId());
        if (iraPattern != null) {
            if (hasIrEmitter) {
                // The string is "frequency,d1,d2,...,"; String.split drops the trailing empty
                // token left by the final comma, so no empty string reaches parseInt.
                String[] irdata = iraPattern.split(",");
                // Element 0 is the carrier frequency, so the duration array is one shorter than
                // the split result.
                int[] irdat = new int[irdata.length - 1];
                for (int i = 0; i < irdat.length; i++) {
                    // Offset by one to skip the frequency.
                    irdat[i] = Integer.parseInt(irdata[i + 1]);
                    Log.d("PATTERN",irdata[i+1]);
                }
                try {
                    // ConsumerIrManager.transmit takes the carrier in hertz and alternating on/off
                    // durations in microseconds; an IllegalArgumentException from it is only
                    // printed, so the user sees no error.
                    consumerIrManager.transmit(Integer.parseInt(irdata[0]), irdat);
                    // Logged only after transmit returns normally.
                    Log.d("FREQ",irdata[0]);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void sendViaIrda(View view) {
        // Same lookup as transmitConsumerIr; an unmapped view sends nothing.
        String irPatterns2 = irPatterns.get(view.getId());
        if (irPatterns2 != null) {
            // writeIrsendMethod is null when initIrda was not called or did not find the method,
            // and then the click is ignored.
            if (hasIrEmitter && writeIrsendMethod != null) {
                try {
                    // The whole converted string, leading frequency and trailing comma included,
                    // is passed as the single String argument; reflection failures are only
                    // printed.
                    writeIrsendMethod.invoke(irdaService, irPatterns2);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
            }

            // Converts a Pronto hex code into "frequency,duration,duration,..." form
            protected String convertProntoCode(String pronto) {
        // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList to allow the
        // remove calls below. Words must be separated by exactly one space; a doubled space yields
        // an empty word that parseInt rejects with NumberFormatException, and a string shorter
        // than four words throws from remove.
        List<String> parts = new ArrayList<>(Arrays.asList(pronto.split(" ")));
        // Drops the first word, which marks a raw Pronto code and is not part of the output.
        parts.remove(0);
        // The second word is the Pronto frequency divisor in hex.
        int carrierFrequency = Integer.parseInt(parts.remove(0), 16);
        // Multiplying by 0.241246 gives the carrier period in microseconds, and 1000000 divided by
        // it gives hertz, truncated by the int cast. For 006D (109): 109 × 0.241246 ≈ 26.296 µs,
        // and 1000000 / 26.296 ≈ 38028 Hz.
        carrierFrequency = (int) (1000000 / (carrierFrequency * 0.241246));
        // The third and fourth words count the burst pairs of the once-only and repeat sequences;
        // both are discarded, so the two sequences go out back to back as one pattern. With 0022
        // and 0002 that is 34 + 2 pairs, leaving 72 duration words.
        parts.remove(0);
        parts.remove(0);
        // Converts each remaining word in place; the frequency was already removed, so it is never
        // scaled.
        for (int i = 0; i < parts.size(); i++) {
            // API 19 before 4.4.3 receives the raw burst counts in decimal. Later API 19+ and HTC
            // devices receive each count × 26. For example, 0x0010 (16) becomes 416. On any other device
            // (below API 19), the words become plain decimal counts for the irda service.
            if (isEarlyKitKat() && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                parts.set(i, Integer.toString((Integer.parseInt(parts.get(i), 16))));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                parts.set(i, Integer.toString((Integer.parseInt(parts.get(i), 16) * 26)));
            } else {
                // Only non-HTC devices below API 19 reach this branch.
                parts.set(i, Integer.toString((Integer.parseInt(parts.get(i), 16))));
            }
        }
        // The frequency is put back at the front only after the loop, so it is the sole value not
        // taken from hex.
        parts.add(0, Integer.toString(carrierFrequency));
        // Every element is followed by a comma, so the result ends with one. For the power code on
        // a scaling device it begins "38028,8892,4446," (0x0156 = 342 × 26, 0x00AB = 171 × 26); on
        // a decimal device it begins "38028,342,171,".
        String irSend = "";
        for (String s : parts) {
            irSend = irSend + s + ",";
        }
        return irSend;
    }

    /**
     * True only for API 19 with release "4.4" exactly or starting with "4.4.1" or "4.4.2"; a null
     * release gives false. A device reporting "4.4.4" on API 19 gets false and so takes the
     * scaling branch in convertProntoCode.
     */
    private static boolean isEarlyKitKat() {
        String release = Build.VERSION.RELEASE;
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && release != null
                && (release.equals("4.4") || release.startsWith("4.4.1") || release.startsWith("4.4.2"));
    }

    /**
     * Called from onCreateView only when the API level is 19 or higher.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Needs an attached activity, as getActivity is used; it runs even without an emitter, and
        // the manager is then left unused because transmitConsumerIr checks hasIrEmitter first.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Only called below API 19 and only when hasIrEmitter is true.
     */
    public void initIrda() {
        // "irda" is not a public Context constant. getClass on the next line would throw
        // NullPointerException on a null service, which the caller avoids: below API 19,
        // hasIrEmitter is true only when this same lookup returned non-null.
        irdaService = getActivity().getSystemService("irda");
        Class service = irdaService.getClass();
        Class[] s = new Class[1];
        s[0] = String.class;
        try {
            // Looks up a public write_irsend(String); on NoSuchMethodException the field stays
            // null and sendViaIrda ignores clicks.
            writeIrsendMethod = service.getMethod("write_irsend", s);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onClick(View v){
        // Counts clicks on any remote button at every API level, though only the API 19 and up
        // branch reads or resets it.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The code string was already scaled for this device when irPatterns was built, so it
            // is sent as stored.
            transmitConsumerIr(v);

            if (clickCount==7) { // Record every 7th click as remote button clicks using analytics
                // Reset before logging, so the next event needs seven more clicks.
                clickCount =0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the activity's class name relative to the package, followed by
                // "_RC".
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName()+"_RC");
                // Sent as the standard JOIN_GROUP event with the group and item ids above.
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // The two branches split on the same API level, so exactly one send path runs per
            // click.
            sendViaIrda(v);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        // Needs the context, so the fragment must be attached when the view is created.
        analytics = FirebaseAnalytics.getInstance(getContext()); // Set up analytics
        // Reset whenever the view is recreated, so a partial count toward 7 is dropped.
        clickCount =0;
        // Locate the Buttons in view_flipper.xml
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        // Pages of the flipper are switched only by the flip button; remote buttons on any page
        // share this fragment as their listener.
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);


        // Create fade in and fade out animations
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        // Both animations are set once here and apply to every showNext call.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // Capture button clicks
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Show next view
                viewFlipper.showNext();
            }
        });
        // Decided before any click can arrive. On API 19 and up it is the package manager's
        // consumer IR feature; below that it is whether the "irda" service exists.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;

        // Each remote button gets this fragment as listener, and onClick routes by view id, so a
        // button added here needs a matching irPatterns entry or its clicks send nothing.
        Button btn = (Button) rootView.findViewById(R.id.mute);
        btn.setOnClickListener(this);

        btn = (Button) rootView.findViewById(R.id.powerOnOff);
        btn.setOnClickListener(this);

        btn = (Button) rootView.findViewById(R.id.buttonAV);
        btn.setOnClickListener(this);

        btn = (Button) rootView.findViewById(R.id.button0);
        btn.setOnClickListener(this);

        btn = (Button) rootView.findViewById(R.id.button1);
        btn.setOnClickListener(this);

        btn = (Button) rootView.findViewById(R.id.button2);
        btn.setOnClickListener(this);

        btn = (Button) rootView.findViewById(R.id.button3);
        btn.setOnClickListener(this);

        btn = (Button) rootView.findViewById(R.id.button4);
        btn.setOnClickListener(this);

        btn = (Button) rootView.findViewById(R.id.button5);
        btn.setOnClickListener(this);

        btn = (Button) rootView.findViewById(R.id.button6);
        btn.setOnClickListener(this);

        btn = (Button) rootView.findViewById(R.id.button7);
        btn.setOnClickListener(this);

        btn = (Button) rootView.findViewById(R.id.button8);
        btn.setOnClickListener(this);

        btn = (Button) rootView.findViewById(R.id.button9);
        btn.setOnClickListener(this);

        btn = (Button) rootView.findViewById(R.id.index);
        btn.setOnClickListener(this);


        btn = (Button) rootView.findViewById(R.id.Ch_list);
        btn.setOnClickListener(this);

        btn = (Button) rootView.findViewById(R.id.Ok_Up);
        btn.setOnClickListener(this);

        btn = (Button) rootView.findViewById(R.id.volume_UP);
        btn.setOnClickListener(this);

        btn = (Button) rootView.findViewById(R.id.channel_UP);
        btn.setOnClickListener(this);

        btn = (Button) rootView.findViewById(R.id.Ok_left);
        btn.setOnClickListener(this);

        btn = (Button) rootView.findViewById(R.id.Ok);
        btn.setOnClickListener(this);

        btn = (Button) rootView.findViewById(R.id.Ok_right);
        btn.setOnClickListener(this);


        btn = (Button) rootView.findViewById(R.id.volume_DOWN);
        btn.setOnClickListener(this);

        btn = (Button) rootView.findViewById(R.id.channel_DOWN);
        btn.setOnClickListener(this);

        btn = (Button) rootView.findViewById(R.id.OK_Down);
        btn.setOnClickListener(this);

        btn = (Button) rootView.findViewById(R.id.menu_full);
        btn.setOnClickListener(this);

        btn = (Button) rootView.findViewById(R.id.red);
        btn.setOnClickListener(this);

        btn = (Button) rootView.findViewById(R.id.green);
        btn.setOnClickListener(this);

        btn = (Button) rootView.findViewById(R.id.blue);
        btn.setOnClickListener(this);

        btn = (Button) rootView.findViewById(R.id.yellow);
        btn.setOnClickListener(this);
        // Created later than the listeners but still before the view is returned, so no click can
        // find it null.
        irPatterns = new SparseArray<String>();

        // Each code is converted once here, so the device and version checks in convertProntoCode
        // decide the stored durations for the fragment's lifetime.
        irPatterns.put(R.id.powerOnOff, convertProntoCode("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 05CD 0155 0055 0016 05CD"));
        irPatterns.put(R.id.mute, convertProntoCode(
                "0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 05CF 0156 0055 0016 0E45"));

        irPatterns.put(R.id.buttonAV, convertProntoCode(
                        "0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 05CF 0157 0055 0015 05CF"));

        irPatterns.put(R.id.button1, convertProntoCode(
                "0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 05CF 0156 0055 0016 05CF"));

        irPatterns.put(R.id.button2, convertProntoCode(
                "0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0015 05C7 0154 0055 0016 05C7"));

        irPatterns.put(R.id.button3, convertProntoCode(
                "0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05CD 0155 0055 0016 0E42"));

        irPatterns.put(R.id.button4, convertProntoCode(
                "0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05CC 0155 0055 0016 0E3F"));

        irPatterns.put(R.id.button5, convertProntoCode(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 05CE 0155 0055 0016 0E43"));

        irPatterns.put(R.id.button6, convertProntoCode(
                "0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 0040 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 05CE 0156 0055 0015 0E45"));

        irPatterns.put(R.id.button7, convertProntoCode(
                "0000 006E 0022 0002 0154 00AA 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 05C8 0154 0055 0016 0E35"));

        irPatterns.put(R.id.button8, convertProntoCode(
                "0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0015 0016 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05C8 0154 0055 0016 0E33"));

        irPatterns.put(R.id.button9, convertProntoCode(
                "0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 05CD 0155 0055 0016 0E40"));

        irPatterns.put(R.id.button0, convertProntoCode(
                "0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05D0 0156 0055 0016 0E48"));

        irPatterns.put(R.id.index, convertProntoCode(
                "0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05CF 0156 0055 0016 0E46"));

        irPatterns.put(R.id.Ch_list, convertProntoCode(
                "0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05CF 0157 0055 0015 05CF"));

        irPatterns.put(R.id.volume_UP, convertProntoCode(
                "0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05CF 0156 0055 0016 0E46"));

        irPatterns.put(R.id.volume_DOWN, convertProntoCode(
                "0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05CF 0156 0055 0015 0E46"));

        irPatterns.put(R.id.channel_UP, convertProntoCode(
                "0000 006D 0022 0002 0156 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 05CE 0157 0055 0015 05CE"));

        irPatterns.put(R.id.channel_DOWN, convertProntoCode(
                "0000 006E 0022 0002 0155 00AA 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05C8 0154 0055 0015 0E35"));

        irPatterns.put(R.id.menu_full, convertProntoCode(
                "0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05CF 0156 0055 0016 0E47"));

        irPatterns.put(R.id.Ok, convertProntoCode(
                "0000 006E 0022 0002 0155 00AA 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 05C6 0154 0055 0016 05C6"));

        irPatterns.put(R.id.Ok_left, convertProntoCode(
                "0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0015 0016 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 05CF 0156 0055 0016 05CF"));

        irPatterns.put(R.id.Ok_right, convertProntoCode(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05CD 0155 0055 0016 05CD"));

        irPatterns.put(R.id.Ok_Up, convertProntoCode(
                "0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 05CE 0156 0055 0016 05CE"));

        irPatterns.put(R.id.OK_Down, convertProntoCode(
                "0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 05CF 0157 0055 0015 05CF"));

        irPatterns.put(R.id.red, convertProntoCode(
                "0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05CE 0155 0055 0016 05CE"));

        irPatterns.put(R.id.green, convertProntoCode(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 05CE 0155 0055 0016 05CE"));

        irPatterns.put(R.id.blue, convertProntoCode(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05CE 0155 0055 0016 05CE"));

        irPatterns.put(R.id.yellow, convertProntoCode(
                "0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 05D0 0157 0055 0016 05D0"));

        // Done last, after hasIrEmitter is known; the send methods read the objects set up here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Guards initIrda, which would throw on a missing irda service.
            if (hasIrEmitter) {
                initIrda();
            }
        }

        // The same view stays in rootView.
        return rootView;
    }

    /**
     * Only calls super; all IR setup happens in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

}
