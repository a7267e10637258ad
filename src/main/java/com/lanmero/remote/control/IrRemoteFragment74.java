/*
 * Shows a TV-style remote: each key button sends one fixed infrared code, and a separate button
 * pages a ViewFlipper between its child views. onCreateView inflates the layout, makes this
 * fragment the click listener of 29 key buttons, runs each built-in hex code through
 * convertPattern and stores the comma-separated result, which is the carrier frequency followed by
 * timings, in a SparseArray keyed by button id. On a click the view id selects the stored string.
 * On API 19 and up the string is parsed and handed to ConsumerIrManager; older releases pass it
 * whole to a write_irsend method found by reflection on the "irda" system service. Every seventh
 * key click on API 19 and up also logs one Firebase Analytics event.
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

public class IrRemoteFragment74 extends Fragment  implements View.OnClickListener {

	View rootView;
	Button flipperButton;
	ViewFlipper viewFlipper;
	Animation fadeIn;
	Animation fadeOut;
	FirebaseAnalytics analytics;
	/**
	 * Counts key clicks. On API 19 and up onClick resets it to 0 when it reaches 7, so one
	 * analytics event is logged per seven presses there.
	 */
	int clickCount;
	
	/**
	 * Set by initConsumerIr on API 19 and up only. It stays null on older releases, where
	 * sendConsumerIr is never called.
	 */
	ConsumerIrManager consumerIr;
	/**
	 * Holds what getSystemService returned for the "irda" name. Only initIrda assigns it, and only
	 * below API 19.
	 */
	Object irdaService;
	
	/**
	 * Maps a button's view id to its converted pattern string, such as "41451,260,520,". It is
	 * filled once per onCreateView.
	 */
	SparseArray<String> patterns;
	/**
	 * The write_irsend(String) method looked up on irdaService's runtime class. It stays null
	 * until initIrda finds it.
	 */
	Method irsendMethod;
	/**
	 * Decided once in onCreateView: the system feature flag on API 19 and up, otherwise whether
	 * the irda service exists. Both send methods test it. It is a boxed Boolean, so it must be set
	 * before any click arrives, and onCreateView does that before returning the view.
	 */
	Boolean hasIrEmitter;
	
	
	/**
	 * Parses the stored string for the clicked view and transmits it. Field 0 is the carrier
	 * frequency and the rest are timings, so the timing array is one shorter than the split
	 * result. String.split drops the trailing empty field left by convertPattern's final comma.
	 * For "41451,260,520," the split gives three fields, so transmit gets 41451 and {260, 520}.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	private void sendConsumerIr(View v) {
		String pattern = patterns.get(v.getId());

		// A view id with no stored pattern, or a device without an emitter, sends nothing.
		if (pattern != null && hasIrEmitter) {
			String[] irData = pattern.split(",");
			int[] irPattern = new int[irData.length - 1];

			for (int i = 0; i < irPattern.length; i++) {
				irPattern[i] = Integer.parseInt(irData[i + 1]);
				Log.d("PATTERN", irData[i + 1]);
			}

			try {
				// The catch only prints the trace, so a pattern the manager rejects with
				// IllegalArgumentException leaves the click without effect and the fragment keeps
				// running.
				consumerIr.transmit(Integer.parseInt(irData[0]), irPattern);
				Log.d("FREQ", irData[0]);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Sends the stored string unparsed, trailing comma included, by invoking write_irsend on the
	 * irda service object. All three catches only print the stack trace, so a failing reflective
	 * call leaves the click without effect.
	 */
	private void sendIrda(View v) {
		String pattern = patterns.get(v.getId());

		if (pattern != null && hasIrEmitter && irsendMethod != null) {
			try {
				// irsendMethod is only set when initIrda ran and the method lookup succeeded.
				// Otherwise it is null and this call is skipped.
				irsendMethod.invoke(irdaService, pattern);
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
	 * Turns a space-separated hex code into the comma-separated form both send methods use: the
	 * frequency first, then one decimal timing per remaining hex word, each followed by a comma.
	 * The first four words are consumed as a header, and only the second of them is used, to
	 * compute the frequency. Example on API 20 with "0000 0064 0001 0000 000A 0014": period 0x64 =
	 * 100, frequency = (int)(1000000 / 24.1246) = 41451, timings 10*26 = 260 and 20*26 = 520,
	 * result "41451,260,520,".
	 */
	protected String convertPattern(String learnedPattern) {
		String returnString = "";

		// The words are copied into an ArrayList because the list from Arrays.asList is
		// fixed-size, and the remove and add calls below need a resizable list. Input with fewer
		// than four words throws IndexOutOfBoundsException from remove, and a non-hex word throws
		// NumberFormatException from parseInt.
		List<String> pattern = new ArrayList<String>(Arrays.asList(learnedPattern.split(" ")));

		// Drop the first dummy digit
		pattern.remove(0);

		// Determine the pulse length from the second digit
		int period = Integer.parseInt(pattern.remove(0), 16);
		// Drop the third digit
		pattern.remove(0);

		// Drop the fourth digit
		pattern.remove(0);

		// Index 0 is now the first timing word, because the four header words were removed above.
		for (int i = 0; i < pattern.size(); i++) {
			// Convert each hex value: plain pulse counts on API 19 before 4.4.3 (not HTC),
			// scaled by 26 on later API 19 releases, API 20+ or HTC devices
			if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
				// RELEASE is compared as a string, so the check is lexicographic: "4.4", "4.4.1"
				// and "4.4.2" sort before "4.4.3" and take this branch, while "4.4.4" goes on to
				// the next one.
				pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
				int newTime = Integer.parseInt(pattern.get(i), 16);
				// Any four-digit hex word stays well inside int range after scaling: 0xFFFF * 26 =
				// 1703910.
				pattern.set(i, Integer.toString(newTime * 26));
			} else {
				// Reached only below API 19 on a non-HTC device, which also keeps the plain
				// counts.
				pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
			}
		}

		// Determine the frequency from the pulse length
		int frequency = (int) (1000000.0 / (period * .241246));
		// Inserted after the loop so the conversion never touches it, and so sendConsumerIr finds
		// it as field 0.
		pattern.add(0, Integer.toString(frequency));

		for (String number : pattern) {
			// Every number, the last one included, is followed by a comma. sendConsumerIr depends
			// on split dropping the empty field this leaves at the end.
			returnString = returnString.concat(number + ",");
		}

		return returnString;
	}


	/**
	 * Caches the system's ConsumerIrManager. It goes through getActivity(), so it must run while
	 * the fragment is attached, as it does from onCreateView.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	public void initConsumerIr() {
		consumerIr = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
	}

	/**
	 * Fetches the service registered as "irda" and looks up a public write_irsend(String) method
	 * on its runtime class. If the lookup fails, the exception is printed and irsendMethod stays
	 * null, which makes sendIrda do nothing. The service must be non-null here, and onCreateView
	 * ensures that by calling this only when hasIrEmitter is true below API 19.
	 */
	public void initIrda() {
		irdaService = getActivity().getSystemService("irda");

		Class<?> irda = irdaService.getClass();
		Class<?>[] parameter = new Class[1];
		parameter[0] = String.class;

		try {
			irsendMethod = irda.getMethod("write_irsend", parameter);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Handles all 29 key buttons; the flipper button has its own listener and never reaches here.
	 * The count rises on every click but is checked and reset only on the API 19 and up path.
	 * There the seventh click sends its code first, then logs one JOIN_GROUP event whose item id
	 * is the activity's local class name plus "_RC", and the count goes back to 0.
	 */
	@Override
	public void onClick(View v) {
		
		clickCount++;
		
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			sendConsumerIr(v);
			if (clickCount == 7) {
				clickCount = 0;
				Bundle bundle = new Bundle();
				bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
				bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
				analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);

			}
		}else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
			// On this path no analytics event is logged.
			sendIrda(v);
		}
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		
	}
	
	
	/**
	 * Builds the view and all click state in one pass. hasIrEmitter is set before the pattern map
	 * is filled, and the IR back end is initialised last. Listeners are attached before the map
	 * exists. This works because the returned view is not yet on screen, so no click can be
	 * handled until this method has finished.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		
		rootView = inflater.inflate(R.layout.view_flipper, container, false);
		analytics = FirebaseAnalytics.getInstance(getContext());		
		// Reset here so a recreated view starts a fresh seven-click cycle.
		clickCount = 0;
		

		flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
		viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
		
	    // The platform fade animations, once set as the flipper's in and out animations, make
	    // every showNext a cross-fade.
	    fadeIn = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
	    fadeOut = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
	 
	    viewFlipper.setInAnimation(fadeIn);
	    viewFlipper.setOutAnimation(fadeOut);
	    
	    // Moves the ViewFlipper to its next child. This button has no entry in the pattern map and
	    // sends no IR.
	    flipperButton.setOnClickListener(new View.OnClickListener() {   
			@Override
			public void onClick(View v) {
				viewFlipper.showNext();
			}
	    });
		
		 // Check for IR capabilities
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? getActivity().getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)
                : getActivity().getSystemService("irda") != null;
        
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

        
        // Each of the 29 button ids registered above gets exactly one entry below, so every key
        // click finds a pattern. A new key needs both a listener and an entry here, or its click
        // sends nothing.
        patterns = new SparseArray<String>();
		
		
		// Conversion happens here at view creation, so the stored timings already reflect this
		// device's API level, release and manufacturer as chosen in convertPattern.
		patterns.put(R.id.powerOnOff, convertPattern("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0624 0156 0055 0016 0624"));
		
		patterns.put(R.id.mute, convertPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0015 0040 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 0621 0156 0055 0016 0621"));
		
		patterns.put(R.id.buttonAV, convertPattern("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 0620 0156 0055 0015 0620"));
			
		patterns.put(R.id.button1, convertPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0621 0155 0055 0016 0621"));
		
		patterns.put(R.id.button2, convertPattern("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 0621 0155 0055 0016 0621"));
		
		patterns.put(R.id.button3, convertPattern("0000 006E 0022 0002 0156 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 061E 0155 0055 0016 061E"));
		
		patterns.put(R.id.button4, convertPattern("0000 006E 0022 0002 0155 00AA 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 061A 0154 0055 0016 061A"));
		
		patterns.put(R.id.button5, convertPattern("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 061F 0155 0055 0016 061F"));
		
		patterns.put(R.id.button6,convertPattern("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 061E 0156 0054 0016 061E"));
		
		patterns.put(R.id.button7, convertPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0015 0040 0015 0623 0156 0055 0015 0623"));
		
		patterns.put(R.id.button8, convertPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0015 0621"));
		
		patterns.put(R.id.button9, convertPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0015 0621"));
		
		patterns.put(R.id.button0, convertPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0620 0156 0055 0016 0620"));
		
		patterns.put(R.id.index, convertPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0619 0155 0055 0015 0619"));

		patterns.put(R.id.Ch_list, convertPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0621 0155 0055 0016 0621"));
		
		patterns.put(R.id.volume_UP, convertPattern("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0620 0156 0055 0015 0620"));
	
		patterns.put(R.id.volume_DOWN, convertPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0622 0157 0055 0015 0622"));
	
		patterns.put(R.id.channel_UP, convertPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0622 0156 0055 0016 0622"));
		
		patterns.put(R.id.channel_DOWN, convertPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0621 0156 0055 0016 0621"));
	
		patterns.put(R.id.menu_full, convertPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 0016 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0619 0155 0055 0015 0619"));

		patterns.put(R.id.Ok, convertPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0622 0156 0055 0016 0E43"));
	
		patterns.put(R.id.Ok_left, convertPattern("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 061C 0155 0055 0016 061C"));
	
		patterns.put(R.id.Ok_right, convertPattern("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 061E 0155 0055 0016 061E"));
		
		patterns.put(R.id.Ok_Up, convertPattern("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 061F 0155 0055 0015 0E3F"));
		
		patterns.put(R.id.OK_Down, convertPattern("0000 006E 0022 0002 0156 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 061E 0155 0055 0016 061E"));
		
		patterns.put(R.id.red, convertPattern("0000 006E 0022 0002 0153 00AA 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0618 0154 0055 0015 0618"));
		
		patterns.put(R.id.green, convertPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0619 0155 0055 0015 0619"));
		
		patterns.put(R.id.blue, convertPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0619 0154 0055 0016 0619"));
		
		patterns.put(R.id.yellow, convertPattern("0000 006E 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0619 0155 0055 0015 0619"));
		
        // API 19 and up use the public ConsumerIrManager. Older releases fall back to the
        // reflective irda service, and only when that service exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This call does not check hasIrEmitter, so consumerIr is set on API 19 and up even
            // without an emitter, and sendConsumerIr relies on hasIrEmitter to skip sending.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            // On a device without the irda service, irdaService and irsendMethod stay null, but
            // sendIrda checks hasIrEmitter first.
            initIrda();
        }
        
        
		// Returned unattached because inflate was called with attachToRoot false; the fragment
		// framework adds it to the container.
		return rootView;
		
	}
	
	
}
