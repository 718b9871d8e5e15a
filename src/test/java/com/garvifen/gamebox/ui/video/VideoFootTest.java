/*
 * Robolectric tests of the footprints page inside the video tab, which lists the videos the feed
 * has served to the logged-in user, and of what that page does when nobody is logged in.
 * openVideoTab builds MainActivity, opens the video tab and keeps its VideoSumFragment in sum.
 * footAdapter then searches that fragment's child fragments for the footprints page, so it can
 * only run after openVideoTab and once the page exists. Server arrays are changed under
 * synchronized(server) to make a page request fail and then succeed.
 */
package com.garvifen.gamebox.ui.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.garvifen.gamebox.AppTestBase;
import com.garvifen.gamebox.R;
import com.garvifen.gamebox.fragment.VideoSumFragment;
import com.garvifen.gamebox.ui.LoginActivity;
import com.garvifen.gamebox.ui.MainActivity;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class VideoFootTest extends AppTestBase {
    private MainActivity main;
    /**
     * Set by openVideoTab and read by footAdapter; a fresh test instance starts with it null.
     */
    private VideoSumFragment sum;

    private View openVideoTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_video).performClick();
        // If several VideoSumFragments are present, the last one wins; if none is found, sum stays
        // null and getView throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoSumFragment) sum = (VideoSumFragment) f;
        }
        return sum.getView();
    }

    private VideoFootAdapter footAdapter() {
        for (Fragment f : sum.getChildFragmentManager().getFragments()) {
            if (f instanceof VideoFootFragment) return (VideoFootAdapter) ((RecyclerView) f.getView().findViewById(R.id.rv)).getAdapter();
        }
        // Fails the test when the footprints fragment is not yet among the child fragments.
        throw new AssertionError("no footprints page");
    }

    @Test
    public void footprintsListTheVideosTheFeedServedAndOpenOne() {
        login("1", "player1");
        View sum = openVideoTab();
        // The feed's first page (videos 1 to 10) goes before the footprint the user already had.
        waitFor(() -> server.array("video_foot").size() == 11);
        // text2 is the tab title that switches to the footprints page.
        sum.findViewById(R.id.text2).performClick();
        VideoFootAdapter adapter = footAdapter();
        // The first page holds 10 of the 11 footprints, in the order 游戏1 to 游戏10 that the feed
        // served them.
        waitFor(() -> adapter.getData().size() == 10);
        List<String> games = new ArrayList<>();
        for (VideoResult.CBean.ListsBean video : adapter.getData()) games.add(video.getGamename());
        assertEquals(List.of("游戏1", "游戏2", "游戏3", "游戏4", "游戏5", "游戏6", "游戏7", "游戏8", "游戏9", "游戏10"), games);
        // A failed second page marks the footer failed; tapping it asks for that page again.
        JsonArray foot = server.array("video_foot");
        synchronized (server) {
            // An empty object added to the array makes the next page request fail. Removing it
            // again lets the retry succeed and bring the 11th footprint.
            foot.add(new JsonObject());
        }
        // loadMoreToLoading asks the load-more module for the next page directly, without
        // scrolling.
        adapter.getLoadMoreModule().loadMoreToLoading();
        waitFor(() -> adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Fail);
        synchronized (server) {
            foot.remove(foot.size() - 1);
        }
        adapter.getLoadMoreModule().loadMoreToLoading();
        waitFor(() -> adapter.getData().size() == 11);

        RecyclerView rv = adapter.getRecyclerView();
        waitFor(() -> rv.findViewHolderForAdapterPosition(1) != null);
        // Tapping the cover at position 1 opens VideoDetailActivity, which is already playing and
        // titled 游戏2.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        MyGSYVideoPlayer player = detail.findViewById(R.id.video_player);
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        assertEquals("游戏2", player.getTitleTextView().getText().toString());
    }

    @Test
    public void loggedOutFootprintsAskForLoginAndListNothing() {
        View sum = openVideoTab();
        sum.findViewById(R.id.text2).performClick();
        // Tapping the footprints title while logged out starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        ViewPager pager = sum.findViewById(R.id.viewPager);
        waitFor(() -> pager.getChildCount() == 2);
        // The pager holds both pages but stays on page 0.
        assertEquals(0, pager.getCurrentItem());

        // A swipe shows the page, asks for login again, and the server lists nothing.
        pager.setCurrentItem(1);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请登录后再查看视频足迹", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        VideoFootAdapter adapter = footAdapter();
        // The refresh layout is the list's parent. Once it stops refreshing the request is over,
        // so an empty adapter means the server listed nothing.
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) adapter.getRecyclerView().getParent();
        waitFor(() -> !refresh.isRefreshing());
        assertEquals(0, adapter.getData().size());
    }
}
