/*
 * Shows a remote-control screen whose buttons send fixed infrared patterns, one per button,
 * through the phone's IR emitter. onCreateView inflates the layout and checks once whether an
 * emitter exists. It then converts every hex pattern with parseIrPattern into a comma-separated
 * string of frequency and durations, stores it in irCodes under the button's view id, and prepares
 * the transmitter for the running API level. On API 19 and above, onClick splits that string and
 * hands it to ConsumerIrManager; below API 19 it passes the string unchanged to the legacy irda
 * service through reflection. A separate button steps a ViewFlipper through its pages with fade
 * animations, and on API 19 and above every seventh click logs one Firebase Analytics event.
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

/**
 * A support-library Fragment that also serves as the shared click listener for the remote buttons.
 * All IR state is set in onCreateView, so the send methods rely on that method having run before
 * any click arrives.
 */
public class IrRemoteFragment16 extends Fragment implements View.OnClickListener {
    /**
     * The inflated layout, kept so the buttons can be looked up in it and so it can be returned
     * from onCreateView.
     */
    View rootView;

    /**
     * Both fade animations are attached to viewFlipper, so each showNext fades the old page out
     * and the new one in.
     */
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    Button flipButton;
    ViewFlipper viewFlipper;
    FirebaseAnalytics analytics;
    /**
     * Clicks counted since the last analytics event. It is reset to 0 in onCreateView and, on API
     * 19 and above, each time it reaches 7. Below API 19 it is incremented but never reset.
     */
    int clickCount;
    /**
     * Set once in onCreateView. On API 19 and above it comes from the consumerir system feature;
     * below that, from whether an irda service exists. It is a boxed Boolean, unboxed in the send
     * methods' conditions.
     */
    Boolean hasIrEmitter;

    // ConsumerIrManager, used on API 19 and higher
    ConsumerIrManager mCIR;

    // Legacy "irda" service and its write_irsend method, used below API 19
    Method mIrsendMethod;
    /**
     * Null until initIrda runs, and it stays null on API 19 and above, where initIrda is never
     * called.
     */
    Object mIrdaService;

    /**
     * Keyed by button view id. Each value is the string parseIrPattern produced: the carrier
     * frequency first, then the durations, each followed by a comma, for example "41451,100,200,".
     */
    SparseArray<String> irCodes;

    /**
     * Transmits the pattern stored for the clicked button through ConsumerIrManager.
     *
     * @param view the clicked button
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendIrPattern(View view) {
        // A view id with no entry yields null, and then nothing is transmitted.
        String pattern = irCodes.get(view.getId());
        if (pattern != null && hasIrEmitter) {
            // The first comma separated value is the carrier frequency in Hz
            String[] tmp = pattern.split(",");
            int freq = 0;

            // Now get the remaining pattern as a split array
            // and then parse each sequence as an int for the real IR
            int[] pat;
            // String.split drops the trailing empty string left by parseIrPattern's final comma,
            // so tmp holds the frequency plus exactly the durations. For "41451,100,200," tmp is
            // {"41451","100","200"} and pat gets length 2.
            pat = new int[tmp.length - 1];
            for (int i = 0; i < pat.length; i++) {
                // Each value is already a decimal integer string, because parseIrPattern converted
                // it when irCodes was filled.
                pat[i] = Integer.parseInt(tmp[i + 1]);
                Log.d("PATTERN", tmp[i + 1]);
            }

            // Now transmit the pattern at the given frequency
            try {
                // The frequency is parsed inside the try, so a NumberFormatException from a bad
                // first field, being a subclass of IllegalArgumentException, is caught and nothing
                // is sent.
                freq = Integer.parseInt(tmp[0]);
                mCIR.transmit(freq, pat);
                // Reached only when transmit returned without throwing, so the FREQ log marks a
                // completed send.
                Log.d("FREQ", tmp[0]);
            } catch (IllegalArgumentException e) {
                // The exception is only printed; the click then has no further effect.
                e.printStackTrace();
            }
        } else {
            if (!hasIrEmitter) {
            }
        }
    }

    /**
     * Sends the pattern stored for the clicked button through the legacy write_irsend call.
     *
     * @param view the clicked button
     */
    private void sendIrdaCommand(View view) {

        // The stored string is passed exactly as it is, trailing comma included, so the irda
        // service receives the same text that sendIrPattern would split.
        String pattern = irCodes.get(view.getId());
        if (pattern != null && hasIrEmitter && mIrsendMethod != null) {
            try {
                // mIrsendMethod and mIrdaService are set only when initIrda ran, which happens
                // below API 19 and only when hasIrEmitter was true. mIrsendMethod stays null if
                // write_irsend was not found. Because of the checks above, this line only runs
                // when both are set.
                mIrsendMethod.invoke(mIrdaService, pattern);
            } catch (IllegalArgumentException e) {
                // Each of the three reflection failures is only printed, so a failed send leaves
                // the fragment's state unchanged.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            if (!hasIrEmitter) {
            }
        }
    }

    /**
     * Turns a space-separated hex pattern into the comma-separated decimal string kept in irCodes.
     * The first token is dropped, the second is the frequency field, and the third and fourth are
     * dropped. Each remaining token is converted by the version rules below. The frequency becomes
     * 1000000 / (field * 0.241246), truncated to int, and is placed first. Example: a field of
     * 0x64 gives 100 * 0.241246 = 24.1246, and 1000000 / 24.1246 is about 41451.46, so the result
     * is 41451. A zero field divides by 0.0, and the cast turns the resulting Infinity into
     * Integer.MAX_VALUE.
     */
    protected String parseIrPattern(String string) {
        // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList to allow the
        // remove and add calls below. The input needs at least four tokens, or a remove(0) throws
        // IndexOutOfBoundsException.
        List<String> pattern = new ArrayList<>(Arrays.asList(string.split(" ")));

        // The first token is discarded without being read.
        pattern.remove(0);

        // Get frequency and remove it, remaining is the rest of the pattern
        int freq = Integer.parseInt(pattern.remove(0), 16);
        // Remove sequence1 and sequence2 lengths
        pattern.remove(0);
        pattern.remove(0);

        // Below API 19, on a device whose manufacturer is not HTC, the values become plain decimal
        // counts for the irda service.
        for (int i = 0; i < pattern.size(); i++) {
            // RELEASE is compared as a string: "4.4.2" sorts before "4.4.3" and matches, "4.4.4"
            // does not, and a shorter "4.4" also sorts before and matches. The test does not
            // depend on i, so every value in one call takes the same branch.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // API level 19 before 4.4.3, on non-HTC devices, takes the pulse counts as they are
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            } else {
                // On later API 19 releases and above, each hex count is converted and multiplied
                // by 26. Example: 0x20 = 32, and 32 * 26 = 832.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    // API 19 from 4.4.3 and higher, and HTC devices, get counts multiplied by 26
                    pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16) * 26));
                } else {
                    // Reached only below API 19 on devices whose manufacturer is not HTC, where
                    // each hex value becomes decimal without scaling. For example, "0064" becomes
                    // "100".
                    pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
                }
            }
        }


        // Prepend the carrier frequency in Hz
        pattern.add(0, Integer.toString((int) (1000000 / (freq * 0.241246))));
        // Every value gets a comma after it, so a frequency of 41451 with values 100 and 200
        // yields "41451,100,200,".
        String retString = "";
        for (String p : pattern) retString = retString.concat(p + ",");

        // Never empty: the frequency is always present, so four tokens alone still give one value
        // and its comma.
        return retString;
    }

    /**
     * Fetches the ConsumerIrManager through its service name. It is called from onCreateView only
     * on API 19 and above and must run before sendIrPattern uses mCIR. getActivity() must be
     * non-null, so the fragment has to be attached.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        mCIR = (ConsumerIrManager) this.getActivity().getSystemService("consumer_ir");
    }

    /**
     * Caches the irda service object and its write_irsend(String) method, so sendIrdaCommand can
     * call it later without another lookup. onCreateView calls this only when
     * getSystemService("irda") returned non-null, so getClass below always has an object to work
     * on.
     */
    public void initIrda() {
        // Look up the legacy IR service's send method by reflection
        mIrdaService = this.getActivity().getSystemService("irda");
        Class<?> irdaClass = mIrdaService.getClass();
        Class<?>[] params = new Class<?>[1];
        params[0] = String.class;
        try {
            // getMethod finds only public methods, inherited ones included, that match the name
            // and a single String parameter.
            mIrsendMethod = irdaClass.getMethod("write_irsend", params);
        } catch (NoSuchMethodException e) {
            // After a failed lookup mIrsendMethod stays null, and sendIrdaCommand then sends
            // nothing.
            e.printStackTrace();
        }
    }

    /**
     * Handles clicks from every remote button wired in onCreateView; the flip button has its own
     * listener. The count is raised before the API check, so clicks are counted in both branches.
     */
    @Override
    public void onClick(View v) {
        clickCount++;
        // Uses the same API 19 boundary as onCreateView, so sendIrPattern only runs where
        // initConsumerIr has set mCIR.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // ONLY Call the Consumer IR APIs if API is at least 19
            sendIrPattern(v);
            // Counting from the last reset, clicks 1 to 6 log nothing, and click 7 logs one event
            // and resets the count to 0. The check comes after sending, so the seventh click's
            // pattern is transmitted first.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // getLocalClassName gives the hosting activity's class name without the package
                // prefix, which becomes the item id with "_RC" appended.
                params.putString(FirebaseAnalytics.Param.ITEM_ID, this.getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below API 19 no event is logged, and clickCount keeps growing without a reset.
            sendIrdaCommand(v);
        }

    }

    /**
     * Builds the view and all IR state in one pass: analytics and the flipper first, then
     * hasIrEmitter, then the listeners, then irCodes, then the transmitter. hasIrEmitter has to be
     * set before the final block, which reads it to decide whether to call initIrda.
     */
    @Override
    public View onCreateView(LayoutInflater xInflator, ViewGroup xContainer, Bundle savedInstanceState) {

        // Inflated without attaching; the container only supplies layout parameters, and the
        // returned view is attached by the fragment framework.
        rootView = xInflator.inflate(R.layout.view_flipper, xContainer, false);
        analytics = FirebaseAnalytics.getInstance(this.getContext());
        // Reset each time the view is created, so a recreated view starts a fresh run of seven.
        clickCount = 0;
        // создаем анимацию
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both animations are the platform's built-in fade_in and fade_out, loaded through the
        // application context.
        fadeInAnimation = AnimationUtils.loadAnimation(this.getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this.getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // устанавливаем обработчик клика для ViewFlipper
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View xButton) {
                // showNext moves to the next child of the ViewFlipper and wraps to the first child
                // after the last.
                viewFlipper.showNext();
            }
        });
        // On API 19 and above the package manager's consumerir feature decides. Below that, the
        // presence of an irda service is the only test.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? this.getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir")
                : this.getActivity().getSystemService("irda") != null;

        // Set the OnClick listener for all remote buttons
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


        // Each pattern is parsed once here, using the version and manufacturer in effect at this
        // point, so clicks only split an already decimal string. Every button given this fragment
        // as its listener above has an entry below, keyed by the same view id.
        irCodes = new SparseArray<>();
        // Each string must follow the layout parseIrPattern expects: four header tokens, then the
        // values to convert.
        irCodes.put(R.id.powerOnOff, parseIrPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 04DF"));

        irCodes.put(R.id.mute, parseIrPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 04DF"));

        irCodes.put(R.id.buttonAV, parseIrPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 04DF"));

        irCodes.put(R.id.button1, parseIrPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 04DF"));

        irCodes.put(R.id.button2, parseIrPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 04DF"));

        irCodes.put(R.id.button3, parseIrPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 04DF"));

        irCodes.put(R.id.button4, parseIrPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 04DF"));

        irCodes.put(R.id.button5, parseIrPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 04DF"));

        irCodes.put(R.id.button6, parseIrPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 04DF"));

        irCodes.put(R.id.button7, parseIrPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 04DF"));

        irCodes.put(R.id.button8, parseIrPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 04DF"));

        irCodes.put(R.id.button9, parseIrPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 04DF"));

        irCodes.put(R.id.button0, parseIrPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 04DF"));

        irCodes.put(R.id.index, parseIrPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 04DF"));

        irCodes.put(R.id.Ch_list, parseIrPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));

        irCodes.put(R.id.volume_UP, parseIrPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 04DF"));

        irCodes.put(R.id.volume_DOWN, parseIrPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 04DF"));

        irCodes.put(R.id.channel_UP, parseIrPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 04DF"));

        irCodes.put(R.id.channel_DOWN, parseIrPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 04DF"));

        irCodes.put(R.id.menu_full, parseIrPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 04DF"));

        irCodes.put(R.id.Ok, parseIrPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 04DF"));

        irCodes.put(R.id.Ok_left, parseIrPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 04DF"));

        irCodes.put(R.id.Ok_right, parseIrPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 04DF"));

        irCodes.put(R.id.Ok_Up, parseIrPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 04DF"));

        irCodes.put(R.id.OK_Down, parseIrPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 04DF"));

        irCodes.put(R.id.red, parseIrPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 04DF"));

        irCodes.put(R.id.green, parseIrPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 04DF"));

        irCodes.put(R.id.blue, parseIrPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));

        irCodes.put(R.id.yellow, parseIrPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));

        // Prepares exactly one transmitter path, the same one onClick picks for this API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // mCIR is set even when hasIrEmitter is false; sendIrPattern still sends nothing then,
            // because it checks hasIrEmitter first.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Only set up the legacy IR service if the pre-API 19 device reports an IR emitter
            if (this.hasIrEmitter)
                initIrda();
        }
        // The returned view is the one whose buttons were wired above, so the clicks they deliver
        // reach onClick.
        return rootView;

    }


    /**
     * Adds nothing to the superclass; the IR state built in onCreateView is not refreshed on
     * resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
