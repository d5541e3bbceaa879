/*
 * Facebook interstitial listener for WalletActivity that opens RedeemActivity whether or not the
 * ad runs. On load, it hides the progress dialog and shows activity.loadedInterstitialAd. After
 * the ad is dismissed, or if it fails, it starts RedeemActivity with the slid_left and
 * slid_left_out transition.
 */
package app.ads;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.beldafen.app.R;
import com.beldafen.app.RedeemActivity;
import com.beldafen.app.WalletActivity;

public class WalletFacebookAdListener implements InterstitialAdListener {
    public final WalletActivity activity;

    public WalletFacebookAdListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Intent intent = new Intent(activity, RedeemActivity.class);
        activity.startActivity(intent);
        // overridePendingTransition must follow startActivity to apply to that launch.
        activity.overridePendingTransition(R.anim.slid_left, R.anim.slid_left_out);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The error path hides the progress dialog itself, because onAdLoaded, which hides it
        // otherwise, may not have run.
        if (activity.progressDialog.isShowing()) activity.progressDialog.dismiss();

        Intent intent = new Intent(activity, RedeemActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slid_left, R.anim.slid_left_out);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (activity.progressDialog.isShowing()) activity.progressDialog.dismiss();
        activity.loadedInterstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
