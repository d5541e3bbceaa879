/*
 * RecyclerView adapter for the lucky-number winners list. Each row is inflated from
 * item_lucky_number_winner, and its picture, name, date, coins and winning number come from one
 * LuckyWinner. The list is kept as given, so changes the caller makes to it appear only after the
 * adapter is notified.
 */
package app.home.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldafen.app.R;

import java.util.List;

import app.home.core.model.LuckyWinner;
import w1.n.a.u_2;
import w1.n.a.y;

/**
 * Rows of the lucky-number winners list: picture, name, date, coins won and the winning number.
 */
public class LuckyWinnerAdapter extends RecyclerView.Adapter<LuckyWinnerAdapter.ViewHolder> {
    public final Context context;
    public final List<LuckyWinner> winners;

    public LuckyWinnerAdapter(Context context, List<LuckyWinner> winners) {
        this.context = context;
        // Stored by reference, not copied.
        this.winners = winners;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_lucky_number_winner, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position comes from RecyclerView and stays below getItemCount, which is the list size.
        LuckyWinner winner = winners.get(position);
        holder.userName.setText(winner.userName);
        holder.date.setText(winner.date);
        // coin and luckyNumber are Strings, so setText shows them as text and does not look them
        // up as resource ids.
        holder.coin.setText(winner.coin);
        holder.luckyNumber.setText(winner.luckyNumber);
        // The winner's picture URL goes into the u_2 chain with ic_person and the row's image
        // view.
        y creator = u_2.a().a(winner.userImg);
        creator.b(R.drawable.ic_person);
        creator.a(holder.userImage, null);
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return winners.size();
    }

    /**
     * Looks up the row's views once per inflated row so that binding does not search the layout
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView userImage;
        public TextView userName, date, coin, luckyNumber;

        public ViewHolder(View itemView) {
            super(itemView);
            userImage = itemView.findViewById(R.id.winner_img);
            userName = itemView.findViewById(R.id.winner_name);
            date = itemView.findViewById(R.id.winner_date);
            coin = itemView.findViewById(R.id.winner_coin);
            luckyNumber = itemView.findViewById(R.id.winner_number);
        }
    }
}
