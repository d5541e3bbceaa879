/*
 * Shows the reply's first three players in fixed slots, each with an avatar, a name and an amount,
 * and lists every later player in a scrolling list. onCreateView binds the nine slot views and the
 * list, then starts a BackgroundWorker keyed by get_top_player with no arguments. onWorkerResult
 * fills slots one, two and three from entries 0, 1 and 2. Entries from index 3 on become
 * TopPlayerItem rows for a new TopPlayerAdapter.
 */
package app.home.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chauthai.overscroll.RecyclerViewBouncy;
import com.beldafen.app.BackgroundWorker;
import com.beldafen.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import w1.n.a.u_2;
import w1.n.a.y;
import app.home.core.adapters.TopPlayerAdapter;
import app.home.core.models.TopPlayerItem;

public class TopPlayerFragment extends Fragment implements BackgroundWorker.TaskCallback {


    /**
     * The One, Two and Three fields hold reply entries 0, 1 and 2, in that order.
     */
    public CircleImageView avatarOne,avatarTwo,avatarThree;
    public TextView nameOne,nameTwo,nameThree;
    public TextView balanceOne,balanceTwo,balanceThree;
    public RecyclerViewBouncy topPlayerList;
    /**
     * Holds only the entries after the first three.
     */
    public List<TopPlayerItem> others;

    @Override
    public void onWorkerResult(String result, String key) {
        // A reply that arrives after the screen was left has no activity to show it in.
        if (!isAdded()) return;

        // Callbacks with any other key are ignored.
        if(key.equals(getString(R.string.get_top_player))){

            try {
                JSONObject object = new JSONObject(result);

                if(!object.getBoolean("error")){

                    // The reply must hold at least three entries, or getJSONObject throws and the
                    // catch branch runs. With two entries, the image calls for entries 0 and 1
                    // run, then index 2 throws, so no names or amounts are set and the list is
                    // left unchanged.
                    JSONArray jsonArray = object.getJSONArray("data");

                        // The user_img string of entry 0 is passed to u_2.a().a(...). The returned
                        // y gets R.drawable.ic_person through b(...) and is then applied to
                        // avatarOne with a null second argument.
                        y creator =   u_2.a().a(jsonArray.getJSONObject(0).getString("user_img"));
                        creator.b(R.drawable.ic_person);
                        creator.a(avatarOne, null);

                    y creatorTwo =  u_2.a().a(jsonArray.getJSONObject(1).getString("user_img"));
                    creatorTwo.b(R.drawable.ic_person);
                    creatorTwo.a(avatarTwo, null);


                    y creatorThree =u_2.a().a(jsonArray.getJSONObject(2).getString("user_img"));
                    creatorThree.b(R.drawable.ic_person);
                        creatorThree.a(avatarThree, null);

                        // Names are set only after all three image calls have run, so one bad
                        // entry leaves every name unchanged.
                        nameOne.setText(jsonArray.getJSONObject(0).getString("user_name"));
                        nameTwo.setText(jsonArray.getJSONObject(1).getString("user_name"));
                        nameThree.setText(jsonArray.getJSONObject(2).getString("user_name"));

                    // t_amount is shown as it arrives, and numbers are converted by getString, so
                    // 1200 becomes "1200".
                    balanceOne.setText(jsonArray.getJSONObject(0).getString("t_amount"));
                    balanceTwo.setText(jsonArray.getJSONObject(1).getString("t_amount"));
                    balanceThree.setText(jsonArray.getJSONObject(2).getString("t_amount"));

                    // A fresh list, so a repeated response replaces the rows and one that fails part
                    // way leaves the shown adapter's list as it was.
                    others = new ArrayList<>();

                    // With five entries the loop reads indices 3 and 4, giving two rows. With
                    // exactly three entries it gives none, and an adapter over an empty list is
                    // still attached.
                    for(int i =3;i<jsonArray.length();i++){

                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        TopPlayerItem item = new TopPlayerItem();
                        item.image = jsonObject.getString("user_img");
                        item.name = jsonObject.getString("user_name");
                        item.amount = jsonObject.getString("t_amount");

                        others.add(item);

                    }

                    // This screen has no empty-state view, and this method never changes the
                    // list's visibility.
                    TopPlayerAdapter adapter = new TopPlayerAdapter(getActivity(),others);
                    topPlayerList.setAdapter(adapter);

                } else {

                    // The message key is read only when error is true. If it is absent, the catch
                    // branch runs instead.
                    String message = object.getString("message");

                    // Set up as in the catch branch except for d_3, which carries the server's
                    // message here.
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

                // After a parse failure, slots filled before the failing read keep their new
                // values.
                e.printStackTrace();

            }

        }

    }

    public TopPlayerFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_top_player, container, false);

        avatarOne = view.findViewById(R.id.one_img);
        avatarTwo = view.findViewById(R.id.two_img);
        avatarThree = view.findViewById(R.id.three_img);

        nameOne = view.findViewById(R.id.one_name);
        nameTwo = view.findViewById(R.id.two_name);
        nameThree = view.findViewById(R.id.three_name);

        balanceOne = view.findViewById(R.id.one_balance);
        balanceTwo = view.findViewById(R.id.two_balance);
        balanceThree = view.findViewById(R.id.three_balance);

        // setHasFixedSize tells RecyclerView that the list's own size does not change with the
        // adapter's contents.
        topPlayerList = view.findViewById(R.id.top_player_list);
        topPlayerList.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        topPlayerList.setLayoutManager(linearLayoutManager);

        // The list is empty until the callback replaces it with the reply's rows.
        others = new ArrayList<>();

        // execute() is called with no arguments, so this request carries no user id, unlike the
        // two history tabs. A new request is sent each time onCreateView runs.
        new BackgroundWorker(getActivity(),this,getString(R.string.get_top_player),true).execute();

        return view;
    }
}
