/*
 * Shows a remote-control screen whose keys send infrared codes, choosing between two sending paths
 * by platform level. onCreateView inflates the layout, sets a flip button to page a ViewFlipper
 * with fade animations, registers the fragment as click listener on every key, and fills
 * buttonPatterns by running each stored hex code through parsePattern. onClick then sends the
 * stored string for the clicked view id. From KitKat on, transmitPattern splits it back into a
 * frequency and an int array for ConsumerIrManager; below KitKat, the whole string goes to a
 * write_irsend method found by reflection. hasIrSupport is computed once per view creation and
 * gates both paths.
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
 * One instance serves as the shared listener for all IR keys, so onClick tells keys apart only by
 * the view id, which is also the key into buttonPatterns.
 */
public class RemoteControlFragment55 extends Fragment implements View.OnClickListener{

    ViewFlipper viewFlipper;
    Button flipButton;
    /**
     * Both fade animations are loaded once per view creation and attached to the flipper, which
     * reuses them on each showNext.
     */
    Animation fadeInAnimation, fadeOutAnimation;

    /**
     * Set only on KitKat and later by initConsumerIr; below KitKat it stays null and is never
     * read, since onClick then takes the sendIrdaCommand path.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Filled by initIrda when the irda service object exposes write_irsend; it stays null when
     * that lookup fails or IR support is absent, and sendIrdaCommand then sends nothing.
     */
    Method irWriteMethod;
    /**
     * Receiver for irWriteMethod, obtained from getSystemService("irda") below KitKat only.
     */
    Object irService;
    /**
     * Maps a key's view id to the comma-joined string built by parsePattern: field 0 is the
     * carrier value, the rest are durations. Rebuilt on every onCreateView.
     */
    SparseArray<String> buttonPatterns;
    /**
     * Boxed flag, set in onCreateView before any listener can fire, so unboxing it in the send
     * methods always finds a value.
     */
    Boolean hasIrSupport;
    View rootView;

    FirebaseAnalytics analytics;
    /**
     * Counts key clicks; on KitKat and later every seventh click logs one analytics event and
     * resets it to zero. The flip button has its own listener and is not counted.
     */
    int clickCount;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Reset here so counting restarts whenever the view is recreated.
        clickCount        =   0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // Paging uses a separate anonymous listener, so it neither sends IR nor raises clickCount.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });

        // Does this phone have an IR sender?
        hasIrSupport = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : this.getActivity().getSystemService("irda") != null;

        // Attach callbacks to our buttons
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

        // Each entry is converted here at view creation, so the scaling branch chosen inside
        // parsePattern is fixed for the life of this view. Every key registered above has an
        // entry; an id without one would make both send methods do nothing.
        buttonPatterns = new SparseArray<>();
        // For this entry parsePattern drops 0000, reads 006D as 109, and discards 0000 and 0024.
        // The header counts therefore never limit how many durations are kept, and 109 becomes a
        // first field of 38028.
        buttonPatterns.put(R.id.powerOnOff, parsePattern("0000 006D 0000 0024 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 04D8"));
        // Here the third and fourth header fields are 0022 and 0002 rather than 0000 and 0024.
        // parsePattern throws both away, so only the remaining tokens shape the result.
        buttonPatterns.put(R.id.mute, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4E"));

        buttonPatterns.put(R.id.buttonAV, parsePattern("0000 006D 0000 0024 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 04D8"));
        buttonPatterns.put(R.id.button1, parsePattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4D"));
        buttonPatterns.put(R.id.button2, parsePattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        buttonPatterns.put(R.id.button3, parsePattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 05FE 0156 0055 0015 0E4D"));
        buttonPatterns.put(R.id.button4, parsePattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        buttonPatterns.put(R.id.button5, parsePattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 05FF 0156 0055 0015 0E54"));
        buttonPatterns.put(R.id.button6, parsePattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        buttonPatterns.put(R.id.button7, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4D"));
        buttonPatterns.put(R.id.button8, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        buttonPatterns.put(R.id.button9, parsePattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        buttonPatterns.put(R.id.button0, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        buttonPatterns.put(R.id.index, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 05FE 0156 0055 0015 0E4E"));

        buttonPatterns.put(R.id.Ch_list, parsePattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4D"));

        buttonPatterns.put(R.id.volume_UP, parsePattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4D"));
        buttonPatterns.put(R.id.volume_DOWN, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4E"));

        buttonPatterns.put(R.id.channel_UP, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4D"));
        buttonPatterns.put(R.id.channel_DOWN, parsePattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        buttonPatterns.put(R.id.menu_full, parsePattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4E"));

        buttonPatterns.put(R.id.Ok, parsePattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4E"));

        buttonPatterns.put(R.id.Ok_left, parsePattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4D"));
        buttonPatterns.put(R.id.Ok_right, parsePattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4E"));

        buttonPatterns.put(R.id.Ok_Up, parsePattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4D"));
        buttonPatterns.put(R.id.OK_Down, parsePattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 05FC 0156 0055 0015 0E4E"));

        buttonPatterns.put(R.id.red, parsePattern("0000 006D 0000 0024 0156 00AC 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 04D8"));
        buttonPatterns.put(R.id.green, parsePattern("0000 006D 0000 0024 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 05FD 0156 0055 0015 04D8"));
        buttonPatterns.put(R.id.blue, parsePattern("0000 006D 0000 0024 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 04D8"));
        buttonPatterns.put(R.id.yellow, parsePattern("0000 006D 0000 0024 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 04D8"));

        // On KitKat and later, ConsumerIrManager is fetched whether or not the feature flag is
        // set. Sending is still gated on hasIrSupport. Below KitKat, the reflective service is set
        // up only when it is present.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            initConsumerIr();
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below KitKat, a true flag means getSystemService("irda") returned non-null, which
            // initIrda relies on when it calls getClass on that object.
            if(hasIrSupport)
            {
                initIrda();
            }
        }

        return rootView;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View v) {
        // Looked up by view id; a view with no entry yields null and nothing is sent.
        String patternStr = buttonPatterns.get(v.getId());
        // On KitKat and later a false flag means the consumer IR feature is missing, so
        // consumerIrManager is not touched.
        if (patternStr != null && hasIrSupport) {
            // The trailing comma left by parsePattern adds no empty last element, because
            // String.split drops trailing empty strings. values therefore holds the frequency plus
            // exactly one entry per duration.
            String[] values = patternStr.split(",");
            // One slot fewer than values because values[0] is the frequency; a string such as
            // "38028,546,1638," gives {546, 1638}.
            int pattern[] = new int[values.length-1];
            for (int i = 0; i < pattern.length; i++) {
                // Offset by one so that pattern[0] takes the first duration, values[1].
                pattern[i] = Integer.parseInt(values[i + 1]);
                Log.d("PATTERN", values[i + 1]);
            }
            try {

                // The carrier value and durations arrive in whatever unit parsePattern chose for
                // this device; no conversion happens here.
                consumerIrManager.transmit(Integer.parseInt((values[0])), pattern);
                Log.d("FREQ", values[0]);

            }catch(IllegalArgumentException e){
                // A NumberFormatException from parsing values[0] is a subclass of
                // IllegalArgumentException, so it lands here too, as does any
                // IllegalArgumentException from transmit. The click is then dropped after printing
                // the trace.
                e.printStackTrace();
            }
        }
    }

    /**
     * Below-KitKat send path, called from onClick only when SDK_INT is under KitKat.
     */
    private void sendIrdaCommand(View v)
    {
        String  IRDACommand;

        IRDACommand = buttonPatterns.get(v.getId());
        // All three checks must hold: the key has an entry, an irda service was detected, and
        // initIrda found write_irsend.
        if(IRDACommand !=null && hasIrSupport && irWriteMethod != null)
        {
            try
            {
                // The whole comma-joined string from parsePattern goes to write_irsend unchanged.
                // Below KitKat its durations are plain decimal counts unless the maker is HTC.
                irWriteMethod.invoke(irService, IRDACommand);

            } catch (IllegalArgumentException e) {
                // Each failure of the reflective call only prints the trace, so a failed send
                // shows no error on screen.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                // Wraps any exception thrown inside write_irsend itself.
                e.printStackTrace();
            }
        }
    }

    /*
     * Parses the sniffed pattern and turns it into a pattern that ConsumerIrManager likes.
     */
    protected String parsePattern(String logLine) {
        // Tokens are split on single spaces, so a double space would yield an empty token and make
        // parseInt throw. The ArrayList copy is needed because the list from Arrays.asList is
        // fixed-size and its remove calls would throw.
        List<String> pieces = new ArrayList<String>(Arrays.asList(logLine.split(" ")));
        pieces.remove(0); // Get rid of leading 0000

        // The frequency word is read as hex, so 006D becomes 109; it is turned into output field 0
        // after the loop.
        int freq = Integer.parseInt(pieces.remove(0), 16);
        pieces.remove(0); // Get rid of the length
        pieces.remove(0); // 2nd piece of useless data


        // Each remaining piece is replaced in place. On KitKat before 4.4.3 (not HTC) it becomes
        // the plain decimal value, so 0015 becomes 21. On later KitKat releases, API 20 and up, or
        // on HTC, it becomes decimal times 26, so 0015 becomes 546. On any other device below
        // KitKat it becomes the plain decimal value.
        for (int i = 0; i < pieces.size(); i++) {
            // Hex durations become decimal; from KitKat 4.4.3 or on HTC they are scaled by 26
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC"))
            {
                // Reached only on API 19 when RELEASE sorts before "4.4.3" as text, for example
                // "4.4.2" or "4.4", and the maker is not HTC.
                pieces.set(i, Integer.toString(Integer.parseInt(pieces.get(i), 16)));
            }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ||
                    Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                pieces.set(i, Integer.toString(Integer.parseInt(pieces.get(i), 16)*26));
            } else {
                pieces.set(i, Integer.toString(Integer.parseInt(pieces.get(i), 16)));
            }

        }
        // Added last so it becomes field 0 without passing through the loop's scaling. 109 gives
        // 1000000 / 26.295814, which the int cast truncates to 38028. A frequency word of 0
        // divides by 0.0, and casting Infinity to int gives Integer.MAX_VALUE.
        pieces.add(0, Integer.toString((int)(1000000 / (freq * 0.241246))));
        String patternStr = "";
        // Every field, including the last, is followed by a comma. transmitPattern's split ignores
        // the trailing one, while write_irsend receives the string unchanged.
        for (String part : pieces) {
            patternStr += part + ",";
        }
        return patternStr;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Must run before the first click on KitKat and later, since transmitPattern reads this
        // field without its own null check.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrda()
    {
        Class<?>          irServiceClass;

        // Signature used for the lookup: write_irsend taking a single String.
        Class<?>[]  irServiceStringArgs=new Class<?>[] {String.class};

        // Fetched again rather than reused from the support check; onCreateView calls this method
        // only after that check found the service non-null.
        irService   =   this.getActivity().getSystemService("irda");
        irServiceClass = irService.getClass();
        try {
            // getMethod finds only public methods, including inherited ones, on the runtime class
            // of the service object.
            irWriteMethod =  irServiceClass.getMethod("write_irsend", irServiceStringArgs);

        } catch (NoSuchMethodException e) {
            // When the method is absent, irWriteMethod stays null and sendIrdaCommand's null check
            // skips every later send.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

        // Counted for every key on either path; only the KitKat branch reads and resets it.
        clickCount ++;

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitPattern(v);
            // Equality with 7 plus the reset below gives one event per seven clicks: clicks 7, 14
            // and 21 each log once.
            if(clickCount == 7) {

            clickCount        =   0;
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
            // getLocalClassName gives the activity's class name relative to its package, so _RC is
            // appended to a name such as a short activity name.
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
            // Logged under the JOIN_GROUP event with a fixed group id, after the transmit attempt
            // for the seventh click.
            analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
        }
        }
        else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // No analytics event is logged on this path.
            sendIrdaCommand(v);
        }
    }

    /**
     * Only forwards to Fragment.onResume; IR setup happens in onCreateView, so nothing is acquired
     * again on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
