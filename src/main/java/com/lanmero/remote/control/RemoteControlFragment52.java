/*
 * Turns the fragment's buttons into an infrared remote. onCreateView inflates the layout, routes
 * the control buttons to onClick and decides whether the device can send IR. It also converts each
 * mapped button's hex code string with buildPattern and stores the result in patterns by view id.
 * On KitKat and later, onClick hands the view to transmitPattern, which parses the stored string
 * and sends it through ConsumerIrManager; below KitKat it goes to sendIrdaCommand, which passes
 * the same string by reflection to the "irda" service. hasConsumerIr, the IR handles and patterns
 * are all set in onCreateView, so they exist before any click can arrive.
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
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A fragment that is its own click listener for every remote button; only the page-flip button has
 * a separate listener.
 */
public class RemoteControlFragment52 extends Fragment implements View.OnClickListener
{

   /**
    * Keys are button view ids and values are the comma-separated strings from buildPattern: a
    * leading frequency value, then the converted counts, with a trailing comma. Ids with no entry,
    * such as red, green, blue, yellow, index and Ch_list, get null here, and neither send path
    * transmits anything for them.
    */
   SparseArray<String> patterns;

   /**
    * This is set from the FEATURE_CONSUMER_IR system feature, or below KitKat from the presence of
    * the "irda" service. Both send paths skip transmitting when it is false.
    */
   Boolean hasConsumerIr;
   /**
    * Set only on KitKat and later, by initConsumerIr; transmitPattern uses it only after checking
    * hasConsumerIr.
    */
   ConsumerIrManager consumerIrManager;
   /**
    * The write_irsend(String) method found by reflection in initIrdaService; it stays null below
    * KitKat if the lookup fails and is never set on KitKat and later.
    */
   Method irsendMethod;
   /**
    * The object returned for the "irda" service, used as the receiver when irsendMethod is
    * invoked.
    */
   Object irdaService;

   View rootView;

   Button flipperButton;
   ViewFlipper viewFlipper;
   Animation fadeInAnimation;
   Animation fadeOutAnimation;

   /**
    * Counts clicks on the remote buttons; on KitKat and later it is reset to 0 each time it
    * reaches 7 and an event is logged, while below KitKat it only grows.
    */
   int clickCount;
   FirebaseAnalytics analytics;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
   {
      rootView = inflater.inflate(R.layout.view_flipper, container, false);
      // The analytics instance is only used in onClick, to log a group event every seventh click.
      analytics = FirebaseAnalytics.getInstance(getContext());

      clickCount = 0;

      flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
      viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
      // Both fade animations come from the platform's built-in resources and are loaded with the
      // application context, so they are not tied to the activity.
      fadeInAnimation = AnimationUtils.loadAnimation(this.getContext().getApplicationContext(), android.R.anim.fade_in);
      fadeOutAnimation = AnimationUtils.loadAnimation(this.getContext().getApplicationContext(), android.R.anim.fade_out);
      viewFlipper.setInAnimation(fadeInAnimation);
      viewFlipper.setOutAnimation(fadeOutAnimation);

      flipperButton.setOnClickListener(new View.OnClickListener()
      {
         @Override
         public void onClick(View v)
         {
            // showNext moves to the next child and wraps back to the first after the last, so
            // repeated clicks cycle through the pages.
            viewFlipper.showNext();
         }
      });

      // This must be read before the IR init below, because the pre-KitKat branch only sets up the
      // irda service when that service is present.
      hasConsumerIr = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;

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

      // Frequency followed by pairs of on/off counts
      patterns = new SparseArray<>();
      // buildPattern runs once per button here, at view creation, reading the current Build
      // values. For this entry on a device at Lollipop or later the tokens "0000 006D 0022 0002
      // 0156 00AB 0015" become "38028,8892,4446,546,...": 0x6D = 109 gives the leading 38028, and
      // 0x156 = 342, 0xAB = 171 and 0x15 = 21 are each multiplied by 26.
      patterns.put(R.id.powerOnOff, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E50"));
      patterns.put(R.id.mute, buildPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0155 0055 0015 0E4C"));
      patterns.put(R.id.buttonAV, buildPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FF 0156 0055 0015 0E50"));
      patterns.put(R.id.button1, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
      patterns.put(R.id.button2, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0155 0055 0015 0E4C"));
      patterns.put(R.id.button3, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0155 0055 0015 0E4C"));
      patterns.put(R.id.button4, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0156 0055 0015 0E4C"));
      patterns.put(R.id.button5, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
      patterns.put(R.id.button6, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0155 0055 0015 0E4C"));
      patterns.put(R.id.button7, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
      patterns.put(R.id.button8, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0155 0055 0015 0E4C"));
      patterns.put(R.id.button9, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0155 0055 0015 0E4C"));
      patterns.put(R.id.button0, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0155 0055 0015 0E4C"));
      patterns.put(R.id.volume_UP, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0155 0055 0015 0E4C"));
      patterns.put(R.id.volume_DOWN, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4C"));
      patterns.put(R.id.channel_UP, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0156 0055 0015 0E4C"));
      patterns.put(R.id.channel_DOWN, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0156 0055 0015 0E4B"));
      patterns.put(R.id.menu_full, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 06A5 0156 0055 0015 0E4B"));
      patterns.put(R.id.Ok, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 06A6 0156 0055 0015 0E4B"));
      patterns.put(R.id.Ok_left, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 06A5 0156 0055 0015 0E4B"));
      patterns.put(R.id.Ok_right, buildPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 06A6 0156 0055 0015 0E4B"));
      patterns.put(R.id.Ok_Up, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 06A5 0156 0055 0015 0E4C"));
      patterns.put(R.id.OK_Down, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 06A5 0156 0055 0015 0E4B"));

      // The else-if condition is the exact complement of this one, so exactly one of the two
      // set-up branches runs.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
      {
         initConsumerIr();
      }
      else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
      {
         // If the service is missing, irdaService and irsendMethod stay null. sendIrdaCommand
         // shows a toast instead of invoking them.
         if (hasConsumerIr)
         {
            initIrdaService();
         }
      }

      return rootView;
   }

   @TargetApi(Build.VERSION_CODES.M)
   private void transmitPattern(View v)
   {
      // Looking the view id up in patterns is what ties a button to its code; an unmapped id
      // yields null and the method does nothing.
      String encodedString = patterns.get(v.getId());

      if (encodedString != null && hasConsumerIr)
      {
         // split drops the empty string after the trailing comma, so for "38028,8892,4446,"
         // patternArr is ["38028","8892","4446"]: index 0 is the frequency and the rest are
         // counts.
         String[] patternArr = encodedString.split(",");

         // One slot fewer than patternArr because index 0 holds the frequency, not a count.
         int[] pattern = new int[patternArr.length - 1];

         for (int i = 0; i < pattern.length; i++)
         {
            // Each value is parsed as decimal. buildPattern converts the counts on every device.
            pattern[i] = Integer.parseInt(patternArr[i + 1]);
            // Each count is logged as it is parsed, so a long code writes one log line per value.
            Log.d("PATTERN", patternArr[i + 1]);
         }

         // The frequency parseInt runs inside this try, so a malformed frequency (a
         // NumberFormatException, which is an IllegalArgumentException) is caught along with
         // transmit's own IllegalArgumentException. A malformed count in the loop above is not
         // caught. Neither case shows anything to the user.
         try
         {
            //transmit the pattern
            consumerIrManager.transmit(Integer.parseInt(patternArr[0]), pattern);
            Log.d("FREQ", patternArr[0]);

         }
         catch (IllegalArgumentException ex)
         {
            ex.printStackTrace();
         }
      }
   }

   /**
    * The pre-KitKat send path takes the same stored string that transmitPattern parses, frequency
    * first with its trailing comma, and passes it unparsed as the single String argument of
    * write_irsend.
    */
   private void sendIrdaCommand(View v)
   {

      String ircmd = patterns.get(v.getId());

      // All three checks must pass to send. If the service exists but the method lookup failed,
      // irsendMethod is null, this and the toast branch are both skipped, and the click does
      // nothing.
      if (ircmd != null && hasConsumerIr && irsendMethod != null)
      {

         try
         {
            // The instance method is invoked on irdaService, the object it was looked up from; any
            // exception the service throws comes back wrapped in InvocationTargetException and is
            // only printed.
            irsendMethod.invoke(irdaService, ircmd);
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

      }
      else if (!hasConsumerIr)
      {
         // The toast appears only when the device has no IR, including for buttons that have no
         // pattern.
         Toast.makeText(getActivity().getApplicationContext(), getString(R.string.toast), Toast.LENGTH_LONG).show();
      }
   }

   /**
    * Converts a space-separated hex code string into the comma-separated form stored in patterns.
    * The first four tokens are read as header values and dropped; the second of them supplies the
    * frequency. Every later token is parsed as hex and turned into a decimal count, scaled or not
    * depending on the device. An input with fewer than four tokens makes a remove throw, and a
    * non-hex token makes parseInt throw.
    */
   protected String buildPattern(String irData)
   {

      // The ArrayList copy is needed because the list from Arrays.asList has a fixed size, and the
      // remove calls below would throw UnsupportedOperationException on it.
      List<String> pattern = new ArrayList<>(Arrays.asList(irData.split(" ")));

      //first remove the first element of original string (it is not a pulse)
      pattern.remove(0);

      //second is frequency in hex
      int freq = Integer.parseInt(pattern.remove(0), 16);

      //third and fourth header values are not used
      pattern.remove(0);
      pattern.remove(0);

      // After the four removals index 0 is the first count, so the loop converts only counts and
      // never the header values.
      for (int i = 0; i < pattern.size(); i++)
      {

         // On KitKat before 4.4.3 (not HTC), counts become plain decimal values with no scaling.
         // For example, "0015" becomes "21".
         if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC"))
         {
            //Convert hex counts to decimal
            pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
         }
         else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC"))
         {
            // On later KitKat releases, KitKat watch and up, and on HTC devices, each count is
            // multiplied by 26. For example, "0015" becomes 21 * 26 = 546. On any other device
            // below KitKat the counts become plain decimal values.
            pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16) * 26));
         }
         else
         {
            // Reached only below KitKat on non-HTC devices, where counts are converted from hex
            // without scaling.
            pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
         }
      }
      //Place the frequency at the start of the list
      String period = Integer.toString((int) (1000000 / (freq * 0.241246)));
      // The frequency is inserted only after the loop so it escapes the count conversion. With
      // freq = 109, 109 * 0.241246 is about 26.2958, and 1000000 divided by that truncates to
      // 38028.
      pattern.add(0, period);

      //Build comma separated pattern
      StringBuilder sb = new StringBuilder();
      // Every element, the last included, is followed by a comma; transmitPattern relies on split
      // discarding that trailing empty entry.
      for (String param : pattern)
      {
         sb.append(param).append(",");
      }
      return sb.toString();
   }

   /**
    * Called only when the SDK is KitKat or later; getSystemService can return null on a device
    * without the service, which transmitPattern tolerates only because it checks hasConsumerIr
    * first.
    */
   @TargetApi(Build.VERSION_CODES.M)
   public void initConsumerIr()
   {
      consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
   }

   /**
    * Requires the "irda" service to exist, since getClass on a null result would throw;
    * onCreateView calls it only when hasConsumerIr found the service below KitKat.
    */
   public void initIrdaService()
   {
      irdaService = getActivity().getSystemService("irda");
      Class c = irdaService.getClass();
      Class[] parameter = new Class[1];
      parameter[0] = String.class;
      try
      {
         // getMethod searches the service's runtime class for a public write_irsend taking one
         // String; if there is none the exception is printed and irsendMethod stays null.
         irsendMethod = c.getMethod("write_irsend", parameter);
      }
      catch (NoSuchMethodException e)
      {
         e.printStackTrace();
      }
   }

   /**
    * Every remote button except the page-flip button lands here, and the SDK check picks the send
    * path, so a device uses the same path for its whole life.
    */
   @Override
   public void onClick(View v)
   {
      // The counter is bumped before the SDK check, so clicks on unmapped buttons and clicks that
      // send nothing still count.
      clickCount += 1;

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
      {
         transmitPattern(v);

         // Seven clicks trigger one event, then the counter returns to 0, so events are logged on
         // the 7th, 14th and 21st click and so on.
         if (clickCount == 7)
         {
            clickCount = 0;
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
            // The item id is the hosting activity's class name, local to its package, with "_RC"
            // appended, so events from different activities can be told apart.
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
            analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
         }
      }
      else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
      {
         // Below KitKat no analytics event is logged, whatever the click count.
         sendIrdaCommand(v);
      }

   }

   /**
    * Nothing in the IR set-up is redone on resume; hasConsumerIr, the IR handles and patterns keep
    * the values set in onCreateView.
    */
   @Override
   public void onResume()
   {
      super.onResume();
   }
}
