/*
 * Feeds a ViewPager from a list of fragments added with addFragment, in page order. Titles come
 * from a separate list set with setTitle, matched by index. A page past the end of that list gets
 * a null title.
 */
package com.garvifen.gamebox.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager pages of an activity: fragments added in order, titled by the list of the same order.
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * titles is replaced, not copied, by setTitle, so later edits to the caller's list show up
     * here.
     */
    private List<String> titles = new ArrayList<>();

    public BaseFragmentAdapter(FragmentActivity activity) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED; the
        // other pages stay STARTED.
        super(activity.getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * No notifyDataSetChanged is called here. Fragments should be added before the adapter is set
     * on a ViewPager, or the caller must notify; otherwise ViewPager throws when the count
     * changes.
     */
    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    /**
     * The list need not match the fragment count; missing titles are covered by getPageTitle.
     */
    public void setTitle(List<String> titles) {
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
        // Short title lists give null instead of an IndexOutOfBoundsException. For example, with 3
        // fragments and 2 titles, page 2 has no title.
        return position < titles.size() ? titles.get(position) : null;
    }
}
