/*
 * Turns the phone's infrared emitter into a TV remote screen. onCreateView inflates a flipping
 * layout, detects an emitter, makes this fragment the click listener for each remote button, and
 * builds a table from button id to a comma-separated pulse string made by convertToPattern from
 * space-separated hex codes. On API 19 and later a click splits that string and sends the
 * frequency and durations through ConsumerIrManager. Below API 19 the whole string is passed by
 * reflection to the write_irsend method of the "irda" system service. The flag, table and
 * transmitter are all set in onCreateView, so clicks rely on it having run first.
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
 * Fragment that is itself the click listener for all the remote buttons. Its fields are filled in
 * onCreateView rather than in the constructor, so one instance serves the layout it last inflated.
 */
public class IrRemoteFragment7 extends Fragment implements View.OnClickListener {

    /**
     * Analytics handle, obtained in onCreateView and used only by onClick to log the batched click
     * event.
     */
    FirebaseAnalytics analytics;
    ViewFlipper viewFlipper;
    View rootView;
    Button flipButton;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Remote-button clicks since the last analytics event. It is reset to 0 in onCreateView and,
     * on API 19 and later, each time it reaches 7. Clicks on the flip button go to their own
     * listener and are not counted.
     */
    int clickCount;

    /**
     * Boxed flag that both send methods unbox with && and !, so it must be assigned before either
     * runs; onCreateView sets it before any listener is attached.
     */
    Boolean hasIrEmitter;
    /**
     * Set only on API 19 and later by initConsumerIr and read only by sendPattern.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Service object and its write_irsend method, both set only below API 19 by initIrdaService.
     * The method stays null when the lookup fails, and sendIrdaCommand checks for that.
     */
    Object irdaService;
    Method irsendWriteMethod;
    /**
     * Maps a view id to the string built by convertToPattern: the frequency first, then each
     * duration, every one followed by a comma. An id that was never put here returns null, which
     * both send methods treat as nothing to send.
     */
    SparseArray<String> patternsByButtonId;

    /**
     * Sends the clicked view's pattern through ConsumerIrManager, and does nothing when the view
     * has no entry or no emitter was detected. Splitting on commas gives the frequency in parts[0]
     * and then every duration. The trailing comma from convertToPattern adds no empty last
     * element, because String.split drops trailing empty strings.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendPattern(View v) {
        String pattern = patternsByButtonId.get(v.getId());
        if (pattern != null && hasIrEmitter) {
            String[] parts = pattern.split(",");
            // One slot fewer than parts, because parts[0] is the frequency. For example,
            // "41451,21,21," splits into three parts and gives the two-element array {21, 21}.
            int[] irPattern = new int[parts.length - 1];
            for (int count = 0; count < irPattern.length; count++) {
                irPattern[count] = Integer.parseInt(parts[count + 1]);
                Log.d("PATTERN", parts[count + 1]);
            }
            try {
                // The frequency is parsed only here, so transmit gets it together with the
                // duration array built above. An IllegalArgumentException from transmit is printed
                // and the click is otherwise dropped.
                consumerIrManager.transmit(Integer.parseInt(parts[0]), irPattern);
                Log.d("FREQ",  parts[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
        }
    }

    /**
     * Send path for API levels below 19. It hands the whole stored string, commas included,
     * unchanged to write_irsend on the irda service. It needs a pattern, a detected emitter and a
     * method found by initIrdaService. Each reflection failure is printed and swallowed, so a
     * failed send leaves no other trace.
     */
    private void sendIrdaCommand(View v) {
        String str = patternsByButtonId.get(v.getId());
        if (str != null && hasIrEmitter && irsendWriteMethod != null) {
            try {
                // irdaService is the receiver, and the single String argument matches the one
                // parameter type used when the method was looked up.
                irsendWriteMethod.invoke(irdaService, str);
            }
            catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
        }
    }

    // Turns a Pronto hex code into "frequency,duration,duration,..." for the IR emitter.
    protected String convertToPattern(String hexPattern) {
        // Copied into an ArrayList because Arrays.asList returns a fixed-size list, which would
        // reject the remove and add calls below. Words must be separated by single spaces, or
        // empty entries would reach the hex parsing.
        List<String> codes = new ArrayList<String>(Arrays.asList(hexPattern.split(" ")));
        // The first word is dropped without being read.
        codes.remove(0);
        // After that removal, index 0 holds the frequency word, read as hex. For example, "0064"
        // gives 100.
        int frequency = Integer.parseInt(codes.remove(0), 16);
        // The next two words are discarded as well, so the loop below sees only duration words.
        codes.remove(0);
        codes.remove(0);
        // Each duration is rewritten in place as a decimal string. On KitKat (API 19) before 4.4.3,
        // on non-HTC devices, it stays a raw count, so 0x15 becomes "21". On later KitKat
        // releases, API 20 and later, or on HTC devices, it is multiplied by 26, so 0x15 becomes
        // "546". In any other case the word is only turned from hex to decimal.
        for (int count = 0; count < codes.size(); count++) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                codes.set(count, Integer.toString(Integer.parseInt(codes.get(count), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                codes.set(count, Integer.toString(Integer.parseInt(codes.get(count), 16) * 26));
            } else {
                codes.set(count, Integer.toString(Integer.parseInt(codes.get(count), 16)));
            }
        }
        // The frequency goes back in at index 0, converted to 1000000 / (frequency * 0.241246) and
        // cast toward zero. A frequency word of 100 gives 1000000 / 24.1246 = 41451.
        codes.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));
        // Joined with a comma after every element, including the last, for example "41451,21,21,".
        // Both send methods rely on this layout: sendPattern splits it, and sendIrdaCommand passes
        // it on unchanged.
        String pattern = "";
        for (String code : codes) {
            pattern += code + ",";
        }
        return pattern;
    }

    /**
     * Fetches the consumer IR service from the host activity. This needs the fragment to be
     * attached, which holds when it is called from onCreateView.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up the "irda" system service and its public one-String write_irsend method by
     * reflection. It is only called below API 19 when hasIrEmitter is true, which on those
     * versions means the same lookup already returned non-null, so getClass has an object to work
     * on. If the method is missing, the exception is printed and irsendWriteMethod stays null,
     * which turns sendIrdaCommand into a no-op.
     */
    public void initIrdaService() {
        irdaService = getActivity().getSystemService("irda");
        Class<?> irdaClass = irdaService.getClass();
        Class[] paramTypes = new Class[]{String.class};
        try {
            // getMethod finds only public methods, including inherited ones, whose parameter list
            // exactly matches paramTypes.
            irsendWriteMethod = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared handler for every remote button. The counter goes up on every click, and on API 19
     * and later the pattern is sent before the counter is checked.
     */
    @Override
    public void onClick(View view) {
        clickCount++;

        if(Build.VERSION.SDK_INT  >= Build.VERSION_CODES.KITKAT) {
            sendPattern(view);
            // Every seventh click on this branch resets the counter and logs one JOIN_GROUP event,
            // tagged with the activity's class name plus "_RC". Clicks 7, 14 and 21 each log once.
            if(clickCount == 7){
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName()+ "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
           }
        } else{
            // Always true here, because this else branch runs only below API 19. The click is sent
            // through the irda service, and the counter is never reset on this path.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                 sendIrdaCommand(view);
            }
        }
    }
    /**
     * Public no-argument constructor, which the framework uses to recreate Fragment subclasses.
     */
    public IrRemoteFragment7() {
    }

    /**
     * Builds all of the screen's state. The order is safe because the button listeners attached
     * here cannot fire until the returned view is shown. By then hasIrEmitter, the pattern table
     * and the transmitter for the current API level are all set.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to container, because the fragment manager adds the returned
        // view itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false) ;
        // A fresh analytics handle and a zeroed counter each time the view is created, so the
        // seven-click cycle restarts with every new view.
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;

        flipButton = (Button)rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper)rootView.findViewById(R.id.viewflipper);
        // Fade-in and fade-out are loaded with the application context and set as the flipper's in
        // and out animations, so each showNext crossfades between pages.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);



        // The flip button gets its own listener that only advances the flipper. It sends no IR and
        // does not touch the click counter.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });



        // Emitter detection depends on the API level. On API 19 and later the package manager is
        // asked for the consumer IR feature; on older versions any non-null "irda" service counts
        // as an emitter.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)
                : getActivity().getSystemService("irda") != null;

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
        // Each of the 29 buttons that got this fragment as listener above gets exactly one entry
        // here, keyed by the same id. convertToPattern runs once per entry, so the durations are
        // rescaled for the current device every time the view is built.
        patternsByButtonId = new SparseArray<String>();
        // Entries differ in their third and fourth words, but convertToPattern discards both, so
        // only the frequency word and the duration words reach the emitter.
        patternsByButtonId.put(R.id.powerOnOff, convertToPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 04D8"));
        patternsByButtonId.put(R.id.mute, convertToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
        patternsByButtonId.put(R.id.buttonAV, convertToPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 04D8"));
        patternsByButtonId.put(R.id.button1, convertToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4E"));
        patternsByButtonId.put(R.id.button2, convertToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
        patternsByButtonId.put(R.id.button3, convertToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
        patternsByButtonId.put(R.id.button4, convertToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        patternsByButtonId.put(R.id.button5, convertToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4D"));
        patternsByButtonId.put(R.id.button6, convertToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4E"));
        patternsByButtonId.put(R.id.button7, convertToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4D"));
        patternsByButtonId.put(R.id.button8, convertToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
        patternsByButtonId.put(R.id.button9, convertToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E4E"));
        patternsByButtonId.put(R.id.button0, convertToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
        patternsByButtonId.put(R.id.index, convertToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
        patternsByButtonId.put(R.id.Ch_list, convertToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
        patternsByButtonId.put(R.id.volume_UP, convertToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E4E"));
        patternsByButtonId.put(R.id.volume_DOWN, convertToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
        patternsByButtonId.put(R.id.channel_UP, convertToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
        patternsByButtonId.put(R.id.channel_DOWN, convertToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
        patternsByButtonId.put(R.id.menu_full, convertToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4D"));
        patternsByButtonId.put(R.id.Ok, convertToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4D"));
        patternsByButtonId.put(R.id.Ok_left, convertToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
        patternsByButtonId.put(R.id.Ok_right, convertToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4D"));
        patternsByButtonId.put(R.id.Ok_Up, convertToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        patternsByButtonId.put(R.id.OK_Down, convertToPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        patternsByButtonId.put(R.id.red, convertToPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 04D8"));
        patternsByButtonId.put(R.id.green, convertToPattern("0000 006D 0000 0024 0157 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FD 0157 0055 0015 04D8"));
        patternsByButtonId.put(R.id.blue, convertToPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 04D8"));
        patternsByButtonId.put(R.id.yellow, convertToPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 04D8"));
        // The irda service is set up only below API 19, and only when that service exists.
        // On API 19 and later the consumer IR manager is always requested.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            initIrdaService();
        }


        return rootView;
    }

    /**
     * Only calls the superclass. Nothing is re-read or rebuilt on resume, so the table and
     * transmitter from onCreateView stay in use.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

}
