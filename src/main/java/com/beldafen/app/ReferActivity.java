package com.beldafen.app;

import android.os.Bundle;

import u.b.k.l;

import app.home.dashboard.ReferFragment;

/** Hosts ReferFragment under a back button; opened from the profile's invite card. */
public class ReferActivity extends l {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_host);
        g().a().a(R.id.fragment_container, new ReferFragment()).a();
        findViewById(R.id.back_btn).setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.slid_right, R.anim.slid_right_out);
        });
    }
}
