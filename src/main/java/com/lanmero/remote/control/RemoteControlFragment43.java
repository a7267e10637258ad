/*
 * Shows a two-page remote-control layout and sends an infrared code when one of its buttons is
 * clicked. When the view is created, each button's view id is mapped to a comma-separated string
 * built from a Pronto hex code, with the durations scaled to suit the device's API level, release
 * and manufacturer. On API 19 and up, a click parses that string into a carrier frequency and a
 * duration array for ConsumerIrManager. Below API 19, the same string goes to a write_irsend
 * method found by reflection on the "irda" system service. Both paths rely on hasIrEmitter, the
 * pattern map and the transmitter objects, and onCreateView assigns all of these before it
 * returns. On API 19 and up, every seventh click also logs a Firebase Analytics event.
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
 * The fragment is the single click listener for every IR button, so one onClick handles all of
 * them and tells them apart only by the view id used as the map key.
 */
public class RemoteControlFragment43 extends Fragment implements View.OnClickListener {
    View rootView;
    /**
     * Maps a button's view id to the string from buildIrPattern, such as "38028,8892,4446,...,"
     * with its trailing comma. It is null until onCreateView builds it. Looking up an id that is
     * not in the map returns null, and both send paths treat that as "send nothing".
     */
    SparseArray<String> patternsByButtonId;
    /**
     * Assigned only on API 19 and up, by initConsumerIr at the end of onCreateView. transmitIr
     * reads it only after the hasIrEmitter check has passed.
     */
    ConsumerIrManager consumerIrManager;

    /**
     * Set in onCreateView from FEATURE_CONSUMER_IR, or below API 19 from the presence of the
     * "irda" service. Both send paths check it, so it must be
     * assigned before any click can arrive.
     */
    Boolean hasIrEmitter;
    /**
     * Holds the button pages. The flip button outside it cycles through them with fade animations.
     */
    ViewFlipper viewFlipper;
    Animation fadeInAnimation, fadeOutAnimation;
    Button flipTV_Button;
    /**
     * Counts clicks on IR buttons. onCreateView sets it to zero, and after that only the API 19+
     * branch of onClick resets it, once every seventh click.
     */
    int clickCount;
    /**
     * Only assigned below API 19, and only when the "irda" service exists. writeIrsendMethod is
     * looked up on this object's class.
     */
    Object irdaService;
    /**
     * Stays null when the "irda" service object has no public write_irsend(String).
     * sendIrdaCommand then does nothing.
     */
    Method writeIrsendMethod;
    /**
     * Obtained in onCreateView and used by onClick to log one event for every seven clicks.
     */
    FirebaseAnalytics firebaseAnalytics;


    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View buttonView) {
        // A view id with no entry gives null, and the guard below then skips the send.
        String pattern = patternsByButtonId.get(buttonView.getId());
        // hasIrEmitter is a Boolean that unboxes here, so it must already be assigned. On API 19+
        // without the IR feature, this check stops the send before consumerIrManager is touched.
        if (pattern != null && hasIrEmitter) {
            // elements[0] is the frequency and the rest are durations. split drops the empty
            // string after the final comma, so "38028,8892,4446," gives 3 elements and a 2-entry
            // intPattern.
            String[] elements = pattern.split(",");
            int[] intPattern = new int[elements.length - 1];
            for (int i = 0; i < intPattern.length; i++) {
                // The index is shifted by one to skip the frequency. A bad number here throws
                // NumberFormatException outside the try below, so it is not caught.
                intPattern[i] = Integer.parseInt(elements[i + 1]);
                Log.d("PATTERN", elements[i + 1]);
            }
            try {
                // The first element is the carrier frequency in hertz. An
                // IllegalArgumentException, including a NumberFormatException from parsing
                // elements[0], is only printed, so a failed send leaves the click with no effect.
                consumerIrManager.transmit(Integer.parseInt(elements[0]), intPattern);
                Log.d("FREQ", elements[0]);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    private void sendIrdaCommand(View buttonView) {
        String command = patternsByButtonId.get(buttonView.getId());
        // The null check on writeIrsendMethod covers a failed lookup in initIrda. Without it,
        // invoke would throw NullPointerException, which no catch here handles.
        if (command != null && hasIrEmitter && writeIrsendMethod != null) {
            try {
                // Passes the whole string from buildIrPattern unchanged, with the frequency first
                // and the trailing comma. Any of the three reflective failures is printed and the
                // click does nothing more.
                writeIrsendMethod.invoke(irdaService, command);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    // Converts a Pronto hex code into a comma-separated list: frequency first, then the pulse durations
    protected String buildIrPattern(String irdaCode) {
        // Splits on single spaces, so a doubled space yields an empty token that parseInt rejects.
        // The list is copied into an ArrayList because the list from Arrays.asList has a fixed
        // size and the remove calls below would throw UnsupportedOperationException.
        List<String> pattern = new ArrayList<String>(Arrays.asList(irdaCode.split(" ")));
        // Drops the leading format word, which is 0000 in every table here.
        pattern.remove(0);
        // The second word is the carrier divisor in hex. For example, 006D parses to 109, which
        // becomes the frequency once the durations are converted.
        int frequency = Integer.parseInt(pattern.remove(0), 16);
        // The third and fourth words are thrown away unread, so every word after them is converted
        // as a duration whatever counts they hold. Tables starting "0000 0024" and "0022 0002" are
        // handled the same way.
        pattern.remove(0);
        pattern.remove(0);
        // Each duration is a carrier-cycle count in hex. On API 19 before 4.4.3 (not HTC) it stays
        // a cycle count. On later API 19 releases, API 20+ or on HTC it becomes microseconds:
        // 0x0015 = 21 cycles, 21 * 26 = 546 us. On any other device below 19, it stays a plain
        // cycle count.
        for (int i = 0; i < pattern.size(); i++) {
            // RELEASE is compared as text, so "4.4" and "4.4.2" sort before "4.4.3" but "4.4.4"
            // does not. The condition depends only on the device, so the same branch applies to
            // every element of one pattern.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC"))
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC"))
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16) * 26));
            else
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
        }
        // With 109 the frequency is 1000000 / (109 * 0.241246) = 1000000 / 26.2958 ≈ 38028.9,
        // which the int cast truncates to 38028. It is inserted at index 0 only after the loop, so
        // the loop never converts it. A divisor of 0000 would divide by zero in double arithmetic,
        // and the cast would turn the resulting Infinity into Integer.MAX_VALUE.
        pattern.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));
        // The join adds a comma after every element, including the last, so the result always ends
        // with ",". transmitIr copes with this through split, while the irda path sends it as is.
        String output = "";
        for (String s : pattern)
            output = output + s + ",";
        return output;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Called on API 19 and up whether or not an emitter exists. getActivity() is non-null here
        // because the only caller is onCreateView, which runs while the fragment is attached.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE); //gets the Consumer Instance of the ConsumerIrManager
    }

    public void initIrda() {
        // Only reached when hasIrEmitter is true, which below API 19 means this same lookup
        // returned non-null in onCreateView. That is why getClass on the next line cannot throw
        // NullPointerException.
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class<?> paramTypes[] = new Class[1];
        paramTypes[0] = String.class;
        try {
            // getMethod finds only public methods, inherited ones included. On
            // NoSuchMethodException the field keeps its null value, and that value disables
            // sendIrdaCommand.
            writeIrsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * The framework needs this public no-argument constructor to recreate the fragment, so all
     * setup is done in onCreateView rather than here.
     */
    public RemoteControlFragment43() {
    }

    @Override
    public void onClick(View v) {
        // Incremented on every API level before the branch, but reset only in the API 19+ branch.
        // Clicks that sent nothing because there is no emitter still count.
        clickCount++;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(v);

            // For example, clicks one to six only transmit. The seventh transmits, resets the
            // counter to zero and logs one event, so the next event comes after seven more clicks.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the hosting activity's local class name followed by "_RC", which
                // tells apart the activities using this layout.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) //ANDROID BELOW KK USE IRDA TRANSMISSION
            sendIrdaCommand(v);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the returned view itself. Adding it
        // here as well would attach it twice.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        // Created before any button is wired, since the seventh click dereferences it. Resetting
        // clickCount makes each new view start a fresh count of seven.
        firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;

        flipTV_Button = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // The same fade pair serves both directions of the flipper. It is loaded from the
        // application context so the animations do not hold on to the activity.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        flipTV_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showNext moves to the next child and wraps back to the first after the last, so
                // one button cycles through all pages.
                viewFlipper.showNext();

            }
        });

        PackageManager pm = getActivity().getApplicationContext().getPackageManager();
        // On API 19 and up this reads the system feature flag. Below that it checks that the
        // "irda" service exists. It must run before initIrda below and before any click, because
        // both send paths unbox it.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? pm.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;

        // KEY PATTERN INITIALIZER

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

        // The map is filled after the listeners were attached. That is harmless because clicks are
        // dispatched on the same main thread only after this method returns. Every one of the 29
        // buttons wired to this listener gets an entry below.
        patternsByButtonId = new SparseArray<>();

        // buildIrPattern runs once for each entry at view creation, so the duration scaling is
        // fixed from the device values and recomputed only when the view is rebuilt.
        patternsByButtonId.put(R.id.powerOnOff, buildIrPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 04D8"));
        patternsByButtonId.put(R.id.mute, buildIrPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 04D8"));
        patternsByButtonId.put(R.id.buttonAV, buildIrPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 06FB 0156 0055 0015 04D8"));
        patternsByButtonId.put(R.id.button1, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D"));
        patternsByButtonId.put(R.id.button2, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4E"));
        patternsByButtonId.put(R.id.button3, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4D"));
        patternsByButtonId.put(R.id.button4, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4E"));
        patternsByButtonId.put(R.id.button5, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4D"));
        patternsByButtonId.put(R.id.button6, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4E"));
        patternsByButtonId.put(R.id.button7, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4E"));
        patternsByButtonId.put(R.id.button8, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4D"));
        patternsByButtonId.put(R.id.button9, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4E"));
        patternsByButtonId.put(R.id.button0, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4E"));
        patternsByButtonId.put(R.id.index, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 06FB 0156 0055 0015 0E4E"));
        patternsByButtonId.put(R.id.Ch_list, buildIrPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 06FB 0156 0055 0015 04D8"));
        patternsByButtonId.put(R.id.volume_UP, buildIrPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 06FB 0156 0055 0015 04D8"));
        patternsByButtonId.put(R.id.volume_DOWN, buildIrPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 06FB 0156 0055 0015 04D8"));

        patternsByButtonId.put(R.id.channel_UP, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4E"));
        patternsByButtonId.put(R.id.channel_DOWN, buildIrPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4D"));

        patternsByButtonId.put(R.id.menu_full, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D"));
        patternsByButtonId.put(R.id.Ok, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4E"));
        patternsByButtonId.put(R.id.Ok_right, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D"));
        patternsByButtonId.put(R.id.Ok_left, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4E"));
        patternsByButtonId.put(R.id.Ok_Up, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4E"));
        patternsByButtonId.put(R.id.OK_Down, buildIrPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D"));


        patternsByButtonId.put(R.id.red, buildIrPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 04D8"));
        patternsByButtonId.put(R.id.green, buildIrPattern("0000 006D 0000 0024 0156 00AC 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 04D8"));
        patternsByButtonId.put(R.id.blue, buildIrPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 06FB 0156 0055 0015 04D8"));
        patternsByButtonId.put(R.id.yellow, buildIrPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 04D8"));

        // Transmitter setup comes last. Below API 19, initIrda runs only when the service was
        // found, because it calls getClass on the service without a null check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            initConsumerIr();
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            if (hasIrEmitter)
                initIrda();

        // The map, the emitter flag and the transmitter are now all set, so any later click can
        // use them.
        return rootView;
    }
}
