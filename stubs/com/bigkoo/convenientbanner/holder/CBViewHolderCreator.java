/*
 * Part of the banner library's replacement (see ConvenientBanner): makes the holder of one page.
 */
package com.bigkoo.convenientbanner.holder;

import android.view.ViewGroup;

public interface CBViewHolderCreator<T> {
    Holder<T> createHolder(ViewGroup parent);
}
