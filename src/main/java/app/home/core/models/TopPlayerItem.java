package app.home.core.models;

/** One leaderboard row below the podium: picture URL, name and earned amount as sent by the server. */
public class TopPlayerItem {
    public String image;
    public String name;
    public String amount;
}
