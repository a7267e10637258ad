/*
 * Shows a remote-control layout inside a view flipper and sends an infrared code when one of its
 * buttons is tapped. When the view is created, it sets this fragment as the listener for the
 * buttons. It also converts each button's Pronto hex string into a comma-separated string of
 * frequency and durations, keyed by view id. Finally, it picks a sender by API level:
 * ConsumerIrManager on API 19 and up, and below that a write_irsend method found by reflection on
 * the "irda" service. A tap looks up the string for the tapped view and hands it to that sender,
 * and on newer devices every seventh tap also logs an analytics event. The fields used by the
 * click path are only ready after onCreateView has run.
 */
package com.lanmero.remote.control;

import android.annotation.TargetApi;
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

/**
 * Registers itself as the click listener of every remote button, so one onClick handles all of
 * them and tells them apart by view id.
 */
public class IrRemoteFragment64 extends Fragment implements View.OnClickListener {

	// IR
	Boolean hasIrSupport;
	/**
	 * Maps a button's view id to the string built by convertProntoCode: the carrier frequency
	 * first, then burst lengths, each followed by a comma. Ids with no entry send nothing.
	 */
	SparseArray<String> codeMap;

	// "irda" system service, driven through reflection
	Method irsendMethod;
	/**
	 * Set only by initIrda; irsendMethod is invoked on this object with the whole converted
	 * string.
	 */
	Object irdaService;

  /**
   * Assigned only on API 19 and up, in initConsumerIr, and used only by transmitPattern.
   */
  ConsumerIrManager irManager;

  View rootView;
  Button flipButton;
	ViewFlipper vf;
	Animation in, out;

  /**
   * Taps since the last analytics event. On API 19 and up it is reset to zero when it reaches
   * seven; below that it only grows.
   */
  int clickCount;

  FirebaseAnalytics firebaseAnalytics;

  /**
   * Parses the stored string again on every tap and sends it through irManager; it is only reached
   * from onClick on API 19 and up.
   */
  @TargetApi(Build.VERSION_CODES.M)
  // IR
  private void transmitPattern(View v) {

    // An id with no entry, such as the colour keys or Ch_list, gives null, which skips sending
    // entirely.
    String data = codeMap.get(v.getId());

    if ((data != null) && this.hasIrSupport) {

      // The stored string ends with a comma, and split drops the trailing empty piece, so
      // values[0] is the frequency and the rest are durations. Example: "41451,416,416," gives
      // freq 41451 and pattern {416, 416}.
      String[] values = data.split(",");
      int[] pattern = new int[values.length - 1];
      for (int i = 0; i < pattern.length; i++) {
        pattern[i] = Integer.parseInt(values[i + 1]);
        Log.d("PATTERN", values[i + 1]);
      }
      // A frequency that does not parse throws NumberFormatException, a subclass of
      // IllegalArgumentException, and transmit may throw that type for a pattern it rejects. In
      // either case the trace is printed and the tap sends nothing.
      try {
        int freq = Integer.parseInt(values[0]);
        irManager.transmit(freq, pattern);
        Log.d("FREQ", values[0]);
      } catch (IllegalArgumentException e) {
        e.printStackTrace();
      }
    }
  }

  private void sendViaIrda(View v) {
      String data = codeMap.get(v.getId());
      // Unlike transmitPattern, this passes the whole converted string, trailing comma included,
      // as one argument. irsendMethod stays null when initIrda did not find the method or never
      // ran, which turns the tap into a no-op.
      if ((data != null) && this.hasIrSupport && (irsendMethod != null)) {
          try{
              // Reflection failures, including exceptions thrown inside the service method and
              // wrapped as InvocationTargetException, are printed and not rethrown.
              irsendMethod.invoke(irdaService, data);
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
	 * Turns a space-separated Pronto hex string into "frequency,duration,duration,...," text. The
	 * first word is discarded, the second is the carrier divisor, and the third and fourth are
	 * dropped. Every remaining word, lead-in and repeat parts alike, becomes a duration. Malformed
	 * or too-short input throws NumberFormatException or IndexOutOfBoundsException, which
	 * onCreateView does not catch.
	 */
	protected String convertProntoCode(String prontoCode) {

		// A mutable ArrayList copy is needed because the fixed-size list returned by Arrays.asList
		// cannot remove elements.
		List list = new ArrayList(Arrays.asList(prontoCode.split(" ")));
		list.remove(0);
		// Parsed as hex, so "0064" gives 100; this value later sets the frequency placed at the
		// front of the list.
		int ik = Integer.parseInt((String) list.remove(0),16);
		list.remove(0);
		list.remove(0);
		// How each burst is scaled depends on the platform. On API 19 before 4.4.3 (KITKAT, not
		// HTC) it stays a carrier-cycle count in decimal. On 4.4.3 and up, or on HTC
		// devices, it is multiplied by 26, roughly the microseconds per cycle near 38 kHz. On any
		// other device it becomes a decimal carrier-cycle count too.
		for (int i = 0; i < list.size(); i++) {
      // The device checks are repeated for every word even though the outcome depends only on the
      // device. The RELEASE test is a plain string comparison, character by character.
      if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) &&
              Build.VERSION.RELEASE.compareTo("4.4.3") < 0 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")){
          list.set(i, Integer.toString(Integer.parseInt((String) list.get(i), 16)));
      } else if((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) || Build.MANUFACTURER.equalsIgnoreCase("HTC")){
          // Example: the word "0010" is 16 cycles and is stored as "416".
          list.set(i, Integer.toString(Integer.parseInt((String) list.get(i), 16) * 26));
      } else {
          list.set(i, Integer.toString(Integer.parseInt((String) list.get(i), 16)));
      }
		}
    // Frequency in Hz from the divisor: with ik = 100, 0.241246 × 100 = 24.1246, and 1000000 /
    // 24.1246 ≈ 41451.46, cast down to 41451. It is inserted at index 0 only after the loop, so
    // the loop converts burst words alone.
    list.add(0, Integer.toString((int) (1000000D / (0.241246D * ik))));
		String str = "";
		Iterator iter = list.iterator();
		while (iter.hasNext()) {
			// Every value, the last one included, gets a trailing comma; transmitPattern relies on
			// split discarding the final empty field.
			str = str + ((String) iter.next()) + ",";
		}
		return str;
	}

  @TargetApi(Build.VERSION_CODES.M)
  public void initConsumerIr() {
    // Looks the manager up by the service name "consumer_ir". transmitPattern dereferences
    // irManager, so this has to run before the first tap, which onCreateView ensures on API 19 and
    // up.
    this.irManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");
  }

  // Looks up write_irsend(String) on the "irda" service
  public void initIrda() {
      // Only called below API 19, and only when the irda service is present. If write_irsend is not
      // found, irsendMethod stays null.
      this.irdaService = getActivity().getSystemService("irda");
      // getClass gives the service's runtime class, so the lookup targets the device's own
      // implementation rather than a type known at compile time.
      Class<?> irdaClass = this.irdaService.getClass();
      Class[] irSendSignatures = new Class[1];
      irSendSignatures[0] = String.class;
      try {
          // getMethod finds only public methods, inherited ones included, that take exactly one
          // String parameter.
          this.irsendMethod = irdaClass.getMethod("write_irsend", irSendSignatures);
      } catch (NoSuchMethodException e) {
          e.printStackTrace();
      }

  }

    /**
     * Shared handler for every remote button; the tapped view's id selects the code in codeMap.
     */
    @Override
    public void onClick(View v) {
        clickCount++;
        // API 19 and up use ConsumerIrManager and count taps for analytics; older releases use the
        // reflected irda call and log nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitPattern(v);
            // Example: taps 1 to 6 only send; tap 7 sends, resets the count and logs one
            // JOIN_GROUP event whose item id is the hosting activity's class name plus "_RC".
            if (clickCount == 7) {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendViaIrda(v);
        }

    }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {

    rootView = inflater.inflate(R.layout.view_flipper, container, false);

      // Obtained here, before any listener is attached, so firebaseAnalytics is set by the time
      // onClick can log.
      firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
      clickCount = 0;

      rootView = inflater.inflate(R.layout.view_flipper, container, false);

      flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);

      vf = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

      in = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
              android.R.anim.fade_in);
      out = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
              android.R.anim.fade_out);

      // The fade animations play on every change of the flipper's visible child.
      vf.setInAnimation(in);
      vf.setOutAnimation(out);

      // The flip button has its own listener and no codeMap entry, so it only changes the visible
      // panel and never sends IR.
      flipButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              // Moves to the flipper's next child, wrapping back to the first after the last.
              vf.showNext();
          }
      });

      PackageManager packageManager = getActivity().getApplicationContext()
              .getPackageManager();

      // On API 19 and up, support means the consumer-IR system feature is present; below that, it
      // only means an "irda" service object exists. Both senders and the irda setup check this
      // flag.
      hasIrSupport = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? packageManager
              .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR) : getActivity().getSystemService("irda") != null;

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

      // Every Pronto string is converted once here rather than on each tap, so a string that fails
      // to parse would abort view creation. Ch_list and the four colour buttons get listeners
      // above but no entry here.
      codeMap = new SparseArray<String>();
      // Map IDs to IR codes (in Pronto format)
      codeMap.put(R.id.powerOnOff, convertProntoCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
      codeMap.put(R.id.mute, convertProntoCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));


      codeMap.put(R.id.buttonAV, convertProntoCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
      codeMap.put(R.id.button1, convertProntoCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
      codeMap.put(R.id.button2, convertProntoCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
      codeMap.put(R.id.button3, convertProntoCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
      codeMap.put(R.id.button4, convertProntoCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
      codeMap.put(R.id.button5, convertProntoCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
      codeMap.put(R.id.button6, convertProntoCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
      codeMap.put(R.id.button7, convertProntoCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
      codeMap.put(R.id.button8, convertProntoCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
      codeMap.put(R.id.button9, convertProntoCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
      codeMap.put(R.id.button0, convertProntoCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

      codeMap.put(R.id.index, convertProntoCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
      codeMap.put(R.id.volume_UP, convertProntoCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
      codeMap.put(R.id.volume_DOWN, convertProntoCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

      codeMap.put(R.id.channel_UP, convertProntoCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
      codeMap.put(R.id.channel_DOWN, convertProntoCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
      codeMap.put(R.id.menu_full, convertProntoCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
      codeMap.put(R.id.Ok, convertProntoCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
      codeMap.put(R.id.Ok_left, convertProntoCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
      codeMap.put(R.id.Ok_right, convertProntoCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
      codeMap.put(R.id.Ok_Up, convertProntoCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
      codeMap.put(R.id.OK_Down, convertProntoCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

      // The sender is prepared after the map is filled. Below API 19 the reflection lookup runs
      // only when the irda service was found, because initIrda calls getClass on that service
      // object.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
          initConsumerIr();
      } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
          if (hasIrSupport) {
              initIrda();
          }
      }
      return rootView;
  }

    @Override
    public void onResume() {
        super.onResume();
    }
}
