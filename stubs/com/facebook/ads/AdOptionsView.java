/* Stand-in for com.facebook.ads.AdOptionsView (Facebook Audience Network): a plain "ad choices" icon. */
package com.facebook.ads;

import android.content.Context;
import android.widget.ImageView;

public class AdOptionsView extends ImageView {
    public AdOptionsView(Context context, NativeBannerAd ad, NativeAdLayout layout) {
        super(context);
        setImageResource(android.R.drawable.ic_dialog_info);
    }
}
