/*
 * Facebook interstitial listener for DiesRollActivity that carries an action string and falls back
 * to MoPub. On load, it hides the progress dialog and shows activity.fallback_int_ad. On error, it
 * shows the progress dialog and loads a MoPub interstitial handled by DiesRollMopubListener with
 * the same action. On dismissal, a "join_contest" action rolls the dice.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.beldafen.app.DiesRollActivity;
import com.mopub.mobileads.MoPubInterstitial;

public class DiesRollFallbackAdListener implements InterstitialAdListener {
    public final DiesRollActivity activity;
    public final String action;

    public DiesRollFallbackAdListener(DiesRollActivity activity, String action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Comparing from the constant side gives false for a null action instead of throwing.
        if("join_contest".equals(action))
            DiesRollActivity.rollDice(activity);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Dismissing and then showing leaves the dialog on screen for the MoPub load whether or
        // not it was showing before. DiesRollMopubListener hides it again once that load ends.
        if(activity.progressDialog.isShowing()) activity.progressDialog.dismiss();

        // Fall back to a MoPub interstitial
        activity.progressDialog.show();
        MoPubInterstitial mInterstitial = new MoPubInterstitial(activity,
                "YOUR_MOPUB_AD_UNIT_ID");
        mInterstitial.setInterstitialAdListener(new DiesRollMopubListener(activity, action));
        mInterstitial.load();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if(activity.progressDialog.isShowing()) activity.progressDialog.dismiss();
        activity.fallback_int_ad.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
