/*
 * Turns taps on a TV-remote layout into infrared transmissions. When the view is created,
 * onCreateView checks for an emitter, makes this fragment the click listener of each remote
 * button, and fills buttonCodes by passing each string of hex words through toIrPattern.
 * toIrPattern returns a comma-joined list with the carrier frequency first and the durations after
 * it. onClick picks the sender by API level: from 19 up, transmitIr splits the stored string and
 * calls ConsumerIrManager.transmit; below 19, sendIrdaCommand passes the whole string to a
 * write_irsend method found by reflection on the "irda" system service. On API 19 and up every
 * seventh press also logs one analytics event, and a separate button flips the ViewFlipper's
 * pages.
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

public class RemoteControlFragment40 extends Fragment implements View.OnClickListener{
  /**
   * Object returned by the "irda" system service; it is only used as the target of the reflective
   * write_irsend call, and it stays null unless initIrda ran.
   */
  Object irdaService;
  /**
   * Stays null until initIrda finds write_irsend, and also stays null if that lookup fails;
   * sendIrdaCommand checks for null before invoking it.
   */
  Method writeIrsendMethod;
  Animation fadeInAnimation;
  Animation fadeOutAnimation;
  /**
   * Maps a button's view id to the string built by toIrPattern: the carrier frequency first, then
   * decimal durations, each followed by a comma.
   */
  SparseArray<String> buttonCodes;
  View rootView;
  ViewFlipper viewFlipper;
  Button flipperButton;
  /**
   * Counts presses for the analytics batch and is reset to 0 in onCreateView; on API 19 and up it
   * goes back to 0 on the seventh press, and below that it is never reset.
   */
  int clickCount;
  /**
   * Set only by initConsumerIr, which runs only on API 19 and up, so it is null on older devices.
   */
  ConsumerIrManager irManager;
  /**
   * Boxed Boolean that is null until onCreateView assigns it; both send paths unbox it, so they
   * must not run before the view is created.
   */
  Boolean hasIrEmitter;
  FirebaseAnalytics analytics;

  @TargetApi(Build.VERSION_CODES.M)
  private void transmitIr(View v) {
    // SparseArray.get returns null for ids with no stored code, and the null check below then
    // skips the press.
    String code = buttonCodes.get(v.getId());
    // The null check comes first so the && stops before hasIrEmitter is evaluated for a press with
    // no code.
    if (code != null && hasIrEmitter) {
      String[] pattern = code.split(",");
      // One slot shorter than the split result, because element 0 is the frequency and only the
      // durations go into pattern2. The trailing comma left by toIrPattern adds no empty element,
      // because String.split drops trailing empty strings.
      int[] pattern2 = new int[pattern.length-1];
      for (int i = 0; i < pattern2.length; i++) {
        // Parsed as decimal, because toIrPattern has already turned the hex words into decimal
        // strings; the offset i+1 skips the frequency.
        pattern2[i] = Integer.parseInt(pattern[i+1]);
        Log.d("PATTERN",pattern[i+1]);

      }

      try {
        // Element 0 becomes the carrier frequency passed to transmit. Only
        // IllegalArgumentException is caught: it is printed and the press is dropped.
        irManager.transmit(Integer.parseInt(pattern[0]), pattern2);
        // Logged after transmit, so it appears only when transmit returned normally.
        Log.d("FREQ",pattern[0]);
      } catch (IllegalArgumentException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Hands the whole pattern string to the reflected method unchanged. Below API 19 on non-HTC
   * devices, toIrPattern gives the durations as plain decimal counts.
   */
  private void sendIrdaCommand(View v) {
    String code = buttonCodes.get(v.getId());
    // writeIrsendMethod is null when initIrda did not run or its lookup failed, and then the press
    // sends nothing.
    if (code != null && hasIrEmitter && writeIrsendMethod != null) {
      try {
        // Any failure from the reflective call is printed and swallowed, so a failed send leaves
        // no other trace.
        writeIrsendMethod.invoke(irdaService, code);
      } catch (IllegalArgumentException e) {
        e.printStackTrace();
      } catch (IllegalAccessException e) {
        e.printStackTrace();
      } catch (InvocationTargetException e) {
        e.printStackTrace();
      }
    }
  }
  /**
   * Input is space-separated hex words: the second word holds the frequency value, the third and
   * fourth are dropped, and each word after that is a duration. Output has the same durations as
   * decimal strings, with the computed frequency put in front; every element ends with a comma. An
   * input with fewer than four words makes remove(0) throw, and a non-hex word makes parseInt
   * throw NumberFormatException.
   */
  protected String toIrPattern(String in) {
    // The list is copied into an ArrayList because the list from Arrays.asList has a fixed size,
    // and the remove and add calls below would throw UnsupportedOperationException on it.
    List<String> pattern = new ArrayList<String>(Arrays.<String>asList(in.split(" ")));

    pattern.remove(0);                 // first word is the code type and we ignore it

    // Read as base 16, so a word of "0010" gives 16. The result is only used to compute the
    // frequency added at the end.
    int pulseFreq = Integer.parseInt(pattern.remove(0), 16);
    pattern.remove(0);                 // throw out code length word
    pattern.remove(0);                 // throw out pre-code length word

    // By now the list holds only duration words, and each word is replaced in place by its
    // converted decimal string.
    for (int i = 0; i < pattern.size(); i++) {
      // On API 19 before 4.4.3 (not HTC), each word becomes its plain decimal count: "0015"
      // becomes "21".
      if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
        pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
        // convert carrier cycles to microseconds
        pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16) * 26));
      } else {
        pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
      }
    }
    // The frequency goes in at index 0 because transmitIr reads element 0 as the carrier
    // frequency. Example: pulseFreq 100 gives 1000000 / 24.1246, about 41451.46, which the int
    // cast truncates to 41451. A pulseFreq of 0 divides by 0.0, giving Infinity, which the cast
    // turns into Integer.MAX_VALUE.
    pattern.add(0, Integer.toString((int)(1000000/(pulseFreq*0.241246))));
    String finalPattern = "";
    for (String s:pattern) {
      // Each element gets a comma after it, including the last one, so the result ends in a comma.
      finalPattern = finalPattern + s +",";
    }
    return finalPattern;
  }
  /**
   * Calls getActivity, so it must run while the fragment is attached; onCreateView calls it on API
   * 19 and up whether or not an emitter was found.
   */
  @TargetApi(Build.VERSION_CODES.M)
  public void initConsumerIr() {
  irManager =
            (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
  }
  /**
   * Only called when hasIrEmitter is true below API 19, which means getSystemService("irda")
   * returned non-null there; without that, getClass on the next lines would throw
   * NullPointerException.
   */
  public void initIrda() {
    irdaService =getActivity().getSystemService("irda");
    Class<? extends Object> irdaClass = irdaService.getClass();
    Class<?>[] parameterTypes = new Class<?>[] { String.class };
    try {
      // getMethod finds only a public write_irsend that takes a single String. If there is none,
      // the exception is printed and writeIrsendMethod stays null, so presses do nothing.
      writeIrsendMethod = irdaClass.getMethod("write_irsend", parameterTypes);
    } catch (NoSuchMethodException e) {
      e.printStackTrace();
    }

  }
  /**
   * Handles every remote button registered in onCreateView. The flipper button has its own
   * listener and never reaches this method.
   */
  @Override
  public void onClick(View v) {

    // Counted before the API check, so it also grows on older devices, where nothing resets it.
    clickCount++;

    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
      transmitIr(v);
      // Presses 1 to 6 log nothing, and press 7 logs one event and resets the count, so a batch is
      // logged every seven presses. The count goes up even when transmitIr sent nothing for lack
      // of an emitter or a code.
      if (clickCount==7){
        clickCount=0;

        //Analytics
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
        // The item id is the activity's local class name with "_RC" appended, which keeps counts
        // from different activities apart.
        params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName()+"_RC");
        analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
      }
    }
    else if (Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT){
      // Devices below API 19 go through the reflected service and never log analytics.
      sendIrdaCommand(v);
    }

  }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        // The analytics instance is created here before any click can arrive, since onClick uses
        // it without a null check.
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Each new view starts a fresh count, so presses from an earlier view do not carry over.
        clickCount=0;
        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        // The animations are loaded with the application context, so they hold no reference to the
        // activity.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_out);

        // Each showNext fades the outgoing page out and the incoming one in.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // A separate listener keeps page flips out of the fragment's onClick, so they neither send
        // IR nor add to clickCount.
        flipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });


        // The emitter check runs on every API level (below 19 it looks for the "irda" service).
        // Both send paths skip transmission when it is false.
        hasIrEmitter =
                Build.VERSION.SDK_INT >=Build.VERSION_CODES.KITKAT ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir") : getActivity().getSystemService("irda") != null;
        //Registering Buttons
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
        // The table is rebuilt each time the view is created, and each conversion depends on the
        // device's API level, release and manufacturer at that moment.
        buttonCodes = new SparseArray<String>();
        buttonCodes.put(R.id.powerOnOff, toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0015 0016 0040 0016 0016 0016 0015 0015 0040 0015 0015 0016 0015 0016 0016 0016 0040 0016 0015 0015 0041 0015 0041 0015 0015 0016 0040 0016 003F 0016 0040 0016 0040 0016 003F 0016 0040 0016 0040 0016 0015 0016 0015 0015 0015 0016 0016 0016 0016 0015 0016 0016 0015 0016 0015 0016 0040 0016 003F 0015 0041 0015 0040 0015 05FD 0157 0056 0015 0E4D"));
        buttonCodes.put(R.id.mute, toIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0016 0E47"));
        buttonCodes.put(R.id.buttonAV,toIrPattern("0000 006D 0022 0002 0157 00AC 0016 0015 0015 0041 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0016 0016 003F 0016 0015 0015 0040 0015 0041 0015 0016 0015 0041 0015 0040 0016 003F 0016 0015 0016 003F 0016 0040 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0040 0016 0015 0016 0015 0015 0015 0016 0015 0016 0040 0016 003F 0016 0040 0016 05FA 0156 0055 0016 0E4D"));
        buttonCodes.put(R.id.button1, toIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E48"));
        buttonCodes.put(R.id.button2,toIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0016 0E47"));
        buttonCodes.put(R.id.button3,toIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0015 0E46"));
        buttonCodes.put(R.id.button4, toIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E45"));
        buttonCodes.put(R.id.button5, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0016 0E44"));
        buttonCodes.put(R.id.button6,toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0016 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F6 0156 0055 0016 0E40"));
        buttonCodes.put(R.id.button7, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0016 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F6 0156 0055 0016 0E42"));
        buttonCodes.put(R.id.button8, toIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F6 0155 0055 0016 0E42"));
        buttonCodes.put(R.id.button9, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0015 0E43"));
        buttonCodes.put(R.id.button0, toIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F6 0156 0055 0016 0E41"));
        buttonCodes.put(R.id.index,toIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0016 0E48"));
        buttonCodes.put(R.id.Ch_list,toIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0016 0E49"));
        buttonCodes.put(R.id.volume_UP, toIrPattern("0000 006D 0022 0002 0156 00AC 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0015 0040 0015 0041 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0016 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0040 0016 05FA 0156 0055 0016 0E49"));
        buttonCodes.put(R.id.volume_DOWN, toIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 05F9 0156 0055 0015 0E43"));
        buttonCodes.put(R.id.channel_UP, toIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0016 0E44"));
        buttonCodes.put(R.id.channel_DOWN, toIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E46"));
        buttonCodes.put(R.id.menu_full, toIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0015 0E49"));
        buttonCodes.put(R.id.Ok,toIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0015 0E49"));
        buttonCodes.put(R.id.Ok_left, toIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0016 0E47"));
        buttonCodes.put(R.id.Ok_right, toIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0015 0040 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0016 0E47"));
        buttonCodes.put(R.id.Ok_Up,toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0015 0E43"));
        buttonCodes.put(R.id.OK_Down,toIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0015 0E47"));
        buttonCodes.put(R.id.red, toIrPattern("0000 006D 0022 0002 0157 00AB 0015 0016 0015 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F8 0157 0055 0016 0E46"));
        buttonCodes.put(R.id.green, toIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 05F7 0156 0055 0015 0E45"));
        buttonCodes.put(R.id.blue,toIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0015 0E44"));
        buttonCodes.put(R.id.yellow,toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0015 0016 0040 0016 0015 0016 0016 0016 003F 0015 0016 0015 0015 0016 0015 0016 0040 0016 0015 0015 0041 0015 0040 0015 0015 0016 0040 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0041 0015 0015 0016 0015 0016 0015 0015 0041 0015 0015 0016 0040 0016 0015 0016 0016 0016 003F 0016 003F 0016 0040 0016 05FA 0157 0055 0015 0E4B"));

        // hasIrEmitter has to be set before this point, because initIrda's guard and the
        // null-safety of its getClass call depend on it.
        if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.KITKAT){
          initConsumerIr();
        }
        else if(Build.VERSION.SDK_INT <Build.VERSION_CODES.KITKAT && hasIrEmitter){
          initIrda();
        }
   // Returned after buttonCodes and the IR backend are ready, so a click can't arrive before
   // either is set.
   return rootView;
  }

    /**
     * This override only calls super and adds no behaviour of its own.
     */
    @Override
    public void onResume() {
       super.onResume();
    }
}
