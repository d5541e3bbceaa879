/* Stand-in for androidx.appcompat.app.AlertDialog (obfuscated u.b.k.k) and its Builder (u.b.k.k.a, a() = create()). */
package u.b.k;

import android.content.Context;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

public class k extends AlertDialog {
    k(Context context, AlertController.b params) { super(context, params); }

    public static class a extends AlertDialog.Builder {
        public a(Context context) { super(context); }

        @Override
        public k a() { return new k(context, a); }
    }
}
