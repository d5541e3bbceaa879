/* Stand-in for AndExAlertDialog.Builder (AndExAlertDialog, obfuscated as h2.a.a.a); only the members this app uses. */
package h2.a.a;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class a {
    private final Context context;
    private int imageRes;
    private int imagePercent;
    public String c_3;  // title
    public String d_3;  // message
    public String e_3;  // button text
    public int o;       // button text colour, 0 = default
    public boolean s = true;  // cancel on touch outside
    public b t;         // button listener
    public d w;         // font (no font files here)

    public a(Context context) {
        this.context = context;
    }

    /** setImage(drawable, width in percent of the screen). */
    public void a(int drawableRes, int percent) {
        imageRes = drawableRes;
        imagePercent = percent;
    }

    /** build(): shows the dialog. */
    public void a() {
        final Dialog dialog = new Dialog(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(context);
        image.setImageResource(imageRes);
        int size = context.getResources().getDisplayMetrics().widthPixels * imagePercent / 100;
        box.addView(image, new LinearLayout.LayoutParams(size, size));
        TextView title = new TextView(context);
        title.setText(c_3);
        TextView message = new TextView(context);
        message.setText(d_3);
        Button button = new Button(context);
        button.setText(e_3);
        if (o != 0) {
            button.setTextColor(o);
        }
        button.setOnClickListener(v -> {
            dialog.dismiss();
            if (t != null) {
                t.a("");
            }
        });
        box.addView(title);
        box.addView(message);
        box.addView(button);
        dialog.setContentView(box);
        dialog.setCanceledOnTouchOutside(s);
        dialog.show();
    }
}
