/*
 * Handles the retry interstitial that WalletFragment creates when Redeem is tapped and its first
 * ad is not loaded. When the ad loads, it dismisses the fragment's progressDialog and shows the
 * ad. Both dismissal and a load error open RedeemActivity with a slide transition, so the tap
 * reaches the redeem screen either way.
 */
package app.home.dashboard;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.beldafen.app.R;
import com.beldafen.app.RedeemActivity;

public class WalletAdListener implements InterstitialAdListener{

    public final WalletFragment wallet;

    public WalletAdListener(WalletFragment walletFragment){
        this.wallet = walletFragment;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

        Intent intent = new Intent(wallet.getActivity(), RedeemActivity.class);
        wallet.startActivity(intent);
        wallet.getActivity().overridePendingTransition(R.anim.slid_left, R.anim.slid_left_out);
    }

    @Override
    public void onError(Ad ad, AdError adError) {

        if(wallet.progressDialog.isShowing()){
            wallet.progressDialog.dismiss();
        }

        Intent intent = new Intent(wallet.getActivity(), RedeemActivity.class);
        wallet.startActivity(intent);
        wallet.getActivity().overridePendingTransition(R.anim.slid_left, R.anim.slid_left_out);
    }

    @Override
    public void onAdLoaded(Ad ad) {

        if(wallet.progressDialog.isShowing()){
            wallet.progressDialog.dismiss();
        }

        // retryInterstitialAd is assigned by the click handler before loadAd is called, so it is
        // the ad whose load fired this call.
        wallet.retryInterstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
