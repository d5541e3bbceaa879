/* Stand-in for androidx.fragment.app.FragmentActivity (AndroidX Fragment): hosts the fragments of all its managers, and detaches them when it is destroyed. */
package androidx.fragment.app;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;

public class FragmentActivity extends Activity {
    final LinkedHashMap<ViewGroup, Fragment> shown = new LinkedHashMap<>();
    final HashSet<Fragment> hosted = new HashSet<>();
    boolean resumed;

    /* Shows f in box (replacing what was there); its view is made once, on first show. */
    public void place(ViewGroup box, Fragment f) {
        shown.keySet().removeIf(g -> within(g, box));
        f.host = this;
        hosted.add(f);
        if (f.view == null) f.view = f.a(getLayoutInflater(), box, null);
        box.removeAllViews();
        box.addView(f.view);
        shown.put(box, f);
        if (resumed) f.onResume();
    }

    static boolean within(View v, ViewGroup box) {
        for (ViewParent q = v.getParent(); q != null; q = q.getParent()) if (q == box) return true;
        return false;
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        resumed = true;
        for (Fragment f : new ArrayList<>(shown.values())) f.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (Fragment f : hosted) f.host = null;
    }
}
