/*
 * Shows a flippable panel of TV remote buttons and sends an infrared code when one is pressed.
 * When the view is created, onCreateView fills patternsById with each button's code.
 * convertPattern turns each code from Pronto hex into a comma-separated string: the carrier
 * frequency first, then the pulse lengths. onCreateView also picks the transmit path from the SDK
 * level. On API 19 and up, onClick hands the string to transmitPattern, which splits it back into
 * numbers for ConsumerIrManager; below 19 the string goes whole to sendViaIrda, which calls a
 * write_irsend method found by reflection on the irda system service. hasIrEmitter gates both
 * paths, and every seventh click on API 19 and up logs an analytics event.
 */
package com.lanmero.remote.control;

import android.annotation.TargetApi;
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
 * The fragment itself is the click listener for every remote button; the flip button gets its own
 * anonymous listener instead.
 */
public class IrRemoteFragment17 extends Fragment implements View.OnClickListener{

    /**
     * Set only on API 19 and up, by initConsumerIr; transmitPattern is its only user.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * The reflected write_irsend method of irdaService. It stays null when the lookup fails, or on
     * API 19 and up, where initIrdaMethod is never called.
     */
    Method writeIrsendMethod;
    Object irdaService;
    /**
     * Maps a button's view id to its converted code string, frequency first and then the
     * durations, each followed by a comma; filled once in onCreateView.
     */
    SparseArray<String> patternsById;
    Button flipButton;
    ViewFlipper viewFlipper;
    View rootView;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    FirebaseAnalytics analytics;
    /**
     * Presses since the last analytics event; onClick sets it back to zero on the seventh press,
     * on API 19 and up.
     */
    int clickCount;

    /**
     * Parses the stored string back into numbers: element 0 is the carrier frequency in hertz and
     * the rest form the on/off pattern. Because convertPattern ends the string with a comma and
     * String.split drops trailing empty strings, "41451,546,546," yields three numbers and a
     * two-element pattern.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View buttonView) {
        // A button with no entry gives null, and nothing is sent.
        String pattern = patternsById.get(buttonView.getId());

        if (pattern != null && hasIrEmitter) {
            String[] numbers = pattern.split(",");

            // One slot shorter than numbers, because numbers[0] is the frequency, not a duration.
            int patternArray[] = new int[numbers.length - 1];

            for (int i = 0; i < patternArray.length; i++) {
                patternArray[i] = Integer.parseInt(numbers[i + 1]);
                Log.d("PATTERN", numbers[i + 1]);

            }

            try {
                // transmit takes the carrier frequency in hertz and alternating on and off
                // durations. If it throws IllegalArgumentException, the trace is only printed and
                // that press sends nothing.
                consumerIrManager.transmit(Integer.parseInt(numbers[0]), patternArray);
                Log.d("FREQ", numbers[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                // OK, let's not crash
            }
        } else if (!hasIrEmitter) {
            // TODO: No IR emitter! What to do, what to do...
        }
    }

    /**
     * Below API 19 the whole converted string is passed as the single String argument of
     * write_irsend, with the frequency first and the trailing comma included; no parsing happens
     * here. It relies on initIrdaMethod having set writeIrsendMethod.
     */
    private void sendViaIrda(View buttonView) {
        String pattern = patternsById.get(buttonView.getId());

        if (pattern != null && hasIrEmitter) {
            try {
                // Reflection wraps any failure inside the service call in
                // InvocationTargetException; each of the three reflective exceptions below is
                // printed and swallowed.
                writeIrsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                // OK, let's not crash
            } catch (IllegalAccessException e) {
                // See above
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                // See above
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            // TODO: No IR emitter! What to do, what to do...
        }
    }

    /**
     * Turns a Pronto hex code into the comma string used by both send paths. The words must be
     * separated by single spaces, and there must be at least four. The first word is dropped, the
     * second is the frequency word, and the next two are dropped, so every remaining word becomes
     * one duration in a single flat list. Fewer words make remove throw, and a non-hex word makes
     * parseInt throw.
     */
    protected String convertPattern(String irPronto) {

        // The ArrayList copy is needed because the list from Arrays.asList has a fixed size, and
        // remove is called on it below.
        List<String> list = new ArrayList<String>(Arrays.asList(irPronto
                .split(" ")));

        list.remove(0);

        // The frequency word counts carrier periods in units of 0.241246 microseconds, so the
        // hertz value is later 1000000 / (index * 0.241246). For example, word 0064 is 100, a
        // period of 24.1246 microseconds, giving (int) 41451.8 = 41451.
        int frequencyIndex = Integer.parseInt(list.remove(0), 16);

        list.remove(0);
        list.remove(0);

        // Each element is replaced in place, and the branch depends only on the build, so every
        // duration takes the same branch and keeps its order.
        for (int i = 0; i < list.size(); i++) {
            // On SDK 19 before 4.4.3 on non-HTC devices each hex duration becomes a decimal count
            // of carrier cycles. For example, 0015 becomes 21.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
            }
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // On later SDK 19 releases and up, or on an HTC device, each count is multiplied by
                // 26 (about one period at 38 kHz in microseconds). For example, 0015 becomes
                // 21 * 26 = 546. Any other device below 19 gets plain decimal counts.
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16) * 26));
                // Converting each element to an integer using Integer.toString
            }
            else {
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
            }
        }

        // This adds the frequency to the top of the list of pulses.
        list.add(0,
                Integer.toString((int) (1000000 / (frequencyIndex * 0.241246))));

        // Builds "frequency,d1,...,dn," with a comma after every element, including the last. A
        // list of 41451, 546, 546 returns "41451,546,546,", and split(",") in transmitPattern
        // drops the trailing empty piece.
        String converted = "";
        for (String element : list) {
            converted = converted + element + ",";
        }
        return converted;
    }

    /**
     * Looks up the consumer IR system service by its string name. consumerIrManager is what
     * transmitPattern calls, so this must run before any click on API 19 and up sends a code.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(
                "consumer_ir");
    }

    /**
     * Below API 19 this fetches the irda service and finds its public write_irsend(String) method
     * by reflection. Callers must first check that the service is not null, since getClass is
     * called on it directly. If the method is missing, the exception is printed and
     * writeIrsendMethod stays null, which onCreateView turns into hasIrEmitter being false.
     */
    public void initIrdaMethod() {
        // get the IR service
        this.irdaService = getActivity().getSystemService("irda");
        // we will access a method of this service via reflection

        // prepare
        Class<?> irdaClass = irdaService.getClass();

        // write_irsend takes string only
        Class<?> noparams[] = {String.class};

        try {
            // get and assign write_irsend method
            writeIrsendMethod = irdaClass.getMethod("write_irsend", noparams);
        } catch (NoSuchMethodException e) {
            // unlucky day, no IR-emitter for u
            e.printStackTrace();
        }
    }

    /**
     * Counts the press, then sends the button's code through ConsumerIrManager on API 19 and up,
     * or through the irda method below it.
     */
    @Override
    public void onClick(View v) {
        // The count rises on every press, but it is only checked and reset in the API 19 branch.
        clickCount = clickCount + 1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitPattern(v);
            // On the seventh press the counter returns to zero and one analytics event is logged,
            // so each event stands for seven presses: presses 7, 14 and 21 each log one.
            if(clickCount==7){
                clickCount =0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id joins the hosting activity's local class name with the suffix _RC,
                // so events from different activities carry different ids.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName()+"_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendViaIrda(v);
        }

    }

    /**
     * Whether a code may be sent. It starts from the FEATURE_CONSUMER_IR system feature in
     * onCreateView. Below API 19, when an irda service is present, it is replaced by whether
     * write_irsend was found. Both send methods unbox it, so it must be assigned before the first
     * click, which onCreateView does.
     */
    Boolean hasIrEmitter;


    /**
     * Builds the view, wires the listeners and the code table, then prepares the IR path for the
     * running SDK. The feature check for hasIrEmitter comes before the final branch, so the irda
     * branch can still overwrite it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the returned view is attached by the fragment
        // machinery, not here.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Restarts the analytics count each time the view is recreated.
        clickCount = 0;

        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        // The animation are being loaded
        fadeInAnimation = AnimationUtils.loadAnimation(getContext()
                        .getApplicationContext(), android.R.anim.fade_in
        );
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext()
                        .getApplicationContext(), android.R.anim.fade_out
        );

        // The flipper animation in and out are being set for view flipper
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // onClick listener for flipping button
        flipButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Each showNext fades the current child out and the next one in; after the last
                // child, ViewFlipper wraps round to the first.
                viewFlipper.showNext();
            }
        });

        // The initial emitter flag, from the package manager's consumer IR feature; on API 19 and
        // up this stays the final value.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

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

        // Every button registered above gets an entry here, so each press finds a code. Each code
        // is converted once, at view creation, because the conversion depends on the build and the
        // device maker.
        patternsById = new SparseArray<String>();

        patternsById.put(R.id.powerOnOff, convertPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0056 0015 0E45"));


        patternsById.put(R.id.mute, convertPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0056 0015 0E45"));

        patternsById.put(R.id.buttonAV, convertPattern("0000 006D 0022 0002 0156 00AB 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 05EC 0156 0056 0014 0E45"));
        patternsById.put(R.id.button1, convertPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0156 0055 0015 0E44"));

        patternsById.put(R.id.button2, convertPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0156 0056 0015 0E45"));

        patternsById.put(R.id.button3, convertPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0156 0056 0015 0E45"));

        patternsById.put(R.id.button4, convertPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0056 0015 0E45"));

        patternsById.put(R.id.button5, convertPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0156 0056 0015 0E45"));

        patternsById.put(R.id.button6, convertPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0156 0056 0015 0E45"));

        patternsById.put(R.id.button7, convertPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0056 0015 0E45"));

        patternsById.put(R.id.button8, convertPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0056 0015 0E45"));

        patternsById.put(R.id.button9, convertPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0156 0056 0015 0E45"));

        patternsById.put(R.id.button0, convertPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0056 0015 0E45"));

        patternsById.put(R.id.index, convertPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0056 0015 0E45"));

        patternsById.put(R.id.Ch_list, convertPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EC 0156 0055 0015 0E44"));

        patternsById.put(R.id.volume_UP, convertPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0056 0015 0E45"));

        patternsById.put(R.id.volume_DOWN, convertPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0056 0015 0E45"));

        patternsById.put(R.id.channel_UP, convertPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EC 0156 0056 0015 0E45"));

        patternsById.put(R.id.channel_DOWN, convertPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EC 0156 0056 0015 0E45"));

        patternsById.put(R.id.menu_full, convertPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EC 0156 0056 0015 0E45"));

        patternsById.put(R.id.Ok, convertPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EC 0156 0055 0015 0E44"));

        patternsById.put(R.id.Ok_left, convertPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05ED 0155 0056 0015 0E45"));

        patternsById.put(R.id.Ok_right, convertPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EC 0156 0056 0015 0E45"));

        patternsById.put(R.id.Ok_Up, convertPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EC 0156 0056 0015 0E45"));

        patternsById.put(R.id.OK_Down, convertPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EC 0156 0055 0015 0E44"));

        patternsById.put(R.id.red, convertPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EC 0155 0055 0015 0E42"));

        patternsById.put(R.id.green, convertPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EC 0156 0056 0015 0E45"));

        patternsById.put(R.id.blue, convertPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EC 0156 0056 0015 0E45"));

        patternsById.put(R.id.yellow, convertPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EC 0156 0055 0015 0E44"));

        // given the sdk version, prepare either IRDA or IRCIR
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and up only the manager is fetched; hasIrEmitter keeps the feature-check
            // value.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            // Below API 19 the irda lookup runs only when the service exists; otherwise neither
            // writeIrsendMethod nor hasIrEmitter is changed here.
            initIrdaMethod();
            // Overwrites the feature flag: the irda path counts as usable only when the reflective
            // lookup succeeded.
            hasIrEmitter = writeIrsendMethod != null;
        }

        return rootView;
    }
    /**
     * IR state is prepared in onCreateView, so resuming refreshes nothing.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
