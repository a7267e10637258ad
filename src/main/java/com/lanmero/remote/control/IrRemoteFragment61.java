/*
 * Shows a flippable remote-control layout and sends an infrared code when one of its keys is
 * pressed. onCreateView inflates the layout, decides whether the device can emit IR, attaches this
 * fragment as the click listener for each key, and turns a fixed Pronto hex string per key into a
 * "frequency,duration,..." string stored in buttonPatterns by view id. It then prepares one
 * transmitter. onClick chooses the path by API level: KitKat and later parse the stored string and
 * hand it to ConsumerIrManager.transmit, while older devices pass the whole string to a
 * write_irsend method found by reflection on the "irda" service. The send methods depend on
 * buttonPatterns, hasIrEmitter and the transmitter fields, all of which are set in onCreateView
 * before any key listener can fire.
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

public class IrRemoteFragment61 extends Fragment implements View.OnClickListener {

    /**
     * Counts key presses for analytics. It is reset to zero in each onCreateView and, on KitKat
     * and later, each time it reaches 7.
     */
    int clickCount;
    FirebaseAnalytics analytics;
    View rootView;
    Button flipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation, fadeOutAnimation;

    /**
     * Boxed Boolean that stays null until onCreateView sets it. It is set before any key can be
     * clicked, so the `== true` unboxing in the send methods always sees a value.
     */
    Boolean hasIrEmitter;
    /**
     * Set only on KitKat and later, by initConsumerIr.
     */
    ConsumerIrManager irManager;
    /**
     * Maps a view id to the output of convertPattern: a decimal frequency first, then the
     * durations, all comma-separated and ending with a comma.
     */
    SparseArray<String> buttonPatterns;

    /**
     * Set only by initIrda, which runs only on devices older than KitKat that report an "irda"
     * service.
     */
    Object irdaService;
    /**
     * Stays null if the service class has no public write_irsend(String). invokeIrdaSend then
     * sends nothing.
     */
    Method irsendMethod;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;


        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);

        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both animations are loaded from the application context, so the flipper cross-fades
        // between its child pages.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext()
                .getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext()
                .getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // The flipper button has its own listener instead of this fragment, so its presses send no
        // IR and do not raise clickCount. showNext goes back to the first page after the last one.
        flipperButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                viewFlipper.showNext();
            }
        });

        // This is the result of the platform's consumer IR feature check (below KitKat, of the irda service check). Both transmit methods
        // refuse to send when it is false.
        hasIrEmitter = android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager()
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

        // Pronto hex codes for each button, converted to "frequency,pattern..." strings
        buttonPatterns = new SparseArray<>();


        // Each convertPattern call reads Build values, so the scaling is fixed once per view
        // creation. Worked example on 4.4.3 or later: the header 0000 0047 0000 001A is dropped,
        // and 0x47 = 71 gives 1000000 / (71 * .241246) ≈ 58382 Hz. 00D7 becomes 3682, 001B becomes
        // 462, 0036 becomes 924 and 006B becomes 1832, so this string starts
        // "58382,3682,3682,462,924,462,1832". All keys share this carrier and lead-in and differ
        // only in the gaps that follow.
        buttonPatterns.put(R.id.powerOnOff, convertPattern("0000 0047 0000 001A 00D7 00D7 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 0036 001B 006B " +
                "001B 0036 001B 006B 001B 0036 001B 006B 001B 0036 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 006B " +
                "001B 0036 001B 006B 001B 0036 001B 006B 001B 0193"));

        buttonPatterns.put(R.id.mute, convertPattern("0000 0047 0000 001A 00D7 00D7 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B " +
                "001B 006B 001B 006B 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 001B 006B " +
                "001B 006B 001B 0036 001B 0036 001B 0036 001B 0036 001B 0036 001B 0036 001B 0193"));

        buttonPatterns.put(R.id.buttonAV, convertPattern("0000 0047 0000 001A 00D7 00D7 001B 0036 001B 006B 001B 006B 001B 006B 001B 006B 001B 0036 001B 006B " +
                "001B 0036 001B 0036 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 " +
                "001B 0036 001B 006B 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 0193"));


        buttonPatterns.put(R.id.button1, convertPattern("0000 0047 0000 001A 00D7 00D7 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B " +
                "001B 006B 001B 0036 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 " +
                "001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 0193"));

        buttonPatterns.put(R.id.button2, convertPattern("0000 0047 0000 001A 00D7 00D7 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B " +
                "001B 006B 001B 0036 001B 0036 001B 006B 001B 0036 001B 006B 001B 0036 001B 0036 001B 0036 " +
                "001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 006B 001B 0193"));

        buttonPatterns.put(R.id.button3, convertPattern("0000 0047 0000 001A 00D7 00D7 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B " +
                "001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 " +
                "001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 0193"));

        buttonPatterns.put(R.id.button4, convertPattern("0000 0047 0000 001A 00D7 00D7 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B " +
                "001B 006B 001B 0036 001B 006B 001B 0036 001B 0036 001B 006B 001B 0036 001B 0036 001B 0036 " +
                "001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 0036 001B 006B 001B 006B 001B 0193"));

        buttonPatterns.put(R.id.button5, convertPattern("0000 0047 0000 001A 00D7 00D7 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B " +
                "001B 006B 001B 0036 001B 006B 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 " +
                "001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 0036 001B 006B 001B 0036 001B 0193"));

        buttonPatterns.put(R.id.button6, convertPattern("0000 0047 0000 001A 00D7 00D7 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B " +
                "001B 006B 001B 0036 001B 006B 001B 006B 001B 0036 001B 006B 001B 0036 001B 0036 001B 0036 " +
                "001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 0036 001B 0036 001B 006B 001B 0193"));

        buttonPatterns.put(R.id.button7, convertPattern("0000 0047 0000 001A 00D7 00D7 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B " +
                "001B 006B 001B 0036 001B 006B 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 " +
                "001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 0036 001B 0036 001B 0036 001B 0193"));

        buttonPatterns.put(R.id.button8, convertPattern("0000 0047 0000 001A 00D7 00D7 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B " +
                "001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 001B 006B 001B 0036 001B 0036 001B 0036 " +
                "001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 001B 006B 001B 006B 001B 006B 001B 0193"));

        buttonPatterns.put(R.id.button9, convertPattern("0000 0047 0000 001A 00D7 00D7 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B " +
                "001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 " +
                "001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 0193"));

        buttonPatterns.put(R.id.button0, convertPattern("0000 0047 0000 001A 00D7 00D7 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B " +
                "001B 006B 001B 0036 001B 0036 001B 0036 001B 0036 001B 006B 001B 0036 001B 0036 001B 0036 " +
                "001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 006B 001B 006B 001B 0193"));

        buttonPatterns.put(R.id.Ch_list, convertPattern("0000 0047 0000 001A 00D7 00D7 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 006B 001B 006B " +
                "001B 0036 001B 0036 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 " +
                "001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 006B 001B 006B 001B 0036 001B 0193"));


        buttonPatterns.put(R.id.volume_UP, convertPattern("0000 0047 0000 001A 00D7 00D7 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B " +
                "001B 0036 001B 006B 001B 006B 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 " +
                "001B 006B 001B 006B 001B 0036 001B 006B 001B 0036 001B 0036 001B 0036 001B 0036 001B 0193"));

        buttonPatterns.put(R.id.volume_DOWN, convertPattern("0000 0047 0000 001A 00D7 00D7 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B " +
                "001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 006B 001B 0036 001B 0036 001B 0036 " +
                "001B 006B 001B 006B 001B 0036 001B 006B 001B 0036 001B 0036 001B 0036 001B 006B 001B 0193"));

        buttonPatterns.put(R.id.channel_UP, convertPattern("0000 0047 0000 001A 00D7 00D7 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B " +
                "001B 0036 001B 006B 001B 006B 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 " +
                "001B 006B 001B 006B 001B 0036 001B 006B 001B 0036 001B 0036 001B 006B 001B 0036 001B 0193"));

        buttonPatterns.put(R.id.channel_DOWN, convertPattern("0000 0047 0000 001A 00D7 00D7 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B " +
                "001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 0036 001B 0036 001B 0036 " +
                "001B 006B 001B 006B 001B 0036 001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 0193"));

        buttonPatterns.put(R.id.menu_full, convertPattern("0000 0047 0000 001A 00D7 00D7 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 " +
                "001B 0036 001B 006B 001B 0036 001B 0036 001B 0036 001B 006B 001B 0036 001B 0036 001B 0036 " +
                "001B 006B 001B 006B 001B 006B 001B 006B 001B 0036 001B 006B 001B 006B 001B 006B 001B 0193"));

        buttonPatterns.put(R.id.Ok, convertPattern("0000 0047 0000 001A 00D7 00D7 001B 0036 001B 006B 001B 006B 001B 006B 001B 006B 001B 006B 001B 006B 001B 006B 001B 0036 001B 006B 001B 0036 001B 0036 001B 006B 001B 0036 001B 0036 001B 0036 001B 0036 001B 0036 001B 0036 001B 0036 001B 006B 001B 0036 001B 006B 001B 006B 001B 0193"));

        buttonPatterns.put(R.id.Ok_left, convertPattern("0000 0047 0000 001A 00D7 00D7 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 006B 001B 0036 001B 006B 001B 0036 001B 006B 001B 006B 001B 0036 001B 006B 001B 0036 001B 0036 001B 0036 001B 006B 001B 0036 001B 006B 001B 0036 001B 006B 001B 0036 001B 0036 001B 006B 001B 0193"));

        buttonPatterns.put(R.id.Ok_right, convertPattern("0000 0047 0000 001A 00D7 00D7 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 006B 001B 0036 001B 006B 001B 0036 001B 006B 001B 006B 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 001B 006B 001B 0036 001B 006B 001B 0036 001B 006B 001B 0036 001B 0036 001B 0036 001B 0193"));

        buttonPatterns.put(R.id.Ok_Up, convertPattern("0000 0047 0000 001A 00D7 00D7 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 006B 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 001B 006B 001B 0036 001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 0036 001B 0193"));

        buttonPatterns.put(R.id.OK_Down, convertPattern("0000 0047 0000 001A 00D7 00D7 001B 0036 001B 006B 001B 006B 001B 006B 001B 0036 001B 006B 001B 0036 001B 006B 001B 006B 001B 0036 001B 0036 001B 0036 001B 006B 001B 0036 001B 0036 001B 0036 001B 006B 001B 0036 001B 006B 001B 0036 001B 0036 001B 006B 001B 006B 001B 006B 001B 0193"));


        // Only one transmit path is set up. KitKat and later use ConsumerIrManager whether or not
        // the emitter feature was reported. Older devices use the "irda" service, and only when
        // that service exists. This matches the version split in onClick.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            initConsumerIr();
        else if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT
                && hasIrEmitter == true)
            initIrda();

        // A click on a key that has no entry in buttonPatterns gets null from get, so neither send
        // method transmits anything.
        return rootView;

    }

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitConsumerIr(View view) {

        //Find the pattern that corresponds to the button that was pressed
        String pattern = buttonPatterns.get(view.getId());
        //If a pattern was found and this device has an IR emitter, then...
        if (pattern != null && hasIrEmitter == true) {

            //Convert the pattern to an array
            String[] tmpPatternArray = pattern.split(",");
            // The length is reduced by one because element 0 is the frequency. The trailing comma
            // from convertPattern adds no empty element, since String.split drops trailing empty
            // strings. For example, "58382,3682,3682," splits into 3 items and gives an array of
            // 2.
            int[] patternArray = new int[tmpPatternArray.length - 1];
            for (int i = 0; i < patternArray.length; i++) {
                // Index i + 1 skips the frequency, so patternArray holds only the on/off durations
                // in order.
                patternArray[i] = Integer.parseInt(tmpPatternArray[i + 1]);
                //dumping the patternArray to the log
                Log.d("PATTERN", tmpPatternArray[i + 1]);
            }

            //transmit the pattern
            try {
                // The frequency is parsed here, inside the try. A NumberFormatException, which is
                // an IllegalArgumentException, is caught together with transmit rejecting the
                // pattern.
                irManager.transmit(Integer.parseInt(tmpPatternArray[0]), patternArray);
                //dumping the pattern frequency to the log
                Log.d("FREQ", tmpPatternArray[0]);
            } catch (IllegalArgumentException ex) {
                // A rejected pattern is only printed. The press does nothing, and the app does not
                // crash.
                ex.printStackTrace();
            }
        }
    }

    /**
     * Sends the stored string as it is, with the frequency first and the trailing comma, as the
     * one String argument of write_irsend. Nothing is sent if there is no pattern, no emitter, or
     * the method lookup failed.
     */
    private void invokeIrdaSend(View view) {

        //Find the pattern that corresponds to the button that was pressed
        String pattern = buttonPatterns.get(view.getId());
        //If a pattern was found and this device has an IR emitter, then...
        if (pattern != null && hasIrEmitter == true) {
            //transmit the pattern
            try {
                // irsendMethod is null when initIrda could not find write_irsend. This check turns
                // the press into a no-op instead of a NullPointerException.
                if (irsendMethod != null)
                    irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                // Each reflection failure is only printed, so a failed send is silent to the user.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Expects words separated by single spaces with at least four header words. A double space
     * gives an empty word, and parseInt throws on it during onCreateView.
     */
    protected String convertPattern(String pattern) {

        // The list is copied into an ArrayList because Arrays.asList is fixed-size and the header
        // words are removed below.
        List<String> patternParts = new ArrayList<String>(
                Arrays.asList(pattern.split(" ")));
        int frequency;

        //Removing the first hex value and converting the second hex value (carrier code) to decimal.
        patternParts.remove(0);
        // Each remove(0) shifts the list, so this takes the second original word, the carrier
        // code, and parses it as hex.
        frequency = Integer.parseInt((patternParts.remove(0)), 16);
        // The third and fourth header words are discarded unread, so the counts they hold are
        // never checked against the number of entries that follow.
        patternParts.remove(0);
        patternParts.remove(0);

        //Converting the hex values to decimal values, scaled depending on platform version and manufacturer.
        for (int i = 0; i < patternParts.size(); i++) {

            // On KITKAT before 4.4.3 (not HTC), the hex counts are only converted to decimal, so 0x001B
            // becomes 27.
            if ((android.os.Build.VERSION.SDK_INT != Build.VERSION_CODES.KITKAT
                    || android.os.Build.VERSION.RELEASE.compareTo("4.4.3") >= 0 || android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                // On 4.4.3 and later, or on an HTC device, each count is
                // multiplied by the carrier period (frequency * .241246 us). For example, 0x001B
                // (27) becomes 462 and 0x00D7 (215) becomes 3682. On any other pre-KitKat device,
                // the entries become plain decimal counts.
                if ((android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                        || (android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {

                    // Scaling branch: runs on KitKat 4.4.3 and later, on any later API, and on HTC
                    // devices of any version.
                    int tmpValue;
                    tmpValue = Integer.parseInt(patternParts.get(i), 16);
                    // The (int) cast truncates. For example, 27 * 71 * .241246 = 462.47 becomes
                    // 462, so each duration can lose up to one unit.
                    tmpValue = (int) (tmpValue * frequency * .241246);
                    patternParts.set(i, Integer.toString(tmpValue));
                } else {
                    // Reached only on pre-KitKat non-HTC devices, where the counts stay as plain
                    // decimals for the irda path.
                    patternParts.set(i,
                            Integer.toString(Integer.parseInt(patternParts.get(i), 16)));
                }
            } else {
                // Reached only on KitKat before 4.4.3 on non-HTC devices. This gives the same
                // plain decimal counts as the branch above.
                patternParts.set(i,
                        Integer.toString(Integer.parseInt(patternParts.get(i), 16)));
            }
        }
        //converting the carrier code to a frequency in Hz and adding it to the patternParts list
        frequency = (int) (1000000 / (frequency * .241246));
        // The frequency is put first because transmitConsumerIr reads element 0 as the carrier.
        patternParts.add(0, Integer.toString(frequency));

        //moving the patternParts into a single string with values separated by commas
        String newPattern = "";
        for (String part : patternParts) {
            // Every part gets a comma after it, so the result always ends with one. Both consumers
            // cope with this: split ignores it, and the irda path passes it on unchanged.
            newPattern += part + ",";
        }

        return newPattern;
    }

    /**
     * CONSUMER_IR_SERVICE exists from KitKat, which is when onCreateView calls this method.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {

        // getActivity is non-null here because this method is only called from onCreateView while
        // the fragment is attached.
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Called only after the "irda" lookup in onCreateView returned non-null. The service is looked
     * up again here and kept as a plain Object.
     */
    public void initIrda() {

        // "irda" is a name passed to getSystemService. The result is kept as a plain Object: the
        // service's class is only reached through reflection.
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] classType = new Class[]{String.class};
        try {
            // getMethod finds only public methods, including inherited ones, that take exactly one
            // String parameter.
            irsendMethod = irdaClass.getMethod("write_irsend", classType);
        } catch (NoSuchMethodException e) {
            // On failure irsendMethod stays null, and every later irda send becomes a no-op.
            e.printStackTrace();
        }
    }

    /**
     * The version check matches the one in onCreateView, so each branch uses the transmitter that
     * was set up for this device.
     */
    @Override
    public void onClick(View v) {
        // Counts every press of a key wired to this listener, including keys with no pattern and
        // presses on pre-KitKat devices.
        clickCount++;



        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(v);
            // The counter is reset only in this branch, so analytics events are logged only on
            // KitKat and later, one for every seven presses.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the activity's class name relative to the app package, with "_RC"
                // added.
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName()+"_RC");
                // The grouping is sent as Firebase's predefined JOIN_GROUP event, carrying the
                // fixed group id and the activity-based item id.
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }
        }
        else if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            invokeIrdaSend(v);
    }


    /**
     * Only delegates to the superclass. The transmitter and patterns are set up in onCreateView,
     * not on resume.
     */
    @Override
    public void onResume() {
        super.onResume();

    }
}
