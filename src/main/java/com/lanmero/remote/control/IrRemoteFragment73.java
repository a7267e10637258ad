/*
 * Shows a remote-control screen where each button sends an infrared code when tapped. onCreateView
 * connects the buttons to onClick and fills buttonCodes by running encodeIrCode over one hex
 * string per button. It then picks the transmitter: ConsumerIrManager on KitKat and later, or a
 * vendor "irda" system service reached by reflection below KitKat. onClick sends each press to
 * sendIrPattern or sendIrdaCommand, which look up the button's encoded string and send it only
 * when hasIrSupport is true. A separate button steps a ViewFlipper through its pages with fade
 * animations, and all of this state is built in onCreateView, so clicks rely on it having run
 * first.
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
 * The fragment is its own click listener, so every remote button shares the one onClick below and
 * is told apart only by view id.
 */
public class IrRemoteFragment73 extends Fragment implements View.OnClickListener {

    /**
     * These fades are applied to the flipper's page changes and come from the platform's stock
     * fade_in and fade_out.
     */
    Animation fadeInAnimation, fadeOutAnimation;
    View rootview;
    ViewFlipper viewFlipper;
    Button flipperButton;
    ConsumerIrManager consumerIrManager;
    /**
     * Counts presses since the last analytics event; onClick resets it at seven, but only on the
     * KitKat-and-later path.
     */
    int clickCount;
    FirebaseAnalytics analytics;
    /**
     * The vendor "irda" service object and its write_irsend(String) method are set by initIrda and
     * used only below KitKat; irsendMethod stays null if the lookup fails.
     */
    Object irdaService;
    Method irsendMethod;

    /**
     * Maps a button's view id to its string from encodeIrCode, shaped like "f,d1,d2,...," with a
     * trailing comma; an id with no entry gives null, and both send paths then do nothing.
     */
    SparseArray<String> buttonCodes;
    /**
     * Set in onCreateView from the consumer IR feature flag and overwritten below KitKat; because
     * it is a boxed Boolean, reading it before onCreateView runs throws a NullPointerException on
     * unboxing.
     */
    Boolean hasIrSupport;

    @TargetApi(Build.VERSION_CODES.M)
    private void sendIrPattern(View v) {

        String btnCode = buttonCodes.get(v.getId());
        if (btnCode != null && hasIrSupport) {

            // The string ends in a comma, but String.split drops trailing empty strings, so the
            // array holds only the frequency and then the durations; for example "38000,100,200,"
            // gives three entries and a two-element pattern.
            String[] irPatternStr = btnCode.split(",");

            // Element 0 is the carrier frequency, so the pattern is one shorter and is filled from
            // index 1 on; a non-numeric entry throws NumberFormatException from this loop.
            int[] irPattern = new int[irPatternStr.length - 1];
            for (int i = 0; i < irPattern.length; i++) {
                irPattern[i] = Integer.parseInt(irPatternStr[i + 1]);
                Log.d("PATTERN", irPatternStr[i+1]);
            }
            // The same pattern is sent twice in a row at the same frequency. NumberFormatException
            // is an IllegalArgumentException, so a bad frequency entry is caught here along with
            // any IllegalArgumentException from transmit; the press then only prints a stack
            // trace.
            try {
                consumerIrManager.transmit(Integer.parseInt(irPatternStr[0]), irPattern);
                consumerIrManager.transmit(Integer.parseInt(irPatternStr[0]), irPattern);
                Log.d("FREQ", irPatternStr[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    private void sendIrdaCommand(View v) {

        // The whole encoded string, frequency first and trailing comma included, is passed as the
        // single argument to the reflected write_irsend.
        String btnCode = buttonCodes.get(v.getId());
        if (btnCode != null && hasIrSupport) {
            // hasIrSupport is true on this path only after onCreateView confirmed irsendMethod was
            // found; any reflection failure is printed and the press is dropped.
            try {
                irsendMethod.invoke(irdaService, btnCode);
            } catch (IllegalArgumentException e1) {
                e1.printStackTrace();
            } catch (IllegalAccessException e1) {
                e1.printStackTrace();
            } catch (InvocationTargetException e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Counted on every press, including presses on buttons with no code and presses when IR is
        // unavailable.
        clickCount++;
        // The two conditions are complementary, so each press takes exactly one send path.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendIrPattern(v);
            // Every seventh press on this path logs one analytics event and restarts the count;
            // the item id is the hosting activity's local class name followed by "_RC".
            if (clickCount == 7) {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                params.putString("item_id", "" + getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", params);
            }
        } else if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrdaCommand(v);
        }
    }

    // Converts a Pronto hex code into a "frequency,duration,duration,..." string.
    protected String encodeIrCode(String orgCode) {
        // Copied into an ArrayList because Arrays.asList is fixed-size and words must be removed.
        // The first four words are header: the first is dropped, the second is kept as the
        // frequency word, and the third and fourth are dropped. Fewer than four words throws
        // IndexOutOfBoundsException.
        List<String> tokenItems = new ArrayList<String>(Arrays.asList(orgCode.split(" ")));
        tokenItems.remove(0);
        String frequencyWord = tokenItems.remove(0);
        // The frequency word is read as hex, so "0064" gives 100.
        int frequency = Integer.parseInt(frequencyWord, 16);
        tokenItems.remove(0);
        tokenItems.remove(0);
        String value;
        // Each remaining word is rewritten in place as a decimal string, and the device checks
        // give the same branch on every pass; for hex "000A" the plain branches store "10" and the
        // multiplying branches store "260".
        for (int i = 0; i < tokenItems.size(); i++) {
            // On API 19 before 4.4.3, on non-HTC devices, the durations stay in carrier cycles.
            // From later API 19 releases on, and on HTC devices, each is multiplied by 26. On other
            // devices below 19 the hex words are only converted to decimal.
            if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.KITKAT && android.os.Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                value = Integer.toString(Integer.parseInt(tokenItems.get(i), 16));
                tokenItems.set(i, value);
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                value = Integer.toString(Integer.parseInt(tokenItems.get(i), 16) * 26);
                tokenItems.set(i, value);
            } else if (android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                value = Integer.toString(Integer.parseInt(tokenItems.get(i), 16) * 26);
                tokenItems.set(i, value);
            } else {
                value = Integer.toString(Integer.parseInt(tokenItems.get(i), 16));
                tokenItems.set(i, value);
            }
        }
        // Converts the header frequency into the value stored first, truncated to int; for example
        // 100 gives 1000000 / 24.1246 ≈ 41451.46, stored as 41451. A frequency word of zero
        // divides by 0.0, which gives infinity, and the cast turns that into Integer.MAX_VALUE.
        int convertedFreq = (int) (1000000 / (frequency * 0.241246));
        tokenItems.add(0, Integer.toString(convertedFreq));

        // Joins frequency and durations with a comma after each, so the result always ends in a
        // comma, which the split in sendIrPattern tolerates.
        Iterator<String> itrtr = tokenItems.iterator();

        String encodedIrCode = "";

        while (itrtr.hasNext()) {
            encodedIrCode = encodedIrCode + itrtr.next() + ",";
        }

        return encodedIrCode;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Called only from the KitKat branch of onCreateView; sendIrPattern uses the result.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrda() {
        // Requires the "irda" service to exist, because getClass on a null result throws;
        // onCreateView checks this before calling.
        irdaService = getActivity().getSystemService("irda");
        Class serviceClass = irdaService.getClass();
        Class paramType[] = new Class[1];
        paramType[0] = String.class;
        try {
            // Looks up a public method named write_irsend that takes one String; if it is absent
            // the exception is printed and irsendMethod stays null, which onCreateView turns into
            // hasIrSupport being false.
            irsendMethod = serviceClass.getMethod("write_irsend", paramType);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment attaches the view it
        // returns.
        rootview = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;
        flipperButton = (Button) rootview.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootview.findViewById(R.id.viewflipper);
        // Both fades are loaded with the application context rather than the fragment's context.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        flipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap moves the flipper forward one page with the fades above; ViewFlipper
                // wraps from the last page back to the first.
                viewFlipper.showNext();
            }
        });

        // Starting support flag from the consumer IR system feature; below KitKat it is replaced
        // further down.
        hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        Button mapBtn = (Button) rootview.findViewById(R.id.mute);
        mapBtn.setOnClickListener(this);

        Button powerOnOff = (Button) rootview.findViewById(R.id.powerOnOff);
        powerOnOff.setOnClickListener(this);

        Button rawBtn = (Button) rootview.findViewById(R.id.buttonAV);
        rawBtn.setOnClickListener(this);

        Button oneBtn = (Button) rootview.findViewById(R.id.button0);
        oneBtn.setOnClickListener(this);

        Button twoBtn = (Button) rootview.findViewById(R.id.button1);
        twoBtn.setOnClickListener(this);

        Button threeBtn = (Button) rootview.findViewById(R.id.button2);
        threeBtn.setOnClickListener(this);

        Button fourBtn = (Button) rootview.findViewById(R.id.button3);
        fourBtn.setOnClickListener(this);

        Button fiveBtn = (Button) rootview.findViewById(R.id.button4);
        fiveBtn.setOnClickListener(this);

        Button sixBtn = (Button) rootview.findViewById(R.id.button5);
        sixBtn.setOnClickListener(this);

        Button sevenBtn = (Button) rootview.findViewById(R.id.button6);
        sevenBtn.setOnClickListener(this);

        Button eightBtn = (Button) rootview.findViewById(R.id.button7);
        eightBtn.setOnClickListener(this);

        Button nineBtn = (Button) rootview.findViewById(R.id.button8);
        nineBtn.setOnClickListener(this);

        Button tenBtn = (Button) rootview.findViewById(R.id.button9);
        tenBtn.setOnClickListener(this);

        Button elevenBtn = (Button) rootview.findViewById(R.id.index);
        elevenBtn.setOnClickListener(this);

        Button twelveBtn = (Button) rootview.findViewById(R.id.Ch_list);
        twelveBtn.setOnClickListener(this);

        Button thirteenBtn = (Button) rootview.findViewById(R.id.Ok_Up);
        thirteenBtn.setOnClickListener(this);

        Button fourteenBtn = (Button) rootview.findViewById(R.id.volume_UP);
        fourteenBtn.setOnClickListener(this);

        Button fifteenBtn = (Button) rootview.findViewById(R.id.channel_UP);
        fifteenBtn.setOnClickListener(this);

        Button sixteenBtn = (Button) rootview.findViewById(R.id.Ok_left);
        sixteenBtn.setOnClickListener(this);

        Button seventeenBtn = (Button) rootview.findViewById(R.id.Ok);
        seventeenBtn.setOnClickListener(this);

        Button eightteenBtn = (Button) rootview.findViewById(R.id.Ok_right);
        eightteenBtn.setOnClickListener(this);

        Button nineteenBtn = (Button) rootview.findViewById(R.id.volume_DOWN);
        nineteenBtn.setOnClickListener(this);

        Button twentyBtn = (Button) rootview.findViewById(R.id.channel_DOWN);
        twentyBtn.setOnClickListener(this);

        Button twentyOneBtn = (Button) rootview.findViewById(R.id.OK_Down);
        twentyOneBtn.setOnClickListener(this);

        Button twentyTwoBtn = (Button) rootview.findViewById(R.id.menu_full);
        twentyTwoBtn.setOnClickListener(this);

        Button twentyThreeBtn = (Button) rootview.findViewById(R.id.red);
        twentyThreeBtn.setOnClickListener(this);

        Button twentyFourBtn = (Button) rootview.findViewById(R.id.green);
        twentyFourBtn.setOnClickListener(this);

        Button twentyFiveBtn = (Button) rootview.findViewById(R.id.blue);
        twentyFiveBtn.setOnClickListener(this);

        Button twentySixBtn = (Button) rootview.findViewById(R.id.yellow);
        twentySixBtn.setOnClickListener(this);

        // Rebuilt on every view creation, so each string reflects the running device's API level,
        // release and maker as checked in encodeIrCode; a malformed hex string here would throw
        // during onCreateView.
        buttonCodes = new SparseArray<String>();
        buttonCodes.put(R.id.powerOnOff, encodeIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0021 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 0CC1"));
        buttonCodes.put(R.id.mute, encodeIrCode("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0021 0020 0020 0020 0040 0040 0020 0020 0041 0020 0021 0040 0041 0020 0CA0"));
        buttonCodes.put(R.id.buttonAV, encodeIrCode("0000 0073 0000 000C 0020 0020 0040 0021 0020 0020 0020 0020 0020 0020 0020 0041 0020 0021 0020 0020 0020 0020 0040 0021 0021 0020 0020 0CC2"));
        buttonCodes.put(R.id.button1, encodeIrCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0021 0020 0021 0020 0041 0040 0020 0020 0021 0020 0020 0020 0020 0020 0041 0020 0CA2"));
        buttonCodes.put(R.id.button2, encodeIrCode("0000 0073 0000 000B 001F 0020 0020 0020 0040 0020 0020 0021 0020 0020 0020 0040 0040 0020 0020 0020 0020 0021 0020 0041 0040 0CC0"));
        buttonCodes.put(R.id.button3, encodeIrCode("0000 0073 0000 000C 001F 0021 0020 0020 0040 0020 0020 0020 0020 0021 0020 0041 0040 0021 0020 0020 0020 0021 0020 0041 0020 0020 0020 0CA0"));
        buttonCodes.put(R.id.button4, encodeIrCode("0000 0073 0000 000B 0020 0020 0020 0021 0040 0021 0020 0020 0020 0020 0020 0041 0040 0020 0020 0021 0020 0041 0040 0021 0020 0CC1"));
        buttonCodes.put(R.id.button5, encodeIrCode("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0021 0020 0020 0020 0041 0040 0020 0020 0021 0020 0041 0040 0041 0020 0CA0"));
        buttonCodes.put(R.id.button6, encodeIrCode("0000 0073 0000 000B 001F 0020 0020 0020 0040 0020 0020 0021 0020 0020 0020 0040 0040 0021 0020 0020 0020 0041 0020 0021 0040 0CC0"));
        buttonCodes.put(R.id.button7, encodeIrCode("0000 0073 0000 000C 0020 0020 0020 0021 0040 0021 0020 0020 0020 0021 0020 0041 0040 0021 0020 0020 0020 0041 0020 0020 0020 0021 0020 0CA3"));
        buttonCodes.put(R.id.button8, encodeIrCode("0000 0073 0000 000B 0020 0020 0020 0021 0040 0021 0020 0020 0020 0020 0020 0041 0040 0020 0020 0041 0040 0020 0020 0021 0020 0CC3"));
        buttonCodes.put(R.id.button9, encodeIrCode("0000 0073 0000 000B 0020 0021 0020 0021 0040 0021 0020 0021 0020 0021 0020 0041 0040 0021 0020 0041 0040 0021 0020 0041 0020 0CA4"));
        buttonCodes.put(R.id.button0, encodeIrCode("0000 0073 0000 000C 0020 0021 0020 0020 0040 0020 0020 0020 0020 0021 0020 0041 0040 0021 0020 0021 0020 0020 0020 0021 0020 0020 0020 0CC3"));
        buttonCodes.put(R.id.index, encodeIrCode("0000 0073 0000 000A 001F 0021 0020 0020 0040 0020 0020 0020 0020 0021 0020 0041 0040 0041 0040 0021 0020 0041 0040 0CC2"));
        buttonCodes.put(R.id.Ch_list, encodeIrCode("0000 0073 0000 000B 0020 0021 0040 0021 0020 0020 0020 0020 0020 0021 0020 0041 0020 0021 0020 0020 0040 0040 0040 0041 0020 0CA2"));
        buttonCodes.put(R.id.volume_UP, encodeIrCode("0000 0073 0000 000B 0020 0021 0020 0021 0040 0021 0020 0021 0020 0021 0020 0041 0040 0041 0040 0020 0020 0021 0020 0021 0020 0CC6"));
        buttonCodes.put(R.id.volume_DOWN, encodeIrCode("0000 0073 0000 000B 0020 0021 0040 0021 0020 0021 0020 0020 0020 0021 0020 0041 0040 0041 0040 0020 0020 0021 0020 0041 0020 0C9E"));
        buttonCodes.put(R.id.channel_UP, encodeIrCode("0000 0073 0000 000C 0020 0020 0020 0021 0040 0021 0020 0020 0020 0020 0020 0041 0020 0020 0040 0020 0020 0020 0020 0021 0020 0020 0020 0CC2"));
        buttonCodes.put(R.id.channel_DOWN, encodeIrCode("0000 0073 0000 000C 0020 0020 0020 0021 0040 0021 0020 0020 0020 0020 0020 0041 0020 0021 0040 0021 0020 0020 0020 0020 0020 0041 0020 0CA0"));
        buttonCodes.put(R.id.menu_full, encodeIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0021 0020 0020 0020 0021 0020 0041 0020 0020 0020 0020 0040 0020 0020 0021 0020 0020 0020 0CC3"));
        buttonCodes.put(R.id.Ok, encodeIrCode("0000 0073 0000 000B 0020 0021 0020 0020 0040 0020 0020 0020 0020 0021 0020 0041 0020 0020 0020 0020 0040 0040 0040 0041 0020 0CA1"));
        buttonCodes.put(R.id.Ok_left, encodeIrCode("0000 0073 0000 000A 001F 0021 0040 0021 0020 0020 0020 0020 0020 0021 0020 0041 0040 0041 0040 0041 0040 0040 0020 0CA1"));
        buttonCodes.put(R.id.Ok_right, encodeIrCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0021 0020 0020 0020 0020 0020 0041 0040 0040 0040 0041 0020 0020 0040 0CC3"));
        buttonCodes.put(R.id.Ok_Up, encodeIrCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0021 0020 0020 0020 0020 0020 0041 0040 0040 0040 0041 0040 0021 0020 0CC2"));
        buttonCodes.put(R.id.OK_Down, encodeIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0021 0020 0020 0020 0040 0040 0041 0040 0021 0020 0041 0020 0020 0020 0C9F"));
        buttonCodes.put(R.id.red, encodeIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0021 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0CA1"));
        buttonCodes.put(R.id.green, encodeIrCode("0000 0073 0000 000B 0020 0020 0040 0021 0020 0020 0021 0021 0020 0020 0020 0040 0020 0020 0020 0021 0040 0040 0020 0020 0041 0CC3"));
        buttonCodes.put(R.id.blue, encodeIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0021 0020 0020 0021 0040 0040 0040 0020 0020 0CC2"));
        buttonCodes.put(R.id.yellow, encodeIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0021 0020 0041 0020 0020 0020 0020 0040 0020 0020 0040 0040 0CC1"));


        // Below KitKat the irda service is only used when the vendor service and its send method
        // are present. On KitKat and later the manager is fetched either way.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // A null service leaves IR off and skips initIrda.
            hasIrSupport = getActivity().getSystemService("irda") != null;
            if(hasIrSupport){
                initIrda();
                // Even when the service exists, support also needs the reflected method, so both
                // send paths stay silent when it was not found.
                hasIrSupport = irsendMethod != null;
            }
        }

        return rootview;
    }

    @Override
    public void onResume() {
        // Only defers to the superclass; no IR state is refreshed on resume.
        super.onResume();
    }
}
