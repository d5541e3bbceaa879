/* Stand-in for com.google.android.gms.safetynet.SafetyNetApi (Play services, obfuscated as w1.i.a.e.j.b). */
package w1.i.a.e.j;

public interface b {
    /* SafetyNetApi.RecaptchaTokenResponse */
    class a extends w1.i.a.e.e.k.k {
    }
}
