/*
 * Builds a screen of buttons that each send an infrared pattern, plus a flip button that pages
 * through a ViewFlipper. onCreateView must run first: it inflates the layout, decides
 * hasIrSupport, registers this fragment as click listener, fills patterns by passing each hex code
 * string through parseIrCode, and then prepares one of two transmitters. On API 19 and later,
 * onClick goes through sendIrPattern to ConsumerIrManager. Below API 19 it goes through
 * sendIrdaCommand, which reflectively calls a method on the "irda" system service with the stored
 * string unchanged. clickCount is shared across clicks and triggers an analytics event on every
 * seventh click on API 19 and later.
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

public class RemoteControlFragment25 extends Fragment implements View.OnClickListener {
    /**
     * Maps a button's view id to a comma-separated string whose first field is the carrier
     * frequency and whose remaining fields are durations, all decimal and ending with a trailing
     * comma, as produced by parseIrCode.
     */
    SparseArray<String> patterns;
    View rootView;
    ConsumerIrManager consumerIrManager;

    /**
     * Handle to the "irda" system service, used only below API 19; it stays null when initIrda is
     * not called.
     */
    Object irService;
    /**
     * Reflective handle to the service's write_irsend(String) method; null when initIrda is
     * skipped or the lookup fails, and sendIrdaCommand checks for that.
     */
    Method irsendMethod;
    /**
     * Boxed Boolean set once in onCreateView; the unboxing in the send methods relies on
     * onCreateView having run before any click arrives.
     */
    Boolean hasIrSupport;
    ViewFlipper viewFlipper;
    Button flipButton;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Counts button clicks between analytics events; onClick resets it to 0 on API 19 and later
     * when it reaches 7.
     */
    int clickCount;
    FirebaseAnalytics analytics;

    /**
     * Looks up the pattern for the clicked view's id, turns the comma string into a frequency and
     * an int array of durations, and hands both to ConsumerIrManager.
     */
    @TargetApi (23)
    private void sendIrPattern (View view) {
        String irPattern;
        irPattern = patterns.get(view.getId());


        // Buttons that have a listener but no entry in patterns (for example index, Ok or red) get
        // null here, so the click sends nothing.
        if (irPattern != null && hasIrSupport) {
            // The trailing comma from parseIrCode yields no empty last field, because String.split
            // drops trailing empty strings.
            String[] IrPatternSet = irPattern.split(",");

            // One slot fewer than the number of fields, since field 0 is the frequency and only
            // fields 1 onward are durations.
            int[] pattern = new int[IrPatternSet.length - 1];

            for (int i = 0; i < pattern.length; i++) {
                // Fields are decimal. parseIrCode already converted them from hex.
                pattern[i] = Integer.parseInt(IrPatternSet[i + 1]);
                Log.d("PATTERN", IrPatternSet[i + 1]);
            }

            try {
                // Field 0 is the converted frequency; for the stored codes it is "38028". An
                // IllegalArgumentException from the transmit call is only printed, so a failed
                // send is silent to the user.
                consumerIrManager.transmit(Integer.parseInt(IrPatternSet[0]), pattern);
                Log.d("FREQ", IrPatternSet[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Pre-API-19 path: passes the whole stored string, frequency first, to the service method
     * found by initIrda.
     */
    private void sendIrdaCommand (View view) {
        String irCode;
        irCode = patterns.get(view.getId());
        // All three checks must pass; when the service or its method is missing, the click does
        // nothing.
        if (irCode != null && hasIrSupport && irsendMethod != null) {
            try {
                // invoke can fail with IllegalArgumentException or IllegalAccessException, or with
                // InvocationTargetException wrapping whatever the service method threw; each is
                // printed and none is rethrown.
                try {
                    irsendMethod.invoke(irService, irCode);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    // Parse string to list of integer values for ConsumerIrManager
    // "0000 006C 0000 0024 0060 0018 0018 0ED1"
    protected String parseIrCode (String irCodeString) {
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size, and the
        // remove calls below would throw UnsupportedOperationException on it.
        List<String> list = new ArrayList<String>(Arrays.asList(irCodeString.split(" ")));

        // Drops the first word ("0000" in the example above); it is not used.
        list.remove(0);
        // In the example, "006D" is 109, and the formula below gives (int)(1000000 / (109 *
        // .241246)) = (int)(1000000 / 26.295814) = 38028.
        int freq = Integer.parseInt(list.remove(0), 16); // Frequency
        // Both burst pair counts are discarded without being checked, so every remaining word is
        // converted and sent, once-sequence and repeat-sequence alike.
        list.remove(0); // Burst pair count of the once sequence
        list.remove(0); // Burst pair count of the repeat sequence

        // Conversion formula: 1000000 / (frequency * .241246)
        int convertedFrequency = (int) (1000000 / (freq * .241246));

        // Convert from hex to dec
        for (int i = 0; i < list.size(); i++) {

            // On API 19 before release 4.4.3 (not HTC), durations stay as carrier-cycle counts. For
            // example, 0015 becomes 21.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT
                    && (Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                // Build.VERSION.RELEASE is compared as text, character by character, so "4.4.2"
                // sorts before "4.4.3" and takes this branch.
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Carrier cycles to microseconds
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16) * 26));
            } else {
                // Reached only below API 19 on non-HTC devices; durations stay as carrier-cycle
                // counts, and these strings are used by the "irda" path.
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
            }
        }

        // The frequency is put back in front only after the loop, so the loop never treats it as a
        // duration; the list then reads, for example, "38028", "8671", "4342", and so on on API 19
        // and later.
        list.add(0, Integer.toString(convertedFrequency));

        // Each value is followed by a comma, so the result ends with ",", which sendIrPattern's
        // split then ignores.
        String code = "";
        for (String value : list) {
            code += value + ",";
        }


        return code;

    }

    /**
     * Must run after the fragment is attached, because getActivity is dereferenced; onCreateView
     * is the only caller shown.
     */
    @TargetApi (23)
    public void initConsumerIr () {
        // Called on every device at API 19 or above, whether or not hasIrSupport is true;
        // sendIrPattern checks hasIrSupport before it uses this manager.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(
                Context.CONSUMER_IR_SERVICE);

    }

    /**
     * Looks up the "irda" service by name and finds its public write_irsend method, which takes
     * one String.
     */
    public void initIrda () {
        irService = getActivity().getSystemService("irda");
        // getSystemService returns null when no such service exists. The class lookup here would
        // then throw, so this method is only called once the service has been found.
        Class irClass = irService.getClass();
        // The parameter type array makes getMethod match only a write_irsend overload that takes
        // exactly one String argument.
        Class[] paramString = new Class[1];
        paramString[0] = String.class;
        try {
            // A NoSuchMethodException is printed and irsendMethod keeps its earlier value, which
            // is null on first creation, so later clicks send nothing.
            irsendMethod = irClass.getMethod("write_irsend", paramString);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared handler for every remote button registered in onCreateView; the flip button has its
     * own listener and never reaches here.
     */
    @Override
    public void onClick (View view) {
        // Counted before the version check, so clicks below API 19 also increase the counter,
        // though only the API 19 branch resets it.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {


            sendIrPattern(view);
            // Fires on the 7th, 14th, 21st click and so on, because the counter returns to 0 right
            // after each event.
            if (clickCount == 7) {
                clickCount = 0;


                Bundle bundle = new Bundle();
                // ITEM_ID is the host activity's class name relative to its package with "_RC"
                // appended, so the events can be told apart by the screen that sent them.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, this.getActivity().getLocalClassName() + "_RC");
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);


            }

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // The condition is just the opposite of the first branch, so every click takes exactly
            // one of the two send paths.
            sendIrdaCommand(view);
        }

    }

    /**
     * Everything the click handlers read is set up here, in this order: views, analytics, counter,
     * IR support flag, listeners, patterns, then the transmitter.
     */
    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {


        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Resets the counter whenever the view is recreated, so a partial count toward 7 is lost.
        clickCount = 0;

        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both animations are loaded with the application context, so they do not keep a reference
        // to the activity.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // showNext moves the flipper to its next child, wrapping to the first after the last, with
        // the fade animations set above.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                viewFlipper.showNext();
            }
        });


        // On API 19 and later, support means the device reports the consumer IR feature; below
        // that, it means an "irda" service exists. This value later decides whether initIrda runs
        // and whether either send method sends anything.
        hasIrSupport = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager()
                .hasSystemFeature(
                        PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;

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

        // Filled after the listeners are set; clicks are handled on the main thread only after
        // onCreateView returns, so the map is complete before any click reads it.
        patterns = new SparseArray<String>();
        // Every code string here shares the header "0000 006D 002C 0002", so each stored entry
        // starts with the same frequency field, 38028, and only the durations differ between
        // buttons.
        patterns.put(R.id.powerOnOff, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.mute, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.buttonAV, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.button1, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.button2, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.button3, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.button4, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.button5, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.button6, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.button7, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.button8, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.button9, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.button0, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));

        // Same format as the codes above; each string is converted once, here, and the converted
        // result is reused on every click.
        patterns.put(R.id.volume_UP, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.volume_DOWN, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.channel_UP, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.channel_DOWN, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.menu_full, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));

        patterns.put(R.id.Ok_left, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.Ok_right, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.Ok_Up, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patterns.put(R.id.OK_Down, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));

        // Exactly one transmitter is prepared, chosen by the same API 19 split that onClick uses,
        // so each send path finds the object it needs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrSupport) {
            // On pre-KitKat devices without the "irda" service, initIrda is skipped. irsendMethod
            // stays null, and sendIrdaCommand never uses it because it checks hasIrSupport first.
            initIrda();

        }

        // Not attached to container here (the third argument to inflate is false); the fragment
        // manager attaches the returned view.
        return rootView;
    }

    @Override
    public void onResume () {
        // Adds nothing to the base class behaviour; no state is refreshed on resume.
        super.onResume();
    }


}
