/*
 * Builds a remote-control screen whose buttons send infrared signals, plus a separate button that
 * steps a ViewFlipper through its pages with fade animations. onCreateView inflates the layout and
 * registers this fragment as the click listener for the remote buttons. It also turns a fixed
 * Pronto hex code for each button into a comma-separated frequency-and-durations string with
 * parseIrCode, stores it in patternsByButton under the button's view id, and then binds an IR
 * backend. On API 19 and up, onClick splits that string into ints for ConsumerIrManager.transmit.
 * Below API 19 it passes the whole string to a write_irsend method found by reflection on the
 * "irda" system service. hasConsumerIr gates both send paths, and all fields the send paths read
 * are filled in onCreateView.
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
 * Acts as the single OnClickListener for every remote button, so onClick tells buttons apart only
 * by view id through patternsByButton.
 */
public class RemoteControlFragment42 extends Fragment implements View.OnClickListener {

    /**
     * Inflated layout from onCreateView; every button lookup goes through it.
     */
    View rootView;

    /**
     * Maps a button's view id to the string built by parseIrCode: the frequency first, then the
     * durations, each followed by a comma.
     */
    SparseArray<String> patternsByButton;

    /**
     * Boxed and null until onCreateView sets it; both send methods unbox it, so they depend on
     * onCreateView having run first.
     */
    Boolean hasConsumerIr;

    /**
     * Set only on API 19 and up, by initConsumerIr.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Set only below API 19 when the "irda" service exists; irsendMethod is looked up on its
     * runtime class and invoked on this same object.
     */
    Object irdaService;
    /**
     * Stays null if initIrdaService never ran or getMethod failed, and sendIrdaPattern then sends
     * nothing.
     */
    Method irsendMethod;

    /**
     * Used by onClick to log one event per seven remote-button clicks on API 19 and up.
     */
    FirebaseAnalytics analytics;

    /**
     * Looks up the clicked button's string, drops the leading frequency, parses the remaining
     * pieces as ints and transmits them at that frequency. String.split drops trailing empty
     * strings, so the trailing comma adds no piece: "38028,546,546," gives pieces of length 3 and
     * pattern_int {546, 546}. A view with no entry, or hasConsumerIr false, sends nothing.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIrPattern(View v){
        String pattern = patternsByButton.get(v.getId());

        if ((pattern != null) && (hasConsumerIr)) {
            // pieces[0] is the frequency that parseIrCode put at index 0; each later piece is one
            // duration.
            String[] pieces = pattern.split(",");

            int[] pattern_int = new int[pieces.length-1];

            for (int i = 0; i < pattern_int.length; i++){
                // This parse is outside the try, so a non-numeric duration throws out of onClick
                // instead of being caught below.
                pattern_int[i] = Integer.parseInt(pieces[i+1]);
                Log.d("PATTERN", pieces[i+1]);
            }
            try {
                // The frequency parse sits inside the try, so a NumberFormatException there, a
                // subclass of IllegalArgumentException, is caught along with transmit's own
                // IllegalArgumentException and the click is dropped after the stack trace.
                consumerIrManager.transmit(Integer.parseInt(pieces[0]), pattern_int);
                Log.d("FREQ", pieces[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Older-platform path: hands the whole stored string, frequency and trailing comma included,
     * to the reflected write_irsend method as one String argument. Every reflection failure is
     * printed and the click is otherwise ignored.
     */
    private void sendIrdaPattern(View v){
        String pattern = patternsByButton.get(v.getId());

        if ((pattern != null) && (hasConsumerIr) && irsendMethod != null) {
            try {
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

    // Converts a Pronto hex code into a "frequency,duration,duration,...," string
    protected String parseIrCode(String irCode) {

        // Splits on single spaces and copies into an ArrayList because the list from Arrays.asList
        // is fixed-size, and the remove calls below would throw UnsupportedOperationException on
        // it. A code with fewer than four words makes one of the removes throw
        // IndexOutOfBoundsException.
        List<String> parts = new ArrayList<String>(Arrays.asList(irCode.split(" ")));
        // The first header word is discarded unread.
        parts.remove(0);
        // The second header word is read as hex, for example "006D" gives 109; it feeds the
        // frequency formula below.
        int frequency = Integer.parseInt(parts.remove(0), 16);
        // The next two header words are dropped without being used, so every word left is treated
        // as a duration whatever those counts say.
        parts.remove(0);
        parts.remove(0);

        // Converts each duration word from hex in place. The branch is picked from the platform on
        // every pass, so all words of one code get the same scale.
        for (int i = 0; i < parts.size(); i++) {
            // On API 19 before release 4.4.3 (not HTC) the durations are passed on as plain decimal
            // counts of carrier cycles, for example "0015" becomes "21".
            if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) && (Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                parts.set(i, Integer.toString(Integer.parseInt(parts.get(i), 16)));
            } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) || (Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                parts.set(i, Integer.toString(Integer.parseInt(parts.get(i), 16) * 26));
            } else {
                // Remaining case: below API 19 and not HTC; counts stay as plain decimals.
                parts.set(i, Integer.toString(Integer.parseInt(parts.get(i), 16)));
            }
        }

        // With 109 from the header: 109 * 0.241246 = 26.2958, and 1E06 / 26.2958 ≈ 38028.9.
        double hz = 1E06 / (frequency * 0.241246);

        // The cast truncates, so 38028.9 is stored as 38028.
        int us = (int) hz;

        // Inserting at index 0 puts the frequency before the durations, which is the order
        // transmitIrPattern expects when it reads pieces[0].
        parts.add(0, Integer.toString(us));

        // On API levels below 19 that are not HTC, the last branch above gives plain decimal
        // counts, and this full string is what sendIrdaPattern writes to the "irda" service.
        String patternString = "";

        // Every element, the last one included, is followed by a comma, so the result always ends
        // in ",". transmitIrPattern relies on split discarding that empty tail.
        for (String s : parts) {
            patternString += s + ",";
        }

        return patternString;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){
        // getActivity() must be non-null here; onCreateView is the only caller shown.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Needs the "irda" service to exist, because getClass is called on it directly. onCreateView
     * calls this only below API 19 when hasConsumerIr is true, and below API 19 that flag means
     * this same lookup returned non-null.
     */
    public void initIrdaService(){
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] paramtypes={String.class};
        try {
            // getMethod finds only public methods, including inherited ones, with exactly one
            // String parameter. If none is found, irsendMethod stays null and sendIrdaPattern does
            // nothing.
            irsendMethod = irdaClass.getMethod("write_irsend", paramtypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

        // Counts every remote-button click, whether or not a pattern exists or IR is present. The
        // flip button has its own listener and is not counted.
        clickCount++;

        // API 19 and up use ConsumerIrManager; lower levels fall to the reflected "irda" path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            transmitIrPattern(v);

            // Reaching 7 resets the count to 0, so one analytics event is logged per seven clicks:
            // clicks 7, 14, 21 and so on.
            if (clickCount == 7) {
                clickCount = 0;

                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                // item_id is the hosting activity's local class name with "_RC" appended, which
                // tells apart the activities that host this fragment.
                bundle.putString("item_id", (getActivity().getLocalClassName() + "_RC"));
                // Logged under the "join_group" event name with the "group_id" and "item_id" keys
                // set above.
                analytics.logEvent("join_group", bundle);
            }

        }else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            // Below API 19 the click counter still increases but no analytics event is logged.
            sendIrdaPattern(v);
        }

    }

    /**
     * The view fields below are set in onCreateView; the flip button's listener reads viewFlipper.
     */
    Button flipButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    /**
     * Reset to 0 on each onCreateView, so the seven-click cycle restarts when the view is rebuilt.
     */
    int clickCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with attachToRoot false because the fragment framework attaches the returned
        // view itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;

        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);

        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both animations are loaded with the application context and given to the flipper, so
        // each showNext fades the old page out and the new one in.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // An anonymous listener rather than this, so flipping pages never reaches onClick, sends
        // no IR and is not counted.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewFlipper.showNext();
            }
        });

        // On API 19 and up the flag comes from the FEATURE_CONSUMER_IR system feature. Below API
        // 19 it is true only when the "irda" service exists. It must be set before the
        // initIrdaService check further down, which reads it.
        hasConsumerIr = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? (getActivity().getApplicationContext().getPackageManager().
                hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)) : getActivity().getSystemService("irda") != null;

        // Each remote button shares this fragment as its listener; the one that was pressed is
        // found later by its view id.
        Button mute_button = (Button) rootView.findViewById(R.id.mute);
        mute_button.setOnClickListener(this);

        Button power_onoff_button = (Button) rootView.findViewById(R.id.powerOnOff);
        power_onoff_button.setOnClickListener(this);

        Button av_button = (Button) rootView.findViewById(R.id.buttonAV);
        av_button.setOnClickListener(this);

        Button nume_button00 = (Button) rootView.findViewById(R.id.button0);
        nume_button00.setOnClickListener(this);
        Button nume_button01 = (Button) rootView.findViewById(R.id.button1);
        nume_button01.setOnClickListener(this);
        Button nume_button02 = (Button) rootView.findViewById(R.id.button2);
        nume_button02.setOnClickListener(this);
        Button nume_button03 = (Button) rootView.findViewById(R.id.button3);
        nume_button03.setOnClickListener(this);
        Button nume_button04 = (Button) rootView.findViewById(R.id.button4);
        nume_button04.setOnClickListener(this);
        Button nume_button05 = (Button) rootView.findViewById(R.id.button5);
        nume_button05.setOnClickListener(this);
        Button nume_button06 = (Button) rootView.findViewById(R.id.button6);
        nume_button06.setOnClickListener(this);
        Button nume_button07 = (Button) rootView.findViewById(R.id.button7);
        nume_button07.setOnClickListener(this);
        Button nume_button08 = (Button) rootView.findViewById(R.id.button8);
        nume_button08.setOnClickListener(this);
        Button nume_button09 = (Button) rootView.findViewById(R.id.button9);
        nume_button09.setOnClickListener(this);

        Button index_button = (Button) rootView.findViewById(R.id.index);
        index_button.setOnClickListener(this);

        Button ch_list_button = (Button) rootView.findViewById(R.id.Ch_list);
        ch_list_button.setOnClickListener(this);

        Button Ok_Up_button = (Button) rootView.findViewById(R.id.Ok_Up);
        Ok_Up_button.setOnClickListener(this);

        Button volume_Up_button = (Button) rootView.findViewById(R.id.volume_UP);
        volume_Up_button.setOnClickListener(this);

        Button channel_Up_button = (Button) rootView.findViewById(R.id.channel_UP);
        channel_Up_button.setOnClickListener(this);

        Button Ok_left_button = (Button) rootView.findViewById(R.id.Ok_left);
        Ok_left_button.setOnClickListener(this);

        Button Ok_button = (Button) rootView.findViewById(R.id.Ok);
        Ok_button.setOnClickListener(this);

        Button Ok_right_button = (Button) rootView.findViewById(R.id.Ok_right);
        Ok_right_button.setOnClickListener(this);

        Button Ok_volume_DOWN_button = (Button) rootView.findViewById(R.id.volume_DOWN);
        Ok_volume_DOWN_button.setOnClickListener(this);

        Button Ok_channel_DOWN_button = (Button) rootView.findViewById(R.id.channel_DOWN);
        Ok_channel_DOWN_button.setOnClickListener(this);

        Button Ok_OK_Down_button = (Button) rootView.findViewById(R.id.OK_Down);
        Ok_OK_Down_button.setOnClickListener(this);

        Button Ok_menu_full_button = (Button) rootView.findViewById(R.id.menu_full);
        Ok_menu_full_button.setOnClickListener(this);

        Button Ok_red_button = (Button) rootView.findViewById(R.id.red);
        Ok_red_button.setOnClickListener(this);

        Button Ok_Green_Down_button = (Button) rootView.findViewById(R.id.green);
        Ok_Green_Down_button.setOnClickListener(this);

        Button Ok_blue_button = (Button) rootView.findViewById(R.id.blue);
        Ok_blue_button.setOnClickListener(this);

        Button Ok_yellow_button = (Button) rootView.findViewById(R.id.yellow);
        Ok_yellow_button.setOnClickListener(this);

        // Built after the listeners are set, but before the view is returned. Every button
        // registered above gets an entry below, each converted once at creation rather than on
        // every click.
        patternsByButton = new SparseArray<String>();

        // Every code below starts with "0000 006D", so each one gets the same frequency, 38028.
        // The two count words that follow differ between codes ("0000 0024" or "0022 0002"), but
        // parseIrCode drops them, so only the duration words change what is sent.
        patternsByButton.put(R.id.powerOnOff, parseIrCode("0000 006D 0000 0024 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 04D8" ));
        patternsByButton.put(R.id.mute, parseIrCode("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 04D8" ));
        patternsByButton.put(R.id.buttonAV, parseIrCode("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 06FB 0156 0055 0015 04D8" ));
        patternsByButton.put(R.id.button1, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D" ));
        patternsByButton.put(R.id.button2, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4E" ));
        patternsByButton.put(R.id.button3, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4D" ));
        patternsByButton.put(R.id.button4, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4E" ));
        patternsByButton.put(R.id.button5, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4D" ));
        patternsByButton.put(R.id.button6, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4E" ));
        patternsByButton.put(R.id.button7, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4E" ));
        patternsByButton.put(R.id.button8, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4D" ));
        patternsByButton.put(R.id.button9, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4E" ));
        patternsByButton.put(R.id.button0, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4E" ));
        patternsByButton.put(R.id.index, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 06FB 0156 0055 0015 0E4E" ));
        patternsByButton.put(R.id.Ch_list, parseIrCode("0000 006D 0000 0024 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 06FB 0156 0055 0015 04D8" ));
        patternsByButton.put(R.id.volume_UP, parseIrCode("0000 006D 0000 0024 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 06FB 0156 0055 0015 04D8" ));
        patternsByButton.put(R.id.volume_DOWN, parseIrCode("0000 006D 0000 0024 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 06FB 0156 0055 0015 04D8" ));
        patternsByButton.put(R.id.channel_UP, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4E" ));
        patternsByButton.put(R.id.channel_DOWN, parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4D" ));
        patternsByButton.put(R.id.menu_full, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D" ));
        patternsByButton.put(R.id.Ok, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4E" ));
        patternsByButton.put(R.id.Ok_left, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4E" ));
        patternsByButton.put(R.id.Ok_right, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D" ));
        patternsByButton.put(R.id.Ok_Up, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4E" ));
        patternsByButton.put(R.id.OK_Down, parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D" ));
        patternsByButton.put(R.id.red, parseIrCode("0000 006D 0000 0024 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 04D8" ));
        patternsByButton.put(R.id.green, parseIrCode("0000 006D 0000 0024 0156 00AC 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 04D8" ));
        patternsByButton.put(R.id.blue, parseIrCode("0000 006D 0000 0024 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 06FB 0156 0055 0015 04D8" ));
        patternsByButton.put(R.id.yellow, parseIrCode("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 04D8" ));

        // Binds the backend that matches the send path onClick picks, using the same API 19 split.
        // ConsumerIrManager is fetched even when hasConsumerIr is false, but transmitIrPattern
        // checks the flag before using it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) && (hasConsumerIr)) {
            initIrdaService();
        }

        return rootView;
    }
}
