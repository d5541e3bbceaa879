/*
 * RecyclerView adapter for the leaderboard rows below the podium. Each row is inflated from
 * item_top_player and shows one TopPlayerItem's name and amount, plus its picture in a circular
 * image view. The list is kept as given, so changes by the caller need an adapter notification to
 * show.
 */
package app.home.core.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldafen.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import app.home.core.models.TopPlayerItem;
import w1.n.a.u_2;
import w1.n.a.y;

/** Rows of the leaderboard below the podium. */
public class TopPlayerAdapter extends RecyclerView.Adapter<TopPlayerAdapter.ViewHolder> {
    public final Context context;
    public final List<TopPlayerItem> items;

    public TopPlayerAdapter(Context context, List<TopPlayerItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_top_player, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TopPlayerItem item = items.get(position);
        holder.name.setText(item.name);
        // amount is a String, so it is shown as it arrives, with no formatting.
        holder.amount.setText(item.amount);
        // The player's image URL goes into the u_2 chain with ic_person, given to both b and a,
        // and then the row's circular view.
        y creator = u_2.a().a(item.image);
        creator.b(R.drawable.ic_person);
        creator.a(R.drawable.ic_person);
        creator.a(holder.image, null);
    }

    @Override
    public int getItemCount() {
        // Row count is the current list size; an empty list shows no rows.
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * CircleImageView comes from the circleimageview library and displays its content cropped
         * to a circle.
         */
        public CircleImageView image;
        public TextView name, amount;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.player_img);
            name = itemView.findViewById(R.id.player_name);
            amount = itemView.findViewById(R.id.player_amount);
        }
    }
}
