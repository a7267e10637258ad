/*
 * Sends infrared remote-control codes from the phone's own emitter, behind a screen of buttons
 * split into pages. When the view is created, each button's hex code string is converted once into
 * a comma-separated list of a carrier frequency followed by durations, and stored in a SparseArray
 * keyed by button id. A click looks up that string. On KitKat or later it is parsed into an int
 * array for ConsumerIrManager. Below KitKat the whole string is passed by reflection to a
 * "write_irsend" method on the "irda" system service, and a separate button pages through a
 * ViewFlipper.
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
 * Registered as the click listener for every remote button. The fields filled in onCreateView are
 * shared with the click handlers, so onCreateView must finish before any click is handled.
 */
public class IrRemoteFragment38 extends Fragment implements View.OnClickListener {
    /**
     * Conversion rate between Irda time periods and intervals for ConsumerIR
     */
    private static final double RATE = 0.241246;

    /**
     * Holds the pages of buttons. Only the flip button's listener moves between them.
     */
    ViewFlipper viewFlipper;
    /**
     * Loaded once per view creation from the platform fade animations and set as the flipper's in
     * and out transitions.
     */
    Animation fadeInAnimation,fadeOutAnimation;
    /**
     * Contains the mapping of ids (Button ids) to patterns.
     */
    SparseArray<String> patterns;

    /**
     * Irda service
     */
    Object service;

    /**
     * Irda send method
     */
    Method writeIrsendMethod;

    /**
     * ConsumerIR
     */
    ConsumerIrManager irManager;
    /**
     * Whether the device reports an IR emitter
     */
    Boolean hasIrEmitter;
    /**
     * Inflated layout root. Every button lookup goes through it, and it is returned to the
     * framework.
     */
    View rootView;

    /**
     * Has its own anonymous listener, so page flips never reach onClick and never count toward
     * clickCount.
     */
    Button flipButton;
    /**
     * Obtained in onCreateView. It is used only by onClick's seventh-click event.
     */
    FirebaseAnalytics analytics;
    /**
     * Counts remote-button clicks. onCreateView resets it, and so does each logged event on KitKat
     * or later, so on those releases it holds 0 to 6 between clicks.
     */
    int clickCount =0;

    /**
     * Transmits an IR signal to the internal IR LED
     *
     * @param view Button
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View view) {
        // Buttons with no stored pattern get null and are ignored without any log.
        String pattern = patterns.get(view.getId());
        if (pattern != null) {
            // hasIrEmitter is assigned in onCreateView before any listener is attached, so
            // unboxing the Boolean here always sees a value. When it is false, nothing is sent.
            if (hasIrEmitter) {
                // Get pattern
                String[] pat = pattern.split(",");
                // Item 0 of the stored string is the frequency, so the duration array is one
                // shorter than the split result. Example: "41451,26,676," splits into three items,
                // because String.split drops the trailing empty item left by the final comma. That
                // gives {26, 676}.
                int[] pat_int = new int[pat.length - 1];

                // Fill pattern array
                for (int i = 0; i < pat_int.length; i++) {
                    // Offset by one to skip the frequency held in pat[0].
                    pat_int[i] = Integer.parseInt(pat[i + 1]);
                    Log.d("PATTERN", pat[i + 1]);
                }

                // Transmit
                try {

                    // transmit takes the carrier frequency and an alternating on and off duration
                    // array. The frequency is parsed inside the try, so a non-numeric first item
                    // raises NumberFormatException, a subclass of IllegalArgumentException, and is
                    // caught below.
                    irManager.transmit(Integer.parseInt(pat[0]), pat_int);
                    // Logged only after transmit returns, so a call that throws leaves no FREQ
                    // line.
                    Log.d("FREQ", pat[0]);

                } catch (IllegalArgumentException e) {
                    // The failure is only printed. The click has already been counted toward the
                    // analytics total.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sends an IR command through the Irda service
     *
     * @param view Button
     */
    private void sendIrdaCommand(View view) {
        // Same lookup as transmitIr. The service receives the converted comma list, not the raw
        // hex code.
        String pattern = patterns.get(view.getId());
        if (pattern != null) {
            // writeIrsendMethod is null when initIrda was skipped because no emitter was found, or
            // when getMethod failed. In both cases nothing is sent.
            if (hasIrEmitter && writeIrsendMethod != null) {
                try {
                    // Reflective call equivalent to service.write_irsend(pattern). Any exception
                    // thrown inside that method arrives wrapped in InvocationTargetException.
                    writeIrsendMethod.invoke(service, pattern);
                } catch (IllegalArgumentException e) {
                    // Each reflection failure is only printed, and the caller gets no signal that
                    // nothing was sent.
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
     * Converts Irda pattern into ConsumerIR pattern<br />
     * The first four entries (device code, frequency and the two sequence lengths) are removed
     * and the computed frequency is put in front.<br />
     *
     * @param irdaPattern Irda pattern
     * @return ConsumerIR pattern
     */
    protected String convertIrCode(String irdaPattern) {
        // Split String into array
        List<String> code = new ArrayList<String>(Arrays.asList(irdaPattern.split(" ")));

        // Remove device code
        code.remove(0);

        // Get frequency for calculation
        int freq = Integer.parseInt(code.remove(0), 16);

        // Remove sequence lengths
        code.remove(0);
        // After these four removals, index 0 holds the first duration word. Input with fewer than
        // four space-separated words makes one of the remove calls throw
        // IndexOutOfBoundsException. A non-hex frequency word throws NumberFormatException from
        // parseInt.
        code.remove(0);

        // Change elements in List<String> code
        for (int i = 0; i < code.size(); i++) {
            // API 19 before 4.4.3 (not HTC) takes plain periods; later releases and HTC devices take periods multiplied by 26
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Convert from HEX
                code.set(i, Integer.toString(Integer.parseInt(code.get(i), 16)));
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Below KitKat on non-HTC devices, durations stay as the plain decimal value of
                // each hex word, the same as the early-KitKat case above. RELEASE is compared as a
                // string, so "4.4" and "4.4.2" both sort before "4.4.3". The Build checks give the
                // same answer for every element, so one branch applies to the whole list.
                code.set(i, Integer.toString(Integer.parseInt(code.get(i), 16)));
            } else {
                // Remaining cases are KitKat from 4.4.3, later releases and any HTC device.
                // Example: the word 001A is 26 decimal and becomes 676 here, but stays 26 in the
                // branches above. Even FFFF times 26 fits in an int.
                code.set(i, Integer.toString((Integer.parseInt(code.get(i), 16) * 26)));
            }
        }

        // Convert the frequency for calculation
        freq = (int) (1000000 / (freq * RATE));

        // Add frequency element to List<String> code
        code.add(0, Integer.toString(freq));

        // Build the pattern String
        String patternString = "";
        // code[0] now holds the frequency computed as 1000000 / (freq * RATE), truncated to int.
        // Example: a frequency word 0064 (100) gives 1000000 / 24.1246, about 41451.5, stored as
        // 41451. A frequency word 0000 makes the divisor 0.0, so the double result is Infinity and
        // the int cast yields Integer.MAX_VALUE.
        for (String pat_num : code) {
            // Every item, including the last, is followed by a comma, so the result always ends in
            // ','. transmitIr relies on String.split discarding the empty item after it.
            patternString += pat_num + ",";
        }

        // Example: frequency word 0064 with duration words 001A and 0034 gives "41451,26,52," on
        // plain-period devices, and "41451,676,1352," where the multiply-by-26 branch applies.
        return patternString;
    }

    /**
     * Initiates the variables for ConsumerIR
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Get ConsumerIR service
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Initiates the variables for Irda
     */
    public void initIrda() {
        // Get service
        service = getActivity().getSystemService("irda");

        // Get class
        Class<?> class_pathclass = service.getClass();

        // Parameter class array for write_irsend
        Class<?>[] classes = new Class<?>[1];
        // service is non-null here because onCreateView calls initIrda only when hasIrEmitter is
        // true. Below KitKat, that flag means getSystemService("irda") returned non-null.
        classes[0] = String.class;

        // Get method
        try {
            // getMethod matches parameter types exactly. It finds only a public write_irsend,
            // declared or inherited, that takes a single String.
            writeIrsendMethod = class_pathclass.getMethod("write_irsend", classes);
        } catch (NoSuchMethodException e) {
            // On failure writeIrsendMethod keeps its previous value, null on a fresh fragment, and
            // sendIrdaCommand checks for that before invoking.
            e.printStackTrace();
        }
    }

    /**
     * Handles every remote button. It counts the click, then sends through ConsumerIR on KitKat or
     * later, or through the Irda service below it.
     */
    @Override
    public void onClick(View view) {
        clickCount = clickCount + 1;

        // Check if api level is KitKat or higher and send command
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(view);
            // The counter is reset before logging, so each run of seven clicks on KitKat or later
            // yields one JOIN_GROUP event. Its item id is the hosting activity's local class name
            // plus "_RC".
            if(clickCount == 7) {
                clickCount = 0;
                Bundle bundle02 = new Bundle();
                bundle02.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                bundle02.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle02);

            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // The else-if test is the exact complement of the first one, so each click takes
            // exactly one path. On this path clickCount grows without an event, and only
            // onCreateView resets it.
            sendIrdaCommand(view);
        }
    }

    /**
     * Builds the screen each time the view is created. It inflates the layout, wires the flipper
     * and the remote buttons, decides hasIrEmitter, converts every button code, then sets up the
     * IR backend for the API level. Listeners are attached before the pattern map and backend
     * exist. This is sound because clicks and this method both run on the UI thread, so no click
     * is handled until it returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout parameters, and the
        // framework adds the returned view itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(this.getContext());
        // Recreating the view restarts the seventh-click count along with everything else built
        // here.
        clickCount = 0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Loaded through the application context. The same Animation objects serve every flip.
        fadeInAnimation = AnimationUtils.loadAnimation(this.getContext().getApplicationContext(),android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this.getContext().getApplicationContext(),android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showNext wraps from the last page back to the first, so one button is enough to
                // cycle through all pages.
                viewFlipper.showNext();
            }
        });
        // Check if device has an IR capable device
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)
                : getActivity().getSystemService("irda") != null;

        // Setup buttons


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


        // fill SparseArray
        patterns = new SparseArray<String>();
        // Each raw code is converted once here, so the Build checks in convertIrCode run at view
        // creation rather than on every click. A malformed code string would make this method
        // throw, and the view would not be created. A fresh SparseArray replaces any earlier one
        // on each creation.
        patterns.put(R.id.powerOnOff ,convertIrCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0016 05F8"));
        patterns.put(R.id.mute ,convertIrCode("0000 006D 0022 0002 0156 00AC 0016 0015 0016 0015 0016 0015 0015 0015 0016 0016 0016 0015 0015 0015 0016 0015 0016 003F 0016 0040 0016 003F 0016 003F 0016 0040 0016 003F 0016 003F 0016 0040 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0056 0016 05FB"));
        patterns.put(R.id.buttonAV ,convertIrCode("0000 006D 0022 0002 0155 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F6 0156 0055 0015 05F6"));
        patterns.put(R.id.button1 ,convertIrCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E44"));
        patterns.put(R.id.button2 ,convertIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0015 0E45"));
        patterns.put(R.id.button3 ,convertIrCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E45"));
        patterns.put(R.id.button4 ,convertIrCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0155 0055 0015 0E45"));
        patterns.put(R.id.button5 ,convertIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0015 0E46"));
        patterns.put(R.id.button6 ,convertIrCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E45"));
        patterns.put(R.id.button7 ,convertIrCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F6 0155 0055 0016 0E41"));
        // The frequency word in this code differs from most other entries, so convertIrCode
        // computes a different carrier frequency for this button.
        patterns.put(R.id.button8 ,convertIrCode("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F4 0155 0055 0015 0E3F"));
        patterns.put(R.id.button9 ,convertIrCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F9 0155 0055 0015 0E43"));
        patterns.put(R.id.button0 ,convertIrCode("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F5 0155 0055 0016 0E3F"));
        patterns.put(R.id.index ,convertIrCode("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E46"));
        patterns.put(R.id.Ch_list ,convertIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0054 0016 0E45"));
        patterns.put(R.id.volume_UP ,convertIrCode("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F3 0156 0055 0015 05F3"));
        patterns.put(R.id.volume_DOWN ,convertIrCode("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F6 0156 0055 0015 05F6"));
        patterns.put(R.id.channel_UP ,convertIrCode("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E45"));
        patterns.put(R.id.channel_DOWN ,convertIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E46"));
        patterns.put(R.id.menu_full ,convertIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F6 0156 0055 0015 05F6"));
        patterns.put(R.id.Ok ,convertIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0015 0E46"));
        patterns.put( R.id.Ok_left ,convertIrCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E46"));
        patterns.put(R.id.Ok_right ,convertIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E46"));
        patterns.put(R.id.Ok_Up ,convertIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0015 0E44"));
        patterns.put(R.id.OK_Down ,convertIrCode("0000 006D 0022 0002 0155 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E45"));
        patterns.put(R.id.red ,convertIrCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0016 05F7"));
        patterns.put(R.id.green ,convertIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F6 0156 0055 0015 05F6"));
        patterns.put(R.id.blue ,convertIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 05F8 0157 0055 0015 05F8"));
        patterns.put(R.id.yellow ,convertIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F9 0156 0055 0016 05F9"));

        // Check if API level is KitKat and initialize the IR manager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Called whether or not an emitter was found. transmitIr checks hasIrEmitter before
            // irManager is ever used.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below KitKat, hasIrEmitter already means the "irda" service exists, so initIrda has
            // an object to reflect on.
            if (hasIrEmitter) {
                initIrda();
            }
        }
        // By now patterns and the IR backend are set, so the returned view's buttons can send as
        // soon as they are clicked.
        return rootView;
    }

    /**
     * Only delegates to the superclass. No IR state is refreshed on resume, so emitter
     * availability is rechecked only when the view is recreated.
     */
    @Override
    public void onResume() {
        super.onResume();
    }



}
