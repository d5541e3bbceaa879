package com.beldafen.app;

import static com.beldafen.app.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.PrefsStore;

/** J15: the wallet shows the stored balance, both history tabs, and opens the redeem screen after the ad. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Before
    public void setUp() {
        startBackend();
    }

    @Test
    public void walletShowsBalanceAndBothTabsThenRedeemAfterAd() throws Exception {
        signIn(RuntimeEnvironment.getApplication(), "Wally");
        String uid = new PrefsStore(RuntimeEnvironment.getApplication()).getString("user_id");
        post("add_dice_reward", "user_id=" + uid + "&coins=200");
        post("redeem", "user_id=" + uid + "&type=paytm&title=Cash&amount=100&payout_id=98765");

        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        View root = wallet.getWindow().getDecorView();
        assertEquals("50", wallet.balanceText.getText().toString());
        await(() -> findText(root, "Dice Roll") != null);
        assertNotNull(findText(root, "Signup Bonus"));

        findText(wallet.tabLayout, "Redeems").performClick();
        await(() -> findText(root, "Pending") != null);
        assertNotNull(findText(root, "Cash"));
        assertNotNull(findText(root, "-100"));

        wallet.redeemButton.performClick();
        clickInDialog("Close");
        assertEquals(RedeemActivity.class.getName(),
                shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }
}
