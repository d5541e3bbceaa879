/*
 * A NewsListFragment whose only addition is passing "Tech" to its constructor.
 */
package app.game.core.news.category;

public class TechFragment extends NewsListFragment {

    public TechFragment() {
        super("Tech");
    }
}
