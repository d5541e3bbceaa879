/*
 * Click handler that closes the quiz dialog without an answer: it stops the countdown, dismisses
 * the dialog and enables the start button again.
 */
package app.game.core;

import android.view.View;
import android.widget.TextView;

import com.beldafen.app.MathQuizActivity;

import u.b.k.k;

/** Closes the quiz without using a play. */
public class DismissClickListener implements View.OnClickListener {

    public final MathQuizActivity activity;
    public final k dialog;
    public final QuizCountDownTimer timer;

    public DismissClickListener(MathQuizActivity activity, k dialog, TextView question, QuizCountDownTimer timer) {
        this.activity = activity;
        this.dialog = dialog;
        this.timer = timer;
    }

    @Override
    public void onClick(View view) {
        // The timer is cancelled first so its onFinish cannot run later and count a wrong answer
        // for a closed quiz.
        timer.cancel();
        dialog.dismiss();
        activity.startQuizButton.setEnabled(true);
    }
}
