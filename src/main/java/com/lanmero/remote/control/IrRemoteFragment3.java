/*
 * Builds a TV remote screen: it inflates a view flipper of buttons, fills a map from each button's
 * view id to an IR pattern string converted from a Pronto hex code, and sends that pattern when
 * the button is clicked. On API 19 and up a click parses the string into a carrier frequency and
 * an int array for ConsumerIrManager. Below API 19 the same string goes through a "write_irsend"
 * method on the "irda" system service, found by reflection. onCreateView must run first, because
 * it sets patternsById, hasIrEmitter and the sender objects that the click handlers read.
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

public class IrRemoteFragment3 extends Fragment implements View.OnClickListener {

	/**
	 * Fetched only by initConsumerIr, which onCreateView calls on API 19 and up; transmitPattern
	 * uses it without a null check.
	 */
	ConsumerIrManager consumerIrManager;
	/**
	 * Set only by initIrda, below API 19, and only when hasIrEmitter is true; it is the receiver
	 * of the reflective irsendMethod call.
	 */
	Object irdaService;
	Method irsendMethod;
	Button flipButton;
	/**
	 * Maps a button view id to "frequency,value,value,...," as returned by toPatternString; filled
	 * once in onCreateView, and a click on any id without an entry sends nothing.
	 */
	SparseArray<String> patternsById;
	View rootView;
	/**
	 * Boxed flag set in onCreateView before any click listener is registered; the send methods
	 * unbox it, so they depend on that order.
	 */
	Boolean hasIrEmitter;
	FirebaseAnalytics analytics;
	/**
	 * Counts remote button clicks on both send paths; on API 19 and up it is reset to 0 each time
	 * it reaches 7.
	 */
	int clickCount;
	ViewFlipper viewFlipper;
	Animation fadeInAnimation;
	Animation fadeOutAnimation;

	@TargetApi(Build.VERSION_CODES.M)
	private void transmitPattern(View v) {
		// A view id with no stored pattern yields null, and then nothing is transmitted.
		String rawPattern = patternsById.get(v.getId());
		if (null != rawPattern && hasIrEmitter) {
			// String.split drops trailing empty strings, so the trailing comma from
			// toPatternString adds no element. For "41451,416,832," this gives three parts: the
			// first is the frequency and the other two fill intPattern, which is one shorter than
			// the array.
			String[] pattern = rawPattern.split(",");
			int[] intPattern = new int[pattern.length - 1];
			for (int i = 0; i < intPattern.length; i++) {
				// On API 19 before 4.4.3 these values are carrier periods, not microseconds,
				// because of the conversion branch in toPatternString; a non-numeric entry throws
				// NumberFormatException, which is not caught here.
				intPattern[i] = Integer.parseInt(pattern[i + 1]);
				Log.d("PATTERN", pattern[i + 1]);
			}
			try {
				// The first part is passed as the carrier frequency; an IllegalArgumentException
				// from transmit is caught and printed, so a rejected pattern does not end the
				// click handler with an exception.
				consumerIrManager.transmit(Integer.parseInt(pattern[0]),
						intPattern);
				Log.d("FREQ", pattern[0]);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		} else if (!hasIrEmitter) {
		}
	}

	private void sendThroughIrda(View v) {
		String rawPattern = patternsById.get(v.getId());
		// Sends only when a pattern exists, the device reported an emitter and initIrda found the
		// method; the whole converted string, frequency first and trailing comma included, is
		// passed as the single argument.
		if (null != rawPattern && hasIrEmitter && null != irsendMethod) {
			try {
				// irsendMethod stays null when initIrda did not find the method, and then nothing
				// is sent.
				irsendMethod.invoke(irdaService, rawPattern);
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

	// Converts a Pronto hex code into "frequency,duration,duration,..."
	protected String toPatternString(String string) {
		// Words are split on single spaces; the ArrayList copy is needed because the list from
		// Arrays.asList is fixed-size and would reject the remove calls below.
		List<String> buffer = new ArrayList<String>(Arrays.asList(string.split(" ")));
		// The first word is discarded without being parsed.
		buffer.remove(0);
		// The second word is parsed as hex and later turns into the frequency; for "0064" address
		// is 100.
		int address = Integer.parseInt(buffer.remove(0), 16);
		// The third and fourth words are dropped unread, so every remaining word is converted as a
		// duration whatever those counts said.
		buffer.remove(0);
		buffer.remove(0);

		// Each remaining word is replaced in place by a decimal string; a word that is not valid
		// hex throws NumberFormatException out of this method.
		for (int i = 0; i < buffer.size(); i++) {
			// RELEASE is compared as text in lexicographic order, so "4.4.2" sorts before "4.4.3".
			// Non-HTC devices below API 19 get the same plain hex-to-decimal conversion as this
			// branch through the else-if.
			if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
				// On API 19 before 4.4.3 on non-HTC devices the words are only converted from hex
				// to decimal, so durations stay in carrier periods rather than microseconds.
				buffer.set(i, Integer.toString(Integer.parseInt(buffer.get(i), 16)));
			} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT
					&& !Build.MANUFACTURER.equalsIgnoreCase("HTC"))
				buffer.set(i, Integer.toString(Integer.parseInt(buffer.get(i), 16)));
			else{
				// Reached on API 19 from 4.4.3 on, on any HTC device, and on every API above 19:
				// each value is multiplied by 26, so "0010" (16) becomes "416".
				buffer.set(i, Integer.toString(Integer.parseInt(buffer.get(i), 16) * 26));
			}
		}

		// The frequency is put at index 0 and the int cast truncates: address 100 gives 1000000 /
		// 24.1246, about 41451.5, stored as "41451". With address 0 the double division yields
		// Infinity and the cast gives Integer.MAX_VALUE.
		buffer.add(0, Integer.toString((int) (1000000 / (.241246 * address))));
		String send = "";
		// A comma follows every element, the last one included; words "0000 0064 0000 0001 0010
		// 0020" on the multiply branch end as "41451,416,832,".
		for (String each : buffer) {
			send += each + ",";
		}

		return send;
	}

	@TargetApi(Build.VERSION_CODES.M)
	public void initConsumerIr() {
		// Needs an attached activity; onCreateView calls it on API 19 and up whether or not the
		// device reported the IR feature.
		consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(
				Context.CONSUMER_IR_SERVICE);
	}

	public void initIrda() {
		// The service can be null, and getClass would then throw; onCreateView avoids this by
		// calling initIrda only when hasIrEmitter is true, which below API 19 means this same
		// service lookup was non-null.
		irdaService = getActivity().getSystemService("irda");
		Class irdaClass = irdaService.getClass();
		Class paramTypes[] = new Class[1];
		paramTypes[0] = String.class;
		try {
			// Looks up a public method named write_irsend that takes one String; if it is absent
			// the exception is printed and irsendMethod stays null, which sendThroughIrda checks.
			irsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onClick(View v) {
		// Incremented before the API check, so clicks on either send path are counted.
		clickCount++;
		// Chooses the sender by API level, matching the object onCreateView initialised for the
		// same level.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			transmitPattern(v);
			// On the API 19 path every seventh click logs one analytics event, with a fixed group
			// id and an item id made from the activity's local class name plus "_RC", then starts
			// the count again.
			if (clickCount == 7) {
				clickCount = 0;
				Bundle bundle = new Bundle();
				bundle.putString(FirebaseAnalytics.Param.GROUP_ID,
						"Remote_Button_Clicks");
				bundle.putString(FirebaseAnalytics.Param.ITEM_ID, this
						.getActivity().getLocalClassName()
						+ "_RC");
				analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
			}

		} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			// Pre-API 19 path; no analytics event is logged here.
			sendThroughIrda(v);

		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without attaching, since the fragment manager adds the returned view to the
		// container.
		rootView = inflater.inflate(R.layout.view_flipper, container, false);
		analytics = FirebaseAnalytics.getInstance(getContext());
		clickCount = 0;
		flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
		viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
		fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
				android.R.anim.fade_in);
		fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
				android.R.anim.fade_out);
		viewFlipper.setInAnimation(fadeInAnimation);
		viewFlipper.setOutAnimation(fadeOutAnimation);
		// The flip button has its own listener and no pattern entry; it only advances the flipper,
		// with the fade animations set above.
		flipButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				viewFlipper.showNext();
			}
		});

		// On API 19 and up the flag comes from the package manager's consumer IR feature; below
		// that it is true when the "irda" system service exists.
		hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? this.getActivity().getApplicationContext()
				.getPackageManager()
				.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : this.getActivity().getSystemService("irda") != null;
		// button click listeners
		Button mute_button = (Button) rootView.findViewById(R.id.mute);
		// Every remote button shares this fragment as its listener, so onClick tells them apart
		// only by view id through patternsById.
		mute_button.setOnClickListener(this);

		Button button16 = (Button) rootView.findViewById(R.id.powerOnOff);
		button16.setOnClickListener(this);

		Button button17 = (Button) rootView.findViewById(R.id.buttonAV);
		button17.setOnClickListener(this);
		Button button18 = (Button) rootView.findViewById(R.id.button0);
		button18.setOnClickListener(this);
		Button button19 = (Button) rootView.findViewById(R.id.button1);
		button19.setOnClickListener(this);
		Button button20 = (Button) rootView.findViewById(R.id.button2);
		button20.setOnClickListener(this);
		Button button21 = (Button) rootView.findViewById(R.id.button3);
		button21.setOnClickListener(this);
		Button button22 = (Button) rootView.findViewById(R.id.button4);
		button22.setOnClickListener(this);
		Button button23 = (Button) rootView.findViewById(R.id.button5);
		button23.setOnClickListener(this);
		Button button24 = (Button) rootView.findViewById(R.id.button6);
		button24.setOnClickListener(this);
		Button button25 = (Button) rootView.findViewById(R.id.button7);
		button25.setOnClickListener(this);
		Button button26 = (Button) rootView.findViewById(R.id.button8);
		button26.setOnClickListener(this);
		Button button27 = (Button) rootView.findViewById(R.id.button9);
		button27.setOnClickListener(this);
		Button button28 = (Button) rootView.findViewById(R.id.index);
		button28.setOnClickListener(this);
		Button button29 = (Button) rootView.findViewById(R.id.Ch_list);
		button29.setOnClickListener(this);
		Button button30 = (Button) rootView.findViewById(R.id.Ok_Up);
		button30.setOnClickListener(this);

		Button button05 = (Button) rootView.findViewById(R.id.volume_UP);
		button05.setOnClickListener(this);

		Button button07 = (Button) rootView.findViewById(R.id.channel_UP);
		button07.setOnClickListener(this);

		Button button31 = (Button) rootView.findViewById(R.id.Ok_left);
		button31.setOnClickListener(this);

		Button button14 = (Button) rootView.findViewById(R.id.Ok);
		button14.setOnClickListener(this);

		Button button32 = (Button) rootView.findViewById(R.id.Ok_right);
		button32.setOnClickListener(this);

		Button button04 = (Button) rootView.findViewById(R.id.volume_DOWN);
		button04.setOnClickListener(this);

		Button button06 = (Button) rootView.findViewById(R.id.channel_DOWN);
		button06.setOnClickListener(this);

		Button button33 = (Button) rootView.findViewById(R.id.OK_Down);
		button33.setOnClickListener(this);

		Button button34 = (Button) rootView.findViewById(R.id.menu_full);
		button34.setOnClickListener(this);

		Button button35 = (Button) rootView.findViewById(R.id.red);
		button35.setOnClickListener(this);

		Button button36 = (Button) rootView.findViewById(R.id.green);
		button36.setOnClickListener(this);

		Button button37 = (Button) rootView.findViewById(R.id.blue);
		button37.setOnClickListener(this);

		Button button38 = (Button) rootView.findViewById(R.id.yellow);
		button38.setOnClickListener(this);
		// Every pattern is converted once, here, using the current device's build values, so the
		// stored strings differ by device; a bad hex word in any code would make view creation
		// throw.
		patternsById = new SparseArray<String>();
		patternsById
				.put(R.id.powerOnOff,
						toPatternString("0000 006D 0000 0024 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 04D8"));
		patternsById
				.put(R.id.mute,
						toPatternString("0000 006D 0000 0024 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 04D8"));
		patternsById
				.put(R.id.buttonAV,
						toPatternString("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4D"));
		patternsById
				.put(R.id.button1,
						toPatternString("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
		patternsById
				.put(R.id.button2,
						toPatternString("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0156 0055 0015 0E4E"));
		patternsById
				.put(R.id.button3,
						toPatternString("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E4D"));
		patternsById
				.put(R.id.button4,
						toPatternString("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
		patternsById
				.put(R.id.button5,
						toPatternString("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
		patternsById
				.put(R.id.button6,
						toPatternString("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FC 0156 0055 0015 0E4E"));
		patternsById
				.put(R.id.button7,
						toPatternString("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FC 0156 0055 0015 0E4E"));
		patternsById
				.put(R.id.button8,
						toPatternString("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
		patternsById
				.put(R.id.button9,
						toPatternString("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
		patternsById
				.put(R.id.button0,
						toPatternString("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
		patternsById
				.put(R.id.index,
						toPatternString("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
		patternsById
				.put(R.id.Ch_list,
						toPatternString("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FC 0156 0055 0015 0E4D"));
		patternsById
				.put(R.id.channel_UP,
						toPatternString("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4D"));
		patternsById
				.put(R.id.channel_DOWN,
						toPatternString("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
		patternsById
				.put(R.id.menu_full,
						toPatternString("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
		patternsById
				.put(R.id.Ok,
						toPatternString("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4D"));
		patternsById
				.put(R.id.Ok_left,
						toPatternString("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0156 0055 0015 0E4E"));
		patternsById
				.put(R.id.Ok_right,
						toPatternString("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
		patternsById
				.put(R.id.Ok_Up,
						toPatternString("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E4D"));
		patternsById
				.put(R.id.OK_Down,
						toPatternString("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
		patternsById
				.put(R.id.red,
						toPatternString("0000 006D 0000 0024 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 04D8"));
		patternsById
				.put(R.id.green,
						toPatternString("0000 006D 0000 0024 0157 00AB 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FD 0157 0055 0015 04D8"));
		patternsById
				.put(R.id.blue,
						toPatternString("0000 006D 0000 0024 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 04D8"));
		patternsById
				.put(R.id.yellow,
						toPatternString("0000 006D 0000 0024 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 04D8"));

		// Runs after hasIrEmitter is set, because the pre-API 19 branch needs it to decide whether
		// initIrda can safely query the service.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			initConsumerIr();
		} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			// Below API 19 without the irda service, initIrda is skipped and sendThroughIrda returns
			// early, so irdaService is never used.
			if (hasIrEmitter) {
				initIrda();
			}
		}
		// The fragment keeps the same view in rootView as well as returning it.
		return rootView;
	}

	@Override
	public void onResume() {

		// Only defers to the base class; nothing is re-initialised when the fragment resumes.
		super.onResume();


	}
}
