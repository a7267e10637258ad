/*
 * Shows a TV remote in a ViewFlipper and sends an infrared pattern when a button is pressed.
 * onCreateView must run before any click: it sets hasIrEmitter, converts one space-separated hex
 * string per button into a comma-separated decimal pattern keyed by view id, and prepares the
 * sender. onClick uses the SDK level to choose the sender. On KitKat and later it splits the
 * pattern and passes it to ConsumerIrManager. On older releases it hands the whole string to a
 * write_irsend method found by reflection on the "irda" system service. On KitKat and later, every
 * seventh click also logs an analytics event.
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
 * A single listener instance serves all the remote buttons, and onClick tells them apart only by
 * the view id that keys irPatterns.
 */
public class IrRemoteFragment6 extends Fragment implements View.OnClickListener{
    /**
     * Maps a button view id to the string produced by buildPattern. A click on a view with no
     * entry sends nothing.
     */
    SparseArray<String> irPatterns;
    /**
     * Result of getSystemService("irda"), set only on the pre-KitKat path. It is the receiver for
     * writeIrsendMethod.
     */
    Object irdaService;
    /**
     * Reflective handle to write_irsend(String). It stays null when the lookup fails, and
     * sendIrdaCommand then does nothing.
     */
    Method writeIrsendMethod;
    /**
     * Set only on KitKat and later, by initConsumerIr.
     */
    ConsumerIrManager irManager;
    /**
     * Boxed flag read by both senders. It must be set before the first click, which onCreateView
     * does: on older SDKs it is replaced by whether the "irda" service exists.
     */
    Boolean hasIrEmitter;
    Button flipButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation, fadeOutAnimation;
    /**
     * Counts button clicks for analytics. It is reset to 0 when the view is created and after each
     * seventh click on KitKat and later.
     */
    int clickCount;
    View rootView;


    /**
     * Fragments need a public no-argument constructor so the framework can recreate them. All
     * setup therefore happens in onCreateView.
     */
    public IrRemoteFragment6() {
        //Empty Constructor
    }

    /**
     * Obtained in onCreateView and used by onClick. A click before the view is created would find
     * it null.
     */
    FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Looks up the clicked button's pattern and sends it through ConsumerIrManager. The first
     * comma field is the frequency and the remaining fields are durations. Nothing happens when no
     * pattern exists or the device has no emitter.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View button) {
        String buttonPattern = irPatterns.get(button.getId());
        if (buttonPattern != null && hasIrEmitter) {
            String[] mSplit = buttonPattern.split(",");
            int mPatternLength = mSplit.length;
            // One slot fewer than the fields, because field 0 is the frequency. The trailing comma
            // from buildPattern leaves no empty field, since String.split drops trailing empty
            // strings. For example, "36044,832,832," gives 3 fields and 2 durations.
            int[] irCommand = new int[mPatternLength - 1];
            int index = 0;
            for (String signal : mSplit) {
                if (index > 0) {
                    // Field i lands at i - 1. A non-numeric field here throws out of onClick
                    // because this parse is outside the try.
                    irCommand[index - 1] = Integer.parseInt(signal);
                    Log.d("PATTERN", signal);
                }
                index++;
            }
            try {
                // The same pattern is sent twice, back to back. A NumberFormatException from
                // parsing mSplit[0] is an IllegalArgumentException, so it is caught and printed
                // along with transmit's own argument errors.
                irManager.transmit(Integer.parseInt(mSplit[0]), irCommand);
                irManager.transmit(Integer.parseInt(mSplit[0]), irCommand);
                Log.d("FREQ", mSplit[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
        }
    }
    /**
     * Older-SDK sender. It passes the stored string unchanged, including the frequency and the
     * trailing comma, to write_irsend on the irda service object. All three reflection failures
     * are printed and swallowed, so a failed send gives no feedback.
     */
    private void sendIrdaCommand(View button) {
        String buttonPattern = irPatterns.get(button.getId());
        if (buttonPattern != null && hasIrEmitter && writeIrsendMethod != null) {

            try {
                writeIrsendMethod.invoke(irdaService, buttonPattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
        }
    }

    /**
     * Converts a space-separated hex string into "frequency,d1,d2,...,". It needs at least four
     * tokens, each parseable as hex, or it throws IndexOutOfBoundsException or
     * NumberFormatException into onCreateView. Token 0 is discarded, token 1 is the carrier value,
     * and tokens 2 and 3 are discarded. Every later token becomes one decimal duration.
     */
    protected String buildPattern(String ccf) {
        // Copied into an ArrayList because the fixed-size list from Arrays.asList would throw on
        // remove.
        List<String> irList = new ArrayList<>(
                Arrays.asList(ccf.split(" ")));
        int carrierFrequency;
        // Each remove(0) shifts the list left. The four removals therefore consume the first four
        // tokens in order, and only the second one is kept.
        irList.remove(0);
        // For example, "0073" parses as hex to 115.
        carrierFrequency = Integer.parseInt(irList.remove(0), 16);
        irList.remove(0);
        irList.remove(0);

        for (int i = 0; i < irList.size(); i++) {
            // On SDK 19 before 4.4.3 (not HTC) durations stay as raw hex counts converted to decimal, e.g. "0020"
            // becomes "32".
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                irList.set(i, Integer.toString(Integer.parseInt(irList.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                irList.set(i, Integer.toString(Integer.parseInt(irList.get(i), 16) * 26));
            } else {
                irList.set(i, Integer.toString(Integer.parseInt(irList.get(i), 16)));
            }
        }

        // Computed after the loop and inserted at the front so the loop does not convert it. For a
        // carrier value of 115: 115 × 0.241246 ≈ 27.743, and 1000000 / 27.743 ≈ 36044.75, which
        // truncates to 36044. A carrier value of 0 would make the double division infinite, and
        // the int cast clamps it to Integer.MAX_VALUE.
        irList.add(0, Integer.toString((int) (1000000 / (carrierFrequency * .241246))));
        String irdaPattern = "";

        for (String s : irList) {
            // Every element, including the last, is followed by a comma.
            irdaPattern += s + ",";
        }
        return irdaPattern;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        irManager = (ConsumerIrManager) (this.getActivity()
                .getSystemService(Context.CONSUMER_IR_SERVICE));
    }

    public void initIrda() {
        irdaService = this.getActivity().getSystemService(
                "irda");
        // getClass dereferences the service, so this method relies on the caller having checked
        // that the service is non-null.
        Class<?> irdaClass = irdaService.getClass();
        Class[] paramString = new Class[1];
        paramString[0] = String.class;
        try {
            // If the method is missing, writeIrsendMethod stays null and a later sendIrdaCommand
            // sends nothing.
            writeIrsendMethod = irdaClass.getMethod("write_irsend", paramString);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View view) {

        // Counted before the SDK branch, so clicks on older SDKs increase it too. Only the
        // KitKat-or-later branch resets it.
        clickCount++;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(view);
            // On the seventh click the counter returns to 0 and one JOIN_GROUP event is logged.
            // Its item id is the activity's local class name plus "_RC". That gives one event per
            // seven presses, not per press.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);

            }


        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // The older path sends without logging analytics.
            sendIrdaCommand(view);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order below matters: analytics and the counter are ready before listeners are
        // attached, and patterns and senders are ready before the view is returned.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        // Reset because the view, and with it this method, can be created again for the same
        // fragment.
        clickCount = 0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // The flip button cycles through the flipper's children with the fades set above. It is
        // not in irPatterns and does not send IR.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flip to the next view
                viewFlipper.showNext();
            }
        });


        // Decides whether the ConsumerIrManager path may send. On older SDKs this value is
        // overwritten at the end of the method.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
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


        // Every button wired to this listener gets an entry. The strings are converted once here,
        // so a malformed string fails view creation rather than a click.
        irPatterns = new SparseArray<String>();

        // For example, on a KitKat-or-later device not made by HTC this becomes
        // "36044,832,832,1664,...,85072,". That is 25 values: the frequency followed by 24
        // durations.
        irPatterns.put(R.id.powerOnOff, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0CC8"));
        irPatterns.put(R.id.mute, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0CA8"));
        irPatterns.put(R.id.buttonAV, buildPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0CC8"));
        irPatterns.put(R.id.button1, buildPattern("0000 0073 0000 000D 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));
        irPatterns.put(R.id.button2, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0CC8"));
        irPatterns.put(R.id.button3, buildPattern("0000 0073 0000 000D 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA8"));
        irPatterns.put(R.id.button4, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0CC8"));
        irPatterns.put(R.id.button5, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0CA8"));
        irPatterns.put(R.id.button6, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0CC8"));
        irPatterns.put(R.id.button7, buildPattern("0000 0073 0000 000D 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA8"));
        irPatterns.put(R.id.button8, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0CC8"));
        irPatterns.put(R.id.button9, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0CA8"));
        irPatterns.put(R.id.button0, buildPattern("0000 0073 0000 000D 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
        irPatterns.put(R.id.index, buildPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0CC8"));
        irPatterns.put(R.id.Ch_list, buildPattern("0000 0073 0000 000C 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0CC8"));
        irPatterns.put(R.id.volume_UP, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC8"));
        irPatterns.put(R.id.volume_DOWN, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA8"));
        irPatterns.put(R.id.channel_UP, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
        irPatterns.put(R.id.channel_DOWN, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));
        irPatterns.put(R.id.menu_full, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0020 0CA8"));
        irPatterns.put(R.id.Ok, buildPattern("0000 0073 0000 000C 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 0CA8"));
        irPatterns.put(R.id.Ok_left, buildPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0CA8"));
        irPatterns.put(R.id.Ok_right, buildPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0CC8"));
        irPatterns.put(R.id.Ok_Up, buildPattern("0000 0073 0000 000C 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC8"));
        irPatterns.put(R.id.OK_Down, buildPattern("0000 0073 0000 000C 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA8"));
        irPatterns.put(R.id.red, buildPattern("0000 0073 0000 000B 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0020 0CA8"));
        irPatterns.put(R.id.green, buildPattern("0000 0073 0000 000B 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0CC8"));
        irPatterns.put(R.id.blue, buildPattern("0000 0073 0000 000B 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0040 0CC8"));
        irPatterns.put(R.id.yellow, buildPattern("0000 0073 0000 000B 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0040 0020 0CA8"));


        // Only one sender is prepared: irManager on KitKat and later, irdaService and
        // writeIrsendMethod below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // On older SDKs the emitter counts as present only when the "irda" service exists.
            // Reflection is attempted only then, so initIrda never sees a null service.
            hasIrEmitter = getActivity().getSystemService("irda") != null;
            if (hasIrEmitter) {
                initIrda();
            }
        }

        return rootView;
    }

}
