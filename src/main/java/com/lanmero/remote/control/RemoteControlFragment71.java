/*
 * Shows a remote-control screen made of a ViewFlipper of button pages and sends an infrared code
 * for each pressed key. onCreateView detects an emitter and wires every key to onClick. It then
 * converts each key's Pronto hex string through parsePattern into a comma list of carrier
 * frequency followed by durations, stores those in buttonPatterns, and sets up either
 * ConsumerIrManager (API 19 and up) or the reflective irda service (older). onClick looks up the
 * clicked view's id and passes the stored string to transmitConsumerIr or sendIrdaCommand, split
 * on the same API check, and logs an analytics event every seventh click. All fields are filled by
 * onCreateView, so clicks depend on it having run first.
 */
package com.lanmero.remote.control;

import android.annotation.TargetApi;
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
 * Serves as the one click listener shared by all remote keys; the flip button uses its own
 * anonymous listener instead.
 */
public class RemoteControlFragment71 extends Fragment implements View.OnClickListener {
    View rootView;                                //Root view of the fragment
    Button flipButton;
    /**
     * Counts remote-key clicks; onClick resets it to 0 when it reaches 7, and does so only on API
     * 19 and up.
     */
    int clickCount;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Set once in onCreateView: API 19 and up read FEATURE_CONSUMER_IR from the package manager,
     * while older devices count as having an emitter when the "irda" system service exists. Both
     * send paths skip the transmit when it is false.
     */
    Boolean hasIrEmitter;                        //Device contains infrared emitter
    /**
     * Values are parsePattern output: frequency in Hz first, then durations, comma separated with
     * a trailing comma. An id with no entry makes both send paths do nothing.
     */
    SparseArray<String> buttonPatterns;         //Key Value relationship of button id and IR pattern.
    ConsumerIrManager consumerIrManager;      //Ir commands using Consumer Ir
    /**
     * Set only by initIrda, which runs below API 19 when the irda service was found; it stays null
     * on newer devices.
     */
    Object irdaService;                      //Ir commands using irda available till android 4.3
    /**
     * The public write_irsend(String) method found by reflection on irdaService. It is null when
     * the lookup failed or initIrda never ran, and sendIrdaCommand then sends nothing.
     */
    Method writeIrsendMethod;
    FirebaseAnalytics analytics;


    /**
     * Sends the ir command using consumerir manager
     * @param view
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitConsumerIr(View view){
        // A null lookup means the clicked button has no stored pattern (Ch_list, Ok and the colour
        // keys get none in onCreateView), and the method returns without sending.
        String pattern = buttonPatterns.get(view.getId());
        if (pattern != null && hasIrEmitter) {
            String[] patternSplit = pattern.split(",");
            // Token 0 is the frequency, so the duration array is one shorter than the split. The
            // trailing comma adds no empty token because String.split drops trailing empty
            // strings.
            int patternIntArr[] = new int[patternSplit.length-1];
            for (int i = 0; i < patternIntArr.length; i++) {
                // This parse sits outside the try below. A non-numeric token throws
                // NumberFormatException up to onClick.
                patternIntArr[i] = Integer.parseInt(patternSplit[i+1]);
                Log.d("PATTERN", patternSplit[i+1]);
            }
            try
            {
                // The frequency is parsed inside the try, so a bad first token raises
                // NumberFormatException, a subclass of IllegalArgumentException, and is only
                // printed. The same catch covers an IllegalArgumentException from transmit.
                consumerIrManager.transmit(Integer.parseInt(patternSplit[0]), patternIntArr);
                Log.d("FREQ", patternSplit[0]);
            }catch(IllegalArgumentException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the ir command using the irda system service
     * @param view
     */
    private void sendIrdaCommand(View view){

        String pattern = buttonPatterns.get(view.getId());
        // Unlike the ConsumerIr path, the whole parsePattern string, frequency first and trailing
        // comma included, is passed as one argument with no splitting or integer parsing.
        if(pattern!=null && hasIrEmitter && writeIrsendMethod != null){

            try {
                // Reflection wraps any exception thrown inside write_irsend in
                // InvocationTargetException. All three failures below are printed and the click is
                // dropped.
                writeIrsendMethod.invoke(irdaService,pattern);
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
     * Parse IR signal to android supported type from pronto hex
     * @param pattern
     * @return
     */
    protected String parsePattern(String pattern) {
        // Expects single-space-separated hex words: a first word, the carrier code, two more
        // header words, then the durations. The ArrayList copy is needed because Arrays.asList is
        // fixed-size and its remove would throw UnsupportedOperationException.
        List<String> patternList = new ArrayList<>(Arrays.asList(pattern.split(" ")));

        // remove unused ir info
        patternList.remove(0);

        // Parse frequncy
        int freq = Integer.parseInt(patternList.remove(0), 16);

        // remove unused ir info
        patternList.remove(0);
        // After these four removals every remaining word is a duration. With fewer than four
        // words, remove(0) throws IndexOutOfBoundsException, and since parsing happens while
        // onCreateView fills buttonPatterns, that call fails.
        patternList.remove(0);

        // parse signals
        for (int i = 0; i < patternList.size(); i++) {
            // API 19 before 4.4.3 takes the raw values, later ones and HTC take them multiplied by 26
            if(Build.VERSION.SDK_INT==Build.VERSION_CODES.KITKAT&&Build.VERSION.RELEASE.compareTo("4.4.3")<0&&!Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                // On API 19 before 4.4.3, the decimal count of carrier cycles is stored without
                // scaling, so 0x0015 becomes "21". On non-HTC devices below API 19 the else branch
                // below does the same.
                patternList.set(i, Integer.toString(Integer.parseInt(patternList.get(i), 16)));
            }
            else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT||Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // On API 19 from 4.4.3, API 20+ and HTC devices, each duration is taken to be in
                // microseconds by multiplying the word by 26, which roughly equals one carrier
                // period at about 38 kHz. For example, 0x0015 = 21 becomes 546 and 0x0041 = 65
                // becomes 1690. The factor is fixed and does not follow the parsed frequency.
                patternList.set(i, Integer.toString(Integer.parseInt(patternList.get(i), 16) * 26));
            }
            else {
                patternList.set(i, Integer.toString(Integer.parseInt(patternList.get(i), 16)));
            }

        }

        // Add Frequency to the 0 element in the pattern list.
        patternList.add(0,Integer.toString((int)(1000000 / (freq * 0.241246))));

        // Index 0 now holds the carrier frequency in Hz, computed as 1000000 / (code × 0.241246).
        // For a code word of 006D = 109 that is 1000000 / 26.2958 ≈ 38028.9, truncated by the int
        // cast to 38028. A code of 0 divides by 0.0 into Infinity, which the cast turns into
        // Integer.MAX_VALUE.
        String newPattern = "";
        Iterator<String> itr = patternList.iterator();
        while (itr.hasNext()) {
            newPattern += itr.next() + ",";
        }

        // Every entry, the last one too, is followed by a comma, as in "38028,546,...,".
        // transmitConsumerIr relies on split dropping that trailing empty token, while
        // sendIrdaCommand passes the string unchanged.
        return newPattern;
    }

    /**
     * Initialize consumer ir if the APK is >= KitKat.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr()
    {
        // "consumer_ir" is the value of Context.CONSUMER_IR_SERVICE. onCreateView calls this
        // before returning the view, so the manager is in place before any key can be clicked.
        consumerIrManager = (ConsumerIrManager)getActivity().getSystemService("consumer_ir");
    }

    /**
     * Initialize irda if the APK is < KitKat.
     */
    public void initIrda()
    {
        // Called only when hasIrEmitter is true, which below API 19 means this same lookup
        // returned non-null during onCreateView, so getClass below has an object to work on.
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            // getMethod finds only public methods. On NoSuchMethodException the field stays null
            // and sendIrdaCommand skips every send.
            writeIrsendMethod = irdaClass.getMethod("write_irsend",paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the IR command of the clicked button and logs every seventh click
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Counted before the API check, so keys without a pattern and failed sends still count
        // toward the seventh-click event.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(v);
            // Reaching 7 logs one JOIN_GROUP event and resets the count to 0, so events fire on
            // the 7th, 14th, 21st click on this branch, and so on.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // getLocalClassName gives the host activity's class name relative to the app
                // package, so the item id records which activity the clicks came from.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below API 19 no analytics event is logged and clickCount is not reset on this
            // branch.
            sendIrdaCommand(v);
        }

    }

    /**
     * Inflates the remote layout, binds the buttons and prepares the IR patterns
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //Initialize fragment root view
        rootView = inflater.inflate(R.layout.view_flipper,container,false);
        // Kept for onClick's seventh-click event; clickCount starts from 0 each time the view is
        // created.
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        // With both animations set, each showNext fades the old page out and the new one in.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flip button has its own listener, so flipping pages neither sends IR nor changes
        // clickCount.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // ViewFlipper.showNext wraps from the last child back to the first, so repeated taps
              // cycle through the pages.
              viewFlipper.showNext();
            }
        });

        //Check for irEmitter
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;


        //Bind the layout widgets to the event handler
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

        // Rebuilt on every onCreateView. Each put runs parsePattern at once, so the device's
        // duration scaling (raw or ×26) is fixed here rather than per click, and a malformed
        // string throws from onCreateView. A put with an id already present replaces the earlier
        // entry.
        buttonPatterns = new SparseArray<String>();
        buttonPatterns.put(R.id.powerOnOff,parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(R.id.mute,parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(R.id.buttonAV,parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(R.id.button1,parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(R.id.button2,parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(R.id.button3,parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(R.id.button4,parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(R.id.button5,parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(R.id.button6,parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(R.id.button7,parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(R.id.button8,parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(R.id.button9,parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(R.id.button0,parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(R.id.index,parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(R.id.volume_UP,parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(R.id.volume_DOWN,parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(R.id.channel_UP,parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(R.id.channel_DOWN,parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(R.id.menu_full,parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(R.id.Ok_left,parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(R.id.Ok_right,parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(R.id.Ok_Up,parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        buttonPatterns.put(R.id.OK_Down,parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        // Runs after hasIrEmitter is set, which initIrda depends on. The same SDK split decides
        // which send method onClick uses, so the service prepared here is the one used later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();

        }
        else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter)
        {
            initIrda();
        }
        // inflate was called with attachToRoot false, so the host attaches this view to the
        // container itself.
        return  rootView;
    }


    /**
     * Adds nothing to the superclass; all IR, pattern and analytics setup happens in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
