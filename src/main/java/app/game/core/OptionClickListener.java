/*
 * Shared click logic for the four answer options. The chosen view gets the primary colour, the
 * other three are cleared, and the chosen view's tag is copied onto the question view.
 * SubmitClickListener later reads that tag to judge the answer.
 */
package app.game.core;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.beldafen.app.MathQuizActivity;
import com.beldafen.app.R;

/** Marks the chosen option, unmarks the others and gives the question the chosen option's tag. */
abstract class OptionClickListener implements View.OnClickListener {
    final MathQuizActivity activity;
    final TextView question, chosen;
    final TextView[] others;

    OptionClickListener(MathQuizActivity activity, TextView question, TextView chosen, TextView other1, TextView other2, TextView other3) {
        this.activity = activity;
        this.question = question;
        this.chosen = chosen;
        // Fixed at three others, so exactly four options take part in each selection.
        this.others = new TextView[]{other1, other2, other3};
    }

    @Override
    public void onClick(View view) {
        // Clearing the other three on every tap makes a later choice replace an earlier one.
        chosen.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
        for (TextView other : others) {
            other.setBackgroundColor(Color.TRANSPARENT);
        }
        // Only the most recent choice survives on the question view; no choice at all leaves its
        // tag as it was.
        question.setTag(chosen.getTag());
    }
}
