/* Stand-in for FragmentPagerItemAdapter under its obfuscated name w1.m.a.d.b.b. */
package w1.m.a.d.b;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import u.n.a.i;

public class b extends FragmentPagerItemAdapter {
    public b(i manager, c items) { super(manager, items); }
}
