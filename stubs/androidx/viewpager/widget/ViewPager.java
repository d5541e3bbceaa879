/* Stand-in for androidx.viewpager.widget.ViewPager (AndroidX ViewPager): a frame showing the current page. */
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
    PagerAdapter adapter;
    int current = -1;

    public ViewPager(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setAdapter(PagerAdapter a) {
        adapter = a;
        current = -1;
        setCurrentItem(0);
    }

    public PagerAdapter getAdapter() { return adapter; }

    public void setCurrentItem(int item) {
        if (item == current) return;
        current = item;
        // Only this page is made, with no swiping or offscreen pages, unlike ViewPager.
        adapter.instantiateItem(this, item);
    }
}
