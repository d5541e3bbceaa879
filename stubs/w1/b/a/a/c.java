/* Stand-in for com.android.installreferrer.api.InstallReferrerStateListener (obfuscated as w1.b.a.a.c): a(code) = setup finished, a() = disconnected. */
package w1.b.a.a;

public interface c {
    void a(int responseCode);

    void a();
}
