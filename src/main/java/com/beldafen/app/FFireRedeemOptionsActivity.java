/*
 * Lists four coin-to-diamond redeem options and opens RedeemNowActivity for the chosen one. Each
 * card uses this activity as its click listener, and onClick maps the tapped view id to a title
 * and coin amount that are passed as intent extras with type "freefire".
 */
package com.beldafen.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.facebook.ads.NativeAdLayout;

import app.ads.helper.NativeAdHelper;

public class FFireRedeemOptionsActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The numbers in the field names differ from the amounts sent: card_200_coin sends 1000,
     * card_400_coin 2000, card_600_coin 5000 and card_1000_coin 10000.
     */
    public CardView card_200_coin, card_400_coin, card_600_coin, card_1000_coin;
    public ImageView back_button;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ffire_redeem_options);

        NativeAdLayout bannerAdContainer = findViewById(R.id.native_banner_ad_container);
        NativeAdHelper.loadNativeBannerAd(this, bannerAdContainer);
        NativeAdLayout nativeAdContainer = findViewById(R.id.native_ad_container);
        NativeAdHelper.loadNativeAd(this, nativeAdContainer);


        card_200_coin = findViewById(R.id.ff_200_coin);
        card_400_coin = findViewById(R.id.ff_400_coin);
        card_600_coin = findViewById(R.id.ff_600_coin);
        card_1000_coin = findViewById(R.id.ff_1000_coin);
        card_200_coin.setOnClickListener(this);
        card_400_coin.setOnClickListener(this);
        card_600_coin.setOnClickListener(this);
        card_1000_coin.setOnClickListener(this);

        back_button = findViewById(R.id.back_btn);
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FFireRedeemOptionsActivity.this.finish();
                FFireRedeemOptionsActivity.this.overridePendingTransition(R.anim.slid_right, R.anim.slid_right_out);
            }
        });

    }

    /**
     * The type extra is set before the switch, so a view id matching no case still starts
     * RedeemNowActivity, carrying only the type and no title or amount.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, RedeemNowActivity.class);
        intent.putExtra("type", "freefire");
        switch (v.getId()) {
            case R.id.ff_200_coin: {
                intent.putExtra("title", "1000 Coin = 15 Diamond");
                // The amount is sent as a string, not an int, so the receiver must read it with
                // getStringExtra.
                intent.putExtra("amount", "1000");
                break;
            }
            case R.id.ff_400_coin: {
                intent.putExtra("title", "2000 Coin = 30 Diamond");
                intent.putExtra("amount", "2000");
                break;
            }
            case R.id.ff_600_coin: {
                intent.putExtra("title", "5000 Coin = 70 Diamond");
                intent.putExtra("amount", "5000");
                break;
            }
            case R.id.ff_1000_coin: {
                intent.putExtra("title", "10000 Coin = 120 Diamond");
                intent.putExtra("amount", "10000");
                break;
            }
        }
        // The slide-left transition applied right after starting the new screen mirrors the
        // slide-right used by the back button.
        startActivity(intent);
        overridePendingTransition(R.anim.slid_left, R.anim.slid_left_out);
    }
}
