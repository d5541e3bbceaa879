/* Stand-in ad screen and "no fill" switch shared by the Facebook and MoPub interstitial stand-ins (no real ad network here). */
package standin;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdScreen {
    /** "No fill": while on, both interstitial stand-ins fail to load. Off unless a test's own call sets it. */
    public static boolean noFill;
    /** A failed load answers after this long, as a network does, so a screen that retries at once does not spin. */
    public static final long NO_FILL_DELAY_MS = 1000;

    /** Shows a dialog: the "Ad" text is the ad (click = clicked), "Close" dismisses it (= dismissed). */
    public static void show(Context context, final Runnable clicked, final Runnable dismissed) {
        final Dialog dialog = new Dialog(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        TextView ad = new TextView(context);
        ad.setText("Ad");
        ad.setOnClickListener(v -> clicked.run());
        Button close = new Button(context);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        box.addView(ad);
        box.addView(close);
        dialog.setContentView(box);
        dialog.setOnDismissListener(d -> dismissed.run());
        dialog.show();
    }
}
