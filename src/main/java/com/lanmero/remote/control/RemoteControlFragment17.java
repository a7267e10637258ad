/*
 * Shows a remote-control screen whose pages sit in a flipper, and sends a stored infrared pattern
 * when one of its buttons is pressed. onCreateView inflates the layout and decides whether
 * infrared is available. It registers this fragment as the click listener for each remote button,
 * converts each button's space separated hex pattern with toPatternString into a comma delimited
 * string keyed by view id, and then prepares one of two senders. On API 19 and above, onClick
 * hands the pressed view to transmitPattern, which parses that string and passes it to
 * ConsumerIrManager. Below API 19 it goes to sendViaIrda, which invokes a write_irsend method
 * found by reflection on the "irda" system service.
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
 * Acts as the one click listener shared by all remote buttons; the flip button has its own
 * listener, so page changes never reach onClick or count as clicks.
 */
public class RemoteControlFragment17 extends Fragment implements View.OnClickListener
{

    /**
     * Boxed, and unboxed by both senders, which send nothing while it is false; it is assigned in
     * onCreateView before the view is returned.
     */
    Boolean hasIrSupport;
    /**
     * Filled by initIrManager, which onCreateView runs only on API 19 and above; transmitPattern
     * is the only reader.
     */
    ConsumerIrManager irManager;
    /**
     * Receiver for the reflective write_irsend call; set only below API 19 and only when
     * hasIrSupport is true.
     */
    Object irdaService;
    /**
     * Stays null unless the irda service class exposes a public write_irsend taking one String;
     * sendViaIrda checks it for null before invoking.
     */
    Method writeIrsendMethod;
    /**
     * Maps a button's view id to the comma delimited string from toPatternString; an id with no
     * entry gives null from get, and both senders then do nothing.
     */
    SparseArray<String> buttonPatterns;
    /**
     * Created in onCreateView and used only for the event logged on every seventh click.
     */
    FirebaseAnalytics analytics;
    Button flipButton;
    ViewFlipper viewFlipper;
    /**
     * Counts remote button clicks; reset in onCreateView and, on the API 19 path, each time it
     * reaches 7.
     */
    int clickCount;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    View rootView;

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View view)
    {
        // The stored string has the frequency as its first comma field and the durations after it,
        // as toPatternString writes them.
        String pattern = buttonPatterns.get(view.getId());

        // Unboxing hasIrSupport relies on onCreateView having assigned it.
        if (pattern != null && hasIrSupport)
        {

            // String.split drops trailing empty strings, so the trailing comma written by
            // toPatternString adds no element; "41451,546,546," splits into three fields.
            String[] numbers = pattern.split(",");
            // One slot fewer than the fields, because element 0 is the frequency; a string holding
            // only a frequency gives an empty array, and transmit is still called with it.
            int[] frequencyPattern = new int[numbers.length - 1];

            for (int i = 0; i < frequencyPattern.length; i++)
            {
                // The index is shifted by one to skip the frequency; a non-numeric field would
                // throw NumberFormatException, which nothing here catches.
                frequencyPattern[i] = Integer.parseInt(numbers[i + 1]);
                Log.d("PATTERN", numbers[i + 1]);

            }
            try
            {
                // Sends the durations at the parsed frequency; an IllegalArgumentException from
                // this call is printed and the press is dropped.
                irManager.transmit(Integer.parseInt(numbers[0]), frequencyPattern);
                Log.d("FREQ", numbers[0]);
            }
            catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            }
        }
    }

    private void sendViaIrda(View view)
    {
        // Below API 19 the same comma delimited string that transmitPattern parses is passed
        // unchanged as the single String argument.
        String df = buttonPatterns.get(view.getId());

        // writeIrsendMethod is null when the reflective lookup failed or initIrdaService never
        // ran, so this check turns the press into a no-op.
        if (df != null && hasIrSupport && writeIrsendMethod != null)
        {
            try
            {
                // Invokes write_irsend on the irda service object; an exception thrown inside that
                // method arrives wrapped in InvocationTargetException, and every failure listed
                // below is printed and ignored.
                writeIrsendMethod.invoke(irdaService, df);
            }
            catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            }
            catch (IllegalAccessException e)
            {
                e.printStackTrace();
            }
            catch (InvocationTargetException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Converts a raw space separated hex infrared pattern to a comma
     * delimited pattern of the format "[Frequency],[On time 1],[Off time 1],...,".
     *
     * @param rawPattern space separated hex pattern
     * @return A pattern converted to an alternating sequence of durations.
     */
    protected String toPatternString(String rawPattern)
    {
        // Filled by concatenation at the end; every field, the last included, is followed by a
        // comma.
        String str = "";

        // Copied into an ArrayList because the list from Arrays.asList has a fixed size and would
        // throw on the remove and add calls below.
        List<String> patternArray = new ArrayList<String>(Arrays.asList(rawPattern.split(" ")));

        // Discards the first field unread; input with fewer than four fields throws
        // IndexOutOfBoundsException from these removes, and a non-hex field throws
        // NumberFormatException later.
        patternArray.remove(0);

        // Get the frequency out first
        int frequency = Integer.parseInt(patternArray.remove(0), 16);
        // For a field "0064": 100 * 0.241246 = 24.1246, and 1000000 / 24.1246 is about 41451.46,
        // which the cast truncates to 41451. A field "0000" divides by 0.0, giving Infinity, which
        // the cast turns into Integer.MAX_VALUE.
        frequency = (int) (1000000 / (frequency * 0.241246));

        // Drop the next two header fields
        patternArray.remove(0);
        // After four removes the list holds only duration fields, so the loop indexes them from 0.
        patternArray.remove(0);

        // Each field is replaced in place by its decimal string; the branch tests depend only on
        // the device, so every field of one pattern takes the same branch.
        for (int i = 0; i < patternArray.size(); i++)
        {
            // On API 19 before release 4.4.3, except on HTC, each hex field is written as its decimal count, with no scaling.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && isEarlyKitKat() && !Build.MANUFACTURER.equalsIgnoreCase("HTC"))
            {
                // For example "0015" becomes "21".
                int dec = Integer.parseInt(patternArray.get(i), 16);
                patternArray.set(i, Integer.toString(dec));
            }
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC"))
            {
                // Reached on API 19 and later outside the early case, and on HTC devices at any
                // API level; "0015" gives 21 * 26 = 546.
                int dec = Integer.parseInt(patternArray.get(i), 16);
                patternArray.set(i, Integer.toString(dec * 26));
            }
            else
            {
                // Reached only below API 19 on devices other than HTC, which keep the unscaled
                // count just as the first branch does.
                int dec = Integer.parseInt(patternArray.get(i), 16);
                patternArray.set(i, Integer.toString(dec));
            }
        }

        // Add the frequency in as an int to the beginning of the pattern
        patternArray.add(0, Integer.toString(frequency));

        // Turn the pattern into a comma delimited string
        for (String s : patternArray)
            str += s + ",";

        // For "0000 0064 0000 0000 0015 0015" on a device taking the scaling branch, the result is
        // "41451,546,546,", which transmitPattern splits back into a frequency and two durations.
        return str;
    }

    /**
     * Reads the third dot separated part of the release string as a patch number and reports
     * whether it is below 3: "4.4.2" gives true and "4.4.4" gives false, while "4.4" or a
     * non-numeric third part counts as 0 and gives true. Only toPatternString calls it, and only
     * after checking for API 19.
     */
    private static boolean isEarlyKitKat()
    {
        // The dot is escaped because split takes a regular expression, where an unescaped dot
        // matches any character.
        String[] parts = Build.VERSION.RELEASE.split("\\.");
        int patch = 0;
        if (parts.length > 2)
        {
            try
            {
                patch = Integer.parseInt(parts[2]);
            }
            catch (NumberFormatException e)
            {
                patch = 0;
            }
        }
        return patch < 3;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initIrManager()
    {
        // onCreateView calls this only on API 19 and above, and transmitPattern later uses the
        // manager stored here.
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrdaService()
    {
        // Runs only below API 19 when hasIrSupport is true, which there means an earlier lookup of
        // "irda" returned non-null, so getClass on the next line has an object to work on.
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();

        // A single String parameter, matching the one argument sendViaIrda passes.
        Class[] params = new Class[1];
        params[0] = String.class;

        // getMethod finds only public methods, inherited ones included.
        try
        {
            // If the method is not found, writeIrsendMethod stays null, and sendViaIrda then sends
            // nothing.
            writeIrsendMethod = irdaClass.getMethod("write_irsend", params);
        }
        catch (NoSuchMethodException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Serves every remote button; the view id selects the pattern inside whichever sender runs.
     */
    @Override
    public void onClick(View view)
    {
        // Incremented on both paths, but only the API 19 branch ever resets it.
        clickCount++;
        // The two conditions are exact complements, so each click goes to one sender only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            transmitPattern(view);
            // Fires on the 7th, 14th and later clicks since the count last started at 0; the event
            // is logged after transmitPattern whether or not anything was actually sent.
            if (clickCount == 7)
            {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                // The item id joins the hosting activity's local class name with "_RC_2".
                params.putString("item_id", getActivity().getLocalClassName() + "_RC_2");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
        {
            sendViaIrda(view);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the view is returned to the fragment's container rather
        // than added here.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);


        analytics = FirebaseAnalytics.getInstance(getContext());
        // Each newly created view starts the seventh-click count over.
        clickCount = 0;

        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        // fade in the next page
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        // fade out the current page
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        // set animation to ViewFlipper
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);


        // showNext moves the flipper to its next page using the fade in and fade out animations
        // set just above.
        flipButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                viewFlipper.showNext();
            }
        });
        // Decided once per created view: on API 19 and above from the consumer IR system feature,
        // below it from whether the "irda" service exists. The init step at the end depends on
        // this value, so it must be set first.
        hasIrSupport = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;


        // listener for button presses
        Button mute_btn = (Button) rootView.findViewById(R.id.mute);
        // The remaining buttons all share this fragment as listener, and onClick tells them apart
        // only through their view ids.
        mute_btn.setOnClickListener(this);

        Button power_btn = (Button) rootView.findViewById(R.id.powerOnOff);
        power_btn.setOnClickListener(this);

        Button AV_btn = (Button) rootView.findViewById(R.id.buttonAV);
        AV_btn.setOnClickListener(this);

        Button btn0 = (Button) rootView.findViewById(R.id.button0);
        btn0.setOnClickListener(this);

        Button btn1 = (Button) rootView.findViewById(R.id.button1);
        btn1.setOnClickListener(this);

        Button btn2 = (Button) rootView.findViewById(R.id.button2);
        btn2.setOnClickListener(this);

        Button btn3 = (Button) rootView.findViewById(R.id.button3);
        btn3.setOnClickListener(this);

        Button btn4 = (Button) rootView.findViewById(R.id.button4);
        btn4.setOnClickListener(this);

        Button btn5 = (Button) rootView.findViewById(R.id.button5);
        btn5.setOnClickListener(this);

        Button btn6 = (Button) rootView.findViewById(R.id.button6);
        btn6.setOnClickListener(this);

        Button btn7 = (Button) rootView.findViewById(R.id.button7);
        btn7.setOnClickListener(this);

        Button btn8 = (Button) rootView.findViewById(R.id.button8);
        btn8.setOnClickListener(this);

        Button btn9 = (Button) rootView.findViewById(R.id.button9);
        btn9.setOnClickListener(this);

        Button index_btn = (Button) rootView.findViewById(R.id.index);
        index_btn.setOnClickListener(this);

        Button ch_list_btn = (Button) rootView.findViewById(R.id.Ch_list);
        ch_list_btn.setOnClickListener(this);

        Button ok_up_btn = (Button) rootView.findViewById(R.id.Ok_Up);
        ok_up_btn.setOnClickListener(this);

        Button vol_up_btn = (Button) rootView.findViewById(R.id.volume_UP);
        vol_up_btn.setOnClickListener(this);

        Button ch_up_btn = (Button) rootView.findViewById(R.id.channel_UP);
        ch_up_btn.setOnClickListener(this);

        Button ok_left_btn = (Button) rootView.findViewById(R.id.Ok_left);
        ok_left_btn.setOnClickListener(this);

        Button ok_btn = (Button) rootView.findViewById(R.id.Ok);
        ok_btn.setOnClickListener(this);

        Button ok_right_btn = (Button) rootView.findViewById(R.id.Ok_right);
        ok_right_btn.setOnClickListener(this);

        Button vol_down_btn = (Button) rootView.findViewById(R.id.volume_DOWN);
        vol_down_btn.setOnClickListener(this);

        Button ch_down_btn = (Button) rootView.findViewById(R.id.channel_DOWN);
        ch_down_btn.setOnClickListener(this);

        Button ok_down_btn = (Button) rootView.findViewById(R.id.OK_Down);
        ok_down_btn.setOnClickListener(this);

        Button menu_full_btn = (Button) rootView.findViewById(R.id.menu_full);
        menu_full_btn.setOnClickListener(this);

        Button red_btn = (Button) rootView.findViewById(R.id.red);
        red_btn.setOnClickListener(this);

        Button green_btn = (Button) rootView.findViewById(R.id.green);
        green_btn.setOnClickListener(this);

        Button blue_btn = (Button) rootView.findViewById(R.id.blue);
        blue_btn.setOnClickListener(this);

        Button yellow_btn = (Button) rootView.findViewById(R.id.yellow);
        yellow_btn.setOnClickListener(this);

        // Filled after the listeners are set but before the view is returned. Each button
        // registered with this fragment above has an entry, so get returns a string for all of
        // them.
        buttonPatterns = new SparseArray<String>();
        // Each string is converted once here, so the device checks inside toPatternString apply
        // for the life of this view; a malformed string would throw during view creation rather
        // than on a click.
        buttonPatterns.put(R.id.powerOnOff, toPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.mute, toPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0625 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.buttonAV, toPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.button1, toPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.button2, toPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.button3, toPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.button4, toPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.button5, toPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.button6, toPatternString("0000 006D 0022 0002 0155 00AC 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.button7, toPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.button8, toPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.button9, toPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.button0, toPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.index, toPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.Ch_list, toPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.volume_UP, toPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0626 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.volume_DOWN, toPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0626 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.channel_UP, toPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0626 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.channel_DOWN, toPatternString("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0626 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.menu_full, toPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.Ok, toPatternString("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.Ok_left, toPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.Ok_right, toPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.Ok_Up, toPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.OK_Down, toPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.red, toPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0626 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.green, toPatternString("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0626 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.blue, toPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0625 0155 0055 0015 0E49"));
        buttonPatterns.put(R.id.yellow, toPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0625 0155 0055 0015 0E49"));

        // API 19 and above use ConsumerIrManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            // Chosen by API level alone, without checking hasIrSupport; transmitPattern still
            // checks that flag before each send.
            initIrManager();
        }
        // older devices use the "irda" system service via reflection
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrSupport)
        {
            // Requiring hasIrSupport keeps initIrdaService from calling getClass on a missing
            // service.
            initIrdaService();
        }

        // By this point the pattern map and the sender for this API level are both ready.
        return rootView;
    }

    @Override
    public void onResume()
    {
        // Adds nothing beyond the base Fragment behaviour.
        super.onResume();
    }
}
