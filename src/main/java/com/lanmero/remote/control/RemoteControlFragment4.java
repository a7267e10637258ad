/*
 * Turns taps on on-screen remote buttons into infrared transmissions. onCreateView inflates a view
 * flipper layout and registers this fragment as the click listener of the remote buttons. It then
 * fills patternMap with one encoded pattern per button id, built by encodeIrPattern from a
 * space-separated hex word string, and last prepares one of two send backends: ConsumerIrManager
 * from KitKat on, or a write_irsend method found by reflection on the "irda" system service below
 * KitKat. onClick looks up the tapped view's id in patternMap and hands the comma-joined
 * frequency-and-durations string to the backend for the running API level. On KitKat and later it
 * also logs an analytics event every seventh counted click. hasConsumerIr, set in onCreateView
 * before any click can arrive, gates both send paths.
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
import java.util.Iterator;
import java.util.List;

/**
 * Serves as the shared click listener for every remote button; the flip button is the one
 * exception, as it gets its own anonymous listener and never reaches onClick.
 */
public class RemoteControlFragment4 extends Fragment implements View.OnClickListener{
    View rootView;
    Button flipButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation, fadeOutAnimation;
	FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Counts clicks handled by onClick; on KitKat and later it is reset to 0 each time it reaches
     * 7 and an analytics event is logged.
     */
    int mClickCount;
    /**
     * Maps a button's view id to its encoded pattern string, a comma-joined list with the carrier
     * frequency first and the decimal durations after it, plus a trailing comma; a view id with no
     * entry yields null and nothing is sent.
     */
    SparseArray<String> patternMap;

    ConsumerIrManager consumerIrManager;

    /**
     * Holds the object returned for the "irda" system service; it is set only by initIrda, so it
     * stays null from KitKat on.
     */
    Object irdaService;
    /**
     * Holds the write_irsend(String) method found on irdaService's runtime class; it stays null if
     * the lookup fails or initIrda never ran, and sendIrdaWrite then does nothing.
     */
    Method irdaWriteMethod;
    /**
     * Boxed flag set in onCreateView. From KitKat on it holds whether the package manager reports
     * the consumer IR feature, and below KitKat whether an "irda" service object exists; the send
     * methods unbox it, so it must be set before the first click.
     */
    Boolean hasConsumerIr;

    /**
     * Sends the tapped button's pattern through ConsumerIrManager. It splits the stored string on
     * commas, takes parts[0] as the frequency and copies the remaining parts into an int array of
     * durations. Nothing is sent when the id has no pattern or hasConsumerIr is false.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitConsumerIr(View v) {
        String thisPattern = patternMap.get(v.getId());  // Looks up the pattern
        if(thisPattern != null && hasConsumerIr) {       //  If a pattern was returned, and
                                                        //    this device has IR, send the
                                                        //    pattern
            String[] parts = thisPattern.split(",");    // Split pattern into array
            // The array is one shorter than parts because parts[0] is the frequency; for
            // "41451,416,1092," split gives ["41451","416","1092"] (String.split drops the
            // trailing empty string), so pattern becomes [416, 1092].
            int[] pattern = new int[parts.length-1];    // Create target pattern array
            int i;
            for(i = 0; i<pattern.length; i++) {         // Copy data to pattern array
                pattern[i]=Integer.parseInt(parts[i+1]);
                Log.d("PATTERN", parts[i+1]);
            }
            try {                                       // Transmit the pattern
                // A parse failure of parts[0] or a pattern the manager rejects surfaces as an
                // IllegalArgumentException, which is only printed, so that click sends nothing.
                consumerIrManager.transmit(Integer.parseInt(parts[0]), pattern);
                Log.d("FREQ",parts[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if(!hasConsumerIr) {
        }
    }

    /**
     * Pre-KitKat send path that passes the stored pattern to the reflected write_irsend method on
     * the "irda" service object. It needs a pattern for the id, hasConsumerIr true and a method
     * found by initIrda; otherwise it does nothing, and each reflective failure is only printed.
     */
    private void sendIrdaWrite(View v) {
        String thisPattern = patternMap.get(v.getId());
        if(thisPattern != null && hasConsumerIr && irdaWriteMethod != null) {
            try {
                // The whole comma-joined string, trailing comma included, is passed as the single
                // String argument; it is not split into numbers as on the ConsumerIrManager path.
                irdaWriteMethod.invoke(irdaService, thisPattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if(!hasConsumerIr) {
        }
    }

    /**
     * Converts a space-separated hex word string into the comma-joined form stored in patternMap:
     * the carrier frequency in Hz first, then every remaining word as a decimal duration. The
     * input must use single spaces and hold at least four words; with fewer, the removals below
     * throw IndexOutOfBoundsException, and a non-hex word throws NumberFormatException.
     */
    protected String encodeIrPattern(String input) {
        List<String> inputArray = new ArrayList<String>(Arrays.asList(input.split(" ")));
        // Drops the first word and keeps nothing from it; after the next three removals the list
        // holds only the duration words.
        inputArray.remove(0);
        // The second word is read as a hex frequency word and turned into Hz below, after the
        // durations are converted.
        int freq = Integer.parseInt(inputArray.remove(0), 16);
        // The third and fourth words are removed unread, so the durations start at the fifth word
        // of the input.
        inputArray.remove(0);
        inputArray.remove(0);

        int i = 0;
        // Each duration is handled by the first branch that matches. On KitKat before 4.4.3 (not
        // HTC) it is only converted from hex to decimal, for example "0010" becomes "16". On later
        // KitKat releases, KitKat watch and later, or on an HTC device on any level, it is also
        // multiplied by 26, so "0010" becomes "416". On any other device the word is only converted
        // to decimal.
        while (i<inputArray.size()) {                                       // convert hex durations to decimal; scaled by 26 from KitKat 4.4.3 and on HTC
            // The build checks do not change between iterations, so every word in one call goes
            // through the same branch.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT &&
                    Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                inputArray.set(i, Integer.toString(Integer.parseInt(inputArray.get(i), 16)));
            } else if  (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ||
                    Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                inputArray.set(i, Integer.toString(26 * (Integer.parseInt(inputArray.get(i), 16))));
            } else {
                inputArray.set(i, Integer.toString(Integer.parseInt(inputArray.get(i), 16)));
            }
            i++;
        }

        // Turns the frequency word into Hz with truncation toward zero; for example a word "0064"
        // is 100, 100 × 0.241246 = 24.1246, and 1000000 / 24.1246 ≈ 41451.46, which is stored as
        // 41451.
        freq = (int) (1000000D / (freq * 0.241246D));            // Convert freq to Hz
        // Putting the frequency at index 0 is what lets transmitConsumerIr read it from parts[0]
        // and treat the rest as durations.
        inputArray.add(0, Integer.toString(freq));              // Add freq to beginning of inputArray

        // Every value, the last one included, is followed by a comma, for example [41451, 416,
        // 1092] becomes "41451,416,1092,"; the trailing comma is harmless on the ConsumerIrManager
        // path because split drops the empty last field.
        Iterator<String> it = inputArray.iterator();            // Join the values with trailing commas
        String tempString = "";                                 //   to create the encoded IR pattern
        while (it.hasNext()) {
            tempString += it.next() + ",";
        }
        return tempString;
    }

    /**
     * Fetches the ConsumerIrManager system service into consumerIrManager; onCreateView calls it
     * on KitKat and later, whether or not the IR feature is present, and transmitConsumerIr only
     * uses it when hasConsumerIr is true.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }
    /**
     * Looks up the "irda" system service and its public write_irsend(String) method by reflection.
     * It calls getClass on the service object, so it must only run when that object exists, which
     * onCreateView ensures by calling it only when hasConsumerIr is true below KitKat.
     */
    public void initIrda() {
        irdaService = getActivity().getSystemService("irda");
        Class<?> irdaServiceClass = irdaService.getClass();
        Class<?>[] writeType = new Class<?>[]{String.class};
        try {
            // getMethod finds only public methods, including inherited ones; if none matches the
            // name and single String parameter, the exception is printed and irdaWriteMethod stays
            // null.
            irdaWriteMethod = irdaServiceClass.getMethod("write_irsend", writeType);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }
	@Override
	public void onClick(View v) {
        // The count rises on every click, including clicks whose id has no pattern or when no IR
        // hardware is present.
        mClickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(v);
            // Logs one event per seven counted clicks: clicks 1 to 6 only send, and click 7 sends,
            // resets the count to 0 and logs, so the next event comes at click 14.
            if(mClickCount == 7){
                mClickCount = 0;
                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                // The item id is the host activity's local class name followed by "_RC", so events
                // from different host activities stay apart.
                params.putString("item_id", getActivity().getLocalClassName() + "_RC" );
                mFirebaseAnalytics.logEvent("join_group", params);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below KitKat only the reflective irda path is tried and no analytics event is
            // logged.
            sendIrdaWrite(v);
        }
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with attachToRoot false, as onCreateView requires, since the fragment manager
		// attaches the returned view to the container itself.
		rootView = inflater.inflate(R.layout.view_flipper, container, false);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        mClickCount = 0;
		flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
		viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
		// Both fades come from the platform's built-in animation resources and are loaded with the
		// application context, then set as the flipper's in and out animations for each showNext.
		fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // The flip button only advances the flipper to its next child; it is kept out of onClick,
        // so it sends no IR and is not counted.
        flipButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                viewFlipper.showNext();
            }
        });
        PackageManager packageManager = this.getActivity().getApplicationContext().getPackageManager();
        // Evaluated once per view creation: from KitKat on, the package manager's consumer IR
        // feature flag; below KitKat, whether the "irda" system service exists, which also decides
        // whether initIrda runs further down.
        hasConsumerIr = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? packageManager.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;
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
        // A fresh map is built on each onCreateView; each button registered above with this
        // fragment as listener gets one entry below, keyed by the same view id.
        patternMap = new SparseArray<String>();

        // Each pattern is encoded once here at view creation, so the build checks in
        // encodeIrPattern are applied before any click and onClick only has to split the stored
        // string.
        patternMap.put(R.id.powerOnOff, encodeIrPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));

        patternMap.put(R.id.mute, encodeIrPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));

        patternMap.put(R.id.buttonAV, encodeIrPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));

        patternMap.put(R.id.button1, encodeIrPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));

        patternMap.put(R.id.button2, encodeIrPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));

        patternMap.put(R.id.button3, encodeIrPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));

        patternMap.put(R.id.button4, encodeIrPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));

        patternMap.put(R.id.button5, encodeIrPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));

        patternMap.put(R.id.button6, encodeIrPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));

        patternMap.put(R.id.button7, encodeIrPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));

        patternMap.put(R.id.button8, encodeIrPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));

        patternMap.put(R.id.button9, encodeIrPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));

        patternMap.put(R.id.button0, encodeIrPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));

        patternMap.put(R.id.index, encodeIrPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));

        patternMap.put(R.id.Ch_list, encodeIrPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));

        patternMap.put(R.id.volume_UP, encodeIrPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));

        patternMap.put(R.id.volume_DOWN, encodeIrPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));

        patternMap.put(R.id.channel_UP, encodeIrPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));

        patternMap.put(R.id.channel_DOWN, encodeIrPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));

        patternMap.put(R.id.menu_full, encodeIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F4 0155 0055 0015 0E43"));

        patternMap.put(R.id.Ok, encodeIrPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3C"));

        patternMap.put(R.id.Ok_left, encodeIrPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));

        patternMap.put(R.id.Ok_right, encodeIrPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));

        patternMap.put(R.id.Ok_Up, encodeIrPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));

        patternMap.put(R.id.OK_Down, encodeIrPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));

        patternMap.put(R.id.red, encodeIrPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));

        patternMap.put(R.id.green, encodeIrPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));

        patternMap.put(R.id.blue, encodeIrPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05F0 0154 0055 0015 0E3A"));

        patternMap.put(R.id.yellow, encodeIrPattern("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05F1 0154 0055 0015 0E3B"));

        // The IR backend is initialised last, after the pattern map. Clicks can only arrive after
        // the view is returned, so the order inside this method does not affect sending. Below
        // KitKat the reflective lookup runs only when the device has the "irda" service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            //Initialise consumerIrManager
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasConsumerIr) {
            //Initialise irdaWriteMethod
            initIrda();
        }
		return rootView;
	}

    /**
     * Adds no work on resume; all state the send paths use is prepared in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
