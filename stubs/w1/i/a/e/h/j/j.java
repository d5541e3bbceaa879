/* Stand-in for the SafetyNetApi implementation (Play services, obfuscated as w1.i.a.e.h.j.j): stand-in reCAPTCHA. */
package w1.i.a.e.h.j;

import com.google.android.gms.safetynet.zzf;

import java.util.UUID;

import w1.i.a.e.n.d0;

public class j implements w1.i.a.e.j.b {
    /* verifyWithRecaptcha: the pending result is an already complete task */
    public d0<b> a(w1.i.a.e.e.k.e client, String siteKey) {
        if (siteKey == null || siteKey.isEmpty()) {
            return new d0<>(null, new Exception("reCAPTCHA failed: missing site key"));
        }
        b result = new b();
        result.b = new zzf("standin-recaptcha-" + UUID.randomUUID());
        return new d0<>(result, null);
    }

    /* RecaptchaTokenResult */
    public static class b {
        public zzf b;
    }
}
