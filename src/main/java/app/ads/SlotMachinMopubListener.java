/*
 * MoPub interstitial listener for SlotMachinActivity. It hides the progress dialog once loading
 * ends either way and shows the ad when it loads. For a "join_contest" action it starts the slot
 * blast when the ad fails or is dismissed, so joining a contest goes on whether or not the ad was
 * seen.
 */
package app.ads;

import com.beldafen.app.SlotMachinActivity;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public class SlotMachinMopubListener implements MoPubInterstitial.InterstitialAdListener {
    public final SlotMachinActivity activity;
    public final String action;

    public SlotMachinMopubListener(SlotMachinActivity activity, String action) {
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
            SlotMachinActivity.startSlotBlast(activity);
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
            SlotMachinActivity.startSlotBlast(activity);
    }
}
