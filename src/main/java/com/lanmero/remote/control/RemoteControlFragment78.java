/*
 * Builds a remote-control screen inside a ViewFlipper and sends infrared codes when its buttons
 * are pressed. When the view is created, each fixed code string is run through parseIrCode into a
 * comma-separated "frequency,timing,timing,..." string and stored against its button's view id. A
 * button click looks up that string by id. On API 19 and later it is split into numbers and sent
 * through ConsumerIrManager, and on older devices it is passed whole to a write_irsend method
 * found by reflection on the "irda" system service. Every seventh click on the newer path also
 * logs a Firebase Analytics event.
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
import java.util.List;

/**
 * Registers itself as the click listener for every remote button and routes each click to one of
 * two transmit paths, chosen by the running API level.
 */
public class RemoteControlFragment78 extends Fragment implements View.OnClickListener {
    View rootView;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Boxed flag set in onCreateView before any button can be clicked. It is unboxed at each use,
     * so it must not be read before the view exists.
     */
    Boolean hasIrEmitter;
    /**
     * Maps a button's view id to the comma-joined output of parseIrCode. Buttons that are
     * registered for clicks but have no entry here (red, green, blue, yellow, Ch_list) send
     * nothing.
     */
    SparseArray<String> buttonCodes;
    /**
     * Set only on API 19 and later, by initConsumerIr; used only by transmitIr.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Set only below API 19, and only when an emitter was detected; it is the receiver for
     * writeIrsendMethod.
     */
    Object irdaService;
    Button flipButton;
    /**
     * Stays null when the service has no write_irsend(String) method; sendIrda checks for null
     * before invoking it.
     */
    Method writeIrsendMethod;
    ViewFlipper viewFlipper;
    FirebaseAnalytics analytics;
    /**
     * Counts clicks on remote buttons, including buttons with no IR code. It is reset to zero in
     * onCreateView and after each analytics event.
     */
    int clickCount;


    /**
     * Sends the stored code for the clicked view through ConsumerIrManager. onClick calls this
     * only on API 19 and later. Element 0 of the split string is the carrier frequency and the
     * rest become the on/off pattern, so "41451,260,520," sends 41451 with {260, 520}.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View view) {

        String ircmd = buttonCodes.get(view.getId());
        // A view with no code, or a device without an emitter, returns quietly with no
        // transmission.
        if (ircmd != null && hasIrEmitter) {
            // String.split drops trailing empty strings, so the trailing comma that parseIrCode
            // appends adds no empty element that parseInt would reject.
            String[] parts = ircmd.split(",");
            // One slot shorter than parts because parts[0] is the frequency, not a timing.
            int[] pattern = new int[parts.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                pattern[i] = Integer.parseInt(parts[i + 1]);
                Log.d("PATTERN", parts[i + 1]);
            }
            try {
                // A pattern the manager rejects with IllegalArgumentException is printed instead
                // of crashing the click handler.
                consumerIrManager.transmit(Integer.parseInt(parts[0]), pattern);
                Log.d("FREQ", parts[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Transmits on devices below API 19. The stored string is passed as is, frequency first and
     * trailing comma included, to the reflectively found write_irsend method. It needs initIrda to
     * have run, which onCreateView does only when the service exists.
     */
    private void sendIrda(View view) {

        String ircmd = buttonCodes.get(view.getId());
        if (ircmd != null && hasIrEmitter && writeIrsendMethod != null) {

            try {
                // Any failure reported by reflection (bad argument, no access, or an exception
                // thrown inside the service method) is printed and the click is otherwise ignored.
                writeIrsendMethod.invoke(irdaService, ircmd);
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
     * Turns a space-separated hex code into "frequency,timing,...," form. Token 1 is read as the
     * frequency, tokens 0, 2 and 3 are dropped, and every later token is converted from hex to
     * decimal, multiplied by 26 in the branch chosen by device. The input needs at least four
     * tokens, or remove(0) throws IndexOutOfBoundsException, and every token kept must be valid
     * hex, or parseInt throws NumberFormatException. A frequency token of 0 divides to infinity,
     * and the int cast then gives Integer.MAX_VALUE.
     */
    protected String parseIrCode(String irCode) {
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size, and the
        // remove calls below would throw UnsupportedOperationException on it.
        List<String> strings = new ArrayList<String>(Arrays.asList(irCode.split(" ")));

        // Pulse 0 - ignore
        strings.remove(0);

        // Pulse 1
        int freq = Integer.parseInt(strings.remove(0), 16);

        // Pulse 2 -ignore
        strings.remove(0);

        // Pulse 3 - ignore
        strings.remove(0);

        // Remaining values are IR pattern structure

        for (int i = 0; i < strings.size(); i++) {
            // On API 19 before 4.4.3 (not HTC) each hex timing token becomes its decimal value with
            // no scaling, so "000A" becomes "10".
            if (Build.VERSION.SDK_INT ==  Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                strings.set(i, Integer.toString(Integer.parseInt(strings.get(i), 16)));
            } else
                // Stretches the hex timing values by 26 from 4.4.3 on or on HTC devices.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    // Each timing is multiplied by 26, so "000A" (10) becomes "260". Where neither
                    // branch applies, tokens become their decimal value.
                    strings.set(i, Integer.toString(Integer.parseInt(strings.get(i), 16) * 26));
                } else {
                    strings.set(i, Integer.toString(Integer.parseInt(strings.get(i), 16)));
                }

        }

        // Calculate modulation frequency
        // 1000000 / (pulse1 * 0.241246), truncated to an integer

        int newFreq = (int) (1000000 / (freq * 0.241246));

        // Add the new frequency back at position zero
        strings.add(0, Integer.toString(newFreq));


        // Worked example: on a non-HTC device running API 21, "0000 0064 0000 0000 000A 0014"
        // leaves frequency 0x64 = 100, which gives 1000000 / 24.1246 = 41451.46, truncated to
        // 41451. The timings 10 and 20 become 260 and 520, so the result is "41451,260,520,".
        String pattern = "";
        // Every value, the last included, is followed by a comma.
        for (String s : strings) {
            pattern += s + ",";
        }


        // The trailing comma reaches both callers. transmitIr's split discards it, and sendIrda
        // forwards it unchanged.
        return pattern;
    }


    /**
     * Fetches the platform IR manager from the host activity, so the fragment must be attached.
     * onCreateView calls this only on API 19 and later.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {

        consumerIrManager = (ConsumerIrManager) getActivity().
                getSystemService(getActivity().CONSUMER_IR_SERVICE);


    }

    public void initIrda() {

        // onCreateView reaches this only when the same lookup was non-null while hasIrEmitter was
        // computed, so getClass below has a receiver.
        irdaService = getActivity().getSystemService("irda");
        Class clazz = irdaService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            // Looks up a public write_irsend method that takes one String. If it is missing, the
            // exception is printed and writeIrsendMethod stays null, which turns sendIrda into a
            // no-op.
            writeIrsendMethod = clazz.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }


    }

    /**
     * Shared handler for all remote buttons; the flip button has its own listener. The API check
     * picks the same transmit path that onCreateView initialised.
     */
    @Override
    public void onClick(View view) {

        // Counted before the API branch, so every remote button click is counted, even one that
        // sends nothing.
        clickCount++;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.transmitIr(view);


            // For example, clicks 1 to 6 log nothing, and click 7 logs one event and resets the
            // count so that click 14 logs the next.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                // The item id is the host activity's local class name with "_RC" appended.
                String s = getActivity().getLocalClassName() + "_RC";
                bundle.putString("item_id", s);

                // The group id and item id go to Firebase Analytics under the "join_group" event
                // name.
                analytics.logEvent("join_group", bundle);
            }


        } else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            // Clicks on older devices transmit through the irda path only; no analytics event is
            // logged here.
            this.sendIrda(view);

        }

    }


    /**
     * Work is done in a fixed order. The layout and analytics are set up first, then the flipper,
     * then emitter detection, then the click listeners and the code table, and finally the IR
     * backend. hasIrEmitter must be known before the backend is chosen. Codes are parsed once
     * here, so the device-dependent scaling is fixed for the life of this view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // A re-created view starts its seven-click cycle from zero.
        clickCount = 0;


        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Uses the platform's built-in fade animations, loaded with the application context.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // Each press of the flip button moves to the next page, and showNext wraps from the last
        // page back to the first.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewFlipper.showNext();

            }
        });


        //Check is there an IR Emitter in the device.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;
////////////////////////////////////////////////////Buttons////////////////////////////////////////////////////////////////////

        //Buttons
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

////////////////////////////////////////////////////IR Codes//////////////////////////////////////////////////////////////////////

        //Buttons Codes
        buttonCodes = new SparseArray<String>();
        // Each put stores an already parsed string, so a click does only a lookup and a split.
        // Putting a view id a second time would replace its earlier code.
        buttonCodes.put(R.id.powerOnOff, RemoteControlFragment78.this.parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.mute, RemoteControlFragment78.this.parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.buttonAV, RemoteControlFragment78.this.parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));

        // The digit buttons each get their own code; entry order does not matter, because
        // SparseArray is keyed by view id.
        buttonCodes.put(R.id.button1, RemoteControlFragment78.this.parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.button2, RemoteControlFragment78.this.parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.button3, RemoteControlFragment78.this.parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.button4, RemoteControlFragment78.this.parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.button5, RemoteControlFragment78.this.parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.button6, RemoteControlFragment78.this.parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.button7, RemoteControlFragment78.this.parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.button8, RemoteControlFragment78.this.parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.button9, RemoteControlFragment78.this.parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.button0, RemoteControlFragment78.this.parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));

        buttonCodes.put(R.id.index, RemoteControlFragment78.this.parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));

        // Volume up and down codes, sent by the volume_UP and volume_DOWN buttons.
        buttonCodes.put(R.id.volume_UP, RemoteControlFragment78.this.parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.volume_DOWN, RemoteControlFragment78.this.parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // Channel up and down codes, sent by the channel_UP and channel_DOWN buttons.
        buttonCodes.put(R.id.channel_UP, RemoteControlFragment78.this.parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.channel_DOWN, RemoteControlFragment78.this.parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        buttonCodes.put(R.id.menu_full, RemoteControlFragment78.this.parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // The five navigation buttons around Ok. Their view ids differ in case (Ok_Up, OK_Down)
        // and are used exactly as declared in the layout.
        buttonCodes.put(R.id.Ok, RemoteControlFragment78.this.parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.Ok_left, RemoteControlFragment78.this.parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.Ok_right, RemoteControlFragment78.this.parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.Ok_Up, RemoteControlFragment78.this.parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.OK_Down, RemoteControlFragment78.this.parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));


        // Below API 19 without an emitter, no backend is set up, which leaves irdaService and
        // writeIrsendMethod null. sendIrda then does nothing because hasIrEmitter is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            RemoteControlFragment78.this.initConsumerIr();
        } else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            RemoteControlFragment78.this.initIrda();
        }


        return rootView;
    }

    /**
     * Adds nothing beyond the superclass call; state is built in onCreateView, not on resume.
     */
    @Override
    public void onResume() {
        super.onResume();


    }


}
