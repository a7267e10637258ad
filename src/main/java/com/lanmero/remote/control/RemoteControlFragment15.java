/*
 * Shows a remote-control layout in which each button sends a fixed infrared code, plus a separate
 * button that steps through the layout's pages with fade animations. onCreateView sets this
 * fragment as every button's click listener and checks whether the device has an IR emitter. It
 * then uses parseIrCode to convert each hex code into a comma-separated string of frequency and
 * durations, stores it in patternMap under the button's view id, and prepares one transmitter.
 * onClick chooses the sender by API level: from 19 up, sendPattern splits the string and calls
 * ConsumerIrManager.transmit; below 19, sendLegacy passes the whole string to a write_irsend
 * method found by reflection on the "irda" system service. On API 19 and up, every seventh click
 * also logs an analytics event.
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

public class RemoteControlFragment15 extends Fragment implements View.OnClickListener {


    /**
     * Button outside the flipper; each press moves viewFlipper to its next child.
     */
    Button flipButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation, fadeOutAnimation;
    /**
     * Clicks since the last analytics event. On API 19 and up, onClick resets it to 0 when it
     * reaches 7; on the legacy branch it only grows.
     */
    int clickCount;
    View rootView;
    /**
     * Keyed by button view id. Each value is a parseIrCode result of the form
     * "frequency,d1,d2,...," with a trailing comma, and a button with no entry sends nothing.
     */
    SparseArray<String> patternMap;

    /**
     * Set once in onCreateView: on API 19 and up from the consumerir system feature, below 19 from
     * whether the "irda" service exists. Both send paths unbox it, so it must be set before any
     * click arrives.
     */
    Boolean hasIrBlaster;

    /**
     * Legacy sender: the "irda" service object and its write_irsend(String) method. Both are
     * filled only by initIrdaService below API 19, and irsendMethod stays null if the reflective
     * lookup fails.
     */
    Object irdaService;
    Method irsendMethod;
    /**
     * Created in onCreateView and used only by onClick for the seventh-click event.
     */
    FirebaseAnalytics analytics;
    /**
     * Sender for API 19 and up, obtained in initConsumerIr from the "consumer_ir" service.
     */
    ConsumerIrManager consumerIrManager;

    /**
     * Looks up the clicked view's stored string and sends it only if an entry exists and an
     * emitter was found. It reverses the join done by parseIrCode: split drops the trailing empty
     * field, so pieces[0] is the frequency and the rest are durations. For "38000,100,200," pieces
     * has 3 entries and pattern becomes [100, 200].
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendPattern(View view) {
        String output = patternMap.get(view.getId());
        if (output != null && hasIrBlaster) {
            String[] pieces = output.split(",");
            // One slot fewer than pieces, because the frequency goes separately as transmit's
            // first argument.
            int[] pattern = new int[pieces.length - 1];
            for (int x = 0; x < pattern.length; x++) {
                // The x + 1 offset skips pieces[0]; each duration is parsed back from decimal.
                pattern[x] = Integer.parseInt(pieces[x + 1]);
                Log.d("PATTERN", pieces[x + 1]);
            }

            try {
                // The frequency is parsed inside the try, so a malformed value throws
                // NumberFormatException, a subclass of IllegalArgumentException, and is caught by
                // the same handler as a rejected transmit.
                consumerIrManager.transmit(Integer.parseInt(pieces[0]), pattern);
                Log.d("FREQ", pieces[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrBlaster) {
        }
    }

    /**
     * Below API 19, passes the whole stored string unchanged, trailing comma included, as the
     * single argument of write_irsend. It does nothing when the view has no entry, there is no
     * emitter, or the reflective lookup left irsendMethod null. Any failure from the reflective
     * call is printed and swallowed.
     */
    private void sendLegacy(View view) {
        String pattern = patternMap.get(view.getId());
        if (pattern != null && hasIrBlaster && irsendMethod != null) {
            try {
                // irdaService is the object the reflected method is invoked on.
                irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrBlaster) {
        }
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." form
    protected String parseIrCode(String input) {
        // Tokens are separated by single spaces. The list is copied into an ArrayList because the
        // fixed-size list from Arrays.asList cannot have elements removed, and header tokens are
        // removed in place below.
        List<String> pieces = new ArrayList<String>(Arrays.asList(input.split(" ")));
        // Removes the first header token. The next token is read as the frequency word, then two
        // more header tokens are dropped, leaving only duration tokens.
        pieces.remove(0);
        // Parsed in base 16; for example, "0064" gives 100.
        int frequency = Integer.parseInt(pieces.remove(0), 16);
        pieces.remove(0);
        pieces.remove(0);
        // Converts each remaining hex token to a decimal string in place. The Build checks are
        // repeated per token but pick the same branch every time. RELEASE is compared as a string,
        // character by character.
        for (int x = 0; x < pieces.size(); x++) {
            // Durations are counted in carrier cycles. On API 19 before 4.4.3, and below 19, except
            // on HTC, they are passed on as cycle counts.
            if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                pieces.set(x, Integer.toString(Integer.parseInt(pieces.get(x), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Example: the token "0010" is 16 and becomes "416".
                pieces.set(x, Integer.toString(26 * Integer.parseInt(pieces.get(x), 16)));
            } else {
                pieces.set(x, Integer.toString(Integer.parseInt(pieces.get(x), 16)));
            }
        }
        // The frequency word is converted and placed first. With a word of 100, 1000000 / (100 *
        // 0.241246) is about 41451.46, which the cast truncates to 41451. A word of 0 divides by
        // 0.0, giving infinity, and the cast turns that into Integer.MAX_VALUE.
        pieces.add(0, Integer.toString((int) (1000000L / (frequency * 0.241246))));
        // A comma follows every piece, so the result always ends in a comma. sendPattern's split
        // discards that empty tail, while sendLegacy passes it on unchanged.
        String output = "";
        for (String s : pieces) {
            output += s + ",";
        }
        return output;
    }

    /**
     * Fetches the ConsumerIrManager by service name. onCreateView calls this on API 19 and up
     * whether or not hasIrBlaster is true.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");
    }

    /**
     * Fetches the "irda" service and looks up write_irsend(String) on its runtime class by
     * reflection. onCreateView calls this only below API 19 and only when that service was found
     * non-null. A missing method is printed and leaves irsendMethod null, so sendLegacy then does
     * nothing.
     */
    public void initIrdaService() {
        irdaService = getActivity().getSystemService("irda");
        Class IrdaService = irdaService.getClass();
        Class[] parameters = new Class[1];
        parameters[0] = String.class;
        try {
            // getMethod finds only public methods, including inherited ones.
            irsendMethod = IrdaService.getMethod("write_irsend", parameters);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared listener for every remote button. The counter goes up on each click, even for a
     * button with no code or on a device without an emitter.
     */
    @Override
    public void onClick(View v) {

        clickCount++;
        // Uses the same API-level split as the transmitter setup in onCreateView, so each branch
        // relies on the object prepared there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendPattern(v);

            // On this branch, clicks 1 to 6 are only counted; click 7 logs one event and resets
            // the counter to 0. The item_id is the hosting activity's local class name followed by
            // "_RC".
            if (clickCount == 7) {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                params.putString("item_id", getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", params);
            }

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendLegacy(v);
        }
    }

    /**
     * Inflates the flipper layout, wires the buttons, builds the pattern table, then prepares the
     * transmitter. hasIrBlaster is computed before the transmitter step because the legacy branch
     * of that step reads it.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(this.getContext());
        clickCount = 0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        // These fades run on each showNext triggered by flipButton.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // showNext wraps from the last child back to the first, so repeated presses cycle through
        // the pages.
        flipButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });
        // On API 19 and up the package manager is asked for the consumer IR feature; below 19 the
        // test is whether the "irda" service exists.
        hasIrBlaster = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getActivity().getSystemService("irda") != null;
        // Every remote button shares this fragment as its listener. onClick tells them apart only
        // by the view id used as the patternMap key.
        Button mute = (Button) rootView.findViewById(R.id.mute);
        mute.setOnClickListener(this);
        Button just_for_you_OK = (Button) rootView.findViewById(R.id.powerOnOff);
        just_for_you_OK.setOnClickListener(this);
        Button another_button = (Button) rootView.findViewById(R.id.buttonAV);
        another_button.setOnClickListener(this);

        Button another_button1 = (Button) rootView.findViewById(R.id.button0);
        another_button1.setOnClickListener(this);
        Button another_button2 = (Button) rootView.findViewById(R.id.button1);
        another_button2.setOnClickListener(this);
        Button another_button3 = (Button) rootView.findViewById(R.id.button2);
        another_button3.setOnClickListener(this);
        Button just_for_you_YES = (Button) rootView.findViewById(R.id.button3);
        just_for_you_YES.setOnClickListener(this);
        Button just_for_you_NO = (Button) rootView.findViewById(R.id.button4);
        just_for_you_NO.setOnClickListener(this);
        Button just_for_you_VOL_UP = (Button) rootView.findViewById(R.id.button5);
        just_for_you_VOL_UP.setOnClickListener(this);
        Button just_for_you_VOL_DOWN = (Button) rootView.findViewById(R.id.button6);
        just_for_you_VOL_DOWN.setOnClickListener(this);
        Button btn7 = (Button) rootView.findViewById(R.id.button7);
        btn7.setOnClickListener(this);
        Button btn8 = (Button) rootView.findViewById(R.id.button8);
        btn8.setOnClickListener(this);
        Button btn9 = (Button) rootView.findViewById(R.id.button9);
        btn9.setOnClickListener(this);
        Button index = (Button) rootView.findViewById(R.id.index);
        index.setOnClickListener(this);
        Button chanel_list = (Button) rootView.findViewById(R.id.Ch_list);
        chanel_list.setOnClickListener(this);
        Button Ok_Up = (Button) rootView.findViewById(R.id.Ok_Up);
        Ok_Up.setOnClickListener(this);
        Button volume_UP = (Button) rootView.findViewById(R.id.volume_UP);
        volume_UP.setOnClickListener(this);
        Button channel_UP = (Button) rootView.findViewById(R.id.channel_UP);
        channel_UP.setOnClickListener(this);

        // Ok_left, Ok_right, red, green, blue and yellow get a listener here but no patternMap
        // entry, so their clicks are only counted.
        Button Ok_left = (Button) rootView.findViewById(R.id.Ok_left);
        Ok_left.setOnClickListener(this);
        Button Ok = (Button) rootView.findViewById(R.id.Ok);
        Ok.setOnClickListener(this);
        Button Ok_right = (Button) rootView.findViewById(R.id.Ok_right);
        Ok_right.setOnClickListener(this);
        Button volume_DOWN = (Button) rootView.findViewById(R.id.volume_DOWN);
        volume_DOWN.setOnClickListener(this);
        Button channel_DOWN = (Button) rootView.findViewById(R.id.channel_DOWN);
        channel_DOWN.setOnClickListener(this);
        Button OK_Down = (Button) rootView.findViewById(R.id.OK_Down);
        OK_Down.setOnClickListener(this);
        Button menu_full = (Button) rootView.findViewById(R.id.menu_full);
        menu_full.setOnClickListener(this);
        Button red = (Button) rootView.findViewById(R.id.red);
        red.setOnClickListener(this);
        Button green = (Button) rootView.findViewById(R.id.green);
        green.setOnClickListener(this);
        Button blue = (Button) rootView.findViewById(R.id.blue);
        blue.setOnClickListener(this);
        Button yellow = (Button) rootView.findViewById(R.id.yellow);
        yellow.setOnClickListener(this);

        // A new table is built on each view creation, and parseIrCode runs once per entry. Because
        // this finishes before onCreateView returns, it is ready before the first click.
        patternMap = new SparseArray<String>();
        patternMap.put(R.id.powerOnOff, parseIrCode("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));
        patternMap.put(R.id.mute, parseIrCode("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));

        patternMap.put(R.id.buttonAV, parseIrCode("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));

        patternMap.put(R.id.button1, parseIrCode("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));

        patternMap.put(R.id.button2, parseIrCode("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));

        patternMap.put(R.id.button3, parseIrCode("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));

        patternMap.put(R.id.button4, parseIrCode("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));

        patternMap.put(R.id.button5, parseIrCode("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));

        patternMap.put(R.id.button6, parseIrCode("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));

        patternMap.put(R.id.button7, parseIrCode("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));

        patternMap.put(R.id.button8, parseIrCode("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));

        patternMap.put(R.id.button9, parseIrCode("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));

        patternMap.put(R.id.button0, parseIrCode("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));

        patternMap.put(R.id.index, parseIrCode("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));

        patternMap.put(R.id.Ch_list, parseIrCode("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));

        patternMap.put(R.id.volume_UP, parseIrCode("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));
        patternMap.put(R.id.volume_DOWN, parseIrCode("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));

        patternMap.put(R.id.channel_UP, parseIrCode("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));
        patternMap.put(R.id.channel_DOWN, parseIrCode("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));

        patternMap.put(R.id.menu_full, parseIrCode("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));
        patternMap.put(R.id.Ok, parseIrCode("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));

        patternMap.put(R.id.Ok_Up, parseIrCode("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));

        patternMap.put(R.id.OK_Down, parseIrCode("0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F"));

        // Exactly one transport is set up, chosen by API level, matching the branch onClick takes.
        // The legacy service is only looked up when it exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrBlaster) {
            initIrdaService();
        }

        return rootView;

    }

    @Override
    public void onResume() {
        // Only calls the superclass; no IR or view state is refreshed on resume.
        super.onResume();


    }

}
