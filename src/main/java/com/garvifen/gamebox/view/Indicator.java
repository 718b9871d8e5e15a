/*
 * Shows one small round dot per page in a centred horizontal row. setIndicatorSize rebuilds the
 * dots and selects the first one. select recolours every dot, using the primary colour for the
 * chosen index and gray for the rest. The chosen index is kept in `selected`. select expects
 * setIndicatorSize to have run first, because it casts each child's background to a
 * GradientDrawable.
 */
package com.garvifen.gamebox.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.garvifen.gamebox.R;

/**
 * A row of page dots; the selected page's dot is drawn in the primary colour.
 */
public class Indicator extends LinearLayout {
    private int selected;

    public Indicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /** One dot per page; the first page is selected. */
    public void setIndicatorSize(int size) {
        removeAllViews();
        // Six density-independent pixels converted to pixels; for example, at density 2.0 a dot is
        // 12 px wide with 6 px margins on each side.
        int dot = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < size; i++) {
            View v = new View(getContext());
            // Each dot gets its own drawable, so select can recolour one dot without changing the
            // others.
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            v.setBackground(shape);
            LayoutParams lp = new LayoutParams(dot, dot);
            lp.setMargins(dot / 2, 0, dot / 2, 0);
            addView(v, lp);
        }
        // Gives the new dots their colours, which they lack until select runs. With size 0 no dots
        // exist and nothing is coloured.
        select(0);
    }

    public void select(int position) {
        // An index outside the dot range leaves every dot gray.
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            int color = i == selected ? R.color.colorPrimary : R.color.common_gray_1;
            ((GradientDrawable) getChildAt(i).getBackground()).setColor(ContextCompat.getColor(getContext(), color));
        }
    }
}
