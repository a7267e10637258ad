/*
 * Shows a remote-control screen whose buttons send fixed infrared patterns. From KITKAT on it uses
 * ConsumerIrManager; below it, it calls a write_irsend method, found by reflection, on an "irda"
 * system service. onCreateView inflates the layout, sets hasIrEmitter and wires the IR buttons to
 * onClick. It also runs each hex pattern string once through convertPattern, which gives a
 * comma-separated list led by a carrier frequency, and stores the result in patternsByButtonId
 * under the button id. onClick looks up that list by the clicked view's id and hands it to
 * transmitPattern or sendViaIrda, depending on the SDK level. Both senders depend on onCreateView
 * having run first, since they read the flag, the map and the IR handle it sets.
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
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves as the click listener for every IR button; the flipper button has its own anonymous
 * listener, so it never reaches onClick or the click count.
 */
public class RemoteControlFragment49 extends Fragment implements View.OnClickListener {
    ViewFlipper viewFlipper;
    Animation fadeInAnimation, fadeOutAnimation;
    Button flipperButton;
    /**
     * Counts IR button clicks since the last analytics event; on KITKAT and later it is reset to
     * zero when it reaches 7.
     */
    int clickCount;
    FirebaseAnalytics analytics;
    ConsumerIrManager consumerIrManager;
    View rootView;
    /**
     * Set only by initIrda below KITKAT, together with writeIrsendMethod, which stays null if the
     * service class has no public write_irsend(String).
     */
    Object irdaService;
    Method writeIrsendMethod;
    /**
     * Boxed, so the comparisons with true and false unbox it; onCreateView assigns it before any
     * button listener can fire.
     */
    Boolean hasIrEmitter;
    /**
     * Maps a view id to its converted pattern string; an id with no entry, such as R.id.index,
     * gives null, so that button sends nothing.
     */
    SparseArray<String> patternsByButtonId;

    //Method to send Infrared pulses Below Kitkat API19
    private void sendViaIrda(View v) {
        // Gets the text convertPattern built, for example "32638,306,2083,...,", and passes it
        // unchanged, trailing comma included, to the reflected method.
        String task = patternsByButtonId.get(v.getId());
        // If hasIrEmitter is true but the method was not found or the id has no pattern, neither
        // branch runs, so the click does nothing and shows no toast.
        if ((task != null) && hasIrEmitter == true && writeIrsendMethod != null) {//if ir supported and a pattern exists
            try {
                // irdaService is the receiver; any exception thrown inside write_irsend arrives
                // wrapped in InvocationTargetException and is only printed.
                writeIrsendMethod.invoke(irdaService, task);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (hasIrEmitter == false) {
            // Reached only when the device has no "irda" service.
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.toast), Toast.LENGTH_LONG).show();
        }
    }

    //Method to send Infrared pulses in KITKAT API 19 and ABOVE
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern (View v) {
        // Same lookup as the older path; the string is parsed here rather than passed through.
        String list = patternsByButtonId.get(v.getId());
        if ((list != null) && hasIrEmitter == true) {
            // String.split drops trailing empty strings, so the final comma from convertPattern
            // adds no element: irSignal[0] is the frequency and the rest are durations.
            String[] irSignal = list.split(",");
            // One slot fewer than irSignal because index 0 is the frequency; the 34-word patterns
            // here give 35 strings and so 34 ints.
            int[] pattern = new int[irSignal.length - 1];
            for (int i = 0; i < pattern.length; i++) {//transform array of Strings into int
                // Offset by one to skip the frequency; a non-numeric entry would throw
                // NumberFormatException, which this method does not catch.
                pattern[i] = Integer.parseInt(irSignal[i + 1]);
                Log.d("PATTERN", irSignal[i + 1]);//print array pattern
            }
            try {
                // transmit two times
                consumerIrManager.transmit(Integer.parseInt(irSignal[0]), pattern);
                consumerIrManager.transmit(Integer.parseInt(irSignal[0]), pattern);
                Log.d("FREQ", irSignal[0]);
            } catch (IllegalArgumentException e) {
                // Both sends share one try, so if the first throws, the second is skipped and the
                // exception is only printed.
                e.printStackTrace();
            }
        } else if (hasIrEmitter == false){
            // Shown only when the device lacks the consumer IR feature; a missing pattern with IR
            // present falls through silently.
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.toast), Toast.LENGTH_LONG).show();

        }
    }


    //code for convert pattern is using for <=KITKAT or LOLLIPOP
    protected String convertPattern( String list ) {
        // Takes a space-separated string of four-digit hex words. Word 0 is dropped, word 1 sets
        // the carrier, words 2 and 3 are dropped, and every later word is a duration counted in
        // carrier periods.
        String patternToSend;
        String bits ;
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size, and the
        // remove calls below would throw UnsupportedOperationException on it.
        List<String> pattern = new ArrayList<String>(Arrays.asList(list.split(" ")));

        // An input with fewer than four words throws IndexOutOfBoundsException in these removes;
        // with exactly four, the result is only the frequency and a comma.
        pattern.remove(0);
        // Determine the frequency
        int freq = Integer.parseInt(pattern.remove(0), 16);//save freq
        // Turns the header word into hertz: with 007F, 1000000 / (127 * 0.241246) is about
        // 32638.9, which the cast truncates to 32638. A header word of 0 gives a floating-point
        // Infinity, which the int cast turns into Integer.MAX_VALUE.
        int icmd = (int) (1000000 / (freq * .241246));
        // The count word is never read, so the length of the output follows from the number of
        // words actually present.
        pattern.remove(0);// the others bits (removed)
        pattern.remove(0);// ""

        // Each word is replaced in place; the build checks run again for every word but pick the
        // same branch for the whole string.
        for (int i = 0; i < pattern.size(); i++) {
            // Only KITKAT before 4.4.3 on a non-HTC device gets plain decimal values, not scaled
            // ones.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // RELEASE is compared as text, so "4.4.2" and "4.4" sort before "4.4.3" and take
                // this branch, while "4.4.4" does not.
                bits = pattern.get(i);
                // There the hex word becomes its decimal value, for example 0044 becomes 68.
                pattern.set(i, Integer.toString(Integer.parseInt(bits, 16)));//transform this string that is a hex values in corresponding decimal number
            } else if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC") ) {
                // Reached on KITKAT 4.4.3 and later on non-HTC devices, on every SDK above KITKAT,
                // and on HTC devices at any level.
                bits = pattern.get(i);
                // Scaled by the carrier period (127 * 0.241246 us): 000A becomes 306, 001D becomes
                // 888, 0044 becomes 2083 and 030F becomes 23989. Below KITKAT on non-HTC devices
                // the last branch gives plain decimal values.
                pattern.set(i, Integer.toString((int) (Integer.parseInt(bits, 16) * freq * .241246)));//transform this string that is a hex values in corresponding decimal number, scaled by the carrier period
            } else {
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            }
        }

        // Prepend the carrier frequency
        pattern.add(0,Integer.toString(icmd));


        // Build pattern
        patternToSend = "";
        // Every entry, the last included, is followed by a comma, so a 34-word body gives 35
        // numbers and a trailing comma, for example "32638,306,2083,...,306,23989,".
        for ( String elem : pattern )
            patternToSend += elem + ",";

        return patternToSend;
    }


    /**
     * Called from onCreateView on KITKAT and later; transmitPattern uses the manager stored here.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Called only below KITKAT after onCreateView found a non-null "irda" service; it asks for
     * that service again and looks the method up once, so later clicks reuse writeIrsendMethod.
     */
    public void initIrda() {
        /* initiate IRDA service */
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();//save class
        Class[] parameter = new Class[] { String.class };//parameter for write irsend IRDA method is a string
        try {
            // getMethod finds only public methods, inherited ones included; if none matches, the
            // exception is printed and writeIrsendMethod stays null, which makes sendViaIrda skip
            // sending.
            writeIrsendMethod = irdaClass.getMethod("write_irsend", parameter);//Find the public write_irsend method
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

        // Every click through this listener counts, whether or not a pattern exists or IR is
        // present; below KITKAT the counter is never reset and no event is logged.
        clickCount++;
    //  transmit Infrared Pulses according to release
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ) {
            transmitPattern(v);//Infrared transmit for >= KITKAT API19
            // Register an event on firebase every 7 clicks
            if (clickCount == 7) {
                // So one join_group event stands for each run of seven clicks: clicks 7, 14 and 21
                // each log once.
                clickCount = 0;//reset  counter variable zero
                Bundle firebasePram = new Bundle();
                firebasePram.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // getLocalClassName gives the hosting activity's class name relative to the app
                // package, so the item id names the screen, with "_RC" appended.
                firebasePram.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", firebasePram);
            }
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {// send IR wave through the IRDA service (only devices below KITKAT)
            sendViaIrda(v);//Infrared Tansmit method for < KITKAT API19
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Everything onClick reads is assigned in this method, before the view is returned and can
        // receive clicks.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Reset on each view creation, so counting restarts whenever the view is rebuilt.
        clickCount = 0;

        //region ViewFlipper Controller and Animation
        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        // The same pair is used for every flip: the incoming child fades in while the outgoing one
        // fades out.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // flipper toggle button, shows the next view
        flipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Moves to the next child; after the last child ViewFlipper wraps round to the
                    // first.
                    viewFlipper.showNext();
            }
        });
        //endregion

        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(  PackageManager.FEATURE_CONSUMER_IR ) : getActivity().getSystemService("irda") != null;

        // Infrared on click controller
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


        // Filled after the listeners are attached, but still before the view is returned, so no
        // click can find the map null or unfilled.
        patternsByButtonId = new SparseArray<String>();// IR patterns keyed by button id

        // Each string goes through convertPattern once here, and the converted text is what both
        // senders read on every click; all entries share the same four-word header followed by 34
        // duration words.
        patternsByButtonId.put(R.id.powerOnOff, convertPattern(
             "0000 007F 0000 0011 " +
                "000A 0044 000A 0044 000A 0044 000A 001D " +
                "000A 001D 000A 001D 000A 0044 000A 001D " +
                "000A 0044 000A 0044 000A 0044 000A 001D " +
                "000A 0044 000A 0044 000A 001D 000A 0044 " +
                "000A 030F"));

        patternsByButtonId.put(R.id.mute, convertPattern(
        "0000 007F 0000 0011 " +
                "000A 0044 000A 0044 000A 0044 000A 001D " +
                "000A 001D 000A 001D 000A 0044 000A 001D " +
                "000A 0044 000A 0044 000A 0044 000A 001D " +
                "000A 0044 000A 001D 000A 001D 000A 0044 " +
                "000A 030F"));

        patternsByButtonId.put(R.id.buttonAV, convertPattern(
        "0000 007F 0000 0011 " +
                "000A 0044 000A 0044 000A 0044 000A 001D " +
                "000A 001D 000A 001D 000A 0044 000A 001D " +
                "000A 0044 000A 0044 000A 001D 000A 0044 " +
                "000A 001D 000A 0044 000A 0044 000A 001D " +
                "000A 030F"));

        patternsByButtonId.put(R.id.button1, convertPattern(
        "0000 007F 0000 0011 " +
                "000A 0044 000A 0044 000A 0044 000A 001D " +
                "000A 001D 000A 001D 000A 0044 000A 001D " +
                "000A 0044 000A 001D 000A 0044 000A 001D " +
                "000A 0044 000A 0044 000A 001D 000A 0044 " +
                "000A 030F"));

        patternsByButtonId.put(R.id.button2, convertPattern(
        "0000 007F 0000 0011 " +
                "000A 0044 000A 0044 000A 0044 000A 001D " +
                "000A 001D 000A 001D 000A 0044 000A 001D " +
                "000A 0044 000A 001D 000A 0044 000A 001D " +
                "000A 0044 000A 0044 000A 001D 000A 001D " +
                "000A 030F"));

        patternsByButtonId.put(R.id.button3, convertPattern(
        "0000 007F 0000 0011 " +
                "000A 0044 000A 0044 000A 0044 000A 001D " +
                "000A 001D 000A 001D 000A 0044 000A 001D " +
                "000A 0044 000A 001D 000A 0044 000A 001D " +
                "000A 0044 000A 0044 000A 0044 000A 001D " +
                "000A 030F"));

        patternsByButtonId.put(R.id.button4, convertPattern(
        "0000 007F 0000 0011 " +
                "000A 0044 000A 0044 000A 0044 000A 001D " +
                "000A 001D 000A 001D 000A 0044 000A 001D " +
                "000A 0044 000A 001D 000A 0044 000A 001D " +
                "000A 0044 000A 0044 000A 0044 000A 0044 " +
                "000A 030F"));

        patternsByButtonId.put(R.id.button5, convertPattern(
        "0000 007F 0000 0011 " +
                "000A 0044 000A 0044 000A 0044 000A 001D " +
                "000A 001D 000A 001D 000A 0044 000A 001D " +
                "000A 0044 000A 001D 000A 0044 000A 001D " +
                "000A 0044 000A 001D 000A 0044 000A 0044 " +
                "000A 030F"));

        patternsByButtonId.put(R.id.button6, convertPattern(
        "0000 007F 0000 0011 " +
                "000A 0044 000A 0044 000A 0044 000A 001D " +
                "000A 001D 000A 001D 000A 0044 000A 001D " +
                "000A 0044 000A 001D 000A 0044 000A 001D " +
                "000A 0044 000A 001D 000A 0044 000A 001D " +
                "000A 030F"));

        patternsByButtonId.put(R.id.button7, convertPattern(
        "0000 007F 0000 0011 " +
                "000A 0044 000A 0044 000A 0044 000A 001D " +
                "000A 001D 000A 001D 000A 0044 000A 001D " +
                "000A 0044 000A 001D 000A 0044 000A 001D " +
                "000A 0044 000A 001D 000A 001D 000A 0044 " +
                "000A 030F"));

        patternsByButtonId.put(R.id.button8, convertPattern(
        "0000 007F 0000 0011 " +
                "000A 0044 000A 0044 000A 0044 000A 001D " +
                "000A 001D 000A 001D 000A 0044 000A 001D " +
                "000A 0044 000A 001D 000A 0044 000A 001D " +
                "000A 0044 000A 001D 000A 001D 000A 001D " +
                "000A 030F"));

        patternsByButtonId.put(R.id.button9, convertPattern(
        "0000 007F 0000 0011 " +
                "000A 0044 000A 0044 000A 0044 000A 001D " +
                "000A 001D 000A 001D 000A 0044 000A 001D " +
                "000A 0044 000A 001D 000A 001D 000A 0044 " +
                "000A 0044 000A 0044 000A 001D 000A 0044 " +
                "000A 030F"));

        patternsByButtonId.put(R.id.button0, convertPattern(
        "0000 007F 0000 0011 " +
                "000A 0044 000A 0044 000A 0044 000A 001D " +
                "000A 001D 000A 001D 000A 0044 000A 001D " +
                "000A 0044 000A 001D 000A 001D 000A 0044 " +
                "000A 0044 000A 0044 000A 001D 000A 001D " +
                "000A 030F"));

        patternsByButtonId.put(R.id.Ch_list, convertPattern(
        "0000 007F 0000 0011 " +
                "000A 0044 000A 0044 000A 0044 000A 001D " +
                "000A 001D 000A 001D 000A 0044 000A 001D " +
                "000A 0044 000A 0044 000A 001D 000A 0044 " +
                "000A 001D 000A 001D 000A 0044 000A 0044 " +
                "000A 030F"));

        patternsByButtonId.put(R.id.volume_UP, convertPattern(
        "0000 007F 0000 0011 " +
                "000A 0044 000A 0044 000A 0044 000A 001D " +
                "000A 001D 000A 001D 000A 0044 000A 001D " +
                "000A 0044 000A 0044 000A 0044 000A 001D " +
                "000A 0044 000A 001D 000A 0044 000A 0044 " +
                "000A 030F"));

        patternsByButtonId.put(R.id.volume_DOWN, convertPattern(
        "0000 007F 0000 0011 " +
                "000A 0044 000A 0044 000A 0044 000A 001D " +
                "000A 001D 000A 001D 000A 0044 000A 001D " +
                "000A 0044 000A 0044 000A 0044 000A 001D " +
                "000A 0044 000A 001D 000A 0044 000A 001D " +
                "000A 030F"));

        patternsByButtonId.put(R.id.channel_UP, convertPattern(
        "0000 007F 0000 0011 " +
                "000A 0044 000A 0044 000A 0044 000A 001D " +
                "000A 001D 000A 001D 000A 0044 000A 001D " +
                "000A 0044 000A 0044 000A 0044 000A 001D " +
                "000A 0044 000A 0044 000A 001D 000A 001D " +
                "000A 030F"));

        patternsByButtonId.put(R.id.channel_DOWN, convertPattern(
        "0000 007F 0000 0011 " +
                "000A 0044 000A 0044 000A 0044 000A 001D " +
                "000A 001D 000A 001D 000A 0044 000A 001D " +
                "000A 0044 000A 0044 000A 0044 000A 001D " +
                "000A 0044 000A 0044 000A 0044 000A 001D " +
                "000A 030F"));

        patternsByButtonId.put(R.id.menu_full, convertPattern(
        "0000 007F 0000 0011 " +
                "000A 0044 000A 0044 000A 0044 000A 001D " +
                "000A 001D 000A 001D 000A 0044 000A 001D " +
                "000A 0044 000A 0044 000A 001D 000A 0044 " +
                "000A 001D 000A 0044 000A 001D 000A 001D " +
                "000A 030F"));

        patternsByButtonId.put(R.id.Ok, convertPattern(
        "0000 007F 0000 0011 " +
                "000A 0044 000A 0044 000A 0044 000A 001D " +
                "000A 001D 000A 001D 000A 0044 000A 001D " +
                "000A 001D 000A 001D 000A 001D 000A 0044 " +
                "000A 0044 000A 001D 000A 001D 000A 0044 " +
                "000A 030F"));

        patternsByButtonId.put(R.id.Ok_left, convertPattern(
        "0000 007F 0000 0011 " +
                "000A 0044 000A 0044 000A 0044 000A 001D " +
                "000A 001D 000A 001D 000A 0044 000A 001D " +
                "000A 001D 000A 001D 000A 001D 000A 0044 " +
                "000A 001D 000A 001D 000A 0044 000A 0044 " +
                "000A 030F"));

        patternsByButtonId.put(R.id.Ok_right, convertPattern(
        "0000 007F 0000 0011 " +
                "000A 0044 000A 0044 000A 0044 000A 001D " +
                "000A 001D 000A 001D 000A 0044 000A 001D " +
                "000A 001D 000A 001D 000A 001D 000A 0044 " +
                "000A 001D 000A 001D 000A 0044 000A 001D " +
                "000A 030F"));


        patternsByButtonId.put(R.id.Ok_Up, convertPattern(
        "0000 007F 0000 0011 " +
                "000A 0044 000A 0044 000A 0044 000A 001D " +
                "000A 001D 000A 001D 000A 0044 000A 001D " +
                "000A 0044 000A 001D 000A 001D 000A 0044 " +
                "000A 001D 000A 0044 000A 001D 000A 0044 " +
                "000A 030F"));

        patternsByButtonId.put(R.id.OK_Down, convertPattern(
        "0000 007F 0000 0011 " +
                "000A 0044 000A 0044 000A 0044 000A 001D " +
                "000A 001D 000A 001D 000A 0044 000A 001D " +
                "000A 0044 000A 001D 000A 001D 000A 0044 " +
                "000A 001D 000A 0044 000A 001D 000A 001D " +
                "000A 030F"));

        patternsByButtonId.put(R.id.red, convertPattern(
        "0000 007F 0000 0011 " +
                "000A 0044 000A 0044 000A 0044 000A 001D " +
                "000A 001D 000A 001D 000A 0044 000A 001D " +
                "000A 001D 000A 001D 000A 0044 000A 001D " +
                "000A 0044 000A 001D 000A 001D 000A 001D " +
                "000A 030F"));

        patternsByButtonId.put(R.id.green, convertPattern(
        "0000 007F 0000 0011 " +
                "000A 0044 000A 0044 000A 0044 000A 001D " +
                "000A 001D 000A 001D 000A 0044 000A 001D " +
                "000A 001D 000A 001D 000A 0044 000A 001D " +
                "000A 0044 000A 001D 000A 001D 000A 0044 " +
                "000A 030F"));

        patternsByButtonId.put(R.id.blue, convertPattern(
        "0000 007F 0000 0011 " +
                "000A 0044 000A 0044 000A 0044 000A 001D " +
                "000A 001D 000A 001D 000A 0044 000A 001D " +
                "000A 001D 000A 001D 000A 0044 000A 001D " +
                "000A 0044 000A 0044 000A 0044 000A 0044 " +
                "000A 030F"));

        patternsByButtonId.put(R.id.yellow, convertPattern(
        "0000 007F 0000 0011 " +
                "000A 0044 000A 0044 000A 0044 000A 001D " +
                "000A 001D 000A 001D 000A 0044 000A 001D " +
                "000A 001D 000A 001D 000A 0044 000A 001D " +
                "000A 0044 000A 0044 000A 0044 000A 001D " +
                "000A 030F"));

        // Use the ConsumerIrManager from KITKAT on, else the IRDA service
        // if the device has an Ir emitter
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Runs on KITKAT and later even without the IR feature; transmitPattern still checks
            // hasIrEmitter before it uses the manager.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter)
            initIrda();

        // The map and the IR handles stay in fields after this returns, so later clicks reuse them
        // without converting again.
        return rootView;
    }

    @Override
    public void onResume() {
        // Adds nothing to Fragment's own onResume.
        super.onResume();
    }

}
