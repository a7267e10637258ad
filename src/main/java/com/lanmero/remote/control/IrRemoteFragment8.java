/*
 * Runs a TV-style remote screen. onCreateView inflates a flipper of button pages, makes this
 * fragment the click listener for the remote buttons, turns each button's hex code into a
 * comma-separated frequency-and-durations string stored in patterns, and picks an IR backend by
 * API level. A click looks up the pressed view's id in patterns. On API 19+ the string is split
 * back into an int array and sent through ConsumerIrManager; below that, the string is passed
 * unchanged to write_irsend on the "irda" system service through reflection. hasIrSupport,
 * patterns and the backend fields are all set in onCreateView, so clicks depend on the view having
 * been created first.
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

/**
 * Serves as the shared OnClickListener for the remote buttons. The flip button gets its own
 * anonymous listener instead, so paging never sends a code.
 */
public class IrRemoteFragment8 extends Fragment implements View.OnClickListener {


    /**
     * Set only on API 19+ by initConsumerIr. It stays null below that level, where onClick never
     * reaches transmitIr.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Boxed flag set in onCreateView. On API 19+ it comes from the consumer IR system feature;
     * below that, from whether an "irda" system service exists. Both send methods unbox it, so
     * they rely on onCreateView having run.
     */
    Boolean hasIrSupport;
    /**
     * Maps a button's view id to the string built by toPulseString. An id with no entry yields
     * null, and nothing is sent for it.
     */
    SparseArray<String> patterns;
    /**
     * Whatever getSystemService("irda") returned. Its class is only reached through reflection,
     * which is why the field is typed Object.
     */
    Object irdaService;
    View rootView;
    /**
     * The public write_irsend(String) method that initIrda finds on irdaService's class. It is
     * null if the lookup failed or initIrda never ran.
     */
    Method irsendMethod;
    Button flipButton;
    /**
     * Counts clicks on remote buttons. On API 19+ it is reset to zero each time it reaches 7, so
     * there it stays within 0..6 between clicks.
     */
    int clickCount;
    ViewFlipper viewFlipper;
    /**
     * Fade animations used for every viewFlipper page change. Both are set once in onCreateView.
     */
    Animation fadeInAnimation,fadeOutAnimation;
    /**
     * Obtained in onCreateView and used only for the seven-click report in onClick.
     */
    FirebaseAnalytics analytics;


    /**
     * Sends the pressed button's code through ConsumerIrManager. The stored string is split on
     * commas: element 0 is the carrier frequency and the rest become the int pattern. For example,
     * "38028,546,1638," gives frequency 38028 and {546, 1638}. The trailing comma adds no empty
     * element because String.split drops trailing empty strings.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v){
        String pattern=patterns.get(v.getId());
        if(pattern!=null && hasIrSupport){
            String[] numbers=pattern.split(",");
            // One slot fewer than the split parts, because the first part is the frequency and not
            // a duration.
            int[] irData=new int[numbers.length-1];

            for(int i=0;i<irData.length;i++){
                irData[i]=Integer.parseInt(numbers[i+1]);
                Log.d("PATTERN",numbers[i+1]);
            }
            try{
                // An IllegalArgumentException from transmit is printed and swallowed, so a failed
                // send leaves the screen unchanged.
                consumerIrManager.transmit(Integer.parseInt(numbers[0]), irData);
                Log.d("FREQ",numbers[0]);
            }
            catch (IllegalArgumentException e){
                e.printStackTrace();
            }
        }
        else if(!hasIrSupport){

        }
    }

    /**
     * The below-API-19 path. It passes the whole stored string, frequency first and trailing comma
     * included, as the single String argument to the reflected write_irsend call on irdaService.
     */
    private void sendViaIrda(View v){
        String pulsePattern=patterns.get(v.getId());
        if(pulsePattern!=null && hasIrSupport && irsendMethod!=null){
            try {
                // irsendMethod stays null when initIrda was skipped or the lookup failed, and
                // invoke is then skipped.
                irsendMethod.invoke(irdaService,pulsePattern);
            } catch (IllegalArgumentException e){
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        else if(!hasIrSupport){}

    }




    // Turns a hex code into "frequency,duration,duration,..." for transmission.
    protected String toPulseString(String raw) {
        // Copies into an ArrayList because Arrays.asList is fixed-size and the removes below would
        // throw on it. The input must be space-separated hex words with at least four leading
        // words: the first, third and fourth are dropped unused, and the second is the frequency
        // word.
        List<String> list = new ArrayList<String>(Arrays.asList(raw.split(" ")));
        list.remove(0);
        // The frequency word, for example 006D, parses as 109. It is used only for the leading
        // value computed after the loop, so it never gets the scaling below.
        int frequency=Integer.parseInt(list.remove(0), 16);
        list.remove(0);
        list.remove(0);
        // Each remaining word is rewritten in place from hex to decimal, scaled by 26 only in the
        // middle branch. For example, 0015 becomes 21 or 546, and 003F becomes 63 or 1638.
        for(int i=0; i<list.size(); i++) {
            // KitKat releases ordered before "4.4.3" by String.compareTo keep plain decimal values
            // on non-HTC devices. Every other API 19+ device and every HTC device gets the ×26
            // values. What remains, pre-KitKat non-HTC devices, keeps plain values.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC"))
                list.set(i,Integer.toString(Integer.parseInt(list.get(i),
                        16)));
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC"))
                list.set(i,Integer.toString(Integer.parseInt(list.get(i), 16)*26));
            else
                list.set(i,Integer.toString(Integer.parseInt(list.get(i), 16)));
        }
        // Inserted at index 0 after the loop so it sits ahead of the durations. For 109 the result
        // is 1000000 / (109 × 0.241246) ≈ 38028.87, truncated to 38028 by the int cast. A
        // frequency word of 0000 gives double division by zero, that is Infinity, which the cast
        // turns into Integer.MAX_VALUE.
        list.add(0,Integer.toString((int)(1000000/(frequency*0.241246))));
        // Joins with a comma after every element, so the result ends in a comma, such as
        // "38028,546,1638,". transmitIr's split ignores that final comma, while sendViaIrda passes
        // it along unchanged.
        String joinString= "";
        Iterator<String> iterator = list.iterator();
        while(iterator.hasNext())
            joinString+=iterator.next()+",";
        return joinString;
    }

    /**
     * Fetches the ConsumerIrManager that transmitIr uses. onCreateView calls this on API 19+,
     * before any click can reach transmitIr.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up the "irda" service and its write_irsend(String) method through reflection.
     * onCreateView calls this only below API 19 when hasIrSupport is true. At that level the flag
     * means this same service lookup returned non-null, so getClass has an object to work on.
     */
    public void initIrda(){
        Class irdaServiceClass;
        irdaService = getActivity().getSystemService("irda");
        irdaServiceClass = irdaService.getClass();
        Class<?>[] paramStrings = new Class[1];
        paramStrings[0] = String.class;

        try {
            // getMethod finds only public methods, inherited ones included. If none matches, the
            // exception is printed and irsendMethod stays null, which sendViaIrda checks before
            // invoking.
            irsendMethod = irdaServiceClass.getMethod("write_irsend", paramStrings);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared handler for the remote buttons. It branches on the same API-level split as
     * onCreateView, so each path only touches the backend fields that were set up for that level.
     */
    @Override
    public void onClick(View v) {

        // Counted before the branch. Clicks on buttons with no pattern, and clicks below API 19,
        // still raise the count.
        clickCount++;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(v);

            // Fires on the 7th, 14th, and so on click on API 19+. The counter resets here, so one
            // event is logged per seven clicks.
            if (clickCount==7){
                clickCount=0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                // item_id is the activity's class name relative to the app package, followed by
                // "_RC".
                bundle.putString("item_id",getActivity().getLocalClassName()+"_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        }
        else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendViaIrda(v);
        }
    }

    /**
     * Builds all fragment state in one pass: the views and flipper, the support flag, the
     * listeners, the patterns table, and then the backend. hasIrSupport must be set before the
     * backend choice at the end reads it. Everything a click needs is in place before the view is
     * returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics=FirebaseAnalytics.getInstance(getContext());
        clickCount=0;
        flipButton=(Button)rootView.findViewById(R.id.view_flipper_button);
        viewFlipper=(ViewFlipper)rootView.findViewById(R.id.viewflipper);
        // Loaded with the application context. The same two Animation objects are reused for every
        // flip.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flip button has its own listener, so paging never goes through onClick: it neither
        // sends a code nor counts a click.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewFlipper.showNext();
            }
        });
        // On API 19+ the flag comes from the package manager's consumer-IR feature. Below that
        // level, any non-null "irda" service counts as support, and initIrda fetches that same
        // service again.
        hasIrSupport = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)
                : getActivity().getSystemService("irda") != null;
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

        // Each code is converted once here, at view creation, so a click only does a lookup and,
        // on API 19+, a split. Every code here starts with 0000 006D 0022 0002, so each stored
        // string begins with the same value, 38028. The yellow button has a listener but no entry,
        // so patterns.get returns null for it and nothing is sent.
        patterns = new SparseArray<>();
        patterns.put(R.id.powerOnOff, toPulseString("0000 006D 0022 0002 0156 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0155 0055 0016 05F7"));
        patterns.put(R.id.mute, toPulseString("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F8 0157 0055 0015 05F8"));
        patterns.put(R.id.buttonAV,toPulseString("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F6 0155 0055 0016 05F6"));
        patterns.put(R.id.button1, toPulseString("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0016 0E44"));
        patterns.put(R.id.button2, toPulseString("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F5 0156 0055 0015 05F5"));
        patterns.put(R.id.button3, toPulseString("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0016 0E44"));
        patterns.put(R.id.button4, toPulseString("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F4 0156 0055 0015 05F4"));
        patterns.put(R.id.button5, toPulseString("0000 006D 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05EF 0154 0055 0016 0E30"));
        patterns.put(R.id.button6, toPulseString("0000 006D 0022 0002 0153 00AA 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EE 0153 0055 0016 05EE"));
        patterns.put(R.id.button7, toPulseString("0000 006D 0022 0002 0156 00AC 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0041 0015 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0015 0015 0016 0015 0016 0016 0016 0015 0015 0015 0016 0016 0016 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 05FD 0156 0056 0016 05FD"));
        patterns.put(R.id.button8, toPulseString("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F8 0156 0055 0016 0E46"));
        patterns.put(R.id.button9, toPulseString("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F8 0155 0055 0016 0E41"));
        patterns.put(R.id.button0, toPulseString("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0155 0055 0016 05F9"));
        patterns.put(R.id.index, toPulseString("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F6 0156 0055 0015 05F6"));
        patterns.put(R.id.Ch_list, toPulseString("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F7 0156 0055 0015 0E44"));
        patterns.put(R.id.volume_UP, toPulseString("0000 006D 0022 0002 0155 00AA 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F0 0155 0054 0016 05F0"));
        patterns.put(R.id.volume_DOWN, toPulseString("0000 006D 0022 0002 0155 00AA 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0015 05F2 0154 0055 0016 05F2"));
        patterns.put(R.id.channel_UP, toPulseString("0000 006D 0022 0002 0154 00AA 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F1 0155 0055 0016 05F1"));
        patterns.put(R.id.channel_DOWN, toPulseString("0000 006D 0022 0002 0154 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F2 0154 0055 0016 05F2"));
        patterns.put(R.id.menu_full,toPulseString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0016 0015 0016 0015 0015 0015 0016 0016 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0040 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0041 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0040 0016 05FA 0156 0055 0015 0E4A"));
        patterns.put(R.id.Ok,toPulseString("0000 006D 0022 0002 0154 00AA 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F3 0154 0055 0016 05F3"));
        patterns.put(R.id.Ok_left, toPulseString("0000 006D 0022 0002 0155 00AA 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 05F2 0154 0055 0016 05F2"));
        patterns.put(R.id.Ok_right, toPulseString("0000 006D 0022 0002 0155 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 05F3 0154 0055 0016 05F3"));
        patterns.put(R.id.Ok_Up, toPulseString("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F4 0155 0055 0016 05F4"));
        patterns.put(R.id.OK_Down, toPulseString("0000 006D 0022 0002 0156 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F4 0155 0055 0016 05F4"));

        patterns.put(R.id.red, toPulseString("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 05F9 0157 0055 0015 05F9"));
        patterns.put(R.id.green, toPulseString("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 05F8 0157 0055 0015 05F8"));
        patterns.put(R.id.blue, toPulseString("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F4 0156 0055 0015 05F4"));


        // Picks the backend that onClick will use for the same API level. For API below 19 the
        // irda service is set up only when it exists. API 19+ always gets the
        // manager, but transmitIr still checks hasIrSupport.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            // Sets consumerIrManager for transmitIr.
            initConsumerIr();
        }
        else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrSupport){
            // Sets irdaService and irsendMethod for sendViaIrda.
            initIrda();
        }

        return rootView;
    }

    /**
     * Adds nothing beyond the superclass call; all setup happens in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

}
