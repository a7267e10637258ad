/*
 * Turns on-screen remote buttons into infrared transmissions. onCreateView builds a two-page
 * flipper layout, decides whether an emitter exists, makes this fragment the click listener of
 * each remote button, and fills commandCodes by converting each hex code string with parseIrCode
 * into a comma-separated frequency-and-durations string. On API 19 and above a click goes to
 * sendConsumerIr, which splits that string and hands it to ConsumerIrManager, and every seventh
 * such click logs a Firebase event. Below API 19, sendIrdaCommand passes the string unchanged to a
 * write_irsend method found by reflection on the "irda" system service. onCreateView must run
 * before any click, since it sets hasIrEmitter, commandCodes and the transmitter objects the send
 * methods read.
 */
package com.lanmero.remote.control;

import android.annotation.TargetApi;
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
 * Serves as the shared click listener for every remote button; the flip button has its own
 * listener and no code entry.
 */
public class IrRemoteFragment82 extends Fragment implements View.OnClickListener {

    View rootView;
    FirebaseAnalytics analytics;
    /**
     * Counts clicks since the last analytics event; zeroed at view creation and on each seventh
     * click on the API 19+ path.
     */
    int clickCount;
    /**
     * Set once in onCreateView and auto-unboxed in both send methods, so it must be assigned
     * before a click arrives.
     */
    Boolean hasIrEmitter;
    ConsumerIrManager irManager;
    /**
     * Handle for the "irda" system service used below API 19; irsendMethod is looked up on its
     * runtime class and invoked on this object.
     */
    Object irdaService;
    Method irsendMethod;
    /**
     * Maps a button's view ID to its parseIrCode output; a view with no entry sends nothing.
     */
    SparseArray<String> commandCodes;
    ViewFlipper viewFlipper;
    Button flipButton;
    Animation fadeIn;
    Animation fadeOut;

    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIr(View p) {
        String pInt = commandCodes.get(p.getId());
        if (pInt != null && hasIrEmitter) {
            // split drops the empty field after parseIrCode's trailing comma, so pattern holds the
            // frequency followed only by durations; "36044,832,832," gives three entries.
            String[] pattern = pInt.split(",");
            // One slot fewer than pattern because pattern[0] is the carrier frequency, passed to
            // transmit separately; the example above gives pat two entries.
            int[] pat = new int[pattern.length - 1];
            for (int x = 0; x < pat.length; x++) {
                pat[x] = Integer.parseInt(pattern[x + 1]);
                Log.d("PATTERN", pattern[x + 1]);
            }
            try {
                // The same frame is transmitted twice in a row.
                irManager.transmit(Integer.parseInt(pattern[0]), pat);
                irManager.transmit(Integer.parseInt(pattern[0]), pat);
                Log.d("FREQ", pattern[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else {
            if (!hasIrEmitter) {
            }
        }
    }

    private void sendIrdaCommand(View p) {
        String pInt = commandCodes.get(p.getId());
        // All three must hold: a code for this view, an emitter, and a write_irsend method found
        // by initIrda.
        if (pInt != null && hasIrEmitter && irsendMethod != null) {
            try {
                // The whole parseIrCode string, trailing comma included, goes to the service as a
                // single argument.
                irsendMethod.invoke(irdaService, pInt);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            if (!hasIrEmitter) {
            }
        }
    }

    /**
     * Expects space-separated hex fields: a leading field, a carrier field, two more header
     * fields, then durations; fewer than four fields makes remove throw IndexOutOfBoundsException,
     * and a non-hex field throws NumberFormatException.
     */
    protected String parseIrCode(String pInt) {

        // Copied into an ArrayList because the list from Arrays.asList has a fixed size and remove
        // would throw.
        List<String> codeAsList = new ArrayList<String>(Arrays.asList(pInt.split(" ")));

        // remove 0000
        codeAsList.remove(0);

        // For the codes used here 0073 is 115, and 1000000 / (115 * 0.241246) is about 36044.7,
        // which the int cast truncates to 36044.
        int frequency = Integer.parseInt(codeAsList.remove(0), 16);
        // A carrier field of 0 divides by 0.0, giving Infinity, which the cast turns into
        // Integer.MAX_VALUE.
        frequency = (int) (1000000L / (frequency * 0.241246));

        //Remove burst pairs
        codeAsList.remove(0);
        // The two fields removed here are not checked against how many durations follow.
        codeAsList.remove(0);

        // Each remaining field is rewritten in place; the version test is the same on every pass,
        // so all durations of a code are converted the same way. For example, 0CC5 is 3269, which
        // becomes 84994 in the times-26 branch.
        for (int i = 0; i < codeAsList.size(); i++) {
            // On API 19 before 4.4.3, on non-HTC devices, each duration stays a carrier-cycle
            // count in decimal. For example, 0020 becomes 32.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                codeAsList.set(i, Integer.toString(Integer.parseInt(codeAsList.get(i), 16)));
            }
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // On later KitKat releases and above, or on HTC, each count is multiplied by 26,
                // roughly one cycle in microseconds at about 38 kHz. For example, 0020 becomes 832
                // and 0040 becomes 1664.
                codeAsList.set(i, Integer.toString(Integer.parseInt(codeAsList.get(i), 16) * 26));
            }
            else {
                // Below API 19 on other devices each duration is also a carrier-cycle count in
                // decimal for the irda service.
                codeAsList.set(i, Integer.toString(Integer.parseInt(codeAsList.get(i), 16)));
            }
        }


        // Puts the frequency back in front; on an API 19+ device outside the early-KitKat case,
        // the power code starts 36044,832,832,1664.
        codeAsList.add(0, Integer.toString(frequency));

        Iterator<String> itr = codeAsList.iterator();
        String prasedIRCodeString = "";
        while (itr.hasNext()) {
            // Every value, the last included, gets a trailing comma; sendConsumerIr relies on
            // split discarding the empty field this leaves.
            prasedIRCodeString += itr.next() + ",";
        }

        return prasedIRCodeString;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // irManager is only assigned here and sendConsumerIr uses it without a null check, so this
        // must run before clicks on API 19+.
        irManager = (ConsumerIrManager) getActivity().getSystemService(getActivity().CONSUMER_IR_SERVICE);
    }

    public void initIrda() {
        // Called only after hasIrEmitter found this service non-null, so getClass is not called on
        // null.
        irdaService = getActivity().getSystemService("irda");
        Class<?> irdaClass = irdaService.getClass();
        Class<?>[] cArg = new Class[1];
        cArg[0] = String.class;
        try {
            // If the method is missing, irsendMethod stays null and sendIrdaCommand then sends
            // nothing.
            irsendMethod = irdaClass.getMethod("write_irsend", cArg);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View p1) {
        // Incremented on every click, but only checked and reset on the API 19+ branch.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendConsumerIr(p1);
            // report a batch of button clicks every seventh press
            if (clickCount == (7)) {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item ID is the hosting activity's local class name with an _RC suffix.
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) sendIrdaCommand(p1);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        // Analytics is fetched before any click can occur, since onClick logs through it.
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount=0;

        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        // Both fades use the application context and are set as the flipper's in and out
        // animations, so each showNext cross-fades between pages.
        fadeIn = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeIn);
        viewFlipper.setOutAnimation(fadeOut);

        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showNext wraps from the last child back to the first, so one button cycles
                // through all pages.
                viewFlipper.showNext();
            }
        });




        // API 19+ asks the package manager for the consumer IR feature; older devices count as
        // having an emitter when the "irda" service exists.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)
                : getActivity().getSystemService("irda") != null;
        //Initialize buttons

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



        // Keys are the view IDs registered above; index and Ch_list get clicks but have no entry
        // here, so they send nothing.
        commandCodes = new SparseArray<String>();
        commandCodes.put(R.id.powerOnOff, parseIrCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0020 0020 0040 0040 0CC5"));
        commandCodes.put(R.id.mute, parseIrCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0040 0020 0020 0020 0020 0CC5"));
        commandCodes.put(R.id.buttonAV, parseIrCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0020 0020 0040 0020 0020 0CC5"));

        commandCodes.put(R.id.button1, parseIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA4"));
        commandCodes.put(R.id.button2, parseIrCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0040 0020 0020 0020 0020 0CC5"));
        commandCodes.put(R.id.button3, parseIrCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0040 0020 0020 0040 0020 0CA4"));
        commandCodes.put(R.id.button4, parseIrCode("0000 0073 0000 0009 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0040 0040 0040 0CC5"));
        commandCodes.put(R.id.button5, parseIrCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0040 0040 0020 0020 0020 0CA4"));
        commandCodes.put(R.id.button6, parseIrCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 0CC5"));
        commandCodes.put(R.id.button7, parseIrCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 0020 0040 0040 0020 0CA4"));
        commandCodes.put(R.id.button8, parseIrCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 0020 0020 0020 0040 0CC5"));
        commandCodes.put(R.id.button9, parseIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0CA4"));
        commandCodes.put(R.id.button0, parseIrCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0020 0020 0020 0020 0040 0020 0CA4"));

        commandCodes.put(R.id.volume_UP, parseIrCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0040 0040 0020 0020 0020 0020 0CC5"));
        commandCodes.put(R.id.volume_DOWN, parseIrCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 0040 0CC5"));
        commandCodes.put(R.id.channel_UP, parseIrCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0040 0040 0040 0020 0CA4"));
        commandCodes.put(R.id.channel_DOWN, parseIrCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0040 0040 0020 0020 0040 0020 0CA4"));

        //Center Key Part
        commandCodes.put(R.id.menu_full, parseIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0CA4"));
        // Ok carries the same code as menu_full, and the four arrow keys below send the same codes
        // as the volume and channel keys.
        commandCodes.put(R.id.Ok, parseIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0CA4"));
        // Same signal as volume_DOWN.
        commandCodes.put(R.id.Ok_left, parseIrCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 0040 0CC5"));
        // Same signal as volume_UP.
        commandCodes.put(R.id.Ok_right, parseIrCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0040 0040 0020 0020 0020 0020 0CC5"));

        // Same signal as channel_UP.
        commandCodes.put(R.id.Ok_Up, parseIrCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0040 0040 0040 0020 0CA4"));
        // Same signal as channel_DOWN.
        commandCodes.put(R.id.OK_Down, parseIrCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0040 0040 0020 0020 0040 0020 0CA4"));

        commandCodes.put(R.id.red, parseIrCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0040 0020 0020 0020 0020 0020 0CA4"));
        commandCodes.put(R.id.green, parseIrCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0040 0020 0020 0040 0020 0CA4"));
        commandCodes.put(R.id.blue, parseIrCode("0000 0073 0000 0009 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0040 0040 0040 0CC5"));
        commandCodes.put(R.id.yellow, parseIrCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0040 0040 0020 0020 0020 0CA4"));
        // The API split here matches the one in onClick. The irda service is only set up when
        // the device has it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            initIrda();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
