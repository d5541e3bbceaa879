/* Stand-in for com.google.android.gms.common.api.GoogleApi (Play services, obfuscated as w1.i.a.e.e.k.d). */
package w1.i.a.e.e.k;

public class d {
    public e g_3 = new e();
}
