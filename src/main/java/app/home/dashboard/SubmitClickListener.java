/*
 * Sends the chosen number: on submit it closes the picker dialog and starts a join request with
 * the stored user id and the picker's value. The reply reaches the fragment's onWorkerResult under
 * the join tag.
 */
package app.home.dashboard;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.beldafen.app.BackgroundWorker;
import com.beldafen.app.R;
import com.travijuu.numberpicker.library.NumberPicker;

public class SubmitClickListener implements View.OnClickListener {

    public final LuckyNumberFragment fragment;
    public final AlertDialog dialog;
    public final NumberPicker picker;

    public SubmitClickListener(LuckyNumberFragment fragment, AlertDialog dialog, NumberPicker picker) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.picker = picker;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();

        BackgroundWorker backgroundWorker = new BackgroundWorker(
                fragment.h(), fragment, fragment.getString(R.string.join_lucky_number), true);

        // The value is sent as a decimal string; for example 42 becomes "42".
        backgroundWorker.execute(fragment.session.getString(fragment.getString(R.string.user_id)), String.valueOf(picker.getValue()));
    }
}
