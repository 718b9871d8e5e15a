package com.garvifen.gamebox.ui.video;

import android.view.View;

/**
 * What PagerLayoutManager reports: the first page laid out, a page settled on, a page left.
 */
public interface OnViewPagerListener {
    void onInitComplete(View view);

    /**
     * position and view are those of the page left.
     */
    void onPageRelease(boolean isNext, int position, View view);

    void onPageSelected(int position, boolean isBottom, View view);
}
