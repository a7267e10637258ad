/*
 * Turns on-screen remote buttons into infrared transmissions and logs button use to analytics.
 * When the view is created, onCreateView registers this fragment as click listener for the remote
 * buttons, decides whether the device can emit infrared, and fills commandCodes by running
 * parseIrCode on a hex string for each button. A click looks up the pressed view's id in
 * commandCodes. On KitKat and later the entry is sent through ConsumerIrManager by transmitCode.
 * On older releases the same comma string goes to a reflected write_irsend method in sendViaIrda.
 * A separate button steps a ViewFlipper between pages with fade animations.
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
 * Serves as the click listener for every remote button, so one onClick routes all of them by view
 * id.
 */
public class RemoteControlFragment99 extends Fragment implements View.OnClickListener {
    /**
     * Maps a button's view id to its parsed command. The frequency comes first, then the pattern
     * values, each followed by a comma, as built by parseIrCode.
     */
    SparseArray<String> commandCodes;
    Animation fadeInAnimation;
    ViewFlipper viewFlipper;
    /**
     * Set once per view creation in onCreateView and unboxed on each click, so clicks rely on
     * onCreateView having run first.
     */
    Boolean hasIrEmitter;
    /**
     * Filled only by initIrda. The object is used through reflection, with irsendMethod as the
     * looked-up method.
     */
    Object irdaService;
    Method irsendMethod;
    View rootView;
    /**
     * Counts clicks since the view was created. Only the KitKat-and-later branch of onClick resets
     * it, after the seventh click.
     */
    int clickCount;
    /**
     * Assigned by initConsumerIr, which onCreateView calls on KitKat and later, the same versions
     * on which onClick calls transmitCode.
     */
    ConsumerIrManager consumerIrManager;
    Button flipButton;
    Animation fadeOutAnimation;
    FirebaseAnalytics analytics;

    /**
     * Splits the clicked button's command into a carrier frequency and an int pattern and hands
     * both to ConsumerIrManager. Views with no entry in commandCodes, such as index and Ch_list,
     * send nothing. Devices without an emitter also send nothing.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitCode(View view) {
        String buttonCommand = commandCodes.get(view.getId());
        if (buttonCommand != null && hasIrEmitter) {
            // For the entry "41451,416,832," split drops the trailing empty string, giving
            // ["41451","416","832"]: the frequency at index 0, then the pattern.
            String[] stringcodes = buttonCommand.split(",");
            String[] codes = buttonCommand.split(",");
            // The pattern holds every element but the first, so that example yields an array of
            // length 2: [416, 832].
            int[] intcodes = new int[codes.length - 1];
            for (int i = 0; i < intcodes.length; i++) {
                intcodes[i] = Integer.parseInt(codes[i + 1]);
                Log.d("PATTERN", codes[i + 1]);
            }
            try {
                // The frequency is parsed again from the first element on every click. A value
                // that is not a whole number throws NumberFormatException, which this catch does
                // not handle.
                consumerIrManager.transmit(Integer.parseInt(stringcodes[0]), intcodes);
                Log.d("FREQ", stringcodes[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) ;
    }

    /**
     * Sends the button's parsed comma string unchanged, frequency first, through the reflected
     * method. It is used only below KitKat.
     */
    private void sendViaIrda(View v) {

        String buttonCommand = commandCodes.get(v.getId());

        // irsendMethod is null when initIrda never ran or its lookup failed, and in both cases the
        // click is ignored.
        if (buttonCommand != null && hasIrEmitter && irsendMethod != null) {

            try {
                // The first argument is the receiver object from getSystemService("irda") and the
                // second is the single String argument matching the looked-up signature. Any
                // exception the target throws arrives wrapped as InvocationTargetException.
                irsendMethod.invoke(irdaService, buttonCommand);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) ;
    }

    /**
     * Converts a space-separated hex code into the comma string stored in commandCodes. Worked
     * example on a device that multiplies: "0000 0064 0000 0000 0010 0020" loses its first word,
     * reads "0064" as frequency 100, drops two more words, and turns "0010" and "0020" into
     * 16*26=416 and 32*26=832. The frequency 1000000/(100*0.241246) is 41451.3, truncated to
     * 41451, which gives "41451,416,832,".
     */
    protected String parseIrCode(String IrHexCode) {

        // The list is copied into an ArrayList because the list from Arrays.asList has a fixed
        // size, and the remove calls below would throw UnsupportedOperationException on it. Words
        // are split on single spaces, so a double space would yield an empty word, and parsing
        // that word throws NumberFormatException.
        List<String> splittedPlain = new ArrayList<>(Arrays.asList(IrHexCode.split(" ")));

        // Drop the first header word
        splittedPlain.remove(0);

        // Convert frequency
        int frequency = Integer.parseInt(splittedPlain.remove(0), 16);

        // Drop the next two header words
        splittedPlain.remove(0);
        // After four removals, index 0 is the first pattern word. Input with fewer than four words
        // throws IndexOutOfBoundsException.
        splittedPlain.remove(0);

        // Convert the rest to int
        for (int i = 0; i < splittedPlain.size(); i++) {
            // On KitKat before 4.4.3 (not HTC), values are only converted from hex to decimal. On
            // 4.4.3 and later, or on HTC devices, they are also multiplied by 26; for example,
            // "0015" becomes 21 or 546. On any other device the word is only converted to decimal.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // This test must come before the next one, because KitKat also satisfies the >=
                // KITKAT condition below. RELEASE is compared as a string, character by character,
                // so "4.4.2" sorts before "4.4.3".
                splittedPlain.set(i, Integer.toString(Integer.parseInt(splittedPlain.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Each word is parsed as base 16 before multiplying, so "0020" gives 32*26=832.
                // Any word that is not hex throws NumberFormatException and aborts the whole
                // parse.
                splittedPlain.set(i, Integer.toString(Integer.parseInt(splittedPlain.get(i), 16) * 26));
            } else {
                splittedPlain.set(i, Integer.toString(Integer.parseInt(splittedPlain.get(i), 16)));
            }
        }
        // Insert the frequency at the first position
        splittedPlain.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));

        // Every element, the last one included, is followed by a comma. The trailing comma is
        // harmless to transmitCode because String.split drops trailing empty strings.
        String parsedOutput = "";
        for (String l : splittedPlain) {
            parsedOutput = parsedOutput + l + ",";
        }
        // The string comes back already in the form sendViaIrda passes on and transmitCode splits.
        return parsedOutput;
    }

    /**
     * The TargetApi annotation only affects lint. The call is made from onCreateView on KitKat and
     * later, where ConsumerIrManager exists.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {

        // getSystemService returns Object, so the cast is needed. It needs an attached activity,
        // which holds during onCreateView.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up write_irsend(String) on the object returned for the "irda" service. onCreateView
     * calls this only below KitKat and when hasIrEmitter is true, which there means that same
     * lookup was non-null.
     */
    public void initIrda() {
        // getClass is called without a null check, so this relies on the caller having seen a
        // non-null service.
        irdaService = getActivity().getSystemService("irda");
        // Using reflection to be compatible with the private API
        Class irdaClass = irdaService.getClass();

        // prepare the parameter list for getMethod
        Class[] ptypes = new Class[1];
        // getMethod matches parameter types exactly, so the lookup finds only a public
        // write_irsend whose single parameter is String, declared or inherited.
        ptypes[0] = String.class;
        try {
            // get the method write_irsend with String parameter
            irsendMethod = irdaClass.getMethod("write_irsend", ptypes);
        } catch (NoSuchMethodException e) {
            // When the lookup fails, irsendMethod stays null, and sendViaIrda then sends nothing.
            e.printStackTrace();
        }
    }

    /**
     * Routes every remote-button click, plus the analytics counting, by platform version.
     */
    @Override
    public void onClick(View view) {
        clickCount++;

        // The test is repeated in the else branch, so every version takes exactly one of the two
        // paths.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitCode(view);
            // The event is logged after the seventh transmit. Counting then restarts from zero, so
            // one event is logged per seven clicks.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the activity's class name relative to its package with "_RC"
                // appended. getActivity() must be non-null here, which holds while the fragment's
                // buttons are on screen.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                this.analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below KitKat clickCount keeps growing, because only the branch above resets it.
            sendViaIrda(view);
        }
    }

    /**
     * Builds the remote layout, wires listeners and fills the command table. Each recreation of
     * the view repeats all of this, including parsing every hex string again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Passing false to inflate leaves attaching the view to the Fragment framework. The view
        // is returned at the end.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        // Obtain the FirebaseAnalytics instance.
        this.analytics = FirebaseAnalytics.getInstance(getContext());
        // Resetting here means a recreated view starts a fresh seven-click cycle.
        clickCount = 0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // The application context is used to load the standard platform fade animations, one for
        // the page coming in and one for the page going out.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // The flip button has its own listener, so it never reaches onClick or the command lookup.
        // showNext wraps from the last page back to the first.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                viewFlipper.showNext();
            }
        });
        // On KitKat and later, the PackageManager consumer IR feature decides. Below KitKat, a
        // non-null "irda" system service decides. The flag must be set before the init choice
        // below, which reads it.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;


        //TODO: sposta questa inizializzazioni in una classe apposita, in rapporto 1 per telecomando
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
        // A new map replaces any earlier one. Keys are view ids, and a view without an entry maps
        // to null in transmitCode and sendViaIrda.
        commandCodes = new SparseArray<>();
        // Each entry is parsed once here, so the device-specific scaling in parseIrCode is fixed
        // when the view is built rather than on each click.
        commandCodes.put(R.id.powerOnOff, this.parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        commandCodes.put(R.id.mute, this.parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        commandCodes.put(R.id.buttonAV, this.parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        commandCodes.put(R.id.button1, this.parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        commandCodes.put(R.id.button2, this.parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        commandCodes.put(R.id.button3, this.parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        commandCodes.put(R.id.button4, this.parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        commandCodes.put(R.id.button5, this.parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        commandCodes.put(R.id.button6, this.parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        commandCodes.put(R.id.button7, this.parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        commandCodes.put(R.id.button8, this.parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        commandCodes.put(R.id.button9, this.parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        commandCodes.put(R.id.button0, this.parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        commandCodes.put(R.id.volume_UP, this.parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        commandCodes.put(R.id.volume_DOWN, this.parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        commandCodes.put(R.id.channel_UP, this.parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        commandCodes.put(R.id.channel_DOWN, this.parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        commandCodes.put(R.id.menu_full, this.parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        commandCodes.put(R.id.Ok, this.parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        commandCodes.put(R.id.Ok_left, this.parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        commandCodes.put(R.id.Ok_right, this.parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        commandCodes.put(R.id.Ok_Up, this.parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        commandCodes.put(R.id.OK_Down, this.parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        commandCodes.put(R.id.red, this.parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        commandCodes.put(R.id.green, this.parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        commandCodes.put(R.id.blue, this.parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        commandCodes.put(R.id.yellow, this.parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // Exactly one sending path is prepared, the same one onClick later uses for this platform
        // version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr(); //inizializza il consumerIr
            }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            // This runs only when hasIrEmitter is true, so irdaService and irsendMethod stay null
            // on devices without the service, and sendViaIrda then does nothing.
            initIrda(); //inizializza irda
            }
        // The returned view becomes the fragment's view. Click listeners registered above hold
        // this fragment.
        return rootView;
    }

    /**
     * Adds nothing to the base behavior. The super call must stay, because Fragment throws
     * SuperNotCalledException when an override skips it.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
