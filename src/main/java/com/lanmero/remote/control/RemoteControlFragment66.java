/*
 * Shows a remote-control screen in a fragment and sends infrared codes when its buttons are
 * pressed. onCreateView inflates a flipper layout and registers this fragment as the click
 * listener for the remote buttons. It converts each hard-coded hex pattern once through
 * parsePattern into a comma-separated string headed by a frequency in Hz, and stores these in
 * buttonPatterns keyed by view id. It also sets hasIrEmitter and prepares either ConsumerIrManager
 * (API 19 and up) or a reflected irda service method (below 19). onClick then sends the pressed
 * view's string through transmitIr or sendViaIrda by API level, and on API 19 and up logs an
 * analytics event every seventh press.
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
 * Acts as its own click listener: every remote button registered in onCreateView routes here
 * through onClick, while the flip button uses a separate anonymous listener. All fields are filled
 * in onCreateView, so the click paths assume the view has been created.
 */
public class RemoteControlFragment66 extends Fragment implements View.OnClickListener{

    Button flipButton;
    ViewFlipper viewFlipper;
    /**
     * Fade animations applied to viewFlipper, so each showNext fades the current child out and the
     * next one in.
     */
    Animation fadeInAnimation, FadeOutAnimation;
    /**
     * Counts presses of the remote buttons only; set to 0 in onCreateView and, on API 19 and up,
     * reset after it reaches 7 in onClick.
     */
    int clickCount;
    /**
     * Obtained in onCreateView; onClick uses it to log the periodic click event.
     */
    FirebaseAnalytics analytics;

    View rootView;
    /**
     * Set by initConsumerIrManager only on API 19 and up; transmitIr uses it and is reached only
     * on those levels.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * The object returned for the "irda" system service; stays null unless initIrda ran, which
     * onCreateView allows only below API 19 when that service exists.
     */
    Object irdaService;
    /**
     * Reflected public write_irsend(String) method of irdaService; null when initIrda did not run
     * or the lookup failed, in which case sendViaIrda sends nothing.
     */
    Method irsendMethod;
    /**
     * Maps a button's view id to its converted pattern, a comma-separated string whose first value
     * is the carrier frequency in Hz and whose remaining values are the timing values from
     * parsePattern.
     */
    SparseArray<String> buttonPatterns;
    /**
     * Boxed flag set once in onCreateView; both send methods unbox it, so they rely on
     * onCreateView having run first.
     */
    Boolean hasIrEmitter;

    /**
     * Turns the stored string back into numbers: element 0 becomes the frequency argument and the
     * rest fill the int array handed to ConsumerIrManager.transmit. onClick calls this only on API
     * 19 and up.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View view)
    {
        // Views with no entry in buttonPatterns yield null here, and nothing is sent.
        String pattern = buttonPatterns.get(view.getId());
        if (pattern != null && hasIrEmitter)
        {
            // The trailing comma left by parsePattern produces no empty last element, since
            // String.split drops trailing empty strings; "41451,416,832," splits into three
            // values, giving a two-element patternArray.
            String[] patternSplit = pattern.split(",");
            int[] patternArray = new int[patternSplit.length-1];

            // Skip first element, which is frequency
            for (int i = 0; i < patternArray.length; i++)
            {
                // Values are decimal because parsePattern wrote them with Integer.toString; this
                // parse sits outside the try below.
                patternArray[i] = Integer.parseInt(patternSplit[i+1]);
                Log.d("PATTERN", patternSplit[i+1]);
            }
            // Only IllegalArgumentException from the frequency parse or the transmit call is
            // caught; it is printed and the press is dropped, so click handling carries on.
            try
            {
                // Transmit with IR
                consumerIrManager.transmit(Integer.parseInt(patternSplit[0]), patternArray);

                // Logged only after transmit returns without throwing.
                Log.d("FREQ", patternSplit[0]);

            }
            catch (IllegalArgumentException ex)
            {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Path used below API 19. irdaService and irsendMethod are set only when initIrda ran, and
     * that happens only if the device has the "irda" service.
     */
    private void sendViaIrda(View view)
    {
        // Unlike transmitIr, the string is passed as it is, trailing comma included, with the
        // frequency still as its first value.
        String pattern = this.buttonPatterns.get(view.getId());
        // Three guards: a pattern exists for this view, the device reported an irda service, and
        // the reflective lookup in initIrda succeeded.
        if (pattern != null && hasIrEmitter && this.irsendMethod != null)
        {
            try
            {
                // Calls write_irsend on the service instance; failures from reflection or from
                // inside the method are each printed and swallowed, so a failing press just sends
                // nothing.
                this.irsendMethod.invoke(irdaService, pattern);
            }
            catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            }
            catch (IllegalAccessException e)
            {
                e.printStackTrace();
            }
            catch (InvocationTargetException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Converts a space-separated hex pattern into the comma-separated decimal string that
     * buttonPatterns stores. Word 0 is dropped, word 1 becomes the frequency, words 2 and 3 are
     * dropped, and each later word becomes a timing value scaled per platform, after which the
     * frequency is put back in front. Input with fewer than four words makes a remove throw
     * IndexOutOfBoundsException, and a non-hex word makes parseInt throw NumberFormatException;
     * neither is caught here.
     */
    protected String parsePattern(String pulses)
    {
        double pulseMicrosec = 0.241246;

        String pulsesArr[] = pulses.split(" ");
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and the
        // remove and add calls below would throw UnsupportedOperationException on it.
        List<String> pulsesList = new ArrayList<String>(Arrays.asList(pulsesArr));

        // Remove unneeded leading 0000
        pulsesList.remove(0);
        // Take frequency, convert it to Hz
        int pulsePeriod = Integer.parseInt(pulsesList.remove(0), 16);
        // Double arithmetic truncated by the cast: a period word of 0064 is 100, 100 * 0.241246 =
        // 24.1246, and 1000000 / 24.1246 is about 41451.5, giving 41451. A period of 0 divides by
        // 0.0, giving Infinity, which the cast turns into Integer.MAX_VALUE.
        int frequencyHz = (int)(1000000/(pulsePeriod * pulseMicrosec));
        // Remove leading two groups from sequence
        pulsesList.remove(0);
        // After these removals index 0 is the first timing word; the values held in the two
        // dropped words are not used, so every remaining word is converted and sent.
        pulsesList.remove(0);

        // Each word is converted in place. On API 19 before 4.4.3 (not HTC) it becomes its decimal
        // value; on later releases or HTC it is multiplied by 26, so 0x0032 = 50 becomes 1300. On
        // any other case it becomes its decimal value.
        for (int i = 0; i < pulsesList.size(); i++)
        {
            // API 19 before 4.4.3 uses the raw counts; later releases and HTC devices need them
            // multiplied by 26
            if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) && (Build.VERSION.RELEASE.compareTo("4.4.3") < 0) && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                pulsesList.set(i, Integer.toString(Integer.parseInt(pulsesList.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                pulsesList.set(i, Integer.toString(Integer.parseInt(pulsesList.get(i), 16) * 26));
            } else {
                pulsesList.set(i, Integer.toString(Integer.parseInt(pulsesList.get(i), 16)));
            }
        }
        // Inserted at index 0 after the loop, so the loop converts only timing words and
        // transmitIr reads the frequency as element 0.
        pulsesList.add(0, Integer.toString(frequencyHz));

        String processedPattern = "";
        for (String s : pulsesList)
        {
            // Every value, the last included, gets a comma after it: frequency 41451 and words
            // 0010 and 0020 on the multiply-by-26 branch give "41451,416,832,".
            processedPattern += s+",";
        }
        return processedPattern;
    }

    /**
     * Fetches the consumer IR system service through the host activity, so the fragment must be
     * attached; onCreateView calls this only on API 19 and up.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIrManager()
    {
        this.consumerIrManager = (ConsumerIrManager) this.getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up the "irda" system service and, by reflection, its write_irsend(String) method,
     * storing both for sendViaIrda.
     */
    public void initIrda()
    {
        this.irdaService = this.getActivity().getSystemService("irda");
        // getClass would throw NullPointerException on a null service; the caller runs this only
        // when hasIrEmitter found the service non-null.
        Class<?> irdaServiceClass = irdaService.getClass();

        // The parameter list selects the single-String signature in getMethod, which finds public
        // methods only.
        Class<?>[] params = new Class[]{String.class };
        try
        {
            // Get irsend method
            irsendMethod = irdaServiceClass.getMethod("write_irsend", params);
        }
        catch (NoSuchMethodException e)
        {
            // When the method is missing, irsendMethod stays null and sendViaIrda skips every
            // press.
            e.printStackTrace();
        }
    }

    /**
     * Dispatches a remote-button press by API level and counts it; the count includes buttons that
     * have no pattern, since it is bumped before any lookup.
     */
    @Override
    public void onClick(View view)
    {
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            transmitIr(view);
            // Every seventh counted press on API 19 and up logs one event and restarts the count;
            // below API 19 the count keeps growing and is not checked.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the host activity's class name relative to the app package, with
                // "_RC" appended.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, this.getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }

        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
        {
            // Below API 19 the press goes through the reflective irda path instead, with no
            // analytics logging.
            sendViaIrda(view);
        }
    }

    /**
     * Builds the view and all state the click paths need, in an order that matters: hasIrEmitter
     * is set before the services are prepared because initIrda is gated on it, and buttonPatterns
     * is filled before the view is returned so any press finds its pattern.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Both animations use the application context and are attached to viewFlipper just below.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        FadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(FadeOutAnimation);

        // The flip button gets its own listener, so its presses neither send IR nor count toward
        // clickCount.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });

        // On API 19 and up this is the platform's consumer IR feature flag; below, it is true only
        // if the "irda" system service exists. The flag gates sending on both paths and decides
        // whether initIrda runs.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? this.getActivity().getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)
                : this.getActivity().getSystemService("irda") != null;


        // Register all necessary click listeners
        ((Button)rootView.findViewById(R.id.mute)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.powerOnOff)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.buttonAV)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button0)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button1)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button2)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button3)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button4)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button5)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button6)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button7)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button8)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button9)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.index)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ch_list)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok_Up)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.volume_UP)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.channel_UP)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok_left)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok_right)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.volume_DOWN)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.channel_DOWN)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.OK_Down)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.menu_full)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.red)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.green)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.blue)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.yellow)).setOnClickListener(this);


        // Map each button to its IR pattern
        buttonPatterns = new SparseArray<String>();
        // Each pattern is converted once here, so the version checks in parsePattern are not
        // repeated per press. An id put twice keeps only its last value, and a registered button
        // with no put here gets null and sends nothing.
        buttonPatterns.put(R.id.powerOnOff, parsePattern("0000 006d 0001 0022 0319 018c 0319 018c 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 0031 0032 0095 0032 0095 0032 0095 0032 0031 0032 0032 0032 0031 0032 0095 0032 0095 0032 0032 0032 0031 0032 0032 0032 0095 0032 0095 0032 0095 0032 0949"));

        // parsePattern reads only the second word of each string for the frequency, so a different
        // second word gives that button a different carrier frequency.
        buttonPatterns.put(R.id.mute, parsePattern("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 0014 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 03bb"));
        buttonPatterns.put(R.id.buttonAV, parsePattern("0000 0067 0000 0022 0155 00aa 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 003f 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 0014 0016 0014 0016 0014 0016 0014 0016 003f 0016 003f 0016 0014 0016 0014 0016 003f 0016 003f 0016 003f 0016 003f 0016 03bb"));

        buttonPatterns.put(R.id.button1, parsePattern("0000 006d 0001 0022 0319 018c 0319 018c 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 0031 0032 0032 0032 0031 0032 0032 0032 0031 0032 0032 0032 0095 0032 0095 0032 0095 0032 0095 0032 0095 0032 0095 0032 0095 0032 0949"));
        buttonPatterns.put(R.id.button2, parsePattern("0000 006d 0001 0022 0319 018c 0319 018c 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 0095 0032 0032 0032 0031 0032 0032 0032 0031 0032 0032 0032 0031 0032 0095 0032 0031 0032 0095 0032 0095 0032 0095 0032 0095 0032 0095 0032 0095 0032 0949"));
        buttonPatterns.put(R.id.button3, parsePattern("0000 006d 0001 0022 0319 018c 0319 018c 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0095 0032 0032 0032 0032 0032 0031 0032 0032 0032 0031 0032 0032 0032 0031 0032 0032 0032 0095 0032 0095 0032 0095 0032 0095 0032 0095 0032 0095 0032 0949"));
        buttonPatterns.put(R.id.button4, parsePattern("0000 006d 0001 0022 0319 018c 0319 018c 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 0031 0032 0095 0032 0031 0032 0032 0032 0031 0032 0032 0032 0031 0032 0095 0032 0095 0032 0032 0032 0095 0032 0095 0032 0095 0032 0095 0032 0095 0032 0949"));
        buttonPatterns.put(R.id.button5, parsePattern("0000 006d 0001 0022 0319 018c 0319 018c 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 0031 0032 0032 0032 0031 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0095 0032 0095 0032 0095 0032 0949"));
        buttonPatterns.put(R.id.button6, parsePattern("0000 006d 0001 0022 0319 018c 0319 018c 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 0095 0032 0095 0032 0031 0032 0032 0032 0031 0032 0032 0032 0031 0032 0095 0032 0031 0032 0032 0032 0095 0032 0095 0032 0095 0032 0095 0032 0095 0032 0949"));

        buttonPatterns.put(R.id.button7, parsePattern("0000 006d 0001 0022 0319 018c 0319 018c 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0095 0032 0095 0032 0032 0032 0032 0032 0032 0032 0031 0032 0032 0032 0031 0032 0032 0032 0031 0032 0095 0032 0095 0032 0095 0032 0095 0032 0095 0032 0949"));
        buttonPatterns.put(R.id.button8, parsePattern("0000 006d 0001 0022 0319 018c 0319 018c 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0095 0032 0032 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 0031 0032 0032 0032 0095 0032 0032 0032 0031 0032 0032 0032 0031 0032 0095 0032 0095 0032 0095 0032 0031 0032 0095 0032 0095 0032 0095 0032 0095 0032 0949"));

        // Code for 9
        buttonPatterns.put(R.id.button9, parsePattern("0000 006d 0001 0022 0319 018c 0319 018c 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 0095 0032 0032 0032 0031 0032 0032 0032 0031 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0095 0032 0095 0032 0095 0032 0949"));

        //Code for 0
        buttonPatterns.put(R.id.button0, parsePattern("0000 006d 0001 0022 0319 018c 0319 018c 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 0031 0032 0032 0032 0031 0032 0032 0032 0031 0032 0032 0032 0031 0032 0095 0032 0095 0032 0095 0032 0095 0032 0095 0032 0095 0032 0095 0032 0095 0032 0949"));

        //Code for Index
        buttonPatterns.put(R.id.index, parsePattern("0000 006d 0001 0044 0319 018c 0319 018c 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 094a 0319 018c 0032 0095 0032 0095 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0032 0031 0032 0032 0031 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0031 0032 0032 0032 0095 0032 0095 0032 0095 0032 0095 0032 0031 0032 0032 0032 0095 0032 0095 0032 0031 0032 0032 0032 0031 0032 0032 0032 0095 0032 0095 0032 094a"));

        //Code for Ch_List
        buttonPatterns.put(R.id.Ch_list, parsePattern("0000 006d 0001 0044 0319 018c 0319 018c 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 0095 0032 0095 0032 0095 0032 0032 0032 0095 0032 0095 0032 0095 0032 0095 0032 0032 0032 0032 0032 0032 0032 0095 0032 0032 0032 0031 0032 0032 0032 094a 0319 018c 0032 0095 0032 0095 0032 0095 0032 0095 0032 0032 0032 0095 0032 0032 0031 0095 0032 0031 0032 0032 0032 0031 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 0031 0032 0095 0032 0031 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 094a"));

        //Code for volume_UP
        buttonPatterns.put(R.id.volume_UP, parsePattern("0000 006d 0001 0022 0319 018c 0319 018c 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0031 0032 0032 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0095 0032 0095 0032 0095 0032 0949"));

        //Code for Ok_Up
        buttonPatterns.put(R.id.Ok_Up, parsePattern("0000 006d 0001 0022 0319 018c 0319 018c 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0031 0032 0031 0095 0032 0031 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0031 0095 0032 0095 0032 0031 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0031 094a"));

        //Code for channel_UP
        buttonPatterns.put(R.id.channel_UP, parsePattern("0000 006d 0001 0022 0319 018c 0319 018c 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 0031 0032 0032 0032 0031 0032 0095 0032 0031 0032 0032 0032 0031 0032 0095 0032 0095 0032 0095 0032 0095 0032 0032 0032 0095 0032 0095 0032 0095 0032 0949"));

        //Code for Ok_left
        buttonPatterns.put(R.id.Ok_left, parsePattern("0000 006d 0001 0022 0319 018c 0318 018c 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0031 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 094a"));

        //Code for Ok
        buttonPatterns.put(R.id.Ok, parsePattern("0000 006d 0001 0022 0319 018c 0319 018c 0032 0032 0031 0095 0032 0031 0032 0095 0031 0032 0031 0095 0032 0031 0032 0095 0032 0095 0031 0032 0032 0095 0032 0032 0032 0095 0031 0032 0032 0095 0032 0032 0032 0031 0032 0095 0032 0032 0031 0095 0032 0031 0032 0032 0032 0031 0032 0095 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0095 0031 0032 0032 0949"));

        //Code for Ok_right
        buttonPatterns.put(R.id.Ok_right, parsePattern("0000 006d 0001 0022 0319 018c 0319 018c 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 0095 0032 0095 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 094a"));

        //Code for volume_DOWN
        buttonPatterns.put(R.id.volume_DOWN, parsePattern("0000 006d 0001 0022 0319 018c 0319 018c 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0095 0032 0032 0032 0095 0032 0032 0032 0032 0032 0032 0032 0031 0032 0032 0032 0031 0032 0095 0032 0031 0032 0095 0032 0095 0032 0095 0032 0095 0032 0949"));

        //Code for Ok_Down
        buttonPatterns.put(R.id.OK_Down, parsePattern("0000 006d 0001 0022 0319 018c 0318 018c 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0095 0032 0032 0032 0095 0032 0032 0032 0031 0032 0095 0032 0031 0032 0032 0032 0031 0032 0095 0032 0031 0032 0095 0032 0095 0032 0032 0032 0949"));

        //Code for channel_Down
        buttonPatterns.put(R.id.channel_DOWN, parsePattern("0000 006d 0001 0022 0319 018c 0319 018c 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0095 0032 0031 0032 0032 0032 0031 0032 0095 0032 0031 0032 0032 0032 0031 0032 0032 0032 0095 0032 0095 0032 0095 0032 0032 0032 0095 0032 0095 0032 0095 0032 0949"));

        //Code for menu_full
        buttonPatterns.put(R.id.menu_full, parsePattern("0000 006d 0001 0022 0319 018c 0319 018c 0032 0032 0031 0095 0032 0032 0031 0095 0032 0032 0032 0095 0032 0032 0032 0095 0032 0095 0032 0031 0032 0095 0031 0032 0031 0095 0032 0031 0032 0095 0031 0032 0031 0095 0032 0095 0032 0032 0032 0095 0031 0032 0032 0031 0032 0032 0032 0095 0032 0032 0032 0031 0032 0095 0032 0031 0032 0095 0031 0095 0032 0095 0032 0031 0032 094a"));


        // ConsumerIrManager is fetched on API 19 and up regardless of hasIrEmitter, since
        // transmitIr checks the flag itself; the irda path needs the guard because initIrda
        // dereferences the service.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT)
        {
            // Initialize system service object
            initConsumerIrManager();
        }
        else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT && hasIrEmitter)
        {
            // Initialize system service object
            initIrda();
        }

        // The same view is kept in rootView; each new call to onCreateView inflates a fresh one
        // and rebuilds buttonPatterns and the IR objects.
        return rootView;
    }

    @Override
    public void onResume()
    {
        // No state is refreshed on resume; everything the buttons need was set in onCreateView.
        super.onResume();

    }
}
