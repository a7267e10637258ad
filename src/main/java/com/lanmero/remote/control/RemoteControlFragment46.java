/*
 * Builds a remote-control screen whose buttons send infrared codes. onCreateView inflates a
 * ViewFlipper of button pages, registers this fragment as the click listener for each IR button,
 * and converts a hard-coded hex code string for each button id into a comma-separated pattern that
 * convertPronto computes once. On API 19 and above, onClick sends that pattern through
 * ConsumerIrManager. Below API 19 it passes the pattern to a write_irsend method found by
 * reflection on the "irda" system service. The send paths rely on commandPatterns, hasIrEmitter
 * and the chosen IR handle, all of which are set in onCreateView, so clicks only work after it has
 * run.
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
 * Acts as the single click listener for every IR button. The flip button has its own anonymous
 * listener, so it never reaches onClick here.
 */
public class RemoteControlFragment46 extends Fragment implements View.OnClickListener {

    /**
     * Holds whatever getSystemService("irda") returns. It is assigned only below API 19, and only
     * when that service exists. It serves as the receiver for the reflected irsendMethod call.
     */
    Object irdaService;
    /**
     * Holds the public write_irsend(String) method found on irdaService's runtime class. It stays
     * null on API 19 and above, or when the lookup fails, and sendIrdaCommand then does nothing.
     */
    Method irsendMethod;
    /**
     * Maps button view ids to convertPronto output: a frequency-derived first field followed by
     * durations, each ending in a comma, for example "259071,832,". A click on an id with no entry
     * sends nothing.
     */
    SparseArray<String> commandPatterns;
    /**
     * Set by initConsumerIr on API 19 and above. It stays null on older devices, where only the
     * reflective path is used.
     */
    ConsumerIrManager irManager;
    /**
     * Computed once in onCreateView. On API 19 and above it comes from the
     * "android.hardware.consumerir" system feature, and below that from whether the "irda" service
     * is non-null. It is a boxed Boolean that both send methods unbox, so it must be assigned
     * before any IR click is handled.
     */
    Boolean hasIrEmitter;
    View rootView;
    Button flipButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    FirebaseAnalytics analytics;
    /**
     * Counts clicks on IR buttons, including clicks whose id has no pattern. It is reset to zero
     * only in the API 19+ branch of onClick, after reaching 7.
     */
    int clickCount;


    /**
     * Splits the stored pattern on commas. Element 0 becomes the carrier frequency for transmit
     * and the rest become the duration array. For example, "259071,832,416," splits into
     * ["259071","832","416"], because String.split drops the trailing empty string. The call is
     * then transmit(259071, [832, 416]).
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIr(View view) {
        String pattern = commandPatterns.get(view.getId());
        if (pattern != null && hasIrEmitter) {
            String[] numArray = pattern.split(",");
            // The array is one shorter than the split result because index 0 holds the frequency,
            // not a duration. A stored value such as "100," therefore yields an empty duration
            // array.
            int[] pat = new int[numArray.length-1];
            for (int i = 0; i<pat.length; i++) {
                // This parse runs before the try block. A non-numeric duration field would throw
                // NumberFormatException out of this method, while a bad frequency field is parsed
                // inside the try and caught below, since NumberFormatException extends
                // IllegalArgumentException.
                pat[i] = Integer.parseInt(numArray[i+1]);
                Log.d("PATTERN", numArray[i+1]);
            }
            try {
                // If transmit or the frequency parse throws IllegalArgumentException, the stack
                // trace is printed, the FREQ log line is skipped and the click sends nothing.
                // There is no retry.
                irManager.transmit(Integer.parseInt(numArray[0]), pat);
                Log.d("FREQ", numArray[0]);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }

        }
    }

    /**
     * Passes the whole stored string unchanged, frequency field and trailing comma included, as
     * the single String argument to write_irsend. It requires a pattern, a true hasIrEmitter and a
     * successful method lookup in initIrda.
     */
    private void sendIrdaCommand(View view) {
        String pattern = commandPatterns.get(view.getId());
        if (pattern != null && hasIrEmitter && irsendMethod != null) {
            try {
                // Each of the three reflection failures is only printed, so a failed invoke drops
                // that one command and later clicks try again.
                irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            } catch (IllegalAccessException ex) {
                ex.printStackTrace();
            } catch (InvocationTargetException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Tokens must be separated by exactly one space and all must be hex. A double space yields an
     * empty token and parseInt throws. Word 0 is discarded and word 1 is parsed as hex into
     * frequency. Words 2 and 3 are discarded, and every remaining word is treated as a duration.
     * Input with fewer than four words makes remove(0) throw IndexOutOfBoundsException.
     */
    protected String convertPronto(String pronto) {
        // The copy into an ArrayList is required because the list from Arrays.asList is
        // fixed-size, and the remove calls below would throw UnsupportedOperationException on it.
        List<String> rawPatternData = new ArrayList<String>(Arrays.asList(pronto.split(" ")));
        rawPatternData.remove(0);
        // remove(0) returns the removed word, so the second original token is both taken out of
        // the list and parsed here. For example, "0010" gives 16.
        int frequency = Integer.parseInt(rawPatternData.remove(0), 16);
        rawPatternData.remove(0);
        rawPatternData.remove(0);

        // Each remaining token is parsed as hex and replaced by its decimal string. The Build
        // values do not change between iterations, so every duration in one call gets the same
        // treatment. RELEASE.compareTo is a lexicographic String comparison, so "4.4.2" and also
        // "4.4" count as before "4.4.3".
        for (int i=0; i<rawPatternData.size(); ++i) {
            //API 19 before 4.4.3 (non-HTC) keeps raw counts; later ones and HTC get them times 26
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC"))
                rawPatternData.set(i, Integer.toString(Integer.parseInt(rawPatternData.get(i), 16)));
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC"))
                rawPatternData.set(i, Integer.toString(Integer.parseInt(rawPatternData.get(i), 16) * 26));
            else
                rawPatternData.set(i, Integer.toString(Integer.parseInt(rawPatternData.get(i), 16)));
        }
        // Inserted only after the loop so the loop converts durations alone and never touches the
        // frequency. On API 19 before 4.4.3, and below 19 except on HTC, durations stay raw counts,
        // but otherwise each count is multiplied by a fixed 26 whatever this frequency is. For
        // example, "0010" (16) becomes 416.
        rawPatternData.add(0, Integer.toString((int) ((1000000 / (frequency * 0.241246)))));
        // Concatenates every value followed by a comma, so the result always ends in a comma. For
        // example, for "0000 0010 0000 0000 0020" on a device that multiplies durations, 1000000 /
        // (16 * 0.241246) ≈ 259071.6 truncates to 259071, and the result is "259071,832,". A
        // frequency word of 0 makes the double division give Infinity, which the int cast turns
        // into Integer.MAX_VALUE.
        String pattern ="";
        for (String aRawPatternData : rawPatternData) pattern += aRawPatternData + ",";
        return pattern;
    }

    /**
     * Only obtains the ConsumerIrManager. onCreateView calls it on API 19 and above even when no
     * emitter was reported, and sendConsumerIr's hasIrEmitter check is what keeps transmit from
     * running in that case.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Reached only below API 19 and only when hasIrEmitter is true. That means
     * getSystemService("irda") returned non-null, so the getClass call on the next line has a
     * receiver.
     */
    public void initIrda() {
        //look up the vendor IRDA service and its send method by reflection
        irdaService = getActivity().getSystemService("irda");
        Class<?> irdaClass = irdaService.getClass();
        Class<?>[] writeArgs = new Class[1];
        writeArgs[0] = String.class;
        try {
            // getMethod finds only public methods, including inherited ones. If none matches, the
            // exception is printed and irsendMethod stays null, which silently disables sending.
            irsendMethod = irdaClass.getMethod("write_irsend", writeArgs);
        } catch (NoSuchMethodException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The counter is incremented before any check. On API 19 and above, clicks 1 to 6 just send,
     * and click 7 sends, resets the counter to 0 and logs one analytics event, so one event is
     * logged per seven clicks. Below API 19 the command goes through the reflective path, and the
     * counter keeps growing without ever logging.
     */
    @Override
    public void onClick(View view) {
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendConsumerIr(view);
            if (clickCount == 7) {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");

                // The item id combines the hosting activity's local class name with "_RC", so
                // getActivity must still return the attached activity when the seventh click
                // arrives.
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                // The event reuses the standard JOIN_GROUP name, with GROUP_ID fixed to
                // "Remote_Button_Clicks" and the activity-based ITEM_ID set above.
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrdaCommand(view);
        }

    }

    /**
     * The setup order matters. The layout, analytics and flipper come first, then the emitter
     * check, the listeners and the pattern map, and finally the IR handle. Clicks are delivered on
     * the main thread only after this method returns the view, so listeners registered before
     * commandPatterns is filled never see an empty map.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        //FOR ANALYTICS
        analytics = FirebaseAnalytics.getInstance(getContext());
        // The counter restarts whenever the view is recreated, so a partial run of clicks toward
        // the seventh is lost.
        clickCount = 0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        //modify animation
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // Uses a separate listener so that changing pages neither sends an IR command nor
        // increments clickCount.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewFlipper.showNext();
            }
        });

        //check for hardware ir emitter
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getActivity().getSystemService("irda") != null;
        //mute
        Button mMute = (Button) rootView.findViewById(R.id.mute);
        // Every button registered with this listener has a matching put into commandPatterns
        // further down, keyed by the same R.id value. Adding a button here without a matching
        // entry makes its clicks count but send nothing.
        mMute.setOnClickListener(this);
        //power
        Button mPowerOnOff = (Button) rootView.findViewById(R.id.powerOnOff);
        mPowerOnOff.setOnClickListener(this);
        //Button AV
        Button mAV = (Button) rootView.findViewById(R.id.buttonAV);
        mAV.setOnClickListener(this);
        //Button 0
        Button mButton0 = (Button) rootView.findViewById(R.id.button0);
        mButton0.setOnClickListener(this);
        //Button 1
        Button mButton1 = (Button) rootView.findViewById(R.id.button1);
        mButton1.setOnClickListener(this);

        //Button 2
        Button mButton2 = (Button) rootView.findViewById(R.id.button2);
        mButton2.setOnClickListener(this);
        //Button 3
        Button mButton3 = (Button) rootView.findViewById(R.id.button3);
        mButton3.setOnClickListener(this);
        //Button 4
        Button mButtonFour = (Button) rootView.findViewById(R.id.button4);
        mButtonFour.setOnClickListener(this);
        //Button 5
        Button mButtonFive = (Button) rootView.findViewById(R.id.button5);
        mButtonFive.setOnClickListener(this);
        //Button 6
        Button mButtonSix = (Button) rootView.findViewById(R.id.button6);
        mButtonSix.setOnClickListener(this);
        //Button 7
        Button mButtonSeven = (Button) rootView.findViewById(R.id.button7);
        mButtonSeven.setOnClickListener(this);
        //Button 8
        Button mButtonEight = (Button) rootView.findViewById(R.id.button8);
        mButtonEight.setOnClickListener(this);

        //Button 9
        Button mButtonNine = (Button) rootView.findViewById(R.id.button9);
        mButtonNine.setOnClickListener(this);

        //Button Index
        Button mIndex = (Button) rootView.findViewById(R.id.index);
        mIndex.setOnClickListener(this);
        //Button Ch List
        Button mChList = (Button) rootView.findViewById(R.id.Ch_list);
        mChList.setOnClickListener(this);
        //Button Ok up
        Button mOkUp = (Button) rootView.findViewById(R.id.Ok_Up);
        mOkUp.setOnClickListener(this);
        //Button Vol up
        Button mVolUp = (Button) rootView.findViewById(R.id.volume_UP);
        mVolUp.setOnClickListener(this);
        //Button Ch UP
        Button mChUp = (Button) rootView.findViewById(R.id.channel_UP);
        mChUp.setOnClickListener(this);
        //Button Ok Left
        Button mOkLeft = (Button) rootView.findViewById(R.id.Ok_left);
        mOkLeft.setOnClickListener(this);
        //Button Ok
        Button mOK = (Button) rootView.findViewById(R.id.Ok);
        mOK.setOnClickListener(this);
        //Button Ok Right
        Button mOkRight = (Button) rootView.findViewById(R.id.Ok_right);
        mOkRight.setOnClickListener(this);
        //Button Vol down
        Button mVolDown = (Button) rootView.findViewById(R.id.volume_DOWN);
        mVolDown.setOnClickListener(this);
        //Button Ch down
        Button mChDown = (Button) rootView.findViewById(R.id.channel_DOWN);
        mChDown.setOnClickListener(this);
        //Button Ok down
        Button mOkDown = (Button) rootView.findViewById(R.id.OK_Down);
        mOkDown.setOnClickListener(this);
        //Button menu
        Button mMenu = (Button) rootView.findViewById(R.id.menu_full);
        mMenu.setOnClickListener(this);
        //Button red
        Button mbuttonRed = (Button) rootView.findViewById(R.id.red);
        mbuttonRed.setOnClickListener(this);
        //Button green
        Button mButtonGreen = (Button) rootView.findViewById(R.id.green);
        mButtonGreen.setOnClickListener(this);
        //Button blue
        Button mTuttonBlue = (Button) rootView.findViewById(R.id.blue);
        mTuttonBlue.setOnClickListener(this);
        //Button yellow
        Button mButtonYellow = (Button) rootView.findViewById(R.id.yellow);
        mButtonYellow.setOnClickListener(this);

        // The map is rebuilt, and every code converted, on each view creation. Because
        // convertPronto reads Build fields, the stored patterns depend on the device and must not
        // be shared across devices.
        commandPatterns = new SparseArray<String>();
        // Keys are view ids. SparseArray.put replaces any earlier value for the same id, so a
        // repeated id would keep only its last code.
        commandPatterns.put(R.id.powerOnOff, convertPronto("0000 006D 0022 0002 0156 00AD 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0015 0040 0015 0041 0015 0041 0015 0041 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0041 0015 0040 0015 0041 0015 05FD 0156 0056 0016 05FD"));

        commandPatterns.put(R.id.mute, convertPronto("0000 006D 0022 0002 0157 00AC 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0040 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0015 0E49"));

        commandPatterns.put(R.id.buttonAV, convertPronto("0000 006D 0022 0002 0156 00AC 0016 0015 0016 0015 0015 0015 0016 0016 0016 0016 0016 0015 0015 0015 0016 0015 0016 0040 0016 003F 0016 0040 0016 0040 0016 0040 0016 0040 0016 003F 0016 0040 0016 003F 0016 003F 0016 003F 0016 0040 0016 0015 0015 0016 0016 0015 0016 0015 0015 0015 0016 0015 0016 0016 0015 0016 0015 0041 0015 0040 0015 0041 0015 003F 0016 05FB 0157 0056 0016 05FB"));

        commandPatterns.put(R.id.button1, convertPronto("0000 006D 0022 0002 0157 00AC 0015 0016 0016 0016 0016 0016 0015 0016 0016 0016 0016 0016 0015 0017 0015 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0016 0015 0041 0015 0016 0016 0016 0016 0016 0015 0016 0016 0040 0016 0016 0016 0040 0016 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 05FE 0156 0055 0015 0E4F"));

        commandPatterns.put(R.id.button2, convertPronto("0000 006D 0022 0002 0156 00AC 0016 0015 0016 0015 0015 0015 0016 0016 0016 0015 0015 0016 0016 0015 0016 0016 0015 0041 0015 0041 0015 0041 0015 0040 0015 0041 0015 0041 0015 0041 0015 0040 0015 0041 0015 0015 0016 0016 0016 0040 0016 0016 0015 0017 0015 0016 0016 0015 0016 0016 0015 0041 0015 0041 0015 0015 0016 0040 0016 003F 0016 0040 0016 0040 0016 05FB 0156 0056 0015 0E4C"));

        commandPatterns.put(R.id.button3, convertPronto("0000 006D 0022 0002 0156 00AC 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0040 0016 0040 0016 0040 0016 0040 0016 003F 0016 0040 0016 0015 0015 0015 0016 0015 0016 0040 0016 0015 0015 0015 0016 0016 0016 0015 0016 0040 0015 0040 0015 0041 0015 0016 0015 0040 0015 0040 0015 0040 0016 003F 0016 05FA 0156 0056 0015 0E4B"));

        commandPatterns.put(R.id.button4, convertPronto("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0015 0E47"));

        commandPatterns.put(R.id.button5, convertPronto("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0055 0015 0E48"));

        commandPatterns.put(R.id.button6, convertPronto("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E46"));

        commandPatterns.put(R.id.button7, convertPronto("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E46"));

        commandPatterns.put(R.id.button8, convertPronto("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F7 0155 0055 0015 0E44"));

        commandPatterns.put(R.id.button9, convertPronto("0000 006D 0022 0002 0157 00AC 0016 0015 0015 0015 0016 0015 0016 0016 0015 0017 0015 0016 0016 0016 0016 0015 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0015 0016 0016 0016 0016 0015 0016 0016 0016 0016 0015 0015 0016 0016 0015 0016 0040 0016 0040 0016 0040 0016 003F 0016 0040 0016 0040 0016 0040 0016 0040 0016 05FB 0156 0056 0015 0E4D"));

        commandPatterns.put(R.id.button0, convertPronto("0000 006D 0022 0002 0157 00AC 0016 0016 0015 0016 0016 0016 0016 0016 0016 0016 0015 0016 0016 0015 0016 0016 0015 0041 0015 0041 0015 0040 0015 0041 0015 0041 0015 0041 0015 0040 0015 0041 0015 0041 0015 0041 0015 0015 0016 0015 0016 0015 0015 0016 0016 0040 0016 0015 0016 0015 0015 0016 0015 0041 0015 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 05FB 0156 0056 0015 0E4C"));

        commandPatterns.put(R.id.index, convertPronto("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0016 0016 0015 0016 0015 0015 0015 0016 0015 0016 0016 0015 0015 0016 003F 0016 003F 0016 0040 0016 003F 0016 0040 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0040 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0040 0016 0015 0016 003F 0016 05FA 0156 0055 0015 0E49"));

        commandPatterns.put(R.id.Ch_list, convertPronto("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 0041 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0041 0015 0015 0016 003F 0016 003F 0016 0040 0016 05FA 0156 0055 0015 0E49"));

        commandPatterns.put(R.id.volume_UP, convertPronto("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0055 0015 0E47"));

        commandPatterns.put(R.id.volume_DOWN, convertPronto("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0015 0E48"));

        commandPatterns.put(R.id.channel_UP, convertPronto("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0015 0040 0015 05FB 0156 0055 0015 0E48"));

        commandPatterns.put(R.id.channel_DOWN, convertPronto("0000 006D 0022 0002 0156 00AC 0016 0015 0016 0015 0015 0015 0016 0016 0016 0015 0015 0015 0016 0015 0016 0015 0016 0040 0016 003F 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0015 0041 0015 0017 0015 0041 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0040 0016 0015 0016 0015 0015 0015 0016 003F 0016 0040 0016 003F 0016 0040 0016 05FA 0156 0055 0015 0E4A"));

        commandPatterns.put(R.id.menu_full, convertPronto("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0016 0016 0015 0015 0016 0016 0015 0016 0016 0015 0015 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 003F 0016 0040 0016 003F 0016 003F 0016 003F 0016 0040 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0016 0016 0015 0016 0015 0015 0040 0015 0041 0015 0040 0015 0041 0015 0040 0015 05FA 0156 0055 0015 0E4A"));

        commandPatterns.put(R.id.Ok, convertPronto("0000 006D 0022 0002 0156 00AC 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0015 0016 0015 0040 0015 05FA 0156 0055 0015 0E49"));

        commandPatterns.put(R.id.Ok_left, convertPronto("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0040 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0041 0015 05FA 0156 0055 0015 0E4A"));

        commandPatterns.put(R.id.Ok_right, convertPronto("0000 006D 0022 0002 0156 00AC 0016 0015 0015 0016 0015 0016 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0041 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0041 0015 0040 0015 0041 0015 0015 0016 003F 0016 0016 0016 0040 0016 0015 0015 0015 0016 0016 0016 0016 0016 003F 0016 0016 0015 0041 0015 0015 0016 003F 0016 05FA 0156 0056 0015 0E4A"));

        commandPatterns.put(R.id.Ok_Up, convertPronto("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0016 0016 0015 0015 0016 0016 0015 0016 003F 0016 0040 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0040 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0041 0015 0041 0015 0041 0015 05FA 0156 0055 0015 0E49"));

        commandPatterns.put(R.id.OK_Down, convertPronto("0000 006D 0022 0002 0157 00AC 0016 0015 0015 0016 0016 0015 0016 0016 0015 0017 0015 0016 0016 0015 0016 0015 0015 0041 0015 0041 0015 0041 0015 0041 0015 0040 0015 0041 0015 0041 0015 0041 0015 0041 0015 0015 0016 0016 0016 0015 0015 0015 0016 0015 0016 0040 0016 0016 0015 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 05FB 0156 0056 0015 0E4D"));

        commandPatterns.put(R.id.red, convertPronto("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F9 0157 0055 0015 05F9"));

        commandPatterns.put(R.id.green, convertPronto("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F9 0157 0054 0016 05F9"));

        commandPatterns.put(R.id.blue, convertPronto("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0016 05F9"));

        commandPatterns.put(R.id.yellow, convertPronto("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0016 05F9"));

        //initialize right IR interface
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            // Chosen by API level alone. Below 19 the IRDA service is set up only when it
            // exists, which matches the hasIrEmitter check in
            // sendIrdaCommand.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            // The extra hasIrEmitter condition ensures initIrda only runs when the "irda" service
            // exists. Otherwise irsendMethod stays null and sendIrdaCommand skips every click.
            initIrda();
        }
        // The same view is also kept in rootView, and the listeners and fields set above refer to
        // views inside it.
        return rootView;
    }

}
