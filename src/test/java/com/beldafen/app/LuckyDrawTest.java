/*
 * Tests the lucky draw for the user "Dora Draw". Joining means tapping the join button,
 * confirming, choosing the ad and then leaving the activity paused for a span of looper time.
 * Thirty seconds away counts as a join and ten seconds does not. The joined state shows again on a
 * freshly opened screen. The server's check_join_lucky_draw answers error true once the user has
 * joined and false before that. The winners tab is filled from a join posted directly to the
 * server and then moved one day ahead.
 */
package com.beldafen.app;

import static com.beldafen.app.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.AccessToken;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.time.LocalDate;

import backend.BackendServer;

/** Join the lucky draw by clicking the ad and waiting 30 s; joined state; winners tab. */
@RunWith(RobolectricTestRunner.class)
public class LuckyDrawTest {
    String uid;

    @Before
    public void setUp() throws Exception {
        startBackend();
        signIn(RuntimeEnvironment.getApplication(), "Dora Draw");
        uid = new AccessToken("Dora Draw").i;
    }

    /**
     * Waits for the loading dialog to close, so the screen's first answers have arrived before the
     * test taps anything.
     */
    ActivityController<LuckyDrawActivity> open() {
        ActivityController<LuckyDrawActivity> c = Robolectric.buildActivity(LuckyDrawActivity.class).setup();
        await(() -> !latestDialog().isShowing());
        return c;
    }

    // Joins through the ad, leaving the app for the given time after the click.
    View joinAfter(ActivityController<LuckyDrawActivity> c, int seconds) {
        View root = c.get().getWindow().getDecorView();
        root.findViewById(R.id.join_lucky_draw_btn).performClick();
        clickInDialog("OK");
        clickInDialog("Ad");
        // Only a pause here, unlike the stop used by the daily bonus test; the time away is still
        // counted.
        c.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        c.resume();
        return root;
    }

    @Test
    public void joinedAfterClickAndThirtySeconds() throws Exception {
        ActivityController<LuckyDrawActivity> c = open();
        View root = joinAfter(c, 30);
        // The draw's reward text reads 100.
        assertEquals("100", ((TextView) root.findViewById(R.id.lucky_draw_reward_text)).getText().toString());
        assertNotNull(findText(latestDialog().getWindow().getDecorView(), "Congratulations"));
        clickInDialog("OK");
        await(() -> root.findViewById(R.id.joined_text).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, root.findViewById(R.id.join_lucky_draw_btn).getVisibility());
        // An error from the check means the server already has the user joined.
        assertTrue(post("check_join_lucky_draw", "user_id=" + uid).getBoolean("error"));

        // A second, freshly built screen must show the joined state from the server, not from the
        // first screen's views.
        View again = open().get().getWindow().getDecorView();
        assertEquals(View.VISIBLE, again.findViewById(R.id.joined_text).getVisibility());
    }

    @Test
    public void backTooEarlyFailsAndDoesNotJoin() throws Exception {
        ActivityController<LuckyDrawActivity> c = open();
        View root = joinAfter(c, 10);
        assertNotNull(findText(latestDialog().getWindow().getDecorView(), "Click Failed"));
        // After the failure is dismissed, staying away another 30 s and resuming must not turn the
        // earlier click into a join.
        clickInDialog("Ok");
        c.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        c.resume();
        assertFalse(latestDialog().isShowing());
        assertEquals(View.VISIBLE, root.findViewById(R.id.join_lucky_draw_btn).getVisibility());
        assertFalse(post("check_join_lucky_draw", "user_id=" + uid).getBoolean("error"));
    }

    @Test
    public void winnersTabListsYesterdaysWinner() throws Exception {
        post("join_lucky_draw", "user_id=" + uid);
        // Moves the server a day ahead, so the join just posted counts as yesterday's and its user
        // shows as a winner.
        BackendServer.nextDay();
        View root = open().get().getWindow().getDecorView();
        findText(root, "Winners").performClick();
        ViewGroup list = rows(root.findViewById(R.id.lucky_draw_winner_list));
        await(() -> list.getChildCount() == 1);
        assertNotNull(findText(list, "Dora Draw"));
        // The row must show the host's current date in ISO form, as LocalDate.toString gives it.
        assertNotNull(findText(list, LocalDate.now().toString()));
        assertNotNull(findText(list, "100"));
    }

    @Test
    public void leavingBeforeTheAnswersArriveIsNoCrash() {
        // The helper receives the unstarted builder and an action to run on the root view; the
        // test expects it to return 2.
        assertEquals(2, leaveBeforeAnswers(Robolectric.buildActivity(LuckyDrawActivity.class),
                root -> findText(root, "Winners").performClick()));
    }
}
