/*
 * Builds one remote-control page as a support Fragment: onCreateView inflates a two-page flipper
 * layout, wires a flip button and 29 key buttons to this fragment's onClick, and prepares an
 * infrared path. Each key press looks up the clicked view's id in patternCodes. On KitKat and
 * later the stored comma-separated string is parsed and sent through ConsumerIrManager; on older
 * releases the raw string is handed to a reflected write_irsend method of the "irda" system
 * service. The code table and the emitter handles are set in onCreateView, so they exist before
 * any click is handled.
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

/**
 * Aiwa page, tab "Aiwa-4" of AiwaTV_Models (RemotePagerAdapter36 position 4).
 * No IR codes are known for this page: the project and the public IR database (irdb) have none
 * for it, so its code table is empty and its keys send nothing.
 */
public class IrRemoteFragment81 extends Fragment implements View.OnClickListener {

    View rootView;
    /**
     * Service object fetched by the name "irda"; its class is only known at run time, so it is
     * held as Object and reached through writeIrsendMethod.
     */
    Object irdaService;
    /**
     * Reflected write_irsend(String) of irdaService, assigned only by initIrda.
     */
    Method writeIrsendMethod;
    /**
     * Boxed result of the consumerir feature check; the send paths test it after the null check on
     * the pattern, so && unboxes it only when a pattern was found.
     */
    Boolean hasIrEmitter;
    /**
     * Maps a button's view id to its code string, carrier frequency first and then the intervals,
     * comma-separated; get returns null for any id never put.
     */
    SparseArray<String> patternCodes;
    /**
     * Assigned by initConsumerIr on KitKat and later, and left null on older releases.
     */
    ConsumerIrManager consumerIr;

    Button flipButton;
    ViewFlipper flipper;
    Animation inAnimation;
    Animation outAnimation;


    /**
     * Adds nothing to the base behaviour; all IR setup happens in onCreateView.
     */
    @Override
	public void onResume() {
        super.onResume();
    }


    /**
     * Splits the stored string on commas, parses item 0 as the carrier frequency and every later
     * item as an interval, then transmits. For "38000,9000,4500" the pattern is {9000, 4500} sent
     * at 38000.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v) {

        String patternString = patternCodes.get(v.getId());
    	if(patternString != null && hasIrEmitter) {
	        String[] parts = patternString.split(",");
	        // One slot fewer than the split result because item 0 is the frequency; a string with
	        // no comma gives a zero-length pattern.
	        int[] pattern = new int[parts.length - 1];

	        for (int i = 0; i < pattern.length; i++) {
	            pattern[i] = Integer.parseInt(parts[i+1]);
	            Log.d("PATTERN", parts[i+1]);
	        }

	        // first entry is the carrier frequency, the rest are the on/off intervals
	        try {
	            // parseInt sits inside the try, so a malformed frequency's NumberFormatException,
	            // a subclass of IllegalArgumentException, is caught here along with the manager's
	            // own rejection.
	            consumerIr.transmit(Integer.parseInt(parts[0]), pattern);
	            Log.d("FREQ",parts[0]);
	        }
	        catch(IllegalArgumentException ex){
	            ex.printStackTrace();
	        }
    	}
    }

    /**
     * Pre-KitKat path: the unparsed code string goes straight to write_irsend, and reflection
     * errors or exceptions thrown inside the service are printed and the press is dropped.
     */
    private void invokeIrda(View v) {
    	String patternString = patternCodes.get(v.getId());
    	if(patternString != null && hasIrEmitter) {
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


    /**
     * Reads the platform IR manager through the hosting activity, so the fragment must be
     * attached; onCreateView calls it on KitKat and later whether or not an emitter was reported.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIr = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up the "irda" service and its public write_irsend(String); on NoSuchMethodException
     * the trace is printed and writeIrsendMethod is left as it was.
     */
    public void initIrda() {
        irdaService = getActivity().getSystemService("irda");
		Class irda = irdaService.getClass();
		Class[] irsendSign = new Class[1];
		irsendSign[0] = String.class;
		try {
			writeIrsendMethod = irda.getMethod("write_irsend", irsendSign);
		}
		catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
    }


	/**
	 * API 19 and above use ConsumerIrManager, anything lower the reflected irda call; the two
	 * conditions together cover every level.
	 */
	@Override
	public void onClick(View v) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			transmitIr(v);
		} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			invokeIrda(v);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// false keeps the view unattached, because the fragment manager adds the returned view to
		// the container itself.
		rootView = inflater.inflate(R.layout.view_flipper, container, false);
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        flipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);

        // The flip button only shows the next page; it has no entry in the code table and sends no
        // IR.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipper.showNext();
            }
        });

        // On pre-KitKat releases this flag alone decides whether initIrda runs.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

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

        // Created before the view is returned, so it exists by the time any click reaches onClick.
        patternCodes= new SparseArray<String>();


		// KitKat and later always get a manager; older releases look up the irda service only when
		// the feature check passed.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			initConsumerIr();
		} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
			initIrda();
		}

		return rootView;
	}

}
