/*
 * A started and bound service that keeps its current RemotrisClient in one field for the device
 * ClientCallback reports. It implements TextInputTarget by turning each edit, key or voice call
 * into a typed message through send, which drops the message when there is no client. The client
 * is given a proxy Listener that reposts each callback to the main looper, where the listener set
 * through setListener is read at delivery time. getState reports the client's own state, or
 * NO_CONNECTION when there is none. Voice runs on its own thread and is controlled by the volatile
 * voiceActive flag.
 */
package test.wifi.sony.remote.androidauth;

import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;

import com.lanmero.remote.control.R;
import test.wifi.sony.remote.callback.RemotrisClient;
import test.wifi.sony.remote.discovery.DeviceEndpoint;
import test.wifi.sony.remote.flags.ClientCallback;

/**
 * Keeps the connection to the chosen TV (ClientCallback.getDevice) and carries the remote's keys,
 * text edits and voice to it. Reports to its Listener on the main thread. While the remote screen
 * is not active a notification offers to close it (the kill broadcast).
 */
public class ClientListenerService extends Service implements TextInputTarget {

    /**
     * The service listens for this action from onCreate until onDestroy; receiving it stops the
     * service.
     */
    public static final String ACTION_KILL = "test.wifi.sony.remote.KILL_SERVICE";
    /**
     * At 16,000 samples per second of 16-bit mono PCM, one second of audio is 32,000 bytes.
     */
    private static final int VOICE_SAMPLE_RATE = 16000;

    /**
     * Static so that isRunning answers without binding; it is true from onCreate until onDestroy.
     * The Context argument of isRunning is not used.
     */
    private static volatile boolean running = false;

    public enum ConnectionState {
        NO_CONNECTION, CONNECTING, CONNECTED, DISCONNECTED
    }

    public interface Listener {
        void onServiceStopped();
        void onDisconnected(RemotrisClient client);
        void onSoundLevel(RemotrisClient client, int level);
        void onCommand(RemotrisClient client, int command, Bundle args);
        void onShowIme(RemotrisClient client, EditorInfo info, boolean disabled, ExtractedText extractedText);
        void onError(RemotrisClient client, Exception e);
        void onData(RemotrisClient client, String type, Map<String, String> headers, byte[] data);
        void onEvent(RemotrisClient client, RemoteEvent event);
        void onSoftInputVisibility(RemotrisClient client, boolean softInputVisible);
        void onCompletions(RemotrisClient client, CompletionInfo[] completions);
        void onConnecting(RemotrisClient client);
        void onConnectionFailed(RemotrisClient client, int status);
        void onStateChanged(RemotrisClient client);
        void onStatusCode(RemotrisClient client, int status);
        void onConnectionLost(RemotrisClient client);
        void onPairingRequired(RemotrisClient client);
        void onHideIme(RemotrisClient client);
        void onVoiceStarted(RemotrisClient client);
        void onVoiceStopped(RemotrisClient client);
        void onConnected(RemotrisClient client);
    }

    public class LocalBinder extends Binder {
        public ClientListenerService getService() {
            return ClientListenerService.this;
        }
    }

    private final IBinder binder = new LocalBinder();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Listener listener;
    private RemotrisClient client;
    /**
     * Volatile because the voice thread checks it on every loop pass while stopVoice clears it
     * from another thread.
     */
    private volatile boolean voiceActive;

    /** Hands every call of the connection's thread on to the listener set now, on the main thread. */
    private final Listener mainThreadListener = (Listener) Proxy.newProxyInstance(Listener.class.getClassLoader(),
            new Class<?>[] { Listener.class }, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, final Method method, final Object[] args) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The listener is read when the posted call runs, not when it was
                            // made. A listener set in between receives the call, and a listener
                            // cleared in between drops it.
                            if (listener == null) {
                                return;
                            }
                            try {
                                method.invoke(listener, args);
                            } catch (IllegalAccessException e) {
                                throw new IllegalStateException(e);
                            } catch (InvocationTargetException e) {
                                // The listener's own exception is unwrapped from
                                // InvocationTargetException and rethrown unchecked on the main
                                // thread.
                                throw new RuntimeException(e.getCause());
                            }
                        }
                    });
                    return null;
                }
            });

    private final BroadcastReceiver killReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (listener != null) {
                // The listener is told before stopSelf, so it hears of the stop before onDestroy
                // closes the connection.
                listener.onServiceStopped();
            }
            stopSelf();
        }
    };

    public static boolean isRunning(Context context) {
        return running;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
        registerReceiver(killReceiver, new IntentFilter(ACTION_KILL));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // start is called on every start command, and it returns early when the client is already
        // connecting or connected, so repeated starts do not reconnect.
        start();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // Clearing the voice flag lets the voice thread leave its loop and release the recorder.
        // The client is closed next; once it is no longer connected, its send does nothing, so a
        // VOICE_END sent after this point is dropped.
        stopVoice();
        disconnect();
        // cancel uses the same notification id that setActive posts with.
        unregisterReceiver(killReceiver);
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(NotificationHelper.notificationId);
        running = false;
        super.onDestroy();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Connects to the chosen TV unless already connected or connecting to it. */
    public void start() {
        DeviceEndpoint device = ClientCallback.getDevice(this);
        // Only NO_CONNECTION or DISCONNECTED lets a new client replace the field. For example,
        // after a failed connect leaves DISCONNECTED, start tries again with a fresh client.
        if (device == null || getState() == ConnectionState.CONNECTING || getState() == ConnectionState.CONNECTED) {
            return;
        }
        Uri uri = device.getUri();
        // Build.MODEL becomes the client name in the pairing request. The client gets the
        // main-thread proxy, not the listener itself.
        client = new RemotrisClient(uri.getHost(), uri.getPort(), Build.MODEL, mainThreadListener);
        client.connect();
    }

    public void submitPin(String pin) {
        if (client != null) {
            client.submitPin(pin);
        }
    }

    public void cancelPairing() {
        // Cancelling pairing closes the connection outright; the state then reads NO_CONNECTION.
        disconnect();
    }

    public void disconnect() {
        if (client != null) {
            client.disconnect();
            // With the field cleared, getState reports NO_CONNECTION, every send is dropped, and
            // the text queries answer null or 0.
            client = null;
        }
    }

    public ConnectionState getState() {
        return client != null ? client.getState() : ConnectionState.NO_CONNECTION;
    }

    /**
     * The remote screen is in front (true) or left (false); while it is left and the TV is
     * connected, a notification shows and offers to close the service.
     */
    public void setActive(boolean active) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        DeviceEndpoint device = ClientCallback.getDevice(this);
        // The choice depends on whether ClientCallback has a chosen device, not on the client's
        // state. When there is none, any notification already shown is cancelled.
        if (active || device == null) {
            manager.cancel(NotificationHelper.notificationId);
        } else {
            manager.notify(NotificationHelper.notificationId, NotificationHelper.buildNotification(this,
                    getString(R.string.action_bar_title_connected_to, device.getLabel())));
        }
    }

    private void send(int type, Object... fields) {
        // The varargs become the message fields in order; with no client, the call is dropped
        // without any error.
        if (client != null) {
            client.send(type, fields);
        }
    }

    @Override
    public void sendKeyEvent(int keyCode, int action) {
        // Both ints are boxed to Integer, so RemotrisClient.send writes each as a 4-byte int.
        send(RemotrisClient.KEY, keyCode, action);
    }

    @Override
    public void beginBatchEdit() {
        send(RemotrisClient.BEGIN_BATCH_EDIT);
    }

    @Override
    public void commitCompletion(CompletionInfo completion) {
        // Position comes first and then the text, matching the field order of COMMIT_COMPLETION.
        send(RemotrisClient.COMMIT_COMPLETION, completion.getPosition(), completion.getText());
    }

    @Override
    public void commitText(CharSequence text, int newCursorPosition) {
        // A CharSequence is neither Integer, Boolean nor byte[], so it is written as a UTF string
        // of its toString, without spans.
        send(RemotrisClient.COMMIT_TEXT, text, newCursorPosition);
    }

    @Override
    public void deleteSurroundingText(int beforeLength, int afterLength) {
        send(RemotrisClient.DELETE_SURROUNDING_TEXT, beforeLength, afterLength);
    }

    @Override
    public void endBatchEdit() {
        send(RemotrisClient.END_BATCH_EDIT);
    }

    @Override
    public void finishComposingText() {
        send(RemotrisClient.FINISH_COMPOSING_TEXT);
    }

    private ExtractedText text() {
        // This is the field as the TV last reported it in SHOW_IME or TEXT, so it can lag behind
        // edits sent since then.
        return client != null ? client.getText() : null;
    }

    @Override
    public int getCursorCapsMode(int reqModes) {
        ExtractedText text = text();
        // With no text known, the result is 0, meaning no capitalisation mode.
        return text == null ? 0 : TextUtils.getCapsMode(text.text, text.selectionStart, reqModes);
    }

    @Override
    public ExtractedText getExtractedText(ExtractedTextRequest request, int flags) {
        return text();
    }

    @Override
    public CharSequence getSelectedText(int flags) {
        ExtractedText text = text();
        // An empty selection, where start equals end, gives null rather than an empty sequence.
        return text == null || text.selectionStart == text.selectionEnd ? null
                : text.text.subSequence(text.selectionStart, text.selectionEnd);
    }

    @Override
    public CharSequence getTextAfterCursor(int length, int flags) {
        ExtractedText text = text();
        return text == null ? null
                : text.text.subSequence(text.selectionEnd, Math.min(text.text.length(), text.selectionEnd + length));
    }

    @Override
    public CharSequence getTextBeforeCursor(int length, int flags) {
        ExtractedText text = text();
        // The start is clamped at 0. For example, with selectionStart 2 and length 5, the result
        // is subSequence(0, 2).
        return text == null ? null : text.text.subSequence(Math.max(0, text.selectionStart - length), text.selectionStart);
    }

    @Override
    public void performEditorAction(int editorAction) {
        send(RemotrisClient.PERFORM_EDITOR_ACTION, editorAction);
    }

    @Override
    public void requestCursorUpdates(int cursorUpdateMode) {
        send(RemotrisClient.REQUEST_CURSOR_UPDATES, cursorUpdateMode);
    }

    @Override
    public void setComposingRegion(int start, int end) {
        send(RemotrisClient.SET_COMPOSING_REGION, start, end);
    }

    @Override
    public void setComposingText(CharSequence text, int newCursorPosition) {
        send(RemotrisClient.SET_COMPOSING_TEXT, text, newCursorPosition);
    }

    @Override
    public void setSelection(int start, int end) {
        send(RemotrisClient.SET_SELECTION, start, end);
    }

    /**
     * Records the microphone (the caller has checked the permission) and streams it to the TV,
     * reporting its level from 0 to 100 until stopVoiceInput.
     */
    @Override
    public void startVoiceInput() {
        // A second start while voice is running, or a start with no client, does nothing.
        if (voiceActive || client == null) {
            return;
        }
        // The client is captured so the thread keeps talking to the same client even if the field
        // is later replaced or cleared.
        final RemotrisClient voiceClient = client;
        final int bufferSize = AudioRecord.getMinBufferSize(VOICE_SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        final AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, VOICE_SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        // The flag is set before the thread starts, so isVoiceInputActive reads true at once and a
        // quick second call returns early.
        voiceActive = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                recorder.startRecording();
                voiceClient.send(RemotrisClient.VOICE_BEGIN, VOICE_SAMPLE_RATE);
                mainThreadListener.onVoiceStarted(voiceClient);
                byte[] buffer = new byte[bufferSize];
                while (voiceActive) {
                    int read = recorder.read(buffer, 0, buffer.length);
                    // A read of 0 or a negative error code is skipped, and reading repeats until
                    // the flag clears.
                    if (read <= 0) {
                        continue;
                    }
                    long sum = 0;
                    // Samples are little-endian: the low byte is masked and the high byte is
                    // shifted with its sign. The test i + 1 < read ignores an odd trailing byte.
                    for (int i = 0; i + 1 < read; i += 2) {
                        short sample = (short) ((buffer[i] & 0xFF) | (buffer[i + 1] << 8));
                        // The largest square is (-32768)², which is 1,073,741,824, so the product
                        // fits in an int before it is added to the long sum.
                        sum += sample * sample;
                    }
                    // This is the mean square over read / 2 samples, using integer division, then
                    // its root. For example, samples 1000 and -1000 give a sum of 2,000,000 and a
                    // mean of 1,000,000, so rms is 1000 and the level is 1000 × 100 / 32767, which
                    // is 3.
                    double rms = Math.sqrt(sum / Math.max(1, read / 2));
                    // Only the bytes actually read are copied, so a short read does not send the
                    // stale tail of the buffer.
                    voiceClient.send(RemotrisClient.VOICE_DATA, java.util.Arrays.copyOf(buffer, read));
                    // Full scale is Short.MAX_VALUE. The cap handles an rms of 32768, which would
                    // otherwise give just over 100.
                    mainThreadListener.onSoundLevel(voiceClient, (int) Math.min(100, rms * 100 / Short.MAX_VALUE));
                }
                // The recorder is stopped and released on this thread once the loop ends.
                // VOICE_END is sent next, and onVoiceStopped is the last call made.
                recorder.stop();
                recorder.release();
                voiceClient.send(RemotrisClient.VOICE_END);
                mainThreadListener.onVoiceStopped(voiceClient);
            }
        }, "ClientListenerService voice").start();
    }

    @Override
    public boolean isVoiceInputActive() {
        return voiceActive;
    }

    @Override
    public void stopVoiceInput() {
        stopVoice();
    }

    private void stopVoice() {
        // Only the flag is cleared; the voice thread finishes its current read before it stops.
        voiceActive = false;
    }
}
