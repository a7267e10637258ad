/*
 * Turns the buttons of a flipper layout into an infrared remote. onCreateView builds one
 * comma-separated emit string per button id with buildPattern, stores it in buttonPatterns, and
 * sets up the sender that fits the API level. On API 19 and above, onClick hands the string to
 * sendIrPattern, which splits it into a frequency and a duration array for
 * ConsumerIrManager.transmit. Below API 19 it goes unchanged to sendIrCommand, which invokes
 * write_irsend on the "irda" service through reflection. The shared fields are all set before the
 * view is returned, and every seventh click on API 19 and above logs a Firebase Analytics event.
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
 * Remote control fragment that sends an infrared code for each button of its flipper layout.
 */
public class RemoteControlFragment22 extends Fragment implements View.OnClickListener {

    /*******************************************************************************************************************
     ************************************************Initialisations**************************************************
     *******************************************************************************************************************/

    View rootView;

    /**
     * Set by initConsumerIr on API 19 and above; sendIrPattern transmits through it.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Object returned for the "irda" system service below API 19; writeIrsendMethod is invoked on
     * it.
     */
    Object irdaService;
    /**
     * Reflective handle to write_irsend(String) on irdaService's class; stays null if the lookup
     * failed or initIrdaService never ran, and sendIrCommand then sends nothing.
     */
    Method writeIrsendMethod;

    /**
     * Maps a button's view id to its string from buildPattern. Ids that get a click listener but
     * no entry here (index, Ch_list, red, green, blue, yellow) send nothing.
     */
    SparseArray<String> buttonPatterns;
    /**
     * Boxed flag that both send methods unbox, so it must be assigned in onCreateView before any
     * click or unboxing throws NullPointerException.
     */
    Boolean hasIrEmitter;

    /**
     * The flipper shows one page of buttons at a time; flipperButton advances it with showNext,
     * and the two fade animations loaded in onCreateView play as pages swap.
     */
    ViewFlipper viewFlipper;
    Button flipperButton;
    Animation fadeOutAnimation;
    Animation fadeInAnimation;

    /**
     * Clicks since the last analytics event; incremented on every click but reset only in the API
     * 19 branch of onClick when it reaches 7.
     */
    int clickCount;
    /**
     * Obtained in onCreateView; used only to log the click event in onClick.
     */
    FirebaseAnalytics analytics;

    /*******************************************************************************************************************
     ******************************************Infrarot initialisieren (START)****************************************
     *******************************************************************************************************************/

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Fetches the platform ConsumerIrManager that sendIrPattern transmits through;
        // onCreateView calls this on API 19 and above whether or not hasIrEmitter is true.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up the "irda" system service through reflection. onCreateView calls this only below
     * API 19 and only when that service exists.
     */
    public void initIrdaService() {
        // Must run only when this service is non-null, since getClass on the next line would
        // otherwise throw NullPointerException; onCreateView ensures that through hasIrEmitter.
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] param = new Class[1];
        param[0] = String.class;

        try {
            // Finds a public method named write_irsend taking one String. If the class lacks it,
            // the exception is only logged and writeIrsendMethod stays null, which sendIrCommand
            // checks before invoking.
            writeIrsendMethod = irdaClass.getMethod("write_irsend", param);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /*******************************************************************************************************************
     ************************************Infrarot initialisieren (ENDE)***********************************************
     *******************************************************************************************************************/



    /* #################################################################################################################
       ###########################################Infrarot Pattern (START)##############################################
       ################################################################################################################# */

    @TargetApi(Build.VERSION_CODES.M)
    private void sendIrPattern(View view) {

        // Ids with no entry yield null, so such buttons transmit nothing.
        String pattern = buttonPatterns.get(view.getId());

        if (pattern != null && hasIrEmitter) {

            // The string from buildPattern ends in a comma, and String.split drops trailing empty
            // strings, so r holds just the frequency followed by the durations. For
            // "38380,8892,4472," r is ["38380", "8892", "4472"].
            String[] r = pattern.split(",");

            // Element 0 is the frequency, so the duration array is one shorter than r; the
            // three-element example gets two slots.
            int[] irSignal = new int[r.length - 1];

            for (int i = 0; i < irSignal.length; i++) {
                // Copies r shifted by one place; a non-numeric field here throws
                // NumberFormatException outside the try below.
                irSignal[i] = Integer.parseInt(r[i + 1]);
                Log.d("PATTERN", r[i + 1]);
            }
            try {
                // An IllegalArgumentException here, including a NumberFormatException from parsing
                // r[0], is caught and only logged, so a bad pattern fails without any visible
                // effect.
                consumerIrManager.transmit(Integer.parseInt(r[0]), irSignal);
                Log.d("FREQ", r[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Converts a space-separated list of hex words into the comma-separated string both send
     * methods use: the frequency in decimal first, then one decimal value per remaining word, each
     * followed by a comma. A non-hex word throws NumberFormatException and fewer than four words
     * throw IndexOutOfBoundsException; since onCreateView calls this while building the view, such
     * a failure surfaces there.
     */
    protected String buildPattern(String command) {

        // A mutable ArrayList copy is needed because Arrays.asList is fixed-size and the code
        // below removes and inserts items.
        List<String> IRcommandArray = new ArrayList<String>(Arrays.asList(command.split(" ")));
        // Drops the first word unread. The header is consumed by position, so exactly four words
        // must precede the durations.
        IRcommandArray.remove(0);

        // The second word is read as hex, e.g. "006C" gives 108, and feeds the frequency
        // calculation below.
        int capturedfreq = Integer.parseInt(IRcommandArray.remove(0), 16);
        // The third and fourth words are discarded, leaving only duration words, e.g. "0156 00AC
        // 0015 ..." for the codes in onCreateView.
        IRcommandArray.remove(0);
        IRcommandArray.remove(0);

        // Each duration is rewritten in place, so the list keeps its length and order. On versions
        // and makers that match neither branch, the words become their decimal counts.
        for (int i = 0; i < IRcommandArray.size(); i++) {
            // For Android 4.4 before 4.4.3
            if ((android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.KITKAT) && android.os.Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // On API 19 before 4.4.3 (not HTC) each word becomes its decimal count with no
                // scaling. For example, "0015" becomes "21".
                IRcommandArray.set(i, Integer.toString(Integer.parseInt(IRcommandArray.get(i), 16)));
                // Android 4.4.3 and above and HTC phones
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // On API 19 from 4.4.3, API 20 and above, or on HTC on any version, each count is
                // multiplied by 26.
                // For example, "0015" gives 21 * 26 = 546 and "00AC" gives 172 * 26 = 4472.
                IRcommandArray.set(i, Integer.toString(Integer.parseInt(IRcommandArray.get(i), 16) * 26));
            } else {
                // Only reached below API 19 on a non-HTC maker, since any API 19 device or any HTC
                // device takes one of the branches above. RELEASE is compared as a string,
                // lexicographically, so "4.4" and "4.4.2" both count as below "4.4.3".
                IRcommandArray.set(i, Integer.toString(Integer.parseInt(IRcommandArray.get(i), 16)));
            }
        }

        // The .241246 factor makes the arithmetic double, so there is no integer division: with
        // 108 the product is 26.054568 and the quotient about 38380.99. A zero word gives Infinity
        // here rather than an exception.
        double frequency = (1000000 / (capturedfreq * .241246));

        // The cast truncates, so 38380.99 becomes 38380, and (int) of Infinity gives
        // Integer.MAX_VALUE. Inserting it at index 0 makes the frequency field 0 when
        // sendIrPattern splits the string.
        IRcommandArray.add(0, Integer.toString((int) frequency));

        String prnt = "";

        // Every item, the last included, is followed by a comma, e.g. "38380,8892,4472,".
        // sendIrPattern relies on split discarding the final empty field, and below API 19 this
        // exact string, trailing comma included, goes to write_irsend.
        for (String item : IRcommandArray) {
            prnt += item + ",";
        }

        return prnt;
    }

    /* #################################################################################################################
       ##################################################Infrarot (ENDE)################################################
       ################################################################################################################# */



    /*******************************************************************************************************************
     *********************************************Infrarot senden (START)***********************************************
     *******************************************************************************************************************/

    private void sendIrCommand(View view) {

        // Same lookup as in sendIrPattern: buttons without an entry send nothing.
        String cmd = buttonPatterns.get(view.getId());

        // writeIrsendMethod is null when initIrdaService did not run or found no write_irsend, and
        // then no call is made.
        if (cmd != null && hasIrEmitter && writeIrsendMethod != null) {
            // Every reflective failure is only logged, so the click has no visible effect. This
            // includes an exception thrown inside write_irsend, which arrives wrapped in
            // InvocationTargetException.
            try {
                // Passes the whole buildPattern string unchanged; the method is reached by name on
                // the service object's runtime class.
                writeIrsendMethod.invoke(irdaService, cmd);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /*******************************************************************************************************************
     ***********************************************Infrarot senden (ENDE)**********************************************
     *******************************************************************************************************************/



    @Override
    public void onClick(View v) {

        // Counted before the version check, so clicks on buttons without a pattern, and clicks
        // below API 19, also increment it.
        clickCount++;

        // The send path is chosen per click by API level, matching the sender that onCreateView
        // set up: ConsumerIrManager from API 19, the reflective irda call below it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            sendIrPattern(v);

            // At the seventh click the counter returns to 0, so one event is logged per seven
            // clicks: clicks 7, 14, 21 and so on.
            if(clickCount == 7){
                clickCount = 0;

                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // ITEM_ID combines the hosting activity's local class name with "_RC", so events
                // from different host activities can be told apart.
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");

                // Each batch of seven clicks is reported under the standard JOIN_GROUP event with
                // the GROUP_ID above.
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP,  params);
            }
        } else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            // This condition is the exact complement of the first, so every click takes one of the
            // two branches.
            sendIrCommand(v);
        }
    }

    /**
     * Kept public and empty because the framework recreates fragments through the no-argument
     * constructor; all state is set up in onCreateView instead.
     */
    public RemoteControlFragment22() {
    }

    /**
     * Builds the view and every field the click handlers read, in this order: analytics and
     * counter, flipper with its fades, hasIrEmitter, button listeners, the id-to-pattern map, then
     * the API-dependent sender. All of it is set before the view is returned, so no click can
     * reach onClick with these fields unset.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());

        // Reset on each view creation, so the seven-click batch restarts with the new view.
        clickCount = 0;
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        // Both animations come from the platform's fade resources; set as in and out animations,
        // they make each showNext cross-fade.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        flipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cycles through the flipper's children; ViewFlipper wraps from the last child
                // back to the first.
                viewFlipper.showNext();
            }
        });

        // From API 19 the answer comes from PackageManager's FEATURE_CONSUMER_IR; below it, from
        // whether an "irda" system service exists. Below API 19 a false value also keeps
        // initIrdaService from running.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;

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

        // Filled after hasIrEmitter is known but before any click can happen. buildPattern runs
        // once per button here, so the API-dependent scaling is fixed for the life of this view.
        buttonPatterns = new SparseArray<String>();

        /*******************************************************************************************************************
         *******************************************Infrarot Codes erstellen (START)****************************************
         *******************************************************************************************************************/

        buttonPatterns.put(R.id.powerOnOff, buildPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0041 0015 0015 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0015 0015 0015 0015 0041 0015 0041 0015 0041 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 061C 0156 0057 0015 0E39"));
        // Every code here shares the same four header words, so all get the same frequency, 38380
        // from "006C"; buttons differ only in the duration words after the header.
        buttonPatterns.put(R.id.mute, buildPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 061C 0156 0057 0015 0E39"));
        buttonPatterns.put(R.id.buttonAV, buildPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 061C 0156 0056 0015 0E39"));
        buttonPatterns.put(R.id.button1, buildPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 061C 0156 0057 0015 0E39"));
        buttonPatterns.put(R.id.button2, buildPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 061C 0156 0056 0015 0E39"));
        buttonPatterns.put(R.id.button3, buildPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 061C 0156 0057 0015 0E39"));
        buttonPatterns.put(R.id.button4, buildPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 061C 0156 0056 0015 0E39"));
        buttonPatterns.put(R.id.button5, buildPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 061C 0156 0057 0015 0E39"));
        buttonPatterns.put(R.id.button6, buildPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 061C 0156 0056 0015 0E39"));
        buttonPatterns.put(R.id.button7, buildPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 061C 0156 0056 0015 0E39"));
        buttonPatterns.put(R.id.button8, buildPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 061C 0156 0057 0015 0E39"));
        buttonPatterns.put(R.id.button9, buildPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 061C 0156 0057 0015 0E39"));
        buttonPatterns.put(R.id.button0, buildPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 061C 0156 0056 0015 0E39"));

        buttonPatterns.put(R.id.volume_UP, buildPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 061C 0156 0057 0015 0E39"));
        buttonPatterns.put(R.id.volume_DOWN, buildPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 061C 0156 0057 0015 0E39"));
        buttonPatterns.put(R.id.channel_UP, buildPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 061C 0156 0056 0015 0E39"));
        buttonPatterns.put(R.id.channel_DOWN, buildPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 061C 0156 0056 0015 0E39"));

        buttonPatterns.put(R.id.menu_full, buildPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 061C 0156 0057 0015 0E39"));
        buttonPatterns.put(R.id.Ok, buildPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 061C 0156 0056 0015 0E39"));
        buttonPatterns.put(R.id.Ok_left, buildPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 061C 0156 0056 0015 0E39"));
        buttonPatterns.put(R.id.Ok_right, buildPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 061C 0156 0056 0015 0E39"));

        buttonPatterns.put(R.id.Ok_Up, buildPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 061C 0156 0057 0015 0E39"));
        buttonPatterns.put(R.id.OK_Down, buildPattern("0000 006C 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 061C 0156 0057 0015 0E39"));

        /*******************************************************************************************************************
         *******************************************Infrarot Codes erstellen (ENDE)*****************************************
         *******************************************************************************************************************/



        /*******************************************************************************************************************
         *******************************************Infrarot initialisieren (START)*****************************************
         *******************************************************************************************************************/

        // For Android 4.4 and above
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // Runs on API 19 and above regardless of hasIrEmitter; sendIrPattern checks that flag
            // before transmitting.
            initConsumerIr();
            // For Android 4.3 or earlier
        } else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            // Runs only when the irda service was found, because initIrdaService dereferences it;
            // otherwise writeIrsendMethod stays null.
            initIrdaService();
        }

        /*******************************************************************************************************************
         **********************************************Infrarot initialisieren (ENDE)***************************************
         *******************************************************************************************************************/

        return rootView;
    }

    /**
     * Adds nothing beyond the superclass; all IR setup happens once per view in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
