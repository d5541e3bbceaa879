/* Stand-in for com.travijuu.numberpicker.library.NumberPicker: "-" button, value text, "+" button; value 1..100, starts at 1. */
package com.travijuu.numberpicker.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The range is fixed at 1..100, starting at 1; each tap steps by one and clamps, so + at 100 stays
 * at 100.
 */
public class NumberPicker extends LinearLayout {
    int value = 1;

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        Button minus = new Button(context);
        minus.setText("-");
        TextView text = new TextView(context);
        text.setText("1");
        Button plus = new Button(context);
        plus.setText("+");
        OnClickListener step = v -> {
            value = Math.max(1, Math.min(100, value + (v == plus ? 1 : -1)));
            text.setText(String.valueOf(value));
        };
        minus.setOnClickListener(step);
        plus.setOnClickListener(step);
        addView(minus);
        addView(text);
        addView(plus);
    }

    public int getValue() { return value; }
}
