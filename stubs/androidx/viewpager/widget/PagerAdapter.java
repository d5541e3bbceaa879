/* Stand-in for androidx.viewpager.widget.PagerAdapter (AndroidX ViewPager); only what ViewPager and SmartTabLayout use. */
package androidx.viewpager.widget;

import android.view.ViewGroup;

public abstract class PagerAdapter {
    public abstract int getCount();

    public abstract CharSequence getPageTitle(int position);

    /* Puts page position into container (replacing the page shown) and returns the page object. */
    public abstract Object instantiateItem(ViewGroup container, int position);
}
