/*
 * Shows a remote-control screen whose keys each send a fixed infrared code, choosing how to send
 * it by Android version. onCreateView attaches this fragment as the click listener of every key
 * and decides whether an emitter exists. It converts each key's Pronto hex string once through
 * convertPronto into a comma-separated string of the frequency followed by the durations, and
 * stores it in patterns under the button id. Before returning it prepares the sender: the
 * ConsumerIrManager on API 19 and above, or a reflected write_irsend method on the irda system
 * service below that. onClick then sends each press either to transmitPattern, which parses the
 * stored string back into numbers, or to sendViaIrda, which passes the string on unchanged.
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
 * A Fragment that is also the click listener for every key button, so one onClick serves all keys
 * and tells them apart by view id; the page flipper button has its own separate listener.
 */
public class IrRemoteFragment76 extends Fragment implements View.OnClickListener {

    View rootView;
    Button flipperButton;
    ViewFlipper viewFlipper;
    Animation fadeIn, fadeOut;
    /**
     * Counts key presses since the last analytics event; set to zero in onCreateView and, on API
     * 19 and above, again after every seventh press.
     */
    int clickCount;

    // Firebase Analytics instance.
    FirebaseAnalytics mFirebaseAnalytics;
    /** Stores the infra red pattern for each key of the remote */
    SparseArray<String> patterns;
    /** To check whether the device actually has an IR transmitter or not */
    Boolean hasIrEmitter;
    /** Available from API 19 (Kitkat 4.4.2) on devices with built-in IR transmitters */
    ConsumerIrManager consumerIrManager;
    /**
     * Infra red device service used for devices running on android versions
     * below v4.4.2 but having an IR transmitter
     */
    Object irdaService;
    /**
     * Method that sends actual infra red pulses using the irda device service
     */
    Method irsendMethod;

    /**
     * Sends the infra red pulse pattern for the clicked button using
     * the ConsumerIrManager
     *
     * @param view The clicked button, whose id selects the infra red pattern
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View view) {
        // The pattern is found by view id, so a button transmits only if its id was put into
        // patterns in onCreateView; any other view gives null and nothing is sent.
        String pattern = patterns.get(view.getId());

        // hasIrEmitter is a Boolean that onCreateView sets before any key listener is attached, so
        // it already holds a value when it is unboxed here; without an emitter the manager is not
        // touched at all.
        if ((pattern != null) && hasIrEmitter) {
            // convertPronto ends its string with a comma, and split drops the trailing empty
            // piece, so "38029,546,546," gives three items: the frequency and two durations.
            String[] values = pattern.split(",");
            // One slot fewer than values because values[0] is the carrier frequency, not a
            // duration; the loop reads values[i + 1] to skip it.
            int[] convertedValues = new int[values.length - 1];
            for (int i = 0; i < convertedValues.length; i++) {
                convertedValues[i] = Integer.parseInt(values[i + 1]);
                Log.d("PATTERN", values[i + 1]);
            }

            try {
                // Sends the frequency from values[0] with the alternating on and off durations; an
                // IllegalArgumentException, including a NumberFormatException from parsing
                // values[0], is printed and the press is dropped without a retry.
                consumerIrManager.transmit(Integer.parseInt(values[0]), convertedValues);
                // Logged only when transmit returns without throwing.
                Log.d("FREQ", values[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Sends a key's pattern below API 19 through the write_irsend method found by initIrda. The
     * whole stored string, leading frequency and trailing comma included, is passed as its single
     * String argument instead of being split into numbers as transmitPattern does.
     */
    private void sendViaIrda(View view) {
        String pattern = patterns.get(view.getId());

        // irsendMethod stays null when initIrda never ran or could not find write_irsend, so this
        // check keeps invoke from running without a method to call.
        if ((pattern != null) && hasIrEmitter && (irsendMethod != null)) {
            try {
                // Reflection failures, and any exception thrown inside write_irsend, which arrives
                // wrapped in InvocationTargetException, are printed, and the press is otherwise
                // ignored.
                irsendMethod.invoke(irdaService, pattern);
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
     *
     * @param pronto A string representing an infra red pulse in pronto format
     * @return A string with a similar pulse but in the format required by the
     * Android API.
     */
    protected String convertPronto(String pronto) {
        // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList to allow the
        // remove calls below. Words must be separated by single spaces, since a double space
        // yields an empty token that parseInt rejects.
        List<String> splitList = new ArrayList<String>(Arrays.asList(pronto.split(" ")));
        // The first word, the Pronto format marker, is discarded without being checked.
        splitList.remove(0);
        // The second word is the carrier frequency code in hex; it is kept as a number and turned
        // into hertz after the loop.
        int freq = Integer.parseInt(splitList.remove(0), 16);
        // The two burst-pair counts for the once and repeat sequences are dropped, so every
        // remaining word is a duration and both sequences end up in one flat list that is sent as
        // a whole on each press.
        splitList.remove(0); splitList.remove(0);

        // How each duration is written depends on the platform. On API 19 before 4.4.3, on
        // non-HTC devices, the raw Pronto count of carrier cycles is kept in decimal.
        for (int i = 0; i < splitList.size(); i++) {
            // The platform checks give the same result on every pass. Each word is parsed as hex
            // and written back in place as a decimal string, so after the loop the list holds only
            // decimal values. RELEASE is compared as text, so "4.4.2" and "4.4" both sort below
            // "4.4.3".
            if (!(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                // On later API 19 releases, API 20 and above, or on HTC devices, each count is
                // multiplied by 26, about one carrier period in microseconds at roughly 38 kHz. For
                // example, 0x15 = 21 becomes 546. Below API 19 on other makers the count is only
                // turned into decimal.
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) || (Build.MANUFACTURER.equalsIgnoreCase("HTC")))
                    splitList.set(i, Integer.toString(Integer.parseInt(splitList.get(i), 16) * 26));
                else splitList.set(i, Integer.toString(Integer.parseInt(splitList.get(i), 16)));
            } else splitList.set(i, Integer.toString(Integer.parseInt(splitList.get(i), 16)));
        }

        // The frequency is put in front, in hertz and truncated by the int cast: a code of 109
        // gives 1000000 / (109 * 0.241246), about 38029.2, stored as 38029.
        splitList.add(0, Integer.toString((int) (1000000 / (freq * 0.241246))));

        // Every value, the last one included, is followed by a comma; transmitPattern relies on
        // split discarding that final empty piece.
        String build = "";
        for (String s : splitList) build += s + ",";
        return build;
    }

    /** Initialise the required ConsumerIrManager service on devices with kitkat or higher */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() { consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE); }

    /** Initialise the irda service and store the irda method write_irsend for devices below kitkat but having IR transmitters */
    public void initIrda() {
        // The service is looked up by name because this path is only used below API 19.
        // onCreateView calls initIrda only when hasIrEmitter is true, and below API 19 that means
        // this same lookup gave a non-null service, so getClass is not called on null from there.
        irdaService = getActivity().getSystemService("irda");
        Class<?> irdaClass = irdaService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            // getMethod finds only a public method that takes exactly one String. If none exists,
            // the stack trace is printed and irsendMethod stays null, and sendViaIrda then does
            // nothing.
            irsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles every key press: counts it, sends the key's code by the path for this Android
     * version and, on API 19 and above, reports each seventh press to analytics.
     */
    @Override
    public void onClick(View v) {
        // The count rises on every press; below API 19 it is never reset and never reported.
        clickCount = clickCount + 1;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { transmitPattern(v);
            // The counter returns to zero before the event is logged, so presses 7, 14 and 21 each
            // log one event.
            if (clickCount == 7) { clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                // item_id is the hosting activity's class name relative to the app package with
                // "_RC" appended, so the events show which screen the presses came from.
                bundle.putString("item_id", getActivity().getLocalClassName() + "_RC");
                // Sent under the predefined JOIN_GROUP event name with the two values above.
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) sendViaIrda(v);
    }

    /**
     * Builds the view and all the state the key handlers read: the analytics instance, the emitter
     * check, the listeners, the patterns table and the sender for this Android version. The
     * patterns are converted here, so they are built again each time the view is recreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        // Resetting here means presses made before the view was recreated do not count toward the
        // next event.
        clickCount = 0;

        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        // Both animations are loaded with the application context and set on the flipper below, so
        // each page change fades the old page out and the new one in.
        fadeIn = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeIn);
        viewFlipper.setOutAnimation(fadeOut);

        flipperButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The flipper button only changes the visible page and never sends a code.
                viewFlipper.showNext();
            }
        });

        // API 19 and above ask the package manager for the consumer IR feature; below that, an
        // emitter is assumed whenever a system service named irda exists. It is set here, before
        // the key listeners and the init calls at the end, both of which rely on it.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)
                : getActivity().getSystemService("irda") != null;

        ((Button) rootView.findViewById(R.id.mute)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.powerOnOff)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.buttonAV)).setOnClickListener(this);

        //Numeric Keys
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

        // Each id put here must match a button given this fragment as its listener above; every
        // key's string is converted once, so the duration format chosen in convertPronto for this
        // device is fixed into the stored value.
        patterns = new SparseArray<>();

        // Each literal must be hex words separated by single spaces, with the marker, frequency
        // and two counts first, as convertPronto removes four leading words.
        patterns.put(R.id.powerOnOff, convertPronto("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E4F"));
        patterns.put(R.id.mute, convertPronto("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
        patterns.put(R.id.buttonAV, convertPronto("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4F"));

        //Numeric keys array
        patterns.put(R.id.button1, convertPronto("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
        patterns.put(R.id.button2, convertPronto("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        patterns.put(R.id.button3, convertPronto("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4F"));
        patterns.put(R.id.button4, convertPronto("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
        patterns.put(R.id.button5, convertPronto("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        patterns.put(R.id.button6, convertPronto("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        patterns.put(R.id.button7, convertPronto("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
        patterns.put(R.id.button8, convertPronto("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        patterns.put(R.id.button9, convertPronto("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        patterns.put(R.id.button0, convertPronto("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));



        patterns.put(R.id.index, convertPronto("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
        patterns.put(R.id.Ch_list, convertPronto("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        patterns.put(R.id.volume_UP, convertPronto("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        patterns.put(R.id.volume_DOWN, convertPronto("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        patterns.put(R.id.channel_UP, convertPronto("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        patterns.put(R.id.channel_DOWN, convertPronto("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
        patterns.put(R.id.menu_full, convertPronto("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        patterns.put(R.id.Ok, convertPronto("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
        patterns.put(R.id.Ok_left, convertPronto("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
        patterns.put(R.id.Ok_right, convertPronto("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FE 0156 0055 0015 0E4F"));
        patterns.put(R.id.Ok_Up, convertPronto("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        patterns.put(R.id.OK_Down, convertPronto("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4F"));

        patterns.put(R.id.red, convertPronto("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        patterns.put(R.id.green, convertPronto("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E4F"));
        patterns.put(R.id.blue, convertPronto("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E4F"));
        patterns.put(R.id.yellow, convertPronto("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 05FE 0156 0055 0015 0E4F"));

        // On API 19 and above the ConsumerIrManager is fetched even without an emitter, since the
        // send path checks hasIrEmitter itself. The irda setup runs only when that service
        // exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { initConsumerIr(); }
        else if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) && hasIrEmitter) { initIrda(); }
        // The sender is prepared before the view is returned, so it is in place before any press
        // can reach onClick.
        return rootView;
    }

    /**
     * Adds nothing to the base onResume; all setup is done in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();

    }
}
