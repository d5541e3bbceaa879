/*
 * Facebook interstitial listener for LuckySpinActivity that acts only on dismissal. It reloads
 * interstitialAd so an ad is ready next time. If pendingAction is "join_contest", it spins the
 * wheel and clears pendingAction so a later dismissal does not spin again. pendingAction must be
 * non-null when the ad closes, because equals is called on it.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.beldafen.app.LuckySpinActivity;

public class LuckySpinAdListener implements InterstitialAdListener {

    public final LuckySpinActivity activity;

    public LuckySpinAdListener(LuckySpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }
    @Override
    public void onInterstitialDismissed(Ad ad) {
        activity.interstitialAd.loadAd();

        if(activity.pendingAction.equals("join_contest")){
            LuckySpinActivity.spinWheel(activity);
            activity.pendingAction = "";
        }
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
