/*
 * Builds a fragment with a page-flipping remote layout whose buttons send infrared codes. When the
 * view is created, each button id is mapped to a hex code that toTransmitString has turned into a
 * comma separated list of a carrier frequency and durations. The duration scaling is chosen from
 * the SDK level, the release string and the manufacturer. On a click, the list is looked up by the
 * button's id: on SDK 19 and later transmitPattern sends it through ConsumerIrManager and every
 * seventh click logs an analytics event, while older devices pass the whole string to a
 * write_irsend method found by reflection on the "irda" system service. The emitter flag, the
 * pattern map and the chosen sender are all set in onCreateView, before any of its buttons can be
 * clicked.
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
 * One instance is the click listener for the remote buttons and routes each click by view id; the
 * flip button has its own listener and no pattern entry.
 */
public class IrRemoteFragment78 extends Fragment implements View.OnClickListener {

    // Button patterns and IR feature flag
    SparseArray<String> buttonPatterns;
    /**
     * Boxed flag set in onCreateView: on SDK 19 and later from the consumer IR system feature,
     * earlier from whether an "irda" service exists. Both send paths return without sending when
     * it is false.
     */
    Boolean hasIrEmitter;

    // Emitter framework for Android >= 4.4
    ConsumerIrManager irManager;

    // Emitter framework for Android < 4.4
    Object irdaService;
    /**
     * Found by reflection in initIrdaService and invoked on irdaService with one String argument;
     * null when that lookup fails or when the irda service was never set up.
     */
    Method irsendMethod;

    FirebaseAnalytics analytics;
    /**
     * Counts clicks since the last analytics event; reset to zero in onCreateView and after the
     * seventh click on the SDK 19 and later branch.
     */
    int clickCount;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    Button flipButton;
    View rootView;

    /**
     * Converts a hex IR code into a comma separated string of the frequency followed by the pattern values
     */
    protected String toTransmitString(String hexPattern) {
        // The code is split on single spaces, so a double space yields an empty word and parseInt
        // throws NumberFormatException; a code with fewer than four words makes remove(0) throw
        // IndexOutOfBoundsException. Either failure escapes into onCreateView.
        List<String> toTransmit = new ArrayList<>(Arrays.asList(hexPattern.split(" ")));
        // remove unused items from list
        toTransmit.remove(0);
        // Only the second word of the four-word header is kept, read as hex: "006C" is 108 and
        // "0067" is 103. The first, third and fourth words are dropped unread, so their values
        // never affect the output.
        int frequency = Integer.parseInt(toTransmit.remove(0), 16);
        // After these removals the list holds only the duration words, so the loop below converts
        // each one in place and the output keeps their order.
        toTransmit.remove(0);
        toTransmit.remove(0);

        // Every remaining word is a duration. On SDK 19 releases before 4.4.3, on non-HTC devices,
        // each word is only converted from hex to decimal: "0013" becomes "19". On later SDK 19
        // releases, SDK 20 and later, or on HTC devices, it is also
        // multiplied by 26: "0013" becomes "494" and "00A3" becomes "4238". On any other device
        // the words are only converted to decimal.
        for (int index = 0; index < toTransmit.size(); index++) {
            // HTC devices never take this branch, so they get the scaled values.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && usesCarrierCycles() && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // This branch and the final else produce the same plain decimal value; only the
                // conditions that lead to them differ.
                int newValue = Integer.parseInt(toTransmit.get(index), 16);
                toTransmit.set(index, Integer.toString(newValue));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Android 4.4.3 and later, or HTC devices
                int newValue = 26 * Integer.parseInt(toTransmit.get(index), 16);
                // For four hex digits the product stays well inside int range: the largest, FFFF,
                // gives 65535 × 26 = 1703910.
                toTransmit.set(index, Integer.toString(newValue));
            } else {
                // Reached only below SDK 19 on devices failing the manufacturer test; these
                // strings are later handed unchanged to the irda write method.
                toTransmit.set(index, Integer.toString(Integer.parseInt(toTransmit.get(index), 16)));
            }
        }

        // Sets frequency for transmission
        double MHz = frequency * 0.241246;
        // Worked for "006C": 108 × 0.241246 = 26.054568, and 1000000 / 26.054568 ≈ 38380.98,
        // truncated by the cast to 38380; "0067" gives 103 × 0.241246 = 24.848338 and 40244. A
        // frequency word of zero divides by 0.0, giving Infinity, which the cast turns into
        // Integer.MAX_VALUE.
        int calculatedFrequency = (int) (1000000 / MHz);
        // The frequency goes first so that transmitPattern can read element zero of the split
        // string as the carrier and the rest as the pattern.
        toTransmit.add(0, Integer.toString(calculatedFrequency));
        Iterator<String> iter = toTransmit.iterator();
        // Every element, the last included, is followed by a comma, as in "38380,494,494,".
        // String.split in transmitPattern drops the trailing empty piece, but sendViaIrda passes
        // the comma along.
        String transmitString = "";
        while (iter.hasNext()) {
            transmitString += iter.next() + ",";
        }
        // The result is computed once per button in onCreateView, so the SDK, release and
        // manufacturer tests are fixed into the stored strings until the view is recreated.
        return transmitString;
    }

    /**
     * Decides from the third dot-separated part of Build.VERSION.RELEASE: "4.4.2" gives 2 < 3 and
     * so true, "4.4" has only two parts and so true, "4.4.4" gives false. It is only consulted
     * together with the SDK 19 check in toTransmitString.
     */
    private static boolean usesCarrierCycles() {
        String[] parts = Build.VERSION.RELEASE.split("\\.");
        try {
            // The dot is escaped because split takes a regular expression; an unescaped "." would
            // match every character and leave an empty array.
            return parts.length < 3 || Integer.parseInt(parts[2]) < 3;
        } catch (NumberFormatException e) {
            // A third part that is not a plain integer, such as "2_r1", counts as a later release,
            // so on SDK 19 the caller falls through to the scaled branch.
            return false;
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIrManager() {
        // Called from onCreateView on every SDK 19 and later device whether or not hasIrEmitter is
        // true; getActivity() must be non-null, which holds while the view is being created.
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrdaService() {
        // Requested by name; where no such service exists the result is null and getClass() below
        // would throw. onCreateView calls this only when hasIrEmitter is true, which below SDK 19
        // means the same lookup was non-null.
        irdaService = getActivity().getSystemService("irda");
        // getMethod searches the runtime class of the returned object, so a public
        // write_irsend(String) declared there or inherited from a superclass is found.
        Class irdaClass = irdaService.getClass();
        Class[] irTransmitArgs = {String.class};
        try {
            // If the method is missing, irsendMethod stays null and sendViaIrda sends nothing.
            irsendMethod = irdaClass.getMethod("write_irsend", irTransmitArgs);
        } catch (NoSuchMethodException ignored) {
            ignored.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View promptView2) {

        // SparseArray.get returns null for an id with no entry, and the whole send is then
        // skipped.
        String pattern = buttonPatterns.get(promptView2.getId());
        if (pattern != null) {
            if (hasIrEmitter) {
                // The trailing comma from toTransmitString leaves no empty last element because
                // split drops trailing empty strings, so the array is the frequency followed by
                // the durations.
                String[] intStrings = pattern.split(",");
                // One slot fewer than the split parts, since element zero is the frequency:
                // "38380,494,494," gives intStrings of length 3 and intPattern {494, 494}.
                int[] intPattern = new int[intStrings.length - 1];
                for (int i = 0; i < intPattern.length; i++) {
                    intPattern[i] = Integer.parseInt(intStrings[i + 1]);
                    Log.d("PATTERN", intStrings[i + 1]);
                }

                try {
                    // Only the frequency parse and the transmit call are inside the try;
                    // IllegalArgumentException, which also covers a NumberFormatException from
                    // that parse, is printed and the click sends nothing. A bad duration throws
                    // from the loop above instead.
                    irManager.transmit(Integer.parseInt(intStrings[0]), intPattern);
                    Log.d("FREQ", intStrings[0]);
                } catch (IllegalArgumentException ignored) {
                    ignored.printStackTrace();
                }
            }
        }
    }

    private void sendViaIrda(View promptView) {
        // Same id lookup as transmitPattern, but the stored string is passed whole, frequency
        // first and trailing comma included, without parsing.
        String pattern = buttonPatterns.get(promptView.getId());
        if (pattern != null) {
            // irsendMethod is null when the service lacked the method or initIrdaService never
            // ran, so this check keeps invoke from being reached without a method.
            if (hasIrEmitter && irsendMethod != null) {
                try {
                    // Each of the three reflective failures is printed and swallowed, so a failed
                    // send leaves the fragment running with no other signal.
                    irsendMethod.invoke(irdaService, pattern);
                } catch (IllegalArgumentException ignored) {
                    ignored.printStackTrace();
                } catch (IllegalAccessException ignored) {
                    ignored.printStackTrace();
                } catch (InvocationTargetException ignored) {
                    ignored.printStackTrace();
                }
            }
        }
    }
    /**
     * Sends the pattern of the clicked button to the IR emitter and logs every seventh click
     */
    @Override
    public void onClick(View promptView2) {
        // Incremented on every click before the SDK test; the reset below sits only in the SDK 19
        // and later branch.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitPattern(promptView2);
            // Because the reset follows the test, the event fires on the 7th, 14th, 21st click and
            // so on, counted across all buttons since the view was created.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle params = new Bundle();
                String eventName = "Remote_Button_Clicks";
                params.putString(FirebaseAnalytics.Param.GROUP_ID, eventName);
                String activityName = this.getActivity().getLocalClassName();
                params.putString(FirebaseAnalytics.Param.ITEM_ID, activityName + "_RC");
                // Logged as a JOIN_GROUP event with the fixed group id and an item id made of the
                // hosting activity's local class name plus "_RC"; the send has already been
                // attempted when this runs.
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            // This condition is the exact complement of the first, so every click below SDK 19
            // reaches sendViaIrda and none is logged.
            sendViaIrda(promptView2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Kept in rootView and returned at the end, after listeners, the emitter flag and the
        // patterns are in place.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        analytics = FirebaseAnalytics.getInstance(getContext());
        // Resetting here restarts the seven-click count each time the view is recreated.
        clickCount = 0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),  android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flip button only advances the flipper, using the fade animations set just above; its
        // clicks do not reach this fragment's onClick.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewFlipper.showNext();
            }
        });

        PackageManager pm = getActivity().getApplicationContext().getPackageManager();
        // Evaluated once per view creation; below SDK 19, when this is true, initIrdaService
        // repeats the same "irda" lookup.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                 ? pm.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)
                 : getActivity().getSystemService("irda") != null;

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

        // Listeners are registered above, but the map is filled before onCreateView returns and
        // clicks are delivered on the main thread after that, so onClick finds it filled. Each id
        // registered with this fragment as listener has an entry here.
        buttonPatterns = new SparseArray<>();
        // Each code is converted at once, so the map holds final comma strings rather than hex
        // codes; a malformed code here makes view creation throw.
        buttonPatterns.put(R.id.powerOnOff, toTransmitString("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 12FD"));
        buttonPatterns.put(R.id.mute, toTransmitString("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));
        // Codes whose second word is "0067" rather than "006C" convert to a 40244 carrier value
        // instead of 38380; see toTransmitString.
        buttonPatterns.put(R.id.buttonAV, toTransmitString("0000 0067 0000 0011 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 00CC 0014 0014 0014 00A4 0014 0014 0014 00A4 0014 1333"));

        buttonPatterns.put(R.id.button1, toTransmitString("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 1325"));
        buttonPatterns.put(R.id.button2, toTransmitString("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 12FD"));
        buttonPatterns.put(R.id.button3, toTransmitString("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));

        buttonPatterns.put(R.id.button4, toTransmitString("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 12FD"));
        buttonPatterns.put(R.id.button5, toTransmitString("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 1325"));
        buttonPatterns.put(R.id.button6, toTransmitString("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 12FD"));

        buttonPatterns.put(R.id.button7, toTransmitString("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));
        buttonPatterns.put(R.id.button8, toTransmitString("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 12FD"));
        buttonPatterns.put(R.id.button9, toTransmitString("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 1325"));

        buttonPatterns.put(R.id.button0, toTransmitString("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 12FD"));
        buttonPatterns.put(R.id.index, toTransmitString("0000 0067 0000 0011 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 0014 0014 00A4 0014 00CC 0014 00CC 0014 0014 0014 00A4 0014 0014 0014 00A4 0014 1333"));
        buttonPatterns.put(R.id.Ch_list, toTransmitString("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));

        buttonPatterns.put(R.id.volume_UP, toTransmitString("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 12FD"));
        buttonPatterns.put(R.id.volume_DOWN, toTransmitString("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 12FD"));
        buttonPatterns.put(R.id.channel_UP, toTransmitString("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 1325"));
        buttonPatterns.put(R.id.channel_DOWN, toTransmitString("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 1325"));

        buttonPatterns.put(R.id.menu_full, toTransmitString("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));
        buttonPatterns.put(R.id.Ok, toTransmitString("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 12FD"));

        buttonPatterns.put(R.id.Ok_left, toTransmitString("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 12FD"));
        buttonPatterns.put(R.id.Ok_right, toTransmitString("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));

        buttonPatterns.put(R.id.Ok_Up, toTransmitString("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 1325"));
        buttonPatterns.put(R.id.OK_Down, toTransmitString("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 1325"));
        buttonPatterns.put(R.id.red, toTransmitString("0000 0067 0000 0011 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 1333"));
        // This code has "0016" rather than "0011" as its fourth word and more duration words; the
        // fourth word is discarded, so only the number of duration words changes the output
        // length.
        buttonPatterns.put(R.id.green, toTransmitString("0000 0067 0000 0016 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 00CC 0014 0014 0014 0F8A"));
        buttonPatterns.put(R.id.blue, toTransmitString("0000 0067 0000 0011 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 0014 0014 00A4 0014 00CC 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 00A4 0014 00CC 0014 0014 0014 130B"));
        buttonPatterns.put(R.id.yellow, toTransmitString("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));

        // The ConsumerIrManager is set up regardless of hasIrEmitter. The irda service is only
        // set up on older devices that have it, so irsendMethod stays null on all other older
        // devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Not gated on hasIrEmitter, so irManager is set even on devices without the feature,
            // though transmitPattern does not reach it then.
            initConsumerIrManager();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            // The SDK test repeats the negation of the first condition, so this runs exactly when
            // the device is below SDK 19 and the "irda" lookup in the emitter check was non-null.
            initIrdaService();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        // Only delegates to the superclass; the state clicks need is built in onCreateView, so
        // nothing is refreshed on resume.
        super.onResume();
    }

}
