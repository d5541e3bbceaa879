/* Stand-in for com.google.android.gms.tasks.Task (Play services, obfuscated as w1.i.a.e.n.h); d0 implements it. */
package w1.i.a.e.n;

public abstract class h<T> {
    public abstract h<T> a(e<? super T> onSuccess);

    public abstract h<T> a(c<T> onComplete);

    public abstract boolean d();

    public abstract T b();
}
