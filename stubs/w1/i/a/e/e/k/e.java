/* Stand-in for com.google.android.gms.common.api.GoogleApiClient (Play services, obfuscated as w1.i.a.e.e.k.e). */
package w1.i.a.e.e.k;

public class e {
}
