/*
 * Shows a two-page pager whose pages are a VideoFragment and a VideoFootFragment, with text1 and
 * text2 as tab headers: the selected header turns white and the other grey. init() wires the
 * header taps and the page-change listener so that tapping a header and swiping both move the same
 * highlight. The second page depends on MyApplication.isLogined, and LoginActivity opens when it
 * is reached while logged out. setUserVisibleHint passes this fragment's visibility on to the
 * video page, and only while that page is current.
 */
package com.garvifen.gamebox.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.ui.BaseActivity;
import com.garvifen.gamebox.ui.LoginActivity;
import com.garvifen.gamebox.ui.video.VideoFootFragment;
import com.garvifen.gamebox.ui.video.VideoFragment;
import com.garvifen.gamebox.util.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class VideoSumFragment extends BaseLazyLoadFragment<BaseActivity> {
    /**
     * Page index is the order added in init(): 0 is the VideoFragment, 1 is the VideoFootFragment.
     */
    private List<Fragment> mFragment = new ArrayList<>();
    private TextView text1;
    private TextView text2;
    private ViewPager viewPager;
    private FragmentPagerAdapter fragmentPagerAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_sum;
    }

    /**
     * Kept apart from mFragment so setUserVisibleHint can reach the video page directly.
     */
    private VideoFragment videoFragment;
    @Override
    protected void init() {
        viewPager = findViewById(R.id.viewPager);
        text1 = findViewById(R.id.text1);
        // The listener uses text2, which is assigned a few lines below; this works because a click
        // only arrives after init() has returned.
        text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
                text1.setTextColor(Color.parseColor("#ffffff"));
                text2.setTextColor(Color.parseColor("#b6b6b6"));
            }
        });
        text2 = findViewById(R.id.text2);
        text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While logged out, a tap opens the login screen and leaves both the page and the
                // header colours unchanged.
                if (!MyApplication.isLogined) {
                    Intent intent = new Intent(getAttachActivity(), LoginActivity.class);
                    startActivity(intent);
                }else {
                    viewPager.setCurrentItem(1);
                    text2.setTextColor(Color.parseColor("#ffffff"));
                    text1.setTextColor(Color.parseColor("#b6b6b6"));
                }
            }
        });
        videoFragment = new VideoFragment();
        mFragment.add(videoFragment);
        mFragment.add(new VideoFootFragment());
        // The child fragment manager holds the pages, as they are nested inside this fragment;
        // getItem returns the same two instances each time.
        fragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return mFragment.get(position);
            }

            @Override
            public int getCount() {
                return mFragment.size();
            }
        };
        viewPager.setAdapter(fragmentPagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Re-colouring here keeps the headers right after a swipe, which never goes
                // through the click listeners.
                if (position == 0) {
                    text1.setTextColor(Color.parseColor("#ffffff"));
                    text2.setTextColor(Color.parseColor("#b6b6b6"));
                }
                if (position == 1) {
                    text2.setTextColor(Color.parseColor("#ffffff"));
                    text1.setTextColor(Color.parseColor("#b6b6b6"));
                    // A swipe to page 1 while logged out still selects and highlights it, then
                    // opens login on top, unlike a header tap.
                    if (!MyApplication.isLogined) {
                        Intent intent = new Intent(getAttachActivity(), LoginActivity.class);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        setViewFitsSystemWindowsR(viewPager);
        setViewFitsSystemWindowsR(findViewById(R.id.re_top));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Can be called before init() has built the pages, and then there is nothing to forward.
        if (videoFragment == null){
            return;
        }
        if (isVisibleToUser){
            // E.g. this fragment becomes visible while page 1 is current: the video page gets
            // false, so only page 0 reports as visible.
            videoFragment.setUserVisibleHint(viewPager.getCurrentItem() == 0);
        }else {
            videoFragment.setUserVisibleHint(false);
        }
    }
}
