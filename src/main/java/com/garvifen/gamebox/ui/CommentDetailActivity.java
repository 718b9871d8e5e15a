/*
 * Shows a single game comment, taken from the EventBus sticky slot, above a paged list of its
 * replies. The comment sits alone in its own list through the shared comments adapter. Replies
 * come from getReplies, which runs once from onCreate and then on each load-more. page is the only
 * state shared across loads, and it moves forward only after a good response.
 */
package com.garvifen.gamebox.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.adapter.GameDetailsCommentsAdapter;
import com.garvifen.gamebox.adapter.SecondCommentAdapter;
import com.garvifen.gamebox.domain.CommentsResult;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;

import okhttp3.Request;

/**
 * One comment of a game (the sticky event CommentsFragment posts) and its replies, page by page;
 * the comment and each reply can be liked. Extras: gid, ish5.
 */
public class CommentDetailActivity extends BaseActivity {
    private String gid;
    private boolean ish5;
    private CommentsResult.CBean.ListsBean comment;
    private SecondCommentAdapter replyAdapter;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_detail);
        initTitle("评论详情");
        gid = getIntent().getStringExtra("gid");
        ish5 = getIntent().getBooleanExtra("ish5", false);
        // Removing the sticky event rather than just reading it keeps it from being handed to a
        // later opening; with no event there is nothing to show, so the page closes.
        comment = EventBus.getDefault().removeStickyEvent(CommentsResult.CBean.ListsBean.class);
        if (comment == null) {
            finish();
            return;
        }
        RecyclerView rvComment = findViewById(R.id.rv_comment);
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        // The single comment is copied into an ArrayList because Collections.singletonList can't
        // be changed by an adapter.
        rvComment.setAdapter(new GameDetailsCommentsAdapter(R.layout.item_comment_detail, new ArrayList<>(Collections.singletonList(comment)), gid, ish5));
        RecyclerView rvReply = findViewById(R.id.rv_second);
        rvReply.setLayoutManager(new LinearLayoutManager(this));
        replyAdapter = new SecondCommentAdapter(new ArrayList<>(), gid, ish5);
        rvReply.setAdapter(replyAdapter);
        // The empty layout shows when the comment has no replies.
        replyAdapter.setEmptyView(R.layout.layout_empty);
        replyAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getReplies);
        getReplies();
    }

    private void getReplies() {
        // page is not advanced on failure, so a retried load asks again for the same page.
        NetWork.getInstance().getCommentReplies(ish5, comment.getId(), page, new OkHttpClientManager.ResultCallback<CommentsResult>() {
            @Override
            public void onError(Request request, Exception e) {
                replyAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(CommentsResult response) {
                if (response == null || response.getC() == null) {
                    replyAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                replyAdapter.addData(response.getC().getLists());
                page++;
                // Loading ends once the server's current page reaches its total: with total_page
                // 3, the reply to page 3 stops further loads.
                if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                    replyAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    replyAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }
}
