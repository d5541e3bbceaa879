/*
 * MoPub interstitial listener for the lucky-number screen. When the ad loads it closes the owner's
 * progress dialog and shows the ad at once. If the tag is "join_contest", both a failed load and a
 * dismissed ad then open the number picker, so the contest can be joined either way.
 */
package app.home.dashboard;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public class LuckyNumberMoPubListener implements MoPubInterstitial.InterstitialAdListener {
    public final LuckyNumberFragment owner;
    public final String contestTag;

    public LuckyNumberMoPubListener(LuckyNumberFragment owner, String contestTag) {
        this.owner = owner;
        this.contestTag = contestTag;
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        if(owner.progressDialog.isShowing())
            owner.progressDialog.dismiss();
        // Shows the ad as soon as it loads.
        interstitial.show();
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        if(owner.progressDialog.isShowing())
            owner.progressDialog.dismiss();
        // The constant goes first, so a null tag skips the picker.
        if("join_contest".equals(contestTag)) {
            LuckyNumberFragment.showNumberPicker(owner);
        }

    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        // Opens the picker only after the ad closes, so the ad is not covered by the picker.
        if("join_contest".equals(contestTag)) {
            LuckyNumberFragment.showNumberPicker(owner);
        }
    }
}
