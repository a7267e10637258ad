/*
 * A fragment that shows a flippable remote-control layout and sends an infrared code for each key
 * button on it. onCreateView wires every key button to this fragment's onClick, runs one
 * hard-coded Pronto hex string per key through buildPattern into a comma-separated
 * frequency-and-durations string, and stores it in patterns under the button's view id. It then
 * picks a backend by API level: ConsumerIrManager on API 19 and up, or the write_irsend method of
 * the "irda" system service, found by reflection, below that. onClick looks up the clicked view's
 * id in patterns and hands the string to the matching send method, which does nothing when no
 * emitter was detected. onCreateView must run before any send, since it fills hasIrEmitter,
 * patterns and the backend that both send paths read.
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
 * Serves as the click listener for every key button, so onClick tells keys apart only by view id;
 * the flip button has its own listener and sends nothing.
 */
public class RemoteControlFragment75 extends Fragment implements View.OnClickListener {

    /**
     * The irda service's public write_irsend(String) method, looked up in initIrdaService; it
     * stays null on API 19 and up or when the lookup fails, and sendIrdaCommand checks for that.
     */
    Method irsendMethod;
    /**
     * Maps each key button's view id to its built pattern string; both send paths skip any view id
     * with no entry.
     */
    SparseArray<String> patterns;
    /**
     * The object returned for the "irda" system service below API 19, used as the receiver when
     * irsendMethod is invoked.
     */
    Object irdaService;
    ConsumerIrManager consumerIrManager;
    View rootView;
    Button flipButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Set in onCreateView from the consumer IR system feature, or below API 19 from the presence
     * of the "irda" service. The send methods read it, so a send
     * before onCreateView would unbox a null Boolean.
     */
    Boolean hasIrEmitter;
    /**
     * Counts key clicks since the view was created; on API 19 and up onClick resets it to 0 when
     * it reaches 7, while below API 19 it only grows.
     */
    int clickCount;
    FirebaseAnalytics analytics;

    /**
     * Splits the built string on commas; String.split drops the trailing empty field that
     * buildPattern's final comma would make, so element 0 is the frequency and the rest are
     * durations. For powerOnOff on a device taking the times-26 branch, "38028,884,884,...,68224,"
     * gives frequency 38028 and 22 durations.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View v) {
        String pattern = patterns.get(v.getId());
        if (pattern != null && hasIrEmitter) {
            String[] patternStrings = pattern.split(",");

            int[] patternValues = new int[patternStrings.length - 1];

            for (int i = 0; i < patternValues.length; i++) {
                patternValues[i] = Integer.parseInt(patternStrings[i + 1]);
                Log.d("PATTERN", patternStrings[i + 1]);
            }
            try {
                // The same pattern is sent twice, one transmit after the other. A
                // NumberFormatException from this frequency parse is also caught, since it extends
                // IllegalArgumentException; in either case the failure is only printed.
                consumerIrManager.transmit(Integer.parseInt(patternStrings[0]), patternValues);
                consumerIrManager.transmit(Integer.parseInt(patternStrings[0]), patternValues);
                Log.d("FREQ", patternStrings[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Passes the whole built string unchanged to write_irsend on the irda service object: the
     * frequency first, then the durations, trailing comma included. Each of the three reflection
     * failures is printed and the click does nothing more.
     */
    private void sendIrdaCommand(View v) {
        String pattern = patterns.get(v.getId());
        if (pattern != null && hasIrEmitter && irsendMethod != null) {

            try {
                irsendMethod.invoke(irdaService, pattern);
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
     * Converts a space-separated Pronto hex string into the "frequency,duration,duration,...,"
     * form, which always ends in a comma. Whether durations end up as decimal counts or decimal
     * counts times 26 depends on the API level and manufacturer checks below.
     */
    protected String buildPattern(String rawPattern) {


        //Convert the Pronto hex string to List<String> and drop the leading header words
        List<String> buttonData = new ArrayList<>(Arrays.asList(rawPattern.split(" ")));

        // Word 0 is discarded, word 1 is read as hex into patternFrequency (006D gives 109), and
        // words 2 and 3 are discarded unread, so the number of durations comes only from how many
        // words follow.
        buttonData.remove(0);
        int patternFrequency = Integer.parseInt(buttonData.remove(0), 16);
        buttonData.remove(0);
        buttonData.remove(0);

        //Convert each String element to Int element
        for (int i = 0; i < buttonData.size(); i++) {


            // On API 19 before 4.4.3 (not HTC), each word becomes its plain decimal count, so
            // "0022" becomes "34".
            if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) && (Build.VERSION.RELEASE.compareTo("4.4.3") < 0) && !android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                // RELEASE is compared as a string, lexicographically, so "4.4.2" and "4.4" both
                // sort before "4.4.3". None of the conditions depend on i, so every word takes the
                // same branch.
                buttonData.set(i, Integer.toString(Integer.parseInt(buttonData.get(i), 16)));
            }else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) || (android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                buttonData.set(i, Integer.toString(Integer.parseInt(buttonData.get(i), 16) * 26));
            }else {
                // Only non-HTC devices below API 19 reach this branch, and they keep plain decimal
                // counts as the first branch does.
                buttonData.set(i, Integer.toString(Integer.parseInt(buttonData.get(i), 16)));
            }
        }
        //Calculate frequency carrier and add it to first String element of the list
        String frequency = Integer.toString((int) (1000000 / (patternFrequency * 0.241246)));
        // The carrier is 1000000 divided by the frequency word times 0.241246, truncated to int:
        // 109 × 0.241246 = 26.2958, and 1000000 / 26.2958 ≈ 38028.9, giving "38028", which is put
        // ahead of the durations.
        buttonData.add(0, frequency);

        //Re-built IR pattern to String


        String pattern = "";

        // Entries are joined in list order, frequency first, so the durations keep the order of
        // the hex words.
        for (String string : buttonData) {
            pattern += string + ",";
        }
        return pattern;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Fetched on API 19 and up; transmitPattern reaches this manager only when hasIrEmitter
        // reports the consumer IR feature.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Called only below API 19 and only after hasIrEmitter found the "irda" service non-null, so
     * getClass has an object to run on.
     */
    public void initIrdaService() {
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] paramsInt = new Class[1];
        // getMethod looks for a public method, declared or inherited, that takes exactly one
        // String.
        paramsInt[0] = String.class;

        try {
            // If the method is not found, irsendMethod stays null and later sends do nothing.
            irsendMethod = irdaClass.getMethod("write_irsend", paramsInt);

        } catch (NoSuchMethodException e) {

            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

        // Every key click counts, whether or not a code is sent.
        clickCount += 1;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitPattern(v);

        // At API 19 and up, every seventh click resets the count and logs one JOIN_GROUP event
        // whose item id is the host activity's local class name plus "_RC"; clicks 7, 14 and 21
        // each log one event.
        if(clickCount == 7 ){
            clickCount = 0;
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
            params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
            analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
        }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {

            // Below API 19 the counter is never reset or reported.
            sendIrdaCommand(v);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment system attaches the returned view to
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        analytics = FirebaseAnalytics.getInstance(getContext());
        // Reset with each new view, so the seven-click count starts over whenever the view is
        // rebuilt.
        clickCount = 0;

        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        fadeInAnimation = AnimationUtils.loadAnimation(
                getContext().getApplicationContext(), android.R.anim.fade_in);

        // Initialize the fade out animation
        fadeOutAnimation = AnimationUtils.loadAnimation(
                getContext().getApplicationContext(), android.R.anim.fade_out);

        // With these set, each showNext from flipButton fades the current child out and the next
        // one in, wrapping from the last child back to the first.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewFlipper.showNext();
            }
        });

        // Computed before the backend set-up at the end of this method, which reads it below API
        // 19.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getActivity().getSystemService("irda") != null;

        // Each key id must exist in the view_flipper layout; a missing one makes findViewById
        // return null and setOnClickListener throw.
        Button mute = (Button) rootView.findViewById(R.id.mute);
        mute.setOnClickListener(this);

        Button powerOnOff = (Button) rootView.findViewById(R.id.powerOnOff);
        powerOnOff.setOnClickListener(this);

        Button av = (Button) rootView.findViewById(R.id.buttonAV);
        av.setOnClickListener(this);

        Button button0 = (Button) rootView.findViewById(R.id.button0);
        button0.setOnClickListener(this);

        Button button1 = (Button) rootView.findViewById(R.id.button1);
        button1.setOnClickListener(this);

        Button button2 = (Button) rootView.findViewById(R.id.button2);
        button2.setOnClickListener(this);

        Button button3 = (Button) rootView.findViewById(R.id.button3);
        button3.setOnClickListener(this);

        Button button4 = (Button) rootView.findViewById(R.id.button4);
        button4.setOnClickListener(this);

        Button button5 = (Button) rootView.findViewById(R.id.button5);
        button5.setOnClickListener(this);

        Button button6 = (Button) rootView.findViewById(R.id.button6);
        button6.setOnClickListener(this);

        Button button7 = (Button) rootView.findViewById(R.id.button7);
        button7.setOnClickListener(this);

        Button button8 = (Button) rootView.findViewById(R.id.button8);
        button8.setOnClickListener(this);

        Button button9 = (Button) rootView.findViewById(R.id.button9);
        button9.setOnClickListener(this);

        Button index = (Button) rootView.findViewById(R.id.index);
        index.setOnClickListener(this);

        Button ch_list = (Button) rootView.findViewById(R.id.Ch_list);
        ch_list.setOnClickListener(this);

        Button OkUp = (Button) rootView.findViewById(R.id.Ok_Up);
        OkUp.setOnClickListener(this);

        Button volumePlus = (Button) rootView.findViewById(R.id.volume_UP);
        volumePlus.setOnClickListener(this);

        Button channelPlus = (Button) rootView.findViewById(R.id.channel_UP);
        channelPlus.setOnClickListener(this);

        Button OkLeft = (Button) rootView.findViewById(R.id.Ok_left);
        OkLeft.setOnClickListener(this);

        Button Ok = (Button) rootView.findViewById(R.id.Ok);
        Ok.setOnClickListener(this);

        Button OkRight = (Button) rootView.findViewById(R.id.Ok_right);
        OkRight.setOnClickListener(this);

        Button volumeMinus = (Button) rootView.findViewById(R.id.volume_DOWN);
        volumeMinus.setOnClickListener(this);

        Button channelMin = (Button) rootView.findViewById(R.id.channel_DOWN);
        channelMin.setOnClickListener(this);

        Button okDown = (Button) rootView.findViewById(R.id.OK_Down);
        okDown.setOnClickListener(this);

        Button menu = (Button) rootView.findViewById(R.id.menu_full);
        menu.setOnClickListener(this);

        Button red = (Button) rootView.findViewById(R.id.red);
        red.setOnClickListener(this);

        Button green = (Button) rootView.findViewById(R.id.green);
        green.setOnClickListener(this);

        Button blue = (Button) rootView.findViewById(R.id.blue);
        blue.setOnClickListener(this);

        Button yellow = (Button) rootView.findViewById(R.id.yellow);
        yellow.setOnClickListener(this);

        // Rebuilt on every onCreateView, so each key's Pronto string runs through buildPattern
        // here once and the device-dependent duration scaling is fixed at view creation. All 29
        // keys wired above get an entry, keyed by the same ids onClick reads from v.getId().
        patterns = new SparseArray<>();

        patterns.put(R.id.powerOnOff, buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0022 0044 0022 0022 0A40"));
        patterns.put(R.id.mute, buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0022 0044 0044 0022 0A40"));
        patterns.put(R.id.buttonAV, buildPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0A40"));
        patterns.put(R.id.button1, buildPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0A40"));
        patterns.put(R.id.button2, buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0044 0044 0A40"));
        patterns.put(R.id.button3, buildPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0A40"));
        patterns.put(R.id.button4, buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0044 0022 0022 0A40"));
        patterns.put(R.id.button5, buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0044 0044 0022 0A40"));
        patterns.put(R.id.button6, buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0022 0044 0A40"));
        patterns.put(R.id.button7, buildPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0A40"));
        patterns.put(R.id.button8, buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0044 0022 0022 0022 0022 0A40"));
        patterns.put(R.id.button9, buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0044 0022 0022 0044 0022 0A40"));
        patterns.put(R.id.button0, buildPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
        patterns.put(R.id.index, buildPattern("0000 006D 000A 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0044 0044 0A40"));
        patterns.put(R.id.Ch_list, buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0022 0022 0022 0044 0A40"));
        patterns.put(R.id.volume_UP, buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0022 0022 0022 0022 0A40"));
        patterns.put(R.id.volume_DOWN, buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0022 0022 0044 0022 0A40"));
        patterns.put(R.id.channel_UP, buildPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
        patterns.put(R.id.channel_DOWN, buildPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0A40"));
        patterns.put(R.id.menu_full, buildPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0A40"));
        patterns.put(R.id.Ok, buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0044 0044 0022 0A40"));
        patterns.put(R.id.Ok_left, buildPattern("0000 006D 000A 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0044 0044 0022 0A40"));
        patterns.put(R.id.Ok_right, buildPattern("0000 006D 000A 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0022 0022 0044 0A40"));
        patterns.put(R.id.Ok_Up, buildPattern("0000 006D 000A 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0044 0022 0022 0A40"));
        patterns.put(R.id.OK_Down, buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0044 0022 0022 0022 0A40"));
        patterns.put(R.id.red, buildPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0A40"));
        patterns.put(R.id.green, buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0022 0022 0044 0A40"));
        patterns.put(R.id.blue, buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0044 0022 0022 0A40"));
        patterns.put(R.id.yellow, buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0044 0044 0A40"));

        // The IR backend is set up after the patterns exist. Below API 19, the irda service is
        // only set up when it is present.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            initIrdaService();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        // Adds nothing beyond Fragment's own onResume.
        super.onResume();
    }
}
