package test.wifi.sony.remote.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanmero.remote.control.wifiremote.standin.StandInRokuTv;

import java.io.File;
import java.io.FileOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowNsdManager;
import org.robolectric.shadows.ShadowWifiInfo;

import com.lanmero.remote.control.R;
import test.wifi.sony.remote.channels.FileListAdapter;
import test.wifi.sony.remote.codes.RemoteCode;
import test.wifi.sony.remote.discovery.DeviceEndpoint;
import test.wifi.sony.remote.standin.StandInSonyTv;

/** The Sony remote against the stand-in TV on 127.0.0.1, from the TV list RemoteActivity opens on. */
@RunWith(RobolectricTestRunner.class)
public class RemoteActivityTest {
    /**
     * A new server for each test, given two apps in setUp and stopped in tearDown.
     */
    private StandInSonyTv tv;
    /**
     * Kept so a test can destroy the first activity and build a second one.
     */
    private ActivityController<RemoteActivity> controller;
    private RemoteActivity activity;

    @Before
    public void setUp() throws Exception {
        tv = new StandInSonyTv();
        // Each entry maps an app label to its package name; the apps test expects both labels and
        // starts the second by its package.
        tv.apps.put("Stand-in Movies", "com.sony.dtv.standin.movies");
        tv.apps.put("Stand-in Radio", "com.sony.dtv.standin.radio");
        tv.start(5000, true);
        // The port the server actually bound tells the app where to send its HTTP requests.
        System.setProperty("sony.tv.http.port", String.valueOf(tv.getListeningPort()));
        System.setProperty("sony.tv.address", "127.0.0.1:6466");
        System.setProperty("sony.wol.address", "127.0.0.1");
        // The cookie is static, so it is cleared to keep pairing from one test out of the next.
        RemoteActivity.cookie = null;
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The app must see a connected Wi-Fi network.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The activity is built only after the properties and the network state are in place.
        controller = Robolectric.buildActivity(RemoteActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        tv.stop();
        // sony.wol.port is cleared by the one test that sets it.
        System.clearProperty("sony.tv.http.port");
        System.clearProperty("sony.tv.address");
        System.clearProperty("sony.wol.address");
    }

    private static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        // Waits at most 15 s and names the awaited condition when it times out.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            // Runs callbacks the pairing and discovery threads posted to the main looper.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Picks the stand-in from the TV list; the TV then shows a PIN and the app its PIN dialog. */
    private Dialog chooseTv() throws Exception {
        final ListView hubs = (ListView) activity.findViewById(R.id.hubs);
        // Exactly one entry means only the TV server has been found.
        waitFor("the TV in the list", () -> hubs.getAdapter() != null && hubs.getAdapter().getCount() == 1);
        hubs.performItemClick(null, 0, 0);
        // A dialog different from this one shows that the pairing thread has opened its PIN
        // dialog.
        final Dialog first = ShadowDialog.getLatestDialog();
        waitFor("the PIN on the TV and a fresh PIN dialog",
                () -> tv.getShownPin() != null && ShadowDialog.getLatestDialog() != first);
        return ShadowDialog.getLatestDialog();
    }

    private Dialog enterPin(Dialog dialog, String pin) throws Exception {
        ((EditText) dialog.findViewById(R.id.pairing_pin)).setText(pin);
        dialog.findViewById(R.id.pairing_ok).performClick();
        return dialog;
    }

    /** Pairs, then waits until the pairing thread has also closed the PIN dialog, so nothing of it runs into the next test. */
    private void pair() throws Exception {
        final Dialog dialog = enterPin(chooseTv(), tv.getShownPin());
        // Waits for the dialog to close as well as for the cookie, so no pairing work spills into
        // the next test.
        waitFor("the auth cookie and the PIN dialog closed", () -> RemoteActivity.cookie != null && !dialog.isShowing());
    }

    @Test
    public void pairsWithThePinTheTvShowsAndRefusesAWrongOne() throws Exception {
        Dialog dialog = chooseTv();
        String pin = tv.getShownPin();
        // The wrong PIN only has to differ from the real one: "0000" unless the TV shows "0000",
        // then "1111".
        String wrong = pin.equals("0000") ? "1111" : "0000";
        enterPin(dialog, wrong);
        final Dialog refused = dialog;
        // A refused PIN brings up a new PIN dialog instead of closing the pairing.
        waitFor("the PIN dialog again", () -> ShadowDialog.getLatestDialog() != refused);
        assertNull(RemoteActivity.cookie);
        // A refused PIN must store no cookie, either in memory or in preferences.
        assertNull(activity.getPreference("cookie"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        final Dialog again = enterPin(ShadowDialog.getLatestDialog(), pin);
        // The retry with the shown PIN yields the cookie and closes this new dialog.
        waitFor("the auth cookie and the PIN dialog closed", () -> RemoteActivity.cookie != null && !again.isShowing());
        assertTrue(RemoteActivity.cookie.startsWith("auth="));
        // The cookie is also kept in the preferences, with the same value.
        assertEquals(RemoteActivity.cookie, activity.getPreference("cookie"));
        assertFalse(again.isShowing());
    }

    @Test
    public void buttonPressSendsItsIrccCodeWithTheCookie() throws Exception {
        pair();
        activity.findViewById(R.id.Ok).performClick();
        // The Ok key sends the DpadCenter IRCC payload, authenticated by the cookie from pairing.
        waitFor("the IRCC code at the TV", () -> tv.receivedCodes.contains(RemoteCode.DpadCenter.getPayload()));
        // One press must reach the TV as exactly one code.
        assertEquals(1, tv.receivedCodes.size());
    }

    @Test
    public void volumeTapSendsOneStep() throws Exception {
        pair();
        View up = activity.findViewById(R.id.volume_UP);
        long t = SystemClock.uptimeMillis();
        // A touch down and up 50 ms apart is a short tap, which must send a single volume step.
        up.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        up.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // Ok is pressed after the tap so that its code arriving marks the point to count the
        // volume codes.
        activity.findViewById(R.id.Ok).performClick();
        waitFor("the codes at the TV", () -> tv.receivedCodes.contains(RemoteCode.DpadCenter.getPayload()));
        // The count runs over a copy of receivedCodes, which the server thread fills.
        assertEquals(1, Collections.frequency(new ArrayList<String>(tv.receivedCodes), RemoteCode.VolumeUp.getPayload()));
    }

    /** A second TV found on the network leaves the picked TV its own address. */
    @Test
    public void pickedTvKeepsItsAddressWhenAnotherTvIsFound() throws Exception {
        final ListView hubs = (ListView) activity.findViewById(R.id.hubs);
        waitFor("the TV in the list", () -> hubs.getAdapter() != null && hubs.getAdapter().getCount() == 1);
        final ShadowNsdManager nsd = Shadow.extract(activity.getSystemService(Context.NSD_SERVICE));
        // The most recently registered listener for the Android TV remote service type receives
        // the second TV.
        List<NsdManager.DiscoveryListener> listeners = nsd.getDiscoveryListeners("_androidtvremote._tcp.");
        final NsdServiceInfo other = new NsdServiceInfo();
        other.setServiceName("Other TV");
        other.setServiceType("_androidtvremote._tcp.");
        other.setHost(InetAddress.getByName("192.0.2.1"));
        other.setPort(6466);
        listeners.get(listeners.size() - 1).onServiceFound(other);
        // Resolve listeners exist only once the app has asked to resolve the found service.
        waitFor("the resolve", () -> nsd.getResolveListeners(other) != null);
        nsd.getResolveListeners(other).get(0).onServiceResolved(other);
        waitFor("both TVs in the list", () -> hubs.getAdapter().getCount() == 2);
        // Picks whichever row is not "Other TV", because the list order is not fixed.
        hubs.performItemClick(null, "Other TV".equals(((DeviceEndpoint) hubs.getAdapter().getItem(0)).getLabel()) ? 1 : 0, 0);
        assertEquals("127.0.0.1:" + tv.getListeningPort(), RemoteActivity.hostAddress);
        final Dialog first = ShadowDialog.getLatestDialog();
        // Waiting for the PIN dialog keeps the pairing thread from running into the next test.
        waitFor("the pairing thread's fresh PIN dialog", () -> tv.getShownPin() != null && ShadowDialog.getLatestDialog() != first);
    }

    @Test
    public void appsListShowsTheTvAppsAndStartsOne() throws Exception {
        pair();
        activity.findViewById(R.id.all_apps).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        AppsListSony apps = Robolectric.buildActivity(AppsListSony.class, started).setup().get();
        final ListView list = (ListView) apps.findViewById(R.id.appListView);
        // The adapter is set only once the app list has been fetched from the TV.
        waitFor("the TV's apps", () -> list.getAdapter() != null);
        ListAdapter adapter = list.getAdapter();
        assertEquals(2, adapter.getCount());
        // The two apps from setUp appear as Movies, then Radio.
        assertEquals("Stand-in Movies", ((TextView) adapter.getView(0, null, list).findViewById(R.id.itemTitle)).getText().toString());
        assertEquals("Stand-in Radio", ((TextView) adapter.getView(1, null, list).findViewById(R.id.itemTitle)).getText().toString());

        adapter.getView(1, null, list).performClick();
        // Tapping the Radio row must make its package the TV's active app.
        waitFor("the app to start on the TV", () -> "com.sony.dtv.standin.radio".equals(tv.getActiveApp()));
    }

    /** Coming back to the remote finds the paired TV, wakes it by the MAC it reported and pairs again without a PIN. */
    @Test
    public void returningWakesTheTvByItsMacAndPairsWithoutAPin() throws Exception {
        // A local socket stands in for the TV's Wake-on-LAN port; the 5 s timeout keeps receive
        // from waiting forever.
        DatagramSocket wol = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        wol.setSoTimeout(5000);
        System.setProperty("sony.wol.port", String.valueOf(wol.getLocalPort()));
        try {
            pair();
            // The MAC the TV reported during pairing is saved as a preference.
            waitFor("the TV's MAC", () -> activity.getPreference("MacAddress") != null);
            assertEquals(tv.macAddress, activity.getPreference("MacAddress"));
            // The first activity is destroyed and the cookie cleared, so the second activity has
            // to pair again by itself.
            controller.pause().stop().destroy();
            RemoteActivity.cookie = null;

            // Starting the remote again must wake the saved TV.
            activity = Robolectric.buildActivity(RemoteActivity.class).setup().get();
            DatagramPacket packet = new DatagramPacket(new byte[256], 256);
            wol.receive(packet);
            // A magic packet is 102 bytes: six 0xFF bytes, then the 6-byte MAC repeated 16 times.
            assertEquals(102, packet.getLength());
            for (int i = 0; i < 6; i++) assertEquals((byte) 0xff, packet.getData()[i]);
            String[] mac = tv.macAddress.split(":");
            // Byte i carries MAC byte (i - 6) % 6; for example i = 13 carries MAC byte 1.
            for (int i = 6; i < 102; i++) assertEquals((byte) Integer.parseInt(mac[(i - 6) % 6], 16), packet.getData()[i]);
            // A new cookie without any PIN entry shows pairing resumed on its own.
            waitFor("a fresh auth cookie", () -> RemoteActivity.cookie != null);
        } finally {
            wol.close();
            System.clearProperty("sony.wol.port");
        }
    }

    /** The gallery casts a phone video through the Connect SDK replacement; the TV (here its stand-in Roku) fetches it. */
    @Test
    public void galleryCastsAVideoThatTheTvFetchesFromThePhone() throws Exception {
        // As in the Roku Wi-Fi tests, free ports are picked with port-0 sockets, released, and
        // passed to the Roku server and to SSDP discovery.
        ServerSocket http = new ServerSocket(0);
        DatagramSocket ssdp = new DatagramSocket(0);
        System.setProperty("roku.standin.port", String.valueOf(http.getLocalPort()));
        System.setProperty("roku.standin.ssdp.port", String.valueOf(ssdp.getLocalPort()));
        System.setProperty("connectsdk.ssdp.host", "127.0.0.1");
        System.setProperty("connectsdk.ssdp.port", String.valueOf(ssdp.getLocalPort()));
        System.setProperty("fileserver.port", "0");
        http.close();
        ssdp.close();
        StandInRokuTv caster = new StandInRokuTv();
        caster.start();
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            WifiInfo wifi = ShadowWifiInfo.newInstance();
            shadowOf(wifi).setInetAddress(InetAddress.getByName("127.0.0.1"));
            shadowOf((WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
            File root = Environment.getExternalStorageDirectory();
            root.mkdirs();
            byte[] video = "stand-in video bytes".getBytes("UTF-8");
            FileOutputStream out = new FileOutputStream(new File(root, "holiday.mp4"));
            out.write(video);
            out.close();

            activity.findViewById(R.id.browse_gallery).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            BrowseGallerySony gallery = Robolectric.buildActivity(BrowseGallerySony.class, started).setup().get();
            // Opening the Sony gallery shows a device picker whose list view discovery fills.
            final ListView devices = (ListView) shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getView();
            waitFor("the TV in the device picker", () -> devices.getCount() > 0);
            devices.performItemClick(null, 0, 0);
            // A media player appears only once the picked TV is connected.
            waitFor("the TV's media player", () -> BrowseGallerySony.getMediaPlayer() != null);

            GridView grid = (GridView) gallery.findViewById(R.id.gridView1_sony);
            grid.getAdapter().getView(BrowseGallerySony.fileNames.indexOf("holiday.mp4"), null, grid).performClick();
            // Both a recorded play and the downloaded bytes are needed before the checks below.
            waitFor("the TV to play the video", () -> !caster.played.isEmpty() && caster.lastFetched != null);
            // The first play must begin with "v " and the URL of the phone's file server on its
            // actual port.
            assertTrue(caster.played.get(0), caster.played.get(0).startsWith("v http://127.0.0.1:" + FileListAdapter.server.getListeningPort() + "/"));
            assertArrayEquals(video, caster.lastFetched);
        } finally {
            // The file server, the connected device and the system properties are static or
            // process-wide, so they are reset even when the test fails.
            if (FileListAdapter.server != null) FileListAdapter.server.stop();
            BrowseGallerySony.connectedDevice = null;
            caster.stop();
            for (String key : new String[] {"roku.standin.port", "roku.standin.ssdp.port", "connectsdk.ssdp.host", "connectsdk.ssdp.port", "fileserver.port"}) {
                System.clearProperty(key);
            }
        }
    }
}
