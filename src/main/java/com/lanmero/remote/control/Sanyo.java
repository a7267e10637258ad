/*
 * A TV remote screen that maps each button's view ID to an infrared timing string and sends it
 * through whichever IR interface the Android release offers. onCreate applies the saved theme,
 * sets up a view flipper with a button that steps through its pages, decides whether an emitter
 * exists, and converts every hex code with parseIrCode into a "frequency,duration,...," string
 * stored in irCodes. It then gets ConsumerIrManager on KitKat or newer, or the reflective irda
 * service on older releases. irSend looks up the pressed view's entry: transmitIr splits it into a
 * frequency and an int pattern, and sendIrViaReflection passes the whole string to write_irsend.
 * All of these depend on the fields that onCreate fills.
 */
package com.lanmero.remote.control;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ViewFlipper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Remote Control class for handling IR output of the device.
 * Codes: irdb Sanyo/TV/56,-1.csv (protocol NEC1, device 56, subdevice -1).
 */
public class Sanyo extends Activity {

    /**
     * Maps a button's view ID to its converted "frequency,duration,...," string. It is filled once
     * in onCreate and only read after that, so a view ID with no entry makes a press do nothing.
     */
    SparseArray<String> irCodes;
    /**
     * Set in onCreate only on KitKat or newer, which is the only release range where transmitIr is
     * reached through irSend.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * The write_irsend method found by reflection in initIrda. It stays null if the service class
     * has no such method.
     */
    Method writeIrsendMethod;
    /**
     * The object returned for the "irda" system service on older releases. writeIrsendMethod is
     * invoked on it.
     */
    Object irdaService;
    /**
     * Boxed flag assigned once in onCreate. Both send paths unbox it, so it must be set before any
     * send.
     */
    Boolean hasIrEmitter;
    ViewFlipper viewFlipper;

    /**
     * Index 0 of the stored string is the carrier frequency and each later field is one duration.
     * String.split drops trailing empty strings, so the trailing comma from parseIrCode adds no
     * element: "41451,16,416," gives frequency 41451 and pattern {16, 416}.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void transmitIr(View v) {
        String p = irCodes.get(v.getId());
        if (p != null && hasIrEmitter) {
            String[] pat = p.split(",");
            // The pattern is one element shorter than the split result because the frequency is
            // not part of it.
            int[] irEmitPattern = new int[pat.length - 1];
            for (int i = 0; i < irEmitPattern.length; i++) {
                irEmitPattern[i] = Integer.parseInt(pat[i + 1]);
            }
            try {
                // If transmit rejects the pattern or frequency, the exception is printed and
                // swallowed, so only that one press fails.
                consumerIrManager.transmit(Integer.parseInt(pat[0]), irEmitPattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Older-release path. It hands the whole stored string unchanged to write_irsend, frequency
     * first and with its trailing comma. Any exception from the reflective call is caught and
     * printed, including the one thrown when the method handle is null.
     */
    private void sendIrViaReflection(View v) {
        String p = irCodes.get(v.getId());
        if (p != null && hasIrEmitter) {
            try {
                writeIrsendMethod.invoke(irdaService, p);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Pronto hex code -> "frequency,duration,duration,...", as in the other one-page remotes
    protected String parseIrCode(String irCode) {
        // The split fields are copied into an ArrayList because the list from Arrays.asList cannot
        // shrink, and the next lines remove from its front. Fields must be separated by single
        // spaces.
        List<String> code = new ArrayList<String>(Arrays.asList(irCode.split(" ")));
        // The first field is dropped without being read.
        code.remove(0);
        // The second field is the carrier value in hex. It is kept for the frequency calculation
        // done after the loop.
        int freq = Integer.parseInt(code.remove(0), 16);
        // The third and fourth fields are burst-pair counts and are discarded. Every field left
        // after them is treated as a duration, so both sequences end up in one pattern.
        code.remove(0);
        code.remove(0);
        // Each remaining field is rewritten in place as a decimal string. The device checks give
        // the same answer on every pass, so all fields are scaled alike. RELEASE is compared as a
        // string, so "4.4.2" sorts below "4.4.3".
        for (int i = 0; i < code.size(); i++) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // KitKat below 4.4.3 from a manufacturer other than the one named in the check:
                // the raw count is kept, so hex 0010 becomes "16".
                code.set(i, Integer.toString(Integer.parseInt(code.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Any other KitKat-or-newer device, or the named manufacturer on any release: the
                // count is multiplied by 26, so hex 0010 becomes 16 * 26 = 416.
                code.set(i, Integer.toString(Integer.parseInt(code.get(i), 16) * 26));
            } else {
                // Pre-KitKat devices from other manufacturers also keep the raw count.
                code.set(i, Integer.toString(Integer.parseInt(code.get(i), 16)));
            }
        }
        // The frequency is inserted at the front as 1000000 / (value * 0.241246), truncated to
        // int. A carrier field of 0064 (100) gives 1000000 / 24.1246 = 41451.
        code.add(0, Integer.toString((int) (1000000 / (freq * 0.241246))));
        // Every number, the last included, is followed by a comma, so the result always ends in
        // one.
        String codeString = "";
        for (String num : code) {
            codeString += num + ',';
        }
        return codeString;
    }

    /**
     * Called from onCreate only when hasIrEmitter is true. Below KitKat that means the "irda"
     * service was non-null, so getClass is not reached on null. If the lookup fails, the exception
     * is printed and writeIrsendMethod stays null.
     */
    public void initIrda() {
        irdaService = this.getSystemService("irda");
        try {
            writeIrsendMethod = irdaService.getClass().getMethod("write_irsend", String.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the send path by SDK level alone. Each path then checks the code entry and
     * hasIrEmitter itself. Its public (View) signature is the form that a layout's onClick
     * attribute can name.
     */
    public void irSend(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(v);
        } else {
            sendIrViaReflection(v);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reads the saved theme choice, with the black theme as the default. A stored value
        // matching none of the four names applies no theme here.
        SharedPreferences SelectThemePrefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        String theme_id_selection = SelectThemePrefs.getString("selected_theme", "themeBlack");
        // setTheme runs before super.onCreate and setContentView, so the chosen style is already
        // in place when the layout is inflated.
        if (theme_id_selection.equals("themeChoco"))
            setTheme(R.style.ChocoTheme);
        else if (theme_id_selection.equals("themeGray"))
            setTheme(R.style.GrayTheme);
        else if (theme_id_selection.equals("themePink"))
            setTheme(R.style.PinkTheme);
        else if (theme_id_selection.equals("themeBlack"))
            setTheme(R.style.BlackTheme);
        // The mask keeps only the screen-size bits, and the equality test matches large screens
        // only. Small, normal and extra-large screens keep their default orientation.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);

        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        // Fade animations run in both directions whenever the displayed child changes.
        viewFlipper.setInAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
        viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
        ((Button) findViewById(R.id.view_flipper_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showNext moves to the next child and wraps from the last child back to the
                // first.
                viewFlipper.showNext();
            }
        });

        // On KitKat or newer, the emitter check is the consumer IR system feature. On older
        // releases, any non-null "irda" system service counts as an emitter.
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getSystemService("irda") != null;

        // Each code is converted once here, so the duration scaling chosen inside parseIrCode
        // stays fixed for the life of the activity.
        irCodes = new SparseArray<String>();
        irCodes.put(R.id.powerOnOff, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05E8 0157 0056 0015 0E49"));
        irCodes.put(R.id.mute, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05E8 0157 0056 0015 0E49"));
        irCodes.put(R.id.buttonAV, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05E8 0157 0056 0015 0E49"));
        irCodes.put(R.id.button1, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05E8 0157 0056 0015 0E49"));
        irCodes.put(R.id.button2, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05E8 0157 0056 0015 0E49"));
        irCodes.put(R.id.button3, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05E8 0157 0056 0015 0E49"));
        irCodes.put(R.id.button4, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05E8 0157 0056 0015 0E49"));
        irCodes.put(R.id.button5, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05E8 0157 0056 0015 0E49"));
        irCodes.put(R.id.button6, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05E8 0157 0056 0015 0E49"));
        irCodes.put(R.id.button7, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05E8 0157 0056 0015 0E49"));
        irCodes.put(R.id.button8, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05E8 0157 0056 0015 0E49"));
        irCodes.put(R.id.button9, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05E8 0157 0056 0015 0E49"));
        irCodes.put(R.id.button0, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05E8 0157 0056 0015 0E49"));
        irCodes.put(R.id.index, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05E8 0157 0056 0015 0E49"));
        irCodes.put(R.id.Ch_list, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05E8 0157 0056 0015 0E49"));
        irCodes.put(R.id.volume_UP, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05E8 0157 0056 0015 0E49"));
        irCodes.put(R.id.volume_DOWN, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05E8 0157 0056 0015 0E49"));
        irCodes.put(R.id.channel_UP, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05E8 0157 0056 0015 0E49"));
        irCodes.put(R.id.channel_DOWN, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05E8 0157 0056 0015 0E49"));
        irCodes.put(R.id.menu_full, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05E8 0157 0056 0015 0E49"));

        // ConsumerIrManager is fetched on KitKat or newer whether or not hasIrEmitter is true, and
        // the send path checks the flag instead. The reflective setup runs only when the check
        // above found an irda service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            consumerIrManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
        } else if (hasIrEmitter) {
            initIrda();
        }
    }
}
