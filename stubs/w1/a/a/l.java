/* Stand-in for com.android.installreferrer.commons.InstallReferrerCommons (obfuscated as w1.a.a.l): b = logVerbose. */
package w1.a.a;

import android.util.Log;

public class l {
    public static void b(String tag, String msg) {
        Log.v(tag, msg);
    }
}
