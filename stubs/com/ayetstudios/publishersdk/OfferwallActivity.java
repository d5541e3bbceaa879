/* Stand-in for com.ayetstudios.publishersdk.OfferwallActivity (ayeT-Studios offer wall): a plain screen. */
package com.ayetstudios.publishersdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class OfferwallActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a title and a Close button; no offers load here, unlike the ayeT-Studios offer
        // wall.
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("Offer Wall");
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(v -> finish());
        box.addView(title);
        box.addView(close);
        setContentView(box);
    }
}
