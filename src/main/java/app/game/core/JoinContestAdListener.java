/*
 * Drives the interstitial that comes before a contest join. Once the ad has loaded it closes the
 * progress dialog and shows the activity's nextInterstitialAd. Whether the ad is dismissed or
 * fails, the quiz dialog still opens when action is "join_contest", so a failed ad does not stop
 * the join.
 */
package app.game.core;

import com.beldafen.app.MathQuizActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class JoinContestAdListener implements InterstitialAdListener {
    public final MathQuizActivity activity;
    public final String action;

    public JoinContestAdListener(MathQuizActivity activity, String action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The constant goes first in equals, so a null action simply skips the dialog.
        if("join_contest".equals(action))
            MathQuizActivity.showMathQuizDialog(activity);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Closes the waiting dialog only if it is still up. A load error can arrive after it was
        // closed elsewhere.
        if(activity.progressDialog.isShowing()) activity.progressDialog.dismiss();

        if("join_contest".equals(action))
            MathQuizActivity.showMathQuizDialog(activity);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if(activity.progressDialog.isShowing()) activity.progressDialog.dismiss();
        // Shows the activity's nextInterstitialAd field rather than using the ad argument.
        activity.nextInterstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
