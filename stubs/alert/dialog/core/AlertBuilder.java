/* Stand-in for AndExAlertDialog.Builder under the readable alias alert.dialog.core: a thin adapter over h2.a.a.a. */
package alert.dialog.core;

import android.content.Context;

public class AlertBuilder extends h2.a.a.a {
    public String title;
    public String message;
    public String positiveText;
    public boolean cancelable = true;
    public AlertFont font;
    public AlertCallback callback;

    public AlertBuilder(Context context) {
        super(context);
    }

    public void setIcon(int drawableRes, int percent) {
        a(drawableRes, percent);
    }

    public void show() {
        c_3 = title;
        d_3 = message;
        e_3 = positiveText;
        s = cancelable;
        w = h2.a.a.d.valueOf(font.name());
        t = callback;
        a();
    }
}
