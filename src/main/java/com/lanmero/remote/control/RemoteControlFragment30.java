/*
 * Builds one remote-control screen inside a view flipper and sends an infrared code when a button
 * is tapped. onCreateView wires each button to onClick, converts each button's hex code with
 * convertPattern into a "frequency,duration,..." string stored in patterns by view id, then sets
 * up the IR service for the running API level. On API 19 and later onClick calls transmitIr, which
 * parses that string for ConsumerIrManager; below API 19 it calls sendViaReflection, which passes
 * the string to a write_irsend method looked up on the "irda" service. Both paths read patterns
 * and hasIrFeature, so onCreateView must run before any tap.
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
import java.util.Iterator;
import java.util.List;

public class RemoteControlFragment30 extends Fragment implements View.OnClickListener{

    /**
     * Maps a button's view id to its converted pattern string as returned by convertPattern; a
     * tapped view with no entry sends nothing.
     */
    SparseArray<String> patterns;

    /**
     * Set by initConsumerIr on API 19 and later and read only by transmitIr.
     */
    ConsumerIrManager irManager;
    /**
     * The "irda" service object and its write_irsend method, both set by initIrdaService below API
     * 19; irsendMethod stays null if the lookup fails, which sendViaReflection checks.
     */
    Object irService;
    Method irsendMethod;
    /**
     * True when the consumer-IR system feature exists on API 19+, or when an "irda" service exists
     * below it. It is set in onCreateView before any click listener can fire.
     */
    Boolean hasIrFeature;
    View rootView;
    ViewFlipper flipper;
    Button flipButton;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    FirebaseAnalytics analytics;
    /**
     * Counts button taps since the last analytics event; it is reset only in the API 19+ branch of
     * onClick.
     */
    int clickCount;


    /**
     * Sends the tapped button's pattern through ConsumerIrManager. The string is split on commas,
     * and String.split drops the empty piece after the final comma, so piece 0 is the carrier
     * frequency and the rest are durations; for example "38000,100,200," gives frequency 38000 and
     * the array {100, 200}.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View view) {
        String patternString;
        patternString = patterns.get(view.getId());
        if(patternString!=null && hasIrFeature) {
            String[] patternStringArray = patternString.split(",");
            // One slot fewer than the pieces because the frequency is passed separately from the
            // duration array.
            int[] patternIntArray = new int[patternStringArray.length - 1];
            for (int i = 0; i < patternIntArray.length; i++) {
                patternIntArray[i] = Integer.parseInt(patternStringArray[i + 1]);
                Log.d("PATTERN", patternStringArray[i + 1]);
            }
            // Only IllegalArgumentException is caught here; it is printed and the tap produces no
            // signal.
            try {
                irManager.transmit(Integer.parseInt(patternStringArray[0]), patternIntArray);
                Log.d("FREQ", patternStringArray[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Send path for devices below API 19: passes the whole converted string, trailing comma
     * included, to write_irsend on the irda service. Nothing is sent when the button has no
     * pattern, IR was not detected, or the method lookup failed; reflection errors, including
     * exceptions thrown inside the target method, are printed and swallowed.
     */
    private void sendViaReflection(View view){

        String patternString;
        patternString = patterns.get(view.getId());
        if(patternString!=null && hasIrFeature && irsendMethod != null) {
            try {
                irsendMethod.invoke(irService, patternString);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." for the IR APIs
    protected String convertPattern(String codep){
        // Input is space-separated hex words. The first word is discarded, the second is the
        // carrier frequency word, and the next two are discarded, leaving only duration words in
        // codeList. With fewer than four words, remove(0) throws IndexOutOfBoundsException.
        List<String> codeList = new ArrayList<String>(Arrays.asList(codep.split(" ")));
        codeList.remove(0);
        // Parsed as base 16 here, and turned into the value placed first in the result only after
        // the loop.
        int frequency = Integer.parseInt(codeList.remove(0),16);
        codeList.remove(0);
        codeList.remove(0);
        // Hex words are converted to decimal on every build by the branches below.
        for(int i=0;i<codeList.size();i++){
            // RELEASE is compared as text, so the order is lexicographic: "4.4.2" sorts before
            // "4.4.3" and takes this branch.
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")){

                // On API 19 before 4.4.3 (not HTC), each value is the hex word in decimal, e.g.
                // "000A" becomes 10.
                codeList.set(i, Integer.toString(Integer.parseInt(codeList.get(i), 16)));

            }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                // On later API 19 releases, API 20+ or HTC, each word is multiplied by 26, e.g.
                // "000A" becomes 10 * 26 = 260.
                codeList.set(i, Integer.toString(Integer.parseInt(codeList.get(i), 16) * 26));

            } else {
                // Below API 19 on a non-HTC device the word is kept unscaled, the same as in the
                // first branch.
                codeList.set(i, Integer.toString(Integer.parseInt(codeList.get(i), 16)));
            }
        }
        // The frequency goes in front as 1000000 / (word * 0.241246), truncated to int. For a word
        // of 100 that is 1000000 / 24.1246 = 41451.3, stored as "41451". A word of 0 divides by
        // 0.0, giving Infinity, which the cast turns into Integer.MAX_VALUE.
        codeList.add(0,Integer.toString((int)(1000000/(frequency*0.241246))));
        Iterator<String> iter = codeList.iterator();
        // Every value, the last included, gets a trailing comma; transmitIr's split ignores the
        // final one, while sendViaReflection passes it on unchanged.
        String hexadec="";
        while(iter.hasNext()){
            hexadec+= iter.next()+",";
        }
        return hexadec;
    }

    /**
     * Fetches the consumer IR service through the hosting activity, so it relies on being called
     * from onCreateView while the fragment is attached.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){


        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);


    }

    /**
     * Looks up the "irda" system service and, by reflection, its public write_irsend(String)
     * method. If that method is absent, the exception is printed and irsendMethod stays null, so
     * sendViaReflection does nothing.
     */
    public void initIrdaService(){


        // Only called below API 19 when the "irda" service exists. A null service would throw on
        // getClass.
        irService = getActivity().getSystemService("irda");
        Class irServiceClass = irService.getClass();
        // getMethod matches on exact parameter types, here a single String.
        Class[] paramString = new Class[1];
        paramString[0] = String.class;
        try {
            irsendMethod = irServiceClass.getMethod("write_irsend", paramString);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }




    }


    /**
     * Handles every IR button: the counter rises on each tap, then the send path is picked by API
     * level, matching the service set up in onCreateView.
     */
    @Override
    public void onClick(View view) {
        clickCount++;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){

            transmitIr(view);
            // On API 19 and later every seventh tap logs one analytics event whose item id is
            // built from the activity's class name, then restarts the count. Taps below API 19
            // still increment the counter but never log or reset it.
            if(clickCount==7){
                clickCount=0;
                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                params.putString("item_id", getActivity().getLocalClassName()+"_RC");
                analytics.logEvent("join_group", params);
            }
        }

        else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            sendViaReflection(view);
        }
    }

    /**
     * Inflates the flipper layout and prepares everything onClick needs. The order matters:
     * hasIrFeature is computed before the IR service setup at the end reads it, and patterns is
     * filled before the view is returned and can be tapped.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        flipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both fades use the platform's stock animations, so each flip cross-fades between the
        // flipper's pages.
        fadeInAnimation = AnimationUtils.loadAnimation(this.getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this.getContext().getApplicationContext(), android.R.anim.fade_out);
        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);


        // The flip button only advances the flipper; it is not routed to onClick and sends no IR.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                flipper.showNext();

            }
        });



        // On API 19+ this asks the package manager for the consumer-IR feature; below that a
        // non-null "irda" service counts as IR support, which lets initIrdaService call getClass
        // on the service without a null check.
        hasIrFeature = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;

        //view hooks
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

        // Rebuilt on every view creation. Each of the 29 buttons registered above gets one entry,
        // and each code is converted on the device itself, so the scaling branch chosen in
        // convertPattern matches the running build.
        patterns = new SparseArray<>();

        patterns.put(R.id.powerOnOff,convertPattern("0000 006D 0001 0011 013F 00A1 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0356"));

        patterns.put(R.id.mute,convertPattern("0000 006D 0001 0011 013F 00A1 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 037E"));

        patterns.put(R.id.buttonAV,convertPattern("0000 006D 0001 0011 013F 00A1 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003C 0014 003C 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 037E"));

        //numpad buttons 0 - 9
        patterns.put(R.id.button1,convertPattern("0000 006B 0001 0011 0145 00A3 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 0014 0014 0014 0014 03B7"));

        patterns.put(R.id.button2,convertPattern("0000 006B 0001 0011 0145 00A3 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 0014 0014 0014 0014 0014 0014 003D 0014 0014 0014 0014 0014 03B7"));

        patterns.put(R.id.button3,convertPattern("0000 006B 0001 0011 0145 00A3 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 003D 0014 0014 0014 0014 0014 038E"));

        patterns.put(R.id.button4,convertPattern("0000 006B 0001 0011 0145 00A3 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 0014 0014 0014 0014 003D 0014 0014 0014 0014 0014 03B7"));

        patterns.put(R.id.button5,convertPattern("0000 006B 0001 0011 0145 00A3 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 0014 0014 003D 0014 0014 0014 0014 0014 003D 0014 0014 0014 0014 0014 038E"));

        patterns.put(R.id.button6,convertPattern("0000 006B 0001 0011 0145 00A4 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 003D 0014 0014 0014 0014 0014 003D 0014 0014 0014 0014 0014 038E"));

        patterns.put(R.id.button7,convertPattern("0000 006B 0001 0011 0145 00A3 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 003D 0014 003D 0014 0014 0014 0014 0014 003D 0014 0014 0014 0014 0014 0365"));

        patterns.put(R.id.button8,convertPattern("0000 006B 0001 0011 0145 00A4 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 0014 0014 003D 0014 0014 0014 0014 0014 03B7"));

        patterns.put(R.id.button9,convertPattern("0000 006B 0001 0011 0145 00A3 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 0014 0014 0014 0014 003D 0014 0014 0014 003D 0014 0014 0014 0014 0014 038E"));

        patterns.put(R.id.button0,convertPattern("0000 006B 0001 0011 0145 00A4 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 0014 0014 0014 0014 03E0"));


        patterns.put(R.id.index,convertPattern("0000 006D 0001 0011 013F 00A0 0013 003C 0013 003C 0013 003C 0013 003C 0013 0013 0013 0013 0013 0013 0013 0013 0013 003C 0013 003C 0013 0013 0013 003C 0013 0013 0013 003C 0013 003C 0013 0013 0013 02F5"));

        patterns.put(R.id.Ch_list,convertPattern("0000 006B 0001 0011 0145 00A4 0014 003D 0014 003D 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 0014 0014 003D 0014 003D 0014 003D 0014 003D 0014 003D 0014 0014 0014 02C2"));

        patterns.put(R.id.volume_UP,convertPattern("0000 006D 0001 0011 013F 00A0 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003C 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 0356"));

        patterns.put(R.id.volume_DOWN,convertPattern("0000 006D 0001 0011 013F 00A1 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003C 0014 003C 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 032E"));

        patterns.put(R.id.channel_UP,convertPattern("0000 006D 0001 0011 013F 00A1 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 037E"));

        patterns.put(R.id.channel_DOWN, convertPattern("0000 006D 0001 0011 013F 00A1 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 03A6"));

        patterns.put(R.id.menu_full,convertPattern("0000 006B 0001 0011 0145 00A4 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 0014 0014 003D 0014 003D 0014 003D 0014 003D 0014 0014 0014 033D"));

        patterns.put(R.id.Ok,convertPattern("0000 006B 0001 0011 0145 00A3 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 0014 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 03B7"));

        patterns.put(R.id.Ok_left,convertPattern("0000 006B 0001 0011 0145 00A3 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 003D 0014 0014 0014 003D 0014 003D 0014 0014 0014 003D 0014 0014 0014 033D"));

        patterns.put(R.id.Ok_right,convertPattern("0000 006B 0001 0011 0145 00A3 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 0014 0014 003D 0014 003D 0014 0014 0014 003D 0014 0014 0014 0365"));

        patterns.put(R.id.Ok_Up,convertPattern("0000 006B 0001 0011 0145 00A3 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 003D 0014 003D 0014 003D 0014 003D 0014 0014 0014 033C"));

        patterns.put(R.id.OK_Down,convertPattern("0000 006B 0001 0011 0145 00A3 0014 003D 0014 003D 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003D 0014 003D 0014 0014 0014 003D 0014 003D 0014 003D 0014 003D 0014 0014 0014 0314"));

        patterns.put(R.id.red,convertPattern("0000 006C 0001 0011 0142 00A2 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 0013 0013 033B"));

        patterns.put(R.id.green,convertPattern("0000 006C 0001 0011 0142 00A1 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 003D 0013 0013 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 0013 0013 0312"));

        patterns.put(R.id.blue,convertPattern("0000 006C 0001 0011 0142 00A2 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 003D 0013 003D 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 0013 0013 02EA"));

        patterns.put(R.id.yellow,convertPattern("0000 006C 0001 0011 0142 00A1 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 0013 0013 003D 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 0013 0013 0312"));



        // The service is picked by API level to match the send path in onClick. Below API 19 with
        // no "irda" service, neither is set up.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            initConsumerIr();
        }else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrFeature){
            initIrdaService();

        }

        // A later onCreateView call rebuilds the view, listeners, patterns and IR service from
        // scratch.
        return rootView;

    }

    /**
     * Only defers to the base class; no IR or analytics state is refreshed on resume.
     */
    @Override
    public void onResume() {
        super.onResume();

    }


}
