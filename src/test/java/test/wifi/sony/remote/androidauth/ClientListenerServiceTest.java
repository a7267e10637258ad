package test.wifi.sony.remote.androidauth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Fragment;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.lanmero.remote.control.R;
import test.wifi.sony.remote.activities.RemoteActivity;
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
    /**
     * Built in setUp; the binder of this one instance is what the activity's bind receives, so the
     * tests and the activity share the same service object.
     */
    private ServiceController<ClientListenerService> service;
    private RemoteActivity activity;

    @Before
    public void setUp() throws Exception {
        tv = new StandInAndroidTv();
        // NSD finds nothing here: the setting gives the TV's address.
        System.setProperty("sony.tv.address", "127.0.0.1:" + tv.getPort());
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi is reported as connected before the activity is built, so the activity already
        // sees that state when it starts.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Robolectric does not create a bound service: the system's part is done here.
        service = Robolectric.buildService(ClientListenerService.class).create();
        // Any bindService for this component now gets this binder; it has to be registered before
        // the activity is built so that the activity's bind finds it.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(context, ClientListenerService.class), service.get().onBind(null));
        // setup() takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(RemoteActivity.class).setup();
        activity = controller.get();
        chooseTv();
    }

    /** The TV list RemoteActivity opens on: the TV is chosen. */
    private void chooseTv() throws Exception {
        final ListView hubs = (ListView) activity.findViewById(R.id.hubs);
        waitFor(() -> hubs.getAdapter() != null && hubs.getAdapter().getCount() == 1);
        hubs.performItemClick(null, 0, 0);
    }

    @After
    public void tearDown() throws Exception {
        controller.pause().stop().destroy();
        service.destroy();
        tv.stop();
        System.clearProperty("sony.tv.address");
    }

    /**
     * Checks the condition before sleeping, so a condition that is already true returns at once.
     * Otherwise each round sleeps 10 ms and idles the main looper so posted callbacks run, and the
     * test fails with "timed out" once 15 seconds of wall time have passed.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits until the screen has taken the connection's callbacks on the main thread (its own fields, not the service's state). */
    private void waitConnected() throws Exception {
        // Reads private fields by reflection; both the connected flag and lastState equal to 1
        // must hold at the same time.
        waitFor(() -> ReflectionHelpers.<Boolean>getField(activity, "clientConnected")
                && ReflectionHelpers.<Integer>getField(activity, "lastState") == 1);
    }

    private Fragment shownFragment() {
        return activity.getFragmentManager().findFragmentById(R.id.content);
    }

    private void enterPin(String pin) throws Exception {
        // The fragment must be resumed as well as shown, so its view exists before the PIN is
        // typed into it.
        waitFor(() -> shownFragment() instanceof PairingFragment && shownFragment().isResumed());
        View pinView = shownFragment().getView();
        ((EditText) pinView.findViewById(R.id.pairing_pin)).setText(pin);
        pinView.findViewById(R.id.pairing_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The mouse button starts the service (the system's part is done here), which connects and pairs by the PIN entered. */
    private void pair(boolean rightPin) throws Exception {
        // Cleared so that the check below sees only the start request made by the mouse button.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        activity.findViewById(R.id.btn_mouse).performClick();
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        // Runs the service's start command by hand, standing in for the system delivering the
        // start.
        service.startCommand(0, 0);
        waitFor(() -> tv.getShownPin() != null);
        String pin = tv.getShownPin();
        // A wrong PIN always differs from the shown one: if the TV shows 4821, 0000 is entered;
        // only when it shows 0000 is 1111 used.
        enterPin(rightPin ? pin : pin.equals("0000") ? "1111" : "0000");
    }

    @Test
    public void pairsByThePinTheTvShows() throws Exception {
        pair(true);
        waitConnected();
        // The TV knows the client from now on: connecting again asks for no PIN.
        ClientListenerService clientService = service.get();
        clientService.disconnect();
        clientService.start();
        waitFor(() -> clientService.getState() == ClientListenerService.ConnectionState.CONNECTED);
        assertNull(tv.getShownPin());
    }

    /** A wrong PIN forgets the TV; chosen again, it shows a new PIN and the right one connects. */
    @Test
    public void aWrongPinIsRefusedAndTheTvForgottenThenChosenAgainPairs() throws Exception {
        pair(false);
        // A refused PIN clears the stored device, and the screen falls back to the hub list, where
        // the TV can be chosen again.
        waitFor(() -> ClientCallback.getDevice(activity) == null);
        assertTrue(shownFragment() instanceof HubFragment);
        chooseTv();
        pair(true);
        waitConnected();
    }

    @Test
    public void aTrackpadSwipeAndAVolumeKeyReachTheTvAsKeyEvents() throws Exception {
        pair(true);
        waitConnected();
        TrackpadView trackpad = (TrackpadView) activity.findViewById(R.id.trackpad);
        // A 90 px downward drag (y from 10 to 100) over 60 ms is expected to produce one DPAD_DOWN
        // press and release, not a stream of moves.
        trackpad.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        trackpad.onTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 10, 100, 0));
        trackpad.onTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_UP, 10, 100, 0));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        // Exactly four events; the swipe's pair must arrive before the volume key's pair.
        waitFor(() -> tv.receivedKeys.size() == 4);
        assertArrayEquals(new int[] { KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.ACTION_DOWN }, tv.receivedKeys.get(0));
        assertArrayEquals(new int[] { KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.ACTION_UP }, tv.receivedKeys.get(1));
        assertArrayEquals(new int[] { KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.ACTION_DOWN }, tv.receivedKeys.get(2));
        assertArrayEquals(new int[] { KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.ACTION_UP }, tv.receivedKeys.get(3));
    }

    /** The gamepad's thumb presses nothing near the centre and a direction once pushed past its own rim. */
    @Test
    public void theGamepadPressesADirectionOnlyOutsideItsDeadZone() throws Exception {
        // Built on its own rather than taken from the layout, then measured and laid out at 300 by
        // 300, which puts its centre at (150, 150).
        GamepadView pad = new GamepadView(activity, null);
        final List<int[]> keys = new ArrayList<>();
        pad.setListener((action, keyCode) -> keys.add(new int[] { keyCode, action }));
        pad.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pad.layout(0, 0, 300, 300);
        // 2 px from the centre, inside the dead zone, so no key is sent.
        pad.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 152, 150, 0));
        assertEquals(0, keys.size());
        // 130 px right of the centre, which is past the rim; the first child is raised to the
        // activated elevation, yet no key is sent until release.
        pad.onTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 280, 150, 0));
        // The pixel size is an int compared with the float elevation, using a delta of 0.
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.button_elevation_activated),
                pad.getChildAt(0).getElevation(), 0f);
        pad.onTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_UP, 280, 150, 0));
        // Release sends both DPAD_RIGHT down and up, in that order.
        assertEquals(2, keys.size());
        assertArrayEquals(new int[] { KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.ACTION_DOWN }, keys.get(0));
        assertArrayEquals(new int[] { KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.ACTION_UP }, keys.get(1));
    }

    /** The TV's search field asks for the keyboard; what is typed there lands in the TV's field. */
    @Test
    public void textTypedInTheKeyboardFieldReachesTheTv() throws Exception {
        pair(true);
        waitConnected();
        tv.showKeyboard("Search apps");
        waitFor(() -> activity.getWindow().getDecorView().findViewById(R.id.ime_intercept) != null);
        View field = activity.getWindow().getDecorView().findViewById(R.id.ime_intercept);
        assertEquals("Search apps", ((TextView) activity.getWindow().getDecorView().findViewById(R.id.hint)).getText().toString());
        InputConnection keyboard = field.onCreateInputConnection(new EditorInfo());
        keyboard.setComposingText("hel", 1);
        // Committing replaces the composing "hel", so the TV ends with "hello" rather than
        // "helhello".
        keyboard.commitText("hello", 1);
        waitFor(() -> tv.getText().equals("hello"));
    }

    /** The mic button records and streams to the TV until pressed again. */
    @Test
    public void theMicStreamsVoiceToTheTv() throws Exception {
        pair(true);
        waitConnected();
        // Granted before the mic is pressed, so recording can start on the first click.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        View mic = activity.findViewById(R.id.mic_btn);
        mic.performClick();
        waitFor(() -> tv.getVoiceBytes() > 0);
        mic.performClick();
        // The second click must end the service's voice input, not just the button state.
        waitFor(() -> !service.get().isVoiceInputActive());
    }

    /** Leaving the remote screen while connected leaves a notification whose close action stops the service. */
    @Test
    public void theNotificationLeftOnPauseClosesTheService() throws Exception {
        pair(true);
        waitConnected();
        // As on a device, unbinding in onPause leaves the activity's connection in place.
        shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false);
        controller.pause();
        // Runs tasks due within the next second, giving the pause's delayed work time to post the
        // notification.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getNotification(NotificationHelper.notificationId);
        // actions[0] is the close action; send() fires its pending intent, and the idle that
        // follows delivers it.
        notification.actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // Resumes the activity so tearDown's pause, stop and destroy sequence starts from a
        // resumed state.
        controller.resume();
    }
}
