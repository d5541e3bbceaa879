/*
 * Facebook interstitial listener for MainActivity. When the ad is dismissed, it reloads
 * fbInterstitialAd and gets a u.n.a.p from activity.g().a(). It passes that object
 * fragment_container with a new WalletFragment, calls its a(), and calls bottomBar.b with
 * tab_wallet and true. On error, it hands over to MainActivity.reloadInterstitial. The other
 * callbacks do nothing.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.beldafen.app.MainActivity;
import com.beldafen.app.R;
import app.home.dashboard.WalletFragment;

public class MainAdListener implements InterstitialAdListener {
    public final MainActivity activity;

    public MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The reload is requested before the fragment steps, so a fresh ad is asked for on every
        // dismissal.
        activity.fbInterstitialAd.loadAd();
        u.n.a.p transaction = activity.g().a();
        transaction.a(R.id.fragment_container, new WalletFragment());
        transaction.a();
        activity.bottomBar.b(R.id.tab_wallet, true);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        MainActivity.reloadInterstitial(activity);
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
