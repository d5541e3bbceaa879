/*
 * MoPub interstitial listener for DiesRollActivity. It hides the progress dialog once loading ends
 * either way and shows the ad when it loads. For a "join_contest" action it rolls the dice when
 * the ad fails or is dismissed, so joining a contest goes on whether or not the ad was seen.
 */
package app.ads;

import com.beldafen.app.DiesRollActivity;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public class DiesRollMopubListener implements MoPubInterstitial.InterstitialAdListener {
    public final DiesRollActivity activity;
    public final String action;

    public DiesRollMopubListener(DiesRollActivity activity, String action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial moPubInterstitial) {
        if(activity.progressDialog.isShowing()) activity.progressDialog.dismiss();

        moPubInterstitial.show();
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial moPubInterstitial, MoPubErrorCode errorCode) {
        if(activity.progressDialog.isShowing()) activity.progressDialog.dismiss();

        // Any other action, or a null one, ends here with only the dialog hidden.
        if("join_contest".equals(action))
            DiesRollActivity.rollDice(activity);
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial moPubInterstitial) {

    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial moPubInterstitial) {

    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial moPubInterstitial) {
        if("join_contest".equals(action))
            DiesRollActivity.rollDice(activity);
    }
}
