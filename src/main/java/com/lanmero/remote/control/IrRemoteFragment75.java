/*
 * Turns a fixed set of hex IR codes into transmit-ready strings and sends them when buttons on a
 * two-screen flipper layout are tapped. onCreateView does all setup and must run before any click:
 * it wires the buttons to onClick, fills patternsByButtonId through parsePattern, decides
 * hasIrEmitter, and then prepares either irManager or the reflected irda method. onClick picks the
 * sending path by API level. transmitIr splits the stored string back into a carrier frequency and
 * a timing array, while sendIrda passes the stored string unchanged. On API 19 and above, every
 * seventh click also logs an analytics event.
 */
package com.lanmero.remote.control;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
 * Replicates the ir remote.
 * Each button id is mapped to its parsed IR pattern, which is sent through the
 * ConsumerIrManager on KitKat and above, or through the irda service below that.
 */
public class IrRemoteFragment75 extends Fragment implements View.OnClickListener {
    /**
     * Found by reflection in initIrdaService; stays null if the irda service has no
     * write_irsend(String) method, and sendIrda then sends nothing.
     */
    Method irsendMethod;
    /**
     * Handle to the "irda" system service, set only below API 19 when that service exists; it is
     * the receiver for irsendMethod.invoke in sendIrda.
     */
    Object irdaService;
    /**
     * Obtained in onCreateView and used only in onClick to log the periodic click event.
     */
    FirebaseAnalytics analytics;
    /**
     * Boxed flag set once in onCreateView: on API 19 and above it reflects the consumer IR system
     * feature, otherwise whether the irda service is present; both send methods and the irda setup
     * check it.
     */
    Boolean hasIrEmitter;
    /**
     * Set only on API 19 and above by initConsumerIr; transmitIr calls it directly, and transmitIr
     * is only reached from onClick on that same API range.
     */
    ConsumerIrManager irManager;
    /**
     * Maps a button view id to the string built by parsePattern, for example "41451,416,832,"; it
     * is filled once in onCreateView, and a lookup miss makes both send methods do nothing.
     */
    SparseArray<String> patternsByButtonId;
    ViewFlipper viewFlipper;
    Button flipButton;
    View rootView;
    /**
     * Counts clicks routed through onClick; on API 19 and above it returns to 0 when it reaches 7
     * and the analytics event fires.
     */
    int clickCount;
    Animation inAnimation;
    Animation outAnimation;

    /**
     * Fragments are re-created through this public no-argument constructor, so all state is set up
     * in onCreateView rather than here.
     */
    public IrRemoteFragment75() {
    }

    /**
     * Transmits Ir commands using the frequency and pattern for that command.
     * The command is sent twice.
     *
     * @param button The button that has initiated the code to be transmitted so we can find the
     *               relative code to transmit
     */

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View button) {
        // A button with no entry gets null here, and the check below then skips sending;
        // hasIrEmitter must also be true, so devices without the consumer IR feature send nothing.
        String pattern = patternsByButtonId.get(button.getId());
        if (pattern != null && hasIrEmitter) {
            // The string from parsePattern ends with a comma, but split drops trailing empty
            // strings, so ints holds exactly the frequency followed by each timing value; for
            // example "41451,416,832," gives three elements.
            String[] ints = pattern.split(",");
            // One slot fewer than ints because element 0 is the carrier frequency, not a timing;
            // for the example above irPattern becomes {416, 832}.
            int[] irPattern = new int[ints.length - 1];
            for (int i = 0; i < irPattern.length; i++) {
                irPattern[i] = Integer.parseInt(ints[i + 1]);
                android.util.Log.d("PATTERN", ints[i + 1]);
            }
            try {
                // The frequency is parsed inside the try, so a malformed value throws
                // NumberFormatException, a subclass of IllegalArgumentException, and is caught
                // below.
                irManager.transmit(Integer.parseInt((ints[0])), irPattern);
                irManager.transmit(Integer.parseInt((ints[0])), irPattern);
                // Logged only after both sends, so it never appears when a transmit call threw.
                android.util.Log.d("FREQ",ints[0]);
            } catch (IllegalArgumentException e) {
                // A rejected value is only printed, and onClick carries on normally.
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the IR Code Of older Models
     * @param button The button that will be used to determine which code to transmit
     */
    private void sendIrda(View button) {
        // Same lookup as transmitIr, but the parsed string is passed whole, commas included, to
        // the irda method instead of being split into numbers.
        String pattern = patternsByButtonId.get(button.getId());
        // irsendMethod is null when initIrdaService never ran or its method lookup failed, so this
        // check keeps invoke from running on a null Method.
        if (pattern != null && hasIrEmitter && irsendMethod != null) {
            try {
                // Reflective call on irdaService; any exception thrown by the service method
                // arrives wrapped in InvocationTargetException and is caught below.
                irsendMethod.invoke(irdaService, pattern);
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
     * Parses the hex code of a command into a comma-separated string: the frequency first,
     * then the pattern values. On API 19 releases before 4.4.3 and below KitKat, on non-HTC
     * devices, the values are only converted to decimal; on later API 19 releases, on API 20 and
     * above, or on HTC devices, they are multiplied by 26.
     * @param pattern The code that will be used to convert to the relative frequency and pattern
     *                needed for each transmission of a code.
     * @return The parsed pattern used to send the codes
     */
    protected String parsePattern(String pattern) {
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and the
        // remove and add calls below resize it; tokens must be hex, and at least four are needed
        // or remove throws IndexOutOfBoundsException.
        List<String> rawValues = new ArrayList<String>(Arrays.asList(pattern.split(" ")));
        // The first token is discarded, which leaves the frequency token at index 0.
        rawValues.remove(0);
        // Read as hex before any scaling, so the frequency never goes through the multiplier
        // below; for example "0064" gives 100.
        int frequency = Integer.parseInt(rawValues.remove(0), 16);
        // These two removals drop the original third and fourth tokens, leaving only timing values
        // in rawValues.
        rawValues.remove(0);
        rawValues.remove(0);
        // Each value is replaced in place with its decimal form; the branch tests do not depend on
        // i, so every value in one call takes the same branch.
        for (int i = 0; i < rawValues.size(); i++) {
            // On API 19 before 4.4.3, on non-HTC devices, each value is only converted from hex
            // to decimal, for example "0013" becomes "19".
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                rawValues.set(i, Integer.toString(Integer.parseInt(rawValues.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                rawValues.set(i, Integer.toString(Integer.parseInt(rawValues.get(i), 16) * 26));
            } else {
                // Below API 19 on non-HTC devices, values get the same plain hex-to-decimal
                // conversion as in the first branch.
                rawValues.set(i, Integer.toString(Integer.parseInt(rawValues.get(i), 16)));
            }
        }
        // The carrier is derived from the hex frequency, truncated toward zero by the int cast,
        // and inserted at index 0; for example 100 gives 1000000 / 24.1246 = 41451.46, stored as
        // "41451". A frequency of 0 makes the double division yield Infinity, which the cast turns
        // into Integer.MAX_VALUE.
        rawValues.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));

        // Every element, the last one included, is followed by a comma, so the result always ends
        // in ","; the split in transmitIr tolerates that trailing separator.
        String finalPattern = "";
        for (String s : rawValues) {
            finalPattern += (s + ",");
        }

        return finalPattern;
    }

    /**
     * Gets the ConsumerIrManager used to send Ir messages.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Called from onCreateView only on API 19 and above, while the fragment is attached, so
        // getActivity returns the host activity.
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Initialises the Irda Service and looks up its write_irsend method, used below KitKat
     */
    public void initIrdaService() {
        // Reached only when hasIrEmitter is true below API 19, which there means this same lookup
        // already returned non-null, so getClass below has a receiver.
        irdaService = getActivity().getSystemService("irda");
        Class<?> c = irdaService.getClass();
        Class<?>[] sendIrsendSig = {String.class};
        try {
            // getMethod matches only a public method, declared or inherited, that takes exactly
            // one String.
            irsendMethod = c.getMethod("write_irsend", sendIrsendSig);

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View button) {
        // Counted for every click through this listener on both API paths; the flip button has its
        // own listener and is not counted.
        clickCount++;
        // Uses the same API 19 boundary as onCreateView, so transmitIr runs only where
        // initConsumerIr set irManager, and sendIrda only where initIrdaService may have run.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(button);
            // Checked after transmitIr, so the seventh tap both sends and logs; the counter then
            // restarts, so the next event fires on the fourteenth tap overall.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                // item_id joins the host activity's class name, without its package prefix, to an
                // "_RC" suffix, so events from different host activities stay distinct.
                bundle.putString("item_id", getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", bundle);

            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrda(button);

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Reset each time the view is created, so the count toward the analytics event restarts
        // after the view is re-created.
        clickCount = 0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both fades come from the platform's animation resources, are loaded with the application
        // context, and are applied on every flip.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(inAnimation);
        viewFlipper.setOutAnimation(outAnimation);
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // showNext moves to the next child and wraps from the last back to the first, so
                // this one button cycles through all remote screens.
                viewFlipper.showNext();
            }
        });


        // Check whether the device has an IR emitter
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir")
                : getActivity().getSystemService("irda") != null;
        // Every button given this listener here also gets an entry in patternsByButtonId below; a
        // view id without an entry would be silently ignored by both send methods.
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

        Button Ch_list = (Button) rootView.findViewById(R.id.Ch_list);
        Ch_list.setOnClickListener(this);
        Button Ok_Up = (Button) rootView.findViewById(R.id.Ok_Up);
        Ok_Up.setOnClickListener(this);
        Button volume_UP = (Button) rootView.findViewById(R.id.volume_UP);
        volume_UP.setOnClickListener(this);

        Button channel_UP = (Button) rootView.findViewById(R.id.channel_UP);
        channel_UP.setOnClickListener(this);
        Button Ok_left = (Button) rootView.findViewById(R.id.Ok_left);
        Ok_left.setOnClickListener(this);
        Button Ok = (Button) rootView.findViewById(R.id.Ok);
        Ok.setOnClickListener(this);
        Button Ok_right = (Button) rootView.findViewById(R.id.Ok_right);
        Ok_right.setOnClickListener(this);

        Button volume_DOWN = (Button) rootView.findViewById(R.id.volume_DOWN);
        volume_DOWN.setOnClickListener(this);
        Button channel_DOWN = (Button) rootView.findViewById(R.id.channel_DOWN);
        channel_DOWN.setOnClickListener(this);
        Button OK_Down = (Button) rootView.findViewById(R.id.OK_Down);
        OK_Down.setOnClickListener(this);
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


        // The map is filled after the listeners are set, which works because clicks are delivered
        // on the main thread only after onCreateView returns. Each code is converted once here, so
        // the device-dependent scaling in parsePattern is fixed for the lifetime of this view.
        patternsByButtonId = new SparseArray<String>();
        // Each entry runs parsePattern on a raw hex code and stores the comma string under the
        // button's id; putting an id a second time would replace its earlier entry.
        patternsByButtonId.put(R.id.powerOnOff,parsePattern("0000 006D 0000 001A 008C 008C 0011 0046 0011 0046 0011 0046 0011 0046 0011 0023 0011 0023 0011 0046 0011 0023 0011 0046 0011 0023 0011 0046 0011 0023 0011 0023 0011 0023 0011 0023 0011 0023 0011 0046 0011 0046 0011 0023 0011 0046 0011 0023 0011 0046 0011 0023 0011 0046 0011 0107"));
        patternsByButtonId.put(R.id.mute, parsePattern("0000 006D 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 012A"));
        patternsByButtonId.put(R.id.buttonAV,parsePattern("0000 006D 0000 001A 008C 008C 0011 0046 0011 0046 0011 0046 0011 0046 0011 0046 0011 0023 0011 0046 0011 0023 0011 0023 0011 0023 0011 0046 0011 0046 0011 0023 0011 0023 0011 0023 0011 0023 0011 0023 0011 0046 0011 0023 0011 0046 0011 0046 0011 0046 0011 0023 0011 0023 0011 0107"));
        patternsByButtonId.put(R.id.button1, parsePattern("0000 006D 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 004C 0013 0026 0013 012A"));
        patternsByButtonId.put(R.id.button2, parsePattern("0000 006D 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 012A"));
        patternsByButtonId.put(R.id.button3, parsePattern("0000 006D 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 012A"));
        patternsByButtonId.put(R.id.button4, parsePattern("0000 006D 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 004C 0013 012A"));
        patternsByButtonId.put(R.id.button5, parsePattern("0000 006D 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 012A"));
        patternsByButtonId.put(R.id.button6, parsePattern("0000 006D 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 0026 0013 004C 0013 012A"));
        patternsByButtonId.put(R.id.button7, parsePattern("0000 006D 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 012A"));
        patternsByButtonId.put(R.id.button8, parsePattern("0000 006D 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 004C 0013 012A"));
        patternsByButtonId.put(R.id.button9, parsePattern("0000 006D 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 012A"));
        patternsByButtonId.put(R.id.button0, parsePattern("0000 006D 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 004C 0013 004C 0013 012A"));
        patternsByButtonId.put(R.id.index, parsePattern("0000 006D 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 012A"));

        patternsByButtonId.put(R.id.Ch_list, parsePattern("0000 006D 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 012A"));
        patternsByButtonId.put(R.id.volume_UP, parsePattern("0000 006D 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 004C 0013 012A"));
        patternsByButtonId.put(R.id.volume_DOWN, parsePattern("0000 006D 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 012A"));
        patternsByButtonId.put(R.id.channel_UP, parsePattern("0000 006D 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 012B"));
        patternsByButtonId.put(R.id.channel_DOWN, parsePattern("0000 006D 0000 001A 008C 008C 0011 0046 0011 0046 0011 0046 0011 0046 0011 0023 0011 0023 0011 0046 0011 0023 0011 0046 0011 0046 0011 0023 0011 0023 0011 0023 0011 0023 0011 0023 0011 0023 0011 0046 0011 0046 0011 0023 0011 0046 0011 0023 0011 0023 0011 0046 0011 0046 0011 0107"));
        patternsByButtonId.put(R.id.menu_full, parsePattern("0000 006D 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 004C 0013 004C 0013 004C 0013 012A"));
        patternsByButtonId.put(R.id.Ok, parsePattern("0000 006D 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 004C 0013 012A"));
        patternsByButtonId.put(R.id.Ok_left, parsePattern("0000 006D 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 004C 0013 012A"));
        patternsByButtonId.put(R.id.Ok_right, parsePattern("0000 006D 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 012A"));
        patternsByButtonId.put(R.id.Ok_Up, parsePattern("0000 006D 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 012A"));
        patternsByButtonId.put(R.id.OK_Down, parsePattern("0000 006D 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 004C 0013 012A"));

        patternsByButtonId.put(R.id.red, parsePattern("0000 006D 0000 001A 008C 008C 0011 0046 0011 0046 0011 0046 0011 0046 0011 0023 0011 0023 0011 0023 0011 0023 0011 0023 0011 0023 0011 0023 0011 0023 0011 0023 0011 0023 0011 0023 0011 0023 0011 0046 0011 0046 0011 0046 0011 0046 0011 0046 0011 0046 0011 0046 0011 0046 0011 0107"));
        patternsByButtonId.put(R.id.green, parsePattern("0000 006D 0000 001A 008C 008C 0011 0046 0011 0046 0011 0046 0011 0046 0011 0046 0011 0046 0011 0046 0011 0023 0011 0046 0011 0023 0011 0023 0011 0023 0011 0023 0011 0023 0011 0023 0011 0023 0011 0023 0011 0023 0011 0023 0011 0046 0011 0023 0011 0046 0011 0046 0011 0046 0011 0107"));
        patternsByButtonId.put(R.id.blue, parsePattern("0000 006D 0000 001A 008C 008C 0011 0046 0011 0046 0011 0046 0011 0046 0011 0046 0011 0046 0011 0023 0011 0046 0011 0046 0011 0023 0011 0023 0011 0023 0011 0023 0011 0023 0011 0023 0011 0023 0011 0023 0011 0023 0011 0046 0011 0023 0011 0023 0011 0046 0011 0046 0011 0046 0011 0107"));
        patternsByButtonId.put(R.id.yellow, parsePattern("0000 006D 0000 001A 008C 008C 0011 0046 0011 0046 0011 0046 0011 0046 0011 0046 0011 0046 0011 0046 0011 0023 0011 0023 0011 0046 0011 0023 0011 0023 0011 0023 0011 0023 0011 0023 0011 0023 0011 0023 0011 0023 0011 0023 0011 0046 0011 0046 0011 0023 0011 0046 0011 0046 0011 0107"));


        // Runs last, once hasIrEmitter is known; on API 19 and above irManager is fetched
        // regardless of that flag, while below it the irda setup is skipped when no service
        // exists, leaving irsendMethod null so sendIrda sends nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            initIrdaService();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        // Only defers to Fragment; all IR and analytics state is prepared in onCreateView.
        super.onResume();
    }
}
