/*
 * Turns a linear list into a paged feed. The snap helper is attached once the list reaches the
 * window, and it makes each fling settle on a single child. Page changes go to an
 * OnViewPagerListener. onInitComplete fires once, when position 0 is first attached.
 * onPageSelected fires when scrolling goes idle on a snapped child other than the last reported
 * one. onPageRelease fires whenever a child detaches, and uses the latest scroll delta to tell
 * which way the list was moving.
 */
package com.garvifen.gamebox.ui.video;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that shows one item a page: a scroll settles on one page, and the listener hears which
 * page was selected and which one left the screen.
 */
public class PagerLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener listener;
    private RecyclerView recyclerView;
    /**
     * Position last reported as selected. It stays -1 until the first page is attached, which also
     * limits onInitComplete to a single call.
     */
    private int current = -1;
    /**
     * Last scroll step in pixels as passed to the scroll methods; positive means moving toward
     * later items.
     */
    private int lastDelta;

    public PagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        snapHelper.attachToRecyclerView(view);
        // Removing before adding keeps a single registration if the manager is attached to the
        // window more than once.
        view.removeOnChildAttachStateChangeListener(this);
        view.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        // The first page laid out starts the list.
        if (current == -1 && listener != null && getPosition(view) == 0) {
            current = 0;
            listener.onInitComplete(view);
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        if (listener != null) {
            // A delta of zero, as before any scroll, counts as moving forward just like a positive
            // one.
            listener.onPageRelease(lastDelta >= 0, recyclerView.getChildAdapterPosition(view), view);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE || listener == null) return;
        View view = snapHelper.findSnapView(this);
        if (view == null) return;
        int position = getPosition(view);
        if (position != current) {
            current = position;
            listener.onPageSelected(position, position == getItemCount() - 1, view);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        lastDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        lastDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
