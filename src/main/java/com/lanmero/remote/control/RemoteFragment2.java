/*
 * Sends infrared codes for remote-control buttons. When its view is created, it wires the buttons
 * to itself and turns each hard-coded Pronto hex code into a comma string of frequency then
 * durations, stored by button id. It then binds ConsumerIrManager on KitKat and later, or a
 * reflected "irda" service before that. A click looks up that string and either splits it into
 * numbers for ConsumerIrManager.transmit or passes it whole to the irda send method. Every seventh
 * click on KitKat and later logs an analytics event, and a separate button cycles the ViewFlipper
 * pages with fades.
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

public class RemoteFragment2 extends Fragment implements View.OnClickListener{

	View rootView;

	/**
	 * Set in onCreateView: on KitKat and later from the consumer IR system feature, earlier from
	 * whether an "irda" system service exists; both send paths do nothing while it is false.
	 */
	Boolean hasIrSupport;

	/**
	 * Maps button view ids to strings built by toPatternString; index, Ch_list and the four colour
	 * buttons have no entry, so clicking them sends nothing.
	 */
	SparseArray<String> patternsByButtonId;

	/**
	 * Bound only on KitKat and later, which are the only releases on which onClick calls
	 * transmitPattern.
	 */
	ConsumerIrManager consumerIrManager;

	/**
	 * Reflected service object and its write_irsend(String) method, looked up only before KitKat
	 * and only when IR support was detected.
	 */
	Object irdaService;
	Method irsendMethod;


	/* Animation Variables! */
	ViewFlipper viewFlipper;
	Button flipperButton;
	Animation fadeInAnimation;
	Animation fadeOutAnimation;
	/* Animation Variables! */

	FirebaseAnalytics analytics;
	/**
	 * Clicks counted since the view was created or since the last analytics event; it starts over
	 * after 7 on KitKat and later.
	 */
	int clickCount;

	@TargetApi(Build.VERSION_CODES.M)
	private void transmitPattern(View view) {
		// The stored string holds the frequency first, then the durations, each followed by a
		// comma; split drops the empty piece after the last comma, so the array has one more entry
		// than there are durations. For "1000,260,520," the split gives three pieces, and
		// transmitPattern receives 260 and 520.
		String pattern = patternsByButtonId.get(view.getId());
		if (pattern != null && hasIrSupport) {
			String[] splitPattern = pattern.split(",");
			int[] transmitPattern = new int[splitPattern.length - 1];
			for (int i = 0; i < transmitPattern.length; i++) {
				transmitPattern[i] = Integer.parseInt(splitPattern[i + 1]);
				Log.d("PATTERN", splitPattern[i + 1]);
			}
			// A pattern the IR service rejects only prints a stack trace, so the click does not
			// crash the fragment.
			try {
				consumerIrManager
						.transmit(Integer.parseInt(splitPattern[0]), transmitPattern);
				Log.d("FREQ", splitPattern[0]);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Before KitKat, the whole comma string, frequency included, is passed unchanged to
	 * write_irsend through reflection; each reflection failure is printed, and the click is
	 * otherwise ignored.
	 */
	private void sendIrdaCommand(View view) {
		String value = patternsByButtonId.get(view.getId());
		if (value != null && hasIrSupport && irsendMethod != null) {
			try {
				// If initIrda found no write_irsend method, irsendMethod is null and the check
				// above skips this call.
				irsendMethod.invoke(irdaService, value);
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
	 * Converts a Pronto hex code into the comma string both send paths read. The type word, the
	 * frequency word and two count words come off the front, each remaining hex word becomes a
	 * decimal duration, and a computed frequency goes back at the front. A code with fewer than
	 * four words makes remove(0) throw, and a non-hex word makes parseInt throw.
	 */
	protected String toPatternString(String pattern) {
		List<String> tokens = new ArrayList<String>(
				Arrays.asList(pattern.split(" ")));
		tokens.remove(0); // remove the pronto hex type
		// Kept as the raw hex value for now; it becomes the front entry only after the loop.
		int frequency = Integer.parseInt(tokens.remove(0), 16);
		tokens.remove(0); // remove number of burst pair sequence
		tokens.remove(0); // remove number of burst pair sequence

		// Each word is read as hex; for example "000A" becomes 10, or 260 where the scaled branch
		// applies. The release and manufacturer checks are repeated for every word, but they pick
		// the same branch throughout one call.
		for (int i = 0; i < tokens.size(); i++) {

			// KitKat before 4.4.3 takes the raw durations; later releases, and HTC devices, need
			// them scaled by 26
			if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT &&
					Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
				tokens.set(i, Integer.toString(Integer.parseInt(tokens.get(i), 16)));
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
					|| Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
				tokens.set(i, Integer.toString(Integer.parseInt(tokens.get(i), 16) * 26));
			} else {
				tokens.set(i, Integer.toString(Integer.parseInt(tokens.get(i), 16)));
			}

		}

		// The frequency word is multiplied by 0.241246, 1000000 is divided by the product, and the
		// cast truncates. For a word of 0x10 (16): 16 × 0.241246 = 3.859936, and 1000000 /
		// 3.859936 gives 259071 after truncation. A zero word gives an infinite double, which the
		// cast turns into Integer.MAX_VALUE.
		double factor = 1000000 / (frequency * 0.241246);
		frequency = (int) factor;
		tokens.add(0, Integer.toString(frequency));
		// Built by repeated concatenation, which leaves a comma after the last entry; the split in
		// transmitPattern discards the empty piece that follows it.
		String newpattern = "";
		for (String d : tokens) {
			newpattern += d + ",";
		}

		return newpattern;

	}

	/**
	 * Called from onCreateView on KitKat and later; it needs an attached activity, because
	 * getActivity() supplies the system service.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	public void initConsumerIr() {
		consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
	}

	/**
	 * Only called before KitKat when hasIrSupport is true, which on those releases means
	 * getSystemService("irda") returned non-null, so getClass is not reached with null. If no
	 * write_irsend(String) method exists, irsendMethod stays null and sendIrdaCommand does
	 * nothing.
	 */
	public void initIrda() {
		irdaService = getActivity().getSystemService("irda");
		Class irdaClass = irdaService.getClass();
		Class[] paramClasses = { String.class };
		try {
			irsendMethod = irdaClass.getMethod("write_irsend", paramClasses);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onClick(View v) {

		// Counted for every click on every release, including buttons that have no stored pattern.
		clickCount+=1;

		// Uses the same release split as onCreateView, so transmitPattern only runs where
		// consumerIrManager was bound.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			transmitPattern(v);

			// When the counter reaches 7 it starts over, so one event is logged per seven clicks;
			// on older releases nothing here resets the counter.
			if (clickCount == 7) {

				clickCount = 0;
				Bundle bundle = new Bundle();
				// The event carries the host activity's class name with "_RC" appended, under a
				// fixed group id.
				bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
				bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
				analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);

			}

		} else {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
				sendIrdaCommand(v);

			}

		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			 Bundle savedInstanceState) {

		// Every lookup below needs this layout to contain the flipper, its button and each button
		// id used; a missing id gives null, and the call on it then throws.
		rootView = inflater.inflate(R.layout.view_flipper, container, false);

		analytics = FirebaseAnalytics.getInstance(getContext());

		// Reset whenever the view is recreated, so a count in progress is lost.
		clickCount = 0;



		/* ViewFlipper Stuff */

		flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
		viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

		fadeInAnimation = AnimationUtils.loadAnimation(getContext()
				.getApplicationContext(), android.R.anim.fade_in);
		fadeOutAnimation = AnimationUtils.loadAnimation(getContext()
				.getApplicationContext(), android.R.anim.fade_out);
		viewFlipper.setInAnimation(fadeInAnimation);
		viewFlipper.setOutAnimation(fadeOutAnimation);


		// The flipper button has its own listener, so it neither sends IR nor adds to clickCount.
		flipperButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				viewFlipper.showNext();
			}

		});

		/* ViewFlipper Stuff */

		hasIrSupport = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager()
				.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)
				: getActivity().getSystemService("irda") != null

				;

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



		// Patterns are converted once here, so the release and manufacturer checks in
		// toPatternString run at view creation. Listeners are already set above, but no click can
		// arrive before this method returns the view.
		patternsByButtonId = new SparseArray<String>();

		// Each code below is converted and stored under one button's id; a put on an id already
		// present would replace its earlier value.
		String pattern = "0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0630";
		patternsByButtonId.put(R.id.powerOnOff, toPatternString(pattern));

		pattern = "0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630";
		patternsByButtonId.put(R.id.mute, toPatternString(pattern));

		pattern = "0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630";
		patternsByButtonId.put(R.id.buttonAV, toPatternString(pattern));

		pattern = "0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630";
		patternsByButtonId.put(R.id.button1, toPatternString(pattern));

		pattern = "0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630";
		patternsByButtonId.put(R.id.button2, toPatternString(pattern));

		pattern = "0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630";
		patternsByButtonId.put(R.id.button3, toPatternString(pattern));

		pattern = "0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630";
		patternsByButtonId.put(R.id.button4, toPatternString(pattern));

		pattern = "0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630";
		patternsByButtonId.put(R.id.button5, toPatternString(pattern));

		pattern = "0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630";
		patternsByButtonId.put(R.id.button6, toPatternString(pattern));

		pattern = "0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630";
		patternsByButtonId.put(R.id.button7, toPatternString(pattern));

		pattern = "0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630";
		patternsByButtonId.put(R.id.button8, toPatternString(pattern));

		pattern = "0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630";
		patternsByButtonId.put(R.id.button9, toPatternString(pattern));

		pattern = "0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0630";
		patternsByButtonId.put(R.id.button0, toPatternString(pattern));

		pattern = "0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0630";
		patternsByButtonId.put(R.id.volume_UP, toPatternString(pattern));

		pattern = "0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0630";
		patternsByButtonId.put(R.id.volume_DOWN, toPatternString(pattern));

		pattern = "0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0630";
		patternsByButtonId.put(R.id.channel_UP, toPatternString(pattern));

		pattern = "0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0630";
		patternsByButtonId.put(R.id.channel_DOWN, toPatternString(pattern));

		pattern = "0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0630";
		patternsByButtonId.put(R.id.menu_full, toPatternString(pattern));

		pattern = "0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0630";
		patternsByButtonId.put(R.id.Ok, toPatternString(pattern));

		pattern = "0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0630";
		patternsByButtonId.put(R.id.Ok_left, toPatternString(pattern));

		pattern = "0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0630";
		patternsByButtonId.put(R.id.Ok_right, toPatternString(pattern));

		pattern = "0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0630";
		patternsByButtonId.put(R.id.Ok_Up, toPatternString(pattern));

		pattern = "0000 006D 0000 0022 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0630";
		patternsByButtonId.put(R.id.OK_Down, toPatternString(pattern));

		// On KitKat and later the manager is bound whether or not the IR feature exists, since
		// transmitPattern checks hasIrSupport itself; before KitKat the irda lookup happens only
		// when the service was found.
		int currentVersion = Build.VERSION.SDK_INT;
		if (currentVersion >= Build.VERSION_CODES.KITKAT) {
			initConsumerIr();
		} else if (currentVersion < Build.VERSION_CODES.KITKAT && hasIrSupport) {
			initIrda();
		}

		// The returned view already has every listener and pattern in place.
		return rootView;
	}

	/**
	 * Only defers to the base class; no IR state or counter is refreshed on resume.
	 */
	@Override
	public void onResume() {
		super.onResume();

	}


}
