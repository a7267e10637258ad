/*
 * Shows a paged remote-control layout whose buttons send infrared codes, and logs an analytics
 * event after every seventh button press on KitKat and later. onCreateView wires the buttons to
 * onClick and converts each button's built-in Pronto hex string with convertPattern into a
 * "frequency,duration,..." string keyed by view id. It then prepares one sender: ConsumerIrManager
 * on KitKat and up, or a reflected "write_irsend" method on the "irda" service below KitKat. On a
 * click, onClick picks the path by SDK level. transmitPattern splits the stored string into a
 * frequency and an int array, while sendViaIrda passes the string on unchanged. Both paths do
 * nothing when the button has no stored string or hasConsumerIr is false, and onCreateView must
 * run first because it sets patterns, hasConsumerIr and the sender fields.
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

import static android.os.Build.VERSION.SDK_INT;
import static android.os.Build.VERSION_CODES.KITKAT;

/**
 * Fragment for Remote controller control system
 */
public class RemoteControlFragment33 extends Fragment implements View.OnClickListener {

    /**
     * Inflated view_flipper layout; every button lookup in onCreateView goes through it.
     */
    View rootView;
    Button flipButton;
    ViewFlipper viewFlipper;
    /**
     * Loaded from the platform's fade_in and fade_out animations and attached to viewFlipper, so
     * each showNext cross-fades between pages.
     */
    Animation fadeInAnimation, fadeOutAnimation;
    /**
     * Created in onCreateView and used only in the KitKat-and-up branch of onClick.
     */
    FirebaseAnalytics analytics;
    // view id -> converted IR pattern ("frequency,duration,duration,...")
    SparseArray<String> patterns;
    //IrManager variables
    Boolean hasConsumerIr;
    /**
     * Clicks since the last analytics event. It is set to 0 in onCreateView and after each logged
     * event, but only the KitKat-and-up branch of onClick resets it.
     */
    int count;

    /**
     * Sends the stored pattern for the clicked view through ConsumerIrManager. onClick calls it
     * only on KitKat and up, where initConsumerIr has already set consumerIrManager during
     * onCreateView. Element 0 of the split string is the carrier frequency and elements 1..n
     * become the duration array, so the array is one shorter than the split. Because
     * convertPattern ends its string with a comma and String.split drops trailing empty strings,
     * "38028,572,546," splits into three items, giving frequency 38028 and pattern {572, 546}.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View v) {

        String data = patterns.get(v.getId());
        // A view with no entry, such as the Ok button, which has a listener but no pattern, yields
        // null here and nothing is sent. hasConsumerIr is a Boolean that unboxes here, and
        // onCreateView sets it before any listener is registered.
        if (data != null && hasConsumerIr) {
            String[] patternStrings = data.split(",");
            int[] pattern = new int[patternStrings.length - 1];

            for (int i = 0; i < pattern.length; i++) {
                // The index is offset by one to skip the frequency in index 0. A non-numeric item
                // throws NumberFormatException here, outside the try below.
                pattern[i] = Integer.parseInt(patternStrings[i + 1]);
                Log.d("PATTERN",patternStrings[i+1]);
            }

            // NumberFormatException from parsing the frequency is also an
            // IllegalArgumentException, so it is caught along with any rejection from transmit. In
            // either case the error is only printed and the click does nothing further.
            try {
                consumerIrManager.transmit(Integer.parseInt(patternStrings[0]), pattern);
                Log.d("FREQ",patternStrings[0]);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        }
    }

    // Converts a Pronto hex code into a comma-separated "frequency,durations..." string
    protected String convertPattern(String pattern) {
        // Words must be separated by exactly one space, because a double space would yield an
        // empty item and parseInt would throw on it.
        String[] rawNumbers = pattern.split(" ");
        // The words are copied into an ArrayList because the list returned by Arrays.asList is
        // fixed-size, and the remove calls below would fail on it.
        List<String> outPattern = new ArrayList<>(Arrays.asList(rawNumbers));

        // Header handling drops the first word, reads the second as the hexadecimal frequency
        // word, and drops the third and fourth, so only the burst words remain. Each remove(0)
        // shifts the rest left, which is why the same index is used four times.
        outPattern.remove(0);
        int freq = Integer.parseInt(outPattern.remove(0), 16);
        outPattern.remove(0);
        outPattern.remove(0);

        // Worked example: the input "0000 006D 0002 0000 0016 0015" on a device running release
        // 4.4.4 leaves outPattern as [0016, 0015] after the header, and the middle branch turns
        // these into 22*26 = 572 and 21*26 = 546.
        for (int i = 0; i < outPattern.size(); i++) {
            // The durations are scaled per platform. On KitKat before 4.4.3 (not HTC) they become
            // plain decimal carrier-cycle counts. On later KitKat releases, KitKat watch and up, or
            // on HTC devices, each count is multiplied by 26 to give microseconds, so 0x10 = 16
            // becomes 416. On any other device below KitKat they become plain decimal counts.
            if ((SDK_INT == KITKAT) && (Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                // The release check compares strings lexicographically. "4.4.2" sorts before
                // "4.4.3" because '2' < '3', and "4.4" also sorts before it as a prefix, so both
                // take this branch.
                outPattern.set(i, Integer.toString(Integer.parseInt(outPattern.get(i), 16)));
            } else if ((SDK_INT >= KITKAT) || (Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                // An HTC device lands here at any SDK level, because the first branch excludes HTC
                // and this one accepts it.
                outPattern.set(i, Integer.toString(Integer.parseInt(outPattern.get(i), 16) * 26));
            } else {
                outPattern.set(i, Integer.toString(Integer.parseInt(outPattern.get(i), 16)));
            }
        }

        // The frequency goes in front of the durations as 1000000 / (freq * 0.241246), truncated
        // by the int cast. For 0x6D = 109, 109 * 0.241246 ≈ 26.2958, and 1000000 / 26.2958 ≈
        // 38028.9, which is stored as "38028". A frequency word of 0 divides by 0.0, giving
        // Infinity, and the cast turns that into Integer.MAX_VALUE.
        outPattern.add(0, Integer.toString((int) (1000000 / (freq * 0.241246))));

        // Every item, the last included, is followed by a comma, so the example gives
        // "38028,572,546,". transmitPattern relies on split discarding that trailing empty item,
        // while sendViaIrda passes the string with the comma intact.
        String actual = "";
        for (String temp : outPattern) {
            actual += temp + ",";
        }
        return actual;
    }

    //IrManager
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // onCreateView calls this on KitKat and up, and transmitPattern uses the manager it stores
        // without a null check.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Set only by initIrda; this is the object that irsendMethod is invoked on.
     */
    Object irdaService;
    /**
     * Stays null when the reflective lookup fails or when initIrda never runs, and sendViaIrda
     * checks for null before using it.
     */
    Method irsendMethod;
    /**
     * Set by initConsumerIr; it stays null when onCreateView skips that call below KitKat.
     */
    ConsumerIrManager consumerIrManager;


    // Legacy IRDA system service, accessed through reflection

    public void initIrda() {
        // onCreateView calls this only below KitKat when hasConsumerIr is true, which on that path
        // means this same lookup returned a non-null service, so getClass below has an object to
        // work on.
        irdaService = getActivity().getSystemService("irda");
        Class<?> irdaServiceClass = irdaService.getClass();
        // The lookup wants a method named write_irsend that takes a single String, and getMethod
        // searches only public methods, including inherited ones.
        Class<?>[] paramTypeString = new Class<?>[1];
        paramTypeString[0] = String.class;

        try {
            irsendMethod = irdaServiceClass.getMethod("write_irsend", paramTypeString);
        } catch (NoSuchMethodException e) {
            // A missing method is only printed, which leaves irsendMethod null so later clicks
            // send nothing.
            e.printStackTrace();
        }
    }

    /**
     * onClick calls this only when SDK_INT is below KitKat. Unlike transmitPattern, it parses
     * nothing, so the stored string reaches the service exactly as convertPattern built it.
     */
    private void sendViaIrda(View v) {
        String data = patterns.get(v.getId());
        // This sends the whole converted string, frequency first, as one argument to the reflected
        // method. The same flag that transmitPattern checks also guards this path.
        if (data != null && hasConsumerIr && irsendMethod != null) {
            try {
                // irsendMethod is null if the lookup in initIrda failed, and the guard above then
                // skips this call. initIrda runs only below KitKat when the "irda" service exists.
                irsendMethod.invoke(irdaService, data);
            } catch (IllegalArgumentException e) {
                // Each failure of the reflective call is printed and otherwise ignored: a wrong
                // argument, an inaccessible method, or an exception thrown inside the service,
                // which arrives wrapped in InvocationTargetException.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The counter is raised before the SDK check, so every click increases it on both paths.
        count++;

        if (SDK_INT >= KITKAT) {
            transmitPattern(v);
            // Example on KitKat and up: clicks 1 to 6 only transmit, and click 7 transmits, resets
            // count to 0 and logs one JOIN_GROUP event. The transmit runs first, and its failures
            // are caught inside transmitPattern, so a failed send does not stop the event.
            if(count == 7) {
                count = 0;
                Bundle remTbtn = new Bundle();
                remTbtn.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the activity's class name relative to the application package,
                // followed by "_RC".
                remTbtn.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, remTbtn);
            }
        } else if (SDK_INT < KITKAT) {
            // On this path count is never reset and no event is logged.
            sendViaIrda(v);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        // analytics and count are set here, before the listeners are registered, so both are ready
        // by the first click.
        analytics = FirebaseAnalytics.getInstance(getContext());
        count = 0;
        // ViewFlipper setup
        flipButton = rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = rootView.findViewById(R.id.viewflipper);

        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // The flip button only changes pages. It is not routed to this fragment's onClick, so it
        // sends no IR and is not counted.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });

        //IrManager
        hasConsumerIr = SDK_INT >= KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;

        //listen to clicks of views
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


        // Keys are view ids so that onClick can look up an entry by v.getId(). Every entry is
        // converted once here at view creation, so the SDK and manufacturer checks in
        // convertPattern apply to the current device. The Ok button is registered above but has no
        // entry.
        patterns = new SparseArray<>();

        patterns.put(R.id.powerOnOff, convertPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0622 0157 0055 0016 0622"));
        patterns.put(R.id.mute, convertPattern("0000 006E 0022 0002 0155 00AA 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 061A 0154 0055 0016 061A"));
        patterns.put(R.id.buttonAV, convertPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0622 0157 0055 0015 0622"));
        patterns.put(R.id.button1, convertPattern("0000 006E 0022 0002 0155 00AA 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 061A 0154 0055 0016 061A"));
        patterns.put(R.id.button2, convertPattern("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 061F 0154 0055 0016 061F"));
        patterns.put(R.id.button3, convertPattern("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 061F 0155 0055 0016 061F"));
        patterns.put(R.id.button4, convertPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0016 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0620 0156 0055 0015 0620"));
        patterns.put(R.id.button5, convertPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 0621 0156 0055 0016 0621"));
        patterns.put(R.id.button6, convertPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0623 0155 0055 0016 0623"));
        patterns.put(R.id.button7, convertPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0015 0621"));
        patterns.put(R.id.button8, convertPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0623 0155 0055 0016 0623"));
        patterns.put(R.id.button9, convertPattern("0000 006E 0022 0002 0155 00AA 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0015 061B 0155 0055 0015 061B"));
        patterns.put(R.id.button0, convertPattern("0000 006E 0022 0002 0155 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0620 0156 0055 0015 0620"));
        patterns.put(R.id.index, convertPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0621 0156 0055 0016 0E44"));
        patterns.put(R.id.Ch_list, convertPattern("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0621 0155 0055 0016 0E3E"));
        patterns.put(R.id.volume_UP, convertPattern("0000 006E 0022 0002 0155 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 061D 0154 0055 0016 061D"));
        patterns.put(R.id.volume_DOWN, convertPattern("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 061E 0155 0055 0016 061E"));
        patterns.put(R.id.channel_UP, convertPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0016 0621"));
        patterns.put(R.id.channel_DOWN, convertPattern("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0620 0156 0055 0015 0620"));
        patterns.put(R.id.menu_full, convertPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0016 0621"));
        patterns.put(R.id.Ok_left, convertPattern("0000 006E 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 061D 0156 0054 0016 061D"));
        patterns.put(R.id.Ok_right, convertPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0015 0621"));
        patterns.put(R.id.Ok_Up, convertPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0016 0E43"));
        patterns.put(R.id.OK_Down, convertPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0015 0621"));
        patterns.put(R.id.red, convertPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0624 0156 0055 0016 0624"));
        patterns.put(R.id.green, convertPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0620 0156 0055 0016 0620"));
        patterns.put(R.id.blue, convertPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0620 0156 0055 0016 0620"));
        patterns.put(R.id.yellow, convertPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 003F 0016 0623 0155 0055 0016 0623"));


        //manage modes for various sdk versions
        if (SDK_INT >= KITKAT) {
            // This must run before the first click because transmitPattern uses consumerIrManager
            // directly; it is placed before the return so the manager is ready when the view
            // appears.
            initConsumerIr();
        } else if (SDK_INT < KITKAT && hasConsumerIr) {
            // This is reached only below KitKat and only when hasConsumerIr reports an "irda"
            // service, which initIrda needs before it can call getClass.
            initIrda();
        }

        // The view is returned with its listeners, patterns and sender already in place.
        return rootView;
    }
}
