/*
 * Shows the redeem history of the user whose id is stored in PrefsStore, as a scrolling list or as
 * an empty-state view when there are no rows. onCreateView binds the views, gives the list a
 * vertical LinearLayoutManager and starts a BackgroundWorker keyed by the get_redeems string,
 * passing the fragment itself as the callback. onWorkerResult parses the JSON reply into
 * RedeemItem rows for a new RedeemAdapter. On an error reply or a parse failure it fills an
 * errorDialog instead.
 */
package app.home.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chauthai.overscroll.RecyclerViewBouncy;
import com.beldafen.app.BackgroundWorker;
import com.beldafen.app.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads.PrefsStore;
import app.home.core.adapters.RedeemAdapter;
import app.home.core.models.RedeemItem;

public class RedeemHistoryFragment extends Fragment implements BackgroundWorker.TaskCallback {

    public PrefsStore prefs;
    public LinearLayout emptyView;
    public RecyclerViewBouncy historyList;
    public List<RedeemItem> redeems;

    public RedeemHistoryFragment() {
        // Required empty public constructor
    }


    @Override
    public void onWorkerResult(String result, String key) {
        // A reply that arrives after the screen was left has no activity to show it in.
        if (!isAdded()) return;

        // Callbacks with any other key are ignored, so only the reply to the request sent from
        // onCreateView is handled here.
        if(key.equals(getString(R.string.get_redeems))){

            try {
                // A reply that is not a JSON object, or one without a key that a getter below
                // reads, throws JSONException and goes to the catch branch.
                JSONObject object = new JSONObject(result);

                if(!object.getBoolean("error")){

                    JSONArray jsonArray = object.getJSONArray("data");

                    // Zero rows shows the no_history view and hides the list. An adapter attached
                    // by an earlier reply stays on the list but is not visible.
                    if(jsonArray.length()==0){

                        emptyView.setVisibility(View.VISIBLE);
                        historyList.setVisibility(View.GONE);

                    } else {

                        // A fresh list, so a repeated response replaces the rows and one that
                        // fails part way leaves the shown adapter's list as it was.
                        redeems = new ArrayList<>();

                        // Every row must carry all six keys, because getString throws on a missing
                        // one and aborts the whole update. Non-string values are converted, so
                        // "amount": 50 is stored as "50".
                        for(int i =0;i<jsonArray.length();i++){

                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            RedeemItem item = new RedeemItem();
                            item.title = jsonObject.getString("title");
                            item.time = jsonObject.getString("time");
                            item.amount = jsonObject.getString("amount");
                            item.status = jsonObject.getString("status");
                            item.type = jsonObject.getString("type");
                            item.redeemId = jsonObject.getString("redeem_id");
                            redeems.add(item);

                        }

                        // A new adapter over the new list is attached on every non-empty response.
                        RedeemAdapter adapter = new RedeemAdapter(getActivity(),redeems);
                        historyList.setAdapter(adapter);


                        // Visibility is set both ways, so a later non-empty reply undoes an
                        // earlier empty state.
                        emptyView.setVisibility(View.GONE);
                        historyList.setVisibility(View.VISIBLE);

                    }

                } else {

                    // The message key is read only when error is true. If it is absent, the catch
                    // branch runs instead.
                    String message = object.getString("message");


                    // errorDialog is set up the same way here and in the catch branch. Only d_3
                    // differs: the server's message here and a fixed retry text there.
                    h2.a.a.a errorDialog = new h2.a.a.a(getActivity());
                    errorDialog.c_3 = "Error";
                    errorDialog.d_3 = message;
                    errorDialog.e_3 = "Ok";
                    errorDialog.s = true;
                    errorDialog.w = h2.a.a.d.QUICK_SAND;
                    errorDialog.a(R.drawable.ic_error,20);
                    // The t override has an empty body, so nothing in this fragment runs when it
                    // is called.
                    errorDialog.t = new h2.a.a.b() {
                        @Override
                        public void a(String text) {

                        }
                    };
                    errorDialog.a();


                }

            } catch (JSONException e) {

                h2.a.a.a errorDialog = new h2.a.a.a(getActivity());
                errorDialog.c_3 = "Error";
                errorDialog.d_3 = "Something Is Wrong Please Retry.";
                errorDialog.e_3 = "Ok";
                errorDialog.s = true;
                errorDialog.w = h2.a.a.d.QUICK_SAND;
                errorDialog.a(R.drawable.ic_error,20);
                errorDialog.t = new h2.a.a.b() {
                    @Override
                    public void a(String text) {

                    }
                };
                errorDialog.a();

                // After a parse failure the list and the empty view keep whatever they showed
                // before.
                e.printStackTrace();

            }

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_redeem_history, container, false);

        // prefs is used only to read the user id that is sent with the request.
        prefs = new PrefsStore(getActivity());

        emptyView = view.findViewById(R.id.no_history);
        historyList = view.findViewById(R.id.transaction_history_list);
        // setHasFixedSize tells RecyclerView that the list's own size does not change with the
        // adapter's contents.
        historyList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        historyList.setLayoutManager(linearLayoutManager);

        // The list is empty until the callback replaces it with the reply's rows.
        redeems = new ArrayList<>();

        // A new request is sent each time onCreateView runs. The worker's reply arrives through
        // onWorkerResult.
        new BackgroundWorker(getActivity(),this,getString(R.string.get_redeems),true).execute(prefs.getString(getString(R.string.user_id)));

        return view;
    }
}
