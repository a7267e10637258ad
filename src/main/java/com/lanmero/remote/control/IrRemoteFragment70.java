/*
 * Turns a fixed set of hex IR code strings into transmit patterns and sends the matching one when
 * a remote-control key is tapped. onCreateView wires the keys, builds a per-key pattern map
 * through toTransmitPattern and picks a transmitter by SDK level: ConsumerIrManager from SDK 19
 * up, or a reflected write_irsend method on the "irda" system service below that. onClick routes
 * each press to sendConsumerIr or sendIrdaCommand, and both look the pattern up by view id. The
 * map, hasConsumerIr and the transmitter handles are all set in onCreateView, so presses rely on
 * it having run first. A separate button pages a ViewFlipper, and on SDK 19 and up every seventh
 * press logs an analytics event.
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
import java.util.List;

/**
 * Acts as the click listener for every remote key registered in onCreateView; the flipper button
 * has its own anonymous listener instead.
 */
public class IrRemoteFragment70 extends Fragment implements View.OnClickListener{

    View rootView;

    /**
     * Maps a key's view id to the string toTransmitPattern built, for example
     * "40244,2496,624,...," for power: the frequency value first, then the durations, then a
     * trailing comma. Ids with no entry, such as red, green, blue and yellow, get null and send
     * nothing.
     */
    SparseArray<String> patternsByButtonId;
    Button flipperButton ;
    /**
     * Reflected write_irsend(String) on the irda service; it stays null if initIrdaService never
     * ran or the lookup threw NoSuchMethodException, and sendIrdaCommand then skips the press.
     */
    Method writeIrsendMethod;
    Object irdaService = null;
    /**
     * Boxed flag set once in onCreateView; both send methods unbox it, so a call before
     * onCreateView would throw NullPointerException. From SDK 19 it means the consumer IR feature
     * is present, below that it means an "irda" service exists.
     */
    Boolean hasConsumerIr;
    ConsumerIrManager consumerIrManager;
    ViewFlipper viewFlipper;
    Animation fadeOutAnimation;
    Animation fadeInAnimation;
    FirebaseAnalytics analytics;
    /**
     * Presses since the last analytics event; it rises on every onClick but is reset only on the
     * SDK 19 and up branch.
     */
    int clickCount;


    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIr(View view) {
        // A view id with no stored pattern ends the method silently.
        String pattern = patternsByButtonId.get(view.getId());
        if (pattern != null) {
            if(hasConsumerIr) {
                // The stored string ends with a comma, but String.split drops trailing empty
                // strings, so a code with 26 durations gives 27 tokens: the frequency and 26
                // durations. The int array leaves out token 0.
                String[] patternSplit = pattern.split(",");
                int[] correctedPattern = new int[patternSplit.length-1];
                for(int i=0; i<correctedPattern.length; i++) {
                    // This assumes every duration token is decimal, as toTransmitPattern makes
                    // them.
                    correctedPattern[i] = Integer.parseInt(patternSplit[i+1]);
                    Log.d("PATTERN", patternSplit[i+1]);
                }


                try {
                    // The same frame is sent twice in a row, with token 0 parsed as the carrier
                    // frequency (40244 for the codes here). A NumberFormatException from this
                    // parse is caught below because it extends IllegalArgumentException; one
                    // thrown by the loop above is not caught.
                    consumerIrManager.transmit(Integer.parseInt(patternSplit[0]), correctedPattern);
                    consumerIrManager.transmit(Integer.parseInt(patternSplit[0]), correctedPattern);
                    Log.d("FREQ", patternSplit[0]);

                } catch (IllegalArgumentException ex) {
                    // A rejected transmit is only printed, so the press is dropped without any
                    // feedback to the user.
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Used only below SDK 19, where hasConsumerIr means the irda service was found rather than the
     * consumer IR feature.
     */
    private void sendIrdaCommand(View view) {
        String pattern = patternsByButtonId.get(view.getId());
        if (pattern != null) {
            if(hasConsumerIr && writeIrsendMethod != null) {
                try {
                    // The whole pattern string is handed to the reflected write_irsend, with the
                    // frequency prefix and trailing comma included. If the method lookup failed,
                    // writeIrsendMethod is null and nothing is sent.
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
     * Converts one hex code string into the comma-separated form both send paths use. Token 0 is
     * discarded, token 1 is read as hex into the frequency value, and tokens 2 and 3 are discarded
     * without checking the count they hold; every token after them becomes a duration.
     */
    protected String toTransmitPattern(String pronto) {
        List<String> proArray = new ArrayList<>(Arrays.asList(pronto.split(" ")));
        proArray.remove(0);
        // Example: "0067" parses as hex to 103.
        int frequency = Integer.parseInt(proArray.remove(0), 16);
        proArray.remove(0);
        proArray.remove(0);

        // How durations are encoded depends on the platform. On SDK 19 before 4.4.3, and below 19,
        // on non-HTC devices the hex is turned into a plain decimal count. Everywhere else,
        // meaning HTC and any later SDK 19 release or SDK 20 and later, the hex value is
        // multiplied by 26, so "0018" = 24 becomes 624.
        for (int i = 0; i < proArray.size(); i++) {
            // RELEASE is compared as a string, not as a version number, so "4.4.2" and "4.4" both
            // sort before "4.4.3" and take this branch. A token that is not hex throws
            // NumberFormatException here, which escapes to onCreateView.
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC"))
            {
                proArray.set(i, Integer.toString(Integer.parseInt(proArray.get(i), 16)));
            }
            else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // The IrDA path takes plain carrier-cycle counts, so the token is only turned
                // from hex to decimal.
                proArray.set(i, Integer.toString(Integer.parseInt(proArray.get(i), 16)));
            }
            else {
                // Example: the closing token "0407" is 1031, which becomes 26806.
                proArray.set(i, Integer.toString(Integer.parseInt(proArray.get(i), 16) * 26));
            }
        }
        // The frequency slot is inserted first: 103 * 0.241246 is about 24.848, and 1000000 /
        // 24.848 is about 40244.1, truncated by the cast to 40244. A zero frequency token makes
        // the double division give Infinity, which the int cast turns into Integer.MAX_VALUE.
        proArray.add(0,Integer.toString((int)(1000000/(frequency*0.241246))));
        String pattern = "";
        // Each token, the last included, gets a comma after it, so the result always ends with
        // one; sendConsumerIr relies on split discarding that empty tail.
        for (String s: proArray
                ) {
            pattern +=s+",";
        }
        return pattern;
    }
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Only fetches the manager; whether IR hardware exists is checked separately through
        // hasConsumerIr before each transmit.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }
    public void initIrdaService() {
        irdaService = getActivity().getSystemService("irda");
        // getSystemService returns null if no "irda" service exists, and getClass would then
        // throw. The caller only reaches this below SDK 19 when the "irda" service exists.
        Class irdaClass = irdaService.getClass();
        // write_irsend is looked up with a single String parameter, matching the one pattern
        // string sendIrdaCommand passes.
        Class[] paramString = new Class[1];
        paramString[0] = String.class;
        try {
            writeIrsendMethod = irdaClass
                    .getMethod("write_irsend", paramString);
        } catch (NoSuchMethodException e) {
            // On failure writeIrsendMethod stays null, which turns the IrDA path into a no-op
            // instead of a crash on each press.
            e.printStackTrace();
        }
    }
    @Override
    public void onClick(View view) {
        // Counted before the SDK check, so presses of keys with no pattern count as well.
        clickCount ++;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendConsumerIr(view);
            // Every seventh press sends one "join_group" event and restarts the count; the item id
            // is the hosting activity's local class name plus "_RC".
            if(clickCount==7)
            {
                clickCount =0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", String.valueOf("Remote_Button_Clicks"));
                bundle.putString("item_id", getActivity().getLocalClassName() +"_RC" );


                analytics.logEvent("join_group", bundle);

            }
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {

            // The count keeps rising on this branch, since the reset above runs only on SDK 19 and
            // up.
            sendIrdaCommand(view);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment manager adds rootView to the container
        // itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;
        flipperButton= (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both fades are loaded through the application context, so the Animation objects do not
        // hold the activity.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // Cycles to the next page with the fades set above; showNext wraps from the last child
        // back to the first.
        flipperButton.setOnClickListener(new View.OnClickListener() {  @Override    public void onClick(View v) {
            viewFlipper.showNext();
        }});

        // From SDK 19 the feature check decides; below it the mere presence of an "irda" service
        // does, and that result also gates initIrdaService below.
        hasConsumerIr = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir")
                : getActivity().getSystemService("irda") != null;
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
        // Populate the patterns array
        patternsByButtonId = new SparseArray<String>();

        // Each put runs toTransmitPattern now, so the device-dependent conversion happens once per
        // view creation, not on every press. After the four header tokens, each code here holds 26
        // durations.
        patternsByButtonId.put(R.id.powerOnOff, toTransmitPattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0407"));
        patternsByButtonId.put(R.id.mute, toTransmitPattern("0000 0067 0000 000d 0060 0018 0019 0017 0019 0017 0031 0017 0019 0017 0031 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 0414"));
        patternsByButtonId.put(R.id.buttonAV, toTransmitPattern("0000 0067 0000 000d 0060 0018 0031 0017 0019 0017 0031 0017 0019 0017 0019 0017 0031 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03fc"));

        patternsByButtonId.put(R.id.button1, toTransmitPattern("0000 0067 0000 000d 0060 0018 0019 0017 0019 0017 0019 0017 0019 0017 0019 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 0444"));
        patternsByButtonId.put(R.id.button2, toTransmitPattern("0000 0067 0000 000d 0060 0018 0031 0017 0019 0017 0019 0017 0019 0017 0019 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 042c"));
        patternsByButtonId.put(R.id.button3, toTransmitPattern("0000 0067 0000 000d 0060 0018 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 042c"));
        patternsByButtonId.put(R.id.button4, toTransmitPattern("0000 0067 0000 000d 0060 0018 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 0414"));
        patternsByButtonId.put(R.id.button5, toTransmitPattern("0000 0067 0000 000d 0060 0018 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 042c"));
        patternsByButtonId.put(R.id.button6, toTransmitPattern("0000 0067 0000 000d 0060 0018 0031 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 0414"));
        patternsByButtonId.put(R.id.button7, toTransmitPattern("0000 0067 0000 000d 0060 0018 0019 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 0414"));
        patternsByButtonId.put(R.id.button8, toTransmitPattern("0000 0067 0000 000d 0060 0018 0031 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03fc"));
        patternsByButtonId.put(R.id.button9, toTransmitPattern("0000 0067 0000 000d 0060 0018 0019 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 042c"));
        patternsByButtonId.put(R.id.button0, toTransmitPattern("0000 0067 0000 000d 0060 0018 0031 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 0414"));

        patternsByButtonId.put(R.id.index, toTransmitPattern("0000 0067 0000 000d 0060 0018 0019 0017 0031 0017 0031 0017 0031 0017 0031 0017 0019 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03cc"));
        patternsByButtonId.put(R.id.Ch_list, toTransmitPattern("0000 0067 0000 000d 0060 0018 0031 0017 0019 0017 0019 0017 0031 0017 0031 0017 0019 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03e4"));
        patternsByButtonId.put(R.id.volume_UP, toTransmitPattern("0000 0067 0000 000d 0060 0018 0019 0017 0031 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 0414"));
        patternsByButtonId.put(R.id.Ok_Up, toTransmitPattern("0000 0067 0000 000d 0060 0018 0019 0017 0019 0017 0031 0017 0019 0017 0031 0017 0031 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03e4"));
        patternsByButtonId.put(R.id.channel_UP, toTransmitPattern("0000 0067 0000 000d 0060 0018 0019 0017 0019 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 042c"));
        patternsByButtonId.put(R.id.Ok_left, toTransmitPattern("0000 0067 0000 000d 0060 0018 0019 0017 0019 0017 0031 0017 0019 0017 0031 0017 0031 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03e4"));
        patternsByButtonId.put(R.id.Ok, toTransmitPattern("0000 0067 0000 000d 0060 0018 0031 0017 0031 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03fc"));
        patternsByButtonId.put(R.id.Ok_right, toTransmitPattern("0000 0067 0000 000d 0060 0018 0031 0017 0019 0017 0031 0017 0019 0017 0031 0017 0031 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03cc"));
        patternsByButtonId.put(R.id.volume_DOWN, toTransmitPattern("0000 0067 0000 000d 0060 0018 0031 0017 0031 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03fc"));
        patternsByButtonId.put(R.id.OK_Down, toTransmitPattern("0000 0067 0000 000d 0060 0018 0031 0017 0019 0017 0031 0017 0019 0017 0031 0017 0031 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03cc"));
        patternsByButtonId.put(R.id.channel_DOWN, toTransmitPattern("0000 0067 0000 000d 0060 0018 0031 0017 0019 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 0414"));
        patternsByButtonId.put(R.id.menu_full, toTransmitPattern("0000 0067 0000 000d 0060 0018 0019 0017 0019 0017 0019 0017 0019 0017 0019 0017 0031 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 0414"));


        // SDK 19 and up always gets the manager; older devices load the reflected method only when
        // the irda service was found, which the null dereference in initIrdaService depends on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasConsumerIr) {
            initIrdaService();
        }
        return rootView;
    }
    @Override
    public void onResume() {
        // Adds nothing beyond the superclass call.
        super.onResume();
    }


}
