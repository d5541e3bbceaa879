/* Stand-in for com.google.android.gms.tasks.OnFailureListener (Play services, obfuscated as w1.i.a.e.n.d). */
package w1.i.a.e.n;

public interface d {
    void a(Exception e);
}
