/*
 * Shows a TV remote layout inside a ViewFlipper and sends an infrared code for each button press.
 * onCreateView wires the buttons, decides whether an emitter exists, converts each hex code string
 * with buildPattern, stores the results in irCodes by view id, then sets up the platform IR
 * service. onClick picks the send path by API level: ConsumerIrManager on KitKat and later, and a
 * reflected write_irsend call on an "irda" system service before that. Both send paths read
 * irCodes and hasIrEmitter, so they depend on onCreateView having run first. On KitKat and later,
 * presses also feed a Firebase event every seventh click.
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
 * Handles clicks for all the remote buttons itself; the flipper button gets its own listener,
 * which only changes the page.
 */
public class IrRemoteFragment62 extends Fragment implements View.OnClickListener {
    ConsumerIrManager consumerIrManager;
    Object irdaService;
    Button flipperButton;
    ViewFlipper viewFlipper;
    /**
     * Keyed by button view id; each value is buildPattern output: the frequency, then the
     * durations, all comma-separated with a trailing comma.
     */
    SparseArray<String> irCodes;
    /**
     * Set only by initIrda on the pre-KitKat path; on KitKat and later it is never looked up and
     * stays null.
     */
    Method writeIrsendMethod;
    /**
     * Boxed Boolean that stays null until onCreateView sets it; the send methods unbox it, so they
     * must not run before then. initIrda can clear it later when the reflected method is missing.
     */
    Boolean hasIrEmitter;
    View rootView;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Counts presses since the last analytics event; onCreateView resets it to 0, and on KitKat
     * and later it is also reset after each seventh press.
     */
    int clickCount;
    FirebaseAnalytics firebaseAnalytics;

    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIr(View v) {
        // A view id with no entry gives null here, and nothing is sent.
        String pattern = irCodes.get(v.getId());
        if (pattern != null) {
            if (hasIrEmitter == true) {
                // The trailing comma from buildPattern adds no empty element, because split drops
                // trailing empty strings, so index 0 is the frequency and every later part is a
                // duration.
                String[] ir_pattern = pattern.split(",");
                // One slot fewer than the split parts, because the frequency at index 0 is left
                // out.
                int[] patterns = new int[ir_pattern.length - 1];
                for (int i = 0; i < patterns.length; i++) {
                    // A non-numeric part would throw NumberFormatException here, outside the try
                    // below.
                    patterns[i] = Integer.parseInt(ir_pattern[i + 1]);
                    Log.d("PATTERN", ir_pattern[i + 1]);
                }
                try {
                    // transmit takes the carrier frequency in hertz and the alternating on/off
                    // durations; an IllegalArgumentException is only printed, and the press is
                    // otherwise ignored.
                    consumerIrManager.transmit(Integer.parseInt(ir_pattern[0]), patterns);
                    Log.d("FREQ", ir_pattern[0]);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Pre-KitKat path: it hands the whole comma-separated buildPattern string, frequency included,
     * to the reflected write_irsend method without parsing it.
     */
    private void sendIrda(View v) {
        String pattern = irCodes.get(v.getId());
        if (pattern != null) {
            if (hasIrEmitter == true) {
                // Each of the three reflection exceptions is only printed, and the press has no
                // other effect.
                try {
                    // writeIrsendMethod stays null if lookup failed or initIrda never ran. Both
                    // leave hasIrEmitter false, so invoke is never called on null.
                    writeIrsendMethod.invoke(irdaService, pattern);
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
     * Turns a space-separated hex code into "frequency,d1,d2,...,". The first word is dropped, the
     * second is the frequency code, the next two are dropped, and each remaining word becomes a
     * decimal duration. Example with "0000 0048 ...": frequencyCode is 0x48 = 72, and the leading
     * value is (int)(1E6 / (72 * 0.241246)) = (int)(1E6 / 17.3697) = 57571.
     */
    protected String buildPattern(String irPattern) {
        // The copy into an ArrayList is needed because the list from Arrays.asList has a fixed
        // size, and remove on it would throw UnsupportedOperationException.
        List<String> pattern = new ArrayList<String>(Arrays.asList(irPattern.split(" ")));
        pattern.remove(0); // delete format word - not needed
        // Parsed in radix 16, so "0048" gives 72; this one value scales both the durations and the
        // leading frequency.
        int frequencyCode = Integer.parseInt(pattern.remove(0), 16);
        // delete the two burst sequence lengths
        pattern.remove(0);
        // The two counts are discarded, not checked. Every word after them is converted, so codes
        // whose third word is nonzero, such as those starting "0000 0048 0001", keep both
        // sequences in one flat list.
        pattern.remove(0);
        // convert hex durations to decimal, scaled by the carrier period on 4.4.3+ or HTC devices
        for (int i = 0; i < pattern.size(); i++) {
            // On API 19 before 4.4.3 (not HTC) durations stay as raw decimal counts. On 4.4.3+ or HTC devices
            // they are multiplied by the carrier period, so with 0048 0x0010 becomes 16 * 17.37 = 277.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.KITKAT || Build.VERSION.RELEASE.compareTo("4.4.3") >= 0 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Inside the outer branch this test is true on every API 19+ device, so only
                // devices below KitKat that are not HTC take the raw conversion under it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC"))
                    pattern.set(i, Integer.toString((int) (Integer.parseInt(pattern.get(i), 16) * frequencyCode * 0.241246)));
                else
                    pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            } else
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
        }
        //add frequency to start of pattern
        pattern.add(0, Integer.toString((int) (1E6 / (frequencyCode * 0.241246))));
        // Built by repeated concatenation, so the result always ends with a comma.
        String Pattern = "";
        for (String i : pattern) {
            Pattern += i + ",";
        }

        return Pattern;
    }

    /**
     * Fetches the consumer IR service. onCreateView calls it on API 19+ whether or not
     * hasIrEmitter is true, and sendConsumerIr is the one that checks the flag.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }


    /**
     * Looks up write_irsend(String) by reflection on the vendor "irda" service. If the method is
     * missing, a stack trace is printed, writeIrsendMethod stays null and hasIrEmitter is cleared.
     */
    public void initIrda() {
        // Called only when hasIrEmitter is true; on this path that means the same lookup already
        // returned non-null in onCreateView, so getClass is not called on null.
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] paramString = new Class[1];
        paramString[0] = String.class;
        try {
            // On success hasIrEmitter stays true; getMethod finds only public methods, including
            // inherited ones.
            writeIrsendMethod = irdaClass.getMethod("write_irsend", paramString);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            hasIrEmitter = false;
        }
    }

    @Override
    public void onClick(View v) {
        // Incremented at every API level but reset only on the KitKat branch, so below KitKat it
        // keeps growing and no event is logged.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendConsumerIr(v);
            // On API 19+, every seventh press logs one JOIN_GROUP event whose item id is the
            // activity's local class name plus "_RC", and the count then starts over.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Reached for every API level below KitKat, since the else-if test is the exact
            // complement of the first test.
            sendIrda(v);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment manager adds the returned view to
        // container.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        // Each time the view is recreated, the analytics press count starts again from zero.
        clickCount = 0;
        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both fades run on each page change that the flipper button triggers through showNext.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        flipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showNext wraps from the last child back to the first.
                viewFlipper.showNext();
            }
        });
        // On API 19+ this asks the package manager for the consumer-IR feature; on older levels a
        // non-null "irda" system service counts as an emitter. initIrda relies on the non-null
        // result seen here, since it repeats the same getSystemService call.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;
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


        // Each button registered above has an entry here. All codes are converted once per view
        // creation using the running device's Build values, so the stored strings already carry
        // that device's duration scaling.
        irCodes = new SparseArray<String>();
        irCodes.put(R.id.powerOnOff, buildPattern("0000 0048 0000 001a 00e4 00e5 001d 0072 001c 0073 001c 0073 001c 0073 001c 003a 001d 0039 001d 0072 001c 0073 001d 0072 001c 003a 001c 0073 001c 0073 001c 003a 001d 0039 001d 0039 001c 003a 001d 0072 001c 0073 001c 003a 001c 003a 001c 003a 001d 0072 001d 0039 001c 003a 001d 01d5"));
        irCodes.put(R.id.mute, buildPattern("0000 0048 0000 001a 00e4 00e5 001d 0072 001c 0073 001c 0073 001c 0073 001c 003a 001d 0039 001d 0072 001c 0073 001d 0072 001c 0073 001c 0073 001c 0073 001c 003a 001d 0039 001d 0039 001c 003a 001d 0072 001c 0073 001c 003a 001c 003a 001c 003a 001d 0039 001d 0039 001c 003a 001d 01d5"));
        irCodes.put(R.id.buttonAV, buildPattern("0000 0048 0000 001a 00e4 00e5 001d 0072 001c 0073 001c 0073 001c 0073 001c 0073 001d 0039 001d 0072 001c 003a 001d 0039 001c 003a 001c 0073 001c 0073 001c 003a 001d 0039 001d 0039 001c 003a 001d 0039 001c 0073 001c 003a 001c 0073 001c 0073 001d 0072 001d 0039 001c 003a 001d 01d5"));
        irCodes.put(R.id.button1, buildPattern("0000 0048 0000 001a 00e4 00e5 001d 0072 001c 0073 001c 0073 001c 0073 001c 003a 001d 0039 001d 0072 001c 0073 001d 0039 001c 003a 001c 003a 001c 0073 001c 003a 001d 0039 001d 0039 001c 003a 001d 0072 001c 0073 001c 003a 001c 003a 001c 0073 001d 0072 001d 0072 001c 003a 001d 01d5"));
        irCodes.put(R.id.button2, buildPattern("0000 0048 0000 001a 00e4 00e5 001d 0072 001c 0073 001c 0073 001c 0073 001c 003a 001d 0039 001d 0072 001c 0073 001d 0039 001c 003a 001c 0073 001c 003a 001c 003a 001d 0039 001d 0039 001c 003a 001d 0072 001c 0073 001c 003a 001c 003a 001c 0073 001d 0072 001d 0039 001c 0073 001d 01d5"));
        irCodes.put(R.id.button3, buildPattern("0000 0048 0000 001a 00e4 00e5 001d 0072 001c 0073 001c 0073 001c 0073 001c 003a 001d 0039 001d 0072 001c 0073 001d 0039 001c 003a 001c 0073 001c 0073 001c 003a 001d 0039 001d 0039 001c 003a 001d 0072 001c 0073 001c 003a 001c 003a 001c 0073 001d 0072 001d 0039 001c 003a 001d 01d5"));
        irCodes.put(R.id.button4, buildPattern("0000 0048 0000 001a 00e4 00e5 001d 0072 001c 0073 001c 0073 001c 0073 001c 003a 001d 0039 001d 0072 001c 0073 001d 0039 001c 0073 001c 003a 001c 003a 001c 003a 001d 0039 001d 0039 001c 003a 001d 0072 001c 0073 001c 003a 001c 003a 001c 0073 001d 0039 001d 0072 001c 0073 001d 01d5"));
        irCodes.put(R.id.button5, buildPattern("0000 0048 0000 001a 00e4 00e5 001d 0072 001c 0073 001c 0073 001c 0073 001c 003a 001d 0039 001d 0072 001c 0073 001d 0039 001c 0073 001c 003a 001c 0073 001c 003a 001d 0039 001d 0039 001c 003a 001d 0072 001c 0073 001c 003a 001c 003a 001c 0073 001d 0039 001d 0072 001c 003a 001d 01d5"));
        irCodes.put(R.id.button6, buildPattern("0000 0048 0000 001a 00e4 00e5 001d 0072 001c 0073 001c 0073 001c 0073 001c 003a 001d 0039 001d 0072 001c 0073 001d 0039 001c 0073 001c 0073 001c 003a 001c 003a 001d 0039 001d 0039 001c 003a 001d 0072 001c 0073 001c 003a 001c 003a 001c 0073 001d 0039 001d 0039 001c 0073 001d 01d5"));
        irCodes.put(R.id.button7, buildPattern("0000 0048 0000 001a 00e4 00e5 001d 0072 001c 0073 001c 0073 001c 0073 001c 003a 001d 0039 001d 0072 001c 0073 001d 0039 001c 0073 001c 0073 001c 0073 001c 003a 001d 0039 001d 0039 001c 003a 001d 0072 001c 0073 001c 003a 001c 003a 001c 0073 001d 0039 001d 0039 001c 003a 001d 01d5"));
        irCodes.put(R.id.button8, buildPattern("0000 0048 0000 001a 00e4 00e5 001d 0072 001c 0073 001c 0073 001c 0073 001c 003a 001d 0039 001d 0072 001c 0073 001d 0072 001c 003a 001c 003a 001c 003a 001c 003a 001d 0039 001d 0039 001c 003a 001d 0072 001c 0073 001c 003a 001c 003a 001c 003a 001d 0072 001d 0072 001c 0073 001d 01d5"));
        irCodes.put(R.id.button9, buildPattern("0000 0048 0000 001a 00e4 00e5 001d 0072 001c 0073 001c 0073 001c 0073 001c 003a 001d 0039 001d 0072 001c 0073 001d 0072 001c 003a 001c 003a 001c 0073 001c 003a 001d 0039 001d 0039 001c 003a 001d 0072 001c 0073 001c 003a 001c 003a 001c 003a 001d 0072 001d 0072 001c 003a 001d 01d5"));
        irCodes.put(R.id.button0, buildPattern("0000 0048 0000 001a 00e4 00e5 001d 0072 001c 0073 001c 0073 001c 0073 001c 003a 001d 0039 001d 0072 001c 0073 001d 0039 001c 003a 001c 003a 001c 003a 001c 003a 001d 0039 001d 0039 001c 003a 001d 0072 001c 0073 001c 003a 001c 003a 001c 0073 001d 0072 001d 0072 001c 0073 001d 01d5"));
        // Uppercase hex such as "001A" parses the same as lowercase, and "0000" durations are kept
        // as 0.
        irCodes.put(R.id.index, buildPattern("0000 0048 0000 001A 0000 00DC 0000 0070 0000 0070 0000 0070 0000 0070 0000 0035 0000 0035 0000 0070 0000 0035 0000 0034 0000 006F 0000 006F 0000 006F 0000 0034 0000 0034 0000 0034 0000 0034 0000 006F 0000 006F 0000 0034 0000 0070 0000 0070 0000 0035 0000 0035 0000 0035 0000 01D4"));
        irCodes.put(R.id.Ch_list, buildPattern("0000 0048 0001 001a 0481 00d9 001d 006f 001d 006f 001d 006f 001d 006f 001d 006f 001d 006f 001d 0037 001d 006f 001d 0037 001d 0037 001d 0037 001d 006f 001d 0037 001d 0037 001d 0037 001d 0037 001d 0037 001d 0037 001d 006f 001d 0037 001d 006f 001d 006f 001d 006f 001d 0037 003f 01ca 00e8 00d8"));
        irCodes.put(R.id.volume_UP, buildPattern("0000 0048 0001 001a 047d 00d9 001d 006f 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 0037 001d 006f 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 006f 001d 0037 001d 0037 001d 0037 001d 0037 003f 01c9 00e8 00d8"));
        irCodes.put(R.id.volume_DOWN, buildPattern("0000 0048 0001 001a 047d 00d9 001d 006f 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 0037 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 0037 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 006f 001d 0037 001d 0037 001d 0037 001d 006f 003f 01ca 00e8 00d8"));
        irCodes.put(R.id.channel_UP, buildPattern("0000 0048 0001 001a 0481 00d9 001d 006f 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 0037 001d 006f 001d 006f 001d 0037 001d 006f 001d 0037 001d 0037 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 006f 001d 0037 001d 0037 001d 006f 001d 0037 003f 01c9 00e8 00d8"));
        irCodes.put(R.id.channel_DOWN, buildPattern("0000 0048 0001 001a 0481 00d9 001d 006f 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 0037 001d 006f 001d 006f 001d 0037 001d 0037 001d 0037 001d 0037 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 006f 001d 0037 001d 0037 001d 006f 001d 006f 003f 01ca 00e8 00d8"));
        irCodes.put(R.id.menu_full, buildPattern("0000 0048 0000 001a 00e4 00e5 001d 0072 001c 0073 001c 0073 001c 0073 001c 003a 001d 0039 001d 0039 001c 003a 001d 0072 001c 003a 001c 003a 001c 003a 001c 003a 001d 0039 001d 0039 001c 003a 001d 0072 001c 0073 001c 0073 001c 0073 001c 003a 001d 0072 001d 0072 001c 0073 001d 01d5"));
        irCodes.put(R.id.Ok, buildPattern("0000 0048 0000 001A 0000 00DC 0000 0070 0000 0070 0000 0070 0000 0070 0000 0070 0000 0070 0000 0070 0000 0070 0000 0070 0000 0070 0000 0070 0000 0070 0000 0035 0000 0035 0000 0035 0000 0035 0000 0034 0000 0034 0000 0034 0000 0034 0000 0034 0000 0034 0000 0035 0000 0035 0000 01D4"));
        irCodes.put(R.id.Ok_left, buildPattern("0000 0048 0000 001a 00e4 00e5 001d 0072 001c 0073 001c 0073 001c 0073 001c 003a 001d 0072 001d 0039 001c 0073 001d 0039 001c 0073 001c 0073 001c 003a 001c 003a 001d 0039 001d 0039 001c 003a 001d 0072 001c 003a 001c 0073 001c 003a 001c 0073 001d 0039 001d 0039 001c 0073 001d 01d5"));
        irCodes.put(R.id.Ok_right, buildPattern("0000 0048 0000 001a 00e4 00e5 001d 0072 001c 0073 001c 0073 001c 0073 001c 003a 001d 0072 001d 0039 001c 0073 001d 0039 001c 0073 001c 0073 001c 0073 001c 003a 001d 0039 001d 0039 001c 003a 001d 0072 001c 003a 001c 0073 001c 003a 001c 0073 001d 0039 001d 0039 001c 003a 001d 01d5"));
        irCodes.put(R.id.Ok_Up, buildPattern("0000 0048 0000 001a 00e4 00e5 001d 0072 001c 0073 001c 0073 001c 0073 001c 003a 001d 0072 001d 0039 001c 0073 001d 0072 001c 003a 001c 003a 001c 0073 001c 003a 001d 0039 001d 0039 001c 003a 001d 0072 001c 003a 001c 0073 001c 003a 001c 003a 001d 0072 001d 0072 001c 003a 001d 01d5"));
        irCodes.put(R.id.OK_Down, buildPattern("0000 0048 0000 001a 00e4 00e5 001d 0072 001c 0073 001c 0073 001c 0073 001c 003a 001d 0072 001d 0039 001c 0073 001d 0072 001c 003a 001c 003a 001c 003a 001c 003a 001d 0039 001d 0039 001c 003a 001d 0072 001c 003a 001c 0073 001c 003a 001c 003a 001d 0072 001d 0072 001c 0073 001d 01d5"));
        irCodes.put(R.id.red, buildPattern("0000 0048 0000 001A 0000 00DC 0000 0070 0000 0070 0000 0070 0000 0035 0000 0035 0000 0035 0000 0035 0000 0070 0000 0070 0000 0070 0000 0070 0000 0070 0000 0034 0000 0034 0000 0034 0000 006F 0000 006F 0000 006F 0000 006F 0000 0034 0000 0034 0000 0035 0000 0035 0000 0035 0000 01F8"));
        irCodes.put(R.id.green, buildPattern("0000 0048 0000 001A 0000 00DC 0000 0070 0000 0070 0000 0070 0000 0035 0000 0035 0000 0035 0000 0035 0000 0070 0000 0034 0000 006F 0000 0034 0000 006F 0000 0034 0000 0034 0000 0034 0000 0070 0000 0070 0000 0070 0000 0070 0000 0035 0000 0070 0000 0035 0000 0070 0000 0035 0000 01F8"));
        irCodes.put(R.id.blue, buildPattern("0000 0048 0000 001A 0000 00DC 0000 0070 0000 0070 0000 0070 0000 0035 0000 0035 0000 0035 0000 0034 0000 006F 0000 006F 0000 006F 0000 0034 0000 006F 0000 0034 0000 0034 0000 0034 0000 006F 0000 006F 0000 006F 0000 006F 0000 0034 0000 0035 0000 0035 0000 0070 0000 0035 0000 01F8"));
        irCodes.put(R.id.yellow, buildPattern("0000 0048 0000 001A 0000 00DC 0000 0070 0000 0070 0000 0070 0000 0035 0000 0035 0000 0035 0000 0035 0000 0070 0000 0070 0000 0070 0000 0034 0000 0034 0000 0034 0000 0034 0000 0034 0000 006F 0000 006F 0000 006F 0000 006F 0000 0034 0000 0035 0000 0035 0000 0070 0000 0070 0000 01F8"));

        // Runs after irCodes is filled. The else-if also requires hasIrEmitter, so initIrda is
        // never reached with a null "irda" service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            initIrda();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        // Only calls the superclass; nothing is refreshed on resume.
        super.onResume();
    }


}
