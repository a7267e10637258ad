package com.lanmero.remote.control;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * Robolectric 4.18.1 ships no shadow for ConsumerIrManager (and no "consumer_ir" binder in
 * ShadowServiceManager, so getSystemService(CONSUMER_IR_SERVICE) returns null). This
 * test-side shadow makes it constructible and records what was transmitted.
 * Registered for all tests in robolectric.properties (shadows=...).
 */
@Implements(ConsumerIrManager.class)
public class ShadowConsumerIrManager {
  /**
   * Both fields stay 0 and null until transmit is called; the no-IR test relies on the null.
   */
  private int transmittedFrequency;
  private int[] transmittedPattern;

  public static ShadowConsumerIrManager shadowOf(ConsumerIrManager manager) {
    return Shadow.extract(manager);
  }

  @Implementation
  protected void __constructor__(Context context) {}

  @Implementation
  protected void transmit(int carrierFrequency, int[] pattern) {
    transmittedFrequency = carrierFrequency;
    // Cloned, so a later change to the caller's array cannot alter what the test checks.
    transmittedPattern = pattern.clone();
  }

  public int getTransmittedFrequency() { return transmittedFrequency; }
  public int[] getTransmittedPattern() { return transmittedPattern; }
}
