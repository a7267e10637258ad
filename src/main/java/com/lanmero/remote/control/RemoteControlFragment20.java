/*
 * Turns taps on a remote-control layout into infrared transmissions. onCreateView inflates a
 * two-page ViewFlipper and wires the remote buttons to this fragment's onClick. It also builds
 * codesByButtonId by passing hex code strings through convertCodeToPattern, which yields
 * comma-separated strings with a frequency first and durations after it. onClick chooses a sender
 * by API level: from KitKat on, transmitConsumerIr parses the string and calls ConsumerIrManager;
 * below it, sendViaIrda hands the whole string to a write_irsend method found by reflection on the
 * "irda" system service. hasConsumerIr, set in onCreateView, gates both senders.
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

public class RemoteControlFragment20 extends Fragment implements View.OnClickListener {
    View rootView;
    /**
     * Maps a button view ID to its pattern from convertCodeToPattern; a button with no entry gets
     * null from get, and nothing is sent for it.
     */
    SparseArray<String> codesByButtonId;
    ConsumerIrManager consumerIrManager;
    Object irdaService;
    /**
     * Holds write_irsend(String) from the irda service's class; it stays null if the lookup fails,
     * and sendViaIrda then returns without sending.
     */
    Method irsendMethod;
    /**
     * Boxed flag set in onCreateView: the consumer IR system feature from KitKat on, or the
     * presence of the irda service below it. Both senders unbox it, so it must be set before
     * either runs.
     */
    Boolean hasConsumerIr;
    Button flipperButton;
    /**
     * Counts clicks on the remote buttons; from KitKat on it goes back to 0 on each seventh click,
     * when an analytics event is logged.
     */
    int clickCount;
    ViewFlipper viewFlipper;
    Animation inAnimation, outAnimation;
    FirebaseAnalytics analytics;

    /**
     * Sends the clicked button's pattern through ConsumerIrManager. The first comma-separated
     * value is the carrier frequency and the rest form the duration array, so the array is one
     * shorter than the split. The pattern's trailing comma adds no empty value, because
     * String.split drops trailing empty strings. Nothing is sent when the button has no pattern or
     * the feature is missing.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitConsumerIr(View v) {
        String pattern = this.codesByButtonId.get(v.getId());
        if ( pattern == null || !hasConsumerIr) {
            return;
        }
        String[] parts = pattern.split(",");
        int[] patternInt = new int[parts.length - 1];

        for (int i = 0; i < patternInt.length; i++ ) {
            patternInt[i] = Integer.parseInt(parts[i+1]);
            Log.d("PATTERN",parts[i+1]);
        }
        try {
            // NumberFormatException from parsing parts[0] is an IllegalArgumentException, so this
            // catch covers it too; a failed send is only printed.
            consumerIrManager.transmit(Integer.parseInt(parts[0]), patternInt);
            Log.d("FREQ",parts[0]);
        }
        catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Below KitKat, passes the whole comma-separated string, frequency first, to write_irsend. It
     * returns without sending when the button has no pattern, the service is absent, or the lookup
     * in initIrda failed; invocation failures are printed and swallowed.
     */
    private void sendViaIrda(View v) {
        String pattern = this.codesByButtonId.get(v.getId());
        if ( pattern == null || !hasConsumerIr || irsendMethod == null)
            return;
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

    /**
     * Rewrites a space-separated hex code into the form the senders read. The first token is
     * dropped, the second is read as a hex frequency, and the next two are dropped. Each remaining
     * token becomes a decimal duration, scaled by 26 on the devices the loop comment names. The
     * frequency, converted by the formula below, is put first. With fewer than four tokens one of
     * the removes throws.
     */
    protected String convertCodeToPattern(String irCode) {
        List<String> lengths = new ArrayList<String>(Arrays.asList(irCode.split(" ")));
        lengths.remove(0);
        // Example: "006D" parses as 109.
        int freq = Integer.parseInt(lengths.remove(0), 16);
        lengths.remove(0);
        lengths.remove(0);
        // Each token is read as hex: "0013" becomes 19, or 494 in the branch that multiplies by
        // 26.
        for (int i = 0; i < lengths.size(); i++ ) {
            // Durations are converted to decimal on API 19 before 4.4.3 (not HTC). On later API 19,
            // API 20 and later, or on HTC devices, they are also multiplied by 26. On any other
            // device they are converted to decimal too.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC"))
                lengths.set(i, Integer.toString(Integer.parseInt(lengths.get(i), 16) ));
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC"))
                lengths.set(i, Integer.toString(Integer.parseInt(lengths.get(i), 16) * 26));
            else
                lengths.set(i, Integer.toString(Integer.parseInt(lengths.get(i), 16) ));
        }
        // Worked example: freq 109 gives 1000000 / (109 * 0.241246) ≈ 38028.9, which the cast
        // truncates to 38028. The multiply by a double makes this floating-point division, not
        // integer division.
        double Time = 1000000 / (freq * 0.241246);
        lengths.add(0, Integer.toString((int) Time));

        //convert back into string
        String pattern = "";
        // Every value, the last included, is followed by a comma, so a result begins like
        // "38028,494," and ends in a comma.
        for (String s : lengths) {
            pattern = pattern + s + ",";
        }

        return pattern;
    }

    /**
     * Needs an attached activity.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) (getActivity().getSystemService(getActivity().CONSUMER_IR_SERVICE));
    }

    public void initIrda() {
        // getSystemService can return null for this name. onCreateView calls this method only
        // after hasConsumerIr has found the service non-null, and getClass below depends on that.
        irdaService = getActivity().getSystemService("irda");
        Class<?> irdacls = irdaService.getClass();
        Class<?>[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            // If the class has no public write_irsend(String), the exception is printed and
            // irsendMethod stays null.
            irsendMethod = irdacls.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles taps on each remote button. From KitKat on it sends through ConsumerIrManager;
     * clicks 1 to 6 only send, and the 7th also logs an analytics event and resets the count to 0.
     * Below KitKat it sends through the irda service, and the count rises but is never reset or
     * logged.
     */
    public void onClick(View v) {
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(v);
            if (clickCount == 7){
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName()+"_RC_2");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            sendViaIrda(v);
    }

    /**
     * Inflates the flipper layout and sets up page switching with fade animations. It then sets
     * hasConsumerIr, makes this fragment the listener for the remote buttons, builds the code map,
     * and prepares the sender for this API level. Some listened buttons, such as Ok, Ch_list and
     * the colour keys, have no map entry, so taps on them send nothing.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount  = 0; flipperButton = (Button)rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper)rootView.findViewById(R.id.viewflipper);
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(inAnimation);
        viewFlipper.setOutAnimation(outAnimation);
        // The flipper button gets its own listener, which only advances the page; showNext wraps
        // from the last page back to the first.
        flipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });
        // From KitKat on, this reads the system feature; below it, only whether an "irda" service
        // exists, which initIrda relies on.
        hasConsumerIr = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getActivity().getSystemService("irda") != null;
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

        // Each code is converted once, here, so the device-dependent scaling is fixed when the
        // view is created, not on each click.
        codesByButtonId = new SparseArray<String>();
        codesByButtonId.put(R.id.powerOnOff, convertCodeToPattern("0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0039 0013 0039 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0358"));
        codesByButtonId.put(R.id.mute, convertCodeToPattern("0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0358"));
        codesByButtonId.put(R.id.buttonAV, convertCodeToPattern("0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0039 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0358"));

        codesByButtonId.put(R.id.button1, convertCodeToPattern("0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0358"));
        codesByButtonId.put(R.id.button2, convertCodeToPattern("0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0358"));
        codesByButtonId.put(R.id.button3, convertCodeToPattern("0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0358"));
        codesByButtonId.put(R.id.button4, convertCodeToPattern("0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0358"));
        codesByButtonId.put(R.id.button5, convertCodeToPattern("0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0358"));
        codesByButtonId.put(R.id.button6, convertCodeToPattern("0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0039 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0358"));
        codesByButtonId.put(R.id.button7, convertCodeToPattern("0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0013 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0358"));
        codesByButtonId.put(R.id.button8, convertCodeToPattern("0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0013 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0358"));
        codesByButtonId.put(R.id.button9, convertCodeToPattern("0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0039 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0358"));
        codesByButtonId.put(R.id.button0, convertCodeToPattern("0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0358"));
        codesByButtonId.put(R.id.volume_UP, convertCodeToPattern("0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0358"));
        codesByButtonId.put(R.id.volume_DOWN, convertCodeToPattern("0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0358"));
        codesByButtonId.put(R.id.channel_UP, convertCodeToPattern("0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0039 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0358"));
        codesByButtonId.put(R.id.channel_DOWN, convertCodeToPattern("0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0039 0013 0013 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0358"));
        codesByButtonId.put(R.id.menu_full, convertCodeToPattern("0000 006D 0000 0013 0130 0098 0013 0039 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0358"));

        // The IR service is chosen by API level to match the branch in onClick. The irda path is
        // only set up when the irda service is present.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            initConsumerIr();
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasConsumerIr)
            initIrda();

        return rootView;
    }

    /**
     * Only defers to the superclass.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
