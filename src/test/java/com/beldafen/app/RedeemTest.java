/*
 * Walks the redeem screens under Robolectric for a user signed in through the backend. The redeem
 * screen opens an options screen, and the chosen card opens RedeemNowActivity. There the test
 * types a payout id, submits, closes the dialog and waits for the answer text. Each test then
 * checks the stored balance and the backend's redeem list. The helpers run in this order because
 * each one takes the intent started by the previous screen.
 */
package com.beldafen.app;

import static com.beldafen.app.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.PrefsStore;

/** Redeem through Paytm or Free Fire; the backend's answer reaches the screen and the stored balance. */
@RunWith(RobolectricTestRunner.class)
public class RedeemTest {
    /**
     * Session store plus the user id that signIn saved in it, read back so the direct backend
     * calls use the same user.
     */
    PrefsStore prefs;
    String uid;

    @Before
    public void setUp() throws Exception {
        startBackend();
        signIn(RuntimeEnvironment.getApplication(), "Reena");
        prefs = new PrefsStore(RuntimeEnvironment.getApplication());
        uid = prefs.getString("user_id");
    }

    /**
     * Builds the redeem screen, taps the given card and returns the intent that the tap started.
     */
    Intent choose(int card) {
        RedeemActivity redeem = Robolectric.buildActivity(RedeemActivity.class).setup().get();
        redeem.findViewById(card).performClick();
        return shadowOf(redeem).getNextStartedActivity();
    }

    PaytmRedeemOptionsActivity paytmOptions(Intent intent) {
        PaytmRedeemOptionsActivity options = Robolectric.buildActivity(PaytmRedeemOptionsActivity.class, intent).setup().get();
        // The cards are used only after the dialog shown during setup has closed.
        await(() -> !latestDialog().isShowing());
        return options;
    }

    void redeemNow(Intent intent, String payoutId, String answer) {
        RedeemNowActivity now = Robolectric.buildActivity(RedeemNowActivity.class, intent).setup().get();
        // Runs work posted during setup before the payout field is filled.
        shadowOf(Looper.getMainLooper()).idle();
        now.payoutInput.setText(payoutId);
        now.redeemButton.performClick();
        // Closes the dialog that the redeem button opened, then waits for a dialog showing the
        // expected answer.
        clickInDialog("Close");
        await(() -> findText(latestDialog().getWindow().getDecorView(), answer) != null);
    }

    JSONArray redeems() throws Exception {
        return post("get_redeems", "user_id=" + uid).getJSONArray("data");
    }

    @Test
    public void paytmRedeemWithEnoughCoinsThenHundredCoinOptionHidden() throws Exception {
        // The signup gives 50 coins and this reward adds 100, making 150 on the backend; the local
        // copy is set to match so the 100-coin card is offered.
        post("add_dice_reward", "user_id=" + uid + "&coins=100");
        prefs.putString("user_balance", "150");
        Intent paytm = choose(R.id.redeem_paytm);
        assertEquals(PaytmRedeemOptionsActivity.class.getName(), paytm.getComponent().getClassName());
        PaytmRedeemOptionsActivity options = paytmOptions(paytm);
        assertEquals(View.VISIBLE, options.paytm100Card.getVisibility());
        options.paytm100Card.performClick();

        redeemNow(shadowOf(options).getNextStartedActivity(), "9876543210", "Redeem request submitted");
        // The 100-coin redeem takes 150 down to 50 in local storage.
        assertEquals("50", prefs.getString("user_balance"));
        assertEquals("Pending", redeems().getJSONObject(0).getString("status"));
        assertEquals("100 Coin = 1Rs.", redeems().getJSONObject(0).getString("title"));

        // Options reopened with the same intent after the redeem must hide the 100-coin card.
        assertEquals(View.GONE, paytmOptions(paytm).paytm100Card.getVisibility());
    }

    @Test
    public void freeFireRedeemRefusedForShortBalance() throws Exception {
        Intent freeFire = choose(R.id.redeem_ffire);
        FFireRedeemOptionsActivity options = Robolectric.buildActivity(FFireRedeemOptionsActivity.class, freeFire).setup().get();
        // The 1000-coin card is chosen while only the 50-coin signup balance is held, so the
        // backend refuses.
        options.card_1000_coin.performClick();

        redeemNow(shadowOf(options).getNextStartedActivity(), "123456", "Insufficient balance");
        assertEquals("50", prefs.getString("user_balance"));
        // A refused request must leave no redeem record and no change to the stored balance.
        assertEquals(0, redeems().length());
        assertNotNull(findText(latestDialog().getWindow().getDecorView(), "Error"));
    }
}
