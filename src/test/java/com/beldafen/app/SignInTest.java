/*
 * Covers Facebook sign-in under Robolectric against the local backend. signInAs walks the
 * launcher, the news gift box and the login screen, fills the name into the Facebook screen and
 * passes its result back to the login screen. It returns the next screen started, or null when an
 * error dialog shows instead. The tests cover a new account with a referral code from the
 * install-referrer broadcast, a returning account whose balance and check-in are restored, and a
 * device that already holds an account. They also cover the unticked terms box and the privacy and
 * terms links. Direct calls through TestSupport.post set up or inspect the server's state.
 */
package com.beldafen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.FacebookActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.ads.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    Application app;
    PrefsStore prefs;

    @Before
    public void setUp() {
        // Each test gets a reset backend, and prefs reads the same storage the screens write.
        TestSupport.startBackend();
        app = RuntimeEnvironment.getApplication();
        prefs = new PrefsStore(app);
    }

    /** From the launcher's news screen, the gift box, the terms box, the button, the name typed in the Facebook screen; returns the screen opened next. */
    Intent signInAs(String name) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        news.findViewById(R.id.giftbox).performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(news).getNextStartedActivity()).setup().get();
        login.findViewById(R.id.tnc_checkbox).performClick();
        login.findViewById(R.id.fb_login).performClick();
        // Runs the work queued by the login click so that the Facebook request is started.
        shadowOf(Looper.getMainLooper()).idle();
        // The Facebook screen is started for a result; the same start is also taken off the plain
        // started list, so the read at the end returns the screen opened after sign-in.
        ShadowActivity.IntentForResult req = shadowOf(login).getNextStartedActivityForResult();
        shadowOf(login).getNextStartedActivity();
        assertEquals(64206, req.requestCode);
        FacebookActivity fb = Robolectric.buildActivity(FacebookActivity.class, req.intent).setup().get();
        ((EditText) fb.findViewById(android.R.id.edit)).setText(name);
        // Pressing the Facebook screen's positive button sets its result code and data, which are
        // handed to the login screen in place of the system.
        fb.findViewById(android.R.id.button1).performClick();
        shadowOf(login).receiveResult(req.intent, shadowOf(fb).getResultCode(), shadowOf(fb).getResultIntent());
        // Sign-in answers arrive from background threads, so the looper runs until either a next
        // screen is started or the error dialog shows; in the error case the return below is null.
        TestSupport.await(() -> shadowOf(login).peekNextStartedActivity() != null || errorShown());
        return shadowOf(login).getNextStartedActivity();
    }

    boolean errorShown() {
        // Only the latest dialog counts, and only while it is showing, so an earlier dismissed
        // dialog is ignored.
        return TestSupport.latestDialog() != null && TestSupport.latestDialog().isShowing()
                && TestSupport.findText(TestSupport.latestDialog().getWindow().getDecorView(), "Error") != null;
    }

    JSONObject account(String uid) throws Exception {
        // check_login is asked with a token made of standin. and the user id, and the account is
        // read from data[0].
        return TestSupport.post("check_login", "access_token=standin." + uid).getJSONArray("data").getJSONObject(0);
    }

    @Test
    public void newAccountIsRegisteredWithTheReferralCode() throws Exception {
        // A referrer account is created directly with user id 900, and its backend id serves as
        // the referral code.
        int referrer = TestSupport.post("login", "user_id=900&user_name=Ref&user_img=&fcm_token=t&coins=50"
                + "&recaptcha_token=r&device_id=dev-9&referral_code=").getInt("id");
        // The install-referrer broadcast carries that id, and after idling the app's receiver must
        // have stored it as referral_code.
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                .putExtra("referrer", String.valueOf(referrer)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(String.valueOf(referrer), prefs.getString("referral_code"));

        Intent next = signInAs("Ann Lee");

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The new account starts at the 50 coins sent at login, the referral code is cleared once
        // used, and the referrer's refer count becomes 1.
        assertEquals("50", prefs.getString("user_balance"));
        assertEquals("Ann Lee", prefs.getString("user_name"));
        assertEquals("", prefs.getString("referral_code"));
        assertEquals("Ann Lee", account(prefs.getString("user_id")).getString("user_name"));
        assertEquals(1, account("900").getInt("refer"));
    }

    @Test
    public void knownAccountIsRestored() throws Exception {
        // The first sign-in registers Bob, and clearing the session makes the second sign-in a
        // restore rather than a fresh login.
        signInAs("Bob Stone");
        String id = prefs.getString("id"), uid = prefs.getString("user_id");
        prefs.clearUserData();
        // A check-in of 10 coins added on the backend while signed out must come back: 50 + 10
        // gives 60, with daily_checkin set to 1.
        TestSupport.post("add_checkin", "user_id=" + uid + "&coins=10");

        Intent next = signInAs("Bob Stone");

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, prefs.getString("id"));
        assertEquals(uid, prefs.getString("user_id"));
        assertEquals("Bob Stone", prefs.getString("user_name"));
        assertEquals("60", prefs.getString("user_balance"));
        assertEquals("1", prefs.getString("daily_checkin"));
    }

    @Test
    public void refusalShowsTheMessageAndClearsTheUser() throws Exception {
        // An account is registered first under this device's ANDROID_ID, so the sign-in that
        // follows comes from a device the backend already knows.
        String thisDevice = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        TestSupport.post("login", "user_id=1&user_name=Old&user_img=&fcm_token=t&coins=50"
                + "&recaptcha_token=r&device_id=" + thisDevice + "&referral_code=");

        // No screen may start; the refusal must appear as a dialog, and the user data that was
        // stored must be cleared.
        assertNull(signInAs("Cy Doe"));

        assertNotNull(TestSupport.findText(TestSupport.latestDialog().getWindow().getDecorView(),
                "This device already has an account"));
        assertEquals("", prefs.getString("user_id"));
        assertEquals("", prefs.getString("user_name"));
    }

    @Test
    public void termsBoxUntickedStopsSignIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The terms box is never ticked here, so the button must show a toast and start nothing.
        login.findViewById(R.id.fb_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Accept Terms and Condition", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void linksOpenPrivacyAndTerms() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertLinkOpens(login, R.id.pp_text, PrivacyActivity.class, R.string.privacy_policy_text);
        assertLinkOpens(login, R.id.tnc_text, TermsActivity.class, R.string.terms_text);
    }

    /**
     * Both screens are PrivacyActivity or a subclass of it, so the same policy_text and back_btn
     * ids serve both checks.
     */
    void assertLinkOpens(LoginActivity login, int link, Class<? extends PrivacyActivity> screen, int text) {
        login.findViewById(link).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        PrivacyActivity shown = Robolectric.buildActivity(screen, intent).setup().get();
        assertEquals(app.getString(text), ((TextView) shown.findViewById(R.id.policy_text)).getText().toString());
        // The back button must finish the shown screen.
        shown.findViewById(R.id.back_btn).performClick();
        assertTrue(shown.isFinishing());
    }
}
