package com.beldafen.app;

/** Shows the terms and conditions on the same screen as the privacy policy. */
public class TermsActivity extends PrivacyActivity {

    public TermsActivity() {
        textRes = R.string.terms_text;
    }
}
