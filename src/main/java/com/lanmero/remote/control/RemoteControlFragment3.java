/*
 * A fragment that works as an infrared remote control. It inflates a layout holding a ViewFlipper
 * and a set of command buttons, and converts each button's fixed hex word list into a
 * comma-separated pattern, stored in commandCodes under the button's view id. When a button is
 * clicked, onClick looks up that pattern. On API 19 and above it sends the pattern through
 * ConsumerIrManager. Below API 19 it passes the pattern to a "irda" system service method found by
 * reflection. Every seventh click on API 19 and above also logs an analytics event. onCreateView
 * must finish before any send, because it fills commandCodes, irSupported and the IR objects.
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
 * One instance listens for every command button, and the clicked view's id is the key into
 * commandCodes, so adding a button needs both a listener and a map entry with the same id.
 */
public class RemoteControlFragment3 extends Fragment implements View.OnClickListener {

    /**
     * Set in onCreateView from PackageManager.FEATURE_CONSUMER_IR (below API 19, from the presence
     * of the "irda" service), and checked before every send.
     */
    Boolean irSupported;
    /**
     * Holds the object returned by getSystemService("irda"). It is set only by initIrdaService and
     * serves as the receiver when irdaWriteMethod is invoked.
     */
    Object irdaService;
    /**
     * Stays null unless the reflective lookup in initIrdaService succeeds, and sendViaIrda checks
     * it before every invoke.
     */
    Method irdaWriteMethod;
    /**
     * Maps view ids to strings built by buildIrPattern: the converted frequency comes first, then
     * the pulse values, with a comma after each item.
     */
    SparseArray<String> commandCodes;
    /**
     * Set only on API 19 and above, by initConsumerIr; transmitIr calls it without a null check.
     */
    ConsumerIrManager consumerIrManager;
    View rootView;
    /**
     * Obtained in onCreateView and used only by the every-seventh-click event in onClick.
     */
    FirebaseAnalytics analytics;

    Button flipperButton;
    /**
     * Its in and out animations are the platform fade pair loaded in onCreateView, so each
     * showNext fades between pages.
     */
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Counts command clicks since the view was created or since the last analytics event;
     * onCreateView resets it to zero.
     */
    int clickCount;

    public RemoteControlFragment3() {
        // Required empty public constructor
    }

    /**
     * Adds no behaviour of its own beyond the superclass call.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The API 19+ send path. It splits the stored pattern on commas, uses item 0 as the carrier
     * frequency and the rest as the pattern, and calls ConsumerIrManager.transmit. If the id has
     * no entry or irSupported is false, it does nothing.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v) {
        String freqAndPattern = null;
        String[] irData = null;

        // SparseArray.get returns null for an id with no entry; the check below stops that case
        // before any parsing.
        freqAndPattern = commandCodes.get(v.getId());
        if (freqAndPattern != null && irSupported) {
            // String.split drops trailing empty strings, so the comma after the last value adds no
            // empty item. For example "41451,416,208," gives three items.
            irData = freqAndPattern.split(",");

            // One slot fewer than the items, because item 0 is the frequency and not part of the
            // pattern. The three items above give an array of two.
            int[] irCodes = new int[irData.length - 1];

            for (int j = 0; j < irCodes.length; j++) {
                // These parses run outside the try block, so a non-numeric pattern item throws out
                // of onClick instead of being caught.
                irCodes[j] = Integer.parseInt(irData[j + 1]);

                Log.d("PATTERN", irData[j + 1]);
            }

            // NumberFormatException is a subclass of IllegalArgumentException, so a bad frequency
            // item is caught here along with transmit's own argument errors. Either way the stack
            // trace is printed and the click ends without a retry.
            try {
                consumerIrManager.transmit(Integer.parseInt(irData[0]), irCodes);
                Log.d("FREQ", irData[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        } else if (!irSupported) {
        }

    }

    /**
     * The route used below API 19. The whole stored string is passed as one argument to the
     * reflected write_irsend method. The call is skipped if initIrdaService never ran or found no
     * such method, because irdaWriteMethod is then still null.
     */
    private void sendViaIrda(View v) {
        String irData = null;

        // Ids without an entry return null, and the send is skipped.
        irData = commandCodes.get(v.getId());
        // All three conditions must hold. irdaWriteMethod is still null if initIrdaService was
        // never called or its lookup failed.
        if (irData != null && irSupported && irdaWriteMethod != null) {

            try {
                // The whole stored string, including its trailing comma, is the single String
                // argument. The string is not split into frequency and pulses on this path.
                irdaWriteMethod.invoke(irdaService, irData);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

        } else if (!irSupported) {
        }
    }

    /**
     * Turns a space-separated list of 4-digit hex words into "frequency,pulse,pulse,...,". Word 0
     * and words 2 and 3 are dropped, word 1 is the frequency, and every word after them becomes a
     * pulse whose scaling depends on the API level, release and manufacturer. At least four words
     * are needed; with fewer, remove(0) on the emptied list throws IndexOutOfBoundsException. Each
     * word must be valid hex, or parseInt throws NumberFormatException.
     */
    protected String buildIrPattern(String irData) {
        String irPattern = "";

        // The ArrayList copy is needed because Arrays.asList returns a fixed-size list whose
        // remove would throw UnsupportedOperationException.
        List<String> irCode = new ArrayList<>(Arrays.asList(irData.split(" ")));

        // Not required -> usually 0000
        irCode.remove(0);

        // Frequency
        int frequency = Integer.parseInt(irCode.remove(0), 16);

        // Not required -> usually 0022
        irCode.remove(0);

        // Not required -> usually 0002
        irCode.remove(0);

        // Pulses
        for (int i = 0; i < irCode.size(); i++) {
            // On API 19 before release 4.4.3 (not HTC), pulse words are turned from hex into
            // decimal and left unscaled. For example, "0015" becomes "21".
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // RELEASE is compared as text, so "4.4" and "4.4.2" both sort before "4.4.3" and
                // take this branch.
                irCode.set(i, Integer.toString(Integer.parseInt(irCode.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Reached on API 19 at or after 4.4.3, on any later API, and on HTC devices at any
                // API level, because the HTC exclusion above sends HTC API 19 devices here too.
                // Each word is parsed as hex and multiplied by 26, so "0015" becomes 21 * 26 =
                // 546.
                irCode.set(i, Integer.toString((Integer.parseInt(irCode.get(i), 16)) * 26));
            } else {
                // Only non-HTC devices below API 19 get here, and they receive the plain decimal
                // value with no scaling.
                irCode.set(i, Integer.toString(Integer.parseInt(irCode.get(i), 16)));
            }
        }

        // Insert frequency to first position
        irCode.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));

        // Rebuild ir pattern
        for (String value : irCode) {
            // Each value, including the last, is followed by a comma. transmitIr depends on split
            // discarding the resulting empty tail.
            irPattern += value + ",";
        }

        // The first item is 1000000 / (frequency * 0.241246), truncated to int. A frequency word
        // of 0064 (100) gives 1000000 / 24.1246 = 41451. A frequency word of 0000 makes the
        // divisor 0.0, the double division yields Infinity, and the cast gives Integer.MAX_VALUE.
        return irPattern;
    }


    /**
     * Needs an attached activity, because getActivity() is dereferenced. onCreateView calls it
     * only on API 19 and above.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Called from onCreateView only below API 19 and only when irSupported is true, which on those
     * levels means getSystemService("irda") was non-null. So getClass below has a receiver.
     */
    public void initIrdaService() {
        irdaService = getActivity().getSystemService("irda");

        // Get write_irsend method via reflection
        Class<?> c = irdaService.getClass();
        // The lookup wants a method with exactly one String parameter, which matches the single
        // string that sendViaIrda passes.
        Class[] args = {String.class};
        try {
            // getMethod finds only public methods, including inherited ones. If none matches, the
            // exception is printed and irdaWriteMethod stays null, which disables sendViaIrda.
            irdaWriteMethod = c.getMethod("write_irsend", args);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles every command button. It counts the click, then sends through transmitIr on API 19
     * and above or through sendViaIrda below that. The analytics event and the counter reset exist
     * only in the API 19+ branch.
     */
    @Override
    public void onClick(View v) {

        // Incremented before the API check, so clicks are counted at every API level and whether
        // or not a code was sent.
        clickCount = clickCount + 1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(v);
            // Log an analytics event every 7th click
            if (clickCount == 7) {
                // Resetting to zero before logging starts the next group of seven. With clicks 1
                // to 7 the event fires on the seventh, and then again on the fourteenth.
                clickCount = 0;
                Bundle bundle = new Bundle();
                // The item id is the hosting activity's local class name plus "_RC", so events
                // from different host activities can be told apart.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // This branch never touches the counter's reset, so below API 19 clickCount only
            // grows.
            sendViaIrda(v);
        }

    }

    /**
     * Builds the view and all send state in one pass: the layout, analytics, flipper animations,
     * the irSupported flag, button listeners, the commandCodes map and finally the IR object for
     * the current API level. Because listeners, map and IR objects are all set in this one call
     * before the view is returned, no click sees a half-built state.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Each new view starts a fresh group of seven toward the next analytics event.
        clickCount = 0;
        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Animations are loaded with the application context rather than the fragment's context.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // The flipper button has its own listener, so page changes are not counted, not logged and
        // not looked up in commandCodes.
        flipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewFlipper.showNext();
            }
        });

        // Check if we have access to IR blaster
        irSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;

        // Create onclick listener for mute button
        Button muteButton = (Button) rootView.findViewById(R.id.mute);
        // Every command button below shares this fragment as listener. Each id wired here has a
        // matching commandCodes entry further down, so any of these clicks finds a pattern.
        muteButton.setOnClickListener(this);

        // Create onclick listener for power on off button
        Button powerOnOffButton = (Button) rootView.findViewById(R.id.powerOnOff);
        powerOnOffButton.setOnClickListener(this);

        Button buttonAV = (Button) rootView.findViewById(R.id.buttonAV);
        buttonAV.setOnClickListener(this);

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

        Button indexButton = (Button) rootView.findViewById(R.id.index);
        indexButton.setOnClickListener(this);

        Button chlistButton = (Button) rootView.findViewById(R.id.Ch_list);
        chlistButton.setOnClickListener(this);

        Button Ok_UpButton = (Button) rootView.findViewById(R.id.Ok_Up);
        Ok_UpButton.setOnClickListener(this);

        Button volume_UpButton = (Button) rootView.findViewById(R.id.volume_UP);
        volume_UpButton.setOnClickListener(this);

        Button channel_UpButton = (Button) rootView.findViewById(R.id.channel_UP);
        channel_UpButton.setOnClickListener(this);

        Button Ok_lButton = (Button) rootView.findViewById(R.id.Ok_left);
        Ok_lButton.setOnClickListener(this);

        Button Ok_okButton = (Button) rootView.findViewById(R.id.Ok);
        Ok_okButton.setOnClickListener(this);

        Button Ok_rButton = (Button) rootView.findViewById(R.id.Ok_right);
        Ok_rButton.setOnClickListener(this);

        Button Ok_DownButton = (Button) rootView.findViewById(R.id.OK_Down);
        Ok_DownButton.setOnClickListener(this);

        Button volume_DownButton = (Button) rootView.findViewById(R.id.volume_DOWN);
        volume_DownButton.setOnClickListener(this);

        Button channel_DownButton = (Button) rootView.findViewById(R.id.channel_DOWN);
        channel_DownButton.setOnClickListener(this);

        Button menu_fullButton = (Button) rootView.findViewById(R.id.menu_full);
        menu_fullButton.setOnClickListener(this);

        Button redButton = (Button) rootView.findViewById(R.id.red);
        redButton.setOnClickListener(this);

        Button greenButton = (Button) rootView.findViewById(R.id.green);
        greenButton.setOnClickListener(this);

        Button blueButton = (Button) rootView.findViewById(R.id.blue);
        blueButton.setOnClickListener(this);

        Button yellowButton = (Button) rootView.findViewById(R.id.yellow);
        yellowButton.setOnClickListener(this);

        // Filled after the listeners are set, but still inside this call, so it is complete before
        // the first click is handled.
        commandCodes = new SparseArray<>();
        // Initialise values
        commandCodes.put(R.id.powerOnOff, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        // Each hex list is converted by buildIrPattern once, here, using the current device's API
        // level, release and manufacturer, so clicks only split and parse the stored result.
        commandCodes.put(R.id.mute, buildIrPattern("0000 006D 0022 0002 0156 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        commandCodes.put(R.id.buttonAV, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        commandCodes.put(R.id.button1, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        commandCodes.put(R.id.button2, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        commandCodes.put(R.id.button3, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        commandCodes.put(R.id.button4, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        commandCodes.put(R.id.button5, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        commandCodes.put(R.id.button6, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        commandCodes.put(R.id.button7, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        commandCodes.put(R.id.button8, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        commandCodes.put(R.id.button9, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        commandCodes.put(R.id.button0, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        commandCodes.put(R.id.index, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        commandCodes.put(R.id.Ch_list, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        commandCodes.put(R.id.volume_UP, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        commandCodes.put(R.id.volume_DOWN, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        commandCodes.put(R.id.channel_UP, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        commandCodes.put(R.id.channel_DOWN, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        commandCodes.put(R.id.menu_full, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        commandCodes.put(R.id.Ok, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        commandCodes.put(R.id.Ok_left, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        commandCodes.put(R.id.Ok_right, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        commandCodes.put(R.id.Ok_Up, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        commandCodes.put(R.id.OK_Down, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        commandCodes.put(R.id.red, buildIrPattern("0000 006D 0022 0002 0156 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        commandCodes.put(R.id.green, buildIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 05EB 0155 0055 0015 0E40"));
        commandCodes.put(R.id.blue, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));
        commandCodes.put(R.id.yellow, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05EB 0156 0055 0015 0E42"));

        // Below API 19, the reflective service is only set up when it exists; otherwise irSupported
        // is false and sendViaIrda sends nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Only one of the two IR objects is ever created. On API 19 and above the manager is
            // fetched even when irSupported is false, and transmitIr's flag check is what blocks
            // sending.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && irSupported) {
            // The extra SDK test repeats what the else already implies. Here irSupported decides
            // whether the reflective lookup runs.
            initIrdaService();
        }

        // The same view is also kept in rootView.
        return rootView;
    }

}
