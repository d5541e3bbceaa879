/*
 * Drives the fallback interstitial started when a join click finds no ad ready. On load, it hides
 * the spinner and shows the ad. On dismissal with the join action, it opens the number picker. On
 * error, it hides and shows the spinner again while loading a MoPub interstitial with its own
 * listener.
 */
package app.home.dashboard;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.mopub.mobileads.MoPubInterstitial;

public class RetryAdListener implements InterstitialAdListener {

    public final LuckyNumberFragment fragment;
    public final String action;

    public RetryAdListener(LuckyNumberFragment fragment, String action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        if ("join_contest".equals(action)) {
            LuckyNumberFragment.showNumberPicker(fragment);
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        if (fragment.progressDialog.isShowing())
            fragment.progressDialog.dismiss();

        // Fall back to a MoPub interstitial
        fragment.progressDialog.show();
        MoPubInterstitial interstitial = new MoPubInterstitial(fragment.h(), "YOUR_MOPUB_AD_UNIT_ID");
        interstitial.setInterstitialAdListener(new LuckyNumberMoPubListener(fragment, action));
        interstitial.load();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (fragment.progressDialog.isShowing())
            fragment.progressDialog.dismiss();

        // This shows the fragment's current retry field, which is the ad this listener was
        // attached to unless a later click has replaced it.
        fragment.retryInterstitialAd.show();

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

}
