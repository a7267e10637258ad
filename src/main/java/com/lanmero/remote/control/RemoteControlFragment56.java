/*
 * Shows a set of TV remote buttons inside a ViewFlipper and sends an infrared pattern when one is
 * tapped. onCreateView does all setup: it sets hasIrEmitter, registers this fragment as the click
 * listener, fills patternsByButton by running each hex pattern string through buildIrPattern, and
 * then prepares the transmitter for the device's API level. On KitKat and later a click goes
 * through transmitIrPattern to ConsumerIrManager. Below KitKat it goes through sendViaIrdaService,
 * which calls a method found by reflection on the "irda" system service. onClick also counts taps
 * and logs a Firebase Analytics event on every seventh tap on KitKat and later.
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
import java.util.Iterator;
import java.util.List;

/**
 * The fragment is itself the OnClickListener, so one onClick serves every remote button and tells
 * them apart only by view id; the flip button has its own anonymous listener and never reaches
 * that method.
 */
public class RemoteControlFragment56 extends Fragment implements View.OnClickListener {
    Button flipButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    FirebaseAnalytics analytics;
    /**
     * Tap counter for analytics. onCreateView sets it to 0, and onClick sets it back to 0 after
     * each logged event.
     */
    int clickCount;
    // | Service to connect to layer powered by a physical IR Electronics
    ConsumerIrManager consumerIrManager = null;

    // | IR Pattern to send
    SparseArray<String> patternsByButton = null;

    // | Is transmitter available ?
    Boolean hasIrEmitter = null;
    /**
     * Inflated layout kept so onCreateView can look up every button and the flipper.
     */
    View rootView;

    // need to be used for api version below Kitkat
    Method irsendMethod = null;
    /**
     * Handle to the "irda" system service. Set only by initIrdaService, and used as the target
     * when irsendMethod is invoked.
     */
    Object irdaService = null;

    /**
     * Transmission
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIrPattern(View v) {
        // Patterns are keyed by view id. A view with no entry gets null and nothing is sent.
        String pattern = patternsByButton.get(v.getId());
        // hasIrEmitter is unboxed here, so it must have been set by onCreateView first; clicks
        // can't arrive before then because listeners are only registered there.
        if (null != pattern && hasIrEmitter) {
            // String.split drops trailing empty strings, so the trailing comma from buildIrPattern
            // leaves no empty last element. For example, "41451,416,208," splits into three
            // entries.
            String[] pulses = pattern.split(",");
            // The first entry is the carrier frequency, so the duration array is one shorter. In
            // the example above, tab becomes [416, 208].
            int[] tab = new int[pulses.length - 1];

            for (int i = 0; i < tab.length; i++) {
                // Parsing happens before the try below. The entries come from buildIrPattern,
                // which writes only decimal integers.
                tab[i] = Integer.parseInt(pulses[i + 1]);
                Log.d("PATTERN", pulses[i + 1]);
            }

            try {
                // NumberFormatException extends IllegalArgumentException, so a bad frequency entry
                // is caught here along with any pattern that transmit rejects. Either way the tap
                // is just logged and the app does not crash.
                consumerIrManager.transmit(Integer.parseInt(pulses[0]), tab);
                Log.d("FREQ", pulses[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the pattern through the legacy "irda" system service.
     */
    private void sendViaIrdaService(View v) {
        // Same lookup as transmitIrPattern, but the whole comma-separated string, with the
        // frequency first and the trailing comma, goes to the legacy method unchanged.
        String pattern = patternsByButton.get(v.getId());
        // irsendMethod stays null when initIrdaService never ran or found no write_irsend method;
        // in that case nothing is sent.
        if (null != pattern && hasIrEmitter && irsendMethod != null) {
            try {
                // Any exception thrown inside the service method arrives wrapped in
                // InvocationTargetException and is only printed.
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
     * Format and convert a IRP Pattern to android compatible string.
     */
    protected String buildIrPattern(String irPattern) {

        //  Split raw pattern
        List<String> split = new ArrayList<>(Arrays.asList(irPattern.split(" ")));

        //  Remove unused tokens
        split.remove(0);
        // Get frequency before removing it
        String exchanged = split.remove(0);
        // The second space-separated token is read as hex. Input with fewer than four tokens makes
        // the remove calls throw IndexOutOfBoundsException. A frequency token of 0000 divides by
        // 0.0 below, and the int cast turns that Infinity into Integer.MAX_VALUE.
        int expectedFrequency = Integer.parseInt(exchanged, 16);

        // The third and fourth tokens are dropped unread, so only the tokens after them become
        // durations.
        split.remove(0);
        split.remove(0);

        // Each remaining token is replaced in place by its decimal form. The branch depends only
        // on device constants, so every token of one pattern takes the same branch.
        for (int i = 0; i < split.size(); i++) {
            // The conversion depends on the platform. On KitKat before 4.4.3 (not HTC) each token
            // only goes from hex to decimal. On later KitKat releases, KitKat watch and up, or on
            // HTC devices, the decimal value is also multiplied by 26, so "0010" becomes 16 * 26 =
            // 416. On any other device the token only goes from hex to decimal.
            if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.KITKAT && android.os.Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC"))
                split.set(i, Integer.toString(Integer.parseInt(split.get(i), 16)));
            else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT || android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Pulse count
                split.set(i, Integer.toString(Integer.parseInt(split.get(i), 16) * 26));
            } else {
                // Build.VERSION.RELEASE is compared as a String in the first branch, which is how
                // the 4.4.3 cut-off is tested.
                split.set(i, Integer.toString(Integer.parseInt(split.get(i), 16)));
            }
        }

        // Transform frequency in Hz.
        split.add(0, Integer.toString((int) (1000000 / (expectedFrequency * 0.241246))));

        // The list now starts with the frequency inserted above. For a frequency token 0064, that
        // is 100 * 0.241246 = 24.1246, and 1000000 / 24.1246 ≈ 41451 once the int cast truncates.
        // The loop appends a comma after every entry, including the last.
        String result = "";

        for (String a : split)
            result += a + ",";

        // The result has the form "frequency,d1,d2,...,". transmitIrPattern depends on this order,
        // with the frequency first.
        return result;
    }

    /**
     * TargetApi only silences the lint API-level check; the real guard is the KitKat check in
     * onCreateView, which is the only caller shown.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // getActivity must be non-null, which holds while onCreateView runs. The service handle is
        // kept for every later transmit.
        consumerIrManager = (ConsumerIrManager) this.getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Resolves the legacy send method once, so that each click only has to call invoke.
     */
    public void initIrdaService() {
        irdaService = this.getActivity().getSystemService("irda");

        // getClass would throw on a null service. onCreateView calls this only when hasIrEmitter
        // is true below KitKat, and that value came from this same service lookup being non-null.
        Class<?> c_IrDaService = irdaService.getClass();

        // The method is looked up by its exact signature, a single String parameter, which matches
        // the one argument passed in sendViaIrdaService.
        Class[] parametre = {String.class};

        try {
            // getMethod finds only public methods, including inherited ones. If none matches,
            // irsendMethod stays null and legacy sending does nothing.
            irsendMethod = c_IrDaService.getMethod("write_irsend", parametre);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();

        }
    }

    /**
     * Runs for every remote button registered in onCreateView, and picks the send path from the
     * running API level.
     */
    @Override
    public void onClick(View view) {
// The counter goes up on every tap, even when no pattern is sent. Only the KitKat-and-later branch
// below resets it, so on older devices it just keeps growing.
clickCount++;
        // KitKat and later use ConsumerIrManager, initialised in onCreateView under the same
        // condition.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            transmitIrPattern(view);
            // Taps 1 to 6 log nothing. Tap 7 logs one event and resets the count, so tap 14 logs
            // the next one.
            if(clickCount==7) {
                clickCount=0;
                Bundle params = new Bundle();
                // GROUP_ID is set to a fixed label, so every event from this screen shares it.
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks"); // This is event label i wanted to display
                // ITEM_ID combines the host activity's local class name with "_RC", so events from
                // different host activities can be told apart.
                params.putString(FirebaseAnalytics.Param.ITEM_ID, this.getActivity().getLocalClassName() + "_RC");
                // The event is sent under the predefined JOIN_GROUP event name, carrying the two
                // parameters above.
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }
        }
        else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT)
            sendViaIrdaService(view);
    }

    /**
     * Runs each time the fragment's view is created. Every field the click paths read is set here,
     * so nothing can be sent before this returns.
     */
    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        // The analytics instance is fetched before any listener is registered, so onClick always
        // finds it set.
        analytics = FirebaseAnalytics.getInstance(getContext());
// The tap count starts over each time the view is recreated, so a partial count from an earlier
// view is lost.
clickCount=0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both animations are loaded from the application context, so they hold no reference to
        // the activity.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        // Setting these before any showNext call makes every page change fade out the old page and
        // fade in the new one.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // The flip button only changes the visible page. It sends no IR and does not touch
        // clickCount.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                // ViewFlipper goes back to its first child after the last one, so repeated taps
                // cycle through the pages.
                viewFlipper.showNext();

            }
        });
        // Find irEmitter

        hasIrEmitter = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT ? this.getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : this.getActivity().getSystemService("irda") != null;

        // Each button registered here also gets an entry in patternsByButton below. A registered
        // id without one would be silently skipped by the null check in the send methods.
        rootView.findViewById(R.id.mute).setOnClickListener(this);
        rootView.findViewById(R.id.powerOnOff).setOnClickListener(this);
        rootView.findViewById(R.id.buttonAV).setOnClickListener(this);
        rootView.findViewById(R.id.button0).setOnClickListener(this);
        rootView.findViewById(R.id.button1).setOnClickListener(this);
        rootView.findViewById(R.id.button2).setOnClickListener(this);
        rootView.findViewById(R.id.button3).setOnClickListener(this);
        rootView.findViewById(R.id.button4).setOnClickListener(this);
        rootView.findViewById(R.id.button5).setOnClickListener(this);
        rootView.findViewById(R.id.button6).setOnClickListener(this);
        rootView.findViewById(R.id.button7).setOnClickListener(this);
        rootView.findViewById(R.id.button8).setOnClickListener(this);
        rootView.findViewById(R.id.button9).setOnClickListener(this);
        rootView.findViewById(R.id.index).setOnClickListener(this);
        rootView.findViewById(R.id.Ch_list).setOnClickListener(this);
        rootView.findViewById(R.id.Ok_Up).setOnClickListener(this);
        rootView.findViewById(R.id.volume_UP).setOnClickListener(this);
        rootView.findViewById(R.id.channel_UP).setOnClickListener(this);
        rootView.findViewById(R.id.Ok_left).setOnClickListener(this);
        rootView.findViewById(R.id.Ok).setOnClickListener(this);
        rootView.findViewById(R.id.Ok_right).setOnClickListener(this);
        rootView.findViewById(R.id.volume_DOWN).setOnClickListener(this);
        rootView.findViewById(R.id.channel_DOWN).setOnClickListener(this);
        rootView.findViewById(R.id.OK_Down).setOnClickListener(this);
        rootView.findViewById(R.id.menu_full).setOnClickListener(this);
        rootView.findViewById(R.id.red).setOnClickListener(this);
        rootView.findViewById(R.id.green).setOnClickListener(this);
        rootView.findViewById(R.id.blue).setOnClickListener(this);
        rootView.findViewById(R.id.yellow).setOnClickListener(this);

        // The map is filled after the listeners are set, but clicks are delivered on the main
        // thread only after onCreateView returns, so no click finds it empty.
        patternsByButton = new SparseArray<>();
        // Each string is converted once, here, so the device-specific branch in buildIrPattern
        // runs at view creation. A malformed string would throw and abort view creation.
        patternsByButton.put(R.id.powerOnOff, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        patternsByButton.put(R.id.mute, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        patternsByButton.put(R.id.buttonAV, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        patternsByButton.put(R.id.button1, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        patternsByButton.put(R.id.button2, buildIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0688 0155 0055 0015 0E4F"));
        patternsByButton.put(R.id.button3, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        patternsByButton.put(R.id.button4, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        patternsByButton.put(R.id.button5, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        patternsByButton.put(R.id.button6, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        patternsByButton.put(R.id.button7, buildIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0688 0155 0055 0015 0E4F"));
        patternsByButton.put(R.id.button8, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0689 0154 0055 0015 0E4F"));
        patternsByButton.put(R.id.button9, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        patternsByButton.put(R.id.button0, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        patternsByButton.put(R.id.index, buildIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 068A 0155 0055 0015 0E52"));
        patternsByButton.put(R.id.Ch_list, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        patternsByButton.put(R.id.volume_UP, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        patternsByButton.put(R.id.volume_DOWN, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        patternsByButton.put(R.id.channel_UP, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        patternsByButton.put(R.id.channel_DOWN, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0154 0055 0015 0E4F"));
        patternsByButton.put(R.id.menu_full, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        patternsByButton.put(R.id.Ok, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        patternsByButton.put(R.id.Ok_left, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0154 0055 0015 0E4F"));
        patternsByButton.put(R.id.Ok_right, buildIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0155 0055 0015 0E4F"));
        patternsByButton.put(R.id.Ok_Up, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        patternsByButton.put(R.id.OK_Down, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        patternsByButton.put(R.id.red, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        patternsByButton.put(R.id.green, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        patternsByButton.put(R.id.blue, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        patternsByButton.put(R.id.yellow, buildIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));


        // Modern API
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // Without this call, consumerIrManager stays null for transmitIrPattern on KitKat and
            // later.
            initConsumerIr();
        }
        // Old API
        else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT && hasIrEmitter) {

            // Running only when hasIrEmitter is true keeps the getClass call in initIrdaService
            // from ever seeing a null service.
            initIrdaService();
        }
        // By this point the map, the flags and the chosen transmitter are all set for the click
        // paths.
        return rootView;
    }

    /**
     * Adds nothing to the framework's onResume; setup does not repeat here, only in onCreateView.
     */
    @Override
    public void onResume() {
        // Fragment requires the super call; Android throws if an override of onResume leaves it
        // out.
        super.onResume();

    }
}
