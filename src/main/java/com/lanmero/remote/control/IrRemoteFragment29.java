/*
 * Builds a TV remote screen inside a view flipper and sends an infrared code when one of its key
 * buttons is pressed. onCreateView inflates the layout, wires the key buttons to onClick and
 * converts one hex pulse code per button into a comma-separated string keyed by view id. It then
 * prepares either the platform ConsumerIrManager (API 19 and up) or a write_irsend method found by
 * reflection on the "irda" system service (below 19). onClick looks up the clicked view's string:
 * from API 19 transmitIrPattern splits it into a frequency and timings, while below 19
 * sendIrdaCommand passes the whole string on. Every field onClick reads is set in onCreateView, so
 * clicks depend on it having run first.
 */
package com.lanmero.remote.control;

import android.annotation.TargetApi;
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

public class IrRemoteFragment29 extends Fragment implements View.OnClickListener {
    /**
     * Maps a button's view id to its converted code: the carrier frequency in hertz first, then
     * the on/off durations, each followed by a comma, so the string ends with a comma. A view id
     * with no entry makes a click send nothing.
     */
    SparseArray<String> irPatterns;
    ConsumerIrManager consumerIrManager;
    /**
     * Set only below API 19 when the "irda" system service exists; together with writeIrsendMethod
     * it forms the send path used by sendIrdaCommand.
     */
    Object irdaService;
    /**
     * Stays null if the service's runtime class has no public write_irsend(String) method, and
     * onCreateView then sets hasIrSupport to false.
     */
    Method writeIrsendMethod;
    /**
     * First set from the consumer-IR feature flag, then replaced below API 19 by whether
     * write_irsend was found. It is boxed, so it must be assigned before a click unboxes it in the
     * send methods.
     */
    Boolean hasIrSupport;
    View rootView;
    Button flipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    FirebaseAnalytics analytics;

    /**
     * Counts key clicks since the last analytics event; reset to 0 in onCreateView, and after the
     * seventh click on API 19 and up.
     */
    int clickCount;

    /**
     * Sends the clicked button's code through ConsumerIrManager. String.split drops the trailing
     * empty field, so index 0 is the frequency and the rest are timings: "38028,8320,4108,520,"
     * gives frequency 38028 and the array 8320, 4108, 520. Nothing happens when the id has no code
     * or hasIrSupport is false.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIrPattern(View v) {
        String pattern = irPatterns.get(v.getId());

        if (pattern != null && hasIrSupport) {

            String[] pattrenArray = pattern.split(",");
            // One slot fewer than the split fields, because the frequency at index 0 is not a
            // timing and every later field shifts down by one.
            int[] pattren = new int[pattrenArray.length - 1];
            for (int i = 0; i < pattren.length; i++) {
                pattren[i] = Integer.parseInt(pattrenArray[i + 1]);
                Log.d("PATTERN", pattrenArray[i + 1]);
            }

            // An IllegalArgumentException from transmit is only printed, so a rejected code is
            // dropped without any message to the user.
            try {
                consumerIrManager.transmit(Integer.parseInt(pattrenArray[0]), pattren);
                Log.d("FREQ", pattrenArray[0]);
            } catch (IllegalArgumentException iae) {
                iae.printStackTrace();
            }
        }

    }

    /**
     * Send path below API 19: hands the whole converted string, frequency and trailing comma
     * included, to the reflected write_irsend method on the irda service. When initIrda found no
     * method, hasIrSupport is false and the invoke is skipped; reflection failures are printed and
     * the click is dropped.
     */
    private void sendIrdaCommand(View v) {
        String pattern = irPatterns.get(v.getId());

        if (pattern != null && hasIrSupport) {

            try {
                writeIrsendMethod.invoke(irdaService, pattern);

            } catch (IllegalArgumentException iae) {
                iae.printStackTrace();
            } catch (IllegalAccessException iae) {
                iae.printStackTrace();
            } catch (InvocationTargetException iae) {
                iae.printStackTrace();
            }

        }
    }

    /**
     * Turns a space-separated hex code into the comma string stored in irPatterns. The first token
     * is discarded, the second is the frequency code, and the next two are dropped, leaving only
     * durations in carrier cycles. For "0000 006d 0001 0011 0140 009e 0014 003c ..." on API 19 and
     * up the output starts "38028,8320,4108,520,1560,". Fewer than four tokens throws
     * IndexOutOfBoundsException, and a token that is not hex throws NumberFormatException.
     */
    protected String convertToIrPattern(String irPatternString) {

        List<String> list = new ArrayList<String>(Arrays.asList(irPatternString.split(" ")));
        list.remove(0); //remove the first value that is 0000
        int freq = Integer.parseInt(list.remove(0), 16); // get the frequency and convert it to int from hex
        list.remove(0); // remove value of the sequence1
        list.remove(0); // remove value of the sequence 2

        // Rewrites each entry in place, so the list keeps its length and order while changing from
        // hex cycle counts to decimal strings.
        for (int i = 0; i < list.size(); i++) {

            // On API 19 before 4.4.3 on non-HTC devices the values stay in carrier cycles, so each
            // entry is just the hex count as decimal.
            if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.KITKAT || android.os.Build.VERSION.RELEASE.compareTo("4.4.3") >= 0 || android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // On 4.4.3 and later, on API 20 and above, and on HTC, each count is multiplied
                // by 26 to give microseconds, roughly one period of a carrier near 38 kHz. Below
                // 19 on any other maker the entry is just the hex count as decimal.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT || android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    // Example: 0014 is 20 cycles, giving 520; 0140 is 320 cycles, giving 8320.
                    list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16) * 26));
                } else {
                    list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16))); // convert hex to int
                }
            } else {
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16))); // convert hex to int
            }
        }

        // Example: 0x6d = 109 gives 1000000 / 26.2958 = 38028 after truncation, and 0x6c = 108
        // gives 38380. A code of 0 divides by zero in floating point, and the int cast of the
        // resulting infinity yields Integer.MAX_VALUE.
        freq = (int) (1000000 / (freq * 0.241246)); // Pronto frequency code to carrier frequency
        list.add(0, Integer.toString(freq)); // add in the first place the value of the freq

        String irString = "";
        // Every value, the last one included, gets a trailing comma; transmitIrPattern relies on
        // split discarding the empty field this leaves at the end.
        for (String hexValue : list) {
            irString += hexValue + ",";
        }
        return irString;
    }

    /**
     * Fetches the platform IR manager that transmitIrPattern uses. On API 19 and up it must run
     * before the first click, and onCreateView calls it before returning the view.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {

        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(getActivity().CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up the "irda" system service and a public write_irsend(String) method on its runtime
     * class. getClass would throw on a null service, so onCreateView calls this only after
     * checking that the service is present.
     */
    public void initIrda() {
        irdaService = getActivity().getSystemService("irda");
        Class<? extends Object> irdaServiceClass = irdaService.getClass();
        Class[] parameterizedTypes = new Class[] { String.class };

        try {
            writeIrsendMethod = irdaServiceClass.getMethod("write_irsend", parameterizedTypes);
        } catch (NoSuchMethodException nsme) {

            nsme.printStackTrace();
        }
    }

    /**
     * Shared handler for the key buttons. The counter advances on every click, including clicks on
     * ids with no code. From API 19 the code goes to ConsumerIrManager, and each seventh click
     * logs one "join_group" event and restarts the count. Below 19 the code goes to the irda
     * service, and the counter is not reset here.
     */
    @Override
    public void onClick(View v) {
        clickCount = clickCount + 1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            transmitIrPattern(v);

                if (clickCount == 7) {
                    clickCount = 0;

                    Bundle bundle = new Bundle ();
                    bundle.putString("group_id", "Remote_Button_Clicks");
                    // item_id is the hosting activity's local class name with "_RC" appended,
                    // which records which activity the clicks came from.
                    bundle.putString("item_id", getActivity().getLocalClassName() +  "_RC");
                    analytics.logEvent("join_group", bundle);
                }

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {

            sendIrdaCommand(v);

        }
    }

    /**
     * Builds the view and all send state in one pass: layout and flipper first, then the
     * listeners, the code table, and last the IR backend chosen by API level. Each rebuild of the
     * view also rebuilds the table and resets the click count.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;

        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flipper button gets its own listener rather than this fragment, so it has no IR code
        // and does not advance clickCount.
        flipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });

        // Initial support flag from the consumer-IR system feature; below API 19 the irda branch
        // at the end of this method can overwrite it.
        hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        Button button1 = (Button) rootView.findViewById(R.id.mute);
        button1.setOnClickListener(this);

        button1 = (Button) rootView.findViewById(R.id.powerOnOff);
        button1.setOnClickListener(this);

        button1 = (Button) rootView.findViewById(R.id.buttonAV);
        button1.setOnClickListener(this);

        button1 = (Button) rootView.findViewById(R.id.button0);
        button1.setOnClickListener(this);

        button1 = (Button) rootView.findViewById(R.id.button1);
        button1.setOnClickListener(this);

        button1 = (Button) rootView.findViewById(R.id.button2);
        button1.setOnClickListener(this);

        button1 = (Button) rootView.findViewById(R.id.button3);
        button1.setOnClickListener(this);

        button1 = (Button) rootView.findViewById(R.id.button4);
        button1.setOnClickListener(this);

        button1 = (Button) rootView.findViewById(R.id.button5);
        button1.setOnClickListener(this);

        button1 = (Button) rootView.findViewById(R.id.button6);
        button1.setOnClickListener(this);

        button1 = (Button) rootView.findViewById(R.id.button7);
        button1.setOnClickListener(this);

        button1 = (Button) rootView.findViewById(R.id.button8);
        button1.setOnClickListener(this);

        button1 = (Button) rootView.findViewById(R.id.button9);
        button1.setOnClickListener(this);

        button1 = (Button) rootView.findViewById(R.id.index);
        button1.setOnClickListener(this);

        button1 = (Button) rootView.findViewById(R.id.Ch_list);
        button1.setOnClickListener(this);

        button1 = (Button) rootView.findViewById(R.id.Ok_Up);
        button1.setOnClickListener(this);

        button1 = (Button) rootView.findViewById(R.id.volume_UP);
        button1.setOnClickListener(this);

        button1 = (Button) rootView.findViewById(R.id.channel_UP);
        button1.setOnClickListener(this);

        button1 = (Button) rootView.findViewById(R.id.Ok_left);
        button1.setOnClickListener(this);

        // R.id.Ok is wired to onClick, but no code is put for it below, so its clicks only advance
        // the counter.
        button1 = (Button) rootView.findViewById(R.id.Ok);
        button1.setOnClickListener(this);

        button1 = (Button) rootView.findViewById(R.id.Ok_right);
        button1.setOnClickListener(this);

        button1 = (Button) rootView.findViewById(R.id.volume_DOWN);
        button1.setOnClickListener(this);

        button1 = (Button) rootView.findViewById(R.id.channel_DOWN);
        button1.setOnClickListener(this);

        button1 = (Button) rootView.findViewById(R.id.OK_Down);
        button1.setOnClickListener(this);

        button1 = (Button) rootView.findViewById(R.id.menu_full);
        button1.setOnClickListener(this);

        button1 = (Button) rootView.findViewById(R.id.red);
        button1.setOnClickListener(this);

        button1 = (Button) rootView.findViewById(R.id.green);
        button1.setOnClickListener(this);

        button1 = (Button) rootView.findViewById(R.id.blue);
        button1.setOnClickListener(this);

        button1 = (Button) rootView.findViewById(R.id.yellow);
        button1.setOnClickListener(this);

        // Codes are converted once here rather than per click, so the device checks in
        // convertToIrPattern are applied a single time for each view.
        irPatterns = new SparseArray<String>();

        irPatterns.put(R.id.powerOnOff, convertToIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 0379"));
        irPatterns.put(R.id.mute, convertToIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0379"));
        irPatterns.put(R.id.buttonAV, convertToIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 0379"));

        irPatterns.put(R.id.button1, convertToIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        irPatterns.put(R.id.button2, convertToIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        irPatterns.put(R.id.button3, convertToIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        irPatterns.put(R.id.button4, convertToIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        irPatterns.put(R.id.button5, convertToIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        irPatterns.put(R.id.button6, convertToIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        irPatterns.put(R.id.button7, convertToIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        irPatterns.put(R.id.button8, convertToIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        irPatterns.put(R.id.button9, convertToIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        irPatterns.put(R.id.button0, convertToIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));

        irPatterns.put(R.id.index, convertToIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 0379"));
        irPatterns.put(R.id.Ch_list, convertToIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0379"));

        irPatterns.put(R.id.volume_UP, convertToIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0379"));
        irPatterns.put(R.id.Ok_Up, convertToIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 003c 0014 003c 0014 0014 0014 0379"));
        // Codes whose frequency token is 006c rather than 006d convert to a 38380 Hz carrier
        // instead of 38028 Hz.
        irPatterns.put(R.id.channel_UP, convertToIrPattern("0000 006c 0001 0011 0140 009e 0015 003b 0015 003b 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 003b 0015 0013 0015 0013 0015 003b 0015 003b 0015 0013 0015 0013 0015 0013 0015 0364"));

        irPatterns.put(R.id.Ok_left, convertToIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 003c 0014 003c 0014 0014 0014 003c 0014 0014 0014 0379"));
        irPatterns.put(R.id.Ok_right, convertToIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 003c 0014 0014 0014 003c 0014 0014 0014 0379"));
        irPatterns.put(R.id.volume_DOWN, convertToIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0379"));
        irPatterns.put(R.id.OK_Down, convertToIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 003c 0014 003c 0014 003c 0014 003c 0014 0014 0014 0379"));
        irPatterns.put(R.id.channel_DOWN, convertToIrPattern("0000 006c 0001 0011 0140 009e 0015 003b 0015 003b 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 003b 0015 003b 0015 0013 0015 0013 0015 0013 0015 038f"));
        irPatterns.put(R.id.menu_full, convertToIrPattern("0000 006c 0001 0011 0140 009e 0015 003b 0015 003b 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 003b 0015 0013 0015 003b 0015 003b 0015 003b 0015 003b 0015 0013 0015 0316"));

        irPatterns.put(R.id.red, convertToIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 0379"));
        irPatterns.put(R.id.green, convertToIrPattern("0000 006c 0001 0011 0143 00a0 0014 003d 0014 003d 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003d 0014 003d 0014 0014 0014 0014 0014 0014 0014 003d 0014 003d 0014 003d 0014 0382"));
        irPatterns.put(R.id.blue, convertToIrPattern("0000 006c 0001 0011 0140 009e 0015 003b 0015 003b 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 003b 0015 003b 0015 003b 0015 003b 0015 0013 0015 0013 0015 033e"));
        irPatterns.put(R.id.yellow, convertToIrPattern("0000 006c 0001 0011 0140 009e 0015 003b 0015 003b 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 0013 0015 03dc"));

        // The platform IR manager exists from KitKat on. Older devices fall back to the irda
        // service only when that service is present.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            initConsumerIr();

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {

            // Only reached when the service lookup returned non-null, so initIrda does not call
            // getClass on null.
            initIrda();
            // Below API 19 with the service present, IR support depends only on whether the
            // reflected method was found, whatever the feature flag said.
            hasIrSupport = writeIrsendMethod != null;
        }

        return rootView; }

    /**
     * Public no-argument constructor, which the framework uses to recreate the fragment.
     */
    public IrRemoteFragment29() {}
    /**
     * Adds nothing to the base class's resume handling; the IR state and code table are not
     * refreshed here.
     */
    @Override
    public void onResume() {
        super.onResume();
}}
