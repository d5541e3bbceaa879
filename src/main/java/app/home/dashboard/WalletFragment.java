/*
 * Shows the wallet screen: the stored balance, a native banner ad, and a pager with Transactions
 * and Redeems history tabs. The Redeem button leads through an interstitial ad. One interstitial
 * starts loading in onCreateView, with WalletDismissListener. A tap shows it if it has loaded;
 * otherwise the tap shows progressDialog and loads a new retry ad handled by WalletAdListener.
 * Both listeners read this fragment's public fields, and both lead to RedeemActivity.
 */
package app.home.dashboard;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.beldafen.app.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import app.ads.PrefsStore;
import app.ads.helper.NativeAdHelper;

public class WalletFragment extends Fragment {

    public TextView balanceText;
    public PrefsStore prefs;
    public Button redeemButton;
    /**
     * Shared with WalletAdListener, which dismisses it when the retry ad loads or fails.
     */
    public Dialog progressDialog;
    public SmartTabLayout tabLayout;

    // FB Ads
    public InterstitialAd interstitialAd;
    /**
     * Replaced on each tap made while the first ad is not loaded. WalletAdListener reads it to
     * show the ad.
     */
    public InterstitialAd retryInterstitialAd;



    public WalletFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_wallet, container, false);

        // Loading starts at view creation, so the ad may be ready by the first tap.
        interstitialAd = new InterstitialAd(getActivity(),getString(R.string.fb_int_Ad));
        interstitialAd.setAdListener(new WalletDismissListener(this));
        interstitialAd.loadAd();


        prefs = new PrefsStore(getActivity());

        balanceText = view.findViewById(R.id.user_balance);
        redeemButton = view.findViewById(R.id.redeem_btn);

        // The balance is read from prefs only when the view is created, and this fragment never
        // refreshes it.
        balanceText.setText(prefs.getString(getString(R.string.user_balance)));

        NativeAdLayout adLayout = view.findViewById(R.id.native_banner_ad_container);


        NativeAdHelper.loadNativeBannerAd(getActivity(),adLayout);

        // Transactions is the first tab and Redeems the second. Each tab starts its own request
        // when its view is created. The child manager is used because the tab fragments are nested
        // inside this fragment.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
            getChildFragmentManager(), FragmentPagerItems.with(getActivity())
            .add("Transactions", TransactionHistoryFragment.class)
            .add("Redeems", RedeemHistoryFragment.class)
            .create());

        ViewPager viewPager = view.findViewById(R.id.viewpager);
        tabLayout = view.findViewById(R.id.viewpagertab);


        redeemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A false result covers both an ad that is still loading and one that failed,
                // since WalletDismissListener ignores errors.
                if(interstitialAd.isAdLoaded()){

                    interstitialAd.show();
                } else {

                    // Auto Reload
                    progressDialog.show();
                    // A new InterstitialAd is created and assigned on every such tap. While
                    // progressDialog is showing, it blocks further taps.
                    retryInterstitialAd = new InterstitialAd(getActivity(),getString(R.string.fb_int_Ad));
                    retryInterstitialAd.setAdListener(new WalletAdListener(WalletFragment.this));
                    retryInterstitialAd.loadAd();

                }
            }
        });

        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);

        // Custom Loader
        progressDialog = new Dialog(getActivity());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.custom_dialog_progress);
        TextView tv = progressDialog.findViewById(R.id.progress_tv);

        tv.setPadding(20,20,20,20);
        tv.setTextSize(15);

        if (progressDialog.getWindow() != null)
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Not cancelable, so only WalletAdListener's onAdLoaded or onError closes it.
        progressDialog.setCancelable(false);

        return view;
    }
}
