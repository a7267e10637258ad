/*
 * Turns a fixed table of hex IR codes into comma-separated pulse strings when the view is built,
 * and sends the matching string when a remote button is clicked. onCreateView inflates a flipping
 * layout, wires the remote buttons to onClick, runs parsePattern once per code into irCodes keyed
 * by button id, and then sets up ConsumerIrManager on API 19 and later or a reflected IrDA method
 * below that. onClick picks the sender by API level: transmitPattern splits the string into a
 * frequency and an int array, while sendViaIrda passes the whole string unchanged. Every seventh
 * click on API 19 and later also logs an analytics event.
 */
package com.lanmero.remote.control;

import android.annotation.TargetApi;
import android.content.Context;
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

public class IrRemoteFragment59 extends Fragment implements View.OnClickListener {

    View rootView;
    /**
     * Set once in onCreateView. On API 19 and later it reflects the consumer IR hardware feature;
     * below that it records whether an "irda" system service exists.
     */
    Boolean hasConsumerIr;
    ConsumerIrManager consumerIr;
    /**
     * Filled only by initIrda, which runs only below API 19 when hasConsumerIr is true; otherwise
     * this field and irsendMethod stay null.
     */
    Object irdaService;
    Method irsendMethod;
    /**
     * Maps a button view id to the string parsePattern made: the converted frequency first, then
     * each count, every item followed by a comma.
     */
    SparseArray<String> irCodes;

    Button flipButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    /**
     * Clicks since the last analytics event. It is reset to zero only on the API 19 and later
     * path, after the seventh click.
     */
    int clickCount;

    FirebaseAnalytics analytics;

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Called from onCreateView on API 19 and later. transmitPattern uses this manager only
        // when hasConsumerIr is true.
        consumerIr = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrda() {
        // Looks up the service by the string name "irda" and finds its write_irsend(String) method
        // by reflection, so the service type is not needed at compile time. onCreateView calls
        // this only after a lookup of the same name returned non-null.
        irdaService = getActivity().getSystemService("irda");
        Class<?> irdaClass = irdaService.getClass();
        Class<?>[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            // If the method is missing, irsendMethod stays null and a later sendViaIrda call
            // sends nothing.
            irsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Input is space-separated hex words. The first word is dropped, the second becomes the
     * frequency, and the third and fourth are dropped. Every remaining word becomes a decimal
     * count as the device checks below decide. Fewer than four words, or any word that is not
     * valid hex, makes this throw.
     */
    protected String parsePattern(String input) {
        List<String> buffer = new ArrayList<String>(
                Arrays.asList(input.split(" ")));
        buffer.remove(0);
        int frequency = Integer.parseInt(buffer.remove(0), 16); // first
                                                                // parameter
                                                                // is the
                                                                // carrier
                                                                // frequency
        buffer.remove(0);
        buffer.remove(0);
        for (int z = 0; z < buffer.size(); z++) {
            // API 19 before 4.4.3 (not HTC) gets the raw hex counts in decimal. 4.4.3 and later, and HTC,
            // get each count multiplied by 26. On any other device the words become plain
            // decimal counts.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT &&
                    Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                buffer.set(z, Integer.toString(Integer.parseInt(buffer.get(z), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // For a count word 0010 (16), this branch writes 416, while the other two branches
                // write 16.
                buffer.set(z, Integer.toString(Integer.parseInt(buffer.get(z), 16) * 26));
            } else {
                buffer.set(z, Integer.toString(Integer.parseInt(buffer.get(z), 16)));
            }
        }
        // Example: a second word of 0075 (117) gives 117 * 0.241246, about 28.23, and 1000000 /
        // 28.23 truncates to 35428. A frequency word of 0000 gives a zero divisor; the double
        // division yields Infinity, and the int cast turns that into Integer.MAX_VALUE.
        double frequencyDivisor = frequency * 0.241246;
        frequency = (int) (1000000 / frequencyDivisor);
        // Inserted at index 0 so the converted frequency comes before all the counts.
        buffer.add(0, Integer.toString(frequency));
        // Puts a comma after every item, so the result ends in a comma. String.split in
        // transmitPattern drops the empty trailing piece.
        String temp = "";
        for (String s : buffer) {
            temp += s + ",";
        }

        return temp;

    }

    // Sends the button's IR code through ConsumerIrManager if the device has an IR emitter
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View v) {
        String temp;
        // Looks up by the clicked view's id. Buttons with no entry, such as Ok_Up, Ok_left,
        // Ok_right and OK_Down, give null, and nothing is sent.
        temp = irCodes.get(v.getId());
        if (temp != null) {
            if (hasConsumerIr) {
                String[] irDataAsString = temp.split(",");
                // have to convert to int array for transmit()
                int[] irDataAsInts = new int[irDataAsString.length - 1];
                for (int i = 0; i < irDataAsInts.length; i++) {
                    irDataAsInts[i] = Integer.parseInt(irDataAsString[i + 1]);
                    Log.d("PATTERN", irDataAsString[i + 1]);
                }
                try {
                    // The same pattern is transmitted twice in a row. An IllegalArgumentException
                    // from transmit is printed, and the click is otherwise ignored.
                    consumerIr.transmit(Integer.parseInt(irDataAsString[0]), irDataAsInts);
                    consumerIr.transmit(Integer.parseInt(irDataAsString[0]), irDataAsInts);
                    Log.d("FREQ", irDataAsString[0]);
                } catch (IllegalArgumentException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    private void sendViaIrda(View v) {
        String temp;
        temp = irCodes.get(v.getId());
        if (temp != null) {
            // Sends only when the IrDA service was found and its write_irsend method resolved. The
            // whole comma string, frequency item included, is passed as the one String argument.
            // Any reflection failure is printed and ignored.
            if (hasConsumerIr && irsendMethod != null) {
                try {

                    irsendMethod.invoke(irdaService, temp);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {

        // Counted on every click, including buttons with no code. Below API 19 the counter is
        // never reset.
        clickCount++;

        // The sender is chosen by API level alone, and each sender then checks hasConsumerIr
        // itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitPattern(v);
            // On the seventh click the counter returns to zero and one event is logged, so events
            // go out once per seven clicks. The item id is the activity's local class name plus
            // "_RC".
            if (clickCount == 7) {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                params.putString(FirebaseAnalytics.Param.ITEM_ID, (getActivity().getLocalClassName() + "_RC"));
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendViaIrda(v);
        }
    }

    /**
     * RemotePagerAdapter25 creates this fragment through this no-argument constructor.
     */
    public IrRemoteFragment59() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());

        // Reset each time the view is created, so the seven-click count restarts with a new view.
        clickCount = 0;
        flipButton = (Button)rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper)rootView.findViewById(R.id.viewflipper);

        // Both fades are the platform's built-in animations, loaded through the application
        // context.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // The flip button has its own listener, which only advances the flipper and does not go
        // through onClick.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });

        // Computed before the init calls below, which read it to decide whether IrDA is set up.
        hasConsumerIr = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager()
                .hasSystemFeature("android.hardware.consumerir") : getActivity().getSystemService("irda") != null;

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

        // Each code is parsed once here, so parsePattern's device checks run at view creation, not
        // on each click. A malformed code string would make onCreateView throw.
        irCodes = new SparseArray<String>();
        irCodes.put(R.id.powerOnOff,
                 parsePattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0011 0015 0011 0016 0010 0015 0010 003D 0010 0015 0010 0016 0010 003D 0011 0016 0010 0016 0010 0016 0010 0016 0010 0016 0010 0016 0014 032B"));
        irCodes.put(R.id.mute,
                parsePattern("0000 0075 0000 0011 0010 003C 0010 003C 0010 003C 0010 0015 0010 0015 0010 0015 0010 003C 0010 0015 0010 0015 0010 003C 0010 0015 0010 0015 0010 003C 0010 003C 0010 0015 0010 0015 0014 0329"));
        irCodes.put(R.id.buttonAV,
                parsePattern("0000 0075 0000 0011 0010 003D 0011 003D 0010 003D 0010 0016 0010 0015 0010 0016 0010 003D 0011 0016 0010 0016 0010 003D 0010 0015 0010 003D 0010 003D 0011 003D 0010 0016 0010 0016 0014 032B"));
        irCodes.put(R.id.button1,
                parsePattern("0000 0075 0000 0011 0010 003C 0010 003C 0010 003C 0010 0015 0010 0015 0010 0015 0010 003C 0010 0015 0010 0015 0010 0015 0010 0015 0010 0015 0010 0015 0010 0015 0010 0015 0010 0015 0014 032A"));
        irCodes.put(R.id.button2,
                parsePattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0010 0016 0010 003C 0010 0015 0010 0015 0010 0016 0010 0015 0014 032B"));
        irCodes.put(R.id.button3,
                parsePattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0015 0010 0015 0010 003D 0010 0015 0010 0016 0010 0015 0010 0016 0010 0015 0010 003D 0010 0015 0010 0016 0010 0016 0014 032C"));
        irCodes.put(R.id.button4,
                parsePattern("0000 0074 0000 0011 0010 003D 0010 003D 0010 003D 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0010 0015 0010 003D 0010 003D 0010 0015 0010 0015 0010 0015 0014 032C"));
        irCodes.put(R.id.button5,
                parsePattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0015 0010 0015 0010 003D 0010 0015 0010 0016 0010 0015 0010 0016 0010 0015 0010 0015 0010 003D 0010 0015 0010 0016 0014 032B"));
        irCodes.put(R.id.button6,
                parsePattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0016 0010 0016 0010 003D 0010 0015 0010 0015 0010 0016 0010 0016 0010 003D 0010 0015 0010 003D 0010 0016 0010 0016 0014 032C"));
        irCodes.put(R.id.button7,
                parsePattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 0016 0010 0016 0010 0016 0010 003D 0010 003D 0010 0016 0010 0015 0014 032B"));
        irCodes.put(R.id.button8,
                parsePattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0016 0010 0015 0010 003D 0010 0016 0010 0015 0010 0016 0010 0016 0010 003D 0010 003D 0010 003D 0010 0015 0010 0016 0014 032C"));
        irCodes.put(R.id.button9,
                parsePattern("0000 0075 0000 0011 0010 003D 0010 003C 0010 003D 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0010 0015 0010 0015 0010 0015 0010 0015 0014 032A"));
        irCodes.put(R.id.button0,
                parsePattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0016 0010 0015 0010 003D 0010 0015 0010 003D 0010 0015 0010 0015 0010 003D 0010 0016 0010 0016 0010 0016 0010 0015 0014 032C"));
        irCodes.put(R.id.index,
                parsePattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0015 0010 0015 0010 003D 0010 0016 0010 003D 0010 003D 0010 0016 0010 003D 0010 003D 0010 0015 0010 0015 0010 0016 0014 032B"));
        irCodes.put(R.id.Ch_list,
                parsePattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0015 0010 0015 0010 0015 0010 003D 0010 0016 0010 003D 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0014 032C"));
        irCodes.put(R.id.volume_UP,
                parsePattern("0000 0075 0000 0011 0010 003C 0010 003D 0010 003C 0010 0015 0010 0015 0010 0015 0010 003D 0010 0016 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0014 032B"));
        irCodes.put(R.id.volume_DOWN,
                parsePattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0010 0016 0010 0015 0010 003D 0010 0016 0010 0015 0010 003D 0010 0016 0010 003D 0010 0016 0010 003D 0010 0015 0010 0016 0014 032B"));
        irCodes.put(R.id.channel_UP,
                parsePattern("0000 0075 0000 0011 0010 003C 0010 003D 0010 003C 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 003D 0010 0015 0010 003C 0010 0015 0010 0015 0010 0015 0010 0015 0014 032B"));
        irCodes.put(R.id.channel_DOWN,
                parsePattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0015 0010 0015 0010 0015 0010 003C 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0014 032A"));
        irCodes.put(R.id.menu_full,
                parsePattern("0000 0075 0000 0011 0010 003C 0010 003C 0010 003C 0010 0015 0010 0015 0010 0015 0010 003C 0010 0015 0010 0015 0010 003C 0010 0015 0010 0015 0010 003C 0010 003C 0010 0015 0010 0015 0014 0329"));
        irCodes.put(R.id.Ok,
                parsePattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0010 0015 0010 0015 0014 032B"));

        irCodes.put(R.id.red,
                parsePattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0015 0011 0015 0011 0015 0010 003D 0010 0015 0010 003D 0010 003D 0011 003D 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0014 032A"));
        irCodes.put(R.id.green,
                parsePattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0016 0011 0015 0010 0016 0010 003D 0010 0015 0010 0016 0010 003D 0011 003D 0010 003D 0010 0016 0010 0016 0010 0015 0010 0016 0014 032B"));
        irCodes.put(R.id.blue,
                parsePattern("0000 0075 0000 0011 0010 003D 0010 003D 0011 003D 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0011 003D 0010 003D 0010 0015 0010 003C 0010 0016 0011 003D 0010 0015 0010 003D 0014 032B"));
        irCodes.put(R.id.yellow,
                parsePattern("0000 0075 0000 0011 0010 003D 0010 003D 0010 003D 0010 0015 0010 0015 0010 0015 0010 003D 0010 0015 0010 0015 0010 0015 0010 003D 0010 003D 0010 0015 0010 0015 0010 0015 0010 0015 0014 032B"));


        // Runs after irCodes is built. On API 19 and later the manager is fetched even without the
        // IR feature, but transmitPattern checks hasConsumerIr before using it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            initConsumerIr();
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT
                && hasConsumerIr)
            initIrda();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

}
