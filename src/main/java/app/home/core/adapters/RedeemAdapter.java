/*
 * RecyclerView adapter for the wallet's Redeems tab. Each row is inflated from row_redeem and
 * shows one RedeemItem's title, time, amount and status. The amount is shown with a leading minus
 * sign because it is coins spent. The list is kept by reference, so callers must notify the
 * adapter after changing it.
 */
package app.home.core.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldafen.app.R;

import java.util.List;

import app.home.core.models.RedeemItem;

/** Rows of the Redeems tab: title, time, the coins spent and the request's status. */
public class RedeemAdapter extends RecyclerView.Adapter<RedeemAdapter.Holder> {
    public Context context;
    public List<RedeemItem> items;

    public RedeemAdapter(Context context, List<RedeemItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.row_redeem, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        RedeemItem item = items.get(position);
        holder.title.setText(item.title);
        holder.time.setText(item.time);
        // Prefixes a minus sign to the server's amount string. "50" shows as "-50", but an amount
        // that already starts with "-" would show two.
        holder.amount.setText("-" + item.amount);
        holder.status.setText(item.status);
    }

    @Override
    public int getItemCount() {
        // Row count follows the list as it is now, so an empty list shows nothing.
        return items.size();
    }

    /**
     * Caches the four text views of a row_redeem row.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public TextView title, time, amount, status;

        public Holder(View view) {
            super(view);
            title = view.findViewById(R.id.row_title);
            time = view.findViewById(R.id.row_time);
            amount = view.findViewById(R.id.row_amount);
            status = view.findViewById(R.id.row_status);
        }
    }
}
