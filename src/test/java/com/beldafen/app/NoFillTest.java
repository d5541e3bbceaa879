/*
 * Runs four screens with AdScreen.noFill set, so every ad load fails after
 * AdScreen.NO_FILL_DELAY_MS. Each flow must still complete: the lucky number joins, the dice roll
 * pays out, the wallet opens redeem, and the daily bonus reports the failure. Each test signs a
 * user in directly through the backend, then advances the main looper by whole delays to let the
 * failures fire in order. The flag is static, so tearDown clears it; otherwise later tests in the
 * same run would get no ads.
 */
package com.beldafen.app;

import static com.beldafen.app.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.facebook.AccessToken;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.AdScreen;

/** With no ad to fill: each screen's fallback (Facebook, then MoPub) still reaches its screen or its message. */
@RunWith(RobolectricTestRunner.class)
public class NoFillTest {
    /**
     * Backend user id of the signed-in account, taken from the AccessToken built for the same name
     * that signIn uses.
     */
    String uid;

    @Before
    public void setUp() throws Exception {
        startBackend();
        signIn(RuntimeEnvironment.getApplication(), "Nora Nofill");
        uid = new AccessToken("Nora Nofill").i;
        AdScreen.noFill = true;
    }

    @After
    public void tearDown() {
        AdScreen.noFill = false;
    }

    /** Lets that many failed loads answer one after the other (a Facebook one, then the MoPub one it falls back to). */
    static void waitForAdsToFail(int count) {
        // Each idleFor advances the main looper clock by one no-fill delay, so a count of 2 lets a
        // failed load and the load started by its failure both answer.
        for (int n = 0; n < count; n++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdScreen.NO_FILL_DELAY_MS));
    }

    @Test
    public void luckyNumberOpensThePickerAndJoins() throws Exception {
        View root = Robolectric.buildActivity(LuckyNumberActivity.class).setup().get().getWindow().getDecorView();
        // Waits until the dialog shown during setup is no longer showing, so the later dialog
        // lookups reach the dialogs the button opens.
        await(() -> !latestDialog().isShowing());
        root.findViewById(R.id.select_lucky_number_btn).performClick();
        waitForAdsToFail(2);
        clickInDialog("+");
        clickInDialog("Submit");
        await(() -> root.findViewById(R.id.joined_text).getVisibility() == View.VISIBLE);
        // The backend's record, not only the screen, must hold the number chosen with one press of
        // +.
        assertEquals("2", post("check_join_lucky_number", "user_id=" + uid).getString("lucky_number"));
    }

    @Test
    public void diceRollStillRollsAndPays() throws Exception {
        DiesRollActivity dice = Robolectric.buildActivity(DiesRollActivity.class).setup().get();
        await(() -> !latestDialog().isShowing());
        dice.findViewById(R.id.roll_btn).performClick();
        waitForAdsToFail(2);
        // After both failures, six more seconds of looper time let the roll finish and its result
        // dialog appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // The amount won is read from the dialog, so the backend check holds for any roll; a win
        // of 7 makes the expected balance 57.
        int won = Integer.parseInt(((TextView) latestDialog().findViewById(R.id.balance)).getText().toString());
        clickInDialog("Add to Wallet");
        // signIn stored 50 as the balance, and the wait ends once the screen stores a different
        // value.
        await(() -> !"50".equals(dice.sharedPref.getString("user_balance")));
        assertEquals(50 + won, post("check_dice", "user_id=" + uid).getInt("user_balance"));
    }

    @Test
    public void walletTabOpensAtOnceAndRedeemStillOpens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_wallet).performClick();
        main.findViewById(R.id.redeem_btn).performClick();
        // A single delay is enough here: the redeem screen must open after one failed load.
        waitForAdsToFail(1);
        assertEquals(RedeemActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dailyBonusSaysTheAdFailed() {
        DailyBonusActivity bonus = Robolectric.buildActivity(DailyBonusActivity.class).setup().get();
        bonus.findViewById(R.id.get_bonus_btn).performClick();
        waitForAdsToFail(1);
        assertNotNull(findText(latestDialog().getWindow().getDecorView(), "Ad Load Failed"));
    }
}
