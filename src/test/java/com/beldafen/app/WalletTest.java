/*
 * Checks the wallet under Robolectric for a user signed in through the backend with 50 coins. The
 * main screen's wallet tab shows the stored balance and loads the transaction history and the
 * redeem history. It opens the redeem screen once the ad dialog is closed, and WalletActivity does
 * the same from the profile. The last test uses leaveBeforeAnswers to destroy the wallet while its
 * background requests are held, lets them run afterwards, and expects exactly two.
 */
package com.beldafen.app;

import static com.beldafen.app.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.PrefsStore;

/** The wallet (main screen tab and profile card) shows the stored balance, both history tabs (scrolled to the oldest row), and opens the redeem screen after an ad. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    PrefsStore prefs;

    @Before
    public void setUp() throws Exception {
        startBackend();
        signIn(RuntimeEnvironment.getApplication(), "Wally");
        prefs = new PrefsStore(RuntimeEnvironment.getApplication());
    }

    /**
     * Takes the next started screen of the activity and returns its class name.
     */
    static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void walletTabShowsBalanceAndBothHistoriesThenRedeemAfterAd() throws Exception {
        String uid = prefs.getString("user_id");
        // Eleven dice rewards plus the signup bonus give twelve history rows, and the checks below
        // show the oldest, Signup Bonus, starts out of sight.
        for (int n = 0; n < 11; n++) post("add_dice_reward", "user_id=" + uid + "&coins=20");
        post("redeem", "user_id=" + uid + "&type=paytm&title=Cash&amount=100&payout_id=98765");
        // The backend now holds 170 (50 + 11 × 20 − 100), so a displayed 150 shows the tab reads
        // the stored value.
        prefs.putString("user_balance", "150");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_wallet).performClick();
        // The wallet tab opens an ad dialog first, and closing it lets the tab's content show.
        clickInDialog("Close");
        View wallet = main.findViewById(R.id.fragment_container);
        assertEquals("150", ((TextView) wallet.findViewById(R.id.user_balance)).getText().toString());
        await(() -> findText(wallet, "Dice Roll") != null);
        View list = wallet.findViewById(R.id.transaction_history_list);
        // Two getParent steps climb from the label text up to its row.
        View oldest = (View) findText(list, "Signup Bonus").getParent().getParent();
        Rect seen = new Rect();
        // Before scrolling, no part of the oldest row is visible; scrolling by its bottom brings
        // it fully in, so the visible part's bottom equals its height.
        assertFalse(oldest.getLocalVisibleRect(seen));
        list.scrollBy(0, oldest.getBottom());
        assertTrue(oldest.getLocalVisibleRect(seen));
        assertEquals(oldest.getHeight(), seen.bottom);

        findText(wallet, "Redeems").performClick();
        await(() -> findText(wallet, "Pending") != null);
        assertNotNull(findText(wallet, "Cash"));
        // The 100-coin redeem must be listed as -100.
        assertNotNull(findText(wallet, "-100"));

        wallet.findViewById(R.id.redeem_btn).performClick();
        clickInDialog("Close");
        assertEquals(RedeemActivity.class.getName(), next(main));
    }

    @Test
    public void profileWalletShowsNoRedeemsYetAndOpensRedeemAfterAd() {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        View root = wallet.getWindow().getDecorView();
        assertEquals("50", wallet.balanceText.getText().toString());
        findText(wallet.tabLayout, "Redeems").performClick();
        // A new user has no redeems, so the empty-state view must become visible.
        await(() -> root.findViewById(R.id.no_history).getVisibility() == View.VISIBLE);

        wallet.redeemButton.performClick();
        clickInDialog("Close");
        assertEquals(RedeemActivity.class.getName(), next(wallet));
    }

    @Test
    public void leavingBeforeTheAnswersArriveIsNoCrash() {
        // Clicking Redeems while the screen is up must queue exactly two requests, and running
        // them after destroy must not throw.
        assertEquals(2, leaveBeforeAnswers(Robolectric.buildActivity(WalletActivity.class),
                root -> findText(root, "Redeems").performClick()));
    }
}
