/* Stand-in for FragmentPagerItems (obfuscated w1.m.a.d.b.c; a(Context) = with) and its Creator (c.a; a(String, Class) = add, field a = the items). */
package w1.m.a.d.b;

import android.content.Context;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class c extends FragmentPagerItems {
    public static a a(Context context) { return new a(new c()); }

    public static class a extends FragmentPagerItems.Creator {
        public final c a;

        a(c items) {
            super(items);
            a = items;
        }

        public a a(String title, Class<?> fragmentClass) {
            add(title, fragmentClass);
            return this;
        }
    }
}
