/* Stand-in for androidx.core.app.NotificationCompat.Builder (AndroidX Core, obfuscated as u.j.e.h); builds a framework Notification. */
package u.j.e;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

/**
 * O.icon, f and l take effect only when a() builds; the other setters pass straight to the
 * framework builder.
 */
public class h {
    public Notification O = new Notification();
    public PendingIntent f;
    public int l;
    private final Notification.Builder builder;

    public h(Context context, String channelId) {
        builder = new Notification.Builder(context, channelId);
    }

    public void a(int color) {
        builder.setColor(color);
    }

    public void a(Bitmap largeIcon) {
        builder.setLargeIcon(largeIcon);
    }

    public void b(CharSequence title) {
        builder.setContentTitle(title);
    }

    public void a(g style) {
        builder.setStyle(style.style);
    }

    public void a(CharSequence text) {
        builder.setContentText(text);
    }

    public void a(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
    }

    public void b(int defaults) {
        builder.setDefaults(defaults);
    }

    public Notification a() {
        return builder.setSmallIcon(O.icon).setContentIntent(f).setPriority(l).build();
    }
}
