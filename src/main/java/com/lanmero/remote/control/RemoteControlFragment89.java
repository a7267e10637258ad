/*
 * Shows a TV remote layout whose buttons send fixed infrared codes, either through the platform
 * consumer IR service (SDK 19 and up) or through a reflected method on an "irda" system service
 * (below 19). onCreateView wires every button to onClick, turns each button's hex code into a
 * comma-separated "frequency,pulse,pulse,..." string with toIrPattern, and stores it in
 * buttonCodes by view id. It then decides whether an emitter exists and sets up exactly one of the
 * two senders. On each click, onClick picks the sender by SDK level, and the sender looks the
 * string up again by the clicked view's id. On the newer path, every seventh click also logs an
 * analytics event.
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
 * Acts as the click listener for all remote buttons. The separate flip button uses its own
 * anonymous listener, so its clicks never reach onClick or the IR code.
 */
public class RemoteControlFragment89 extends Fragment implements View.OnClickListener {

    View rootView;
    /**
     * Counts remote button clicks for analytics batching. It is reset only on the SDK 19+ path,
     * after the seventh click.
     */
    int clickCount;
    Button flipButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Maps a view id to the output of toIrPattern. It is filled once in onCreateView and read by
     * both send methods.
     */
    SparseArray<String> buttonCodes;
    /**
     * Holds the object returned for the "irda" system service. It is set only by initIrda and used
     * only as the target of irsendMethod.
     */
    Object irdaService;
    FirebaseAnalytics analytics;
    /**
     * A boxed Boolean, unboxed in the send methods. It is assigned in onCreateView before any init
     * call, and initIrda's gate relies on it.
     */
    Boolean hasIrEmitter;
    ConsumerIrManager irManager;
    /**
     * Set by initIrda when the service class has a public write_irsend(String). It stays null
     * otherwise, and sendIrdaCommand checks for that.
     */
    Method irsendMethod;

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v) {
        // SparseArray.get returns null for an id with no stored pattern, so such clicks send
        // nothing.
        String hex = buttonCodes.get(v.getId());
        if(hex != null && hasIrEmitter) {
            String[] sfreq;
            // For the power code on this path the string is "32897,516,2006,...". split drops the
            // trailing empty field left by toIrPattern's final comma, so sfreq[0] is the carrier
            // in Hz and the rest are the durations.
            sfreq = hex.split(",");
            // The pattern is one shorter than the fields because field 0 is the frequency. For the
            // power code, 27 fields give 26 durations.
            int[] pattern = new int[sfreq.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                // A NumberFormatException here is outside the try below, so a bad field propagates
                // out of onClick.
                pattern[i] = Integer.parseInt(sfreq[i + 1]);
                Log.d("PATTERN", sfreq[i + 1]);
            }

            try {
                // The same frame is sent twice in a row with the same carrier.
                // ConsumerIrManager.transmit rejects invalid arguments with
                // IllegalArgumentException, which the catch below logs and ignores.
                irManager.transmit(Integer.parseInt(sfreq[0]), pattern);
                irManager.transmit(Integer.parseInt(sfreq[0]), pattern);
                Log.d("FREQ", sfreq[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    private void sendIrdaCommand(View v) {
        String hex = buttonCodes.get(v.getId());
        // Unlike transmitIr, this path needs the reflected method. It passes the whole stored
        // string, frequency field included, as the single argument.
        if(hex != null && hasIrEmitter && irsendMethod != null) {
            try {
                // The pre-19 path passes the string from toIrPattern straight to the write_irsend
                // method found by reflection. If that method was not found, irsendMethod is null
                // and the check above skips this call.
                irsendMethod.invoke(irdaService, hex);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    // Turns a hex IR code into a comma-separated frequency followed by the pulse pattern.
    protected String toIrPattern(String hex) {
        List<String> hexIr = new ArrayList<String>(Arrays.asList(hex.split(" ")));
        hexIr.remove(0);
        // The second header word is the carrier divisor. For every code here it is 007E, giving
        // mode 126.
        int mode = Integer.parseInt(hexIr.remove(0), 16);

        // These two removals drop the remaining header words, including the pair count, so every
        // remaining token is treated as a duration. For the power code 26 tokens remain.
        hexIr.remove(0);
        hexIr.remove(0);
        for(int i=0;i < hexIr.size();i++) {
            // On SDK 19 before 4.4.3 (not HTC) the counts are left as decimal carrier-cycle counts,
            // unscaled, as on other devices below 19 that are not HTC.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                hexIr.set(i, Integer.toString(Integer.parseInt(hexIr.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // From SDK 19 release 4.4.3, and on HTC devices, each Pronto count is scaled by the
                // carrier period (mode * 0.241246 us) so the pattern holds microseconds. For
                // example, 0x11 (17) becomes 516 and 0x42 (66) becomes 2006.
                hexIr.set(i, Integer.toString((int) (Integer.parseInt(hexIr.get(i), 16) * mode * 0.241246)));
            } else {
                // Reached only below SDK 19 on non-HTC devices, because the branch above catches
                // every 19+ device and every HTC device.
                hexIr.set(i, Integer.toString(Integer.parseInt(hexIr.get(i), 16)));
            }
        }
        // The frequency is inserted only after the loop, so it is not rescaled as a duration. For
        // mode 126 it is 1000000 / (126 * 0.241246) = 1000000 / 30.397, about 32897.99, which
        // truncates to 32897. The division is done in double because the divisor is a double.
        hexIr.add(0, Integer.toString((int)(1000000 / (mode * 0.241246))));
        String result = "";

        for(String val: hexIr) {
            // Each value is followed by a comma, so the result ends in one. A 26-token code
            // becomes 27 comma-terminated fields.
            result += val + ",";
        }

        return result;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Called for every SDK 19+ device whether or not hasIrEmitter is true. transmitIr only
        // touches irManager when hasIrEmitter is true.
        irManager = (ConsumerIrManager)getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrda() {
        // This is only reached when hasIrEmitter is true below SDK 19, which is computed as this
        // same lookup being non-null. That keeps getClass below from running on null.
        irdaService = getActivity().getSystemService("irda");
        Class c = irdaService.getClass();
        Class[] cArg = new Class[1];
        cArg[0]=String.class;
        try {
            // getMethod finds only public methods, including inherited ones, whose single
            // parameter is exactly String.
            irsendMethod = c.getMethod("write_irsend", cArg);
        } catch (NoSuchMethodException e) {
            // When the method is missing, the trace is printed and irsendMethod stays null.
            // sendIrdaCommand then sends nothing.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // The counter is bumped on every SDK level, but only the SDK 19+ branch reads or resets
        // it.
        clickCount++;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(view);
            // For example, clicks one to six only transmit. The seventh transmits, logs one event
            // and resets the count to 0, so the next event fires on the fourteenth click overall.
            if(clickCount == 7) {
                clickCount = 0;
                Bundle remote_button_clicks = new Bundle();
                remote_button_clicks.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the hosting activity's local class name plus "_RC", so events
                // from different hosting activities can be told apart.
                remote_button_clicks.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, remote_button_clicks);
            }
        } else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrdaCommand(view);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstancesState) {
        rootView = (View) inflater.inflate(R.layout.view_flipper, container, false);
        // getInstance returns the analytics object used by onClick. It must be set before the
        // first seventh click.
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both animations are loaded from the application context, so they do not hold the
        // activity.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // showNext moves to the next child of the flipper and wraps around after the last
                // one. It uses the fade animations set above.
                viewFlipper.showNext();
            }
        });
        // On 19+ this checks the consumer IR system feature. Below 19 it treats a non-null "irda"
        // service as an emitter, and the same lookup is repeated in initIrda.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;
        Button button;
        // One Button variable is reused for each lookup. Each id is expected in
        // R.layout.view_flipper, since a missing id makes setOnClickListener throw.
        button = (Button) rootView.findViewById(R.id.mute);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.powerOnOff);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.buttonAV);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.button0);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.button1);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.button2);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.button3);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.button4);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.button5);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.button6);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.button7);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.button8);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.button9);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.index);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.Ch_list);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.Ok_Up);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.volume_UP);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.channel_UP);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.Ok_left);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.Ok);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.Ok_right);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.volume_DOWN);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.channel_DOWN);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.OK_Down);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.menu_full);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.red);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.green);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.blue);
        button.setOnClickListener(this);
        button = (Button) rootView.findViewById(R.id.yellow);
        button.setOnClickListener(this);
        // The map is filled after the listeners are attached. Clicks arrive on the main thread
        // only after onCreateView returns, so every lookup sees a full map.
        buttonCodes = new SparseArray<String>();
        // Each call converts its code once at view creation, so the SDK and manufacturer checks in
        // toIrPattern run here, not per click. For the power code, the final token 0473 (1139)
        // becomes 34622 on the scaled path.
        buttonCodes.put(R.id.powerOnOff, toIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095"
                                                                + " 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0473"));
        buttonCodes.put(R.id.mute, toIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095"
                                                                + " 0011 0042 0011 0042 0011 0042 0011 0042 0011 0095 0011 0042 0011 0095 0011 04C5"));
        buttonCodes.put(R.id.buttonAV, toIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095"
                                                                  + " 0011 0042 0011 0042 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 04C5"));
        buttonCodes.put(R.id.button1, toIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095"
                                                                  + " 0011 0042 0011 0042 0011 0042 0011 0042 0011 0042 0011 0042 0011 0042 0011 056A"));
        buttonCodes.put(R.id.button2, toIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095"
                                                                  + " 0011 0042 0011 0042 0011 0042 0011 0095 0011 0042 0011 0042 0011 0042 0011 0518"));
        buttonCodes.put(R.id.button3, toIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095"
                                                                  + " 0011 0042 0011 0042 0011 0095 0011 0042 0011 0042 0011 0042 0011 0042 0011 0518"));
        buttonCodes.put(R.id.button4, toIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095"
                                                                  + " 0011 0042 0011 0042 0011 0042 0011 0042 0011 0042 0011 0042 0011 0095 0011 0518"));
        buttonCodes.put(R.id.button5, toIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095"
                                                                  + " 0011 0042 0011 0042 0011 0042 0011 0095 0011 0042 0011 0042 0011 0095 0011 04C5"));
        buttonCodes.put(R.id.button6, toIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095"
                                                                  + " 0011 0042 0011 0042 0011 0095 0011 0042 0011 0042 0011 0042 0011 0095 0011 04C5"));
        buttonCodes.put(R.id.button7, toIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095"
                                                                  + " 0011 0042 0011 0042 0011 0042 0011 0042 0011 0042 0011 0095 0011 0042 0011 0518"));
        buttonCodes.put(R.id.button8, toIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095"
                                                                  + " 0011 0042 0011 0042 0011 0042 0011 0095 0011 0042 0011 0095 0011 0042 0011 04C5"));
        buttonCodes.put(R.id.button9, toIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095"
                                                                  + " 0011 0042 0011 0042 0011 0095 0011 0042 0011 0042 0011 0095 0011 0042 0011 04C5"));
        buttonCodes.put(R.id.button0, toIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095"
                                                                  + " 0011 0042 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0473"));
        buttonCodes.put(R.id.index, toIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095"
                                                                  + " 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0473"));
        buttonCodes.put(R.id.Ch_list, toIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095"
                                                                  + " 0011 0042 0011 0095 0011 0042 0011 0095 0011 0042 0011 0042 0011 0042 0011 04C5"));
        buttonCodes.put(R.id.volume_UP, toIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095"
                                                                  + " 0011 0042 0011 0095 0011 0042 0011 0095 0011 0042 0011 0042 0011 0095 0011 0473"));
        buttonCodes.put(R.id.volume_DOWN, toIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095"
                                                                  + " 0011 0042 0011 0095 0011 0042 0011 0095 0011 0042 0011 0095 0011 0042 0011 0473"));
        buttonCodes.put(R.id.channel_UP, toIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095"
                                                                  + " 0011 0042 0011 0095 0011 0042 0011 0042 0011 0095 0011 0042 0011 0095 0011 0473"));
        buttonCodes.put(R.id.channel_DOWN, toIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095"
                                                                  + " 0011 0042 0011 0095 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0420"));
        buttonCodes.put(R.id.menu_full, toIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095"
                                                                  + " 0011 0042 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0095 0011 0473"));
        buttonCodes.put(R.id.Ok, toIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095"
                                                                  + " 0011 0042 0011 0042 0011 0042 0011 0095 0011 0095 0011 0042 0011 0042 0011 04C5"));
        buttonCodes.put(R.id.Ok_left, toIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095"
                                                                  + " 0011 0042 0011 0095 0011 0095 0011 0042 0011 0095 0011 0095 0011 0042 0011 0420"));
        buttonCodes.put(R.id.Ok_right, toIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095"
                                                                   + " 0011 0042 0011 0095 0011 0095 0011 0042 0011 0095 0011 0095 0011 0095 0011 03CE"));
        buttonCodes.put(R.id.Ok_Up, toIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095"
                                                                  + " 0011 0042 0011 0095 0011 0042 0011 0042 0011 0095 0011 0042 0011 0095 0011 0473"));
        buttonCodes.put(R.id.OK_Down, toIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095"
                                                                  + " 0011 0042 0011 0042 0011 0042 0011 0095 0011 0095 0011 0042 0011 0095 0011 0473"));
        buttonCodes.put(R.id.red, toIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095"
                                                                  + " 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0095 0011 0420"));
        buttonCodes.put(R.id.green, toIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095"
                                                                  + " 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0095 0011 03CE"));
        buttonCodes.put(R.id.blue, toIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095"
                                                                  + " 0011 0042 0011 0042 0011 0095 0011 0042 0011 0095 0011 0042 0011 0095 0011 0473"));
        buttonCodes.put(R.id.yellow, toIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095"
                                                                  + " 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0473"));
        // Exactly one sender is prepared. On 19+ only irManager is set; below 19, irsendMethod is
        // set only when an emitter was found, and otherwise it stays null and sendIrdaCommand does
        // nothing.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            initIrda();
        }
        // The same view is kept in rootView, and its buttons, maps and IR handles are rebuilt each
        // time the view is created.
        return rootView;
    }

    /**
     * Adds nothing beyond the framework call. All IR and analytics setup lives in onCreateView, so
     * resuming does not refresh the emitter check or the codes.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
