/*
 * Facebook interstitial listener for RedeemNowActivity. On dismissal, it reloads interstitialAd
 * and then calls RedeemNowActivity.continueRedeem, so the redeem goes on only after the ad closes.
 * Errors and the other callbacks do nothing, so a failed ad does not continue the redeem from
 * here.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.beldafen.app.RedeemNowActivity;

public class RedeemNowAdListener implements InterstitialAdListener {
    public final RedeemNowActivity activity;

    public RedeemNowAdListener(RedeemNowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        activity.interstitialAd.loadAd();
        RedeemNowActivity.continueRedeem(activity);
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
