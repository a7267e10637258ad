/*
 * Maps a fixed set of on-screen remote buttons to infrared transmissions. When the view is
 * created, each button id is mapped to a comma-separated string that buildPattern derives from a
 * space-separated hex code. The IR backend is also chosen then by SDK level: ConsumerIrManager
 * from API 19, or a write_irsend method found by reflection on the "irda" system service below
 * that. A click reaches onClick, which looks up the string by view id and either splits it into a
 * carrier frequency and an int array for transmit, or passes the whole string to write_irsend. A
 * separate button cycles a ViewFlipper with fade animations, and on API 19 and above every seventh
 * remote click logs a Firebase Analytics event.
 */
package com.lanmero.remote.control;

import android.annotation.TargetApi;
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
 * The fragment is the shared click listener for every remote button, so patternMap, hasConsumerIr
 * and the chosen backend fields must all be set in onCreateView before any click can be handled.
 */
public class IrRemoteFragment25 extends Fragment implements View.OnClickListener {


    /**
     * Keyed by button view id; each value has the form "frequency,duration,duration,...," with a
     * trailing comma, and a button without an entry sends nothing.
     */
    SparseArray<String> patternMap;
    /**
     * Its meaning depends on SDK level: from 19 it is the consumerir system feature flag, below 19
     * it is whether the irda service exists. It is unboxed in each check, so it must be assigned
     * in onCreateView before first use.
     */
    Boolean hasConsumerIr;
    View rootView;
    ViewFlipper flipper;
    Button flipButton;
    Animation fadeInAnim,fadeOutAnim;
    /**
     * Assigned only on API 19 and above, by initConsumerIr.
     */
    ConsumerIrManager consumerIr;
    /**
     * Assigned only below API 19, and only when hasConsumerIr is true there.
     */
    Object irdaService;
    /**
     * Stays null if the write_irsend lookup fails or initIrda never runs, and sendViaIrda checks
     * for that null before invoking.
     */
    Method writeIrsendMethod;
    FirebaseAnalytics analytics;
    /**
     * Counts clicks since the view was created or since the last analytics event; it only returns
     * to zero on the API 19+ path.
     */
    int clickCount;

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIrPattern(View v) {
        // Unmapped buttons such as index, Ch_list, Ok and the four colour buttons get null here,
        // so nothing is transmitted for them.
        String pattern = patternMap.get(v.getId());
        if (pattern != null && hasConsumerIr) {
            // String.split drops trailing empty strings, so the final comma adds no element:
            // "41451,546,1638," splits into three parts, giving a two-element irSequence.
            String[] frequencyAndPattern = pattern.split(",");
            // Element 0 is the frequency, so the duration array is one shorter than the split
            // result.
            int[] irSequence = new int[frequencyAndPattern.length-1];
            for (int i = 0; i < irSequence.length; i++) {
                irSequence[i] = Integer.parseInt(frequencyAndPattern[i + 1]);
                Log.d("PATTERN",frequencyAndPattern[i + 1]);
            }
            try {
                // The first element becomes the carrier frequency and the rest the alternating
                // on/off durations; catching IllegalArgumentException keeps a rejected pattern
                // from escaping the click handler.
                consumerIr.transmit(Integer.parseInt(frequencyAndPattern[0]),irSequence);
                Log.d("FREQ",frequencyAndPattern[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    private void sendViaIrda(View v) {
        // The same buildPattern output is used here as on the ConsumerIrManager path, but it is
        // not split.
        String pattern = patternMap.get(v.getId());
        if (pattern != null && hasConsumerIr && writeIrsendMethod != null) {
            try {
                // The whole string, trailing comma included, is passed unchanged as the single
                // String argument to write_irsend on the irda service object.
                writeIrsendMethod.invoke(irdaService,pattern);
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
     * Expects at least four space-separated hex tokens: the first, third and fourth are dropped,
     * the second gives the frequency, and each remaining token becomes a decimal duration. The
     * result joins the derived frequency and every duration with a comma after each. Fewer than
     * four tokens makes remove(0) throw IndexOutOfBoundsException, and an empty token from a
     * double space makes parseInt throw NumberFormatException.
     */
    protected String buildPattern(String ircode_string) {
        // Arrays.asList returns a fixed-size list whose remove throws
        // UnsupportedOperationException, so it is copied into an ArrayList before the header
        // tokens are removed.
        List<String> intList = new ArrayList<>(Arrays.asList(ircode_string.split(" ")));

        // Remove initial 0000 bits
        intList.remove(0);

        // Calculate frequency
        int freq = Integer.parseInt(intList.remove(0), 16);

        // Next numbers are # of pairs
        intList.remove(0);
        // Each remove(0) shifts the rest left, so after these four removals only the duration
        // tokens remain, starting at index 0.
        intList.remove(0);


        // Only on SDK 19 before 4.4.3, on non-HTC devices, are entries left as plain decimal
        // counts; on later 19 releases, 20+ or HTC each is multiplied by 26, so 0x0015 becomes 21
        // or 546. Below 19 on other makers the entries are plain decimal counts too.
        for (int i = 0; i < intList.size(); i++) {
            // Convert hex values to decimal; from 4.4.3, on API 20+ and HTC also scaled by 26.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // RELEASE is compared as a string, one character at a time, so "4.4.2" sorts below
                // "4.4.3" and takes this branch on a matching non-HTC device.
                intList.set(i,Integer.toString(Integer.parseInt(intList.get(i),16)));
            } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Example: token 003F is 63 in decimal and is stored as 1638.
                intList.set(i,Integer.toString(Integer.parseInt(intList.get(i),16) * 26));
            } else {
                // Reached only below API 19 on non-HTC devices.
                intList.set(i,Integer.toString(Integer.parseInt(intList.get(i),16)));
            }
        }

        // Example: a second token of 0064 gives freq 100, and 1000000.0 / (100 * 0.241246) is
        // about 41451.46, which truncates to 41451. A freq of 0 divides to Infinity, which the int
        // cast turns into Integer.MAX_VALUE.
        int time = (int) (1000000.0 / (freq * 0.241246));

        // Prepend the carrier frequency
        intList.add(0,Integer.toString(time));

        // Every entry, the last one included, is followed by a comma; the split in
        // transmitIrPattern discards that trailing comma.
        String numstring="";
        for (String j : intList){
            numstring += j + ",";
        }
        return numstring;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // "consumer_ir" is the service name string for ConsumerIrManager; this is called only on
        // API 19 and above, and the result is stored for transmitIrPattern.
        consumerIr = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");
    }

    public void initIrda() {
        // Must not return null here, because getClass below would throw NullPointerException;
        // onCreateView calls this only when hasConsumerIr is true, which below 19 means the
        // service was found.
        irdaService = getActivity().getSystemService("irda");
        final Class klass = irdaService.getClass();
        final Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            // getMethod finds only public methods, including inherited ones, with exactly one
            // String parameter; if none exists, writeIrsendMethod stays null and every irda send
            // is skipped.
            writeIrsendMethod = klass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Incremented before the SDK branch, so below API 19 the count grows without ever being
        // reset or logged.
        clickCount ++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIrPattern(v);
            // Fires on clicks 7, 14, 21 and so on of this view's lifetime, counting buttons that
            // have no pattern as well.
            if(clickCount == 7){
                clickCount = 0;
                Bundle interestedParam = new Bundle();
                interestedParam.putString("group_id", "Remote_Button_Clicks");
                // getLocalClassName gives the host activity's class name relative to its package,
                // and "_RC" is appended to it.
                interestedParam.putString("item_id",getActivity().getLocalClassName()+ "_RC");
                analytics.logEvent("join_group", interestedParam);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            // Below API 19 the pattern goes through write_irsend on the irda service instead of
            // ConsumerIrManager.
            sendViaIrda(v);
        }
    }

    @Override
    public View onCreateView(LayoutInflater infalter, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = infalter.inflate(R.layout.view_flipper, container, false);
        // Obtained here so analytics is set before the first click that can reach the
        // seventh-click logging.
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Reset so a recreated view starts counting toward the seventh click again.
        clickCount = 0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        flipper =(ViewFlipper)rootView.findViewById(R.id.viewflipper);
        // Both animations are loaded from the application context and are set once on the flipper,
        // which plays them on every page change.
        fadeInAnim = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnim = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        flipper.setInAnimation(fadeInAnim);
        flipper.setOutAnimation(fadeOutAnim);
        flipButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // ViewFlipper wraps from the last child back to the first, so repeated presses
                // cycle through all pages.
                flipper.showNext();
            }
        });
        // This is read before the IR services are chosen, since the pre-19 path depends on it.
        // Below 19 the feature is never reported, so the irda service decides.
        hasConsumerIr = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getActivity().getSystemService("irda") != null;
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

        // Filled after the listeners are registered but before onCreateView returns, so the map is
        // complete before any click can run. Each string is built at runtime because
        // buildPattern's scaling depends on the device's SDK level, release and manufacturer.
        patternMap = new SparseArray<String>();
        patternMap.put(R.id.powerOnOff, buildPattern(
                "0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patternMap.put(R.id.mute, buildPattern(
                "0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patternMap.put(R.id.buttonAV, buildPattern(
                "0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patternMap.put(R.id.button1, buildPattern(
                "0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patternMap.put(R.id.button2, buildPattern(
                "0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patternMap.put(R.id.button3, buildPattern(
                "0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patternMap.put(R.id.button4, buildPattern(
                "0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patternMap.put(R.id.button5, buildPattern(
                "0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patternMap.put(R.id.button6, buildPattern(
                "0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patternMap.put(R.id.button7, buildPattern(
                "0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patternMap.put(R.id.button8, buildPattern(
                "0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patternMap.put(R.id.button9, buildPattern(
                "0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        // Same input layout as every other entry; only the durations after the four header tokens
        // differ between buttons.
        patternMap.put(R.id.button0, buildPattern(
                        "0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patternMap.put(R.id.volume_UP, buildPattern(
                "0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patternMap.put(R.id.volume_DOWN, buildPattern(
                "0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patternMap.put(R.id.channel_UP, buildPattern(
                "0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patternMap.put(R.id.channel_DOWN, buildPattern(
                "0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patternMap.put(R.id.menu_full, buildPattern(
                "0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patternMap.put(R.id.Ok_left, buildPattern(
                "0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patternMap.put(R.id.Ok_right, buildPattern(
                "0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patternMap.put(R.id.Ok_Up, buildPattern(
                "0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        patternMap.put(R.id.OK_Down, buildPattern(
                "0000 006D 002C 0002 014F 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));

        // On API 19 and above the manager is fetched even when the feature is absent;
        // transmitIrPattern then does nothing because it checks hasConsumerIr.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasConsumerIr) {
            // Below 19, hasConsumerIr means the irda service exists, which is the precondition
            // initIrda relies on.
            initIrda();
        }

        // The returned view holds the wired buttons, and the pattern map and backend are ready
        // before it is shown.
        return rootView;
    }

    @Override
    public void onResume() {
        // No state is refreshed on resume; the backend and pattern map chosen in onCreateView stay
        // in use.
        super.onResume();
    }

}
