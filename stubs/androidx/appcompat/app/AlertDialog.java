/* Stand-in for androidx.appcompat.app.AlertDialog and its Builder (AndroidX AppCompat); a Dialog showing the builder's view. */
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * Only the builder's view is shown, unlike AppCompat's AlertDialog, which also builds its title,
 * message and button layout, so here a dialog with no view is empty.
 */
public class AlertDialog extends Dialog {
    final AlertController.b params;

    protected AlertDialog(Context context, AlertController.b params) {
        super(context);
        this.params = params;
        setCancelable(params.r);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (params.z != null) setContentView(params.z);
    }

    public static class Builder {
        /* Obfuscated P (AlertParams). */
        public final AlertController.b a = new AlertController.b();
        protected final Context context;

        public Builder(Context context) { this.context = context; }

        public Builder setView(View view) {
            a.z = view;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            a.r = cancelable;
            return this;
        }

        public AlertDialog create() { return a(); }

        /* Obfuscated create(). */
        public AlertDialog a() { return new AlertDialog(context, a); }
    }
}
