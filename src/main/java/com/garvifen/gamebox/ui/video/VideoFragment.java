/*
 * Plays a vertically paged feed of short game videos, one per screen, with danmaku comments drawn
 * over each. The pager layout manager reports when a page settles or leaves: settling starts that
 * page's player, and leaving releases the player and danmaku found in that page's view. `player`
 * and `mDanmakuView` hold whichever page was last started, and the lifecycle and visibility
 * callbacks pause and resume only those. Videos are paged from the server: `page` is the next
 * page, post-incremented on each request and set back on failure. Each card offers share, comment
 * and open-game actions, and a toolbar button toggles danmaku.
 */
package com.garvifen.gamebox.ui.video;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.dialog.ShareDialog;
import com.garvifen.gamebox.fragment.BaseLazyLoadFragment;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.ui.BaseActivity;
import com.garvifen.gamebox.util.LogUtils;
import com.garvifen.gamebox.util.Util;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.ui.widget.DanmakuView;

import okhttp3.Request;

public class VideoFragment extends BaseLazyLoadFragment<BaseActivity> implements View.OnClickListener {

    private VideoAdapter adapter;
    private RecyclerView rv;
    private List<VideoResult.CBean.ListsBean> data = new ArrayList<>();
    private ImageView ivDanmu;
    /**
     * The flag outlives any single page, because playVideo applies it to each newly started page;
     * one toggle therefore holds as the user scrolls.
     */
    private boolean isShowDanmu = true;
    /**
     * Null until the first page plays; every use below checks for null.
     */
    private MyGSYVideoPlayer player;
    private DanmakuView mDanmakuView;
    private int page = 1;

    @Override
    protected void init() {
        ivDanmu = findViewById(R.id.iv_danmu);
        ivDanmu.setOnClickListener(this);
        rv = findViewById(R.id.rv);
        adapter = new VideoAdapter(data);
        // Only taps on these four ids reach the child click listener; `position` there indexes
        // `data`, the same list the adapter shows.
        adapter.addChildClickViewIds(R.id.tv_share, R.id.tv_comment, R.id.tv_game, R.id.iv_game);
        rv.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_share:
                    new ShareDialog(getAttachActivity())
                            .setTitle(data.get(position).getGamename())
                            .setDescribe(data.get(position).getDescription())
                            .setUrl(data.get(position).getShare_page())
                            .setImgUrl(data.get(position).getVideo_pic())
                            .show();
                    break;
                case R.id.tv_comment:
                    VideoCommentDialog videoCommentDialog = new VideoCommentDialog(getAttachActivity(), data.get(position).getGameid());
                    videoCommentDialog.show();
                    break;
                case R.id.tv_game:
                case R.id.iv_game:
                    Util.skipGame(getAttachActivity(), data.get(position).getGameid(), false);
                    break;
            }
        });

        // The listener passes the current page and advances the field, matching the first request
        // below.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> getVideoList(page++));
        PagerLayoutManager pagerLayoutManager = new PagerLayoutManager(getAttachActivity(), LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(pagerLayoutManager);

        pagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete(View view) {
                // The first page to settle is always index 0, using the first laid-out item view.
                playVideo(0, view);
            }

            @Override
            public void onPageRelease(boolean isNext, int position, View view) {
                // Only the page that is leaving is released; the fields still point at the page
                // being played.
                releaseVideo(view);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom, View view) {
                playVideo(position, view);
            }
        });
        getVideoList(page++);
    }

    private void changeDanmu() {
        // Before any video has played there is no danmaku view, so the tap changes neither the
        // flag nor the icon.
        if (mDanmakuView != null) {
            if (isShowDanmu) {
                isShowDanmu = false;
                ivDanmu.setImageResource(R.mipmap.ic_danmu_close);
                mDanmakuView.hide();
            } else {
                isShowDanmu = true;
                ivDanmu.setImageResource(R.mipmap.ic_danmu_open);
                mDanmakuView.show();
            }
        }
    }

    private void playVideo(int position, View view) {
        mDanmakuView = view.findViewById(R.id.danmu);
        player = view.findViewById(R.id.video_player);
        // The danmaku context comes from the adapter and is handed to each page's player; the view
        // it draws into is this page's own.
        player.setDanmakuContext(adapter.getDanmakuContext());
        player.setmDanmakuView(mDanmakuView);
        player.setUp(data.get(position).getUrl(), false, "");
        player.getTitleTextView().setVisibility(View.GONE);//隐藏头
        player.getBackButton().setVisibility(View.GONE);//隐藏返回箭头
        player.getFullscreenButton().setVisibility(View.GONE);//隐藏全屏按钮
        // Turns off the player's own touch gestures.
        player.setIsTouchWiget(false);
        player.startPlayLogic();
        player.setDanmus(data.get(position).getComments());
        // Applies the current toggle state to the danmaku of the page that just started.
        if (isShowDanmu) {
            mDanmakuView.show();
        } else {
            mDanmakuView.hide();
        }
        player.setFinishListener(() -> {
            // Auto-advances when a video ends, except on the last entry: with 10 entries, position
            // 9 gives 9 < 9, which is false, so nothing scrolls.
            if (position < data.size() - 1) {
                rv.smoothScrollToPosition(position + 1);
            }
        });
    }

    private void releaseVideo(View view) {
        // The page being released is looked up from its own view, not from the fields, so it
        // releases that page's player and danmaku and the fields keep the playing page's.
        MyGSYVideoPlayer pagePlayer = view.findViewById(R.id.video_player);
        if (pagePlayer != null) {
            pagePlayer.release();
        }
        DanmakuView pageDanmaku = view.findViewById(R.id.danmu);
        if (pageDanmaku != null) {
            pageDanmaku.removeAllDanmakus(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the fragment is not the visible one, nothing is resumed, so a hidden tab stays
        // paused.
        if (!(getUserVisibleHint())) {
            return;
        }
        // Danmaku are paused or resumed only once the view is prepared, and resumed only when it
        // is actually paused.
        if (this.mDanmakuView != null && this.mDanmakuView.isPrepared()) {
            if (this.mDanmakuView.isPaused()) {
                this.mDanmakuView.resume();
            }
        }
        if (player != null) {
            player.onVideoResume();
            LogUtils.e("我开始了");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing has no visibility check, so any pause stops the current video and danmaku.
        if (this.mDanmakuView != null && this.mDanmakuView.isPrepared()) {
            this.mDanmakuView.pause();
        }
        if (player != null) {
            LogUtils.e("暂停； ");
            player.onVideoPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is only paused on pause, so onResume can play on; it is released here.
        if (player != null) {
            player.release();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before init has run, while both fields are still null; the null
        // checks cover that case.
        if (isVisibleToUser) {
            if (player != null) {
                LogUtils.e("我开始了");
                player.onVideoResume();
            }
            if (this.mDanmakuView != null && this.mDanmakuView.isPrepared()) {
                if (this.mDanmakuView.isPaused()) {
                    this.mDanmakuView.resume();
                }
            }
        } else {
            if (player != null) {
                player.onVideoPause();
            }
            if (this.mDanmakuView != null && this.mDanmakuView.isPrepared()) {
                this.mDanmakuView.pause();
            }
        }
    }

    private void getVideoList(int page) {
        NetWork.getInstance().getVideoList(page, new OkHttpClientManager.ResultCallback<VideoResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // A failed request puts the load-more footer into its failed state and sets page
                // back to the failed one, so a retry asks for that page again.
                VideoFragment.this.page = page;
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(VideoResult result) {
                // Unlike the history list, a missing list is also checked here before addAll.
                if (result != null && result.getC() != null && result.getC().getLists() != null) {
                    data.addAll(result.getC().getLists());
                    adapter.notifyDataSetChanged();
                    // With now_page 5 and total_page 5, loadMoreEnd stops paging; with now_page 4
                    // of 5, loadMoreComplete lets the next swipe load more.
                    if (result.getC().getNow_page() >= result.getC().getTotal_page()) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    // An empty or malformed reply is treated like an error, so the same page is
                    // asked for again.
                    VideoFragment.this.page = page;
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the danmaku button is registered with this listener.
            case R.id.iv_danmu:
                changeDanmu();
                break;
        }
    }

}
