/*
 * Turns the Pronto hex codes listed in onCreateView into comma separated frequency-and-duration
 * strings, stores them by button view id, and sends the matching string through the device's
 * infrared emitter when a button is pressed. onCreateView must run first: it sets hasIrEmitter,
 * fills buttonPatterns and then sets up one transmit path, ConsumerIrManager on API 19 and up or
 * the reflected irda service method below it. onClick chooses the same path by API level, looks up
 * the pressed view's id in buttonPatterns and hands the string to sendConsumerIr or
 * sendIrdaCommand. A separate flip button pages through a ViewFlipper, and every seventh press on
 * API 19 and up logs an analytics event.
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
 * Remote control {@link Fragment} that sends an IR code for each of its buttons.
 */
public class IrRemoteFragment40 extends Fragment implements View.OnClickListener{

    /**
     * Inflated layout; onCreateView finds every button in it.
     */
    View rootView;
    /**
     * Set by initConsumerIr on API 19 and up only; below that it stays null.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Maps a button's view id to the string built by convertProntoCode: the frequency first, then
     * the durations, each followed by a comma. It is rebuilt on each onCreateView, and a press on
     * an id with no entry sends nothing.
     */
    SparseArray<String> buttonPatterns;
    /**
     * Object returned by getSystemService("irda"). It is set only below API 19 when that service
     * exists, and irsendMethod is invoked on it.
     */
    Object irdaService;
    /**
     * Reflected write_irsend(String) of irdaService, looked up by initIrda.
     */
    Method irsendMethod;
    /**
     * True when the device can transmit: on API 19 and up it comes from the consumerir system
     * feature, below that from the irda service being present. It is a boxed Boolean, so
     * onCreateView must set it before any press is handled.
     */
    Boolean hasIrEmitter;
    /**
     * Pages viewFlipper forward. It has its own listener, so it never sends an IR code.
     */
    Button flipButton;
    ViewFlipper viewFlipper;
    /**
     * Fade animations applied to each viewFlipper page change.
     */
    Animation inAnimation;
    Animation outAnimation;
    /**
     * Counts presses since the last analytics event; onClick resets it to 0 when it reaches 7.
     */
    int clickCount;
    FirebaseAnalytics analytics;


    /**
     * Splits the pressed button's string on commas. Element 0 is the carrier frequency in hertz,
     * and the remaining elements become the int pattern for ConsumerIrManager.transmit. Example:
     * "38028,572,572," gives frequency 38028 and pattern {572, 572}. String.split drops the
     * trailing empty field, so the final comma adds no element. Nothing is sent when the id has no
     * entry or hasIrEmitter is false.
     */
    @TargetApi (Build.VERSION_CODES.M)
    private void sendConsumerIr(View view) {

        String code = buttonPatterns.get(view.getId());
        if (code != null && hasIrEmitter) {

            String[] pattern = code.split(",");
            // One slot shorter than the split result, because element 0 is the frequency and not a
            // duration.
            int[] patternInt = new int[pattern.length - 1];

            for (int i = 0; i < patternInt.length; i++) {
                // The index is shifted by one to skip the frequency. An element that is not a
                // decimal number throws NumberFormatException, which is not caught here.
                patternInt[i] = Integer.parseInt(pattern[i+1]);
                Log.d("PATTERN", pattern[i+1]);
            }
            try {
                // transmit throws IllegalArgumentException for a frequency or pattern it does not
                // accept. That press is then only printed as a stack trace.
                consumerIrManager.transmit(Integer.parseInt(pattern[0]), patternInt);
                Log.d("FREQ", pattern[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Used below API 19. It passes the whole stored string, frequency first and trailing comma
     * included, to the reflected write_irsend on irdaService without splitting it. Below API 19
     * the durations in that string are plain hex-to-decimal counts, except on HTC devices, where
     * convertProntoCode scales them.
     */
    private void sendIrdaCommand(View view) {

        String code = buttonPatterns.get(view.getId());
        // irsendMethod stays null when write_irsend is missing or the irda service is not set up.
        // Either way the press is then ignored.
        if (code != null && hasIrEmitter && irsendMethod != null) {
            try {
                // Any failure of the reflective call is printed and the press is dropped. This
                // includes an exception thrown inside write_irsend, which arrives wrapped in
                // InvocationTargetException.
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
     * Converts a Pronto hex code to a comma separated string of the frequency
     * followed by the pattern to be transmitted
     *
     * @param prontoCode Pronto hex code to be converted
     */
    protected String convertProntoCode(String prontoCode) {

        // Splits on single spaces and copies into an ArrayList so the leading words can be
        // removed. A code with fewer than four words makes one of the removes below throw
        // IndexOutOfBoundsException.
        List<String> rawList = new ArrayList<>(Arrays.asList(prontoCode.split(" ")));
        rawList.remove(0); // Header is not required
        // The second word, read as hex, is the frequency word: "006D" gives 109.
        int multiplier = Integer.parseInt(rawList.remove(0), 16);
        // Drops the third and fourth words ("0022" and "0002" in these codes). After this, every
        // remaining word of the code is treated as one duration, in order.
        rawList.remove(0);
        rawList.remove(0);
        // Rewrites each remaining hex word in place as a decimal string. The device test inside
        // gives the same answer for every word, so all durations of one code share one unit.
        for (int i = 0; i < rawList.size(); i++) {
            // On API 19 before 4.4.3 (not HTC) the counts are kept as carrier periods (0x0016 becomes "22"); other
            // versions multiply by 26 to get microseconds (0x0016 becomes 572). The factor 26 is a
            // fixed period of about 26 µs and is not derived from the multiplier, so it only
            // matches codes near 38 kHz.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                rawList.set(i, Integer.toString(Integer.parseInt(rawList.get(i), 16)));
            } else {
                // Below API 19 the entry is scaled only on HTC devices; elsewhere it becomes a
                // plain count such as "22", which is passed to the irda service.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ||
                        Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    rawList.set(i,
                            Integer.toString(Integer.parseInt(rawList.get(i), 16) * 26));
                } else {
                    rawList.set(i, Integer.toString(Integer.parseInt(rawList.get(i), 16)));
                }
            }
        }
        // The frequency is computed after the loop, so it is not run through the hex conversion,
        // and is then put first. With multiplier 109: 109 × 0.241246 = 26.2958, and 1000000 /
        // 26.2958 = 38028.9, which the int cast truncates to 38028.
        rawList.add(0, Integer.toString((int) (1000000 / (multiplier * 0.241246))));
        // Appends a comma after every element, so the result always ends in a comma.
        // sendConsumerIr relies on String.split dropping that trailing empty field.
        Iterator iterator = rawList.iterator();
        String code = "";
        while (iterator.hasNext()) {
            code += iterator.next() + ",";
        }

        return code;
    }

    /**
     * Fetches ConsumerIrManager from the hosting activity, so the fragment must be attached.
     * onCreateView calls it on API 19 and up whether or not hasIrEmitter is true, so sending still
     * depends on that flag.
     */
    @TargetApi (Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().
                getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Gets the "irda" system service and reflects its write_irsend(String) method. onCreateView
     * calls this only below API 19 when hasIrEmitter is true. On that path the flag means
     * getSystemService("irda") returned non-null, so irdaService.getClass() has an object to act
     * on.
     */
    public void initIrda() {
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] params = new Class[1];
        params[0] = String.class;
        try {
            // getMethod finds only public methods, including inherited ones.
            irsendMethod = irdaClass.getMethod("write_irsend", params);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }

    /**
     * Shared listener for every remote button. On API 19 and up it sends through ConsumerIrManager
     * and drives the analytics count; below that it sends through the irda method. clickCount
     * grows on every press, including presses whose id has no stored code and presses that send
     * nothing because hasIrEmitter is false.
     */
    @Override
    public void onClick(View view) {
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendConsumerIr(view);
            // Presses 1 to 6 log nothing. Press 7 logs one event and sets clickCount back to 0, so
            // press 14 logs again.
            if (clickCount == 7) {
                clickCount = 0;

                Bundle bundle = new Bundle();
                // The group id is fixed. The item id is the hosting activity's class name relative
                // to its package plus "_RC", so each hosting activity yields its own item id.
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID,
                        getActivity().getLocalClassName() + "_RC");

                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) sendIrdaCommand(view);
    }

    /**
     * Builds the screen and all transmit state in a fixed order: views first, then hasIrEmitter,
     * then button listeners, then buttonPatterns, and last the transmit path for the API level.
     * initIrda reads hasIrEmitter, and the first buttonPatterns entries read buttons found above,
     * so those steps cannot move earlier. Each call recreates buttonPatterns and converts every
     * Pronto code again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container; the returned view is handed back to the
        // fragment framework.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        analytics = FirebaseAnalytics.getInstance(getContext());
        // Restarts the seven-press analytics count whenever the view is recreated.
        clickCount = 0;

        flipButton = (Button)rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper)rootView.findViewById(R.id.viewflipper);
        // Both animations are loaded with the application context. Each showNext fades the old
        // page out and the new one in.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(inAnimation);
        viewFlipper.setOutAnimation(outAnimation);

        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // showNext wraps from the last child back to the first, so repeated presses cycle
                // through the pages.
                viewFlipper.showNext();
            }
        });

        // The emitter test follows the same API split as onClick: the consumerir feature flag for
        // the ConsumerIrManager path, and the presence of the irda service for the reflective
        // path.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().
                hasSystemFeature("android.hardware.consumerir") : getActivity().getSystemService("irda") != null;

        // Every button from here on uses this fragment as its listener, so onClick can route by
        // view id. Each of these 29 buttons has a matching entry in buttonPatterns further down.
        Button mute = (Button) rootView.findViewById(R.id.mute);
        mute.setOnClickListener(this);
        final Button powerOnOff = (Button) rootView.findViewById(R.id.powerOnOff);
        powerOnOff.setOnClickListener(this);
        final Button buttonAV = (Button) rootView.findViewById(R.id.buttonAV);
        buttonAV.setOnClickListener(this);
        final Button button0 = (Button) rootView.findViewById(R.id.button0);
        button0.setOnClickListener(this);
        final Button button1 = (Button) rootView.findViewById(R.id.button1);
        button1.setOnClickListener(this);
        final Button button2 = (Button) rootView.findViewById(R.id.button2);
        button2.setOnClickListener(this);
        final Button button3 = (Button) rootView.findViewById(R.id.button3);
        button3.setOnClickListener(this);
        final Button button4 = (Button) rootView.findViewById(R.id.button4);
        button4.setOnClickListener(this);
        final Button button5 = (Button) rootView.findViewById(R.id.button5);
        button5.setOnClickListener(this);
        final Button button6 = (Button) rootView.findViewById(R.id.button6);
        button6.setOnClickListener(this);
        final Button button7 = (Button) rootView.findViewById(R.id.button7);
        button7.setOnClickListener(this);
        final Button button8 = (Button) rootView.findViewById(R.id.button8);
        button8.setOnClickListener(this);
        final Button button9 = (Button) rootView.findViewById(R.id.button9);
        button9.setOnClickListener(this);
        Button buttonIndex = (Button) rootView.findViewById(R.id.index);
        buttonIndex.setOnClickListener(this);
        // The variable is reused: from here it holds the Ch_list button, and the index button
        // keeps the listener already set on it.
        buttonIndex = (Button) rootView.findViewById(R.id.Ch_list);
        buttonIndex.setOnClickListener(this);
        // volume_RIGHT is only a reused holder for the 14 buttons registered below. Only the
        // listener registration matters, so the last button it holds is never used.
        Button volume_RIGHT = (Button) rootView.findViewById(R.id.Ok_Up);
        volume_RIGHT.setOnClickListener(this);
        volume_RIGHT = (Button) rootView.findViewById(R.id.volume_UP);
        volume_RIGHT.setOnClickListener(this);
        volume_RIGHT = (Button) rootView.findViewById(R.id.channel_UP);
        volume_RIGHT.setOnClickListener(this);
        volume_RIGHT = (Button) rootView.findViewById(R.id.Ok_left);
        volume_RIGHT.setOnClickListener(this);
        volume_RIGHT = (Button) rootView.findViewById(R.id.Ok);
        volume_RIGHT.setOnClickListener(this);
        volume_RIGHT = (Button) rootView.findViewById(R.id.Ok_right);
        volume_RIGHT.setOnClickListener(this);
        volume_RIGHT = (Button) rootView.findViewById(R.id.volume_DOWN);
        volume_RIGHT.setOnClickListener(this);
        volume_RIGHT = (Button) rootView.findViewById(R.id.channel_DOWN);
        volume_RIGHT.setOnClickListener(this);
        volume_RIGHT = (Button) rootView.findViewById(R.id.OK_Down);
        volume_RIGHT.setOnClickListener(this);
        volume_RIGHT = (Button) rootView.findViewById(R.id.menu_full);
        volume_RIGHT.setOnClickListener(this);
        volume_RIGHT = (Button) rootView.findViewById(R.id.red);
        volume_RIGHT.setOnClickListener(this);
        volume_RIGHT = (Button) rootView.findViewById(R.id.green);
        volume_RIGHT.setOnClickListener(this);
        volume_RIGHT = (Button) rootView.findViewById(R.id.blue);
        volume_RIGHT.setOnClickListener(this);
        volume_RIGHT = (Button) rootView.findViewById(R.id.yellow);
        volume_RIGHT.setOnClickListener(this);

        // Keys are view ids. The first entries use the Button objects' getId(), and the rest pass
        // R.id constants directly; both give the same keys, because those buttons were found by
        // those ids.
        buttonPatterns = new SparseArray<String>();
        // Each code is converted once here, so the API level and manufacturer checks inside
        // convertProntoCode fix the duration unit for the life of this view. For this code's first
        // pair after the header, "0156 00AC", the API 19 and up path stores 342 × 26 = 8892 and
        // 172 × 26 = 4472.
        buttonPatterns.put(powerOnOff.getId(),
                convertProntoCode("0000 006D 0022 0002 0156 00AC 0016 0016 0016 0015 0015 0041 0015 0016 0016 0016 0016 0016 0015 0041 0015 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0015 0015 0041 0015 0016 0016 0016 0016 0015 0016 0016 0015 0015 0016 0040 0016 0040 0016 0016 0016 0015 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0016 0016 0016 0040 0016 0040 0016 0627 0158 0056 0015 0627"));
        buttonPatterns.put(mute.getId(),
                convertProntoCode("0000 006D 0022 0002 0158 00AC 0015 0016 0016 0016 0016 0040 0016 0016 0015 0016 0015 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0015 0041 0015 0041 0015 0016 0016 0040 0016 0016 0016 0016 0015 0016 0016 0016 0016 0016 0015 0041 0015 0041 0015 0017 0015 0041 0015 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0015 0628 0157 0056 0016 062"));
        buttonPatterns.put(buttonAV.getId(),
                convertProntoCode("0000 006D 0022 0002 0157 00AC 0016 0016 0016 0015 0015 0041 0015 0017 0015 0016 0016 0016 0016 0040 0016 0016 0015 0041 0015 0041 0015 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0015 0016 0016 0040 0016 0016 0016 0015 0015 0017 0015 0040 0016 0016 0016 0016 0016 0040 0016 0016 0015 0041 0015 0041 0015 0041 0015 0016 0016 0040 0016 0040 0016 0628 0157 0056 0016 0628"));
        buttonPatterns.put(button1.getId(),
                convertProntoCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0624 0156 0055 0015 0E48"));
        buttonPatterns.put(button2.getId(),
                convertProntoCode("0000 006D 0022 0002 0156 00AC 0016 0016 0016 0016 0016 0040 0015 0017 0015 0016 0016 0015 0016 0040 0016 0016 0015 0041 0015 0041 0015 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0015 0016 0016 0016 0016 0016 0015 0016 0015 0016 0016 0015 0016 0040 0016 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0016 0040 0016 0627 0156 0056 0015 0E4F"));
        buttonPatterns.put(button3.getId(),
                convertProntoCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0623 0156 0055 0015 0E46"));
        buttonPatterns.put(button4.getId(),
                convertProntoCode("0000 006D 0022 0002 0157 00AC 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0041 0015 0040 0015 0625 0156 0055 0015 0E4A"));
        buttonPatterns.put(button5.getId(),
                convertProntoCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0624 0156 0055 0015 0E49"));
        buttonPatterns.put(button6.getId(),
                convertProntoCode("0000 006D 0022 0002 0156 00AC 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0041 0015 0040 0015 0015 0016 0040 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0040 0016 0015 0016 003F 0016 003F 0016 003F 0015 0040 0015 0040 0015 0016 0015 0015 0016 003F 0016 0625 0156 0056 0015 0E4B"));
        buttonPatterns.put(button7.getId(),
                convertProntoCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0016 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 0040 0016 003F 0016 003F 0016 003F 0016 003F 0016 0040 0016 0015 0016 0016 0015 0016 0015 0625 0156 0055 0015 0E4A"));
        buttonPatterns.put(button8.getId(),
                convertProntoCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0623 0156 0055 0015 0E46"));
        buttonPatterns.put(button9.getId(),
                convertProntoCode("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0624 0156 0055 0015 0E48"));
        buttonPatterns.put(button0.getId(),
                convertProntoCode("0000 006D 0022 0002 0157 00AC 0016 0016 0016 0016 0015 0041 0015 0017 0015 0016 0016 0015 0016 0040 0016 0016 0015 0041 0015 0041 0015 0016 0016 0040 0016 0040 0016 0015 0016 0040 0016 0016 0015 0016 0016 0016 0016 0016 0015 0017 0015 0016 0016 0016 0016 0016 0015 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0628 0157 0056 0015 0E51"));
        buttonPatterns.put(R.id.index,
                convertProntoCode("0000 006D 0022 0002 0157 00AC 0016 0015 0015 0016 0016 0040 0016 0015 0016 0015 0015 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0015 0041 0015 0041 0015 0015 0016 0040 0016 0016 0016 0015 0016 0015 0015 0041 0015 0015 0016 0040 0016 0040 0016 0016 0016 0015 0015 0041 0015 0041 0015 0015 0016 0040 0016 0015 0016 0015 0015 0041 0015 0040 0015 0626 0156 0056 0015 0E4D"));
        buttonPatterns.put(R.id.Ch_list,
                convertProntoCode("0000 006D 0022 0002 0156 00AC 0016 0015 0016 0015 0015 0040 0015 0016 0016 0015 0016 0015 0016 003F 0016 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 0040 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0015 0016 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0624 0156 0055 0015 0E49"));
        buttonPatterns.put(R.id.volume_UP,
                convertProntoCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0624 0156 0055 0016 0624"));
        buttonPatterns.put(R.id.volume_DOWN,
                convertProntoCode("0000 006D 0022 0002 0157 00AC 0015 0015 0016 0015 0016 0040 0016 0015 0015 0015 0016 0016 0016 0040 0016 0015 0015 0041 0015 0041 0015 0015 0016 0040 0016 0040 0016 0016 0016 0040 0016 0015 0016 0040 0016 0015 0015 0016 0016 0015 0016 0016 0015 0041 0015 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0015 0041 0015 0015 0016 0627 0156 0056 0016 0627"));
        buttonPatterns.put(R.id.channel_UP,
                convertProntoCode("0000 006D 0022 0002 0156 00AC 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0016 0015 0040 0015 0015 0016 0040 0016 0040 0016 0015 0016 003F 0016 0040 0016 0015 0015 0040 0015 0016 0016 0040 0016 0015 0016 0015 0015 0016 0016 0015 0016 0015 0016 0016 0015 0015 0016 0015 0016 003F 0016 0040 0016 003F 0016 0040 0016 0040 0016 003F 0016 0040 0016 0625 0156 0056 0015 0E4B"));
        buttonPatterns.put(R.id.channel_DOWN,
                convertProntoCode("0000 006D 0022 0002 0157 00AC 0015 0015 0016 0015 0016 0040 0016 0015 0015 0015 0016 0016 0016 003F 0016 0015 0016 003F 0016 003F 0015 0016 0015 0040 0015 0041 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0041 0015 0040 0015 0041 0015 0040 0015 0015 0016 0625 0156 0056 0015 0E4B"));
        buttonPatterns.put(R.id.menu_full,
                convertProntoCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0624 0156 0055 0015 0E48"));
        buttonPatterns.put(R.id.Ok,
                convertProntoCode("0000 006D 0022 0002 0156 00AD 0015 0015 0016 0015 0016 0040 0016 0015 0015 0015 0016 0016 0016 003F 0016 0015 0015 0041 0015 0040 0015 0015 0016 0040 0016 0040 0016 0015 0016 003F 0016 0015 0015 0016 0015 003F 0016 0015 0016 003F 0016 0015 0016 0040 0016 003F 0016 003F 0016 003F 0016 0015 0015 0041 0015 0015 0016 003F 0016 0015 0016 0016 0015 0015 0016 0625 0156 0056 0015 0E4B"));
        buttonPatterns.put(R.id.Ok_left,
                convertProntoCode("0000 006D 0022 0002 0157 00AC 0015 0016 0016 0015 0016 0040 0016 0015 0015 0016 0016 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0015 0041 0015 0041 0015 0015 0016 0040 0016 0016 0016 0015 0015 0015 0016 0015 0016 0040 0016 0015 0015 0015 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0015 0041 0015 0040 0015 0041 0015 0017 0015 0626 0156 0055 0015 0E4C"));
        buttonPatterns.put(R.id.Ok_right,
                convertProntoCode("0000 006D 0022 0002 0157 00AC 0016 0015 0015 0016 0016 003F 0016 0016 0016 0015 0015 0015 0016 003F 0016 0015 0016 0040 0016 003F 0016 0015 0016 003F 0016 003F 0015 0016 0015 0041 0015 0015 0016 0016 0016 0015 0015 0016 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0040 0016 003F 0016 003F 0016 0015 0015 0040 0015 0041 0015 0040 0015 0041 0015 0625 0156 0055 0015 0E4A"));
        buttonPatterns.put(R.id.Ok_Up,
                convertProntoCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0041 0015 0040 0015 0015 0016 003F 0016 0040 0016 0015 0016 003F 0016 0015 0015 0016 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0041 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0040 0016 0624 0156 0055 0015 0E49"));
        buttonPatterns.put(R.id.OK_Down,
                convertProntoCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0015 0016 0040 0016 0015 0016 0015 0015 0016 0016 0040 0016 0015 0016 003F 0016 0040 0016 0016 0015 0041 0015 0041 0015 0016 0016 0040 0016 0015 0016 0015 0015 0017 0015 0041 0015 0016 0016 0015 0016 0016 0015 0015 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0015 0626 0156 0056 0015 0E4C"));
        buttonPatterns.put(R.id.red,
                convertProntoCode("0000 006D 0022 0002 0158 00AC 0015 0017 0015 0016 0016 0040 0016 0016 0016 0016 0015 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0015 0015 0041 0015 0041 0015 0016 0016 0040 0016 0016 0016 0040 0016 0015 0015 0017 0015 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0015 0016 0016 0016 0016 0040 0016 0016 0015 0628 0157 0056 0016 0628"));
        buttonPatterns.put(R.id.green,
                convertProntoCode("0000 006D 0022 0002 0157 00AC 0015 0016 0016 0015 0016 0040 0016 0016 0015 0016 0015 0016 0016 0040 0016 0015 0016 0040 0016 0040 0016 0016 0015 0041 0015 0041 0015 0015 0016 0040 0016 0015 0016 0040 0016 0016 0015 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0016 0015 0015 0016 0016 0016 0016 0016 0015 0015 0627 0157 0056 0016 0627"));
        buttonPatterns.put(R.id.blue,
                convertProntoCode("0000 006D 0022 0002 0157 00AC 0015 0016 0016 0015 0016 0040 0016 0016 0015 0016 0016 0016 0016 0040 0016 0015 0016 0040 0016 0040 0016 0016 0015 0041 0015 0041 0015 0015 0016 0040 0016 0015 0016 0040 0016 0016 0015 0041 0015 0016 0016 0016 0016 0040 0016 0016 0015 0015 0016 0016 0016 0040 0016 0016 0016 0040 0015 0041 0015 0016 0015 0041 0015 0041 0015 0627 0156 0056 0016 0627"));
        buttonPatterns.put(R.id.yellow,
                convertProntoCode("0000 006D 0022 0002 0157 00AC 0016 0016 0016 0016 0016 0040 0016 0016 0015 0016 0016 0016 0016 0040 0016 0016 0015 0041 0015 0041 0015 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0015 0041 0015 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0015 0017 0015 0041 0015 0040 0016 0016 0016 0015 0016 0016 0015 0016 0016 0040 0016 0628 0157 0056 0016 0628"));

        // KitKat and later use ConsumerIrManager, older versions the irda service
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) initConsumerIr();
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) initIrda();

        // Handed back to the fragment framework as this fragment's view; the listeners and
        // patterns set above are tied to it.
        return rootView;
    }
}
