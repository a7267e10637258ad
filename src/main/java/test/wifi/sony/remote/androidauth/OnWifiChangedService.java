/*
 * Keeps ClientListenerService in step with Wi-Fi. Each intent is handled on the IntentService
 * worker thread, and the intent's contents are ignored. When the Wi-Fi network is connected the
 * listener is started. When it is disconnected, or the Wi-Fi manager or connection info is
 * unavailable, the listener is stopped. Any other network state leaves the listener as it is.
 * Stopping uses a kill broadcast or stopService, chosen by ClientCallback.useKillBroadcast.
 */
package test.wifi.sony.remote.androidauth;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import test.wifi.sony.remote.flags.ClientCallback;

public class OnWifiChangedService extends IntentService
{
    public OnWifiChangedService ()
    {
        // The name is used for the worker thread.
        super ( "OnWifiChangedService" );
    }

    private void stopListener ( Context ctx )
    {
        // Nothing is sent unless ClientListenerService.isRunning reports the service running.
        if ( ClientListenerService.isRunning ( ctx ) )
        {
            // With the flag set, the service is expected to stop itself on receiving this action;
            // otherwise it is stopped directly.
            if ( ClientCallback.useKillBroadcast )
            {
                Intent i = new Intent();
                i.setAction("test.wifi.sony.remote.KILL_SERVICE");
                ctx.sendBroadcast ( i );
            }
            else
            {
                Intent i = new Intent    (
                        ctx  ,
                        ClientListenerService.class
                );
                ctx.stopService ( i );
            }
        }
    }

    @SuppressWarnings ( "unused" )
    private void startListener ( Context ctx , String ssid )
    {
        Intent i = new Intent    (
                ctx,
                ClientListenerService.class
        );

        // If the service is already running, startService delivers another start command to it
        // rather than creating a second instance.
        ctx.startService ( i );

        Log.d ( "WifiStateChangeService" , "Called" );
    }

    @Override
    protected void onHandleIntent ( Intent intent )
    {
        // Application context, so the service calls are not tied to this short-lived
        // IntentService.
        Context    ctx  = getApplicationContext();

        WifiManager wm = (WifiManager) ctx.getSystemService ( Context.WIFI_SERVICE         );
        if (  wm == null    )
        {
            stopListener  (ctx );
            return;
        }

        WifiInfo  info  = wm.getConnectionInfo()   ;
        if (  info == null  )
        {
            stopListener ( ctx  )   ;
            return          ;
        }

        String ssid = info.getSSID() ;

        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService ( Context.CONNECTIVITY_SERVICE     );
        // Only CONNECTED and DISCONNECTED act; states such as CONNECTING fall through with no
        // change.
        NetworkInfo.State   s  =                       cm.getNetworkInfo   ( ConnectivityManager.TYPE_WIFI ).getState();

        if       ( s  == NetworkInfo.State.CONNECTED    )
        {
            startListener ( ctx , ssid );
        }
        else if  ( s  == NetworkInfo.State.DISCONNECTED )
        {
            stopListener ( ctx  )   ;
        }
    }
}
