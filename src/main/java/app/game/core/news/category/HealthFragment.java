/*
 * Health news tab: a NewsListFragment that always requests the "Health" category.
 */
package app.game.core.news.category;

public class HealthFragment extends NewsListFragment {

    public HealthFragment() {
        super("Health");
    }
}
