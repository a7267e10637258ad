/*
 * Android fragment that sends fixed infrared commands when remote-control buttons are tapped, and
 * holds a ViewFlipper whose pages a separate button cycles through. While the view is created,
 * each coded button's space-separated hex command is converted once by buildPattern into a
 * comma-separated string: a frequency, then pulse values. That string is stored in patternMap
 * under the button's view ID. A click looks the string up by ID and sends it through
 * ConsumerIrManager on API 19 and later, or through the write_irsend method reflected from the
 * "irda" service below 19. Both senders depend on hasIrEmitter and on the service field set at the
 * end of onCreateView, and clicks on API 19 and later also feed a counter that triggers an
 * analytics event.
 */
package com.lanmero.remote.control;

import android.annotation.TargetApi;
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
 * Fragment displaying view flipper
 * This Fragment can send IR pulses for specific infrared codes.
 */
public class IrRemoteFragment36 extends Fragment implements View.OnClickListener{

	/**
	 * Inflated layout, kept so onCreateView can look up its buttons and return it as the
	 * fragment's view.
	 */
	View rootView;
	/**
	 * Obtained in onCreateView and used only by onClick for the periodic click event.
	 */
	FirebaseAnalytics analytics;
	/**
	 * Advanced only by flipButton; the two fade animations below are attached to it and run on
	 * every page change.
	 */
	ViewFlipper viewFlipper;
	Button flipButton;
	Animation fadeOutAnimation;
	Animation fadeInAnimation;
	/** Pattern strings keyed by the View IDs of the buttons that send them **/
	SparseArray<String> patternMap;

	/**
	 * Boxed value that stays null until onCreateView sets it. It is set before any button listener
	 * is registered, so the unboxing in the send methods always sees true or false when a click
	 * arrives.
	 */
	Boolean hasIrEmitter;
	/**
	 * Clicks since the last analytics event; onClick resets it to 0 after the seventh.
	 */
	int clickCount;
	/**
	 * Set only below API 19, by initIrda; it is the receiver passed to irsendMethod.invoke.
	 */
	Object irdaService;
	/**
	 * Stays null when initIrda cannot find write_irsend, which makes sendIrdaCommand do nothing.
	 */
	Method irsendMethod;
	// CONSUMER IR (API 19+)
	ConsumerIrManager irManager;

	/**
	 * Method for sending signals with the CONSUMER IR API 19 and up
	 */
	@TargetApi(Build.VERSION_CODES.M)
	private void transmitPattern(View v) {
		// A view with no entry in patternMap, or a device without an emitter, leaves the method
		// without sending anything.
		String pattern = patternMap.get(v.getId());
		if ((pattern != null) && hasIrEmitter) {
			String[] substrings = pattern.split(",");
			// The pattern ends with a comma, but split drops trailing empty strings. For example,
			// "38028,8918,4472," splits into three elements, so pattern1 gets length 2 and holds
			// only pulses.
			int[] pattern1 = new int[substrings.length-1];
			for (int i = 0; i < pattern1.length; i++) {
				pattern1[i] = Integer.parseInt(substrings[i+1]);// 0 index is frequency!
				Log.d("PATTERN", substrings[i+1]);
			}
			try {
				// Element 0 is the carrier frequency passed separately from the pulse array.
				// irManager is set by initConsumerIr, which onCreateView calls on API 19 and
				// later, the only levels that reach this method.
				irManager.transmit(Integer.parseInt(substrings[0]), pattern1);

				Log.d("FREQ", substrings[0]);
			} catch (IllegalArgumentException e) {
				// NumberFormatException is a subclass of IllegalArgumentException, so an
				// unparsable frequency is caught here as well. In that case the click sends
				// nothing and only a stack trace is printed.
				e.printStackTrace();
			}
		}
	}


	/**
	 * Method for sending IR signals through the "irda" system service (below API 19).
	 */
	private void sendIrdaCommand(View v) {
		String pattern = patternMap.get(v.getId());
		// All three must hold: a mapped pattern, a detected emitter, and a write_irsend method
		// found by reflection.
		if ((pattern != null) && hasIrEmitter && irsendMethod != null) {
			try {
				// The service receives the whole comma-separated pattern string, frequency first.
				// On API levels below 19 that are not HTC, the pulse values are plain decimal
				// counts.
				irsendMethod.invoke(irdaService, pattern);
			} catch (IllegalArgumentException e) {
				// Reflection errors, and exceptions thrown inside the service (wrapped as
				// InvocationTargetException), are printed and dropped, so a failed send gives the
				// user no feedback.
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();

			} catch (InvocationTargetException e) {
				e.printStackTrace();

			}
		}
	}

	/**
	 * Build a pattern String for an IR request
	 * Returns the pattern String in the following format: first value is the frequency
	 * and the following values are the pulses starting with assumed "on"
	 * value. A simple pattern may look like:
	 * 
	 * frequency,on,off,on,off,on,off,on,off,
	 * 
	 * @param commandFromWebsite command in Pronto hex format, values separated by spaces
	 * @return the comma separated pattern String
	 */
	protected String buildPattern(String commandFromWebsite) {
		// Splits on a single space. The input needs at least four words, and every word must be
		// valid hex. With fewer words, remove(0) throws. A doubled space yields an empty token
		// that makes Integer.parseInt throw NumberFormatException.
		List<String> patternElements = new ArrayList<String>(Arrays.asList(commandFromWebsite.split(" ")));
		// first value is just "0000" and we don't need it
		patternElements.remove(0);


		// read the frequency word and store it
		int referenceFreq = Integer.parseInt(patternElements.remove(0), 16);

		// remove the next 2 (the lengths of the two sequences)
		patternElements.remove(0);
		// Both length words are discarded without being checked. Every word after the header is
		// converted, so both sequences end up in the pattern one after the other.
		patternElements.remove(0);


		// Convert the hex codes to decimal and adjust for API level
		for (int i = 0; i < patternElements.size(); i++) {
			// On API 19 before 4.4.3 (not HTC) the hex counts are only turned into decimal and not
			// scaled. From 4.4.3 on, and on HTC devices, they are also multiplied by 26. For example,
			// "0010" becomes 16 on 4.4.2 and 416 on API 21.
			if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")){
				// Reached only on API 19 on a non-HTC device whose release string sorts below
				// "4.4.3". The test is a lexicographic compareTo, so "4.4.2" qualifies and "4.4.4"
				// does not. Example: "0157" becomes 343.
				int converted = Integer.parseInt(patternElements.get(i), 16);
				patternElements.set(i, Integer.toString(converted));
			} else {
				// other API levels below 19 get plain decimal counts unless the device is made by HTC
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
					// Reached when the first test failed and the level is above 19, or is 19 at
					// release "4.4.3" or later, or the maker is HTC at any level. Example: "0157"
					// is 343 and becomes 8918; "0015" is 21 and becomes 546.
					int converted = Integer.parseInt(patternElements.get(i), 16);
					int adjusted = converted *
							26;
					patternElements.set(i, Integer.toString(adjusted));
				} else {
					// Only non-HTC devices below API 19 reach this branch; the value is converted
					// from hex with no scaling.
					int converted = Integer.parseInt(patternElements.get(i), 16);
					patternElements.set(i, Integer.toString(converted));
				}
			}


		}

		// adjust FREQUENCY and add to the front of the list
		int adjustedFrequency = (int) (1000000 / (referenceFreq * 0.241246));
		// Inserted after the loop so the frequency is not run through the pulse conversion, and so
		// it lands at index 0 where both senders expect it.
		patternElements.add(0, Integer.toString(adjustedFrequency));

		// Every element, the last included, is followed by a comma. On API 21 the commands below
		// start "38028,8918,4472,546,".
		String joinedElements = "";
		for (String element : patternElements) {
			joinedElements += element + ",";
		}
		return joinedElements;
	}





	@TargetApi(Build.VERSION_CODES.M)
	public void initConsumerIr() { //For API 19 and above
		// Runs on API 19 and later even when hasIrEmitter is false. transmitPattern checks
		// hasIrEmitter before touching irManager.
		irManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");
	}

	/**
	 * Looks up the "write_irsend" method of the "irda" system service.
	 */
	public void initIrda() {
		// onCreateView calls this only after the same lookup returned non-null in its emitter
		// check, so getClass has a receiver.
		irdaService = getActivity().getSystemService("irda");
		Class<?> irdaServiceClass = irdaService.getClass();
		// Looks up a single String parameter, matching the one-string call made in
		// sendIrdaCommand.
		final Class<?>[] paramString = new Class<?>[1];
		paramString[0] = String.class;

		try {
			// getMethod finds only public methods, including inherited ones.
			irsendMethod = irdaServiceClass.getMethod("write_irsend", paramString);
		} catch (NoSuchMethodException e) {
			// On failure irsendMethod keeps its previous value, null on first creation, and the
			// rest of the fragment keeps working.
			e.printStackTrace();

		}
	}
	/**
	 * View.onClickListener method to handle button presses. Any button clicks with a key in this
	 * classes SparseArray will send the pattern represented by the value for the key.
	 * For API >= 19 transmitPattern(View v) is used
	 * and for API < 19 sendIrdaCommand(View v) is used.
	 * On API >= 19 every seventh click is logged as an analytics event.
	 */
	@Override
	public void onClick(View v) {
		// Incremented on every click at every API level, including buttons that have no pattern.
		// Below API 19 the count is never read or reset.
		clickCount++;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			transmitPattern(v);
			// Example: clicks one to six only transmit. The seventh also logs and resets to 0, so
			// the next event comes at the fourteenth click.
			if (clickCount == 7) {
				clickCount = 0;
				// reset the click count 
				Bundle bundle = new Bundle();
				bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
				// ITEM_ID combines the hosting activity's class name with "_RC". It is sent with
				// the JOIN_GROUP event name and the GROUP_ID set above.
				bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
				analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
			}

		} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			// Reached only below API 19, where initIrda may have set irsendMethod.
			sendIrdaCommand(v);
		}
	}

	/**
	 * Create the view of this fragment
	 * 
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// attachToRoot is false because the framework adds the returned view to the container
		// itself.
		rootView = inflater.inflate(R.layout.view_flipper, container, false);
		analytics = FirebaseAnalytics.getInstance(getContext());
		// Reset whenever the view is recreated, so the seven-click cycle restarts.
		clickCount = 0;

		flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
		viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
		// Framework fade animations loaded once through the application context and used for the
		// outgoing and incoming page of each flip.
		fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
		fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
		viewFlipper.setInAnimation(fadeInAnimation);
		viewFlipper.setOutAnimation(fadeOutAnimation);
		// Set click listener for flipping to the next view
		flipButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// showNext wraps to the first page after the last one.
				viewFlipper.showNext();
			}
		});
		// check phone has IR emitter
		hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getActivity().getSystemService("irda") != null;
		// register the buttons from layout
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

		// set up our pattern String values for View IDs
		patternMap = new SparseArray<String>();

		// Registered buttons with no entry here find null in the lookup and send nothing, though
		// their clicks still count. Each buildPattern call runs on every onCreateView. All command
		// strings share the same four header words, so every button gets the same frequency value.
		patternMap.put(R.id.powerOnOff, 
				buildPattern(
						"0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
		patternMap.put(R.id.mute, 
				buildPattern(
						"0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
		patternMap.put(R.id.button1, 
				buildPattern(
						"0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
		patternMap.put(R.id.button2, 
				buildPattern(
						"0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
		patternMap.put(R.id.button3, 
				buildPattern(
						"0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
		patternMap.put(R.id.button4, 
				buildPattern(
						"0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		patternMap.put(R.id.button5, 
				buildPattern(
						"0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		patternMap.put(R.id.button6, 
				buildPattern(
						"0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		patternMap.put(R.id.button7, 
				buildPattern(
						"0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		patternMap.put(R.id.button8, 
				buildPattern(
						"0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		patternMap.put(R.id.button9, 
				buildPattern(
						"0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

		patternMap.put(R.id.button0, 
				buildPattern(
						"0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		patternMap.put(R.id.Ch_list, 
				buildPattern(
						"0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
		patternMap.put(R.id.volume_UP,
				buildPattern(
						"0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		patternMap.put(R.id.volume_DOWN,
				buildPattern(
						"0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		patternMap.put(R.id.channel_UP,
				buildPattern(
						"0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		patternMap.put(R.id.channel_DOWN,
				buildPattern(
						"0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		patternMap.put(R.id.menu_full,
				buildPattern(
						"0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
		patternMap.put(R.id.Ok,
				buildPattern(
						"0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		patternMap.put(R.id.Ok_left,
				buildPattern(
						"0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		patternMap.put(R.id.Ok_right,
				buildPattern(
						"0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		patternMap.put(R.id.Ok_Up,
				buildPattern(
						"0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
		patternMap.put(R.id.OK_Down,
				buildPattern(
						"0000 006D 0022 0002 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));

		// Mirrors the branch in onClick. Must run after hasIrEmitter is set. irManager is obtained
		// on API 19 and later regardless of the emitter, while the irda lookup happens only when
		// an emitter was found.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			initConsumerIr();
		} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
			initIrda();
		}

		// All listeners, patterns and senders are ready before the view is handed back, so no
		// click can arrive earlier.
		return rootView;
	}

	@Override
	public void onResume() {
		// Adds nothing beyond the superclass; all state is prepared in onCreateView.
		super.onResume();
	}

}
