/*
 * Shows a TV remote as a fragment whose buttons send infrared codes. onCreateView inflates a
 * flipping layout, makes this fragment the click listener of each remote button, turns each
 * button's Pronto hex code into a comma-separated frequency-and-durations string with
 * buildPatternString, stores it in patterns by view id, and then sets up the IR backend for the
 * running API level. onClick picks the backend by API level: from API 19 transmitPattern parses
 * the string for ConsumerIrManager, and below it sendIrdaCommand hands the string to a reflected
 * write_irsend method on the "irda" system service. Both paths read the shared patterns map and
 * hasConsumerIr flag, so they rely on onCreateView having run first.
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
 * Acts as the one click listener for all 29 remote buttons; the flip button gets its own anonymous
 * listener, so its clicks never reach onClick or clickCount.
 */
public class RemoteControlFragment103 extends Fragment implements View.OnClickListener {
    /**
     * Maps a button's view id to the string built by buildPatternString, such as
     * "36044,832,832,...,85072," for power; an id with no entry makes both send methods return
     * without sending.
     */
    SparseArray<String> patterns;
    ConsumerIrManager consumerIrManager;
    /**
     * Boxed, so it is null until onCreateView sets it; on API 19+ it holds the consumer IR system
     * feature flag, and below API 19 it is overwritten with whether an "irda" service exists.
     */
    Boolean hasConsumerIr;
    View rootView;
    /**
     * Set only by initIrda, together with irService: the public write_irsend(String) method that
     * sendIrdaCommand invokes on that service object.
     */
    Method irsendMethod;
    Object irService;
    FirebaseAnalytics mFirebaseAnalytics;
    ViewFlipper viewFlipper;
    Button flipButton;
    /**
     * Counts remote button clicks; on API 19+ it goes back to 0 each time it reaches 7, when one
     * analytics event is logged.
     */
    int clickCount;
    Animation fadeInAnimation, fadeOutAnimation;


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Splits the stored string on commas: strings[0] is the carrier frequency in Hz and the rest
     * are durations, so the int array is one element shorter than the split. The trailing comma
     * from buildPatternString adds no empty element because String.split drops trailing empty
     * strings. For power this gives frequency 36044 and 22 durations, and the whole pattern is
     * transmitted twice back to back.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View view) {
        String pattern = patterns.get(view.getId());
        if (pattern == null) {
            return;
        }
        // Unboxes the flag, so onCreateView must have set it; without the feature
        // consumerIrManager is never touched and the click sends nothing.
        if (hasConsumerIr) {
            // Argument for transmit must be integer array
            String[] strings = pattern.split(",");
            int[] integers = new int[strings.length - 1];
            for (int i = 0; i < integers.length; i++) {
                integers[i] = Integer.parseInt(strings[i + 1]);// skip the leading frequency
                Log.d("PATTERN", strings[i + 1]);
            }
            // Integer.parseInt on the frequency throws NumberFormatException, a subclass of
            // IllegalArgumentException, so that case is printed here as well as any pattern
            // rejected by transmit.
            try {
                consumerIrManager.transmit(Integer.parseInt(strings[0]), integers);
                consumerIrManager.transmit(Integer.parseInt(strings[0]), integers);
                Log.d("FREQ", strings[0]);

            } catch (IllegalArgumentException e) {

                e.printStackTrace();
            }
        } else {

            if (!hasConsumerIr) {

            }
        }
    }

    /**
     * Pre-API 19 path: passes the whole comma-joined string, frequency first and trailing comma
     * included, as the single String argument of write_irsend. Reflection errors and exceptions
     * raised inside the invoked method are printed, and the click then does nothing more.
     */
    private void sendIrdaCommand(View view) {
        String pattern = patterns.get(view.getId());
        if (pattern == null) {
            return;
        }
        // irsendMethod stays null when initIrda was skipped or the method lookup failed, and then
        // nothing is sent.
        if (hasConsumerIr && irsendMethod != null) {
            try {
                //for irda interface
                irsendMethod.invoke(irService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            if (!hasConsumerIr) {
            }
        }
    }

    /**
     * Takes a space-separated Pronto hex code, drops its four header words while keeping the
     * parsed frequency word, rewrites each remaining burst word as decimal text, scaled or not by
     * device, and puts the carrier frequency in front. The pair count word is discarded, so the
     * number of durations comes from the words themselves: power has 22, giving 23 numbers in the
     * result.
     */
    protected String buildPatternString(String buttonPress) {
        List<String> patternList = new ArrayList<String>(Arrays.asList(buttonPress.split(" ")));
        patternList.remove(0);//format
        // Parsed as hex, so 0073 gives 115, the frequency word every button in this fragment uses.
        int freqNum = Integer.parseInt(patternList.remove(0), 16);//frequency
        patternList.remove(0);//one-time burst pair count
        // Each removal takes index 0, so their order matches the header layout; only burst
        // durations remain afterwards. The loop below compares Build.VERSION.RELEASE as a string,
        // so "4.4" sorts before "4.4.3" and, like "4.4.2", gets unscaled values.
        patternList.remove(0);  //repeat burst pair count
        // If the device is below API 19 and is not HTC, the values become plain decimal counts.
        for (int i = 0; i < patternList.size(); i++) {
            // API 19 before 4.4.3, not HTC: raw hex value
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT
                    && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // On API 19 before 4.4.3 the hex count is only converted to decimal, with no scaling.
                // 0x0020 becomes 32.
                patternList.set(i, Integer.toString(Integer.parseInt(patternList.get(i), 16)));
            }
            // Later API 19, API 20+ and HTC devices: value scaled by 26
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // On later API 19, API 20+ or HTC, each hex count is multiplied by 26. A count of 0x0020 (32)
                // becomes 832 and 0x0CC8 (3272) becomes 85072.
                patternList.set(i, Integer.toString(Integer.parseInt(patternList.get(i), 16) * 26));
            }
            // Below API 19, not HTC: plain decimal value
            else {
                // Same conversion as the first branch: 0x0040 becomes 64, with no multiplication.
                patternList.set(i, Integer.toString(Integer.parseInt(patternList.get(i), 16)));
            }
        }
        // prepend the carrier frequency in Hz computed from the frequency word
        patternList.add(0, Integer.toString((int) ((1000000d / (freqNum * 0.241246)))));
        // For 115 the period is 115 * 0.241246 = 27.743 microseconds and 1000000 / 27.743 is about
        // 36044.7, which the int cast truncates to 36044. The join below puts a comma after every
        // value, giving "36044,832,...," with a trailing comma that transmitPattern's split
        // ignores.
        String patternString = "";
        for (String s : patternList) {
            patternString += s + ",";
        }
        return patternString;
    }

    /**
     * Call only on API 19+
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Needs the fragment attached because of getActivity(); when the device lacks the feature,
        // hasConsumerIr is false and transmitPattern never uses this manager.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Call only when getSystemService("irda") is non-null, as onCreateView ensures, since
     * getClass() is called on the result. getMethod finds public methods only; on
     * NoSuchMethodException irsendMethod keeps its old value, null on first use, and
     * sendIrdaCommand then sends nothing.
     */
    public void initIrda() {
        irService = getActivity().getSystemService("irda");
        Class<?> irdaClass = irService.getClass();
        Class<?>[] argTypes = new Class<?>[1];
        argTypes[0] = String.class;
        try {
            irsendMethod = irdaClass.getMethod("write_irsend", argTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each click on a remote button raises clickCount before sending; the API level, not
     * hasConsumerIr, chooses the backend, and each send method then checks the flag itself.
     */
    @Override
    public void onClick(View view) {
        clickCount = clickCount + 1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitPattern(view);
            // On API 19+ one join_group event is logged per seven clicks, at clicks 7, 14 and so
            // on, with item_id set to the activity's local class name plus "_RC". Below API 19 the
            // counter is never reset and no event is logged.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                params.putString("item_id", getActivity().getLocalClassName() + "_RC");
                mFirebaseAnalytics.logEvent("join_group", params);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrdaCommand(view);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false, since the fragment attaches the returned view to its
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());

        //Log counter
        clickCount = 0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);    //button to flip upon
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flip button only advances the ViewFlipper, using the fade animations set just above,
        // and sends no IR.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });

        // Read from the package manager; below API 19 this value is replaced at the end of this
        // method by the irda service check.
        hasConsumerIr = getActivity().getApplicationContext().getPackageManager()
                .hasSystemFeature("android.hardware.consumerir");
        ((Button) rootView.findViewById(R.id.mute))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.powerOnOff))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.buttonAV))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button0))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button1))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button2))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button3))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button4))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button5))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button6))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button7))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button8))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button9))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.index))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Ch_list))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Ok_Up))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.volume_UP))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.channel_UP))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Ok_left))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Ok))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Ok_right))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.volume_DOWN))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.channel_DOWN))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.OK_Down))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.menu_full))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.red))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.green))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.blue))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.yellow))
                .setOnClickListener(this);

        // Pronto hex codes for each button
        patterns = new SparseArray<String>();

        // Power on/off
        patterns.put(R.id.powerOnOff, buildPatternString("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 0CC8"));
        patterns.put(R.id.mute, buildPatternString("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0040 0020 0CA8"));
        // Codes share the header 0000 0073 0000 and then differ in pair count and bursts; with
        // 000C there are 24 duration words, all of which buildPatternString keeps.
        patterns.put(R.id.buttonAV, buildPatternString("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0CC8"));
        patterns.put(R.id.button1, buildPatternString("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));
        patterns.put(R.id.button2, buildPatternString("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0040 0CC8"));
        patterns.put(R.id.button3, buildPatternString("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA8"));
        patterns.put(R.id.button4, buildPatternString("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0040 0020 0020 0CC8"));
        patterns.put(R.id.button5, buildPatternString("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0040 0040 0020 0CA8"));
        patterns.put(R.id.button6, buildPatternString("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0CC8"));
        patterns.put(R.id.button7, buildPatternString("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA8"));
        patterns.put(R.id.button8, buildPatternString("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0020 0020 0CC8"));
        patterns.put(R.id.button9, buildPatternString("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0040 0020 0CA8"));
        patterns.put(R.id.button0, buildPatternString("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
        patterns.put(R.id.index, buildPatternString("0000 0073 0000 000A 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0040 0CC8"));

        patterns.put(R.id.Ch_list, buildPatternString("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0CA8"));
        patterns.put(R.id.volume_UP, buildPatternString("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0020 0020 0CC8"));
        patterns.put(R.id.volume_DOWN, buildPatternString("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0040 0020 0CA8"));
        patterns.put(R.id.channel_UP, buildPatternString("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
        patterns.put(R.id.channel_DOWN, buildPatternString("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));
        patterns.put(R.id.menu_full, buildPatternString("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0CC8"));
        patterns.put(R.id.Ok_Up, buildPatternString("0000 0073 0000 000A 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0020 0020 0CC8"));

        patterns.put(R.id.Ok_left, buildPatternString("0000 0073 0000 000A 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0040 0020 0CA8"));
        patterns.put(R.id.Ok_right, buildPatternString("0000 0073 0000 000A 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0040 0CC8"));
        patterns.put(R.id.Ok, buildPatternString("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0CA8"));
        patterns.put(R.id.OK_Down, buildPatternString("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 0020 0020 0CA8"));

        patterns.put(R.id.red, buildPatternString("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0CA8"));

        patterns.put(R.id.green, buildPatternString("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0040 0CC8"));
        patterns.put(R.id.blue, buildPatternString("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0CC8"));
        patterns.put(R.id.yellow, buildPatternString("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0040 0040 0CC8"));

        // Must run after patterns is filled and hasConsumerIr is set. Below API 19 the irda
        // service is only initialised when the device provides it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Reuses hasConsumerIr as the IrDA flag, so the same check in sendIrdaCommand covers
            // this backend and initIrda is only called with an existing service.
            hasConsumerIr = getActivity().getSystemService("irda") != null;
            if (hasConsumerIr) {
                initIrda();
            }
        }

        // Returned to the fragment framework; patterns, hasConsumerIr and the chosen backend are
        // all set by this point, before any button can be clicked.
        return rootView;
    }

}
