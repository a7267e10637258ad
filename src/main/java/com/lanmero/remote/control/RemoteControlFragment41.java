/*
 * Shows a TV remote layout inside a ViewFlipper and sends an infrared code for each button
 * pressed. onCreateView does all setup, in order. It picks the transmit path by SDK and registers
 * this fragment as the listener for every remote button. It converts each hex code with
 * convertToIrPattern into a comma string stored by view ID in patterns. It then fetches either the
 * ConsumerIrManager (KitKat and up) or the irda service and its write_irsend method (older
 * versions). onClick routes each press to sendIrPattern or sendViaIrda, which read patterns and
 * IrAvailable; on KitKat and up it also logs a Firebase Analytics event every seventh press.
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
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The fragment is itself the click listener, so one onClick serves all 29 remote buttons; the
 * flipper button gets its own anonymous listener instead.
 */
public class RemoteControlFragment41 extends Fragment implements View.OnClickListener {

    /**
     * Set only by initIrda, on pre-KitKat devices where the "irda" system service exists; stays
     * null on KitKat and up.
     */
    Object irdaService;
    /**
     * The service's write_irsend(String) method, found by reflection in initIrda; left null if
     * that lookup fails, which makes sendViaIrda do nothing.
     */
    Method irsendMethod;
    View rootView;
    /**
     * Maps a button's view ID to its converted string: frequency first, then durations, all
     * comma-separated with a trailing comma. Rebuilt each time onCreateView runs.
     */
    SparseArray<String> patterns;


    Button flipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Counts remote-button presses; incremented on every SDK, but only the KitKat-and-up branch of
     * onClick checks it and resets it after seven.
     */
    int clickCount;
    FirebaseAnalytics analytics;

    /**
     * Null until onCreateView sets it, and both send methods unbox it, so neither may run before
     * the view is created.
     */
    Boolean IrAvailable;

    /**
     * Set by initConsumerIr on KitKat and up only, and read only by sendIrPattern.
     */
    ConsumerIrManager consumerIrManager;

    @TargetApi(Build.VERSION_CODES.M)
    private void sendIrPattern(View view)
    {
        // Runs only from the KitKat-and-up branch of onClick. Each of the 29 buttons registered in
        // onCreateView has an entry, so a null pattern only comes from some other view and is
        // silently ignored when IR is available.
        String pattern = patterns.get(view.getId());
        if (pattern != null && IrAvailable)
        {
            // parts[0] is the carrier frequency and the rest are durations. String.split drops
            // trailing empty strings, so the trailing comma from convertToIrPattern adds no empty
            // element.
            String[] parts = pattern.split(",");
            // One slot fewer than parts because the frequency is passed separately; e.g.
            // "38028,8918,4446," splits into three parts and gives a two-element array.
            int[] ints = new int[parts.length-1];

            for (int i = 0; i < ints.length; i++) {
                ints[i] = Integer.parseInt(parts[i+1]);
                Log.d("PATTERN",parts[i+1]);
            }

            try
            {
                // For "38028,8918,4446,..." this sends 38028 with {8918, 4446, ...}. transmit
                // reports a pattern it can't send with IllegalArgumentException, which is only
                // printed, so that press has no effect.
                consumerIrManager.transmit(Integer.parseInt(parts[0]),ints);
                Log.d("FREQ",parts[0]);
            }
            catch (java.lang.IllegalArgumentException iae)
            {
                iae.printStackTrace();
            }
        }
        else if(!IrAvailable){
            // Shown on every press while IR is reported unavailable, because the pattern is never
            // sent in that case.
            Toast.makeText(getActivity().getApplicationContext() , getString(R.string.toast), Toast.LENGTH_LONG).show();
        }
    }

    private void sendViaIrda(View view)
    {
        String pattern = patterns.get(view.getId());
        // Passes the whole string to write_irsend as is: frequency, durations and trailing comma.
        // If irsendMethod is null while IR is reported available, neither branch matches and the
        // press does nothing, with no toast.
        if (pattern != null && IrAvailable && irsendMethod != null)
        {
            try
            {
                // All three failures are only printed. An exception thrown inside write_irsend
                // itself arrives wrapped as InvocationTargetException.
                irsendMethod.invoke(irdaService, pattern);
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
        else if(!IrAvailable)
        {
            Toast.makeText(getActivity().getApplicationContext() , getString(R.string.toast), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reads the code word by word. It drops word 0, reads word 1 as the frequency word and drops
     * words 2 and 3. It turns every remaining word into a decimal duration, then puts the computed
     * frequency in front and joins everything with commas.
     */
    protected String convertToIrPattern(String irPronto)
    {
        // Words must be separated by single spaces; an empty token would make parseInt throw
        // NumberFormatException. The ArrayList copy is needed because the fixed-size Arrays.asList
        // view can't shrink with remove.
        List<String> result = new ArrayList<>(Arrays.asList(irPronto.split(" ")));
        result.remove(0);
        // Index-based removal: after the first remove, the frequency word sits at index 0. It is
        // parsed as base 16, so 006D gives 109.
        int freq = Integer.parseInt(result.remove(0),16);
        // The next two header words are discarded, so only duration words remain in the list and
        // their count sets the pattern length.
        result.remove(0);
        result.remove(0);
        // How each value is written depends on the platform. On KitKat before 4.4.3 (not HTC) it is
        // written as the decimal cycle count. On later KitKat releases, API 20 and up, or on HTC
        // devices, the count is multiplied by 26. For example, 0157 is 343 cycles, and 343 × 26
        // gives 8918. Otherwise it is only converted to decimal.
        for (int i=0;i<result.size();i++)
        {
            // RELEASE is compared as a string, so "4.4" and "4.4.2" sort before "4.4.3" and take
            // the plain decimal branch.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC"))
                result.set(i,Integer.toString(Integer.parseInt(result.get(i),16)));
            else
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC"))  //Whether it is possibly an HTC device?
                    //Scale the cycle count by roughly one carrier period (~26 microseconds).
                    result.set(i,Integer.toString(Integer.parseInt(result.get(i),16)*26));
                else
                    result.set(i,Integer.toString(Integer.parseInt(result.get(i),16)));
        }
        // The frequency is inserted at index 0 ahead of the durations. For 006D: 109 × 0.241246 ≈
        // 26.2958, and 1000000 / 26.2958 ≈ 38028.9, which the int cast truncates to 38028.
        result.add(0,Integer.toString((int) ((1000000)/((freq)*0.241246))));
        // Appends a comma after every value, so the result looks like "38028,8918,4446,...," and
        // always ends in a comma.
        String res="";
        for(String s : result)
            res+=s+",";
        return res;
    }

    /**
     * Must run before any sendIrPattern call. onCreateView calls it on KitKat and up, whatever the
     * consumerir feature check returned.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr()
    {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }
    /**
     * Precondition: the "irda" service must exist, since getClass on a null service throws
     * NullPointerException. onCreateView only calls this when IrAvailable is true, which on these
     * versions means the service was found. The method is looked up by name with one String
     * parameter.
     */
    public void initIrda()
    {
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            irsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }


    /**
     * The SDK picks the path: KitKat and up uses ConsumerIrManager, older versions use the
     * reflective irda call. The second condition below always holds when reached, so exactly one
     * path runs per press.
     */
    @Override
    public void onClick(View v)
    {
        clickCount++;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            sendIrPattern(v);

            // The code is sent before the event is logged. Presses 1 to 6 only send; press 7
            // sends, resets clickCount to 0 and logs one "join_group" event, and the next event
            // needs seven more presses.
            if(clickCount == 7){

                clickCount=0;

                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                // item_id joins the host activity's local class name with "_RC", so the event
                // records which activity hosted the remote.
                bundle.putString("item_id", getActivity().getLocalClassName()+"_RC");

                //Logging an event
                analytics.logEvent("join_group", bundle);

            }

        }
        else
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            sendViaIrda(v);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; container only supplies layout parameters.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        // Fetched here, so the analytics log in onClick relies on this view having been created
        // first.
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount=0;

        flipperButton = (Button)rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper)rootView.findViewById(R.id.viewflipper);


        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // The flipper button only moves to the next child page with the fades set above. It sends
        // no IR and doesn't touch clickCount.
        flipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });

        // Decided once per view. On KitKat and up it comes from the consumerir system feature;
        // below that, from whether an "irda" service exists. Both send methods and the initIrda
        // guard below read this value.
        IrAvailable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getActivity().getSystemService("irda") != null;

        //region Setting OnClick listeners for the buttons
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
        //endregion

        //region Setting IR Signals for the buttons
        patterns = new SparseArray<>();
        // Each code is converted once, at view creation. Here the header leaves 006D as the
        // frequency word (38028 after conversion). 0157 and 00AB become the first two durations,
        // 8918 and 4446 when the ×26 branch applies (0x00AB is 171, and 171 × 26 is 4446).
        patterns.put(R.id.powerOnOff, convertToIrPattern("0000 006D 0022 0002 0157 00AB 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0016 05FA"));
        patterns.put(R.id.mute, convertToIrPattern("0000 006D 0022 0002 0155 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0015 0016 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F6 0155 0055 0015 0E40"));
        patterns.put(R.id.buttonAV, convertToIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0040 0015 0040 0015 05F8 0157 0055 0016 05F8"));
        patterns.put(R.id.button1, convertToIrPattern("0000 006D 0022 0002 0155 00AC 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0015 0E43"));
        patterns.put(R.id.button2, convertToIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0015 0E45"));
        patterns.put(R.id.button3, convertToIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E44"));
        patterns.put(R.id.button4, convertToIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E46"));
        patterns.put(R.id.button5, convertToIrPattern("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0015 0E44"));
        patterns.put(R.id.button6, convertToIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E44"));
        patterns.put(R.id.button7, convertToIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E48"));
        patterns.put(R.id.button8, convertToIrPattern("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0015 0E44"));
        patterns.put(R.id.button9, convertToIrPattern("0000 006D 0022 0002 0157 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E46"));
        patterns.put(R.id.button0, convertToIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E46"));
        patterns.put(R.id.index, convertToIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E45"));
        patterns.put(R.id.Ch_list, convertToIrPattern("0000 006D 0022 0002 0157 00AB 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E46"));
        patterns.put(R.id.volume_UP, convertToIrPattern("0000 006D 0022 0002 0155 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0015 0040 0015 0040 0015 0016 0015 0040 0015 05F7 0156 0055 0015 0E45"));
        patterns.put(R.id.volume_DOWN, convertToIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 05F7 0156 0055 0015 0E46"));
        patterns.put(R.id.channel_UP, convertToIrPattern("0000 006D 0022 0002 0157 00AB 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F7 0156 0055 0015 0E46"));
        patterns.put(R.id.channel_DOWN, convertToIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 05F7 0156 0055 0015 0E45"));
        patterns.put(R.id.menu_full, convertToIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E46"));
        patterns.put(R.id.Ok, convertToIrPattern("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0015 0E44"));
        patterns.put(R.id.Ok_left, convertToIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E45"));
        patterns.put(R.id.Ok_right, convertToIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0015 0E47"));
        patterns.put(R.id.Ok_Up, convertToIrPattern("0000 006D 0022 0002 0156 00AC 0016 0040 0016 0015 0015 0016 0016 0016 0016 0016 0016 0015 0015 0015 0016 0016 0016 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0040 0015 0041 0015 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0015 0016 0016 0015 0016 003F 0016 0016 0015 0016 0015 0041 0015 0015 0016 0040 0016 0040 0016 0040 0016 05FA 0156 0056 0015 0E4D"));
        patterns.put(R.id.OK_Down, convertToIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 05F7 0156 0055 0015 0E45"));
        patterns.put(R.id.red, convertToIrPattern("0000 006D 0022 0002 0155 00AB 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 05F4 0155 0055 0015 0E39"));
        patterns.put(R.id.green, convertToIrPattern("0000 006D 0022 0002 0155 00AC 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 05F7 0155 0055 0015 0E3E"));
        patterns.put(R.id.blue, convertToIrPattern("0000 006D 0022 0002 0157 00AB 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F7 0156 0055 0015 0E45"));
        patterns.put(R.id.yellow, convertToIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 05F8 0155 0055 0016 05F8"));
        //endregion

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            // Fetches the manager used by sendIrPattern; the sends stay blocked by IrAvailable if
            // the feature check failed.
            initConsumerIr();
            //IrdaService not required.
        }
        else
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
        {
            // initIrda runs only when the "irda" service exists. Without it irsendMethod stays
            // unset, and sendViaIrda then shows the toast instead.
            if(IrAvailable)
            initIrda();

            //ConsumerIrManager not required
        }

        return rootView;
    }

    /**
     * Adds no behaviour: IrAvailable, patterns and the IR handles are set only in onCreateView and
     * are not refreshed when the fragment resumes.
     */
    @Override
    public void onResume(){
        super.onResume();
    }
}
