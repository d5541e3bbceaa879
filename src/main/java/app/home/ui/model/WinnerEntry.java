package app.home.ui.model;

/**
 * One past lucky-draw winner as listed by WinnerListFragment.
 */
public class WinnerEntry {
    public String userImage, userName, date, coin;
}
