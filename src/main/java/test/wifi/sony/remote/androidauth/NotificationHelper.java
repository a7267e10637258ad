/*
 * Builds the app's high-priority notification: the title comes from the app name, tapping it opens
 * RemoteActivity, and a close action fires the KILL_SERVICE broadcast. Both PendingIntents use
 * request code 0 with FLAG_UPDATE_CURRENT, so repeated builds reuse and refresh the same intents
 * rather than creating new ones.
 */
package test.wifi.sony.remote.androidauth;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.lanmero.remote.control.R;
import test.wifi.sony.remote.activities.RemoteActivity;

public class NotificationHelper {
    /**
     * Not read in this class; code that posts the notification can use this id to update or cancel
     * the same entry.
     */
    public static int notificationId = 369;

    public static Notification buildNotification(Context context, String contentText) {
        String contentTitle = context.getString(R.string.app_name);
        PendingIntent contentIntent = remoteActivityPendingIntent(context);
        PendingIntent killIntent = killServicePendingIntent(context);

        int closeIcon = R.drawable.ic_notifications_remotestop_dark;
        // The close icon is dark on KitKat and below and light on any later release.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            closeIcon = R.drawable.ic_notifications_remotestop_light;
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setContentTitle(contentTitle)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setColor(context.getResources().getColor(R.color.remote_input_background))
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .addAction(closeIcon, context.getResources().getString(R.string.close_remote_control), killIntent)
                .setPriority(Notification.PRIORITY_HIGH);

        return builder.build();
    }

    private static PendingIntent killServicePendingIntent(Context context) {
        // Implicit action broadcast, so only a receiver registered for this exact action string
        // sees the close tap.
        Intent intent = new Intent("test.wifi.sony.remote.KILL_SERVICE");
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private static PendingIntent remoteActivityPendingIntent(Context context) {
        Intent intent = new Intent(context, RemoteActivity.class);
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

}
