/*
 * Checks the push path under Robolectric. The manifest must route the messaging intent to
 * MyFirebaseMessagingService. Starting that service with a title and body must post exactly one
 * notification, stop the service, and attach a pending intent that opens the splash screen.
 */
package com.beldafen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A push message delivered to the service the manifest names becomes a notification with its title and body that opens the splash screen. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @Test
    public void deliveredMessagePostsNotificationOpeningSplash() {
        Application app = RuntimeEnvironment.getApplication();
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName())
                .putExtra("title", "Hello").putExtra("body", "You won");
        // Resolving through the package manager checks the manifest declaration rather than just
        // the class.
        ResolveInfo target = app.getPackageManager().resolveService(push, 0);
        assertEquals(MyFirebaseMessagingService.class.getName(), target.serviceInfo.name);
        // Built with the same intent, so the title and body extras reach the service's start
        // command, here with start id 1.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class, push)
                .create().startCommand(0, 1).get();
        // The service must stop itself once the single message is handled.
        assertTrue(shadowOf(service).isStoppedBySelf());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertEquals("Hello", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("You won", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The body must also be set as big text, the notification's expanded form.
        assertEquals("You won", n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // The intent saved in the content PendingIntent shows which screen a tap on the
        // notification starts.
        Intent opens = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
    }
}
