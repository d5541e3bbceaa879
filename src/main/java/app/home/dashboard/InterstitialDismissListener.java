/*
 * Listens to the preloaded interstitial in DashboardFragment. When the user closes it, the
 * listener reloads that ad for the next tap and opens the screen named in the fragment's
 * pendingAction. Only dismissal has behaviour: a load error is ignored, so a failed reload leaves
 * isAdLoaded false and onClick falls back to showInterstitial.
 */
package app.home.dashboard;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class InterstitialDismissListener implements InterstitialAdListener {

    public final DashboardFragment dashboard;


    public InterstitialDismissListener(DashboardFragment dashboardFragment) {
        dashboard = dashboardFragment;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Reloading first lets the next tap find a ready ad, and the load proceeds while the
        // screen below opens.
        dashboard.interstitialAd.loadAd();
        // Start pending action
        switch (dashboard.pendingAction) {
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
            // An empty or unknown key returns before the clear, so nothing opens and pendingAction
            // keeps its value.
            default:
                return;
        }
        dashboard.pendingAction = "";
    }
}
