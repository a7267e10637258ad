/*
 * Builds a remote-control screen inside a ViewFlipper and sends an infrared signal for each remote
 * button that is pressed. When the view is created, each button's Pronto-style hex string is
 * converted once by toPulsePattern into a comma-separated frequency-plus-durations string and
 * cached in buttonPatterns under the button's view id. Clicks go through onClick, which takes the
 * ConsumerIrManager path on KitKat and later, or the reflective "irda" service path below it. The
 * matching init method, run at the end of onCreateView, therefore has to have set its service
 * before any send. On the newer path, every seventh click also logs an analytics event.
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
 * Acts as the single click listener for the remote buttons, so one onClick dispatches by view id
 * through buttonPatterns; the flipper button instead gets a separate anonymous listener.
 */
public class RemoteControlFragment2 extends Fragment implements View.OnClickListener {

    /**
     * Holds the remote's pages; flipperButton moves it forward one page at a time, with fade
     * animations.
     */
    ViewFlipper viewFlipper;

    /**
     * The inflated layout, from which onCreateView looks up each button before returning it.
     */
    View rootView;

    /**
     * Advances viewFlipper to its next page; it sends no infrared code.
     */
    Button flipperButton;
    /**
     * Both animations come from the platform fade resources and are set on viewFlipper as its in
     * and out animations.
     */
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    /**
     * Set by initConsumerIr on KitKat and later and used only by transmitConsumerIr, so it stays
     * null below KitKat.
     */
    ConsumerIrManager irManager;
    /**
     * Set by initIrda below KitKat when an emitter was found; it is the target object for the
     * reflective irsendMethod call.
     */
    Object irdaService;
    /**
     * Stays null if the irda service has no public write_irsend(String) method, in which case
     * sendIrdaCommand does nothing.
     */
    Method irsendMethod;

    /**
     * Both send methods unbox this Boolean, so it has to be assigned before a click arrives;
     * onCreateView assigns it before returning the view.
     */
    Boolean hasIrEmitter;

    /**
     * Maps a button's view id to its converted string: the carrier frequency first, then the
     * durations, all comma-separated with a trailing comma. An id with no entry gives null and
     * sends nothing.
     */
    SparseArray<String> buttonPatterns;

    /**
     * Clicks since the last analytics event; reset to 0 in onCreateView and after each seventh
     * click on KitKat and later.
     */
    int clickCount;

    /**
     * Obtained in onCreateView; onClick can only run once that view exists, so it is set by then.
     */
    FirebaseAnalytics analytics;

    /**
     * Looks up the clicked view's cached pattern and hands it to ConsumerIrManager; it does
     * nothing when the id has no pattern or no emitter was detected.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitConsumerIr(View v) {

        String pattern = buttonPatterns.get(v.getId());

        // Relies on irManager from initConsumerIr, which onCreateView calls on KitKat and later,
        // the only case in which onClick reaches this method.
        if (pattern != null && hasIrEmitter) {

            // The trailing comma left by toPulsePattern yields no empty last element, because
            // String.split drops trailing empty strings; for example "38028,8892,4446," splits
            // into three values.
            String[] irValues = pattern.split(",");

            // Index 0 holds the frequency, so the pulse array is one element shorter than the
            // split result; with the example above it holds 8892 and 4446.
            int[] pulsePattern = new int[irValues.length - 1];

            for (int i = 0; i < pulsePattern.length; i++) {
                // The durations are already decimal strings; a malformed one would throw
                // NumberFormatException here, outside the try block.
                pulsePattern[i] = Integer.parseInt(irValues[i + 1]);
                Log.d("PATTERN", irValues[i + 1]);
            }

            try {

                // The frequency is parsed inside the try. A bad number throws
                // NumberFormatException, which is a subclass of IllegalArgumentException, so it is
                // caught together with any IllegalArgumentException from transmit itself.
                irManager.transmit(Integer.parseInt(irValues[0]), pulsePattern);
                Log.d("FREQ", irValues[0]);
            } catch (IllegalArgumentException e) {

                // A failure is only printed; the click has no other visible effect.
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
        }
    }

    /**
     * Send path below KitKat: passes the stored pattern string unchanged to write_irsend on the
     * irda service object through reflection.
     */
    private void sendIrdaCommand(View v) {

        String hexPattern = buttonPatterns.get(v.getId());

        // Requires irsendMethod from initIrda; if that lookup failed, this check skips the send.
        if (hexPattern != null && hasIrEmitter && irsendMethod != null) {

            try {

                // Method.invoke wraps any exception thrown inside write_irsend in an
                // InvocationTargetException; all three failure kinds below are only printed.
                irsendMethod.invoke(irdaService, hexPattern);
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
     * Converts a space-separated hex string into the comma-separated decimal form stored in
     * buttonPatterns. The first word is dropped, the second becomes the carrier frequency, and the
     * third and fourth are dropped. Each remaining word becomes a decimal duration, multiplied by
     * 26 on the branches chosen below. The frequency is then put in front, and every value is
     * followed by a comma. The input needs at least four words, because four are removed without
     * checks, and a word that is not hex throws NumberFormatException.
     */
    protected String toPulsePattern(String hexIr) {

        // Converts Non-Standard IR Data into usable Pulse Patterns
        List<String> irCode = new ArrayList<String>(Arrays.asList(hexIr.split(" ")));

        // Removing index 0 shifts the list left, so each remove(0) takes the next leading word.
        irCode.remove(0);

        // Pronto frequency word to carrier frequency in Hz
        int freq = Integer.parseInt(irCode.remove(0), 16);
        // For the word 006D used by the strings here: 0x6D is 109, 109 * 0.241246 is about
        // 26.2958, and 1E06 divided by that is about 38028.87, which the cast truncates to 38028.
        int calc = (int) (1E06 / (freq * 0.241246));

        // These two words are discarded without being read, whatever their values.
        irCode.remove(0);
        irCode.remove(0);

        // The branch is tested for every word but depends only on build constants, so all words in
        // one call take the same branch.
        for (int i = 0; i < irCode.size(); i++) {

            // On SDK 19 before 4.4.3 (not HTC), each word only changes from hex to decimal, so
            // 0x0015 becomes "21".
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // RELEASE is compared as a string, so "4.4.2" and also "4.4" sort before "4.4.3"
                // and land here, while "4.4.4" does not.
                irCode.set(i, Integer.toString(Integer.parseInt(irCode.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Reached on KitKat from 4.4.3 up, on later releases, and on HTC devices at any
                // level; for example word 0015 is 21 in decimal and becomes "546", and 0156
                // becomes 342 * 26 = "8892".
                irCode.set(i, Integer.toString(Integer.parseInt(irCode.get(i), 16) * 26));
            } else {
                // On devices below 19 that are not HTC, the words only change from hex to decimal.
                irCode.set(i, Integer.toString(Integer.parseInt(irCode.get(i), 16)));
            }
        }

        // The frequency is put in front only after the loop, so it is never scaled along with the
        // durations.
        irCode.add(0, Integer.toString(calc));

        String irString = "";

        for (String p : irCode) {

            // Every value, including the last, gets a comma after it; transmitConsumerIr relies on
            // String.split dropping the empty piece that follows.
            irString += p + ",";
        }

        return irString;
    }

    /**
     * Fetches the platform infrared service into irManager; it needs getActivity() to be non-null,
     * which holds while onCreateView calls it.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {

        irManager = (ConsumerIrManager) getActivity().getSystemService(getActivity().CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up the system service registered as "irda" and, by reflection, its
     * write_irsend(String) method, storing both for sendIrdaCommand.
     */
    public void initIrda() {

        Class<?> irdaClass;
        Class<?>[] classParams;

        // onCreateView calls this only when the same lookup returned non-null there, so getClass
        // below has an object to work on.
        irdaService = getActivity().getSystemService("irda");

        irdaClass = irdaService.getClass();
        classParams = new Class<?>[1];
        classParams[0] = String.class;

        try {

            // getMethod finds only public methods, inherited ones included; on failure
            // irsendMethod stays null and later sends are skipped.
            irsendMethod = irdaClass.getMethod("write_irsend", classParams);
        } catch (NoSuchMethodException e) {

            e.printStackTrace();
        }
    }

    /**
     * Routes each remote button by API level: KitKat and later go through ConsumerIrManager,
     * earlier levels through the reflective irda call.
     */
    @Override
    public void onClick(View v) {
        // The count rises on every click, but only the KitKat-and-later branch checks and resets
        // it, so below KitKat it never leads to an event.
        clickCount ++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(v);
            // On this path every seventh click logs one event and then the count restarts; for
            // example clicks 7, 14 and 21 each log once.
            if (clickCount == 7){
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the hosting activity's local class name with "_RC" appended.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName()+"_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);

            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrdaCommand(v);
        }
    }

    /**
     * Inflates the layout, wires the flipper and the remote buttons, detects the emitter and
     * converts all patterns. Last, it initializes the send service that onClick will use at this
     * API level.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        analytics = FirebaseAnalytics.getInstance(getContext());
        // Resetting here means a newly created view starts counting toward the next event from
        // zero.
        clickCount = 0;

        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);

        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        // Loaded with the application context rather than the activity.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        // Set before any showNext call, so the very first page change already fades.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // This listener is separate from onClick, so flipping pages never looks up buttonPatterns
        // or sends a signal.
        flipperButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                viewFlipper.showNext();
            }
        });

        // On KitKat and later the emitter is detected through the consumer IR system feature;
        // below that, by whether an "irda" system service exists at all.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getActivity().getSystemService("irda") != null;

        // Each remote button uses this fragment as its listener; the id of the clicked view then
        // selects its pattern in buttonPatterns.
        Button muteButton = (Button) rootView.findViewById(R.id.mute);
        muteButton.setOnClickListener(this);
        Button onButton = (Button) rootView.findViewById(R.id.powerOnOff);
        onButton.setOnClickListener(this);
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
        Button indexButton = (Button) rootView.findViewById(R.id.index);
        indexButton.setOnClickListener(this);
        Button Ch_list = (Button) rootView.findViewById(R.id.Ch_list);
        Ch_list.setOnClickListener(this);
        Button Ok_Up = (Button) rootView.findViewById(R.id.Ok_Up);
        Ok_Up.setOnClickListener(this);
        Button volumeUP = (Button) rootView.findViewById(R.id.volume_UP);
        volumeUP.setOnClickListener(this);
        Button channelUp = (Button) rootView.findViewById(R.id.channel_UP);
        channelUp.setOnClickListener(this);
        Button Ok_left = (Button) rootView.findViewById(R.id.Ok_left);
        Ok_left.setOnClickListener(this);
        Button button_Ok = (Button) rootView.findViewById(R.id.Ok);
        button_Ok.setOnClickListener(this);
        Button Ok_right = (Button) rootView.findViewById(R.id.Ok_right);
        Ok_right.setOnClickListener(this);
        Button volume_DOWN = (Button) rootView.findViewById(R.id.volume_DOWN);
        volume_DOWN.setOnClickListener(this);
        Button channel_DOWN = (Button) rootView.findViewById(R.id.channel_DOWN);
        channel_DOWN.setOnClickListener(this);
        Button OK_Down = (Button) rootView.findViewById(R.id.OK_Down);
        OK_Down.setOnClickListener(this);
        Button menu_full = (Button) rootView.findViewById(R.id.menu_full);
        menu_full.setOnClickListener(this);
        Button red = (Button) rootView.findViewById(R.id.red);
        red.setOnClickListener(this);
        Button green = (Button) rootView.findViewById(R.id.green);
        green.setOnClickListener(this);
        Button blue = (Button) rootView.findViewById(R.id.blue);
        blue.setOnClickListener(this);
        Button yellow = (Button) rootView.findViewById(R.id.yellow);
        yellow.setOnClickListener(this);

        // Filled after the listeners are attached, but clicks arrive only after the view has been
        // returned and shown, so the map is complete by then.
        buttonPatterns = new SparseArray<String>();

        // Each string is converted once here, at view creation, so the device checks in
        // toPulsePattern run once per view and clicks reuse the cached result.
        buttonPatterns.put(R.id.powerOnOff, toPulsePattern(
                "0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 "+
                        "0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 "+
                        "0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F "+
                        "0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 04D8"));

        buttonPatterns.put(R.id.mute, toPulsePattern(
                "0000 006D 0000 0024 0156 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 "+
                        "0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 "+
                        "0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 "+
                        "0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 04D8"));

        buttonPatterns.put(R.id.buttonAV, toPulsePattern(
                "0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 "+
                        "0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F "+
                        "0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 "+
                        "0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 04D8"));

        buttonPatterns.put(R.id.button1, toPulsePattern(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 "+
                        "0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F "+
                        "0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 "+
                        "0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));

        buttonPatterns.put(R.id.button2, toPulsePattern(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 "+
                        "0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 "+
                        "0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 "+
                        "0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));

        buttonPatterns.put(R.id.button3, toPulsePattern(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 "+
                        "0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 "+
                        "0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 "+
                        "0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));

        buttonPatterns.put(R.id.button4, toPulsePattern(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 "+
                        "0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 "+
                        "0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 "+
                        "0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));

        buttonPatterns.put(R.id.button5, toPulsePattern(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 "+
                        "0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 "+
                        "0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F "+
                        "0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));

        buttonPatterns.put(R.id.button6, toPulsePattern(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 "+
                        "0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 "+
                        "0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 "+
                        "0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4F"));

        buttonPatterns.put(R.id.button7, toPulsePattern(
                "0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 "+
                        "0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 "+
                        "0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 "+
                        "0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FE 0156 0055 0015 0E4F"));

        buttonPatterns.put(R.id.button8, toPulsePattern(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 "+
                        "0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 "+
                        "0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F "+
                        "0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FE 0156 0055 0015 0E4F"));

        buttonPatterns.put(R.id.button9, toPulsePattern(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 "+
                        "0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F "+
                        "0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F "+
                        "0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4F"));

        buttonPatterns.put(R.id.button0, toPulsePattern(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 "+
                        "0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 "+
                        "0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F "+
                        "0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4F"));

        buttonPatterns.put(R.id.index, toPulsePattern(
                "0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 "+
                        "0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 "+
                        "0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 "+
                        "0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4F"));

        buttonPatterns.put(R.id.Ch_list, toPulsePattern(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 "+
                        "0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 "+
                        "0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 "+
                        "0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4F"));

        buttonPatterns.put(R.id.volume_UP, toPulsePattern(
                "0000 006D 0000 0024 0157 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 "+
                        "0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 "+
                        "0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 "+
                        "0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0157 0055 0015 04D8"));

        buttonPatterns.put(R.id.volume_DOWN, toPulsePattern(
                "0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 "+
                        "0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 "+
                        "0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 "+
                        "0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 04D8"));

        buttonPatterns.put(R.id.channel_UP, toPulsePattern(
                "0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 "+
                        "0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 "+
                        "0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 "+
                        "0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4F"));

        buttonPatterns.put(R.id.channel_DOWN, toPulsePattern(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 "+
                        "0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 "+
                        "0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 "+
                        "0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4F"));

        buttonPatterns.put(R.id.menu_full, toPulsePattern(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 "+
                        "0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F "+
                        "0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 "+
                        "0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));

        buttonPatterns.put(R.id.Ok, toPulsePattern(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 "+
                        "0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 "+
                        "0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 "+
                        "0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));

        buttonPatterns.put(R.id.Ok_left, toPulsePattern(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 "+
                        "0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 "+
                        "0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 "+
                        "0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));

        buttonPatterns.put(R.id.Ok_right, toPulsePattern(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 "+
                        "0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 "+
                        "0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 "+
                        "0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));

        buttonPatterns.put(R.id.Ok_Up, toPulsePattern(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 "+
                        "0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F "+
                        "0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F "+
                        "0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));

        buttonPatterns.put(R.id.OK_Down, toPulsePattern(
                "0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 "+
                        "0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 "+
                        "0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 "+
                        "0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));

        buttonPatterns.put(R.id.red, toPulsePattern(
                "0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 "+
                        "0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 "+
                        "0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 "+
                        "0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 04D8"));

        buttonPatterns.put(R.id.green, toPulsePattern(
                "0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 "+
                        "0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 "+
                        "0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 "+
                        "0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 04D8"));

        buttonPatterns.put(R.id.blue, toPulsePattern(
                "0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 "+
                        "0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 "+
                        "0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 "+
                        "0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 04D8"));

        buttonPatterns.put(R.id.yellow, toPulsePattern(
                "0000 006D 0000 0024 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 "+
                        "0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 "+
                        "0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 "+
                        "0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FD 0157 0055 0015 04D8"));

        // At most one of the two services is initialized; below KitKat without an emitter neither
        // is, and sendIrdaCommand then returns early because hasIrEmitter is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            initConsumerIr();

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {

            initIrda();
        }
        return rootView;
    }

    /**
     * Adds nothing to the base behaviour; no state is refreshed when the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();

    }
}
