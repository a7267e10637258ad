/*
 * Turns a panel of remote-control buttons into infrared transmissions. onCreateView wires the
 * buttons to onClick and parses a hex pulse code for each one into a comma-separated
 * "frequency,duration,..." string, stored in buttonCodes under the button's view id. It also sets
 * up one of two senders. On KitKat and later, onClick sends the pattern through ConsumerIrManager
 * and logs an analytics event every seventh click; on older releases it passes the string to a
 * write_irsend method, found by reflection, on the "irda" system service. hasIrSupport, set once
 * in onCreateView, gates both senders, and a separate button flips ViewFlipper pages with fades.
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
 * Listens to its own remote buttons; the flip button has its own anonymous listener, so its taps
 * never reach onClick or the click counter.
 */
public class IrRemoteFragment43 extends Fragment implements Button.OnClickListener
{

    View rootView;

    /**
     * Object returned for the service name "irda"; set only by initIrda and used as the target of
     * the reflective write_irsend call.
     */
    Object irdaService;


    FirebaseAnalytics analytics;

    /**
     * Boxed flag that is null until onCreateView assigns it, so unboxing it in a send method
     * before then would throw; initIrda can later clear it.
     */
    Boolean hasIrSupport;

    /**
     * Clicks since the last analytics event; it is reset to 0 on the seventh click, but only on
     * the KitKat path.
     */
    int clickCount;

    /**
     * Maps a button's view id to the output of parseIrCode, e.g. "32638,306,2083,...,23989,"; an
     * id with no entry makes a click send nothing.
     */
    SparseArray<String> buttonCodes;

    /**
     * Reflective handle to write_irsend(String); stays null when the lookup fails or initIrda
     * never runs.
     */
    Method writeIrsendMethod;

    /**
     * Obtained in initConsumerIr and used only on KitKat and later.
     */
    ConsumerIrManager consumerIrManager;

     /**
      * Splits the stored string on commas: piece 0 is the carrier frequency in hertz and the rest
      * is the on/off pattern. The trailing comma from parseIrCode adds no empty piece because
      * String.split drops trailing empty strings. A code with 34 durations therefore gives 35
      * pieces and a 34-entry pattern.
      */
     @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View view)
    {
        String cCode = buttonCodes.get(view.getId());

        if( cCode != null && hasIrSupport)
        {
            String[] pieces = cCode.split(",");

            int [] parsedCode = new int[pieces.length -1];

            for( int i = 0; i < parsedCode.length; ++i)
            {
                // Indexes are shifted by one to skip the frequency in piece 0.
                parsedCode[i] = Integer.parseInt(pieces[i + 1]);

                Log.d("PATTERN", pieces[ i + 1 ]);

            }

            try {
                // The same frame is sent twice back to back. An IllegalArgumentException from
                // either call is printed and swallowed, so a rejected pattern leaves the button
                // silent; if the first call throws, the second is not attempted.
                consumerIrManager.transmit(Integer.parseInt(pieces[0]), parsedCode);
                consumerIrManager.transmit(Integer.parseInt(pieces[0]), parsedCode);
                Log.d("FREQ", pieces[0]);
            }
            catch (IllegalArgumentException ex)
            {
                ex.printStackTrace();
            }

        }
    }


    /**
     * Hands the whole parsed string, frequency first and with its trailing comma, to write_irsend
     * on the irda service. The hasIrSupport check keeps a null writeIrsendMethod from being
     * invoked, because initIrda clears the flag when the lookup fails. Reflection errors are only
     * printed.
     */
    private void sendIrda(View view)
    {

        String cCode = buttonCodes.get(view.getId());

        if(cCode != null && hasIrSupport) {
            try {
                writeIrsendMethod.invoke(irdaService, cCode);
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
     * Converts a space-separated hex code in the form used in onCreateView into the comma string
     * that both senders consume. Word 1 is the frequency word, words 0, 2 and 3 are discarded, and
     * every later word is a duration. The pair count in word 3 is never checked against the words
     * present, and bad hex throws NumberFormatException out to onCreateView.
     */
    protected String parseIrCode( String inString )
    {
        List<String> inItems = new ArrayList<>(Arrays.asList(inString.split(" ")));

        inItems.remove(0);

        // For 007F this is 127, and one carrier cycle is taken as 127 * 0.241246 = 30.638
        // microseconds.
        int ctkFreqCode = Integer.parseInt(inItems.remove(0), 16);

        inItems.remove(0);
        inItems.remove(0);

        for( int i = 0; i < inItems.size(); ++i)
        {
            // On API 19 before 4.4.3 (not HTC), durations are kept as raw counts converted to decimal.
            // On 4.4.3 and later or HTC devices they are scaled by the carrier period (word * 0.241246 us).
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC"))
            {
                // RELEASE is compared as text, so "4.4.2" takes this branch and "4.4.4" does not.
                inItems.set(i, Integer.toString(Integer.parseInt(inItems.get(i), 16)));
            }
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC"))
            {
                // Worked example: 000A becomes (int)(10 * 127 * 0.241246) = 306 and 030F (783)
                // becomes 23989, both in microseconds; the cast truncates rather than rounds.
                inItems.set(i, Integer.toString((int) (Integer.parseInt(inItems.get(i), 16) * ctkFreqCode * 0.241246)));
            }
            else
            {
                // Reached only below KitKat on non-HTC devices, which also keep raw counts.
                inItems.set(i, Integer.toString(Integer.parseInt(inItems.get(i), 16)));
            }

        }


       // 1000000 / 30.638242 = 32638.9, which truncates to 32638 Hz for 007F.
       int carrierFreq = ( int ) ( 1000000 / ( ctkFreqCode * 0.241246 ) );

       // The frequency goes first so that transmitIr can read it as piece 0.
       inItems.add(0, Integer.toString(carrierFreq));

        String code = "";

        for( String item : inItems)
        {
            // Every item, the last included, is followed by a comma.
            code += item + ",";
        }

        return code;
    }



    /**
     * On KitKat and later this has to run before any click, or transmitIr would dereference a null
     * manager once hasIrSupport is true.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr()
    {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * onCreateView calls this only after its own lookup of the same service name returned
     * non-null.
     */
    public void initIrda()
    {

        irdaService = getActivity().getSystemService("irda");
        // getMethod finds public methods only, with exactly one String parameter. On failure the
        // field stays null, the exception is printed and hasIrSupport is cleared.
        Class<?> iirdaService = irdaService.getClass();
        Class<?>[] paramString = new Class[1];
        paramString[0] = String.class;

        try {
            writeIrsendMethod = iirdaService.getMethod("write_irsend", paramString);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            hasIrSupport = false;
        }


    }


    @Override
    public void onClick(View view) {

        clickCount++;

        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(view);

            // Counts clicks on every registered button, including ones without a code; for
            // example, clicks 7 and 14 each log one join_group event whose item_id is the
            // activity's class name plus "_RC".
            if( clickCount == 7 )
            {
                clickCount = 0;

                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                bundle.putString("item_id", getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", bundle);

            }

        }
        else if( Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
        {
            // Below KitKat the counter still rises but is never reset or reported.
            sendIrda(view);
        }

    }


    /**
     * Used only by the page-flip button.
     */
    Animation fadeInAnimation, fadeOutAnimation;
    ViewFlipper viewFlipper;
    Button flipButton;



    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState )
    {
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        analytics = FirebaseAnalytics.getInstance(getContext());

        clickCount = 0;

        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button) ;

        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);

        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // Moves the flipper forward one child per tap; showNext wraps from the last child back to
        // the first.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });


        // KitKat and later ask the package manager for the consumer IR feature, while older
        // releases treat an existing "irda" service as support. This has to come before the
        // initIrda guard below, which reads it.
        hasIrSupport = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;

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

        // Filled after the listeners are set but still inside onCreateView, before any click can
        // be dispatched. Registered buttons with no entry here, such as index, still count clicks
        // but transmit nothing.
        buttonCodes = new SparseArray<String>();


        // Every code here starts with the same 0000 007F 0000 0011 header, so all of them parse to
        // a 32638 Hz carrier.
        buttonCodes.put(R.id.powerOnOff, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D " +
                "000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));


        buttonCodes.put(R.id.mute, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D " +
                "000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 030F"));

        buttonCodes.put(R.id.buttonAV, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D " +
                "000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 030F"));


        buttonCodes.put(R.id.button1, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D " +
                "000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));

        buttonCodes.put(R.id.button2, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D " +
                "000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));

        buttonCodes.put(R.id.button3, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D " +
                "000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 030F"));

        buttonCodes.put(R.id.button4, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D " +
                "000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 030F"));

        buttonCodes.put(R.id.button5, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D " +
                "000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 030F"));

        buttonCodes.put(R.id.button6, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D " +
                "000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 030F"));

        buttonCodes.put(R.id.button7, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D " +
                "000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 030F"));

        buttonCodes.put(R.id.button8, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D " +
                "000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 030F"));

        buttonCodes.put(R.id.button9, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D " +
                "000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));

        buttonCodes.put(R.id.button0, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D " +
                "000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));

        buttonCodes.put(R.id.Ch_list, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D " +
        "000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 030F"));

        buttonCodes.put(R.id.volume_UP, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D " +
        "000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 030F"));

        buttonCodes.put(R.id.volume_DOWN, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D " +
        "000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 030F"));

        buttonCodes.put(R.id.channel_UP, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D " +
        "000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));

        buttonCodes.put(R.id.channel_DOWN, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D " +
        "000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 030F"));


        buttonCodes.put(R.id.menu_full, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D " +
        "000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 030F"));


        //OK
        buttonCodes.put(R.id.Ok, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D " +
        "000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 030F"));


        buttonCodes.put(R.id.Ok_left, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D " +
        "000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 030F"));

        buttonCodes.put(R.id.Ok_right, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D " +
        "000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 030F"));

        buttonCodes.put(R.id.Ok_Up, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D " +
        "000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 030F"));

        buttonCodes.put(R.id.OK_Down, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D " +
        "000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 030F"));


        buttonCodes.put(R.id.red, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D " +
        "000A 0044 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 030F"));

        buttonCodes.put(R.id.green, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D " +
        "000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 030F"));

        buttonCodes.put(R.id.blue, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D " +
        "000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 0044 000A 030F"));

        buttonCodes.put(R.id.yellow, parseIrCode("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D " +
        "000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 030F"));





        // The manager is fetched on KitKat and later even when the feature is absent, since
        // transmitIr checks hasIrSupport itself. The reflective method is set up only before
        // KitKat and only when support was detected.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            initConsumerIr();
        }
        else if( Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrSupport)
        {
            initIrda();
        }


         return rootView;
    }



    @Override
    public void onResume()
    {
        super.onResume();

    }

}
