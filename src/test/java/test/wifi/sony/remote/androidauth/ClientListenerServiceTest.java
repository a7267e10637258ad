package test.wifi.sony.remote.androidauth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.ComponentName;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.util.concurrent.Callable;

import test.wifi.sony.remote.AppResources;
import test.wifi.sony.remote.activities.RemoteActivity;
import test.wifi.sony.remote.discovery.DeviceEndpoint;
import test.wifi.sony.remote.flags.ClientCallback;
import test.wifi.sony.remote.pairing.HubFragment;
import test.wifi.sony.remote.pairing.PairingFragment;
import test.wifi.sony.remote.standin.StandInAndroidTv;

/**
 * The Sony remote's trackpad, volume keys and keyboard reach the (stand-in) Android TV through
 * ClientListenerService, after pairing by the PIN the TV shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientListenerServiceTest {
    private StandInAndroidTv tv;
    private ActivityController<RemoteActivity> controller;
    private ServiceController<ClientListenerService> service;
    private RemoteActivity activity;

    @Before
    public void setUp() throws Exception {
        tv = new StandInAndroidTv();
        // The TV chosen before, as ClientCallback keeps it.
        ClientCallback.setDevice(RuntimeEnvironment.getApplication(),
                DeviceEndpoint.fromUri(Uri.parse("tcp://127.0.0.1:" + tv.getPort() + "/_androidtvremote._tcp#Living room")));
        // Robolectric does not create a bound service: the system's part is done here.
        service = Robolectric.buildService(ClientListenerService.class).create();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), ClientListenerService.class), service.get().onBind(null));
        controller = Robolectric.buildActivity(RemoteActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() throws Exception {
        controller.pause().stop().destroy();
        service.destroy();
        tv.stop();
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Fragment shownFragment() {
        return activity.getFragmentManager().findFragmentById(AppResources.IdIds.content);
    }

    private void enterPin(String pin) throws Exception {
        waitFor(() -> shownFragment() instanceof PairingFragment && shownFragment().isResumed());
        View pinView = shownFragment().getView();
        ((EditText) pinView.findViewById(AppResources.IdIds.pairing_pin)).setText(pin);
        pinView.findViewById(AppResources.IdIds.pairing_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The mouse button starts the service, which connects and pairs by the PIN entered. */
    private void pair(boolean rightPin) throws Exception {
        activity.findViewById(AppResources.IdIds.btn_mouse).performClick();
        waitFor(() -> tv.getShownPin() != null);
        String pin = tv.getShownPin();
        enterPin(rightPin ? pin : pin.equals("0000") ? "1111" : "0000");
    }

    @Test
    public void pairsByThePinTheTvShows() throws Exception {
        pair(true);
        waitFor(() -> activity.getConnectionState() == 1);
        assertNull(tv.getShownPin());
    }

    @Test
    public void aWrongPinIsRefusedAndTheTvForgotten() throws Exception {
        pair(false);
        waitFor(() -> ClientCallback.getDevice(activity) == null);
        assertTrue(shownFragment() instanceof HubFragment);
    }
}
