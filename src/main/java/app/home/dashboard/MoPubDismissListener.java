/*
 * Handles the last-resort MoPub interstitial that showInterstitial starts when its first fallback
 * ad fails to load. The listener keeps the action key it was created with, and it opens that
 * screen through the fragment whether the ad closes normally or fails to load, so a known key
 * reaches its screen either way. It also dismisses the fragment's progressDialog, which
 * showInterstitial left showing during the load.
 */
package app.home.dashboard;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public class MoPubDismissListener implements MoPubInterstitial.InterstitialAdListener {

    public final DashboardFragment dashboard;
    /**
     * Fixed at construction from showInterstitial's action. pendingAction is never read here; it
     * is only cleared after a screen opens.
     */
    public final String actionKey;

    public MoPubDismissListener(DashboardFragment dashboardFragment, String key) {
        dashboard = dashboardFragment;
        actionKey = key;
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        // Clears the wait dialog before the ad is shown, so the dialog is gone by the time the ad
        // appears.
        if (dashboard.progressDialog.isShowing())
            dashboard.progressDialog.dismiss();
        interstitial.show();
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        if (dashboard.progressDialog.isShowing())
            dashboard.progressDialog.dismiss();

        switch (actionKey) {
            case "slot_blast":
                dashboard.openSlotMachine();
                break;
            case "lucky_draw":
                dashboard.openLuckyDraw();
                break;
            case "math_quiz":
                dashboard.openMathQuiz();
                break;
            case "lucky_spin":
                dashboard.openLuckySpin();
                break;
            case "lucky_number":
                dashboard.openLuckyNumber();
                break;
            case "checkin":
                dashboard.openDailyBonus();
                break;
            case "task_offer":
                dashboard.openTaskAndOffer();
                break;
            case "offer_wall":
                dashboard.showOfferWall();
                break;
            case "lucky_dice":
                dashboard.openDiceRoll();
                break;
            default:
                return;
        }
        dashboard.pendingAction = "";
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {

    }

    /**
     * Runs when the user closes the shown ad. The dialog was already dismissed in
     * onInterstitialLoaded, so only the dispatch remains.
     */
    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        switch (actionKey) {
            case "slot_blast":
                dashboard.openSlotMachine();
                break;
            case "lucky_draw":
                dashboard.openLuckyDraw();
                break;
            case "math_quiz":
                dashboard.openMathQuiz();
                break;
            case "lucky_spin":
                dashboard.openLuckySpin();
                break;
            case "lucky_number":
                dashboard.openLuckyNumber();
                break;
            case "checkin":
                dashboard.openDailyBonus();
                break;
            case "task_offer":
                dashboard.openTaskAndOffer();
                break;
            case "offer_wall":
                dashboard.showOfferWall();
                break;
            case "lucky_dice":
                dashboard.openDiceRoll();
                break;
            default:
                return;
        }
        dashboard.pendingAction = "";
    }
}
