/*
 * Shows a remote-control layout with pages in a ViewFlipper, and sends an infrared pattern when a
 * key is pressed. Each key's Pronto-style hex string is converted once, in onCreateView, into a
 * "frequency,duration,...," string. These strings are stored in a SparseArray keyed by view id. On
 * a click the string is looked up by the clicked view's id. On API 19 and above it is sent through
 * ConsumerIrManager. Below API 19 it is passed by reflection to a "write_irsend" method of the
 * "irda" system service. onCreateView must run before any click, since it fills every field that
 * onClick and the send methods read.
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

public class RemoteControlFragment96 extends Fragment implements View.OnClickListener {
    View rootView;
    Button flipButton;
    /**
     * Maps a key's view id to its converted pattern: element 0 is the carrier frequency and the
     * rest are durations, all decimal and comma-separated, with a trailing comma.
     */
    SparseArray<String> patterns;
    ViewFlipper flipper;
    Animation fadeInAnimation, fadeOutAnimation;
    /**
     * Boxed flag set only in onCreateView; both send paths unbox it, so they depend on that method
     * having run.
     */
    Boolean hasIrEmitter;
    /**
     * Counts key clicks; the API 19+ branch of onClick resets it after every seventh click.
     */
    int clickCount;

    /////////firebase analytics field/////////////////////
    FirebaseAnalytics analytics;


    //////////fields for ConsumerIrManager (API 19 and above)/////////////////////
    ConsumerIrManager consumerIrManager;

    //////////fields for the legacy irda service (below API 19)//////////////
    Object irdaService;
    /**
     * Left null if initIrda is not called or the lookup fails; sendIrdaCommand checks for null and
     * then sends nothing.
     */
    Method irsendMethod;

    ///////////code for ConsumerIrManager IR transmission/////////
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIrPattern(View v) {
        // Returns null for any id that has no pattern, and the key press then does nothing.
        String pattern = patterns.get(v.getId());

        if (pattern != null && hasIrEmitter) {
            // String.split drops trailing empty strings, so the trailing comma from buildPattern
            // adds no empty element. Element 0 is the frequency, which is why the duration array
            // is one shorter than the split result.
            String[] freqPStrings = pattern.split(",");
            int[] freqPattern = new int[freqPStrings.length-1];
            for (int i=0; i<freqPattern.length; i++) {
                // Durations are already decimal because buildPattern converted them, so they parse
                // base 10 here.
                freqPattern[i] = Integer.parseInt(freqPStrings[i+1]);
                Log.d("PATTERN", freqPStrings[i+1]);
            }
            try {
                // Sends the carrier frequency in Hz with the durations. The call is made twice, so
                // one key press emits the same pattern twice back to back. A NumberFormatException
                // from parsing the frequency is an IllegalArgumentException, so the catch below
                // also covers it.
                consumerIrManager.transmit(Integer.parseInt(freqPStrings[0]),freqPattern);
                consumerIrManager.transmit(Integer.parseInt(freqPStrings[0]),freqPattern);
                Log.d("FREQ", freqPStrings[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }
    //////////end of code for ConsumerIrManager IR transmission/////////

    ///////////code for legacy irda IR transmission/////////
    private void sendIrdaCommand(View v) {
        // The legacy service gets the whole converted string unchanged, including the leading
        // frequency and the trailing comma.
        String irdaCommand = patterns.get(v.getId());
        if (irdaCommand != null && hasIrEmitter && irsendMethod != null) {
            try {
                // Each of the three reflection failures is only printed, so the key press has no
                // other effect.
                irsendMethod.invoke(irdaService, irdaCommand);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }
    //////////end of code for legacy irda IR transmission/////////


    ///////////converts a Pronto hex code into a "frequency,pattern..." string//////
    protected String buildPattern(String input) {

        // Expects space-separated hex words. Word 0 is dropped, word 1 is the carrier word, words
        // 2 and 3 are dropped unchecked, and every later word is a duration. Input with fewer than
        // four words makes a remove(0) call throw IndexOutOfBoundsException.
        String irHContent[] = input.split(" ");
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and the
        // remove calls below would throw UnsupportedOperationException on it.
        List<String> irHC = new ArrayList<String>(Arrays.asList(irHContent));
        irHC.remove(0);
        // Parsed as base 16; for example "006D" gives 109.
        int freq = Integer.parseInt(irHC.remove(0), 16);
        irHC.remove(0);
        irHC.remove(0);


        // Each duration is replaced in place by its decimal string, so the list length does not
        // change.
        for (int i = 0; i < (irHC.size()); i++) {

            // On API 19 before 4.4.3 (not HTC) the durations are kept as carrier-cycle counts, so
            // hex 0022 becomes 34.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Build.VERSION.RELEASE is compared as a string, lexicographically: both "4.4" and
                // "4.4.2" sort below "4.4.3", while "4.4.4" does not.
                irHC.set(i, Integer.toString(Integer.parseInt(irHC.get(i), 16)));
            } else {
                // From API 19 release 4.4.3 on, and on HTC, each count is multiplied by 26 to get
                // microseconds, so 0022 becomes 884. On any other device below 19 the words are
                // kept as carrier-cycle counts.
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) || (Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                    irHC.set(i, Integer.toString(Integer.parseInt(irHC.get(i), 16) * 26));
                } else {
                    irHC.set(i, Integer.toString(Integer.parseInt(irHC.get(i), 16)));
                }
            }
        }

        // Turns the carrier word into a frequency and puts it first. With 109: 109 * 0.241246 =
        // 26.295814, and 1000000 / 26.295814 ≈ 38028.9, which the int cast truncates to 38028. A
        // carrier word of 0000 divides by 0.0, and Infinity casts to Integer.MAX_VALUE.
        irHC.add(0, Integer.toString((int) (1000000 / (freq * 0.241246))));

        // Joins every element with a comma after each one, giving for example
        // "38028,884,884,...,". The send methods rely on split discarding that final empty part.
        String output = "";
        Iterator<String> itr = irHC.iterator();
        while (itr.hasNext()) {
            output += itr.next() + ",";
        }
        return output;
    }
    //////////end of pattern conversion/////////


    //////////initialization for ConsumerIrManager////////
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Uses getActivity(), so the fragment must be attached. On API 19+ the manager is fetched
        // even without an emitter; the hasIrEmitter check in transmitIrPattern stops sending in
        // that case.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService( Context.CONSUMER_IR_SERVICE);
    }
    //////////end initialization for ConsumerIrManager////////

    //////////initialization for the legacy irda service////////
    public void initIrda() {
        // Only called below API 19 when hasIrEmitter is true, and there hasIrEmitter means this
        // same lookup returned non-null. That is what keeps the getClass call below from seeing
        // null.
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            // Looks up a public method write_irsend(String) on the service's runtime class. If it
            // is absent the exception is printed and irsendMethod stays null.
            irsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }
    //////////end of initialization for the legacy irda service////////

    @Override
    public void onClick(final View v) {
        // Incremented on every API level, but reset only inside the API 19+ branch below.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIrPattern(v);

            // Every seventh click logs one analytics event and restarts the count: clicks 1 to 6
            // log nothing, click 7 logs and sets it back to 0, and click 14 logs again.
            if (clickCount == 7) {
                clickCount = 0;
                final Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the host activity's local class name with "_RC" appended, so
                // events can be told apart by activity.
                String reference = "" + getActivity().getLocalClassName() + "_RC";
                params.putString(FirebaseAnalytics.Param.ITEM_ID, reference);
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below API 19 the legacy reflective path is used, and no analytics event is ever
            // logged.
            sendIrdaCommand(v);
        }
    }

    /**
     * Builds everything onClick reads, in this order: the layout and flipper, hasIrEmitter, the
     * key listeners, the pattern table, then the IR backend. Listeners are attached before
     * patterns are filled; this works because clicks are dispatched on the main thread only after
     * this method returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        /////////////initialization firebase analytics////////////
        analytics = FirebaseAnalytics.getInstance(getContext());

        // Restarts the seven-click count each time the view is created.
        clickCount = 0;

        //////////////// initialization view flipper////////////////////
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        flipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both fade animations are loaded from the application context and then reused for every
        // page flip.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext()
                .getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext()
                .getApplicationContext(), android.R.anim.fade_out);
        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);

        // The flip button has its own listener rather than this fragment. Page flips therefore
        // send no IR, are not counted, and need no entry in patterns.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipper.showNext();
            }
        });
        ///////////////end initialization view flipper///////////////////

        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getActivity().getSystemService("irda") != null;
        //////////buttons initialization///////////
        ((Button)rootView.findViewById(R.id.mute)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.powerOnOff)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.buttonAV)).setOnClickListener(this);

        ((Button)rootView.findViewById(R.id.button0)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button1)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button2)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button3)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button4)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button5)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button6)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button7)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button8)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button9)).setOnClickListener(this);

        ((Button)rootView.findViewById(R.id.index)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ch_list)).setOnClickListener(this);

        ((Button)rootView.findViewById(R.id.Ok_Up)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.volume_UP)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.channel_UP)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok_left)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok_right)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.volume_DOWN)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.channel_DOWN)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.OK_Down)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.menu_full)).setOnClickListener(this);

        ((Button)rootView.findViewById(R.id.red)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.green)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.blue)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.yellow)).setOnClickListener(this);
        //////////end of buttons initialization///////////

        //////////init buttons patterns///////////
        patterns = new SparseArray<String>();

        //////////patterns for button TV power///////////

        patterns.put(R.id.powerOnOff, buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0022 0044 0022 0022 0A40"));

        //////////end patterns for button TV power///////////

        //////////patterns for button mute///////////

        patterns.put(R.id.mute, buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0022 0044 0044 0022 0A40"));

        //////////end patterns for button mute///////////

        //////////patterns for button AV///////////

        patterns.put(R.id.buttonAV, buildPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0A40"));

        //////////end patterns for button AV///////////

        //////////patterns for numeric buttons///////////

        patterns.put(R.id.button1, buildPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0A40"));

        // Each string is passed to buildPattern once here, at view creation. Entries have
        // different word counts, but buildPattern ignores the count words and converts every word
        // after the fourth as a duration.
        patterns.put(R.id.button2, buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0044 0044 0A40"));

        patterns.put(R.id.button3, buildPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0A40"));

        patterns.put(R.id.button4, buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0044 0022 0022 0A40"));

        patterns.put(R.id.button5, buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0044 0044 0022 0A40"));

        patterns.put(R.id.button6, buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0022 0044 0A40"));

        patterns.put(R.id.button7, buildPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0A40"));

        patterns.put(R.id.button8, buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0044 0022 0022 0022 0022 0A40"));

        patterns.put(R.id.button9, buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0044 0022 0022 0044 0022 0A40"));

        patterns.put(R.id.button0, buildPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
        //////////end of patterns for numeric buttons///////////

        //////////other keys///////////
        patterns.put(R.id.index, buildPattern("0000 006D 000A 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0044 0044 0A40"));

        patterns.put(R.id.Ch_list, buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0022 0022 0022 0044 0A40"));

        patterns.put(R.id.volume_UP, buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0022 0022 0022 0022 0A40"));

        patterns.put(R.id.volume_DOWN, buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0022 0022 0044 0022 0A40"));

        patterns.put(R.id.channel_UP, buildPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));

        patterns.put(R.id.channel_DOWN, buildPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0A40"));

        patterns.put(R.id.menu_full, buildPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0A40"));

        patterns.put(R.id.Ok, buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0044 0044 0022 0A40"));

        patterns.put(R.id.Ok_left, buildPattern("0000 006D 000A 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0044 0044 0022 0A40"));

        patterns.put(R.id.Ok_right, buildPattern("0000 006D 000A 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0022 0022 0044 0A40"));

        patterns.put(R.id.Ok_Up, buildPattern("0000 006D 000A 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0044 0022 0022 0A40"));

        patterns.put(R.id.OK_Down, buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0044 0022 0022 0022 0A40"));

        patterns.put(R.id.red, buildPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0A40"));

        patterns.put(R.id.green, buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0022 0022 0044 0A40"));

        patterns.put(R.id.blue, buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0044 0022 0022 0A40"));

        patterns.put(R.id.yellow, buildPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0044 0044 0A40"));

        //////////end other keys///////////
        //////////end init buttons patterns///////////

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19+ the manager is always fetched. Below 19 the irda setup runs only when the
            // service exists, which initIrda depends on.
            initConsumerIr();
        } else if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) && (hasIrEmitter)){
            initIrda();
        }
        // The same inflated view is kept in rootView, and onClick later receives the buttons found
        // inside it.
        return rootView;
    }
}
