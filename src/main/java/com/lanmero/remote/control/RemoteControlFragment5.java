/*
 * A fragment that shows a set of remote-control buttons and, when one is clicked, sends an
 * infrared code looked up by the clicked view's id. onCreateView converts each code string once
 * with buildPattern into a comma-separated list (first entry a carrier frequency, the rest
 * durations) and stores it in patterns. It also decides hasIrEmitter and then prepares one of two
 * senders. On API 19 and above onClick parses the stored list into ints for
 * ConsumerIrManager.transmit and logs an analytics event on every seventh click; below API 19 the
 * whole string goes to a write_irsend method found by reflection on the "irda" system service. A
 * separate button steps a ViewFlipper through its child views with fade animations.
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
import java.util.List;

/**
 * This fragment is the shared OnClickListener for all IR buttons, so onClick tells them apart only
 * through the patterns lookup by view id; the flipper button has its own anonymous listener
 * instead.
 */
public class RemoteControlFragment5 extends Fragment implements View.OnClickListener {

    /**
     * Set by initConsumerIr, which onCreateView calls only on API 19 and above, the same levels on
     * which onClick calls transmitConsumerIr.
     */
    ConsumerIrManager irManager;
    /**
     * Holds whatever object getSystemService("irda") returned on API levels below 19; the
     * reflected method is invoked on it.
     */
    Object irdaService;
    /**
     * Stays null when initIrda never ran or found no public write_irsend(String); sendViaIrda
     * checks for that and then sends nothing.
     */
    Method irsendMethod;
    /**
     * A boxed flag that both senders unbox; it is assigned in onCreateView before any button
     * listener is registered, so a click never reads it unset.
     */
    Boolean hasIrEmitter;
    /**
     * Maps a button's view id to the string from buildPattern; an id with no entry gives null and
     * nothing is sent.
     */
    SparseArray<String> patterns;
    View rootView;
    Button flipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Counts clicks handled by onClick; only the API 19+ branch resets it, when it reaches 7.
     */
    int clickCount;
    /**
     * Obtained in onCreateView from the fragment's context and used only for the periodic click
     * event.
     */
    FirebaseAnalytics analytics;
    /**
     * Splits the stored string on commas: entry 0 is the carrier frequency and entries 1..n become
     * the int array, so n+1 entries give an array of length n. For example "41451,416,63," yields
     * three strings, because String.split drops the trailing empty part, giving frequency 41451
     * and array {416, 63}.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitConsumerIr(View v) {
        String pattern = patterns.get(v.getId());
        // Needs both a stored string for this view and a detected emitter; otherwise the method
        // does nothing.
        if (pattern != null && hasIrEmitter) {
            String[] patternArray = pattern.split(",");
            int[] intPatternArray = new int[patternArray.length - 1];
            for (int i = 0; i < intPatternArray.length; i++) {
                // Entries come from buildPattern, which writes only decimal integers. This parsing
                // sits outside the try below.
                intPatternArray[i] = Integer.parseInt(patternArray[i + 1]);
                Log.d("PATTERN",patternArray[i + 1]);
            }
            try {
                // An IllegalArgumentException, from parsing the frequency or from transmit, is
                // printed and swallowed, so the click ends without sending.
                irManager.transmit(Integer.parseInt(patternArray[0]), intPatternArray);
                Log.d("FREQ",patternArray[0]);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
        }
    }

    /**
     * Passes the whole comma-separated string, with the frequency first and the trailing comma
     * included, as the single argument to write_irsend; nothing is parsed here. Any reflection
     * failure, including an exception thrown inside the target method and wrapped in
     * InvocationTargetException, is printed and the click has no further effect.
     */
    private void sendViaIrda(View v) {
        String pattern = patterns.get(v.getId());
        // irsendMethod is null when initIrda did not run or did not find the method, so this check
        // keeps invoke from being called on a null Method.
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
        } else if (!hasIrEmitter) {
        }
    }

    /**
     * Turns a space-separated string of hexadecimal tokens into the comma-separated decimal string
     * that both senders use. The first token is dropped, the second is read as hz, the third and
     * fourth are dropped, and each remaining token becomes a duration whose scaling depends on the
     * device. Fewer than four tokens make remove(0) throw IndexOutOfBoundsException, and a non-hex
     * token makes parseInt throw NumberFormatException. Because onCreateView calls this for each
     * button, such input fails view creation rather than a click.
     */
    protected String buildPattern(String irCode) {
        // The copy into an ArrayList is needed because the list from Arrays.asList has a fixed
        // size, and the remove and add calls below would throw UnsupportedOperationException on
        // it.
        List<String> pattern = new ArrayList<String>(Arrays.asList(irCode.split(" ")));
        pattern.remove(0);
        // Parsed in base 16; hz is used only for the frequency that is prepended after the loop.
        final int hz = Integer.parseInt(pattern.remove(0), 16);
        pattern.remove(0);
        pattern.remove(0);
        // The device condition is the same on each pass, so all durations in one call go through
        // the same branch.
        for (int i = 0; i < pattern.size(); i++) {
            // On KitKat before 4.4.3 (not HTC), durations stay as raw hex counts turned into
            // decimal. For example, "003F" becomes "63".
            if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) && (Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                // This branch is taken only on API 19 itself, when the release is below "4.4.3" by
                // String.compareTo, which compares character by character rather than as version
                // numbers.
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) || (Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                // Reached on API 19 and later when the first branch did not match, and on HTC
                // devices at any API level. Each hex count is multiplied by 26, so "0010" is 16
                // and becomes "416".
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16) * 26));
            } else {
                // Below API 19 on non-HTC devices the counts are also left unscaled, so "0010"
                // stays "16".
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            }
        }
        // The frequency goes to index 0 so the senders can take it off first. It is 1000000 / (hz
        // * 0.241246) truncated toward zero: for hz = 100 the divisor is 24.1246 and the quotient
        // about 41451.46, written as "41451". An hz of 0 makes the double division infinite, and
        // the int cast then yields Integer.MAX_VALUE.
        pattern.add(0, Integer.toString((int) (1000000 / (hz * 0.241246))));
        // A comma follows each entry, the last one included. String.split in transmitConsumerIr
        // drops the trailing empty part this creates, while sendViaIrda passes the string on
        // unchanged.
        String r = "";
        for (String s: pattern) {
            r += s + ",";
        }
        return r;
    }

    /**
     * Stores the system ConsumerIrManager for transmitConsumerIr; onCreateView calls it after
     * filling patterns, and only on API 19 and above.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up write_irsend(String) by reflection on whatever object the "irda" system service
     * returns. It runs only when that service exists.
     */
    public void initIrda() {
        // onCreateView calls this only when this same lookup was non-null, which keeps getClass on
        // the next line from running on null.
        irdaService = getActivity().getSystemService("irda");
        Class<?> irdaClass = irdaService.getClass();
        Class<?>[] parameter = new Class[1];
        parameter[0] = String.class;
        try {
            // getMethod finds only public methods, inherited ones included. On failure
            // irsendMethod stays null and sendViaIrda sends nothing.
            irsendMethod = irdaClass.getMethod("write_irsend", parameter);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes by API level: 19 and above use ConsumerIrManager, lower levels use the reflected irda
     * method. The counter goes up before routing on each click, whether or not the view has a code
     * or the send succeeds.
     */
    @Override
    public void onClick(View v) {
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(v);
            /**
             Log a button-click event to Firebase on every seventh click
             **/
            if(clickCount == 7){
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the activity's class name relative to its package plus "_RC", so
                // events from different activities hosting this fragment stay separate.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName()+"_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Covers each API level the first test rejected, so a click takes exactly one of the
            // two paths.
            sendViaIrda(v);
        }
    }

    /**
     * Builds the state the click paths need, in a fixed order: analytics and counter, the flipper,
     * hasIrEmitter, the listeners, the patterns map, then the IR sender. Everything is rebuilt on
     * each call, so a recreated view starts with a zero counter and a new map.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;
        /**
          This is code for the Toggle button
        **/
        flipperButton = (Button)rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper)rootView.findViewById(R.id.viewflipper);
        // Both animations are loaded from the application context and reused by the flipper for
        // each page change.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // showNext moves to the following child and wraps back to the first after the last. This
        // listener is separate from the fragment's, so flipping never adds to clickCount or sends
        // IR.
        flipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });
        // On API 19 and above the answer comes from the FEATURE_CONSUMER_IR system feature; below
        // it an emitter is assumed whenever getSystemService("irda") returns non-null. The
        // listeners registered next read this flag, so it must be set before them.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;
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

        // Each button that got this fragment as its listener above has an entry here under the
        // same view id. Each string is converted by buildPattern now, once per view creation, so a
        // click only looks up a ready string.
        patterns = new SparseArray<>();
        patterns.put(R.id.powerOnOff,
                buildPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0678 0157 0055 0015 0678"));
        patterns.put(R.id.mute,
                buildPattern("0000 006D 0022 0002 0157 00AB 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0675 0156 0055 0015 0E45"));
        patterns.put(R.id.buttonAV,
                buildPattern("0000 006D 0022 0002 0157 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0676 0157 0055 0015 0676"));
        patterns.put(R.id.button1,
                buildPattern("0000 006D 0022 0002 0157 00AB 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0675 0156 0055 0015 0E45"));
        patterns.put(R.id.button2,
                buildPattern("0000 006D 0022 0002 0157 00AB 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0675 0155 0055 0015 0E44"));
        patterns.put(R.id.button3,
                buildPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0677 0156 0055 0015 0E44"));
        patterns.put(R.id.button4,
                buildPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0672 0155 0055 0015 0E3D"));
        patterns.put(R.id.button5,
                buildPattern("0000 006D 0022 0002 0155 00AA 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0670 0155 0055 0016 0E38"));
        patterns.put(R.id.button6,
                buildPattern("0000 006D 0022 0002 0155 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0671 0155 0055 0015 0E3C"));
        patterns.put(R.id.button7,
                buildPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0673 0155 0055 0015 0E3E"));
        patterns.put(R.id.button8,
                buildPattern("0000 006D 0022 0002 0155 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0675 0156 0055 0015 0E44"));
        patterns.put(R.id.button9,
                buildPattern("0000 006D 0022 0002 0155 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0672 0155 0055 0015 0E3D"));
        patterns.put(R.id.button0,
                buildPattern("0000 006D 0022 0002 0157 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0679 0156 0055 0015 0E48"));
        patterns.put(R.id.index,
                buildPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0040 0015 0040 0015 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0679 0156 0055 0015 0E48"));
        patterns.put(R.id.Ch_list,
                buildPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0676 0156 0055 0015 0E45"));
        patterns.put(R.id.volume_UP,
                buildPattern("0000 006D 0022 0002 0157 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0676 0156 0055 0015 0E45"));
        patterns.put(R.id.volume_DOWN,
                buildPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0678 0156 0055 0015 0E46"));
        patterns.put(R.id.channel_UP,
                buildPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0675 0156 0055 0015 0E45"));
        patterns.put(R.id.channel_DOWN,
                buildPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0678 0156 0055 0015 0E46"));
        patterns.put(R.id.menu_full,
                buildPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0675 0156 0055 0015 0E44"));
        patterns.put(R.id.Ok,
                buildPattern("0000 006D 0022 0002 0157 00AB 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0015 0679 0156 0055 0015 0E48"));
        patterns.put(R.id.Ok_left,
                buildPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0678 0156 0055 0015 0E47"));
        patterns.put(R.id.Ok_right,
                buildPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0678 0156 0055 0015 0E46"));
        patterns.put(R.id.Ok_Up,
                buildPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0677 0156 0055 0015 0E48"));
        patterns.put(R.id.OK_Down,
                buildPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0678 0156 0055 0015 0E46"));
        patterns.put(R.id.red,
                buildPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0674 0155 0055 0016 0674"));
        patterns.put(R.id.green,
                buildPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0679 0156 0055 0016 0679"));
        patterns.put(R.id.blue,
                buildPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 003F 0016 003F 0016 0676 0157 0055 0015 0676"));
        patterns.put(R.id.yellow,
                buildPattern("0000 006D 0022 0002 0155 00AB 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0677 0156 0055 0016 0677"));
        // Chooses one sender. Below API 19 with no irda service neither runs, which leaves
        // irsendMethod null so that sendViaIrda sends nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        }
        else if  (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter){
            initIrda();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        // Only forwards to the base class; IR setup lives in onCreateView, so it is not repeated
        // on resume.
        super.onResume();
    }
}
