/*
 * Closes the given dialog when its view is clicked; showNumberPicker attaches it to the picker's
 * cancel button.
 */
package app.home.dashboard;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class DismissClickListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public DismissClickListener(LuckyNumberFragment fragment, AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
