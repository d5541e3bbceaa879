/*
 * A NewsListFragment whose only addition is passing "Sports" to its constructor.
 */
package app.game.core.news.category;

public class SportsFragment extends NewsListFragment {

    public SportsFragment() {
        super("Sports");
    }
}
