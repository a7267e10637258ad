/*
 * A fragment that shows a page-flipping remote-control layout and turns each remote button press
 * into an infrared send. onCreateView inflates the layout and wires the flip button and the remote
 * buttons. It fills commandCodes by running each space-separated hex code through parsePattern. It
 * then picks a sender by API level: ConsumerIrManager on KitKat and later, or a write_irsend
 * method found by reflection on the irda system service below it. onClick routes each press to
 * transmitIr or sendViaIrda; both look up the stored comma string by view ID and send nothing when
 * it is missing or hasIrEmitter is false.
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
 * Implements OnClickListener so a single onClick serves every remote button; the flip button uses
 * its own anonymous listener instead.
 */
public class IrRemoteFragment31 extends Fragment implements View.OnClickListener {

    /**
     * Both are loaded in onCreateView from the platform fade animations and set on the flipper, so
     * each page change fades out and in.
     */
    Animation fadeInAnimation, fadeOutAnimation;
    ViewFlipper viewFlipper;
    Button flipButton;
    /**
     * Set in onCreateView from the consumer IR feature check; below KitKat it is then overwritten
     * with whether write_irsend was found. Both senders do nothing while it is false.
     */
    Boolean hasIrEmitter;
    /**
     * Found by reflection in initIrda; it stays null on KitKat and later and whenever the lookup
     * fails.
     */
    Method irsendMethod;
    /**
     * The object returned for the irda system service, used as the target of irsendMethod.invoke.
     */
    Object irdaService;
    /**
     * Set only on KitKat and later by initConsumerIr and used only by transmitIr.
     */
    ConsumerIrManager irManager;
    /**
     * Maps a button's view ID to the comma string from parsePattern: the value computed from the
     * frequency field first, then the counts, each followed by a comma.
     */
    SparseArray<String> commandCodes;
    /**
     * Counts presses for the analytics event; on KitKat and later it resets to zero at seven, on
     * the older path it is never reset.
     */
    int clickCount;

    View rootView;

    FirebaseAnalytics analytics;

    /**
     * Splits the stored string at commas: element 0 becomes the first argument of transmit and the
     * rest become the int pattern. String.split drops the empty element after the final comma, so
     * the pattern holds exactly the counts. Example: "38028,546,572," gives three elements and a
     * pattern of {546, 572}.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v) {
        String command = commandCodes.get(v.getId());

        // A view ID with no entry, such as the channel-list button, gives null here and nothing is
        // sent. Unboxing hasIrEmitter relies on onCreateView having set it.
        if (command != null && hasIrEmitter) {
            String[] commandArray = command.split(",");
            int[] pattern = new int[commandArray.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                // A value that is not a decimal integer throws here, outside the try, so it is not
                // caught.
                pattern[i] = Integer.parseInt(commandArray[i + 1]);
                Log.d("PATTERN", commandArray[i + 1]);
            }

            try {
                // Only IllegalArgumentException is caught; it is printed and that press is dropped
                // without retry.
                irManager.transmit(Integer.parseInt(commandArray[0]),
                        pattern);
                Log.d("FREQ", commandArray[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Passes the whole stored comma string to write_irsend on the irda service as its single
     * String argument, including the leading frequency value and the trailing comma.
     */
    private void sendViaIrda(View v) {
        String command = commandCodes.get(v.getId());

        if (command != null && hasIrEmitter) {
            // Each of the three reflection exceptions is printed and the press is dropped; nothing
            // is retried or reported to the user.
            try {
                // If initIrda did not run or found no method, irsendMethod is null, but then
                // onCreateView has set hasIrEmitter to false and this line is not reached.
                irsendMethod.invoke(irdaService, command);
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
     * Turns a space-separated hex code into the comma string kept in commandCodes. The first token
     * is dropped, the second is read as hex into frequency, the next two are dropped, and each
     * remaining token is converted from hex by the version rule below. Example: with the header
     * "0000 006D 0000 0022", frequency is 0x6D = 109, and a body token "0015" becomes 21, or 546
     * where counts are multiplied by 26. Fewer than four tokens makes a remove call throw, and a
     * token that is not hex throws NumberFormatException.
     */
    protected String parsePattern(String irCode) {
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and its
        // remove would throw UnsupportedOperationException.
        List<String> pattern = new ArrayList<String>(Arrays.asList(irCode.split
                (" ")));
        pattern.remove(0);
        int frequency = Integer.parseInt(pattern.remove(0), 16);
        // The third and fourth fields are removed unread, so they never limit or check how many
        // body tokens follow.
        pattern.remove(0);
        pattern.remove(0);
        for (int i = 0; i < pattern.size(); i++) {
            // On KitKat before 4.4.3 on non-HTC devices the values are passed as plain decimal
            // counts. KitKat 4.4.3 and later, KitKat Watch, Lollipop and later, and HTC devices get
            // each count times 26. Any other build below KitKat gets plain decimal counts.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                pattern.set(i, Integer.toString(Integer
                        .parseInt(pattern.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Example: "0041" is 65 in hex and is stored as 65 * 26 = 1690.
                pattern.set(i, Integer.toString(Integer
                        .parseInt(pattern.get(i), 16) * 26));
            } else {
                pattern.set(i, Integer.toString(Integer
                        .parseInt(pattern.get(i), 16)));
            }
        }

        // Worked through for 109: 109 * 0.241246 is about 26.296, and 1000000 / 26.296 is about
        // 38028.9, which the cast below truncates to 38028. A frequency field of zero divides by
        // 0.0, giving Infinity, which the int cast turns into Integer.MAX_VALUE.
        double frequencyPeriod = 1000000 / (frequency * 0.241246);
        // Inserted at index 0 so that transmitIr reads it as commandArray[0] and sendViaIrda
        // passes it first.
        pattern.add(0, Integer.toString((int) frequencyPeriod));

        String patternToCommaString = ""; // convert pattern to comma separated
        // string
        Iterator<String> itr = pattern.iterator();
        // Every element, the last one included, gets a comma after it, so the result always ends
        // with a comma.
        while (itr.hasNext()) {
            patternToCommaString += itr.next() + ",";
        }

        return patternToCommaString;
    }

    /**
     * Fetches the consumer IR system service into irManager; onCreateView calls it only on KitKat
     * and later.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);

    }

    /**
     * Looks up a public write_irsend method taking one String on the runtime class of the irda
     * service. If the lookup fails, the exception is printed and irsendMethod keeps its earlier
     * value, which is null the first time.
     */
    public void initIrda() {
        irdaService = getActivity().getSystemService("irda");
        // Throws NullPointerException if the service does not exist. onCreateView calls this only
        // when the service exists.
        Class irdaClass = irdaService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            irsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {

        // Counted before the sender runs, so presses that send nothing, such as unmapped buttons,
        // still count toward the event.
        clickCount++;

        // Uses the same API-level test that onCreateView used to set up the sender, so each branch
        // reaches the objects its own path initialised.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(v);

            // Example: presses one to six only send; the seventh also logs a JOIN_GROUP event and
            // resets the counter, so the fourteenth logs again.
            if (clickCount == 7) {

                clickCount = 0;

                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item ID is the activity's local class name with "_RC" appended, so events
                // from different hosting activities stay apart.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // On this path the counter keeps growing and no event is logged.
            sendViaIrda(v);
        }
    }


    /**
     * Builds the view and all remote state in one pass: layout, animations, listeners, the command
     * table, and last the sender for this API level. Each call replaces commandCodes and the
     * sender fields, so nothing from an earlier view is reused.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        analytics = FirebaseAnalytics.getInstance(getContext());
        // Reset with each new view, so the count toward seven starts again.
        clickCount = 0;

        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // The flip button is not routed through onClick, so its presses are neither counted nor
        // sent.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays the fade animations set above and wraps back to the first page after the
                // last one.
                viewFlipper.showNext();
            }
        });

        // Remote Control Implementation

        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir"); // Check for IR transmitter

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


        // Some buttons with listeners, such as the channel-list one, get no entry here, so their
        // presses send nothing.
        commandCodes = new SparseArray<String>();

        // Each code is converted once, using the Build values of the running device, so the stored
        // strings already hold counts scaled for that device.
        commandCodes.put(R.id.powerOnOff, parsePattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689"));
        commandCodes.put(R.id.mute, parsePattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689"));
        commandCodes.put(R.id.buttonAV, parsePattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689"));

        commandCodes.put(R.id.button1, parsePattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0689"));
        commandCodes.put(R.id.button2, parsePattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
        commandCodes.put(R.id.button3, parsePattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
        commandCodes.put(R.id.button4, parsePattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0689"));
        commandCodes.put(R.id.button5, parsePattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
        commandCodes.put(R.id.button6, parsePattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
        commandCodes.put(R.id.button7, parsePattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0689"));
        commandCodes.put(R.id.button8, parsePattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
        commandCodes.put(R.id.button9, parsePattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
        commandCodes.put(R.id.button0, parsePattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
        commandCodes.put(R.id.index, parsePattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689"));

        commandCodes.put(R.id.volume_UP, parsePattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689"));
        commandCodes.put(R.id.volume_DOWN, parsePattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
        commandCodes.put(R.id.channel_UP, parsePattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
        commandCodes.put(R.id.channel_DOWN, parsePattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0689"));
        commandCodes.put(R.id.menu_full, parsePattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689"));

        // This code's third and fourth header fields differ from the others, but parsePattern
        // drops both, so every token after them is treated as a count.
        commandCodes.put(R.id.Ok, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        commandCodes.put(R.id.Ok_left, parsePattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0689"));
        commandCodes.put(R.id.Ok_right, parsePattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689"));
        commandCodes.put(R.id.Ok_Up, parsePattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689"));
        commandCodes.put(R.id.OK_Down, parsePattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689"));

        commandCodes.put(R.id.red, parsePattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0689"));
        commandCodes.put(R.id.green, parsePattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689"));
        commandCodes.put(R.id.blue, parsePattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689"));
        commandCodes.put(R.id.yellow, parsePattern("0000 006D 0000 0022 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689"));

        // The else-if test is the exact complement of this one, so exactly one sender is set up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On this path hasIrEmitter keeps the result of the feature check.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // The irda lookup is skipped when the service is missing. hasIrEmitter is set only
            // when write_irsend was found, so sendViaIrda never uses a null irsendMethod.
            if (getActivity().getSystemService("irda") != null)
                initIrda();
            // This replaces the feature-check result, so below KitKat sending depends only on
            // whether write_irsend was found.
            hasIrEmitter = irsendMethod != null;
        }


        // Return the View for the fragment's UI
        return rootView;
    }


    /**
     * Adds nothing to the base behaviour; no remote state is refreshed on resume, so it all comes
     * from onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
