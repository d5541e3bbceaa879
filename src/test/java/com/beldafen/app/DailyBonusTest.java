/*
 * Tests the daily bonus for the user "Bonus". Each round clicks the bonus button, chooses "Ad" in
 * the dialog, stops the activity, moves the main looper's clock forward and restarts it, so the
 * time away is measured in Robolectric time, not real time.
 */
package com.beldafen.app;

import static com.beldafen.app.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.ads.PrefsStore;

/** Daily bonus: click the ad, stay away 30 s, come back: the bonus is claimed once a day; back too early fails. */
@RunWith(RobolectricTestRunner.class)
public class DailyBonusTest {
    ActivityController<DailyBonusActivity> screen;
    PrefsStore session;

    @Before
    public void setUp() throws Exception {
        startBackend();
        screen = Robolectric.buildActivity(DailyBonusActivity.class);
        // Sign-in happens after the activity is built but before setup, so onCreate already sees a
        // signed-in session.
        signIn(screen.get(), "Bonus");
        session = new PrefsStore(screen.get());
        screen.setup();
    }

    void clickAdAndComeBackAfter(int seconds) {
        screen.get().findViewById(R.id.get_bonus_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickInDialog("Ad");
        screen.pause().stop();
        // Advances the main looper clock by the given seconds without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        screen.start().resume();
    }

    @Test
    public void claimAfterThirtySecondsOncePerDay() {
        clickAdAndComeBackAfter(30);
        await(() -> "1".equals(session.getString("daily_checkin")));
        // Sign-in leaves a balance of 50, so 60 means exactly one bonus of 10 was credited.
        assertEquals("60", session.getString("user_balance"));

        clickAdAndComeBackAfter(30);
        // A second 30 s round on the same day ends in the already-claimed dialog and adds nothing.
        await(() -> findText(latestDialog().getWindow().getDecorView(), "You have already claimed today's bonus") != null);
        assertEquals("60", session.getString("user_balance"));
    }

    @Test
    public void backTooEarlyClaimsNothing() {
        clickAdAndComeBackAfter(10);
        assertNotNull(findText(latestDialog().getWindow().getDecorView(), "Click Failed"));
        // Waiting longer and resuming again after a failed click still must not record a check-in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        screen.pause().resume();
        assertEquals("", session.getString("daily_checkin"));
    }
}
