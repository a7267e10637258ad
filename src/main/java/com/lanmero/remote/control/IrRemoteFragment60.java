/*
 * Shows a paged TV remote and turns each button press into an infrared transmission. onCreateView
 * wires the buttons, converts Pronto hex strings with parseIrCode into comma-separated text
 * (carrier frequency, then pulse values), and stores them in patterns keyed by view id. It then
 * picks the IR backend by API level: ConsumerIrManager from KitKat on, or a vendor "irda" service
 * reached by reflection below it. onClick looks up the pressed id and sends through the matching
 * backend, with hasIrSupport gating both paths, and on KitKat and later it logs an analytics event
 * every seventh press.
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

public class IrRemoteFragment60 extends Fragment implements View.OnClickListener{

        /**
         * Set only on KitKat and later, by initConsumerIr; only transmitIr uses it.
         */
        ConsumerIrManager consumerIr;
        /**
         * The vendor service object and its write_irsend method are set only below KitKat, by
         * initIrdaService; sendIrdaCommand invokes the method on the object.
         */
        Object irdaService;
        Method irsendMethod;
        /**
         * Maps a button's view id to the string that parseIrCode produced. An id with no entry
         * makes get return null, and both send paths then do nothing for that press.
         */
        SparseArray<String> patterns;
        /**
         * This boxed flag is set in onCreateView before any button can be clicked. The == true
         * checks unbox it, so it must be non-null whenever a click arrives.
         */
        Boolean hasIrSupport;
        View rootView;
    Button flipperButton;
    ViewFlipper viewFlipper;
    Animation fadeIn, fadeOut;
    /**
     * Counts transmit-button presses. On KitKat and later it goes back to zero after each seventh
     * press; below KitKat it only grows.
     */
    int clickCount;

    FirebaseAnalytics analytics;

        /**
         * The framework recreates fragments through a public no-argument constructor, so all setup
         * happens in onCreateView instead.
         */
        public IrRemoteFragment60() {
        }

    /**
     * Splits the stored pattern on commas: entry 0 is the carrier frequency and the rest are the
     * pulse values handed to ConsumerIrManager.transmit. parseIrCode leaves a trailing comma, but
     * String.split drops trailing empty strings, so "57571,503,955," gives frequency 57571 and
     * pulses [503, 955].
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View sender){
            String pattern = patterns.get(sender.getId());
            if(pattern != null && hasIrSupport == true){
                String[] irarray = pattern.split(",");
                // The array has one slot fewer than the split array because entry 0 is the
                // frequency, so the loop copies entry i+1 into slot i.
                int[] intIrarray = new int[irarray.length-1];
                for(int i=0; i<intIrarray.length; i++){
                    intIrarray[i] = Integer.parseInt(irarray[i+1]);
                    Log.d("PATTERN", irarray[i+1]);
                }
                // Only IllegalArgumentException is caught here: the stack trace is printed, the
                // press is dropped and nothing is retried.
                try {
                    //Transmit the IR Command
                    consumerIr.transmit(Integer.parseInt(irarray[0]), intIrarray);
                    Log.d("FREQ", irarray[0]);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }

        }
        /**
         * Below KitKat, the whole comma-separated pattern string, frequency first, goes to the
         * vendor service's write_irsend. Each reflection failure is printed and the press is
         * dropped. If the method lookup failed, initIrdaService set hasIrSupport to false, so this
         * check never reaches invoke with a null irsendMethod.
         */
        private void sendIrdaCommand(View sender){
            String pattern = patterns.get(sender.getId());
            if(pattern != null && hasIrSupport == true){
                try {
                    //Invoke write_irsend on the irda service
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

        /**
         * Turns a space-separated Pronto hex string into "frequency,pulse,pulse,...," text. It
         * expects single spaces between words, because a double space yields an empty word and
         * parseInt throws, and at least four header words, all hex. The branch test on
         * Build.VERSION.RELEASE is a plain string comparison: "4.4.2" and "4.4" sort before
         * "4.4.3", while "4.4.4" does not.
         */
        protected String parseIrCode(String base) {
            List<String> itemList = new ArrayList<String>(Arrays.asList(base.split(" ")));

            //Drop format word, read frequency, drop the two sequence lengths
            itemList.remove(0);
            // The second word is read as hex, so 0048 gives 72. That value feeds both the per-item
            // scaling and the frequency placed at the front of the result.
            int freq = Integer.parseInt(itemList.remove(0), 16);
            itemList.remove(0);
            itemList.remove(0);

            // Normalise Code Items
            for (int i=0; i<itemList.size(); i++) {
                // The version check sits inside the loop, so each item goes through the same
                // branch. On API 19 before 4.4.3 (not HTC) the words are only converted from hex, so 001d becomes 29.
                if (Build.VERSION.SDK_INT==Build.VERSION_CODES.KITKAT
                        && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                    // API 19 before 4.4.3: plain hex values
                    itemList.set(i, Integer.toString(Integer.parseInt(itemList.get(i), 16)));
                } else if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT
                        || Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                    // On 4.4.3 and later, or on any HTC device, each hex word is scaled by the
                    // carrier period (freq * 0.241246 us), so with 0048 001d (29) becomes 503.
                    // Below KitKat, on a non-HTC device, the words are only converted from hex,
                    // as on API 19 before 4.4.3.
                    itemList.set(i, Integer.toString((int) (Integer.parseInt(itemList.get(i), 16) * freq * 0.241246)));
                } else {
                    // Each branch writes its converted number back at index i, so after the loop
                    // the list holds only decimal strings.
                    itemList.set(i, Integer.toString(Integer.parseInt(itemList.get(i), 16)));
                }
            }

            // Add code param (freq)
            itemList.add(0, Integer.toString((int) (1000000/(freq*0.241246))));

            //New code string
            String code = "";
            // The concatenation leaves a comma after the last item. The frequency inserted at
            // index 0 is 1000000/(freq*0.241246) truncated; for 72 that is 1000000/17.369712 =
            // 57571.x, so the result starts "57571,". A zero frequency word would make the double
            // division infinite, and the int cast would then give Integer.MAX_VALUE.
            for (String item: itemList)
                code += item + ",";

            return code;
        }

        /**
         * Fetches the consumer IR system service from the hosting activity. This needs the
         * fragment to be attached, which holds during onCreateView, where it is called.
         */
        @TargetApi(Build.VERSION_CODES.M)
        public void initConsumerIr(){
            consumerIr = (ConsumerIrManager) getActivity().getSystemService(
                    Context.CONSUMER_IR_SERVICE);
        }

        /**
         * Called only after onCreateView has seen a non-null "irda" service, so getClass runs on a
         * real object. getMethod matches the public name write_irsend with exactly one String
         * parameter. If no such method exists, irsendMethod stays null and hasIrSupport is
         * cleared, so sendIrdaCommand skips every press.
         */
        public void initIrdaService(){
            //Get the vendor irda system service
            irdaService = getActivity().getSystemService("irda");
            //Look up its write_irsend(String) method by reflection
            Class<?> c = irdaService.getClass();
            Class<?>[] paramTypes = new Class<?>[1];
            paramTypes[0] = String.class;
            try {
                irsendMethod = c.getMethod("write_irsend", paramTypes);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                hasIrSupport = false;
            }
        }



    /**
     * One handler serves every transmit button; the view flipper button has its own listener and
     * never reaches here. Each press first bumps clickCount, then sends through the backend chosen
     * by the same API-level split that onCreateView used to set it up.
     */
    @Override
    public void onClick(View v) {

        clickCount++;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                transmitIr(v);

                // On KitKat and later, presses 7, 14, 21 and so on log a JOIN_GROUP event tagged
                // with the activity's class name plus "_RC", and the count restarts. The event
                // fires whether or not a pattern was actually sent.
                if (clickCount == 7){
                    clickCount = 0;
                    String group = "Remote_Button_Clicks";
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.GROUP_ID, group);
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, this.getActivity().getLocalClassName()+"_RC");
                    analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
                }
            }
            else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
                // Below KitKat the count is never reset or reported.
                sendIrdaCommand(v);
            }

    }

        @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.poweronoff_seperate_fragment, container, false);
            // The instance is created before any listener is set, so onClick never finds analytics
            // null.
            analytics = FirebaseAnalytics.getInstance(getContext());

        clickCount = 0;
        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        // Both animations are loaded once and the flipper reuses them for every page change.
        fadeIn = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        // Set in/out flipping animations
        viewFlipper.setInAnimation(fadeIn);
        viewFlipper.setOutAnimation(fadeOut);

        // Paging stays out of onClick, so flipping pages neither sends IR nor counts toward the
        // analytics tally. showNext wraps from the last page back to the first.
        flipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewFlipper.showNext();

            }
        });

            //Use below system feature to enable IR for KitKat+ devices
            hasIrSupport =  getActivity().getApplicationContext().getPackageManager()
                    .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        /* Init the transmit buttons */
            ((Button)rootView.findViewById(R.id.mute)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.powerOn)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.powerOff)).setOnClickListener(this);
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


        /*
         * Button id -> IR pattern (frequency followed by the pulse values),
         * built from Pronto hex codes.
         */
            patterns = new SparseArray<String>();


            // powerOn
        String powerOn = "0000 0048 0001 001a 047d 00d9 001d 0070 001d 0070 001d 0070 001d 0070 001d 0037 001d 0037 001d 0070 001d 0070 001d 0070 001d 0037 001d 0070 001d 0037 001d 0037 001d 0037 001d 0037 001d 0037 001d 0070 001d 0070 001d 0037 001d 0037 001d 0037 001d 0070 001d 0037 001d 0070 003f 01ca 00e8 00d8";
        // Each code is parsed once here, when the view is built, so a click only splits an already
        // converted string. A fresh SparseArray is made on every onCreateView, so a recreated view
        // gets its own entries.
        patterns.put(R.id.powerOn, parseIrCode(powerOn));

        // powerOff
        powerOn = "0000 0048 0001 001a 0481 00d9 001d 006f 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 006f 001d 006f 001d 0037 001d 006f 001d 006f 001d 0037 001d 0037 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 0037 001d 0037 001d 006f 001d 0037 001d 0037 003f 01c9 00e8 00d8";
        // The local powerOn is reused for every code, but each value is parsed and stored at once,
        // so nothing carries over from one button to the next.
        patterns.put(R.id.powerOff, parseIrCode(powerOn));

        // Mute Button
        powerOn = "0000 0048 0001 001a 047d 00d9 001d 0070 001d 0070 001d 0070 001d 0070 001d 0037 001d 0037 001d 0070 001d 0070 001d 0070 001d 0070 001d 0070 001d 0070 001d 0037 001d 0037 001d 0037 001d 0037 001d 0070 001d 0070 001d 0037 001d 0037 001d 0037 001d 0037 001d 0037 001d 0037 003f 01ca 00e8 00d8";
        patterns.put(R.id.mute, parseIrCode(powerOn));

        // AV button
        powerOn = "0000 0048 0001 001a 0481 00d9 001d 006f 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 0037 001d 0037 001d 0037 001d 006f 001d 0037 001d 006f 001d 0037 001d 0037 001d 0037 001d 0037 001d 006f 001d 006f 001d 006f 001d 006f 001d 006f 001d 0037 001d 006f 001d 0037 003f 01ca 00e8 00d8";
        patterns.put(R.id.buttonAV, parseIrCode(powerOn));



        //Number button
        // 1
        powerOn = "0000 0048 0001 001a 0481 00d9 001d 006f 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 0037 001d 0037 001d 006f 001d 0037 001d 0037 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 006f 001d 006f 001d 0037 003f 01c9 00e8 00d8";
        patterns.put(R.id.button1, parseIrCode(powerOn));


        // 2
        powerOn = "0000 0048 0001 001a 0481 00d9 001d 006f 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 0037 001d 0037 001d 0037 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 006f 003f 01c9 00e8 00d8";
        patterns.put(R.id.button2, parseIrCode(powerOn));

        // 3
        powerOn = "0000 0048 0001 001a 0481 00d9 001d 006f 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 0037 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 0037 003f 01ca 00e8 00d8";
        patterns.put(R.id.button3, parseIrCode(powerOn));

        // 4
        powerOn = "0000 0048 0001 001a 0481 00d9 001d 006f 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 006f 001d 0037 001d 0037 001d 0037 001d 0037 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 0037 001d 006f 001d 006f 003f 01ca 00e8 00d8";
        patterns.put(R.id.button4, parseIrCode(powerOn));

        // 5
        powerOn = "0000 0048 0001 001a 0481 00d9 001d 006f 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 006f 001d 0037 001d 006f 001d 0037 001d 0037 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 0037 001d 006f 001d 0037 003f 01c9 00e8 00d8";
        patterns.put(R.id.button5, parseIrCode(powerOn));

        // 6
        powerOn = "0000 0048 0001 001a 0481 00d9 001d 006f 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 006f 001d 006f 001d 0037 001d 0037 001d 0037 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 0037 001d 0037 001d 006f 003f 01c9 00e8 00d8";
        patterns.put(R.id.button6, parseIrCode(powerOn));

        // 7
        powerOn = "0000 0048 0001 001a 0481 00d9 001d 006f 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 0037 001d 0037 001d 0037 003f 01c9 00e8 00d8";
        patterns.put(R.id.button7, parseIrCode(powerOn));

        // 8
        powerOn = "0000 0048 0001 001a 0481 00d9 001d 006f 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 0037 001d 0037 001d 0037 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 0037 001d 0037 001d 006f 001d 006f 001d 006f 003f 01c9 00e8 00d8";
        patterns.put(R.id.button8, parseIrCode(powerOn));

        // 9
        powerOn = "0000 0048 0001 001a 0481 00d9 001d 006f 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 0037 001d 0037 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 003f 01c9 00e8 00d8";
        patterns.put(R.id.button9, parseIrCode(powerOn));

        // 0
        powerOn = "0000 0048 0001 001a 0481 00d9 001d 006f 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 0037 001d 0037 001d 0037 001d 0037 001d 0037 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 006f 001d 006f 001d 006f 003f 01c9 00e8 00d8";
        patterns.put(R.id.button0, parseIrCode(powerOn));


        // Index
        powerOn = "0000 0048 0001 001a 0481 00d9 001d 006f 001d 006f 001d 006f 001d 006f 001d 006f 001d 006f 001d 0037 001d 006f 001d 0037 001d 0037 001d 0037 001d 006f 001d 0037 001d 0037 001d 0037 001d 0037 001d 0037 001d 0037 001d 006f 001d 0037 001d 006f 001d 006f 001d 006f 001d 0037 003f 01ca 00e8 00d8";
        patterns.put(R.id.index, parseIrCode(powerOn));


        // Vol up
        powerOn = "0000 0048 0001 001a 047d 00d9 001d 006f 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 0037 001d 006f 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 006f 001d 0037 001d 0037 001d 0037 001d 0037 003f 01c9 00e8 00d8";
        patterns.put(R.id.volume_UP, parseIrCode(powerOn));


        // Ch up
        powerOn = "0000 0048 0001 001a 0481 00d9 001d 006f 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 0037 001d 006f 001d 006f 001d 0037 001d 006f 001d 0037 001d 0037 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 006f 001d 0037 001d 0037 001d 006f 001d 0037 003f 01c9 00e8 00d8";
        patterns.put(R.id.channel_UP, parseIrCode(powerOn));

        // Vol down
        powerOn = "0000 0048 0001 001a 047d 00d9 001d 006f 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 0037 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 0037 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 006f 001d 0037 001d 0037 001d 0037 001d 006f 003f 01ca 00e8 00d8";
        patterns.put(R.id.volume_DOWN, parseIrCode(powerOn));


        // Ch down
        powerOn = "0000 0048 0001 001a 0481 00d9 001d 006f 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 0037 001d 006f 001d 006f 001d 0037 001d 0037 001d 0037 001d 0037 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 006f 001d 0037 001d 0037 001d 006f 001d 006f 003f 01ca 00e8 00d8";
        // All patterns are stored before the backend is set up below and before the view is
        // returned, so no click can meet an empty map.
        patterns.put(R.id.channel_DOWN, parseIrCode(powerOn));



            //Create ConsumerIr manager layer
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                initConsumerIr();
            //Create irda service interface
            else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                // Below KitKat the platform never reports the consumer IR feature, so support
                // depends on whether the vendor service exists.
                hasIrSupport = getActivity().getSystemService("irda") != null;
                // This is reached only when the vendor service exists; initIrdaService may still
                // clear hasIrSupport if write_irsend is not found.
                if (hasIrSupport == true)
                    initIrdaService();
            }

            // At this point hasIrSupport, patterns and the backend for this API level are all set,
            // and onClick relies on all three.
            return rootView;
    }

        /**
         * Adds nothing to the base behaviour; the IR state built in onCreateView is kept across
         * pause and resume.
         */
        @Override
        public void onResume()
        {
            super.onResume();  // Always call the superclass method first
        }
        }
