/*
 * Lists five redeem tiers as cards. Tapping one opens RedeemNowActivity with a fixed type extra
 * plus that tier's title and coin amount. On creation it asks the server for the user's redeem
 * count, and the reply decides whether the smallest tier is shown. The activity serves as both the
 * card click listener and the worker callback.
 */
package com.beldafen.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import h2.a.a.d;

import org.json.JSONException;
import org.json.JSONObject;

import u.b.k.l;

import app.ads.helper.NativeAdHelper;
import app.ads.PrefsStore;

public class PaytmRedeemOptionsActivity extends l implements View.OnClickListener, BackgroundWorker.TaskCallback{

    /**
     * Field names do not match the amounts sent. paytm600Card sends 10000 and paytm1000Card sends
     * 20000; onClick holds the mapping.
     */
    public CardView paytm1000Card,paytm100Card,paytm200Card,paytm400Card,paytm600Card;
    public PrefsStore preferenceHelper;
    public ImageView backButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paytm_redeem_options);
        NativeAdHelper.loadNativeBannerAd(PaytmRedeemOptionsActivity.this, findViewById(R.id.native_banner_ad_container));
        NativeAdHelper.loadNativeAd(PaytmRedeemOptionsActivity.this, findViewById(R.id.native_ad_container));
        this.preferenceHelper = new PrefsStore(PaytmRedeemOptionsActivity.this);
        this.paytm1000Card = findViewById(R.id.paytm_1000_coin);
        this.paytm600Card = findViewById(R.id.paytm_600_coin);
        this.paytm400Card = findViewById(R.id.paytm_400_coin);
        this.paytm200Card = findViewById(R.id.paytm_200_coin);
        this.paytm100Card = findViewById(R.id.paytm_100_coin);
        this.backButton = findViewById(R.id.back_btn);

        // Only the five cards use this activity as listener. The back button has its own, so the
        // switch in onClick sees only card ids.
        this.paytm100Card.setOnClickListener(this);
        this.paytm200Card.setOnClickListener(this);
        this.paytm400Card.setOnClickListener(this);
        this.paytm600Card.setOnClickListener(this);
        this.paytm1000Card.setOnClickListener(this);

        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaytmRedeemOptionsActivity.this.finish();
                PaytmRedeemOptionsActivity.this.overridePendingTransition(R.anim.slid_right,R.anim.slid_right_out);
            }
        });

        // The reply arrives in onWorkerResult under get_redeems_count.
        BackgroundWorker backgroundWorker =new BackgroundWorker(PaytmRedeemOptionsActivity.this,
                PaytmRedeemOptionsActivity.this,this.getString(R.string.get_redeems_count),true);
        final String userId = this.preferenceHelper.getString(this.getString(R.string.user_id));
        backgroundWorker.execute(userId);
    }


    @Override
    public void onClick(View v) {
        // Every card sends the same type extra; only title and amount differ by card.
        Intent redeemNow = new Intent(PaytmRedeemOptionsActivity.this,RedeemNowActivity.class);
        redeemNow.putExtra("type","paytm");
        // Amounts are strings of coin counts. Example: the 100-coin card sends amount "100" and
        // title "100 Coin = 1Rs.".
        switch (v.getId()){
            case R.id.paytm_1000_coin:
                redeemNow.putExtra("title","20,000 Coin = 250Rs.");
                redeemNow.putExtra("amount","20000");
                break;
            case R.id.paytm_100_coin:
                redeemNow.putExtra("title","100 Coin = 1Rs.");
                redeemNow.putExtra("amount","100");
                break;
            case R.id.paytm_200_coin:
                redeemNow.putExtra("title","2000 Coin = 20Rs.");
                redeemNow.putExtra("amount","2000");
                break;
            case R.id.paytm_400_coin:
                redeemNow.putExtra("title","4,000 Coin = 45Rs.");
                redeemNow.putExtra("amount","4000");
                break;
            case R.id.paytm_600_coin:
                redeemNow.putExtra("title","10,000 Coin = 120Rs.");
                redeemNow.putExtra("amount","10000");
                break;
        }
        startActivity(redeemNow);
        // Slide-left transitions for the forward move; the back button uses slide-right.
        this.overridePendingTransition(R.anim.slid_left,R.anim.slid_left_out);
    }

    @Override
    public void onWorkerResult(String result, String taskName) {
        if(taskName.equals(this.getString(R.string.get_redeems_count))){
            try {
                JSONObject jsonObject = new JSONObject(result);
                if(!jsonObject.getBoolean("error")) {
                    int count = jsonObject.getInt("count");
                    // The 100-coin card stays visible only when count is 0 or less. Example: count
                    // 1 hides it and count 0 shows it. Until the reply arrives it keeps its layout
                    // visibility.
                    if(count > 0){
                        this.paytm100Card.setVisibility(View.GONE);
                    }else{
                        this.paytm100Card.setVisibility(View.VISIBLE);
                    }
                }else{
                    // An error reply shows the server message, and malformed JSON shows a generic
                    // retry dialog. In both cases the card visibility is left unchanged.
                    String errorText = jsonObject.getString("message");
                    h2.a.a.a errorDialog = new h2.a.a.a(PaytmRedeemOptionsActivity.this);
                    errorDialog.c_3 = "Error";
                    errorDialog.d_3 = errorText;
                    errorDialog.e_3 = "Ok";
                    errorDialog.s = true;
                    errorDialog.w = d.QUICK_SAND;
                    errorDialog.a(R.drawable.ic_error, 20);
                    errorDialog.t = new h2.a.a.b() {
                        @Override
                        public void a(final String dialogInterface) {

                        }};
                    errorDialog.a();
                }
            } catch (JSONException e) {
                h2.a.a.a errorDialog = new h2.a.a.a(PaytmRedeemOptionsActivity.this);
                errorDialog.c_3 = "Error";
                errorDialog.d_3 = "Something Is Wrong Please Retry.";
                errorDialog.e_3 = "Ok";
                errorDialog.s = true;
                errorDialog.w = d.QUICK_SAND;
                errorDialog.a(R.drawable.ic_error, 20);
                errorDialog.t = new h2.a.a.b() {
                    @Override
                    public void a(final String dialogInterface) {

                    }};
                errorDialog.a();
                e.printStackTrace();
            }
        }
    }

}
