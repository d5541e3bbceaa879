/* Stand-in for com.google.android.gms.common.internal.PendingResultUtil (Play services, obfuscated as w1.i.a.e.e.n.p). */
package w1.i.a.e.e.n;

import w1.i.a.e.e.k.k;
import w1.i.a.e.n.d0;
import w1.i.a.e.n.h;

public class p {
    /* toResponseTask */
    public static h<k> a(d0<?> pending, k response) {
        response.a = pending.b();
        return new d0<>(response, pending.x);
    }
}
