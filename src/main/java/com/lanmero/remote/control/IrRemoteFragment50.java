/*
 * Shows an infrared remote layout inside a fragment and sends an IR code when one of its keys is
 * tapped. When the view is created, it registers itself as click listener on each remote key,
 * converts one Pronto hex string per key into a "frequency,duration,...," string kept in a
 * SparseArray keyed by view id, and picks the IR back end for the running Android version. From
 * KitKat on, a click splits that string and passes it to ConsumerIrManager; below KitKat the whole
 * string goes to a write_irsend method found by reflection on the "irda" system service. A
 * separate button pages a ViewFlipper, and on KitKat and above every seventh key click logs a
 * Firebase Analytics event.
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
 * Serves as the one OnClickListener for all remote keys, so a single onClick handles every key and
 * finds the pattern by the clicked view's id. The fields are filled in onCreateView and read later
 * by the click path.
 */
public class IrRemoteFragment50 extends Fragment implements View.OnClickListener {

    //VARIABLES FOR THE VIEWFLIPPER
    Button flipButton;
    ViewFlipper viewFlipper;
    View rootView;
    /**
     * Both animations are loaded once in onCreateView and set as the flipper's in and out
     * animations, so each page change fades.
     */
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    //GENERAL PURPOSE VARIABLES
    SparseArray<String> buttonPatterns;
    /**
     * Boxed Boolean that stays null until onCreateView assigns it. Both send methods unbox it, so
     * they rely on the view having been created first, which holds for clicks on its own buttons.
     */
    Boolean hasIrEmitter;
    //variable for the analytics
    FirebaseAnalytics analytics;
    /**
     * Counts remote-key clicks since view creation. On KitKat and above onClick resets it to 0
     * after it reaches 7, so there it stays in 0..6; below KitKat it is only incremented.
     */
    int clickCount;

    //VARIABLES FOR ANDROID KITKAT AND ABOVE
    ConsumerIrManager consumerIrManager;

    //VARIABLES FOR ANDROID BELOW KITKAT
    Object irdaService;
    /**
     * Reflected write_irsend(String) of the irda service object. It stays null if the lookup fails
     * or initIrdaService never ran.
     */
    Method irsendMethod;

    //for KitKat and above using ConsumerIrManager

    @TargetApi(Build.VERSION_CODES.M)
    private void sendIrPattern(View view) {
        // Values have the form "freq,d1,d2,...," as written by convertPattern. An id with no entry
        // returns null, and the click then sends nothing.
        String patternFreqString = buttonPatterns.get(view.getId());
        // consumerIrManager must already be set by initConsumerIr; onCreateView does that, and
        // assigns hasIrEmitter, before any of its buttons can be clicked.
        if (patternFreqString != null && hasIrEmitter) {
            // String.split drops trailing empty strings, so convertPattern's trailing comma adds
            // no empty token; "38028,8840,4420," gives three parts.
            String[] pPart = patternFreqString.split(",");
            // The first part is the carrier frequency, so the duration array has one slot fewer
            // than the parts: three parts give two durations.
            int[] pattern = new int[pPart.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                // The index is offset by one to skip the frequency. A non-numeric token here
                // throws NumberFormatException outside the try below, so this method does not
                // catch it.
                pattern[i] = Integer.parseInt(pPart[i + 1]);
                Log.d("PATTERN", pPart[i + 1]);
            }
            try {

                // The frequency parse is inside the try, and NumberFormatException is a subclass
                // of IllegalArgumentException, so a bad frequency is only printed. An
                // IllegalArgumentException from transmit is handled the same way.
                consumerIrManager.transmit(Integer.parseInt(pPart[0]), pattern);
                Log.d("FREQ", pPart[0]);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    //FOR PHONES BELOW KITKAT USING THE WRITE_IRSEND METHOD

    private void sendIrWrite(View view) {
        // Uses the same map as the KitKat path, but the stored string is passed unchanged,
        // trailing comma included.
        String pattern = buttonPatterns.get(view.getId());

        // All three must hold for a send: a pattern for this id, an emitter reported by
        // onCreateView, and a reflected method.
        if (pattern != null && hasIrEmitter && irsendMethod != null) {
            try {
                // Sends the whole converted string, frequency first, to the reflected write_irsend
                // method. irsendMethod stays null if the lookup failed, and the check above then
                // skips the call.
                irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                // Each reflective failure is printed and swallowed, and the click returns
                // normally.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    //convert from Pronto hex code to an acceptable Irsend string pattern needed for ConsumerIrManager and for the android IRDA Api
    protected String convertPattern(String pronto) {
        //split on spaces and drop the leading format word
        List<String> pronArray = new ArrayList<>(Arrays.asList(pronto.split(" ")));
        // Each remove(0) takes the current head. In order, the four removals drop the format word,
        // read the frequency word, and drop the two sequence lengths. An input with fewer than
        // four words makes ArrayList.remove throw IndexOutOfBoundsException.
        pronArray.remove(0);
        //frequency
        int htz = Integer.parseInt((pronArray.remove(0)), 16);
        // sequence1Length
        pronArray.remove(0);
        // sequence2Length
        pronArray.remove(0);
        // Each remaining token must parse as hex or parseInt throws NumberFormatException. Below
        // KitKat on a non-HTC device the last branch turns the tokens into decimal counts.
        for (int i = 0; i < pronArray.size(); i++) {
            // The Build values do not change between words, so every word of one pattern takes the
            // same branch. Because the two sequence lengths were discarded, both sequences are
            // converted together and later sent as one list.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.matches("4\\.4(\\.[0-2])?") && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // On KitKat before 4.4.3 the hex words are only turned into decimal
                // carrier-cycle counts, not microseconds.
                pronArray.set(i, Integer.toString(Integer.parseInt(pronArray.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // From KitKat 4.4.3 on (or on HTC), each Pronto word becomes word * 26, the
                // microsecond length of about one 38 kHz carrier cycle; 0x15 = 21 becomes 546.
                pronArray.set(i, Integer.toString(Integer.parseInt(pronArray.get(i), 16) * 26));
            } else {
                // This is the same conversion as the first branch: 0040 becomes 64.
                pronArray.set(i, Integer.toString(Integer.parseInt(pronArray.get(i), 16)));
            }
        }
        // Turns the raw frequency word into the carrier value passed to transmit, truncated by the
        // int cast. For 006D = 109 this is 1000000 / 26.2958, about 38028.9, which is stored as
        // 38028. A word of 0 divides by 0.0, giving Infinity, which the cast turns into
        // Integer.MAX_VALUE.
        htz = (int) (1000000 / (htz * 0.241246));
        // Add the frequency in the beginning of the list
        pronArray.add(0, Integer.toString(htz));

        // Every element, the last one included, is followed by a comma. On KitKat 4.4.3 and above,
        // a pattern with frequency 006D starting 0154 00AA begins "38028,8840,4420,".
        String irsend = "";
        for (String it : pronArray) {
            irsend += it + ",";
        }
        return irsend;
    }

    /**
     * Fetches the platform IR service once. onCreateView calls this only when SDK_INT is at least
     * KitKat, while getActivity() is non-null, and sendIrPattern reuses the stored reference on
     * each click.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    //REFLECTION-BASED ACCESS TO THE IRDA SYSTEM SERVICE

    public void initIrdaService() {
        // Get reference to the irda system service
        irdaService = getActivity().getSystemService("irda");
        // Now find the irsend method
        Class irsystemClass = irdaService.getClass();
        // getMethod takes the parameter types as an array, so this one-element array selects a
        // public write_irsend overload with a single String parameter. The getClass call above
        // needs a non-null service, which onCreateView ensures by calling this only when
        // hasIrEmitter found "irda".
        Class<String>[] irsendParamTypes = new Class[1];
        irsendParamTypes[0] = String.class;
        try {
            // On NoSuchMethodException, irsendMethod keeps its previous value (null on first
            // creation) and the failure is only printed.
            irsendMethod = irsystemClass.getMethod("write_irsend", irsendParamTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles every remote key. The version test picks the send path on each click, and exactly
     * one branch runs because the second condition is the complement of the first.
     */
    @Override
    public void onClick(View v) {
        // Incremented before the version test, so a click counts even when no pattern exists or no
        // emitter is present.
        clickCount++;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendIrPattern(v);
            //analytics code
            if (clickCount == 7) {
                // Reached on clicks 7, 14, 21 and so on; resetting to 0 makes the next event come
                // seven clicks later.
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // ITEM_ID is the host activity's class name relative to its package, plus "_RC",
                // so events can be told apart by host activity.
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                // analytics is assigned in onCreateView, so this also depends on the view having
                // been created.
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below KitKat no analytics event is logged and clickCount is not reset.
            sendIrWrite(v);
        }
    }

    /**
     * Builds the remote in one pass: inflate, analytics, flipper, emitter check, listeners,
     * pattern map, then the IR back end. Everything the click handlers read is assigned before the
     * view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false, so the framework adds the returned view to the container.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        //initialize the analytics stuff

        analytics = FirebaseAnalytics.getInstance(getContext());
        // Reset on each view creation, so the seven-click cycle restarts when the view is rebuilt.
        clickCount = 0;

        //ViewFlipper Stuff

        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        // With both animations set, showNext fades the current page out while the next one fades
        // in.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flip button has its own listener, so its clicks never reach this fragment's onClick:
        // they are not counted and send no IR.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showNext wraps from the last child back to the first.
                viewFlipper.showNext();
            }
        });

        //ir stuff
        PackageManager packageManager = getActivity().getApplicationContext().getPackageManager();

        // This flag gates both send paths. From KitKat on, devices without FEATURE_CONSUMER_IR
        // transmit nothing; below KitKat it depends on the irda service. Clicks are still counted.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? packageManager.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)
                : getActivity().getSystemService("irda") != null;
        Button mute = (Button) rootView.findViewById(R.id.mute);
        // Remote keys are locals because onClick tells them apart by view id, not by reference.
        mute.setOnClickListener(this);
        Button powerOnOff = (Button) rootView.findViewById(R.id.powerOnOff);
        powerOnOff.setOnClickListener(this);
        Button buttonAV = (Button) rootView.findViewById(R.id.buttonAV);
        buttonAV.setOnClickListener(this);

        //CHANNEL LIST

        Button button_0 = (Button) rootView.findViewById(R.id.button0);
        // findViewById returns null for an id absent from the inflated layout, and the following
        // setOnClickListener would then throw NullPointerException. So every id here must exist in
        // view_flipper.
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

        //END OF CHANNEL LIST

        Button ok_up = (Button) rootView.findViewById(R.id.Ok_Up);
        // The arrow keys use the Ok_* ids, which match the pattern map keys below one to one.
        ok_up.setOnClickListener(this);
        Button volume_up = (Button) rootView.findViewById(R.id.volume_UP);
        volume_up.setOnClickListener(this);
        Button channel_up = (Button) rootView.findViewById(R.id.channel_UP);
        channel_up.setOnClickListener(this);

        // SEPARATOR
        Button ok_left = (Button) rootView.findViewById(R.id.Ok_left);
        ok_left.setOnClickListener(this);
        Button okButton = (Button) rootView.findViewById(R.id.Ok);
        okButton.setOnClickListener(this);
        Button ok_right = (Button) rootView.findViewById(R.id.Ok_right);
        ok_right.setOnClickListener(this);

        // SEPARATOR
        Button volume_down = (Button) rootView.findViewById(R.id.volume_DOWN);
        // R field names are case sensitive, so OK_Down and Ok_Up must be written exactly as
        // declared in the layout.
        volume_down.setOnClickListener(this);
        Button channel_down = (Button) rootView.findViewById(R.id.channel_DOWN);
        channel_down.setOnClickListener(this);
        Button ok_down = (Button) rootView.findViewById(R.id.OK_Down);
        ok_down.setOnClickListener(this);

        // LAST SEPARATOR
        Button menu_full = (Button) rootView.findViewById(R.id.menu_full);
        // Each of the 29 keys registered with this listener has exactly one put below.
        menu_full.setOnClickListener(this);
        Button red = (Button) rootView.findViewById(R.id.red);
        red.setOnClickListener(this);
        Button green = (Button) rootView.findViewById(R.id.green);
        green.setOnClickListener(this);
        Button yellow = (Button) rootView.findViewById(R.id.yellow);
        yellow.setOnClickListener(this);
        Button blue = (Button) rootView.findViewById(R.id.blue);
        blue.setOnClickListener(this);


        //first we create a SparseArray that maps each button id to its IR pattern.
        buttonPatterns = new SparseArray<>();

        //Put an individual IR pattern, converted from Pronto hex code, into the SparseArray for each button.

        buttonPatterns.put(R.id.powerOnOff, convertPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4D"));
        // SparseArray.put replaces any earlier value for the same id, so a repeated id here would
        // leave only the last pattern.
        buttonPatterns.put(R.id.mute, convertPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4D"));
        buttonPatterns.put(R.id.buttonAV, convertPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4C"));

        //CHANNEL LIST
        buttonPatterns.put(R.id.button1, convertPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4D"));
        // convertPattern runs now for every key, so the Build checks and the frequency arithmetic
        // happen once per view creation; a click only splits and parses.
        buttonPatterns.put(R.id.button2, convertPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4C"));
        buttonPatterns.put(R.id.button3, convertPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4C"));
        buttonPatterns.put(R.id.button4, convertPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4C"));
        buttonPatterns.put(R.id.button5, convertPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4C"));
        buttonPatterns.put(R.id.button6, convertPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4C"));
        buttonPatterns.put(R.id.button7, convertPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4C"));
        buttonPatterns.put(R.id.button8, convertPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4C"));
        buttonPatterns.put(R.id.button9, convertPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4D"));
        // button0 comes after button9 here; the order does not matter because lookups are by id.
        buttonPatterns.put(R.id.button0, convertPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4D"));
        buttonPatterns.put(R.id.index, convertPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0606 0154 0055 0015 0E4D"));
        buttonPatterns.put(R.id.Ch_list, convertPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4D"));

        //END OF CHANNEL LIST

        buttonPatterns.put(R.id.volume_UP, convertPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4D"));
        // Pronto words are parsed as hexadecimal, so 00AB is 171 and 00AA is 170; multiplied by 26
        // on KitKat 4.4.3 and above they become 4446 and 4420.
        buttonPatterns.put(R.id.volume_DOWN, convertPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4D"));
        buttonPatterns.put(R.id.channel_UP, convertPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4D"));
        buttonPatterns.put(R.id.channel_DOWN, convertPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4C"));

        // SEPARATATOR
        buttonPatterns.put(R.id.menu_full, convertPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4D"));

        // SEPARATATOR
        buttonPatterns.put(R.id.Ok, convertPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4C"));
        buttonPatterns.put(R.id.Ok_left, convertPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4C"));
        buttonPatterns.put(R.id.Ok_right, convertPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4C"));

        // SEPARATATOR
        buttonPatterns.put(R.id.Ok_Up, convertPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0606 0154 0055 0015 0E4C"));
        buttonPatterns.put(R.id.OK_Down, convertPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0606 0154 0055 0015 0E4D"));

        // LAST SEPARATOR
        buttonPatterns.put(R.id.red, convertPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0606 0154 0055 0015 0E4D"));
        buttonPatterns.put(R.id.green, convertPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0606 0154 0055 0015 0E4D"));
        buttonPatterns.put(R.id.blue, convertPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0606 0154 0055 0015 0E4C"));
        // This is the last entry, so the map is complete before the back end is chosen and the
        // view is returned.
        buttonPatterns.put(R.id.yellow, convertPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0607 0154 0055 0015 0E4D"));

        //ConsumerIrManager from KitKat on, the irda service below KitKat
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Runs whether or not an emitter exists; without one, the hasIrEmitter check in
            // sendIrPattern stops the transmit.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            // Below KitKat this runs only when the "irda" service was found, so initIrdaService
            // has an object to reflect on.
            initIrdaService();
        }
        return rootView;
    }

    /**
     * Only forwards to the superclass; IR services and patterns are set up in onCreateView and
     * reused while the view exists.
     */
    @Override
    public void onResume() {

        super.onResume();
    }
}
