package com.beldafen.app;

import android.content.Intent;
import android.os.Bundle;

import u.b.k.l;

import app.ads.PrefsStore;

/**
 * Launcher and notification target. A signed-in user (a stored user_id) goes to MainActivity,
 * anyone else to NewsActivity.
 */
public class SplashActivity extends l {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PrefsStore session = new PrefsStore(SplashActivity.this);
        boolean signedIn = !session.getString(getString(R.string.user_id)).isEmpty();
        startActivity(new Intent(SplashActivity.this, signedIn ? MainActivity.class : NewsActivity.class));
        finish();
    }
}
