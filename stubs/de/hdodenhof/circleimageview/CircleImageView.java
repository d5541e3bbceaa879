/* Stand-in for de.hdodenhof.circleimageview.CircleImageView: a plain ImageView (no circular crop). */
package de.hdodenhof.circleimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleImageView extends ImageView {
    public CircleImageView(Context context, AttributeSet attrs) { super(context, attrs); }
}
