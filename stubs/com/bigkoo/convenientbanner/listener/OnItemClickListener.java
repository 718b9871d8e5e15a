/*
 * Part of the banner library's replacement (see ConvenientBanner): a tapped page's data position.
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
