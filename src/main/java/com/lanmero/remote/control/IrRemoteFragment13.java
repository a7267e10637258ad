/*
 * Turns taps on a remote-control layout into infrared transmissions. When the view is created, a
 * fixed table maps each button id to a hex timing string, which parsePulseTiming turns into a
 * comma-joined list: a carrier frequency followed by pulse durations. onClick looks up the tapped
 * button's entry and sends it. On API 19 and above the list is split into numbers and passed to
 * ConsumerIrManager.transmit; below that, the whole string goes by reflection to a write_irsend
 * method on the "irda" system service. onCreateView and onClick choose the back end by the same
 * API-level test, so onCreateView must run before any click, and a separate button pages a
 * ViewFlipper with fade animations.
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
 * Registers itself as the click listener for every IR button, so one onClick handles them all and
 * tells them apart only by view id.
 */
public class IrRemoteFragment13 extends Fragment implements  View.OnClickListener{

    /**
     * Keyed by button view id. Each value is the output of parsePulseTiming: a frequency followed
     * by timings, with a comma after each element. Buttons that have a listener but no entry here
     * get null from get and send nothing.
     */
    SparseArray<String> irPatterns;

    /**
     * Set only below API 19, and only when the irda service exists; it is the receiver of the
     * reflective irsendMethod call.
     */
    Object irdaService;
    /**
     * Set by initConsumerIr on API 19 and above, and read only by sendConsumerIrPattern.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Looked up by name on the irda service's runtime class, with a single String parameter.
     */
    Method irsendMethod;
    /**
     * Boxed Boolean that stays null until onCreateView sets it; both send methods unbox it, so
     * they depend on onCreateView having run first.
     */
    Boolean hasIrEmitter;
    View rootView;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    ViewFlipper viewFlipper;
    Button flipperButton;
    FirebaseAnalytics analytics;
    /**
     * Counts IR button taps toward the analytics event; it is reset to zero in onCreateView and
     * after each logged event.
     */
    int clickCount;

    /**
     * Splits the tapped button's stored string on commas: element 0 is the carrier frequency and
     * the rest become the timing array, which is one shorter than the split. For "41451,416,832,"
     * the trailing comma adds no empty element, because String.split drops trailing empty strings,
     * so this calls transmit(41451, {416, 832}).
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIrPattern(View view) {

        String pattern = irPatterns.get(view.getId());
        if (pattern != null && hasIrEmitter) {
            String[] parts = pattern.split(",");
            int[] irdaPattern = new int[parts.length - 1];
            for (int i = 0; i < irdaPattern.length; i++) {
                irdaPattern[i] = Integer.parseInt(parts[i + 1]);
                Log.d("PATTERN", parts[i + 1]);
            }
            try {

                // The catch covers IllegalArgumentException from transmit and also, since
                // NumberFormatException is a subclass, a bad frequency parsed on this line; the
                // timing parses above sit outside the try.
                consumerIrManager.transmit(Integer.parseInt(parts[0]), irdaPattern);
                Log.d("FREQ", parts[0]);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
        }
    }

    /**
     * Below API 19 the whole stored string is passed unchanged as the single String argument of
     * write_irsend, frequency first and trailing comma included.
     */
    private void invokeIrsendCommand(View view) {
        String pattern = irPatterns.get(view.getId());
        // irsendMethod is set only when initIrdaService found the method. If the lookup failed it
        // stays null, and the call is skipped.
        if (pattern != null && hasIrEmitter && irsendMethod != null) {

            try {
                // Any of the three reflection exceptions is printed and the tap is otherwise
                // ignored; InvocationTargetException wraps whatever write_irsend itself throws.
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
     * Turns a space-separated hex string into "frequency,t1,t2,...,". Example on API 21: "0000
     * 0064 0000 0000 0010 0020" gives sendCode 100 and frequency 41451, and timings 0x10 and 0x20
     * become 16 * 26 = 416 and 32 * 26 = 832, so the result is "41451,416,832,". Fewer than four
     * words makes a remove(0) throw IndexOutOfBoundsException, and a word that is not hex throws
     * NumberFormatException.
     */
    protected String parsePulseTiming(String pattern) {
        List<String> result = new ArrayList<>(Arrays.asList(pattern.split(" ")));
        // The first word is dropped, the second is read as hex into sendCode, and the third and
        // fourth are dropped. Every word from the fifth on is therefore a timing, whatever values
        // the dropped words hold.
        result.remove(0);
        int sendCode = Integer.parseInt(result.remove(0), 16);
        result.remove(0);
        result.remove(0);
        // now converting rest data as timing patterns
        for (int i = 0; i < result.size(); i++) {
            // On API 19 releases before 4.4.3 on non-HTC devices the values stay as raw
            // carrier-cycle counts, converted only from hex to decimal. Later releases and HTC
            // devices get them scaled to microseconds.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // The release test compares strings character by character, so "4.4" and "4.4.2"
                // both count as earlier than "4.4.3".
                result.set(i, Integer.toString(Integer.parseInt(result.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // carrier cycles scaled to microseconds
                result.set(i, Integer.toString((Integer.parseInt(result.get(i), 16)) * 26));
            } else {
                // Reached only below API 19 on non-HTC devices; the values stay decimal counts,
                // and the whole string later goes to write_irsend. Below API 19 on HTC devices the
                // middle branch scales by 26 instead.
                result.set(i, Integer.toString(Integer.parseInt(result.get(i), 16)));
            }
        }

        // Example: sendCode 0x64 = 100 gives 100 * 0.241246 = 24.1246, and 1000000 / 24.1246 is
        // about 41451.46, which the cast truncates to 41451. A sendCode of zero makes the double
        // division give Infinity, which the cast turns into Integer.MAX_VALUE.
        int frequency = (int) (1000000 / (sendCode * 0.241246));
        //add frequency to first index as string
        result.add(0, Integer.toString(frequency));

        //join each element of the list, each followed by a comma
        String finalResult = "";
        // Every element, the last included, gets a comma after it, so [41451, 416, 832] becomes
        // "41451,416,832,"; the consumers rely on split dropping that final empty piece.
        for (String s : result) {
            finalResult += s + ",";
        }

        return finalResult;
    }

    /**
     * Only fetches the system service. consumerIrManager stays null until this runs, and
     * sendConsumerIrPattern calls transmit on it directly.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Called only below API 19, after hasIrEmitter has confirmed that getSystemService("irda") is
     * non-null, which the getClass call below relies on.
     */
    public void initIrdaService() {
        irdaService = getActivity().getSystemService("irda");

        Class irdaServiceClass = irdaService.getClass();
        Class params[] = new Class[1];
        params[0] = String.class;
        try {
            // getMethod finds only public methods, inherited ones included. If the lookup fails,
            // irsendMethod keeps its previous value, which is null for a fresh fragment.
            irsendMethod = irdaServiceClass.getMethod("write_irsend", params);

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * The counter rises for every tap on a registered button, whether or not the button has a
     * pattern, but it is checked and reset only on API 19 and above.
     */
    @Override
    public void onClick(View view) {
        clickCount+=1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendConsumerIrPattern(view);
            // Example: taps one to six only increment the counter; the seventh logs one JOIN_GROUP
            // event and resets it to 0, so the next event comes on the fourteenth tap.
            if(clickCount==7) {
                clickCount=0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the host activity's class name with its package prefix removed,
                // plus "_RC".
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName()+"_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            invokeIrsendCommand(view);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        rootView= inflater.inflate(R.layout.view_flipper,container,false);
        analytics= FirebaseAnalytics.getInstance(getContext());
        // Reset each time the view is created, so a recreated view starts a fresh count toward
        // seven.
        clickCount=0;
        flipperButton=(Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper=(ViewFlipper)rootView.findViewById(R.id.viewflipper);
        // Both animations come from the application context and apply to every page change that
        // flipperButton triggers.
        fadeInAnimation= AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_in);
        fadeOutAnimation=AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        flipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showNext wraps from the last child back to the first, so repeated taps cycle
                // through the pages.
                viewFlipper.showNext();
            }
        });
        // Must be set before any click, since both send paths unbox it. The API-level split
        // matches onClick: on 19 and above the package manager is asked for the consumer IR
        // feature, and on older releases a non-null irda service counts as an emitter.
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


        // Built after the listeners but before the view is returned, so the table is complete by
        // the time any tap can arrive. Each entry is parsed once here, not on every tap, and its
        // parsed form depends on the device checks in parsePulseTiming. A repeated put for the
        // same id would keep only the last pattern.
        irPatterns = new SparseArray<>();
        irPatterns.put(R.id.powerOnOff,parsePulseTiming("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.mute,parsePulseTiming("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irPatterns.put(R.id.buttonAV, parsePulseTiming("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irPatterns.put(R.id.button1, parsePulseTiming("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button2, parsePulseTiming("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button3, parsePulseTiming("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button4, parsePulseTiming("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button5, parsePulseTiming("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button6, parsePulseTiming("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button7, parsePulseTiming("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button8, parsePulseTiming("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button9, parsePulseTiming("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button0, parsePulseTiming("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));



        // No entries are added for Ch_list or the four colour buttons, so taps on them only
        // advance clickCount.
        irPatterns.put(R.id.index, parsePulseTiming("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irPatterns.put(R.id.volume_UP, parsePulseTiming("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.volume_DOWN, parsePulseTiming("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.channel_UP, parsePulseTiming("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.channel_DOWN, parsePulseTiming("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irPatterns.put(R.id.menu_full, parsePulseTiming("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.Ok, parsePulseTiming("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irPatterns.put(R.id.Ok_left, parsePulseTiming("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.Ok_right, parsePulseTiming("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irPatterns.put(R.id.Ok_Up, parsePulseTiming("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.OK_Down, parsePulseTiming("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // The choice of IR back end mirrors the branch in onClick, so the field each send path
        // uses is the one set here. Below API 19 the service is only set up when the irda service
        // exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // On this path irdaService and irsendMethod are never set and stay null, and the
            // API-level branch in onClick never reaches the code that reads them.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            // When hasIrEmitter is false below API 19, neither back end is set up, and both send
            // methods stop at their hasIrEmitter check.
            initIrdaService();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        // Adds no work beyond the superclass call; no IR state is touched on resume, so the fields
        // set in onCreateView carry over.
        super.onResume();


    }
}
