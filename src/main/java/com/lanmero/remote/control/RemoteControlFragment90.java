/*
 * Turns a screen of remote-control keys into infrared transmissions. When the view is created,
 * each key's Pronto Hex code is converted once by convertProntoCode into a comma-separated string
 * of carrier frequency and burst values and stored in buttonPatterns under the key's view id. The
 * IR handle matching the SDK level is set up at the same time: ConsumerIrManager from KitKat on,
 * or the "irda" system service and its write_irsend method found by reflection below it. A key
 * press reaches onClick, which looks up that string and either parses it into an int array for
 * ConsumerIrManager.transmit or hands it unchanged to write_irsend. hasIrEmitter, the IR handles
 * and buttonPatterns are all filled in onCreateView, so clicks rely on it having run first, while
 * a separate button flips ViewFlipper pages and every seventh KitKat-level click logs an analytics
 * event.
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

public class RemoteControlFragment90 extends Fragment implements View.OnClickListener{

	/**
	 * Inflated layout returned by onCreateView; every button and the flipper are looked up from
	 * it.
	 */
	View rootView;
	/**
	 * Boxed flag set in onCreateView: from the consumerir system feature on KitKat and above, from
	 * whether the irda service exists below it. It is null before that, and both send paths unbox
	 * it, so they rely on onCreateView having run.
	 */
	Boolean hasIrEmitter;

	/**
	 * Set only by initConsumerIr, which onCreateView calls on KitKat and above; only transmitIr
	 * reads it.
	 */
	ConsumerIrManager consumerIrManager;

	// Holds the IR transmission pattern for each button

	SparseArray<String> buttonPatterns;

	// Objects for the IR interface

	Object irService;
	/**
	 * irService and irsendMethod are set only by initIrda, below KitKat and only when an emitter
	 * was found; irsendMethod stays null if the reflective lookup fails, and sendViaIrda then
	 * sends nothing.
	 */
	Method irsendMethod;
	
	// firebase analytics
	FirebaseAnalytics analytics;
	
	/**
	 * Incremented on every key click at any SDK level, but only the KitKat branch of onClick
	 * resets it after logging; onCreateView also sets it back to 0.
	 */
	int clickCount;

	// Views and animations of the page flipper

	Button flipButton;
	/**
	 * Pages are advanced only by flipButton; the two fades below become its in and out animations
	 * in onCreateView.
	 */
	ViewFlipper viewFlipper;
	Animation fadeInAnimation;
	Animation fadeOutAnimation;

	/**
	 * Transmits the pattern of the clicked button via the ConsumerIrManager API.
	 *
	 * @param view View of the button clicked. Retrieved from the onClick() method
	 */


	@TargetApi(Build.VERSION_CODES.M)
	private void transmitIr(View view) {
		// The clicked view's id is the lookup key; an id with no entry yields null and nothing is
		// sent.
		String pattern = buttonPatterns.get(view.getId());

		// If the pattern is valid, meaning non-null, transmit the IR signal

		if ((pattern != null) && hasIrEmitter) {
			// The stored string has the form frequency,d1,...,dn with a trailing comma;
			// String.split drops trailing empty strings, so "39857,416,16," splits into three
			// elements, not four.
			String[] patternBuffer = pattern.split(",");
			// One slot fewer than the split result because element 0 is the frequency, not a burst
			// value; for the example above this is an array of two.
			int[] patternInt = new int[patternBuffer.length - 1];

			// Element i + 1 of the split holds burst value i, shifted past the frequency. A
			// non-numeric value here throws NumberFormatException outside the try below, so it is
			// not caught.
			for (int i = 0; i < patternInt.length; i++) {
				// This line assumes decimal values, as produced by every branch of
				// convertProntoCode.
				patternInt[i] = Integer.parseInt(patternBuffer[i + 1]);
				Log.d("PATTERN", patternBuffer[i + 1]);
			}

			// Transmit the IR signal

			try {
				// The frequency is parsed inside the try, and NumberFormatException extends
				// IllegalArgumentException, so an unparsable frequency is caught here along with
				// any IllegalArgumentException thrown by transmit.
				consumerIrManager.transmit(Integer.parseInt(patternBuffer[0]), patternInt);
				Log.d("FREQ", patternBuffer[0]);
			} catch (IllegalArgumentException e) {
				// A failure is only printed; the click otherwise has no visible effect.
				e.printStackTrace();
			}
		}
	}

	/**
	 * Transmits the pattern of the clicked button via the legacy IR service. Does not send a
	 * pattern to the IR module if the pattern is null or the device does not have
	 * an IR emitter.
	 *
	 * @param view View of the button clicked. Retrieved from the onClick() method
	 */

	private void sendViaIrda(View view) {
		// Same view-id lookup as transmitIr.
		String pattern = buttonPatterns.get(view.getId());

		// If the pattern is valid, meaning non-null, transmit the IR signal

		if ((pattern != null) && hasIrEmitter && irsendMethod != null) {

			// Transmit the IR signal

			try {
				// The whole converted string, trailing comma included, is passed as the single
				// String argument of write_irsend; nothing is split or parsed on this path. It is
				// invoked on irService, the object whose class supplied the method.
				irsendMethod.invoke(irService, pattern);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				// InvocationTargetException wraps an exception thrown inside write_irsend itself;
				// like the other two it is only printed.
				e.printStackTrace();
			}
		}
	}

	/**
	 * Converts a code in Pronto Hex format to a comma-separated frequency and
	 * pattern.
	 *
	 * @param hex Pronto Hex-formatted code
	 * @return frequency followed by the pattern values, each followed by a comma
	 */

	protected String convertProntoCode(String hex) {
		// Input must be hex words separated by single spaces, with at least four header words: a
		// double space yields an empty word that fails to parse, and remove(0) on a too-short list
		// throws. The ArrayList copy is needed because the list from Arrays.asList is fixed-size
		// and cannot remove.
		List<String> toolBuffer = new ArrayList<>(Arrays.asList(hex.split(" ")));

		// Drops the first element of the code (the format word), which is not
		// part of the transmission pattern

		toolBuffer.remove(0);

		// Gets the frequency code

		int frequency = Integer.parseInt(toolBuffer.remove(0), 16);

		// Removes the next two elements, the burst pair counts

		toolBuffer.remove(0);
		// The pair counts are discarded and never checked against how many words follow; after
		// these four removals every remaining word is converted.
		toolBuffer.remove(0);

		// Used to determine correct formatting for Pronto Hex

		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
			// Taken only on API 19 with a release string that sorts below "4.4.3" and a non-HTC
			// maker. The compare is lexicographic on strings, so "4.4.2" and "4.4" both sort below
			// "4.4.3". Each word becomes its plain decimal value, e.g. "0010" becomes "16".
			for (int i = 0; i < toolBuffer.size(); i++) {
				toolBuffer.set(i, Integer.toString(Integer.parseInt(toolBuffer.get(i), 16)));
			}
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
			// Reached on API 19 and above when the first branch did not apply, or on an HTC device
			// below API 19. Each word is multiplied by 26, e.g. "0010" gives 16 × 26 = 416.
			for (int i = 0; i < toolBuffer.size(); i++) {
				toolBuffer.set(i, Integer.toString(Integer.parseInt(toolBuffer.get(i), 16) * 26));
			}
		} else {
			// Remaining case, below API 19 on a non-HTC device: plain hex-to-decimal as in the
			// first branch, so the irda path on such devices receives unscaled word values.
			for (int i = 0; i < toolBuffer.size(); i++) {
				toolBuffer.set(i, Integer.toString(Integer.parseInt(toolBuffer.get(i), 16)));
			}
		}

		// Calculates the carrier frequency from the frequency code

		double rawRate = (1000000 / (frequency * 0.241246));

		// Adds frequency to toolBuffer

		toolBuffer.add(0, Integer.toString((int) rawRate));

		// Used as return value

		String irPattern = "";

		// Joins the values into a comma-separated string

		for (String s : toolBuffer) {
			// Appends the frequency and then every converted word, each followed by a comma, so
			// the result always ends in a comma; transmitIr relies on split dropping the empty
			// tail.
			irPattern = irPattern + s + ",";
		}

		// Worked example, frequency word "0068" and one burst word "0010" on the ×26 branch: 104 ×
		// 0.241246 = 25.0896, 1000000 / 25.0896 ≈ 39857.2, truncated to 39857 by the int cast,
		// giving "39857,416,". The literal 1000000 is promoted to double, so the division is not
		// integer division.
		return irPattern;
	}

	/**
	 * Initializes the interface to the IR module using KitKat+ API
	 */

	@TargetApi(Build.VERSION_CODES.M)
	public void initConsumerIr() {
		// Called only on API 19 and above from onCreateView; the service is looked up through the
		// host activity, so the fragment must be attached.
		consumerIrManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");

	}

	/**
	 * Initializes the interface to the IR module using the legacy "irda" service
	 */

	public void initIrda() {
		// Precondition: the service exists. onCreateView calls this only when hasIrEmitter is
		// true, which below API 19 means this same lookup returned non-null; otherwise getClass
		// would throw.
		irService = getActivity().getSystemService("irda");
		Class irdaClass = irService.getClass();
		// Parameter type list for the reflective lookup: a single String argument.
		Class[] string = new Class[1];
		string[0] = String.class;

		try {
			// getMethod finds only public methods, inherited ones included; the Method is cached
			// here so each click just invokes it.
			irsendMethod = irdaClass.getMethod("write_irsend", string);
		} catch (NoSuchMethodException e) {
			// If the method is absent, irsendMethod stays null and sendViaIrda skips every send.
			e.printStackTrace();
		}
	}

	/**
	 * Defines the actions (sending the IR pattern) for clicking a button
	 */

	@Override
	public void onClick(View v) {
		// Counted before the version check, so a click counts toward the analytics trigger even
		// when no pattern or emitter exists and nothing is sent.
		clickCount++;
		// The two branches cover every SDK level and match the split onCreateView uses when
		// choosing which IR handle to create.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			transmitIr(v);
			//	 analytics, logged on every seventh click
			if (clickCount == 7) {
				// Reset before logging, so on this branch the count runs 1 to 7 and the event
				// fires on clicks 7, 14, 21 and so on since the view was created.
				clickCount = 0;
				Bundle params = new Bundle();
				params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
				// The item id is the host activity's class name relative to its package plus
				// "_RC", so events show which activity hosted the fragment.
				params.putString(FirebaseAnalytics.Param.ITEM_ID,
						this.getActivity().getLocalClassName() + "_RC");
				// Logged as the predefined join_group event carrying the two parameters above.
				analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);

			}
		} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			// Below API 19 no event is logged and clickCount is never reset.
			sendViaIrda(v);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment system adds the returned view to the
		// container itself.
		rootView = inflater.inflate(R.layout.view_flipper, container, false);
		// Runs every time the view is recreated, so the seventh-click count restarts with a new
		// view.
		analytics = FirebaseAnalytics.getInstance(getContext());
		clickCount = 0;
		flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
		viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
		fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
				android.R.anim.fade_in);
		fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
				android.R.anim.fade_out);
		// Each showNext fades the old page out while the new one fades in.
		viewFlipper.setInAnimation(fadeInAnimation);
		viewFlipper.setOutAnimation(fadeOutAnimation);
		// The flip button gets its own listener rather than this fragment's onClick, so it never
		// sends IR or counts toward analytics.
		flipButton.setOnClickListener(new View.OnClickListener() 

		{         

			@Override
			public void onClick(View arg0) 
			{
				// showNext wraps from the last page back to the first.
				viewFlipper.showNext();
			}
		});

		// Determines whether the device has an IR emitter

		hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? this.getActivity().getApplicationContext().getPackageManager().hasSystemFeature(
				"android.hardware.consumerir")
				: this.getActivity().getSystemService("irda") != null;

		// Creates references to all the Buttons

		Button mute = (Button) rootView.findViewById(R.id.mute);
		// Every remote key shares this fragment as listener; onClick tells keys apart only by view
		// id, which must have an entry in buttonPatterns for anything to be sent.
		mute.setOnClickListener(this);
		Button powerOnOff = (Button) rootView.findViewById(R.id.powerOnOff);
		powerOnOff.setOnClickListener(this);
		Button AV = (Button) rootView.findViewById(R.id.buttonAV);
		AV.setOnClickListener(this);
		Button button0 = (Button)rootView.findViewById(R.id.button0);
		button0.setOnClickListener(this);
		Button button1 = (Button)rootView.findViewById(R.id.button1);
		button1.setOnClickListener(this);
		Button button2 = (Button)rootView.findViewById(R.id.button2);
		button2.setOnClickListener(this);
		Button button3 = (Button)rootView.findViewById(R.id.button3);
		button3.setOnClickListener(this);
		Button button4 = (Button)rootView.findViewById(R.id.button4);
		button4.setOnClickListener(this);
		Button button5 = (Button)rootView.findViewById(R.id.button5);
		button5.setOnClickListener(this);
		Button button6 = (Button)rootView.findViewById(R.id.button6);
		button6.setOnClickListener(this);
		Button button7 = (Button)rootView.findViewById(R.id.button7);
		button7.setOnClickListener(this);
		Button button8 = (Button)rootView.findViewById(R.id.button8);
		button8.setOnClickListener(this);
		Button button9 = (Button)rootView.findViewById(R.id.button9);
		button9.setOnClickListener(this);
		Button index = (Button)rootView.findViewById(R.id.index);
		index.setOnClickListener(this);
		Button ChannelList = (Button)rootView.findViewById(R.id.Ch_list);
		ChannelList.setOnClickListener(this);
		Button Ok_Up = (Button)rootView.findViewById(R.id.Ok_Up);
		Ok_Up.setOnClickListener(this);
		Button volume_UP = (Button)rootView.findViewById(R.id.volume_UP);
		volume_UP.setOnClickListener(this);
		Button Ch_UP = (Button)rootView.findViewById(R.id.channel_UP);
		Ch_UP.setOnClickListener(this);
		Button OK_left = (Button)rootView.findViewById(R.id.Ok_left);
		OK_left.setOnClickListener(this);
		Button OK = (Button)rootView.findViewById(R.id.Ok);
		OK.setOnClickListener(this);
		Button OK_right = (Button)rootView.findViewById(R.id.Ok_right);
		OK_right.setOnClickListener(this);
		Button volume_DOWN = (Button)rootView.findViewById(R.id.volume_DOWN);
		volume_DOWN.setOnClickListener(this);
		Button Ch_DOWN = (Button)rootView.findViewById(R.id.channel_DOWN);
		Ch_DOWN.setOnClickListener(this);
		Button OK_down = (Button)rootView.findViewById(R.id.OK_Down);
		OK_down.setOnClickListener(this);
		Button menu_full = (Button)rootView.findViewById(R.id.menu_full);
		menu_full.setOnClickListener(this);
		Button red = (Button)rootView.findViewById(R.id.red);
		red.setOnClickListener(this);
		Button green = (Button)rootView.findViewById(R.id.green);
		green.setOnClickListener(this);
		Button blue = (Button)rootView.findViewById(R.id.blue);
		blue.setOnClickListener(this);
		Button yellow = (Button)rootView.findViewById(R.id.yellow);
		yellow.setOnClickListener(this);
		// Defines all the IR button patterns as Pronto Hex Strings, then converts them
		// to the frequency and pattern format.

		buttonPatterns = new SparseArray<String>();

		// Each key is converted once here, at view creation, so a click only looks up and splits a
		// ready string. The device checks in convertProntoCode do not change while the process
		// runs, so stored values stay valid.
		String power =  "0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0055 0016 05FB";
		// Keyed by the same view id that transmitIr and sendViaIrda read from the clicked view.
		buttonPatterns.put(R.id.powerOnOff, convertProntoCode(power));
		
		String muteCode = "0000 006D 0022 0002 0156 00AC 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0040 0016 0040 0016 05FA 0157 0056 0015 05FA";
		buttonPatterns.put(R.id.mute, convertProntoCode(muteCode));
		
		String av = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94";
		buttonPatterns.put(R.id.buttonAV, convertProntoCode(av));
		String b1 = "0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0016 0E44";
		buttonPatterns.put(R.id.button1, convertProntoCode(b1));
		String b2 = "0000 006D 0022 0002 0155 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0155 0055 0016 0E43";
		buttonPatterns.put(R.id.button2, convertProntoCode(b2));
		String b3 = "0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0155 0055 0015 0E42";
		buttonPatterns.put(R.id.button3, convertProntoCode(b3));
		String b4 = "0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 05F9 0155 0055 0015 0E43";
		buttonPatterns.put(R.id.button4, convertProntoCode(b4));
		String b5 = "0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E43";
		buttonPatterns.put(R.id.button5, convertProntoCode(b5));
		String b6 = "0000 006D 0022 0002 0156 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0016 0E45";
		buttonPatterns.put(R.id.button6, convertProntoCode(b6));
		String b7 = "0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0055 0015 0E49";
		buttonPatterns.put(R.id.button7, convertProntoCode(b7));
		String b8 = "0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E43";
		buttonPatterns.put(R.id.button8, convertProntoCode(b8));
		String b9 = "0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E43";
		buttonPatterns.put(R.id.button9, convertProntoCode(b9));
		String b0 = "0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F6 0155 0055 0016 0E43";
		buttonPatterns.put(R.id.button0, convertProntoCode(b0));
		String indexCode = "0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 05F9 0156 0055 0015 0E49";
		buttonPatterns.put(R.id.index, convertProntoCode(indexCode));
		String ch_list = "0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 05F9 0156 0055 0015 0E49";
		buttonPatterns.put(R.id.Ch_list, convertProntoCode(ch_list));
		String vol_UP = "0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F8 0157 0055 0016 05F8";
		buttonPatterns.put(R.id.volume_UP, convertProntoCode(vol_UP));
		String vol_DOWN = "0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F9 0157 0055 0015 05F9";
		buttonPatterns.put(R.id.volume_DOWN, convertProntoCode(vol_DOWN));
		String ch_UP = "0000 006D 0022 0002 0156 00AC 0016 0015 0016 0016 0015 0015 0016 0015 0016 0015 0015 0041 0015 0041 0015 0016 0015 0041 0015 0040 0016 0040 0016 003F 0016 0040 0016 0015 0016 0016 0016 0040 0016 0040 0016 0040 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0016 0015 0015 0016 0015 0016 0040 0016 0015 0015 0015 0016 0040 0016 0040 0016 0040 0016 05FA 0156 0056 0016 0E4B";
		buttonPatterns.put(R.id.channel_UP, convertProntoCode(ch_UP));
		String ch_DOWN = "0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 05F8 0156 0055 0016 0E45";
		buttonPatterns.put(R.id.channel_DOWN, convertProntoCode(ch_DOWN));
		String menu_ = "0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 003F 0016 0015 0016 003F 0016 05F8 0157 0055 0015 05F8";
		buttonPatterns.put(R.id.menu_full, convertProntoCode(menu_));
		String ok = "0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0040 0016 0015 0016 003F 0016 003F 0016 0040 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0016 0016 0015 0016 003F 0016 0040 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 05F9 0156 0055 0015 0E4B";
		buttonPatterns.put(R.id.Ok, convertProntoCode(ok));
		String ok_left = "0000 006D 0022 0002 0156 00AC 0016 0015 0016 0015 0015 0015 0016 0015 0016 0016 0015 0041 0015 0041 0015 0016 0015 0040 0015 0040 0015 0040 0016 003F 0016 003F 0016 0016 0016 0016 0016 0040 0016 003F 0016 0016 0015 0016 0016 0040 0016 003F 0016 0016 0016 0040 0016 0015 0015 0015 0016 003F 0016 0040 0016 0016 0016 0015 0015 0041 0015 0015 0016 0040 0016 05FA 0156 0056 0016 0E4B";
		buttonPatterns.put(R.id.Ok_left, convertProntoCode(ok_left));
		String ok_right = "0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0041 0015 0041 0015 0015 0016 003F 0016 0040 0016 003F 0016 003F 0016 0040 0016 0015 0016 0015 0015 0040 0015 0015 0016 0016 0016 0015 0015 0041 0015 0040 0015 0015 0016 0040 0016 0015 0016 0040 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 05F9 0156 0055 0015 0E4B";
		buttonPatterns.put(R.id.Ok_right, convertProntoCode(ok_right));
		String ok_up = "0000 006D 0022 0002 0156 00AC 0016 0015 0015 0016 0015 0015 0016 0016 0016 0015 0015 0040 0015 0040 0015 0015 0016 0040 0016 0040 0016 003F 0016 003F 0016 0040 0016 0015 0016 0015 0015 0041 0015 0040 0015 0040 0015 0041 0015 0040 0015 0041 0015 0015 0016 0040 0016 0015 0016 0015 0015 0015 0016 0016 0016 0015 0015 0017 0015 0041 0015 0015 0016 0040 0016 05FA 0156 0056 0015 0E4D";
		buttonPatterns.put(R.id.Ok_Up, convertProntoCode(ok_up));
		String ok_down = "0000 006D 0022 0002 0157 00AC 0015 0015 0016 0015 0016 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0016 0015 0041 0015 0040 0015 0041 0015 0041 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0016 0015 0041 0015 0015 0016 0040 0016 0015 0016 003F 0016 0015 0015 0041 0015 0041 0015 0015 0016 003F 0016 0016 0016 003F 0016 0015 0015 0040 0015 05FC 0156 0055 0015 0E4D";
		buttonPatterns.put(R.id.OK_Down, convertProntoCode(ok_down));
		
		String redCode = "0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0040 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F9 0157 0055 0015 05F9";
		buttonPatterns.put(R.id.red, convertProntoCode(redCode));
		String greenCode = "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0040 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0041 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0040 0016 05FA 0156 0055 0016 05FA";
		buttonPatterns.put(R.id.green, convertProntoCode(greenCode));
		String blueCode = "0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0016 05FA";
		buttonPatterns.put(R.id.blue, convertProntoCode(blueCode));
		String yellowCode = "0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 05F7 0155 0055 0016 05F7";
		// After this, every key registered with this fragment as listener above has an entry, so
		// no registered key looks up null.
		buttonPatterns.put(R.id.yellow, convertProntoCode(yellowCode));
		// Initializes the correct IR module


			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				// Same version split as onClick, so only the handle that onClick will use gets
				// created.
				initConsumerIr();
			} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
				// The hasIrEmitter guard ensures the irda lookup inside initIrda is non-null;
				// without an emitter irService and irsendMethod stay null and clicks send nothing.
				initIrda();

			}

	
		return rootView;
	}

	/**
	 * Adds nothing beyond the base class; all IR setup happens in onCreateView, not on resume.
	 */
	@Override
	public void onResume() {
		super.onResume();
	}

}
