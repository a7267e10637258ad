/*
 * Turns taps on a remote-control layout into infrared transmissions, and lets a separate button
 * page through a ViewFlipper with fade animations. onCreateView inflates the layout and works out
 * hasIrSupport. It registers this fragment as the click listener for the remote buttons and
 * converts each button's hex code through toPattern into a "frequency,duration,...," string,
 * stored in codes under the button's view id. Last, it sets up the sender for the running API
 * level. On a click, API 19 and up parse that string into integers for ConsumerIrManager, while
 * older levels pass the string unchanged to a method looked up by reflection on the "irda"
 * service. codes and the sender fields are filled only in onCreateView, so the click handlers rely
 * on it having run first.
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
 * Acts as its own click listener for every remote button, so a single onClick routes all of them,
 * and the pressed view's id is the key used to look up the IR string in codes.
 */
public class IrRemoteFragment84 extends Fragment implements
        View.OnClickListener {
    // IR transmitter used from KITKAT (API 19) on.
    ConsumerIrManager irManager;

    // Older devices expose an "irda" service that is driven through reflection.
    Object irdaService;
    /**
     * Set by initIrda only when the service class has a public write_irsend(String) method;
     * sendViaIrda checks it for null before invoking.
     */
    Method irsendMethod;

    // IR command data.
    SparseArray<String> codes;

    /**
     * A boxed Boolean that both send methods unbox. It is assigned in onCreateView before the
     * remote buttons can be clicked.
     */
    Boolean hasIrSupport;

    // Main view and UI widgets.
    View rootView;

    /**
     * Holds the pages of the remote layout; flipperButton advances it one page per tap, using the
     * fadeIn and fadeOut animations.
     */
    ViewFlipper viewFlipper;
    Animation fadeIn;
    Animation fadeOut;
    Button flipperButton;

    /**
     * Obtained in onCreateView and used only on the API 19+ click path to log the periodic
     * button-click event.
     */
    FirebaseAnalytics analytics;

    /**
     * Counts remote-button clicks and is reset to 0 whenever the view is created. On API 19+ it
     * goes back to 0 after every seventh click; the pre-KitKat path only increments it.
     */
    int clickCount;

    // Transmit the current IR command.
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View view) {
        // A view id with no entry in codes gives null, so the press transmits nothing. The six
        // buttons index, Ch_list, red, green, blue and yellow are registered as listeners but
        // never given an entry.
        String pattern = codes.get(view.getId());
        if (pattern != null && hasIrSupport) {
            // The string comes from toPattern: field 0 is the frequency and every later field is a
            // duration. Its trailing comma adds no empty element, because String.split drops
            // trailing empty strings.
            String[] patternByte = pattern.split(",");
            // One slot fewer than the fields, since field 0 is the frequency. For example,
            // "38028,8840,4420," splits into three fields and gives a two-element duration array
            // {8840, 4420}.
            int[] patternInt = new int[patternByte.length - 1];
            for (int i = 0; i < patternInt.length; i++) {
                // Shifted by one to skip the frequency field. A non-numeric field would throw
                // NumberFormatException here, outside the try block.
                patternInt[i] = Integer.parseInt(patternByte[i + 1]);
                Log.d("PATTERN", patternByte[i + 1]);
            }
            // Only IllegalArgumentException from transmit is caught and printed; the press then
            // simply sends nothing and the fragment carries on.
            try {
                irManager.transmit(Integer.parseInt(patternByte[0]), patternInt);
                Log.d("FREQ", patternByte[0]);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        } else if (hasIrSupport == false) {
        }
    }

    // Transmit the current IR command.
    private void sendViaIrda(View view) {
        // Same lookup as transmitPattern, but the stored string is passed whole to the reflected
        // method, trailing comma included, with no parsing.
        String code = codes.get(view.getId());
        if (code != null && hasIrSupport && irsendMethod != null) {
            try {
                // The method is invoked on the irdaService instance that initIrda looked it up on.
                // Any exception it throws arrives wrapped in InvocationTargetException and is only
                // printed.
                irsendMethod.invoke(irdaService, code);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (hasIrSupport == false) {
        }
    }

    // Converts a Pronto hex code into a comma-separated "frequency,pattern..." string.
    protected String toPattern(String hex) {
        // Splits on single spaces, so blocks must be separated by exactly one space. A code with
        // fewer than four blocks makes one of the header removals below throw
        // IndexOutOfBoundsException, and a block that isn't hex makes parseInt throw
        // NumberFormatException.
        List<String> pattern = new ArrayList<String>(Arrays.asList(hex.split(" ")));

        // The first 4 blocks (1 block = 4 characters) are the header.
        // Block 0 represents the trailing sequence code.
        pattern.remove(0);
        // Block 1 represents the carrier frequency code.
        int carrierFrequency = Integer.parseInt(pattern.remove(0), 16);
        // Block 2 represents the number of pulse pairs.
        pattern.remove(0);
        // Block 3 represents the number of single pulses.
        pattern.remove(0);

        // After the four header removals, every remaining block is a duration, so the output
        // length comes from the string itself and not from the pair counts in the header. The
        // Build checks give the same branch for every element. For example, "0154" becomes 340
        // under the plain branches, or 340 × 26 = 8840 under the scaled one.
        for (int i = 0; i < pattern.size(); i++) {

            // On API 19 before release 4.4.3, on non-HTC devices, the values are passed on as
            // plain decimal counts, e.g. "0014" becomes "20", without the scaling used elsewhere.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // These platforms expect the durations scaled by 26.
                    pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16) * 26));
            } else {
                // On API 18 and below, a non-HTC device gets plain decimal counts as well.
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            }
        }




        // Compute the carrier frequency.
        double hertz = 1000000 / (carrierFrequency * 0.241246);
        // Worked through for the header block "006D": 0x6D = 109, and 109 × 0.241246 ≈ 26.2958, so
        // 1000000 / 26.2958 ≈ 38028.9, which truncates to 38028. For "006E" (110) the result is
        // 37683. Putting the value at index 0 makes it the first field that transmitPattern reads
        // back as the frequency.
        pattern.add(0, Integer.toString((int) hertz));

        // Convert to string for storage.
        String result = "";
        // Every part, the last one included, is followed by a comma, so the result always ends in
        // ","; both send paths accept that string as it stands.
        for (String part : pattern)
            result += part + ",";
        // Because codes is filled in onCreateView, this string is computed once per view creation,
        // and the Build checks above fix its number format for the device it runs on.
        return result;
    }

    // Initialize the remote WITH consumerIrManager.
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Runs on every API 19+ device, whatever hasIrSupport says. transmitPattern still refuses
        // to send when hasIrSupport is false.
        irManager = (ConsumerIrManager) getActivity().getSystemService(
                Context.CONSUMER_IR_SERVICE);
    }

    // Initialize the remote with the reflective irda service.
    public void initIrda() {
        // If the device has no "irda" service this returns null and getClass throws; onCreateView
        // only calls this when hasIrSupport is set.
        irdaService = getActivity().getSystemService("irda");
        Class targetClass = irdaService.getClass();
        // The parameter type list must match the single String argument that sendViaIrda passes to
        // invoke.
        Class[] cParam = new Class[1];
        cParam[0] = String.class;
        try {
            // If the method is missing, irsendMethod stays null and sendViaIrda sends nothing.
            irsendMethod = targetClass.getMethod("write_irsend", cParam);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
       // Incremented for every remote-button click, before the API level is checked.
       clickCount++;
        // The branch taken must match the sender that onCreateView prepared: irManager on API 19+,
        // irsendMethod below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitPattern(view);
            // Worked example: clicks 1 through 6 only transmit. The seventh also logs one
            // JOIN_GROUP event and resets the count, so the next event comes on the fourteenth
            // click overall.
            if(clickCount == 7){
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the hosting activity's local class name with "_RC" appended, so
                // events from different host activities stay apart.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, (getActivity().getLocalClassName()+ "_RC"));
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Only reached below API 19, where onCreateView called initIrda if hasIrSupport was
            // true. If it didn't, irsendMethod stays null and nothing is sent.
            sendViaIrda(view);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves adding the view to the container to the fragment
        // machinery; the returned rootView is both the search root for every findViewById below
        // and the fragment's view.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Resetting here means the seven-click interval starts over each time the view is
        // recreated.
        clickCount = 0;


        flipperButton = (Button)rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper)rootView.findViewById(R.id.viewflipper);

        // The animations are loaded with the application context and shared by the flipper for all
        // of its page changes.
        fadeIn = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeIn);
        viewFlipper.setOutAnimation(fadeOut);


        // flipperButton gets its own anonymous listener, so its taps neither transmit IR nor count
        // toward clickCount.
        flipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // showNext wraps from the last page back to the first, playing fadeOut on the
                // leaving page and fadeIn on the arriving one.
                viewFlipper.showNext();
            }
        });

        // True if the package manager reports the consumer IR feature, or if the device is below
        // API 19 and has an "irda" service. On API 19+ without the feature it is false, so
        // transmitPattern sends nothing there. It must be set before the initIrda check at the end
        // of this method, which reads it.
        hasIrSupport = getActivity().getApplicationContext().getPackageManager().
                hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)
                || (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT
                && getActivity().getSystemService("irda") != null);

        // Find the buttons.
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

        // Map button ids to their IR patterns.
        codes = new SparseArray<String>();

        // Each entry pairs a button id with toPattern's output. Registering a listener alone isn't
        // enough: a button needs an entry here to send anything.
        codes.put(R.id.powerOnOff,

                toPattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 05ED 0154 0055 0014 0E39"));

        codes.put(R.id.mute,

                toPattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 05ED 0154 0055 0014 0E39"));

        // This code's header frequency block is "006E" instead of "006D", so its first field is
        // 37683 instead of 38028.
        codes.put(R.id.buttonAV,
                toPattern("0000 006E 0022 0002 0153 00A9 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 075D 0153 0055 0015 0EBB"));

        codes.put(R.id.button1,
                toPattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 05ED 0154 0055 0014 0E39"));

        codes.put(R.id.button2,

                toPattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 05ED 0154 0055 0014 0E39"));

        codes.put(R.id.button3,
                toPattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 05ED 0154 0055 0014 0E39"));

        codes.put(R.id.button4,
                toPattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 05ED 0154 0055 0014 0E39"));

        codes.put(R.id.button5,
                toPattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 05ED 0154 0055 0014 0E39"));

        codes.put(R.id.button6,
                toPattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 05ED 0154 0055 0014 0E39"));


        codes.put(R.id.button7,

                toPattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 05ED 0154 0055 0014 0E39"));

        codes.put(R.id.button8,

                toPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0055 0015 0E39"));

        codes.put(R.id.button9,
                toPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0055 0015 0E39"));
        codes.put(R.id.button0,
                toPattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 05ED 0154 0055 0014 0E39"));

        codes.put(R.id.volume_UP,
                toPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0055 0015 0E39"));

        codes.put(R.id.volume_DOWN,
                toPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0055 0015 0E39"));

        codes.put(R.id.channel_UP,
                toPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0055 0015 0E39"));


        // Entries differ only in their hex blocks; each still goes through toPattern, so any new
        // code must follow the same space-separated four-block-header layout.
        codes.put(R.id.channel_DOWN,
                toPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EF 0155 0055 0015 0E3B"));


        codes.put(R.id.menu_full,
                toPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05ED 0155 0055 0015 0E39"));


        codes.put(R.id.Ok,
                toPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05ED 0155 0055 0015 0E39"));

        codes.put(R.id.Ok_left,
                toPattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 05ED 0154 0055 0014 0E39"));


        codes.put(R.id.Ok_right,
                toPattern("0000 006D 0022 0002 0154 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 05ED 0154 0055 0014 0E39"));


        codes.put(R.id.Ok_Up,
                toPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0055 0015 0E39"));

        codes.put(R.id.OK_Down,
                toPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ED 0155 0055 0015 0E39"));

        // Create the device service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Sets up the API 19+ sender last, after codes is complete. Clicks can't arrive before
            // this view is returned, so none reach transmitPattern before irManager is set.
            initConsumerIr();
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrSupport) {
            // The hasIrSupport check keeps initIrda from running when no "irda" service exists,
            // since it calls getClass on the service object without a null check.
            initIrda();
        }

        // The codes, listeners and sender set up above belong to this view instance and are
        // rebuilt the next time onCreateView runs.
        return rootView;
    }

    /**
     * Only delegates to the superclass; nothing is refreshed on resume, so hasIrSupport and codes
     * keep their values from onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
