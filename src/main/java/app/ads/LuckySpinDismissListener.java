/*
 * Implements h2.a.a.b; the constructor ignores its activity and a(String) does nothing.
 */
package app.ads;

import com.beldafen.app.LuckySpinActivity;

public class LuckySpinDismissListener implements h2.a.a.b {
    public LuckySpinDismissListener(LuckySpinActivity activity) {
    }

    @Override
    public void a(String s) {

    }
}
