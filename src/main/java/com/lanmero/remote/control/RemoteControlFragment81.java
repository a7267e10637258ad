/*
 * Shows a remote-control button layout inside a ViewFlipper and sends an infrared code when one of
 * its buttons is clicked. onCreateView builds everything first: it registers this fragment as the
 * click listener on each button, converts hex code strings into comma-separated pulse strings
 * keyed by button id, and prepares the IR sender for the running API level. onClick then looks up
 * the clicked view's id. On API 19 and up it transmits through ConsumerIrManager; below 19 it
 * passes the string to a method found by reflection on the "irda" system service. On the API 19+
 * path, every seventh click also logs an analytics event.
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

public class RemoteControlFragment81 extends Fragment implements View.OnClickListener {

	/**
	 * Object returned by getSystemService("irda"); it is the receiver for writeIrsendMethod.
	 */
	Object irService;

	/**
	 * Stays null until initIrda finds write_irsend, and sendIrdaCommand checks for that.
	 */
	Method writeIrsendMethod;
	/**
	 * Keyed by button view id; every value comes from toPulseString.
	 */
	SparseArray<String> patterns;
	/**
	 * Set only on API 19+, by initConsumerIr.
	 */
	ConsumerIrManager consumerIrManager;
	/**
	 * Boxed. onCreateView sets it from FEATURE_CONSUMER_IR on API 19+, or from whether the irda
	 * service exists below 19.
	 */
	Boolean hasIrEmitter;

	View rootView;

	Button flipperButton;
	ViewFlipper viewFlipper;
	Animation fadeInAnimation;
	Animation fadeOutAnimation;

	/**
	 * Clicks since the last analytics event; onCreateView resets it to zero.
	 */
	int clickCount;
	/**
	 * Treats token 0 of the pulse string as the carrier frequency and the remaining tokens as
	 * durations. Nothing is sent when the view has no pattern or no emitter was found.
	 * hasIrEmitter is unboxed here, so onCreateView must have set it first.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	private void sendIrPattern(View v) {
		String pattern = patterns.get(v.getId());
		int i;

		if (pattern != null && hasIrEmitter) {

			// convert string pulses to int
			String[] stringPulses = pattern.split(",");
			// One slot fewer than the split tokens because index 0 holds the frequency;
			// "40244,2496,624," splits into three tokens and gives two durations.
			int[] pulses = new int[stringPulses.length - 1];

			for (i = 0; i < pulses.length; i++) {
				// Offset by one to step past the frequency token.
				pulses[i] = Integer.parseInt(stringPulses[i + 1]);
				Log.d("PATTERN", stringPulses[i + 1]);
			}

			// send it
			try {
				// The same frequency and durations are transmitted twice, back to back.
				// NumberFormatException from the frequency parse is a subclass of
				// IllegalArgumentException, so it also lands in the catch below.
				consumerIrManager.transmit(Integer.parseInt(stringPulses[0]), pulses);
				consumerIrManager.transmit(Integer.parseInt(stringPulses[0]), pulses);

				Log.d("FREQ", stringPulses[0]);

				
			} catch (IllegalArgumentException e) {
				// The failure is only printed; the click has no other effect.
				e.printStackTrace();
			}
		}
	}

	/**
	 * Pre-API-19 path. It needs initIrda to have run, which onCreateView does only below API 19
	 * and only when the irda service exists.
	 */
	private void sendIrdaCommand(View v) {
		String pattern = patterns.get(v.getId());

		if (pattern != null && hasIrEmitter && writeIrsendMethod != null) {
			try {
				// The raw pattern string from the map is handed unchanged to the reflected method.
				// If initIrda found no method, writeIrsendMethod is null and the check above skips
				// this call.
				writeIrsendMethod.invoke(irService, pattern);
			} catch (IllegalArgumentException e) {
				// Each reflection failure is printed and swallowed, so a failed send leaves the
				// screen unchanged.
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Converts a space-separated hex code into "frequency,duration,duration,...," with a trailing
	 * comma. Token 0 is dropped and token 1 sets the frequency. Tokens 2 and 3 are dropped
	 * whatever their value, so button1's 005b is ignored. Every remaining token becomes a decimal
	 * duration.
	 */
	protected String toPulseString(String irpattern) {
		String pulse = "";
		// Copied into an ArrayList because the list from Arrays.asList is fixed-size, and the
		// remove calls below would throw UnsupportedOperationException on it.
		List<String> pulses = new ArrayList<String>(Arrays.asList(irpattern.split(" ")));
		pulses.remove(0);
		// Parsed as hex: "0068" gives 104 and "0067" gives 103.
		int method = Integer.parseInt(pulses.remove(0), 16);
		pulses.remove(0);
		pulses.remove(0);
		for (int i = 0; i < pulses.size(); i++) {
			// On SDK 19 before 4.4.3 (not HTC) the durations stay as raw counts. On later releases,
			// or on any HTC device, each count is multiplied by 26, so 0x18 = 24 becomes 624. Below
			// 19 on other makers the durations stay as raw counts too.
			if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
				// The release check is a string comparison. "4.4" and "4.4.2" both sort below
				// "4.4.3" and reach this raw-count branch, while "4.4.4" does not.
				pulses.set(i, Integer.toString(Integer.parseInt(pulses.get(i), 16)));
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
				pulses.set(i, Integer.toString(Integer.parseInt(pulses.get(i), 16) * 26));
			} else {
				pulses.set(i, Integer.toString(Integer.parseInt(pulses.get(i), 16)));
			}
		}
		// Inserted after the loop so the frequency is never scaled. With 104: 104 × 0.241246 =
		// 25.089584, and 1000000 / 25.089584 ≈ 39857.2, cast down to 39857. The value 103 gives
		// 40244.
		pulses.add(0, Integer.toString((int) (1000000 / (method * 0.241246))));

		for (String s : pulses) {
			// Every value, the last one included, gets a trailing comma. String.split drops
			// trailing empty strings, so sendIrPattern still sees only the frequency plus the
			// durations.
			pulse += s + ",";
		}
		return pulse;
	}

/**
 * Stores the system ConsumerIrManager for sendIrPattern. onCreateView calls this on API 19+
 * regardless of hasIrEmitter, and sendIrPattern checks that flag before using the manager.
 */
@TargetApi(Build.VERSION_CODES.M)
public void initConsumerIr(){
	
	// get an instance of IR interface
		consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
}

	/**
	 * Looks up a public write_irsend(String) method on the runtime class of the irda service.
	 * onCreateView calls this only when that service was non-null, so getClass has an object to
	 * act on. If the method is absent, the exception is printed and writeIrsendMethod stays null,
	 * which turns sendIrdaCommand into a no-op.
	 */
	public void initIrda () {
		
		irService = getActivity().getSystemService("irda");
		Class<?> irdaClass = irService.getClass();
		Class<?>[] writeIrsendMethodParams = {
			String.class
		};
		try {
			writeIrsendMethod = irdaClass.getMethod("write_irsend", writeIrsendMethodParams);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Every click raises clickCount on either path, but only the API 19+ path resets it.
	 */
	@Override
	public void onClick(View v) {
		
		clickCount ++;
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			sendIrPattern(v);
			
			// The counter runs from 1 to 7: the seventh click logs one JOIN_GROUP event and starts
			// the count over, so 14 clicks log two events.
			if (clickCount == 7) {
				clickCount = 0;
				
				Bundle params = new Bundle();
				params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
				// The item id is the activity's local class name with "_RC" appended.
				params.putString(FirebaseAnalytics.Param.ITEM_ID, this.getActivity().getLocalClassName() + "_" + "RC");
				analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
			}
		}
		else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			sendIrdaCommand(v);
		}
	}
	
/**
 * Attached only to the flipper button; it advances the ViewFlipper to its next child using the
 * fade animations set in onCreateView.
 */
View.OnClickListener adsListener = new View.OnClickListener() {

	@Override
	   public void onClick(View v) {
			viewFlipper.showNext();
			
	}
	};
	FirebaseAnalytics analytics;
	/**
	 * Order matters. First the views, animations and listeners are wired and hasIrEmitter is
	 * decided. Then patterns is filled and the sender prepared, all before the view is returned
	 * and clicks can arrive.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		 rootView = inflater.inflate(R.layout.view_flipper, container, false);
		
		
		analytics = FirebaseAnalytics.getInstance(this.getContext());
		clickCount = 0;
		
		flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
		viewFlipper   = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
		
		// Both animations are the platform's stock fades, loaded through the application context.
		fadeInAnimation = AnimationUtils.loadAnimation(this.getContext().getApplicationContext(),
		        android.R.anim.fade_in);
		fadeOutAnimation = AnimationUtils.loadAnimation(this.getContext().getApplicationContext(),
		        android.R.anim.fade_out);
		
		viewFlipper.setInAnimation(fadeInAnimation);
		viewFlipper.setOutAnimation(fadeOutAnimation);
		
		flipperButton.setOnClickListener(adsListener);
		
		// check if device has an IR emitter
		hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;

		// and all the onClick Listeners......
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

		// Rebuilt on each onCreateView call, with each code converted once here using the device's
		// Build values. red, green, blue and yellow have listeners but no entry, so their clicks
		// find null and send nothing, though on API 19+ they still count toward clickCount.
		patterns = new SparseArray<String>();

		// Worked trace on API 19+: 0067 gives frequency 40244, and 0060 = 96 becomes 2496. 0018 =
		// 24 becomes 624, 0030 = 48 becomes 1248, and the closing 03f6 = 1014 becomes 26364.
		patterns.put(R.id.powerOnOff, toPulseString("0000 0067 0000 000d 0060 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03f6"));
		patterns.put(R.id.mute,  toPulseString("0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041c"));

		patterns.put(R.id.buttonAV, toPulseString("0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0404"));

		patterns.put(R.id.button1, toPulseString("0000 0068 005b 000d 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 044b"));
		patterns.put(R.id.button2, toPulseString("0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0433"));
		patterns.put(R.id.button3, toPulseString("0000 0068 0000 000d 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0434"));
		patterns.put(R.id.button4, toPulseString("0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041c"));
		patterns.put(R.id.button5, toPulseString("0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0434"));
		patterns.put(R.id.button6, toPulseString("0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041c"));
		patterns.put(R.id.button7, toPulseString("0000 0068 0000 000d 0060 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041c"));
		patterns.put(R.id.button8, toPulseString("0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0404"));
		patterns.put(R.id.button9, toPulseString("0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0434"));
		patterns.put(R.id.button0, toPulseString("0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041c"));

		patterns.put(R.id.index, toPulseString("0000 0067 0000 000d 0060 0018 0019 0017 0031 0017 0031 0017 0031 0017 0031 0017 0019 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03cc"));
		patterns.put(R.id.Ch_list,  toPulseString("0000 0067 0000 000d 0060 0018 0031 0017 0019 0017 0019 0017 0031 0017 0031 0017 0019 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03e4"));
		patterns.put(R.id.volume_UP, toPulseString("0000 0068 0000 000d 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041c"));
		patterns.put(R.id.Ok_Up, toPulseString("0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03ec"));
		patterns.put(R.id.channel_UP, toPulseString("0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0434"));
		patterns.put(R.id.Ok_left,  toPulseString("0000 0067 0000 000d 0060 0018 0019 0017 0019 0017 0031 0017 0019 0017 0031 0017 0031 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03e4"));
		patterns.put(R.id.Ok, toPulseString("0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0404"));
		patterns.put(R.id.Ok_right, toPulseString("0000 0067 0000 000d 0060 0018 0031 0017 0019 0017 0031 0017 0019 0017 0031 0017 0031 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03cc"));
		patterns.put(R.id.volume_DOWN, toPulseString("0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0404"));
		patterns.put(R.id.OK_Down, toPulseString("0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03d4"));
		patterns.put(R.id.channel_DOWN, toPulseString("0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041c"));
		patterns.put(R.id.menu_full, toPulseString("0000 0068 0000 000d 0060 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03ec"));
		
			// initIrda runs only below API 19 with an emitter found, which guarantees that the
			// irda service it reads is non-null.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				initConsumerIr();
			}
			else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
				initIrda();
			}
			
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
