/*
 * Reads type, title and amount from the launching Intent, shows them and picks the input hint. The
 * redeem request always goes through continueRedeem, either straight from the button or after the
 * interstitial. The reply replaces the stored balance on success and is shown in an alert either
 * way.
 */
package com.beldafen.app;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;


import org.json.JSONException;
import org.json.JSONObject;

import app.ads.PrefsStore;
import app.ads.RedeemNowAdListener;
import app.core.util.Helpers;

/**
 * Takes the payout number (Paytm) or player id (Free Fire) for the chosen option and, after an
 * interstitial, sends the redeem request.
 */
public class RedeemNowActivity extends AppCompatActivity implements BackgroundWorker.TaskCallback {
    public String type, title, amount;
    public TextView titleText, amountText;
    public EditText payoutInput;
    public Button redeemButton;
    public ImageView backButton;
    public PrefsStore prefs;
    public InterstitialAd interstitialAd;

    /**
     * Sends the five values in the order paramNames expects for redeem: user_id, type, title,
     * amount, payout_id. The payout text is read when this runs, so the text at that moment is
     * what is sent; an empty field goes as an empty value.
     */
    public static void continueRedeem(RedeemNowActivity activity) {
        new BackgroundWorker(activity, activity, activity.getString(R.string.redeem), true).execute(
                activity.prefs.getString(activity.getString(R.string.user_id)), activity.type, activity.title, activity.amount,
                activity.payoutInput.getText().toString());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem_now);
        prefs = new PrefsStore(this);

        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        // A missing extra is null. BackgroundWorker sends it as an empty string, while amountText
        // would show "null Coins".
        amount = getIntent().getStringExtra("amount");

        titleText = findViewById(R.id.redeem_title);
        amountText = findViewById(R.id.redeem_amount);
        payoutInput = findViewById(R.id.payout_id);
        redeemButton = findViewById(R.id.redeem_now_btn);
        backButton = findViewById(R.id.back_btn);

        titleText.setText(title);
        amountText.setText(amount + " Coins");
        // "freefire".equals(type) is null-safe, so only "freefire" gets the player-id hint and a
        // missing or other type gets the Paytm one.
        payoutInput.setHint("freefire".equals(type) ? R.string.hint_player_id : R.string.hint_paytm_number);

        // Loaded on create; the button checks isAdLoaded only at tap time.
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_int_Ad));
        interstitialAd.setAdListener(new RedeemNowAdListener(this));
        interstitialAd.loadAd();

        // RedeemNowAdListener sends the request once the ad is closed; without a loaded ad it goes at once.
        redeemButton.setOnClickListener(v -> {
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            } else {
                continueRedeem(RedeemNowActivity.this);
            }
        });

        backButton.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.slid_right, R.anim.slid_right_out);
        });
    }

    @Override
    public void onWorkerResult(String result, String methodName) {
        if (methodName.equals(getString(R.string.redeem))) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (!jsonObject.getBoolean("error")) {
                    // On success the stored balance is replaced by the server's user_balance
                    // before the success alert.
                    prefs.putString(getString(R.string.user_balance), jsonObject.getString(getString(R.string.user_balance)));
                    Helpers.showAlert(RedeemNowActivity.this, "Success", jsonObject.getString("message"), R.drawable.gift_box);
                } else {
                    Helpers.showAlert(RedeemNowActivity.this, "Error", jsonObject.getString("message"), R.drawable.ic_error);
                }
            } catch (JSONException e) {
                // Also reached for the empty string that a failed request yields.
                Helpers.showAlert(RedeemNowActivity.this, "Error", "Something Is Wrong Please Retry.", R.drawable.ic_error);
                e.printStackTrace();
            }
        }
    }
}
