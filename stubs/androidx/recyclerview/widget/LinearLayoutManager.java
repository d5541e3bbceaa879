/* Stand-in for androidx.recyclerview.widget.LinearLayoutManager (vertical, the stand-in list's only layout). */
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) { }
}
