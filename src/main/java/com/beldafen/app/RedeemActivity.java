/*
 * Each card opens its options activity with the slide-left transition, and the back button closes
 * this screen with slide-right. The activity itself is the click listener for both cards.
 */
package com.beldafen.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

/**
 * Redeem choices: Paytm cash or Free Fire diamonds, each opening its own options screen.
 */
public class RedeemActivity extends AppCompatActivity implements View.OnClickListener {
    public CardView paytmCard, freeFireCard;
    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem);

        paytmCard = findViewById(R.id.redeem_paytm);
        freeFireCard = findViewById(R.id.redeem_ffire);
        backButton = findViewById(R.id.back_btn);
        paytmCard.setOnClickListener(this);
        freeFireCard.setOnClickListener(this);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slid_right, R.anim.slid_right_out);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the two cards use this listener, so any id other than redeem_paytm is treated as
        // the Free Fire card; another view wired here would open the Free Fire options too.
        Class<?> options = v.getId() == R.id.redeem_paytm ? PaytmRedeemOptionsActivity.class : FFireRedeemOptionsActivity.class;
        startActivity(new Intent(this, options));
        overridePendingTransition(R.anim.slid_left, R.anim.slid_left_out);
    }
}
