/*
 * Shows a remote-control layout whose buttons send infrared codes, plus a flip button that cycles
 * the flipper's pages with fade animations. onCreateView builds everything: it decides whether an
 * emitter exists, wires this fragment as listener on every command button, fills a table from view
 * id to a string made by toPattern, then prepares either ConsumerIrManager (SDK 19 and up) or a
 * reflective irda call (below 19). onClick routes each press by SDK level to transmitPattern or
 * sendViaIrda, which look up the pressed view's id in that table. toPattern turns a
 * space-separated hex code into a comma-separated string with the frequency first, and
 * transmitPattern splits it back into a frequency and an int array. On SDK 19 and up every seventh
 * press also logs an analytics event.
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

public class RemoteControlFragment11 extends Fragment implements View.OnClickListener {
	ViewFlipper viewFlipper;
	Button flipButton;
	View rootView;
	ConsumerIrManager consumerIrManager;
	/**
	 * Maps a button's view id to the string toPattern returned; an id with no entry yields null
	 * and the send methods then do nothing.
	 */
	SparseArray<String> patterns;
	Animation fadeInAnimation;
	Animation fadeOutAnimation;
	/**
	 * Boxed flag set once in onCreateView; both send methods unbox it, so they rely on
	 * onCreateView having run before any press.
	 */
	Boolean hasIrEmitter;
	/**
	 * Set only by initIrda, below SDK 19; together with irsendMethod it is the target of the
	 * reflective send.
	 */
	Object irdaService;
	/**
	 * Stays null when the lookup in initIrda fails or never runs, which turns sendViaIrda into a
	 * no-op.
	 */
	Method irsendMethod;
	/**
	 * Press counter driving the analytics event; on SDK 19 and up it wraps back to zero at seven,
	 * below 19 it only grows.
	 */
	int clickCount;
	FirebaseAnalytics analytics;




	
	

	
	/**
	 * Sends the pressed button's pattern through ConsumerIrManager. The stored string has the form
	 * frequency,d1,d2,...; token 0 becomes the carrier and the rest become the duration array.
	 * Nothing is sent when the id has no pattern or no emitter was detected.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	private void transmitPattern(View v) {
		String pattern = patterns.get(v.getId());
		if (pattern != null && hasIrEmitter) {
			String irdata[] = pattern.split(",");
			// String.split drops the empty token after toPattern's final comma, so subtracting one
			// leaves exactly the durations: "41451,546,1430," splits into three tokens and gives
			// an array of two.
			int[] array = new int[irdata.length - 1];
			for (int i = 0; i < array.length; i++) {
				// Values must already be decimal, as toPattern writes them.
				array[i] = Integer.parseInt(irdata[i + 1]);
				Log.d("PATTERN", irdata[i + 1]);
			}
			try {
				// A NumberFormatException from parsing the frequency is an
				// IllegalArgumentException, so it is caught here as well; the stack trace is
				// printed and the press is dropped.
				consumerIrManager.transmit(Integer.parseInt(irdata[0]), array);
				Log.d("FREQ", irdata[0]);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		} else if (!hasIrEmitter) {

		}
	}

	// Called on Pre KitKat devices
	private void sendViaIrda(View v) {
		// Passes the whole stored string, frequency first and trailing comma included, to the
		// reflected write_irsend; it acts only when initIrda found that method.
		String pattern = patterns.get(v.getId());
		if (pattern != null && hasIrEmitter && irsendMethod != null) {
			try {
				// Reflection failures and exceptions thrown inside write_irsend (which arrive
				// wrapped in InvocationTargetException) are printed, and the press is dropped.
				irsendMethod.invoke(irdaService, pattern); // Actually sends the
															// pattern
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
	 * Converts a space-separated hex code into "frequency,value,value,...,". The first word is
	 * skipped, the second becomes the frequency, the third and fourth are skipped, and every
	 * remaining word is parsed as hex and rewritten in decimal, scaled by 26 on some devices. Each
	 * word must be valid hex and at least four words must be present, or parseInt or remove
	 * throws.
	 */
	protected String toPattern(String pattern) {
		List<String> irpattern = new ArrayList<String>(Arrays.asList(pattern
				.split(" ")));

		irpattern.remove(0); // cut out the prefix
		// The frequency is 1000000 / (word * 0.241246), truncated: a word of 100 gives 1000000 /
		// 24.1246, about 41451.5, stored as 41451. A word of zero divides by 0.0 to Infinity,
		// which the int cast turns into Integer.MAX_VALUE.
		int freq = Integer.parseInt(irpattern.remove(0), 16); // Get the
		// frequency
		// value with
		// Zero
		// index
		freq = (int) (1000000 / (freq * .241246)); // Convert to the
		// right type of
		// frequency
		irpattern.remove(0); // Cut the two sequence length elements
		// After this fourth removal only the duration words remain, so the loop below starts at
		// the first duration.
		irpattern.remove(0);

		// SDK 19 and up, and HTC devices on any SDK, get converted values. Any other device gets
		// the hex words in decimal.
		for (int i = 0; i < irpattern.size(); i++) {
			// The device test does not depend on i, so every word takes the same branch. RELEASE
			// is compared as text: "4.4.2" and "4.4" sort before "4.4.3" and take this branch,
			// while "4.4.4" does not.
			if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) { //KitKat before 4.4.3 needs a different calculation
				// On SDK 19 before 4.4.3 (not HTC) each value is the hex word itself in decimal:
				// "0015" becomes "21".
				irpattern.set(i,
						Integer.toString(Integer.parseInt(irpattern.get(i),16)));
			}
			else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) { //later KitKat, LP and HTC Calculation
				// On later SDK 19, SDK 20 and up, and on HTC, each value is scaled by 26: "0015"
				// becomes 21 * 26 = 546.
				irpattern.set(
						i,
						Integer.toString(Integer.parseInt(irpattern.get(i),
								16) * 26)); // IR patterns are passed
				// in microseconds
			}
			else {
				// Reached only below SDK 19 on devices whose manufacturer is not the name checked
				// above; there sendViaIrda is the consumer of the result.
				irpattern.set(i,
						Integer.toString(Integer.parseInt(irpattern.get(i),16)));
			}
			}
		

		// The frequency goes back to index 0, the position transmitPattern reads as irdata[0].
		irpattern.add(0, Integer.toString(freq)); // re-add the frequency to
		// the beginning of the pattern

		// Create final pattern string
		String hexpattern = "";

		// Every value, the last included, is followed by a comma: [41451, 546] becomes
		// "41451,546,".
		for (String s : irpattern) {
			hexpattern += s + ",";
		}

		return hexpattern;
	}

	@TargetApi(Build.VERSION_CODES.M)
	public void initConsumerIr() {

		// Stores the system IR service for transmitPattern; this runs on SDK 19 and up whatever
		// hasIrEmitter holds.
		consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(
				Context.CONSUMER_IR_SERVICE);
	}

	/**
	 * Looks up "write_irsend(String)" by reflection on the object returned for the "irda" service.
	 * It runs only below SDK 19 when that service exists.
	 */
	public void initIrda() {
		// Use IRDA on pre KitKat
		irdaService = getActivity().getSystemService("irda");
		// The caller checks that the irda service is non-null before calling here, which getClass
		// needs. getMethod then searches that runtime class for a public write_irsend taking one
		// String.
		Class<?> IrdaClass = irdaService.getClass();
		Class<?>[] write_irsend_param = new Class[1];
		write_irsend_param[0] = String.class;
		try {
			irsendMethod = IrdaClass.getMethod("write_irsend",
					write_irsend_param);
		} catch (NoSuchMethodException e) {
			// On a missing method the trace is printed and irsendMethod stays null, so later
			// presses send nothing.
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		// Counted before the SDK branch, so presses below 19 increase it too but never reset it.
		clickCount++;

		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			transmitPattern(v);
			
			
			
			// Presses one to six log nothing; the seventh logs one event and resets the counter to
			// zero, whether or not a pattern was actually sent.
			if(clickCount==7){		
				clickCount=0;
				
				Bundle bundle = new Bundle();
				bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
				// The item id is the hosting activity's local class name followed by "_RC", so
				// events tell apart which activity showed this remote.
				bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName()+"_RC");
				analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
				
			}
			
			
		} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			sendViaIrda(v);
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflated without attaching to the container, since the fragment manager adds the
		// returned view itself.
		rootView = inflater
				.inflate(R.layout.view_flipper, container, false);
		// The counter restarts each time the view is rebuilt, so a count in progress is lost.
		analytics = FirebaseAnalytics.getInstance(getContext());		clickCount=0;

		// Instantiating ViewFlipper and Button
		flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
		viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

		// Animation Transitions are loaded from xml
		fadeInAnimation = AnimationUtils.loadAnimation(getContext()
				.getApplicationContext(), android.R.anim.fade_in);
		fadeOutAnimation = AnimationUtils.loadAnimation(getContext()
				.getApplicationContext(), android.R.anim.fade_out);

		// Both fade animations apply to every page change made by the flip button.
		viewFlipper.setInAnimation(fadeInAnimation);
		viewFlipper.setOutAnimation(fadeOutAnimation);

		flipButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// showNext wraps from the last child back to the first, so repeated presses cycle
				// through all pages.
				viewFlipper.showNext(); // this switches the view

			}
		});

		// SDK 19 and up asks the package manager for the consumer IR feature; below 19 a non-null
		// irda service counts as an emitter. The result gates both send methods and, below 19,
		// whether initIrda runs at all.
		hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager()
				.hasSystemFeature("android.hardware.consumerir") : getActivity().getSystemService("irda") != null;

		((Button) rootView.findViewById(R.id.mute))
				.setOnClickListener(this);
		((Button) rootView.findViewById(R.id.powerOnOff))
				.setOnClickListener(this);
		((Button) rootView.findViewById(R.id.buttonAV))
				.setOnClickListener(this);
		((Button) rootView.findViewById(R.id.button0))
				.setOnClickListener(this);
		((Button) rootView.findViewById(R.id.button1))
				.setOnClickListener(this);
		((Button) rootView.findViewById(R.id.button2))
				.setOnClickListener(this);
		((Button) rootView.findViewById(R.id.button3))
				.setOnClickListener(this);
		((Button) rootView.findViewById(R.id.button4))
				.setOnClickListener(this);
		((Button) rootView.findViewById(R.id.button5))
				.setOnClickListener(this);
		((Button) rootView.findViewById(R.id.button6))
				.setOnClickListener(this);
		((Button) rootView.findViewById(R.id.button7))
				.setOnClickListener(this);
		((Button) rootView.findViewById(R.id.button8))
				.setOnClickListener(this);
		((Button) rootView.findViewById(R.id.button9))
				.setOnClickListener(this);
		((Button) rootView.findViewById(R.id.index))
				.setOnClickListener(this);
		((Button) rootView.findViewById(R.id.Ch_list))
				.setOnClickListener(this);
		((Button) rootView.findViewById(R.id.Ok_Up))
				.setOnClickListener(this);
		((Button) rootView.findViewById(R.id.volume_UP))
				.setOnClickListener(this);
		((Button) rootView.findViewById(R.id.channel_UP))
				.setOnClickListener(this);
		((Button) rootView.findViewById(R.id.Ok_left))
				.setOnClickListener(this);
		((Button) rootView.findViewById(R.id.Ok))
				.setOnClickListener(this);
		((Button) rootView.findViewById(R.id.Ok_right))
				.setOnClickListener(this);
		((Button) rootView.findViewById(R.id.volume_DOWN))
				.setOnClickListener(this);
		((Button) rootView.findViewById(R.id.channel_DOWN))
				.setOnClickListener(this);
		((Button) rootView.findViewById(R.id.OK_Down))
				.setOnClickListener(this);
		((Button) rootView.findViewById(R.id.menu_full))
				.setOnClickListener(this);
		((Button) rootView.findViewById(R.id.red))
				.setOnClickListener(this);
		((Button) rootView.findViewById(R.id.green))
				.setOnClickListener(this);
		((Button) rootView.findViewById(R.id.blue))
				.setOnClickListener(this);
		((Button) rootView.findViewById(R.id.yellow))
				.setOnClickListener(this);

		// Every button given this fragment as listener above also gets an entry here, 29 ids in
		// all, so no wired press finds a null pattern. All strings share the same first four
		// words, so each converted entry starts with the same frequency. Conversion runs once per
		// view creation, on the calling thread.
		patterns = new SparseArray<String>();
		patterns.put( R.id.powerOnOff, toPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
		patterns.put( R.id.mute, toPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		patterns.put( R.id.buttonAV, toPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
		patterns.put( R.id.button1, toPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		patterns.put( R.id.button2, toPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		patterns.put( R.id.button3, toPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		patterns.put( R.id.button4, toPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		patterns.put( R.id.button5, toPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		patterns.put( R.id.button6, toPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		patterns.put( R.id.button7, toPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		patterns.put( R.id.button8, toPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
		patterns.put( R.id.button9, toPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
		patterns.put( R.id.button0, toPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
		patterns.put( R.id.index, toPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
		patterns.put( R.id.Ch_list, toPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
		patterns.put( R.id.volume_UP, toPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
		patterns.put( R.id.volume_DOWN, toPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
		patterns.put( R.id.channel_UP, toPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
		patterns.put( R.id.channel_DOWN, toPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
		patterns.put( R.id.menu_full, toPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
		patterns.put( R.id.Ok, toPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
		patterns.put( R.id.Ok_left, toPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
		patterns.put( R.id.Ok_right, toPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
		patterns.put( R.id.Ok_Up, toPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
		patterns.put( R.id.OK_Down, toPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
		patterns.put( R.id.red, toPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
		patterns.put( R.id.green, toPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
		patterns.put( R.id.blue, toPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
		// Keys must be the same ids passed to setOnClickListener above; a button wired without a
		// matching entry here would send nothing.
		patterns.put( R.id.yellow, toPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		
		
		
		// The pattern table is already filled before the IR path is set up. At SDK 19 and up the
		// manager is fetched whatever hasIrEmitter says; below 19 the reflective setup runs only
		// when the irda service exists.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
			initConsumerIr();
		else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter)
			initIrda();

		
		// The same view is also kept in rootView for the field lookups made during setup.
		return rootView;
	}

	@Override
	public void onResume() {
		// Adds nothing beyond the base class; no IR state is rebuilt on resume, so it lasts until
		// the next onCreateView.
		super.onResume();
	}

}
