/*
 * A NewsListFragment whose only addition is passing "Science" to its constructor.
 */
package app.game.core.news.category;

public class ScienceFragment extends NewsListFragment {

    public ScienceFragment() {
        super("Science");
    }
}
