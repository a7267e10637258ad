/*
 * Shows a flippable remote-control layout whose buttons send infrared codes, picking the sending
 * path by Android version. onCreateView inflates the layout, wires the flip button to cycle the
 * ViewFlipper, makes this fragment the click listener of every remote button, and fills
 * buttonCodes by turning each button's hex code through buildIrPattern into a comma-separated
 * string of carrier frequency followed by durations. It then picks a backend: on KitKat and later
 * it fetches the ConsumerIrManager, and below KitKat it looks up the "irda" service and its
 * write_irsend method by reflection. onClick sends the stored string for the tapped button through
 * sendIrPattern or sendIrdaCommand, and on the newer path logs an analytics event every seventh
 * click. buttonCodes, hasIrSupport and the backend fields are all set in onCreateView before any
 * button can be clicked.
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

public class RemoteControlFragment18 extends Fragment implements View.OnClickListener{
    /**
     * Advances viewFlipper to its next child on each tap, using the fadeIn and fadeOut animations
     * set on the flipper in onCreateView.
     */
    Button flipButton;
    FirebaseAnalytics analytics;
    ViewFlipper viewFlipper;
    Animation fadeIn; 
    Animation fadeOut;
    View rootView;
    /**
     * Counts remote-button clicks; on KitKat and later it goes back to zero after the seventh
     * click, when one analytics event is sent.
     */
    int clickCount;


    
    
	/**
	 * Used only on KitKat and later; set by initConsumerIr.
	 */
	ConsumerIrManager irManager;
	/**
	 * Below KitKat, the reflected write_irsend(String) of irdaService; it stays null if the lookup
	 * fails, which makes sendIrdaCommand do nothing.
	 */
	Method irWriteMethod;
	Object irdaService;
	/**
	 * Boxed flag read with && in both send methods, so it must be set before any click or unboxing
	 * it would throw. On KitKat and later it holds the consumerir feature check; below KitKat it
	 * is overwritten with whether the irda service exists.
	 */
	Boolean hasIrSupport;

	/**
	 * Maps a button's view id to the string buildIrPattern made for it, such as
	 * "38028,884,884,...,68224," on KitKat 4.4.3 or later; ids with no entry make both send
	 * methods do nothing.
	 */
	SparseArray<String> buttonCodes;
      
    @TargetApi(Build.VERSION_CODES.M)
    private void sendIrPattern (View view) {
		String buttonCode = buttonCodes.get(view.getId());
		if (buttonCode != null && hasIrSupport) {
			// String.split drops the trailing empty piece left by buildIrPattern's final comma, so
			// the parts are exactly the frequency followed by every duration.
			String[] patternStrings = buttonCode.split(",");
		
            // Part 0 is the frequency, so the duration array is one shorter; for powerOnOff there
            // are 25 parts and 24 durations.
            int[] pattern = new int[patternStrings.length - 1];
			
			for (int i = 0; i < pattern.length; i++) {
				pattern[i] = Integer.parseInt(patternStrings[i + 1]);
				Log.d("PATTERN", patternStrings[i + 1]);
			}  			
			try {
			   // The same frame is sent twice in a row at the parsed carrier frequency. A bad
			   // frequency string is caught here too, because NumberFormatException is a subclass
			   // of IllegalArgumentException; either failure is only printed.
			   irManager.transmit(Integer.parseInt(patternStrings[0]), pattern);
			   irManager.transmit(Integer.parseInt(patternStrings[0]), pattern);
			   Log.d("FREQ", patternStrings[0]);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}			
		}
	}
	
	private void sendIrdaCommand (View view) {
		String irdaCommand = buttonCodes.get(view.getId());
				
		// irWriteMethod is null when initIrda never ran or found no write_irsend, and then no send
		// is tried.
		if (irdaCommand != null && hasIrSupport && irWriteMethod != null) {
			try {
				// Passes the whole comma-separated string, frequency included, as the single
				// String argument; exceptions thrown inside write_irsend arrive wrapped in
				// InvocationTargetException.
				irWriteMethod.invoke(irdaService, irdaCommand);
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
	 * Converts a space-separated Pronto hex code into "frequency,duration,duration,...," with a
	 * trailing comma. Of the four header words the first is dropped, the second becomes the
	 * frequency and the two sequence lengths are discarded unchecked, so every word after them is
	 * treated as a duration whatever those lengths say.
	 */
	protected String buildIrPattern (String pronto) {
		List<String> prontoHEXList = new ArrayList<String>(Arrays.asList(pronto.split(" ")));
		String irPatternString = "";
		
		prontoHEXList.remove(0);
		// For "006D" this gives 109.
		int freq = Integer.parseInt(prontoHEXList.remove(0), 16);			
		prontoHEXList.remove(0); //sequence 1 length
		prontoHEXList.remove(0); //sequence 2 length
		
		// Each word is replaced in place, so the list keeps its size and order while the loop runs
		// and the header words are already gone.
		for (int i = 0; i < prontoHEXList.size(); i++) {
			// On API 19 before 4.4.3 (not HTC) the durations are left as carrier cycle counts, so
			// "0022" becomes "34".
			if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
				prontoHEXList.set(i, Integer.toString(Integer.parseInt(prontoHEXList.get(i), 16)));
				
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
				// Here each count is multiplied by 26 instead, so "0022" becomes 884 and "0A40"
				// (2624) becomes 68224. Below KitKat on a non-HTC device the else branch writes the
				// plain decimal count.
				prontoHEXList.set(i, Integer.toString(Integer.parseInt(prontoHEXList.get(i), 16) * 26));
			} else {
				prontoHEXList.set(i, Integer.toString(Integer.parseInt(prontoHEXList.get(i), 16)));
			}
		}
		
		// Added at the front after the loop so it is never scaled. For 109: 109 × 0.241246 ≈
		// 26.2958, and 1000000 / 26.2958 ≈ 38028.9, which the int cast truncates to 38028.
		prontoHEXList.add(0, Integer.toString((int) (1000000 / (freq * 0.241246)))); // set frequency
		
		for (String s : prontoHEXList) {
			// A comma follows every element, the last one included; sendIrPattern depends on split
			// discarding the empty piece this leaves.
			irPatternString += s + ",";
		}
		
		return irPatternString;
	}
	
	@TargetApi(Build.VERSION_CODES.M)
	public void initConsumerIr () {
		// Called from onCreateView only on KitKat and later; sendIrPattern uses irManager only
		// when hasIrSupport reports the consumerir feature.
		irManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");
	}
	
	public void initIrda () {
		irdaService = getActivity().getSystemService("irda");
		
		// This throws if no "irda" service exists. onCreateView calls this method only when that
		// service is found.
		Class<? extends Object> clazz = irdaService.getClass();

		// getMethod matches exact parameter types, so this one-element array selects the overload
		// that takes a single String.
		Class<?>[] parameter = new Class[1]; 
		parameter[0] = String.class; 
						
		try {
			// If the method is not found, irWriteMethod stays null and later sends are skipped.
			irWriteMethod = clazz.getMethod("write_irsend", parameter);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public void onClick(View v) {

		// Incremented on every click, but only the KitKat branch reads and resets it.
		clickCount+=1;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// The frame is sent before the analytics check, so the seventh click is transmitted
			// like any other.
			sendIrPattern(v);
			// Clicks 1 to 6 only send; click 7 also logs one event and sets the counter back to 0
			// for the next round.
			if(clickCount==7) {
                clickCount=0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the host activity's local class name with "_RC_2" appended.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName()+"_RC_2");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);

            }
		} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			// This condition is the exact complement of the one above, so every click takes one of
			// the two branches.
			sendIrdaCommand(v);
		}

	}
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
Bundle savedInstanceState) {
         // attachToRoot is false because the fragment manager adds the returned view to container
         // itself.
         rootView = inflater.inflate(R.layout.view_flipper, container, false);

        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount=0;
         


        flipButton = (Button)rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Loaded with the application context; the same two Animation objects are reused for every
        // flip.
        fadeIn = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeIn);
        viewFlipper.setOutAnimation(fadeOut);
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });
        // Set before the button listeners are registered, since both send methods unbox it; below
        // KitKat it is replaced further down.
        hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
        Button button = (Button) rootView.findViewById(R.id.mute);
        // Every remote button shares this fragment as its listener; onClick tells them apart only
        // through buttonCodes, keyed by view id.
        button.setOnClickListener(this);
        Button button100 = (Button)rootView.findViewById(R.id.powerOnOff);
        button100.setOnClickListener(this);
        Button button102 = (Button)rootView.findViewById(R.id.buttonAV);
        button102.setOnClickListener(this);
        Button button5 = (Button)rootView.findViewById(R.id.button0);
        button5.setOnClickListener(this);
        Button button41 = (Button)rootView.findViewById(R.id.button1);
        button41.setOnClickListener(this);
        Button button42 = (Button)rootView.findViewById(R.id.button2);
        button42.setOnClickListener(this);
        Button button43 = (Button)rootView.findViewById(R.id.button3);
        button43.setOnClickListener(this);
        Button button44 = (Button)rootView.findViewById(R.id.button4);
        button44.setOnClickListener(this);
        Button button45 = (Button)rootView.findViewById(R.id.button5);
        button45.setOnClickListener(this);
        Button button46 = (Button)rootView.findViewById(R.id.button6);
        button46.setOnClickListener(this);
        Button button47 = (Button)rootView.findViewById(R.id.button7);
        button47.setOnClickListener(this);
        Button button48 = (Button)rootView.findViewById(R.id.button8);
        button48.setOnClickListener(this);
        Button button49 = (Button)rootView.findViewById(R.id.button9);
        button49.setOnClickListener(this);
        Button button50 = (Button)rootView.findViewById(R.id.index);
        button50.setOnClickListener(this);
        Button button52 = (Button)rootView.findViewById(R.id.Ch_list);
        button52.setOnClickListener(this);
        Button button56 = (Button)rootView.findViewById(R.id.Ok_Up);
        button56.setOnClickListener(this);
        Button button57 = (Button)rootView.findViewById(R.id.volume_UP);
        button57.setOnClickListener(this);
        Button button58 = (Button)rootView.findViewById(R.id.channel_UP);
        button58.setOnClickListener(this);
        Button button59 = (Button)rootView.findViewById(R.id.Ok_left);
        button59.setOnClickListener(this);
        Button button51 = (Button)rootView.findViewById(R.id.Ok);
        button51.setOnClickListener(this);
        Button button65 = (Button)rootView.findViewById(R.id.Ok_right);
        button65.setOnClickListener(this);
        Button button66 = (Button)rootView.findViewById(R.id.volume_DOWN);
        button66.setOnClickListener(this);
        Button button68 = (Button)rootView.findViewById(R.id.channel_DOWN);
        button68.setOnClickListener(this);
        Button button67 = (Button)rootView.findViewById(R.id.OK_Down);
        button67.setOnClickListener(this);
        Button button69 = (Button)rootView.findViewById(R.id.menu_full);
        button69.setOnClickListener(this);
        Button button70 = (Button)rootView.findViewById(R.id.red);
        button70.setOnClickListener(this);
        Button button71 = (Button)rootView.findViewById(R.id.green);
        button71.setOnClickListener(this);
        Button button72 = (Button)rootView.findViewById(R.id.blue);
        button72.setOnClickListener(this);
        Button button73 = (Button)rootView.findViewById(R.id.yellow);
        button73.setOnClickListener(this);

        // Each code is converted once here, at view creation, so a click only splits and parses
        // the stored string. The numbers depend on the Build checks in buildIrPattern, so the same
        // hex yields different values on different devices.
        buttonCodes = new SparseArray<String>();
        buttonCodes.put(R.id.powerOnOff, buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0A40"));
        buttonCodes.put(R.id.mute, buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0A40"));
        buttonCodes.put(R.id.buttonAV, buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0022 0022 0A40"));
        buttonCodes.put(R.id.button1, buildIrPattern("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0A40"));
        buttonCodes.put(R.id.button2, buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0A40"));
        buttonCodes.put(R.id.button3, buildIrPattern("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0A40"));
        buttonCodes.put(R.id.button4, buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0A40"));
        buttonCodes.put(R.id.button5, buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0A40"));
        buttonCodes.put(R.id.button6, buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0A40"));
        buttonCodes.put(R.id.button7, buildIrPattern("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0A40"));
        buttonCodes.put(R.id.button8, buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0A40"));
        buttonCodes.put(R.id.button9, buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0A40"));
        buttonCodes.put(R.id.button0, buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
        buttonCodes.put(R.id.index, buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0044 0A40"));
        buttonCodes.put(R.id.Ch_list, buildIrPattern("0000 006D 000B 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0022 0022 0A40"));
        buttonCodes.put(R.id.volume_UP, buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0A40"));
        buttonCodes.put(R.id.volume_DOWN, buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0A40"));
        // Its length words read 0000 000C and its durations use 0021, 0043 and 0DD6; because
        // buildIrPattern ignores the lengths it still yields 24 durations, such as 858 (0x21 × 26)
        // and 92092 (0x0DD6 × 26) on KitKat 4.4.3 or later.
        buttonCodes.put(R.id.channel_UP, buildIrPattern("0000 006D 0000 000C 0021 0021 0021 0021 0043 0021 0021 0021 0021 0021 0021 0021 0021 0043 0043 0021 0021 0021 0021 0021 0021 0021 0021 0DD6"));
        buttonCodes.put(R.id.channel_DOWN, buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0044 0022 0A40"));
        buttonCodes.put(R.id.menu_full, buildIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0022 0022 0022 0A40"));
        buttonCodes.put(R.id.Ok, buildIrPattern("0000 006D 000B 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0022 0022 0022 0A40"));
        buttonCodes.put(R.id.Ok_left, buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0022 0A40"));
        buttonCodes.put(R.id.Ok_right, buildIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0044 0A40"));
        buttonCodes.put(R.id.Ok_Up, buildIrPattern("0000 006D 000B 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0A40"));
        buttonCodes.put(R.id.OK_Down, buildIrPattern("0000 006D 000B 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0A40"));
        buttonCodes.put(R.id.red, buildIrPattern("0000 006D 000A 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0022 0022 0022 0A40"));
        buttonCodes.put(R.id.green, buildIrPattern("0000 006D 000A 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0044 0022 0022 0A40"));
        buttonCodes.put(R.id.blue, buildIrPattern("0000 006D 000A 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0022 0022 0044 0A40"));
        buttonCodes.put(R.id.yellow, buildIrPattern("0000 006D 000A 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0044 0044 0022 0A40"));

        // The backend is chosen after buttonCodes is filled; for a given API level only one of
        // irManager or irdaService and irWriteMethod is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Replaces the consumerir feature result, because below KitKat sending goes through
            // the irda service instead.
            hasIrSupport = getActivity().getSystemService("irda") != null;
            if (hasIrSupport) {
                initIrda();
            }
        }

        return rootView;
    }
    @Override
    public void onResume() {
        // Nothing is refreshed on resume; all IR and button state comes from onCreateView.
        super.onResume();


    }
	
}
