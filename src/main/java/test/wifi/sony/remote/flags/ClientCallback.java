package test.wifi.sony.remote.flags;

import android.content.Context;
import android.net.Uri;

import test.wifi.sony.remote.discovery.DeviceEndpoint;

/**
 * Keeps the chosen TV across screens and restarts, stored as its URI (DeviceEndpoint.fromUri reads
 * it back), and the flags that tell how the remote service is stopped.
 */
public class ClientCallback {

    /** The service outlives the remote screen; the notification's stop action or Wi-Fi loss ends it. */
    public static boolean keepServiceRunning = true;

    /** The service is stopped through its kill broadcast rather than stopService. */
    public static boolean useKillBroadcast = true;

    /**
     * Renaming the file or the key loses the TV stored so far.
     */
    private static final String PREFS = "ClientCallback";
    private static final String KEY_DEVICE = "device";

    public static DeviceEndpoint getDevice(Context context) {
        String uri = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_DEVICE, null);
        // Null when no TV has been stored or setDevice(null) removed it.
        return uri != null ? DeviceEndpoint.fromUri(Uri.parse(uri)) : null;
    }

    /**
     * apply writes to disk later, but a getDevice right after already sees the new value. A null
     * device removes the key.
     */
    public static void setDevice(Context context, DeviceEndpoint device) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_DEVICE, device != null ? device.getUri().toString() : null).apply();
    }
}
