/*
 * Shows a TV remote layout inside a ViewFlipper and sends an infrared pattern for each remote
 * button pressed. When the view is created it checks whether the device can emit IR. It then fills
 * a map from button view ids to pattern strings that parseIrCode builds from space-separated hex
 * codes, and prepares either the ConsumerIrManager (KitKat and later) or a reflective handle to
 * the "irda" system service's write_irsend method (older releases). onClick routes each press to
 * sendIrPattern or sendViaIrda by SDK level; both look the pattern up by the clicked view's id and
 * rely on hasIrEmitter and the map having been set in onCreateView. On KitKat and later every
 * seventh press also logs a Firebase Analytics event.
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
import java.util.Iterator;
import java.util.List;

public class RemoteControlFragment77 extends Fragment implements View.OnClickListener {
    View rootView;
    /**
     * Boxed flag set once in onCreateView and unboxed in both send methods. It is true on KitKat
     * and later when the package manager reports the consumer IR feature, and below KitKat when an
     * "irda" system service exists.
     */
    Boolean hasIrEmitter;
    /**
     * Maps a button's view id to its pattern string "frequency,duration,...," as built by
     * parseIrCode; ids with no entry return null from get, and the send methods then do nothing.
     */
    SparseArray<String> irCodes;
    /**
     * write_irsend(String), looked up reflectively on irService's class; it stays null when the
     * lookup fails and on KitKat and later.
     */
    Method irsendMethod;
    /**
     * The "irda" system service object, used as the receiver when irsendMethod is invoked; set
     * only below KitKat when an emitter was detected.
     */
    Object irService;
    /**
     * Set only on KitKat and later by initConsumerIr; sendIrPattern reaches it only when
     * hasIrEmitter is true.
     */
    ConsumerIrManager consumerIrManager;
    ViewFlipper flipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    Button flipButton;
    FirebaseAnalytics analytics;
    /**
     * Presses counted toward the analytics event; set to zero in onCreateView and again after each
     * seventh press on KitKat and later.
     */
    int clickCount;

    public RemoteControlFragment77() {
        // Required empty public constructor
    }


    @TargetApi(Build.VERSION_CODES.M)
    private void sendIrPattern(View v) {
        // The key is the clicked view's id, the same R.id value the map entries were stored under
        // in onCreateView.
        String pattern = irCodes.get(v.getId());
            if (pattern != null && hasIrEmitter) {
                String[] split = pattern.split(",");
                // split drops trailing empty strings, so the comma parseIrCode leaves at the end
                // adds no part: "41451,416,832," splits into 3 parts and gives a 2-element signal.
                int[] irSignal = new int[split.length - 1];
                for (int i = 0; i < irSignal.length; i++) {
                    // Offset by one to skip the frequency; a part that is not a decimal integer
                    // throws NumberFormatException, which is not caught here.
                    irSignal[i] = Integer.parseInt(split[i + 1]);
                    Log.d("PATTERN", split[i + 1]);

                }
                try {
                    // transmit can reject a pattern with IllegalArgumentException; it is caught
                    // and printed so a rejected pattern does not escape the click handler.
                    consumerIrManager.transmit(Integer.parseInt(split[0]), irSignal);
                    Log.d("FREQ", split[0]);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }

    }

    /**
     * Sends the clicked button's pattern below KitKat by invoking write_irsend on the "irda"
     * service with the whole stored string, trailing comma included, rather than a parsed int
     * array.
     */
    private void sendViaIrda(View v) {
        String pattern = irCodes.get(v.getId());
        // irsendMethod stays null if write_irsend was not found in initIrda; nothing is sent then.
        if (pattern != null && hasIrEmitter && this.irsendMethod != null) {
                try
                {
                    // Each of the three reflection failures caught below is printed and ends the
                    // method; none is rethrown, so a failed send leaves only a stack trace.
                    this.irsendMethod.invoke(this.irService, pattern);
                }
                catch (IllegalArgumentException e)
                {
                    e.printStackTrace();
                    return;
                }
                catch (IllegalAccessException e)
                {
                    e.printStackTrace();
                    return;
                }
                catch (InvocationTargetException e)
                {
                    e.printStackTrace();
                    return;
                }
        }
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..."
    protected String parseIrCode(String s) {
        // Words are split on single spaces, so the input needs exactly one space between words;
        // the ArrayList wraps the fixed-size Arrays.asList view so words can be removed and
        // inserted.
        List<String> code = new ArrayList<>(Arrays.asList(s.split(" ")));
        int timebase;
        // The first word is dropped unread; input with fewer than four words makes one of these
        // removes throw IndexOutOfBoundsException.
        code.remove(0);
        // The second word, read as hex, is the frequency word used after the loop.
        timebase = Integer.parseInt(code.remove(0), 16);
        // The third and fourth words are dropped without being read, so every word after them is
        // converted whatever values they hold.
        code.remove(0);
        code.remove(0);
        // Each pass tests the same Build fields, so all words take the same branch. The release
        // test is a string comparison: "4.4.2" and "4.4" sort before "4.4.3", while "4.4.4" does
        // not and falls to the multiplying branch.
        for (int i = 0; i < code.size(); i++) {
            // On KitKat before 4.4.3 (not HTC), values are only converted from hex to decimal and
            // stay as carrier-cycle counts, as on any other device below KitKat that is not HTC.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                String x = code.get(i);
                int y = Integer.parseInt(x, 16);
                String z = Integer.toString(y);
                code.set(i, z);
            }
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                String x = code.get(i);
                int y = Integer.parseInt(x, 16);
                // On KitKat 4.4.3 and later, and on HTC devices, transmit() expects microseconds,
                // so each count is multiplied by 26. For example, 0x0017 = 23 becomes 598 and
                // 0x003D = 61 becomes 1586.
                String z = Integer.toString(y * 26);
                code.set(i, z);
            }
            else {
                // Reached only below KitKat when the manufacturer check fails; the same
                // hex-to-decimal conversion as the first branch.
                code.set(i, Integer.toString(Integer.parseInt(code.get(i), 16)));
            }
        }
        // Inserted after the loop so the frequency is never scaled by 26. It is one million
        // divided by timebase × 0.241246, truncated to int: a word of 0064 (100) gives 1000000 /
        // 24.1246 ≈ 41451.46, stored as 41451. A zero word divides by zero in double arithmetic
        // and the cast yields Integer.MAX_VALUE.
        code.add(0, Integer.toString((int) (1000000 / (timebase * 0.241246))));
        Iterator<String> it = code.iterator();
        // Every element, the last one too, is followed by a comma, so a device past KitKat turns
        // "0000 0064 0001 0000 0010 0020" into "41451,416,832,".
        String returnstring = "";
        String x = "";
        while (it.hasNext()) {
            x = it.next();
            returnstring = returnstring + x + ",";
        }

        return returnstring;
    }
    /**
     * Fetches the ConsumerIrManager from the host activity, so it needs an attached activity;
     * onCreateView calls it only on KitKat and later.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up the "irda" system service and a public write_irsend(String) on its runtime class.
     * onCreateView calls this only when hasIrEmitter is true below KitKat, which there means the
     * same lookup returned non-null, so getClass has an object. If the method is not found the
     * error is printed and irsendMethod stays null.
     */
    public void initIrda(){
        this.irService = getActivity().getSystemService("irda");
        Class cls = this.irService.getClass();
        Class[] argClasses = new Class[1];
        argClasses[0] = String.class;
        try {
            // getMethod finds public methods only, inherited ones included, and needs the
            // parameter list to be exactly one String.
            this.irsendMethod = cls.getMethod("write_irsend", argClasses);

        } catch (NoSuchMethodException e1) {
            e1.printStackTrace();
        }

    }

    /**
     * Shared handler for every remote button registered in onCreateView; the flip button has its
     * own listener and never reaches here, so it is not counted.
     */
    @Override
    public void onClick(View v) {
        // Incremented before the SDK branch, so presses below KitKat also raise it, but only the
        // KitKat branch reads and resets it.
        clickCount = clickCount + 1;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            sendIrPattern(v);
                            // Counts run from 1 to 7; the seventh press logs one event and
                            // restarts the count at zero, so 14 presses log two events.
                            if (clickCount == 7){
                                clickCount = 0;
                                Bundle bundle = new Bundle();
                                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                                // The item id is the host activity's class name relative to the
                                // package, with "_RC" appended.
                                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
                            }
                        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
                        {
                            sendViaIrda(v);
                        }

    }

    /**
     * Builds the view and then, in order, sets up analytics and the counter, the flipper
     * animations, emitter detection, click listeners, the code map and finally the IR backend.
     * hasIrEmitter must be set before the backend is chosen because the pre-KitKat branch depends
     * on it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        // Kept in a field so onClick can log without fetching the instance again.
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Set here on each view creation, so the seven-press cycle starts over whenever the view
        // is rebuilt.
        clickCount = 0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        flipper = (ViewFlipper)rootView.findViewById(R.id.viewflipper);
        // Both fade animations come from the platform's android.R.anim resources and are loaded
        // with the application context.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);

        // showNext moves to the flipper's next child and wraps to the first after the last, using
        // the fade animations set above.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipper.showNext();
            }
        });


        // On KitKat and later the package manager feature flag decides; below it, the existence of
        // an "irda" system service decides, and initIrda fetches that service again.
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

        // Patterns are converted once here, using the Build values of the running device. Ok, blue
        // and yellow receive listeners but get no entry, so pressing them sends nothing.
        this.irCodes = new SparseArray<>();
        irCodes.put(R.id.powerOnOff, parseIrCode("0000 006E 002C 0002 0155 00AA 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0016 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0016 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 003D 0016 0014 0016 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0016 0014 0016 003D 0017 003D 0017 003D 0017 003D 0017 0365 0155 00AB 0017 0E0C"));
        irCodes.put(R.id.mute, parseIrCode("0000 006D 002C 0002 0157 00AC 0017 0013 0017 003D 0016 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003C 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003C 0017 003D 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0016 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0016 003D 0017 0369 0156 00AC 0017 0E1C"));
        irCodes.put(R.id.buttonAV, parseIrCode("0000 006E 002C 0002 0155 00AA 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0017 0013 0016 0014 0016 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 003C 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 003D 0016 0013 0017 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 003D 0016 0014 0016 0013 0017 003D 0017 003D 0017 003D 0017 003D 0017 0364 0154 00AB 0017 0E0C"));
        irCodes.put(R.id.button1, parseIrCode("0000 006D 002C 0002 0157 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003C 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003C 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 003D 0017 003D 0016 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 003D 0017 003C 0017 0013 0017 003D 0017 003D 0017 003D 0017 0369 0157 00AB 0017 0E1C"));
        irCodes.put(R.id.button2, parseIrCode("0000 006D 002C 0002 0157 00AC 0016 0014 0016 003D 0017 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0016 0014 0016 0013 0017 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0016 0013 0017 003D 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 0013 0016 0014 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0017 0013 0017 003D 0016 003D 0017 003D 0017 0369 0156 00AC 0016 0E1F"));
        irCodes.put(R.id.button3, parseIrCode("0000 006D 002C 0002 0157 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0016 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0016 0014 0016 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0016 003D 0017 003D 0017 003D 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0016 0014 0016 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 0369 0156 00AC 0017 0E1B"));
        irCodes.put(R.id.button4, parseIrCode("0000 006D 002C 0002 0156 00AC 0016 0014 0016 003D 0017 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0016 0014 0016 0013 0017 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0016 0013 0017 003D 0017 003D 0017 003D 0017 003D 0017 0013 0017 0013 0017 003D 0016 0014 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 003D 0017 0013 0017 003D 0017 0013 0017 003C 0017 003D 0017 003D 0017 0368 0156 00AC 0016 0E1A"));
        irCodes.put(R.id.button5, parseIrCode("0000 006E 002C 0002 0156 00AC 0017 0013 0017 003C 0017 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0016 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0016 003D 0017 003D 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0016 0014 0016 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 0013 0017 003D 0016 003D 0017 003D 0017 0366 0155 00AB 0017 0E11"));
        irCodes.put(R.id.button6, parseIrCode("0000 006E 002C 0002 0156 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0016 0014 0016 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0016 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0016 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0016 0014 0016 003D 0017 003D 0017 003D 0017 0367 0156 00AB 0017 0E14"));
        irCodes.put(R.id.button7, parseIrCode("0000 006D 002C 0002 0156 00AC 0017 0013 0017 003D 0017 0013 0017 003D 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0016 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0016 003D 0017 003D 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0016 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0016 036B 0156 00AC 0017 0E1D"));
        irCodes.put(R.id.button8, parseIrCode("0000 006D 002C 0002 0157 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0016 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0016 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0016 003D 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0369 0156 00AC 0017 0E1D"));
        irCodes.put(R.id.button9, parseIrCode("0000 006E 002C 0002 0156 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0016 0014 0016 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 0013 0016 0014 0016 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0016 003D 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003C 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0366 0155 00AB 0017 0E11"));
        irCodes.put(R.id.button0, parseIrCode("0000 006D 002C 0002 0157 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0016 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0016 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0016 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0016 036A 0156 00AC 0016 0E1B"));
        irCodes.put(R.id.index, parseIrCode("0000 006E 002C 0002 0156 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0016 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0016 003D 0017 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0016 0014 0016 003D 0017 003D 0017 003D 0017 003D 0017 003D 0017 003D 0017 0366 0156 00AB 0017 0E12"));
        irCodes.put(R.id.Ch_list, parseIrCode("0000 006D 002C 0002 0157 00AC 0016 0013 0017 003D 0017 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0016 0014 0016 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0016 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 003D 0017 003D 0017 003C 0017 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0016 003D 0017 003D 0017 003D 0017 0369 0156 00AC 0017 0E1D"));
        irCodes.put(R.id.volume_UP, parseIrCode("0000 006D 002C 0002 0157 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0016 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 0013 0016 0014 0016 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0016 003D 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 003D 0016 0013 0017 003D 0017 003D 0017 003D 0017 003D 0017 003D 0017 0369 0157 00AC 0017 0E1B"));
        irCodes.put(R.id.volume_DOWN, parseIrCode("0000 006D 002C 0002 0157 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0016 0014 0016 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 0013 0017 0013 0016 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0016 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0016 0014 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0369 0156 00AC 0017 0E1D"));
        irCodes.put(R.id.channel_UP, parseIrCode("0000 006D 002C 0002 0156 00AC 0017 0013 0017 003D 0017 0013 0017 003D 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0016 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0016 003D 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0016 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0016 036B 0156 00AC 0017 0E1C"));
        irCodes.put(R.id.channel_DOWN, parseIrCode("0000 006D 002C 0002 014E 00A7 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));
        irCodes.put(R.id.menu_full, parseIrCode("0000 006E 002C 0002 0156 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003C 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0016 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0016 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 003D 0016 0368 0155 00AB 0017 0E11"));
        irCodes.put(R.id.Ok_left, parseIrCode("0000 006D 002C 0002 0157 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0016 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0016 0014 0016 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0016 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 0013 0016 0014 0016 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0369 0156 00AC 0017 0E1D"));
        irCodes.put(R.id.Ok_right, parseIrCode("0000 006D 002C 0002 0157 00AC 0017 0013 0017 003D 0016 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003C 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003C 0017 003D 0017 003D 0017 003D 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0016 0014 0016 0013 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 003D 0016 003D 0017 0369 0156 00AC 0017 0E1C"));
        irCodes.put(R.id.Ok_Up, parseIrCode("0000 006D 002C 0002 0157 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003C 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0016 003D 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0016 0014 0016 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0016 036B 0156 00AC 0016 0E1C"));
        irCodes.put(R.id.OK_Down, parseIrCode("0000 006D 002C 0002 0156 00AC 0017 0013 0017 003D 0017 0013 0016 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0016 0014 0016 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0016 003D 0017 003D 0017 003D 0017 003D 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0016 0014 0016 0013 0017 0013 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0016 003D 0017 036B 0157 00AB 0017 0E1D"));
        irCodes.put(R.id.red, parseIrCode("0000 006D 002C 0002 0157 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0016 0014 0016 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 0013 0016 0014 0016 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0016 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 0013 0016 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 003D 0017 0369 0157 00AC 0017 0E1D"));
        irCodes.put(R.id.green, parseIrCode("0000 006E 002C 0002 0156 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0017 003C 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0016 0014 0016 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003C 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 003D 0017 0368 0156 00AC 0017 0E17"));

        // The two branches cover opposite SDK ranges; below KitKat without an emitter neither
        // backend is set up, and hasIrEmitter keeps both send methods from running.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            initConsumerIr();
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter)
        {
            initIrda();
        }
        return rootView;
    }


    /**
     * Only defers to the base class; all setup happens in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
