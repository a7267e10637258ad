/*
 * Turns Pronto hex codes into infrared transmit patterns and sends one when a remote-control
 * button is tapped. onCreateView inflates the layout, wires the buttons to onClick, and builds an
 * id-to-pattern map with buildPattern. It then sets up either the ConsumerIrManager path (API 19
 * and up) or a reflected "irda" service path (below 19). onClick picks a sender by the same SDK
 * test, so each sender reads the service handles that onCreateView prepared for that API range.
 * The map, the service handles and the hasConsumerIr flag are shared fields filled in onCreateView
 * and read on every click; on API 19 and up a click counter also drives a periodic analytics
 * event.
 */
package com.lanmero.remote.control;

import android.annotation.TargetApi;
import android.content.Context;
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
 * Fragment that holds the remote layout and acts as the click listener for its IR buttons; the
 * flip button has a listener of its own.
 */
public class IrRemoteFragment65 extends Fragment implements View.OnClickListener {
    /**
     * Maps a button's view id to its built pattern string, "frequency,duration,duration,...," with
     * a trailing comma; a button without an entry sends nothing.
     */
    SparseArray<String> patterns;
    /**
     * Set only on API 19 and up, by initConsumerIr.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Set only below API 19, and only when getSystemService("irda") returned a non-null object.
     */
    Object irService;
    /**
     * Stays null if the irda service has no public write_irsend(String), which makes sendViaIrda
     * skip every send.
     */
    Method writeIrsendMethod;
    /**
     * Boxed flag read by both senders; it is assigned in onCreateView, before any button can be
     * clicked. Below API 19 it means the irda service exists, not that the hardware feature is
     * reported.
     */
    Boolean hasConsumerIr;
    View rootView;
    Button flipButton;
    /**
     * Shows one page of buttons at a time; the flip button advances it.
     */
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Counts clicks on IR buttons; reset to 0 after the seventh on API 19 and up, and whenever the
     * view is created.
     */
    int clickCount;
    FirebaseAnalytics analytics;

    /**
     * Splits the stored pattern on commas and sends the first number as the carrier frequency in
     * hertz and the rest as the on/off durations to ConsumerIrManager.transmit. String.split drops
     * trailing empty strings, so the trailing comma left by buildPattern adds no empty element.
     * Nothing is sent when the button has no pattern or IR is reported missing.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendPattern(View v) {
        String pattern = patterns.get(v.getId());

        if (pattern != null && hasConsumerIr) {
            String[] parts = pattern.split(",");
            // One slot fewer than parts because parts[0] is the frequency; "41451,546,572," splits
            // into three parts and gives a two-entry duration array.
            int[] newparts = new int[parts.length - 1];

            for (int i = 0; i < newparts.length; i++) {
                newparts[i] = Integer.parseInt(parts[i + 1]);
                Log.d("PATTERN", parts[i + 1]);
            }

            try {
                // transmit can throw IllegalArgumentException for a pattern it rejects; that is
                // caught and printed, so the click ends without sending.
                consumerIrManager.transmit(Integer.parseInt(parts[0]), newparts);
                Log.d("FREQ", parts[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sender used below API 19: passes the whole built string, trailing comma included, as the
     * single argument to the reflected write_irsend method of the irda service. Nothing is sent
     * when the id has no pattern, the service was not found, or the method lookup failed.
     */
    private void sendViaIrda(View v) {
        String pattern = patterns.get(v.getId());

        if (pattern != null && hasConsumerIr && writeIrsendMethod != null) {
            try {
                // Each of the three reflection failures is printed and swallowed, so a failed send
                // leaves the fragment running.
                writeIrsendMethod.invoke(irService, new Object[] { pattern });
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
     * Converts a space-separated Pronto hex string into the comma-separated form the senders use.
     * It drops the four header words, keeping the second as the frequency code, and parses every
     * remaining word as hex. Each word is then scaled by a device test: KitKat before 4.4.3 on
     * non-HTC devices keeps the raw count, KitKat and later or any HTC multiplies it by 26, and
     * older non-HTC devices keep the raw count. "0010" becomes 16 or 16 * 26 = 416. The release
     * check is a lexicographic string comparison.
     */
    protected String buildPattern(String hex) {
        // Splitting on a single space means two spaces in a row yield an empty word that parseInt
        // rejects with NumberFormatException. Fewer than four words makes a remove(0) throw
        // IndexOutOfBoundsException.
        List<String> parts = new ArrayList<String>(Arrays.asList(hex.split(" ")));

        // Remove Pronto format word
        parts.remove(0);

        // Get frequency code
        int freqcode = Integer.parseInt(parts.remove(0), 16);
        // Both counts are thrown away unread, so every word after the header is converted, from
        // the first and repeat sequences alike.
        parts.remove(0); // Number of pairs in the first sequence
        parts.remove(0); // Number of pairs in the repeat sequence

        // Convert from hex to int and get the correct frequency
        for (int i = 0; i < parts.size(); i++) {
            // On KitKat devices before 4.4.3 (not HTC)
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) parts.set(i, Integer.toString(Integer.parseInt(parts.get(i), 16)));

            // Default formula
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) parts.set(i, Integer.toString(Integer.parseInt(parts.get(i),16)*26));
            else parts.set(i, Integer.toString(Integer.parseInt(parts.get(i), 16)));
        }

        // Treats the frequency code as a period in units of 0.241246 microseconds, so one million
        // divided by that period gives hertz, truncated by the int cast. A code of 100 gives 1E06
        // / 24.1246 = 41451.46, stored as 41451. Inserting at index 0 puts the frequency where
        // sendPattern reads parts[0]. A code of 0 divides to infinity, which the cast turns into
        // Integer.MAX_VALUE.
        parts.add(0, Integer.toString((int)(1E06 / (freqcode * 0.241246)))); // Add the frequency in Hz
        // The result keeps a trailing comma, for example "38028,...,". On API 19 before 4.4.3 the word
        // "0015" becomes 21. On 4.4.3 and up, or on HTC devices, it becomes 21 * 26 = 546. On any
        // other device they become plain decimal counts.
        String stringpattern = "";
        // Appends a comma after every entry, the last one included; sendPattern's split ignores
        // it, while sendViaIrda passes it on unchanged.
        for (String s : parts) stringpattern += s + ",";

        // Return the pattern
        return stringpattern;
    }

    /**
     * Looks up the ConsumerIrManager system service; it needs the fragment attached to an
     * activity, which holds when it is called from onCreateView. The annotation only tells lint
     * which API level this code targets.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Fetches the service registered under "irda" and looks up its public write_irsend(String) by
     * reflection, storing both for sendViaIrda.
     */
    public void initIrda() {
        irService = getActivity().getSystemService("irda");
        // getClass would throw on a null service, which is why onCreateView calls this only after
        // confirming getSystemService("irda") is not null.
        Class<? extends Object> irdaClass = irService.getClass();
        Class[] parameterTypes = new Class[] { String.class };

        try {
            // getMethod finds public methods only; on failure the stack trace is printed and
            // writeIrsendMethod stays null.
            writeIrsendMethod = irdaClass.getMethod("write_irsend", parameterTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared handler for every IR button. It counts the click, then sends through
     * ConsumerIrManager on API 19 and up, or through irda below that, matching the service
     * onCreateView set up.
     */
    @Override
    public void onClick(View v) {

        // Counted before sending and even when the button has no pattern, so the index button,
        // which is registered but has no entry in patterns, still advances the count.
        clickCount++;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendPattern(v);

            // Fires on every seventh click: clicks 1 through 6 only send, and click 7 sends,
            // resets the count to 0 and logs one JOIN_GROUP event. Below API 19 the count keeps
            // growing and no event is logged.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // Tags the event with the host activity's class name relative to its package, plus
                // "_RC".
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) sendViaIrda(v);

    }


    /**
     * Builds the view and all the state the click handlers read: analytics, the flipper, the
     * button listeners, the pattern map and the IR service. The map is filled after the listeners
     * are set, which works because no click can arrive before the view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        analytics = FirebaseAnalytics.getInstance(getContext());

        // Resetting here restarts the seven-click cycle each time the view is recreated.
        clickCount = 0;

        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Set the default animations for the ViewFlipper
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        // Both animations use the platform's stock fades and are loaded from the application
        // context; the flipper reuses them for every page change.
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // The flip button gets its own listener, so flipping pages neither sends IR nor counts
        // toward the click total.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves to the next child, wrapping from the last page back to the first.
                viewFlipper.showNext();
            }
        });

        // Checks the platform consumer IR feature; below API 19 this value is replaced by the irda
        // check further down.
        hasConsumerIr = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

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

        // The map is rebuilt each time the view is created, and buildPattern reads the Build
        // values at that point, so the duration scaling matches the running device.
        patterns = new SparseArray<String>();
        // All entries share the same four header words, so every button gets the same carrier
        // frequency and differs only in its duration words.
        patterns.put(R.id.powerOnOff, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.mute, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.buttonAV, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button1, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button2, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button3, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button4, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button5, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button6, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button7, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button8, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button9, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button0, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.Ch_list, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.volume_UP, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.volume_DOWN, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.channel_UP, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.channel_DOWN, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.menu_full, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.Ok, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.Ok_left, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.Ok_right, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.Ok_Up, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.OK_Down, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.red, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.green, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.blue, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.yellow, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));

        // Which service is set up must match the branch chosen in onClick. The IR manager is only
        // set up when the SDK is 19 or higher; irda is only set up below 19 and only when the
        // irda service exists, since the IR feature flag is not reported below 19.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) hasConsumerIr = getActivity().getSystemService("irda") != null;
        // Runs after hasConsumerIr is settled, since the irda branch depends on it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) initConsumerIr();
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasConsumerIr) initIrda();

        // The returned view holds every listener set above; the pattern map and services are
        // already in place by this point.
        return rootView;
    }

    /**
     * Only defers to Fragment's onResume; the IR state is prepared in onCreateView, not here.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
