/*
 * Turns a grid of on-screen keys into infrared transmissions. onCreateView inflates the layout and
 * decides once whether the device can emit IR. It registers this fragment as the click listener of
 * every key and fills buttonPatterns with one converted code per key id, each a Pronto-style hex
 * string that buildIrCode rewrites into a comma list of carrier frequency followed by counts. A
 * click looks up that string by view id. On API 19 and up, transmitIr parses it for
 * ConsumerIrManager; below 19, sendViaIrda hands the whole string to the irda service's
 * write_irsend method, found by reflection.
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

public class IrRemoteFragment27 extends Fragment implements View.OnClickListener {

    /**
     * Shows one child at a time; only flipButton advances it, using the fade animations set in
     * onCreateView.
     */
    ViewFlipper flipper;
    /**
     * Maps a key's view id to its output from buildIrCode, for example "38028,546,...,". An id
     * without an entry returns null from get, and both send paths then do nothing.
     */
    SparseArray<String> buttonPatterns;
    FirebaseAnalytics analytics;
    View rootView;
    Button flipButton;
    Animation fadeOutAnimation,fadeInAnimation;
    /**
     * Counts clicks on the IR keys since the view was created. On API 19+ it goes back to 0 each
     * time it reaches 7 and one event is logged; below 19 it only grows.
     */
    int clickCount;

    /**
     * Set once in onCreateView before any key can be clicked. Being a Boolean, it is unboxed in
     * transmitIr and sendViaIrda, so reading it while still null would throw NullPointerException.
     */
    Boolean hasIrEmitter;
    //IR EMITTER FOR API 19+ DEVICES
    ConsumerIrManager consumerIrManager;

    //IR EMITER FOR OLDER DEVICES
    Object irdaService;
    /**
     * Filled only by initIrda, which runs only below API 19 when the device has the irda service;
     * stays null otherwise.
     */
    Method writeIrsendMethod;


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Splits the comma string from buildIrCode: tmp[0] is the carrier frequency in Hz and the rest
     * are the counts passed to ConsumerIrManager.transmit. String.split drops trailing empty
     * strings, so buildIrCode's trailing comma adds no element. For example, "38028,546,572,"
     * gives three elements and irSignal {546, 572}.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v) {
        String pattern = buttonPatterns.get(v.getId());
        if (pattern != null && hasIrEmitter) {
            String[] tmp = pattern.split(",");
            int[] irSignal = new int[tmp.length-1];
            for (int i = 0; i < irSignal.length; i++) {
                irSignal[i] = Integer.parseInt(tmp[i+1]);
                Log.d("PATTERN", tmp[i+1]);
            }
            try {
                // transmit can throw IllegalArgumentException, and a NumberFormatException from
                // parsing tmp[0] here is a subclass of it, so either one is only printed and the
                // click sends nothing.
                consumerIrManager.transmit(Integer.parseInt(tmp[0]), irSignal);
                Log.d("FREQ", tmp[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Below API 19, passes the same comma string built by buildIrCode, frequency first, as the
     * single String argument of write_irsend on irdaService.
     */
    private void sendViaIrda(View v) {
        // OLDER MODE
        String pattern = buttonPatterns.get(v.getId());
        if (pattern != null && hasIrEmitter && writeIrsendMethod != null) {
            try {
                // writeIrsendMethod is null if getMethod failed in initIrda, and then the
                // condition above skips this call.
                writeIrsendMethod.invoke(irdaService, pattern);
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
     * Rewrites a space-separated hex code into a comma list. The first word is dropped, the second
     * gives the carrier frequency, and the third and fourth are dropped. Every remaining word
     * becomes a decimal count scaled for the device. The input needs at least four words separated
     * by single spaces; otherwise remove(0) throws IndexOutOfBoundsException, or parseInt throws
     * NumberFormatException on an empty word.
     */
    protected String buildIrCode(String irCode){
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size, and
        // remove on it would throw UnsupportedOperationException.
        List<String> codeList = new ArrayList<>(Arrays.asList(irCode.split(" ")));
        codeList.remove(0);
        // Carrier frequency in Hz from the Pronto frequency word
        int carrierFrequency = (int) (1E06 / (Integer.parseInt(codeList.remove(0), 16) * 0.241246));
        // The next two words are discarded unread; every word after them is converted, however
        // many there are.
        codeList.remove(0);
        codeList.remove(0);
        for (int x = 0; x < codeList.size(); x++){
            // On API 19 before 4.4.3 on non-HTC devices each hex count is kept as a raw decimal
            // count. On later API 19 releases, API 20+ or HTC devices it is multiplied by 26, so
            // 0x0015 = 21 becomes 546. Any other device below 19 gets the plain decimal count.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC"))
                codeList.set(x, Integer.toString(Integer.parseInt(codeList.get(x), 16)));
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC"))
                codeList.set(x, Integer.toString(Integer.parseInt(codeList.get(x), 16) * 26));
            else
                codeList.set(x, Integer.toString(Integer.parseInt(codeList.get(x), 16)));
        }
        // Inserting the frequency at index 0 only after the loop keeps it out of the per-word
        // conversion, so it stays in Hz.
        codeList.add(0, Integer.toString(carrierFrequency));
        StringBuilder sb = new StringBuilder();
        // Every element gets a comma after it, the last one included; transmitIr's split ignores
        // the resulting trailing comma.
        for (String s : codeList) sb.append(s).append(",");
        return sb.toString();
    }

    /**
     * Runs on every API 19+ view creation, even without an emitter. transmitIr uses the field
     * without a null check and relies on this call having run first.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Create ConsumerIrManager
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Called from onCreateView only below API 19, and only after a service named "irda" was found
     * non-null there. If no matching method exists, the stack trace is printed and
     * writeIrsendMethod stays null.
     */
    public void initIrda() {
        //GET THE IR EMITTER OBJECT
        irdaService = getActivity().getSystemService("irda");
        // Get info from device
        Class<?> irdaClass = irdaService.getClass();
        // getMethod matches parameter types exactly, so it finds only a public write_irsend that
        // takes exactly one String.
        Class<?>[] cArg = new Class[1];
        cArg[0] = String.class;
        // Prep the method
        try {
            writeIrsendMethod = irdaClass.getMethod("write_irsend", cArg);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles every IR key, because onCreateView registers this fragment on each of them; the flip
     * button has its own listener and never reaches here. The count rises before the version
     * check, so clicks on keys without a pattern (index, vol_Left, vol_Right) still count toward
     * the seventh-click event.
     */
    @Override
    public void onClick(View v) {
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(v);
            if(clickCount == 7){
                clickCount = 0;
                Bundle params = new Bundle();
                // The event carries the hosting activity's class name with an "_RC" suffix under
                // the Remote_Button_Clicks group, so it records where the remote was used, not
                // which key was pressed.
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName()+"_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            sendViaIrda(v);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with attachToRoot false because the fragment framework adds the returned view
        // to container itself.
        rootView = inflater.inflate(R.layout.view_flipper,container,false);

        analytics = FirebaseAnalytics.getInstance(getContext());
        // Each new view starts the seventh-click count from zero, even if this fragment instance
        // counted clicks on an earlier view.
        clickCount = 0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        flipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both animations come from the platform fade resources; once set on the flipper, every
        // showNext cross-fades the outgoing and incoming children.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);

        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showNext wraps from the last child back to the first, so repeated taps cycle
                // through the children.
                flipper.showNext();
            }
        });

        //CHECK IF THE PHONE HAS AN IR EMITTER IN IT(BELOW API 19 BY THE IRDA SERVICE)
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;

        // Variables and the R.id names they look up are paired as written. The listener and the
        // pattern map both work by view id, so what a key sends follows its id, not its variable
        // name.
        final Button powerOnOff = (Button) rootView.findViewById(R.id.powerOnOff);
        final Button mute = (Button) rootView.findViewById(R.id.mute);
        final Button buttonAV = (Button) rootView.findViewById(R.id.buttonAV);
        final Button button1 = (Button) rootView.findViewById(R.id.button1);
        final Button button2 = (Button) rootView.findViewById(R.id.button2);
        final Button button3 = (Button) rootView.findViewById(R.id.button3);
        final Button button4 = (Button) rootView.findViewById(R.id.button4);
        final Button button5 = (Button) rootView.findViewById(R.id.button5);
        final Button button6 = (Button) rootView.findViewById(R.id.button6);
        final Button button7 = (Button) rootView.findViewById(R.id.button7);
        final Button button8 = (Button) rootView.findViewById(R.id.button8);
        final Button button9 = (Button) rootView.findViewById(R.id.button9);
        final Button button0 = (Button) rootView.findViewById(R.id.button0);

        final Button index = (Button) rootView.findViewById(R.id.index);
        final Button ChList = (Button) rootView.findViewById(R.id.Ch_list);
        final Button vol_Up = (Button) rootView.findViewById(R.id.Ok_Up);
        final Button ch_Up = (Button) rootView.findViewById(R.id.volume_UP);
        final Button ch_Down = (Button) rootView.findViewById(R.id.channel_UP);
        final Button vol_Left = (Button) rootView.findViewById(R.id.Ok_left);
        final Button ch_Ok = (Button) rootView.findViewById(R.id.Ok);
        final Button vol_Right = (Button) rootView.findViewById(R.id.Ok_right);
        final Button vol_Down = (Button) rootView.findViewById(R.id.volume_DOWN);
        final Button ch_Right = (Button) rootView.findViewById(R.id.channel_DOWN);
        final Button menu_full = (Button) rootView.findViewById(R.id.OK_Down);
        final Button exit = (Button) rootView.findViewById(R.id.menu_full);
        final Button red = (Button) rootView.findViewById(R.id.red);
        final Button green = (Button) rootView.findViewById(R.id.green);
        final Button blue = (Button) rootView.findViewById(R.id.blue);
        final Button yellow = (Button) rootView.findViewById(R.id.yellow);


        // Registering this fragment on every key routes all of them into the single onClick, which
        // tells them apart only by view id.
        powerOnOff.setOnClickListener(this);
        mute.setOnClickListener(this);
        buttonAV.setOnClickListener(this);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        button4.setOnClickListener(this);
        button5.setOnClickListener(this);
        button6.setOnClickListener(this);
        button7.setOnClickListener(this);
        button8.setOnClickListener(this);
        button9.setOnClickListener(this);
        button0.setOnClickListener(this);

        index.setOnClickListener(this);
        ChList.setOnClickListener(this);
        vol_Up.setOnClickListener(this);
        ch_Up.setOnClickListener(this);
        ch_Down.setOnClickListener(this);
        vol_Left.setOnClickListener(this);
        ch_Ok.setOnClickListener(this);
        vol_Right.setOnClickListener(this);
        vol_Down.setOnClickListener(this);
        ch_Right.setOnClickListener(this);
        menu_full.setOnClickListener(this);
        exit.setOnClickListener(this);
        red.setOnClickListener(this);
        green.setOnClickListener(this);
        blue.setOnClickListener(this);
        yellow.setOnClickListener(this);

        // Each code is converted once, here at view creation, so buildIrCode's device checks run
        // on the phone in use and a click only splits an already built string. Every registered
        // key has an entry except index, vol_Left and vol_Right, whose clicks find no pattern and
        // send nothing.
        buttonPatterns = new SparseArray<>();
        // As a sample trace on API 19+, each word after the fourth becomes a count: 0015 (21)
        // turns into 546 and 0041 (65) into 1690.
        buttonPatterns.put(powerOnOff.getId(), buildIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(mute.getId(), buildIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(buttonAV.getId(), buildIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(button1.getId(), buildIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(button2.getId(), buildIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(button3.getId(), buildIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(button4.getId(), buildIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(button5.getId(), buildIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(button6.getId(), buildIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(button7.getId(), buildIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(button8.getId(), buildIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(button9.getId(), buildIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(button0.getId(), buildIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(ChList.getId(), buildIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(ch_Up.getId(), buildIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(vol_Down.getId(), buildIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(ch_Down.getId(), buildIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(ch_Right.getId(), buildIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(exit.getId(), buildIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(ch_Ok.getId(), buildIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(vol_Up.getId(), buildIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(menu_full.getId(), buildIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(red.getId(), buildIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(green.getId(), buildIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(blue.getId(), buildIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(yellow.getId(), buildIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // consumerIrManager is fetched on API 19+ even without an emitter, since transmitIr checks
        // hasIrEmitter itself; older devices set up irda only when the service is present.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Runs after the patterns are built and before the view is returned, so the manager is
            // in place before any click can reach transmitIr.
            initConsumerIr();
            //INITIALIZE THE ANTENNA FOR API 19+
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter){
            //INITIALIZE THE ANTENNA FOR OLDER DEVICES
            initIrda();
        }
        return rootView;
    }
}
