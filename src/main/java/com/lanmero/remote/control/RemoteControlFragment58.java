/*
 * Shows a TV remote-control screen whose buttons send infrared codes through the phone's IR
 * emitter. onCreateView inflates a flipping layout, detects whether the device can transmit IR,
 * and wires each remote button to onClick. It then converts one Pronto Hex string per button into
 * a comma-separated "frequency,duration,..." pattern, keyed by view id in a SparseArray, and sets
 * up the sender for the running API level. On API 19 and later, onClick decodes the stored pattern
 * and sends it with ConsumerIrManager, logging a Firebase analytics event every seventh click.
 * Below API 19, it passes the raw pattern string to a "write_irsend" method found by reflection on
 * the "irda" system service. All shared state (patterns, hasIrEmitter, and the sender objects) is
 * filled in onCreateView before any button can be clicked.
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
 * The fragment listens to its own remote buttons, so every button except the flipper button, which
 * has its own listener, is handled by the single onClick below.
 */
public class RemoteControlFragment58 extends Fragment implements View.OnClickListener {

    //For KitKat
    ConsumerIrManager consumerIrManager;
    //For older devices
    Object irdaService;
    /**
     * Stays null if the "write_irsend" lookup in initIrdaService fails or is never run, and
     * transmitViaIrda checks for that before invoking it.
     */
    Method irsendMethod;
    /**
     * Maps a button's view id to its converted pattern string, produced by prontoToPattern.
     * Buttons that have a listener but no entry here, such as index and Ch_list, send nothing when
     * clicked.
     */
    SparseArray<String> patterns;
    /**
     * Set from the system feature check in onCreateView (below API 19, from the "irda" service).
     * Both transmit methods read it, so it must be set before any button listener can fire.
     */
    Boolean hasIrEmitter;
    /**
     * Obtained in onCreateView and used only by onClick to log every seventh remote-button click
     * on API 19 and later.
     */
    FirebaseAnalytics analytics;
    Button flipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation, fadeOutAnimation;
    /**
     * Counts remote-button clicks since the view was created. On API 19 and later it is reset to
     * zero after reaching 7, and on each reset one analytics event is logged.
     */
    int clickCount;
    /**
     * Holds the inflated view_flipper layout, which onCreateView searches for every button and
     * returns to the framework.
     */
    View rootView;

    /**
     * Sends the stored pattern for the clicked button through ConsumerIrManager. It splits the
     * "freq,d1,d2,...," string on commas: element 0 is the carrier frequency in Hz and the rest
     * are on/off durations. String.split drops the trailing empty element left by the final comma,
     * so it never reaches parseInt.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View viewButton) {
        String pattern = patterns.get(viewButton.getId());
        if (pattern != null && hasIrEmitter) {
            String[] arrPattern = pattern.split(",");
            // The array is one shorter than the split result because element 0 is the frequency,
            // not a duration. For example, "38028,546,546," splits into 3 parts, which gives 2
            // durations.
            int[] irPattern = new int[arrPattern.length - 1];
            for (int i = 0; i < irPattern.length; i++) {
                irPattern[i] = Integer.parseInt(arrPattern[i + 1]);
                Log.d("PATTERN", arrPattern[i + 1]);
            }
            try {
                // ConsumerIrManager.transmit takes the carrier frequency and the duration array
                // separately. An IllegalArgumentException here is only printed, so a rejected
                // pattern silently sends nothing.
                consumerIrManager.transmit(Integer.parseInt(arrPattern[0]), irPattern);
                Log.d("FREQ", arrPattern[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the clicked button's pattern on devices below API 19 by reflectively calling
     * write_irsend on the "irda" service. The whole stored string, including the leading frequency
     * and trailing comma, is passed unchanged as the single String argument.
     */
    private void transmitViaIrda(View viewButton) {
        String pattern = patterns.get(viewButton.getId());

        // All three conditions must hold. The pattern is null for buttons without a code, and
        // irsendMethod is null when initIrdaService was skipped or its lookup failed.
        if (pattern != null && hasIrEmitter && irsendMethod != null) {
            try {
                irsendMethod.invoke(irdaService, pattern);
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
     * Converts the Pronto Hex code to a pattern.
     */
    protected String prontoToPattern(String prontoHex) {
        // The input must use single spaces between words: a double space would create an empty
        // token, and parseInt would throw a NumberFormatException. A new ArrayList wraps the list
        // because the fixed-size list from Arrays.asList does not support remove or add.
        List<String> prontoArray = new ArrayList<>(Arrays.asList(prontoHex.split(" ")));
        // Drop the format word
        prontoArray.remove(0);
        // Pronto carrier frequency word
        int patternLengthOfFrequency = Integer.parseInt(prontoArray.remove(0), 16);
        // Drop the two burst-pair counts
        prontoArray.remove(0);
        // Each remove(0) shifts the list left, so after these four removals index 0 is the first
        // burst word. The second removal is the frequency word and the last two are the counts.
        prontoArray.remove(0);

        // Convert the Pronto bursts; from API 19 release 4.4.3 or on HTC they are scaled to
        // microseconds
        int prontoRepeat, patternTime;
        // Rewrites each remaining hex word in place as a decimal string. The branch is chosen from
        // the device build on every iteration, so all words of one call follow the same rule.
        for (int i = 0; i < prontoArray.size(); i++) {
            // On API 19 before 4.4.3 (not HTC) the decimal count of carrier cycles is kept
            // unscaled. Example: "0015" becomes 21.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Build.VERSION.RELEASE.compareTo is a lexicographic string comparison, so "4.4.2"
                // sorts before "4.4.3" and selects this branch.
                prontoRepeat = Integer.parseInt(prontoArray.get(i), 16);
                patternTime = prontoRepeat;
                prontoArray.set(i, Integer.toString(patternTime));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Multiplies the cycle count by the fixed factor 26. For example, "0015" is 21,
                // and 21 * 26 gives 546.
                prontoRepeat = Integer.parseInt(prontoArray.get(i), 16);
                patternTime = prontoRepeat * 26;
                prontoArray.set(i, Integer.toString(patternTime));
            } else {
                // Reached only below API 19 on non-HTC devices. It gives the same unscaled decimal
                // value as the first branch, so "0015" becomes "21".
                prontoArray.set(i, Integer.toString(Integer.parseInt(prontoArray.get(i), 16)));
            }
        }
        // Carrier frequency in Hz goes first in the pattern
        double dline = 0.241246;
        // Computes 1000000 / (word * 0.241246) and truncates it to an int. For a frequency word of
        // 0x64 (100), that is 1000000 / 24.1246, which is about 41451.5, so 41451 is inserted at
        // index 0 ahead of every duration.
        prontoArray.add(0, Integer.toString((int)
                (1000000 / (patternLengthOfFrequency * dline))));
        // The result always ends with a comma, for example "41451,546,546,". transmitPattern
        // relies on split discarding that trailing empty field.
        String line = "";
        Iterator<String> lineIterator = prontoArray.iterator();
        while (lineIterator.hasNext()) {
            line += lineIterator.next() + ",";
        }
        return line;
    }

    /**
     * Only onCreateView calls this, on API 19 and later, while the fragment is attached so
     * getActivity is available. transmitPattern later uses the manager it stores.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager)
                getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * onCreateView calls this only below API 19 when hasIrEmitter is true. There, hasIrEmitter
     * means getSystemService("irda") returned non-null, so irdaService is set before getClass is
     * called on it.
     */
    public void initIrdaService() {
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] argClasses = new Class[1];
        argClasses[0] = String.class;

        try {
            // Looks up a public method named "write_irsend" that takes one String. If the method
            // is missing, the exception is printed and irsendMethod stays null, which disables
            // transmitViaIrda without crashing.
            irsendMethod = irdaClass.getMethod("write_irsend", argClasses);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles every remote button and picks the sender by API level. clickCount grows on all
     * clicks, but only the API 19 path checks it, resets it and logs.
     */
    @Override
    public void onClick(View view) {
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitPattern(view);
            // The event fires on the 7th, 14th, 21st and so on click, because the counter returns
            // to 0 right after reaching 7.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                // getLocalClassName gives the host activity's class name without its package
                // prefix, so the item id is that name followed by "_RC".
                params.putString("item_id", getActivity().getLocalClassName() + "_RC");
                // The event name "join_group" with a "group_id" parameter matches Firebase
                // Analytics' predefined join_group event.
                analytics.logEvent("join_group", params);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            transmitViaIrda(view);
        }
    }

    /**
     * Builds the whole screen and all shared state in one pass: the view and flipper, the emitter
     * check, the button listeners, the pattern table and the IR sender. Every click handler reads
     * these fields, and clicks only start after this returns the view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        /*
         * Class to send various analytics statistics to Firebase.
         * Ex. clicks on buttons.
         */
        analytics = FirebaseAnalytics.getInstance(this.getContext());
        // Reset here because a fragment's view can be created again, for example after it returns
        // from the back stack, and the seven-click cycle restarts each time.
        clickCount = 0;
        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        //View animation for quick flipping
        fadeInAnimation = AnimationUtils.
                loadAnimation(this.getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.
                loadAnimation(this.getContext().getApplicationContext(), android.R.anim.fade_out);
        // The fade animations are attached once, so every later showNext call cross-fades between
        // pages.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        //Flipping functionality implemented in onClick
        flipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ViewAnimator.showNext wraps from the last child back to the first, so repeated
                // presses cycle through the flipper's pages.
                viewFlipper.showNext();
            }
        });
        //Detect the phone's IR emitter
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? this.getActivity().getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;
        //Listeners for remote buttons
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
        /*
         * Remote buttons patterns
         */
        patterns = new SparseArray<>();
        // Every code is converted once, at view creation, by prontoToPattern using this device's
        // build values. Each later click only looks up the prepared string.
        patterns.put(R.id.powerOnOff, prontoToPattern("0000 006D 0022 0002 0157 00AB 0015 0016 0015 " +
                "0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 " +
                "0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 " +
                "0016 0015 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F " +
                "0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0622 0156 0055 0016 0622"));
        patterns.put(R.id.mute, prontoToPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 " +
                "0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 " +
                "0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 " +
                "0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 " +
                "003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0623 0156 0055 0016 0623"));
        patterns.put(R.id.buttonAV, prontoToPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 " +
                "0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F " +
                "0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 " +
                "0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 " +
                "0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0015 0622"));
        patterns.put(R.id.button1, prontoToPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 " +
                "0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F " +
                "0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 " +
                "0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F " +
                "0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 0623 0156 0055 0015 0E47"));
        patterns.put(R.id.button2, prontoToPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 " +
                "0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 " +
                "0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 " +
                "0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 " +
                "0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0624 0156 0055 0015 0E48"));
        patterns.put(R.id.button3, prontoToPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 " +
                "0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 " +
                "0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 " +
                "0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 " +
                "0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0623 0156 0055 0015 0E46"));
        patterns.put(R.id.button4, prontoToPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 " +
                "0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F " +
                "0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 " +
                "0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 " +
                "0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0623 0156 0055 0015 0E47"));
        patterns.put(R.id.button5, prontoToPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 " +
                "0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F " +
                "0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 " +
                "003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 " +
                "0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0016 0E44"));
        patterns.put(R.id.button6, prontoToPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 " +
                "0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F " +
                "0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 " +
                "003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 " +
                "0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0016 0E45"));
        patterns.put(R.id.button7, prontoToPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 " +
                "0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F " +
                "0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 " +
                "0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 " +
                "0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0016 0E44"));
        patterns.put(R.id.button8, prontoToPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 " +
                "0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 " +
                "0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 " +
                "0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0015 0040 " +
                "0015 0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 0623 0156 0055 0016 0E46"));
        patterns.put(R.id.button9, prontoToPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 " +
                "0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F " +
                "0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0016 0015 0040 0015 0015 0016 " +
                "0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F " +
                "0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0015 0621"));
        patterns.put(R.id.button0, prontoToPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 " +
                "0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 " +
                "0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 " +
                "0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 " +
                "0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0623 0156 0055 0016 0623"));
        patterns.put(R.id.volume_UP, prontoToPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0016 " +
                "0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F " +
                "0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 " +
                "003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 " +
                "0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0623 0156 0055 0015 0E47"));
        patterns.put(R.id.volume_DOWN, prontoToPattern("0000 006D 0022 0002 0157 00AB 0016 0015 " +
                "0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 " +
                "003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F " +
                "0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 " +
                "0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0623 0157 0055 0015 0623"));
        patterns.put(R.id.channel_UP, prontoToPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 " +
                "0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 " +
                "0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 " +
                "0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 " +
                "0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0623 0156 0055 0015 0E47"));
        patterns.put(R.id.channel_DOWN, prontoToPattern("0000 006D 0022 0002 0157 00AB 0016 0015 " +
                "0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 " +
                "0040 0015 0040 0015 0040 0015 0016 0015 003F 0016 003F 0016 0015 0016 003F 0016 0015 " +
                "0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 " +
                "0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0623 0156 0055 0015 0E48"));
        patterns.put(R.id.menu_full, prontoToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 " +
                "0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 " +
                "0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 " +
                "003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 " +
                "0016 003F 0015 0040 0015 0040 0015 0016 0015 0040 0015 0621 0155 0055 0016 0E42"));
        patterns.put(R.id.Ok, prontoToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F " +
                "0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 " +
                "003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 " +
                "0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 " +
                "003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F"));
        patterns.put(R.id.Ok_left, prontoToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 " +
                "003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 " +
                "0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F " +
                "0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F"));
        patterns.put(R.id.Ok_right, prontoToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 " +
                "0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 " +
                "0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 " +
                "0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 " +
                "0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
        patterns.put(R.id.Ok_Up, prontoToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 " +
                "0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 " +
                "0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 " +
                "0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 " +
                "0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
        patterns.put(R.id.OK_Down, prontoToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 " +
                "0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 " +
                "0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 " +
                "0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 " +
                "0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
        patterns.put(R.id.red, prontoToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 " +
                "0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 " +
                "0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 " +
                "0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 " +
                "0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D1 0156 0055 0015 0E4A"));
        patterns.put(R.id.green, prontoToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 " +
                "0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 " +
                "0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 " +
                "0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 " +
                "0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D1 0156 0055 0015 0E4A"));
        patterns.put(R.id.blue, prontoToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F " +
                "0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 " +
                "003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F " +
                "0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 " +
                "0015 0015 0015 003F 0015 003F 0015 003F 0015 05D1 0156 0055 0015 0E4A"));
        patterns.put(R.id.yellow, prontoToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 " +
                "0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 " +
                "0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 " +
                "0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 " +
                "0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D1 0156 0055 0015 0E4A"));
        /*
         * Initialise service for the IR sending method
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and later the manager is fetched even when hasIrEmitter is false, and
            // transmitPattern then refuses to send by checking hasIrEmitter.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            // The hasIrEmitter check guarantees the "irda" service exists before initIrdaService
            // calls getClass on it. Without an emitter, irsendMethod stays null and
            // transmitViaIrda does nothing.
            initIrdaService();
        }
        // The same rootView is stored in the field and returned, so later findViewById calls and
        // listeners refer to the view the framework displays.
        return rootView;
    }

    /**
     * Adds nothing beyond the superclass call; no state is refreshed on resume, and all setup
     * stays in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
