/* Stand-in for com.google.android.gms.tasks.TaskExecutors (Play services, obfuscated as w1.i.a.e.n.j): a = MAIN_THREAD. */
package w1.i.a.e.n;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class j {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
