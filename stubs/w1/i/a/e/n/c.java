/* Stand-in for com.google.android.gms.tasks.OnCompleteListener (Play services, obfuscated as w1.i.a.e.n.c). */
package w1.i.a.e.n;

public interface c<T> {
    void a(h<T> task);
}
