/*
 * Shows a remote-control screen whose keys send infrared codes, and counts key clicks for
 * analytics. onCreateView inflates a flipper layout and decides whether the device has an emitter.
 * It then makes this fragment the listener on the remote keys, fills patternCodes by passing each
 * hex code string through buildPattern, and sets up one of two senders by API level. On API 19 and
 * later, onClick hands a click to transmitIr, which splits the stored string and calls
 * ConsumerIrManager; below API 19 it goes to invokeIrda, which passes the whole stored string by
 * reflection to write_irsend on the "irda" system service. The same API-level test picks the
 * sender in both places, so the fields the other path would use stay null.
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
 * Acts as the shared click listener for the remote keys; the flip button has its own listener, so
 * its clicks neither send a code nor count.
 */
public class IrRemoteFragment10 extends Fragment implements View.OnClickListener {

    View rootView;
    FirebaseAnalytics analytics;
    /**
     * Clicks since the last analytics event; onClick adds one per click, and only the API 19 and
     * later branch logs an event and resets it at 7.
     */
    int clickCount;

    /**
     * Object from the "irda" system service, set by initIrda only below API 19 when that service
     * exists; otherwise null.
     */
    Object irdaService;
    /**
     * Reflected write_irsend(String) on irdaService; stays null if the lookup throws or initIrda
     * never runs.
     */
    Method writeIrsendMethod;
    /**
     * Set once in onCreateView; both send methods unbox it, so they rely on onCreateView having
     * run first.
     */
    Boolean hasIrEmitter;
    /**
     * Maps a key's view id to the string made by buildPattern: frequency first, then the
     * intervals, each followed by a comma. An id with no entry gives null, and then nothing is
     * sent.
     */
    SparseArray<String> patternCodes;

    /**
     * Set only on API 19 and later, by initConsumerIr.
     */
    ConsumerIrManager consumerIr;

    /**
     * The flip button and flipper cycle through the flipper's child pages with fade animations,
     * which are loaded anew on each onCreateView.
     */
    Button flipButton;
    ViewFlipper flipper;
    Animation inAnimation;
    Animation outAnimation;


    @Override
	public void onResume() {
        super.onResume();
    }


    /**
     * Sends the code stored for the clicked view through ConsumerIrManager, and does nothing when
     * the id has no entry or no emitter was found. Splitting on commas drops the trailing empty
     * piece, so parts holds the frequency followed by n intervals and pattern gets exactly n
     * entries: "38000,546,8918," gives parts [38000, 546, 8918] and pattern [546, 8918].
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v) {

        String patternString = patternCodes.get(v.getId());
    	if(patternString != null && hasIrEmitter) {
	        String[] parts = patternString.split(",");
	        int[] pattern = new int[parts.length - 1];
	        
	        for (int i = 0; i < pattern.length; i++) {
	            // The shift by one skips the frequency in parts[0]; a piece that is not a decimal
	            // integer throws NumberFormatException here, outside the try below.
	            pattern[i] = Integer.parseInt(parts[i+1]);
	            Log.d("PATTERN", parts[i+1]);
	        }
	
	        // first entry is the carrier frequency, the rest are the on/off intervals
	        try {
	            consumerIr.transmit(Integer.parseInt(parts[0]), pattern);
	            Log.d("FREQ",parts[0]);
	        }
	        catch(IllegalArgumentException ex){
	            // A failed transmit is only printed, and so is an unparsable frequency, because
	            // NumberFormatException is an IllegalArgumentException; the click has already been
	            // counted.
	            ex.printStackTrace();
	        }
    	}
    	else if(!hasIrEmitter) {
    	}
    }
    

    /**
     * Below API 19, passes the whole stored string, trailing comma included, as the single
     * argument to write_irsend on the irda service object. Nothing is sent if the id has no entry,
     * no emitter was found, or the method lookup failed.
     */
    private void invokeIrda(View v) {
    	String patternString = patternCodes.get(v.getId());
    	if(patternString != null && hasIrEmitter && writeIrsendMethod != null) {
	    	try {
				// writeIrsendMethod stays null if the lookup in initIrda failed, and then the
				// condition above skips this call.
				writeIrsendMethod.invoke(irdaService, patternString);
			} 
	    	catch (IllegalArgumentException e) {
				e.printStackTrace();
			} 
	    	catch (IllegalAccessException e) {
				e.printStackTrace();
			} 
	    	catch (InvocationTargetException e) {
				// Wraps an exception thrown inside write_irsend itself; like the two reflection
				// failures above, it is only printed and the click is otherwise ignored.
				e.printStackTrace();
			}
    	}
    	else if(!hasIrEmitter) {
    	}
    }
    
    
    //Converts raw IR pattern , to intervals suitable for use in ConsumerIrManager
    protected String buildPattern(String pattern) {
        // Copied into an ArrayList because the fixed-size list from Arrays.asList would throw on
        // remove. The input needs single spaces between hex words and at least four words, or the
        // removals below throw.
        List<String> output = new ArrayList<String>(Arrays.asList(pattern.split(" ")));
        output.remove(0);
        // The second word, read as hex, becomes the frequency divisor used below; each remove(0)
        // shifts the list, so the next two calls drop the third and fourth words.
        int frequenceyCode = Integer.parseInt(output.remove(0), 16);
        output.remove(0);
        output.remove(0);

        // Each remaining word is read as hex and replaced in place by a decimal string. The Build
        // values do not change during the loop, so all words take the same branch, and between
        // them the two conditions cover every device.
        for (int i = 0; i < output.size(); i++) {
			// On API 19 before 4.4.3, and below 19, on non-HTC devices the counts are passed on as
			// plain decimal cycle counts, not microseconds, so 0015 becomes 21.
			if((Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) || (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && !Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
				String hex = output.get(i);
				int hextodecimal = Integer.parseInt(hex, 16);
				// Here the count keeps its value and only changes from hex to decimal; for example
				// 000A becomes 10.
				String period = Integer.toString(hextodecimal);
				output.set(i, period);
			}
			else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
				String hex = output.get(i);
				int hextodecimal = Integer.parseInt(hex, 16);
				// On later API 19 releases, API 20 and later, or on HTC devices, each burst count
				// is multiplied by 26 to turn carrier cycles into microseconds; 0x15 = 21 gives
				// 546 and 0x0157 = 343 gives 8918.
				int period = (int)(hextodecimal * 26);
				output.set(i, Integer.toString(period));
			}
		}
        // Turns the code into a carrier frequency as 1000000 divided by code times 0.241246,
        // truncated by the int cast: a code of 100 gives 1000000 / 24.1246 ≈ 41451.46, stored as
        // 41451. A code of 0 gives Infinity, which the cast turns into Integer.MAX_VALUE.
        double frequenceyValue = (1000000 / (frequenceyCode * 0.241246));
        // Inserting at index 0 puts the frequency first, the order in which transmitIr reads it
        // back.
        output.add(0, Integer.toString((int)frequenceyValue));

        // Joins with a comma after every item, so [41451, 10, 260] becomes "41451,10,260,";
        // transmitIr's split drops the empty tail, while invokeIrda passes it on unchanged.
        String irPattern = "";
        for (String item:output) {
            irPattern = irPattern + item + ",";
        }
        return irPattern;
    }


    /**
     * Looks up the consumer IR system service; onCreateView calls it on API 19 and later whatever
     * hasIrEmitter says, and getActivity must be non-null, so the fragment has to be attached.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIr = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }


    /**
     * Looks up the "irda" system service and, by reflection, its public write_irsend(String)
     * method. onCreateView calls it only below API 19 and only when that same service was already
     * found non-null, so getClass has an object to work on. A missing method leaves
     * writeIrsendMethod null, which invokeIrda checks.
     */
    public void initIrda() {
        irdaService = getActivity().getSystemService("irda");
		Class irda = irdaService.getClass();
		Class[] irsendSign = new Class[1];
		irsendSign[0] = String.class;
		try {
			writeIrsendMethod = irda.getMethod("write_irsend", irsendSign);
		} 
		catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
    }



	/**
	 * Every click raises clickCount, clicks on keys with no stored code included, before the API
	 * level picks the sender.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		
		clickCount++;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			transmitIr(v);

			// Every seventh click on API 19 and later logs one JOIN_GROUP event tagged with the
			// activity's class name plus "_RC", then counting starts again from zero.
			if (clickCount == 7) {
				clickCount = 0;
				Bundle params = new Bundle();
				params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
				params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
				analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
			}
		} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			invokeIrda(v);
		}
	}

	/**
	 * Builds the view and all IR state; every field the click path reads is set here, so it must
	 * run before any key can be clicked. The order of steps matters, since initIrda below depends
	 * on hasIrEmitter being set.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
		clickCount = 0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        flipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);


        // The flip button only advances the flipper to its next child; it does not touch
        // clickCount or send anything.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipper.showNext();
            }
        });


        // On API 19 and later the emitter test is whether the package manager reports the consumer
        // IR feature; below that, whether the "irda" system service exists.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getActivity().getSystemService("irda") != null;

        // All remote keys share this fragment as listener, and the send methods tell them apart by
        // view id through patternCodes.
        Button mute = (Button)rootView.findViewById(R.id.mute);
        mute.setOnClickListener(this);

        Button powerOnOf = (Button)rootView.findViewById(R.id.powerOnOff);
        powerOnOf.setOnClickListener(this);

        Button AV = (Button)rootView.findViewById(R.id.buttonAV);
        AV.setOnClickListener(this);

        Button button_0 = (Button)rootView.findViewById(R.id.button0);
        button_0.setOnClickListener(this);

        Button button_1 = (Button)rootView.findViewById(R.id.button1);
        button_1.setOnClickListener(this);

        Button button_2 = (Button)rootView.findViewById(R.id.button2);
        button_2.setOnClickListener(this);

        Button button_3 = (Button)rootView.findViewById(R.id.button3);
        button_3.setOnClickListener(this);

        Button button_4 = (Button)rootView.findViewById(R.id.button4);
        button_4.setOnClickListener(this);

        Button button_5 = (Button)rootView.findViewById(R.id.button5);
        button_5.setOnClickListener(this);

        Button button_6 = (Button)rootView.findViewById(R.id.button6);
        button_6.setOnClickListener(this);

        Button button_7 = (Button)rootView.findViewById(R.id.button7);
        button_7.setOnClickListener(this);

        Button button_8 = (Button)rootView.findViewById(R.id.button8);
        button_8.setOnClickListener(this);

        Button button_9 = (Button)rootView.findViewById(R.id.button9);
        button_9.setOnClickListener(this);

        // This key and the red, green, blue and yellow keys below have no entry in patternCodes,
        // so their clicks send nothing but still count.
        Button menu = (Button)rootView.findViewById(R.id.index);
        menu.setOnClickListener(this);

        Button ch_list = (Button)rootView.findViewById(R.id.Ch_list);
        ch_list.setOnClickListener(this);

        Button OK_UP = (Button)rootView.findViewById(R.id.Ok_Up);
        OK_UP.setOnClickListener(this);

        Button volume_up= (Button)rootView.findViewById(R.id.volume_UP);
        volume_up.setOnClickListener(this);

        Button channel_up = (Button)rootView.findViewById(R.id.channel_UP);
        channel_up.setOnClickListener(this);

        Button ok_left = (Button)rootView.findViewById(R.id.Ok_left);
        ok_left.setOnClickListener(this);

        Button ok = (Button)rootView.findViewById(R.id.Ok);
        ok.setOnClickListener(this);

        Button ok_right = (Button)rootView.findViewById(R.id.Ok_right);
        ok_right.setOnClickListener(this);

        Button volume_down = (Button)rootView.findViewById(R.id.volume_DOWN);
        volume_down.setOnClickListener(this);

        Button channel_down = (Button)rootView.findViewById(R.id.channel_DOWN);
        channel_down.setOnClickListener(this);

        Button ok_down = (Button)rootView.findViewById(R.id.OK_Down);
        ok_down.setOnClickListener(this);

        Button menu_full = (Button)rootView.findViewById(R.id.menu_full);
        menu_full.setOnClickListener(this);

        Button button_red = (Button)rootView.findViewById(R.id.red);
        button_red.setOnClickListener(this);

        Button button_green = (Button)rootView.findViewById(R.id.green);
        button_green.setOnClickListener(this);

        Button button_blue = (Button)rootView.findViewById(R.id.blue);
        button_blue.setOnClickListener(this);

        Button button_yellow = (Button)rootView.findViewById(R.id.yellow);
        button_yellow.setOnClickListener(this);



        // Built anew on each onCreateView; each value goes through buildPattern once here, so the
        // device checks inside it run at view creation, not on each click.
        patternCodes= new SparseArray<String>();
        patternCodes.put(R.id.powerOnOff, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternCodes.put(R.id.mute, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternCodes.put(R.id.buttonAV,buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternCodes.put(R.id.button1,buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patternCodes.put(R.id.button2,buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patternCodes.put(R.id.button3,buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patternCodes.put(R.id.button4,buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patternCodes.put(R.id.button5,buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patternCodes.put(R.id.button6,buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patternCodes.put(R.id.button7,buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patternCodes.put(R.id.button8,buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternCodes.put(R.id.button9,buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternCodes.put(R.id.button0,buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patternCodes.put(R.id.Ch_list,buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patternCodes.put(R.id.volume_UP,buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternCodes.put(R.id.volume_DOWN,buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternCodes.put(R.id.channel_UP,buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternCodes.put(R.id.channel_DOWN,buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternCodes.put(R.id.menu_full,buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patternCodes.put(R.id.Ok,buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternCodes.put(R.id.Ok_left,buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternCodes.put(R.id.Ok_right,buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternCodes.put(R.id.Ok_Up,buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternCodes.put(R.id.OK_Down,buildPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

		// Only one sender is set up: consumerIr on API 19 and later, otherwise irda, and that only
		// when an emitter was found, which leaves irdaService and writeIrsendMethod null when none
		// was.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			initConsumerIr();
		} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
			initIrda();
		}

		return rootView;
	}


}
