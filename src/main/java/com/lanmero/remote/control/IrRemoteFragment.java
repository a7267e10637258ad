/*
 * Shows a TV remote as a ViewFlipper of button panels and sends an infrared code when a button is
 * pressed. onCreateView inflates the layout and decides once whether an IR emitter exists. It
 * registers the fragment as click listener for each remote button and fills buttonPatterns by
 * converting a Pronto hex string per button with convertToPattern. It then prepares one of two
 * send paths chosen by SDK level: ConsumerIrManager on KitKat and later, or a reflected
 * write_irsend method on the irda system service before KitKat. onClick looks up the pressed
 * button's pattern and hands it to the matching path, and every seventh click on KitKat and later
 * logs an analytics event.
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
 * Serves as the shared click listener for the remote buttons, while the flipper button has its own
 * anonymous listener, so paging never sends IR.
 */
public class IrRemoteFragment extends Fragment implements View.OnClickListener {


    View rootView;

    /**
     * Holds the button panels; onCreateView installs fade animations so each showNext fades the
     * current panel out and the next one in.
     */
    ViewFlipper viewFlipper;
    Button flipperButton;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    /**
     * Object returned by getSystemService("irda") and used as the receiver for irWriteMethod; it
     * is assigned only on the pre-KitKat path.
     */
    Object irdaService;
    /**
     * Public write_irsend(String) found on irdaService's runtime class. It stays null when the
     * lookup fails or the pre-KitKat path is not taken, and sendViaReflection checks for that
     * before invoking.
     */
    Method irWriteMethod;
    /**
     * Boxed flag assigned once in onCreateView and read on every click by both send methods, so it
     * must be set before any button can be clicked.
     */
    Boolean hasIrEmitter;
    /**
     * Maps a button's view id to its comma-separated pattern, with the carrier frequency first and
     * then the durations, as built by convertToPattern.
     */
    SparseArray<String> buttonPatterns;

    FirebaseAnalytics analytics;
    /**
     * Clicks since the last analytics event; it is reset to 0 only inside the KitKat-and-later
     * branch of onClick, once it reaches 7.
     */
    int clickCount;

    /**
     * Obtained on KitKat and later whether or not an emitter exists; transmitPattern calls it only
     * when hasIrEmitter is true.
     */
    ConsumerIrManager consumerIrManager;


    /**
     * Splits the stored pattern on commas, reads token 0 as the carrier frequency in Hz and the
     * remaining tokens as on/off durations, and passes both to ConsumerIrManager.transmit. For the
     * power button on a device where convertToPattern multiplied by 26, the tokens begin "38028",
     * "8892", "4446", "546". The trailing comma left by convertToPattern adds no empty token,
     * because String.split drops trailing empty strings. A view id with no pattern, or a false
     * hasIrEmitter, sends nothing.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View view) {
        String patten = buttonPatterns.get(view.getId());
        if (patten != null && hasIrEmitter) {
            String[] tokens = patten.split(",");
            // One slot fewer than the tokens because token 0 is the frequency; a pattern holding
            // only a frequency gives an empty duration array.
            int[] p = new int[tokens.length - 1];
            for (int i = 0; i < p.length; i++) {
                // Durations are parsed outside the try below, so a token that is not a decimal
                // integer throws out of this method.
                p[i] = Integer.parseInt(tokens[i + 1]);
                Log.d("PATTERN", tokens[i + 1]);
            }
            // The frequency is parsed inside the try, so a bad frequency token is caught as well,
            // since NumberFormatException extends IllegalArgumentException. Either failure is only
            // printed, and that click sends nothing.
            try {
                consumerIrManager.transmit(Integer.parseInt(tokens[0]), p);
                Log.d("FREQ", tokens[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            // no emitter found
        }
    }

    /**
     * Pre-KitKat send path: passes the whole stored pattern string, trailing comma included, to
     * the reflected write_irsend on irdaService. It needs a pattern for the id, hasIrEmitter true
     * and a method found by initIrdaReflection; if any of these is missing, the click does
     * nothing.
     */
    private void sendViaReflection(View view) {
        String pattern = buttonPatterns.get(view.getId());
        if (pattern != null && hasIrEmitter && irWriteMethod != null) {
            // Each reflective failure is printed and swallowed; InvocationTargetException wraps
            // anything thrown inside write_irsend itself.
            try {
                irWriteMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            // no emitter found
        }
    }

    /**
     * Turns a Pronto hex string into "frequency,d1,d2,...," with a trailing comma. Of the four
     * header words only the second, the frequency code, is kept, so the sequence-length words are
     * ignored and every later word becomes a duration. Each duration word is converted from hex.
     * It stays a plain decimal count on non-HTC KitKat releases before 4.4.3 and on non-HTC
     * devices before KitKat. On other KitKat-and-later devices and on HTC it is multiplied by 26,
     * so 0015 (21) becomes 546 and 0156 (342) becomes 8892. The release check compares strings, so
     * "4.4" and "4.4.2" both count as earlier than "4.4.3".
     */
    protected String convertToPattern(String pronto) {
        String patternString = "";
        // Splits on single spaces. Fewer than four words makes a remove(0) below throw
        // IndexOutOfBoundsException. A non-hex word, including an empty one produced by doubled
        // spaces, throws NumberFormatException, and because onCreateView calls this method, either
        // exception aborts view creation.
        String[] tokens = pronto.split(" ");
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and would
        // reject the remove(0) calls below.
        List<String> list = new ArrayList<String>(Arrays.asList(tokens));
        list.remove(0);
        // Device – pronto[0], not helpful.
        int frequency = Integer.parseInt(list.remove(0), 16);
        // Frequency – pronto[1].
        list.remove(0);
        // Sequence 1 length – pronto[2]
        list.remove(0);
        // Sequence 2 length – pronto[3]

        for (int i = 0; i < list.size(); i++)
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC"))
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || (Build.MANUFACTURER.equalsIgnoreCase("HTC")))
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16) * 26));
            else
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));

        // Carrier frequency in Hz derived from the Pronto frequency code.
        int pulseDuration = (int) (1000000 / (frequency * 0.241246));
        // The frequency is placed ahead of the durations so transmitPattern can read it as token
        // 0. Every code here has the frequency word 006D, which is 109 decimal: 109 × 0.241246 ≈
        // 26.2958, and 1000000 / 26.2958 ≈ 38028.9, which the int cast truncates to 38028.
        list.add(0, Integer.toString(pulseDuration));
        // Every element, the last one included, is followed by a comma.
        for (String element : list)
            patternString += element + ",";

        return patternString;
    }

    /**
     * Caches the system ConsumerIrManager. onCreateView calls it only on KitKat and later, and it
     * needs getActivity() to be non-null, so it must run while the fragment is attached.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIrManager() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up a public write_irsend(String) on the runtime class of the "irda" system service.
     * getMethod sees only public methods, inherited ones included; if none matches, the exception
     * is printed and irWriteMethod stays null. onCreateView calls this only when hasIrEmitter is
     * true, which before KitKat means the same service lookup returned non-null, so getClass has
     * an object to act on.
     */
    public void initIrdaReflection() {
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        // The parameter list holds exactly one String, matching the single pattern string that
        // sendViaReflection passes.
        Class[] cArg = new Class[1];
        cArg[0] = String.class;

        try {
            irWriteMethod = irdaClass.getMethod("write_irsend", cArg);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the pressed button's pattern through the path chosen by SDK level; the two conditions
     * cover every level, so exactly one branch runs. clickCount rises on every click, but the
     * reset and the analytics call exist only in the KitKat branch. Clicks 1 to 6 only send; click
     * 7 sends, logs a join_group event and resets the count to 0, so the next event comes on click
     * 14.
     */
    @Override
    public void onClick(View view) {


        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitPattern(view);

            // Checked after the send, so a click that sent nothing for lack of a pattern or an
            // emitter still counts toward the event.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                // getLocalClassName gives the host activity's class name relative to the app
                // package, and "_RC" is appended to it.
                params.putString("item_id", getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", params);
            }

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendViaReflection(view);
        }


    }


    /**
     * Builds everything the click path needs before returning the view: the flipper with its
     * fades, the emitter flag, the listeners, the pattern map and the send path. Clicks reach
     * onClick on the UI thread only after this method returns, so onClick never sees
     * buttonPatterns or hasIrEmitter unset.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        // The analytics instance and the click counter are set again on each view creation, so the
        // seven-click count restarts whenever the view is rebuilt.
        analytics = FirebaseAnalytics.getInstance(this.getContext());
        clickCount = 0;


        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both animations are loaded with the application context rather than the activity.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // Paging has its own listener, so it neither transmits nor adds to clickCount.
        flipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });


        // This single check decides whether either send path does anything. It is read again on
        // every click. Below KitKat the feature is never reported, so the irda service decides.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;

        // Each remote button shares this fragment as its listener, and onClick tells them apart
        // only by view.getId() as the key into buttonPatterns. A button added to the layout needs
        // both a registration here and a pattern entry below, or its clicks send nothing.
        Button b = (Button) rootView.findViewById(R.id.mute);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(R.id.powerOnOff);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(R.id.buttonAV);
        b.setOnClickListener(this);


        b = (Button) rootView.findViewById(R.id.button0);
        b.setOnClickListener(this);


        b = (Button) rootView.findViewById(R.id.button1);
        b.setOnClickListener(this);


        b = (Button) rootView.findViewById(R.id.button2);
        b.setOnClickListener(this);


        b = (Button) rootView.findViewById(R.id.button3);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(R.id.button4);
        b.setOnClickListener(this);


        b = (Button) rootView.findViewById(R.id.button5);
        b.setOnClickListener(this);


        b = (Button) rootView.findViewById(R.id.button6);
        b.setOnClickListener(this);


        b = (Button) rootView.findViewById(R.id.button7);
        b.setOnClickListener(this);


        b = (Button) rootView.findViewById(R.id.button8);
        b.setOnClickListener(this);


        b = (Button) rootView.findViewById(R.id.button9);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(R.id.index);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(R.id.Ch_list);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(R.id.Ok_Up);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(R.id.volume_UP);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(R.id.channel_UP);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(R.id.Ok_left);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(R.id.Ok);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(R.id.Ok_right);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(R.id.volume_DOWN);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(R.id.channel_DOWN);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(R.id.OK_Down);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(R.id.menu_full);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(R.id.red);
        b.setOnClickListener(this);

        b = (Button) rootView.findViewById(R.id.green);
        b.setOnClickListener(this);


        b = (Button) rootView.findViewById(R.id.blue);
        b.setOnClickListener(this);


        b = (Button) rootView.findViewById(R.id.yellow);
        b.setOnClickListener(this);



        // Each id registered above gets one entry. Two header forms appear, with sequence-length
        // words 0000 0024 and 0022 0002; convertToPattern discards both words, so the two forms
        // are converted the same way. Conversion uses the SDK level and manufacturer of the
        // running device and happens once per view creation.
        buttonPatterns = new SparseArray<>();
        buttonPatterns.put(R.id.powerOnOff, convertToPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0651 0156 0055 0015 04D7"));

        buttonPatterns.put(R.id.mute, convertToPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0651 0156 0055 0015 04D7"));


        buttonPatterns.put(R.id.buttonAV, convertToPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0651 0155 0055 0015 0E4C"));

        buttonPatterns.put(R.id.button1, convertToPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0651 0155 0055 0015 0E4C"));

        buttonPatterns.put(R.id.button2, convertToPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0651 0155 0055 0015 0E4C"));


        buttonPatterns.put(R.id.button3, convertToPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0651 0155 0055 0015 0E4C"));

        buttonPatterns.put(R.id.button4, convertToPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0651 0155 0055 0015 0E4C"));

        buttonPatterns.put(R.id.button5, convertToPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0651 0155 0055 0015 0E4C"));

        buttonPatterns.put(R.id.button6, convertToPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0650 0155 0055 0015 0E4C"));

        buttonPatterns.put(R.id.button7, convertToPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0651 0155 0055 0015 0E4C"));

        buttonPatterns.put(R.id.button8, convertToPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0651 0155 0055 0015 0E4C"));


        buttonPatterns.put(R.id.button9, convertToPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0650 0155 0055 0015 0E4C"));


        buttonPatterns.put(R.id.button0, convertToPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0650 0155 0055 0015 0E4C"));

        buttonPatterns.put(R.id.index, convertToPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0650 0155 0055 0015 0E4C"));

        buttonPatterns.put(R.id.Ch_list, convertToPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0651 0155 0055 0015 0E4C"));


        buttonPatterns.put(R.id.volume_UP, convertToPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0651 0155 0055 0015 0E4C"));

        buttonPatterns.put(R.id.volume_DOWN, convertToPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0651 0155 0055 0015 0E4C"));

        buttonPatterns.put(R.id.channel_UP, convertToPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0651 0155 0055 0015 0E4C"));

        buttonPatterns.put(R.id.channel_DOWN, convertToPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0651 0155 0055 0015 0E4C"));

        buttonPatterns.put(R.id.menu_full, convertToPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0651 0155 0055 0015 0E4C"));

        buttonPatterns.put(R.id.Ok, convertToPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0651 0155 0055 0015 0E4C"));

        buttonPatterns.put(R.id.Ok_left, convertToPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0651 0155 0055 0015 0E4C"));


        buttonPatterns.put(R.id.Ok_right, convertToPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0651 0155 0055 0015 0E4C"));


        buttonPatterns.put(R.id.Ok_Up, convertToPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0650 0155 0055 0015 0E4C"));

        buttonPatterns.put(R.id.OK_Down, convertToPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0651 0155 0055 0015 0E4C"));

        // The colour keys share their header form and closing words with power and mute, so they
        // go through the same 109-code frequency and duration scaling as every other entry.
        buttonPatterns.put(R.id.red, convertToPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0651 0156 0055 0015 04D7"));

        buttonPatterns.put(R.id.green, convertToPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0651 0156 0055 0015 04D7"));

        buttonPatterns.put(R.id.blue, convertToPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0650 0156 0055 0015 04D7"));

        buttonPatterns.put(R.id.yellow, convertToPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0651 0156 0055 0015 04D7"));


        // ConsumerIrManager is set up on KitKat and later, whatever hasIrEmitter says. The
        // reflection path is set up only before KitKat, and only when the irda service
        // exists. Without it, irdaService and irWriteMethod stay null, and sendViaReflection
        // skips them because it checks hasIrEmitter first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            initConsumerIrManager();
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter)
            initIrdaReflection();


        // Returned without being attached, because inflate was called with attachToRoot false; the
        // framework adds it to the container itself.
        return rootView;
    }


    /**
     * Only forwards to the superclass; emitter detection, pattern building and send-path setup all
     * happen in onCreateView, not on each resume.
     */
    @Override
    public void onResume() {


        super.onResume();


    }


}
