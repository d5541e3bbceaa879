/* Stand-in for com.google.android.gms.safetynet.SafetyNet (Play services, obfuscated as w1.i.a.e.j.a). */
package w1.i.a.e.j;

import android.app.Activity;

public class a {
    public static final b d = new w1.i.a.e.h.j.j();

    public static w1.i.a.e.e.k.d a(Activity activity) {
        return new w1.i.a.e.e.k.d();
    }
}
