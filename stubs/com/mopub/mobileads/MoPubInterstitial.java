/* Stand-in for com.mopub.mobileads.MoPubInterstitial (MoPub SDK); only the members this app calls. */
package com.mopub.mobileads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import standin.AdScreen;

/**
 * The ad unit is ignored; load answers according to AdScreen.noFill, and show always succeeds,
 * reporting shown at once.
 */
public class MoPubInterstitial {
    private final Context context;
    private InterstitialAdListener listener;

    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);
        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);
        void onInterstitialShown(MoPubInterstitial interstitial);
        void onInterstitialClicked(MoPubInterstitial interstitial);
        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    public MoPubInterstitial(Context context, String adUnitId) {
        this.context = context;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        Handler main = new Handler(Looper.getMainLooper());
        if (AdScreen.noFill) {
            main.postDelayed(() -> listener.onInterstitialFailed(this, MoPubErrorCode.NO_FILL), AdScreen.NO_FILL_DELAY_MS);
        } else {
            main.post(() -> listener.onInterstitialLoaded(this));
        }
    }

    public boolean show() {
        AdScreen.show(context, () -> listener.onInterstitialClicked(this),
                () -> listener.onInterstitialDismissed(this));
        listener.onInterstitialShown(this);
        return true;
    }
}
