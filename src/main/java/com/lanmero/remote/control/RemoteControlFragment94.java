/*
 * Drives a remote-control screen. onCreateView inflates a layout whose flip button cycles a
 * ViewFlipper with fade animations, registers this fragment as the click listener for the remote
 * buttons, and fills irCodes by running each hex code through buildPattern once. The send path is
 * chosen by API level. From KITKAT up, onClick calls transmitIr, which splits the stored string
 * into a carrier value and an int pattern for ConsumerIrManager. Below KITKAT, invokeIrdaWrite
 * hands the same string to a reflected "write_irsend" method on the "irda" system service.
 * hasIrBlaster, irCodes and the IR handles are all set in onCreateView, so clicks depend on it
 * having run first.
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

public class RemoteControlFragment94 extends Fragment implements View.OnClickListener {
    View rootView;
    Button flipButton;
    ConsumerIrManager consumerIrManager;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Set only below KITKAT when the "irda" service exists; together with writeIrsendMethod it
     * forms the reflective send path.
     */
    Object irdaService;
    Method writeIrsendMethod;
    /**
     * A boxed flag that is assigned in onCreateView before the button listeners are registered;
     * unboxing it while still null would throw NullPointerException.
     */
    Boolean hasIrBlaster;
    /**
     * Maps a button's view id to the comma-joined string from buildPattern; every button wired to
     * this fragment in onCreateView has an entry.
     */
    SparseArray<String> irCodes;
    /**
     * Counts remote button clicks since the view was created; on the KITKAT-and-up path it drives
     * the analytics event and is reset at 7.
     */
    int clickCount;

    FirebaseAnalytics analytics;

    /**
     * Turns the stored string back into numbers: element 0 is the carrier value and the rest form
     * the pattern. For the power code on API 19 from 4.4.3, "39857,2496,624,...," gives carrier
     * 39857 and a 26-element pattern. The trailing comma adds no empty element because
     * String.split drops trailing empty strings.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View view) {
        String irPattern = irCodes.get(view.getId());

        if (irPattern != null && hasIrBlaster) {
            String[] irDataStrings = irPattern.split(",");

            // One shorter than the split array because element 0 is the carrier value, not a
            // pattern entry.
            int[] irPattern2 = new int[irDataStrings.length - 1];

            for (int i = 0; i < irPattern2.length; i++) {
                irPattern2[i] = Integer.parseInt(irDataStrings[(i + 1)]);
                Log.d("PATTERN", irDataStrings[(i + 1)]);
            }

            // Besides errors from transmit, this catch also covers a NumberFormatException from
            // parsing the carrier value, since that class extends IllegalArgumentException.
            try {
                // The same frame is sent twice back to back for each press, with identical carrier
                // and pattern.
                consumerIrManager.transmit(Integer.parseInt(irDataStrings[0]), irPattern2);
                consumerIrManager.transmit(Integer.parseInt(irDataStrings[0]), irPattern2);
                Log.d("FREQ", irDataStrings[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The path below KITKAT sends the raw built string through the reflected "write_irsend"
     * method. If initIrdaService failed to find the method, writeIrsendMethod is null and nothing
     * is sent.
     */
    private void invokeIrdaWrite(View view) {
        String irPattern = irCodes.get(view.getId());

        if (irPattern != null && hasIrBlaster && writeIrsendMethod != null) {

            try {
                // The string goes over unchanged, trailing comma included; the first argument to
                // invoke is the service object the method runs on.
                writeIrsendMethod.invoke(irdaService, irPattern);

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
     * Rewrites a space-separated hex code into the comma-joined decimal form stored in irCodes. Of
     * the four header words, the second is read as hex into frequency and the other three are
     * dropped. Tracing the power code: 0x0068 = 104, and 1000000 / (104 * 0.241246) ≈ 39857.2,
     * which is truncated to 39857 and placed first. The 26 remaining words become decimal values,
     * so on API 19 from 4.4.3 the result starts "39857,2496,624,..." and ends with a comma.
     */
    protected String buildPattern(String pattern) {
        List<String> buttonString = new ArrayList<String>(Arrays.asList(pattern.split(" ")));

        // Each removal at index 0 shifts the list, so these four calls consume the first four
        // words in order; fewer than four words makes remove throw IndexOutOfBoundsException.
        buttonString.remove(0);

        int frequency = Integer.parseInt(buttonString.remove(0), 16);
        buttonString.remove(0);
        buttonString.remove(0);


        // The double constant makes the product a double, so there is no integer division; a zero
        // frequency word gives Infinity, which the later int cast turns into Integer.MAX_VALUE.
        double frequencyPeriodInDoubles = ((1000000 / (frequency * 0.241246)));


        for (int i = 0; i < buttonString.size(); i++) {
            // On API 19 before 4.4.3 (not HTC) the hex burst counts are kept as plain counts; on
            // later releases, or on HTC devices, each is multiplied by 26, e.g. 0x0018 = 24 becomes
            // 624. On any other device below 19 the entries are kept as plain counts.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                buttonString.set(i, Integer.toString(Integer.parseInt(buttonString.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {

                // For a four-digit hex word the product stays well inside int range, at most
                // 0xFFFF * 26 = 1703910.
                buttonString.set(i, Integer.toString(Integer.parseInt(buttonString.get(i), 16) * 26));
            } else {
                buttonString.set(i, Integer.toString(Integer.parseInt(buttonString.get(i), 16)));
            }
        }



        // Inserted only after the loop, so the loop converts just the burst words and never
        // re-parses this already-decimal value as hex.
        buttonString.add(0, Integer.toString((int) frequencyPeriodInDoubles));

        // Every entry, the last one included, is followed by a comma; the readers of this string
        // rely on split ignoring that final empty field.
        String newPattern = "";
        for (String s : buttonString) {
            newPattern = newPattern + s + ",";
        }
        return newPattern;

    }

    /**
     * Needs the fragment to be attached, because getActivity() is dereferenced; the manager is
     * kept in consumerIrManager for transmitIr.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){
        consumerIrManager = (ConsumerIrManager) getActivity()
                .getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrdaService(){
        // Called only when onCreateView found the "irda" service, so getSystemService does not
        // return null here.
        irdaService = getActivity().getSystemService("irda");
        // getMethod finds only public methods, inherited ones included, and here it needs exactly
        // one String parameter.
        Class<?> serviceClass = irdaService.getClass();
        Class<?>[] paramTypes = new Class<?>[1];
        paramTypes[0] = String.class;
        try {
            writeIrsendMethod = serviceClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every remote button registered in onCreateView arrives here, while the flip button has its
     * own listener. The counter goes up on both API paths, but only the KITKAT-and-up branch
     * checks and resets it.
     */
    @Override
    public void onClick(View view) {
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(view);
            // Clicks 1 to 6 are only counted; click 7 logs "join_group" with the activity's local
            // class name plus "_RC" and starts the count over, so events follow the 7th, 14th and
            // later clicks.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                params.putString("item_id", getActivity().getLocalClassName()+"_RC");
                analytics.logEvent("join_group", params);
            }

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            invokeIrdaWrite(view);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Inflate the root layout using the provided XML layout and return
        // the instantiated root view.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Get reference to the flip button in the view.
        clickCount = 0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        // Get reference to the view flipper in the view.
        viewFlipper = (ViewFlipper) rootView
                .findViewById(R.id.viewflipper);
        // Both stock fade animations are loaded from the application context and played by the
        // flipper whenever showNext swaps pages.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext()
                .getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext()
                .getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flip button shows the next view in the ViewFlipper.
        flipButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Flip to the next view in the ViewFlipper
                viewFlipper.showNext();
            }
        });
        // End flip controls

        hasIrBlaster = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;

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



        // Rebuilt on every view creation; each code passes through buildPattern here, so the
        // device checks inside it run once per button at creation and never per click.
        irCodes = new SparseArray<String>();

        // Each code has 30 words: buildPattern consumes four header words and converts the
        // remaining 26.
        irCodes.put(R.id.powerOnOff, buildPattern("0000 0068 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0404"));
        irCodes.put(R.id.mute, buildPattern("0000 0068 0000 000D 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041C"));
        irCodes.put(R.id.buttonAV, buildPattern("0000 0068 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0404"));
        irCodes.put(R.id.button1, buildPattern("0000 0068 0000 000D 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 044C"));
        irCodes.put(R.id.button2, buildPattern("0000 0068 0000 000D 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0434"));
        irCodes.put(R.id.button3, buildPattern("0000 0068 0000 000D 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0434"));
        irCodes.put(R.id.button4, buildPattern("0000 0068 0000 000D 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041C"));
        irCodes.put(R.id.button5, buildPattern("0000 0068 0000 000D 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0434"));
        irCodes.put(R.id.button6, buildPattern("0000 0068 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041C"));
        irCodes.put(R.id.button7, buildPattern("0000 0068 0000 000D 0060 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041C"));
        irCodes.put(R.id.button8, buildPattern("0000 0068 0000 000D 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0404"));
        irCodes.put(R.id.button9, buildPattern("0000 0068 0000 000D 0060 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0434"));
        irCodes.put(R.id.button0, buildPattern("0000 0068 0000 000D 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041C"));
        irCodes.put(R.id.index, buildPattern("0000 0068 0000 000D 0060 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041C"));
        irCodes.put(R.id.Ch_list, buildPattern("0000 0068 0000 000D 0060 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0404"));
        irCodes.put(R.id.volume_UP, buildPattern("0000 0068 0000 000D 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041C"));
        irCodes.put(R.id.volume_DOWN, buildPattern("0000 0068 0000 000D 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0404"));
        irCodes.put(R.id.channel_UP, buildPattern("0000 0068 0000 000D 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0434"));
        irCodes.put(R.id.channel_DOWN, buildPattern("0000 0068 0000 000D 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041C"));
        irCodes.put(R.id.menu_full, buildPattern("0000 0068 0000 000D 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041C"));
        irCodes.put(R.id.Ok, buildPattern("0000 0068 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03EC"));
        irCodes.put(R.id.Ok_left, buildPattern("0000 0068 0000 000D 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0404"));
        irCodes.put(R.id.Ok_right, buildPattern("0000 0068 0000 000D 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03EC"));
        irCodes.put(R.id.Ok_Up, buildPattern("0000 0068 0000 000D 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03EC"));
        irCodes.put(R.id.OK_Down, buildPattern("0000 0068 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03D4"));
        irCodes.put(R.id.red, buildPattern("0000 0068 0000 000D 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041C"));
        irCodes.put(R.id.green, buildPattern("0000 0068 0000 000D 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0404"));
        irCodes.put(R.id.blue, buildPattern("0000 0068 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0404"));
        irCodes.put(R.id.yellow, buildPattern("0000 0068 0000 000D 0060 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0404"));


        // The IR back end is picked by API level. On KITKAT and up the manager is fetched even
        // without the feature; below KITKAT the service is set up only when it is present.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Runs before the view is returned, so consumerIrManager is set before any click can
            // reach transmitIr.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrBlaster) {
            initIrdaService();
        }
        return rootView;
    }

    /**
     * Only forwards to the superclass; nothing set in onCreateView is refreshed on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
