/* Stand-in for com.google.android.gms.safetynet.zzf (Play services reCAPTCHA result data): a = token. */
package com.google.android.gms.safetynet;

public class zzf {
    public String a;

    public zzf(String token) {
        a = token;
    }
}
