/*
 * Builds a TV remote screen whose buttons each send a fixed infrared code. onCreateView inflates a
 * two page flipper, registers the fragment as the click listener for the remote buttons, decides
 * whether an emitter exists, and fills buttonPatterns by running each hard coded Pronto string
 * through convertPronto once, so later presses only split and parse the stored text. It then
 * prepares one of two senders: ConsumerIrManager on SDK 19 and later, or a write_irsend method
 * found by reflection on the "irda" service below that. onClick routes each press to the sender
 * for the running SDK level and, on SDK 19 and later, logs an analytics event every seventh press.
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
import android.view.View.OnClickListener;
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
 * Remote control fragment that sends hard coded Pronto IR codes, either through
 * ConsumerIrManager or through the older "irda" system service.
 */

public class RemoteControlFragment28 extends Fragment implements OnClickListener {


    /**
     * Inflated flipper layout; every button in onCreateView is looked up through it.
     */
    View rootView;
    /**
     * Set by initConsumerIr only on SDK 19 and later, and read only by sendConsumerIr.
     */
    ConsumerIrManager irManager;
    /**
     * Maps a button view id to its converted "frequency,duration,...," string. A registered button
     * with no entry here, such as buttonAV or index, sends nothing when pressed.
     */
    SparseArray<String> buttonPatterns;

    Button flipButton;

    /**
     * Holds the two pages of remote buttons; the flip button steps it with the fade animations
     * below.
     */
    ViewFlipper viewFlipper;

    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    /**
     * Obtained once per onCreateView and used only by onClick on SDK 19 and later.
     */
    FirebaseAnalytics analytics;
    /**
     * Counts presses of the remote buttons only, since the flip button has its own listener. It is
     * reset to 0 at the seventh press on SDK 19 and later; below SDK 19 it is never reset.
     */
    int clickCount;

    /**
     * Set once in onCreateView before any press can arrive; both senders and the irda setup check
     * it.
     */
    Boolean hasIrEmitter;

    /**
     * Looks up the pressed view's stored string, splits it on commas, and passes element 0 as the
     * carrier frequency and the rest as the int pattern to ConsumerIrManager.transmit. A view
     * without a pattern, or a device without an emitter, returns without sending.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIr(View view) {
        String id;
        id = buttonPatterns.get(view.getId());
        if (id != null && hasIrEmitter) {
            String[] pattern = id.split(",");
            // One shorter than the split array because index 0 holds the frequency; for
            // "38028,546,572," the split gives three elements and the pattern becomes [546, 572].
            int[] newIntArray = new int[pattern.length - 1];

            for (int i = 0; i < newIntArray.length; i++) {

                // Shifted by one so the frequency is skipped; each duration is also logged at
                // debug level, one line per value.
                newIntArray[i] = Integer.parseInt(pattern[i + 1]);
                Log.d("PATTERN", pattern[i + 1]);
            }
            try {
                irManager.transmit(Integer.parseInt(pattern[0]), newIntArray);
                Log.d("FREQ", pattern[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        }
    }



    /**
     * Sender for SDK below 19; hands the whole stored string to the write_irsend method found by
     * initIrdaService, invoked on irdaService.
     */
    private void sendIrdaCommand(View view) {
        String id = buttonPatterns.get(view.getId());
        // When init did not run or did not find write_irsend, the method is never called, because
        // of the emitter and irsendMethod checks here.
        if (id != null && hasIrEmitter && irsendMethod != null) {
            try {
                // The converted string, not the raw Pronto code, is passed as is to write_irsend.
                // Below SDK 19 on non-HTC devices its durations are plain decimal cycle counts.
                irsendMethod.invoke(irdaService, id);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    // Converts a Pronto hex code into "frequency,duration,duration,...," form
    protected String convertPronto(String rawPronto) {
        // Wrapped in an ArrayList because the list from Arrays.asList is fixed size and the remove
        // calls below would throw UnsupportedOperationException. Words must be separated by single
        // spaces; an empty token from a double space would reach Integer.parseInt and throw
        // NumberFormatException.
        List<String> parts = new ArrayList<String>(Arrays.asList(rawPronto.split(" ")));
        // drop the leading 0000
        parts.remove(0);
        // After the leading word is removed, index 0 is the frequency word, read as hex; 006D
        // gives 109.
        int frequencyGS2 = Integer.parseInt(parts.remove(0), 16);
        // The next two words (0022 and 0002 in every code here) are the once and repeat pair
        // counts. They are dropped and never checked, so every remaining word is converted and
        // sent in order.
        parts.remove(0);
        parts.remove(0);
        // Each duration word is converted in place. On SDK 19 before 4.4.3 (not HTC) it becomes a
        // plain decimal count (0015 gives 21). On later SDK 19 releases, SDK 20 and later, or on
        // HTC, it becomes the count times 26 (0015 gives 546). Otherwise it becomes a plain decimal
        // count.
        for (int i = 0; i < parts.size(); i++)
        {
            // RELEASE is compared as a string, lexicographically: "4.4.2" sorts below "4.4.3", and
            // so does "4.4", since a prefix sorts first. The Build values do not change between
            // words, so one call takes the same branch for every word.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC"))
            {

                parts.set(i,Integer.toString(Integer.parseInt(parts.get(i), 16)));
            }else
            {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC"))
                {
                    int prosess = Integer.parseInt(parts.get(i), 16);
                    prosess *= 26;
                    parts.set(i, Integer.toString(prosess));
                }
                else
                {
                    parts.set(i,Integer.toString(Integer.parseInt(parts.get(i), 16)));
                }
            }
        }
        // With frequency word 006D (109): 0.241246 * 109 = 26.2958, and 1000000 / 26.2958 =
        // 38028.9, which the int cast truncates to 38028.
        int frequencyMicro = (int) (1000000 / (0.241246 * frequencyGS2));

        // Inserting at index 0 puts the frequency first, where sendConsumerIr reads it as
        // pattern[0].
        parts.add(0, Integer.toString(frequencyMicro));

        // Every word, the last included, is followed by a comma; String.split(",") drops trailing
        // empty strings, so sendConsumerIr never sees an empty element.
        String msg = "";
        for (String word :
                parts) {
            msg += word + ",";
        }
        return msg;
    }

    /**
     * Fetches the ConsumerIrManager into irManager. onCreateView calls it on SDK 19 and later
     * whether or not an emitter was found; sendConsumerIr checks hasIrEmitter before using it. It
     * needs the fragment to be attached to an activity.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    Object irdaService;
    Method irsendMethod;

    /**
     * Looks up a public write_irsend(String) method on the runtime class of the "irda" service
     * object. If the class has no such method, the trace is printed and irsendMethod stays null,
     * so sendIrdaCommand does nothing.
     */
    public void initIrdaService() {
        // On SDK below 19 this is only reached when the device has the "irda" service.
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = null;
        irdaClass = irdaService.getClass();

        Class[] paramString = new Class[1];
        paramString[0] = String.class;
        try {
            irsendMethod = irdaClass.getMethod("write_irsend", paramString);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles every remote button, since each one registers the fragment itself. The count rises
     * before the SDK check, so it grows on both paths and also for buttons with no stored pattern.
     */
    @Override
    public void onClick(View v) {
        clickCount += 1;
        // The else branch tests the complement, so exactly one sender runs for each press.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendConsumerIr(v);
            if (clickCount == 7)
            {
                // Reset before logging, so the next event needs seven more presses: events fire on
                // the 7th, 14th and 21st press.
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the hosting activity's local class name followed by "_RC".
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName()+"_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP,params);

            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // This path logs no analytics and never resets clickCount.
            sendIrdaCommand(v);
        }
    }


    /**
     * Steps run in a fixed order: layout, analytics, flipper, emitter check, listeners, code
     * table, sender setup. Clicks cannot arrive before the view is returned, so buttonPatterns and
     * the sender are ready by the first press.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;

        /*
        Flipper Button, flip remote between two views with different buttons
         */
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Loaded with the application context and set as the in and out animations, so each
        // showNext fades one page out and the other in.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // A separate anonymous listener, so flipping pages never goes through onClick: it neither
        // counts nor transmits.
        flipButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });



        PackageManager packageManager = getActivity().getApplicationContext().getPackageManager();
        // SDK 19 and later ask the package manager for FEATURE_CONSUMER_IR; older releases treat a
        // non null "irda" service as an emitter.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? packageManager.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;

        // The mute, power, AV and later buttons all share this fragment as listener; onClick tells
        // them apart only by view id through buttonPatterns.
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
        Button Ch_List = (Button) rootView.findViewById(R.id.Ch_list);
        Ch_List.setOnClickListener(this);
        Button Ok_Up = (Button) rootView.findViewById(R.id.Ok_Up);
        Ok_Up.setOnClickListener(this);
        Button volume_Up = (Button) rootView.findViewById(R.id.volume_UP);
        volume_Up.setOnClickListener(this);
        Button channel_up = (Button) rootView.findViewById(R.id.channel_UP);
        channel_up.setOnClickListener(this);
        Button Ok_left = (Button) rootView.findViewById(R.id.Ok_left);
        Ok_left.setOnClickListener(this);
        Button Ok = (Button) rootView.findViewById(R.id.Ok);
        Ok.setOnClickListener(this);
        Button Ok_right = (Button) rootView.findViewById(R.id.Ok_right);
        Ok_right.setOnClickListener(this);
        Button volume_down = (Button) rootView.findViewById(R.id.volume_DOWN);
        volume_down.setOnClickListener(this);
        Button channel_down = (Button) rootView.findViewById(R.id.channel_DOWN);
        channel_down.setOnClickListener(this);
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
        // Rebuilt on every onCreateView. Each convertPronto call reads Build, so the stored
        // strings are fixed for this device when the view is created.
        buttonPatterns = new SparseArray<String>();


        // Converted once here. On SDK 19 and later, or on HTC, the first durations 0157 and 00AC
        // become 343 * 26 = 8918 and 172 * 26 = 4472; on SDK 19 before 4.4.3 (not HTC), and on
        // other devices below SDK 19, they stay 343 and 172.
        buttonPatterns.put(R.id.powerOnOff, convertPronto("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(R.id.mute, convertPronto("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(R.id.button1, convertPronto("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(R.id.button2, convertPronto("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(R.id.button3, convertPronto("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(R.id.button4, convertPronto("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(R.id.button5, convertPronto("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(R.id.button6, convertPronto("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(R.id.button7, convertPronto("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(R.id.button8, convertPronto("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(R.id.button9, convertPronto("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(R.id.button0, convertPronto("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(R.id.Ch_list, convertPronto("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(R.id.volume_UP, convertPronto("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(R.id.volume_DOWN, convertPronto("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(R.id.channel_UP, convertPronto("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(R.id.channel_DOWN, convertPronto("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(R.id.menu_full, convertPronto("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(R.id.Ok, convertPronto("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(R.id.Ok_left, convertPronto("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(R.id.Ok_right, convertPronto("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(R.id.Ok_Up, convertPronto("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(R.id.OK_Down, convertPronto("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(R.id.red, convertPronto("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(R.id.green, convertPronto("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(R.id.blue, convertPronto("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(R.id.yellow, convertPronto("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));

            // Chooses the sender to match the SDK split in onClick, so the field the chosen path
            // reads is the one filled here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                initConsumerIr();
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                // Without the "irda" service initIrdaService is never run, so irdaService
                // and irsendMethod stay null.
                if (hasIrEmitter)
                initIrdaService();
            }


        // The inflated layout is returned unattached, since inflate was called with attachToRoot
        // false.
        return rootView;
    }

    /**
     * Only calls the base lifecycle method; all IR state is set up in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
