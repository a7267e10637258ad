/*
 * Shows a remote-control page whose buttons send fixed infrared codes, plus a button that steps a
 * ViewFlipper with fade animations. onCreateView inflates the layout, decides whether an emitter
 * exists, points each key button at this fragment, turns each hex code string into a
 * comma-separated "carrier,count,count,..." string through buildPattern, stores it in irPatterns
 * by view id, and then prepares one of two senders. On API 19 and up, onClick parses that string
 * and sends it through ConsumerIrManager. Below 19 the whole string goes to a method found by
 * reflection on the "irda" system service. The fields set in onCreateView are shared state that
 * the click path reads, so clicks are handled only after that method has run.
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

/**
 * Acts as the single click listener for all key buttons; its package-private fields are filled in
 * onCreateView rather than in a constructor.
 */
public class IrRemoteFragment57 extends Fragment implements View.OnClickListener {
    View rootView;
    Button flipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Maps a button view id to the string built by buildPattern; the index and Ch_list buttons are
     * registered for clicks but get no entry, so they send nothing.
     */
    SparseArray<String> irPatterns;
    ConsumerIrManager consumerIrManager;
    /**
     * Set only by initIrda; it stays null when the service has no write_irsend(String), which
     * turns invokeIrdaWrite into a no-op.
     */
    Method irsendMethod;
    Object irdaService;
    /**
     * Boxed flag filled in onCreateView. On 19+ it reflects the consumer IR hardware feature;
     * below 19 it reflects whether the "irda" service exists.
     */
    Boolean hasIrEmitter;
    /**
     * Counts key clicks since the view was created; on API 19+ it returns to 0 after every seventh
     * click, when an analytics event is logged.
     */
    int clickCount;
    FirebaseAnalytics analytics;

    /**
     * Splits the stored string on commas, reads token 0 as the carrier frequency and the rest as
     * the timing array. The trailing comma yields no empty token because String.split drops
     * trailing empty strings. Nothing is sent when the view has no pattern or no emitter was
     * detected.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View v) {
        String pattern = irPatterns.get(v.getId());
        if (pattern != null && hasIrEmitter) {
            String patternTokens[] = pattern.split(",");
            // One slot shorter than the token array because token 0 is the frequency, not a
            // duration.
            int pattrenInt[] = new int[patternTokens.length - 1];

            for (int i = 0; i < pattrenInt.length; i++) {
                pattrenInt[i] = Integer.parseInt(patternTokens[i + 1]);
                Log.d("PATTERN", patternTokens[i + 1]);
            }
            try {
                // The same frame is transmitted twice back to back. The catch covers the frequency
                // parse and both transmits; a failure is printed and the click is otherwise
                // dropped.
                consumerIrManager.transmit(Integer.parseInt(patternTokens[0]), pattrenInt);
                consumerIrManager.transmit(Integer.parseInt(patternTokens[0]), pattrenInt);
                Log.d("FREQ", patternTokens[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Used for the below-API-19 path. It passes the whole buildPattern string, trailing comma
     * included, to the reflected write_irsend on irdaService. It does nothing when initIrda never
     * ran or found no method, and reflection failures are only printed.
     */
    private void invokeIrdaWrite(View v) {
        String pattern = irPatterns.get(v.getId());
        if (pattern != null && hasIrEmitter && irsendMethod != null) {
            try {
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

    /**
     * Turns a space-separated hex code into "carrier,d1,d2,...," with a trailing comma. The first
     * token is dropped, the second is read as the hex frequency word, and the next two are dropped
     * before the remaining tokens are converted. Fewer than four tokens makes remove throw
     * IndexOutOfBoundsException, and a non-hex token throws NumberFormatException.
     */
    protected String buildPattern(String signal) {
        double timeBase;

        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and would
        // reject the remove and add calls below.
        List<String> tokens = new ArrayList<String>(Arrays.asList(signal.split(" ")));
        tokens.remove(0);
        // For 007F this is 127; the same value scales each count in the loop and sets the carrier
        // value computed after it.
        int frequency = Integer.parseInt(tokens.remove(0), 16);
        tokens.remove(0);
        tokens.remove(0);

        for (int i = 0; i < tokens.size(); i++) {
            // The scaling depends on the API level. On 19 before 4.4.3 (not HTC) the counts stay as raw
            // decimal. From 4.4.3 on (or on HTC) each count is multiplied by the carrier period in microseconds
            // (frequency word * 0.241246), so with word 007F "000A" gives 10 on 4.4.2 and 306 on
            // 21+. On other devices below 19 the tokens become raw decimal counts.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                tokens.set(i, Integer.toString(Integer.parseInt(tokens.get(i), 16)));
            } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) || (Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                // The cast truncates after multiplying: 0044 with word 007F gives 68 * 127 *
                // 0.241246 ≈ 2083.4, stored as 2083.
                tokens.set(i, Integer.toString((int) (Integer.parseInt(tokens.get(i), 16) * frequency * 0.241246)));
            } else {
                tokens.set(i, Integer.toString(Integer.parseInt(tokens.get(i), 16)));
            }
        }
        // The carrier value comes from the same frequency word on every device, whichever branch
        // scaled the counts: for 007F, 1000000 / (127 * 0.241246) ≈ 32638.9, truncated to 32638
        // below.
        timeBase = 1000000 / (frequency * 0.241246);
        // Put at index 0 so that transmitPattern can read the carrier as the first comma field.
        tokens.add(0, Integer.toString((int) timeBase));

        Iterator<String> i = tokens.iterator();
        String keyCode = "";
        // Each value gets a comma after it, so the result ends with one, e.g.
        // "32638,306,2083,...," on API 21+.
        while (i.hasNext()) {
            keyCode += i.next() + ",";
        }
        return keyCode;
    }

    /**
     * Called only on API 19+ from onCreateView; it needs an attached activity because it goes
     * through getActivity().
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up the "irda" system service and a public write_irsend(String) method on its runtime
     * class. A null service would throw at getClass, which is why onCreateView calls this only
     * when hasIrEmitter is true. If the method is missing, the trace is printed and irsendMethod
     * stays null.
     */
    public void initIrda() {
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class<?> params[] = new Class<?>[1];
        params[0] = String.class;
        try {
            irsendMethod = irdaClass.getMethod("write_irsend", params);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles each remote key registered in onCreateView. The counter rises on every click, but
     * only the API 19+ branch logs and resets it: after seven key presses one "join_group" event
     * is sent, with item_id set to the activity's local class name plus "_RC". The event is logged
     * whether or not a signal went out, for example when index or Ch_list is pressed.
     */
    @Override
    public void onClick(View v) {
        ++clickCount;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitPattern(v);
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString("item_id", getActivity().getLocalClassName() + "_RC");
                bundle.putString("group_id", "Remote_Button_Clicks");
                analytics.logEvent("join_group", bundle);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below 19, clicks go only to the reflected service; they never reach the analytics
            // logging or reset the counter.
            invokeIrdaWrite(v);

        }
    }

    /**
     * Builds all state the click handler reads. hasIrEmitter must be set before the sender setup
     * at the end, because below API 19 it guards initIrda.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        analytics = FirebaseAnalytics.getInstance(getContext());
        // Reset here, so a recreated view starts a fresh seven-click cycle.
        clickCount = 0;
        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both fade animations are loaded from the application context and handed to the flipper
        // for its in and out transitions.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // The flipper button only pages the ViewFlipper and has no IR pattern, so it gets its own
        // listener instead of this fragment.
        flipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });

        // Below 19 this is true exactly when getSystemService("irda") returns non-null, which
        // initIrda relies on to avoid calling getClass on null.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;

        // Each key routes to onClick, which finds its code by the same view id used as the key in
        // irPatterns.
        Button mButton = (Button) rootView.findViewById(R.id.mute);
        mButton.setOnClickListener(this);
        Button pButton = (Button) rootView.findViewById(R.id.powerOnOff);
        pButton.setOnClickListener(this);
        Button b15 = (Button) rootView.findViewById(R.id.buttonAV);
        b15.setOnClickListener(this);
        Button b0 = (Button) rootView.findViewById(R.id.button0);
        b0.setOnClickListener(this);
        Button b1 = (Button) rootView.findViewById(R.id.button1);
        b1.setOnClickListener(this);
        Button b2 = (Button) rootView.findViewById(R.id.button2);
        b2.setOnClickListener(this);
        Button b3 = (Button) rootView.findViewById(R.id.button3);
        b3.setOnClickListener(this);
        Button b4 = (Button) rootView.findViewById(R.id.button4);
        b4.setOnClickListener(this);
        Button b5 = (Button) rootView.findViewById(R.id.button5);
        b5.setOnClickListener(this);
        Button b6 = (Button) rootView.findViewById(R.id.button6);
        b6.setOnClickListener(this);
        Button b7 = (Button) rootView.findViewById(R.id.button7);
        b7.setOnClickListener(this);
        Button b8 = (Button) rootView.findViewById(R.id.button8);
        b8.setOnClickListener(this);
        Button b9 = (Button) rootView.findViewById(R.id.button9);
        b9.setOnClickListener(this);
        Button b16 = (Button) rootView.findViewById(R.id.index);
        b16.setOnClickListener(this);
        Button b17 = (Button) rootView.findViewById(R.id.Ch_list);
        b17.setOnClickListener(this);
        Button b10 = (Button) rootView.findViewById(R.id.Ok_Up);
        b10.setOnClickListener(this);
        Button b11 = (Button) rootView.findViewById(R.id.volume_UP);
        b11.setOnClickListener(this);
        Button b12 = (Button) rootView.findViewById(R.id.channel_UP);
        b12.setOnClickListener(this);
        Button b13 = (Button) rootView.findViewById(R.id.Ok_left);
        b13.setOnClickListener(this);
        Button b14 = (Button) rootView.findViewById(R.id.Ok);
        b14.setOnClickListener(this);

        Button b18 = (Button) rootView.findViewById(R.id.Ok_right);
        b18.setOnClickListener(this);
        Button b19 = (Button) rootView.findViewById(R.id.volume_DOWN);
        b19.setOnClickListener(this);
        Button b20 = (Button) rootView.findViewById(R.id.channel_DOWN);
        b20.setOnClickListener(this);
        Button b21 = (Button) rootView.findViewById(R.id.OK_Down);
        b21.setOnClickListener(this);
        Button b22 = (Button) rootView.findViewById(R.id.menu_full);
        b22.setOnClickListener(this);

        Button b23 = (Button) rootView.findViewById(R.id.red);
        b23.setOnClickListener(this);
        Button b24 = (Button) rootView.findViewById(R.id.green);
        b24.setOnClickListener(this);
        Button b25 = (Button) rootView.findViewById(R.id.blue);
        b25.setOnClickListener(this);
        Button b26 = (Button) rootView.findViewById(R.id.yellow);
        b26.setOnClickListener(this);

        // Each value is computed once here, so the device checks in buildPattern run when the view
        // is created, not on each click.
        irPatterns = new SparseArray<String>();
        irPatterns.put(R.id.powerOnOff, buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
        irPatterns.put(R.id.mute, buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 030F"));
        irPatterns.put(R.id.buttonAV, buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 030F"));
        irPatterns.put(R.id.button1, buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
        irPatterns.put(R.id.button2, buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
        irPatterns.put(R.id.button3, buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 030F"));
        irPatterns.put(R.id.button4, buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 030F"));
        irPatterns.put(R.id.button5, buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 030F"));
        irPatterns.put(R.id.button6, buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 030F"));
        irPatterns.put(R.id.button7, buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 030F"));
        irPatterns.put(R.id.button8, buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 030F"));
        irPatterns.put(R.id.button9, buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
        irPatterns.put(R.id.button0, buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
        irPatterns.put(R.id.volume_UP, buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 030F"));
        irPatterns.put(R.id.volume_DOWN, buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 030F"));
        irPatterns.put(R.id.channel_UP, buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
        irPatterns.put(R.id.channel_DOWN, buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 030F"));
        irPatterns.put(R.id.menu_full, buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 030F"));
        irPatterns.put(R.id.Ok, buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
        irPatterns.put(R.id.Ok_left, buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 030F"));
        irPatterns.put(R.id.Ok_right, buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 030F"));
        irPatterns.put(R.id.Ok_Up, buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
        irPatterns.put(R.id.OK_Down, buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
        irPatterns.put(R.id.red, buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
        irPatterns.put(R.id.green, buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 030F"));
        irPatterns.put(R.id.blue, buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 030F"));
        irPatterns.put(R.id.yellow, buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));


        // API 19 and up uses ConsumerIrManager regardless of hasIrEmitter. Below 19 the reflected
        // service is looked up only when the service exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            if (hasIrEmitter) {
                initIrda();
            }
        }
        return rootView;
    }

    /**
     * Only forwards to the superclass; no IR state is refreshed on resume, so the map and the
     * sender prepared in onCreateView stay in use.
     */
    @Override
    public void onResume() {
        super.onResume();

    }
}
