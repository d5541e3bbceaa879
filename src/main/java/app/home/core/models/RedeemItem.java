package app.home.core.models;

/** One row of the wallet's Redeems tab, as the server sends it. */
public class RedeemItem {
    public String title, time, amount, status, type, redeemId;
}
