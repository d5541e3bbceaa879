/*
 * Finishes a dice roll on DiesRollActivity. It picks a face, swaps the GL surface for the still
 * dice image, resets the static DiesRollActivity.speed to 0.2f and stores the won amount in
 * activity.winCoins. It then shows a winning dialog that cannot be cancelled. The dialog's button
 * dismisses it and starts a BackgroundWorker with the add_dice_reward string, the stored user id
 * and the coin count.
 */
package app.ads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.core.util.Helpers;
import com.beldafen.app.BackgroundWorker;
import com.beldafen.app.DiesRollActivity;
import com.beldafen.app.R;

import java.util.Objects;

public class DiceRollWinRunnable implements Runnable {
    public final DiesRollActivity activity;

    public DiceRollWinRunnable(DiesRollActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // One random index picks both the face and, plus one, the coins. If randomInt returns 3,
        // the list[3] image is shown and 4 coins are won.
        int randomIndex = Helpers.randomInt(6);
        activity.dice.setImageResource(activity.list[randomIndex]);
        activity.dice.setVisibility(View.VISIBLE);
        activity.glSurfaceView.setVisibility(View.GONE);
        DiesRollActivity.speed = 0.2f;

        activity.roll_btn.setEnabled(false);

        // Show Dialog for reward to add to wallet
        activity.winCoins = randomIndex + 1;

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.alert_winning_money, null);

        final TextView balance = dialogView.findViewById(R.id.balance);
        final TextView message = dialogView.findViewById(R.id.message);
        final Button addToWallet = dialogView.findViewById(R.id.add_to_wallet);

        balance.setText(String.valueOf(activity.winCoins));
        message.setText("Congratulations you have won the money by Dice Roll. Click below button to add money in your Wallet.");


        dialogBuilder.setView(dialogView);
        // The dialog cannot be cancelled, so it closes only through the add to wallet button.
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
                // The worker gets the user id, read from sharedPref under the user_id resource
                // key, followed by the coin count as a string.
                new BackgroundWorker(activity, activity, activity.getString(R.string.add_dice_reward), true)
                        .execute(activity.sharedPref.getString(activity.getString(R.string.user_id)),
                                String.valueOf(activity.winCoins));
            }
        });

        dialog.show();

        // show() returns without waiting for the user, so the roll button is enabled again while
        // the dialog is still open.
        activity.roll_btn.setEnabled(true);
    }
}
