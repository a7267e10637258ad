/*
 * Shows a remote-control layout inside a ViewFlipper and sends an infrared code when a remote
 * button is clicked. onCreateView wires the click handlers. It runs each button's Pronto hex
 * string once through parsePattern into a "frequency,timing,timing,..." string, kept in patterns
 * under that button's view id. It then sets up a transmitter by API level: ConsumerIrManager from
 * API 19, or the "irda" system service reached by reflection below it. onClick looks up the
 * clicked id and hands it to sendIrPattern, which splits the string into ints for transmit, or to
 * sendIrdaCommand, which passes the string whole to write_irsend.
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
 * Acts as the one click listener for every remote button; the flip button gets its own anonymous
 * listener instead.
 */
public class IrRemoteFragment33 extends Fragment implements
                                                    View.OnClickListener {
    /**
     * Inflated in onCreateView and returned to the framework; every button lookup goes through it.
     */
    View rootView;

    // the key - button values here are resource ids
    SparseArray<String> patterns;

    /**
     * Assigned only by initConsumerIr, which onCreateView calls on API 19 and later; sendIrPattern
     * is only reached on those levels, so it reads this field after that assignment.
     */
    ConsumerIrManager consumerIr;
    /**
     * Set only on API < 19, when the "irda" service exists. writeIrsendMethod is then looked up on
     * this object's class.
     */
    Object irdaService;

    //this is used to support transmission for api < 19
    Method writeIrsendMethod;

    Boolean hasConsumerIr;   //android knows whether it has ConsumerIr or not
    /**
     * Paged by flipButton, with the two fade animations below set as its in and out transitions.
     */
    ViewFlipper flipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    Button flipButton;
/**
 * Counts clicks on remote buttons, including ones with no pattern; reset in onCreateView and, on
 * API 19 and later, after every seventh click when an analytics event is logged.
 */
int clickCount;
    /**
     * Obtained in onCreateView and used only by onClick for the click-count event.
     */
    FirebaseAnalytics analytics;

    /**
     * Empty public constructor, which the framework needs to recreate the fragment; all setup
     * happens in onCreateView.
     */
    public IrRemoteFragment33() {
    }

    /**
     * Turns the stored string for the clicked view into a carrier frequency and an int array of
     * timings, and sends them through ConsumerIrManager.transmit, which takes the frequency in
     * hertz and alternating on and off durations. Nothing is sent when the view has no pattern or
     * the device lacks the IR feature.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendIrPattern(View v) {
        String pattern = patterns.get(v.getId());

        // pattern is tested first, so hasConsumerIr is only unboxed for views that have an entry.
        if (pattern != null && hasConsumerIr) {
            // String.split drops trailing empty strings, so the trailing comma from parsePattern
            // adds no token: "38028,4498,4498," gives three tokens, and patternInts below gets
            // length two.
            String patternValues[] = pattern.split(",");
            int patternInts[] = new int[patternValues.length - 1];
            for (int x = 0; x < patternInts.length; x++) {
                // Token x + 1 goes to slot x because token 0 is the frequency. These parses sit
                // outside the try below, so only the frequency parse and transmit fall under its
                // catch, which also covers NumberFormatException as a subclass of
                // IllegalArgumentException.
                patternInts[x] = Integer.parseInt(patternValues[x + 1]);
                Log.d("PATTERN", patternValues[x+1]);
            }

            try {
                consumerIr.transmit(Integer.parseInt(patternValues[0]), patternInts);
                Log.d("FREQ", patternValues[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Path for API levels below 19: passes the whole stored string, trailing comma included, as
     * the single String argument of write_irsend on irdaService. It sends nothing when the view
     * has no pattern or initIrda found no such method.
     */
    private void sendIrdaCommand(View v) {
        String pattern = patterns.get(v.getId());

        if (pattern != null && writeIrsendMethod != null) {
            try {
                // writeIrsendMethod is only non-null once initIrda has found write_irsend.
                writeIrsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                // Reached when write_irsend itself throws; the wrapped error is printed and the
                // click otherwise has no effect.
                e.printStackTrace();
            }
        }
    }

    //converts a Pronto hex code into a comma separated "frequency,timing,timing,..." string
    protected String parsePattern(String input) {
        // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList before the
        // remove calls below, which would otherwise throw UnsupportedOperationException. Words
        // must be separated by single spaces, and there must be at least four of them.
        List<String> inputList = new ArrayList<String>(Arrays.asList(input.split(" ")));

        inputList.remove(0); //ignore the first one
        // The second word is the carrier code in hex: "006D" parses to 109, which is used below to
        // derive the frequency.
        int frequency = Integer.parseInt(inputList.remove(0), 16);
        // The third and fourth words are dropped unread, so every word after them is converted
        // whatever counts they hold.
        inputList.remove(0); //ignore the next one
        inputList.remove(0); //ignore the next one

        // API 19 before 4.4.3 on non-HTC devices takes the counts as they are; later API 19
        // releases, API 20+ and HTC devices get them scaled by 26, other devices get them as
        // decimal counts
        for (int i = 0; i < inputList.size(); i++) {
            // SDK_INT is constant, so every word takes the same branch. On pre-KitKat non-HTC
            // devices the last branch writes each word as its decimal count, e.g. "00AD" as
            // "173", which sendIrdaCommand passes on without parsing it.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // RELEASE is compared as a string, so "4.4.2" sorts before "4.4.3" and takes this
                // branch on API 19 when the manufacturer test also passes; "0016" becomes "22".
                inputList.set(i, Integer.toString(Integer.parseInt(inputList.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Multiplies each count by 26, about the microseconds in one carrier cycle near 38
                // kHz (1000000 / 38028 is about 26.3): "00AD" becomes 173 * 26 = 4498, and "0016"
                // becomes 22 * 26 = 572.
                inputList.set(i, Integer.toString(Integer.parseInt(inputList.get(i), 16) * 26));
            } else {
                inputList.set(i, Integer.toString(Integer.parseInt(inputList.get(i), 16)));
            }
        }

        // With "006D", 109 * 0.241246 = 26.2958, and 1000000 / 26.2958 is about 38028.9, which the
        // int cast truncates to 38028 before it is put at the front of the list.
        double factor = 0.241246;
        inputList.add(0, Integer.toString((int) (1000000 / (frequency * factor))));

        // Every value, the last included, is followed by a comma, e.g. "38028,4498,4498,...,";
        // sendIrPattern's split drops the empty piece after it, while sendIrdaCommand passes it on
        // as is.
        String output = "";
        for (String val : inputList) {
            output += val + ",";
        }

        return output;
    }

    /**
     * Needs an attached activity; onCreateView calls it only on API 19 and later, where the
     * consumer IR service constant exists.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIr = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks for a public write_irsend(String) method on the class of the "irda" service object and
     * keeps it in writeIrsendMethod for sendIrdaCommand.
     */
    public void initIrda() {
        // The "irda" service name is looked up by string. If getSystemService returns null,
        // there is no legacy IR service and writeIrsendMethod stays null.
        irdaService = getActivity().getSystemService("irda");
        if (irdaService == null) {
            return;
        }

        Class<?> irdaClass = irdaService.getClass();
        Class<?>[] irdaWriteIRSig = new Class<?>[1];
        irdaWriteIRSig[0] = String.class;

        try {
            // getMethod finds only public methods, inherited ones included, with exactly one
            // String parameter.
            Method write_irsend = irdaClass.getMethod("write_irsend", irdaWriteIRSig);
            writeIrsendMethod = write_irsend;
        } catch (NoSuchMethodException nsme) {
            // When no such method exists, the trace is printed and writeIrsendMethod stays null,
            // so every later sendIrdaCommand call does nothing.
            nsme.printStackTrace();
        }
    }


    /**
     * Handles every remote button; the IR path is chosen by API level on each click, the same
     * split onCreateView used to set up the transmitter.
     */
    @Override
    public void onClick(View v) {
        // Counted before anything else, so clicks on Ch_list, Ok, red, green, blue and yellow,
        // which have listeners but no pattern, still count toward the seventh click.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendIrPattern(v);
            // On the seventh click the counter returns to zero and one JOIN_GROUP event is logged,
            // so clicks 7, 14 and 21 each produce one event.
            if(clickCount == 7){
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the hosting activity's local class name with "_RC" appended.
                params.putString(FirebaseAnalytics.Param.ITEM_ID,getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below API 19 no analytics event is logged, and clickCount keeps rising without a
            // reset.
            sendIrdaCommand(v);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds the view and all per-view state: listeners, the patterns map and the transmitter.
     * Listeners are attached before patterns is filled, but both happen in this one call on the UI
     * thread, so no click is handled before the map exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
         // Restarts the seventh-click count whenever the view is recreated.
         clickCount = 0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        flipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        // Both fades are the platform's stock animations, loaded with the application context.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);

        // showNext moves to the following child and wraps to the first after the last.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipper.showNext(); //method to move to the next view
            }
        });
        // This must be assigned before any click can occur, because sendIrPattern unboxes it.
        hasConsumerIr = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        //set on click handlers
        rootView.findViewById(R.id.mute).setOnClickListener(this);
        // All remote buttons share this fragment as listener; onClick tells them apart only by
        // view id, which is also the key in patterns.
        rootView.findViewById(R.id.powerOnOff).setOnClickListener(this);
        rootView.findViewById(R.id.buttonAV).setOnClickListener(this);
        rootView.findViewById(R.id.button0).setOnClickListener(this);
        rootView.findViewById(R.id.button1).setOnClickListener(this);
        rootView.findViewById(R.id.button2).setOnClickListener(this);
        rootView.findViewById(R.id.button3).setOnClickListener(this);
        rootView.findViewById(R.id.button4).setOnClickListener(this);
        rootView.findViewById(R.id.button5).setOnClickListener(this);
        rootView.findViewById(R.id.button6).setOnClickListener(this);
        rootView.findViewById(R.id.button7).setOnClickListener(this);
        rootView.findViewById(R.id.button8).setOnClickListener(this);
        rootView.findViewById(R.id.button9).setOnClickListener(this);
        rootView.findViewById(R.id.index).setOnClickListener(this);
        // Ch_list here and Ok below get a listener but no entry in patterns, as do the four colour
        // buttons, so clicking them transmits nothing.
        rootView.findViewById(R.id.Ch_list).setOnClickListener(this);
        rootView.findViewById(R.id.Ok_Up).setOnClickListener(this);
        rootView.findViewById(R.id.volume_UP).setOnClickListener(this);
        rootView.findViewById(R.id.channel_UP).setOnClickListener(this);
        rootView.findViewById(R.id.Ok_left).setOnClickListener(this);
        rootView.findViewById(R.id.Ok).setOnClickListener(this);
        rootView.findViewById(R.id.Ok_right).setOnClickListener(this);
        rootView.findViewById(R.id.volume_DOWN).setOnClickListener(this);
        rootView.findViewById(R.id.channel_DOWN).setOnClickListener(this);
        rootView.findViewById(R.id.OK_Down).setOnClickListener(this);
        rootView.findViewById(R.id.menu_full).setOnClickListener(this);
        rootView.findViewById(R.id.red).setOnClickListener(this);
        rootView.findViewById(R.id.green).setOnClickListener(this);
        rootView.findViewById(R.id.blue).setOnClickListener(this);
        rootView.findViewById(R.id.yellow).setOnClickListener(this);

        // Rebuilt on every onCreateView; each entry is parsed once here rather than on every
        // click.
        patterns = new SparseArray<String>();
        // The power and AV strings carry "0000 0025", "00AE" and "0015" where the other buttons
        // carry "0022 0003", "00AD" and "0016". The third and fourth words are ignored by
        // parsePattern, and every string starts "0000 006D", so all of them get the frequency
        // 38028.
        patterns.put(R.id.powerOnOff, parsePattern("0000 006D 0000 0025 00AE 00AE 0015 0015 0015 0041 0015 0041 0015 0041 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0041 0015 0041 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0041 0015 0015 0015 0041 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0015 0015 0041 0015 0041 0015 0041 0015 0041 0015 05F7 00AE 00AE 0015 0041 0015 04D9"));
        patterns.put(R.id.mute, parsePattern("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F5 00AD 00AD 0016 0040 0016 0E94"));
        patterns.put(R.id.buttonAV, parsePattern("0000 006D 0000 0025 00AE 00AE 0015 0015 0015 0041 0015 0041 0015 0041 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0041 0015 0041 0015 0015 0015 0015 0015 0015 0015 0015 0015 0041 0015 0015 0015 0041 0015 0015 0015 0015 0015 0041 0015 0015 0015 0015 0015 0015 0015 0041 0015 0015 0015 0041 0015 0041 0015 0015 0015 0041 0015 0041 0015 05F7 00AE 00AE 0015 0041 0015 04D9"));
        patterns.put(R.id.button1, parsePattern("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F6 00AD 00AD 0016 0040 0016 0E94"));
        patterns.put(R.id.button2, parsePattern("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
        patterns.put(R.id.button3, parsePattern("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
        patterns.put(R.id.button4, parsePattern("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
        patterns.put(R.id.button5, parsePattern("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
        patterns.put(R.id.button6, parsePattern("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
        patterns.put(R.id.button7, parsePattern("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
        patterns.put(R.id.button8, parsePattern("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F5 00AD 00AD 0016 0040 0016 0E94"));
        patterns.put(R.id.button9, parsePattern("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
        patterns.put(R.id.button0, parsePattern("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
        patterns.put(R.id.index, parsePattern("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 05F6 00AD 00AD 0016 0040 0016 0E94"));
        patterns.put(R.id.volume_UP, parsePattern("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 05F5 00AD 00AD 0016 0040 0016 0E94"));
        patterns.put(R.id.volume_DOWN, parsePattern("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
        patterns.put(R.id.channel_UP, parsePattern("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 05F6 00AD 00AD 0016 0040 0016 0E94"));
        patterns.put(R.id.channel_DOWN, parsePattern("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
        patterns.put(R.id.menu_full, parsePattern("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
        patterns.put(R.id.Ok_left, parsePattern("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
        patterns.put(R.id.Ok_right, parsePattern("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 05F6 00AD 00AD 0016 0040 0016 0E94"));
        patterns.put(R.id.Ok_Up, parsePattern("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));
        patterns.put(R.id.OK_Down, parsePattern("0000 006D 0022 0003 00AD 00AD 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0016 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 05F7 00AD 00AD 0016 0040 0016 0E94"));

        // On API < 19 initIrda runs whatever the feature flag reports, since that flag only exists
        // from API 19. sendIrdaCommand skips when no write_irsend method was found.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Matches onClick's branch: API 19 and later transmit through consumerIr, so only that
            // manager is fetched.
            initConsumerIr();

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            initIrda();
        }


        return rootView;
    }

}
