/* Stand-in for androidx.appcompat.app.AlertController; only its params class b (= AlertParams) is used. */
package androidx.appcompat.app;

import android.view.View;

public class AlertController {
    /* AlertParams: z = view, y = view layout id, E = view spacing set, r = cancelable. */
    public static class b {
        public View z;
        public int y;
        public boolean E;
        public boolean r = true;
    }
}
