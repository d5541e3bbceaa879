/* Stand-in for com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems and its Creator: page titles and fragment classes. */
package com.ogaclejapan.smarttablayout.utils.v4;

import android.content.Context;
import java.util.ArrayList;

/**
 * Holds titles and classes in parallel lists; the context passed to with is ignored.
 */
public class FragmentPagerItems {
    final ArrayList<CharSequence> titles = new ArrayList<>();
    final ArrayList<Class<?>> classes = new ArrayList<>();

    public static Creator with(Context context) { return new Creator(new FragmentPagerItems()); }

    public static class Creator {
        final FragmentPagerItems items;

        protected Creator(FragmentPagerItems items) { this.items = items; }

        public Creator add(CharSequence title, Class<?> fragmentClass) {
            items.titles.add(title);
            items.classes.add(fragmentClass);
            return this;
        }

        public FragmentPagerItems create() { return items; }
    }
}
