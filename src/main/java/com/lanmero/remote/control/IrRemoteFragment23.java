/*
 * Turns a screen of remote-control keys into infrared transmissions. onCreateView inflates the
 * layout, decides whether an emitter exists, makes this fragment the click listener of each key,
 * and fills patterns with one comma-separated "frequency,duration,..." string per button id,
 * converted from Pronto hex. It then prepares one of two senders by API level. On API 19 and
 * later, onClick splits the stored string and passes it to ConsumerIrManager, and every seventh
 * click also logs an analytics event. Below 19 it passes the whole string to a write_irsend method
 * found by reflection on the "irda" system service. The flipper button has its own listener and
 * only advances the ViewFlipper.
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
import java.util.List;

public class IrRemoteFragment23 extends Fragment implements View.OnClickListener {
    /**
     * Maps a button view id to the string built by toPatternString. Ids with no entry, such as the
     * index button, return null and send nothing.
     */
    SparseArray<String> patterns;
    /**
     * Set only by initIrdaService below API 19. irsendMethod stays null if the reflective lookup
     * fails, which makes sendIrdaCommand do nothing on every click.
     */
    Object irdaService;
    Method irsendMethod;
    /**
     * Set by initIrManager on API 19 and later, inside onCreateView, before any key can be
     * clicked.
     */
    ConsumerIrManager irManager;
    /**
     * Boxed flag assigned once in onCreateView. Both send paths unbox it, so it must be set before
     * any key reaches onClick.
     */
    Boolean hasIrEmitter;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    Button flipperButton;
    View rootView;
    /**
     * Rises on every remote key click. On API 19 and later it goes back to zero each time it
     * reaches 7; below 19 it is never reset.
     */
    int clickCount;
    FirebaseAnalytics analytics;
    
    /**
     * Transmits the pattern stored for the clicked view. The first comma field is the carrier
     * frequency and every later field is one duration, so "38028,8892,4446," gives frequency 38028
     * and the array {8892, 4446}. Nothing is sent when the view has no pattern or no emitter was
     * detected.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendIrPattern(View v) {
        String pattern = patterns.get(v.getId());
        if(pattern != null && hasIrEmitter) {
            int[] irPat;
            // The trailing comma that toPatternString appends leaves no empty last field, because
            // String.split drops trailing empty strings. Otherwise parseInt would throw on that
            // empty field.
            String[] pat = pattern.split(",");
            // One slot fewer than the fields, since pat[0] holds the frequency rather than a
            // duration.
            irPat = new int[pat.length - 1];
            for(int i = 0; i < irPat.length; i++) {
                irPat[i] = Integer.parseInt(pat[i + 1]);
                Log.d("PATTERN", pat[i + 1]);
            }
            try {
                // The frequency is the first argument and the durations are the pattern. If the
                // manager throws IllegalArgumentException, the stack trace is printed and that
                // press is dropped.
                irManager.transmit(Integer.parseInt(pat[0]), irPat);
                Log.d("FREQ", pat[0]);
            }
            catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the stored string for the clicked view, unsplit, as the single String argument of
     * write_irsend. This needs both hasIrEmitter and a method found by initIrdaService. Each
     * reflective failure is printed and then ignored.
     */
    private void sendIrdaCommand(View v) {
        String code = patterns.get(v.getId());
        if(code != null && hasIrEmitter && irsendMethod != null)
        {
            try {
                // irdaService is the receiver, and the string goes exactly as toPatternString
                // built it, frequency first and trailing comma included.
                irsendMethod.invoke(irdaService, code);

            }
            catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." with the
    // carrier frequency first, taken from the second header word
    protected String toPatternString(String hexIr)
    {
        // Splitting on single spaces gives one list entry per hex word. The input must use single
        // spaces, because a double space would produce an empty word that parseInt rejects.
        List<String> pronto = new ArrayList<>(Arrays.asList(hexIr.split(" ")));
        // The first header word is discarded unread.
        pronto.remove(0);
        // The second header word sets the frequency prepended below; for example, 006D gives u =
        // 109.
        int u = Integer.parseInt(pronto.remove(0),16);
        // The third and fourth header words are discarded unread. As a result, every remaining
        // word, however many there are, becomes one duration.
        pronto.remove(0);
        pronto.remove(0);
        // Replaces each remaining hex word in place with a decimal string. In the scaled branch,
        // 0015 becomes 21 * 26 = 546 and 0156 becomes 342 * 26 = 8892; the unscaled branches give
        // 21 and 342. On API 19 the release string is compared lexicographically, and HTC devices
        // and 4.4.3 and later fall to the scaled branch. Non-HTC devices below 19 take the last
        // branch.
        for(int i = 0; i < pronto.size(); i++)
        {
            // On API 19 before 4.4.3 on non-HTC devices the hex counts are passed through as plain
            // decimal counts, with no scaling.
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC"))
                pronto.set(i,Integer.toString(Integer.parseInt(pronto.get(i),16)));
            else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC"))
                pronto.set(i,Integer.toString(Integer.parseInt(pronto.get(i),16) * 26));
            else
                pronto.set(i,Integer.toString(Integer.parseInt(pronto.get(i),16)));
        }
        // The frequency is inserted at index 0 only after the loop, so it is never scaled. For u =
        // 109: 109 * 0.241246 = 26.2958, and 1E06 / 26.2958 is about 38028.9, which the int cast
        // truncates to 38028.
        pronto.add(0, Integer.toString((int)(1E06 / (u * 0.241246))));
        String s = "";
        for(String str : pronto)
        {
            // Every value, the last included, is followed by a comma, so the result always ends in
            // ",". Both senders receive that form.
            s += str + ",";
        }
        return s;
    }

    /**
     * Fetches the consumer IR service from the hosting activity, so it must run while the fragment
     * is attached. It must also run before the first sendIrPattern, which dereferences irManager
     * without a null check.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initIrManager() {
        irManager = (ConsumerIrManager)getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrdaService() {
        // Called only when hasIrEmitter found this same service non-null, so getClass below has an
        // object to run on.
        irdaService = getActivity().getSystemService("irda");
        Class irda = irdaService.getClass();
        Class[] params = new Class[1];
        params[0] = String.class;
        try {
            // getMethod finds only a public write_irsend(String), including inherited ones. On
            // NoSuchMethodException the trace is printed and irsendMethod stays null.
            irsendMethod = irda.getMethod("write_irsend", params);
        }
        catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles every remote key registered in onCreateView. The counter rises even for keys with no
     * pattern, such as index, so those clicks also count toward the analytics event.
     */
    @Override
    public void onClick(View v) {

        clickCount++;
        // Uses the same API split as onCreateView, which decided which sender was initialised.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendIrPattern(v);
            // Logs one JOIN_GROUP event on every seventh click; clicks 7, 14 and 21 each log one,
            // because the counter restarts from zero.
            if(clickCount == 7)
            {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                // The item id is the activity's class name relative to its package, followed by
                // "_RC".
                bundle.putString("item_id", getActivity().getLocalClassName() + "_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP,bundle);
            }

        }
        else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            sendIrdaCommand(v);
    }

    /**
     * Builds the view and all state the click handlers read. The order matters: analytics and
     * hasIrEmitter are set and patterns is filled before the sender is initialised, and all of it
     * is done before the view is returned and can receive clicks.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState){

        rootView = inflater.inflate(R.layout.view_flipper,container,false);
        analytics = FirebaseAnalytics.getInstance(this.getContext());
        clickCount = 0;
        flipperButton = (Button)(rootView.findViewById(R.id.view_flipper_button));
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_out);
        // Both fades apply to every flip the flipper button triggers.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // This separate listener means flipper clicks bypass onClick, so they neither send IR nor
        // raise clickCount.
        flipperButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });

        // Feature check for consumer IR on 19 and later; below 19 the presence of the irda
        // service decides whether it is set up at all.
        hasIrEmitter = Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ? getActivity().getSystemService("irda") != null : getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
        ((Button)(rootView.findViewById(R.id.mute))).setOnClickListener(this);
        ((Button)(rootView.findViewById(R.id.powerOnOff))).setOnClickListener(this);
        ((Button)(rootView.findViewById(R.id.buttonAV))).setOnClickListener(this);
        ((Button)(rootView.findViewById(R.id.button0))).setOnClickListener(this);
        ((Button)(rootView.findViewById(R.id.button1))).setOnClickListener(this);
        ((Button)(rootView.findViewById(R.id.button2))).setOnClickListener(this);
        ((Button)(rootView.findViewById(R.id.button3))).setOnClickListener(this);
        ((Button)(rootView.findViewById(R.id.button4))).setOnClickListener(this);
        ((Button)(rootView.findViewById(R.id.button5))).setOnClickListener(this);
        ((Button)(rootView.findViewById(R.id.button6))).setOnClickListener(this);
        ((Button)(rootView.findViewById(R.id.button7))).setOnClickListener(this);
        ((Button)(rootView.findViewById(R.id.button8))).setOnClickListener(this);
        ((Button)(rootView.findViewById(R.id.button9))).setOnClickListener(this);
        ((Button)(rootView.findViewById(R.id.index))).setOnClickListener(this);
        ((Button)(rootView.findViewById(R.id.Ch_list))).setOnClickListener(this);
        ((Button)(rootView.findViewById(R.id.Ok_Up))).setOnClickListener(this);
        ((Button)(rootView.findViewById(R.id.volume_UP))).setOnClickListener(this);
        ((Button)(rootView.findViewById(R.id.channel_UP))).setOnClickListener(this);
        ((Button)(rootView.findViewById(R.id.Ok_left))).setOnClickListener(this);
        ((Button)(rootView.findViewById(R.id.Ok))).setOnClickListener(this);
        ((Button)(rootView.findViewById(R.id.Ok_right))).setOnClickListener(this);
        ((Button)(rootView.findViewById(R.id.volume_DOWN))).setOnClickListener(this);
        ((Button)(rootView.findViewById(R.id.channel_DOWN))).setOnClickListener(this);
        ((Button)(rootView.findViewById(R.id.OK_Down))).setOnClickListener(this);
        ((Button)(rootView.findViewById(R.id.menu_full))).setOnClickListener(this);
        ((Button)(rootView.findViewById(R.id.red))).setOnClickListener(this);
        ((Button)(rootView.findViewById(R.id.green))).setOnClickListener(this);
        ((Button)(rootView.findViewById(R.id.blue))).setOnClickListener(this);
        ((Button)(rootView.findViewById(R.id.yellow))).setOnClickListener(this);

        // Rebuilt on each onCreateView after the layout exists. Only ids put here can ever
        // transmit.
        patterns = new SparseArray<String>();

        // Each code is converted here, so the Build checks in toPatternString run once per view
        // creation rather than once per click.
        patterns.put(R.id.powerOnOff, toPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 0E4C"));
        patterns.put(R.id.mute, toPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0627 0156 0055 0015 0E4C"));
        patterns.put(R.id.buttonAV, toPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0627 0156 0055 0015 0E4C"));
        patterns.put(R.id.button1, toPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0626 0156 0055 0015 0E4C"));
        patterns.put(R.id.button2, toPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 0E4C"));
        patterns.put(R.id.button3, toPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0627 0156 0055 0015 0E4C"));
        patterns.put(R.id.button4, toPatternString("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0626 0155 0055 0015 0E4C"));
        patterns.put(R.id.button5, toPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0627 0156 0055 0015 0E4C"));
        patterns.put(R.id.button6, toPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 0E4C"));
        patterns.put(R.id.button7, toPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0626 0156 0055 0015 0E4C"));
        patterns.put(R.id.button8, toPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 0E4C"));
        patterns.put(R.id.button9, toPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0626 0156 0055 0015 0E4C"));
        patterns.put(R.id.button0, toPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 0E4C"));
        patterns.put(R.id.Ch_list, toPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0627 0156 0055 0015 0E4C"));
        patterns.put(R.id.volume_UP, toPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0626 0156 0055 0015 0E4C"));
        patterns.put(R.id.volume_DOWN, toPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0627 0156 0055 0015 0E4C"));
        patterns.put(R.id.channel_UP, toPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 0E4C"));
        patterns.put(R.id.channel_DOWN, toPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 0E4C"));
        patterns.put(R.id.menu_full, toPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0626 0156 0055 0015 0E4C"));
        patterns.put(R.id.Ok, toPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0627 0156 0055 0015 0E4C"));
        patterns.put(R.id.Ok_left, toPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0627 0156 0055 0015 0E4C"));
        patterns.put(R.id.Ok_right, toPatternString("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0627 0156 0055 0015 0E4C"));
        patterns.put(R.id.Ok_Up, toPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0627 0156 0055 0015 0E4C"));
        patterns.put(R.id.OK_Down, toPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0627 0156 0055 0015 0E4C"));
        patterns.put(R.id.red, toPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0626 0156 0055 0015 0E4C"));
        patterns.put(R.id.green, toPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0626 0156 0055 0015 0E4C"));
        patterns.put(R.id.blue, toPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0627 0156 0055 0015 0E4C"));
        patterns.put(R.id.yellow, toPatternString("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0627 0156 0055 0015 0E4C"));

        // Exactly one sender is prepared. ConsumerIrManager is fetched on 19 and later whatever
        // hasIrEmitter says. The reflective irda path is set up below 19 only when that service
        // exists.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initIrManager();
        }
        else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter)
            initIrdaService();
        // The same view is also kept in rootView.
        return rootView;
    }



    @Override
    public void onResume() {
        // No IR state is refreshed on resume; the services and patterns from onCreateView are
        // reused.
        super.onResume();
    }

}
