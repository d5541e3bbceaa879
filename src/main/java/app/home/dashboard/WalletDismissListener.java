/*
 * Handles WalletFragment's first interstitial: when the ad is closed, it starts loading the next
 * one and opens RedeemActivity with a slide transition. Load errors are ignored here. That leaves
 * isAdLoaded false, so the fragment's click handler falls back to its retry ad.
 */
package app.home.dashboard;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.beldafen.app.R;
import com.beldafen.app.RedeemActivity;

public class WalletDismissListener implements InterstitialAdListener {

    public final WalletFragment wallet;

    public WalletDismissListener(WalletFragment walletFragment){
        this.wallet = walletFragment;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

        // Reloading before navigating lets a later Redeem tap show this ad again without going
        // through the retry path.
        wallet.interstitialAd.loadAd();

        Intent intent = new Intent(wallet.getActivity(), RedeemActivity.class);
        wallet.startActivity(intent);
        wallet.getActivity().overridePendingTransition(R.anim.slid_left, R.anim.slid_left_out);
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
