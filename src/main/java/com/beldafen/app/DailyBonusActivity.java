/*
 * Grants the daily check-in bonus around a MoPub interstitial. Each tap on the bonus button shows
 * the progress dialog and loads a new interstitial whose listener receives this activity. Nothing
 * in this class sets timerRunning, waitingForReward or rewardReady to true or starts
 * countDownTimer; onResume only reads and clears them. That decides between reporting an early
 * return and sending add_checkin, whose reply updates the stored balance, the daily_checkin flag
 * and the header.
 */
package com.beldafen.app;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mopub.mobileads.MoPubInterstitial;

import h2.a.a.d;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.DailyBonusMopubListener;
import app.ads.PrefsStore;
import app.core.util.Helpers;

public class DailyBonusActivity extends AppCompatActivity implements BackgroundWorker.TaskCallback {
    public Dialog progressDialog;
    public PrefsStore prefs;
    public TextView balanceText;
    public CountDownTimer countDownTimer;
    /**
     * waitingForReward is checked first. While it is set, rewardReady is ignored on resume and is
     * cleared only when the countdown was still running. So waitingForReward=true,
     * timerRunning=false leaves rewardReady for the next resume.
     */
    public boolean timerRunning = false, waitingForReward = false, rewardReady = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_bonus);
        prefs = new PrefsStore(this);

        progressDialog = new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.custom_dialog_progress);
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        progressDialog.setCancelable(false);

        balanceText = findViewById(R.id.bonus_balance);
        balanceText.setText(prefs.getString(getString(R.string.user_balance)));

        findViewById(R.id.back_btn).setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.slid_right, R.anim.slid_right_out);
        });
        findViewById(R.id.get_bonus_btn).setOnClickListener(v -> {
            progressDialog.show();
            MoPubInterstitial interstitial = new MoPubInterstitial(this, "YOUR_MOPUB_AD_UNIT_ID");
            interstitial.setInterstitialAdListener(new DailyBonusMopubListener(this));
            interstitial.load();
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Coming back while the countdown still runs means the ad was left too early.
        if (waitingForReward) {
            // Cleared first so that a later resume is not treated as another return from the ad.
            waitingForReward = false;
            if (timerRunning) {
                timerRunning = false;
                rewardReady = false;
                // countDownTimer is dereferenced only while timerRunning is set, so it must be
                // assigned before that flag is raised.
                countDownTimer.cancel();
                // Reports the early return; the countdown is cancelled and no add_checkin request
                // is sent on this path.
                h2.a.a.a dialog = new h2.a.a.a(this);
                dialog.c_3 = "Click Failed";
                dialog.d_3 = "Please wait atleast 30 Second to get the Daily Bonus";
                dialog.e_3 = "Ok";
                dialog.s = false;
                dialog.w = d.QUICK_SAND;
                dialog.a(R.drawable.ic_error, 20);
                dialog.t = new h2.a.a.b() {
                    @Override
                    public void a(String s) {
                    }
                };
                dialog.a();
            }
        } else if (rewardReady) {
            // Cleared before the request so that resuming again while it is in flight does not
            // send a second add_checkin.
            rewardReady = false;
            new BackgroundWorker(this, this, getString(R.string.add_checkin), true)
                    .execute(prefs.getString(getString(R.string.user_id)));
        }
    }

    @Override
    public void onWorkerResult(String result, String methodName) {
        if (!methodName.equals(getString(R.string.add_checkin))) {
            return;
        }
        String message;
        try {
            JSONObject jsonObject = new JSONObject(result);
            message = jsonObject.getString("message");
            // On success the balance is read from the reply under the same key used in prefs, and
            // daily_checkin is stored as "1". The return keeps the alert below for error replies
            // and parse failures only.
            if (!jsonObject.getBoolean("error")) {
                MediaPlayer player = MediaPlayer.create(this, R.raw.win_gold);
                // The player releases itself once the sound has finished.
                player.setOnCompletionListener(MediaPlayer::release);
                player.start();
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                prefs.putString(getString(R.string.user_balance), jsonObject.getString(getString(R.string.user_balance)));
                prefs.putString(getString(R.string.daily_checkin), "1");
                balanceText.setText(prefs.getString(getString(R.string.user_balance)));
                return;
            }
        } catch (JSONException e) {
            // Also reached for the empty string a failed request yields, and for a reply missing
            // message or error.
            message = "Something Is Wrong Please Retry.";
            e.printStackTrace();
        }
        // Shows the server's message for error:true, or the fixed text after a parse failure.
        Helpers.showAlert(this, "Error", message, R.drawable.ic_error);
    }
}
