/* Stand-in for androidx.fragment.app.FragmentManager under its obfuscated name u.n.a.i; a() = beginTransaction(). */
package u.n.a;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class i extends FragmentManager {
    public i(FragmentActivity host) { super(host); }

    public p a() { return new p(host); }
}
