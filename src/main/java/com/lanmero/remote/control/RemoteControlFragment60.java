/*
 * Shows a flippable infrared remote whose buttons each send a fixed code. onCreateView builds the
 * views and registers this fragment as the click listener for every remote button. It also runs
 * each hex code string through parseCode into a comma-separated "frequency,duration,..." string
 * keyed by button id, then prepares one of two transmit paths. On API 19 and above, onClick sends
 * the code through ConsumerIrManager in transmitCode; below 19 it calls a write_irsend method
 * found by reflection on the "irda" system service. Both paths read commandCodes, hasConsumerIr
 * and the transmitter fields, so they depend on onCreateView having run first.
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
 * The flip button has its own listener; every other remote button routes through onClick below,
 * and the clicked view's id selects its code.
 */
public class RemoteControlFragment60 extends Fragment implements View.OnClickListener {


    View rootView;
    Button flipButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    FirebaseAnalytics analytics;

    /**
     * Counts presses for analytics; on API 19 and above it is reset to 0 after each seventh press,
     * but below 19 it is only ever incremented.
     */
    int clickCount;

    /**
     * Maps a view id to the comma-separated string returned by parseCode; a view without an entry
     * makes both send methods do nothing.
     */
    SparseArray<String> commandCodes;
    /**
     * Set once in onCreateView: on API 19+ it says whether the device declares the consumer IR
     * feature, below 19 whether an "irda" system service exists; both send methods skip sending
     * when it is false.
     */
    Boolean hasConsumerIr;
    /**
     * Set only by initIrda, and used as the receiver when irsendMethod is invoked.
     */
    Object irdaService;
    /**
     * The service's write_irsend(String) method, or null when the lookup failed or initIrda never
     * ran, in which case sendViaIrda sends nothing.
     */
    Method irsendMethod;
    /**
     * Fetched in initConsumerIr on API 19 and above and reused by transmitCode for every press.
     */
    ConsumerIrManager consumerIrManager;


    @Override
    public void onClick(View v) {
        // Incremented before the version check, so presses below API 19 also count.
        clickCount++;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitCode(v);
            // An event is logged on the 7th, 14th, 21st press and so on: the 7th press reaches 7
            // and resets to 0, and seven more presses reach 7 again.
            if(clickCount==7) {
                clickCount=0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the hosting activity's local class name with "_RC" appended, so
                // events from different hosting activities carry different ids.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, (getActivity().getLocalClassName() + "_RC"));
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        } else {
            // Below API 19 no analytics event is logged.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                //API < 19
                // devices with an "irda" system service
                sendViaIrda(v);
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With attachToRoot false the returned view is not added to container here; the fragment
        // manager attaches it.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount=0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        // The fade-in and fade-out play whenever the flipper switches its shown child.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // showNext wraps from the last child back to the first.
                viewFlipper.showNext();
            }
        });

        // The detection method depends on the API level; below 19 the result also gates initIrda,
        // which calls getClass on the service and would throw if it were missing.
        hasConsumerIr = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getActivity().getSystemService("irda") != null;

// CLICK LISTENERS FOR BUTTONS:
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


        // Every code is parsed once here, so a malformed hex word throws NumberFormatException
        // while the view is created rather than on a press.
        commandCodes = new SparseArray<String>();

        commandCodes.put(R.id.powerOnOff, parseCode("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 09B7"));
        commandCodes.put(R.id.mute, parseCode("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0020 09B7"));
        commandCodes.put(R.id.buttonAV, parseCode("0000 0073 000A 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 09B7"));
        commandCodes.put(R.id.button1, parseCode("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 09B7"));
        commandCodes.put(R.id.button2, parseCode("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 09B7"));
        commandCodes.put(R.id.button3, parseCode("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0020 09B7"));
        commandCodes.put(R.id.button4, parseCode("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 09B7"));
        commandCodes.put(R.id.button5, parseCode("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 09B7"));
        commandCodes.put(R.id.button6, parseCode("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 09B7"));
        commandCodes.put(R.id.button7, parseCode("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 09B7"));
        commandCodes.put(R.id.button8, parseCode("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 09B7"));
        commandCodes.put(R.id.button9, parseCode("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0020 09B7"));
        commandCodes.put(R.id.button0, parseCode("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 09B7"));
        commandCodes.put(R.id.index, parseCode("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 09B7"));
        commandCodes.put(R.id.Ch_list, parseCode("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0040 0020 09B7"));
        commandCodes.put(R.id.volume_UP, parseCode("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 09B7"));
        commandCodes.put(R.id.volume_DOWN, parseCode("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0040 0020 09B7"));
        commandCodes.put(R.id.channel_UP, parseCode("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 09B7"));
        commandCodes.put(R.id.channel_DOWN, parseCode("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 09B7"));
        commandCodes.put(R.id.menu_full, parseCode("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 09B7"));
        commandCodes.put(R.id.Ok, parseCode("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 09B7"));
        commandCodes.put(R.id.Ok_left, parseCode("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0040 0020 09B7"));
        commandCodes.put(R.id.Ok_right, parseCode("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 09B7"));
        commandCodes.put(R.id.Ok_Up, parseCode("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 09B7"));
        commandCodes.put(R.id.OK_Down, parseCode("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 09B7"));
        commandCodes.put(R.id.red, parseCode("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 09B7"));
        commandCodes.put(R.id.green, parseCode("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 09B7"));
        commandCodes.put(R.id.blue, parseCode("0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0020 0020 0020 09B7"));
        commandCodes.put(R.id.yellow, parseCode("0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0040 09B7"));

        // On API 19+ the manager is fetched whatever hasConsumerIr says; transmitCode checks the
        // flag on each press instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //API >= 19
            initConsumerIr();

        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                //API < 19
                // devices with an "irda" system service
                if (hasConsumerIr) {
                    // Only reached when the "irda" service exists, which initIrda needs.
                    initIrda();
                }
            }
        }

        return rootView;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitCode(View v) {

        String code = commandCodes.get(v.getId());
        if (code != null && hasConsumerIr) {
            // For a string such as "41451,832,1664," the split gives ["41451","832","1664"];
            // String.split drops the empty piece after parseCode's trailing comma, so element 0 is
            // the frequency and the rest are durations.
            String[] stringPattern = code.split(",");// first value - freq

            // The pattern leaves out the leading frequency, so it is one element shorter than the
            // split result.
            int pattern[] = new int[stringPattern.length - 1];

            for (int i = 0; i < pattern.length; i++) {
                pattern[i] = Integer.parseInt(stringPattern[i + 1]);

                Log.d("PATTERN", stringPattern[i + 1]);
            }

            try {
                // The same pattern is sent twice back to back at the same frequency.
                consumerIrManager.transmit(Integer.parseInt(stringPattern[0]), pattern);
                consumerIrManager.transmit(Integer.parseInt(stringPattern[0]), pattern);
                Log.d("FREQ", stringPattern[0]);


            } catch (IllegalArgumentException e) {
                // An IllegalArgumentException from either transmit call is only printed, and the
                // press then has no further effect.
                e.printStackTrace();
            }
        }
    }

    /**
     * Passes the whole comma string, frequency first, to write_irsend without splitting it.
     */
    private void sendViaIrda(View v) {

        String code = commandCodes.get(v.getId());
        if (code != null && hasConsumerIr && irsendMethod != null) {

            try {
                // The call targets irdaService; an exception thrown inside write_irsend arrives
                // wrapped in InvocationTargetException, and every failure here is printed and the
                // press dropped.
                irsendMethod.invoke(irdaService, code);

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
     * Converts a Pronto hex code into a comma separated string:
     * the carrier frequency first, then the burst durations.
     */
    protected String parseCode (String line){
        // The words are copied into an ArrayList because the list from Arrays.asList has a fixed
        // size and remove on it would throw UnsupportedOperationException.
        List<String> irCode = new ArrayList<String>(Arrays.asList(line.split(" ")));
        int freq;
        String data="";

        // The first word is discarded unread; a string of fewer than four words makes one of these
        // removes throw IndexOutOfBoundsException.
        irCode.remove(0);

        // frequency word, converted below
        freq = Integer.parseInt(irCode.remove(0), 16);

        irCode.remove(0); // sequence lengths are ignored
        irCode.remove(0);

        // How each duration word is rewritten depends on the API level. On API 19 before 4.4.3 (not
        // HTC) it becomes the decimal count. On any other API 19+ device it becomes count * 26, so
        // 0x0020 = 32 becomes 832. Below 19 only HTC devices get the * 26 value; on all others the
        // entries become the decimal count.
        for (int i = 0; i < irCode.size(); i++) {
            // The Build values don't change between iterations, so every word takes the same
            // branch. RELEASE is compared as text, character by character, so both "4.4" and
            // "4.4.2" sort before "4.4.3" and take this branch.
            if(Build.VERSION.SDK_INT==Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                irCode.set(i, Integer.toString(Integer.parseInt(irCode.get(i), 16)));
            }
            else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
                irCode.set(i, Integer.toString(Integer.parseInt(irCode.get(i), 16)*26));
            }
            else{
                 if(Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                    irCode.set(i, Integer.toString(Integer.parseInt(irCode.get(i), 16)*26));
                }
                 else{
                    irCode.set(i, Integer.toString(Integer.parseInt(irCode.get(i), 16)));
                }
            }
        }

        // Turns the frequency word into a whole number by truncation; for a word of 0x0064 = 100
        // this gives 1000000 / 24.1246 ≈ 41451.46, stored as 41451.
        freq = (int) (1000000 / ((freq) * (0.241246)));

        // The frequency goes in front so that transmitCode can read it as element 0; for words "a
        // b c d 0020 0040" on a 4.4.3+ device the list becomes [freq, 832, 1664].
        irCode.add(0, Integer.toString(freq));
        for (Iterator<String> i = irCode.iterator(); i.hasNext(); ) {
            // Each entry is followed by a comma, so the result always ends in one; with no
            // duration words it is just the frequency and a comma.
            data += i.next() + ",";
        }
        return data;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // The service is looked up once here and kept in the field for later presses.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrda() {
        irdaService = getActivity().getSystemService("irda");
        // getMethod on the service's runtime class finds only public methods, declared or
        // inherited.
        Class<?> c = irdaService.getClass();
        Class<?>[] irda = new Class<?>[1];
        irda[0] = String.class;
        try {
            // On NoSuchMethodException the stack trace is printed and irsendMethod stays null, so
            // later presses send nothing.
            irsendMethod = c.getMethod("write_irsend", irda);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // The transmitters are set up once in onCreateView, so nothing is refreshed on resume.
        super.onResume();

    }
}
