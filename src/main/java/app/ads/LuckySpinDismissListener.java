package app.ads;

import alert.dialog.core.AlertCallback;
import com.beldafen.app.LuckySpinActivity;

public class LuckySpinDismissListener implements AlertCallback {
    public LuckySpinDismissListener(LuckySpinActivity activity) {
    }

    @Override
    public void onAction(String s) {

    }
}
