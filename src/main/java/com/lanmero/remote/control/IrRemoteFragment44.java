/*
 * Maps each remote button in a flipper layout to an infrared pattern and sends it through
 * whichever IR path the device has. onCreateView inflates the layout, decides hasIrEmitter and
 * registers this fragment as the click listener. It then converts each hex pattern with
 * buildTimingString into a comma-separated string keyed by view id, and picks the transmitter:
 * ConsumerIrManager from API 19, or the reflected write_irsend method of the "irda" system service
 * below that. onClick routes each click to transmitIrPattern or sendViaIrda, which look up the
 * string by the clicked view's id; on API 19+ every seventh click also logs a Firebase Analytics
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
 * Fragment that is also the shared click listener for the remote buttons; the flipper button has
 * its own listener, so its clicks never reach onClick.
 */
public class IrRemoteFragment44 extends Fragment implements View.OnClickListener {

    /**
     * Keyed by button view id; each value is buildTimingString output, frequency first then
     * durations, comma separated with a trailing comma. It is rebuilt in each onCreateView, and an
     * id with no entry makes get return null, so the send methods do nothing.
     */
    SparseArray<String> buttonPatterns;

    Button flipperButton;
    View rootView;
    /**
     * Assigned in onCreateView before any click can arrive; both send methods unbox it, so it must
     * be set before they run.
     */
    Boolean hasIrEmitter;

    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    ViewFlipper viewFlipper;


    ConsumerIrManager consumerIrManager; //For kitkat (sdk19) onwards use this.
    /**
     * Only assigned below API 19 when the device has the irda service.
     */
    Object irdaService; //For sdk < 19 use this
    /**
     * Public write_irsend(String) method found by reflection on irdaService's class; it stays null
     * when the lookup fails or on API 19+, and sendViaIrda checks for that before invoking.
     */
    Method writeIrsendMethod;
    /**
     * Counts clicks that reach onClick; it is reset to zero in onCreateView and after each
     * analytics event on API 19+, while below API 19 it only grows.
     */
    int clickCount;
    FirebaseAnalytics analytics;

    /**
     * Sends the clicked button's pattern through consumerIrManager. The stored string is split on
     * commas, and String.split drops the trailing empty entry, so "38028,8918,4472," gives the
     * frequency 38028 and the durations 8918 and 4472. Nothing is sent when the id has no pattern
     * or hasIrEmitter is false.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIrPattern(View view) {
        String BtimingString = buttonPatterns.get(view.getId());

        if (BtimingString != null) {
            if (hasIrEmitter) {
                String[] timings = BtimingString.split(",");

                // One slot fewer than the parts, because index 0 is the carrier frequency, which
                // is passed to transmit separately.
                int[] values = new int[timings.length - 1];
                for (int i = 0; i < values.length; i++) {
                    // On API 19 before 4.4.3 these are the raw counts, and on 4.4.3+ or HTC they are the counts
                    // times 26, as buildTimingString stored them.
                    values[i] = Integer.parseInt(timings[i + 1]);
                    Log.d("PATTERN", timings[i + 1]);
                }
                try {
                    // Parsing the frequency is inside the try, and NumberFormatException is an
                    // IllegalArgumentException, so a bad frequency is caught and printed here; a
                    // bad duration parsed in the loop above is not caught and propagates out of
                    // onClick.
                    consumerIrManager.transmit(Integer.parseInt(timings[0]), values);
                    Log.d("FREQ", timings[0]);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }

            }
        }


    }

    /**
     * Pre-API-19 path that passes the whole stored string to write_irsend on the irda service
     * object, frequency first and trailing comma included. It does nothing unless a pattern
     * exists, hasIrEmitter is true and initIrdaService found the method. Each reflective failure
     * is printed and swallowed, so a click never throws from here.
     */
    private void sendViaIrda(View view) {

        String timingString = buttonPatterns.get(view.getId());
        if (timingString != null && hasIrEmitter && writeIrsendMethod != null) {
            try {
                writeIrsendMethod.invoke(irdaService, timingString);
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
     * Turns a space-separated hex pattern into the comma-separated string the send methods expect.
     * The first token is dropped, the second is the hex frequency word and the next two are
     * dropped. Every remaining token becomes a decimal count, scaled by 26 on the branch noted
     * below, and the computed frequency is put in front. Fewer than four tokens make remove throw
     * IndexOutOfBoundsException, and a non-hex token throws NumberFormatException; either would
     * abort onCreateView.
     */
    protected String buildTimingString(String IREventString) {

        Integer count = 0;
        // Wrapped in an ArrayList because the list from Arrays.asList is fixed-size, and remove(0)
        // on it would throw UnsupportedOperationException.
        List<String> template = new ArrayList<>(Arrays.asList(IREventString.split(" ")));
        template.remove(0); // remove padding byte since we don't need it

        // For "006D" this gives 109.
        int frequency = Integer.parseInt(template.remove(0), 16);

        // the two burst pair counts are not used
        template.remove(0);
        template.remove(0);

        // For 109 this is 1000000 / 26.295814, about 38028.87, which the int cast below truncates
        // to 38028. A frequency word of zero would give Infinity, which the int cast turns into
        // Integer.MAX_VALUE.
        double rawDuration = (1000000 / ((double) frequency * 0.241246));

        // For the token "0015" (21), the first and last branches store 21 and the middle one
        // stores 546. Build.VERSION.RELEASE.compareTo is a lexicographic String comparison, so
        // "4.4" and "4.4.2" both count as before "4.4.3". Below API 19 only HTC reaches the middle
        // branch.
        for (count = 0; count < template.size(); ++count) {

            // These branches are exclusive and checked in this order. HTC devices on API 19 skip
            // the first branch and get scaled counts.
            if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // API 19 before 4.4.3: keep the cycle counts as they are
                template.set(count, Integer.toString(Integer.parseInt(template.get(count), 16)));

            } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)|| Build.MANUFACTURER.equalsIgnoreCase
                    ("HTC") ) {
                // 4.4.3+ and HTC: scale the cycle counts by 26

                template.set(count, Integer.toString(Integer.parseInt(template.get(count), 16) * 26));
            } else {
                template.set(count, Integer.toString(Integer.parseInt(template.get(count), 16)));
            }

        }

        // The frequency is inserted at index 0 only after the loop, so the loop converts only the
        // duration tokens.
        template.add(0, Integer.toString((int) rawDuration));

        // comma separated, with a trailing comma
        String timingsString = "";

        // Each element is followed by a comma, giving for example "38028,8918,4472,...,".
        // transmitIrPattern relies on split ignoring the final comma, and sendViaIrda passes the
        // string through unchanged.
        for (String s : template) {
            timingsString += s + ",";
        }

        return timingsString;
    }




    /**
     * Must run before transmitIrPattern, which dereferences consumerIrManager. onCreateView calls
     * it on API 19+ whether or not hasIrEmitter is true, and it needs the fragment attached
     * because getActivity() supplies the service.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {

        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }



    /**
     * Below API 19, fetches the "irda" system service and its public write_irsend(String) method.
     * onCreateView calls it only when hasIrEmitter is true, which on these versions means the same
     * service lookup returned non-null, so getClass has an object. If the method is missing,
     * writeIrsendMethod stays null and sendViaIrda does nothing.
     */
    public void initIrdaService() {
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] params = {String.class};
        try {
            writeIrsendMethod =  irdaClass.getMethod("write_irsend", params);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles every button registered with this listener. The two branches cover all SDK levels,
     * so exactly one send path runs per click. On API 19+, clicks one to six only transmit; the
     * seventh transmits, resets clickCount to 0 and logs a JOIN_GROUP event.
     */
    @Override
    public void onClick(View view) {

        // Incremented before any lookup, so clicks count even when the view has no pattern (blue
        // and yellow have none) or no emitter is present.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //If android version is Kitkat or greater than that --for all Consumer Ir API
            transmitIrPattern(view);
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the activity's local class name plus "_RC"; this needs the
                // fragment attached, because getActivity() is dereferenced.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ) {
            // clickCount still increments on this path, but nothing resets it or logs analytics.
            sendViaIrda(view);
        }

    }


    /**
     * Builds the screen and all per-view state in this order: layout and views, analytics, flipper
     * animations, emitter detection, click listeners, the pattern map, then the transmitter.
     * Listeners are registered before buttonPatterns is filled, which works because no click is
     * delivered until the view has been returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
       clickCount = 0;
        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById((R.id.viewflipper));
        // Both animations are loaded with the application context and set as the flipper's in and
        // out animations, so showNext fades between pages.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);

        viewFlipper.setOutAnimation(fadeOutAnimation);
        // Separate listener: this button only advances the flipper, and it never transmits or
        // counts toward analytics.
        flipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                viewFlipper.showNext();
            }
        });

        // On API 19+ the answer comes from the package manager's "android.hardware.consumerir"
        // feature; below that, from whether the "irda" system service exists. It must be set
        // before the branch below, which uses it to decide whether to call initIrdaService.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getActivity().getSystemService("irda") != null;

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

        // A new map each time the view is created. Each hex pattern is converted once here, so a
        // click only parses decimal numbers. Keys must match the ids registered with this
        // listener; blue and yellow are registered but get no entry.
        buttonPatterns = new SparseArray<>();

        /*Power Button*/
        //pulse Eevent data converted to Timing string

        buttonPatterns.put(R.id.powerOnOff, buildTimingString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0040 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0041 0015 0016 0015 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0624 0156 0055 0016 0624"));

        /*AV Button*/
        //pulse Eevent data converted to Timing string
        buttonPatterns.put(R.id.buttonAV, buildTimingString("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0624 0156 0055 0016 0624"));
        /*Button 555555*/
        //pulse Eevent data converted to Timing string
        buttonPatterns.put(R.id.button5, buildTimingString("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0016 0622"));
        /*Button 6666666*/
        //pulse Eevent data converted to Timing string
        buttonPatterns.put(R.id.button6, buildTimingString("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0623 0156 0055 0016 0623"));
        /*Button 7777777*/
        //pulse Eevent data converted to Timing string
        buttonPatterns.put(R.id.button7, buildTimingString("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0622 0157 0055 0015 0622"));
        /*Button 88888888*/
        //pulse Eevent data converted to Timing string
        buttonPatterns.put(R.id.button8, buildTimingString("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0623 0157 0055 0015 0623"));
        /*Button 999999999*/
        //pulse Eevent data converted to Timing string
        buttonPatterns.put(R.id.button9, buildTimingString("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0015 0622"));
        /*Button 4444444*/
        //pulse Eevent data converted to Timing string
        buttonPatterns.put(R.id.button4, buildTimingString("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0622 0156 0055 0016 0622"));
        /*Button 333333333*/
        //pulse Eevent data converted to Timing string
        buttonPatterns.put(R.id.button3, buildTimingString("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0622 0156 0055 0016 0622"));
        /*Button 2222222*/
        //pulse Eevent data converted to Timing string
        buttonPatterns.put(R.id.button2, buildTimingString("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0622 0157 0055 0015 0622"));
        /*Button 11111111*/
        //pulse Eevent data converted to Timing string
        buttonPatterns.put(R.id.button1, buildTimingString("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0623 0156 0055 0015 0E48"));
        /*Button 0000000000*/
        //pulse Eevent data converted to Timing string
        buttonPatterns.put(R.id.button0, buildTimingString("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0621 0155 0055 0016 0E44"));
        /*Button Index*/
        //pulse Eevent data converted to Timing string
        buttonPatterns.put(R.id.index, buildTimingString("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0622 0156 0054 0016 0622"));
        /*Button CH LIST*/
        //pulse Eevent data converted to Timing string
        buttonPatterns.put(R.id.Ch_list, buildTimingString("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0623 0156 0055 0015 0E48"));
        /*Button Vol_UP*/
        //pulse Eevent data converted to Timing string
        buttonPatterns.put(R.id.volume_UP, buildTimingString("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0623 0157 0055 0015 0623"));
        /*Button Vol_DOWN*/
        //pulse Eevent data converted to Timing string
        buttonPatterns.put(R.id.volume_DOWN, buildTimingString("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0622 0157 0055 0015 0622"));
        /*Button CH Up*/
        //pulse Eevent data converted to Timing string
        buttonPatterns.put(R.id.channel_UP, buildTimingString("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0623 0157 0055 0016 0623"));
        /*Button CH Down*/
        //pulse Eevent data converted to Timing string
        buttonPatterns.put(R.id.channel_DOWN, buildTimingString("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0623 0157 0055 0015 0623"));
        /*MUTE Button*/
        //pulse Eevent data converted to Timing string
        buttonPatterns.put(R.id.mute, buildTimingString("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0621 0156 0055 0015 0621"));
        /*Button____(_,_)_*/
        //pulse Eevent data converted to Timing string
        buttonPatterns.put(R.id.Ok, buildTimingString("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0622 0156 0055 0016 0622"));
        /*Button_____UP____*/
        //pulse Eevent data converted to Timing string
        buttonPatterns.put(R.id.Ok_Up, buildTimingString("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0623 0156 0055 0016 0623"));
        /*Button____(_OK_| )____*/
        //pulse Eevent data converted to Timing string
        buttonPatterns.put(R.id.Ok_left, buildTimingString("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0622 0156 0055 0016 0622"));
        /*Button  (____ _OK_)_____*/
        //pulse Eevent data converted to Timing string
        buttonPatterns.put(R.id.Ok_right, buildTimingString("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0622 0156 0055 0016 0622"));
        /*Button_____DOWN____*/
        //pulse Eevent data converted to Timing string
        buttonPatterns.put(R.id.OK_Down, buildTimingString("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0621 0155 0055 0016 0621"));
        /*Button MENU*/
        //pulse Eevent data converted to Timing string
        buttonPatterns.put(R.id.menu_full, buildTimingString("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0623 0156 0055 0015 0E48"));
        /*Button-> RED*/
        //pulse Eevent data converted to Timing string
        buttonPatterns.put(R.id.red, buildTimingString("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0015 0622 0157 0055 0015 0622"));
        /*BUTTON  -> GREEN*/
        //pulse Eevent data converted to Timing string
        buttonPatterns.put(R.id.green, buildTimingString("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0623 0156 0055 0016 0623"));

        // On API 19+ consumerIrManager is fetched even when there is no emitter; the hasIrEmitter
        // check in transmitIrPattern then keeps it unused.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)) {

            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter == true) {

            initIrdaService();
        }


        return rootView;
    }

    /**
     * Only forwards to the superclass; no IR state is refreshed on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }


}
