/*
 * Facebook interstitial listener for DiesRollActivity that acts only on dismissal. It reloads
 * fb_int_ad so an ad is ready next time. If adAction is "join_contest", it rolls the dice and
 * clears adAction so a later dismissal does not roll again. adAction must be non-null when the ad
 * closes, because equals is called on it.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.beldafen.app.DiesRollActivity;

public class DiesRollAdListener implements InterstitialAdListener {

    public final DiesRollActivity activity;

    public DiesRollAdListener(DiesRollActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }
    @Override
    public void onInterstitialDismissed(Ad ad) {
        activity.fb_int_ad.loadAd();

        if(activity.adAction.equals("join_contest")){
            DiesRollActivity.rollDice(activity);
            activity.adAction = "";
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
