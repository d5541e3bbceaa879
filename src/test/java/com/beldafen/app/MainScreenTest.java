/*
 * Drives MainActivity's bottom tabs and dashboard buttons, and the task and offer, refer and
 * profile screens. Every test except the leaderboard one signs in through TestSupport first; the
 * leaderboard test registers five users straight on the server. Ads are closed by clicking "Close"
 * in the latest dialog. Started screens are read from Robolectric's queue of started intents
 * rather than launched, except TaskAndOfferActivity, which is built from the captured intent.
 */
package com.beldafen.app;

import static com.beldafen.app.TestSupport.clickInDialog;
import static com.beldafen.app.TestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ayetstudios.publishersdk.OfferwallActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.ads.PrefsStore;

/** Main screen, dashboard, task & offer, leaderboard, refer and profile. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        app = RuntimeEnvironment.getApplication();
    }

    MainActivity signedInMain(String name) throws Exception {
        TestSupport.signIn(app, name);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Removes and returns the class name of the next started activity, and fails with a
     * NullPointerException if nothing was started.
     */
    static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsSwitchScreensAndWalletOpensWhenItsAdCloses() throws Exception {
        MainActivity main = signedInMain("Main User");
        // Sign-in leaves a balance of 50 on the dashboard.
        assertEquals("50", text(main, R.id.user_balance));
        assertNotNull(main.findViewById(R.id.lucky_draw_btn));

        main.findViewById(R.id.tab_profile).performClick();
        // The profile tab replaces the dashboard fragment, so the dashboard's buttons are no
        // longer found.
        assertNull(main.findViewById(R.id.lucky_draw_btn));
        assertNotNull(findText(main.findViewById(R.id.fragment_container), "Main User"));

        main.findViewById(R.id.tab_wallet).performClick();
        // The wallet is shown only after its ad closes: before Close there is no redeem button.
        assertNull(main.findViewById(R.id.redeem_btn));
        clickInDialog("Close");
        assertNotNull(main.findViewById(R.id.redeem_btn));
        assertTrue(main.findViewById(R.id.tab_wallet).isSelected());

        main.findViewById(R.id.tab_home).performClick();
        assertNotNull(main.findViewById(R.id.lucky_draw_btn));
    }

    @Test
    public void dashboardButtonsOpenTheirScreensAfterTheAd() throws Exception {
        MainActivity main = signedInMain("Gamer");
        main.findViewById(R.id.lucky_dice_roll_btn).performClick();
        clickInDialog("Close");
        assertEquals(DiesRollActivity.class.getName(), next(main));

        // A tap before the new dashboard's ad has loaded goes through a fresh ad behind the progress dialog.
        main.findViewById(R.id.tab_profile).performClick();
        main.findViewById(R.id.tab_home).performClick();
        main.findViewById(R.id.lucky_spin_btn).performClick();
        // Right after the tap, the newest dialog is the progress dialog. Idling the looper lets
        // the fresh ad load and show before it is closed.
        assertNotNull(TestSupport.latestDialog().findViewById(R.id.progress_tv));
        shadowOf(Looper.getMainLooper()).idle();
        clickInDialog("Close");
        assertEquals(LuckySpinActivity.class.getName(), next(main));

        main.findViewById(R.id.offer_wall_btn).performClick();
        // The offer wall button goes straight to the Ayet SDK's OfferwallActivity, with no ad
        // first.
        assertEquals(OfferwallActivity.class.getName(), next(main));
    }

    @Test
    public void taskAndOfferOpensTheOfferWall() throws Exception {
        MainActivity main = signedInMain("Tasker");
        main.findViewById(R.id.task_and_offer_btn).performClick();
        clickInDialog("Close");
        // The intent is kept so the next screen can be built from exactly what MainActivity
        // started.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TaskAndOfferActivity.class.getName(), intent.getComponent().getClassName());

        TaskAndOfferActivity tasks = Robolectric.buildActivity(TaskAndOfferActivity.class, intent).setup().get();
        tasks.findViewById(R.id.offer_wall_btn).performClick();
        assertEquals(OfferwallActivity.class.getName(), next(tasks));
        tasks.findViewById(R.id.back_btn).performClick();
        // The back button finishes the screen.
        assertTrue(tasks.isFinishing());
    }

    @Test
    public void leaderboardShowsPodiumAndRowsFromTheServer() throws Exception {
        for (int n = 1; n <= 5; n++) {
            // Registers users P1..P5 with 100..500 coins, so the ranking by coins is P5 first and
            // P1 last.
            TestSupport.post("login", "user_id=" + n + "&user_name=P" + n + "&user_img=&fcm_token=t&coins=" + n * 100
                    + "&recaptcha_token=r&device_id=d" + n + "&referral_code=");
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_top).performClick();
        // The leaderboard loads asynchronously, so the test waits until P5 is on the podium.
        TestSupport.await(() -> "P5".equals(text(main, R.id.one_name)));
        assertEquals("500", text(main, R.id.one_balance));
        assertEquals("P3", text(main, R.id.three_name));
        ViewGroup rows = TestSupport.rows(main.findViewById(R.id.top_player_list));
        // The top three go to the podium and only the remaining two go into the list, highest
        // first: P2, then P1 with 100.
        assertEquals(2, rows.getChildCount());
        assertNotNull(findText(rows.getChildAt(0), "P2"));
        assertNotNull(findText(rows.getChildAt(1), "100"));
    }

    @Test
    public void referCopiesAndSharesTheLinkWithTheStoredId() throws Exception {
        // signIn returns the server's answer, whose id the referral link must carry.
        String id = TestSupport.signIn(app, "Referrer").getString("id");
        String link = "https://play.google.com/store/apps/details?id=com.beldafen.app&referrer=" + id;
        ReferActivity refer = Robolectric.buildActivity(ReferActivity.class).setup().get();

        refer.findViewById(R.id.copy_btn).performClick();
        assertEquals(link, app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());

        refer.findViewById(R.id.share).performClick();
        // Share opens a chooser whose EXTRA_INTENT holds the actual share intent; its text must
        // end with the link.
        Intent shared = shadowOf(refer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith(link));

        // Robolectric then fails any start with no matching activity, so the WhatsApp share
        // without WhatsApp installed ends in the toast.
        shadowOf(app).checkActivities(true);
        refer.findViewById(R.id.share_wp).performClick();
        assertEquals("Install Whatsapp", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void profileShowsTheUserAndLogoutClearsIt() throws Exception {
        MainActivity main = signedInMain("Profile User");
        main.findViewById(R.id.tab_profile).performClick();
        assertEquals("Profile User", text(main, R.id.user_name));

        main.findViewById(R.id.go_invite).performClick();
        assertEquals(ReferActivity.class.getName(), next(main));

        main.findViewById(R.id.logout).performClick();
        // Logout clears the stored user_id to an empty string and opens LoginActivity.
        assertEquals("", new PrefsStore(app).getString("user_id"));
        assertEquals(LoginActivity.class.getName(), next(main));
    }
}
