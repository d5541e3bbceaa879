/* Stand-in for com.google.android.gms.tasks.zzu (Play services Task implementation, obfuscated as w1.i.a.e.n.d0). */
package w1.i.a.e.n;

import java.util.concurrent.Executor;

/* Complete when made: listeners are posted to the main looper (or their executor). */
public class d0<T> extends h<T> {
    private final T result;
    public final Exception x;

    public d0(T result, Exception error) {
        this.result = result;
        x = error;
    }

    public h<T> a(e<? super T> onSuccess) {
        if (x == null) {
            j.a.execute(() -> onSuccess.a(result));
        }
        return this;
    }

    public h<T> a(c<T> onComplete) {
        j.a.execute(() -> onComplete.a(this));
        return this;
    }

    public h<T> a(Executor executor, d onFailure) {
        if (x != null) {
            executor.execute(() -> onFailure.a(x));
        }
        return this;
    }

    public boolean d() {
        return x == null;
    }

    public T b() {
        return result;
    }
}
