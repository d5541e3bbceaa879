package app.ads;

import com.beldafen.app.SlotMachinActivity;

/**
 * Implements h2.a.a.b; the constructor ignores its activity and a(String) does nothing.
 */
public class SlotMachinDismissListener implements h2.a.a.b {
    public SlotMachinDismissListener(SlotMachinActivity activity) {
    }

    @Override
    public void a(String s) {

    }
}
