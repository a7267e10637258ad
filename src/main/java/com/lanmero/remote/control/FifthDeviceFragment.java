/*
 * Shows a paged remote-control screen and sends an infrared pattern for each remote button the
 * user taps. onCreateView inflates the layout, decides whether IR hardware is present, makes this
 * fragment the click listener for the remote buttons, and builds a table from view id to pattern
 * string by running convertRawPattern on one hex code per button. It then prepares the transmitter
 * that fits the device's API level. Each tap reaches onClick. On API 19 and later it sends through
 * ConsumerIrManager via transmitPattern and logs an analytics event every seventh tap. Below API
 * 19 it calls a write_irsend method found by reflection on the "irda" system service. Both paths
 * read buttonPatterns and hasIrSupport, so onCreateView must set both before any button can act.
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
 * Acts as its own click listener so that one onClick serves all remote buttons and picks the
 * pattern by the tapped view's id. The flip button gets a separate anonymous listener and never
 * reaches onClick.
 */
public class FifthDeviceFragment extends Fragment implements View.OnClickListener {

    View rootView;
    /**
     * Maps a remote button's view id to its converted pattern: the frequency first, then the
     * durations, each followed by a comma. A tapped view whose id has no entry yields null, and
     * nothing is sent.
     */
    SparseArray<String> buttonPatterns;
    /**
     * Set only on API 19 and later, by initConsumerIr. transmitPattern uses it without a null
     * check and is reached only on those versions.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Receiver object for writeIrsendMethod. Both stay null unless initIrda runs, which happens
     * only below API 19 when the "irda" service exists.
     */
    Object irdaService;
    Method writeIrsendMethod;
    /**
     * Boxed flag set once in onCreateView and unboxed by both transmit methods. It is set before
     * any click can arrive because the button listeners are attached in that same call.
     */
    Boolean hasIrSupport;
    Button flipButton;
    FirebaseAnalytics analytics;
    /**
     * Counts taps on remote buttons. On API 19 and later it goes back to zero each time it reaches
     * 7, and one analytics event is logged at that moment.
     */
    int clickCount;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    ViewFlipper viewFlipper;

    /**
     * Splits the stored pattern on commas. The first field becomes the carrier frequency and the
     * rest become the duration array, which is therefore one element shorter than the field list.
     * String.split drops trailing empty strings, so the comma after the last duration adds no
     * field. For "41451,416,832," it calls transmit(41451, {416, 832}).
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View v) {
        String pattern = this.buttonPatterns.get(v.getId());
        // When the flag is false or the tapped view has no pattern, the method returns without
        // sending anything.
        if (pattern != null && this.hasIrSupport) {
            String[] stringParts = pattern.split(",");
            int[] intParts = new int[stringParts.length-1];

            for(int i=0; i<intParts.length; i++) {
                intParts[i] = Integer.parseInt(stringParts[i+1]);
                Log.d("PATTERN", stringParts[i+1]);
            }
            // ConsumerIrManager.transmit rejects bad input with IllegalArgumentException. Catching
            // it keeps a rejected pattern from crashing the tap handler. The FREQ log line runs
            // only after a call that did not throw.
            try {
                consumerIrManager.transmit(Integer.parseInt(stringParts[0]), intParts);
                Log.d("FREQ", stringParts[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hands the whole stored string to the reflected write_irsend method, trailing comma included.
     * Unlike transmitPattern, nothing is split or parsed here, so the service receives the same
     * text convertRawPattern produced.
     */
    private void sendIrdaCommand(View v){
        String pattern = this.buttonPatterns.get(v.getId());
        // writeIrsendMethod and irdaService are set only when initIrda has run, which onCreateView
        // does only when hasIrSupport is true; a failed method lookup leaves it null.
        if (pattern != null && this.hasIrSupport && writeIrsendMethod != null) {
            // Each reflection failure is caught and printed, so a failing call leaves the tap with
            // no effect instead of an exception. InvocationTargetException wraps anything thrown
            // inside write_irsend itself.
            try {
                writeIrsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    // Converts a space separated hex code into "frequency,duration,duration,..."
    protected String convertRawPattern(String rawPattern) {

        // Skip the format word and read the carrier frequency code
        List<String> frame = new ArrayList(Arrays.asList(rawPattern.split(" ")));
        // The words are copied into an ArrayList because the list from Arrays.asList is fixed-size
        // and would throw UnsupportedOperationException on remove. The input needs at least four
        // words, or one of these removes throws IndexOutOfBoundsException.
        frame.remove(0);
        // The second word is read as hex, so "0064" gives 100. It is kept aside and used only at
        // the end to compute the frequency.
        int temp = Integer.parseInt(frame.remove(0), 16);

        // Skip the two burst pair counts
        frame.remove(0);
        // Everything left after these four removals is converted as durations. The two count words
        // are discarded without being checked against how many words remain.
        frame.remove(0);

        // Convert hex values into decimal integers.
        for (int i=0; i<frame.size(); i++) {
            // On API 19 before 4.4.3 (not HTC), each hex word becomes its decimal count unchanged.
            // On later API 19 releases, API 20 and later, or on HTC devices, it is multiplied by 26,
            // so 0x10 (16) becomes 416. On any other device every word becomes its decimal count
            // too.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // The release check compares strings character by character, so "4.4" and "4.4.2"
                // both sort before "4.4.3" and take this branch.
                frame.set(i, Integer.toString(Integer.parseInt(frame.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                frame.set(i, Integer.toString((Integer.parseInt(frame.get(i), 16)) * 26));
            } else {
                frame.set(i, Integer.toString(Integer.parseInt(frame.get(i), 16)));
            }
        }

        // Add carrier frequency as first value
        frame.add(0, Integer.toString((int) (1000000 / (temp * 0.241246))));

        // Reconstruct string from array
        String freqAndPattern = "";
        // Each part, the frequency included, is followed by a comma, so a non-empty result always
        // ends with one. transmitPattern relies on split dropping that final empty field.
        for (String part : frame) {
            freqAndPattern += part + ",";
        }
        // Worked example on API 19 release 4.4.3 or later: for "0000 0064 0002 0000 0010 0020",
        // temp is 100 and the durations 0x10 and 0x20 become 416 and 832. The frequency is
        // (int)(1000000 / 24.1246) = 41451, so the result is "41451,416,832,". A frequency word of
        // 0 divides by 0.0, and the cast of the resulting infinity gives Integer.MAX_VALUE.
        return freqAndPattern;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Must run before any tap on API 19 and later, because transmitPattern calls the manager
        // stored here. It is called from onCreateView, while the fragment is attached and
        // getActivity() returns the host activity.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrda() {

        // Called only below API 19 and only when hasIrSupport is true, which on those versions
        // means this same lookup returned non-null. getClass() therefore has an object to act on.
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] inputArgument = new Class[1];
        inputArgument[0] = String.class;

        try {
            // getMethod finds only a public method named write_irsend that takes one String. If
            // none exists, writeIrsendMethod stays null and sendIrdaCommand skips every tap.
            writeIrsendMethod = irdaClass.getMethod("write_irsend", inputArgument);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // The counter rises on every tap on every version, but it is checked and reset only in the
        // API 19 branch. There the event fires on taps 7, 14, 21 and so on, counted across all
        // buttons together.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitPattern(v);
            if (clickCount == 7) {
                clickCount = 0;
                // The event uses the standard JOIN_GROUP name with a fixed group id. Its item id
                // is the hosting activity's class name plus "_RC".
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        }

        // <4.4
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { //if API < 19
            // This else-if condition is always true when reached, because the first branch takes
            // every SDK level of 19 or more.
            sendIrdaCommand(v);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        // Attaching it here as well would give the view a parent twice.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // The tap count starts again from zero each time the view is recreated, so taps before a
        // recreation do not count toward the next event.
        clickCount = 0;

        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // The animations are loaded from the application context, so they hold no reference to the
        // activity.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // showNext moves to the next child of the flipper with the fade animations set above, and
        // returns to the first child after the last one. The remote buttons are found through
        // rootView.findViewById, which also searches flipper children that are not currently
        // shown.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });


        // Check if hardware is supported (below KitKat the feature is never reported, so look for the irda service)
        hasIrSupport = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;

        // Set button listeners and click function listener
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

        // Patterns are stored here
        buttonPatterns = new SparseArray<>();
        //Power
        buttonPatterns.put(R.id.powerOnOff, this.convertRawPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 06F4 0156 0055 0016 06F4"));
        //mute
        buttonPatterns.put(R.id.mute, this.convertRawPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06F4 0157 0055 0015 06F4"));
        //AV (or TV from the input section
        buttonPatterns.put(R.id.buttonAV, this.convertRawPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 06F4 0157 0055 0015 06F4"));
        //1
        buttonPatterns.put(R.id.button1, this.convertRawPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06ED 0154 0055 0016 0E34"));
        //2
        buttonPatterns.put(R.id.button2, this.convertRawPattern("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 06EF 0155 0055 0015 0E3B"));
        //3
        buttonPatterns.put(R.id.button3, this.convertRawPattern("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 06EF 0156 0054 0016 06EF"));
        //4
        buttonPatterns.put(R.id.button4, this.convertRawPattern("0000 006E 0022 0002 0155 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 06EE 0154 0055 0016 06EE"));
        //5
        buttonPatterns.put(R.id.button5, this.convertRawPattern("0000 006E 0022 0002 0155 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 06EE 0154 0055 0015 0E38"));
        //6
        buttonPatterns.put(R.id.button6, this.convertRawPattern("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 06EF 0155 0055 0015 0E3A"));
        //7
        buttonPatterns.put(R.id.button7, this.convertRawPattern("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 06F0 0155 0055 0016 0E3E"));
        //8
        buttonPatterns.put(R.id.button8, this.convertRawPattern("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06EF 0155 0055 0015 06EF"));
        //9
        buttonPatterns.put(R.id.button9, this.convertRawPattern("0000 006E 0022 0002 0155 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06F0 0156 0055 0015 06F0"));
        //INDEX
        buttonPatterns.put(R.id.index, this.convertRawPattern("0000 006D 0022 0002 0156 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 06F4 0155 0055 0016 06F4"));
        //LIST
        buttonPatterns.put(R.id.Ch_list, this.convertRawPattern("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 06F0 0155 0055 0016 0E3C"));
        //vUP
        buttonPatterns.put(R.id.volume_UP, this.convertRawPattern("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 06F0 0155 0055 0016 06F0"));
        //vDOWN
        buttonPatterns.put(R.id.volume_DOWN, this.convertRawPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 06F3 0155 0055 0016 06F3"));
        //cUP
        buttonPatterns.put(R.id.channel_UP, this.convertRawPattern("0000 006E 0022 0002 0155 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 06EF 0155 0055 0016 0E3B"));
        //cDOWN
        buttonPatterns.put(R.id.channel_DOWN, this.convertRawPattern("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0015 0040 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 06EF 0156 0055 0016 06EF"));
        //MENU
        buttonPatterns.put(R.id.menu_full, this.convertRawPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 06F3 0156 0054 0016 06F3"));
        //OK
        buttonPatterns.put(R.id.Ok, this.convertRawPattern("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 06F1 0155 0055 0015 0E3C"));
        //Ok LEFT
        buttonPatterns.put(R.id.Ok_left, this.convertRawPattern("0000 006E 0022 0002 0155 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0040 0015 0040 0015 0016 0015 0040 0015 003F 0016 003F 0016 06F0 0156 0055 0015 06F0"));
        //Ok right
        buttonPatterns.put(R.id.Ok_right, this.convertRawPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 06F2 0155 0055 0015 0E42"));
        //OK down
        buttonPatterns.put(R.id.OK_Down, this.convertRawPattern("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 06F0 0155 0055 0015 0E3C"));
        //OK UP
        buttonPatterns.put(R.id.Ok_Up, this.convertRawPattern("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0015 06F3 0155 0055 0016 0E3E"));
        //RED
        buttonPatterns.put(R.id.red, this.convertRawPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 06F4 0156 0055 0015 06F4"));
        //GREEN
        buttonPatterns.put(R.id.green, this.convertRawPattern("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 06F1 0156 0055 0015 06F1"));
        //BLUE
        buttonPatterns.put(R.id.blue, this.convertRawPattern("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 06F1 0155 0055 0016 06F1"));
        //YELLOW
        buttonPatterns.put(R.id.yellow, this.convertRawPattern("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 06F1 0155 0055 0016 06F1"));


        // API 19 and later use the platform ConsumerIrManager. Older versions fall back to the
        // "irda" service, and only if that service is present.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { //if API >= 19
            // Runs after hasIrSupport and buttonPatterns are both set. On API 19 and later the
            // manager is fetched even when the feature is absent; transmitPattern still sends
            // nothing then, because it checks the flag first.
            this.initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { //if API < 19 (AKA lower than 4.4)
            // On these versions hasIrSupport was computed from the same "irda" lookup that
            // initIrda repeats, and initIrda depends on that lookup having returned non-null.
            if (hasIrSupport) {
                this.initIrda();
            }
        }
        // The returned view is the one whose buttons now share this fragment as listener and whose
        // ids key buttonPatterns.
        return rootView;
    }


    @Override
    public void onResume() {
        // Adds nothing beyond the base class; the transmitter and pattern table built in
        // onCreateView stay in use across pause and resume.
        super.onResume();
    }

}
