/*
 * Starts OnWifiChangedService each time its broadcast arrives, logging every call and passing no
 * extras from the received intent.
 */
package test.wifi.sony.remote.androidauth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class WifiStateChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {
        Log.d("WifiStateChangeReceiver", "Called");
        Intent i = new Intent(context, OnWifiChangedService.class);
        context.startService(i);
    }
}
