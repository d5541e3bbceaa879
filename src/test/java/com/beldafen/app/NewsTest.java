/*
 * Drives the news screen under Robolectric and checks it against the same JSON file the backend
 * serves. For each of five category tabs in turn, the row count, titles, dates and loaded pictures
 * must match that category's array. The last row of every tab is tapped, but only one started
 * intent is read afterwards. That intent is checked against the last Tech article, whose four text
 * fields and picture must then appear on the details screen. awaitPicture compares against bitmaps
 * decoded from local files, so it needs each file to be named after the last path segment of its
 * img url.
 */
package com.beldafen.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

/** Each news tab lists its category's articles with their own pictures; a tapped article opens in NewsDetails. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Before
    public void setUp() {
        // Each test starts with a fresh backend, so the screen's requests have a server to answer
        // them.
        TestSupport.startBackend();
    }

    @Test
    public void eachTabListsItsArticlesAndATapOpensTheDetails() throws Exception {
        // The expected data comes straight from the file and is keyed by tab label, so the test
        // follows whatever that file holds.
        JSONObject stand = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/backend/news.json")), "UTF-8"));
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        ViewGroup tabs = news.findViewById(R.id.viewpagertab);
        // Declared outside the loop so that, once the loop ends, it holds the last article of the
        // last category, which matches the row tapped last.
        JSONObject article = null;
        for (String category : new String[]{"Sports", "Health", "Science", "Business", "Tech"}) {
            TestSupport.findText(tabs, category).performClick();
            // rows() takes the list's first child, the group that holds one view per article.
            ViewGroup list = TestSupport.rows(news.findViewById(R.id.news_list));
            JSONArray expected = stand.getJSONArray(category);
            // Rows arrive after a background answer, so the main looper runs until the first row
            // exists before the count is compared.
            TestSupport.await(() -> list.getChildCount() > 0);
            assertEquals(expected.length(), list.getChildCount());
            for (int i = 0; i < expected.length(); i++) {
                article = expected.getJSONObject(i);
                assertEquals(article.getString("title"), ((TextView) list.getChildAt(i).findViewById(R.id.news_title)).getText().toString());
                assertEquals(article.getString("date"), ((TextView) list.getChildAt(i).findViewById(R.id.news_date)).getText().toString());
                awaitPicture(list.getChildAt(i).findViewById(R.id.news_img), article.getString("img"));
            }
            // Taps the last row of every tab; only the details for the final Tech article are
            // checked below.
            list.getChildAt(expected.length() - 1).performClick();
        }

        // A single started intent is read, and it must carry the article the loop left in article.
        Intent open = shadowOf(news).getNextStartedActivity();
        assertEquals(NewsDetails.class.getName(), open.getComponent().getClassName());
        NewsDetails details = Robolectric.buildActivity(NewsDetails.class, open).setup().get();
        // views and keys are parallel arrays: index i pairs a details view with the JSON field it
        // must show, so index 1 pairs news_desc with desc.
        int[] views = {R.id.news_title, R.id.news_desc, R.id.news_date, R.id.news_content};
        String[] keys = {"title", "desc", "date", "content"};
        for (int i = 0; i < views.length; i++) {
            assertEquals(article.getString(keys[i]), ((TextView) details.findViewById(views[i])).getText().toString());
        }
        awaitPicture(details.findViewById(R.id.news_img), article.getString("img"));
    }

    /** Waits until the view shows the picture that the url names (served from beside news.json). */
    static void awaitPicture(ImageView view, String url) {
        // Only the part after the last slash is used, so a url ending in /pics/a.png is read from
        // stubs/backend/img/a.png.
        Bitmap own = BitmapFactory.decodeFile("stubs/backend/img/" + url.substring(url.lastIndexOf('/') + 1));
        // sameAs compares size, configuration and pixels, so a placeholder or a different image
        // keeps the wait going until await times out.
        TestSupport.await(() -> view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap().sameAs(own));
    }
}
