/*
 * Turns a fixed set of Pronto hex codes into comma-separated IR patterns, one per remote button,
 * and sends the matching pattern when a button is clicked. onCreateView inflates the flipper
 * layout, wires the buttons to onClick, fills buttonPatterns through buildIrPattern, and picks an
 * IR back end: ConsumerIrManager from SDK 19 (KitKat) on, or the "irda" system service reached by
 * reflection below it. onClick routes by SDK level to transmitPattern or sendIrdaCommand. Both
 * read the shared buttonPatterns map and the hasConsumerIr flag, so onCreateView must have run
 * before any click. Every seventh click on SDK 19 and above also logs a Firebase Analytics event.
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
 * Acts as the click listener for every remote button; only the flipper button has its own
 * listener, which pages the ViewFlipper instead of sending IR.
 */
public class RemoteControlFragment73 extends Fragment implements View.OnClickListener {

    // Maps button ids to IR patterns
    SparseArray<String> buttonPatterns;

    // ConsumerIrManager support
    ConsumerIrManager consumerIrManager;
    /**
     * Set in onCreateView. On SDK 19+ it means the device reports the consumer IR feature; below
     * 19 it means an "irda" system service exists. Both send paths check it before sending.
     */
    Boolean hasConsumerIr;

    // Reflection access to the IRDA service
    Method irsendMethod;
    /**
     * Kept so the reflected write_irsend can be invoked on this instance; set only by
     * initIrdaService.
     */
    Object irdaService;
    FirebaseAnalytics analytics;


    ViewFlipper viewFlipper;
    Button flipperButton;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    View rootView;
    /**
     * Counts clicks on IR buttons for analytics; set back to 0 each time onCreateView runs.
     */
    int clickCount;

    // Native IR support
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View v) {
        // The clicked view's id selects the pattern; a view with no entry gives null, and nothing
        // is sent.
        String pattern = buttonPatterns.get(v.getId());

        if (pattern != null && hasConsumerIr) {
            // The pattern ends with a comma, but String.split drops trailing empty strings. For
            // the power code's 26 durations, splitPattern therefore has 27 entries: the carrier
            // frequency first, then the durations.
            String[] splitPattern = pattern.split(",");
            // One slot fewer than splitPattern, because element 0 is the frequency, not a
            // duration.
            int[] irSignal = new int[splitPattern.length - 1];


            for (int i = 0; i < irSignal.length; i++) {
                // Shifted by one to skip the frequency. The values are the counts from
                // buildIrPattern, already scaled by 26 on SDK 19 from 4.4.3 on.
                irSignal[i] = Integer.parseInt(splitPattern[i + 1]);
                Log.d("PATTERN", splitPattern[i + 1]);
            }
            try {
                // Sends the same frequency and durations twice in a row, so one click emits the
                // signal two times. An IllegalArgumentException from either call is printed and
                // ends the click there.
                consumerIrManager.transmit(Integer.parseInt(splitPattern[0]), irSignal);
                consumerIrManager.transmit(Integer.parseInt(splitPattern[0]), irSignal);
                Log.d("FREQ", splitPattern[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    // Pre-KitKat IRDA service support via reflection
    private void sendIrdaCommand(View v) {
        String pattern = buttonPatterns.get(v.getId());

        if (pattern != null && hasConsumerIr && irsendMethod != null) {
            try {
                // The whole comma-separated string, frequency first and with its trailing comma,
                // is passed as the single String argument. Any failure of the reflective call is
                // printed and the click is otherwise ignored; this includes an exception thrown
                // inside write_irsend, which arrives wrapped as InvocationTargetException.
                irsendMethod.invoke(irdaService, pattern);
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
     * Converts one space-separated Pronto hex code into "frequency,duration,...," form. It drops
     * the four header words, keeping word 1 as the frequency code, converts each remaining hex
     * word by the device rules below, then prepends the derived frequency. Input with fewer than
     * four words throws IndexOutOfBoundsException from remove(0).
     */
    protected String buildIrPattern(String irCommand) {
        /* Pronto hex code:
         *
         * Word 0 = 0000 constant
         * Word 1 = Frequency code
         * Word 2 = Number of signal pairs in sequence 1
         * Word 3 = Number of signal pairs in sequence 2
         * Remaining words = on/off durations (hex)
         */
        List<String> irHexStrings = new ArrayList<>(Arrays.asList(irCommand.split(" ")));
        String irPattern;

        // Each remove(0) shifts the list left, so the next header word is always at index 0.
        irHexStrings.remove(0); // remove constant

        // Carrier frequency code
        int frequency = Integer.parseInt(irHexStrings.remove(0), 16);
        // Words 2 and 3, the pair counts, are discarded. The number of durations sent is whatever
        // words remain, 26 for the power code.
        irHexStrings.remove(0);
        irHexStrings.remove(0);

        // Each remaining Pronto word is a count of carrier cycles. On SDK 19 from 4.4.3, SDK 20+
        // and HTC it is multiplied by 26, so 0x0018 = 24 becomes 624 and 0x0060 = 96 becomes 2496.
        // On SDK 19 before 4.4.3 and on any other pre-19 device it is converted to decimal only, so
        // 0x0018 stays 24.
        for (int i = 0; i < irHexStrings.size(); i++) {
            // SDK 19 before 4.4.3: plain decimal values; later releases or HTC: values scaled by 26

            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // RELEASE is compared as a string, so "4.4.2" sorts before "4.4.3" and takes this
                // branch while "4.4.4" does not. The condition depends only on the device, so
                // every word of one code takes the same branch.
                int current = Integer.parseInt(irHexStrings.get(i), 16);
                irHexStrings.set(i, Integer.toString(current));

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                int current = Integer.parseInt(irHexStrings.get(i), 16);
                // With this scaling 0x0404 = 1028 becomes 26728. The int product cannot overflow
                // for four-digit hex words, since the largest, 0xFFFF, gives 1703910.
                int pulse = current * 26;
                irHexStrings.set(i, Integer.toString(pulse));
            } else {
                // Reached only below SDK 19 on non-HTC devices; it gives plain decimal counts, as
                // the first branch does.
                int current = Integer.parseInt(irHexStrings.get(i), 16);
                irHexStrings.set(i, Integer.toString(current));
            }
        }

        // Derives the value that transmitPattern later parses as the carrier frequency. With code
        // 0x0068 = 104 this is 1e6 / (104 * 0.241246) = 1e6 / 25.0896 ≈ 39857.2, truncated to
        // 39857 by the cast. A code of 0 divides by zero in double arithmetic, giving Infinity,
        // which the int cast turns into Integer.MAX_VALUE.
        double period = 1e6 / (frequency * 0.241246);

        String frequencyString = Integer.toString((int) period);
        // Inserted at index 0 so the frequency leads the pattern. transmitPattern relies on this
        // by reading element 0, and sendIrdaCommand passes the string whole.
        irHexStrings.add(0, frequencyString);
        irPattern = "";

        for (String hex : irHexStrings) {
            // Every value, the last included, gets a trailing comma; transmitPattern's split
            // discards the empty piece after it.
            irPattern += hex + ",";
        }
        return irPattern;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Needs the fragment attached to an activity. The manager is fetched on every SDK 19+
        // device, but it is used only when hasConsumerIr is true.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrdaService() {
        // Called only after this same lookup has returned non-null to set hasConsumerIr, so
        // getClass is not run on null.
        irdaService = getActivity().getSystemService("irda");
        Class<?> irdaServiceClass = irdaService.getClass();
        Class<?>[] paramType = {String.class};
        try {
            // Looks up a public method named write_irsend that takes one String. If it is absent,
            // the exception is printed and irsendMethod keeps its prior value, which is null on
            // first setup.
            irsendMethod = irdaServiceClass.getMethod("write_irsend", paramType);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Counted before the SDK check, so both branches increment it, but only the SDK 19+ branch
        // resets and reports it.
        clickCount++;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            transmitPattern(v);
            // On the seventh click the counter returns to 0 and one JOIN_GROUP event is logged, so
            // clicks 7, 14 and 21 each produce an event. The item id is the activity's local class
            // name with "_RC" appended.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle analyticsItemClicks = new Bundle();
                analyticsItemClicks.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                analyticsItemClicks.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, analyticsItemClicks);
            }

        }else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT ) {
            // Below SDK 19 the reflected irda path is used instead, and no analytics event is
            // logged.
            sendIrdaCommand(v);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Inflated without attaching to the container; the returned view is added by the fragment
        // framework.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        // Analytics must be ready before any click, since onClick logs through it.
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;

        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // The platform fade animations are set as the in and out animations, so each showNext
        // fades the current child out and the next one in.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        flipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });

        // Uses the feature flag on SDK 19+ and the presence of the "irda" service below it. This
        // single flag gates both send paths and initIrdaService.
        hasConsumerIr = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)
                : getActivity().getSystemService("irda") != null;

        // Each IR button gets this fragment as its listener. An id wired here needs a matching
        // buttonPatterns entry below, or its clicks send nothing.
        Button mute = (Button) rootView.findViewById(R.id.mute);
        mute.setOnClickListener(this);
        Button popUpMenu3 = (Button) rootView.findViewById(R.id.powerOnOff);
        popUpMenu3.setOnClickListener(this);

        Button popupAV = (Button) rootView.findViewById(R.id.buttonAV);
        popupAV.setOnClickListener(this);
        Button zero0 = (Button) rootView.findViewById(R.id.button0);
        zero0.setOnClickListener(this);
        Button one1 = (Button) rootView.findViewById(R.id.button1);
        one1.setOnClickListener(this);
        Button two2 = (Button) rootView.findViewById(R.id.button2);
        two2.setOnClickListener(this);
        Button three3 = (Button) rootView.findViewById(R.id.button3);
        three3.setOnClickListener(this);
        Button four4 = (Button) rootView.findViewById(R.id.button4);
        four4.setOnClickListener(this);
        Button five5 = (Button) rootView.findViewById(R.id.button5);
        five5.setOnClickListener(this);
        Button six6 = (Button) rootView.findViewById(R.id.button6);
        six6.setOnClickListener(this);
        Button seven7 = (Button) rootView.findViewById(R.id.button7);
        seven7.setOnClickListener(this);
        Button eight8 = (Button) rootView.findViewById(R.id.button8);
        eight8.setOnClickListener(this);
        Button nine9 = (Button) rootView.findViewById(R.id.button9);
        nine9.setOnClickListener(this);
        //index
        Button index = (Button) rootView.findViewById(R.id.index);
        index.setOnClickListener(this);
        // channel list
        Button channel_List = (Button) rootView.findViewById(R.id.Ch_list);
        channel_List.setOnClickListener(this);
        // OK_UP
        Button ok_up = (Button) rootView.findViewById(R.id.Ok_Up);
        ok_up.setOnClickListener(this);
        // VOL+
        Button volume_up= (Button) rootView.findViewById(R.id.volume_UP);
        volume_up.setOnClickListener(this);
        // CH+
        Button channel_up = (Button) rootView.findViewById(R.id.channel_UP);
        channel_up.setOnClickListener(this);
        // OK_LEFT
        Button ok_left= (Button) rootView.findViewById(R.id.Ok_left);
        ok_left.setOnClickListener(this);
        // OK
        Button ok= (Button) rootView.findViewById(R.id.Ok);
        ok.setOnClickListener(this);
        // OK_RIGHT
        Button ok_right = (Button) rootView.findViewById(R.id.Ok_right);
        ok_right.setOnClickListener(this);
        // VOL-
        Button volume_down= (Button) rootView.findViewById(R.id.volume_DOWN);
        volume_down.setOnClickListener(this);
        // CH-
        Button channel_Down= (Button) rootView.findViewById(R.id.channel_DOWN);
        channel_Down.setOnClickListener(this);
        // OK_DOWN
        Button ok_down = (Button) rootView.findViewById(R.id.OK_Down);
        ok_down.setOnClickListener(this);
        // menu
        Button menu_full = (Button) rootView.findViewById(R.id.menu_full);
        menu_full.setOnClickListener(this);
        // red
        Button red_colour = (Button) rootView.findViewById(R.id.red);
        red_colour.setOnClickListener(this);
        // green
        Button green_colour = (Button) rootView.findViewById(R.id.green);
        green_colour.setOnClickListener(this);
        // blue
        Button blue_colour = (Button) rootView.findViewById(R.id.blue);
        blue_colour.setOnClickListener(this);
        // yellow
        Button yellow_colour = (Button) rootView.findViewById(R.id.yellow);
        yellow_colour.setOnClickListener(this);

        // Patterns are converted once, here, with the device-specific scaling of buildIrPattern,
        // so onClick only looks them up.
        buttonPatterns = new SparseArray<String>();

        // All codes below share the same header words, so each yields the same leading frequency
        // value, 39857, and differs only in its durations.
        buttonPatterns.put(R.id.powerOnOff, buildIrPattern(
                "0000 0068 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0404"));
        buttonPatterns.put(R.id.mute, buildIrPattern(
                "0000 0068 0000 000D 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041C"));
        buttonPatterns.put(R.id.buttonAV, buildIrPattern(
                "0000 0068 0000 000D 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03D4"));
        buttonPatterns.put(R.id.button1, buildIrPattern(
                "0000 0068 0000 000D 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 044C"));

        buttonPatterns.put(R.id.button2, buildIrPattern(
                "0000 0068 0000 000D 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0434"));

        buttonPatterns.put(R.id.button3, buildIrPattern(
                "0000 0068 0000 000D 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0434"));

        buttonPatterns.put(R.id.button4, buildIrPattern(
                "0000 0068 0000 000D 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041C"));

        buttonPatterns.put(R.id.button5, buildIrPattern(
                "0000 0068 0000 000D 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0434"));


        buttonPatterns.put(R.id.button6, buildIrPattern(
                "0000 0068 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041C"));

        buttonPatterns.put(R.id.button7, buildIrPattern(
                "0000 0068 0000 000D 0060 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041C"));

        buttonPatterns.put(R.id.button8, buildIrPattern(
                "0000 0068 0000 000D 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0404"));

        buttonPatterns.put(R.id.button9, buildIrPattern(
                "0000 0068 0000 000D 0060 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0434"));

        buttonPatterns.put(R.id.button0, buildIrPattern(
                "0000 0068 0000 000D 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041C"));

        buttonPatterns.put(R.id.index, buildIrPattern(
                "0000 0068 0000 000D 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0434"));

        buttonPatterns.put(R.id.Ch_list, buildIrPattern(
                "0000 0068 0000 000D 0060 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041C"));

        buttonPatterns.put(R.id.volume_UP, buildIrPattern(
                "0000 0068 0000 000D 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041C"));

        buttonPatterns.put(R.id.volume_DOWN, buildIrPattern(
                "0000 0068 0000 000D 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0404"));

        buttonPatterns.put(R.id.channel_UP, buildIrPattern(
                "0000 0068 0000 000D 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0434"));

        buttonPatterns.put(R.id.channel_DOWN, buildIrPattern(
                "0000 0068 0000 000D 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041C"));

        buttonPatterns.put(R.id.menu_full, buildIrPattern(
        "0000 0068 0000 000D 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041C"));

        buttonPatterns.put(R.id.Ok, buildIrPattern(
                "0000 0068 0000 000D 0060 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03EC"));

        buttonPatterns.put(R.id.Ok_left, buildIrPattern(
                "0000 0068 0000 000D 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0404"));

        buttonPatterns.put(R.id.Ok_right, buildIrPattern(
                "0000 0068 0000 000D 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03EC"));

        buttonPatterns.put(R.id.Ok_Up, buildIrPattern(
                "0000 0068 0000 000D 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03EC"));

        buttonPatterns.put(R.id.OK_Down, buildIrPattern(
                "0000 0068 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03D4"));

        buttonPatterns.put(R.id.red, buildIrPattern(
                "0000 0068 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0404"));

        buttonPatterns.put(R.id.green, buildIrPattern(
                "0000 0068 0000 000D 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03EC"));

        buttonPatterns.put(R.id.blue, buildIrPattern(
                "0000 0068 0000 000D 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03EC"));

        buttonPatterns.put(R.id.yellow, buildIrPattern(
                "0000 0068 0000 000D 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03EC"));

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {

            // Runs on every SDK 19+ device before the view is returned, so consumerIrManager is in
            // place for the first click.
            initConsumerIr();
        }

        // The irda path is set up only when the device has the "irda" service. Otherwise
        // irsendMethod stays null, and sendIrdaCommand skips the call because of its hasConsumerIr
        // check.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT && hasConsumerIr) {
            initIrdaService();
        }

        return rootView;
    }

    @Override
    public void onResume() {
        // Only delegates to the superclass, so the manager and patterns set up in onCreateView
        // stay in use across resumes.
        super.onResume();
    }
}
