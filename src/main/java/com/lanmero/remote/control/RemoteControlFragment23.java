/*
 * Turns a tap on an on-screen remote key into an infrared transmission. onCreateView inflates the
 * layout and decides whether an emitter exists. It wires each key button to onClick, converts one
 * hex code string per key with toFrequencyPattern into a comma-separated "carrier,duration,...,"
 * string, and stores it in patterns by view id. It then sets up one of two back ends. On API 19
 * and later onClick sends through ConsumerIrManager via transmitPattern and logs an analytics
 * event on every seventh click; below API 19 it calls a write_irsend method found by reflection on
 * the "irda" system service.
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
 * A support-library Fragment that is itself the click listener for its key buttons, while the flip
 * button gets a separate listener.
 */
public class RemoteControlFragment23 extends Fragment implements View.OnClickListener{

    /**
     * Inflated layout, kept so the views can be looked up by id while onCreateView wires them.
     */
    View rootView;
    /**
     * Set by initConsumerIr only on API 19 and later, so it stays null below that level.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Set by initIrda only below API 19 and only when an "irda" service was found.
     */
    Object irdaService;
    /**
     * Stays null if the reflective lookup in initIrda fails, and sendViaIrda checks for that
     * before invoking.
     */
    Method irsendMethod;
    /**
     * Boxed flag assigned once in onCreateView before any button is wired; both send paths read it
     * before sending.
     */
    Boolean hasIrEmitter;
    /**
     * Keyed by button view id, with the output of toFrequencyPattern as the value; an id with no
     * entry returns null, and both send paths then skip sending.
     */
    SparseArray<String> patterns;
    /**
     * Platform fade animations, loaded in onCreateView and attached to the flipper as its in and
     * out transitions.
     */
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    ViewFlipper viewFlipper;
    Button flipButton;
    FirebaseAnalytics analytics;
    /**
     * Counts key clicks. On API 19 and later it goes back to 0 when it reaches 7; below API 19
     * nothing resets it.
     */
    int clickCount;


    /**
     * Splits the stored string on commas: the first piece is the carrier value and the rest are
     * the durations handed to ConsumerIrManager.transmit. Because the string ends in a comma,
     * String.split drops the trailing empty piece, so there is one piece per value. Example:
     * "41451,10,260," gives pieces [41451, 10, 260], the array {10, 260} and transmit(41451, {10,
     * 260}). Nothing is sent when the id has no pattern or hasIrEmitter is false.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View v){
        String pattern = patterns.get(v.getId());
        if(null != pattern) {
            // Make sure the hardware exist before using it
            if(hasIrEmitter) {
                String[] pieces = pattern.split(",");
                // One shorter than pieces because pieces[0] is the carrier, not a duration.
                int[] irFrequency  = new int[pieces.length - 1];
                for (int i = 0; i < irFrequency.length; i++) {
                    // This parse sits outside the try below, so a non-numeric duration throws
                    // NumberFormatException out of the method instead of being caught.
                    irFrequency[i] = Integer.parseInt(pieces[i+1]);
                    Log.d("PATTERN", pieces[i + 1]);
                }
                // The catch also takes a NumberFormatException from parsing pieces[0], since it
                // extends IllegalArgumentException. A failure is only printed, so the click has no
                // visible effect.
                try {
                    consumerIrManager.transmit(Integer.parseInt(pieces[0]), irFrequency);
                    Log.d("FREQ", pieces[0]);
                }catch (IllegalArgumentException e){
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Reflective path for devices below API 19. It passes the whole stored string, trailing comma
     * included, as the single String argument of write_irsend on the irda service object. It
     * relies on initIrda having run, and the three checked reflection failures are printed and
     * swallowed.
     */
    private void sendViaIrda(View v) {
        // do the same for IRSEND
        String pattern = patterns.get(v.getId());
        if(null != pattern) {
            // Make sure the hardware exist before using it
            if (hasIrEmitter && irsendMethod != null) {
                try {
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
    }

    /**
     * Parses a space-separated hex code. The first word is dropped, the second is read as hex into
     * pulseDuration, the third and fourth are dropped, and each remaining word becomes a decimal
     * duration. The carrier value is put in front and all values are joined with a trailing comma.
     * Example: with header "0000 0064 0001 0000" and body "000A", pulseDuration is 100, the head
     * is 1000000 / 24.1246 = 41451.46, truncated to 41451, and the result is "41451,10," or
     * "41451,260," depending on the device branch.
     */
    protected String toFrequencyPattern(String IR) {
        // Copied into an ArrayList because Arrays.asList returns a fixed-size list that would
        // reject the remove and add calls below. An input with fewer than four words makes the
        // removes throw IndexOutOfBoundsException.
        List<String> pattern = new ArrayList<String>(Arrays.asList(IR.split(" ")));
        pattern.remove(0);
        // After the first remove, index 0 holds the second word; a word that is not hex throws
        // NumberFormatException.
        int pulseDuration = Integer.parseInt(pattern.remove(0), 16);
        pattern.remove(0);
        pattern.remove(0);
        // The device checks give the same answer on every pass, so all durations in one string get
        // the same treatment.
        for (int i = 0; i < pattern.size(); i++) {
            // On API 19 before release 4.4.3 (not HTC) each duration is sent as its raw hex value
            // in decimal, with no scaling.
            if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) && (Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                pattern.set(i, Integer.toString(Integer.parseInt(pattern
                        .get(i), 16)));
            } else {
                // Below API 19 (the irda path), a device not reporting manufacturer "HTC" gets the
                // plain decimal count. Every other case falls through to the scaled conversion
                // below.
                if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
                        && (!Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                    pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
                    // Skips the scaled conversion below so the plain value is not also multiplied
                    // by 26.
                    continue;
                }
                // Reached on API 19 from release 4.4.3 on, for HTC devices at or below API 19, and
                // on every level above 19; for example "000A" becomes 10 * 26 = 260.
                pattern.set(i, Integer.toString(Integer.parseInt(
                        pattern.get(i), 16) * 26));
            }
        }
        // Inserted only after the loop, so the loop indexes durations alone. The double division
        // truncates toward zero, and a pulseDuration of 0 divides by 0.0, giving Infinity, which
        // the int cast turns into Integer.MAX_VALUE.
        pattern.add(0, Integer.toString((int) (1000000 / (pulseDuration * 0.241246))));
        // Each value is appended with a comma after it, so the string always ends in one;
        // transmitPattern relies on split dropping it, while sendViaIrda passes it on as is.
        Iterator<String> it = pattern.iterator();
        String newIR = "";
        while(it.hasNext()) {
            newIR+=it.next() + ",";
        }
        return newIR;
    }

    /**
     * Looks up the consumer IR system service through the attached activity. onCreateView calls it
     * on API 19 and later, after patterns is filled.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }


    /**
     * Fetches the "irda" system service and looks up a public write_irsend(String) method on its
     * runtime class. onCreateView calls it only when that service was already found non-null.
     */
    public void initIrda(){
        // get the instance of the IR service
        irdaService = getActivity().getSystemService("irda");
        Class<?> irdaClass = irdaService.getClass();
        // Parameter types for getMethod: exactly one String argument.
        Class []  parameter = new Class[1];
        parameter[0] = String.class;
        // get the send method
        try {
            irsendMethod = irdaClass.getMethod("write_irsend", parameter);
        } catch (NoSuchMethodException e) {
            // A missing method is only printed, which leaves irsendMethod null and turns
            // sendViaIrda into a no-op.
            e.printStackTrace();
        }
    }

    /**
     * Shared listener for all key buttons. The counter is bumped before the API check, so it rises
     * on both paths. The two branches test complementary conditions, so exactly one runs per
     * click.
     */
    @Override
    public void onClick(View v) {
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitPattern(v);
            // Checked after the transmit attempt. On the seventh click the counter is reset and
            // one event is logged, so clicks 7, 14, 21 and so on each log once.
            if (clickCount == 7){
                clickCount = 0;
                Bundle bundle = new Bundle();
                // The item id is the host activity's local class name with "_RC" appended.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName()+"_RC");
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendViaIrda(v);
        }
    }

    /**
     * Order matters here: hasIrEmitter is set, buttons are wired, patterns is filled, and only
     * then is a back end set up. All of this happens before the view is returned, and clicks only
     * arrive once it is shown.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the Fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper , container, false);

        //init firebase analytics
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Reset each time the view is created again, so a recreated view starts counting from
        // zero.
        clickCount = 0;
        //init view Flipper
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(this.getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this.getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // A separate anonymous listener, so flipping pages neither sends IR nor counts toward
        // clickCount.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });

        // On API 19 and later it asks the package manager for the consumer IR feature; below that
        // it treats a non-null "irda" service as an emitter. initIrda depends on this value being
        // set first.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? this.getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getActivity().getSystemService("irda") != null;

        //button references
        Button mute = (Button) rootView.findViewById(R.id.mute);
        // Each key routes to this fragment's onClick, where the clicked view's id becomes the key
        // into patterns.
        mute.setOnClickListener(this);
        Button power = (Button) rootView.findViewById(R.id.powerOnOff);
        power.setOnClickListener(this);
        Button av = (Button) rootView.findViewById(R.id.buttonAV);
        av.setOnClickListener(this);
        Button zero = (Button) rootView.findViewById(R.id.button0);
        zero.setOnClickListener(this);
        Button one = (Button) rootView.findViewById(R.id.button1);
        one.setOnClickListener(this);
        Button two = (Button) rootView.findViewById(R.id.button2);
        two.setOnClickListener(this);
        Button three = (Button) rootView.findViewById(R.id.button3);
        three.setOnClickListener(this);
        Button four = (Button) rootView.findViewById(R.id.button4);
        four.setOnClickListener(this);
        Button five = (Button) rootView.findViewById(R.id.button5);
        five.setOnClickListener(this);
        Button six = (Button) rootView.findViewById(R.id.button6);
        six.setOnClickListener(this);
        Button seven = (Button) rootView.findViewById(R.id.button7);
        seven.setOnClickListener(this);
        Button eight = (Button) rootView.findViewById(R.id.button8);
        eight.setOnClickListener(this);
        Button nine = (Button) rootView.findViewById(R.id.button9);
        nine.setOnClickListener(this);
        Button menu = (Button) rootView.findViewById(R.id.index);
        menu.setOnClickListener(this);
        Button list = (Button) rootView.findViewById(R.id.Ch_list);
        list.setOnClickListener(this);
        Button okUp = (Button) rootView.findViewById(R.id.Ok_Up);
        okUp.setOnClickListener(this);
        Button volUp = (Button) rootView.findViewById(R.id.volume_UP);
        volUp.setOnClickListener(this);
        Button chUp = (Button) rootView.findViewById(R.id.channel_UP);
        chUp.setOnClickListener(this);
        Button okLeft = (Button) rootView.findViewById(R.id.Ok_left);
        okLeft.setOnClickListener(this);
        Button ok = (Button) rootView.findViewById(R.id.Ok);
        ok.setOnClickListener(this);
        Button okRight = (Button) rootView.findViewById(R.id.Ok_right);
        okRight.setOnClickListener(this);
        Button volDown = (Button) rootView.findViewById(R.id.volume_DOWN);
        volDown.setOnClickListener(this);
        Button chDown = (Button) rootView.findViewById(R.id.channel_DOWN);
        chDown.setOnClickListener(this);
        Button okDown = (Button) rootView.findViewById(R.id.OK_Down);
        okDown.setOnClickListener(this);
        Button menuFull = (Button) rootView.findViewById(R.id.menu_full);
        menuFull.setOnClickListener(this);
        Button red = (Button) rootView.findViewById(R.id.red);
        red.setOnClickListener(this);
        Button green = (Button) rootView.findViewById(R.id.green);
        green.setOnClickListener(this);
        Button blue = (Button) rootView.findViewById(R.id.blue);
        blue.setOnClickListener(this);
        Button yellow = (Button) rootView.findViewById(R.id.yellow);
        yellow.setOnClickListener(this);


        // Filled synchronously, with toFrequencyPattern run once per key, so the device-specific
        // conversion happens at view creation rather than on each click.
        patterns = new SparseArray<String>();


        // IR codes in Pronto hex format, converted per button
        patterns.put(R.id.powerOnOff, toFrequencyPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3E"));
        patterns.put(R.id.mute, toFrequencyPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D9 0157 0055 0015 0E3E"));
        patterns.put(R.id.buttonAV, toFrequencyPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D9 0157 0055 0015 0E3E"));
        patterns.put(R.id.button1, toFrequencyPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
        patterns.put(R.id.button2, toFrequencyPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D9 0157 0055 0015 0E3E"));
        patterns.put(R.id.button3, toFrequencyPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D9 0157 0055 0015 0E3E"));
        patterns.put(R.id.button4, toFrequencyPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
        patterns.put(R.id.button5, toFrequencyPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3E"));
        patterns.put(R.id.button6, toFrequencyPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D9 0157 0055 0015 0E3E"));
        patterns.put(R.id.button7, toFrequencyPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
        patterns.put(R.id.button8, toFrequencyPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3E"));
        patterns.put(R.id.button9, toFrequencyPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3E"));
        patterns.put(R.id.button0, toFrequencyPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
        patterns.put(R.id.index, toFrequencyPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
        patterns.put(R.id.Ch_list, toFrequencyPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3E"));
        patterns.put(R.id.volume_UP, toFrequencyPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
        patterns.put(R.id.volume_DOWN, toFrequencyPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3E"));
        patterns.put(R.id.channel_UP, toFrequencyPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
        patterns.put(R.id.channel_DOWN, toFrequencyPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E40"));
        patterns.put(R.id.menu_full, toFrequencyPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
        patterns.put(R.id.Ok, toFrequencyPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
        patterns.put(R.id.Ok_left, toFrequencyPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
        patterns.put(R.id.Ok_right, toFrequencyPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05DA 0157 0055 0015 0E40"));
        patterns.put(R.id.Ok_Up, toFrequencyPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E40"));
        patterns.put(R.id.OK_Down, toFrequencyPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
        patterns.put(R.id.red, toFrequencyPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
        patterns.put(R.id.green, toFrequencyPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
        patterns.put(R.id.blue, toFrequencyPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));
        patterns.put(R.id.yellow, toFrequencyPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 05DA 0157 0055 0015 0E3F"));


        //init the ConsumerIrManager, or the irda service on older devices
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // ConsumerIrManager is fetched whether or not hasIrEmitter is true, because
            // transmitPattern checks the flag itself before sending.
            initConsumerIr();
        }else if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) && hasIrEmitter) {
            // Below API 19 the irda setup is skipped when no service exists, leaving irdaService
            // and irsendMethod null.
            initIrda();
        }

        return rootView;

    }

    /**
     * Adds nothing beyond the superclass call.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
