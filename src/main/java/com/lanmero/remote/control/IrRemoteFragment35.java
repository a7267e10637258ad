/*
 * Shows a remote-control keypad and sends an infrared code when one of its buttons is clicked. In
 * onCreateView each button's hex code string is turned by buildPattern into a comma-separated list
 * (frequency first, then durations) and stored under the button's view id. On API 19 and later a
 * click sends that list through ConsumerIrManager; below API 19 it goes through a "write_irsend"
 * method looked up by reflection on the "irda" system service. The patterns, hasIrEmitter and the
 * chosen sender are all set in onCreateView, before any click can arrive. A separate button pages
 * through the layout's ViewFlipper, and an analytics event is logged every seventh click.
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
import java.util.Iterator;
import java.util.List;

public class IrRemoteFragment35 extends Fragment implements View.OnClickListener
{
  /**
   * Assigned only by initConsumerIr, which onCreateView calls only on API 19 and later, the same
   * split onClick uses to pick transmitPattern.
   */
  ConsumerIrManager consumerIrManager;
  Button flipperButton;
  ViewFlipper viewFlipper;
  Animation fadeInAnimation;
  Animation fadeOutAnimation;
  /**
   * True when the device reports the consumer IR feature (API 19+) or has an "irda" system service
   * (below 19); both senders do nothing while it is false.
   */
  Boolean hasIrEmitter;
  View rootView;
  FirebaseAnalytics analytics;
  /**
   * Counts clicks on the IR buttons; onClick resets it to zero once it reaches 7.
   */
  int clickCount;

  /**
   * Stays null when the "irda" service has no public write_irsend(String); sendViaIrda then sends
   * nothing.
   */
  Method writeIrsendMethod;
  /**
   * The object returned by the "irda" system service; write_irsend is invoked on it.
   */
  Object irService;

  // Holds patterns we need to transmit on button presses
  SparseArray<String> patterns;

  @TargetApi(Build.VERSION_CODES.M)
  private void transmitPattern(View v)
  {
    // Buttons with no entry, such as R.id.Ok, get null here, so nothing is sent for them.
    String pattern = patterns.get(v.getId());
    if (pattern != null && hasIrEmitter)
    {
      String[] irStrMas = pattern.split(",");
      // The list from buildPattern ends with a comma, and split drops the trailing empty string,
      // so the parts are the frequency plus one per duration and this array holds just the
      // durations.
      int[] irMas = new int[irStrMas.length - 1];
      for (int i = 0; i < irMas.length; i++)
      {
        irMas[i] = Integer.parseInt(irStrMas[i + 1]);
        Log.d("PATTERN", irStrMas[i + 1]);
      }
      try
      {
        // The first part is the carrier frequency for transmit; the same pattern is sent twice
        // back to back.
        consumerIrManager.transmit(Integer.parseInt(irStrMas[0]), irMas);
        consumerIrManager.transmit(Integer.parseInt(irStrMas[0]), irMas);
        Log.d("FREQ", irStrMas[0]);
      } catch (IllegalArgumentException e)
      {
        e.printStackTrace();
      }
    }
  }
  /**
   * Sends the same comma-separated string buildPattern made, unparsed, as the single String
   * argument of the reflected write_irsend call.
   */
  private void sendViaIrda(View v)
  {
    String irPattern = patterns.get(v.getId());
    if (irPattern != null && hasIrEmitter && writeIrsendMethod != null)
    {
      try
      {
        // Failures of the reflective call, including exceptions thrown inside write_irsend, are
        // caught below and only printed.
        writeIrsendMethod.invoke(irService,irPattern);
      } catch (IllegalArgumentException e)
      {
        e.printStackTrace();
      } catch (IllegalAccessException e)
      {
        e.printStackTrace();
      } catch (InvocationTargetException e)
      {
        e.printStackTrace();
      }
    }
  }

  // Converts a hex IR code into a comma-separated list: frequency first, then the durations
  protected String buildPattern(String irStr)
  {
    // Words must be separated by single spaces; the first four words are consumed before the loop,
    // so an input with fewer than four words throws IndexOutOfBoundsException.
    List<String> irStrMass = new ArrayList<>(Arrays.asList(irStr.split(" ")));
    irStrMass.remove(0);
    // The second word, read as hex, gives the frequency value; e.g. "0074" is 116.
    int frequency = Integer.parseInt(irStrMass.remove(0), 16);
    // The third and fourth words are dropped without being read; every word after them is
    // converted by the loop.
    irStrMass.remove(0);
    irStrMass.remove(0);
    for (int i = 0; i < irStrMass.size(); i++)
    {
      // On API 19 before 4.4.3 (not HTC) each count is only converted from hex to decimal, with no scaling.
      if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC"))
      {
        irStrMass.set(i, Integer.toString(Integer.parseInt(irStrMass.get(i), 16)));
      }
      else
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC"))
      {
        // On 4.4.3 and later, or on an HTC device, each count is multiplied by 26, so 0x20 (32)
        // becomes 832; on other devices below API 19 the entries become plain decimal counts.
        irStrMass.set(i, Integer.toString(Integer.parseInt(irStrMass.get(i), 16) * 26));
      }
      else
      {
        irStrMass.set(i, Integer.toString(Integer.parseInt(irStrMass.get(i), 16)));
      }
    }
    // The frequency value becomes the first entry: for 116, 1000000 / (116 * .241246) = 1000000 /
    // 27.984536 ≈ 35734.02, truncated to 35734. A frequency word of 0 divides by 0.0, giving
    // Infinity, which the int cast turns into Integer.MAX_VALUE.
    irStrMass.add(0, Integer.toString((int) (1000 * 1000 / (frequency * .241246))));
    Iterator iterator = irStrMass.iterator();
    String irStrNew ="";
    while (iterator.hasNext()) {
      // Each entry is followed by a comma, so a result looks like "35734,832,832,...," with a
      // trailing comma that transmitPattern's split ignores.
      irStrNew = irStrNew + iterator.next() + ",";
    }
    return irStrNew;
  }

  @TargetApi(Build.VERSION_CODES.M)
  public void initConsumerIr()
  {
    // Uses getActivity(), so it must run while the fragment is attached; onCreateView is where it
    // is called.
    consumerIrManager = (ConsumerIrManager)
    getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
  }

  public void initIrda()
  {
    // Called only when hasIrEmitter is true, which below API 19 means this same lookup returned
    // non-null, so getClass below has an object to work on.
    irService = getActivity().getSystemService("irda");
    Class irSvcClass = irService.getClass();
    Class[] paramTypes = new Class[]{String.class};
    try
    {
      // Only a public method named write_irsend taking exactly one String matches; if it is
      // missing, the exception is printed and writeIrsendMethod stays null.
      writeIrsendMethod = irSvcClass.getMethod("write_irsend", paramTypes);
    } catch (NoSuchMethodException e)
    {
      e.printStackTrace();
    }
  }

  @Override
  public void onClick(View v)
  {
    // Counted before the API check, but the reset to zero only happens in the API 19+ branch
    // below.
    clickCount++;
    // The same API split as the one onCreateView uses to set up a sender, so transmitPattern runs
    // only where initConsumerIr ran.
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
    {
      transmitPattern(v);
      // Every 7th button click, log an analytics event
      if (clickCount == 7) {
        clickCount = 0;
        Bundle bundle = new Bundle();
        bundle.putString("group_id", "Remote_Button_Clicks");
        // The item id is the host activity's class name relative to its package, with "_RC"
        // appended.
        bundle.putString("item_id", getActivity().getLocalClassName() + "_RC");
        analytics.logEvent("join_group", bundle);
      }
    }
    else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
    {
      sendViaIrda(v);
    }
  }

  @Override
  public void onResume()
  {
    super.onResume();
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
                           ViewGroup container,
                           Bundle savedInstanceState)
  {
    // attachToRoot is false because the fragment returns this view and the framework adds it to
    // the container.
    rootView = inflater.inflate(R.layout.view_flipper,container, false);
    // Obtain the FirebaseAnalytics instance.
    analytics = FirebaseAnalytics.getInstance(getContext());
    // Initialize clickCount
    clickCount = 0;
    // Initialisation of a view flipper
    flipperButton = (Button)rootView.findViewById(R.id.view_flipper_button);
    viewFlipper = (ViewFlipper)rootView.findViewById(R.id.viewflipper);

    // Both fades come from the platform's built-in animations, loaded through the application
    // context.
    fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
    fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
    viewFlipper.setInAnimation(fadeInAnimation);
    viewFlipper.setOutAnimation(fadeOutAnimation);

    // This button has its own listener, not this fragment, so flipping pages is not counted and
    // sends no IR code.
    flipperButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        viewFlipper.showNext();
      }
    });
    // Computed before any send can happen; both transmitPattern and sendViaIrda check it first.
    hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;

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

    // Filled after the listeners are set but still inside onCreateView, so it is populated before
    // any click can be handled. Every IR button gets an entry except R.id.Ok, whose clicks are
    // counted but send nothing.
    patterns = new SparseArray<>();

    patterns.put(R.id.powerOnOff, buildPattern("0000 0074 0008 000c 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0021 0020 0020 0040 0020 0020 0040 001f 0020 0c64 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020"));

    patterns.put(R.id.mute, buildPattern("0000 0074 0008 000c 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0021 0020 0020 0040 0020 0020 0040 003f 0020 0c64 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020"));

    patterns.put(R.id.buttonAV, buildPattern("0000 0074 0000 000c 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 001f 0020 0020 0020 0c64"));

    patterns.put(R.id.button1, buildPattern("0000 0074 0000 000d 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0c64"));

    patterns.put(R.id.button2, buildPattern("0000 0074 0008 000c 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0021 0020 0020 0020 0020 0020 0020 0040 0040 0c64"));

    patterns.put(R.id.button3, buildPattern("0000 0074 0000 000d 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0c64"));

    patterns.put(R.id.button4, buildPattern("0000 0074 0000 000c 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 001f 0020 0c64"));

    patterns.put(R.id.button5, buildPattern("0000 0074 0000 000c 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 003f 0020 0c64"));

    patterns.put(R.id.button6, buildPattern("0000 0074 0000 000c 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0c64"));

    patterns.put(R.id.button7, buildPattern("0000 0074 0008 000d 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0021 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0c64"));

    patterns.put(R.id.button8, buildPattern("0000 0074 0000 000c 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 001f 0020 0020 0020 0c64"));

    patterns.put(R.id.button9, buildPattern("0000 0074 0000 000c 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 001f 0020 0040 0020 0c64"));

    patterns.put(R.id.button0, buildPattern("0000 0074 0000 000d 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0c64"));

    patterns.put(R.id.index, buildPattern("0000 0074 0000 000b 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 003f 0040 0c64"));

    patterns.put(R.id.Ch_list, buildPattern("0000 0074 0007 000b 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0041 0040 001f 0020 0020 0020 0040 0040 0c64"));

    patterns.put(R.id.volume_UP, buildPattern("0000 0074 0000 000c 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 001f 0020 0020 0020 0020 0020 0c64"));

    patterns.put(R.id.Ok_Up, buildPattern("0000 0074 0008 000c 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0021 0040 0020 0020 0020 0020 0040 001f 0020 0c64 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040"));

    patterns.put(R.id.channel_UP, buildPattern("0000 0074 0007 000c 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0041 0040 001f 0020 0020 0020 0020 0020 0020 0020 0c64 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040"));

    patterns.put(R.id.Ok_left, buildPattern("0000 0074 0000 000b 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0040 0040 003f 0020 0020 0040 001f 0020 0c64"));

    patterns.put(R.id.Ok_right, buildPattern("0000 0074 0007 000b 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0041 0040 003f 0040 003f 0020 0020 0020 0c64 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040"));

    patterns.put(R.id.volume_DOWN, buildPattern("0000 0074 0000 000c 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 001f 0020 0020 0020 0040 0020 0c64"));

    // Unlike the others, this code starts with frequency word "0073", so its first pattern entry
    // comes out as 36044 instead of 35734.
    patterns.put(R.id.OK_Down, buildPattern("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0CA4"));

    patterns.put(R.id.channel_DOWN, buildPattern("0000 0074 0007 000c 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0041 0040 001f 0020 0020 0020 0020 0020 0040 0020 0c64 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0040"));

    patterns.put(R.id.menu_full, buildPattern("0000 0074 0000 000b 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0040 0040 003f 0020 0020 0020 0020 0040 0c64"));

    patterns.put(R.id.red, buildPattern("0000 0074 0007 000b 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0041 0040 001f 0020 0040 0020 0020 0040 0c64 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040"));

    patterns.put(R.id.green, buildPattern("0000 0074 0008 000b 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0021 0040 0020 0020 0040 003f 0040 0c64 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040"));

    patterns.put(R.id.blue, buildPattern("0000 0074 0007 000b 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0041 0020 0020 0020 0020 0040 003f 0040 0c64 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0040"));

    patterns.put(R.id.yellow, buildPattern("0000 0074 0007 000c 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0041 0020 0020 0040 003f 0020 0020 0020 0020 0020 0c64 0020 0020 0020 0020 0040 001f 0020 0020 0020 0020 0020 0020 0020 0040"));

    // On API 19+ the manager is fetched whether or not hasIrEmitter is true; below 19 the
    // reflection lookup only runs when an "irda" service was found.
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
    {
      initConsumerIr();
    }
    else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter)
    {
      initIrda();
    }
    return rootView;
  }
}
