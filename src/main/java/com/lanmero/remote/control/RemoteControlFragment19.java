/*
 * Fragment that turns the buttons of a TV remote layout into infrared sends. When the view is
 * created, each remote button gets this fragment as its click listener, and its Pronto hex code is
 * converted once by toIrPattern into a comma-separated string of carrier frequency and burst
 * durations. That string is stored in buttonCodes under the button's view id. On KitKat and above
 * a click sends the string through ConsumerIrManager, and every seventh such click logs an
 * analytics event; below KitKat the same string is passed by reflection to the "irda" service's
 * write_irsend method. A separate button pages through the layout's ViewFlipper with fade
 * animations.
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

public class RemoteControlFragment19 extends Fragment implements View.OnClickListener {
    View rootView;
    /**
     * Maps a button's view id to its converted code, "frequency,duration,...," with a trailing
     * comma; filled in onCreateView, so a click on an id absent here sends nothing.
     */
    SparseArray<String> buttonCodes;
    /**
     * Set only on KitKat and above, by initConsumerIr; stays null below KitKat, where
     * sendIrdaCommand is used instead.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Boxed flag set in onCreateView before any click can arrive: on KitKat and above it reflects
     * the consumer-IR system feature, below it records whether an "irda" service exists. Both send
     * methods unbox it, so they depend on onCreateView having run.
     */
    Boolean hasConsumerIr;
    /**
     * The "irda" service object and its write_irsend(String) method, both found in
     * initIrdaService; irsendMethod stays null if the lookup fails, and sendIrdaCommand then does
     * nothing.
     */
    Object irService;
    Method irsendMethod;

    Button flipButton ;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Counts remote-button clicks only, since the flip button has its own listener; it is reset at
     * the seventh click only on the KitKat path.
     */
    int clickCount;
    FirebaseAnalytics analytics;
    /**
     * The annotation belongs to transmitButtonPattern below, which reads the button's code, splits
     * it at commas and sends it through consumerIrManager; nothing happens when the id has no code
     * or the device reports no IR.
     */
    @TargetApi(Build.VERSION_CODES.M)

    private void transmitButtonPattern(View button) {
        String   irCode = buttonCodes.get(button.getId());

        if ((irCode != null) && hasConsumerIr)
        {
            // String.split drops trailing empty strings, so the trailing comma left by toIrPattern
            // adds no element: "30479,492,2493," splits into three parts.
            String[] irCodeSplit = irCode.split(",");

            // Element 0 is the carrier frequency, so the pattern holds every remaining element;
            // for the example above it is {492, 2493}.
            int[] pattern = new int[irCodeSplit.length - 1];
            for (int i = 0; i < pattern.length; ++i)
            {
                // Values are parsed as decimal because toIrPattern has already converted them from
                // hex.
                pattern[i] = Integer.parseInt(irCodeSplit[i + 1]);
                Log.d("PATTERN",irCodeSplit[i + 1]);
            }
            try {
                // The frequency is the Hz value toIrPattern computed, 30479 for every code in this
                // class since all of them use the 0088 frequency word. An
                // IllegalArgumentException, whether from parsing it or from transmit rejecting the
                // pattern, is only printed, and the click sends nothing.
                consumerIrManager.transmit(Integer.parseInt(irCodeSplit[0]), pattern);
                Log.d("FREQ",irCodeSplit[0]);

            }
            catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Below-KitKat path: the whole converted string, trailing comma included, goes to write_irsend
     * as one argument. All three guards must hold; irsendMethod is null when initIrdaService never
     * ran or its lookup failed.
     */
    private void sendIrdaCommand(View button) {
        String irCode = buttonCodes.get(button.getId());

        if ((irCode != null) && hasConsumerIr && irsendMethod != null)
        {
            try {
                // Reflection failures, including exceptions thrown inside write_irsend and wrapped
                // in InvocationTargetException, are printed and swallowed, so a failed send gives
                // the user no feedback.
                irsendMethod.invoke(irService, irCode);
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
     * Converts a space-separated Pronto hex code into "frequency,d1,d2,...," where every word
     * after the four header words becomes one duration, in order. The once and repeat pair counts
     * in header words three and four are thrown away, so they don't limit how many words are
     * converted. The unit of the durations depends on the device, as chosen in the loop below.
     */
    protected String toIrPattern(String irCode) {
        List<String> split = new ArrayList<String>(Arrays.asList(irCode.split(" ")));
        // Drops the leading 0000 word; after this remove the frequency word is at index 0.
        split.remove(0);
        // The frequency word keeps its raw hex value: 0088 gives 136, which is used both for the
        // Hz value and for scaling ticks.
        int frequency = Integer.parseInt(split.remove(0), 16);
        // These two removes discard the pair-count words, leaving only durations in split.
        split.remove(0);
        split.remove(0);

        // carrier frequency in Hz derived from the Pronto frequency word
        double p = 1000000 / (frequency * 0.241246);

        // The branch is picked per word, but it depends only on Build values, so every word of a
        // code ends up in the same unit.
        for (int i = 0; i < split.size(); ++i) {
            // RELEASE is compared as a string, so "4.4.2" and "4.4" both sort before "4.4.3" and
            // take this branch, while "4.4.4" does not. Such devices get raw carrier-cycle counts,
            // so 000F becomes 15.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT
                    && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // KitKat before 4.4.3 (not HTC): hex tick counts are converted to decimal
                split.set(i, Integer.toString(Integer.parseInt(split.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {

                // Later KitKat, Lollipop and later (and HTC): tick counts scaled to microseconds,
                // one carrier period (frequency * 0.241246 us) per tick
                int length = Integer.parseInt(split.get(i), 16);
                // For example, 000F is 15 ticks, giving 492, and 01AB is 427 ticks, giving 14009.
                split.set(i, Integer.toString((int) (length * frequency * 0.241246)));
            } else {
                // Below KitKat (not HTC): hex tick counts are converted to decimal
                split.set(i, Integer.toString(Integer.parseInt(split.get(i), 16)));
            }
        }
        // The frequency is prepended only after the loop, so the loop sees duration words alone;
        // with frequency 136, p = 1000000 / 32.809456 ≈ 30479.02, truncated to 30479.
        split.add(0, Integer.toString((int)p));
        // Each segment is followed by a comma, so the result always ends with one; the split in
        // transmitButtonPattern ignores it, but write_irsend receives it unchanged.
        String transformed = "";
        for (String segment : split) {
            transformed += segment + ",";
        }

        return transformed;
    }

    /**
     * Called from onCreateView only when SDK is KitKat or above; the manager is fetched even when
     * hasConsumerIr is false, and transmitButtonPattern then skips sending.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Reached only below KitKat when the "irda" service exists. The service is looked up
     * by name, and write_irsend must take a single String.
     */
    public void initIrdaService() {
        // onCreateView calls this only when hasConsumerIr recorded that this same lookup returned
        // an object, so the getClass call below has an object to work on.
        irService = getActivity().getSystemService("irda");
        Class<?> irClass = irService.getClass();
        Class<?>[] argClasses = new Class<?>[1];
        argClasses[0] = String.class;

        try {
            // getMethod finds only public methods, inherited ones included; on
            // NoSuchMethodException the trace is printed and irsendMethod keeps its previous
            // value, null on first creation.
            irsendMethod = irClass.getMethod("write_irsend", argClasses);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // The send path is chosen by SDK level alone, and only the KitKat path logs analytics.
        Bundle bundle;
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitButtonPattern(v);
            // On every seventh click on this path, for example clicks 7 and 14, one JOIN_GROUP
            // event is logged whose item id is the activity's local class name plus "_RC_2", and
            // counting then starts again.
            if (clickCount == 7){
                clickCount = 0;
                bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC_2");

                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }


        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {

                // Below KitKat clickCount keeps growing, because only the KitKat branch resets it.
                sendIrdaCommand(v);


        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Everything the click handlers use is set up in this method, so they rely on it having
        // run.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;
        flipButton = (Button)rootView.findViewById(R.id.view_flipper_button);

        viewFlipper = (ViewFlipper)rootView.findViewById(R.id.viewflipper);

        // Both fades apply to every page change triggered by flipButton.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flip button only advances the flipper; showNext wraps from the last page back to the
        // first.
        flipButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                viewFlipper.showNext();

            }
        });

        // Must be set before the init choice at the end of this method, which tests it below
        // KitKat. On KitKat and above it comes from the consumer-IR system feature; below, from
        // whether getSystemService("irda") returns an object.
        hasConsumerIr = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;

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

        // Codes are converted once per view creation using this device's Build values, so the
        // stored strings already carry the unit chosen in toIrPattern. Every button registered
        // above has a code here.
        buttonCodes = new SparseArray<String>();
        // On a device taking the microsecond branch this becomes "30479,492,2493,492,492,...":
        // 004C is 76 ticks, and 76 * 136 * 0.241246 ≈ 2493.5, truncated to 2493; the final 019C,
        // 412 ticks, gives 13517.
        buttonCodes.put(R.id.powerOnOff, toIrPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 001E 001F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 019C"));
        buttonCodes.put(R.id.mute, toIrPattern("0000 0088 000B 000B 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 001F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 019C"));
        buttonCodes.put(R.id.buttonAV, toIrPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 000F 000F 000F 000F 000F 000F 001E 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        buttonCodes.put(R.id.button1, toIrPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 001F 000F 000F 000F 000F 001E 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        buttonCodes.put(R.id.button2, toIrPattern("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 001E 001F 000F 000F 001E 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        buttonCodes.put(R.id.button3, toIrPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 000F 000F 001F 000F 000F 001E 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        buttonCodes.put(R.id.button4, toIrPattern("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 000F 000F 001E 001F 001E 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        buttonCodes.put(R.id.button5, toIrPattern("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 001F 001E 001F 001E 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        buttonCodes.put(R.id.button6, toIrPattern("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 001E 0010 000F 001F 001E 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        buttonCodes.put(R.id.button7, toIrPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 000F 000F 000F 000F 001F 001E 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        buttonCodes.put(R.id.button8, toIrPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 000F 000F 000F 000F 001E 0010 000F 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        buttonCodes.put(R.id.button9, toIrPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 001F 000F 000F 001E 0010 000F 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        buttonCodes.put(R.id.button0, toIrPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 000F 000F 000F 000F 000F 000F 001E 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        buttonCodes.put(R.id.index, toIrPattern("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 001E 001F 001E 0010 000F 000F 000F 001F 000F 000F 000F 000F 000F 019C"));
        buttonCodes.put(R.id.Ch_list, toIrPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 000F 000F 001E 001F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 019C"));
        buttonCodes.put(R.id.volume_UP, toIrPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 000F 000F 000F 000F 001E 001F 000F 000F 000F 000F 000F 000F 000F 000F 000F 019C"));
        buttonCodes.put(R.id.volume_DOWN, toIrPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 001F 000F 000F 001E 001F 000F 000F 000F 000F 000F 000F 000F 000F 000F 019C"));
        buttonCodes.put(R.id.channel_UP, toIrPattern("0000 0088 000B 0008 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 001E 001F 001E 001F 001E 001F 000F 000F 000F 000F 000F 019C"));
        buttonCodes.put(R.id.channel_DOWN, toIrPattern("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 000F 000F 001F 001E 001F 001E 001F 000F 000F 000F 000F 000F 019C"));
        buttonCodes.put(R.id.menu_full, toIrPattern("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 001F 001E 0010 000F 001F 001E 001F 000F 000F 000F 000F 000F 019C"));
        buttonCodes.put(R.id.Ok, toIrPattern("0000 0088 000B 000B 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 019C"));
        buttonCodes.put(R.id.Ok_left, toIrPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 001F 000F 000F 001E 001F 000F 000F 000F 000F 000F 000F 000F 000F 000F 019C"));
        buttonCodes.put(R.id.Ok_right, toIrPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 000F 000F 000F 000F 001E 001F 000F 000F 000F 000F 000F 000F 000F 000F 000F 019C"));
        buttonCodes.put(R.id.Ok_Up, toIrPattern("0000 0088 000B 0008 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 001E 001F 001E 001F 001E 001F 000F 000F 000F 000F 000F 019C"));
        buttonCodes.put(R.id.OK_Down, toIrPattern("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 000F 000F 001F 001E 001F 001E 001F 000F 000F 000F 000F 000F 019C"));
        buttonCodes.put(R.id.red, toIrPattern("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 001E 001F 001E 0010 000F 000F 000F 001F 000F 000F 000F 000F 000F 019C"));
        buttonCodes.put(R.id.green, toIrPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 001E 0010 000F 000F 000F 000F 000F 000F 000F 001F 000F 000F 000F 000F 000F 019C"));
        buttonCodes.put(R.id.blue, toIrPattern("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 001E 0010 000F 000F 000F 001F 001E 001F 000F 000F 000F 000F 000F 019C"));
        buttonCodes.put(R.id.yellow, toIrPattern("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 001E 001F 001E 0010 000F 001F 000F 000F 000F 000F 000F 000F 000F 019C"));

        // Runs after hasConsumerIr is set. Below KitKat without an "irda" service neither init
        // runs, and both send paths stay inactive because hasConsumerIr is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasConsumerIr) {
            initIrdaService();
        }

        return rootView;
    }

    @Override
    public void onResume() {
        // Adds nothing to the superclass behaviour, so IR state is not refreshed on resume.
        super.onResume();

    }
}
