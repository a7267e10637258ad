/*
 * Sends infrared patterns when the buttons on a screen are pressed, and also drives a ViewFlipper
 * that fades between pages. onCreateView inflates the layout, works out whether the device can
 * emit IR, and points the listed buttons at this fragment's onClick. It then fills a map from view
 * id to pattern by converting hex code strings with buildPattern, and sets up one of two send
 * backends. On API 19 and later onClick sends each pattern through ConsumerIrManager in
 * transmitPattern; on older devices sendIrdaCommand calls a write_irsend method found by
 * reflection on the "irda" system service. Every seventh click on the newer path also logs an
 * analytics event.
 */
package com.lanmero.remote.control;

import android.annotation.TargetApi;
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
 * One onClick handles every pattern button, so the clicked view's id is the only thing that ties a
 * press to the pattern it sends.
 */
public class RemoteControlFragment68 extends Fragment implements View.OnClickListener {

    View rootView;
    /**
     * A boxed Boolean that stays null until onCreateView sets it. It is assigned before any button
     * listener is registered, so the unboxing in both send methods never sees null.
     */
    Boolean hasIrEmitter;

    /**
     * Set by initConsumerIr only on API 19 and later, and read only by transmitPattern on that
     * same path.
     */
    ConsumerIrManager irManager;
    /**
     * The "irda" service object and its reflected write_irsend method; both are set only on
     * devices below API 19 that have that service.
     */
    Object irdaService;
    Method irdaWriteMethod;
    /**
     * Keyed by view id; each value is the comma-separated string from buildPattern, with the
     * frequency first and then the durations.
     */
    SparseArray<String> buttonPatterns;
    FirebaseAnalytics analytics;

// View Flipper
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Counts clicks on pattern buttons; onCreateView sets it to zero, and on API 19 and later it
     * is reset after every seventh click.
     */
    int clickCount;

    Button flipperButton;

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View v) {
        // A view id with no entry yields null here, so pressing such a button sends nothing.
        String pattern = buttonPatterns.get(v.getId());

        if (pattern != null && hasIrEmitter) {

            // buildPattern ends its output with a comma, but split drops trailing empty strings,
            // so every element here holds a number and codes.length - 1 is exactly the count of
            // durations.
            String[] codes = pattern.split(",");
            int[] irdata = new int[codes.length-1];
            for (int i = 0; i < irdata.length; i++) {
                // A non-numeric field throws NumberFormatException, which is not caught here.
                irdata[i] = Integer.parseInt(codes[i + 1]);
                Log.d("PATTERN", codes[i+1]);
            }
            try
            {
                // Element 0 is the frequency that buildPattern put at the front; the durations
                // after it were already parsed into irdata above.
                irManager.transmit(Integer.parseInt(codes[0]), irdata);
                Log.d("FREQ", codes[0]);
            } catch (IllegalArgumentException e)
            {
                // An IllegalArgumentException from transmit is only printed, so the click fails
                // quietly and the app keeps running.
                e.printStackTrace();
            }
        }
    }

    private void sendIrdaCommand(View v) {
        String cmd = buttonPatterns.get(v.getId());

        // irdaWriteMethod stays null if the lookup in initIrdaService failed, and it is never set
        // when the device reports no IR emitter. The checks below cover both cases.
        if (cmd != null && hasIrEmitter && irdaWriteMethod != null) {
            try
            {
                // Passes the whole comma-separated string from buildPattern, with the frequency
                // included, as the single String argument of write_irsend.
                irdaWriteMethod.invoke(irdaService, cmd);
            }
            catch (IllegalArgumentException e)
            {
                // Each reflection failure is printed and swallowed, so a failed send on this path
                // does not crash the click handler either.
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

    //Convert a string of space separated hex codes to
    //a comma delimited string representing an int array. The first element
    //is the frequency, this is then followed by the pattern.
protected String buildPattern(String hexCodeString) {
        // Expects single-space separators between codes. Given "0000 0067 0000 0022 0156 00aa
        // ...", the steps below drop 0000, read 0067 as the frequency code, drop 0000 0022, and
        // convert everything from 0156 onward.
        String[] hexCodes = hexCodeString.split(" ");
        List<String> hexList = new ArrayList<>(Arrays.asList(hexCodes));
        //Drop the leading code
        hexList.remove(0);
        // Hex parse, so 0067 gives 103. Fewer than four codes would make one of these remove(0)
        // calls throw.
        int frequencyCode = Integer.parseInt(hexList.remove(0), 16);
        //Remove next 2 codes
        hexList.remove(0); hexList.remove(0);
        //The conversion of the pattern depends on the API level and manufacturer
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC"))
            for (int i = 0; i < hexList.size(); i++)
                hexList.set(i, Integer.toString(Integer.parseInt(hexList.get(i), 16)));
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC"))
            for (int i = 0; i < hexList.size(); i++)
                hexList.set(i, Integer.toString(Integer.parseInt(hexList.get(i), 16) * 26));
        else
            for (int i = 0; i < hexList.size(); i++)
                hexList.set(i, Integer.toString(Integer.parseInt(hexList.get(i), 16)));
        // For code 103: 103 * 0.241246 = 24.848…, and 1000000 / 24.848 = 40244.1…, which the int
        // cast truncates to 40244. A frequency code of zero divides by 0.0 and gives infinity,
        // which the cast turns into Integer.MAX_VALUE.
        int frequency = (int)(1000000/(frequencyCode * 0.241246));
        // The frequency goes first because both send methods expect it in element 0.
        hexList.add(0, Integer.toString(frequency));
        // Each value is written with a comma after it, so the result looks like
        // "40244,8892,4420,...,", trailing comma included.
        String converted = "";
        for (String hexcode : hexList) {
            converted += hexcode + ",";
        } return converted;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // "consumer_ir" is the value of Context.CONSUMER_IR_SERVICE. This runs on every API 19+
        // device, whether or not it has an emitter; transmitPattern's hasIrEmitter check keeps the
        // manager unused when there is none.
        irManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");
    }

    public void initIrdaService() {
        // Only called when hasIrEmitter is true below API 19, which on that path means this same
        // lookup returned non-null, so the getClass call below has an object to work on.
        irdaService = getActivity().getSystemService("irda");
        Class<?> irdaClass = irdaService.getClass();
        Class<?>[] parameter = new Class[1];
        parameter[0] = String.class;
        try
        {
            // Looks up a public method write_irsend(String). If it is absent the field stays null,
            // and sendIrdaCommand then skips every send.
            irdaWriteMethod = irdaClass.getMethod("write_irsend", parameter);
        }
        catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Only pattern buttons call this listener; the flipper button has its own listener, so its
        // clicks are not counted.
        clickCount++;

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitPattern(v);
            // The count covers every pattern button, including ones with no stored pattern. Below
            // API 19 the counter is incremented but never checked or reset.
            if(clickCount == 7){
                  clickCount = 0;

                Bundle params = new Bundle();
                // Gives an item id made from the hosting activity's class name plus "_RC", such as
                // "MainActivity_RC", with the group id "Remote_Button_Clicks".
                String item = getActivity().getLocalClassName();
                item+= "_RC";
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                params.putString(FirebaseAnalytics.Param.ITEM_ID, item);
                analytics.logEvent("join_group", params);

            }

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrdaCommand(v);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        // Fetched before any listener is set, so onClick can log through it on the seventh click.
        analytics = FirebaseAnalytics.getInstance(getContext());

        clickCount = 0;

        // Get ViewFlipper from the layout
        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        // Load animations
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        // Set animations on viewFlipper
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // Show the next view of the flipper on each click
        flipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });

        // On API 19 and later the answer comes from the package manager's
        // "android.hardware.consumerir" feature. Below that it is true only when an "irda" system
        // service exists. It must be set before the listeners and the backend setup below, since
        // both depend on it.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(
                "android.hardware.consumerir")
                : getActivity().getSystemService("irda") != null;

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

    // Rebuilt every time the view is created, and filled before the backend is set up. A malformed
    // hex code would throw NumberFormatException here, during view creation, rather than on a
    // later click.
    buttonPatterns = new SparseArray<String>();
    buttonPatterns.put(R.id.powerOnOff, buildPattern("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0016 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 003f 0016 03f4"));
    buttonPatterns.put(R.id.mute, buildPattern("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0016 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 003f 0016 03f4"));
    buttonPatterns.put(R.id.buttonAV, buildPattern("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0016 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 003f 0016 03f4"));

    buttonPatterns.put(R.id.button1, buildPattern("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0016 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 003f 0016 03f4"));
    buttonPatterns.put(R.id.button2, buildPattern("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0016 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 003f 0016 03f4"));
    buttonPatterns.put(R.id.button3, buildPattern("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0016 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 003f 0016 03f4"));
    buttonPatterns.put(R.id.button4, buildPattern("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0016 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 003f 0016 03f4"));
    buttonPatterns.put(R.id.button5, buildPattern("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0016 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 003f 0016 03f4"));
    buttonPatterns.put(R.id.button6, buildPattern("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0016 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 003f 0016 03f4"));
    buttonPatterns.put(R.id.button7, buildPattern("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0016 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 003f 0016 03f4"));
    buttonPatterns.put(R.id.button8, buildPattern("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0016 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 003f 0016 03f4"));
    buttonPatterns.put(R.id.button9, buildPattern("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0016 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 003f 0016 03f4"));
    buttonPatterns.put(R.id.button0, buildPattern("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 003f 0016 03f4"));
    // The fourth field here is 0066 instead of 0022, but buildPattern drops that field without
    // reading it. The longer tail after it is converted in full and sent as one pattern.
    buttonPatterns.put(R.id.index, buildPattern("0000 0067 0000 0066 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 03f4 0156 00aa 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0016 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 003f 0016 03f4 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 02e6"));
    buttonPatterns.put(R.id.Ch_list, buildPattern("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0040 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 03f4"));
    buttonPatterns.put(R.id.volume_UP, buildPattern("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0016 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 003f 0016 03f4"));
    buttonPatterns.put(R.id.Ok_Up, buildPattern("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 03f4"));
    buttonPatterns.put(R.id.channel_UP, buildPattern("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 003f 0016 03f4"));
    buttonPatterns.put(R.id.Ok_left, buildPattern("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 03f4"));
    buttonPatterns.put(R.id.Ok, buildPattern("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0016 0016 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0040 0016 0040 0016 003f 0016 03f4"));
    buttonPatterns.put(R.id.Ok_right, buildPattern("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 03f4"));
    buttonPatterns.put(R.id.volume_DOWN, buildPattern("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0016 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 003f 0016 03f4"));
    buttonPatterns.put(R.id.OK_Down, buildPattern("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 03f4"));
    buttonPatterns.put(R.id.channel_DOWN, buildPattern("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0016 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 003f 0016 03f4"));
    buttonPatterns.put(R.id.menu_full, buildPattern("0000 0067 0000 0022 0156 00aa 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0016 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0015 0016 0015 0016 0040 0016 0015 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 03f4"));

    // Exactly one backend is prepared: ConsumerIrManager on API 19 and later, or the reflected
    // irda method below that, and only if the service exists. The send methods check the same API
    // level, so each one only touches the objects set up for it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        initConsumerIr();
    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
        initIrdaService();
    }

    return rootView;
    }

    /**
     * Adds nothing to the superclass. Patterns, counters and IR objects are set up only in
     * onCreateView, not on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
