/*
 * Shows a remote-control layout inside a ViewFlipper and sends an infrared code when one of its
 * buttons is pressed. onCreateView turns the hex code strings into "frequency,durations" strings
 * with parsePattern and stores them in patternMap by button id. It also decides whether an emitter
 * exists and prepares either ConsumerIrManager (KitKat and later) or a reflective call on the
 * "irda" service (earlier releases). onClick looks up the pressed view's id and passes the code to
 * sendIrPattern or sendViaIrda, using the same SDK test. All shared state lives in fields set
 * during onCreateView, so clicks rely on that method having run first.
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

public class RemoteControlFragment91 extends Fragment implements View.OnClickListener {

    /**
     * Maps a button's view id to its code string as produced by parsePattern. It is filled in each
     * onCreateView and read by both send methods.
     */
    SparseArray<String> patternMap;
    /**
     * Reflective handle to write_irsend on irService. Only initIrda sets it, so it stays null on
     * KitKat and later.
     */
    Method writeIrsendMethod;
    /**
     * Object returned for the "irda" service name; it is used only as the receiver when
     * writeIrsendMethod is invoked.
     */
    Object irService;
    FirebaseAnalytics analytics;
    /**
     * Clicks since the last analytics event. Every remote button click counts, including ids with
     * no code. The count returns to 0 after the seventh click on KitKat and later.
     */
    int clickCount;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    Button flipButton;
    View rootView;
    /**
     * Set only by initConsumerIr, which runs only on KitKat and later.
     */
    ConsumerIrManager irManager;
    /**
     * Decided once in onCreateView. On KitKat and later it is the consumer IR feature flag;
     * earlier, it is whether the "irda" service exists. Both send methods skip sending when it is
     * false.
     */
    Boolean hasIrEmitter;

    /**
     * Sends the clicked view's code through ConsumerIrManager; onClick calls this only on KitKat
     * and later, where irManager has been set. Example on a release taking the ×26 branch: the
     * stored "38028,8918,4472,..." becomes frequency 38028 and a duration array beginning {8918,
     * 4472}.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendIrPattern(View v) {


        // An id with no entry in patternMap gives null, and nothing is sent for that click.
        String patternString = patternMap.get(v.getId());

        if (patternString != null && hasIrEmitter) {
            String[] patternArray = patternString.split(",");
            // String.split drops the empty piece after parsePattern's final comma, so length - 1
            // is exactly the number of durations after the frequency.
            int[] pattern = new int[patternArray.length - 1];

            for (int x = 0; x < pattern.length; x++) {
                // Offset x + 1 skips the frequency held at position 0.
                pattern[x] = Integer.parseInt(patternArray[x + 1]);
                Log.d("PATTERN", patternArray[x + 1]);
            }
            try {
                // Integer.parseInt throws NumberFormatException, a subclass of
                // IllegalArgumentException, so a bad frequency is caught here along with any
                // IllegalArgumentException from transmit. Either way the trace is printed and that
                // press sends nothing.
                irManager.transmit(Integer.parseInt(patternArray[0]), pattern);
                Log.d("FREQ", patternArray[0]);
            } catch (IllegalArgumentException e) {

                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
        }
    }

    /**
     * Path for releases before KitKat, used only from onClick. It passes the whole stored string,
     * frequency first, to write_irsend on the irda service object in a single reflective call.
     */
    private void sendViaIrda(View v) {

        String irda = patternMap.get(v.getId());
        if (irda != null && hasIrEmitter && writeIrsendMethod != null) {
            try {
                // writeIrsendMethod stays null when initIrda did not find the method, and the
                // check above then skips this call.
                writeIrsendMethod.invoke(irService, irda);
            } catch (IllegalArgumentException e) {
                // Each reflective failure is printed and the press is dropped, including an
                // exception thrown inside write_irsend itself (which arrives wrapped in
                // InvocationTargetException).
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
        }
    }

    // Converts a Pronto hex code into a comma-separated "frequency,pattern..." string.
    protected String parsePattern(String pattern) {
        // Arrays.asList gives a fixed-size list whose remove throws UnsupportedOperationException,
        // so it is copied into an ArrayList first. Splitting on one space means a double space
        // yields an empty word that parseInt rejects.
        List<String> items = new ArrayList<>(Arrays.asList(pattern.split(" ")));
        // Each remove(0) shifts the list left. This call drops the first word, the next takes the
        // second as the frequency, and the following two drop the third and fourth, leaving only
        // durations. Input with fewer than four words makes remove throw
        // IndexOutOfBoundsException.
        items.remove(0);
        // Read as hex, so "006D" gives 109.
        int frequency = Integer.parseInt(items.remove(0), 16);
        items.remove(0);
        items.remove(0);
        // The SDK and manufacturer test runs again for each word but picks the same branch for all
        // of them. RELEASE is compared as text, so "4.4.2" and "4.4" sort before "4.4.3" while
        // "4.4.4" does not.
        for (int x = 0; x < items.size(); x++) {
            // On API 19 before 4.4.3 (not HTC) the values stay in carrier cycles. On later
            // releases, and on HTC devices, they are multiplied by 26, so 0x0015 becomes 21 × 26 =
            // 546. On other devices below 19 they stay in carrier cycles too.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                items.set(x, Integer.toString(Integer.parseInt(items.get(x), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Another example: "00AC" is 172, stored as 172 × 26 = 4472.
                items.set(x, Integer.toString(Integer.parseInt(items.get(x), 16) * 26));
            } else {
                items.set(x, Integer.toString(Integer.parseInt(items.get(x), 16)));
            }
        }
        // Turns the frequency word into hertz: 109 × 0.241246 = 26.2958, and 1000000 / 26.2958
        // truncates to 38028. Inserting at index 0 puts it ahead of the durations, where
        // sendIrPattern expects it.
        items.add(0, Integer.toString((int) (1000000 / (0.241246 * frequency))));
        String output = "";
        // Every item, the last included, gets a trailing comma, so the result ends in ",". With no
        // duration words left it would be just the frequency and a comma.
        for (String item : items) output += item + ",";
        return output;
    }

    /**
     * Gets ConsumerIrManager from the host activity, so the fragment must be attached.
     * onCreateView calls this only on KitKat and later.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);

    }

    /**
     * Looks up the service registered as "irda" and finds its write_irsend(String) method by
     * reflection. onCreateView calls this only below KitKat and only when hasIrEmitter is true.
     * There, that flag means this same lookup already returned non-null, so getClass is not
     * reached on null.
     */
    public void initIrda() {
        irService = getActivity().getSystemService("irda");
        Class c = irService.getClass();
        Class[] paramSomeMethod = new Class[1];
        paramSomeMethod[0] = String.class;
        try {
            // getMethod finds only public methods, inherited ones included, with exactly one
            // String parameter.
            writeIrsendMethod = c.getMethod("write_irsend", paramSomeMethod);
        } catch (NoSuchMethodException e) {
            // If the method is absent the trace is printed and writeIrsendMethod stays null, which
            // sendViaIrda checks before invoking.
            e.printStackTrace();
        }

    }


    /**
     * Handles every remote button. clickCount rises on each click, and the SDK test selects the
     * same send path that onCreateView prepared.
     */
    @Override
    public void onClick(View view) {
        clickCount++;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            sendIrPattern(view);
            // On KitKat and later, every seventh click logs one JOIN_GROUP event and restarts the
            // count. Below KitKat no event is logged and the count is never reset.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle params = new Bundle();

                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // getLocalClassName gives the host activity's class name relative to its package,
                // and "_RC" is appended, so each host activity reports under its own item id.
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {

            sendViaIrda(view);
        }
    }

    /**
     * Builds the view and all state the click handlers use: analytics, flipper animations, the
     * emitter flag, button listeners, the code map and finally the IR backend. Listeners are
     * attached before patternMap and irManager exist. Clicks are dispatched on the main thread
     * only after this method returns, so a click cannot see them unset.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Attaching here as well would make that later add fail, since the view
        // would already have a parent.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Each newly created view starts counting toward the seventh-click event from zero.
        clickCount = 0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);//initializing flip button
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);//initializing view flipper.

        //Initializing Animations to use with ViewFlipper.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        //Adding animations to view flipper.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // The flip button has its own listener rather than this fragment, so it never sends a code
        // or counts toward clickCount. showNext moves to the next child and wraps from the last
        // back to the first.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewFlipper.showNext();
            }
        });

        // Uses the same SDK boundary as onClick: the consumer IR system feature on KitKat and
        // later, otherwise whether a service named "irda" exists. It must be set before initIrda
        // runs below, since that call depends on it.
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

        // A new map is built on each view creation, so every code is parsed again if the view is
        // recreated.
        patternMap = new SparseArray<>();

        // Every entry starts with the same four header words, so all stored strings share
        // frequency 38028 and differ only in their durations.
        patternMap.put(R.id.powerOnOff,
                parsePattern("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 " +
                        "0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 " +
                        "0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016" +
                        " 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015" +
                        " 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041" +
                        " 0015 0016 0015 0041 0015 0689"));

        // put replaces any earlier value for the same id, so each button keeps only the last code
        // stored for it.
        patternMap.put(R.id.mute,
                parsePattern("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016" +
                        " 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015" +
                        " 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016" +
                        " 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015" +
                        " 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016" +
                        " 0015 0016 0015 0041 0015 0689"));

        patternMap.put(R.id.buttonAV,
                parsePattern("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 " +
                        "0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 " +
                        "0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041" +
                        " 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015" +
                        " 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016" +
                        " 0015 0016 0015 0041 0015 0689"));

        patternMap.put(R.id.button1,
                parsePattern("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 " +
                        "0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 " +
                        "0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 " +
                        "0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 " +
                        "0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041" +
                        " 0015 0016 0015 0041 0015 0689"));

        patternMap.put(R.id.button2,
                parsePattern("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 " +
                        "0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 " +
                        "0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016" +
                        " 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015" +
                        " 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041" +
                        " 0015 0016 0015 0041 0015 0689"));

        patternMap.put(R.id.button3,
                parsePattern("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 " +
                        "0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 " +
                        "0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 " +
                        "0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 " +
                        "0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 " +
                        "0015 0016 0015 0041 0015 0689"));

        patternMap.put(R.id.button4,
                parsePattern("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 " +
                        "0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 " +
                        "0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 " +
                        "0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 " +
                        "0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 " +
                        "0015 0016 0015 0041 0015 0689"));

        patternMap.put(R.id.button5,
                parsePattern("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 " +
                        "0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 " +
                        "0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 " +
                        "0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 " +
                        "0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 " +
                        "0015 0016 0015 0041 0015 0689"));

        patternMap.put(R.id.button6,
                parsePattern("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 " +
                        "0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 " +
                        "0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 " +
                        "0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 " +
                        "0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 " +
                        "0015 0016 0015 0041 0015 0689"));

        patternMap.put(R.id.button7,
                parsePattern("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 " +
                        "0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 " +
                        "0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 " +
                        "0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 " +
                        "0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 " +
                        "0015 0016 0015 0041 0015 0689"));

        patternMap.put(R.id.button8,
                parsePattern("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 " +
                        "0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 " +
                        "0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016" +
                        " 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015" +
                        " 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041" +
                        " 0015 0016 0015 0041 0015 0689"));

        patternMap.put(R.id.button9,
                parsePattern("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 " +
                        "0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 " +
                        "0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 " +
                        "0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 " +
                        "0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 " +
                        "0015 0016 0015 0041 0015 0689"));

        patternMap.put(R.id.button0,
                parsePattern("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 " +
                        "0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 " +
                        "0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 " +
                        "0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 " +
                        "0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 " +
                        "0015 0016 0015 0041 0015 0689"));

        patternMap.put(R.id.Ch_list,
                parsePattern("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 " +
                        "0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 " +
                        "0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 " +
                        "0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 " +
                        "0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041" +
                        " 0015 0016 0015 0041 0015 0689"));

        patternMap.put(R.id.volume_UP,
                parsePattern("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 " +
                        "0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 " +
                        "0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 " +
                        "0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 " +
                        "0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 " +
                        "0015 0016 0015 0041 0015 0689"));

        patternMap.put(R.id.volume_DOWN,
                parsePattern("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 " +
                        "0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 " +
                        "0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016" +
                        " 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015" +
                        " 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016" +
                        " 0015 0016 0015 0041 0015 0689"));

        patternMap.put(R.id.menu_full,
                parsePattern("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 " +
                        "0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 " +
                        "0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 " +
                        "0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 " +
                        "0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 " +
                        "0015 0016 0015 0041 0015 0689"));

        patternMap.put(R.id.Ok,
                parsePattern("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016" +
                        " 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015" +
                        " 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016" +
                        " 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015" +
                        " 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041" +
                        " 0015 0016 0015 0041 0015 0689"));

        patternMap.put(R.id.Ok_left,
                parsePattern("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016" +
                        " 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015" +
                        " 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016" +
                        " 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015" +
                        " 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041" +
                        " 0015 0016 0015 0041 0015 0689"));

        patternMap.put(R.id.Ok_right,
                parsePattern("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016" +
                        " 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015" +
                        " 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041" +
                        " 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015" +
                        " 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041" +
                        " 0015 0016 0015 0041 0015 0689"));

        patternMap.put(R.id.Ok_Up,
                parsePattern("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 " +
                        "0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 " +
                        "0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 " +
                        "0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 " +
                        "0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 " +
                        "0015 0016 0015 0041 0015 0689"));

        patternMap.put(R.id.OK_Down,
                parsePattern("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 " +
                        "0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 " +
                        "0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 " +
                        "0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 " +
                        "0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 " +
                        "0015 0016 0015 0041 0015 0689"));

        patternMap.put(R.id.red,
                parsePattern("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 " +
                        "0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 " +
                        "0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 " +
                        "0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 " +
                        "0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 " +
                        "0015 0016 0015 0041 0015 0689"));

        patternMap.put(R.id.green,
                parsePattern("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016" +
                        " 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015" +
                        " 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016" +
                        " 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015" +
                        " 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016" +
                        " 0015 0016 0015 0041 0015 0689"));

        patternMap.put(R.id.blue,
                parsePattern("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016" +
                        " 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015" +
                        " 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041" +
                        " 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015" +
                        " 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016" +
                        " 0015 0016 0015 0041 0015 0689"));
        patternMap.put(R.id.yellow,
                parsePattern("0000 006D 0000 0022 0157 00AC 0015 0041 0015 0016 0015 0016 0015 0016 " +
                        "0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 " +
                        "0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 " +
                        "0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 " +
                        "0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 " +
                        "0015 0016 0015 0041 0015 0689"));

        // The backend is chosen by the same SDK boundary onClick uses, so whichever path a click
        // takes has its setup done here. On KitKat and later irManager is set even without an
        // emitter; sendIrPattern checks hasIrEmitter before using it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) initConsumerIr();
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            // Below KitKat initIrda runs only with an emitter present, so without one
            // writeIrsendMethod stays null.
            initIrda();
        }


        // The view returned here is the one kept in rootView and wired above.
        return rootView;
    }

    /**
     * Adds nothing to the base class. patternMap and the IR backend stay as onCreateView left them
     * until the view is created again.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
