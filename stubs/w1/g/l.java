/* Stand-in for com.facebook.FacebookSdk (Facebook SDK, obfuscated as w1.g.l): b = sdkInitialize, nothing to set up. */
package w1.g;

import android.content.Context;

public class l {
    public static void b(Context context) {
    }
}
