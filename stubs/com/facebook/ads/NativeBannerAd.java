/* Stand-in for com.facebook.ads.NativeBannerAd (Facebook Audience Network); only the members this app calls. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeBannerAd implements Ad {
    private NativeAdListener listener;
    private final List<View> registered = new ArrayList<>();

    public NativeBannerAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Loading always succeeds here; onError, onMediaDownloaded and onLoggingImpression are
        // never called, unlike Audience Network.
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(this));
    }

    public void unregisterView() {
        for (View view : registered) {
            view.setOnClickListener(null);
        }
        registered.clear();
    }

    /**
     * These texts are fixed for every ad, unlike Audience Network, which gives each ad's own.
     */
    public String getAdCallToAction() {
        return "Install";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdvertiserName() {
        return "Stand-in advertiser";
    }

    public String getAdSocialContext() {
        return "Sponsored";
    }

    public void registerViewForInteraction(View adView, AdIconView iconView, List<View> clickableViews) {
        iconView.setImageResource(android.R.drawable.sym_def_app_icon);
        for (View view : clickableViews) {
            view.setOnClickListener(v -> listener.onAdClicked(this));
            registered.add(view);
        }
    }
}
