/*
 * Shows a screen of remote-control buttons inside a ViewFlipper and sends an infrared pattern when
 * a button is tapped. onCreateView inflates the layout and registers this fragment as the click
 * listener on the code buttons. It then fills patternMap by passing each hex code string through
 * buildPattern, and sets up one of two back ends by API level: ConsumerIrManager from KitKat on,
 * or a write_irsend method found by reflection on the "irda" system service below it. onClick
 * reads the same API level to choose sendIrPattern or sendIrdaCommand, and both look up the tapped
 * view's id in patternMap. Every field a click uses is set in onCreateView, so clicks depend on it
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

public class IrRemoteFragment55 extends Fragment implements View.OnClickListener {
    /**
     * Maps a button view id to its built pattern string: frequency first, then durations, each
     * followed by a comma, such as "40244,8866,4420,...," on the multiply-by-26 path. Ids with no
     * entry, such as the four colour buttons, make both send methods do nothing.
     */
    SparseArray<String> patternMap;
    View rootView;

    /**
     * Holds the object returned by getSystemService("irda"). Only initIrda sets it, so it stays
     * null from KitKat on.
     */
    Object irdaService;
    /**
     * Holds the public write_irsend(String) method of irdaService's class. It stays null until
     * initIrda finds it, and sendIrdaCommand tests it before invoking.
     */
    Method writeIrsendMethod;

    /**
     * Only initConsumerIr sets this, and that runs only from KitKat on.
     */
    ConsumerIrManager consumerIr;
    /**
     * Boxed flag that stays null until onCreateView reads the system feature. sendIrPattern
     * unboxes it, so it must be set before any click.
     */
    Boolean hasConsumerIr;

    /**
     * Created in onCreateView and used by onClick for the click-count event.
     */
    FirebaseAnalytics analytics;

    /**
     * Splits the button's stored string on commas and transmits it through consumerIr.
     * String.split drops trailing empty strings, so the comma after the last value adds no
     * element: element 0 is the frequency and the rest are the durations. For "40244,8866,4420,"
     * this sends 40244 with {8866, 4420}. Nothing is sent when the id has no entry or the device
     * lacks the IR feature.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendIrPattern(View v) {
        String temp = patternMap.get(v.getId());

        if (temp != null && hasConsumerIr) {
            String[] pattern = temp.split(",");
            int[] irPattern = new int[pattern.length - 1];
            for (int i = 0; i < irPattern.length; i++) {
                // The index is shifted by one because element 0 is skipped. A token that is not a
                // number throws NumberFormatException from this loop, which sits outside the try.
                irPattern[i] = Integer.parseInt(pattern[i + 1]);
                Log.d("PATTERN", pattern[i+1]);
            }

            try {
                // NumberFormatException from Integer.parseInt is a subclass of
                // IllegalArgumentException, so a bad frequency is caught here the same way as a
                // rejected transmit call. In both cases the error is only printed.
                consumerIr.transmit(Integer.parseInt(pattern[0]), irPattern);
                Log.d("FREQ", pattern[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Used below KitKat. Hands the whole stored string, trailing comma included, to write_irsend
     * as its one argument, without splitting it. Each of the three reflection failures is printed,
     * and the click is otherwise dropped.
     */
    private void sendIrdaCommand(View v) {
        String temp = patternMap.get(v.getId());

        // Guards on the method lookup done by initIrda, so writeIrsendMethod is only invoked when
        // initIrda has found it.
        if (temp != null && writeIrsendMethod != null) {
            try {
                writeIrsendMethod.invoke(irdaService, temp);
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
     * Turns a space-separated hex code string into the comma-joined form kept in patternMap. The
     * first four tokens are a header: the second gives the frequency and the other three are
     * dropped. Every later token becomes one decimal duration, scaled by the device rule in the
     * loop, which compares Build.VERSION.RELEASE as a string, so "4.4" sorts below "4.4.3". Fewer
     * than four tokens throws IndexOutOfBoundsException, and a non-hex token throws
     * NumberFormatException, both out of onCreateView.
     */
    protected String buildPattern(String pattern) {
        // The list is copied into an ArrayList because the list from Arrays.asList is fixed-size,
        // and calling remove on it would throw UnsupportedOperationException.
        List<String> irPattern = new ArrayList<>(Arrays.asList(pattern.split(" ")));
        int freq;

        irPattern.remove(0); //Unknown header, remove
        // Divides 1E06 by the hex value times 0.241246 and truncates to int. For 0067 this is 103
        // * 0.241246 = 24.848338, and 1E06 / 24.848338 = 40244.1, so freq is 40244.
        freq = (int) (1E06 / (Integer.parseInt(irPattern.remove(0), 16) * 0.241246)); //Frequency value determination

        irPattern.remove(0); // discard the next two header values
        irPattern.remove(0);

        // Microsecond parameter value determination, depending on internal sending function
        for (int i = 0; i < irPattern.size(); i++) {
            // On API 19 before 4.4.3 (not HTC) the hex values are passed on as plain counts; from 4.4.3, or on
            // HTC devices, each count is multiplied by 26, so 0x0016 = 22 becomes 572. On other
            // devices below API 19 the values become plain counts too.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC"))
                irPattern.set(i, Integer.toString(Integer.parseInt(irPattern.get(i), 16)));
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC"))
                irPattern.set(i, Integer.toString(Integer.parseInt(irPattern.get(i), 16) * 26));
            else
                irPattern.set(i, Integer.toString(Integer.parseInt(irPattern.get(i), 16)));
        }

        // The frequency is put in front only after the loop, so it is never scaled as a duration.
        // For the power code, the first durations 0155 and 00aa become 341 * 26 = 8866 and 170 *
        // 26 = 4420 on the multiply-by-26 path.
        irPattern.add(0, Integer.toString(freq));
        String ret = "";

        // Every value, the last one included, gets a trailing comma; sendIrPattern relies on split
        // dropping the empty string that follows it.
        for (String val : irPattern) {
            ret = ret + val + ",";
        }

        return ret;
    }

    /**
     * Fetches the framework IR manager into consumerIr. onCreateView calls this only from KitKat
     * on, and sendIrPattern is the only reader.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIr = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up the "irda" system service and, if it is present, the public write_irsend(String)
     * method on its runtime class. If the service is absent or lacks that method,
     * writeIrsendMethod stays null and sendIrdaCommand skips every click.
     */
    public void initIrda() {
        irdaService = getActivity().getSystemService("irda");
        if (irdaService == null) {
            return;
        }
        Class<?> c = irdaService.getClass();
        // Parameter types for getMethod: exactly one String, matching the single string that
        // sendIrdaCommand passes.
        Class<?>[] p2 = new Class[1];
        p2[0] = String.class;

        try {
            // getMethod finds public methods only, inherited ones included. On failure the stack
            // trace is printed and the field stays null.
            writeIrsendMethod = c.getMethod("write_irsend", p2);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts clicks since the last analytics event. It is reset to 0 in onCreateView and, from
     * KitKat on, after every seventh click.
     */
    int clickCount;

    /**
     * Shared handler for every code button. From KitKat on it sends through sendIrPattern and
     * counts toward the analytics event; below KitKat it uses sendIrdaCommand instead. The count
     * rises on every click, even one whose id has no pattern.
     */
    @Override
    public void onClick(View v) {
        clickCount += 1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendIrPattern(v);

            // Setting the count back to 0 here logs an event on the 7th, 14th, 21st click and so
            // on, whichever buttons were pressed.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the hosting activity's class name relative to its package, plus
                // "_RC".
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // On this path clickCount still rises but is never reset or logged.
            sendIrdaCommand(v);
        }
    }

    /**
     * The flipper pages the button layout. The flip button has its own listener and does not go
     * through onClick.
     */
    ViewFlipper flipper;
    Animation fadeIn, fadeOut;
    Button flipButton;

    /**
     * Sets up the whole click path before returning the view: listeners, hasConsumerIr, patternMap
     * and the IR back end. Because this happens here and not in onCreate, all of it is rebuilt
     * each time the fragment's view is recreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup vg, Bundle b) {
        // attachToRoot is false because the fragment framework adds the returned view to its
        // container.
        rootView = inflater.inflate(R.layout.view_flipper, vg, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Resetting here starts the seven-click cycle over for each new view.
        clickCount = 0;

        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        flipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        fadeIn = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        flipper.setInAnimation(fadeIn);
        flipper.setOutAnimation(fadeOut);

        // showNext moves to the flipper's next child and wraps back to the first after the last.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flipper.showNext();
            }
        });

        // Read before any click can arrive, since the KitKat send path depends on it.
        hasConsumerIr = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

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

        // A new map is made on each view creation, so entries from an earlier view are not kept.
        // Every entry goes through buildPattern, so its durations are already scaled for this
        // device.
        patternMap = new SparseArray<>();
        patternMap.put(R.id.powerOnOff, buildPattern("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 003f 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 003f 0016 03bb"));
        patternMap.put(R.id.mute, buildPattern("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 03bb"));
        patternMap.put(R.id.buttonAV, buildPattern("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 0014 0016 0014 0016 003f 0016 003f 0016 003f 0016 003f 0016 03bb"));

        patternMap.put(R.id.button1, buildPattern("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 03bb"));
        patternMap.put(R.id.button2, buildPattern("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 03bb"));
        patternMap.put(R.id.button3, buildPattern("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 03bb"));
        patternMap.put(R.id.button4, buildPattern("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 03bb"));
        patternMap.put(R.id.button5, buildPattern("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 03bb"));
        patternMap.put(R.id.button6, buildPattern("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 03bb"));
        patternMap.put(R.id.button7, buildPattern("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 03bb"));
        patternMap.put(R.id.button8, buildPattern("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 003f 0016 0014 0016 003f 0016 003f 0016 003f 0016 003f 0016 03bb"));
        patternMap.put(R.id.button9, buildPattern("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 003f 0016 003f 0016 003f 0016 03bb"));
        patternMap.put(R.id.button0, buildPattern("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 003f 0016 03bb"));

        // This code has two bursts and a different fourth header token, 0044. buildPattern
        // discards that token and keeps every remaining value, so the longer pattern passes
        // through whole.
        patternMap.put(R.id.index, buildPattern("0000 0067 0000 0044 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 03a6 0155 00aa 0016 003f 0016 003f 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 003f 0016 0014 0016 0014 0016 003f 0016 003f 0016 003f 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 03bb"));
        patternMap.put(R.id.Ch_list, buildPattern("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 03bb"));
        patternMap.put(R.id.volume_UP, buildPattern("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 003f 0016 003f 0016 03bb"));
        patternMap.put(R.id.Ok_Up, buildPattern("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 003f 0016 0014 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 03bb"));
        patternMap.put(R.id.channel_UP, buildPattern("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 003f 0016 003f 0016 0014 0016 003f 0016 003f 0016 003f 0016 03bb"));
        patternMap.put(R.id.Ok_left, buildPattern("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 03bb"));
        patternMap.put(R.id.Ok, buildPattern("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 003f 0016 0014 0016 03bb"));
        patternMap.put(R.id.Ok_right, buildPattern("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 03bb"));

        patternMap.put(R.id.volume_DOWN, buildPattern("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 003f 0016 003f 0016 03bb"));
        patternMap.put(R.id.OK_Down, buildPattern("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 03bb"));
        patternMap.put(R.id.channel_DOWN, buildPattern("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 003f 0016 0014 0016 003f 0016 003f 0016 003f 0016 03bb"));
        patternMap.put(R.id.menu_full, buildPattern("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 003f 0016 0014 0016 03bb"));

        // This uses the same API split as onClick, so the back end set up here is the one its send
        // method reads.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            initIrda();
        }

        // The returned view carries every listener registered above.
        return rootView;
    }

    /**
     * Adds nothing beyond the base class behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
