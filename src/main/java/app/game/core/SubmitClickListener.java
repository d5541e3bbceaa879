/*
 * Judges the submitted answer. It stops the timer, dismisses the dialog and compares the tag
 * copied onto the question view with "10". A match records a right answer and opens the winning
 * dialog. Anything else goes through countWrongAnswer, which QuizCountDownTimer also calls when
 * time runs out.
 */
package app.game.core;

import android.view.View;
import android.widget.TextView;

import com.beldafen.app.BackgroundWorker;
import com.beldafen.app.MathQuizActivity;
import com.beldafen.app.R;

import u.b.k.k;

public class SubmitClickListener implements View.OnClickListener {

    public final MathQuizActivity activity;
    public final k dialog;
    public final TextView question;
    public final QuizCountDownTimer timer;

    public SubmitClickListener(MathQuizActivity activity, k dialog, TextView question, QuizCountDownTimer timer) {
        this.activity = activity;
        this.dialog = dialog;
        this.question = question;
        this.timer = timer;
    }

    @Override
    public void onClick(View view) {
        // Cancelling first keeps the timer's onFinish from scoring a second, wrong result after
        // this one.
        timer.cancel();
        dialog.dismiss();
        // The literal goes first, so a null tag, meaning no option was picked, counts as wrong
        // instead of throwing.
        if("10".equals(question.getTag())) {
            activity.lastAnswerResult = "Right Answer";
            // "10" is passed on to the activity's showWinningDialog.
            activity.showWinningDialog("10");
        } else {
            countWrongAnswer(activity);
        }
    }

    // A wrong answer still uses the play: the reward is sent with 0 coins and the result toasted on its reply.
    static void countWrongAnswer(MathQuizActivity activity) {
        activity.lastAnswerResult = "Wrong Answer";
        // Re-enabled so the user can start another quiz.
        activity.startQuizButton.setEnabled(true);
        BackgroundWorker backgroundWorker = new BackgroundWorker(activity, activity, activity.getString(R.string.add_math_quiz_reward), true);
        // Sends the stored user id with "0" as the second value; the activity is the callback that
        // receives the reply.
        backgroundWorker.execute(activity.preferenceHelper.getString(activity.getString(R.string.user_id)), "0");
    }
}
