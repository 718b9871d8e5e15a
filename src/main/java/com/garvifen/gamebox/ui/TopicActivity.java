/*
 * Shows one topic's title, text, picture and replies above a horizontal strip of past topics, and
 * opens a reply's own replies in a dialog. onCreate wires both lists, then asks for the current
 * topic with an empty id and for the past topics. Tapping a past topic calls getTopic with that
 * topic's id, which overwrites the same views and replaces the reply list. Failed requests leave
 * the screen as it was. Each replies dialog keeps its own adapter and page counter, which its
 * load-more listener and getReplies share.
 */
package com.garvifen.gamebox.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.adapter.TopicAdapter;
import com.garvifen.gamebox.adapter.TopicReplyAdapter;
import com.garvifen.gamebox.adapter.TopicSecondReplyAdapter;
import com.garvifen.gamebox.domain.PastTopicResult;
import com.garvifen.gamebox.domain.TopicCommentDetail;
import com.garvifen.gamebox.domain.TopicResult;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Request;

/**
 * The current topic with its replies, and the past topics, each of which opens in its place; a
 * reply opens the replies to it. A list without rows shows the adapters' empty row (an item
 * without content).
 */
public class TopicActivity extends BaseActivity {
    /**
     * Both adapters start on empty lists and are filled only by setNewInstance in the network
     * callbacks.
     */
    private final TopicReplyAdapter replyAdapter = new TopicReplyAdapter(R.layout.item_topic_reply, new ArrayList<>());
    private final TopicAdapter pastAdapter = new TopicAdapter(R.layout.item_topic, new ArrayList<>());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic);
        initTitle("话题");
        RecyclerView rvReply = findViewById(R.id.rv_reply);
        rvReply.setLayoutManager(new LinearLayoutManager(this));
        rvReply.setAdapter(replyAdapter);
        // The placeholder row that getTopic adds has no content, so this null check makes taps on
        // it do nothing.
        replyAdapter.setOnItemClickListener((a, view, position) -> {
            if (replyAdapter.getItem(position).getContent() != null) {
                showReplies(replyAdapter.getItem(position).getId());
            }
        });
        RecyclerView rvPast = findViewById(R.id.rv_past);
        // Past topics scroll sideways in a single row.
        rvPast.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvPast.setAdapter(pastAdapter);
        pastAdapter.setOnItemClickListener((a, view, position) -> getTopic(pastAdapter.getItem(position).getId()));
        // The empty id asks for the current topic.
        getTopic("");
        NetWork.getInstance().getPastTopic(new OkHttpClientManager.ResultCallback<PastTopicResult>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(PastTopicResult response) {
                // A missing answer or a null list keeps whatever the strip already shows.
                if (response != null && response.getPosts() != null) {
                    pastAdapter.setNewInstance(response.getPosts());
                }
            }
        });
    }

    /** Shows the topic id, or the current one for "". */
    private void getTopic(String id) {
        NetWork.getInstance().getTopicDetail(id, new OkHttpClientManager.ResultCallback<TopicResult>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(TopicResult response) {
                // Only an answer whose a is "1" is shown; anything else leaves the previous topic
                // on screen.
                if (response == null || !"1".equals(response.getA())) return;
                ((TextView) findViewById(R.id.tv_title)).setText(response.getPost_title());
                ((TextView) findViewById(R.id.tv_content)).setText(response.getPost_content());
                Glide.with(TopicActivity.this).load(response.getPic1()).placeholder(R.drawable.ic_placeholder).into((ImageView) findViewById(R.id.iv_topic));
                List<TopicResult.CommentsBean> replies = response.getComments();
                // With no replies, a single empty CommentsBean is shown so the list holds one
                // empty row; its null content is what the click listener in onCreate tests.
                replyAdapter.setNewInstance(replies == null || replies.isEmpty()
                        ? new ArrayList<>(Collections.singletonList(new TopicResult.CommentsBean())) : replies);
            }
        });
    }

    /** The replies to a reply, page by page, in a dialog. */
    private void showReplies(String commentId) {
        // Each dialog gets a fresh adapter, so the replies of one comment never mix with
        // another's.
        TopicSecondReplyAdapter adapter = new TopicSecondReplyAdapter(R.layout.item_topic_reply, new ArrayList<>());
        RecyclerView rv = new RecyclerView(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        // A one-element array lets the load-more lambda and the callback in getReplies advance the
        // page, which a captured local int could not do.
        int[] page = {1};
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> getReplies(commentId, adapter, page));
        // The first page is requested at once; later pages come from the load-more listener.
        getReplies(commentId, adapter, page);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(rv);
        dialog.show();
    }

    private void getReplies(String commentId, TopicSecondReplyAdapter adapter, int[] page) {
        NetWork.getInstance().getTopicCommentDetail(commentId, page[0], new OkHttpClientManager.ResultCallback<TopicCommentDetail>() {
            @Override
            public void onError(Request request, Exception e) {
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(TopicCommentDetail response) {
                if (response == null || response.getC() == null || response.getC().getLists() == null) {
                    adapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                List<TopicCommentDetail.CBean.ListsBean> lists = response.getC().getLists();
                // An empty first page gets one empty ListsBean, so the dialog shows a row instead
                // of nothing; the list from the response is changed in place.
                if (page[0] == 1 && lists.isEmpty()) {
                    lists.add(new TopicCommentDetail.CBean.ListsBean());
                }
                adapter.addData(lists);
                // The counter moves on only after a page has arrived, so a failed page is
                // requested again on retry.
                page[0]++;
                // For example, now_page 2 with total_page 2 ends loading, while now_page 1 with
                // total_page 3 lets the next scroll ask for page 2.
                if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }
}
