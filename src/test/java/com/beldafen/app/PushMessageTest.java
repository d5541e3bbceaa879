package com.beldafen.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** J4: a push message becomes a notification with its title and body that opens the splash screen. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @Test
    public void messagePostsNotificationOpeningSplash() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage(Map.of("title", "Hello", "body", "You won")));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertEquals("Hello", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("You won", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("You won", n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        Intent opens = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
    }
}
