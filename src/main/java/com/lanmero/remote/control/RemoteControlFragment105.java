/*
 * Turns taps on a grid of remote-control buttons into infrared transmissions. onCreateView
 * inflates a flipping layout and registers this fragment as the click listener for the remote
 * buttons. It converts one hex code string per button through buildPattern into a comma-separated
 * frequency-and-durations string, stored in patterns under the button's view id. It then picks the
 * emitter: the platform ConsumerIrManager on API 19 and later, or an "irda" system service reached
 * by reflection below it. onClick looks up the tapped button's string and sends it through
 * transmitPattern or sendViaReflection to match that choice, and on API 19 and later every seventh
 * click also logs a Firebase Analytics event.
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
 * One instance is the OnClickListener for every remote button in its layout. The flip button gets
 * its own anonymous listener instead, so it never transmits.
 */
public class RemoteControlFragment105 extends Fragment implements OnClickListener{

    View rootView;
    Button flipButton;
    ViewFlipper viewFlipper;
    /**
     * Loaded once per onCreateView from the platform fade resources and shared by every flip of
     * viewFlipper.
     */
    Animation fadeInAnimation,fadeOutAnimation;


    /**
     * Boxed Boolean, null until onCreateView assigns it. The send methods unbox it, which is sound
     * only because their listeners are attached in that same call.
     */
    private Boolean hasIrEmitter;
    private FirebaseAnalytics analytics;

    /**
     * Maps a button's view id to its built string: the decimal carrier frequency first, then
     * decimal burst values, each followed by a comma, including the last.
     */
    private SparseArray<String> patterns;

    /**
     * Assigned only on API 19 and later, by initConsumerIr. It stays null below that level, where
     * transmitPattern is never called.
     */
    private ConsumerIrManager consumerIrManager;

    /**
     * Set only below API 19, and only when getSystemService("irda") returned non-null.
     */
    Object irdaService;
    /**
     * Stays null if the reflective lookup in initIrdaService fails, which disables
     * sendViaReflection.
     */
    Method irWriteMethod;
    /**
     * Counts remote button clicks for the analytics event. It is reset in onCreateView, and on API
     * 19 and later after every seventh click.
     */
    int clickCount;

    /**
     * Parses the stored string for the tapped view and hands the frequency and the burst array to
     * ConsumerIrManager.transmit. It relies on initConsumerIr having run.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View view) {
        String pattern = patterns.get(view.getId());

        // Buttons with no entry in patterns reach this return and send nothing. These are index,
        // Ch_list, red, green, blue and yellow.
        if (pattern == null || !hasIrEmitter)
            return;

        // String.split drops trailing empty fields, so the final comma from buildPattern adds no
        // element. For example, "41451,572,1118," yields three segments.
        String[] segments = pattern.split(",");
        // One slot fewer than segments, because segments[0] holds the frequency, not a burst.
        int[] irPattern = new int[segments.length - 1];

        for (int i = 0; i < irPattern.length; i++){
            // The values are already decimal after buildPattern, so base-10 parsing is correct
            // here. A non-numeric entry would throw outside the try below.
            irPattern[i] = Integer.parseInt(segments[i + 1]);
            Log.d("PATTERN",segments[i + 1]);
        }
        try {
            // transmit takes the carrier frequency in hertz and the on/off pattern. An
            // IllegalArgumentException, including a NumberFormatException from this parse, is only
            // printed, so the click fails without notice.
            consumerIrManager.transmit(Integer.parseInt(segments[0]), irPattern);
            Log.d("FREQ",segments[0]);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Below API 19, passes the whole stored string, frequency first and comma-separated with the
     * trailing comma, unchanged to the service's write_irsend method.
     */
    private void sendViaReflection(View view) {
        String pattern = patterns.get(view.getId());

        // irdaService and irWriteMethod are only set when initIrdaService ran and the lookup
        // succeeded. Otherwise nothing is sent.
        if (pattern == null || !hasIrEmitter || irWriteMethod == null)
            return;

        try {
            // Invoked on the irdaService instance it was looked up from. An exception thrown
            // inside write_irsend arrives wrapped as InvocationTargetException, and like the other
            // two it is printed and dropped.
            irWriteMethod.invoke(irdaService, pattern);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts a space-separated string of four-digit hex words into the comma-separated decimal
     * form stored in patterns. The first word is dropped, the second sets the frequency and the
     * next two are skipped. Every remaining word is converted by one of the branches below. Fewer
     * than four words makes remove(0) throw IndexOutOfBoundsException, and a non-hex word throws
     * NumberFormatException.
     */
    protected String buildPattern(String pattern) {
        // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList so that the
        // remove and add calls below are allowed.
        List<String> values = new ArrayList<String>(Arrays.asList(pattern.split(" ")));
        values.remove(0);

        // After the first remove, index 0 now holds the frequency word.
        String freqHex = values.remove(0);
        int frequency = Integer.parseInt(freqHex, 16);
        // Turns the hex word into hertz. For a word of 0064 (100), 1000000 / (100 * 0.241246) =
        // 41451.46, which the cast truncates to 41451. A word of 0000 divides by zero in double
        // arithmetic, giving Infinity, which the int cast turns into Integer.MAX_VALUE.
        frequency = (int) (1000000 / (frequency * 0.241246));

        values.remove(0); // sequence 1 length
        values.remove(0); // sequence 2 length

        // Below API 19, on devices not made by HTC, the burst values are only converted from hex to
        // decimal.
        for (int i = 0; i < values.size(); i++) {
            //      Running KitKat before 4.4.3, not HTC: plain hex values
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0
                    && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // On API 19 before 4.4.3 each burst count is only converted from hex to decimal,
                // with no scaling.
                String newValue = Integer.toString(Integer.parseInt(values.get(i), 16));
                values.set(i, newValue);
            }
            //      Running at least KitKat 4.4.3, or an HTC device: values scaled by 26
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // From KitKat 4.4.3, and on HTC devices, each hex burst count is multiplied by 26. For
                // example, 0016 (22) becomes 572 and 002B (43) becomes 1118. The frequency added
                // later is not scaled.
                String newValue = Integer.toString(Integer.parseInt(values.get(i), 16) * 26);
                values.set(i, newValue);
            }
            //      Below KitKat, not HTC: plain hex values
            else {
                String newValue = Integer.toString(Integer.parseInt(values.get(i), 16));
                values.set(i, newValue);
            }
        }

        // The frequency is inserted only after the loop, so it is never reparsed as hex or
        // multiplied by 26.
        values.add(0, Integer.toString(frequency));
        // Each value is followed by a comma, including the last, and transmitPattern's split
        // discards the resulting empty tail. For example, frequency 41451 with bursts 572 and 1118
        // gives "41451,572,1118,".
        String newPattern = "";
        for (String s : values){
            newPattern += s + ",";
        }

        return newPattern;
    }

    /**
     * Fetches the platform consumer IR service. It uses getActivity(), so it must run while the
     * fragment is attached; onCreateView calls it on API 19 and later.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Fetches the "irda" system service and looks up its public write_irsend(String) method.
     * onCreateView calls it only after checking that the service is non-null, because getClass()
     * on null would throw NullPointerException.
     */
    public void initIrdaService() {
        irdaService = getActivity().getSystemService("irda");
        Class<?> irdaClass = irdaService.getClass();
        Class<?>[] paramString = new Class[1];
        paramString[0] = String.class;

        // look up the service's write_irsend(String) method by reflection
        try {
            // getMethod matches only public methods with exactly this signature. On failure the
            // exception is printed and irWriteMethod stays null, which makes sendViaReflection
            // skip every send.
            irWriteMethod = irdaClass.getMethod("write_irsend", paramString);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }

    /**
     * Shared handler for all registered remote buttons. The API check picks the sender that
     * matches the emitter chosen in onCreateView.
     */
    @Override
    public void onClick(View v) {
        // Incremented before any check, so taps on buttons with no pattern also count toward the
        // analytics event.
        clickCount++;
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            transmitPattern(v);
            // Fires on the seventh click since the last reset, then resets the counter. Clicks 7,
            // 14 and 21 each log one join_group event whose item_id joins the host activity's
            // class name with "_RC".
            if(clickCount==7) {
                clickCount=0;
                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                params.putString("item_id", getActivity().getLocalClassName()+ "_RC");
                analytics.logEvent("join_group",params);
            }

        }else if(Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT){
            // This branch never resets clickCount and logs no event.
            sendViaReflection(v);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {


        // Passing false for attachToRoot returns the inflated view without adding it to container;
        // the fragment framework attaches the returned view.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        // Resetting here means a recreated view starts a fresh count of seven.
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount=0;

        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);


        // The application context is used for loading the animations, so they do not hold the
        // activity.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_out);


        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // Only cycles the ViewFlipper's children, so flip taps neither count toward analytics nor
        // transmit.
        flipButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });


        // First value for hasIrEmitter, from the consumer IR system feature. Below API 19 it is
        // overwritten further down.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        ((Button) rootView.findViewById(R.id.mute)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.powerOnOff)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.buttonAV)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button0)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button1)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button2)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button3)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button4)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button5)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button6)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button7)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button8)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button9)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.index)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Ch_list)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Ok_Up)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.volume_UP)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.channel_UP)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Ok_left)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Ok)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Ok_right)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.volume_DOWN)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.channel_DOWN)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.OK_Down)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.menu_full)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.red)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.green)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.blue)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.yellow)).setOnClickListener(this);




        // A new map is built on every onCreateView call, so each recreated view parses every code
        // string again.
        patterns = new SparseArray<String>();


        //POWER BUTTON
        String powerOnOff = "0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 006F 0016 006F 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909";
        // buildPattern reads Build fields, so each stored string already carries the scaling
        // chosen for this device.
        patterns.put(R.id.powerOnOff, buildPattern(powerOnOff));

        //MUTE BUTTON
        String mute = "0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909";
        patterns.put(R.id.mute, buildPattern(mute));

        //AV BUTTON
        String buttonAV = "0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 0909";
        patterns.put(R.id.buttonAV, buildPattern(buttonAV));

        //1 BUTTON
        String button1 = "0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 0909";
        patterns.put(R.id.button1, buildPattern(button1));

        //2 BUTTON
        String button2 = "0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 0909";
        patterns.put(R.id.button2, buildPattern(button2));

        //3 BUTTON
        String button3 = "0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 0909";
        patterns.put(R.id.button3, buildPattern(button3));

        //4 BUTTON
        String button4 = "0000 006D 0000 0022 0149 00A6 0015 002B 0015 002B 0015 002B 0015 002B 0015 002B 0015 002B 0015 002B 0015 002B 0015 006F 0015 006F 0015 002B 0015 006F 0015 002B 0015 006F 0015 002B 0015 002B 0015 006F 0015 006F 0015 006F 0015 002B 0015 006F 0015 002B 0015 002B 0015 006F 0015 002B 0015 002B 0015 002B 0015 006F 0015 002B 0015 006F 0015 006F 0015 002B 0015 0906";
        patterns.put(R.id.button4, buildPattern(button4));

        //5 BUTTON
        String button5 = "0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 0909";
        patterns.put(R.id.button5, buildPattern(button5));

        //6 BUTTON
        String button6 = "0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 0909";
        patterns.put(R.id.button6, buildPattern(button6));

        //7 BUTTON
        String button7 = "0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 0909";
        patterns.put(R.id.button7, buildPattern(button7));

        //8 BUTTON
        String button8 = "0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 0909";
        patterns.put(R.id.button8, buildPattern(button8));

        //9 BUTTON
        String button9 = "0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 0909";
        patterns.put(R.id.button9, buildPattern(button9));

        //0 BUTTON
        String button0 = "0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 0909";
        patterns.put(R.id.button0, buildPattern(button0));

        //Volume_UP BUTTON
        String volume_UP = "0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909";
        patterns.put(R.id.volume_UP, buildPattern(volume_UP));

        //Volume_DOWN BUTTON
        String volume_DOWN = "0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 0909";
        patterns.put(R.id.volume_DOWN, buildPattern(volume_DOWN));

        //Channel_UP BUTTON
        String channel_UP = "0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909";
        patterns.put(R.id.channel_UP, buildPattern(channel_UP));

        //Channel_DOWN BUTTON
        String channel_DOWN = "0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909";
        patterns.put(R.id.channel_DOWN, buildPattern(channel_DOWN));

        //MENU FULL BUTTON
        String menu = "0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 0909";
        patterns.put(R.id.menu_full, buildPattern(menu));

        //OK BUTTON
        String ok = "0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909";
        patterns.put(R.id.Ok, buildPattern(ok));

        //OK_UP BUTTON
        String ok_up = "0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 006F 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909";
        patterns.put(R.id.Ok_Up, buildPattern(ok_up));

        //OK_LEFT BUTTON
        String ok_left = "0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 0909";
        patterns.put(R.id.Ok_left, buildPattern(ok_left));

        //OK_RIGHT BUTTON
        String ok_right = "0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909";
        patterns.put(R.id.Ok_right, buildPattern(ok_right));

        String Ok_Down = "0000 006D 0000 0022 0149 00A6 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 002B 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 002B 0016 006F 0016 002B 0016 006F 0016 002B 0016 002B 0016 006F 0016 006F 0016 006F 0016 002B 0016 006F 0016 002B 0016 006F 0016 006F 0016 002B 0016 002B 0016 0909";
        // Like the other entries, this is keyed by the view id that onClick later receives, so the
        // id here must match the one whose listener was set above.
        patterns.put(R.id.OK_Down, buildPattern(Ok_Down));

        // The emitter chosen here must match the branch in onClick: ConsumerIrManager pairs with
        // transmitPattern, and the irda service pairs with sendViaReflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if(Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT) {
            // Replaces the feature-flag result, so below API 19 sending depends only on whether
            // the irda service exists. The comparison result is autoboxed into the Boolean field.
            hasIrEmitter = getActivity().getSystemService("irda") != null;
            if (hasIrEmitter) {
                // Runs only when the service is non-null, which keeps the getClass() call in
                // initIrdaService from throwing.
                initIrdaService();
            }
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
