/*
 * Tests the lucky number for the user "Nina Number". The screen shows a reward of 200. After the
 * ad closes, a picker dialog opens, and dismissing it sends nothing to the server. Pressing "+"
 * twice and submitting joins with number 3. A fresh screen then shows the same joined text. The
 * winners tab is filled from a join posted directly with 42, one server day earlier.
 */
package com.beldafen.app;

import static com.beldafen.app.TestSupport.*;
import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.AccessToken;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** Lucky number: after an ad the number picker opens; submit joins with the number, cancel sends nothing; winners tab. */
@RunWith(RobolectricTestRunner.class)
public class LuckyNumberTest {
    /**
     * The expected joined text for number 3, reached from the picker's start by two "+" presses:
     * 1, then 2, then 3.
     */
    static final String JOINED = "Your selected lucky number is 3. Result will announced tomorrow.";
    String uid;

    @Before
    public void setUp() throws Exception {
        startBackend();
        signIn(RuntimeEnvironment.getApplication(), "Nina Number");
        uid = new AccessToken("Nina Number").i;
    }

    View open() {
        View root = Robolectric.buildActivity(LuckyNumberActivity.class).setup().get().getWindow().getDecorView();
        await(() -> !latestDialog().isShowing());
        return root;
    }

    @Test
    public void pickedNumberJoinsAndCancelSendsNothing() throws Exception {
        View root = open();
        assertNotNull(findText(root, "200"));
        root.findViewById(R.id.select_lucky_number_btn).performClick();
        clickInDialog("Close");
        // Dismissing the picker must leave no dialog and no join: the server's check still answers
        // error false.
        clickInDialog("Dismiss");
        assertFalse(latestDialog().isShowing());
        assertFalse(post("check_join_lucky_number", "user_id=" + uid).getBoolean("error"));

        root.findViewById(R.id.select_lucky_number_btn).performClick();
        clickInDialog("Close");
        clickInDialog("+");
        clickInDialog("+");
        clickInDialog("Submit");
        TextView joined = root.findViewById(R.id.joined_text);
        await(() -> joined.getVisibility() == View.VISIBLE);
        assertEquals(JOINED, joined.getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.select_lucky_number_btn).getVisibility());
        // The server stores the picked number as the string "3".
        assertEquals("3", post("check_join_lucky_number", "user_id=" + uid).getString("lucky_number"));

        // Opening a new screen must rebuild the joined text from the server.
        assertNotNull(findText(open(), JOINED));
    }

    @Test
    public void winnersTabListsYesterdaysWinnerWithNumber() throws Exception {
        // Joins with 42 straight through the server, then moves it to the next day so this entry
        // counts as yesterday's winner.
        post("join_lucky_number", "user_id=" + uid + "&lucky_number=42");
        BackendServer.nextDay();
        View root = open();
        findText(root, "Winners").performClick();
        ViewGroup list = rows(root.findViewById(R.id.lucky_number_winner_list));
        await(() -> list.getChildCount() == 1);
        assertNotNull(findText(list, "Nina Number"));
        assertNotNull(findText(list, "42"));
        // The winner row shows the name, the picked number and the 200 reward.
        assertNotNull(findText(list, "200"));
    }

    @Test
    public void leavingBeforeTheAnswersArriveIsNoCrash() {
        assertEquals(2, leaveBeforeAnswers(Robolectric.buildActivity(LuckyNumberActivity.class),
                root -> findText(root, "Winners").performClick()));
    }
}
