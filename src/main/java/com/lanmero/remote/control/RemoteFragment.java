/*
 * Shows a flippable remote-control layout and sends a fixed infrared code for each button pressed.
 * onCreateView registers this fragment as the listener for the remote buttons. It then builds
 * irPatterns by running each hex code through convertPattern into a comma-separated string whose
 * first value is a frequency, and finally prepares one sender based on the API level. onClick
 * routes a press to transmitPattern through ConsumerIrManager on KitKat and later, or to
 * sendViaIrda through a reflected irda service before that. Both senders look up the pressed
 * view's id in irPatterns and send nothing when hasIrSupport is false or no code is stored.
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

public class RemoteFragment extends Fragment implements View.OnClickListener{

    View rootView;
    ViewFlipper viewFlipper;
    Button flipperButton;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Set once in onCreateView before the code map is built; both send methods read it on every
     * press.
     */
    Boolean hasIrSupport;
    /**
     * Maps a button's view id to its converted code string: the frequency first, then the timing
     * values, each followed by a comma.
     */
    SparseArray<String> irPatterns;
    Object irdaService;
    /**
     * The write_irsend(String) method found on the irda service's class; stays null if the lookup
     * fails or initIrda never ran, as on KitKat and later.
     */
    Method irsendMethod;
    ConsumerIrManager consumerIrManager;
    /**
     * Counts presses handled by onClick; on the KitKat path it is reset to zero each time it
     * reaches seven.
     */
    int clickCount;
    FirebaseAnalytics analytics;

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View view){
        // Buttons with no stored code, such as index and Ch_list, get null here and send nothing.
        String pattern = irPatterns.get(view.getId());
        if (pattern != null && hasIrSupport)
        {
            // The stored string ends with a comma, and split drops the trailing empty piece, so
            // for the power code pvals holds 21 values: the frequency, then 20 durations.
            String[] pvals = pattern.split(",");
            int[] patternInt = new int[pvals.length - 1];
            for (int i = 0; i < patternInt.length; i++) {
                patternInt[i] = Integer.parseInt(pvals[i + 1]);
                Log.d("PATTERN", pvals[i+1]);
            }
            try {
                // For the codes in this class, pvals[0] is 36044 and each 0020 entry arrives as
                // 832 after the ×26 scaling on KitKat and later. Values rejected by transmit raise
                // IllegalArgumentException, which is only logged.
                consumerIrManager.transmit(Integer.parseInt(pvals[0]), patternInt);
                Log.d("FREQ", pvals[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        else if(!hasIrSupport){

        }

    }
    private void sendViaIrda(View view){
        String pattern = irPatterns.get(view.getId());
        if (pattern != null && hasIrSupport && irsendMethod != null)
        {
            try {
                // The whole comma-separated string, including its leading frequency field, goes to
                // the reflected write_irsend method. If getMethod failed in initIrda, irsendMethod
                // is null and the check above skips this call.
                irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        else if(!hasIrSupport){

        }
    }
    /**
     * Turns a space-separated hex code into the comma-separated string stored in irPatterns. The
     * first four words are removed, and the second is kept as the time factor. The declared
     * sequence lengths are not checked against how many words follow. The code needs at least four
     * words, and each word must be valid hex or parseInt throws.
     */
    protected String convertPattern (String irCode) {
        List<String> words = new ArrayList<String>(Arrays.asList(irCode.split(" ")));
        words.remove(0); // leave out the mode bit
        // For every code in this class this reads 0073 as 115, which later gives (int)(1000000 /
        // (115 × 0.241246)) = 36044 as the first value. A time factor of 0 divides by 0.0, and the
        // cast turns the resulting Infinity into Integer.MAX_VALUE.
        int timeFactor = Integer.parseInt(words.remove(0), 16); // pop the time factor
        words.remove(0); // leave out the 1st sequence length
        words.remove(0); // leave out the 2nd sequence length

        for (int i = 0; i < words.size(); i++) {

            // API 19 before 4.4.3 (not HTC) keeps the plain decimal value of each hex entry. On
            // later releases, or on an HTC device, the value is multiplied by 26 instead. Any other
            // device keeps the plain decimal value too.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // plain decimal value of the hex entry
                int now = Integer.parseInt(words.get(i), 16);
                words.set(i, Integer.toString(now));
            }
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // simple magic-number multiplication
                words.set(i, Integer.toString( Integer.parseInt(words.get(i), 16) * 26) );
            }
            else {
                // Reached only below KitKat on a non-HTC device.
                words.set(i, Integer.toString(Integer.parseInt(words.get(i), 16)));
            }
        }

        // prepend the carrier frequency
        words.add(0, Integer.toString( (int)(1000000 / (timeFactor * 0.241246 ))));

        // Each value, the last included, is followed by a comma, for example
        // "36044,832,832,1664,…," on KitKat and later.
        String output = "";
        for (String v : words) output += v + ",";
        return output;
    }
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){
        // Called only from onCreateView on KitKat and later; transmitPattern needs it to have run.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }
    /**
     * Called only below KitKat when the irda service was non-null in the hasIrSupport check, so
     * getClass has an object to act on.
     */
    public void initIrda(){
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class cParam[] = new Class[1];
        cParam[0] = String.class;
        try {
            // Looks up a public write_irsend taking one String. If it is not found, irsendMethod
            // stays null and sendViaIrda skips sending.
            irsendMethod = irdaClass.getMethod("write_irsend", cParam);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v){
        // Every press counts, including presses on buttons with no stored code. Below KitKat the
        // counter also grows but is never reset.
        clickCount++;
        // KitKat and later send through ConsumerIrManager. Older releases use the reflected irda
        // service, which is initialised only when the device has it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitPattern(v);
            // Presses one to six log nothing. The seventh logs one JOIN_GROUP event, and the count
            // restarts at zero.
            if(clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // ITEM_ID joins the hosting activity's local class name with an _RC suffix.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        } else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            sendViaIrda(v);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // The counter restarts whenever the view is created again.
        clickCount = 0;
        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flipper button has its own listener, so its presses are not counted and send no
        // code.
        flipperButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                viewFlipper.showNext();
            }
        });
        // On KitKat and later, support means the consumerir system feature is present; below
        // KitKat, it means an irda system service exists.
        hasIrSupport = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getActivity().getSystemService("irda") != null;
        // All remote buttons share this fragment as their listener, and onClick tells them apart
        // only through the view id lookup in irPatterns.
        Button mute = (Button) rootView.findViewById(R.id.mute);
        mute.setOnClickListener(this);
        Button power = (Button) rootView.findViewById(R.id.powerOnOff);
        power.setOnClickListener(this);
        Button buttonAV = (Button) rootView.findViewById(R.id.buttonAV);
        buttonAV.setOnClickListener(this);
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
        Button channelList = (Button) rootView.findViewById(R.id.Ch_list);
        channelList.setOnClickListener(this);
        Button up_ok = (Button) rootView.findViewById(R.id.Ok_Up);
        up_ok.setOnClickListener(this);
        Button volume_UP = (Button) rootView.findViewById(R.id.volume_UP);
        volume_UP.setOnClickListener(this);
        Button channel_up = (Button) rootView.findViewById(R.id.channel_UP);
        channel_up.setOnClickListener(this);
        Button left_ok = (Button) rootView.findViewById(R.id.Ok_left);
        left_ok.setOnClickListener(this);
        Button mid_OK = (Button) rootView.findViewById(R.id.Ok);
        mid_OK.setOnClickListener(this);
        Button right_ok = (Button) rootView.findViewById(R.id.Ok_right);
        right_ok.setOnClickListener(this);
        Button volume_down = (Button) rootView.findViewById(R.id.volume_DOWN);
        volume_down.setOnClickListener(this);
        Button channel_down = (Button) rootView.findViewById(R.id.channel_DOWN);
        channel_down.setOnClickListener(this);
        Button down_ok = (Button) rootView.findViewById(R.id.OK_Down);
        down_ok.setOnClickListener(this);
        Button menu = (Button) rootView.findViewById(R.id.menu_full);
        menu.setOnClickListener(this);
        Button red = (Button) rootView.findViewById(R.id.red);
        red.setOnClickListener(this);
        Button green = (Button) rootView.findViewById(R.id.green);
        green.setOnClickListener(this);
        Button blue = (Button) rootView.findViewById(R.id.blue);
        blue.setOnClickListener(this);
        Button yellow = (Button) rootView.findViewById(R.id.yellow);
        yellow.setOnClickListener(this);

        irPatterns = new SparseArray<>();

        // Each key is a button id registered above. Buttons registered but missing here still
        // count clicks but transmit nothing.
        irPatterns.put(R.id.powerOnOff, convertPattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0020 0020 0040 0040 0CC5"));
        irPatterns.put(R.id.mute, convertPattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0040 0020 0020 0020 0020 0CC5"));
        irPatterns.put(R.id.buttonAV, convertPattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0020 0020 0040 0020 0020 0CC5"));

        irPatterns.put(R.id.button1, convertPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA4"));
        irPatterns.put(R.id.button2, convertPattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0040 0020 0020 0020 0020 0CC5"));
        irPatterns.put(R.id.button3, convertPattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0040 0020 0020 0040 0020 0CA4"));
        irPatterns.put(R.id.button4, convertPattern("0000 0073 0000 0009 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0040 0040 0040 0CC5"));
        irPatterns.put(R.id.button5, convertPattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0040 0040 0020 0020 0020 0CA4"));
        irPatterns.put(R.id.button6, convertPattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 0CC5"));
        irPatterns.put(R.id.button7, convertPattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 0020 0040 0040 0020 0CA4"));
        irPatterns.put(R.id.button8, convertPattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 0020 0020 0020 0040 0CC5"));
        irPatterns.put(R.id.button9, convertPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0CA4"));
        irPatterns.put(R.id.button0, convertPattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0020 0020 0020 0020 0040 0020 0CA4"));

        irPatterns.put(R.id.volume_UP, convertPattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0040 0040 0020 0020 0020 0020 0CC5"));
        irPatterns.put(R.id.volume_DOWN, convertPattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 0040 0CC5"));

        irPatterns.put(R.id.channel_UP, convertPattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0040 0040 0040 0020 0CA4"));
        irPatterns.put(R.id.channel_DOWN, convertPattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0040 0040 0020 0020 0040 0020 0CA4"));

        irPatterns.put(R.id.menu_full, convertPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0CA4"));

        irPatterns.put(R.id.Ok, convertPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0CA4"));
        irPatterns.put(R.id.Ok_left, convertPattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 0040 0CC5"));
        irPatterns.put(R.id.Ok_right, convertPattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0040 0040 0020 0020 0020 0020 0CC5"));
        irPatterns.put(R.id.Ok_Up, convertPattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0040 0040 0040 0020 0CA4"));
        irPatterns.put(R.id.OK_Down, convertPattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0040 0040 0020 0020 0040 0020 0CA4"));

        irPatterns.put(R.id.red, convertPattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0040 0020 0020 0020 0020 0020 0CA4"));
        irPatterns.put(R.id.green, convertPattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0040 0020 0020 0040 0020 0CA4"));
        irPatterns.put(R.id.blue, convertPattern("0000 0073 0000 0009 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0040 0040 0040 0CC5"));
        irPatterns.put(R.id.yellow, convertPattern("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0040 0040 0020 0020 0020 0CA4"));


        // The sender is prepared after the code map is filled. Below KitKat without support,
        // neither sender is prepared, and hasIrSupport keeps both send methods from sending.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrSupport){
            initIrda();
        }
        return rootView;
    }
    @Override
    public void onResume(){
        super.onResume();

    }
}
