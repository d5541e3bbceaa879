/* Stand-in for androidx.fragment.app.Fragment (AndroidX Fragment); only the members this app calls. */
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    FragmentActivity host;
    View view;

    public FragmentActivity h() { return host; }
    public final boolean isAdded() { return host != null; }
    public FragmentActivity getActivity() { return host; }
    public Context getContext() { return host; }
    public final String a(int id) { return host.getString(id); }
    public final String getString(int id) { return host.getString(id); }
    public void a(Intent intent) { host.startActivity(intent); }
    public void startActivity(Intent intent) { host.startActivity(intent); }
    public Resources t() { return host.getResources(); }
    public Resources getResources() { return host.getResources(); }
    public LayoutInflater getLayoutInflater() { return host.getLayoutInflater(); }
    /**
     * Gives a new manager on each call, unlike AndroidX, which keeps one child manager per
     * fragment.
     */
    public FragmentManager getChildFragmentManager() { return new u.n.a.i(host); }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return null; }

    /* Obfuscated onCreateView; the host calls this one. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState);
    }

    public void onResume() { }
}
