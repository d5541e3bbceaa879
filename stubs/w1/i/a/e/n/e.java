/* Stand-in for com.google.android.gms.tasks.OnSuccessListener (Play services, obfuscated as w1.i.a.e.n.e). */
package w1.i.a.e.n;

public interface e<T> {
    void a(T result);
}
