/*
 * Runs as a JUnit test that starts the backend, creates SplashActivity and then follows each
 * screen it opens until it reaches one that opens nothing. It then waits 1.5 s of wall-clock time
 * and prints the final screen's class name with every visible non-empty text, in view-tree order.
 */
package com.beldafen.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * The start command (see README): brings up the backend stand-in, runs the launcher activity under
 * Robolectric, follows the screens it opens and prints the screen reached with its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        BackendServer.start();
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next;
        // Each call removes one intent from the current screen's queue, and the loop moves
        // straight on to the new screen, so only the first activity each screen starts is
        // followed.
        while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
            screen = Robolectric.buildActivity(classOf(next), next).setup().get();
        }
        long settled = System.currentTimeMillis() + 1500;
        TestSupport.await(() -> System.currentTimeMillis() > settled);
        StringBuilder texts = new StringBuilder();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("Screen reached: " + screen.getClass().getSimpleName() + "\n" + texts);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The intent needs an explicit component; a class that cannot be loaded fails the run
            // with an AssertionError.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void collect(View view, StringBuilder texts) {
        // Depth-first walk: a parent's text comes before its children's, and hidden or empty views
        // are skipped.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
