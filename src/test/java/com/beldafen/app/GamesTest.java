/*
 * Plays dice roll, lucky spin and slot blast down to their last play and one beyond it. Four
 * zero-coin rewards are posted first, so the screen opens with a single play left. The test closes
 * the ad, lets the animation run on the looper clock, and reads the win from the result dialog. It
 * then checks that the win reaches both the stored balance and the server, and that a further play
 * shows the finish text.
 */
package com.beldafen.app;

import static com.beldafen.app.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import com.facebook.AccessToken;

import app.ads.PrefsStore;

/** Dice roll, lucky spin and slot blast: with one play left a play after the ad pays its reward; the next play says the game is finished. */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {
    String uid;

    @Before
    public void setUp() throws Exception {
        startBackend();
        signIn(RuntimeEnvironment.getApplication(), "Gamer");
        uid = new AccessToken("Gamer").i;
    }

    <T extends Activity> T playLastAndOneMore(String game, Class<T> screen, int button, int seconds, String finished) throws Exception {
        // Runs for i = 1..4: four zero-coin posts use up plays without changing the starting
        // balance of 50.
        for (int i = 1; i < 5; i++) post("add_" + game + "_reward", "user_id=" + uid + "&coins=0");
        T activity = Robolectric.buildActivity(screen).setup().get();
        await(() -> !latestDialog().isShowing());
        activity.findViewById(button).performClick();
        clickInDialog("Close");
        // The seconds differ per game (6, 5, 3) and give each animation time to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        int won = Integer.parseInt(((TextView) latestDialog().findViewById(R.id.balance)).getText().toString());
        clickInDialog("Add to Wallet");
        PrefsStore session = new PrefsStore(activity);
        // Waits until the stored balance moves off 50 before comparing it, because the credit
        // arrives asynchronously.
        await(() -> !session.getString("user_balance").equals("50"));
        assertEquals(String.valueOf(50 + won), session.getString("user_balance"));
        assertEquals(50 + won, post("check_" + game, "user_id=" + uid).getInt("user_balance"));

        activity.findViewById(button).performClick();
        clickInDialog("Close");
        assertNotNull(findText(latestDialog().getWindow().getDecorView(), finished));
        return activity;
    }

    @Test
    public void diceRollShowsTheFacePaid() throws Exception {
        DiesRollActivity dice = playLastAndOneMore("dice", DiesRollActivity.class, R.id.roll_btn, 6, "Dice Roll Finish");
        // A roll of 1..6 maps to entries 0..5; for example, winCoins 4 must show the drawable at
        // list[3].
        assertEquals(dice.list[dice.winCoins - 1], shadowOf(dice.dice.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void luckySpinPaysTheSectorUnderThePointer() throws Exception {
        LuckySpinActivity spin = playLastAndOneMore("spin", LuckySpinActivity.class, R.id.spin_btn, 5, "Lucky Spin Finish");
        // The pointer's angle within the wheel, for eight 45° sectors: rotation 1000 gives 1000 %
        // 360 = 280, then 360 - 280 = 80, which falls in sector 80 / 45 = 1. The outer % 360 turns
        // a full turn into 0 instead of 360.
        int angle = (360 - spin.currentRotation % 360) % 360;
        assertEquals(spin.getResources().getStringArray(R.array.spin_labels)[angle / 45], spin.rewardCoins);
    }

    @Test
    public void slotBlastPaysByItsRule() throws Exception {
        SlotMachinActivity slot = playLastAndOneMore("slot_blast", SlotMachinActivity.class, R.id.slot_btn, 3, "Slot Blast Finish");
        int[] v = slot.reelValues;
        // Three reels plus 3, doubled when all three match: 2, 2, 2 gives 9 and pays 18, while 1,
        // 2, 4 pays 10.
        int sum = v[0] + v[1] + v[2] + 3;
        assertEquals(v[0] == v[1] && v[1] == v[2] ? 2 * sum : sum, slot.winCoins);
    }
}
