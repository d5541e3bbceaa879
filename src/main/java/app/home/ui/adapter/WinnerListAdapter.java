/*
 * RecyclerView adapter for the lucky-draw winners list. Each row is inflated from
 * item_lucky_draw_winner and shows one WinnerEntry's picture, name, date and coins. The winners
 * list is kept as the caller passed it. Later changes to it appear only after the adapter is
 * notified.
 */
package app.home.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldafen.app.R;

import java.util.List;

import app.home.ui.model.WinnerEntry;
import w1.n.a.u_2;
import w1.n.a.y;

/**
 * Rows of the lucky-draw winners list: picture, name, date and coins won.
 */
public class WinnerListAdapter extends RecyclerView.Adapter<WinnerListAdapter.ViewHolder> {
    public final Context context;
    /**
     * Not copied, so the caller's list and the rows shown share one list.
     */
    public final List<WinnerEntry> winners;

    public WinnerListAdapter(Context context, List<WinnerEntry> winners) {
        this.context = context;
        this.winners = winners;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_lucky_draw_winner, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position comes from RecyclerView and stays below getItemCount.
        WinnerEntry winner = winners.get(position);
        holder.userName.setText(winner.userName);
        holder.date.setText(winner.date);
        // coin is set as text exactly as it is stored, without formatting.
        holder.coin.setText(winner.coin);
        // The winner's picture URL goes into the u_2 chain with ic_person and the row's image
        // view.
        y creator = u_2.a().a(winner.userImage);
        creator.b(R.drawable.ic_person);
        creator.a(holder.userImage, null);
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return winners.size();
    }

    /**
     * Looks up a row's image, name, date and coin views once, when the row is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView userImage;
        public TextView userName, date, coin;

        public ViewHolder(View itemView) {
            super(itemView);
            userImage = itemView.findViewById(R.id.winner_img);
            userName = itemView.findViewById(R.id.winner_name);
            date = itemView.findViewById(R.id.winner_date);
            coin = itemView.findViewById(R.id.winner_coin);
        }
    }
}
