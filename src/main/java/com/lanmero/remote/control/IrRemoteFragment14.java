/*
 * Fragment that acts as an infrared TV remote laid out on a ViewFlipper. When its view is created,
 * it converts a fixed set of Pronto hex codes into comma-separated "frequency,pulse,..." strings
 * keyed by button id, and chooses a transmitter by API level. On a click, onClick looks up the
 * pressed button's string and sends it through ConsumerIrManager on KitKat and later, or below
 * KitKat through the "write_irsend" method of the "irda" system service, called by reflection. The
 * fields buttonPatterns, hasIrEmitter and the transmitter objects are all filled in onCreateView
 * and read by the send paths, so clicks depend on that method having run first. On KitKat and
 * later, every seventh press also logs an analytics event.
 */
package com.lanmero.remote.control;

import android.annotation.TargetApi;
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
 * The fragment itself is the click listener for every remote button, so one onClick handles them
 * all and tells them apart only by view id through buttonPatterns; the flip button has its own
 * anonymous listener and is not counted.
 */
public class IrRemoteFragment14 extends Fragment implements View.OnClickListener {

    View rootView;
    Button flipButton;
    ViewFlipper viewFlipper;
    /**
     * Set only on KitKat and later, by initConsumerIrManager; stays null below KitKat, where
     * transmitPattern is never reached.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Maps a button's view id to the string built by buildPulseString. Both send paths read it,
     * and a missing id gives null, which they treat as nothing to send.
     */
    SparseArray<String> buttonPatterns;
    /**
     * Boxed Boolean, null until onCreateView assigns it; both send paths unbox it, so a click
     * handled before that assignment would throw NullPointerException.
     */
    Boolean hasIrEmitter;
    /**
     * Set only below KitKat, and only when the "irda" service exists; this is the receiver object
     * for irsendMethod.
     */
    Object irdaService;
    /**
     * Reflected handle to the service's write_irsend(String); it stays null when the lookup fails.
     */
    Method irsendMethod;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Counts presses of registered remote buttons between analytics reports; onCreateView resets
     * it to zero.
     */
    int clickCount;
    FirebaseAnalytics analytics;

    /**
     * Every press of a registered button is counted before any lookup, so a button without a
     * pattern, such as buttonAV, sends nothing but still moves the count toward a report.
     */
    @Override
    public void onClick(View v) {
        clickCount++;
        // The API split here matches the one in onCreateView, so the send path taken is the one
        // whose transmitter object was initialised there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitPattern(v);
            // report every seventh button press
            if (clickCount == 7) {
                // Trace: presses one to six only increment, the seventh resets to 0 and logs, and
                // the next log comes on the fourteenth press overall.
                clickCount = 0;

                Bundle analytic = new Bundle();
                analytic.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the activity's class name relative to its package plus "_RC";
                // getActivity() is used while the fragment is attached and handling a click.
                analytic.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, analytic);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // On this path the counter still increments, but it is reset and reported only in the
            // KitKat branch above.
            sendViaIrda(v);
        }
    }


    /**
     * Parses the looked-up string and hands the frequency and pulse array to
     * ConsumerIrManager.transmit. For example, "36682,3328,3328,832," gives frequency 36682 and
     * pattern {3328, 3328, 832}.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View v) {

        // Pattern string: "frequency,pulse,pulse,...,"

        String patternString = buttonPatterns.get(v.getId());

        // A null string means the pressed button has no entry in buttonPatterns; in that case
        // nothing is sent and no exception is raised.
        if (patternString != null && hasIrEmitter) {

            // values[0] is the frequency and the rest are pulses. A string holding only a
            // frequency gives an empty pattern array. A non-numeric entry throws
            // NumberFormatException here, outside the try block.
            String[] values = patternString.split(",");

            // first value is the carrier frequency, the rest is the pulse pattern
            int[] pattern = new int[values.length - 1];
            // String.split drops trailing empty strings, so the comma after the last pulse adds no
            // element and the pattern length equals the number of pulses.
            for (int i = 0; i < pattern.length; i++) {
                pattern[i] = Integer.parseInt(values[i + 1]);
                // Each pulse is logged as it is parsed, so a long pattern writes one debug line
                // per entry.
                Log.d("PATTERN", values[i + 1]);
            }

            try {
                // The catch also covers a non-numeric frequency here, because
                // NumberFormatException is a subclass of IllegalArgumentException; a failed
                // transmit is only printed and the press is not retried.
                consumerIrManager.transmit(Integer.parseInt(values[0]), pattern);
                Log.d("FREQ", values[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
        }
    }


    // Used below API 19 through the vendor "irda" service
    private void sendViaIrda(View v) {

        // Unlike transmitPattern, this path does not parse the string; the whole comma-separated
        // text, trailing comma included, goes to the service as built by buildPulseString.
        String patternString = buttonPatterns.get(v.getId());

        // Below KitKat, onCreateView sets hasIrEmitter to true only when the service exists and
        // write_irsend was found, so irsendMethod and irdaService are non-null whenever invoke
        // runs.
        if (patternString != null && hasIrEmitter) {
            try {
                // InvocationTargetException wraps any exception thrown inside write_irsend itself.
                // All three reflective failures are printed and swallowed, so a failed send leaves
                // the fragment unchanged.
                irsendMethod.invoke(irdaService, patternString);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
        }
    }


    // Converts a Pronto hex code into "frequency,pulse,pulse,...,"
    protected String buildPulseString(String patternString) {

        // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList to allow the
        // remove and add calls below. Tokens are split on single spaces, so a doubled space would
        // yield an empty token that fails the hex parse.
        List<String> l = new ArrayList<String>(Arrays.asList(patternString.split(" ")));
        // The first header token is discarded without being checked.
        l.remove(0);

        // Worked value: "0071" parses as hex to 113, which feeds the frequency formula after the
        // loop.
        int frequency = Integer.parseInt(l.remove(0), 16); // carrier frequency code (hex)
        // The next two header tokens are dropped unread, so any counts they hold are ignored and
        // the output length comes only from the tokens that remain.
        l.remove(0);
        l.remove(0);

        // Each remaining token is rewritten in place as a decimal string. The device checks are
        // re-evaluated on every pass but give the same branch each time. The release check
        // compares strings character by character, so "4.4.2" sorts before "4.4.3".
        for (int i = 0; i < l.size(); i++) {

            // The per-API branches are exclusive. A pre-KitKat device that is not HTC takes the
            // last branch, so its entries become plain decimal counts such as "32" for "0020".
            if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT)
                    && (Build.VERSION.RELEASE.compareTo("4.4.3") < 0) && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {

                // On KitKat before 4.4.3 on non-HTC devices the count stays in carrier cycles, only
                // converted from hex to decimal. For example, 0x20 becomes 32 and 0x80 becomes 128.
                l.set(i, Integer.toString(Integer.parseInt(l.get(i), 16)));

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {

                // On later KitKat releases, KitKat Watch, Lollipop and later, or on HTC devices,
                // each hex count is multiplied by 26 so transmit() receives microseconds. For
                // example, 0x20 = 32 becomes 832.
                l.set(i, Integer.toString(Integer.parseInt(l.get(i), 16) * 26));

            } else {
                l.set(i, Integer.toString(Integer.parseInt(l.get(i), 16)));
            }

        }
        // prepend the carrier frequency in Hz
        l.add(0, Integer.toString((int) (1000000 / ((double) frequency * 0.241246))));
        // Frequency trace for "0071": 113 × 0.241246 = 27.260798, and 1000000 / 27.260798 ≈
        // 36682.7, which the int cast truncates to 36682. It is inserted after the loop, so it is
        // never multiplied by 26. A "0000" code would divide by zero in double arithmetic, and the
        // cast would give Integer.MAX_VALUE.
        String finalString = "";
        for (String s : l) {
            // Every element, the last one included, is followed by a comma. On the ×26 path the
            // codes below become "36682,3328,3328,832,...,32422,", where 0x80 = 128 × 26 = 3328
            // and 0x4DF = 1247 × 26 = 32422.
            finalString += s + ",";
        }
        return finalString;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIrManager() {
        // The result is cast to ConsumerIrManager and kept for transmitPattern; this is called
        // only on KitKat and later.
        consumerIrManager = ((ConsumerIrManager) getActivity().getSystemService("consumer_ir"));
    }

    /**
     * Calling getClass() on a null service would throw, so onCreateView calls this only after
     * confirming getSystemService("irda") is non-null.
     */
    public void initIrdaService() {
        irdaService = getActivity().getSystemService("irda");
        Class c = irdaService.getClass();
        // The lookup matches only a public method named write_irsend that takes exactly one
        // String, which is how sendViaIrda invokes it.
        java.lang.Class[] paramTypes = new java.lang.Class[]{java.lang.String.class};
        try {
            // When the lookup fails, irsendMethod stays null, and onCreateView then clears
            // hasIrEmitter so sendViaIrda never invokes it.
            irsendMethod = c.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            // A missing method is only printed; the caller then checks irsendMethod for null.
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Resetting here restarts the report cycle each time the view is recreated.
        clickCount = 0;

        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both fade animations are loaded from the application context and shared by the flipper
        // for entering and leaving pages.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Advances the flipper to its next page of buttons and wraps back to the first
                // after the last, using the fade animations set above.
                viewFlipper.showNext();
            }

        });

        // The feature flag is read before the transmitters are initialised. Below KitKat it is
        // replaced by the presence of the irda service. It gates every transmission in both send paths.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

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

        // A new map is built on every view creation, so all Pronto codes are converted again each
        // time. buttonAV is registered for clicks above but gets no entry here.
        buttonPatterns = new SparseArray<>();

        // Every code shares the header "0000 0071 0000 0022", so on each path all strings share
        // frequency 36682. They differ only in their middle entries, and each ends with "04DF".
        buttonPatterns.put(R.id.powerOnOff, buildPulseString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 04DF"));
        buttonPatterns.put(R.id.mute, buildPulseString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 04DF"));
        buttonPatterns.put(R.id.button1, buildPulseString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 04DF"));
        buttonPatterns.put(R.id.button2, buildPulseString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 04DF"));
        buttonPatterns.put(R.id.button3, buildPulseString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 04DF"));
        buttonPatterns.put(R.id.button4, buildPulseString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 04DF"));
        buttonPatterns.put(R.id.button5, buildPulseString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 04DF"));
        buttonPatterns.put(R.id.button6, buildPulseString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 04DF"));
        buttonPatterns.put(R.id.button7, buildPulseString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 04DF"));
        buttonPatterns.put(R.id.button8, buildPulseString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 04DF"));
        buttonPatterns.put(R.id.button9, buildPulseString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 04DF"));
        buttonPatterns.put(R.id.button0, buildPulseString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 04DF"));
        buttonPatterns.put(R.id.index, buildPulseString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 04DF"));

        buttonPatterns.put(R.id.Ch_list, buildPulseString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));

        buttonPatterns.put(R.id.volume_UP, buildPulseString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 04DF"));
        buttonPatterns.put(R.id.volume_DOWN, buildPulseString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 04DF"));
        buttonPatterns.put(R.id.channel_UP, buildPulseString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 04DF"));
        buttonPatterns.put(R.id.channel_DOWN, buildPulseString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 04DF"));
        buttonPatterns.put(R.id.menu_full, buildPulseString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 04DF"));
        buttonPatterns.put(R.id.Ok, buildPulseString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 04DF"));
        buttonPatterns.put(R.id.Ok_left, buildPulseString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 04DF"));
        buttonPatterns.put(R.id.Ok_right, buildPulseString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 04DF"));
        buttonPatterns.put(R.id.Ok_Up, buildPulseString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 04DF"));
        buttonPatterns.put(R.id.OK_Down, buildPulseString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 04DF"));

        buttonPatterns.put(R.id.red, buildPulseString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 04DF"));
        buttonPatterns.put(R.id.green, buildPulseString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 04DF"));
        buttonPatterns.put(R.id.blue, buildPulseString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 04DF"));
        buttonPatterns.put(R.id.yellow, buildPulseString("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));

        // Initialize the objects to transmit patterns with based off the version of the Android OS


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // On KitKat and later, hasIrEmitter stays the system feature flag read earlier, and
            // the irda fields remain null.
            initConsumerIrManager();

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {

            // The consumer IR feature flag does not exist here, so the emitter is detected from the
            // irda service. Otherwise irdaService and irsendMethod stay null, and sendViaIrda
            // returns early on hasIrEmitter.
            hasIrEmitter = getActivity().getSystemService("irda") != null;
            if (hasIrEmitter) initIrdaService();
            // Trace: if the service exists but write_irsend is missing, hasIrEmitter becomes true,
            // then false here. If the service is absent, it is false and initIrdaService is
            // skipped.
            hasIrEmitter = hasIrEmitter && irsendMethod != null;
        }

        // The view is returned only after patterns and transmitters are set, so the send paths
        // find their state ready.
        return rootView;
    }

}
