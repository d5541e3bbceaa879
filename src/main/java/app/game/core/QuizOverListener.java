/*
 * Empty implementation of h2.a.a.b: the constructor ignores the activity and a(String) does
 * nothing.
 */
package app.game.core;

import com.beldafen.app.MathQuizActivity;

public class QuizOverListener implements h2.a.a.b {
    public QuizOverListener(MathQuizActivity activity) {
    }

    @Override
    public void a(String s) {

    }
}
