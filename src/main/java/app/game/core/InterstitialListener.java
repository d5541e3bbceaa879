/*
 * Interstitial listener for the quiz screen. On each dismissal it starts loading the next ad and,
 * if a contest join was waiting on the ad, opens the quiz dialog.
 */
package app.game.core;

import com.beldafen.app.MathQuizActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class InterstitialListener implements InterstitialAdListener {

    public final MathQuizActivity activity;

    public InterstitialListener(MathQuizActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }
    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Starts a fresh load right away so another ad is ready for the next show.
        activity.interstitialAd.loadAd();

        // pendingAction is reset before the dialog opens, so a later dismissal does not reopen the
        // quiz.
        if(activity.pendingAction.equals("join_contest")){
            activity.pendingAction = "";
            MathQuizActivity.showMathQuizDialog(activity);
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
