/*
 * Turns button presses on a TV-remote screen into infrared signals. onCreateView inflates a
 * ViewFlipper layout, makes this fragment the click listener for each remote button, and builds a
 * SparseArray from view id to a pattern string that toTransmitPattern converts once from a
 * space-separated hex code. It also picks the sending path by SDK level: 19 and later go through
 * ConsumerIrManager, lower levels through a reflected write_irsend method on the "irda" system
 * service. onClick then looks up the clicked id and sends through the chosen path. The manager or
 * reflected method must be set up in onCreateView before any click can send.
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
 * Acts as the single click listener for every remote button, telling them apart only by view id in
 * onClick.
 */
public class IrRemoteFragment53 extends Fragment implements View.OnClickListener {

    /**
     * Inflated layout, kept so onCreateView can look up its buttons and the flipper.
     */
    View rootView;
    Button flipButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Clicks counted since the last analytics report; onClick resets it to 0 only on the SDK 19+
     * branch.
     */
    int clickCount;


    FirebaseAnalytics analytics;

    /**
     * View id to "frequency,duration,duration,...," text as produced by toTransmitPattern; filled
     * in onCreateView.
     */
    SparseArray<String> commandPatterns;

    /**
     * Boxed flag, null until onCreateView sets it, and unboxed by both send methods.
     */
    Boolean hasIrEmitter;
    /**
     * Set only when SDK is 19 or higher.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Set only below SDK 19 when the "irda" service exists; irsendMethod is looked up on its
     * runtime class.
     */
    Object irdaService;
    Method irsendMethod;

    /**
     * Sends the stored pattern for the clicked view through ConsumerIrManager. The first
     * comma-separated field is the carrier frequency and the rest are the durations passed to
     * transmit. Example: "38028,8892,4446," splits to three fields, giving frequency 38028 and the
     * int array {8892, 4446}. A view with no entry in commandPatterns, or a device without an
     * emitter, sends nothing.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitConsumerIr(View v) {
        String infraredPattern = commandPatterns.get(v.getId());
        String[] pattern;
        int[] firstGenPattern;
        int frequency;
        if(infraredPattern != null && hasIrEmitter) {
                // String.split drops the empty field after the trailing comma, so pattern.length
                // counts only real numbers.
                pattern = infraredPattern.split(",");
                // One slot fewer than the fields, because field 0 is the frequency, not a
                // duration.
                firstGenPattern = new int[pattern.length-1];
            // parseInt here is outside the try, so a non-numeric duration throws out of onClick
            // rather than being caught below.
            for (int i = 0; i < firstGenPattern.length; i++) {
                firstGenPattern[i] = Integer.parseInt(pattern[i + 1]);
                Log.d("PATTERN", pattern[i + 1]);
            }
            try {
                // A NumberFormatException from this parse is an IllegalArgumentException, so the
                // catch below also covers it.
                frequency = Integer.parseInt(pattern[0]);
                consumerIrManager.transmit(frequency, firstGenPattern);
                Log.d("FREQ", pattern[0]);
            } catch (IllegalArgumentException iae) {
                iae.printStackTrace();
            }
        }
    }
    /**
     * Passes the same comma-separated text, unchanged and as one String, to the reflected
     * write_irsend method. It does nothing when the id has no pattern or when initIrdaService
     * could not find the method and irsendMethod stayed null.
     */
    private void sendIrdaCommand(View v) {
        String irdaPattern = commandPatterns.get(v.getId());
        if(irdaPattern != null && hasIrEmitter && irsendMethod != null) {
            try {
                irsendMethod.invoke(irdaService, irdaPattern);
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
     * Converts a space-separated hex code into "frequency,d1,d2,...," text. The first word is
     * discarded, the second gives the carrier value, and words three and four are discarded. Each
     * remaining word is turned into a decimal duration scaled for the device. Input needs at least
     * four valid hex words: too few throws IndexOutOfBoundsException, and a bad word throws
     * NumberFormatException, both out of onCreateView.
     */
    protected String toTransmitPattern(String rawPattern) {

        // The list is copied into an ArrayList because the fixed-size list from Arrays.asList does
        // not support remove.
        List<String> list = new ArrayList<String>(Arrays.asList(rawPattern.split(" ")));
        list.remove(0);
        // After the first remove this is the second word. For "0000 006D ..." it is "006D", which
        // is 109.
        String freqW = list.remove(0);
        int frequency = Integer.parseInt(freqW, 16);
        // These two removes drop the third and fourth words ("0022 0002" or "0000 0024" in the
        // codes used here), so the list now starts at the first duration.
        list.remove(0);
        list.remove(0);

        // Each duration is rewritten in decimal. On SDK 19 before 4.4.3 (not HTC) it stays as a raw count, so
        // "0015" becomes 21. On 4.4.3 and later, or on HTC, the count is multiplied by
        // 26, so "0015" becomes 546. On other devices below 19 the words become raw counts
        // too.
        for (int i = 0; i < list.size(); i++) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16) * 26));
            } else {
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
            }
        }


        // Example for "006D": 109 * 0.241246 = 26.2958, and 1000000 / 26.2958 = 38028.9, which the
        // cast truncates to 38028. A "0000" word would make the divisor 0.0, the double result
        // Infinity, and the cast Integer.MAX_VALUE.
        int frequency1 = (int) (1000000 / (frequency * 0.241246));
        // Putting the frequency in front is what lets transmitConsumerIr read it as field 0.
        list.add(0, Integer.toString(frequency1));
        String txPattern = "";

        // Every entry, including the last, gets a trailing comma. On SDK 19 with 4.4.3 or later
        // the result begins "38028,8892,4446,546,1664,", from 0x156, 0xAB, 0x15 and 0x40 each
        // times 26.
        for (String bar : list) {
            txPattern += bar + ",";
        }
        return txPattern;
    }

    /**
     * Fetches the consumer IR system service. It needs the fragment attached, because
     * getActivity() is dereferenced.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIrManager() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrdaService() {
        // onCreateView calls this only when hasIrEmitter is true, which below SDK 19 means this
        // same lookup returned non-null, so getClass below has an object.
        irdaService = getActivity().getSystemService("irda");
        Class<?> c = irdaService.getClass();
        Class<?>[] params = new Class<?>[1];
        params[0] = String.class;
        try {
            // Looks for a public one-String-argument method named write_irsend on the service's
            // runtime class. If it is absent, the exception is printed and irsendMethod stays
            // null, which makes sendIrdaCommand skip every send.
            irsendMethod = c.getMethod("write_irsend", params);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }

    /**
     * Shared handler for the remote buttons; the flip button has its own listener and never
     * reaches here. The analytics count is kept only on the ConsumerIrManager path.
     */
    @Override
    public void onClick(View v) {
        // every seventh click is reported to analytics
        clickCount ++;
        // The branch repeats the one made in onCreateView, so each path uses only the object that
        // was initialised for it.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(v);
            // Example: the seventh click sends, then resets the counter to 0 and logs one event,
            // and the fourteenth click logs the next.
            if (clickCount == 7) {
                clickCount = 0;

                // The event carries a fixed group id and an item id made from the host activity's
                // local class name plus "_RC".
                Bundle interestBundle = new Bundle();
                interestBundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                interestBundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP,
                        interestBundle);
            }
        }else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below SDK 19 clickCount keeps growing and no event is logged.
            sendIrdaCommand(v);
        }
    }

    /**
     * Sets up the view, the click listeners, the pattern table and the sending path, in that
     * order, and returns the inflated layout. hasIrEmitter is computed before the send-path choice
     * below, which depends on it. The patterns are converted eagerly, so a malformed code fails
     * here rather than on a click.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        analytics = FirebaseAnalytics.getInstance(getContext());
        // Each new view starts counting analytics clicks from zero.
        clickCount = 0;


        //начало программы для переключения ViewFlipper
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both fades are loaded from the framework's built-in animations through the application
        // context.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        //устанавливаем ViewFlipper анимацию исчезновения и появления
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        //слушаем нажатие на кнопку
        flipButton.setOnClickListener(new View.OnClickListener() {

            // Only advances the flipper to its next child; no infrared is sent from this button.
            @Override
            public void onClick(View v) {
                //для переключения ViewFlipper используем метод
                viewFlipper.showNext();

            }
        });
        // выборка нажатий будет осуществляться с помощью OnClickListener.
        // Для каждой кнопки задаем обработчик, который вызывает отправку данных:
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


        // A new table is built each time the view is created. Each entry holds text that has
        // already been scaled for this device, so the send methods do no further conversion.
        commandPatterns = new SparseArray<String>();
        // toTransmitPattern discards words one, three and four. So the "0000 0024" and "0022 0002"
        // headers seen in these codes lead to the same output, and only the second word and the
        // durations matter.
        commandPatterns.put(R.id.powerOnOff, toTransmitPattern("0000 006D 0000 0024 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 04D8"));
        commandPatterns.put(R.id.mute, toTransmitPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
        commandPatterns.put(R.id.buttonAV, toTransmitPattern("0000 006D 0000 0024 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 05FD 0156 0055 0015 04D8"));
        commandPatterns.put(R.id.button1, toTransmitPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        commandPatterns.put(R.id.button2, toTransmitPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        commandPatterns.put(R.id.button3, toTransmitPattern("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4D"));
        commandPatterns.put(R.id.button4, toTransmitPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
        commandPatterns.put(R.id.button5, toTransmitPattern("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4D"));
        commandPatterns.put(R.id.button6, toTransmitPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        commandPatterns.put(R.id.button7, toTransmitPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0156 0055 0015 0E4E"));
        commandPatterns.put(R.id.button8, toTransmitPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        commandPatterns.put(R.id.button9, toTransmitPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
        commandPatterns.put(R.id.button0, toTransmitPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        commandPatterns.put(R.id.index, toTransmitPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        commandPatterns.put(R.id.Ch_list, toTransmitPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
        commandPatterns.put(R.id.volume_UP, toTransmitPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
        commandPatterns.put(R.id.volume_DOWN, toTransmitPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4D"));
        commandPatterns.put(R.id.channel_UP, toTransmitPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        commandPatterns.put(R.id.channel_DOWN, toTransmitPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4E"));
        commandPatterns.put(R.id.menu_full, toTransmitPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
        commandPatterns.put(R.id.Ok, toTransmitPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        commandPatterns.put(R.id.Ok_left, toTransmitPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
        commandPatterns.put(R.id.Ok_right, toTransmitPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        commandPatterns.put(R.id.Ok_Up, toTransmitPattern("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FE 0156 0055 0015 0E4D"));
        commandPatterns.put(R.id.OK_Down, toTransmitPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4D"));
        commandPatterns.put(R.id.red, toTransmitPattern("0000 006D 0000 0024 0157 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0157 0055 0015 04D8"));
        commandPatterns.put(R.id.green, toTransmitPattern("0000 006D 0000 0024 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 04D8"));
        commandPatterns.put(R.id.blue, toTransmitPattern("0000 006D 0000 0024 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 04D8"));
        commandPatterns.put(R.id.yellow, toTransmitPattern("0000 006D 0000 0024 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 04D8"));
        //используем метод определения SDK для выбора действия
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Only the manager is obtained here; whether the hardware exists is carried separately
            // in hasIrEmitter.
            initConsumerIrManager();
        } else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter){
            // The SDK check repeats the negation of the first branch, so this runs only below 19
            // with the "irda" service present.
            initIrdaService();
        }


        // Returned after commandPatterns is filled, so no listener can fire before its pattern
        // exists.
        return rootView;
    }



    /**
     * Only calls the base class. The manager, the reflected method and the patterns from
     * onCreateView are kept unchanged across pause and resume.
     */
    @Override
    public void onResume() {
        super.onResume();

    }
}
