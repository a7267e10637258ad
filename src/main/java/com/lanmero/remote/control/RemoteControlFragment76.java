/*
 * Builds a page of TV remote buttons inside a view flipper and sends an infrared code for each
 * press. onCreateView inflates the layout, detects infrared support, makes this fragment the click
 * listener for the remote buttons, and fills buttonPatterns by running each Pronto-style hex
 * string through convertPattern. Each converted entry is a comma-separated string with the carrier
 * first, then the durations. onClick picks a send path by API level: ConsumerIrManager from KitKat
 * on, or a reflected write_irsend method on the "irda" system service before it. A press counter
 * on the KitKat path logs one analytics event for every seven presses.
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
 * Serves as the shared click listener for every remote button; only the flip button has a listener
 * of its own.
 */
public class RemoteControlFragment76 extends Fragment implements View.OnClickListener {
    /**
     * Set in onCreateView and gates both send paths; it is a boxed Boolean, so reading it before
     * onCreateView has run would unbox null and throw.
     */
    Boolean hasConsumerIr;
    /**
     * Keyed by button view id; each value is convertPattern output with the carrier first, the
     * durations after it, and a trailing comma.
     */
    SparseArray<String> buttonPatterns;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    ViewFlipper viewFlipper;
    Button flipButton;
    View rootView;
    /**
     * Presses since the last analytics event; reset at seven only on the KitKat path, and
     * otherwise only when onCreateView runs again.
     */
    int clickCount;
    FirebaseAnalytics analytics;
    /**
     * The reflected write_irsend(String); it stays null from KitKat on or when the lookup fails,
     * which turns sendIrdaCommand into a no-op.
     */
    Method irsendMethod;
    /**
     * The object found under the "irda" service name; set only before KitKat, and only when
     * hasConsumerIr is true.
     */
    Object irdaService;
    /**
     * Fetched in initConsumerIr from KitKat on; transmitIrPattern uses it only after hasConsumerIr
     * has been checked.
     */
    ConsumerIrManager consumerIrManager;

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIrPattern(View view) {

        // SparseArray.get returns null for an id with no entry, and the check below treats that as
        // nothing to send.
        String pattern = buttonPatterns.get(view.getId());

        if (pattern != null && hasConsumerIr) {

            // The split drops the trailing empty item left by convertPattern's final comma, so
            // "41451,260,520," gives the three items 41451, 260 and 520.
            String[] patternItems = pattern.split(",");
            // The first item is the carrier, so this array is one shorter; in the example above it
            // holds 260 and 520.
            int[] intPattern = new int[patternItems.length - 1];

            for (int i = 0; i < intPattern.length; i++) {
                // Offset by one to skip the carrier; a non-numeric item throws
                // NumberFormatException, which is not caught here.
                intPattern[i] = Integer.parseInt(patternItems[i + 1]);
                Log.d("PATTERN", patternItems[i + 1]);
            }
            try {
                // transmit takes the carrier in hertz and alternating on/off durations in
                // microseconds; the same pattern is sent twice in a row.
                consumerIrManager.transmit(Integer.parseInt(patternItems[0]), intPattern);
                consumerIrManager.transmit(Integer.parseInt(patternItems[0]), intPattern);
                Log.d("FREQ", patternItems[0]);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }
        }
    }

    private void sendIrdaCommand(View view) {

        String pattern = buttonPatterns.get(view.getId());

        // irsendMethod is null from KitKat on and whenever the reflective lookup failed, so this
        // path runs only on older devices where both the service and the method were found.
        if (pattern != null && hasConsumerIr && irsendMethod != null) {

            try {
                // The whole comma-separated string, carrier included, goes in as a single String
                // argument, with irdaService as the receiver.
                irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            } catch (IllegalAccessException ex) {
                ex.printStackTrace();
            } catch (InvocationTargetException ex) {
                ex.printStackTrace();
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(
                getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(
                getContext().getApplicationContext(), android.R.anim.fade_out);

        // The flipper plays fade-out on the child that leaves and fade-in on the child that
        // enters.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // The flip button only advances the flipper; it is not in buttonPatterns and never reaches
        // this fragment's onClick.
        flipButton.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {

                viewFlipper.showNext();
            }
        });

        PackageManager manager = getActivity().getApplicationContext().getPackageManager();
        // From KitKat on, the platform feature flag decides; before that, support is assumed when
        // a service named "irda" exists.
        hasConsumerIr = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? manager.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;

        // Each button registered here has an entry in buttonPatterns, and onClick tells them apart
        // by view id.
        Button button = (Button) rootView.findViewById(R.id.mute);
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

        // A new map on each onCreateView; clicks cannot arrive before this method returns, so the
        // map is filled before any send.
        buttonPatterns = new SparseArray<>();

        // Each Pronto hex string is converted once, here at view creation; convertPattern shows
        // the format it expects and the string it returns.
        buttonPatterns.put(R.id.powerOnOff, convertPattern("0000 006D 0000 0011 0014 003D 0014 " +
                "003D 0014 003D 0014 0014 0014 0014" +
                " 0014 0014 0014 003D 0014 0015 0014 0014 0014 003D 0014 0015 0014" +
                " 0014 0014 0014 0014 0015 0014" +
                " 0016 0014 0015 0014 0309"));

        buttonPatterns.put(R.id.mute, convertPattern("0000 006E 0000 0011 0013 003C 0014 003C 0014 " +
                "003C 0014 0014 0014" +
                " 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 " +
                "003C 0014 003C 0014 0014" +
                " 0014 0014 0014 0305"));

        // The third word here is nonzero, but convertPattern drops both count words regardless and
        // converts every later word into one pulse train.
        buttonPatterns.put(R.id.buttonAV, convertPattern("0000 006D 0012 0011 0141 " +
                "00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C" +
                " 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 012D 0014 003C" +
                " 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 " +
                "003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014" +
                " 0014 030E"));

        buttonPatterns.put(R.id.button1, convertPattern("0000 006E 0000 0011 0013 003C 0013 003C " +
                "0014 003C 0014 0014" +
                " 0014 0015 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 " +
                "0015 0014 0015 0014 0014 0014" +
                " 0015 0014 0015 0014 0305"));

        buttonPatterns.put(R.id.button2, convertPattern("0000 006D 0000 0011 0014 003C 0013 003C " +
                "0013 003C 0014 0014" +
                " 0014 0015 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 " +
                "003C 0014 0014 0014 0014 0014" +
                " 0015 0014 0015 0013 0306"));

        buttonPatterns.put(R.id.button3, convertPattern("0000 006D 0000 0011 0013 003C 0014 003C " +
                "0014 003C 0014 0014" +
                " 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0015 0014 0015 0014" +
                " 0015 0014 003C 0014 0015" +
                " 0014 0014 0014 0015 0014 0306"));

        buttonPatterns.put(R.id.button4, convertPattern("0000 006D 0000 0011 0013 003C 0014 003C " +
                "0014 003C 0014 0015" +
                " 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0015 0014 0014 0014" +
                " 003C 0014 003C 0014 0015" +
                " 0014 0014 0014 0014 0014 0306"));

        buttonPatterns.put(R.id.button5, convertPattern("0000 006D 0000 0011 0014 003C 0013 003C " +
                "0013 003C 0014 0015" +
                " 0014 0015 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014" +
                " 0015 0014 0015 0013 003D" +
                " 0014 0015 0014 0015 0013 0306"));

        buttonPatterns.put(R.id.button6, convertPattern("0000 006D 0000 0011 0013 003C 0013 003C " +
                "0014 003C 0014 0014" +
                " 0014 0015 0014 0014 0014 003C 0014 0014 0014 0015 0014 0015 0014 0015 0014" +
                " 003C 0014 0014 0014 003C" +
                " 0014 0015 0014 0014 0014 0306"));

        buttonPatterns.put(R.id.button7, convertPattern("0000 006D 0000 0011 0013 003C 0014 003C " +
                "0014 003C 0014 0014" +
                " 0014 0015 0014 0015 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014" +
                " 0014 0014 003C 0014 003C" +
                " 0014 0015 0014 0014 0014 0306"));

        buttonPatterns.put(R.id.button8, convertPattern("0000 006E 0000 0011 0013 003C 0014 003C " +
                "0013 003C 0014 0014" +
                " 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0015 0014" +
                " 003C 0014 003C 0014 003C" +
                " 0014 0014 0014 0014 0014 0305"));

        buttonPatterns.put(R.id.button9, convertPattern("0000 006D 0000 0011 0014 003C 0014 003C " +
                "0013 003C 0014 0015" +
                " 0014 0015 0014 0015 0013 003C 0014 0014 0013 003C 0014 0015 0014 0015 0014" +
                " 0014 0014 0014 0014 0014" +
                " 0014 0014 0014 0015 0013 0306"));

        buttonPatterns.put(R.id.button0, convertPattern("0000 006D 0000 0011 0014 003C 0014 003C " +
                "0014 003C 0014 0014" +
                " 0014 0015 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014" +
                " 003C 0014 0014 0014 0015" +
                " 0014 0014 0014 0015 0014 0306"));

        buttonPatterns.put(R.id.index, convertPattern("0000 006E 0000 0011 0013 003C 0014 003C " +
                "0014 003C 0014 0014" +
                " 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 0014 0014" +
                " 003C 0014 003C 0014 0014" +
                " 0014 0014 0014 0014 0014 0305"));

        buttonPatterns.put(R.id.Ch_list, convertPattern("0000 006D 0000 0011 0013" +
                " 003C 0013 003D 0014 003C 0014 0015" +
                " 0014 0015 0014 0014 0014 003C 0014 0014 0014 0014 0014 0015 0014 003C 0014 " +
                "003C 0014 0014" +
                " 0014 0015 0014 0015 0014 0014 0014 0307"));

        buttonPatterns.put(R.id.volume_UP, convertPattern("0000 006D 0000 0011 0013 003C 0014 003C " +
                "0014 003C 0014 0014" +
                " 0014 0014 0014 0015 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 " +
                "0014 0014 0014 0014 003C" +
                " 0014 0015 0014 0014 0014 0305"));

        buttonPatterns.put(R.id.volume_DOWN, convertPattern("0000 006D 0000 0011 0013 003C 0014 " +
                "003C 0014 003C 0014" +
                " 0015 0014 0015 0014 0015 0013 003C 0014 0015 0014 0014 0014 003C 0014 0014" +
                " 0014 003C 0014 0015 0014" +
                " 003C 0014 0014 0014 0014 0014 0306"));

        buttonPatterns.put(R.id.channel_UP, convertPattern("0000 006E 0000 0011 0013 003C 0014 003C " +
                "0014 003C 0014 0014" +
                " 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014" +
                " 003C 0014 0014 0014 0014" +
                " 0014 0014 0014 0014 0014 0305"));

        buttonPatterns.put(R.id.channel_DOWN, convertPattern("0000 006D 0000 0011 0013 003C 0014 " +
                "003C 0014 003C 0014 0014" +
                " 0014 0014 0014 0015 0014 003C 0014 0014 0014 0015 0014 003C 0014 0014 0014" +
                " 0014 0014 003C 0014 0014" +
                " 0014 0014 0014 0015 0014 0306"));

        buttonPatterns.put(R.id.menu_full, convertPattern("0000 006D 0000 0011 0013 003C 0014 003C " +
                "0014 003C 0014 0015" +
                " 0014 0015 0014 0015 0014 003C 0014 0015 0014 0015 0014 003C 0014 0015 0014" +
                " 0015 0013 003D 0014 0015" +
                " 0013 003D 0014 0015 0013 0307"));

        buttonPatterns.put(R.id.Ok, convertPattern("0000 006E 0000 0011 0013 003C 0014 003C 0014 " +
                "003C 0014 0014 0014" +
                " 0014 0014 0014 0014 003C 0014 0014 0014 0015 0014 0015 0013 003C 0014 " +
                "0014 0014 0015 0014 0015" +
                " 0014 0014 0014 0014 0014 0305"));

        buttonPatterns.put(R.id.Ok_left, convertPattern("0000 006D 0000 0011 0013 003C 0014 003C " +
                "0014 003C 0014 0014" +
                " 0014 0015 0014 0014 0014 003C 0014 0014 0014 0015 0014 003C 0014 0014 0014" +
                " 003C 0014 0014 0014 003C" +
                " 0014 0014 0014 0014 0014 0306"));

        buttonPatterns.put(R.id.Ok_right, convertPattern("0000 006E 0000 0011 0013 003C 0014 003C " +
                "0014 003C 0014 0014" +
                " 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014" +
                " 0014 0014 0014 0014 003C" +
                " 0014 0014 0014 0014 0014 0305"));

        buttonPatterns.put(R.id.Ok_Up, convertPattern("0000 006D 0000 0011 0014 003C 0014 003C " +
                "0014 003C 0014 0015" +
                " 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014" +
                " 003C 0014 0014 0014 0014" +
                " 0014 0014 0014 0014 0014 0305"));

        buttonPatterns.put(R.id.OK_Down, convertPattern("0000 006D 0000 0011 0013 003C 0014 003C " +
                "0014 003C 0014 0014" +
                " 0014 0015 0014 0014 0014 003C 0014 0014 0014 0015 0014 003C 0014 0014 0014" +
                " 0014 0014 003C 0014 0014" +
                " 0014 0015 0014 0014 0014 0306"));

        buttonPatterns.put(R.id.red, convertPattern("0000 006D 0000 0011 0013 003C 0014 003C 0014 " +
                "003C 0014 0014 0014" +
                " 0014 0014 0015 0013 003C 0014 0015 0013 003C 0014 003C 0014 003C 0014 " +
                "0014 0014 003C 0014 0014" +
                " 0014 0014 0014 0015 0013 0306"));

        buttonPatterns.put(R.id.green, convertPattern("0000 006D 0000 0011 0014 003C 0014 003C " +
                "0014 003C 0014 0014" +
                " 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 0014 0014" +
                " 0014 0014 003C 0014 0014" +
                " 0014 0014 0014 0014 0014 0304"));

        buttonPatterns.put(R.id.blue, convertPattern("0000 006D 0000 0011 0014 003C 0014 003C " +
                "0014 003C 0014 0015" +
                " 0014 0015 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014" +
                " 0015 0014 003C 0014 0015" +
                " 0014 003C 0014 0015 0014 0306"));

        buttonPatterns.put(R.id.yellow, convertPattern("0000 006D 0000 0011 0014 003D 0014 003D " +
                "0014 003D 0014 0014" +
                " 0014 0014 0014 0014 0014 003D 0014 0014 0014 0014 0014 0015 0014 003C 0014" +
                " 0015 0014 003C 0014 0015" +
                " 0014 0015 0014 0014 0013 0306"));

        // API 19+ uses ConsumerIrManager. Older releases fall back to the reflective service, and
        // only when that service is present.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // Called whether or not the feature flag is true; sends still go out only when
            // hasConsumerIr is true.
            initConsumerIr();

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {

            // This guard is needed because initIrdaService dereferences the service object without
            // checking it for null.
            if (hasConsumerIr)
                initIrdaService();
        }

        return rootView;
    }

    /**
     * Converts a Pronto hex string into "carrier,d1,d2,...," with a trailing comma. Words must be
     * split by single spaces: an empty or non-hex token throws NumberFormatException, and fewer
     * than four words throws IndexOutOfBoundsException. Example on 4.4.3 or later: "0000 0064 0000
     * 0001 000A 0014" has frequency word 100 and durations 260 and 520, with carrier 41451, so the
     * result is "41451,260,520,".
     */
    protected String convertPattern(String irPattern) {

        int frequency;
        String hexFreq;
        // Copied into an ArrayList because Arrays.asList is fixed-size, and the removals and
        // insertion below need a resizable list.
        List<String> patternList = new ArrayList<>(Arrays.asList(irPattern.split(" ")));

        // Remove the leading format word
        patternList.remove(0);

        // parse/remove the hex formatted frequency
        hexFreq = patternList.remove(0);
        // Used only to derive the carrier; 0x0064 gives 100 in the example.
        frequency = Integer.parseInt(hexFreq, 16); // Base 16

        // Remove the two sequence length words
        patternList.remove(0);
        // After these four removals, index 0 holds the first pulse duration.
        patternList.remove(0);

        // Convert the pulse train values from hex to decimal; multiply by 26 from 4.4.3 on or on
        // HTC devices
        for (int i = 0; i < patternList.size(); i++) {

            // On API 19 before 4.4.3 on non-HTC devices this first branch runs, so values stay as
            // counts. Below 19 on non-HTC devices the last branch keeps them as counts too.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {

                patternList.set(i, Integer.toString(Integer.parseInt(patternList.get(i), 16)));

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {

                // In the example, 0x000A gives 10 and then 260, and 0x0014 gives 20 and then 520.
                patternList.set(i, Integer.toString(Integer.parseInt(patternList.get(i), 16) * 26));
            } else {
                patternList.set(i, Integer.toString(Integer.parseInt(patternList.get(i), 16)));
            }
        }
        // Carrier frequency in Hz from the Pronto frequency word
        double period = (1000000 / (frequency * 0.241246));

        // Put the carrier frequency in front of the pulse train values
        patternList.add(0, Integer.toString((int) period));

        String irPatternArray = "";
        // Every value, the last one too, gets a comma after it, and the split in transmitIrPattern
        // discards the empty item this leaves.
        for (String numString : patternList) {
            irPatternArray = irPatternArray + numString + ",";
        }
        return irPatternArray;
    }

    /**
     * Called only from KitKat on; the manager is stored for transmitIrPattern.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {

        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up write_irsend(String) on the service's runtime class. A null service would make
     * getClass throw NullPointerException, so onCreateView calls this only when hasConsumerIr is
     * true.
     */
    public void initIrdaService() {

        irdaService = getActivity().getSystemService("irda");
        Class<?> irdaClass = irdaService.getClass();
        // The parameter types must match exactly, and getMethod finds only public methods,
        // inherited ones included.
        Class<?>[] param = {String.class};

        try {

            // When the method is missing, irsendMethod stays null and sendIrdaCommand skips the
            // invoke.
            irsendMethod = irdaClass.getMethod("write_irsend", param);

        } catch (NoSuchMethodException e) {

            e.printStackTrace();
        }

    }

    /**
     * Every press raises clickCount, but only the KitKat path logs the event and resets the count;
     * on older devices the count keeps rising and no event is logged.
     */
    @Override
    public void onClick(View view) {

        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIrPattern(view);
            // Fires on the seventh press after creation or after the last reset, because the reset
            // to 0 means seven more presses are needed to reach 7 again.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The activity's class name relative to its package, with "_RC" appended, so
                // events can be told apart by the host activity.
                String item_id = this.getActivity().getLocalClassName() + "_RC";
                params.putString(FirebaseAnalytics.Param.ITEM_ID, item_id);
                // Logged as JOIN_GROUP under a fixed group id, so each event stands for seven
                // KitKat-path presses.
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {

            sendIrdaCommand(view);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
