/* Stand-in for androidx.recyclerview.widget.RecyclerView with Adapter, ViewHolder, LayoutManager: a vertically scrolling list of the adapter's rows. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends ScrollView {
    private final LinearLayout rows;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setHasFixedSize(boolean fixed) { }

    /* The list is always vertical, as the app's LinearLayoutManagers are. */
    public void setLayoutManager(LayoutManager layout) { }

    public <VH extends ViewHolder> void setAdapter(Adapter<VH> adapter) {
        rows.removeAllViews();
        // Every row is made and bound once, here, with viewType 0, unlike RecyclerView, which
        // binds only visible rows and recycles them.
        for (int n = 0; n < adapter.getItemCount(); n++) {
            VH holder = adapter.onCreateViewHolder(rows, 0);
            adapter.onBindViewHolder(holder, n);
            rows.addView(holder.itemView);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);
        public abstract void onBindViewHolder(VH holder, int position);
        public abstract int getItemCount();
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) { this.itemView = itemView; }
    }

    public abstract static class LayoutManager { }
}
