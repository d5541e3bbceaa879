/* Stand-in for com.android.installreferrer.api.InstallReferrerClientImpl (obfuscated as w1.b.a.a.b): a device without the Play Store. */
package w1.b.a.a;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

/**
 * Connecting always reports code 2; reading details always throws.
 */
public class b extends a {
    public int a_4;
    public Context b;
    public Object c;
    public ServiceConnection d;

    public b(Context context) {
        b = context.getApplicationContext();
    }

    @Override
    public void a(c listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(2));
    }

    @Override
    public d a() {
        throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
    }
}
