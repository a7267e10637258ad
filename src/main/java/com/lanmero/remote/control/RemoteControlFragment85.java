/*
 * Shows a two-page remote-control layout whose buttons send infrared codes, choosing the send path
 * by Android version. onCreateView wires the buttons, decides whether an emitter exists, converts
 * every hex code string into a "frequency,duration,...," string keyed by button id, and then sets
 * up the matching sender. Each click looks up the clicked view's id in that map and either
 * transmits through ConsumerIrManager (KitKat and later) or passes the string to a reflectively
 * found "write_irsend" method (earlier releases). The click handlers read fields that only
 * onCreateView fills, so they depend on it having run first. On KitKat and later, every seventh
 * click also logs an analytics event.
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

public class RemoteControlFragment85 extends Fragment implements View.OnClickListener {

    View rootView;
    Button flipButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;


    /**
     * Assigned only on KitKat and later, and only transmitPattern reads it, which onClick calls on
     * that same branch.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Boxed flag set in onCreateView and unboxed by both send paths, so it must be assigned before
     * any remote button can be clicked.
     */
    Boolean hasIrEmitter;
    /**
     * Together with irdaService, forms the pre-KitKat send path; both stay null unless initIrda
     * runs, and irsendMethod stays null if the lookup fails.
     */
    Method irsendMethod;
    Object irdaService;
    /**
     * Maps each remote button's view id to the output of convertToPattern: the carrier frequency
     * first, then durations, each followed by a comma.
     */
    SparseArray<String> patterns;
    FirebaseAnalytics analytics;
    /**
     * Counts clicks toward the analytics event; onCreateView resets it to zero.
     */
    int clickCount;


    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View view) {
        // Returns null for any view id without a stored pattern, and the check below then skips
        // the send.
        String t = patterns.get(view.getId());
        if (t != null && hasIrEmitter) {
            // The stored string ends with a comma, but String.split drops trailing empty strings,
            // so values holds exactly the frequency plus one entry per duration.
            String[] values = t.split(",");
            // Index 0 is the frequency, so the duration array is one shorter than values and the
            // loop reads values from index 1.
            int pattern[] = new int[values.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                pattern[i] = Integer.parseInt(values[i + 1]);
                Log.d("PATTERN", values[i + 1]);
            }

            try {

                // Sends the same frequency and duration array twice in a row. Only
                // IllegalArgumentException is caught; its stack trace is printed and the click
                // sends nothing more.
                consumerIrManager.transmit(Integer.parseInt(values[0]), pattern);
                consumerIrManager.transmit(Integer.parseInt(values[0]), pattern);
                Log.d("FREQ", values[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        }
    }


    private void sendViaIrda(View view) {
        String pattern = patterns.get(view.getId());
        // All three must hold: a pattern for this view, an emitter, and a write_irsend method
        // found by initIrda.
        if (pattern != null && hasIrEmitter && irsendMethod != null) {


            try {
                // This runs only when hasIrEmitter is true, because initIrda is called only then.
                // If getMethod failed, irsendMethod is null and the check above skips this call.
                irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                // A reflective call failure of any of these three kinds is printed and dropped, so
                // the click sends nothing and the caller is not told.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Turns a space-separated hex code string into the comma string that transmitPattern parses.
     * The first four words are header words, and every word after them is read as a duration in
     * hex.
     */
    protected String convertToPattern(String irdaString) {
        List<String> valuesList = new ArrayList<>(Arrays.asList(irdaString.split(" ")));
        // The first word plays no part in the result.
        valuesList.remove(0);
        // The second word, read as hex, sets the frequency as 1000000 / (word * 0.241246). For
        // example, "0064" is 100, 100 * 0.241246 = 24.1246, and 1000000 / 24.1246 ≈ 41451.5, which
        // the int cast below stores as 41451.
        double frequency = 1000000 / (Integer.parseInt(valuesList.remove(0), 16) * 0.241246);
        // The third and fourth words are dropped unread, so any word after them, however many
        // there are, is converted as a duration.
        valuesList.remove(0);
        valuesList.remove(0);
        for (int i = 0; i < valuesList.size(); i++) {
            // On API 19 before 4.4.3 (not HTC), durations are passed as plain decimal cycle counts.
            // Example: "0013" becomes "19".
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                valuesList.set(i, Integer.toString(Integer.parseInt(valuesList.get(i), 16)));
            } else {
                // Below KitKat, only HTC devices get the scaling. Other devices get plain decimal
                // cycle counts.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    // scale the cycle counts by 26 on these devices
                    valuesList.set(i, Integer.toString(Integer.parseInt(valuesList.get(i), 16) * 26));

                } else {
                    valuesList.set(i, Integer.toString(Integer.parseInt(valuesList.get(i), 16)));
                }
            }
        }
        // put frequency to first as int
        valuesList.add(0, Integer.toString((int) frequency));

        // Every item is followed by a comma, including the last. For example, 41451 with durations
        // 832 and 832 gives "41451,832,832,"; transmitPattern's split ignores the trailing comma.
        StringBuilder out = new StringBuilder();
        for (String item : valuesList) {
            out.append(item);
            out.append(',');
        }
        // Any word that is not valid hex makes Integer.parseInt throw NumberFormatException here,
        // and this method does not catch it.
        return out.toString();
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Only the KitKat-and-later branch of onCreateView calls this, and it must run before the
        // first click reaches transmitPattern.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrda() {
        // onCreateView calls this only on pre-KitKat releases when hasIrEmitter is true, which
        // there means the same "irda" lookup already returned non-null.
        irdaService = getActivity().getSystemService("irda");

        Class k = irdaService.getClass();
        // getMethod matches by name and exact parameter types, so this one-element array asks for
        // a public write_irsend(String), either declared on the class or inherited.
        Class[] paramString = new Class[1];
        paramString[0] = String.class;
        try {
            // If no such method exists, the exception is printed and irsendMethod stays null,
            // which later disables sendViaIrda.
            irsendMethod = k.getMethod("write_irsend", paramString);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Incremented on every click, whether the button has a pattern or not.
        clickCount = clickCount + 1;
        // On KitKat and later, the event fires when the count reaches 7 and the count is then
        // reset. For example, clicks 7 and 14 each log one event.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitPattern(view);
            if (clickCount == 7) {
                clickCount = 0;
                Bundle conversionParams = new Bundle();
                conversionParams.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the hosting activity's local class name with "_RC" appended.
                conversionParams.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, conversionParams);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // The pre-KitKat path never touches clickCount's reset or the analytics call.
            sendViaIrda(view);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Passing false lets the container supply layout parameters without attaching the view;
        // the fragment framework attaches the returned rootView itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Reset on each view creation, so the seventh-click count starts over whenever the view is
        // rebuilt.
        clickCount = 0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);

        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        // Both fades load from the application context and serve as the flipper's in and out
        // animations when it switches pages.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);

        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);


        // The flip button has its own listener and no entry in patterns, so it only switches pages
        // and never sends a code.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v1) {
                viewFlipper.showNext();
            }
        });

        // On KitKat and later, the emitter check uses the consumer IR system feature. On earlier
        // releases it is true only if an "irda" system service exists.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().
                getApplicationContext().
                getPackageManager().
                hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)
                : getActivity().getSystemService("irda") != null;


        // Buttons of the remote

        Button button = (Button) rootView.findViewById(R.id.mute);
        // Every remote button shares this fragment as its listener, and onClick tells them apart
        // only by view id, so each id here must also be a key in patterns to send anything.
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.powerOnOff);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.buttonAV);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.button0);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.button1);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.button2);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.button3);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.button4);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.button5);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.button6);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.button7);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.button8);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.button9);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.index);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.Ch_list);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.Ok_Up);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.volume_UP);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.channel_UP);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.Ok_left);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.Ok);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.Ok_right);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.volume_DOWN);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.channel_DOWN);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.OK_Down);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.menu_full);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.red);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.green);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.blue);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.yellow);
        button.setOnClickListener(this);


        // Patterns are converted once per view creation. The conversion depends on SDK_INT and the
        // manufacturer, so the stored strings vary by device. button0 shows an example: a 0x0013
        // duration becomes 19 on API 19 before 4.4.3 and below 19 (not HTC), and 494 (19 * 26) on
        // later releases or on HTC.
        patterns = new SparseArray<String>();
        // The map is rebuilt on every onCreateView, so any new button needs both a listener line
        // above and an entry here with the same id.
        patterns.put(R.id.powerOnOff, convertToPattern("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0358"));
        patterns.put(R.id.mute, convertToPattern("0000 006D 0000 0013 0131 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0369"));
        patterns.put(R.id.buttonAV, convertToPattern("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0039 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0358"));
        patterns.put(R.id.button1, convertToPattern("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 038E"));
        patterns.put(R.id.button2, convertToPattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 038E"));
        patterns.put(R.id.button3, convertToPattern("0000 006D 0000 0013 0131 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0369"));
        patterns.put(R.id.button4, convertToPattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 038F"));
        patterns.put(R.id.button5, convertToPattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0369"));
        patterns.put(R.id.button6, convertToPattern("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0369"));
        patterns.put(R.id.button7, convertToPattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0344"));
        patterns.put(R.id.button8, convertToPattern("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 038E"));
        patterns.put(R.id.button9, convertToPattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0369"));
        patterns.put(R.id.button0, convertToPattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 03B4"));
        patterns.put(R.id.index, convertToPattern("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0369"));
        patterns.put(R.id.Ch_list, convertToPattern("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0358"));
        patterns.put(R.id.volume_UP, convertToPattern("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0343"));
        patterns.put(R.id.volume_DOWN, convertToPattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0369"));
        patterns.put(R.id.channel_UP, convertToPattern("0000 006D 0000 0013 0130 0099 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0099 0013 0039 0013 0039 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 031F"));
        patterns.put(R.id.channel_DOWN, convertToPattern("0000 006D 0000 0013 0131 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0369"));
        patterns.put(R.id.menu_full, convertToPattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0369"));
        patterns.put(R.id.Ok, convertToPattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 031F"));
        patterns.put(R.id.Ok_left, convertToPattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 02F8"));
        patterns.put(R.id.Ok_right, convertToPattern("0000 006D 0000 0013 0131 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0012 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 031E"));
        patterns.put(R.id.Ok_Up, convertToPattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0344"));
        patterns.put(R.id.OK_Down, convertToPattern("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 031E"));
        patterns.put(R.id.red, convertToPattern("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0039 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
        patterns.put(R.id.green, convertToPattern("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0039 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
        patterns.put(R.id.blue, convertToPattern("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0013 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
        patterns.put(R.id.yellow, convertToPattern("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));

        // Only one sender is prepared, matching the branch onClick takes. Pre-KitKat devices
        // without an irda service skip setup, and their clicks do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            if (hasIrEmitter) {
                initIrda();
            }
        }

        // The hasIrEmitter, patterns and sender fields are all set before the view is returned, so
        // no click can reach them first.
        return rootView;

    }

    @Override
    public void onResume() {
        // Adds nothing to the superclass behavior; all setup happens in onCreateView.
        super.onResume();


    }


}
