/*
 * Shows a set of remote-control buttons inside a view flipper and sends an infrared code when one
 * is pressed. onCreateView builds the layout, decides whether the device has an IR emitter, and
 * registers this fragment as the click listener for each remote button. It also runs a
 * Pronto-style hex string for each button through parseIrCode and stores the resulting
 * "frequency,duration,...," string under the button's view id. It then sets up the sending path
 * for the platform level: ConsumerIrManager from API 19, or a reflected write_irsend method on the
 * "irda" system service below that. onClick picks the path by the same API check, looks up the
 * pressed button's string and sends it, and on API 19 and later logs an analytics event every
 * seventh click.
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
 * Acts as the click listener for every remote button, so onClick works out what to send from the
 * view id; only the flip button has a listener of its own.
 */
public class RemoteControlFragment101 extends Fragment implements View.OnClickListener {

  View rootView;
  /**
   * Object returned for the "irda" system service below API 19; only initIrda sets it, and it is
   * the receiver when irsendMethod is invoked.
   */
  Object irdaService;
  /**
   * Reflected write_irsend(String) method of irdaService; it stays null when initIrda is not run
   * or the lookup fails, and sendViaIrda then sends nothing.
   */
  Method irsendMethod;
  /**
   * Maps a button's view id to its converted code, "frequency,duration,duration,...," with a
   * trailing comma; a button with no entry maps to null and sends nothing.
   */
  SparseArray<String> buttonPatterns;
  /**
   * Set by initConsumerIr on API 19 and later and read only by transmitPattern.
   */
  ConsumerIrManager irManager;
  /**
   * Boxed flag that is null until onCreateView sets it; the comparisons with true and false unbox
   * it, so every click path must run after onCreateView.
   */
  Boolean hasIrEmitter;
  ViewFlipper viewFlipper;
  Button flipButton;
  Animation fadeInAnimation;
  Animation fadeOutAnimation;
  FirebaseAnalytics analytics;
  /**
   * Counts clicks on remote buttons, including those with no code; only onClick's API 19 branch
   * resets it, when it reaches seven.
   */
  int clickCount;


  /**
   * Splits the stored string on commas, takes the first element as the carrier frequency in hertz,
   * and passes the rest as the on/off timing array to ConsumerIrManager.transmit. String.split
   * drops trailing empty strings, so the final comma left by parseIrCode adds no empty element.
   * For "38000,260,130," the split gives three elements, patternArr is {260, 130} and the
   * frequency sent is 38000.
   */
  @TargetApi(Build.VERSION_CODES.M)
  private void transmitPattern(View v) {

          String buttonPattern = buttonPatterns.get(v.getId());
          if (buttonPattern != null && hasIrEmitter == true) {


              final String[] pattern = buttonPattern.split(",");
              final int[] patternArr = new int[pattern.length - 1];
              for (int i = 0; i < patternArr.length; i++) {
                // A non-numeric element throws NumberFormatException here, outside the try, so it
                // propagates out of onClick.
                patternArr[i] = Integer.parseInt(pattern[i + 1]);
                Log.d("PATTERN", pattern[i+1]);
              }

              // NumberFormatException is a subclass of IllegalArgumentException, so a bad
              // frequency element in the parseInt below is caught and printed here, as is an
              // IllegalArgumentException thrown by transmit itself.
              try {
                irManager.transmit(Integer.parseInt(pattern[0]), patternArr);
                Log.d("FREQ", pattern[0]);
              } catch (IllegalArgumentException e) {
                e.printStackTrace();
              }
          } else if (hasIrEmitter == false){}
        }

  /**
   * Below API 19, passes the whole stored string unchanged, trailing comma included, as the single
   * String argument to write_irsend. The durations in it are in the form parseIrCode chose for
   * this device, so on pre-API-19 devices that are not HTC they are plain decimal cycle counts.
   */
  private void sendViaIrda(View v) {
    String irCode = buttonPatterns.get(v.getId());
    if (irCode != null && hasIrEmitter == true && irsendMethod != null) {
      try {
        // Reflection failures are caught and logged; if initIrda never ran or found no method,
        // irsendMethod is null and nothing is sent.
        irsendMethod.invoke(irdaService, irCode);
      } catch (IllegalArgumentException e) {
        e.printStackTrace();
      } catch (IllegalAccessException e) {
        e.printStackTrace();
      } catch (InvocationTargetException e) {
        e.printStackTrace();
      }
    } else if (hasIrEmitter == false){}
  }

  // Converts a Pronto hex code into "frequency,duration,duration,..."
  protected String parseIrCode(String pattern) {
    // The input must be hex words separated by single spaces. The first word is discarded, the
    // second is the frequency word, the next two are burst-pair counts, and every later word is a
    // duration. Fewer than four words makes a remove(0) throw, and a word that is not hex makes
    // parseInt throw NumberFormatException; onCreateView catches neither.
    List myPattern = new ArrayList<>(Arrays.asList(pattern.split(" ")));
    myPattern.remove(0);

    // The code treats the frequency word as a period in units of 0.241246 microseconds, so one
    // million divided by the product gives hertz. For a word 0064: 100 * 0.241246 = 24.1246, and
    // 1000000 / 24.1246 is about 41451.5, which the int cast further down truncates to 41451.
    double frequency = Integer.parseInt((String) myPattern.remove(0), 16);
    frequency = 1000000 / (frequency * 0.241246);
    myPattern.remove(0); //get rid of number of codes in first burst pair
    myPattern.remove(0); // get rid of number of codes in second burst pair

    // The duration format depends on the platform. On API 19 from 4.4.3, API 20 and later, or on
    // HTC devices, each cycle count becomes microseconds. On API 19 before 4.4.3, counts stay as
    // cycle counts. On any other device below API 19, the hex words become decimal cycle counts.
    for (int x = 0; x < myPattern.size(); x++) {
      // Build.VERSION.RELEASE is compared as text, character by character, so "4.4.2" sorts below
      // "4.4.3" and "4.4.4" above it; a release of exactly "4.4" also sorts below because it is a
      // prefix.
      if (Build.VERSION.SDK_INT != Build.VERSION_CODES.KITKAT || Build.VERSION.RELEASE.compareTo("4.4.3") >= 0 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
          int y = Integer.parseInt((String) myPattern.get(x), 16);
          // Scales each cycle count by 26 before storing it back as decimal text; for a word 000A,
          // 10 becomes 260.
          y = y * 26;
          myPattern.set(x, Integer.toString(y));
        }
        else {
          // Reached only below API 19 on devices that are not HTC, where the word is kept as an
          // unscaled decimal count.
          int y = Integer.parseInt((String) myPattern.get(x), 16);
          myPattern.set(x, Integer.toString(y));
        }
      }
      else{
        // Reached only on API 19 releases that sort below "4.4.3" on devices that are not HTC;
        // like the branch above, it stores the decimal count unscaled.
        int y = Integer.parseInt((String) myPattern.get(x), 16);
        myPattern.set(x, Integer.toString(y));

      }
    }
    // The frequency is inserted after the loop, so the duration conversion never touches it; the
    // int cast drops its fractional part.
    myPattern.add(0, (Integer.toString((int) frequency)));

    // Every element, the last one included, is followed by a comma. transmitPattern's split
    // tolerates the trailing comma, and sendViaIrda passes it on as is.
    String parsedPattern = "";
    Iterator<String> iter = myPattern.iterator();
    while (iter.hasNext()) {
      parsedPattern += iter.next()+",";
    }
    return parsedPattern;
  }

  /**
   * Dereferences getActivity(), so the fragment must be attached; onCreateView, the only caller
   * here, calls it only on API 19 and later.
   */
  @TargetApi(Build.VERSION_CODES.M)
  public void initConsumerIr() {
    irManager = (ConsumerIrManager)getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);    // The function is only available if the device is 4.4 or better.
  }

  // Method to initialize the IR service - this is used for Android 4.3 Support
  public void initIrda() {
    // The service is fetched again here; onCreateView calls this only when the same lookup
    // returned non-null, and the getClass call below depends on that.
    irdaService = getActivity().getSystemService("irda");    // 4.3 version. Method isn't published, but we need it.
    Class irclass = irdaService.getClass();
    Class[] irsendSignature = {String.class};
    try {
      // getMethod finds only public methods, searching the service's runtime class and its
      // superclasses. On failure the stack trace is printed and irsendMethod keeps its previous
      // value, which is null on the first call.
      irsendMethod = irclass.getMethod("write_irsend", irsendSignature);
    } catch (NoSuchMethodException e) {
      e.printStackTrace();
    }

  }

  /**
   * Every remote button lands here; the flip button never does. The two API checks exclude each
   * other, so exactly one sending path runs per click. Buttons with no entry in buttonPatterns
   * (index, Ch_list and the four colour keys) still count toward clickCount.
   */
  @Override
  public void onClick(View v) {
    clickCount ++;

    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
      transmitPattern(v);
      // Starting from zero, clicks 7, 14, 21 and so on each log one event, because the counter
      // goes back to zero as soon as it reaches seven.
      if (clickCount == 7) {
        clickCount = 0;
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
        // getLocalClassName gives the activity's class name relative to its package, so the same
        // fragment hosted in different activities logs different item ids.
        params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName()+ "_RC");
        analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
      }
    }
    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
      sendViaIrda(v);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {


    // Rebuilds the view, the emitter flag, the listeners, the code map and the platform sender
    // each time it runs. The order matters: hasIrEmitter must be set before the initIrda check
    // uses it, and buttonPatterns must be filled before the view is returned and clicks can
    // arrive.
    this.rootView = inflater.inflate(R.layout.view_flipper, container, false);
    analytics = FirebaseAnalytics.getInstance(getContext());
    // Resetting here restarts the seven-click analytics cycle whenever the view is recreated.
    clickCount = 0;

    flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
    viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

    fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
    fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

    viewFlipper.setInAnimation(fadeInAnimation);
    viewFlipper.setOutAnimation(fadeOutAnimation);
    // This anonymous listener only advances the flipper with the fade animations set above;
    // pressing it sends no IR code and does not touch clickCount.
    flipButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View arg0) {
        viewFlipper.showNext();
      }
    });
    // On API 19 and later the flag comes from the package manager's consumer IR feature; below
    // that it is true whenever the "irda" system service lookup returns non-null.
    hasIrEmitter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getActivity().getSystemService("irda") != null;

    // Each lookup assumes the id exists in the inflated layout; if it is missing, findViewById
    // returns null and the setOnClickListener call throws NullPointerException.
    Button mute = (Button) rootView.findViewById(R.id.mute);
    mute.setOnClickListener(this);
    Button powerOnOff = (Button) rootView.findViewById(R.id.powerOnOff);
    powerOnOff.setOnClickListener(this);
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
    Button Ok_Up = (Button) rootView.findViewById(R.id.Ok_Up);
    Ok_Up.setOnClickListener(this);
    Button volume_UP = (Button) rootView.findViewById(R.id.volume_UP);
    volume_UP.setOnClickListener(this);
    Button channel_UP = (Button) rootView.findViewById(R.id.channel_UP);
    channel_UP.setOnClickListener(this);
    Button Ok_left = (Button) rootView.findViewById(R.id.Ok_left);
    Ok_left.setOnClickListener(this);
    Button Ok = (Button) rootView.findViewById(R.id.Ok);
    Ok.setOnClickListener(this);
    Button Ok_right = (Button) rootView.findViewById(R.id.Ok_right);
    Ok_right.setOnClickListener(this);
    Button volume_DOWN = (Button) rootView.findViewById(R.id.volume_DOWN);
    volume_DOWN.setOnClickListener(this);
    Button channel_DOWN = (Button) rootView.findViewById(R.id.channel_DOWN);
    channel_DOWN.setOnClickListener(this);
    Button OK_Down = (Button) rootView.findViewById(R.id.OK_Down);
    OK_Down.setOnClickListener(this);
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

    // Each code is converted once, here, and stored. index, Ch_list, red, green, blue and yellow
    // get no entry, so pressing them sends nothing.
    buttonPatterns = new SparseArray<String>();
    // parseIrCode reads the Build values at this moment, so the stored strings already match the
    // sending path chosen below for the same device.
    buttonPatterns.put(R.id.powerOnOff, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
    buttonPatterns.put(R.id.mute, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 036E 014F 00A7 0015 0D7B"));
    buttonPatterns.put(R.id.buttonAV, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 036E 014F 00A7 0015 0D7B"));

    buttonPatterns.put(R.id.button1, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
    buttonPatterns.put(R.id.button2, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
    buttonPatterns.put(R.id.button3, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
    buttonPatterns.put(R.id.button4, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
    buttonPatterns.put(R.id.button5, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
    buttonPatterns.put(R.id.button6, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
    buttonPatterns.put(R.id.button7, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
    buttonPatterns.put(R.id.button8, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 036E 014F 00A7 0015 0D7B"));
    buttonPatterns.put(R.id.button9, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 036E 014F 00A7 0015 0D7B"));
    buttonPatterns.put(R.id.button0, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));


    buttonPatterns.put(R.id.volume_UP, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
    buttonPatterns.put(R.id.volume_DOWN, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
    buttonPatterns.put(R.id.channel_UP, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
    buttonPatterns.put(R.id.channel_DOWN, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
    buttonPatterns.put(R.id.menu_full, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 036E 014F 00A7 0015 0D7B"));

    buttonPatterns.put(R.id.Ok, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 036E 014F 00A7 0015 0D7B"));
    buttonPatterns.put(R.id.Ok_left, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
    buttonPatterns.put(R.id.Ok_right, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
    buttonPatterns.put(R.id.Ok_Up, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
    buttonPatterns.put(R.id.OK_Down, parseIrCode("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // ConsumerIrManager is available from 4.4
      initConsumerIr();
    }
    // Below API 19 the reflected sender is looked up only when the irda service was found;
    // otherwise irsendMethod stays null and clicks send nothing.
    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrEmitter) {
      initIrda();
    }
    return this.rootView;
  }
  /**
   * Adds nothing to the superclass; all setup happens in onCreateView, so a resumed fragment keeps
   * the code map and sender built there.
   */
  @Override
  public void onResume() {
    super.onResume();
  }

}
