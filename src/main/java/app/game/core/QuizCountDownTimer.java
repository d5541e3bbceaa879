/*
 * Quiz countdown. On each tick it shows the seconds left, lowers a shared counter and plays a tick
 * sound. When time runs out it dismisses the quiz dialog and records a wrong answer through
 * SubmitClickListener.countWrongAnswer. DismissClickListener and SubmitClickListener cancel it so
 * that onFinish does not fire after the quiz has already closed.
 */
package app.game.core;

import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.beldafen.app.MathQuizActivity;

import u.b.k.k;

/** Shows the seconds left with a tick each second; when time runs out the quiz closes as a wrong answer. */
public class QuizCountDownTimer extends CountDownTimer {

    public final MathQuizActivity activity;
    /**
     * A one-element array, so the count lowered here stays shared with whoever created the array.
     */
    public final int[] secondsLeft;
    public final TextView timerText;
    public final MediaPlayer tick;
    public final k dialog;

    public QuizCountDownTimer(MathQuizActivity activity, long millisInFuture, long countDownInterval, int[] secondsLeft,
                              TextView timerText, MediaPlayer tick, k dialog, TextView question) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.secondsLeft = secondsLeft;
        this.timerText = timerText;
        this.tick = tick;
        this.dialog = dialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Shows the value first and lowers it after. Starting at 30, the first tick shows "30
        // Seconds Left" and the next one shows 29.
        timerText.setText(secondsLeft[0] + " Seconds Left");
        secondsLeft[0]--;
        tick.start();
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
        // Running out of time is scored exactly like a wrong answer, including the 0-coin reward
        // request.
        SubmitClickListener.countWrongAnswer(activity);
    }
}
