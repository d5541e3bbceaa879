/* Stand-in for com.google.android.gms.common.api.Response (Play services, obfuscated as w1.i.a.e.e.k.k): a = result. */
package w1.i.a.e.e.k;

public class k {
    public Object a;
}
