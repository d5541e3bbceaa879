/* Stand-in for androidx.fragment.app.FragmentManager (AndroidX Fragment); fragment state lives in the host activity. */
package androidx.fragment.app;

public class FragmentManager {
    public final FragmentActivity host;

    protected FragmentManager(FragmentActivity host) { this.host = host; }
}
