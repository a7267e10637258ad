/*
 * Shows a two-page TV remote and sends an infrared burst for each remote button pressed.
 * onCreateView builds the view, wires every remote button to this fragment's onClick and fills
 * irCodes with one transmit-ready pattern per button id, each converted once by parsePattern. It
 * also decides which transmit path the device uses: on KitKat and later, onClick calls
 * sendConsumerIr through the platform ConsumerIrManager; below KitKat it calls sendViaIrda, which
 * uses a system service named "irda" through reflection. The IR fields must be set up by
 * onCreateView before any click arrives, because both send paths read them.
 */
package com.lanmero.remote.control;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
 * Fragment for Remote Control Functionality. It contains method `onCreateView` which inflates
 * the View for fragment.
 */

public class RemoteControlFragment16 extends Fragment implements View.OnClickListener {
    // ViewFlipper, Button, Animations
    Button flipperButton;
    /**
     * The flipper holds the remote's pages; the separate flipper button steps through them with
     * the fade animations below.
     */
    ViewFlipper viewFlipper;
    Animation fadeInAnimation, fadeOutAnimation;
    // Universe sparse array consisting code for all buttons
    SparseArray<String> irCodes;
    // Firebase Analytics instance
    FirebaseAnalytics analytics;

    // Hardware stuff for sending transmitting IR  signal.
    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIr(View v) {
        // Codes are keyed by the clicked view's id, so a view with no stored code returns null and
        // nothing is sent.
        String pattern = irCodes.get(v.getId());

        // Both checks are needed: without an emitter the ConsumerIrManager still exists on KitKat
        // and later, so transmitting is skipped instead of attempted.
        if (pattern != null && hasIrEmitter) {
            // The stored string has the form "frequency,d1,d2,...,dn," with a trailing comma;
            // split drops the trailing empty element, so the parts are exactly the frequency
            // followed by the durations.
            String[] pattern_parts = pattern.split(",");
            // One slot less than the parts, because the first part is the carrier frequency and is
            // passed to transmit separately.
            int[] pattern_array = new int[pattern_parts.length - 1];
            for (int i = 0; i < pattern_array.length; i++) {
                // Parts are shifted by one so the array holds only durations; a non-numeric part
                // here is not inside the try and would throw out of onClick.
                pattern_array[i] = Integer.parseInt(pattern_parts[i + 1]);
                android.util.Log.d("PATTERN", pattern_parts[i + 1]);
            }
            try {
                // The carrier frequency goes first and the duration array second; the try also
                // catches a NumberFormatException from parsing the frequency, since it is an
                // IllegalArgumentException.
                consumerIrManager.transmit(Integer.parseInt(pattern_parts[0]), pattern_array);
                android.util.Log.d("FREQ", pattern_parts[0]);
            } catch (IllegalArgumentException e) {
                // A rejected transmit is only logged; the click is otherwise ignored.
                e.printStackTrace();
            }
        }
    }

    // For android devices below KitKat

    private void sendViaIrda(View v) {
        // Same id lookup as the consumer IR path, but the whole comma-separated string is passed
        // on unsplit.
        String pattern = irCodes.get(v.getId());

        if (pattern != null && hasIrEmitter && irsendMethod != null) {
            try {
                // The raw pattern string from parsePattern is passed as is to the "write_irsend"
                // method found by reflection. If initIrda never ran, or the method lookup failed,
                // irsendMethod is null and nothing is sent.
                irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                // Each reflection failure is only logged; the press sends nothing and the fragment
                // keeps running.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    // Method to parse infrared pattern from hexadecimal to decimal format
    protected String parsePattern(String in) {

        // The list is copied into an ArrayList because the list from Arrays.asList has a fixed
        // size and the remove calls below would throw on it. Tokens must be separated by single
        // spaces; an empty token from a double space would make parseInt throw.
        List<String> pattern = new ArrayList<>(Arrays.<String>asList(in.split(" ")));
        // Remove first item from pattern, which is irrelevant

        pattern.remove(0);
        // The second token is the frequency field in hexadecimal, so an input with fewer than four
        // tokens throws IndexOutOfBoundsException during these removals. Example: a token "0064"
        // gives 100.
        int frequency = Integer.parseInt(pattern.remove(0), 16);
        // Remove counting pairs, also irrelevant
        pattern.remove(0);
        // After these four removals only the duration tokens remain, and the loop below converts
        // each one in place.
        pattern.remove(0);

        // The branch is chosen again for each token but depends only on the build, so every token
        // of a pattern is handled the same way. Example: token "0010" becomes "16" in the plain
        // branches and "416" (16 * 26) in the scaling branch.
        for (int i = 0; i < pattern.size(); i++) {
            // On API 19 before 4.4.3 (not HTC) the values are only converted to decimal and stay as
            // cycle counts. From API 19 4.4.3 on, API 20 and up, and on HTC devices, they are
            // multiplied by 26 so they become
            // microseconds. On any other device below API 19 the tokens are only converted to
            // decimal.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT &&
                    Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // The release check is a string comparison against "4.4.3".
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Scale cycle counts to durations
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16) * 26));
            } else {
                // Reached only below KitKat on devices whose manufacturer is not HTC.
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            }

        }

        // Puts the calculated frequency at the front of the list
        pattern.add(0, Integer.toString(
                (int) (1000000f / ((float) frequency * 0.241246))));

        // generates string separated by , as preparation to feed into hardware Ir.
        String pattern_parts = "";
        // Every part, the last one included, is followed by a comma; sendConsumerIr depends on
        // split discarding that final empty element.
        for (String part : pattern) {
            pattern_parts += part + ",";
        }

        // The result is built once per button in onCreateView and stored in irCodes, so this
        // parsing does not run on each click.
        return pattern_parts;

    }

    /**
     * Boxed Boolean that stays null until onCreateView sets it; both send paths unbox it, so they
     * must not run before the view is created.
     */
    Boolean hasIrEmitter;
    // Hardware stuff for consumer IR part
    ConsumerIrManager consumerIrManager;

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Assigned on every KitKat or later device, whether or not it has an emitter;
        // sendConsumerIr checks hasIrEmitter before using it.
        consumerIrManager =
                (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }


    // Setup Irda Hardware stuff, for infrared
    Object irdaService;
    /**
     * Stays null if the lookup in initIrda fails, which makes sendViaIrda a no-op.
     */
    Method irsendMethod;

    public void initIrda() {
        // onCreateView calls this only when hasIrEmitter is true, and below KitKat that flag means
        // this same service lookup returned non-null, so getClass below has an object to work on.
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class<?>[] cArg = new Class[1];
        cArg[0] = String.class;
        try {
            // Looks for a public method named "write_irsend" taking a single String, matching the
            // raw pattern string sendViaIrda passes.
            irsendMethod = irdaClass.getMethod("write_irsend", cArg);
        } catch (NoSuchMethodException e) {
            // A missing method is only logged, leaving irsendMethod null.
            e.printStackTrace();
        }
    }

    // OnClickListener Implementation
    @Override
    public void onClick(View v) {
        // Counts presses of every remote button on all versions, but it is only reset on the
        // KitKat branch, so below KitKat it just keeps growing.
        clickCount++;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendConsumerIr(v);

            // One analytics event is logged per seven presses, after which the count restarts from
            // zero.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id combines the hosting activity's local class name with a fixed
                // suffix.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC_2");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Pre-KitKat devices use the reflective irda path and never log the analytics event.
            sendViaIrda(v);
        }

    }

    View rootView;
    int clickCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

       // attachToRoot is false so the container adds the view itself; the returned root is kept
       // because every button lookup below runs against it.
       rootView = inflater.inflate(R.layout.view_flipper, container, false);

        analytics = FirebaseAnalytics.getInstance(getContext());

        // Starting at zero each time the view is built, so the seven-press analytics cycle
        // restarts with a new view.
        clickCount = 0;

            // Button click listener

            flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);

            viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

            // Both animations are loaded from the application context and reused for every page
            // change of the flipper.
            fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);

            fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

            viewFlipper.setInAnimation(fadeInAnimation);

            viewFlipper.setOutAnimation(fadeOutAnimation);

            // The flipper button has its own listener, so page changes send no IR signal and do
            // not count toward clickCount.
            flipperButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewFlipper.showNext();
                }
            });
            // End -- ViewFlipper implementation


            hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;

            Button mute = (Button) rootView.findViewById(R.id.mute);
            // Every remote button shares this fragment as its listener, so onClick tells them
            // apart only by view id through irCodes.
            mute.setOnClickListener(this);
            Button powerOnOff = (Button) rootView.findViewById(R.id.powerOnOff);
            powerOnOff.setOnClickListener(this);
            Button buttonAV = (Button) rootView.findViewById(R.id.buttonAV);
            buttonAV.setOnClickListener(this);

            // Each button found here needs a matching irCodes entry keyed by its id, or pressing
            // it does nothing.
            Button button0 = (Button) rootView.findViewById(R.id.button0);
            button0.setOnClickListener(this);
            Button button1 = (Button) rootView.findViewById(R.id.button1);
            button1.setOnClickListener(this);
            Button button2 = (Button) rootView.findViewById(R.id.button2);
            button2.setOnClickListener(this);
            Button button3 = (Button) rootView.findViewById(R.id.button3);
            button3.setOnClickListener(this);
            Button button4 = (Button) rootView.findViewById(R.id.button4);
            button4.setOnClickListener(this);
            Button button5 = (Button) rootView.findViewById(R.id.button5);
            button5.setOnClickListener(this);
            Button button6 = (Button) rootView.findViewById(R.id.button6);
            button6.setOnClickListener(this);
            Button button7 = (Button) rootView.findViewById(R.id.button7);
            button7.setOnClickListener(this);
            Button button8 = (Button) rootView.findViewById(R.id.button8);
            button8.setOnClickListener(this);
            Button button9 = (Button) rootView.findViewById(R.id.button9);
            button9.setOnClickListener(this);


            // Navigation, channel and volume buttons are wired the same way; their ids are the
            // keys used below.
            Button index = (Button) rootView.findViewById(R.id.index);
            index.setOnClickListener(this);
            Button CH_LIST = (Button) rootView.findViewById(R.id.Ch_list);
            CH_LIST.setOnClickListener(this);
            Button OK_UP = (Button) rootView.findViewById(R.id.Ok_Up);
            OK_UP.setOnClickListener(this);
            Button vol_UP = (Button) rootView.findViewById(R.id.volume_UP);
            vol_UP.setOnClickListener(this);
            Button ch_UP = (Button) rootView.findViewById(R.id.channel_UP);
            ch_UP.setOnClickListener(this);
            Button L = (Button) rootView.findViewById(R.id.Ok_left);
            L.setOnClickListener(this);
            Button OK = (Button) rootView.findViewById(R.id.Ok);
            OK.setOnClickListener(this);
            Button right = (Button) rootView.findViewById(R.id.Ok_right);
            right.setOnClickListener(this);
            Button vol_DOWN = (Button) rootView.findViewById(R.id.volume_DOWN);
            vol_DOWN.setOnClickListener(this);
            Button ch_DOWN = (Button) rootView.findViewById(R.id.channel_DOWN);
            ch_DOWN.setOnClickListener(this);
            Button OK_DOWN = (Button) rootView.findViewById(R.id.OK_Down);
            OK_DOWN.setOnClickListener(this);

            // Registered like the others, with its own pattern stored further down.
            Button full_menu = (Button) rootView.findViewById(R.id.menu_full);
            full_menu.setOnClickListener(this);

            // The four colour buttons are also sent through onClick and irCodes.
            Button red = (Button) rootView.findViewById(R.id.red);
            red.setOnClickListener(this);
            Button green = (Button) rootView.findViewById(R.id.green);
            green.setOnClickListener(this);
            Button blue = (Button) rootView.findViewById(R.id.blue);
            blue.setOnClickListener(this);
            Button yellow = (Button) rootView.findViewById(R.id.yellow);
            yellow.setOnClickListener(this);

            // infrared code for each button of the remote, on button press,
            // the code is picked up from array and transmitted.


            // init code map
            irCodes = new SparseArray<>();



            //Remote codes, parse pattern from hexadecimal to decimal
            irCodes.put(R.id.powerOnOff, parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
            // Each entry parses its hex string once, so a malformed string throws here while the
            // view is being built, not later on a click.
            irCodes.put(R.id.mute, parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
            // This pattern has a different header and token layout from the power and mute
            // entries; parsePattern handles both because it only skips the first four tokens.
            irCodes.put(R.id.buttonAV, parsePattern("0000 006D 0000 001A 0085 0085 0021 0063 0021 0021 0021 0021 0021 0063 0021 0021 0021 0063 0021 0063 0021 0021 0021 0021 0021 0063 0021 0063 0021 0021 0021 0021 0021 0063 0021 0063 0021 0021 0021 0063 0021 0021 0021 0021 0021 0063 0021 0063 0021 0021 0021 0021 0021 0063 0021 04F1"));

            //Digits
            irCodes.put(R.id.button1, parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
            irCodes.put(R.id.button2, parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
            irCodes.put(R.id.button3, parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
            irCodes.put(R.id.button4, parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
            irCodes.put(R.id.button5, parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0055 0015 0E39"));
            irCodes.put(R.id.button6, parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
            irCodes.put(R.id.button7, parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
            irCodes.put(R.id.button8, parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
            irCodes.put(R.id.button9, parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
            // The digit zero is stored after the others; order does not matter, since lookup is by
            // id.
            irCodes.put(R.id.button0, parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));

            //Main Menu
            irCodes.put(R.id.index, parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
            irCodes.put(R.id.Ch_list, parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
            irCodes.put(R.id.volume_UP, parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
            irCodes.put(R.id.volume_DOWN, parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
            irCodes.put(R.id.channel_UP, parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
            irCodes.put(R.id.channel_DOWN, parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
            // Shares the shorter header layout used by the AV and arrow entries.
            irCodes.put(R.id.menu_full, parsePattern("0000 006D 0000 001A 0085 0085 0021 0063 0021 0021 0021 0021 0021 0063 0021 0021 0021 0063 0021 0063 0021 0063 0021 0063 0021 0063 0021 0021 0021 0063 0021 0021 0021 0063 0021 0063 0021 0021 0021 0063 0021 0021 0021 0021 0021 0021 0021 0021 0021 0021 0021 0063 0021 0021 0021 04F1"));

            //Right & Left
            irCodes.put(R.id.Ok, parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
            // Left and right use the same parsing as every other entry.
            irCodes.put(R.id.Ok_left, parsePattern("0000 006D 0000 001A 0085 0085 0021 0063 0021 0021 0021 0021 0021 0063 0021 0021 0021 0063 0021 0063 0021 0021 0021 0021 0021 0021 0021 0063 0021 0063 0021 0021 0021 0063 0021 0063 0021 0021 0021 0063 0021 0021 0021 0021 0021 0063 0021 0063 0021 0063 0021 0021 0021 0021 0021 04F1"));
            irCodes.put(R.id.Ok_right, parsePattern("0000 006D 0000 001A 0085 0085 0021 0063 0021 0021 0021 0021 0021 0063 0021 0021 0021 0063 0021 0021 0021 0021 0021 0021 0021 0021 0021 0063 0021 0063 0021 0021 0021 0063 0021 0063 0021 0021 0021 0063 0021 0021 0021 0063 0021 0063 0021 0063 0021 0063 0021 0021 0021 0021 0021 04F1"));

            //U&D
            irCodes.put(R.id.Ok_Up, parsePattern("0000 006D 0000 001A 0085 0085 0021 0063 0021 0021 0021 0021 0021 0063 0021 0021 0021 0063 0021 0021 0021 0021 0021 0021 0021 0021 0021 0063 0021 0021 0021 0021 0021 0063 0021 0063 0021 0021 0021 0063 0021 0021 0021 0063 0021 0063 0021 0063 0021 0063 0021 0021 0021 0063 0021 04F1"));
            // Up and down complete the arrow set sent around the OK button.
            irCodes.put(R.id.OK_Down, parsePattern("0000 006D 0000 001A 0085 0085 0021 0063 0021 0021 0021 0021 0021 0063 0021 0021 0021 0063 0021 0021 0021 0021 0021 0021 0021 0063 0021 0021 0021 0021 0021 0021 0021 0063 0021 0063 0021 0021 0021 0063 0021 0021 0021 0063 0021 0063 0021 0063 0021 0021 0021 0063 0021 0063 0021 04F1"));

            //Color Buttons
            irCodes.put(R.id.red, parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
            irCodes.put(R.id.green, parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EE 0155 0055 0015 0E3A"));
            irCodes.put(R.id.blue, parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 05EE 0155 0055 0015 0E3A"));
            // The colour entries are the last codes added; the map is complete before the view is
            // returned, so no click can find a missing entry for a wired button.
            irCodes.put(R.id.yellow, parsePattern("0000 006D 0022 0002 0155 00AA 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 05EE 0155 0055 0015 0E3A"));

            // Runs after irCodes is filled; the path set up here must match the one onClick
            // chooses from the same version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                initConsumerIr();
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
                // Skipped when no irda service exists, so initIrda never works on a null service
                // and irsendMethod stays null.
                initIrda();
            }


        // All IR state is now in place for this view; onClick relies on it from here on.
        return rootView;
    }

    @Override
    public void onResume() {
        // Adds nothing to the base lifecycle; state built in onCreateView is reused as is.
        super.onResume();
    }
}
