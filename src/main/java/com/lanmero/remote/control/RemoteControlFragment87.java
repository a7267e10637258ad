/*
 * Turns a fixed set of Pronto hex frames into per-button infrared patterns, and sends the matching
 * pattern when a remote button in the inflated layout is tapped. onCreateView runs the whole setup
 * in order. It inflates the layout, wires the remote buttons to onClick and decides whether an
 * emitter exists. It then converts each frame with buildPattern into a SparseArray keyed by view
 * id, and only after that sets up the sender for the running API level. On API 19 and later
 * onClick goes through sendIrTransmit to ConsumerIrManager; below 19 it goes through
 * sendIrdaCommand, which calls a write_irsend method found by reflection on the "irda" system
 * service. A separate button flips a ViewFlipper with fade animations, and every seventh remote
 * tap on API 19+ logs an analytics event.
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
import java.util.Iterator;
import java.util.List;

/**
 * Each instance registers itself as the click listener for the remote buttons, so onClick receives
 * the tapped view and uses its id as the key into patterns.
 */
public class RemoteControlFragment87 extends Fragment implements View.OnClickListener {
    /**
     * Boxed flag set once in onCreateView; both send methods unbox it, so it must be assigned
     * before any remote click reaches them.
     */
    Boolean hasIrEmitter;

    /**
     * Set only on API 19 and later, by initConsumerIr; the pre-19 path does not read it.
     */
    ConsumerIrManager irManager;
    /**
     * The object returned for the "irda" system service; it is set only below API 19 when
     * hasIrEmitter is true, and it is the receiver of writeIrsendMethod.
     */
    Object irdaService;
    /**
     * The reflected write_irsend(String) of irdaService's class; it stays null when the lookup
     * fails or the pre-19 path is not taken.
     */
    Method writeIrsendMethod;
    
    /**
     * Maps each remote button's view id to its comma-separated pattern from buildPattern: carrier
     * frequency first, then the durations, with a trailing comma.
     */
    SparseArray<String> patterns;

    FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Fade-in and fade-out animations applied to vf so that page changes cross-fade.
     */
    Animation inAnim,outAnim;
    ViewFlipper vf;
    /**
     * The button that advances vf; it has its own listener and is not one of the remote buttons.
     */
    Button but;
    View rootView;
/**
 * Counts remote taps since the view was created; onClick compares it with 7 on API 19 and later.
 */
int clickCount;


    /**
     * Looks up the tapped view's pattern, parses it into a carrier frequency and a duration array,
     * and hands both to ConsumerIrManager. Only onClick calls it, and only on API 19 and later,
     * where irManager has been set.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendIrTransmit(View v)
    {
        String pattern = patterns.get(v.getId());

        // A view with no entry in patterns, or a device without the emitter, sends nothing.
        if (pattern != null && hasIrEmitter) {
            // split drops trailing empty strings, so the trailing comma from buildPattern adds no
            // empty element: "39857,832,832," becomes three entries.
            String[] pat = pattern.split(",");
            // Element 0 is the frequency, so the duration array is one shorter and index j reads
            // pat[j + 1].
            int[] pattArray = new int[pat.length - 1];
            for (int j = 0; j < pattArray.length; j++) {
                // A non-decimal entry throws NumberFormatException here, which is not caught.
                pattArray[j] = Integer.parseInt(pat[j + 1]);
                Log.d("PATTERN", pat[j + 1]);
            }

            try {
                // transmit takes the carrier frequency in hertz and the alternating on/off
                // durations; an IllegalArgumentException from it is only logged, and the tap then
                // sends nothing.
                irManager.transmit(Integer.parseInt(pat[0]), pattArray);
                // Logged only after transmit returns without throwing.
                Log.d("FREQ", pat[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * The pre-API-19 sender passes the stored pattern string unchanged, frequency first and with
     * its trailing comma, to write_irsend through reflection. All three reflection failures are
     * only logged, so a failed send leaves the UI as it was.
     */
    private void sendIrdaCommand(View v)
    {
        String pattern = patterns.get(v.getId());
        String commandStr;

        // writeIrsendMethod is non-null only when initIrdaService ran and found the method, which
        // also means irdaService is set.
        if (pattern != null && hasIrEmitter && writeIrsendMethod != null) {
            commandStr = pattern;
            try {
                // If the method lookup failed, writeIrsendMethod is null and the check above skips
                // this call.
                writeIrsendMethod.invoke(irdaService, commandStr);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    // Converts a Pronto hex frame into "frequency,duration,duration,..." form
    protected String buildPattern(String prontoFrame)
    {
        // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList to allow the
        // remove and add calls below. Splitting on a single space means a double space yields an
        // empty word, which Integer.parseInt rejects with NumberFormatException.
        List<String> elements = new ArrayList<String>(Arrays.asList(prontoFrame.split(" ")));
       
        // Drops the first word of the frame; it feeds neither the frequency nor the durations.
        elements.remove(0);
        
        // The next word is read as hex; each remove(0) shifts the list, so the order of these
        // calls decides which word is taken.
        int freq = (Integer.parseInt(elements.remove(0), 16));
        // Converts the hex word into a frequency in hertz, truncated by the int cast. Example:
        // 0x0068 = 104, 104 * 0.241246 = 25.0896, and 1000000 / 25.0896 ≈ 39857. A word of zero
        // gives Infinity, which the cast turns into Integer.MAX_VALUE.
        freq = (int)(1000000 / (freq * 0.241246));

        elements.remove(0);
        // Discards two more leading words, so the loop sees only duration words. Its RELEASE test
        // is a string comparison: "4.4.2" and "4.4" sort before "4.4.3", while "4.4.4" does not.
        elements.remove(0);

        // API 19 before 4.4.3 (not HTC) keeps durations as carrier-cycle counts, for example 0x0020
        // becomes 32. Later releases and HTC devices scale them by 26, so 32 becomes 832. On other
        // devices below 19 they are kept as counts too.
        for (int i = 0; i < elements.size(); i++)
            if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) && (Build.VERSION.RELEASE.compareTo("4.4.3") < 0) && !Build.MANUFACTURER.equalsIgnoreCase("HTC"))
                elements.set(i, Integer.toString((Integer.parseInt(elements.get(i), 16))));
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC"))
                elements.set(i, Integer.toString((Integer.parseInt(elements.get(i), 16)) * 26));
            else
                elements.set(i, Integer.toString((Integer.parseInt(elements.get(i), 16))));

        // The frequency is inserted only after the loop, because the loop parses every element as
        // hex and would corrupt this decimal value.
        elements.add(0, Integer.toString(freq));

        // Every element, the last included, is followed by a comma; sendIrTransmit relies on split
        // discarding the resulting trailing empty string.
        String irHex = "";
        for (String element : elements)
            irHex += element + ",";

        return irHex;
    }
    
    /**
     * Fetches the platform consumer IR service into irManager; onCreateView calls this only on API
     * 19 and later.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr()
    {
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }
    
    /**
     * Looks up a public write_irsend(String) method on the runtime class of the "irda" system
     * service. onCreateView calls this only below API 19 and only when hasIrEmitter is true, which
     * on that path means the same lookup returned non-null, so getClass has an object.
     */
    public void initIrdaService()
    {
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] params = new Class[1];
        params[0] = String.class;
        try {
            // getMethod finds public methods only, inherited ones included; on failure the
            // exception is logged and writeIrsendMethod stays null.
            writeIrsendMethod = irdaClass.getMethod("write_irsend", params);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles every remote button. The counter rises on each tap at any API level, but only the
     * API 19+ branch checks it.
     */
    @Override
    public void onClick(View v)
    {
      clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendIrTransmit(v);
          // On the seventh tap since the view was created or since the last reset, the count
          // returns to zero and one join_group event is logged, so events arrive once per seven
          // taps.
          if(clickCount==7){
             clickCount=0;
             Bundle bundle = new Bundle();
             bundle.putString("group_id", "Remote_Button_Clicks");
             // item_id is the hosting activity's local class name with "_RC" appended; group_id is
             // fixed.
             bundle.putString("item_id",getActivity().getLocalClassName().toString()+"_RC");
             mFirebaseAnalytics.logEvent("join_group",bundle);
           }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below API 19 the reflective irda path is used and no analytics event is sent.
            sendIrdaCommand(v);
        }
    }
    
	/**
	 * Builds the screen and its state in one pass: inflate, reset clickCount, set up the flipper,
	 * decide hasIrEmitter, register the remote buttons, fill patterns, then initialise the sender
	 * for the API level. Patterns and the sender are rebuilt each time the view is created.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false; the fragment framework adds the returned view to container.
		rootView = inflater.inflate(R.layout.view_flipper, container, false);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
       
      clickCount=0;  
       but= (Button)rootView.findViewById(R.id.view_flipper_button);
       vf =(ViewFlipper)rootView.findViewById(R.id.viewflipper);
       // Both animations are loaded through the application context and set on vf once, so every
       // showNext cross-fades.
       inAnim = AnimationUtils.loadAnimation(getContext().getApplicationContext(), 
    		   android.R.anim.fade_in);
       outAnim = AnimationUtils.loadAnimation(getContext().getApplicationContext(), 
    		   android.R.anim.fade_out);
       vf.setInAnimation(inAnim);
       vf.setOutAnimation(outAnim);
       // This anonymous listener only advances the flipper; it sends no IR and leaves clickCount
       // unchanged.
       but.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
           vf.showNext();
         }
       });
       // On API 19+ the emitter test is the FEATURE_CONSUMER_IR package feature; below it, the
       // test is whether an "irda" system service exists. Both send methods check this flag before
       // sending.
       hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().
    		                   getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)
    		                   : getActivity().getSystemService("irda") != null;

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

       // Every id registered with this listener above gets an entry below; a registered id without
       // one would get null from patterns.get and send nothing. Each frame is converted at once,
       // so the conversion follows the device's API level and manufacturer at view creation.
       patterns = new SparseArray<String>();	
     ///////////// POWER BUTTON ///////////////////
       String irPowerPattern = "0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 050c";
       // put replaces any earlier value for the same id, so a repeated id keeps only its last
       // frame.
       patterns.put(R.id.powerOnOff, buildPattern(irPowerPattern));
       ///////////// Mute ///////////////////
       String irMutePattern = "0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 050b";
       patterns.put(R.id.mute, buildPattern(irMutePattern));
       
       ///////////// AV ///////////////////
       String irAVPattern = "0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 050c";
       patterns.put(R.id.buttonAV, buildPattern(irAVPattern));
       
       ///////////// 1 ///////////////////
       String ir1Pattern = "0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 050c";
       patterns.put(R.id.button1, buildPattern(ir1Pattern));
       
       ///////////// 2 ///////////////////
       String ir2Pattern = "0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 050c";
       patterns.put(R.id.button2, buildPattern(ir2Pattern));
       
       ///////////// 3 ///////////////////
       String ir3Pattern = "0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 050c";
       patterns.put(R.id.button3, buildPattern(ir3Pattern));
       
       ///////////// 4 ///////////////////
       String ir4Pattern = "0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 050c";
       patterns.put(R.id.button4, buildPattern(ir4Pattern));
       
       ///////////// 5 ///////////////////
       String ir5Pattern = "0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 050c";
       patterns.put(R.id.button5, buildPattern(ir5Pattern));
       
       ///////////// 6 ///////////////////
       String ir6Pattern = "0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 050c";
       patterns.put(R.id.button6, buildPattern(ir6Pattern));
       
       ///////////// 7 ///////////////////
       String ir7Pattern = "0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 050c";
       patterns.put(R.id.button7, buildPattern(ir7Pattern));
       
       ///////////// 8 ///////////////////
       String ir8Pattern = "0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 050c";
       patterns.put(R.id.button8, buildPattern(ir8Pattern));
       
       ///////////// 9 ///////////////////
       String ir9Pattern = "0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 050c";
       patterns.put(R.id.button9, buildPattern(ir9Pattern));
       
       ///////////// 0 ///////////////////
       String ir0Pattern = "0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 050c";
       patterns.put(R.id.button0, buildPattern(ir0Pattern));
       
       ///////////// Index ///////////////////
       String irIndexPattern = "0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 050b";
       patterns.put(R.id.index, buildPattern(irIndexPattern));
       
       ///////////// CH LIST ///////////////////
       String irChListPattern = "0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 050b";
       patterns.put(R.id.Ch_list, buildPattern(irChListPattern));     
       
       ///////////// Volume UP ///////////////////
       String irVolumeUPPattern = "0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 050b";
       patterns.put(R.id.volume_UP, buildPattern(irVolumeUPPattern));     
       
       ///////////// Volume DOWN ///////////////////
       String irVolumeDwnPattern = "0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 050b";
       patterns.put(R.id.volume_DOWN, buildPattern(irVolumeDwnPattern));     
       
       ///////////// CHANNEL UP ///////////////////
       String irChanelUpPattern = "0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 050b";
       patterns.put(R.id.channel_UP, buildPattern(irChanelUpPattern)); 

       ///////////// CHANNEL DOWN ///////////////////
       String irChanelDwnPattern = "0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 050b";
       patterns.put(R.id.channel_DOWN, buildPattern(irChanelDwnPattern));       
       
       ///////////// MENU ///////////////////
       String irMenuPattern = "0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 050b"; 
       patterns.put(R.id.menu_full, buildPattern(irMenuPattern)); 
       
       ///////////// OK ///////////////////
       String irOkPattern = "0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 050c";    
       patterns.put(R.id.Ok, buildPattern(irOkPattern)); 
       
       ///////////// OK LEFT ///////////////////
       String irOkLeftPattern = "0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0061 0020 050c";
       patterns.put(R.id.Ok_left, buildPattern(irOkLeftPattern)); 

       ///////////// OK RIGHT ///////////////////
       String irOkRUpPattern = "0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0061 0020 050b"; 
       patterns.put(R.id.Ok_right, buildPattern(irOkRUpPattern)); 

       ///////////// OK UP ///////////////////
       String irOkUpPattern = "0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 050b"; 
       patterns.put(R.id.Ok_Up, buildPattern(irOkUpPattern)); 
       
       ///////////// OK DOWN ///////////////////
       String irOkDownPattern = "0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 050b";
       patterns.put(R.id.OK_Down, buildPattern(irOkDownPattern)); 

       ///////////// RED ///////////////////
       String irRedPattern = "0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 050c";
       patterns.put(R.id.red, buildPattern(irRedPattern)); 

       ///////////// GREEN ///////////////////
       String irGreenPattern = "0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 050b";
       patterns.put(R.id.green, buildPattern(irGreenPattern)); 

       ///////////// BLUE ///////////////////
       String irBluePattern = "0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 050b";
       patterns.put(R.id.blue, buildPattern(irBluePattern)); 

       ///////////// YELLOW ///////////////////
       String irYellowPattern = "0000 006f 0000 001a 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 050b";
       patterns.put(R.id.yellow, buildPattern(irYellowPattern)); 
       
       // Runs after patterns is filled. On API 19+ irManager is set even when hasIrEmitter is
       // false; sendIrTransmit still sends nothing in that case.
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
           initConsumerIr();} 
           else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
           initIrdaService();
       }
       return rootView;
	}
	
	/**
	 * Only delegates to the superclass; no sender or listener state is refreshed on resume.
	 */
	@Override
  public void onResume() {
      super.onResume();
  }
}
