/*
 * Shows a two-page flipper of remote-control buttons and sends an infrared code for each button
 * press. onCreateView converts each button's Pronto-style hex string with buildPattern into a
 * comma-separated "frequency,duration,..." string and stores it in patterns, keyed by the button's
 * view id. It then checks for an emitter and prepares one of two senders: ConsumerIrManager on
 * KitKat and later, or a write_irsend method found by reflection on an "irda" system service below
 * KitKat. onClick routes each press to transmitIr or sendViaIrda by API level, and both look up
 * the pattern by the clicked view's id. On KitKat and later, every seventh press also logs an
 * analytics event.
 */
package com.lanmero.remote.control;

import android.annotation.TargetApi;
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

public class IrRemoteFragment9 extends Fragment implements
		View.OnClickListener {
	Button flipButton;
	ViewFlipper viewFlipper;
	Animation fadeInAnimation;
	Animation fadeOutAnimation;
	/**
	 * Presses since the last analytics event; reset to 0 only in the KitKat-and-later branch of
	 * onClick.
	 */
	int clickCount;
	FirebaseAnalytics mFirebaseAnalytics;

	View rootView;

	/**
	 * Service object from getSystemService("irda") and its write_irsend method; only initIrda sets
	 * them, so both stay null on KitKat and later.
	 */
	Object irdaService;
	Method irdaWriteMethod;
	/**
	 * Maps a button's view id to its built pattern string; a button without an entry sends
	 * nothing.
	 */
	SparseArray<String> patterns;
	/**
	 * Set only by initConsumerIr, which runs on KitKat and later.
	 */
	ConsumerIrManager mCIR;
	/**
	 * Boxed flag assigned in onCreateView before any IR button listener is registered, then
	 * unboxed in transmitIr and sendViaIrda.
	 */
	Boolean irEmitterPresent;

	/**
	 * Splits the stored pattern at commas and sends element 0 as the carrier frequency and the
	 * rest as the duration array. Example: "38028,546,1638," splits into three tokens because
	 * String.split drops the trailing empty token, giving frequency 38028 and array {546, 1638}.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	private void transmitIr(View v) {
		String pattern = patterns.get(v.getId());
		if (pattern != null && irEmitterPresent) {
			String[] parsedPattern = pattern.split(",");
			// Length minus one because the first token is the frequency, not a duration.
			int[] newArray = new int[parsedPattern.length - 1];
			for (int i = 0; i < newArray.length; i++) {
				newArray[i] = Integer.parseInt(parsedPattern[i + 1]);
				Log.d("PATTERN", parsedPattern[i + 1]);
			}
			// An IllegalArgumentException from transmit is only printed, so the press has no other
			// effect.
			try {
				mCIR.transmit(Integer.parseInt(parsedPattern[0]), newArray);
				Log.d("FREQ", parsedPattern[0]);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		} else if (!irEmitterPresent) {
		}
	}

	/**
	 * Passes the whole stored string, frequency first and trailing comma included, to write_irsend
	 * on the irda service by reflection. Each of the three reflection exceptions is only printed,
	 * and a null irdaWriteMethod skips the call entirely.
	 */
	private void sendViaIrda(View v) {
		String pattern = patterns.get(v.getId());
		if (pattern != null && irEmitterPresent && irdaWriteMethod != null) {
			try {
				irdaWriteMethod.invoke(irdaService, pattern);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		} else if (!irEmitterPresent) {
		}
	}

	// Converts a Pronto hex code into a "frequency,duration,duration,..." string
	protected String buildPattern(String irpro) {
		// Splits on single spaces, so the input must have exactly one space between hex words. The
		// first four words are header: the frequency word is read and the rest are dropped. The
		// two pair counts are not used, and every remaining word is converted.
		List<String> items = new ArrayList<String>(Arrays.asList(irpro
				.split(" ")));
		items.remove(0); // 0000
		// The second word is the frequency code in hex, for example 006D is 109. It is held as a
		// double for the division below.
		double freq = Integer.parseInt(items.remove(0), 16);
		items.remove(0); // seq1 number of pairs
		items.remove(0); // seq2 number of pairs
		for (int i = 0; i < items.size(); i++) {
			// On API 19 before 4.4.3, on non-HTC devices, durations stay in carrier cycles. They
			// are only converted from hex to decimal.
			if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
				// RELEASE is compared as a string, so "4.4.2" and "4.4" both sort before "4.4.3".
				items.set(i, Integer.toString(Integer.parseInt(items.get(i), 16)));
			} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
				items.set(i, Integer.toString(Integer.parseInt(items.get(i), 16)));
			} else {
				// HTC devices and KitKat 4.4.3 or later get each count multiplied by 26; for
				// example 0x15 = 21 becomes 546 and 0x3F = 63 becomes 1638. The factor is fixed
				// and does not depend on the parsed frequency.
				items.set(i, Integer.toString(Integer.parseInt(items.get(i), 16) * 26));
			}
		}
		// Turns the frequency code into hertz: 1000000 / (109 * 0.241246) is about 38028.4, which
		// truncates to 38028. A code of zero would give Infinity, and the int cast turns that into
		// Integer.MAX_VALUE.
		freq = (int) (1000000 / (freq * 0.241246));
		// The frequency goes back to the front so the result reads frequency first, then
		// durations.
		items.add(0, Integer.toString((int) freq));
		// A comma follows every item, which leaves a trailing comma; transmitIr's split ignores
		// it, while sendViaIrda passes it on unchanged.
		String out = "";
		for (String item : items) {
			out += item + ",";
		}

		return out;
	}

	/**
	 * Looks up the consumer IR service by its string name. onCreateView calls this on KitKat and
	 * later whether or not an emitter was found.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	public void initConsumerIr() {
		mCIR = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");
	}

	/**
	 * Fetches the irda service and looks up its public write_irsend(String) method. onCreateView
	 * calls this only below KitKat and only when irEmitterPresent is true.
	 */
	public void initIrda() {
		irdaService = getActivity().getSystemService("irda");
		Class<?> irdaClass = irdaService.getClass();
		Class<?>[] irdaArgs = { String.class };
		try {
			// If the method is missing, irdaWriteMethod stays null and sendViaIrda sends nothing.
			irdaWriteMethod = irdaClass.getMethod("write_irsend", irdaArgs);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Counts every press on any API level, then picks the sender by API level.
	 */
	@Override
	public void onClick(View v) {
		clickCount++;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			transmitIr(v);
			// Presses 1 to 6 only transmit, and press 7 transmits, logs a JOIN_GROUP event tagged
			// with the activity's class name plus "_RC", and restarts the count. Below KitKat the
			// count is never reset.
			if (clickCount == 7){
				clickCount = 0;
				Bundle bundle = new Bundle();
				bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
				bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
				mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
			}
		} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			sendViaIrda(v);
		}

	}

	/**
	 * Sets up everything the click handlers rely on, in this order: analytics, the flipper and its
	 * fades, irEmitterPresent, the listeners, the pattern map and finally the IR sender.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.view_flipper, container, false);
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
		clickCount = 0;
		flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);

		viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
		fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
				android.R.anim.fade_in);
		fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
				android.R.anim.fade_out);
		viewFlipper.setInAnimation(fadeInAnimation);
		viewFlipper.setOutAnimation(fadeOutAnimation);

		// The flip button only moves to the next flipper page and does not go through onClick, so
		// it neither counts nor transmits.
		flipButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				viewFlipper.showNext();
			}
		});


		// True when the device reports the consumer IR feature, or, below KitKat, when an "irda"
		// system service exists.
		irEmitterPresent = getActivity().getApplicationContext().getPackageManager()
				.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)
				|| (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null);

		((Button) rootView.findViewById(R.id.mute)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.powerOnOff))
				.setOnClickListener(this);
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

		// Keyed by view id so the click handlers can look up the clicked button directly. The
		// registered red, green, blue and yellow buttons get no entry, so their presses send
		// nothing but still add to clickCount.
		patterns = new SparseArray<String>();
		patterns.put(
				R.id.powerOnOff,
				buildPattern(
						"0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0016 05F9"));
		patterns.put(
				R.id.mute,
				buildPattern(
						"0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0055 0016 05FB"));
		patterns.put(
				R.id.buttonAV,
				buildPattern(
						"0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0016 05F9"));

		patterns.put(
				R.id.button1,
				buildPattern(
						"0000 006D 0022 0002 0155 00AC 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F9 0155 0055 0016 0E44"));
		patterns.put(
				R.id.button2,
				buildPattern(
						"0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F6 0155 0055 0015 0E42"));
		patterns.put(
				R.id.button3,
				buildPattern(
						"0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0155 0055 0016 05F7"));
		patterns.put(
				R.id.button4,
				buildPattern(
						"0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0016 05F8"));
		patterns.put(
				R.id.button5,
				buildPattern(
						"0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0016 05F9"));
		patterns.put(
				R.id.button6,
				buildPattern(
						"0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F6 0155 0055 0016 05F6"));
		patterns.put(
				R.id.button7,
				buildPattern(
						"0000 006D 0022 0002 0156 00AB 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0016 05F7"));
		patterns.put(
				R.id.button8,
				buildPattern(
						"0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E44"));
		patterns.put(
				R.id.button9,
				buildPattern(
						"0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0016 05F9"));
		patterns.put(
				R.id.button0,
				buildPattern(
						"0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0016 05FA"));
		patterns.put(
				R.id.index,
				buildPattern(
						"0000 006D 0022 0002 0156 00AC 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0040 0016 0040 0016 0015 0015 0041 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0016 0016 0015 0015 0016 0015 0015 0016 05FA 0157 0055 0015 05FA"));
		patterns.put(
				R.id.Ch_list,
				buildPattern(
						"0000 006D 0022 0002 0156 00AD 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0040 0016 003F 0016 0040 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0040 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0040 0016 003F 0016 0015 0016 0040 0016 0015 0015 0041 0015 05FC 0156 0055 0016 05FC"));
		patterns.put(
				R.id.volume_UP,
				buildPattern(
						"0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0016 0E44"));
		patterns.put(
				R.id.volume_DOWN,
				buildPattern(
						"0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0016 0E45"));
		patterns.put(
				R.id.channel_UP,
				buildPattern(
						"0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0155 0055 0016 05F7"));
		patterns.put(
				R.id.channel_DOWN,
				buildPattern(
						"0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0016 05FA"));
		patterns.put(
				R.id.menu_full,
				buildPattern(
						"0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 05F9 0155 0055 0016 0E42"));
		patterns.put(
				R.id.Ok,
				buildPattern(
						"0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 003F 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 05FA 0156 0055 0016 05FA"));
		patterns.put(
				R.id.Ok_left,
				buildPattern(
						"0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F8 0156 0055 0016 05F8"));
		patterns.put(
				R.id.Ok_right,
				buildPattern(
						"0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0016 0015 0040 0015 05F8 0157 0055 0016 05F8"));
		patterns.put(
				R.id.Ok_Up,
				buildPattern(
						"0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 05FA 0156 0055 0016 0E46"));
		patterns.put(
				R.id.OK_Down,
				buildPattern(
						"0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F8 0156 0055 0016 05F8"));

		// On KitKat and later the ConsumerIrManager is fetched even without an emitter; transmitIr
		// then sends nothing because irEmitterPresent is false.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			initConsumerIr();
		} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && irEmitterPresent) {
			initIrda();
		}

		return rootView;
	}

	/**
	 * Only calls the superclass and adds no behavior.
	 */
	@Override
	public void onResume() {
		super.onResume();
	}
}
