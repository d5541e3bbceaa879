/*
 * Shows the stored balance, a native banner ad and a two-page pager of transaction and redeem
 * history, and puts a Facebook interstitial in front of the redeem button. One interstitial starts
 * loading as soon as the screen is created. A tap on redeem shows it if it has loaded. Otherwise
 * the tap shows the progress dialog and loads a second interstitial whose listener is given this
 * activity. The progress dialog is built last in onCreate, which works because a click can only
 * arrive after onCreate has returned.
 */
package com.beldafen.app;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.InterstitialAd;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import u.b.k.l;

import app.ads.PrefsStore;
import app.ads.WalletFacebookAdListener;
import app.ads.WalletRedeemListener;
import app.ads.helper.NativeAdHelper;
import app.home.dashboard.RedeemHistoryFragment;
import app.home.dashboard.TransactionHistoryFragment;

/**
 * The wallet opened from the profile: WalletFragment's screen as an activity.
 */
public class WalletActivity extends l {

    /**
     * Filled once in onCreate from the user_balance preference, as the stored string; nothing in
     * this class refreshes it afterwards.
     */
    public TextView balanceText;
    public PrefsStore prefs;
    public Button redeemButton;
    /**
     * Assigned at the end of onCreate and used by the redeem click handler; it cannot be dismissed
     * with back, so only code can close it.
     */
    public Dialog progressDialog;
    public SmartTabLayout tabLayout;

    // FB Ads
    public InterstitialAd redeemInterstitialAd;
    /**
     * A new ad is created on each tap that finds redeemInterstitialAd not yet loaded, replacing
     * the previous reference.
     */
    public InterstitialAd loadedInterstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);

        // Started at creation so the ad has time to load before the first tap on redeem; both
        // interstitials use the same fb_int_Ad unit id.
        redeemInterstitialAd = new InterstitialAd(this, getString(R.string.fb_int_Ad));
        redeemInterstitialAd.setAdListener(new WalletRedeemListener(this));
        redeemInterstitialAd.loadAd();

        prefs = new PrefsStore(this);
        balanceText = findViewById(R.id.user_balance);
        redeemButton = findViewById(R.id.redeem_btn);
        balanceText.setText(prefs.getString(getString(R.string.user_balance)));

        NativeAdHelper.loadNativeBannerAd(this, findViewById(R.id.native_banner_ad_container));

        // The pages are built in this order, so Transactions is tab 0 and Redeems is tab 1.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
            g(), FragmentPagerItems.with(this)
            .add("Transactions", TransactionHistoryFragment.class)
            .add("Redeems", RedeemHistoryFragment.class)
            .create());

        ViewPager viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.viewpagertab);

        redeemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (redeemInterstitialAd.isAdLoaded()) {
                    redeemInterstitialAd.show();
                } else {
                    progressDialog.show();
                    loadedInterstitialAd = new InterstitialAd(WalletActivity.this, getString(R.string.fb_int_Ad));
                    loadedInterstitialAd.setAdListener(new WalletFacebookAdListener(WalletActivity.this));
                    loadedInterstitialAd.loadAd();
                }
            }
        });

        viewPager.setAdapter(adapter);
        // The tab strip takes its titles from the pager's adapter, so the adapter must be set
        // first.
        tabLayout.setViewPager(viewPager);

        // Custom Loader
        progressDialog = new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.custom_dialog_progress);
        TextView tv = progressDialog.findViewById(R.id.progress_tv);
        // The padding is in pixels, and setTextSize(float) takes scaled pixels.
        tv.setPadding(20, 20, 20, 20);
        tv.setTextSize(15);
        if (progressDialog.getWindow() != null)
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setCancelable(false);
    }
}
