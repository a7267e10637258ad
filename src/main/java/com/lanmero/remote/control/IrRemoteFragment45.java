/*
 * Runs an on-screen TV remote. Each key is mapped to a stored infrared command, sent through the
 * platform consumer-IR service on KitKat and later, or on older releases through an "irda" system
 * service whose write method is found by reflection. onCreateView inflates the layout and wires
 * the keys to this fragment's onClick. It then converts each hex command string with parseCode
 * into a comma-separated "frequency,durations..." string stored in commandCodes by view id, and
 * last sets up one of the two transmitters. onClick picks the transmitter by SDK level: transmitIr
 * splits the string back into a frequency and an int pattern, while sendViaIrda hands it unchanged
 * to the reflected method.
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

/**
 * Acts as the single click listener for every remote key; the view-flipper button gets its own
 * anonymous listener instead.
 */
public class IrRemoteFragment45 extends Fragment implements View.OnClickListener {
	View rootView;
	Button flipButton;
	ViewFlipper viewFlipper;
	Animation fadeInAnimation;
	Animation fadeOutAnimation;
	FirebaseAnalytics analytics;
	/**
	 * Counts remote-key presses; onClick resets it to 0 after the seventh on KitKat and later, and
	 * onCreateView sets it back to 0 whenever the view is rebuilt.
	 */
	int clickCount;
	ConsumerIrManager consumerIrManager;

	/**
	 * Boxed flag set in onCreateView from the package manager's consumer-IR feature check;
	 * transmitIr unboxes it, so it must be assigned before any key click is handled.
	 */
	Boolean hasConsumerIr;
	/**
	 * Filled by initIrda only on releases before KitKat; irdaWriteMethod stays null when the
	 * service or its write method is absent, and sendViaIrda then sends nothing.
	 */
	Object irdaService;
	Method irdaWriteMethod;

	/**
	 * Maps a key's view id to its parsed string such as "40244,8320,4160,...,"; keys wired to
	 * onClick but given no entry (red, green, blue, yellow) return null and send nothing.
	 */
	SparseArray<String> commandCodes;

	/**
	 * Looks up the parsed string for the clicked view, uses the first comma field as the carrier
	 * frequency and the rest as the on/off pattern, and transmits the frame twice.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	private void transmitIr(View v) {
		//get Pattern corresponding to button
		String code = commandCodes.get(v.getId());

		// When the device reports no consumer-IR feature, or the key has no command, the click is
		// dropped without any message.
		if (code != null && hasConsumerIr) {
			//parse pattern and send via ConsumerIR
			String[] splitCode = code.split(",");
			// String.split drops trailing empty strings, so the trailing comma from parseCode adds
			// no empty field and the pattern length is the field count minus one;
			// "40244,494,4160," gives {494, 4160}.
			int[] freqPattern = new int[splitCode.length - 1];
			for (int i = 0; i < freqPattern.length; i++) {
				freqPattern[i] = Integer.parseInt(splitCode[i + 1]);
				Log.d("PATTERN", splitCode[i + 1]);
			}

			try {
				// The same frame is sent twice back to back; an IllegalArgumentException from
				// either call is caught and printed, so the click ends without a crash.
				consumerIrManager.transmit(Integer.parseInt(splitCode[0]), freqPattern);
				consumerIrManager.transmit(Integer.parseInt(splitCode[0]), freqPattern);
				Log.d("FREQ", splitCode[0]);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}

		}
	}

	//method used to send IR code via IrDA Manager
	private void sendViaIrda(View v) {

		//get Pattern corresponding to button
		String code = commandCodes.get(v.getId());

		// Nothing is sent when the reflected write method could not be found.
		if (code != null && irdaWriteMethod != null) {
			try {
				// The comma string is passed exactly as stored, with irdaService as the receiver;
				// any reflection failure below is printed and the click does nothing further.
				irdaWriteMethod.invoke(irdaService, code);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
	}

	//method used to parse the IR code
	protected String parseCode(String Str) {
		//precalculated values used for converting the code into a ConsumerIR pattern
		final double NORM_LENGTH = 0.241246;
		// Multiplier applied to each hex duration on 4.4.3+ or HTC. For example, 0x0013 = 19
		// becomes 494 and 0x00A0 = 160 becomes 4160.
		final int FIX_VALUE = 26;

		// The divisor is the second hex word read in base 16; for "0067" = 103, frequency =
		// (int)(1000000 / (103 * 0.241246)) = (int)(1000000 / 24.848338) = 40244.
		int frequencyDivisor;
		int frequency;

		// Assigned NORM_LENGTH unchanged below, so the computed frequency depends only on the
		// divisor word.
		double durationBase;


		// Words must be separated by single spaces; a doubled space yields an empty element and
		// Integer.parseInt throws NumberFormatException. The ArrayList copy is needed because the
		// Arrays.asList view does not support remove.
		List<String> commandElements = new ArrayList<String>(Arrays.asList(Str.split(" ")));

		//remove preamble data

		commandElements.remove(0);

		//get frequencyDivisor
		frequencyDivisor = Integer.parseInt(commandElements.remove(0).toString(), 16);

		// After the first word is dropped and the divisor taken, these two removals discard the
		// original third and fourth words, leaving only duration words; an input with fewer than
		// four words throws IndexOutOfBoundsException.
		commandElements.remove(0);
		commandElements.remove(0);

		//calculate durations for pattern
		for (int i = 0; i < commandElements.size(); i++) {
			// On API 19 before 4.4.3 (not HTC), durations are the plain decimal value of each hex
			// word. On 4.4.3 and later or HTC, they are multiplied by FIX_VALUE. On any other device
			// below 19, the elements become plain decimal values too.
			if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
				//calculate KitKat durations (no FIX_VALUE)

				commandElements.set(i,
						Integer.toString(Integer.parseInt(commandElements.get(i), 16)));
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
				//calculate Lollipop (and HTC) durations
				commandElements.set(i,
						Integer.toString(Integer.parseInt(commandElements.get(i), 16) * FIX_VALUE));
			} else {
				// Each element is replaced in place, so after the loop the list holds decimal
				// strings only, for example "00A0" becoming "160" on this branch.
				commandElements.set(i,
						Integer.toString(Integer.parseInt(commandElements.get(i), 16)));
			}
		}

		//calculate base duration
		durationBase = NORM_LENGTH;

		//calculate frequency
		frequency = (int) (1000000 / (frequencyDivisor * durationBase));

		//add frequency in beginning of list
		commandElements.add(0, Integer.toString(frequency));

		// The frequency was inserted at index 0, so it becomes the first field transmitIr reads.
		// On a 4.4.3+ device the power-on code yields "40244,8320,4160,494,494,..." since 0x140 =
		// 320 and 320 * 26 = 8320.
		String parsedString = "";

		// A comma is appended after every element including the last, so the result always ends
		// with ",".
		for (String command : commandElements) {
			parsedString += command + ",";
		}

		// Both send paths read this exact format, frequency first then comma-separated durations,
		// so changing it means changing transmitIr and sendViaIrda together.
		return parsedString;
	}

	/**
	 * Called from onCreateView on KitKat and later; transmitIr calls consumerIrManager directly,
	 * so this must run before the first key click.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	public void initConsumerIr() {
		consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
	}

	/**
	 * Looks up the "irda" service and its public write method taking one String, keeping both in
	 * fields for sendViaIrda.
	 */
	public void initIrda() {
		// This looks up a vendor "irda" service by name. The chain after this assumes a non-null
		// result has a write_irsend(String) method.
		irdaService = getActivity().getSystemService("irda");
		// Returning here leaves irdaWriteMethod null, so every later IrDA send is skipped.
		if (irdaService == null) {
			return;
		}
		Class class1 = irdaService.getClass();
		Class params[] = new Class[1];
		params[0] = String.class;
		try {
			// getMethod matches only public methods, inherited ones included, whose parameter list
			// is exactly (String).
			irdaWriteMethod = class1.getMethod("write_irsend", params);
		} catch (NoSuchMethodException e) {
			// If the method is missing, irdaWriteMethod stays null and later sends are
			// skipped.
			e.printStackTrace();
		}
	}

	/**
	 * The SDK test matches the one in onCreateView, so each click uses the transmitter that was
	 * initialised there; the two branches together cover every SDK level.
	 */
	@Override
	public void onClick(View v) {
		// Incremented before any send is attempted, so presses on keys with no command still
		// count.
		clickCount++;
		// Check which SDK version is used
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			transmitIr(v);
			// The counter is tested only on the KitKat-and-later path; there the event fires on
			// the 7th, 14th, 21st press and so on.
			if (clickCount == 7) {
				//reset click count
				clickCount = 0;

				// Firebase event
				Bundle bundle = new Bundle();
				// Every event from this fragment carries the same group_id, while item_id below
				// adds the host activity's class name.
				bundle.putString("group_id", "Remote_Button_Clicks");
				bundle.putString("item_id", getActivity().getLocalClassName() + "_RC");
				// getActivity() must be non-null here, which holds while the fragment is attached
				// and receiving clicks.
				analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
			}
			// Android less than KITKAT
		} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			sendViaIrda(v);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
	                         ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework adds the returned view to the
		// container itself.
		rootView = inflater.inflate(R.layout.poweronoff_seperate_fragment, container, false);

		// Initiation of Firebase analytics
		analytics = FirebaseAnalytics.getInstance(getContext());

		// Reset so a rebuilt view starts counting toward the analytics event from zero.
		clickCount = 0;

		flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
		viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
		// The same fade pair is reused for every flip, so showNext fades the next child in while
		// the current one fades out.
		fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
		fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
		viewFlipper.setInAnimation(fadeInAnimation);
		viewFlipper.setOutAnimation(fadeOutAnimation);
		flipButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				viewFlipper.showNext();
			}
		});

		// This is read before the transmitter init below; the ConsumerIR send path is gated on it.
		hasConsumerIr = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

		((Button) rootView.findViewById(R.id.mute)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.powerOn)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.powerOff)).setOnClickListener(this);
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

		//setup commands for the remote buttons
		commandCodes = new SparseArray<String>();

		// Every key's hex string is converted once, on view creation, so the device checks inside
		// parseCode run here and each click only splits the stored result.
		commandCodes.put(R.id.powerOn, parseCode("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 0013 0013 003C 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 0013 0013 02F5"));

		commandCodes.put(R.id.powerOff, parseCode("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 0013 0013 003C 0013 003C 0013 003C 0013 0013 0013 0013 0013 003C 0013 0013 0013 02CD"));

		commandCodes.put(R.id.mute, parseCode("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 003C 0013 003C 0013 0013 0013 003C 0013 003C 0013 0013 0013 0013 0013 0013 0013 02CD"));

		commandCodes.put(R.id.buttonAV, parseCode("0000 0067 0000 0013 0140 00A1 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A1 0013 003C 0013 0013 0013 003C 0013 0013 0013 0013 0013 003C 0013 0013 0013 0013 0013 02F5"));

		commandCodes.put(R.id.button1, parseCode("0000 0067 0000 0013 0140 00A1 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A1 0013 0013 0013 0013 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 0013 0013 0345"));

		commandCodes.put(R.id.button2, parseCode("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 003C 0013 0013 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 0013 0013 031D"));

		commandCodes.put(R.id.button3, parseCode("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 0013 0013 003C 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 0013 0013 031D"));

		commandCodes.put(R.id.button4, parseCode("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 003C 0013 003C 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 0013 0013 02F5"));

		commandCodes.put(R.id.button5, parseCode("0000 0067 0000 0013 0140 00A1 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A1 0013 0013 0013 0013 0013 003C 0013 003C 0013 0013 0013 0013 0013 0013 0013 0013 0013 031D"));

		commandCodes.put(R.id.button6, parseCode("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 003C 0013 0013 0013 003C 0013 003C 0013 0013 0013 0013 0013 0013 0013 0013 0013 02F5"));

		commandCodes.put(R.id.button7, parseCode("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 0013 0013 003C 0013 003C 0013 003C 0013 0013 0013 0013 0013 0013 0013 0013 0013 02F5"));

		commandCodes.put(R.id.button8, parseCode("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 003C 0013 003C 0013 003C 0013 003C 0013 0013 0013 0013 0013 0013 0013 0013 0013 02CD"));

		commandCodes.put(R.id.button9, parseCode("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 0013 0013 0013 0013 0013 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 0345"));

		commandCodes.put(R.id.button0, parseCode("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 0013 0013 003C 0013 0013 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 031D"));

		commandCodes.put(R.id.index, parseCode("0000 0067 0000 0013 0140 00A1 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A1 0013 0013 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 003C 0013 0013 0013 031D"));

		commandCodes.put(R.id.Ch_list, parseCode("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 0013 0013 0013 0013 02F5"));

		commandCodes.put(R.id.volume_UP, parseCode("0000 0067 0000 0013 0140 00A1 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A1 0013 003C 0013 003C 0013 003C 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 02CD"));

		commandCodes.put(R.id.volume_DOWN, parseCode("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 0013 0013 003C 0013 003C 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 02F5"));

		commandCodes.put(R.id.channel_UP, parseCode("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 003C 0013 003C 0013 0013 0013 0013 0013 003C 0013 003C 0013 0013 0013 0013 0013 02CD"));

		commandCodes.put(R.id.channel_DOWN, parseCode("0000 0067 0000 0013 0140 00A1 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A1 0013 0013 0013 003C 0013 0013 0013 0013 0013 003C 0013 003C 0013 0013 0013 0013 0013 02F5"));

		commandCodes.put(R.id.menu_full, parseCode("0000 0067 0000 0013 0140 00A1 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A1 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 003C 0013 0013 0013 0013 0013 0345"));

		commandCodes.put(R.id.Ok, parseCode("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 003C 0013 003C 0013 0013 0013 0013 0013 0013 0013 003C 0013 0013 0013 0013 0013 02F5"));

		commandCodes.put(R.id.Ok_left, parseCode("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 003C 0013 0013 0013 0013 0013 0013 0013 0013 0013 003C 0013 0013 0013 0013 0013 031D"));

		commandCodes.put(R.id.Ok_right, parseCode("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 003C 0013 0013 0013 0013 0013 031D"));

		commandCodes.put(R.id.Ok_Up, parseCode("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 003C 0013 0013 0013 003C 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 02F5"));

		commandCodes.put(R.id.OK_Down, parseCode("0000 0067 0000 0013 0140 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 003C 0013 003C 0013 00A0 0013 0013 0013 0013 0013 003C 0013 0013 0013 003C 0013 0013 0013 0013 0013 0013 0013 031D"));

		// Initiation of IR transmitter
		// Check which SDK version is used
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// Runs after commandCodes is filled, so a transmitter exists before any key can be
			// clicked on the returned view.
			initConsumerIr();
			// Android less than KITKAT
		} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			// The IrDA service is set up without the consumer-IR feature flag, which predates it.
			initIrda();
		}

		return rootView;
	}

	/**
	 * Only delegates to the superclass; no transmitter, command or counter state is refreshed on
	 * resume.
	 */
	@Override
	public void onResume() {
		super.onResume();
	}

}
