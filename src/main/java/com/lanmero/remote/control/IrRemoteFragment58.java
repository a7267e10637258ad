/*
 * Turns button presses on a remote-control screen into infrared transmissions. onCreateView
 * inflates a flipper layout, gives the ViewFlipper fade animations and a button that steps through
 * its pages, and registers this fragment as the click listener of each remote button. It then
 * fills patternsByButton with strings that parsePattern converts from space-separated hex into a
 * comma-separated list of frequency and timings. It also prepares one transmitter:
 * ConsumerIrManager on API 19 and later, or a write_irsend method found by reflection on the
 * "irda" system service before that. onClick hands each click to sendPattern or invokeIrsend,
 * which look up the string by view id, and on the API 19+ path it also logs an analytics event on
 * every seventh click.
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
 * Acts as its own OnClickListener, so one onClick handles every remote button, and the clicked
 * view's id is the key into patternsByButton.
 */
public class IrRemoteFragment58 extends Fragment implements
		View.OnClickListener {
	/**
	 * The inflated view_flipper layout; every button lookup in onCreateView goes through it.
	 */
	View rootView;
	/**
	 * Has its own anonymous listener that advances viewFlipper, so its clicks never reach onClick
	 * or the IR code.
	 */
	Button flipperButton;
	ViewFlipper viewFlipper;
    /**
     * Created in onCreateView; onClick uses it on every seventh API 19+ click, so it must be set
     * by then.
     */
    FirebaseAnalytics analytics;
    /**
     * Clicks since the last analytics event. Every click increments it, but only the API 19+
     * branch of onClick checks it and resets it to 0.
     */
    int clickCount;
    /**
     * Loaded from the platform fade animations and set as the flipper's in and out animations, so
     * page changes cross-fade.
     */
    Animation fadeInAnimation;
    Animation fadeOutAnimation;


	/**
	 * All fields are set up in onCreateView, not here, so the instance is unusable until its view
	 * has been created.
	 */
	public IrRemoteFragment58() {
		// Required empty public constructor
	}

	 /**
	  * Maps each view id to the string parsePattern built, with the frequency first and timing
	  * values after it, for example "259071,260,520,". For an id with no entry, get() returns
	  * null, and both send methods then send nothing.
	  */
	 SparseArray<String> patternsByButton;
	    /**
	     * Boxed, so it stays null until onCreateView assigns it from the consumerir system feature
	     * on API 19+, or from whether an "irda" service exists before that. Unboxing it in the
	     * send methods before then would throw NullPointerException.
	     */
	    Boolean hasIrEmitter; /* Whether we have an infrared transmitter */

	    // KitKat variables
	    ConsumerIrManager consumerIrManager;

	    // API < 19 variables
	    Object irdaService;
	    /**
	     * Stays null if initIrda never runs or write_irsend is not found, and invokeIrsend checks
	     * for this before invoking.
	     */
	    Method irsendMethod;

	    /**
	     * Sends the specified pattern in Kit Kat mode. See
	     * {@link View.OnClickListener#onClick}.
	     */
	    @TargetApi(Build.VERSION_CODES.M)
	    private void sendPattern(View button) {
	        // The string comes from patternsByButton, built once in onCreateView, so the
	        // transmitted data is fixed per button.
	        String pat = patternsByButton.get(button.getId());

	        // Sends only when the id has a mapping and the emitter check passed. consumerIrManager
	        // is then expected to be set, which onCreateView does on API 19 and later.
	        if(pat != null && hasIrEmitter) {
	            // Splitting "259071,260,520," gives ["259071","260","520"], because String.split
	            // drops trailing empty strings. The trailing comma from parsePattern therefore
	            // adds no empty element for parseInt to reject.
	            String[] bb = pat.split(",");
	            // One slot fewer than the split, because element 0 is the carrier frequency, not a
	            // timing.
	            int[] b = new int[bb.length-1];
	            for (int i = 0; i < b.length; i++) {
	                // Offset by one to skip the frequency. A non-numeric element throws
	                // NumberFormatException, which nothing here catches.
	                b[i] = Integer.parseInt(bb[i + 1]);
	                Log.d("PATTERN",bb[i+1]);
	            }

	            try {
	                // transmit takes the carrier frequency in hertz and an array of alternating on
	                // and off durations in microseconds. It throws IllegalArgumentException when
	                // it rejects the pattern, which the catch below handles.
	                consumerIrManager.transmit(Integer.parseInt(bb[0]), b );
	                // Logged only after transmit returns normally, because the catch returns
	                // before reaching this.
	                Log.d("FREQ",bb[0]);
	            } catch (IllegalArgumentException except) {
	                // A rejected pattern only prints its stack trace; the click is otherwise
	                // ignored and no retry follows.
	                except.printStackTrace();
	                return;
	            }
	        } else {
	            if (!hasIrEmitter)
	                return;
	        }
	    }

	    /**
	     * Sends the specified pattern in pre-KitKat mode. See
	     * {@link View.OnClickListener#onClick}.
	     */
	    private void invokeIrsend(View button) {
	        // This path hands the whole comma-separated string, frequency included, to
	        // write_irsend unchanged instead of splitting it as sendPattern does.
	        String pat = patternsByButton.get(button.getId());

	        // irsendMethod is null when initIrda did not run or did not find the method, so this
	        // guard keeps invoke from being called on null.
	        if(pat != null && hasIrEmitter && irsendMethod != null) {
	            try {
	                // Reflective call on irdaService with the pattern as its single String
	                // argument, matching the parameter types that initIrda looked up.
	                irsendMethod.invoke(irdaService, pat);
	            } catch (IllegalArgumentException e) {
	                // Each reflection failure is printed and the click dropped: a bad argument, an
	                // inaccessible method, or an exception thrown inside write_irsend, which
	                // arrives wrapped in InvocationTargetException.
	                e.printStackTrace();
	                return;
	            } catch (IllegalAccessException e) {
	                e.printStackTrace();
	                return;
	            } catch (InvocationTargetException e) {
	                e.printStackTrace();
	                return;
	            }
	        } else {
	            if (!hasIrEmitter)
	                return;
	        }
	    }

	    /**
	     * Token 0 is dropped, token 1 becomes freqDivisor, tokens 2 and 3 are dropped, and each
	     * remaining token is parsed as hex and written back in decimal, multiplied by 26 on most
	     * API 19+ devices. Example on a 4.4.4 device: "0000 0010 0001 0000 000A 0014" gives
	     * freqDivisor 16 and timings 260 and 520. The frequency is 1000000/(16*0.241246),
	     * truncated to 259071, so the result is "259071,260,520,". Fewer than four tokens makes
	     * remove throw IndexOutOfBoundsException, and a non-hex token throws
	     * NumberFormatException.
	     */
	    protected String parsePattern(String IR) {
	        // Copied into an ArrayList because Arrays.asList returns a fixed-size list, on which
	        // the remove calls below would throw UnsupportedOperationException.
	        List<String> tokens = new ArrayList<String>(Arrays.asList(IR.split(" ")));
	        tokens.remove(0); // remove type
	        // Parsed in base 16, so "0010" gives 16, not 10.
	        int freqDivisor = Integer.parseInt(tokens.remove(0), 16); // get freq
	        // Each remove(0) shifts the list left, so these two calls discard what were tokens 2
	        // and 3 of the input.
	        tokens.remove(0); // scratch middle value
	        tokens.remove(0);
	        // How the values are rewritten depends on the device. API 19 before 4.4.3 (not HTC) gets plain decimal
	        // counts. 4.4.3 and later, or any HTC device, get counts multiplied by 26. Any other
	        // device gets plain decimal counts.
	        for (int i = 0; i < tokens.size(); i++) {
	            // This test is checked first; it excludes HTC devices, which get scaling.
	            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
	                // RELEASE is compared as a string, so "4.4.2" sorts before "4.4.3" and takes
	                // this branch; for example, "000A" becomes "10".
	                String temp = Integer.toString(Integer.parseInt(tokens.get(i),16));
	                tokens.set(i, temp);
	            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC") ) {
	                // Example: "000A" parses to 10 and becomes 260. A four-digit token is at most
	                // 65535, and 65535*26 = 1703910 stays well inside int range.
	                int newInt = Integer.parseInt(tokens.get(i), 16);
	                newInt=newInt*26;
	                String temp = Integer.toString(newInt);
	                tokens.set(i, temp);
	            } else {
	                // Below API 19 on non-HTC devices, the same plain conversion as the first
	                // branch.
	                String temp = Integer.toString(Integer.parseInt(tokens.get(i),16));
	                tokens.set(i, temp);
	            }
	        }
	        double convertedFreq = 0.241246;
	        // A smaller divisor gives a higher frequency: divisor 16 gives 1000000/3.859936, about
	        // 259071.6. A divisor of 0 gives Infinity in double arithmetic, which the int cast
	        // below turns into Integer.MAX_VALUE.
	        double frequency = 1000000/(freqDivisor*convertedFreq); // to get freq we calculate microseconds per cycle and then convert this to hertz
	        // The cast truncates toward zero, so 259071.6 becomes 259071. Index 0 is where
	        // sendPattern reads the frequency back.
	        tokens.add(0,Integer.toString((int) frequency)); // put frequency at front of array

	        String tmp = "";
	        // Every element, including the last, is followed by a comma. This runs once per button
	        // while onCreateView builds the map, not on each click.
	        for (String l : tokens) {
	            tmp = tmp + l + ",";
	        }

	        return tmp;
	    }

	    /**
	     * Dereferences getActivity(), so the fragment must be attached. onCreateView calls it only
	     * on API 19 and later, where CONSUMER_IR_SERVICE exists.
	     */
	    @TargetApi(Build.VERSION_CODES.M)
		public void initConsumerIr() {
	        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
	    }


	    /**
	     * Called only below API 19 and only when hasIrEmitter is true. On that path this means
	     * getSystemService("irda") returned non-null, so getClass below has an object.
	     */
	    public void initIrda() {
	        // Look up the vendor "irda" service and its write_irsend method via reflection.
	        irdaService = getActivity().getSystemService("irda");
	        // Uses the class of the object actually returned, so the lookup sees that
	        // implementation's public methods.
	        Class<?> service = irdaService.getClass();
	        Class<?>[] paramTypes = new Class<?>[]{String.class};
	        try {
	            // getMethod finds only public methods, inherited ones included, whose single
	            // parameter is exactly String.
	            irsendMethod = service.getMethod("write_irsend", paramTypes);
	        } catch (NoSuchMethodException e) {
	            // On failure irsendMethod keeps whatever value it had, and if that is null,
	            // invokeIrsend sends nothing.
	            e.printStackTrace();
	            return;
	        }
	    }

		/**
		 * Every click increments clickCount, then the clicked view's pattern goes to the
		 * transmitter chosen for the API level. Example on API 19+: clicks 1 to 6 only transmit,
		 * and click 7 transmits, resets the count to 0 and logs one event, so the next event comes
		 * on click 14.
		 */
		@Override
    public void onClick(View button) {
			clickCount=clickCount+1;
	        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
	            sendPattern(button);
				// Checked after sendPattern, so the event is still logged when that click's
				// pattern was missing or rejected by transmit.
				if(clickCount==7) {
					clickCount=0;
					//log a "join_group" analytics event on every 7th button click
					Bundle params = new Bundle();
					params.putString("group_id", "Remote_Button_Clicks");
					// getActivity() must be non-null here. The id is the hosting activity's class
					// name without its package prefix, plus "_RC".
					params.putString("item_id", getActivity().getLocalClassName()+"_RC");
					analytics.logEvent("join_group", params);
				}
	        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
	            // Clicks here also increment clickCount, but this branch never resets it or logs
	            // an event.
	            invokeIrsend(button);
	        }
	    }



	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the framework adds the returned view to the container
		// itself.
		rootView = inflater.inflate(R.layout.view_flipper, container, false);

		//used to log button click events to Firebase Analytics
		analytics = FirebaseAnalytics.getInstance(getContext());
		// Reset here so the seven-click cycle starts over each time the view is created.
		clickCount=0;


		flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
		viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
		// Loaded with the application context; each page change fades the new child in and the old
		// one out.
		fadeInAnimation = AnimationUtils.loadAnimation(getContext()
				.getApplicationContext(), android.R.anim.fade_in);
		fadeOutAnimation = AnimationUtils.loadAnimation(getContext()
				.getApplicationContext(), android.R.anim.fade_out);

		viewFlipper.setInAnimation(fadeInAnimation);
		viewFlipper.setOutAnimation(fadeOutAnimation);
		flipperButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// showNext wraps from the last child back to the first, so repeated presses cycle
				// through every page.
				viewFlipper.showNext();
			}
		});
		
		// check if the device has support for an infrared emitter
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getActivity().getSystemService("irda") != null;
		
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
		
		// Each value is parsed once here, so a malformed string throws while the view is created,
		// not on a click. A button registered above without an entry here sends nothing when
		// pressed.
		patternsByButton = new SparseArray<String>();
		//power
		patternsByButton.put(R.id.powerOnOff,parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
     	//mute
		patternsByButton.put(R.id.mute,
				parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
    	//select av source
		patternsByButton.put(R.id.buttonAV,
				parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
    	//button 1
		patternsByButton.put(R.id.button1,
				parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		//button 2
		patternsByButton.put(R.id.button2,
				parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		//button 3
		patternsByButton.put(R.id.button3,
				parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		//button 4
		patternsByButton.put(R.id.button4,
				parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		//button 5
		patternsByButton.put(R.id.button5,
				parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		//button 6
		patternsByButton.put(R.id.button6,
				parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		//button 7
		patternsByButton.put(R.id.button7,
				parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		//button 8
		patternsByButton.put(R.id.button8,
				parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		//button 9
		patternsByButton.put(R.id.button9,
				parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		//button 0
		patternsByButton.put(R.id.button0,
				parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		//index
		patternsByButton.put(R.id.index,
				parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		//ch list
		patternsByButton.put(R.id.Ch_list,
				parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		//Vol UP
		patternsByButton.put(R.id.volume_UP,
				parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        //Vol DOWN
        patternsByButton.put(R.id.volume_DOWN,
                parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        //CH UP
        patternsByButton.put(R.id.channel_UP,
                parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        //CH DOWN
        patternsByButton.put(R.id.channel_DOWN,
                parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        //MENU/HOME
        patternsByButton.put(R.id.menu_full,
                parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		////ok left
		patternsByButton.put(R.id.Ok_left,
				parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		// ok right
		patternsByButton.put(R.id.Ok_right,
				parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		//ok up
		patternsByButton.put(R.id.Ok_Up,
				parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		//Ok down
		patternsByButton.put(R.id.OK_Down,
				parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		
		//red
		patternsByButton.put(R.id.red,
				parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		//green
		patternsByButton.put(R.id.green,
				parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		//blue
		patternsByButton.put(R.id.blue,
				parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		//yellow
		patternsByButton.put(R.id.yellow,
				parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
		
		// set up the IR transmitter depending on the API level
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // KitKat mode uses the ConsumerIR manager
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // On pre-KitKat devices without the IrDA service, it is never looked up, and
            // invokeIrsend returns early on hasIrEmitter before touching it.
            if (hasIrEmitter) {
                // pre-KitKat we need to call IRSend method
                initIrda();
            }
        }

		// Returned only after patternsByButton and the transmitter are set, so a registered button
		// cannot be clicked before that state exists.
		return rootView;
	}

	/**
	 * Adds nothing beyond the superclass; the IR state is not refreshed on resume, only in
	 * onCreateView.
	 */
	@Override
	public void onResume() {
		super.onResume();
	}

}
