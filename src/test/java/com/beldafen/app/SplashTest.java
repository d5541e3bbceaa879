/*
 * Checks SplashActivity's routing under Robolectric. With an empty session it starts the news
 * screen, whose gift box leads to login. With a user_id stored in PrefsStore it starts the main
 * screen instead.
 */
package com.beldafen.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.PrefsStore;

/** The launcher sends a signed-in user to the main screen and anyone else to the news. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void setUp() {
        // Each test begins with a reset backend that has no users.
        TestSupport.startBackend();
    }

    @Test
    public void newUserSeesNewsAndTheGiftBoxOpensLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // With nothing stored in the session, the launcher's first started screen must be the news
        // screen.
        assertEquals(NewsActivity.class.getName(), next.getComponent().getClassName());

        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, next).setup().get();
        news.findViewById(R.id.giftbox).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(news).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedInUserGoesToMainScreen() {
        // Only user_id is written, with the value 42, and that alone must send the launcher to the
        // main screen.
        new PrefsStore(RuntimeEnvironment.getApplication()).putString("user_id", "42");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
