/*
 * Shows a paged remote-control layout whose buttons each send one fixed infrared code, and logs a
 * grouped analytics event for button use. onCreateView wires the buttons to onClick, converts each
 * button's space-separated hex code into a comma-separated frequency-then-durations string with
 * buildIrPattern, stores it in irPatterns under the button's view id, and sets up at most one
 * sender chosen by SDK level. onClick looks up the clicked view's id and sends through
 * ConsumerIrManager on KitKat and later, or through a reflected method of the "irda" service
 * before that. hasConsumerIr, irPatterns and the sender fields are filled in onCreateView and read
 * on every click, so clicks depend on that method having run first.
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
 * Fragment that is also the click listener for every remote button except the page-flip button,
 * which has its own listener.
 */
public class RemoteControlFragment31 extends Fragment implements View.OnClickListener {
    /**
     * Public write_irsend(String) found by reflection on the "irda" service object; it stays null
     * if the lookup fails or the pre-KitKat path was never set up, and sendViaIrda then sends
     * nothing.
     */
    Method irsendMethod;
    /**
     * Set only on KitKat and later; transmitIr uses it without a null check and relies on
     * hasConsumerIr being true only when the feature exists.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Maps a button's view id to its already converted comma-separated pattern; an id with no
     * entry makes both send methods do nothing.
     */
    SparseArray<String> irPatterns;
    Object irdaService;

    /**
     * On KitKat and later, whether the package manager reports the consumer IR feature; earlier,
     * whether an "irda" system service exists. It is a boxed Boolean that the send methods unbox,
     * so it must be set before any click.
     */
    Boolean hasConsumerIr;
    ViewFlipper viewFlipper ;
View rootView;
    /**
     * Counts button clicks to batch analytics events; set to zero in onCreateView and again after
     * each logged event.
     */
    int clickCount;
    FirebaseAnalytics analytics;
    Button flipButton ;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;


/**
 * Splits the stored pattern on commas: element 0 is the carrier frequency and the rest become the
 * durations array. For "38000,100,200," the split drops the trailing empty field, so send is {100,
 * 200}. Ids not in irPatterns, or a device without the feature, are skipped without a message.
 */
@TargetApi(Build.VERSION_CODES.M)
private void transmitIr(View v) {

    String irPattern = irPatterns.get(v.getId());
    if (irPattern != null && hasConsumerIr) {
        String[] pattern = irPattern.split(",");
        int[] send = new int[pattern.length-1];
        for (int x = 0; x < send.length; x++) {
            send[x] = Integer.parseInt(pattern[x+1]);
            Log.d("PATTERN", pattern[x+1]);
        }

        // An IllegalArgumentException from transmit or from parsing the frequency is printed and
        // dropped; the duration parses above sit outside this try, so a NumberFormatException
        // there propagates.
        try {
            consumerIrManager.transmit(Integer.parseInt(pattern[0]), send);
            Log.d("FREQ", pattern[0]);
        }
        catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

}

    /**
     * Sends the comma-separated string unchanged through the reflected write_irsend method. It
     * needs irsendMethod and irdaService from initIrdaService; if getMethod failed, irsendMethod
     * stays null and the invoke is skipped.
     */
    private void sendViaIrda(View v){

        String irPattern = irPatterns.get(v.getId());
        if (irPattern != null && hasConsumerIr && irsendMethod != null) {

           try {
                // Reflection failures, and any exception thrown inside write_irsend (which arrives
                // wrapped in InvocationTargetException), are printed and ignored.
                irsendMethod.invoke(irdaService, irPattern );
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
     * Converts a space-separated hex code into "frequency,d1,d2,...," with a trailing comma. The
     * first word is dropped, the second becomes the frequency, the third and fourth are dropped,
     * and every remaining word is read as hex. Fewer than four words throws
     * IndexOutOfBoundsException, and a non-hex word throws NumberFormatException.
     */
    protected String buildIrPattern(String pattern) {
        String substituteString = "";
        List<String> patternList = new ArrayList<>(Arrays.asList(pattern.split(" ")));
        patternList.remove(0); // get rid of "0000"
        // Example: a second word of 0010 is 16, 16 * 0.241246 = 3.859936, and 1000000 / 3.859936
        // truncates to 259071. A second word of 0000 divides by a double zero, giving Infinity,
        // which the cast turns into Integer.MAX_VALUE rather than throwing.
        int mark = (int) (1000000 / (Integer.parseInt(patternList.remove(0), 16) * 0.241246));	//extract carrier frequency code and convert to Hz
        patternList.remove(0); // get rid of # repeat pairs
        patternList.remove(0); // get rid of # single pairs w/o lead in / repeat
        // Each remaining word is replaced in place, so by the end patternList holds only decimal
        // strings; the device test is repeated for every word but its result never changes within
        // a run.
        for (int k = 0; k < patternList.size(); k++) {
            // On any SDK below 19 that is not HTC the last branch passes the raw counts as decimal.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                //API 19 before 4.4.3 (not HTC): pass the raw counts as decimal
                patternList.set(k, Integer.toString(Integer.parseInt(patternList.get(k), 16)));
            }
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                //later API 19 releases, API 20+ or HTC: scale the counts by 26 to get microseconds
                patternList.set(k, Integer.toString(Integer.parseInt(patternList.get(k), 16) * (int)26.34826087));
            } else {
                // Example for the word 0014: this branch and the first give "20", while the middle
                // branch gives "520", because the cast truncates 26.348... to 26 before
                // multiplying by 20.
                patternList.set(k, Integer.toString(Integer.parseInt(patternList.get(k), 16)));
            }
        }
        // Inserted only after the loop so the already decimal frequency is not read again as a hex
        // word.
        patternList.add(0, Integer.toString(mark)); // put mark in front of pattern
        for (String tmp : patternList) {
            // Every value, the last included, gets a comma; transmitIr's split discards the
            // trailing empty field, while sendViaIrda passes the string on with it.
            substituteString += tmp + ",";	// add comma separator between values in the string array
        }
        return substituteString;
    }
    /**
     * Fetches the system ConsumerIrManager; onCreateView calls it only on KitKat and later.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up the "irda" system service and its public write_irsend(String) method. The service
     * must exist, since getClass on a null service would throw; onCreateView calls this only when
     * hasConsumerIr found the service.
     */
    public void initIrdaService(){
        irdaService = getActivity().getSystemService("irda");
        Class irdaServiceClass = irdaService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            // A missing method is printed and leaves irsendMethod null, which sendViaIrda treats
            // as having no sender.
            irsendMethod = irdaServiceClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }


    }





    /**
     * Counts every click, including clicks on buttons without a pattern, then sends along the same
     * SDK split that chose the sender in onCreateView.
     */
    @Override
    public void onClick(View v) {
//analytics stuff
        clickCount++;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(v);
            // On KitKat and later, every seventh click logs one event tagged with the host
            // activity's class name and resets the count; only this branch resets it.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle payload = new Bundle();
                payload.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                payload.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP,payload);
            }

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            sendViaIrda(v);
        }


}



    /**
     * Builds the view and all click state; listeners are attached before irPatterns exists, which
     * works because clicks can arrive only after the view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount =0;
        flipButton = (Button)rootView.findViewById(R.id.view_flipper_button);
        viewFlipper  = (ViewFlipper)rootView.findViewById(R.id.viewflipper);
         fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
         fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        // The same two animation objects serve every page change of the flipper.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // The flip button cycles pages through its own listener, so it neither sends IR nor counts
        // toward analytics.
        flipButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                viewFlipper.showNext();



            }
        });


        // Must be set before any click, since both send methods unbox it; below KitKat it also
        // decides whether initIrdaService runs.
        hasConsumerIr =  Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;
        final Button mute = (Button) rootView.findViewById(R.id.mute);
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
        Button index = (Button) rootView.findViewById(R.id.index);
        index.setOnClickListener(this);
        // Ch_list gets a listener but no irPatterns entry, so its clicks only increment
        // clickCount.
        Button CHlist = (Button) rootView.findViewById(R.id.Ch_list);
        CHlist.setOnClickListener(this);
        Button up = (Button) rootView.findViewById(R.id.Ok_Up);
        up.setOnClickListener(this);
        Button volup = (Button) rootView.findViewById(R.id.volume_UP);
        volup.setOnClickListener(this);
        Button chup = (Button) rootView.findViewById(R.id.channel_UP);
        chup.setOnClickListener(this);
        Button left = (Button) rootView.findViewById(R.id.Ok_left);
        left.setOnClickListener(this);
        Button ok = (Button) rootView.findViewById(R.id.Ok);
        ok.setOnClickListener(this);
        Button right = (Button) rootView.findViewById(R.id.Ok_right);
        right.setOnClickListener(this);
        Button voldown = (Button) rootView.findViewById(R.id.volume_DOWN);
        voldown.setOnClickListener(this);
        Button chdown = (Button) rootView.findViewById(R.id.channel_DOWN);
        chdown.setOnClickListener(this);
        Button down = (Button) rootView.findViewById(R.id.OK_Down);
        down.setOnClickListener(this);
        Button menu = (Button) rootView.findViewById(R.id.menu_full);
        menu.setOnClickListener(this);
        Button red = (Button) rootView.findViewById(R.id.red);
        red.setOnClickListener(this);
        Button green = (Button) rootView.findViewById(R.id.green);
        green.setOnClickListener(this);
        Button blue = (Button) rootView.findViewById(R.id.blue);
        blue.setOnClickListener(this);
        Button yellow = (Button) rootView.findViewById(R.id.yellow);
        yellow.setOnClickListener(this);
        // Each pattern is converted here, once per view creation, so the device checks inside
        // buildIrPattern apply to every code at once.
        irPatterns = new SparseArray<String>();
        irPatterns.put(R.id.powerOnOff, buildIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 0379") );
        irPatterns.put(R.id.mute,buildIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0379"));
        irPatterns.put(R.id.buttonAV,buildIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0379" ) );
        irPatterns.put(R.id.button1,buildIrPattern( "0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379" ));
        irPatterns.put(R.id.button2,buildIrPattern( "0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379" ));
        irPatterns.put(R.id.button3,buildIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379" ));
        irPatterns.put(R.id.button4,buildIrPattern( "0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379" ));
        irPatterns.put(R.id.button5,buildIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379" ));
        irPatterns.put(R.id.button6, buildIrPattern( "0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        irPatterns.put(R.id.button7, buildIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        irPatterns.put(R.id.button8, buildIrPattern( "0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        irPatterns.put(R.id.button9,buildIrPattern( "0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379" ));
        irPatterns.put(R.id.button0,buildIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0379"));
        irPatterns.put(R.id.index,buildIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 003c 0014 003c 0014 003c 0014 0014 0014 0379" ));
        irPatterns.put(R.id.volume_UP, buildIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0379" ));
        irPatterns.put(R.id.Ok_Up,buildIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 003c 0014 003c 0014 0014 0014 0379" ));
        // This entry and channel_DOWN carry more trailing words than most entries; buildIrPattern
        // converts all of them and transmitIr sends all of them.
        irPatterns.put(R.id.channel_UP,buildIrPattern("0000 006c 0003 0011 0140 00a0 0014 003c 0014 003e 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0386 0014 003c 0014 003c" ));
        irPatterns.put(R.id.Ok_left,buildIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 003c 0014 003c 0014 0014 0014 003c 0014 0014 0014 0379" ));
        irPatterns.put(R.id.Ok_right,buildIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 003c 0014 0014 0014 003c 0014 0014 0014 0379"));
        irPatterns.put(R.id.volume_DOWN,buildIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0379" ) );
        irPatterns.put(R.id.OK_Down,buildIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 003c 0014 003c 0014 003c 0014 003c 0014 0014 0014 0379" ));
        irPatterns.put(R.id.channel_DOWN,buildIrPattern("0000 006c 0003 0011 0140 00a0 0014 003c 0014 003e 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 03ae 0014 003c 0014 003c"));
        irPatterns.put(R.id.menu_full,buildIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0379" ));
        irPatterns.put(R.id.red,buildIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0379" ) );
        irPatterns.put(R.id.green,buildIrPattern("0000 006d 0001 0011 0140 009e 0014 003c 0014 003c 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003c 0014 003c 0014 0014 0014 0014 0014 003c 0014 003c 0014 003c 0014 0379"));
        irPatterns.put(R.id.blue, buildIrPattern("0000 006c 0001 0011 0143 00a0 0014 003d 0014 003d 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003d 0014 0014 0014 003d 0014 003d 0014 0014 0014 0014 0014 0014 0014 0014 0014 0382"));
        irPatterns.put(R.id.yellow,buildIrPattern("0000 006c 0001 0011 0143 00a0 0014 003d 0014 003d 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003d 0014 0014 0014 003d 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0382"));

        // Only one send path is set up, matching the version split in onClick. Below KitKat,
        // initIrdaService runs only when the "irda" service is present.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasConsumerIr){
            initIrdaService();
        }
        // Returned only after the sender setup above, so the first click finds its sender in
        // place.
        return rootView;
    }

    /**
     * Adds no behavior beyond the superclass.
     */
    @Override
    public void onResume() {
        super.onResume();

    }
}
