/* Stand-in for com.android.installreferrer.api.InstallReferrerClient (Play Install Referrer, obfuscated as w1.b.a.a.a). */
package w1.b.a.a;

import android.os.RemoteException;

public abstract class a {
    public abstract void a(c listener);

    public abstract d a() throws RemoteException;
}
