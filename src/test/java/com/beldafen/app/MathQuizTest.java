/*
 * Tests the math quiz for the user "Quiz Player", starting from a balance of 50 and five plays.
 * Each play waits for the preloaded interstitial, taps start and closes the ad, which brings up
 * the question dialog. A right answer then credits 10 through the result dialog's add-to-wallet
 * button. A wrong answer or a 10 s time-out uses the play and credits nothing, while dismissing
 * the question keeps the play. The plays left are read from the "N Quiz Available" text.
 */
package com.beldafen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.ads.PrefsStore;

/** Math quiz: each play comes after an ad; a right answer pays 10 coins, a wrong one or a time-out pays nothing. */
@RunWith(RobolectricTestRunner.class)
public class MathQuizTest {
    private MathQuizActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        TestSupport.signIn(RuntimeEnvironment.getApplication(), "Quiz Player");
    }

    private void open() {
        activity = Robolectric.buildActivity(MathQuizActivity.class).setup().get();
    }

    private void awaitLeft(int left) {
        TestSupport.await(() -> activity.mathQuizAvailableText.getText().toString().equals(left + " Quiz Available"));
    }

    // Start, watch the preloaded ad to its end: the question dialog is up.
    private Dialog startQuiz() {
        // Waiting until the activity's own ad has loaded makes the tap show it directly.
        TestSupport.await(() -> activity.interstitialAd.isAdLoaded());
        activity.startQuizButton.performClick();
        TestSupport.clickInDialog("Close");
        return TestSupport.latestDialog();
    }

    private void answer(Dialog quiz, boolean right) {
        for (int id : new int[]{R.id.a, R.id.b, R.id.c, R.id.d}) {
            View option = quiz.findViewById(id);
            // The option tagged "10" is taken as the right one. For a right answer the test clicks
            // it; for a wrong one it clicks the first option without that tag.
            if ("10".equals(option.getTag()) == right) {
                option.performClick();
                break;
            }
        }
        quiz.findViewById(R.id.submit).performClick();
    }

    private String balance() {
        return new PrefsStore(activity).getString("user_balance");
    }

    @Test
    public void rightAnswerAddsTenCoinsAndUsesAPlay() {
        open();
        awaitLeft(5);
        answer(startQuiz(), true);
        TestSupport.latestDialog().findViewById(R.id.add_to_wallet).performClick();
        awaitLeft(4);
        // 50 + 10 gives 60.
        assertEquals("60", balance());
        assertEquals("Right Answer", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dismissKeepsThePlayWhileWrongAnswerAndTimeOutUseItForNothing() {
        open();
        awaitLeft(5);
        // Dismissing the question leaves the start button enabled and uses no play.
        startQuiz().findViewById(R.id.dismiss).performClick();
        assertTrue(activity.startQuizButton.isEnabled());

        answer(startQuiz(), false);
        awaitLeft(4);
        assertEquals("Wrong Answer", ShadowToast.getTextOfLatestToast());

        Dialog quiz = startQuiz();
        // Ten seconds of looper time let the question's timer run out and close the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(quiz.isShowing());
        awaitLeft(3);
        // Neither the wrong answer nor the time-out changed the balance of 50.
        assertEquals("50", balance());
        assertTrue(activity.startQuizButton.isEnabled());
    }

    @Test
    public void finishDialogShowsAtZero() throws Exception {
        String userId = new PrefsStore(RuntimeEnvironment.getApplication()).getString("user_id");
        // Five zero-coin posts use all five plays, so the screen opens at 0 and a start shows the
        // finish dialog.
        for (int i = 0; i < 5; i++) TestSupport.post("add_math_quiz_reward", "user_id=" + userId + "&coins=0");
        open();
        awaitLeft(0);
        startQuiz();
        assertNotNull(TestSupport.findText(TestSupport.latestDialog().getWindow().getDecorView(), "Math Quiz Finish"));
    }
}
