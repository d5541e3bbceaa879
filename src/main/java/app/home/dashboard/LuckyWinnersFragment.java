/*
 * Shows the lucky number winners list with a native banner ad. On creation it starts the banner
 * load, gives the list a linear layout and requests the winners from the server. onWorkerResult
 * parses the reply into LuckyWinner rows and sets a new adapter, or shows an error dialog. The
 * banner listener renders the ad only when the loaded ad is the one this fragment holds.
 */
package app.home.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chauthai.overscroll.RecyclerViewBouncy;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.beldafen.app.BackgroundWorker;
import com.beldafen.app.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.home.core.adapter.LuckyWinnerAdapter;
import app.home.core.model.LuckyWinner;

public class LuckyWinnersFragment extends Fragment implements BackgroundWorker.TaskCallback {

    /**
     * Kept in a field so onAdLoaded can check that a callback belongs to this ad.
     */
    public NativeBannerAd bannerAd;
    public NativeAdLayout adContainer;
    /**
     * The inflated banner card, reassigned on each render.
     */
    public CardView adView;
    public RecyclerViewBouncy winnersList;
    /**
     * Replaced on each successful reply; the adapter built from that list keeps its own reference
     * to it.
     */
    public List<LuckyWinner> winners;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_lucky_number_winner, container, false);

        adContainer = view.findViewById(R.id.native_banner_ad_container);
        bannerAd = new NativeBannerAd(h(), getString(R.string.fb_native_b));
        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores callbacks for any other ad object, or after the field is cleared, so
                // only this fragment's ad is rendered.
                if (bannerAd == null || bannerAd != ad) {
                    return;
                }
                // Inflate Native Banner Ad into Container
                renderNativeBannerAd(bannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        bannerAd.setAdListener(nativeAdListener);
        bannerAd.loadAd();

        winnersList = view.findViewById(R.id.lucky_number_winner_list);

        // Tells RecyclerView that adapter changes do not alter the list's own size, letting it
        // skip a full layout pass on updates.
        winnersList.setHasFixedSize(true);
        winnersList.setLayoutManager(new LinearLayoutManager(h()));

        // Starts empty so the field is not null before the reply arrives; no adapter is set until
        // then, so the list shows no rows.
        winners = new ArrayList<>();

        // No arguments are sent, because the winners list is not per user. The reply arrives in
        // onWorkerResult under the winners tag.
        BackgroundWorker backgroundWorker = new BackgroundWorker(
                h(), LuckyWinnersFragment.this, getString(R.string.get_lucky_number_winners), true);
        backgroundWorker.execute();

        return view;
    }

    @Override
    public void onWorkerResult(String result, String tag) {
        // A reply that arrives after the screen was left has no activity to show it in.
        if (!isAdded()) return;

        if (tag.equals(getString(R.string.get_lucky_number_winners))) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // A reply such as {"error":false,"data":[a,b,c]} yields three rows in server
                // order; an empty data array gives an empty list.
                if (!jsonObject.getBoolean("error")) {

                    JSONArray winnerArray = jsonObject.getJSONArray("data");
                    // A fresh list, so a repeated reply replaces the rows and one that fails part way
                    // leaves the shown adapter's list as it was.
                    winners = new ArrayList<>();

                    for (int i = 0; i < winnerArray.length(); i++) {
                        // Each of the six keys read below must be present in every row; one
                        // missing key throws and sends the whole reply to the generic error
                        // dialog.
                        JSONObject winnerObject = winnerArray.getJSONObject(i);
                        LuckyWinner winner = new LuckyWinner();
                        winner.userImg = winnerObject.getString("user_img");
                        winner.userName = winnerObject.getString("user_name");
                        winner.date = winnerObject.getString("date");
                        winner.coin = winnerObject.getString("coin");
                        winner.luckyNumber = winnerObject.getString("lucky_number");
                        winner.userId = winnerObject.getString("user_id");

                        winners.add(winner);
                    }

                    // A new adapter is set for each reply instead of an existing one being
                    // notified of changes.
                    LuckyWinnerAdapter adapter = new LuckyWinnerAdapter(h(),  winners);
                    winnersList.setAdapter(adapter);
                }
                else {
                    // The server's message is shown as sent, and the list keeps whatever rows it
                    // had before.
                    String message = jsonObject.getString("message");

                    h2.a.a.a mDialog = new h2.a.a.a(h());
                    mDialog.c_3 = "Error";
                    mDialog.d_3 = message;
                    mDialog.e_3 = "Ok";
                    mDialog.s = true;
                    mDialog.w = h2.a.a.d.QUICK_SAND;
                    mDialog.a(R.drawable.ic_error, 20);
                    mDialog.t = new h2.a.a.b() {
                        @Override
                        public void a(String s) {
                        }
                    };
                    mDialog.a();
                }
            } catch (JSONException e) {
                h2.a.a.a mDialog = new h2.a.a.a(h());
                mDialog.c_3 = "Error";
                mDialog.d_3 = "Something Is Wrong Please Retry.";
                mDialog.e_3 = "Ok";
                mDialog.s = true;
                mDialog.w = h2.a.a.d.QUICK_SAND;
                mDialog.a(R.drawable.ic_error, 20);
                mDialog.t = new h2.a.a.b() {
                    @Override
                    public void a(String s) {
                    }
                };
                mDialog.a();
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the banner card from native_banner_ad_home inside adContainer and binds the ad's text
     * and buttons to it. The parameter shadows the field, so the method works on whatever ad
     * onAdLoaded passes in. Any exception while inflating or binding is printed, and the container
     * is left in whatever state the steps reached.
     */
    public final void renderNativeBannerAd(NativeBannerAd bannerAd) {
        // Unregister last ad
        bannerAd.unregisterView();

        try {
            // Inflate the Ad view and add it into the ad container.
            LayoutInflater inflater = LayoutInflater.from(h());
            // attachToRoot is false so the card gets layout params from adContainer, while the
            // actual add happens on the next line.
            adView = (CardView) inflater.inflate(R.layout.native_banner_ad_home, adContainer, false);
            adContainer.addView(adView);

            // Add the AdOptionsView
            RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(h(), bannerAd, adContainer);
            // The container is cleared first so it holds only one options view, and index 0 places
            // it first.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            // Create native UI using the ad metadata.
            TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
            TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
            AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
            Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

            // Set the Text.
            nativeAdCallToAction.setText(bannerAd.getAdCallToAction());
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // for an ad with no call to action.
            nativeAdCallToAction.setVisibility(
                    bannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdTitle.setText(bannerAd.getAdvertiserName());
            nativeAdSocialContext.setText(bannerAd.getAdSocialContext());

            // Register the Title and CTA button to listen for clicks.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);
            // Only the title and button react to clicks; the icon view is handed to the SDK to
            // show the ad's icon.
            bannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
