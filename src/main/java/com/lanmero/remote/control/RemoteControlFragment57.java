/*
 * Turns a built-in table of hex-coded infrared codes into comma-separated pulse patterns and sends
 * the matching one when a remote button is tapped. onCreateView wires the buttons, fills
 * patternsByButton through toPatternString, sets irSupported, and then prepares either the
 * ConsumerIrManager path (API 19 and up) or a reflective "irda" service path below that. onClick
 * sends each tap to sendIrPattern or sendIrdaCommand by SDK level, and on the newer path logs a
 * Firebase event every seventh tap. A separate button pages through a ViewFlipper with fade
 * animations. The send methods read state that onCreateView sets, so they depend on the view
 * having been created first.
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

/**
 * Serves as the single click handler for all remote buttons; the page-flip button has its own
 * anonymous listener instead, so its taps are not counted or sent.
 */
public class RemoteControlFragment57 extends Fragment implements View.OnClickListener {
    View rootView;
    /**
     * Set once in onCreateView, before either init method runs. Both send methods read it, and
     * initIrda is called only when it is true.
     */
    Boolean irSupported;
    /**
     * Keyed by button view id. Each value comes from toPatternString: a carrier value first, then
     * pulse durations, with a comma after every entry. An id with no entry yields null, and
     * nothing is sent.
     */
    SparseArray<String> patternsByButton;
    /**
     * This field and irsendMethod are filled only by initIrda below API 19; on newer devices both
     * stay null.
     */
    Object irdaService;
    Method irsendMethod;
    /**
     * Filled only by initConsumerIr on API 19 and above.
     */
    ConsumerIrManager irManager;
    ViewFlipper viewFlipper;
    Button flipperButton;
    Animation fadeInAnimation; //animations for viewlipper
    Animation fadeOutAnimation;
    /**
     * Zeroed in onCreateView and after each seventh tap on the API 19+ path, so there it cycles
     * through 0 to 6 between events.
     */
    int clickCount;//counter to send analytics
    /**
     * Assigned in onCreateView before any button listener is attached, and onClick uses it without
     * a null check.
     */
    FirebaseAnalytics analytics;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them, so all
     * setup is done in onCreateView instead.
     */
    public RemoteControlFragment57() {

    }

    // For API 19 and above (using Consumer IR)
    @TargetApi(Build.VERSION_CODES.M)
    private void sendIrPattern(View view) {
        // The lookup uses the clicked view's id. Buttons that have a listener but no stored
        // pattern, such as index and Ch_list, get null here and send nothing.
        String pattern = patternsByButton.get(view.getId());
        if (pattern != null && irSupported) {
            // String.split drops trailing empty strings, so the trailing comma from
            // toPatternString adds no element. For example, "259071,260,520," splits into three
            // entries: the carrier value and two durations.
            String[] irSeq = pattern.split(",");
            // One less than the number of entries because element 0 is the carrier value. A
            // pattern holding only that value gives an empty duration array.
            int[] irData = new int[irSeq.length - 1];
            for (int i = 0; i < irData.length; i++) {
                irData[i] = Integer.parseInt(irSeq[i + 1]);
                Log.d("PATTERN", irSeq[i + 1]);
            }
            try {
                // A rejected pattern makes transmit throw IllegalArgumentException, which is
                // printed and swallowed so the tap does not crash the fragment. A malformed entry
                // would instead throw NumberFormatException from the parse above, and that is not
                // caught.
                irManager.transmit(Integer.parseInt(irSeq[0]), irData);
                Log.d("FREQ", irSeq[0]);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!irSupported) ;

    }

    // For API levels below 19 (using Irda)
    private void sendIrdaCommand(View view) {
        //# Send ir commands
        String pattern = patternsByButton.get(view.getId());
        // Unlike the ConsumerIr path, the stored string is handed over whole, with its leading
        // carrier value and trailing comma, and is not split.
        if (pattern != null && irSupported && irsendMethod != null) {
            try {
                // The pattern is passed as one string through the method found by reflection in
                // initIrda. If that lookup failed, irsendMethod is null and the guard above skips
                // this call.
                irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                // Every reflective failure is printed and ignored. InvocationTargetException wraps
                // whatever the service method itself throws.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!irSupported) ;
    }

    /**
     * Reads space-separated hex tokens: it ignores token 0, parses token 1 as the frequency code,
     * ignores tokens 2 and 3, and treats the rest as durations. Fewer than four tokens makes
     * remove throw IndexOutOfBoundsException, and a non-hex token throws NumberFormatException.
     * Example on API 19+: "0000 0010 0001 0001 000A 0014" becomes "259071,260,520,".
     */
    protected String toPatternString(String irCode) {
        // Wrapped in an ArrayList because the list from Arrays.asList has a fixed size and its
        // remove would throw UnsupportedOperationException.
        List<String> tokenArray = new ArrayList<String>(Arrays.asList(irCode.split(" ")));
        // Supress the preamble
        tokenArray.remove(0);
        // Remove the frequency code
        int frequency = Integer.parseInt(tokenArray.remove(0), 16);
        // Remove the two sequence length tokens
        tokenArray.remove(0);
        // After these four removals the list holds only durations, so the loop below converts
        // every remaining entry.
        tokenArray.remove(0);

        // Convert the remaining hex tokens (scaled to microseconds from API 19 release 4.4.3 or on
        // HTC)
        for (int i = 0; i < tokenArray.size(); i++) {
            // On API 19 before release 4.4.3 (not HTC) the tokens are only converted from hex to
            // decimal and are not scaled, because transmit there takes carrier-cycle counts.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && (Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                // The condition depends only on the device, so every token in a pattern takes the
                // same branch. RELEASE is compared as a string: "4.4.2" and "4.4" both sort before
                // "4.4.3" and take this branch, so "000A" becomes "10".
                tokenArray.set(i, Integer.toString(Integer.parseInt(tokenArray.get(i), 16)));

            } else {
                // Below API 19, tokens become plain decimal counts unless the manufacturer is HTC.
                // That string is what sendIrdaCommand later passes to write_irsend.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    // Each hex duration is converted to decimal and multiplied by 26. For example,
                    // "000A" is 10, which becomes "260".
                    int microSeconds = Integer.parseInt(tokenArray.get(i), 16) * 26;
                    tokenArray.set(i, Integer.toString(microSeconds));
                } else {
                    // Hex to decimal only, with no scaling, so "000A" becomes "10".
                    tokenArray.set(i, Integer.toString(Integer.parseInt(tokenArray.get(i), 16)));
                }
            }
        }
        // Add the frequency pattern.
        tokenArray.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));
        // Join into a comma-separated pattern string
        String patternString = "";
        // Before this join, index 0 gets 1000000 / (frequency * 0.241246), cut to an int. A
        // frequency code of 0x10 (16) gives 1000000 / 3.859936, about 259071.7, stored as 259071.
        // A code of 0 divides by 0.0, and the cast turns the resulting Infinity into
        // Integer.MAX_VALUE.
        for (String token : tokenArray) {
            // Every token, the last included, is followed by a comma.
            patternString += token + ",";
        }
        return patternString;

    }

    /**
     * Fetches the ConsumerIrManager from the hosting activity. onCreateView calls it only on API
     * 19 and above while the fragment is attached, so getActivity is not null at that point.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up the "irda" system service and its write_irsend(String) method by reflection. The
     * service must exist, or getClass throws NullPointerException; onCreateView therefore calls
     * this only when irSupported is true below API 19.
     */
    public void initIrda() {
        irdaService = getActivity().getSystemService("irda");
        Class<?> irdaClass = irdaService.getClass();
        Class<?>[] param = new Class[1];
        param[0] = String.class;
        try {
            // getMethod finds only public methods. If none matches, the exception is printed and
            // irsendMethod stays null, so sendIrdaCommand later skips sending.
            irsendMethod = irdaClass.getMethod("write_irsend", param);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }

    /**
     * Counts the tap before sending, so buttons without a pattern still count toward the analytics
     * total.
     */
    @Override
    public void onClick(View v) {
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendIrPattern(v); // API 19 and above
            // The event fires on the seventh tap and the counter resets: taps one to six log
            // nothing, and the seventh logs one event and leaves the count at 0.
            if (clickCount == 7) {
                clickCount = 0;

                // Adding a firebase custom event for tracking
                final Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the hosting activity's local class name plus "_RC", so events
                // record which activity held the remote.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, this.getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);

            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrdaCommand(v); // below API 19
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false, so the returned view is not added to container here and the
        // framework attaches it.
        rootView = inflater.inflate(
                R.layout.view_flipper, container, false);
        //firebase analytics 
        analytics = FirebaseAnalytics.getInstance(getContext());
        // initialize counter
        clickCount = 0;

        // Both views must exist in R.layout.view_flipper; a missing id would make the calls below
        // fail with NullPointerException.
        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Loaded once with the application context, and the same two Animation objects are reused
        // for every page flip.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_in);

        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_out);
        // Set before any showNext call, so every transition fades.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // Adding onclick listener
        flipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Advances the flipper to its next child page, wrapping to the first after the
                // last.
                viewFlipper.showNext();

            }
        });

        // This flag guards both send paths. Below API 19 it tells whether the "irda" service
        // exists.
        irSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().
                getPackageManager().hasSystemFeature("android.hardware.consumerir") : getActivity().getSystemService("irda") != null;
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
        //# Add the patterns
        patternsByButton = new SparseArray<String>();
        // Each literal is converted once per view creation, so the device-specific scaling in
        // toPatternString is fixed here. A second put for the same id would replace the earlier
        // pattern.
        patternsByButton.put(R.id.powerOnOff, toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patternsByButton.put(R.id.mute, toPatternString("0000 006D 0022 0002 "
                + "0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 "
                + "0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 "
                + "0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 "
                + "0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patternsByButton.put(R.id.buttonAV, toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 "
                + "0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 "
                + "0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 "
                + "0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patternsByButton.put(R.id.button1, toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 "
                + "0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 "
                + "0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 "
                + "0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patternsByButton.put(R.id.button2, toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 "
                + "0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 "
                + "0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 "
                + "0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patternsByButton.put(R.id.button3, toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 "
                + "0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 "
                + "0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 "
                + "0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patternsByButton.put(R.id.button4, toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 "
                + "0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 "
                + "0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 "
                + "0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patternsByButton.put(R.id.button5, toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 "
                + "0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 "
                + "0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 "
                + "0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patternsByButton.put(R.id.button6, toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 "
                + "0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 "
                + "0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 "
                + "0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patternsByButton.put(R.id.button7, toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 "
                + "0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 "
                + "0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 "
                + "0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patternsByButton.put(R.id.button8, toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 "
                + "0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 "
                + "0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 "
                + "0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patternsByButton.put(R.id.button9, toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 "
                + "0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 "
                + "0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 "
                + "0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patternsByButton.put(R.id.button0, toPatternString("0000 006D 0022 0002 "
                + "0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 "
                + "0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 "
                + "0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 "
                + "0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patternsByButton.put(R.id.volume_UP, toPatternString("0000 006D 0022 0002 "
                + "0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 "
                + "0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 "
                + "0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 "
                + "0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patternsByButton.put(R.id.volume_DOWN, toPatternString("0000 006D 0022 "
                + "0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 "
                + "0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 "
                + "0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 "
                + "0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patternsByButton.put(R.id.channel_UP, toPatternString("0000 006D 0022 0002 "
                + "0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 "
                + "0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 "
                + "0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 "
                + "0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patternsByButton.put(R.id.channel_DOWN, toPatternString("0000 006D 0022 0002 "
                + "0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 "
                + "0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 "
                + "0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 "
                + "0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));


        patternsByButton.put(R.id.menu_full, toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patternsByButton.put(R.id.Ok, toPatternString("0000 006D "
                + "0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 "
                + "0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 "
                + "0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 "
                + "0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patternsByButton.put(R.id.Ok_left, toPatternString("0000 006D "
                + "0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 "
                + "0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 "
                + "0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 "
                + "0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patternsByButton.put(R.id.Ok_right, toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patternsByButton.put(R.id.Ok_Up, toPatternString("0000 006D "
                + "0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 "
                + "0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 "
                + "0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 "
                + "0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patternsByButton.put(R.id.OK_Down, toPatternString("0000 006D "
                + "0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 "
                + "0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 "
                + "0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 "
                + "0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patternsByButton.put(R.id.red, toPatternString("0000 006D "
                + "0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 "
                + "0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 "
                + "0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 "
                + "0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patternsByButton.put(R.id.green, toPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patternsByButton.put(R.id.blue, toPatternString("0000 006D "
                + "0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 "
                + "0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 "
                + "0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 "
                + "0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        patternsByButton.put(R.id.yellow, toPatternString("0000 006D 0022 0002 "
                + "0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 "
                + "0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 "
                + "0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 "
                + "0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));


        // Below API 19 the irda service is set up only when it exists;
        // otherwise irdaService and irsendMethod stay null, and the send paths are skipped because
        // irSupported is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            initConsumerIr();
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && irSupported)
            initIrda();
        // By this point the listeners, patterns, support flag and IR backend are all set, so taps
        // on the returned view can send.
        return rootView;
    }


    /**
     * Only defers to the superclass; patterns and IR setup are not refreshed on resume, only in
     * onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
