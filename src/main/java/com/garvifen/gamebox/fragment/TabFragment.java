/*
 * Hosts the home screen's three swipeable pages under a tab strip: a game list, a video list and a
 * second game list, plus shortcuts to downloads, messages and search. onCreateView inflates the
 * layout, registers with EventBus and builds everything in initView; a sticky read-state event
 * then toggles the message icon. A page-change listener tells the video page whether it is
 * current, so its videos stop as soon as the user swipes away.
 */
package com.garvifen.gamebox.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.MessageReadBean;
import com.garvifen.gamebox.ui.GameDownloadActivity;
import com.garvifen.gamebox.ui.LookUpActivity;
import com.garvifen.gamebox.ui.MessageActivity;
import com.garvifen.gamebox.util.Util;
import com.google.android.material.tabs.TabLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页标签页
 */
public class TabFragment extends BaseFragment {

  private TabLayout tabLayout;
  private ViewPager viewPager;
  private ImageView tab_down, tab_message;
  private FragmentAdapter adapter;
  private VideoGameFragment videoGameFragment;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
    fragment_view = inflater.inflate(R.layout.fragment_tab, null);
    EventBus.getDefault().register(this);
    initView();
    return fragment_view;
  }

  private void initView() {
    setViewFitsSystemWindowsL(fragment_view.findViewById(R.id.ll));
    tab_down = fragment_view.findViewById(R.id.tab_down);
    tab_down.setOnClickListener(v -> Util.skip(context, GameDownloadActivity.class));
    tab_message = fragment_view.findViewById(R.id.tab_message);
    tab_message.setOnClickListener(v -> {
      // Posted as sticky, so the "0" string also reaches String subscribers that register after
      // this post.
      EventBus.getDefault().postSticky("0");
      Util.skipWithLogin(context, MessageActivity.class);
    });
    fragment_view.findViewById(R.id.tv_search).setOnClickListener(v -> Util.skip(context, LookUpActivity.class));
    viewPager = fragment_view.findViewById(R.id.fragment_tab_viewpager);
    tabLayout = fragment_view.findViewById(R.id.fragment_tab_tablayout);

    // Page order fixes the indexes used elsewhere: position 1 must be the video page for
    // onPageSelected, and titles are matched to pages by the same index.
    List<Fragment> fragmentList = new ArrayList<>();
    videoGameFragment = new VideoGameFragment();
    fragmentList.add(GameFragment.newInstance(0));
    fragmentList.add(videoGameFragment);
    fragmentList.add(GameFragment.newInstance(2));
    adapter = new FragmentAdapter(getChildFragmentManager(), fragmentList);
    viewPager.setAdapter(adapter);
    tabLayout.setupWithViewPager(viewPager);
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // True only when the video page is current. Its false branch releases all videos, so
        // swiping to page 0 or page 2 stops playback.
        videoGameFragment.setUserVisibleHint(position == 1);
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    // Labels come from the adapter's title array, so the tabs follow the same order as the pages.
    Util.initWancmsTab(tabLayout,Arrays.asList(adapter.title));
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void getMessage(MessageReadBean bean) {
    // The icon is selected when isRead() is false and cleared when it is true. Because the
    // subscription is sticky, the last posted state is also applied at registration.
    tab_message.setSelected(!bean.isRead());
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    // When this page is hidden, all playback held by GSYVideoManager is released, including the
    // video page's players.
    if (!isVisibleToUser) {
      GSYVideoManager.releaseAllVideos();
    }

  }

  class FragmentAdapter extends FragmentPagerAdapter {
    /**
     * Resolved with getString when the adapter is built, so the adapter must be created while the
     * fragment is attached. getPageTitle indexes this array directly, so it needs one entry for
     * each fragment in the list.
     */
    private String[] title = new String[]{getString(R.string.edition_0),getString(R.string.edition_1),getString(R.string.edition_2)};
    private List<Fragment> fragmentList;

    public FragmentAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList) {
      // With this behavior only the current page reaches resumed; the other pages stop at started.
      super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
      this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
      return fragmentList.get(position);
    }

    @Override
    public int getCount() {
      return fragmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
      return title[position];
    }
  }


}
