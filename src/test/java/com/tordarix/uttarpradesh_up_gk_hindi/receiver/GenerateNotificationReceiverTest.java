/*
 * Checks the notification receiver end to end under Robolectric. Every broadcast shows a toast,
 * but only the notification action posts a notification. That notification is titled with the app
 * name, numbered from the stored counter, and opens Main_Activity with its message when tapped.
 * The helpers send a broadcast and drain the main looper so the receiver has run before any
 * assertion.
 */
package com.tordarix.uttarpradesh_up_gk_hindi.receiver;

import static com.tordarix.uttarpradesh_up_gk_hindi.Utility.AppConstants.BROADCAST_NOTIFICATION_ACTION;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.tordarix.uttarpradesh_up_gk_hindi.R;
import com.tordarix.uttarpradesh_up_gk_hindi.activity.Main_Activity;
import com.tordarix.uttarpradesh_up_gk_hindi.preference.PreferenceConnector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GenerateNotificationReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));

    private void broadcast(Intent intent, String message) {
        app.sendBroadcast(intent.putExtra("Message", message));
        // Broadcasts are delivered on the main looper, so without idling it the receiver would not
        // have run yet and every count below would still be zero.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return notifications.getNotification(id).extras.getString(Notification.EXTRA_TEXT);
    }

    @Test
    public void broadcastShowsToastAndPostsNotificationsForItsAction() throws Exception {
        // another action, sent to the receiver by name, shows the toast alone
        broadcast(new Intent("other").setClass(app, GenerateNotificationReceiver.class), "none");
        assertEquals("Intent Detected.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, notifications.size());

        broadcast(new Intent(BROADCAST_NOTIFICATION_ACTION), "first");
        broadcast(new Intent(BROADCAST_NOTIFICATION_ACTION), "second");

        // One toast per broadcast, the first included.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals(2, notifications.size());
        // With a fresh counter, ids start at 0 and rise by one for each notification.
        assertEquals("first", text(0));
        assertEquals("second", text(1));
        Notification first = notifications.getNotification(0);
        assertEquals(app.getString(R.string.app_name), first.extras.getString(Notification.EXTRA_TITLE));

        // tap the first notification and start the screen that it asks for
        first.contentIntent.send();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Main_Activity.class.getName(), started.getComponent().getClassName());
        // Building the screen from the started intent carries its Message extra into it.
        Main_Activity screen = Robolectric.buildActivity(Main_Activity.class, started).setup().get();
        assertEquals("first", ((TextView) shadowOf(screen).getContentView()).getText().toString());
    }

    @Test
    public void idsWrapAfterHundred() {
        // Seeds the counter at 100 so the next notification reaches the wrap point.
        PreferenceConnector.writeInteger(app, "NOTIFICATION_ID", 100);

        broadcast(new Intent(BROADCAST_NOTIFICATION_ACTION), "wrapped");

        assertEquals("wrapped", text(0));
        // The notification took id 0 and the counter moved on to 1, so after 100 the ids start
        // again from 0.
        assertEquals(1, PreferenceConnector.readInteger(app, "NOTIFICATION_ID", -1));
    }
}
