/*
 * RecyclerView adapter for the wallet's Transactions tab. Each row is inflated from
 * row_transaction and shows one TransactionItem's title, time and amount. The amount gets a
 * leading plus sign because these are coins added. The list is held by reference, so the adapter
 * has to be notified after the caller changes it.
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

import app.home.core.models.TransactionItem;

/** Rows of the Transactions tab: title, time and the coins added. */
public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.Holder> {
    public Context context;
    public List<TransactionItem> items;

    public TransactionAdapter(Context context, List<TransactionItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.row_transaction, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TransactionItem item = items.get(position);
        holder.title.setText(item.title);
        holder.time.setText(item.time);
        // Adds a plus sign to the server's amount string. "25" shows as "+25", and the value is
        // not parsed.
        holder.amount.setText("+" + item.amount);
    }

    @Override
    public int getItemCount() {
        // Row count is the current list size.
        return items.size();
    }

    /**
     * Caches the three text views of a row_transaction row.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public TextView title, time, amount;

        public Holder(View view) {
            super(view);
            title = view.findViewById(R.id.row_title);
            time = view.findViewById(R.id.row_time);
            amount = view.findViewById(R.id.row_amount);
        }
    }
}
