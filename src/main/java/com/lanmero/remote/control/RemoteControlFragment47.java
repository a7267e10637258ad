/*
 * Turns a grid of remote buttons into infrared transmissions. During view creation each button id
 * is mapped to a comma-separated pattern built from a space-separated hex code, and the fragment
 * registers itself as the click listener of every remote button. A click looks up the pattern by
 * view id and sends it in one of two ways. On API 19 and later it goes through the platform
 * consumer IR manager. On older releases it goes through a reflectively found "write_irsend"
 * method on the "irda" system service. A separate button flips between pages of the layout, and
 * every seventh click on API 19 and later logs an analytics event.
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
import android.view.View.OnClickListener;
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
 * One listener serves all remote buttons, so onClick can tell them apart only by view id.
 */
public class RemoteControlFragment47 extends Fragment implements OnClickListener {
    /**
     * Maps a button view id to the "frequency,pulse,pulse,...," string that buildPattern produces;
     * it is filled in onCreateView.
     */
    SparseArray<String> commandCodes;
    FirebaseAnalytics analytics;
    ViewFlipper viewFlipper;
    Animation fadeOutAnimation;
    Animation fadeInAnimation;
    View rootView;
    Button flipButton;
    ConsumerIrManager consumerIrManager;
    /**
     * Holds the "irda" system service below API 19. irsendMethod is invoked on it, and
     * irsendMethod stays null when the lookup in initIrdaService fails.
     */
    Object irdaService;
    Method irsendMethod;
    /**
     * Counts remote button clicks; it is reset to zero in onCreateView and after each analytics
     * event.
     */
    int clickCount;
    /**
     * Boxed flag that both send paths unbox, so it has to be assigned in onCreateView before any
     * button click is handled.
     */
    Boolean hasConsumerIr;

    /**
     * The first comma field of the stored pattern is the carrier frequency and the rest are pulse
     * durations. For "36044,884,910," the split yields three fields, so the int array gets two
     * slots, [884, 910], sent at 36044. Ids without a stored pattern are ignored.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View view) {
        String codeString = commandCodes.get(view.getId());
        if (codeString != null && hasConsumerIr) {
            // split drops the empty field after the final comma that buildPattern appends, so
            // every remaining field parses as an int.
            String[] patternString = codeString.split(",");
            // The array has one slot fewer than there are fields, because field 0 is the
            // frequency.
            int[] pattern = new int[patternString.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                pattern[i] = Integer.parseInt(patternString[i + 1]);
                Log.d("PATTERN", patternString[i + 1]);
            }
            try {
                // The same frequency and pattern are transmitted twice in a row. If the manager
                // rejects them with IllegalArgumentException, the exception is only logged.
                consumerIrManager.transmit(Integer.parseInt(patternString[0]), pattern);
                consumerIrManager.transmit(Integer.parseInt(patternString[0]), pattern);
                Log.d("FREQ", patternString[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Used below API 19. The whole comma-separated string, frequency first, is handed unchanged to
     * "write_irsend". Nothing is sent when the id has no pattern, the service was not detected, or
     * the method lookup failed.
     */
    private void sendIrda(View view) {
        String patternString = commandCodes.get(view.getId());
        if (patternString != null && hasConsumerIr && irsendMethod != null) {
            try {
                // The service is the receiver and the pattern is the single String argument. An
                // exception thrown inside the invoked method arrives wrapped in
                // InvocationTargetException and is only logged.
                irsendMethod.invoke(irdaService, patternString);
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
     * Converts a space-separated hex remote code into a transmit pattern.
     * The first four words are a header; the second one gives the carrier frequency.
     *
     * @param pattern space-separated hex code.
     * @return pattern needed: string comprising of carrier frequency followed by consecutive on/off pulses.
     */
    protected String buildPattern(String pattern) {
        // Copies into an ArrayList because the list from Arrays.asList is fixed-size and cannot
        // remove or insert elements.
        List<String> splitList = new ArrayList<>(Arrays.asList(pattern.split(" ")));
        // Removes the four header words in order: the first, then the second parsed as hex for the
        // frequency, then the third and fourth. Fewer than four words throws
        // IndexOutOfBoundsException, and non-hex words throw NumberFormatException.
        splitList.remove(0);
        int frequency = Integer.parseInt(splitList.remove(0), 16);
        splitList.remove(0);
        splitList.remove(0);
        // Each remaining word is converted in place. The branch depends only on the device, so all
        // words of one code are scaled the same way.
        for (int i = 0; i < splitList.size(); i++) {
            // RELEASE is compared as a string, character by character; for example "4.4.2" sorts
            // below "4.4.3".
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT &&
                    Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // On API 19 before release 4.4.3 (not HTC) the pulse words are only converted from
                // hex to decimal, with no scaling.
                splitList.set(i, Integer.toString(Integer.parseInt(splitList.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ||
                    Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // On later API 19 releases, API 20 and later, or on HTC devices, each word is
                // multiplied by 26. For example 0x22 = 34 becomes 884. On other devices below API
                // 19 the words become plain decimal counts.
                splitList.set(i, Integer.toString(Integer.parseInt(splitList.get(i), 16) * 26));
            } else {
                splitList.set(i, Integer.toString(Integer.parseInt(splitList.get(i), 16)));
            }
        }
        // Converts the header word into the value passed as carrier frequency. For the word 0073 =
        // 115: 115 * 0.241246 = 27.743, and 1000000 / 27.743 = 36044.7, which the cast truncates
        // to 36044. A header word of zero makes the divisor zero, giving Infinity, which the cast
        // turns into Integer.MAX_VALUE.
        frequency = (int) (1000000 / (frequency * 0.241246));
        splitList.add(0, Integer.toString(frequency));
        // Builds "frequency,pulse1,...,pulseN," with a comma after the last value as well;
        // transmitIr relies on split discarding that empty tail.
        String patternToReturn = "";
        for (String s : splitList) {
            patternToReturn += s + ",";
        }
        // patternToReturn = frequency, pulse1, pulse2 ...
        return patternToReturn;
    }

    /* Android 4.4 or API 19 or Kitkat and greater */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Called from onCreateView on API 19 and later. transmitIr uses this manager without a
        // null check, so it has to be set before the first click.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /* < Android 4.4 API 19 or Kitkat*/
    public void initIrdaService() {
        // Called only when hasConsumerIr found a non-null "irda" service, so getClass below has an
        // object to work on.
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] irsendSignature = {String.class};
        try {
            // Looks up a public method taking one String. When it is absent the exception is
            // logged and irsendMethod stays null, which makes sendIrda send nothing.
            irsendMethod = irdaClass.getMethod("write_irsend", irsendSignature);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View btn) {
        // Incremented for every remote button click on any API level; it is read and reset only in
        // the API 19 and later branch.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(btn);
            // On every seventh click (for example 7, 14, 21) the counter is reset and one event is
            // logged. Its item id is the hosting activity's local class name plus "_RC".
            if (clickCount == 7) {
                clickCount = 0;
                Bundle b = new Bundle();
                b.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                b.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, b);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // This path logs no analytics event.
            sendIrda(btn);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned view itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;
        flipButton = (Button)rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper)rootView.findViewById(R.id.viewflipper);
        // The fade animations are loaded from the application context and set on the flipper, so
        // each showNext fades the current page out and the next one in.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flip button has its own listener, so it never reaches onClick and needs no entry in
        // commandCodes.
        flipButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });
        // The result of this check (the "irda" service below KitKat) gates both sending paths and
        // the pre-KitKat service setup.
        PackageManager packageManager = getActivity().getApplicationContext().getPackageManager();
        // On API 19 and later the system feature for consumer IR decides; this is the flag
        // transmitIr checks.
        hasConsumerIr = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? packageManager
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;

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

        // Every id registered with this fragment above gets a pattern here. The patterns are
        // converted once at view creation, so the device-dependent scaling in buildPattern stays
        // fixed for the life of the view.
        commandCodes = new SparseArray<String>();

        // Each code has the four-word header layout buildPattern expects. Its second word, 0073,
        // sets the frequency, and every later word becomes one pulse duration.
        commandCodes.put(R.id.powerOnOff, buildPattern("0000 0073 0000 000C 0022 0023 0043 0022 0022 0022 0022 0023 0022 0023 0021 0023 0021 0045 0043 0022 0022 0023 0022 0023 0022 0022 0021 0DCE"));
        commandCodes.put(R.id.mute, buildPattern("0000 0073 0000 000B 0022 0022 0022 0022 0043 0022 0022 0022 0022 0022 0022 0022 0021 0045 0043 0045 0043 0044 0022 0022 0022 0DAD"));
        commandCodes.put(R.id.buttonAV, buildPattern("0000 0073 0000 000C 0022 0022 0022 0022 0043 0022 0022 0022 0022 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0043 0022 0021 0DCB"));
        commandCodes.put(R.id.button1, buildPattern("0000 0073 0000 000C 0021 0023 0021 0023 0043 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0044 0044 0022 0021 0023 0021 0045 0021 0DA8"));
        commandCodes.put(R.id.button2, buildPattern("0000 0073 0000 000B 0022 0023 0043 0022 0022 0022 0022 0023 0022 0023 0022 0022 0021 0023 0021 0045 0043 0022 0022 0045 0043 0DCE"));
        commandCodes.put(R.id.button3, buildPattern("0000 0073 0000 000C 0021 0022 0043 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0023 0022 0044 0043 0023 0021 0045 0021 0023 0021 0DAB"));
        commandCodes.put(R.id.button4, buildPattern("0000 0073 0000 000B 0021 0023 0021 0023 0043 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0043 0044 0043 0023 0021 0DC5"));
        commandCodes.put(R.id.button5, buildPattern("0000 0073 0000 000B 0022 0022 0022 0022 0043 0022 0022 0022 0022 0022 0021 0023 0021 0023 0021 0045 0043 0044 0044 0044 0022 0DA7"));
        commandCodes.put(R.id.button6, buildPattern("0000 0073 0000 000B 0021 0022 0043 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0022 0022 0044 0043 0045 0021 0023 0043 0DC8"));
        commandCodes.put(R.id.button7, buildPattern("0000 0073 0000 000C 0021 0023 0021 0023 0043 0022 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0043 0044 0022 0022 0022 0022 0022 0DA8"));
        commandCodes.put(R.id.button8, buildPattern("0000 0073 0000 000C 0022 0022 0022 0022 0043 0022 0022 0023 0022 0022 0022 0022 0021 0023 0021 0045 0021 0023 0043 0022 0022 0022 0021 0DC9"));
        commandCodes.put(R.id.button9, buildPattern("0000 0073 0000 000C 0021 0023 0021 0022 0044 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0044 0022 0022 0043 0023 0021 0045 0021 0DA5"));
        commandCodes.put(R.id.button0, buildPattern("0000 0073 0000 000C 0021 0023 0021 0023 0043 0023 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0043 0022 0022 0022 0021 0023 0021 0DC9"));
        commandCodes.put(R.id.index, buildPattern("0000 0073 0000 000B 0022 0022 0043 0022 0022 0022 0022 0022 0022 0023 0022 0022 0021 0023 0021 0023 0021 0045 0043 0044 0043 0DCA"));
        commandCodes.put(R.id.Ch_list, buildPattern("0000 0073 0000 000C 0021 0022 0022 0022 0043 0023 0021 0023 0021 0022 0022 0022 0022 0044 0043 0023 0021 0045 0021 0023 0021 0023 0021 0F6E"));
        commandCodes.put(R.id.volume_UP, buildPattern("0000 0073 0000 000B 0021 0022 0022 0022 0043 0023 0021 0023 0021 0022 0022 0022 0022 0045 0043 0023 0021 0045 0043 0022 0022 0DCE"));
        commandCodes.put(R.id.volume_DOWN, buildPattern("0000 0073 0000 000B 0022 0023 0021 0023 0043 0022 0022 0023 0022 0023 0021 0023 0021 0045 0043 0022 0022 0045 0044 0045 0022 0DAD"));
        commandCodes.put(R.id.channel_UP, buildPattern("0000 0073 0000 000C 0022 0022 0043 0023 0021 0023 0022 0023 0021 0023 0022 0023 0022 0022 0021 0045 0022 0022 0021 0023 0043 0023 0022 0DCF"));
        commandCodes.put(R.id.channel_DOWN, buildPattern("0000 0073 0000 000C 0021 0023 0043 0023 0022 0023 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0021 0022 0043 0045 0022 0023 0021 0DAD"));
        commandCodes.put(R.id.menu_full, buildPattern("0000 0073 0000 000B 0022 0022 0043 0022 0022 0022 0022 0023 0021 0023 0021 0023 0021 0045 0043 0044 0044 0022 0021 0045 0022 0DAA"));
        commandCodes.put(R.id.Ok, buildPattern("0000 0073 0000 000B 0022 0022 0021 0023 0043 0023 0022 0023 0021 0023 0021 0023 0021 0045 0043 0045 0044 0022 0021 0023 0021 0DCE"));
        commandCodes.put(R.id.Ok_left, buildPattern("0000 0073 0000 000B 0021 0022 0044 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0045 0043 0023 0021 0045 0043 0045 0021 0DAD"));
        commandCodes.put(R.id.Ok_right, buildPattern("0000 0073 0000 000B 0022 0023 0043 0023 0021 0022 0022 0022 0022 0023 0022 0023 0021 0045 0043 0022 0022 0045 0043 0023 0022 0DCE"));
        commandCodes.put(R.id.Ok_Up, buildPattern("0000 0073 0000 000C 0021 0023 0043 0023 0021 0023 0021 0023 0022 0023 0021 0023 0022 0023 0022 0045 0022 0023 0022 0022 0043 0022 0022 0DD0"));
        commandCodes.put(R.id.OK_Down, buildPattern("0000 0073 0000 000C 0022 0023 0043 0022 0022 0023 0022 0023 0022 0022 0021 0023 0021 0023 0021 0045 0021 0023 0043 0045 0022 0023 0022 0DAE"));
        commandCodes.put(R.id.red, buildPattern("0000 0073 0000 000B 0022 0022 0043 0022 0022 0023 0022 0023 0022 0022 0021 0023 0021 0045 0043 0022 0022 0045 0022 0022 0043 0DCE"));
        commandCodes.put(R.id.green, buildPattern("0000 0073 0000 000B 0021 0023 0044 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0045 0043 0045 0022 0023 0043 0023 0022 0DD2"));
        commandCodes.put(R.id.blue, buildPattern("0000 0073 0000 000C 0022 0023 0043 0022 0022 0022 0022 0022 0022 0023 0021 0023 0021 0045 0021 0023 0043 0022 0022 0045 0022 0022 0022 0DAB"));
        commandCodes.put(R.id.yellow, buildPattern("0000 0073 0000 000B 0021 0022 0044 0022 0021 0023 0021 0023 0021 0022 0022 0022 0022 0045 0044 0045 0022 0023 0022 0022 0043 0DCE"));

        // Prepares only the send path that onClick takes on this API level; the else-if test is
        // the exact complement of the first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Without the "irda" service initIrdaService is skipped, leaving irsendMethod null so
            // sendIrda sends nothing.
            if (hasConsumerIr) {
                initIrdaService();
            }
        }
        return rootView;
    }
    @Override
    public void onResume() {
        // Only delegates to the superclass; no IR state is refreshed on resume.
        super.onResume();
    }
}
