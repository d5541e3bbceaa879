/*
 * Runs the spin-the-wheel game. onCreate loads interstitial and native ads and asks check_spin for
 * the remaining spins, which onWorkerResult stores in spinsLeft and shows in spinAvailable. A tap
 * on the spin button shows the preloaded interstitial, or loads a fallback one behind the progress
 * dialog, and the ad listeners receive this activity. spinWheel either animates the wheel or shows
 * the no-spins dialog. The add_spin_reward reply updates the stored balance and the spin count.
 */
package com.beldafen.app;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;

import h2.a.a.d;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.LuckySpinAdListener;
import app.ads.LuckySpinAnimationListener;
import app.ads.LuckySpinDismissListener;
import app.ads.LuckySpinFallbackAdListener;
import app.ads.PrefsStore;
import app.ads.helper.NativeAdHelper;
import app.core.util.Helpers;

public class LuckySpinActivity extends AppCompatActivity implements BackgroundWorker.TaskCallback {
    public InterstitialAd interstitialAd, pendingInterstitialAd;
    /**
     * Set to join_contest when the preloaded ad is shown; the fallback path passes the action to
     * its listener instead.
     */
    public String pendingAction = "";
    public Dialog progressDialog;
    public PrefsStore prefs;
    public Button spinButton;
    public ImageView wheel;
    public TextView spinAvailable;
    /**
     * Filled from the server's user_spin. It stays 0 until check_spin answers, so spinWheel shows
     * the finished dialog before then.
     */
    public int spinsLeft = 0;
    // total degrees the wheel has turned clockwise; the pointer sits at the top
    public int currentRotation = 0;
    public String rewardCoins;
    public String[] labels;

    public static void spinWheel(LuckySpinActivity activity) {
        // With spins left, the button is disabled so that a second tap cannot start another
        // animation over this one.
        if (activity.spinsLeft > 0) {
            activity.spinButton.setEnabled(false);
            // Four full turns (1440 degrees) plus a random extra from Helpers.randomInt(360), so
            // only the extra part decides where the wheel rests.
            int turn = 1440 + Helpers.randomInt(360);
            // The animation starts from the previous total, so the wheel continues from where it
            // stopped. For example 0 then 1440+200 = 1640, then 1640+1440+30 = 3110.
            RotateAnimation rotate = new RotateAnimation(activity.currentRotation, activity.currentRotation + turn,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            activity.currentRotation += turn;
            rotate.setDuration(4000);
            // Keeps the wheel at its final angle after the 4 second animation instead of snapping
            // back.
            rotate.setFillAfter(true);
            rotate.setInterpolator(new DecelerateInterpolator());
            rotate.setAnimationListener(new LuckySpinAnimationListener(activity));
            activity.wheel.startAnimation(rotate);
        } else {
            // With no spins left, the message names the stored daily_spin count and the dialog
            // gets a LuckySpinDismissListener for this activity.
            h2.a.a.a dialog = new h2.a.a.a(activity);
            dialog.c_3 = "Lucky Spin Finish";
            dialog.d_3 = "Your Lucky Spin is Over. Now come back tomorrow and get " + activity.prefs.getString(activity.getString(R.string.daily_spin)) + " Spin.";
            dialog.e_3 = "Ok";
            dialog.s = true;
            dialog.w = d.QUICK_SAND;
            dialog.a(R.drawable.gift_box, 20);
            dialog.t = new LuckySpinDismissListener(activity);
            dialog.a();
        }
    }

    // The wheel is cut into equal sectors, labels[0] first, clockwise; angle is measured on the wheel from the pointer.
    public String getLabelForAngle(int angle) {
        // The angle is reduced to 0..359 and scaled to a sector index. With 8 labels, an angle of
        // 1640 gives 1640 % 360 = 200, then 200 * 8 / 360 = 4, so labels[4]. Multiplying before
        // dividing keeps the integer division from collapsing to zero.
        return labels[(angle % 360) * labels.length / 360];
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_spin);
        prefs = new PrefsStore(this);
        // The order of spin_labels must match the sectors on the wheel image, clockwise from
        // labels[0].
        labels = getResources().getStringArray(R.array.spin_labels);

        progressDialog = new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.custom_dialog_progress);
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        progressDialog.setCancelable(false);

        interstitialAd = new InterstitialAd(this, getString(R.string.fb_int_Ad));
        interstitialAd.setAdListener(new LuckySpinAdListener(this));
        interstitialAd.loadAd();

        NativeAdLayout bannerAdContainer = findViewById(R.id.native_banner_ad_container);
        NativeAdHelper.loadNativeBannerAd(this, bannerAdContainer);
        NativeAdLayout nativeAdContainer = findViewById(R.id.native_ad_container);
        NativeAdHelper.loadNativeAd(this, nativeAdContainer);

        wheel = findViewById(R.id.wheel);
        spinButton = findViewById(R.id.spin_btn);
        spinAvailable = findViewById(R.id.spin_available);

        findViewById(R.id.back_btn).setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.slid_right, R.anim.slid_right_out);
        });

        spinButton.setOnClickListener(v -> {
            // A ready ad is shown at once and pendingAction records join_contest. Otherwise a
            // fresh interstitial loads with the progress dialog up, and the action is handed to
            // LuckySpinFallbackAdListener.
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
                pendingAction = "join_contest";
            } else {
                progressDialog.show();
                pendingInterstitialAd = new InterstitialAd(this, getString(R.string.fb_int_Ad));
                pendingInterstitialAd.setAdListener(new LuckySpinFallbackAdListener(this, "join_contest"));
                pendingInterstitialAd.loadAd();
            }
        });

        // Until this reply arrives, spinsLeft stays 0.
        new BackgroundWorker(this, this, getString(R.string.check_spin), true)
                .execute(prefs.getString(getString(R.string.user_id)));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onWorkerResult(String result, String methodName) {
        // Both actions reply with user_spin, so they share the parsing below.
        if (!methodName.equals(getString(R.string.check_spin)) && !methodName.equals(getString(R.string.add_spin_reward))) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            // An error reply stops here, so spinsLeft and the label keep their previous values.
            if (jsonObject.getBoolean("error")) {
                Helpers.showAlert(this, "Error", jsonObject.getString("message"), R.drawable.ic_error);
                return;
            }
            if (methodName.equals(getString(R.string.add_spin_reward))) {
                Toast.makeText(this, rewardCoins + " Coins Added", Toast.LENGTH_SHORT).show();
                MediaPlayer player = MediaPlayer.create(this, R.raw.win_gold);
                player.setOnCompletionListener(MediaPlayer::release);
                player.start();
                // The stored balance is replaced by the server's figure rather than computed here.
                prefs.putString(getString(R.string.user_balance), jsonObject.getString(getString(R.string.user_balance)));
            }
            // The label shows user_spin as sent, before it is parsed. user_spin must be a decimal
            // integer for the parse to succeed.
            String left = jsonObject.getString("user_spin");
            spinAvailable.setText(left + " Spin");
            spinsLeft = Integer.parseInt(left);
        } catch (JSONException e) {
            Helpers.showAlert(this, "Error", "Something Is Wrong Please Retry.", R.drawable.ic_error);
            e.printStackTrace();
        }
    }

}
