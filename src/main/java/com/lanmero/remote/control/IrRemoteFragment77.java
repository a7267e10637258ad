/*
 * Builds one page of a remote inside a fragment. onCreateView inflates a two-page flipper,
 * registers the fragment as the click listener for every key, and converts each known key's hex
 * code string into a comma-separated frequency-and-interval list. It then prepares one of two send
 * paths. On a press, the view's id selects that list: on KitKat and later it is split and given to
 * ConsumerIrManager, and below KitKat the unsplit string goes to a write_irsend method of the
 * "irda" service, found by reflection. All state is filled during onCreateView, so sends only work
 * after it has run.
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

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Zenith page, tab "Zenith-1" of ZenithTV_Models (RemotePagerAdapter35 position 0).
 * Codes: irdb Zenith/Unknown_AKB36157102/247,-1.csv (protocol NEC, device 247, subdevice -1),
 * encoded as Pronto hex.
 * Buttons: 24 of 29; left out (no such function in the irdb set): buttonAV red green blue yellow.
 */
public class IrRemoteFragment77 extends Fragment implements View.OnClickListener {

    View rootView;
    Object irdaService;
    /**
     * Stays null when the service has no such method; invokeIrda checks for that before invoking.
     */
    Method writeIrsendMethod;
    /**
     * On KitKat and later this records whether the device reports the consumer IR feature; below
     * it, whether an "irda" service exists. It is assigned in onCreateView before any key can be
     * pressed.
     */
    Boolean hasIrEmitter;
    /**
     * Maps a view id to the output of buildPattern; the five registered keys with no entry give
     * null on lookup and send nothing.
     */
    SparseArray<String> patternCodes;
    /**
     * Left null below KitKat, where only the reflective path is used.
     */
    ConsumerIrManager consumerIr;

    Button flipButton;
    /**
     * Each press of flipButton advances a page; showNext wraps from the last page back to the
     * first.
     */
    ViewFlipper flipper;
    Animation inAnimation;
    Animation outAnimation;


    @Override
	public void onResume() {
        super.onResume();
    }


    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v) {

        // Returns null for keys with no entry, and the whole send is then skipped.
        String patternString = patternCodes.get(v.getId());
    	if(patternString != null && hasIrEmitter) {
	        // Splitting drops the trailing empty item left by buildPattern's final comma, so every
	        // part parses as an integer.
	        String[] parts = patternString.split(",");
	        // The array has one slot fewer than the parts because part zero is the carrier
	        // frequency, handled separately below.
	        int[] pattern = new int[parts.length - 1];

	        for (int i = 0; i < pattern.length; i++) {
	            pattern[i] = Integer.parseInt(parts[i+1]);
	            // Writes one log line for each interval, so a long code produces many lines for
	            // each press.
	            Log.d("PATTERN", parts[i+1]);
	        }

	        // first entry is the carrier frequency, the rest are the on/off intervals
	        try {
	            // An IllegalArgumentException from the platform, such as one for a pattern it
	            // rejects, is printed and the press is dropped; other exception types are not
	            // caught here.
	            consumerIr.transmit(Integer.parseInt(parts[0]), pattern);
	            Log.d("FREQ",parts[0]);
	        }
	        catch(IllegalArgumentException ex){
	            ex.printStackTrace();
	        }
    	}
    }

    private void invokeIrda(View v) {
    	String patternString = patternCodes.get(v.getId());
    	// The null check on the method covers the case where initIrda could not find write_irsend;
    	// the string is passed exactly as buildPattern made it, trailing comma included.
    	if(patternString != null && hasIrEmitter && writeIrsendMethod != null) {
	    	try {
				writeIrsendMethod.invoke(irdaService, patternString);
			}
	    	catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
	    	catch (IllegalAccessException e) {
				e.printStackTrace();
			}
	    	catch (InvocationTargetException e) {
				e.printStackTrace();
			}
    	}
    }


    //Converts raw IR pattern , to intervals suitable for use in ConsumerIrManager
    protected String buildPattern(String pattern) {
        // Expects space-separated hex words. Word one is skipped, word two is the frequency code,
        // words three and four are skipped, and the rest are durations counted in carrier periods.
        // Input with fewer than four words makes one of the removals throw
        // IndexOutOfBoundsException.
        List<String> output = new ArrayList<String>(Arrays.asList(pattern.split(" ")));
        output.remove(0);
        // Parsed as hex, so "0064" becomes 100.
        int frequenceyCode = Integer.parseInt(output.remove(0), 16);
        output.remove(0);
        output.remove(0);

        for (int i = 0; i < output.size(); i++) {
			// Picks one unit for every duration. KitKat releases whose version string sorts before
			// "4.4.3" (a plain string comparison, not a numeric one) and whose manufacturer
			// differs from the one named get the period count in decimal. Other KitKat-or-later
			// devices, and that manufacturer on any level, get the count multiplied by 26. Older
			// devices of other makers get plain decimal again. The test depends only on the
			// device, so every word of a code takes the same branch.
			if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
				String hex = output.get(i);
				int hextodecimal = Integer.parseInt(hex, 16);
				String period = Integer.toString(hextodecimal);
				output.set(i, period);
			}
			else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
				String hex = output.get(i);
				int hextodecimal = Integer.parseInt(hex, 16);
				// Uses a fixed factor of 26 per period, not the parsed frequency: "0010" is 16
				// periods and is stored as 416.
				int period = (int)(hextodecimal * 26);
				output.set(i, Integer.toString(period));
			}
			else {
				output.set(i, Integer.toString(Integer.parseInt(output.get(i), 16)));
			}
		}
        // Turns the code into hertz: a code of 100 gives 1000000 / (100 × 0.241246) ≈ 41451.46,
        // truncated to 41451 and inserted at the front. A code of zero divides by zero in double
        // arithmetic, giving Infinity, which the int cast turns into Integer.MAX_VALUE.
        double frequenceyValue = (1000000 / (frequenceyCode * 0.241246));
        output.add(0, Integer.toString((int)frequenceyValue));

        // Every item, the last one included, is followed by a comma, so "41451" and "416" join to
        // "41451,416,"; transmitIr's split drops that final empty item.
        String irPattern = "";
        for (String item:output) {
            irPattern = irPattern + item + ",";
        }
        return irPattern;
    }


    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Must run before the first press on KitKat or later, because transmitIr calls transmit on
        // this field.
        consumerIr = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrda() {
        // Only called after hasIrEmitter found this service to be non-null, so getClass has an
        // object to work on.
        irdaService = getActivity().getSystemService("irda");
		Class irda = irdaService.getClass();
		Class[] irsendSign = new Class[1];
		irsendSign[0] = String.class;
		try {
			// If the lookup fails, the field stays null and invokeIrda skips every press.
			writeIrsendMethod = irda.getMethod("write_irsend", irsendSign);
		}
		catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
    }


	@Override
	public void onClick(View v) {
		// Uses the same platform split as the setup at the end of onCreateView, so each path reads
		// only the field that setup prepared.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			transmitIr(v);
		} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			invokeIrda(v);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Each creation of the fragment's view rebuilds the listeners, the code table and the send
		// setup below.
		rootView = inflater.inflate(R.layout.view_flipper, container, false);
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        flipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        // Both fades are loaded from the application context and reused by the flipper for every
        // page change.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);

        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipper.showNext();
            }
        });

        // Must be set before the setup at the end, which reads it below KitKat to decide whether
        // to look up the reflective method.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir")
                : getActivity().getSystemService("irda") != null;

        ((Button)rootView.findViewById(R.id.mute)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.powerOnOff)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.buttonAV)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button0)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button1)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button2)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button3)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button4)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button5)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button6)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button7)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button8)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button9)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.index)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ch_list)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok_Up)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.volume_UP)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.channel_UP)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok_left)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok_right)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.volume_DOWN)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.channel_DOWN)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.OK_Down)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.menu_full)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.red)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.green)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.blue)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.yellow)).setOnClickListener(this);

        // Each code is converted once here for the running device, so a press only needs to split
        // and parse the stored list.
        patternCodes= new SparseArray<String>();
        patternCodes.put(R.id.powerOnOff, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05E8 0157 0056 0015 0E49"));
        patternCodes.put(R.id.mute, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05E8 0157 0056 0015 0E49"));
        patternCodes.put(R.id.button1, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05E8 0157 0056 0015 0E49"));
        patternCodes.put(R.id.button2, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05E8 0157 0056 0015 0E49"));
        patternCodes.put(R.id.button3, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05E8 0157 0056 0015 0E49"));
        patternCodes.put(R.id.button4, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05E8 0157 0056 0015 0E49"));
        patternCodes.put(R.id.button5, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05E8 0157 0056 0015 0E49"));
        patternCodes.put(R.id.button6, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05E8 0157 0056 0015 0E49"));
        patternCodes.put(R.id.button7, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05E8 0157 0056 0015 0E49"));
        patternCodes.put(R.id.button8, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05E8 0157 0056 0015 0E49"));
        patternCodes.put(R.id.button9, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05E8 0157 0056 0015 0E49"));
        patternCodes.put(R.id.button0, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05E8 0157 0056 0015 0E49"));
        patternCodes.put(R.id.index, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 05E8 0157 0056 0015 0E49"));
        patternCodes.put(R.id.Ch_list, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05E8 0157 0056 0015 0E49"));
        patternCodes.put(R.id.volume_UP, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05E8 0157 0056 0015 0E49"));
        patternCodes.put(R.id.volume_DOWN, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05E8 0157 0056 0015 0E49"));
        patternCodes.put(R.id.channel_UP, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05E8 0157 0056 0015 0E49"));
        patternCodes.put(R.id.channel_DOWN, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05E8 0157 0056 0015 0E49"));
        patternCodes.put(R.id.menu_full, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05E8 0157 0056 0015 0E49"));
        patternCodes.put(R.id.Ok, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05E8 0157 0056 0015 0E49"));
        patternCodes.put(R.id.Ok_left, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05E8 0157 0056 0015 0E49"));
        patternCodes.put(R.id.Ok_right, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05E8 0157 0056 0015 0E49"));
        patternCodes.put(R.id.Ok_Up, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05E8 0157 0056 0015 0E49"));
        patternCodes.put(R.id.OK_Down, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05E8 0157 0056 0015 0E49"));

		// Only one send path is prepared. Below KitKat with no "irda" service, neither is, and
		// presses send nothing because hasIrEmitter is false.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			initConsumerIr();
		} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
			initIrda();
		}

		return rootView;
	}

}
