/*
 * Shows a TV remote whose buttons send infrared codes, with a second panel of views that a
 * separate button flips through. onCreateView builds the layout, decides whether the device can
 * send IR, converts each button's Pronto hex code into a "frequency,duration,..." string with
 * encodePattern, stores it under the button's view id, and then prepares the IR path for the API
 * level. On KitKat and later, onClick sends the stored string through ConsumerIrManager and logs
 * an analytics event on every seventh click. Below KitKat, it passes the string to a
 * "write_irsend" method on the "irda" system service, which was found by reflection.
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
 * The click handlers read state that onCreateView fills in: irPatterns, hasConsumerIr, and either
 * consumerIrManager or the irda pair. Buttons can only be clicked once that method has set their
 * listeners, so that state is in place by then.
 */
public class IrRemoteFragment5 extends Fragment implements View.OnClickListener {

    View rootView;
    /**
     * Maps a button's view id to the string encodePattern made for it, such as "41451,416,416,",
     * with the carrier frequency first and then the durations.
     */
    SparseArray<String> irPatterns;
    ConsumerIrManager consumerIrManager;
    /**
     * Below KitKat, holds the object returned for the "irda" system service, and irWriteMethod
     * holds its one-argument String method "write_irsend". Both stay null on KitKat and later.
     */
    Object irdaService;
    Method irWriteMethod;
    /**
     * Boxed flag set in onCreateView. From KitKat on, it records the consumer IR system feature;
     * below KitKat, it records whether the "irda" service exists. The handlers unbox it, so it
     * must be set before any click.
     */
    Boolean hasConsumerIr;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    ViewFlipper viewFlipper;
    Button flipperButton;
    /**
     * Counts IR button clicks. The KitKat branch of onClick resets it to zero each time it reaches
     * 7.
     */
    int clickCount;
    FirebaseAnalytics analytics;

    /**
     * Looks up the clicked button's stored string and sends it through consumerIrManager. It does
     * nothing when the id has no entry or hasConsumerIr is false.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View v) {
        String pattern = irPatterns.get(v.getId());
        if (pattern != null && hasConsumerIr) {
            // encodePattern ends the string with a comma, and String.split drops trailing empty
            // strings. For example, "41451,416,416," splits into three parts, not four.
            String[] irData = pattern.split(",");
            // Index 0 is the frequency, so the durations array is one shorter. Each part is read
            // from i + 1.
            int[] pat = new int[irData.length - 1];
            for (int i = 0; i < pat.length; i++) {
                pat[i] = Integer.parseInt(irData[i + 1]);
                Log.d("PATTERN", irData[i + 1]);
            }
            try {
                // ConsumerIrManager.transmit takes the carrier frequency in hertz and the array of
                // durations. An IllegalArgumentException from it, or from parsing the frequency,
                // is printed and the key press is dropped.
                consumerIrManager.transmit(Integer.parseInt(irData[0]), pat);
                Log.d("FREQ", irData[0]);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        } else {
            if (!hasConsumerIr) {
            }
        }
    }

    /**
     * The pre-KitKat send path. It passes the whole encoded string, trailing comma included, to
     * the reflected method, without splitting it. It needs a stored pattern, hasConsumerIr, and a
     * method that initIrda found.
     */
    private void sendIrdaCommand(View v) {
        String pattern = irPatterns.get(v.getId());
        if (pattern != null && hasConsumerIr && irWriteMethod != null) {
            try {
                // irWriteMethod and irdaService come from initIrda. That runs only when
                // hasConsumerIr is true, and this branch is entered only when the method was found.
                irWriteMethod.invoke(irdaService, pattern);

            } catch (IllegalArgumentException e) {
                // All three reflection failures are only printed, so a failed send leaves the
                // fragment working and the button does nothing.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

        } else {
            if (!hasConsumerIr) {
            }
        }
    }

    // Converts a Pronto hex code into "frequency,duration,duration,...," form.
    protected String encodePattern(String rawPattern) {
        // Splits on single spaces, so the input must separate its hex words with exactly one
        // space. A double space makes an empty token, and parseInt then throws
        // NumberFormatException.
        String[] numbers = rawPattern.split(" ");
        List<String> freqPattern = new ArrayList<String>(Arrays.asList(numbers));

        // The first word is dropped, the second becomes the frequency, and the third and fourth
        // are dropped. Only the words from the fifth on are converted as durations.
        freqPattern.remove(0); // get rid of first number
        double pulseLength = 0.241246;
        int freq = Integer.parseInt(freqPattern.remove(0), 16);
        // The division is done in double and then truncated. For example, a word of "0064" is 100,
        // and 1000000 / (100 * 0.241246) ≈ 41451.46, which becomes 41451. A word of "0000" gives
        // an infinite quotient, which the cast turns into Integer.MAX_VALUE.
        freq = (int) (1000000 / (freq * pulseLength));
        freqPattern.remove(0); // get rid of second number
        freqPattern.remove(0); // get rid of third number

        // Each later word is replaced in place by a decimal string, so the list keeps its length.
        // Only the scaling depends on the device, and the branch chosen is the same for every
        // word.
        for (int i = 0; i < freqPattern.size(); i++) {
            // On KitKat before 4.4.3 (not HTC), the hex word is written out as its decimal count with no
            // scaling. Example: "0010" becomes "16".
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                freqPattern.set(i, Integer.toString(Integer.parseInt(freqPattern.get(i), 16)));

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                freqPattern.set(i, Integer.toString(Integer.parseInt(freqPattern.get(i), 16) * 26));

            } else {
                freqPattern.set(i, Integer.toString(Integer.parseInt(freqPattern.get(i), 16)));
            }
        }
        // Puts the frequency back at the front, so index 0 holds the frequency that
        // transmitPattern and the irda method read first.
        freqPattern.add(0, Integer.toString(freq));
        String pattern = "";

        // Every value, including the last one, is followed by a comma. For example, [41451, 416,
        // 416] becomes "41451,416,416,".
        for (String s : freqPattern) {
            pattern += s + ",";
        }
        return pattern;
    }

    /**
     * Fetches the consumer IR system service from the host activity. It needs the fragment to be
     * attached, and onCreateView calls it only on KitKat and later.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }


    /**
     * Gets the "irda" system service and looks up its public write_irsend(String) method by
     * reflection. If the method is missing, the exception is printed and irWriteMethod stays null,
     * which makes sendIrdaCommand do nothing. getClass needs a non-null service, and the caller
     * guarantees that by checking hasConsumerIr first.
     */
    public void initIrda() {

        irdaService = getActivity().getSystemService("irda");

        Class irdaClass = irdaService.getClass();

            try {
                Class partypes[] = new Class[1];
                partypes[0] = String.class;
                irWriteMethod = irdaClass.getMethod("write_irsend", partypes);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }


    }

    /**
     * Shared handler for all 29 IR buttons. It tells them apart only by the view id that the send
     * methods look up in irPatterns. clickCount goes up on every click on both paths, but it is
     * reset only on the KitKat path.
     */
    @Override
    public void onClick(View v) {

        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitPattern(v);

            // Every seventh click logs one "join_group" event and starts the count again. For
            // example, clicks 7 and 14 log, and clicks 1 to 6 do not.
            if(clickCount == 7){
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                // The item id is the host activity's local class name with "_RC" added, so each
                // hosting activity reports under its own id.
                params.putString("item_id", getActivity().getLocalClassName()+"_RC");
                analytics.logEvent("join_group", params);

            }

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrdaCommand(v);
        }
    }

    /**
     * Builds the view in a fixed order: layout and analytics, then the flipper, then the IR
     * capability flag, button listeners, encoded patterns, and finally the setup for the
     * platform's IR path. Everything is done before the view is returned, so no click can arrive
     * while irPatterns is still empty.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;

        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);

        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        // The fade-in and fade-out animations are loaded from the application context and attached
        // to the flipper, so every showNext cross-fades between children.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // The flipper button has its own listener, so its clicks do not touch clickCount or IR
        // sending.
        flipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });


        // The feature check runs from KitKat on. Below KitKat the irda service's presence decides
        // whether the reflected irda service is touched.
        hasConsumerIr = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().
                getApplicationContext().getPackageManager().
                hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;

        // Each of these buttons gets an entry in irPatterns below under the same view id. The
        // local variable names are used only to set the listeners.
        Button powerOnOff = (Button) rootView.findViewById(R.id.powerOnOff);
        Button mute = (Button) rootView.findViewById(R.id.mute);
        Button buttonAV = (Button) rootView.findViewById(R.id.buttonAV);
        Button button0 = (Button) rootView.findViewById(R.id.button0);
        Button button1 = (Button) rootView.findViewById(R.id.button1);
        Button button2 = (Button) rootView.findViewById(R.id.button2);
        Button button3 = (Button) rootView.findViewById(R.id.button3);
        Button button4 = (Button) rootView.findViewById(R.id.button4);
        Button button5 = (Button) rootView.findViewById(R.id.button5);
        Button button6 = (Button) rootView.findViewById(R.id.button6);
        Button button7 = (Button) rootView.findViewById(R.id.button7);
        Button button8 = (Button) rootView.findViewById(R.id.button8);
        Button button9 = (Button) rootView.findViewById(R.id.button9);
        Button index = (Button) rootView.findViewById(R.id.index);
        Button cahnnelList = (Button) rootView.findViewById(R.id.Ch_list);
        Button youTube = (Button) rootView.findViewById(R.id.Ok_Up);
        Button volUp = (Button) rootView.findViewById(R.id.volume_UP);
        Button chUp = (Button) rootView.findViewById(R.id.channel_UP);
        Button gOOgleP = (Button) rootView.findViewById(R.id.Ok_left);
        Button ok = (Button) rootView.findViewById(R.id.Ok);
        Button more = (Button) rootView.findViewById(R.id.Ok_right);
        Button volDown = (Button) rootView.findViewById(R.id.volume_DOWN);
        Button chDown = (Button) rootView.findViewById(R.id.channel_DOWN);
        Button ntFlx = (Button) rootView.findViewById(R.id.OK_Down);
        Button fullMenu = (Button) rootView.findViewById(R.id.menu_full);
        Button red = (Button) rootView.findViewById(R.id.red);
        Button green = (Button) rootView.findViewById(R.id.green);
        Button blue = (Button) rootView.findViewById(R.id.blue);
        Button yellow = (Button) rootView.findViewById(R.id.yellow);

        // Every listener is this fragment, so all of these buttons go through onClick and are told
        // apart by view id.
        mute.setOnClickListener(this);
        powerOnOff.setOnClickListener(this);
        buttonAV.setOnClickListener(this);
        button0.setOnClickListener(this);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        button4.setOnClickListener(this);
        button5.setOnClickListener(this);
        button6.setOnClickListener(this);
        button7.setOnClickListener(this);
        button8.setOnClickListener(this);
        button9.setOnClickListener(this);
        index.setOnClickListener(this);
        cahnnelList.setOnClickListener(this);
        youTube.setOnClickListener(this);
        volUp.setOnClickListener(this);
        chUp.setOnClickListener(this);
        gOOgleP.setOnClickListener(this);
        ok.setOnClickListener(this);
        more.setOnClickListener(this);
        volDown.setOnClickListener(this);
        chDown.setOnClickListener(this);
        ntFlx.setOnClickListener(this);
        fullMenu.setOnClickListener(this);
        red.setOnClickListener(this);
        green.setOnClickListener(this);
        blue.setOnClickListener(this);
        yellow.setOnClickListener(this);

        // A new map is created on every onCreateView, and all codes are encoded again. The scaling
        // chosen in encodePattern for the current device is built into the stored strings.
        irPatterns = new SparseArray<String>();
        irPatterns.put(R.id.powerOnOff, encodePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0672 0155 0055 0016 0672"));
        irPatterns.put(R.id.mute, encodePattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0672 0155 0055 0016 0E39"));
        irPatterns.put(R.id.buttonAV, encodePattern("0000 006D 0022 0002 0155 00AC 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0672 0155 0055 0016 0672"));
        irPatterns.put(R.id.button1, encodePattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0675 0155 0055 0015 0E43"));
        irPatterns.put(R.id.button2, encodePattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0677 0156 0055 0016 0E44"));
        irPatterns.put(R.id.button3, encodePattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0676 0155 0055 0016 0676"));
        irPatterns.put(R.id.button4, encodePattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0677 0155 0055 0015 0E45"));
        irPatterns.put(R.id.button5, encodePattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0676 0156 0055 0015 0E42"));
        irPatterns.put(R.id.button6, encodePattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0677 0156 0055 0016 0E46"));
        irPatterns.put(R.id.button7, encodePattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0677 0156 0055 0016 0E46"));
        irPatterns.put(R.id.button8, encodePattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0678 0156 0055 0016 0678"));
        irPatterns.put(R.id.button9, encodePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0015 0675 0155 0055 0016 0E40"));
        irPatterns.put(R.id.button0, encodePattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0673 0155 0055 0015 0E3D"));
        irPatterns.put(R.id.index, encodePattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0673 0155 0055 0016 0673"));
        irPatterns.put(R.id.Ch_list, encodePattern("0000 006D 0022 0002 0155 00AA 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0015 0670 0154 0055 0016 0670"));
        irPatterns.put(R.id.volume_UP, encodePattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0675 0155 0055 0016 0675"));
        irPatterns.put(R.id.volume_DOWN, encodePattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0676 0156 0055 0015 0676"));
        irPatterns.put(R.id.channel_UP, encodePattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0672 0155 0055 0015 0E3B"));
        irPatterns.put(R.id.channel_DOWN, encodePattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0676 0155 0055 0016 0E45"));
        irPatterns.put(R.id.menu_full, encodePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0672 0155 0055 0016 0672"));
        irPatterns.put(R.id.Ok, encodePattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0677 0157 0055 0015 0677"));
        irPatterns.put(R.id.Ok_left, encodePattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0677 0157 0055 0015 0677"));
        irPatterns.put(R.id.Ok_right, encodePattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0676 0156 0055 0016 0676"));
        irPatterns.put(R.id.Ok_Up, encodePattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0674 0156 0055 0016 0674"));
        irPatterns.put(R.id.OK_Down, encodePattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 003F 0016 003F 0016 0676 0155 0055 0016 0E43"));
        irPatterns.put(R.id.red, encodePattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0677 0157 0055 0015 0677"));
        irPatterns.put(R.id.green, encodePattern("0000 006D 0022 0002 0155 00AA 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 066E 0154 0055 0016 066E"));
        irPatterns.put(R.id.blue, encodePattern("0000 006D 0022 0002 0154 00AA 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 066D 0154 0055 0016 066D"));
        irPatterns.put(R.id.yellow, encodePattern("0000 006D 0022 0002 0154 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 066F 0154 0055 0016 066F"));
        // Only the service for the current platform path is prepared. consumerIrManager is set
        // only on KitKat and later, while irdaService and irWriteMethod are set only below KitKat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {

            // Below KitKat, the reflected lookup runs only on devices that have the irda
            // service.
            if (hasConsumerIr)
                initIrda();
        }


        return rootView;
    }

    /**
     * Only calls the superclass. The IR setup happens once per view creation in onCreateView, not
     * on each resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
