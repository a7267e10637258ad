/*
 * Presents a TV remote screen inside a ViewFlipper and sends an infrared code when one of its
 * buttons is pressed. When the view is created, the fragment registers itself as click listener on
 * the remote buttons. It converts one Pronto hex string per button id into a comma-separated
 * "frequency,duration,..." string stored in mPatterns, and picks a sending path by API level:
 * ConsumerIrManager on KitKat and later, or a write_irsend method found by reflection on the
 * "irda" system service before that. onClick looks up the clicked view's id, and transmit or
 * sendIrda sends the stored string only when mHasIrEmitter is true. All of this state is set in
 * onCreateView, so clicks and the send methods depend on it having run first.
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
 * Serves as the shared OnClickListener for the remote buttons; the flip button gets its own
 * listener instead, so flipping pages neither sends a code nor counts toward clickCount.
 */
public class IrRemoteFragment15 extends Fragment implements View.OnClickListener {

    /**
     * Set only by initConsumerIr on KitKat and later; on older releases it stays null, and
     * transmit is not reached because onClick takes the irda path there.
     */
    ConsumerIrManager mCIR;
    /**
     * True when the device can send: on KitKat and later it comes from the FEATURE_CONSUMER_IR
     * check; before KitKat it is true only if the irda service exists and write_irsend was found.
     * Being a Boolean, it must be set in onCreateView before a send method unboxes it.
     */
    Boolean mHasIrEmitter;
    /**
     * Maps a button's view id to its converted pattern, for example "36682,3328,...,"; ids without
     * an entry return null and are ignored by both send methods.
     */
    SparseArray<String> mPatterns;
    ViewFlipper viewflipper;
    /**
     * Fade animations loaded from platform resources and attached to the flipper in onCreateView.
     */
    Animation inAnimation;
    Animation outAnimation;

    @TargetApi(Build.VERSION_CODES.M)
    private void transmit (View v) {
        // A click on a registered button with no stored pattern, such as red, green, blue or
        // yellow, falls through without sending.
        String pattern=mPatterns.get(v.getId());
        if(pattern != null) {
            if(mHasIrEmitter) {
                // The string from convertPattern ends with a comma; String.split drops the
                // trailing empty field, so patt holds only the frequency and the durations.
                String[] patt=pattern.split(",");
                // Element 0 is the carrier frequency, so durations is one shorter than patt; a
                // pattern with only a frequency gives an empty array.
                int [] durations=new int[patt.length-1];
                for(int i=0;i<durations.length;i++)
                {
                    // The index shifts by one to skip the frequency; a field that is not a decimal
                    // integer throws NumberFormatException, which is not caught here.
                    durations[i]=Integer.parseInt(patt[i+1]);
                    Log.d("PATTERN", patt[i+1]);
                }

                /* transmit takes the ConsumerIr carrier frequency as the first
                 * argument followed by the delay intervals in a int array.
                */
                try {
                    // Only IllegalArgumentException, which ConsumerIrManager can raise for a
                    // pattern it rejects, is caught and printed; the click then has no effect.
                    mCIR.transmit(Integer.parseInt(patt[0]), durations);
                    Log.d("FREQ", patt[0]);
                }catch (IllegalArgumentException execpttion)
                {
                    execpttion.printStackTrace();
                }

            }
        }
    }
    /**
     * Both are set by initIrda; irsendMethod stays null when the lookup fails, and onCreateView
     * then sets mHasIrEmitter to false.
     */
    Object irdaService;
    Method irsendMethod;

    // Sends the pattern through the hidden "irda" service (before KitKat).
    private void sendIrda (View v) {
        String pattern=mPatterns.get(v.getId());
        if(pattern != null) {
            if(mHasIrEmitter) {
                // Passes the whole comma-separated string, frequency first, as the single String
                // argument of write_irsend; reflection errors are printed and the click has no
                // effect.
                try{irsendMethod.invoke(irdaService,pattern);}
                catch (IllegalArgumentException e) {e.printStackTrace();}
                catch (IllegalAccessException e) {e.printStackTrace();}
                catch (InvocationTargetException e) {e.printStackTrace();}
            }
        }
    }

    /*
     * Converts a Pronto hex code into a comma separated string:
     * the carrier frequency first, followed by the burst durations.
     */
    protected String convertPattern(String inrawcode) {

        // The tokens are copied into an ArrayList because the list from Arrays.asList is
        // fixed-size, and the remove and add calls below would throw
        // UnsupportedOperationException. Splitting is on single spaces, so a double space leaves
        // an empty token that parseInt rejects.
        List<String> rawcode =  new ArrayList<String> (Arrays.asList(inrawcode.split(" ")));

        // Each remove(0) shifts the list, so these four calls take the header words in order: the
        // first is discarded, the second is the frequency word, and the third and fourth are
        // discarded. Input with fewer than four words throws IndexOutOfBoundsException.
        rawcode.remove(0);
        // Read as hex, so 0071 becomes 113; it is used only for the frequency prepended after the
        // loop.
        int freq = Integer.parseInt(rawcode.remove(0), 16);
        rawcode.remove(0);
        rawcode.remove(0);

        // Converts every remaining word, whatever the pair counts in the discarded header words
        // say. The branch depends on API level, release string and manufacturer, so the same code
        // yields different strings on different devices.
        for (int i = 0; i < rawcode.size(); ++i) {

            // On KitKat before 4.4.3 on non-HTC devices, each duration is sent as a decimal period
            // count with no scaling; the division by 1 leaves it unchanged.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // The release is compared as a string, so "4.4.2" sorts below "4.4.3" and takes
                // this branch; a 0020 word becomes 32.
                rawcode.set(i,Integer.toString(Integer.parseInt(rawcode.get(i), 16)/1));
            } else if  ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")))   {
                // Reached on any release above KitKat, on KitKat 4.4.3 and later, and on HTC
                // devices at any level. Each word is multiplied by the fixed factor 26, so 0020
                // gives 32 and then 832, and 04DF gives 1247 and then 32422.
                rawcode.set(i,Integer.toString(Integer.parseInt(rawcode.get(i), 16)*26));
            } else {
                // Other devices below KitKat that are not HTC get plain decimal period counts.
                rawcode.set(i,Integer.toString(Integer.parseInt(rawcode.get(i), 16)));
            }

        }

        // The frequency is prepended after the loop so it is not scaled with the durations. With
        // 113, 1000000/(113*0.241246) is about 36682.7 and is truncated to 36682. A frequency word
        // of 0000 divides by 0.0, giving Infinity, which the int cast turns into
        // Integer.MAX_VALUE.
        rawcode.add(0,Integer.toString((int) (1000000/(freq*0.241246))));
        // To string
        String converted_rawcode = "";
        // Every entry, including the last, gets a trailing comma, for example
        // "36682,3328,3328,...,"; transmit relies on split discarding that final empty field.
        for(String ss : rawcode) {
            converted_rawcode += ss + ",";
        }

        return converted_rawcode;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Context.CONSUMER_IR_SERVICE exists from KitKat on, and onCreateView calls this only on
        // that path; the fragment must be attached so that getActivity is non-null.
        mCIR=(ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }


    public void initIrda() {
        // The service is looked up by name. onCreateView calls this only after finding the service
        // non-null; if the lookup returned null, getClass below would throw NullPointerException.
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] paramString = new Class[1];
        paramString[0] = String.class;
        // Looks for a public write_irsend(String) on the service's runtime class; if it is absent,
        // the exception is printed and irsendMethod stays null.
        try{ irsendMethod = irdaClass.getMethod("write_irsend", paramString);}
        catch (NoSuchMethodException e) {e.printStackTrace();}
    }

    /**
     * Counts clicks on the remote buttons; it is reset to 0 in onCreateView and, on the KitKat
     * path, after each seventh click.
     */
    int clickCount;
    @Override
    public void onClick(View v) {
        // Incremented for every registered button, including those with no pattern, before the
        // send path is chosen.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmit(v);
            // On every seventh click (the 7th, 14th, 21st and so on), logs one join_group event
            // tagged with the activity class name plus "_RC", then restarts the count.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                params.putString("item_id", getActivity().getLocalClassName()+"_RC");
                analytics.logEvent("join_group", params);
            }
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below KitKat the count keeps rising and no analytics event is logged.
            sendIrda(v);
        }
    }

    View rootView;
    Button flipButton;
    FirebaseAnalytics analytics;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                // Inflated without attaching; the fragment framework adds the returned view to
                // container itself.
                rootView = inflater.inflate(R.layout.view_flipper, container, false);
        // Obtain the FirebaseAnalytics instance.
        analytics = FirebaseAnalytics.getInstance(this.getContext());
        // Restarts the analytics counter each time the view is created again.
        clickCount= 0;

        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewflipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewflipper.setInAnimation(inAnimation);
        viewflipper.setOutAnimation(outAnimation);
        // Uses a separate listener that only advances the flipper, so this button never reaches
        // onClick.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewflipper.showNext();
            }
        });
        // Sets the initial emitter flag from the platform feature; it is kept on KitKat and later
        // and replaced by the irda checks below on older releases.
        mHasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        //Mute
        ((Button) rootView.findViewById(R.id.mute)).setOnClickListener(this);


        //POWER ON/OFF
        ((Button) rootView.findViewById(R.id.powerOnOff)).setOnClickListener(this);
        // AV button on the remote
        ((Button) rootView.findViewById(R.id.buttonAV)).setOnClickListener(this);

        //Numbers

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

        //INDEX

        ((Button) rootView.findViewById(R.id.index)).setOnClickListener(this);
        //LIST

        ((Button) rootView.findViewById(R.id.Ch_list)).setOnClickListener(this);

        //UP
        ((Button) rootView.findViewById(R.id.Ok_Up)).setOnClickListener(this);
        //VOLUME  +
        ((Button) rootView.findViewById(R.id.volume_UP)).setOnClickListener(this);

        //channel UP
        ((Button) rootView.findViewById(R.id.channel_UP)
        ).setOnClickListener(this);

        // LEFT
        ((Button) rootView.findViewById(R.id.Ok_left)).setOnClickListener(this);
        // OK
        ((Button) rootView.findViewById(R.id.Ok)).setOnClickListener(this);
        // RIGHT
        ((Button) rootView.findViewById(R.id.Ok_right)).setOnClickListener(this);

        //VOLUME  -
        ((Button) rootView.findViewById(R.id.volume_DOWN)).setOnClickListener(this);
        //channel Down
        ((Button) rootView.findViewById(R.id.channel_DOWN)
        ).setOnClickListener(this);


        // OK/  Down
        ((Button) rootView.findViewById(R.id.OK_Down)).setOnClickListener(this);

        //Menu

        ((Button) rootView.findViewById(R.id.menu_full)).setOnClickListener(this);

        //red

        ((Button) rootView.findViewById(R.id.red)).setOnClickListener(this);
        //green

        ((Button) rootView.findViewById(R.id.green)).setOnClickListener(this);
        //Blue

        ((Button) rootView.findViewById(R.id.blue)).setOnClickListener(this);
        //Yellow

        ((Button) rootView.findViewById(R.id.yellow)).setOnClickListener(this);

        // Built after the listeners are attached, which works because no click can arrive before
        // onCreateView returns. It is rebuilt on every view creation, converting each code with
        // the current device's rules. Red, green, blue and yellow are registered but get no entry.
        mPatterns=new SparseArray<String>();

        // POWER ON/OFF

        mPatterns.put(R.id.powerOnOff,convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 04DF"));

        // MUTE

        mPatterns.put(R.id.mute,convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 04DF"));

        //AV


        mPatterns.put(R.id.buttonAV,convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 04DF"));
        //1
        mPatterns.put(R.id.button1,convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        //2
        mPatterns.put(R.id.button2,convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        //3
        mPatterns.put(R.id.button3,convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        //4
        mPatterns.put(R.id.button4,convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        //5
        mPatterns.put(R.id.button5,convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        //6
        mPatterns.put(R.id.button6,convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        //7
        mPatterns.put(R.id.button7,convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        //8
        mPatterns.put(R.id.button8,convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        //9
        mPatterns.put(R.id.button9,convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));
        //0
        mPatterns.put(R.id.button0,convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 04DF"));


        // INDEX

        mPatterns.put(R.id.index,convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 04DF"));

        // LIST

        mPatterns.put(R.id.Ch_list,convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 04DF"));

        //VOLUME  +
        mPatterns.put(R.id.volume_UP,convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 04DF"));

        //VOLUME  -

        mPatterns.put(R.id.volume_DOWN,convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 04DF"));

        // UP channel

        mPatterns.put(R.id.channel_UP,convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 04DF"));


        // DOWN channel

        mPatterns.put(R.id.channel_DOWN,convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 04DF"));

        //MENU/FULL

        mPatterns.put(R.id.menu_full,convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));

        // Enter/ok

        mPatterns.put(R.id.Ok,convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));

        // left

        mPatterns.put(R.id.Ok_left,convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));
        // right

        mPatterns.put(R.id.Ok_right,convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));

        //up
        mPatterns.put(R.id.Ok_Up,convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));

        //DOWN

        mPatterns.put(R.id.OK_Down,convertPattern("0000 0071 0000 0022 0080 0080 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0020 0020 0060 0020 0020 0020 0020 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0060 0020 0060 0020 0020 0020 0060 0020 0060 0020 0020 0020 0060 0020 0020 0020 0020 0020 0020 0020 0060 0020 04DF"));

        // The two conditions cover every API level, so exactly one sending path is set up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // On older releases, the emitter is reported by the presence of the irda service.
            mHasIrEmitter = getActivity().getSystemService("irda") != null;
            // The presence of the irda service alone is not enough to send; the reflective method
            // must also be found.
            if (mHasIrEmitter) {
                initIrda();
                // An irda service without write_irsend counts as having no emitter, so sendIrda
                // never calls invoke on a null Method.
                mHasIrEmitter = irsendMethod != null;
            }
        }
        return rootView;
    }

    /**
     * Adds nothing beyond the superclass behaviour; all setup happens in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
