/*
 * Callback contract for received remote traffic: connection lifecycle, acks by sequence number,
 * status and alert codes, IME text and editor state using the framework input types, data chunks
 * with offset and length, and package-tagged requests and responses. Several text callbacks pair
 * their payload with a long time value.
 */
package test.wifi.sony.remote.androidauth;

import android.os.Bundle;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;

import java.util.Map;

public interface RemoteEventListener {
    void onAck(int seq);
    void onCommand(byte arg);
    void onClosed();
    void onConnected();
    void onStatusByte(byte status);
    void onAlert(byte alert);
    void onStatus(int status);
    void onStatusExtras(int code, Bundle extras);
    void onRequest(int reqCode, String pkg, BuildInfo buildInfo);
    void onReset();
    void onStringInt(String pkg, int arg);
    void onTimestampedInt(long time, int arg);
    void onExtractedText(long time, ExtractedText et);
    void onTextChanged(long time, CharSequence text);
    void onCompose(long time, CharSequence text);
    void onSetComposing(long time, CharSequence text);
    void onCompletions(CompletionInfo[] completions);
    void onInputStarted(EditorInfo ei, boolean resume, ExtractedText et, boolean monitor);
    void onDataReceived(String pkg, int offset, int length, byte[] data);
    void onMessage(String msg);
    void onToggle(boolean toggle);
    void onEvent(RemoteEvent event);
    void onResponse(String timestamp, String pkg, int resCode, int offset, Map<String, String> map);
    void onDisconnected();
}
