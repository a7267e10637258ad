/*
 * Turns a page of TV remote keys into infrared transmissions. onCreateView inflates a flipper
 * layout whose extra button pages through its children with fade animations. It also records
 * whether the device can emit IR, registers this fragment as the click listener of each key, and
 * fills patternsByButton with strings that convertCode builds from hex pulse codes. A key press
 * looks up the string for the pressed view id. On KitKat and later, transmitIr parses that string
 * back into a frequency and a duration array for ConsumerIrManager, and every seventh press also
 * logs an analytics event; below KitKat, sendViaIrda hands the whole string to the "irda" service
 * by reflection.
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
 * One onClick serves every remote key through this interface; the flip button gets its own
 * anonymous listener, so its presses are neither counted nor transmitted.
 */
public class RemoteControlFragment45 extends Fragment  implements View.OnClickListener{

    /**
     * Inflated anew on each onCreateView call and returned to the framework; every key and the
     * flipper are looked up through it.
     */
    View rootView;
    Button flipButton;
    ViewFlipper viewFlipper;

    /**
     * Set only by initIrda, so it holds a value only below KitKat when the "irda" service was
     * reported; it is the receiver passed to irsendMethod.invoke.
     */
    Object irdaService;
    /**
     * Public write_irsend(String) method found on the runtime class of irdaService; it stays null
     * when the lookup throws NoSuchMethodException.
     */
    Method irsendMethod;
    /**
     * Set from the consumer IR system feature (below KitKat, from the "irda" service) in
     * onCreateView, before any button listener is attached, so the click handlers never unbox a
     * null.
     */
    Boolean hasIrEmitter;

    /**
     * Both animations are handed to viewFlipper, so each showNext fades the old page out and the
     * new one in.
     */
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    /**
     * Keyed by button view id; each value is convertCode output: the carrier frequency in decimal,
     * then the durations, each followed by a comma. A view id with no entry makes both senders do
     * nothing.
     */
    SparseArray<String> patternsByButton;
    /**
     * Counts presses of the remote keys only. The KitKat path resets it to 0 on the seventh press,
     * so one analytics event is sent per seven presses.
     */
    int clickCount;
    FirebaseAnalytics analytics;

    /**
     * Set by initConsumerIr on KitKat and later even when no emitter is reported; transmitIr only
     * reaches it when hasIrEmitter is true.
     */
    ConsumerIrManager consumerIrManager;


    /**
     * Rebuilds the numeric form from the stored string. For "38028,8892,4472,572,..." split[0] is
     * the frequency and the rest are durations; String.split drops the trailing empty token left
     * by the final comma.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v){
        String pattern = patternsByButton.get(v.getId());

        // A null pattern means the view id has no entry; hasIrEmitter is unboxed here.
        if ((pattern != null) && hasIrEmitter) {
            String[] split = pattern.split(",");
            // One slot fewer than the tokens, because split[0] is the carrier frequency, not a
            // duration.
            int[] parts = new int[split.length-1];
            for(int i = 0; i < parts.length; i++) {
                // Duration tokens are parsed outside the try, so a malformed token would throw
                // NumberFormatException out of onClick instead of being caught below.
                parts[i] = Integer.parseInt(split[i+1]);
                Log.d("PATTERN",split[i+1]);
            }
            // NumberFormatException extends IllegalArgumentException, so this catch covers a bad
            // frequency token as well as arguments that transmit rejects; in both cases the trace
            // is printed and the press sends nothing.
            try {
                consumerIrManager.transmit(Integer.parseInt(split[0]), parts);
                Log.d("FREQ",split[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The irda path gets the stored string unchanged, frequency first and trailing comma included;
     * no parsing happens on this side.
     */
    private void sendViaIrda(View v){
        String pattern = patternsByButton.get(v.getId());

        if ((pattern != null) && hasIrEmitter && irsendMethod != null) {
            // Reflection failures are printed and the press is dropped; InvocationTargetException
            // wraps anything thrown by write_irsend itself.
            try {
                // irsendMethod is null if initIrda did not find the method, or if initIrda never
                // ran because no emitter was reported. The hasIrEmitter and irsendMethod checks
                // keep both cases from reaching this call.
                irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }


    //Conversion
    protected String convertCode(String original) {

        // Parses a space-separated hex code: token 0 is discarded, token 1 sets the frequency,
        // tokens 2 and 3 are discarded, and each remaining token becomes a duration. An input with
        // fewer than four tokens makes a remove(0) throw IndexOutOfBoundsException.
        List<String> list = new ArrayList<String>(Arrays.asList(original.split(" ")));

        // With 006D (109) as the next token, the frequency below is 1000000 / (109 × 0.241246) ≈
        // 38028.9, which is later truncated to 38028.
        list.remove(0); // throw away the first value

        // get the carrier frequency in Hz
        double frequency = 1000000 / (Integer.parseInt(list.remove(0), 16) * 0.241246);

        // These two counts are dropped without being used, so every remaining token, whatever part
        // it belongs to, is converted and placed in the pattern once, in order.
        list.remove(0); // num of one-time pairs
        list.remove(0); // num of repeat pairs


        // The branch is chosen again for each token, though the Build values it reads never change
        // between tokens. For token 0016 (22) the first and last branches give "22" and the middle
        // branch gives "572".
        for (int i = 0; i < list.size(); i++) {

            // On API 19 before release 4.4.3 (not HTC) the durations are sent as plain decimal
            // values of the hex tokens, with no scaling.
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")){

                // RELEASE is compared as a string, so for example "4.4.2" sorts before "4.4.3" and
                // takes this branch.
                String uSec = Integer.toString(Integer.parseInt(list.get(i), 16));
                list.set(i, uSec);

            }

            else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")){

                // Reached on KitKat from 4.4.3 on, on any later API level, and by HTC devices
                // below KitKat. Each value is multiplied by 26: 00AC (172) becomes 4472, 0156
                // (342) becomes 8892.
                String uSec = Integer.toString(Integer.parseInt(list.get(i), 16) * 26);
                list.set(i, uSec);

            } else {
                // Only non-HTC devices below KitKat get here, and they receive the plain decimal
                // value, as in the first branch.
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
            }
        }

        String pattern = "";
        // The frequency goes in front as a truncated int, and the loop appends a comma after every
        // token, so the result looks like "38028,8892,4472,572,...,".
        list.add(0, Integer.toString((int) frequency));
        for (String s : list) {
            pattern = (pattern + s + ",");
        }

        return pattern;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Called from onCreateView on KitKat and later only, and requires the fragment to be
        // attached because it goes through getActivity().
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(getActivity().CONSUMER_IR_SERVICE);

    }

    /**
     * onCreateView calls this only below KitKat and only when hasIrEmitter is true, which on that
     * path means getSystemService("irda") returned non-null, so getClass is not called on null
     * there.
     */
    public void initIrda() {
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] parTypes = new Class[1]; // one parameter
        parTypes[0] = String.class;

        try {
            // getMethod finds public methods only, inherited ones included. If none matches, the
            // trace is printed, irsendMethod stays null and sendViaIrda does nothing.
            irsendMethod = irdaClass.getMethod("write_irsend",parTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Incremented on both paths, but only the KitKat branch ever resets it.
        ++clickCount;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {

            transmitIr(v);
            // Presses 1 to 6 only transmit; press 7 also logs and resets the counter, so presses
            // 14, 21 and so on log again.
            if (clickCount == 7) {
                clickCount = 0;
                // send the data to the analytics server
                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                // The item id is the activity's class name relative to its package, followed by
                // "_RC".
                params.putString("item_id",getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", params);
            }
        }
        else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            sendViaIrda(v);
        }

    }

    //This is responsible for specifying the layout (View) and Context to associate with the Fragment.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the framework attaches the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;

        flipButton = (Button)rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        //Starting and Ending Animations
        Context context = getContext();
        fadeInAnimation = AnimationUtils.loadAnimation(context.getApplicationContext(),android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(context.getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // showNext moves to the next child and wraps to the first after the last, so repeated
        // presses cycle through the pages.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });


        //Check whether android has the ConsumerIrManager
        hasIrEmitter = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getActivity().getSystemService("irda") != null;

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

         //initalize the patterns

        patternsByButton = new SparseArray<String>();

        // Every pattern is converted once, here, and convertCode reads Build values, so each
        // stored string is already in the form this device's path expects. The codes are used
        // exactly as given.
        patternsByButton.put(R.id.powerOnOff, convertCode("0000 006D 0022 0002 0156 00AC 0016 0016 0016 0015 0015 0041 0015 0016 0016 0016 0016 0016 0015 0041 0015 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0015 0015 0041 0015 0016 0016 0016 0016 0015 0016 0016 0015 0015 0016 0040 0016 0040 0016 0016 0016 0015 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0016 0016 0016 0040 0016 0040 0016 0627 0158 0056 0015 0627"));
        patternsByButton.put(R.id.mute, convertCode("0000 006D 0022 0002 0158 00AC 0015 0016 0016 0016 0016 0040 0016 0016 0015 0016 0015 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0015 0041 0015 0041 0015 0016 0016 0040 0016 0016 0016 0016 0015 0016 0016 0016 0016 0016 0015 0041 0015 0041 0015 0017 0015 0041 0015 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0015 0628 0157 0056 0016 0628"));
        patternsByButton.put(R.id.buttonAV, convertCode("0000 006D 0022 0002 0157 00AC 0016 0016 0016 0015 0015 0041 0015 0017 0015 0016 0016 0016 0016 0040 0016 0016 0015 0041 0015 0041 0015 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0015 0016 0016 0040 0016 0016 0016 0015 0015 0017 0015 0040 0016 0016 0016 0016 0016 0040 0016 0016 0015 0041 0015 0041 0015 0041 0015 0016 0016 0040 0016 0040 0016 0628 0157 0056 0016 0628"));
        patternsByButton.put(R.id.button1, convertCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0624 0156 0055 0015 0E48"));
        patternsByButton.put(R.id.button2, convertCode("0000 006D 0022 0002 0156 00AC 0016 0016 0016 0016 0016 0040 0015 0017 0015 0016 0016 0015 0016 0040 0016 0016 0015 0041 0015 0041 0015 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0015 0016 0016 0016 0016 0016 0015 0016 0015 0016 0016 0015 0016 0040 0016 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0016 0040 0016 0627 0156 0056 0015 0E4F"));
        patternsByButton.put(R.id.button3, convertCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0623 0156 0055 0015 0E46"));
        patternsByButton.put(R.id.button4, convertCode("0000 006D 0022 0002 0157 00AC 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0041 0015 0040 0015 0625 0156 0055 0015 0E4A"));
        patternsByButton.put(R.id.button5, convertCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0624 0156 0055 0015 0E49"));
        patternsByButton.put(R.id.button6, convertCode("0000 006D 0022 0002 0156 00AC 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0041 0015 0040 0015 0015 0016 0040 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0040 0016 0015 0016 003F 0016 003F 0016 003F 0015 0040 0015 0040 0015 0016 0015 0015 0016 003F 0016 0625 0156 0056 0015 0E4B"));
        patternsByButton.put(R.id.button7, convertCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0016 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 0040 0016 003F 0016 003F 0016 003F 0016 003F 0016 0040 0016 0015 0016 0016 0015 0016 0015 0625 0156 0055 0015 0E4A"));
        patternsByButton.put(R.id.button8, convertCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0623 0156 0055 0015 0E46"));
        patternsByButton.put(R.id.button9, convertCode("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0624 0156 0055 0015 0E48"));
        patternsByButton.put(R.id.button0, convertCode("0000 006D 0022 0002 0157 00AC 0016 0016 0016 0016 0015 0041 0015 0017 0015 0016 0016 0015 0016 0040 0016 0016 0015 0041 0015 0041 0015 0016 0016 0040 0016 0040 0016 0015 0016 0040 0016 0016 0015 0016 0016 0016 0016 0016 0015 0017 0015 0016 0016 0016 0016 0016 0015 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0628 0157 0056 0015 0E51"));
        patternsByButton.put(R.id.index, convertCode("0000 006D 0022 0002 0157 00AC 0016 0015 0015 0016 0016 0040 0016 0015 0016 0015 0015 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0015 0041 0015 0041 0015 0015 0016 0040 0016 0016 0016 0015 0016 0015 0015 0041 0015 0015 0016 0040 0016 0040 0016 0016 0016 0015 0015 0041 0015 0041 0015 0015 0016 0040 0016 0015 0016 0015 0015 0041 0015 0040 0015 0626 0156 0056 0015 0E4D"));
        patternsByButton.put(R.id.Ch_list, convertCode("0000 006D 0022 0002 0156 00AC 0016 0015 0016 0015 0015 0040 0015 0016 0016 0015 0016 0015 0016 003F 0016 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 0040 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0015 0016 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0624 0156 0055 0015 0E49"));
        patternsByButton.put(R.id.volume_UP, convertCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0624 0156 0055 0016 0624"));
        patternsByButton.put(R.id.volume_DOWN, convertCode("0000 006D 0022 0002 0157 00AC 0015 0015 0016 0015 0016 0040 0016 0015 0015 0015 0016 0016 0016 0040 0016 0015 0015 0041 0015 0041 0015 0015 0016 0040 0016 0040 0016 0016 0016 0040 0016 0015 0016 0040 0016 0015 0015 0016 0016 0015 0016 0016 0015 0041 0015 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0015 0041 0015 0015 0016 0627 0156 0056 0016 0627"));
        patternsByButton.put(R.id.channel_UP, convertCode("0000 006D 0022 0002 0156 00AC 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0016 0015 0040 0015 0015 0016 0040 0016 0040 0016 0015 0016 003F 0016 0040 0016 0015 0015 0040 0015 0016 0016 0040 0016 0015 0016 0015 0015 0016 0016 0015 0016 0015 0016 0016 0015 0015 0016 0015 0016 003F 0016 0040 0016 003F 0016 0040 0016 0040 0016 003F 0016 0040 0016 0625 0156 0056 0015 0E4B"));
        patternsByButton.put(R.id.channel_DOWN, convertCode("0000 006D 0022 0002 0157 00AC 0015 0015 0016 0015 0016 0040 0016 0015 0015 0015 0016 0016 0016 003F 0016 0015 0016 003F 0016 003F 0015 0016 0015 0040 0015 0041 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0041 0015 0040 0015 0041 0015 0040 0015 0015 0016 0625 0156 0056 0015 0E4B"));

        // The menu and the five navigation keys follow, keyed by the same ids registered above.
        patternsByButton.put(R.id.menu_full, convertCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0624 0156 0055 0015 0E48"));
        patternsByButton.put(R.id.Ok, convertCode("0000 006D 0022 0002 0156 00AD 0015 0015 0016 0015 0016 0040 0016 0015 0015 0015 0016 0016 0016 003F 0016 0015 0015 0041 0015 0040 0015 0015 0016 0040 0016 0040 0016 0015 0016 003F 0016 0015 0015 0016 0015 003F 0016 0015 0016 003F 0016 0015 0016 0040 0016 003F 0016 003F 0016 003F 0016 0015 0015 0041 0015 0015 0016 003F 0016 0015 0016 0016 0015 0015 0016 0625 0156 0056 0015 0E4B"));
        patternsByButton.put(R.id.Ok_left, convertCode("0000 006D 0022 0002 0157 00AC 0015 0016 0016 0015 0016 0040 0016 0015 0015 0016 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0015 0041 0015 0041 0015 0015 0016 0040 0016 0016 0016 0015 0015 0015 0016 0015 0016 0040 0016 0015 0015 0015 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0015 0041 0015 0040 0015 0041 0015 0017 0015 0626 0156 0055 0015 0E4C"));
        patternsByButton.put(R.id.Ok_right, convertCode("0000 006D 0022 0002 0157 00AC 0016 0015 0015 0016 0016 003F 0016 0016 0016 0015 0015 0015 0016 003F 0016 0015 0016 0040 0016 003F 0016 0015 0016 003F 0016 003F 0015 0016 0015 0041 0015 0015 0016 0016 0016 0015 0015 0016 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0040 0016 003F 0016 003F 0016 0015 0015 0040 0015 0041 0015 0040 0015 0041 0015 0625 0156 0055 0015 0E4A"));
        patternsByButton.put(R.id.Ok_Up, convertCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0041 0015 0040 0015 0015 0016 003F 0016 0040 0016 0015 0016 003F 0016 0015 0015 0016 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0041 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0040 0016 0624 0156 0055 0015 0E49"));
        patternsByButton.put(R.id.OK_Down, convertCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0015 0016 0040 0016 0015 0016 0015 0015 0016 0016 0040 0016 0015 0016 003F 0016 0040 0016 0016 0015 0041 0015 0041 0015 0016 0016 0040 0016 0015 0016 0015 0015 0017 0015 0041 0015 0016 0016 0015 0016 0016 0015 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0015 0626 0156 0056 0015 0E4C"));

        // The four colour keys close the table; a later put for the same id would replace the
        // earlier entry.
        patternsByButton.put(R.id.red, convertCode("0000 006D 0022 0002 0157 00AC 0016 0016 0016 0016 0016 0040 0016 0016 0015 0016 0016 0016 0016 0040 0016 0016 0015 0041 0015 0041 0015 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0015 0041 0015 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0015 0017 0015 0041 0015 0040 0016 0016 0016 0015 0016 0016 0015 0016 0016 0040 0016 0628 0157 0056 0016 0628"));
        patternsByButton.put(R.id.green, convertCode("0000 006D 0022 0002 0157 00AC 0016 0016 0016 0015 0015 0041 0015 0016 0016 0016 0016 0015 0016 0040 0016 0016 0015 0041 0015 0041 0015 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0015 0041 0015 0015 0016 0040 0016 0016 0016 0015 0015 0016 0016 0016 0016 0040 0016 0016 0015 0041 0015 0017 0015 0041 0015 0041 0015 0041 0015 0040 0016 0015 0016 0628 0158 0056 0016 0628"));
        patternsByButton.put(R.id.blue, convertCode("0000 006D 0022 0002 0157 00AC 0015 0016 0016 0015 0016 0040 0016 0016 0015 0016 0016 0016 0016 0040 0016 0015 0016 0040 0016 0040 0016 0016 0015 0041 0015 0041 0015 0015 0016 0040 0016 0015 0016 0040 0016 0016 0015 0041 0015 0016 0016 0016 0016 0040 0016 0016 0015 0015 0016 0016 0016 0040 0016 0016 0016 0040 0015 0041 0015 0016 0015 0041 0015 0041 0015 0627 0156 0056 0016 0627"));
        patternsByButton.put(R.id.yellow, convertCode("0000 006D 0022 0002 0158 00AC 0015 0016 0016 0015 0016 0040 0016 0016 0015 0015 0016 0016 0016 0040 0016 0015 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0015 0016 0040 0016 0015 0016 0016 0015 0015 0016 0040 0016 0016 0016 0015 0015 0041 0015 0016 0016 0016 0016 0040 0016 0040 0016 0015 0015 0041 0015 0041 0015 0016 0016 0040 0016 0040 0016 0628 0157 0056 0016 0628"));

        // The transport is picked by API level, using the same KitKat test that onClick uses to
        // choose between transmitIr and sendViaIrda.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {

            initConsumerIr();
        }
        else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            // hasIrEmitter is required here because initIrda dereferences the service object
            // without a null check.
            initIrda();
        }

        // Patterns and the IR transport are set up before the view is returned, so they are in
        // place by the time a key on it can be pressed.
        return rootView;

    }
}
