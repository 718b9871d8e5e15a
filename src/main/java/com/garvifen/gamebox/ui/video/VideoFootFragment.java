/*
 * Shows the user's watched-video history in a two-column grid that is paged from the server. The
 * list `data` is shared with the adapter by reference, so each response appends to it and then
 * notifies the adapter. `page` holds the next page to request: each request passes page++, and a
 * failure writes the failed number back so the footer's retry asks for it again. Pull-to-refresh
 * resets to page 1 and empties the list before fetching. Tapping a cell opens its game, and
 * tapping its image opens the video detail screen with that entry.
 */
package com.garvifen.gamebox.ui.video;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.fragment.BaseLazyLoadFragment;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.ui.BaseActivity;
import com.garvifen.gamebox.util.MyApplication;
import com.garvifen.gamebox.util.Util;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class VideoFootFragment extends BaseLazyLoadFragment<BaseActivity> {

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView rv;
    private VideoFootAdapter footAdapter;
    /**
     * The adapter is given this same list instance, so clear and addAll here change what the grid
     * shows; the field must not be reassigned.
     */
    private List<VideoResult.CBean.ListsBean> data = new ArrayList<>();
    /**
     * Post-increment passes the current value and then advances it: the first load sends 1 and
     * leaves 2 for the next load-more.
     */
    private int page = 1;

    @Override
    protected void init() {
        refreshLayout = findViewById(R.id.refresh_layout);
        // The spinner is shown for the first load; both callbacks turn it off.
        refreshLayout.setRefreshing(true);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // The list is cleared and the adapter notified before the request, so the grid
                // empties at once and the page-1 reply is not appended after stale entries.
                data.clear();
                footAdapter.notifyDataSetChanged();
                getVideoLikeList(page++);
            }
        });
        rv = findViewById(R.id.rv);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        rv.setLayoutManager(gridLayoutManager);
        footAdapter = new VideoFootAdapter(R.layout.item_video_foot, data);
        // Registering the image as a child-click view routes taps on it to the child listener
        // below instead of the item listener.
        footAdapter.addChildClickViewIds(R.id.iv);
        rv.setAdapter(footAdapter);
        footAdapter.setOnItemClickListener((adapter, view, position) -> Util.skipGame(getAttachActivity(), footAdapter.getItem(position).getGameid(), false));
        footAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv) {
                Intent intent = new Intent(getContext(), VideoDetailActivity.class);
                // The whole entry is passed under the key "url"; this putExtra overload compiles
                // only because the entry type is Serializable or Parcelable.
                intent.putExtra("url", data.get(position));
                getContext().startActivity(intent);
            }
        });
        footAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getVideoLikeList(page++);
            }
        });
        getVideoLikeList(page++);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // This only warns; the list is still loaded whatever the login state.
            if (!MyApplication.isLogined) {
                Util.toast(getContext(), "请登录后再查看视频足迹");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_foot;
    }

    /**
     * The parameter shadows the field, so inside the callbacks `page` is the page that was
     * requested and VideoFootFragment.this.page is the next one to fetch.
     */
    private void getVideoLikeList(int page) {
        NetWork.getInstance().getVideoLikeList(page, new OkHttpClientManager.ResultCallback<VideoResult>() {
            @Override
            public void onError(Request request, Exception e) {
                refreshLayout.setRefreshing(false);
                // The failed page is asked for again when the user taps the failed footer.
                VideoFootFragment.this.page = page;
                footAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(VideoResult result) {
                refreshLayout.setRefreshing(false);

                if (result != null && result.getC() != null) {
                    data.addAll(result.getC().getLists());
                    footAdapter.notifyDataSetChanged();
                    // With now_page 3 and total_page 3, loadMoreEnd stops the footer; with 2 of 3,
                    // loadMoreComplete lets another page load.
                    if (result.getC().getNow_page() >= result.getC().getTotal_page()) {
                        footAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        footAdapter.getLoadMoreModule().loadMoreComplete();
                    }

                } else {
                    // A reply with no result or no content is treated like a network error, so the
                    // same page is retried.
                    VideoFootFragment.this.page = page;
                    footAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

}
