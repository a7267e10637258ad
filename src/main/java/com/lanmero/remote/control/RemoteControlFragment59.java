/*
 * Shows a set of remote-control buttons spread over the pages of a ViewFlipper and sends an
 * infrared code when one of them is pressed. onCreateView inflates the layout and registers this
 * fragment as the click listener for the command buttons. It converts every hexadecimal code once,
 * through convertPattern, into a comma separated "frequency,duration,..." string, stores it in a
 * SparseArray keyed by button id, and then obtains the transmitter. onClick looks up the string by
 * the clicked view's id and sends it through ConsumerIrManager on API 19 and above, or below that
 * through a write_irsend method found by reflection on the "irda" system service. The map, the
 * support flag and the transmitter are all filled in onCreateView, so clicks are handled only
 * after that method has run.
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
 * Acts as the listener for every command button itself; the page-flip button uses its own
 * anonymous listener, so its clicks never reach onClick here.
 */
public class RemoteControlFragment59 extends Fragment implements View.OnClickListener {

    View rootView;
    Button flipButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    /**
     * Set by initConsumerIr, which onCreateView calls only on API 19 and above; below that it
     * stays null, and sendConsumerIr is not reached there.
     */
    ConsumerIrManager irManager;
    /**
     * Boxed flag that is unboxed in the && tests of both send methods, so it must be assigned
     * before any click; onCreateView derives it from the consumer IR system feature on API 19+ and
     * from whether the "irda" service exists below it.
     */
    Boolean hasIrSupport;
    /**
     * Maps a button's view id to its converted comma separated command string; ids with no entry
     * yield null, and the send methods then do nothing.
     */
    SparseArray<String> commandPatterns;
    /**
     * The legacy "irda" system service used below API 19
     */
    Object irService;
    /**
     * The write_irsend method of the legacy "irda" system service
     */
    Method irsendMethod;
    /**
     * Counts command-button clicks; on API 19 and above it is set back to zero each time it
     * reaches 7.
     */
    int clickCount;
    FirebaseAnalytics analytics;


    /**
     * Only defers to the superclass; no IR or analytics state is refreshed on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The annotation only quiets API-level lint; the runtime guard is the KITKAT check in onClick,
     * the level where ConsumerIrManager exists.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIr(View v) {
        // An id with no stored pattern returns null here and skips transmission entirely.
        String commandPattern = commandPatterns.get(v.getId());
        if (commandPattern != null && hasIrSupport) {
            // The stored string ends with a comma, but String.split without a limit drops trailing
            // empty strings, so "41451,520,520," yields exactly the tokens 41451, 520 and 520.
            String[] tokens = commandPattern.split(",");
            // Token 0 is the carrier frequency, so the pattern holds one entry fewer than the
            // tokens; with three tokens it gets two durations.
            int[] pattern = new int[tokens.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                // Shifting the index by one skips the frequency token; a non-numeric token throws
                // NumberFormatException here, outside the try block.
                pattern[i] = Integer.parseInt(tokens[i + 1]);
                Log.d("PATTERN", tokens[i + 1]);
            }
            try {
                // transmit takes the frequency in hertz and the alternating on/off durations; an
                // IllegalArgumentException from it is only printed, and the click otherwise has no
                // effect.
                irManager.transmit(Integer.parseInt(tokens[0]), pattern);
                Log.d("FREQ", tokens[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Below API 19 the whole comma separated string, built the same way as on newer devices, is
     * handed unparsed to write_irsend.
     */
    private void sendIrdaCommand(View v) {
        String commandPattern = commandPatterns.get(v.getId());
        // irsendMethod stays null if initIrda never ran (no "irda" service) or its lookup threw
        // NoSuchMethodException, and then nothing is sent.
        if (commandPattern != null && hasIrSupport && irsendMethod != null) {
            try {
                // Reflection wraps any exception thrown inside the service method in
                // InvocationTargetException; like the other two failures it is printed and
                // swallowed.
                irsendMethod.invoke(irService, commandPattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Incremented before the version branch, so clicks on buttons without a pattern and clicks
        // on devices without IR also count.
        clickCount++;
        // This split must match the one in onCreateView, which initializes only the transmitter
        // for the same side of the KITKAT boundary.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendConsumerIr(v);
            // Every seventh click, counted across all command buttons, sends one event and
            // restarts the count; clicks 1 to 6 log nothing.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                // The item id is the activity's class name relative to its package with "_RC"
                // appended, and getActivity() has to return an attached activity here.
                bundle.putString("item_id", getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", bundle);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // On this path the counter grows but is never reset, and no analytics event is sent.
            sendIrdaCommand(v);
        }

    }

    /**
     * Converts a space separated hexadecimal IR code into the comma separated string used by
     * <code>transmit()</code> of <code>ConsumerIrManager</code>: the carrier frequency first,
     * followed by the pattern values.
     *
     * @param lircPattern The hexadecimal IR code
     * @return The comma separated frequency and pattern
     */
    protected String convertPattern(String lircPattern) {
        // The ArrayList copy is needed because Arrays.asList returns a fixed-size list whose
        // remove would throw UnsupportedOperationException. Input needs at least four words or a
        // remove(0) throws IndexOutOfBoundsException, and since words are split on single spaces,
        // a double space yields an empty word that parseInt rejects.
        List<String> out;
        out = new ArrayList<String>(Arrays.asList(lircPattern.split(" ")));
        // Remove the leading format word
        out.remove(0);
        // Frequency code of the carrier
        int frequencyCode = Integer.parseInt(out.remove(0), 16);

        // Remove the two sequence length words
        out.remove(0);
        // After these four removals index 0 holds the first duration, so the loop below converts
        // only timing values and never the header words.
        out.remove(0);
        // Convert all values from hexadecimal to decimal; depending on the platform the
        // values are scaled by 26 or left unscaled
        for (int i = 0; i < out.size(); i++) {
            // The SDK check runs for every value, so every entry in one pattern is converted the
            // same way. On API 19 before 4.4.3 (not HTC) the hex value is only turned into decimal,
            // for example 0x14 becomes 20. On later API 19 releases, API 20 and above, or on HTC
            // devices, it is also multiplied by 26, so 0x14 becomes 520.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Build.VERSION.RELEASE is compared as a string, lexicographically, so "4.4.2" and
                // also "4.4" sort before "4.4.3" and take this branch.
                out.set(i, Integer.toString(Integer.parseInt(out.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Below API 19 this branch is taken only on HTC devices because the SDK test fails
                // there; on API 19 and above it catches every case the first branch rejected.
                out.set(i, Integer.toString(Integer.parseInt(out.get(i), 16) * 26));
            } else {
                // Reached only below API 19 on non-HTC devices, where the values go unscaled to
                // the legacy service.
                out.set(i, Integer.toString(Integer.parseInt(out.get(i), 16)));
            }

        }
        // Inserted at the front after the loop so the frequency is never scaled; a frequency code
        // of 100 gives (int)(1E06 / 24.1246) = 41451, the cast truncating the fraction, and a code
        // of 0 divides to Infinity, which the cast turns into Integer.MAX_VALUE.
        out.add(0, Integer.toString((int) (1E06 / (frequencyCode * 0.241246))));
        // Make the output to be one continuous string (with commas between the values)
        String output = "";
        // Every value, the last included, gets a trailing comma, as in "41451,520,520,";
        // sendConsumerIr depends on split dropping that final empty piece.
        for (String val : out) {
            output += val + ",";
        }
        // Return the built string
        return output;
    }

    /**
     * Obtains the consumer IR transmitter used on API 19 and above
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Called from onCreateView only on API 19 and above; whether anything is actually sent is
        // decided separately by hasIrSupport in sendConsumerIr.
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up the write_irsend method of the legacy "irda" system service used below API 19
     */
    public void initIrda() {
        // Must not run when the service is absent, since getClass on a null result throws
        // NullPointerException; onCreateView therefore calls this only when hasIrSupport is true.
        irService = getActivity().getSystemService("irda");
        Class<? extends Object> c = irService.getClass();
        // The single String parameter matches how sendIrdaCommand invokes the method with the
        // complete converted command string.
        Class<?>[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            // getMethod finds only public methods, inherited ones included; on failure
            // irsendMethod stays null and sendIrdaCommand skips sending.
            irsendMethod = c.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException nsmE) {
            nsmE.printStackTrace();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, as Fragment.onCreateView expects; the
        // framework attaches the returned view itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        // The analytics instance is used only by onClick, and there only on API 19 and above.
        analytics = FirebaseAnalytics.getInstance(getContext());

        // Reset on every view creation, so a rebuilt view starts a fresh count toward seven.
        clickCount = 0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        // The framework's fade animations are applied to every page change of the flipper, both
        // for the page entering and the page leaving.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);


        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // showNext wraps from the last page back to the first, so this one button cycles
                // through all pages in order.
                viewFlipper.showNext();
            }

        });


        // Check if IR is supported
        hasIrSupport = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;


        // Set listener to send commands using transmitter
        //AV SYSTEM BUTTONS
        ((Button) rootView.findViewById(R.id.mute)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.powerOnOff)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.buttonAV)).setOnClickListener(this);

        //NUMBER BUTTONS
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

        //INDEX AND LIST BUTTONS
        ((Button) rootView.findViewById(R.id.index)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Ch_list)).setOnClickListener(this);

        //NAVIGATION, VOLUME, CHANNEL AND MENU BUTTONS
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

        //COLOR BUTTONS
        ((Button) rootView.findViewById(R.id.red)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.green)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.blue)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.yellow)).setOnClickListener(this);


        // Build map from button id to patterns
        commandPatterns = new SparseArray<String>();

        // Conversion runs once per view creation, and its scaling branch is fixed by the device's
        // SDK level, release string and manufacturer, so the stored strings already suit the
        // transmitter chosen below. Ch_list gets a listener above but no entry here, so its clicks
        // are counted but send nothing.
        commandPatterns.put(R.id.powerOnOff,
                convertPattern("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 05C4"));

        commandPatterns.put(R.id.mute,
                convertPattern("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));

        commandPatterns.put(R.id.buttonAV,
                convertPattern("0000 006D 0000 0022 0153 00AA 0015 0015 0015 0016 0015 0015 0015 0015 0015 0015 0016 0015 0015 0015 0015 0040 0015 003F 0015 0040 0015 0015 0015 0015 0015 0016 0015 003F 0015 0040 0015 0015 0015 0015 0016 003F 0015 0015 0015 0016 0015 003F 0015 0015 0016 0015 0015 0015 0015 0040 0015 0015 0015 003F 0016 003F 0015 0015 0015 0040 0015 003F 0016 003F 0015 05BE"));

        commandPatterns.put(R.id.button1,
                convertPattern("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));

        commandPatterns.put(R.id.button2,
                convertPattern("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));

        commandPatterns.put(R.id.button3,
                convertPattern("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));

        commandPatterns.put(R.id.button4,
                convertPattern("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));

        commandPatterns.put(R.id.button5,
                convertPattern("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));

        commandPatterns.put(R.id.button6,
                convertPattern("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));

        commandPatterns.put(R.id.button7,
                convertPattern("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));

        commandPatterns.put(R.id.button8,
                convertPattern("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));

        commandPatterns.put(R.id.button9,
                convertPattern("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));

        commandPatterns.put(R.id.button0,
                convertPattern("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C5"));

        commandPatterns.put(R.id.index,
                convertPattern("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 05C5"));

        commandPatterns.put(R.id.volume_UP,
                convertPattern("0000 006D 0000 0022 0153 00AA 0015 0016 0015 0016 0015 0016 0015 0015 0015 0015 0015 0016 0015 0016 0015 0040 0015 0040 0015 0040 0015 0016 0015 0016 0015 0015 0015 0040 0015 0040 0015 0016 0015 0040 0015 0040 0015 0015 0015 0016 0015 0040 0015 0015 0015 0040 0015 0016 0015 0016 0015 0015 0015 0040 0015 0040 0015 0016 0015 0040 0015 0015 0015 0040 0015 05BE"));

        commandPatterns.put(R.id.volume_DOWN,
                convertPattern("0000 006D 0000 0022 0151 00A9 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0016 0015 0015 0015 0040 0015 003F 0015 0040 0015 0015 0015 0015 0015 0015 0015 003F 0015 0040 0015 0015 0015 0015 0015 0015 0015 003F 0015 0016 0015 003F 0015 0015 0015 003F 0015 0015 0015 0040 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05B8"));

        commandPatterns.put(R.id.channel_UP,
                convertPattern("0000 006D 0000 0022 0153 00AA 0015 0015 0015 0016 0015 0015 0015 0016 0015 0015 0015 0016 0015 0016 0015 0040 0015 0040 0015 0040 0015 0016 0015 0015 0015 0015 0015 0040 0015 0040 0015 0016 0015 0015 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0016 0015 05BD"));

        commandPatterns.put(R.id.channel_DOWN,
                convertPattern("0000 006D 0000 0022 0152 00A9 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 003F 0015 003F 0015 0015 0015 0016 0015 0015 0015 003F 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 003F 0015 003F 0015 003F 0015 0040 0015 003F 0015 003F 0015 0015 0015 05B9"));

        commandPatterns.put(R.id.menu_full,
                convertPattern("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 05C5"));

        commandPatterns.put(R.id.Ok,
                convertPattern("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 05C5"));

        commandPatterns.put(R.id.Ok_left,
                convertPattern("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 05C5"));

        commandPatterns.put(R.id.Ok_right,
                convertPattern("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 05C5"));

        commandPatterns.put(R.id.Ok_Up,
                convertPattern("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 05C5"));

        commandPatterns.put(R.id.OK_Down,
                convertPattern("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 05C5"));

        commandPatterns.put(R.id.red,
                convertPattern("0000 006D 0000 0022 0154 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 05C4"));

        commandPatterns.put(R.id.green,
                convertPattern("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 05C5"));

        commandPatterns.put(R.id.blue,
                convertPattern("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 05C4"));

        commandPatterns.put(R.id.yellow,
                convertPattern("0000 006D 0000 0022 0153 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 05C4"));

        // If SDK is >= 19, then use consumer IR
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The transmitter is obtained after the map is built but before the view is returned,
            // so both are ready before any click can arrive.
            initConsumerIr();
            // Else if IR is supported use the legacy IRDA service
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrSupport) {
            // The hasIrSupport test here keeps initIrda from running when the "irda" service is
            // null.
            initIrda();
        }
        // The same root view kept in the field is returned for the framework to attach.
        return rootView;

    }

}
