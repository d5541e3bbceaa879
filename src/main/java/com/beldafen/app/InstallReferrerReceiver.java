/*
 * Saves the "referrer" extra of an incoming broadcast under "referral_code" in the default shared
 * preferences.
 */
package com.beldafen.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

public class InstallReferrerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String referrerString = intent.getStringExtra("referrer");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // With no extra, nothing is written and any earlier stored code stays; a new value
        // replaces the old one, and apply writes it asynchronously.
        if(referrerString != null) {
            prefs.edit().putString("referral_code", referrerString).apply();
            Log.d("tomas", "Result : " + referrerString);
        }

    }
}
