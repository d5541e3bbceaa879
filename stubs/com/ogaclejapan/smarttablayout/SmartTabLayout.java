/* Stand-in for com.ogaclejapan.smarttablayout.SmartTabLayout: one tab per pager page; a tap shows its page. */
package com.ogaclejapan.smarttablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * One text tab is built per page, with the first selected; a tap selects its tab and page, but
 * swiping pages never updates the tab selection.
 */
public class SmartTabLayout extends LinearLayout {
    public SmartTabLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setViewPager(ViewPager pager) {
        removeAllViews();
        PagerAdapter a = pager.getAdapter();
        for (int n = 0; n < a.getCount(); n++) {
            final int page = n;
            TextView tab = new TextView(getContext());
            tab.setText(a.getPageTitle(n));
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{0xFF1DA4E0, 0xFF757575}));
            tab.setSelected(n == 0);
            tab.setOnClickListener(v -> {
                for (int t = 0; t < getChildCount(); t++) getChildAt(t).setSelected(t == page);
                pager.setCurrentItem(page);
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }
}
