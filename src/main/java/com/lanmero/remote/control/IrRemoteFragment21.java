/*
 * A fragment that shows a remote-control layout and sends an infrared code when one of its buttons
 * is pressed. onCreateView inflates the layout and sets a flipper button to cycle pages with fade
 * animations. It then detects an emitter, registers the fragment as click listener on the remote
 * buttons, and fills a map from view id to a comma-separated pattern that buildPattern derives
 * from a hex code string. The backend is picked by API level: ConsumerIrManager from API 19 up, or
 * a reflected write_irsend method on an "irda" system service below it. onClick looks up the
 * clicked view's pattern and sends it through that backend, and on API 19 and up it also logs an
 * analytics event on every seventh click.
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

public class IrRemoteFragment21 extends Fragment implements View.OnClickListener {

    /**
     * Root of the inflated view_flipper layout; every button lookup in onCreateView goes through
     * it.
     */
    View rootView;
    /**
     * Maps a button's view id to the string built by buildPattern, frequency first and durations
     * after; an id with no entry yields null, and both send methods then do nothing.
     */
    SparseArray<String> patterns;
    /**
     * Filled by initConsumerIr only on API 19 and up; below that it stays null and
     * sendByReflection is used instead.
     */
    ConsumerIrManager irManager;
    /**
     * Boxed flag assigned in onCreateView and unboxed in both send guards. On API 19 and up it
     * reflects the consumer IR system feature; below that, whether an "irda" service was returned.
     */
    Boolean hasIrEmitter;
    /**
     * Service object found by initIrda below API 19; used as the receiver when write_irsend is
     * invoked.
     */
    Object irdaService;
    /**
     * Stays null if initIrda never runs or finds no write_irsend(String); sendByReflection then
     * skips sending.
     */
    Method irsendMethod;
    /**
     * Used only in onClick to log the periodic click event.
     */
    FirebaseAnalytics analytics;

    Button button;
    ViewFlipper viewFlipper;
    /**
     * Fade animations shared by the flipper for the page coming in and the page going out.
     */
    Animation fadeIn;
    Animation fadeOut;


    /**
     * Counts remote-button clicks; on API 19 and up it goes back to zero when it reaches seven and
     * an analytics event is logged.
     */
    int clickCount;


    /**
     * Splits the stored pattern on commas: element 0 is the carrier frequency and the rest are
     * copied into an int array as durations. For example "38380,4446,4446,546," splits into four
     * elements, since String.split drops trailing empty strings, giving frequency 38380 and
     * durations {4446, 4446, 546}.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View view) {
        String pattern = patterns.get(view.getId());
        if (pattern != null && hasIrEmitter) {
            String[] str = pattern.split(",");
            // One slot fewer than the split result because the first element is the frequency, not
            // a duration.
            int[] pat = new int[str.length - 1];
            for (int i = 0; i < pat.length; i++) {
                // Offset by one to skip the frequency element.
                pat[i] = Integer.parseInt(str[i + 1]);
                Log.d("PATTERN", str[i + 1]);
            }
            try {
                // transmit takes the carrier frequency and alternating on/off durations. An
                // IllegalArgumentException it raises is caught below, together with a
                // NumberFormatException from parsing str[0], which extends it.
                irManager.transmit(Integer.parseInt(str[0]), pat);
                Log.d("FREQ", str[0]);
            } catch (java.lang.IllegalArgumentException e) {
                // A failure only prints a stack trace; the click has no other effect.
                e.printStackTrace();
            }
        }
    }

    /**
     * Sending path below API 19: the whole stored string, trailing comma included, is passed
     * unparsed to write_irsend on the irda service object.
     */
    private void sendByReflection(View view) {
        String pattern = patterns.get(view.getId());
        if (pattern != null && hasIrEmitter && irsendMethod != null) {
            try {

                // irdaService is the receiver; an exception thrown inside write_irsend arrives
                // wrapped in InvocationTargetException.
                irsendMethod.invoke(irdaService, pattern);
            } catch (java.lang.IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." form.
    protected String buildPattern(String pronto_pattern) {
        // Splits on single spaces and removes the first four words; the second of them, parsed as
        // hex, sets the frequency, and the others are discarded. Each remaining word is read as
        // hex and, depending on platform, kept or multiplied by 26. The frequency is put first and
        // every element is followed by a comma.
        List<String> codes = new ArrayList<>(Arrays.asList(pronto_pattern.split(" ")));
        codes.remove(0);
        // "006C" gives 108 and "006D" gives 109.
        int ix = Integer.parseInt(codes.remove(0), 16);
        // Each remove(0) shifts the list left, so these two calls drop the words that were third
        // and fourth in the input.
        codes.remove(0);
        codes.remove(0);
        // Words are replaced in place, so the list size stays fixed and the index loop reaches
        // every duration.
        for (int i=0; i<codes.size(); i++) {
            // On API 19 releases before 4.4.3 on non-HTC devices the value is left as a count of
            // carrier cycles, e.g. "0015" becomes 21.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // The release check compares strings, so "4.4.2" and "4.4" both count as earlier
                // than "4.4.3".
                codes.set(i, Integer.toString(Integer.parseInt(codes.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || (Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                // Taken on API 19 from release 4.4.3, on any later API, and on HTC at any level.
                // For example "0015" = 21 becomes 546 and "00AB" = 171 becomes 4446.
                codes.set(i, Integer.toString(Integer.parseInt(codes.get(i), 16) * 26));
            } else {
                // Remaining case, non-HTC below API 19: the parsed count is kept, the same
                // conversion as the first branch.
                codes.set(i, Integer.toString(Integer.parseInt(codes.get(i), 16)));
            }
        }
        // Inserted after the loop so the frequency is not scaled. For ix = 108, 108 * 0.241246 =
        // 26.054568, 1000000 divided by that is about 38380.99, and the int cast truncates it to
        // 38380; ix = 109 gives 38028.
        codes.add(0, Integer.toString((int)(1000000 / (ix * 0.241246))));
        // Builds, for example, "38380,4446,4446,546,...,"; the comma after the last element leaves
        // an empty piece that transmitPattern's split discards.
        String pattern = "";
        for (String i : codes) {
            pattern += i + ",";
        }
        return pattern;
    }

    /**
     * Stores the ConsumerIrManager in irManager; onCreateView calls this only when SDK_INT is at
     * least 19, the level that CONSUMER_IR_SERVICE needs.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up a public write_irsend(String) on the runtime class of the "irda" service; getMethod
     * also searches inherited public methods. If none exists the stack trace is printed and
     * irsendMethod keeps its previous value.
     */
    public void initIrda() {
        Class<?> irsendCls = null;
        // Asks the activity for a system service named "irda". The call is made only below API 19
        // and only when that service exists.
        irdaService = getActivity().getSystemService("irda");
        irsendCls = irdaService.getClass();
        // A single String parameter, matching the one argument sendByReflection passes.
        Class<?> params[] = new Class[1];
        params[0] = String.class;
        try {
            irsendMethod = irsendCls.getMethod("write_irsend", params);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }


    /**
     * Shared handler for the remote buttons registered in onCreateView; the flipper button has its
     * own listener and never reaches here. clickCount rises on every click, before the API branch.
     */
    @Override
    public void onClick(View v) {
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Sending comes before the count check, so the seventh click also transmits.
            this.transmitPattern(v);
            // The count runs 1 to 7 and is then reset, so clicks 7, 14, 21 and so on each log one
            // event.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // ITEM_ID joins the host activity's class name, relative to its package, with
                // "_RC".
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, this.getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);

            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // On this path clickCount still rises, but only the API 19 and up branch resets it.
            this.sendByReflection(v);
        }
    }

    /**
     * Order matters here: hasIrEmitter is set before the backend choice that reads it, and
     * patterns plus the backend are ready before the view is returned to receive clicks.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, viewGroup, false);
        analytics = FirebaseAnalytics.getInstance(getContext());


        // Reset whenever the view is created again, so the seven-click count starts over with each
        // new view.
        clickCount = 0;


        button = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        fadeIn = AnimationUtils.loadAnimation(
                this.getContext().getApplicationContext(),
                android.R.anim.fade_in
        );
        fadeOut = AnimationUtils.loadAnimation(
                this.getContext().getApplicationContext(),
                android.R.anim.fade_out
        );
        viewFlipper.setInAnimation(fadeIn);
        viewFlipper.setOutAnimation(fadeOut);
        // Each press moves the flipper to its next page with the fades set above; showNext wraps
        // from the last page to the first.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });


        PackageManager pm = getActivity().getApplicationContext().getPackageManager();
        // On API 19 and up the package manager's consumer IR feature decides; below it, whether
        // the activity returns a non-null "irda" service.
        this.hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? pm.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;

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

        // A new map on each view creation, keyed by the same ids registered as click targets
        // above, so each of those buttons has an entry. buildPattern runs once per entry here, so
        // its platform checks apply at view creation, not on each click.
        patterns = new SparseArray<>();
        // Traced through buildPattern on the scaling branch: "006C" gives 38380, "00AB" 4446,
        // "0015" 546, "0040" 1664 and the final "06EC" = 1772 gives 46072.
        patterns.put(R.id.powerOnOff, buildPattern("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06EC"));
        patterns.put(R.id.mute, buildPattern("0000 006D 0000 0022 00AC 00AB 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        patterns.put(R.id.buttonAV, buildPattern("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06EC"));
        patterns.put(R.id.button1, buildPattern("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06EC"));
        patterns.put(R.id.button2, buildPattern("0000 006C 0000 0022 00AA 00AA 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06ED"));
        // Entries beginning "0000 006D" get frequency 38028 rather than 38380; on the scaling
        // branch "0016" becomes 572 and "0041" 1690.
        patterns.put(R.id.button3, buildPattern("0000 006D 0000 0022 00AC 00AB 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        // Its "0014" words give 20, or 520 on the scaling branch.
        patterns.put(R.id.button4, buildPattern("0000 006D 0000 0022 00AA 00AA 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 06EA"));
        patterns.put(R.id.button5, buildPattern("0000 006D 0000 0022 00AC 00AB 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        patterns.put(R.id.button6, buildPattern("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06EC"));
        patterns.put(R.id.button7, buildPattern("0000 006D 0000 0022 00AC 00AB 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        patterns.put(R.id.button8, buildPattern("0000 006C 0000 0022 00AA 00AA 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06ED"));
        patterns.put(R.id.button9, buildPattern("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06EC"));
        patterns.put(R.id.button0, buildPattern("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06EC"));

        patterns.put(R.id.index, buildPattern("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 06EC"));
        patterns.put(R.id.Ch_list, buildPattern("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 06EC"));


        patterns.put(R.id.volume_UP, buildPattern("0000 006C 0000 0022 00AA 00AA 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06ED"));
        patterns.put(R.id.volume_DOWN, buildPattern("0000 006C 0000 0022 00AA 00AA 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06ED"));
        patterns.put(R.id.channel_UP, buildPattern("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06EC"));
        patterns.put(R.id.channel_DOWN, buildPattern("0000 006D 0000 0022 00AC 00AB 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689"));
        patterns.put(R.id.menu_full, buildPattern("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 06EC"));

        patterns.put(R.id.Ok, buildPattern("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 06EC"));
        patterns.put(R.id.Ok_left, buildPattern("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 06EC"));
        patterns.put(R.id.Ok_right, buildPattern("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 06EC"));
        patterns.put(R.id.Ok_Up, buildPattern("0000 006D 0000 0022 00AC 00AB 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0689"));
        patterns.put(R.id.OK_Down, buildPattern("0000 006D 0000 0022 00AC 00AB 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0689"));

        patterns.put(R.id.red, buildPattern("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 06EC"));
        patterns.put(R.id.green, buildPattern("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 06EC"));
        patterns.put(R.id.blue, buildPattern("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 06EC"));
        patterns.put(R.id.yellow, buildPattern("0000 006D 0000 0022 00AC 00AB 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0689"));


        // Exactly one backend is set up, matching the API test onClick uses to choose a send
        // method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below API 19 the reflective service is looked up only when the irda service exists.
            // Without one, sendByReflection returns early before using it.
            if (hasIrEmitter) {
                initIrda();
            }
        }

        // The root view returned here already has every listener and pattern in place.
        return rootView;
    }

    @Override
    public void onResume() {
        // Adds nothing to the base behaviour; all setup happens in onCreateView.
        super.onResume();
    }
}
