/*
 * Shows a paged layout of remote-control buttons and sends a fixed infrared code for whichever
 * button is pressed. onCreateView runs the setup in order: it inflates the layout, works out
 * whether the device can send infrared, registers this fragment as the click listener for each IR
 * button, converts each button's Pronto hex string into a "frequency,duration,..." string, and
 * gets the platform IR handle. onClick then picks a sender by API level. From KitKat on,
 * transmitIr splits the stored string and calls ConsumerIrManager. Below KitKat, sendIrdaCommand
 * passes the whole string through reflection to an "irda" system service. On KitKat and later,
 * every seventh click is also logged to Firebase Analytics.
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
 * The fragment is itself the listener for every IR button, so one onClick serves all of them and
 * tells them apart only by view id; the page-flip button has its own separate listener.
 */
public class RemoteControlFragment50 extends Fragment implements View.OnClickListener {

    /**
     * Null until initConsumerIr runs, which happens only on KitKat and later; transmitIr only
     * reads it after hasIrEmitter has passed.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Maps a button's view id to its converted "frequency,duration,duration,...," string, and is
     * rebuilt on every onCreateView; an id with no entry gives null, and both send methods then do
     * nothing.
     */
    SparseArray<String> buttonPatterns;
    /**
     * The object returned for the "irda" system service below KitKat; it is the target of the
     * reflective write_irsend call.
     */
    Object irdaService;
    /**
     * Stays null if initIrda never runs or getMethod fails, and sendIrdaCommand checks for that
     * before invoking.
     */
    Method irsendMethod;
    /**
     * A boxed Boolean that is null until onCreateView sets it; the send methods unbox it, so they
     * rely on the view being created before any click arrives.
     */
    Boolean hasIrEmitter;
    View rootView;
    ViewFlipper viewFlipper;
    Button flipButton;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    FirebaseAnalytics analytics;
    /**
     * Counts IR button clicks between analytics events; onCreateView sets it back to zero and the
     * KitKat branch of onClick resets it after each event.
     */
    int clickCount;

    /**
     * Splits the stored string on commas and sends element 0 as the carrier frequency and the rest
     * as durations. For "39857,416,832," String.split drops the trailing empty piece, giving three
     * elements, so the frequency is 39857 and the pattern is {416, 832}.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View view) {

        String patternStr = buttonPatterns.get(view.getId());
        if (patternStr != null && hasIrEmitter) {
            String[] patternStrArray = patternStr.split(",");
            // One slot fewer than the split array, because the first element is the frequency and
            // not a duration.
            int[] pattern = new int[patternStrArray.length -1];
            for (int i=0; i<pattern.length; i++) {
                // The i + 1 offset skips the frequency. A bad number here throws outside the try
                // below, so it is not caught.
                pattern[i] = Integer.parseInt(patternStrArray[i + 1]);
                Log.d("PATTERN", patternStrArray[i+1]);
            }
            // NumberFormatException is a subclass of IllegalArgumentException, so a bad frequency
            // is caught here along with patterns that transmit rejects; both only print a stack
            // trace.
            try {
                consumerIrManager.transmit(Integer.parseInt(patternStrArray[0]), pattern);
                Log.d("FREQ", patternStrArray[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Passes the whole stored string unchanged, with the frequency first and the trailing comma,
     * as the single String argument of write_irsend. Reflection failures are printed and the click
     * has no other effect.
     */
    private void sendIrdaCommand(View view) {

        String patternStr = buttonPatterns.get(view.getId());
        if (patternStr != null && hasIrEmitter && irsendMethod != null) {
            try {
                irsendMethod.invoke(irdaService, patternStr);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }


    // Converts a hex Pronto code into "frequency,duration,duration,..." form
    protected String parseIrPattern(String patternStr) {

        // The words are copied into an ArrayList because the list from Arrays.asList has a fixed
        // size and its remove calls below would throw UnsupportedOperationException. The split is
        // on single spaces, so two spaces in a row would leave an empty word that parseInt
        // rejects.
        List<String> patternStrList = new ArrayList<String>(Arrays.asList(patternStr.split(" ")));
        // Throws away the first word without reading it.
        patternStrList.remove(0);
        // The second word is parsed as hexadecimal and later gives the frequency; for example
        // "0068" becomes 104.
        int unitTime = Integer.parseInt(patternStrList.remove(0), 16);
        patternStrList.remove(0); // output count
        patternStrList.remove(0); // repeat count
        // Every word left after the four header words is converted in place, in order. The two
        // count words were removed unread, so the length of the string alone decides the length of
        // the pattern.
        for (int i=0; i < patternStrList.size(); i++) {
            // On KitKat before 4.4.3 (not HTC) the hex values are only converted to decimal, with
            // no scaling.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // On older non-HTC devices the last branch converts the word to decimal as well.
                patternStrList.set(i, Integer.toString(Integer.parseInt(patternStrList.get(i), 16)));
            } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // scale carrier-cycle counts to microseconds
                patternStrList.set(i, Integer.toString(Integer.parseInt(patternStrList.get(i), 16) * 26));
            } else {
                patternStrList.set(i, Integer.toString(Integer.parseInt(patternStrList.get(i), 16)));
            }
        }
        // Integer division is avoided because 0.241246 makes the expression a double. With
        // unitTime 104, 104 * 0.241246 = 25.0896 and 1000000 / 25.0896 is about 39857.2, which the
        // cast below cuts down to 39857.
        double frequency = 1000000 / (unitTime * 0.241246);
        // The frequency goes in front, the position transmitIr reads as element 0.
        patternStrList.add(0, Integer.toString((int) frequency));
        String returnval = "";
        // Every value, the last one included, is followed by a comma, so the words 104, 0x10 and
        // 0x20 on the scaled path give "39857,416,832,". String concatenation in a loop builds a
        // new string each time, which is acceptable for the few dozen words per code.
        for (String num : patternStrList) {
            returnval += num + ",";
        }
        return returnval;


    }

    /**
     * Gets the platform consumer-IR service from the hosting activity. onCreateView calls it only
     * on KitKat and later, and it needs the fragment to be attached because it calls
     * getActivity().
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Called only below KitKat when the "irda" service exists. It looks up write_irsend(String)
     * by reflection on the service object.
     */
    public void initIrda() {
        irdaService = getActivity().getSystemService("irda");
        // getClass would throw if the service lookup returned null; the caller runs this only when
        // hasIrEmitter is true, which below KitKat means that same lookup was non-null.
        Class<?> irdaClass = irdaService.getClass();
        Class<?>[] writeIrsendTypes = {String.class};
        try {
            // getMethod finds only public methods; on NoSuchMethodException irsendMethod keeps its
            // old value, null on first use, and the IR buttons then do nothing.
            irsendMethod = irdaClass.getMethod("write_irsend", writeIrsendTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles clicks from every IR button registered in onCreateView. The counter goes up for each
     * click, but only the KitKat-and-later branch checks it and resets it, so below KitKat it
     * keeps growing and no event is logged.
     */
    @Override
    public void onClick(View v) {

        //counter
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(v);
            // For example, seven presses give one event, and the eighth press starts the next
            // count of seven.
            if (clickCount==7) {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the activity's class name relative to its package, followed by
                // "_RC".
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName()+"_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // The else-if condition is the exact opposite of the if condition, so every click
            // takes exactly one of the two send paths.
            sendIrdaCommand(v);
        }
    }

    /**
     * The order matters: hasIrEmitter, buttonPatterns and the IR handle must all be set before the
     * view is returned, because clicks can only arrive after that and the send methods read all
     * three.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Each new view starts a fresh count of seven toward the next analytics event.
        clickCount =0;

        // get button and viewFlipper @param rootView
        flipButton = (Button)rootView.findViewById(R.id.view_flipper_button);
        // Both lookups assume the view_flipper layout contains these ids; the casts and
        // setOnClickListener calls would fail if it did not.
        viewFlipper = (ViewFlipper)rootView.findViewById(R.id.viewflipper);

        // add animation when you flip the view
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        // Built from the application context, so the animations do not keep a reference to the
        // activity.
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        // Set animation for ViewFlipper
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // A separate listener, so flipping pages neither sends infrared nor adds to clickCount.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });

        // From KitKat on this asks the package manager for the consumer-IR feature; below KitKat
        // it counts the emitter as present whenever the "irda" service lookup returns something.
        // This value then decides whether initIrda runs and whether the send methods act.
        hasIrEmitter = Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;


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

        // Each button given this fragment as its listener above has an entry in this map. Every
        // string is parsed right away, so the Build checks in parseIrPattern are applied when the
        // view is created, not on each click.
        buttonPatterns = new SparseArray<String>();
        //POWER PATTERN
        buttonPatterns.put(R.id.powerOnOff, parseIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0622 0156 0055 0016 0622"));
        //MUTE PATTERN
        buttonPatterns.put(R.id.mute, parseIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0016 0E43"));
        //AV PATTERN
        buttonPatterns.put(R.id.buttonAV, parseIrPattern("0000 006D 0022 0002 0156 00AD 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0040 0016 003F 0016 003F 0016 003F 0016 0016 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0040 0016 003F 0016 003F 0016 0626 0156 0055 0016 0626"));
        //1 PATTERN
        buttonPatterns.put(R.id.button1, parseIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 162E 0156 0055 0015 0E48"));
        //2 PATTERN
        buttonPatterns.put(R.id.button2, parseIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0623 0156 0055 0015 0E49"));
        //3 PATTERN
        buttonPatterns.put(R.id.button3, parseIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0624 0156 0055 0015 0E46"));
        //4 PATTERN
        buttonPatterns.put(R.id.button4, parseIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0622 0156 0055 0015 0E45"));
        //5 PATTERN
        buttonPatterns.put(R.id.button5, parseIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0015 0E45"));
        //6 PATTERN
        buttonPatterns.put(R.id.button6, parseIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0623 0156 0055 0016 0E46"));
        //7 PATTERN
        buttonPatterns.put(R.id.button7, parseIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0015 0040 0015 0016 0015 0040 0015 0623 0156 0055 0015 0E49"));
        //8 PATTERN
        buttonPatterns.put(R.id.button8, parseIrPattern("0000 006D 0000 0022 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0040 0016 003F 0016 0040 0016 003F 0016 0F78"));
        //9 PATTERN
        buttonPatterns.put(R.id.button9, parseIrPattern("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0621 0155 0055 0015 0E3F"));
        //0 PATTERN
        buttonPatterns.put(R.id.button0, parseIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0624 0156 0055 0015 0E46"));
        //INDEX PATTERN
        buttonPatterns.put(R.id.index, parseIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0621 0156 0055 0016 0E43"));
        //CHANNEL LIST PATTERN
        buttonPatterns.put(R.id.Ch_list, parseIrPattern("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 061E 0156 0055 0015 061E"));

        //VOLUME UP PATTERN
        buttonPatterns.put(R.id.volume_UP, parseIrPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0624 0156 0055 0016 0E44"));
        //VOLUME DOWN PATTERN
        buttonPatterns.put(R.id.volume_DOWN, parseIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0622 0156 0055 0016 0E46"));
        //CHANNEL UP PATTERN
        buttonPatterns.put(R.id.channel_UP, parseIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0624 0156 0055 0015 0E46"));
        //CHANNEL DOWN PATTERN
        buttonPatterns.put(R.id.channel_DOWN, parseIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0015 0E45"));

        //MENU PATTERN
        buttonPatterns.put(R.id.menu_full, parseIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0015 0E45"));
        //OK PATTERN
        buttonPatterns.put(R.id.Ok, parseIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0015 0E45"));
        //OK Left  PATTERN
        buttonPatterns.put(R.id.Ok_left, parseIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0621 0155 0055 0016 0E42"));
        //OK Right  PATTERN
        buttonPatterns.put(R.id.Ok_right, parseIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0624 0156 0055 0016 0E47"));
        //OK Up  PATTERN
        buttonPatterns.put(R.id.Ok_Up, parseIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0015 0E46"));
        //OK Down  PATTERN
        buttonPatterns.put(R.id.OK_Down, parseIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0622 0155 0055 0015 0E43"));
        //RED  PATTERN
        buttonPatterns.put(R.id.red, parseIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0622 0157 0055 0015 0622"));
        //GREEN  PATTERN
        buttonPatterns.put(R.id.green, parseIrPattern("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 061E 0156 0055 0015 061E"));
        //BLUE  PATTERN
        buttonPatterns.put(R.id.blue, parseIrPattern("0000 006D 0000 0022 0156 00AC 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0041 0015 0040 0015 0040 0015 0041 0015 0040 0015 0015 0016 003F 0016 003F 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0F7A"));
        //YELLOW  PATTERN
        buttonPatterns.put(R.id.yellow, parseIrPattern("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0621 0155 0055 0016 0621"));

        // Only the handle for the send path that onClick will use is set up; the other stays null.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            // Skipped when the "irda" service is absent, so irdaService and irsendMethod stay null
            // there.
            initIrda();
        }

        // Returned only after all listeners and patterns are in place.
        return rootView;

    }

    /**
     * Adds no work of its own; the IR state from onCreateView is kept as it is when the fragment
     * resumes.
     */
    @Override
    public void onResume(){

        super.onResume();
    }

}
