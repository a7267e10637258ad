package test.wifi.sony.remote.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import test.wifi.sony.remote.AppResources;
import test.wifi.sony.remote.codes.RemoteCode;
import test.wifi.sony.remote.standin.StandInSonyTv;

/** The Sony remote against the stand-in TV on 127.0.0.1, from the TV list RemoteActivity opens on. */
@RunWith(RobolectricTestRunner.class)
public class RemoteActivityTest {
    private StandInSonyTv tv;
    private ActivityController<RemoteActivity> controller;
    private RemoteActivity activity;

    @Before
    public void setUp() throws Exception {
        tv = new StandInSonyTv();
        tv.apps.put("Stand-in Movies", "com.sony.dtv.standin.movies");
        tv.apps.put("Stand-in Radio", "com.sony.dtv.standin.radio");
        tv.start(5000, true);
        System.setProperty("sony.tv.http.port", String.valueOf(tv.getListeningPort()));
        System.setProperty("sony.tv.address", "127.0.0.1:6466");
        System.setProperty("sony.wol.address", "127.0.0.1");
        RemoteActivity.cookie = null;
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        controller = Robolectric.buildActivity(RemoteActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        tv.stop();
        System.clearProperty("sony.tv.http.port");
        System.clearProperty("sony.tv.address");
        System.clearProperty("sony.wol.address");
    }

    private static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Picks the stand-in from the TV list; the TV then shows a PIN and the app its PIN dialog. */
    private Dialog chooseTv() throws Exception {
        final ListView hubs = (ListView) activity.findViewById(AppResources.IdIds.hubs);
        waitFor("the TV in the list", () -> hubs.getAdapter() != null && hubs.getAdapter().getCount() == 1);
        hubs.performItemClick(null, 0, 0);
        final Dialog first = ShadowDialog.getLatestDialog();
        waitFor("the PIN on the TV and a fresh PIN dialog",
                () -> tv.getShownPin() != null && ShadowDialog.getLatestDialog() != first);
        return ShadowDialog.getLatestDialog();
    }

    private Dialog enterPin(Dialog dialog, String pin) throws Exception {
        ((EditText) dialog.findViewById(AppResources.IdIds.pairing_pin)).setText(pin);
        dialog.findViewById(AppResources.IdIds.pairing_ok).performClick();
        return dialog;
    }

    private void pair() throws Exception {
        enterPin(chooseTv(), tv.getShownPin());
        waitFor("the auth cookie", () -> RemoteActivity.cookie != null);
    }

    @Test
    public void pairsWithThePinTheTvShowsAndRefusesAWrongOne() throws Exception {
        Dialog dialog = chooseTv();
        String pin = tv.getShownPin();
        String wrong = pin.equals("0000") ? "1111" : "0000";
        enterPin(dialog, wrong);
        final Dialog refused = dialog;
        waitFor("the PIN dialog again", () -> ShadowDialog.getLatestDialog() != refused);
        assertNull(RemoteActivity.cookie);
        assertNull(activity.getPreference("cookie"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        final Dialog again = enterPin(ShadowDialog.getLatestDialog(), pin);
        waitFor("the auth cookie", () -> RemoteActivity.cookie != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(RemoteActivity.cookie.startsWith("auth="));
        assertEquals(RemoteActivity.cookie, activity.getPreference("cookie"));
        assertFalse(again.isShowing());
    }

    @Test
    public void buttonPressSendsItsIrccCodeWithTheCookie() throws Exception {
        pair();
        activity.findViewById(AppResources.IdIds.Ok).performClick();
        waitFor("the IRCC code at the TV", () -> tv.receivedCodes.contains(RemoteCode.DpadCenter.getPayload()));
        assertEquals(1, tv.receivedCodes.size());
    }

    @Test
    public void appsListShowsTheTvAppsAndStartsOne() throws Exception {
        pair();
        activity.findViewById(AppResources.IdIds.all_apps).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        AppsListSony apps = Robolectric.buildActivity(AppsListSony.class, started).setup().get();
        final ListView list = (ListView) apps.findViewById(AppResources.IdIds.appListView);
        waitFor("the TV's apps", () -> list.getAdapter() != null);
        ListAdapter adapter = list.getAdapter();
        assertEquals(2, adapter.getCount());
        assertEquals("Stand-in Movies", ((TextView) adapter.getView(0, null, list).findViewById(AppResources.IdIds.itemTitle)).getText().toString());
        assertEquals("Stand-in Radio", ((TextView) adapter.getView(1, null, list).findViewById(AppResources.IdIds.itemTitle)).getText().toString());

        adapter.getView(1, null, list).performClick();
        waitFor("the app to start on the TV", () -> "com.sony.dtv.standin.radio".equals(tv.getActiveApp()));
    }
}
