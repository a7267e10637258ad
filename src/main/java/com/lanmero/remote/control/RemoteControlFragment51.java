/*
 * Sends infrared codes from a remote-control layout: clicking a button looks up the pulse string
 * stored for its view id and sends it through ConsumerIrManager on API 19 and newer, or through a
 * reflected "irda" service method on older releases. onCreateView must run before any click,
 * because it inflates the layout, sets hasConsumerIr, registers this fragment as the listener,
 * fills buttonPatterns by converting hex codes with buildPattern, and sets up exactly one of the
 * two transmit paths. Clicks are also counted to log a periodic analytics event. A separate button
 * cycles the ViewFlipper pages with fade animations.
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

public class RemoteControlFragment51 extends Fragment implements View.OnClickListener {
    
    /**
     * Obtained in initConsumerIr on API 19 and newer; left null below 19, where transmitIr is
     * never called.
     */
    ConsumerIrManager consumerIrManager ; 
    /**
     * Keyed by button view id, each value a "frequency,pulse,pulse,...," string from buildPattern;
     * the red, green, blue and yellow buttons get listeners but no entry, so their clicks send
     * nothing.
     */
    SparseArray<String> buttonPatterns;
    /**
     * Set only by initIrdaService, together with writeIrsendMethod, which stays null if the
     * service has no matching public method.
     */
    Object irdaService;
    Method writeIrsendMethod;
    /**
     * Null until onCreateView sets it, so the transmit methods would throw on unboxing if called
     * before the view is created.
     */
    Boolean hasConsumerIr;
    View rootView;
    ViewFlipper viewFlipper;
    Button flipButton;
    /**
     * Counts clicks on the IR buttons only, since the flip button has its own listener; zeroed in
     * onCreateView and after each analytics event.
     */
    int clickCount;

    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    FirebaseAnalytics analytics;

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr (View view){
        // A button without a stored pattern, or a device without the IR feature, falls through and
        // nothing is sent.
        String pattern = buttonPatterns.get(view.getId());
        if (pattern != null && hasConsumerIr) {
            
            // Element 0 is the frequency and the rest are pulses; String.split drops the trailing
            // empty string left by buildPattern's final comma, so buff holds exactly the pulse
            // values.
            String patternNums[] = pattern.split(",");
            int[] buff = new int[patternNums.length-1];
            for (int i = 0; i < buff.length; i++) {
                buff[i] = Integer.parseInt(patternNums[i + 1]);
                Log.d("PATTERN",patternNums[i + 1] );
            }
            
            try {
                // The same frame is transmitted twice in a row; an IllegalArgumentException from
                // either call is only printed, and if the first call throws the second is skipped.
                consumerIrManager.transmit(Integer.parseInt(patternNums[0]),buff);
                consumerIrManager.transmit(Integer.parseInt(patternNums[0]),buff);
                Log.d("FREQ",patternNums[0]);
            } catch (IllegalArgumentException e) {
                
                e.printStackTrace();
            }
        }
    }

    private void sendViaIrda (View view){
        String pattern = buttonPatterns.get(view.getId());
        // writeIrsendMethod and irdaService are only set when initIrdaService ran, which
        // onCreateView does only below API 19 with the "irda" service present.
        if (pattern != null && hasConsumerIr && writeIrsendMethod != null) {
            try {
                // Passes the whole string, frequency first and trailing comma included, to
                // write_irsend; reflection failures and exceptions thrown by the target method are
                // only printed.
                writeIrsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                
                e.printStackTrace();
            }
        }
    }

    // Converts a Pronto hex code into a comma-separated "frequency,pulse,pulse,..." string
    protected String buildPattern(String irpCode)
    {
        // Worked example for the power code: splitting on spaces gives 30 words; the header words
        // "0000", "0000" and "000D" are dropped, "0067" (103) becomes freq, and 26 pulse words
        // remain.
        List<String> tempIrpInts = new ArrayList<>(Arrays.asList(irpCode.split(" ")));
        tempIrpInts.remove(0);
        int freq = Integer.parseInt(tempIrpInts.remove(0), 16);
        tempIrpInts.remove(0);
        tempIrpInts.remove(0);
        // Every remaining word is converted regardless of the count in the header; a word that is
        // not hex throws NumberFormatException out of this method and so out of onCreateView.
        for (int j = 0; j < tempIrpInts.size(); j++) {
            // API 19 before 4.4.3 (not HTC) keeps the raw parsed counts. Later API 19 releases, API
            // 20 and newer, and HTC devices get each count multiplied by 26. On other devices below
            // 19, the inner else keeps the raw parsed counts.
            if(Build.VERSION.SDK_INT != Build.VERSION_CODES.KITKAT || Build.VERSION.RELEASE.compareTo("4.4.3") >= 0 || Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    // For example "0060" is 96 and becomes 2496, and "0018" is 24 and becomes 624.
                    tempIrpInts.set(j, Integer.toString(Integer.parseInt(tempIrpInts.get(j), 16)*26));
                } else {
                    tempIrpInts.set(j, Integer.toString(Integer.parseInt(tempIrpInts.get(j), 16)));
                }
            }else {
                tempIrpInts.set(j, Integer.toString(Integer.parseInt(tempIrpInts.get(j), 16)));
            }
           
        }
        // The frequency is inserted only after the loop so that the loop index covers pulse words
        // alone; for freq 103, 103 * 0.241246 = 24.848..., and 1000000 divided by that truncates
        // to 40244.
        tempIrpInts.add(0, Integer.toString((int)(1000000/(freq * 0.241246))));
        // Every value is followed by a comma, so the result ends with one, e.g.
        // "40244,2496,624,...," on API 20 and newer.
        String tempIrp="";
        for (String pulse:tempIrpInts){
            tempIrp=tempIrp+pulse+",";
        }
        return tempIrp;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr () {

        // Fetched whether or not the feature exists; transmitIr checks hasConsumerIr before using
        // the manager.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrdaService () {

        // Only reached when hasConsumerIr found this service non-null, so getClass has an object
        // to work on.
        irdaService = 	getActivity().getSystemService("irda");
        Class<? extends Object> irdaClass = irdaService.getClass();
        Class<?>[] partypes = new Class[1];
        partypes[0] = String.class;
        try {
            // getMethod finds only public methods, including inherited ones; if none takes a
            // single String, the exception is printed and writeIrsendMethod stays null, which
            // turns sendViaIrda into a no-op.
            writeIrsendMethod = irdaClass.getMethod("write_irsend", partypes);
        } catch (NoSuchMethodException e) {

            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Incremented on every IR button click at any API level, even when nothing is sent.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(v);

            // On API 19 and newer every seventh click logs one "join_group" event tagged with the
            // host activity's class name plus "_RC", then counting restarts from zero.
            if(clickCount==7){
                clickCount=0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                bundle.putString("item_id",getActivity().getLocalClassName()+"_RC");
                analytics.logEvent("join_group", bundle);
            }
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // The else-if test always holds when reached, so below API 19 every click goes to the
            // reflected service.
            sendViaIrda(v);
        }
    }

    @Override 
    public void onResume() {
        super.onResume();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics =FirebaseAnalytics.getInstance(getContext());
        clickCount=0;
        flipButton=(Button)rootView.findViewById(R.id.view_flipper_button);
        viewFlipper=(ViewFlipper)rootView.findViewById(R.id.viewflipper);
        // The framework fade animations are loaded once and reused for every flip.
        fadeInAnimation= AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation=AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showNext wraps from the last child back to the first.
                viewFlipper.showNext();
            }
        });
        // Must be computed before the init calls at the end, which depend on it: API 19 and newer
        // ask the package manager for the consumer IR feature, older releases test whether an
        // "irda" system service exists.
        hasConsumerIr = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;
        ((Button)rootView.findViewById(R.id.mute)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.powerOnOff)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.buttonAV)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button0)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button1)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button2)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button3)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button4)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button5)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button6)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button7)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button8)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button9)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.index)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ch_list)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok_Up)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.volume_UP)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.channel_UP)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok_left)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok_right)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.volume_DOWN)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.channel_DOWN)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.OK_Down)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.menu_full)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.red)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.green)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.blue)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.yellow)).setOnClickListener(this);
      
        // Patterns are built once per view creation, so buildPattern's build-version checks run
        // here and not on each click.
        buttonPatterns = new SparseArray<String>();
        buttonPatterns.put(R.id.powerOnOff, buildPattern("0000 0067 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422"));
        buttonPatterns.put(R.id.mute, buildPattern("0000 0067 0000 000D 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 043B"));
        buttonPatterns.put(R.id.buttonAV, buildPattern("0000 0067 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422"));
        buttonPatterns.put(R.id.button1, buildPattern("0000 0067 0000 000D 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 046B"));
        buttonPatterns.put(R.id.button2, buildPattern("0000 0067 0000 000D 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0453"));
        buttonPatterns.put(R.id.button3, buildPattern("0000 0067 0000 000D 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0453"));
        buttonPatterns.put(R.id.button4, buildPattern("0000 0067 0000 000D 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 043B"));
        buttonPatterns.put(R.id.button5, buildPattern("0000 0067 0000 000D 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0453"));
        buttonPatterns.put(R.id.button6, buildPattern("0000 0067 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 043B"));
        buttonPatterns.put(R.id.button7, buildPattern("0000 0067 0000 000D 0060 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 043B"));
        buttonPatterns.put(R.id.button8, buildPattern("0000 0067 0000 000D 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422"));
        buttonPatterns.put(R.id.button9, buildPattern("0000 0067 0000 000D 0060 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0453"));
        buttonPatterns.put(R.id.button0, buildPattern("0000 0067 0000 000D 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 043B"));
        buttonPatterns.put(R.id.index, buildPattern("0000 0067 0000 000D 0060 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 043A"));
        buttonPatterns.put(R.id.Ch_list, buildPattern("0000 0067 0000 000D 0060 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03C2"));
        buttonPatterns.put(R.id.volume_UP, buildPattern("0000 0067 0000 000D 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 043B"));
        buttonPatterns.put(R.id.volume_DOWN, buildPattern("0000 0067 0000 000D 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422"));
        buttonPatterns.put(R.id.channel_UP, buildPattern("0000 0067 0000 000D 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0453"));
        buttonPatterns.put(R.id.channel_DOWN, buildPattern("0000 0067 0000 000D 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 043B"));
        buttonPatterns.put(R.id.menu_full, buildPattern("0000 0067 0000 000D 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 043A"));
        buttonPatterns.put(R.id.Ok, buildPattern("0000 0067 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 040B"));
        buttonPatterns.put(R.id.Ok_left, buildPattern("0000 0067 0000 000D 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422"));
        buttonPatterns.put(R.id.Ok_right, buildPattern("0000 0067 0000 000D 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 040A"));
        buttonPatterns.put(R.id.Ok_Up, buildPattern("0000 0067 0000 000D 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 040B"));
        buttonPatterns.put(R.id.OK_Down, buildPattern("0000 0067 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03F2"));
        // Only one transmit path is prepared, matching the branch onClick takes for the same API
        // level; below 19 with no "irda" service neither runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasConsumerIr) {
            initIrdaService();
        }
        return rootView;
    }
    
}
