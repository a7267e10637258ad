/*
 * Shows a remote-control screen whose buttons send infrared codes, plus a flip button that steps
 * through the pages of a ViewFlipper with fade animations. onCreateView inflates the layout and
 * decides hasIrSupport. It also routes the IR buttons to this fragment's onClick, turns each hex
 * code into a comma-separated frequency-and-durations string with buildIrPattern, stores it in
 * irPatterns by view id, and sets up the sender for the running API level. On a click, onClick
 * looks up that button's string and sends it through ConsumerIrManager on API 19 and later, or by
 * reflection through the "irda" system service below that. Every seventh click on API 19 and later
 * also logs a Firebase Analytics event. All of this state is set in onCreateView, so clicks depend
 * on it having run first.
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

/**
 * One listener serves every IR button. The flip button has its own anonymous listener, so its
 * clicks never reach onClick, the click counter or the IR path.
 */
public class RemoteControlFragment9 extends Fragment implements View.OnClickListener
{


	ViewFlipper viewFlipper;
	Button flipButton;
	Animation fadeInAnimation;
	Animation fadeOutAnimation;
	/**
	 * Root of the inflated layout; onCreateView finds every button through it and returns it.
	 */
	View rootView;

	/**
	 * Boxed flag that is null until onCreateView sets it. Both send methods unbox it, so they
	 * assume the view has already been created.
	 */
	Boolean hasIrSupport;

	/**
	 * Set by initConsumerIr on API 19 and later and used only by sendConsumerIr.
	 */
	ConsumerIrManager irManager;
	/**
	 * Maps a button's view id to its string from buildIrPattern. Buttons that have the listener
	 * but no entry (the OK and arrow keys, menu_full and the four colour keys) get null here and
	 * send nothing.
	 */
	SparseArray<String> irPatterns;

	FirebaseAnalytics analytics;
	/**
	 * Counts every click handled by onClick. On API 19 and later it returns to 0 after each
	 * seventh click, and onCreateView also resets it.
	 */
	int clickCount;

	/**
	 * Rebuilds numbers from the stored string. Element 0 is the carrier frequency and the
	 * remaining elements become the duration array passed to ConsumerIrManager.transmit; each
	 * value is also logged under PATTERN or FREQ.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	private void sendConsumerIr(View btn)
	{
		String irPattern = irPatterns.get(btn.getId());
		if (irPattern != null && hasIrSupport)
		{
			String delims = ",";
			// String.split drops trailing empty strings, so the comma buildIrPattern appends after
			// the last value adds no empty element. For example, "41451,546,260," splits into
			// three elements.
			String[] stringIntPattern = irPattern.split(delims);

			// One slot fewer than the split, because element 0 is the frequency. In the example,
			// intPattern becomes {546, 260}; a string holding only a frequency gives an empty
			// array.
			int[] intPattern = new int[stringIntPattern.length - 1];
			for (int i = 0; i < intPattern.length; i++)
			{
				// Shifted by one so that duration element i+1 lands in slot i. A non-numeric
				// duration throws NumberFormatException here, outside the try below.
				intPattern[i] = Integer.parseInt(stringIntPattern[i + 1]);
				Log.d("PATTERN", stringIntPattern[i + 1]);
			}
			try
			{
				// The frequency is parsed inside the try. NumberFormatException extends
				// IllegalArgumentException, so a bad frequency is printed here along with any
				// IllegalArgumentException from transmit.
				irManager.transmit(Integer.parseInt(stringIntPattern[0]), intPattern);
				Log.d("FREQ", stringIntPattern[0]);

			}
			catch (IllegalArgumentException e)
			{
				e.printStackTrace();
			}
		}
		else if (!hasIrSupport)
		{
		}
	}

	Object irdaService;
	/**
	 * Used only below API 19. irdaService holds whatever getSystemService("irda") returned, and
	 * irsendMethod holds its public write_irsend(String) method; irsendMethod stays null if
	 * initIrda cannot find it.
	 */
	Method irsendMethod;

	/**
	 * Passes the stored string unchanged, trailing comma included, as the only argument to
	 * write_irsend. Nothing is parsed on this path, so the durations keep whatever units
	 * buildIrPattern chose for this device.
	 */
	private void sendIrdaCommand(View btn)
	{
		String irPattern = irPatterns.get(btn.getId());

		if (irPattern != null && hasIrSupport && irsendMethod != null)
		{
			try
			{

				// Reflection failures are caught and printed. A null irsendMethod, left when
				// initIrda fails to find the method, is skipped by the check above.
				irsendMethod.invoke(irdaService, irPattern);
			}
			catch (IllegalArgumentException e)
			{
				e.printStackTrace();
			}
			catch (IllegalAccessException e)
			{
				e.printStackTrace();
			}
			catch (InvocationTargetException e)
			{
				e.printStackTrace();
			}
		}
		else if (!hasIrSupport)
		{
		}
	}

	/*
	 * Converts a Pronto hex code into "frequency,duration,duration,..." where
	 * durations are raw burst counts on API 19 before 4.4.3 and below 19 (not HTC),
	 * and microseconds otherwise.
	 */
	protected String buildIrPattern(String irCode)
	{
		// Copies into an ArrayList because the list from Arrays.asList has a fixed size, and the
		// removes below would throw UnsupportedOperationException on it. Words must be separated
		// by single spaces; a double space produces an empty word that Integer.parseInt rejects.
		List<String> code = new ArrayList<String>(Arrays.asList(irCode.split(" ")));

		// The first word is dropped unread. The input needs at least four words, or one of these
		// remove(0) calls throws IndexOutOfBoundsException.
		code.remove(0);

		// The second word is read as hex and kept aside; it is converted to Hz only after the
		// loop.
		int frequency = Integer.parseInt(code.remove(0), 16);

		// The next two words are also dropped unread, so every word left, whatever its position,
		// is converted as a duration.
		code.remove(0);
		code.remove(0);
		// The branch depends only on the device, so every word of one code is converted the same
		// way, and it is overwritten in place.
		for (int i = 0; i < code.size(); i++)
		{
			// On API 19 before 4.4.3 (not HTC) each word becomes a raw decimal count, for example
			// "0015" gives 21.
			if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC"))
			{
				code.set(i, Integer.toString(Integer.parseInt(code.get(i), 16)));

			}
			else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")))
			{
				// Scales the count by 26; for example, 000A (10) becomes 260.
				code.set(i, Integer.toString(Integer.parseInt(code.get(i), 16) * 26));
			}
			else
			{
				// Below API 19 on non-HTC devices the count stays raw, just as in the first
				// branch.
				code.set(i, Integer.toString(Integer.parseInt(code.get(i), 16)));
			}

		}

		// Inserted at index 0 after the loop, so the loop only ever touched durations. Example: a
		// frequency word of 0064 is 100, 100 × 0.241246 = 24.1246, and 1000000 / 24.1246 ≈
		// 41451.46, which the int cast truncates to 41451. The divisor is a double, so a word of
		// 0000 gives Infinity rather than throwing, and the cast turns that into
		// Integer.MAX_VALUE.
		code.add(0, Integer.toString((int) ((1000 * 1000) / (frequency * 0.241246))));

		String finalPattern = "";
		for (String i : code)
		{

			// Every element, the last one included, gets a trailing comma. On the scaling branch,
			// "0000 0064 0000 0000 000A" gives "41451,260,".
			finalPattern += (i + ",");
		}
		return finalPattern;
	}

	@TargetApi(Build.VERSION_CODES.M)
	public void initConsumerIr()
	{
		// Called only from onCreateView on API 19 and later, where the fragment is attached, so
		// getActivity() returns the host activity.
		irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
		}

	public void initIrda()
	{

		// Called only when hasIrSupport is true, which below API 19 means this lookup returned an
		// object, so getClass() has a receiver.
		irdaService = getActivity().getSystemService("irda");
		Class irdaClass = irdaService.getClass();
		Class[] Param = new Class[1];
		Param[0] = String.class;
		try
		{
			// getMethod finds public methods only, including inherited ones. If none matches, the
			// trace is printed and irsendMethod keeps its previous value, which is null the first
			// time.
			irsendMethod = irdaClass.getMethod("write_irsend", Param);

		}
		catch (NoSuchMethodException e)
		{
			e.printStackTrace();
		}

	}

	@Override
	public void onClick(View v)
	{
		// The count rises on every API level, but it is checked and reset only on API 19 and
		// later. Below that it keeps growing until the next onCreateView.
		clickCount++;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
		{
			// The send runs before the analytics check, so an exception thrown while sending skips
			// the logging for that click even though the click was already counted.
			sendConsumerIr(v);
			// Counting starts from 0 in onCreateView, so the event fires on the 7th, 14th, 21st
			// click and so on after each view creation.
			if(clickCount == 7){
				clickCount = 0;
				Bundle params = new Bundle();
				params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
				// getLocalClassName drops the application's package prefix, so an activity named
				// MainActivity in that package gives "MainActivity_RC".
				params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
				analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
			}

		}

		// A separate test rather than an else. The two SDK conditions exclude each other, so
		// exactly one send path runs per click.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
		{
			sendIrdaCommand(v);
		}

	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		// The analytics instance and the counter below are reset every time the view is recreated,
		// while the IR fields on the fragment keep their old values until reassigned further down.
		rootView = inflater.inflate(R.layout.view_flipper, container, false);

		analytics = FirebaseAnalytics.getInstance(getContext());
		clickCount = 0;
		flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
		viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
		// Both fades are platform animations, loaded through the application context.
		fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
		fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

		viewFlipper.setInAnimation(fadeInAnimation);
		viewFlipper.setOutAnimation(fadeOutAnimation);

		flipButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{

				// showNext moves to the next child of the ViewFlipper and wraps to the first child
				// after the last.
				viewFlipper.showNext();
			}
		});

		// On API 19 and later, support means the device declares FEATURE_CONSUMER_IR. Below that,
		// it means an "irda" system service exists; a write_irsend method missing from that
		// service does not clear the flag.
		hasIrSupport = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager()
				.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)
				: getActivity().getSystemService("irda") != null;

		Button mute = (Button) rootView.findViewById(R.id.mute);
		// The button's view id is the key sendConsumerIr and sendIrdaCommand use to find its
		// pattern.
		mute.setOnClickListener(this);

		Button powerOnOff = (Button) rootView.findViewById(R.id.powerOnOff);
		powerOnOff.setOnClickListener(this);

		Button buttonAV = (Button) rootView.findViewById(R.id.buttonAV);
		buttonAV.setOnClickListener(this);

		Button number0 = (Button) rootView.findViewById(R.id.button0);
		number0.setOnClickListener(this);

		Button number1 = (Button) rootView.findViewById(R.id.button1);
		number1.setOnClickListener(this);

		Button number2 = (Button) rootView.findViewById(R.id.button2);
		number2.setOnClickListener(this);

		Button number3 = (Button) rootView.findViewById(R.id.button3);
		number3.setOnClickListener(this);

		Button number4 = (Button) rootView.findViewById(R.id.button4);
		number4.setOnClickListener(this);

		Button number5 = (Button) rootView.findViewById(R.id.button5);
		number5.setOnClickListener(this);

		Button number6 = (Button) rootView.findViewById(R.id.button6);
		number6.setOnClickListener(this);

		Button number7 = (Button) rootView.findViewById(R.id.button7);
		number7.setOnClickListener(this);

		Button number8 = (Button) rootView.findViewById(R.id.button8);
		number8.setOnClickListener(this);

		Button number9 = (Button) rootView.findViewById(R.id.button9);
		number9.setOnClickListener(this);

		Button index = (Button) rootView.findViewById(R.id.index);
		index.setOnClickListener(this);

		Button chList = (Button) rootView.findViewById(R.id.Ch_list);
		chList.setOnClickListener(this);

		Button okUp = (Button) rootView.findViewById(R.id.Ok_Up);
		okUp.setOnClickListener(this);

		Button volumeUp = (Button) rootView.findViewById(R.id.volume_UP);
		volumeUp.setOnClickListener(this);

		Button channelUp = (Button) rootView.findViewById(R.id.channel_UP);
		channelUp.setOnClickListener(this);

		Button okLeft = (Button) rootView.findViewById(R.id.Ok_left);
		okLeft.setOnClickListener(this);

		Button ok = (Button) rootView.findViewById(R.id.Ok);
		ok.setOnClickListener(this);

		Button okRight = (Button) rootView.findViewById(R.id.Ok_right);
		okRight.setOnClickListener(this);

		Button volumeDown = (Button) rootView.findViewById(R.id.volume_DOWN);
		volumeDown.setOnClickListener(this);

		Button channelDown = (Button) rootView.findViewById(R.id.channel_DOWN);
		channelDown.setOnClickListener(this);

		Button okDown = (Button) rootView.findViewById(R.id.OK_Down);
		okDown.setOnClickListener(this);

		Button menuFull = (Button) rootView.findViewById(R.id.menu_full);
		menuFull.setOnClickListener(this);

		Button red = (Button) rootView.findViewById(R.id.red);
		red.setOnClickListener(this);

		Button green = (Button) rootView.findViewById(R.id.green);
		green.setOnClickListener(this);

		Button blue = (Button) rootView.findViewById(R.id.blue);
		blue.setOnClickListener(this);

		Button yellow = (Button) rootView.findViewById(R.id.yellow);
		yellow.setOnClickListener(this);

		// A new map is filled on every view creation. A code with too few or malformed words
		// throws here, inside onCreateView, rather than at click time.
		irPatterns = new SparseArray<>();
		irPatterns.put(R.id.powerOnOff, buildIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F " +
				"0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 " +
				"0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 " +
				"0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 " +
				"003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));

		irPatterns.put(R.id.mute, buildIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F" +
				" 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 " +
				"0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 " +
				"0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 " +
				"003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));

		irPatterns.put(R.id.buttonAV, buildIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F" +
				" 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 " +
				"0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 " +
				"0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 " +
				"003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));

		irPatterns.put(R.id.button1, buildIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F " +
				"0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 " +
				"0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 " +
				"0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 " +
				"003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));

		irPatterns.put(R.id.button2, buildIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F " +
				"0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 " +
				"0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F " +
				"0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 " +
				"003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));

		irPatterns.put(R.id.button3, buildIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F " +
				"0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 " +
				"0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F " +
				"0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 " +
				"003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));

		irPatterns.put(R.id.button4, buildIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F " +
				"0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 " +
				"0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 " +
				"0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 " +
				"003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));

		irPatterns.put(R.id.button5, buildIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F " +
				"0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 " +
				"0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 " +
				"0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 " +
				"003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));

		irPatterns.put(R.id.button6, buildIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F " +
				"0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 " +
				"0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F " +
				"0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 " +
				"003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));

		irPatterns.put(R.id.button7, buildIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F " +
				"0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 " +
				"0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F " +
				"0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 " +
				"003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));

		irPatterns.put(R.id.button8, buildIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F " +
				"0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 " +
				"0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 " +
				"0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 " +
				"003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));

		irPatterns.put(R.id.button9, buildIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F " +
				"0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 " +
				"0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 " +
				"0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 " +
				"003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));

		irPatterns.put(R.id.button0, buildIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F " +
				"0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 " +
				"0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 " +
				"0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 " +
				"003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));

		irPatterns.put(R.id.index, buildIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F " +
				"0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 " +
				"0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 " +
				"0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 " +
				"003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));

		irPatterns.put(R.id.Ch_list, buildIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F" +
				" 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 " +
				"0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 " +
				"0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 " +
				"003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));

		irPatterns.put(R.id.volume_UP, buildIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F" +
				" 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 " +
				"0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F " +
				"0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 " +
				"003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));

		irPatterns.put(R.id.volume_DOWN, buildIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F" +
				" 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 " +
				"0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F " +
				"0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 " +
				"003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));

		irPatterns.put(R.id.channel_UP, buildIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F" +
				" 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 " +
				"0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 " +
				"0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 " +
				"003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));

		// Last entry in the map; buttons given the listener above but not listed here have no
		// code.
		irPatterns.put(R.id.channel_DOWN, buildIrPattern("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F" +
				" 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 " +
				"0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 " +
				"0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 " +
				"003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));

		// The API 19 and later path sets irManager even when hasIrSupport is false. The IrDA path
		// needs the flag, which below KitKat is set only when the "irda" service exists, because
		// its reflective lookup assumes the service exists.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
		{
			initConsumerIr();
		}
		else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrSupport)
		{
			initIrda();
		}

		return rootView;
	}

	/**
	 * Only delegates to the superclass. The IR sender and the pattern map are not refreshed on
	 * resume; they last until the next onCreateView.
	 */
	@Override
	public void onResume()
	{
		super.onResume();
	}
}
