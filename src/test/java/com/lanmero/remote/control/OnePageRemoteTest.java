/*
 * Robolectric tests open brand remote screens with the consumer IR feature on or off, click a key,
 * and check the carrier frequency and duration pattern that the test shadow recorded. necBytes
 * turns a recorded NEC pattern back into bytes, so keys can be checked by value.
 */
package com.lanmero.remote.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.ConsumerIrManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** One-page brand remotes: a key of the layout calls irSend, which sends the key's Pronto code. */
@RunWith(RobolectricTestRunner.class)
public class OnePageRemoteTest {

  /** Opens a remote the way _MyFavourites does, with or without the IR feature. */
  private static <T extends Activity> T open(Class<T> screen, boolean consumerIr) {
    Context app = RuntimeEnvironment.getApplication();
    shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CONSUMER_IR, consumerIr);
    return Robolectric.buildActivity(screen, new Intent(app, screen)).setup().get();
  }

  private static ShadowConsumerIrManager press(Activity remote, int key) {
    ShadowConsumerIrManager ir = ShadowConsumerIrManager.shadowOf(
        (ConsumerIrManager) remote.getSystemService(Context.CONSUMER_IR_SERVICE));
    remote.findViewById(key).performClick();
    return ir;
  }

  /** Decodes a sent NEC frame (durations in microseconds) into its four bytes. */
  private static int[] necBytes(int[] pattern) {
    int[] bytes = new int[4];
    for (int bit = 0; bit < 32; bit++) {
      // Durations 0 and 1 are the leader; bit k has its mark at 2 + 2k and its space at 3 + 2k,
      // and a space over twice its mark is a 1, filled least significant bit first. Mark 0x15 * 26
      // = 546 and space 0x40 * 26 = 1664 give a 1.
      if (pattern[3 + 2 * bit] > 2 * pattern[2 + 2 * bit]) bytes[bit / 8] |= 1 << (bit % 8);
    }
    return bytes;
  }

  @Test
  public void acerPowerKeySendsItsProntoCodeAt38kHz() {
    ShadowConsumerIrManager ir = press(open(Acer.class, true), R.id.powerOnOff);

    // "0000 006D 0022 0002 0157 00AB ...": carrier word 0x6D, 34 + 2 burst pairs, 26 us a count
    assertEquals(38028, ir.getTransmittedFrequency());
    int[] pattern = ir.getTransmittedPattern();
    // The 34 pairs are leader, 32 bits and a closing pair; the 2 repeat pairs bring the count to
    // 72 durations.
    assertEquals(72, pattern.length);
    assertEquals(0x157 * 26, pattern[0]);
    assertEquals(0xAB * 26, pattern[1]);
    assertEquals(0x15 * 26, pattern[2]);
    assertEquals(0x40 * 26, pattern[3]);
    assertEquals(97, necBytes(pattern)[0]);
    assertEquals(1, necBytes(pattern)[2]);
  }

  @Test
  public void blaupunktKeysAreTimedByTheirOwnCarrierPeriod() {
    ShadowConsumerIrManager ir = press(open(BlaupunktTV.class, true), R.id.powerOnOff);

    // "0000 0088 000B 000A 000F 004C ...": carrier word 0x88 is 32.8 us a count, not 26
    double period = 0x88 * 0.241246;
    // 0x88 counts of 0.241246 us make a period of about 32.81 us, or roughly 30.5 kHz, and each
    // duration is truncated: 0x0F gives 492.
    assertEquals((int) (1000000 / period), ir.getTransmittedFrequency());
    assertEquals((int) (0x0F * period), ir.getTransmittedPattern()[0]);
    assertEquals((int) (0x4C * period), ir.getTransmittedPattern()[1]);
  }

  @Test
  public void acerSendsNothingWithoutConsumerIr() {
    ShadowConsumerIrManager ir = press(open(Acer.class, false), R.id.powerOnOff);

    // With the feature off, transmit is never reached, so the shadow's pattern stays null.
    assertNull(ir.getTransmittedPattern());
  }

  @Test
  public void lgScreenSendsPowerAndVolumeUpOfLgNecDevice4() {
    LG_TV lg = open(LG_TV.class, true);

    ShadowConsumerIrManager ir = press(lg, R.id.powerOnOff);
    assertEquals(38028, ir.getTransmittedFrequency());
    assertEquals(72, ir.getTransmittedPattern().length);
    int[] power = necBytes(ir.getTransmittedPattern());
    // Bytes 1 and 3 are the bitwise inverses of bytes 0 and 2: address 4 with 0xFB, command 8 with
    // 0xF7.
    assertEquals(4, power[0]);
    assertEquals(0xFB, power[1]);
    assertEquals(8, power[2]);
    assertEquals(0xF7, power[3]);

    // A second click overwrites the shadow's record, which now holds command 2 on address 4.
    int[] volumeUp = necBytes(press(lg, R.id.volume_UP).getTransmittedPattern());
    assertEquals(4, volumeUp[0]);
    assertEquals(2, volumeUp[2]);
  }
}
