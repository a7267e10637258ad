/*
 * Runs an on-screen infrared remote. onCreateView inflates a flipping layout, routes the remote
 * buttons to this fragment, turns a fixed table of Pronto hex codes into frequency-and-duration
 * strings keyed by button id, and picks a send back end by API level. A click looks up the
 * button's string. On API 19+ it is split into a carrier frequency and an int pattern for
 * ConsumerIrManager; on older devices the whole string goes to a write_irsend method found by
 * reflection on the "irda" system service. hasIrEmitter, buttonCodes and the back-end fields are
 * filled in onCreateView, so clicks depend on it having run first.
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
 * Acts as the shared click listener for every remote button, while the flip button gets its own
 * anonymous listener.
 */
public class IrRemoteFragment56 extends Fragment implements View.OnClickListener {
    FirebaseAnalytics analytics;
    /**
     * Maps a button view id to the string parseIrCode built for it: the frequency first, then each
     * duration, with every field followed by a comma.
     */
    SparseArray<String> buttonCodes;
    /**
     * Counts remote clicks. On API 19+ it goes back to zero each time it reaches 7. Below API 19
     * nothing resets it.
     */
    int clickCount;
    /**
     * Set only on API 19+ by initConsumerIr; transmitPattern is the only reader.
     */
    ConsumerIrManager irManager;
    /**
     * The "irda" service object and its write_irsend method are set only by initIrda. They stay
     * null on API 19+ and on older devices that lack the service.
     */
    Object irdaService;
    Method irsendMethod;
    View rootView;
    ViewFlipper viewFlipper;
    Button flipButton;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Boxed flag set in onCreateView and unboxed by both senders, so it has to be assigned before
     * any button click reaches them.
     */
    Boolean hasIrEmitter;

    /**
     * Fragments are re-created by the framework through this public no-argument constructor, so no
     * setup happens here; it all happens in onCreateView.
     */
    public IrRemoteFragment56() {
    }

    /**
     * Sends the clicked button's code through ConsumerIrManager. A button id with no entry, or a
     * device without an emitter, sends nothing.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View v) {
        String s = buttonCodes.get(v.getId());
        String[] patternString;
        int i;
        if (s != null && hasIrEmitter) {
            // split drops the trailing empty field that the final comma would leave, so the array
            // holds only the frequency plus one entry per duration.
            patternString = s.split(",");
            // Index 0 is the frequency, so the pattern takes the remaining fields. For example
            // "38028,8346,4160," gives frequency 38028 and pattern [8346, 4160].
            int[] pattern = new int[(patternString.length - 1)];
            for (i = 0; i < pattern.length; i++) {
                pattern[i] = Integer.parseInt(patternString[i + 1]);
                Log.d("PATTERN", patternString[i + 1]);
            }
            try {
                // The same frequency and pattern are transmitted twice back to back, so each click
                // sends the code twice.
                irManager.transmit(Integer.parseInt(patternString[0]), pattern);
                irManager.transmit(Integer.parseInt(patternString[0]), pattern);
                Log.d("FREQ", patternString[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pre-API-19 path: hands the whole parsed string, frequency first and trailing comma included,
     * to write_irsend on the irda service.
     */
    private void sendViaIrda(View v) {
        String s = this.buttonCodes.get(v.getId());
        // irsendMethod stays null when initIrda could not find write_irsend, so that case sends
        // nothing.
        if (s != null && this.hasIrEmitter && this.irsendMethod != null) {
            try {
                // irsendMethod and irdaService are set only by initIrda. That runs only when the
                // device has the irda service, which is the same flag this branch
                // checks.
                this.irsendMethod.invoke(this.irdaService, new Object[]{s});
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." form
    protected String parseIrCode(String s) {
        // Expects single-space-separated hex words. The first four are header words, and only the
        // second, the clock value, is used.
        String[] hcodes = s.split(" ");
        List<String> vcodes = new ArrayList<>(Arrays.asList(hcodes));
        vcodes.remove(0);
        // For the codes in this file the clock word is 006D, which is 109.
        int clock = Integer.parseInt(vcodes.remove(0), 16);
        vcodes.remove(0);
        vcodes.remove(0);
        // Every word left after the four header words is converted, the lead-in pair included.
        for (int i = 0; i < vcodes.size(); i++) {
            // API 19 builds before 4.4.3 keep each duration as a decimal count of carrier cycles.
            // 0x0014 becomes "20".
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && (Build.VERSION.RELEASE.equals("4.4") || Build.VERSION.RELEASE.startsWith("4.4.1") || Build.VERSION.RELEASE.startsWith("4.4.2")) && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                vcodes.set(i, Integer.toString(Integer.parseInt(vcodes.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Scales each cycle count by a fixed 26. For example 0x0141 = 321 becomes "8346"
                // and 0x003C = 60 becomes "1560". Pre-KitKat devices from other makers, and the
                // early 4.4 builds above, keep raw counts instead.
                vcodes.set(i, Integer.toString(Integer.parseInt(vcodes.get(i), 16) * 26));
            } else {
                vcodes.set(i, Integer.toString(Integer.parseInt(vcodes.get(i), 16)));
            }
        }
        // Prepended only after the loop so the loop indexes cover durations alone. With clock 109:
        // 109 × 0.241246 ≈ 26.2958, and 1000000 / 26.2958 ≈ 38028.9, which the int cast cuts to
        // 38028.
        vcodes.add(0, Integer.toString((int) (1000000.0d / (((double) clock) * 0.241246d))));
        // Rebuilds the string as "frequency,d1,d2,...,", putting a comma after every field
        // including the last.
        s = "";
        for (String code : vcodes) {
            s = new StringBuilder(String.valueOf(s)).append(code).append(",").toString();
        }
        return s;
    }

    /**
     * Needs an attached activity, because getActivity() is called.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // "consumer_ir" is the system service name that returns the ConsumerIrManager.
        this.irManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");
    }

    /**
     * Precondition: the "irda" service must exist, or getClass throws on null. onCreateView calls
     * this only when hasIrEmitter was set from that same service check.
     */
    public void initIrda() {
        this.irdaService = getActivity().getSystemService("irda");
        Class irdaClass = this.irdaService.getClass();
        Class[] signature = new Class[]{String.class};
        try {
            // getMethod finds only public methods. If the lookup fails the error is printed and
            // irsendMethod stays null, which turns sendViaIrda into a no-op.
            this.irsendMethod = irdaClass.getMethod("write_irsend", signature);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by all the remote buttons. The view id picks the code, and the API level picks the
     * sender.
     */
    @Override
    public void onClick(View v) {
        // Counted before the send. Clicks on buttons with no code entry count too.
        this.clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitPattern(v);
            // On the seventh click on API 19+ a "join_group" event is logged, tagged with the
            // activity's class name plus "_RC", and the counter restarts.
            if (this.clickCount == 7) {
                this.clickCount = 0;
                Bundle buttonbundle = new Bundle();
                buttonbundle.putString("group_id", "Remote_Button_Clicks");
                buttonbundle.putString("item_id", getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", buttonbundle);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // The pre-KitKat path never logs analytics and never resets clickCount.
            sendViaIrda(v);
        }
    }

    /**
     * Builds the view, then fills all the shared state that clicks depend on. Each view creation
     * rebuilds the code table and the back end.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.view_flipper, container, false);

        this.analytics = FirebaseAnalytics.getInstance(getContext());
        this.clickCount = 0;
        this.flipButton = (Button) this.rootView.findViewById(R.id.view_flipper_button);
        this.viewFlipper = (ViewFlipper) this.rootView.findViewById(R.id.viewflipper);
        // The fade animations come from the application context and are set on the flipper once.
        // After that every showNext from the flip button fades between pages.
        this.fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        this.fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        this.viewFlipper.setInAnimation(this.fadeInAnimation);
        this.viewFlipper.setOutAnimation(this.fadeOutAnimation);
        this.flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IrRemoteFragment56.this.viewFlipper.showNext();
            }
        });
        // API 19+ checks for the consumer IR system feature. Older devices count as having an
        // emitter only when the "irda" system service exists.
        this.hasIrEmitter = Boolean.valueOf(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getActivity().getSystemService("irda") != null);
        ((Button) this.rootView.findViewById(R.id.mute)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.powerOnOff)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.buttonAV)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button0)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button1)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button2)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button3)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button4)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button5)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button6)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button7)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button8)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button9)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.index)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.Ch_list)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.Ok_Up)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.volume_UP)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.channel_UP)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.Ok_left)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.Ok)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.Ok_right)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.volume_DOWN)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.channel_DOWN)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.OK_Down)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.menu_full)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.red)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.green)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.blue)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.yellow)).setOnClickListener(this);
        // Each code is parsed once here, and the current device's Build values fix the duration
        // scaling at that moment. A registered button with no entry gets null from get and sends
        // nothing when clicked.
        this.buttonCodes = new SparseArray<>();
        this.buttonCodes.put(R.id.powerOnOff, parseIrCode("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 003C 0014 003C 0014 0014 0014 003C 0014 02BD"));
        this.buttonCodes.put(R.id.mute, parseIrCode("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 02E6"));
        this.buttonCodes.put(R.id.buttonAV, parseIrCode("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 030E"));
        this.buttonCodes.put(R.id.button1, parseIrCode("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 0014 0014 003C 0014 02E6"));
        this.buttonCodes.put(R.id.button2, parseIrCode("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 0014 0014 0014 0014 030E"));
        this.buttonCodes.put(R.id.button3, parseIrCode("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 02E6"));
        this.buttonCodes.put(R.id.button4, parseIrCode("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 003C 0014 02BD"));
        this.buttonCodes.put(R.id.button5, parseIrCode("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 02E6"));
        this.buttonCodes.put(R.id.button6, parseIrCode("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 030E"));
        this.buttonCodes.put(R.id.button7, parseIrCode("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 030E"));
        this.buttonCodes.put(R.id.button8, parseIrCode("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0336"));
        this.buttonCodes.put(R.id.button9, parseIrCode("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 003C 0014 02E6"));
        this.buttonCodes.put(R.id.button0, parseIrCode("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 030E"));
        this.buttonCodes.put(R.id.volume_UP, parseIrCode("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 02BD"));
        this.buttonCodes.put(R.id.volume_DOWN, parseIrCode("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 02E6"));
        this.buttonCodes.put(R.id.channel_UP, parseIrCode("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 003C 0014 003C 0014 0014 0014 0014 0014 02E6"));
        this.buttonCodes.put(R.id.channel_DOWN, parseIrCode("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 02BD"));
        this.buttonCodes.put(R.id.menu_full, parseIrCode("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 0014 0014 003C 0014 0336"));
        this.buttonCodes.put(R.id.Ok, parseIrCode("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 0014 0014 0014 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0336"));
        this.buttonCodes.put(R.id.Ok_left, parseIrCode("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 0014 0014 02E6"));
        this.buttonCodes.put(R.id.Ok_right, parseIrCode("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 02BD"));
        this.buttonCodes.put(R.id.Ok_Up, parseIrCode("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 003C 0014 003C 0014 0014 0014 0014 0014 02E6"));
        this.buttonCodes.put(R.id.OK_Down, parseIrCode("0000 006D 0001 0011 0141 00A0 0014 003C 0014 003C 0014 003C 0014 0014 0014 0014 0014 0014 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 003C 0014 003C 0014 003C 0014 0014 0014 02BD"));
        // Chooses the send back end. API 19+ uses ConsumerIrManager. Older devices use the "irda"
        // service, but only when that service exists; otherwise no back end is set
        // up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Runs last, so by the time the view is returned the code table and the back end are
            // both ready.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && this.hasIrEmitter.booleanValue()) {
            initIrda();
        }
        return this.rootView;
    }

    /**
     * Adds nothing to Fragment's default; all setup happens in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
