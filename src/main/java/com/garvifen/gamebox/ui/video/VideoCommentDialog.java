/*
 * Bottom-anchored dialog that lists a game's video comments, loading them page by page and letting
 * the user toggle likes. The constructor wires up the list and requests page 1. Each successful
 * response appends its comments, advances page and tells the load-more module whether more pages
 * remain; the module calls getComments again when the user reaches the end. Tapping a like count
 * calls setGood. Logged-out users go to the login screen; otherwise the comment is updated from
 * the server's answer and its row redrawn.
 */
package com.garvifen.gamebox.ui.video;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.ABCResult;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.garvifen.gamebox.ui.LoginActivity;
import com.garvifen.gamebox.util.MyApplication;
import com.garvifen.gamebox.util.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import okhttp3.Request;

/**
 * A game's video comments, page by page, from the bottom of the screen; a tap on a comment's
 * like count likes it, a second tap takes the like back.
 */
public class VideoCommentDialog extends Dialog {
    private final String gameid;
    private final CommentAdapter adapter = new CommentAdapter();
    /**
     * Next page to request. It starts at 1 and advances only after a page arrives, so after a
     * failure the same page is asked for again.
     */
    private int page = 1;

    public VideoCommentDialog(Activity activity, String gameid) {
        super(activity);
        this.gameid = gameid;
        setContentView(R.layout.dialog_video_comment);
        getWindow().setGravity(Gravity.BOTTOM);
        // Full width and 400 dp tall, converted to pixels for the current screen density.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, Util.dpToPx(activity, 400));
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty);
        adapter.addChildClickViewIds(R.id.tv_good);
        adapter.setOnItemChildClickListener((a, view, position) -> setGood(adapter.getItem(position), position));
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::getComments);
        getComments();
    }

    private void getComments() {
        NetWork.getInstance().getVideoComments(gameid, page, new OkHttpClientManager.ResultCallback<VideoCommentResult>() {
            @Override
            public void onError(Request request, Exception e) {
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(VideoCommentResult response) {
                if (response == null || response.getC() == null || response.getC().getLists() == null) {
                    adapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                adapter.addData(response.getC().getLists());
                page++;
                // A now_page at or past total_page ends loading. Page 3 of 3 calls loadMoreEnd,
                // while page 2 of 3 keeps load-more available.
                if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    private void setGood(VideoResult.CommentsBean comment, int position) {
        if (!MyApplication.isLogined) {
            Util.skip(getContext(), LoginActivity.class);
            return;
        }
        NetWork.getInstance().setVideoGood(comment.getId(), new OkHttpClientManager.ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(ABCResult response) {
                if (response == null) return;
                // The message in b is shown whether or not the like went through.
                Util.toast(getContext(), response.getB());
                if ("1".equals(response.getA())) {
                    // c gives the new like state, with "1" meaning liked. The count then moves by
                    // one to match, so 5 likes become 6 on a like and 4 on an unlike.
                    comment.setIsgood("1".equals(response.getC()) ? 1 : 0);
                    comment.setGood(comment.getGood() + (comment.getIsgood() == 1 ? 1 : -1));
                    // The position is the one captured when the row was tapped, so that row is
                    // rebound with the new values.
                    adapter.notifyItemChanged(position);
                }
            }
        });
    }

    static class CommentAdapter extends BaseQuickAdapter<VideoResult.CommentsBean, BaseViewHolder> implements LoadMoreModule {
        CommentAdapter() {
            super(R.layout.item_video_comment);
        }

        @Override
        protected void convert(BaseViewHolder helper, VideoResult.CommentsBean item) {
            helper.setText(R.id.tv_name, item.getFull_name())
                    .setText(R.id.tv_content, item.getContent())
                    .setText(R.id.tv_good, item.getGood() + "");
            // The selected state marks comments the user has liked, where isgood is 1.
            helper.<TextView>getView(R.id.tv_good).setSelected(item.getIsgood() == 1);
        }
    }
}
