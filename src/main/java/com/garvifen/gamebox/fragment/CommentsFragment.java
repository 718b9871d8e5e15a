/*
 * Shows a game's rating summary, a list of strategy links and a paged list of player comments, all
 * loaded from one network call per page. getInstance stores the game id, h5 flag, name and a
 * callback; onCreateView reads the arguments back and runs initView, initlist and initData, which
 * sets up the comment list and requests the first page. The first response fills the score bars,
 * strategies and first comment page; later responses, requested when the scroll view reaches its
 * bottom, append comments until the server's last page. pagecode and isDateOver are shared between
 * the scroll listener and the response callback. Tapping a comment opens a detail screen with a
 * sticky event, and tapping its praise view runs FunCommentPraise.
 */
package com.garvifen.gamebox.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.databinding.FragmentCommentsBinding;
import com.garvifen.gamebox.databinding.ItemGameCommentBinding;
import com.garvifen.gamebox.dialog.WaitDialog;
import com.garvifen.gamebox.domain.ABResult;
import com.garvifen.gamebox.domain.CommentsResult;
import com.garvifen.gamebox.domain.GameDtailsCommentResult;
import com.garvifen.gamebox.network.GetDataImpl;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.ui.CommentDetailActivity;
import com.garvifen.gamebox.ui.GameDetailActivity;
import com.garvifen.gamebox.ui.MessageDetailsActivity;
import com.garvifen.gamebox.util.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * Paging state lives in pagecode and isDateOver; score and strategy views are filled only from the
 * first page's response.
 */
public class CommentsFragment extends BaseFragment {
    private NestedScrollView scrollView;

    private AppCompatRatingBar ratingbar;
    private TextView game_score;
    private FragmentCommentsBinding mBinding;
    private List<GameDtailsCommentResult.CBean.CommentsBean.ListsBean> mCommentsDatas;
    private ProgressBar pb_1;
    private ProgressBar pb_2;
    private ProgressBar pb_3;
    private ProgressBar pb_4;
    private ProgressBar pb_5;
    private String gid;
    private TextView score_number;
    /**
     * Next page to request; it starts at 1 and grows by one after each non-null response.
     */
    private int pagecode = 1;
    private boolean ish5 = false;
    /**
     * Sum of the five score counts, used as the max of every score progress bar.
     */
    private int maxscore = 0;
    private TextView gamename;
    private String gamenamestring;
    private WaitDialog waitDialog;
    /**
     * Called when the game name title is tapped; it is set only by getInstance.
     */
    private GameDetailActivity.CommentAnswer commentAnswer;
    private RecyclerView strategy_list;
    private DetailsStrategyAdapter strateAdapter;
    /**
     * Shared with strateAdapter, so it is refilled in place rather than replaced.
     */
    private List<GameDtailsCommentResult.CBean.DatanewsBean.GlBean> StrategyData = new ArrayList<>();
    private ListAdapter listAdapter;
    private RecyclerView rvComments;
    /**
     * Becomes true once the server reports the last page, and stops the scroll listener from
     * requesting more.
     */
    private boolean isDateOver = false;

    /**
     * The gid, the h5 flag and the game name are stored on the instance and in the arguments
     * bundle. The callback is set directly on the instance.
     */
    public static Fragment getInstance(String gid, boolean is_h5, GameDetailActivity.CommentAnswer commentAnswer, String gamename) {
        CommentsFragment fragment = new CommentsFragment();
        fragment.commentAnswer = commentAnswer;
        Bundle arg = new Bundle();
        fragment.gid = gid;
        fragment.ish5 = is_h5;
        fragment.gamenamestring = gamename;
        arg.putString("gid", gid);
        arg.putBoolean("ish5", is_h5);
        arg.putString("gamename", gamename);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The game is read back from the arguments (a fragment the system recreates has only
        // those), then the views, the lists and the first data request are set up in this order on
        // every view creation. initData needs rvComments from initView.
        gid = getArguments().getString("gid");
        ish5 = getArguments().getBoolean("ish5");
        gamenamestring = getArguments().getString("gamename");
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_comments, container, false);
        fragment_view = mBinding.getRoot();
        initView();
        initlist();
        initData();
        return fragment_view;
    }

    /**
     * Strategy items open MessageDetailsActivity with the tapped item's openurl as the "url"
     * extra, read from the same list the adapter shows.
     */
    private void initlist() {
        strategy_list = fragment_view.findViewById(R.id.strategy_list);
        strategy_list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        strateAdapter = new DetailsStrategyAdapter(StrategyData);
        strategy_list.setAdapter(strateAdapter);
        strateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(context, MessageDetailsActivity.class);
                intent.putExtra("url", StrategyData.get(position).getOpenurl());
                startActivity(intent);
            }
        });


    }

    /**
     * A fresh, empty comment list is created here, and then the first page is requested with
     * pagecode back at 1, also when the view is built again after pages were loaded.
     */
    private void initData() {
        mCommentsDatas = new ArrayList<>();
        pagecode = 1;
        isDateOver = false;
        getCommentsData();
        listAdapter = new ListAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvComments.setHasFixedSize(true);
        rvComments.setItemAnimator(null);
        rvComments.setLayoutManager(layoutManager);
        rvComments.setAdapter(listAdapter);
        // The empty layout shows while the adapter holds no comments.
        listAdapter.setEmptyView(R.layout.layout_empty);
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A sticky post keeps the converted comment available to CommentDetailActivity, which
            // is started after the post and registers later.
            EventBus.getDefault().postSticky(movedata(listAdapter.getItem(position)));
            Intent activity = new Intent(context, CommentDetailActivity.class);
            activity.putExtra("ish5", ish5);
            activity.putExtra("gid", gid);
            startActivity(activity);
        });
        // Child clicks reach the listener below only for view ids registered here.
        listAdapter.addChildClickViewIds(R.id.tv_good);
        listAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_good) {
                // The tapped position is captured when the task is created and used again when its
                // result arrives.
                new FunCommentPraise(position).execute();
            }
        });
    }


    private void initView() {
        scrollView = fragment_view.findViewById(R.id.scrollView);
        // Bottom is reached when scrollY equals the content height minus the view height; for
        // example content 2000 and view 800 gives scrollY 1200.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                //滑动到了底部
                if (!isDateOver) getCommentsData();
            }
        });
        gamename = fragment_view.findViewById(R.id.gamename);
        gamename.setText(gamenamestring + " 游戏问答");
        gamename.setOnClickListener(v -> {
            // Delegates to the callback passed to getInstance.
            commentAnswer.jump();
        });
        pb_1 = (ProgressBar) fragment_view.findViewById(R.id.pb_1);
        pb_2 = (ProgressBar) fragment_view.findViewById(R.id.pb_2);
        pb_3 = (ProgressBar) fragment_view.findViewById(R.id.pb_3);
        pb_4 = (ProgressBar) fragment_view.findViewById(R.id.pb_4);
        pb_5 = (ProgressBar) fragment_view.findViewById(R.id.pb_5);
        score_number = fragment_view.findViewById(R.id.score_number);
        ratingbar = fragment_view.findViewById(R.id.ratingbar);
        game_score = fragment_view.findViewById(R.id.game_score);
        pb_1 = (ProgressBar) fragment_view.findViewById(R.id.pb_1);
        pb_2 = (ProgressBar) fragment_view.findViewById(R.id.pb_2);
        pb_3 = (ProgressBar) fragment_view.findViewById(R.id.pb_3);
        pb_4 = (ProgressBar) fragment_view.findViewById(R.id.pb_4);
        pb_5 = (ProgressBar) fragment_view.findViewById(R.id.pb_5);
        // The comment list is looked up here because initData configures it right after.
        rvComments = fragment_view.findViewById(R.id.fragment_comments);
    }


    /**
     * This copies a comment into the CommentsResult bean type, turning the good count, the id and
     * the reply count into strings. Only the avatar, content, time, flags, name, good count, id,
     * isgood and reply count are carried over. Replies are not copied.
     */
    private CommentsResult.CBean.ListsBean movedata(GameDtailsCommentResult.CBean.CommentsBean.ListsBean item) {
        CommentsResult.CBean.ListsBean bean = new CommentsResult.CBean.ListsBean();
        CommentsResult.CBean.ListsBean.DataflagBean flagBean = new CommentsResult.CBean.ListsBean.DataflagBean();
        flagBean.setFz(item.getDataflag().getFz());
        flagBean.setPl(item.getDataflag().getPl());
        flagBean.setQd(item.getDataflag().getQd());
        flagBean.setTh(item.getDataflag().getTh());

        bean.setAvatar(item.getAvatar());
        bean.setContent(item.getContent());
        bean.setCreatetime(item.getCreatetime());
        bean.setDataflag(flagBean);
        bean.setFull_name(item.getFull_name());
        bean.setGood(item.getGood() + "");
        bean.setId(item.getId() + "");
        bean.setIsgood(item.getIsgood());
        bean.setNumber_reply(item.getNumber_reply() + "");
        return bean;
    }

    /**
     * Requests page pagecode and applies the answer; only pages after the first show a WaitDialog,
     * which both callbacks dismiss if it is still showing.
     */
    private void getCommentsData() {
        if (pagecode > 1) {
            waitDialog = new WaitDialog(context);
            waitDialog.show();
        }
        NetWork.getInstance().getH5CommentUrl(ish5, gid, pagecode, new OkHttpClientManager.ResultCallback<GameDtailsCommentResult>() {
            @Override
            public void onError(Request request, Exception e) {
                if (null != waitDialog && waitDialog.isShowing())
                    waitDialog.dismiss();
                // pagecode is left unchanged on error, so the next bottom scroll asks for the same
                // page again.
                listAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(GameDtailsCommentResult response) {
                if (null != waitDialog && waitDialog.isShowing())
                    waitDialog.dismiss();
                // An empty answer also leaves pagecode as is, so the same page is requested next
                // time.
                if (null == response || null == response.getC()) {
                    return;
                }
                if (pagecode == 1) {
                    // Example: counts 10, 5, 3, 1 and 1 give maxscore 20, the label "20次评论", and
                    // pb_5 at 10 of 20.
                    maxscore = response.getC().getGame().getScorenumber1() +
                            response.getC().getGame().getScorenumber2() +
                            response.getC().getGame().getScorenumber3() +
                            response.getC().getGame().getScorenumber4() +
                            response.getC().getGame().getScorenumber5();
                    game_score.setText("" + response.getC().getGame().getScoreavg());
                    // The average is halved for the stars, so an average of 8.6 shows 4.3 stars.
                    ratingbar.setRating(response.getC().getGame().getScoreavg() / 2.0F);
                    score_number.setText((response.getC().getGame().getScorenumber1() +
                            response.getC().getGame().getScorenumber2() +
                            response.getC().getGame().getScorenumber3() +
                            response.getC().getGame().getScorenumber4() +
                            response.getC().getGame().getScorenumber5()) + "次评论");

                    pb_1.setMax(maxscore);
                    pb_2.setMax(maxscore);
                    pb_3.setMax(maxscore);
                    pb_4.setMax(maxscore);
                    pb_5.setMax(maxscore);
                    // The mapping is reversed: scorenumber1 goes to pb_5 and scorenumber5 goes to
                    // pb_1.
                    pb_5.setProgress(response.getC().getGame().getScorenumber1());
                    pb_4.setProgress(response.getC().getGame().getScorenumber2());
                    pb_3.setProgress(response.getC().getGame().getScorenumber3());
                    pb_2.setProgress(response.getC().getGame().getScorenumber4());
                    pb_1.setProgress(response.getC().getGame().getScorenumber5());
                    // Strategy items replace the earlier ones only when the list is present and not
                    // empty. It is loaded only with the first page.
                    if (response.getC().getDatanews() != null && response.getC().getDatanews().getGl().size() > 0) {
                        StrategyData.clear();
                        StrategyData.addAll(response.getC().getDatanews().getGl());
                        strateAdapter.notifyDataSetChanged();
                    }
                    // The whole first-page result is bound to the layout, besides the views set by
                    // hand above.
                    mBinding.setData(response.getC());
                    // The first page replaces whatever the adapter held before.
                    listAdapter.setNewInstance(response.getC().getComments().getLists());
                } else {
                    // Later pages append only when they carry at least one comment.
                    if (response.getC().getComments().getLists().size() > 0) {
                        listAdapter.addData(response.getC().getComments().getLists());
                        listAdapter.notifyDataSetChanged();
                    }
                }
                // The page count grows even when a later page is empty.
                pagecode++;
                // Example: now_page 3 with total_page 3 sets isDateOver, and no further page is
                // requested.
                if (response.getC().getComments().getNow_page() >= response.getC().getComments().getTotal_page()) {
                    isDateOver = true;
                }
            }
        });

    }

    /**
     * Comment rows use data binding, and each row holds a nested list of replies. LoadMoreModule
     * is implemented because getCommentsData's error path calls getLoadMoreModule.
     */
    class ListAdapter extends BaseQuickAdapter<GameDtailsCommentResult.CBean.CommentsBean.ListsBean,
            BaseDataBindingHolder<ItemGameCommentBinding>> implements LoadMoreModule {
        public ListAdapter() {
            super(R.layout.item_game_comment);
        }

        @Override
        protected void convert(@NonNull BaseDataBindingHolder<ItemGameCommentBinding> baseDataBindingHolder, GameDtailsCommentResult.CBean.CommentsBean.ListsBean listsBean) {
            if (baseDataBindingHolder.getDataBinding() != null) {
                baseDataBindingHolder.getDataBinding().setData(listsBean);
                // The reply list gets an adapter only when the comment has at least one reply; a
                // recycled row loses the one it had for another comment.
                if (null != listsBean.getListscomments() && listsBean.getListscomments().size() > 0) {
                    baseDataBindingHolder.getDataBinding().rv.setAdapter(new CommetReplayAdapter(listsBean.getListscomments()));
                } else {
                    baseDataBindingHolder.getDataBinding().rv.setAdapter(null);
                }
                // Applies the binding at once, so the row shows this comment before it is laid out
                // rather than on a later frame.
                baseDataBindingHolder.getDataBinding().executePendingBindings();
            }
        }
    }

    /**
     * Shows each reply as its author's name followed by the content after a full-width colon.
     */
    class CommetReplayAdapter extends BaseQuickAdapter<GameDtailsCommentResult.CBean.CommentsBean.ListsBean.ListscommentsBean,
            BaseViewHolder> implements LoadMoreModule {
        public CommetReplayAdapter(List<GameDtailsCommentResult.CBean.CommentsBean.ListsBean.ListscommentsBean> lists) {
            super(R.layout.item_comments_reply, lists);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, GameDtailsCommentResult.CBean.CommentsBean.ListsBean.ListscommentsBean item) {
            holder.setText(R.id.reply_name, item.getFull_name())
                    .setText(R.id.reply_content, "：" + item.getContent());
        }
    }


    /**
     * Shows each strategy item by its post title.
     */
    class DetailsStrategyAdapter extends BaseQuickAdapter<GameDtailsCommentResult.CBean.DatanewsBean.GlBean,
            BaseViewHolder> implements LoadMoreModule {
        public DetailsStrategyAdapter(List<GameDtailsCommentResult.CBean.DatanewsBean.GlBean> lists) {
            super(R.layout.item_game_activity, lists);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, GameDtailsCommentResult.CBean.DatanewsBean.GlBean item) {
            // The selected state lets a marquee TextView scroll its title.
            holder.setText(R.id.activity_name, item.getPost_title()).getView(R.id.activity_name).setSelected(true);
        }
    }

    /**
     * Sends a praise for one comment off the main thread and reports the server's answer in a
     * toast.
     */
    class FunCommentPraise extends AsyncTask<Void, Void, ABResult> {
        private int position;

        public FunCommentPraise(int poi) {
            this.position = poi;
        }

        @Override
        protected ABResult doInBackground(Void... voids) {
            // The comment id is read from the adapter at the position captured at tap time.
            return GetDataImpl.getInstance(getContext()).likeCommentUrl(ish5, gid, "" + listAdapter.getItem(position).getId());
        }

        @Override
        protected void onPostExecute(ABResult aBResult) {
            super.onPostExecute(aBResult);
            // No answer (a network failure) is told as such; otherwise the server's message is
            // shown whether or not the praise succeeded.
            if (aBResult == null) {
                Util.toast(getContext(), "网络异常，请稍候再试");
                return;
            }
            Util.toast(getContext(), aBResult.getB());
            // On success the item in memory gets one more good and is marked as praised (isgood
            // 1).
            if (SUCCEED.equals(aBResult.getA())) {
                GameDtailsCommentResult.CBean.CommentsBean.ListsBean item = listAdapter.getItem(position);
                item.setGood(item.getGood() + 1);
                item.setIsgood(1);
            }
        }
    }
}
