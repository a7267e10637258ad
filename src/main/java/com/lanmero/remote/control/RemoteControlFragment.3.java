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
 * Fragment showing a flippable TV remote whose buttons send IR codes, via ConsumerIrManager on
 * KitKat and later or the "irda" service below KitKat.
 */
public class RemoteControlFragment extends Fragment implements View.OnClickListener  {

    Button flipButton;
    ViewFlipper viewFlipper;
    int clickCount;
    View rootView;
    FirebaseAnalytics analytics;
    // Maps each button's view id to its IR command string (frequency followed by the pattern).
    SparseArray<String> commandCodes;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    ConsumerIrManager consumerIrManager;
    /**
     * Boxed, and set only in onCreateView; it is unboxed in the send methods, so it must be
     * assigned before any button can be clicked.
     */
    Boolean hasIrEmitter;
    /**
     * Found by reflection in initIrda; left null if the service has no write_irsend(String).
     */
    Method irsendMethod;
    Object IRService;
    /**
     * This method is responsible for using ConsumerIrManager with the command code
     * mapped to the clicked button.
     *
     * @param view the clicked button
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitCode(View view)
    {
        // Get the string of command code from the button id
        String deviceCommandCode = commandCodes.get(view.getId());

        // We need to make sure that there is a set of code added to that command code as @deviceCommandCode,
        // Otherwise it would lead to the null crash for unavailable data of @deviceCommandCode AND make sure that the phone really have IR Emitter,
        // Otherwise the transmit() cannot be called as there is no IR source installed.
        if (deviceCommandCode != null && hasIrEmitter)
        {
            // Parse it with comma, as you know that we entered pattern like (frequency,pattern/rhythm code).
            String[] pattern = deviceCommandCode.split(",");

            // The creation of the integer primitive List for the rhythm the structure.
            int rhythm[] = new int[pattern.length - 1];
            // The first token is the frequency, so token i + 1 fills rhythm slot i and the array
            // is one shorter than the token list.
            for (int i = 0; i < rhythm.length; i += 1)
            {
                // The string from parseIrCode ends with a comma; String.split drops that trailing
                // empty token, so every token parsed here is a number.
                rhythm[i] = Integer.parseInt(pattern[i + 1]);
                // Log.d() called here for checking purpose, as we would use the log cat on Android Studio, it would log the current pattern.
                Log.d("PATTERN", pattern[i + 1]);
            }
            // The call to the transmit() and expose the desired frequency to it, with the rythm value.
            try
            {
                // Runs only when the device reports FEATURE_CONSUMER_IR and a code exists for this
                // button id; ids without a mapping send nothing.
                consumerIrManager.transmit(Integer.parseInt(pattern[0]), rhythm);
                // Log.d() called here for checking purpose, as we would use the log cat on Android Studio, it would log the current Frequency.
                Log.d("FREQ", pattern[0]);
            }
            catch (IllegalArgumentException e)
            {
                // An IllegalArgumentException from transmit, or a bad frequency token, is only
                // printed, so a click can fail silently.
                e.printStackTrace();
            }

        } else if (!hasIrEmitter) {

        }
    }

    /**
     * Path for devices below KitKat: the whole comma-separated command string goes to the "irda"
     * service's write_irsend method through reflection.
     */
    private void sendViaIrda(View view){
        String deviceCommandCode = commandCodes.get(view.getId());
        // Same guards as transmitCode (a mapped code for this id and a reported IR feature), plus
        // a write_irsend method found by initIrda.
        if (deviceCommandCode != null && hasIrEmitter && irsendMethod != null){

            // The reflective call reports a failure inside write_irsend as
            // InvocationTargetException; every failure is only printed.
            try
            {
                // We need to make sure that there is a set of code added to that command code as @deviceCommandCode,
                // Otherwise it would lead to the null crash for unavailable data of @deviceCommandCode AND make sure that the phone really have IR Emitter,
                // Otherwise the transmit() cannot be called as there is no IR source installed.
                irsendMethod.invoke(IRService, deviceCommandCode);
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

        } else if (!hasIrEmitter) {

        }
    }
/**
 * This will take Hexadecimal IR codes and convert it to Frequency and Pattern
 * for each button
 * pattern values are converted differently depending on the sdk
 */
    protected String parseIrCode(String irHexCode){
        // Convert to List, for more easy way to parse
        List parsedHex =  new ArrayList<>(Arrays.asList(irHexCode.split(" ")));

        // Remove the leading format word
        parsedHex.remove(0);

        // Parse frequency to integer
        int frequency = Integer.parseInt( (String) parsedHex.remove(0) , 16);

        // Remove 3rd and 4th parameters that are not useful in IR signal
        parsedHex.remove(0);    // 3rd Parameter
        // Four header words are consumed before the loop: the format word, the frequency word, and
        // two words that are dropped, so the input needs at least four space-separated words.
        parsedHex.remove(0);    // 4th Parameter

        // Parse remaining pattern
        for( int i = 0; i < parsedHex.size(); i++){

            // The conversion depends on the running device. On KitKat before 4.4.3 (not HTC) each
            // word becomes its decimal value; on later KitKat, Lollipop and later, or on HTC, it is
            // multiplied by 26. On other devices, all below KitKat, each word becomes its decimal
            // value too, and the string goes through the irda path.
            if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.KITKAT && android.os.Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                // On Kit Kat before 4.4.3, the raw pattern values are used.

                parsedHex.set(i, Integer.toString(Integer.parseInt( (String)parsedHex.get(i) , 16)));
            }else if( android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT || android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                // on KitKat 4.4.3 and later, Lollipop or HTC Kitkat, multiply by 1/f to get uSec delay
                parsedHex.set(i, Integer.toString(Integer.parseInt( (String)parsedHex.get(i) , 16) * 26));
            }else{
                parsedHex.set(i, Integer.toString(Integer.parseInt( (String)parsedHex.get(i) , 16)));
            }
        }

        // The frequency goes in front of the pattern. With a frequency word of 100 (decimal): 100
        // * 0.241246 = 24.1246, and 1E06 / 24.1246 is about 41451.
        parsedHex.add(0, Integer.toString((int) (1E06 / (frequency * 0.241246))));

        // Builds "frequency,p1,p2,...," with a trailing comma. A pattern word 0x0010 (16) becomes
        // "416" on Lollipop: 16 * 26.
        String patternString = "";
        for (String irValue : (List<String>) parsedHex) {
            patternString = patternString + irValue + ",";
        }
        return patternString;
    }

    /**
     * Must run after the fragment is attached, because it uses getActivity(); transmitCode reads
     * consumerIrManager on KitKat and later.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {

        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);

    }

    public void initIrda() {

        // Looked up by the string name "irda" and not through a Context constant. The result can
        // be null where no such service exists.
        IRService = getActivity().getSystemService("irda");

        Class[] write = new Class[1];
        write[0] = String.class;

        try {
            // The lookup needs the exact signature write_irsend(String); sendViaIrda passes a
            // single String argument to match it.
            irsendMethod = IRService.getClass().getMethod("write_irsend", write);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View view) {
        // Counted on every remote button click, on both send paths.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){

            // Sends before any analytics, so the logging below never delays the IR signal.
            transmitCode(view);

            // An event is logged on every seventh click, and only on KitKat and later; clicks
            // below KitKat are counted but never logged.
            if(clickCount == 7)
            {
                // Reset Click Count.
                clickCount = 0;
                // Log Event.
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // Adds "_RC" to the host activity's class name so remote clicks can be told apart
                // from other sources.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName()+ "_RC");

                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        }else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){

            // Uses irsendMethod, which is set only when initIrda ran, and initIrda ran only if
            // hasIrEmitter was true.
            sendViaIrda(view);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {

        // Inflate with attachToRoot false; the fragment manager adds the returned view itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // Loaded with the application context so the animations do not hold the activity.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext() , android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext() , android.R.anim.fade_out);

        //setting up the animations
        viewFlipper.setInAnimation(fadeInAnimation);
        // Both animations must be set before the first showNext, or the first flip has no fade.
        viewFlipper.setOutAnimation(fadeOutAnimation);

        //Logic for flipping view
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ViewFlipper wraps around after the last child, so the flip button cycles through
                // all pages.
                viewFlipper.showNext();
            }
        });

        // Check if there is IR Emitter, then make the hasIrEmitter true if there is available hardware.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;

        Button mute = (Button) rootView.findViewById(R.id.mute);
        // Every remote button shares this fragment's onClick; the view id selects the code in
        // commandCodes.
        mute.setOnClickListener(this);

        Button power = (Button) rootView.findViewById(R.id.powerOnOff);
        power.setOnClickListener(this);

        Button AV_Tv = (Button) rootView.findViewById(R.id.buttonAV);
        AV_Tv.setOnClickListener(this);

        Button Num_0 = (Button) rootView.findViewById(R.id.button0);
        Num_0.setOnClickListener(this);

        Button Num_1 = (Button) rootView.findViewById(R.id.button1);
        Num_1.setOnClickListener(this);

        Button Num_2 = (Button) rootView.findViewById(R.id.button2);
        Num_2.setOnClickListener(this);

        Button Num_3 = (Button) rootView.findViewById(R.id.button3);
        Num_3.setOnClickListener(this);

        Button Num_4 = (Button) rootView.findViewById(R.id.button4);
        Num_4.setOnClickListener(this);

        Button Num_5 = (Button) rootView.findViewById(R.id.button5);
        Num_5.setOnClickListener(this);

        Button Num_6 = (Button) rootView.findViewById(R.id.button6);
        Num_6.setOnClickListener(this);

        Button Num_7 = (Button) rootView.findViewById(R.id.button7);
        Num_7.setOnClickListener(this);

        Button Num_8 = (Button) rootView.findViewById(R.id.button8);
        Num_8.setOnClickListener(this);

        Button Num_9 = (Button) rootView.findViewById(R.id.button9);
        Num_9.setOnClickListener(this);

        Button index = (Button) rootView.findViewById(R.id.index);
        index.setOnClickListener(this);

        Button CH_List = (Button)rootView.findViewById(R.id.Ch_list);
        CH_List.setOnClickListener(this);

        Button Up = (Button) rootView.findViewById(R.id.Ok_Up);
        Up.setOnClickListener(this);

        Button vol_Up = (Button)rootView.findViewById(R.id.volume_UP);
        vol_Up.setOnClickListener(this);

        Button channel_Up = (Button) rootView.findViewById(R.id.channel_UP);
        channel_Up.setOnClickListener(this);

        Button ok_left = (Button)rootView.findViewById(R.id.Ok_left);
        ok_left.setOnClickListener(this);

        Button ok = (Button)rootView.findViewById(R.id.Ok);
        ok.setOnClickListener(this);

        Button ok_right = (Button)rootView.findViewById(R.id.Ok_right);
        ok_right.setOnClickListener(this);

        Button vol_down = (Button)rootView.findViewById(R.id.volume_DOWN);
        vol_down.setOnClickListener(this);

        Button channel_down = (Button)rootView.findViewById(R.id.channel_DOWN);
        channel_down.setOnClickListener(this);

        Button ok_down = (Button)rootView.findViewById(R.id.OK_Down);
        ok_down.setOnClickListener(this);

        Button menu_full = (Button)rootView.findViewById(R.id.menu_full);
        menu_full.setOnClickListener(this);

        Button red = (Button)rootView.findViewById(R.id.red);
        red.setOnClickListener(this);

        Button green = (Button)rootView.findViewById(R.id.green);
        green.setOnClickListener(this);

        Button blue = (Button)rootView.findViewById(R.id.blue);
        blue.setOnClickListener(this);

        Button yellow = (Button)rootView.findViewById(R.id.yellow);
        yellow.setOnClickListener(this);


        //tạo một đối tượng của class là SparseArray
        commandCodes = new SparseArray<String>();

        //putting codes into map
        //Power
        commandCodes.put(R.id.powerOnOff, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        //Mute
        commandCodes.put(R.id.mute, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        //AV
        commandCodes.put(R.id.buttonAV, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // Every key here is a button id registered above. An id with a listener but no entry sends
        // nothing; an entry with no listener is never sent.
        commandCodes.put(R.id.button1, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        commandCodes.put(R.id.button2, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        commandCodes.put(R.id.button3, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        commandCodes.put(R.id.button4, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        commandCodes.put(R.id.button5, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        commandCodes.put(R.id.button6, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        commandCodes.put(R.id.button7, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        commandCodes.put(R.id.button8, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        commandCodes.put(R.id.button9, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        commandCodes.put(R.id.button0, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        commandCodes.put(R.id.Ch_list , parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        commandCodes.put(R.id.volume_UP , parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        commandCodes.put(R.id.volume_DOWN , parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        commandCodes.put(R.id.channel_UP , parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        commandCodes.put(R.id.channel_DOWN , parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        commandCodes.put(R.id.menu_full , parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        commandCodes.put(R.id.Ok , parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        commandCodes.put(R.id.Ok_left , parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        commandCodes.put(R.id.Ok_right , parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        commandCodes.put(R.id.Ok_Up , parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        commandCodes.put(R.id.OK_Down , parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        commandCodes.put(R.id.red , parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        commandCodes.put(R.id.green , parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        commandCodes.put(R.id.blue , parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        commandCodes.put(R.id.yellow , parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // Initialize the Hardware IR
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // Both init calls come after hasIrEmitter and commandCodes are ready. On KitKat and
            // later the manager is fetched even if no emitter is reported, since the send path
            // checks hasIrEmitter.
            initConsumerIr();
        } else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            // Below KitKat the irda service is looked up only when it exists, which matches the
            // guard in sendViaIrda.
            initIrda();
        }
        // All listeners, codes and IR handles are set before the view is returned, so no click can
        // reach them before they exist.
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
