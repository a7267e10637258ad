/*
 * Turns taps on a remote-control layout into infrared signals. onCreateView inflates the layout
 * and wires a button that steps a ViewFlipper through its pages. It registers this fragment as the
 * click listener for the remote keys and fills buttonCodes by running each key's hex code through
 * buildPattern. It then picks the IR backend once: ConsumerIrManager from API 19, or below that
 * the write_irsend method of the irda system service, found by reflection when that service
 * exists. onClick routes each tap to sendConsumerIr or sendIrdaCommand by the same API test; the
 * members rely on state that onCreateView sets.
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
 * Serves as the click listener for the remote keys registered in onCreateView; the flip button has
 * its own listener, so flipping pages never sends a code.
 */
public class RemoteControlFragment82 extends Fragment implements View.OnClickListener{
    /**
     * Default Constructor
     */
    public RemoteControlFragment82()
    {

    }
    Button flipButton;
    View rootView;
    //Firebase Analytics
    FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Counts key taps since the view was created or since the last analytics event; onClick resets
     * it only on API 19 and up, when it reaches 7.
     */
    int ClickCount;
    //Viewflipper initializations
    ViewFlipper viewFlipper ;
    /**
     * Both come from the platform fade resources and are set on the flipper, so each page change
     * fades the old page out and the new one in.
     */
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
//firebase
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        // Reset on every view creation, so the seven-tap count starts over when the fragment's
        // view is rebuilt.
        ClickCount =0;
//viewflipper
            rootView = inflater.inflate(R.layout.view_flipper, container, false);

            flipButton = (Button) rootView .findViewById(R.id.view_flipper_button);
            viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
            fadeInAnimation =AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
            fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

            // set animation for viewflipper widget
            viewFlipper.setInAnimation(fadeInAnimation);
            viewFlipper.setOutAnimation(fadeOutAnimation);
        final View.OnClickListener ViewFLip = new View.OnClickListener(){
            @Override
            public void onClick(final View v) {
                // Moves to the flipper's next child; ViewFlipper wraps from the last child back to
                // the first, so repeated taps cycle through the pages.
                viewFlipper.showNext();

            }

        };
        flipButton.setOnClickListener(ViewFLip);
        // From API 19 support means the device reports the consumer IR feature; below that it only
        // means an "irda" system service exists. onCreateView sets it before any tap can reach the
        // send methods, which read it.
        hasIrSupport = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager()
                .hasSystemFeature("android.hardware.consumerir")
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
        // Keys are view ids and values are the comma-separated strings from buildPattern. Ids
        // registered above with no entry, such as red, green, blue and yellow, get null from get
        // and send nothing.
        buttonCodes = new SparseArray<>();
        buttonCodes.put(R.id.powerOnOff,buildPattern("0000 0067 0000 000d 0060 0017 0030 0017 0018 0017 0030 0017 0018 0017 0030 0017 0018 0017 0018 0017 0030 0017 0018 0017 0018 0017 0018 0017 0018 03ef"));
        buttonCodes.put(R.id.mute,buildPattern("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0407"));
        buttonCodes.put(R.id.buttonAV,buildPattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03f0"));
        buttonCodes.put(R.id.button1,buildPattern("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0437"));
        buttonCodes.put(R.id.button2,buildPattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041f"));
        buttonCodes.put(R.id.button3,buildPattern("0000 0067 0000 000d 0060 0017 0018 0017 0030 0017 0018 0017 0018 0017 0018 0017 0018 0017 0018 0017 0030 0017 0018 0017 0018 0017 0018 0017 0018 041f"));
        buttonCodes.put(R.id.button4,buildPattern("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0408"));
        buttonCodes.put(R.id.button5,buildPattern("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041f"));
        buttonCodes.put(R.id.button6,buildPattern("0000 0067 0000 000d 0060 0017 0030 0017 0018 0017 0030 0017 0018 0017 0018 0017 0018 0017 0018 0017 0030 0017 0018 0017 0018 0017 0018 0017 0018 0407"));
        buttonCodes.put(R.id.button7,buildPattern("0000 0067 0000 000d 0060 0017 0018 0017 0030 0017 0030 0017 0018 0017 0018 0017 0018 0017 0018 0017 0030 0017 0018 0017 0018 0017 0018 0017 0018 0407"));
        buttonCodes.put(R.id.button8,buildPattern("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03ef"));
        buttonCodes.put(R.id.button9,buildPattern("0000 0067 0000 000d 0060 0017 0018 0017 0018 0017 0018 0017 0030 0017 0018 0017 0018 0017 0018 0017 0030 0017 0018 0017 0018 0017 0018 0017 0018 041f"));
        buttonCodes.put(R.id.button0,buildPattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0408"));
        buttonCodes.put(R.id.index,buildPattern("0000 0067 0000 000d 0061 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03d3"));
        buttonCodes.put(R.id.Ch_list,buildPattern("0000 0067 0000 000d 0060 0017 0018 0017 0030 0017 0030 0017 0030 0017 0018 0017 0018 0017 0018 0017 0030 0017 0018 0017 0018 0017 0018 0017 0018 03ef"));
        buttonCodes.put(R.id.volume_UP,buildPattern("0000 0067 0000 000d 0060 0017 0018 0017 0030 0017 0018 0017 0018 0017 0030 0017 0018 0017 0018 0017 0030 0017 0018 0017 0018 0017 0018 0017 0018 0407"));
        buttonCodes.put(R.id.Ok_Up,buildPattern("0000 0067 0000 000d 0060 0017 0018 0017 0018 0017 0030 0017 0018 0017 0030 0017 0030 0017 0030 0017 0030 0017 0018 0017 0018 0017 0018 0017 0018 03d7"));
        buttonCodes.put(R.id.channel_UP,buildPattern("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0420"));
        buttonCodes.put(R.id.Ok_left,buildPattern("0000 0067 0000 000d 0060 0018 0019 0017 0019 0017 0031 0017 0019 0017 0031 0017 0031 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03e4"));
        buttonCodes.put(R.id.Ok,buildPattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03d7"));
        buttonCodes.put(R.id.Ok_right,buildPattern("0000 0067 0000 000d 0060 0018 0031 0017 0019 0017 0031 0017 0019 0017 0031 0017 0031 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03cc"));
        buttonCodes.put(R.id.volume_DOWN,buildPattern("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03f0"));
        buttonCodes.put(R.id.OK_Down,buildPattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03c0"));
        buttonCodes.put(R.id.channel_DOWN,buildPattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0407"));
        buttonCodes.put(R.id.menu_full,buildPattern("0000 0067 0000 000d 0060 0017 0018 0017 0018 0017 0018 0017 0018 0017 0018 0017 0030 0017 0030 0017 0030 0017 0018 0017 0018 0017 0018 0017 0018 0407"));

        // The IR backend is chosen by platform level. ConsumerIrManager is used from API 19, and
        // the reflective irda service below that, but only when that service is present.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            // Only fetches the manager here; no signal is sent until a key is tapped.
            initConsumerIr();
        }
        else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
        {
            // When the irda service is absent, initIrda is skipped, irsendMethod stays null and
            // sendIrdaCommand does nothing on each tap.
            if(hasIrSupport)
                initIrda();
        }

        return rootView;
    }
    //Infrared code
    SparseArray<String> buttonCodes;
    /**
     * Set only on API 19 and up; irdaService and irsendMethod are set only below that, so each
     * send method uses just its own fields.
     */
    ConsumerIrManager consumerIrManager;
    Object irdaService;
    Method irsendMethod;
    /**
     * Boxed Boolean, so reading it before onCreateView assigns it would fail on unboxing.
     */
    Boolean hasIrSupport;

    /**
     * The annotation only silences lint API checks for this method; onClick calls it only on API
     * 19 and up.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIr(View v)
    {
        String buttonCode = buttonCodes.get(v.getId());

        // A null code means the tapped view has no entry in buttonCodes, and the tap is ignored.
        if(buttonCode!=null)
        {
            if(hasIrSupport)
            {
                // The first item is the frequency and the rest are durations. The trailing comma
                // from buildPattern adds no item, since String.split drops trailing empty strings,
                // so the duration count is the item count minus 1.
                String[] patternArray = buttonCode.split(",");
                int pattern[] = new int[patternArray.length-1];

                for(int i=0; i<pattern.length; i++)
                {
                    pattern[i] = Integer.parseInt(patternArray[i+1]);
                    Log.d("PATTERN", patternArray[i+1]);
                }

                try
                {
                    // The same frame is transmitted twice in a row on each tap; only an
                    // IllegalArgumentException from transmit is caught and printed.
                    consumerIrManager.transmit(Integer.parseInt(patternArray[0]), pattern);
                    consumerIrManager.transmit(Integer.parseInt(patternArray[0]), pattern);
                    Log.d("FREQ", patternArray[0]);
                } catch (IllegalArgumentException e) {e.printStackTrace();}
            }
        }
    }

    /**
     * Below API 19, passes the whole comma-separated string, frequency first, to the irda
     * service's write_irsend by reflection; any of the three caught failures is printed and the
     * tap is dropped.
     */
    private void sendIrdaCommand(View v)
    {
        String buttonCode = buttonCodes.get(v.getId());

        if(buttonCode!=null)
        {
            // irsendMethod is null when initIrda never ran or found no write_irsend method, so
            // this guard also covers an absent service.
            if(hasIrSupport && irsendMethod != null)
            {
                try
                {
                    irsendMethod.invoke(irdaService, buttonCode);
                } catch (IllegalArgumentException e) {e.printStackTrace();}
                catch (IllegalAccessException e) {e.printStackTrace();}
                catch (InvocationTargetException e) {e.printStackTrace();}
            }
        }
    }

    /**
     * Turns a space-separated hex code into "frequency,d1,d2,...," with durations in the unit the
     * running platform expects; the result is stored once per key and reused on every tap.
     */
    protected String buildPattern(String irCommand)
    {
        // Copied into an ArrayList because the list from Arrays.asList is fixed size and would
        // reject the remove and add calls below.
        List<String> patternArray = new ArrayList(Arrays.asList(irCommand.split(" ")));
        String pattern = "";

        // Of the four leading words, only the second is kept, parsed as hex into carrierFreq;
        // after these removals index 0 is the first duration.
        patternArray.remove(0);
        int carrierFreq = Integer.parseInt(patternArray.remove(0), 16);
        patternArray.remove(0);
        patternArray.remove(0);

        // Each remaining hex word is rewritten in place as a decimal string; which rule applies
        // depends on API level, release string and maker, so the same code can produce different
        // output on different devices.
        for(int i=0; i<patternArray.size(); i++)
        {
            // On API 19 before 4.4.3 (not HTC) the counts are passed on as decimal carrier cycles
            // without scaling, so the same button yields different numbers depending on the
            // platform level.
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC"))
            {
                patternArray.set(i, Integer.toString(Integer.parseInt(patternArray.get(i), 16)));
            }
            else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC"))
            {
                // On API 19 from 4.4.3 and later, or on HTC devices, each Pronto count is
                // multiplied by 26 to give microseconds for ConsumerIrManager. Example: 0x0018 = 24
                // becomes 624, and 0x0060 = 96 becomes 2496.
                patternArray.set(i, Integer.toString(Integer.parseInt(patternArray.get(i), 16)*26));
            }
            else
            {
                // Reached only below API 19 on non-HTC devices, where the counts stay unscaled as
                // on early API 19.
                patternArray.set(i, Integer.toString(Integer.parseInt(patternArray.get(i), 16)));
            }
        }

        // The frequency goes in front as 1000000 divided by carrierFreq times 0.241246, cut to an
        // int. Example: carrierFreq 100 gives 1000000 / 24.1246 = 41451.7, stored as 41451.
        patternArray.add(0, Integer.toString((int)(1000000 / (carrierFreq * 0.241246))));

        for(String value: patternArray)
        {
            // Every value, the last included, gets a comma, giving for example "41451,624,2496,";
            // sendConsumerIr depends on split dropping the empty item after the final comma.
            pattern = pattern + value + ",";
        }

        return pattern;
    }

    /**
     * Stays null if the platform returns no service under "consumer_ir"; sendConsumerIr does not
     * check for that.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {consumerIrManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");}

    /**
     * Called only when the irda service was found, so getClass below runs on a non-null object.
     */
    public void initIrda()
    {
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] irsendArgs = new Class[1];
        irsendArgs[0] = String.class;

        // Looks up a public write_irsend(String) method; if none exists the exception is printed
        // and irsendMethod stays null, which sendIrdaCommand treats as no IR.
        try {irsendMethod = irdaClass.getMethod("write_irsend", irsendArgs);}
        catch (NoSuchMethodException e) {e.printStackTrace();}
    }

    /**
     * Handles every registered remote key; the view id selects the code from buttonCodes inside
     * the send methods.
     */
    @Override
    public void onClick(View v) {
        ClickCount += 1 ;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            sendConsumerIr(v);
            // On every seventh key tap the counter returns to 0 and one "join_group" event is
            // logged with a fixed group id and the host activity's class name.
            if(ClickCount == 7){
                ClickCount = 0;
                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                // To identify the user group
                params.putString("item_id", getActivity().getLocalClassName() + "_RC");
                // To identify the user class name
                mFirebaseAnalytics.logEvent("join_group", params);
                // Log to analytics.
            }
        }
        else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
        {
            // No analytics event is logged on this path, and ClickCount keeps growing without
            // being reset.
            sendIrdaCommand(v);
        }
    }


    /**
     * Adds nothing to the base behavior; the IR backend is set up only in onCreateView, not again
     * on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
