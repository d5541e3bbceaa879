/* Stand-in for com.facebook.ads.AdIconView (Facebook Audience Network): an ImageView for the ad icon. */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AdIconView extends ImageView {
    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
