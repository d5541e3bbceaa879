package app.home.core.models;

/** One row of the wallet's Transactions tab, as the server sends it. */
public class TransactionItem {
    public String title, time, amount;
}
