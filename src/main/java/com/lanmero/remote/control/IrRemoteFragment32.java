/*
 * Shows a remote-control layout inside a ViewFlipper and sends an infrared code when one of its
 * buttons is pressed. onCreateView does all setup in order. It inflates the layout, registers
 * listeners and records whether the device reports consumer IR. It then converts each hex code
 * with buildPattern into irCodes by button id, and prepares the sender that fits the API level.
 * onClick looks up the pressed id and passes the stored string to transmitPattern on API 19 and
 * above, or to sendIrdaCommand below it. On API 19 and above, every seventh press also logs an
 * analytics event.
 */
package com.lanmero.remote.control;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.ConsumerIrManager;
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
 * Acts as the listener for every IR button in the layout; the flip button has its own listener, so
 * flipping pages neither sends a code nor counts as a press.
 */
public class IrRemoteFragment32 extends Fragment implements View.OnClickListener {
    /**
     * Maps a button view id to the string built by buildPattern: decimal values joined by commas,
     * carrier value first, with a trailing comma. Ids without an entry send nothing.
     */
    SparseArray<String> irCodes;
    FirebaseAnalytics analytics;

    //IrDA service used below API 19
    Object irService;
    /**
     * Public write_irsend(String) method of the "irda" service, looked up by initIrda; stays null
     * when the service or the method is absent, which makes sendIrdaCommand do nothing.
     */
    Method irsendMethod;
    /**
     * Boxed result of the FEATURE_CONSUMER_IR query; when false, transmitPattern skips sending
     * even though consumerIrManager was obtained.
     */
    Boolean hasConsumerIr;
    /**
     * Presses on IR buttons since the last analytics event; reset on reaching 7, but only on API
     * 19 and above, so below that it only grows.
     */
    int clickCount;
    View rootView;
    Button flipButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    //ConsumerIrManager API v4.4+
    ConsumerIrManager consumerIrManager;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; all
     * setup waits for onCreateView.
     */
    public IrRemoteFragment32() {
    }


    @TargetApi(android.os.Build.VERSION_CODES.M)
    private void transmitPattern(View v) {
        // Null for a view id with no code, which ends the call without sending.
        String stringPattern = irCodes.get(v.getId());

        if (stringPattern != null && hasConsumerIr) {
            // Example for powerOnOff on the ×26 branch: "38028,8892,4446,546,..." gives the
            // carrier value 38028 followed by durations. The trailing comma from buildPattern
            // leaves no empty token, because String.split drops trailing empty strings.
            String[] stringArray = stringPattern.split(",");

            //first entry is the frequency, the rest is the pattern
            int[] parsedPattern;

            // One slot fewer than the tokens, since index 0 holds the frequency; token i + 1 goes
            // to slot i.
            parsedPattern = new int[stringArray.length - 1];
            for (int i = 0; i < parsedPattern.length; i++) {
                // Throws NumberFormatException on any non-decimal token.
                parsedPattern[i] = Integer.parseInt(stringArray[i + 1]);
                Log.d("PATTERN", stringArray[i + 1]);
            }
            try {
                // The frequency is parsed inside the try, so a bad frequency token throws
                // NumberFormatException, a subclass of IllegalArgumentException, and is caught
                // here, unlike a bad token in the loop above. Any IllegalArgumentException from
                // transmit is printed and the press is dropped.
                consumerIrManager.transmit(Integer.parseInt(stringArray[0]), parsedPattern);
                // Logged only when transmit returned without throwing.
                Log.d("FREQ", stringArray[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Path below API 19. Passes the whole buildPattern string, frequency first and trailing comma
     * included, as one argument to the service method instead of parsing it into numbers.
     */
    private void sendIrdaCommand(View v) {
        String stringPattern = irCodes.get(v.getId());

        // Runs only when initIrda found the write_irsend method. initIrda is only called when the
        // "irda" service exists.
        if (stringPattern != null && irsendMethod != null) {

            try {
                // Reflection failures are printed and ignored; InvocationTargetException wraps
                // whatever the service method itself threw.
                irsendMethod.invoke(irService, new Object[]{stringPattern});
            } catch (IllegalArgumentException e1) {
                e1.printStackTrace();
            } catch (IllegalAccessException e1) {
                e1.printStackTrace();
            } catch (InvocationTargetException e1) {
                e1.printStackTrace();
            }

        }
    }

    /**
     * Converts a space-separated hex code into the comma-joined decimal form stored in irCodes.
     * Expects four header tokens (an ignored first token, the frequency word and two burst pair
     * counts) followed by durations. Fewer than four tokens throw IndexOutOfBoundsException, and
     * an empty token from a doubled space throws NumberFormatException.
     */
    protected String buildPattern(String hexIrCode) {

        // Copied into an ArrayList because the list from Arrays.asList has a fixed size and its
        // remove would throw UnsupportedOperationException.
        List<String> items = new ArrayList<String>(Arrays.asList(hexIrCode.split(" ")));

        // Each remove(0) shifts the list, so these calls must stay in this order: drop the leading
        // token, take the frequency, then drop both pair counts.
        items.remove(0);

        // Frequency word read as hex: "006D" gives 109.
        int irFrequency = Integer.parseInt(items.remove(0), 16);

        // The counts are not compared with how many durations follow; every remaining token is
        // converted.
        items.remove(0); //burst pair counts are not used
        items.remove(0);

        // Each remaining token is replaced in place by its decimal text; only durations are left
        // in the list at this point.
        for (int i = 0; i < items.size(); i++) {
            int value;

            // The unit depends on the platform. On API 19 before 4.4.3 on non-HTC devices each hex
            // count is kept as a count ("0015" gives "21"). On later 19 releases, 20+ or on HTC
            // devices it is multiplied by 26 ("0015" gives 546). On other devices below 19 the
            // token is kept as a count too.
            if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.KITKAT && android.os.Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                value = Integer.parseInt(items.get(i), 16);
                items.set(i, Integer.toString(value));
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT || android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                value = Integer.parseInt(items.get(i), 16) * 26;
                items.set(i, Integer.toString(value));
            } else {
                value = Integer.parseInt(items.get(i), 16);
                items.set(i, Integer.toString(value));
            }
        }

        //now add frequency

        int length = (int) (1000000 / (irFrequency * 0.241246));  //carrier frequency in Hz
        // Example: frequency word 109 gives 1000000 / (109 × 0.241246) = 1000000 / 26.2958 ≈
        // 38028.4, truncated to 38028 and put at index 0 so transmitPattern reads it first. A
        // frequency word of 0 divides by zero in double arithmetic, and the int cast turns the
        // resulting infinity into Integer.MAX_VALUE.
        items.add(0, Integer.toString(length));

        String finalString = "";

        // Every value, the last included, gets a comma after it; for powerOnOff the result starts
        // "38028,8892,4446,546,546," on the ×26 branch.
        for (String item : items) {
            finalString += item + ",";
        }

        return finalString;

    }

    @TargetApi(android.os.Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Obtained on every API 19+ device, even one without an emitter; hasConsumerIr decides
        // whether it is used. Needs the fragment attached, since getActivity() is dereferenced.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);

    }

    /**
     * Path below API 19. It is called only after getSystemService("irda") returned non-null,
     * because getClass on a null service would throw NullPointerException.
     */
    public void initIrda() {

        // Fetched again rather than reused from the caller's check; this field is the target
        // sendIrdaCommand invokes on.
        irService = getActivity().getSystemService("irda"); //name of service

        Class c = irService.getClass();
        // The parameter types must match the method's signature exactly for getMethod to find it.
        Class[] clsArray = new Class[]{String.class};

        try {
            // getMethod finds only public methods, inherited ones included. On
            // NoSuchMethodException irsendMethod stays unset and presses send nothing.
            irsendMethod = c.getMethod("write_irsend", clsArray);
        } catch (NoSuchMethodException e1) {
            e1.printStackTrace();
        }

    }

    /**
     * Every IR button routes here; the two version conditions are complementary, so exactly one
     * sender runs per press.
     */
    @Override
    public void onClick(View v) {
        // Counted before sending, whether or not the id has a code.
        clickCount++;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            transmitPattern(v);
            // On the 7th, 14th, 21st press and so on, the counter is reset and one "join_group"
            // event is logged.
            if(clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                // The host activity's class name with "_RC" appended tells which screen the
                // presses came from.
                bundle.putString("item_id", getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", bundle);
            }

        } else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT)
            sendIrdaCommand(v);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        // Analytics and the counter are set before any listener can fire, because onClick uses
        // both.
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;
        flipButton = (Button)rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper)rootView.findViewById(R.id.viewflipper);
        //fade animation to be added to viewFliper:
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // Cycles the ViewFlipper to its next child with the fade animations set above; touches
        // neither clickCount nor irCodes.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewFlipper.showNext();
            }
        });


        // Must be set before any click. The KitKat send path checks it.
        PackageManager packageManager = getActivity().getApplicationContext().getPackageManager();
        hasConsumerIr = packageManager.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        // Each of the 29 buttons below shares this fragment as listener; onClick tells them apart
        // only by view id, through irCodes.
        Button button001 = (Button) rootView.findViewById(R.id.mute);
        button001.setOnClickListener(this);

        Button button002 = (Button) rootView.findViewById(R.id.powerOnOff);
        button002.setOnClickListener(this);

        Button button003 = (Button) rootView.findViewById(R.id.buttonAV);
        button003.setOnClickListener(this);

        Button button004 = (Button) rootView.findViewById(R.id.button0);
        button004.setOnClickListener(this);

        Button button005 = (Button) rootView.findViewById(R.id.button1);
        button005.setOnClickListener(this);

        Button button006 = (Button) rootView.findViewById(R.id.button2);
        button006.setOnClickListener(this);

        Button button007 = (Button) rootView.findViewById(R.id.button3);
        button007.setOnClickListener(this);

        Button button008 = (Button) rootView.findViewById(R.id.button4);
        button008.setOnClickListener(this);

        Button button009 = (Button) rootView.findViewById(R.id.button5);
        button009.setOnClickListener(this);

        Button button010 = (Button) rootView.findViewById(R.id.button6);
        button010.setOnClickListener(this);

        Button button011 = (Button) rootView.findViewById(R.id.button7);
        button011.setOnClickListener(this);

        Button button012 = (Button) rootView.findViewById(R.id.button8);
        button012.setOnClickListener(this);

        Button button013 = (Button) rootView.findViewById(R.id.button9);
        button013.setOnClickListener(this);

        Button button014 = (Button) rootView.findViewById(R.id.index);
        button014.setOnClickListener(this);

        // Ch_list gets no irCodes entry below, so its presses advance clickCount but send nothing.
        Button button015 = (Button) rootView.findViewById(R.id.Ch_list);
        button015.setOnClickListener(this);

        Button button016 = (Button) rootView.findViewById(R.id.Ok_Up);
        button016.setOnClickListener(this);

        Button button017 = (Button) rootView.findViewById(R.id.volume_UP);
        button017.setOnClickListener(this);

        Button button018 = (Button) rootView.findViewById(R.id.channel_UP);
        button018.setOnClickListener(this);

        Button button019 = (Button) rootView.findViewById(R.id.Ok_left);
        button019.setOnClickListener(this);

        Button button020 = (Button) rootView.findViewById(R.id.Ok);
        button020.setOnClickListener(this);

        Button button021 = (Button) rootView.findViewById(R.id.Ok_right);
        button021.setOnClickListener(this);

        Button button022 = (Button) rootView.findViewById(R.id.volume_DOWN);
        button022.setOnClickListener(this);

        Button button023 = (Button) rootView.findViewById(R.id.channel_DOWN);
        button023.setOnClickListener(this);

        Button button024 = (Button) rootView.findViewById(R.id.OK_Down);
        button024.setOnClickListener(this);

        Button button025 = (Button) rootView.findViewById(R.id.menu_full);
        button025.setOnClickListener(this);

        Button button026 = (Button) rootView.findViewById(R.id.red);
        button026.setOnClickListener(this);

        Button button027 = (Button) rootView.findViewById(R.id.green);
        button027.setOnClickListener(this);

        Button button028 = (Button) rootView.findViewById(R.id.blue);
        button028.setOnClickListener(this);

        Button button029 = (Button) rootView.findViewById(R.id.yellow);
        button029.setOnClickListener(this);


        // A new map is built on every onCreateView, and all 28 entries are converted up front, so
        // a press only splits and parses the stored string on the API 19+ path.
        irCodes = new SparseArray<>();

        //add codes to the SparseArray / buildpatterns
        irCodes.put(R.id.powerOnOff, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0156 0055 0015 0E4C"));
        // Every code in this list starts with "0000 006D 0022 0002", so each stored string begins
        // with the carrier value 38028 and all use the same conversion branch.
        irCodes.put(R.id.mute, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0155 0055 0015 0E4C"));
        irCodes.put(R.id.buttonAV, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0156 0055 0015 0E4C"));
        irCodes.put(R.id.button1, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0155 0055 0015 0E4C"));
        irCodes.put(R.id.button2, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        irCodes.put(R.id.button3, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0155 0055 0015 0E4C"));
        irCodes.put(R.id.button4, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0156 0055 0015 0E4C"));
        irCodes.put(R.id.button5, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        irCodes.put(R.id.button6, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0155 0055 0015 0E4C"));
        irCodes.put(R.id.button7, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0156 0055 0015 0E4C"));
        irCodes.put(R.id.button8, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        irCodes.put(R.id.button9, buildPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0155 0055 0015 0E4C"));
        irCodes.put(R.id.button0, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0155 0055 0015 0E4C"));
        irCodes.put(R.id.index, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0155 0055 0015 0E4C"));
        irCodes.put(R.id.volume_UP, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FC 0155 0055 0015 0E4C"));
        irCodes.put(R.id.volume_DOWN, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FC 0155 0055 0015 0E4C"));
        irCodes.put(R.id.channel_UP, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        irCodes.put(R.id.channel_DOWN, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        irCodes.put(R.id.menu_full, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        irCodes.put(R.id.Ok, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.Ok_left, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4C"));
        irCodes.put(R.id.Ok_right, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        irCodes.put(R.id.Ok_Up, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        irCodes.put(R.id.OK_Down, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
        irCodes.put(R.id.red, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0156 0055 0015 0E4B"));
        irCodes.put(R.id.green, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FC 0156 0055 0015 0E4B"));
        irCodes.put(R.id.blue, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FC 0156 0055 0015 0E4C"));
        irCodes.put(R.id.yellow, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FC 0156 0055 0015 0E4C"));


        // Runs after hasConsumerIr and irCodes are set. Only the sender matching the branch
        // onClick takes for this API level is prepared.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT)
            initConsumerIr();
        else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            // Guards initIrda, which calls getClass on the service; without the service
            // irsendMethod stays null and presses send nothing.
            if (getActivity().getSystemService("irda") != null)
                initIrda();
        }

        // The inflated view is kept in rootView and returned as the fragment's view.
        return rootView;

    }

    /**
     * Adds nothing beyond the superclass; no IR state is refreshed on resume, so the sender chosen
     * in onCreateView stays in use.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

}
