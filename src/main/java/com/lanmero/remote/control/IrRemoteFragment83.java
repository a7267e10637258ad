/*
 * Turns the buttons of a view-flipping remote layout into infrared sends. onCreateView attaches
 * this fragment as the click listener for each remote button, runs one hex burst string per button
 * through convertPattern to get a comma-separated "carrier,duration,..." string, stores it by view
 * id, and sets up an IR backend chosen by API level. onClick then routes each click by API level:
 * on KitKat and later it goes to transmitPattern, which parses the stored string and calls
 * ConsumerIrManager; on older builds it goes to invokeIrsend, which passes the string by
 * reflection to an "irda" system service. The patterns map, hasIrEmitter and the IR handles are
 * fields filled in onCreateView and read later on the click path.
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

public class IrRemoteFragment83 extends android.support.v4.app.Fragment implements View.OnClickListener {
    /**
     * Maps a button's view id to the string built by convertPattern; it is filled once per
     * onCreateView, and an id with no entry makes both send paths do nothing.
     */
    SparseArray<String> patterns;
    /**
     * Set by initConsumerIr on KitKat and later and read only by transmitPattern.
     */
    ConsumerIrManager irManager;
    /**
     * Service object from getSystemService("irda"), paired with irsendMethod below; both are set
     * by initIrda on pre-KitKat builds, and irsendMethod stays null if the method lookup fails.
     */
    Object irdaService;
    Method irsendMethod;
    View rootView;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Boxed flag assigned in onCreateView before any listener is attached; both send paths unbox
     * it, so it must be set before a click arrives.
     */
    Boolean hasIrEmitter;
    FirebaseAnalytics analytics;

    /**
     * Counts clicks on remote buttons; on KitKat and later, onClick logs an analytics event and
     * resets it to 0 each time it reaches 7.
     */
    int clickCount;
    Button flipButton;

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View View)
    {

        // Lookup is by the clicked view's id; a view with no entry gets null and nothing is sent.
        String patternPure = patterns.get(View.getId());
        if(patternPure != null && hasIrEmitter)
        {
            // The string from convertPattern ends in a comma, and String.split drops trailing
            // empty strings, so index 0 holds the carrier and every later index a duration; for
            // example "38028,884,884," splits into three items and patternInt gets length 2.
            String[] pattern = patternPure.split(",");
            //Convert from String[] to int[]
            int[] patternInt = new int[pattern.length-1];
            for(int i=0; i<patternInt.length; i++)
            {
                // Index i+1 skips the carrier at index 0, so patternInt holds only the on/off
                // durations in their original order.
                patternInt[i] = Integer.parseInt(pattern[i+1]);
                Log.d("PATTERN",pattern[i+1]);
            }
            //Send IR pattern & freq to the irManager
            try {

                // The first argument is the carrier value computed in convertPattern, given in
                // hertz as transmit takes it; the same burst is sent twice back to back.
                irManager.transmit(Integer.parseInt(pattern[0]),patternInt);
                irManager.transmit(Integer.parseInt(pattern[0]),patternInt);
                Log.d("FREQ",(pattern[0]));



            } catch (IllegalArgumentException e) {
                // This also catches NumberFormatException from parsing pattern[0], since it
                // extends IllegalArgumentException; the failure is only printed and the click has
                // no other effect.
                e.printStackTrace();
            }
        }else if(!hasIrEmitter)
        {

        }
    }

    /**
     * Pre-KitKat send path: it does no parsing, so the string reaches the service exactly as
     * convertPattern built it, trailing comma included.
     */
    private void invokeIrsend(View View)
    {
        String pattern = patterns.get(View.getId());
        // All three conditions must hold, so a false hasIrEmitter or a failed method lookup makes
        // the click send nothing.
        if(pattern!=null && hasIrEmitter && irsendMethod!=null)
        {
            try {
                // The comma-separated pattern string is handed to the vendor write_irsend method
                // as it is. If initIrda found no such method, or was never called, irsendMethod is
                // null and this call is skipped.
                irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                // Every reflection failure, including an exception thrown inside write_irsend and
                // wrapped in InvocationTargetException, is only printed.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }else if(!hasIrEmitter)
        {

        }
    }
    /*
    * Pattern is a space separated hex code, e.g. "0000 006D 0000 000C 0022 0022 ..."
    * and is converted to a comma separated string: "frequency,duration,duration,..."
    * */
    protected String convertPattern(String pattern){
        String correctPattern;
        // Copying into an ArrayList is needed because the list from Arrays.asList is fixed-size
        // and remove would throw UnsupportedOperationException. Splitting on one space means a
        // double space yields an empty item whose hex parse throws, and fewer than four words
        // makes one of the remove(0) calls throw IndexOutOfBoundsException.
        List<String> items = new ArrayList<String>(Arrays.asList(pattern.split(" ")));
        items.remove(0);//remove the frequency indicator
        //Now items = HEX data
        int freq = Integer.parseInt(items.remove(0),16);//freqkhz
        // The two count words are thrown away, so every remaining word is treated as a duration
        // whatever the counts say.
        items.remove(0);//sequence 1
        items.remove(0);//sequence 2

        //Freq correction start

        for (int i = 0; i < items.size(); ++i) {
            // Before 4.4.3, on non-HTC devices, each burst word is passed on unscaled, as a raw
            // period count. On 4.4.3+, 4.4W, 5.0+ and HTC it is multiplied by 26, roughly one
            // 38 kHz period in microseconds, so 0x0022 = 34 becomes 884. On other builds the items
            // are only converted to decimal.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {// 4.4 - 4.4.2

                // RELEASE is compared as a string, lexicographically: "4.4.2" and "4.4" sort
                // before "4.4.3" and take this branch, while "4.4.4" does not.
                items.set(i, Integer.toString((Integer.parseInt(items.get(i), 16))));

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {// 4.4.3+ / 4.4W / 5.0+ / HTC
                // Example: 0x0022 = 34 becomes 884, and 0x0D78 = 3448 becomes 89648.
                items.set(i, Integer.toString((Integer.parseInt(items.get(i), 16) * 26)));
            } else {
                items.set(i, Integer.toString((Integer.parseInt(items.get(i), 16))));
            }
        }
        // With freq = 109, 109 * 0.241246 ≈ 26.2958 and 1000000 / 26.2958 ≈ 38028.9, which the
        // cast truncates to 38028. Because the division is in double, freq 0 gives Infinity, which
        // the int cast turns into Integer.MAX_VALUE instead of throwing.
        int mulFactor = (int) (1000000 / (freq * 0.241246));
        // Inserting at index 0 puts the carrier before the durations, the order transmitPattern
        // relies on when it reads pattern[0].
        items.add(0,Integer.toString(mulFactor));
        correctPattern = "";

        // Every item, the last included, is followed by a comma, so the result looks like
        // "38028,884,884,...,89648,".
        for(String item : items){
            correctPattern += item + ",";
        }


        return correctPattern;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){

        // Needs getActivity(), so it only works while the fragment is attached; onCreateView calls
        // it on KitKat and later.
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }
    public void initIrda(){
        // Called only on pre-KitKat when hasIrEmitter is true, which on those builds means this
        // same lookup returned non-null, so getClass below has an object to work on.
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] argClasses = {String.class};
        try {
            // Looks up a public write_irsend(String) on the service's runtime class; if it is
            // absent the exception is printed and irsendMethod stays null, which turns
            // invokeIrsend into a no-op.
            irsendMethod = irdaClass.getMethod("write_irsend", argClasses);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // The counter is incremented before the API check, so every remote-button click advances
        // it, but only the KitKat branch resets it.
        clickCount++;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            transmitPattern(v);
            // Example: clicks 1 through 6 only send; the 7th also logs one JOIN_GROUP event and
            // resets the counter, giving one event per seven clicks.
            if (clickCount ==7){
                clickCount=0;
                Bundle b = new Bundle();
                b.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // Tags the event with the host activity's class name plus "_RC".
                b.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName()+"_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP,b);
            }
        }else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
        {
            // The else-if condition is the exact complement of the first, so each click takes
            // exactly one of the two send paths.
            invokeIrsend(v);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(
                R.layout.view_flipper, container, false);
        // Taken from the fragment's context on each view creation and used only by onClick's
        // seventh-click event.
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount=0;
        Button mute = (Button) rootView.findViewById(R.id.mute);
        Button powerOnOff= (Button) rootView.findViewById(R.id.powerOnOff);
        Button buttonAV = (Button) rootView.findViewById(R.id.buttonAV);
        Button button0  = (Button) rootView.findViewById(R.id.button0);
        Button button1  = (Button) rootView.findViewById(R.id.button1);
        Button button2  = (Button) rootView.findViewById(R.id.button2);
        Button button3  = (Button) rootView.findViewById(R.id.button3);
        Button button4  = (Button) rootView.findViewById(R.id.button4);
        Button button5  = (Button) rootView.findViewById(R.id.button5);
        Button button6  = (Button) rootView.findViewById(R.id.button6);
        Button button7  = (Button) rootView.findViewById(R.id.button7);
        Button button8  = (Button) rootView.findViewById(R.id.button8);
        Button button9  = (Button) rootView.findViewById(R.id.button9);
        Button index    = (Button) rootView.findViewById(R.id.index);
        Button Ch_list  = (Button) rootView.findViewById(R.id.Ch_list);
        Button OK_Up    = (Button) rootView.findViewById(R.id.Ok_Up);
        Button Vol_Up   = (Button) rootView.findViewById(R.id.volume_UP);
        Button Ch_UP    = (Button) rootView.findViewById(R.id.channel_UP);
        Button OK_left  = (Button) rootView.findViewById(R.id.Ok_left);
        Button OK       = (Button) rootView.findViewById(R.id.Ok);
        Button OK_right = (Button) rootView.findViewById(R.id.Ok_right);
        Button Vol_Down = (Button) rootView.findViewById(R.id.volume_DOWN);
        Button Ch_Down  = (Button) rootView.findViewById(R.id.channel_DOWN);
        Button OK_Down  = (Button) rootView.findViewById(R.id.OK_Down);
        Button menu     = (Button) rootView.findViewById(R.id.menu_full);
        Button red      = (Button) rootView.findViewById(R.id.red);
        Button green    = (Button) rootView.findViewById(R.id.green);
        Button blue     = (Button) rootView.findViewById(R.id.blue);
        Button yellow   = (Button) rootView.findViewById(R.id.yellow);


        // The flip button gets its own listener rather than this fragment, so flipping pages
        // neither sends IR nor advances clickCount.
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper  = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Fade animations are loaded from the application context and set as the flipper's in and
        // out animations, so each showNext cross-fades between pages.
        fadeInAnimation  = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewFlipper.showNext();
            }
        });


        //Find out if there's an IrEmitter present
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CONSUMER_IR)
                : getActivity().getSystemService("irda") != null;
        // Every remote button shares this fragment as its listener; onClick tells them apart only
        // through the view id used as the key in patterns.
        mute.setOnClickListener(this);
        powerOnOff.setOnClickListener(this);
        buttonAV.setOnClickListener(this);
        index.setOnClickListener(this);
        Ch_list.setOnClickListener(this);
        OK_Up.setOnClickListener(this);
        Vol_Up.setOnClickListener(this);
        Ch_UP.setOnClickListener(this);
        OK_left.setOnClickListener(this);
        OK.setOnClickListener(this);
        Vol_Down.setOnClickListener(this);
        Ch_Down.setOnClickListener(this);
        OK_Down.setOnClickListener(this);
        red.setOnClickListener(this);
        green.setOnClickListener(this);
        blue.setOnClickListener(this);
        yellow.setOnClickListener(this);
        OK_right.setOnClickListener(this);
        menu.setOnClickListener(this);
        button0.setOnClickListener(this);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        button4.setOnClickListener(this);
        button5.setOnClickListener(this);
        button6.setOnClickListener(this);
        button7.setOnClickListener(this);
        button8.setOnClickListener(this);
        button9.setOnClickListener(this);

        //Store the patterns in a SparseArray using View IDs as keys,
        // we will use these later
        patterns = new SparseArray<String>();
        // Each string is converted while the view is being created, so the map is rebuilt whenever
        // the view is recreated; every entry has the 006D carrier word and so gets the same
        // carrier value, 38028.
        patterns.put(R.id.powerOnOff,convertPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0021 0022 0D78"));
        patterns.put(R.id.mute,convertPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0043 0022 0D56"));
        patterns.put(R.id.buttonAV,convertPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0022 0022 0044 0021 0022 0D78"));
        patterns.put(R.id.button1,convertPattern("0000 006D 0000 000D 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0D56"));
        patterns.put(R.id.button2,convertPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0D78"));
        patterns.put(R.id.button3,convertPattern("0000 006D 0000 000D 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0022 0D56"));
        patterns.put(R.id.button4,convertPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0D78"));
        patterns.put(R.id.button5,convertPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0043 0022 0D56"));
        patterns.put(R.id.button6,convertPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0D78"));
        patterns.put(R.id.button7,convertPattern("0000 006D 0000 000D 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0022 0022 0022 0D56"));
        patterns.put(R.id.button8,convertPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0D78"));
        patterns.put(R.id.button9,convertPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0043 0022 0D56"));
        patterns.put(R.id.button0,convertPattern("0000 006D 0000 000D 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0D78"));
        patterns.put(R.id.index,convertPattern("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0043 0044 0D78"));
        patterns.put(R.id.Ch_list,convertPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0021 0022 0043 0022 0022 0022 0D56"));
        patterns.put(R.id.volume_UP,convertPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0D78"));
        patterns.put(R.id.volume_DOWN,convertPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0043 0022 0D56"));
        patterns.put(R.id.channel_UP,convertPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0022 0022 0D78"));
        patterns.put(R.id.channel_DOWN,convertPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0043 0022 0D56"));
        patterns.put(R.id.menu_full,convertPattern("0000 006D 0000 000D 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0022 0022 0022 0022 0022 0D56"));
        patterns.put(R.id.Ok,convertPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0022 0022 0044 0D78"));
        patterns.put(R.id.Ok_left,convertPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0043 0022 0022 0022 0022 0022 0D56"));
        patterns.put(R.id.Ok_right,convertPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0021 0022 0043 0022 0D56"));
        patterns.put(R.id.Ok_Up,convertPattern("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0021 0022 0022 0022 0D78"));
        patterns.put(R.id.OK_Down,convertPattern("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0043 0044 0D78"));
        //Initialize IR service if applicable
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            // Uses the same API test as onClick, so the backend set up here matches the path
            // clicks will take; on pre-KitKat without the irda service, nothing is initialised.
            initConsumerIr();
        }else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter){
            initIrda();
        }
        return rootView;
    }

    @Override
    public void onResume(){
        // Only delegates to the superclass; no IR state or pattern is refreshed on resume.
        super.onResume();
    }
}
