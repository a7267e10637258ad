/*
 * Builds a TV remote screen whose buttons send infrared codes through the device's IR emitter.
 * When the view is created, each button gets this fragment as its click listener, and a table maps
 * button ids to code strings made by turning Pronto hex codes into a carrier frequency followed by
 * burst lengths. On API 19 and later a click transmits through ConsumerIrManager, and every
 * seventh click logs an analytics event. Below API 19 the same string is handed to a reflected
 * write_irsend method of the "irda" system service. The emitter check and the sender setup both
 * happen at the end of onCreateView, so sending depends on that method having run first.
 */
package com.lanmero.remote.control;

import android.annotation.TargetApi;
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

public class IrRemoteFragment69 extends Fragment implements View.OnClickListener {

  /**
   * Remote control fragment working with the IRDA api (before KitKat) and the Consumer IR API.
   */
  public IrRemoteFragment69() {
  } // Required empty public constructor

  /**
   * Set only on API 19 and later, by initConsumerIr from onCreateView; sendConsumerIr uses it
   * without a null check.
   */
  ConsumerIrManager consumerIrManager;
  /**
   * Kept together with irsendMethod so the reflected method can be invoked on this instance; stays
   * null unless initIrda ran.
   */
  Object irdaService; // IRDA
  Method irsendMethod;
  /**
   * Maps a button's view id to its "frequency,burst,...," string; an id with no entry returns
   * null, which makes both senders do nothing for that button.
   */
  SparseArray<String> irCodes;
  /**
   * Boxed and null until onCreateView sets it; on API 19 and later it holds the consumer IR
   * feature flag, below that whether an "irda" service exists.
   */
  Boolean hasIrEmitter;
  View rootView;
  Button flipperButton; // ViewFlipper Button
  ViewFlipper viewFlipper;
  Animation fadeInAnimation, fadeOutAnimation;

  /**
   * Counts clicks on the IR buttons; reset to zero in onCreateView and, on API 19 and later, after
   * each seventh click.
   */
  int clickCount;
  FirebaseAnalytics analytics;

  // Using Consumer IR API
  @TargetApi(Build.VERSION_CODES.M)
  private void sendConsumerIr(View view) {
    // Element 0 of the stored string is the carrier frequency and the rest are burst lengths. For
    // "40244,2496,624," split gives three elements, because String.split drops trailing empty
    // strings, so the pattern array gets length two.
    String pattern = irCodes.get(view.getId());

    if (pattern != null) {
      if (hasIrEmitter) {
        String[] tempString = pattern.split(",");
        int[] frequencyPattern = new int[tempString.length - 1];

        for (int i = 0; i < frequencyPattern.length; i++) {
          // Offset by one because index 0 of the split result holds the frequency.
          frequencyPattern[i] = Integer.parseInt(tempString[i + 1]);
          Log.d("PATTERN", tempString[i + 1]);
        }

        try {
          // The same pattern is transmitted twice back to back; an IllegalArgumentException from
          // the manager is only printed, so the click ends without any visible result.
          consumerIrManager
              .transmit(Integer.parseInt(tempString[0]), frequencyPattern);
          consumerIrManager
              .transmit(Integer.parseInt(tempString[0]), frequencyPattern);
          Log.d("FREQ", tempString[0]);
        } catch (IllegalArgumentException e) {
          e.printStackTrace();
        }
      }
    }
  }

  // Using IRDA API
  private void sendIrdaCode(View view) {
    String pattern = irCodes.get(view.getId());
    if (pattern != null)
      if (hasIrEmitter && irsendMethod != null)
        try {
          // Passes the whole "frequency,burst,..." string to the reflected write_irsend(String).
          // If initIrda never ran or found no such method, irsendMethod is null and is not called.
          irsendMethod.invoke(irdaService, pattern);
        } catch (IllegalArgumentException e) {
          // Every reflection failure, including an exception thrown inside write_irsend, is only
          // printed, so the click shows no error.
          e.printStackTrace();
        } catch (IllegalAccessException e) {
          e.printStackTrace();
        } catch (InvocationTargetException e) {
          e.printStackTrace();
        }
  }

  // Converts a Pronto hex code into "frequency,burst,burst,..." form
  protected String toFrequencyPattern(String pronto) {
    // Splits on single spaces, so words must be separated by exactly one space; the ArrayList copy
    // is needed because Arrays.asList returns a fixed-size list whose remove would throw.
    List<String> proBursts = new ArrayList<String>(Arrays.asList(pronto.split(" ")));
    // The first four words form the header: the first is dropped, the second becomes the frequency
    // code, and the third and fourth are dropped, leaving only burst words. For "0000 0067 0000
    // 000d ..." the frequency code is 0x67 = 103.
    proBursts.remove(0);
    int frequencyCode = Integer.parseInt(proBursts.remove(0), 16);
    proBursts.remove(0);
    proBursts.remove(0);

    // Each burst word is replaced in place by a decimal string, and the form depends on API level,
    // release and maker, read again for every word. The release check is a plain string
    // comparison: "4.4.2" and "4.4" both sort before "4.4.3".
    for (int i = 0; i < proBursts.size(); i++) {
      // On API 19 releases before 4.4.3, on non-HTC devices, each burst stays a count of carrier
      // cycles, only turned from hex to decimal. For 0x0018, that gives "24".
      if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC"))
        proBursts.set(i, Integer.toString(Integer.parseInt(proBursts.get(i), 16)));
      else {
        // Below API 19, only HTC devices get the scaled value. On other makers the burst is only
        // turned from hex to decimal.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
          if (!Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
            proBursts.set(i, Integer.toString(Integer.parseInt(proBursts.get(i), 16)));
            continue;
          }
        }
        // Reached on API 19 from release 4.4.3 on or on HTC, on API 20 and later for every maker,
        // and below API 19 only on HTC. For 0x0018 this gives 26 * 24 = 624, and for 0x0060 it
        // gives 2496.
        proBursts.set(i, Integer.toString(26 * (Integer.parseInt(proBursts.get(i), 16))));
      }
    }
    // The frequency is inserted at the front once the bursts are converted. For code 103: 103 *
    // 0.241246 = 24.848338, and 1e6 / 24.848338 = 40244.1, which the int cast truncates to 40244.
    // A code of 0 gives Infinity, which the cast turns into 2147483647.
    proBursts.add(0, Integer.toString((int) (1e6 / (frequencyCode * 0.241246))));
    String frequencyPattern = "";

    // Every element, the last included, is followed by a comma, so the result always ends in ",";
    // sendConsumerIr depends on split discarding that trailing empty field.
    for (String proBurst : proBursts)
      frequencyPattern += proBurst + ",";

    return frequencyPattern;
  }

  // >= API Level 19 (KitKat > 4.4) Consumer IR API
  @TargetApi(Build.VERSION_CODES.M)
  public void initConsumerIr() {
    // Called from onCreateView on API 19 and later whether or not an emitter was found;
    // "consumer_ir" is the platform name of the ConsumerIrManager service.
    consumerIrManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");
  }

  // < API Level 19 (KitKat < 4.4) IRDA API
  public void initIrda() {

    // Only called when hasIrEmitter is true, which below API 19 means this same lookup already
    // returned non-null, so getClass does not meet a null here.
    irdaService = getActivity().getSystemService("irda");
    Class<? extends Object> irdaClass = irdaService.getClass();
    Class[] paramString = new Class[1];
    paramString[0] = String.class;
    try {
      // getMethod finds only public methods, inherited ones included; on failure the stack trace
      // is printed and irsendMethod keeps its earlier value, null on first setup.
      irsendMethod = irdaClass.getMethod("write_irsend", paramString);
    } catch (NoSuchMethodException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onClick(View view) {

    // Every click on a wired button is counted, including buttons with no code and clicks below
    // API 19, where the count is never reset here.
    clickCount++;

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      sendConsumerIr(view);

      // Log an app event
      // once every 7th click
      if (clickCount == 7) {
        clickCount = 0;
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
        // getLocalClassName gives the hosting activity's class name relative to its package, so
        // events from different activities differ in ITEM_ID.
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
        analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
      }
    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
      sendIrdaCode(view);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated without attaching; the fragment manager adds the returned view to the container
    // itself.
    rootView = inflater.inflate(R.layout.view_flipper, container, false);

    // Bind Analytics here
    analytics = FirebaseAnalytics.getInstance(getContext());
    // resetAnalyticsData
    clickCount = 0;

    // Both views come from the view_flipper layout; the flipper button only changes pages and
    // takes no part in the IR click handling.
    flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
    viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

    fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
        android.R.anim.fade_in);
    fadeOutAnimation =
        AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

    // Set once here so that every showNext from the flipper button fades between pages.
    viewFlipper.setInAnimation(fadeInAnimation);
    viewFlipper.setOutAnimation(fadeOutAnimation);

    flipperButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View view) {
        viewFlipper.showNext();
      }
    });

    // Must be set before the sender setup at the end of this method, because initIrda is only
    // called when this is true.
    hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
        ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir")
        : getActivity().getSystemService("irda") != null;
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

    // Built after the listeners are attached but before the view is returned, so the table is
    // complete before any click can arrive. Each code is converted once here, not on every click.
    irCodes = new SparseArray<>();
    // Header 0000 0067 0000 000d gives frequency code 103, so 40244, followed by 26 burst words in
    // thirteen pairs. Each 0x0018 becomes 624 or 24 depending on the device.
    irCodes.put(R.id.powerOnOff, toFrequencyPattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0408"));
    irCodes.put(R.id.mute, toFrequencyPattern("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0420"));
    irCodes.put(R.id.buttonAV, toFrequencyPattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0408"));
    irCodes.put(R.id.button1, toFrequencyPattern("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0450"));
    irCodes.put(R.id.button2, toFrequencyPattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438"));
    irCodes.put(R.id.button3, toFrequencyPattern("0000 0067 0000 000d 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438"));
    irCodes.put(R.id.button4, toFrequencyPattern("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0420"));
    irCodes.put(R.id.button5, toFrequencyPattern("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438"));
    irCodes.put(R.id.button6, toFrequencyPattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0420"));
    irCodes.put(R.id.button7, toFrequencyPattern("0000 0067 0000 000d 0060 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0420"));
    irCodes.put(R.id.button8, toFrequencyPattern("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0408"));
    irCodes.put(R.id.button9, toFrequencyPattern("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438"));
    irCodes.put(R.id.button0, toFrequencyPattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0420"));
    irCodes.put(R.id.index, toFrequencyPattern("0000 0067 0000 000d 0060 0018 0019 0017 0031 0017 0031 0017 0031 0017 0031 0017 0019 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03cc"));
    irCodes.put(R.id.Ch_list, toFrequencyPattern("0000 0067 0000 000d 0060 0018 0031 0017 0019 0017 0019 0017 0031 0017 0031 0017 0019 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03e4"));

    irCodes.put(R.id.volume_UP, toFrequencyPattern("0000 0067 0000 000d 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0420"));
    // This entry's fourth header word is 0010 and it carries 32 burst words instead of 26. That
    // header word is dropped, so the pattern length comes only from the words actually present.
    irCodes.put(R.id.Ok_Up, toFrequencyPattern("0000 0067 0000 0010 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 02e8"));
    irCodes.put(R.id.channel_UP, toFrequencyPattern("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438"));
    irCodes.put(R.id.Ok_left, toFrequencyPattern("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0408"));


    irCodes.put(R.id.Ok, toFrequencyPattern("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0408"));
    irCodes.put(R.id.Ok_right, toFrequencyPattern("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03f0"));
    irCodes.put(R.id.volume_DOWN, toFrequencyPattern("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0408"));
    irCodes.put(R.id.OK_Down, toFrequencyPattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03d8"));
    irCodes.put(R.id.channel_DOWN, toFrequencyPattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0420"));
    irCodes.put(R.id.menu_full, toFrequencyPattern("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0420"));

    // On API 19 and later the Consumer IR manager is always fetched. Below that, IRDA is set up
    // only when the "irda" service exists.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
      initConsumerIr();
    else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
      if (hasIrEmitter)
        initIrda();

    return rootView;
  }

  @Override
  public void onResume() {
    // Adds nothing beyond the superclass. All setup lives in onCreateView, so it is redone
    // whenever the view is recreated, including a rebuilt irCodes table and a click count reset to
    // zero.
    super.onResume();
  }


}
