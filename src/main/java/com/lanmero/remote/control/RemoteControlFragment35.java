/*
 * Shows a remote-control screen inside a ViewFlipper and sends the infrared signal tied to a
 * button each time that button is pressed. When the view is created, each hex code string is
 * turned once by buildPattern into a comma-separated text of carrier frequency followed by
 * durations, and stored in buttonPatterns under the button's view id. A click looks up that text
 * and sends it through the platform ConsumerIrManager on API 19 and up, or on older releases
 * through a write_irsend method found by reflection on an "irda" system service. onCreateView must
 * run before any click, because it sets hasIrEmitter, the pattern map and the chosen sender. On
 * newer releases it also counts presses and logs a Firebase Analytics event on every seventh one.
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
 * Acts as the single click listener for all remote buttons; the view id of the pressed button is
 * the key that selects the signal to send.
 */
public class RemoteControlFragment35 extends Fragment implements View.OnClickListener {

    View rootView;
    Button flipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    ConsumerIrManager consumerIrManager;
    /**
     * Holds the object returned for the "irda" service name; it is set only by initIrdaService,
     * which runs on releases below API 19.
     */
    Object irdaService;
    /**
     * Holds the reflected write_irsend(String) method of irdaService, or null when the lookup
     * failed or never ran.
     */
    Method irsendMethod;
    /**
     * Stays null until onCreateView sets it, and is unboxed in both send methods, so those must
     * not run before the view is created.
     */
    Boolean hasIrEmitter;
    /**
     * Maps a button's view id to text of the form "frequency,duration,duration,...," as produced
     * by buildPattern.
     */
    SparseArray<String> buttonPatterns;
    FirebaseAnalytics analytics;
    /**
     * Counts presses since the last analytics event; onClick resets it to 0 after the seventh
     * press.
     */
    int clickCount;

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View view){
        // Ids with no entry give null, and the guard below turns that into a silent no-op.
        String pattern = buttonPatterns.get(view.getId());
        if (pattern != null && hasIrEmitter ) {
            // buildPattern ends the text with a comma, but String.split drops trailing empty
            // strings, so no empty element is left to parse.
            String[] patternArray = pattern.split(",");

            // Element 0 is the carrier frequency, so the duration array is one shorter than the
            // split result. For example, "41451,416,832," gives frequency 41451 and durations
            // {416, 832}.
            int[] pattern1 = new int[patternArray.length - 1];
            for (int i = 0; i < pattern1.length; i++) {
                pattern1[i] = Integer.parseInt(patternArray[i + 1]);
                Log.d("PATTERN", patternArray[i + 1]);
            }

            try {
                // The frequency is parsed only here, after the durations. A failure that surfaces
                // as IllegalArgumentException is printed, and the press sends nothing.
                consumerIrManager.transmit(Integer.parseInt(patternArray[0]), pattern1);
                Log.d("FREQ", patternArray[0]);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Works like transmitPattern for the pre-API 19 path, except that it passes the whole stored
     * text, frequency included, as a single string argument.
     */
    private void sendViaIrda(View view){
        String pattern = buttonPatterns.get(view.getId());
        // hasIrEmitter is unboxed here, so a click before onCreateView has run would fail at this
        // point.
        if (pattern != null && hasIrEmitter && irsendMethod != null) {
            String command = pattern;

            try {
                // irsendMethod stays null when initIrdaService did not find the method. The guard
                // above then skips this call.
                irsendMethod.invoke(irdaService , command);

            } catch (IllegalArgumentException e) {
                // Each reflection failure is only printed, so a failed send leaves no trace beyond
                // the log.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Helper method to create the IR command.
     * @param hex the hexadecimal representation of the IR pattern
     * @return the converted command
     */
    protected String buildPattern(String hex) {
        // Words must be separated by exactly one space, because a double space yields an empty
        // word that parseInt rejects. At least four words are needed, or the removals below run
        // out of elements.
        List<String> pulses = new ArrayList<String>(Arrays.asList(hex.split(" ")));
        // After this removal the word holding the carrier period sits at index 0.
        pulses.remove(0); // remove the first element - we don’t need it
        /* The second word (emRF) holds the carrier period in units of 0.241246 µs;
         * the frequency in Hz is derived from it further below.
		 */

        int emRF = Integer.parseInt(pulses.remove(0), 16); // the corresponding element has the index 1

        // next two elements are unneeded as well
        pulses.remove(0);
        // After these removals only the timing words are left, each of them hex. Their number is
        // not checked against the two header words just dropped.
        pulses.remove(0);

        /* The remaining values are counts of carrier cycles. On API 19 before 4.4.3 (not HTC) the raw
		 * counts are used; on later API 19 releases, API 20+ and HTC devices each count is
		 * multiplied by 26 to obtain a duration in microseconds.
		 */
        for(int i=0; i<pulses.size(); i++) {
            // The SDK check runs per element but yields the same branch for every pulse. On API 18
            // or lower with a maker other than HTC, the last branch keeps the raw counts in
            // decimal.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                pulses.set(i, Integer.toString(Integer.parseInt(pulses.get(i), 16)));

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")){

            // A word "0010" is 16 cycles and becomes "416" here; the same word becomes "16" in
            // either of the other branches.
            pulses.set(i, Integer.toString(Integer.parseInt(pulses.get(i), 16) * 26));

            } else {
                pulses.set(i, Integer.toString(Integer.parseInt(pulses.get(i), 16)));
            }
        }

         // The frequency is inserted before the durations so that element 0 of the split text is
         // the frequency. For example, a carrier word "0064" (100) gives 100 × 0.241246 = 24.1246
         // and 1000000 / 24.1246 ≈ 41451.46, which truncates to 41451. A carrier word of 0 makes
         // the double division infinite, and the cast yields Integer.MAX_VALUE.
         pulses.add(0, Integer.toString((int) (1000000/(emRF*0.241246)))); // carrier frequency in Hz

        // Every value, the last included, is followed by a comma, so the result ends with ",". The
        // split in transmitPattern depends on trailing empty strings being dropped.
        String command = "";
        for(String s : pulses) {
            command += s + ",";
        }
        return command;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){
        // Must run before the first click on API 19 and up; onCreateView calls it, and
        // transmitPattern uses the stored manager without a null check.
        consumerIrManager =
                (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up the write_irsend method of the "irda" system service.
     */
    public void initIrdaService(){
        // The service is assumed to be present. onCreateView only calls this method when
        // hasIrEmitter is true, which below API 19 means this same lookup returned non-null;
        // otherwise getClass would throw.
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] cArg = new Class[1];
        cArg[0] = String.class;

        try {
            // If the method is missing, irsendMethod stays null and sendViaIrda skips every send,
            // while the view still works.
            irsendMethod = irdaClass.getMethod("write_irsend", cArg);

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // The counter is raised on every press, including presses below API 19, where it is never
        // reset or reported.
        clickCount++;

        // The else-if below tests the exact opposite condition, so exactly one of the two send
        // paths runs for each press.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            transmitPattern(v);

            // Presses 7, 14, 21 and so on each log one event, because the counter goes back to 0
            // here after the seventh press.
            if (clickCount == 7) {
                clickCount = 0;

                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id joins the host activity's class name, taken relative to the package,
                // with the suffix "_RC". It needs the fragment to be attached, since getActivity
                // is used without a check.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }

        }else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            sendViaIrda(v);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching to the container; the fragment framework adds the returned
        // view itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        analytics = FirebaseAnalytics.getInstance(getContext());

        // Resetting here means the seven-press cycle starts over each time the view is recreated.
        clickCount = 0;

        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        // With both animations set, every showNext call cross-fades the outgoing and incoming
        // child.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        flipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cycles through the flipper's children in order, and from the last child wraps
                // back to the first.
                viewFlipper.showNext();
            }
        });

        //check if device has IR emitter
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().
                hasSystemFeature("android.hardware.consumerir") : getActivity().getSystemService("irda") != null;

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


        /**
         *  IR pattern for transmitting
         */

        buttonPatterns = new SparseArray<>();
        // Every call to buildPattern here runs once per view creation on the UI thread; the stored
        // texts are then reused for all later presses.
        buttonPatterns.put(R.id.powerOnOff, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0015 0016 0015 0040 0015 0040 0015 0040 0015 0040 0015 0622 0156 0055 0016 0622"));
        buttonPatterns.put(R.id.mute, buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0621 0155 0055 0016 0621"));
        buttonPatterns.put(R.id.buttonAV, buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 003F 0016 0015 0016 003F 0016 0622 0157 0055 0016 0622"));
        buttonPatterns.put(R.id.button1, buildPattern("0000 006E 0022 0002 0155 00AA 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0619 0154 0055 0015 0E32"));
        buttonPatterns.put(R.id.button2, buildPattern("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 061F 0155 0055 0016 061F"));
        buttonPatterns.put(R.id.button3, buildPattern("0000 006E 0022 0002 0156 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0620 0155 0055 0016 0620"));
        buttonPatterns.put(R.id.button4, buildPattern("0000 006E 0022 0002 0155 00AA 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 061A 0154 0055 0016 061A"));
        buttonPatterns.put(R.id.button5, buildPattern("0000 006E 0022 0002 0155 00AA 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 061B 0154 0055 0016 061B"));
        buttonPatterns.put(R.id.button6, buildPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0618 0154 0055 0016 0618"));
        buttonPatterns.put(R.id.button7, buildPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0619 0155 0055 0016 0619"));
        buttonPatterns.put(R.id.button8, buildPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0619 0155 0055 0015 0619"));
        buttonPatterns.put(R.id.button9, buildPattern("0000 006E 0022 0002 0154 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 061C 0155 0055 0015 061C"));
        buttonPatterns.put(R.id.button0, buildPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0620 0156 0055 0015 0620"));

        buttonPatterns.put(R.id.index, buildPattern("0000 006E 0022 0002 0155 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 061E 0155 0055 0016 061E"));
        buttonPatterns.put(R.id.Ch_list, buildPattern("0000 006E 0022 0002 0154 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 061C 0154 0055 0016 061C"));
        buttonPatterns.put(R.id.volume_UP, buildPattern("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0620 0155 0055 0016 0620"));
        buttonPatterns.put(R.id.volume_DOWN, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0622 0156 0055 0016 0622"));
        buttonPatterns.put(R.id.channel_UP, buildPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0622 0157 0055 0015 0622"));
        buttonPatterns.put(R.id.channel_DOWN, buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0621 0157 0055 0015 0621"));
        buttonPatterns.put(R.id.menu_full, buildPattern("0000 006E 0022 0002 0155 00AA 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 061A 0154 0055 0016 0E34"));
        buttonPatterns.put(R.id.Ok, buildPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0621 0155 0055 0016 0621"));
        buttonPatterns.put(R.id.Ok_left, buildPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0621 0156 0055 0015 0621"));
        buttonPatterns.put(R.id.Ok_right, buildPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 0621 0156 0055 0016 0621"));
        buttonPatterns.put(R.id.Ok_Up, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0621 0155 0055 0016 0621"));
        buttonPatterns.put(R.id.OK_Down, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0621 0155 0055 0016 0621"));

        buttonPatterns.put(R.id.red, buildPattern("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 061E 0156 0055 0016 061E"));
        buttonPatterns.put(R.id.green, buildPattern("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 061E 0156 0055 0015 061E"));
        buttonPatterns.put(R.id.blue, buildPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0015 0621 0157 0055 0015 0621"));
        buttonPatterns.put(R.id.yellow, buildPattern("0000 006E 0022 0002 0155 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0620 0156 0055 0015 0620"));

        // hasIrEmitter is already set above, so the older path sets up the irda service only when
        // that service exists. On API 19 and up, the manager is fetched whether or not the device
        // reports an emitter, and transmitPattern checks the flag before sending.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            initConsumerIr();
        }else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter){
            initIrdaService();
        }

        return rootView;
    }

    @Override
    public void onResume() {
        // Only delegates to the base class; the fragment keeps no state that needs refreshing on
        // resume.
        super.onResume();

    }


}
