/*
 * Shows a TV remote page whose buttons send infrared codes, plus a button that steps a ViewFlipper
 * through its child views with fades. onCreateView wires every remote button to onClick and
 * converts each button's hex code string with toIrPattern into a decimal pattern keyed by view id.
 * It then picks the IR path: ConsumerIrManager on API 19 and up, or the "irda" system service
 * reached by reflection below that. onClick looks up the clicked view's pattern and hands it to
 * transmitConsumerIr or transmitIrda, and on API 19 and up every seventh click also logs a
 * Firebase Analytics event. The shared state (patterns, IR handles, hasIrEmitter) is all set in
 * onCreateView, before any click listener exists.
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
 * Acts as the click listener for all remote buttons, so one onClick serves every key and tells
 * them apart by view id.
 */
public class IrRemoteFragment26 extends Fragment implements View.OnClickListener {
    View rootView;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation,fadeOutAnimation;
    Button flipButton;
    /**
     * Clicks since the last analytics event; set to zero in onCreateView and again after each
     * logged event.
     */
    int clickCount;
    FirebaseAnalytics analytics;

    /**
     * Button ids mapped to converted IR patterns (carrier frequency first, comma-separated)
     */
    SparseArray<String> irPatterns;

    //The device's IR LED(s) controller
    ConsumerIrManager consumerIrManager;

    //the device's proprietary IR blaster service
    Object irService;
    /**
     * Set only by setupIrda; it stays null on API 19 and up, when no irda service exists, or when
     * the lookup fails, and transmitIrda checks for that.
     */
    Method writeIrsendMethod;


    /**
     * A flag indicating whether the device reports the consumer IR feature (below API 19: whether
     * it has the "irda" service).
     */
    Boolean hasIrEmitter;

    /**
     * transmits an IR pattern using the ConsumerIrManager API introduced in
     * Android 4.4 KitKat
     *
     * @param view
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitConsumerIr(View view) {
        // A view with no entry, such as the index button, yields null, and nothing is sent.
        String irPattern = irPatterns.get(view.getId());

        if (irPattern != null && hasIrEmitter) {
            // The trailing comma that toIrPattern appends leaves no empty last item, because
            // String.split drops trailing empty strings; "41451,832,1664," gives three items.
            String[] pattern = irPattern.split(",");

            // One slot fewer than the items, since item 0 is the carrier frequency; a pattern
            // holding only the frequency gives an empty array.
            int[] newArray = new int[pattern.length - 1];
            for (int i = 0; i < newArray.length; i++) {
                //strip off the first item representing the carrier frequency
                newArray[i] = Integer.parseInt(pattern[i + 1]);
                Log.d("PATTERN",pattern[i+1]);
            }

            // The same pattern is sent twice in a row at the same carrier; if the first call
            // throws, the second call and the FREQ log are skipped.
            try {
                consumerIrManager.transmit(Integer.parseInt(pattern[0]), newArray);
                consumerIrManager.transmit(Integer.parseInt(pattern[0]), newArray);
                Log.d("FREQ",pattern[0]);
            } catch (IllegalArgumentException exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * transmits an IR pattern through the proprietary "irda" service's
     * write_irsend method
     *
     * @param view
     */
    private void transmitIrda(View view) {
        String irPattern = irPatterns.get(view.getId());
        // hasIrEmitter is unboxed here; it is assigned in onCreateView before any listener is
        // attached, so it is set by the time a click arrives.
        if (irPattern != null && hasIrEmitter && writeIrsendMethod != null) {
            try {
                // Unlike the ConsumerIr path, the whole comma-separated string, frequency first
                // and trailing comma included, is passed unchanged to the service method.
                writeIrsendMethod.invoke(irService, irPattern);
            } catch (IllegalArgumentException exception) {
                exception.printStackTrace();
            } catch (IllegalAccessException exception) {
                exception.printStackTrace();
            } catch (InvocationTargetException exception) {
                // InvocationTargetException wraps whatever the service's own method threw; each of
                // the three failures is only logged, so a failed send shows nothing to the user.
                exception.printStackTrace();
            }
        }
    }

    /**
     * Turns a space-separated hex code into "frequency,duration,duration,...," form: token 0 is
     * dropped, token 1 is the carrier code, tokens 2 and 3 are dropped, and the rest become
     * durations. Example on API 21: "0000 0064 0000 0001 0020 0040" gives carrier code 100 and
     * durations 0x20 and 0x40, which become 832 and 1664 after times 26, so the result is
     * "41451,832,1664,". Fewer than four tokens make remove(0) throw IndexOutOfBoundsException,
     * and a non-hex token throws NumberFormatException.
     */
    protected String toIrPattern(String lircPattern) {
        //split the hex code values
        String[] split = lircPattern.split(" ");
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and would
        // reject remove.
        List<String> list = new ArrayList<String>(Arrays.asList(split));
        //strip off the leading 0000
        list.remove(0);

        //the carrier frequency code
        int carrierFreq = Integer.parseInt(list.remove(0), 16);
        list.remove(0);//the next two header values
        list.remove(0);

        //convert remaining values to decimal, scaled depending on the device
        for (int i = 0; i < list.size(); i++) {
            // API 19 before 4.4.3 on non-HTC devices gets plain decimal counts; 0x20 becomes 32.
            if ((Build.VERSION.SDK_INT==Build.VERSION_CODES.KITKAT) && (Build.VERSION.RELEASE.compareTo("4.4.3") < 0) && !Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                // RELEASE is compared as a string, so "4.4.2" and "4.4" sort before "4.4.3" while
                // "4.4.4" does not.
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
            }else {
                // Later API 19 releases and up, or any HTC device, get each count times 26, so 0x20
                // becomes 832. On other devices below 19 the values are plain decimal counts.
                if((Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT)||  Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                    // The largest four-digit token, 0xFFFF, gives 65535 × 26 = 1703910, well
                    // inside int range.
                    int x = Integer.parseInt(list.get(i), 16) * 26;
                    list.set(i, Integer.toString(x));
                }else {
                    list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
                }
            }
        }

        //convert the frequency code into the carrier frequency in Hz
        list.add(0, Integer.toString((int) (1000000 / (carrierFreq * 0.241246))));

        // The frequency put first is 1000000 / (code × 0.241246), truncated: code 100 gives 41451
        // Hz, and a code of 0 divides by 0.0, giving Infinity, which the int cast turns into
        // Integer.MAX_VALUE. Every element then gets a comma after it, so the result always ends
        // in a comma.
        Iterator<String> it = list.iterator();
        String pattern = "";
        //tostring list with , instead of []
        while (it.hasNext()) {
            pattern += it.next() + ",";

        }
        return pattern;
    }

    /**
     * initialize ConsumerIrManager
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void setupConsumerIr() {
        // onCreateView calls this on API 19 and up whatever hasIrEmitter says; transmitConsumerIr
        // only uses the manager when hasIrEmitter is true.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * initialize the proprietary IR blaster
     */
    public void setupIrda() {
        // onCreateView calls this only below API 19 and only when this same lookup has already
        // returned non-null, so getClass below has an object to work on.
        irService = getActivity().getSystemService("irda");

        Class irClass = irService.getClass();
        Class[] param = {String.class};
        try {
            // Looked up by name with a single String parameter; getMethod finds only public
            // methods, inherited ones included.
            writeIrsendMethod = irClass.getMethod("write_irsend", param);
        } catch (NoSuchMethodException exception) {
            // On failure writeIrsendMethod stays null, and a later transmitIrda call sends
            // nothing.
            exception.printStackTrace();
        }
    }

    /**
     * delegate application logic to transmit IR patterns
      * @param view the button clicked by the user
     */
    @Override
    public void onClick(View view) {
        // Counted before the API check, so clicks on buttons without a pattern count too.
        clickCount++;
        //Track Button Clicks
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(view);

            // On API 19 and up every seventh click logs one join_group event and restarts the
            // count; the item id is the host activity's class name without its package, plus
            // "_RC".
            if(clickCount==7) {
                // Send local class name with group id
                clickCount=0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                bundle.putString("item_id", getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", bundle);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below API 19 no analytics event is sent.
            transmitIrda(view);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.view_flipper,container,false);
        analytics=FirebaseAnalytics.getInstance(getContext());
        clickCount=0;
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);


        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // showNext moves to the flipper's next child, going back to the first after the last, with
        // the fade animations set above.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewFlipper.showNext();

            }
        });

        // Set before any click listener is attached and before the setup choice below. On API 19
        // and up it reflects the consumer IR system feature; below that it is true when an "irda"
        // system service exists.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;


        // Every button below shares this fragment as its listener; R.id.index gets no entry in
        // irPatterns, so clicking it sends nothing but still counts toward analytics.
        Button btn_mute = (Button) rootView.findViewById(R.id.mute);
        btn_mute.setOnClickListener(this);
        Button btn_power = (Button) rootView.findViewById(R.id.powerOnOff);
        btn_power.setOnClickListener(this);
        Button btn_AV = (Button) rootView.findViewById(R.id.buttonAV);
        btn_AV.setOnClickListener(this);
        Button btn_0 = (Button) rootView.findViewById(R.id.button0);
        btn_0.setOnClickListener(this);
        Button btn_1 = (Button) rootView.findViewById(R.id.button1);
        btn_1.setOnClickListener(this);
        Button btn_2 = (Button) rootView.findViewById(R.id.button2);
        btn_2.setOnClickListener(this);
        Button btn_3 = (Button) rootView.findViewById(R.id.button3);
        btn_3.setOnClickListener(this);
        Button btn_4 = (Button) rootView.findViewById(R.id.button4);
        btn_4.setOnClickListener(this);
        Button btn_5 = (Button) rootView.findViewById(R.id.button5);
        btn_5.setOnClickListener(this);
        Button btn_6 = (Button) rootView.findViewById(R.id.button6);
        btn_6.setOnClickListener(this);
        Button btn_7 = (Button) rootView.findViewById(R.id.button7);
        btn_7.setOnClickListener(this);
        Button btn_8 = (Button) rootView.findViewById(R.id.button8);
        btn_8.setOnClickListener(this);
        Button btn_9 = (Button) rootView.findViewById(R.id.button9);
        btn_9.setOnClickListener(this);
        Button btn_index = (Button) rootView.findViewById(R.id.index);
        btn_index.setOnClickListener(this);
        Button btn_Ch_List = (Button) rootView.findViewById(R.id.Ch_list);
        btn_Ch_List.setOnClickListener(this);
        Button btn_OK_Up = (Button) rootView.findViewById(R.id.Ok_Up);
        btn_OK_Up.setOnClickListener(this);
        Button btn_Volume_UP = (Button) rootView.findViewById(R.id.volume_UP);
        btn_Volume_UP.setOnClickListener(this);
        Button btn_Channel_UP = (Button) rootView.findViewById(R.id.channel_UP);
        btn_Channel_UP.setOnClickListener(this);
        Button btn_OK_left = (Button) rootView.findViewById(R.id.Ok_left);
        btn_OK_left.setOnClickListener(this);
        Button btn_OK = (Button) rootView.findViewById(R.id.Ok);
        btn_OK.setOnClickListener(this);
        Button btn_OK_right = (Button) rootView.findViewById(R.id.Ok_right);
        btn_OK_right.setOnClickListener(this);
        Button btn_Volume_down = (Button) rootView.findViewById(R.id.volume_DOWN);
        btn_Volume_down.setOnClickListener(this);
        Button btn_Channel_down = (Button) rootView.findViewById(R.id.channel_DOWN);
        btn_Channel_down.setOnClickListener(this);
        Button btn_OK_Down = (Button) rootView.findViewById(R.id.OK_Down);
        btn_OK_Down.setOnClickListener(this);
        Button btn_FullMenu = (Button) rootView.findViewById(R.id.menu_full);
        btn_FullMenu.setOnClickListener(this);
        Button btn_red = (Button) rootView.findViewById(R.id.red);
        btn_red.setOnClickListener(this);
        Button btn_green = (Button) rootView.findViewById(R.id.green);
        btn_green.setOnClickListener(this);
        Button btn_blue = (Button) rootView.findViewById(R.id.blue);
        btn_blue.setOnClickListener(this);
        Button btn_yellow = (Button) rootView.findViewById(R.id.yellow);
        btn_yellow.setOnClickListener(this);
        // Patterns are converted once here, using the running device's API level, release string
        // and maker, then looked up by view id on each click; all puts finish before onCreateView
        // returns, so the map is full before any click.
        irPatterns = new SparseArray<String>();
        irPatterns.put(R.id.powerOnOff, toIrPattern(
                "0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 0CC5"));
        irPatterns.put(R.id.mute, toIrPattern(
                "0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0040 0020 0CA4"));
        irPatterns.put(R.id.buttonAV, toIrPattern(
                "0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0CC5"));
        irPatterns.put(R.id.button1, toIrPattern(
                "0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA4"));
        irPatterns.put(R.id.button2, toIrPattern(
                "0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0040 0CC5"));
        irPatterns.put(R.id.button3, toIrPattern(
                "0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA4"));
        irPatterns.put(R.id.button4, toIrPattern(
                "0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0040 0020 0020 0CC5"));
        irPatterns.put(R.id.button5, toIrPattern(
                "0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0040 0040 0020 0CA4"));
        irPatterns.put(R.id.button6, toIrPattern(
                "0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0CC5"));
        irPatterns.put(R.id.button7, toIrPattern(
                "0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA4"));
        irPatterns.put(R.id.button8, toIrPattern(
                "0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0020 0020 0CC5"));
        irPatterns.put(R.id.button9, toIrPattern(
                "0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0040 0020 0CA4"));
        irPatterns.put(R.id.button0, toIrPattern(
                "0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0CC5"));
        irPatterns.put(R.id.Ch_list, toIrPattern(
                "0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0040 0CC5"));
        irPatterns.put(R.id.volume_UP, toIrPattern(
                "0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0020 0020 0CC5"));
        irPatterns.put(R.id.volume_DOWN, toIrPattern(
                "0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0040 0020 0CA4"));
        irPatterns.put(R.id.channel_UP, toIrPattern(
                "0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC5"));
        irPatterns.put(R.id.channel_DOWN, toIrPattern(
                "0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0CA4"));
        irPatterns.put(R.id.menu_full, toIrPattern(
                "0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0CC5"));
        irPatterns.put(R.id.Ok, toIrPattern(
                "0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0CA4"));
        irPatterns.put(R.id.Ok_left, toIrPattern(
                "0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0040 0020 0CA4"));
        irPatterns.put(R.id.Ok_right, toIrPattern(
                "0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0040 0CC5"));
        irPatterns.put(R.id.Ok_Up, toIrPattern(
                "0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0020 0020 0CC5"));
        irPatterns.put(R.id.OK_Down, toIrPattern(
                "0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 0020 0020 0CA4"));
        irPatterns.put(R.id.red, toIrPattern(
                "0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0CA4"));
        irPatterns.put(R.id.green, toIrPattern(
                "0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0040 0CC5"));
        irPatterns.put(R.id.blue, toIrPattern(
                "0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0CC5"));
        irPatterns.put(R.id.yellow, toIrPattern(
                "0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0040 0040 0CC5"));

        // Below API 19 with no irda service neither setup runs, and hasIrEmitter being false keeps
        // transmitIrda from sending.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) setupConsumerIr();
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) setupIrda();

        return rootView;
    }



    @Override
    public void onResume() {
        super.onResume();
    }
}
