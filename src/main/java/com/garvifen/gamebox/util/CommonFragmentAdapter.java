/*
 * Feeds a ViewPager with a fixed list of fragments, taking each page title from the same index of
 * titles. Titles go through String.valueOf, so they may be strings or any other object.
 */
package com.garvifen.gamebox.util;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments with a title each (titles matched to fragments by index).
 */
public class CommonFragmentAdapter<T> extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final List<T> titles;

    public CommonFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<T> titles) {
        // With this behaviour only the visible page is resumed; the others stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return String.valueOf(titles.get(position));
    }
}
