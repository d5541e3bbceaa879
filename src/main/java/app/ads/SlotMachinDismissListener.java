package app.ads;

import alert.dialog.core.AlertCallback;
import com.beldafen.app.SlotMachinActivity;

public class SlotMachinDismissListener implements AlertCallback {
    public SlotMachinDismissListener(SlotMachinActivity activity) {
    }

    @Override
    public void onAction(String s) {

    }
}
