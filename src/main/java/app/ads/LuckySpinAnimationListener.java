/*
 * Handles the end of the wheel spin animation on LuckySpinActivity. It re-enables spinButton,
 * reads the prize label for the stop angle into activity.rewardCoins and shows a winning dialog
 * that cannot be cancelled. The dialog's button dismisses it and starts a BackgroundWorker with
 * the add_spin_reward string, the user id from activity.prefs and the reward string. The start and
 * repeat callbacks do nothing.
 */
package app.ads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.beldafen.app.BackgroundWorker;
import com.beldafen.app.LuckySpinActivity;
import com.beldafen.app.R;

import java.util.Objects;

public class LuckySpinAnimationListener implements Animation.AnimationListener {
    public final LuckySpinActivity activity;

    public LuckySpinAnimationListener(LuckySpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.spinButton.setEnabled(true);

        // The rotation is wrapped and mirrored before lookup. With currentRotation 750, 750 % 360
        // is 30 and getLabelForAngle receives 330. trim then drops spaces around the label before
        // it is shown and sent.
        activity.rewardCoins = activity.getLabelForAngle(360 - activity.currentRotation % 360).trim();

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.alert_winning_money, null);

        final TextView balance = dialogView.findViewById(R.id.balance);
        final TextView message = dialogView.findViewById(R.id.message);
        final Button addToWallet = dialogView.findViewById(R.id.add_to_wallet);

        balance.setText(activity.rewardCoins);
        message.setText("Congratulations you have won the money by spin & win. Click below button to add money in your Wallet.");


        dialogBuilder.setView(dialogView);
        // Cancel is off, so the dialog closes only through the add to wallet button.
        dialogBuilder.setCancelable(false);

        final AlertDialog dialog = dialogBuilder.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requireNonNull throws at once if the dialog has no window, rather than failing later on
        // a null.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        addToWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // The reward goes out as the trimmed label string; nothing here parses it into a
                // number.
                new BackgroundWorker(activity, activity, activity.getString(R.string.add_spin_reward), true)
                        .execute(activity.prefs.getString(activity.getString(R.string.user_id)),
                                activity.rewardCoins);
            }
        });

        dialog.show();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
