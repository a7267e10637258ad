/*
 * Runs a phone remote control for a networked TV. Buttons become IRCC codes that sendCode posts as
 * SOAP requests to hostAddress, each on a new thread, carrying the cookie obtained by
 * requestPairingCode. A bound ClientListenerService carries key events, typed text and voice
 * through remoteControl and reports back through clientListener. Choosing a device leads to
 * setupSelectedDevice, which must set hostAddress before any request is sent, then fetches the
 * MAC, wakes the TV and opens the PIN dialog. getConnectionState merges the local binding stage
 * with the service state, and onConnectionStateChanged uses the result to pick the hub, pairing or
 * remote fragment and the action bar title.
 */
package test.wifi.sony.remote.activities;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.CorrectionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputContentInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.lanmero.remote.control.R;
import test.wifi.sony.remote.androidauth.ClientListenerService;
import test.wifi.sony.remote.androidauth.EditorStateProvider;
import test.wifi.sony.remote.androidauth.ImeInterceptView;
import test.wifi.sony.remote.androidauth.RemoteEvent;
import test.wifi.sony.remote.androidauth.SpeechOrbView;
import test.wifi.sony.remote.androidauth.TextInputTarget;
import test.wifi.sony.remote.androidauth.TrackpadView;
import test.wifi.sony.remote.callback.RemotrisClient;
import test.wifi.sony.remote.codes.RemoteCode;
import test.wifi.sony.remote.codes.WakeOnLan;
import test.wifi.sony.remote.discovery.DeviceEndpoint;
import test.wifi.sony.remote.discovery.NsdDiscoveryProvider;
import test.wifi.sony.remote.discovery.TcpEndpoint;
import test.wifi.sony.remote.flags.ClientCallback;
import test.wifi.sony.remote.pairing.HubFragment;
import test.wifi.sony.remote.pairing.PairingFragment;
import test.wifi.sony.remote.pairing.RemoteFragment;

public class RemoteActivity extends Activity implements SharedPreferences.OnSharedPreferenceChangeListener,
		EditorStateProvider, HubFragment.HubListener, PairingFragment.PairingListener {
	/**
	 * The public button fields stay null until onCreate looks them up after setContentView, and
	 * their listeners are attached there too, so nothing may touch them earlier.
	 */
	public Button buttonInput;
	public CheckBox muteCheckBox;
	public Button volumeUpButton;
	public Button volumeDownButton;
	public Button playButton;
	public Button nextButton;
	public Button previousButton;
	public Button rewindButton;
	public Button forwardButton;
	public Button browseGalleryButton;
	public Button allAppsButton;
	public Button keyboardButton;
	/**
	 * Filled from the stored preference in setupSelectedDevice or by fetchMacAddress's background
	 * thread; setupSelectedDevice calls wakeUpDevice only when this is non-null.
	 */
	public static String macAddress = null;
	/**
	 * Host plus port, built in setupSelectedDevice; every HTTP call in this class formats it into
	 * its URL, so sendCode and the pairing request need it set first.
	 */
	public static String hostAddress = null;
	/**
	 * Filled in onCreate; openGallery checks each entry and asks only for the ones not yet
	 * granted.
	 */
	String[] storagePermissions;
	List<String> missingPermissions;
	int permissionStatus;
	InterstitialAd interstitialAd;
	/**
	 * Last editor state pushed by onShowIme; the EditorStateProvider getters hand it to
	 * setImeMode, and disconnectClient clears it together with extractedText.
	 */
	EditorInfo editorInfo;
	ExtractedText extractedText;
	public static SharedPreferences defaultPreferences;
	public static SharedPreferences appPreferences;
	/**
	 * Name=value part of the Set-Cookie header from the registration reply, sent as the Cookie
	 * header of every SOAP request; it stays null until requestPairingCode gets a cookie back.
	 */
	public static String cookie;
	View contentView;
	/**
	 * Fragment last handed to replaceFragment, or the one found in the container at onCreate;
	 * every instanceof check that decides navigation reads this field, not the FragmentManager.
	 */
	Fragment currentFragment;
	public static DeviceEndpoint currentDevice;
	RelativeLayout fragmentContainer;
	TrackpadView trackpadView;
	TextView hintView;
	/**
	 * Text length after the previous change in the intercept field; the hint animates only when
	 * the length crosses between zero and nonzero.
	 */
	int lastTextLength;
	SpeechOrbView speechOrbView;
	private ImeInterceptView imeInterceptView;
	private View imeContainerView;
	AdView adView;
	CharSequence actionBarTitle;
	Dialog pairingDialog;
	EditText pinEditText;
	Handler mainHandler;
	public Button backButton;
	public Button okButton;
	public Button okUpButton;
	public Button okLeftButton;
	public Button okRightButton;
	private View.OnClickListener browseGalleryClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			openGallery();
		}
	};
	Button dialpadButton;
	Button mouseButton;
	LinearLayout dialpadLayout;
	RelativeLayout bar2Layout;
	RelativeLayout rightLayout;
	RelativeLayout leftLayout;
	RelativeLayout circleLayout;
	RelativeLayout mouseLayout;
	RelativeLayout mainLayout;
	private View.OnClickListener allAppsClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent i = new Intent(RemoteActivity.this, (AppsListSony.class));
			startActivity(i);
		}
	};
	private View.OnClickListener dialpadClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// When the dialpad is showing, tapping returns to the circle pad; otherwise the
			// dialpad opens with both side panels and the main layout visible.
			if (dialpadLayout.getVisibility() == View.VISIBLE) {
				dialpadLayout.setVisibility(View.GONE);
				circleLayout.setVisibility(View.VISIBLE);
				mouseLayout.setVisibility(View.GONE);
			} else {
				mainLayout.setVisibility(View.VISIBLE);
				dialpadLayout.setVisibility(View.VISIBLE);
				circleLayout.setVisibility(View.GONE);
				mouseLayout.setVisibility(View.GONE);
				rightLayout.setVisibility(View.VISIBLE);
				leftLayout.setVisibility(View.VISIBLE);
			}
			if (mouseLayout.getVisibility() == View.VISIBLE) {
				mainLayout.setVisibility(View.VISIBLE);
				dialpadLayout.setVisibility(View.VISIBLE);
				mouseLayout.setVisibility(View.GONE);
			}

		}
	};
	private View.OnClickListener mouseClickListener = new View.OnClickListener() {

		// Each tap first starts or binds the client service and shows the remote fragment, then
		// switches between the trackpad layout and the main button layout.
		@Override
		public void onClick(View v) {
			connectToDevice();
			showRemoteFragment(false);
			if (mouseLayout.getVisibility() == View.VISIBLE) {
				dialpadLayout.setVisibility(View.GONE);
				mainLayout.setVisibility(View.VISIBLE);
				circleLayout.setVisibility(View.VISIBLE);
				mouseLayout.setVisibility(View.GONE);
			} else {
				mouseLayout.setVisibility(View.VISIBLE);
				dialpadLayout.setVisibility(View.GONE);
				mainLayout.setVisibility(View.GONE);
			}
		}
	};
	private View.OnClickListener keyboardClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// onInputRequested must run before toggleImeInput, because it sets inputHost, which
			// setImeMode reads when it turns the keyboard on.
			connectToDevice();
			showRemoteFragment(false);
			onInputRequested();
			toggleImeInput();
		}
	};
	public Button powerOffButton;
	/**
	 * Static, so it counts power taps across activity instances; an even count sends PowerOff and
	 * an odd one WakeUp, so the first tap (0) powers off and the second (1) wakes.
	 */
	public static int pressCount = 0;
	public Button channelUpButton;
	public Button channelDownButton;
	private View.OnClickListener inputClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			sendCode(RemoteCode.Input);
		}
	};
	private View.OnClickListener muteClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The checkbox state does not change what is sent: one Mute code goes out on each tap.
			if (muteCheckBox.isChecked()) {
				sendCode(RemoteCode.Mute);
			}
			else if(!muteCheckBox.isChecked()){
				sendCode(RemoteCode.Mute);
			}

		}
	};
	/**
	 * Fires on every touch event, but only the down event sends a code, so one tap sends one code.
	 */
	private View.OnTouchListener volumeTouchListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View arg0, MotionEvent arg1) {
			// Returning true for both volume buttons consumes every touch on them, so no click is
			// raised; touches on any other view return false.
			boolean processed = true;
			if (arg0.getId() == R.id.volume_DOWN) {
				if (arg1.getAction() == MotionEvent.ACTION_DOWN)
					sendCode(RemoteCode.VolumeDown);
			} else {
				if (arg0.getId() == R.id.volume_UP) {
					if (arg1.getAction() == MotionEvent.ACTION_DOWN)
						sendCode(RemoteCode.VolumeUp);
				} else
					processed = false;
			}
			return processed;
		}
	};
	/**
	 * Local play/pause toggle, not read from the device; it starts false, so the first tap sends
	 * Pause and the second sends Play.
	 */
	boolean paused = false;
	private View.OnClickListener playClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			if (paused) {
				sendCode(RemoteCode.Play);
				paused = false;
			} else {
				sendCode(RemoteCode.Pause);
				paused = true;
			}

		}
	};
	private View.OnClickListener nextClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			sendCode(RemoteCode.Next);

		}
	};
	private View.OnClickListener previousClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			sendCode(RemoteCode.Prev);

		}
	};
	private View.OnClickListener rewindClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			sendCode(RemoteCode.Rewind);

		}
	};
	private View.OnClickListener forwardClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			sendCode(RemoteCode.Forward);

		}
	};
	public Button buttonHome;
	public Button[] numberButtons = new Button[10];
	public Button okDownButton;
	/**
	 * Last state passed on by refreshConnectionState; onResume sets it to 0, which
	 * getConnectionState never returns, so the next refresh always reports.
	 */
	int lastState;

	Intent serviceIntent = null;
	ClientListenerService clientService = null;
	/**
	 * Local binding stage: 7 before binding, 5 while the service starts, 6 once bound; only at 6
	 * does getConnectionState ask the service for the real state.
	 */
	int connectionState = 7;
	boolean serviceBound = false;
	boolean clientConnected = false;
	/**
	 * True between onResume and onPause; listener callbacks check it so fragment swaps and service
	 * activation happen only in the foreground.
	 */
	boolean resumed = false;
	PairingFragment connectFragment = null;
	RemoteFragment remoteFragment = null;
	private HubFragment selectFragment = null;
	/**
	 * Source of editor state for setImeMode; onInputRequested sets it to this activity and
	 * onDestroy clears it.
	 */
	EditorStateProvider inputHost = null;
	boolean imeActive = false;
	int keyCodeHint = KeyEvent.KEYCODE_MEDIA_PLAY;
	private TrackpadView.TrackpadListener trackpadListener = new TrackpadView.TrackpadListener() {

		// Hold start and hold end send DPAD_CENTER down and up as separate events, so the TV sees
		// one long press; sendKey sends a full down/up pair. Each call does nothing while no input
		// target is set.
		@Override
		public void onHoldStart() {
			if (remoteControl != null)
				remoteControl.sendKeyEvent(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.ACTION_DOWN);
		}

		@Override
		public void sendKey(int keyCode) {
			if (remoteControl != null) {
				remoteControl.sendKeyEvent(keyCode, KeyEvent.ACTION_DOWN);
				remoteControl.sendKeyEvent(keyCode, KeyEvent.ACTION_UP);
			}
		}

		@Override
		public void onHoldEnd() {
			if (remoteControl != null)
				remoteControl.sendKeyEvent(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.ACTION_UP);
		}

	};
	private View.OnClickListener micClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Voice toggles only when connected (1); in any other state the tap starts the
			// connection and shows the remote fragment, so a second tap is needed once connected.
			if (getConnectionState() == 1)
				toggleVoiceInput();
			else {
				connectToDevice();
				showRemoteFragment(false);
			}
		}
	};
	/**
	 * Routes input connection calls from the local edit field to remoteControl. Each call returns
	 * false, null or 0 when no target is set.
	 */
	private final ImeInterceptView.Interceptor imeInterceptor = new ImeInterceptView.Interceptor() {

		@Override
		public boolean beginBatchEdit() {
			if (remoteControl == null) {
				return false;
			} else {
				remoteControl.beginBatchEdit();
				return true;
			}
		}

		// Calls that return false without forwarding tell the local editor the operation was not
		// carried out.
		@Override
		public boolean clearMetaKeyStates(int arg0) {
			return false;
		}

		@Override
		public void closeConnection() {

		}

		@Override
		public boolean commitCompletion(CompletionInfo arg0) {
			if (remoteControl == null) {
				return false;
			} else {
				remoteControl.commitCompletion(arg0);
				return true;
			}
		}

		@Override
		public boolean commitContent(InputContentInfo arg0, int arg1, Bundle arg2) {
			return false;
		}

		@Override
		public boolean commitCorrection(CorrectionInfo arg0) {
			return false;
		}

		@Override
		public boolean commitText(CharSequence arg0, int arg1) {
			if (remoteControl == null) {
				return false;
			} else {
				remoteControl.commitText(arg0, arg1);
				return true;
			}
		}

		@Override
		public boolean deleteSurroundingText(int arg0, int arg1) {
			if (remoteControl == null) {
				return false;
			} else {
				remoteControl.deleteSurroundingText(arg0, arg1);
				return true;
			}
		}

		@Override
		public boolean deleteSurroundingTextInCodePoints(int arg0, int arg1) {
			return false;
		}

		@Override
		public boolean endBatchEdit() {
			if (remoteControl == null) {
				return false;
			} else {
				remoteControl.endBatchEdit();
				return true;
			}
		}

		@Override
		public boolean finishComposingText() {
			if (remoteControl == null) {
				return false;
			} else {
				remoteControl.finishComposingText();
				return true;
			}
		}

		@Override
		public int getCursorCapsMode(int arg0) {
			if (remoteControl == null) {
				return 0;
			} else {
				return remoteControl.getCursorCapsMode(arg0);
			}
		}

		@Override
		public ExtractedText getExtractedText(ExtractedTextRequest arg0, int arg1) {
			if (remoteControl == null) {
				return null;
			} else {
				return remoteControl.getExtractedText(arg0, arg1);
			}
		}

		@Override
		public Handler getHandler() {
			return null;
		}

		@Override
		public CharSequence getSelectedText(int arg0) {
			if (remoteControl == null) {
				return null;
			} else {
				return remoteControl.getSelectedText(arg0);
			}
		}

		@Override
		public CharSequence getTextAfterCursor(int arg0, int arg1) {
			if (remoteControl == null) {
				return null;
			} else {
				return remoteControl.getTextAfterCursor(arg0, arg1);
			}
		}

		@Override
		public CharSequence getTextBeforeCursor(int arg0, int arg1) {
			if (remoteControl == null) {
				return null;
			} else {
				return remoteControl.getTextBeforeCursor(arg0, arg1);
			}
		}

		@Override
		public boolean performContextMenuAction(int arg0) {
			// For paste and cut the local field already holds the result, so its whole text is
			// sent as composing text over region 0 to 99999 and committed, then the local cursor
			// moves to the end. Any other menu action returns false.
			boolean processed = false;
			if (imeInterceptView != null) {
				switch (arg0) {
				case android.R.id.paste:
				case android.R.id.cut:
					setComposingRegion(0, 99999);
					setComposingText(imeInterceptView.getText(), 99999);
					finishComposingText();

					imeInterceptView.setSelection(imeInterceptView.getText().length());
					processed = true;
					break;
				}
			}
			return processed;
		}

		@Override
		public boolean performEditorAction(int arg0) {
			if (remoteControl == null) {
				return false;
			} else {
				remoteControl.performEditorAction(arg0);
				return true;
			}
		}

		@Override
		public boolean performPrivateCommand(String arg0, Bundle arg1) {
			return false;
		}

		@Override
		public boolean reportFullscreenMode(boolean arg0) {
			return false;
		}

		@Override
		public boolean requestCursorUpdates(int arg0) {
			if (remoteControl == null) {
				return false;
			} else {
				remoteControl.requestCursorUpdates(arg0);
				return true;
			}
		}

		@Override
		public boolean sendKeyEvent(KeyEvent arg0) {
			// Back is never forwarded, so it stays with the activity, where onBackPressed handles
			// it.
			if ((arg0.getKeyCode() != KeyEvent.KEYCODE_BACK) && (remoteControl != null)) {
				remoteControl.sendKeyEvent(arg0.getKeyCode(), arg0.getAction());
				return true;
			}
			return false;
		}

		@Override
		public boolean setComposingRegion(int arg0, int arg1) {
			if (remoteControl == null) {
				return false;
			} else {
				remoteControl.setComposingRegion(arg0, arg1);
				return true;
			}
		}

		@Override
		public boolean setComposingText(CharSequence arg0, int arg1) {
			if (remoteControl == null) {
				return false;
			} else {
				remoteControl.setComposingText(arg0, arg1);
				return true;
			}
		}

		@Override
		public boolean setSelection(int arg0, int arg1) {
			if (remoteControl == null) {
				return false;
			} else {
				remoteControl.setSelection(arg0, arg1);
				return true;
			}
		}
	};
	boolean backPressedOnce = false;
	int counter = 0;
	TextInputTarget remoteControl = null;
	/**
	 * Registered with the service in onServiceConnected; most callbacks update clientConnected and
	 * then refresh state, so the screen follows the service.
	 */
	private final ClientListenerService.Listener clientListener = new ClientListenerService.Listener() {
		private boolean pending = false;

		@Override
		public void onServiceStopped() {
			// Reuses the disconnect path so clientService, serviceBound, the state and the input
			// target are reset just as when binding ends.
			serviceConnection.onServiceDisconnected(null);

		}

		@Override
		public void onDisconnected(RemotrisClient client) {
			clientConnected = false;
			refreshConnectionState();

		}

		@Override
		public void onSoundLevel(RemotrisClient client, int level) {
			setSoundLevel(level);
			if (!pending) {
				pending = true;
			}
		}

		@Override
		public void onCommand(RemotrisClient client, int command, Bundle args) {
		}

		@Override
		public void onShowIme(RemotrisClient client, EditorInfo info, boolean disabled, ExtractedText extractedText) {
			// Stored before showImeInput so setImeMode can read them back through getExtractedText
			// and getEditorInfo.
			RemoteActivity.this.extractedText = extractedText;
			editorInfo = info;
			showImeInput();
		}

		@Override
		public void onError(RemotrisClient client, Exception e) {
			if (!(e instanceof RemotrisClient.ClientException)) {
			}
		}

		@Override
		public void onData(RemotrisClient client, String type, Map<String, String> headers, byte[] data) {
		}

		@Override
		public void onEvent(RemotrisClient client, RemoteEvent event) {
			if (event.isActive() && clientService != null) {
			}
		}

		@Override
		public void onSoftInputVisibility(RemotrisClient client, boolean softInputVisible) {
		}

		@Override
		public void onCompletions(RemotrisClient client, CompletionInfo[] completions) {
			setCompletions(completions);
		}

		@Override
		public void onConnecting(RemotrisClient client) {
			refreshConnectionState();
		}

		@Override
		public void onConnectionFailed(RemotrisClient client, int status) {
			// Forgets the stored device and calls onConnectionStateChanged directly, skipping the
			// lastState check, so the screen is rebuilt even when the state value has not changed.
			clientConnected = false;
			clearDeviceCache();
			onConnectionStateChanged(getConnectionState());
		}

		@Override
		public void onStateChanged(RemotrisClient client) {
			refreshConnectionState();
		}

		@Override
		public void onStatusCode(RemotrisClient client, int status) {
		}

		@Override
		public void onConnectionLost(RemotrisClient client) {
			clientConnected = false;
			if (ClientCallback.getDevice(RemoteActivity.this) != null && resumed) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						isDeviceConnected();
					}
				});
			}
			// Refreshes only in the foreground, so no fragment transaction is started while
			// paused.
			if (resumed)
				refreshConnectionState();
		}

		@Override
		public void onPairingRequired(RemotrisClient client) {
			// In the foreground the PIN fragment opens; in the background the pairing is cancelled
			// on the service instead.
			if (resumed) {
				showConnectFragment();
			} else {
				if (clientService != null) {
					clientService.cancelPairing();
				}
			}
		}

		@Override
		public void onHideIme(RemotrisClient client) {
			hideImeInput();
		}

		@Override
		public void onVoiceStarted(RemotrisClient client) {
			pending = false;
			startSpeechOrbRecording();
		}

		@Override
		public void onVoiceStopped(RemotrisClient client) {
			pending = false;
			stopSpeechOrbRecording();
		}

		@Override
		public void onConnected(RemotrisClient client) {
			// sendPendingPlay runs only while resumed, so a callback that arrives during a pause
			// does not activate the service.
			clientConnected = true;
			if (resumed) {
				sendPendingPlay();
			}
			handleConnected(client);
		}

		private void handleConnected(RemotrisClient client) {
			
		}

	};
	/**
	 * Message 1 sets the service active and 2 inactive; both are ignored unless a service is
	 * referenced and the client is connected. sendPendingPlay and scheduleDelayedPause clear the
	 * queue first, so only the newest request survives: a pause scheduled in onPause is dropped
	 * when onResume sends 1 within a second.
	 */
	private final Handler serviceHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				if (clientService != null && clientConnected) {
					clientService.setActive(true);
				}
				break;
			case 2:
				if (clientService != null && clientConnected) {
					clientService.setActive(false);
				}
				break;
			}
		}
	};
	private final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			final String action = intent.getAction();
			// Counts as connected only for a connectivity broadcast that does not carry the
			// no-connectivity flag.
			final boolean isConnected = ConnectivityManager.CONNECTIVITY_ACTION.equals(action)
					&& !intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
			if (isConnected) {
				// When not already connected (1), the current state is reapplied only if no device
				// is stored; with a stored device nothing happens here.
				if (getConnectionState() != 1) {
					if (!isDeviceConnected()) {
						onConnectionStateChanged(getConnectionState());
					}
				}
			}
		}
	};
	private ServiceConnection serviceConnection = new ServiceConnection()

	{
		@Override
		public void onServiceConnected(ComponentName className, IBinder service) {
			// get service
			ClientListenerService.LocalBinder binder = (ClientListenerService.LocalBinder) service;
			// State 6 is set before refreshing so getConnectionState reads the service's own
			// state; the service also becomes the input target, and connectClient then starts it.
			clientService = binder.getService();
			clientService.setListener(clientListener);
			serviceBound = true;
			connectionState = 6;

			setInputTarget(clientService);

			refreshConnectionState();
			connectClient();
		}

		@Override
		public void onServiceDisconnected(ComponentName arg0) {
			// Back to 7 with no input target, so every forwarded text or key call returns false,
			// null or 0 until the service binds again.
			clientService = null;
			serviceBound = false;
			connectionState = 7;
			setInputTarget(null);
			refreshConnectionState();
		}

	};

	/**
	 * Forwards only changes: with lastState 2 and the service now CONNECTED, the new value 1
	 * differs, so onConnectionStateChanged(1) runs, while a repeated 1 is ignored.
	 */
	private void refreshConnectionState() {
		int connectionState = getConnectionState();
		if (lastState != connectionState) {
			lastState = connectionState;
			onConnectionStateChanged(connectionState);
		}
	}

	private void connectClient() {
		if (clientService != null) {
			clientService.start();
		}
	}

	private void sendPendingPlay() {
		// Clearing first cancels a delayed pause still waiting from scheduleDelayedPause, so
		// activation wins.
		serviceHandler.removeCallbacksAndMessages(null);
		serviceHandler.sendEmptyMessage(1);
	}

	private void scheduleDelayedPause() {
		serviceHandler.removeCallbacksAndMessages(null);
		// Deactivation waits 1000 ms, so returning quickly and calling sendPendingPlay cancels it.
		serviceHandler.sendEmptyMessageDelayed(2, 1000);
	}

	private void showConnectFragment() {
		// One PairingFragment instance is reused, and no transaction starts when it is already
		// current; showSelectFragment follows the same rule for the hub.
		if (!(currentFragment instanceof PairingFragment)) {
			if (connectFragment == null) {
				connectFragment = new PairingFragment();
			}
			replaceFragment(connectFragment);
		}
	}

	private void showSelectFragment() {
		if (!(currentFragment instanceof HubFragment)) {
			if (selectFragment == null) {
				selectFragment = new HubFragment();
			}
			replaceFragment(selectFragment);
		}
	}

	/**
	 * Makes this activity the editor-state source and the service the input target, restarts the
	 * orb if voice input is already on, activates the service and hides the fragment container to
	 * show the controls.
	 */
	private void onInputRequested() {
		inputHost = this;
		if (isVoiceInputActive()) {
			startSpeechOrbRecording();
		}
		setInputTarget(clientService);
		sendPendingPlay();
		fragmentContainer.setVisibility(View.GONE);
	}

	private void refreshRemoteFragment() {
		// The state reaches the fragment only while resumed and while the fragment is attached
		// with a live view.
		if (resumed && isFragmentActive(remoteFragment) && currentFragment instanceof RemoteFragment)
			remoteFragment.setConnectionState(getConnectionState());
	}

	private void checkMicPermission() {

		// Without RECORD_AUDIO, permission is requested and onRequestPermissionsResult calls back
		// here once granted; with it, voice input starts on remoteControl, which must be set.
		if (!hasRecordAudioPermission()) {

			requestRecordAudioPermission();

		} else {
			remoteControl.startVoiceInput();

		}

	}

	private ImeInterceptView ensureImeInterceptor() {
		// The overlay is built only when none exists; setImeMode(false) removes it and nulls
		// imeInterceptView, so each keyboard session inflates a fresh one. A tap on the container
		// outside the field closes the keyboard.
		if (imeInterceptView == null) {

			// create intercept view
			final ViewGroup contentParent = (ViewGroup) getWindow().getDecorView().findViewById(
					R.id.content_parent);
			imeContainerView = LayoutInflater.from(this).inflate(R.layout.ime_intercept, contentParent,
					false);
			imeContainerView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					hideImeInput();
				}
			});
			imeInterceptView = (ImeInterceptView) imeContainerView.findViewById(R.id.ime_intercept);
			imeInterceptView.setInterceptor(imeInterceptor);
			final int hintTextSize = getResources().getDimensionPixelSize(
					R.dimen.ime_editor_hint_text_size);
			final int textSize = getResources().getDimensionPixelSize(R.dimen.ime_editor_text_size);
			// The hint starts enlarged to text size and pushed down one line. If text were 18 px,
			// hint 12 px and margin 6 px, scale is 1.5 and translationY 24; once text appears the
			// hint returns to scale 1.0 at offset 0.
			final int translationY = textSize
					+ getResources().getDimensionPixelSize(R.dimen.ime_editor_text_vertical_margin);
			final float scale = (float) textSize / hintTextSize;
			final int colorUnfocused = getResources().getColor(
					R.color.ime_editor_hint_text_color_unfocused);
			final int colorFocused = getResources().getColor(R.color.ime_editor_hint_text_color);
			final Interpolator interpolator = createInterpolator();
			hintView = (TextView) imeContainerView.findViewById(R.id.hint);
			hintView.setPivotX(0);
			hintView.setPivotY(0);
			hintView.setAlpha(0.5f);
			hintView.setScaleX(scale);
			hintView.setScaleY(scale);
			hintView.setTranslationY(translationY);

			lastTextLength = 0;
			imeInterceptView.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					// Animates only on the empty/non-empty transitions; typing more characters
					// into non-empty text leaves the hint where it is.
					if (s.length() == 0 && lastTextLength != 0) {
						hintView.clearAnimation();
						ViewPropertyAnimator anim = hintView.animate().translationY(translationY).scaleX(scale)
								.scaleY(scale).alpha(0.5f).setDuration(5);
						if (interpolator != null) {
							anim.setInterpolator(interpolator);
						}
						animateHintColor(anim, hintView, colorUnfocused);
					} else if (s.length() != 0 && lastTextLength == 0) {
						hintView.clearAnimation();
						ViewPropertyAnimator anim = hintView.animate().translationY(0).scaleX(1.0f).scaleY(1.0f)
								.alpha(1.0f).setDuration(5);
						if (interpolator != null) {
							anim.setInterpolator(interpolator);
						}
						animateHintColor(anim, hintView, colorFocused);
					}
					lastTextLength = s.length();
				}
			});
			contentParent.addView(imeContainerView);
		}
		return imeInterceptView;
	}

	/**
	 * Returns null, so the null checks in the text watcher leave the animator's default
	 * interpolator in place.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private Interpolator createInterpolator() {
		return null;
	}

	private boolean hasRecordAudioPermission() {
		return android.support.v4.content.ContextCompat.checkSelfPermission(this,
				Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
	}

	@TargetApi(Build.VERSION_CODES.M)
	private void requestRecordAudioPermission() {
		requestPermissions(new String[] { Manifest.permission.RECORD_AUDIO }, 1);
	}

	/**
	 * Refresh the action bar title based on what is shown in the content pane. The action bar shows the default title, unless the
	 * device selection UX is active, in which case it shows the selection title.
	 */
	private void updateActionBarTitle() {
		CharSequence title = getString(R.string.action_bar_title_default);

		DeviceEndpoint device = ClientCallback.getDevice(this);
		if (device != null) {
			CharSequence deviceName = device.getLabel();
			title = getString(R.string.action_bar_title_connected_to, deviceName);
		}

		if (currentFragment instanceof HubFragment) {
			title = getString(R.string.action_bar_title_select);
		}

		if (currentFragment instanceof RemoteFragment) {
			if (getConnectionState() == 2) {
				title = getString(R.string.action_bar_title_connecting);
			} else if (getConnectionState() == 1) {

				DeviceEndpoint e = ClientCallback.getDevice(this);
				if (e != null) {
					CharSequence deviceName = e.getLabel();
					title = getString(R.string.action_bar_title_connected_to, deviceName);
				}
			}
		}
		setActionBarTitle(title);
	}

	private void showInterstitialAd() {
		if (interstitialAd.isLoaded())
			interstitialAd.show();

	}

	private void loadInterstitialAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void animateHintColor(ViewPropertyAnimator anim, final TextView hintView, final int color) {
		// Both colors are split into RGB channels and blended linearly by the animated fraction,
		// with alpha forced opaque: red going from 128 to 255 at fraction 0.5 gives (int)(127.5 +
		// 64) = 191. Before KitKat the color is set at once.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			final int valueR = (color & 0x00FF0000) >> 16;
			final int valueG = (color & 0x0000FF00) >> 8;
			final int valueB = (color & 0x000000FF);
			final int startR = (hintView.getCurrentTextColor() & 0x00FF0000) >> 16;
			final int startG = (hintView.getCurrentTextColor() & 0x0000FF00) >> 8;
			final int startB = (hintView.getCurrentTextColor() & 0x000000FF);
			anim.setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					final float fraction = animation.getAnimatedFraction();
					final int r = ((int) (valueR * fraction + startR * (1.0f - fraction))) & 0x000000FF;
					final int g = ((int) (valueG * fraction + startG * (1.0f - fraction))) & 0x000000FF;
					final int b = ((int) (valueB * fraction + startB * (1.0f - fraction))) & 0x000000FF;
					RemoteActivity.this.hintView.setTextColor(0xFF000000 | (r << 16) | (g << 8) | b);
				}
			});
		} else {
			hintView.setTextColor(color);
		}
	}

	private void savePreference(String key, String value) {
		// apply writes asynchronously; storing null also calls onSharedPreferenceChanged directly
		// with a null key, which reopens the PIN dialog.
		appPreferences = PreferenceManager.getDefaultSharedPreferences(RemoteActivity.this);
		SharedPreferences.Editor editor = appPreferences.edit();
		editor.putString(key, value);
		editor.apply();
		if (value == null) {
			onSharedPreferenceChanged(defaultPreferences, null);
		}
	}

	public static void sendSoapRequest(String soapUrl, String serviceType, String action, Map<String, String> parameters) throws IOException {
		// The SOAPAction header quotes serviceType#action, so sendIrccCode's call yields the
		// service URN, a '#', then X_SendIRCC, all inside double quotes.
		String soapAction = "\"" + serviceType + "#" + action + "\"";

		StringBuilder sb = new StringBuilder();
		sb.append("<?xml version=\"1.0\"?>\r\n" +
				"<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>" + "<u:" + action + " xmlns:u=\"" + serviceType + "\">");
		// Each parameter becomes one child element of the action element, its name as the tag and
		// its value as the text.
		if (parameters != null && parameters.size() > 0) {
			for (Map.Entry<String, String> entry : parameters.entrySet()) {
				sb.append("<" + entry.getKey() + ">" + entry.getValue() + "</" + entry.getKey() + ">");
			}
		}

		sb.append("</u:" + action + ">").append("</s:Body></s:Envelope>");

		URL url = new URL(soapUrl);
		HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();
		httpConn.setRequestMethod("POST");
		httpConn.setReadTimeout(7000);
		httpConn.setDoOutput(true);
		httpConn.addRequestProperty("Content-Type", "text/xml; charset=utf-8");
		httpConn.setRequestProperty("Cookie", cookie);
		httpConn.addRequestProperty("SOAPAction", soapAction);

		// Content-Length counts the bytes of the encoded body, not its characters.
		byte[] bodyBuffer = sb.toString().getBytes();
		httpConn.addRequestProperty("Content-Length", String.valueOf(bodyBuffer.length));
		httpConn.getOutputStream().write(bodyBuffer);
		// The response body is never read; a 500 reply and any other code both end with a
		// disconnect and no error reaches the caller.
		int returnCode = httpConn.getResponseCode();
		if (returnCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
			httpConn.disconnect();
			return;
		}

		httpConn.disconnect();
	}

	private void showRemoteFragment(boolean forceReplace) {
		if (currentFragment instanceof RemoteFragment && !forceReplace) {
			// If the remote fragment is already shown and no replacement is forced, just refresh it.
			refreshRemoteFragment();
		} else {
			// The shared RemoteFragment is created once; replacing it first schedules service
			// deactivation in one second.
			if (remoteFragment == null) {
				remoteFragment = new RemoteFragment();
			}
			scheduleDelayedPause();
			replaceFragment(remoteFragment);
		}
	}

	private boolean isFragmentActive(Fragment fragment) {
		return fragment != null && !fragment.isRemoving() && !fragment.isDetached() && fragment.getView() != null;
	}

	/**
	 * State 3 and any state not listed, such as connecting (2), return early after picking the
	 * remote or select screen; for 3 the device is first forgotten and the client disconnected,
	 * and the check after clearing decides. 4 and 7 disconnect, 5 and 6 wait, 1 routes input and
	 * activates. Only the cases that break reach the fragment refresh and the title update.
	 */
	private void onConnectionStateChanged(int connectionState) {
		switch (connectionState) {
		case 3:
			clientConnected = false;
			clearDeviceCache();
			disconnectClient();
			if (ClientCallback.getDevice(this) != null) {
				// A device is still stored: show the remote screen.
				showRemoteFragment(false);
			} else {
				// Otherwise show the device selection screen.
				showSelectFragment();
			}
			return;

		case 4:
		case 7:
			clientConnected = false;
			disconnectClient();
			break;

		case 5:
		case 6:
			break;

		case 1:
			onInputRequested();
			if (clientConnected) {
				sendPendingPlay();
			}
			break;

		default:
			if (ClientCallback.getDevice(this) != null) {
				showRemoteFragment(false);
			} else {
				showSelectFragment();
			}
			return;
		}

		if (currentFragment instanceof RemoteFragment)
			refreshRemoteFragment();
		updateActionBarTitle();
	}

	private void replaceFragment(Fragment fragment) {
		// The container is made visible again because onInputRequested hides it;
		// commitAllowingStateLoss lets this run from callbacks after the activity state is saved.
		fragmentContainer.setVisibility(View.VISIBLE);
		currentFragment = fragment;
		getFragmentManager().beginTransaction().replace(R.id.content, fragment).commitAllowingStateLoss();
	}

	/**
	 * Turning on needs inputHost set and copies the remote text and selection into the local
	 * field, so editing starts from the remote contents. Turning off copies the local text and
	 * selection back into extractedText, so the next opening restores them.
	 */
	private void setImeMode(boolean imeActive) {
		this.imeActive = imeActive;
		if (this.imeActive) {
			imeInterceptView = ensureImeInterceptor();

			ExtractedText etext = inputHost.getExtractedText();
			EditorInfo einfo = inputHost.getEditorInfo();
			imeInterceptView.setEditorInfo(einfo);
			if (etext != null) {
				imeInterceptView.setText(etext.text);
				imeInterceptView.setSelection(etext.selectionStart, etext.selectionEnd);
			}

			imeInterceptView.showKeyboard();

			if (einfo != null) {
				hintView.setText(einfo.hintText);

				// An empty hint hides the view entirely; otherwise it is INVISIBLE, keeping its
				// layout space.
				if (TextUtils.isEmpty(einfo.hintText)) {
					hintView.setVisibility(View.GONE);
				} else {
					hintView.setVisibility(View.INVISIBLE);
				}
			} else {
				hintView.setText("");
				hintView.setVisibility(View.GONE);
			}
		} else {
			if (imeInterceptView != null) {
				imeInterceptView.hideKeyboard();
				imeInterceptView.setEditorInfo(null);

				// copy text and selection from the interceptor
				ExtractedText etext = new ExtractedText();
				etext.text = imeInterceptView.getText();
				etext.selectionStart = imeInterceptView.getSelectionStart();
				etext.selectionEnd = imeInterceptView.getSelectionEnd();

				setExtractedText(etext);

				final View container = imeContainerView;
				// The container turns transparent at once and is removed from its parent 5 ms
				// later on a separate message, outside the current call.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						((ViewGroup) container.getParent()).removeView(container);
					}
				}, 5);
				imeContainerView.setAlpha(0);
				imeInterceptView = null;
			}
		}
	}

	private void sendIrccCode(final String irccCode) {
		// Each code gets its own thread so the HTTP call stays off the main thread; an IOException
		// is only printed.
		final String url = String.format("http://%s%s", hostAddress, "/sony/ircc");

		final Map<String, String> params = new HashMap<>();
		params.put("IRCCCode", irccCode);

		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					RemoteActivity.sendSoapRequest(url, "urn:schemas-sony-com:service:IRCC:1", "X_SendIRCC", params);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	private void setActionBarTitle(final CharSequence title) {
		// Skips the action bar when the title is unchanged.
		if (!TextUtils.equals(title, actionBarTitle)) {
			actionBarTitle = title;
			ActionBar actionBar = getActionBar();
			if (actionBar != null) {
				actionBar.setTitle(title);
			}
		}
	}

	private void showPairingDialog() {
		// custom dialog
		pairingDialog = new Dialog(this);
		pairingDialog.setContentView(R.layout.popup_authenticate);
		pairingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		Button okButton = (Button) pairingDialog.findViewById(R.id.pairing_ok);
		Button cancelButton = (Button) pairingDialog.findViewById(R.id.pairing_cancel);
		pinEditText = (EditText) pairingDialog.findViewById(R.id.pairing_pin);

		pairingDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Cancel clears the PIN first, so its request goes out with an empty PIN before
				// the dialog closes.
				pinEditText.setText("");
				try {
					requestPairingCode();
				} catch (IOException e) {
					e.printStackTrace();
				}
				pairingDialog.dismiss();
			}
		});

		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try {
					requestPairingCode();
				} catch (IOException e) {
					e.printStackTrace();
				}
				pairingDialog.dismiss();
			}
		});
		// Not cancelable, so only its two buttons or a successful registration close it.
		pairingDialog.setCancelable(false);

		if (getPreference("cookie") == null)
			pairingDialog.show();
	}

	private boolean openGallery() {
		// Missing storage permissions are requested with request code 1, and
		// onRequestPermissionsResult opens the gallery once they are granted; when all are already
		// granted it opens at once. Always returns true.
		missingPermissions = new ArrayList<String>();
		for (String permission : storagePermissions) {
			permissionStatus = android.support.v4.content.ContextCompat.checkSelfPermission(this, permission);
			if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
				missingPermissions.add(permission);
			}
		}
		if (!missingPermissions.isEmpty()) {
			ActivityCompat.requestPermissions(this, missingPermissions.toArray(new String[missingPermissions.size()]), 1);
		}

		else {
			Intent i = new Intent(RemoteActivity.this, (BrowseGallerySony.class));
			startActivity(i);
		}
		return true;
	}

	public String getPreference(String key) {
		// Returns null when the key is absent; the cookie and MAC checks in this class rely on
		// that.
		defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		return defaultPreferences.getString(key, null);
	}

	public void requestPairingCode() throws IOException {
		// Posts a JSON-RPC actRegister request naming this phone's model as the client, with Basic
		// auth made of an empty user and the PIN, so PIN 1234 is sent as the base64 of ":1234".
		// Runs on a new thread and reads the PIN field there.
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					String url = String.format("http://%s%s", hostAddress, "/sony/accessControl");
					String clientName = Build.MODEL + "(CodeMatics_Remote)";
					String jsonBody = "{\"id\":13,\"method\":\"actRegister\",\"version\":\"1.0\",\"params\":[{\"clientid\":\""
							+ clientName + "\",\"nickname\":\"" + clientName
							+ "\"},[{\"clientid\":\"" + clientName + "\",\"value\":\"yes\",\"nickname\":\"" + clientName
							+ "\",\"function\":\"WOL\"}]]}";
					HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
					httpURLConnection.setRequestMethod("POST");
					httpURLConnection.setReadTimeout(7000);
					httpURLConnection.setDoOutput(true);
					httpURLConnection.addRequestProperty("Content-Type", "application/json");
					String cred = ":" + pinEditText.getText().toString();
					httpURLConnection.addRequestProperty("Authorization", "Basic " + Base64.encodeToString((cred.getBytes("UTF-8")), Base64.NO_WRAP));
					httpURLConnection.addRequestProperty("Connection", "Close");
					byte[] bodyBuffer = jsonBody.getBytes();
					httpURLConnection.addRequestProperty("Content-Length", String.valueOf(bodyBuffer.length));
					OutputStream outputStream = httpURLConnection.getOutputStream();
					outputStream.write(bodyBuffer);
					httpURLConnection.getOutputStream().flush();

					// A 500 reply leaves both the cookie and the preference untouched.
					if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_INTERNAL_ERROR) {
						httpURLConnection.disconnect();
						return;
					}
					String header = httpURLConnection.getHeaderField("Set-Cookie");
					RemoteActivity.cookie = header;
					if (RemoteActivity.cookie != null) {
						// keep only the name=value part of the cookie
						int end = header.indexOf(';');
						// A header of auth=abc; Path=/ yields auth=abc; a header without ';' is
						// kept whole.
						RemoteActivity.cookie = end >= 0 ? header.substring(0, end) : header;
						savePreference("cookie", cookie);
						pairingDialog.dismiss();
					} else {
						// No cookie in the reply stores null, and savePreference then reopens the
						// PIN dialog.
						savePreference("cookie", null);
					}
					httpURLConnection.disconnect();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}).start();

	}

	public void setSoundLevel(int msg) {
		speechOrbView.setSoundLevel(msg);
	}

	public void setExtractedText(ExtractedText inputText) {

		this.extractedText = inputText;

	}

	public void sendCode(RemoteCode code) {
		// Every button code goes out as an IRCC SOAP call on its own thread; the connection state
		// is not checked first.
		sendIrccCode(code.getPayload());
	}

	public void setInputTarget(TextInputTarget inputCallback) {
		this.remoteControl = inputCallback;
	}

	@Override
	public void onDeviceSelected(DeviceEndpoint device) {
		// The chosen device is stored before setup, because setupSelectedDevice reads it back to
		// build hostAddress.
		ClientCallback.setDevice(this, device);
		setupSelectedDevice();
	}

	public void setCompletions(CompletionInfo[] completions) {

		if (imeInterceptView != null) {
			imeInterceptView.setCompletions(completions);
		}

	}

	public void wakeUpDevice() {
		// Sends the WakeUp code over HTTP and, on another thread, a Wake-on-LAN packet to
		// macAddress; setupSelectedDevice calls this only with a non-null MAC.
		sendCode(RemoteCode.WakeUp);
		new Thread(new Runnable() {

			@Override
			public void run() {

				try {
					WakeOnLan.send(macAddress);
				} catch (IOException e) {
					e.printStackTrace();
				}

			}

		}).start();
	}

	@Override
	public void submitPin(String pin) {
		// The PIN goes to the service, then the fragment closes and the state is refreshed to show
		// the result.
		if (clientService != null) {
			clientService.submitPin(pin);
		}

		connectFragment.dismiss();
		refreshConnectionState();
	}

	public void connectToDevice() {
		// Start and bind an instance of the client listener service
		serviceIntent = new Intent(this, ClientListenerService.class);
		startService(serviceIntent);
		if (!serviceBound)
			bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
		if (clientService == null)
			connectionState = 5;
		refreshConnectionState();
	}

	public boolean isDeviceConnected() {
		// True whenever a device is stored, whether or not a live connection exists.
		return ClientCallback.getDevice(this) != null;
	}

	public void disconnectClient() {
		// Cached editor state is cleared so a later keyboard opening does not show the old remote
		// text.
		extractedText = null;
		editorInfo = null;
		if (clientService != null) {
			clientService.disconnect();
		}

	}

	// States: 1 connected, 2 connecting, 3 disconnected, 4 no connection,
	// 5 service starting, 6 service bound, 7 no service.
	public int getConnectionState() {
		// Only at 6 is the service consulted; a lost service reference downgrades the stored state
		// to 7, and service states outside the four listed leave rv at 7.
		int rv = 7;
		if (connectionState != 6) {
			rv = connectionState;
		} else {
			if (clientService == null) {
				connectionState = 7;
				rv = connectionState;
			} else {
				final ClientListenerService.ConnectionState serviceState = clientService.getState();
				switch (serviceState) {
				case CONNECTED:
					rv = 1;
					break;
				case CONNECTING:
					rv = 2;
					break;
				case DISCONNECTED:
					rv = 3;
					break;
				case NO_CONNECTION:
					rv = 4;
					break;
				default:
					break;
				}
			}
		}
		return rv;
	}

	public void clearDeviceCache() {
		// Clears the stored device through the application context.
		ClientCallback.setDevice(getApplicationContext(), null);

	}

	@Override
	public ExtractedText getExtractedText() {
		return extractedText;
	}

	@Override
	public EditorInfo getEditorInfo() {

		return editorInfo;
	}

	@Override
	public void cancel() {
		// Cancels pairing, dismisses both fragments and restores the main layout with the circle
		// pad.
		if (clientService != null)
			clientService.cancelPairing();
		remoteFragment.dismiss();
		connectFragment.dismiss();
		dialpadLayout.setVisibility(View.GONE);
		mainLayout.setVisibility(View.VISIBLE);
		circleLayout.setVisibility(View.VISIBLE);
		mouseLayout.setVisibility(View.GONE);

	}

	public void showMicPermissionHint() {
		// Falls back to the window content view when contentView is not set; the Snackbar action
		// opens this app's system settings page so the microphone can be allowed there.
		View anchor = contentView != null ? contentView : findViewById(android.R.id.content);
		Snackbar permSnackbar = Snackbar.make(anchor, R.string.permission_mic_hint_text,
				Snackbar.LENGTH_LONG).setAction(R.string.permission_mic_snackbar_button,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
								Uri.parse("package:" + getPackageName()));
						startActivity(i);
					}
				});
		TextView textView = (TextView) permSnackbar.getView().findViewById(
				R.id.snackbar_text);
		textView.setMaxLines(getResources().getInteger(R.integer.mic_snackbar_max_lines));
		permSnackbar.show();
	}

	public void toggleImeInput() {
		setImeMode(!imeActive);
	}

	public void showImeInput() {
		setImeMode(true);
	}

	public void hideImeInput() {
		setImeMode(false);
	}

	public boolean isVoiceInputActive() {
		return remoteControl != null ? remoteControl.isVoiceInputActive() : false;
	}

	@Override
	public void onBackPressed() {
		if (currentFragment instanceof PairingFragment) {
			showRemoteFragment(false);

		} else if (currentFragment instanceof RemoteFragment) {
			if (getConnectionState() == 2) {
				super.onBackPressed();
			} else {
				onConnectionStateChanged(getConnectionState());
			}
		} else if (remoteControl != null && imeInterceptView != null) {
			imeInterceptView = null;
		}
		if ((mainLayout.getVisibility() == View.INVISIBLE) || (mainLayout.getVisibility() == View.GONE)) {
			mainLayout.setVisibility(View.VISIBLE);
			mouseLayout.setVisibility(View.GONE);
		}
		if (backPressedOnce) {
			super.onBackPressed();
			showInterstitialAd();

		} else {
			backPressedOnce = true;
			hideImeInput();
			Toast.makeText(this, "Please press BACK again to move to previous screen", Toast.LENGTH_SHORT).show();

			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					backPressedOnce = false;
				}
			}, 10000);

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The global image loader is set up before any view is built, then the layout is inflated,
		// ads load, views are looked up and listeners are attached last.
		super.onCreate(savedInstanceState);

		// Create global configuration and initialize ImageLoader with this configuration
		ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(this);
		DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.ic_launcher)
				.imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true).cacheOnDisk(true).build();
		// Loader threads run at priority 5 - 2 = 3, below normal.
		config.threadPriority(Thread.NORM_PRIORITY - 2);
		config.denyCacheImageMultipleSizesInMemory();
		config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
		// 50 * 1024 * 1024 = 52,428,800 bytes of disk cache.
		config.diskCacheSize(50 * 1024 * 1024);
		config.tasksProcessingOrder(QueueProcessingType.LIFO);
		config.defaultDisplayImageOptions(displayOptions);
		ImageLoader.getInstance().init(config.build());
		setContentView(R.layout.activity_remote);

		// Picks up a fragment restored after recreation, so the instanceof checks still match it.
		currentFragment = getFragmentManager().findFragmentById(R.id.content);
		fragmentContainer = (RelativeLayout) findViewById(R.id.fragmentandroid);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id_sony));
		loadInterstitialAd();

		// AdView Code
		adView = (AdView) findViewById(R.id.adViewWifi);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		// End AdView Code

		speechOrbView = (SpeechOrbView) findViewById(R.id.mic_btn);
		speechOrbView.setOnClickListener(micClickListener);
		trackpadView = (TrackpadView) findViewById(R.id.trackpad);
		trackpadView.setListener(trackpadListener);
		mainHandler = new Handler(Looper.getMainLooper());
		// Opens the device hub at start; this also sets currentFragment and makes the fragment
		// container visible.
		showSelectFragment();
		// Storage permissions for Sony Gallery
		storagePermissions = (new String[] {
				Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE
		});
		dialpadButton = (Button) findViewById(R.id.btn_dialpad2);
		mouseButton = (Button) findViewById(R.id.btn_mouse);
		mouseButton.setOnClickListener(mouseClickListener);
		dialpadButton.setOnClickListener(dialpadClickListener);
		circleLayout = (RelativeLayout) findViewById(R.id.ll_circle);
		mainLayout = (RelativeLayout) findViewById(R.id.llmain1);
		bar2Layout = (RelativeLayout) findViewById(R.id.ll_bar2);
		mouseLayout = (RelativeLayout) findViewById(R.id.ll_mouse);
		dialpadLayout = (LinearLayout) findViewById(R.id.ll_dialpad);
		rightLayout = (RelativeLayout) findViewById(R.id.ll_right);
		leftLayout = (RelativeLayout) findViewById(R.id.ll_left);
		powerOffButton = (Button) findViewById(R.id.powerOff);
		channelUpButton = (Button) findViewById(R.id.channel_UP);
		channelDownButton = (Button) findViewById(R.id.channel_DOWN);
		okButton = (Button) findViewById(R.id.Ok);
		okUpButton = (Button) findViewById(R.id.Ok_Up);
		okLeftButton = (Button) findViewById(R.id.Ok_left);
		okRightButton = (Button) findViewById(R.id.Ok_right);
		backButton = (Button) findViewById(R.id.back_Button);
		okDownButton = (Button) findViewById(R.id.OK_Down);
		buttonHome = (Button) findViewById(R.id.buttonHome);
		buttonInput = (Button) findViewById(R.id.buttonInput);
		volumeUpButton = (Button) findViewById(R.id.volume_UP);
		volumeDownButton = (Button) findViewById(R.id.volume_DOWN);
		playButton = (Button) findViewById(R.id.play_Button);
		previousButton = (Button) findViewById(R.id.previous);
		nextButton = (Button) findViewById(R.id.next);
		rewindButton = (Button) findViewById(R.id.freverse);
		forwardButton = (Button) findViewById(R.id.fforward);
		browseGalleryButton = (Button) findViewById(R.id.browse_gallery);
		allAppsButton = (Button) findViewById(R.id.all_apps);
		keyboardButton = (Button) findViewById(R.id.keyboard);
		numberButtons[0] = (Button) findViewById(R.id.button0);
		numberButtons[1] = (Button) findViewById(R.id.button1);
		numberButtons[2] = (Button) findViewById(R.id.button2);
		numberButtons[3] = (Button) findViewById(R.id.button3);
		numberButtons[4] = (Button) findViewById(R.id.button4);
		numberButtons[5] = (Button) findViewById(R.id.button5);
		numberButtons[6] = (Button) findViewById(R.id.button6);
		numberButtons[7] = (Button) findViewById(R.id.button7);
		numberButtons[8] = (Button) findViewById(R.id.button8);
		numberButtons[9] = (Button) findViewById(R.id.button9);
		muteCheckBox = (CheckBox) findViewById(R.id.mute);
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				sendCode(RemoteCode.DpadCenter);

			}
		});
		okUpButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				sendCode(RemoteCode.Up);

			}
		});
		okLeftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				sendCode(RemoteCode.Left);

			}
		});
		okRightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				sendCode(RemoteCode.Right);

			}
		});
		okDownButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				sendCode(RemoteCode.Down);

			}
		});
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				sendCode(RemoteCode.Exit);

			}
		});
		buttonHome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				sendCode(RemoteCode.Home);

			}
		});

		numberButtons[0].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				sendCode(RemoteCode.Num0);

			}
		});
		numberButtons[1].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				sendCode(RemoteCode.Num1);

			}
		});
		numberButtons[2].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				sendCode(RemoteCode.Num2);

			}
		});
		numberButtons[3].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				sendCode(RemoteCode.Num3);

			}
		});
		numberButtons[4].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				sendCode(RemoteCode.Num4);

			}
		});
		numberButtons[5].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				sendCode(RemoteCode.Num5);

			}
		});
		numberButtons[6].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				sendCode(RemoteCode.Num6);

			}
		});
		numberButtons[7].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				sendCode(RemoteCode.Num7);

			}
		});
		numberButtons[8].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				sendCode(RemoteCode.Num8);

			}
		});
		numberButtons[9].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				sendCode(RemoteCode.Num9);

			}
		});
		channelUpButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				sendCode(RemoteCode.ChannelUp);

			}
		});
		channelDownButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				sendCode(RemoteCode.ChannelDown);

			}
		});
		powerOffButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if ((pressCount % 2) == 0) {
					sendCode(RemoteCode.PowerOff);
					pressCount++;
				} else {
					sendCode(RemoteCode.WakeUp);
					pressCount++;
				}

			}
		});
		buttonInput.setOnClickListener(inputClickListener);
		volumeUpButton.setOnTouchListener(volumeTouchListener);
		volumeDownButton.setOnTouchListener(volumeTouchListener);
		muteCheckBox.setOnClickListener(muteClickListener);
		playButton.setOnClickListener(playClickListener);
		nextButton.setOnClickListener(nextClickListener);
		previousButton.setOnClickListener(previousClickListener);
		rewindButton.setOnClickListener(rewindClickListener);
		forwardButton.setOnClickListener(forwardClickListener);
		browseGalleryButton.setOnClickListener(browseGalleryClickListener);
		allAppsButton.setOnClickListener(allAppsClickListener);
		keyboardButton.setOnClickListener(keyboardClickListener);

	}

	@Override
	public void onDestroy() {
		// The dialog is closed and the gallery's connection dropped; hideImeInput then copies any
		// typed text back before inputHost is cleared.
		super.onDestroy();
		if (pairingDialog != null) {
			pairingDialog.cancel();
			pairingDialog.dismiss();
		}
		if (BrowseGallerySony.connectedDevice != null) {
			BrowseGallerySony.connectedDevice.disconnect();
		}
		hideImeInput();

		inputHost = null;

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Hardware volume keys are forwarded as key events to the service when connected and are
		// consumed either way, so the phone's own volume does not change; onKeyUp mirrors this for
		// the release.
		boolean processed = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_VOLUME_DOWN:
		case KeyEvent.KEYCODE_VOLUME_UP:
			if (clientService != null && clientConnected) {
				clientService.sendKeyEvent(keyCode, KeyEvent.ACTION_DOWN);

			}
			break;
		default:
			processed = super.onKeyDown(keyCode, event);
		}
		return processed;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		 boolean processed = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_VOLUME_DOWN:
		case KeyEvent.KEYCODE_VOLUME_UP:
			if (clientService != null && clientConnected) {
				clientService.sendKeyEvent(keyCode, KeyEvent.ACTION_UP);
			}
			break;

		default:
			processed = super.onKeyUp(keyCode, event);
		}

		return processed;
	}

	@Override
	public void onPause() {
		// Voice input stops and deactivation is scheduled before unbinding; unbindService does not
		// call onServiceDisconnected, so clientService keeps its reference and the delayed message
		// can still reach it. The service is stopped unless ClientCallback asks to keep it
		// running.
		super.onPause();
		resumed = false;
		if (isVoiceInputActive())
			remoteControl.stopVoiceInput();
		if (clientService != null) {
			scheduleDelayedPause();
			if (serviceBound) {
				unbindService(serviceConnection);
				serviceBound = false;
			}
		}
		if (!ClientCallback.keepServiceRunning) {
			stopService(serviceIntent);
		}
		unregisterReceiver(connectivityReceiver);
		trackpadView.reset();
		hideImeInput();

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

		// Request code 1 is shared by the microphone and storage requests, so each result is told
		// apart by its permission name: a denied microphone shows the settings hint, a granted one
		// retries through checkMicPermission, any other granted permission opens the gallery and
		// any other denied one shows a toast.
		if (requestCode == 1) {
			for (int i = 0; i < permissions.length; i++) {
				if ((permissions[i].equals(Manifest.permission.RECORD_AUDIO) && grantResults[i] == PackageManager.PERMISSION_DENIED)) {
					showMicPermissionHint();
				}
				if (permissions[i].equals(Manifest.permission.RECORD_AUDIO) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
					// Received permission.
					checkMicPermission();
				} else {
					if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
						Intent gallery = new Intent(this, BrowseGallerySony.class);
						startActivity(gallery);
					}
					if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
						Toast.makeText(getApplicationContext(), getResources().getString(R.string.permission_toast), Toast.LENGTH_LONG).show();
					}
				}
			}

		}
	}

	@Override
	protected void onResume() {
		// The receiver registered here is unregistered in onPause. lastState is reset to 0 so the
		// next refresh always reports, a service still referenced is activated again, and with no
		// stored device and no fragment the state handler picks a screen.
		super.onResume();
		resumed = true;
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(connectivityReceiver, intentFilter);
		this.lastState = 0;
		if (clientService != null) {
			sendPendingPlay();
		}
		if (!isDeviceConnected() && currentFragment == null) {
			onConnectionStateChanged(getConnectionState());
		}
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences arg0, String arg1) {
		// A null key, sent by savePreference when null is stored, closes the current dialog and
		// posts showPairingDialog to the main looper, so a call from requestPairingCode's
		// background thread still builds the dialog on the main thread.
		if (arg1 == null) {
			pairingDialog.cancel();
			pairingDialog.dismiss();
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					showPairingDialog();
				}
			});
		}

	}

	public void startSpeechOrbRecording() {
		speechOrbView.startRecording();

	}

	public void stopVoiceInput() {
		if (remoteControl != null) {
			remoteControl.stopVoiceInput();
		}

	}

	public void stopSpeechOrbRecording() {
		speechOrbView.stopRecording();
	}

	public void toggleVoiceInput() {
		// With no input target nothing happens; otherwise voice stops when active, or starts
		// through the permission check.
		if (remoteControl != null) {
			if (remoteControl.isVoiceInputActive()) {
				stopVoiceInput();
			} else {
				checkMicPermission();
			}
		}

	}

	public void setupSelectedDevice() {
		// The stored device must be a TcpEndpoint; with none stored the last discovered endpoint
		// is used. The port comes from an Integer system property and defaults to 80, so a host
		// with no property set becomes host:80.
		currentDevice = ClientCallback.getDevice(this);
		hostAddress = (currentDevice != null ? (TcpEndpoint) currentDevice : NsdDiscoveryProvider.lastEndpoint).address.getHostAddress() + ":" + Integer.getInteger("sony.tv.http.port", 80);
		try {
			// The MAC fetch runs on its own thread, so the preference read just below holds the
			// MAC saved by an earlier run; a fresh value only helps a later setup.
			fetchMacAddress();
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		fragmentContainer.setVisibility(View.GONE);
		macAddress = getPreference("MacAddress");
		if (macAddress != null)
			wakeUpDevice();
		// The dialog must exist before the request, because requestPairingCode reads its new,
		// empty PIN field.
		showPairingDialog();
		try {
			requestPairingCode();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onDevicesChanged() {
		// Shows the selection title, then sets up the last discovered endpoint automatically only
		// when a cookie is already stored from a previous pairing.
		setActionBarTitle(getString(R.string.action_bar_title_select));
		Log.d("New Device", String.valueOf(NsdDiscoveryProvider.lastEndpoint));
		Log.d("New Device", String.valueOf(getPreference("cookie") != null));
		if ((NsdDiscoveryProvider.lastEndpoint != null) && (getPreference("cookie") != null))
			setupSelectedDevice();

	}

	@Override
	public void onNoWifi() {
		setActionBarTitle(getString(R.string.action_bar_title_no_wifi));

	}

	@Override
	public void onSearching() {
		setActionBarTitle(getString(R.string.action_bar_title_no_devices));

	}

	public void fetchMacAddress() throws JSONException {
		// Posts getSystemSupportedFunction and reads the reply only on 200; IO and parse errors
		// are caught inside the thread and only printed.
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					String url = String.format("http://%s%s", hostAddress, "/sony/system");
					HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
					httpURLConnection.setRequestMethod("POST");
					httpURLConnection.setReadTimeout(7000);
					httpURLConnection.setDoOutput(true);
					httpURLConnection.addRequestProperty("Content-Type", "application/json");
					httpURLConnection.addRequestProperty("Connection", "Close");
					String jsonBody = "{\"id\":3,\"method\":\"getSystemSupportedFunction\",\"version\":\"1.0\",\"params\":[]}";
					byte[] bodyBuffer = jsonBody.getBytes();
					httpURLConnection.addRequestProperty("Content-Length", String.valueOf(bodyBuffer.length));
					OutputStream outputStream = httpURLConnection.getOutputStream();
					outputStream.write(bodyBuffer);
					httpURLConnection.getOutputStream().flush();
					if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
						BufferedReader responseBuffer = new BufferedReader(new InputStreamReader((httpURLConnection.getInputStream())));
						String output;
						StringBuilder sb = new StringBuilder();
						while ((output = responseBuffer.readLine()) != null) {
							sb.append(output);
						}
						JSONObject mainObject = new JSONObject(sb.toString());
						JSONArray jarray = mainObject.getJSONArray("result");

						System.out.println("*****JARRAY*****" + jarray.length());

						// The value of the first object in the first result array is taken as the
						// MAC and saved for the next setup's wake-up.
						macAddress = jarray.getJSONArray(0).getJSONObject(0).get("value").toString();
						savePreference("MacAddress", macAddress);

					}

				} catch (IOException | JSONException e) {
					e.printStackTrace();
				}

			}
		}).start();

	}
}
