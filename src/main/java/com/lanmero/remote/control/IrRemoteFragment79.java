/*
 * Drives a fragment of remote-control buttons that send infrared codes. onCreateView inflates a
 * flipping layout and makes this fragment's onClick the listener for every listed button. It
 * converts each button's hex code with convertIrCode into a comma-separated
 * frequency-and-durations string, stores it by view id, then picks a transmitter by API level.
 * onClick looks up the pressed view's id in that map and hands the string either to transmitIr,
 * which parses it for ConsumerIrManager, or to sendViaIrda, which passes it whole to a reflected
 * service method. hasIrSupport, set during view creation, gates both send paths, and every seventh
 * press on API 19 and up is logged to Firebase Analytics.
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
 * Acts as the shared click listener for the remote buttons; the flip button has its own listener,
 * so its presses neither send codes nor count toward analytics.
 */
public class IrRemoteFragment79 extends Fragment implements View.OnClickListener {

    /**
     * Keyed by button view id. Each value is convertIrCode output: frequency first, then
     * durations, with a trailing comma. It is filled once in onCreateView, after the listeners are
     * set but before the view is returned, so no press can find it empty.
     */
    SparseArray<String> commandMap;
    FirebaseAnalytics analytics;
    /**
     * Set only on API 19 and up, by initIrManager.
     */
    ConsumerIrManager irManager;
    /**
     * Used only below API 19; stays null when the system returns no service under that name.
     */
    Object irdaService;
    Method irdaWriteMethod;
    /**
     * Boxed flag, null until onCreateView assigns it; both send methods unbox it, so they rely on
     * that assignment coming first. Below API 19 the feature check result is replaced by whether
     * the reflective method was found.
     */
    Boolean hasIrSupport;
    View rootView;
    ViewFlipper viewFlipper;

    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    Button flipButton;
    /**
     * Counts presses of the IR buttons; set to 0 in onCreateView and after each seventh press on
     * API 19 and up.
     */
    int clickCount;

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View view) {
        // The stored string has the frequency in Hz first and durations after it, e.g.
        // "41451,260,520,". String.split drops the trailing empty piece, so str has three entries
        // and intArray gets the two durations 260 and 520.
        String pattern = commandMap.get(view.getId());
        if (pattern != null && hasIrSupport) {
            String[] str = pattern.split(",");
            int[] intArray = new int[str.length - 1];
            for (int i = 0; i < intArray.length; i++) {
                intArray[i] = Integer.parseInt(str[i + 1]);
                Log.d("PATTERN", str[i + 1]);
            }
            // NumberFormatException is an IllegalArgumentException, so a bad frequency field is
            // caught here along with any rejection by transmit, and the press ends with only a
            // printed stack trace. The duration parsing above sits outside this try.
            try {
                irManager.transmit(Integer.parseInt(str[0]), intArray);
                Log.d("FREQ", str[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    private void sendViaIrda(View view) {
        // Unlike transmitIr, nothing is parsed here; an unmapped id or a false flag makes the
        // press do nothing.
        String pattern = commandMap.get(view.getId());
        if (pattern != null && hasIrSupport) {
            try {
                // The whole converted string, still comma-separated with the frequency first, is
                // sent as a single argument through reflection. If initIrdaService could not find
                // the method, hasIrSupport is false and this is not reached.
                irdaWriteMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    // Converts a Pronto hex code into a comma-separated "frequency,duration,..." string.
    protected String convertIrCode(String pattern) {
        // Words are split on single spaces. The first four act as a header: the leading word is
        // dropped, the second is the carrier word and the next two are discarded, so every
        // remaining word is treated as a duration.
        List<String> list = new ArrayList<>(Arrays.asList(pattern.split(" ")));
        list.remove(0);
        int freq = Integer.parseInt(list.remove(0), 16);
        // The carrier word counts units of 0.241246 µs per cycle, so Hz = 1000000 / (word *
        // 0.241246), truncated. Example: word 0064 is 100, giving 1000000 / 24.1246 ≈ 41451.96, so
        // 41451.
        freq = (int) (1000000 / (freq * 0.241246));
        list.remove(0);
        list.remove(0);
        for (int i = 0; i < list.size(); i++) {
            // On API 19 releases before 4.4.3, on non-HTC devices, the hex values are passed on
            // unscaled, as carrier-cycle counts; the other branch multiplies each by 26, roughly the
            // microseconds per cycle near 38 kHz, since ConsumerIrManager takes microseconds from
            // 4.4.3 on and on HTC. A device below 19 that is not HTC gets the unscaled counts too.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)
                        * 26));
            } else {
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
            }
        }
        // The frequency is put back at the front only after the loop, so only duration words pass
        // through the scaling above.
        list.add(0, Integer.toString(freq));
        Iterator<String> iterator = list.iterator();
        // Every entry, the last included, is followed by a comma. Example: 0000 0064 0000 0001
        // 000A 0014 becomes "41451,260,520," on the scaling branch, or "41451,10,20," on the
        // unscaled ones.
        String result = "";
        while (iterator.hasNext()) {
            result += iterator.next() + ",";
        }
        return result;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initIrManager() {
        // Needs an attached activity, which onCreateView provides when it calls this.
        irManager = (ConsumerIrManager) getActivity().getSystemService(
                Context.CONSUMER_IR_SERVICE);
    }

    public void initIrdaService() {
        // This looks up the service by the string name "irda" rather than a platform constant. If
        // it returns null, nothing more is set up and irdaWriteMethod stays null.
        irdaService = getActivity().getSystemService("irda");
        if (irdaService == null) {
            return;
        }
        Class<?> irdaClass = irdaService.getClass();
        Class<?>[] params = new Class<?>[1];
        params[0] = String.class;
        try {
            // getMethod finds only a public method named write_irsend that takes exactly one
            // String, declared or inherited by the service's runtime class. If there is none, the
            // exception is printed and irdaWriteMethod stays null, which onCreateView turns into
            // hasIrSupport being false.
            irdaWriteMethod = irdaClass.getMethod("write_irsend", params);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Incremented before the API split, so on older devices it keeps rising without being
        // reset or reported.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(v);
            // Example: the seventh press logs and resets to 0, so the next event comes on the
            // fourteenth press overall.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id joins the host activity's class name, relative to its package, with
                // a suffix.
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below API 19 every press takes the reflective path instead, and no analytics event
            // is logged there.
            sendViaIrda(v);
        }

    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Reset each time the view is created, so the seventh-press count restarts when the view
        // is recreated.
        clickCount = 0;
        // The casts assume these ids in the inflated layout are a Button and a ViewFlipper.
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Loaded through the application context; these platform fade animations play as the
        // flipper switches between its child pages.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // Only advances the flipper to its next child, wrapping after the last one; being separate
        // from onClick, flips send nothing.
        flipButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });
        // Initial value from the platform's consumer-IR feature flag; on API 19 and up this alone
        // decides whether presses transmit.
        hasIrSupport = getActivity().getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        Button bt;

        // Each button listed here routes to onClick; one registered with no entry in commandMap
        // would do nothing when pressed.
        bt = (Button) rootView.findViewById(R.id.mute);
        bt.setOnClickListener(this);
        bt = (Button) rootView.findViewById(R.id.powerOnOff);
        bt.setOnClickListener(this);
        bt = (Button) rootView.findViewById(R.id.buttonAV);
        bt.setOnClickListener(this);
        bt = (Button) rootView.findViewById(R.id.button0);
        bt.setOnClickListener(this);

        bt = (Button) rootView.findViewById(R.id.button1);
        bt.setOnClickListener(this);
        bt = (Button) rootView.findViewById(R.id.button2);
        bt.setOnClickListener(this);
        bt = (Button) rootView.findViewById(R.id.button3);
        bt.setOnClickListener(this);
        bt = (Button) rootView.findViewById(R.id.button4);
        bt.setOnClickListener(this);
        bt = (Button) rootView.findViewById(R.id.button5);
        bt.setOnClickListener(this);
        bt = (Button) rootView.findViewById(R.id.button6);
        bt.setOnClickListener(this);
        bt = (Button) rootView.findViewById(R.id.button7);
        bt.setOnClickListener(this);
        bt = (Button) rootView.findViewById(R.id.button8);
        bt.setOnClickListener(this);
        bt = (Button) rootView.findViewById(R.id.button9);
        bt.setOnClickListener(this);
        bt = (Button) rootView.findViewById(R.id.index);
        bt.setOnClickListener(this);
        bt = (Button) rootView.findViewById(R.id.Ch_list);
        bt.setOnClickListener(this);
        bt = (Button) rootView.findViewById(R.id.Ok_Up);
        bt.setOnClickListener(this);
        bt = (Button) rootView.findViewById(R.id.volume_UP);
        bt.setOnClickListener(this);
        bt = (Button) rootView.findViewById(R.id.channel_UP);
        bt.setOnClickListener(this);
        bt = (Button) rootView.findViewById(R.id.Ok_left);
        bt.setOnClickListener(this);
        bt = (Button) rootView.findViewById(R.id.Ok);
        bt.setOnClickListener(this);
        bt = (Button) rootView.findViewById(R.id.Ok_right);
        bt.setOnClickListener(this);
        bt = (Button) rootView.findViewById(R.id.volume_DOWN);
        bt.setOnClickListener(this);
        bt = (Button) rootView.findViewById(R.id.channel_DOWN);
        bt.setOnClickListener(this);
        bt = (Button) rootView.findViewById(R.id.OK_Down);
        bt.setOnClickListener(this);
        bt = (Button) rootView.findViewById(R.id.menu_full);
        bt.setOnClickListener(this);

        bt = (Button) rootView.findViewById(R.id.red);
        bt.setOnClickListener(this);
        bt = (Button) rootView.findViewById(R.id.green);
        bt.setOnClickListener(this);
        bt = (Button) rootView.findViewById(R.id.blue);
        bt.setOnClickListener(this);
        bt = (Button) rootView.findViewById(R.id.yellow);
        bt.setOnClickListener(this);

        // Each code is converted once here, so the Build checks inside convertIrCode run at view
        // creation, not on each press.
        commandMap = new SparseArray<String>();
        commandMap.put(
                R.id.powerOnOff,
                convertIrCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E44"));
        commandMap.put(
                R.id.mute,
                convertIrCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));
        commandMap.put(
                R.id.buttonAV,
                convertIrCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));
        commandMap.put(
                R.id.button1,
                convertIrCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E43"));
        commandMap.put(
                R.id.button2,
                convertIrCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));
        commandMap.put(
                R.id.button3,
                convertIrCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));
        commandMap.put(
                R.id.button4,
                convertIrCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));
        commandMap.put(
                R.id.button5,
                convertIrCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));
        commandMap.put(
                R.id.button6,
                convertIrCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E44"));
        commandMap.put(
                R.id.button7,
                convertIrCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E44"));
        commandMap.put(
                R.id.button8,
                convertIrCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));
        commandMap.put(
                R.id.button9,
                convertIrCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E43"));
        commandMap.put(
                R.id.button0,
                convertIrCode("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0742 00AA 00AA 0015 0040 0015 0E44"));
        commandMap.put(
                R.id.index,
                convertIrCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));
        commandMap.put(
                R.id.Ch_list,
                convertIrCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));
        commandMap.put(
                R.id.volume_UP,
                convertIrCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E44"));
        commandMap.put(
                R.id.volume_DOWN,
                convertIrCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));
        commandMap.put(
                R.id.channel_UP,
                convertIrCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E44"));
        commandMap.put(
                R.id.channel_DOWN,
                convertIrCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));
        // Some entries, such as this one, have a different carrier word and header counts;
        // convertIrCode treats them the same, discarding the two count words and converting every
        // remaining word.
        commandMap.put(
                R.id.menu_full,
                convertIrCode("0000 006C 0000 0011 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));
        commandMap.put(
                R.id.Ok,
                convertIrCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E43"));
        commandMap.put(
                R.id.Ok_left,
                convertIrCode("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 00CB 0013 0013 0013 12FD"));
        commandMap.put(
                R.id.Ok_right,
                convertIrCode("0000 006C 0000 0011 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 00CB 0013 0013 0013 00A3 0013 1325"));
        commandMap.put(
                R.id.Ok_Up,
                convertIrCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E43"));
        commandMap.put(
                R.id.OK_Down,
                convertIrCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E43"));
        commandMap.put(
                R.id.red,
                convertIrCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));
        commandMap.put(
                R.id.green,
                convertIrCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E43"));
        commandMap.put(
                R.id.blue,
                convertIrCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0742 00AB 00AB 0015 0040 0015 0E43"));
        commandMap.put(
                R.id.yellow,
                convertIrCode("0000 006D 0022 0003 00AB 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0741 00AB 00AB 0015 0040 0015 0E42"));

        // The transmitter is chosen once, by API level: ConsumerIrManager from 19 up, and the
        // reflective "irda" service below 19, where support depends on its write method. onClick
        // dispatches on the same API split, so these two checks must be kept in step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initIrManager();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            initIrdaService();
            // Below 19, a found method is the only test of support; the feature flag set above is
            // overwritten.
            hasIrSupport = irdaWriteMethod != null;
        }
        return rootView;
    }

    @Override
    public void onResume() {
        // Only defers to the base Fragment; all IR state was set in onCreateView and nothing is
        // refreshed on resume.
        super.onResume();

    }
}
