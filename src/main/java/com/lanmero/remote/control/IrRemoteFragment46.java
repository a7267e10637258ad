/*
 * Shows a TV-style remote as a fragment and sends a fixed infrared code for each button press.
 * When the view is created, onCreateView wires the buttons to onClick. It also converts each hex
 * code string with convertToPulses into a comma-separated "frequency, durations" string and stores
 * it in commandsByViewId under the button's view id. On API 19 and up, a press goes to
 * transmitPattern, which splits that string into numbers and hands them to ConsumerIrManager.
 * Below API 19, a press goes to sendIrdaCommand, which passes the string unchanged to a
 * write_irsend method found by reflection on the "irda" system service. hasConsumerIr gates both
 * paths, and on API 19 and up every seventh press also logs an analytics event.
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
 * The fragment is its own click listener for the remote buttons. The view flipper button has a
 * separate listener, so its presses are neither sent nor counted.
 */
@SuppressWarnings({"ResultOfMethodCallIgnored", "MismatchedQueryAndUpdateOfCollection", "unused", "TryFinallyCanBeTryWithResources"})
public class IrRemoteFragment46 extends Fragment implements View.OnClickListener{

    // Inflated layout that onCreateView returns; every button lookup goes through it.
    View rootView;
    // Presses since the last analytics event. It is reset to 0 in onCreateView and after each
    // seventh press on API 19 and up; below API 19 nothing resets it.
    int clickCount;
    // Each press of this button advances viewFlipper to its next child.
    Button flipButton;
    ViewFlipper viewFlipper;
    // Loaded from the platform fade animations in onCreateView and set on viewFlipper, so each
    // showNext cross-fades.
    Animation fadeOutAnimation,fadeInAnimation;
    // Created in onCreateView; only onClick uses it, for the every-seventh-press event.
    FirebaseAnalytics analytics;


    /* ====================================================== Irda Variables (below API 19) =============================================== */
    Method writeIrsendMethod;
    // Set only by initIrda, which runs only below API 19 on devices with the "irda"
    // service; it stays null on other paths.
    Object irdaService;

    /* ====================================================== Irda Variables (below API 19) =============================================== */


    /* ====================================================== Variables used by all Android Versions =============================================== */
    Boolean hasConsumerIr;
    // Maps a button view id to the string made by convertToPulses: the carrier value first, then
    // the durations, each followed by a comma. A button with no entry gets null here and sends
    // nothing.
    SparseArray<String> commandsByViewId;

    /* ====================================================== Variables used by all Android Versions =============================================== */


    /* ======================================================= ConsumerIrManager Variables (API 19+) =============================================== */

    ConsumerIrManager consumerIrManager;

    /* ======================================================= ConsumerIrManager Variables (API 19+) =============================================== */


    /* function to transmit the pattern mapped to the clicked view through the ConsumerIrManager */

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View view){
        // Lookup by the clicked view's id. Ch_list and the four color buttons are registered for
        // clicks but have no entry, so for them this is null.
        String commandString = commandsByViewId.get(view.getId());
        // hasConsumerIr is a Boolean set in onCreateView; it is unboxed here, so it must be set
        // before any click arrives.
        if(commandString != null && hasConsumerIr){
            // convertToPulses leaves a trailing comma, but String.split drops trailing empty
            // strings. For example, "38000,546,546," yields three elements, not four.
            String[] stringValues = commandString.split(",");
            // One slot fewer than the tokens, because element 0 is the carrier frequency, not a
            // duration.
            int[] resultValues = new int[stringValues.length - 1];
            for(int i = 0; i<resultValues.length; i++){
                // Reads from index i+1 to skip the frequency at element 0, so durations keep their
                // order.
                resultValues[i] = Integer.parseInt(stringValues[i+1]);
                Log.d("PATTERN", stringValues[i+1]);
            }
            // consumerIrManager is set by initConsumerIr, which onCreateView calls on every API
            // 19+ device before any click can arrive.
            try {
                // Element 0 goes in as the frequency and the parsed durations as the pattern.
                consumerIrManager.transmit(Integer.parseInt(stringValues[0]), resultValues);
                Log.d("FREQ", stringValues[0]);
            }catch (IllegalArgumentException e){
                // If the manager rejects the arguments, the stack trace is printed and the press
                // is dropped with no retry.
                e.printStackTrace();

            }
        }
    }

    // function to send commands to the irda blaster on versions below API 19


    private void sendIrdaCommand(View view){
        // Same lookup as transmitPattern, but the whole converted string, frequency first and
        // trailing comma included, is passed on without splitting.
        String irCmdStr = commandsByViewId.get(view.getId());
        // Below API 19, hasConsumerIr is true only when the irda service exists, which is also the
        // only case in which initIrda ran.
        if(irCmdStr != null && hasConsumerIr && writeIrsendMethod != null){
            try {
                // Reflective call. It is skipped by the check above if initIrda did not run or
                // did not find write_irsend.
                writeIrsendMethod.invoke(irdaService, irCmdStr);
            } catch (IllegalArgumentException e) {
                // A wrong argument type or an inaccessible method is printed and the press is
                // dropped.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                // An exception thrown inside write_irsend arrives wrapped as
                // InvocationTargetException; it is printed and the press is dropped.
                e.printStackTrace();
            }
        }
    }


    // Turns a space-separated hex code string into "frequency,d1,d2,...," for both senders. The
    // input needs at least four tokens, otherwise a remove(0) throws IndexOutOfBoundsException,
    // and every token must be valid hex.
    protected String convertToPulses(String ccfStr) {
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size and remove
        // would throw.
        List<String> pulseStrList = new ArrayList(Arrays.asList(ccfStr.split(" ")));
        // The first token is dropped unread.
        pulseStrList.remove(0);
        // The second token, parsed as hex, is the carrier value that the formula on the insert
        // line below turns into a frequency.
        int freqInt = Integer.parseInt(pulseStrList.remove(0), 16);
        // The third and fourth tokens are also dropped, so the loop sees only duration tokens.
        pulseStrList.remove(0);
        pulseStrList.remove(0);
        // Rewrites each token in place, from hex text to decimal text.
        for (int i = 0; i < pulseStrList.size(); i++) {
            // The unit depends on the platform. On API 19 before 4.4.3 (not HTC) the values become decimal
            // carrier-cycle counts. On 4.4.3 and later, or on HTC devices, they become
            // microseconds at about 26 µs per cycle, for example 0x15 = 21 gives 546. Elsewhere
            // below 19 they become decimal carrier-cycle counts too.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // This branch must be tested before the next one, whose SDK_INT >= KITKAT test
                // also matches every API 19 device. RELEASE is compared as a string, so "4.4.2"
                // sorts before "4.4.3" and takes this branch.
                pulseStrList.set(i, Integer.toString(Integer.parseInt(pulseStrList.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                pulseStrList.set(i, Integer.toString(26 * Integer.parseInt(pulseStrList.get(i), 16)));
            } else {
                pulseStrList.set(i, Integer.toString(Integer.parseInt(pulseStrList.get(i), 16)));
            }
        }
        // Inserted at index 0 after the loop, so the scaling above never touches it, and
        // transmitPattern reads it as element 0. The result is truncated to int; for example,
        // freqInt 100 gives 1000000 / 24.1246 ≈ 41451.46, stored as 41451.
        pulseStrList.add(0, Integer.toString((int) (1000000 / (((double) freqInt) * 0.241246d))));
        // Concatenation puts a comma after every value, frequency included, so the result always
        // ends with a comma.
        String irParam = "";
        for (String pulseStr : pulseStrList) {
            irParam = irParam + pulseStr + ",";
        }
        return irParam;
    }

    /* ====================================================== Init functions for the ConsumerIrManager (API 19+) ========================================= */

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){
        // Called from onCreateView only when SDK_INT is 19 or higher; transmitPattern sends
        // through this manager.
        consumerIrManager = (ConsumerIrManager)getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /* ====================================================== Init functions for the ConsumerIrManager (API 19+) ========================================= */

    /* ====================================================== Init function for the irda service (below API 19) ================================================== */
    public void initIrda(){
        // onCreateView calls this only below API 19 and only when hasConsumerIr is true, which
        // there means this same lookup returned non-null, so getClass below has an object to work
        // on.
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        // One String parameter, matching the single string that sendIrdaCommand passes.
        Class[] writeArgType = new Class[1];
        writeArgType[0] = String.class;
        try {
            // getMethod finds only public methods, inherited ones included.
            writeIrsendMethod = irdaClass.getMethod("write_irsend", writeArgType);

        } catch (NoSuchMethodException e) {
            // If no such method exists, writeIrsendMethod stays null and sendIrdaCommand skips
            // every press.
            e.printStackTrace();
        }
    }

    /* ====================================================== Init function for the irda service (below API 19) ================================================== */


    @SuppressWarnings("deprecation")
    @Override
    public void onClick(View v) {
        // Counted on every API level for every press on a registered button, whether or not it has
        // a mapped code.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Sent before the analytics check, so the seventh press is transmitted too.
            transmitPattern(v);
            // Fires on the 7th, 14th and later presses after view creation, because the counter
            // goes back to 0 here each time.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the host activity's local class name plus "_RC".
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below API 19, no analytics event is logged and clickCount keeps growing.
            sendIrdaCommand(v);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment's view is returned instead.
        rootView = inflater.inflate(R.layout.poweronoff_seperate_fragment, container, false);

        analytics = FirebaseAnalytics.getInstance(getContext());
        // Reset on every view creation, so a recreated view starts a fresh count toward seven.
        clickCount = 0;
        flipButton = (Button)rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // Its own listener, separate from onClick, so flipping pages sends nothing and does not
        // count toward analytics.
        flipButton.setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View view) {
                viewFlipper.showNext();
            }
        });

        // On API 19 and up this checks the consumer IR package feature; below that it checks
        // whether an "irda" system service exists. It must run before the init calls at the end of
        // this method and before any click.
        hasConsumerIr = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getActivity().getSystemService("irda") != null;

        // Every button from here down gets this fragment as its listener. All presses meet in
        // onClick and are told apart only by view id.
        Button mute = (Button)rootView.findViewById(R.id.mute);
        mute.setOnClickListener(this);

        Button powerOn = (Button)rootView.findViewById(R.id.powerOn);
        powerOn.setOnClickListener(this);

        Button powerOff = (Button)rootView.findViewById(R.id.powerOff);
        powerOff.setOnClickListener(this);

        Button av = (Button)rootView.findViewById(R.id.buttonAV);
        av.setOnClickListener(this);

        Button button0 = (Button)rootView.findViewById(R.id.button0);
        button0.setOnClickListener(this);

        Button button1 = (Button)rootView.findViewById(R.id.button1);
        button1.setOnClickListener(this);

        Button button2 = (Button)rootView.findViewById(R.id.button2);
        button2.setOnClickListener(this);

        Button button3 = (Button)rootView.findViewById(R.id.button3);
        button3.setOnClickListener(this);

        Button button4 = (Button)rootView.findViewById(R.id.button4);
        button4.setOnClickListener(this);

        Button button5 = (Button)rootView.findViewById(R.id.button5);
        button5.setOnClickListener(this);

        Button button6 = (Button)rootView.findViewById(R.id.button6);
        button6.setOnClickListener(this);

        Button button7 = (Button)rootView.findViewById(R.id.button7);
        button7.setOnClickListener(this);

        Button button8 = (Button)rootView.findViewById(R.id.button8);
        button8.setOnClickListener(this);

        Button button9 = (Button)rootView.findViewById(R.id.button9);
        button9.setOnClickListener(this);

        Button index = (Button)rootView.findViewById(R.id.index);
        index.setOnClickListener(this);

        // No code is stored for Ch_list, so its presses only count toward clickCount.
        Button ch_list = (Button)rootView.findViewById(R.id.Ch_list);
        ch_list.setOnClickListener(this);

        Button ok_up = (Button)rootView.findViewById(R.id.Ok_Up);
        ok_up.setOnClickListener(this);

        Button volume_up = (Button)rootView.findViewById(R.id.volume_UP);
        volume_up.setOnClickListener(this);

        Button channel_up = (Button)rootView.findViewById(R.id.channel_UP);
        channel_up.setOnClickListener(this);

        Button ok_left = (Button)rootView.findViewById(R.id.Ok_left);
        ok_left.setOnClickListener(this);

        Button ok = (Button)rootView.findViewById(R.id.Ok);
        ok.setOnClickListener(this);

        Button ok_right = (Button)rootView.findViewById(R.id.Ok_right);
        ok_right.setOnClickListener(this);

        Button volume_down = (Button)rootView.findViewById(R.id.volume_DOWN);
        volume_down.setOnClickListener(this);

        Button channel_down = (Button)rootView.findViewById(R.id.channel_DOWN);
        channel_down.setOnClickListener(this);

        Button okDown = (Button)rootView.findViewById(R.id.OK_Down);
        okDown.setOnClickListener(this);

        Button menu_full = (Button)rootView.findViewById(R.id.menu_full);
        menu_full.setOnClickListener(this);

        // The four color buttons are wired like the others but get no entries in commandsByViewId,
        // so their presses send nothing.
        Button red = (Button)rootView.findViewById(R.id.red);
        red.setOnClickListener(this);

        Button green = (Button)rootView.findViewById(R.id.green);
        green.setOnClickListener(this);

        Button blue = (Button)rootView.findViewById(R.id.blue);
        blue.setOnClickListener(this);

        Button yellow = (Button)rootView.findViewById(R.id.yellow);
        yellow.setOnClickListener(this);


        // Filled before onCreateView returns, so a click can never reach onClick while the map is
        // still null.
        commandsByViewId = new SparseArray<>();
        // Each convertToPulses call runs now, once per view creation, and bakes the device's Build
        // values into the stored strings.
        commandsByViewId.put(R.id.powerOn, convertToPulses("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 06F6 0156 0055 0016 06F6"));
        commandsByViewId.put(R.id.powerOff, convertToPulses("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 06F7 0156 0055 0016 06F7"));
        commandsByViewId.put(R.id.mute, convertToPulses("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 06F5 0155 0055 0016 0E44"));
        commandsByViewId.put(R.id.buttonAV, convertToPulses("0000 006D 0022 0002 0156 00AC 0016 0016 0016 0016 0015 0015 0016 0015 0016 0016 0015 0016 0015 0041 0015 0016 0016 0015 0016 0040 0016 0015 0015 0016 0016 0016 0016 0015 0015 0015 0016 0015 0016 003F 0016 0040 0016 0015 0015 0040 0015 0017 0015 0016 0016 0015 0016 0015 0015 0016 0016 0016 0016 0040 0016 0016 0015 0041 0015 0041 0015 0040 0015 0041 0015 06FA 0157 0056 0016 06FA"));
        commandsByViewId.put(R.id.button1, convertToPulses("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 06F6 0155 0055 0016 0E45"));
        commandsByViewId.put(R.id.button2, convertToPulses("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 06F5 0155 0055 0016 0E42"));
        commandsByViewId.put(R.id.button3, convertToPulses("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 06F6 0156 0055 0015 0E46"));
        commandsByViewId.put(R.id.button4, convertToPulses("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 06F6 0156 0055 0016 0E46"));
        commandsByViewId.put(R.id.button5, convertToPulses("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 06F6 0156 0055 0016 0E45"));
        commandsByViewId.put(R.id.button6, convertToPulses("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 06F5 0155 0055 0016 0E44"));
        commandsByViewId.put(R.id.button7, convertToPulses("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 06F6 0156 0055 0016 0E45"));
        commandsByViewId.put(R.id.button8, convertToPulses("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 06F8 0156 0055 0016 06F8"));
        commandsByViewId.put(R.id.button9, convertToPulses("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 06F5 0155 0054 0016 0E43"));
        commandsByViewId.put(R.id.button0, convertToPulses("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 06F8 0156 0055 0016 0E49"));
        commandsByViewId.put(R.id.index, convertToPulses("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 06F6 0156 0055 0015 0E46"));
        commandsByViewId.put(R.id.volume_UP, convertToPulses("0000 006D 0022 0002 0155 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 06F5 0155 0055 0016 06F5"));
        commandsByViewId.put(R.id.volume_DOWN, convertToPulses("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 06F5 0155 0055 0016 0E44"));
        commandsByViewId.put(R.id.channel_UP, convertToPulses("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 0040 0015 06F5 0156 0055 0016 06F5"));
        commandsByViewId.put(R.id.channel_DOWN, convertToPulses("0000 006D 0022 0002 0155 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 06F5 0155 0055 0016 06F5"));
        commandsByViewId.put(R.id.menu_full, convertToPulses("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 06F8 0156 0055 0016 0E47"));
        commandsByViewId.put(R.id.Ok, convertToPulses("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 06F5 0155 0055 0016 06F5"));
        commandsByViewId.put(R.id.Ok_left, convertToPulses("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06F6 0157 0055 0016 06F6"));
        commandsByViewId.put(R.id.Ok_right,convertToPulses("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06F7 0156 0055 0016 0E47"));
        commandsByViewId.put(R.id.Ok_Up,convertToPulses("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 06F4 0155 0055 0016 06F4"));
        commandsByViewId.put(R.id.OK_Down, convertToPulses("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06F6 0156 0055 0016 0E45"));


        /* ================================ Call the initialization functions depending on the available android version ===================== */

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and up the manager is fetched even when hasConsumerIr is false;
            // transmitPattern still checks hasConsumerIr before sending.
            initConsumerIr();
        }else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasConsumerIr){
            // Below API 19, initIrda runs only when the irda service exists; otherwise
            // writeIrsendMethod stays null and sendIrdaCommand does nothing.
            initIrda();
        }

        /* ================================ Call the initialization functions depending on the available android version ===================== */

        return rootView;
    }

    // Adds nothing beyond the superclass behaviour.
    @Override
    public void onResume() {
        super.onResume();
    }


}
