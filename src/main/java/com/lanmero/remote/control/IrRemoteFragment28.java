/*
 * Shows a TV remote control screen whose buttons send infrared codes. When the view is created, it
 * points the remote buttons at this fragment's click handler and turns one hex code per button
 * into a comma-separated frequency-and-durations string, kept in a map keyed by view id. It also
 * picks a sender: the platform ConsumerIrManager on KitKat and later, or an "irda" system service
 * method found by reflection below that. A click looks up the view id in that map and hands the
 * string to the chosen sender; on the newer path it also counts clicks and logs an analytics event
 * on every seventh one. A separate button steps a ViewFlipper through its pages with fade
 * animations.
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
 * Acts as the click listener for every remote button itself, so onClick can tell buttons apart
 * only by view id.
 */
public class IrRemoteFragment28 extends Fragment implements View.OnClickListener{

    ConsumerIrManager consumerIrManager;
    /**
     * Reflected write_irsend(String) method of the irda service; it stays null if the lookup
     * fails, which onCreateView turns into hasIrEmitter being false.
     */
    Method irsendMethod;
    /**
     * Object returned for the "irda" system service name; used only as the target when
     * irsendMethod is invoked.
     */
    Object irdaService;
    /**
     * Boxed flag read by both senders. onCreateView sets it, first from the consumer IR system
     * feature; below KitKat it is replaced by whether the irda service and its method were found.
     */
    Boolean hasIrEmitter;
    /**
     * Maps a view id to the string built by buildPattern, for example "41451,20,520,"; a view id
     * with no entry sends nothing.
     */
    SparseArray<String> patternsByButtonId;
    FirebaseAnalytics analytics;
    View rootView;
    Button flipButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Clicks since the last analytics event; set to zero in onCreateView and, on KitKat and later,
     * again after every seventh click.
     */
    int clickCount;




    /**
     * Sends the clicked button's pattern through ConsumerIrManager, which takes a carrier
     * frequency in hertz and an array of alternating on and off durations.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View view) {

        String decodedPattern = patternsByButtonId.get(view.getId());

        if(decodedPattern != null && hasIrEmitter) {

            // The stored string ends with a comma, but String.split drops trailing empty strings,
            // so "41451,20,520," gives three values: the frequency and two durations.
            String[] values = decodedPattern.split(",");

            // Element 0 is the frequency, so the duration array is one element shorter than
            // values.
            int[] pattern = new int[values.length - 1];

            for(int i =0; i < pattern.length; i++) {
                pattern[i] = Integer.parseInt(values[i + 1]);
                Log.d("PATTERN", values[i + 1]);
            }
            // The catch also covers a NumberFormatException from parsing the frequency, because
            // that is a subclass of IllegalArgumentException, as well as an
            // IllegalArgumentException thrown by transmit.
            try {
                consumerIrManager.transmit(Integer.parseInt(values[0]), pattern);
                Log.d("FREQ", values[0]);
            } catch(IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Below KitKat, passes the whole stored string, frequency first and trailing comma included,
     * to the reflected write_irsend method; InvocationTargetException wraps anything thrown inside
     * that method, and every exception is only printed.
     */
    private void sendViaIrda(View view) {

        String decodedPattern = patternsByButtonId.get(view.getId());

        if(decodedPattern != null && hasIrEmitter) {
            try {
                irsendMethod.invoke(irdaService, decodedPattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." form
    protected String buildPattern(String patternString) {
        // Words are split on single spaces, so a double space yields an empty word that parseInt
        // rejects. An input of fewer than four words makes remove throw IndexOutOfBoundsException.
        List<String> pattern = new ArrayList<String>(Arrays.asList(patternString.split(" ")));
        pattern.remove(0);
        // The second word, read as hex, is the frequency word used at the end; the first, third
        // and fourth words are discarded, leaving only duration words in the list.
        int frequency = Integer.parseInt(pattern.remove(0), 16);
        pattern.remove(0);
        pattern.remove(0);

        int timeSpan;

        // Each remaining word is a hex duration. On KitKat before 4.4.3 on non-HTC devices it
        // becomes the plain count, for example 0x0014 gives 20. On KitKat 4.4.3 and later, or on
        // HTC devices, it is multiplied by 26, for example 0x0014 gives 520 and 0x0040 gives
        // 1664. Other devices below KitKat get the plain count.
        for(int i = 0; i < pattern.size(); i++) {
            // RELEASE is compared as a string, so the "before 4.4.3" test is lexicographic.
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                timeSpan = Integer.parseInt(pattern.get(i), 16);
                pattern.set(i, Integer.toString(timeSpan));

            } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT||Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // The largest four-digit word, 0xFFFF, gives 65535 * 26 = 1703910, well inside int
                // range.
                timeSpan = Integer.parseInt(pattern.get(i), 16) * 26;
                pattern.set(i, Integer.toString(timeSpan));
            } else {
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            }
        }
        // The frequency word becomes hertz by dividing a million by the word times 0.241246 and
        // truncating: 0x0064 is 100, 100 * 0.241246 = 24.1246, and 1000000 / 24.1246 gives 41451.
        // Inserting it at index 0 only after the loop keeps it out of the duration scaling. A
        // frequency word of zero divides by 0.0 in double arithmetic, giving Infinity, which the
        // int cast turns into Integer.MAX_VALUE.
        pattern.add(0, Integer.toString((int) (1000000/(frequency * 0.241246))));


        // Every token gets a comma after it, so the result always ends with one, for example
        // "41451,20,520,".
        String generatedPattern = "";
        for(String token: pattern) {
            generatedPattern = generatedPattern + token + ",";
        }
        return generatedPattern;
    }

    /**
     * Fetches the platform consumer IR service into consumerIrManager; transmitPattern depends on
     * this having run, and onCreateView calls it only on KitKat and later.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {

        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);

    }

    /**
     * Looks up the irda system service and its public write_irsend(String) method. onCreateView
     * checks that the service is non-null before calling this, since getClass on null would throw;
     * a missing method prints the stack trace and leaves irsendMethod null.
     */
    public void initIrda() {

        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] params = {String.class};
        try {
            irsendMethod = irdaClass.getMethod("write_irsend", params);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Every click on a remote button counts, whether or not a code is actually sent.
        clickCount++;

        // The two branches are exact complements, so each click goes to exactly one sender.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            transmitPattern(view);

            // Logs one event per seven clicks: when the counter reaches 7 it goes back to 0, and a
            // join_group event is sent with a fixed group id and an item id made from the
            // activity's class name plus "_RC".
            if (clickCount==7){
                clickCount=0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                bundle.putString("item_id", getActivity().getLocalClassName()+"_RC");
                analytics.logEvent("join_group", bundle);

            }

        } else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {

            sendViaIrda(view);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container, because the fragment manager adds the returned
        // view itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        analytics = FirebaseAnalytics.getInstance(getContext());
        // The count starts fresh each time the view is rebuilt.
        clickCount=0;

        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        // Both animations come from the platform's built-in fade resources; once set as in and out
        // animations, each showNext fades the current child out and the next one in.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);




        // The flip button has its own listener, so its clicks never reach onClick or the click
        // counter.
        flipButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // showNext wraps from the last child back to the first, so repeated taps cycle
                // through the pages.
                viewFlipper.showNext();
            }
        });

        // Initial emitter flag from the system feature; the pre-KitKat branch further down
        // overwrites it.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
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


        // The listeners above are attached before this map exists, but onCreateView runs to the
        // end on the main thread before any click is handled, so the map is filled by the first
        // onClick.
        patternsByButtonId = new SparseArray<String>();

        // Each code is converted once here, so the device checks in buildPattern apply at view
        // creation and the map holds strings ready to send. Each button given this fragment as
        // listener above has an entry.
        patternsByButtonId.put(R.id.powerOnOff, buildPattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));
        patternsByButtonId.put(R.id.mute, buildPattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));
        patternsByButtonId.put(R.id.buttonAV, buildPattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 05E3"));
        patternsByButtonId.put(R.id.button1, buildPattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));
        patternsByButtonId.put(R.id.button2, buildPattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));
        patternsByButtonId.put(R.id.button3, buildPattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));
        patternsByButtonId.put(R.id.button4, buildPattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));
        patternsByButtonId.put(R.id.button5, buildPattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));
        patternsByButtonId.put(R.id.button6, buildPattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));
        patternsByButtonId.put(R.id.button7, buildPattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));
        patternsByButtonId.put(R.id.button8, buildPattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));
        patternsByButtonId.put(R.id.button9, buildPattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));
        patternsByButtonId.put(R.id.button0, buildPattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));
        patternsByButtonId.put(R.id.index, buildPattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 05E3"));
        patternsByButtonId.put(R.id.Ch_list, buildPattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 05E3"));
        patternsByButtonId.put(R.id.volume_UP, buildPattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 05E3"));
        patternsByButtonId.put(R.id.volume_DOWN, buildPattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 05E3"));
        patternsByButtonId.put(R.id.channel_UP, buildPattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 05E3"));
        patternsByButtonId.put(R.id.channel_DOWN, buildPattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 05E3"));
        patternsByButtonId.put(R.id.menu_full, buildPattern("0000 006D 0000 0022 0156 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 05E3"));
        patternsByButtonId.put(R.id.Ok, buildPattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));
        patternsByButtonId.put(R.id.Ok_left, buildPattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));
        patternsByButtonId.put(R.id.Ok_right, buildPattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 05E3"));
        patternsByButtonId.put(R.id.Ok_Up, buildPattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));
        patternsByButtonId.put(R.id.OK_Down, buildPattern("0000 006D 0000 0022 0156 00AC 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 05E3"));
        patternsByButtonId.put(R.id.red, buildPattern("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 05C4"));
        patternsByButtonId.put(R.id.green, buildPattern("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 05C4"));
        patternsByButtonId.put(R.id.blue, buildPattern("0000 006E 0000 0022 0153 00AA 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 05C4"));
        patternsByButtonId.put(R.id.yellow, buildPattern("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 05C4"));


        // Chooses the sender that matches the branch onClick will take at this SDK level.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            initConsumerIr();


        } else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {

            // Below KitKat the emitter flag is true only when the irda service exists and then
            // only if write_irsend was found, so sendViaIrda never invokes a null method.
            hasIrEmitter = getActivity().getSystemService("irda") != null;
            if(hasIrEmitter) {
                initIrda();
                hasIrEmitter = irsendMethod != null;
            }
        }

        return rootView;
    }

    /**
     * Adds nothing beyond the base class; all IR setup happens in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
