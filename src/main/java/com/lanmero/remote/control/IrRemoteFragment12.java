/*
 * Shows a TV remote layout inside a ViewFlipper and sends an infrared code for each remote button
 * pressed. onCreateView inflates the layout and makes the fragment the click listener of every
 * remote button. It converts one hex code string per button into a "frequency,duration,...,"
 * string kept in patternsById, then picks the sending path by SDK level. On KitKat and above,
 * onClick parses that string and passes it to ConsumerIrManager.transmit; below KitKat it hands
 * the whole string by reflection to write_irsend on the "irda" system service. patternsById,
 * hasIrEmitter, consumerIrManager and irsendMethod are filled in onCreateView, so it has to run
 * before any click arrives.
 */
package com.lanmero.remote.control;

import android.annotation.TargetApi;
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
 * Acts as its own OnClickListener for the remote buttons, so onClick gets the pressed view and
 * finds its pattern by view id; the flipper button has a separate listener and never reaches
 * onClick.
 */
public class IrRemoteFragment12 extends Fragment implements View.OnClickListener{

    // Legacy "irda" system service and its write_irsend method (pre-KitKat devices)
    Object irdaService;
    /**
     * Stays null until initIrda finds write_irsend; below KitKat, onCreateView sets hasIrEmitter
     * from whether it is non-null, which keeps invokeIrsend from invoking a null Method.
     */
    Method irsendMethod;

    // Button id -> "frequency,duration,duration,..." pattern
    SparseArray<String> patternsById;

    /**
     * Set only on KitKat and above by initConsumerIr; it stays null below that, where onClick
     * never calls transmitPattern.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Boxed, so it is null until onCreateView sets it; transmitPattern and invokeIrsend unbox it,
     * which would throw NullPointerException for a click arriving before that.
     */
    Boolean hasIrEmitter;

    View rootView;

    // Button to switch between the two views
    Button flipperButton;

    // ViewFlipper
    ViewFlipper viewFlipper;

    // Animation enter, exit
    Animation fadeInAnimation, fadeOutAnimation;


    /**
     * Counts remote button presses; on the KitKat path onClick resets it to 0 when it reaches 7,
     * giving one analytics event per seven presses. Below KitKat it is incremented but never
     * checked or reset.
     */
    int clickCount;
    FirebaseAnalytics analytics;

    /**
     * Splits the stored string, treating parts[0] as the carrier frequency and the rest as
     * alternating on/off durations. The trailing comma left by convertToPattern adds no empty
     * element, because String.split drops trailing empty strings: "41451,416,416," gives 3 parts
     * and durations {416, 416}. A view without an entry, or a device without an emitter, sends
     * nothing.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View v) {
        // Only ids put into patternsById in onCreateView return a string; any other view gives
        // null and is ignored.
        String pattern = patternsById.get(v.getId());
        if (pattern != null && this.hasIrEmitter) {
            String[] parts = pattern.split(",");
            int[] durations = new int[parts.length - 1];
            for (int i = 0; i < durations.length; i++) {
                durations[i] = Integer.parseInt(parts[i + 1]);
                Log.d("PATTERN", parts[i + 1]);
            }
            // A malformed frequency word throws NumberFormatException, which is an
            // IllegalArgumentException, so it lands here along with a pattern that transmit
            // rejects; the trace is printed and the press is dropped.
            try {
                this.consumerIrManager.transmit(Integer.parseInt(parts[0]), durations);
                Log.d("FREQ", parts[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!this.hasIrEmitter) {
            // No IR emitter: nothing is sent.
        }
    }

    /**
     * Passes the converted string unchanged, trailing comma included, to write_irsend through
     * reflection on the legacy service. The hasIrEmitter check also guards the reflective call,
     * since below KitKat that flag is true only when irsendMethod was found. Each of the three
     * reflection failures is printed and the press is dropped.
     */
    private void invokeIrsend(View v) {
        String pattern = patternsById.get(v.getId());
        if (pattern != null && this.hasIrEmitter) {
            try {
                irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!this.hasIrEmitter) {
            // No IR emitter: nothing is sent.
        }
    }

    // Converts a Pronto hex code into "frequency,duration,duration,...,"
    protected String convertToPattern(String irData) {
        // Expects at least four words separated by single spaces. The first word is dropped, the
        // second is the frequency code, and the third and fourth are dropped without being checked
        // against how many words follow, so every remaining word becomes a duration. Fewer than
        // four words makes remove(0) throw IndexOutOfBoundsException, and a double space leaves an
        // empty word that Integer.parseInt rejects.
        List<String> list = new ArrayList<String>(Arrays.asList(irData.split(" ")));
        list.remove(0);
        // Read as base 16, so a word "0064" gives 100.
        int frequencyCode = Integer.parseInt(list.remove(0), 16);
        list.remove(0);
        list.remove(0);

        // Each word is read as hex and written back in place as a decimal string: "0010" becomes
        // "416" (16 * 26) on the multiplying branch and "16" on the others. The branch depends
        // only on the device, so every word in one call takes the same one. The largest four-digit
        // word, FFFF, gives 65535 * 26 = 1703910, well inside int range.
        for (int i = 0; i < list.size(); i++) {
            // The duration unit depends on the platform. SDK 19 before 4.4.3 on non-HTC devices
            // keeps raw carrier-cycle counts. SDK 19 from 4.4.3, SDK 20 and above, and HTC
            // devices multiply by 26 to get microseconds. Other devices below 19 get raw
            // carrier-cycle counts too.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.KITKAT || Build.VERSION.RELEASE.compareTo("4.4.3") >= 0 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Durations in microseconds (carrier cycles * 26)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16) * 26));
                } else {
                    list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
                }
            } else {
                // Durations in carrier cycles
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
            }
        }

        // Inserted after the loop so the duration conversion never touches it. The value is 1E06 /
        // (code * 0.241246), cut toward zero by the int cast: code 100 gives 1000000 / 24.1246 ≈
        // 41451.46, stored as "41451". A code of 0 divides by 0.0, giving Infinity, which the cast
        // turns into Integer.MAX_VALUE.
        list.add(0, Integer.toString((int) (1E06 / (frequencyCode * 0.241246))));

        Iterator<String> iterator = list.iterator();
        // Appends a comma after every element, the last included, so frequency 41451 with
        // durations 416 and 416 yields "41451,416,416,"; transmitPattern relies on split ignoring
        // that final comma.
        String result = "";
        while (iterator.hasNext()) {
            result = result + iterator.next() + ",";
        }
        return result;
    }

    /**
     * Only calls the superclass; the IR setup is done once in onCreateView, not on each resume.
     */
    @Override
    public void onResume() {
        super.onResume();


    }

    /**
     * Looks up the service by the literal "consumer_ir", the value of Context.CONSUMER_IR_SERVICE.
     * onCreateView calls it only on KitKat and above, where ConsumerIrManager exists.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");
    }

    /**
     * Called only below KitKat. getMethod finds only a public write_irsend taking one String; if
     * none exists the exception is printed and irsendMethod stays null, which onCreateView then
     * turns into hasIrEmitter false.
     */
    public void initIrda() {
        // getSystemService returns null for an unknown service. In that case nothing is looked
        // up and irsendMethod stays null.
        irdaService = getActivity().getSystemService("irda");
        if (irdaService == null) {
            return;
        }

        Class irdaType = irdaService.getClass();
        Class[] irsendSignature = new Class[1];
        irsendSignature[0] = String.class;

        try {
            irsendMethod = irdaType.getMethod("write_irsend", irsendSignature);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * The SDK test here matches the one in onCreateView, so each branch uses the object that was
     * set up for it: transmitPattern with consumerIrManager on KitKat and above, invokeIrsend with
     * the reflected method below.
     */
    @Override
    public void onClick(View v) {

        clickCount++;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitPattern(v);

            // Checked after the send, so the seventh press is both sent and counted; resetting to
            // 0 makes the next event fire after seven more presses.
            if (clickCount == 7) {
                clickCount = 0;
                // Log Analytics Event.
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks"); // group_id is String value
                // getLocalClassName gives the hosting activity's class name relative to its
                // package, and the "_RC" suffix is appended to it.
                bundle.putString("item_id", getActivity().getLocalClassName() + "_RC"); // item_id is String value
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            invokeIrsend(v);
        }

    }

    /**
     * Returns rootView, inflated with attachToRoot false so that the fragment machinery adds it to
     * the container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        analytics = FirebaseAnalytics.getInstance(this.getContext());
        clickCount = 0;

        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);

        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        // Load New Animation.
        fadeInAnimation = AnimationUtils.loadAnimation(this.getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this.getContext().getApplicationContext(), android.R.anim.fade_out);

        // Set In and Out Animation.
        viewFlipper.setInAnimation(fadeInAnimation);
        // Every flip fades the outgoing child out and the incoming one in.
        viewFlipper.setOutAnimation(fadeOutAnimation);


        // Switch view remotes.
        flipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showNext wraps from the last child back to the first, so repeated presses cycle
                // through the remote views.
                viewFlipper.showNext();
            }
        });


        // The literal equals PackageManager.FEATURE_CONSUMER_IR. This value stands on KitKat and
        // above; below KitKat it is replaced at the end of this method by whether write_irsend was
        // found.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        // Mute
        Button mute = (Button) rootView.findViewById(R.id.mute);
        mute.setOnClickListener(this);

        // Power
        Button power = (Button) rootView.findViewById(R.id.powerOnOff);
        power.setOnClickListener(this);

        // AV
        Button buttonAV = (Button) rootView.findViewById(R.id.buttonAV);
        buttonAV.setOnClickListener(this);

        // Numbers 0,1,2,3,4,5,6,7,8,9
        Button button1 = (Button) rootView.findViewById(R.id.button0);
        button1.setOnClickListener(this);
        // The same local is reused for each digit button; only the listener registration matters,
        // the reference is not kept.
        button1 = (Button) rootView.findViewById(R.id.button1);
        button1.setOnClickListener(this);
        button1 = (Button) rootView.findViewById(R.id.button2);
        button1.setOnClickListener(this);
        button1 = (Button) rootView.findViewById(R.id.button3);
        button1.setOnClickListener(this);
        button1 = (Button) rootView.findViewById(R.id.button4);
        button1.setOnClickListener(this);
        button1 = (Button) rootView.findViewById(R.id.button5);
        button1.setOnClickListener(this);
        button1 = (Button) rootView.findViewById(R.id.button6);
        button1.setOnClickListener(this);
        button1 = (Button) rootView.findViewById(R.id.button7);
        button1.setOnClickListener(this);
        button1 = (Button) rootView.findViewById(R.id.button8);
        button1.setOnClickListener(this);
        button1 = (Button) rootView.findViewById(R.id.button9);
        button1.setOnClickListener(this);

        // index
        Button index = (Button) rootView.findViewById(R.id.index);
        index.setOnClickListener(this);


        // Channel list
        Button Ch_list = (Button) rootView.findViewById(R.id.Ch_list);
        Ch_list.setOnClickListener(this);

        // Ok Up
        Button Ok_up = (Button) rootView.findViewById(R.id.Ok_Up);
        Ok_up.setOnClickListener(this);

        // Volume Up
        Button volume_Up = (Button) rootView.findViewById(R.id.volume_UP);
        volume_Up.setOnClickListener(this);

        // channel Up
        Button channel_Up = (Button) rootView.findViewById(R.id.channel_UP);
        channel_Up.setOnClickListener(this);

        // Ok Left
        Button Ok_left = (Button) rootView.findViewById(R.id.Ok_left);
        Ok_left.setOnClickListener(this);

        // Ok
        Button Ok = (Button) rootView.findViewById(R.id.Ok);
        Ok.setOnClickListener(this);

        // Ok Right
        Button Ok_right = (Button) rootView.findViewById(R.id.Ok_right);
        Ok_right.setOnClickListener(this);

        // Volume Down
        Button volume_Down = (Button) rootView.findViewById(R.id.volume_DOWN);
        volume_Down.setOnClickListener(this);

        // channel Down
        Button channel_Down = (Button) rootView.findViewById(R.id.channel_DOWN);
        channel_Down.setOnClickListener(this);

        // Ok Down
        Button Ok_down = (Button) rootView.findViewById(R.id.OK_Down);
        Ok_down.setOnClickListener(this);

        // Full Menu
        Button menu_Full = (Button) rootView.findViewById(R.id.menu_full);
        menu_Full.setOnClickListener(this);

        // red stuff
        Button red = (Button) rootView.findViewById(R.id.red);
        red.setOnClickListener(this);

        // green stuff
        Button green = (Button) rootView.findViewById(R.id.green);
        green.setOnClickListener(this);

        // blue stuff
        Button blue = (Button) rootView.findViewById(R.id.blue);
        blue.setOnClickListener(this);

        // yellow stuff
        Button yellow = (Button) rootView.findViewById(R.id.yellow);
        yellow.setOnClickListener(this);

        // Built after the listeners are set, which works because no click can be delivered before
        // this method returns the view.
        patternsById = new SparseArray<String>();

        // Every button registered above gets exactly one entry, converted once here so a press
        // only has to look it up. The unit branch inside convertToPattern depends on this device's
        // build values, so the stored strings are already in the unit this device uses.
        patternsById.put(R.id.powerOnOff, convertToPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        patternsById.put(R.id.mute, convertToPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0155 0055 0015 0E4F"));
        patternsById.put(R.id.buttonAV, convertToPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));

        patternsById.put(R.id.button1, convertToPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        patternsById.put(R.id.button2, convertToPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0155 0055 0015 0E4F"));
        patternsById.put(R.id.button3, convertToPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        patternsById.put(R.id.button4, convertToPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        patternsById.put(R.id.button5, convertToPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        patternsById.put(R.id.button6, convertToPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0154 0055 0015 0E4F"));
        patternsById.put(R.id.button7, convertToPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E51"));
        patternsById.put(R.id.button8, convertToPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        patternsById.put(R.id.button9, convertToPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        patternsById.put(R.id.button0, convertToPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        patternsById.put(R.id.index, convertToPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0688 0155 0055 0015 0E4F"));

        patternsById.put(R.id.Ch_list, convertToPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0688 0155 0055 0015 0E4F"));
        patternsById.put(R.id.volume_UP, convertToPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0155 0055 0015 0E4F"));
        patternsById.put(R.id.volume_DOWN, convertToPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        patternsById.put(R.id.channel_UP, convertToPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        patternsById.put(R.id.channel_DOWN, convertToPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        patternsById.put(R.id.menu_full, convertToPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0689 0154 0055 0015 0E4F"));
        patternsById.put(R.id.Ok, convertToPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        patternsById.put(R.id.Ok_left, convertToPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0689 0154 0055 0015 0E4F"));
        patternsById.put(R.id.Ok_right, convertToPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        patternsById.put(R.id.Ok_Up, convertToPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        patternsById.put(R.id.OK_Down, convertToPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        patternsById.put(R.id.red, convertToPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        patternsById.put(R.id.green, convertToPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        patternsById.put(R.id.blue, convertToPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        patternsById.put(R.id.yellow, convertToPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0688 0154 0055 0015 0E4F"));


        // Sets up the sending path that onClick will pick for the same SDK level; the else branch
        // covers every level below KitKat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            initIrda();
            // Overrides the feature check made earlier, so below KitKat a press is sent only when
            // the reflective method exists.
            hasIrEmitter = irsendMethod != null;
        }

        return rootView;
    }
}
