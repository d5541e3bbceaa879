/*
 * One news tab. When its view is created it asks the server for the articles of its category
 * through BackgroundWorker. onWorkerResult parses the JSON reply into articles and sets a new
 * adapter on the list, or shows an error alert. NewsAdapter reads articles to build rows, and a
 * row tap opens NewsDetails with every field of that article. Subclasses only fix the category
 * passed to the constructor.
 */
package app.game.core.news.category;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.overscroll.RecyclerViewBouncy;
import com.beldafen.app.BackgroundWorker;
import com.beldafen.app.NewsDetails;
import com.beldafen.app.R;

import app.core.util.Helpers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import w1.n.a.u_2;
import w1.n.a.y;

/**
 * One news tab: loads the articles of its category and opens NewsDetails for a tapped row.
 */
public class NewsListFragment extends Fragment implements BackgroundWorker.TaskCallback {

    /**
     * Sent as the only argument of the get_news request.
     */
    public String category;
    public RecyclerViewBouncy newsList;
    /**
     * Filled by onWorkerResult and read by NewsAdapter at bind time; it is created in
     * onCreateView, before any reply can arrive.
     */
    public List<NewsItem> articles;

    public NewsListFragment(String category) {
        this.category = category;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        newsList = view.findViewById(R.id.news_list);
        // Sizes the list without remeasuring when its contents change.
        newsList.setHasFixedSize(true);
        newsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        articles = new ArrayList<>();
        // The fragment is the callback, so the reply comes back to onWorkerResult with the
        // get_news string as its methodName.
        new BackgroundWorker(getActivity(), this, getString(R.string.get_news), true).execute(category);
        return view;
    }

    @Override
    public void onWorkerResult(String result, String methodName) {
        // A reply that arrives after the screen was left has no activity to show it in.
        if (!isAdded()) return;
        // Replies for any other method are ignored.
        if (methodName.equals(getString(R.string.get_news))) {
            try {
                JSONObject object = new JSONObject(result);
                // A reply with "error" true carries its reason in "message", which is shown in an
                // alert instead of a list.
                if (!object.getBoolean("error")) {
                    JSONArray data = object.getJSONArray("data");
                    // Cleared first so that a second reply replaces the articles instead of adding
                    // to them.
                    articles.clear();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject obj = data.getJSONObject(i);
                        NewsItem item = new NewsItem();
                        // getString throws if a key is missing, so one incomplete article sends
                        // the whole reply to the generic alert, and the list is not refreshed.
                        item.img = obj.getString("img");
                        item.title = obj.getString("title");
                        item.desc = obj.getString("desc");
                        item.date = obj.getString("date");
                        item.content = obj.getString("content");
                        articles.add(item);
                    }
                    // A new adapter is set on every successful reply, which also redraws the list
                    // from the refilled articles.
                    newsList.setAdapter(new NewsAdapter());
                } else {
                    Helpers.showAlert(getActivity(), "Error", object.getString("message"), R.drawable.ic_error);
                }
            } catch (JSONException e) {
                // Reached when the reply is not valid JSON or lacks "error", "data" or any article
                // field.
                Helpers.showAlert(getActivity(), "Error", "Something Is Wrong Please Retry.", R.drawable.ic_error);
                e.printStackTrace();
            }
        }
    }

    /**
     * Plain holder of one article's strings, copied one for one from the JSON keys of the same
     * names.
     */
    public static class NewsItem {
        public String img, title, desc, date, content;
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title, date;

        public NewsHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.news_img);
            title = itemView.findViewById(R.id.news_title);
            date = itemView.findViewById(R.id.news_date);
        }
    }

    /**
     * An inner class, so it can read the fragment's articles and call getActivity and
     * startActivity.
     */
    public class NewsAdapter extends RecyclerView.Adapter<NewsHolder> {
        @Override
        public NewsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new NewsHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_news, parent, false));
        }

        @Override
        public void onBindViewHolder(NewsHolder holder, int position) {
            // Final so the click listener below can capture this row's article.
            final NewsItem item = articles.get(position);
            // The article's img URL goes into the u_2 chain, along with the news drawable and the
            // row's image view.
            y request = u_2.a().a(item.img);
            request.b(R.drawable.news);
            request.a(R.drawable.news);
            request.a(holder.image, null);
            holder.title.setText(item.title);
            holder.date.setText(item.date);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // desc and content are not shown in the row but are passed along, so the
                    // detail screen needs no further request.
                    Intent intent = new Intent(getActivity(), NewsDetails.class);
                    intent.putExtra("img", item.img);
                    intent.putExtra("title", item.title);
                    intent.putExtra("desc", item.desc);
                    intent.putExtra("date", item.date);
                    intent.putExtra("content", item.content);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return articles.size();
        }
    }
}
