/* Stand-in for com.facebook.ads.InterstitialAd (Facebook Audience Network); only the members this app calls. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import standin.AdScreen;

public class InterstitialAd implements Ad {
    private final Context context;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Handler main = new Handler(Looper.getMainLooper());
        if (AdScreen.noFill) {
            main.postDelayed(() -> listener.onError(this, new AdError()), AdScreen.NO_FILL_DELAY_MS);
        } else {
            main.post(() -> {
                loaded = true;
                listener.onAdLoaded(this);
            });
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        AdScreen.show(context, () -> listener.onAdClicked(this), () -> {
            loaded = false;
            listener.onInterstitialDismissed(this);
        });
        // This stub never calls onLoggingImpression, unlike Audience Network, which reports each
        // impression.
        listener.onInterstitialDisplayed(this);
        return true;
    }
}
