/*
 * Shows a TV-style remote keypad inside a ViewFlipper and sends a fixed infrared code when a key
 * is pressed. onCreateView inflates the layout, decides whether the device has an emitter, and
 * registers this fragment as the click listener for the keys. It converts each hex code once with
 * convertPattern into a "frequency,pulse,pulse,...," string, stored by view id in a SparseArray.
 * It then sets up either ConsumerIrManager (SDK 19 and up) or a reflected "irda" system service
 * (older). onClick picks transmitIr or sendIrdaCommand by SDK version; each looks up the clicked
 * view's string, and on SDK 19 and up every seventh click is also logged to Firebase Analytics.
 * All shared state is filled in onCreateView, so clicks rely on it having run first.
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
 * Fragment that is its own OnClickListener for every key; the flip button has a separate anonymous
 * listener, so flips never reach onClick or the click counter.
 */
public class RemoteControlFragment95 extends Fragment implements View.OnClickListener {
    FirebaseAnalytics analytics;
    View rootView;
    Button flipButton;
    ViewFlipper viewFlipper;
    /**
     * Maps a view id to the output of convertPattern; an id with no entry returns null from get,
     * and both send methods then do nothing.
     */
    SparseArray<String> patterns;
    /**
     * Boxed flag set in onCreateView and unboxed by both send methods, so it must be assigned
     * before any key click arrives.
     */
    Boolean hasIrEmitter;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Set only on SDK 19 and up, by initConsumerIr.
     */
    ConsumerIrManager irManager;
    /**
     * irdaService and irsendMethod are set only below SDK 19 and only when an emitter was
     * reported; irsendMethod stays null if the method lookup fails, and sendIrdaCommand then skips
     * sending.
     */
    Object irdaService;
    Method irsendMethod;
    /**
     * Incremented on every key click; reset to 0 only on the SDK 19 and up path once it reaches 7,
     * and again in each onCreateView.
     */
    int clickCount;


    /**
     * Splits the stored string on commas: field 0 is the carrier frequency and the rest become the
     * pulse array. String.split drops trailing empty strings, so the trailing comma from
     * convertPattern adds no empty field. For example, "38028,4602,4446," gives frequency 38028
     * and pulses {4602, 4446}.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v) {

        String pattern = patterns.get(v.getId());

        // Skips views with no pattern and devices without an emitter; irManager is only touched
        // when both checks pass.
        if (pattern != null && hasIrEmitter) {

            String[] codes = pattern.split(",");
            // One slot fewer than the fields, because field 0 is the frequency; a string holding
            // only a frequency yields an empty array.
            int[] patternArray = new int[codes.length - 1];

            for (int i = 0; i < patternArray.length; i++) {
                // Reads codes[i + 1] to step past the frequency in codes[0].
                patternArray[i] = (Integer.parseInt(codes[i + 1]));
                Log.d("PATTERN", codes[i + 1]);

            }
            try {
                // The catch also covers a NumberFormatException from parsing codes[0], since it
                // extends IllegalArgumentException. Any such failure, or one thrown by transmit,
                // is only printed.
                irManager.transmit(Integer.parseInt(codes[0]), patternArray);
                Log.d("FREQ", codes[0]);
            } catch (IllegalArgumentException exception) {
                exception.printStackTrace();
            }


        }
    }



    /**
     * Sends the stored command string for the clicked view through the reflected "write_irsend"
     * method on the "irda" system service. Used only below SDK 19. On those versions,
     * convertPattern passes pulse words as decimal counts, times 26 on HTC.
     */
    private void sendIrdaCommand(View v) {
        // The whole convertPattern output, trailing comma included, is what gets passed to the
        // service unchanged.
        String command = patterns.get(v.getId());

        // irsendMethod is null if initIrda found no write_irsend method, or if initIrda never ran
        // because no emitter was reported.
        if (command != null && hasIrEmitter && irsendMethod != null) {
            try {
                // Invoked on the service instance with a single String, matching the one-parameter
                // signature looked up in initIrda.
                irsendMethod.invoke(irdaService, command);
            } catch (IllegalArgumentException exception) {
                exception.printStackTrace();
            } catch (IllegalAccessException exception) {
                exception.printStackTrace();
            } catch (InvocationTargetException exception) {
                exception.printStackTrace();
            }
        }
    }

    // Converts a hex IR code into a comma-separated "frequency,pulse,pulse,..." string.
    protected String convertPattern(String pattern) {

        // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and the
        // remove calls below would throw UnsupportedOperationException on it. The input must have
        // at least four space-separated words, or a remove(0) throws IndexOutOfBoundsException.
        List<String> patternList = new ArrayList<>(Arrays.asList(pattern.split(" ")));
        int frequency;
        String patternString = "";

        // The first word is discarded.
        patternList.remove(0);
        // The second word is read as hex, e.g. "006D" gives 109, and turned into a carrier
        // frequency further down.
        frequency = Integer.parseInt(patternList.remove(0), 16);

        // The third and fourth words are discarded, so every word from the fifth on is treated as
        // a pulse, whatever their values say.
        patternList.remove(0);
        patternList.remove(0);

        // Each word is replaced in place. The branch depends only on Build, so all words in one
        // call get the same treatment.
        for (int i = 0; i < patternList.size(); i++) {

            // On SDK 19 before 4.4.3 (not HTC), each remaining hex word is kept as a plain decimal
            // count. On later releases, or on HTC devices, it is multiplied by 26, so 0x15 = 21
            // becomes 546. On SDK below 19 on other manufacturers, the words are kept as plain
            // decimal counts.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Hex to decimal with no scaling, e.g. "00B1" becomes "177".
                patternList.set(i, Integer.toString(Integer.parseInt(patternList.get(i), 16)));

            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    // Scaled path: "00B1" gives 177 * 26 = 4602.
                    patternList.set(i, Integer.toString(Integer.parseInt(patternList.get(i), 16) * 26));
                } else {
                    patternList.set(i, Integer.toString(Integer.parseInt(patternList.get(i), 16)));
                }
            }
        }

        // Worked example: 109 * 0.241246 = 26.2958, and 1000000 / 26.2958 is about 38028.9, which
        // the int cast truncates to 38028. A zero word makes the divisor 0.0; the double division
        // gives Infinity, which casts to Integer.MAX_VALUE.
        frequency = (int) (1000000 / (frequency * 0.241246));

        // The frequency is put at index 0, which is the position transmitIr reads it from.
        patternList.add(0, Integer.toString(frequency));

        // A comma follows every element, including the last, so the result ends in ",", e.g.
        // "38028,4602,4446,...,".
        for (String code : patternList) {
            patternString += code + ",";

        }
        return patternString;
    }


    /**
     * Gets the ConsumerIrManager from the host activity, so the fragment must be attached.
     * onCreateView calls this on SDK 19 and up even without an emitter; transmitIr then never uses
     * the manager because hasIrEmitter is false.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);

    }


    /**
     * Needs a non-null "irda" service, since getClass is called on it directly. onCreateView calls
     * this only when hasIrEmitter is true, which below SDK 19 means that same service lookup
     * returned non-null. getMethod finds public methods only; if none matches, the exception is
     * printed and irsendMethod stays null.
     */
    public void initIrda() {
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        // A one-element parameter array, so the lookup matches only write_irsend(String).
        Class[] parameter = new Class[1];
        parameter[0] = String.class;

        try {
            irsendMethod = irdaClass.getMethod("write_irsend", parameter);

        } catch (NoSuchMethodException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Every registered key lands here. The SDK level decides which send path is used, and only the
     * SDK 19 and up path reports to analytics.
     */
    @Override
    public void onClick(View v) {



        // Counted before the SDK branch, so clicks below SDK 19 and clicks on keys with no stored
        // pattern also increment it.
        clickCount++;

        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.KITKAT){

            transmitIr(v);


            // Checked after the increment and then reset, so one event fires on the 7th click,
            // then on the 7th click after that, and so on. Clicks that send nothing still count.
            if(clickCount == 7){
                clickCount = 0;
                Bundle bundle = new Bundle();
                // Logged as a "join_group" event. item_id is the host activity's class name
                // relative to its package, followed by "_RC".
                bundle.putString("group_id","Remote_Button_Clicks");
                bundle.putString("item_id", getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", bundle);
        }


        }else if(Build.VERSION.SDK_INT< Build.VERSION_CODES.KITKAT){

            // This path never resets clickCount and logs no analytics event, so below SDK 19 the
            // counter only grows.
            sendIrdaCommand(v);}
    }



    /**
     * The order matters: hasIrEmitter is computed before the emitter setup at the end, because
     * initIrda relies on it. patterns and the IR objects are all filled before the view is
     * returned, so they exist before any click can happen.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Reset on every view creation, so the seven-click window starts over each time.
        clickCount = 0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button); //flip view
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both fades are attached to the flipper, so every showNext fades the old child out and
        // the new one in.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        flipButton.setOnClickListener(new View.OnClickListener() { //flip view
            @Override
            public void onClick(View v) {
                // showNext moves to the following child and wraps back to the first after the
                // last.
                viewFlipper.showNext(); //Next screen comes in
            }
        });



        // On SDK 19 and up this asks the package manager for the consumer-IR feature. Below that,
        // it only checks whether an "irda" system service exists. The second test is what makes
        // the initIrda call at the end able to assume a non-null service.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;

        (rootView.findViewById(R.id.mute)).setOnClickListener(this);
        (rootView.findViewById(R.id.powerOnOff)).setOnClickListener(this);
        (rootView.findViewById(R.id.buttonAV)).setOnClickListener(this);
        (rootView.findViewById(R.id.button0)).setOnClickListener(this);
        (rootView.findViewById(R.id.button1)).setOnClickListener(this);
        (rootView.findViewById(R.id.button2)).setOnClickListener(this);
        (rootView.findViewById(R.id.button3)).setOnClickListener(this);
        (rootView.findViewById(R.id.button4)).setOnClickListener(this);
        (rootView.findViewById(R.id.button5)).setOnClickListener(this);
        (rootView.findViewById(R.id.button6)).setOnClickListener(this);
        (rootView.findViewById(R.id.button7)).setOnClickListener(this);
        (rootView.findViewById(R.id.button8)).setOnClickListener(this);
        (rootView.findViewById(R.id.button9)).setOnClickListener(this);
        (rootView.findViewById(R.id.index)).setOnClickListener(this);
        (rootView.findViewById(R.id.Ch_list)).setOnClickListener(this);
        (rootView.findViewById(R.id.Ok_Up)).setOnClickListener(this);
        (rootView.findViewById(R.id.volume_UP)).setOnClickListener(this);
        (rootView.findViewById(R.id.channel_UP)).setOnClickListener(this);
        (rootView.findViewById(R.id.Ok_left)).setOnClickListener(this);
        (rootView.findViewById(R.id.Ok)).setOnClickListener(this);
        (rootView.findViewById(R.id.Ok_right)).setOnClickListener(this);
        (rootView.findViewById(R.id.volume_DOWN)).setOnClickListener(this);
        (rootView.findViewById(R.id.channel_DOWN)).setOnClickListener(this);
        (rootView.findViewById(R.id.OK_Down)).setOnClickListener(this);
        (rootView.findViewById(R.id.menu_full)).setOnClickListener(this);
        (rootView.findViewById(R.id.red)).setOnClickListener(this);
        (rootView.findViewById(R.id.green)).setOnClickListener(this);
        (rootView.findViewById(R.id.blue)).setOnClickListener(this);
        (rootView.findViewById(R.id.yellow)).setOnClickListener(this);

        // The map is rebuilt on each onCreateView, and convertPattern reads Build while running
        // here, so every stored string is already in this device's form. R.id.Ok is registered as
        // a click target but gets no entry, so its clicks send nothing, though they are still
        // counted in onClick.
        patterns = new SparseArray<String>();

        // Every literal follows the layout convertPattern expects: four leading words, of which
        // only the second is used (as the frequency), then the pulse words.
        patterns.put(R.id.powerOnOff, convertPattern("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0018 0015 0017 0015 0017 0015 0017 0015 0041 0015 0041 0015 0017 0015 0041 0015 0017 0015 0017 0014 0017 0015 0017 0015 0017 0015 0017 0015 0042 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0014 05F3 00B0 00AC 0018 003F 0018 05F3"));
        patterns.put(R.id.mute, convertPattern("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0014 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0014 0017 0015 0017 0015 0041 0015 0017 0015 0017 0015 0017 0014 0017 0015 0041 0015 0041 0015 0041 0015 0040 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0014 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0040 0015 0041 0015 05F0 00AF 00AC 0018 003F 0018 0E86"));
        patterns.put(R.id.buttonAV, convertPattern("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0014 0042 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0014 0017 0015 0017 0015 0041 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 0041 0015 0017 0015 0041 0015 0040 0015 0041 0015 05F2 00AF 00AD 0018 003F 0018 05F2"));
        patterns.put(R.id.button1, convertPattern("0000 006D 0022 0003 00B0 00AB 0015 0017 0015 0017 0015 0017 0015 0041 0015 0017 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0041 0015 0041 0015 0041 0015 0040 0015 0041 0015 0041 0015 0041 0015 05EF 00AF 00AC 0018 003F 0018 0E89"));
        patterns.put(R.id.button2, convertPattern("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0041 0015 0017 0015 0041 0015 0040 0015 0041 0015 0041 0015 0041 0015 0040 0015 05F1 00AF 00AC 0018 003F 0018 0E89"));
        patterns.put(R.id.button3, convertPattern("0000 006D 0022 0003 00B0 00AC 0015 0018 0015 0017 0015 0017 0015 0041 0015 0017 0015 0016 0015 0017 0015 0017 0015 0018 0015 0018 0015 0018 0015 0040 0015 0017 0015 0017 0015 0017 0015 0018 0015 0018 0015 0018 0015 0040 0015 0018 0015 0042 0015 0018 0015 0017 0015 0017 0015 0042 0015 0042 0015 0017 0015 0042 0015 0016 0015 0041 0015 0041 0015 0042 0015 05F1 00AF 00AC 0018 003F 0018 0E8D"));
        patterns.put(R.id.button4, convertPattern("0000 006D 0022 0003 00B0 00AD 0015 0018 0015 0017 0015 0017 0015 0042 0015 0018 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0018 0015 0042 0015 0017 0014 0017 0015 0018 0015 0017 0015 0017 0015 0017 0015 0042 0014 0018 0015 0018 0015 0018 0015 0018 0015 0017 0015 0042 0014 0042 0015 0018 0015 0042 0015 0042 0015 0041 0015 0042 0015 0042 0015 05F2 00AF 00AC 0018 003F 0018 0E8C"));
        patterns.put(R.id.button5, convertPattern("0000 006D 0022 0003 00B0 00AC 0015 0017 0015 0017 0015 0016 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0041 0015 0017 0015 0017 0015 0016 0015 0017 0015 0041 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0041 0015 0041 0015 0041 0015 0040 0015 0041 0015 05F1 00AF 00AC 0018 003F 0018 0E89"));
        patterns.put(R.id.button6, convertPattern("0000 006D 0022 0003 00B0 00AC 0015 0016 0015 0017 0015 0017 0015 0041 0015 0017 0015 0017 0014 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0014 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0014 0041 0015 0017 0015 0041 0015 0017 0015 0017 0015 0016 0015 0041 0015 0017 0015 0017 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 05F1 00AF 00AC 0018 003F 0018 0E88"));
        patterns.put(R.id.button7, convertPattern("0000 006D 0022 0003 00B0 00AC 0015 0017 0015 0016 0015 0017 0015 0041 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0017 0015 0041 0015 0017 0015 0016 0015 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 0041 0015 0041 0015 05F2 00AF 00AC 0018 003F 0018 0E8A"));
        patterns.put(R.id.button8, convertPattern("0000 006D 0022 0003 00B0 00AB 0015 0017 0015 0017 0015 0017 0015 0041 0015 0017 0014 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0041 0015 0017 0015 0017 0015 0017 0015 0016 0015 0041 0015 0041 0015 0041 0015 0017 0015 0040 0015 0041 0015 0041 0015 0041 0015 05EF 00AF 00AC 0018 003F 0018 0E89"));
        patterns.put(R.id.button9, convertPattern("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0014 0017 0015 0017 0015 0041 0015 0017 0015 0017 0015 0017 0014 0017 0015 0017 0015 0017 0015 0041 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0041 0015 0040 0015 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 0041 0015 05F1 00AF 00AC 0018 003F 0018 0E89"));
        patterns.put(R.id.button0, convertPattern("0000 006D 0022 0003 00B1 00AC 0015 0018 0015 0018 0015 0018 0015 0042 0014 0018 0015 0017 0015 0018 0015 0017 0015 0017 0015 0017 0015 0016 0015 0042 0015 0017 0015 0018 0015 0017 0015 0018 0015 0016 0015 0042 0015 0017 0015 0042 0015 0017 0015 0016 0015 0018 0015 0018 0015 0042 0015 0017 0015 0042 0015 0016 0015 0042 0015 0042 0015 0042 0015 0041 0015 05F3 00AF 00AC 0018 003F 0018 0E8E"));
        patterns.put(R.id.index, convertPattern("0000 006D 0022 0003 00B0 00AC 0015 0017 0015 0017 0015 0016 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0041 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 0041 0015 0041 0015 0041 0015 0040 0015 0041 0015 05F1 00AF 00AC 0018 003F 0018 0E89"));
        patterns.put(R.id.Ch_list, convertPattern("0000 006D 0022 0003 00B0 00AC 0015 0016 0015 0017 0015 0017 0015 0041 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0041 0015 0040 0015 0017 0015 0041 0015 0041 0015 0017 0015 0016 0015 0017 0015 0017 0015 0017 0015 0041 0015 0017 0015 0016 0015 0041 0015 0041 0015 0041 0015 05F2 00AF 00AC 0018 003F 0018 0E8A"));
        patterns.put(R.id.volume_UP, convertPattern("0000 006D 0022 0003 00B0 00AC 0015 0016 0015 0017 0015 0017 0015 0041 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0040 0015 0041 0015 0041 0015 0017 0015 0017 0015 0016 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0041 0015 0041 0015 05F2 00AE 00AC 0018 003F 0018 0E8A"));
        patterns.put(R.id.volume_DOWN, convertPattern("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0041 0015 0041 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 05F0 00AE 00AC 0018 003F 0018 0E87"));
        patterns.put(R.id.channel_UP, convertPattern("0000 006D 0022 0003 00B0 00AC 0015 0016 0015 0017 0015 0017 0015 0041 0015 0017 0015 0017 0014 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0014 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0017 0014 0017 0015 0041 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0041 0015 0041 0015 0017 0015 0040 0015 0041 0015 0041 0015 0041 0015 05F1 00AF 00AC 0018 003F 0018 0E88"));
        patterns.put(R.id.channel_DOWN, convertPattern("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0014 0017 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0014 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 0017 0015 0017 0015 0017 0015 0041 0015 0041 0014 0017 0015 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 05F0 00AF 00AC 0018 003F 0018 0E87"));
        patterns.put(R.id.menu_full, convertPattern("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0041 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0041 0015 0041 0014 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 05F1 00AF 00AC 0018 003F 0018 0E89"));
        patterns.put(R.id.Ok_left, convertPattern("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0014 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0041 0015 0041 0015 0041 0014 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0017 0014 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 05F0 00AF 00AC 0018 003F 0018 0E87"));
        patterns.put(R.id.Ok_right, convertPattern("0000 006D 0022 0003 00B0 00AC 0015 0017 0015 0017 0015 0016 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0041 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 0041 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0040 0015 0041 0015 05F2 00AF 00AC 0018 003F 0018 0E8A"));
        patterns.put(R.id.Ok_Up, convertPattern("0000 006D 0022 0003 00B0 00AB 0015 0017 0015 0017 0015 0017 0015 0041 0015 0017 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0041 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0041 0015 0041 0015 0017 0015 0040 0015 0041 0015 0041 0015 0041 0015 05EE 00AF 00AC 0018 003F 0018 0E87"));
        patterns.put(R.id.OK_Down, convertPattern("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0041 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0041 0015 0041 0015 0040 0015 0017 0015 0017 0015 0017 0015 0041 0015 0040 0015 0017 0015 0017 0015 0017 0015 0041 0015 0040 0015 0041 0015 05F1 00AF 00AC 0018 003F 0018 0E89"));
        patterns.put(R.id.red, convertPattern("0000 006D 0022 0003 00B1 00AB 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0016 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0041 0015 0017 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0040 0015 0041 0015 0041 0015 0041 0015 0040 0015 05F1 00AF 00AC 0018 003F 0018 05F1"));
        patterns.put(R.id.green, convertPattern("0000 006D 0022 0003 00B0 00AD 0015 0017 0015 0017 0015 0017 0015 0042 0015 0018 0015 0017 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0042 0015 0016 0015 0017 0015 0018 0015 0017 0015 0017 0015 0042 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0018 0015 0017 0015 0042 0015 0042 0015 0041 0015 0042 0015 0042 0015 05F4 00AF 00AC 0018 0040 0018 05F4"));
        patterns.put(R.id.blue, convertPattern("0000 006D 0022 0003 00B0 00AC 0015 0017 0015 0017 0015 0017 0015 0041 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0017 0015 0017 0015 0017 0015 0017 0015 0040 0015 0017 0015 0041 0015 0041 0015 0017 0015 0016 0015 0017 0015 0041 0015 0017 0015 0041 0015 0016 0015 0017 0015 0041 0015 0041 0015 0041 0015 05F0 00B0 00AB 0018 003F 0018 05F0"));
        patterns.put(R.id.yellow, convertPattern("0000 006D 0022 0003 00B0 00AC 0015 0016 0015 0017 0015 0017 0015 0041 0015 0017 0015 0017 0015 0016 0015 0017 0015 0017 0015 0017 0015 0017 0015 0041 0015 0016 0015 0017 0015 0017 0015 0017 0015 0041 0015 0040 0015 0017 0015 0041 0015 0041 0015 0017 0015 0016 0015 0017 0015 0017 0015 0017 0015 0041 0015 0017 0015 0016 0015 0041 0015 0041 0015 0041 0015 05F2 00AF 00AC 0018 003F 0018 0E8A"));

        // Chooses the backend by the same SDK test that onClick uses to choose the send method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            initConsumerIr();

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {

            // Reached only when an "irda" service was found, which initIrda needs.
            initIrda();
        }

        // This view is also the one whose child buttons were wired above; its flipper and keys
        // stay referenced through the fields.
        return rootView;


        }

}
