/*
 * Static helpers that report whether Wi-Fi is connected, using ConnectivityManager's TYPE_WIFI
 * NetworkInfo. Every check returns false or null for a null context instead of throwing.
 * isWifiReady and isWifiNetworkUp both reduce to isWifiConnected.
 */
package test.wifi.sony.remote.discovery;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    public static boolean isWifiReady(Context context) {

        if (context == null) return false;

        if (!isWifiNetworkUp(context)) return false;

        return true;
    }

    public static boolean isConnected(NetworkInfo info) {
        return info != null && info.isConnected();
    }

    /**
     * A null result, from a null context or a missing Wi-Fi network, counts as not connected in
     * isConnected.
     */
    public static NetworkInfo getWifiNetworkInfo(Context context) {
        return context != null ?
                ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                        .getNetworkInfo(ConnectivityManager.TYPE_WIFI) : null;
    }

    public static boolean isWifiNetworkUp(Context context) {
        return context != null && isWifiConnected(context);
    }

    public static boolean isWifiConnected(Context context) {
        return context != null && isConnected(getWifiNetworkInfo(context));
    }

}
