/*
 * Shows a page-flipping remote-control layout and sends an infrared code when one of its buttons
 * is tapped. onCreateView wires each remote button to onClick, converts a fixed Pronto hex string
 * for each button into a comma-separated frequency-and-durations string stored by view id in
 * buttonPatterns, and picks a transmitter by API level. From KitKat on, onClick sends through
 * ConsumerIrManager in sendIrPattern and logs an analytics event every seventh click. Before
 * KitKat it calls a write_irsend method found by reflection on the "irda" system service.
 * onCreateView must run before any click, since onClick relies on the buttonPatterns,
 * hasConsumerIr and transmitter it sets up.
 */
package com.lanmero.remote.control;

import android.annotation.SuppressLint;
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
 * Registers itself as the click listener of every remote button, so one onClick serves them all;
 * the flip button has its own listener.
 */
public class RemoteControlFragment104 extends Fragment implements View.OnClickListener{

    View rootView;
    ConsumerIrManager consumerIr;
    /**
     * Object returned by getSystemService("irda"), set only before KitKat and used as the receiver
     * when writeIrsendMethod is invoked.
     */
    Object irdaService;
    Method writeIrsendMethod;
    /**
     * Boxed flag set in onCreateView: from KitKat it reports the consumerir system feature, before
     * KitKat whether an "irda" service exists. Both send methods unbox it, so it must be set
     * before any click.
     */
    Boolean hasConsumerIr;
    /**
     * Maps a button's view id to its converted string, "frequency,count,count,...,", as built by
     * convertPronto.
     */
    SparseArray<String> buttonPatterns;
    FirebaseAnalytics analytics;
    Button flipButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Clicks since the last analytics event; reset to zero in onCreateView and after each seventh
     * click on KitKat and later.
     */
    int clickCount = 0;




    /**
     * Looks up the clicked button's string, splits it on commas and sends field 0 as the carrier
     * frequency and the rest as the pattern. The trailing comma left by convertPronto yields no
     * empty field, because String.split drops trailing empty strings: "41451,546,1664," gives
     * three parts, so frequency 41451 and pattern {546, 1664}.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendIrPattern(View v) {
        // Every button given this listener in onCreateView has an entry, so null arises only for
        // an id outside that set.
        String digits = buttonPatterns.get(v.getId());

        if (digits != null) {
            // Unboxes hasConsumerIr; without the feature the click sends nothing.
            if (hasConsumerIr) {
                String[] parts = digits.split(",");
                // One slot fewer than parts, since parts[0] is the frequency rather than a
                // duration.
                int[] pattern = new int[parts.length - 1];
                for (int i = 0; i < pattern.length; i++) {
                    pattern[i] = Integer.parseInt(parts[i + 1]);
                    Log.d("PATTERN", parts[i+1]);
                }
                try {
                    // consumerIr is set by initConsumerIr in onCreateView on KitKat and later, the
                    // only case in which onClick reaches this method.
                    consumerIr.transmit(Integer.parseInt(parts[0]), pattern);
                    Log.d("FREQ",parts[0]);
                } catch (IllegalArgumentException e) {
                    // A rejected pattern is only printed; the click otherwise has no effect.
                    e.printStackTrace();
                }
            } else {

            }
        }
    }

    /**
     * Pre-KitKat path: hands the whole converted string, frequency first and with its trailing
     * comma, to write_irsend unchanged, without splitting it.
     */
    private void sendIrViaService(View v) {
        String digits = buttonPatterns.get(v.getId());

        if (digits != null) {
            // writeIrsendMethod stays null when initIrdaService could not find write_irsend. In
            // that case nothing is sent.
            if (hasConsumerIr && writeIrsendMethod != null) {
                // invoke write_irsend(digits) on the service
                try {
                    // Reflection wraps a failure thrown inside write_irsend in
                    // InvocationTargetException; each failure below is only printed.
                    writeIrsendMethod.invoke(irdaService, digits);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            } else {
            }
        }
    }
    /**
     * Turns a space-separated Pronto hex string into "frequency,d1,d2,...,". Word 0 is dropped,
     * word 1 gives the frequency, words 2 and 3 are discarded, and every remaining word is parsed
     * as hex and rewritten in decimal, scaled or not by device. For "0000 0064 0001 0000 0015
     * 0040" on Lollipop the result is "41451,546,1664,". A word that is not hex throws
     * NumberFormatException, and fewer than four words throw IndexOutOfBoundsException.
     */
    protected String convertPronto(String ir) {
        // A mutable ArrayList copy is needed because the list from Arrays.asList cannot shrink,
        // and remove is used below.
        List<String> data = new ArrayList<String>(Arrays.asList(ir.split(" ")));
        // The first word is skipped without being read.
        data.remove(0);
        int hz = Integer.parseInt(data.remove(0), 16);
        // The formula treats the word times 0.241246 as the carrier period in microseconds and
        // inverts it, truncating to int. For 0064 = 100: 1000000 / 24.1246 ≈ 41451.5, giving
        // 41451. A 0000 word makes the double quotient infinite, which the int cast turns into
        // Integer.MAX_VALUE.
        hz = (int) (1000000 / (hz * 0.241246));
        // next two items are intro, repeat
        data.remove(0);
        data.remove(0);

        // On other pre-KitKat, non-HTC builds the counts are converted to plain decimal
        // carrier-cycle counts with no scaling, as on early KitKat.
        for (int i = 0; i < data.size(); i++){
            // The branch is re-tested for each word but depends only on the device, so every word
            // gets the same treatment. RELEASE is compared as a string, lexicographically: "4.4.2"
            // sorts before "4.4.3", and so does "4.4", being a prefix of it.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT &&
                    Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                // On KitKat before 4.4.3, except on HTC, counts are passed as plain decimal
                // carrier-cycle counts with no scaling.
                int dnum = Integer.parseInt(data.get(i), 16);
                data.set(i, Integer.toString(dnum));
            }
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ||
                    Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                int dnum = Integer.parseInt(data.get(i), 16);
                // On KitKat from 4.4.3, KitKat watch, Lollipop and later, or on HTC devices, each
                // hex count becomes a duration of about 26 times the count. For example, 0015 = 21
                // gives 546 and 0040 = 64 gives 1664. This matches the roughly 26.3 µs period of a 38 kHz carrier.
                data.set(i, Integer.toString(dnum * 26));


            }
            else {
                int dnum = Integer.parseInt(data.get(i), 16);
                data.set(i, Integer.toString(dnum));
            }
        }

        // The frequency goes back in front, so the first field is the carrier and the rest are
        // durations, as sendIrPattern expects.
        data.add(0, Integer.toString(hz));
        String result = "";
        for (String s : data){
            // Every field, the last included, gets a trailing comma.
            result += s + ",";
        }
        return result;
    }


    /**
     * Fetches ConsumerIrManager from the host activity, so it needs an attached activity; it is
     * called only from onCreateView.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @SuppressWarnings("deprecation")
    public void initConsumerIr() {
        consumerIr = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }
    /**
     * Looks up the public method write_irsend(String) on the "irda" service's runtime class. The
     * service must exist, since getClass on a null reference would throw; onCreateView calls this
     * only when hasConsumerIr is true, which before KitKat means the service was found. If the
     * method is missing, writeIrsendMethod stays null.
     */
    public void initIrdaService() {
        irdaService = getActivity().getSystemService("irda");
        Class<?> irdaClass = irdaService.getClass();
        Class<?>[] paramTypes = new Class<?>[1];
        paramTypes[0] = String.class;
        try {
            // getMethod finds public methods only, inherited ones included.
            writeIrsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every remote button routes here. clickCount is bumped on every click at any API level,
     * whether or not a pattern is sent.
     */
    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        clickCount++;
        //Use consumerIR API
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            sendIrPattern(v);

            // Every seventh click on KitKat and later logs one JOIN_GROUP analytics event and
            // restarts the count; before KitKat the count only grows.
            if (clickCount == 7){
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the host activity's class name relative to its package, with
                // "_RC" appended.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID,this.getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        }

        //Use system service API (not included in public API)
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ){
            // This branch is just the complement of the KitKat test above.
            sendIrViaService(v);
        }
    }

    /**
     * Builds the view and all state the click path needs: the flipper and its fade animations,
     * analytics, the IR availability flag, click listeners, the converted patterns and the
     * transmitter. Patterns are converted on every creation, even when no IR hardware is present.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(
                R.layout.view_flipper, container, false);

        // Analytics instance used only for the seventh-click event in onClick.
        analytics = FirebaseAnalytics.getInstance(getContext());

        // Starts a fresh count each time the view is recreated.
        clickCount = 0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper)rootView.findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        // Every page change through showNext fades the new page in and the old one out.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cycles to the next page; ViewFlipper wraps from the last page back to the first.
                viewFlipper.showNext();
            }
        });

        // From KitKat the flag checks for the consumerir hardware feature; before KitKat it only
        // checks that getSystemService("irda") returns something, and that object is not kept
        // here.
        hasConsumerIr = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager()
                .hasSystemFeature(
                        "android.hardware.consumerir") : getActivity().getSystemService("irda") != null;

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

        // Each put below keys a converted string by the same view id the click listener receives
        // as v.getId().
        buttonPatterns = new SparseArray<String>();

        // patterns for button

        //Power ON OFF

        buttonPatterns.put(R.id.powerOnOff, convertPronto("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        //Mute

        buttonPatterns.put(R.id.mute, convertPronto("0000 006D 0023 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));

        //AV

        buttonPatterns.put(R.id.buttonAV, convertPronto("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));

        //0

        buttonPatterns.put(R.id.button0, convertPronto("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));

        //1

        buttonPatterns.put(R.id.button1, convertPronto("0000 006D 0023 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));

        //2

        buttonPatterns.put(R.id.button2, convertPronto("0000 006D 0023 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));

        //3

        buttonPatterns.put(R.id.button3, convertPronto("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));

        //4

        buttonPatterns.put(R.id.button4, convertPronto("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));

        //5

        buttonPatterns.put(R.id.button5, convertPronto("0000 006D 0022 0010 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));

        //6

        buttonPatterns.put(R.id.button6, convertPronto("0000 006D 0022 0010 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E5F"));

        //7

        buttonPatterns.put(R.id.button7, convertPronto("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));

        //8

        buttonPatterns.put(R.id.button8, convertPronto("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));

        //9

        buttonPatterns.put(R.id.button9, convertPronto("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));


        //Index

        buttonPatterns.put(R.id.index, convertPronto("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 064B 0156 0055 0016 0E41"));

        //Ch list

        buttonPatterns.put(R.id.Ch_list, convertPronto("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0651 0156 0055 0015 0E4C"));

        //VOl Up

        buttonPatterns.put(R.id.volume_UP, convertPronto("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E5E"));

        //Vol Dwn

        buttonPatterns.put(R.id.volume_DOWN, convertPronto("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E5E"));

        //Channel Up

        buttonPatterns.put(R.id.channel_UP, convertPronto("0000 006D 002F 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));

        //Channel DOWN

        buttonPatterns.put(R.id.channel_DOWN, convertPronto("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0613 0155 0055 0015 0E60"));

        //Menù

        buttonPatterns.put(R.id.menu_full, convertPronto("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 064C 0156 0055 0015 0E45"));

        //OK

        buttonPatterns.put(R.id.Ok, convertPronto("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0660 0155 0055 0015 0E57"));

        //OK Left

        buttonPatterns.put(R.id.Ok_left, convertPronto("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0660 0155 0055 0015 0E57"));

        //OK Right

        buttonPatterns.put(R.id.Ok_right, convertPronto("0000 006D 0024 0015 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0660 0155 0055 0015 0E56"));

        //OK UP

        buttonPatterns.put(R.id.Ok_Up, convertPronto("0000 006D 0030 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0660 0155 0055 0015 0E57"));

        //OK DOWN

        buttonPatterns.put(R.id.OK_Down, convertPronto("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0660 0155 0055 0015 0E57"));

       // Red

        buttonPatterns.put(R.id.red, convertPronto("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0651 0156 0055 0015 0E4C"));

        //Green

        buttonPatterns.put(R.id.green, convertPronto("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0651 0156 0055 0015 0E4C"));

        //Blue

        buttonPatterns.put(R.id.blue, convertPronto("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0651 0156 0055 0015 0E4C"));

        //Yellow

        buttonPatterns.put(R.id.yellow, convertPronto("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0651 0156 0055 0015 0E4C"));

        // Select system service or consumer_ir service
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From KitKat the manager is fetched regardless of hasConsumerIr; sendIrPattern checks
            // the flag before using it.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT
                && hasConsumerIr) {
            // Before KitKat the reflective service is only looked up when it exists, matching the
            // hasConsumerIr check in sendIrViaService.
            initIrdaService();
        }




        // Returns the inflated layout, which the fragment also keeps in rootView.
        return rootView;
    }

    @Override
    public void onResume() {
        // Adds nothing beyond the superclass; all IR setup stays in onCreateView.
        super.onResume();
    }
}
