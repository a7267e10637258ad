/*
 * Shows a remote-control screen whose buttons send infrared codes, plus a button that flips
 * between pages of the layout with fade animations. onCreateView inflates the layout and decides
 * whether an emitter is present. It turns each hard-coded hex code string into a comma-separated
 * pattern through buildPattern, keys it by button view id, and then prepares one of two senders
 * depending on the Android version. On KitKat and later, onClick goes to transmitPattern, which
 * parses the stored string and hands the frequency and durations to ConsumerIrManager. Below
 * KitKat it goes to sendViaIrda, which passes the whole string by reflection to the irda service's
 * write_irsend method. onCreateView must run before any click, since it sets the fields the click
 * path reads.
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
 * Registers itself as the click listener for every IR button, so a single onClick serves them all
 * and tells them apart only by view id.
 */
public class IrRemoteFragment18 extends Fragment implements View.OnClickListener {

    View rootView;
    Animation inAnimation, outAnimation;
    /**
     * Maps a button's view id to the string buildPattern produced: carrier frequency first, then
     * the durations, each followed by a comma. A button with no entry is ignored by both senders.
     */
    SparseArray<String> patternsByButtonId;
    /**
     * Boxed flag set once in onCreateView and unboxed in the senders' conditions, so it has to be
     * assigned before any click reaches them.
     */
    Boolean hasIrEmitter;
    // This API is not present in APIs < 19
    ConsumerIrManager consumerIrManager;
    // IRDA service used before KitKat
    Object irService;
    /**
     * write_irsend found on the irda service object by reflection; it stays null when the lookup
     * fails, which turns sendViaIrda into a no-op.
     */
    Method irdaWriteMethod;
    //animation
    ViewFlipper viewFlipper;
    Button flipButton;
    FirebaseAnalytics analytics;
    /**
     * Clicks since the last analytics event; reset to 0 in onCreateView and after each event on
     * KitKat and later.
     */
    int clickCount;

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View view) {
        // Looked up by the clicked view's id; null for a view that has no stored pattern.
        String stringPattern = patternsByButtonId.get(view.getId());
        if (stringPattern != null && hasIrEmitter) {
            // For example "38028,546,546," splits into three elements, because split drops the
            // trailing empty string left by the final comma.
            String[] arraySt = stringPattern.split(",");
            // One slot fewer than the split array, because element 0 is the frequency and the rest
            // are the durations in order.
            int[] pattern = new int[arraySt.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                // Durations are parsed back from the decimal strings buildPattern wrote, and each
                // one is logged under the PATTERN tag.
                pattern[i] = Integer.parseInt(arraySt[i + 1]);
                Log.d("PATTERN", arraySt[i + 1]);
            }
            try {
                // Frequency and durations go to the system service in one call. An
                // IllegalArgumentException from transmit is printed and the click is dropped;
                // other exceptions are not caught here.
                consumerIrManager.transmit(Integer.parseInt(arraySt[0]), pattern);
                Log.d("FREQ", arraySt[0]);
            } catch (IllegalArgumentException error) {
                error.printStackTrace();
            }
        }

    }

    private void sendViaIrda(View view) {
        String stringPattern = patternsByButtonId.get(view.getId());
        // Needs all three: a stored pattern, an emitter, and a write method found by initIrda.
        if (stringPattern != null && hasIrEmitter && irdaWriteMethod != null) {
            // The whole comma string, with the frequency and the trailing comma, is passed as the
            // single String argument. Each reflection failure is printed and the click is dropped.
            try {
                // irService and irdaWriteMethod come from initIrda, which onCreateView only calls
                // below KitKat when the irda service exists.
                irdaWriteMethod.invoke(irService, stringPattern);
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
     * Build pattern string from the given IR code
     *
     * @param irCode is a string of arrays represents hex digits of the IR pattern of the button
     * @return the IR pattern
     */

    protected String buildPattern(String irCode) {
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and the
        // removes and add below would throw UnsupportedOperationException on it. The input needs
        // at least four space-separated hex words, or remove(0) throws IndexOutOfBoundsException.
        List<String> irCodeParts = new ArrayList<>(Arrays.asList(irCode.split(" ")));
        //id code should be removed before calculating a pattern
        irCodeParts.remove(0);
        // The second word is the carrier value, read as hex: "006D" is 109. It is used after the
        // loop to compute Hz.
        int frequency = Integer.parseInt(irCodeParts.remove(0), 16);
        //the two burst pair counts are not needed
        irCodeParts.remove(0);
        irCodeParts.remove(0);
        // Each remaining hex word is replaced in place by a decimal string, and the branch decides
        // whether it is scaled by 26. Example: "0015" is 21, which becomes "546" when scaled and
        // "21" when not.
        for (int i = 0; i < irCodeParts.size(); i++) {

            // There are three cases. On KitKat before 4.4.3 on non-HTC devices each word becomes a
            // plain decimal count. On 4.4.3 and later, or on HTC, it becomes the count times 26.
            // On any other device below KitKat it becomes a plain decimal count.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.KITKAT || Build.VERSION.RELEASE.compareTo("4.4.3") >= 0 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {

                // Also reached below KitKat, since the outer test passes whenever SDK is not
                // KitKat; there only HTC devices get the scaling. The outer test compares release
                // strings lexicographically, so "4.4.2" and "4.4" fall below "4.4.3", while
                // "4.4.4" does not.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    // Example: "0157" is 343, stored as "8918".
                    irCodeParts.set(i, Integer.toString(Integer.parseInt(irCodeParts.get(i), 16) * 26));

                } else {
                    // Below KitKat on non-HTC devices the word keeps its plain decimal value.
                    irCodeParts.set(i, Integer.toString(Integer.parseInt(irCodeParts.get(i), 16)));
                }

            } else {

                // Same conversion as the unscaled branch above; the two branches differ only in
                // which devices reach them.
                irCodeParts.set(i, Integer.toString(Integer.parseInt(irCodeParts.get(i), 16)));

            }

        }
        //Prepend the carrier frequency in Hz
        irCodeParts.add(0, Integer.toString((int) (1000000d / (frequency * 0.241246))));

        // The value prepended above is 1000000 / (frequency * 0.241246), truncated to int. For 109
        // that is 1000000 / 26.2958 ≈ 38028.9, giving "38028". A carrier word of 0 divides by 0.0
        // and gives Infinity, which the int cast turns into Integer.MAX_VALUE.
        String resultStr = "";
        // Every element, the last included, gets a trailing comma, as in "38028,546,8918,".
        // transmitPattern relies on split dropping the trailing empty piece.
        for (String aString : irCodeParts) {
            resultStr += aString + ",";
        }
        return resultStr;
    }


    /*Obtain the ConsumerIrManager used on Android 4.4 and later */

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Called from onCreateView only on KitKat and later. The fragment must be attached, since
        // getActivity supplies the system service.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }


    /*Initialize service to work with IRDA transmitters on Android versions lower than KitKat */

    public void initIrda() {
        // The service's type is not known at compile time, so its write method is found by
        // reflection on the runtime class.
        irService = getActivity().getSystemService("irda");
        Class<?> cl = irService.getClass();
        Class<?>[] paramTypes = new Class<?>[1];
        paramTypes[0] = String.class;
        try {
            // getMethod finds only public methods, inherited ones included, and here asks for one
            // taking a single String. When none exists the exception is printed and
            // irdaWriteMethod keeps its previous value, which is null on a first call.
            irdaWriteMethod = cl.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }


    /**
     * Called for each remote button: sends the pattern of the clicked button
     * and logs an analytics event on every seventh click.
     */
    @Override
    public void onClick(View v) {
        // Incremented on every click on any Android version. The reset and event below happen only
        // on KitKat and later, so below KitKat the count just keeps growing.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitPattern(v);
            // An equality test, so the event fires on clicks 7, 14, 21 and so on, because the
            // counter returns to 0 each time.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bndl = new Bundle();
                bndl.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the activity's class name relative to the package, with "_RC_2"
                // appended.
                bndl.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC_2");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bndl);
            }


        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // The else-if condition is the exact complement of the first test, so each click takes
            // exactly one of the two paths.
            sendViaIrda(v);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Inflated without attaching to container, because the view is returned to the caller at
        // the end of this method.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Restarts the analytics count whenever the view is recreated.
        clickCount = 0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        // Both fade animations are loaded through the application context and play on every page
        // flip.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_out);
        viewFlipper.setInAnimation(inAnimation);
        viewFlipper.setOutAnimation(outAnimation);
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showNext wraps back to the first page after the last one.
                viewFlipper.showNext();
            }
        });

        // On KitKat and later the package manager's consumer IR feature decides; below it, the
        // mere presence of the irda system service decides. The result gates both senders and also
        // whether initIrda runs.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;
        /*This part  of the code is responsible for listening to the buttons and events from them */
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
        /*Each button receives the IR pattern and frequency */
        patternsByButtonId = new SparseArray<>();
        // Each hex code is converted once here, at view creation, so the version and manufacturer
        // checks in buildPattern run only then and not per click.
        patternsByButtonId.put(R.id.powerOnOff, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.mute, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 067A 0155 0055 0015 0E4A"));
        patternsByButtonId.put(R.id.buttonAV, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.button1, buildPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 067B 0155 0055 0015 0E4A"));
        patternsByButtonId.put(R.id.button2, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 067A 0155 0055 0015 0E4B"));
        patternsByButtonId.put(R.id.button3, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 067A 0155 0055 0015 0E4A"));
        patternsByButtonId.put(R.id.button4, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 067B 0155 0055 0015 0E4A"));
        patternsByButtonId.put(R.id.button5, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 067A 0155 0055 0015 0E4A"));
        patternsByButtonId.put(R.id.button6, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 067A 0155 0055 0015 0E4A"));
        patternsByButtonId.put(R.id.button7, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 067A 0155 0055 0015 0E4A"));
        patternsByButtonId.put(R.id.button8, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 067A 0155 0055 0015 0E4A"));
        patternsByButtonId.put(R.id.button9, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 067A 0155 0055 0015 0E4A"));
        patternsByButtonId.put(R.id.button0, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 067A 0155 0055 0015 0E4A"));
        patternsByButtonId.put(R.id.index, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 067B 0155 0055 0015 0E4A"));
        patternsByButtonId.put(R.id.Ch_list, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.volume_UP, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 067A 0155 0055 0015 0E4A"));
        patternsByButtonId.put(R.id.volume_DOWN, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 067A 0155 0055 0015 0E4A"));
        patternsByButtonId.put(R.id.channel_UP, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 067A 0155 0055 0015 0E4A"));
        patternsByButtonId.put(R.id.channel_DOWN, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 067A 0155 0055 0015 0E4A"));
        patternsByButtonId.put(R.id.menu_full, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 067A 0155 0055 0015 0E4B"));
        patternsByButtonId.put(R.id.Ok, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 067B 0155 0055 0015 0E4A"));
        patternsByButtonId.put(R.id.Ok_left, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 067A 0155 0055 0015 0E4A"));
        patternsByButtonId.put(R.id.Ok_right, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 067A 0155 0055 0015 0E4A"));
        patternsByButtonId.put(R.id.Ok_Up, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 067A 0155 0055 0015 0E4A"));
        patternsByButtonId.put(R.id.OK_Down, buildPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 067B 0155 0055 0015 0E4A"));

        // The colour keys follow the same format; their stored strings are read by whichever
        // sender onClick picks.
        patternsByButtonId.put(R.id.red, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(R.id.green, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 067A 0155 0055 0015 0E4A"));
        patternsByButtonId.put(R.id.blue, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 067A 0155 0055 0015 0E4A"));
        patternsByButtonId.put(R.id.yellow, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        /*Determine which method to work */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Runs after the patterns are stored. On KitKat and later this always runs, even
            // without an emitter, but transmitPattern then does nothing because hasIrEmitter is
            // false.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            // Skipped when no irda service exists, which leaves irService and irdaWriteMethod
            // null. sendViaIrda then returns before using them, because it checks hasIrEmitter
            // first.
            initIrda();
        }
        // Returns the view inflated above, holding the flipper and every IR button wired in this
        // method.
        return rootView;
    }

    @Override
    public void onResume() {
        // Nothing beyond the superclass happens here. All IR setup stays in onCreateView and is
        // not redone on resume.
        super.onResume();


    }


}
