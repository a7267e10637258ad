/*
 * Turns taps on a remote-control screen into infrared transmissions. onCreateView inflates a
 * flipper layout and decides whether IR hardware is present. It registers this fragment as the
 * click listener for the remote buttons and fills irPatterns by running parsePattern over a fixed
 * hex code per button id. It then prepares either ConsumerIrManager (KitKat and later) or the
 * reflective "irda" service (earlier versions). onClick picks the path by API level: sendIrPattern
 * splits the stored string into a frequency and a timing array, while sendIrdaCommand hands the
 * same string to the irda write method; all of this state must be set in onCreateView before any
 * click arrives.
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
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the click listener for the remote buttons, while the page-flip button has its own
 * anonymous listener, so flipping pages never transmits anything or touches clickCount.
 */
public class RemoteControlFragment84 extends Fragment implements View.OnClickListener {
    View rootView;
    /**
     * Maps a button's view id to the string parsePattern built for it: carrier frequency first,
     * then the timing values, each followed by a comma. Filled once in onCreateView and only read
     * afterwards.
     */
    SparseArray<String> irPatterns;
    ConsumerIrManager consumerIrManager;
    /**
     * Found by reflection in initIrda on the object held in irdaService; it stays null when that
     * object has no public write_irsend(String), and sendIrdaCommand then skips the send.
     */
    Method irdaWriteMethod;
    Object irdaService;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    /**
     * Counts clicks on the IR buttons. Only the KitKat-and-later branch of onClick resets it,
     * after logging one analytics event when it reaches 7.
     */
    int clickCount;

    /**
     * Boxed flag that stays null until onCreateView sets it. Both send methods unbox it, so they
     * rely on onCreateView having run first.
     */
    Boolean hasIrSupport;

    Button sendButton;
    ViewFlipper viewFlipper;

    FirebaseAnalytics analytics;

    /**
     * TargetApi only silences lint; at run time it is onClick's KitKat check that keeps this
     * method off older devices, since ConsumerIrManager exists only from KitKat on.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendIrPattern(View v) {
        String patternString = irPatterns.get(v.getId());
        // When hasIrSupport is false this path does nothing at all, unlike sendIrdaCommand, which
        // shows a toast.
        if (patternString != null && hasIrSupport) {
            // The trailing comma that parsePattern leaves is harmless, because String.split drops
            // trailing empty strings, so element 0 is the frequency and every later element is one
            // timing value.
            String patternElements[] = patternString.split(",");
            // One slot shorter than the split result because element 0 is the carrier frequency,
            // not a timing. For "38028,7904,3952," the array becomes {7904, 3952}.
            int pattern[] = new int[patternElements.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                pattern[i] = Integer.parseInt(patternElements[i + 1]);
                Log.d("PATTERN", patternElements[i + 1]);
            }
            try {
                // The same pattern is transmitted twice in a row, so each click emits the code
                // twice. An IllegalArgumentException from transmit is only printed, so a rejected
                // pattern fails without any message to the user.
                consumerIrManager.transmit(Integer.parseInt(patternElements[0]), pattern);
                consumerIrManager.transmit(Integer.parseInt(patternElements[0]), pattern);
                Log.d("FREQ", patternElements[0]);
            } catch (final IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sending path below KitKat. Without an IR service it shows the toast string instead; with IR
     * present but no pattern for the button or no write method, the click does nothing.
     */
    private void sendIrdaCommand(View v) {
        String patternString = irPatterns.get(v.getId());
        if (patternString != null && hasIrSupport && irdaWriteMethod != null) {
            try {
                // The method found by initIrda receives the raw stored string unchanged. If
                // initIrda failed to find the method, or never ran, this call is skipped.
                irdaWriteMethod.invoke(irdaService, patternString);
            } catch (final IllegalArgumentException e) {
                // All three reflection failures are only printed, so a failed write leaves the
                // screen unchanged.
                e.printStackTrace();
            } catch (final IllegalAccessException e) {
                e.printStackTrace();
            } catch (final InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrSupport) {
            // Shown on every click of a device without IR; on this path it is the only feedback
            // that nothing was sent.
            Toast.makeText(getActivity().getApplicationContext(),
                    getString(R.string.toast), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Converts one space-separated hex code into "frequency,t1,t2,...," form. Of the first four
     * words, the first, third and fourth are discarded and the second becomes the frequency, so
     * the count carried in the header is never checked against the number of remaining words. Each
     * remaining word is converted from hex, scaled or not depending on the version and maker
     * checks below. A string with fewer than four words makes remove throw
     * IndexOutOfBoundsException, and a non-hex word makes parseInt throw NumberFormatException.
     */
    protected String parsePattern(String irCode) {

        List<String> elements = new ArrayList<>(
                Arrays.asList(irCode.split(" ")));
        elements.remove(0);

        //parse frequency word
        int frequencyCode = Integer.parseInt(elements.remove(0), 16);

        elements.remove(0);
        elements.remove(0);

        // Each word is replaced in place, so order and length are kept. The release check below
        // compares strings lexically, not numerically: "4.4" sorts before "4.4.3", so a device
        // reporting just "4.4" on API 19 takes the unscaled first branch.
        for (int i = 0; i < elements.size(); i++) {

            //Check if Android version is Kitkat before 4.4.3 (API 19, not HTC)
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // On API 19 before 4.4.3 the hex count is only converted to decimal, with no
                // scaling. Below API 19 on non-HTC devices, the last branch does the same.
                elements.set(i, Integer.toString(Integer.parseInt(elements.get(i), 16)));
            }
            //Check if API is KitKat 4.4.3 (19 or higher) OR if Manufacturer is HTC
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                String hex = elements.get(i);
                // On API 19 from 4.4.3 and later, and on any HTC device, each hex count is
                // multiplied by 26. For example, 0013 is 19, which becomes 494.
                int decValue = Integer.parseInt(hex, 16) * 26;
                elements.set(i, Integer.toString(decValue));
            }
            else {
                elements.set(i, Integer.toString(Integer.parseInt(elements.get(i), 16)));
            }
        }

        // The frequency is put at the front only after the loop, so the loop converts timing words
        // alone. Every code here has frequency word 006D: 109 × 0.241246 ≈ 26.2958, and 1E06
        // divided by that ≈ 38028.87, which the cast truncates to 38028, the carrier frequency
        // later passed to transmit. A frequency word of 0000 gives a double division by zero,
        // which yields Infinity and casts to Integer.MAX_VALUE.
        elements.add(0, Integer.toString((int) (1E06 / (frequencyCode * 0.241246))));

        String irCodeMicroseconds = "";
        // For the power code this builds "38028,7904,3952,..." on the scaled path, or
        // "38028,304,152,..." when the hex values are not scaled.
        for (String s : elements) {
            irCodeMicroseconds += s + ",";
        }

        return irCodeMicroseconds;
    }

    /**
     * sendIrPattern uses consumerIrManager without a null check once a pattern exists and
     * hasIrSupport is true, so this has to run in onCreateView before any click.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up a public write_irsend(String) method on the runtime class of the "irda" service
     * object. getClass would throw on a null service, so onCreateView calls this only when
     * hasIrSupport is true, which below KitKat means that service was found. A missing method is
     * only printed and leaves irdaWriteMethod null.
     */
    public void initIrda() {
        Class<?> irdaClass;
        irdaService = getActivity().getSystemService("irda");
        irdaClass = irdaService.getClass();
        Class<?>[] argClasses = new Class<?>[1];
        argClasses[0] = String.class;
        try {
            irdaWriteMethod = irdaClass.getMethod("write_irsend", argClasses);
        } catch (final NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

        clickCount++;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendIrPattern(v);
            // Starting from 0, every seventh IR-button click logs one "join_group" event tagged
            // with the activity's class name plus "_RC", then the count starts over.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", bundle);
            }
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrdaCommand(v);
        }

    }


    /**
     * Sets up everything the click handlers read. hasIrSupport is computed before the
     * initialisation block that branches on it, and irPatterns is filled before the view is
     * returned, so both are in place before any button can be tapped.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;
        sendButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_in);

        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_out);

        // ViewFlipper plays these fades whenever the flip button changes the visible page.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);


        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // showNext wraps from the last child back to the first, so repeated taps cycle
                // through the pages.
                viewFlipper.showNext();
            }
        });

        PackageManager manager = getActivity().getApplicationContext().getPackageManager();
        // On KitKat and later this checks the package manager's consumer IR feature flag; below
        // that it only checks whether getSystemService("irda") returns an object.
        hasIrSupport = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? manager
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)
                : getActivity().getSystemService("irda") != null;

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

        // Created after the listeners are attached, which works because clicks are delivered only
        // after this method returns the view. Ch_list is registered above but gets no entry below,
        // so its taps never transmit anything.
        irPatterns = new SparseArray<>();

        // Each code is parsed once here, so the version checks inside parsePattern are fixed for
        // the lifetime of this view.
        irPatterns.put(R.id.powerOnOff, parsePattern("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0358"));
        irPatterns.put(R.id.mute, parsePattern("0000 006D 0000 0013 0131 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0369"));
        irPatterns.put(R.id.buttonAV, parsePattern("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 0358"));
        irPatterns.put(R.id.button1, parsePattern("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 038E"));
        irPatterns.put(R.id.button2, parsePattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 038E"));
        irPatterns.put(R.id.button3, parsePattern("0000 006D 0000 0013 0131 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0369"));
        irPatterns.put(R.id.button4, parsePattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 038F"));
        irPatterns.put(R.id.button5, parsePattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0369"));
        irPatterns.put(R.id.button6, parsePattern("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0369"));
        irPatterns.put(R.id.button7, parsePattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0344"));
        irPatterns.put(R.id.button8, parsePattern("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 038E"));
        irPatterns.put(R.id.button9, parsePattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0369"));
        irPatterns.put(R.id.button0, parsePattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 03B4"));
        irPatterns.put(R.id.index, parsePattern("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0369"));
        irPatterns.put(R.id.volume_UP, parsePattern("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0343"));
        irPatterns.put(R.id.volume_DOWN, parsePattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0369"));
        irPatterns.put(R.id.channel_UP, parsePattern("0000 006D 0000 0013 0130 0099 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0099 0013 0039 0013 0039 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 031F"));
        irPatterns.put(R.id.channel_DOWN, parsePattern("0000 006D 0000 0013 0131 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0369"));
        irPatterns.put(R.id.menu_full, parsePattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0369"));
        irPatterns.put(R.id.Ok, parsePattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 031F"));
        irPatterns.put(R.id.Ok_left, parsePattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 02F8"));
        irPatterns.put(R.id.Ok_right, parsePattern("0000 006D 0000 0013 0131 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0012 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 031E"));
        irPatterns.put(R.id.Ok_Up, parsePattern("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0344"));
        irPatterns.put(R.id.OK_Down, parsePattern("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 031E"));
        irPatterns.put(R.id.red, parsePattern("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0039 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
        irPatterns.put(R.id.green, parsePattern("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0039 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
        irPatterns.put(R.id.blue, parsePattern("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0013 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
        irPatterns.put(R.id.yellow, parsePattern("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));

        // The consumer IR manager is fetched on KitKat and later whether or not the feature is
        // present. The irda path below KitKat is set up only when the "irda" service exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            if (hasIrSupport) {
                initIrda();
            }
        }

        return rootView;
    }


    /**
     * Adds nothing to the base class behaviour; all setup happens in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
    }


}
