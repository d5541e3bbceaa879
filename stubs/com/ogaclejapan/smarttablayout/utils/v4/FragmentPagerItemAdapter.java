/* Stand-in for com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter: each page a fragment, made once, hosted by the manager's activity. */
package com.ogaclejapan.smarttablayout.utils.v4;

import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Each fragment is made once through its no-argument constructor, kept for the adapter's life, and
 * placed through the manager's host.
 */
public class FragmentPagerItemAdapter extends PagerAdapter {
    final FragmentManager manager;
    final FragmentPagerItems items;
    final Fragment[] pages;

    public FragmentPagerItemAdapter(FragmentManager manager, FragmentPagerItems items) {
        this.manager = manager;
        this.items = items;
        pages = new Fragment[items.titles.size()];
    }

    @Override
    public int getCount() { return pages.length; }

    @Override
    public CharSequence getPageTitle(int position) { return items.titles.get(position); }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (pages[position] == null) {
            try {
                pages[position] = (Fragment) items.classes.get(position).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        manager.host.place(container, pages[position]);
        return pages[position];
    }
}
