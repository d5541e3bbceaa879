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

import app.home.ui.adapter.WinnerListAdapter;
import app.home.ui.model.WinnerEntry;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WinnerListFragment extends Fragment implements BackgroundWorker.TaskCallback {
    public List<WinnerEntry> winners;
    public RecyclerViewBouncy winnerList;
    public CardView bannerView;
    public NativeBannerAd nativeBannerAd;

    public NativeAdLayout adContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_lucky_draw_winner, container, false);
        adContainer = fragmentView.findViewById(R.id.native_banner_ad_container);
        nativeBannerAd = new NativeBannerAd(getContext(), getString(R.string.fb_native_b));
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (nativeBannerAd == null || nativeBannerAd != ad)
                    return;
                renderBannerAd(nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        });
        nativeBannerAd.loadAd();
        winnerList = fragmentView.findViewById(R.id.lucky_draw_winner_list);
        winnerList.setHasFixedSize(true);
        winnerList.setLayoutManager(new LinearLayoutManager(getContext()));
        winners = new ArrayList<>();
        new BackgroundWorker(getContext(), this, getString(R.string.get_lucky_draw_winners), true).execute();

        return fragmentView;
    }

    @Override
    public void onWorkerResult(String response, String task) {
        // A reply that arrives after the screen was left has no activity to show it in.
        if (!isAdded()) return;
        if (task.equals(getString(R.string.get_lucky_draw_winners))) {
            try {
                JSONObject object = new JSONObject(response);
                if (!object.getBoolean("error")) {
                    JSONArray winnerData = object.getJSONArray("data");
                    winners = new ArrayList<>();
                    for (int index = 0; index < winnerData.length(); index++) {
                        JSONObject obj = winnerData.getJSONObject(index);
                        WinnerEntry winner = new WinnerEntry();
                        winner.userImage = obj.getString("user_img");
                        winner.userName = obj.getString("user_name");
                        winner.date = obj.getString("date");
                        winner.coin = obj.getString("coin");
                        winners.add(winner);
                    }
                    WinnerListAdapter winnerListAdapter = new WinnerListAdapter(getContext(), winners);
                    winnerList.setAdapter(winnerListAdapter);
                } else {
                    String message = object.getString("message");
                    h2.a.a.a dialog = new h2.a.a.a(getContext());
                    dialog.c_3 = "Error";
                    dialog.d_3 = message;
                    dialog.e_3 = "Ok";
                    dialog.s = true;
                    dialog.w = h2.a.a.d.QUICK_SAND;
                    dialog.a(R.drawable.ic_error, 20);
                    dialog.t = new h2.a.a.b() {
                        @Override
                        public void a(String s) { }
                    };
                    dialog.a();
                }
            } catch (JSONException e) {
                h2.a.a.a dialog = new h2.a.a.a(getContext());
                dialog.c_3 = "Error";
                dialog.d_3 = "Something Is Wrong Please Retry.";
                dialog.e_3 = "Ok";
                dialog.s = true;
                dialog.w = h2.a.a.d.QUICK_SAND;
                dialog.a(R.drawable.ic_error, 20);
                dialog.t = new h2.a.a.b() {
                    @Override
                    public void a(String s) { }
                };
                dialog.a();
                e.printStackTrace();
            }
        }
    }
    public final void renderBannerAd(NativeBannerAd nativeBannerAd) {
        nativeBannerAd.unregisterView();
        try {
            bannerView = (CardView) LayoutInflater.from(getContext()).inflate(R.layout.native_banner_ad_home, adContainer, false);
            adContainer.addView(bannerView);

            RelativeLayout adChoicesContainer = bannerView.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(getContext(), nativeBannerAd, adContainer);
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);
            // Create native UI using the ad metadata.
            TextView nativeAdTitle = bannerView.findViewById(R.id.native_ad_title);
            TextView nativeAdSocialContext = bannerView.findViewById(R.id.native_ad_social_context);
            AdIconView nativeAdIconView = bannerView.findViewById(R.id.native_icon_view);
            Button nativeAdCallToAction = bannerView.findViewById(R.id.native_ad_call_to_action);

            // Set the Text.
            nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
            nativeAdCallToAction.setVisibility(
                    nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
            nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
            // Create a list of clickable views
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);
            // Register the Title and CTA button to listen for clicks.
            nativeBannerAd.registerViewForInteraction(
                    bannerView,
                    nativeAdIconView,
                    clickableViews);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
