/*
 * Snap helper that parks list items at offset pixels from the list's start, not at its centre.
 * findSnapView picks the child whose start is nearest that point, and calculateDistanceToFinalSnap
 * scrolls it there. A scroll listener added in the constructor reports the snapped adapter
 * position once scrolling stops, but only when it differs from the last one reported.
 */
package com.garvifen.gamebox.util;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps a list's items to a fixed point (offset pixels from its start) and reports the position
 * of the item resting there whenever it changes.
 */
public class RecycleViewFixedPoint extends LinearSnapHelper {
    public interface OnPositionChangeListener {
        void onPositionChange(int position);
    }

    private final int offset;
    private final OnPositionChangeListener listener;
    /**
     * Last reported position. It starts as NO_POSITION, so the first item to settle is always
     * reported.
     */
    private int position = RecyclerView.NO_POSITION;

    public RecycleViewFixedPoint(RecyclerView recyclerView, int offset, OnPositionChangeListener listener) {
        this.offset = offset;
        this.listener = listener;
        attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
                View view = findSnapView(rv.getLayoutManager());
                int now = view == null ? RecyclerView.NO_POSITION : rv.getChildAdapterPosition(view);
                if (now != RecyclerView.NO_POSITION && now != position) {
                    position = now;
                    listener.onPositionChange(now);
                }
            }
        });
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager lm, @NonNull View target) {
        // Positive when the item starts past the fixed point: a start of 120 with offset 40
        // scrolls 80 px further. The axis the list cannot scroll gets 0.
        return new int[]{lm.canScrollHorizontally() ? start(lm, target) - offset : 0,
                lm.canScrollVertically() ? start(lm, target) - offset : 0};
    }

    /** The child whose start is nearest the fixed point. */
    @Override
    public View findSnapView(RecyclerView.LayoutManager lm) {
        View nearest = null;
        int best = Integer.MAX_VALUE;
        for (int i = 0; lm != null && i < lm.getChildCount(); i++) {
            View child = lm.getChildAt(i);
            // On a tie the earlier child is kept, since only a strictly smaller distance replaces
            // it.
            int distance = Math.abs(start(lm, child) - offset);
            if (distance < best) {
                best = distance;
                nearest = child;
            }
        }
        return nearest;
    }

    private static int start(RecyclerView.LayoutManager lm, View view) {
        // The decorated edge minus padding, so offset is measured from inside the list's padding.
        return lm.canScrollHorizontally() ? lm.getDecoratedLeft(view) - lm.getPaddingLeft()
                : lm.getDecoratedTop(view) - lm.getPaddingTop();
    }
}
