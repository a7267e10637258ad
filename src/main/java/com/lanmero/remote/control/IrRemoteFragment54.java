/*
 * Drives an infrared remote-control screen. onCreateView inflates a flipping layout, makes this
 * fragment the click listener of each remote button, and builds a table from button view id to a
 * pulse string that convertPattern makes from hardcoded Pronto hex codes. On a click, onClick
 * looks up that button's string and sends it through ConsumerIrManager on KitKat and later, or
 * through a reflected write_irsend method of the "irda" system service on earlier releases.
 * onCreateView must run first, since it sets the emitter flag, the pattern table and the IR
 * service that the send paths read. Every seventh click on the KitKat path also logs a Firebase
 * Analytics event.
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
import java.util.Iterator;
import java.util.List;

/**
 * Acts as its own click listener for every remote button, so one onClick handles them all and
 * tells them apart by view id.
 */
public class IrRemoteFragment54 extends Fragment implements
        View.OnClickListener {
    View rootView;
    Method irsendMethod;
    ViewFlipper viewFlipper;
    Button flipperButton;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Maps a button view id to the comma-separated string from convertPattern: the frequency
     * first, then the durations, with a trailing comma.
     */
    SparseArray<String> buttonPatterns;
    /**
     * Set once in onCreateView and unboxed in both send paths, so those paths depend on
     * onCreateView having run.
     */
    Boolean hasIrEmitter;
    /**
     * Set only by initIrda, on releases before KitKat; it is the target object of the reflected
     * call in sendIrdaCommand.
     */
    Object irdaService;
    ConsumerIrManager consumerIrManager;
    /**
     * Counts clicks since the last analytics event and is reset to zero on the seventh click that
     * takes the KitKat path.
     */
    int clickCount;
    FirebaseAnalytics analytics;

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View view) {
        // A view id with no entry in the table yields null, and then nothing is sent.
        String pattern = buttonPatterns.get(view.getId());
        if (pattern != null) {
            if (hasIrEmitter) {
                String[] numbers = pattern.split(",");
                // The first number is the carrier frequency, so the pattern array holds one fewer
                // element. The trailing comma adds no element because String.split drops trailing
                // empty strings, so "41451,260,260," gives {260, 260}.
                int[] p = new int[numbers.length - 1];
                for (int pX = 0; pX < p.length; ++pX) {
                    p[pX] = Integer.parseInt(numbers[pX + 1]);
                    Log.d("PATTERN", numbers[pX + 1]);
                }
                // The same frequency and pattern are transmitted twice back to back. Only an
                // IllegalArgumentException from this block is caught and printed, which includes a
                // NumberFormatException from parsing the frequency here.
                try {
                    consumerIrManager.transmit(
                            Integer.parseInt(numbers[0]), p);
                    consumerIrManager.transmit(
                            Integer.parseInt(numbers[0]), p);
                    Log.d("FREQ", numbers[0]);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    }



    /**
     * Send path for releases before KitKat. It passes the whole converted string unchanged,
     * trailing comma included, as the single String argument of the reflected write_irsend on
     * irdaService.
     */
    private void sendIrdaCommand(View view) {
        String buttonPattern = buttonPatterns.get(view.getId());
        if (buttonPattern != null) {
            // irsendMethod stays null when initIrda found no write_irsend, and then the click
            // sends nothing.
            if (hasIrEmitter && irsendMethod != null) {
                // Each reflection failure is only printed, so a failed send does not stop the
                // fragment.
                try {
                    irsendMethod.invoke(irdaService, new Object[]{buttonPattern});
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Looks up the platform consumer IR service through the attached activity, which is available
     * when this is called from onCreateView.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) this.getActivity().getSystemService(
                Context.CONSUMER_IR_SERVICE);
    }

    public void initIrda() {
        // Called only when hasIrEmitter is true on a release before KitKat, which there means this
        // same lookup returned non-null, so getClass below has an object to work on.
        irdaService = this.getActivity().getSystemService("irda");
        Class<?> irdaClass = irdaService.getClass();
        // Parameter list for getMethod: a single String, matching the converted pattern that
        // sendIrdaCommand passes.
        Class[] intArgs = new Class[1];
        intArgs[0] = String.class;
        try {
            irsendMethod = irdaClass.getMethod(
                    "write_irsend", intArgs);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    // Turns a Pronto hex code into "frequency,duration,duration,..." for the IR emitter.
    protected String convertPattern(String irCode) {
        // Combined with the frequency word below: the carrier is 1E06 / (frequency * timeBase),
        // truncated by the int cast. For a frequency word of 0064 (100), 1E06 / 24.1246 is about
        // 41451.46, which gives 41451.
        double timeBase = 0.241246;
        List<String> list = new ArrayList<String>(
                Arrays.asList(irCode.split(" ")));
        // Words 0, 2 and 3 are dropped and word 1 is parsed as the frequency. Each remove(0)
        // shifts the list, so the order of these four calls matters. A code with fewer than four
        // words throws IndexOutOfBoundsException.
        list.remove(0);
        int frequency = Integer.parseInt(list.remove(0), 16);
        list.remove(0);
        list.remove(0);
        for (int i = 0; i < list.size(); i++) {
            // On SDK 19 before 4.4.3 (not HTC), and on older non-HTC devices, each duration is turned
            // from hex into a plain decimal cycle count.
            if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Build.VERSION.RELEASE is compared as a string, so "4.4.2" sorts before "4.4.3".
                // In this branch the word is kept as a plain count, so 000A becomes 10.
                int value = Integer.parseInt(list.get(i), 16);
                list.set(i, Integer.toString(value));
            } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) || Build
                    .MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Covers KitKat at "4.4.3" or later, any later SDK, and HTC on any SDK. Here the
                // hex value is multiplied by 26, so 000A (10) becomes 260.
                int value = Integer.parseInt(list.get(i), 16) * 26;
                list.set(i, Integer.toString(value));
            } else {
                int value = Integer.parseInt(list.get(i), 16);
                list.set(i, Integer.toString(value));
            }
        }
        // The frequency is put in front only after the loop, so the loop never rescales it.
        list.add(0, Integer.toString((int) (1E06 / (frequency * timeBase))));
        Iterator<String> iterator = list.iterator();
        StringBuilder string = new StringBuilder();
        // Every entry, the last one included, is followed by a comma, giving for example
        // "41451,260,260,". transmitPattern's split tolerates that trailing comma.
        while (iterator.hasNext()) {
            string.append(iterator.next()).append(",");
        }
        return string.toString();
    }

    @Override
    public void onClick(View v) {
        // Incremented on every click, but only the KitKat branch checks and resets it.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitPattern(v);
            // Fires on exactly the seventh click since the last reset. The event uses the
            // join-group event type with a fixed group id and an item id built from the host
            // activity's class name plus "_RC".
            if(clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName()+"_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        } else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT)
            sendIrdaCommand(v);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must finish before any button click is handled, since it fills every field that the send
        // paths read.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;
        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // These fades play whenever flipperButton calls showNext to move viewFlipper to its next
        // page.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        flipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });
        // On KitKat and later, the flag comes from the consumerir system feature. On earlier
        // releases it is true when an "irda" system service exists.
        hasIrEmitter = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager()
                .hasSystemFeature("android.hardware.consumerir") : getActivity().getSystemService("irda") != null;
        ((Button) rootView.findViewById(R.id.mute))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.powerOnOff))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.buttonAV))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button0))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button1))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button2))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button3))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button4))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button5))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button6))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button7))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button8))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button9))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.index))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Ch_list))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Ok_Up))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.volume_UP))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.channel_UP))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Ok_left))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Ok))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Ok_right))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.volume_DOWN))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.channel_DOWN))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.OK_Down))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.menu_full))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.red))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.green))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.blue))
                .setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.yellow))
                .setOnClickListener(this);
        // Each code is converted once here, at view creation, so the device-dependent duration
        // scaling stays fixed for the life of the view.
        buttonPatterns = new SparseArray<String>();
        buttonPatterns.put(R.id.powerOnOff, convertPattern("0000 006D 0000 000C 0021 0022 0043 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0022 0022 0023 0021 0045 0022 0022 0043 0022 0022 0DCD"));
        buttonPatterns.put(R.id.mute, convertPattern("0000 006D 0000 000C 0022 0022 0022 0022 0043 0022 0022 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0021 0022 0044 0044 0022 0DAA"));
        buttonPatterns.put(R.id.buttonAV, convertPattern("0000 006D 0000 000B 0021 0022 0022 0022 0043 0023 0021 0045 0043 0045 0021 0022 0022 0022 0022 0023 0022 0023 0021 0023 0043 0DCC"));
        buttonPatterns.put(R.id.button1, convertPattern("0000 006D 0000 000D 0021 0023 0043 0023 0022 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0023 0022 0022 0021 0023 0021 0045 0021 0DAA"));
        buttonPatterns.put(R.id.button2, convertPattern("0000 006D 0000 000C 0022 0022 0043 0022 0022 0023 0022 0023 0022 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0044 0043 0DCB"));
        buttonPatterns.put(R.id.button3, convertPattern("0000 006D 0000 000D 0022 0022 0043 0023 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0021 0022 0022 0F73"));
        buttonPatterns.put(R.id.button4, convertPattern("0000 006D 0000 000C 0021 0023 0043 0023 0022 0023 0022 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0044 0043 0023 0021 0DC8"));
        buttonPatterns.put(R.id.button5, convertPattern("0000 006D 0000 000C 0022 0023 0043 0022 0022 0022 0022 0023 0022 0023 0021 0023 0021 0023 0021 0022 0022 0022 0022 0045 0044 0045 0022 0DAC"));
        buttonPatterns.put(R.id.button6, convertPattern("0000 006D 0000 000C 0021 0023 0043 0023 0021 0023 0021 0023 0021 0022 0022 0022 0022 0023 0022 0023 0022 0022 0021 0045 0022 0022 0043 0DCE"));
        buttonPatterns.put(R.id.button7, convertPattern("0000 006D 0000 000D 0022 0022 0043 0023 0021 0023 0021 0022 0022 0022 0022 0023 0022 0023 0022 0022 0021 0023 0021 0045 0021 0023 0021 0023 0021 0DAB"));
        buttonPatterns.put(R.id.button8, convertPattern("0000 006D 0000 000C 0022 0022 0043 0022 0022 0023 0022 0023 0021 0023 0021 0023 0021 0022 0022 0022 0022 0045 0044 0022 0021 0023 0021 0DCF"));
        buttonPatterns.put(R.id.button9, convertPattern("0000 006D 0000 000C 0021 0023 0043 0023 0022 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0023 0022 0045 0043 0023 0021 0045 0021 0DAE"));
        buttonPatterns.put(R.id.button0, convertPattern("0000 006D 0000 000D 0022 0022 0043 0022 0022 0022 0022 0022 0022 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0022 0021 0F79"));
        buttonPatterns.put(R.id.Ch_list, convertPattern("0000 006D 0000 000C 0021 0023 0021 0022 0043 0023 0021 0023 0021 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0043 0F74"));
        buttonPatterns.put(R.id.volume_UP, convertPattern("0000 006D 0000 000C 0022 0022 0043 0023 0021 0022 0022 0022 0022 0023 0022 0023 0022 0022 0021 0045 0043 0022 0022 0022 0022 0023 0022 0DCB"));
        buttonPatterns.put(R.id.volume_DOWN, convertPattern("0000 006D 0000 000C 0021 0022 0044 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0044 0043 0023 0021 0022 0022 0045 0021 0DAC"));
        buttonPatterns.put(R.id.channel_UP, convertPattern("0000 006D 0000 000C 0022 0023 0043 0022 0022 0022 0022 0023 0022 0023 0022 0022 0021 0045 0043 0022 0022 0022 0022 0023 0022 0023 0021 0DCE"));
        buttonPatterns.put(R.id.channel_DOWN, convertPattern("0000 006D 0000 000C 0021 0023 0021 0023 0043 0023 0022 0022 0021 0023 0021 0023 0021 0045 0043 0022 0022 0022 0021 0023 0021 0045 0021 0DAA"));
        buttonPatterns.put(R.id.menu_full, convertPattern("0000 006D 0000 000B 0022 0023 0043 0023 0021 0022 0022 0022 0022 0023 0022 0023 0021 0045 0043 0045 0021 0023 0021 0022 0044 0DCD"));
        buttonPatterns.put(R.id.Ok_left, convertPattern("0000 006D 0000 000B 0022 0022 0043 0022 0022 0022 0022 0022 0021 0023 0021 0023 0021 0045 0043 0044 0022 0022 0043 0023 0021 0DCB"));
        buttonPatterns.put(R.id.Ok_right, convertPattern("0000 006D 0000 000B 0021 0023 0043 0023 0021 0023 0021 0023 0021 0022 0022 0022 0022 0045 0044 0045 0043 0045 0021 0023 0021 0DAB"));
        buttonPatterns.put(R.id.Ok_Up, convertPattern("0000 006D 0000 000C 0022 0022 0021 0023 0043 0022 0022 0023 0022 0022 0021 0023 0021 0023 0021 0045 0021 0023 0021 0022 0043 0023 0021 0DCC"));
        buttonPatterns.put(R.id.OK_Down, convertPattern("0000 006D 0000 000C 0022 0022 0022 0023 0043 0022 0022 0022 0022 0023 0022 0023 0021 0023 0021 0045 0021 0023 0021 0023 0043 0044 0022 0DAA"));
        // Prepares the one IR service that the matching send path in onClick uses. On older
        // releases the irda lookup runs only when an emitter was found.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT
                && hasIrEmitter)
            initIrda();

        return rootView;
    }

    @Override
    public void onResume() {
        // Adds nothing beyond the base Fragment's resume handling.
        super.onResume();

    }

}
