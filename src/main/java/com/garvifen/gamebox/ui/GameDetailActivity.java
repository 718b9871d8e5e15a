/*
 * Shows a game's detail page in two stages. init reads the extras and wires the header buttons,
 * then getData loads the game and, on success, binds it, sets up the video and builds the tabs.
 * The response is posted as a sticky event, which onDestroy removes again and also releases the
 * player. game stays null until that load succeeds, and the share button checks for it. A Q&A
 * dialog opened from the comments tab pages through answers with its own counter.
 */
package com.garvifen.gamebox.ui;

import android.app.AlertDialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.adapter.AnswerAdapter;
import com.garvifen.gamebox.databinding.ActivityGameDetailBinding;
import com.garvifen.gamebox.dialog.ShareDialog;
import com.garvifen.gamebox.domain.ABCResult;
import com.garvifen.gamebox.domain.CommentsResult;
import com.garvifen.gamebox.domain.GameDetail;
import com.garvifen.gamebox.fragment.CommentsFragment;
import com.garvifen.gamebox.fragment.GameDealFragment;
import com.garvifen.gamebox.fragment.GameDetailsNewServerFragment;
import com.garvifen.gamebox.fragment.GameIntroduceFragment;
import com.garvifen.gamebox.fragment.WelfareFragment;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.util.CommonFragmentAdapter;
import com.garvifen.gamebox.util.MyApplication;
import com.garvifen.gamebox.util.Util;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Request;

/**
 * A game's detail: header, scores, coupons and video, then five tabs (introduction, welfare,
 * comments, servers, deals). Extras: gid, h5 (boolean), isDeal (boolean: open the deals tab),
 * book (a booking game's state, "1" booked).
 */
public class GameDetailActivity extends BaseDataBindingActivity<ActivityGameDetailBinding> {
    /**
     * Indexes into the tab order built in initTabs: 0 introduction, 1 welfare, 2 comments, 3
     * servers, 4 deals. They must change along with that order.
     */
    private static final int TAB_WELFARE = 1, TAB_COMMENTS = 2, TAB_DEAL = 4;

    /** What the comments tab calls from its game Q&A header. */
    public interface CommentAnswer {
        void jump();
    }

    private String gid;
    private boolean isH5;
    /**
     * Null for an ordinary game; otherwise the booking state, which bookGame sets to "1" on
     * success.
     */
    private String book;
    private GameDetail.CBean game;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_detail;
    }

    @Override
    protected void init() {
        gid = getIntent().getStringExtra("gid");
        isH5 = getIntent().getBooleanExtra("h5", false);
        book = getIntent().getStringExtra("book");
        mBinding.navigation.setFinish(this);
        mBinding.setIsH5(isH5);
        mBinding.ivComment.setOnClickListener(v -> mBinding.vp.setCurrentItem(TAB_COMMENTS));
        mBinding.llCoupon.setOnClickListener(v -> mBinding.vp.setCurrentItem(TAB_WELFARE));
        mBinding.ivShare.setOnClickListener(v -> {
            if (game != null) new ShareDialog(this).setTitle(game.getGamename()).setDescribe(game.getExcerpt())
                    .setImgUrl(game.getPic1()).setUrl(game.getShare_page()).show();
        });
        if (book != null) {
            // The download button becomes a booking button only when a book extra was given.
            mBinding.tvDownload.setText("1".equals(book) ? "已预约" : "预约");
        }
        mBinding.layoutDownload.setOnClickListener(v -> {
            // A null book downloads the game; "1" (already booked) ignores the tap; any other
            // value books it.
            if (book == null) {
                GameDownloadActivity.download(mContext, gid);
            } else if (!"1".equals(book)) {
                bookGame();
            }
        });
        getData();
    }

    private void getData() {
        NetWork.getInstance().getGameDetail(isH5, gid, new OkHttpClientManager.ResultCallback<GameDetail>() {
            @Override
            public void onError(Request request, Exception e) {
                Util.toast(mContext, "网络异常，请稍候再试");
            }

            @Override
            public void onResponse(GameDetail response) {
                // A missing response or body leaves the page without a game, so no tabs are built
                // and sharing does nothing.
                if (response == null || response.getC() == null) {
                    Util.toast(mContext, "没有找到这个游戏");
                    return;
                }
                game = response.getC();
                // An H5 game is known by its caller or by its own flag (the booking list and
                // pushes don't say).
                isH5 = isH5 || "1".equals(game.getH5());
                mBinding.setIsH5(isH5);
                mBinding.setGame(game);
                mBinding.navigation.setTitle(game.getGamename());
                // A video value of 0 means no video; any other value shows the player with
                // video_url.
                if (game.getVideo() != 0) {
                    mBinding.player.setVisibility(View.VISIBLE);
                    mBinding.player.setUp(game.getVideo_url(), true, game.getGamename());
                } else {
                    mBinding.player.setVisibility(View.GONE);
                }
                // Tabs are built only here, after game is set, since they need its name and the
                // final isH5.
                initTabs();
                // The introduction tab takes the game from this event; every tab exists by now.
                EventBus.getDefault().postSticky(response);
            }
        });
    }

    private void initTabs() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(GameIntroduceFragment.getInstance(gid, false));
        fragments.add(WelfareFragment.newInstance(gid, isH5));
        fragments.add(CommentsFragment.getInstance(gid, isH5, this::showAnswers, game.getGamename()));
        fragments.add(GameDetailsNewServerFragment.getInstance(gid, isH5));
        fragments.add(GameDealFragment.getInstance(game.getGamename(), isH5));
        List<String> titles = Arrays.asList("简介", "福利", "评论", "开服", "交易");
        // Keeping size minus one pages offscreen (four) leaves all five tab fragments alive while
        // the user switches tabs.
        mBinding.vp.setOffscreenPageLimit(fragments.size() - 1);
        mBinding.vp.setAdapter(new CommonFragmentAdapter<>(getSupportFragmentManager(), fragments, titles));
        mBinding.tab.setupWithViewPager(mBinding.vp);
        Util.initWancmsTab(mBinding.tab);
        // The jump to the deals tab comes after the adapter is set; before that there is no page
        // to select.
        if (getIntent().getBooleanExtra("isDeal", false)) {
            mBinding.vp.setCurrentItem(TAB_DEAL);
        }
    }

    /** Books a game that is not out yet; login first. */
    private void bookGame() {
        // Booking needs a login; a guest is sent to the login page and nothing is booked.
        if (!MyApplication.isLogined) {
            Util.skip(mContext, LoginActivity.class);
            return;
        }
        NetWork.getInstance().bookGame(gid, new OkHttpClientManager.ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {
                Util.toast(mContext, "网络异常，请稍候再试");
            }

            @Override
            public void onResponse(ABCResult response) {
                // On success the local state becomes "1", so later taps do nothing; otherwise b
                // holds the server's message.
                if ("1".equals(response.getA())) {
                    book = "1";
                    mBinding.tvDownload.setText("已预约");
                    Util.toast(mContext, "预约成功");
                } else {
                    Util.toast(mContext, response.getB());
                }
            }
        });
    }

    /** The game's questions, each with its first answer, page by page. */
    private void showAnswers() {
        RecyclerView rv = new RecyclerView(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        AnswerAdapter adapter = new AnswerAdapter(new ArrayList<>());
        rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty);
        // A one-element array lets the load-more lambda and the callbacks advance the page; each
        // new dialog starts again at page 1.
        int[] page = {1};
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> getAnswers(adapter, page));
        getAnswers(adapter, page);
        // The dialog shows at once with the empty view, and answers appear as the first page
        // arrives.
        new AlertDialog.Builder(this).setTitle(game.getGamename() + " 游戏问答").setView(rv).show();
    }

    private void getAnswers(AnswerAdapter adapter, int[] page) {
        NetWork.getInstance().getGameAnswers(gid, page[0], new OkHttpClientManager.ResultCallback<CommentsResult>() {
            @Override
            public void onError(Request request, Exception e) {
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(CommentsResult response) {
                if (response == null || response.getC() == null) {
                    adapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                adapter.addData(response.getC().getLists());
                // The page moves on only after a good response, so a failed load is retried on the
                // same page; loading ends once now_page reaches total_page.
                page[0]++;
                if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The player is released and the sticky detail removed before the base teardown, so no
        // later page is handed this game.
        mBinding.player.release();
        EventBus.getDefault().removeStickyEvent(GameDetail.class);
        super.onDestroy();
    }
}
