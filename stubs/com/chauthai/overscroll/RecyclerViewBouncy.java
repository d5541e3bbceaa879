/* Stand-in for com.chauthai.overscroll.RecyclerViewBouncy: the RecyclerView stand-in without the bounce. */
package com.chauthai.overscroll;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewBouncy extends RecyclerView {
    public RecyclerViewBouncy(Context context, AttributeSet attrs) { super(context, attrs); }
}
