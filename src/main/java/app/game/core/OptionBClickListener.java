/*
 * Listener for the second answer option. OptionClickListener supplies all of its behaviour, and
 * the caller passes the chosen view and the three others.
 */
package app.game.core;

import android.widget.TextView;

import com.beldafen.app.MathQuizActivity;

public class OptionBClickListener extends OptionClickListener {
    public OptionBClickListener(MathQuizActivity activity, TextView question, TextView chosen, TextView other1, TextView other2, TextView other3) {
        super(activity, question, chosen, other1, other2, other3);
    }
}
