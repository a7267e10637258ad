/*
 * Shows a TV remote keypad inside a view flipper and sends an infrared code when a keypad button
 * is pressed. onCreateView wires each keypad button to this fragment's onClick. It converts each
 * button's hex word code through buildPattern into a comma-separated string, stores it in irCodes
 * under the button's view id, and sets up one send path for the platform level. On a click, KitKat
 * and later parse that string and hand it to ConsumerIrManager. Earlier releases pass the string
 * unchanged to a write_irsend method found by reflection on the irda system service. hasIrEmitter,
 * irCodes and the IR handles are all filled in onCreateView, so it must run before any click is
 * handled.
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
import android.view.View.OnClickListener;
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
 * Acts as the click listener for every keypad button. The flip button has its own anonymous
 * listener, so its presses never reach onClick and never send a code or count toward analytics.
 */
public class IrRemoteFragment2 extends Fragment implements OnClickListener{

    /**
     * Cycles through its child views with the fade animations each time the flip button is
     * pressed.
     */
    ViewFlipper viewFlipper;

    /**
     * Maps a button's view id to its pattern string: the frequency first, then the interval
     * values, each followed by a comma. A view id without an entry returns null and sends nothing.
     */
    SparseArray<String> irCodes;
    /**
     * Created in onCreateView and used only by onClick to log the event sent on every seventh
     * press.
     */
    FirebaseAnalytics analytics;
    View rootView;
    /**
     * Set only by initConsumerIr, on KitKat and later. It stays null below KitKat, where the
     * reflected irda path is used instead.
     */
    ConsumerIrManager consumerIrManager;
    // only for Android < 4.4
    Object irdaService;
    /**
     * Reflected write_irsend(String) method of irdaService. It stays null if the lookup fails or
     * never runs, and sendIrdaCode then skips the call.
     */
    Method irsendMethod;
    /**
     * Boxed flag that both send paths unbox, so it must be assigned before the first click.
     * onCreateView assigns it before returning the view, and clicks are delivered only after that.
     */
    Boolean hasIrEmitter;
    Button flipButton;

    /**
     * Counts keypad presses since the last analytics event. It is reset to zero in onCreateView
     * and, on KitKat and later, after every seventh press.
     */
    int clickCount;
    /**
     * Both animations are loaded from the platform fade resources and attached to viewFlipper as
     * its in and out transitions.
     */
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    /**
     * Parses the button's stored pattern and transmits it through ConsumerIrManager. split drops
     * the trailing empty field that buildPattern's last comma leaves, so strArray[0] is the
     * carrier frequency and each later element is one entry of the on/off pattern. For the power
     * code on 4.4.3 or later, strArray starts "38028", "8892", "4446", "546", and timeIntervals
     * receives every element from index 1 on.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIrCode(View view) {

        String irCode = irCodes.get(view.getId());
        // Both a stored code and an emitter are required; a device without the feature never
        // touches consumerIrManager.
        if (irCode != null && hasIrEmitter) {
            String[] strArray = irCode.split(",");
            // One slot fewer than the split parts, because part 0 is the frequency rather than an
            // interval.
            int[] timeIntervals = new int[strArray.length-1];
            for (int x = 0; x < timeIntervals.length; x++) {
                timeIntervals[x] = Integer.parseInt(strArray[x+1]);
                Log.d("PATTERN", strArray[x+1]);
            }
            try {
                // The frequency parse sits inside the try. NumberFormatException is a subclass of
                // IllegalArgumentException, so a bad frequency string is caught and printed just
                // like a pattern that transmit rejects, and the press sends nothing.
                consumerIrManager.transmit(Integer.parseInt(strArray[0]),
                        timeIntervals);
                Log.d("FREQ",strArray[0]);
            } catch(IllegalArgumentException e) {
                e.printStackTrace();
            }

        } else if (!hasIrEmitter) {
            // nothing to send without an IR emitter

        }
    }

    /**
     * Below KitKat, passes the whole comma-separated pattern string, trailing comma included, to
     * the reflected write_irsend method without parsing it. Each of the three reflection failures
     * is printed, and the press is dropped.
     */
    private void sendIrdaCode(View view) {
        String irCode = irCodes.get(view.getId());
        if (irCode != null && hasIrEmitter) {
            try {
                // The null check stops invoke from being called on a method that was never found.
                if (irsendMethod != null) {
                    // irdaService is the receiver. An InvocationTargetException wraps whatever the
                    // service method itself threw.
                    irsendMethod.invoke(irdaService, irCode);
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            // nothing to send without an IR emitter
        }
    }

    /**
     * Turns a space-separated list of hex words into the pattern string. The first four words are
     * header fields, the rest become interval values scaled for the running device, and a
     * frequency computed from the second word is put in front. Any word that is not valid hex
     * makes Integer.parseInt throw NumberFormatException back to the caller. Input of fewer than
     * four words makes remove(0) throw.
     */
    protected String buildPattern(String sentNEC) {
        // Compared case-insensitively with Build.MANUFACTURER. A match selects the multiplying
        // branch at any platform level.
        final String STR_PATTERN = "HTC";
        // e.g. sentNEC = 0000 0071 0000 0033 00EE 0055 0008 0008
        // 0003 0008 0003 0008 0003 0008 0003 0008
        // 0003 0008 0003 0008 0003 0003 0003 0003 0003 0008 0003 0008
        // 0003 0008 0003 0008 0003 0008 0003 0003 0003 0008 0003 0636 00C7 0055 0008 0D22
        List<String> codes = new ArrayList<String>(Arrays.asList(sentNEC.split(" ")));
        // get rid of the first element 0000
        codes.remove(0);
        // frequency code
        int hex = Integer.parseInt(codes.remove(0), 16);
        // Used only in the frequency formula after the loop, never on the interval words.
        double kHz = .241246;

        // drop the two sequence length fields
        codes.remove(0);
        // The values of the two removed words are not used: every word left in the list is
        // converted, however many there are.
        codes.remove(0);

        // Each remaining word is a count of carrier cycles. On KitKat before 4.4.3 on non-HTC
        // devices it is stored as a plain decimal count, e.g. 0015 becomes "21". On KitKat from
        // 4.4.3, KitKat Watch, Lollipop and later, or on HTC, it is multiplied by 26, about one
        // cycle's length in microseconds at 38 kHz, e.g. 0015 becomes 546. On any other device
        // below KitKat it is stored as a plain decimal count.
        for (int i = 0; i < codes.size(); i++) {
            // The release check compares strings lexicographically. "4.4" and "4.4.2" sort before
            // "4.4.3" and take this branch; "4.4.4" does not. The conditions depend only on the
            // device, so every word takes the same branch.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase(STR_PATTERN)) {
                // KitKat before 4.4.3 does not multiply
                codes.set(i, Integer.toString(Integer.parseInt(codes.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase(STR_PATTERN)) {
                // KitKat from 4.4.3, KitKat Watch, Lollipop and later, or HTC: multiply by 26
                codes.set(i, Integer.toString(Integer.parseInt(codes.get(i), 16) * 26));
            } else {
                codes.set(i, Integer.toString(Integer.parseInt(codes.get(i), 16)));
            }
        }
        // Inserted at index 0 after the loop, so the frequency is never scaled. For the 006D
        // header, 109 * 0.241246 = 26.2958 and 1000000 / 26.2958 = 38028.87, which the int cast
        // truncates to 38028.
        codes.add(0, Integer.toString((int)(1000000.0 / (hex * kHz))));
        String pattern = "";
        // Appends a comma after each value, so the result ends in a comma, e.g.
        // "38028,8892,4446,546,...". transmitIrCode's split discards that last empty field.
        for (String s : codes) {
            pattern += s + ",";
        }
        return pattern;
    }

    /**
     * Fetches the consumer IR system service from the hosting activity. onCreateView calls it only
     * on KitKat and later, while getActivity() is attached.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager)getActivity()
                .getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up the irda system service by name and, through reflection, its public
     * write_irsend(String) method. onCreateView calls this only below KitKat when hasIrEmitter is
     * true. There, that flag means the same lookup already returned non-null, so getClass() has a
     * receiver.
     */
    public void initIrdaService() {
        irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] parameterTypes = new Class[] { String.class };
        try {
            irsendMethod = irdaClass.getMethod("write_irsend", parameterTypes);
        }  catch (NoSuchMethodException e) {
            // A missing method is only printed; irsendMethod keeps its null value.
            e.printStackTrace();
        }
    }

    /**
     * Counts the press, then sends the button's code through the path for the platform level.
     */
    @Override
    public void onClick(View v) {
        // Incremented on both paths, but only the KitKat-and-later path resets it. Below KitKat
        // the count only grows and no event is logged.
        clickCount++;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIrCode(v);

            // Presses 7, 14, 21 and so on each log one JOIN_GROUP event tagged with the activity's
            // class name plus "_RC". Presses of buttons that sent nothing still count.
            if (clickCount == 7){
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrdaCode(v);

        }

    }


    /**
     * Inflates the flipper layout, wires the flip button and every keypad button, builds irCodes,
     * and initializes the IR handle for the platform level. Listeners are attached before irCodes
     * and the IR handles exist. Clicks are delivered on the main thread after this method returns,
     * so handlers see the finished state.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        rootView = inflater.inflate(R.layout.view_flipper,container,false);

        analytics = FirebaseAnalytics.getInstance(getContext());
        // Restarts the seventh-press count each time the view is recreated.
        clickCount = 0;

        flipButton = (Button)rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        // Every showNext call fades the current child out and the next one in.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        flipButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // ViewFlipper wraps from the last child back to the first, so repeated presses
                // cycle through all children.
                viewFlipper.showNext();
            }
        });

        // Checked once per view creation. A device without the consumer IR feature (below KitKat:
        // without the irda service) takes the "nothing to send" branch in both send paths.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext()
                .getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;

        // Every id registered from here down also gets an entry in irCodes further below, so none
        // of these buttons hits the null-code case.
        Button muteButton = (Button) rootView.findViewById(R.id.mute);
        muteButton.setOnClickListener(this);

        Button powerOnOffButton = (Button) rootView.findViewById(R.id.powerOnOff);
        powerOnOffButton.setOnClickListener(this);

        Button AvButton = (Button) rootView.findViewById(R.id.buttonAV);
        AvButton.setOnClickListener(this);

        Button button0Button = (Button) rootView.findViewById(R.id.button0);
        button0Button.setOnClickListener(this);

        Button button1Button = (Button) rootView.findViewById(R.id.button1);
        button1Button.setOnClickListener(this);

        Button button2Button = (Button) rootView.findViewById(R.id.button2);
        button2Button.setOnClickListener(this);

        Button button3Button = (Button) rootView.findViewById(R.id.button3);
        button3Button.setOnClickListener(this);

        Button button4Button = (Button) rootView.findViewById(R.id.button4);
        button4Button.setOnClickListener(this);

        Button button5Button = (Button) rootView.findViewById(R.id.button5);
        button5Button.setOnClickListener(this);

        Button button6Button = (Button) rootView.findViewById(R.id.button6);
        button6Button.setOnClickListener(this);

        Button button7Button = (Button) rootView.findViewById(R.id.button7);
        button7Button.setOnClickListener(this);

        Button button8Button = (Button) rootView.findViewById(R.id.button8);
        button8Button.setOnClickListener(this);

        Button button9Button = (Button) rootView.findViewById(R.id.button9);
        button9Button.setOnClickListener(this);

        Button indexButton = (Button) rootView.findViewById(R.id.index);
        indexButton.setOnClickListener(this);

        Button chButton = (Button) rootView.findViewById(R.id.Ch_list);
        chButton.setOnClickListener(this);

        Button ok_UpButton = (Button) rootView.findViewById(R.id.Ok_Up);
        ok_UpButton.setOnClickListener(this);

        Button volUpButton = (Button) rootView.findViewById(R.id.volume_UP);
        volUpButton.setOnClickListener(this);

        Button chUpButton = (Button) rootView.findViewById(R.id.channel_UP);
        chUpButton.setOnClickListener(this);

        Button ok_LeftButton = (Button) rootView.findViewById(R.id.Ok_left);
        ok_LeftButton.setOnClickListener(this);

        Button okButton = (Button) rootView.findViewById(R.id.Ok);
        okButton.setOnClickListener(this);

        Button ok_RightButton = (Button) rootView.findViewById(R.id.Ok_right);
        ok_RightButton.setOnClickListener(this);

        Button volDownButton = (Button) rootView.findViewById(R.id.volume_DOWN);
        volDownButton.setOnClickListener(this);

        Button chDownButton = (Button) rootView.findViewById(R.id.channel_DOWN);
        chDownButton.setOnClickListener(this);

        Button ok_DownButton = (Button) rootView.findViewById(R.id.OK_Down);
        ok_DownButton.setOnClickListener(this);

        Button menuButton = (Button) rootView.findViewById(R.id.menu_full);
        menuButton.setOnClickListener(this);

        Button redButton = (Button) rootView.findViewById(R.id.red);
        redButton.setOnClickListener(this);

        Button greenButton = (Button) rootView.findViewById(R.id.green);
        greenButton.setOnClickListener(this);

        Button blueButton = (Button) rootView.findViewById(R.id.blue);
        blueButton.setOnClickListener(this);

        Button yellowButton = (Button) rootView.findViewById(R.id.yellow);
        yellowButton.setOnClickListener(this);


        /*
        Each code is turned into a comma-separated pattern:
        1st value is the frequency, followed by the lengths
        of the on and off pulse intervals, alternating on and off.
        */
        irCodes = new SparseArray<String>();


        // buildPattern runs once per button here, so the device-specific scaling is fixed when the
        // view is created. Every code shares the header 0000 006D 0022 0002, so each pattern
        // starts with the 38028 frequency.
        irCodes.put(R.id.powerOnOff, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0625 0156 0055 0015 0E4A"));
        irCodes.put(R.id.mute, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0626 0156 0055 0015 0E4A"));
        irCodes.put(R.id.buttonAV, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 0E4A"));


        // Digit codes lead with 0155 rather than 0156. On the scaled path that gives a first on
        // interval of 341 * 26 = 8866 instead of 8892.
        irCodes.put(R.id.button1, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E4A"));
        irCodes.put(R.id.button2, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E4A"));
        irCodes.put(R.id.button3, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E4A"));
        // The second word here is 00AC, 172 rather than 171, so the first off interval becomes
        // 4472 instead of 4446 on the scaled path.
        irCodes.put(R.id.button4, buildPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E4A"));
        irCodes.put(R.id.button5, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E4A"));
        irCodes.put(R.id.button6, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E4A"));
        irCodes.put(R.id.button7, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E4A"));
        irCodes.put(R.id.button8, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E4A"));
        irCodes.put(R.id.button9, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E4A"));
        irCodes.put(R.id.button0, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E4A"));


        irCodes.put(R.id.index, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0625 0155 0055 0015 0E4A"));
        irCodes.put(R.id.Ch_list, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0626 0155 0055 0015 0E4A"));


        irCodes.put(R.id.volume_UP, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0626 0156 0055 0015 0E4A"));
        irCodes.put(R.id.volume_DOWN, buildPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0626 0156 0055 0015 0E4A"));


        irCodes.put(R.id.channel_UP, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E4A"));
        irCodes.put(R.id.channel_DOWN, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0625 0155 0055 0015 0E4A"));


        irCodes.put(R.id.menu_full, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0625 0155 0055 0015 0E4A"));

        irCodes.put(R.id.Ok, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0626 0155 0055 0015 0E4A"));


        irCodes.put(R.id.Ok_left, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0625 0155 0055 0015 0E4A"));
        irCodes.put(R.id.Ok_right, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0626 0155 0055 0015 0E4A"));


        irCodes.put(R.id.Ok_Up, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0625 0155 0055 0015 0E4A"));
        irCodes.put(R.id.OK_Down, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0625 0155 0055 0015 0E4A"));


        // The color keys lead with 0156, like power, mute, AV and the volume keys, so their first
        // value scales to 8892.
        irCodes.put(R.id.red, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0626 0156 0055 0015 0E4A"));
        irCodes.put(R.id.green, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0625 0156 0055 0015 0E4A"));
        irCodes.put(R.id.blue, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0626 0156 0055 0015 0E4A"));
        irCodes.put(R.id.yellow, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0626 0156 0055 0015 0E4A"));


        // The Pre-KitKat irda lookup runs only when the irda service exists. Without one,
        // irdaService and irsendMethod stay null and are never used, because the send paths check
        // hasIrEmitter first.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Only the manager is fetched here. Whether anything is sent still depends on
            // hasIrEmitter, not on this lookup.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            initIrdaService();
        }


        return rootView;
    }

    /**
     * Adds nothing to the base class. Codes and IR handles are built in onCreateView and are not
     * refreshed on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }


}
