/*
 * Turns a screen of remote-control buttons into infrared transmissions and flips between pages of
 * that screen. onCreateView decides whether the device can send IR and wires each button to
 * onClick. It then converts one hex code string per button through buildPattern into a
 * comma-separated frequency-and-durations string, stores it in patternMap under the button's id,
 * and binds the IR service that fits the SDK level. onClick looks the pressed id up and sends it
 * through ConsumerIrManager on SDK 19 and later, or through a reflectively found write_irsend
 * method on the irda service below that. patternMap, hasIrFeature and the service fields are
 * shared state set in onCreateView before any click arrives, and every seventh click on SDK 19 or
 * later also logs a Firebase Analytics event.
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

@SuppressWarnings("deprecation")
public class IrRemoteFragment68 extends Fragment implements View.OnClickListener {
    /**
     * Set only by initConsumerIr, which onCreateView runs on SDK 19 and later; transmitIr is its
     * only reader and runs only on those versions.
     */
    @SuppressWarnings("unused")
    ConsumerIrManager consumerIrManager;
    /**
     * The irda system service, kept only as the receiver object for irsendMethod; set only below
     * SDK 19.
     */
    Object irdaService;
    /**
     * Maps a button's view id to the string buildPattern made for it; an id with no entry returns
     * null and both send paths then do nothing.
     */
    SparseArray<String> patternMap;
    /**
     * Boxed, and unboxed by both send methods, so it is assigned in onCreateView before any button
     * is given this fragment as listener.
     */
    Boolean hasIrFeature;
    /**
     * Stays null when the irda service has no public write_irsend(String), in which case sendIrda
     * does nothing.
     */
    Method irsendMethod;

    View rootView;
    ViewFlipper viewFlipper;
    Button flipButton;
    Animation fadeInAnim;
    Animation fadeOutAnim;
	/**
	 * Counts presses routed to onClick, including ids with no pattern; set to 0 on each view
	 * creation and, on SDK 19 or later, after every seventh press.
	 */
	int clickCount;
    FirebaseAnalytics mFirebaseAnalytics;


    /**
     * Splits the stored string on commas: the first field is the carrier frequency and the rest
     * become the durations array, so "40244,2522,624," gives frequency 40244 and data {2522, 624},
     * the trailing comma adding no field because split drops trailing empty strings. The same
     * frame is then transmitted twice in a row.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v) {
        String pattern = patternMap.get(v.getId());
        if (pattern != null && hasIrFeature) {
            String[] stringArray = pattern.split(",");
            int[] data = new int[stringArray.length - 1];
            for (int i = 0; i < data.length; i++) {
                // Each field parses as decimal because buildPattern wrote it with
                // Integer.toString.
                data[i] = Integer.parseInt(stringArray[i + 1]);
                Log.d("PATTERN", stringArray[i + 1]);
            }
            // The catch also covers a NumberFormatException from parsing the frequency, since it
            // is a subclass of IllegalArgumentException; the failure is printed and the press
            // sends nothing more.
            try {
                consumerIrManager.transmit(Integer.parseInt(stringArray[0]), data);
                consumerIrManager.transmit(Integer.parseInt(stringArray[0]), data);
                Log.d("FREQ", stringArray[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Below SDK 19 the whole comma-joined string, trailing comma included, goes to write_irsend in
     * one reflective call. Each of the three reflective failures is printed and swallowed, so a
     * failed press never reaches onClick as an exception.
     */
    private void sendIrda(View v) {
        String pattern = patternMap.get(v.getId());
        if (pattern != null && hasIrFeature && irsendMethod != null) {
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
     * True on SDK 19 releases before 4.4.3, whose transmit takes carrier cycle counts.
     */
    private static boolean sendsCycleCounts() {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.KITKAT) {
            return false;
        }
        String[] parts = Build.VERSION.RELEASE.split("\\.");
        try {
            // For example "4.4" has two parts and gives true, "4.4.2" gives true and "4.4.4" gives
            // false; a third part that is not a plain number also gives true.
            return parts.length < 3 || Integer.parseInt(parts[2]) < 3;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /**
     * Converts a space-separated hex code into "frequency,d1,d2,...," with decimal values and a
     * trailing comma. The first word is dropped, the second is the frequency word, the third and
     * fourth are dropped without being checked against the number of words left, and every
     * remaining word becomes one duration. Fewer than four words throws IndexOutOfBoundsException
     * and a non-hex word throws NumberFormatException, both reaching onCreateView.
     */
    protected String buildPattern(String irCode) {
        String stringBuffer = "";
        List<String> pattern = new ArrayList<String>(Arrays.asList(irCode
                .split(" ")));
        pattern.remove(0);
        int pulseFreq = Integer.parseInt(pattern.remove(0), 16); // pulse or
        // carrier
        // frequency
        pulseFreq = (int) (1E06 / (pulseFreq * 0.241246));
        pattern.remove(0); // remove sequence 1
        pattern.remove(0); // remove sequence 2
        // sendsCycleCounts and the manufacturer are re-read for every word but cannot change
        // between words, so all durations of one code take the same branch.
        for (int i = 0; i < pattern.size(); i++) {
            // On SDK 19 releases before 4.4.3 the durations stay as raw counts. On later releases,
            // or on an HTC device, each is multiplied by 26. For example, 0x18 = 24
            // becomes 624. On any other device below 19 the words become raw counts too.
            if (sendsCycleCounts() && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Tested first because on SDK 19 releases before 4.4.3 the SDK test of the next
                // branch would also hold and would scale these values by 26.
                pattern.set(i, Integer.toString(Integer
                        .parseInt(pattern.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC"))
            {
                pattern.set(i, Integer.toString(Integer
                        .parseInt(pattern.get(i), 16) * 26));
            } else {
                pattern.set(i, Integer.toString(Integer
                        .parseInt(pattern.get(i), 16)));
            }
        }
        // Inserted only after the loop so the frequency is not converted as a duration; for the
        // power code on SDK 19 or later the list now starts 40244, 2522, 624, 1248.
        pattern.add(0, Integer.toString(pulseFreq));
        Iterator<String> iterator = pattern.iterator();
        while (iterator.hasNext()) {
            String tokenhere = iterator.next();

            // A comma follows every token, the last one included; transmitIr relies on
            // String.split discarding the trailing empty field.
            stringBuffer = stringBuffer + tokenhere + ",";

        }
        return stringBuffer;
    }

    /**
     * Fetches the service through the host activity, so it needs the fragment to be attached;
     * onCreateView calls it only on SDK 19 and later.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        ConsumerIrManager manager = (ConsumerIrManager) getActivity()
                .getSystemService(Context.CONSUMER_IR_SERVICE);
        consumerIrManager = manager;
    }

    /**
     * onCreateView calls this only below SDK 19 and only after the same service lookup made
     * hasIrFeature true. A missing method is printed and leaves irsendMethod null rather than
     * failing view creation.
     */
    public void initIrda() {
        Object service = getActivity().getSystemService("irda");
        irdaService = service;
        @SuppressWarnings("rawtypes")
        Class cls = service.getClass();
        Class<?>[] parameters = new Class[1];
        parameters[0] = String.class;
        try {
            irsendMethod = cls.getMethod("write_irsend", parameters);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every press counts toward clickCount on any SDK, but only the SDK 19 branch resets it and
     * logs. For example the seventh press on SDK 19 or later sends its code, resets the count to 0
     * and logs a join_group event whose item_id is the activity's class name relative to its
     * package plus _RC; below 19 the count keeps growing and nothing is logged.
     */
    @Override
    public void onClick(View v) {
		clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            transmitIr(v);
			if(clickCount==7)
			{
				clickCount = 0;
				Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
				bundle.putString("item_id", getActivity().getLocalClassName() + "_RC");
                mFirebaseAnalytics.logEvent("join_group", bundle);
			}
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrda(v);
        }

    }

    /**
     * All wiring, the pattern map and the service binding finish before the view is returned, so
     * no press can reach onClick before patternMap and hasIrFeature exist.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
		clickCount = 0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both animations come from the application context; the flipper fades the outgoing child
        // out and the incoming one in.
        fadeInAnim = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnim = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnim);
        viewFlipper.setOutAnimation(fadeOutAnim);
        flipButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // showNext moves to the following child and wraps to the first after the last.
                viewFlipper.showNext();
            }

        });

        // On SDK 19 and later the answer is the package manager's consumerir feature flag; below
        // that it is just whether an irda system service exists. It is fixed for this view and
        // read again on each press.
        hasIrFeature = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getActivity().getSystemService("irda") != null;

        // All remote buttons share this fragment as listener; onClick tells them apart only by the
        // view id used as the patternMap key.
        Button muteBtn = (Button) rootView.findViewById(R.id.mute);
        muteBtn.setOnClickListener(this);

        Button power_on = (Button) rootView.findViewById(R.id.powerOnOff);
        power_on.setOnClickListener(this);

        Button button_AV = (Button) rootView.findViewById(R.id.buttonAV);
        button_AV.setOnClickListener(this);

        Button button_0 = (Button) rootView.findViewById(R.id.button0);
        button_0.setOnClickListener(this);

        Button button_1 = (Button) rootView.findViewById(R.id.button1);
        button_1.setOnClickListener(this);

        Button button_2 = (Button) rootView.findViewById(R.id.button2);
        button_2.setOnClickListener(this);

        Button button_3 = (Button) rootView.findViewById(R.id.button3);
        button_3.setOnClickListener(this);

        Button button_4 = (Button) rootView.findViewById(R.id.button4);
        button_4.setOnClickListener(this);

        Button button_5 = (Button) rootView.findViewById(R.id.button5);
        button_5.setOnClickListener(this);

        Button button_6 = (Button) rootView.findViewById(R.id.button6);
        button_6.setOnClickListener(this);

        Button button_7 = (Button) rootView.findViewById(R.id.button7);
        button_7.setOnClickListener(this);

        Button button_8 = (Button) rootView.findViewById(R.id.button8);
        button_8.setOnClickListener(this);

        Button button_9 = (Button) rootView.findViewById(R.id.button9);
        button_9.setOnClickListener(this);

        Button index = (Button) rootView.findViewById(R.id.index);
        index.setOnClickListener(this);

        Button ch_list = (Button) rootView.findViewById(R.id.Ch_list);
        ch_list.setOnClickListener(this);

        Button Ok_Up = (Button) rootView.findViewById(R.id.Ok_Up);
        Ok_Up.setOnClickListener(this);

        Button volume_UP = (Button) rootView.findViewById(R.id.volume_UP);
        volume_UP.setOnClickListener(this);

        Button channel_UP = (Button) rootView.findViewById(R.id.channel_UP);
        channel_UP.setOnClickListener(this);

        Button Ok_left = (Button) rootView.findViewById(R.id.Ok_left);
        Ok_left.setOnClickListener(this);

        Button Ok_ = (Button) rootView.findViewById(R.id.Ok);
        Ok_.setOnClickListener(this);

        Button Ok_right = (Button) rootView.findViewById(R.id.Ok_right);
        Ok_right.setOnClickListener(this);

        Button volume_DOWN = (Button) rootView.findViewById(R.id.volume_DOWN);
        volume_DOWN.setOnClickListener(this);

        Button channel_DOWN = (Button) rootView.findViewById(R.id.channel_DOWN);
        channel_DOWN.setOnClickListener(this);

        Button OK_Down = (Button) rootView.findViewById(R.id.OK_Down);
        OK_Down.setOnClickListener(this);

        Button menu_full = (Button) rootView.findViewById(R.id.menu_full);
        menu_full.setOnClickListener(this);

        // patternMap gets no entry for the four colour buttons, so a press on them only advances
        // clickCount, which on SDK 19 or later can still trigger the analytics event.
        Button red = (Button) rootView.findViewById(R.id.red);
        red.setOnClickListener(this);

        Button green = (Button) rootView.findViewById(R.id.green);
        green.setOnClickListener(this);

        Button blue = (Button) rootView.findViewById(R.id.blue);
        blue.setOnClickListener(this);

        Button yellow = (Button) rootView.findViewById(R.id.yellow);
        yellow.setOnClickListener(this);


        // Built fresh on each view creation, replacing any earlier map.
        patternMap = new SparseArray<String>();

        // Each code is converted once here with the device's current SDK and manufacturer, so
        // onClick does no hex parsing.
        patternMap
                .put(R.id.powerOnOff,
                        buildPattern("0000 0067 0000 000d 0061 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 " +
                                "0018 0018 0018 0018 0018 0018 0403"));

        patternMap
                .put(R.id.mute,
                        buildPattern("0000 0067 0000 000d 0061 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 " +
                                "0018 0018 0018 0018 0018 0018 041b"));


        patternMap
                .put(R.id.buttonAV,
                        buildPattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 " +
                                "0018 0018 0018 0018 0018 0018 0408"));

        patternMap
                .put(R.id.button1,
                        buildPattern("0000 0067 0000 000d 0060 0018 0019 0017 0019 0017 0019 0017 0019 0017 0019 0017 0019 0017 0019 0017 0031 0017 0019 " +
                                "0017 0019 0017 0019 0017 0019 0444"));

        patternMap
                .put(R.id.button2,
                        buildPattern("0000 0067 0000 000d 0060 0018 0031 0017 0019 0017 0019 0017 0019 0017 0019 0017 0019 0017 0019 0017 0031 0017 0019 " +
                                "0017 0019 0017 0019 0017 0019 042c"));

        patternMap
                .put(R.id.button3,
                        buildPattern("0000 0067 0000 000d 0061 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 " +
                                "0018 0018 0018 0018 0018 0018 0432"));

        patternMap
                .put(R.id.button4,
                        buildPattern("0000 0067 0000 000d 0061 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 " +
                                "0018 0018 0018 0018 0018 0018 041b"));

        patternMap
                .put(R.id.button5,
                        buildPattern("0000 0067 0000 000d 0061 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 " +
                                "0018 0018 0018 0018 0018 0018 0432"));

        patternMap
                .put(R.id.button6,
                        buildPattern("0000 0067 0000 000d 0061 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 " +
                                "0018 0018 0018 0018 0018 0018 041b"));

        patternMap
                .put(R.id.button7,
                        buildPattern("0000 0067 0000 000d 0061 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 " +
                                "0018 0018 0018 0018 0018 0018 041b"));

        patternMap
                .put(R.id.button8,
                        buildPattern("0000 0067 0000 000d 0061 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 " +
                                "0018 0018 0018 0018 0018 0018 0403"));


        patternMap
                .put(R.id.button9,
                        buildPattern("0000 0067 0000 000d 0061 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 " +
                                "0018 0018 0018 0018 0018 0018 0432"));

        patternMap
                .put(R.id.button0,
                        buildPattern("0000 0067 0000 000d 0061 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 " +
                                "0018 0018 0018 0018 0018 0018 041b"));

        // Here the joining space sits at the start of the second literal, which still leaves one
        // space between words; a missing or doubled space would yield a merged or empty word that
        // parseInt rejects.
        patternMap
                .put(R.id.index,
                        buildPattern("0000 0067 0000 000d 0061 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018" +
                                " 0018 0018 0018 0018 0018 0018 03d4"));


        // This code's fourth word is 0010 and it carries 32 durations instead of 26; buildPattern
        // ignores the header counts and sends every remaining word, so the longer frame needs no
        // special handling.
        patternMap
                .put(R.id.Ch_list,
                        buildPattern("0000 0067 0000 0010 0061 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 " +
                                "0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 02fc"));

        patternMap
                .put(R.id.volume_UP,
                        buildPattern("0000 0067 0000 000d 0061 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 " +
                                "0018 0018 0018 0018 0018 0018 041b"));

        patternMap
                .put(R.id.Ok_Up,
                        buildPattern("0000 0067 0000 000d 0061 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 " +
                                "0018 0018 0018 0018 0018 0018 03ec"));

        patternMap
                .put(R.id.channel_UP,
                        buildPattern("0000 0067 0000 000d 0061 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 " +
                                "0018 0018 0018 0018 0018 0018 0432"));

        patternMap
                .put(R.id.Ok_left,
                        buildPattern("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 " +
                                "0018 0018 0018 0018 0018 0018 0408"));

        patternMap
                .put(R.id.Ok,
                        buildPattern("0000 0067 0000 000d 0061 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 " +
                                "0018 0018 0018 0018 0018 0018 0403"));

        patternMap
                .put(R.id.Ok_right,
                        buildPattern("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 " +
                                "0018 0018 0018 0018 0018 0018 03f0"));

        patternMap
                .put(R.id.volume_DOWN,
                        buildPattern("0000 0067 0000 000d 0061 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 " +
                                "0018 0018 0018 0018 0018 0018 0403"));

        patternMap
                .put(R.id.OK_Down,
                        buildPattern("0000 0067 0000 000d 0061 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 " +
                                "0018 0018 0018 0018 0018 0018 03d4"));

        patternMap
                .put(R.id.channel_DOWN,
                        buildPattern("0000 0067 0000 000d 0061 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 " +
                                "0018 0018 0018 0018 0018 0018 041b"));
        patternMap
                .put(R.id.menu_full,
                        buildPattern("0000 0067 0000 000d 0061 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 " +
                                "0018 0018 0018 0018 0018 0018 041b"));


        // Below KitKat without the irda service neither service is set. sendIrda still only calls
        // invoke after checking hasIrFeature.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            // Runs whether or not hasIrFeature is true, so the manager is fetched even without the
            // feature; transmitIr checks hasIrFeature before using it.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT
                && hasIrFeature) {
            initIrda();
        }

        return rootView;
    }

    /**
     * Adds nothing to the base behaviour; IR state set in onCreateView is not refreshed on resume.
     */
    @Override
    public void onResume() {

        super.onResume();

    }

}
