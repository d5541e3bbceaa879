/* Stand-in for com.ogaclejapan.smarttablayout.SmartTabLayout: one tab per pager page; a tap shows its page. */
package com.ogaclejapan.smarttablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class SmartTabLayout extends LinearLayout {
    public SmartTabLayout(Context context) { super(context); }
    public SmartTabLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setViewPager(ViewPager pager) {
        removeAllViews();
        PagerAdapter a = pager.getAdapter();
        for (int n = 0; n < a.getCount(); n++) {
            final int page = n;
            TextView tab = new TextView(getContext());
            tab.setText(a.getPageTitle(n));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> pager.setCurrentItem(page));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }
}
