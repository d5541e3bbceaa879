/* Stand-in for androidx.core.app.NotificationCompat.BigTextStyle (AndroidX Core, obfuscated as u.j.e.g). */
package u.j.e;

import android.app.Notification;

public class g {
    final Notification.BigTextStyle style = new Notification.BigTextStyle();

    public void a(CharSequence bigText) {
        style.bigText(bigText);
    }
}
