package app.home.core.model;

/**
 * One past lucky-number winner as listed by LuckyWinnersFragment.
 */
public class LuckyWinner {
    public String userImg, userName, date, coin, luckyNumber, userId;
}
