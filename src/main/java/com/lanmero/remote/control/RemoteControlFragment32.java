/*
 * Shows a screen of buttons that send infrared codes, plus one extra button that cycles a
 * ViewFlipper with fade animations. onCreateView wires every code button to this fragment's
 * onClick. It also converts each stored hex code once through convertPattern into a
 * "frequency,duration,..." string keyed by button view id. It then sets up one transmit path:
 * ConsumerIrManager on API 19 and later, or a reflected write_irsend method on an "irda" system
 * service below that. onClick looks up the clicked view's string and hands it to transmitIr or
 * sendViaIrda, so both depend on onCreateView having filled hasIrEmitter and irPatterns.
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
import android.view.View.OnClickListener;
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
 * Acts as the single click listener for all code buttons; state lives in fields because the view,
 * the codes and the transmitter are set up once in onCreateView and read on each click.
 */
public class RemoteControlFragment32 extends Fragment implements
		OnClickListener {
	/**
	 * Maps a button's view id to its converted code; an id with no entry yields null, which both
	 * send methods treat as nothing to send.
	 */
	SparseArray<String> irPatterns;
	/**
	 * Boxed flag that the send methods unbox, so it must be assigned before any click;
	 * onCreateView sets it before attaching the listeners.
	 */
	Boolean hasIrEmitter;
	ConsumerIrManager consumerIrManager;
	/**
	 * Filled only by initIrda below API 19; writeIrsendMethod stays null if the method lookup
	 * throws, and sendViaIrda checks for that.
	 */
	Object irdaService;
	Method writeIrsendMethod;
	FirebaseAnalytics analytics;
	/**
	 * Lets every seventh click on API 19 and later log one analytics event; reset to zero there
	 * and in onCreateView.
	 */
	int clickCount;
	Animation fadeInAnimation;
	Animation fadeOutAnimation;
	Button flipperButton;
	ViewFlipper viewFlipper;
	View rootView;

	/**
	 * Splits the stored string at commas: element 0 is the carrier frequency passed to transmit,
	 * and the rest are durations. For example "38028,520,1560," gives three elements, because
	 * split drops the trailing empty string, so the frequency is 38028 and the durations are {520,
	 * 1560}.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	private void transmitIr(View button) {
		String pattern = irPatterns.get(button.getId());
		if (pattern != null) {
			if (hasIrEmitter) {
				String patternString[] = pattern.split(",");
				// One shorter than the split result because the frequency is not part of the
				// duration array, which is also why the loop reads index i + 1.
				int patternInt[] = new int[patternString.length - 1];
				for (int i = 0; i < patternInt.length; i++) {
					patternInt[i] = Integer.parseInt(patternString[i + 1]);
					Log.d("PATTERN", patternString[i + 1]);
				}
				try {
					consumerIrManager.transmit(
							Integer.parseInt(patternString[0]), patternInt);
					Log.d("FREQ", patternString[0]);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Path used below API 19; it needs both the emitter flag and the reflected method, and all
	 * three reflection exceptions are only printed.
	 */
	private void sendViaIrda(View button) {
		String pattern = irPatterns.get(button.getId());
		if (pattern != null) {
			if (hasIrEmitter && writeIrsendMethod != null) {
				try {

					// The whole comma-separated string goes to the device's write_irsend method.
					// If initIrda did not run or the lookup failed, writeIrsendMethod is null and
					// the guard above skips this call.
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
	}

	// Converts a Pronto hex code into "frequency,duration,duration,..." form
	protected String convertPattern(String patternString) {
		// Copied into an ArrayList because the fixed-size list from Arrays.asList cannot have
		// elements removed. Each remove(0) shifts the list, so the four calls take tokens one to
		// four in order: the first is dropped, the second becomes freq, and the third and fourth
		// are dropped. A token that is not valid hex throws NumberFormatException up into
		// onCreateView.
		List<String> parts = new ArrayList<String>(
				Arrays.asList(patternString.split(" ")));
		parts.remove(0);
		int freq = Integer.parseInt(parts.remove(0), 16);
		parts.remove(0);
		parts.remove(0);
		for (int i = 0; i < parts.size(); i++) {
			// On API 19 before release 4.4.3 (not HTC) durations stay as carrier cycle counts,
			// converted from hex to decimal.
			if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.KITKAT
					&& android.os.Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
				parts.set(i, Integer.toString(Integer.parseInt(parts.get(i), 16)));
			} else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT
					|| android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
				// Taken on API 19 and later outside the first branch, and on HTC devices at any
				// level. For example 003c is 60 and is stored as 1560.
				parts.set(i,
						Integer.toString(26 * Integer.parseInt(parts.get(i), 16)));
			} else {
				parts.set(i, Integer.toString(Integer.parseInt(parts.get(i), 16)));
			}
		}
		// With 006d (109) as the second token, 109 × 0.241246 ≈ 26.2958 and 1000000 / 26.2958 ≈
		// 38028.9, which the int cast truncates to 38028. A zero token divides by zero in double
		// arithmetic, giving Infinity, which the cast turns into Integer.MAX_VALUE.
		double d = 1000000.0d / (freq * 0.241246d);
		// Put at index 0 so the frequency leads the string, as transmitIr expects.
		parts.add(0, Integer.toString((int) d));
		// Every element, the last included, is followed by a comma; transmitIr's split ignores the
		// trailing one.
		String value = "";
		for (String part : parts) {
			value += part + ",";
		}
		return value;
	}

	/**
	 * Uses getActivity(), so it is only called from onCreateView while attached. The service is
	 * fetched without checking for an emitter; hasIrEmitter carries that.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	public void initConsumerIr() {

		consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(
				Context.CONSUMER_IR_SERVICE);
	}

	/**
	 * Looks up a public method named write_irsend taking one String on whatever object the "irda"
	 * service returns; if none exists, the exception is printed and writeIrsendMethod stays null.
	 */
	public void initIrda() {
		irdaService = getActivity().getSystemService("irda");
		Class<?>[] commandTypes = { String.class };
		try {
			writeIrsendMethod = irdaService.getClass().getMethod("write_irsend",
					commandTypes);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View button) {
		// Incremented on every click at any API level; only the API 19+ branch compares and resets
		// it.
		clickCount++;
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
			transmitIr(button);
			// Only the seventh click since the last reset logs an event and restarts the count, so
			// 21 clicks produce three events.
			if (clickCount == 7) {
				clickCount = 0;
				Bundle params = new Bundle();
				params.putString(FirebaseAnalytics.Param.GROUP_ID,
						"Remote_Button_Clicks");
				// The item id joins the host activity's class name with an _RC suffix.
				params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity()
						.getLocalClassName() + "_RC");
				analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);

			}

		} else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
			sendViaIrda(button);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Everything clicks rely on is rebuilt here, so recreating the view resets clickCount and
		// regenerates irPatterns.
		rootView = inflater.inflate(R.layout.view_flipper, container,
				false);
		analytics = FirebaseAnalytics.getInstance(getContext());
		clickCount = 0;
		flipperButton = (Button) rootView
				.findViewById(R.id.view_flipper_button);
		viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
		fadeInAnimation = AnimationUtils.loadAnimation(getContext()
				.getApplicationContext(), android.R.anim.fade_in);
		fadeOutAnimation = AnimationUtils.loadAnimation(getContext()
				.getApplicationContext(), android.R.anim.fade_out);
		viewFlipper.setInAnimation(fadeInAnimation);
		viewFlipper.setOutAnimation(fadeOutAnimation);
		// This button has its own listener and never reaches onClick, so it sends no code and is
		// not counted.
		flipperButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				viewFlipper.showNext();
			}
		});
		// On API 19 and later this is the package manager's consumer-IR feature flag; below that
		// it only checks that an "irda" system service exists.
		hasIrEmitter = Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager()
				.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;

		// These buttons all share this fragment as listener; onClick tells them apart only by view
		// id through irPatterns.
		Button muteBtn = (Button) rootView.findViewById(R.id.mute);
		muteBtn.setOnClickListener(this);

		Button powerOnOffBtn = (Button) rootView.findViewById(R.id.powerOnOff);
		powerOnOffBtn.setOnClickListener(this);

		Button avBtn = (Button) rootView.findViewById(R.id.buttonAV);
		avBtn.setOnClickListener(this);

		Button zeroBtn = (Button) rootView.findViewById(R.id.button0);
		zeroBtn.setOnClickListener(this);

		Button oneBtn = (Button) rootView.findViewById(R.id.button1);
		oneBtn.setOnClickListener(this);

		Button twoBtn = (Button) rootView.findViewById(R.id.button2);
		twoBtn.setOnClickListener(this);

		Button threeBtn = (Button) rootView.findViewById(R.id.button3);
		threeBtn.setOnClickListener(this);

		Button fourBtn = (Button) rootView.findViewById(R.id.button4);
		fourBtn.setOnClickListener(this);

		Button fiveBtn = (Button) rootView.findViewById(R.id.button5);
		fiveBtn.setOnClickListener(this);

		Button sixBtn = (Button) rootView.findViewById(R.id.button6);
		sixBtn.setOnClickListener(this);

		Button sevenBtn = (Button) rootView.findViewById(R.id.button7);
		sevenBtn.setOnClickListener(this);

		Button eightBtn = (Button) rootView.findViewById(R.id.button8);
		eightBtn.setOnClickListener(this);

		Button nineBtn = (Button) rootView.findViewById(R.id.button9);
		nineBtn.setOnClickListener(this);

		Button indexBtn = (Button) rootView.findViewById(R.id.index);
		indexBtn.setOnClickListener(this);

		Button chListBtn = (Button) rootView.findViewById(R.id.Ch_list);
		chListBtn.setOnClickListener(this);

		Button OkUp = (Button) rootView.findViewById(R.id.Ok_Up);
		OkUp.setOnClickListener(this);

		Button volUp = (Button) rootView.findViewById(R.id.volume_UP);
		volUp.setOnClickListener(this);

		Button chUp = (Button) rootView.findViewById(R.id.channel_UP);
		chUp.setOnClickListener(this);

		Button Ok_left = (Button) rootView.findViewById(R.id.Ok_left);
		Ok_left.setOnClickListener(this);

		Button Ok = (Button) rootView.findViewById(R.id.Ok);
		Ok.setOnClickListener(this);

		Button Okright = (Button) rootView.findViewById(R.id.Ok_right);
		Okright.setOnClickListener(this);

		Button Voldown = (Button) rootView.findViewById(R.id.volume_DOWN);
		Voldown.setOnClickListener(this);

		Button Chdown = (Button) rootView.findViewById(R.id.channel_DOWN);
		Chdown.setOnClickListener(this);

		Button OkDown = (Button) rootView.findViewById(R.id.OK_Down);
		OkDown.setOnClickListener(this);

		Button MenuFUll = (Button) rootView.findViewById(R.id.menu_full);
		MenuFUll.setOnClickListener(this);

		Button Red = (Button) rootView.findViewById(R.id.red);
		Red.setOnClickListener(this);

		Button Green = (Button) rootView.findViewById(R.id.green);
		Green.setOnClickListener(this);

		Button Blue = (Button) rootView.findViewById(R.id.blue);
		Blue.setOnClickListener(this);

		Button Yellow = (Button) rootView.findViewById(R.id.yellow);
		Yellow.setOnClickListener(this);
		

		// Filled after the buttons are wired, but no click can arrive before onCreateView returns,
		// so the map is complete by the first click. Each code goes through convertPattern once
		// here, so the stored strings reflect the device's API level, release and manufacturer at
		// this moment.
		irPatterns = new SparseArray<String>();
		irPatterns
				.put(R.id.powerOnOff,
						convertPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 0379"));
		irPatterns
				.put(R.id.mute,
						convertPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0379"));
		irPatterns
				.put(R.id.buttonAV,
						convertPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 0379"));
		irPatterns
				.put(R.id.button1,
						convertPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
		irPatterns
				.put(R.id.button2,
						convertPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
		irPatterns
				.put(R.id.button3,
						convertPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
		irPatterns
				.put(R.id.button4,
						convertPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
		irPatterns
				.put(R.id.button5,
						convertPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
		irPatterns
				.put(R.id.button6,
						convertPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
		irPatterns
				.put(R.id.button7,
						convertPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
		irPatterns
				.put(R.id.button8,
						convertPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
		irPatterns
				.put(R.id.button9,
						convertPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
		irPatterns
				.put(R.id.button0,
						convertPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
		irPatterns
				.put(R.id.index,
						convertPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 0379"));
		irPatterns
				.put(R.id.Ch_list,
						convertPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0379"));
		irPatterns
				.put(R.id.volume_UP,
						convertPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0379"));
		irPatterns
				.put(R.id.Ok_Up,
						convertPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 003c 0014 003c 0014 0014 0014 0379"));
		// This code and the channel_DOWN one have more tokens than the rest; convertPattern
		// converts every token after the fourth, so their duration arrays are longer.
		irPatterns
				.put(R.id.channel_UP,
						convertPattern("0000 006d 0024 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0379 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0769 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0379"));
		irPatterns
				.put(R.id.Ok_left,
						convertPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 003c 0014 003c 0014 0014 0014 003c 0014 0014 0014 0379"));
		irPatterns
				.put(R.id.Ok_right,
						convertPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 003c 0014 0014 0014 003c 0014 0014 0014 0379"));
		irPatterns
				.put(R.id.volume_DOWN,
						convertPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0379"));
		irPatterns
				.put(R.id.OK_Down,
						convertPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 003c 0014 003c 0014 003c 0014 003c 0014 0014 0014 0379"));
		irPatterns
				.put(R.id.channel_DOWN,
						convertPattern("0000 006d 0024 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0379 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0768 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0379"));
		irPatterns
				.put(R.id.menu_full,
						convertPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0379"));

		irPatterns
				.put(R.id.red,
						convertPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0379"));
		// This code and the next two have 006c as the second token, so their frequency is 1000000
		// / (108 × 0.241246) ≈ 38380.99, stored as 38380.
		irPatterns
				.put(R.id.green,
						convertPattern("0000 006c 0001 0011 0143 00a0 0014 003d 0014 003d 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003d 0014 003d 0014 003d 0014 0014 0014 0014 0014 0014 0014 0014 0014 0382"));
		irPatterns
				.put(R.id.blue,
						convertPattern("0000 006c 0001 0011 0143 00a0 0014 003d 0014 003d 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003d 0014 0014 0014 003d 0014 003d 0014 0014 0014 0014 0014 0014 0014 0014 0014 0382"));
		irPatterns
				.put(R.id.yellow,
						convertPattern("0000 006c 0001 0011 0143 00a0 0014 003d 0014 003d 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003d 0014 003d 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0382"));
		// The ConsumerIrManager is fetched on API 19+ even without an emitter; transmitIr checks
		// hasIrEmitter before using it. Below 19, initIrda runs only when the "irda" service
		// exists.
		if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT)
			initConsumerIr();
		else if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT && hasIrEmitter)
			initIrda();

		// The same view stays referenced by rootView.
		return rootView;
	}

	/**
	 * Adds nothing beyond the superclass call.
	 */
	@Override
	public void onResume() {
		super.onResume();
	}

}
