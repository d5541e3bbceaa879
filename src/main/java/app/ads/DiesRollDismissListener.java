package app.ads;

import alert.dialog.core.AlertCallback;
import com.beldafen.app.DiesRollActivity;

public class DiesRollDismissListener implements AlertCallback {
    public DiesRollDismissListener(DiesRollActivity activity) {
    }

    @Override
    public void onAction(String s) {

    }
}
