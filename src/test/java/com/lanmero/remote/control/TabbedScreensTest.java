package com.lanmero.remote.control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.ConsumerIrManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Tabbed brand screens, opened as _MyFavourites opens them: pick a tab, press a key, check the IR sent. */
@RunWith(RobolectricTestRunner.class)
public class TabbedScreensTest {

    /** Daewoo tab "Daewoo CTS2090" is IrRemoteFragment10; its power key. */
    @Test
    public void existingScreenSendsTheSelectedTabsCode() {
        ShadowConsumerIrManager ir = pressOnTab(DaewooTV_Models.class, 1, IrRemoteFragment10.class, R.id.powerOnOff);
        assertSent(ir, "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94");
    }

    /** New Aiwa screen over RemotePagerAdapter36: tab "Aiwa-2" is RemoteControlFragment99 (the former RemoteControlFragment.2.java). */
    @Test
    public void newBrandScreenSendsItsPageCode() {
        ShadowConsumerIrManager ir = pressOnTab(AiwaTV_Models.class, 2, RemoteControlFragment99.class, R.id.powerOnOff);
        assertSent(ir, "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94");
    }

    /** Hitachi tab "Hitachi LCD" is IrRemoteFragment27; its exit key has the id menu_full. */
    @Test
    public void exitKeySendsItsCode() {
        ShadowConsumerIrManager ir = pressOnTab(HitachiTV_Models.class, 3, IrRemoteFragment27.class, R.id.menu_full);
        assertSent(ir, "0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94");
    }

    /** Keys whose codes were another key's or malformed: each now sends its own key's code. */
    @Test
    public void keysSendTheirOwnCodes() {
        // Technika "Technika-2" (IrRemoteFragment74): digit 4 had no code; NEC 0/127 function 18.
        assertSent(pressOnTab(TechnikaTV_Models.class, 2, IrRemoteFragment74.class, R.id.button4),
                "0000 006E 0022 0002 0155 00AA 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 061A 0154 0055 0016 061A");
        // SEG "SEG Generic" (RemoteControlFragment75): red sent yellow's RC5 command 50; red is 55.
        assertSent(pressOnTab(SEG_Models.class, 0, RemoteControlFragment75.class, R.id.red),
                "0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0A40");
        // Emerson "Emerson-TC-1375" (RemoteControlFragment15): power had one burst pair too many.
        assertSent(pressOnTab(EmersonTV_Models.class, 3, RemoteControlFragment15.class, R.id.powerOnOff),
                "0000 006D 0022 0003 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 00AC 00AB 0015 0041 0015 0E3F");
        // GoldStar "GoldStar-2" (RemoteControlFragment18): digit 1 sent digit 0's RC5 command.
        assertSent(pressOnTab(GoldStarTV_Models.class, 1, RemoteControlFragment18.class, R.id.button1),
                "0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0A40");
        // Magnavox "Generic" (IrRemoteFragment35): down arrow sent channel down (RC5 0/33); it is RC5 0/29.
        assertSent(pressOnTab(MagnavoxTV_Models.class, 0, IrRemoteFragment35.class, R.id.OK_Down),
                "0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0CA4");
        // Magnavox "15MF605T" (IrRemoteFragment37): digits sent other keys' codes (5-7 as 1-3, 8 as power);
        // each sends the RC5 device 0 digit that the sibling tab RemoteControlFragment38 sends.
        int[] digits = {R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4,
                R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9};
        for (int digit : digits) {
            assertArrayEquals(pressOnTab(MagnavoxTV_Models.class, 3, RemoteControlFragment38.class, digit).getTransmittedPattern(),
                    pressOnTab(MagnavoxTV_Models.class, 2, IrRemoteFragment37.class, digit).getTransmittedPattern());
        }
    }

    private ShadowConsumerIrManager pressOnTab(Class<? extends Activity> screen, int tab,
            Class<? extends Fragment> page, int key) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CONSUMER_IR, true);
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(screen, new Intent(app, screen)).setup().get();
        ConsumerIrManager manager = (ConsumerIrManager) activity.getSystemService(Context.CONSUMER_IR_SERVICE);
        ShadowConsumerIrManager ir = ShadowConsumerIrManager.shadowOf(manager);

        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(tab, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());

        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                f.getView().findViewById(key).performClick();
            }
        }
        return ir;
    }

    /** Pronto hex as the app sends it from API 21: carrier from word 1, each duration word times 26. */
    private static void assertSent(ShadowConsumerIrManager ir, String pronto) {
        String[] words = pronto.split(" ");
        int[] pattern = new int[words.length - 4];
        for (int i = 0; i < pattern.length; i++) {
            pattern[i] = Integer.parseInt(words[i + 4], 16) * 26;
        }
        assertEquals((int) (1000000 / (Integer.parseInt(words[1], 16) * 0.241246)), ir.getTransmittedFrequency());
        assertArrayEquals(pattern, ir.getTransmittedPattern());
    }
}
