/*
 * Shows a remote-control keypad inside a fading ViewFlipper and sends a fixed infrared code for
 * each key. onCreateView wires the keys to onClick and converts each hard-coded Pronto hex string
 * with buildIrPattern into a "frequency,duration,..." string kept in codeByButtonId. It then
 * prepares one transmitter: ConsumerIrManager on API 19 and later, or, below that, a write_irsend
 * method found by reflection on an "irda" service. onClick picks the path by API level, looks the
 * code up by the clicked view's id and sends it. On API 19 and later every seventh key click is
 * also logged to Firebase Analytics.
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
import java.util.Iterator;
import java.util.List;

public class IrRemoteFragment37 extends Fragment implements View.OnClickListener {

    Button flipButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    ConsumerIrManager consumerIrManager;
    /**
     * Used only below API 19 and set by initIrda. writeIrsendMethod stays null if the service has
     * no public write_irsend(String), and then sendViaIrda does nothing.
     */
    Object irdaService;
    Method writeIrsendMethod;
    /**
     * Boxed, and both send methods unbox it. onCreateView sets it before it returns the view, so
     * no key click can reach it while it is still null.
     */
    Boolean hasIrSupport;
    View rootView;
    /**
     * Counts key clicks for analytics. It is reset to 0 in onCreateView and, on API 19 and later,
     * each time it reaches 7.
     */
    int clickCount;
    /**
     * Maps a key's view id to its buildIrPattern output, for example "36044,832,832,1664,...,". It
     * is filled in onCreateView.
     */
    SparseArray<String> codeByButtonId;
    FirebaseAnalytics analytics;




    /**
     * Sends the key's code through ConsumerIrManager. The first comma-separated field is the
     * carrier frequency and the rest are the durations.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIrPattern(View button) {
        String code = codeByButtonId.get(button.getId());

        // A key without an entry, or a device without the consumer IR feature, makes the click
        // send nothing.
        if (code != null && hasIrSupport) {

            String[] parts = code.split(",");

            // For "36044,832,832," parts has 3 entries, and pattern receives the 2 durations 832
            // and 832.
            int[] pattern = new int[parts.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                pattern[i] = Integer.parseInt(parts[i + 1]);
                Log.d("PATTERN", parts[i + 1]);
            }

            try {
                 // The same frame is sent twice in a row at the same frequency.
                 // NumberFormatException from parsing parts[0] is an IllegalArgumentException too,
                 // so it lands in the same catch: it is printed and the click ends quietly.
                 this.consumerIrManager.transmit(Integer.parseInt(parts[0]), pattern);
                 this.consumerIrManager.transmit(Integer.parseInt(parts[0]), pattern);
                 Log.d("FREQ", parts[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        }
    }
















    /**
     * Below API 19, passes the whole stored string to write_irsend by reflection, trailing comma
     * included. It runs only when a code exists, the irda service was found and initIrda's method
     * lookup succeeded. Each reflective exception is printed and ignored.
     */
    private void sendViaIrda(View button) {
        String code = codeByButtonId.get(button.getId());

        if (code != null && hasIrSupport && writeIrsendMethod != null) {
            try {
                this.writeIrsendMethod.invoke(this.irdaService, code);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }






    // Converts a Pronto hex code into "frequency,duration,duration,..." form
    protected String buildIrPattern(String infraredPattern) {
        // Tokens must be separated by single spaces, because an extra space gives an empty token
        // that parseInt rejects. Fewer than four tokens make the header removals below throw
        // IndexOutOfBoundsException.
        List<String> rawPatternList = new ArrayList<String>(Arrays.asList(infraredPattern
                .split(" "))); // Split the code into a list

        // The four header words go first, and only the second is kept as the carrier code. For
        // "0000 0073 0000 000B ..." that is 0x0073 = 115.
        rawPatternList.remove(0);
        String constant = rawPatternList.remove(0);
        int frequencyCode = Integer.parseInt(constant, 16);
        rawPatternList.remove(0);// remove the byte which equals 0
        rawPatternList.remove(0);// remove the burst pair count



        // Each remaining word is replaced in place by its decimal value, scaled or not according
        // to the branch. The Build values are the same on every pass, so one branch applies to the
        // whole list.
        for(int i =0; i<rawPatternList.size(); i++) {
            // On API 19 before 4.4.3 (not HTC), the hex value is only converted to decimal, so transmit receives
            // raw cycle counts. On other devices below 19, entries become decimal cycle counts too.
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                rawPatternList.set(i, Integer.toString(Integer.parseInt(rawPatternList.get(i), 16)));
            }
            else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {

                // From 4.4.3 on, transmit takes durations in microseconds. Each hex value
                // counts carrier cycles, so it is scaled by 26; for example 0x20 = 32 becomes 832.
                // HTC devices also reach this branch.
                rawPatternList.set(i,Integer.toString(Integer.parseInt(rawPatternList.get(i),16)*26));

            }
            else {
                // Here 0x0CC5 becomes 3269, whereas the scaled branch above turns it into 3269 *
                // 26 = 84994.
                rawPatternList.set(i, Integer.toString(Integer.parseInt(rawPatternList.get(i), 16)));
            }
        }



        // With carrier code 115 this is 1E06 / (115 * 0.241246) = 1E06 / 27.743, about 36044.8.
        double frequency = (1E06 / (frequencyCode * 0.241246));



        // The cast truncates, so 36044.8 becomes 36044, placed in front of the durations.
        rawPatternList.add(0, Integer.toString((int) frequency));

        // Create a string of the bytes



        String formattedIrPattern ="";
        // Each value is followed by a comma, the last one too, giving "36044,832,...,84994,".
        // sendConsumerIrPattern copes with the trailing comma because String.split drops the empty
        // piece after it.
        Iterator<String> iterator = rawPatternList.iterator();
        while (iterator.hasNext()) {
            formattedIrPattern +=iterator.next()+",";
        }

        return formattedIrPattern;
    }




    /**
     * Called from onCreateView on API 19 and later. sendConsumerIrPattern uses the manager only
     * when hasIrSupport is true.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        this.consumerIrManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");
    }


    /**
     * Called only after getSystemService("irda") returned non-null, because getClass is invoked on
     * the result. The lookup is made on the service's runtime class and finds only a public method
     * taking one String.
     */
    public void initIrda() {
        this.irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] argtypes = new Class[1];
        argtypes[0] = String.class;
        try {
            this.writeIrsendMethod = irdaClass.getMethod("write_irsend", argtypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }


    /**
     * Handles every key except the flip button. The counter rises before the API check, so it
     * counts on both paths, but it is reset only on the API 19 and later path. Keys with no code
     * still count.
     */
    @Override
    public void onClick(final View button) {


       clickCount++;



        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            sendConsumerIrPattern(button);

            // On the seventh click the counter goes back to 0 and one JOIN_GROUP event is logged,
            // so clicks 7, 14, 21 and so on each log once. item_id is the hosting activity's local
            // class name with "_RC" appended.
            if(clickCount == 7) {
                clickCount=0;

                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                params.putString("item_id", this.getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP , params);


            }
        }

        else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {

            sendViaIrda(button);

        }


    }


    /**
     * Builds everything the click path needs, in this order: analytics, counter, flipper
     * animations, IR feature flag, key listeners, code table, then transmitter. The table is
     * filled after the listeners are set but before the view is returned, so no click can find it
     * empty. Each view recreation rebuilds the table and resets the counter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        analytics = FirebaseAnalytics.getInstance(this.getContext());

        clickCount=0;


        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flip button only advances the flipper. Its own listener means it neither sends IR
        // nor counts toward analytics.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });


        // Read once per view creation and gates both send paths. Below 19 it is replaced by the
        // irda service check at the end of this method.
        hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);


        Button muteBtn = (Button) rootView.findViewById(R.id.mute);
        muteBtn.setOnClickListener(this);

        Button powerOnOffBtn = (Button) rootView.findViewById(R.id.powerOnOff);
        powerOnOffBtn.setOnClickListener(this);


        Button avBtn = (Button) rootView.findViewById(R.id.buttonAV);
        avBtn.setOnClickListener(this);

        Button button0Btn = (Button) rootView.findViewById(R.id.button0);
        button0Btn.setOnClickListener(this);


        Button button1Btn = (Button) rootView.findViewById(R.id.button1);
        button1Btn.setOnClickListener(this);
        Button button2Btn = (Button) rootView.findViewById(R.id.button2);
        button2Btn.setOnClickListener(this);
        Button button3Btn = (Button) rootView.findViewById(R.id.button3);
        button3Btn.setOnClickListener(this);
        Button button4Btn = (Button) rootView.findViewById(R.id.button4);
        button4Btn.setOnClickListener(this);

        Button button5Btn = (Button) rootView.findViewById(R.id.button5);
        button5Btn.setOnClickListener(this);
        Button button6Btn = (Button) rootView.findViewById(R.id.button6);
        button6Btn.setOnClickListener(this);
        Button button7Btn = (Button) rootView.findViewById(R.id.button7);
        button7Btn.setOnClickListener(this);
        Button button8Btn = (Button) rootView.findViewById(R.id.button8);
        button8Btn.setOnClickListener(this);

        Button button9Btn = (Button) rootView.findViewById(R.id.button9);
        button9Btn.setOnClickListener(this);
        // index and the four colour keys below are wired to onClick but get no entry in
        // codeByButtonId. They send nothing, yet still advance clickCount.
        Button indexBtn = (Button) rootView.findViewById(R.id.index);
        indexBtn.setOnClickListener(this);
        Button chlistBtn = (Button) rootView.findViewById(R.id.Ch_list);
        chlistBtn.setOnClickListener(this);


        Button okupBtn = (Button) rootView.findViewById(R.id.Ok_Up);
        okupBtn.setOnClickListener(this);
        Button volumeupBtn = (Button) rootView.findViewById(R.id.volume_UP);
        volumeupBtn.setOnClickListener(this);
        Button channeUpBtn = (Button) rootView.findViewById(R.id.channel_UP);
        channeUpBtn.setOnClickListener(this);

        Button okleftBtn = (Button) rootView.findViewById(R.id.Ok_left);
        okleftBtn.setOnClickListener(this);
        Button okBtn = (Button) rootView.findViewById(R.id.Ok);
        okBtn.setOnClickListener(this);
        Button okrightBtn = (Button) rootView.findViewById(R.id.Ok_right);
        okrightBtn.setOnClickListener(this);


        Button volumedownBtn = (Button) rootView.findViewById(R.id.volume_DOWN);
        volumedownBtn.setOnClickListener(this);
        Button channelDownBtn = (Button) rootView.findViewById(R.id.channel_DOWN);
        channelDownBtn.setOnClickListener(this);
        Button okdownBtn = (Button) rootView.findViewById(R.id.OK_Down);
        okdownBtn.setOnClickListener(this);

        Button menuFullBtn = (Button) rootView.findViewById(R.id.menu_full);
        menuFullBtn.setOnClickListener(this);
        Button redBtn = (Button) rootView.findViewById(R.id.red);
        redBtn.setOnClickListener(this);
        Button greenBtn = (Button) rootView.findViewById(R.id.green);
        greenBtn.setOnClickListener(this);
        Button blueBtn = (Button) rootView.findViewById(R.id.blue);
        blueBtn.setOnClickListener(this);
        Button yellowBtn = (Button) rootView.findViewById(R.id.yellow);
        yellowBtn.setOnClickListener(this);






        // Every code is converted here, once per view creation, so buildIrPattern's Build checks
        // fix the duration units for this device.
        codeByButtonId = new SparseArray<String>();

        codeByButtonId.put(R.id.powerOnOff, buildIrPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0CC5"));
        codeByButtonId.put(R.id.mute, buildIrPattern("0000 0073 0000 000C 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0CC5"));
        codeByButtonId.put(R.id.buttonAV, buildIrPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0040 0CC5"));


        codeByButtonId.put(R.id.button1, buildIrPattern("0000 0073 0000 000D 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA4"));
        codeByButtonId.put(R.id.button2, buildIrPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0CC5"));
        codeByButtonId.put(R.id.button3, buildIrPattern("0000 0073 0000 000D 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA4"));
        codeByButtonId.put(R.id.button4, buildIrPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0CC5"));

        codeByButtonId.put(R.id.button5, buildIrPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0CA4"));
        codeByButtonId.put(R.id.button6, buildIrPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0CC5"));
        codeByButtonId.put(R.id.button7, buildIrPattern("0000 0073 0000 000D 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA4"));
        codeByButtonId.put(R.id.button8, buildIrPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0CC5"));
        codeByButtonId.put(R.id.button9, buildIrPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0CA4"));

        codeByButtonId.put(R.id.button0, buildIrPattern("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0CC5"));

        codeByButtonId.put(R.id.Ch_list, buildIrPattern("0000 0073 0000 000C 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0040 0020 0CA4"));

        codeByButtonId.put(R.id.volume_UP, buildIrPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0CA4"));
        codeByButtonId.put(R.id.volume_DOWN, buildIrPattern("0000 0073 0000 000D 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0CA4"));

        codeByButtonId.put(R.id.channel_UP, buildIrPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0040 0020 0CA4"));
        codeByButtonId.put(R.id.channel_DOWN, buildIrPattern("0000 0073 0000 000C 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA4"));
        codeByButtonId.put(R.id.menu_full, buildIrPattern("0000 0073 0000 000C 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0CA4"));
        codeByButtonId.put(R.id.Ok, buildIrPattern("0000 0073 0000 000D 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0CA4"));


        codeByButtonId.put(R.id.Ok_left, buildIrPattern("0000 0073 0000 000D 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA4"));
        codeByButtonId.put(R.id.Ok_right, buildIrPattern("0000 0073 0000 000C 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0020 0020 0020 0CA4"));
        codeByButtonId.put(R.id.Ok_Up, buildIrPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0020 0020 0020 0CA4"));
        codeByButtonId.put(R.id.OK_Down, buildIrPattern("0000 0073 0000 000D 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA4"));






        // Exactly one transmitter is prepared, since the else-if condition holds whenever the
        // first fails. Below API 19, initIrda runs only when an "irda" service is present, and
        // that presence also becomes the new value of hasIrSupport.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            hasIrSupport = getActivity().getSystemService("irda") != null;
            if (hasIrSupport) {
                initIrda();
            }
        }

        return rootView;
    }




    /**
     * Only defers to the base class and adds no state handling of its own.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
