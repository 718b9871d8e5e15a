/*
 * Part of the banner library's replacement (see ConvenientBanner): one page's view, shown for a
 * data item.
 */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public abstract class Holder<T> {
    public final View itemView;

    public Holder(View itemView) {
        this.itemView = itemView;
    }

    public abstract void updateUI(T data);
}
