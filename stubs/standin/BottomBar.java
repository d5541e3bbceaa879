/* Stand-in for MainActivity's bottom tab bar library: a row of tab views; b(int, boolean) = selectTabById. */
package standin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BottomBar extends LinearLayout {
    public interface OnTabSelectListener {
        void onTabSelected(int tabId);
    }

    public OnTabSelectListener listener;
    int selected;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int n = 0; n < getChildCount(); n++) getChildAt(n).setOnClickListener(v -> b(v.getId(), true));
    }

    /* Selects the tab; the listener hears only a change of tab, not a reselect. */
    public void b(int tabId, boolean animate) {
        if (tabId == selected) return;
        selected = tabId;
        for (int n = 0; n < getChildCount(); n++) getChildAt(n).setSelected(getChildAt(n).getId() == tabId);
        if (listener != null) listener.onTabSelected(tabId);
    }
}
