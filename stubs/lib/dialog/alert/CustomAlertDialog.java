/* Stand-in for AndExAlertDialog.Builder under the readable alias lib.dialog.alert: a thin adapter over h2.a.a.a. */
package lib.dialog.alert;

import android.content.Context;

public class CustomAlertDialog extends h2.a.a.a {
    public String textTitle;
    public String textMessage;
    public String textButton;
    public boolean showDialogCenter = true;
    public FontType typeface;
    public OnClickButtonDialog onClickButtonDialog;

    public CustomAlertDialog(Context context) {
        super(context);
    }

    public void setIcon(int drawableRes, int percent) {
        a(drawableRes, percent);
    }

    public void getDialog() {
        c_3 = textTitle;
        d_3 = textMessage;
        e_3 = textButton;
        s = showDialogCenter;
        w = h2.a.a.d.valueOf(typeface.name());
        t = onClickButtonDialog;
        a();
    }
}
