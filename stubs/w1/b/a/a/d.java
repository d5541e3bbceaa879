/* Stand-in for com.android.installreferrer.api.ReferrerDetails (obfuscated as w1.b.a.a.d): a = the referrer bundle. */
package w1.b.a.a;

import android.os.Bundle;

public class d {
    public Bundle a;
}
