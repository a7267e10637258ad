/*
 * Shows a TV remote whose buttons each send one fixed infrared code. onCreateView wires every
 * remote button to this fragment as its click listener and maps each button id to a code string.
 * encodePattern builds that string by turning a space-separated hex capture into comma-separated
 * decimal text: the frequency first, then the durations. onCreateView then sets up the IR backend
 * that fits the API level. A click sends the id's code through ConsumerIrManager on KitKat and
 * later, or below KitKat through a write_irsend method on the "irda" service found by reflection;
 * hasIrSupport gates both paths.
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
import java.util.Iterator;
import java.util.List;

/**
 * Serves as the shared click listener for all remote buttons, so every press enters onClick with
 * the pressed view, and its id is the key into buttonCodes.
 */
public class RemoteControlFragment70 extends Fragment implements  View.OnClickListener {

    /**
     * Set only by initConsumerIr, which runs on KitKat and later; below that it stays null and
     * only the IrDA path is used.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Both this and irsendMethod are set only by initIrda. irsendMethod stays null if the method
     * lookup fails, and sendViaIrda checks for that.
     */
    Object irdaService;
    Method irsendMethod;
    /**
     * Boxed and unset until onCreateView assigns it, which happens before any button can deliver a
     * click.
     */
    Boolean hasIrSupport;
    /**
     * Keyed by view id. An id with no entry makes get return null, and both send paths then do
     * nothing.
     */
    SparseArray<String> buttonCodes;
    ViewFlipper viewFlipper;
    Button flipButton;
    View rootView;
    FirebaseAnalytics analytics;
    Animation inAnimation;
    Animation outAnimation;
    /**
     * Counts remote-button presses since the last analytics event; onCreateView resets it to zero.
     */
    int clickCount;

    /**
     * Parses the encoded string from encodePattern and hands it to ConsumerIrManager. For example,
     * "41451,260,520," splits into ["41451","260","520"], because String.split drops trailing
     * empty strings, so the trailing comma leaves no empty element.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v) {

            String code;

             code = buttonCodes.get(v.getId());

            if (code != null && hasIrSupport) {
                String[] tmp = code.split(",");
                // One slot fewer than the split, because tmp[0] holds the frequency; in the
                // example above the pattern gets two entries.
                int[] pattern = new int[tmp.length - 1];

                // Element i of the pattern comes from tmp[i + 1], skipping the leading frequency.
                // This parse sits outside the try below, so a bad duration would throw from here.
                for (int i = 0; i < pattern.length; i++) {
                    pattern[i] = Integer.parseInt(tmp[i + 1]);
                    Log.d("PATTERN", tmp[i + 1]);
                }

                // The catch also covers a NumberFormatException from parsing tmp[0], since that is
                // a subclass of IllegalArgumentException. Either failure is only printed, and the
                // press sends nothing.
                try {
                    consumerIrManager.transmit(Integer.parseInt(tmp[0]), pattern);
                        Log.d("FREQ", tmp[0]);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }

            }

    }


    /**
     * Passes the encoded string unchanged, leading frequency and trailing comma included, as the
     * single String argument of the reflected write_irsend. Reflection failures are printed and
     * swallowed.
     */
    private void sendViaIrda(View v) {
        String code;
        code = buttonCodes.get(v.getId());

            if (code != null && hasIrSupport && irsendMethod != null) {
                try {
                    irsendMethod.invoke(irdaService, code);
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
     * Needs at least four space-separated words, all of them hex; fewer words make remove(0) throw
     * IndexOutOfBoundsException, and a non-hex word throws NumberFormatException. The split uses a
     * single space, so a double space yields an empty word that fails to parse.
     */
    protected String encodePattern(String capturedPattern) {
        // Used only in the frequency conversion after the duration loop.
        double factor = 0.241246;
        int frequency;

        // deal captured pattern as list of words
        List<String> list = new ArrayList<String>(
                Arrays.asList(capturedPattern.split(" ")));

        // remove first word (we don't use it)
        list.remove(0);

        // read (and remove) IR frequency
        frequency = Integer.parseInt(list.remove(0), 16);

        // remove the next two values
        list.remove(0);
        list.remove(0);

        // loop through words and convert them to decimal; on KitKat 4.4.3 and
        // later or on HTC devices also multiply them by 26
        for (int i = 0; i < list.size(); i++) {

            // On KitKat before 4.4.3 the durations are converted from hex to decimal with no
            // scaling. On 4.4.3 and later, or on HTC, they are also multiplied by 26. On any other
            // device they are converted with no scaling, and that is what the IrDA path sends.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // With no scaling, a word "000A" becomes "10".
                list.set(i, Integer.toString(Integer.parseInt((list.get(i)), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // With scaling, "000A" becomes 10 * 26 = "260". Even the largest four-digit word,
                // FFFF = 65535, gives 1703910, which fits in an int.
                list.set(i, Integer.toString(Integer.parseInt((list.get(i)), 16)*26));
            } else {
                // Below KitKat the scaling is skipped unless the HTC check above matched first.
                list.set(i, Integer.toString(Integer.parseInt((list.get(i)), 16)));
            }

        }

        // find IR frequency in Hz (for ConsumerIrManager)
        frequency = (int) (1000000 / (frequency * factor));

        // put the frequency in front of the values
        list.add(0, Integer.toString(frequency));

        // By this point the frequency has been converted. For example, a second word of "0064"
        // (100) gives (int) (1000000 / (100 * 0.241246)) = 41451. A second word of zero makes the
        // double division yield Infinity, which the int cast clamps to Integer.MAX_VALUE.
        String result = "", s;

        // join all words, each followed by a comma
        for (Iterator<String> it = list.iterator(); it.hasNext(); ) {
            // Each word is followed by a comma, so ["41451","260"] becomes "41451,260,". The
            // result always ends with a comma, which transmitIr's split tolerates.
            s = it.next();
            result += s;
            result += ",";
        }
        // Also the exact string that sendViaIrda passes to write_irsend.
        return result;
    }

    /**
     * getSystemService may return null on a device without the service. transmitIr touches this
     * field only when hasIrSupport is true.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up the "irda" system service and its write_irsend(String) method by reflection. It is
     * only called below KitKat when that service is present. If the method is missing,
     * irsendMethod stays null.
     */
    public void initIrda() {

        irdaService = getActivity().getSystemService("irda");
        // getMethod searches the runtime class of the service object, so only a public
        // write_irsend(String) that the class declares or inherits is found.
        Class irclass = irdaService.getClass();
        Class[] paramString = new Class[1];
        paramString[0] = String.class;

        try {
            irsendMethod = irclass.getMethod("write_irsend", paramString);
        } catch (NoSuchMethodException e) {
            // When the method is missing, irsendMethod keeps its previous value, which is null on
            // a first call, so later presses on this path do nothing.
            e.printStackTrace();
        }

    }

    /**
     * Picks the send path by API level at each click; the backend fields used by each path were
     * prepared in onCreateView.
     */
    @Override
    public void onClick(View v) {
        // Incremented on every press at any API level; only the KitKat-and-later branch checks and
        // resets it.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(v);
            // Fires on presses 7, 14, 21 and so on, since the counter drops back to 0 right after
            // reaching 7.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The hosting activity's local class name plus "_RC", so the logged item names the
                // screen the remote was used on.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendViaIrda(v);
        }

    }

    /**
     * Works in a fixed order: it inflates the layout, sets up analytics and the flipper, decides
     * IR support, registers listeners, builds the codes and finally prepares the backend. Clicks
     * can only arrive after it returns, so buttonCodes is always filled by then.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;

        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // The fade animations are loaded from the application context and attached to the flipper,
        // so each showNext fades between pages.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(inAnimation);
        viewFlipper.setOutAnimation(outAnimation);

        // Has its own anonymous listener, so paging the flipper does not pass through onClick,
        // does not count as a press and sends no code.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });

        // This single flag (the consumerir feature, or below KitKat the "irda" service) gates
        // both the ConsumerIrManager path and the IrDA path.
        hasIrSupport = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getActivity().getSystemService("irda") != null;

        // Each of the 29 buttons registered from here to the yellow button also gets an entry in
        // buttonCodes below. A button registered without an entry would still be counted on click
        // but would send nothing.
        Button mute = (Button) rootView.findViewById(R.id.mute);
        mute.setOnClickListener(this);
        Button powerOnOff = (Button) rootView.findViewById(R.id.powerOnOff);
        powerOnOff.setOnClickListener(this);
        Button buttonAV = (Button) rootView.findViewById(R.id.buttonAV);
        buttonAV.setOnClickListener(this);
        Button button0 = (Button) rootView.findViewById(R.id.button0);
        button0.setOnClickListener(this);
        Button button1 = (Button) rootView.findViewById(R.id.button1);
        button1.setOnClickListener(this);
        Button button2 = (Button) rootView.findViewById(R.id.button2);
        button2.setOnClickListener(this);
        Button button3 = (Button) rootView.findViewById(R.id.button3);
        button3.setOnClickListener(this);
        Button button4 = (Button) rootView.findViewById(R.id.button4);
        button4.setOnClickListener(this);
        Button button5 = (Button) rootView.findViewById(R.id.button5);
        button5.setOnClickListener(this);
        Button button6 = (Button) rootView.findViewById(R.id.button6);
        button6.setOnClickListener(this);
        Button button7 = (Button) rootView.findViewById(R.id.button7);
        button7.setOnClickListener(this);
        Button button8 = (Button) rootView.findViewById(R.id.button8);
        button8.setOnClickListener(this);
        Button button9 = (Button) rootView.findViewById(R.id.button9);
        button9.setOnClickListener(this);
        Button index = (Button) rootView.findViewById(R.id.index);
        index.setOnClickListener(this);
        Button ChangeList = (Button) rootView.findViewById(R.id.Ch_list);
        ChangeList.setOnClickListener(this);
        Button Ok_UP = (Button) rootView.findViewById(R.id.Ok_Up);
        Ok_UP.setOnClickListener(this);
        Button volume_UP = (Button) rootView.findViewById(R.id.volume_UP);
        volume_UP.setOnClickListener(this);
        Button channel_UP = (Button) rootView.findViewById(R.id.channel_UP);
        channel_UP.setOnClickListener(this);
        Button ok_left = (Button) rootView.findViewById(R.id.Ok_left);
        ok_left.setOnClickListener(this);
        Button ok = (Button) rootView.findViewById(R.id.Ok);
        ok.setOnClickListener(this);
        Button ok_right = (Button) rootView.findViewById(R.id.Ok_right);
        ok_right.setOnClickListener(this);
        Button volume_DOWN = (Button) rootView.findViewById(R.id.volume_DOWN);
        volume_DOWN.setOnClickListener(this);
        Button channel_DOWN = (Button) rootView.findViewById(R.id.channel_DOWN);
        channel_DOWN.setOnClickListener(this);
        Button ok_down = (Button) rootView.findViewById(R.id.OK_Down);
        ok_down.setOnClickListener(this);
        Button menu_full = (Button) rootView.findViewById(R.id.menu_full);
        menu_full.setOnClickListener(this);
        Button red = (Button) rootView.findViewById(R.id.red);
        red.setOnClickListener(this);
        Button green = (Button) rootView.findViewById(R.id.green);
        green.setOnClickListener(this);
        Button blue = (Button) rootView.findViewById(R.id.blue);
        blue.setOnClickListener(this);
        Button yellow = (Button) rootView.findViewById(R.id.yellow);
        yellow.setOnClickListener(this);

        // Built anew on each view creation. Because encodePattern reads Build, the scaling used
        // for every code is fixed here for the device and cannot change between clicks.
        buttonCodes = new SparseArray<>();
        // The 29 capture strings share the same first four words, so encodePattern gives every
        // button the same frequency value; they differ only in the durations.
        buttonCodes.put(R.id.powerOnOff, encodePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.mute, encodePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.buttonAV, encodePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.button0, encodePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.button5, encodePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.button1, encodePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.button2, encodePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.button3, encodePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.button4, encodePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.button7, encodePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.button8, encodePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.button6, encodePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.button9, encodePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.index, encodePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.Ch_list, encodePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.volume_UP, encodePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.volume_DOWN, encodePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.channel_UP, encodePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.channel_DOWN, encodePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.menu_full, encodePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.Ok, encodePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.Ok_left, encodePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.Ok_right, encodePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.Ok_Up, encodePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.OK_Down, encodePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.red, encodePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.green, encodePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.blue, encodePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.yellow, encodePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));




        // On KitKat and later the manager is fetched whether or not the feature is present. Below
        // KitKat, initIrda runs only when hasIrSupport confirmed the "irda" service is non-null,
        // since initIrda calls getClass on it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrSupport) {
            initIrda();
        }

        // The same view is kept in rootView, which the listeners and findViewById calls above rely
        // on.
        return rootView;
    }

    /**
     * Only delegates to the superclass; no IR state is refreshed on resume, so support, backend
     * fields and codes stay as onCreateView left them.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
