/*
 * Sets the string resource in textRes into policy_text and closes with the slide-right transition
 * on back.
 */
package com.beldafen.app;

import android.os.Bundle;
import android.widget.TextView;

import u.b.k.l;

/** Shows the privacy policy text with a back button. */
public class PrivacyActivity extends l {

    /**
     * Public and read only in onCreate, so another text must be assigned before onCreate runs.
     */
    public int textRes = R.string.privacy_policy_text;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        TextView policyText = findViewById(R.id.policy_text);
        policyText.setText(textRes);
        findViewById(R.id.back_btn).setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.slid_right, R.anim.slid_right_out);
        });
    }
}
