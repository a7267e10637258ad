/*
 * Shows a remote-control page inside a view flipper and sends an infrared code for each remote
 * button tapped. onCreateView inflates the layout, wires the flip button and the remote buttons,
 * and records whether an emitter exists. It then turns each hex code string into a comma-separated
 * "frequency,timing,..." string with parsePattern, stored by view id. Last, it prepares either
 * ConsumerIrManager (KitKat and up) or the "irda" service's write_irsend method by reflection
 * (below KitKat). onClick picks a sender by API level: transmitIr splits the stored string into a
 * frequency and an int timing array, while sendIrsend hands the whole string to write_irsend. The
 * click path reads fields set in onCreateView, so it relies on that method having run first.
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
 * Serves as the shared click listener for every remote button registered in onCreateView; the flip
 * button has its own anonymous listener instead.
 */
public class RemoteControlFragment86 extends Fragment implements View.OnClickListener {
    /**
     * Maps a button's view id to the string parsePattern built: the decimal frequency first, then
     * decimal timings, each followed by a comma. Buttons with no entry send nothing when clicked.
     */
    SparseArray<String> patterns;
    View rootView;
    Button flipButton;
    FirebaseAnalytics analytics;
    /**
     * Counts remote-button clicks; on KitKat and up it goes back to 0 each time it reaches 7 and
     * an analytics event is logged.
     */
    int clickCount;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    //ConsumerIr
    ConsumerIrManager irManager;
    //Irda
    Object irdaService;
    /**
     * Stays null if the "irda" service has no write_irsend(String) method; sendIrsend then sends
     * nothing.
     */
    Method irsendMethod;
    /**
     * Boxed and null until onCreateView sets it; transmitIr and sendIrsend unbox it, so they
     * depend on that assignment having happened.
     */
    Boolean hasIrEmitter;

    /**
     * Looks up the clicked view's stored string and, when there is one and an emitter was
     * reported, sends it: the first token is the frequency and the rest become the timing array.
     * Example: "41451,546,1092," splits into three tokens (String.split drops the trailing empty
     * one), so pat is {546, 1092} and the frequency is 41451.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View button){
        String pattern = patterns.get(button.getId());
        if (pattern != null && hasIrEmitter) {
            String[] tokens = pattern.split(",");
            // One slot fewer than the tokens, because token 0 holds the frequency, not a timing.
            int[] pat = new int[tokens.length-1];
            for (int i = 0; i < pat.length; i++) {
                // Throws NumberFormatException if the pattern still holds hex words.
                pat[i] = Integer.parseInt(tokens[i+1]);
                Log.d("PATTERN", tokens[i + 1]);
            }
            try{
                // irManager is set by initConsumerIr, which onCreateView calls on KitKat and up.
                // An IllegalArgumentException from transmit is only printed, and the click has no
                // other effect.
                irManager.transmit(Integer.parseInt(tokens[0]),pat);
                Log.d("FREQ", tokens[0]);
            } catch (IllegalArgumentException ex){
                ex.printStackTrace();
            }
        }
    }

    /**
     * Passes the stored string unchanged, with the frequency, timings and trailing comma, as the
     * single String argument of write_irsend on the "irda" service object. Needs a pattern, the
     * emitter flag and a resolved method; any reflection failure is printed and nothing else
     * happens.
     */
    private void sendIrsend(View button){
        String pattern = patterns.get(button.getId());
        if (pattern != null && hasIrEmitter && irsendMethod != null) {
            try {
                irsendMethod.invoke(irdaService,pattern);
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
     * Turns a space-separated hex code string into the comma form kept in patterns. Word 0 is
     * dropped, word 1 read as hex becomes i, and words 2 and 3 are dropped. Each remaining word
     * becomes a decimal timing whose scaling depends on the platform checks below. Fewer than four
     * words makes remove throw IndexOutOfBoundsException. A non-hex word, including the empty one
     * that two adjacent spaces produce, throws NumberFormatException.
     */
    protected String parsePattern(String t) {
        // Copying into an ArrayList is required, since the list from Arrays.asList is fixed-size
        // and remove on it would throw UnsupportedOperationException.
        List<String> s = new ArrayList<>(Arrays.asList(t.split(" ")));
        s.remove(0);
        // For example "0064" gives i = 100, which later yields 1000000 / (100 * 0.241246) =
        // 41451.3..., cut down to 41451 as the first element. If i is 0 the double division gives
        // Infinity, and the int cast turns that into Integer.MAX_VALUE.
        int i = Integer.parseInt(s.remove(0), 16);

        s.remove(0);
        s.remove(0);

        // On API 19 before 4.4.3 (not HTC) each timing value becomes its decimal count with no
        // scaling, e.g. "0015" gives 21.
        if((Build.VERSION.SDK_INT) == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
            for (int j = 0; j < s.size(); j++) {
                s.set(j, Integer.toString(Integer.parseInt(s.get(j), 16)));
            }
        } else if ((Build.VERSION.SDK_INT) >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
            for (int j = 0; j < s.size(); j++) {
                s.set(j, Integer.toString(Integer.parseInt(s.get(j), 16) * 26));
            }
        } else {
            // Below API 19 on other manufacturers, timings are only converted from hex to decimal,
            // with no scaling.
            for (int j = 0; j < s.size(); j++) {
                s.set(j, Integer.toString(Integer.parseInt(s.get(j), 16)));
            }
        }
        // prepend the carrier frequency
        s.add(0, Integer.toString((int) (1000000 / (i * 0.241246))));

        // Joins with a comma after every element, so the result always ends in a comma, e.g.
        // [41451, 546] gives "41451,546,". transmitIr's split ignores that last comma, while
        // sendIrsend passes it on as it is.
        String final_s="";
        Iterator<String> iterator = s.iterator();
        while (iterator.hasNext())
            final_s+=iterator.next()+",";

        return final_s;
    }

    /**
     * Only stores the system ConsumerIrManager. onCreateView calls it on KitKat and up, before any
     * click can reach transmitIr.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Resolves the service object's public write_irsend(String) by reflection and keeps it for
     * sendIrsend. onCreateView calls this only when hasIrEmitter is true, which below KitKat means
     * the same "irda" lookup returned an object, so getClass has something to act on.
     */
    public void initIrda(){
        irdaService = getActivity().getSystemService("irda");
        Class<?> irdaCls = irdaService.getClass();
        Class<?>[] irsendArgs = new Class[1];
        irsendArgs[0] = String.class;
        try {
            irsendMethod = irdaCls.getMethod("write_irsend",irsendArgs);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs for every remote button wired in onCreateView. The counter rises on each click at any
     * API level, but only the KitKat-and-up branch resets it and reports.
     */
    @Override
    public void onClick(View v) {
        clickCount += 1;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(v);

            // On every seventh click since the last report, logs a "join_group" event whose item
            // id is the host activity's local class name plus "_RC", then restarts the count.
            if(clickCount==7){
                clickCount=0;
                Bundle cu = new Bundle();
                cu.putString("group_id", "Remote_Button_Clicks");
                cu.putString("item_id", getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", cu);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            sendIrsend(v);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.view_flipper,container,false);
        // Kept for onClick, which logs the periodic click event through it.
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount=0;

        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        // Both animations come from the application context and are applied by the flipper on
        // every page change.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext() , android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext() , android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // Moves the flipper to its next child; this button is outside the patterns map and never
        // counts toward clickCount.
        flipButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });

        // Read before the init calls below, because initIrda runs only when this feature (below
        // KitKat, the "irda" service) is reported.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getActivity().getSystemService("irda") != null;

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

        // Rebuilt each time the view is created, and each parsePattern call reads the Build
        // values, so the stored strings are fixed for the device. Ok_Up, Ok_left, Ok_right,
        // OK_Down and yellow have listeners but no entry, so clicking them only raises clickCount.
        patterns = new SparseArray<>();

        // Every entry goes through parsePattern here, at view creation, so a malformed word in any
        // of these strings throws and ends onCreateView.
        patterns.put(R.id.powerOnOff, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.mute, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D"));
        patterns.put(R.id.buttonAV, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.button1, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4E"));
        patterns.put(R.id.button2, parsePattern("0000 006D 0022 0002 0156 00AC 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D"));
        patterns.put(R.id.button3, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4D"));
        patterns.put(R.id.button4, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4E"));
        patterns.put(R.id.button5, parsePattern("0000 006D 0022 0002 0156 00AC 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D"));
        patterns.put(R.id.button6, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D"));
        patterns.put(R.id.button7, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4E"));
        patterns.put(R.id.button8, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D"));
        patterns.put(R.id.button9, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4D"));
        patterns.put(R.id.button0, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D"));
        patterns.put(R.id.index, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.Ch_list, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4D"));
        patterns.put(R.id.volume_UP, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D"));
        patterns.put(R.id.volume_DOWN, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4D"));
        patterns.put(R.id.channel_UP, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4E"));
        patterns.put(R.id.channel_DOWN, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D"));
        patterns.put(R.id.menu_full, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FC 0156 0055 0015 0E4E"));
        patterns.put(R.id.Ok, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4D"));
        patterns.put(R.id.red, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.green, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.blue, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // Follows the same API split as onClick, so the fields that the click path reads on this
        // device are the ones set here.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            // Without the service, irsendMethod stays null; sendIrsend checks hasIrEmitter first,
            // so it is never invoked.
            if(hasIrEmitter) {
                initIrda();
            }
        }

        return rootView;
    }

    /**
     * Only calls the superclass; the fields set in onCreateView are kept as they are.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
