/* Stand-in for androidx.fragment.app.FragmentTransaction (obfuscated u.n.a.p): a(int, Fragment) = replace, a() = commit. */
package u.n.a;

import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Committing places the fragment at once, not asynchronously.
 */
public class p {
    final FragmentActivity host;
    int id;
    Fragment fragment;

    p(FragmentActivity host) { this.host = host; }

    public p a(int containerId, Fragment f) {
        id = containerId;
        fragment = f;
        return this;
    }

    public void a() {
        ViewGroup box = host.findViewById(id);
        host.place(box, fragment);
    }
}
