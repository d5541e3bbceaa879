/*
 * Runs the slot game. onCreate loads ads and asks check_slot_blast for the remaining plays, and
 * onWorkerResult keeps slotBlastLeft and its label in step with the server. The play button leads
 * through an interstitial; startSlotBlast then either animates the three reels through turnReels
 * or shows the finished dialog. When the reels stop, showWin scores them with coinsFor. Its dialog
 * button sends add_slot_blast_reward with that amount, and the reply updates the balance and the
 * count.
 */
package com.beldafen.app;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;

import h2.a.a.d;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Objects;

import app.ads.PrefsStore;
import app.ads.SlotMachinAdListener;
import app.ads.SlotMachinDismissListener;
import app.ads.SlotMachinFallbackAdListener;
import app.ads.helper.NativeAdHelper;
import app.core.util.Helpers;

public class SlotMachinActivity extends AppCompatActivity implements BackgroundWorker.TaskCallback {
    public InterstitialAd interstitialAd, fallbackInterstitialAd;
    public String pendingAction = "";
    public Dialog progressDialog;
    public PrefsStore prefs;
    public Button playButton;
    public TextView slotAvailable;
    public ImageView[] reels;
    /**
     * Holds indexes into symbols, one per reel; coinsFor adds one to each.
     */
    public int[] reelValues = new int[3];
    /**
     * Stays 0 until check_slot_blast answers, so a play before then shows the finished dialog.
     */
    public int slotBlastLeft = 0;
    /**
     * Set by showWin. The same value is sent with add_slot_blast_reward and shown in the success
     * toast.
     */
    public int winCoins;
    /**
     * Created with the activity on the main thread, so the reel ticks posted to it run there and
     * can touch the views.
     */
    public Handler handler = new Handler();
    // reel symbols; the symbol at index i is worth i + 1
    public int[] symbols = {R.drawable.s1, R.drawable.s2, R.drawable.s3, R.drawable.s4, R.drawable.s5, R.drawable.s6};

    public static void startSlotBlast(SlotMachinActivity activity) {
        if (activity.slotBlastLeft > 0) {
            // The button stays disabled until showWin enables it again after the last tick.
            activity.playButton.setEnabled(false);
            activity.turnReels(0);
        } else {
            h2.a.a.a dialog = new h2.a.a.a(activity);
            dialog.c_3 = "Slot Blast Finish";
            dialog.d_3 = "Your Slot Blast is Over. Now come back tomorrow and get " + activity.prefs.getString(activity.getString(R.string.daily_slot_blast)) + " Slot Blast.";
            dialog.e_3 = "Ok";
            dialog.s = true;
            dialog.w = d.QUICK_SAND;
            dialog.a(R.drawable.gift_box, 20);
            dialog.t = new SlotMachinDismissListener(activity);
            dialog.a();
        }
    }

    // Every 100 ms each reel still turning shows a random symbol; the reels stop one after another.
    public void turnReels(final int tick) {
        for (int i = 0; i < reels.length; i++) {
            // Reel i keeps changing through tick 10 + 5i: reel 0 through tick 10, reel 1 through
            // 15, reel 2 through 20. Ticks start at 0, so reel 0 changes 11 times.
            if (tick <= 10 + 5 * i) {
                reelValues[i] = Helpers.randomInt(symbols.length);
                reels[i].setImageResource(symbols[reelValues[i]]);
            }
        }
        // Ticks 0 to 20 make 21 calls, 100 ms apart. showWin runs in the call with tick 20, after
        // reel 2 has set its final symbol in that same call.
        if (tick < 20) {
            handler.postDelayed(() -> turnReels(tick + 1), 100);
        } else {
            showWin();
        }
    }

    // The rule: the three numbers added up, doubled when all three are the same.
    public static int coinsFor(int[] values) {
        // For indexes {2, 2, 2}: 3+3+3 = 9, doubled to 18. For {0, 3, 5}: 1+4+6 = 11. With indexes
        // 0..5 the result runs from 4 ({0,0,1}) to 36 ({5,5,5}). Equality reads the first three
        // entries, so values needs at least three.
        int sum = 0;
        for (int v : values) sum += v + 1;
        return values[0] == values[1] && values[1] == values[2] ? sum * 2 : sum;
    }

    public void showWin() {
        playButton.setEnabled(true);
        // Fixed here, before the dialog, as the amount later sent and shown in the toast.
        winCoins = coinsFor(reelValues);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.alert_winning_money, null);
        ((TextView) dialogView.findViewById(R.id.balance)).setText(String.valueOf(winCoins));
        ((TextView) dialogView.findViewById(R.id.message)).setText("Congratulations you have won the money by Slot Blast. Click below button to add money in your Wallet.");
        dialogBuilder.setView(dialogView);
        // Not cancelable, so add_to_wallet is the only way shown here to close it.
        dialogBuilder.setCancelable(false);

        final AlertDialog dialog = dialogBuilder.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogView.findViewById(R.id.add_to_wallet).setOnClickListener(v -> {
            dialog.dismiss();
            // Sends user_id and the coins as text under the default names in
            // BackgroundWorker.paramNames.
            new BackgroundWorker(this, this, getString(R.string.add_slot_blast_reward), true)
                    .execute(prefs.getString(getString(R.string.user_id)), String.valueOf(winCoins));
        });
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slot_machin);
        prefs = new PrefsStore(this);

        progressDialog = new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.custom_dialog_progress);
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        progressDialog.setCancelable(false);

        interstitialAd = new InterstitialAd(this, getString(R.string.fb_int_Ad));
        interstitialAd.setAdListener(new SlotMachinAdListener(this));
        interstitialAd.loadAd();

        NativeAdLayout bannerAdContainer = findViewById(R.id.native_banner_ad_container);
        NativeAdHelper.loadNativeBannerAd(this, bannerAdContainer);
        NativeAdLayout nativeAdContainer = findViewById(R.id.native_ad_container);
        NativeAdHelper.loadNativeAd(this, nativeAdContainer);

        reels = new ImageView[]{findViewById(R.id.reel1), findViewById(R.id.reel2), findViewById(R.id.reel3)};
        playButton = findViewById(R.id.slot_btn);
        slotAvailable = findViewById(R.id.slot_available);

        findViewById(R.id.back_btn).setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.slid_right, R.anim.slid_right_out);
        });

        // A ready ad is shown at once and pendingAction records join_contest. Otherwise a fresh
        // interstitial loads behind the progress dialog, and the action goes to
        // SlotMachinFallbackAdListener.
        playButton.setOnClickListener(v -> {
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
                pendingAction = "join_contest";
            } else {
                progressDialog.show();
                fallbackInterstitialAd = new InterstitialAd(this, getString(R.string.fb_int_Ad));
                fallbackInterstitialAd.setAdListener(new SlotMachinFallbackAdListener(this, "join_contest"));
                fallbackInterstitialAd.loadAd();
            }
        });

        new BackgroundWorker(this, this, getString(R.string.check_slot_blast), true)
                .execute(prefs.getString(getString(R.string.user_id)));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onWorkerResult(String result, String methodName) {
        // Both actions return user_slot_blast, so the count is refreshed after every reward too.
        if (!methodName.equals(getString(R.string.check_slot_blast)) && !methodName.equals(getString(R.string.add_slot_blast_reward))) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            // On an error reply nothing else changes, including slotBlastLeft.
            if (jsonObject.getBoolean("error")) {
                Helpers.showAlert(this, "Error", jsonObject.getString("message"), R.drawable.ic_error);
                return;
            }
            if (methodName.equals(getString(R.string.add_slot_blast_reward))) {
                Toast.makeText(this, winCoins + " Coins Added", Toast.LENGTH_SHORT).show();
                MediaPlayer player = MediaPlayer.create(this, R.raw.win_gold);
                player.setOnCompletionListener(MediaPlayer::release);
                player.start();
                // The stored balance becomes the server's figure, not the old balance plus
                // winCoins.
                prefs.putString(getString(R.string.user_balance), jsonObject.getString(getString(R.string.user_balance)));
            }
            // The label shows the raw value before parsing. user_slot_blast must be a decimal
            // integer for the parse to succeed.
            String left = jsonObject.getString("user_slot_blast");
            slotAvailable.setText(left + " Slot Blast");
            slotBlastLeft = Integer.parseInt(left);
        } catch (JSONException e) {
            // Also reached when a failed request's empty body cannot be parsed.
            Helpers.showAlert(this, "Error", "Something Is Wrong Please Retry.", R.drawable.ic_error);
            e.printStackTrace();
        }
    }
}
