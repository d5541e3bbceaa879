/*
 * Loads a Facebook native banner ad and, once it has loaded, builds its card inside the given
 * NativeAdLayout. loadNativeBannerAd creates the ad, attaches a listener and starts the load. Only
 * the onAdLoaded callback acts: it passes the same ad object and container on to populateNativeAd.
 * populateNativeAd inflates the card, adds the ad-options view, fills the text fields and
 * registers the clickable views. Each successful load adds another card to the container; nothing
 * here removes earlier ones.
 */
package app.ads.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.beldafen.app.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the Facebook native banner into a container and renders it the way
 * DashboardFragment.populateNativeAd does.
 */
public class NativeAdHelper {

    /**
     * Returns right after starting the load; the card appears later, from the listener, or not at
     * all if the load fails.
     */
    public static void loadNativeBannerAd(final Context context, final NativeAdLayout nativeAdContainer) {
        // The placement id comes from the string resource fb_native_b.
        final NativeBannerAd nativeBannerAd = new NativeBannerAd(context, context.getString(R.string.fb_native_b));
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {}
            @Override
            public void onError(Ad ad, AdError adError) {}
            // populateNativeAd gets the captured nativeBannerAd rather than the ad argument, so
            // the typed NativeBannerAd getters are available.
            @Override
            public void onAdLoaded(Ad ad) {
                populateNativeAd(context, nativeBannerAd, nativeAdContainer);
            }
            @Override
            public void onAdClicked(Ad ad) {}
            @Override
            public void onLoggingImpression(Ad ad) {}
        });
        // The listener has to be set before loadAd so the loaded callback is not missed.
        nativeBannerAd.loadAd();
    }

    // The native ad slot shows the same banner.
    public static void loadNativeAd(Context context, NativeAdLayout nativeAdContainer) {
        // Delegates to the banner loader, so both entry points share one placement and one layout.
        loadNativeBannerAd(context, nativeAdContainer);
    }

    /**
     * Expects an ad that has already loaded, because it reads the ad's text fields.
     */
    private static void populateNativeAd(Context context, NativeBannerAd nativeBannerAd, NativeAdLayout nativeAdContainer) {
        // Clears any earlier view registration of this ad before it is registered again on the new
        // card.
        nativeBannerAd.unregisterView();

        try {
            // Add the Ad view into the ad container.
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflates with attachToRoot false so the cast to CardView applies to the card itself;
            // the next line then adds it to the container explicitly.
            CardView nativeAdCard = (CardView) inflater.inflate(R.layout.native_banner_ad_home, nativeAdContainer, false);
            nativeAdContainer.addView(nativeAdCard);

            // Add the AdOptionsView
            RelativeLayout adChoicesContainer = nativeAdCard.findViewById(R.id.ad_choices_container);
            // The options view is built for this ad and the container it is shown in.
            AdOptionsView adOptionsView = new AdOptionsView(context, nativeBannerAd, nativeAdContainer);
            // Empties the choices slot first, so the card never holds more than this one options
            // view.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            // Create native UI using the ad metadata.
            TextView nativeAdTitle = nativeAdCard.findViewById(R.id.native_ad_title);
            TextView nativeAdSocialContext = nativeAdCard.findViewById(R.id.native_ad_social_context);
            AdIconView nativeAdIconView = nativeAdCard.findViewById(R.id.native_icon_view);
            Button nativeAdCallToAction = nativeAdCard.findViewById(R.id.native_ad_call_to_action);

            // Set the Text.
            nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // when an ad has no call to action.
            nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
            nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());

            // Register the Title and CTA button to listen for clicks.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);
            // Binds the ad to the card and icon view; only the title and the call-to-action button
            // react to taps.
            nativeBannerAd.registerViewForInteraction(nativeAdCard, nativeAdIconView, clickableViews);
        } catch (Exception e) {
            // Any failure while building the card is only logged, which can leave a card partly
            // filled in the container.
            e.printStackTrace();
        }
    }
}
