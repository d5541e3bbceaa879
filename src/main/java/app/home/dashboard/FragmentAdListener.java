/*
 * Handles the fragment's first interstitial being closed. It reloads that ad for the next click.
 * If a join was waiting on the ad, it opens the number picker and clears the pending action.
 */
package app.home.dashboard;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class FragmentAdListener implements InterstitialAdListener {

    public final LuckyNumberFragment fragment;

    public FragmentAdListener(LuckyNumberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        fragment.interstitialAd.loadAd();
        if (fragment.pendingAction.equals("join_contest")) {

                LuckyNumberFragment.showNumberPicker(fragment);
            // Clearing the action stops a later dismissal from reopening the picker unless there
            // is a new join click.
            fragment.pendingAction = "";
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
