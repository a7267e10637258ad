/*
 * Robolectric tests that drive the Wi-Fi remote, WifiTv and the screens it opens, against a
 * StandInRokuTv server started before each test on free local ports, with SSDP discovery pointed
 * at loopback through system properties. pickTv walks from the brand list to WifiTv and its device
 * picker dialog, then waits for a launcher; open clicks a WifiTv button and builds the screen it
 * starts. Network replies come back on other threads while Robolectric's main looper stays paused,
 * so waitFor polls a condition and idles the looper between polls. The TV server records commands,
 * tuned channels, played URLs and fetched bytes, which the tests assert on; the static WifiTv
 * state and FileListAdapter.server persist across screens and are stopped in stopTv.
 */
package com.lanmero.remote.control.wifiremote;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.connectsdk.core.AppInfo;
import com.connectsdk.core.ChannelInfo;
import com.lanmero.remote.control.R;
import com.lanmero.remote.control.wifiremote.adapter.FileListAdapter;
import com.lanmero.remote.control.wifiremote.standin.StandInRokuTv;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.concurrent.Callable;

/** The Wi-Fi remote against the stand-in Roku TV on this machine, found by SSDP on loopback. */
@RunWith(RobolectricTestRunner.class)
public class WifiTvTest {
    /**
     * A new server for each test, started in startTv and stopped in stopTv.
     */
    private StandInRokuTv tv;
    /**
     * Set only by pickTv; it stays null in a test that never opens WifiTv, which stopTv checks.
     */
    private ActivityController<WifiTv> wifiTv;

    @Before
    public void startTv() throws Exception {
        // Binding to port 0 lets the system pick free HTTP and SSDP ports; their numbers are read
        // and the sockets closed so the TV server can bind them itself.
        ServerSocket http = new ServerSocket(0);
        DatagramSocket ssdp = new DatagramSocket(0);
        System.setProperty("roku.standin.port", String.valueOf(http.getLocalPort()));
        System.setProperty("roku.standin.ssdp.port", String.valueOf(ssdp.getLocalPort()));
        System.setProperty("connectsdk.ssdp.host", "127.0.0.1");
        System.setProperty("connectsdk.ssdp.port", String.valueOf(ssdp.getLocalPort()));
        // The cast test reads the real file server port back from FileListAdapter.server.
        System.setProperty("fileserver.port", "0");
        http.close();
        ssdp.close();
        tv = new StandInRokuTv();
        tv.start();
    }

    @After
    public void stopTv() {
        if (wifiTv != null) {
            // Finishing before destroy runs the activity's full teardown so nothing of it reaches
            // the next test.
            wifiTv.get().finish();
            wifiTv.pause().stop().destroy();
        }
        // The file server is static and outlives the activity, so it is stopped here.
        if (FileListAdapter.server != null) FileListAdapter.server.stop();
        tv.stop();
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Waits at most 10 s; on timeout the test fails with "timed out".
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            // Runs callbacks the network threads posted to the main looper before checking again.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Taps "Roku" in Wifi_ListTv, as the app opens it, and picks the stand-in TV from the list discovery fills in WifiTv. */
    private WifiTv pickTv() throws Exception {
        Wifi_ListTv list = Robolectric.buildActivity(Wifi_ListTv.class).setup().get();
        ListView brands = (ListView) list.findViewById(R.id.wifitv_list_view);
        // Position 4 is the "Roku" row; the listener is given a null view, so the click depends
        // only on the position.
        brands.performItemClick(null, 4, 4);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(WifiTv.class.getName(), intent.getComponent().getClassName());
        // The controller is kept so stopTv can tear this activity down.
        wifiTv = Robolectric.buildActivity(WifiTv.class, intent).setup();
        // Setting up WifiTv shows the device picker, whose content view is the list discovery
        // fills.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(picker.isShowing());
        final ListView devices = (ListView) shadowOf(picker).getView();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return devices.getCount() > 0;
            }
        });
        devices.performItemClick(null, 0, 0);
        // A launcher appears only after the picked TV is connected, so later screens can send
        // commands.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return WifiTv.getLauncher() != null;
            }
        });
        return wifiTv.get();
    }

    private <T extends android.app.Activity> T open(WifiTv from, int button, Class<T> screen) {
        from.findViewById(button).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void findsAndPicksTheStandInTv() throws Exception {
        // Checks the picked device by the server's name, in both the static device state and the
        // screen's label.
        WifiTv screen = pickTv();
        assertEquals(tv.name, WifiTv.getDevice().getFriendlyName());
        assertEquals(tv.name, ((TextView) screen.findViewById(R.id.wifi_tv_name)).getText().toString());
        assertTrue(WifiTv.getTvControl() != null);
    }

    @Test
    public void listsTheTvsAppsSortedAndLaunchesTheOneTapped() throws Exception {
        final AppsList apps = open(pickTv(), R.id.wifi_tv_apps, AppsList.class);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The server reports three apps.
                return apps.adapter.getCount() == 3;
            }
        });
        // The list is sorted by name: Netflix first, Roku Media Player second.
        assertEquals("Netflix", apps.adapter.getItem(0).getName());
        assertEquals("Roku Media Player", apps.adapter.getItem(1).getName());
        // Tapping the third row launches the app the server records as "launch/837".
        apps.listView.performItemClick(null, 2, 0);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // launchSession is set once the TV has answered the launch.
                return apps.launchSession != null;
            }
        });
        // A second app closes the first launch (Home) and must reach the TV after it.
        apps.listView.performItemClick(null, 0, 0);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return tv.commands.size() == 3;
            }
        });
        // Netflix at row 0 is recorded as "launch/12", after the Home keypress.
        assertEquals(Arrays.asList("launch/837", "keypress/Home", "launch/12"), tv.commands);
        // The running app comes back from the TV as a new AppInfo and is still found in the list.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // A newly built AppInfo with the same id and name must map to row 0, and that
                // row's itemCheck must be shown as the running app.
                return apps.adapter.getPosition(new AppInfo("12", "Netflix")) == 0
                        && apps.adapter.getView(0, null, apps.listView).findViewById(R.id.itemCheck).getVisibility() == android.view.View.VISIBLE;
            }
        });
    }

    @Test
    public void listsChannelsInNumberOrderAndChangesToTheOneTapped() throws Exception {
        final ChannelList channels = open(pickTv(), R.id.wifi_tv_channels, ChannelList.class);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The server reports four channels.
                return channels.adapter.getCount() == 4;
            }
        });
        ChannelInfo third = channels.adapter.getItem(2);
        // After ordering by number, the third entry is 4.2, named "Four Weather".
        assertEquals("4.2", third.getNumber());
        assertEquals("Four Weather", third.getName());
        channels.listView.performItemClick(null, 2, 0);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The tap must make the TV tune to 4.2.
                return tv.tuned.contains("4.2");
            }
        });
    }

    @Test
    public void galleryOpensOnlyOnceStorageIsGranted() throws Exception {
        WifiTv screen = pickTv();
        screen.findViewById(R.id.wifi_tv_gallery).performClick();
        // The permissions the gallery button asked for are passed back unchanged in both results
        // below.
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        // Removing the request intent leaves the queue empty, so the next checks see only what the
        // result handling starts.
        shadowOf(screen).getNextStartedActivity(); // the system's permission request
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // Request code 1 with denials must start nothing and show the permission toast.
        screen.onRequestPermissionsResult(1, asked, denied);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(screen.getString(R.string.wifi_tv_permission), ShadowToast.getTextOfLatestToast());
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        // The same request granted must open BrowseGallery.
        screen.onRequestPermissionsResult(1, asked, granted);
        assertEquals(BrowseGallery.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void castsAPictureThatTheTvFetchesFromThePhone() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Granting storage up front lets the gallery open without a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        File root = Environment.getExternalStorageDirectory();
        root.mkdirs();
        byte[] picture = "stand-in picture bytes".getBytes("UTF-8");
        // The gallery lists files from the external storage root, so this picture must appear in
        // it.
        FileOutputStream out = new FileOutputStream(new File(root, "holiday.jpg"));
        out.write(picture);
        out.close();

        BrowseGallery gallery = open(pickTv(), R.id.wifi_tv_gallery, BrowseGallery.class);
        GridView grid = (GridView) gallery.findViewById(R.id.gridView1);
        // The grid position of the picture is its index in BrowseGallery.names.
        int position = BrowseGallery.names.indexOf("holiday.jpg");
        // getView builds the cell and the click is made on it directly, without laying out the
        // grid.
        grid.getAdapter().getView(position, null, grid).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !tv.played.isEmpty();
            }
        });
        // The first recorded play must begin with "p " and the URL of the phone's file server on
        // its actual port.
        assertTrue(tv.played.get(0), tv.played.get(0).startsWith("p http://127.0.0.1:" + FileListAdapter.server.getListeningPort() + "/"));
        // The bytes the TV downloaded must match the file written above, so the cast went through
        // the phone's server.
        assertArrayEquals(picture, tv.lastFetched);
    }
}
