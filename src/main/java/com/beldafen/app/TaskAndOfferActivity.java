package com.beldafen.app;

import android.os.Bundle;
import android.widget.Toast;

import com.ayetstudios.publishersdk.AyetSdk;

import u.b.k.l;

/** Task and offer screen: the entry to the offer wall, under a back button. */
public class TaskAndOfferActivity extends l {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_and_offer);
        findViewById(R.id.back_btn).setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.slid_right, R.anim.slid_right_out);
        });
        // Same call as the dashboard's offer wall button.
        findViewById(R.id.offer_wall_btn).setOnClickListener(v -> {
            if (AyetSdk.isInitialized()) {
                AyetSdk.showOfferwall(getApplication(), "offer wall");
            } else {
                Toast.makeText(this, "Offer Wall Not Available Yet", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
