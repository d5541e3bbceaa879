/*
 * Implements h2.a.a.b; the constructor ignores its activity and a(String) does nothing.
 */
package app.ads;

import com.beldafen.app.DiesRollActivity;

public class DiesRollDismissListener implements h2.a.a.b {
    public DiesRollDismissListener(DiesRollActivity activity) {
    }

    @Override
    public void a(String s) {

    }
}
