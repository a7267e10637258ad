/*
 * Shows a two-face remote layout in which each button's view id selects an IR pattern string to
 * send through the infrared hardware. Everything the send methods use is prepared in onCreate, so
 * it must run first: the code table, the emitter flag, and either ConsumerIrManager or the
 * reflected write_irsend method. irSend chooses by API level. KitKat and later parse the string
 * into numbers for transmit; earlier releases pass the string unchanged to the reflected method.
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

/**
 * Remote Control class for handling IR output of the device.
 * No IR codes: neither the project nor the irdb IR database has a Videocon TV set, so the
 * code table below is empty and the keys send nothing.
 */
public class VideoCon extends Activity {

    /**
     * Button view id to a comma-separated pattern: carrier frequency first, then the durations.
     * Lookups for unknown ids return null.
     */
    SparseArray<String> irCodes;
    ConsumerIrManager consumerIrManager;
    Method writeIrsendMethod;
    Object irdaService;
    /**
     * Unboxed by the send methods, so it must have been set in onCreate before any key press.
     */
    Boolean hasIrEmitter;
    ViewFlipper viewFlipper;

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void transmitIr(View v) {
        String p = irCodes.get(v.getId());
        if (p != null && hasIrEmitter) {
            String[] pat = p.split(",");
            // Sized one below the split count because the first entry is the frequency. For
            // example, "40000,500,500" yields 40000 and the array [500, 500].
            int[] irEmitPattern = new int[pat.length - 1];
            for (int i = 0; i < irEmitPattern.length; i++) {
                irEmitPattern[i] = Integer.parseInt(pat[i + 1]);
            }
            try {
                // An IllegalArgumentException from transmit is printed and the press is dropped.
                consumerIrManager.transmit(Integer.parseInt(pat[0]), irEmitPattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    private void sendIrViaReflection(View v) {
        String p = irCodes.get(v.getId());
        if (p != null && hasIrEmitter) {
            try {
                // The string is passed unparsed, frequency included, as the only argument. Any
                // exception from invoke is printed and ignored.
                writeIrsendMethod.invoke(irdaService, p);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void initIrda() {
        // The "irda" service is retrieved as an untyped Object; its method is only reachable
        // through reflection.
        irdaService = this.getSystemService("irda");
        try {
            // If lookup fails, the stack trace is printed and writeIrsendMethod is left null.
            writeIrsendMethod = irdaService.getClass().getMethod("write_irsend", String.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    public void irSend(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(v);
        } else {
            sendIrViaReflection(v);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences SelectThemePrefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        String theme_id_selection = SelectThemePrefs.getString("selected_theme", "themeBlack");
        // Setting the theme before super.onCreate and setContentView lets the inflated views pick
        // it up. A value matching none of the four keeps the manifest theme.
        if (theme_id_selection.equals("themeChoco"))
            setTheme(R.style.ChocoTheme);
        else if (theme_id_selection.equals("themeGray"))
            setTheme(R.style.GrayTheme);
        else if (theme_id_selection.equals("themePink"))
            setTheme(R.style.PinkTheme);
        else if (theme_id_selection.equals("themeBlack"))
            setTheme(R.style.BlackTheme);
        // Only the large size bucket matches this equality, so xlarge and smaller screens keep
        // their default orientation.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);

        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        viewFlipper.setInAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
        viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
        ((Button) findViewById(R.id.view_flipper_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });

        // This string equals PackageManager.FEATURE_CONSUMER_IR.
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        irCodes = new SparseArray<String>();
        // (empty: no codes known for this brand)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Fetched even on devices without an emitter; transmitIr only uses it when
            // hasIrEmitter is true.
            consumerIrManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
        } else if (hasIrEmitter) {
            // Skipped when the feature is missing, leaving irdaService null; sendIrViaReflection's
            // flag check then stops before invoking.
            initIrda();
        }
    }
}
