/*
 * Runs a TV-style remote screen that turns each button press into an infrared transmission. When
 * the view is created, it wires every remote button to this fragment's onClick. It converts one
 * Pronto hex code per button with buildPattern into a comma-separated string of frequency and
 * durations, and stores each string by view id. It then picks an IR back end by API level:
 * ConsumerIrManager from KITKAT on, or a reflected write_irsend method on the "irda" system
 * service below it. onClick looks up the stored string for the pressed view and hands it to the
 * matching sender, and from KITKAT on it logs an analytics event every seventh press.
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

public class RemoteControlFragment98 extends Fragment implements View.OnClickListener {
    View rootView;
    /**
     * Keyed by button view id; each value is the string from buildPattern, with the frequency
     * first, then the durations, each followed by a comma. A lookup for an id with no entry yields
     * null, which both senders treat as nothing to send.
     */
    SparseArray<String> patternsByButtonId;
    ViewFlipper viewFlipper;
    Button flipButton;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    //Remote Button Clicks Data
    FirebaseAnalytics analytics;
    /**
     * Counts presses since the last analytics event; it is reset to 0 only on the KITKAT-and-later
     * path of onClick, so below KITKAT it only ever grows.
     */
    int clickCount;
    /**
     * Set once in onCreateView and unboxed by both senders, so it must be assigned before any
     * click arrives.
     */
    Boolean hasConsumerIr;
    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public RemoteControlFragment98() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {




        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        //Remote Button Clicks Data Start
        this.analytics = FirebaseAnalytics.getInstance(getContext());
        // The counter restarts from zero whenever the view is created again, so a partial run of
        // presses is dropped.
        clickCount = 0;



        this.flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        this.viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        this.fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        this.fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // The flip button has its own listener, so flipping pages neither transmits nor counts
        // toward clickCount.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });




        PackageManager packageManager = getActivity().getApplicationContext().getPackageManager();
        // From KITKAT the answer comes from the package manager's feature flag; below it, from
        // whether an "irda" system service exists at all. The same flag later gates initIrda and
        // both senders.
        this.hasConsumerIr = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? packageManager.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;



        Button mute = (Button) rootView.findViewById(R.id.mute);
        // Every remote button shares this fragment as its listener, and onClick tells them apart
        // only by view id, so an id registered here needs an entry in patternsByButtonId or its
        // press sends nothing.
        mute.setOnClickListener(this);
        Button powerOnOff = (Button) rootView.findViewById(R.id.powerOnOff);
        powerOnOff.setOnClickListener(this);
        Button av = (Button) rootView.findViewById(R.id.buttonAV);
        av.setOnClickListener(this);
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
        Button index = (Button) rootView.findViewById(R.id.index);
        index.setOnClickListener(this);
        Button Ch_list = (Button) rootView.findViewById(R.id.Ch_list);
        Ch_list.setOnClickListener(this);
        Button Ok_Up = (Button) rootView.findViewById(R.id.Ok_Up);
        Ok_Up.setOnClickListener(this);
        Button volume_UP = (Button) rootView.findViewById(R.id.volume_UP);
        volume_UP.setOnClickListener(this);
        Button channel_UP = (Button) rootView.findViewById(R.id.channel_UP);
        channel_UP.setOnClickListener(this);
        Button Ok_left = (Button) rootView.findViewById(R.id.Ok_left);
        Ok_left.setOnClickListener(this);
        Button Ok = (Button) rootView.findViewById(R.id.Ok);
        Ok.setOnClickListener(this);
        Button Ok_right = (Button) rootView.findViewById(R.id.Ok_right);
        Ok_right.setOnClickListener(this);
        Button volume_DOWN = (Button) rootView.findViewById(R.id.volume_DOWN);
        volume_DOWN.setOnClickListener(this);
        Button channel_DOWN = (Button) rootView.findViewById(R.id.channel_DOWN);
        channel_DOWN.setOnClickListener(this);
        Button OK_Down = (Button) rootView.findViewById(R.id.OK_Down);
        OK_Down.setOnClickListener(this);
        Button menu_full = (Button) rootView.findViewById(R.id.menu_full);
        menu_full.setOnClickListener(this);
        Button red = (Button) rootView.findViewById(R.id.red);
        red.setOnClickListener(this);
        Button green = (Button) rootView.findViewById(R.id.green);
        green.setOnClickListener(this);
        Button blue = (Button) rootView.findViewById(R.id.blue);
        blue.setOnClickListener(this);
        Button yellow = (Button) rootView.findViewById(R.id.yellow);
        yellow.setOnClickListener(this);

        // Patterns are converted once per view creation, and buildPattern reads Build fields, so
        // the stored durations already follow this device's scaling rule.
        patternsByButtonId = new SparseArray<>();
        patternsByButtonId.put(R.id.powerOnOff,buildPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0CC8"));
        patternsByButtonId.put(R.id.mute, buildPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0CA8"));
        patternsByButtonId.put(R.id.buttonAV, buildPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0CC8"));
        patternsByButtonId.put(R.id.button1, buildPattern("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));
        patternsByButtonId.put(R.id.button2, buildPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0CC8"));
        patternsByButtonId.put(R.id.button3, buildPattern("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA8"));
        patternsByButtonId.put(R.id.button4, buildPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0CC8"));
        patternsByButtonId.put(R.id.button5, buildPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0CA8"));
        patternsByButtonId.put(R.id.button6, buildPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0CC8"));
        patternsByButtonId.put(R.id.button7, buildPattern("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA8"));
        patternsByButtonId.put(R.id.button8, buildPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0CC8"));
        patternsByButtonId.put(R.id.button9, buildPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0CA8"));
        patternsByButtonId.put(R.id.button0, buildPattern("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
        patternsByButtonId.put(R.id.index, buildPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0CC8"));
        patternsByButtonId.put(R.id.Ch_list, buildPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0040 0020 0CA8"));
        patternsByButtonId.put(R.id.volume_UP, buildPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC8"));
        patternsByButtonId.put(R.id.volume_DOWN, buildPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA8"));
        patternsByButtonId.put(R.id.channel_UP, buildPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
        patternsByButtonId.put(R.id.channel_DOWN, buildPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));
        patternsByButtonId.put(R.id.menu_full, buildPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0020 0CA8"));
        patternsByButtonId.put(R.id.Ok, buildPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0040 0020 0CA8"));
        patternsByButtonId.put(R.id.Ok_left, buildPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA8"));
        patternsByButtonId.put(R.id.Ok_right, buildPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC8"));
        patternsByButtonId.put(R.id.Ok_Up, buildPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
        patternsByButtonId.put(R.id.OK_Down, buildPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));
        patternsByButtonId.put(R.id.red, buildPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0020 0CA8"));
        patternsByButtonId.put(R.id.green, buildPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0040 0CC8"));
        patternsByButtonId.put(R.id.blue, buildPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0CC8"));
        patternsByButtonId.put(R.id.yellow, buildPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0040 0020 0CA8"));



        // KITKAT and later always fetch the manager; below KITKAT the irda service is probed only
        // when it was found above, which keeps initIrda from calling getClass on a null service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            initConsumerIr();

        }else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasConsumerIr == true){
            initIrda();
        }

        return rootView;

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /*
     * Methods for Consumer IR manager
     * and IRDA API
     *
     */
    ConsumerIrManager consumerIrManager;

    /**
     * Only called on KITKAT and later; sendConsumerIr checks hasConsumerIr before it uses the
     * stored manager.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Both stay null until initIrda runs; sendIrdaCommand returns early while irsendMethod is
     * null.
     */
    Method irsendMethod;
    Object irdaService;

    /**
     * Looks up a public write_irsend(String) method by reflection on whatever class the irda
     * service object has. If the lookup fails, the stack trace is printed and irsendMethod stays
     * null, so later IrDA sends quietly do nothing.
     */
    public void initIrda() {
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] paramTypes = {String.class};

        try {
            irsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every press increments clickCount first. From KITKAT on, the code is sent, and then the
     * seventh press logs one JOIN_GROUP event and restarts the count: presses 1 to 6 only
     * transmit, and press 7 transmits, logs and resets to 0. The event is logged even when that
     * press had no pattern.
     */
    @Override
    public void onClick(View v) {
        clickCount++;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            sendConsumerIr(v);
            if (clickCount == 7){
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the host activity's class name relative to the package, plus an
                // "_RC" suffix.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName()+ "_RC");

                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);

            }
        }else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            sendIrdaCommand(v);
        }

    }

    /**
     * Splits the stored string on commas: element 0 is the carrier frequency and the rest become
     * the durations, so the int array is one shorter than the split. String.split drops the empty
     * piece after the trailing comma, so no blank value is parsed. Example: "41451,260,260," gives
     * frequency 41451 and durations {260, 260}.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIr(View v) {
        String pattern = patternsByButtonId.get(v.getId());
        if (pattern == null || hasConsumerIr == false) {
            return;
        }
        String[] stringArray = pattern.split(",");
        int[] intArray = new int[stringArray.length - 1];
        for (int i = 0; i < intArray.length; i++) {
            intArray[i] = Integer.parseInt(stringArray[i + 1]);
            Log.d("PATTERN",stringArray[i + 1]);
        }
        try {
            // The same pattern is transmitted twice in a row. A frequency or pattern the manager
            // rejects throws IllegalArgumentException, which is printed and ends the send.
            consumerIrManager.transmit(Integer.parseInt(stringArray[0]), intArray);
            consumerIrManager.transmit(Integer.parseInt(stringArray[0]),intArray);
            Log.d("FREQ", stringArray[0]);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Passes the whole comma string, trailing comma included, to the reflected write_irsend. The
     * three early-return checks cover a button with no pattern, no IrDA service, and a failed
     * method lookup. Reflection failures are printed, not rethrown, so a failing press has no
     * visible effect.
     */
    private void sendIrdaCommand(View v) {
        String pattern = patternsByButtonId.get(v.getId());
        if (pattern == null || hasConsumerIr == false || irsendMethod == null) {
            return;
        }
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



    /*
     * Converts a Pronto hex code into a comma-separated list:
     * the carrier frequency first, then the on/off pattern.
     */
    protected String buildPattern(String pronto) {


        final int DIV = 26;

        // Copied into an ArrayList because the fixed-size list from Arrays.asList throws on
        // remove. Words are split on single spaces, so the input must have exactly one space
        // between words.
        List<String> intArray = new ArrayList<>(Arrays.asList(pronto.split(" ")));
        intArray.remove(0);
        // Once the first word is dropped, the next one is read as the hex frequency word, and the
        // two after it are discarded, leaving only duration words. An input with fewer than four
        // words throws here.
        int frequency = Integer.parseInt(intArray.remove(0), 16);
        intArray.remove(0);
        intArray.remove(0);

        // Each remaining hex word is parsed and either kept as its decimal count or multiplied by
        // DIV. In effect, it is multiplied above KITKAT, on KITKAT when the release string
        // compares at or after "4.4.3" by String.compareTo (character by character), and on any
        // HTC device; otherwise it is kept raw. Example: the word "000A" becomes "10" raw or "260"
        // scaled.
        for (int i = 0; i < intArray.size(); i++) {
            // API 19 before 4.4.3 (not HTC) gets the raw decimal counts. Later releases, and HTC
            // devices, get counts times DIV. Any other device below 19 gets the raw decimal counts
            // too.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.KITKAT || Build.VERSION.RELEASE.compareTo("4.4.3") >= 0 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                    intArray.set(i, Integer.toString(Integer.parseInt(intArray.get(i), 16) * DIV));
                } else {
                    intArray.set(i, Integer.toString(Integer.parseInt(intArray.get(i), 16)));
                }
            } else {
                intArray.set(i, Integer.toString(Integer.parseInt(intArray.get(i), 16)));
            }
        }

        // The frequency word becomes 1000000 / (word * 0.241246), truncated by the int cast.
        // Example: a word of 0x64 (100) gives 1000000 / 24.1246 ≈ 41451.46, stored as 41451. A
        // zero word gives Infinity, which the cast turns into Integer.MAX_VALUE.
        double frequencyPattern = 1000000d / (frequency * 0.241246);
        intArray.add(0, Integer.toString((int) frequencyPattern));
        // Every value, the last one included, is followed by a comma; the senders' split relies on
        // String.split dropping that trailing empty piece.
        String patternStr = "";
        for (String i : intArray) {
            patternStr += i + ",";
        }
        return patternStr;
    }

}
