/*
 * Shows a paged remote control whose buttons send fixed infrared codes, and logs button use to
 * Firebase Analytics. onCreateView builds the view, decides whether the device has an IR emitter,
 * registers this fragment as the click listener on each remote button, converts one hex code
 * string per button with parsePattern into a comma list of frequency and durations, and finally
 * sets up the IR service. onClick looks up the clicked view's id in irPatterns and sends that
 * pattern. On KitKat and up it goes through ConsumerIrManager in transmitPattern; below KitKat it
 * goes through the reflected write_irsend method of the "irda" system service in sendViaIrda. All
 * shared fields are filled in onCreateView, so both send paths rely on it having run first.
 */
package com.lanmero.remote.control;

import android.annotation.TargetApi;
import android.content.Context;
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
 * Acts as the single click listener for all 29 remote buttons and tells them apart only by view
 * id. A new button therefore needs both a setOnClickListener(this) call and an irPatterns entry
 * under the same id. The page button has its own listener and never reaches onClick or the click
 * count.
 */
public class RemoteControlFragment26 extends Fragment implements View.OnClickListener {


    /**
     * Public write_irsend(String) method of the irda service class, found by initIrda. It stays
     * null on KitKat and up, and also when the lookup throws NoSuchMethodException; in both cases
     * sendViaIrda sends nothing.
     */
    Method irsendMethod;
    /**
     * Object returned by getSystemService("irda"), used only as the receiver when irsendMethod is
     * invoked.
     */
    Object irdaService;
    /**
     * Maps a button's view id to the string made by parsePattern, e.g. "38028,343,172,...," with
     * the frequency first and a trailing comma. It is rebuilt on each onCreateView, and a click on
     * an id with no entry sends nothing.
     */
    SparseArray<String> irPatterns;
    /**
     * Set by initConsumerIr on KitKat and up and read only by transmitPattern.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Set once in onCreateView from the "android.hardware.consumerir" feature, or below KitKat from
     * the presence of the "irda" service. Both send paths do nothing while it is false.
     */
    Boolean hasIrEmitter;
    View rootView;
    Button flipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Counts clicks handled by onClick. onCreateView sets it to 0, and on KitKat and up it goes
     * back to 0 each time it reaches 7; below KitKat it is only incremented.
     */
    int clickCount;
    /**
     * Created in onCreateView from the fragment's context; onClick logs to it on every seventh
     * click.
     */
    FirebaseAnalytics analytics;

    /**
     * Splits the stored string on commas and passes the first item as the carrier frequency and
     * the rest as the int array. For "38028,343,172," it calls transmit(38028, {343, 172}).
     * String.split drops the empty last item left by the final comma, so no empty entry reaches
     * parseInt. It needs onCreateView to have set hasIrEmitter, because a null Boolean would throw
     * NullPointerException on unboxing, and to have set consumerIrManager.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View v) {

        String pattern = irPatterns.get(v.getId());
        if (pattern != null) {
            if (hasIrEmitter) {
                String[] pstr = pattern.split(",");
                // One slot fewer than the items, since item 0 is the frequency; slot i of pt takes
                // item i + 1.
                int[] pt = new int[pstr.length - 1];
                for (int i = 0; i < pt.length; i++) {
                    // Every entry must be a decimal integer here, which parsePattern gives on every
                    // version.
                    pt[i] = Integer.parseInt(pstr[i + 1]);
                    Log.d("PATTERN", pstr[i + 1]);
                }
                try {
                    // A NumberFormatException from parsing item 0 is a subclass of
                    // IllegalArgumentException, so it is caught here too, while a parse failure in
                    // the loop above is not caught. Any exception from transmit of that type is
                    // printed and swallowed, and the click then sends nothing.
                    consumerIrManager.transmit(Integer.parseInt(pstr[0]), pt);
                    Log.d("FREQ",pstr[0]);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Below KitKat, passes the whole stored string, trailing comma included, unchanged as the
     * single String argument of write_irsend. Nothing is sent when the view has no pattern, there
     * is no emitter, or no method was found. The three reflection failures are printed and
     * ignored; InvocationTargetException wraps any exception thrown inside write_irsend itself.
     */
    private void sendViaIrda(View v) {
        String pattern = irPatterns.get(v.getId());
        if (pattern != null) {
            if (hasIrEmitter && irsendMethod != null) {
                try {
                    irsendMethod.invoke(irdaService, pattern);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Turns a space-separated string of hex words into the comma list stored in irPatterns. Word
     * two is the frequency code, and words one, three and four are dropped. Each later word
     * becomes a decimal count, scaled by 26 on some devices. The frequency is then computed and
     * put in front, and every item, the last one included, is followed by a comma. Too few words
     * make remove throw IndexOutOfBoundsException, and a non-hex word makes parseInt throw
     * NumberFormatException; both propagate out of onCreateView.
     */
    protected String parsePattern(String pattern) {
        // Arrays.asList gives a fixed-size list whose remove throws UnsupportedOperationException,
        // so it is copied into an ArrayList first. Words must be separated by single spaces; two
        // spaces in a row would leave an empty word that parseInt rejects.
        List<String> irDataList = new ArrayList(Arrays.asList(pattern.split(" ")));

        // Remove first value
        irDataList.remove(0);

        // Get pulse frequency code (second value)
        int pulseFreqInt = Integer.parseInt(irDataList.remove(0), 16);

        // Remove third value
        irDataList.remove(0);

        // Remove fourth value
        irDataList.remove(0);

        //convert to decimal
        for(int i = 0; i < irDataList.size(); i++) {

            // The device version decides the unit of each value. On KitKat before 4.4.3 (not HTC)
            // the hex count becomes decimal as is. On later KitKat releases, KitKat watch and up,
            // or HTC, it is also multiplied by 26, e.g. "0015" gives 21 and then 546. On any other
            // device the hex count becomes decimal as is.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT
                    && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // RELEASE is compared as text, so "4.4" and "4.4.2" both sort before "4.4.3" and
                // take this branch on KitKat.
                irDataList.set(i, Integer.toString(Integer.parseInt(irDataList.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    || (Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                // The largest four-digit hex word, FFFF, gives 65535 * 26 = 1703910, far below the
                // int limit, so the product cannot overflow for such words.
                irDataList.set(i, Integer.toString(Integer.parseInt(irDataList.get(i),16) * 26));
            } else {
                // Reached only below KitKat on devices whose maker is not HTC.
                irDataList.set(i, Integer.toString(Integer.parseInt(irDataList.get(i), 16)));
            }
        }

        // With the code 006D used by every button here, 109 * 0.241246 = 26.295814 and 1000000 /
        // 26.295814 = 38028.87, which the cast on the next line truncates to 38028. A code of 0
        // gives Infinity, which the int cast turns into Integer.MAX_VALUE.
        double freq = 1000000 / (pulseFreqInt * .241246);
        // The frequency goes in at index 0, where transmitPattern reads it back as item 0 of its
        // split.
        irDataList.add(0, Integer.toString((int) freq));

        String p = "";

        // Each item gets its own comma, so the result always ends with one. An empty word list
        // after the four header words would yield just the frequency and a comma.
        for(String i : irDataList) {
            p += i + ",";
        }

        return p;
    }

    /**
     * Fetches the system ConsumerIrManager into consumerIrManager. onCreateView calls it on KitKat
     * and up once all patterns are stored, and getActivity() must return an attached activity at
     * that point.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Fetches the "irda" system service again and looks up its write_irsend(String) method by
     * reflection; getMethod finds public methods only, inherited ones included. onCreateView calls
     * it only below KitKat when hasIrEmitter is true, meaning an earlier lookup of the same
     * service gave non-null, because getClass on a null service would throw NullPointerException.
     * If the method is missing, the exception is printed and irsendMethod stays null.
     */
    public void initIrda() {
        irdaService = getActivity().getSystemService("irda");
        Class irdaclass = irdaService.getClass();
        // The parameter list holds exactly one String, so only a write_irsend overload taking a
        // single String matches.
        Class[] cArg = new Class[1];
        cArg[0] = String.class;

        try {
            irsendMethod = irdaclass.getMethod("write_irsend", cArg);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts the click, then sends the pattern for the clicked view. On KitKat and up, clicks 1 to
     * 6 log nothing, and the 7th resets the count to 0 and logs a "join_group" event, so the 14th
     * logs again. The count rises even when the view has no pattern or the device has no emitter.
     */
    @Override
    public void onClick(View v) {

        clickCount++;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitPattern(v);

            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // getLocalClassName gives the activity's class name with its package prefix
                // removed; getActivity() must be attached here or this line throws
                // NullPointerException.
                String itemName = this.getActivity().getLocalClassName();
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemName+"_RC");
                analytics.logEvent("join_group", bundle);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below KitKat there is no analytics event, and clickCount is never reset on this
            // path.
            sendViaIrda(v);
        }
    }

    /**
     * Builds the whole fragment state in a set order. It inflates the layout and finds its views,
     * sets up analytics and the flipper's fade animations, decides hasIrEmitter, and registers
     * this fragment on each remote button. It then parses one pattern per button into a new
     * irPatterns and fetches the IR service last. Listeners are attached before irPatterns exists,
     * which works because clicks are dispatched on the main thread only after this method returns.
     * A failure in any parsePattern call throws out of this method.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;
        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_out);
        // Each showNext then fades the current page out and the next page in.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        flipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showNext wraps from the last page back to the first, so the single button cycles
                // through every page.
                viewFlipper.showNext();
            }
        });

        // Must be set before any click, since both send paths unbox it. On KitKat and up the
        // manager is still fetched later even when this is false, but transmitPattern then never
        // uses it.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager()
                .hasSystemFeature("android.hardware.consumerir") : getActivity().getSystemService("irda") != null;

        // Every id registered from here on needs a matching irPatterns entry below, or its clicks
        // are only counted.
        Button mute = (Button) rootView.findViewById(R.id.mute);
        mute.setOnClickListener(this);

        Button power = (Button) rootView.findViewById(R.id.powerOnOff);
        power.setOnClickListener(this);

        Button buttonAV = (Button) rootView.findViewById(R.id.buttonAV);
        buttonAV.setOnClickListener(this);

        Button button0 = (Button) rootView.findViewById(R.id.button0);
        button0.setOnClickListener(this);

        Button button1 = (Button) rootView.findViewById(R.id.button1);
        button1.setOnClickListener(this);

        Button button2 = (Button) rootView.findViewById(R.id.button2);
        button2.setOnClickListener(this);

        Button button3 = (Button) rootView.findViewById(R.id.button3);
        button3.setOnClickListener(this);

        Button button4 = (Button) rootView.findViewById(R.id.button4);
        button4.setOnClickListener(this);

        Button button5 = (Button) rootView.findViewById(R.id.button5);
        button5.setOnClickListener(this);

        Button button6 = (Button) rootView.findViewById(R.id.button6);
        button6.setOnClickListener(this);

        Button button7 = (Button) rootView.findViewById(R.id.button7);
        button7.setOnClickListener(this);

        Button button8 = (Button) rootView.findViewById(R.id.button8);
        button8.setOnClickListener(this);

        Button button9 = (Button) rootView.findViewById(R.id.button9);
        button9.setOnClickListener(this);

        Button index = (Button) rootView.findViewById(R.id.index);
        index.setOnClickListener(this);

        Button Ch_list = (Button) rootView.findViewById(R.id.Ch_list);
        Ch_list.setOnClickListener(this);

        Button ok_up = (Button) rootView.findViewById(R.id.Ok_Up);
        ok_up.setOnClickListener(this);

        Button volume_UP = (Button) rootView.findViewById(R.id.volume_UP);
        volume_UP.setOnClickListener(this);

        Button channel_UP = (Button) rootView.findViewById(R.id.channel_UP);
        channel_UP.setOnClickListener(this);

        Button ok_left = (Button) rootView.findViewById(R.id.Ok_left);
        ok_left.setOnClickListener(this);

        Button ok = (Button) rootView.findViewById(R.id.Ok);
        ok.setOnClickListener(this);

        Button ok_right = (Button) rootView.findViewById(R.id.Ok_right);
        ok_right.setOnClickListener(this);

        Button volume_DOWN = (Button) rootView.findViewById(R.id.volume_DOWN);
        volume_DOWN.setOnClickListener(this);

        Button channel_DOWN = (Button) rootView.findViewById(R.id.channel_DOWN);
        channel_DOWN.setOnClickListener(this);

        Button ok_down = (Button) rootView.findViewById(R.id.OK_Down);
        ok_down.setOnClickListener(this);

        Button menu_full = (Button) rootView.findViewById(R.id.menu_full);
        menu_full.setOnClickListener(this);

        Button red = (Button) rootView.findViewById(R.id.red);
        red.setOnClickListener(this);

        Button green = (Button) rootView.findViewById(R.id.green);
        green.setOnClickListener(this);

        Button blue = (Button) rootView.findViewById(R.id.blue);
        blue.setOnClickListener(this);

        Button yellow = (Button) rootView.findViewById(R.id.yellow);
        yellow.setOnClickListener(this);

        // A fresh map replaces any from an earlier view, so patterns never carry over between view
        // creations.
        irPatterns = new SparseArray<>();

        // All codes below share the same first four words, so every button gets the frequency
        // 38028. For this one, the words after the header, 0157 00AC 0015 0016, become
        // 343,172,21,22 on the plain branch of parsePattern and 8918,4472,546,572 on the branch
        // that multiplies by 26.
        irPatterns.put(R.id.powerOnOff, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.mute, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.buttonAV, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button1, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button2, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button3, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button4, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button5, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button6, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button7, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button8, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button9, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button0, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.index, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.Ch_list, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.volume_UP, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.volume_DOWN, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.channel_UP, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.channel_DOWN, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.menu_full, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.Ok, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.Ok_left, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.Ok_right, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.Ok_Up, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.OK_Down, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.red, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.green, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.blue, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.yellow, parsePattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));

        // The IR service is set up last. Below KitKat the irda setup runs only when the
        // service exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Runs after every pattern is stored, so transmitPattern can rely on both irPatterns
            // and consumerIrManager once clicks arrive.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT
                && hasIrEmitter) {
            initIrda();
        }

        return rootView;
    }

    /**
     * Only calls the base implementation; the IR state built in onCreateView is kept, not
     * refreshed, across pauses.
     */
    @Override
    public void onResume() {
        super.onResume();

    }
}
