/*
 * Turns hex-coded infrared code lists into comma-separated carrier-and-duration strings when the
 * view is created, then sends the one mapped to a tapped remote-control button. onCreateView
 * inflates a flipping layout, decides whether an emitter exists, registers the fragment as click
 * listener on each remote button, fills patternMap by passing every literal through
 * convertPattern, and then sets up a sending API chosen by platform level. On KitKat and later
 * onClick splits the stored string and hands it to ConsumerIrManager.transmit. Below KitKat it
 * passes the whole string to a write_irsend method found by reflection on the "irda" system
 * service. Every seventh click on the newer path also logs an analytics event.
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

public class RemoteControlFragment65 extends Fragment implements View.OnClickListener {
    /**
     * Maps a button's view id to the string built by convertPattern: the carrier value first, then
     * one integer per duration, each followed by a comma. It is filled once in onCreateView, and a
     * view id with no entry makes both send methods do nothing.
     */
    SparseArray<String> patternMap;
    /**
     * Set only on KitKat and later, by initConsumerIrManager, and used only by transmitIr.
     */
    ConsumerIrManager irManager ;
    /**
     * Set only below KitKat when an emitter was found. irsendMethod is looked up on this object's
     * runtime class and invoked on it, so the two must stay paired.
     */
    Object irdaService;
    /**
     * Stays null if the reflective lookup fails, and invokeIrsend checks for that before invoking.
     */
    Method irsendMethod;
    /**
     * True when the platform reports an emitter: the consumer IR feature on KitKat and later, or a
     * non-null "irda" service below it. Both send methods test it before sending.
     */
    Boolean hasIrEmitter;
    View rootView;
    Button flipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Counts clicks on remote buttons. On KitKat and later it is reset to zero at the seventh
     * click, when an event is logged.
     */
    int clickCount;
    FirebaseAnalytics analytics;


    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View view){
        //check if a pattern for requested button exists in map
        String patternString = patternMap.get(view.getId());
        // A null string means the tapped view has no map entry, as for the four colour buttons,
        // and nothing is sent.
        if(patternString != null && hasIrEmitter){
            //get frequency and pattern from string
            String frequencyAndPatternArray[] = patternString.split(",");

            //create int array suitable for transmit() method
            int[] patternArrayInt = new int[frequencyAndPatternArray.length-1];
            // split drops the trailing empty field left by the final comma, so "41451,300,600,"
            // yields three elements and patternArrayInt gets two values, 300 and 600.
            for(int i = 0 ; i < patternArrayInt.length; i++){
                // This parse runs outside the try, so a non-numeric duration throws out of onClick
                // instead of being caught below.
                patternArrayInt[i] = Integer.parseInt(frequencyAndPatternArray[i+1]);
                Log.d("PATTERN", frequencyAndPatternArray[i+1]);
            }
            // NumberFormatException extends IllegalArgumentException, so a malformed carrier value
            // is caught here as well as a pattern the IR manager rejects. Either way the failure
            // is only printed.
            try{
                //send using transmit
                irManager.transmit(Integer.parseInt(frequencyAndPatternArray[0]), patternArrayInt);
                Log.d("FREQ", frequencyAndPatternArray[0]);
            }
            catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs only below KitKat. The whole comma string from patternMap, trailing comma included, is
     * the single String argument to write_irsend, and no splitting happens here.
     */
    private void invokeIrsend(View view){
        //check if a pattern for requested button exists in map
        String patternString = patternMap.get(view.getId());
        // irsendMethod stays null when initIrdaService was skipped or its lookup failed, so this
        // check keeps invoke from running without a target method.
        if(patternString != null && hasIrEmitter && irsendMethod != null){
            try {
                //send signal by calling irsend method via reflection
                irsendMethod.invoke(irdaService, patternString);
            } catch (IllegalArgumentException e) {
                // Each reflection failure is printed and the click is otherwise ignored.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Parses a space-separated hex code list and returns "carrier,d1,d2,...," with a trailing
     * comma. Tokens are consumed from the front: the first is dropped, the second is read as hex
     * into frequencyInt, the next two are dropped, and every remaining token becomes one duration.
     * Input with fewer than four tokens makes remove throw, and any non-hex token makes parseInt
     * throw.
     */
    protected String convertPattern(String input) {

        //transform string to array
        List<String> patternList = new ArrayList<>(Arrays.asList(input.split(" ")));

        //remove some unnecessary elements
        patternList.remove(0);

        //calculate frequency using formula F = 1000000 / (Fcode * 0.241246)
        int frequencyInt = Integer.parseInt(patternList.remove(0), 16);
        // 1000000 is an int, but multiplying by the double makes the division floating point. A
        // code of 100 gives 1000000 / 24.1246 ≈ 41451.8, truncated to 41451 when it is inserted at
        // the front. A code of 0 makes the divisor 0.0 and the result Infinity, which the int cast
        // turns into Integer.MAX_VALUE.
        final double pulse = 1000000 / (frequencyInt * 0.241246);

        // These two tokens are removed without being read. After this, index 0 of patternList is
        // the first duration.
        patternList.remove(0);
        patternList.remove(0);

        //convert hex to int
        for (int i = 0; i < patternList.size(); i++) {
            // Scaling depends on the platform. On KitKat before 4.4.3 (not HTC) each hex value is
            // parsed and kept as it is. On 4.4.3 and above, or on HTC devices, it is multiplied by
            // the carrier period (code * 0.241246 us), so 0262 (610) becomes 588. On any other
            // version the entry is parsed and kept as it is.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.KITKAT || Build.VERSION.RELEASE.compareTo("4.4.3") >= 0 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Inside the outer branch this test is false only below KitKat on a non-HTC
                // device. Every other case that reaches here gets scaled.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    // The int cast truncates the product rather than rounding it. Each result is
                    // stored back as a decimal string, so the join below and the split in
                    // transmitIr see base-10 values.
                    patternList.set(i, Integer.toString((int) (Integer.parseInt(patternList.get(i), 16) * frequencyInt * 0.241246)));
                } else {
                    patternList.set(i, Integer.toString(Integer.parseInt(patternList.get(i), 16)));
                }
            } else {
                patternList.set(i, Integer.toString(Integer.parseInt(patternList.get(i), 16)));
            }
        }

        //insert frequency on first place
        patternList.add(0, Integer.toString((int) pulse));

        //rebuild string with commas
        String pattern = "";
        // Every element, the last one included, is followed by a comma. transmitIr relies on split
        // discarding that final empty field.
        for(String temp : patternList){
            pattern+=temp+",";
        }
        return pattern;
    }

    /**
     * Requests the consumer IR system service. onCreateView calls it on KitKat and later whether
     * or not hasIrEmitter is true, so irManager can be set where no emitter exists, and
     * hasIrEmitter still blocks sending there.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIrManager(){
        //init consumer ir manager
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * The signature array asks for a public method named write_irsend that takes one String.
     * getMethod also searches public methods inherited by the service's class.
     */
    public void initIrdaService(){
        //init irda service and irsend method
        irdaService = getActivity().getSystemService("irda");
        Class<? extends Object> c = irdaService.getClass();
        Class[] sig = new Class[1];
        sig[0] = String.class;
        try {
            // On NoSuchMethodException the trace is printed and irsendMethod stays null, which
            // disables sending in invokeIrsend.
            irsendMethod = c.getMethod("write_irsend",sig);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * This is the shared listener for every remote button. The flipper button has its own listener
     * and never reaches it, and the view passed in is the key into patternMap.
     */
    @Override
    public void onClick(View view) {
        // The count goes up before the version check, so every click is counted.
        clickCount++;
        //if android version is kitkat or above and ir blaster is present send with consumer ir manager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(view);
            // The event is logged after transmitIr returns, whether or not anything was sent. The
            // counter returns to zero here, so events come at clicks 7, 14, 21 and so on.
            if (clickCount == 7) {
                clickCount =0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // getLocalClassName gives the hosting activity's class name relative to its
                // package, and "_RC" is appended to it to form the item id.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, this.getActivity().getLocalClassName()+"_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);

            }
        }
        //if android version is below kitkat and ir blaster is present send with irda service
        else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            // On this path no event is logged and the counter is never reset.
            invokeIrsend(view);
        }

    }

    /**
     * Builds the view, wires the listeners, fills the pattern table and sets up the sending API.
     * The order matters: hasIrEmitter must be known before the version branch at the end, because
     * below KitKat it decides whether initIrdaService runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        // The analytics instance and clickCount are set again each time the view is created, so a
        // recreated view starts counting from zero.
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;

        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both animations are loaded once and attached to the flipper, so each showNext fades the
        // current page out and the next one in.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        flipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only advances the flipper page; it never touches patternMap or clickCount.
                viewFlipper.showNext();
            }
        });

        //check if consumer IR is present
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getActivity().getSystemService("irda") != null;

        // set on click listeners to buttons
        ((Button)rootView.findViewById(R.id.mute)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.powerOnOff)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.buttonAV)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button0)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button1)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button2)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button3)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button4)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button5)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button6)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button7)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button8)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button9)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.index)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ch_list)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok_Up)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.volume_UP)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.channel_UP)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok_left)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok_right)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.volume_DOWN)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.channel_DOWN)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.OK_Down)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.menu_full)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.red)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.green)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.blue)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.yellow)).setOnClickListener(this);

        //create map between button id and corresponding ir pattern
        patternMap = new SparseArray<>();
        // Each literal is converted once here, so hex parsing and platform-dependent scaling
        // happen at view creation rather than on every click. A later put with the same id would
        // replace an earlier one.
        patternMap.put(R.id.powerOnOff, convertPattern("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0727 0262 0727 0262 0727 0262 0262 0262 0262 0262 0262 0262 0727 0262 0727 0262 0262 0262 0262 0262 0262 0262 0727 0262 0727 0262 0727 0262 7157"));
        patternMap.put(R.id.mute, convertPattern("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0727 0262 0262 0262 0262 0262 0727 0262 0262 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 7156"));
        // This literal is longer than the others, and convertPattern turns every token after the
        // fourth into a duration whatever the length.
        patternMap.put(R.id.buttonAV, convertPattern("0000 0004 0000 0044 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 7156 2626 1313 0262 0727 0262 0727 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0727 0262 0727 0262 0727 0262 0727 0262 0262 0262 0262 0262 0727 0262 7156"));
        patternMap.put(R.id.button1, convertPattern("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0727 0262 0727 0262 0727 0262 0727 0262 0727 0262 0727 0262 0727 0262 7156"));
        patternMap.put(R.id.button2, convertPattern("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0727 0262 0727 0262 0727 0262 0727 0262 7156"));
        patternMap.put(R.id.button3, convertPattern("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0727 0262 0727 0262 0727 0262 0727 0262 0727 0262 0727 0262 7156"));
        patternMap.put(R.id.button4, convertPattern("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0727 0262 0727 0262 0727 0262 0727 0262 7156"));
        patternMap.put(R.id.button5, convertPattern("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0727 0262 0727 0262 0727 0262 7156"));
        patternMap.put(R.id.button6, convertPattern("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0727 0262 0727 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0727 0262 0262 0262 0262 0262 0727 0262 0727 0262 0727 0262 0727 0262 0727 0262 7156"));
        patternMap.put(R.id.button7, convertPattern("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0727 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0727 0262 0727 0262 0727 0262 0727 0262 0727 0262 7156"));
        patternMap.put(R.id.button8, convertPattern("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0262 0262 0727 0262 0727 0262 0727 0262 0262 0262 0727 0262 0727 0262 0727 0262 0727 0262 7156"));
        patternMap.put(R.id.button9, convertPattern("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0727 0262 0727 0262 0727 0262 7156"));
        patternMap.put(R.id.button0, convertPattern("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0727 0262 0727 0262 0727 0262 0727 0262 0727 0262 0727 0262 0727 0262 0727 0262 7156"));
        patternMap.put(R.id.index, convertPattern("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0727 0262 0262 0262 7157"));
        patternMap.put(R.id.Ch_list, convertPattern("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0727 0262 0262 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0727 0262 0262 0262 0727 0262 7156"));
        patternMap.put(R.id.volume_UP, convertPattern("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0727 0262 0727 0262 7156"));
        patternMap.put(R.id.Ok_Up, convertPattern("0000 0004 0000 0022 2626 1313 0263 0263 0263 0727 0263 0263 0263 0727 0263 0263 0263 0727 0263 0263 0263 0727 0263 0727 0263 0263 0263 0727 0263 0263 0263 0727 0263 0263 0263 0727 0263 0263 0263 0263 0263 0727 0263 0727 0263 0263 0263 0727 0263 0263 0263 0263 0263 0727 0263 0727 0263 0263 0263 0263 0263 0727 0263 0263 0263 0727 0263 0727 0263 0263 0263 7157"));
        patternMap.put(R.id.channel_UP, convertPattern("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0727 0262 0727 0262 0727 0262 0727 0262 0262 0262 0727 0262 0727 0262 0727 0262 7156"));
        patternMap.put(R.id.Ok_left, convertPattern("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 7157"));
        patternMap.put(R.id.Ok, convertPattern("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0727 0262 0262 0262 7157"));
        patternMap.put(R.id.Ok_right, convertPattern("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0727 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 7157"));
        patternMap.put(R.id.volume_DOWN, convertPattern("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0727 0262 0727 0262 7157"));
        patternMap.put(R.id.OK_Down, convertPattern("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 7157"));
        patternMap.put(R.id.channel_DOWN, convertPattern("0000 0004 0000 0022 2626 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0262 0262 0727 0262 0727 0262 0727 0262 0262 0262 0727 0262 0727 0262 0727 0262 7156"));
        patternMap.put(R.id.menu_full, convertPattern("0000 0004 0000 0022 2627 1313 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0262 0262 0727 0262 0262 0262 0262 0262 0262 0262 0727 0262 0262 0262 0262 0262 0727 0262 0262 0262 0727 0262 0727 0262 0727 0262 0262 0262 7157"));

        //init with different APIs based on android version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIrManager();
        }
        else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter){
            // Below KitKat this runs only when getSystemService("irda") returned non-null, so
            // getClass inside initIrdaService is always called on a real object.
            initIrdaService();
        }

        return rootView;
    }

    /**
     * Adds nothing to the base behaviour. Nothing is refreshed on resume, so patternMap and the IR
     * handles stay as onCreateView left them.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
