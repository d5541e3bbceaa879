/*
 * Business news tab: a NewsListFragment that always requests the "Business" category.
 */
package app.game.core.news.category;

/**
 * Fragment recreation uses a public no-argument constructor, so each category subclass supplies
 * one with a fixed category.
 */
public class BusinessFragment extends NewsListFragment {

    public BusinessFragment() {
        super("Business");
    }
}
