/*
 * Shows a remote-control keypad inside a view flipper and sends an infrared command for each
 * tapped button. onCreateView inflates the layout, wires the keypad buttons to onClick, and
 * converts each hardcoded hex code with buildPulseString into a comma-separated
 * frequency-and-durations string, stored in irCodes by button id. It then prepares one of two
 * transmit paths by API level. On API 19 and later, onClick hands the view to transmitIr, which
 * parses that string and sends it through ConsumerIrManager. Below API 19 it goes to
 * sendIrdaCommand, which passes the string to a method found by reflection on the "irda" system
 * service.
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

public class IrRemoteFragment30 extends Fragment implements OnClickListener {

	View rootView;
	ViewFlipper viewFlipper;
	Button flipButton;
	/**
	 * Maps a button view id to its converted pattern string; a click on an id with no entry makes
	 * both send methods do nothing.
	 */
	SparseArray<String> irCodes;
	/**
	 * Set from the consumerir feature flag in onCreateView, then replaced below API 19 by whether
	 * the irda service exists; it is boxed, so reading it before onCreateView runs would throw on
	 * unboxing null.
	 */
	Boolean hasIrBlaster;
	Animation inAnimation;
	Animation outAnimation;

	/**
	 * Used only below API 19: the irda service object and the write_irsend method looked up on it,
	 * both set in initIrda.
	 */
	Object irService;
	Method irsendMethod;

	/**
	 * Used on API 19 and later; set by initConsumerIr during onCreateView.
	 */
	ConsumerIrManager consumerIrManager;

	FirebaseAnalytics analytics;
	/**
	 * Counts keypad clicks since the last analytics event; reset to 0 in onCreateView and, on API
	 * 19+, after every seventh click.
	 */
	int clickCount;

	/**
	 * Splits the stored pattern on commas: element 0 is the carrier frequency and the rest become
	 * the pulse array. For example, "259071,832,1664," yields frequency 259071 and pulses {832,
	 * 1664}, because split drops the trailing empty piece. Nothing is sent if the button has no
	 * pattern or hasIrBlaster is false.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	private void transmitIr(View view) {
		String pattern = irCodes.get(view.getId());
		if (pattern != null) {
			if (hasIrBlaster) {
				String[] elements = pattern.split(",");

				// One slot fewer than elements because element 0 holds the frequency, not a
				// duration.
				int[] pulses = new int[elements.length - 1];

				for (int i = 0; i < pulses.length; i++) {
					pulses[i] = Integer.parseInt(elements[i + 1]);
					Log.d("PATTERN", elements[i + 1]);
				}
				try {
					// The same frame is transmitted twice back to back; an
					// IllegalArgumentException from the manager is printed and the click otherwise
					// ends quietly.
					consumerIrManager.transmit(Integer.parseInt(elements[0]), pulses);
					consumerIrManager.transmit(Integer.parseInt(elements[0]), pulses);
					Log.d("FREQ", elements[0]);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Path used by onClick below API 19; every reflection exception is printed and otherwise
	 * ignored, so a failed send leaves no other trace.
	 */
	private void sendIrdaCommand(View view) {
		String code = irCodes.get(view.getId());
		if (code != null) {
			if (hasIrBlaster && irsendMethod != null) {
				try {
					// Reflective call on the pre-API-19 service; the whole code string is passed
					// unparsed. irsendMethod stays null if lookup failed or initIrda was skipped,
					// and then this call is skipped.
					irsendMethod.invoke(irService, code);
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

	/**
	 * Converts a space-separated hex code into the comma-joined form transmitIr expects: words
	 * one, three and four are discarded, word two gives the frequency, and every later word
	 * becomes a duration. On API 20, "0000 0010 0001 0000 0020 0040" gives frequency 0x10 = 16 and
	 * 1000000 / (16 * 0.241246), truncated, is 259071. The durations are 0x20 * 26 = 832 and 0x40
	 * * 26 = 1664, so the result is "259071,832,1664,". Fewer than four words makes a remove(0)
	 * throw, and a non-hex word makes parseInt throw.
	 */
	protected String buildPulseString(String pulsePattern) {
		// Copied into an ArrayList because the fixed-size Arrays.asList view cannot shrink, and
		// remove is needed.
		List<String> pulseList = new ArrayList<String>(Arrays.asList(pulsePattern.split(" ")));
		pulseList.remove(0);
		// carrier frequency word of the hex code
		int irFrequency = Integer.parseInt(pulseList.remove(0), 16);
		pulseList.remove(0);
		pulseList.remove(0);
		// remaining entries are the on/off durations, converted according to the platform
		for (int i = 0; i < pulseList.size(); i++) {
			// API 19 before 4.4.3 on a non-HTC device gets the raw hex value as a decimal count;
			// later API 19 releases, API 20+ or an HTC device gets the value times 26. Below API 19
			// on a non-HTC device the value is a decimal count too.
			if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
				pulseList.set(i, Integer.toString(Integer.parseInt(pulseList.get(i), 16)));
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
				pulseList.set(i, Integer.toString(Integer.parseInt(pulseList.get(i), 16) * 26));
			} else {
				pulseList.set(i, Integer.toString(Integer.parseInt(pulseList.get(i), 16)));
			}
		}
		// add irFrequency back in at the start and join list
		pulseList.add(0, Integer.toString((int) (1000000 / (irFrequency * 0.241246))));
		// Every entry, the last included, is followed by a comma; transmitIr's split on ","
		// discards that trailing empty piece.
		String pattern = "";
		for (String pulse : pulseList) {
			pattern += pulse + ",";
		}
		return pattern;
	}

	/**
	 * Fetches the consumer IR service from the hosting activity, so it needs the fragment to be
	 * attached; onCreateView calls it on API 19 and later.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	public void initConsumerIr() {
		consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
	}

	/**
	 * Looks up a public write_irsend(String) method on whatever object the "irda" service returns;
	 * if it is absent, irsendMethod stays null and sendIrdaCommand skips sending. The service must
	 * be non-null before this runs, as onCreateView checks, since getClass on null would throw.
	 */
	public void initIrda() {
		irService = getActivity().getSystemService("irda");
		Class irdaType = irService.getClass();
		Class[] arrayOfClass = new Class[1];
		arrayOfClass[0] = String.class;
		try {
			irsendMethod = irdaType.getMethod("write_irsend", arrayOfClass);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shared handler for the keypad buttons; the flip button has its own listener. On API 19+ it
	 * transmits and, on each seventh click, logs one join-group event whose item id is the
	 * activity's local class name plus "_RC". Below API 19 it sends through irda and never logs,
	 * though clickCount still grows.
	 */
	@Override
	public void onClick(View v) {

		clickCount++;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			transmitIr(v);

			if (clickCount == 7) {

				clickCount = 0;

				// Firebase Analytics
				Bundle button = new Bundle();
				button.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
				button.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
				analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, button);
			}
		} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			sendIrdaCommand(v);
		}

	}

	/**
	 * Builds the state the click handlers read: the analytics instance, the flip button that
	 * advances the ViewFlipper with fade-in and fade-out animations, the keypad listeners, the
	 * irCodes table and the transmitter for this API level.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		this.rootView = inflater.inflate(R.layout.view_flipper, container, false);

		// Obtain the FirebaseAnalytics instance.
		this.analytics = FirebaseAnalytics.getInstance(getContext());
		clickCount = 0;

		this.flipButton = (Button) this.rootView.findViewById(R.id.view_flipper_button);
		this.viewFlipper = (ViewFlipper) this.rootView.findViewById(R.id.viewflipper);
		inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
		outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
		viewFlipper.setInAnimation(inAnimation);
		viewFlipper.setOutAnimation(outAnimation);
		flipButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				viewFlipper.showNext();
			}
		});

		// This feature check is kept on API 19+; below API 19 it is replaced further down by
		// whether the irda service exists.
		this.hasIrBlaster = getActivity().getApplicationContext().getPackageManager()
				.hasSystemFeature("android.hardware.consumerir");

		((Button) this.rootView.findViewById(R.id.mute)).setOnClickListener(this);
		((Button) this.rootView.findViewById(R.id.powerOnOff)).setOnClickListener(this);
		((Button) this.rootView.findViewById(R.id.buttonAV)).setOnClickListener(this);
		((Button) this.rootView.findViewById(R.id.button0)).setOnClickListener(this);
		((Button) this.rootView.findViewById(R.id.button1)).setOnClickListener(this);
		((Button) this.rootView.findViewById(R.id.button2)).setOnClickListener(this);
		((Button) this.rootView.findViewById(R.id.button3)).setOnClickListener(this);
		((Button) this.rootView.findViewById(R.id.button4)).setOnClickListener(this);
		((Button) this.rootView.findViewById(R.id.button5)).setOnClickListener(this);
		((Button) this.rootView.findViewById(R.id.button6)).setOnClickListener(this);
		((Button) this.rootView.findViewById(R.id.button7)).setOnClickListener(this);
		((Button) this.rootView.findViewById(R.id.button8)).setOnClickListener(this);
		((Button) this.rootView.findViewById(R.id.button9)).setOnClickListener(this);
		((Button) this.rootView.findViewById(R.id.index)).setOnClickListener(this);
		((Button) this.rootView.findViewById(R.id.Ch_list)).setOnClickListener(this);
		((Button) this.rootView.findViewById(R.id.Ok_Up)).setOnClickListener(this);
		((Button) this.rootView.findViewById(R.id.volume_UP)).setOnClickListener(this);
		((Button) this.rootView.findViewById(R.id.channel_UP)).setOnClickListener(this);
		((Button) this.rootView.findViewById(R.id.Ok_left)).setOnClickListener(this);
		((Button) this.rootView.findViewById(R.id.Ok)).setOnClickListener(this);
		((Button) this.rootView.findViewById(R.id.Ok_right)).setOnClickListener(this);
		((Button) this.rootView.findViewById(R.id.volume_DOWN)).setOnClickListener(this);
		((Button) this.rootView.findViewById(R.id.channel_DOWN)).setOnClickListener(this);
		((Button) this.rootView.findViewById(R.id.OK_Down)).setOnClickListener(this);
		((Button) this.rootView.findViewById(R.id.menu_full)).setOnClickListener(this);
		((Button) this.rootView.findViewById(R.id.red)).setOnClickListener(this);
		((Button) this.rootView.findViewById(R.id.green)).setOnClickListener(this);
		((Button) this.rootView.findViewById(R.id.blue)).setOnClickListener(this);
		((Button) this.rootView.findViewById(R.id.yellow)).setOnClickListener(this);

		// Each code is converted once, at view creation, so the Build checks inside
		// buildPulseString apply to the running device and are not repeated per click.
		this.irCodes = new SparseArray<String>();

		this.irCodes.put(R.id.powerOnOff, this.buildPulseString(
				"0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 09b7"));
		this.irCodes.put(R.id.mute, this.buildPulseString(
				"0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 09b7"));
		this.irCodes.put(R.id.buttonAV, this.buildPulseString(
				"0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 09b7"));
		this.irCodes.put(R.id.button1, this.buildPulseString(
				"0000 0073 000D 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 09b7"));
		this.irCodes.put(R.id.button2, this.buildPulseString(
				"0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 09b7"));
		this.irCodes.put(R.id.button3, this.buildPulseString(
				"0000 0073 000D 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 09b7"));
		this.irCodes.put(R.id.button4, this.buildPulseString(
				"0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 09b7"));
		this.irCodes.put(R.id.button5, this.buildPulseString(
				"0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 09b7"));
		this.irCodes.put(R.id.button6, this.buildPulseString(
				"0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 09b7"));
		this.irCodes.put(R.id.button7, this.buildPulseString(
				"0000 0073 000D 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 09b7"));
		this.irCodes.put(R.id.button8, this.buildPulseString(
				"0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 09b7"));
		this.irCodes.put(R.id.button9, this.buildPulseString(
				"0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 09b7"));
		this.irCodes.put(R.id.button0, this.buildPulseString(
				"0000 0073 000D 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 09b7"));
		this.irCodes.put(R.id.index, this.buildPulseString(
				"0000 0073 000D 0000 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 09B7"));
		this.irCodes.put(R.id.Ch_list, this.buildPulseString(
				"0000 0073 000D 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 09B7"));
		this.irCodes.put(R.id.volume_UP, this.buildPulseString(
				"0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 09B7"));
		this.irCodes.put(R.id.volume_DOWN, this.buildPulseString(
				"0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 09B7"));
		this.irCodes.put(R.id.channel_UP, this.buildPulseString(
				"0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 09B7"));
		this.irCodes.put(R.id.channel_DOWN, this.buildPulseString(
				"0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 09B7"));
		this.irCodes.put(R.id.menu_full, this.buildPulseString(
				"0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 09b7"));
		this.irCodes.put(R.id.Ok, this.buildPulseString(
				"0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 09B7"));
		this.irCodes.put(R.id.Ok_left, this.buildPulseString(
				"0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 09b7"));
		this.irCodes.put(R.id.Ok_right, this.buildPulseString(
				"0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 09b7"));
		this.irCodes.put(R.id.Ok_Up, this.buildPulseString(
				"0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 09b7"));
		this.irCodes.put(R.id.OK_Down, this.buildPulseString(
				"0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 09B7"));
		this.irCodes.put(R.id.red, this.buildPulseString(
				"0000 0073 000C 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 09B7"));
		this.irCodes.put(R.id.green, this.buildPulseString(
				"0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0040 09B7"));
		this.irCodes.put(R.id.blue, this.buildPulseString(
				"0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 09B7"));
		this.irCodes.put(R.id.yellow, this.buildPulseString(
				"0000 0073 000B 0000 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0020 09B7"));

		// Below API 19, initIrda runs only when the irda service is present; on API 19+,
		// initConsumerIr runs regardless and transmitIr does the feature check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			initConsumerIr();
		} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			this.hasIrBlaster = getActivity().getSystemService("irda") != null;
			if (hasIrBlaster) {
				initIrda();
			}
		}

		return this.rootView;
	}

	/**
	 * Adds nothing beyond the superclass; resuming does not rebuild irCodes or the transmitter,
	 * which stay as onCreateView left them.
	 */
	@Override
	public void onResume() {
		super.onResume();
	}

}
