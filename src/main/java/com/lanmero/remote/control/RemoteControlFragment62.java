/*
 * Shows a page-flipping remote control whose buttons send infrared codes. onCreateView converts
 * each button's hex code string once, through parseIrCode, into a comma-separated list of a
 * carrier frequency followed by durations, and stores it in buttonCodes under the button's view
 * id. onCreateView also sets up the IR path for the running API level. Each press then goes
 * through onClick: on API 19 and up it splits that list and sends it with ConsumerIrManager, and
 * below API 19 it passes the stored string to the irda system service's write_irsend method, found
 * by reflection. hasIrEmitter, irManager, serviceObject and writeIrsendMethod are filled in
 * onCreateView and read by the send methods, so presses rely on that setup having run first.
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

public class RemoteControlFragment62 extends Fragment implements View.OnClickListener{


    /**
     * Public no-argument constructor that Fragment needs so the framework can re-create this
     * fragment; all setup happens in onCreateView instead.
     */
    public RemoteControlFragment62() {
    }

    View rootView;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    Button flipButton;
    /**
     * Set in onCreateView: on API 19 and up it is the consumer IR system feature, and below that
     * it is whether the irda service exists; both send methods do nothing when it is false.
     */
    Boolean hasIrEmitter;
    /**
     * The irda system service object; written only by initIrda and used as the target when
     * writeIrsendMethod is invoked.
     */
    Object serviceObject;
    /**
     * Counts presses of the IR buttons; set to zero in onCreateView and, on API 19 and up, reset
     * after every seventh press.
     */
    int clickCount;
    FirebaseAnalytics firebaseAnalytics;
    /**
     * Set by initConsumerIr on API 19 and up; sendIrPattern transmits through it.
     */
    ConsumerIrManager irManager;
    /**
     * Maps a button's view id to its parsed code string, in the form
     * "frequency,duration,duration,...,", filled once in onCreateView.
     */
    SparseArray<String> buttonCodes;

    /**
     * Stays null when the lookup in initIrda fails or initIrda never runs, which makes
     * sendIrdaCommand skip every press.
     */
    Method writeIrsendMethod; // the method to transmit ir codes through the irda service


    /**
     * Splits the stored code for the clicked view at commas: token 0 is the carrier frequency and
     * the rest become the int pattern, so the pattern has one entry fewer than the tokens. The
     * trailing comma left by parseIrCode yields no extra token because String.split drops trailing
     * empty strings; for example, "41451,416,832," gives frequency 41451 and pattern [416, 832].
     * Views with no stored code return at once.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendIrPattern(View view){
        String stringPattern = buttonCodes.get(view.getId());
        if(stringPattern == null){
            return;
        }

        // check if device has ir emitter
        if(hasIrEmitter){
            String[] tokens = stringPattern.split(",");
            int[] pattern = new int[tokens.length - 1];

            for(int i = 0; i < pattern.length; i++){
                pattern[i] = Integer.parseInt( tokens[i+1] );
                Log.d("PATTERN", tokens[i+1]);
            }
            try{
                int frequency = Integer.parseInt(tokens[0]);
              // The same frequency and pattern are sent twice in a row, so each press emits the
              // code two times.
              irManager.transmit( frequency, pattern); // ir transmit API
              irManager.transmit( frequency, pattern); // ir transmit API
                Log.d("FREQ", tokens[0]);
            }
            catch(IllegalArgumentException ex){
                ex.printStackTrace();
            }
        }
    }


    // call the write_irsend method of the irda service to emit the ir signal
    private void sendIrdaCommand(View view){
        String irCommand = buttonCodes.get(view.getId());
        if(irCommand == null){
            return;
        }
        // check if device has an ir transmitter on build versions below 4.4
        if(hasIrEmitter && writeIrsendMethod != null){
            // The stored string is passed unchanged, so the irda service receives the same
            // comma-separated frequency and duration list that sendIrPattern splits. Any
            // reflection failure below is printed and the press is dropped.
            try
            {
                writeIrsendMethod.invoke(serviceObject, irCommand);
            }
            catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            }
            catch (IllegalAccessException e)
            {
                e.printStackTrace();
            }
            catch (InvocationTargetException e)
            {
                e.printStackTrace();
            }
        }
    }


    // parse Ir string into a comma delimited pattern: carrier frequency first, then the durations
    protected String parseIrCode(String originalPattern){

        // Splits on single spaces, so tokens must be separated by exactly one space; a doubled
        // space produces an empty token that parseInt rejects. The first token is dropped, the
        // second is the frequency code, and the third and fourth are dropped. Input with fewer
        // than four tokens makes remove throw IndexOutOfBoundsException, and any non-hex token
        // makes parseInt throw NumberFormatException.
        List<String> tokens = new ArrayList<String>(Arrays.asList(originalPattern.split(" ")));
        tokens.remove(0);

        // Example: a second token of 0064 gives a frequency of 100.
        int frequency = Integer.parseInt(tokens.remove(0), 16); // remove string at index 0 ( string is in hex format )
        tokens.remove(0); // the next two strings can be discarded
        tokens.remove(0);

        // Each remaining token is rewritten in place from hex to a decimal string. Continuing the
        // example with tokens 0010 and 0020, the multiply-by-26 branch gives 416 and 832. The
        // first and last branches perform the same plain conversion; only the middle branch
        // scales.
        for(int i = 0; i < tokens.size(); i++){
            // On API 19 before 4.4.3 (not HTC) the durations become decimal counts. On later API 19
            // releases, API 20 and up, or on HTC, they become decimal counts multiplied by 26. On
            // anything else they become decimal counts.
            if((Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) && (Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")))
                tokens.set(i, Integer.toString(Integer.parseInt(tokens.get(i), 16)));

            else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC"))
                tokens.set(i, Integer.toString( Integer.parseInt(tokens.get(i), 16) * 26));
            else
                tokens.set(i, Integer.toString(Integer.parseInt(tokens.get(i), 16)));
        }
        // convert the frequency code into a carrier frequency in Hz
        int carrierFrequency = (int) (1E06 / (frequency * 0.241246));

        // The frequency goes first so sendIrPattern can read it as token 0. In the example, 1E06 /
        // (100 * 0.241246) is about 41451.5, which the int cast truncates to 41451.
        tokens.add(0, Integer.toString(carrierFrequency)); // add frequency to the string list

        // re-create a string of clean format comma delimited code
        String pattern = "";
        // Every token, including the last, is followed by a comma, so the example returns
        // "41451,416,832,".
        for(String str : tokens){
            pattern += (str + ",");
        }
        return pattern;
    }


    /**
     * Looks up the consumer IR service and keeps it in irManager for sendIrPattern; onCreateView
     * calls this only on API 19 and up.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }


    // initialize data for IR in devices running android below 4.4
    public void initIrda(){
        // Called only when hasIrEmitter is true, which below API 19 means this same lookup
        // returned non-null, so getClass is not called on null.
        serviceObject = getActivity().getSystemService("irda");
        Class classObj = serviceObject.getClass();
        String methodName = "write_irsend";
        Class[] param = new Class[1];
        param[0] = String.class;

        try {
            // The method is found by name and a single String parameter. If the service class has
            // no such public method, writeIrsendMethod stays null and sendIrdaCommand skips every
            // press.
            writeIrsendMethod = classObj.getMethod(methodName, param);
        }
        catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }


    /**
     * Shared listener for all IR buttons; the flip button has its own listener and is not counted.
     * Every press increments clickCount first. On API 19 and up, the seventh press logs one
     * join_group analytics event and resets the count, so presses 7, 14 and 21 each log once.
     * Below API 19 the count is never reset or logged.
     */
    @Override
    public void onClick(View view) {

        clickCount++;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendIrPattern(view);

            if(clickCount == 7){
                clickCount = 0;
                Bundle clickEventID = new Bundle();
                clickEventID.putString("group_id", "Remote_Button_Clicks");
                clickEventID.putString("item_id", getActivity().getLocalClassName() + "_RC");
                firebaseAnalytics.logEvent("join_group", clickEventID);
            }
        }

        else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            sendIrdaCommand(view);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it to container; the fragment framework attaches
        // the returned rootView.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both animations are Android's built-in fades, so each page flip fades the old page out
        // and the new one in.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // listen for clicks on the page flip button
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only advances the flipper's displayed page; it sends no IR code.
                viewFlipper.showNext();
            }
        });

        // check if the device has an Ir transmitter
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;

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

        // create a map for all buttons
        buttonCodes = new SparseArray<String>();

        // power button
        String powerOnOffStr = "0000 006D 0000 000C 0022 0022 0022 0022 0043 0022 0022 0023 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045" +
                " 0021 0022 0044 0022 0021 0DCC";
        // Codes are keyed by view id and parsed once here rather than on every press. The index,
        // red, green, blue and yellow buttons are registered above as click targets but get no
        // entry, so their presses reach the send methods and return early.
        buttonCodes.put(R.id.powerOnOff, parseIrCode(powerOnOffStr)); // add parsed string value for power button

        // mute button
        String muteStr = "0000 006D 0000 000C 0022 0022 0043 0022 0022 0022 0022 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0021 0022 0043 0045" +
                " 0022 0F75";
        buttonCodes.put(R.id.mute, parseIrCode(muteStr));

        // AV button
        String AVstr = "0000 006D 0000 000B 0022 0022 0043 0023 0021 0023 0021 0045 0043 0045" +
                " 0022 0022 0022 0023 0022 0023 0022 0022 0021 0023 0043 0DCD";
        buttonCodes.put(R.id.buttonAV, parseIrCode(AVstr)); // add parsed string value

        // number 1
        String button1Str = "0000 006D 0000 000D 0021 0023 0021 0022 0043 0023 0021 0023 0021 0022" +
                " 0022 0022 0022 0023 0022 0022 0022 0022 0021 0023 0021 0023 0021 0045 0021 0DA9";
        buttonCodes.put(R.id.button1, parseIrCode(button1Str)); // add parsed string value

        // number 2
        String button2Str = "0000 006D 0000 000C 0022 0022 0021 0023 0043 0023 0022 0023 0021 0023" +
                " 0021 0023 0021 0022 0022 0022 0022 0023 0022 0022 0022 0044 0043 0DCB";
        buttonCodes.put(R.id.button2, parseIrCode(button2Str));

        // number 3
        String button3Str = "0000 006D 0000 000D 0022 0022 0022 0022 0043 0022 0022 0022 0022 0022" +
                " 0022 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0044 0022 0022 0022 0DAA";
        buttonCodes.put(R.id.button3, parseIrCode(button3Str));

        // number 4
        String button4Str = "0000 006D 0000 000C 0022 0022 0022 0022 0043 0023 0021 0022 0022 0022" +
                " 0022 0022 0022 0022 0022 0022 0021 0023 0021 0045 0043 0022 0022 0DC8";
        buttonCodes.put(R.id.button4, parseIrCode(button4Str));

        // number 5
        String button5Str = "0000 006D 0000 000C 0022 0022 0021 0023 0043 0023 0022 0023 0022 0022" +
                " 0021 0023 0021 0023 0021 0022 0022 0022 0022 0045 0043 0045 0022 0DAA";
        buttonCodes.put(R.id.button5, parseIrCode(button5Str));

        // number 6
        String button6Str = "0000 006D 0000 000C 0022 0023 0022 0023 0043 0022 0022 0022 0022 0023" +
                " 0022 0023 0021 0023 0021 0023 0021 0022 0022 0045 0021 0022 0044 0DCE";
        buttonCodes.put(R.id.button6, parseIrCode(button6Str));

        // number 7
        String button7Str = "0000 006D 0000 000D 0022 0022 0022 0023 0043 0022 0022 0022 0022 0023" +
                " 0022 0023 0022 0022 0021 0023 0021 0023 0021 0045 0021 0023 0021 0022 0022 0DAC";
        buttonCodes.put(R.id.button7, parseIrCode(button7Str));

        // number 8
        String button8Str = "0000 006D 0000 000C 0021 0023 0021 0023 0043 0023 0021 0023 0021 0023" +
                " 0021 0022 0022 0022 0022 0023 0022 0045 0043 0023 0021 0023 0021 0DCF";
        buttonCodes.put(R.id.button8, parseIrCode(button8Str));

        // number 9
        String button9Str = "0000 006D 0000 000C 0021 0022 0022 0022 0043 0023 0021 0023 0021 0022" +
                " 0022 0022 0022 0023 0022 0023 0021 0045 0043 0022 0022 0045 0021 0DAD";
        buttonCodes.put(R.id.button9, parseIrCode(button9Str));

        // number 0
        String button0Str = "0000 006D 0000 000D 0022 0023 0021 0023 0043 0023 0022 0023 0022 0022" +
                " 0021 0023 0021 0023 0021 0022 0022 0022 0022 0023 0022 0023 0022 0022 0021 0DCF";
        buttonCodes.put(R.id.button0, parseIrCode(button0Str));

        // channel list button
        String channelListStr = "0000 006D 0000 000C 0021 0022 0043 0023 0021 0023 0021 0022 0022 0022" +
                " 0022 0022 0022 0045 0022 0022 0022 0022 0022 0023 0021 0023 0043 0DCE";
        buttonCodes.put(R.id.Ch_list, parseIrCode(channelListStr));

        // increase volume button
        String volumeUpStr = "0000 006D 0000 000C 0022 0022 0022 0023 0043 0022 0022 0022 0022 0023" +
                " 0022 0022 0021 0023 0021 0045 0043 0022 0022 0023 0022 0023 0021 0DCB";
        buttonCodes.put(R.id.volume_UP, parseIrCode(volumeUpStr));

        // decrease volume button
        String volumeDownStr = "0000 006D 0000 000C 0022 0022 0022 0022 0043 0023 0021 0022 0022 0022" +
                " 0022 0023 0022 0022 0022 0044 0043 0023 0021 0022 0022 0045 0021 0DA8";
        buttonCodes.put(R.id.volume_DOWN, parseIrCode(volumeDownStr));

        // increase channel button
        String chUpStr = "0000 006D 0000 000C 0022 0023 0021 0023 0043 0023 0022 0023 0022 0022" +
                " 0021 0023 0021 0045 0043 0022 0022 0023 0022 0023 0022 0022 0021 0DCC";
        buttonCodes.put(R.id.channel_UP, parseIrCode(chUpStr));

        // decrease channel button
        String chDownStr = "0000 006D 0000 000C 0022 0022 0043 0023 0021 0023 0021 0022 0022 0022" +
                " 0022 0022 0022 0044 0043 0023 0021 0023 0021 0022 0022 0045 0021 0DA9";
        buttonCodes.put(R.id.channel_DOWN, parseIrCode(chDownStr));

        // full menu button
        String fullMenuStr = "0000 006D 0000 000B 0022 0022 0022 0022 0043 0022 0022 0022 0022 0023" +
                " 0021 0023 0021 0045 0043 0045 0021 0022 0022 0022 0043 0DCC";
        buttonCodes.put(R.id.menu_full, parseIrCode(fullMenuStr));

        // left ok button
        String okLeftStr = "0000 006D 0000 000B 0021 0023 0021 0023 0043 0023 0021 0023 0021 0023" +
                " 0021 0022 0022 0045 0043 0044 0022 0022 0043 0023 0021 0DCB";
        buttonCodes.put(R.id.Ok_left, parseIrCode(okLeftStr));

        // right ok button
        String okRightStr = "0000 006D 0000 000B 0021 0022 0022 0022 0043 0023 0021 0022 0022 0022" +
                " 0022 0022 0022 0045 0043 0045 0043 0045 0021 0023 0021 0DAB";
        buttonCodes.put(R.id.Ok_right, parseIrCode(okRightStr));

        // ok up button
        String okUpStr = "0000 006D 0000 000C 0021 0023 0043 0023 0022 0023 0022 0022 0021 0023" +
                " 0021 0023 0021 0022 0022 0045 0021 0022 0022 0022 0043 0023 0021 0DCD";
        buttonCodes.put(R.id.Ok_Up, parseIrCode(okUpStr));

        // ok down button
        String okDownStr = "0000 006D 0000 000C 0022 0022 0043 0022 0022 0022 0022 0023 0022 0022" +
                " 0021 0023 0021 0023 0021 0045 0021 0023 0021 0022 0044 0044 0022 0DAA";
        buttonCodes.put(R.id.OK_Down, parseIrCode(okDownStr));

        // setup ir manager based on build version
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            // Runs on API 19 and up whether or not hasIrEmitter is true, so irManager is set even
            // without an emitter; sendIrPattern still checks hasIrEmitter before transmitting.
            // Below API 19, initIrda runs only when hasIrEmitter is true.
            initConsumerIr(); // initialize ir for build versions 4.4 or higher
        }
        else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            // if the device has an ir emitter
            if(hasIrEmitter) {
                initIrda(); // initialize ir for build versions below 4.4
            }
        }

        return rootView;
    }


    @Override
    public void onResume(){
        // Nothing is reloaded here; the codes and IR handles set in onCreateView stay in use.
        super.onResume();
    }


}
