/*
 * Turns a matching broadcast into a status-bar notification that, when tapped, opens Main_Activity
 * with the broadcast's "Message" extra. onReceive filters on the action and pulls out the message,
 * displayRevertNotification builds and posts the notification, and getNotificationIcon picks icons
 * by platform level. An integer kept in preferences under "NOTIFICATION_ID" is shared across
 * receives and gives each notification its own id and request code.
 */
package com.tordarix.uttarpradesh_up_gk_hindi.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.tordarix.uttarpradesh_up_gk_hindi.R;
import com.tordarix.uttarpradesh_up_gk_hindi.Utility.AppConstants;
import com.tordarix.uttarpradesh_up_gk_hindi.activity.Main_Activity;
import com.tordarix.uttarpradesh_up_gk_hindi.preference.PreferenceConnector;

public class GenerateNotificationReceiver extends BroadcastReceiver {
    /**************************************************************************************
     Function     : onReceive
     Parameters   : Context, Intent
     Description  : receives the notification broadcast and shows the notification
     ***************************************************************************************/
    @Override
    public void onReceive(Context context, Intent intent) {

        Toast.makeText(context, "Intent Detected.", Toast.LENGTH_LONG).show();

        // Any other action shows only the toast above and posts nothing.
        if (intent.getAction().equals(AppConstants.BROADCAST_NOTIFICATION_ACTION)) {

            Bundle bundle = intent.getExtras();
            // This text becomes both the notification body and the extra handed to Main_Activity.
            String message = bundle.getString("Message");

            displayRevertNotification(message, context);
        }
    }

    /**************************************************************************************
     Function     : displayRevertNotification
     Parameters   : String message, Context context
     Description  : Displays the Revert and Normal Notification
     ***************************************************************************************/
    private void displayRevertNotification(String message, Context context) {

        // Creates an Intent for the Activity
        Intent activityIntent = new Intent(context, Main_Activity.class);
        // Starts the Activity in a new task
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Passes the message to the Activity
        activityIntent.putExtra("Message", message);

        // Reads the id left by the previous call, or 0 on first use; for example, a stored 99 is
        // used as is and 100 is written, then the next call reads 100, resets it to 0 and writes
        // 1, so ids cycle through 0 to 99.
        int nid = PreferenceConnector.readInteger(context, "NOTIFICATION_ID", 0);

        // Notification ids wrap around after 100
        if (nid >= 100)
            nid = 0;
        // Using nid as the request code keeps each PendingIntent distinct, so FLAG_UPDATE_CURRENT
        // does not overwrite the message of another notification still shown within the cycle.
        PendingIntent resultIntent = PendingIntent.getActivity(context, nid, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        String title = context.getString(R.string.app_name);
        NotificationCompat.Builder notifyBuilder = new NotificationCompat.Builder(context);
        // getNotificationIcon runs on this same builder, so it may also set the large icon as a
        // side effect.
        notifyBuilder.setSmallIcon(getNotificationIcon(notifyBuilder, context)).setVibrate(
                new long[]{1, 1, 1})
                .setContentTitle(title)
                .setContentText(message)
                .setWhen(System.currentTimeMillis())
                .setSound(alarmSound)
                .setContentIntent(resultIntent)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setAutoCancel(true);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A notification still shown with the same id is replaced once the counter cycles back to
        // it.
        notificationManager.notify(nid, notifyBuilder.build());

        // Saves the next id only after posting, so the following broadcast starts from here.
        PreferenceConnector.writeInteger(context, "NOTIFICATION_ID", nid + 1);
    }

    /**************************************************************************************
     Function     : getNotificationIcon
     Parameters   : NotificationCompat.Builder notifyBuilder, Context context
     Description  : get device specific notification icon
     ***************************************************************************************/
    private int getNotificationIcon(NotificationCompat.Builder notifyBuilder, Context context) {

        // Lollipop and later get a separate small icon plus a large bitmap; earlier versions use
        // app_icon as the small icon and set no large icon.
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);

        if (useWhiteIcon) {
            notifyBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.noti));
        }
        return useWhiteIcon ? R.drawable.noti_small : R.drawable.app_icon;
    }
}
