/*
 * Turns button presses on a paged remote-control layout into infrared transmissions. onCreateView
 * converts every Pronto hex code once through buildPatternString into a "frequency,duration,..."
 * string stored by view id in patternsById. It then records whether the device reports an emitter
 * and prepares one sender: ConsumerIrManager on API 19 and above, or, below 19 with an emitter, a
 * write_irsend method found by reflection on the irda system service. onClick sends the pressed
 * button's stored string through the sender for the running API level; on API 19 and above every
 * seventh press also logs a Firebase Analytics event. The senders read fields that only
 * onCreateView assigns, so they depend on it having run first.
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
 * The fragment is the shared click listener for every remote button, so onClick sees them all. The
 * flipper button has its own anonymous listener, so its presses are neither transmitted nor
 * counted.
 */
public class IrRemoteFragment19 extends Fragment implements View.OnClickListener {

    View rootView;
    ViewFlipper viewFlipper;
    Button flipperButton;
    Animation fadeInAnimation, fadeOutAnimation;

    /**
     * Obtained in onCreateView and used only by onClick on API 19 and above.
     */
    FirebaseAnalytics analytics;

    /**
     * Assigned only on API 19 and above by initConsumerIr; stays null on older devices.
     */
    ConsumerIrManager consumerIrManager;

    /**
     * Assigned only below API 19 when an emitter was detected. It is held as Object because its
     * methods are reached only through reflection.
     */
    Object irdaService;
    /**
     * Stays null if the reflective lookup fails or initIrdaService never runs; invokeIrdaWrite
     * checks for null before calling it.
     */
    Method irsendMethod;

    /**
     * Boxed and null until onCreateView assigns it. Both senders unbox it in their conditions, so
     * they must not run before onCreateView.
     */
    Boolean hasIrEmitter;

    /**
     * Maps a view id to its converted pattern string. get returns null for an id with no entry,
     * and both senders treat null as nothing to send.
     */
    SparseArray<String> patternsById;

    /**
     * Presses since the last analytics event. onCreateView sets it to 0, and onClick resets it
     * after every seventh press on API 19 and above.
     */
    int clickCount;

    @TargetApi(value = 23)
    public void initConsumerIr() {
        // "consumer_ir" is the value of Context.CONSUMER_IR_SERVICE. It is called from
        // onCreateView only on API 19 and above, and the manager is then used only by
        // transmitIrPattern.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");
    }

    /**
     * onCreateView calls this only below API 19 and only when hasIrEmitter is true. There that
     * means getSystemService("irda") returned non-null, so the getClass call below is not reached
     * with null. The lookup asks for a method taking one String, matching the single string that
     * invokeIrdaWrite passes.
     */
    public void initIrdaService() {

        irdaService = getActivity().getSystemService("irda");

        Class irdaClass = irdaService.getClass();

        Class[] paramTypes = {String.class};

        try {
            // getMethod finds public methods only, inherited ones included. If none matches, the
            // stack trace is printed and irsendMethod stays null, so later presses send nothing.
            irsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..."
    protected String buildPatternString(String lircData) {

        // Ex: 0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015
        List<String> buffer = new ArrayList<>(Arrays.asList(lircData.split(" ")));

        // Each remove(0) shifts the list, so these four calls take the first four words in order.
        // The first word is dropped. The second is parsed as the hex time base, 0x6D = 109 in the
        // example. The third and fourth, the Pronto burst-pair counts 0x22 and 0x02, are
        // discarded, leaving only durations. Fewer than four words throws
        // IndexOutOfBoundsException. A double space yields an empty word that makes parseInt throw
        // NumberFormatException. Neither is caught here, so a malformed literal fails
        // onCreateView.
        buffer.remove(0);
        int timeBase = Integer.parseInt(buffer.remove(0), 16);
        buffer.remove(0);
        buffer.remove(0);

        // Each word is replaced in place by its decimal string, so the list keeps its length and
        // order.
        for (int i = 0; i < buffer.size(); i++) {
            // Durations are converted differently by SDK level. On 19 before release 4.4.3 on
            // non-HTC devices the hex count is kept as a raw carrier-cycle count. On later 19
            // releases and above, or on HTC devices, each count is multiplied by 26, so 0x15 = 21
            // becomes 546. Any other device below 19 gets the plain decimal count.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // This is plain hex-to-decimal with no scaling, so 0x3F becomes "63".
                buffer.set(i, Integer.toString(Integer.parseInt(buffer.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                // 0x3F = 63 becomes 1638. At the 38028 Hz this method derives for 006D, one
                // carrier period is about 26.3 µs, so multiplying by 26 turns cycle counts into
                // approximate microseconds. HTC devices below API 19 also land here, because the
                // MANUFACTURER test is ORed in.
                buffer.set(i, Integer.toString(Integer.parseInt(buffer.get(i), 16) * 26));
            } else {
                // Only non-HTC devices below API 19 reach this branch; HTC devices below 19 take
                // the scaled branch above.
                buffer.set(i, Integer.toString(Integer.parseInt(buffer.get(i), 16)));
            }
        }

        // The time base is counted in units of 0.241246 µs, so the carrier period is timeBase ×
        // 0.241246 µs and the frequency in Hz is one million divided by that. For 109: 109 ×
        // 0.241246 = 26.2958, and 1,000,000 / 26.2958 ≈ 38028.9. The int is promoted to double, so
        // a time base of 0 gives Infinity rather than an exception.
        double frequency = 1_000_000 / (timeBase * 0.241246);
        // The cast truncates, turning 38028.9 into 38028; Infinity would become Integer.MAX_VALUE.
        // Inserting at index 0 puts the frequency first, where both senders expect it.
        buffer.add(0, Integer.toString((int) frequency));

        String pattern = "";

        for (String value : buffer) {
            // Every value gets a comma after it, including the last. On the scaled path the
            // example becomes "38028,8892,4446,546,546,546,1638,...,". transmitIrPattern relies on
            // String.split dropping that final empty piece.
            pattern += value + ",";
        }
        return pattern;
    }

    /**
     * This is the sender for API 19 and above. It turns the pressed button's stored string back
     * into a frequency and an int array and hands both to ConsumerIrManager. Views with no entry,
     * and devices without the consumerir feature, send nothing.
     */
    @TargetApi(value = 23)
    private void transmitIrPattern(View v) {
        String pattern = patternsById.get(v.getId());
        if (pattern != null && hasIrEmitter) {
            // The trailing comma yields no empty last element, so the length is one frequency plus
            // every duration. If the pattern held only a frequency, patternInts would be empty.
            String[] patternObj = pattern.split(",");
            int[] patternInts = new int[patternObj.length - 1];
            for (int i = 0; i < patternInts.length; i++) {
                // The index is shifted by one to skip element 0, the frequency, so patternInts
                // holds only the alternating on/off durations.
                patternInts[i] = Integer.parseInt(patternObj[i + 1]);
                Log.d("PATTERN", patternObj[i + 1]);
            }
            try {
                // transmit takes the carrier frequency in Hz and the durations. An
                // IllegalArgumentException is printed and the press is dropped, and the FREQ log
                // line is written only after a successful call.
                consumerIrManager.transmit(Integer.parseInt(patternObj[0]), patternInts);
                Log.d("FREQ", patternObj[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This is the sender below API 19. The whole stored string is passed as the single argument,
     * frequency first and trailing comma included, with no parsing. It needs both an emitter and a
     * successful method lookup.
     */
    private void invokeIrdaWrite(View v) {
        String pattern = patternsById.get(v.getId());
        if (pattern != null && hasIrEmitter && irsendMethod != null) {
            try {
                // An IllegalArgumentException or IllegalAccessException from the invoke is printed
                // and the press is lost. Anything thrown inside write_irsend arrives wrapped in
                // the InvocationTargetException and is printed the same way.
                irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e1) {
                e1.printStackTrace();
            } catch (IllegalAccessException e1) {
                e1.printStackTrace();
            } catch (InvocationTargetException e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false because the fragment machinery attaches the
        // returned view to the container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        analytics = FirebaseAnalytics.getInstance(getContext());

        // The counter restarts whenever the view is recreated, so presses before a recreation do
        // not carry over toward the next event.
        clickCount = 0;

        flipperButton = (Button)rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        // The fade animations are loaded with the application context, and the flipper plays them
        // on every page change.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        flipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showNext wraps from the last page back to the first, so one button cycles
                // through every page.
                viewFlipper.showNext();
            }
        });

        // Check the Package Manager to see if there is the SystemFeature consumerir; below 19 it
        // is never reported, so check for the irda service instead
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getActivity().getSystemService("irda") != null;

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

        // A fresh map is built each time the view is created, so a recreated view never keeps
        // stale entries.
        patternsById = new SparseArray<String>();

        // Conversion runs now with the current device's Build values, so each stored string
        // already carries that device's duration scaling. Each button registered above gets an
        // entry here.
        patternsById.put(R.id.powerOnOff, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F"));
        patternsById.put(R.id.mute, buildPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05D1 0155 0055 0015 0E49"));
        patternsById.put(R.id.buttonAV, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
        patternsById.put(R.id.button1, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
        patternsById.put(R.id.button2, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F"));
        patternsById.put(R.id.button3, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
        patternsById.put(R.id.button4, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F"));
        patternsById.put(R.id.button5, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
        patternsById.put(R.id.button6, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D4 0156 0055 0015 0E4F"));
        patternsById.put(R.id.button7, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F"));
        patternsById.put(R.id.button8, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
        patternsById.put(R.id.button9, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
        patternsById.put(R.id.button0, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F"));
        patternsById.put(R.id.index, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
        patternsById.put(R.id.Ch_list, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F"));
        patternsById.put(R.id.volume_UP, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
        patternsById.put(R.id.volume_DOWN, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
        patternsById.put(R.id.channel_UP, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F"));
        patternsById.put(R.id.channel_DOWN, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05D5 0156 0055 0015 0E54"));
        patternsById.put(R.id.menu_full, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F"));
        patternsById.put(R.id.Ok, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
        patternsById.put(R.id.Ok_left, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
        patternsById.put(R.id.Ok_right, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
        patternsById.put(R.id.Ok_Up, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F"));
        patternsById.put(R.id.OK_Down, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
        patternsById.put(R.id.red, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        patternsById.put(R.id.green, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
        patternsById.put(R.id.blue, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 05FE 0156 0055 0015 0E4F"));
        patternsById.put(R.id.yellow, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4F"));

        // Checking What Build to Use
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and above the manager is fetched whether or not the feature is reported;
            // transmitIrPattern's hasIrEmitter check stops sends when it is not.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            // This must follow the hasIrEmitter assignment above, which below API 19 reflects
            // whether the irda service exists; without an emitter no reflective setup happens and
            // presses send nothing.
            initIrdaService();
        }
        return rootView;
    }

    @Override
    public void onClick(View v) {

        // Every press of a registered button is counted, on any API level. Below API 19 nothing
        // resets the counter.
        clickCount++;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The transmission happens before the count check, so the seventh press is still sent.
            transmitIrPattern(v);
            // Presses one to six are only counted. The seventh logs a JOIN_GROUP event with
            // GROUP_ID "Remote_Button_Clicks" and an ITEM_ID of the activity's local class name
            // plus "_RC_2", then resets to 0, so the fourteenth press logs again.
            if (clickCount == 7 ) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, this.getActivity().getLocalClassName() + "_RC_2");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);

            }

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below API 19 presses are sent without any analytics event.
            invokeIrdaWrite(v);
        }

    }

    @Override
    public void onResume() {
        // Nothing is added on resume; the senders and patterns prepared in onCreateView are reused
        // as they are.
        super.onResume();
    }

}
