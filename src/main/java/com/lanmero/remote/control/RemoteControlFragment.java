/*
 * Sends infrared remote-control commands from a fragment whose layout is a view flipper of
 * buttons. onCreateView inflates the layout and wires the command buttons to this fragment's
 * onClick. It turns each hex code string, through parseIrCode, into a comma-separated
 * frequency-and-durations string stored in commandCodes under the button's view id, then sets up
 * ConsumerIrManager on API 19 and up or the reflected irda write_irsend method below 19. onClick
 * picks the send path by the same API check: transmitCode splits the stored string back into
 * integers for ConsumerIrManager, while sendViaIrda hands the string over whole.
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

/**
 * Fragment with the method to transmit infrared commands
 */
public class RemoteControlFragment extends Fragment implements View.OnClickListener {
    View rootView;
    /**
     * Set only on API 19 and up by initConsumerIr; transmitCode uses it without a null check,
     * relying on onClick routing there only on those versions.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * The object returned for the "irda" system service below API 19; it is the receiver passed to
     * irsendMethod.invoke.
     */
    Object irdaService;
    /**
     * Boxed flag set once in onCreateView; both send methods unbox it, which relies on
     * onCreateView having assigned it before any click arrives.
     */
    Boolean hasIrEmitter;
    /**
     * Stays null on API 19 and up, and whenever the lookup in initIrda fails; sendViaIrda checks
     * it before invoking.
     */
    Method irsendMethod;
    /**
     * Keyed by button view id; each value is the parseIrCode output, frequency value first, then
     * durations, with a trailing comma.
     */
    SparseArray<String> commandCodes;
    Button flipButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    FirebaseAnalytics analytics;
    /**
     * Counts clicks across all command buttons; reset to zero in onCreateView and, after the
     * seventh click, only in the API 19+ branch of onClick.
     */
    int clickCount;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        //Set flipper animation in and out values
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flip button has its own listener and no entry in commandCodes, so it only advances
        // the flipper and never reaches onClick or the click counter.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewFlipper.showNext();
            }
        });

        //Check if the infrared hardware is supported
        hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getActivity().getSystemService("irda") != null;

        // Every button below shares this fragment as listener, so onClick tells them apart only by
        // view id through commandCodes. Index, Ch_list, red, green, blue and yellow get no entry
        // below, so clicking them sends nothing but still counts toward clickCount.
        Button btnMute = (Button) rootView.findViewById(R.id.mute);
        btnMute.setOnClickListener(this);
        Button btnPowerOnOff = (Button) rootView.findViewById(R.id.powerOnOff);
        btnPowerOnOff.setOnClickListener(this);
        Button btnAV = (Button) rootView.findViewById(R.id.buttonAV);
        btnAV.setOnClickListener(this);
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
        Button btnIndex = (Button) rootView.findViewById(R.id.index);
        btnIndex.setOnClickListener(this);
        Button btnCh_List = (Button) rootView.findViewById(R.id.Ch_list);
        btnCh_List.setOnClickListener(this);
        Button btnOk_UP = (Button) rootView.findViewById(R.id.Ok_Up);
        btnOk_UP.setOnClickListener(this);
        Button btnVolume_UP = (Button) rootView.findViewById(R.id.volume_UP);
        btnVolume_UP.setOnClickListener(this);
        Button btnChannelUP = (Button) rootView.findViewById(R.id.channel_UP);
        btnChannelUP.setOnClickListener(this);
        Button btnOk_Left = (Button) rootView.findViewById(R.id.Ok_left);
        btnOk_Left.setOnClickListener(this);
        Button btnOk = (Button) rootView.findViewById(R.id.Ok);
        btnOk.setOnClickListener(this);
        Button btnOk_Right = (Button) rootView.findViewById(R.id.Ok_right);
        btnOk_Right.setOnClickListener(this);
        Button btnVolume_Down = (Button) rootView.findViewById(R.id.volume_DOWN);
        btnVolume_Down.setOnClickListener(this);
        Button btnChannel_Down = (Button) rootView.findViewById(R.id.channel_DOWN);
        btnChannel_Down.setOnClickListener(this);
        Button btnOk_Down = (Button) rootView.findViewById(R.id.OK_Down);
        btnOk_Down.setOnClickListener(this);
        Button btnMenu_full = (Button) rootView.findViewById(R.id.menu_full);
        btnMenu_full.setOnClickListener(this);
        Button btnRed = (Button) rootView.findViewById(R.id.red);
        btnRed.setOnClickListener(this);
        Button btnGreen = (Button) rootView.findViewById(R.id.green);
        btnGreen.setOnClickListener(this);
        Button btnBlue = (Button) rootView.findViewById(R.id.blue);
        btnBlue.setOnClickListener(this);
        Button btnYellow = (Button) rootView.findViewById(R.id.yellow);
        btnYellow.setOnClickListener(this);

        // Each string is converted once here, while the view is built, so a click only has to look
        // up and split. The conversion depends on the device's API level, release string and
        // manufacturer, so the stored values differ between devices. Putting a second value under
        // the same id would replace the first.
        commandCodes = new SparseArray<>();
        commandCodes.put(R.id.powerOnOff, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        commandCodes.put(R.id.mute, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 036E 014F 00A7 0015 0D7B"));
        commandCodes.put(R.id.buttonAV, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 036E 014F 00A7 0015 0D7B"));
        commandCodes.put(R.id.button1, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        commandCodes.put(R.id.button2, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        commandCodes.put(R.id.button3, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        commandCodes.put(R.id.button4, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        commandCodes.put(R.id.button5, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        commandCodes.put(R.id.button6, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        commandCodes.put(R.id.button7, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        commandCodes.put(R.id.button8, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 036E 014F 00A7 0015 0D7B"));
        commandCodes.put(R.id.button9, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 036E 014F 00A7 0015 0D7B"));
        commandCodes.put(R.id.button0, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        commandCodes.put(R.id.volume_UP, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        commandCodes.put(R.id.volume_DOWN, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        commandCodes.put(R.id.channel_UP, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        commandCodes.put(R.id.channel_DOWN, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        commandCodes.put(R.id.menu_full, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 036E 014F 00A7 0015 0D7B"));
        commandCodes.put(R.id.Ok, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 036E 014F 00A7 0015 0D7B"));
        commandCodes.put(R.id.Ok_left, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        commandCodes.put(R.id.Ok_right, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        commandCodes.put(R.id.Ok_Up, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        commandCodes.put(R.id.OK_Down, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));

        // API 19 and above use ConsumerIrManager. Older devices use the irda service, and only
        // when that service exists. The same 19 boundary is used in onClick, and
        // the two must stay equal.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // consumerIrManager is fetched even when hasIrEmitter is false; transmitCode checks
            // the flag before touching it.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            initIrda();
        }
        return rootView;
    }

    /**
     * Converts a raw hex IR code into a comma-separated string holding the carrier
     * frequency first, followed by the burst durations.
     *
     * @param rawCodeString space-separated hex words of the raw code
     * @return comma-separated frequency and pattern values
     */
    protected String parseIrCode(String rawCodeString) {
        // Splitting on single spaces means a doubled or leading space yields an empty token, which
        // Integer.parseInt rejects with a NumberFormatException.
        String[] untrimmed = rawCodeString.split(" ");
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and its
        // remove would throw UnsupportedOperationException.
        List<String> rawCode = new ArrayList<>(Arrays.asList(untrimmed));
        // The first header word is discarded without being checked.
        rawCode.remove(0);
        // The second header word is read as hex; for every code above it is 006D, which gives 109.
        int frequency = Integer.parseInt(rawCode.remove(0), 16);
        rawCode.remove(0); // sequence length
        rawCode.remove(0); // sequence length

        // Once the four header words are gone, every remaining word is a duration and is rewritten
        // in place. The branch chosen depends only on the device, so all words in one call take
        // the same branch.
        for (int i = 0; i < rawCode.size(); ++i) {
            // Below 19 on devices other than HTC, the durations become decimal cycle counts, which
            // sendViaIrda passes on unchanged.
            if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // On API 19 before 4.4.3 (not HTC) the durations are only converted from hex to
                // decimal, so they stay counts of carrier cycles rather than microseconds.
                rawCode.set(i, Integer.toString(Integer.parseInt(rawCode.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // From API 19 4.4.3 on, from API 20, and on HTC devices, each duration is multiplied by 26 to
                // turn a count of carrier cycles into microseconds, for example 0x0010 (16)
                // becomes 416. Changing this factor changes the timing of every command.
                rawCode.set(i, Integer.toString(26 * Integer.parseInt(rawCode.get(i), 16)));
            } else {
                // For example 003F becomes 63 here and 0015 becomes 21, with no scaling.
                rawCode.set(i, Integer.toString(Integer.parseInt(rawCode.get(i), 16)));
            }
        }

        // The frequency word becomes the value placed first in the list: 1000000 divided by (word
        // × 0.241246), truncated by the int cast. For 006D that is 1000000 / (109 × 0.241246) =
        // 1000000 / 26.2958 ≈ 38028.9, stored as 38028. A frequency word of 0 divides by zero in
        // double arithmetic, giving Infinity, which the cast turns into Integer.MAX_VALUE.
        rawCode.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));
        // Each value is appended followed by a comma, so the result always ends with one; the
        // split in transmitCode drops that trailing empty piece.
        String pattern = "";
        for (String code : rawCode) {
            pattern = pattern + code + ",";
        }
        return pattern;
    }


    /**
     * Called only from onCreateView on API 19 and up. The service is looked up through the hosting
     * activity, so the fragment must be attached when this runs.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }


    /**
     * Called only below API 19 and only when hasIrEmitter is true, which on those versions means
     * the irda service lookup returned non-null, so getClass has an object to act on. It finds a
     * public method named write_irsend taking one String and keeps it for sendViaIrda.
     */
    public void initIrda() {
        irdaService = getActivity().getSystemService("irda");
        Class irdaServiceClass = irdaService.getClass();
        Class[] valueTypes = {String.class};
        try {
            // A missing method is only printed. irsendMethod then stays null, and every later send
            // is skipped.
            irsendMethod = irdaServiceClass.getMethod("write_irsend", valueTypes);

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the stored string for the clicked view's id and splits it on commas. It passes
     * piece 0 as the carrier frequency and the rest, as ints, as the pattern to
     * ConsumerIrManager.transmit. Buttons with no entry, or a device without the IR feature, send
     * nothing.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitCode(View button) {
        String pattern = commandCodes.get(button.getId());
        if ((pattern != null) && hasIrEmitter) {
            String patternStrings[] = pattern.split(",");
            // One slot fewer than the pieces, because piece 0 is the frequency. For example
            // "38028,8710,4342," splits into three pieces, since split drops the trailing empty
            // string, and gives a two-element pattern of 8710 and 4342.
            int finalPattern[] = new int[patternStrings.length - 1];
            for (int i = 0; i < finalPattern.length; i++) {
                finalPattern[i] = Integer.parseInt(patternStrings[i + 1]);
                // Each duration is logged separately, so one click writes one debug line per
                // duration plus one for the frequency.
                Log.d("PATTERN", patternStrings[i + 1]);
            }
            try {
                // An IllegalArgumentException from transmit is only printed, so a rejected pattern
                // produces nothing the user can see.
                consumerIrManager.transmit(Integer.parseInt(patternStrings[0]), finalPattern);
                Log.d("FREQ", patternStrings[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
        }
    }

    /**
     * Used only below API 19. Besides the looked-up method, it needs a stored entry for the view
     * id and a true hasIrEmitter; when any of these is missing the click does nothing.
     */
    private void sendViaIrda(View button) {
        String pattern = commandCodes.get(button.getId());
        if ((pattern != null) && hasIrEmitter && (irsendMethod != null)) {

            try {
                // The whole comma-separated string, frequency first, goes to the irda service as
                // one argument. If initIrda failed to find write_irsend, nothing is sent.
                irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                // Reflection failures are only printed, including exceptions raised inside
                // write_irsend, which arrive wrapped in InvocationTargetException.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
        }
    }

    /**
     * Shared click handler for the command buttons. It chooses the send path by the same KITKAT
     * boundary as onCreateView, so transmitCode runs only where initConsumerIr ran and sendViaIrda
     * only where initIrda may have run.
     */
    @Override
    public void onClick(View v) {
        // Incremented on every click on either path, but the reset at seven happens only in the
        // API 19+ branch, so below 19 the counter just keeps growing.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitCode(v);
            // Starting from 0, the 7th, 14th, 21st click and so on each log one event, and the
            // send for that click has already been attempted before the event is logged.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id joins the hosting activity's local class name with a fixed suffix;
                // an activity named MainActivity in the app's package would give
                // MainActivity_RC_1.
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName()+"_RC_1");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // On this path no analytics event is ever logged.
            sendViaIrda(v);
        }
    }
}
